/*
 * Base item holder that binds the row's views with ButterKnife when constructed; subclasses fill
 * those views from one item in bind.
 */
package com.daldeto.taizhou.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    protected abstract void bind(T t);
}
