/*
 * Makes StoreFragment injectable. Its builder is placed in the support-fragment injector map keyed
 * by StoreFragment.class. Each injection builds a new FragmentScope subcomponent for the instance
 * and injects its members.
 */
package com.daldeto.taizhou.di.module;

import android.support.v4.app.Fragment;

import com.daldeto.taizhou.di.scope.FragmentScope;
import com.daldeto.taizhou.view.store.fragment.StoreFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeStoreFragmentInjector.StoreFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeStoreFragmentInjector {
    /**
     * The constructor is private because Dagger uses only the declarations in this module.
     */
    private FragmentModule_ContributeStoreFragmentInjector(){}

    @Binds
    @IntoMap
    @FragmentKey(StoreFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(StoreFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface StoreFragmentSubcomponent
            extends AndroidInjector<StoreFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StoreFragment> {}
    }
}
