// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers the one instance of the tree's own request manager (291), getMaximumRequestNameLength answers 288's KubeClusterUtil request-name limit (as 291's DeploymentUtil does), and the rest does no real work.
package oracle.sysman.emInternalSDK.vt.service.request.api;

public class RequestManager {
    public RequestManager() {}
    public void applyPlanToRequest(oracle.sysman.emInternalSDK.vt.service.request.api.Request request, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan deploymentPlan) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException {}
    public java.lang.Object createRequest(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String userName, oracle.sysman.emInternalSDK.vt.service.request.api.RequestType a4) { return null; }
    public void deleteRequest(java.lang.Integer a0) {}
    public oracle.sysman.emInternalSDK.vt.service.request.api.Request editRequestEndDate(oracle.sysman.emInternalSDK.vt.service.request.api.Request request) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return null; }
    public java.util.List getAllVNicsInRequest(oracle.sysman.emInternalSDK.vt.service.request.api.Request request) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.vt.service.request.api.Request getDeploymentPlanDefaultRequest(oracle.sysman.emInternalSDK.vt.service.request.api.RequestType reqType, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan deploymentPlan) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return null; }
    private static class Holder { static final oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager INSTANCE = new oracle.sysman.vt.service.request.impl.RequestManagerImpl(); }
    public static oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager getInstance() { return Holder.INSTANCE; }
    public static int getMaximumRequestNameLength() { return oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil.getRequestNameMaxLength(); }
    public oracle.sysman.emInternalSDK.vt.service.request.api.Request getRequest(java.lang.Integer requestId) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return null; }
    public java.lang.String getRequestConfigAsXml(oracle.sysman.emInternalSDK.vt.service.request.api.Request request) { return null; }
    public boolean isRequestNameAvailable(java.lang.String requestName, java.lang.String createdBy) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return false; }
    public boolean isSaveRequestSupported(oracle.sysman.emInternalSDK.vt.service.request.api.RequestType requestType) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return false; }
    public oracle.sysman.emInternalSDK.vt.service.request.api.Request modifyRequest(oracle.sysman.emInternalSDK.vt.service.request.api.Request request) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return null; }
    public oracle.sysman.emInternalSDK.vt.service.request.api.Request processRequest(oracle.sysman.emInternalSDK.vt.service.request.api.Request request) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return null; }
    public java.lang.Integer saveRequest(oracle.sysman.emInternalSDK.vt.service.request.api.Request req) { return null; }
    public boolean sufficientVnicsAvailable(oracle.sysman.emInternalSDK.vt.service.request.api.Request request) { return false; }
    public oracle.sysman.emInternalSDK.vt.service.request.api.Request updateRequestConfigData(java.lang.Integer requestId, oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData configData) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return null; }
}
