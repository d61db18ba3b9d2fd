// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage;

public class StagingManager {
    public StagingManager() {}
    public oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage.StagingService[] getAllServices() { return new oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage.StagingService[0]; }
}
