/*
 * An EditText that offers each key event to one optional listener before the input method sees it.
 * A true return from the listener consumes the event.
 */
package com.obratia.bravialounge.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.obratia.bravialounge.listeners.OnImeKeyListener;

public class CustomEditText extends AppCompatEditText {

    OnImeKeyListener mOnImeKeyListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImeKeyListener(OnImeKeyListener listener) {
        mOnImeKeyListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        if ( mOnImeKeyListener != null ) {
            // On false, or with no listener set, the framework's usual pre-IME handling runs.
            if ( mOnImeKeyListener.onImeKeyPressed(keyCode, event) ) {
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
