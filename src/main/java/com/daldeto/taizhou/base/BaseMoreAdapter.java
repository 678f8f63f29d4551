/*
 * Adapter that shows the data rows followed by one footer row at position mData.size(). Subclasses
 * create item holders in provideViewHolder, and these must be BaseViewHolder<T> because
 * onBindViewHolder casts to that type. setNoMore only changes a flag; the footer text changes the
 * next time the footer is bound.
 */
package com.daldeto.taizhou.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldeto.taizhou.R;

import java.util.List;

/**
 * A list with one footer row after the data, telling whether more is loading or there is no more.
 */
public abstract class BaseMoreAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    protected List<T> mData;
    protected Context context;
    private boolean noMore;

    public BaseMoreAdapter(List<T> mData) {
        this.mData = mData;
    }

    protected abstract RecyclerView.ViewHolder provideViewHolder(ViewGroup parent);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context is taken from the parent on each creation and stays null until the first holder
        // is created.
        context = parent.getContext();
        if (viewType == TYPE_FOOTER) {
            // ViewHolder is abstract, so the footer gets an empty anonymous subclass;
            // onBindViewHolder casts its itemView to TextView, so view_more_footer's root must be
            // a TextView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_more_footer, parent, false)) {
            };
        }
        return provideViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(noMore ? "没有更多了" : "正在加载...");
        } else {
            ((BaseViewHolder<T>) holder).bind(mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The count is always one more than the data size, so mData must not be null. An empty
        // list gives a count of 1, and that single row is the footer.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 items, positions 0 to 2 are items and position 3 is the footer.
        return position == mData.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    public boolean isNoMore() {
        return noMore;
    }
}
