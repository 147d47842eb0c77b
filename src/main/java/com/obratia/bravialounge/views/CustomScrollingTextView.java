/*
 * A text view that always claims to be focused, so focus-dependent behaviour such as marquee
 * scrolling runs without real focus.
 */
package com.obratia.bravialounge.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

@Deprecated
public class CustomScrollingTextView extends AppCompatTextView {

    public CustomScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
