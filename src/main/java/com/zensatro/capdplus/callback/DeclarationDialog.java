/*
 * Builds, entirely in code, a dialog with scrollable HTML text above two equal-width buttons.
 * "Disagree" only dismisses the dialog. "Agree" calls the callback when one is set and otherwise
 * dismisses. show checks the owner activity so the dialog is not shown once that activity is
 * finishing.
 */
package com.zensatro.capdplus.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 声明对话框: 显示一段(可含链接的 HTML)文字, "同意" 回调 onAgree, "不同意" 关闭.
 * 界面在代码中创建, 不需要布局文件.
 */
public class DeclarationDialog extends Dialog {

    public interface DeclarationCallback {
        void onAgree();
    }

    private final Activity owner;
    private DeclarationCallback callback;

    public DeclarationDialog(Context context, Activity owner, String content) {
        super(context);
        this.owner = owner;
        // 16 dp converted to pixels, e.g. 48 px at density 3.0.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        TextView text = new TextView(context);
        text.setText(Html.fromHtml(content == null ? "" : content));
        // Makes links inside the HTML clickable. Without it, taps on anchors do nothing.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setPadding(padding, padding, padding, padding);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(text);

        Button disagree = new Button(context);
        disagree.setText("不同意");
        disagree.setOnClickListener(v -> dismiss());
        Button agree = new Button(context);
        agree.setText("同意");
        // When a callback is set, the dialog stays open after onAgree, so the callback decides
        // whether to dismiss it.
        agree.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAgree();
            } else {
                dismiss();
            }
        });
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(disagree, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(agree, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Weight 1 lets the scroll area take the space left over, keeping the buttons visible
        // below long text.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    public void setCallback(DeclarationCallback callback) {
        this.callback = callback;
    }

    /** 所属页面已关闭时不再显示 */
    @Override
    public void show() {
        // Showing a dialog over a finishing activity can fail with a window token error. A null
        // owner skips this check.
        if (owner != null && owner.isFinishing()) {
            return;
        }
        super.show();
    }
}
