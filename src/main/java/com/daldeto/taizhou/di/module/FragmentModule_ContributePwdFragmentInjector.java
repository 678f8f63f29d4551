/*
 * Makes PwdFragment injectable. The builder is registered in the fragment injector map under
 * PwdFragment.class. Injection finds it by the fragment's runtime class and injects members within
 * a new FragmentScope subcomponent.
 */
package com.daldeto.taizhou.di.module;

import android.support.v4.app.Fragment;

import com.daldeto.taizhou.di.scope.FragmentScope;
import com.daldeto.taizhou.view.support.PwdFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributePwdFragmentInjector.PwdFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePwdFragmentInjector {
    private FragmentModule_ContributePwdFragmentInjector(){}

    /**
     * The map values are typed on android.support.v4 Fragment, so this key must be a
     * support-library fragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(PwdFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(PwdFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface PwdFragmentSubcomponent
            extends AndroidInjector<PwdFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PwdFragment> {}
    }
}
