/*
 * Binds one lecturer per row of the nested list inside each expert-forum item. Each row shows the
 * name and hospital text, plus a round head photo loaded with Glide from the same file endpoint
 * the cover uses.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.RecordsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

public class LecturerAdapter extends ListItemAdapter<RecordsBean.ListBean> {
    public LecturerAdapter(Context context) {
        super(context, R.layout.item_lecturer);
    }

    @Override
    protected void convert(ViewHolder holder, RecordsBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_name,listBean.getLecturerName());
        holder.setText(R.id.tv_pos,listBean.getLecturerHospitalName());
        // Memory and disk caching are both off, so each bind fetches the photo again. The default
        // head image shows while loading and when loading fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.head1)
                .placeholder(R.mipmap.head1)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop();

        Glide.with(context)
                .load(System.getProperty("capd.fileUrl", "https://admin.clinic-portal.example/") + "api/capd_patient/file/get?path="+listBean.getLecturerHeadUrl())
                .apply(options)
                .into((ImageView) holder.getView(R.id.img_head));
    }
}
