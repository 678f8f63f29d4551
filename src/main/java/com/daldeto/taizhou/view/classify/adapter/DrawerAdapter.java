/*
 * Lists sub-menu beans as rows of names whose selected state mirrors each bean's chose flag.
 * onCreateViewHolder inflates a row, and onBindViewHolder hands the bean at that position to
 * ItemViewHolder.bind. bind sets the text and selection, then installs a tap handler that toggles
 * the flag on the bean itself.
 */
package com.daldeto.taizhou.view.classify.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.base.BaseViewHolder;
import com.daldeto.taizhou.model.bean.IndexMenuBean;

import java.util.List;

/**
 * The drawer's sub-categories; a tap flips the row's chose flag and shows it.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ItemViewHolder> {

    /**
     * The list is held by reference, and getItemCount reads its size directly, so it must not be
     * null.
     */
    private List<IndexMenuBean> subMenuBeans;

    public DrawerAdapter(List<IndexMenuBean> subMenuBeans) {
        this.subMenuBeans = subMenuBeans;
    }

    /**
     * Only swaps the reference; the caller has to notify the adapter afterwards for the rows to
     * change.
     */
    public void setSubMenuBeans(List<IndexMenuBean> subMenuBeans) {
        this.subMenuBeans = subMenuBeans;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_drawer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(subMenuBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return subMenuBeans.size();
    }

    class ItemViewHolder extends BaseViewHolder<IndexMenuBean> {
        @BindView(R.id.nameTv)
        TextView nameTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(@NonNull final IndexMenuBean bean) {
            nameTv.setText(bean.getCatname());
            nameTv.setSelected(bean.isChose());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state lives in the bean, so a recycled row shows the right flag on its
                    // next bind. For example, chose is false, a tap makes it true, and the name
                    // turns selected.
                    bean.setChose(!bean.isChose());
                    nameTv.setSelected(bean.isChose());
                }
            });
        }
    }
}
