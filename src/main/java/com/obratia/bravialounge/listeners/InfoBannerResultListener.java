/*
 * Single callback, used by InfoBannerManager to close its banner when submit is clicked.
 */
package com.obratia.bravialounge.listeners;

public interface InfoBannerResultListener
{
    void onSubmitClicked();
}
