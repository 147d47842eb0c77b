/*
 * Builds the concrete binding for the playback controls by filling a 21-slot array: slot 0 is the
 * root ConstraintLayout and slots 1 to 20 are the views found by id. The constructor hands each
 * slot to the parent in its alphabetical parameter order and then calls invalidateAll. With zero
 * local fields, onFieldChange never reports a change. executeBindings only clears the single dirty
 * bit, so this binding applies no values to its views.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public class PlaybackMovieControlsBindingImpl extends PlaybackMovieControlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot. For example, exo_back_30 maps to slot 17, which the
        // constructor passes first, as exoBack30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_guideline_4, 1);
        sViewsWithIds.put(R.id.vertical_guideline_10, 2);
        sViewsWithIds.put(R.id.vertical_guideline_90, 3);
        sViewsWithIds.put(R.id.vertical_guideline_93, 4);
        sViewsWithIds.put(R.id.rewind_playback_linear_layout, 5);
        sViewsWithIds.put(R.id.rewind_playback_container, 6);
        sViewsWithIds.put(R.id.rewind_playback_multiplier, 7);
        sViewsWithIds.put(R.id.exo_rew, 8);
        sViewsWithIds.put(R.id.exo_zoom, 9);
        sViewsWithIds.put(R.id.exo_play_pause_layout, 10);
        sViewsWithIds.put(R.id.exo_pause, 11);
        sViewsWithIds.put(R.id.exo_play, 12);
        sViewsWithIds.put(R.id.fastforward_playback_linear_layout, 13);
        sViewsWithIds.put(R.id.fastforward_playback_container, 14);
        sViewsWithIds.put(R.id.fastforward_playback_multiplier, 15);
        sViewsWithIds.put(R.id.exo_ffwd, 16);
        sViewsWithIds.put(R.id.exo_back_30, 17);
        sViewsWithIds.put(R.id.exo_skip_30, 18);
        sViewsWithIds.put(R.id.exo_back_button, 19);
        sViewsWithIds.put(R.id.video_info_text, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlaybackMovieControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are the root plus the 20 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PlaybackMovieControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is registered for observation. The arguments then follow
        // the parent's alphabetical parameters, so slot 17 comes first and slot 20 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root; setRootTag then ties it to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding defines. Assigning it replaces the all-ones
            // initial value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while the bit set by invalidateAll has not yet been cleared by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change notification can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
