/*
 * Feeds the home list. Position 0 is a top bar with search and location entries, position 1 is a
 * horizontal two-row grid of menu categories, and each later position is one goods row. Both lists
 * are kept by reference from the constructor, so the caller must notify the adapter after changing
 * them. The context field is set in onCreateViewHolder and read by every holder and by
 * MenuAdapter. Clicks open new screens through the parent MainFragment of the given IndexFragemnt,
 * or pass a chosen goods item to onChoseListener.
 */
package com.daldeto.taizhou.view.index.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.app.Constant;
import com.daldeto.taizhou.base.BaseViewHolder;
import com.daldeto.taizhou.model.bean.GoodsBean;
import com.daldeto.taizhou.model.bean.IndexMenuBean;
import com.daldeto.taizhou.utils.ImageLoaderUtil;
import com.daldeto.taizhou.utils.SharedPreferenceUtils;
import com.daldeto.taizhou.view.classify.adapter.ClassifyAdapter;
import com.daldeto.taizhou.view.classify.fragment.ClassifyFragment;
import com.daldeto.taizhou.view.index.fragment.IndexFragemnt;
import com.daldeto.taizhou.view.loc.fragment.LocFragment;
import com.daldeto.taizhou.view.main.MainFragment;
import com.daldeto.taizhou.view.support.WebFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class IndexAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; the three values must stay distinct.
     */
    private final int TYPE_TOP = 0;
    private final int TYPE_MENU = 1;
    private final int TYPE_HOT = 2;
    private List<IndexMenuBean> menuBeans;

    private List<GoodsBean> goodsBeans;
    private IndexFragemnt fragemnt;
    /**
     * Taken from the parent view on each onCreateViewHolder call; holders and MenuAdapter use it
     * instead of their own views' context.
     */
    private Context context;

    public IndexAdapter(List<IndexMenuBean> menuBeans, List<GoodsBean> goodsBeans, IndexFragemnt fragemnt) {
        this.menuBeans = menuBeans;
        this.goodsBeans = goodsBeans;
        this.fragemnt = fragemnt;
    }

    /**
     * Optional; while it is null, tapping a goods row's button does nothing.
     */
    private ClassifyAdapter.OnChoseListener onChoseListener;

    public void setOnChoseListener(ClassifyAdapter.OnChoseListener onChoseListener) {
        this.onChoseListener = onChoseListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored before any holder is built, because TopViewHolder's constructor already reads it.
        context = parent.getContext();
        switch (viewType) {
            case TYPE_TOP:
                return new TopViewHolder(LayoutInflater.from(context).inflate(R.layout.index_rc_top, parent, false));
            case TYPE_MENU:
                // The menu row is a plain RecyclerView built in code, full width and menu_height
                // tall; MenuViewHolder gives it a layout manager and adapter when bound.
                RecyclerView grView = new RecyclerView(context);
                grView.setBackgroundColor(context.getResources().getColor(R.color.white));
                grView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.menu_height)));
                return new MenuViewHolder(grView);
            case TYPE_HOT:
                return new HotViewHolder(LayoutInflater.from(context).inflate(R.layout.view_goods_item, parent, false));
        }
        // Reached only for a view type other than the three above, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The integers passed to the top and menu holders are not used by their bind methods.
        // Goods rows subtract the two fixed rows, so position 2 shows goodsBeans.get(0) and
        // position 6 shows goodsBeans.get(4).
        switch (getItemViewType(position)) {
            case TYPE_TOP:
                ((TopViewHolder) holder).bind(0);
                break;
            case TYPE_MENU:
                ((MenuViewHolder) holder).bind(1);
                break;
            case TYPE_HOT:
                ((HotViewHolder) holder).bind(goodsBeans.get(position - 2));
                break;
        }
    }

    // Top bar and menu rows, followed by the goods once both lists have data
    @Override
    public int getItemCount() {
        // With 3 menus and 5 goods this gives 2 + 5 = 7 rows; with 5 goods and no menus it gives
        // 2, so the goods stay hidden.
        return (menuBeans.size() != 0 && goodsBeans.size() != 0) ? 2 + goodsBeans.size() : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 and 1 are fixed; the goods rows start at 2, which is why
        // onBindViewHolder subtracts 2.
        switch (position) {
            case 0:
                return TYPE_TOP;
            case 1:
                return TYPE_MENU;
            default:
                return TYPE_HOT;
        }
    }

    /**
     * Search and location entry row; its label text is refreshed from preferences on each bind.
     */
    class TopViewHolder extends BaseViewHolder<Integer> {
        @BindView(R.id.srTv)
        TextView srTv;
        @BindView(R.id.srBtn)
        RelativeLayout srBtn;
        @BindView(R.id.whBtn)
        RelativeLayout whBtn;
        @BindView(R.id.whTv)
        TextView whTv;

        public TopViewHolder(View itemView) {
            super(itemView);
            // The span below covers only the first character, so the icon replaces that character
            // and the rest of the text shows beside it.
            SpannableString ss = new SpannableString("图 商品名称");
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_search_black);
            // ImageSpan draws the drawable within its bounds, so without this call the icon would
            // have zero size; here it is 40 by 45 pixels.
            drawable.setBounds(0, 0, 40, 45);
            ImageSpan span = new ImageSpan(drawable);
            ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            srTv.setText(ss);
        }

        @SuppressLint("CheckResult")
        @Override
        protected void bind(Integer o) {
            // Read on every bind, so a group saved elsewhere shows the next time the row is bound;
            // the default text is used when nothing is stored.
            whTv.setText((String) SharedPreferenceUtils.getInstance().get(Constant.Prefs.GROUP_NAME, "暂无数据"));
            // throttleFirst lets the first click through and drops the rest for one second, so a
            // double tap opens the search page once. The parent of fragemnt must be a
            // MainFragment, or the cast throws when clicked.
            RxView.clicks(srBtn).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ((MainFragment) fragemnt.getParentFragment()).start(WebFragment.builder()
                                    .setTitle("搜  索")
                                    .setUrl("http://www.shop.example//source/default/app/gsearch.aspx?tempid=1")
                                    .build());
                        }
                    });
            // Opens the location screen with an empty Bundle, throttled the same way.
            RxView.clicks(whBtn).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ((MainFragment) fragemnt.getParentFragment()).start(LocFragment.newInstance(new Bundle()));
                        }
                    });
        }
    }

    class MenuViewHolder extends BaseViewHolder<Integer> {
        /**
         * The same view as itemView, kept with its RecyclerView type so bind can configure it.
         */
        RecyclerView grView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            grView = (RecyclerView) itemView;
        }

        @Override
        protected void bind(Integer o) {
            // Two spans in a horizontal grid make two rows filled column by column, so 7 menus
            // take 4 columns and scroll sideways. A fresh layout manager and MenuAdapter are set
            // on each bind.
            grView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
            grView.setAdapter(new MenuAdapter());
        }
    }

    /**
     * Row for one goods item, bound from goodsBeans at its position minus 2.
     */
    class HotViewHolder extends BaseViewHolder<GoodsBean> {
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

        public HotViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressLint("CheckResult")
        @Override
        protected void bind(@NonNull final GoodsBean bean) {
            ImageLoaderUtil.LoadImage(context, bean.getImg_url(), gsIv);
            // The price goes through Double before formatting, so a price of 12 shows as "￥12.0"
            // and 9.5 as "￥9.5".
            moneyTv.setText(String.format("￥%s", Double.valueOf(bean.getSaleprices())));
            // Null or empty names show the placeholder. Names longer than 9 characters are cut to
            // 9 plus "...", so a 10-character name shows 9 characters and "...".
            nameTv.setText(String.format("%s", bean.getGoodsname() != null ?
                    (bean.getGoodsname().length() > 0 ? (bean.getGoodsname().length() > 9 ? bean.getGoodsname().substring(0, 9) + "..." : bean.getGoodsname()) : "暂无数据") :
                    "暂无数据"));
            // Same rule as the name, with a limit of 13: names longer than 13 characters show
            // their first 13 characters plus "...".
            storeTv.setText(String.format("%s", bean.getStorename() != null ?
                    (bean.getStorename().length() > 0 ? (bean.getStorename().length() > 13 ? bean.getStorename().substring(0, 13) + "..." : bean.getStorename()) : "未知商店") :
                    "未知商店"));
            // Unlike the name and store, the rating is not shortened; null or empty shows the
            // placeholder after the prefix.
            evTv.setText(String.format("评价：%s", bean.getFeedbackRate() != null ?
                    (bean.getFeedbackRate().length() > 0 ? bean.getFeedbackRate() : "暂无数据") :
                    "暂无数据"));
            // Tapping the row opens the detail page for this item's id; the consumer captures the
            // bean passed to this bind call.
            RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ((MainFragment) fragemnt.getParentFragment()).start(WebFragment.builder()
                                    .setTitle("商品详情")
                                    .setUrl("http://www.shop.example//source/default/app/goodsdetail.aspx?tempid=1&id=" + bean.getId())
                                    .build());
                        }
                    });
            RxView.clicks(gsBtn).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The button does not open a page; it passes the goods id and store id
                            // to the listener, when one is set.
                            if (onChoseListener != null) {
                                onChoseListener.onClick(bean.getId(), bean.getStoreid());
                            }
                        }
                    });
        }
    }

    /**
     * Adapter for the menu grid; it reads menuBeans of the outer adapter directly, so it shows
     * that list's current contents and size.
     */
    class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public IndexAdapter.MenuAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the outer context field, which the outer onCreateViewHolder has already set by
            // the time this grid is bound.
            return new MenuAdapter.ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.index_rc_menu_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MenuAdapter.ItemViewHolder holder, int position) {
            // The grid has no fixed cells, so the position indexes menuBeans directly.
            holder.bind(menuBeans.get(position));
        }

        @Override
        public int getItemCount() {
            return menuBeans.size();
        }

        class ItemViewHolder extends BaseViewHolder<IndexMenuBean> {
            @BindView(R.id.clsIv)
            ImageView clsIv;
            @BindView(R.id.clsTv)
            TextView clsTv;

            public ItemViewHolder(View itemView) {
                super(itemView);
            }

            @SuppressLint("CheckResult")
            @Override
            protected void bind(@NonNull final IndexMenuBean bean) {
                ImageLoaderUtil.LoadImage(context, bean.getIcon(), clsIv);
                // Only a null name falls back to the placeholder; an empty name shows blank,
                // unlike the goods row checks.
                clsTv.setText(String.format("%s", bean.getCatname() != null ? bean.getCatname() : "暂无数据"));
                RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // The classify screen gets a swipe flag and the cell's adapter
                                // position, e.g. 3 for the fourth menu. The position is read at
                                // click time and is -1 if the holder is no longer in the adapter.
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("swipe", true);
                                bundle.putInt("pos", getAdapterPosition());
                                ((MainFragment) fragemnt.getParentFragment()).start(ClassifyFragment.newInstance(bundle));
                            }
                        });
            }
        }
    }
}
