/*
 * Diet home screen: a grid of food categories, a row of tappable labels and a search box, each of
 * which asks the presenter to load foods. Each entry point first records its id or keyword, a
 * title and searchMode. showSearchResult reads those fields to open FoodByTypeListActivity, or
 * shows a toast when nothing matched, then clears the label and category ids. adjustGridHeight
 * sizes the grid to hold all of its rows.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.FoodCategoryAdapter;
import com.zensatro.capdplus.model.entity.FoodBean;
import com.zensatro.capdplus.model.entity.FoodCategoryBean;
import com.zensatro.capdplus.model.entity.FoodLabelBean;
import com.zensatro.capdplus.contract.FoodListView;
import com.zensatro.capdplus.presenter.FoodPresenter;
import com.zensatro.capdplus.widget.DialogUtils;
import com.zensatro.capdplus.widget.WordWrapView;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.ToastUtil;

import java.util.List;

/**
 * 饮食首页
 */
public class FoodActivity extends BaseActivity<FoodListView, FoodPresenter> implements
        FoodListView {

    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.wordWrapView)
    WordWrapView wordWrapView;
    @BindView(R.id.searchEt)
    EditText searchEt;
    private FoodCategoryAdapter adapter;
    /**
     * Set by whichever entry point ran last and read by showSearchResult; labelId and categoryId
     * are reset to "" after each result.
     */
    private String labelId;
    private String categoryId;
    private String keyword;
    /**
     * 1 after a keyboard search, 0 after a category or label tap; only 1 adds keyword as the
     * "name" extra.
     */
    private int searchMode;
    private String title="";

    @Override
    protected FoodPresenter createPresenter() {
        return new FoodPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new FoodCategoryAdapter(getContext());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A category tap loads with an empty keyword; categoryId and the category name are
                // kept for the result Intent.
                categoryId = adapter.getItem(position).getId();
                title = adapter.getItem(position).getName();
                presenter.loadFoods("", categoryId);
                searchMode = 0;
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the Enter key is handled: the non-UP events are consumed so the search runs
                // once, on ACTION_UP. Editor actions without a KeyEvent return false.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // keyword and title take the trimmed text. Whitespace-only or empty text sets
                    // both to "", and the search still runs with "".
                    if(!TextUtils.isEmpty(searchEt.getText())){
                        keyword = searchEt.getText().toString().trim();
                        title = searchEt.getText().toString().trim();
                    } else {
                        keyword = "";
                        title = "";
                    }
                    searchMode = 1;
                    // The presenter gets the trimmed text itself, read again from the box.
                    presenter.loadFoods(searchEt.getText().toString().trim(), "");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Adds up heights row by row for 3 columns: rows = ceil(count / 3.0), and row i adds item i's
     * measured height plus 10dp. For 7 items that is ceil(2.33) = 3 rows, measuring items 0, 1 and
     * 2. measure(0, 0) uses unspecified specs, so each item reports its own wrap size.
     */
    public void adjustGridHeight(GridView itemGridView) {
        ListAdapter adapter = itemGridView.getAdapter();
        // With no adapter the height is left unchanged.
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < Math.ceil(adapter.getCount() / 3.0); i++) {
            View listItem = adapter.getView(i, null, itemGridView);
            listItem.measure(0, 0);  //计算子项视图的宽高
            totalHeight += listItem.getMeasuredHeight() + DisplayUtil.dp2px(getContext(), 10);  //统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = itemGridView.getLayoutParams();  //获取GridView布局参数
        params.height = totalHeight;  //设置高度
        itemGridView.setLayoutParams(params);
    }


    @Override
    public void showCategories(List<FoodCategoryBean> categories) {
        adapter.setData(categories);
        // The height depends on the item count, so it is recomputed after each new category list.
        adjustGridHeight(gridView);
    }

    @OnClick(R.id.tipIv)
    public void onTipClick(View view) {
        // Shows the diet_info string resource in a web dialog with a single dismiss button.
        DialogUtils.showWebDialog(getContext(),"不同类别的评判标准",null,getString(R.string.diet_info),"知道了",null);
    }

    @Override
    public void onRetry() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showLabels(final List<FoodLabelBean> labels) {
        if (labels != null) {
            WordWrapView.itemPaddingH = DisplayUtil.dp2pxValue(getContext(), 20);
            WordWrapView.itemPaddingV = DisplayUtil.dp2pxValue(getContext(), 4);
            WordWrapView.itemMarginH = DisplayUtil.dp2pxValue(getContext(), 8);
            WordWrapView.lineSpacing = DisplayUtil.dp2pxValue(getContext(), 8);
            wordWrapView.removeAllViews();
            for (int i = 0; i < labels.size(); i++) {
                if(TextUtils.isEmpty(labels.get(i).getName())){

                }else {
                    wordWrapView.setVisibility(View.VISIBLE);
                    // Copy of the loop index for the click listener to capture.
                    final int finalI1 = i;
                    TextView textview = new TextView(getContext());
                    textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp13));
                    textview.setText(labels.get(i).getName());
                    textview.setBackgroundResource(R.drawable.shape_word_wrap_item_bg);
                    textview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            labelId = labels.get(finalI1).getId();
                            title = labels.get(finalI1).getName();
                            searchMode = 0;
                            // A label search uses the three-argument loadFoods with empty keyword
                            // and category.
                            presenter.loadFoods("", "", labelId);
                        }
                    });
                    wordWrapView.addView(textview);
                }
            }
        }
    }

    @Override
    public void showSearchResult(List<FoodBean> foodBeans) {
            if(foodBeans.size() >0){
                searchEt.setText("");
                Intent intent = new Intent(getContext(), FoodByTypeListActivity.class);
                intent.putExtra("foodCategoryId", categoryId);
                intent.putExtra("foodLabelId", labelId);
                intent.putExtra("title", title);
                if (searchMode == 1) {
                    intent.putExtra("name", keyword);
                }
                startActivity(intent);
            }else {
                ToastUtil.show("查询不到食品信息");
            }
        labelId="";
        categoryId="";
    }
}
