/*
 * RecyclerView adapter that inflates the layout returned by getLayoutId for each view type and
 * binds each item through the subclass's convert. The item list is owned by the adapter. setData
 * and replaceAll replace its contents, addAll appends to it, and each one rebinds every item.
 */
package com.calmeto.utils.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calmeto.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器: 子类给出布局并在 convert 中绑定一项.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    private final int layoutId;
    private final List<T> data = new ArrayList<>();

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

    public List<T> getData() {
        return data;
    }

    /**
     * Copies the items, so later changes to the caller's list do not reach the adapter.
     */
    public void setData(List<T> list) {
        data.clear();
        addAll(list);
    }

    public void replaceAll(List<T> list) {
        setData(list);
    }

    public void addAll(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Every view type gets the constructor's layout unless a subclass, such as MultiTypeAdapter,
     * overrides this method.
     */
    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
