/*
 * Shows a list of learning materials, with an empty card in its place when there are none. Content
 * arrives in two stages. onResume asks the presenter for authorization info, and showAuthorizeInfo
 * then requests the education list, whose result comes back through showEducations. Push events on
 * RxBus restart either stage while the activity is alive. initView also requests the list directly
 * when the hospital-authorization row is hidden, so the list can be requested from more than one
 * path.
 */
package com.zensatro.capdplus.view.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.EducationAdapter;
import com.zensatro.capdplus.constants.RxBusPushEvent;
import com.zensatro.capdplus.contract.EducationView;
import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.EducationInfo;
import com.zensatro.capdplus.presenter.EducationPresenter;
import com.calmeto.base.BaseActivity;
import com.calmeto.subscriber.RxSubscriber;
import com.calmeto.utils.rxbus.RxBus;

import java.util.List;

public class LearningMaterialsActivity extends BaseActivity<EducationView, EducationPresenter> implements EducationView {
    @BindView(R.id.data_lv)
    ListView dataLv;
    @BindView(R.id.cv_empty_education)
    CardView cvEmptyEducation;
    @BindView(R.id.auth_hospital_rl)
    RelativeLayout authHospitalRl;
    private List<EducationInfo> educations;
    private EducationAdapter adapter;

    @Override
    public void showEducations(List<EducationInfo> educations) {
        // A null or empty list shows the empty card and hides the list, and the method returns
        // before anything is stored or bound.
        if (educations == null || educations.size() == 0) {
            cvEmptyEducation.setVisibility(View.VISIBLE);
            dataLv.setVisibility(View.GONE);
            return;
        }
        dataLv.setVisibility(View.VISIBLE);
        cvEmptyEducation.setVisibility(View.GONE);
        this.educations = educations;
        hideProgress();
        // A new adapter is built and attached on every call, so each delivery replaces what the
        // list showed instead of adding to it.
        adapter = new EducationAdapter(this);
        dataLv.setAdapter(adapter);
        adapter.setData(this.educations);
    }

    @Override
    public void showKnowledgeList(List<EducationInfo> educations) {

    }

    @Override
    protected void initView(Bundle bundle) {
        // compose(bindToLifecycle()) ties both subscriptions to the activity lifecycle, so events
        // stop reaching the presenter once the screen goes away. Any of these three codes restarts
        // the authorization stage.
        RxBus.getDefault().toObservable(RxBusPushEvent.class).compose(bindToLifecycle()).subscribe(new RxSubscriber<RxBusPushEvent>() {
            @Override
            public void onNext(RxBusPushEvent t) {
                String code = t.getCode();
                Log.e("test", "code:" + code);
                if ("1001".equals(code) || "1002".equals(code) || "1003".equals(code)) {
                    presenter.loadAuthorizeInfo();
                }
            }
        });
        // This is a separate subscription to the same event type. Only this code reloads the list
        // directly, skipping the authorization stage.
        RxBus.getDefault().toObservable(RxBusPushEvent.class).compose(bindToLifecycle()).subscribe(new RxSubscriber<RxBusPushEvent>() {
            @Override
            public void onNext(RxBusPushEvent t) {
                if ("1008".equals(t.getCode())) {
                    presenter.loadEducationList();
                }

            }
        });
        if (authHospitalRl.getVisibility() == View.GONE) {
            presenter.loadEducationList();
        }
    }

    @Override
    public void showAuthorizeInfo(List<AuthorizeInfo> authorizeInfos) {
        // The authorization list is not read; its arrival only triggers the education list
        // request.
        presenter.loadEducationList();
    }

    @Override
    protected EducationPresenter createPresenter() {
        return new EducationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learning_materials;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is fetched again each time through
        // showAuthorizeInfo.
        presenter.loadAuthorizeInfo();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
        }
    }

    @Override
    public void onRetry() {
        hideProgress();
        startActivity(LoginActivity.createIntent(this));
    }
}
