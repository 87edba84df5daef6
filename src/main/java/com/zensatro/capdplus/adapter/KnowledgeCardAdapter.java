/*
 * Binds knowledge items to two-line RecyclerView rows of title and summary. Clicking a row opens
 * PdKnowledgeDetailActivity with the item under "result", so the bean type must be storable as an
 * Intent extra.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;
import android.content.Intent;

import com.zensatro.capdplus.model.entity.AnalysisKnowledgeBean;
import com.zensatro.capdplus.view.activity.PdKnowledgeDetailActivity;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.recycler.BaseRecyclerAdapter;

/**
 * 腹透知识卡片: 标题和摘要, 点击打开详情页.
 */
public class KnowledgeCardAdapter extends BaseRecyclerAdapter<AnalysisKnowledgeBean> {

    public KnowledgeCardAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2);
    }

    @Override
    protected void convert(ViewHolder holder, final AnalysisKnowledgeBean bean, int position) {
        holder.setText(android.R.id.text1, bean.getTitle());
        holder.setText(android.R.id.text2, bean.getSummary());
        holder.itemView.setOnClickListener(v ->
                context.startActivity(new Intent(context, PdKnowledgeDetailActivity.class).putExtra("result", bean)));
    }

    /**
     * Empties the list by passing null to setData.
     */
    public void clear() {
        setData(null);
    }
}
