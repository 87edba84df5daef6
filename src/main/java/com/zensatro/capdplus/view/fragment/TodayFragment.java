/*
 * Shows today's peritoneal-dialysis diary summary, with dialysis, blood pressure, fluid intake,
 * weight and urine rows. Tapping a row opens its record screen for today's date. On each resume
 * the presenter loads today's totals with loadToday, and showTodayData writes them into the rows.
 * A checkbox marks urine recording as off or on. It reorders the bottom container between
 * urine-first and weight-first and sends the choice to the presenter with submitFlowRecord.
 */
package com.zensatro.capdplus.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.FinishStatusBean;
import com.zensatro.capdplus.model.entity.TodayBean;
import com.zensatro.capdplus.contract.ReviewView2;
import com.zensatro.capdplus.presenter.DailyRecordPresenter;
import com.zensatro.capdplus.view.activity.BloodPressureActivity;
import com.zensatro.capdplus.view.activity.DialysisActivity;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.view.activity.UrineActivity;
import com.zensatro.capdplus.view.activity.WaterActivity;
import com.zensatro.capdplus.view.activity.WeightActivity;
import com.zensatro.capdplus.widget.DayInfoBar;
import com.calmeto.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TodayFragment extends BaseFragment<ReviewView2, DailyRecordPresenter> implements ReviewView2 {
    @BindView(R.id.info_dialysis)
    DayInfoBar infoDialysis;
    @BindView(R.id.info_blood_pressure)
    DayInfoBar infoBloodPressure;
    @BindView(R.id.info_fluid_intake)
    DayInfoBar infoFluidIntake;
    @BindView(R.id.info_weight)
    DayInfoBar infoWeight;
    @BindView(R.id.cv_urine_output)
    RelativeLayout cvUrineOutput;
    @BindView(R.id.tv_info_urine)
    TextView tvInfoUrine;
    @BindView(R.id.tv_record_urine)
    TextView tvRecordUrine;
    @BindView(R.id.cb_urine)
    CheckBox cbUrine;
    @BindView(R.id.tv_info_urine_data)
    TextView tvInfoUrineData;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;

    /**
     * Produces the four-digit-year, month, day string with hyphens, which is both the pdDate extra
     * and the argument for loadToday and submitFlowRecord.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Android's addView rejects a child that still has a parent, so the container is cleared
        // before the urine and weight rows are re-added in urine-then-weight order.
        llBottomView.removeAllViews();
        llBottomView.addView(cvUrineOutput,0);
        llBottomView.addView(infoWeight,1);
        // Runs for user taps and also when showTodayData calls setChecked with a changed state, so
        // a data load can trigger a submitFlowRecord call.
        cbUrine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sends "1", shows the closed label, moves weight to the top and disables
                // the urine row; unchecked sends "0", shows the no-record label and restores
                // urine-first with the row enabled.
                if (isChecked) {
                    tvInfoUrineData.setText("已关闭");
                    llBottomView.removeAllViews();
                    llBottomView.addView(infoWeight,0);
                    llBottomView.addView(cvUrineOutput,1);
                    cbUrine.setTextColor(getResources().getColor(R.color.gray_text));
                    cvUrineOutput.setEnabled(false);
                    presenter.submitFlowRecord(dateFormat.format(new Date()),"1");
                } else {
                    tvInfoUrineData.setText("暂无记录");
                    llBottomView.removeAllViews();
                    llBottomView.addView(cvUrineOutput,0);
                    llBottomView.addView(infoWeight,1);
                    cvUrineOutput.setEnabled(true);
                    cbUrine.setTextColor(getResources().getColor(R.color.text_default));
                    presenter.submitFlowRecord(dateFormat.format(new Date()),"0");
                }
            }
        });
    }

    @Override
    protected DailyRecordPresenter createPresenter() {
        return new DailyRecordPresenter();
    }

    /**
     * Every branch passes today's date as pdDate, so the record screens always open on the current
     * day.
     */
    @OnClick({R.id.info_blood_pressure, R.id.info_dialysis, R.id.info_fluid_intake, R.id.cv_urine_output, R.id.info_weight})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.info_dialysis:
                intent = new Intent(getActivity(), DialysisActivity.class);
                intent.putExtra("pdDate", dateFormat.format(new Date()));
                startActivity(intent);
                break;
            case R.id.info_blood_pressure:
                intent = new Intent(getActivity(), BloodPressureActivity.class);
                intent.putExtra("pdDate", dateFormat.format(new Date()));
                startActivity(intent);
                break;
            case R.id.info_fluid_intake:
                intent = new Intent(getActivity(), WaterActivity.class);
                intent.putExtra("pdDate", dateFormat.format(new Date()));
                startActivity(intent);
                break;
            case R.id.info_weight:
                intent = new Intent(getActivity(), WeightActivity.class);
                intent.putExtra("pdDate", dateFormat.format(new Date()));
                startActivity(intent);
                break;
            case R.id.cv_urine_output:
                intent = new Intent(getActivity(), UrineActivity.class);
                intent.putExtra("pdDate", dateFormat.format(new Date()));
                startActivity(intent);
                break;
        }
    }

    /**
     * Reloading on every resume refreshes the summary after returning from any of the record
     * screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadToday(dateFormat.format(new Date()));
    }

    /**
     * Expects a non-null todayBean. The weight row always gets a count of 0; its flag is true only
     * when a weight value exists.
     */
    @Override
    public void showTodayData(TodayBean todayBean) {
        infoDialysis.setRecord(todayBean.getFlowNum(), false);
        infoBloodPressure.setRecord(todayBean.getBloodNum(), false);
        infoFluidIntake.setRecord(todayBean.getWaterVolumeNum(), false);
        if (todayBean.getWeight() == null) {
            infoWeight.setRecord(0, false);
        } else {
            infoWeight.setRecord(0, true);
        }
        // Example: flowNum 3 with a null total gives the no-total message; flowNum 0 with a null
        // total gives an empty string; flowNum 2 with total 500 gives the total text with 500.
        if (todayBean.getFlowNum() == 0 || todayBean.getFlowOverVolumeTotal() != null) {
            infoDialysis.setData(todayBean.getFlowOverVolumeTotal() == null ? "" : "当日总超滤量：" + todayBean.getFlowOverVolumeTotal() + " 毫升");
        } else {
            infoDialysis.setData("当日无总超滤量");
        }
        // Only bloodHigh is tested for null; with high 120 and low 80 the text becomes 120/80
        // followed by the unit.
        infoBloodPressure.setData(todayBean.getBloodHigh() == null ? "" : todayBean.getBloodHigh() + "/" + todayBean.getBloodLow() + " 毫米汞柱");
        infoFluidIntake.setData(todayBean.getWaterVolumeTotal() == null ? "" : "24小时液体摄入：" + todayBean.getWaterVolumeTotal() + " 毫升");
        infoWeight.setData(todayBean.getWeight() == null ? "" : "今日体重：" + todayBean.getWeight() + " 公斤");
        // A recorded urine total forces urine-first order, hides the checkbox and shows the record
        // count and total in blue.
        if (todayBean.getUrineVolumeTotal() != null) {
            llBottomView.removeAllViews();
            llBottomView.addView(cvUrineOutput,0);
            llBottomView.addView(infoWeight,1);
            cbUrine.setVisibility(View.GONE);
            cvUrineOutput.setEnabled(true);
            tvRecordUrine.setVisibility(View.VISIBLE);
            tvRecordUrine.setText("已经记录" + todayBean.getUrineVolumeNum() + "次");
            tvInfoUrineData.setText("24小时尿量：" + todayBean.getUrineVolumeTotal() + "毫升");
            tvInfoUrineData.setTextColor(getResources().getColor(R.color.text_blue));
        } else {
            // A null urineStatus counts as 0, which means unchecked. When setChecked does not
            // change the state, the listener does not run and the current bottom order stays as it
            // was.
            if (todayBean.getUrineStatus() != null && todayBean.getUrineStatus() != 0) {
                cbUrine.setChecked(true);
                tvInfoUrineData.setText("已关闭");
                tvInfoUrineData.setTextColor(getResources().getColor(R.color.text_default));
            } else {
                cbUrine.setChecked(false);
                tvInfoUrineData.setText("暂无记录");
                tvInfoUrineData.setTextColor(getResources().getColor(R.color.text_default));
            }
            cbUrine.setVisibility(View.VISIBLE);
            tvRecordUrine.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFinishStatus(List<FinishStatusBean> finishStatusBeans) {

    }

    /**
     * Used as the retry path from the view contract; it opens the login screen.
     */
    @Override
    public void onRetry() {
        this.startActivity(LoginActivity.createIntent(getActivity()));
    }
}
