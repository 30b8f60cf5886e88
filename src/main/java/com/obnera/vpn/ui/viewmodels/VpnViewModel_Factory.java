/*
 * Builds VpnViewModel from three values, a SavedStateHandle, a VpnRepository and an IpApi, each
 * taken from its own provider. get() reads all three on every call and passes them to newInstance,
 * which hands them to the constructor in that same order. create only stores the providers, so
 * none of the three dependencies is resolved until get() runs.
 */
package com.obnera.vpn.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.obnera.vpn.data.api.IpApi;
import com.obnera.vpn.data.db.repository.VpnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnViewModel_Factory implements Factory<VpnViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VpnRepository> repositoryProvider;

  private final Provider<IpApi> ipApiProvider;

  public VpnViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VpnRepository> repositoryProvider, Provider<IpApi> ipApiProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.ipApiProvider = ipApiProvider;
  }

  /**
   * A new VpnViewModel is built on each call; whether view models share one repository or one
   * IpApi depends on how those providers are scoped.
   */
  @Override
  public VpnViewModel get() {
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), ipApiProvider.get());
  }

  public static VpnViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VpnRepository> repositoryProvider, Provider<IpApi> ipApiProvider) {
    return new VpnViewModel_Factory(savedStateHandleProvider, repositoryProvider, ipApiProvider);
  }

  /**
   * Lets callers that already hold all three values build the view model without going through
   * providers.
   */
  public static VpnViewModel newInstance(SavedStateHandle savedStateHandle,
      VpnRepository repository, IpApi ipApi) {
    return new VpnViewModel(savedStateHandle, repository, ipApi);
  }
}
