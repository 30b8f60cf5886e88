/*
 * Builds VpnWorker objects by combining two values known only at run time, a Context and
 * WorkerParameters, with a VpnDao and a NetworkUtils taken from providers. It does not implement
 * Factory because get() needs those run-time arguments; VpnWorker_AssistedFactory_Impl calls it
 * once per worker.
 */
package com.obnera.vpn.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.obnera.vpn.data.db.localized.VpnDao;
import com.obnera.vpn.extensions.utils.NetworkUtils;

import javax.inject.Provider;

public final class VpnWorker_Factory {
  private final Provider<VpnDao> daoProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public VpnWorker_Factory(Provider<VpnDao> daoProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.daoProvider = daoProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  /**
   * Both providers are queried on each call, so every worker gets whatever the DAO and
   * NetworkUtils providers return at that moment.
   */
  public VpnWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, daoProvider.get(), networkUtilsProvider.get());
  }

  public static VpnWorker_Factory create(Provider<VpnDao> daoProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new VpnWorker_Factory(daoProvider, networkUtilsProvider);
  }

  public static VpnWorker newInstance(Context appContext, WorkerParameters workerParams, VpnDao dao,
      NetworkUtils networkUtils) {
    return new VpnWorker(appContext, workerParams, dao, networkUtils);
  }
}
