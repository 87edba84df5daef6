package com.zensatro.capdplus.widget;

/**
 * 获取验证码按钮的倒计时: 调用方覆写 onTick 显示剩余秒数, onFinish 恢复按钮.
 */
public abstract class VerifyCodeTimer extends android.os.CountDownTimer {

    public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
