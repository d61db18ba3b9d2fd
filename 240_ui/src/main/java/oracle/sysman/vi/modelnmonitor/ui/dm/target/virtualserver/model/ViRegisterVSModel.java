package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.dm.DirectMonitoringManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.dm.api.DirectMonitoringTargetManager;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.beans.HypervisorTargetData;
import oracle.sysman.emInternalSDK.vi.service.dm.beans.JobExecution;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.ui.dm.ViDmDbUtil;
import oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.ViDMTargetUtil;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.view.ViRegisterVSData;

/**
 * ViRegisterVSModel : Backing bean for registering virtual server targets.
 *                             
 */
public class ViRegisterVSModel extends EMObject 
{
	/**
	 * Default credentials specified for registering multiple targets.
	 */
	private ViRegisterVSCredentialData defaultCredentialData;
	
	/**
	 * Overridden credentials specified by the user from the edit target record popup for a multiple targets.
	 */
	private ViRegisterVSCredentialData overriddenCredentialData;
	
	/**
	 * name of the virtual server or the hypervisor server 
	 */
	private String serverList;
	
	/**
	 * List of Selected virtual servers for which target entries need to be registered(selected targets).
	 */
	private List<ViRegisterVSData> vsSelectedData;
	
	/**
	 * list of virtual servers to be registered
	 */
	private List<ViRegisterVSData> vsList;
	
	
	/**
	 * to store the job confirmation data of the submitted registration job
	 */
	private ViJobConfirmationData jobData;
	
	/**
	 * to store target properties that needs to be set for the registered targets
	 */
	private ViRegisterVSTgtProperties  tgtProperties;
	
	
	/**
	 * list that contains data for lifycycle status property
	 */
	private List<SelectItem> lifecycleStatusList;
	
