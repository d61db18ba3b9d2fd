// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public interface FileServerAccessGroup {
    default java.lang.String getDescription() { return null; }
    default java.lang.Iterable<oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem> getFileSystems() { return new java.util.ArrayList<>(); }
    default java.lang.String getName() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server> getServers() { return new java.util.ArrayList<>(); }
    default java.lang.String getUuid() { return null; }
}
