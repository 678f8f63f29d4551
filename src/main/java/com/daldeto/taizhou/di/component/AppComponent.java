/*
 * Singleton-scoped root component that combines the support-library injection module with the app,
 * HTTP, activity and fragment modules. Its one entry point injects App, which fills App's activity
 * injector.
 */
package com.daldeto.taizhou.di.component;

import com.daldeto.taizhou.app.App;
import com.daldeto.taizhou.di.module.ActivityModule;
import com.daldeto.taizhou.di.module.AppModule;
import com.daldeto.taizhou.di.module.FragmentModule;
import com.daldeto.taizhou.di.module.HttpModule;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, HttpModule.class,
        ActivityModule.class, FragmentModule.class})
public interface AppComponent {
    void inject(App app);
}
