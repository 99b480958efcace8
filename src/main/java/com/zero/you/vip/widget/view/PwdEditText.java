/*
 * Limits input to digits, at most CODE_LENGTH of them, and watches every change to the text. It
 * notes the length before each change, then tells the listener when the text goes from empty to
 * non-empty and whenever a change leaves exactly CODE_LENGTH characters.
 */
package com.zero.you.vip.widget.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for the SMS code: digits only, CODE_LENGTH of them. The listener hears when typing starts
 * (the first character) and gets the code each time it is complete.
 */
public class PwdEditText extends AppCompatEditText {
    public static final int CODE_LENGTH = 4;

    public interface OnInputListener {
        void onInputStart();

        void onInputComplete(String code);
    }

    private OnInputListener listener;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Longer input, pasted text included, is cut to CODE_LENGTH characters before the watcher
        // sees it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            private int lengthBefore;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lengthBefore = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                // Fires again after each clear followed by a new first digit, not only once.
                if (lengthBefore == 0 && s.length() > 0) {
                    listener.onInputStart();
                }
                // Fires on every change that leaves four characters, including setText of a full
                // code or retyping a digit after a deletion.
                if (s.length() == CODE_LENGTH) {
                    listener.onInputComplete(s.toString());
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void clearText() {
        // Setting empty text still runs the watcher, but a length of 0 triggers neither callback.
        setText("");
    }

    public void clearPwd() {
        clearText();
    }

    public void clear() {
        clearText();
    }

    public void reset() {
        clearText();
    }
}
