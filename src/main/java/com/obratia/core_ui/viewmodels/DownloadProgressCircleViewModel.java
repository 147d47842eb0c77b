/*
 * Exposes a download's progress percentage and its percent label as LiveData, plus visibility and
 * paused flags, for a progress-circle view. The click listener given at construction is handed to
 * setOnClickListener.
 */
package com.obratia.core_ui.viewmodels;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import com.obratia.core_ui.BR;

public class DownloadProgressCircleViewModel extends BaseViewModel {
    /**
     * LiveData lets the view observe progress without polling; progress starts at 0 and the label
     * starts empty.
     */
    private MutableLiveData<Integer> mProgress = new MutableLiveData<>(0);
    private MutableLiveData<String> mProgressText = new MutableLiveData<>("");
    protected boolean mIsVisible = false;
    protected boolean mIsPaused;
    private final String PERCENT_SYMBOL = "%";

    public DownloadProgressCircleViewModel(View.OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
    }

    @Bindable
    public MutableLiveData<Integer> getProgress() {
        return mProgress;
    }

    @Bindable
    public MutableLiveData<String> getProgressText() {
        return mProgressText;
    }

    @Bindable
    public boolean isVisible() {
        return mIsVisible;
    }

    public void setVisible(boolean visible) {
        mIsVisible = visible;
        notifyPropertyChanged(BR.visible);
    }

    @Bindable
    public boolean isPaused() {
        return mIsPaused;
    }

    public void setPaused(boolean paused) {
        mIsPaused = paused;
        notifyPropertyChanged(com.obratia.core_ui.BR.paused);
    }

    /**
     * @param progress download progress in percent
     */
    public void setProgress(int progress) {
        // postValue delivers on the main thread later, so this may be called from a background
        // thread. Example: 42 posts 42 and the label "42%".
        mProgress.postValue(progress);
        mProgressText.postValue(progress + PERCENT_SYMBOL);

        if(mProgress == null)
            return;

        // Also notifies the Observable bindings that read these getters directly.
        notifyPropertyChanged(BR.progress);
        notifyPropertyChanged(BR.progressText);
    }
}
