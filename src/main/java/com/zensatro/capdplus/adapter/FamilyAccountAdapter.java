/*
 * List adapter for linked family accounts. Each row shows a relative's name, phone and
 * relationship label, plus a delete control whose taps are reported by position to an
 * OnItemClickListener. The delete control is hidden when the stored flag
 * "com.zensatro.capdplus.isRelation" equals 1.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.FamilyAccountListBean;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

public class FamilyAccountAdapter extends ListItemAdapter<FamilyAccountListBean> {


    private OnItemClickListener listener;


    public FamilyAccountAdapter(Context context) {
        super(context, R.layout.item_family_account);
    }

    @Override
    protected void convert(ViewHolder holder, FamilyAccountListBean bean, final int position) {
        holder.setText(R.id.tvName, bean.getRelationName());
        holder.setText(R.id.number, bean.getRelationPhone());
        holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only the row position; the listener set through setOnItemClickListener
                // decides what removal does.
                listener.onItemClick(position);
            }
        });
        String relationType = bean.getRelationCode();
        TextView relationShip = (TextView) holder.getView(R.id.relation);
        // Codes "0" to "3" map to fixed labels; any other code leaves the label text unchanged.
        if(relationType.equals("0"))
            relationShip.setText("其他");
        else if(relationType.equals("1"))
            relationShip.setText("子女");
        else if(relationType.equals("2"))
            relationShip.setText("父母");
        else if(relationType.equals("3"))
            relationShip.setText("伴侣");
        TextView deleteText = (TextView) holder.getView(R.id.delete);
        Integer isRelationKF = SharedPrefsHelper.get("com.zensatro.capdplus.isRelation", Integer.class);
        // INVISIBLE keeps the control's space in the row; a missing preference leaves the control
        // shown.
        if (isRelationKF != null && isRelationKF == 1)
            deleteText.setVisibility(View.INVISIBLE);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
