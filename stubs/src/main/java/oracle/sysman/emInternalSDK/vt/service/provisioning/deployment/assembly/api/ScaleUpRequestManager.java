// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers the one instance of the tree's own scale-up request manager (291).
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class ScaleUpRequestManager {
    public ScaleUpRequestManager() {}
    private static class Holder { static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestManager INSTANCE = new oracle.sysman.vt.service.provisioning.deployment.assembly.impl.ScaleUpRequestManagerImpl(); }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestManager getInstance() { return Holder.INSTANCE; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata getScaleUpRequestInitMetadata(java.lang.String a0, java.util.List<java.lang.String> a1) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest initScaleUpRequest(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata a4) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest initScaleUpRequest(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String requestingUser, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata scalingRequestInitMetadata, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest a5) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest prepareScaleUpRequest(java.lang.String requestName, java.lang.String requestDesc, java.lang.String tierInstName, java.lang.String creatingApp, java.lang.String createdBy, java.lang.String rootPwd, int numNodesToScaleUp, java.util.List<java.lang.String> vmsToPreferWhileStartingList) { return null; }
}
