/*
 * Dagger factory for RegisterPresenter. get routes through provideInstance, which obtains a
 * DataMgr from the provider on every call and returns a new presenter built on it. create wraps a
 * provider, and newRegisterPresenter builds the presenter from a DataMgr passed in directly.
 */
package com.daldeto.taizhou.presenter;

import com.daldeto.taizhou.model.DataMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<DataMgr> dataMgrProvider;

  public RegisterPresenter_Factory(Provider<DataMgr> dataMgrProvider) {
    this.dataMgrProvider = dataMgrProvider;
  }

  @Override
  public RegisterPresenter get() {
    return provideInstance(dataMgrProvider);
  }

  public static RegisterPresenter provideInstance(Provider<DataMgr> dataMgrProvider) {
    return new RegisterPresenter(dataMgrProvider.get());
  }

  public static RegisterPresenter_Factory create(Provider<DataMgr> dataMgrProvider) {
    return new RegisterPresenter_Factory(dataMgrProvider);
  }

  public static RegisterPresenter newRegisterPresenter(DataMgr dataMgr) {
    return new RegisterPresenter(dataMgr);
  }
}
