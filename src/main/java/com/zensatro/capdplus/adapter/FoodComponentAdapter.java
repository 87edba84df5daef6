/*
 * List adapter for a food's nutrient rows that shows each component's name and, when the component
 * has a unit, its value followed by that unit.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.FoodUseComponentBean;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

public class FoodComponentAdapter extends ListItemAdapter<FoodUseComponentBean> {

    public FoodComponentAdapter(Context context) {
        super(context, R.layout.item_food_component);
    }

    /**
     * Null becomes "" and "0.50" becomes "0.5", so a row with unit "mg" reads "0.5mg".
     */
    private String trimTrailingZeros(String value) {
        if(value!=null) {
            if (value.indexOf(".") > 0) {
                value = value.replaceAll("0+?$", "");//去掉多余的0
                value = value.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            return value;
        }else {
            return "";
        }
    }

    @Override
    protected void convert(ViewHolder holder, FoodUseComponentBean bean, int position) {
        // A row without a unit is shown as plain text: the name loses literal <p> and </p> tags
        // and the value column is blanked.
        if(TextUtils.isEmpty(bean.getFoodComponentUnit())){
            holder.setText(R.id.food_component_name,bean.getFoodComponentName().replace("<p>","").replace("</p>",""));
            holder.setText(R.id.code, "");
        }else {
            holder.setText(R.id.food_component_name, bean.getFoodComponentName());
            holder.setText(R.id.code, trimTrailingZeros(bean.getComponentValue()) + bean.getFoodComponentUnit());
        }

    }
}
