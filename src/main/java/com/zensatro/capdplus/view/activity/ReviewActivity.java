/*
 * Shows the patient's revisit plans and referral-doctor state, and forwards actions on them to
 * ReferralRevisitPresenter. showReferrals splits the received plans into at most one confirmed
 * upcoming plan, shown in a card, and the rest, shown in a RecyclerView. It also decides whether
 * the add entry appears. showReferralDoctors keeps the first doctor for the btn_return click.
 * Clicks open the hospital-add screen or ReviewOrderActivity with the confirmed plan or the
 * doctor. Accept, reject and reschedule actions from list rows call presenter methods on the plan
 * at that row's position.
 */
package com.zensatro.capdplus.view.activity;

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
import com.zensatro.capdplus.callback.DateUtil;
import com.zensatro.capdplus.contract.ReviewView;
import com.zensatro.capdplus.model.entity.ReferralDoctorInfo;
import com.zensatro.capdplus.model.entity.RefferalInfo;
import com.zensatro.capdplus.presenter.ReferralRevisitPresenter;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastUtil;
import com.calmeto.utils.adapter.recycler.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReviewActivity extends BaseActivity<ReviewView, ReferralRevisitPresenter> implements ReviewView, RefferalAdapter.RefferalActionListener {
    @BindView(R.id.tv_hospitalName)
    TextView hospitalNameTv;
    @BindView(R.id.tv_reviewTime)
    TextView reviewTimeTv;
    @BindView(R.id.review_remind_time_tv)
    TextView reviewRemindTimeTv;
    @BindView(R.id.review_rl)
    RelativeLayout reviewRl;
    @BindView(R.id.review_add_ll)
    RelativeLayout reviewAddLl;
    @BindView(R.id.review_empty_rl)
    RelativeLayout reviewEmptyRl;
    @BindView(R.id.review_hospital_rl)
    RelativeLayout reviewHospitalRl;
    @BindView(R.id.review_confirm_info_cv)
    CardView reviewConfirmInfoCv;
    @BindView(R.id.review_rv)
    RecyclerView reviewRv;
    @BindView(R.id.review_info_tv)
    TextView reviewInfoTv;
    /**
     * Set by showReferrals to the plan shown in the card, and passed to ReviewOrderActivity by two
     * of the clicks.
     */
    private RefferalInfo confirmedReferral;
    private ReferralDoctorInfo referralDoctorInfo;

    /**
     * Created on the first non-empty list, so the layout manager, divider and adapter are attached
     * once; later calls only replace the data.
     */
    private MultiTypeAdapter<RefferalInfo> referralAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected ReferralRevisitPresenter createPresenter() {
        return new ReferralRevisitPresenter();
    }

    @Override
    public void showReferrals(List<RefferalInfo> refferals) {
        // Cleared on every call, so the card always reflects only the latest list.
        confirmedReferral = null;
        boolean showAdd = true;
        List<RefferalInfo> refferalInfos = new ArrayList<>();
        if (refferals != null) {
            for (RefferalInfo referral : refferals) {
                // A plan qualifies for the card when compareDate of its plan time against today's
                // formatted date is non-negative and its status is 1. With two qualifying plans,
                // the first fills the card and the second is dropped, appearing in neither the
                // card nor the list.
                if (DateUtil.compareDate(referral.getRevistPlanTime(), DateUtil.formatDate(new Date())) >= 0
                        && referral.getRevisitSta() == 1) {
                    // 只展示第一条符合条件的复诊，其余的跳过
                    if (confirmedReferral != null) {
                        continue;
                    }
                    confirmedReferral = referral;
                    showAdd = false;
                } else {
                    // Every non-qualifying plan goes to the list, and any plan with status 0 or 2
                    // in it turns the add entry off.
                    refferalInfos.add(referral);
                    // 状态为0或2时隐藏添加入口
                    if (referral.getRevisitSta() == 2 || referral.getRevisitSta() == 0) {
                        reviewAddLl.setVisibility(View.GONE);
                        reviewInfoTv.setVisibility(View.GONE);
                        showAdd = false;
                    }
                }
            }
        }
        // showAdd stays true only when no plan filled the card and no listed plan has status 0 or
        // 2. For example, a single listed plan with status 1 whose date is in the past leaves the
        // add entry visible.
        if (showAdd) {
            reviewAddLl.setVisibility(View.VISIBLE);
        } else {
            reviewAddLl.setVisibility(View.GONE);
            reviewInfoTv.setVisibility(View.GONE);
        }

        if (confirmedReferral != null) {
            reviewConfirmInfoCv.setVisibility(View.VISIBLE);
            hospitalNameTv.setText(confirmedReferral.getHospName());
            reviewTimeTv.setText(confirmedReferral.getRevistPlanTime() + " " + confirmedReferral.getPeriod());
            reviewRemindTimeTv.setText(confirmedReferral.getRemindTime());
        } else {
            reviewConfirmInfoCv.setVisibility(View.GONE);
        }

        // The info text is shown only when both the list and the add entry are visible.
        if (refferalInfos.size() > 0) {
            reviewEmptyRl.setVisibility(View.GONE);
            reviewRv.setVisibility(View.VISIBLE);
            // 有转诊，有发起转诊
            if (reviewAddLl.getVisibility() == View.VISIBLE){
                reviewInfoTv.setVisibility(View.VISIBLE);
            }

            if (referralAdapter == null) {
                referralAdapter = new MultiTypeAdapter<>(this);

                referralAdapter.addItemDelegate(new RefferalAdapter(this));
                referralAdapter.addItemDelegate(new RefferalStatusAdapter(this, this));

                reviewRv.setLayoutManager(new LinearLayoutManager(this));
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.common_step_divider_item));
                reviewRv.addItemDecoration(dividerItemDecoration);

                reviewRv.setAdapter(referralAdapter);
            }
            // Data is replaced on every call, so row positions in onAccept, onReject and
            // onReschedule index this filtered list, which never includes the card's plan.
            referralAdapter.setData(refferalInfos);
        } else {
            reviewEmptyRl.setVisibility(View.VISIBLE);
            reviewRv.setVisibility(View.GONE);
            reviewInfoTv.setVisibility(View.GONE);
        }
    }


    @Override
    public void showReferralDoctors(List<ReferralDoctorInfo> referralDoctors) {
        // An empty or null list shows the hospital row instead of the review row and leaves any
        // earlier referralDoctorInfo unchanged.
        if (referralDoctors != null && referralDoctors.size() > 0) {
            // Only the first doctor is kept, and it is passed on by btn_return.
            referralDoctorInfo = referralDoctors.get(0);
            reviewHospitalRl.setVisibility(View.GONE);
            reviewRl.setVisibility(View.VISIBLE);
        } else {
            reviewHospitalRl.setVisibility(View.VISIBLE);
            reviewRl.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }

    @OnClick({R.id.review_add_ll, R.id.review_time_value_ll, R.id.review_operate_tv, R.id.btn_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.review_add_ll:
                startActivity(new Intent(this, AssociatedHospitalAddActivity.class));
                break;

            case R.id.review_operate_tv:
                // The isSign extra of 1 distinguishes this launch from the review_time_value_ll
                // one; both pass the confirmed plan.
                startActivity(new Intent(this, ReviewOrderActivity.class).putExtra("isSign", 1).putExtra("refferalInfo", confirmedReferral));
                break;
            case R.id.review_time_value_ll:
                // A plan dated today cannot be changed: its plan time equals today's formatted
                // date, so a toast is shown and the method returns before launching.
                if (confirmedReferral.getRevistPlanTime().equals(DateUtil.formatDate(new Date()))) {
                    ToastUtil.show("当天复诊不可以进行修改！");
                    return;
                }
                startActivity(new Intent(this, ReviewOrderActivity.class).putExtra("refferalInfo", confirmedReferral));

                break;
            case R.id.btn_return:
                // referralDoctorInfo stays null until showReferralDoctors has received a non-empty
                // list.
                startActivity(new Intent(this, ReviewOrderActivity.class).putExtra("referralDoctorInfo", referralDoctorInfo));
                break;
        }
    }

    @Override
    public void onAccept(int position) {
        // The row position indexes the adapter's current data, which is the list built in
        // showReferrals.
        presenter.addRevisitPlan(referralAdapter.getData().get(position));
    }

    @Override
    public void onReject(int position) {
        presenter.updateRevisitPlan(referralAdapter.getData().get(position));
    }

    @Override
    public void onReschedule(int position) {
        presenter.removeRevisitPlan(referralAdapter.getData().get(position));
    }
}
