/*
 * Shows the patient's revisit (follow-up) plans and referral-doctor entry point on one screen. The
 * presenter pushes data in through showRevisitList and showReferralDoctor. showRevisitList splits
 * the plans into one highlighted current visit, shown in a card, and a RecyclerView list of the
 * rest. It also toggles the add, info and empty views to match. List-item actions and button
 * clicks either go back to the presenter or open ReviewOrderActivity with the relevant entity as
 * an extra.
 */
package com.zensatro.capdplus.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.RefferalAdapter;
import com.zensatro.capdplus.adapter.RefferalStatusAdapter;
import com.zensatro.capdplus.model.entity.ReferralDoctorInfo;
import com.zensatro.capdplus.model.entity.RefferalInfo;
import com.zensatro.capdplus.contract.RevisitView;
import com.zensatro.capdplus.presenter.ReferralReminderPresenter;
import com.zensatro.capdplus.callback.DateUtil;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.view.activity.ReviewOrderActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.utils.ToastUtil;
import com.calmeto.utils.adapter.recycler.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RevisitFragment extends BaseFragment <RevisitView, ReferralReminderPresenter>implements RevisitView, RefferalAdapter.RefferalActionListener {

    @BindView(R.id.rl_item)
    RelativeLayout reviewRl;
    @BindView(R.id.ll_add)
    RelativeLayout reviewAddLl;
    @BindView(R.id.cv_item)
    CardView reviewConfirmInfoCv;
    @BindView(R.id.tv_name)
    TextView hospitalNameTv;
    @BindView(R.id.tv_time)
    TextView reviewTimeTv;
    @BindView(R.id.tv_remind_time)
    TextView reviewRemindTimeTv;
    @BindView(R.id.rv)
    RecyclerView reviewRv;
    @BindView(R.id.rl_empty)
    RelativeLayout reviewEmptyRl;
    @BindView(R.id.tv_info)
    TextView reviewInfoTv;


    /**
     * Replaced on every showRevisitList call that has list items; the action callbacks index into
     * its data, so it must be the adapter currently attached to reviewRv.
     */
    private MultiTypeAdapter<RefferalInfo> adapter;
    private RefferalInfo currentRevisit; // 当前的复诊信息
    private ReferralDoctorInfo referralDoctor; // 转诊医生信息
    /**
     * Kept across refreshes so the old divider can be removed before a new one is added; without
     * that, each refresh would stack another divider on the RecyclerView.
     */
    private DividerItemDecoration decoration;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_revisit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * position indexes adapter.getData(), which is the list built in showRevisitList without
     * currentRevisit, so the item sent to the presenter is never the card's entry.
     */
    @Override
    public void onAccept(int position) {
        presenter.addRevisitPlan(adapter.getData().get(position));
    }


    @Override
    public void onReject(int position) {
        presenter.updateRevisitPlan(adapter.getData().get(position));
    }

    @Override
    public void onReschedule(int position) {
        presenter.removeRevisitPlan(adapter.getData().get(position));
    }

    /**
     * Resets currentRevisit on every call, so a refresh with no qualifying entry hides the card.
     * Example: [A status 1, compare >= 0; B status 1, compare >= 0; C status 2] makes A the card,
     * drops B entirely and lists only C, hiding the add row.
     */
    @Override
    public void showRevisitList(List<RefferalInfo> reviewList) {
        boolean isReviewListEmpty = true;
        currentRevisit = null;
        List<RefferalInfo> list = new ArrayList<>();
        if (reviewList != null) {
            for (RefferalInfo revisit : reviewList) {
                // An entry qualifies for the card only when compareDate of its plan time against
                // today's formatted date is non-negative and its status is 1; everything else goes
                // to the list.
                if (DateUtil.compareDate(revisit.getRevistPlanTime(), DateUtil.formatDate(new Date())) >= 0 && revisit.getRevisitSta() == 1) {
                    // Only the first qualifying entry is kept; later qualifying entries appear
                    // neither in the card nor in the list.
                    if (currentRevisit == null) {
                        currentRevisit = revisit;
                    }
                } else {
                    list.add(revisit);
                    // Status 1 entries that land in the list do not clear isReviewListEmpty, so
                    // the add row can stay visible beside a non-empty list.
                    if (revisit.getRevisitSta() == 2 || revisit.getRevisitSta() == 0) {
                        reviewAddLl.setVisibility(View.GONE);
                        reviewInfoTv.setVisibility(View.GONE);
                        isReviewListEmpty = false;
                    }
                }
            }
            if (currentRevisit != null) {
                isReviewListEmpty = false;
            }
        }
        // A null input list leaves the flag true, which shows the add row, hides the card and
        // shows the empty view.
        if (isReviewListEmpty) {
            reviewAddLl.setVisibility(View.VISIBLE);
        } else {
            reviewAddLl.setVisibility(View.GONE);
            reviewInfoTv.setVisibility(View.GONE);
        }

        if (currentRevisit != null) {
            reviewConfirmInfoCv.setVisibility(View.VISIBLE);
            hospitalNameTv.setText(currentRevisit.getHospName());
            reviewTimeTv.setText(currentRevisit.getRevistPlanTime() + " " + currentRevisit.getPeriod());
            reviewRemindTimeTv.setText(currentRevisit.getRemindTime());
        } else {
            reviewConfirmInfoCv.setVisibility(View.GONE);
        }

        if (list != null && list.size() > 0) {
            reviewEmptyRl.setVisibility(View.GONE);
            reviewRv.setVisibility(View.VISIBLE);
            // The info text appears only when the add row is visible and the list is non-empty.
            // Example: a single status 1 entry with compare < 0 gives no card, the add row, the
            // list and this text.
            if (reviewAddLl.getVisibility() == View.VISIBLE) {
                reviewInfoTv.setVisibility(View.VISIBLE);
            }
            adapter = new MultiTypeAdapter<>(getContext());
            adapter.addDelegate(new RefferalAdapter(this));
            adapter.addDelegate(new RefferalStatusAdapter(getContext(), this));
            reviewRv.setLayoutManager(new LinearLayoutManager(getContext()));
            if (decoration != null) {
                reviewRv.removeItemDecoration(decoration);
            }
            decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_line));
            reviewRv.addItemDecoration(decoration);
            reviewRv.setAdapter(adapter);
            adapter.setData(list);
        } else {
            // The empty view is hidden whenever the card is showing, even though the list itself
            // is empty.
            if (currentRevisit != null) {
                reviewEmptyRl.setVisibility(View.GONE);
            } else {
                reviewEmptyRl.setVisibility(View.VISIBLE);
            }
            reviewRv.setVisibility(View.GONE);
            reviewInfoTv.setVisibility(View.GONE);
        }

    }

    @Override
    public void showReferralDoctor(List<ReferralDoctorInfo> list) {
        // Only the first doctor is kept; an empty or null list hides the row but leaves any
        // earlier referralDoctor in place.
        if (list != null && list.size() > 0) {
            referralDoctor = list.get(0);
            reviewRl.setVisibility(View.VISIBLE);
        } else {
            reviewRl.setVisibility(View.GONE);
        }
    }


    @Override
    protected ReferralReminderPresenter createPresenter() {
        return new ReferralReminderPresenter();
    }

    @OnClick({R.id.ll_add, R.id.btn_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                Intent intent = new Intent(getContext(), ReviewOrderActivity.class);
                intent.putExtra("referralDoctorInfo", referralDoctor);
                startActivity(intent);
                break;
            case R.id.btn_modify:
                // Expects currentRevisit to be set by the last showRevisitList call. The check is
                // exact string equality between the plan time and today's DateUtil format, so a
                // plan time in any other format never matches.
                if (currentRevisit.getRevistPlanTime().equals(DateUtil.formatDate(new Date()))) {
                    ToastUtil.show("当天复诊不可以进行修改！");
                    return;
                }
                Intent intent1 = new Intent(getContext(), ReviewOrderActivity.class);
                intent1.putExtra("refferalInfo", currentRevisit);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onRetry() {
        // Used as the retry path from the view contract; it opens the login screen rather than
        // reloading the data.
        this.startActivity(LoginActivity.createIntent(getContext()));
    }
}
