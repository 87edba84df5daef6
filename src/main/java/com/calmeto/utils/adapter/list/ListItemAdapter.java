/*
 * Adapter for ListView and GridView that inflates one layout per row and reuses rows through a
 * ViewHolder kept in the row view's tag. It hands each row and its item to the subclass's convert.
 * Items live in a list owned by the adapter; setData, addAll and clear change it, and each of them
 * refreshes the whole list.
 */
package com.calmeto.utils.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calmeto.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 通用适配器: 子类给出布局并在 convert 中绑定一行.
 */
public abstract class ListItemAdapter<T> extends BaseAdapter {

    protected Context context;
    private final int layoutId;
    /**
     * getData returns this live list, so edits made through it show only after
     * notifyDataSetChanged.
     */
    private final List<T> data = new ArrayList<>();

    public ListItemAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

    public List<T> getData() {
        return data;
    }

    /**
     * Items are copied in, so the caller's list is not kept. A null list leaves the adapter empty.
     */
    public void setData(List<T> list) {
        data.clear();
        addAll(list);
    }

    public void addAll(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        // Runs even when the list is null.
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        addAll(list);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries the holder set in its tag here, so inflation and view
        // lookups happen only once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }
}
