// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.hostpatch.api;

public class OSPatchService {
    public OSPatchService() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.hostpatch.api.AdvisoryData> getAdvisories(java.sql.Connection conn, java.lang.String channelGUID) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.hostpatch.api.OSPackageRepoChannelInfo> getOSPackageRepoChannelInfo(java.sql.Connection a0) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.patch.hostpatch.api.OSPackageRepoData getOSPackageRepoData(java.sql.Connection conn, java.lang.String channelGUID) { return new oracle.sysman.emInternalSDK.core.patch.hostpatch.api.OSPackageRepoData(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.hostpatch.api.OSPackage> getPackagesInAdvisory(java.sql.Connection conn, java.lang.String channelGuid, java.lang.String a2) { return new java.util.ArrayList<>(); }
}
