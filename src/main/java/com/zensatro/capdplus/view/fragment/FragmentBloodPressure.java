package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.BloodPressureAdapter2;
import com.zensatro.capdplus.contract.DialysisChartView;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;
import com.zensatro.capdplus.model.entity.DialysisDataChartBean;
import com.zensatro.capdplus.model.entity.UrineBean;
import com.zensatro.capdplus.model.entity.WaterListBean;
import com.zensatro.capdplus.model.entity.WeightBean;
import com.zensatro.capdplus.presenter.DialysisChartPresenter;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.zensatro.capdplus.callback.DateUtil;
import com.calmeto.utils.rxbus.RxBus;

import java.util.List;

/**
 * 血压记录-List: the records of the month that FragmentDayList's label shows.
 */
public class FragmentBloodPressure extends BaseFragment<DialysisChartView, DialysisChartPresenter> implements DialysisChartView {
    @BindView(R.id.lv_blood_pressure)
    ListView lvBloodPressure;
    private BloodPressureAdapter2 adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_pressure;
    }

    @Override
    protected DialysisChartPresenter createPresenter() {
        return new DialysisChartPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new BloodPressureAdapter2(getActivity());
        lvBloodPressure.setAdapter(adapter);
        // FragmentDayList posts these after it has put the new month in its label.
        RxBus.getDefault().toObservable().compose(bindToLifecycle()).subscribe(new RxBusSubscriber<Object>() {
            @Override
            public void onEvent(Object o) {
                if ("calendar_left".equals(o) || "calendar_right".equals(o)) {
                    loadMonth();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMonth();
    }

    /**
     * The label reads "yyyy年M月".
     */
    private void loadMonth() {
        TextView dateText = getActivity().findViewById(R.id.tv_calendar_date);
        String[] date = dateText.getText().toString().replace("年", "-").replace("月", "").split("-");
        int year = Integer.parseInt(date[0]);
        int month = Integer.parseInt(date[1]);
        presenter.loadBloodPressureChart(DateUtil.getFirstDayOfMonth(year, month), DateUtil.getLastDayOfMonth(year, month));
    }

    @Override
    public void showWaterList(List<WaterListBean> list) {
    }

    @Override
    public void showWeightList(List<WeightBean> list) {
    }

    @Override
    public void showBloodPressureList(List<BloodPressureItemBean> list) {
        adapter.setData(list);
    }

    @Override
    public void showDialysisChart(List<DialysisDataChartBean> list) {
    }

    @Override
    public void showUrineList(List<UrineBean> list) {
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(getActivity()));
    }
}
