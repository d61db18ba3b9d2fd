// Stand-in for a class of the project's own package ssa.cloudapi.dbaas (part 206) that is not in this source tree: it holds only the members this code uses and does no real work; its attributes are kept by CloudResource under their names (each name its own, as there), its own names (type, created, deployment parameters) added to CloudResource's as each 206 resource adds its own.
package oracle.sysman.ssa.cloudapi.dbaas;

public class AbstractCloudServiceTemplate extends oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceTemplate {
    public java.lang.Object CREATED = "CREATED";
    public java.lang.Object DEPLOYMENT_PARAMS = "DEPLOYMENT_PARAMS";
    public java.lang.String TYPE = "TYPE";
    public java.lang.String configGUID;
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procedureConfiguration;
    public oracle.sysman.ssa.cloudapi.dbaas.DbaasServiceProvider serviceProvider;
    public java.lang.String serviceTemplateId;
    public AbstractCloudServiceTemplate() {}
    public void addDeploymentParams(java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.DeploymentParameter> deployment_parameters) {}
    protected java.lang.String[] getAttributes() {
        java.lang.String[] inherents = super.getAttributes();
        java.lang.String[] attributes = java.util.Arrays.copyOf(inherents, inherents.length + 3);
        attributes[inherents.length] = TYPE; attributes[inherents.length + 1] = java.lang.String.valueOf(CREATED); attributes[inherents.length + 2] = java.lang.String.valueOf(DEPLOYMENT_PARAMS);
        return attributes;
    }
    public java.util.List getPlatformTemplateZones(oracle.sysman.emSDK.sec.authz.EMSecurityContext a0) { return new java.util.ArrayList<>(); }
    public java.util.List<java.lang.Object[]> getServiceInstancesGuid(oracle.sysman.emSDK.sec.authz.EMSecurityContext context) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData getVariableValueAsConfigData(java.lang.String a0) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData(); }
    public java.util.List<java.lang.String> getVariableValueAsList(java.lang.String a0) throws oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException { return new java.util.ArrayList<>(); }
    public java.lang.String getVariableValueAsString(java.lang.String a0) { return null; }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse processRequest(javax.servlet.http.HttpServletRequest request) throws oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException { return new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse(); }
    public void setBasicAttributes() {}
    public void setServiceType(java.lang.Object a0) {}
    public void simplified() {}
}
