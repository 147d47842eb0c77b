/*
 * Binds one transaction-history row to a TransactionHistoryViewModel by copying its title,
 * description and language strings into three TextViews. setViewModel and the observer callback
 * onChangeViewModel only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits, then rewrites just the TextViews whose bits are set. invalidateAll sets a
 * bit that every mask in executeBindings includes, so all three texts are refreshed. The view
 * model is the only observed field, kept in local slot 0.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SettingsTransactionItemBindingImpl extends SettingsTransactionItemBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id map to resolve
     * views with.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public SettingsTransactionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the array mapBindings fills; indexes 0 to 3 are the views passed to
        // the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsTransactionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching slot 0 that setViewModel
        // registers; index 0 is the root RelativeLayout, 1 the title, 2 the date and 3 the
        // language view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags are cleared once the views have been located, so the views keep no binding tag.
        this.settingsTransactionDateTextview.setTag(null);
        this.settingsTransactionItemLayout.setTag(null);
        this.settingsTransactionLanguageTextview.setTag(null);
        this.settingsTransactionTitleTextview.setTag(null);
        setRootTag(root);
        // This forces a first full bind, because the constructor leaves the texts unset until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: the 0x10 bit alone makes every mask in
                // executeBindings match, so any other pending bits are redundant.
                mDirtyFlags = 0x10L;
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
        // Only this variable id is accepted; any other id returns false and changes nothing.
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.TransactionHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.TransactionHistoryViewModel ViewModel) {
        // This registers the new view model in slot 0 so its property changes reach onFieldChange,
        // and drops the listener on the previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.TransactionHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.TransactionHistoryViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and marks all three texts through the
        // viewModel bit; each other id marks only its own text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 676) {
            // title
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 129) {
            // description
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 296) {
            // language
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obratia.bravialounge.viewmodels.TransactionHistoryViewModel viewModel = mViewModel;
        java.lang.String viewModelLanguageJavaLangString = null;
        java.lang.String viewModelDescriptionJavaLangString = null;
        java.lang.String viewModelTitleJavaLangString = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Each mask is the view model bit, the invalidate bit and one property bit. For
            // example, a title-only change gives 0x2, which matches 0x13 but not 0x19 or 0x15, so
            // only the title is read and set.
            if ((dirtyFlags & 0x19L) != 0) {
                // With a null view model the strings stay null and the TextViews are set to null
                // text.
                if (viewModel != null) {
                    // read viewModel.language
                    viewModelLanguageJavaLangString = viewModel.getLanguage();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleJavaLangString = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescriptionJavaLangString = viewModel.getDescription();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The date TextView is filled from getDescription.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsTransactionDateTextview, viewModelDescriptionJavaLangString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsTransactionLanguageTextview, viewModelLanguageJavaLangString);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsTransactionTitleTextview, viewModelTitleJavaLangString);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.language
        flag 4 (0x10L): all bindings invalidated
    flag mapping end*/
}
