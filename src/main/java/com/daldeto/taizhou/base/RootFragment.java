/*
 * Lets a fragment switch between its main content, a loading view and an error view inside the
 * same parent. initEventAndData finds view_main, adds the loading layout to its parent and hides
 * it. stateLoading and stateError hide whichever view currentState names before showing their own,
 * and stateMain restores the content. The error layout is inflated only on the first stateError
 * call. showErrorMsg drops further messages until a delayed Rx timer clears a flag.
 */
package com.daldeto.taizhou.base;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.base.contract.BaseContract;
import com.daldeto.taizhou.utils.RxUtils;
import com.daldeto.taizhou.utils.SnackBarUtils;
import com.daldeto.taizhou.widget.ProgressImageView;

import io.reactivex.functions.Consumer;

/**
 * 根Fragment实现透明加载。
 * <p>
 * <p>
 * 1.先用一个ViewGroup包裹原本的View视图，加入android:id="view_main" <br/>
 * 2.重写{@link RootFragment#initEventAndData}，实现初始化 <br/>
 * 3.{@link RootFragment#stateMain()}回复原布局 <br/>
 * 4.{@link RootFragment#stateLoading()}显示加载布局 <br/>
 * 5.{@link RootFragment#stateError()}显示错误布局
 *
 * @see RootFragment
 */
public abstract class RootFragment extends BaseFragment implements BaseContract.BaseView {
    private static final int STATE_MAIN = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 2;

    /**
     * Default error layout; any layout used here must contain a view with the id view_error.
     */
    private int mErrorResource = R.layout.view_error;


    private ViewGroup viewMain;
    private View viewLoading;
    private View viewError;

    private ProgressImageView ivLoading;

    /**
     * 此控件用于防止重复显示snackBar
     */
    private boolean snackShow;

    /**
     * view_main的父布局
     */
    private ViewGroup mParent;
    /**
     * 缓存当前显示view，为STATE_MAIN, STATE_LOADING, STATE_ERROR之一
     */
    private int currentState = STATE_MAIN;

    private boolean isErrorViewAdded = false;

    @Override
    protected void initEventAndData() {
        // With no root view nothing below runs; the state methods rely on viewMain and viewLoading
        // being set here.
        if (getView() == null) return;
        viewMain = getView().findViewById(R.id.view_main);
        if (viewMain == null) {
            throw new IllegalStateException("The subclass of RootActivity must contain a View named 'view_main'.");
        }

        if (viewMain.getParent() instanceof ViewGroup) {
            mParent = (ViewGroup) viewMain.getParent();
        } else {
            throw new IllegalStateException("'view_main's ParentView should be a ViewGroup.");
        }

        // Inflating with mParent as root adds the loading layout as a sibling of view_main, so
        // both share one parent and can be toggled.
        View.inflate(getContext(), R.layout.view_progress, mParent);
        // Looked up through mParent, so the progress layout must contain a view with the id
        // view_loading and, inside it, one with the id iv_progress.
        viewLoading = mParent.findViewById(R.id.view_loading);
        ivLoading = viewLoading.findViewById(R.id.iv_progress);
        viewLoading.setVisibility(View.GONE);
        viewMain.setVisibility(View.VISIBLE);

    }

    @Override
    public void stateError() {
        // A repeated call is ignored; otherwise hideCurrentView would hide the error view that is
        // about to be shown.
        if (currentState == STATE_ERROR) {
            return;
        }
        // The error layout is added on first use only, and later calls reuse viewError.
        if (!isErrorViewAdded) {
            isErrorViewAdded = true;
            View.inflate(getContext(), mErrorResource, mParent);
            viewError = mParent.findViewById(R.id.view_error);
            if (viewError == null) {
                throw new IllegalStateException("A View should be named 'view_error' in ErrorLayoutResource.");
            }
        }
        // Hide before updating currentState, because hideCurrentView picks the view from the old
        // state; for example, going from loading to error first stops the progress animation.
        hideCurrentView();
        currentState = STATE_ERROR;
        viewError.setVisibility(View.VISIBLE);
    }

    @Override
    public void stateLoading() {
        if (currentState == STATE_LOADING) {
            return;
        }
        hideCurrentView();
        currentState = STATE_LOADING;
        viewLoading.setVisibility(View.VISIBLE);
        // The animation starts each time loading is entered, and hideCurrentView stops it when
        // loading is left.
        ivLoading.start();
    }

    @Override
    public void stateMain() {
        if (currentState == STATE_MAIN) {
            return;
        }
        hideCurrentView();
        currentState = STATE_MAIN;
        viewMain.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint("CheckResult")
    public void showErrorMsg(String msg) {
        // While snackShow is set, new messages are dropped, not queued.
        if (!snackShow) {
            snackShow = true;
            // The snackbar is anchored to the first child of the activity's content frame, so the
            // fragment must be attached to an activity.
            SnackBarUtils.showShort(((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0), msg);
            RxUtils.delay(2).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    snackShow = false;
                }

            });
        }
    }

    private void hideCurrentView() {
        switch (currentState) {
            case STATE_MAIN:
                viewMain.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                ivLoading.stop();
                viewLoading.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                if (viewError != null) viewError.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only takes effect if called before the first stateError call, because the error layout is
     * inflated just once.
     */
    public void setmErrorResource(int mErrorResource) {
        this.mErrorResource = mErrorResource;
    }
}
