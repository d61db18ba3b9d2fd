/*
 * Builds and maintains the data used to deploy, scale up and scale down the agent assembly of a
 * test driver instance. initiateAgentDeploymentData decides whether an assembly already exists by
 * checking for a non-zero request id on the instance's agent instance. prepareAgentDeploymentData
 * then names the request accordingly, and for a first deployment replaces the plan with a scaled
 * temporary copy made by getScaledDepPlan. cleanUpTempFolder deletes that copy later by rebuilding
 * its path from the current procedure's base GUID, so both calls must run under the same procedure
 * context. After deployment, setUsageIdforAgentInstance records the agent instance and
 * updateAgentInstance fills in its request id; the remaining helpers read agents, VMs, hosts and
 * passwords.
 */
package oracle.sysman.ssa.taas.controller.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlanManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.taas.controller.prereqs.TaasPrereq;
import oracle.sysman.ssa.taas.controller.prereqs.TaasSwlibEntityPrereq;
import oracle.sysman.ssa.taas.model.agent.OltAgent;
import oracle.sysman.ssa.taas.model.agent.OltTestDriverDecorator;
import oracle.sysman.ssa.taas.model.agent.TaasAgentManager;
import oracle.sysman.ssa.taas.model.agent.pojo.AgentInstance;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.common.instance.OltTDInstance;
import oracle.sysman.ssa.taas.model.quota.pojo.Usage;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.swlib.TAASSwlibManager;

public class AgentUtils
{

	/**
	 * Prefix of the temporary software library folder. The procedure's base GUID is appended with
	 * no separator, so GUID "abc" gives the folder "TaaS Temporaryabc".
	 */
	public static final String TEMP_DEP_PLAN_FOLDER = "TaaS Temporary";
	/**
	 * Prefix of the temporary plan name. With GUID "abc" the plan's internal path becomes "TaaS
	 * Temporaryabc/Agent_Planabc".
	 */
	public static final String TEMP_DEP_PLAN_NAME = "Agent_Plan";

	public AgentUtils()
	{
	}

	/**
	 * Asks VTWrapper for the tier instance of the request, with the long id narrowed to int. Any
	 * exception during the lookup leaves the result null.
	 */
	public static String getTierNamefromRequestId(long reqId) throws Exception
	{
		String rtnVal = null;
		try
		{
			VTWrapper vtWrapper = new VTWrapper();
			rtnVal = vtWrapper.getTierInstance((int) reqId);
		}
		catch (Exception e)
		{
		}

		return rtnVal;
	}

	/**
	 * Uses the number of agent records held for the test driver instance as the guest VM count.
	 */
	public static int getGVMCount(TestDriverInstance tdInstance)
	{
		TaasAgentManager tAM = TaasAgentManager.getInstance();
		return tAM.getAgentsByTestDriverInstance(tdInstance).size();
	}

