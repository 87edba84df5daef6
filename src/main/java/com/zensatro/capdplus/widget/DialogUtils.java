/*
 * Builds AlertDialogs for common prompts. Each public method configures a builder and hands it to
 * show, which closes the previous dialog, adds the title, then creates, stores and shows the new
 * one. Every button and cancel callback goes through run.
 */
package com.zensatro.capdplus.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

/**
 * 常用提示对话框. 同一时间只保留一个, dismissDialog 关闭它. 按钮文字为空时用默认文字,
 * 标题为空时不显示标题; 回调可以为 null.
 */
public class DialogUtils {

    /**
     * Shared by all callers. It holds the dialog from the latest show until dismissDialog or the
     * next show replaces it.
     */
    private static AlertDialog dialog;

    /**
     * 两个按钮: 左边取消(cancel), 右边确认(confirm). 按返回键关闭也算取消.
     */
    public static void showConfirmDialog(Context context, String title, String content, String cancelText,
                                         String confirmText, Runnable cancel, Runnable confirm) {
        show(new AlertDialog.Builder(context)
                .setMessage(content)
                .setOnCancelListener(d -> run(cancel))
                .setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, (d, which) -> run(cancel))
                .setPositiveButton(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, (d, which) -> run(confirm)), title);
    }

    /**
     * 标题、内容和一个按钮. 不能点外部或返回键关闭, 只能点按钮.
     */
    public static void showTitleContentDialog(Context context, String title, String content, String buttonText,
                                              Runnable click) {
        show(new AlertDialog.Builder(context)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(TextUtils.isEmpty(buttonText) ? "确定" : buttonText, (d, which) -> run(click)), title);
    }

    public static void showSingleButtonDialog(Context context, String content, String buttonText, Runnable click) {
        // show skips the empty title, so this dialog has no title text.
        showTitleContentDialog(context, "", content, buttonText, click);
    }

    /**
     * 内容为 HTML 文字.
     */
    public static void showWebDialog(Context context, String title, String subTitle, String html, String buttonText,
                                     Runnable click) {
        show(new AlertDialog.Builder(context)
                .setMessage(Html.fromHtml(TextUtils.isEmpty(subTitle) ? html : "<p>" + subTitle + "</p>" + html))
                .setPositiveButton(TextUtils.isEmpty(buttonText) ? "知道了" : buttonText, (d, which) -> run(click)), title);
    }

    /**
     * 暂未开放的功能: 提示后点任意处关闭.
     */
    public static void showDismissDialog(Context context) {
        show(new AlertDialog.Builder(context).setMessage("该功能暂未开放"), "");
        // This must follow show, which is where the field receives the new dialog.
        dialog.setCanceledOnTouchOutside(true);
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is nulled even when the dialog was already hidden, so a later call finds
        // nothing to dismiss.
        dialog = null;
    }

    private static void show(AlertDialog.Builder builder, String title) {
        // Closing the previous dialog first keeps at most one dialog from this class on screen.
        dismissDialog();
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        dialog = builder.create();
        dialog.show();
    }

    private static void run(Runnable callback) {
        if (callback != null) {
            callback.run();
        }
    }
}
