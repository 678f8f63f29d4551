/*
 * Shows StoreBean rows with logo, name and address on top of BaseMoreAdapter, which supplies the
 * data list and the context. provideViewHolder inflates a row. ItemViewHolder.bind fills the row
 * and sets a tap handler that reports the store's id through onItemClickListener.
 */
package com.daldeto.taizhou.view.store.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.base.BaseMoreAdapter;
import com.daldeto.taizhou.base.BaseViewHolder;
import com.daldeto.taizhou.model.bean.StoreBean;
import com.daldeto.taizhou.utils.ImageLoaderUtil;
import com.daldeto.taizhou.widget.OnItemClickListener;

import java.util.List;

/**
 * The store list; a tap hands over the store's id, not the row's position.
 */
public class StoreAdapter extends BaseMoreAdapter<StoreBean, StoreAdapter.ItemViewHolder> {

    /**
     * Optional, and it may be set or replaced at any time, because the click handler reads it at
     * tap time rather than at bind time.
     */
    private OnItemClickListener onItemClickListener;

    public StoreAdapter(List<StoreBean> mData) {
        super(mData);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder provideViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.view_store_item, parent, false));
    }

    class ItemViewHolder extends BaseViewHolder<StoreBean> {
        @BindView(R.id.logoIv)
        ImageView logoIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.addTv)
        TextView addTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(@NonNull final StoreBean bean) {
            ImageLoaderUtil.LoadImage(context, bean.getLogo(), logoIv);
            nameTv.setText(bean.getName());
            // String.format prints a null address as the text null after the label.
            addTv.setText(String.format("地址：%s", bean.getAddress()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener a tap does nothing. The second argument is bean.getId(), so
                    // callers get the same id even after rows move.
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(itemView, bean.getId());
                }
            });
        }
    }
}
