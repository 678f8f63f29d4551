/*
 * Makes WebFragment injectable. Injection looks up WebFragment.class in the fragment injector map
 * and receives this builder. The builder is seeded with the fragment, and its members are injected
 * in a fresh FragmentScope subcomponent.
 */
package com.daldeto.taizhou.di.module;

import android.support.v4.app.Fragment;

import com.daldeto.taizhou.di.scope.FragmentScope;
import com.daldeto.taizhou.view.support.WebFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeWebFragmentInjector.WebFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeWebFragmentInjector {
    private FragmentModule_ContributeWebFragmentInjector(){}

    /**
     * Binds the builder as the injector factory stored in the map for WebFragment.class.
     */
    @Binds
    @IntoMap
    @FragmentKey(WebFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(WebFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface WebFragmentSubcomponent
            extends AndroidInjector<WebFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WebFragment> {}
    }
}
