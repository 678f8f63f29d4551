/*
 * Builds the rows of a goods list from GoodsBean items, on top of BaseMoreAdapter, which supplies
 * the data list and the context. provideViewHolder inflates view_goods_item for each row, and
 * ItemViewHolder.bind fills the image, price, name, store and rating, using placeholder text where
 * a value is null or empty. Two callbacks leave the adapter. The row's button reports the goods id
 * and store id through OnChoseListener, and a tap on the whole row reports the goods id through
 * OnItemClickListener. Both listener fields are read when the click happens, so they can be set
 * after rows are bound.
 */
package com.daldeto.taizhou.view.classify.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.base.BaseMoreAdapter;
import com.daldeto.taizhou.base.BaseViewHolder;
import com.daldeto.taizhou.model.bean.GoodsBean;
import com.daldeto.taizhou.utils.ImageLoaderUtil;
import com.daldeto.taizhou.widget.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description: 商品列表adapter
 */

public class ClassifyAdapter extends BaseMoreAdapter<GoodsBean, ClassifyAdapter.ItemViewHolder> {

    /**
     * Receives the ids of the goods whose row button was pressed, goods id first and store id
     * second.
     */
    public interface OnChoseListener {
        void onClick(int goodsId, int storeId);
    }

    private OnChoseListener onChoseListener;

    private OnItemClickListener onItemClickListener;

    public void setOnChoseListener(OnChoseListener onChoseListener) {
        this.onChoseListener = onChoseListener;
    }

    public ClassifyAdapter(List<GoodsBean> mData) {
        super(mData);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder provideViewHolder(ViewGroup parent) {
        // Passing false for attachToRoot lets the parent supply layout params only, because
        // RecyclerView attaches the row itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.view_goods_item, parent, false));
    }

    class ItemViewHolder extends BaseViewHolder<GoodsBean> {

        @BindView(R.id.gsIv)
        ImageView gsIv;
        @BindView(R.id.moneyTv)
        TextView moneyTv;
        @BindView(R.id.gsBtn)
        Button gsBtn;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.storeTv)
        TextView storeTv;
        @BindView(R.id.evTv)
        TextView evTv;

        public ItemViewHolder(View itemView) { super(itemView); }

        @SuppressLint("CheckResult")
        @Override
        protected void bind(@NonNull GoodsBean bean) {
            ImageLoaderUtil.LoadImage(context, bean.getImg_url(), gsIv);
            // The sale price is inserted as-is after the currency sign. For example, "12.50" shows
            // as ￥12.50.
            moneyTv.setText(String.format("￥%s", bean.getSaleprices()));
            // Names longer than 9 characters are cut to their first 9 and get "...". A
            // 12-character name shows 9 characters plus "...".
            nameTv.setText(String.format("%s", bean.getGoodsname()!=null && bean.getGoodsname().length()>0 ? (bean.getGoodsname().length() > 9 ? bean.getGoodsname().substring(0, 9) + "..." : bean.getGoodsname()) : "暂无数据"));
            // Store names longer than 13 characters are cut to 13 and get "...". A 20-character
            // name shows 13 characters plus "...".
            storeTv.setText(String.format("%s", bean.getStorename()!=null && bean.getStorename().length()>0 ? (bean.getStorename().length()>13 ? bean.getStorename().substring(0, 13) + "..." : bean.getStorename()) : "未知商店"));
            // A null or empty feedback rate falls back to the placeholder text after the "评价："
            // label.
            evTv.setText(String.format("评价：%s", bean.getFeedbackRate()!=null && bean.getFeedbackRate().length()>0 ? bean.getFeedbackRate() : "暂无数据"));
            // The listener is set again on every bind, so a recycled row reports the bean it
            // currently shows rather than an earlier one.
            gsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChoseListener != null)
                        onChoseListener.onClick(bean.getId(), bean.getStoreid());
                }
            });
            // throttleFirst passes the first tap and drops further taps for one second, so a
            // double tap opens the detail screen only once.
            RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // ItemViewHolder.this.itemView is needed because inside the Consumer, `this`
                    // refers to the Consumer and not to the holder.
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(ItemViewHolder.this.itemView, bean.getId());
                }
            });
        }
    }
}
