/*
 * Pairs the home screen presenter with its view. getHot and getMenu deliver lists to showHot and
 * showMenu, addToCar reports through addToCarSuccess, and registerEvent has no view callback of
 * its own.
 */
package com.daldeto.taizhou.base.contract;

import com.daldeto.taizhou.model.bean.GoodsBean;
import com.daldeto.taizhou.model.bean.IndexMenuBean;

import java.util.List;

public class IndexContract {

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void addToCar(int storeId,int goodsId);
        void registerEvent();
        void getHot();
        void getMenu();
    }

    public interface View extends BaseContract.BaseView {
        void addToCarSuccess();
        void showHot(List<GoodsBean> hotGoodBeans);
        void showMenu(List<IndexMenuBean> indexMenuBeans);
    }
}
