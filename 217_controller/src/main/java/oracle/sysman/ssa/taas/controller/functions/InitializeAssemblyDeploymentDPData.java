/*
 * Copies the settings for one assembly deployment into procedure variables. The instanceType
 * variable decides whether they come from the trial's environment details or from its test driver
 * details. Each value is echoed to job output and stored as scalar data under its own name, with
 * passwords echoed as a mask. The test driver branch also supplies a product property override
 * map. Finally, the chosen zone is added as the only target of the targetZone list, and any
 * failure is rethrown as a ProcedureException.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

public class InitializeAssemblyDeploymentDPData extends AbstractTaasFunction {

    @Override
    public Object execute(final Object[] params) throws ProcedureException {
        try {

            // Only the exact string ENV picks the environment details; any other value, including
            // null, uses the test driver details.
            final String instanceType = getVariableValueAsString("instanceType")    ;

            final TrialData trialData = TaasDPContext.getContext().getTrialData();
            writeToJobOutput("Assembly deployment for invoked for instanceType:" + instanceType + " for trial:" +
                             trialData.getTrialName(), false);
            String targetZone = null;
            String root_password = null;
            String request_name = null;
            String request_description = null; 
            String assembly_instance_name = null; 
            String creating_application = null;
            String created_by = null;
            String agent_install_user_password = null;
            String dep_plan = null;
            Map<String, List<String>> productPropMap = null;
            // Calling equals on the literal keeps a null instanceType from throwing.
            if("ENV".equals(instanceType)){
                targetZone = trialData.getEnvironmentDetails().getZone();
                root_password = trialData.getEnvironmentDetails().getRootPassword();
                TrialData.EnvironmentDetails.EnvironmentDeploymentData deploymentData = trialData.getEnvironmentDetails().getDeploymentData();
                request_name = deploymentData.getRequestName();
                request_description = deploymentData.getRequestDescription();
                assembly_instance_name = deploymentData.getAssemblyInstanceName();
                creating_application = deploymentData.getCreatingApplication(); 
                created_by = deploymentData.getCreatedBy(); 
                agent_install_user_password = deploymentData.getAgentInstallUserPassword();
                dep_plan = deploymentData.getDepPlanURN();
            } else {
               targetZone = trialData.getTestDriverDetails().getZone();
               root_password = trialData.getTestDriverDetails().getRootPassword();
               TrialData.TestDriverDetails.TestDriverDeploymentData deploymentData = trialData.getTestDriverDetails().getDeploymentData();
               request_name = deploymentData.getRequestName();
               request_description = deploymentData.getRequestDescription();
               assembly_instance_name = deploymentData.getAssemblyInstanceName();
               creating_application = deploymentData.getCreatingApplication(); 
               created_by = deploymentData.getCreatedBy(); 
               agent_install_user_password = deploymentData.getAgentInstallUserPassword();
               dep_plan = deploymentData.getDepPlanURN();
               // Only the test driver branch computes productPropMap; on the ENV path it stays
               // null and no map variable is set.
               productPropMap = TrialUtils.getMapOfPropsToOverride(trialData);  
            }
            writeToJobOutput("Setting the value of request_name to:" + request_name, false);
            // Each scalar below is set on both paths, carrying whatever value the chosen details
            // returned, null included.
            setScalarData("request_name", request_name);

            writeToJobOutput("Setting the value of request_description to:" + request_description, false);
            setScalarData("request_description",request_description);
            
            writeToJobOutput("Setting the value of assembly_instance_name to:" + assembly_instance_name, false);
            setScalarData("assembly_instance_name", assembly_instance_name);
            
            writeToJobOutput("Setting the value of creating_application to:" + creating_application, false);
            setScalarData("creating_application", creating_application);

            writeToJobOutput("Setting the value of created_by to:" + created_by, false);
            setScalarData("created_by", created_by);
            
            writeToJobOutput("Setting the value of dep_plan to:" + dep_plan, false);
            setScalarData("dep_plan", dep_plan);
            
            // The job output shows only a mask, while the real password is still stored in the
            // root_password variable.
            writeToJobOutput("Setting the value of root_password to:******", false);
            setScalarData("root_password", root_password);
            
            writeToJobOutput("Setting the value of agent_install_user_password to:******", false);
            setScalarData("agent_install_user_password", agent_install_user_password);
            
            // The map variable is set only when overrides were computed, which happens only on the
            // test driver path.
            if(productPropMap!=null){
                writeToJobOutput("Setting the value of productPropMap for over-riding the product configuration", false);
                setMapData("productPropMap", productPropMap);
            }
            
            writeToJobOutput("Adding targets to targetZone:" + targetZone, false);
            // The zone list holds exactly one name, the chosen details' zone, and is registered
            // with target type oracle_vm_zone.
            final List<String> zoneTargets = new ArrayList<String>();
            zoneTargets.add(targetZone);
            addToTargetList("targetZone", zoneTargets, "oracle_vm_zone");
            
            return "";
        } catch (Exception e) {
            writeToJobOutput("Error while setting the config data to deployment DP. " +
                             "Please check error logs for details.", false);
            // The cause is kept on the ProcedureException, so the underlying error stays available
            // to whoever handles it.
            throw new ProcedureException("Error while setting the config data to deployment DP.", e);
        }
    }

}
