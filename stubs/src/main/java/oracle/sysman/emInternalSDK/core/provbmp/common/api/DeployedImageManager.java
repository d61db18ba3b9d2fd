// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class DeployedImageManager {
    public DeployedImageManager() {}
    public boolean checkDeployedImageNameUniqueness(java.lang.String a0) { return false; }
    public java.lang.String checkIfTargetsValidForProvisioning(java.util.List<java.lang.String> targetsToBeProvisioned) { return null; }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageState createDeployedImage(oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageState newDI) { return new oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageState(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.SubnetTarget> getAllDeployedImageSubnetTargets() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImage getDeployedImageByGuid(java.lang.String deployedImageGuid) { return new oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImage(); }
    public void saveAsDeploymentPlan(oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageState newDI) {}
    public void updateDeployedImageDPGuid(java.lang.Object a0, java.lang.String a1) {}
}
