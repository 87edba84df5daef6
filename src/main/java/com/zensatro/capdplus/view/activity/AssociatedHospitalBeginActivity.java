/*
 * First choice screen for linking a hospital. It offers three paths: the QR scan screen with the
 * flag "login_hospital_scan", the association-code screen, or skipping straight to MainActivity.
 * None of the three paths finishes this screen. The back key sends the whole task to the
 * background instead of closing the activity.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

public class AssociatedHospitalBeginActivity extends BaseActivity {
    @BindView(R.id.tv_scan) TextView tvScan;
    @BindView(R.id.tv_associated_code) TextView tvAssociatedCode;
    @BindView(R.id.tv_not_associated) TextView tvNotAssociated;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_associated_hospital_begin;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: the task moves to the background and this activity stays alive,
        // so back cannot leave this screen for an earlier one. Other keys fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_scan, R.id.tv_associated_code, R.id.tv_not_associated})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:
                Intent intent = new Intent(this, AuthHospitalActivity.class);
                // "login_hospital_scan" sets this entry apart from "my_hospital_scan" used by the
                // add screen. AuthHospitalActivity forwards it to HospitalConfirmActivity.
                intent.putExtra("flag", "login_hospital_scan");
                startActivity(intent);
                break;
            case R.id.tv_associated_code:
                startActivity(new Intent(this, AssociatedCodeActivity.class));
                break;
            case R.id.tv_not_associated:
                // Skipping opens MainActivity on top of this screen, which stays in the back
                // stack.
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }
}
