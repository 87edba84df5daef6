/*
 * List adapter for questionnaires, built on the EducationInfo entity that EducationAdapter also
 * uses. Each row shows the title, report time and a participation badge, and the title is colored
 * by read state. Tapping a row marks an unread item as read, posts "unread" on RxBus and refreshes
 * the list. It then opens EducationHtmlActivity with the questionnaire's url and paper id.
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

public class QuestionnaireAdapter  extends ListItemAdapter<EducationInfo> {

    public QuestionnaireAdapter(Context context) {
        super(context, R.layout.questionnaire_item_layout);
    }

    @Override
    protected void convert(ViewHolder holder, EducationInfo info, int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an item whose flag is exactly 0 is marked and announced; any other value
                // goes straight to opening the page.
                if (info.getIsRead() == 0) {
                    info.setIsRead(1);
                    RxBus.getInstance().post("unread");
                    notifyDataSetChanged();
                }

                Intent intent = new Intent(context, EducationHtmlActivity.class);
                intent.putExtra("title", "问卷调查");
                intent.putExtra("url", info.getUrl());
                intent.putExtra("paperId", info.getPaperId());
                context.startActivity(intent);
            }
        });

        String status = "";
        String reportTime = info.getReportTime();
        // Status 0 gives the "未参与" badge and 1 gives "已参与". Every other value, negatives included,
        // falls to "已结束" with the ended background.
        if (info.getPaperStatus()==0) {
            holder.getView(R.id.content_tv).setBackgroundResource(R.drawable.questionnaire_status_unjoined);
            status = "未参与";
        } else if (info.getPaperStatus()==1) {
            holder.getView(R.id.content_tv).setBackgroundResource(R.drawable.questionnaire_status_joined);
            status = "已参与";
        } else {
            holder.getView(R.id.content_tv).setBackgroundResource(R.drawable.questionnaire_status_ended);
            status = "已结束";
        }

        // String concatenation turns a null title or report time into the text "null" rather than
        // a blank.
        holder.setText(R.id.tv_title, "" + info.getTitle());
        holder.setText(R.id.author_tv,"" + reportTime);
        holder.setText(R.id.content_tv,status);
        int read = ContextCompat.getColor(context,R.color.interactive_read_item);
        int noRead = ContextCompat.getColor(context,R.color.interactive_noread_item) ;
        // Coloring treats 1 or more as read, the same rule that EducationAdapter uses.
        if (info.getIsRead()>=1){
            holder.setTextColor(R.id.tv_title, read);
        }else {
            holder.setTextColor(R.id.tv_title, noRead);
        }
    }

}
