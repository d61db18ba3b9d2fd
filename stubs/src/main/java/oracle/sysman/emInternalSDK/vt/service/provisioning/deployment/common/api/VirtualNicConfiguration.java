// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class VirtualNicConfiguration {
    public VirtualNicConfiguration() {}
    public VirtualNicConfiguration(boolean fromDefinition, boolean isMaster, boolean followsMaster, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration masterObj) {}
    public void _setNicName(java.lang.String nicName) {}
    public void _setQosList(java.util.List<java.lang.String> qosSel) {}
    public void becomeMaster() {}
    public void configureNew(boolean forMaster) {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration getInstance() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration(); }
    public java.lang.String getNetworkType() { return null; }
    public java.util.ArrayList<java.lang.Object> getQosList() { return new java.util.ArrayList<>(); }
    public boolean isStaticIPFromNetworkProfile() { return false; }
    public void makeCopy(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration nic) {}
    public void setQosList(java.lang.Object a0) {}
    public boolean followsMaster;
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork getAssemblyNetwork() { return null; }
    public java.lang.String getBackendNetwork() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemNIC getBackendObject() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.IpAssignmentType getIpAssignmentType() { return null; }
    public java.lang.String getMacAddress() { return null; }
    public java.lang.String getNetworkProfile() { return null; }
    public java.lang.String getNetworkProfileIP() { return null; }
    public java.lang.Object getNetworkProfileName() { return null; }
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
    public void unsetNetworkProfileIP() {}
    public enum IpAssignmentType {
        ;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.IpAssignmentType DHCP = null;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.IpAssignmentType NONE = null;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.IpAssignmentType STATIC = null;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.IpAssignmentType STATIC_FROM_PROFILE = null;
        public static java.lang.String getValue() { return null; }
    }
    public static class StaticNicConfiguration {
        public StaticNicConfiguration() {}
        public java.lang.String getDefaultDNS() { return null; }
        public java.lang.String getDefaultGateway() { return null; }
        public java.util.List<java.lang.String> getDnsList() { return new java.util.ArrayList<>(); }
        public java.lang.Object getDnsListAsString() { return null; }
        public java.lang.String getHostname() { return null; }
        public java.lang.String getStaticIp() { return null; }
        public java.lang.String getSubnet() { return null; }
        public void setDefaultDNS(java.lang.String a0) {}
        public void setDefaultGateway(java.lang.String a0) {}
        public void setDnsList(java.util.List<java.lang.String> dnsList) {}
        public void setHostname(java.lang.String a0) {}
        public void setStaticIp(java.lang.String a0) {}
        public void setSubnet(java.lang.String a0) {}
    }
}
