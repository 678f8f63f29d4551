/*
 * Hosts a WebFragment that shows the user centre page for the stored market id. initEventAndData
 * shows it once and subscribes to RxBus. ReLoadWeb and CHANGE_GROUP messages rebuild the page, and
 * onDestroyView disposes the subscription.
 */
package com.daldeto.taizhou.view.my;

import android.os.Bundle;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.app.Constant;
import com.daldeto.taizhou.base.BaseFragment;
import com.daldeto.taizhou.model.bean.RxBusMessage;
import com.daldeto.taizhou.model.prefs.PrefsHelper;
import com.daldeto.taizhou.utils.RxBus;
import com.daldeto.taizhou.view.support.WebFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * The user centre of the stored market, with the printer button; shown afresh on ReLoadWeb and on a market change.
 */
public class MyFragment extends BaseFragment {

    @Inject
    PrefsHelper prefsHelper;

    private Disposable disposable;

    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentView() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initEventAndData() {
        showUserCenter();
        disposable = RxBus.getInstance().toDefaultFlowable(RxBusMessage.class, new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage message) throws Exception {
                if (message.getMsgId() == Constant.Type.ReLoadWeb || message.getMsgId() == Constant.Type.CHANGE_GROUP) {
                    showUserCenter();
                }
            }
        });
    }

    private void showUserCenter() {
        // Each call replaces the previous WebFragment with a new one whose URL ends in the current
        // group id; for example, id 7 appends 7. commitAllowingStateLoss avoids the
        // IllegalStateException that a plain commit throws when a message arrives after the state
        // was saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.myContainer, WebFragment.builder()
                        .setTitle("个人中心")
                        .setUrl(Constant.Url.USER_CENTER_URL + prefsHelper.getGroupId())
                        .setType(Constant.Type.startBlueToothView)
                        .build())
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops later bus messages from reaching this fragment after its view is
        // destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