	/**
	 * Collects everything a deployment request needs from the test driver instance and its test
	 * driver definition. The agent deployment plan URN comes from the test driver, not from the
	 * instance, and the zone is derived from that plan.
	 */
	public static AgentDeploymentData initiateAgentDeploymentData(Integer instanceId, Integer agentCount) throws Exception
	{
		AgentDeploymentData rtnObj = new AgentDeploymentData();
		TestDriverManager tdManager = TestDriverManager.getInstance();
		TestDriverInstance tdInst = tdManager.getTestDriverInstance(instanceId);
		rtnObj.setNumAgentVM(agentCount);
		rtnObj.setInstanceId(instanceId);
		rtnObj.setCreatedBy(tdInst.getCreatedBy());
		OltTDInstance oltInst = new OltTDInstance(tdInst);

		// A non-zero stored request id marks an assembly that already exists. Its request id,
		// assembly name and tier are reused, so the next request scales that assembly rather than
		// creating a new one.
		if (oltInst.getAgentInstance() != null && oltInst.getAgentInstance().getRequestId() != 0l)
		{
			rtnObj.setReqId(oltInst.getAgentInstance().getRequestId());
			rtnObj.setAssemblyInstanceName(oltInst.getAgentInstance().getAssemblyInstancename());
			rtnObj.setAgentAssemblyExists(true);
			rtnObj.setTierName(getTierNamefromRequestId(rtnObj.getReqId()));
		}
		else
		{
			rtnObj.setReqId(0l);
			// Spaces in the instance name become underscores, so an instance named "My TD" gives
			// "TDAgentMy_TD".
			rtnObj.setAssemblyInstanceName("TDAgent" + oltInst.getName().replaceAll(" ", "_"));
			rtnObj.setAgentAssemblyExists(false);
		}
		TestDriver td = tdManager.getTestDriver(tdInst.getTestDriverId());
		OltTestDriverDecorator tdDec = new OltTestDriverDecorator(td);
		rtnObj.setDepPlanURN(tdDec.getAgentDeploymentPlan());
		String tgtZone = TrialUtils.getZoneFromDepPlan(rtnObj.getDepPlanURN());
		rtnObj.setZone(tgtZone);
		rtnObj.setPassword(tdInst.getRootPassword());
		rtnObj.setExpiryDate(tdInst.getExpiryDate());

		return rtnObj;
	}


	/**
	 * Mutates and returns the same object. A request id of 0 means a first deployment; any other
	 * value means a scale-up of the existing assembly.
	 */
	public static AgentDeploymentData prepareAgentDeploymentData(AgentDeploymentData aDep) throws Exception
	{

		TestDriverManager tdManager = TestDriverManager.getInstance();
		TestDriverInstance tdInst = tdManager.getTestDriverInstance(aDep.getInstanceId());

		if (aDep.getReqId() == 0l)
		{
			// The name is built from the assembly name with spaces replaced, followed by a
			// timestamp in yyyy-MM-dd_HH:mm:ss form, so repeated requests for one assembly get
			// distinct names.
			aDep.setRequestName("TaaS_TDAGENT_Deployment_" + aDep.getAssemblyInstanceName().replaceAll(" ", "_") + getCurrentTime());
			aDep.setRequestDescription("Deployment of " + aDep.getAssemblyInstanceName());
			//Create temp dep plan and save the same.
			String scaledDepPlanUrn = getScaledDepPlan(aDep.getDepPlanURN(), aDep.getNumAgentVM());
			aDep.setDepPlanURN(scaledDepPlanUrn);
		}
		else
		{
			aDep.setRequestName("TaaS_TDAGENT_ScaleUp_" + aDep.getAssemblyInstanceName().replaceAll(" ", "_") + getCurrentTime());
			aDep.setRequestDescription("Scale Up of " + aDep.getAssemblyInstanceName());
		}

		return aDep;
	}

