package com.zensatro.capdplus.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.FoodAdapter;
import com.zensatro.capdplus.contract.FoodListView;
import com.zensatro.capdplus.model.entity.FoodBean;
import com.zensatro.capdplus.model.entity.FoodCategoryBean;
import com.zensatro.capdplus.model.entity.FoodLabelBean;
import com.zensatro.capdplus.presenter.FoodListPresenter;
import com.zensatro.capdplus.widget.NavBar;
import com.calmeto.base.BaseActivity;

import java.util.List;

/**
 * 食品列表：FoodActivity 按分类、标签或名称查到结果后打开，分页显示食品，点击进入详情。
 */
public class FoodByTypeListActivity extends BaseActivity<FoodListView, FoodListPresenter> implements FoodListView {
    @BindView(R.id.navBar)
    NavBar navBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FoodAdapter adapter;
    private String name;
    private String categoryId;
    private String[] labelIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_by_type_list;
    }

    @Override
    protected FoodListPresenter createPresenter() {
        return new FoodListPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        navBar.setTitle(getIntent().getStringExtra("title"));
        name = getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("foodCategoryId");
        String labelId = getIntent().getStringExtra("foodLabelId");
        labelIds = labelId == null || labelId.isEmpty() ? new String[0] : new String[]{labelId};
        adapter = new FoodAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // 滑到底部时加载下一页
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                    presenter.loadFoods(false, name, categoryId, labelIds);
                }
            }
        });
        presenter.loadFoods(true, name, categoryId, labelIds);
    }

    @Override
    public void showFoods(boolean refresh, List<FoodBean> foods) {
        if (refresh) {
            adapter.setData(foods);
        } else {
            adapter.addAll(foods);
        }
    }

    @Override
    public void showCategories(List<FoodCategoryBean> categories) {
    }

    @Override
    public void showLabels(List<FoodLabelBean> labels) {
    }

    @Override
    public void showSearchResult(List<FoodBean> foodBeans) {
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }
}
