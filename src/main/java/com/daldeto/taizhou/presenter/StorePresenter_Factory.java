/*
 * Dagger factory for StorePresenter. get uses provideInstance, which takes a DataMgr from the
 * provider on each call and builds a new presenter with it. create wraps a provider, and
 * newStorePresenter constructs the presenter from a DataMgr already available.
 */
package com.daldeto.taizhou.presenter;

import com.daldeto.taizhou.model.DataMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePresenter_Factory implements Factory<StorePresenter> {
  private final Provider<DataMgr> dataMgrProvider;

  public StorePresenter_Factory(Provider<DataMgr> dataMgrProvider) {
    this.dataMgrProvider = dataMgrProvider;
  }

  @Override
  public StorePresenter get() {
    return provideInstance(dataMgrProvider);
  }

  public static StorePresenter provideInstance(Provider<DataMgr> dataMgrProvider) {
    return new StorePresenter(dataMgrProvider.get());
  }

  public static StorePresenter_Factory create(Provider<DataMgr> dataMgrProvider) {
    return new StorePresenter_Factory(dataMgrProvider);
  }

  public static StorePresenter newStorePresenter(DataMgr dataMgr) {
    return new StorePresenter(dataMgr);
  }
}
