/*
 * Binds expert-forum records into a recycler list, with each row showing a title coloured by read
 * state, a cover image and a nested ListView of lecturers fed by LecturerAdapter. Tapping a row
 * marks an unread record as read, refreshes the list so the title recolours, and opens the detail
 * screen with the record attached. setListViewHeight gives the nested list a fixed height so every
 * lecturer row shows inside the outer row.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.RecordsBean;
import com.zensatro.capdplus.view.activity.ExpertForumDetailActivity;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.recycler.BaseRecyclerAdapter;

public class ExpertForumAdapter extends BaseRecyclerAdapter<RecordsBean> {
    public ExpertForumAdapter(Context context) {
        super(context, R.layout.item_expert_forum);
    }

    @Override
    protected void convert(ViewHolder holder, RecordsBean listBean, int position) {
        int readColor = ContextCompat.getColor(context,R.color.text_agree);
        int unreadColor = ContextCompat.getColor(context,R.color.text_2);
        // An isRead of 1 or more gets the read colour; 0 or a negative value gets the unread
        // colour.
        if (listBean.getIsRead()>=1){
            holder.setTextColor(R.id.tv_title,readColor);
        }else {
            holder.setTextColor(R.id.tv_title,unreadColor);
        }
        holder.itemView.setOnClickListener(view -> openDetail(listBean,view));

        holder.setText(R.id.tv_title,listBean.getName());
        // The base comes from the capd.fileUrl system property, with a built-in default, and the
        // cover path is appended as the path query value.
        holder.setImageUrl(R.id.iv_img,System.getProperty("capd.fileUrl", "https://admin.clinic-portal.example/") + "api/capd_patient/file/get?path="+listBean.getCoverUrl());

        LecturerAdapter lecturerAdapter = new LecturerAdapter(context);
        holder.setAdapter(R.id.lv,lecturerAdapter);
        lecturerAdapter.setData(listBean.getList());
        // The height pass counts the adapter's items, so setAdapter and setData must run before
        // it.
        setListViewHeight((ListView) holder.getView(R.id.lv));

    }

    private void openDetail(RecordsBean bean, View view) {
        // Only a record with isRead exactly 0 is flipped and triggers a full refresh; other
        // records open the detail screen without one.
        if (bean.getIsRead()==0){
            bean.setIsRead(1);
            notifyDataSetChanged();
        }
        Intent intent = new Intent(context, ExpertForumDetailActivity.class);
        intent.putExtra("detail",bean);
        context.startActivity(intent);
    }

    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // Each row is built fresh and measured at its natural size, and the heights are summed.
        // For example, three 60px rows with a 2px divider give 180 + 2 × 2 = 184px.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With no items, the divider term is zero.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1);
        // listView.getDividerHeight()获取子项间分隔符的高度
        // params.height设置ListView完全显示需要的高度
        listView.setLayoutParams(params);
        }
}
