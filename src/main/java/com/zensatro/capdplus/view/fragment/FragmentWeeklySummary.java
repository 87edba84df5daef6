/*
 * Lists a month of remark records, taking the month from a date label in the host activity. On
 * each resume it parses the label, asks PdRemarkPresenter for that month's records and attaches a
 * new adapter. The presenter delivers rows as string maps through showRemarkMaps, which replaces
 * the adapter's contents. While resumed, calendar_left or calendar_right bus events call
 * reloadData to request the month now shown on the label; the other view callbacks are empty here.
 */
package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.WeekSummaryAdapter;
import com.zensatro.capdplus.contract.PdRemarkView;
import com.zensatro.capdplus.model.entity.DialysisUploadPicBean;
import com.zensatro.capdplus.model.entity.PdRemarkBean;
import com.zensatro.capdplus.presenter.PdRemarkPresenter;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.EventSubscriber;
import com.zensatro.capdplus.callback.DateUtil;
import com.calmeto.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragmentWeeklySummary extends BaseFragment<PdRemarkView, PdRemarkPresenter> implements PdRemarkView {

    @BindView(R.id.lv_weekly_summart)
    ListView lvWeeklySummart;
    /**
     * Recreated on every resume; showRemarkMaps fills whichever adapter is current, so one must
     * exist before results arrive.
     */
    WeekSummaryAdapter adapter;
    private TextView dateText;

    public FragmentWeeklySummary() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weekly_summary;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The host layout must contain R.id.tv_calendar_date.
        dateText = getActivity().findViewById(R.id.tv_calendar_date);

        // Expects a label like 2024年3月, split into {"2024", "3"}; other text makes
        // Integer.parseInt throw.
        String[] date = splitDate(dateText.getText().toString());
        String startDate = DateUtil.getFirstDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        String endDate = DateUtil.getLastDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        presenter.getPdRecords(startDate, endDate);

        adapter = new WeekSummaryAdapter(getActivity());
        lvWeeklySummart.setAdapter(adapter);

        // reload when the month is switched
        RxBus.getDefault().toObservable()
                .compose(bindToLifecycle())
                .subscribe(new EventSubscriber<Object>() {
                    // The subscription is made on each resume, and bindToLifecycle ends it. Both
                    // arrow events trigger the same reload; other events are ignored.
                    @Override
                    public void onEvent(Object o) {
                        if (o.equals("calendar_left")) {
                            reloadData();
                        } else if (o.equals("calendar_right")) {
                            reloadData();
                        }
                    }
                });
    }

    /**
     * Reads the label when the event is handled, so the label must already show the new month.
     */
    private void reloadData() {
        String[] date = splitDate(dateText.getText().toString());
        String startDate = DateUtil.getFirstDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        String endDate = DateUtil.getLastDayOfMonth(Integer.parseInt(date[0]), Integer.parseInt(date[1]));
        presenter.getPdRecords(startDate, endDate);
    }

    @Override
    protected PdRemarkPresenter createPresenter() {
        return new PdRemarkPresenter();
    }

    @Override
    public void showRemarks(List<PdRemarkBean> pdRemarkBeanList) {

    }

    @Override
    public void showRemarkMaps(List<Map<String, String>> remarkMaps) {
        // Null becomes an empty list, so the rows from the previous month are cleared rather than
        // left showing.
        if (remarkMaps == null) {
            remarkMaps = new ArrayList<>();
        }
        adapter.clear();
        adapter.addAll(remarkMaps);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRemarkEmpty() {

    }

    @Override
    public void showUploadPics(List<DialysisUploadPicBean> imgList) {

    }

    @Override
    public void hideUploadPics() {

    }

    private String[] splitDate(String text) {
        return text.replace("年", "-").replace("月", "").split("-");
    }

    @Override
    public void onRetry() {
        // A retry opens the login screen.
        startActivity(LoginActivity.createIntent(getActivity()));
    }
}
