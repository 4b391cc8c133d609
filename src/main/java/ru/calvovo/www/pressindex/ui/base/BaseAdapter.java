/*
 * Renders each row by passing the item at that position to the holder's init. The item count is
 * the live size of the shared list, so appended items appear once someone calls a notify method.
 * Subclasses create the holders using mInflater and mItemClick.
 */
package ru.calvovo.www.pressindex.ui.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Keeps the caller's list object itself, so presenters append to it and then notify.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mItems;
    protected ItemClick<T> mItemClick;
    protected LayoutInflater mInflater;

    public BaseAdapter(List<T> pItems, ItemClick<T> pItemClick, Context pContext) {
        mItems = pItems;
        mItemClick = pItemClick;
        mInflater = LayoutInflater.from(pContext);
    }

    /**
     * Unchecked because VH is bound to the raw BaseViewHolder, so the item's type is not checked
     * against T.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.init(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
