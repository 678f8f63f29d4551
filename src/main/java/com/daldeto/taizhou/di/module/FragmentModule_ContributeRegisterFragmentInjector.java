/*
 * Makes RegisterFragment injectable. Binding its subcomponent builder under RegisterFragment.class
 * lets injection find it by runtime class, seed it with the instance, and inject members inside a
 * FragmentScope subcomponent.
 */
package com.daldeto.taizhou.di.module;

import android.support.v4.app.Fragment;

import com.daldeto.taizhou.di.scope.FragmentScope;
import com.daldeto.taizhou.view.support.RegisterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeRegisterFragmentInjector {
    private FragmentModule_ContributeRegisterFragmentInjector(){}

    /**
     * The key and the builder's type argument name the same fragment, so a lookup by class returns
     * an injector for that exact type.
     */
    @Binds
    @IntoMap
    @FragmentKey(RegisterFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(RegisterFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface RegisterFragmentSubcomponent
            extends AndroidInjector<RegisterFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RegisterFragment> {}
    }
}
