/*
 * Finds hospitals either near the device's current position or in one of up to three saved home
 * cities. initView starts a low-power location request, and its callback, onLocationChanged, fills
 * the city label and the coordinate strings. viewClick then reads that label, or the chosen saved
 * city, and opens MedicineHelpHospActivity with type 1 (nearby) or type 2 (saved city). The saved
 * cities come from a TreatmentInfoBean held in SharedPrefsHelper. They are offered in a
 * single-choice dialog whose pick is written into medicineHelpCityTv.
 */
package com.zensatro.capdplus.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.model.entity.TreatmentInfoBean;
import com.zensatro.capdplus.presenter.TreatmentInfoPresenter;
import com.zensatro.capdplus.widget.DialogUtils;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseView;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

public class MedicineHelpActivity extends BaseActivity<BaseView, TreatmentInfoPresenter> implements BaseView, AMapLocationListener {

    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.medicine_help_city_tv)
    TextView medicineHelpCityTv;
    @BindView(R.id.tip_iv)
    ImageView tipIv;
    /**
     * Created in initView through initLocation and released in onDestroy.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption = null;
    /**
     * Both coordinates stay null until the first successful fix and are then held as decimal
     * strings. Both launch paths pass them as extras, even while they are still null.
     */
    private String longitude;
    private String latitude;
    /**
     * Held in a field so the item listener, which is created before the dialog exists, can dismiss
     * it.
     */
    private AlertDialog cityDialog;

    /**
     * 初始化定位
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        //设置定位监听
        locationClient.setLocationListener(this);
        // 设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initLocation();
        // A user role of 9 also shows tipIv; any other role leaves it at its layout visibility.
        if (SharedPrefsHelper.getObject(PatientDetailBean.class).getUserRole() == 9) {
            tipIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medicine_help;
    }

    @Override
    protected TreatmentInfoPresenter createPresenter() {
        return new TreatmentInfoPresenter();
    }

    @OnClick({R.id.location_tv, R.id.set_city_ly, R.id.medicine_help_city_tv, R.id.tv_freshen_guide})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.location_tv: //定位附近
                // The city label doubles as the location state: it is empty while the first fix is
                // pending, holds the failure text after an error, and holds a city name after a
                // success. Only the last state lets the nearby search start.
                if (TextUtils.isEmpty(cityTv.getText())) {
                    ToastUtil.show("定位城市中");
                } else if ("定位失败".equals(cityTv.getText())) {
                    ToastUtil.show("定位失败,无法获取数据");
                } else {
                    Intent intent = new Intent(MedicineHelpActivity.this, MedicineHelpHospActivity.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    // Type 1 requests the nearby search with the hospital count tip; no province
                    // or city is sent.
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            case R.id.set_city_ly: //设置
                startActivity(new Intent(this, MedicineSetCityActivity.class));
                break;
            case R.id.medicine_help_city_tv: //常用城市
                TreatmentInfoBean info = SharedPrefsHelper.getObject(TreatmentInfoBean.class);
                // Stops with a prompt when no info is stored or all three city slots are empty.
                if (info == null || (TextUtils.isEmpty(info.getCity1()) && TextUtils.isEmpty(info.getCity2()) && TextUtils.isEmpty(info.getCity3()))) {
                    DialogUtils.showSingleButtonDialog(getContext(), "请先设置常住城市", "知道了", null);
                    return;
                }
                String[] citys = null;
                // The branches are tried in order and only the first match runs. The list
                // therefore holds exactly the slots with a non-empty province, in slot order, each
                // as "province-city". For example, if province1 is empty and provinces 2 and 3 are
                // set, the first branch is skipped and the second yields two entries from slots 2
                // and 3.
                if (!TextUtils.isEmpty(info.getProvince1()) && !TextUtils.isEmpty(info.getProvince2()) && !TextUtils.isEmpty(info.getProvince3())) {
                    citys = new String[]{info.getProvince1() + "-" + info.getCity1(),
                            info.getProvince2() + "-" + info.getCity2(),
                            info.getProvince3() + "-" + info.getCity3()};
                } else if (!TextUtils.isEmpty(info.getProvince2()) && !TextUtils.isEmpty(info.getProvince3())) {
                    citys = new String[]{info.getProvince2() + "-" + info.getCity2(),
                            info.getProvince3() + "-" + info.getCity3()};
                } else if (!TextUtils.isEmpty(info.getProvince1()) && !TextUtils.isEmpty(info.getProvince2())) {
                    citys = new String[]{info.getProvince1() + "-" + info.getCity1(),
                            info.getProvince2() + "-" + info.getCity2()};
                } else if (!TextUtils.isEmpty(info.getProvince1()) && !TextUtils.isEmpty(info.getProvince3())) {
                    citys = new String[]{info.getProvince1() + "-" + info.getCity1(),
                            info.getProvince3() + "-" + info.getCity3()};
                } else if (!TextUtils.isEmpty(info.getProvince1())) {
                    citys = new String[]{info.getProvince1() + "-" + info.getCity1()};
                } else if (!TextUtils.isEmpty(info.getProvince2())) {
                    citys = new String[]{info.getProvince2() + "-" + info.getCity2()};
                } else if (!TextUtils.isEmpty(info.getProvince3())) {
                    citys = new String[]{info.getProvince3() + "-" + info.getCity3()};
                }
                showCityDialog(citys);
                break;
            case R.id.tv_freshen_guide: //按常住城市查找
                if (TextUtils.isEmpty(medicineHelpCityTv.getText())) {
                    DialogUtils.showSingleButtonDialog(getContext(), "请先选择常住城市", "知道了", null);
                    return;
                }
                Intent intent = new Intent(MedicineHelpActivity.this, MedicineHelpHospActivity.class);
                // The saved entry is split on "-" into province (index 0) and city (index 1),
                // matching the format of showCityDialog's entries. For example, "P-C" gives
                // province "P" and city "C".
                final String text = medicineHelpCityTv.getText().toString();
                String[] cities = text.split("-");
                intent.putExtra("province", cities[0]);
                intent.putExtra("city", cities[1]);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                // Type 2 makes the list screen search by the named city and hide its count tip.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    public void showCityDialog(final String[] cityNames) {
        // -1 opens the dialog with no item checked. The loop then checks the entry equal to the
        // current label, and the last one wins if several match.
        int checkedItem = -1;

        if (!TextUtils.isEmpty(medicineHelpCityTv.getText())) {
            for (int i = 0; i < cityNames.length; i++) {
                if (cityNames[i].equals(medicineHelpCityTv.getText().toString()))
                    checkedItem = i;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(cityNames, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The pick goes into the label, which the tv_freshen_guide branch later splits,
                // and then the dialog closes.
                medicineHelpCityTv.setText(cityNames[which]);
                cityDialog.dismiss();
            }
        });
        cityDialog = builder.create();
        cityDialog.show();
    }


    @Override
    protected void onDestroy() {
        // Releases the location client before the base class tears the activity down.
        locationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {

            // An error code of zero marks a successful fix. Any other code is treated as a failure
            // and logged together with getErrorInfo.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                cityTv.setText(amapLocation.getCity());
                latitude = amapLocation.getLatitude() + "";
                longitude = amapLocation.getLongitude() + "";
                // Updates stop after the first good fix, so the label and the coordinates keep
                // that first position.
                locationClient.stopLocation();
            } else {
                //定位失败

                if (!"定位失败".equals(cityTv.getText())) {
                    // The toast shows only while the label does not yet hold the failure text, so
                    // repeated failures before a success produce one toast.
                    ToastUtil.show("定位失败，请确认定位权限是否打开");
                }

                cityTv.setText("定位失败");
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }


    @Override
    protected void onResume() {
        // Runs on every resume, including the return from MedicineSetCityActivity, and before the
        // base class's onResume.
        presenter.loadTreatmentInfo(); //加载数据
        super.onResume();
    }

}
