/*
 * List adapter that reuses the item_followup_hospital row layout to show each hospital's name.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.HospitalBean;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

public class HospitalAdapter extends ListItemAdapter<HospitalBean> {

    public HospitalAdapter(Context context) {
        super(context, R.layout.item_followup_hospital);
    }



    @Override
    protected void convert(ViewHolder holder, HospitalBean bean, int position) {
        // Fills the same view id that FollowUpHospitalAdapter uses, but from getHospitalName.
        holder.setText(R.id.followup_hospital, bean.getHospitalName());
    }
}
