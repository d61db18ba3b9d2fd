// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers the tree's own NIC configuration (291); it keeps the values set on it and its one static NIC configuration and gives them back (its profile IP is the IPADDRESS entry of the reserved address it is given, the key the tree reads), a NIC made to follow a master answering the master's values until it stops following (then keeping them as its own); makeCopy takes over another NIC's values; it does no other work; its IP assignment types are distinct constants whose value is their name.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class VirtualNicConfiguration implements java.io.Serializable {
    private boolean fromDefinition;
    private java.lang.String m_networkProfileIP;
    private oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork assemblyNetwork;
    private java.lang.String backendNetwork;
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.IpAssignmentType ipAssignmentType;
    private java.lang.String macAddress;
    private java.lang.String networkProfile;
    private java.lang.String networkType;
    private java.lang.String m_nicName;
    private java.lang.Object qosList = new java.util.ArrayList<>();
    private boolean staticIPFromNetworkProfile;
    protected oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemNIC backendObject;
    public VirtualNicConfiguration() {}
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration masterObj;
    public VirtualNicConfiguration(boolean fromDefinition, boolean isMaster, boolean followsMaster, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration masterObj) { this.fromDefinition = fromDefinition; this.followsMaster = followsMaster; this.masterObj = masterObj; }
    /** The NIC whose values this one answers: its master while it follows one, else itself. */
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration values() { return followsMaster ? masterObj : this; }
    public void _setNicName(java.lang.String nicName) { this.m_nicName = nicName; }
    public void _setQosList(java.util.List<java.lang.String> qosSel) { this.qosList = qosSel; }
    public void becomeMaster() {}
    public void configureNew(boolean forMaster) {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration getInstance() { return new oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualNicConfigurationImpl(); }
    public java.lang.String getNetworkType() { return values().networkType; }
    public java.util.List<java.lang.String> getQosList() { return (java.util.List<java.lang.String>) values().qosList; }
    public boolean isStaticIPFromNetworkProfile() { return values().staticIPFromNetworkProfile; }
    /** Takes over the values the given NIC answers (its static configuration as a copy). */
    public void makeCopy(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration nic) {
        if (nic.followsMaster) { makeCopy(nic.values()); return; }
        fromDefinition = nic.fromDefinition; m_networkProfileIP = nic.m_networkProfileIP; assemblyNetwork = nic.assemblyNetwork; backendNetwork = nic.backendNetwork;
        ipAssignmentType = nic.ipAssignmentType; macAddress = nic.macAddress; networkProfile = nic.networkProfile; networkType = nic.networkType;
        m_nicName = nic.m_nicName; qosList = nic.qosList; staticIPFromNetworkProfile = nic.staticIPFromNetworkProfile; backendObject = nic.backendObject;
        StaticNicConfiguration from = nic.staticNicConfiguration, to = staticNicConfiguration = new StaticNicConfiguration();
        to.defaultDNS = from.defaultDNS; to.defaultGateway = from.defaultGateway; to.m_dnsList = from.m_dnsList == null ? null : new java.util.ArrayList<>(from.m_dnsList);
        to.hostname = from.hostname; to.staticIp = from.staticIp; to.subnet = from.subnet;
    }
    public void setQosList(java.lang.Object qosList) { this.qosList = qosList; }
    public boolean followsMaster;
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork getAssemblyNetwork() { return values().assemblyNetwork; }
    public java.lang.String getBackendNetwork() { return values().backendNetwork; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemNIC getBackendObject() { return values().backendObject; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.IpAssignmentType getIpAssignmentType() { return values().ipAssignmentType; }
    public java.lang.String getMacAddress() { return values().macAddress; }
    public java.lang.String getNetworkProfile() { return values().networkProfile; }
    public java.lang.String getNetworkProfileIP() { return values().m_networkProfileIP; }
    public java.lang.Object getNetworkProfileName() { return null; }
    public java.lang.String getNicName() { return values().m_nicName; }
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.StaticNicConfiguration staticNicConfiguration = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.StaticNicConfiguration();
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.StaticNicConfiguration getStaticNicConfiguration() { return values().staticNicConfiguration; }
    public boolean isFromDefinition() { return values().fromDefinition; }
    public boolean isHardwareDisabled() { return false; }
    public void setAssemblyNetwork(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork assemblyNetwork) { this.assemblyNetwork = assemblyNetwork; }
    public void setBackendNetwork(java.lang.String backendNetwork) { this.backendNetwork = backendNetwork; }
    public void setIpAssignmentType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.IpAssignmentType ipAssignmentType) { this.ipAssignmentType = ipAssignmentType; }
    public void setMacAddress(java.lang.String macAddress) { this.macAddress = macAddress; }
    public void setNetworkProfile(java.lang.String network_profile) { this.networkProfile = network_profile; }
    public void setNetworkProfileIP(java.util.HashMap ipDetails, oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile nwProfile) { this.m_networkProfileIP = (java.lang.String) ipDetails.get("IPADDRESS"); }
    public void setNetworkType(java.lang.String networkType) { this.networkType = networkType; }
    public void setNicName(java.lang.String nicName) { this.m_nicName = nicName; }
    public void setStaticIPFromNetworkProfile(boolean staticIPFromNetworkProfile) { this.staticIPFromNetworkProfile = staticIPFromNetworkProfile; }
    /** Stops following its master, keeping the master's values as its own. */
    public void unFollowMaster() { if (followsMaster) makeCopy(values()); followsMaster = false; }
    public void unsetNetworkProfileIP() {}
    public enum IpAssignmentType {
        DHCP, NONE, STATIC, STATIC_FROM_PROFILE;
        public java.lang.String getValue() { return name(); }
    }
    public static class StaticNicConfiguration implements java.io.Serializable {
        private java.lang.String defaultDNS;
        private java.lang.String defaultGateway;
        private java.util.List<java.lang.String> m_dnsList = new java.util.ArrayList<>();
        private java.lang.String hostname;
        private java.lang.String staticIp;
        private java.lang.String subnet;
        public StaticNicConfiguration() {}
        public java.lang.String getDefaultDNS() { return defaultDNS; }
        public java.lang.String getDefaultGateway() { return defaultGateway; }
        public java.util.List<java.lang.String> getDnsList() { return m_dnsList; }
        /** The DNS list joined with commas, no spaces; "" for none (as 290's NicConfiguration joins it). */
        public java.lang.String getDnsListAsString() { return m_dnsList == null ? "" : java.lang.String.join(",", m_dnsList); }
        public java.lang.String getHostname() { return hostname; }
        public java.lang.String getStaticIp() { return staticIp; }
        public java.lang.String getSubnet() { return subnet; }
        public void setDefaultDNS(java.lang.String defaultDNS) { this.defaultDNS = defaultDNS; }
        public void setDefaultGateway(java.lang.String defaultGateway) { this.defaultGateway = defaultGateway; }
        public void setDnsList(java.util.List<java.lang.String> dnsList) { this.m_dnsList = dnsList; }
        public void setHostname(java.lang.String hostname) { this.hostname = hostname; }
        public void setStaticIp(java.lang.String staticIp) { this.staticIp = staticIp; }
        public void setSubnet(java.lang.String subnet) { this.subnet = subnet; }
    }
}
