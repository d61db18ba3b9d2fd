package oracle.sysman.ssa.console.ui.request;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.model.pojo.SSAAssemblyTierNodeConfigBean;
import oracle.sysman.ssa.console.service.SSAServerDetailsDataStore;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.console.ui.exception.SSAErrorCode;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

public class SSARequestTrainModelBean
{
	private static Logger logger = Logger.getLogger(SSARequestTrainModelBean.class);
	private static String CLASS_NAME = SSARequestTrainModelBean.class.getName();
	
	protected static final int TIER_NAME_MAX_LENGTH= 60;
	protected static final int SERVER_NAME_MAX_LENGTH = 60;
	private static final int ASSUMED_SUFFIX_MAX_LENGTH = 20;
	private static final int ASSEMBLY_INSTANCE_NAME_MAX_LENGTH = 60;
	private static final String SERVER_NAME_DEFAULT_PREFIX = "_server";
	private static final String CLONED_SERVER_NAME_DEFAULT_PREFIX = "_clone";
	
	private String trainProcessName;
	private String generalStepName;
	private String configStepName;
	private String scheduleStepName;
	private String reviewStepName;
	private String customInstanceTypeName;
	private String customInstanceTypeDesc;
	private String requestName;
	private List<SSAUserZone> zoneList;
	private Map<String, Integer> zoneStatus = new HashMap<String, Integer>();
	private boolean selectedZoneStatusUp;
	private SSAUserZone selectedZone;
	private String userPreferenceZoneGuid;
	private String serverName;
	private Boolean userHasCreateEntityPriv = null;
	private boolean saveAsDeploymentPlanPossible = false;
	private EntitySelParam entitySelParam;
	private EntitySelParam deploymentPlanEntitySelParam;
	
	//skipStep is used to skip the wizard flow when an error occurs.The variable is
	//set initially to false. If any critical error occurs, this variable will be set to true.
	private boolean skipStep = false;
	private URN componentURN;
	private String componentName;
	private String componentDescription;
	private URN deploymentPlanURN;
	private String deploymentPlanName;
	private String deploymentPlanDescription;
	private String saveAsPlanDeploymentPlanName;
	private Schedule requestSchedule;
	private int templateServerCount ;
	private String userPreferenceVncPassword;
	private String userPreferenceRootPassword;
	private String userPreferenceSshPublicKey;
	private boolean assemblyDeployment = false;
	private String assemblyInstanceName;
	private TreeModel assemblyTopLevelTreeModel;
	private String clonedServerTargetGuid;
	private String clonedServerTargetName;
	private String requestAction;
	private boolean editMode = false;
	private Boolean childWithoutMaster;
	private boolean reviewMode;
	private RowKeySet assemblyTreeSelectedRowKeys;
	private Object assemblyTreeActiveRowKey;
	private boolean m_isOVM311 = false;
	private ViewParam previousViewParam = null;
	

	public SSARequestTrainModelBean()
	{
	}
	
	//Returns null to invoke the train default navigation on UI
	public String initializeRequestData(String requestAction, List selectedTargets, String requestId, Object inputEntitySelParam, Object previousViewParam)
	{
		try
		{
			this.previousViewParam = (ViewParam)previousViewParam;
			this.requestAction = requestAction;
			if (!SSAModelUtil.isEmpty(selectedTargets))
			{
				//If some targets were selected for cloning, the first target selected
				//is the clone source.
				clonedServerTargetGuid = ((SSATarget)selectedTargets.get(0)).getTargetGuid();
			}

			loadSSASetupConfiguration();
			
			saveAsDeploymentPlanPossible = checkSaveAsDeploymentPlanPossible();
			if (saveAsDeploymentPlanPossible)
			{
				userHasCreateEntityPriv = checkUserHasCreateEntityPriv();
			}

			loadUserPreferences();
			
			// An edit needs a request id; a missing id raises an EMApplicationException that
			// reaches the error page through the catch below.
			if (isEditRequestMode())
			{
				if (SSAModelUtil.isEmpty(requestId))
				{
					SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_REQUEST_ID_MISSING_FOR_EDIT");
				}
			}
			else
			{
				editMode = false;
				loadGeneralPageData();
			}
			
			loadTrainStepNames();
			//If the selectedZone is null, then the error has to be displayed on the
			//Wizard as a warning message and the wizard flow can not proceed.
			//So the variable skipStep is made true here.
			if(selectedZone == null)
			{
				skipStep = true;
				String warningMessage = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_ZONE_NULL_ERROR");
				String formattedwarningMessage = MessageFormat.format(warningMessage,null);
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, formattedwarningMessage, formattedwarningMessage, true,"emT:inlineMsgParentLayout");
				return null;
			}
			loadConfigPageDefaults();
			loadSchedulePageParams();

			if(selectedZone != null)
			{
			}
			
			try
			{
				if (!SSAModelUtil.isEmpty(inputEntitySelParam))
				{
					entitySelParam= (EntitySelParam)inputEntitySelParam;
					List<ComponentSummary> selectedComponents =  entitySelParam.getSelectedComponents();
					if (!SSAModelUtil.isEmpty(selectedComponents))
					{
						//Only the first selection is used
						handleSourceSelection(selectedComponents.get(0));
					}
				}
			}
			catch(Throwable th)
			{
				logger.severe("An exception occurred while getting the input entity selector param in the method initializeRequestData",th );
			}
			
			//Make sure this is called after the input entitySelParam values are retrieved.
			//The appropriate zone is prepopulated based on the source chosen. The user may
			//cancel the selection widget before choosing a source and hence the null check.
			try
			{
				// Only a new, non-clone request with a chosen source gets its zone picked from the
				// source; a failure here is logged and the wizard goes on.
				if (!isEditRequestMode() && !isCloneRequest() && getComponentURN() != null)
					loadZoneBasedOnSource(getComponentURN());
			}
			catch(Throwable ex)
			{
				logger.severe("An exception occurred while loading the appropriate zone given the source in initializeRequestData",ex);
			}
			
			loadRestrictedNetworkData();
			
			reviewMode = false;

			return "general";
		}
		catch(EMApplicationException emApex)
		{
			//Since EMApplicationException is a RuntimeException, this will be propagated into the AdF and the
			//application redirects to the error page accordingly
			throw emApex;
		}
		catch(Throwable th)
		{
			//Any internal exception will not be thrown on to the UI. 
			logger.severe("Exception while initializing SSA request wizard",th);
		}

