package com.obratia.core_ui.listeners;

/**
 * Callback for info banner actions; only the positive result exists so far.
 */
public abstract class InfoBannerResultListener {
    //can add other results, like negative and cancel, if necessary

    public abstract void onPositiveClick();
}