	/**
	 * Builds a throwaway request from the plan and finds its first virtual system. It sets that
	 * system's initial instance count to agentCount, saves the request as a new plan in a
	 * per-procedure temporary folder and returns the new plan's URN. The result is null when the
	 * configuration tree holds no virtual system.
	 */
	public static String getScaledDepPlan(String deplPlan, int agentCount) throws Exception
	{

		String newUrn = null;
		//Get deployment plan.
		DeploymentPlanManager depPlanMan = DeploymentPlanManager.getInstance();
		DeploymentPlan depPlan = depPlanMan.getDeploymentPlan(deplPlan);
		//Create a request using the plan.
		AssemblyDeploymentManager assDepManager = AssemblyDeploymentManager.getInstance();

		AssemblyRequestInitMetadata initMetadata = new AssemblyRequestInitMetadata();
		initMetadata.setAssemblyInstanceName("dummy");
		initMetadata.setSourceBinary(depPlan.getSourceBinary());
		initMetadata.setDeploymentTarget(depPlan.getDeploymentTarget());

		// The placeholder names only serve the throwaway request, which exists solely to be saved
		// as a new plan.
		AssemblyDeploymentRequest assemblyDeploymentRequest = assDepManager.initRequest("dummy", "dummy", "TAAS", "SYSMAN", initMetadata);


		Schedule sch_now = new Schedule();
		Request.RequestLifeTime ltime = Request.RequestLifeTime.getInstance(sch_now, null);
		assemblyDeploymentRequest.setLifeTime(ltime);

		RequestManager reqMan = RequestManager.getInstance();
		//apply deplPlan
		reqMan.applyPlanToRequest(assemblyDeploymentRequest, depPlan);
		//Get relevant information.
		AssemblyDeploymentRequestConfigData configData = assemblyDeploymentRequest.getRequestConfigData();
		ConfigurationNode rootNode = configData.getRootConfigurationNode();
		ConfigurationNode vSys = getVirtualSystem(rootNode);
		if (vSys != null)
		{
			BaseConfiguration virtSystemConfig = vSys.getConfiguration();
			ScalabilityAndInstanceAttributes newAttribs = null;
			ScalabilityAndInstanceAttributes scaleAttribs = null;
			// Master and ordinary virtual system configurations each expose scalability attributes
			// on their own type, so the cast follows the runtime type. Any other BaseConfiguration
			// subtype raises ClassCastException here.
			if (virtSystemConfig instanceof VirtualSystemMasterConfig)
				scaleAttribs = ((VirtualSystemMasterConfig) virtSystemConfig).getScalabilityAttributes();
			else
				scaleAttribs = ((VirtualSystemConfig) virtSystemConfig).getScalabilityAttributes();

			newAttribs = scaleAttribs.clone();
			// The new count is applied through updateScalabilityAttributes on the cloned
			// attributes, not by editing the configuration's own object.
			newAttribs.setNumInitialInstances(agentCount);
			assDepManager.updateScalabilityAttributes(assemblyDeploymentRequest, vSys, newAttribs);

			//Create entry and file.
			String guid = TaasDPContext.getContext().getExecutionContext().getCurrentProcedure().getBaseGUID();
			TAASSwlibManager taasSwlibManager = TAASSwlibManager.getInstance();
			String sFolderUrn = taasSwlibManager.createSwlibFolder(TEMP_DEP_PLAN_FOLDER + guid);

			String depName = TEMP_DEP_PLAN_NAME + guid;

			depPlanMan.saveRequestAsPlan(depName, sFolderUrn, "", assemblyDeploymentRequest);
			String internalPath = TEMP_DEP_PLAN_FOLDER + guid + "/" + depName;
			newUrn = taasSwlibManager.getURNfromInternalPath(internalPath).toString();
		}
		return newUrn;
	}


	/**
	 * Deletes the temporary plan only when no assembly existed, because prepareAgentDeploymentData
	 * creates that plan only in that case. The plan is deleted before its folder. Any exception
	 * from the lookup or the deletes is caught here and not rethrown.
	 */
	public static void cleanUpTempFolder(AgentDeploymentData aDep) throws Exception
	{
		try
		{
			TAASSwlibManager taasSwlibManager = TAASSwlibManager.getInstance();

			if (!aDep.isAgentAssemblyExists())
			{
				String guid = TaasDPContext.getContext().getExecutionContext().getCurrentProcedure().getBaseGUID();
				String internalPath = TEMP_DEP_PLAN_FOLDER + guid + "/" + TEMP_DEP_PLAN_NAME + guid;
				taasSwlibManager.deleteSwlibComponent(taasSwlibManager.getURNfromInternalPath(internalPath));
				taasSwlibManager.deleteSwlibFolder(TEMP_DEP_PLAN_FOLDER + guid);
			}
		}
		catch (Exception e)
		{

		}

	}


