// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; each type answers the name and code of the integration bean's type of the same name (280's EMStorageServerType, which 291's StorageServerImpl converts it to and from by code, and StorageArrayPluginImpl by name), and fromCode/fromName find the type of that code or name (null for none); it does no other work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public enum StorageServerType {
    FibreChannelStorageArray, LocalFileServer, LocalStorageArray, NetworkFileServer, iSCSIStorageArray;
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType fromCode(int code) { for (StorageServerType t : values()) if (t.getCode() == code) return t; return null; }
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType fromName(java.lang.String name) { for (StorageServerType t : values()) if (t.getName().equals(name)) return t; return null; }
    public int getCode() { return oracle.sysman.vt.ovm.integration.beans.storage.EMStorageServerType.valueOf(name()).getCode(); }
    public java.lang.String getName() { return oracle.sysman.vt.ovm.integration.beans.storage.EMStorageServerType.valueOf(name()).getName(); }
}
