// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api;

public interface VirtualDisk {
    default java.lang.String getCloneType() { return null; }
    default java.lang.String getDescription() { return null; }
    default java.lang.String getDevice() { return null; }
    default java.lang.String getDiskName() { return null; }
    default long getDiskSize() { return 0; }
    default int getDiskTarget() { return 0; }
    default java.lang.String getReposName() { return null; }
    default java.lang.String getReposUuid() { return null; }
    default java.lang.String getSaName() { return null; }
    default java.lang.String getSaUuid() { return null; }
    default java.lang.String getStorageName() { return null; }
    default java.lang.String getStorageType() { return null; }
    default java.lang.String getStorageUuid() { return null; }
    default java.lang.String getUuid() { return null; }
    default boolean isIsoFile() { return false; }
    default boolean isNewCreated() { return false; }
    default boolean isReadOnly() { return false; }
    default boolean isReadWrite() { return false; }
    default boolean isShared() { return false; }
}
