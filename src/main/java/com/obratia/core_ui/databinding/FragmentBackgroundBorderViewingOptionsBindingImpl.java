/*
 * Pushes ViewingOptionsViewModel state into the four option buttons. Setting the view model, or a
 * change in its selected-option LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only what
 * they cover: texts and click listeners after a model change, button type on the first pass, and
 * selection state on any change. The selected-option LiveData is registered as local field 0, so
 * onFieldChange routes its updates back into the flags. A single reused OnClickListenerImpl
 * forwards clicks from every button to the model.
 */
package com.obratia.core_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.R;

public class FragmentBackgroundBorderViewingOptionsBindingImpl extends FragmentBackgroundBorderViewingOptionsBinding {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that no expression binds to slots 5 and 6 of the bindings array.
        // Slots 0 to 4 hold the root and the four buttons, which mapBindings finds through their
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_border_viewing_options_main_options_container, 5);
        sViewsWithIds.put(R.id.background_border_viewing_options_recyclerview, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    /**
     * Created on first use and reused across rebinds, so each rebind only swaps the model it
     * points to.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // 0x1: selected option live data, 0x2: view model, 0x4: initial binding
    private long mDirtyFlags = -1L;

    public FragmentBackgroundBorderViewingOptionsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slot indexes 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentBackgroundBorderViewingOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields, matching the single LiveData tracked as
        // field 0.
        super(bindingComponent, root, 1
                , (com.obratia.core_ui.views.OptionButtonView) bindings[1]
                , (com.obratia.core_ui.views.OptionButtonView) bindings[2]
                , (com.obratia.core_ui.views.OptionButtonView) bindings[3]
                , (com.obratia.core_ui.views.OptionButtonView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
        // mapBindings located these views through their tags, and the tags are cleared once the
        // views are stored.
        this.backgroundBorderViewingOptionsBackgroundColorButton.setTag(null);
        this.backgroundBorderViewingOptionsBackgroundOpacityButton.setTag(null);
        this.backgroundBorderViewingOptionsBorderColorButton.setTag(null);
        this.backgroundBorderViewingOptionsBorderOpacityButton.setTag(null);
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending bits are replaced. Because 0x4 falls inside
            // both the 0x6 and 0x7 masks, this still makes executeBindings refresh texts,
            // listeners, type and selection.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from the model, the LiveData or the initial pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id returns false, so the caller
        // learns the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui.view_options.ViewingOptionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.core_ui.view_options.ViewingOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // ORs 0x2 in, so a pending LiveData or initial bit is not lost. The property change is
            // then announced and a rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selected-option LiveData registered in executeBindings. Changes
        // from any other id are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedBackgroundBorderViewingOption((androidx.lifecycle.MutableLiveData<com.obratia.core_ui.view_options.ViewingOptionsViewModel.BackgroundBorderOption>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedBackgroundBorderViewingOption(androidx.lifecycle.MutableLiveData<com.obratia.core_ui.view_options.ViewingOptionsViewModel.BackgroundBorderOption> ViewModelSelectedBackgroundBorderViewingOption, int fieldId) {
        // LiveData changes arrive with BR._all. Setting 0x1 and returning true tells the base
        // class to request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset together under the lock, so bits set while this pass
            // runs carry over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBackgroundOpacityText = null;
        java.lang.String viewModelBorderOpacityText = null;
        java.lang.String viewModelBackgroundColorText = null;
        java.lang.String viewModelBorderColorText = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        com.obratia.core_ui.view_options.ViewingOptionsViewModel.BackgroundBorderOption viewModelSelectedBackgroundBorderViewingOptionGetValue = null;
        boolean backgroundColorSelected = false;
        boolean backgroundOpacitySelected = false;
        boolean borderColorSelected = false;
        boolean borderOpacitySelected = false;
        com.obratia.core_ui.view_options.ViewingOptionsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.obratia.core_ui.view_options.ViewingOptionsViewModel.BackgroundBorderOption> viewModelSelectedBackgroundBorderViewingOption = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Texts and the listener are read only on a model change or the initial pass. A
            // LiveData-only change (0x1) skips them, and the block at 270 is skipped too.
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null model the texts and listener stay null, so the block at 270 clears
                // the button texts and removes their click listeners.
                if (viewModel != null) {
                    // read viewModel.backgroundOpacityText
                    viewModelBackgroundOpacityText = viewModel.getBackgroundOpacityText();
                    // read viewModel.borderOpacityText
                    viewModelBorderOpacityText = viewModel.getBorderOpacityText();
                    // read viewModel.backgroundColorText
                    viewModelBackgroundColorText = viewModel.getBackgroundColorText();
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = ((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel.borderColorText
                    viewModelBorderColorText = viewModel.getBorderColorText();
                }
            }
            // Read on every pass, even for 0x1, so the observed LiveData always follows the
            // current model.
            if (viewModel != null) {
                // read viewModel.selectedBackgroundBorderViewingOption
                viewModelSelectedBackgroundBorderViewingOption = viewModel.getSelectedBackgroundBorderViewingOption();
            }
            // Replaces whatever LiveData is observed in slot 0, and passing null drops the
            // observer. LiveData is observed only once a lifecycle owner has been set on the
            // binding.
            updateLiveDataRegistration(0, viewModelSelectedBackgroundBorderViewingOption);

            if (viewModelSelectedBackgroundBorderViewingOption != null) {
                // read viewModel.selectedBackgroundBorderViewingOption.getValue()
                viewModelSelectedBackgroundBorderViewingOptionGetValue = viewModelSelectedBackgroundBorderViewingOption.getValue();
            }

            // Each flag compares the current value by identity with one enum constant, so at most
            // one flag is true. For example, BORDER_COLOR sets only borderColorSelected, while a
            // null value leaves all four false.
            backgroundColorSelected = viewModelSelectedBackgroundBorderViewingOptionGetValue == com.obratia.core_ui.view_options.ViewingOptionsViewModel.BackgroundBorderOption.BACKGROUND_COLOR;
            borderColorSelected = viewModelSelectedBackgroundBorderViewingOptionGetValue == com.obratia.core_ui.view_options.ViewingOptionsViewModel.BackgroundBorderOption.BORDER_COLOR;
            borderOpacitySelected = viewModelSelectedBackgroundBorderViewingOptionGetValue == com.obratia.core_ui.view_options.ViewingOptionsViewModel.BackgroundBorderOption.BORDER_OPACITY;
            backgroundOpacitySelected = viewModelSelectedBackgroundBorderViewingOptionGetValue == com.obratia.core_ui.view_options.ViewingOptionsViewModel.BackgroundBorderOption.BACKGROUND_OPACITY;
        }
        // All four buttons share one listener, so the model's onClick has to tell them apart by
        // the view it receives.
        if ((dirtyFlags & 0x6L) != 0) {
            this.backgroundBorderViewingOptionsBackgroundColorButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.core_ui.views.OptionButtonView.setText(this.backgroundBorderViewingOptionsBackgroundColorButton, viewModelBackgroundColorText);
            this.backgroundBorderViewingOptionsBackgroundOpacityButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.core_ui.views.OptionButtonView.setText(this.backgroundBorderViewingOptionsBackgroundOpacityButton, viewModelBackgroundOpacityText);
            this.backgroundBorderViewingOptionsBorderColorButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.core_ui.views.OptionButtonView.setText(this.backgroundBorderViewingOptionsBorderColorButton, viewModelBorderColorText);
            this.backgroundBorderViewingOptionsBorderOpacityButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.core_ui.views.OptionButtonView.setText(this.backgroundBorderViewingOptionsBorderOpacityButton, viewModelBorderOpacityText);
        }
        // The SECONDARY type does not depend on the model, so it is applied only on the initial
        // pass (0x4).
        if ((dirtyFlags & 0x4L) != 0) {
            com.obratia.core_ui.views.OptionButtonView.setType(this.backgroundBorderViewingOptionsBackgroundColorButton, com.obratia.core_ui.views.OptionButtonView.OptionButtonType.SECONDARY);
            com.obratia.core_ui.views.OptionButtonView.setType(this.backgroundBorderViewingOptionsBackgroundOpacityButton, com.obratia.core_ui.views.OptionButtonView.OptionButtonType.SECONDARY);
            com.obratia.core_ui.views.OptionButtonView.setType(this.backgroundBorderViewingOptionsBorderColorButton, com.obratia.core_ui.views.OptionButtonView.OptionButtonType.SECONDARY);
            com.obratia.core_ui.views.OptionButtonView.setType(this.backgroundBorderViewingOptionsBorderOpacityButton, com.obratia.core_ui.views.OptionButtonView.OptionButtonType.SECONDARY);
        }
        // Selection is refreshed on any dirty bit so the highlighted button tracks both model and
        // LiveData changes.
        if ((dirtyFlags & 0x7L) != 0) {
            com.obratia.core_ui.views.OptionButtonView.setSelected(this.backgroundBorderViewingOptionsBackgroundColorButton, backgroundColorSelected);
            com.obratia.core_ui.views.OptionButtonView.setSelected(this.backgroundBorderViewingOptionsBackgroundOpacityButton, backgroundOpacitySelected);
            com.obratia.core_ui.views.OptionButtonView.setSelected(this.backgroundBorderViewingOptionsBorderColorButton, borderColorSelected);
            com.obratia.core_ui.views.OptionButtonView.setSelected(this.backgroundBorderViewingOptionsBorderOpacityButton, borderOpacitySelected);
        }
    }

    /**
     * Adapts a method reference to the model's onClick into a View.OnClickListener that holds the
     * current model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.obratia.core_ui.view_options.ViewingOptionsViewModel value;

        public OnClickListenerImpl setValue(com.obratia.core_ui.view_options.ViewingOptionsViewModel value) {
            this.value = value;
            // Returning null for a null model means the buttons end up with no click listener at
            // all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through so the model can see which button fired.
            this.value.onClick(arg0);
        }
    }
}