	//Recursive search for the first virtual system in the tree
	public static ConfigurationNode getVirtualSystem(ConfigurationNode rootNode) throws Exception
	{
		// Returns the node itself if it is a virtual system. For a collection it returns the first
		// match found depth-first among the children. Any other node type yields null.
		if (rootNode.isVirtualSystem())
		{
			return rootNode;
		}
		else if (rootNode.isVirtualSystemCollection())
		{
			Map<String, ConfigurationNode> listConfigNode = rootNode.getChildConfigurationNodes();
			// What counts as "first" follows the iteration order of the map returned by
			// getChildConfigurationNodes.
			for (Map.Entry<String, ConfigurationNode> configNode : listConfigNode.entrySet())
			{
				if (getVirtualSystem(configNode.getValue()) != null)
				{
					return getVirtualSystem(configNode.getValue());
				}
			}
		}
		return null;
	}

	/**
	 * Scale-down is only prepared for an assembly that already exists. In that case the request
	 * name and description are set and the method returns true; otherwise the data is left
	 * untouched and the method returns false.
	 */
	public static boolean prepareAgentScaleDown(AgentDeploymentData data) throws Exception
	{
		boolean retVal = false;
		if (data.isAgentAssemblyExists())
		{
			data.setRequestName("TaaS_TDAGENT_ScaleDown_" + data.getAssemblyInstanceName().replaceAll(" ", "_") + getCurrentTime());
			data.setRequestDescription("Scale down of " + data.getAssemblyInstanceName());
			//TODO: Validate if vt_methods returns 0 right away, or it feeds into te queue.
			retVal = true;
		}
		else
		{
			//retVal will be false by default.
		}

		return retVal;
	}

	/**
	 * Multiplies each figure in place and returns the same object. For example, memory of 2048
	 * with a count of 3 becomes 6144, and a count of 0 zeroes every figure.
	 */
	public static Usage scaleUsageforInstanceCount(Usage usage, int count) throws Exception
	{

		usage.setMemory(usage.getMemory() * count);
		usage.setNumOfCpu(usage.getNumOfCpu() * count);
		usage.setNumOfInstance(usage.getNumOfInstance() * count);
		usage.setStorageSize(usage.getStorageSize() * count);

		return usage;
	}

	/**
	 * The only prerequisite is that the agent plan exists as a software library entity. It is
	 * checked with run-as-cloud-engine-user turned off.
	 */
	public static List<TaasPrereq> getApplicablePrereqsForAgentDeployment(String urn) throws Exception
	{
		List<TaasPrereq> rtnPrq = new ArrayList<TaasPrereq>();
		TaasPrereq agentPlanSwlibPrereq = new TaasSwlibEntityPrereq("Agent Deployment Plan", urn);
		agentPlanSwlibPrereq.setRunAsCloudEngineUser(false);
		rtnPrq.add(agentPlanSwlibPrereq);
		return rtnPrq;
	}

	/**
	 * Overrides one property, the agent manager password, using the deployment data's password.
	 * TrialUtils.buildVTProcProductMap maps that override onto the plan's products.
	 */
	public static Map<String, List<String>> getMapOfAgentPropsToOverride(DeploymentData depData) throws Exception
	{
		Map<String, List<String>> rtnObj = null;
		String mPwd = depData.getPassword();
		Map<String, String> propsToOverride = new HashMap<String, String>();
		propsToOverride.put("custom:agent:ORACLE_OATS_AGENTMGR_PASSWORD", mPwd);
		DeploymentPlanManager dpMan = DeploymentPlanManager.getInstance();
		DeploymentPlan dPlan = dpMan.getDeploymentPlan(depData.getDepPlanURN());
		rtnObj = TrialUtils.buildVTProcProductMap(dPlan, propsToOverride);
		return rtnObj;
	}

