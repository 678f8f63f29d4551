/*
 * Base for swipe-back fragments. It injects the fragment before super.onAttach, inflates the
 * layout id from provideContentView without attaching it to the container, binds views with
 * ButterKnife, and returns the view wrapped for swipe-back. initEventAndData runs from
 * onViewCreated, so bound views exist by then.
 */
package com.daldeto.taizhou.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.android.support.AndroidSupportInjection;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * Injected through the activity's fragment injector when attached; inflates provideContentView,
 * binds its views and calls initEventAndData once the view exists.
 */
public abstract class BaseFragment extends SwipeBackFragment {

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so injected fields are set before any later
        // lifecycle callback; the hosting activity must supply a fragment injector, as
        // BaseActivity does.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(provideContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The swipe-back wrapper, not the inflated layout, becomes the fragment's root view.
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the ButterKnife-bound view fields so they do not outlive the destroyed
        // view.
        unbinder.unbind();
    }

    protected abstract int provideContentView();

    protected abstract void initEventAndData();
}
