/*
 * Backs a four-step wizard (general, configuration, schedule, review) that builds and submits a
 * request to create a Kubernetes cluster in one of the user's zones. initializeRequestData loads
 * the setup configuration and user preferences. It then loads the zones, kept only when they
 * resolve to a PCA machine target, along with a default request name, step titles, schedule
 * defaults and network data. processGeneralPageData creates or updates the
 * KubeClusterCreateRequest from the chosen zone and cluster name, and processConfigurationPageData
 * copies network and sizing values into its config data. validateSchedule and validateUserQuota
 * check the schedule against setup limits and quota, and submitRequest attaches the lifetime,
 * processes the request and records quota usage. Calls must follow that order, because each later
 * step reads the request and state built by the earlier ones.
 */
package oracle.sysman.ssa.console.ui.request.kubernetes;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateManager;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.SSASetupRequestConfiguration;
import oracle.sysman.ssa.console.service.SSAUserPreference;
import oracle.sysman.ssa.console.service.SSAUserQuota;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.service.exception.QuotaException;
import oracle.sysman.ssa.console.ui.common.SSANWProfileData;
import oracle.sysman.ssa.console.ui.exception.SSAErrorCode;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.ssa.console.ui.request.SSARequestState;
import oracle.sysman.ssa.console.ui.request.SSARequestUtil;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/**
 * Train model bean for the Kubernetes cluster creation request wizard.
 */

public class SSACreateKubeClusterTrainModelBean 
{
	
	  private static Logger logger =Logger.getLogger(SSACreateKubeClusterTrainModelBean.class);
	  
 
	  /**
	   * The train title and step labels are read from the resource bundle by loadTrainStepNames;
	   * only the edit-mode title includes the request name.
	   */
	  private String trainProcessName;
	  private String generalStepName;
	  private String configStepName;
	  private String scheduleStepName;
	  private String reviewStepName;
	  private String operation;
	  private String requestName;
	  private List<SSAUserZone> zoneList;
	  /**
	   * Maps a zone name to a status code, and setSelectedZone treats 1 as up. It starts empty and
	   * is replaced by loadUserZoneList, or by a one-zone lookup when a zone is selected before
	   * any list was loaded.
	   */
	  private Map<String, Integer> zoneStatus = new HashMap<String, Integer>();
	  private boolean selectedZoneStatusUp;
	  private SSAUserZone selectedZone;
	  /**
	   * GUID of the user's preferred default zone, set only when that zone resolves to a PCA
	   * target; setUserDefaultZone tries it before falling back to the first listed zone.
	   */
	  private String userPreferenceZoneGuid;
	  private String networkName="";
	  private String ipAssignmentType="";
	  private String pcaTargetName="";
  	  /**
  	   * Profiles chosen on the configuration page. processConfigurationPageData reads the load
  	   * balancer profile on every pass, but reads the selected profile only in network-profile
  	   * mode.
  	   */
  	  private SSANWProfileData selectedNwProfile;
  	  private SSANWProfileData loadBalancerNwProfile;
	  private boolean isDhcp=false;
	  private boolean isNwProfile=false;
	  /**
	   * Default sizing shown on the configuration page. The memory values share the unit of
	   * workerMemory, so 16384 is twice the 8 GB worker default.
	   */
	  private int masterCpus = 4;
	  private int masterMemory = 16384;
	  private int workerCpus = 1;
	  private int workerMemory = 8192;  // 8 GB memory
	  private int workerNum = 1;

