/*
 * RecyclerView adapter for the food list. Each row shows the food name, a round thumbnail fetched
 * from the file endpoint and an energy line. A tap opens FoodDetailActivity with the food's id.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.FoodBean;
import com.zensatro.capdplus.model.entity.FoodUseComponentBean;
import com.zensatro.capdplus.view.activity.FoodDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.recycler.BaseRecyclerAdapter;

import java.util.List;

public class FoodAdapter extends BaseRecyclerAdapter<FoodBean> {
    public FoodAdapter(Context context) {
        super(context, R.layout.item_food);
    }

    /**
     * Strips trailing zeros after a decimal point and then a dangling point, e.g. "12.500" becomes
     * "12.5" and "12.000" becomes "12". Strings without a point, such as "100", are left as they
     * are.
     */
    private String trimTrailingZeros(String value) {
        if (value.indexOf(".") > 0) {
            value = value.replaceAll("0+?$", "");//去掉多余的0
            value = value.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return value;
    }

    private void openFoodDetail(FoodBean bean, View view) {
        Intent intent = new Intent(context, FoodDetailActivity.class);
        intent.putExtra("id", bean.getId());
        context.startActivity(intent);
    }

    @Override
    protected void convert(ViewHolder holder, FoodBean item, int position) {
        List<FoodUseComponentBean> componentUseLists = item.getComponentUseList();
        holder.setText(R.id.food_name, item.getName());
        // With the memory cache skipped and no disk cache, the image is fetched again on every
        // bind; the default icon covers loading and errors.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop();
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(System.getProperty("capd.fileUrl", "https://admin.dialysis.example/") + "api/capd_patient/file/get?path=" + item.getFoodThumbnailUrl());
        builder.apply(options);
        builder.into((ImageView) holder.getView(R.id.food_img));
        if (componentUseLists.size() > 0) {
            // The loop runs only if the first component has a value. It then writes the energy
            // line for each entry whose unit is "千卡". With several such entries the last one wins,
            // e.g. "250.0" gives "250千卡/100克".
            if(item.getComponentUseList().get(0).getComponentValue()!=null) {
                for (int i = 0; i < item.getComponentUseList().size(); i++) {
                    if ("千卡".equals(item.getComponentUseList().get(i).getFoodComponentUnit())
                            && item.getComponentUseList().get(i).getComponentValue() != null)
                        holder.setText(R.id.cdl, trimTrailingZeros(item.getComponentUseList().get(i).getComponentValue()) + "千卡/100克");
                }
            }
        }
        holder.itemView.setOnClickListener(v -> openFoodDetail(item, v));
    }
}
