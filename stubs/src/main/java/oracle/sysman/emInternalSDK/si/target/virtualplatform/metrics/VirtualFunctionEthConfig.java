// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class VirtualFunctionEthConfig {
    public VirtualFunctionEthConfig() {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionEthAltMacAddressConfig> getChildMetricVirtualFunctionEthAltMacAddressConfigList() { return new java.util.ArrayList<>(); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionEthVLANConfig> getChildMetricVirtualFunctionEthVLANConfigList() { return new java.util.ArrayList<>(); }
    public java.lang.String getMACAddress() { return null; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.Mtu getMtu() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.Mtu(); }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PortVlanId getPortVlanId() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PortVlanId(); }
}