	private String vrrp;
	  /**
	   * Only initializeRequestData sets this, when no zone can be selected, so the page can skip
	   * the wizard steps.
	   */
	  private boolean skipStep=false;
	  private Schedule requestSchedule;
	  private SSASetupRequestConfiguration setupRequestConfig;
	  private String kubeClusterName;
	  /**
	   * Built by processGeneralPageData, then filled, validated and submitted by the later steps;
	   * it is null until the general page has been processed.
	   */
	  private KubeClusterCreateRequest kubeClusterRequest;
	  /**
	   * Wizard action passed in by the caller; isEditRequestMode compares it with edit, ignoring
	   * case.
	   */
	  private String requestAction;
	  private boolean editMode = false;
	  private SSARequestState requestState;
	  /**
	   * True only while the review page is shown: beforeReviewPageLoad sets it, while
	   * beforeConfigPageLoad and initializeRequestData clear it.
	   */
	  private boolean reviewMode;
	  private ViewParam previousViewParam = null;
	  /**
	   * Holds the network choices for the selected zone, filled by loadUserNetworkData.
	   */
	  private SSAKubeClusterNetworkDetails m_ssaKubeClusterNetworkDetails=new SSAKubeClusterNetworkDetails();

	  
	  
	  
	  /**
	   * Returns the navigation outcome general on success. After showing a warning it returns null
	   * when no zone survives the PCA filter, and it also returns null after logging any
	   * unexpected Throwable. EMApplicationException is rethrown unchanged so the framework can
	   * report it.
	   */
	  public String initializeRequestData(String requestAction, 
			  List selectedTargets,
			  String requestId, 
			  Object inputEntitySelParam,
			  Object previousViewParam,
			  String operation
			  ) 
	   {
		  
		  try
		  {
			 	               
		      this.previousViewParam = (ViewParam)previousViewParam;
		      this.requestAction = requestAction;
		      this.setOperation(operation);	     
		      // Setup configuration is loaded first because isNetworkRestricted, schedule loading
		      // and the reservation checks all read it.
		      this.loadSSASetupConfiguration();
		      this.loadUserPreferences();
		     

			  {
			        this.editMode = false;
			        // This is the add request case
			        this.loadGeneralPageData();
			        this.loadTrainStepNames();

			       // A null zone here means the user has no zone that resolves to a PCA target, so
			       // schedule and network data are not loaded.
			       if(selectedZone == null)
		        	{
			        	this.skipStep=true;
			 		    String warningMessage = SSAModelUtil.getStringFromResourceBundle("SSA_CREATE_KUBE_CLUSTER_WIZARD_GENERAL_ZONE_NULL_ERROR");	
			 		   String formattedwarningMessage = MessageFormat.format(warningMessage, null);			 		 
					    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, formattedwarningMessage, formattedwarningMessage, true, "emT:inlineMsgParentLayout");
			        	return null;
		        	}

			       // Passes the current request, which is still null unless this bean already
			       // built one, together with the setup configuration.
			       this.loadSchedulePageParams();
			       this.loadUserNetworkData();
			    
			  }

			  this.reviewMode = false;
		  }
		  catch(EMApplicationException emApex)
		  {
			  throw emApex;
		  }
		  catch (Throwable th)
		  {
			  logger.severe("Exception while initializing SSA Kubernetes Cluster wizard", th);
			  return null;
		  }
		  return "general";
	  }
	
	  /**
	   * Fills m_ssaKubeClusterNetworkDetails for the selected zone and does nothing when no zone
	   * is selected. When the setup configuration restricts networks, the details are flagged and
	   * the restricted variant of loadNetworkData is used.
	   */
	  public void loadUserNetworkData() {

		  boolean  isNetworkRestriced = this.isNetworkRestricted();
			
		  if (selectedZone != null && m_ssaKubeClusterNetworkDetails != null ) 
		  {
			  if (isNetworkRestriced) {
				  m_ssaKubeClusterNetworkDetails.setNetworkRestriction(true);
				  SSAModelUtil.loadNetworkData(m_ssaKubeClusterNetworkDetails , this.getSelectedZone(),true);
			  } else {
				  SSAModelUtil.loadNetworkData(m_ssaKubeClusterNetworkDetails , this.getSelectedZone());
			  }
		   }
	  }
		  
	 public SSAKubeClusterNetworkDetails getSsaKubeClusterNetworkDetails() { 
		 return m_ssaKubeClusterNetworkDetails;
		 }
		  
	/**
	 * Keeps the preferred default zone only if getPca finds a PCA target for it, matching the
	 * filter applied to the zone list. Any failure is logged and leaves the preference unset, so
	 * zone selection falls back to the first listed zone.
	 */
	private void loadUserPreferences()
	{

		try {
			String userName = SSAModelUtil.getCurrentUserName();
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			SSAUserPreference userPrefernce = SSAHomeDataStore.getIaasPreferenceForUser(conn, userName);
			if (userPrefernce != null) {
				SSAUserZone zone = userPrefernce.getDefaultZone();
				if (zone != null && getPca(zone)!=null)
					this.userPreferenceZoneGuid = zone.getZoneTargetGuid();
			}
		} catch (Throwable th) {
			logger.severe("An exception occurred while loading user preferences in the General page of the Deployment flow", th);
		}
	}
	
	/**
	 * Runs the PCA lookup as CLOUD_ENGINE_USER through SSAWork and returns whatever the work
	 * stored. If running the work fails, the error is logged and the result is null unless the
	 * lookup had already finished; callers treat null as no PCA for the zone.
	 */
	public String getPca(SSAUserZone zone)
	{
		SSAWork emwork=new SSAWork(zone.getZoneTargetGuid());
		try 
		{
			EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER",emwork);
		}
		catch(Exception e)
		{	     
			logger.severe("Exception occured while fetching pca information. "+ e.getMessage(), e);
		}
		
		return emwork.getPcaName();
	}
	
	/**
	 * Carries the zone GUID into work that runs as another user and holds the PCA name it finds,
	 * so getPca can read the result after doWorkAsUser returns.
	 */
	private static class SSAWork implements EMWork
	{
		String zoneGuid;
		String pcaName=null;
		SSAWork(String z)
		{
		zoneGuid=z;

		}
		public String getPcaName()
		{
			return pcaName;
		}
		public void doWork() throws Exception 
		{
		try 
		{
		String zoneGuid=this.zoneGuid;
		 // Uses the security context's connection, obtained while running as the other user; an
		 // SQL failure is logged and leaves pcaName null.
		 pcaName=getPcaTargetName(zoneGuid,EMSecurityContext.getSecurityContext().getConnection());
		}

	    catch(SQLException e)
		{	     
		logger.severe("Exception occured while fetching pca information. "+ e.getMessage(), e);
		}
		}
	}
	
	/**
	 * Finds the vcamachine target whose EngineeredSystemId equals the OVMTargetUuid of any source
	 * in an internal_contains association with the zone. Each row overwrites the previous one, so
	 * when there are several matches the last row returned wins, and with none the result is null.
	 * SQL errors are logged only at fine level and also yield null.
	 */
	public static String getPcaTargetName(String zone_guid,Connection reposConn)
	{
		String pcaTargetName=null;
		try 
		{
			String query="select target_name from mgmt_targets where target_type='oracle_vcamachine' and target_guid IN"  
					+ " (select target_guid from mgmt_target_properties where PROPERTY_NAME='EngineeredSystemId' "
					+ "and PROPERTY_VALUE IN (select PROPERTY_VALUE from mgmt_target_properties where "
					+ "PROPERTY_NAME='OVMTargetUuid' and target_guid IN (select SOURCE_ME_GUID from "
					+ "gc_assoc_instances where DEST_ME_GUID=? and ASSOC_TYPE='internal_contains')))";
			PreparedStatement stmt=null;
			ResultSet rs=null;
			try 
			{
				stmt=reposConn.prepareStatement(query);
				stmt.setString(1, zone_guid);
				rs=stmt.executeQuery();
				while(rs.next())
				{
					pcaTargetName=rs.getString("target_name");
				}
			}
			finally 
			{
				JDBCUtil.close(reposConn, stmt, rs);
			}
		} 
		catch (SQLException e) 
		{
			if (logger.isFineEnabled())
				logger.fine("SQL Exception in fetching PCA Name "+ e.getMessage());
		}
		return pcaTargetName;
	}

	private void loadSSASetupConfiguration(){
		 // DB call to get SETUP REQUEST OBJECT
		this.setupRequestConfig = this.getSSASetupRequestConfiguration();
	}
	
	/**
	 * Sets the state to INCOMPLETE, loads zones, then picks a default zone and a default request
	 * name. A failure while picking the default zone is logged and does not stop the name from
	 * being set, but a failure while loading zones propagates.
	 */
	private void loadGeneralPageData() throws Exception 
	{
	
		    this.requestState = SSARequestState.INCOMPLETE;
			this.loadUserZoneList();

			try
			{
				this.setUserDefaultZone();
			}
			catch (Throwable th)
			{
				logger.severe("An exception while loading the user default zone in the General page of the Deployment flow", th);
			}
			this.setDefaultRequestName();
		}

	private void setRequestNameForEditRequest(Request request) 
	{
		requestName = request.getRequestName();		
	}
	
		private void setDefaultRequestName() 
	{
		//Code to set default name
	    requestName = SSARequestUtil.getDefaultRequestName();
		
	}
	/**
	 * A null or empty name never counts as too long here. Example: with a maximum of 50, a
	 * 50-character name passes and a 51-character name returns true.
	 */
	public boolean isRequestNameTooLong()
	{
		if(!SSAModelUtil.isEmpty(this.requestName))
		{
			if(this.requestName.length() > SSARequestUtil.getMaximumRequestNameLength())
			{
				return true;			
			}
		}
		return false;
	}
	
	/**
	 * The virtualization context must be set before RequestManager is used. Availability is
	 * checked only among the current user's requests.
	 */
	public boolean isRequestNameUnique() throws RequestMgmtException, SQLException
	{
			setVirtualizationContext();
			RequestManager requestManager = RequestManager.getInstance();
			String currentUserName = SSAModelUtil.getCurrentUserName();		
			return requestManager.isRequestNameAvailable(requestName, currentUserName);
	}
	
	public int getRequestMaxLength()
	{
		return SSARequestUtil.getMaximumRequestNameLength();
	}
	
	public String getRequestNameDescription()
	{
		return SSAModelUtil.getStringFromResourceBundle("SSA_CREATE_KUBE_CLUSTER_WIZARD_GENERAL_REQUEST_NAME_LENGTH_VALIDATION_DESC", new String[] {Integer.toString(this.getRequestMaxLength())});
	}
	
	/**
	 * Prefers the saved preference. If its GUID is not in the filtered list, the lookup returns
	 * null and the first listed zone is used; with an empty list the selection stays as it was.
	 */
	private void setUserDefaultZone() 
	{
		if (!(SSAModelUtil.isEmpty(userPreferenceZoneGuid))) 
		{
		   setSelectedZone(getSSAUserZoneForGuid(userPreferenceZoneGuid));
		}
		if (selectedZone == null  && !(SSAModelUtil.isEmpty(zoneList)))
		{
			setSelectedZone(zoneList.get(0));
		}
		
	}
	

	/**
	 * Linear search that returns the first zone whose GUID equals the argument, or null when there
	 * is no match, no GUID or no zones.
	 */
	private SSAUserZone getSSAUserZoneForGuid(String zoneTargetGuid) 
	{
		SSAUserZone returnZone=null;
		if(zoneTargetGuid!=null && zoneList!=null && !zoneList.isEmpty())
		{
			for(SSAUserZone zone : zoneList)
			{
				if(zoneTargetGuid.equals(zone.getZoneTargetGuid()))
				{
					returnZone=zone;
					break;
				}
			}
		}		
		return returnZone;
	}
   

	/*
	* Clears the selected cluster name and reloads the network data.
	*/
	public void resetComponentSelection()
	{
		kubeClusterName=null;
		loadUserNetworkData();
		}
	   
	   public String getTrainProcessName(){
		   return trainProcessName;
	   }
	   
	   public String getGeneralStepName(){
		   return generalStepName;
	   }
	   
	   public String getConfigStepName(){
		   return configStepName;
	   }
	   
	   public String getScheduleStepName(){
		   return scheduleStepName;
	   }
	   
	   public String getReviewStepName(){
		   return reviewStepName;
	   }
	   
	   
	   /**
	    * Keeps only the zones for which getPca returns a name, and converts a null list from the
	    * data store into an empty one. Each zone costs one PCA lookup. Zone status is then
	    * computed for the filtered zones only.
	    */
	   private void loadUserZoneList()
	   {
		   List<SSAUserZone> list=new ArrayList<SSAUserZone>();
		   zoneList = SSARequestDataStore.getZonesForSSAUser();
			if (zoneList == null) {
				zoneList = new ArrayList<SSAUserZone>();
			}
			for(SSAUserZone z : zoneList)
			{
				if(this.getPca(z)!=null)
					list.add(z);
			}
			// Clearing and refilling keeps the same list object while dropping the zones without a
			// PCA.
			zoneList.clear();
			zoneList.addAll(list);

	    zoneStatus = SSAModelUtil.getZoneStatus(zoneList);
		   
		  
	   }
	public List<SSAUserZone> getZoneList() {
		return zoneList;
	}
	
	 
		
	   /**
	    * Also recomputes selectedZoneStatusUp from zoneStatus. A null zone clears the selection
	    * but leaves the status flag unchanged.
	    */
	   public void setSelectedZone(SSAUserZone zone)
	   {
		   this.selectedZone=zone;	
		if (zone != null){
			// request is called in edit mode and initialization in the bean
			// may be missed.
			if (zoneStatus.size() == 0) {
				// A one-element list makes getZoneStatus return the status of just this zone, so
				// the flag can still be computed.
				List<SSAUserZone> editZoneList = new ArrayList<SSAUserZone>();
				editZoneList.add(zone);
				zoneStatus = SSAModelUtil.getZoneStatus(editZoneList);
			}
			// Example: with zoneStatus {zoneA=1, zoneB=0}, selecting zoneA sets the flag true,
			// while zoneB or an unlisted name sets it false.
			if (zoneStatus.containsKey(zone.getZoneName()) && zoneStatus.get(zone.getZoneName()) == 1) {
				this.selectedZoneStatusUp = true;
			} else {
				this.selectedZoneStatusUp = false;
			}
		}
	   }
	   
	   public SSAUserZone getSelectedZone()
	   {
		  return this.selectedZone;
	   }	   
	 
	   
	   /**
	    * Requires a selected zone; with none, the dereference throws NullPointerException. The
	    * target is built from the zone's type and name, not its GUID.
	    */
	   public EMTarget getZoneTarget()
	   {
		      SSAUserZone selectedZone = getSelectedZone();
		      return new EMTarget(selectedZone.getZoneTargetType(), selectedZone.getZoneName());
	   }
	  
	   /**
	    * This field does not feed the request; loadKubeClusterRequestObject looks the PCA name up
	    * again from the zone.
	    */
	   public void setPcaName(String Name)
	   {
		 this.pcaTargetName=Name;
	   }
	   
	   public String getPcaName()
	   {
		return this.pcaTargetName; 
	   }
	   
	   public void setNetworkName(String networkName)
	   {
		 this.networkName=networkName;
	   }
	   
	   public String getNetworkName()
	   {
		return this.networkName; 
	   }
	  	   
	
	/**
	 * The value is unboxed into an int field, so a null argument throws NullPointerException.
	 */
	public void setWorkerNum(Integer num){
		this.workerNum=num;
	}
	
	public Integer getWorkerNum(){
		return this.workerNum;
	}

	
	public void setSelectedNwProfile(SSANWProfileData selectedNwProfile){
		this.selectedNwProfile=selectedNwProfile;
	}
	
	public SSANWProfileData getSelectedNwProfile(){
		return this.selectedNwProfile;
	}
	
	public void setLoadBalancerNwProfile(SSANWProfileData selectedNwProfile){
		this.loadBalancerNwProfile=selectedNwProfile;
	}
	
	public SSANWProfileData  getLoadBalancerNwProfile(){
		return this.loadBalancerNwProfile;
	}
	
	public void setIpAssignmentType(String ipAssignmentType)
	{
	 this.ipAssignmentType=ipAssignmentType;
	}
  
	public String getIpAssignmentType()
	{
	 return this.ipAssignmentType; 
	}
	
    public void setMasterCpus(int cpus)
    {
        masterCpus=cpus;
    }

    public int getMasterCpus()
    {
        return masterCpus;
    }
    public void setMasterMemory(int memory)
    {
        masterMemory=memory;
    }

    public int getMasterMemory()
    {
        return masterMemory;
    }
    public void setWorkerCpus(int cpus)
    {
        workerCpus=cpus;
    }

    public int getWorkerCpus()
    {
        return workerCpus;
    }
    public void setWorkerMemory(int memory)
    {
        workerMemory=memory;
    }

    public int getWorkerMemory()
    {
        return workerMemory;
    }
	
	
	
	public void setOperation(String operation)
    {
      this.operation=operation;
    }
    
    public String getOperation()
    {
      return operation;
    }
    	  
  
    
    /**
     * Empty rather than null when no zone is selected.
     */
    public String getSelectedZoneDescription(){
    	String desc = "";
    	if(selectedZone != null)
    	{
    		desc = selectedZone.getZoneDesc();
    	}	
    	return desc;
    }
    
    
    public Schedule getRequestSchedule()
    {
        return requestSchedule;
    }
    
  
    /**
     * Empty when there is no schedule. A null start time means the request starts at once and
     * shows the bundle's immediately text; otherwise the start is formatted in the user's locale,
     * followed by the schedule's time zone label.
     */
    public String getRequestStartScheduleString()
    {
    	String retValue = "";
    	if(requestSchedule != null)
    	{
            Timestamp startTime = requestSchedule.getStartTime();
            if(startTime == null)
            {
            	retValue = SSAModelUtil.getStringFromResourceBundle("SCHEDULE_IMMEDIATELY");
            }
            else
            {
            	retValue = NLSUtil.getFormattedDate(SSAModelUtil.getLocale(), startTime) + " " + SSAModelUtil.getTimeZoneDisplayString(requestSchedule);
            }
    	}
        return retValue;
    }
    
    /**
     * indef_duration shows the indefinitely text and end_date_duration shows the formatted end
     * time; any other duration type, or no schedule, gives an empty string.
     */
    public String getRequestEndScheduleString()
    {
    	String retValue="";
    	
        if(requestSchedule != null)
    	{
        	String endDurationType = requestSchedule.getDurationType();
        	
        	 if ( "indef_duration".equals(endDurationType)
                     )
        	 {
        		 retValue =  SSAModelUtil.getStringFromResourceBundle("SCHEDULE_INDEFINITELY");
        	 }
	         else if ( "end_date_duration".equals(endDurationType) )
	         {
	        	 Timestamp endTime =  requestSchedule.getDurationEndTime();
	        	 retValue = NLSUtil.getFormattedDate(SSAModelUtil.getLocale(), endTime);
	         }  
    	}
        return retValue;
    }
    
    /**
     * Falls back to the current time when there is no schedule or the schedule has no start, so
     * the start date used by the quota and reservation checks is never null.
     */
    private Date getRequestStartDate()
    {
    	Date startDate=new Date(System.currentTimeMillis());
    	if ( this.requestSchedule != null && this.requestSchedule.getStartTime() != null )
        {
            startDate = new Date(this.requestSchedule.getStartTime().getTime());
        }    	
    	
    	return startDate;
    }
    /**
     * Uses the schedule's own time zone, or the JVM default when it has none or reading it throws.
     * Without a schedule, the unadjusted current date is returned.
     */
    private java.util.Date getAdjustedStartDate()
    {
     java.util.Date startDate = this.getRequestStartDate();
     java.util.Date adjStartDate = startDate;
     java.util.TimeZone tz = null;
    
     if ( startDate != null && this.requestSchedule != null)
     {
    	
    	 try{
             TimeZoneInfo tzi =  this.requestSchedule.getTimeZoneInfo();
             if(tzi != null)
             {
            	 tz = tzi.getJavaTimeZone();
                
             }
    	 }
    	 catch(Exception e){
    		 tz = null;
    	 }
    	 if(tz == null)
    	 {
    		 tz = java.util.TimeZone.getDefault();
    	 }
    	// DST offset for the selected time and time zone is applied
    	 adjStartDate = SSAServiceHelper.getTZAdjustedDate(startDate, tz);
     }
     
     return adjStartDate;

    }
    
    /**
     * Null for an indefinite schedule, an unknown duration type or a missing schedule; only
     * end_date_duration yields a date.
     */
    private Date getRequestEndDate()
    {
    	Date endDate = null;
    	if(this.requestSchedule != null)
    	{
	    	 String endDurationType = this.requestSchedule.getDurationType();
	            
		    if (   "indef_duration".equals(endDurationType) )
		    {
		    	endDate = null;
		    }
		    else if ( "end_date_duration".equals(endDurationType) )
		    {
		    	endDate = new Date(this.requestSchedule.getDurationEndTime().getTime());
		    }
    	}
    	return endDate;
    }
    
    /**
     * Mirrors getAdjustedStartDate for the end time, but returns null when there is no end date,
     * so callers must check for null.
     */
    private java.util.Date  getAdjustedEndDate()
    {
    	java.util.Date endDate = this.getRequestEndDate();
    	java.util.Date adjEndDate = endDate;
        java.util.TimeZone tz = null;
        
        if ( endDate != null && this.requestSchedule != null)
        {
       	
	       	 try{
		             TimeZoneInfo tzi =  this.requestSchedule.getTimeZoneInfo();
		             if(tzi != null)
		             {
		           	  tz = tzi.getJavaTimeZone();
		             }
	       	 }
	       	 catch(Exception e){
	       		tz = null;
	       	 }
	       	 if(tz == null)
	       	 {
	       		tz = java.util.TimeZone.getDefault();
	       	 }
	       	// DST offset for the selected time and time zone is applied
	       	 adjEndDate  = SSAServiceHelper.getTZAdjustedDate(endDate, tz);
        }

	           
     	return adjEndDate;
     }
	
    /**
     * SSARequestUtil builds the schedule the schedule page edits from the current request, the
     * edit flag and the setup configuration.
     */
    private void loadSchedulePageParams()
    {
    	this.requestSchedule =  SSARequestUtil.loadSchedulePageParams(getCurrentRequest(), isEditRequestMode(),this.setupRequestConfig);
 
    }

    public String getValidateStartDate()
    {
      return "true";
    }
    /**
     * Function used to do the complex validations on the schedule
     * @throws SSARequestValidationException
     */
    public void validateSchedule()throws SSARequestValidationException
	{

        // The ordering checks below apply only to end_date_duration, but every schedule still goes
        // through the reservation limits afterwards.
        if ( requestSchedule != null )
        {
            String endDurationType = requestSchedule.getDurationType();
            if ( "end_date_duration".equals(endDurationType) )
            {
                Timestamp startTime =  requestSchedule.getStartTime(); 
                Timestamp endTime =  requestSchedule.getDurationEndTime();
                    
                //if start time is null, then start the test from the current time
                if(startTime == null) 
                {
                    // Example: an immediate request with an end of 09:00, checked at 10:00, fails
                    // with sch-003; an end equal to the current time passes because before is
                    // strict.
                    Timestamp currentTime = SSAModelUtil.getCurrentTimestamp();
                    
                    // if current time is greater than end time then error
                    if(endTime.before(currentTime))
                    {    
                         // "End time can not be before the current time"
                        throw new SSARequestValidationException(new SSAErrorCode [] { new SSAErrorCode("sch-003") },
            			"End time can not be in the past");   
                    }
                }
                else //reservation start date is selected by the user
                {
                    if ( startTime != null && endTime != null )
                    {
                        // Example: start 10:00 with end 10:00 gives sch-002, end 09:00 gives
                        // sch-001, and end 11:00 passes.
                        if ( startTime.equals(endTime) )
                        {
                             // "End time can not be same as start time"
                            throw new SSARequestValidationException(new SSAErrorCode [] { new SSAErrorCode("sch-002") },
                			"End time can not be same as start time");   
                        }
                        else if ( endTime.before(startTime) )
                        {
                           // "End time can not be before start time"
                            throw new SSARequestValidationException(new SSAErrorCode [] { new SSAErrorCode("sch-001") },
                			"End time can not be before start time");                        	
                        }
                    }
                }                    
            }
            
            // validateReqReservation reports a limit violation by throwing
            // SSARequestValidationException, which propagates from here; a false result is only
            // logged.
            boolean retReservation = this.validateReqReservation();
            if ( !retReservation )
            {
            	logger.severe("validate Request Reservation Failed! " , new Object[0]);
            }

        }
       
        
    }


    /**
     * Returning to the configuration page leaves review mode.
     */
    public void beforeConfigPageLoad() throws Throwable 
    {
        reviewMode = false;
    }
    
    public void beforeReviewPageLoad(){
    	  
    	 this.reviewMode = true;
    }
    
    /**
     * In edit mode the process name uses the edit variant formatted with requestName; the step
     * labels are the same in both modes.
     */
    private void loadTrainStepNames()
    {
		
    	if(this.isEditRequestMode())
		{
			trainProcessName = SSAModelUtil.getStringFromResourceBundle("SSA_CREATE_KUBE_CLUSTER_WIZARD_EDIT_PROCESS_NAME", new String[] { requestName});
		}
		else
		{
			trainProcessName = SSAModelUtil.getStringFromResourceBundle("SSA_CREATE_KUBE_CLUSTER_WIZARD_PROCESS_NAME");
		}
    	
		generalStepName  = SSAModelUtil.getStringFromResourceBundle("SSA_CREATE_KUBE_CLUSTER_WIZARD_GENERAL_STOP_NAME");
		configStepName   = SSAModelUtil.getStringFromResourceBundle("SSA_CREATE_KUBE_CLUSTER_WIZARD_CONFIG_STOP_NAME");
		scheduleStepName = SSAModelUtil.getStringFromResourceBundle("SSA_CREATE_KUBE_CLUSTER_WIZARD_SCHEDULE_STOP_NAME");
		reviewStepName   = SSAModelUtil.getStringFromResourceBundle("SSA_CREATE_KUBE_CLUSTER_WIZARD_REVIEW_STOP_NAME");
		
    }
    
   


	public void setRequestName(String requestName)
    {
    	this.requestName=requestName;
    }
    
    public String getRequestName()
    {
    	return requestName;
    }
    
     
    /**
     * RequestManager calls depend on this context, built from the execution context's connection,
     * the SSA source name and the user's locale.
     */
    private void setVirtualizationContext() 
      throws SQLException
    {
    		VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "SSA", SSAModelUtil.getLocale());
    }
    
    /**
     * Requires processGeneralPageData to have built kubeClusterRequest and a loaded schedule. The
     * context connection reaches performTransactionManagement only after processing and the quota
     * update succeed; any Throwable causes a rollback on that connection and is then rethrown.
     */
    public void submitRequest() throws Throwable
    {
    	Connection conn = null;
    	String methodName = "submitRequest()";
    	
    	 try
		{
		  	conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
		  	submitRequestInternal(kubeClusterRequest);
		    SSAModelUtil.performTransactionManagement(conn,"job", methodName);	  	
		}
		catch(Throwable th)
		{
			logger.severe("Error occurred while submitting request in method submitRequest ", th);	
			SSAModelUtil.performRollback(conn, methodName);
			throw th;
		}
 
	}
    
    /**
     * The start comes from requestSchedule. The end is a Schedule with a null time for
     * indef_duration, or with the duration end time otherwise, both in the same time zone.
     * Requires a schedule with a non-null duration type.
     */
    private Request.RequestLifeTime createNewRequestTime()
    {
    	Request.RequestLifeTime requestLifeTime;
	       	if (requestSchedule.getDurationType().equals("indef_duration"))
		    {
		        requestLifeTime = Request.RequestLifeTime.getInstance(requestSchedule, new Schedule(null,requestSchedule.getTimeZoneInfo()));    
		    }
	       	else
	       	{
	       	     requestLifeTime = Request.RequestLifeTime.getInstance(requestSchedule, new Schedule(requestSchedule.getDurationEndTime(),requestSchedule.getTimeZoneInfo()));
	       	}
    	
    	return requestLifeTime;
    }
    
    /**
     * Returns true without checking when no request exists. The start and end are adjusted to
     * their time zones and now to the JVM default, so a start later than now marks a future
     * request for the error handling. In edit mode the request's own id is passed so that its
     * existing usage is taken into account. A QuotaException yields false after
     * handleQuotaException reports it.
     */
    public boolean validateUserQuota() 
    {
    	boolean futureRequest=false;
    	
    	Integer updateRequestId = null;
    	 Request request = null;
    	 boolean retVal=true;
    
    	 request = this.kubeClusterRequest;
    
    	 
    	 //this means its a future Request
    	 if(request != null)
    	 {
    	   java.util.Date startDate = this.getAdjustedStartDate();
           java.util.Date endDate = this.getAdjustedEndDate();
           TimeZone tzDefault = TimeZone.getDefault();
           java.util.Date currentDate = SSAServiceHelper.getTZAdjustedDate(new java.util.Date(), tzDefault);
    	   if(currentDate.compareTo(startDate) < 0)
    	   {
    		 futureRequest = true;
    	   }
    	 
    	   //Update the request id of the request that is being updated
    	   //We have to account for the usage of this request
    	   if(this.isEditRequestMode())
           {
        	 updateRequestId = request.getRequestId();
           }    
		   
		   try
		   {
			    QuotaManager quotaManager = new QuotaManager();
		        quotaManager.validateResourceRequest(null, request.getResourceUsageSummary(), startDate, endDate, updateRequestId);
		   }
		   catch(QuotaException qe)
		   {
			  logger.severe("User has exceeded the quota for resources ", qe);
			  retVal = false;
			  SSAModelUtil.handleQuotaException(qe, futureRequest);
		   }
    	 }
    	 
	  return retVal;

    }
    
    /**
     * Limits come from the setup configuration as strings. Unset limits stay at -1, and any value
     * of 0 or less disables its check. A non-numeric value is logged and skips the remaining
     * checks, after which the method returns true; violations throw instead.
     */
    private boolean validateReqReservation() throws SSARequestValidationException
    {
    	String futureReservationLen = null;
        String retirementPeriodLen = null;
        
        if(this.setupRequestConfig != null)
        {        		
        	futureReservationLen = this.setupRequestConfig.getFutureReservationLength();
        	retirementPeriodLen = this.setupRequestConfig.getDefaultRetirementPeriod();
        }
        
    	int futureReservation = -1;
        int retirementPeriod = -1;
        TimeZone tz = TimeZone.getDefault();
        
        try
        {
        	if(futureReservationLen != null)
        	{
        		futureReservation= Integer.parseInt(futureReservationLen);
        	}
        	if(retirementPeriodLen != null)
        	{
        		retirementPeriod = Integer.parseInt(retirementPeriodLen);
        	}
             
 		       	
	    	Timestamp currentTime = SSAModelUtil.getCurrentTimestamp();
	    	//store the start and end time of Request
	    	Timestamp startTime = this.requestSchedule.getStartTime();
	    	// An immediate request is measured from the current time in the JVM default zone. A
	    	// scheduled one uses its adjusted start and the schedule's zone, which is also used to
	    	// format the limits shown in messages.
	    	if(startTime == null)//Immediate Request
	    	{
	    		startTime = currentTime;
	    		tz = TimeZone.getDefault();
	    	}
	    	else // Request is created in the future.
	    	{    			
	    		 java.util.Date startDate = this.getAdjustedStartDate();
	             startTime = new Timestamp(startDate.getTime());
	             TimeZoneInfo tzi =  this.requestSchedule.getTimeZoneInfo();
	             if(tzi != null)
	             {
	                 tz = tzi.getJavaTimeZone();
	             }
	    		
	    	}
	    	
	    	// Example: with a length of 5, the latest allowed start is five units after now, the
	    	// unit coming from the UOM code, which defaults to 0 when missing; a start past that
	    	// limit throws sch-004 naming the limit.
	    	if (futureReservation > 0) 
	    	{
	    	   int future_uom = 0;
	    	   String futureResLenUOM = null;
	    	   if(this.setupRequestConfig != null)
	    	   {
	    		  futureResLenUOM = this.setupRequestConfig.getFutureReservationLengthUOM();
	    	   }
	    	   if(futureResLenUOM != null)
	    	   {
	    			future_uom= Integer.parseInt(futureResLenUOM);
	    	   }
	    	   //Calculate the future start limit time
	    	   Timestamp futureStartLimitTimestamp = SSAModelUtil.getTimestamp(currentTime, futureReservation, future_uom);
	    	    	   
	    	    // Disallow the user to create a request if starttime beyond this limit.
	    		if (startTime.after(futureStartLimitTimestamp)) 
	    		{
			       java.util.Date showfutureStartLimit = new java.util.Date(futureStartLimitTimestamp.getTime()) ;			      
			       Locale locale = NLSUtil.getClientLocale();
			       String showfutureStartLimitStr =  SSAServiceHelper.getFormattedDate(showfutureStartLimit, locale, tz);     
			       throw new SSARequestValidationException(new SSAErrorCode [] { new SSAErrorCode("sch-004") },
		                        SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_SCHEDULE_START_DATE_LIMIT", new Object[] {showfutureStartLimitStr}));  	    			
				}
	    	
	    	}
	    	
	    	if (retirementPeriod > 0) 
	    	{
	    	   int retirement_uom = 0;
	    	   String retirePeriodUOM = null;
	    	   
	    	   if(this.setupRequestConfig != null)
		       {
			    	retirePeriodUOM = this.setupRequestConfig.getDefaultRetirementPeriodUOM();
		       }
    		   if(retirePeriodUOM != null)
    		   {
    				retirement_uom= Integer.parseInt(retirePeriodUOM);
    		   }
    		   //Calculate the retirement limit timestamp
	    	   Timestamp futureEndLimitTimestamp = SSAModelUtil.getTimestamp(startTime, retirementPeriod, retirement_uom);	
	    	   Timestamp endTime = this.requestSchedule.getDurationEndTime();
	    	   String endDurationType = this.requestSchedule.getDurationType();
	    	   
	    	   // an indefinite request is not allowed when a retirement period is set
	    	   if(endTime == null || "indef_duration".equals(endDurationType))
	    	   {
	    		   
	    		   java.util.Date showfutureEndLimit = new java.util.Date(futureEndLimitTimestamp.getTime()) ;
	    		   Locale locale = NLSUtil.getClientLocale();
	    		   String futureEndLimitStr =  SSAServiceHelper.getFormattedDate(showfutureEndLimit, locale, tz);
	    		   throw new SSARequestValidationException(new SSAErrorCode [] { new SSAErrorCode("sch-005") },
                           SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_SCHEDULE_END_DATE_AFTER_LIMIT", new Object[] {futureEndLimitStr}));  
	    	   }
	    	   else
	    	   {
	    		  // For an end date, the adjusted end replaces the raw end time before the
	    		  // comparison. Example: with a retirement period of 7, an end exactly seven units
	    		  // after the start passes because after is strict, while anything later throws
	    		  // sch-005.
	    		  java.util.Date endDate = this.getAdjustedEndDate();
                  endTime = new Timestamp(endDate.getTime());
	    	   }
	    	   
	    	   //Check if the end time is after the limit timestamp
	    	   if(endTime.after(futureEndLimitTimestamp))
	    	   {
	    		   java.util.Date showfutureEndLimit = new java.util.Date(futureEndLimitTimestamp.getTime()) ;
	    		   Locale locale = NLSUtil.getClientLocale();
	    		   String futureEndLimitStr =  SSAServiceHelper.getFormattedDate(showfutureEndLimit, locale, tz);
		    	   throw new SSARequestValidationException(new SSAErrorCode [] { new SSAErrorCode("sch-005") },
		                        SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_SCHEDULE_END_DATE_AFTER_LIMIT", new Object[] {futureEndLimitStr}));  
	    	   }
		    	   
	    	 }
	    	   
	    	
        }
        catch(NumberFormatException e)
        {
        	logger.severe("Error occurred in validateReqReservation()", e);
        }
       
        return true;
    	
    }
    
    
    
    /**
     * Setup configuration is looked up by the current user's name.
     */
    private SSASetupRequestConfiguration getSSASetupRequestConfiguration()
    {
      return SSARequestDataStore.getSSASetupRequestConfigurationByUserName(SSAModelUtil.getCurrentUserName());
    } 
	
    /**
     * Sets the callback class by name, then the lifetime, then processes the request. Quota usage
     * is recorded only after processRequest returns, so a failed submission leaves usage
     * untouched. Durations are logged in seconds; for example, 2500 ms logs as 2.5.
     */
    private void submitRequestInternal(Request request) throws Throwable
	{  
		
		
       try
       {	
        request.setRequestCallbackClass("oracle.sysman.ssa.console.service.SSARequestCallBackImpl");
	
        //Set the Request Schedule
        Request.RequestLifeTime requestLifeTime = createNewRequestTime();	  	
        request.setLifeTime(requestLifeTime);
        long startTime = System.currentTimeMillis();        
        RequestManager requestManager = RequestManager.getInstance();
       
        requestManager.processRequest(request);
        
        long endTime = System.currentTimeMillis();
        logger.info("Time taken to process Kubernetes Cluster Request : " + ((endTime- startTime)/(float)1000) + " seconds" , new Object[0]);
        startTime = System.currentTimeMillis();
        //Update the quota usage for this user
        updateQuotaUsage(request);
        endTime = System.currentTimeMillis();
        logger.info("Time taken to update quota usage for Request : " + ((endTime- startTime)/(float)1000) + " seconds" , new Object[0]);
         
        }
        catch(Throwable th)
    	{
    		logger.severe("Error occurred while submitting request in method submitRequestInternal ", th);	
    		throw th;
    	}
        
	}       
    
    /**
     * Copies the server, memory and vCPU counts as decimal strings plus the storage object;
     * returns null when there is no request or no usage summary.
     */
    private SSAUserQuota getSSAQuotaUsageforRequest(Request request)
    {
    	SSAUserQuota userQuota=null;
    	if(request != null)
    	{
    		Request.ResourceUsageSummary resourceUsageSummary = request.getResourceUsageSummary();
    		
    		if(resourceUsageSummary != null)
    		{
    			userQuota = new SSAUserQuota();
    			int noOfServersUsed = SSAModelUtil.maskNullInteger(resourceUsageSummary.getNumGuestVMs());
    			int memoryUSed = SSAModelUtil.maskNullInteger(resourceUsageSummary.getAmtMemory());
    			int cpuCountUsed = SSAModelUtil.maskNullInteger(resourceUsageSummary.getNumCPUs());
    			
    			Request.Storage diskSpaceUsed = resourceUsageSummary.getStorage();
    			userQuota.setNoOfServersUsage(noOfServersUsed + "");
    			userQuota.setMemoryUsage(memoryUSed + "");
    			userQuota.setNoOfVcpuUsage(cpuCountUsed + "");
    			userQuota.setLocalStorageUsage(diskSpaceUsed);
    		}
    	}
    	
    	return userQuota;
    }
    
    /**
     * Inserts a usage row for the user the first time and updates that row afterwards; nothing is
     * written when no usage summary exists.
     */
    private void updateQuotaUsage(Request request)
    {
    	
    	SSAUserQuota userQuota = getSSAQuotaUsageforRequest(request);
    	if(userQuota!= null)
    	{
    		String userName = SSAModelUtil.getCurrentUserName();
    		boolean quotaUsageExists = SSARequestDataStore.quotaUsageExistsForUser(userName);
    		//update the quota information
    		if (quotaUsageExists)
    			SSARequestDataStore.updateUserQuotaUsage(userName, userQuota);
    		else
    			SSARequestDataStore.insertUserQuotaUsage(userName, userQuota);
    	}	
    }
    
    public String getKubeClusterName() {
		return kubeClusterName;
	}

	public void setKubeClusterName(String clusterName) {
		this.kubeClusterName = clusterName;
	}
	
	 public String getVrrp(){
		  return this.vrrp;
		 }
	 
   public void setVrrp(String v){
	   this.vrrp=v;
   }

	/**
	 * Compares ignoring case, and a null action counts as add mode.
	 */
	public boolean isEditRequestMode() {
		return "edit".equalsIgnoreCase(this.requestAction);
	}

	
	/**
	 * The first call builds the request. Later calls, such as after going back to the page, update
	 * the same request with the current name, cluster name and deployment target instead of
	 * creating another. Errors are logged and rethrown.
	 */
	public void processGeneralPageData() throws Throwable
	{
	
		 
		 try
		 {
		  setVirtualizationContext();		
		  if (kubeClusterRequest == null)
		  {
		    loadKubeClusterRequestObject();
		  }
		  else
		  {
		    this.updateExistingKubeClusterRequestObject();
		  }		
		 }
		 catch(Throwable th)
		 {
			logger.severe("Exception occurred in processGeneralPageData method",th);	
			throw th;
		 }		

	}
	
	
  
	
	/**
	 * The request name is set on the request before updateRequest, so the manager receives both
	 * the name and the rebuilt metadata.
	 */
	private void updateExistingKubeClusterRequestObject() throws Throwable
	{
		KubeClusterCreateManager kubeClusterManager = KubeClusterCreateManager.getInstance();
		KubeClusterRequestInitMetadata kubeClusterInitMetadata = getKubeClusterRequestInitMetadata();
		kubeClusterRequest.setRequestName(requestName);
		kubeClusterManager.updateRequest(kubeClusterRequest, kubeClusterInitMetadata);
		kubeClusterRequest.getRequestConfigData();
	}
	
	public boolean isSkipStep() {
		return skipStep;
	}
	
	/**
	 * Creates the request through the manager with requestName in both leading arguments, the SSA
	 * source and the current user, then stores the zone's PCA name in the request's config data.
	 */
	private void loadKubeClusterRequestObject() throws Throwable
	{
		KubeClusterCreateManager kubeclusterManager = KubeClusterCreateManager.getInstance();
		KubeClusterRequestInitMetadata kubeClusterInitMetadata = getKubeClusterRequestInitMetadata();
		String userName = SSAModelUtil.getCurrentUserName();
		kubeClusterRequest = kubeclusterManager.initRequest(requestName, requestName, "SSA", userName, kubeClusterInitMetadata);

		KubeClusterRequestConfigData reqConfig = kubeClusterRequest.getRequestConfigData();
		if( reqConfig != null)
		{
			reqConfig.setPcaName(this.getPca(this.getSelectedZone()));
		}
	}
	
	/**
	 * The cluster name sent is the PCA target name with its fixed prefix text removed, then a
	 * slash, then kubeClusterName. For example, a PCA named with that prefix plus rack1 and a
	 * cluster named dev give rack1/dev. Requires a selected zone that has a PCA, otherwise
	 * NullPointerException is thrown.
	 */
	private KubeClusterRequestInitMetadata getKubeClusterRequestInitMetadata()
	{
		KubeClusterRequestInitMetadata kubeClusterRequestInitMetadata = new KubeClusterRequestInitMetadata();
		kubeClusterRequestInitMetadata.setkubeClusterName(this.getPca(this.getSelectedZone()).replace("Private Cloud Appliance ","")+"/"+kubeClusterName );
		kubeClusterRequestInitMetadata.setDeploymentTarget(getDeploymentTarget());
		return kubeClusterRequestInitMetadata;
	}
	
	/**
	 * Only oracle_vm_zone zones produce a target, built from the parent manager GUID at index 1 of
	 * the lookup result and the zone GUID; any other zone type returns null. A missing or empty
	 * manager GUID throws EMApplicationException.
	 */
	private DeploymentTarget getDeploymentTarget()
	{
		DeploymentTarget deploymentTarget = null;
		if (this.selectedZone.getZoneTargetType().equals("oracle_vm_zone"))
		{
			String[] ovmDetails = SSARequestDataStore.getParentOvmTargetNameGUID(this.selectedZone.getZoneTargetGuid());
			String ovmManagerTargetGuid = null;
			if (ovmDetails != null && ovmDetails.length > 1)
			{
				ovmManagerTargetGuid = ovmDetails[1];
			}
			if (SSAModelUtil.isEmpty(ovmManagerTargetGuid))
			{
				EMApplicationExceptionMessage message = new EMApplicationExceptionMessage(MessageType.ERROR,
						null, new LocalizedMessage("No OVM Manager is associated with this zone."));
				throw new EMApplicationException(message);
			}
			deploymentTarget = new DeploymentTarget(ovmManagerTargetGuid, this.selectedZone.getZoneTargetGuid(), DeploymentTarget.TargetType.oracle_vm_zone);
		}
		return deploymentTarget;
	}
	
	
	/**
	 * Does nothing until processGeneralPageData has created the request. Sizing values (CPUs,
	 * memory, worker count) are copied only in network-profile mode; otherwise the request keeps
	 * its own values. The DHCP flag is copied on every pass. A load balancer
	 * profile must be selected before this runs.
	 */
	public void processConfigurationPageData()
	{
		if(this.kubeClusterRequest != null)
		{
			KubeClusterRequestConfigData reqConfig = kubeClusterRequest.getRequestConfigData();
			if(reqConfig != null)
			{

				{
					// The network name and VRRP value are copied on every pass, even when they
					// were never set on the page.
					reqConfig.setPublicNetworkName(this.getNetworkName());
					reqConfig.setVrrp(this.getVrrp());
				}


				if (isNwProfile())
				{
					reqConfig.setNwProfile(true);
					// Network-profile mode requires a selected profile; without one, this
					// dereference throws NullPointerException.
					reqConfig.setNwProfileUrn(this.getSelectedNwProfile().getNetworkProfileUrn());
					reqConfig.setMasterCpus(this.getMasterCpus());
					reqConfig.setWorkerCpus(this.getWorkerCpus());
					reqConfig.setMasterMemory(this.getMasterMemory());
					reqConfig.setWorkerMemory(this.getWorkerMemory());
					reqConfig.setWorkerQty(this.getWorkerNum());

				}

				reqConfig.setDhcp(this.isDhcp());

				reqConfig.setLoadBalancerNwProfileUrn(this.getLoadBalancerNwProfile().getNetworkProfileUrn());



			}
		}	
	}
	public boolean isDhcp() {
		return isDhcp;
	}
	
	public void setDhcpFlag(boolean val)
	{
		this.isDhcp=val;
	}
	public boolean isNwProfile() {
		return isNwProfile;
	}
	
	public void setNwProfileFlag(boolean val)
	{
		this.isNwProfile=val;
	}

	   
	   public KubeClusterCreateRequest getKubeClusterRequestRequest(){
		   return kubeClusterRequest;
	   }
	   
	   public Request getCurrentRequest() {
		   return this.kubeClusterRequest;
	   }
	   
	   /**
	    * requestState is set by loadGeneralPageData, so these two checks must not run before
	    * initialization.
	    */
	   public boolean isZoneSelectionEnabled() {
		   return requestState.isZoneEditable();
	   }
	   
	   public boolean isRequestNameEditable() {
		   return requestState.isRequestNameEditable();
	   }
	   
	   public void setReviewMode(boolean reviewMode) {
	        this.reviewMode = reviewMode;
	    }
	 
	    public boolean isReviewMode() {
	        return this.reviewMode;
	    }
	    
	    public String getReviewModeStr()
	    {
	    	return String.valueOf(reviewMode);
	    }
	    public ViewParam getPreviousViewParam() 
	    {
			return previousViewParam;
		}
		public Map<String, Integer> getZoneStatus() {
			return zoneStatus;
		}
		public void setSelectedZoneStatusUp(boolean selectedZoneStatusUp) {
			this.selectedZoneStatusUp = selectedZoneStatusUp;
		}
		public boolean isSelectedZoneStatusUp() {
			return selectedZoneStatusUp;
		}
	   /**
	    * False when no setup configuration was loaded.
	    */
	   public boolean isNetworkRestricted()
	   {
		   boolean retVal = false;
			if (this.setupRequestConfig != null)
			{
				retVal = this.setupRequestConfig.isNetworkRestriction();
			}
			return retVal;
	   }
}