		return null;
	}

	public void loadNetworkData()
	{
	}
	
	public void loadRestrictedNetworkData()
	{
		
	}
	
	private void loadUserPreferences()
	{
	}

	private void loadSSASetupConfiguration()
	{
	}
	
	/**
	 * this method will load data that is specific to the General page of the deployment flow.
	 * @throws Exception
	 */
	private void loadGeneralPageData() throws Exception 
	{
		loadUserZoneList();
		try
		{
			setUserDefaultZone();
		}
		catch (Throwable th)
		{
			logger.severe("An exception while loading the user default zone in the General page of the Deployment flow", th);
		}

		setDefaultRequestName();

		//For Clone request, since the swlib source differs and it is read only, the swlib source need not be set
		if (!isCloneRequest() )
		{
			try
			{
				setSwlibComponentData();
			}
			catch (ComponentException ce)
			{
				logger.severe("A ComponentException while loading the user default swlib component in the General page of the Deployment flow",ce);
			}
			catch (Throwable th)
			{
				logger.severe("An exception while loading the user default swlib component in the General page of the Deployment flow",th);
			}
		}
	}
	
	private void setDefaultRequestName()
	{
	}
	
	public boolean isRequestNameTooLong()
	{
		if (!SSAModelUtil.isEmpty(requestName))
		{
		}

		return false;
	}
	
	public int getServerNamePrefixMaxLength()
	{
		return 40;
	}

	public String getServerNamePrefixDescription()
	{
		String serverNamePrefixDesc = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_SERVER_NAME_PREFIX_LENGTH_VALIDATION_DESC", new String[]{Integer.toString(getServerNamePrefixMaxLength())});
		return serverNamePrefixDesc;
	}

	public int getTierNameMaxLength()
	{
		return TIER_NAME_MAX_LENGTH;
	}

	public String getTierNameDescription()
	{
		String serverNamePrefixDesc = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_TIER_INSTANCE_NAME_LENGTH_VALIDATION_DESC", new String[]{Integer.toString(getTierNameMaxLength())});
		return serverNamePrefixDesc;
	}
	
	public int getAssemblyInstanceNameMaxLength()
	{
		return ASSEMBLY_INSTANCE_NAME_MAX_LENGTH;
	}
	
	public String getAssemblyInstanceNameDescription()
	{
		String assemblyInstanceNameDesc = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_ASSEMBLY_INSTANCE_NAME_LENGTH_VALIDATION_DESC", new String[]{Integer.toString(getAssemblyInstanceNameMaxLength())});
		return assemblyInstanceNameDesc;
	}

	/** 
	 * this method is used to set the componentName and the description to the value of the
	 * chosen swlib entity
	 */
	private void setSwlibComponentData() throws ComponentException, SQLException 
	{
		if (componentURN != null)
		{
			ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
			ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();
			Component component = compManager.getComponent(componentURN);
			
			if (component != null)
			{
				Locale locale = SSAModelUtil.getLocale();
				//Both the component name  and description will be set and it will be locale specific.
				componentName = component.getDisplayName(locale);
				componentDescription = component.getDescription(locale);
				
				//The subtype lookups below are not used for any functionality
				ComponentSubtype compSubType = component.getSubtype();
				ComponentType vtComponentType = ComponentType.fromCode(25);
				ComponentSubtype assemblySubType = vtComponentType.getSubtypeFromInternalName("Assembly");
			}
		}
	}
	
	
	/**
     * This method selects the user's preferred zone, or the first zone in the list. 
     */ 
	private void setUserDefaultZone() 
	{
		// The preferred zone is used only when its guid is found in the zone list; otherwise the
		// first zone in the list is chosen.
		if (!SSAModelUtil.isEmpty(userPreferenceZoneGuid))
		{
			//Retrieve the corresponding SSAUserZone string from the preference values
			setSelectedZone(getSSAUserZoneForGuid(userPreferenceZoneGuid));
		}
		
		if(selectedZone == null && !SSAModelUtil.isEmpty(zoneList))
		{
			//Setting the default zone to zone at first position in the list
			setSelectedZone(zoneList.get(0));
		}
	}
	
	/**
	 * Returns the corresponding SSAUserZone for the targetGuid input.
	 */
	private SSAUserZone getSSAUserZoneForGuid(String zoneTargetGuid)
	{
		// Zones are matched by target guid; a null guid or an empty list gives null.
		if (zoneTargetGuid != null && !SSAModelUtil.isEmpty(zoneList))
		{
			for (SSAUserZone zone : zoneList)
			{
				if (zoneTargetGuid.equals(zone.getZoneTargetGuid()))
				{
					return zone;
				}
			}
		}

		return null;
	}

	public void prepareEntitySelectorParam()
	{
	}
	
	public void resetComponentSelection()
	{
	}
	
	public void handleSourceSelection(ComponentSummary selectedComponentSummary)
	{
		try
		{
			if(selectedComponentSummary != null)
			{
				ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
				URN selectedURN = selectedComponentSummary.getUrn();
				String selectedCompName = selectedComponentSummary.getDisplayName(NLSUtil.getClientLocale());
				String selectedCompDesc = selectedComponentSummary.getDescription(NLSUtil.getClientLocale());
				ComponentSubtype compSubType = selectedComponentSummary.getSubtype();
				ComponentType vtComponentType = ComponentType.fromCode(25);
				ComponentSubtype assemblySubType = vtComponentType.getSubtypeFromInternalName("Assembly");
				
				//This was added here to avoid selecting an old assemblyModel when the current source selection 
				//is changed from an assembly to non-assembly and back to a different assembly.In this case,
				//the old assemblyTopLevelTreeModel is not null and hence needs to be reset so that it can be
				//rebuilt while navigating to the config page
				if (assemblySubType.equals(compSubType) && componentURN != null && !componentURN.equals(selectedURN))
				{
					assemblyTopLevelTreeModel = null;
					assemblyInstanceName = null;
				}
				
				//Need to clear out any existing deployment plan if source changes (after it was selected)
				if ((componentURN != null && !componentURN.equals(selectedURN)))
				{
					setDeploymentPlanDetails(null, "", "");
				}
				setComponentURN(selectedURN);
				setComponentName(selectedCompName);
				setComponentDescription(selectedCompDesc);
			}
		}
		catch(Throwable th )
		{
			SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_GENERAL_ENTITY_SELECTOR_RETURN_ERROR");
		}
	}	
	
	
	public void handleDeploymentPlanDelete() 
	{
		setDeploymentPlanDetails(null,null,null);
		
		if (isAssemblyDeployment())
		{
			//Set to null to trigger reloading from plan, when plan was set
			assemblyTopLevelTreeModel = null;
		}
		else
		{
			//Reset the server count and server name so that they are not retained
			//if a different deployment plan is selected.
			this.templateServerCount = 1;
			this.serverName = null;
		}
	}
	
	public void handleDeploymentPlanSelection(ComponentSummary selectedPlan)
	{
	  try
		{
			if(selectedPlan != null)
			{
				ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
				URN selectedPlanURN = selectedPlan.getUrn();
				String selectedPlanName = selectedPlan.getDisplayName(NLSUtil.getClientLocale());
				String selectedPlanDesc = selectedPlan.getDescription(NLSUtil.getClientLocale());

				//Need to clear out any existing plan information (if plan already selected before)
				if (!selectedPlanURN.equals(deploymentPlanURN))
				{
					handleDeploymentPlanDelete();
				}
				
				setDeploymentPlanDetails(selectedPlanURN,selectedPlanName,selectedPlanDesc);
			}
		}
		catch(Throwable th )
		{
			logger.severe("Exception while handling entity selector retrun from SSA request flow",th);
			SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_GENERAL_ENTITY_SELECTOR_RETURN_ERROR");
		}
	}

	/**
	 * @return the trainProcessName
	 */
	public String getTrainProcessName()
	{
		return trainProcessName;
	}

	/**
	 * @return the generalStepName
	 */
	public String getGeneralStepName()
	{
		return generalStepName;
	}

	/**
	 * @return the configStepName
	 */
	public String getConfigStepName()
	{
		return configStepName;
	}

	/**
	 * @return the scheduleStepName
	 */
	public String getScheduleStepName()
	{
		return scheduleStepName;
	}

	/**
	 * @return the reviewStepName
	 */
	public String getReviewStepName()
	{
		return reviewStepName;
	}
	
	private void loadUserZoneList()
	{

	}
	/**
	 * @return the zoneList
	 */
	public List<SSAUserZone> getZoneList()
	{
		return zoneList;
	}

	/**
	 * Sets the selected zone and updates whether its status is up.
	 * @param zone the selectedZone to set
	 */
	public void setSelectedZone(SSAUserZone zone)
	{
		selectedZone = zone;

		if (zone != null)
		{
			// The status map is only fetched when it is still empty, so the first zone set decides
			// its contents; a later zone missing from that map is reported as down.
			if(zoneStatus.size() == 0)
			{
				List<SSAUserZone> editZoneList = new ArrayList<SSAUserZone>();
				editZoneList.add(zone);	
				zoneStatus = SSAModelUtil.getZoneStatus(editZoneList); 
			}
			
			// Status code 1 counts as up; any other value, or no entry for the zone name, counts
			// as down.
			if (zoneStatus.containsKey(zone.getZoneName())&& zoneStatus.get(zone.getZoneName()).intValue() == 1)
			{
				selectedZoneStatusUp = true;
			}
			else
			{
				selectedZoneStatusUp = false;
			}
		}
	}

	/**
	 * @return the selectedZone
	 */
	public SSAUserZone getSelectedZone()
	{
		return selectedZone;
	}

	/**
	 * @param componentURN the componentURN to set
	 */
	public void setComponentURN(URN componentURN)
	{
		this.componentURN = componentURN;
	}

	/**
	 * @return the componentURN
	 */
	public URN getComponentURN()
	{
		return componentURN;
	}


	private void updateExistingDeploymentRequestObject() throws Throwable
	{
		
	}
	
	
	/**
	 * @return the serverName
	 */
	public String getServerName()
	{
		return serverName;
	}
	
	public EntitySelParam getEntitySelParam()
	{
		return entitySelParam;
	}

	/**
	 * @param componentName the componentName to set
	 */
	public void setComponentName(String componentName)
	{
		this.componentName = componentName;
	}

	/**
	 * @return the componentName
	 */
	public String getComponentName()
	{
		return componentName;
	}
	
	public String getSourceForReview()
	{
		if (isCloneRequest())
		{
			return getClonedServerTargetName();
		}
		else
		{
			return getComponentName();
		}
	}

	/**
	 * @param componentDescription the componentDescription to set
	 */
	public void setComponentDescription(String componentDescription)
	{
		this.componentDescription = componentDescription;
	}

	/**
	 * @return the componentDescription
	 */
	public String getComponentDescription()
	{
		return componentDescription;
	}

	public String getSelectedZoneDescription()
	{
		if (selectedZone != null)
		{
			return selectedZone.getZoneDesc();
		}
		else
		{
			return "";
		}
	}

	/**
	 * @return the requestSchedule
	 */
	public Schedule getRequestSchedule()
	{
		return requestSchedule;
	}

	public String getRequestStartScheduleString()
	{
		if (requestSchedule != null)
		{
			Timestamp startTime = requestSchedule.getStartTime();
			if (startTime == null)
			{
				return SSAModelUtil.getStringFromResourceBundle("SCHEDULE_IMMEDIATELY");
			}
			else
			{
				return NLSUtil.getFormattedDate(SSAModelUtil.getLocale(), startTime) + " " + SSAModelUtil.getTimeZoneDisplayString(requestSchedule);
			}
		}
		else
		{
			return "";
		}
	}

	public String getRequestEndScheduleString()
	{
		if (requestSchedule != null)
		{
			String endDurationType = requestSchedule.getDurationType();
			if ("indef_duration".equals(endDurationType))
			{
				return SSAModelUtil.getStringFromResourceBundle("SCHEDULE_INDEFINITELY");
			}
			else if ("end_date_duration".equals(endDurationType))
			{
				Timestamp endTime = requestSchedule.getDurationEndTime();
				return NLSUtil.getFormattedDate(SSAModelUtil.getLocale(), endTime);
			}
		}

		return "";
	}

	private Date getRequestStartDate()
	{
		
		// With no schedule or no start time, the start date is the current time.
		Date startDate = new Date(System.currentTimeMillis());
		if (requestSchedule != null)
		{
			if (requestSchedule.getStartTime() != null) 
				startDate = new Date(requestSchedule.getStartTime().getTime());
		}
		
		return startDate;
	}
	/**
	 * @return Timezone adjusted start date
	 */
	private java.util.Date getAdjustedStartDate()
	{
		java.util.Date startDate = getRequestStartDate();
		java.util.Date adjStartDate = startDate ;
		TimeZone tz = null;
		// When the schedule has no time zone, or reading it fails, the server's default time zone
		// is used.
		if (startDate != null && requestSchedule != null) 
		{
			try 
			{
				TimeZoneInfo tzi = requestSchedule.getTimeZoneInfo();
				if (tzi != null) 
				{
					tz = tzi.getJavaTimeZone();
				}	
			} catch (Exception e) 
			{
				tz = null;
			}
			if (tz == null) 
			{
				tz = TimeZone.getDefault();
			}
			adjStartDate = SSAServiceHelper.getTZAdjustedDate(startDate, tz);
		}
		
		return adjStartDate;
	}

	
	private Date getRequestEndDate()
	{
		Date endDate = null;
		if (requestSchedule != null)
		{
			String endDurationType = requestSchedule.getDurationType();
			if ("indef_duration".equals(endDurationType))
			{
				endDate = null;
			}
			else if ("end_date_duration".equals(endDurationType))
			{
				// An end-date schedule must have its end time set, or this line throws.
				endDate = new Date(requestSchedule.getDurationEndTime().getTime());
			}
		}
		
		return endDate;
	}

	private java.util.Date getAdjustedEndDate()
	{
		
		java.util.Date endDate = getRequestEndDate();
		java.util.Date adjEndDate = endDate ;
		TimeZone tz = null;
		if (endDate != null && requestSchedule != null) 
		{
			try 
			{
				TimeZoneInfo tzi = requestSchedule.getTimeZoneInfo();
				if (tzi != null) 
				{
					tz = tzi.getJavaTimeZone();
				}	
			} catch (Exception e) 
			{
				tz = null;
			}
			if (tz == null) 
			{
				tz = TimeZone.getDefault();
			}
			adjEndDate = SSAServiceHelper.getTZAdjustedDate(endDate, tz);
		}
		return adjEndDate; 
	}
	
	private void loadSchedulePageParams()
	{
	}
	
	/**
	 * Always returns "true".
	 */
	public String  getValidateStartDate()
	{
		//this method has been added because evaluation of the el expression is not successful in the UIXparamter tag
		//where the $EL method imvokation is specified.
		return "true";
	}


	/**
	 * Loads the configuration page data
	 * @throws Throwable
	 */
	private void loadConfigParams() throws Throwable
	{
		loadTemplateDetailsNew();
	}


	private void loadTemplateDetailsNew()
	{
	}

	public void handleInstanceLevelConfigClickForAssembly()
		throws SSARequestValidationException
	{
	}

	private void validateMainTemplateConfiguration()
		throws SSARequestValidationException
	{
				
	}

	 public void validateConfigurationDataForAssembly()
		throws SSARequestValidationException
	{
	}
	
	public void validateConfigurationDataForTemplate()
			throws SSARequestValidationException
	{
		if (!isEditRequestMode())
		{
			validateServerName();
		}
		
		validateMainTemplateConfiguration();
		
		handleTemplateContinue();
	}

	
	private void validateServerName()
		throws SSARequestValidationException
	{
		if (SSAModelUtil.isEmpty(serverName))
		{
			// The message depends on the count: one server needs a full name, several need a name
			// prefix.
			if (templateServerCount == 1)
			{
				throw new SSARequestValidationException(new SSAErrorCode[]
				{new SSAErrorCode("servername-001")}, "Server name is mandatory.");
			}
			else
			{
				throw new SSARequestValidationException(new SSAErrorCode[]
				{new SSAErrorCode("servername-002")}, "Server name prefix is mandatory.");
			}
		}
	}
	
	 public void validateSchedule()
		throws SSARequestValidationException
	{
		if (requestSchedule != null)
		{
			String endDurationType = requestSchedule.getDurationType();
			if ("end_date_duration".equals(endDurationType))
			{
				Timestamp startTime = requestSchedule.getStartTime();
				Timestamp endTime = requestSchedule.getDurationEndTime();

				// An immediate request only needs its end to be in the future; the equal and
				// before checks apply only when a start time is given.
				if (startTime == null)
				{
					Timestamp currentTime = SSAModelUtil.getCurrentTimestamp();
					if (endTime != null && endTime.before(currentTime))
					{
						throw new SSARequestValidationException(new SSAErrorCode[]
						{new SSAErrorCode("sch-003")}, "End time can not be in the past");
					}
				}
				else if (startTime != null && endTime != null)
				{
					if (startTime.equals(endTime))
					{
						throw new SSARequestValidationException(new SSAErrorCode[]
						{new SSAErrorCode("sch-002")}, "End time can not be same as start time");
					}
					else if (endTime.before(startTime))
					{
						throw new SSARequestValidationException(new SSAErrorCode[]
						{new SSAErrorCode("sch-001")}, "End time can not be before start time");
					}
				}
			}
			// Reservation limits are checked for every schedule type, including indefinite ones,
			// after the start and end ordering checks.
			boolean retReservation = validateReqReservation();
			if (!retReservation) 
			{
				logger.severe("validate Request Reservation Failed! ");
			}
			
		}
	}

	 public void handleContinue()
		throws SSARequestValidationException
	{
		if (isAssemblyDeployment())
		{
			handleAssemblyContinue();
		}
		else
		{
			handleTemplateContinue();
		}
	}

	 
	 private void handleAssemblyContinue()
		throws SSARequestValidationException
	{
	}
	
	private void handleTemplateContinue()
		throws SSARequestValidationException
	{
	}

	 public void handleCancel()
	{
	}

	public void beforeConfigPageLoad() throws Throwable 
	{
		loadConfigParams();
		reviewMode = false;
	}
	
	private void loadConfigPageDefaults()
	{
		if (isEditRequestMode())
		{
			if (!isAssemblyDeployment())
			{
			}
		}
		else
		{
			templateServerCount = 1;
		}
	}

	/**
	 * @param noOfServers the templateServerCount to set
	 */
	public void setTemplateServerCount(int noOfServers) 
	{
		this.templateServerCount = noOfServers;
	}

	/**
	 * @return the templateServerCount
	 */
	public int getTemplateServerCount() {
		return templateServerCount;
	}
	
	/**
	 * Sets the UI specific labels that will be displayed for each pane in the 
	 * Train stop.
	 */
	private void loadTrainStepNames()
	{
		if (isEditRequestMode())
		{
			trainProcessName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_EDIT_PROCESS_NAME", new String[]{requestName});
		}
		else if (isCloneRequest())
		{
			trainProcessName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_CLONE_PROCESS_NAME");
		}
		else if (isAddNodesRequest())
		{
			trainProcessName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_ADD_NODES_PROCESS_NAME");
		}
		else
		{
			trainProcessName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_PROCESS_NAME");
		}
		
		generalStepName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_STOP_NAME");
		configStepName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_STOP_NAME");
		scheduleStepName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_SCHEDULE_STOP_NAME");
		reviewStepName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_REVIEW_STOP_NAME");
		customInstanceTypeName = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_CUSTOM_INSTANCE_TYPE_LABEL");
		customInstanceTypeDesc = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_CUSTOM_INSTANCE_TYPE_HELPTEXT");
	}

	 public void setRequestName(String requestName)
	{
		this.requestName = requestName;
	}

	 public String getRequestName()
	{
		return this.requestName;
	}

	private void setVirtualizationContext() throws SQLException
	{
	}
	
	public void beforeReviewPageLoad() 
	{
		reviewMode = true;
	}
	
	/**
	 * Validate Future Reservation limit and Retirement Period
	 * @return boolean
	 * @throws SSARequestValidationException
	 */
	private boolean validateReqReservation() throws SSARequestValidationException
	{
		String futureReservationLen = null;
		String retirementPeriodLen = null;
		int futureReservation = -1;
		int retirementPeriod = -1;
		TimeZone tz = TimeZone.getDefault();

		try
		{
			if(futureReservationLen != null)
			{
				futureReservation = Integer.parseInt(futureReservationLen);
			}
			
			if(retirementPeriodLen != null)
			{
				retirementPeriod = Integer.parseInt(retirementPeriodLen);
			}
			
			
			Timestamp currentTime = SSAModelUtil.getCurrentTimestamp();
			// The request schedule must be set here; validateSchedule only calls this method once
			// requestSchedule is non-null.
			Timestamp startTime =  requestSchedule.getStartTime();
			// A null start time means the request runs now, so the limits are measured from the
			// current time in the server's default time zone.
			if (startTime == null)   //deploy now
			{
				startTime = currentTime;
				tz = TimeZone.getDefault();
			}
			else 
			{   
				// A set start time is shifted to the schedule's time zone before comparison, and
				// that zone is then used to format any limit shown in the error message.
				java.util.Date startDate = getAdjustedStartDate();
				startTime = new Timestamp(startDate.getTime());
				TimeZoneInfo tzi = requestSchedule.getTimeZoneInfo();
				if (tzi != null)
				{
					tz = tzi.getJavaTimeZone();
				}
			}
			
			// The reservation and retirement checks run only when their lengths are positive; with
			// no configured value they stay at -1 and both checks are skipped.
			if(futureReservation > 0)
			{	
				int future_uom = 0;
				String futureResLenUOM = null;
						
				if(futureResLenUOM != null)
				{
					future_uom = Integer.parseInt(futureResLenUOM);
				}
			
				
				// The latest allowed start is the current time plus the reservation length in the
				// given unit; a start after that limit fails with sch-004.
				Timestamp futureStartLimitTimestamp = SSAModelUtil.getTimestamp(currentTime, futureReservation,future_uom);
				// if deployment start time is after the future reservation date throw exception
					
			   if(startTime.after(futureStartLimitTimestamp) )
			   {
				   java.util.Date showfutureStartLimit = new java.util.Date(futureStartLimitTimestamp.getTime());
				   Locale locale = NLSUtil.getClientLocale();
				   String showfutureStartLimitStr = SSAServiceHelper.getFormattedDate(showfutureStartLimit, locale, tz);
			
				   throw new SSARequestValidationException(new SSAErrorCode[]
					                                                                     			       {new SSAErrorCode("sch-004")},
					                                                                     			       SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_SCHEDULE_START_DATE_LIMIT",new Object[]{showfutureStartLimitStr}));
			   }
			}
		
			if (retirementPeriod > 0)
			{
				
				int retirement_uom =0;
				String retirePeriodUOM = null;
				if(retirePeriodUOM != null)
				{
					retirement_uom = Integer.parseInt(retirePeriodUOM);
				}
				
		
				 // The retirement limit is counted from the start time, which for an immediate
				 // request is the current time.
				 Timestamp futureEndLimitTimestamp = SSAModelUtil.getTimestamp(startTime, retirementPeriod ,retirement_uom);
			
				 Timestamp endTime = requestSchedule.getDurationEndTime();
				 String endDurationType = requestSchedule.getDurationType();
				 
				 // With a retirement period in force, an open-ended request always fails, because
				 // it has no end before the limit.
				 if (endTime == null  || ("indef_duration".equals(endDurationType)))
				 {
					 java.util.Date showfutureEndLimit = new java.util.Date(futureEndLimitTimestamp.getTime());
					 Locale locale = NLSUtil.getClientLocale();
					 String futureEndLimitStr = SSAServiceHelper.getFormattedDate(showfutureEndLimit, locale, tz);
				
					 throw new SSARequestValidationException(new SSAErrorCode[]
					 {new SSAErrorCode("sch-005")},
					 SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_SCHEDULE_END_DATE_AFTER_LIMIT",new Object[]{futureEndLimitStr}));
				 }
				 else 
				 {
					 // The end date is shifted to the schedule's time zone the same way as the
					 // start, so both sides of the comparison match.
					 java.util.Date endDate = getAdjustedEndDate();
					 endTime = new Timestamp(endDate.getTime());
				 
					 if(endTime.after(futureEndLimitTimestamp) )
					 {
						 java.util.Date showfutureEndLimit = new java.util.Date(futureEndLimitTimestamp.getTime());
						 Locale locale = NLSUtil.getClientLocale();
						 String futureEndLimitStr = SSAServiceHelper.getFormattedDate(showfutureEndLimit, locale, tz);
					 
						 throw new SSARequestValidationException(new SSAErrorCode[]
						 {new SSAErrorCode("sch-005")},
						 SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_SCHEDULE_END_DATE_AFTER_LIMIT",new Object[]{futureEndLimitStr}));
					 }  
				 }
			}
		}
		catch (NumberFormatException e)
		{
			logger.severe("Error occurred in validateReqReservation()",e);
		}
		
		// The result is always true; failures are reported only by throwing
		// SSARequestValidationException.
		return true;
	}
	

	/**
	 * @param isAssemblyDeployment the isAssemblyDeployment to set
	 */
	 public void setAssemblyDeployment(boolean isAssemblyDeployment)
	{
		this.assemblyDeployment = isAssemblyDeployment;
	}

	/**
	 * @return the isAssemblyDeployment
	 */
	 public boolean isAssemblyDeployment()
	{
		return assemblyDeployment;
	}

	public boolean isCloneRequest()
	{
		// Request actions are compared without regard to case; any other value, null included, is
		// a plain new request.
		return "clone".equalsIgnoreCase(requestAction);
	}
	
	public boolean isAddNodesRequest()
	{
		return "addNodes".equalsIgnoreCase(requestAction);
	}
	
	public boolean isEditRequestMode()
	{
		return "edit".equalsIgnoreCase(requestAction);
	}

	public boolean isInstanceLevelAssemblyConfigApplicable()
	{
		return false;
	}
	
	public void processInstanceLevelAssemblyConfiguration()
	{
	}
	
	public void processInstanceLevelTemplateConfiguration() 
			throws SSARequestValidationException
	{
	}

	 public Map<String, SSAAssemblyTierNodeConfigBean> getTierNodeConfigMap()
	{
		Map<String, SSAAssemblyTierNodeConfigBean> tierConfigMap =  new HashMap<String, SSAAssemblyTierNodeConfigBean>();
		try
		{
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			SsaSetupUtilDao dao = new SsaSetupUtilDao(conn);

			// The component URN must be set before this is called; otherwise the exception is
			// logged and an empty map is returned.
			tierConfigMap = dao.mapConfigurationTierLevel(componentURN.toString());
		} 
		catch (Exception e)
		{
			logger.severe("Error while getting timeout data", e);
		}
		
		return tierConfigMap;
	}

	 public EntitySelParam getDeploymentPlanEntitySelParam()
	{
		return deploymentPlanEntitySelParam;
	}
	
	 public void setDeploymentPlanEntitySelParam(EntitySelParam param)
	{
		deploymentPlanEntitySelParam = param;
	}

	/**
	 * @return the deploymentPlanName
	 */
	 public String getDeploymentPlanName()
	{
		return deploymentPlanName;
	}
	
	/**
	 * @param name the deploymentPlanName to set
	 */
	 public void setDeploymentPlanName(String name)
	{
		this.deploymentPlanName = name;
	}


	/**
	 * @return the deploymentPlanDescription
	 */
	 public String getDeploymentPlanDescription()
	{
		return deploymentPlanDescription;
	}
	
	/**
	 * @param desc the deploymentPlanDescription to set
	 */
	 public void setDeploymentPlanDescription(String desc)
	{
		this.deploymentPlanDescription = desc;
	}


	/**
	 * @param deploymentPlanURN the deploymentPlanURN to set
	 */
	 public void setDeploymentPlanURN(URN deploymentPlanURN)
	{
		this.deploymentPlanURN = deploymentPlanURN;
	}

	/**
	 * @return the deploymentPlanURN
	 */
	public URN getDeploymentPlanURN()
	{
		return deploymentPlanURN;
	}
	
	private void setSaveAsPlanDeploymentPlanName(String saveAsPlanDeploymentPlanName) 
	{
		this.saveAsPlanDeploymentPlanName = saveAsPlanDeploymentPlanName;
	}

	public String getSaveAsPlanDeploymentPlanName() 
	{
		return saveAsPlanDeploymentPlanName;
	}

	public  void processSaveAsPlan(String savedPlanName)
	{
		setSaveAsPlanDeploymentPlanName(savedPlanName);
	}
	
	public String getClonedServerTargetName()
	{
		return SSAServerDetailsDataStore.getCalculatedServerName(clonedServerTargetGuid);
	}
	
	public boolean isComponentSelectionAllowed()
	{
		//Cloning request flow differs in the way that it navigated to the SSA request flow only after retrieving source
		//information from the user selection in the Request Page. Hence,selecting a source again in the selection widget
		//is not possible.
		return !isCloneRequest();
	}
	
	public boolean isDeploymentPlanSelectionEnabled()
	{
		//A source must have been chosen before proceeding with a deployment plan selection.
		return !SSAModelUtil.isEmpty(componentURN);
	}

	//Overrideable: subclasses may change which requests support plan selection
	public boolean isDeploymentPlanSelectionSupported()
	{
		//Cloning and addnodes are currently not supported with plan selection
		return !isCloneRequest() && !isAddNodesRequest();
	}
	
	private boolean checkUserHasCreateEntityPriv()
	{   
		boolean hasPriv = false;
		try
		{
			ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
			ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();
		    hasPriv = compManager.hasCreateAnyPriv();
		}
		catch(Throwable th )
		{
			logger.severe("An error occurred in the method checkUserHasCreateEntityPriv while checking whether the user has Create SWLIB Entity priviliege or not",th);
		}
		
		return hasPriv;
	}
	
	private boolean checkSaveAsDeploymentPlanPossible()
	{
		if (isCloneRequest())
		{
			//No support for saving plan for clones
			return false;
		}
		
		return false; 
	}
	
	public boolean isSaveAsDeploymentPlanPossible()
	{
		return saveAsDeploymentPlanPossible;
	}

	public void setChildWithoutMasterFlag()
	{
	}
	
	 public Boolean getChildWithoutMaster() 
	{
		return childWithoutMaster;
	}
	
	//Meant to be obtained by UI code
	//isHasLicense, noLicenseText
	 public boolean isHasLicense()
	{
		return SSAModelUtil.isLicensed();
	}
	
	 public String getNoLicenseText()
	{
		String  noLicenseText = "";
		
		String startTag = "<html><b>";
		String endTag =  "</b></html>";
		String dummyStartTag =  "_REPLACE_START_TAG_";
		String dummyEndTag =  "_REPLACE_END_TAG_";
		
		String dbPack = SSAModelUtil.getStringFromResourceBundle("CMDB_PACK_NAME");
		// The pack names are wrapped in plain markers so the formatted message can be built first,
		// and the markers are then replaced with bold HTML tags.
		dbPack = dummyStartTag + dbPack + dummyEndTag;
		
		String mwPack = SSAModelUtil.getStringFromResourceBundle("CMMW_PACK_NAME");
		mwPack = dummyStartTag + mwPack + dummyEndTag;
		
		noLicenseText = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_NOLICENSE_TEXT", new String[]{dbPack, mwPack});
		noLicenseText = noLicenseText.replaceAll(dummyStartTag, startTag);
		noLicenseText = noLicenseText.replaceAll(dummyEndTag, endTag);
		
		
		return noLicenseText;
	}
	
	 public void setReviewMode(boolean reviewMode) 
	{
		this.reviewMode = reviewMode;
	}

	 public boolean isReviewMode() 
	{
		return reviewMode;
	}
	
	public String getReviewModeStr()
	{
		return String.valueOf(reviewMode);
	}

	public void setAssemblyTreeSelectedRowKeys(RowKeySet selectedRowKeySet)
	{
		assemblyTreeSelectedRowKeys = selectedRowKeySet;
	}
	
	public RowKeySet getAssemblyTreeSelectedRowKeys()
	{
		return assemblyTreeSelectedRowKeys;
	}

	public void setAssemblyTreeActiveRowKey(Object assemblyTreeActiveRowKey)
	{
		this.assemblyTreeActiveRowKey = assemblyTreeActiveRowKey;
	}

	public Object getAssemblyTreeActiveRowKey()
	{
		return assemblyTreeActiveRowKey;
	}

	private void setDeploymentPlanDetails(URN urn, String name, String description)
	{
		setDeploymentPlanURN(urn);
		setDeploymentPlanName(name);
		setDeploymentPlanDescription(description);
	}
	
	/*
	 * Selects an OVM zone from the zone list, unless the user's preferred zone is already an OVM zone.
	 */
	private void selectOVMZone()
	{
		boolean ovmZoneFound = false;
		List<SSAUserZone> zoneList = getZoneList();
		if (zoneList != null && !zoneList.isEmpty())
		{
			for (SSAUserZone zone : zoneList)
			{
				// A zone of type oracle_vm_zone is chosen unless the preferred zone is already of
				// that type; when several match, the last one in the list wins.
				if (zone.getZoneTargetType().equals("oracle_vm_zone"))
				{
					ovmZoneFound = true;
					
					//If the user does not have an OVM zone as preference, the ovm zone is selected.
					if(SSAModelUtil.isEmpty(userPreferenceZoneGuid))
					{
						this.setSelectedZone(zone);
					}
					else
					{
						SSAUserZone userPreferenceZone = getSSAUserZoneForGuid(userPreferenceZoneGuid);
						if (userPreferenceZone == null || !userPreferenceZone.getZoneTargetType().equals("oracle_vm_zone"))
						{
							this.setSelectedZone(zone);
						}
					}
				}
			}
		}
		
		if(ovmZoneFound == false && this.getSelectedZone() == null)
			this.setSelectedZone(null);
	}
	
	
	/*
	 * this method is used to select the zone based on the selected source.
	 * When the source selected is not an assembly, the OVM zone is selected.
	 * 
	 * @param swComponentURN the urn of the swentity chosen from the swlib flow
	 */
	private void loadZoneBasedOnSource(URN swComponentURN) throws Throwable
	{
		try
		{
			ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
			SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
			List<URN> compUrlList=new ArrayList<URN>();
			compUrlList.add(swComponentURN);
			Filter urnFilter = sm.createUrnFilter(compUrlList, true);
			boolean includeSubtypes = false;
			ComponentSummary[] componentsList=sm.search(urnFilter, includeSubtypes);
			// The search uses a single URN, so only the first result is read; an empty result
			// raises an exception that is passed on to the caller.
			ComponentSummary swComponent = componentsList[0];
			boolean isNonExalogic = false;
			if(!SSAModelUtil.isEmpty(swComponent))
			{
				ComponentSubtype compSubType = swComponent.getSubtype();
				ComponentType vtComponentType = ComponentType.fromCode(25);
				ComponentSubtype assemblySubType = vtComponentType.getSubtypeFromInternalName("Assembly");
				// Any source that is not an Assembly subtype of component type 25 leads to an OVM
				// zone being chosen.
				if(!(assemblySubType.equals(compSubType)))
				{
					isNonExalogic = true;
				}
				if(isNonExalogic)
				{
						this.selectOVMZone();
				}
			}
		 }
		 catch(Throwable ex)
		 {
			 throw ex;
		 }
		 finally
		 {
			 // The provisioning context set at the start is always cleared, even when the search
			 // fails.
			 ProvisioningRequest.clearContext();
		 }
	  }
	
	private boolean isOVM311()
	{
		return m_isOVM311;
	} 
	
	public String getServerSizeColumnHeaderName()
	{
		return SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_ASSEMBLY_SERVER_SIZE_COLUMN");
	}

	public void setUserHasCreateEntityPriv(boolean userHasCreateEntityPriv) 
	{
		this.userHasCreateEntityPriv = userHasCreateEntityPriv;
	}

	public boolean isUserHasCreateEntityPriv() 
	{
		// A null privilege flag, left unset when saving as a plan is not possible, counts as no
		// privilege.
		return Boolean.TRUE.equals(userHasCreateEntityPriv);
	}
	
	public ViewParam getPreviousViewParam()
	{
		return previousViewParam;
	}
	
	public Map<String, Integer> getZoneStatus()
	{
		return zoneStatus;
	}

	public void setSelectedZoneStatusUp(boolean selectedZoneStatusUp) 
	{
		this.selectedZoneStatusUp = selectedZoneStatusUp;
	}
	
	public boolean isSelectedZoneStatusUp() 
	{
		return selectedZoneStatusUp;
	}
	

}
