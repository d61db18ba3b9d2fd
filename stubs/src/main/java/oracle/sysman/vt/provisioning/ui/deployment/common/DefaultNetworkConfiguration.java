// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.provisioning.ui.deployment.common;

public class DefaultNetworkConfiguration {
    public DefaultNetworkConfiguration() {}
    public DefaultNetworkConfiguration(java.lang.String a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3) {}
    public java.lang.String getBackendNetwork() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getType() { return null; }
    public void setBackendNetwork(java.lang.String backendNetwork) {}
    public void setType(java.lang.String a0) {}
}
