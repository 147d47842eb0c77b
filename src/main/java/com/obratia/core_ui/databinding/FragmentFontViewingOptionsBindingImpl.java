/*
 * Keeps five option buttons in step with a ViewingOptionsViewModel. Each button shows a text read
 * from the view model, uses one shared click listener that forwards to the view model's onClick,
 * and is marked selected when the view model's selected-option LiveData holds the matching enum
 * constant. setViewModel, LiveData changes and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the groups of views whose mask they hit. Texts and the listener are read once per
 * view model assignment and are not observed, while the selection is observed through local field
 * 0.
 */
package com.obratia.core_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.R;

public class FragmentFontViewingOptionsBindingImpl extends FragmentFontViewingOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views that have ids but no bound expressions get fixed slots 6 and 7, after the root
        // (0) and the five buttons (1 to 5), which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.font_viewing_options_main_options_container, 6);
        sViewsWithIds.put(R.id.font_viewing_options_recyclerview, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public FragmentFontViewingOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFontViewingOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the selected-option LiveData, id 0,
        // is watched, so onFieldChange knows no other id.
        super(bindingComponent, root, 1
            , (com.obratia.core_ui.views.OptionButtonView) bindings[1]
            , (com.obratia.core_ui.views.OptionButtonView) bindings[3]
            , (com.obratia.core_ui.views.OptionButtonView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.obratia.core_ui.views.OptionButtonView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.obratia.core_ui.views.OptionButtonView) bindings[2]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it; the
        // container and RecyclerView in slots 6 and 7 were found by id and are left untouched.
        this.fontViewingOptionsColorButton.setTag(null);
        this.fontViewingOptionsEffectButton.setTag(null);
        this.fontViewingOptionsFontFamilyButton.setTag(null);
        this.fontViewingOptionsOpacityButton.setTag(null);
        this.fontViewingOptionsSizeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 0x4 alone forces a full refresh: 0x4 & 0x6 and 0x4 & 0x7 are both non-zero, so
        // every block in executeBindings runs, and overwriting any pending 0x1 or 0x2 loses
        // nothing.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only the viewModel variable exists here; any other id returns false so the caller can
        // tell nothing was applied, while a viewModel value of the wrong type throws
        // ClassCastException at the cast.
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
        // The view model is stored but not registered for callbacks, so later changes behind its
        // text getters reach the buttons only after another setViewModel or invalidateAll. Flag
        // 0x2 reruns the text, listener and selection blocks but not the constant button types.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class schedule a rebind; false leaves the views as they
        // are.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedFontViewingOption((androidx.lifecycle.MutableLiveData<com.obratia.core_ui.view_options.ViewingOptionsViewModel.FontViewingOption>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedFontViewingOption(androidx.lifecycle.MutableLiveData<com.obratia.core_ui.view_options.ViewingOptionsViewModel.FontViewingOption> ViewModelSelectedFontViewingOption, int fieldId) {
        // LiveData changes arrive with BR._all; flag 0x1 reruns only the selection block, since
        // 0x1 & 0x6 is zero.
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
        // Taking and zeroing the flags inside one lock means a change that lands during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false, so a null view model passes null text, a null
        // listener and "not selected" to the views.
        java.lang.String viewModelFontOpacityText = null;
        java.lang.String viewModelFontColorText = null;
        java.lang.String viewModelFontSizeText = null;
        java.lang.String viewModelFontEffectText = null;
        boolean viewModelSelectedFontViewingOptionEqualsSizeViewModelSelectedFontViewingOptionEqualsSizeViewModelSelectedFontViewingOptionE19139 = false;
        androidx.lifecycle.MutableLiveData<com.obratia.core_ui.view_options.ViewingOptionsViewModel.FontViewingOption> viewModelSelectedFontViewingOption = null;
        boolean viewModelSelectedFontViewingOptionEqualsFamilyViewModelSelectedFontViewingOptionEqualsFamilyViewModelSelectedFontViewingOptionE1420 = false;
        com.obratia.core_ui.view_options.ViewingOptionsViewModel.FontViewingOption viewModelSelectedFontViewingOptionGetValue = null;
        com.obratia.core_ui.view_options.ViewingOptionsViewModel viewModel = mViewModel;
        boolean viewModelSelectedFontViewingOptionEqualsColorViewModelSelectedFontViewingOptionEqualsColorViewModelSelectedFontViewingOptionE17139 = false;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelFontFamilyText = null;
        boolean viewModelSelectedFontViewingOptionEqualsOpacityViewModelSelectedFontViewingOptionEqualsOpacityViewModelSelectedFontViewingOptionE18139 = false;
        boolean viewModelSelectedFontViewingOptionEqualsEffectViewModelSelectedFontViewingOptionEqualsEffectViewModelSelectedFontViewingOptionE16139 = false;

        // Worked case: a LiveData change leaves dirtyFlags at 0x1, which passes this 0x7 test but
        // fails the 0x6 one, so only the selection states are recomputed while texts and listeners
        // stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // read viewModel
                viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Texts and the listener are read only when the view model changed or everything
                // was invalidated, and only from a non-null view model. The one
                // OnClickListenerImpl is created on first use and then reused, re-pointed with
                // setValue.
                if ((dirtyFlags & 0x6L) != 0 && viewModelJavaLangObjectNull) {

                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));

                    viewModelFontOpacityText = viewModel.getFontOpacityText();
                    viewModelFontColorText = viewModel.getFontColorText();
                    viewModelFontSizeText = viewModel.getFontSizeText();
                    viewModelFontEffectText = viewModel.getFontEffectText();
                    viewModelFontFamilyText = viewModel.getFontFamilyText();
                }




                if (viewModel != null) {
                    // read viewModel.selectedFontViewingOption
                    viewModelSelectedFontViewingOption = viewModel.getSelectedFontViewingOption();
                }



                // Moves local field 0 onto the LiveData the view model now holds, replacing any
                // earlier source; passing null, when the view model or its LiveData is missing,
                // stops observing.
                updateLiveDataRegistration(0, viewModelSelectedFontViewingOption);


                // A missing LiveData or an unset value leaves the option null, so none of the
                // comparisons below is true and no button shows as selected.
                if (viewModelSelectedFontViewingOption != null) {
                    // read viewModel.selectedFontViewingOption.getValue()
                    viewModelSelectedFontViewingOptionGetValue = viewModelSelectedFontViewingOption.getValue();
                }


                // read viewModel.selectedFontViewingOption.getValue() == Size
                viewModelSelectedFontViewingOptionEqualsSizeViewModelSelectedFontViewingOptionEqualsSizeViewModelSelectedFontViewingOptionE19139 = (viewModelSelectedFontViewingOptionGetValue) == (com.obratia.core_ui.view_options.ViewingOptionsViewModel.FontViewingOption.SIZE);
                // read viewModel.selectedFontViewingOption.getValue() == Family
                viewModelSelectedFontViewingOptionEqualsFamilyViewModelSelectedFontViewingOptionEqualsFamilyViewModelSelectedFontViewingOptionE1420 = (viewModelSelectedFontViewingOptionGetValue) == (com.obratia.core_ui.view_options.ViewingOptionsViewModel.FontViewingOption.FAMILY);
                // read viewModel.selectedFontViewingOption.getValue() == Color
                viewModelSelectedFontViewingOptionEqualsColorViewModelSelectedFontViewingOptionEqualsColorViewModelSelectedFontViewingOptionE17139 = (viewModelSelectedFontViewingOptionGetValue) == (com.obratia.core_ui.view_options.ViewingOptionsViewModel.FontViewingOption.COLOR);
                // read viewModel.selectedFontViewingOption.getValue() == Opacity
                viewModelSelectedFontViewingOptionEqualsOpacityViewModelSelectedFontViewingOptionEqualsOpacityViewModelSelectedFontViewingOptionE18139 = (viewModelSelectedFontViewingOptionGetValue) == (com.obratia.core_ui.view_options.ViewingOptionsViewModel.FontViewingOption.OPACITY);
                // read viewModel.selectedFontViewingOption.getValue() == Effect
                viewModelSelectedFontViewingOptionEqualsEffectViewModelSelectedFontViewingOptionEqualsEffectViewModelSelectedFontViewingOptionE16139 = (viewModelSelectedFontViewingOptionGetValue) == (com.obratia.core_ui.view_options.ViewingOptionsViewModel.FontViewingOption.EFFECT);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {


                // All five buttons share this listener, so the view model's onClick receives the
                // clicked View as its only way to tell them apart.
                this.fontViewingOptionsColorButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.core_ui.views.OptionButtonView.setText(this.fontViewingOptionsColorButton, viewModelFontColorText);

            this.fontViewingOptionsEffectButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.core_ui.views.OptionButtonView.setText(this.fontViewingOptionsEffectButton, viewModelFontEffectText);

            this.fontViewingOptionsFontFamilyButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.core_ui.views.OptionButtonView.setText(this.fontViewingOptionsFontFamilyButton, viewModelFontFamilyText);

            this.fontViewingOptionsOpacityButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.core_ui.views.OptionButtonView.setText(this.fontViewingOptionsOpacityButton, viewModelFontOpacityText);

            this.fontViewingOptionsSizeButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obratia.core_ui.views.OptionButtonView.setText(this.fontViewingOptionsSizeButton, viewModelFontSizeText);
        }
        // The type is the constant SECONDARY for all five buttons, applied only on the flag-0x4
        // refresh from invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            com.obratia.core_ui.views.OptionButtonView.setType(this.fontViewingOptionsColorButton, com.obratia.core_ui.views.OptionButtonView.OptionButtonType.SECONDARY);
            com.obratia.core_ui.views.OptionButtonView.setType(this.fontViewingOptionsEffectButton, com.obratia.core_ui.views.OptionButtonView.OptionButtonType.SECONDARY);
            com.obratia.core_ui.views.OptionButtonView.setType(this.fontViewingOptionsFontFamilyButton, com.obratia.core_ui.views.OptionButtonView.OptionButtonType.SECONDARY);
            com.obratia.core_ui.views.OptionButtonView.setType(this.fontViewingOptionsOpacityButton, com.obratia.core_ui.views.OptionButtonView.OptionButtonType.SECONDARY);
            com.obratia.core_ui.views.OptionButtonView.setType(this.fontViewingOptionsSizeButton, com.obratia.core_ui.views.OptionButtonView.OptionButtonType.SECONDARY);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three flags, so the selection follows both a new view model and
            // each change of its selected option; at most one value is true because all five
            // compare one value with distinct constants.
            com.obratia.core_ui.views.OptionButtonView.setSelected(this.fontViewingOptionsColorButton, viewModelSelectedFontViewingOptionEqualsColorViewModelSelectedFontViewingOptionEqualsColorViewModelSelectedFontViewingOptionE17139);
            com.obratia.core_ui.views.OptionButtonView.setSelected(this.fontViewingOptionsEffectButton, viewModelSelectedFontViewingOptionEqualsEffectViewModelSelectedFontViewingOptionEqualsEffectViewModelSelectedFontViewingOptionE16139);
            com.obratia.core_ui.views.OptionButtonView.setSelected(this.fontViewingOptionsFontFamilyButton, viewModelSelectedFontViewingOptionEqualsFamilyViewModelSelectedFontViewingOptionEqualsFamilyViewModelSelectedFontViewingOptionE1420);
            com.obratia.core_ui.views.OptionButtonView.setSelected(this.fontViewingOptionsOpacityButton, viewModelSelectedFontViewingOptionEqualsOpacityViewModelSelectedFontViewingOptionEqualsOpacityViewModelSelectedFontViewingOptionE18139);
            com.obratia.core_ui.views.OptionButtonView.setSelected(this.fontViewingOptionsSizeButton, viewModelSelectedFontViewingOptionEqualsSizeViewModelSelectedFontViewingOptionEqualsSizeViewModelSelectedFontViewingOptionE19139);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obratia.core_ui.view_options.ViewingOptionsViewModel value;
        /**
         * Returning null for a null view model makes the button get no listener at all, rather
         * than one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.obratia.core_ui.view_options.ViewingOptionsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the view model given in the most recent setValue call.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedFontViewingOption
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
