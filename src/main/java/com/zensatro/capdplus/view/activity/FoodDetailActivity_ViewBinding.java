package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class FoodDetailActivity_ViewBinding implements Unbinder {
  private FoodDetailActivity target;

  public FoodDetailActivity_ViewBinding(FoodDetailActivity target, View source) {
    this.target = target;

    target.foodImg = Utils.findRequiredViewAsType(source, R.id.food_img, "field 'foodImg'", ImageView.class);
    target.foodName = Utils.findRequiredViewAsType(source, R.id.food_name, "field 'foodName'", TextView.class);
    target.foodInfoTv = Utils.findRequiredViewAsType(source, R.id.food_info_tv, "field 'foodInfoTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    FoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodImg = null;
    target.foodName = null;
    target.foodInfoTv = null;
    target.listView = null;
  }
}
