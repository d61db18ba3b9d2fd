// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api;

public interface ServerPool extends java.io.Serializable {
    default void addServer(oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server s) {}
    default void addVMAntiAffinityGroup(oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMAntiAffinityGroup tmpGroup) {}
    default void createPolicyControl() {}
    default java.lang.Integer getClusterTimeout() { return null; }
    default java.lang.String getDescription() { return null; }
    default java.util.List<java.lang.String> getJobDetailsList() { return new java.util.ArrayList<>(); }
    default java.lang.String getKeyMapName() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server getMasterServer() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem getNFSPoolFileSystem() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile> getNetworkProfiles() { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network> getNetworks() { return new java.util.ArrayList<>(); }
    default java.lang.String getNewAgentPassword() { return null; }
    default java.lang.String getOldAgentPassword() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyControl getPolicyControl() { return null; }
    default java.lang.String getServerPoolName() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server> getServers() { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement getStorageElement() { return null; }
    default java.lang.String getUUID() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMAntiAffinityGroup getVMAntiAffinityGroup() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMAntiAffinityGroup> getVMAntiAfifnityGroups() { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMStartPolicy getVMStartPolicy() { return null; }
    default java.lang.String getVirtualIP() { return null; }
    default boolean isEnableCluster() { return false; }
    default boolean isEnableSecureVmMigrate() { return false; }
    default void setClusterTimeout(java.lang.Integer clusterTimeout) {}
    default void setDescription(java.lang.String spDesc) {}
    default void setEnableCluster(boolean a0) {}
    default void setEnableSecureVmMigrate(boolean a0) {}
    default void setKeyMapName(java.lang.String spKeymap) {}
    default void setMasterServer(oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server s) {}
    default void setNFSPoolFileSystem(oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem a0) {}
    default void setNFSPoolFileSystem(java.lang.String fsPath, java.lang.String fsStorageName) {}
    default void setNewAgentPassword(java.lang.String a0) {}
    default void setOldAgentPassword(java.lang.String a0) {}
    default void setPolicyControl(oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyControl pc) {}
    default void setServerPoolName(java.lang.String spName) {}
    default void setStorageElement(oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement se) {}
    default void setUUID(java.lang.String a0) {}
    default void setVMStartPolicy(oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMStartPolicy a0) {}
    default void setVirtualIP(java.lang.String spVip) {}
}
