// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.storage;

public class StoragePluginType {
    public static final oracle.sysman.emSDK.swlib.storage.StoragePluginType AGENT = new oracle.sysman.emSDK.swlib.storage.StoragePluginType();
    public static final oracle.sysman.emSDK.swlib.storage.StoragePluginType EXTAGENT = new oracle.sysman.emSDK.swlib.storage.StoragePluginType();
    public static final oracle.sysman.emSDK.swlib.storage.StoragePluginType HTTP = new oracle.sysman.emSDK.swlib.storage.StoragePluginType();
    public static final oracle.sysman.emSDK.swlib.storage.StoragePluginType NFS = new oracle.sysman.emSDK.swlib.storage.StoragePluginType();
    public static final oracle.sysman.emSDK.swlib.storage.StoragePluginType OMS = new oracle.sysman.emSDK.swlib.storage.StoragePluginType();
    public StoragePluginType() {}
    public static oracle.sysman.emSDK.swlib.storage.StoragePluginType[] getAllDefaultReadOnlyTypes() { return new oracle.sysman.emSDK.swlib.storage.StoragePluginType[0]; }
    public static oracle.sysman.emSDK.swlib.storage.StoragePluginType[] getAllDefaultWriteableTypes() { return new oracle.sysman.emSDK.swlib.storage.StoragePluginType[0]; }
    public static oracle.sysman.emSDK.swlib.storage.StoragePluginType[] getAllTypes() { return new oracle.sysman.emSDK.swlib.storage.StoragePluginType[0]; }
    public java.lang.Object getKey() { return null; }
}