	/**
	 * Reads the request id from the request_id property of the assembly instance target. Nothing
	 * happens unless setUsageIdforAgentInstance has already created the agent instance, because a
	 * null agent instance skips the whole update.
	 */
	public static void updateAgentInstance(AgentDeploymentData depData) throws Exception
	{
		String aiName = depData.getAssemblyInstanceName();
		Integer reqID = getRequestIdForAI(aiName);

		TestDriverManager tdman = TestDriverManager.getInstance();
		TestDriverInstance tdi = tdman.getTestDriverInstance(depData.getInstanceId());
		OltTDInstance oltTdI = new OltTDInstance(tdi);
		AgentInstance ai = oltTdI.getAgentInstance();
		if (ai != null)
		{
			// The request id and the FULL_TARGET grant are applied only while the stored id is
			// still 0. Once set, later calls skip the grant but still save the instance.
			if (ai.getRequestId() == 0l && reqID != null)
			{
				//Give full target for the AI to EM_SSA_ADMINISTRATOR.

				ai.setRequestId(reqID);
				VTWrapper wrapper = new VTWrapper();
				String guid = wrapper.getAssemblyInstanceGuidfromRequest(reqID);
				List<String> grantees = new ArrayList<String>();
				grantees.add("EM_SSA_ADMINISTRATOR");
				TaasPrivilege.grantPrivileges(guid, "FULL_TARGET", grantees);

			}
			oltTdI.save();
		}
	}

	/**
	 * Creates the agent instance record only if none exists. Its request id of 0 is what
	 * initiateAgentDeploymentData and updateAgentInstance read as "not yet deployed". If a record
	 * already exists, usageId is ignored.
	 */
	public static void setUsageIdforAgentInstance(AgentDeploymentData depData, int usageId) throws Exception
	{
		TestDriverManager tdman = TestDriverManager.getInstance();
		TestDriverInstance tdi = tdman.getTestDriverInstance(depData.getInstanceId());
		OltTestDriverDecorator tdDec = new OltTestDriverDecorator(tdman.getTestDriver(tdi.getTestDriverId()));
		//Create an agent instance entry with assembly instance name, request id and usage id.
		TaasAgentManager tam = TaasAgentManager.getInstance();
		OltTDInstance oltTdI = new OltTDInstance(tdi);
		AgentInstance aInst = null;
		if (oltTdI.getAgentInstance() == null)
		{
			aInst = new AgentInstance();
			aInst.setUsageId(usageId);
			aInst.setAssemblyInstancename(depData.getAssemblyInstanceName());
			aInst.setDeploymentPlanUrn(tdDec.getAgentDeploymentPlan());
			aInst.setRequestId(0l);
			aInst.setTestDriverInstId(oltTdI.getId());
			tam.createAgentInstance(aInst);
			oltTdI.setAgentInstance(aInst);
		}
	}

	/**
	 * Expects an agent instance to exist already, normally one created by
	 * setUsageIdforAgentInstance. The stored usage id is narrowed to int.
	 */
	public static int getUsageIdforAgentInstance(AgentDeploymentData depData) throws Exception
	{
		TestDriverManager tdman = TestDriverManager.getInstance();
		TestDriverInstance tdi = tdman.getTestDriverInstance(depData.getInstanceId());
		OltTDInstance oltTdI = new OltTDInstance(tdi);
		int usageId = (int) oltTdI.getAgentInstance().getUsageId();
		return usageId;
	}

	/**
	 * Looks up the target by name with type oracle_assembly_instance. A missing target, a missing
	 * or empty property, or any exception during lookup or parsing all give null.
	 */
	private static Integer getRequestIdForAI(String aiName)
	{
		Integer rtnVal = null;
		try
		{
			TargetManager targetManager =
				TargetManager.getInstance();
			TargetInstance tInst = targetManager.getTargetInstance(aiName, "oracle_assembly_instance");
			if (tInst != null)
			{
				String reqIDStr = tInst.getProperty("request_id");

				if (reqIDStr != null && !"".equals(reqIDStr))
					rtnVal = Integer.parseInt(reqIDStr);
			}
		}
		catch (Exception e)
		{

		}
		return rtnVal;
	}

