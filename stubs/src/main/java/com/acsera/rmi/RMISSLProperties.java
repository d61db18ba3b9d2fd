// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.rmi;

public class RMISSLProperties {
    public RMISSLProperties() {}
    public static java.lang.String[] getCipherSuites() { return new java.lang.String[0]; }
    public static java.lang.String[] getProtocols() { return new java.lang.String[0]; }
    public static java.lang.String getSSLSocketFactoryClassName() { return null; }
    public static void indicateStoreRelativePath(boolean a0) {}
    public static boolean isSSLEnabled() { return false; }
    public static void setSSLSystemProperties() {}
}
