/*
 * Wires the content_ranking_menu layout so that both its like and dislike views report clicks to
 * the same ContentRankingMenuViewModel. mapBindings fills a three-slot array holding the root,
 * dislike and like views. The constructor hands slots 1 and 2 to the parent and asks for a full
 * rebind. executeBindings sets both listeners whenever the view-model bit or the full-rebind bit
 * is pending.
 */
package com.obratia.core_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.R;

/**
 * Binds layout/content_ranking_menu.xml. The views with ids are found through sViewsWithIds; the
 * view model is the click listener of both buttons. Dirty bits:
 * 0x1L viewModel, 0x2L a full rebind.
 */
public class ContentRankingMenuBindingImpl extends ContentRankingMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array; slot 0 is left for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_ranking_dislike_button, 1);
        sViewsWithIds.put(R.id.content_ranking_like_button, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ContentRankingMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContentRankingMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Throws ClassCastException if the root is not a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags become 0x2L, so the first pass sets the listeners, to null if no model has
        // been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1L; the 0x3L mask in
                // executeBindings treats either bit the same.
                mDirtyFlags = 0x2L;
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
        // Other ids return false and change nothing; a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui.viewmodels.ContentRankingMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.core_ui.viewmodels.ContentRankingMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new model before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read after the flags are cleared, so a model set during this pass is still
        // flagged for the next one.
        com.obratia.core_ui.viewmodels.ContentRankingMenuViewModel viewModel = mViewModel;
        // 0x3L covers both bits. After only setViewModel, the flags are 0x1L and 0x1L & 0x3L = 1;
        // after invalidateAll, 0x2L & 0x3L = 2. Either result is nonzero, so the listeners are
        // reassigned.
        if ((dirtyFlags & 0x3L) != 0) {
            // The model is passed as a View.OnClickListener, so it must implement that interface;
            // a null model removes the listener from both views.
            this.contentRankingDislikeButton.setOnClickListener(viewModel);
            this.contentRankingLikeButton.setOnClickListener(viewModel);
        }
    }
}
