/*
 * Declares the entry point that fills the injected members of a Main activity.
 */
package com.obnera.vpn.ui.activities;

public interface Main_GeneratedInjector {
  void injectMain(Main mainActivity);
}
