/*
 * Dagger factory that builds ClassfiyPresenter from a DataMgr provider. get delegates to
 * provideInstance, which asks the provider for a DataMgr on each call and so returns a new
 * presenter every time. create wraps a provider, and newClassfiyPresenter builds the presenter
 * from a DataMgr already in hand.
 */
package com.daldeto.taizhou.presenter;

import com.daldeto.taizhou.model.DataMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassfiyPresenter_Factory implements Factory<ClassfiyPresenter> {
  private final Provider<DataMgr> dataMgrProvider;

  public ClassfiyPresenter_Factory(Provider<DataMgr> dataMgrProvider) {
    this.dataMgrProvider = dataMgrProvider;
  }

  @Override
  public ClassfiyPresenter get() {
    return provideInstance(dataMgrProvider);
  }

  public static ClassfiyPresenter provideInstance(Provider<DataMgr> dataMgrProvider) {
    return new ClassfiyPresenter(dataMgrProvider.get());
  }

  public static ClassfiyPresenter_Factory create(Provider<DataMgr> dataMgrProvider) {
    return new ClassfiyPresenter_Factory(dataMgrProvider);
  }

  public static ClassfiyPresenter newClassfiyPresenter(DataMgr dataMgr) {
    return new ClassfiyPresenter(dataMgr);
  }
}
