/*
 * List adapter that puts each follow-up hospital's name into the single text view of
 * item_followup_hospital.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.FollowUpHospitalBean;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

public class FollowUpHospitalAdapter extends ListItemAdapter<FollowUpHospitalBean>{

    public FollowUpHospitalAdapter(Context context) {
        super(context, R.layout.item_followup_hospital);
    }

    @Override
    protected void convert(ViewHolder holder, FollowUpHospitalBean bean, int position) {
        // Reads getHospName, while HospitalAdapter fills this same view from getHospitalName.
        holder.setText(R.id.followup_hospital, bean.getHospName());
    }
}
