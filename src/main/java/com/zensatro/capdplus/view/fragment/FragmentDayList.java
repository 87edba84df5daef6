/*
 * Hosts the list pages for six record types in tabs and owns the month navigator above them.
 * Clicking an arrow moves the "yyyy年M月" label by one month and updates which arrows are enabled.
 * It then posts "calendar_left" or "calendar_right" on RxBus, and pages such as
 * FragmentDialysisData react by re-reading the label through the activity and reloading. The label
 * is the shared state, so it is set before the event is posted. The arrows stop at 1901年1月 going
 * back and at the current month going forward.
 */
package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.view.activity.MonthChartActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.rxbus.RxBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentDayList extends BaseFragment {
    @BindView(R.id.tv_calendar_date)
    TextView tvCalendarDate;
    @BindView(R.id.tl_data)
    TabLayout tlData;
    @BindView(R.id.vp_data)
    ViewPager vpData;
    @BindView(R.id.iv_calendar_left)
    ImageView ivCalendarLeft;
    @BindView(R.id.iv_calendar_right)
    ImageView ivCalendarRight;

    private List<Pair<String, Fragment>> pages;
    /**
     * Used for both parsing and formatting the label. The lower-bound and current-month checks
     * compare against text in this exact format.
     */
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年M月");
    /**
     * Splits a "yyyy年M月" label into its year and month strings.
     */
    private String[] splitDate(String date){
        String s = date.replace("年", "-").replace("月", "");
        String[] s_arr=s.split("-");
        return s_arr;
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_list;
    }

    @OnClick({R.id.iv_calendar_left,R.id.iv_calendar_right})
    public void onClick(View v) {
        // Both arrows share this handler. c is first placed in the shown month, then moved by one
        // month in either direction.
        Calendar c = Calendar.getInstance();
        String currentDate = tvCalendarDate.getText().toString();
        // 月份按1起计、日设为0，即定位到所显示月份的最后一天
        c.set(Integer.parseInt(splitDate(currentDate)[0]), Integer.parseInt(splitDate(currentDate)[1]), 0);

        switch (v.getId()) {
            case R.id.iv_calendar_left:
                c.add(Calendar.MONTH, -1);
                tvCalendarDate.setText(monthFormat.format(c.getTime()));
                ivCalendarRight.setEnabled(true);
                // Lower bound: reaching 1901年1月 disables the back arrow.
                if(("1901年1月").equals(tvCalendarDate.getText().toString())){
                    ivCalendarLeft.setEnabled(false);
                }
                // Posted after the label has changed, so subscribers that read the label see the
                // new month.
                RxBus.getInstance().post("calendar_left");
                break;
            case R.id.iv_calendar_right:
                c.add(Calendar.MONTH, 1);
                tvCalendarDate.setText(monthFormat.format(c.getTime()));
                Date now = new Date();
                String now_month = monthFormat.format(now);
                // Forward navigation stops at the current month.
                if(now_month.equals(tvCalendarDate.getText().toString())){
                    ivCalendarRight.setEnabled(false);
                }
                ivCalendarLeft.setEnabled(true);

                RxBus.getInstance().post("calendar_right");
                break;
            default:
                break;
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {

        // The forward arrow starts disabled whatever label is set below.
        ivCalendarRight.setEnabled(false);

        // The order of these calls fixes the tab positions, six list pages in total.
        pages = new ArrayList<>();
        pages.add(new Pair<>("透析", new FragmentDialysisData()));
        pages.add(new Pair<>("血压", new FragmentBloodPressure()));
        pages.add(new Pair<>("液体摄入量", new FragmentWaterQuantity()));
        pages.add(new Pair<>("尿量", new FragmentUrineOutput()));
        pages.add(new Pair<>("体重", new FragmentWeight()));
        pages.add(new Pair<>("特殊备注", new FragmentWeeklySummary()));
        vpData.setAdapter(new ListPagerAdapter(getChildFragmentManager()));
        tlData.setTabMode(TabLayout.MODE_SCROLLABLE);
        tlData.setupWithViewPager(vpData);
        // The label is seeded from MonthChartActivity.calendarDate. The first arrow click parses
        // it, so it must be in monthFormat's form.
        tvCalendarDate.setText(MonthChartActivity.calendarDate);
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(getActivity()));
    }

    private class ListPagerAdapter extends FragmentPagerAdapter {

        ListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages.get(position).first;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position).second;
        }
    }
}
