/*
 * Manages the patient's links to hospitals. onResume and push codes 1001 to 1003 reload the
 * authorizations through InvitationPresenter. showAuthorizeList keeps only the records with status
 * 1 or 3, saves their status in the "tool" preferences, and chooses between the list and the code
 * entry card. A row's unlink goes through a confirm dialog to cancelAuthorization and clears those
 * preferences. The code field and the scan button lead to HospitalConfirmActivity and
 * AuthHospitalActivity, and onConfirmSuccess clears the preferences, posts "unbind_unread" and
 * reloads.
 */
package com.zensatro.capdplus.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.AuthorizeAdapter;
import com.zensatro.capdplus.callback.ConfirmCallback;
import com.zensatro.capdplus.constants.RxBusPushEvent;
import com.zensatro.capdplus.contract.AuthorizeView;
import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.BaseUserInfo;
import com.zensatro.capdplus.model.entity.ConfirmPersonalInfoBean;
import com.zensatro.capdplus.model.entity.RefferalInfo;
import com.zensatro.capdplus.presenter.InvitationPresenter;
import com.zensatro.capdplus.view.activity.AuthHospitalActivity;
import com.zensatro.capdplus.view.activity.HospitalConfirmActivity;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.widget.DialogUtils;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;
import com.calmeto.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联医院
 */

public class LinkHospitalFragment extends BaseFragment<AuthorizeView, InvitationPresenter> implements AuthorizeView {

    @BindView(R.id.lv_hospital)
    ListView lvHospital;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.auth_hospital_rl)
    RelativeLayout authHospitalRl;
    @BindView(R.id.associated_hospital_cv)
    CardView associatedHospitalCv;
    @BindView(R.id.et_input_code)
    EditText etInputCode;

    private AuthorizeAdapter adapter;
    /**
     * Reused across loads: cleared and refilled by showAuthorizeList, then handed to the adapter.
     */
    private List<AuthorizeInfo> authorizeList = new ArrayList<>();
    private SharedPreferences prefs;
    /**
     * Status of the last kept record, 1 or 3, which was also written to "pice"; null until a list
     * with such a record arrives.
     */
    private Integer authStatus = null;


    /**
     * Clears the whole "tool" preferences file, including "pice", right after asking the presenter
     * to cancel, without waiting for its result.
     */
    private void unlinkHospital(int position) {
        AuthorizeInfo authorizeInfo = adapter.getData().get(position);
        if (authorizeInfo != null) {
            presenter.cancelAuthorization(authorizeInfo);
            prefs = getContext().getSharedPreferences("tool", Context.MODE_PRIVATE);
            prefs.edit().clear().commit();
        }
    }

    private void confirmUnlink(int position) {

        // The first callback is empty; only the second one unlinks the row at position.
        DialogUtils.showConfirmDialog(getContext(), "提示", "您确认取消关联吗？", "取消", "确定", new ConfirmCallback() {
            @Override
            public void onCallback() {

            }
        }, () -> unlinkHospital(position));
    }

    public LinkHospitalFragment() {
        new RefferalInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so links changed on other screens show up on return.
        presenter.loadAuthorizations();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_link_hospital;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        adapter = new AuthorizeAdapter(getContext());
        lvHospital.setAdapter(adapter);

        // Each row's unlink action goes through the confirm dialog first.
        adapter.setListener(position -> confirmUnlink(position));

        RxBus.getDefault().ofType(RxBusPushEvent.class)
                .compose(bindToLifecycle()).subscribe(new RxBusSubscriber<RxBusPushEvent>() {
            @Override
            public void onEvent(RxBusPushEvent s) {
                String code = s.getCode();
                Log.e("test", "code:" + code);
                // Only push codes 1001, 1002 and 1003 trigger a reload; other codes are only
                // logged.
                if ("1001".equals(code) || "1002".equals(code) ||
                        "1003".equals(code)) {
                    presenter.loadAuthorizations();
                }
            }
        });
    }

    @Override
    protected InvitationPresenter createPresenter() {
        return new InvitationPresenter();
    }

    @Override
    public void showAuthorizeList(List<AuthorizeInfo> authorizeInfos) {
        authorizeList.clear();
        //只保留状态为1和3的记录
        for (AuthorizeInfo authorizeInfo : authorizeInfos) {
            // Records with any status other than 1 or 3 are skipped before anything is written.
            if ((1 == authorizeInfo.getAuthStatus()) || (3 == authorizeInfo.getAuthStatus())) {
                authorizeList.add(authorizeInfo);
            } else {
                continue;
            }
            // Both branches write the same things, so after the loop "pice" and authStatus hold
            // the status of the last kept record.
            if (authorizeInfo.getAuthStatus() == 1) {
                prefs = getContext().getSharedPreferences("tool", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("pice", authStatus = authorizeInfo.getAuthStatus());
                editor.commit();
                BaseUserInfo userInfo = new BaseUserInfo();
                userInfo.setIsAuth(authorizeInfo.getAuthStatus());
            } else if (authorizeInfo.getAuthStatus() == 3) {
                prefs = getContext().getSharedPreferences("tool", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("pice", authStatus = authorizeInfo.getAuthStatus());
                editor.commit();
                BaseUserInfo userInfo = new BaseUserInfo();
                userInfo.setIsAuth(authorizeInfo.getAuthStatus());
            }
        }
        // With no kept records, the code entry card is shown and the list container is hidden; the
        // adapter keeps its previous rows out of sight.
        if (authorizeList == null || authorizeList.size() == 0) {
            associatedHospitalCv.setVisibility(View.VISIBLE);
            authHospitalRl.setVisibility(View.GONE);
            tipTv.setVisibility(View.GONE);
        } else {
            associatedHospitalCv.setVisibility(View.GONE);
            authHospitalRl.setVisibility(View.VISIBLE);
            adapter.setData(authorizeList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showPersonalInfo(BaseData<ConfirmPersonalInfoBean> infoBean) {
        // The code field is cleared on every reply; the confirm screen opens only when the reply
        // carries data.
        etInputCode.setText("");
        if (infoBean.data != null) {
            Intent intent = new Intent(getContext(), HospitalConfirmActivity.class);
            intent.putExtra("infoBean", infoBean.data);
            intent.putExtra("flag", "my_hospital");
            startActivity(intent);
        }
    }

    @OnClick({R.id.iv_scan, R.id.behaviour_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                Intent intent = new Intent(getContext(), AuthHospitalActivity.class);
                // The "my_hospital_scan" flag tells AuthHospitalActivity which screen started it.
                intent.putExtra("flag", "my_hospital_scan");
                startActivity(intent);
                break;
            case R.id.behaviour_btn:
                String sn = etInputCode.getText().toString();
                // An empty code is rejected with a toast and never reaches the presenter.
                if (TextUtils.isEmpty(sn)) {
                    ToastUtil.show("请输入医院关联代码");
                    return;
                } else {
                    // The code is sent with the phone number of the stored BaseUserInfo.
                    presenter.bindInvitedPatient(sn, SharedPrefsHelper.getObject(BaseUserInfo.class).getPhone());
                }
                break;
        }
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(getContext()));
    }

    @Override
    public void onConfirmSuccess() {
        // Clears "tool" before reloading, so "pice" is rewritten only from the fresh list.
        prefs = getContext().getSharedPreferences("tool", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
        RxBus.getDefault().post("unbind_unread");
        presenter.loadAuthorizations();
    }

}
