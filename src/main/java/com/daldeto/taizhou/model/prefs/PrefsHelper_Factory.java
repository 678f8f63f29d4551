/*
 * Dagger factory for PrefsHelper. The factory itself is one shared instance, but get,
 * provideInstance and newPrefsHelper each create a new helper.
 */
package com.daldeto.taizhou.model.prefs;

import dagger.internal.Factory;

public final class PrefsHelper_Factory implements Factory<PrefsHelper> {

    private static final PrefsHelper_Factory INSTANCE = new PrefsHelper_Factory();

    @Override
    public PrefsHelper get() {
        return provideInstance();
    }

    public static PrefsHelper provideInstance() {
        return new PrefsHelper();
    }

    public static PrefsHelper_Factory create() {
        return INSTANCE;
    }

    public static PrefsHelper newPrefsHelper() {
        return new PrefsHelper();
    }
}
