/*
 * Keeps a download menu layout in step with a DownloadMenuViewModel. The constructor pulls 19
 * views out of the inflated layout. setViewModel and the view model's property-change callbacks
 * record what changed as bits in mDirtyFlags. executeBindings later reads only the properties
 * behind those bits and writes text, visibility, icons and a click listener into the views. Bits
 * are set and cleared under the object's lock, and executeBindings snapshots and clears them
 * before reading anything, so a change arriving mid-bind waits for the next pass. With no view
 * model set, every read is skipped and the views get null text, GONE visibility, the pause icon
 * and no click listener.
 */
package com.obratia.core_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.R;

/**
 * Each bit of mDirtyFlags stands for one input listed in the flag mapping at the end of the class,
 * and each view update in executeBindings is guarded by a mask of the bits it depends on.
 */
public class DownloadMenuBindingImpl extends DownloadMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives four views fixed slots 15 to 18 in the bindings array that mapBindings fills; the
        // constructor reads those exact slots, so the numbers here and there must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_menu, 15);
        sViewsWithIds.put(R.id.download_menu_play_imageview, 16);
        sViewsWithIds.put(R.id.download_menu_remove_cancel_imageview, 17);
        sViewsWithIds.put(R.id.download_menu_view_all_imageview, 18);
    }
    /**
     * These text views are written by executeBindings but not exposed by the base class; the
     * number in each name is the bindings slot the view was taken from.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;

    public DownloadMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total number of slots, 0 to 18, that mapBindings fills from the layout; it
        // must cover the highest index read below, which is 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DownloadMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to track one observed object, the view model in local field
        // slot 0. Each cast assumes the layout put a view of that type at that slot, and a
        // mismatch fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[18]
            );
        // Resets the tag of each bound view to null after mapBindings has located it.
        this.downloadMenuLayout.setTag(null);
        this.downloadMenuPlayContainer.setTag(null);
        this.downloadMenuRemoveCancelContainer.setTag(null);
        this.downloadMenuResumePauseContainer.setTag(null);
        this.downloadMenuResumePauseImageview.setTag(null);
        this.downloadMenuStartContainer.setTag(null);
        this.downloadMenuStartImageview.setTag(null);
        this.downloadMenuTitle.setTag(null);
        this.downloadMenuViewAllContainer.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks every view dirty and requests a bind, so the views are filled even if no view
        // model is ever set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2000, bit 13, rather than ORing it in. Every guard in
     * executeBindings includes that bit, so this one value forces each view to be rewritten and
     * makes any finer bits pending before redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; the check runs under the same lock the
     * setters use, so it never sees a half-written long.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the BR.viewModel id and returns false, storing nothing, for any other id; a
     * value of the wrong class makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui.viewmodels.DownloadMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the change listener from the old view model to this one in slot 0,
     * so later property changes reach onFieldChange. Bit 0x1 is part of every guard, so every view
     * re-reads the new view model. Null is accepted and gives the empty defaults.
     */
    @Override
    public void setViewModel(@Nullable com.obratia.core_ui.viewmodels.DownloadMenuViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only slot 0, the view model, is observed; the result says whether the change marked anything
     * dirty, and it is false for any other slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.core_ui.viewmodels.DownloadMenuViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own bit, while BR._all sets bit 0x1, which refreshes
     * everything. For example, a downloadMenuTitle change sets 0x2; in executeBindings only the
     * 0x2003 guard matches it, so just the title is re-read and rewritten. Ids not listed return
     * false and leave the flags unchanged.
     */
    private boolean onChangeViewModel(com.obratia.core_ui.viewmodels.DownloadMenuViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.downloadMenuTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.downloadMenuPercentText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.playButtonVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.downloadMenuPlayButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.startDownloadButtonVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.paused) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.downloadMenuStartDownloadText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.resumePauseButtonVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.downloadMenuResumePauseText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.removeCancelDownloadButtonVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.downloadMenuRemoveCancelText) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.viewAllDownloadsButtonVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock before any view-model read, so a property change
     * arriving during this pass sets bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.obratia.core_ui.viewmodels.DownloadMenuViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model is null: false becomes
        // GONE, paused false picks the pause icon, and text and listener stay null.
        int viewModelStartDownloadButtonVisibleViewVISIBLEViewGONE = 0;
        int viewModelViewAllDownloadsButtonVisibleViewVISIBLEViewGONE = 0;
        int viewModelPlayButtonVisibleViewVISIBLEViewGONE = 0;
        int viewModelRemoveCancelDownloadButtonVisibleViewVISIBLEViewGONE = 0;
        int viewModelResumePauseButtonVisibleViewVISIBLEViewGONE = 0;
        int viewModelPausedIcDownloadMenuResumeIcDownloadMenuPause = 0;
        java.lang.String viewModelDownloadMenuResumePauseText = null;
        java.lang.String viewModelDownloadMenuPercentText = null;
        java.lang.String viewModelDownloadMenuPlayButtonText = null;
        java.lang.String viewModelDownloadMenuStartDownloadText = null;
        java.lang.String viewModelDownloadMenuViewAllDownloadsText = null;
        java.lang.String viewModelDownloadMenuRemoveCancelText = null;
        java.lang.String viewModelDownloadMenuTitle = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        boolean viewModelStartDownloadButtonVisible = false;
        boolean viewModelViewAllDownloadsButtonVisible = false;
        boolean viewModelPaused = false;
        boolean viewModelPlayButtonVisible = false;
        boolean viewModelRemoveCancelDownloadButtonVisible = false;
        boolean viewModelResumePauseButtonVisible = false;

        // 0x3fff covers bits 0 to 13, so all reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Mask 0x2021 combines invalidateAll, startDownloadButtonVisible and a new view model;
            // the same mask guards the write further down, so the value is computed exactly when
            // it is applied.
            if ((dirtyFlags & 0x2021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDownloadButtonVisible
                        viewModelStartDownloadButtonVisible = viewModel.isStartDownloadButtonVisible();
                    }
                if((dirtyFlags & 0x2021L) != 0) {
                    if(viewModelStartDownloadButtonVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read viewModel.startDownloadButtonVisible ? View.VISIBLE : View.GONE
                    viewModelStartDownloadButtonVisibleViewVISIBLEViewGONE = ((viewModelStartDownloadButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x3001 contains bit 0x1000, which the click-listener mask 0x2001 lacks, so a
            // viewAllDownloadsButtonVisible change updates visibility without reattaching the
            // listener.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewAllDownloadsButtonVisible
                        viewModelViewAllDownloadsButtonVisible = viewModel.isViewAllDownloadsButtonVisible();
                    }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(viewModelViewAllDownloadsButtonVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.viewAllDownloadsButtonVisible ? View.VISIBLE : View.GONE
                    viewModelViewAllDownloadsButtonVisibleViewVISIBLEViewGONE = ((viewModelViewAllDownloadsButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadMenuStartDownloadText
                        viewModelDownloadMenuStartDownloadText = viewModel.getDownloadMenuStartDownloadText();
                    }
            }
            // Paused selects the resume icon and not paused the pause icon; the one resource id is
            // later given to both the resume/pause and the start image views.
            if ((dirtyFlags & 0x2041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paused
                        viewModelPaused = viewModel.isPaused();
                    }
                if((dirtyFlags & 0x2041L) != 0) {
                    if(viewModelPaused) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModel.paused ? @mipmap/ic_download_menu_resume : @mipmap/ic_download_menu_pause
                    viewModelPausedIcDownloadMenuResumeIcDownloadMenuPause = ((viewModelPaused) ? (R.mipmap.ic_download_menu_resume) : (R.mipmap.ic_download_menu_pause));
            }
            if ((dirtyFlags & 0x2005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadMenuPercentText
                        viewModelDownloadMenuPercentText = viewModel.getDownloadMenuPercentText();
                    }
            }
            // The click listener and the view-all text have no bit of their own. They are re-read
            // only on invalidateAll, a new view model or a BR._all change (mask 0x2001), and other
            // property changes leave them as they were.
            if ((dirtyFlags & 0x2001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClickListener
                        viewModelOnClickListener = viewModel.getOnClickListener();
                        // read viewModel.downloadMenuViewAllDownloadsText
                        viewModelDownloadMenuViewAllDownloadsText = viewModel.getDownloadMenuViewAllDownloadsText();
                    }
            }
            if ((dirtyFlags & 0x2003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadMenuTitle
                        viewModelDownloadMenuTitle = viewModel.getDownloadMenuTitle();
                    }
            }
            if ((dirtyFlags & 0x2201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadMenuResumePauseText
                        viewModelDownloadMenuResumePauseText = viewModel.getDownloadMenuResumePauseText();
                    }
            }
            if ((dirtyFlags & 0x2011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadMenuPlayButtonText
                        viewModelDownloadMenuPlayButtonText = viewModel.getDownloadMenuPlayButtonText();
                    }
            }
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadMenuRemoveCancelText
                        viewModelDownloadMenuRemoveCancelText = viewModel.getDownloadMenuRemoveCancelText();
                    }
            }
            if ((dirtyFlags & 0x2009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playButtonVisible
                        viewModelPlayButtonVisible = viewModel.isPlayButtonVisible();
                    }
                if((dirtyFlags & 0x2009L) != 0) {
                    if(viewModelPlayButtonVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.playButtonVisible ? View.VISIBLE : View.GONE
                    viewModelPlayButtonVisibleViewVISIBLEViewGONE = ((viewModelPlayButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // False, or no view model, gives GONE, which takes the remove/cancel container out of
            // the layout rather than only hiding it.
            if ((dirtyFlags & 0x2401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.removeCancelDownloadButtonVisible
                        viewModelRemoveCancelDownloadButtonVisible = viewModel.isRemoveCancelDownloadButtonVisible();
                    }
                if((dirtyFlags & 0x2401L) != 0) {
                    if(viewModelRemoveCancelDownloadButtonVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.removeCancelDownloadButtonVisible ? View.VISIBLE : View.GONE
                    viewModelRemoveCancelDownloadButtonVisibleViewVISIBLEViewGONE = ((viewModelRemoveCancelDownloadButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resumePauseButtonVisible
                        viewModelResumePauseButtonVisible = viewModel.isResumePauseButtonVisible();
                    }
                if((dirtyFlags & 0x2101L) != 0) {
                    if(viewModelResumePauseButtonVisible) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read viewModel.resumePauseButtonVisible ? View.VISIBLE : View.GONE
                    viewModelResumePauseButtonVisibleViewVISIBLEViewGONE = ((viewModelResumePauseButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // One listener is attached to both the whole layout and the play container, and with no
        // view model both get null.
        if ((dirtyFlags & 0x2001L) != 0) {

            this.downloadMenuLayout.setOnClickListener(viewModelOnClickListener);
            this.downloadMenuPlayContainer.setOnClickListener(viewModelOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView14, viewModelDownloadMenuViewAllDownloadsText);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            this.downloadMenuPlayContainer.setVisibility(viewModelPlayButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            this.downloadMenuRemoveCancelContainer.setVisibility(viewModelRemoveCancelDownloadButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            this.downloadMenuResumePauseContainer.setVisibility(viewModelResumePauseButtonVisibleViewVISIBLEViewGONE);
        }
        // Both image views show the same icon, chosen from paused above.
        if ((dirtyFlags & 0x2041L) != 0) {

            this.downloadMenuResumePauseImageview.setImageResource(viewModelPausedIcDownloadMenuResumeIcDownloadMenuPause);
            this.downloadMenuStartImageview.setImageResource(viewModelPausedIcDownloadMenuResumeIcDownloadMenuPause);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            this.downloadMenuStartContainer.setVisibility(viewModelStartDownloadButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            TextViewBindingAdapter.setText(this.downloadMenuTitle, viewModelDownloadMenuTitle);
        }
        // This is the only write guarded by bit 0x1000, viewAllDownloadsButtonVisible.
        if ((dirtyFlags & 0x3001L) != 0) {

            this.downloadMenuViewAllContainer.setVisibility(viewModelViewAllDownloadsButtonVisibleViewVISIBLEViewGONE);
        }
        // The unnamed text views take the remaining texts: slot 10 resume/pause, 12 remove/cancel,
        // 2 percent, 4 play button and 7 start download. Each is refreshed only by its own bit,
        // bit 0x1 or invalidateAll.
        if ((dirtyFlags & 0x2201L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelDownloadMenuResumePauseText);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, viewModelDownloadMenuRemoveCancelText);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelDownloadMenuPercentText);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelDownloadMenuPlayButtonText);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelDownloadMenuStartDownloadText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.downloadMenuTitle
        flag 2 (0x4L): viewModel.downloadMenuPercentText
        flag 3 (0x8L): viewModel.playButtonVisible
        flag 4 (0x10L): viewModel.downloadMenuPlayButtonText
        flag 5 (0x20L): viewModel.startDownloadButtonVisible
        flag 6 (0x40L): viewModel.paused
        flag 7 (0x80L): viewModel.downloadMenuStartDownloadText
        flag 8 (0x100L): viewModel.resumePauseButtonVisible
        flag 9 (0x200L): viewModel.downloadMenuResumePauseText
        flag 10 (0x400L): viewModel.removeCancelDownloadButtonVisible
        flag 11 (0x800L): viewModel.downloadMenuRemoveCancelText
        flag 12 (0x1000L): viewModel.viewAllDownloadsButtonVisible
        flag 13 (0x2000L): null
    flag mapping end*/
}
