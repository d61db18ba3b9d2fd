// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestExecutionData {
    public RequestExecutionData() {}
    public java.lang.Integer getRequestId() { return 0; }
}
