/*
 * Lists video titles and colours the row at selectedPosition blue, with all other rows dark grey.
 * The index starts at 0, so the first row is highlighted at first. setSelectedPosition only stores
 * the new index; the colours change when rows are next bound.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zensatro.capdplus.model.entity.AnnouncementVideoBean;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

import java.util.List;

/**
 * 视频列表: 正在播放的一行高亮. 开始时第一个视频在播放.
 */
public class VideoListAdapter extends ListItemAdapter<AnnouncementVideoBean> {

    private int selectedPosition;

    public VideoListAdapter(Context context, List<AnnouncementVideoBean> videos) {
        super(context, android.R.layout.simple_list_item_1);
        setData(videos);
    }

    @Override
    protected void convert(ViewHolder holder, AnnouncementVideoBean bean, int position) {
        holder.setText(android.R.id.text1, bean.getTitle());
        // Compares against the adapter position, so if the data list changes, the highlight stays
        // on the index, not on a particular video.
        holder.setTextColor(android.R.id.text1, position == selectedPosition ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
