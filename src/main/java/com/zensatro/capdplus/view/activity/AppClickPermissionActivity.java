/*
 * Shows a refusal message chosen by the stored patient's role; exitView closes the screen. Roles 1
 * and 2 with an empty registration status, or one containing 待验证 (pending verification), get the
 * long contact text. Roles 3 and 4 get the non-patient text. Every other case, including a
 * verified role 1 or 2, gets the medical-staff text.
 */
package com.zensatro.capdplus.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.SharedPrefsHelper;

public class AppClickPermissionActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView textView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The bean saved in shared preferences is used without a null check, so one must have been
        // stored before this screen opens.
        PatientDetailBean bean = SharedPrefsHelper.getObject(PatientDetailBean.class);
        // The first branch tests role together with status, so a role 1 or 2 user whose status
        // lacks the pending marker falls through to the final else.
        if((bean.getUserRole() == 1 || bean.getUserRole() == 2) &&
                (TextUtils.isEmpty(bean.getRegisterRoleStatus()) || bean.getRegisterRoleStatus().contains("待验证"))){
            textView.setText("      示例关爱我们的每一个患者。在享受安全舒适便利的透析治疗之外，我们希望每一个透析患者都是病有所依，自律而自由，乐观向上的。\n" +
                    "\n" +
                    "      非常感谢您的关注！很抱歉您尝试查看的内容暂未对您开放，如果您需要其他帮助请拨打我们的电话：400-000-0000。");
        }else if(bean.getUserRole() == 3 || bean.getUserRole() == 4){
            textView.setText("抱歉！该功能暂未对非示例患者或家属开放。");
        }else {
            textView.setText("抱歉！该功能暂未对医务工作者开放。");   //(医务工作者)
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_click_permission;
    }

    /**
     * Takes a View so it fits the click-handler signature.
     */
    public void exitView(View v) {
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen only shows text.
        return null;
    }

    @Override
    public void onRetry() {

    }
}
