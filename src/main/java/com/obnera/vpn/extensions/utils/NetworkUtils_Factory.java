/*
 * Creates NetworkUtils, which needs no dependencies; get() builds a fresh instance on every call,
 * while create() returns one shared factory.
 */
package com.obnera.vpn.extensions.utils;

import dagger.internal.Factory;

public final class NetworkUtils_Factory implements Factory<NetworkUtils> {
  @Override
  public NetworkUtils get() {
    return newInstance();
  }

  public static NetworkUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkUtils newInstance() {
    return new NetworkUtils();
  }

  /**
   * The nested holder defers creating the shared factory until create() is first called, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final NetworkUtils_Factory INSTANCE = new NetworkUtils_Factory();
  }
}
