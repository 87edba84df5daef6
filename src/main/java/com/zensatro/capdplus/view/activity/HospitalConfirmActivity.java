/*
 * Shows the hospital a patient is about to link with and runs the confirm step for it. initView
 * reads the "flag" extra to choose its data source. For "associated_code" and "my_hospital" it
 * uses a ConfirmPersonalInfoBean; for the two scan flags it uses a scanned DoctorInfo. The confirm
 * button then either normalizes and submits the personal info or builds an authorization map, and
 * both go through the presenter. When onRequestSuccess runs, it swaps the icon and relabels the
 * button. From then on, the button label is the state that onViewClicked, onBackClicked and
 * dispatchKeyEvent branch on.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.ConfirmPersonalInfoBean;
import com.zensatro.capdplus.model.entity.DoctorInfo;
import com.zensatro.capdplus.contract.DoctorBindView;
import com.zensatro.capdplus.presenter.DoctorBindPresenter;
import com.zensatro.capdplus.view.fragment.FragmentTool;
import com.zensatro.capdplus.widget.NavBar;
import com.bumptech.glide.Glide;
import com.calmeto.base.BaseActivity;
import com.calmeto.common.ActivityManager2;
import com.calmeto.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class HospitalConfirmActivity extends BaseActivity<DoctorBindView, DoctorBindPresenter>
        implements DoctorBindView {

    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.iv_associated_ikon)
    ImageView ivAssociatedIkon;
    @BindView(R.id.tv_associated_status)
    TextView tvAssociatedStatus;
    @BindView(R.id.btn_associated_confirm)
    Button btnAssociatedConfirm;
    @BindView(R.id.nav_bar)
    NavBar navBar;

    /**
     * Filled only for the "associated_code" and "my_hospital" flags; for the scan flags it stays
     * null.
     */
    private ConfirmPersonalInfoBean personalInfo;

    /**
     * Read once in initView; it selects the data source, the submit path and the label set after
     * success.
     */
    private String flag;
    /**
     * Set only on the scan path, from the scanned DoctorInfo, and sent as "huCode" in the
     * authorization map.
     */
    private String doctorCode;
    private DoctorInfo doctorInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_confirm;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();

        flag = intent.getStringExtra("flag");

        // Any other flag loads neither bean, so the views keep their layout defaults and the
        // confirm button matches none of its labels.
        if ("associated_code".equals(flag) || "my_hospital".equals(flag)) {
            // The caller must put a ConfirmPersonalInfoBean under "infoBean", because the next
            // line dereferences it at once.
            personalInfo = (ConfirmPersonalInfoBean) intent.getSerializableExtra("infoBean");
            tvHospitalName.setText(personalInfo.getHospName());
            tvAssociatedStatus.setVisibility(View.INVISIBLE);
            btnAssociatedConfirm.setText(getResources().getString(R.string.associated_confirm));
        } else if ("my_hospital_scan".equals(flag) || "login_hospital_scan".equals(flag)) {
            // The scan flags must carry a DoctorInfo under "scanInfoBean"; its doctor code and
            // hospital name are read straight away.
            doctorInfo = (DoctorInfo) intent.getSerializableExtra("scanInfoBean");
            doctorCode = doctorInfo.getDoctorCode();
            tvHospitalName.setText(doctorInfo.getHospitalName());
            tvAssociatedStatus.setVisibility(View.INVISIBLE);
            btnAssociatedConfirm.setText(getResources().getString(R.string.associated_confirm));
        }

        // The loading image stays in place until onRequestSuccess replaces it with the success
        // image.
        Glide.with(this)
                .load(R.mipmap.ic_loading)
                .into(ivAssociatedIkon);

        // The nav bar's back arrow goes through onBackClicked, so it follows the same label-based
        // states as the button.
        navBar.getBackIv()
                .setOnClickListener(
                        view -> onBackClicked(view)
                );
    }

    /**
     * Branches on the button's current text instead of a separate state field, and every branch
     * ends in finish(). "返回" also closes AuthHospitalActivity and AssociatedHospitalAddActivity
     * when ActivityManager2 still holds them. "立即使用" first brings up MainActivity.
     */
    private void onBackClicked(View view) {
        if ("返回".equals(btnAssociatedConfirm.getText().toString())) {
            if (ActivityManager2.getInstance()
                                .getActivity(AuthHospitalActivity.class) != null) {
                ActivityManager2.getInstance()
                                .finishActivity(AuthHospitalActivity.class);
            }
            if (ActivityManager2.getInstance()
                                .getActivity(AssociatedHospitalAddActivity.class) != null) {
                ActivityManager2.getInstance()
                                .finishActivity(AssociatedHospitalAddActivity.class);
            }
        } else if ("立即使用".equals(btnAssociatedConfirm.getText().toString())) {
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and drops the activities
            // above it instead of stacking a new one; the extra selects the tool tab.
            startActivity(new Intent(HospitalConfirmActivity.this, MainActivity.class).putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_TOOL).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        finish();
    }


    @Override
    protected DoctorBindPresenter createPresenter() {
        return new DoctorBindPresenter();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The hardware back key is swallowed only while the button reads "立即使用", so in that state
        // the screen can be left only through the button; every other key or label falls through
        // to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if ("立即使用".equals(btnAssociatedConfirm.getText().toString())) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void onRequestSuccess(BaseData data) {
        // Success swaps the loading image for the success image and reveals the status text that
        // initView hid.
        Glide.with(this)
                .load(R.mipmap.ic_success)
                .into(ivAssociatedIkon);
        tvAssociatedStatus.setVisibility(View.VISIBLE);
        // Both "my_hospital" flows keep the back arrow and get the finish label. The other flows
        // hide the back arrow and get the directly_use label, which pairs with the back-key block
        // above.
        if ("my_hospital".equals(flag) || "my_hospital_scan".equals(flag)) {
            btnAssociatedConfirm.setText(getResources().getString(R.string.finish));
        } else {
            navBar.hideBackButton();
            btnAssociatedConfirm.setText(getResources().getString(R.string.directly_use));
        }
    }

    @Override
    public void showError(String message) {

    }

    @OnClick(R.id.btn_associated_confirm)
    public void onViewClicked() {
        // The label chooses the action, so the confirm branch runs only before a success has
        // relabeled the button.
        String btnText = btnAssociatedConfirm.getText().toString();
        if ("确认关联".equals(btnText)) {
            if ("associated_code".equals(flag) || "my_hospital".equals(flag)) {
                // Maps the sex text to a code before sending: "男" becomes "1" and "女" becomes "2".
                // Anything else, including null, becomes "0".
                if ("男".equals(personalInfo.getSex())) {
                    personalInfo.setSex(String.valueOf(1));
                } else if ("女".equals(personalInfo.getSex())) {
                    personalInfo.setSex(String.valueOf(2));
                } else {
                    personalInfo.setSex(String.valueOf(0));
                }
                // Empty or null address and start date are sent as null rather than as empty
                // strings.
                if(TextUtils.isEmpty(personalInfo.getAddress())){
                    personalInfo.setAddress(null);
                }
                if (TextUtils.isEmpty(personalInfo.getPdStartDate())) {
                    personalInfo.setPdStartDate(null);
                }
                // The bean is changed in place before it is handed to the presenter.
                presenter.confirmPersonalInfo(personalInfo);
            } else if ("my_hospital_scan".equals(flag) || "login_hospital_scan".equals(flag)) {
                // The scan flows submit an authorization request instead of personal info.
                submitAuthRequest();
            }

        } else if ("立即使用".equals(btnText)) {
            // Unlike the back arrow's path, this starts MainActivity with no tab extra and no
            // flags, then closes this screen.
            startActivity(new Intent(HospitalConfirmActivity.this, MainActivity.class));
            finish();
        } else if ("返回".equals(btnText)) {
            // The same cleanup as onBackClicked: close the earlier screens of this flow if they
            // are still tracked, then this one.
            if (ActivityManager2.getInstance()
                                .getActivity(AuthHospitalActivity.class) != null) {
                ActivityManager2.getInstance()
                                .finishActivity(AuthHospitalActivity.class);

            }
            if (ActivityManager2.getInstance()
                                .getActivity(AssociatedHospitalAddActivity.class) != null) {
                ActivityManager2.getInstance()
                                .finishActivity(AssociatedHospitalAddActivity.class);
            }
            finish();
        }
    }

    @Override
    public void onPersonalInfoConfirmed(BaseData<ConfirmPersonalInfoBean> result) {

    }

    @Override
    public void onDoctorInfoLoaded(BaseData<DoctorInfo> result, String info) {

    }

    /**
     * Retry sends the user to the login screen.
     */
    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }

    /**
     * doctorInfo.getCanAuth() gates the request. Values 1, 2 and 3 each show a toast and send
     * nothing. Any other value builds the request map and passes it to presenter.submitInfo.
     */
    private void submitAuthRequest() {
        if (doctorInfo.getCanAuth() == 1) {
            ToastUtil.showToast("已授权");
        } else if (doctorInfo.getCanAuth() == 2) {
            ToastUtil.showToast("医生已向您发起授权，请处理");
        } else if (doctorInfo.getCanAuth() == 3) {
            ToastUtil.showToast("授权已发起，请勿重复发起授权");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("isPatSend", true);
            map.put("huCode", doctorCode);
            map.put("authStatus", 3);                                    //设置为已发送
            map.put("docName", doctorInfo.getDocName());
            map.put("hospCode", doctorInfo.getHospCode());
            // A null or empty head URL leaves "docHead" out of the map altogether.
            if (doctorInfo.getHeadUrl() != null && !"".equals(doctorInfo.getHeadUrl())) {
                //截取头像路径（去掉域名和参数）
                String info = doctorInfo.getHeadUrl();
                // With no "?" in the URL, the cut runs to the end of the string.
                int lastNumIndex = info.lastIndexOf("?");
                if (lastNumIndex == -1) {
                    lastNumIndex = info.length();
                }
                int url_first = info.indexOf("/", 10);
                String headCode = info.substring(url_first + 1, lastNumIndex);
                map.put("docHead", headCode);
            }
            // The hospital name and job are added whether or not a head path was found.
            map.put("hospName", doctorInfo.getHospitalName());
            map.put("docJob", doctorInfo.getJob());

            presenter.submitInfo(map);
        }
    }
}
