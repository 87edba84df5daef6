/*
 * Device screen with a device fragment and a dialysis plan fragment in one container, switched by
 * two tabs. initView reuses fragments restored by the fragment manager and, on a first start, adds
 * only the device fragment. onViewClicked begins one transaction for every click; each tab case
 * restyles both tabs, hides the other fragment, shows its own (adding it first when isLoaded() is
 * false) and commits, while back finishes the screen. The DeviceView callbacks showBound,
 * showUnbound and onStatusError have empty bodies, so the presenter's results change nothing shown
 * here.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.DeviceView;
import com.zensatro.capdplus.presenter.DevicePresenter;
import com.zensatro.capdplus.view.fragment.DialysisPlanFragment;
import com.zensatro.capdplus.view.fragment.MyDeviceUnbindFragment;
import com.calmeto.base.BaseActivity;

public class MyDeviceActivity extends BaseActivity<DeviceView, DevicePresenter> implements DeviceView {


    @BindView(R.id.devic_tv)
    TextView deviceTv;
    @BindView(R.id.plan_time_tv)
    TextView planTimeTv;

    /**
     * Built in initView and replaced by restored instances after recreation.
     */
    private MyDeviceUnbindFragment unbindFragment;
    private DialysisPlanFragment planFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.my_device;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        unbindFragment=new MyDeviceUnbindFragment();
        planFragment=new DialysisPlanFragment();
        // a recreated screen takes over the fragments restored into the container
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // Restored instances replace the fresh ones, so later hide and show calls act on the
            // fragments actually in the container.
            if (restored instanceof MyDeviceUnbindFragment) unbindFragment = (MyDeviceUnbindFragment) restored;
            if (restored instanceof DialysisPlanFragment) planFragment = (DialysisPlanFragment) restored;
        }
        // A restored device fragment is already in the container, so adding it again is skipped.
        if (unbindFragment.isAdded()) {
            return;
        }
        // the device fragment goes into the container first
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, unbindFragment);
        transaction.commit();
    }

    @Override
    public void onStatusError(int code, String message) {

    }

    @Override
    public void onRetry() {
        // Retry sends the user to the login screen.
        startActivity(LoginActivity.createIntent(this));

    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter();
    }

    @Override
    public void showBound() {

    }

    @Override
    public void showUnbound() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the base class sees the new intent; it is not stored, so getIntent() still returns
        // the earlier one.
        super.onNewIntent(intent);

    }

    @OnClick({R.id.devic_tv, R.id.plan_time_tv, R.id.iv_back})
    public void onViewClicked(View view) {   FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.devic_tv:
                // switch the container from the plan to the device fragment
                deviceTv.setTextColor(getResources().getColor(R.color.theme));
                deviceTv.setBackgroundColor(getResources().getColor(R.color.white));
                planTimeTv.setTextColor(getResources().getColor(R.color.white));
                planTimeTv.setBackground(getResources().getDrawable(R.drawable.status_bg));
                transaction.hide(planFragment);
                // A fragment not yet loaded goes through add() before show(). Both paths end in show().
                if(!unbindFragment.isLoaded()){
                    transaction.add(R.id.container, unbindFragment);
                    transaction.show(unbindFragment);
                }
                else {
                    transaction.show(unbindFragment);
                }
                transaction.commit();
                break;
            case R.id.plan_time_tv:
                // switch the container from the device to the plan fragment
                planTimeTv.setTextColor(getResources().getColor(R.color.theme));
                planTimeTv.setBackgroundColor(getResources().getColor(R.color.white));
                deviceTv.setTextColor(getResources().getColor(R.color.white));
                deviceTv.setBackground(getResources().getDrawable(R.drawable.status_bg));
                transaction.hide(unbindFragment);
                // Same add-then-show rule for the plan fragment, keyed on its own isLoaded().
                if(!planFragment.isLoaded()){
                    transaction.add(R.id.container,planFragment);
                    transaction.show(planFragment);
                }else {
                    transaction.show(planFragment);
                }
                transaction.commit();
                break;
            case R.id.iv_back:
                // Back finishes the screen; the transaction begun above is not committed.
                finish();
                break;

        }
    }
}
