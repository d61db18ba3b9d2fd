package oracle.sysman.ssa.taas.controller.utils;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.administration.AssemblyInstanceAdminOperationManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.AssemblyProvisioningUtil;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlanManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMFileOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMStreamingInput;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.SystemManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.controller.prereqs.TaasPrereq;
import oracle.sysman.ssa.taas.controller.prereqs.TaasSwlibEntityPrereq;
import oracle.sysman.ssa.taas.model.common.TaasCredentailUtil;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.quota.pojo.QuotaManager;
import oracle.sysman.ssa.taas.model.quota.pojo.Usage;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTrial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTrial;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestType;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestTypeManager;

/**
 * Holds no instance state; every member is static, and shared state lives in the repository, the
 * execution context and TaasDPContext.
 */
public class TrialUtils
{
	
	/**
	 * Finds the host target of a guest VM from the VM-to-host association table, only for rows of
	 * guest type oracle_vm_guest whose host name is also a known target; getHostNameForVM runs it
	 * first and keeps the last row if several match.
	 */
	private static final String GET_HOST_NAME = 
	"select " +
		"HOST_TARGET_NAME " +
	"from " +
		"GP_VT_GVM_HOST_ASSOC " +
	"where GVM_TARGET_NAME=? " +
	"and GVM_TARGET_TYPE='oracle_vm_guest' " +
	"and HOST_TARGET_NAME in (select TARGET_NAME from MGMT_TARGETS)";
	
	/**
	 * Lists every guest VM name associated with a host name, with no guest type filter;
	 * getVMNameForHost walks the rows and takes the first VM whose target carries a RequestId
	 * property.
	 */
	private static final String GET_VM_NAME = 
		"select " +
			"GVM_TARGET_NAME " +
		"from " +
			"GP_VT_GVM_HOST_ASSOC " +
		"where HOST_TARGET_NAME=?";
	
	/**
	 * Fallback used by getHostNameForVM when the name lookup yields nothing: joins host targets to
	 * their INSTANCE IP_address property and keeps hosts whose address matches the HOST_IP_ADDRESS
	 * recorded for the guest VM, so a host is found by address even when the association row's
	 * host name is not a known target.
	 */
	private static final String GET_HOST_NAME_VIA_IP = 
		"select " +
				"t.target_name as host_name, " +
				"p.property_value as host_ip_address "  +
			"from " +
				"mgmt_targets t, " +
				"mgmt_target_properties p " +
			"where t.target_type = 'host' " +
				"and p.target_guid = t.target_guid " +
				"and p.property_name = 'IP_address' " +
				"and p.property_type = 'INSTANCE' " +
				"and p.property_value in ( " +
					"select HOST_IP_ADDRESS " +
					"from GP_VT_GVM_HOST_ASSOC " +
					"where GVM_TARGET_NAME=? " +
					"and GVM_TARGET_TYPE='oracle_vm_guest')";
	
	
	/**
	 * Picks the TestConsoleManager for this trial ID and loads the trial from it; the other trial
	 * reads and updates here go through the same ID-based manager lookup.
	 */
	public static Trial getTrial(Integer trialID) throws TestConsoleException 
	{
		return TestConsoleManager.getInstanceByTrialId(trialID).getTrial(trialID);
	}
	
	public static Test getTestForTrial(Integer trialID) throws TestConsoleException 
	{
		// The test is read from the manager chosen by trial ID, using the test ID stored on the
		// trial, which getTrial loads a second time.
		TestConsoleManager tcmMgr = TestConsoleManager.getInstanceByTrialId(trialID);
		return tcmMgr.getTest(getTrial(trialID).getTestId());
	}
	
	public static void updateTrialStatus(Integer trialID, Integer statusVal) throws Exception
	{
		Trial trial = getTrial(trialID);
		trial.setStatus(statusVal);
		// Only the completed status and the four error statuses listed stamp the end time with the
		// current time; any other status keeps the trial's existing end time, and status and end
		// time are saved in one write.
		if((statusVal == TrialStatus.COMPLETED.getTrialStatusIntvalue() ||
		    statusVal == TrialStatus.ERROR.getTrialStatusIntvalue() || 
		    statusVal == TrialStatus.ERROR_PREPARING.getTrialStatusIntvalue() ||
		    statusVal == TrialStatus.ERROR_PREPARING_DATA.getTrialStatusIntvalue() ||
		    statusVal == TrialStatus.ERROR_SUBMITTING.getTrialStatusIntvalue()))
		{
			trial.setEndTime(new Date());
		}
		updateTrial(trial);
	}
	
	public static void updateSessionName(TrialData trialData, String sessionName) throws Exception 
	{
		// This and the following update methods reload the trial by the ID held in trialData
		// instead of using any trial object kept there, change a single field or property, and
		// save the whole trial back through updateTrial.
		Trial trial = getTrial(trialData.getTrialID());
		// Stored as a free-form trial property under the key SESSION_NAME, not as a dedicated
		// field; the session start time below is kept the same way.
		trial.setProperty("SESSION_NAME", sessionName);
		updateTrial(trial);
	}
	
	public static void updateSessionStartTime(TrialData trialData, Timestamp sessionStartTime) throws Exception
	{
		Trial trial = getTrial(trialData.getTrialID());
		trial.setProperty("SESSION_START_TIME", sessionStartTime);
		updateTrial(trial);
	}
	
	public static void updateEnvInstID(TrialData trialData, Integer envInstID) throws Exception
	{
		Trial trial = getTrial(trialData.getTrialID());
		trial.setEnvInstanceId(envInstID);
		updateTrial(trial);
	}
	
	public static void updateTDInstID(TrialData trialData, Integer tdInstID, String tdAccessUrl) throws Exception
	{
		// Instance ID and access URL are both set before the single save, so one write carries
		// both.
		Trial trial = getTrial(trialData.getTrialID());
		trial.setTdInstanceId(tdInstID);
		trial.setTdAccessUrl(tdAccessUrl);
		updateTrial(trial);
	}
	
	public static void updateTDAccessUrl(TrialData trialData, String tdAccessUrl) throws Exception
	{
		Trial trial = getTrial(trialData.getTrialID());
		trial.setTdAccessUrl(tdAccessUrl);
		updateTrial(trial);
	}
	
	public static void updateCustomTrialMonitoringJobExecId(Integer trialId, String jobExecId) throws Exception
	{
		Trial trial = TrialUtils.getTrial(trialId);
		// Only a CustomTrial carries a monitoring job execution ID; for any other trial type
		// nothing is changed and nothing is saved.
		if (trial instanceof CustomTrial) {
			((CustomTrial) trial).setMonitoringJobExecId(jobExecId);
			updateTrial(trial);
		}
	}
	
	private static void updateTrial(Trial trial) throws TestConsoleException
	{
		// The manager is chosen by the trial's own ID, matching the one getTrial used to load it.
		TestConsoleManager.getInstanceByTrialId(trial.getTrialId()).updateTrial(trial);		
	}
	
	private static TestDriverManager getTestDriverManager() 
	{
		return TestDriverManager.getInstance();
	}
	
	private static EnvironmentManager getEnvManager() throws Exception
	{
		return EnvironmentManager.getInstance();
	}
	
