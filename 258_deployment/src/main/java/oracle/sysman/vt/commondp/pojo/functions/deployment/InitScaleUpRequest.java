/*
 * Builds and processes a scale-up request for a tier instance from job execution variables.
 * execute reads the required and optional variables, sets the virtualization context and has
 * ScaleUpRequestManager prepare the request. When a non-blank root password is given, it walks the
 * assembly configuration tree with populateRootPasswordForScaledUpNodes to set that password on
 * the virtual systems being provisioned. RequestManager then processes the request with job
 * submission turned off, and the resulting request id is written back into the request_id
 * variable. Any failure comes out of execute as a ProcedureException.
 */
package oracle.sysman.vt.commondp.pojo.functions.deployment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.vt.service.request.impl.RequestImpl;

/**
 * Holds no state, so each call to execute takes all its input from the execution context it is
 * given.
 */
public class InitScaleUpRequest implements Function {

	/***
	 * Fetch the variable value.
	 * @param sVarName Variable name.
	 * @param execData Execution data.
	 * @return Null if there no value present.
	 */
	private String getVariableValueAsString(final String sVarName, final ExecutionData execData) {
		// Returns null when there is no execution data or no variable of that name; an existing
		// variable is cast to ScalarValue, so a non-scalar value throws and execute rewraps the
		// error.
		if (null != execData) {
			final Variable v = execData.getVariable(sVarName);
			if (null != v)
				return ((ScalarValue)v.getValue()).getActualValue();
		}
		return null;
	}
	@Override
	public Object execute(ExecutionContext executionContext, Object[] objects)
	throws ProcedureException {
		try {
			final ExecutionData execData = executionContext.getExecutionData();

			String requestName = getVariableValueAsString("request_name", execData);
			String requestDesc = getVariableValueAsString("request_description", execData);
			String tierInstName = getVariableValueAsString("tier_instance_name", execData);

			String creatingApp = getVariableValueAsString("creating_application", execData);
			String createdBy = getVariableValueAsString("created_by", execData);
			String rootPwd = getVariableValueAsString("root_password", execData);
			String num_scaleup = getVariableValueAsString("num_scaleup", execData);

			// root_password and request_description may be absent; the other five are required,
			// and a missing one stops the step before any request work starts.
			if(requestName == null || tierInstName == null || creatingApp == null ||
					createdBy == null || num_scaleup == null) {
				throw new ProcedureException("One of the required variables was found to be null. ");
			}

			int numNodesToScaleUp = 0;
			try
			{
				// For example "3" gives 3, while "three" or "3.5" throws; zero and negative values
				// pass this check unchanged.
				numNodesToScaleUp = Integer.parseInt(num_scaleup);
			}
			catch (Exception e) 
			{
				throw new ProcedureException("Error parsing Number of VMs to scale up. It must be specified as integer.");
			}

			final oracle.sysman.emSDK.core.job.procedure.configuration.TargetList list = execData.getTargetList("targetTier");
			// An absent or empty targetTier list is rejected; when there are several targets, only
			// the first is looked at.
			if (list == null || list.getValues().size() == 0) {
				throw new ProcedureException("Targets can not be null.");
			}
			Target tgt = (Target)list.getValues().get(0);
			tgt.getName();
			tgt.getType();

			List<String> vmsToPreferWhileStartingList = new ArrayList<String>();
			// The preferred VM list is optional: a missing variable, a null value or a null inner
			// list all leave an empty list, so the manager never receives null here.
			final Variable<ListValue>   listVal1 = (Variable<ListValue>)execData.getVariable("preferred_vms_to_start");
			ListValue preferredVmsToStartVal = null;

			if(listVal1!=null){
				preferredVmsToStartVal= listVal1.getValue();
				final List<ScalarValue> preferredVmsToStartList= preferredVmsToStartVal == null ? null : preferredVmsToStartVal.getValues();
				if(preferredVmsToStartList != null)
				{
					for(ScalarValue scalVal:preferredVmsToStartList)
					{
						vmsToPreferWhileStartingList.add(scalVal.getActualValue());
					}
				}
			}

			// The context is set from the job's connection and the creating application before the
			// scale-up manager is obtained and used.
			VirtualizationContext.setContext(executionContext.getConnection(),
					creatingApp, Locale.getDefault());

			ScaleUpRequestManager scaleUpReqManager = ScaleUpRequestManager.getInstance();

			ScaleUpRequest scaleUpRequest = scaleUpReqManager.prepareScaleUpRequest(requestName,
					requestDesc, tierInstName, creatingApp, createdBy, rootPwd ,
					numNodesToScaleUp, vmsToPreferWhileStartingList);

			Schedule sch_now = new Schedule();
			// The lifetime starts from a default-constructed Schedule and has a null end.
			Request.RequestLifeTime ltime = Request.RequestLifeTime.getInstance(sch_now, null);
			scaleUpRequest.setLifeTime(ltime);

			// A null, empty or whitespace-only password leaves the node configurations untouched.
			if(rootPwd != null && rootPwd.trim().length() > 0) {
				List<String> vmNamesToProvision = scaleUpRequest.getRequestConfigData().getVmNamesToProvision();
				//Get the assembly deployment request config data
				AssemblyDeploymentRequestConfigData assemblyDepConfigData = (AssemblyDeploymentRequestConfigData) scaleUpRequest.getRequestConfigData().getAssemblyDeploymentRequestConfigData();
				
				// With no VM names to provision there is nothing to match against, so the tree
				// walk is skipped.
				if(vmNamesToProvision != null && vmNamesToProvision.size() > 0)
					populateRootPasswordForScaledUpNodes(assemblyDepConfigData.getRootConfigurationNode(),vmNamesToProvision,rootPwd); 
			}
			((RequestImpl)scaleUpRequest).setSubmitJob(false);
			// The request is processed here directly, since job submission was turned off on the
			// line above.
			RequestManager reqMan = RequestManager.getInstance();
			RequestSummary processedRequest = reqMan.processRequest(scaleUpRequest);

			/* Set the request id */
			final Variable requestId = execData.getVariable("request_id");
			// The id is written only when request_id exists and already holds a non-null value;
			// otherwise it is discarded.
			if (null != requestId ) {
				String requestIdValue = getVariableValueAsString("request_id", execData);
				if (null != requestIdValue ) {
					((ScalarValue)requestId.getValue()) .setActualValue(processedRequest.getRequestId().toString());
				}
			}
		}
		catch (Exception e) {
			// Every exception is rewrapped, including the ProcedureExceptions thrown above, and
			// its message is kept as the new message.
			throw new ProcedureException(e.getMessage(),e);

		}
		return null;
	}
	/**
	 * Recursive walk: container nodes pass the call down to their children, and virtual-system
	 * nodes are matched by target name against vmNamesToProvision.
	 */
	private void populateRootPasswordForScaledUpNodes(ConfigurationNode node, List<String>vmNamesToProvision, String rootPasswd)
	{
		if (node.isVirtualSystem())
		{
			// For a matching master configuration, the password goes on the master's basic config
			// and on each referenced VM that does not follow the master.
			if (node.isMasterConfiguration())
			{
				String targetName = ((VirtualSystemMasterConfig)node.getConfiguration()).getTargetName();
				if (vmNamesToProvision.contains(targetName))
				{
					((VirtualSystemMasterConfig)node.getConfiguration()).getBasicConfig().setRootPassword(rootPasswd);
					List<VirtualSystemConfig> refVs = ((VirtualSystemMasterConfig)node.getConfiguration()).getRefVmConfigs();
					for (VirtualSystemConfig vs : refVs)
					{
						if (!vs.isFollowsMaster())
							vs.getBasicConfig().setRootPassword(rootPasswd);
					}
				}
			}
			else
			{
				String targetName = ((VirtualSystemConfig)node.getConfiguration()).getTargetName();
				if (vmNamesToProvision.contains(targetName))
					((VirtualSystemConfig)node.getConfiguration()).getBasicConfig().setRootPassword(rootPasswd);
			}
		}
		else
		{
			// Only non-virtual-system nodes are descended into, so children of a virtual-system
			// node are never visited.
			Collection<ConfigurationNode> children = node.getChildConfigurationNodes().values();
			for (ConfigurationNode child : children)
			{
				populateRootPasswordForScaledUpNodes(child,vmNamesToProvision,rootPasswd);

			}
		}
	}
}
