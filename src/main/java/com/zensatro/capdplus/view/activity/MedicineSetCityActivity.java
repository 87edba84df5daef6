/*
 * Lets the user pick up to three cities, each shown as "province-city" in its own text view, and
 * submits them in a TreatmentInfoBean. initView fills the views from the TreatmentInfoBean stored
 * through SharedPrefsHelper. Tapping row one, two or three opens CitySelectActivity with request
 * code 1000, 1001 or 1002, and onActivityResult writes the returned province and city into the
 * matching view. Save splits each view's text back on "-", stops with a toast if two cities are
 * equal, adds the stored patient's user id and passes the bean to the presenter.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.model.entity.TreatmentInfoBean;
import com.zensatro.capdplus.presenter.TreatmentSubmitPresenter;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseView;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

public class MedicineSetCityActivity extends BaseActivity<BaseView, TreatmentSubmitPresenter> implements BaseView {
    @BindView(R.id.city_one)
    TextView cityOne;
    @BindView(R.id.city_three)
    TextView cityThree;
    @BindView(R.id.city_two)
    TextView cityTwo;

    @Override
    protected int getLayoutId() {
        return R.layout.medicine_set_city;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TreatmentInfoBean bean = SharedPrefsHelper.getObject(TreatmentInfoBean.class);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getCity1())) {
                // A slot is shown only when its city name is non-empty, in the same
                // "province-city" form the save branch splits, e.g. province "A" and city "B" give
                // "A-B".
                cityOne.setText(bean.getProvince1() + "-" + bean.getCity1());
            }
            if (!TextUtils.isEmpty(bean.getCity2())) {
                cityTwo.setText(bean.getProvince2() + "-" + bean.getCity2());
            }
            if (!TextUtils.isEmpty(bean.getCity3())) {
                cityThree.setText(bean.getProvince3() + "-" + bean.getCity3());
            }

        }

    }

    @Override
    public void onRetry() {

    }

    @Override
    protected TreatmentSubmitPresenter createPresenter() {
        return new TreatmentSubmitPresenter();
    }

    @OnClick({R.id.one, R.id.two, R.id.three, R.id.save})
    public void citySelect(View v) {
        Intent intent = new Intent(MedicineSetCityActivity.this, CitySelectActivity.class);
        switch (v.getId()) {
            case R.id.one:
                // Request codes 1000, 1001 and 1002 pick slots one, two and three in
                // onActivityResult, which is how the returned city finds its view.
                startActivityForResult(intent, 1000);
                break;
            case R.id.two:
                startActivityForResult(intent, 1001);
                break;

            case R.id.three:
                startActivityForResult(intent, 1002);
                break;

            case R.id.save:
                //  保存城市
                TreatmentInfoBean bean=new TreatmentInfoBean();
                if(!TextUtils.isEmpty(cityOne.getText())){
                    // Index 0 is the province and index 1 the city, so the text must hold a
                    // hyphen; "A-B" yields province "A" and city "B".
                    String[]strs=cityOne.getText().toString().split("-");
                      bean.setCity1(strs[1]);
                        bean.setProvince1(strs[0]);
                }
                if(!TextUtils.isEmpty(cityTwo.getText())){
                    String[]strs=cityTwo.getText().toString().split("-");
                    bean.setCity2(strs[1]);
                    bean.setProvince2(strs[0]);
                }
                if(!TextUtils.isEmpty(cityThree.getText())){
                    String[]strs=cityThree.getText().toString().split("-");
                    bean.setCity3(strs[1]);
                    bean.setProvince3(strs[0]);
                }
                // Pairs are checked in the order 1-2, 1-3, 2-3 and the first match ends the save
                // with one toast; empty slots never count as duplicates, and only city names are
                // compared, not provinces.
                if(!TextUtils.isEmpty(bean.getCity1())&&!TextUtils.isEmpty(bean.getCity2())&&bean.getCity1().equals(bean.getCity2())){
                    ToastUtil.showToast("城市1和城市2重复");
                    return;
                }else if(!TextUtils.isEmpty(bean.getCity1())&&!TextUtils.isEmpty(bean.getCity3())&&bean.getCity1().equals(bean.getCity3())){
                    ToastUtil.showToast("城市1和城市3重复");
                    return;
                }else if(!TextUtils.isEmpty(bean.getCity2())&&!TextUtils.isEmpty(bean.getCity3())&&bean.getCity2().equals(bean.getCity3())){
                    ToastUtil.showToast("城市2和城市3重复");
                    return;
                }
                // The bean is built fresh, so an empty slot leaves its city and province unset;
                // the user id comes from the PatientDetailBean stored through SharedPrefsHelper.
                bean.setUserId(SharedPrefsHelper.getObject(PatientDetailBean.class).getUserId());
                presenter.submitTreatmentInfo(bean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only result code 10001 is taken, with the city under extra "result" and the province
        // under "province"; any other result code leaves all three views unchanged.
        if (resultCode == 10001) {
            String city1 = data.getStringExtra("result");
            String pro1 = data.getStringExtra("province");
            // Request code 1000 fills slot one, 1001 slot two, and every other code slot three.
            if (requestCode == 1000) {

                cityOne.setText(pro1 + "-" + city1);
            } else if (requestCode == 1001) {

                cityTwo.setText(pro1 + "-" + city1);
            } else {

                cityThree.setText(pro1 + "-" + city1);
            }
        }
        // The base class still receives every result, whichever branch ran.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
