// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api;

public interface Network extends java.io.Serializable {
    default void addPort(oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port bondPort) {}
    default void addVlanPort(oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port bondPort) {}
    default java.lang.String getDescription() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanGroup getEmVlanGroup() { return null; }
    default java.util.List<java.lang.String> getJobDetailsList() { return new java.util.ArrayList<>(); }
    default java.lang.String getNetworkName() { return null; }
    default java.lang.String getNetworkProfileURN() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile> getNetworkProfiles() { return new java.util.ArrayList<>(); }
    default java.lang.String getNetworkQos() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port> getPorts() { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server getServer() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server> getServers() { return new java.util.ArrayList<>(); }
    default java.lang.String getUUID() { return null; }
    default java.lang.String getVlanGroupName() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port> getVlanPorts() { return new java.util.ArrayList<>(); }
    default java.lang.Object getVlanSegment() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnic> getVnics() { return new java.util.ArrayList<>(); }
    default boolean isCluster() { return false; }
    default boolean isInternalNetwork() { return false; }
    default boolean isLiveMigrate() { return false; }
    default boolean isManagement() { return false; }
    default boolean isStorage() { return false; }
    default boolean isVirtualMachine() { return false; }
    default void setCluster(boolean a0) {}
    default void setDescription(java.lang.String a0) {}
    default void setEmVlanGroup(oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanGroup vg) {}
    default void setInternalNetwork(boolean a0) {}
    default void setLiveMigrate(boolean a0) {}
    default void setManagement(boolean a0) {}
    default void setNetworkName(java.lang.String networkName) {}
    default void setNetworkProfileURN(java.lang.String a0) {}
    default void setNetworkQos(java.lang.String a0) {}
    default void setServer(oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server server) {}
    default void setStorage(boolean a0) {}
    default void setVirtualMachine(boolean a0) {}
    default void setVlanGroupName(java.lang.String a0) {}
    default void setVlanSegment(java.lang.Integer a0) {}
}