	private static Logger logger = Logger.getLogger(ViRegisterVSModel.class);
	
	
	/**
	 * for intialising all variables that are used in this backing bean.
	 * 
	 * @param emAgentUrl : name of the master agent URL
	 */
	public void initialize(String emAgentUrl)
	{
		// Every call replaces the lists and credential holders with fresh instances, discarding
		// anything entered earlier in the flow.
		vsList = new ArrayList<ViRegisterVSData>();
		defaultCredentialData = new ViRegisterVSCredentialData();
		overriddenCredentialData = new ViRegisterVSCredentialData();
		tgtProperties = new ViRegisterVSTgtProperties();
		lifecycleStatusList = new ArrayList<SelectItem>();
	
		try{
			// The first argument of each item is the value stored in the orcl_gtp_lifecycle_status
			// property on submit; only the second, the label, comes from the resource bundle.
			lifecycleStatusList.add(new SelectItem("MissionCritical", ViModelnmonitorUIUtils.getViModelnmonitorUIMsg("DM_VS_PROP_LIFECYCLE_STATUS_CRITICAL")));
			lifecycleStatusList.add(new SelectItem("Production", ViModelnmonitorUIUtils.getViModelnmonitorUIMsg("DM_VS_PROP_LIFECYCLE_STATUS_PRODUCTION")));
			lifecycleStatusList.add(new SelectItem("Stage", ViModelnmonitorUIUtils.getViModelnmonitorUIMsg("DM_VS_PROP_LIFECYCLE_STATUS_STAGING")));
			lifecycleStatusList.add(new SelectItem("Test", ViModelnmonitorUIUtils.getViModelnmonitorUIMsg("DM_VS_PROP_LIFECYCLE_STATUS_TEST")));
			lifecycleStatusList.add(new SelectItem("Development", ViModelnmonitorUIUtils.getViModelnmonitorUIMsg("DM_VS_PROP_LIFECYCLE_STATUS_DEVELOPMENT")));
			
			// The agent lookup is skipped for a null or empty URL, leaving the default monitoring
			// agent name unset for the user to fill in.
			if(emAgentUrl != null && !emAgentUrl.isEmpty()){
				getDefaultCredentialData().setMonitoringAgentName(ViDmDbUtil.getMonitoringAgentTargetName(ViModelnmonitorUIUtils.getConnection(), emAgentUrl));
			}
		}
		catch(Exception e){
			// The lifecycle list, credential holders and target properties are all assigned before
			// the try, so a lookup failure still leaves a usable bean; only the agent name and
			// possibly some lifecycle items are missing.
			logger.info("Error getting Agent Target name for the given Agent URL " + emAgentUrl, new Object[]{e});

			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
	                ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(),
	                "DM_VS_ERRMSG_MASTER_AGENT_SET_ERROR_CREATE",
	                "DM_VS_ERRMSG_MASTER_AGENT_SET_ERROR_CREATE",
	                true);
		}
	}


	/**
	 * @param vsList The vsList to set.
	 */
	public void setVsList(List<ViRegisterVSData> vsList) {
		this.vsList = vsList;
	}


	/**
	 * @return Returns the vsList.
	 */
	public List<ViRegisterVSData> getVsList() {
		return vsList;
	}


	/**
	 * @param defaultCredentialData The defaultCredentialData to set.
	 */
	public void setDefaultCredentialData(
			ViRegisterVSCredentialData defaultCredentialData) {
		this.defaultCredentialData = defaultCredentialData;
	}


	/**
	 * @return Returns the defaultCredentialData.
	 */
	public ViRegisterVSCredentialData getDefaultCredentialData() {
		return defaultCredentialData;
	}


	/**
	 * @param vsSelectedData The vsSelectedData to set.
	 */
	public void setVsSelectedData(List<ViRegisterVSData> vsSelectedData) {
		this.vsSelectedData = vsSelectedData;
	}


	/**
	 * @return Returns the vsSelectedData.
	 */
	public List<ViRegisterVSData> getVsSelectedData() {
		return vsSelectedData;
	}


	/**
	 * @param serverList The serverList to set.
	 */
	public void setServerList(String serverList) {
		this.serverList = serverList;
	}


	/**
	 * @return Returns the serverList.
	 */
	public String getServerList() {
		return serverList;
	}


	/**
	 * @param overriddenCredentialData The overriddenCredentialData to set.
	 */
	public void setOverriddenCredentialData(
			ViRegisterVSCredentialData overriddenCredentialData) {
		this.overriddenCredentialData = overriddenCredentialData;
	}


	/**
	 * @return Returns the overriddenCredentialData.
	 */
	public ViRegisterVSCredentialData getOverriddenCredentialData() {
		return overriddenCredentialData;
	}

	/**
	 * @param jobData The jobData to set.
	 */
	public void setJobData(ViJobConfirmationData jobData) {
		this.jobData = jobData;
	}


	/**
	 * @return Returns the jobData.
	 */
	public ViJobConfirmationData getJobData() {
		return jobData;
	}
	
	/**
	 * Method to submit OVP registration job for target registration
	 */
	public boolean submitRegisterVSJob()
	{
		// Stays false on every failure path so the caller opens the job confirmation popup only
		// after a successful submit.
		boolean regSucc = false;
		try
		{
			EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
			Connection conn = ViModelnmonitorUIUtils.getConnection();
			String emUser = eCtx.getEMUser();
			
			// Throws, and so ends the submit without contacting the manager, if any row's
			// credential data cannot be turned into an AccessCredential.
			List<HypervisorTargetData> hypervisorTargetDataList = getHypervisorTargetData();
			
			for(HypervisorTargetData hyperTarget : hypervisorTargetDataList){
				// The same seven property values from tgtProperties are applied to every target;
				// there is no per-target override of these properties.
				TargetProperty prop1 = new TargetProperty("orcl_gtp_comment", tgtProperties.getComment());
				TargetProperty prop2 = new TargetProperty("orcl_gtp_contact", tgtProperties.getContact());
				TargetProperty prop3 = new TargetProperty("orcl_gtp_cost_center", tgtProperties.getCostcenter());
				TargetProperty prop4 = new TargetProperty("orcl_gtp_department", tgtProperties.getDepartment());
				TargetProperty prop5 = new TargetProperty("orcl_gtp_lifecycle_status", tgtProperties.getLifecycleStatus());
				TargetProperty prop6 = new TargetProperty("orcl_gtp_line_of_bus", tgtProperties.getLineOfBusiness());
				TargetProperty prop7 = new TargetProperty("orcl_gtp_location", tgtProperties.getLocation());				
				
				hyperTarget.setTargetProperties(new TargetProperty[]{prop1, prop2, prop3, prop4, prop5, prop6, prop7});
			}
			
			DirectMonitoringManagerFactory.getInstance();
		    DirectMonitoringTargetManager ovpManager = DirectMonitoringManagerFactory.getDirectMonitoringTargetManager();
		    // All targets go to the manager in one call on the same connection, so one job
		    // execution covers the whole list.
		    JobExecution jobExecution = ovpManager.registerOracleVirtualPlatform(hypervisorTargetDataList, conn, emUser);
		    
		    // Show Job Confirmation dialog
		    ViJobExecutionData jobExeData = new ViJobExecutionData(jobExecution.getJobName(), jobExecution.getJobExecutionID(), 
		    		jobExecution.getJobType());
		    String jobConfirmationMessage = ViModelnmonitorUIUtils.getJobConfirmationMessage("DM_VS_REG_JOB_SUBMISSION_CONFMSG");
		    // getCloseOutcome supplies the navigation outcome run when the confirmation popup is
		    // closed.
		    ViJobConfirmationData jobData = new ViJobConfirmationData(jobConfirmationMessage, ViModelnmonitorUIUtils.getJobPageUrl(jobExeData, true), getCloseOutcome());
		    setJobData(jobData); 
		    
		    // Commit happens only after the job was submitted and the confirmation data built; any
		    // exception before this leaves the connection uncommitted.
		    conn.commit();
		    
		    regSucc = true;
		}catch(ViServiceException se){
			logger.severe(se.getMessage(), se);
			
			/*If ViServiceException error code is 12004 then show relevant error message */
			String errorMsgSummaryKey = "DM_VS_REG_JOB_FAILURE_ERRORMSG";
			String errorMsgDetailKey = "DM_VS_REG_JOB_FAILURE_ERRORMSG";
			// Error code 12004 selects the insufficient job privilege message; every other
			// ViServiceException gets the generic failure message.
			if(se.getErrorCode() == 12004){
				errorMsgSummaryKey = "DM_VS_REG_INSUFFICIENT_JOB_PRIV_ERRORMSG";
				errorMsgDetailKey = "DM_VS_REG_INSUFFICIENT_JOB_PRIV_ERRORMSG";
			}
			
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(), errorMsgSummaryKey, errorMsgDetailKey);

		}catch(Exception e){
			logger.severe(e.getMessage(), e);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(), "DM_VS_REG_JOB_FAILURE_ERRORMSG", "DM_VS_REG_JOB_FAILURE_ERRORMSG");
		}
		return regSucc;
	}
	

	/**
	 * Builds the HypervisorTargetData list (the details of the targets that need to be registered)
	 * @throws Exception
	 */
	private List<HypervisorTargetData> getHypervisorTargetData() throws Exception 
	{	
		List<HypervisorTargetData> hypervisorTargetDataList = new ArrayList<HypervisorTargetData>();
		
		// Builds one entry per row of vsList, not vsSelectedData, each carrying that row's own
		// credential data, agent names and metric timeout.
		for(ViRegisterVSData registerVSData : vsList){
			HypervisorTargetData hypervisorTargetData = new HypervisorTargetData();

			ViRegisterVSCredentialData credentialData = registerVSData.getCredentialData();
			AccessCredential accessCredential = ViDMTargetUtil.getAccessCredentialObject(credentialData);

			hypervisorTargetData.setCredential(accessCredential);
			hypervisorTargetData.setMonitoringAgentName(credentialData.getMonitoringAgentName());
			hypervisorTargetData.setFailoverMonitoringAgentName(credentialData.getFailoverMonitoringAgentName());
			hypervisorTargetData.setHypervisorTargetName(registerVSData.getHypervisorTgtName());				
			hypervisorTargetData.setMetricExecutionTimeout(credentialData.getMetricExecutionTimeout());
			
			hypervisorTargetDataList.add(hypervisorTargetData);
		}
		
		return hypervisorTargetDataList;
	}

	/**
	 * Returns name of the action outcome that needs to be executed on popup close 
	 * @return action outcome name
	 */
	private String getCloseOutcome() {
		return "goto_add-targets-manually";
	}
	
	/**
	 * @param tgtProperties The tgtProperties to set.
	 */
	public void setTgtProperties(ViRegisterVSTgtProperties tgtProperties) {
		this.tgtProperties = tgtProperties;
	}


	/**
	 * @return Returns the tgtProperties.
	 */
	public ViRegisterVSTgtProperties getTgtProperties() {
		return tgtProperties;
	}


	/**
	 * @param lifecycleStatusList The lifecycleStatusList to set.
	 */
	public void setLifecycleStatusList(List<SelectItem> lifecycleStatusList) {
		this.lifecycleStatusList = lifecycleStatusList;
	}


	/**
	 * @return Returns the lifecycleStatusList.
	 */
	public List<SelectItem> getLifecycleStatusList() {
		return lifecycleStatusList;
	}

	
}
