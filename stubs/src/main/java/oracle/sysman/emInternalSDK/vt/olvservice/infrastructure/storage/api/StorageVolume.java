// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api;

public interface StorageVolume {
    default oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageVolume getBean() { return null; }
    default java.lang.String getBricks() { return null; }
    default java.lang.String getClusterName() { return null; }
    default java.util.List<java.lang.String> getJobDetailsList() { return new java.util.ArrayList<>(); }
    default java.lang.String getName() { return null; }
    default java.lang.String getUUID() { return null; }
    default java.lang.String getVolumeType() { return null; }
    default void setBean(oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageVolume bean) {}
    default void setBricks(java.lang.String bricks) {}
    default void setClusterName(java.lang.String clusterName) {}
    default void setName(java.lang.String name) {}
    default void setUUID(java.lang.String uuid) {}
    default void setVolumeType(java.lang.String volumeType) {}
}
