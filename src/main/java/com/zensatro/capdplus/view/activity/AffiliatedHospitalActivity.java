/*
 * Hosts a single LinkHospitalFragment in the R.id.content container and offers a back button.
 * initView reuses a fragment the manager already holds in that container and adds a new one only
 * when none is there. The click handler then adds that same instance if needed and shows it.
 */
package com.zensatro.capdplus.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.presenter.BlankPresenter;
import com.zensatro.capdplus.view.fragment.LinkHospitalFragment;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseView;

public class AffiliatedHospitalActivity extends BaseActivity<BaseView, BlankPresenter> implements BaseView {

    @BindView(R.id.linkHospitalTv)
    TextView linkHospitalTv;

    private LinkHospitalFragment linkHospitalFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_affiliated_hospital;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The one fragment instance created or restored here is reused by the click handler.
        linkHospitalFragment = (LinkHospitalFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        // Returning early avoids adding a second copy on top of a restored fragment.
        if (linkHospitalFragment != null) {
            return;
        }
        linkHospitalFragment = new LinkHospitalFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.content, linkHospitalFragment);
        transaction.commit();
    }

    @Override
    protected BlankPresenter createPresenter() {
        return new BlankPresenter();
    }


    @OnClick({R.id.iv_back, R.id.linkHospitalTv})
    public void onViewClicked(View view) {
        // A transaction is begun on every click, but only the linkHospitalTv case commits it; the
        // back case just finishes.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.linkHospitalTv:
                // isAdded chooses between adding and only showing; show undoes any earlier hide.
                if (!linkHospitalFragment.isAdded()) {
                    transaction.add(R.id.content, linkHospitalFragment);
                    transaction.show(linkHospitalFragment);
                }else
                    transaction.show(linkHospitalFragment);

                transaction.commit();

                break;
        }
    }

    @Override
    public void onRetry() {
        // A retry request sends the user to the login screen.
        startActivity(LoginActivity.createIntent(this));
    }
}
