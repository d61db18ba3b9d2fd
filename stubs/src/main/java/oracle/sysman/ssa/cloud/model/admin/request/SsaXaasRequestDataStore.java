// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloud.model.admin.request;

public class SsaXaasRequestDataStore {
    public SsaXaasRequestDataStore() {}
    public java.lang.String getCommaSeparatedServiceTypesList() { return null; }
    public java.util.Map<java.lang.String, java.util.Map<java.util.Date, oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestSummary>> getCompletedRequestSummary(java.lang.String m_invokingService, int noOfDays) { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, java.util.Map<java.util.Date, oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestSummary>> getFailedRequestSummary(java.lang.String m_invokingService, int noOfDays) { return new java.util.HashMap<>(); }
    public java.lang.String[] getInvokingServiceFromRequestId(java.lang.String a0) { return new java.lang.String[0]; }
    public java.lang.String getInvokingServiceFromRequestTypeId(java.lang.String m_invokingService) { return null; }
    public java.util.List<oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestRow> getLatestFailedRequest(java.lang.String m_invokingService, int a1) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestRow> getLatestPendingRequest(java.lang.String m_invokingService, int a1) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestRow> getOldestRunningRequest(java.lang.String m_invokingService, int a1) { return new java.util.ArrayList<>(); }
    public java.util.Map<java.lang.String, java.util.Map<java.util.Date, oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestSummary>> getPartiallySuccessfulRequestSummary(java.lang.String m_invokingService, int noOfDays) { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, java.util.Map<java.util.Date, java.lang.Integer>> getRequestAvgTime(java.lang.String m_invokingService, int m_noOfDays, java.lang.String m_timeType) { return new java.util.HashMap<>(); }
    public java.util.List<oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestRow> getRequestDetailDeployedTargets(java.lang.String m_requestId) { return new java.util.ArrayList<>(); }
    public oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestRow getRequestDetailDeploymentData(java.lang.String m_requestId) { return null; }
    public oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestRow getRequestDetailDeploymentJobData(java.lang.String m_requestId) { return null; }
    public oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestRow getRequestDetailGeneralData(java.lang.String m_requestId) { return null; }
    public java.lang.String getRequestTypeIdFromInvokingService(java.lang.String m_selectedServiceType) { return null; }
    public java.util.List<oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestServiceType> getServiceTypesList() { return new java.util.ArrayList<>(); }
    public java.util.Map<java.lang.String, java.util.Map<java.util.Date, oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestSummary>> getSuccessfulRequestSummary(java.lang.String m_invokingService, int noOfDays) { return new java.util.HashMap<>(); }
}
