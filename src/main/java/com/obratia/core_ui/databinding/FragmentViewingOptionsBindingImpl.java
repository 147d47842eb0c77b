/*
 * Binds a viewing-options screen to a ViewingOptionsViewModel. Five OptionButtonView buttons get
 * their labels, their icons, a shared click listener and a selected state; the other looked-up
 * views are only exposed as fields. Each setter or observed change ORs a bit into mDirtyFlags and
 * schedules a rebind, and executeBindings later takes and clears those bits and updates only the
 * views that the set bits affect. The selected state comes from the LiveData returned by
 * getSelectedMainViewingOption, which executeBindings re-registers on every pass so that later
 * values come back as bit 0x1 through onFieldChange. Icons are pushed only after invalidateAll,
 * which the constructor calls once.
 */
package com.obratia.core_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.R;

public class FragmentViewingOptionsBindingImpl extends FragmentViewingOptionsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that have an id but no binding expression to their slots 6 to 16 in the
        // bindings array, so mapBindings can find them by id; slots 0 to 5 are filled from the
        // views the layout tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewing_options_content_start, 6);
        sViewsWithIds.put(R.id.viewing_options_content_end, 7);
        sViewsWithIds.put(R.id.viewing_options_main_and_sub_options_container, 8);
        sViewsWithIds.put(R.id.viewing_options_main_options_container, 9);
        sViewsWithIds.put(R.id.viewing_options_content_start_main, 10);
        sViewsWithIds.put(R.id.viewing_options_content_end_main, 11);
        sViewsWithIds.put(R.id.viewing_options_secondary_options_container, 12);
        sViewsWithIds.put(R.id.viewing_options_fragment_container, 13);
        sViewsWithIds.put(R.id.subtitle_preview, 14);
        sViewsWithIds.put(R.id.language_preview_layout, 15);
        sViewsWithIds.put(R.id.language_preview_text, 16);
    }
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public FragmentViewingOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the highest slot used, 16, plus one; every index the private constructor reads
        // must stay below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentViewingOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots: slot 0 is the selected-option LiveData that
        // executeBindings registers and onFieldChange handles. The casts are keyed by slot number,
        // so their order must match the superclass constructor's parameters.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.exoplayer2.ui.SubtitleView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (com.obratia.core_ui.views.OptionButtonView) bindings[1]
            , (com.obratia.core_ui.views.OptionButtonView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.obratia.core_ui.views.OptionButtonView) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.obratia.core_ui.views.OptionButtonView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.obratia.core_ui.views.OptionButtonView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate the bound views; the binding
        // itself is stored on the root by setRootTag below.
        this.viewingOptionsAudioButton.setTag(null);
        this.viewingOptionsBackgroundBorderButton.setTag(null);
        this.viewingOptionsContainer.setTag(null);
        this.viewingOptionsFontButton.setTag(null);
        this.viewingOptionsRestoreDefaults.setTag(null);
        this.viewingOptionsSubtitlesButton.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings pushes icons, texts and selection states even
        // before a view model is set. With no view model, the texts and listener are bound as null
        // and every button is unselected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already falls inside the 0x7, 0x6 and 0x4
                // masks and so forces every block in executeBindings to run.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings for a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 left by invalidateAll, means executeBindings has not
            // yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable in this layout. Any other id leaves the binding untouched
        // and returns false, so the caller can tell the value was not applied. A non-null value of
        // another type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui.view_options.ViewingOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.core_ui.view_options.ViewingOptionsViewModel ViewModel) {
        // No observer is attached to the view model itself, so texts and the listener are reread
        // only when bit 0x2 or 0x4 is set.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the five texts, point the listener at this view
            // model and re-fetch the selection LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Tells anything observing this binding's own properties that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a change reported for any other slot returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedMainViewingOption((androidx.lifecycle.MutableLiveData<com.obratia.core_ui.view_options.ViewingOptionsViewModel.MainViewingOption>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMainViewingOption(androidx.lifecycle.MutableLiveData<com.obratia.core_ui.view_options.ViewingOptionsViewModel.MainViewingOption> ViewModelSelectedMainViewingOption, int fieldId) {
        // LiveData changes arrive with BR._all, so this is the path by which a new selected option
        // reaches the buttons. Returning true tells the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the same lock the setters use. A change that arrives
            // while views are being updated then sets a fresh bit and gets its own pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRestoreDefaultText = null;
        com.obratia.core_ui.view_options.ViewingOptionsViewModel.MainViewingOption viewModelSelectedMainViewingOption = null;
        int viewModelRestoreDefaultTextIntegerMipmapIcRestore = 0;
        com.obratia.core_ui.view_options.ViewingOptionsViewModel viewModel = mViewModel;
        boolean viewModelSelectedMainViewingOptionSUBTITLES = false;
        java.lang.String viewModelFontText = null;
        boolean viewModelSelectedMainViewingOptionAUDIO = false;
        int viewModelSubtitlesTextIntegerMipmapIcSubtitle = 0;
        java.lang.String viewModelSubtitlesText = null;
        int viewModelAudioTextIntegerMipmapIcAudio = 0;
        boolean viewModelSelectedMainViewingOptionBACKGROUNDBORDER = false;
        int viewModelFontTextIntegerMipmapIcFont = 0;
        androidx.lifecycle.MutableLiveData<com.obratia.core_ui.view_options.ViewingOptionsViewModel.MainViewingOption> viewModelSelectedMainViewingOption1 = null;
        java.lang.String viewModelAudioText = null;
        java.lang.String viewModelBackgroundBorderText = null;
        boolean viewModelSelectedMainViewingOptionFONT = false;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        int viewModelBackgroundBorderTextIntegerMipmapIcBackgroundBorder = 0;

        // Any of the three bits reaches this block, so the selection LiveData is fetched again on
        // every pass, not only when bit 0x1 is set.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getSelectedMainViewingOption()
                        viewModelSelectedMainViewingOption1 = viewModel.getSelectedMainViewingOption();
                    }
                    // Moves the slot-0 observer to the LiveData just read, or drops it when the
                    // view model or its LiveData is null. Changes reach onFieldChange only while a
                    // lifecycle owner is set on this binding.
                    updateLiveDataRegistration(0, viewModelSelectedMainViewingOption1);


                    // When the LiveData is null or holds null, the value stays null and all four
                    // comparisons below are false, leaving every option button unselected. For a
                    // value of FONT, only the font boolean becomes true, so only the font button
                    // ends up selected.
                    if (viewModelSelectedMainViewingOption1 != null) {
                        // read viewModel.getSelectedMainViewingOption().getValue()
                        viewModelSelectedMainViewingOption = viewModelSelectedMainViewingOption1.getValue();
                    }


                    // read viewModel.getSelectedMainViewingOption().getValue() == com.obratia.core_ui.view_options.ViewingOptionsViewModel.MainViewingOption.BACKGROUND_BORDER
                    viewModelSelectedMainViewingOptionBACKGROUNDBORDER = (viewModelSelectedMainViewingOption) == (com.obratia.core_ui.view_options.ViewingOptionsViewModel.MainViewingOption.BACKGROUND_BORDER);
                    // read viewModel.getSelectedMainViewingOption().getValue() == com.obratia.core_ui.view_options.ViewingOptionsViewModel.MainViewingOption.FONT
                    viewModelSelectedMainViewingOptionFONT = (viewModelSelectedMainViewingOption) == (com.obratia.core_ui.view_options.ViewingOptionsViewModel.MainViewingOption.FONT);
                    // read viewModel.getSelectedMainViewingOption().getValue() == com.obratia.core_ui.view_options.ViewingOptionsViewModel.MainViewingOption.AUDIO
                    viewModelSelectedMainViewingOptionAUDIO = (viewModelSelectedMainViewingOption) == (com.obratia.core_ui.view_options.ViewingOptionsViewModel.MainViewingOption.AUDIO);
                    // read viewModel.getSelectedMainViewingOption().getValue() == com.obratia.core_ui.view_options.ViewingOptionsViewModel.MainViewingOption.SUBTITLES
                    viewModelSelectedMainViewingOptionSUBTITLES = (viewModelSelectedMainViewingOption) == (com.obratia.core_ui.view_options.ViewingOptionsViewModel.MainViewingOption.SUBTITLES);
            // Texts and the listener depend only on the view model reference, so they are reread
            // on bit 0x2 or 0x4 but not on a selection change alone (bit 0x1).
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model these locals stay null, so the buttons get null text and
                // a null click listener.
                if(viewModel != null) {
                    // read viewModel.getAudioText()
                    viewModelAudioText = viewModel.getAudioText();
                    // read viewModel.getBackgroundBorderText()
                    viewModelBackgroundBorderText = viewModel.getBackgroundBorderText();
                    // read viewModel.getFontText()
                    viewModelFontText = viewModel.getFontText();
                    // read viewModel.getRestoreDefaultText()
                    viewModelRestoreDefaultText = viewModel.getRestoreDefaultText();
                    // read viewModel.getSubtitlesText()
                    viewModelSubtitlesText = viewModel.getSubtitlesText();
                    // read viewModel::onClick
                    if(mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        // One listener instance is created lazily and reused across passes; only
                        // the view model it forwards to changes.
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself for a non-null view model, and all five
                    // buttons then share it.
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // icons are constant and only bound on a full invalidation
                viewModelRestoreDefaultTextIntegerMipmapIcRestore = R.mipmap.ic_restore;
                viewModelFontTextIntegerMipmapIcFont = R.mipmap.ic_font;
                viewModelSubtitlesTextIntegerMipmapIcSubtitle = R.mipmap.ic_subtitle;
                viewModelAudioTextIntegerMipmapIcAudio = R.mipmap.ic_audio;
                viewModelBackgroundBorderTextIntegerMipmapIcBackgroundBorder = R.mipmap.ic_background_border;
        }
        // Every button, restore defaults included, gets the same listener, and the clicked view is
        // passed on to the view model's onClick.
        if ((dirtyFlags & 0x6L) != 0) {
            this.viewingOptionsAudioButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // OptionButtonView.setText is a static method that takes the target view, used here in
            // place of a setter on the view.
            com.obratia.core_ui.views.OptionButtonView.setText(this.viewingOptionsAudioButton, viewModelAudioText);
            this.viewingOptionsBackgroundBorderButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.core_ui.views.OptionButtonView.setText(this.viewingOptionsBackgroundBorderButton, viewModelBackgroundBorderText);
            this.viewingOptionsFontButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.core_ui.views.OptionButtonView.setText(this.viewingOptionsFontButton, viewModelFontText);
            this.viewingOptionsRestoreDefaults.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.core_ui.views.OptionButtonView.setText(this.viewingOptionsRestoreDefaults, viewModelRestoreDefaultText);
            this.viewingOptionsSubtitlesButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.core_ui.views.OptionButtonView.setText(this.viewingOptionsSubtitlesButton, viewModelSubtitlesText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                com.obratia.core_ui.views.OptionButtonView.setIcon(this.viewingOptionsAudioButton, viewModelAudioTextIntegerMipmapIcAudio);
                com.obratia.core_ui.views.OptionButtonView.setIcon(this.viewingOptionsBackgroundBorderButton, viewModelBackgroundBorderTextIntegerMipmapIcBackgroundBorder);
                com.obratia.core_ui.views.OptionButtonView.setIcon(this.viewingOptionsFontButton, viewModelFontTextIntegerMipmapIcFont);
                com.obratia.core_ui.views.OptionButtonView.setIcon(this.viewingOptionsRestoreDefaults, viewModelRestoreDefaultTextIntegerMipmapIcRestore);
                // Restore defaults is not one of the four compared options, so its selected state
                // is fixed to false and set only on full invalidation.
                com.obratia.core_ui.views.OptionButtonView.setSelected(this.viewingOptionsRestoreDefaults, false);
                com.obratia.core_ui.views.OptionButtonView.setIcon(this.viewingOptionsSubtitlesButton, viewModelSubtitlesTextIntegerMipmapIcSubtitle);
        }
        // Runs on every pass, after icons and texts, so the selection always reflects the booleans
        // computed from the current LiveData value.
        if ((dirtyFlags & 0x7L) != 0) {
                // At most one of these four is true; a value that equals none of the four compared
                // options, or null, leaves all of them false.
                com.obratia.core_ui.views.OptionButtonView.setSelected(this.viewingOptionsAudioButton, viewModelSelectedMainViewingOptionAUDIO);
                com.obratia.core_ui.views.OptionButtonView.setSelected(this.viewingOptionsBackgroundBorderButton, viewModelSelectedMainViewingOptionBACKGROUNDBORDER);
                com.obratia.core_ui.views.OptionButtonView.setSelected(this.viewingOptionsFontButton, viewModelSelectedMainViewingOptionFONT);
                com.obratia.core_ui.views.OptionButtonView.setSelected(this.viewingOptionsSubtitlesButton, viewModelSelectedMainViewingOptionSUBTITLES);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obratia.core_ui.view_options.ViewingOptionsViewModel value;
        /**
         * Stores the view model for onClick and returns null when it is null, so no button is
         * handed a listener with nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.obratia.core_ui.view_options.ViewingOptionsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Within this binding, setValue is only called inside the non-null view model branch,
            // so value is set whenever a button holds this listener.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedMainViewingOption
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
