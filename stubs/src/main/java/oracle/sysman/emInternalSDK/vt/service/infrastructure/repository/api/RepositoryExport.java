// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api;

public interface RepositoryExport {
    default java.lang.String getClientHostName() { return null; }
    default java.lang.String getExportFsType() { return null; }
    default java.lang.String getOptions() { return null; }
    default java.lang.String getRepositoryPath() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server getServer() { return null; }
    default java.lang.String getUUID() { return null; }
}
