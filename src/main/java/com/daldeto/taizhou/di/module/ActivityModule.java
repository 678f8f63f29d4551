/*
 * Registers MainActivity for member injection. The single method tells Dagger to build an
 * ActivityScope subcomponent for that activity and add its builder to the activity injector map.
 */
package com.daldeto.taizhou.di.module;

import com.daldeto.taizhou.di.component.ActivityComponent;
import com.daldeto.taizhou.di.scope.ActivityScope;
import com.daldeto.taizhou.view.main.MainActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module(subcomponents = ActivityComponent.class)
public abstract class ActivityModule {
    @ActivityScope
    @ContributesAndroidInjector
    abstract MainActivity contributeMainActivitytInjector();
}
