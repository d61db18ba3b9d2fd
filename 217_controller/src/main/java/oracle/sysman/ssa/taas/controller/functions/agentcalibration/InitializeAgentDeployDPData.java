/*
 * Copies values from the shared agent deployment data into the procedure's scalar, map and target
 * variables so later steps of the agent assembly deployment can read them. The deployment data is
 * first filled in by a utility call. Each value is then echoed to the job output and stored under
 * a fixed key, and the zone and tier become one-element target lists. Any failure is written
 * briefly to the output and rethrown as a ProcedureException.
 */
package oracle.sysman.ssa.taas.controller.functions.agentcalibration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction;
import oracle.sysman.ssa.taas.controller.utils.AgentDeploymentData;
import oracle.sysman.ssa.taas.controller.utils.AgentUtils;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;

public class InitializeAgentDeployDPData extends AbstractTaasFunction {
	
	/**
	 * Populates the procedure data for the agent assembly deployment.
	 */
	@Override
	public Object execute(Object[] params) throws ProcedureException{
		
        try
        {
    		AgentDeploymentData deploymentData = TaasDPContext.getContext().getAgentDeploymentData();
        	// Must run before the getters below, which read the values it fills in on the same
        	// object.
        	AgentUtils.prepareAgentDeploymentData(deploymentData);
        	writeToJobOutput("Agent Assembly deployment for instance:"+deploymentData.getAssemblyInstanceName(), false);
        	
        	
            String targetZone, root_password, request_name, request_description, assembly_instance_name, creating_application, created_by,agent_install_user_password,dep_plan,isAgentAssembly,tierName;
            Map<String, List<String>> productPropMap = null;
            
            targetZone = deploymentData.getZone();
            root_password = deploymentData.getPassword();
            request_name = deploymentData.getRequestName();
            request_description = deploymentData.getRequestDescription();
            assembly_instance_name = deploymentData.getAssemblyInstanceName();
            creating_application = deploymentData.getCreatingApplication();
            created_by = deploymentData.getCreatedBy();
            agent_install_user_password = root_password;
            dep_plan=deploymentData.getDepPlanURN();
            // Turned into the text "true" or "false" so it can be stored as scalar data like the
            // other values.
            isAgentAssembly=deploymentData.isAgentAssemblyExists()?"true":"false";
            tierName = deploymentData.getTierName();
            
            // May return null; the map is then left out of the procedure data rather than stored
            // empty.
            productPropMap=AgentUtils.getMapOfAgentPropsToOverride(deploymentData);
            
            // Setting static components
            writeToJobOutput("Setting the value of request_name to:"+request_name, false);
            setScalarData("request_name", request_name);

            writeToJobOutput("Setting the value of request_description to:"+request_description, false);
            setScalarData("request_description", request_description);

            writeToJobOutput("Setting the value of assembly_instance_name to:"+assembly_instance_name, false);
            // The key carries an agent_ prefix, unlike the local variable; later steps must read
            // agent_assembly_instance_name.
            setScalarData("agent_assembly_instance_name", assembly_instance_name);

            writeToJobOutput("Setting the value of creating_application to:"+creating_application, false);
            setScalarData("creating_application", creating_application);

            writeToJobOutput("Setting the value of created_by to:"+created_by, false);
            setScalarData("created_by", created_by);

            writeToJobOutput("Setting the value of dep_plan to:"+dep_plan, false);
            setScalarData("dep_plan", dep_plan);

            // The output shows asterisks, while the real password value is stored in the scalar
            // data on the next line.
            writeToJobOutput("Setting the value of root_password to:******", false);
            setScalarData("root_password", root_password);
            
            writeToJobOutput("Setting boolean Agent Assembly instance exists to:"+isAgentAssembly, false);
            setScalarData("agent_assembly_exists", isAgentAssembly);
            
            writeToJobOutput("Setting TierInstance Name to:"+tierName, false);
            setScalarData("tier_instance_name", tierName);
            
            if(productPropMap!=null)
            {
                writeToJobOutput("Setting the value of productPropMap for over-riding the product configuration", false);
                setMapData("productPropMap", productPropMap);
            }
            
            writeToJobOutput("Adding targets to targetZone:"+targetZone, false);
            // Each target list holds a single entry: the zone here with type oracle_vm_zone, and
            // the tier below with type oracle_tier_instance.
            List<String> zoneTargets = new ArrayList<String>();
            zoneTargets.add(targetZone);
            addToTargetList("targetZone",zoneTargets, "oracle_vm_zone");

            List<String> tierTargets = new ArrayList<String>();
            tierTargets.add(tierName);
            addToTargetList("targetTier", tierTargets, "oracle_tier_instance");
        }
        catch(Exception e)
        {
            // Any exception from the steps above, including those from the utility calls, ends up
            // here and is wrapped with the same message.
            writeToJobOutput("Error while setting the procedure data. Please check error logs for details.", false);
            throw new ProcedureException("Error while setting the procedure data.", e);
        }

        return "";
	}

}
