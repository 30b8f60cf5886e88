/*
 * Adds the VpnWorker creator to a map of worker factories, keyed by the worker's fully qualified
 * class name.
 */
package com.obnera.vpn.services;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface VpnWorker_HiltModule {
  /**
   * The key string must match VpnWorker's class name exactly, because the worker is looked up by
   * that name when it is created.
   */
  @Binds
  @IntoMap
  @StringKey("com.obnera.vpn.services.VpnWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(VpnWorker_AssistedFactory factory);
}
