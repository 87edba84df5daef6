/*
 * RecyclerView adapter for orders. Each row shows the order date, the leave time and a status
 * label. A tap opens BlankActivity2 with the whole order bean under the "data" extra.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.DateUtil;
import com.zensatro.capdplus.model.entity.OrderLegBean;
import com.zensatro.capdplus.view.activity.BlankActivity2;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.recycler.BaseRecyclerAdapter;

public class OrderLegAdapter extends BaseRecyclerAdapter<OrderLegBean> {

    public OrderLegAdapter(Context context) {
        super(context, R.layout.item_order_leg);
    }

    /**
     * Only "WAIT_SHIP" has a label, "等待发货"; every other status shows an empty string.
     */
    private String translateStatus(String status) {
        switch (status) {
            case "WAIT_SHIP":
                return "等待发货";
            default:
                return "";
        }
    }

    private void openOrderDetail(OrderLegBean bean, View view) {
        Intent intent = new Intent(context, BlankActivity2.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    protected void convert(ViewHolder holder, OrderLegBean item, int position) {
        holder.itemView.setOnClickListener(v -> openOrderDetail(item, v));
        // The timestamp is rendered by DateUtil.formatTimestamp with the pattern "yyyy-MM-dd".
        holder.setText(R.id.tv_order_date, DateUtil.formatTimestamp(item.getOrderDate(),"yyyy-MM-dd"));
        // A null leave time is shown as an empty string.
        holder.setText(R.id.specifications, item.getStorageBean().getLeaveTime() == null ? "" : item.getStorageBean().getLeaveTime());
        holder.setText(R.id.order_status, translateStatus(item.getStatus()));
        // Both status views get the same translated label.
        holder.setText(R.id.tv_order_status,translateStatus(item.getStatus()));
    }
}
