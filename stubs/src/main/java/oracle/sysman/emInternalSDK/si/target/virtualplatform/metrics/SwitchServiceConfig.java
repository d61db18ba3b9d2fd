// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class SwitchServiceConfig {
    public SwitchServiceConfig() {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.SwitchServiceBindingsConfig> getChildMetricSwitchServiceBindingsConfigList() { return new java.util.ArrayList<>(); }
    public java.lang.Object getClusterMode() { return null; }
    public java.lang.Object getDefaultVLANID() { return null; }
    public java.lang.Object getDeviceName() { return null; }
    public java.lang.Object getInterVNetLink() { return null; }
    public java.lang.Object getMACAddress() { return null; }
    public java.lang.Object getMtu() { return null; }
    public java.lang.Object getNetworkDeviceName() { return null; }
    public java.lang.Object getPhysicalLinkState() { return null; }
    public java.lang.Object getPortVLANID() { return null; }
    public java.lang.Object getSwitchID() { return null; }
}
