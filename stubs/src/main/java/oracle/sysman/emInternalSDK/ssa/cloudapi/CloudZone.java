// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class CloudZone extends oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource {
    public CloudZone() {}
    public static java.util.List<java.lang.Object[]> ExecuteQuery(oracle.sysman.emSDK.sec.authz.EMSecurityContext context, java.lang.String zoneQuery) { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getType() { return null; }
    public java.lang.String getUniqueId() { return null; }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse processRequest(javax.servlet.http.HttpServletRequest request) throws oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException, oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException { return new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse(); }
    public void simplified() {}
    public java.lang.String trimLeadingChar(char a0, java.lang.String a1) { return null; }
}
