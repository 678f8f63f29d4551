/*
 * Loads the groups near a location. getGroup passes the latitude and longitude to
 * DataMgr.getGroupList, composes the stream with RxUtils.toMain and handleResult, keeps the
 * disposable through addSubscribe, and gives the resulting list to showGroup. Errors are left to
 * CommonSubscriber's handling.
 */
package com.daldeto.taizhou.presenter;

import com.daldeto.taizhou.base.RxPresenter;
import com.daldeto.taizhou.base.contract.LocContract;
import com.daldeto.taizhou.model.DataMgr;
import com.daldeto.taizhou.model.bean.LocBean;
import com.daldeto.taizhou.model.http.observer.CommonSubscriber;
import com.daldeto.taizhou.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

public class LocPresenter extends RxPresenter<LocContract.View> implements LocContract.Presenter {

    private DataMgr dataMgr;

    @Inject
    public LocPresenter(DataMgr dataMgr) {
        this.dataMgr = dataMgr;
    }


    @Override
    public void getGroup(double latitude, double longitude) {
        addSubscribe(
                dataMgr.getGroupList(latitude,longitude)
                .compose(RxUtils.toMain())
                .compose(RxUtils.handleResult())
                        .subscribeWith(new CommonSubscriber<List<LocBean>>(getView()) {
                            @Override
                            public void onNext(List<LocBean> locBeans) {
                                getView().showGroup(locBeans);
                            }
                        })
        );
    }
}
