// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; isNullOrLessThanOne and isNullorEmpty test their argument.
package oracle.sysman.vt.service.provisioning.deployment.common.util;

public class DeploymentUtil {
    public DeploymentUtil() {}
    public static void cleanUpManageableTargetsPostDeleteRequest(oracle.sysman.emInternalSDK.vt.service.request.api.Request request) {}
    public static java.lang.String generateJobName(oracle.sysman.emInternalSDK.vt.service.request.api.Request a0) { return null; }
    public static java.lang.Object getDomainName(java.lang.String a0) { return null; }
    public static java.lang.String getGMTDateString(java.util.Date startDate, java.util.TimeZone a1) { return null; }
    public static java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig> getInitialVMListFromAssemblyRequest(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest adpRequest) { return new java.util.HashMap<>(); }
    public static int getRequestNameMaxLength() { return 0; }
    public static java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig> getVMListFromAssemblyRequest(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest req) { return new java.util.HashMap<>(); }
    public static java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig> getVMListFromScaleUpRequest(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest dpRequest) { return new java.util.HashMap<>(); }
    public static java.util.List<java.lang.String> getVMNameListFromAssemblyRequest(oracle.sysman.emInternalSDK.vt.service.request.api.Request request) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest initRequest(java.lang.String requestName, java.lang.String description, java.lang.String creatingApplication, java.lang.String createdBy, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata coreMetadata, oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl.DeploymentType a5) { return null; }
    public static boolean isMatchRequestNamePattern(java.lang.String requestname) { return false; }
    /** True for null or a number below one. */
    public static boolean isNullOrLessThanOne(java.lang.Integer value) { return value == null || value.intValue() < 1; }
    /** True for null or a blank text. */
    public static boolean isNullorEmpty(java.lang.Object value) { return value == null || value.toString().trim().isEmpty(); }
    public static boolean isOVMVersionGT321(java.lang.String a0) { return false; }
    public static boolean isOVMVersionGT341(java.lang.String a0) { return false; }
    public static boolean isRequestNameTooLong(java.lang.String requestname) { return false; }
    public static boolean isSWLibUploadTypeOrExtAgent(java.lang.String a0) { return false; }
    public static boolean isSaveAsTemplate(java.lang.String a0) { return false; }
    public static boolean isTagNameTooLong(java.lang.String a0) { return false; }
    public static oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary submitDeploymentJob(oracle.sysman.emInternalSDK.vt.service.request.api.Request req, java.lang.String a1) { return null; }
    public static java.lang.String submitEndDeploymentRequestJob(oracle.sysman.emInternalSDK.vt.service.request.api.Request requestWrapper, java.lang.String endJobType) { return null; }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest updateRequest(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest request, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata updatedMetadata, oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl.DeploymentType a2) { return null; }
    public static void updateStorageConfigListByVmSize(java.lang.Object vmConfig, java.lang.String a1, boolean isMaster) {}
    public static boolean validateTagString(java.lang.String a0) { return false; }
}
