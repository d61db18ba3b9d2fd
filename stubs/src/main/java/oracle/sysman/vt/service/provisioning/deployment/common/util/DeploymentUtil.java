// Stand-in for a class of the project's own VT service part 291 that is not in this source tree: it holds only the members this code uses; isNullOrLessThanOne and isNullorEmpty test their argument, isMatchRequestNamePattern, isRequestNameTooLong and getRequestNameMaxLength check the request name as 288's KubeClusterUtil does (291's request handlers refuse a name with the same messages and limit), generateJobName names a request's job as 288's KubeClusterUtil.generateJobName does, submitDeploymentJob submits the request's job as 288's KubeClusterUtil.submitKubeClusterJob does, and validateTagString and isOVMVersionGT321 hand on to 290's DeploymentUtil.validateTagString and isOVMVersionGT321.
package oracle.sysman.vt.service.provisioning.deployment.common.util;

public class DeploymentUtil {
    public DeploymentUtil() {}
    public static void cleanUpManageableTargetsPostDeleteRequest(oracle.sysman.emInternalSDK.vt.service.request.api.Request request) {}
    public static java.lang.String generateJobName(oracle.sysman.emInternalSDK.vt.service.request.api.Request request) { return oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil.generateJobName(request); }
    public static java.lang.Object getDomainName(java.lang.String a0) { return null; }
    public static java.lang.String getGMTDateString(java.util.Date startDate, java.util.TimeZone a1) { return null; }
    public static java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig> getInitialVMListFromAssemblyRequest(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest adpRequest) { return new java.util.HashMap<>(); }
    public static int getRequestNameMaxLength() { return oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil.getRequestNameMaxLength(); }
    public static java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig> getVMListFromAssemblyRequest(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest req) { return new java.util.HashMap<>(); }
    public static java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig> getVMListFromScaleUpRequest(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest dpRequest) { return new java.util.HashMap<>(); }
    public static java.util.List<java.lang.String> getVMNameListFromAssemblyRequest(oracle.sysman.emInternalSDK.vt.service.request.api.Request request) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest initRequest(java.lang.String requestName, java.lang.String description, java.lang.String creatingApplication, java.lang.String createdBy, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata coreMetadata, oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl.DeploymentType a5) { return null; }
    public static boolean isMatchRequestNamePattern(java.lang.String requestname) { return oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil.isMatchRequestNamePattern(requestname); }
    /** True for null or a number below one. */
    public static boolean isNullOrLessThanOne(java.lang.Integer value) { return value == null || value.intValue() < 1; }
    /** True for null or a blank text. */
    public static boolean isNullorEmpty(java.lang.Object value) { return value == null || value.toString().trim().isEmpty(); }
    public static boolean isOVMVersionGT321(java.lang.String ovmManagerName) { return oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil.isOVMVersionGT321(ovmManagerName); }
    public static boolean isOVMVersionGT341(java.lang.String a0) { return false; }
    public static boolean isRequestNameTooLong(java.lang.String requestname) { return oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil.isRequestNameTooLong(requestname); }
    public static boolean isSWLibUploadTypeOrExtAgent(java.lang.String a0) { return false; }
    public static boolean isSaveAsTemplate(java.lang.String a0) { return false; }
    public static boolean isTagNameTooLong(java.lang.String a0) { return false; }
    /**
     * Submits the request's job of the type given, as 288's KubeClusterUtil.submitKubeClusterJob does: named after the request,
     * scheduled over the request's lifetime, with the request id as its "request_id" variable and the request's first
     * destination target as its target; the request keeps the job's execution id and name.
     */
    public static oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary submitDeploymentJob(oracle.sysman.emInternalSDK.vt.service.request.api.Request req, java.lang.String jobType) throws java.lang.Exception {
        if (req == null) throw new oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException(8004, "Error while submitting the deployment job: The request is null", null);
        java.lang.String jobName = oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil.generateJobName(req);
        oracle.sysman.emSDK.job.model.Job job = oracle.sysman.emSDK.job.model.Job.createForNew(jobName, jobType, "");
        java.sql.Timestamp startTime = req.getLifeTime().getStartDate() == null ? null : new java.sql.Timestamp(req.getLifeTime().getStartDate().getTime());
        java.lang.String region = req.getLifeTime().getTimezoneRegion();
        oracle.sysman.emSDK.sch.TimeZoneInfo timezone = region == null || region.equals("1") ? new oracle.sysman.emSDK.sch.TimeZoneInfo() : new oracle.sysman.emSDK.sch.TimeZoneInfo(region);
        oracle.sysman.emSDK.sch.Schedule sch = new oracle.sysman.emSDK.sch.Schedule(startTime, timezone);
        sch.setEndDate(req.getLifeTime().getEndDate());
        job.setSchedule(sch);
        job.addVariable(new oracle.sysman.emSDK.job.model.JobVariable("request_id", java.lang.Integer.toString((int) req.getRequestId())));
        java.lang.String[] target = oracle.sysman.vt.service.request.impl.RequestDAO.getTargetDetails(req.getDestTargetGUIDs()[0]);
        job.addTarget(new oracle.sysman.emSDK.job.model.JobTarget(target[0], target[1]));
        oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager.submitJob(job, true);
        ((oracle.sysman.vt.service.request.impl.RequestImpl) req).setStartJobGUID(job.getExecutionId());
        ((oracle.sysman.vt.service.request.impl.RequestImpl) req).setStartJobName(jobName);
        return req;
    }
    public static java.lang.String submitEndDeploymentRequestJob(oracle.sysman.emInternalSDK.vt.service.request.api.Request requestWrapper, java.lang.String endJobType) { return null; }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest updateRequest(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest request, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata updatedMetadata, oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl.DeploymentType a2) { return null; }
    public static void updateStorageConfigListByVmSize(java.lang.Object vmConfig, java.lang.String a1, boolean isMaster) {}
    public static boolean validateTagString(java.lang.String tagString) { return oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil.validateTagString(tagString); }
}
