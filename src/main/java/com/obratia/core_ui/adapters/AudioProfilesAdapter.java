/*
 * Shows audio profiles as a RecyclerView list. setItems wraps each AudioProfile in a sub-option
 * view model and appends it, passing along the font and alpha values given to the constructor.
 * setDefaultSelectedProfileKey marks the matching sub-option as selected. onBindViewHolder binds
 * each model through a GenericViewHolder and wires its click and focus callbacks to the listener.
 * Every row uses one layout, every row sends left focus to a fixed view, and the first row gets a
 * generated id that it uses for its own id and its up-focus target.
 */
package com.obratia.core_ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core.data.AudioProfile;
import com.obratia.core_ui.listeners.AudioProfileListener;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.view_holders.GenericViewHolder;
import com.obratia.core_ui.viewmodels.AudioProfileSubOptionViewModel;
import com.obratia.core_ui.viewmodels.AudioProfileViewModel;
import com.obratia.networking.Logger;

import java.util.ArrayList;
import java.util.Objects;

public class AudioProfilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by getItemCount, getItemAt and the click and focus callbacks; setItems only appends to
     * this list and never clears it.
     */
    private ArrayList<AudioProfileViewModel> mItems = new ArrayList<>();

    private AudioProfileListener mAudioProfileListener;
    /**
     * Key of the sub-option to mark as selected; it starts as "automatic" and falls back to that
     * when an empty or null key is given.
     */
    private String mDefaultSelectedProfileKey;

    private int mAudioProfileLayoutId;
    private int mSelectedFontFamilyId;
    private int mUnselectedFontFamilyId;
    private float mImageSelectedAlpha;
    private float mImageDeselectedAlpha;

    /**
     * The constructor replaces this with View.generateViewId(), so -1 is seen only if
     * setFirstViewId is later called with it.
     */
    private int mFirstViewId = -1;
    /**
     * Id of the view that receives focus when the user moves left from any row.
     */
    private final int mLeftFocusViewId;

    public AudioProfilesAdapter(final AudioProfileListener audioProfileListener,
                                final int audioProfileLayoutId,
                                final int selectedFontFamilyId,
                                final int unselectedFontFamilyId,
                                final float imageSelectedAlpha,
                                final float imageDeselectedAlpha,
                                final int leftFocusViewId) {
        this.mAudioProfileListener = audioProfileListener;
        this.mDefaultSelectedProfileKey = "automatic";
        this.mAudioProfileLayoutId = audioProfileLayoutId;
        this.mSelectedFontFamilyId = selectedFontFamilyId;
        this.mUnselectedFontFamilyId = unselectedFontFamilyId;
        this.mImageSelectedAlpha = imageSelectedAlpha;
        this.mImageDeselectedAlpha = imageDeselectedAlpha;
        this.mLeftFocusViewId = leftFocusViewId;
        this.setFirstViewId(View.generateViewId());
    }

    public int getFirstViewId() {
        return mFirstViewId;
    }

    public void setFirstViewId(final int mFirstViewId) {
        this.mFirstViewId = mFirstViewId;
    }

    /**
     * Returns null instead of throwing when position is at or past the end of the list.
     */
    public AudioProfileViewModel getItemAt(final int position) {
        return (mItems != null) && (position < mItems.size()) ? mItems.get(position) : null;
    }

    public void setDefaultSelectedProfileKey(final String key) {
        /*If no key, use 'automatic' as default*/
        final String input = Utility.isEmptyOrNull(key) ? "automatic" : key;

        /*Set the Default Selected Profile Key*/
        mDefaultSelectedProfileKey = input;

        /*Select the item if available*/
        if (mItems == null || mItems.isEmpty()) {
            return;
        }

        /*Iterate to find the default item*/
        for (final AudioProfileViewModel item : mItems) {
            // Only sub-option models carry a key, so other types are skipped. The loop stops at
            // the first match, so with duplicate keys only the earliest is marked. Other items
            // keep whatever selection flag they already had.
            if (item.getType().equals(AudioProfileViewModel.Type.SubOptionViewModel)) {
                AudioProfileSubOptionViewModel model = ((AudioProfileSubOptionViewModel) item);
                if (Objects.equals(model.getKey(), mDefaultSelectedProfileKey)) {
                    model.setIsOptionSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * The type decides which view model wraps each profile. Only SubOptionViewModel is handled, so
     * any other type adds nothing but still triggers a refresh.
     */
    public void setItems(final ArrayList<AudioProfile> items,
                         final AudioProfileViewModel.Type type) {
        /*Check if items are valid for add*/
        if (items == null || items.isEmpty()) {
            Logger.protectedError("AudioProfiles", "AudioProfilesAdapter : setItems() failed due to null/empty parameter given.");
            return;
        }

        if (mItems == null) {
            mItems = new ArrayList<>();
        }

        /*Convert the items to view models*/
        for (final AudioProfile item : items) {
            /*Create a new AudioProfileViewModel, for now only types: SubOptions is present*/
            switch (type) {
                case SubOptionViewModel:
                    mItems.add(new AudioProfileSubOptionViewModel(item,
                            mSelectedFontFamilyId,
                            mUnselectedFontFamilyId,
                            mImageSelectedAlpha,
                            mImageDeselectedAlpha));
                    break;
            }
        }

        // Whole-list refresh, because new items land after any existing ones.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout.
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                mAudioProfileLayoutId,
                parent,
                false);

        return new GenericViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        /*Get view model at given position*/
        final AudioProfileViewModel model = getItemAt(position);
        if (model == null) {
            Logger.protectedError("AudioProfiles", "AudioProfilesAdapter: onBindViewHolder() failed due to no view model at the given position.");
            return;
        }

        /*Bind the data to the holder*/
        if (holder instanceof GenericViewHolder) {
            // The click and focus lambdas capture this row's model, and each handler receives the
            // listener plus the whole item list. For position 0, the generated first-view id
            // becomes both the row's own id and its up target, so pressing up on the first row
            // keeps focus there.
            GenericViewHolder audioPlayerHolder = (GenericViewHolder) holder;
            /*Bind*/
            audioPlayerHolder.bind(model);

            /*Set Listeners*/
            /*Click*/
            holder.itemView.setOnClickListener((v) -> model.onClick(mAudioProfileListener, mItems));

            /*Focus*/
            holder.itemView.setOnFocusChangeListener((v, hasFocus) -> model.onFocus(hasFocus, mAudioProfileListener, mItems));

            /*First Item*/
            if (position == 0) {
                /*Set First View ID*/
                holder.itemView.setNextFocusUpId(getFirstViewId());
                /*Set Self ID Back*/
                holder.itemView.setId(getFirstViewId());
            }

            /*Add Left Button Transition*/
            holder.itemView.setNextFocusLeftId(mLeftFocusViewId);

            // Rows play no system click sound.
            holder.itemView.setSoundEffectsEnabled(false);
        } else {
            // A holder of any other type is logged and left unbound.
            Logger.protectedError("AudioProfiles", "onBindViewHolder() failed in AudioOptionsAdapter, holder is not instance of AudioProfileViewHolder");
        }
    }
}
