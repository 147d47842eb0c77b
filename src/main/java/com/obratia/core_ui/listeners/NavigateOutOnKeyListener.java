/*
 * Moves focus out of a container on D-pad key-down presses by sending focus to the target views
 * held in a NavigationDetails. Up and down jump whenever a target is set. Left jumps only for the
 * first item and right only for the last, so inner items still move within the list.
 */
package com.obratia.core_ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.obratia.core_ui.data.NavigationDetails;

/**
 * This key listener is used to navigate out of a scroll view or recycler view that will not allow escape left/right or up/down
 */
public class NavigateOutOnKeyListener implements View.OnKeyListener{
    NavigationDetails navigationDetails;
    boolean first;
    boolean last;

    public NavigateOutOnKeyListener(NavigationDetails details, boolean firstItem, boolean lastItem){
        navigationDetails = details;
        first = firstItem;
        last = lastItem;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        //used to detect up
        if(keyCode == KeyEvent.KEYCODE_DPAD_UP && keyEvent.getAction() == KeyEvent.ACTION_DOWN && navigationDetails.getNextFocusUp() != null){
            // The event counts as handled only if focus actually moved; a refused request falls
            // back to the view's default key handling.
            return navigationDetails.getNextFocusUp().requestFocus();
        }
        //used to detect down
        else if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN && keyEvent.getAction() == KeyEvent.ACTION_DOWN && navigationDetails.getNextFocusDown() != null){
            return navigationDetails.getNextFocusDown().requestFocus();
        }
        else if(first && keyCode == KeyEvent.KEYCODE_DPAD_LEFT && keyEvent.getAction() == KeyEvent.ACTION_DOWN && navigationDetails.getNextFocusLeft() != null){
            return navigationDetails.getNextFocusLeft().requestFocus();
        }
        else if(last && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyEvent.getAction() == KeyEvent.ACTION_DOWN && navigationDetails.getNextFocusRight() != null){
            return navigationDetails.getNextFocusRight().requestFocus();
        }

        // Returning false lets the view handle the key itself, including all key-up events and
        // presses with no target.
        return false;
    }
}
