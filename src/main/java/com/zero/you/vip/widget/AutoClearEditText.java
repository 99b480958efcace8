/*
 * Builds the mark once in the constructor and keeps it in clearDrawable. updateClearMark puts it
 * into, or takes it out of, the right compound slot after every text change and focus change.
 * onTouchEvent treats a finger lifted inside the mark's strip as a request to clear.
 */
package com.zero.you.vip.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input box that shows a clear mark at its right end while it has focus and text; a tap on
 * the mark empties it. The mark is the right drawable from the layout, or a grey dot.
 */
public class AutoClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public AutoClearEditText(Context context) {
        this(context, null);
    }

    public AutoClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AutoClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the compound drawables is the right one, in the order left, top, right,
        // bottom.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.parseColor("#FFBBBBBB"));
            clearDrawable = dot;
        }
        // The mark is always 16dp square, whatever its own size; at density 2.0 that is 32 by 32
        // pixels.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearMark();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state, so the layout's right drawable stays hidden until the box has
        // focus and text.
        updateClearMark();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearMark();
    }

    private void updateClearMark() {
        // Skips any call made before the constructor has set the mark.
        if (clearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the other three drawables from the layout are kept.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap counts only while the mark is shown in the right slot.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Example: width 300, right padding 20 and a 32-pixel mark give a strip from x 248 to
            // x 280.
            int markStart = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= markStart && event.getX() <= getWidth() - getPaddingRight()) {
                // Clearing runs the text watcher, which hides the mark again. Returning true keeps
                // the base view from also acting on this touch.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
