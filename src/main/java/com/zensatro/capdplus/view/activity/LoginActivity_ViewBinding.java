/*
 * Wires the login activity's fields and its shared click handler to views in the inflated layout.
 * The submit, send-code and declaration-agree views are stored in fields and also given click
 * listeners; the privacy row only gets a listener. Each view is looked up as required, so a
 * missing id fails with the quoted description. unbind clears the activity's fields and detaches
 * every listener, and it works only once.
 */
package com.zensatro.capdplus.view.activity;

import com.zensatro.capdplus.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.widget.edittext.HanSansCNNormalEditText;
import com.zensatro.capdplus.widget.textview.HanSansCNNormalTextView;
import com.zensatro.capdplus.widget.textview.HanSansCNRegularTextView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View submitView;
    private View sendCodeView;
    private View agreeView;
    private View privacyView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        target.declarationCheckbox = Utils.findRequiredViewAsType(source, R.id.declaration_checkbox, "field 'declarationCheckbox'", CheckBox.class);
        // One lookup serves both roles: the view is found once, cast to the field's type, and
        // reused for the listener.
        submitView = Utils.findRequiredView(source, R.id.login_submit, "field 'loginSubmit' and method 'onViewClicked'");
        target.loginSubmit = Utils.castView(submitView, R.id.login_submit, "field 'loginSubmit'", Button.class);
        // All four listeners route to the same onViewClicked, which switches on the view id. The
        // debouncing listener drops rapid repeat clicks first.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.loginPhoneNum = Utils.findRequiredViewAsType(source, R.id.login_phone_num, "field 'loginPhoneNum'", HanSansCNNormalEditText.class);
        target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", HanSansCNNormalEditText.class);
        sendCodeView = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
        target.btnSendCode = Utils.castView(sendCodeView, R.id.btn_send_code, "field 'btnSendCode'", HanSansCNRegularTextView.class);
        sendCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        agreeView = Utils.findRequiredView(source, R.id.declaration_agree_btn, "field 'declarationAgreeBtn' and method 'onViewClicked'");
        target.declarationAgreeBtn = Utils.castView(agreeView, R.id.declaration_agree_btn, "field 'declarationAgreeBtn'", HanSansCNNormalTextView.class);
        agreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The privacy row has no matching field in the activity, so its view is kept only here, so
        // that its listener can be detached later.
        privacyView = Utils.findRequiredView(source, R.id.privacy_rl, "method 'onViewClicked'");
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.declarationCheckbox = null;
            target.loginSubmit = null;
            target.loginPhoneNum = null;
            target.loginCode = null;
            target.btnSendCode = null;
            target.declarationAgreeBtn = null;
            // Listeners are removed before the view references are dropped, so the views no longer
            // call back into the activity after unbind.
            submitView.setOnClickListener(null);
            submitView = null;
            sendCodeView.setOnClickListener(null);
            sendCodeView = null;
            agreeView.setOnClickListener(null);
            agreeView = null;
            privacyView.setOnClickListener(null);
            privacyView = null;
        }
    }
}
