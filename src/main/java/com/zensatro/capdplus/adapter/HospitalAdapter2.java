/*
 * Binds hospital records to two-line rows. The first line holds the name, marked when it equals
 * the patient's current medicine-buying hospital; the second holds the address with an optional
 * distance. The setters store the user's coordinates, the lookup mode and the patient detail used
 * on the next bind. Clicking a row opens MedicineHospGuideActivity with the record under "item".
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.zensatro.capdplus.model.entity.HospitalBean;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.view.activity.MedicineHospGuideActivity;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

import java.util.Locale;

/**
 * 购药医院列表: 医院名称、地址, 按位置查找时附上与当前位置的距离; 患者当前的购药医院加标注.
 * 点击一行打开该医院的地图导航页.
 */
public class HospitalAdapter2 extends ListItemAdapter<HospitalBean> {

    /**
     * Current position as degree strings. Both must be non-empty for a distance to be shown.
     */
    private String latitude;
    private String longitude;
    /**
     * 1 按位置, 2 按城市
     */
    private int sourceType;
    private PatientDetailBean patientDetail;

    public HospitalAdapter2(Context context) {
        super(context, android.R.layout.simple_list_item_2);
    }

    @Override
    protected void convert(ViewHolder holder, final HospitalBean bean, int position) {
        String name = bean.getHospitalName();
        // Exact string match against getBuyingMedicineName. A null name or missing patient detail
        // leaves the name unmarked.
        if (patientDetail != null && name != null && name.equals(patientDetail.getBuyingMedicineName())) {
            name += "（当前购药医院）";
        }
        holder.setText(android.R.id.text1, name);
        String address = bean.getAddress() == null ? "" : bean.getAddress();
        // A distance is added only outside city mode (sourceType 2) and only when all four
        // coordinates are present. Each coordinate must parse as a double, since parseDouble
        // throws otherwise.
        if (sourceType != 2 && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)
                && !TextUtils.isEmpty(bean.getLatitude()) && !TextUtils.isEmpty(bean.getLongitude())) {
            float[] distance = new float[1];
            Location.distanceBetween(Double.parseDouble(latitude), Double.parseDouble(longitude),
                    Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()), distance);
            // distanceBetween gives metres: 2345.6 m becomes 2.3456 and prints as "  2.3km".
            // Locale.CHINA keeps the decimal separator a dot.
            address += String.format(Locale.CHINA, "  %.1fkm", distance[0] / 1000);
        }
        holder.setText(android.R.id.text2, address);
        holder.itemView.setOnClickListener(v ->
                context.startActivity(new Intent(context, MedicineHospGuideActivity.class).putExtra("item", bean)));
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setPatientDetail(PatientDetailBean patientDetail) {
        this.patientDetail = patientDetail;
    }
}
