// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public interface FileServer extends java.io.Serializable {
    default java.lang.String getAccessHost() { return null; }
    default java.lang.String getAdminHostname() { return null; }
    default java.lang.String getAdminPassword() { return null; }
    default java.util.List<java.lang.String> getAdminServerUUIDs() { return new java.util.ArrayList<>(); }
    default java.lang.String getAdminUsername() { return null; }
    default java.lang.String getDescription() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem> getFileSystems() { return new java.util.ArrayList<>(); }
    default java.util.List<java.lang.String> getRefreshServerUUIDs() { return new java.util.ArrayList<>(); }
    default java.lang.Iterable<oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server> getRefreshServers() { return new java.util.ArrayList<>(); }
    default java.lang.String getStorageName() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemPlugin getStoragePlugin() { return null; }
    default java.lang.String getStoragePluginUUID() { return null; }
    default java.lang.String getUUID() { return null; }
    default boolean isUniformExports() { return false; }
    default void setAccessHost(java.lang.String a0) {}
    default void setAdminHostname(java.lang.String a0) {}
    default void setAdminPassword(java.lang.String a0) {}
    default void setAdminServerUUIDs(java.util.List<java.lang.String> adminServerUUIDs) {}
    default void setAdminUsername(java.lang.String a0) {}
    default void setDescription(java.lang.String a0) {}
    default void setRefreshServerUUIDs(java.util.List<java.lang.String> refreshServerUUIDs) {}
    default void setStorageName(java.lang.String a0) {}
    default void setStoragePluginUUID(java.lang.String a0) {}
    default void setUniformExports(boolean a0) {}
}
