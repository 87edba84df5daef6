/*
 * Hosts three child pages in health_container and shows one at a time. initView reuses any pages
 * the child fragment manager already holds, adds the missing ones in a single transaction and then
 * hooks the radio group. Each check change shows the chosen page and hides the other two. Checking
 * healthRb at the end runs that listener, so the articles page is the first one shown.
 */
package com.zensatro.capdplus.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
 * 宣教: the news tab of MainActivity. rb_health_paper switches between the articles
 * (HealthFragment), the questionnaires (QuestionFragment) and the linked hospital's page
 * (MyHospitalFragment).
 * The three views are filled in by HealthEducationFragment_ViewBinding.
 */
public class HealthEducationFragment extends BaseFragment {
    /**
     * Index i of TAGS, pages, fresh and the checkedId mapping in the listener all refer to the
     * same page, so their order must stay in step.
     */
    private static final String[] TAGS = {"health", "paper", "hospital"};

    @BindView(R.id.tv_today_date)
    TextView tvTodayDate;
    @BindView(R.id.radio_health)
    RadioButton healthRb;
    @BindView(R.id.rb_health_paper)
    RadioGroup healthPaperRg;

    /**
     * Filled in initView, either with a restored page or with a new one; the listener reads it on
     * every switch.
     */
    private final Fragment[] pages = new Fragment[TAGS.length];

    @Override
    protected BasePresenter createPresenter() {
        // This fragment has no presenter; switching pages is handled entirely by the child
        // fragment manager.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_education;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Locale.CHINA makes EEEE spell the weekday in Chinese.
        tvTodayDate.setText(new SimpleDateFormat("yyyy年M月d日 EEEE", Locale.CHINA).format(new Date()));
        // After a restart the child fragment manager brings the pages back under their tags.
        FragmentManager fm = getChildFragmentManager();
        Fragment[] fresh = {new HealthFragment(), new QuestionFragment(), new MyHospitalFragment()};
        // Only pages the manager lacks are added, and the unused fresh instances are discarded.
        // When all three are found, this commits an empty transaction.
        FragmentTransaction add = fm.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            pages[i] = fm.findFragmentByTag(TAGS[i]);
            if (pages[i] == null) {
                pages[i] = fresh[i];
                add.add(R.id.health_container, pages[i], TAGS[i]);
            }
        }
        add.commit();
        healthPaperRg.setOnCheckedChangeListener((group, checkedId) -> {
            // Any id other than radio_health or radio_paper maps to index 2, the hospital page.
            int shown = checkedId == R.id.radio_health ? 0 : checkedId == R.id.radio_paper ? 1 : 2;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < pages.length; i++) {
                if (i == shown) {
                    transaction.show(pages[i]);
                } else {
                    transaction.hide(pages[i]);
                }
            }
            // commitAllowingStateLoss lets a switch go through even after the fragment's state has
            // been saved, instead of throwing.
            transaction.commitAllowingStateLoss();
        });
        // This runs after the listener is set, so the initial check goes through it and hides the
        // other two pages.
        healthRb.setChecked(true);
    }
}
