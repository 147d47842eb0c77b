package com.obratia.bravialounge.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.obratia.bravialounge.R;

/**
 * An icon button of the phone's title bar. Its icons are plain placeholder shapes, so it shows its word over
 * them: its content description (the menu button's), or the word of the icon that it is given (search, or a
 * title's ranking).
 */
public class TitleBarIconView extends AppCompatImageView {
    /**
     * ICONS and WORDS are parallel: the word at index i labels the icon at index i, so both arrays
     * must keep the same length and order.
     */
    private static final int[] ICONS = {R.mipmap.menu_icon_search, R.drawable.ic_thumbs_up_line, R.drawable.ic_thumbs_up_filled, R.drawable.ic_thumbs_down_filled};
    private static final String[] WORDS = {"Search", "Rate", "Liked", "Disliked"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TitleBarIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(context.getColor(R.color.app_text_primary));
        mPaint.setShadowLayer(4, 0, 0, Color.BLACK);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The 11 sp size is turned into pixels for the display's scaled density, e.g. 22 px at a
        // scaled density of 2.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Drawables of one resource share its constant state while none of them is mutated.
        for (int i = 0; drawable != null && i < ICONS.length; i++) {
            Drawable icon = ResourcesCompat.getDrawable(getResources(), ICONS[i], null);
            // The last matching icon sets the word. With no match, or a null drawable, the
            // previous content description stays.
            if (icon != null && icon.getConstantState() == drawable.getConstantState()) setContentDescription(WORDS[i]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getContentDescription() != null) {
            // ascent is negative and descent positive, so this baseline centres the text
            // vertically: height 40, ascent -10 and descent 3 give (40 + 10 - 3) / 2 = 23.5.
            canvas.drawText(getContentDescription().toString(), getWidth() / 2f, (getHeight() - mPaint.ascent() - mPaint.descent()) / 2f, mPaint);
        }
    }
}
