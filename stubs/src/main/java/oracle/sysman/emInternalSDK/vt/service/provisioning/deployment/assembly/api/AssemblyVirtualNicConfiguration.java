// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class AssemblyVirtualNicConfiguration {
    public boolean followsMaster;
    public AssemblyVirtualNicConfiguration() {}
    public AssemblyVirtualNicConfiguration(java.lang.Object forMaster) {}
    public AssemblyVirtualNicConfiguration(boolean fromDefinition, boolean isMaster, boolean followsMaster, java.lang.Object masterObj) {}
    public void _setNicName(java.lang.String nicName) {}
    public void _setQosList(java.util.List<java.lang.String> qosList) {}
    public void becomeMaster() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork getAssemblyNetwork() { return null; }
    public java.lang.String getBackendNetwork() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemNIC getBackendObject() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.IpAssignmentType getIpAssignmentType() { return null; }
    public java.lang.String getMacAddress() { return null; }
    public java.lang.String getNetworkProfile() { return null; }
    public java.lang.String getNetworkProfileIP() { return null; }
    public java.lang.Object getNetworkProfileName() { return null; }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration getNewInstance(boolean a0) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration(); }
    public java.lang.String getNicName() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.StaticNicConfiguration getStaticNicConfiguration() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.StaticNicConfiguration(); }
    public boolean isFromDefinition() { return false; }
    public boolean isHardwareDisabled() { return false; }
    public void setAssemblyNetwork(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork a0) {}
    public void setBackendNetwork(java.lang.String a0) {}
    public void setIpAssignmentType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.IpAssignmentType a0) {}
    public void setMacAddress(java.lang.String a0) {}
    public void setNetworkProfile(java.lang.String network_profile) {}
    public void setNetworkProfileIP(java.util.HashMap ipDetails, oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile nwProfile) {}
    public void setNetworkType(java.lang.String a0) {}
    public void setNicName(java.lang.String a0) {}
    public void setStaticIPFromNetworkProfile(boolean a0) {}
    public void unFollowMaster() {}
}
