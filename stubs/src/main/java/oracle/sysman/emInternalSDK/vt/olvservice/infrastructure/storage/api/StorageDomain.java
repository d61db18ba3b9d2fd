// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api;

public interface StorageDomain {
    default oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageDomain getBean() { return null; }
    default java.lang.String getComment() { return null; }
    default java.lang.String getCrossDcStatus() { return null; }
    default java.lang.String getDescription() { return null; }
    default java.lang.String getDomainType() { return null; }
    default java.lang.Long getFreeSpaceGB() { return null; }
    default java.util.List<java.lang.String> getJobDetailsList() { return new java.util.ArrayList<>(); }
    default java.lang.String getName() { return null; }
    default java.lang.String getStatus() { return null; }
    default java.lang.String getStorageFormat() { return null; }
    default java.lang.String getStorageType() { return null; }
    default java.lang.Long getTotalSpaceGB() { return null; }
    default java.lang.String getUUID() { return null; }
    default java.lang.Long getUsedSpaceGB() { return null; }
    default void setBean(oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageDomain bean) {}
    default void setComment(java.lang.String comment) {}
    default void setCrossDcStatus(java.lang.String crossDcStatus) {}
    default void setDescription(java.lang.String description) {}
    default void setDomainType(java.lang.String domainType) {}
    default void setFreeSpaceGB(long freeSpaceGB) {}
    default void setName(java.lang.String name) {}
    default void setStatus(java.lang.String status) {}
    default void setStorageFormat(java.lang.String storageFormat) {}
    default void setStorageType(java.lang.String storageType) {}
    default void setTotalSpaceGB(long totalSpaceGB) {}
    default void setUUID(java.lang.String uuid) {}
    default void setUsedSpaceGB(long usedSpaceGB) {}
}
