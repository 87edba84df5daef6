/*
 * List adapter that shows health-education articles with title, report time and author, and colors
 * each title by its read state. Tapping the left image marks an unread article as read, posts
 * "unread" on RxBus and redraws the list. It then opens EducationHtmlActivity with the article's
 * url and id.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.EducationInfo;
import com.zensatro.capdplus.view.activity.EducationHtmlActivity;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;
import com.calmeto.utils.rxbus.RxBus;

public class EducationAdapter extends ListItemAdapter<EducationInfo> {

    public EducationAdapter(Context context) {
        super(context, R.layout.education_item_layout);
    }

    @Override
    protected void convert(ViewHolder holder, EducationInfo info, int position) {
        holder.setText(R.id.tv_title, info.getTitle());
        holder.setText(R.id.content_tv, info.getReportTime());
        holder.setText(R.id.author_tv, info.getDocName());
        int read = ContextCompat.getColor(context,R.color.interactive_read_item);
        int noRead = ContextCompat.getColor(context,R.color.interactive_noread_item) ;
        // Any value of 1 or more counts as read for coloring; 0 or a negative value shows the
        // unread color.
        if (info.getIsRead()>=1){
            holder.setTextColor(R.id.tv_title, read);
        }else {
            holder.setTextColor(R.id.tv_title, noRead);
        }

        holder.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an item not already at exactly 1 is updated and announced with "unread", so
                // repeat taps on the same item send no further events.
                if (info.getIsRead() != 1) {
                    info.setIsRead(1);
                    RxBus.getInstance().post("unread");
                    // Redraws all rows so this title switches to the read color.
                    notifyDataSetChanged();
                }
                Intent intent = new Intent(context, EducationHtmlActivity.class);
                intent.putExtra("title", "健康教育");
                intent.putExtra("url", info.getUrl());
                intent.putExtra("artid", info.getArticleId());
                context.startActivity(intent);

            }
        });
    }
}
