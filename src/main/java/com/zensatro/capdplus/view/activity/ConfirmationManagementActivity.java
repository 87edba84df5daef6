/*
 * Hosts one RevisitFragment in R.id.container and handles two clicks: the revisit label shows that
 * fragment and the back area closes the screen. initView reuses a fragment the FragmentManager
 * already holds in the container, so a recreated activity does not stack a second copy. onRetry
 * sends the user to the login screen.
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
import com.zensatro.capdplus.view.fragment.RevisitFragment;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseView;

public class ConfirmationManagementActivity extends BaseActivity<BaseView, BlankPresenter> implements BaseView {

    @BindView(R.id.revisit_manage_tv)
    TextView revisitManageTv;
    private RevisitFragment revisitFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmation_management;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getIntent().getIntExtra("isAuth",0);
        // After a rotation or process restore, the FragmentManager re-attaches the earlier
        // fragment itself, so it is found here and the early return keeps a duplicate from being
        // added. Whatever sits in the container is cast to RevisitFragment.
        revisitFragment = (RevisitFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (revisitFragment != null) {
            return;
        }
        // Only reached on a fresh start with an empty container. Either way revisitFragment is
        // non-null once initView returns, and onViewClicked depends on that.
        revisitFragment = new RevisitFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container,revisitFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected BlankPresenter createPresenter() {
        return new BlankPresenter();
    }
    @OnClick({ R.id.revisit_manage_tv,R.id.back_ly})
    public void onViewClicked(View view) {
        // The transaction is begun for every click but is only committed in the revisit branch.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.revisit_manage_tv:
                // add the fragment first if it is not attached yet, then show it
                if(!revisitFragment.isAdded()){
                    fragmentTransaction.add(R.id.container,revisitFragment);
                    fragmentTransaction.show(revisitFragment);
                }else{
                    fragmentTransaction.show(revisitFragment);
                }
                // In both branches the fragment ends up attached and visible in one commit.
                fragmentTransaction.commit();
                break;
            // Closing the activity also removes the fragment it hosts.
            case R.id.back_ly:
                finish();
                break;
        }
    }

    @Override
    public void onRetry() {
        // The login intent comes from LoginActivity.createIntent.
        startActivity(LoginActivity.createIntent(this));
    }
}
