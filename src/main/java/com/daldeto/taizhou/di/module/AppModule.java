/*
 * Supplies the App instance given to the constructor and a DataMgr built from the HTTP and prefs
 * helpers. Both are @Singleton, so each is created once per AppComponent.
 */
package com.daldeto.taizhou.di.module;

import com.daldeto.taizhou.app.App;
import com.daldeto.taizhou.model.DataMgr;
import com.daldeto.taizhou.model.http.HttpHelper;
import com.daldeto.taizhou.model.prefs.PrefsHelper;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Singleton
    @Provides
    App provideApplication() {
        return application;
    }

    @Singleton
    @Provides
    DataMgr provideDataMgr(HttpHelper httpHelper, PrefsHelper prefsHelper) {
        return new DataMgr(httpHelper, prefsHelper);
    }
}
