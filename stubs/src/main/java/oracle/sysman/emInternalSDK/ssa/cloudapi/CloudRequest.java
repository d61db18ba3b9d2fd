// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class CloudRequest extends oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource {
    public java.lang.Object CREATED;
    public java.lang.Object CREATED_BY;
    public java.lang.Object END_DATE;
    public java.lang.Object LIFECYCLE_TYPE;
    public java.lang.Object OPERATED_ON;
    public java.lang.Object PARENT_REQUEST;
    public java.lang.Object SERVICE_INSTANCES;
    public java.lang.Object START_DATE;
    public java.lang.String request_guid;
    public java.lang.String request_name;
    public java.lang.String request_status;
    public java.lang.String request_type;
    public oracle.sysman.emSDK.sec.authz.EMSecurityContext securityContext;
    public CloudRequest() {}
    public CloudRequest(java.lang.String id, java.lang.String name, java.lang.String status, java.lang.String type, oracle.sysman.emSDK.sec.authz.EMSecurityContext securityContext) { this.request_guid = id; this.request_name = name; this.request_status = status; this.request_type = type; this.securityContext = securityContext; }
    public void copyMessages(oracle.sysman.ssa.cloudapi.iaas.AssemblyRequest assemblyRequest) {}
    protected java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource> getArtifacts() throws oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException { return new java.util.ArrayList<>(); }
    protected java.lang.String getRequestURI(java.lang.String id) { return null; }
    public void populateAttributes() {}
    protected void populateRequestInfo(java.lang.String attribute) throws oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException {}
    public void setupResource(javax.servlet.http.HttpServletRequest request) throws oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException { super.setupResource(request); }
}
