/*
 * List adapter for food categories that shows each category's name and a circle-cropped icon,
 * loaded with Glide from the same file endpoint that FoodAdapter uses.
 */
package com.zensatro.capdplus.adapter;

import com.zensatro.capdplus.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zensatro.capdplus.model.entity.FoodCategoryBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

public class FoodCategoryAdapter extends ListItemAdapter<FoodCategoryBean> {
    public FoodCategoryAdapter(Context context) {
        super(context, R.layout.item_food_category);
    }

    @Override
    protected void convert(ViewHolder holder, FoodCategoryBean bean, int position) {
        holder.setText(R.id.tv_category_name, bean.getName());
        // Caching is off in memory and on disk, so each bind downloads the icon again;
        // R.mipmap.icon_default shows while loading and when loading fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop();
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(System.getProperty("capd.fileUrl", "https://admin.dialysis.example/") + "api/capd_patient/file/get?path=" + bean.getCategoryUrl());
        builder.apply(options);
        builder.into((ImageView) holder.getView(R.id.iv_category));
    }
}
