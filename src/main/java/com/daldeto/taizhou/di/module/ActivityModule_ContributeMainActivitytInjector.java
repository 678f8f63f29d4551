/*
 * Makes MainActivity injectable by keyed lookup. The subcomponent's builder is bound into the map
 * of activity injector factories under MainActivity.class. Injecting an activity therefore finds
 * this builder by the instance's runtime class, seeds it with the activity, and injects its
 * members inside an ActivityScope subcomponent.
 */
package com.daldeto.taizhou.di.module;

import android.app.Activity;

import com.daldeto.taizhou.di.scope.ActivityScope;
import com.daldeto.taizhou.view.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeMainActivitytInjector.MainActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMainActivitytInjector {
    /**
     * The module is only read for its bindings and is never instantiated, so the constructor is
     * private.
     */
    private ActivityModule_ContributeMainActivitytInjector(){}

    @Binds
    @IntoMap
    @ActivityKey(MainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);//此处注意必须和下面Builder 返回的类一致
    
    @ActivityScope
    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {

        }
    }
}
