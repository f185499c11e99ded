/*
 * Draws the text itself, line by line, using the line breaks already computed by getLayout. Each
 * non-final line of a paragraph is spread to the full content width with equal space between
 * characters, while final lines and one-character lines are drawn left-aligned. super.onDraw is
 * skipped once a layout exists.
 */
package com.eltelix.partybuildingredcloud.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 两端对齐的 TextView：除每段的最后一行外，把行内剩余的宽度平均分到各字之间，使每行左右都对齐。
 */
public class JustifyTextView extends TextView {

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // Colour and drawable state are copied onto the paint by hand because the base drawing
        // code that normally does this is not run.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        CharSequence text = getText();
        float left = getCompoundPaddingLeft();
        float top = getExtendedPaddingTop();
        float width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            String line = text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString();
            float baseline = top + layout.getLineBaseline(i);
            // 段落的最后一行（或只有一个字的行）按原样左对齐
            boolean lastOfParagraph = i == lineCount - 1 || line.endsWith("\n");
            line = line.replace("\n", "");
            if (lastOfParagraph || line.length() < 2) {
                canvas.drawText(line, left, baseline, paint);
                continue;
            }
            // For example, a width of 300 and a line of 11 characters measuring 270 give 30 / 10 =
            // 3 px after each character but the last, so the line ends at the right edge.
            float gap = (width - paint.measureText(line)) / (line.length() - 1);
            float x = left;
            for (int j = 0; j < line.length(); j++) {
                String c = String.valueOf(line.charAt(j));
                canvas.drawText(c, x, baseline, paint);
                x += paint.measureText(c) + gap;
            }
        }
    }
}
