/*
 * Shows a list of strings and marks the one equal to selected with a visible icon and a grey
 * background, while the others get a hidden icon and a white background. Both branches set both
 * properties, so recycled rows never keep an earlier highlight.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zensatro.capdplus.R;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

/**
 * @说明: 可选择的字符串列表适配器
 */

public class SelectableStringAdapter extends ListItemAdapter<String> {
    /**
     * Null until setSelected is called; data.equals(null) is false, so no row is marked then.
     */
    private String selected ;

    public SelectableStringAdapter(Context context) {
        super(context, R.layout.item_selectable_string);
    }

    @Override
    protected void convert(ViewHolder holder, String data, int position) {
        holder.setText(R.id.text, data);
        ImageView image = (ImageView) holder.getView(R.id.image);
        RelativeLayout container= (RelativeLayout) holder.getView(R.id.container);
        if (data.equals(selected)){
            image.setVisibility(View.VISIBLE);
            container.setBackgroundResource(R.color.color_F2F2F2);
        }else {
            // INVISIBLE keeps the icon's space, so the text does not shift between selected and
            // unselected rows.
            image.setVisibility(View.INVISIBLE);
            container.setBackgroundResource(R.color.color_FFFFFF);
        }
    }

    /**
     * Only stores the value; rows reflect it on their next bind.
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }
}