	public static String getZoneFromDepPlan(String depPlanURN) throws Exception 
	{
		// The virtualization context is set on the execution context's connection before the plan
		// manager is used; the zone is then found by following plan, deployment target and
		// destination virtual target GUID to that target's name.
		VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "TaaS", Locale.getDefault());
		DeploymentPlanManager dpMan = DeploymentPlanManager.getInstance();
        DeploymentPlan depPlan = dpMan.getDeploymentPlan(depPlanURN);
        DeploymentTarget depTarget = depPlan.getDeploymentTarget();
        String tgtGUID = depTarget.getDestinationVirtualTargetGUID();
        String tgtName = VtServiceUtil.getTargetNameByGuid(tgtGUID);
		return tgtName;
	}
	
	public static void setQuota(Integer trialID, Usage trialUsage, Usage envUsage, 
			Usage tdUsage) throws Exception
	{
		Trial trial = getTrial(trialID);
		// Each usage argument may be null, and a null one leaves the matching property unchanged;
		// the three keys written here are the ones releaseQuota reads back.
		if(trialUsage != null)
		{
			trial.setProperty("TRIAL_USAGE_ID", trialUsage.getUsageId());
		}
		if(envUsage != null)
		{
			trial.setProperty("ENV_USAGE_ID", envUsage.getUsageId());
		}
		if(tdUsage != null)
		{
			trial.setProperty("TD_USAGE_ID", tdUsage.getUsageId());
		}
	    updateTrial(trial);
	}
	
	public static void releaseQuota(Integer trialID) throws TestConsoleException 
	{
		Trial trial = getTrial(trialID);
		QuotaManager qMan = QuotaManager.getInstance();
		// The trial usage is released unless its ID is missing or -1.
		if(trial.getLong("TRIAL_USAGE_ID") != null && 
				trial.getLong("TRIAL_USAGE_ID") != (long) -1)
		{
			Usage usage = qMan.getUsage(trial.getLong("TRIAL_USAGE_ID"));
			qMan.release(usage);
		}
		// Driver and environment usages are released only when the trial records no instance for
		// them (ID 0 or -1); once an instance exists its usage stays held. For example, a trial
		// with driver instance 17 and TD_USAGE_ID 5 keeps usage 5.
		if((trial.getTdInstanceId() == 0 || trial.getTdInstanceId() == -1) && 
				trial.getLong("TD_USAGE_ID") != null) 
		{
			Usage usage = qMan.getUsage(trial.getLong("TD_USAGE_ID"));
			qMan.release(usage);
		}
		if((trial.getEnvInstanceId() == 0 || trial.getEnvInstanceId() == -1) &&
				trial.getLong("ENV_USAGE_ID") != null)
		{
			Usage usage = qMan.getUsage(trial.getLong("ENV_USAGE_ID"));
			qMan.release(usage);
		}		
	}
	
	public static void scheduleVMstop(String assemblyInstanceGuid, TrialData.TaasInstanceSchedule stopSchedule) throws Exception
	{
		
		AssemblyInstanceAdminOperationManager aiaoManager  = AssemblyInstanceAdminOperationManager.instance();
		TimeZoneInfo tzInfo = new TimeZoneInfo();
		// The stop time is now plus the schedule's seconds; multiplying by 1000L keeps the
		// millisecond sum in long arithmetic. For example, 3600 seconds gives 3,600,000 ms, one
		// hour from now.
		long timeinMillis   = stopSchedule.getNumSeconds() * 1000L;
		java.sql.Timestamp tStamp = new java.sql.Timestamp( (new Date()).getTime() + timeinMillis);
		Schedule sch = new Schedule(tStamp,tzInfo);
		// The assembly instance is stopped by its target name, resolved from the GUID, at the
		// computed time with a default-constructed TimeZoneInfo.
		aiaoManager.stopAssemblyInst(VtServiceUtil.getTargetNameByGuid(assemblyInstanceGuid), sch);
	}
	
	public static void scheduleVMdelete(String assemblyInstanceGuid, String instanceName, TrialData.TaasInstanceSchedule deleteSchedule) throws Exception {

		TimeZoneInfo tzInfo = new TimeZoneInfo();
		// Deletion is not done directly: a DeleteAssemblyInstance job is submitted to run at now
		// plus the schedule's seconds, computed the same way as in scheduleVMstop.
		String deleteJobtypeName = "DeleteAssemblyInstance";
		long timeinMillis   = deleteSchedule.getNumSeconds()*1000L;
		java.sql.Timestamp tStamp = new java.sql.Timestamp((new Date()).getTime() + timeinMillis);

		Schedule sch = new Schedule(tStamp, tzInfo);

		String user    = "CLOUD_ENGINE_USER";
		// The connection comes from TaasDPContext, so a context holding a connection must be in
		// place before this is called.
		Connection conn = TaasDPContext.getContext().getConnection();
		// The current-millisecond suffix makes job names for the same instance name differ across
		// calls made in different milliseconds.
		String jobName = "delete_"+instanceName+"_"+System.currentTimeMillis();
		String aiName   = VtServiceUtil.getTargetNameByGuid(assemblyInstanceGuid);
		TargetManager targetManager = TargetManager.getInstance();
		TargetInstance tInst = targetManager.getTargetInstance(aiName, "oracle_assembly_instance");
		// The job's request_id parameter is the assembly instance target's own request_id
		// property, passed on as a string.
		String requestid    = tInst.getProperty("request_id");  

		Parameter[] param= new Parameter[3];
		param[0] = new Parameter("request_id", requestid);
		param[1] = new Parameter("targetName", aiName);
		param[2] = new Parameter("targetType", "oracle_assembly_instance");

		Job delJob= Job.createForNew(jobName, deleteJobtypeName, "Job for the TaaS instance deletion");
		delJob.setSchedule(sch);
		// The job is set to run as the CLOUD_ENGINE_USER identity.
		delJob.setRunAsIdentity(user);

		delJob.addVariables(param);
		JobManager.instance().submitJob(conn, delJob);
		
	}
	
	public static TrialData prepareTrialData(Integer trialID) throws Exception 
	{
		// Builds the TrialData snapshot in three parts, environment, test driver and test asset,
		// each filled as an inner object of rtnObj and attached at the end of its part.
		TrialData rtnObj = new TrialData();
		rtnObj.setTrialID(trialID);
		Trial trial = getTrial(trialID);
		rtnObj.setTrialName(trial.getName());
		rtnObj.setOwner(trial.getOwner());
		rtnObj.setCurrentTrialStatus(TrialStatus.fromIntValue(trial.getStatus()));
		Test test = TrialUtils.getTestForTrial((int) trial.getTrialId());
		//Environment Instance
		TrialData.EnvironmentDetails envDetails = rtnObj.new EnvironmentDetails();
		EnvironmentManager envManager = TrialUtils.getEnvManager();
		Integer envInstanceID = (int)trial.getEnvInstanceId();
		String systemGUID = test.getString("SYSTEM_GUID");
		// Environment cases are tried in order: a SYSTEM_GUID on the test marks a system, then a
		// recorded environment instance ID other than -1 means an existing instance, then an
		// environment ID above zero on the test means one to deploy; otherwise the trial has no
		// environment.
		if (systemGUID != null)
		{
			envDetails.setIsSystem(true);
			envDetails.setSystemGUID(systemGUID);
		}
		else if(envInstanceID != null && envInstanceID != -1)
		{
			// For an existing instance, zone and assembly instance GUID come from the deployment
			// request that created it: the request's destination virtual target gives the zone,
			// and its assembly instance name is looked up as an oracle_assembly_instance entity
			// for the GUID.
			EnvironmentInstance envInst = envManager.getEnvInstanceByID(envInstanceID);
			envDetails.setStopSchedule(TrialData.TaasInstanceSchedule.getInstance((int) trial.getEnvStopDelaySeconds()));
			envDetails.setDeleteSchedule(TrialData.TaasInstanceSchedule.getInstance((int) trial.getEnvDeleteDelaySeconds()));
			envDetails.setEnvironmentID(envInst.getEnvironment().getID());
			envDetails.setInstanceName(envInst.getName());
			envDetails.setExisting(true);
			envDetails.setRootPassword(envInst.getRootPassword());
			envDetails.setWebComponent(envInst.getEnvironment().getWebAppliance());
			int requestID = envInst.getRequest();
			VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "TaaS", Locale.getDefault());
			RequestManager reqMan = RequestManager.getInstance();
			AssemblyDeploymentRequest assDepReq = (AssemblyDeploymentRequest) reqMan.getRequest(requestID);
			String zoneTgtGUID = assDepReq.getRequestConfigData().getInitMetadata().getDeploymentTarget().getDestinationVirtualTargetGUID();
			String tgtZone = VtServiceUtil.getTargetNameByGuid(zoneTgtGUID);
			String assInstName = assDepReq.getRequestConfigData().getAssemblyInstanceName();
			EntityManager entityMan = EntityManager.instance();
			ManageableEntity entity = new ManageableEntity("oracle_assembly_instance", assInstName);
			String assInstTgtGUID = entityMan.getEntityGuid(EMExecutionContext.getExecutionContext().getConnection(), entity);		
			envDetails.setZone(tgtZone);
			envDetails.setAssemblyInstanceTargetGUID(assInstTgtGUID);
			// The host is that of the guest VM whose ovf_element_id equals the environment's web
			// component, so the GUID and web component must be set before this call.
			envDetails.setHostName(getHostNameForEnv(envDetails));
		}
		else if(test.getEnvironmentId() > 0)
		{
			envDetails.setStopSchedule(TrialData.TaasInstanceSchedule.getInstance((int) trial.getEnvStopDelaySeconds()));
			envDetails.setDeleteSchedule(TrialData.TaasInstanceSchedule.getInstance((int) trial.getEnvDeleteDelaySeconds()));
			envDetails.setEnvironmentID((int)test.getEnvironmentId());
			envDetails.setInstanceName(trial.getEnvInstanceName());
			envDetails.setExisting(false);
			// The trial stores a credential GUID rather than the password; the fetched password
			// serves both as root password and as agent install user password.
			String sPassword = TaasCredentailUtil.fetchPasswordForGuid(trial.getEnvMasterPwd());
			envDetails.setRootPassword(sPassword);
			Environment env = envManager.getEnvByID((int)test.getEnvironmentId());
			URN depPLanURN = env.getSource();
			// A new environment's zone comes from the environment's source deployment plan.
			String tgtZone = TrialUtils.getZoneFromDepPlan(depPLanURN.toString());
			envDetails.setZone(tgtZone);
			TrialData.EnvironmentDetails.EnvironmentDeploymentData envDeployData = envDetails.new EnvironmentDeploymentData();
			// Names replace spaces with underscores. For trial 'Load Test' and instance 'web 1'
			// the assembly instance name is Load_Test_web_1 and the request name is
			// TaaS_Env_Deployment_web_1 followed by getCurrentTime().
			envDeployData.setRequestName("TaaS_Env_Deployment_"+envDetails.getInstanceName().replaceAll(" ", "_") + getCurrentTime());
			envDeployData.setAssemblyInstanceName(rtnObj.getTrialName().replaceAll(" ", "_")+"_"+envDetails.getInstanceName().replaceAll(" ", "_"));
			envDeployData.setRequestDescription("Deployment of "+envDeployData.getAssemblyInstanceName());
			envDeployData.setAgentInstallUserPassword(sPassword);
			envDeployData.setDepPlanURN(depPLanURN.toString());
			envDetails.setDeploymentData(envDeployData);
			// Nothing is deployed yet, so the GUID and host name stay null.
			envDetails.setAssemblyInstanceTargetGUID(null);
			envDetails.setHostName(null);
			envDetails.setWebComponent(env.getWebAppliance());
		}
		else
		{
			envDetails.setNoEnv(true);
		}
		rtnObj.setEnvironmentDetails(envDetails);
		//Test Driver
		TrialData.TestDriverDetails tdDetails = rtnObj.new TestDriverDetails();
		TestDriverManager tdManager = TrialUtils.getTestDriverManager();
		Integer tdInstanceID = (int)trial.getTdInstanceId();
		// A driver instance ID other than -1 means an existing instance, resolved like the
		// existing environment case, with its host found by getHostNameForTD.
		if(tdInstanceID != null && tdInstanceID != -1)
		{
			TestDriverInstance tdInst = tdManager.getTestDriverInstance(tdInstanceID);
			tdDetails.setStopSchedule(TrialData.TaasInstanceSchedule.getInstance((int) trial.getTdStopDelaySeconds()));
			tdDetails.setDeleteSchedule(TrialData.TaasInstanceSchedule.getInstance((int) trial.getTdDeleteDelaySeconds()));
			tdDetails.setTestDriverID((int)tdInst.getTestDriverId());
    		tdDetails.setInstanceName(tdInst.getName());
    		tdDetails.setExisting(true);
    		tdDetails.setRootPassword(tdInst.getRootPassword());
			int requestID = tdInst.getDeployRequestId();
			VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "TaaS", Locale.getDefault());
			RequestManager reqMan = RequestManager.getInstance();
			AssemblyDeploymentRequest assDepReq = (AssemblyDeploymentRequest) reqMan.getRequest(requestID);
			String zoneTgtGUID = assDepReq.getRequestConfigData().getInitMetadata().getDeploymentTarget().getDestinationVirtualTargetGUID();
			String tgtZone = VtServiceUtil.getTargetNameByGuid(zoneTgtGUID);
			String assInstName = assDepReq.getRequestConfigData().getAssemblyInstanceName();
			EntityManager entityMan = EntityManager.instance();
			ManageableEntity entity = new ManageableEntity("oracle_assembly_instance", assInstName);
			String assInstTgtGUID = entityMan.getEntityGuid(EMExecutionContext.getExecutionContext().getConnection(), entity);
			tdDetails.setZone(tgtZone);
			tdDetails.setAssemblyInstanceTargetGUID(assInstTgtGUID);
			tdDetails.setHostName(getHostNameForTD(tdDetails));
		}
		else
		{
			tdDetails.setStopSchedule(TrialData.TaasInstanceSchedule.getInstance((int) trial.getTdStopDelaySeconds()));
			tdDetails.setDeleteSchedule(TrialData.TaasInstanceSchedule.getInstance((int) trial.getTdDeleteDelaySeconds()));
			// The test must carry DRIVER_ID; the (long) cast unboxes it, so a null value fails
			// here.
			tdDetails.setTestDriverID((int)(long)test.getLong("DRIVER_ID"));
			tdDetails.setInstanceName(trial.getTdInstanceName());
			tdDetails.setExisting(false);
			String sPassword = TaasCredentailUtil.fetchPasswordForGuid(trial.getTdMasterPwd());
			tdDetails.setRootPassword(sPassword);
			TestDriver td = tdManager.getTestDriver(test.getLong("DRIVER_ID"));
			String depPLanURN = td.getExecUrn();
			// The driver's exec URN serves as its deployment plan URN for finding the zone.
			String tgtZone = TrialUtils.getZoneFromDepPlan(depPLanURN);
			tdDetails.setZone(tgtZone);
			TrialData.TestDriverDetails.TestDriverDeploymentData tdDeployData = tdDetails.new TestDriverDeploymentData();
			tdDeployData.setRequestName("TaaS_Env_Deployment_"+tdDetails.getInstanceName().replaceAll(" ", "_") + getCurrentTime());
			tdDeployData.setAssemblyInstanceName(rtnObj.getTrialName().replaceAll(" ", "_")+"_"+tdDetails.getInstanceName().replaceAll(" ", "_"));
			tdDeployData.setRequestDescription("Deployment of "+tdDeployData.getAssemblyInstanceName());
			tdDeployData.setAgentInstallUserPassword(sPassword);
			tdDeployData.setDepPlanURN(depPLanURN);
			tdDetails.setDeploymentData(tdDeployData);
			// For a new driver, the GUID is looked up by the generated assembly instance name; it
			// is null when no such instance exists yet, and the host name then stays null too.
			String assInstTgtGUID = getAITargetGUIDForTD(tdDetails);
			tdDetails.setAssemblyInstanceTargetGUID(assInstTgtGUID);
			tdDetails.setHostName(getHostNameForTD(tdDetails));
		}
		rtnObj.setTestDriverDetails(tdDetails);
		//Test Asset configuration
		TrialData.TestAssetDetails taDetails = rtnObj.new TestAssetDetails();
		// The test asset is read from the manager chosen by asset ID, and the trial's exec
		// parameters become the asset configuration.
		TestAsset ta = TestConsoleManager.getInstanceByTestAssetId(test.getAssetId()).getTestAsset(test.getAssetId());
		taDetails.setTestAssetID((int)ta.getAssetId());
		taDetails.setScenarioEntityURN(ta.getAssetUrn());
		Map<String, Object> testAssetConfig = trial.getExecParams();
		taDetails.setTestAssetConfiguration(testAssetConfig);
		rtnObj.setTestAssetDetails(taDetails);		
		return rtnObj;        
	}
	
	public static DeploymentData prepareDeploymentData(Integer instanceId, String deploymentType) throws Exception
	{
		DeploymentData rtnObj = new DeploymentData();
		rtnObj.setInstanceId(instanceId);
		// The deployment type is resolved from its name; ENV selects an environment instance and
		// any other type is treated as a test driver instance.
		DeploymentData.DeploymentType depType = DeploymentData.DeploymentType.fromName(deploymentType);
		rtnObj.setDeploymentType(depType);
		if(DeploymentData.DeploymentType.ENV.equals(depType))
		{
			EnvironmentManager envManager = TrialUtils.getEnvManager();
			EnvironmentInstance envInst = envManager.getEnvInstanceByID(instanceId);
			rtnObj.setInstanceId(instanceId);
			// The instance name with spaces as underscores becomes the assembly instance name, and
			// the request name prefix differs by type: 'env A' gives env_A and
			// TaaS_Env_Deployment_env_A plus getCurrentTime(), while a driver gets the
			// TaaS_TD_Deployment_ prefix.
			rtnObj.setAssemblyInstanceName(envInst.getName().replaceAll(" ", "_")); 
			rtnObj.setRequestName("TaaS_Env_Deployment_"+rtnObj.getAssemblyInstanceName().replaceAll(" ", "_") + getCurrentTime());
			rtnObj.setRequestDescription("Deployment of "+rtnObj.getAssemblyInstanceName());
			rtnObj.setCreatedBy(envInst.getCreatedBy());
			// The zone is taken from the environment's source deployment plan, as in
			// prepareTrialData.
			rtnObj.setDepPlanURN(envInst.getEnvironment().getSource().toString());
			String tgtZone = TrialUtils.getZoneFromDepPlan(rtnObj.getDepPlanURN());
			rtnObj.setZone(tgtZone);
			rtnObj.setPassword(envInst.getRootPassword());
			rtnObj.setExpiryDate(envInst.getExpiryDate());
		}
		else
		{
			TestDriverManager tdManager = TrialUtils.getTestDriverManager();
			TestDriverInstance tdInst = tdManager.getTestDriverInstance(instanceId);
			rtnObj.setInstanceId(instanceId);
			rtnObj.setAssemblyInstanceName(tdInst.getName().replaceAll(" ", "_"));
			rtnObj.setRequestName("TaaS_TD_Deployment_"+rtnObj.getAssemblyInstanceName().replaceAll(" ", "_") + getCurrentTime());
			rtnObj.setRequestDescription("Deployment of "+rtnObj.getAssemblyInstanceName());
			rtnObj.setCreatedBy(tdInst.getCreatedBy());
			TestDriver td = tdManager.getTestDriver(tdInst.getTestDriverId());
			// For a driver, the plan URN is the driver's exec URN, and the zone is resolved from
			// it the same way.
			rtnObj.setDepPlanURN(td.getExecUrn().toString());
			String tgtZone = TrialUtils.getZoneFromDepPlan(rtnObj.getDepPlanURN());
			rtnObj.setZone(tgtZone);
			rtnObj.setPassword(tdInst.getRootPassword());
			rtnObj.setExpiryDate(tdInst.getExpiryDate());
		}
		return rtnObj;
	}
	
	private static String getCurrentTime() 
	{
		Date now = new Date();
		// Formats the current time with second resolution in the default time zone; two calls
		// within the same second return the same text, so request names built from the same
		// instance name in that second are equal.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");  
		return formatter.format(now);
	}
	
	private static String getHostNameForVM(String vmName) throws Exception
	{
		String rtnVal = null;
		// The connection belongs to the execution context and is left open; only the statement and
		// result set are closed in each finally block.
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try 
		{
			stmt = conn.prepareStatement(GET_HOST_NAME);
			stmt.setString(1, vmName);
			rs = stmt.executeQuery();
			// Every row overwrites the result, so when several rows match, the last one returned
			// wins.
			while (rs.next()) 
			{
				rtnVal = rs.getString("HOST_TARGET_NAME");
			}
		} 
		catch (Exception e) 
		{
			throw e;
		} 
		finally 
		{
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		
		// Fall back to matching the host by its IP address
		if(rtnVal == null)
		{
			try 
			{
				stmt = conn.prepareStatement(GET_HOST_NAME_VIA_IP);
				stmt.setString(1, vmName);
				rs = stmt.executeQuery();
				while (rs.next()) 
				{
					// Again the last matching row wins; null is returned when neither query finds
					// a host.
					rtnVal = rs.getString("host_name");
				}
			} 
			catch (Exception e) 
			{
				throw e;
			} 
			finally 
			{
				JDBCUtil.close(rs);
				JDBCUtil.close(stmt);
			}		
		}
		
		
		return rtnVal;
	}
	
	private static String getVMNameForHost(String hostName) throws Exception
	{
		String rtnVal = null;
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try 
		{
			stmt = conn.prepareStatement(GET_VM_NAME);
			stmt.setString(1, hostName);
			rs = stmt.executeQuery();
			// Rows are checked in the order the database returns them; the first VM whose target
			// has a RequestId property is returned and later rows are ignored, and null is
			// returned when none has one.
			while (rs.next()) 
			{
				String vmName = rs.getString("GVM_TARGET_NAME"); 
				boolean isVmValid = doesVMHaveRequestId(vmName);
				if(isVmValid)
				{
					rtnVal = rs.getString("GVM_TARGET_NAME");
					break;		
				}
			}
		} 
		catch (Exception e) 
		{
			throw e;
		} 
		finally 
		{
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return rtnVal;
	}
	
	private static boolean doesVMHaveRequestId(String vmName) throws Exception
	{
		TargetManager targetManager = TargetManager.getInstance();
		TargetInstance tInst = targetManager.getTargetInstance(vmName, "oracle_vm_guest");
		// Only the presence of the RequestId property is tested, not its value.
		String reqIDStr = tInst.getProperty("RequestId");		
		if (reqIDStr == null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	private static String getAITargetGUIDForENV(TrialData.EnvironmentDetails envDetails)
	{
		String rtnVal = null;
		// A GUID already stored on the details wins; otherwise the generated assembly instance
		// name is looked up, and any exception, including one from missing deployment data, yields
		// null instead of propagating.
		if(envDetails.getAssemblyInstanceTargetGUID() != null)
		{
			rtnVal = envDetails.getAssemblyInstanceTargetGUID();
		}
		else
		{
			try
			{
				EntityManager man = EntityManager.instance();
				ManageableEntity entity = new ManageableEntity("oracle_assembly_instance",envDetails.getDeploymentData().getAssemblyInstanceName());
				rtnVal =  man.getEntityGuid(EMExecutionContext.getExecutionContext().getConnection(), entity);
			}
			catch(Exception e)
			{
				
			}
		}
		return rtnVal;
	}
	
	private static String getAITargetGUIDForTD(TrialData.TestDriverDetails tdDetails)
	{
		String rtnVal = null;
		// Same rule as getAITargetGUIDForENV, for driver details; prepareTrialData depends on the
		// null result for a driver not yet deployed.
		if(tdDetails.getAssemblyInstanceTargetGUID() != null)
		{
			rtnVal = tdDetails.getAssemblyInstanceTargetGUID();
		}
		else
		{
			try
			{
				EntityManager man = EntityManager.instance();
				ManageableEntity entity = new ManageableEntity("oracle_assembly_instance",tdDetails.getDeploymentData().getAssemblyInstanceName());
				rtnVal =  man.getEntityGuid(EMExecutionContext.getExecutionContext().getConnection(), entity);
			}
			catch(Exception e)
			{
				
			}
		}
		return rtnVal;
	}
	
	private static String getHostNameForEnv(TrialData.EnvironmentDetails envDetails) throws Exception 
	{
		String rtnVal = null;
		// A host name already on the details is returned as is; otherwise it is derived from the
		// assembly instance GUID, and a null GUID gives null.
		if(envDetails.getHostName() != null)
		{
			rtnVal = envDetails.getHostName();
		}
		else
		{
			try
			{
				String tgtGUID = envDetails.getAssemblyInstanceTargetGUID();
				if(tgtGUID != null)
				{
					VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "TaaS", Locale.getDefault());
			        // The topology is read for the assembly instance named by the GUID, and only
			        // associations whose destination is an oracle_vm_guest are examined.
			        int maxLevel = 0;
			        boolean showProperties=false;
			        String tgtType = "oracle_assembly_instance";
			        String tgtName = VtServiceUtil.getTargetNameByGuid(tgtGUID);
			        AssocInstance[] assocs = SystemManager.getInstance().getSystemTopology(
			                VirtualizationContext.getContext().getConnection(),
			                tgtName,
			                tgtType,
			                showProperties,
			                maxLevel,
			                false
			        );
					String webCompId = envDetails.getWebComponent();//Identifies the VM that runs the web component of the ENV
					if(assocs != null && assocs.length > 0)
					{
						for(int cnt = 0; cnt < assocs.length; cnt++)
						{
							AssocInstance assoc = assocs[cnt];
							String destTgtType = assoc.getDestination().getType();
							if("oracle_vm_guest".equals(destTgtType))
							{
								String destTgtName = assoc.getDestination().getName();
								TargetManager targetManager = TargetManager.getInstance();
								TargetInstance tInst = targetManager.getTargetInstance(destTgtName, "oracle_vm_guest");
								String ovfElemId = tInst.getProperty("ovf_element_id");
								// The first guest VM whose ovf_element_id equals the web component
								// decides the host; with no match the result stays null.
								if(ovfElemId != null && ovfElemId.equals(webCompId))
								{
									rtnVal = TrialUtils.getHostNameForVM(destTgtName);
									break;
								}
							}
						}
					}
				}
			}
			catch (Exception e)
			{
				// Any failure, including one from the host queries, is rethrown wrapped with an
				// environment-specific message.
				throw new Exception("Error while determining the host name for environment", e);
			}
		}
		return rtnVal;
	}
	
	private static String getHostNameForDB(TrialData.EnvironmentDetails envDetails) throws Exception
	{
		String rtnVal = null;
		//Fetch host name corresponding to DB server for SI env
		{
			try
			{
				// Unlike getHostNameForEnv, no stored host name is consulted: each guest VM is
				// resolved to its host and asked for its component product property, and the first
				// whose value is sidb is returned.
				String tgtGUID = envDetails.getAssemblyInstanceTargetGUID();
				if(tgtGUID != null)
				{
					VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "TaaS", Locale.getDefault());
			        int maxLevel = 0;
			        boolean showProperties=false;
			        String tgtType = "oracle_assembly_instance";
			        String tgtName = VtServiceUtil.getTargetNameByGuid(tgtGUID);
			        AssocInstance[] assocs = SystemManager.getInstance().getSystemTopology(
			                VirtualizationContext.getContext().getConnection(),
			                tgtName,
			                tgtType,
			                showProperties,
			                maxLevel,
			                false
			        );
					envDetails.getWebComponent();
					if(assocs != null && assocs.length > 0)
					{
						for(int cnt = 0; cnt < assocs.length; cnt++)
						{
							AssocInstance assoc = assocs[cnt];
							String destTgtType = assoc.getDestination().getType();
							if("oracle_vm_guest".equals(destTgtType))
							{
								String destTgtName = assoc.getDestination().getName();
								TargetManager targetManager = TargetManager.getInstance();
								TargetInstance tInst = targetManager.getTargetInstance(destTgtName, "oracle_vm_guest");
								tInst.getProperty("ovf_element_id");
								String hostName = TrialUtils.getHostNameForVM(destTgtName);
								// getPropValFromVM maps the host back to a VM that has a RequestId
								// and reads the property from that VM's deployment request, so
								// each VM examined costs host queries plus a request load.
								String component = TrialUtils.getPropValFromVM(hostName, "component");
								if("sidb".equals(component))
								{
									rtnVal = hostName;
									break;
								}
							}
						}
					}
				}
			}
			catch (Exception e)
			{
				throw new Exception("Error while determining the host name for db instance", e);
			}
		}
		return rtnVal;
	}
	
	private static String getHostNameForTD(TrialData.TestDriverDetails tdDetails) throws Exception 
	{
		String rtnVal = null;
		if(tdDetails.getHostName() != null)
		{
			rtnVal = tdDetails.getHostName();
		}
		else
		{
			// Without a cached host name, the host is derived from the assembly instance GUID with
			// no web-component filter.
			rtnVal = getHostNamefromGuid(tdDetails.getAssemblyInstanceTargetGUID());
		}
		return rtnVal;
	}
	
	private static String getHostNamefromGuid(String tgtGUID) throws Exception 
	{
		String rtnVal = null;
		try
		{

			// A null GUID returns null without any lookup.
			if(tgtGUID != null)
			{
				VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "TaaS", Locale.getDefault());
				int maxLevel = 0;
				boolean showProperties=false;
				String tgtType = "oracle_assembly_instance";
				String tgtName = VtServiceUtil.getTargetNameByGuid(tgtGUID);
				AssocInstance[] assocs = SystemManager.getInstance().getSystemTopology(
						VirtualizationContext.getContext().getConnection(),
						tgtName,
						tgtType,
						showProperties,
						maxLevel,
						false
						);
				if(assocs != null && assocs.length > 0)
				{
					for(int cnt = 0; cnt < assocs.length; cnt++)
					{
						AssocInstance assoc = assocs[cnt];
						String destTgtType = assoc.getDestination().getType();
						if("oracle_vm_guest".equals(destTgtType))
						{
							String destTgtName = assoc.getDestination().getName();
							// There is no match test or break: each guest VM overwrites the
							// result, so the host of the last guest VM in topology order is
							// returned, even when that lookup gave null.
							rtnVal = TrialUtils.getHostNameForVM(destTgtName);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			// Failures are wrapped with a test-driver message; updateTDInstanceStatus also reaches
			// this path.
			throw new Exception("Error while determining the host name for test driver", e);
		}
		
		return rtnVal;
	}

	private static String getValueFromProdConfigs(List<ProductConfiguration> prodConfigs, String propertyName) 
	{
		// Configurations are searched in list order, and the first property whose key equals
		// propertyName returns its value; null when the list is null or no key matches.
		if(prodConfigs != null)
		{
			for(ProductConfiguration prodConfig : prodConfigs)
			{
				Map<Product.ProductProperty, String> mapOfProps = prodConfig.getMapOfPropertyValues();
				for(Product.ProductProperty prop : mapOfProps.keySet())
				{
					if(prop.getKey().equals(propertyName))
					{
						return mapOfProps.get(prop);
					}
				}

			}
		}
		return null;
	}
	
	private static void findAndPopulateProp(Map<String, List<String>> map, ConfigurationNode node, Map<String, String> props)
	{
			// The node's configuration and backend object must be present; the backend object ID
			// becomes the first part of every qualified property name built below.
			String backendObjId = node.getConfiguration().getBackendObject().getId();
			List<ProductConfiguration> prodConfigs = node.getConfiguration().getProductConfigurations();
			if(prodConfigs != null && prodConfigs.size() > 0)
			{
				for(ProductConfiguration prodConfig : prodConfigs)
				{
					String prodClassName = prodConfig.getBackendObject().getProductClass();
					Set<Product.ProductProperty> prodProps = prodConfig.getMapOfPropertyValues().keySet();
						if(prodProps != null)
						{
							for(Product.ProductProperty prop : prodProps)
							{
								// Only configurable properties named in props are taken. For props
								// {admin-password: p} and a secret configurable property
								// admin-password, the name from
								// generateFullyQualifiedProductPropertyName goes to
								// secretPropNames and p to secretPropValues at the same index.
								if(prop.isConfigurable() && props.containsKey(prop.getKey()))
								{
									String propName = prop.getKey();
									String propVal = props.get(propName);
									String entryForMap = AssemblyProvisioningUtil.generateFullyQualifiedProductPropertyName(backendObjId, prodClassName, propName);
									if (prop.isSecret()) 
									{
										createAndAddToLists(map, "secretPropNames", 
												"secretPropValues", entryForMap, propVal);
									}
									else
									{
										createAndAddToLists(map, "prodPropNames", 
												"prodPropValues", entryForMap, propVal);
									}
								}
							}
						}
					}

			}
	}
	
	private static void createAndAddToLists(Map<String, List<String>> map, 
			String propListName, String propValListName, String prop, String propVal)
	{
		List<String> propList = map.get(propListName);
		List<String> propValList = map.get(propValListName);
		// The name list and value list are created together, so checking the name list alone is
		// enough while only this method fills them; appending to both keeps index i of the names
		// paired with index i of the values.
		if(propList == null)
		{
			propList = new ArrayList<String>();
			propValList = new ArrayList<String>();
			map.put(propListName, propList);
			map.put(propValListName, propValList);
		}
		propList.add(prop);
		propValList.add(propVal);
		return;
	}
	
	private static Map<String, List<String>> populateMap(AssemblyDeploymentRequest request, Map<String, String> props)
	{
		Map<String, List<String>> map = new HashMap<String, List<String>>();

		AssemblyDeploymentRequestConfigData configData = request.getRequestConfigData();

		// get top level configuration node
		ConfigurationNode rootNode = configData.getRootConfigurationNode();

		findAndPopulateProp(map, rootNode, props);

		// Only the root and its direct children are visited; deeper nodes are not searched.
		Collection<ConfigurationNode> children = rootNode.getChildConfigurationNodes().values();
		if(children != null)
		{
			for(ConfigurationNode child : children)
			{
				findAndPopulateProp(map, child, props);
			}
		}
		
		// An empty result becomes null, so callers get null when no property matched, the same
		// value buildVTProcProductMap returns for empty props.
		if(map.isEmpty())
		{
			return null;
		}

		return map;
	}
	
	public static Map<String, List<String>> buildVTProcProductMap(DeploymentPlan plan, Map<String, String> props) throws Exception
	{
		Map<String, List<String>> rtnVal = null;
		// Null or empty props return null without building anything.
		if(props != null && props.size() > 0)
		{
			VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), 
				"TAAS", java.util.Locale.getDefault());
			AssemblyDeploymentManager assDepManager = AssemblyDeploymentManager.getInstance();
			AssemblyRequestInitMetadata initMetadata = new AssemblyRequestInitMetadata();
			// A request with placeholder names is built only so that applyPlanToRequest fills its
			// configuration nodes from the plan; populateMap then reads the configurable
			// properties from those nodes.
			initMetadata.setAssemblyInstanceName("dummy");
			initMetadata.setSourceBinary(plan.getSourceBinary());
			initMetadata.setDeploymentTarget(plan.getDeploymentTarget());

			DeploymentData deploymentData = TaasDPContext.getContext().getDeploymentData();
			if(deploymentData == null)
			{
				deploymentData = TaasDPContext.getContext().getAgentDeploymentData();
			}
			// The request owner comes from the context's deployment data, else its agent
			// deployment data, else the trial owner.
			String createdBy = (deploymentData != null ? deploymentData.getCreatedBy() : TaasDPContext.getContext().getTrialOwner());
			AssemblyDeploymentRequest assemblyDeploymentRequest = assDepManager.initRequest("dummy", 
					"dummy", "TAAS", createdBy, initMetadata);

			Schedule sch_now = new Schedule();
			// The lifetime starts at a default-constructed Schedule with a null second argument.
			Request.RequestLifeTime ltime = Request.RequestLifeTime.getInstance(sch_now, null);
			assemblyDeploymentRequest.setLifeTime(ltime);
			RequestManager reqMan = RequestManager.getInstance();
			reqMan.applyPlanToRequest(assemblyDeploymentRequest, plan);
			rtnVal = populateMap(assemblyDeploymentRequest, props);
		}
		return rtnVal;
	}
		
	public static String getPropValFromVM(String vmHostName, String propertyName) throws Exception
	{
		// Resolves host to VM with getVMNameForHost, which returns the first VM that has a
		// RequestId; that VM's RequestId selects the deployment request and its ovf_element_id
		// selects the configuration node.
		String vmName = TrialUtils.getVMNameForHost(vmHostName);
		TargetManager targetManager = TargetManager.getInstance();
		TargetInstance tInst = targetManager.getTargetInstance(vmName, "oracle_vm_guest");
		String reqIDStr = tInst.getProperty("RequestId");
		String ovfElemId = tInst.getProperty("ovf_element_id");
		VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), 
				"TaaS", java.util.Locale.getDefault());
		RequestManager reqMan = RequestManager.getInstance();
		// RequestId must parse as an integer, or NumberFormatException is thrown.
		Request req = reqMan.getRequest(Integer.parseInt(reqIDStr));
		AssemblyDeploymentRequest assReq = (AssemblyDeploymentRequest) req;
		ConfigurationNode rootNode = assReq.getRequestConfigData().getRootConfigurationNode();
		List<ProductConfiguration> rootProductConfigs = rootNode.getConfiguration().getProductConfigurations();
		String val = null;
		// For a virtual system collection, the child whose backend object ID equals the VM's
		// ovf_element_id is searched first and its non-null value wins; otherwise the root
		// configurations are searched.
		if(rootNode.isVirtualSystemCollection())
		{
			Collection<ConfigurationNode> configNodes = rootNode.getChildConfigurationNodes().values();
			for(ConfigurationNode configNode : configNodes)
			{
				if(configNode.getConfiguration().getBackendObject().getId().equals(ovfElemId))
				{
					List<ProductConfiguration> productCofigs = configNode.getConfiguration().getProductConfigurations();
					val = getValueFromProdConfigs(productCofigs, propertyName);
					if(val != null)
					{
						return val;
					}
				}
			}
		}
		
		//Not in any child, so we will check at root level
		val = getValueFromProdConfigs(rootProductConfigs, propertyName);
		return val;
	}
	
	public static Usage generateUsageFromDepPlan(String urn, String user) throws Exception
	{
		DeploymentPlanManager dpMan = DeploymentPlanManager.getInstance();
        DeploymentPlan depPlan = dpMan.getDeploymentPlan(urn);
        // Builds the same kind of placeholder request as buildVTProcProductMap, owned by user, but
        // sets no VirtualizationContext, so the caller's context applies.
        AssemblyDeploymentManager assDepManager = AssemblyDeploymentManager.getInstance();
        AssemblyRequestInitMetadata initMetadata = new AssemblyRequestInitMetadata();
        initMetadata.setAssemblyInstanceName("dummy");
        initMetadata.setSourceBinary(depPlan.getSourceBinary());
        initMetadata.setDeploymentTarget(depPlan.getDeploymentTarget());
        AssemblyDeploymentRequest assemblyDeploymentRequest = assDepManager.initRequest("dummy", "dummy",
                "TAAS", user, initMetadata);
        Schedule sch_now = new Schedule();
        Request.RequestLifeTime ltime = Request.RequestLifeTime.getInstance(sch_now, null);
        assemblyDeploymentRequest.setLifeTime(ltime);
        RequestManager reqMan = RequestManager.getInstance();
        reqMan.applyPlanToRequest(assemblyDeploymentRequest, depPlan);
        Request.ResourceUsageSummary resSummary = assemblyDeploymentRequest.getResourceUsageSummary();
        Usage usage = new Usage();
    	usage.setCreationDate(new Date());
    	// Memory and disk amounts are divided by 1024 with integer truncation, e.g. 3000 becomes
    	// 2; CPU and guest VM counts are copied as is, and NumOfVu is always 0.
    	usage.setMemory(resSummary.getAmtMemory().longValue() / 1024);
    	usage.setNumOfCpu(resSummary.getNumCPUs().longValue());
    	usage.setNumOfInstance(resSummary.getNumGuestVMs().longValue());
    	usage.setNumOfVu(0L);
    	usage.setStorageSize(resSummary.getAmtDiskSpace().longValue() / 1024);
    	usage.setUsername(user);
    	return usage;
	}
	
    public static List<TaasPrereq> getApplicablePrereqs(TrialData trialData) throws Exception {
        List<TaasPrereq> rtnObj = new ArrayList<TaasPrereq>();

        // The list holds, in order, the driver plan only when the driver is to be deployed, the
        // environment plan only when an environment is to be deployed (not absent, existing or a
        // system), and the test asset scenario always.
        if (!trialData.getTestDriverDetails().isExisting()) {
            String urn = trialData.getTestDriverDetails().getDeploymentData().getDepPlanURN();
            TaasPrereq tdPlanSwlibPrereq = new TaasSwlibEntityPrereq("Test Driver Deployment Plan", urn);
            // Each prerequisite is marked not to run as the cloud engine user.
            tdPlanSwlibPrereq.setRunAsCloudEngineUser(false);
            rtnObj.add(tdPlanSwlibPrereq);
        }
        if ( ! trialData.getEnvironmentDetails().isNoEnv() && ! trialData.getEnvironmentDetails().isExisting() && ! trialData.getEnvironmentDetails().isSystem() )
        {
	        String urn = trialData.getEnvironmentDetails().getDeploymentData().getDepPlanURN();
	        TaasPrereq envPlanSwlibPrereq = new TaasSwlibEntityPrereq("Environment Deployment Plan", urn);
	        envPlanSwlibPrereq.setRunAsCloudEngineUser(false);
	        rtnObj.add(envPlanSwlibPrereq);
        }
        String urn = trialData.getTestAssetDetails().getScenarioEntityURN();
        TaasPrereq scenSwlibPrereq = new TaasSwlibEntityPrereq("Test Asset Scenario", urn);
        scenSwlibPrereq.setRunAsCloudEngineUser(false);
        rtnObj.add(scenSwlibPrereq);
        return rtnObj;
    }
	
    public static List<TaasPrereq> getApplicablePrereqs(DeploymentData depData) throws Exception
	{
		List<TaasPrereq> rtnObj = new ArrayList<TaasPrereq>();
		// Exactly one prerequisite results: the driver plan for TD, and the environment plan for
		// any other type.
		if(DeploymentData.DeploymentType.TD.equals(depData.getDeploymentType())) {
            String urn = depData.getDepPlanURN();
            TaasPrereq tdPlanSwlibPrereq = new TaasSwlibEntityPrereq("Test Driver Deployment Plan", urn);
            tdPlanSwlibPrereq.setRunAsCloudEngineUser(false);
            rtnObj.add(tdPlanSwlibPrereq);
        }
		else {
            String urn = depData.getDepPlanURN();
			TaasPrereq envPlanSwlibPrereq = new TaasSwlibEntityPrereq("Environment Deployment Plan", urn);
	        envPlanSwlibPrereq.setRunAsCloudEngineUser(false);
	        rtnObj.add(envPlanSwlibPrereq);
        }
		return rtnObj;
	}
    
    /**
     * Reloads the trial, hands the text to updateTrialExecLogs and saves the trial through the
     * same manager.
     */
    public static void updateTrialExecData(Integer trialID, String log, boolean putDate, boolean addNewLine) throws Exception {
    	TestConsoleManager tcMan = TestConsoleManager.getInstanceByTrialId(trialID);
		Trial trial = tcMan.getTrial(trialID);
		if(putDate)
		{
			Date dNow = new Date( );
			SimpleDateFormat ft = new SimpleDateFormat ("MMM dd, yyyy hh:mm:ss a");
			// putDate prefixes a bracketed local time in the pattern MMM dd, yyyy hh:mm:ss a, and
			// addNewLine appends CRLF; log 'Started' with putDate false and addNewLine true gives
			// Started followed by \r\n.
			trial.updateTrialExecLogs("["+ft.format(dNow)+"] "+log + (addNewLine ? "\r\n" : ""));
		}
		else
		{
			trial.updateTrialExecLogs(log + (addNewLine ? "\r\n" : ""));
		}
		tcMan.updateTrial(trial);
    }
    
    public static List<String> getAllNonHostVMs(String tgtName) throws Exception
    {
		List<String> rtnVal = new ArrayList<String>();
    	String tgtType = "oracle_assembly_instance";
		// Reads the context's connection without setting VirtualizationContext, so it must already
		// be set.
		AssocInstance[] assocs = SystemManager.getInstance().getSystemTopology(
		        VirtualizationContext.getContext().getConnection(),
		        tgtName,
		        tgtType,
		        false,
		        0,
		        false
		);
		if(assocs != null && assocs.length > 0)
		{
			for(int cnt = 0; cnt < assocs.length; cnt++)
			{
				AssocInstance assoc = assocs[cnt];
				String destTgtType = assoc.getDestination().getType();
				if("oracle_vm_guest".equals(destTgtType))
				{
					String destTgtName = assoc.getDestination().getName();
					String hostName = TrialUtils.getHostNameForVM(destTgtName);
					// A guest VM is listed when neither host query finds a host for it.
					if(hostName == null)
					{
						rtnVal.add(destTgtName);
					}
				}
			}
		}
		return rtnVal;
    }
    
    public static boolean isAssemblyInstanceUp(String aiName) throws Exception 
    {
    	boolean rtnVal = false;
		String tgtType = "oracle_assembly_instance";
		// Same topology scan, also without setting VirtualizationContext; returns true at the
		// first guest VM whose status from VTWrapper is 1, and false when there are no guest VMs
		// or none has that status.
		AssocInstance[] assocs = SystemManager.getInstance().getSystemTopology(
		        VirtualizationContext.getContext().getConnection(),
		        aiName,
		        tgtType,
		        false,
		        0,
		        false
		);
		if(assocs != null && assocs.length > 0)
		{
			for(int cnt = 0; cnt < assocs.length; cnt++)
			{
				AssocInstance assoc = assocs[cnt];
				String destTgtType = assoc.getDestination().getType();
				if("oracle_vm_guest".equals(destTgtType))
				{
					String destTgtName = assoc.getDestination().getName();
					VTWrapper vtw = new VTWrapper();
					int status = vtw.getTargetStatus(destTgtName, "oracle_vm_guest");
					if(1 == status) //Is up
					{
						rtnVal = true;
						break;
					}
				}
			}
		}
		return rtnVal;
    }
    
    public static String getAssemblyDepDPName(Integer trialID) throws Exception
	{
		// Each of these four methods walks the full chain in getTestTypeforTrial on every call and
		// returns one name field from the test type.
		return getTestTypeforTrial(trialID).getAssemblyDepDPName();
	}
	
	public static String getAdditionalDepDPName(Integer trialID) throws Exception
	{
		return getTestTypeforTrial(trialID).getAdditionalDepDPName();
	}
	
	public static String getAgentDepDPName(Integer trialID) throws Exception
	{
		return getTestTypeforTrial(trialID).getAgentDepDPName();
	}

	public static String getTestExecutionDPName(Integer trialID) throws Exception {
		return getTestTypeforTrial(trialID).getTestExecutorDPName();
	}
	
	public static TestType getTestTypeforTrial(Integer trialID) throws Exception
	{
		TestDriverManager tdm = null;
		// Follows trial, test ID, the test's driver type ID, driver type, test type ID and test
		// type, using a new TestTypeManager each call.
		Trial trial = TrialUtils.getTrial(trialID);
        long testId = trial.getTestId();
        TestConsoleManager tcm = TestConsoleManager.getInstanceByTestId(testId);
        long tdTypeId = tcm.getTest(testId).getTestDriverTypeId();
        tdm = TestDriverManager.getInstance();
		TestDriverType tdt = tdm.getTestDriverType(tdTypeId);
		long testTypeID = tdt.getTestTypeId();
		TestTypeManager typeMgr = new TestTypeManager();
		return typeMgr.getTestType(testTypeID);  
	}
	
	public static Map<String, List<String>> getMapOfPropsToOverride(TrialData trialData) throws Exception 
	{
		Map<String, List<String>> rtnObj = null;
		TestDriverManager tdm = TestDriverManager.getInstance();
		Integer tdID = trialData.getTestDriverDetails().getTestDriverID();
		TestDriver td = tdm.getTestDriver(tdID);
		long tdTypeId = td.getTestDriverTypeId();
		// Only drivers whose type ID equals that of getOltTestDriverType get overrides; for any
		// other driver type the result is null.
		if(tdm.getOltTestDriverType().getId() == tdTypeId)
		{
			String mPwd = trialData.getTestDriverDetails().getRootPassword();
			Map<String, String> propsToOverride = new HashMap<String, String>();
			// The driver's root password is put under all five keys, and buildVTProcProductMap
			// keeps only keys that are configurable properties in the driver's plan.
			propsToOverride.put("admin-password", mPwd);
			propsToOverride.put("custom:agent:OATS_MASTER_PASSWORD", mPwd);
			propsToOverride.put("output|jdbc0|password", mPwd);
			propsToOverride.put("output|jdbc1|password", mPwd);
			propsToOverride.put("output|jdbc2|password", mPwd);
			DeploymentPlanManager dpMan = DeploymentPlanManager.getInstance();
		    // Needs deployment data on the driver details, which prepareTrialData sets only for a
		    // driver that is not yet deployed.
		    DeploymentPlan dPlan = dpMan.getDeploymentPlan(trialData.getTestDriverDetails().getDeploymentData().getDepPlanURN());
		    rtnObj = TrialUtils.buildVTProcProductMap(dPlan, propsToOverride);
		}
		return rtnObj;
	}

	public static Map<String, List<String>> getMapOfPropsToOverride(DeploymentData depData) throws Exception {
		Map<String, List<String>> rtnObj = null;
		TestDriverManager tdm = TestDriverManager.getInstance();
		Integer tdInstanceId = depData.getInstanceId();
		// The driver ID is read from the stored instance, while the password comes from depData
		// rather than the instance record.
		long tdID = tdm.getTestDriverInstance(tdInstanceId).getTestDriverId();
		TestDriver td = tdm.getTestDriver(tdID);
		long tdTypeId = td.getTestDriverTypeId();
		if(tdm.getOltTestDriverType().getId() == tdTypeId)
		{
			String mPwd = depData.getPassword();
			Map<String, String> propsToOverride = new HashMap<String, String>();
			propsToOverride.put("admin-password", mPwd);
			propsToOverride.put("custom:agent:OATS_MASTER_PASSWORD", mPwd);
			propsToOverride.put("output|jdbc0|password", mPwd);
			propsToOverride.put("output|jdbc1|password", mPwd);
			propsToOverride.put("output|jdbc2|password", mPwd);
			DeploymentPlanManager dpMan = DeploymentPlanManager.getInstance();
			DeploymentPlan dPlan = dpMan.getDeploymentPlan(depData.getDepPlanURN());
			rtnObj = TrialUtils.buildVTProcProductMap(dPlan, propsToOverride);
		}
		return rtnObj;		
	}

	public static void updateInstStatus(Integer trialID, int status) throws Exception 
	{
			InstanceStatus instStatus = InstanceStatus.Scheduled;
			// The trial data comes from TaasDPContext, which must hold it; its environment flags
			// decide whether the environment instance is checked and updated.
			TrialData trialData = TaasDPContext.getContext().getTrialData();
			TestConsoleManager tcMan = TestConsoleManager.getInstanceByTrialId(trialID);
			Trial trial = tcMan.getTrial(trialID);
			long envInstId = trial.getEnvInstanceId();
			long tdInstId = trial.getTdInstanceId();
			TestDriverManager tdm = TrialUtils.getTestDriverManager();
			EnvironmentManager emg = TrialUtils.getEnvManager();
			// Testing means IN_PROGRESS for an OftTrial and SUBMITTING otherwise; in that case
			// both instances are checked first, and if either is already Testing this throws with
			// the messages joined, before anything is written.
			if(isTrialInTesting(trial, status)) 
			{
				TestDriverInstance tdi = tdm.getTestDriverInstance(tdInstId); 
				StringBuffer errMsg = new StringBuffer();
				if ( ! trialData.environmentDetails.isSystem && ! trialData.environmentDetails.noEnv )
				{
					EnvironmentInstance envInst = emg.listEnvInstance((int)envInstId);
					if(InstanceStatus.Testing.equals(envInst.getStatus()))
					{
						errMsg.append("Environment instance is currently under testing from another trial\n");
					}
				}
				if(InstanceStatus.Testing.equals(tdi.getStatus())) 
				{
					errMsg.append("Test Driver instance is currently under testing from another trial");
				}
				if(errMsg.length() > 0) 
				{
					throw new Exception(errMsg.toString());
				}
				instStatus = InstanceStatus.Testing;
			} 
			else if (TrialStatus.getFinishedStatus().contains(TrialStatus.fromIntValue(status))) 
			{
				instStatus = InstanceStatus.Ready;
			} 
			else 
			{
				return;
			}
			// The environment instance is skipped for a system, an absent environment or ID -1,
			// and the driver instance for ID -1; a record that is not found is skipped too.
			if ( ! trialData.environmentDetails.isSystem && envInstId != -1 && ! trialData.environmentDetails.noEnv ) 
			{
				EnvironmentInstance envInst = emg.listEnvInstance((int)envInstId);
				if(envInst != null) 
				{
					envInst.setStatus(instStatus);
					emg.saveEnvironmentInstance(envInst);
				}
			}
			if(tdInstId != -1) 
			{
				TestDriverInstance tdi = tdm.getTestDriverInstance(tdInstId); 
				if(tdi != null) 
				{
					tdi.setStatus(instStatus);
					tdm.updateTestDriverInstance(tdi);
				}
			}
	}
	
	private static boolean isTrialInTesting(Trial trial, int trialStatus) 
	{
		if(trial instanceof OftTrial) 
		{
			// Compared as int values, so the Integer status constants are unboxed.
			return trialStatus == TrialStatus.IN_PROGRESS.getTrialStatusIntvalue().intValue();
		} 
		else 
		{
			return trialStatus == TrialStatus.SUBMITTING.getTrialStatusIntvalue().intValue();
		}
	}
	
	public static TMOperationStatus doSyncStreamTransferFromOMSToAgent ( 
			String destHostName,
			EMCredentialReference destHostCredRef, 
			String destFilePath,
			InputStream stream,
			Logger logger) throws Exception {

		// Logged only when fine logging is enabled.
		if(logger.isFineEnabled()) logger.fine("O2A Stream Txfr ...  destHostName="+destHostName+" destFilePath="+destFilePath+" destHostCredRef="+destHostCredRef );

		TargetManager tgtMgr = TargetManager.getInstance();
		// The agent URL is that of the host target named destHostName; the credential reference
		// supplies the auth scheme, and the stream is written to destFilePath in one putFile call
		// whose status is returned as is.
		String destAgentUrl = tgtMgr.getAgentEmdUrl(destHostName, "host");
		TMClient destClient = TMClientFactory.getTMClient(destAgentUrl);
		if(logger.isFineEnabled()) logger.fine("TMClient created ...  destHostName="+destHostName+" destAgentUrl="+destAgentUrl);
		
		TMAuthScheme destAuthScheme = destHostCredRef.getTMAuthScheme(null);

		TMStreamingInput input = new TMStreamingInput(stream);
		TMOperationStatus opStatus = destClient.putFile(input, destFilePath, destAuthScheme); 
		return opStatus;

	}
	
	public static InputStream getRemoteFile ( 
			String srcHostName,
			EMCredentialReference srcHostCredRef, 
			String srcFilePath,
			Logger logger) throws Exception {

		TargetManager tgtMgr = TargetManager.getInstance();
		String srcAgentUrl = tgtMgr.getAgentEmdUrl(srcHostName, "host");
		TMClient srcClient = TMClientFactory.getTMClient(srcAgentUrl);
		if(logger.isFineEnabled()) logger.fine("TMClient created ...  destHostName="+srcHostName+" destAgentUrl="+srcAgentUrl);
		
		TMAuthScheme srcAuthScheme = srcHostCredRef.getTMAuthScheme(null);

		TMFileOutput output = new TMFileOutput();
		// getFile fills the TMFileOutput, and its stream is what the caller receives.
		srcClient.getFile(srcFilePath, srcAuthScheme, output);

		return output.getStream();
	}
	
	public static void updateEnvironmentVmGuids(long trialId, String instName) throws Exception
	{
		TestConsoleManager tcm = TestConsoleManager.getInstanceByTrialId(trialId);
		Trial trial = tcm.getTrial(trialId);
		EnvironmentManager.getInstance();
		// A missing target leaves the request ID null and the trial unchanged; otherwise the
		// trial's environment VM GUIDs are set to the target GUIDs of that deployment request.
		Integer requestId = TrialUtils.getRequestId(instName);
		if(trial != null && requestId != null){
			VTWrapper vt = new VTWrapper();
			List<String> ret = vt.getTargetGuidsofAssemblyDeploymentRequest(requestId);
			trial.setEnvVmGuids(ret);
			tcm.updateTrial(trial);		
		}
		
	}
	
	/**
	 * Same steps as updateEnvironmentVmGuids, storing the GUIDs as the trial's driver VM GUIDs.
	 */
	public static void updateTestDriverVmGuids(long trialId, String instName) throws Exception
	{
		TestConsoleManager tcm = TestConsoleManager.getInstanceByTrialId(trialId);
		Trial trial = tcm.getTrial(trialId);
		TestDriverManager.getInstance();
		Integer requestId = TrialUtils.getRequestId(instName);
		if(trial != null && requestId != null){
			VTWrapper vt = new VTWrapper();
			List<String> ret = vt.getTargetGuidsofAssemblyDeploymentRequest(requestId);
			trial.setTdVmGuids(ret);
			tcm.updateTrial(trial);		
		}
		
	}
	
	
    private static Integer getRequestId(String instName)
    {
    	Integer id = null;
		try {
			TargetManager targetManager = TargetManager.getInstance();
			TargetInstance tInst = targetManager.getTargetInstance(instName, "oracle_assembly_instance");
			// A TargetException gives null, but a missing or non-numeric request_id throws
			// NumberFormatException from Integer.valueOf, which is not caught.
			String propertyValue = tInst.getProperty("request_id");
			id = Integer.valueOf(propertyValue);
		} catch (TargetException e) {
		}
		return id;
    }
	
	public static AWRUtil.DBInfo retrieveDBInfoFromRequest(TrialData trialData) throws Exception
	{
		AWRUtil.DBInfo rtnObj = null;
		String aiGUID = trialData.getEnvironmentDetails().getAssemblyInstanceTargetGUID();
		// The environment's assembly instance GUID must be set, and its target's request_id must
		// parse as an integer or this throws.
		String aiName = VtServiceUtil.getTargetNameByGuid(aiGUID);
		Integer requestid = null;
		TargetManager targetManager = TargetManager.getInstance();
		TargetInstance tInst = targetManager.getTargetInstance(aiName, "oracle_assembly_instance");
		String propertyValue = tInst.getProperty("request_id");
		requestid = Integer.valueOf(propertyValue);
		// The database host is the guest VM whose component property is sidb; when none is found
		// the result is null.
		String dbHostName = TrialUtils.getHostNameForDB(trialData.getEnvironmentDetails());
		if(dbHostName != null)
		{
			String dbPort = TrialUtils.getPropValFromVM(dbHostName, "input|listener-1|port");
			String dbUser = "system";
			String dbPasswd = TrialUtils.getPropValFromVM(dbHostName, "db-account-password");
			String dbSid = TrialUtils.getPropValFromVM(dbHostName, "sysprop|ORACLE_SID");
			// Builds a thin-driver URL host:port:SID with user system; host dbhost, port 1521 and
			// SID DB1 give jdbc:oracle:thin:@dbhost:1521:DB1, with port, password and SID read
			// from the VM's product properties.
			rtnObj = new AWRUtil.DBInfo("oracle.jdbc.driver.OracleDriver", 
		    "jdbc:oracle:thin:@"+dbHostName+":"+dbPort+":"+dbSid, dbUser, dbPasswd);
		}
		return rtnObj;
	}
	
	public static void updateTDInstanceUsage(DeploymentData depData, Integer usageId) throws Exception
	{
		TestDriverManager tdMan = TestDriverManager.getInstance();
		TestDriverInstance tdi = tdMan.getTestDriverInstance(depData.getInstanceId());
		tdi.setUsageId(usageId);
		tdMan.updateTestDriverInstance(tdi);
	}
	
	public static void updateEnvInstanceUsage(DeploymentData depData, Integer usageId) throws Exception
	{
		EnvironmentManager envMan = EnvironmentManager.getInstance();
		EnvironmentInstance ei = envMan.getEnvInstanceByID(depData.getInstanceId());
		ei.setUsageId(usageId);
		envMan.saveEnvironmentInstance(ei);
		
	}
	
	public static void updateTDInstanceStatus(DeploymentData depData, InstanceStatus status) throws Exception
	{
		TestDriverManager tdMan = TestDriverManager.getInstance();
		TestDriverInstance tdi = tdMan.getTestDriverInstance(depData.getInstanceId());
		tdi.setStatus(status);
		String tdAccessUrl = "N/A";
		TestDriver td = tdMan.getTestDriver(tdi.getTestDriverId());
		String tdType = tdMan.getTestDriverType(td.getTestDriverTypeId()).getName();
		EntityManager entityMan = EntityManager.instance();
		ManageableEntity entity = new ManageableEntity("oracle_assembly_instance", depData.getAssemblyInstanceName());
		String assInstTgtGUID = entityMan.getEntityGuid(EMExecutionContext.getExecutionContext().getConnection(), entity);
		if("OLT".equals(tdType))
		{
			String tdHostName = TrialUtils.getHostNamefromGuid(assInstTgtGUID);
			String port = TrialUtils.getPropValFromVM(tdHostName, "input|Default|port");
			tdAccessUrl = "http://"+tdHostName+":"+port+"/olt";
		}
		tdi.setAccessUrl(tdAccessUrl);
		tdMan.updateTestDriverInstance(tdi);
	}
	
	public static void updateEnvInstanceStatus(DeploymentData depData, InstanceStatus status) throws Exception
	{
		EnvironmentManager envMan = EnvironmentManager.getInstance();
		EnvironmentInstance ei = envMan.getEnvInstanceByID(depData.getInstanceId());
		ei.setStatus(status);
		envMan.saveEnvironmentInstance(ei);
	}
	
	/**
	 * Returns null when the assembly instance target is absent or has no request_id; a failed
	 * lookup is thrown. Null means the deployment did not create the instance.
	 */
	private static Integer getRequestIdForAI(String aiName)
	{
		// An empty request_id also yields null.
		Integer rtnVal = null;
		try
		{
			TargetManager targetManager = TargetManager.getInstance();
			TargetInstance tInst = targetManager.getTargetInstance(aiName, "oracle_assembly_instance");
			if(tInst != null)
			{
				String reqIDStr = tInst.getProperty("request_id");		
				if(reqIDStr != null && !"".equals(reqIDStr))
				{
					rtnVal = Integer.parseInt(reqIDStr);
				}
			}
		}
		catch(Exception e)
		{
			// Every failure inside the try, including a non-numeric request_id from parseInt,
			// leaves as IllegalStateException with the cause kept.
			throw new IllegalStateException("Error while reading the assembly instance target " + aiName, e);
		}
		return rtnVal;
	}
	
	public static boolean handleEnvInstanceUpdate(DeploymentData depData) throws Exception
	{
		boolean isCreated = false;
		EnvironmentManager envMan = EnvironmentManager.getInstance();
		EnvironmentInstance ei = envMan.getEnvInstanceByID(depData.getInstanceId());
		String aiName = depData.getAssemblyInstanceName();
		// A null request ID means the environment instance becomes NotAvailable and its usage, if
		// any, is released; otherwise the request ID is recorded. Either way the instance is
		// saved, and the return value says whether it was created.
		Integer reqID = TrialUtils.getRequestIdForAI(aiName);
		if(reqID == null)
		{
			ei.setStatus(InstanceStatus.NotAvailable);
			Integer usageId = ei.getUsageId();
			if(usageId != null)
			{
				QuotaManager qMan = QuotaManager.getInstance();
				Usage usage = qMan.getUsage(usageId.longValue());
				if(usage != null)
				{
					qMan.release(usage);
				}
			}
		}
		else
		{
			isCreated = true;
			ei.setRequest(reqID);
		}
		envMan.saveEnvironmentInstance(ei);
		return isCreated;
	}
	
	public static boolean handleTDInstanceUpdate(DeploymentData depData) throws Exception
	{
		boolean isCreated = false;
		TestDriverManager tdMan = TestDriverManager.getInstance();
		TestDriverInstance tdi = tdMan.getTestDriverInstance(depData.getInstanceId());
		String aiName = depData.getAssemblyInstanceName();
		Integer reqID = TrialUtils.getRequestIdForAI(aiName);
		if(reqID == null)
		{
			tdi.setStatus(InstanceStatus.NotAvailable);
			// Driver instances use -1, not null, for no usage, unlike the Integer environment
			// usage ID checked against null above.
			long usageId = tdi.getUsageId();
			if(usageId != -1)
			{
				QuotaManager qMan = QuotaManager.getInstance();
				Usage usage = qMan.getUsage(usageId);
				if(usage != null)
				{
					qMan.release(usage);
				}
			}
		}
		else
		{
			isCreated = true;
			tdi.setDeployRequestId(reqID);
		}
		tdMan.updateTestDriverInstance(tdi);
		return isCreated;
	}
	
	public static void scheduleOFTPostSessionDP()
	{
		
	}
}
