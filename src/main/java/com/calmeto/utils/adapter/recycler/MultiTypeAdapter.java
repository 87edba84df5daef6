/*
 * Shows items with several layouts in one RecyclerView. An item's view type is the index of the
 * first registered delegate that claims it, and that index picks both the layout and the binding.
 */
package com.calmeto.utils.adapter.recycler;

import android.content.Context;

import com.calmeto.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局 RecyclerView 适配器: 每一项交给第一个认领它的 ItemDelegate 绑定.
 */
public class MultiTypeAdapter<T> extends BaseRecyclerAdapter<T> {

    /**
     * 一种列表项的布局与绑定.
     */
    public interface ItemDelegate<T> {
        int getLayoutId();

        boolean isForViewType(T item, int position);

        void convert(ViewHolder holder, T item, int position);
    }

    private final List<ItemDelegate<T>> delegates = new ArrayList<>();

    public MultiTypeAdapter(Context context) {
        // The layout id passed here is never read, because getLayoutId is overridden.
        super(context, 0);
    }

    public MultiTypeAdapter<T> addItemDelegate(ItemDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public MultiTypeAdapter<T> addDelegate(ItemDelegate<T> delegate) {
        return addItemDelegate(delegate);
    }

    @Override
    public int getItemViewType(int position) {
        T item = getData().get(position);
        for (int i = 0; i < delegates.size(); i++) {
            // Registration order matters: an item claimed by two delegates goes to the one added
            // first.
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // Every item must be claimed by some delegate.
        throw new IllegalStateException("no ItemDelegate for position " + position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return delegates.get(viewType).getLayoutId();
    }

    @Override
    protected void convert(ViewHolder holder, T item, int position) {
        // The holder's view type is the delegate index it was created for, so the binding always
        // matches its layout.
        delegates.get(holder.getItemViewType()).convert(holder, item, position);
    }
}
