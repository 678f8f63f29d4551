/*
 * Dagger factory for LocPresenter. get calls provideInstance, which takes a DataMgr from the
 * provider on each call and returns a new presenter. create builds the factory around a provider,
 * and newLocPresenter constructs the presenter from a DataMgr directly.
 */
package com.daldeto.taizhou.presenter;

import com.daldeto.taizhou.model.DataMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocPresenter_Factory implements Factory<LocPresenter> {
  private final Provider<DataMgr> dataMgrProvider;

  public LocPresenter_Factory(Provider<DataMgr> dataMgrProvider) {
    this.dataMgrProvider = dataMgrProvider;
  }

  @Override
  public LocPresenter get() {
    return provideInstance(dataMgrProvider);
  }

  public static LocPresenter provideInstance(Provider<DataMgr> dataMgrProvider) {
    return new LocPresenter(dataMgrProvider.get());
  }

  public static LocPresenter_Factory create(Provider<DataMgr> dataMgrProvider) {
    return new LocPresenter_Factory(dataMgrProvider);
  }

  public static LocPresenter newLocPresenter(DataMgr dataMgr) {
    return new LocPresenter(dataMgr);
  }
}
