/*
 * TextView that rewraps its own text with hard newlines at character boundaries so every line fits
 * the width left after padding. onMeasure runs splitTextByWidth only when both specs are EXACTLY
 * and an earlier layout gave the view a nonzero size, sets the result as the text, then lets
 * AppCompatTextView measure it. Lines that already fit are kept as they are, so splitting the text
 * again leaves it unchanged.
 */
package com.zensatro.capdplus.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoSplitTextView extends AppCompatTextView {

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 把原始数据处理，分割出适合宽度的文字
     *
     * @param textView
     */
    private String splitTextByWidth(TextView textView) {
        String originalText = textView.getText().toString();
        Paint paint = textView.getPaint();
        // 可用于显示文字的宽度
        float textPaintWidth = textView.getWidth() - textView.getPaddingLeft()
                - textView.getPaddingRight();

        // The usable width is the view width less both paddings, e.g. 300 less 16 and 16 gives
        // 268; carriage returns are then dropped and each source line is wrapped on its own.
        String[] oldTextLines = originalText.replaceAll("\r", "")
                .split("\n");
        StringBuilder newTextSb = new StringBuilder();
        for (String oldTextLine : oldTextLines) {
            // 该行可以全部放入TextView
            if (paint.measureText(oldTextLine) <= textPaintWidth) {
                newTextSb.append(oldTextLine);
            } else {
                float lineWidth = 0;
                // Character widths are summed one by one. The character that overflows is not
                // appended; it starts the next line instead, where it is kept even if it alone
                // is wider than the available width.
                for (int cnt = 0; cnt != oldTextLine.length(); ++cnt) {
                    char ch = oldTextLine.charAt(cnt);
                    // Example: with every character 10 wide and 25 available, "abcd" becomes
                    // "ab\ncd": c brings the sum to 30, so a newline is added and c is measured
                    // again on the new line.
                    lineWidth += paint.measureText(String.valueOf(ch));
                    // 超出最大宽度换行
                    if (lineWidth <= textPaintWidth || newTextSb.length() == 0
                            || newTextSb.charAt(newTextSb.length() - 1) == '\n') {
                        newTextSb.append(ch);
                    } else {
                        newTextSb.append("\n");
                        // 在新行中重新处理该字符
                        cnt--;
                        lineWidth = 0;
                    }
                }
            }

            // Each source line, the last included, gets a newline here.
            newTextSb.append("\n");
        }

        // 把最后多余的\n去掉
        if (!originalText.endsWith("\n")) {
            newTextSb.deleteCharAt(newTextSb.length() - 1);
        }

        return newTextSb.toString();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getWidth and getHeight come from the last layout, so on the first measure pass the text
        // is not split.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                && getWidth() > 0 && getHeight() > 0) {
            String valueAfterResize = splitTextByWidth(this);
            // Empty text splits to an empty string and is not set again.
            if (!TextUtils.isEmpty(valueAfterResize)) {
                this.setText(valueAfterResize);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
