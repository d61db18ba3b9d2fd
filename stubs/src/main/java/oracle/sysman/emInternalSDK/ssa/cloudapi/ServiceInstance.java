// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class ServiceInstance extends oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource {
    public java.lang.String BASED_ON;
    public java.lang.Object CREATED;
    public java.lang.Object FROM_REQUEST;
    public java.lang.Object OPERATION_REQUESTS;
    public java.lang.String PARAMS;
    public java.lang.Object REFERENCE;
    public static final java.lang.String STATUS = "STATUS";
    public java.lang.String ZONE;
    public ServiceInstance() {}
    public void copyMessages(oracle.sysman.ssa.cloudapi.iaas.AssemblyRequest assemblyRequest) {}
    public java.lang.Object getResourceStateAttribute() { return null; }
    public java.lang.String[] getSimplifiedAttributes() { return new java.lang.String[0]; }
    public static void logAndThrowException(java.lang.Object a0, java.lang.String a1) {}
    public static void logAndThrowException(java.lang.Object a0, java.lang.String a1, java.lang.Exception illegalArgumentException) {}
    public oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse processRequest(javax.servlet.http.HttpServletRequest httpServletRequest) throws oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException { return new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse(); }
    public void simplified() {}
}
