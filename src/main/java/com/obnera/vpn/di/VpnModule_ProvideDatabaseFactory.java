/*
 * Supplies VpnDatabase by passing a Context from its provider to
 * VpnModule.INSTANCE.provideDatabase and checking that the result is not null. get() calls the
 * module method every time, so keeping one shared database depends on scoping applied to this
 * factory.
 */
package com.obnera.vpn.di;

import android.content.Context;

import com.obnera.vpn.data.db.database.VpnDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnModule_ProvideDatabaseFactory implements Factory<VpnDatabase> {
  private final Provider<Context> contextProvider;

  public VpnModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VpnDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static VpnModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new VpnModule_ProvideDatabaseFactory(contextProvider);
  }

  /**
   * A null database from the module method throws here instead of being injected.
   */
  public static VpnDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(VpnModule.INSTANCE.provideDatabase(context));
  }
}
