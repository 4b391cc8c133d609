package ru.calvovo.www.pressindex.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder whose views are bound in the constructor, so subclasses can use them right after
 * super().
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected ItemClick<T> mItemClick;

    public BaseViewHolder(View itemView) {
        this(itemView, null);
    }

    public BaseViewHolder(View itemView, ItemClick<T> pItemClick) {
        super(itemView);
        mItemClick = pItemClick;
        ButterKnife.bind(this, itemView);
    }

    public abstract void init(T item);
}
