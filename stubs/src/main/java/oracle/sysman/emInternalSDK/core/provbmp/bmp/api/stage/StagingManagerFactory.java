// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage;

public class StagingManagerFactory {
    public StagingManagerFactory() {}
    public static oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage.StagingManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage.StagingManagerFactory(); }
    public oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage.StagingManager getStagingManager() throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage.StagingManager(); }
}
