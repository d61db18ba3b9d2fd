// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class SoftwareLibraryComponent extends oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceTemplate {
    public java.lang.Object DEPLOYMENT_PARAMS;
    public java.lang.Object REQUESTS;
    public java.lang.Object SERVICE_INSTANCES;
    public java.lang.Object ZONES;
    public oracle.sysman.emSDK.swlib.component.Component component;
    public oracle.sysman.emInternalSDK.ssa.cloudapi.ComponentSummary componentSummary;
    public SoftwareLibraryComponent() {}
    public static oracle.sysman.ssa.cloudapi.iaas.IaasZone.Type GetZoneType(java.lang.Object a0) { return null; }
    public void addDeploymentParam(oracle.sysman.emInternalSDK.ssa.cloudapi.DeploymentParameter dp) {}
    public void addDeploymentParams(java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.DeploymentParameter> a0) {}
    public java.lang.Object getResourceStateAttribute() { return null; }
    public void populateAttributes(oracle.sysman.emSDK.sec.authz.EMSecurityContext context) throws oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException {}
    public oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse processRequest(javax.servlet.http.HttpServletRequest request) throws oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException { return new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse(); }
    public void setComponentSummary(java.lang.Object a0) {}
}
