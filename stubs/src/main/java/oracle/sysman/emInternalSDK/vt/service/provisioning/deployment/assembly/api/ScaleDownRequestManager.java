// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers the one instance of the tree's own scale-down request manager (291).
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class ScaleDownRequestManager {
    public ScaleDownRequestManager() {}
    private static class Holder { static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequestManager INSTANCE = new oracle.sysman.vt.service.provisioning.deployment.assembly.impl.ScaleDownRequestManagerImpl(); }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequestManager getInstance() { return Holder.INSTANCE; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata getScaleDownRequestInitMetadata(java.lang.String targetName, java.util.List<java.lang.String> vmNameList) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata(); }
    public java.util.List<java.lang.String> getScaleDownRequestTierRunningGuestVMNames(java.lang.String tierName) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequest initScaleDownRequest(java.lang.String requestName, java.lang.String description, java.lang.String creatingApplication, java.lang.String createdBy, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata reqInitMetadata) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return null; }
}
