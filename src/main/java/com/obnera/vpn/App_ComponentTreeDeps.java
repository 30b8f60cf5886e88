/*
 * Empty package-private class that declares no members or behaviour.
 */
package com.obnera.vpn;

class App_ComponentTreeDeps {
}
