// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses it keeps the request ids, statuses and service type it is given (the request manager filters by them).
package oracle.sysman.emInternalSDK.cfw.core.request;

public class CfwRequestFilterParam {
    java.util.List<java.lang.Integer> requestIds;
    java.util.List<oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus> requestStatus;
    java.lang.String serviceType;
    public CfwRequestFilterParam() {}
    public void setRequestIds(java.util.List<java.lang.Integer> requestIds) { this.requestIds = requestIds; }
    public void setRequestStatus(java.util.List<oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus> list) { this.requestStatus = list; }
    public void setServiceType(java.lang.String type) { this.serviceType = type; }
}
