// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; createRequest answers a request of the executable given; the rest does no real work.
package oracle.sysman.emInternalSDK.cloud.model.applicationModule.common;

public class SdkssaServiceRequestAM {
    public SdkssaServiceRequestAM() {}
    public void applyFilter(oracle.sysman.sdkImpl.cloud.model.param.RequestFilterParam filterParam) {}
    public oracle.sysman.emInternalSDK.cloud.xaas.request.Request createRequest(oracle.sysman.emInternalSDK.cloud.xaas.executable.AbstractServiceExecutable cse) { return new oracle.sysman.emInternalSDK.cloud.xaas.request.Request(cse); }
    public java.util.List<oracle.jbo.Key> deleteRequests(java.util.List<oracle.jbo.Key> selection) { return new java.util.ArrayList<>(); }
    public oracle.jbo.ViewObject findViewObject(java.lang.String a0) { return null; }
    public oracle.sysman.sdkImpl.cloud.request.RequestDetails getRequestDetails(long requestId) { return new oracle.sysman.sdkImpl.cloud.request.RequestDetails(); }
    public java.util.Map<java.lang.String, java.math.BigDecimal> getRequestPolicy(java.lang.String serviceType) { return new java.util.HashMap<>(); }
    public void rescheduleRequest(long requestId, oracle.sysman.emSDK.sch.Schedule start) {}
    public long submitProvisioningRequest(oracle.sysman.emInternalSDK.cloud.xaas.request.Request reqCreate, oracle.sysman.emInternalSDK.cloud.xaas.request.Request reqCleanup, java.lang.String zoneTargetName, java.lang.String zoneType) { return 0; }
    public long submitServiceInstanceRequest(oracle.sysman.emInternalSDK.cloud.xaas.request.Request request, java.lang.String serviceName, java.lang.String serviceType) { return 0; }
}
