/*
 * Obtains a VpnDao by asking the database provider for a VpnDatabase and passing it to
 * VpnModule.INSTANCE.provideVpnDao. The database is fetched on each get(), so the DAO is tied to
 * whichever database that provider currently returns.
 */
package com.obnera.vpn.di;

import com.obnera.vpn.data.db.database.VpnDatabase;
import com.obnera.vpn.data.db.localized.VpnDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnModule_ProvideVpnDaoFactory implements Factory<VpnDao> {
  private final Provider<VpnDatabase> databaseProvider;

  public VpnModule_ProvideVpnDaoFactory(Provider<VpnDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VpnDao get() {
    return provideVpnDao(databaseProvider.get());
  }

  public static VpnModule_ProvideVpnDaoFactory create(Provider<VpnDatabase> databaseProvider) {
    return new VpnModule_ProvideVpnDaoFactory(databaseProvider);
  }

  /**
   * A null DAO from the module method throws here rather than being injected.
   */
  public static VpnDao provideVpnDao(VpnDatabase database) {
    return Preconditions.checkNotNullFromProvides(VpnModule.INSTANCE.provideVpnDao(database));
  }
}
