/*
 * A selectable sub-option for an audio profile, tagged as Type.SubOptionViewModel, that holds a
 * selected flag plus font-family ids and image alpha values for the selected and unselected looks,
 * each exposed as a bindable property. A click clears the flag on every other sub-option in the
 * list the caller passes, sets its own flag, then tells the listener. Selection is therefore kept
 * exclusive only within that list. Focus changes are just forwarded to the listener.
 */
package com.obratia.core_ui.viewmodels;

import androidx.databinding.Bindable;

import com.obratia.core.data.AudioProfile;
import com.obratia.core_ui.BR;
import com.obratia.core_ui.listeners.AudioProfileListener;

import java.util.ArrayList;

public class AudioProfileSubOptionViewModel extends AudioProfileViewModel
{

    /**
     * Starts false; onClick sets it on the clicked option and clears it on its siblings.
     */
    private boolean mIsOptionSelected;
    private int mSelectedFontFamilyId;
    private int mUnselectedFontFamilyId;

    private float mSelectedImageAlpha;
    private float mUnselectedImageAlpha;

    public AudioProfileSubOptionViewModel(AudioProfile audioProfile, int selectedFontFamilyId, int unselectedFontFamilyId, float selectedImageAlpha, float unselectedImageAlpha)
    {
        super(audioProfile);
        // Type is set right after the base constructor, so getType reports SubOptionViewModel as
        // soon as construction returns.
        setType(Type.SubOptionViewModel);

        // Going through the setters rather than the fields fires a property-change notification
        // for each value.
        setSelectedFontFamilyId(selectedFontFamilyId);
        setUnselectedFontFamilyId(unselectedFontFamilyId);

        setSelectedImageAlpha(selectedImageAlpha);
        setUnselectedImageAlpha(unselectedImageAlpha);
    }

    @Bindable
    public boolean isOptionSelected()
    {
        return mIsOptionSelected;
    }

    public void setIsOptionSelected(boolean optionSelected)
    {
        mIsOptionSelected = optionSelected;
        // The id comes from the isOptionSelected getter, so bound views re-read it after this
        // call.
        notifyPropertyChanged(BR.optionSelected);
    }

    @Bindable
    public int getSelectedFontFamilyId()
    {
        return mSelectedFontFamilyId;
    }

    public void setSelectedFontFamilyId(int selectedFontFamilyId)
    {
        mSelectedFontFamilyId = selectedFontFamilyId;
        notifyPropertyChanged(BR.selectedFontFamilyId);
    }

    @Bindable
    public int getUnselectedFontFamilyId()
    {
        return mUnselectedFontFamilyId;
    }

    public void setUnselectedFontFamilyId(int unselectedFontFamilyId)
    {
        mUnselectedFontFamilyId = unselectedFontFamilyId;
        notifyPropertyChanged(BR.unselectedFontFamilyId);
    }

    @Bindable
    public float getSelectedImageAlpha()
    {
        return mSelectedImageAlpha;
    }

    public void setSelectedImageAlpha(float selectedImageAlpha)
    {
        mSelectedImageAlpha = selectedImageAlpha;
        notifyPropertyChanged(BR.selectedImageAlpha);
    }

    @Bindable
    public float getUnselectedImageAlpha()
    {
        return mUnselectedImageAlpha;
    }

    public void setUnselectedImageAlpha(float unselectedImageAlpha)
    {
        mUnselectedImageAlpha = unselectedImageAlpha;
        notifyPropertyChanged(BR.unselectedImageAlpha);
    }

    /**
     * Iterate through list and set mIsOptionSelected to false on every other sub option, then select this one.
     */
    @Override
    public void onClick(AudioProfileListener audioProfileListener, ArrayList<AudioProfileViewModel> currentViewModels)
    {
        // Only sub-options are touched; other entries in the list are skipped, and this.equals
        // keeps the clicked option from being cleared. Example: list [A, B, C] and B is clicked,
        // so A and C become false.
        currentViewModels.forEach(audioProfileViewModel -> {
            if (audioProfileViewModel instanceof AudioProfileSubOptionViewModel)
            {
                if (!this.equals(audioProfileViewModel))
                {
                    ((AudioProfileSubOptionViewModel)audioProfileViewModel).setIsOptionSelected(false);
                }
            }
        });

        // The flag is set after the loop and before the listener call, so the listener already
        // sees this option selected and the others in the list cleared.
        setIsOptionSelected(true);
        audioProfileListener.onAudioProfileClicked(this);
    }

    /**
     * Inform the listener that an audio profile sub option is focused or un-focused.
     */
    @Override
    public void onFocus(boolean hasFocus, AudioProfileListener audioProfileListener, ArrayList<AudioProfileViewModel> currentViewModels)
    {
        // Only the focus flag and this option reach the listener; nothing changes the selection
        // here.
        audioProfileListener.onAudioProfileFocused(hasFocus, this);
    }
}
