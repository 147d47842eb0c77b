/*
 * Deprecated callback reporting a view together with a pressed key's code and event.
 */
package com.obratia.bravialounge.listeners;

import android.view.KeyEvent;
import android.view.View;

@Deprecated
public interface DirectionalPadClickListener
{
    void onDirectionalPadClick(View view, int keyCode, KeyEvent event);
}
