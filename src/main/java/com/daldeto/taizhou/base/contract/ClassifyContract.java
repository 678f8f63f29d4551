/*
 * Pairs a category browsing presenter with its view. Each presenter request for menus, sub-menus,
 * goods or more goods has a matching view callback that receives the resulting list, and addToCar
 * is answered by addToCarSuccess.
 */
package com.daldeto.taizhou.base.contract;

import com.daldeto.taizhou.model.bean.GoodsBean;
import com.daldeto.taizhou.model.bean.IndexMenuBean;

import java.util.List;

public class ClassifyContract {

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void addToCar(int storeId,int goodsId);
        void getMenu();
        void getSubMenu(int parentId);
        void getGoods(int catId,String tags);
        /**
         * Takes no category or tags, so these come from state the presenter holds.
         */
        void getMoreGoods();
    }

    public interface View extends BaseContract.BaseView {
        void addToCarSuccess();
        void showMenu(List<IndexMenuBean> menu);
        void showSubMenu(List<IndexMenuBean> subMenu);
        void showGoods(List<GoodsBean> goods);
        void showMoreGoods(List<GoodsBean> moreGoods);
    }
}
