/*
 * Lists weeks from string maps keyed mondayDate, sundayDate, picNum and tag. Each row shows the
 * Monday date, a picture icon when picNum is non-zero, and a wrapped set of tag labels. Tapping a
 * row opens the weekly summary for the Monday-to-Sunday range.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.view.activity.WeeklySummaryAcitity;
import com.zensatro.capdplus.widget.WordWrapView;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

import java.util.Map;

public class WeekSummaryAdapter extends ListItemAdapter<Map<String, String>> {
    public WeekSummaryAdapter(Context context) {
        super(context, R.layout.item_week_summary);
    }

    @Override
    protected void convert(ViewHolder holder, Map<String, String> item, int position) {
        holder.setText(R.id.tv_date,item.get("mondayDate"));
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        // picNum must hold an integer string; a null or non-numeric value throws
        // NumberFormatException during binding.
        if (Integer.parseInt(item.get("picNum")) == 0) {
            iv_pic.setVisibility(View.GONE);
        } else {
            iv_pic.setVisibility(View.VISIBLE);
        }
        WordWrapView flWeek = (WordWrapView)holder.getView(R.id.fl_week);
        if (TextUtils.isEmpty(item.get("tag"))) {
            // With no tags, both the divider and the tag area are hidden.
            holder.setGone(R.id.view_divider,true);
            flWeek.setVisibility(View.GONE);
        } else {
            holder.setGone(R.id.view_divider,false);
            // Clears labels left by an earlier bind of this view, which would otherwise pile up.
            flWeek.removeAllViews();
            flWeek.setVisibility(View.VISIBLE);
            // Tags are comma-separated, and empty pieces and the literal text "null" are skipped,
            // so "a,,null,b" yields two labels, a and b.
            String[] tags = item.get("tag").split(",");
            if (tags.length > 0) {
                for (int j = 0; j < tags.length; j++) {
                    if ("".equals(tags[j]) || tags[j].equals("null")) {
                        continue;
                    }
                    TextView tv = new TextView(context);
                    tv.setBackgroundColor(Color.parseColor("#363636"));
                    // The value converted by sp2px is applied as a raw pixel size.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(context, 5));
                    //添加文字
                    tv.setText(tags[j]);
                    tv.setBackgroundResource(R.drawable.tag);
                    flWeek.addView(tv);
                }
            }
        }
        holder.setOnClickListener(R.id.ll_yi,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WeeklySummaryAcitity.class);
                intent.putExtra("oneDay",item.get("mondayDate"));
                intent.putExtra("endDay",item.get("sundayDate"));
                context.startActivity(intent);
            }
        });
    }
}
