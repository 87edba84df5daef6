/*
 * Lists the month's fluid intake records in a ListView, taking the month from a date label in the
 * host activity. Each onResume reads the label, asks DialysisChartPresenter for that month's water
 * data and attaches a new adapter. The presenter answers through showWaterList, which replaces the
 * adapter's contents. While the fragment is resumed, calendar_left or calendar_right events on the
 * RxBus trigger reloadData, which reads the label again and repeats the request. The other view
 * callbacks do nothing here.
 */
package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.WaterListAdapter;
import com.zensatro.capdplus.contract.DialysisChartView;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;
import com.zensatro.capdplus.model.entity.DialysisDataChartBean;
import com.zensatro.capdplus.model.entity.UrineBean;
import com.zensatro.capdplus.model.entity.WaterListBean;
import com.zensatro.capdplus.model.entity.WeightBean;
import com.zensatro.capdplus.presenter.DialysisChartPresenter;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.EventSubscriber;
import com.zensatro.capdplus.callback.DateUtil;
import com.calmeto.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class FragmentWaterQuantity extends BaseFragment<DialysisChartView, DialysisChartPresenter> implements DialysisChartView {

    private TextView dateText;
    @BindView(R.id.lv_water_quantity)
    ListView lvWaterQuantity;
    /**
     * A new adapter is created on every onResume, and showWaterList writes into whichever one is
     * current, so it must exist before results are delivered.
     */
    WaterListAdapter adapter;

    public FragmentWaterQuantity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_water_quantity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host layout must contain R.id.tv_calendar_date.
        dateText = getActivity().findViewById(R.id.tv_calendar_date);

        // The label must read like 2024年3月; splitDate gives {"2024", "3"}, and Integer.parseInt
        // throws on anything else.
        String[] date = splitDate(dateText.getText().toString());
        String startDate = DateUtil.getFirstDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        String endDate = DateUtil.getLastDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        presenter.loadWaterChart(startDate, endDate);

        adapter = new WaterListAdapter(getActivity());
        lvWaterQuantity.setAdapter(adapter);

        // reload when the month is switched
        RxBus.getDefault().toObservable()
                .compose(bindToLifecycle())
                .subscribe(new EventSubscriber<Object>() {
                    // The subscription is made on every resume, and bindToLifecycle is what ends
                    // it. Only calendar_left and calendar_right cause a reload, both the same one;
                    // any other event is ignored.
                    @Override
                    public void onEvent(Object o) {
                        if (o.equals("calendar_left")) {
                            reloadData();
                        } else if (o.equals("calendar_right")){
                            reloadData();
                        }
                    }
                });
    }

    /**
     * Reads the label when the event arrives, so it relies on the label already showing the new
     * month by then.
     */
    private void reloadData() {
        String[] date = splitDate(dateText.getText().toString());
        String startDate = DateUtil.getFirstDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        String endDate = DateUtil.getLastDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        presenter.loadWaterChart(startDate, endDate);
    }

    @Override
    protected DialysisChartPresenter createPresenter() {
        return new DialysisChartPresenter();
    }

    @Override
    public void showWaterList(List<WaterListBean> waterListBeanList) {
        // A null list is treated as empty, so the previous month's rows are cleared instead of
        // being left on screen.
        if (waterListBeanList == null) {
            waterListBeanList = new ArrayList<>();
        }
        adapter.clear();
        adapter.addAll(waterListBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBloodPressureList(List<BloodPressureItemBean> bloodPressureItemBeanList) {

    }

    private String[] splitDate(String text) {
        return text.replace("年", "-").replace("月", "").split("-");
    }

    @Override
    public void showWeightList(List<WeightBean> weightBeanList) {

    }

    @Override
    public void showDialysisChart(List<DialysisDataChartBean> dialysisDataChartBeanList) {

    }

    @Override
    public void showUrineList(List<UrineBean> urineBeanList) {

    }

    @Override
    public void onRetry() {
        // A retry opens the login screen rather than requesting again.
        startActivity(LoginActivity.createIntent(getActivity()));
    }
}
