/*
 * Dagger factory for IndexPresenter. get goes through provideInstance, which pulls a fresh DataMgr
 * from the provider and builds a new presenter on every call. create wraps a provider in the
 * factory, and newIndexPresenter skips the provider and builds from a given DataMgr.
 */
package com.daldeto.taizhou.presenter;

import com.daldeto.taizhou.model.DataMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexPresenter_Factory implements Factory<IndexPresenter> {
  private final Provider<DataMgr> dataMgrProvider;

  public IndexPresenter_Factory(Provider<DataMgr> dataMgrProvider) {
    this.dataMgrProvider = dataMgrProvider;
  }

  @Override
  public IndexPresenter get() {
    return provideInstance(dataMgrProvider);
  }

  public static IndexPresenter provideInstance(Provider<DataMgr> dataMgrProvider) {
    return new IndexPresenter(dataMgrProvider.get());
  }

  public static IndexPresenter_Factory create(Provider<DataMgr> dataMgrProvider) {
    return new IndexPresenter_Factory(dataMgrProvider);
  }

  public static IndexPresenter newIndexPresenter(DataMgr dataMgr) {
    return new IndexPresenter(dataMgr);
  }
}
