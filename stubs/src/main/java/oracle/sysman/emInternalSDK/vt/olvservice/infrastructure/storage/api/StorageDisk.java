// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api;

public interface StorageDisk {
    default long getActualSizeGB() { return 0; }
    default oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageDisk getBean() { return new oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageDisk(); }
    default java.lang.String getDescription() { return null; }
    default java.util.List<java.lang.String> getJobDetailsList() { return new java.util.ArrayList<>(); }
    default java.lang.String getName() { return null; }
    default java.lang.String getStatus() { return null; }
    default java.lang.String getType() { return null; }
    default java.lang.String getUUID() { return null; }
    default long getVirtualSizeGB() { return 0; }
    default boolean isIsShareable() { return false; }
    default void setActualSizeGB(long actualSizeGB) {}
    default void setBean(oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageDisk bean) {}
    default void setDescription(java.lang.String description) {}
    default void setIsShareable(boolean isShareable) {}
    default void setName(java.lang.String name) {}
    default void setStatus(java.lang.String status) {}
    default void setType(java.lang.String type) {}
    default void setUUID(java.lang.String uuid) {}
    default void setVirtualSizeGB(long virtualSizeGB) {}
}
