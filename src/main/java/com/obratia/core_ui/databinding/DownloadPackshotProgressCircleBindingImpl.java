/*
 * Keeps a progress circle in step with a DownloadProgressCircleViewModel. A ProgressBar shows the
 * progress and a TextView shows the progress text; an ImageView and that text swap places on
 * paused, and the whole ConstraintLayout shows or hides on visible. Three observed slots feed
 * mDirtyFlags: slot 2 is the view model, while slots 0 and 1 are the progress and progressText
 * LiveData. executeBindings re-registers those two each time it reads them, so new values also
 * trigger a rebind. Flags are set under the object's lock and are snapshotted and cleared before
 * any read.
 */
package com.obratia.core_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.core_ui.BR;

public class DownloadPackshotProgressCircleBindingImpl extends DownloadPackshotProgressCircleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Passed as null, so mapBindings fills the four slots from the layout alone; all four
        // views are written by executeBindings.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DownloadPackshotProgressCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, 0 to 3: slot 0 is the root, 1 the ProgressBar, 2 the text and 3 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DownloadPackshotProgressCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots: progress LiveData, progressText LiveData and the view model, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.downloadMenuResumePauseImageview.setTag(null);
        this.downloadProgressCircle.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20, bit 5, is in each guard mask (0x25, 0x34, 0x2c, 0x26), so it rewrites
                // every view; assigning instead of ORing drops earlier bits that this makes
                // redundant.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel ViewModel) {
        // Observes the view model in slot 2. Bit 0x4 appears in all four guards, so a new or null
        // view model re-reads progress, paused, visible and progressText and re-registers both
        // LiveData slots.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 hold whatever LiveData objects executeBindings registered last; their
        // casts are unchecked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A value change of the observed LiveData is reported with BR._all and sets bit 0x1, which
     * leads executeBindings through mask 0x25 to read the new value and update the ProgressBar.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProgressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR.progress and BR.progressText set the same bits as their LiveData value changes, so a
     * replaced LiveData object and a new value inside it take one path. For example, a paused
     * change sets 0x10; only mask 0x34 contains it, so just the image and text visibilities are
     * rewritten.
     */
    private boolean onChangeViewModel(com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.progressText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.paused) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every step of this pass uses the same view model.
        com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProgressText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        boolean viewModelVisible = false;
        int viewModelPausedViewDownloadMenuResumePauseImageviewVisibleGoneViewVISIBLEViewGONE = 0;
        int viewModelPausedViewProgressTextVisibleVISIBLEGONE = 0;
        int viewModelVisibleViewDownloadProgressCircleVisibleGoneViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = 0;
        java.lang.String viewModelProgressText2 = null;
        boolean viewModelPaused = false;

        // 0x3f covers bits 0 to 5, and nothing is read when all are clear.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Points slot 0 at the progress LiveData read just now, or at null when there
                    // is no view model, so only that object's value changes mark bit 0x1.
                    updateLiveDataRegistration(0, viewModelProgress);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paused
                        viewModelPaused = viewModel.isPaused();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelPaused) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.paused ? View.VISIBLE : View.GONE
                    viewModelPausedViewDownloadMenuResumePauseImageviewVisibleGoneViewVISIBLEViewGONE = ((viewModelPaused) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.paused ? View.GONE : View.VISIBLE
                    viewModelPausedViewProgressTextVisibleVISIBLEGONE = ((viewModelPaused) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x2c: visible false, or no view model, makes the whole circle GONE.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.isVisible();
                    }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(viewModelVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.visible ? View.VISIBLE : View.GONE
                    viewModelVisibleViewDownloadProgressCircleVisibleGoneViewVISIBLEViewGONE = ((viewModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressText
                        viewModelProgressText = viewModel.getProgressText();
                    }
                    // Same re-registration for slot 1; a null LiveData or a null value leaves the
                    // text null.
                    updateLiveDataRegistration(1, viewModelProgressText);
                    if (viewModelProgressText != null) {
                        // read viewModel.progressText.getValue()
                        viewModelProgressText2 = viewModelProgressText.getValue();
                    }
            }
        }
        // Paused shows the image and hides the text, and not paused does the reverse, so one of
        // the two is visible at a time; with no view model paused reads false and the text shows.
        if ((dirtyFlags & 0x34L) != 0) {

            this.downloadMenuResumePauseImageview.setVisibility(viewModelPausedViewDownloadMenuResumePauseImageviewVisibleGoneViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelPausedViewProgressTextVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.downloadProgressCircle.setVisibility(viewModelVisibleViewDownloadProgressCircleVisibleGoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Written under mask 0x25 only, so a text change alone does not touch the bar.
            this.mboundView1.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgress);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelProgressText2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.progressText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.visible
        flag 4 (0x10L): viewModel.paused
        flag 5 (0x20L): null
    flag mapping end*/
}
