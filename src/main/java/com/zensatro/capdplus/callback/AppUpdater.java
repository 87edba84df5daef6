/*
 * Process-wide singleton: callers set a context and a version record, then checkUpdate either
 * opens the package URL directly or shows a dialog first. When isMust is 1, the dialog cannot be
 * cancelled by back or an outside touch, and it has only the update button.
 */
package com.zensatro.capdplus.callback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zensatro.capdplus.model.entity.AppVersionBean;

/**
 * 新版本提示: 显示更新说明, 确认后交给系统(浏览器/下载器)打开安装包地址.
 * isMust == 1 为强制更新, 对话框不能取消.
 */
public class AppUpdater {

    private static final AppUpdater INSTANCE = new AppUpdater();

    /**
     * Held after use, so the context set last is the one used for both the dialog and the download
     * intent.
     */
    private Context context;
    private AppVersionBean versionBean;

    public static AppUpdater getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setVersionBean(AppVersionBean versionBean) {
        this.versionBean = versionBean;
    }

    /** showDialog 为 false 时直接打开下载地址 */
    public void checkUpdate(boolean showDialog) {
        // Returns silently unless both setters were called and the URL is non-empty.
        if (context == null || versionBean == null || TextUtils.isEmpty(versionBean.getUrl())) {
            return;
        }
        if (!showDialog) {
            download();
            return;
        }
        // A null isMust counts as an optional update, which also avoids unboxing a null Integer.
        boolean must = versionBean.getIsMust() != null && versionBean.getIsMust() == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + (versionBean.getVersionName() == null ? "" : versionBean.getVersionName()))
                .setMessage(versionBean.getChanges())
                .setCancelable(!must)
                .setPositiveButton("立即更新", (dialog, which) -> download());
        if (!must) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionBean.getUrl()));
        // Starting an activity from a context that is not an Activity requires a new task. This
        // flag lets download work with any context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
