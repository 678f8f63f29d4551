/*
 * Lists the fragments that can receive member injection. Each of the ten methods makes Dagger
 * create a FragmentScope subcomponent for that fragment type. Dagger then binds the subcomponent's
 * builder into the map of fragment injector factories, keyed by the fragment's class, as the
 * per-fragment modules below show. A fragment missing from this list has no entry in that map, so
 * a request to inject it fails.
 */
package com.daldeto.taizhou.di.module;

import com.daldeto.taizhou.di.component.FragmentComonent;
import com.daldeto.taizhou.di.scope.FragmentScope;
import com.daldeto.taizhou.view.blue.fragment.BlueSetFragment;
import com.daldeto.taizhou.view.classify.fragment.ClassifyFragment;
import com.daldeto.taizhou.view.index.fragment.IndexFragemnt;
import com.daldeto.taizhou.view.loc.fragment.LocFragment;
import com.daldeto.taizhou.view.my.MyFragment;
import com.daldeto.taizhou.view.store.fragment.StoreFragment;
import com.daldeto.taizhou.view.support.LoginFragment;
import com.daldeto.taizhou.view.support.PwdFragment;
import com.daldeto.taizhou.view.support.RegisterFragment;
import com.daldeto.taizhou.view.support.WebFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module(subcomponents = FragmentComonent.class)
public abstract class FragmentModule {

    /**
     * The scope applies to the subcomponent built for this fragment. Each injection creates a new
     * one, so scoped bindings are shared only within one injected fragment instance.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract BlueSetFragment contributeBlueSetFragmentInjector();
    @FragmentScope
    @ContributesAndroidInjector
    abstract ClassifyFragment contributeClassifyFragmentInjector();
    @FragmentScope
    @ContributesAndroidInjector
    abstract IndexFragemnt contributeIndexFragemntInjector();
    @FragmentScope
    @ContributesAndroidInjector
    abstract LocFragment contributeLocFragmentInjector();
    @FragmentScope
    @ContributesAndroidInjector
    abstract LoginFragment contributeLoginFragmentInjector();
    @FragmentScope
    @ContributesAndroidInjector
    abstract MyFragment contributeMyFragmentInjector();
    @FragmentScope
    @ContributesAndroidInjector
    abstract PwdFragment contributePwdFragmentInjector();
    @FragmentScope
    @ContributesAndroidInjector
    abstract RegisterFragment contributeRegisterFragmentInjector();
    @FragmentScope
    @ContributesAndroidInjector
    abstract StoreFragment contributeStoreFragmentInjector();
    @FragmentScope
    @ContributesAndroidInjector
    abstract WebFragment contributeWebFragmentInjector();
}
