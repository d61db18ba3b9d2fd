// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.model.view.common;

public class SdkssaRequestsVORow {
    public SdkssaRequestsVORow() {}
    public oracle.sysman.emInternalSDK.cloud.model.view.common.RequestId getRequestId() { return new oracle.sysman.emInternalSDK.cloud.model.view.common.RequestId(); }
    public java.lang.String getRequestName() { return null; }
}
