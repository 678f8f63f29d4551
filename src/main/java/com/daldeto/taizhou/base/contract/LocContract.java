/*
 * Lets a presenter look up groups for a latitude and longitude pair and pass the resulting list to
 * showGroup.
 */
package com.daldeto.taizhou.base.contract;

import com.daldeto.taizhou.model.bean.LocBean;

import java.util.List;

public class LocContract {

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getGroup(double latitude,double longitude);
    }

    public interface View extends BaseContract.BaseView {
        void showGroup(List<LocBean> group);
    }
}
