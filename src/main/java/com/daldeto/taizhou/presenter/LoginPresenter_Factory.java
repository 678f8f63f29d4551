/*
 * Dagger factory for LoginPresenter. get delegates to provideInstance, which fetches a DataMgr
 * from the provider each time and so creates a new presenter per call. create wraps a provider,
 * and newLoginPresenter builds the presenter from a given DataMgr.
 */
package com.daldeto.taizhou.presenter;

import com.daldeto.taizhou.model.DataMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<DataMgr> dataMgrProvider;

  public LoginPresenter_Factory(Provider<DataMgr> dataMgrProvider) {
    this.dataMgrProvider = dataMgrProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(dataMgrProvider);
  }

  public static LoginPresenter provideInstance(Provider<DataMgr> dataMgrProvider) {
    return new LoginPresenter(dataMgrProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<DataMgr> dataMgrProvider) {
    return new LoginPresenter_Factory(dataMgrProvider);
  }

  public static LoginPresenter newLoginPresenter(DataMgr dataMgr) {
    return new LoginPresenter(dataMgr);
  }
}
