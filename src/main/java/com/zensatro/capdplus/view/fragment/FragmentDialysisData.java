/*
 * Shows one month of dialysis records in a list and reloads whenever the month navigator moves. On
 * each resume it reads the "yyyy年M月" label from the activity and turns it into first-day and
 * last-day strings with DateUtil. It then asks the presenter for that range, installs a fresh
 * adapter and subscribes to RxBus. The "calendar_left" and "calendar_right" events run
 * refreshData, which reads the same cached label again. The presenter replies through
 * showDialysisChart, which fills the adapter; the other list callbacks do nothing here.
 */
package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.DialysisChartAdapter;
import com.zensatro.capdplus.contract.DialysisChartView;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;
import com.zensatro.capdplus.model.entity.DialysisDataChartBean;
import com.zensatro.capdplus.model.entity.UrineBean;
import com.zensatro.capdplus.model.entity.WaterListBean;
import com.zensatro.capdplus.model.entity.WeightBean;
import com.zensatro.capdplus.presenter.DialysisChartPresenter;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.SimpleSubscriber;
import com.zensatro.capdplus.callback.DateUtil;
import com.calmeto.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentDialysisData extends BaseFragment<DialysisChartView, DialysisChartPresenter> implements DialysisChartView {

    @BindView(R.id.lv_dialysis_data)
    ListView lvDialysisData;

    DialysisChartAdapter adapter;
    /**
     * Cached by onResume and reused by refreshData, so refreshData depends on onResume having run
     * first.
     */
    private TextView tvCalendarDate;


    @Override
    public void onResume() {
        super.onResume();
        // The id matches the label that FragmentDayList binds. The lookup goes through the
        // activity's view tree, not this fragment's own layout.
        tvCalendarDate = getActivity().findViewById(R.id.tv_calendar_date);
        String tvCalendarDateStr = tvCalendarDate.getText().toString();
        String firstDate = DateUtil.getFirstDayOfMonth(Integer.parseInt(splitDate(tvCalendarDateStr)[0]), Integer.parseInt(splitDate(tvCalendarDateStr)[1]));
        String lastDate = DateUtil.getLastDayOfMonth(Integer.parseInt(splitDate(tvCalendarDateStr)[0]), Integer.parseInt(splitDate(tvCalendarDateStr)[1]));

        presenter.loadDialysisChart(firstDate, lastDate);

        // A new adapter replaces the list's previous one on every resume.
        adapter = new DialysisChartAdapter(getActivity());
        lvDialysisData.setAdapter(adapter);
        // 月份切换后重新加载数据
        RxBus.getInstance().toObservable().compose(bindToLifecycle()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onReceive(Object event) {
                // Both events trigger the same reload, because the label already holds the new
                // month when they are posted. Any other event is ignored.
                if (event.equals("calendar_left")) {
                    refreshData();
                } else if (event.equals("calendar_right")) {
                    refreshData();
                }

            }
        });
    }

    @Override
    protected DialysisChartPresenter createPresenter() {
        return new DialysisChartPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialysis_data;
    }

    //转换日期格式
    private String[] splitDate(String date) {
        String s = date.replace("年", "-").replace("月", "");
        String[] s_arr = s.split("-");
        return s_arr;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Recomputes the month range from the label's current text and requests it, without touching
     * the adapter.
     */
    private void refreshData() {
        String tvCalendarDateStr = tvCalendarDate.getText().toString();
        String firstDate = DateUtil.getFirstDayOfMonth(Integer.parseInt(splitDate(tvCalendarDateStr)[0]), Integer.parseInt(splitDate(tvCalendarDateStr)[1]));
        String lastDate = DateUtil.getLastDayOfMonth(Integer.parseInt(splitDate(tvCalendarDateStr)[0]), Integer.parseInt(splitDate(tvCalendarDateStr)[1]));
        presenter.loadDialysisChart(firstDate, lastDate);
    }

    @Override
    public void showDialysisChart(List<DialysisDataChartBean> data) {
        // A null reply becomes an empty list, so the list is cleared rather than left showing the
        // previous month.
        if (data == null) {
            data = new ArrayList<>();
        }
        for (DialysisDataChartBean bean : data) {

            if (bean.getFlowDayList() != null) {
                // Reverses in place the flow-day list that each record's getter returns, before
                // the adapter receives the data. Records without such a list are left as they are.
                Collections.reverse(bean.getFlowDayList());
            }
        }
        // Calling clear, then addData, then notifyDataSetChanged replaces the whole content in a
        // single refresh.
        adapter.clear();
        adapter.addData(data);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showWeightList(List<WeightBean> list) {

    }

    @Override
    public void showUrineList(List<UrineBean> list) {

    }

    @Override
    public void showWaterList(List<WaterListBean> list) {

    }

    @Override
    public void showBloodPressureList(List<BloodPressureItemBean> data) {

    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(getActivity()));
    }
}
