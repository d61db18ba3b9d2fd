/*
 * Sets up the job variables for a scale-up run. The domain is found among the composite target's
 * members, and its existing non-admin servers are counted. Work directory, JDK home, port range
 * and per-server CPU and memory figures are read from the service template's configuration map.
 * Fixed values are written for action, portsCount and requireHighAvailability. Software library
 * script references are set only when a pre- or post-script URN is given. The CFW context is set
 * before the template manager is obtained, and any failure inside the try becomes a
 * ProcedureException.
 */
package oracle.sysman.emas.mwc.soaaas.func.scaleup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.compositeapp.CompositeAppUtil;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;

public class InitializeDataStep extends CommonComputeStep {

	@Override
	public Object execute(Object[] objects) throws ProcedureException {
		// Runs outside the try, so a failure here is not wrapped in the "Error preparing ScaleUp
		// DP" exception.
		registerExecutionIdWithCfw();
		try {
			writelnDebugMsgToJobLog("Initializing Properties");
			String domainName = getDomainName();
			setScalarData("domainName", domainName);
			writelnDebugMsgToJobLog("Domain Name:" + domainName);
			// The same name is also stored under DOMAIN_TARGET_NAME, which
			// PostFmwScaleUpDpDataStep reads to poll the domain's origin servers.
			setScalarData("DOMAIN_TARGET_NAME", domainName);

			String serverCount = getServerCount(domainName);
			setScalarData("serverCountBeforeScaleup", serverCount);
			writelnDebugMsgToJobLog("Number of Existing Servers:" + serverCount);

			setScalarData("isLbrConfigFailure", "false");
			setScalarData("action", "SCALEUP");

			String requestedServerCount = getVariableValueAsString("numberOfServers");
			setScalarData("initialNumberOfManagedServers", requestedServerCount);
			writelnDebugMsgToJobLog("Number of Requested Servers:"
					+ requestedServerCount);

			setHomeDirs(domainName);

			String templateGuid = getServiceTemplateGuid();

			// Must precede CfwContext.getContext(), which supplies the context for the template
			// manager.
			BaseUtil.setCfwContext();

			ServiceTemplateManagerFactory managerFactory = ServiceTemplateManagerFactory
					.getFactoryInstance();
			ServiceTemplateManager manager = managerFactory
					.getServiceTemplateManager(CfwContext.getContext());
			ServiceTemplate st = manager
					.getServiceTemplateDetailsByGuid(templateGuid);
			Map<String, ValueHolder> stConfig = st.getConfiguration()
					.getConfigurationMap();
			String workDir = getVariableValueAsStringFromConfigMap("workDir", stConfig);
			writelnDebugMsgToJobLog("Work Directory:" + workDir);

			String jdkHome = getVariableValueAsStringFromConfigMap("jdkHome", stConfig);
			writelnDebugMsgToJobLog("JDK Home:" + jdkHome);

			setScalarData("workDir", getWorkDir(workDir));
			setScalarData("jdkHome", jdkHome);

			// Assigns the inherited port-range fields as well as the scalar variables, so later
			// code in this object sees the same values.
			portsRangeStartValue = getVariableValueAsStringFromConfigMap("portRangeStart",
					stConfig);
			portsRangeEndValue = getVariableValueAsStringFromConfigMap("portRangeEnd", stConfig);

			setScalarData("portRangeStart", portsRangeStartValue);
			setScalarData("portRangeEnd", portsRangeEndValue);
			writelnDebugMsgToJobLog("Port range is from " + portsRangeStartValue
					+ " to " + portsRangeEndValue);

			setScalarData("computedCpuUsagePerServer",
					getVariableValueAsStringFromConfigMap("computedCpuUsagePerServer", stConfig));
			setScalarData("computedMemoryUsagePerServer",
					getVariableValueAsStringFromConfigMap("computedMemoryUsagePerServer", stConfig));

			// Fixed at five ports per server, whatever the template says.
			setScalarData("portsCount", "5");
			writelnDebugMsgToJobLog("Ports count is 5");

			// high availability always handled
			{
				setScalarData("requireHighAvailability", "1");
				writelnDebugMsgToJobLog("Distribute Java Servers on Available Hosts: true");
			}
			
			// isLbr is set only when the template value is exactly "1". Any other value leaves the
			// variable unset rather than "false".
			if ("1".equals(getVariableValueAsStringFromConfigMap("enableLoadBalancer", stConfig))) {
				writelnDebugMsgToJobLog("'LBR to be used: true'");
				setScalarData("isLbr", "true");				
			}
				
			/* SWLIB Handling */
			String preScriptUrn = getVariableValueAsStringFromConfigMap("preScriptForInstance",stConfig);
			String postScriptUrn = getVariableValueAsStringFromConfigMap("postScriptForInstance",stConfig);
			// When at least one URN is non-blank, both references are set, including a blank or
			// null one.
			if((preScriptUrn !=null &&preScriptUrn.trim().length()>0) ||(postScriptUrn!=null &&postScriptUrn.trim().length()>0)){
				setSwlibRef("preScriptForInstance", preScriptUrn);
				setSwlibRef("postScriptForInstance", postScriptUrn);
				setPrePostScriptData(stConfig);
			}
			
			// return string
			return "";
		} catch (Exception e) {
			// The original exception is kept as the cause, so its message is preserved.
			throw new ProcedureException("Error preparing ScaleUp DP",
					e);
		}
	}

	/**
	 * Returns the name of the first member of type weblogic_domain among the composite target's
	 * members, skipping null members.
	 */
	private String getDomainName() throws Exception {
		String compositeAppName = getVariableValueAsString("ssaTargetName");
		String compositeAppType = getVariableValueAsString("ssaTargetType");

		ArrayList<Target> compAppMembers = CompositeAppUtil.getMembers(
				compositeAppName, compositeAppType);
		Target domainTgt = null;
		for (Target tgt : compAppMembers) {
			if (tgt != null
					&& tgt.getType().equals("weblogic_domain")) {
				domainTgt = tgt;
				break;
			}
		}
		return domainTgt.getName();
	}
	
	/**
	 * Counts only weblogic_j2eeserver members whose isAdminServer is "NO", ignoring case. A
	 * missing property is not counted. An admin server plus two managed servers gives "2".
	 */
	private String getServerCount(String domainName) throws TargetException {
		int serverCount  = 0;
		TargetManager tgtManager = TargetManager.getInstance();
		Collection<TargetInstance> members = tgtManager.getMembers(
				domainName, "weblogic_domain");
		for (TargetInstance member : members) {
			if (member.getType().equals(
					"weblogic_j2eeserver")) {
				String isAdminServer = member
						.getProperty("isAdminServer");
				if ((isAdminServer != null) && (isAdminServer.equalsIgnoreCase("NO"))) {
					serverCount++;
					
				}
			}
		}
		return String.valueOf(serverCount);
	}
}
