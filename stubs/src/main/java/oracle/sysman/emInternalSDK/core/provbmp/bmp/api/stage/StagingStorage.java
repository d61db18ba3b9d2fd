// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage;

public class StagingStorage {
    public StagingStorage() {}
    public oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage.BaseUrl getBaseUrl() { return new oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage.BaseUrl(); }
    public java.lang.String getSharedMountPoint() { return null; }
    public oracle.sysman.emSDK.swlib.URN getUrn() { return new oracle.sysman.emSDK.swlib.URN(); }
}
