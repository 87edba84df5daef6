package com.zensatro.capdplus.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.FoodComponentAdapter;
import com.zensatro.capdplus.contract.FoodDetailView;
import com.zensatro.capdplus.model.entity.FoodBean;
import com.zensatro.capdplus.model.entity.FoodUseLabelBean;
import com.zensatro.capdplus.presenter.FoodDetailPresenter;
import com.calmeto.base.BaseActivity;

/**
 * 食品详情：FoodAdapter 以 "id" 打开，显示图片、说明、烹调方式和营养成分。
 */
public class FoodDetailActivity extends BaseActivity<FoodDetailView, FoodDetailPresenter> implements FoodDetailView {
    @BindView(R.id.food_img)
    ImageView foodImg;
    @BindView(R.id.food_name)
    TextView foodName;
    @BindView(R.id.food_info_tv)
    TextView foodInfoTv;
    @BindView(R.id.listView)
    ListView listView;

    private FoodComponentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_detail;
    }

    @Override
    protected FoodDetailPresenter createPresenter() {
        return new FoodDetailPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new FoodComponentAdapter(this);
        listView.setAdapter(adapter);
        presenter.loadFoodDetail(getIntent().getStringExtra("id"), null);
    }

    @Override
    public void showFoodDetail(FoodBean foodBean) {
        if (foodBean == null) {
            return;
        }
        foodName.setText(foodBean.getName());
        Glide.with(this).load(System.getProperty("capd.fileUrl", "https://admin.dialysis.example/") + "api/capd_patient/file/get?path=" + foodBean.getFoodUrl()).into(foodImg);
        StringBuilder info = new StringBuilder();
        appendLine(info, "规格", foodBean.getSpecifications());
        appendLine(info, "烹调方式", foodBean.getCookingType());
        appendLine(info, "烹调注意事项", foodBean.getCookingAttention());
        appendLine(info, "说明", foodBean.getComment());
        if (foodBean.getLabelUseList() != null) {
            for (FoodUseLabelBean label : foodBean.getLabelUseList()) {
                appendLine(info, label.getFoodLabelName(), label.getDescription());
            }
        }
        foodInfoTv.setText(info.toString().trim());
        adapter.setData(foodBean.getComponentUseList());
    }

    private void appendLine(StringBuilder info, String title, String text) {
        if (text != null && !text.isEmpty()) {
            info.append(title).append("：").append(text).append("\n");
        }
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }
}
