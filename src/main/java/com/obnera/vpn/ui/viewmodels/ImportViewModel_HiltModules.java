/*
 * Registers ImportViewModel with Hilt's view model support in two parts. BindsModule maps the
 * class name to the ViewModel binding, and KeyModule adds the same name to the key set.
 */
package com.obnera.vpn.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImportViewModel_HiltModules {
  private ImportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string returned by KeyModule.provide exactly, or the key set and the
     * map will not refer to the same view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.obnera.vpn.ui.viewmodels.ImportViewModel")
    public abstract ViewModel binds(ImportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Contributes the name to the set of view model keys.
      return "com.obnera.vpn.ui.viewmodels.ImportViewModel";
    }
  }
}
