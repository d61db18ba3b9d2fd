// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public enum StorageServerType {
    FibreChannelStorageArray, LocalFileServer, LocalStorageArray, NetworkFileServer, iSCSIStorageArray;
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType fromCode(int a0) { return null; }
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType fromName(java.lang.String a0) { return null; }
    public int getCode() { return 0; }
    public java.lang.String getName() { return null; }
}
