/*
 * Pads a title bar down by the status-bar height so its background colour fills the area under a
 * translucent status bar, and grows fixed heights to match. The constructor inflates the subclass
 * layout, binds its views, applies the padding, then calls initColor and then initView.
 */
package com.calmeto.views.navigation;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * 沉浸式标题栏: 页面内容延伸到状态栏下(BaseActivity.setStatusBar), 标题栏顶部留出状态栏高度,
 * 背景色(setColor)一直铺到状态栏. 子类给出布局, 视图由 ButterKnife 绑定后调用 initColor/initView.
 */
public abstract class TranslucentNavBar extends FrameLayout {

    /**
     * Status-bar height in pixels. It stays 0 below KitKat or when the system dimen is missing,
     * and then neither the padding nor onMeasure adds anything.
     */
    private int statusBarHeight;

    public TranslucentNavBar(Context context) {
        this(context, null);
    }

    public TranslucentNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
            setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
        // These hooks run inside the superclass constructor, before any subclass field
        // initializers, so they should rely only on the views bound just above.
        initColor();
        initView();
    }

    protected abstract int getLayoutId();

    protected void initColor() {
    }

    protected void initView() {
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

    /** 布局中固定高度时, 加上状态栏高度 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only EXACTLY heights grow: a 144 px layout height with a 72 px status bar is measured at
        // 216 px. A wrap_content height already includes the extra top padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + statusBarHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
