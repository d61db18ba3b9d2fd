// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; submitRequest(context) answers, under the name of the request's current action, its execution data with a request id (1, 2, … in the order submitted); the rest does no real work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestManager {
    private static final java.util.concurrent.atomic.AtomicInteger SUBMITTED = new java.util.concurrent.atomic.AtomicInteger();
    public RequestManager() {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.OperationResult> cancelRequests(java.util.List<java.lang.Integer> argList, boolean a1) { return new java.util.ArrayList<>(); }
    public void changeOwnerShip(oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance selectedInstance, java.lang.String userName) {}
    public boolean checkInstanceNameAvailability(oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance cfwServiceInstance, boolean a1, boolean a2, java.lang.Object a3, boolean a4) { return false; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.OperationResult> deleteRequests(java.util.List<java.lang.Integer> requestsToDelete, boolean a1) { return new java.util.ArrayList<>(); }
    public void deregisterInstances(java.util.List<java.lang.String> reqs) {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Property> fetchProperties(int requestId) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails fetchRequest(int a0) { return new oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails(); }
    public oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic fetchRscProvInstanceCharacteristics(java.lang.String zonetargetType) { return new oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic(); }
    public oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[] getAccessPolicies(java.lang.String guid) { return new oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[0]; }
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo getAssociatedProvider(oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance cfwSI) { return new oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.execution.RequestExecutionInfoCtx getExecutionContext(oracle.sysman.emSDK.job.CommandManager a0, java.lang.String a1) { return new oracle.sysman.emInternalSDK.cfw.core.request.execution.RequestExecutionInfoCtx(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestAction getRequestAction(java.lang.String serviceType, java.lang.String action) throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.cfw.core.request.RequestAction(); }
    public java.util.Map<oracle.sysman.emInternalSDK.cfw.core.action.CfwActionCategory, java.util.List<oracle.sysman.emInternalSDK.cfw.core.request.RequestAction>> getRequestActions(java.lang.String serviceType, java.lang.Object a1) throws java.sql.SQLException { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestContext getRequestContext(java.lang.Object instance, oracle.sysman.emInternalSDK.cfw.core.request.RequestAction reqAction) { return new oracle.sysman.emInternalSDK.cfw.core.request.RequestContext(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestContext getRequestContextForDiscovery(java.lang.String serviceType, java.lang.Object a1) throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.cfw.core.request.RequestContext(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.request.RequestSummary> getRequests(oracle.sysman.emInternalSDK.cfw.core.request.CfwRequestFilterParam reqFilterParam) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance getServiceInstance(java.lang.String orchestrationGuid) { return new oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance> getServiceInstances(java.lang.String serviceInstanceName) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public void grantAccessOnServiceInstances(java.util.Set instances, java.lang.String a1, java.util.Set a2, boolean a3) {}
    public void registerExecutionId(java.lang.Object a0, java.lang.Object requestId) {}
    public void registerServiceInstance(java.lang.Object a0, java.lang.Object insts) throws java.sql.SQLException {}
    public void relocateServiceInstance(java.util.List<java.lang.String> obsoleteServiceInstanceGUIDs, int ssaRequestId, java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> rscProvEntities, java.util.Map<java.lang.String, java.util.Set<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance>> rscProvGuidToServices) {}
    public boolean rescheduleRequest(int deletionId, java.lang.Object newSchedule) { return false; }
    public void revokeAccessOnServiceInstances(java.util.HashSet<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance> instances, java.lang.String privToRevoke, java.util.Set<java.lang.String> grantees, boolean a3) {}
    public java.util.Map submitRequest(oracle.sysman.emInternalSDK.cfw.core.request.RequestContext reqContext) {
        final int requestId = SUBMITTED.incrementAndGet();
        java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.request.RequestExecutionData> executionDetails = new java.util.HashMap<>();
        executionDetails.put(reqContext.getCurrentRequestAction().getName(), new oracle.sysman.emInternalSDK.cfw.core.request.RequestExecutionData() {
            public java.lang.Integer getRequestId() { return requestId; }
        });
        return executionDetails;
    }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.request.RequestExecutionData> submitRequest(oracle.sysman.emInternalSDK.cfw.core.request.RequestContext requestContext, boolean a1) { return new java.util.HashMap<>(); }
    public void syncConfiguration(oracle.sysman.emInternalSDK.cfw.core.request.RequestContext reqContext) {}
    public void updateRequestStatus(java.lang.Object a0, oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus requestStatus) {}
    public void updateServiceInstanceAssocs(int a0, java.util.Map<java.lang.String, java.util.Set<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance>> rscProvGuidToServices, boolean isScaleUp) {}
    public void writeCfwRequestLog(int a0, oracle.sysman.emInternalSDK.cfw.core.request.execution.RequestExecutionInfoCtx executionInfoCtx, oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog stepLog) {}
}
