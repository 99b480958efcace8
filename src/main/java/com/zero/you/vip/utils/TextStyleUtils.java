/*
 * Small text helpers: an empty-string test, reading a view's text, and building size and color
 * spans over a character range.
 */
package com.zero.you.vip.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class TextStyleUtils {
    public static boolean isEmptyString(String content) {
        // Only null or zero length counts as empty, so whitespace such as " " is content.
        return content == null || content.isEmpty();
    }

    public static String getViewText(View view) {
        if (view != null) {
            // EditText is a TextView subclass, so edit fields are also read by this first branch.
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                return textView.getText().toString();
            } else if (view instanceof EditText) {
                EditText editText = (EditText) view;
                return editText.getText().toString();
            }
        }
        // Null or non-text views give an empty string, never null.
        return "";
    }

    public static SpannableString createSizedText(String content, int start, int end, int sizeDp) {
        SpannableString spannableString = new SpannableString(content);
        // true sets the size in dp rather than pixels, so 20 on a density-2 screen draws at 40 px.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(sizeDp, true);
        // The span covers characters start through end-1. For example, on "¥99", start 1 and end 3
        // resize only "99". Indices outside the text throw.
        spannableString.setSpan(ass, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString applyTextColor(SpannableString spannableString, int start, int end, int color) {
        // Changes the passed object and returns it, so calls can be chained after createSizedText.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
