/*
 * Makes MyFragment injectable. Its subcomponent builder is keyed by MyFragment.class in the
 * support-fragment injector map. A lookup by runtime class yields this builder, which injects
 * members in a fresh FragmentScope subcomponent.
 */
package com.daldeto.taizhou.di.module;

import android.support.v4.app.Fragment;

import com.daldeto.taizhou.di.scope.FragmentScope;
import com.daldeto.taizhou.view.my.MyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeMyFragmentInjector.MyFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMyFragmentInjector {
    /**
     * The private constructor prevents instantiation, since this module only declares bindings.
     */
    private FragmentModule_ContributeMyFragmentInjector(){}

    @Binds
    @IntoMap
    @FragmentKey(MyFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(MyFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface MyFragmentSubcomponent
            extends AndroidInjector<MyFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyFragment> {}
    }
}
