/*
 * Shows the weight records of one month as a list, for the month named by the activity's calendar
 * label. onResume reads that label and derives the month's first and last day through DateUtil. It
 * asks DialysisChartPresenter for the weight data, which arrives in showWeightList and replaces
 * the WeightAdapter rows. RxBus events "calendar_left" and "calendar_right" repeat the same load
 * through refreshChart. The other DialysisChartView callbacks do nothing here.
 */
package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.WeightAdapter;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 体重记录-List
 */
public class FragmentWeight extends BaseFragment<DialysisChartView, DialysisChartPresenter> implements DialysisChartView {
    /**
     * Recreated on each onResume and refilled by showWeightList; null before the first resume.
     */
    WeightAdapter adapter;
    private TextView dateText;
    @BindView(R.id.lv_weight)
    ListView lvWeight;

    /**
     * Reads the label when it runs, so it loads whichever month the label shows at that moment. It
     * depends on dateText, which onResume assigns.
     */
    private void refreshChart() {
        String[] array = splitDate(this.dateText.getText().toString());
        String start = DateUtil.getFirstDayOfMonth(Integer.parseInt(array[0]), Integer.parseInt(array[1]));
        String end = DateUtil.getLastDayOfMonth(Integer.parseInt(array[0]), Integer.parseInt(array[1]));
        presenter.loadWeightChart(start, end);
    }

    /**
     * Turns a label shaped yyyy年M月 into {yyyy, M}: 年 becomes a dash, 月 is dropped, and the text is
     * split on dashes. A label of any other shape makes the callers' Integer.parseInt calls throw.
     */
    private String[] splitDate(String date) {
        String[] array2 = date.replace("年", "-").replace("月", "").split("-");
        return array2;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The date label is looked up through getActivity(), not bound by FragmentWeight_ViewBinding, which
        // binds only lv_weight.
        dateText = getActivity().findViewById(R.id.tv_calendar_date);
        // This builds the same month range as refreshChart: the first and last day from DateUtil
        // become the bounds of the load.
        String[] arrays = splitDate(dateText.getText().toString());
        String startDate = DateUtil.getFirstDayOfMonth(Integer.parseInt(arrays[0]), Integer.parseInt(arrays[1]));
        String endDate = DateUtil.getLastDayOfMonth(Integer.parseInt(arrays[0]), Integer.parseInt(arrays[1]));

        //加载体重图表和列表
        presenter.loadWeightChart(startDate, endDate);

        adapter = new WeightAdapter(getActivity());
        lvWeight.setAdapter(adapter);

        // Both arrow events get the same reload, and any other object on the bus is ignored.
        // bindToLifecycle ties the subscription to the fragment's lifecycle.
        RxBus.getDefault()
                .toObservable()
                .compose(bindToLifecycle())
                .subscribe(new RxBusSubscriber<Object>() {

                    @Override
                    public void onEvent(Object o) {
                        if (o.equals("calendar_left")){
                            refreshChart();
                        } else if (o.equals("calendar_right")) {
                            refreshChart();
                        }
                    }
                });
    }

    @Override
    protected DialysisChartPresenter createPresenter() {
        return new DialysisChartPresenter();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weight;
    }

    @Override
    public void showWeightList(List<WeightBean> dataList) {
        // A null list is treated as empty, so the rows from the previous month are cleared rather
        // than kept.
        List<WeightBean> beans = dataList;
        if (dataList == null) {
            beans = new ArrayList<>();
        }
        adapter.clear();
        adapter.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    /**
     * The urine, water, blood pressure and dialysis callbacks of DialysisChartView are left empty
     * because this view shows only weight.
     */
    @Override
    public void showUrineList(List<UrineBean> urineBeans) {

    }

    @Override
    public void showWaterList(List<WaterListBean> list) {

    }

    @Override
    public void showBloodPressureList(List<BloodPressureItemBean> bloodPressureItemBeans) {

    }

    @Override
    public void showDialysisChart(List<DialysisDataChartBean> list) {

    }

    /**
     * A retry sends the user to the login screen instead of reloading the data.
     */
    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(getActivity()));
    }
}
