/*
 * Makes BlueSetFragment injectable. Binding the subcomponent builder under BlueSetFragment.class
 * lets injection find it by the fragment's runtime class, seed it with the instance, and inject
 * its members in a FragmentScope subcomponent.
 */
package com.daldeto.taizhou.di.module;

import android.support.v4.app.Fragment;

import com.daldeto.taizhou.di.scope.FragmentScope;
import com.daldeto.taizhou.view.blue.fragment.BlueSetFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeBlueSetFragmentInjector.BlueSetFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeBlueSetFragmentInjector {
    private FragmentModule_ContributeBlueSetFragmentInjector(){}

    /**
     * The map values are typed on the support-library Fragment, so only android.support.v4
     * fragments can be keyed here.
     */
    @Binds
    @IntoMap
    @FragmentKey(BlueSetFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(BlueSetFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface BlueSetFragmentSubcomponent
            extends AndroidInjector<BlueSetFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BlueSetFragment> {}
    }
}
