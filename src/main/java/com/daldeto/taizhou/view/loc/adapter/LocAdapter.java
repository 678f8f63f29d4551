/*
 * Adapter with at most two rows. The first row shows the stored market name and a relocate button,
 * and the second lays out every location as an inflated item inside one LinearLayout. The row
 * count is 1 for an empty list and 2 otherwise, and each position maps to a fixed view type. A tap
 * on the relocate button calls OnLocClickListener, and a tap on a location passes its group id and
 * name to OnLocItemClickListener. Both listeners are read when the click happens, so they may be
 * set after binding.
 */
package com.daldeto.taizhou.view.loc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.app.Constant;
import com.daldeto.taizhou.base.BaseViewHolder;
import com.daldeto.taizhou.model.bean.LocBean;
import com.daldeto.taizhou.utils.SharedPreferenceUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LocAdapter extends RecyclerView.Adapter {
    /**
     * View types follow position only: 0 is the top row and 1 is the list row.
     */
    private final int TYPE_TOP = 0x00;
    private final int TYPE_LIST = 0x01;
    private List<LocBean> locBeans;
    /**
     * Taken from the parent in onCreateViewHolder. The holders use it for resources and inflation,
     * so it is set before any holder is built.
     */
    private Context context;
    private OnLocClickListener onLocClickListener;
    private OnLocItemClickListener onLocItemClickListener;

    public interface OnLocClickListener {
        void onLocClick();
    }

    public interface OnLocItemClickListener {
        void onItemClick(int groupId, String groupName);
    }

    public LocAdapter(List<LocBean> locBeans) {
        this.locBeans = locBeans;
    }

    public void setOnLocClickListener(OnLocClickListener onLocClickListener) {
        this.onLocClickListener = onLocClickListener;
    }

    public void setOnLocItemClickListener(OnLocItemClickListener onLocItemClickListener) {
        this.onLocItemClickListener = onLocItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set before the switch because the TopViewHolder constructor reads context for its
        // drawable.
        this.context = parent.getContext();
        switch (viewType) {
            case TYPE_TOP:
                return new TopViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.view_loc_top, parent, false));
            case TYPE_LIST:
                return new ListViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.view_loc_list, parent, false));
        }
        // getItemViewType gives -1 for any position past 1, but getItemCount never goes above 2,
        // so the adapter itself never asks for another type.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The top row's bind ignores its Integer, so 0 is passed. The list row gets the whole list
        // at once.
        switch (getItemViewType(position)) {
            case TYPE_TOP:
                ((TopViewHolder) holder).bind(0);
                break;
            case TYPE_LIST:
                ((ListViewHolder) holder).bind(locBeans);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives only the top row. Any non-empty list gives two rows, e.g. five
        // locations still make 2 rows with all five in the second.
        return locBeans.size() == 0 ? 1 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return TYPE_TOP;
            case 1:
                return TYPE_LIST;
            default:
                break;
        }
        return -1;
    }

    class TopViewHolder extends BaseViewHolder<Integer> {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.getlocTv)
        TextView getlocTv;

        public TopViewHolder(View itemView) {
            super(itemView);
            // the first character is replaced by the location icon
            SpannableString sa = new SpannableString("图 重新定位");
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_loc);
            // Draws the icon at 65×65 pixels; without bounds an ImageSpan drawable has zero size
            // and would not show.
            drawable.setBounds(0, 0, 65, 65);
            // The span covers index 0 up to 1, so only the first character is replaced by the
            // icon.
            sa.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            getlocTv.setText(sa);
        }

        @Override
        @SuppressLint("CheckResult")
        protected void bind(Integer v) {
            // Shows the saved group name, or the "choose a market" default text when none is
            // stored.
            nameTv.setText((String) SharedPreferenceUtils.getInstance().get(Constant.Prefs.GROUP_NAME, "请选择市场"));
            // Clicks within one second of a handled click are dropped.
            RxView.clicks(getlocTv).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (onLocClickListener != null) {
                                onLocClickListener.onLocClick();
                            }
                        }
                    });
        }
    }

    class ListViewHolder extends BaseViewHolder<List<LocBean>> {
        @BindView(R.id.liLayout)
        LinearLayout liLayout;
        /**
         * Sized again from the list on every bind, which indexes them by position.
         */
        private TextView[] nameTvs = new TextView[locBeans.size()];
        private TextView[] addTvs = new TextView[locBeans.size()];

        public ListViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        @SuppressLint("CheckResult")
        protected void bind(@NonNull List<LocBean> beans) {
            // Clears the item views from any earlier bind so a rebind doesn't append a second copy
            // of the list.
            liLayout.removeAllViews();
            nameTvs = new TextView[beans.size()];
            addTvs = new TextView[beans.size()];
            for (int i = 0; i < beans.size(); i++) {
                // Inflated without a parent, so the item root's XML layout params are not applied
                // and addView gives it the LinearLayout's default params.
                View view = View.inflate(context, R.layout.view_loc_item, null);
                nameTvs[i] = view.findViewById(R.id.nameTv);
                addTvs[i] = view.findViewById(R.id.addTv);
                liLayout.addView(view);
                // Captured by the click handler below, so each item reports its own bean.
                LocBean bean = beans.get(i);
                // Names over 17 characters keep their first 17 plus "..." (a 20-character name
                // shows 17 + "..."). A null or empty name shows the no-data text.
                nameTvs[i].setText(String.format("%s", bean.getGroupname() != null && bean.getGroupname().length() > 0 ?
                        bean.getGroupname().length() > 17 ?
                                bean.getGroupname().substring(0, 17) + "..." : bean.getGroupname() : "暂无数据"));
                // Addresses over 23 characters keep their first 23 plus "..."; a null or empty
                // address shows the no-data text.
                addTvs[i].setText(String.format("地址：%s", bean.getAddress() != null && bean.getAddress().length() > 0 ?
                        bean.getAddress().length() > 23 ?
                                bean.getAddress().substring(0, 23) + "..." : bean.getAddress() : "暂无数据"));
                // Passes the untruncated group name, not the shortened text on screen, and it may
                // be null or empty.
                RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if (onLocItemClickListener != null) {
                                    onLocItemClickListener.onItemClick(bean.getGroupid(), bean.getGroupname());
                                }
                            }
                        });
            }
        }
    }
}
