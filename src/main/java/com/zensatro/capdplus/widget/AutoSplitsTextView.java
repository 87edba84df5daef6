/*
 * TextView that replaces its measured height with an estimate built from text width and font
 * metrics. onMeasure first lets AppCompatTextView measure, records the width spec size in
 * viewWidth, runs splitTextToLines to fill lines and lineCount, and, once a Layout exists, sets
 * the height to measureTextHeight plus compound top and bottom padding. splitTextToLines returns
 * its argument unchanged, so the height is estimated from the whole text.
 */
package com.zensatro.capdplus.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * 按宽度将文字分割成行，并据此重新计算高度
 */

public class AutoSplitsTextView extends android.support.v7.widget.AppCompatTextView {
    /**
     * Width spec size from the latest onMeasure; read by splitTextToLines and by the UNSPECIFIED
     * case of measureTextHeight.
     */
    private int viewWidth;
    private ArrayList<String> lines;
    /**
     * Remaining text while splitTextToLines walks it; that method's parameter of the same name
     * shadows it.
     */
    private String text;
    float lineCount, columnRatio;
    private Context context;

    public AutoSplitsTextView(Context context) {
        super(context);
        this.context = context;
    }

    public AutoSplitsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AutoSplitsTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * 将文字按照适合父容器的宽度进行分割成字列表
     * @param text
     * @return
     */
    public String splitTextToLines(String text) {
        this.text = text;
        //每行Text文字集合
        lines = new ArrayList<>();
        //Padding部分
        int viewPadding = getPaddingLeft() + getPaddingRight();
        //调整后的宽度
        int adjustViewWidth = viewWidth - viewPadding;
        //当前view的实际宽度大于自身容器设置的宽度 则换行
        if (adjustViewWidth != 0 && getWidth() > adjustViewWidth) {
            //计算分割成多少行
            columnRatio = getWidth() / adjustViewWidth ;
            //大于X.5就进位
            if ((columnRatio + "").contains(".")) {
                // getWidth() / adjustViewWidth divides ints before the result becomes a float, so
                // 500 / 200 gives 2.0, and adding 0.5 then truncating gives lineCount 2.
                lineCount = (int) (columnRatio + 0.5);

            } else {
                lineCount = columnRatio;
            }
            //每行显示文字数量
            int textNumPerLine = (int) (this.text.length() / columnRatio);

            //分割每行文字 加入集合
            for (int count = 0; count < lineCount; count++) {
                // Each line takes textNumPerLine characters, e.g. 30 characters over a ratio of
                // 2.0 gives two lines of 15; when fewer remain, the whole rest is taken and
                // this.text is left as it is.
                String selectedText = "";
                if (this.text.length() < textNumPerLine) {
                    selectedText = this.text.substring(0, this.text.length());
                } else {
                    selectedText = this.text.substring(0, textNumPerLine);
                }
                //每一行加入每行文字
                lines.add(selectedText);
                //剩余文字
                if (TextUtils.isEmpty(this.text)) {
                    // Returns the original parameter as soon as the remainder is empty, after an
                    // empty piece has been added.
                    return text;
                }else if (this.text.length() < textNumPerLine) {
                    this.text = this.text.substring(0, this.text.length());
                } else {
                    this.text = this.text.substring(textNumPerLine, this.text.length());
                }
            }
        } else {
            //单行
            lineCount = 1;
            // Taken when viewWidth equals the padding or the view is no wider than its spec.
            lines.add(this.text);
        }
        return text;
    }

    /**
     * 测量文字高度
     * @param text
     * @param heightMode
     * @return
     */
    public float measureTextHeight(String text, int heightMode) {
        // measuredWidth is valid because onMeasure calls super.onMeasure first; the parent must be
        // a View for the padding casts.
        float measuredWidth = getMeasuredWidth();
        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        //获得 父容器line的左右的padding
        float lineleftpad = ((View) getParent()).getPaddingLeft();
        float linerightpad = ((View) getParent()).getPaddingRight();
        int addLineCount=0;
        //若字符串中包含\n 则加 \n的数量-1 因为 \n回自动换行
        if (text.contains("\n")) {
            addLineCount = text.split("\n").length - 1;
        }
        //文字宽度加上父容器左右的padding
        int textwidth = (int) (getPaint().measureText(text)+lineleftpad+linerightpad);
        int lines = 0;
        //根据测量模式选择预期
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED://未定义模式
                // Lines are text width over screen width less own and parent paddings, rounded up;
                // when the padded text is wider than viewWidth, 0.2 is added first, so 800 over
                // 400 gives 3 instead of 2.
                if(textwidth <= viewWidth) {
                    lines = (int) Math.ceil(getPaint().measureText(text) / (screenWidth -getPaddingLeft()-lineleftpad-linerightpad- getPaddingRight()));
                }else{
                    //超出宽度时多加0.2行
                    lines = (int) Math.ceil((getPaint().measureText(text)) / (screenWidth -getPaddingLeft()-lineleftpad-linerightpad- getPaddingRight())+0.2F);
                }
                break;
            case MeasureSpec.EXACTLY://match_parent指定的测量模式
                // EXACTLY and AT_MOST use the same formula against the measured width less the
                // view's own padding.
                lines = (int) Math.ceil(getPaint().measureText(text) / (measuredWidth - getPaddingLeft() - getPaddingRight()));
                break;
            case MeasureSpec.AT_MOST://wrap_content指定的测量模式
                lines = (int) Math.ceil(getPaint().measureText(text) / (measuredWidth - getPaddingLeft() - getPaddingRight()));
                break;
        }

        // Line height is descent minus ascent, as ascent is negative: -30 and 8 give 38, so 3
        // lines measure 114.
        return (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent) * (lines+addLineCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        Layout layout = getLayout();
        String text = getText().toString();
        text = splitTextToLines(text);
        // No Layout exists on the first pass, so that pass keeps the height from super.onMeasure.
        if (layout != null) {
            int height = (int) Math.ceil(measureTextHeight(text, heightMode)) + getCompoundPaddingTop() + getCompoundPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

}
