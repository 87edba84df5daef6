/*
 * Lists ringtone choices with a check icon on the chosen one. Row 0 is a fixed "无" entry, and each
 * later item is cast to Ringtone. Selection is tracked by title, and an empty selectedTitle marks
 * the "无" entry.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.media.Ringtone;
import android.widget.ImageView;

import com.zensatro.capdplus.R;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

public class RingtoneAdapter extends ListItemAdapter<Object> {

    /**
     * Compared with each Ringtone's getTitle; the empty string stands for the "无" row.
     */
    private String selectedTitle="";
    public RingtoneAdapter(Context context) {
        super(context, R.layout.item_silent_ringtone);
    }

    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
        ImageView icon=holder.getView(R.id.select_icon);
        // Row 0's item is never read, so the list's first element can be any placeholder object.
        if (position==0){
            holder.setText(R.id.ringtone_name,"无");
            if ("".equals(selectedTitle)){
                icon.setImageResource(R.mipmap.icon_choose);
            }else {
                icon.setImageResource(R.mipmap.icon_choose_unchecked);
            }
        }else {
            // Items after row 0 must be Ringtone instances, or this cast throws
            // ClassCastException.
            Ringtone ringtone= (Ringtone) item;
            holder.setText(R.id.ringtone_name,ringtone.getTitle(context));
            // Ringtones with equal titles would all show as checked.
            if (ringtone.getTitle(context).equals(selectedTitle)){
                icon.setImageResource(R.mipmap.icon_choose);
            }else {
                icon.setImageResource(R.mipmap.icon_choose_unchecked);
            }
        }
    }

    public String getSelectedTitle() {
        return selectedTitle;
    }

    /**
     * Only stores the title; icons update on the rows' next bind.
     */
    public void setSelectedTitle(String selectedTitle) {
        this.selectedTitle = selectedTitle;
    }
}
