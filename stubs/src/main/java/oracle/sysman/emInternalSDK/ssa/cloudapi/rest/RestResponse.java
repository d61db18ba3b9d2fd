// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.rest;

public class RestResponse {
    public RestResponse() {}
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse createResponse(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse(); }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse createResponse(oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code a0, java.util.HashMap<java.lang.String, java.lang.String> a1) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse(); }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse createResponse(oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code code, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse(); }
}
