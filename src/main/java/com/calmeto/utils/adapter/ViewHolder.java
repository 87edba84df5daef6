/*
 * Caches the child views of one list item so that each id is looked up only once. Chainable
 * setters bind text, colour, images, adapters, visibility and clicks through that cache. Extending
 * RecyclerView.ViewHolder lets both ListItemAdapter and BaseRecyclerAdapter share the class.
 */
package com.calmeto.utils.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 列表项控件缓存: ListView 适配器把它存进 itemView 的 tag, RecyclerView 适配器直接使用.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id, and kept for as long as the holder lives.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked. Asking for the wrong type fails with ClassCastException where the
     * result is assigned, and an id that is not in the item gives null.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // Glide loads the image asynchronously and ties the request to the view's context.
        Glide.with(view.getContext()).load(url).into(view);
        return this;
    }

    public ViewHolder setAdapter(int viewId, ListAdapter adapter) {
        AbsListView view = getView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // Hidden views are set to GONE, so they take up no space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setGone(int viewId, boolean gone) {
        getView(viewId).setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
