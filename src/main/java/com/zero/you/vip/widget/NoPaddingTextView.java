/*
 * A text view that draws its own lines with a separate TextPaint. Each line is placed using the
 * ink bounds of the whole text rather than the font's ascent and descent, so the view's size fits
 * the glyphs without font padding. onMeasure must run before onDraw: it sets the paint's size and
 * color, fills textBounds, splits the layout into line strings and fixes the width. onDraw then
 * places the lines from those values. The line spacing multiplier and extra are read once, at
 * construction.
 */
package com.zero.you.vip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextView extends AppCompatTextView {

  private final String logTag = NoPaddingTextView.class.getSimpleName();
  private TextPaint textPaint;
  private Rect textBounds;
  /**
   * -1 marks "not yet measured". The first layout width is kept from then on, and later width
   * changes do not update it.
   */
  private int lineWidth = -1;
  private float lineSpacingExtra = 0.0f;
  private float lineSpacingMultiplier = 1.0f;
  private String[] lines;

  private void initPaint(Context context, AttributeSet attrs) {
    textPaint = new TextPaint();
    textBounds = new Rect();
    lineSpacingExtra = getLineSpacingExtra();
    lineSpacingMultiplier = getLineSpacingMultiplier();
  }

  private void splitLines(Layout layout) {
    // Each entry holds the text of one layout line, so wrapping follows the framework's own line
    // breaks.
    lines = new String[layout.getLineCount()];
    for (int i = 0; i < layout.getLineCount(); i++) {
      int start = layout.getLineStart(i);
      int end = layout.getLineEnd(i);
      lines[i] = getText().subSequence(start, end).toString();
    }
  }

  private void measureLineWidth(Layout layout) {
    if (lineWidth < 0) {
      lineWidth = layout.getWidth();
    }
  }

  public NoPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint(context, attrs);
  }

  public NoPaddingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaint(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // textBounds.top is negative above the baseline, so its negation is the distance from a line's
    // top to its baseline.
    float ascentDroop = -textBounds.top;

    // The bounds come from the whole text, so every line gets the same height.
    float singleLineHeight = ascentDroop + textBounds.bottom;
    float lineSpacing = singleLineHeight * (lineSpacingMultiplier - 1) + lineSpacingExtra;

    // Only these strings are drawn, each at x 0, with the paint prepared in onMeasure.
    for (int i = 0; i < lines.length; i++) {
      String line = lines[i];
      Log.e(logTag, "LINE[" + (i + 1) + "]=" + line);
      float top = (singleLineHeight + lineSpacing) * i;
      canvas.drawText(line, 0, top + ascentDroop, textPaint);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    Layout layout = getLayout();
    // Without a layout the default TextView measurement is kept, and the paint and line state are
    // not updated.
    if (layout != null) {
      // Empty or null text is measured as an empty string.
      String text = TextUtils.isEmpty(getText()) ? "" : getText().toString();
      textPaint.setTextSize(getTextSize());
      textPaint.getTextBounds(text, 0, text.length(), textBounds);
      textPaint.setColor(getCurrentTextColor());
      splitLines(layout);
      float ascentDroop = -textBounds.top;
      float singleLineHeight = ascentDroop + textBounds.bottom;
      measureLineWidth(layout);
      // The height is cast down to int here, so fractional pixels of the line height are dropped.
      int[] size = computeSize(widthMeasureSpec, heightMeasureSpec, lineWidth, layout.getLineCount(), (int) singleLineHeight);
      setMeasuredDimension(size[0], size[1]);
    }
  }

  private int[] computeSize(int widthMeasureSpec, int heightMeasureSpec, int lineWidth, int lineCount, int singleLineHeight) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    // Subtracting the left bound widens the view when a glyph overhangs to the left of x 0 (a
    // negative left).
    int actualContentWidth = lineWidth - textBounds.left;
    // Spacing is added only between lines. Example: with height 38, 3 lines and spacing 7.6, the
    // result is 114 + (int) 15.2 = 129. For one line it is 38, and with no lines it is 0.
    int actualContentHeight = lineCount > 1 ? singleLineHeight * lineCount + (int) ((singleLineHeight * (lineSpacingMultiplier - 1) + lineSpacingExtra) * (lineCount - 1)) : singleLineHeight * lineCount;
    // An EXACTLY spec keeps the parent's size. AT_MOST and UNSPECIFIED both use the computed
    // content size, even when that is larger than the limit.
    width = widthMode != MeasureSpec.EXACTLY ? actualContentWidth : width;
    height = heightMode != MeasureSpec.EXACTLY ? actualContentHeight : height;
    return new int[]{width, height};
  }
}
