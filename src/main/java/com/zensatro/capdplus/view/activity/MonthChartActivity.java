/*
 * Shows a month's day data as a list or a curve, two fragments sharing one container and switched
 * by two tabs. initView keeps the "calendarDate" extra in a static field, reuses fragments
 * restored by the fragment manager and, on a first start, adds only the list fragment. The list
 * tab requests portrait and the curve tab landscape; each tab restyles both tabs, hides the other
 * fragment and shows its own, adding it first when its isLoaded() is false. The share item opens a
 * dialog from DialogUtils.
 */
package com.zensatro.capdplus.view.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.view.fragment.FragmentDayCurve;
import com.zensatro.capdplus.view.fragment.FragmentDayList;
import com.zensatro.capdplus.widget.DialogUtils;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

public class MonthChartActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_list)
    TextView tvList;
    @BindView(R.id.tv_curve)
    TextView tvCurve;
    private FragmentDayList dayListFragment;
    private FragmentDayCurve dayCurveFragment;
    /**
     * Static, so it is shared by every instance and overwritten by each initView; it is null when
     * the intent has no "calendarDate" extra.
     */
    public static String calendarDate;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_month;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        calendarDate = getIntent().getStringExtra("calendarDate");
        dayListFragment = new FragmentDayList();
        dayCurveFragment = new FragmentDayCurve();
        // a recreated screen takes over the fragments restored into the container
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof FragmentDayList) dayListFragment = (FragmentDayList) restored;
            if (restored instanceof FragmentDayCurve) dayCurveFragment = (FragmentDayCurve) restored;
        }
        // A restored list fragment is already in the container, so adding it again is skipped.
        if (dayListFragment.isAdded()) {
            return;
        }
        // the list fragment goes into the container first
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container,dayListFragment);
        transaction.commit();
    }

    @Override
    public void onRetry() {
        // Retry sends the user to the login screen.
        startActivity(LoginActivity.createIntent(this));
    }

    @OnClick({R.id.iv_back, R.id.tv_list, R.id.tv_curve,R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_list:

                // The list is shown in portrait, so landscape is switched back.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                // switch the container from the curve to the list
                FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
                // The selected tab gets theme text on white and the other white text on status_bg.
                tvList.setTextColor(getResources().getColor(R.color.theme));
                tvList.setBackgroundColor(getResources().getColor(R.color.white));
                tvCurve.setTextColor(getResources().getColor(R.color.white));
                tvCurve.setBackground(getResources().getDrawable(R.drawable.status_bg));
                transaction.hide(dayCurveFragment);
                // A fragment not yet loaded goes through add() before show(). Both paths end in show().
                if(!dayListFragment.isLoaded()) {
                    transaction.add(R.id.container, dayListFragment);
                    transaction.show(dayListFragment);
                }else {
                    transaction.show(dayListFragment);
                }
                transaction.commit();
            break;
            case R.id.tv_curve:
                // The curve is shown in landscape, so portrait is switched over.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                // switch the container from the list to the curve
                FragmentTransaction transactions=getSupportFragmentManager().beginTransaction();
                tvCurve.setTextColor(getResources().getColor(R.color.theme));
                tvCurve.setBackgroundColor(getResources().getColor(R.color.white));
                tvList.setTextColor(getResources().getColor(R.color.white));
                tvList.setBackground(getResources().getDrawable(R.drawable.status_bg));
                transactions.hide(dayListFragment);
                // The check uses the fragment's own isLoaded(), not isAdded().
                if(!dayCurveFragment.isLoaded()){
                    transactions.add(R.id.container,dayCurveFragment);
                    transactions.show(dayCurveFragment);
                }else {
                    transactions.show(dayCurveFragment);
                }
                transactions.commit();
                break;

            case R.id.tv_share:{
                // Share only opens the dismiss dialog; no fragment changes.
                DialogUtils.showDismissDialog(getContext());
            }break;

        }
    }
}
