/*
 * Makes IndexFragemnt injectable. The subcomponent builder sits in the fragment injector map under
 * IndexFragemnt.class, so injecting such a fragment finds it by class and injects members in a new
 * FragmentScope subcomponent.
 */
package com.daldeto.taizhou.di.module;

import android.support.v4.app.Fragment;

import com.daldeto.taizhou.di.scope.FragmentScope;
import com.daldeto.taizhou.view.index.fragment.IndexFragemnt;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeIndexFragemntInjector.IndexFragemntSubcomponent.class)
public abstract class FragmentModule_ContributeIndexFragemntInjector {
    private FragmentModule_ContributeIndexFragemntInjector(){}

    /**
     * The key and the builder must name the same fragment type for the class lookup to reach the
     * right injector.
     */
    @Binds
    @IntoMap
    @FragmentKey(IndexFragemnt.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(IndexFragemntSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface IndexFragemntSubcomponent
            extends AndroidInjector<IndexFragemnt> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<IndexFragemnt> {}
    }
}
