package oracle.sysman.ssa.cloudapi.dbaas;

import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasRequestDataStore;
import oracle.sysman.ssa.cloudapi.dbaas.utils.MessageUtil;
import oracle.sysman.ssa.cloudapi.dbaas.utils.Workload;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;

public class DbPlatformInstance extends ServiceInstance{
	private static final String DBAAS_API_EX_INVALID_PROFILE_VERSION_OLD_OR_CURRENT = "DBAAS_API_EX_INVALID_PROFILE_VERSION_OLD_OR_CURRENT";

	private static final String DBAAS_API_EX_INVALID_PROFILE_VERSION = "DBAAS_API_EX_INVALID_PROFILE_VERSION";

	
	enum LifecycleOperation {SHUTDOWN, STARTUP, BACKUP, RESTORE,CREATE_PROFILE,RESTORE_PROFILE,DELETE_PROFILE,ADD_STANDBY, UPDATE_DATABASE, ROLLBACK_DATABASE, DELETE_STANDBY, REFRESH_DATABASE,RELOCATE,SWITCHOVER,RELOCATE_STANDBY};
	
	protected ResourceBundle _ssaBundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getLocale());

	private static String CONNECT_STRING = "connect_string";
	private static String DESTINATION_ZONE = "destination_zone";
	private static String DATABASE_TYPE = "target_type";
	private static String BASED_ON = "based_on";
	private static final String START_DATE = "start_date";
	private static final String END_DATE = "end_date";
	private static final String STANDBY_REQUIRED = "standby_required";
	private static final String PDB_NAME = "pdb_name";
	private static final String DATABASE_SID = "database_sid";
	private static final String DATABASE_SERVICE_NAME = "service_name";
	private static final String DATABASE_SIZE_NAME = "db_size_name";
	private static final String STANDBY_DB_LIST = "standbydbs";
	private static final String DATABASE_PROFILE_VERSION = "database_profile_version";
	private static final String REQUEST_SCHEDULE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	private static final String INSTANCE_TARGET_PROPERTIES = "instance_target_properties";
	private static final String CUSTOM_TARGET_PROPERTIES = "custom_target_properties";
	private static final String COMMON_DOMAIN_NAME = "common_domain_name";
	private static final String STANDBY_DB_NAME = "standbydb_name";
	private static final String STANDBY_DB_TYPE = "standbydb_type";
	private static final String PHYSICAL_STANDBY = "Physical Standby";
	
	private static String RAC_INSTANCES = "instances";
	private static String UP_TIME = "up_time";
	private static String VERSION = "db_version";
	private static String TOTAL_SESSIONS = "total_sessions";
	private static String LAST_BKUP = "last_backup";
	private static String AVAIL_SPACE = "available_space";
	private static String TOTAL_SGA = "total_sga";
	private static String MASTER_USER = "master_username";
	private static String TOTAL_MEMORY = "total_memory";
	private static String AVERAGE_ACTIVE_SESSIONS = "average_active_sessions";
	private static String CPU_UTILIZATION = "cpu_utilization";
	private static String DB_TIME = "db_time";
	private static String CPU_COUNT = "cpu_count";
	private static String ALLOCATED_SESSIONS = "allocated_sessions";
	private static String VALUE = "value";
	private static String UNITS = "units";
	private static String MEASURABLE_ATTRIBUTES = "measurable_attributes";
	private List<DbaasInstanceConfigParams> measurableAttributes = new ArrayList<DbaasInstanceConfigParams>();
	private static String BACKUP_LIST = "RMAN_backup_list";
	private static String SNAPCLONE_PROFILE_LIST = "snapclone_profile_list";
	private static List<String> attributes = new ArrayList<String>();
	private String connectDescriptor;
	private static String STANDBY_DATABASES = "standby_databases";
	private static String STANDBY_CONFIGURED = "standby_database_configured";
	private static String AVAILABLE_BACKUPS = "snapshots";
	private List<Workload> workloadList;
	private static String WORKLOADS = "workloads";
	private static String TEMPLATE_NAME = "template";
	private static String DG_STATUS = "DataGuardStatus";
	private static String TARGET_NAME = "Target Name";
	private static String TARGET_TYPE = "Target Type";
	private static String RUNNING = "RUNNING";
	private static Logger s_log = Logger.getLogger(DbPlatformInstance.class);
	/**
	 * Asks the helper about the current targetName and targetType, so this is only meaningful
	 * after those have been populated.
	 */
	private boolean isUpdateAvailable() {
        boolean isUpdateAvailable = SsaDbLifecycleOperationHelper.isUpdateAvailable(targetName, targetType);
        return isUpdateAvailable;
    }

	private String requestId = null;
	private String contextId = null;
	private HttpServletRequest _httpRequest;
	private String targetName = null;
	private String targetType = null;
	/**
	 * The GUID is passed as a hex string and converted with hextoraw, so callers pass the GUID's
	 * hex text.
	 */
	private static final String TARGET_NAME_AND_TYPE_BY_GUID = "SELECT ENTITY_NAME, ENTITY_TYPE FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_GUID=hextoraw(?)";
	private static final String GET_STANDBY_DATABASES_BY_GUID = "select property_value from ssa_dbaas$request_properties where property_name='standby_database' and target_guid=hextoraw(?)" ;
	private static final String GET_TARGET_TYPE = "select target_type from mgmt$target where target_name=?";
	private static final String CREATED_DATE_BY_GUID = "SELECT LOAD_TIMESTAMP FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_GUID=hextoraw(?)";
	private static final String REQUEST_ID_BY_TARGET_GUID = "SELECT CREATE_REQ_ID FROM GP_CFW_SVC_INSTANCES WHERE INSTANCE_GUID=hextoraw(?)";
	private static final String TARGET_GUID_BY_REQUEST_ID = "select si.instance_guid from GP_CFW_SVC_INSTANCES si, GP_CFW_REQUESTS req where si.CREATE_REQ_ID=req.request_id and si.CREATE_REQ_ID=?  and   rownum=1 order by req.created_date_utc desc";
	private static final String DESTINATION_ZONE_BY_REQUEST_ID = "SELECT RSC_PROV_GUID FROM GP_CFW_SVC_INSTANCES WHERE CREATE_REQ_ID=?";
	private static final String TARGET_STATUS_BY_GUID="SELECT a.CURRENT_STATUS FROM MGMT_CURRENT_AVAILABILITY a, MGMT_TARGETS b WHERE a.TARGET_GUID = b.TARGET_GUID AND b.TARGET_GUID = hextoraw(?)";
    private static final String REQUEST_DETAILS_BY_REQUEST_ID= "SELECT REQUEST_NAME, 'DESCRITION_NOT_AVAILABLE_VIEW' as description, CREATED_DATE_UTC as CREATED_DATE, REQUEST_STATUS as STATUS FROM GP_CFW_REQUESTS  where REQUEST_ID=?";
    private static final String RAC_NODE_LIST = " select     assoc_target_name, assoc_target_type from    mgmt$target_associations assoc where    assoc.source_target_name = ?    and assoc.source_target_type = ?    and lower(assoc.assoc_def_name)='rac_instance'";
    private static final int MAX_REQUEST_NAME_LENGTH = 60;
	private DbaasServiceProvider provider;
	private EMSecurityContext securityContext;

	private static final String BASED_ON_BY_REQUEST_ID_QUERY= "select TEMPLATE_ID from GP_CFW_REQUESTS SR, GP_CFW_SERVICE_TEMPLATES SST where SST.TEMPLATE_GUID = SR.ACTION_TEMP_GUID and SR.REQUEST_ID = ?";
	private static final String GET_BACKUP_REQUEST_ID_BY_REQUEST_ID_QUERY= "select REQUEST_ID from GP_CFW_REQUESTS SR, MGMT$CFW_ACTIONS ACT WHERE SR.PARENT_REQUEST_ID = ? AND SR.ACTION_ID=ACT.ACTION_ID AND ACT.ACTION_NAME='DB_BACKUP'";
    enum EmTargetStatus 	
	{
		STOPPED, 
		RUNNING,
		UNREACHABLE, 
		SCHEDULED, 
		UNKNOWN
	}

	
	/**
	 * Name, type and resource URI are filled as soon as the object is built. This lookup also sets
	 * requestId when the target has a creating request.
	 */
	public DbPlatformInstance(DbaasServiceProvider provider, String targetGuid, EMSecurityContext context) throws RestServletException{
		this.provider = provider;
		this.securityContext = context;
		this.setMediaType(MediaType.DB_PLATFORM_INSTANCE.getMediaType("json"));
		populateBasicDbPlatformInstanceAttributes(targetGuid);
	}
	
	private void buildAttributeList(){
		attributes.add(CONNECT_STRING);
		attributes.add(DATABASE_TYPE);
		attributes.add(DESTINATION_ZONE);
		attributes.add(BASED_ON);
		attributes.add(UP_TIME);
		attributes.add(TOTAL_SESSIONS);
		attributes.add(TOTAL_SGA);
		attributes.add(AVAIL_SPACE);
		attributes.add(LAST_BKUP);
		attributes.add(MASTER_USER);
		attributes.add(VERSION);
		attributes.add(AVERAGE_ACTIVE_SESSIONS);
		attributes.add(CPU_UTILIZATION);
		attributes.add(DB_TIME);
		attributes.add(CPU_COUNT);
		attributes.add(ALLOCATED_SESSIONS);
		attributes.add(TOTAL_MEMORY);
		attributes.add(MEASURABLE_ATTRIBUTES);
		attributes.add(RAC_INSTANCES);
		attributes.add(BACKUP_LIST);
		attributes.add(SNAPCLONE_PROFILE_LIST);
		attributes.add(STANDBY_DATABASES);
		attributes.add(STANDBY_CONFIGURED);
		attributes.add(AVAILABLE_BACKUPS);
	    attributes.add("isCdbTarget");
		attributes.add(WORKLOADS);
		attributes.add(TEMPLATE_NAME);
	}

	
	@Override
	public void simplified(){
		setAttributesSubset(new String[]{ RESOURCE_URI, MEDIA_TYPE, NAME, DESCRIPTION, SERVICE_TYPE });
	}
	
	@Override
	protected String [] getAttributes(){
		String [] inherents = super.getAttributes();
		// A null from the superclass is treated as no inherited names, so the copy below still
		// works.
		if (inherents == null){
			inherents = new String[0];
		}
		// The attribute names live in one static list shared by every instance, so it is filled
		// only on the first call that finds it empty; afterwards every instance reuses the same
		// names.
		if (attributes.size() == 0){
			buildAttributeList();
		}
		String[] own = attributes.toArray(new String[attributes.size()]);

		// The result is the inherited names followed by this class's own names. For example, 5
		// inherited and 27 own names give a 32-slot array with the own names starting at index 5.
		String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
		System.arraycopy(own, 0, attributes, inherents.length, own.length);
		return attributes;
	}



	/**
	 * Process the request
	 *
	 * @return RestResponse the response
	 *
	 * @throws RestServletException exception thrown while processing request
	 */
	@Override
	public RestResponse processRequest(HttpServletRequest httpServletRequest) throws RestServletException{
		this._httpRequest = httpServletRequest;
		ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(httpServletRequest, provider);
		CloudCommonMediaType commonType = CloudCommonMediaType.getType(ri.getAcceptType());
		MediaType dbaasType = MediaType.getType(ri.getAcceptType());
		// Only a generic service instance or a DB platform instance can be returned. Any other
		// Accept type is rejected with 400 before the method is looked at.
		if (!(commonType == CloudCommonMediaType.ServiceInstance || dbaasType == MediaType.DB_PLATFORM_INSTANCE)){
			throw new RestServletException(HttpConstant.Code.C400,MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_MEDIATYPE"));
			}
		switch (ri.getMethod()){
			case GET:
				populateDbPlatformInstanceAttributes(false);
				break;
			case POST:
				try{
					executeLifeCycleOperation(this._httpRequest);
				}
				catch(IllegalArgumentException illegalArgumentException){
                	throw new RestServletException(HttpConstant.Code.C400, illegalArgumentException.getMessage(),illegalArgumentException);
                }
				catch(Exception exception){
                	s_log.severe("Exception while processing request " + exception, new Object[0]);
                	throw (RestServletException)exception;
                }
				break;
			case DELETE:
				deleteDbPlatformInstance();
				break;
		}

		// When the client asked for the generic service-instance type, the response is relabelled
		// with that type instead of the DB platform type set in the constructor.
		if (commonType != null){
			this.setMediaType(commonType.getMediaType("json"));
		}
		HttpConstant.Code code = HttpConstant.Code.C200;
		return RestResponse.createResponse(code, null, this, this, null);
	}

	private void populateDbPlatformInstanceAttributes(boolean simplify) throws RestServletException{
		String targetGuid = null;
		// There are two ways in. With no request ID, contextId holds a target GUID and the request
		// ID is looked up from it. With a request ID, the target GUIDs are looked up from the
		// request instead.
		if(requestId == null){
			/* Determine request ID based on the given target GUID */
			targetGuid = contextId;
			populateBasicDbPlatformInstanceAttributes(targetGuid);
			if (!simplify){
				populateAttributesFromTargetGuid(targetGuid);
				// get the target's request id
				String [] requestIdByTargetGuid = getRequestIdByTargetGuid(targetGuid);
				if (requestIdByTargetGuid != null && requestIdByTargetGuid.length > 0){
					requestId = requestIdByTargetGuid[0];
				}
				if(requestId != null){
					populateDestinationZone(requestId);
					populateSummaryAttributes();
					populateBasedOnFromRequestId(requestId);
					populateResourceStateFromRequestId(requestId);
					// targetType is set by populateBasicDbPlatformInstanceAttributes. The extra
					// single-instance attributes are skipped for RAC databases.
					if (!targetType.equals("rac_database"))
						populateSIDBAdditionalAttributes();
				}
			}
		}	else{
			/* Determine target GUID(s) based on the given request ID */
			/**
			 * List containing details of all targets created by this request. The first element of each
			 * entry is the target GUID.
			 */
			List<String[]> targetGuidByRequestId = getTargetGuidByRequestId(requestId);
			// No target for the request means only the request's own details can be shown.
			if (targetGuidByRequestId == null){
				// The instance could be deleted
				populateAttributesByRequestId(requestId);
				if (!simplify){
					populateRequestDetailsByRequestId(requestId);
				}
			} else{
				if (targetGuidByRequestId.size() == 1){
					String[] targetGuids = targetGuidByRequestId.get(0);
					if (targetGuids != null && targetGuids.length > 0){
					targetGuid = targetGuids[0];
					}
				} else{ // several targets: use the RAC database among them
					for (int i = 0; i < targetGuidByRequestId.size(); i++){
						if (isRacDB(targetGuidByRequestId.get(i)[0])){
							targetGuid = targetGuidByRequestId.get(i)[0];
						}
					}
				}
				// This must run before the populate calls below, because it sets targetName and
				// targetType, which they and the RAC check rely on.
				populateBasicDbPlatformInstanceAttributes(targetGuid);
				populateWorkload();
			   
				if(!simplify){
					populateAttributesFromTargetGuid(targetGuid);
					populateDestinationZone(requestId);
					populateSummaryAttributes();
					populateBasedOnFromRequestId(requestId);
					populateResourceStateFromRequestId(requestId);
					populateStandbyAttributes(targetGuid);
					if (!targetType.equals("rac_database"))
						populateSIDBAdditionalAttributes();
				}
			}
		  }
		}

	/**
	 * Returns true only when the target's entity type, the second column of the lookup, is
	 * rac_database. Any failure during the lookup is reported as a 500.
	 */
	private boolean isRacDB(String targetGuid) throws RestServletException{

	    try{
			String[] targetDetailsByTargetId = getTargetDetailsByGuid(targetGuid);
			if ((targetDetailsByTargetId != null) && (targetDetailsByTargetId.length > 0) && (targetDetailsByTargetId[1].equals("rac_database"))){
				return true;
			}
	    }
	    catch(Exception exception){
   		throw new RestServletException( HttpConstant.Code.C500, MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_DETAILS"));
  	    }
	    return false;
	}
	
	private void populateBasicDbPlatformInstanceAttributes(String targetGuid) throws RestServletException{
		// Element 0 is the entity name and element 1 the entity type, in the column order of
		// TARGET_NAME_AND_TYPE_BY_GUID. If nothing is found, the previous name and type are kept.
		String[] targetDetailsByTargetId = getTargetDetailsByGuid(targetGuid);
		if (targetDetailsByTargetId != null && targetDetailsByTargetId.length > 0){
			targetName = targetDetailsByTargetId[0];
			targetType = targetDetailsByTargetId[1];
		}
		/***************** Name  ****************/
		this.setAttribute(NAME, targetName);

		/***************** Database type  ****************/
		 this.setAttribute(DATABASE_TYPE, targetType);
		/***************** RESOURCE URI ****************/
		 // get the target's request id
		 if(requestId == null){
		 String [] requestIds = getRequestIdByTargetGuid(targetGuid);
		 if (requestIds != null && requestIds.length > 0){
			 requestId = requestIds[0];
		 }
		 }
		 this.setAttribute(RESOURCE_URI, createURIBasedOnRequest(requestId).toString());
	}


private void deleteDbPlatformInstance() throws RestServletException
{
	// Only the name, type and URI are loaded, just enough to confirm the target exists and to name
	// it in the message. A missing name ends in a 500.
	populateDbPlatformInstanceAttributes(true);
	if(getAttributeValue(NAME) != null){
	try{
		String targetGuid = null;
		// The target GUID comes from the first target of the creating request when only a request
		// ID is known. Otherwise contextId is used directly as the GUID.
		if(contextId == null && this.requestId!= null){
		List<String[]> targetGuidByRequestId = getTargetGuidByRequestId(this.requestId);
		if (targetGuidByRequestId != null && targetGuidByRequestId.size() > 0){
			String[] targetGuids = targetGuidByRequestId.get(0);
			if(targetGuids != null && targetGuids.length > 0){
			targetGuid = targetGuids[0];
			}
		}
		}
		else{
			targetGuid = contextId;
		}
			String dbServiceName = null;
			String dbServiceType = null;
			String[] dbTargetDetails = getTargetDetailsByGuid(targetGuid);
			// Name and type are taken only when both columns are present. Otherwise the cleanup is
			// submitted with null name and type but with the GUID set.
			if (dbTargetDetails != null && dbTargetDetails.length > 1){
				dbServiceName = dbTargetDetails[0];
				dbServiceType = dbTargetDetails[1];
			}
			CfwServiceInstance serviceInstance = new CfwServiceInstance(dbServiceName, dbServiceType);
			serviceInstance.setTargetGuid(targetGuid);
			serviceInstance.setServiceType("DB");
			serviceInstance.setServiceFamily("DBAAS");

				// delete the service instance
				long requestId = DbaasRequestDataStore.submitDbaasCleanupServiceRequest(serviceInstance, EMSecurityContext.getConnection());
				MessageResource message = new MessageResource();
				String msg1  = MessageFormat.format(_ssaBundle.getString("EM-03627-57"), "DELETE", getContentType(), getAttributeValue(NAME).toString(), requestId);		
				message.setAttribute(MessageResource.Attr.text, msg1);
				addMessage(message, ResourceState.State.DESTROYING);

	}catch (Exception e){
   		throw new RestServletException( HttpConstant.Code.C500, MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_DETAILS"),e);
	  }
	}
	else
		throw new RestServletException (HttpConstant.Code.C500, MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_DETAILS"));

}



	/***************** Based On (Only if BASED_ON is not null for this property) ****************/
	private void populateBasedOnFromRequestId(String requestId) throws RestServletException{
		// The template ID is appended to the template collection URL and then normalized. If there
		// is no template ID, BASED_ON is left unset.
		String[] basedOnByRequestId = getBasedOnByRequestId(requestId);
		if (basedOnByRequestId != null && basedOnByRequestId.length > 0){
			String basedOn = basedOnByRequestId[0];
			if (basedOn != null){
				this.setAttribute(BASED_ON, URI.create(provider.getCompleteUrlSpace(DbPlatformTemplate.class) + "/" + basedOn ).normalize().toString());
			}
		}
	}

	/***************** Status ****************/
	private void populateResourceStateFromRequestId(String requestId) throws RestServletException{

		String[] requestDetailsByRequestId = getRequestDetailsByRequestId(requestId);
		if (requestDetailsByRequestId != null && requestDetailsByRequestId.length > 0){
			// Index 3 is REQUEST_STATUS, following the column order of
			// REQUEST_DETAILS_BY_REQUEST_ID: name, description, created date, status.
			String requestStatus = requestDetailsByRequestId[3];
			if (requestStatus != null){
				ResourceState.State state = null;
				state = mapRequestStatusToResourceState(requestStatus);
				// Statuses that map to no resource state leave RESOURCE_STATE unset.
				if (state != null){
					setAttribute(RESOURCE_STATE, new ResourceState(state));
				}
			}
			// If the instance also has a delete request, a message is added that links to that
			// request.
			String delRequestId = SsaCommonUtil.getDeleteRequestId(requestId);
			if (delRequestId != null){
			      MessageResource message = new MessageResource();
			      String msg1  = MessageUtil.getStringFromResourceBundle("DBAAS_API_DELETE_REQUEST_ID", new Object[] {delRequestId});
			      message.setAttribute(MessageResource.Attr.text, msg1);
			      message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(delRequestId).toString());
			      this.addMessage(message);
			}
		}

	}

	/***************** Description and Status of the Request ****************/
	private void populateRequestDetailsByRequestId(String requestId) throws RestServletException{
		// This is used when the request's target no longer exists. The request's own description,
		// creation date and status stand in for the instance details.
		String[] requestDetailsByRequestId = getRequestDetailsByRequestId(requestId);
		if (requestDetailsByRequestId != null && requestDetailsByRequestId.length > 0){
			// Index 1 is the fixed placeholder text selected as description, and index 2 is the
			// UTC creation date.
			String desc = requestDetailsByRequestId[1];
			if (desc != null){
				this.setAttribute(DESCRIPTION, desc);
			}
			String created_date = requestDetailsByRequestId[2];
			if (created_date != null){
				this.setAttribute(CREATED, created_date);
			}
			String requestStatus = requestDetailsByRequestId[3];
			if (requestStatus != null){
				this.setAttribute(STATUS, requestStatus);
				ResourceState.State state = null;
				state = mapRequestStatusToResourceState(requestStatus);
				if (state != null){
					setAttribute(RESOURCE_STATE, new ResourceState(state));
				}
			}
			String delRequestId = SsaCommonUtil.getDeleteRequestId(requestId);
			if (delRequestId != null){
			      MessageResource message = new MessageResource();
			      String msg1  = MessageUtil.getStringFromResourceBundle("DBAAS_API_DELETE_REQUEST_ID", new Object[] {delRequestId});
			      message.setAttribute(MessageResource.Attr.text, msg1);
			      message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(delRequestId).toString());
			      this.addMessage(message);
			}
		}
	}
}
