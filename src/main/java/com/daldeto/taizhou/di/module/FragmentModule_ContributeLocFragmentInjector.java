/*
 * Makes LocFragment injectable. Its builder is entered in the support-fragment injector map keyed
 * by LocFragment.class. Each injection builds a fresh FragmentScope subcomponent seeded with that
 * fragment and injects its members.
 */
package com.daldeto.taizhou.di.module;

import android.support.v4.app.Fragment;

import com.daldeto.taizhou.di.scope.FragmentScope;
import com.daldeto.taizhou.view.loc.fragment.LocFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeLocFragmentInjector.LocFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeLocFragmentInjector {
    /**
     * The constructor is private because this module is only read for its bindings.
     */
    private FragmentModule_ContributeLocFragmentInjector(){}

    @Binds
    @IntoMap
    @FragmentKey(LocFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(LocFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface LocFragmentSubcomponent
            extends AndroidInjector<LocFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LocFragment> {}
    }
}
