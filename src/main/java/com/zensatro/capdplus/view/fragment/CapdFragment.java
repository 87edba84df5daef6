package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.calmeto.base.BaseFragment;
import com.calmeto.base.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 记录: the record tab of MainActivity. rg_diary switches between today's record (TodayFragment)
 * and the calendar review (ReviewFragment).
 * The three view fields are filled by CapdFragment_ViewBinding and set back to null by its unbind.
 */
public class CapdFragment extends BaseFragment {
    @BindView(R.id.tv_today_date)
    TextView tvTodayDate;
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rg_diary)
    RadioGroup rgDiary;

    private Fragment today;
    private Fragment review;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_capd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTodayDate.setText(new SimpleDateFormat("yyyy年M月d日 EEEE", Locale.CHINA).format(new Date()));
        // After a restart the child fragment manager brings both pages back under their tags.
        FragmentManager fm = getChildFragmentManager();
        today = fm.findFragmentByTag("today");
        review = fm.findFragmentByTag("review");
        if (today == null || review == null) {
            today = new TodayFragment();
            review = new ReviewFragment();
            fm.beginTransaction().add(R.id.capd_container, today, "today").add(R.id.capd_container, review, "review").commit();
        }
        rgDiary.setOnCheckedChangeListener((group, checkedId) -> {
            boolean isToday = checkedId == R.id.rb_today;
            getChildFragmentManager().beginTransaction().show(isToday ? today : review).hide(isToday ? review : today)
                    .commitAllowingStateLoss();
        });
        rbToday.setChecked(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
