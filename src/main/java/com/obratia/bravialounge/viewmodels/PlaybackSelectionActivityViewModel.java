/*
 * Activity binding state that starts with the loading bar hidden and refreshes one extra property
 * id whenever loading-bar visibility changes.
 */
package com.obratia.bravialounge.viewmodels;

public class PlaybackSelectionActivityViewModel extends BaseViewModel {
    public PlaybackSelectionActivityViewModel() {
        super();
        this.setLoadingBarVisible(false);
    }

    @Override
    public void setLoadingBarVisible(boolean value) {
        super.setLoadingBarVisible(value);
        notifyPropertyChanged(324);
    }
}
