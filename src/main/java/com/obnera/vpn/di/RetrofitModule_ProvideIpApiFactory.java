/*
 * Supplies the IpApi binding by passing a NetworkUtils from its provider to
 * RetrofitModule.INSTANCE.provideIpApi. get() repeats that call every time, so reuse of a single
 * IpApi depends on scoping applied to this factory.
 */
package com.obnera.vpn.di;

import com.obnera.vpn.data.api.IpApi;
import com.obnera.vpn.extensions.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideIpApiFactory implements Factory<IpApi> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  public RetrofitModule_ProvideIpApiFactory(Provider<NetworkUtils> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public IpApi get() {
    return provideIpApi(networkUtilsProvider.get());
  }

  public static RetrofitModule_ProvideIpApiFactory create(
      Provider<NetworkUtils> networkUtilsProvider) {
    return new RetrofitModule_ProvideIpApiFactory(networkUtilsProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null IpApi never reaches an injected class.
   */
  public static IpApi provideIpApi(NetworkUtils networkUtils) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideIpApi(networkUtils));
  }
}
