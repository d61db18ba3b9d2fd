// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class DeployedImageManagerFactory {
    public DeployedImageManagerFactory() {}
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageManager getDeployedImageManager() { return new oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageManager(); }
    public static oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageManagerFactory(); }
}
