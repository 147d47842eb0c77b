/*
 * A text view that always reports itself as focused.
 */
package com.obratia.core_ui_page.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomScrollingTextView extends AppCompatTextView {

    public CustomScrollingTextView(Context context,
                                   AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * TextView behaviour gated on focus, such as marquee scrolling, then runs without real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
