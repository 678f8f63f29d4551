/*
 * Makes LoginFragment injectable. Injection looks up LoginFragment.class in the fragment injector
 * map, gets this builder, seeds it with the fragment, and injects members within a new
 * FragmentScope subcomponent.
 */
package com.daldeto.taizhou.di.module;

import android.support.v4.app.Fragment;

import com.daldeto.taizhou.di.scope.FragmentScope;
import com.daldeto.taizhou.view.support.LoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeLoginFragmentInjector.LoginFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeLoginFragmentInjector {
    private FragmentModule_ContributeLoginFragmentInjector(){}

    /**
     * Binds the builder itself as the factory, so no separate factory class is needed for this
     * fragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(LoginFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(LoginFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface LoginFragmentSubcomponent
            extends AndroidInjector<LoginFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
    }
}
