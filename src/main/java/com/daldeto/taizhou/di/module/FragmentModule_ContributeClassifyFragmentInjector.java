/*
 * Makes ClassifyFragment injectable. Its subcomponent builder is bound into the support-fragment
 * injector map under ClassifyFragment.class. Injection looks up that entry by runtime class and
 * injects members within a FragmentScope subcomponent.
 */
package com.daldeto.taizhou.di.module;

import android.support.v4.app.Fragment;

import com.daldeto.taizhou.di.scope.FragmentScope;
import com.daldeto.taizhou.view.classify.fragment.ClassifyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeClassifyFragmentInjector.ClassifyFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeClassifyFragmentInjector {
    /**
     * The private constructor blocks instantiation because Dagger only reads this module's
     * declarations.
     */
    private FragmentModule_ContributeClassifyFragmentInjector(){}

    @Binds
    @IntoMap
    @FragmentKey(ClassifyFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(ClassifyFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface ClassifyFragmentSubcomponent
            extends AndroidInjector<ClassifyFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ClassifyFragment> {}
    }
}
