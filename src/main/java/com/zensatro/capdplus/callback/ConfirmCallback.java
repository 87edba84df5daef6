package com.zensatro.capdplus.callback;

/**
 * 对话框按钮回调: DialogUtils 点击按钮时调用 run(). 子类只覆写需要的那一个方法,
 * 也可以直接传 Runnable lambda.
 */
public class ConfirmCallback implements Runnable {

    @Override
    public final void run() {
        onConfirm();
        onClick();
        onCallback();
    }

    /** 确认按钮 */
    public void onConfirm() {
    }

    /** 单按钮对话框的按钮 */
    public void onClick() {
    }

    /** 取消按钮 */
    public void onCallback() {
    }
}
