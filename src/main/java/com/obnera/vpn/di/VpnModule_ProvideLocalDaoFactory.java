/*
 * Obtains a LocalDao by asking the database provider for a VpnDatabase and passing it to
 * VpnModule.INSTANCE.provideLocalDao. Because the database provider is asked on each get(), the
 * DAO always comes from whichever database that provider returns at the time of the call.
 */
package com.obnera.vpn.di;

import com.obnera.vpn.data.db.database.VpnDatabase;
import com.obnera.vpn.data.db.localized.LocalDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnModule_ProvideLocalDaoFactory implements Factory<LocalDao> {
  private final Provider<VpnDatabase> databaseProvider;

  public VpnModule_ProvideLocalDaoFactory(Provider<VpnDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalDao get() {
    return provideLocalDao(databaseProvider.get());
  }

  public static VpnModule_ProvideLocalDaoFactory create(Provider<VpnDatabase> databaseProvider) {
    return new VpnModule_ProvideLocalDaoFactory(databaseProvider);
  }

  /**
   * The not-null check turns a null DAO from the module method into an immediate exception.
   */
  public static LocalDao provideLocalDao(VpnDatabase database) {
    return Preconditions.checkNotNullFromProvides(VpnModule.INSTANCE.provideLocalDao(database));
  }
}
