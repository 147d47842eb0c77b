/*
 * Connects a PlaybackSelectionActivityViewModel to the playback-selection layout, where
 * loadingBarVisible is the only bound property and drives the progress bar. The constructor maps
 * fifteen views, passes fourteen to the base and keeps the root layout. setViewModel and property
 * notifications set bits in mDirtyFlags and request a rebind, and executeBindings turns those bits
 * into one setVisibility call. Bits 0 to 2 (model, loadingBarVisible, full refresh) all lead to
 * the same update.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.PlaybackSelectionActivityViewModel;

public class ActivityPlaybackSelectionBindingImpl extends ActivityPlaybackSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen id-only views occupy slots 2 to 14; slot 0 (the root) and slot 1 (the progress bar)
     * carry binding tags, which is why only those two tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.play_button, 2);
        sViewsWithIds.put(R.id.random_checkbox, 3);
        sViewsWithIds.put(R.id.prev_button, 4);
        sViewsWithIds.put(R.id.next_button, 5);
        sViewsWithIds.put(R.id.filter_layout, 6);
        sViewsWithIds.put(R.id.checkbox_aws, 7);
        sViewsWithIds.put(R.id.checkbox_imax, 8);
        sViewsWithIds.put(R.id.checkbox_hdr, 9);
        sViewsWithIds.put(R.id.checkbox_subtitle, 10);
        sViewsWithIds.put(R.id.checkbox_job_id, 11);
        sViewsWithIds.put(R.id.job_id_value, 12);
        sViewsWithIds.put(R.id.playback_selection_test_other, 13);
        sViewsWithIds.put(R.id.selection_group, 14);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Fifteen slots cover indexes 0 to 14.
     */
    public ActivityPlaybackSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityPlaybackSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: checkboxHdr takes slot 9
        // and checkboxImax slot 8, so a change to the slots above needs the matching cast here
        // changed too.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[7]
                , (CheckBox) bindings[9]
                , (CheckBox) bindings[8]
                , (CheckBox) bindings[11]
                , (CheckBox) bindings[10]
                , (LinearLayout) bindings[6]
                , (EditText) bindings[12]
                , (Button) bindings[5]
                , (Button) bindings[2]
                , (ProgressBar) bindings[1]
                , (Button) bindings[13]
                , (Button) bindings[4]
                , (CheckBox) bindings[3]
                , (RadioGroup) bindings[14]
        );
        // The root RelativeLayout has no base-class field, so it is kept here.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playbackSelectProgressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, which falls inside the 0x7 mask of executeBindings, so the first
                // pass sets the progress bar's visibility.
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
        // Only the viewModel variable is recognised; a non-null value of another type fails the
        // cast.
        if (com.obratia.bravialounge.BR.viewModel == variableId) {
            setViewModel((PlaybackSelectionActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PlaybackSelectionActivityViewModel ViewModel) {
        // Registers the model under local field 0 so its notifications reach onFieldChange. Bit 0
        // then makes the progress bar be re-evaluated; a null model gives GONE because the read
        // falls back to false.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obratia.bravialounge.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PlaybackSelectionActivityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PlaybackSelectionActivityViewModel ViewModel, int fieldId) {
        // BR._all and BR.loadingBarVisible both lead to a rebind; any other property id returns
        // false and changes nothing, since no other value is bound.
        if (fieldId == com.obratia.bravialounge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.obratia.bravialounge.BR.loadingBarVisible) {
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
        // Taken and cleared under the lock, so notifications that arrive during the update
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingBarVisibleViewVISIBLEViewGONE = 0;
        PlaybackSelectionActivityViewModel viewModel = mViewModel;

        // Example: with flags 0x2, 0x2 & 0x7 is non-zero, so the getter is read; true makes the
        // bar View.VISIBLE, and false makes it View.GONE, which removes it from layout rather than
        // just hiding it.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.loadingBarVisible
                    boolean viewModelLoadingBarVisible = false;

                    viewModelLoadingBarVisible = ((viewModel) != null) ? viewModel.isLoadingBarVisible() : false;
                    if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelLoadingBarVisible) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                        // val viewModel.loadingBarVisible ? View.VISIBLE : View.GONE
                        viewModelLoadingBarVisibleViewVISIBLEViewGONE = ((viewModelLoadingBarVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Same mask as the read, so the value written is always the one just computed; this class
        // never writes to the other thirteen views.
        if ((dirtyFlags & 0x7L) != 0) {

            this.playbackSelectProgressBar.setVisibility(viewModelLoadingBarVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loadingBarVisible
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.loadingBarVisible ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.loadingBarVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
