// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public interface StoragePlugin {
    default java.lang.String getPluginName() { return null; }
    default java.lang.String getPluginStorageServerRecordExtraInfoHelp() { return null; }
    default java.lang.Object getPluginVersion() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServer> getStorageServers() { return new java.util.ArrayList<>(); }
    default java.lang.String getUUID() { return null; }
    default boolean isGenericPlugin() { return false; }
    default boolean isMultipathSupported() { return false; }
    default boolean isStorageNameRequired() { return false; }
}
