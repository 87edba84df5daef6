package com.zensatro.capdplus.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.MeasureView;
import com.zensatro.capdplus.presenter.UnreadNumPresenter;
import com.calmeto.base.BaseActivity;

/**
 * 主页: four tabs, 记录 (CapdFragment), 宣教 (HealthEducationFragment), 工具 (FragmentTool) and
 * 我的 (FragmentMe). All four pages are in activity_main.xml; a tab shows its page and hides the
 * others. The badges sit on the tool page's entries and on the news tab: UnreadNumPresenter fills the
 * expert and knowledge counts, the news lists report their unread articles and questionnaires, and
 * the push broadcasts of PushCodeReceiver light the hospital and revisit dots.
 */
public class MainActivity extends BaseActivity<MeasureView, UnreadNumPresenter> implements MeasureView {

    /**
     * Extra naming the tab to open, 0 (record) to 3 (me).
     */
    public static final String EXTRA_TAB = "tab";
    public static final int TAB_TOOL = 2;

    @BindView(R.id.tab_menu_record_ly)
    LinearLayout tabMenuRecordLy;
    @BindView(R.id.tab_menu_record_tv)
    TextView tabMenuRecordTv;
    @BindView(R.id.tab_menu_news_ly)
    LinearLayout tabMenuNewsLy;
    @BindView(R.id.tab_menu_news_tv)
    TextView tabMenuNewsTv;
    @BindView(R.id.tab_menu_news_num)
    TextView tabMenuNewsNum;
    @BindView(R.id.tab_menu_person_tv)
    TextView tabMenuPersonTv;
    @BindView(R.id.tab_menu_tool_tv)
    TextView tabMenuToolTv;
    @BindView(R.id.littlereddot)
    ImageView littlereddot;
    @BindView(R.id.littlered)
    ImageView littlered;
    @BindView(R.id.readexpnums)
    TextView readexpnums;
    @BindView(R.id.readkonwnums)
    TextView readkonwnums;
    @BindView(R.id.papernum)
    TextView papernum;
    @BindView(R.id.articlenum)
    TextView articlenum;

    private Fragment[] tabs;
    private TextView[] tabTexts;
    private int unreadArticles;
    private int unreadPapers;

    /**
     * "Affiliat" (push codes 1001-1003) lights the hospital dot and "Review" (1004-1007) the revisit
     * dot. "UnReadNum" (1008, 1009) and the broadcasts sent on leaving an expert lecture or a
     * knowledge article reload the counts.
     */
    private final BroadcastReceiver badgeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("Affiliat".equals(intent.getAction())) {
                littlereddot.setVisibility(View.VISIBLE);
            } else if ("Review".equals(intent.getAction())) {
                littlered.setVisibility(View.VISIBLE);
            } else if (presenter != null) {
                presenter.loadUnreadNums();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected UnreadNumPresenter createPresenter() {
        return new UnreadNumPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        tabs = new Fragment[]{fm.findFragmentById(R.id.fragment_record), fm.findFragmentById(R.id.fragment_news),
                fm.findFragmentById(R.id.fragment_tool), fm.findFragmentById(R.id.fragment_person)};
        tabTexts = new TextView[]{tabMenuRecordTv, tabMenuNewsTv, tabMenuToolTv, tabMenuPersonTv};
        selectTab(getIntent().getIntExtra(EXTRA_TAB, 0));

        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"Affiliat", "Review", "UnReadNum", "refreshtimeplus", "refreshtimes", "refreshtimeclass"}) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(badgeReceiver, filter);
        presenter.loadUnreadNums();
    }

    /**
     * HospitalConfirmActivity brings this screen back with EXTRA_TAB to open the tool tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra(EXTRA_TAB)) {
            selectTab(intent.getIntExtra(EXTRA_TAB, 0));
        }
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == index) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
            tabTexts[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.text_default));
        }
        transaction.commitAllowingStateLoss();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_menu_record_ly:
                selectTab(0);
                break;
            case R.id.tab_menu_news_ly:
                selectTab(1);
                break;
            case R.id.tab_menu_tool_ly:
                selectTab(TAB_TOOL);
                break;
            case R.id.tab_menu_person_ly:
                selectTab(3);
                break;
            default:
                break;
        }
    }

    /**
     * The news lists report their unread items here: questionnaires when paper is true, articles
     * otherwise. Each count goes to its tool entry, and their sum to the news tab.
     */
    public void showUnreadEducation(boolean paper, int count) {
        if (paper) {
            unreadPapers = count;
            showCount(papernum, count);
        } else {
            unreadArticles = count;
            showCount(articlenum, count);
        }
        showCount(tabMenuNewsNum, unreadArticles + unreadPapers);
    }

    private static void showCount(TextView badge, int count) {
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Unread expert lectures.
     */
    @Override
    public void setTabIndex(int num) {
        showCount(readexpnums, num);
    }

    @Override
    public void onSaveSuccess() {
        showCount(readexpnums, 0);
    }

    /**
     * Unread knowledge articles.
     */
    @Override
    public void setSelected(int num) {
        showCount(readkonwnums, num);
    }

    @Override
    public void refreshList() {
        showCount(readkonwnums, 0);
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(badgeReceiver);
        super.onDestroy();
    }
}
