/*
 * Declares a subcomponent that injects BaseFragment instances, with AndroidInjectionModule
 * installed so the framework's injector maps exist inside it.
 */
package com.daldeto.taizhou.di.component;

import com.daldeto.taizhou.base.BaseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

@Subcomponent(modules = AndroidInjectionModule.class)
public interface FragmentComonent extends AndroidInjector<BaseFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseFragment> {
    }
}
