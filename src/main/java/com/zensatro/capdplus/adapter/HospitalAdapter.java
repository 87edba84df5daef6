package com.zensatro.capdplus.adapter;

import android.content.Context;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.HospitalBean;
import com.calmeto.utils.adapter.BaseViewHolder;
import com.calmeto.utils.adapter.recycler.RecyclerAdapter;

/**
 * Uses the follow-up hospital row layout, filled from getHospitalName rather than getHospName.
 */
public class HospitalAdapter extends RecyclerAdapter<HospitalBean> {

    public HospitalAdapter(Context context) {
        super(context, 2131493086);
    }



    @Override
    protected void convert(BaseViewHolder holder, HospitalBean bean, int position) {
        holder.setText(R.id.followup_hospital, bean.getHospitalName());
    }
}
