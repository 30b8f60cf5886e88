/*
 * Builds VpnRepository objects for Dagger by taking a VpnDao and a NetworkUtils from two providers
 * and passing them to the constructor through newInstance. create only stores the providers, so
 * neither dependency is resolved until get() runs.
 */
package com.obnera.vpn.data.db.repository;

import com.obnera.vpn.data.db.localized.VpnDao;
import com.obnera.vpn.extensions.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnRepository_Factory implements Factory<VpnRepository> {
  private final Provider<VpnDao> vpnDaoProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public VpnRepository_Factory(Provider<VpnDao> vpnDaoProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.vpnDaoProvider = vpnDaoProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  /**
   * Each call constructs a new VpnRepository, so any sharing of one repository has to come from
   * how this factory is scoped.
   */
  @Override
  public VpnRepository get() {
    return newInstance(vpnDaoProvider.get(), networkUtilsProvider.get());
  }

  public static VpnRepository_Factory create(Provider<VpnDao> vpnDaoProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new VpnRepository_Factory(vpnDaoProvider, networkUtilsProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the repository without going through
   * providers.
   */
  public static VpnRepository newInstance(VpnDao vpnDao, NetworkUtils networkUtils) {
    return new VpnRepository(vpnDao, networkUtils);
  }
}
