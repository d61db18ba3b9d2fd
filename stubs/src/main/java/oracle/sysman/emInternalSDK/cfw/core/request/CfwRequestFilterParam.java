// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class CfwRequestFilterParam {
    public CfwRequestFilterParam() {}
    public void setRequestIds(java.util.List<java.lang.Integer> requestIds) {}
    public void setRequestStatus(java.util.List<oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus> list) {}
    public void setServiceType(java.lang.String type) {}
}
