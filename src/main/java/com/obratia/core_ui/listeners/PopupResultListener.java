/*
 * Base for handling popup button results. Subclasses must handle the positive click, while
 * alternative, negative and outside clicks close the popup fragment given through setPopupFragment
 * unless they are overridden.
 */
package com.obratia.core_ui.listeners;

import android.app.Activity;

import com.obratia.core_ui.fragments.PopupFragment;

public abstract class PopupResultListener {
    protected PopupFragment mPopupFragment;
    public enum PopupClickType{
        LEFT_OVERLAY,
        RIGHT_OVERLAY,
        OTHER
    }

    public void setPopupFragment(PopupFragment popupFragment){
        mPopupFragment = popupFragment;
    }

    public abstract void onPositiveClick();
    public void onAlternativeClick(PopupClickType type){
        //setting button to be nullable/optional
        dismiss();
    }
    public void onNegativeClick(){
        //setting button to be nullable/optional
        dismiss();
    }
    public void onOutsideClick(){
        //setting button to be nullable/optional
        dismiss();
    }


    /**
     * Does nothing when no fragment is set or when its activity is null or destroyed, so a popup
     * is never dismissed on a host that is gone.
     */
    protected void dismiss(){
        if(mPopupFragment == null){
            return;
        }

        Activity activity = mPopupFragment.getActivity();

        if(activity == null || activity.isDestroyed()){
            return;
        }

        mPopupFragment.dismiss();
    }
}
