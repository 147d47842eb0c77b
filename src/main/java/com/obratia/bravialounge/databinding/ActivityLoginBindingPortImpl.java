/*
 * Binds the activity_login layout in the same way as ActivityLoginBindingImpl: the
 * LoginActivityViewModel is handed down to the included login_ui_main binding, which owns the
 * actual views. Bit 0x2 marks a new view model and bit 0x4 marks a full invalidation, and either
 * one makes executeBindings call loginUi.setViewModel before it runs the child's pass.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.bravialounge.R;

public class ActivityLoginBindingPortImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root container and slot 1 the included binding; setIncludes says the
        // view at slot 0 includes login_ui_main into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
                , new String[] {"login_ui_main"}
                , new int[] {1}
                , new int[] {R.layout.login_ui_main});
        sViewsWithIds = null;
    }

    public ActivityLoginBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array, with the included binding at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.obratia.bravialounge.databinding.LoginUiMainBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registers loginUi as the contained binding, so its rebinding goes through this parent.
        setContainedBinding(this.loginUi);
        this.loginUiContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x4 alone, which is enough for the next pass to push the
                // view model again; the child is invalidated too.
                mDirtyFlags = 0x4L;
        }
        loginUi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (loginUi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726: id of the viewModel variable
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.LoginActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.LoginActivityViewModel ViewModel) {
        // Moves the property listener to the new view model under local field 1; a null view model
        // only removes the old listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the viewModel variable (id 726) changed.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so LiveData in the included layout is observed with the same
        // lifecycle.
        loginUi.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the included binding and 1 the view model, matching the
        // updateRegistration ids.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginUi((com.obratia.bravialounge.databinding.LoginUiMainBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.LoginActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginUi(com.obratia.bravialounge.databinding.LoginUiMainBinding LoginUi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.LoginActivityViewModel ViewModel, int fieldId) {
        // Only field id 0, meaning every property changed, marks bit 0x2; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so changes made during the pass set new bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.bravialounge.viewmodels.LoginActivityViewModel viewModel = mViewModel;
        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is non-zero, so the child
        // gets the new view model; with only bit 0x1 set this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                loginUi.setViewModel(viewModel);
        }
        // Always runs, whatever bits were set, so the child's own pending changes are applied in
        // this pass.
        executeBindingsOn(loginUi);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