	/**
	 * Only the first tier of the assembly is used, and the third field of its row is passed as the
	 * tier id. Any exception gives null.
	 */
	public static List<String[]> getVMList(Integer reqId)
	{
		try
		{
			VTWrapper vtWrapper = new VTWrapper();

			String assemblyGuid = vtWrapper.getAssemblyInstanceGuidfromRequest(reqId);
			List<String[]> tiersInfo = VtServiceUtil.getTiersInAssembly(assemblyGuid);
			return VTWrapper.getVMsInfoByTierId(tiersInfo.get(0)[2]);
		}
		catch (Exception e)
		{
		}
		return null;
	}

	private static String getCurrentTime()
	{
		return getCurrentTime("yyyy-MM-dd_HH:mm:ss");
	}

	/**
	 * Uses a new SimpleDateFormat per call and the default time zone.
	 */
	private static String getCurrentTime(String format)
	{
		Date now = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		return formatter.format(now);
	}

	//Builds "ip:password" entries, comma separated, for up to the estimated agent count.
	public static String getHostList(Trial trial) throws Exception
	{
		StringBuilder hostList = new StringBuilder();
		long tdiID = trial.getTdInstanceId();
		// Stops once ESTIMATED_AGENT_COUNT entries are written. With three agents and an estimate
		// of 2 the result is "ip1:pw1,ip2:pw2", and an estimate above the agent count lists every
		// agent.
		long agentCount = trial.getLong("ESTIMATED_AGENT_COUNT");
		int ctr = 0;
		TestDriverManager tdm = TestDriverManager.getInstance();
		TaasAgentManager tAM = TaasAgentManager.getInstance();
		List<OltAgent> oltAgents = tAM.getAgentsByTestDriverInstance(tdm.getTestDriverInstance(tdiID));
		// Empty before the first entry and a comma afterwards, so the list has no leading
		// separator.
		String pad = "";
		for (OltAgent oltA : oltAgents)
		{
			if (ctr == agentCount)
			{
				break;
			}
			hostList.append(pad);
			hostList.append(oltA.getIp());
			hostList.append(":");
			hostList.append(getPasswordforAgentGuid(oltA.getGuid(), trial));
			ctr++;
			pad = ",";
		}
		return hostList.toString();
	}

	//Shared-out agents use the root password of the test driver instance that owns them.
	public static String getPasswordforAgentGuid(String guID, Trial trial)
	{
		TestDriverManager tdM = TestDriverManager.getInstance();
		TaasAgentManager tAM = TaasAgentManager.getInstance();
		long aiID = tAM.getShareOutAgentInstance(guID);
		// A non-positive id means the agent is not shared out, so the password of the trial's own
		// test driver instance is used.
		if (aiID > 0l)
		{
			AgentInstance ai = tAM.getAgentInstance(aiID);
			TestDriverInstance tdi = tdM.getTestDriverInstance(ai.getTestDriverInstId());
			return tdi.getRootPassword();
		}
		long tdiID = trial.getTdInstanceId();
		return tdM.getTestDriverInstance(tdiID).getRootPassword();
	}

	/**
	 * Returns the first field of each VM row whose fifth field parses to 0.
	 */
	public static List<String> getStoppedGVM(int reqId) throws Exception
	{
		List<String> retVal = new ArrayList<String>();
		List<String[]> vmDets = getVMList(reqId);
		for (String[] vm : vmDets)
		{
			if (Integer.parseInt(vm[4]) == 0)
			{
				retVal.add(vm[0]);
			}
		}
		return retVal;
	}

	public static boolean getAgentInUse(long tdiID)
	{
		TestDriverManager tdm = TestDriverManager.getInstance();
		TestDriverInstance tdi = tdm.getTestDriverInstance(tdiID);
		// True only while the instance status is Testing.
		if (tdi.getStatus() == InstanceStatus.Testing)
		{
			return true;
		}
		return false;
	}
}
