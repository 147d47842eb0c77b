/*
 * Callback that receives an IME key's code and event and returns a boolean.
 */
package com.obratia.bravialounge.listeners;

import android.view.KeyEvent;

public interface OnImeKeyListener
{
    boolean onImeKeyPressed(int keyCode, KeyEvent event);
}
