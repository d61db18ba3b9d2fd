// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public interface VMMasterConfig extends java.io.Serializable {
    default void addDisk(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration diskConfig) {}
    default void addNic(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration nicConfig) {}
    default void deleteDisk(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration diskConfig) {}
    default void deleteNic(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration nicConfig) {}
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig getBasicConfig() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration> getNetworkConfig() { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration> getStorageConfig() { return new java.util.ArrayList<>(); }
    default java.lang.String getVmSizeType() { return null; }
    default boolean isSavedAtDeletion() { return false; }
    default void setSavedAtDeletion(boolean saveAsTemplateOnExpiry) {}
}
