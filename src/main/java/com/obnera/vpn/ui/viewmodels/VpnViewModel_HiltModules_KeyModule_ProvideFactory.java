/*
 * Supplies VpnViewModel's key string by calling KeyModule.provide and checking that the result is
 * not null. The factory holds no state, so one shared instance serves all callers.
 */
package com.obnera.vpn.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VpnViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VpnViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder has the JVM create that single instance lazily, the first time create() is
   * called.
   */
  private static final class InstanceHolder {
    private static final VpnViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VpnViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
