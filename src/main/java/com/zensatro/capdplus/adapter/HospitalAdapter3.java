/*
 * Binds CatheterizationHospitalBean items to item_hospital rows, writing only each hospital's name
 * into the name view; CitySelectAdapter inflates the same layout for its city rows.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.CatheterizationHospitalBean;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

public class HospitalAdapter3<T> extends ListItemAdapter<CatheterizationHospitalBean> {


    public HospitalAdapter3(Context context) {
        super(context, R.layout.item_hospital);
    }

    @Override
    protected void convert(ViewHolder holder, CatheterizationHospitalBean data, int position) {
        holder.setText(R.id.name, data.getHospitalName());
    }
}
