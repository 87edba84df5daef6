/*
 * Moves the content and a text header together by translation rather than by layout.
 * onInterceptTouchEvent takes over a downward drag once the content is at its top, and
 * onTouchEvent follows it at half the finger distance. Releasing past the header height starts a
 * refresh. While refreshing, no new drag can start until complete() returns both views to rest,
 * and subclasses react in onRefreshBegin.
 */
package com.calmeto.views.cube.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新容器: 包住一个内容 View (布局中的子 View), 内容滚到顶部后继续下拉,
 * 超过头部高度松手即开始刷新. setRefreshing() 由代码触发的刷新为自动刷新.
 */
public class PtrFrameLayout extends FrameLayout {

    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private View content;
    private float downY;
    private boolean dragging;
    private boolean refreshing;
    private boolean autoRefresh;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The header is 50 dp tall, for example 150 px at density 3. This is also the pull
        // distance needed to refresh.
        headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // Starts shifted up by its own height, so it sits just above the visible area.
        header.setTranslationY(-headerHeight);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read before the header is added, so the content must be the first child in the layout.
        // The header is added last and draws over it.
        content = getChildAt(0);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
    }

    protected View getContentView() {
        return content;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** 当前刷新由 setRefreshing() 触发, 而不是手动下拉 */
    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    /** 显示刷新头并开始一次自动刷新 */
    public void setRefreshing() {
        // A refresh already in progress, whether manual or automatic, is not restarted.
        if (refreshing) {
            return;
        }
        autoRefresh = true;
        startRefresh();
    }

    /** 刷新结束, 收起刷新头 */
    public void complete() {
        refreshing = false;
        autoRefresh = false;
        moveTo(0);
    }

    /** 刷新开始时调用 */
    protected void onRefreshBegin() {
    }

    private void startRefresh() {
        refreshing = true;
        header.setText("正在刷新...");
        moveTo(headerHeight);
        onRefreshBegin();
    }

    private void moveTo(float offset) {
        if (content != null) {
            content.setTranslationY(offset);
        }
        // The header's bottom edge follows the content's top. At offset 150 with a 150 px header,
        // the header sits at 0 and is fully shown.
        header.setTranslationY(offset - headerHeight);
    }

    private boolean canPull() {
        // A drag can start only while idle and when the content cannot scroll any further up.
        return !refreshing && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once this is true, the layout takes the rest of the gesture's events away from
                // the child.
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Half the finger travel gives the pull its resistance: moving 400 px down shifts the
        // content 200 px, which is past a 150 px header.
        float offset = Math.max(0, (ev.getY() - downY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                // Claims the gesture when no child took it, so a pull can also start on content
                // that does not handle touches.
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                }
                if (dragging) {
                    header.setText(offset >= headerHeight ? "释放立即刷新" : "下拉刷新");
                    moveTo(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a real release past the header height starts a refresh. A cancel or a short
                // pull slides back to rest.
                if (dragging && offset >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    autoRefresh = false;
                    startRefresh();
                } else if (dragging) {
                    moveTo(0);
                }
                dragging = false;
                return true;
            default:
                return dragging;
        }
    }
}
