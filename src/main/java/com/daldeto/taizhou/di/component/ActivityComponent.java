/*
 * Dagger subcomponent that injects a BaseActivity; its builder takes the activity instance, and it
 * installs AndroidInjectionModule.
 */
package com.daldeto.taizhou.di.component;

import com.daldeto.taizhou.base.BaseActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

@Subcomponent(modules = AndroidInjectionModule.class)
public interface ActivityComponent extends AndroidInjector<BaseActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseActivity> {
    }
}
