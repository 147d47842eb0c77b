/*
 * Declares the view fields and the view-model slot for the playback-selection screen, plus static
 * helpers that inflate or bind R.layout.activity_playback_selection. A subclass constructor fills
 * the fields once. setViewModel is left abstract, so the subclass decides which dirty bits a new
 * model sets. The inflate and bind helpers return the binding the data-binding library builds for
 * that layout.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.PlaybackSelectionActivityViewModel;

public abstract class ActivityPlaybackSelectionBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkboxAws;
    @NonNull
    public final CheckBox checkboxHdr;
    @NonNull
    public final CheckBox checkboxImax;
    @NonNull
    public final CheckBox checkboxJobId;
    @NonNull
    public final CheckBox checkboxSubtitle;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final EditText jobIdValue;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button playButton;
    @NonNull
    public final ProgressBar playbackSelectProgressBar;
    @NonNull
    public final Button playbackSelectionTestOther;
    @NonNull
    public final Button prevButton;
    @NonNull
    public final CheckBox randomCheckbox;
    @NonNull
    public final RadioGroup selectionGroup;
    @Bindable
    protected PlaybackSelectionActivityViewModel mViewModel;

    /**
     * _localFieldCount tells the base how many observed objects the subclass tracks by index; each
     * view is stored exactly as passed.
     */
    protected ActivityPlaybackSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkboxAws
            , CheckBox checkboxHdr
            , CheckBox checkboxImax
            , CheckBox checkboxJobId
            , CheckBox checkboxSubtitle
            , LinearLayout filterLayout
            , EditText jobIdValue
            , Button nextButton
            , Button playButton
            , ProgressBar playbackSelectProgressBar
            , Button playbackSelectionTestOther
            , Button prevButton
            , CheckBox randomCheckbox
            , RadioGroup selectionGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxAws = checkboxAws;
        this.checkboxHdr = checkboxHdr;
        this.checkboxImax = checkboxImax;
        this.checkboxJobId = checkboxJobId;
        this.checkboxSubtitle = checkboxSubtitle;
        this.filterLayout = filterLayout;
        this.jobIdValue = jobIdValue;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.playbackSelectProgressBar = playbackSelectProgressBar;
        this.playbackSelectionTestOther = playbackSelectionTestOther;
        this.prevButton = prevButton;
        this.randomCheckbox = randomCheckbox;
        this.selectionGroup = selectionGroup;
    }

    /**
     * Implementations are expected to store the model in mViewModel so that getViewModel returns
     * it.
     */
    public abstract void setViewModel(@Nullable PlaybackSelectionActivityViewModel viewModel);

    @Nullable
    public PlaybackSelectionActivityViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil; with attachToRoot false, root
     * only supplies layout parameters.
     */
    @NonNull
    public static ActivityPlaybackSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlaybackSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPlaybackSelectionBinding>inflateInternal(inflater, R.layout.activity_playback_selection, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the layout_ attributes of the root element have no container
     * to apply to.
     */
    @NonNull
    public static ActivityPlaybackSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlaybackSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPlaybackSelectionBinding>inflateInternal(inflater, R.layout.activity_playback_selection, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view, which is expected to be the root of
     * R.layout.activity_playback_selection.
     */
    @NonNull
    public static ActivityPlaybackSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlaybackSelectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityPlaybackSelectionBinding)bind(bindingComponent, view, R.layout.activity_playback_selection);
    }
}
