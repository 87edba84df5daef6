/*
 * Hosts the chart pages for five measurements in a scrollable tab strip over a ViewPager, and
 * shows the month label those pages read. The label starts from the shared
 * MonthChartActivity.calendarDate value. FragmentBloodPressureCurve finds this label by id through
 * the activity and parses it, so the text must stay in "yyyy年M月" form. No presenter is created.
 */
package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.view.activity.MonthChartActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FragmentDayCurve extends BaseFragment {

    @BindView(R.id.tv_calendar_date_curve)
    TextView tvCalendarDateCurve;

    @BindView(R.id.tl_curve_data)
    TabLayout tlCurveData;
    @BindView(R.id.vp_curve_data)
    ViewPager vpCurveData;

    /**
     * Pairs of tab title and page fragment, in tab order. The adapter reads both the titles and
     * the pages from this list by position.
     */
    private List<Pair<String, Fragment>> pages;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_curve;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Page instances are created once here and handed out by getItem, so each tab keeps the
        // same fragment object.
        pages = new ArrayList<>();
        pages.add(new Pair<>("透析", new FragmentDialysisDataCurve()));
        pages.add(new Pair<>("血压", new FragmentBloodPressureCurve()));
        pages.add(new Pair<>("液体摄入量", new FragmentWaterQuantityCurve()));
        pages.add(new Pair<>("尿量", new FragmentUrineOutputCurve()));
        pages.add(new Pair<>("体重", new FragmentWeightCurve()));
        vpCurveData.setAdapter(new CurvePagerAdapter(getChildFragmentManager()));
        tlCurveData.setTabMode(TabLayout.MODE_SCROLLABLE);
        tlCurveData.setupWithViewPager(vpCurveData);
        tvCalendarDateCurve.setText(MonthChartActivity.calendarDate);
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(getActivity()));
    }

    /**
     * Serves pages straight from the list. FragmentPagerAdapter calls getItem only for a position
     * whose fragment the child fragment manager does not already hold.
     */
    private class CurvePagerAdapter extends FragmentPagerAdapter {

        CurvePagerAdapter(FragmentManager fm) {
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
