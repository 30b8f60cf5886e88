/*
 * Declares injectApp(App), which the root component SingletonC implements.
 */
package com.obnera.vpn;

public interface App_GeneratedInjector {
    void injectApp(App app);
}
