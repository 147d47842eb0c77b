/*
 * Mirrors a VersionActivityViewModel onto the version layout's background image, logo, message and
 * button. setViewModel observes the model as local field 0 and raises bit 0x1, and model property
 * changes raise bits 0x2 through 0x10 according to their field id. On a rebind, executeBindings
 * swaps the bits out under the lock, reads just the properties whose masks hit, and applies them
 * to the matching views. The mDirtyFlags field is the single point where these three paths meet.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

/**
 * Forced update screen: texts and image visibility follow the view model; the continue button clicks go to
 * the view model, which hands them to the activity.
 */
public class ActivityVersionBindingPortImpl extends ActivityVersionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null since the views are located by their layout tags, not by id, while mapBindings
     * still fills five slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ActivityVersionBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVersionBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observed view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once mapping has found the views their tags serve no further purpose here, so each is
        // set back to null.
        this.mboundView0.setTag(null);
        this.versionBackgroundImage.setTag(null);
        this.versionLogoImage.setTag(null);
        this.versionMessage.setTag(null);
        this.versionContinueButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops whatever bits were pending in favour of 0x20 and schedules a rebind, which
                // makes hasPendingBindings true until executeBindings runs.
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
        boolean variableSet = true;
        // The only accepted id is 726. Other ids return false with no change, and a value that is
        // not a VersionActivityViewModel fails the cast.
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.VersionActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.VersionActivityViewModel ViewModel) {
        // Observing the model at index 0 makes its property changes reach onFieldChange with that
        // index.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings contains 0x1, so a newly set model redoes the
            // listener, both texts and both visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.VersionActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.VersionActivityViewModel ViewModel, int fieldId) {
        // Field id 0 raises the same bit as a new model and so refreshes every view. Each other
        // known id raises one bit, and unknown ids return false so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 724) {
            synchronized(this) {
                    // 0x2 falls only within mask 0x3, so id 724 causes just the message text to be
                    // reread.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 721) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 720) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 723) {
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
            // Taking the bits and zeroing them under the lock lets a change that lands during the
            // view updates set bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.bravialounge.viewmodels.VersionActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelVersionMessageText = null;
        java.lang.String viewModelVersionContinueButtonText = null;
        int viewModelVersionBackgroundImageVisibilityViewVISIBLEViewGONE = 0;
        int viewModelVersionLogoImageVisibilityViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        // A single listener instance is built on first use and kept, and setValue retargets it to
        // the current model.
        if ((dirtyFlags & 0x1L) != 0) {
                // If the model is null the defaults stand: no click listener, null texts, and GONE
                // for both images.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getVersionMessageText
                    viewModelVersionMessageText = viewModel.getVersionMessageText();
                }
        }
        // Example: with dirtyFlags 0x10 from id 723, only 0x10 & 0x11 is nonzero, so the logo
        // visibility alone is reread and applied.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getVersionContinueButtonText
                    viewModelVersionContinueButtonText = viewModel.getVersionContinueButtonText();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                boolean viewModelVersionBackgroundImageVisibilityBool = false;
                if (viewModel != null) {
                    // read viewModel.getVersionBackgroundImageVisibility
                    viewModelVersionBackgroundImageVisibilityBool = viewModel.getVersionBackgroundImageVisibility();
                }
                // A false value uses GONE, so the image takes no space rather than just being
                // hidden.
                viewModelVersionBackgroundImageVisibilityViewVISIBLEViewGONE = ((viewModelVersionBackgroundImageVisibilityBool) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
                boolean viewModelVersionLogoImageVisibilityBool = false;
                if (viewModel != null) {
                    // read viewModel.getVersionLogoImageVisibility
                    viewModelVersionLogoImageVisibilityBool = viewModel.getVersionLogoImageVisibility();
                }
                viewModelVersionLogoImageVisibilityViewVISIBLEViewGONE = ((viewModelVersionLogoImageVisibilityBool) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 1

            this.versionContinueButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        // Reads and writes share masks, so views whose values were not recomputed in this pass are
        // left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionMessage, viewModelVersionMessageText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionContinueButton, viewModelVersionContinueButtonText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.versionBackgroundImage.setVisibility(viewModelVersionBackgroundImageVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            this.versionLogoImage.setVisibility(viewModelVersionLogoImageVisibilityViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that receives clicks, swapped on every setValue call.
         */
        private com.obratia.bravialounge.viewmodels.VersionActivityViewModel value;
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.VersionActivityViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the button ends up with none.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel (BR id 724)
        flag 2 (0x4L): viewModel (BR id 721)
        flag 3 (0x8L): viewModel (BR id 720)
        flag 4 (0x10L): viewModel (BR id 723)
        flag 5 (0x20L): null
    flag mapping end*/
}
