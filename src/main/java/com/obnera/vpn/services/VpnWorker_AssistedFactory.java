/*
 * Declares a creator for VpnWorker that receives its Context and WorkerParameters at run time.
 */
package com.obnera.vpn.services;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface VpnWorker_AssistedFactory extends WorkerAssistedFactory<VpnWorker> {
}
