// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.request;

public class RequestInfo {
    public RequestInfo() {}
    public java.lang.String getBeginInstanceGuid() { return null; }
    public java.lang.String getRequestName() { return null; }
}
