/*
 * Shows the hospital list requested by MedicineHelpActivity, either near the given coordinates
 * (type 1) or in a named province and city (type 2). initView reads the intent extras and
 * configures a HospitalAdapter2 with the coordinates, the type and the stored patient details. It
 * then starts the presenter's search. The results come back through showHospitals, which switches
 * between the empty view and the filled list.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.HospitalAdapter2;
import com.zensatro.capdplus.contract.HospitalView;
import com.zensatro.capdplus.model.entity.HospitalBean;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.presenter.HospitalPresenter;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.SharedPrefsHelper;

import java.util.List;

public class MedicineHelpHospActivity extends BaseActivity<HospitalView, HospitalPresenter> implements HospitalView {

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.no_data_iv)
    LinearLayout noDataIv;
    @BindView(R.id.tip_ly)
    LinearLayout tipLly;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    private HospitalAdapter2 adapter;
    private String longitude;
    private String latitude;
    private String province;
    private String city;
    /**
     * 1 for a nearby search, 2 for a city search, or 0 when the extra is missing.
     */
    private int type;

    @Override
    protected HospitalPresenter createPresenter() {
        return new HospitalPresenter();
    }

    @Override
    public void showHospitals(List<HospitalBean> hospitalBeans) {
        // A null result and an empty list both show the empty view and hide the tip.
        if (hospitalBeans == null || hospitalBeans.size() == 0) {
            noDataIv.setVisibility(View.VISIBLE);
            tipLly.setVisibility(View.GONE);
        } else {
            noDataIv.setVisibility(View.GONE);

            // The count tip appears for every type except a city search (type 2), including type 0,
            // which is the getIntExtra default when no "type" extra was sent.
            if (type != 2) {
                tipLly.setVisibility(View.VISIBLE);
                // For example, 12 hospitals produce a tip carrying the count 12.
                tipTv.setText("当前位置50km内 共有" + hospitalBeans.size() + "家购药医院");
            }

            adapter.setData(hospitalBeans);
        }
    }

    @Override
    public void onRetry() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        PatientDetailBean patientDetail = SharedPrefsHelper.getObject(PatientDetailBean.class);
        Intent intent = getIntent();

        latitude = intent.getStringExtra("latitude");
        longitude = intent.getStringExtra("longitude");
        // Province and city are null for a nearby search, because MedicineHelpActivity sends only
        // coordinates for type 1.
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        type = intent.getIntExtra("type", 0);

        // The adapter gets the coordinates, source type and patient details before any data
        // arrives.
        adapter = new HospitalAdapter2(getContext());
        adapter.setLatitude(latitude);
        adapter.setLongitude(longitude);
        adapter.setSourceType(type);
        adapter.setPatientDetail(patientDetail);
        listView.setAdapter(adapter);
        // Type 2 hides the tip up front and passes "0" as the last search argument; every other
        // type passes "1".
        if (type == 2) {
            tipLly.setVisibility(View.GONE);
            presenter.searchHospitals(province, city, latitude, longitude, "0");
        } else {
            presenter.searchHospitals(province, city, latitude, longitude, "1");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medicine_help_hosp;
    }
}
