/*
 * Title bar built on TranslucentNavBar, which takes its layout from getLayoutId. The annotated
 * view fields are filled in by NavBar_ViewBinding. initView makes the back and left buttons finish
 * the hosting Activity and forwards right clicks to a caller-supplied listener. XML attributes set
 * the title and can hide the back button, and the setters later change the text and visibility of
 * those views.
 */
package com.zensatro.capdplus.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.calmeto.views.navigation.TranslucentNavBar;

public class NavBar extends TranslucentNavBar {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ll_blood)
    RelativeLayout llBlood;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.text_blood)
    TextView textBlood;

    private String title;
    private boolean hideBack;
    private OnRightClickListener rightClickListener;

    public void setOnRightClickListener(OnRightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public NavBar(Context context) {
        // This constructor skips parseAttrs, so no title is set and the back button keeps the
        // visibility the layout gives it.
        super(context);
    }

    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
    }

    /**
     * Uses titleTv and backIv, so the views must already be bound when this runs. Index 1 of
     * TitleLayout is the title, and index 0 hides the back button.
     */
    private void parseAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
            this.title = typedArray.getString(1);
            this.hideBack = typedArray.getBoolean(0, false);
            if (this.hideBack) {
                backIv.setVisibility(View.INVISIBLE);
            }
            typedArray.recycle();
        }

        titleTv.setText(title);
    }


    /**
     * getContext() is cast to Activity, so the bar must be inflated with an Activity as its
     * context.
     */
    private void onBackClick(View view) {
        ((Activity) getContext()).finish();
    }

    private void onLeftClick(View view) {
        ((Activity) getContext()).finish();
    }

    @Override
    protected void initView() {
        this.setColor(getResources().getColor(R.color.white));
        backIv.setOnClickListener(view -> onBackClick(view));
        leftTv.setOnClickListener(view -> onLeftClick(view));
        rightTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls whatever listener setOnRightClickListener stored at the time of the click,
                // so the listener can be set or replaced after initView.
                rightClickListener.onRightClick();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nav_bar;
    }

    public void setTitle(int resId) {
        titleTv.setText(resId);
    }

    public void hideBackButton() {
        // INVISIBLE keeps the back button's space, so the title does not shift. hideRightButton
        // uses GONE instead, which frees the space.
        backIv.setVisibility(View.INVISIBLE);
    }

    public LinearLayout getBackIv() {
        return backIv;
    }

    public void hideRightButton() {
        rightTv.setVisibility(View.GONE);
    }

    public void showBackButton() {
        backIv.setVisibility(View.VISIBLE);
    }

    public void setBlood(String bloodped) {
        textBlood.setText(bloodped);
    }

    public void setLeftTv(String left) {
        // Setting text also makes the button visible, so callers need no separate show call.
        leftTv.setVisibility(View.VISIBLE);
        leftTv.setText(left);
    }

    public void setRightTv(String rightTvStr) {
        rightTv.setVisibility(VISIBLE);
        rightTv.setText(rightTvStr);
    }

    public interface OnRightClickListener {
        void onRightClick();
    }

    public void setTitle(String title) {
        this.titleTv.setText(title);
    }

}
