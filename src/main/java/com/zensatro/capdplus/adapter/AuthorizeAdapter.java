/*
 * Binds linked-hospital records to two-line list rows: the hospital name on the first line, and
 * the doctor and authorization status on the second. Row clicks are reported by position to an
 * optional listener set through setListener.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;

import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

/**
 * 已关联的医院: 每行显示医院、医生和授权状态, 点击一行请求取消关联.
 */
public class AuthorizeAdapter extends ListItemAdapter<AuthorizeInfo> {

    private OnItemClickListener listener;

    public AuthorizeAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2);
    }

    @Override
    protected void convert(ViewHolder holder, AuthorizeInfo info, final int position) {
        holder.setText(android.R.id.text1, info.getHospName());
        holder.setText(android.R.id.text2, info.getDocName() + "  " + info.getAuthStatStr());
        // The listener is read at click time, so one set after binding still receives clicks. The
        // position is the one captured when this row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the clicked row's index in the adapter data.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
