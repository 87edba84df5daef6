/*
 * Shows one hospital on an embedded 2D map and hands route navigation to the separately installed
 * AMap app. initView reads the HospitalBean passed as the "item" extra and fills the name and
 * address labels. It then marks the hospital on the map, enables the device-location layer and
 * centres the camera on the hospital. The lifecycle overrides forward each activity event to the
 * MapView, which needs them to manage its rendering and saved state.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.HospitalBean;
import com.zensatro.capdplus.widget.DialogUtils;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

import java.util.ArrayList;

public class MedicineHospGuideActivity extends BaseActivity {

    @BindView(R.id.hosp_name_tv)
    TextView hospNameTv;
    @BindView(R.id.hosp_address_tv)
    TextView hospAddressTv;
    @BindView(R.id.map_view)
    MapView mapView;

    private HospitalBean hospital;

    public MedicineHospGuideActivity() {
        new ArrayList<>();
    }

    @Override
    public void onRetry() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The "item" extra must be present and hold a serialized HospitalBean; this method has no
        // fallback when it is absent.
        hospital = (HospitalBean) getIntent().getExtras().getSerializable("item");
        hospNameTv.setText(hospital.getHospitalName());
        hospAddressTv.setText(hospital.getAddress());

        // mapView.onCreate receives the saved state and runs before getMap and the marker calls.
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();

        //地图上添加医院标注
        LatLng latLng = new LatLng(Double.parseDouble(hospital.getLatitude()), Double.parseDouble(hospital.getLongitude()));

        // The marker sits at the hospital coordinates, which must parse as decimal strings, and
        // its info window shows the name and address.
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.title(hospital.getHospitalName());
        options.snippet(hospital.getAddress());
        aMap.addMarker(options);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);

        aMap.setMyLocationStyle(myLocationStyle);

        // Turning on the location layer shows the device's own position alongside the hospital
        // marker, and the button lets the user jump back to it.
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);

        // The camera is centred on the hospital at zoom 19, not on the device.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19.0F));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medicine_hosp_guild;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.guild_btn})
    public void guildClick(View view) {

        if (!isAmapInstalled(getContext())) {
            DialogUtils.showSingleButtonDialog(getContext(), "请先安装高德地图", "", null);
        } else {
            // Builds a route request URI for the AMap app, with the hospital as the destination
            // given by coordinates and name.
            StringBuffer stringBuffer = new StringBuffer("androidamap").append("://")
                    .append("route").append("?sourceApplication=").append("amap");
            stringBuffer.append("&dlat=").append(hospital.getLatitude())
                    .append("&dlon=").append(hospital.getLongitude())
                    .append("&dname=").append(hospital.getHospitalName())
                    .append("&dev=").append(0)
                    .append("&t=").append(0);

            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            // Restricting the intent to this package sends it only to the app that isAmapInstalled
            // has just checked for.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        }
    }

    /**
     * 检查手机上是否安装了高德地图
     */
    private boolean isAmapInstalled(Context context) {
        try {
            // Throws NameNotFoundException when the package is unknown, including apps removed
            // with their data kept.
            context.getPackageManager().getApplicationInfo("com.autonavi.minimap", 0);
            // Flag 0 asks for no extra metadata; only whether the lookup succeeds matters.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



    /**
     * Each override below passes the matching lifecycle event to mapView so it can free, pause,
     * resume and save its map.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
