/*
 * Lists urine output records for the month shown in the shared calendar label. loadMonth parses
 * that label, uses DateUtil to turn it into the month's first and last days, and asks
 * DialysisChartPresenter for urine data. The presenter answers through showUrineList, which fills
 * the UrineAdapter. Loading runs on every resume and on each RxBus event saying the calendar moved
 * left or right. Of the DialysisChartView callbacks, only the urine list is handled; the other
 * list callbacks are empty.
 */
package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.UrineAdapter;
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
 * 尿量记录-List: the records of the month that FragmentDayList's label shows.
 */
public class FragmentUrineOutput extends BaseFragment<DialysisChartView, DialysisChartPresenter> implements DialysisChartView {
    @BindView(R.id.lv_urine_output)
    ListView lvUrineOutput;
    /**
     * Created in initView, before any load can call showUrineList.
     */
    private UrineAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_urine_output;
    }

    @Override
    protected DialysisChartPresenter createPresenter() {
        return new DialysisChartPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new UrineAdapter(getActivity());
        lvUrineOutput.setAdapter(adapter);
        // FragmentDayList posts these after it has put the new month in its label.
        RxBus.getDefault().toObservable().compose(bindToLifecycle()).subscribe(new RxBusSubscriber<Object>() {
            @Override
            public void onEvent(Object o) {
                // Every RxBus post reaches this subscriber. Only the two calendar strings trigger
                // a reload, and any other object is ignored.
                if ("calendar_left".equals(o) || "calendar_right".equals(o)) {
                    loadMonth();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from another screen shows fresh data for the
        // label's month.
        loadMonth();
    }

    /**
     * The label reads "yyyy年M月".
     */
    private void loadMonth() {
        // The label is looked up in the hosting activity, not in this fragment's view, so it must
        // be part of the same activity's layout.
        TextView dateText = getActivity().findViewById(R.id.tv_calendar_date);
        // Replacing 年 with a dash and deleting 月 leaves year-month text. Splitting on the dash
        // puts the year at index 0 and the month at index 1.
        String[] date = dateText.getText().toString().replace("年", "-").replace("月", "").split("-");
        int year = Integer.parseInt(date[0]);
        int month = Integer.parseInt(date[1]);
        // The first and last day of the parsed month become the query bounds for loadUrineChart.
        presenter.loadUrineChart(DateUtil.getFirstDayOfMonth(year, month), DateUtil.getLastDayOfMonth(year, month));
    }

    @Override
    public void showWaterList(List<WaterListBean> list) {
    }

    @Override
    public void showWeightList(List<WeightBean> list) {
    }

    @Override
    public void showBloodPressureList(List<BloodPressureItemBean> list) {
    }

    @Override
    public void showDialysisChart(List<DialysisDataChartBean> list) {
    }

    @Override
    public void showUrineList(List<UrineBean> list) {
        // The list from the presenter for the requested month is handed to the adapter.
        adapter.setData(list);
    }

    @Override
    public void onRetry() {
        // A retry sends the user to the login screen rather than repeating the load.
        startActivity(LoginActivity.createIntent(getActivity()));
    }
}
