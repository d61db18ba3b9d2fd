// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.rest;

public interface Resourceable {
    default oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse generateSingleMessageResponse(java.lang.String errMsg1, java.lang.String errMsg2, java.lang.Object a2) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse(); }
    default java.lang.String getContentLocation() { return null; }
    default java.lang.String getContentType() { return null; }
    default oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse processRequest(javax.servlet.http.HttpServletRequest request) throws oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException { return new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse(); }
    default void setMediaType(java.lang.Object a0) {}
}
