/*
 * Supplies ImportViewModel's key string by calling KeyModule.provide and checking that the result
 * is not null. The factory holds no state, so one shared instance from InstanceHolder serves all
 * callers.
 */
package com.obnera.vpn.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ImportViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder has the JVM create that single instance lazily, the first time create() is
   * called.
   */
  private static final class InstanceHolder {
    private static final ImportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
