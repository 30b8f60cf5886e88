/*
 * Implements the VpnWorker creator by forwarding the run-time Context and WorkerParameters to
 * VpnWorker_Factory, which adds the VpnDao and NetworkUtils taken from its providers.
 */
package com.obnera.vpn.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class VpnWorker_AssistedFactory_Impl implements VpnWorker_AssistedFactory {
  private final VpnWorker_Factory delegateFactory;

  VpnWorker_AssistedFactory_Impl(VpnWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VpnWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Wraps a single Impl in an InstanceFactory, so every get() on the returned provider gives back
   * that same object.
   */
  public static Provider<VpnWorker_AssistedFactory> create(VpnWorker_Factory delegateFactory) {
    return InstanceFactory.create(new VpnWorker_AssistedFactory_Impl(delegateFactory));
  }
}
