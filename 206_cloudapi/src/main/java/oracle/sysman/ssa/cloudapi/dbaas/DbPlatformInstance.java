/*
 * Serves one provisioned database service instance through the cloud REST API and creates new
 * instances from deployment requests. processRequest handles three methods: GET fills attributes
 * from repository queries and live database metrics, POST runs a lifecycle operation, and DELETE
 * submits a cleanup request. Instance state lives in targetName, targetType, requestId and
 * contextId. The populate methods fill these fields first, and the lifecycle methods then read
 * them along with the STATUS, STANDBY_DATABASES and BASED_ON attributes, so a full populate must
 * run before any operation. The static generateDbPlatformInstanceFromDeployment checks a JSON
 * payload, writes it into the service template's procedure variables and submits the setup
 * request.
 */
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
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.cloudapi.dbaas.utils.Workload;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.cloudapi.dbaas.utils.RemoteDbAccessor;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADatabaseTargetModel;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import javax.faces.validator.ValidatorException;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasDpUtils;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasUtils;
import oracle.sysman.ssa.cloudapi.dbaas.utils.WorkloadUtils;
import oracle.sysman.ssa.console.model.pojo.SsaServiceTemplateUtils;
import oracle.sysman.ssa.dbaas.model.common.request.impl.SsaRequestSubmitHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;
import java.util.Iterator;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNodeData;
import oracle.sysman.ssa.dbaas.model.common.util.ServiceRequestHelper;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.home.impl.ImpersonateSSAUserAsCloudAdmin;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.common.request.impl.SsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasRestoreOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasThinBackupOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasThinDeleteOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasThinRestoreOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasUpdateDatabaseOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.ThinSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.UpdateSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProvBackupRestoreBean;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasRefreshOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasStandbyOperation;
import oracle.sysman.ssa.dbaas.model.testmaster.types.EnumPropertyTypes;
import oracle.sysman.ssa.dbaas.model.testmaster.types.TMTargetProperty;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.cloudapi.dbaas.relocate.RelocateUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.request.api.BackupData;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.RelocateDatabaseOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.RelocateLifeCycleOperation;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADbRMANDataBean;
import oracle.sysman.ssa.dbaas.model.home.exception.MissingCredentialException;
import oracle.sysman.ssa.dbaas.model.home.impl.SSADbOperationImpl;

public class DbPlatformInstance extends ServiceInstance{
	/**
	 * Resource-bundle key for a refresh whose requested profile version is not newer than the
	 * current one.
	 */
	private static final String DBAAS_API_EX_INVALID_PROFILE_VERSION_OLD_OR_CURRENT = "DBAAS_API_EX_INVALID_PROFILE_VERSION_OLD_OR_CURRENT";

	/**
	 * Resource-bundle key for a missing or unresolvable database profile version.
	 */
	private static final String DBAAS_API_EX_INVALID_PROFILE_VERSION = "DBAAS_API_EX_INVALID_PROFILE_VERSION";

	
	/**
	 * Operation names accepted in the POST body's "operation" field. They are matched with
	 * valueOf, so case must be exact. A name that has no case in executeLifeCycleOperation's
	 * switch reaches its default branch and ends as a 400 response.
	 */
	enum LifecycleOperation {SHUTDOWN, STARTUP, BACKUP, RESTORE,CREATE_PROFILE,RESTORE_PROFILE,DELETE_PROFILE,ADD_STANDBY, UPDATE_DATABASE, ROLLBACK_DATABASE, DELETE_STANDBY, REFRESH_DATABASE,RELOCATE,SWITCHOVER,RELOCATE_STANDBY};
	
	/**
	 * Resolved once per object with the locale of the execution context current at construction.
	 * It supplies the EM-numbered message patterns that are formatted with MessageFormat.
	 */
	protected ResourceBundle _ssaBundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getLocale());

	/**
	 * JSON attribute names used both in the deployment payload and in the instance representation
	 * returned to clients.
	 */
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
	
	/**
	 * Attribute names for the summary and metric values taken from the remote database, most of
	 * them wrapped as name/value/units entries.
	 */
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
	/**
	 * Per-object accumulator of name/value/units entries. populateSummaryAttributes and
	 * populateSIDBAdditionalAttributes append to it. setNodesAttribute and
	 * populateAdditionalAttributes publish it as MEASURABLE_ATTRIBUTES.
	 */
	private List<DbaasInstanceConfigParams> measurableAttributes = new ArrayList<DbaasInstanceConfigParams>();
	private static String BACKUP_LIST = "RMAN_backup_list";
	private static String SNAPCLONE_PROFILE_LIST = "snapclone_profile_list";
	/**
	 * Shared by all instances and filled lazily once by getAttributes under its own lock. Mutating
	 * it elsewhere would change the attribute set of every response.
	 */
	private static List<String> attributes = new ArrayList<String>();
	/**
	 * Written from inside the EMWork callback in getConnectDescriptor, because the anonymous class
	 * cannot assign a local variable. It keeps the last value found.
	 */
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
	 * Asks the helper whether an update exists for the current target, so it gives a meaningful
	 * answer only after the target name and type are populated.
	 */
	private boolean isUpdateAvailable() {
        return SsaDbLifecycleOperationHelper.isUpdateAvailable(targetName, targetType);
    }

	/**
	 * Create-request id of the instance. It is either taken from a request-space URI or looked up
	 * from the target GUID, and once set it is never overwritten by the populate methods.
	 */
	private String requestId = null;
	/**
	 * Target GUID when the object was addressed through the instance URI space, otherwise null.
	 */
	private String contextId = null;
	/**
	 * Set by processRequest. When it is null, the query helpers take their connection from
	 * EMSecurityContext instead of the execution context.
	 */
	private HttpServletRequest _httpRequest;
	private String targetName = null;
	private String targetType = null;
	/**
	 * SQL text for each named lookup. basicTargetQueryById selects its statement by these
	 * constants' names but prepares its own literal copies, so a query change has to be made in
	 * both places. GUID parameters are passed as hex strings and converted with hextoraw.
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
    /**
     * Not read by any method shown here.
     */
    private static final int MAX_REQUEST_NAME_LENGTH = 60;
	/**
	 * Source of the URL spaces used to build the resource, template, zone and request URIs.
	 */
	private DbaasServiceProvider provider;
	private EMSecurityContext securityContext;

	/**
	 * Maps a create request to the id of the service template it was submitted against; this id
	 * becomes the tail of the BASED_ON URI.
	 */
	private static final String BASED_ON_BY_REQUEST_ID_QUERY= "select TEMPLATE_ID from GP_CFW_REQUESTS SR, GP_CFW_SERVICE_TEMPLATES SST where SST.TEMPLATE_GUID = SR.ACTION_TEMP_GUID and SR.REQUEST_ID = ?";
	/**
	 * Finds DB_BACKUP child requests of a parent request; getOriginalBackupScheduleRequestId runs
	 * the same text as a literal.
	 */
	private static final String GET_BACKUP_REQUEST_ID_BY_REQUEST_ID_QUERY= "select REQUEST_ID from GP_CFW_REQUESTS SR, MGMT$CFW_ACTIONS ACT WHERE SR.PARENT_REQUEST_ID = ? AND SR.ACTION_ID=ACT.ACTION_ID AND ACT.ACTION_NAME='DB_BACKUP'";
    
    /**
     * Instance built with the no-argument constructor so that static code can reach inherited
     * instance constants such as ZONE, DESCRIPTION and PARAMS.
     */
    static private DbPlatformInstance STATIC = new DbPlatformInstance();

    
    /**
     * Names of procedure variables in the service template's configuration data. The deployment
     * code uses string literals with the same values.
     */
    private static final String SSA_REQUEST_END_DATE = "END_DATE";
    private static final String SSA_DB_USER_NAME = "USER_NAME";
    private static final String SSA_DB_USER_PASSWORD = "USER_PASSWORD";
    private static final String SSA_DB_STANDBY_REQUIRED = "STANDBY_REQUIRED";
    private static final String SSA_DB_STANDBY_REQUIRED_LOCK = "STANDBY_REQUIRED_LOCK";
    private static final String SSA_DATABASE_SID = "DB_SID";
    private static final String SSA_DB_SERVICE_NAME = "DB_SERVICE_NAME";
    public static final String DBAAS_SSA_STANDBY_DB_DETAILS = "STANDBY_DB_DETAILS";
    private static final String SSA_DB_SID_OPTION = "SID_OPTION";
    private static final String DBAAS_SSA_LOCK_DOMAIN_NAME = "LOCK_DOMAIN_NAME";

  //Component details
    private static final String  PROFILE_VERSION_URN = "PROFILE_VERSION_URN";
    private static final String  PROFILE_COMPONENT_URN = "PROFILE_COMPONENT_URN";
    private static final String  PROFILE_VERSION= "PROFILE_VERSION";
    
    public static final String  OSB_INSTANCE_ID= "OSB_INSTANCE_ID";

    public static final String SSA_COMMON_DOMAIN_NAME = "COMMON_DOMAIN_NAME";
    /**
     * Display status derived from the numeric availability code in
     * populateAttributesFromTargetGuid. SCHEDULED marks an instance whose request was just
     * submitted.
     */
    enum EmTargetStatus 	
	{
		STOPPED, 
		RUNNING,
		UNREACHABLE, 
		SCHEDULED, 
		UNKNOWN
	}

	
	/**
	 * Builds the representation directly from a target GUID. Name, type, request id and resource
	 * URI are resolved at once. Because _httpRequest is still null, the lookups use the
	 * EMSecurityContext connection.
	 */
	public DbPlatformInstance(DbaasServiceProvider provider, String targetGuid, EMSecurityContext context) throws RestServletException{
		this.provider = provider;
		this.securityContext = context;
		this.setMediaType(MediaType.DB_PLATFORM_INSTANCE.getMediaType("json"));
		populateBasicDbPlatformInstanceAttributes(targetGuid);
	}
    
    /**
     * Builds an unpopulated object from a request URI and does no repository work. The URI must
     * fall in the instance space or the instance-request space, otherwise a 500 is raised. Its
     * relative part becomes contextId (a target GUID) or requestId depending on the space, and is
     * also stored as CONTEXT_ID in both cases.
     */
    public DbPlatformInstance(DbaasServiceProvider provider, URI uri, EMSecurityContext context)
    		throws CloudServiceException {
    	
    	setMediaType(MediaType.DB_PLATFORM_INSTANCE.getMediaType("json"));
    	
    	DbaasUriSpace space = provider.getUriSpace(uri);
    	if(space == null || !(space == DbaasUriSpace.DB_PLATFORM_INSTANCE || space == DbaasUriSpace.DB_PLATFORM_INSTANCE_REQUEST))
    		throw new CloudServiceException(HttpConstant.Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_DBAASURI"));

    	this.provider = provider;
    	       
    	// extract context id from the uri
    	URI contextURI = provider.getRelative(uri, space);
    	if(contextURI == null)
    		throw new CloudServiceException(HttpConstant.Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_MISSING_CONTEXT_URI"));;

    	
    	if(space == DbaasUriSpace.DB_PLATFORM_INSTANCE){
    		contextId = contextURI.toString();
    		requestId = null;
    	}
    	else if(space == DbaasUriSpace.DB_PLATFORM_INSTANCE_REQUEST){
    		contextId = null;
    		requestId = contextURI.toString();
    	}
    	
    	// Example: for a request-space URI ending in "/1234", requestId becomes "1234", contextId
    	// stays null and CONTEXT_ID is "1234".
    	setAttribute(CONTEXT_ID, contextURI.toString());	
    }
    
    /**
     * Representation of a freshly submitted request, used by the deployment factory. No target
     * exists yet, so the name comes from the request, STATUS is SCHEDULED and RESOURCE_STATE is
     * mapped from the given status. With the SCHEDULED name the factory passes, the mapping yields
     * INITIATED without consulting delete requests.
     */
    private DbPlatformInstance(DbaasServiceProvider provider, String requestId, String requestName, String requestStatus){
    	this.provider = provider;        
        this.setAttribute(RESOURCE_URI, createURIBasedOnRequest(requestId).toString());
		this.setAttribute(NAME, requestName);
		this.setAttribute(ServiceInstance.STATUS, EmTargetStatus.SCHEDULED.toString());
		this.setAttribute(ServiceInstance.MEDIA_TYPE, MediaType.DB_PLATFORM_INSTANCE.getMediaType("json"));		
        ResourceState.State state = null;
        state = mapRequestStatusToResourceState(requestStatus);
        setMediaType(MediaType.DB_PLATFORM_INSTANCE.getMediaType("json"));
        
        if (state != null) {
            this.setAttribute(ServiceInstance.RESOURCE_STATE, new ResourceState(state));
        }
        
        // Return a message if there is delete request
        String delRequestId = SsaCommonUtil.getDeleteRequestId(requestId);
		if(delRequestId != null){
	      	// Add a message if there is a delete in process
			MessageResource message = new MessageResource();
			String msg1 = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_DELETE_REQUEST_ID", new Object[] {delRequestId});
			message.setAttribute(MessageResource.Attr.text, msg1);
			message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(delRequestId).toString());
			this.addMessage(message);					
		}

    }
    
    private DbPlatformInstance() {
    	// constructor is only used to access statics
    	
    }
	
	/**
	 * Appends this class's 27 own attribute names. It is called only while the shared list is
	 * empty, inside the lock taken by getAttributes, so the names are added once.
	 */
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

	
	/**
	 * Reduces the representation to URI, media type, name, description and service type for list
	 * views.
	 */
	@Override
	public void simplified(){
		setAttributesSubset(new String[]{ RESOURCE_URI, MEDIA_TYPE, NAME, DESCRIPTION, SERVICE_TYPE });
	}
	
	@Override
	protected String [] getAttributes(){
		String [] inherents = super.getAttributes();
		if (inherents == null){
			inherents = new String[0];
		}
		String[] own;
		// The lock prevents two concurrent first calls from both building the list, which would
		// duplicate every name.
		synchronized (attributes){
			if (attributes.size() == 0){
				buildAttributeList();
			}
			own = attributes.toArray(new String[attributes.size()]);
		}

		// This local array shadows the static list of the same name; it is the concatenated
		// result.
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
		// Stored first because basicTargetQueryById and getOriginalBackupScheduleRequestId choose
		// their connection source by whether this field is null.
		this._httpRequest = httpServletRequest;
		ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(httpServletRequest, provider);
		CloudCommonMediaType commonType = CloudCommonMediaType.getType(ri.getAcceptType());
		MediaType dbaasType = MediaType.getType(ri.getAcceptType());
		// The request is accepted with either the generic service-instance type or the
		// database-platform-instance type; any other accept type gets a 400.
		if (!(commonType == CloudCommonMediaType.ServiceInstance || dbaasType == MediaType.DB_PLATFORM_INSTANCE)){
			throw new RestServletException(HttpConstant.Code.C400,SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_MEDIATYPE"));
			}
		switch (ri.getMethod()){
			case GET:
				populateDbPlatformInstanceAttributes(false);
				break;
			// Lifecycle validation failures are raised as IllegalArgumentException and become
			// 400s. A RestServletException keeps its own code, and anything else is logged and
			// turned into a 500.
			case POST:
				try{
					executeLifeCycleOperation(this._httpRequest);
				}
				catch(IllegalArgumentException illegalArgumentException){
                	throw new RestServletException(HttpConstant.Code.C400, illegalArgumentException.getMessage(),illegalArgumentException);
                }
				catch(Exception exception){
                	s_log.severe("Exception while processing request " + exception, new Object[0]);
                	if (exception instanceof RestServletException){
                		throw (RestServletException)exception;
                	}
                	throw new RestServletException(HttpConstant.Code.C500, exception.getMessage(), exception);
                }
				break;
			case DELETE:
				deleteDbPlatformInstance();
				break;
		}

		// When the generic type was requested, the response is labelled with that type instead of
		// the database-specific one.
		if (commonType != null){
			this.setMediaType(commonType.getMediaType("json"));
		}
		// Every handled method answers 200 with this object as the body; failures leave through
		// exceptions instead.
		HttpConstant.Code code = HttpConstant.Code.C200;
		return RestResponse.createResponse(code, null, this, this, null);
	}

	/**
	 * Resolves the instance in one of two ways. When addressed by GUID, it looks up the create
	 * request. When addressed by request id, it looks up the created targets, and if none remain
	 * it reports only the request. With simplify set, only name, type and URI, plus the request
	 * path's workload, are filled, which is all deleteDbPlatformInstance needs.
	 */
	private void populateDbPlatformInstanceAttributes(boolean simplify) throws RestServletException{
		String targetGuid = null;
		if(requestId == null){
			/* Determine request ID based on the given target GUID */
			targetGuid = contextId;
			populateBasicDbPlatformInstanceAttributes(targetGuid);
			if (!simplify){
				populateAttributesFromTargetGuid(targetGuid);
				populateStandbyAttributes(targetGuid);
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
					// Single-instance databases get their session and CPU figures here. RAC
					// databases get per-instance figures through setNodesAttribute, which
					// populateAttributesFromTargetGuid calls.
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
			// A null list means no service-instance row links to this request, for example after
			// the instance has been removed.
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
				populateBasicDbPlatformInstanceAttributes(targetGuid);
				// Workload and template name are filled only when the object was addressed by
				// request id.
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
	 * Reads the type column of the name/type row and compares it with "rac_database". Any failure
	 * during the lookup or comparison is reported as a 500 with the generic database-details
	 * message.
	 */
	private boolean isRacDB(String targetGuid) throws RestServletException{

	    try{
			String[] targetDetailsByTargetId = getTargetDetailsByGuid(targetGuid);
			if ((targetDetailsByTargetId != null) && (targetDetailsByTargetId.length > 0) && (targetDetailsByTargetId[1].equals("rac_database"))){
				return true;
			}
	    }
	    catch(Exception exception){
   		throw new RestServletException( HttpConstant.Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_DETAILS"));
  	    }
	    return false;
	}
	
	/**
	 * Name and type come from the manageable-entities row. When no row is found, the fields keep
	 * their previous values, so NAME may be set to null. requestId is looked up only if it is
	 * still null, so a request id taken from the URI is kept.
	 */
	private void populateBasicDbPlatformInstanceAttributes(String targetGuid) throws RestServletException{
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
		 // The resource URI is always request-based, even when the instance was addressed by GUID,
		 // so both entry points report the same URI.
		 this.setAttribute(RESOURCE_URI, createURIBasedOnRequest(requestId).toString());
	}


/**
 * Runs a simplified populate and requires a resolved NAME. It takes the target GUID from
 * contextId, or from the first instance row of the request when addressed by request id. It then
 * submits a cleanup request for that target and reports the new request id with state DESTROYING.
 * Any failure along the way becomes a 500.
 */
private void deleteDbPlatformInstance() throws RestServletException
{
	populateDbPlatformInstanceAttributes(true);
	if(getAttributeValue(NAME) != null){
	try{
		String targetGuid = null;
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
			// Both the name and the type columns are needed to build the service instance, hence
			// the length check of more than one.
			if (dbTargetDetails != null && dbTargetDetails.length > 1){
				dbServiceName = dbTargetDetails[0];
				dbServiceType = dbTargetDetails[1];
			}
			// The service type and family are fixed to DB and DBAAS for the cleanup submission.
			CfwServiceInstance serviceInstance = new CfwServiceInstance(dbServiceName, dbServiceType);
			serviceInstance.setTargetGuid(targetGuid);
			serviceInstance.setServiceType("DB");
			serviceInstance.setServiceFamily("DBAAS");

				// delete the service instance
				long requestId = DbaasRequestDataStore.submitDbaasCleanupServiceRequest(serviceInstance, EMSecurityContext.getConnection());
				MessageResource message = new MessageResource();
				// The message pattern receives the operation word DELETE, the content type, the
				// instance name and the new cleanup request id.
				String msg1  = MessageFormat.format(_ssaBundle.getString("EM-03627-57"), "DELETE", getContentType(), getAttributeValue(NAME).toString(), requestId);		
				message.setAttribute(MessageResource.Attr.text, msg1);
				addMessage(message, ResourceState.State.DESTROYING);

	}catch (Exception e){
   		throw new RestServletException( HttpConstant.Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_DETAILS"),e);
	  }
	}
	else
		throw new RestServletException (HttpConstant.Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_DETAILS"));

}



	/***************** Based On (Only if BASED_ON is not null for this property) ****************/
	private void populateBasedOnFromRequestId(String requestId) throws RestServletException{
		// BASED_ON becomes the template URL space followed by "/" and the template id of the
		// create request. getProcedureConfig later parses this attribute back, so lifecycle
		// operations that read template settings depend on it.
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

		// The request-details row holds name, description placeholder, created date and status, in
		// that order; index 3 is the status.
		String[] requestDetailsByRequestId = getRequestDetailsByRequestId(requestId);
		if (requestDetailsByRequestId != null && requestDetailsByRequestId.length > 0){
			String requestStatus = requestDetailsByRequestId[3];
			if (requestStatus != null){
				ResourceState.State state = null;
				state = mapRequestStatusToResourceState(requestStatus);
				if (state != null){
					setAttribute(RESOURCE_STATE, new ResourceState(state));
				}
			}
			// The delete-request message is added whenever such a request exists, even if the
			// status could not be mapped.
			String delRequestId = SsaCommonUtil.getDeleteRequestId(requestId);
			if (delRequestId != null){
			      MessageResource message = new MessageResource();
			      String msg1  = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_DELETE_REQUEST_ID", new Object[] {delRequestId});
			      message.setAttribute(MessageResource.Attr.text, msg1);
			      message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(delRequestId).toString());
			      this.addMessage(message);
			}
		}

	}

	/***************** Description and Status of the Request ****************/
	private void populateRequestDetailsByRequestId(String requestId) throws RestServletException{
		// Fills description, created date and raw status from the request row. The description
		// column is a fixed literal from the query, so DESCRIPTION gets that placeholder text.
		String[] requestDetailsByRequestId = getRequestDetailsByRequestId(requestId);
		if (requestDetailsByRequestId != null && requestDetailsByRequestId.length > 0){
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
			      String msg1  = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_DELETE_REQUEST_ID", new Object[] {delRequestId});
			      message.setAttribute(MessageResource.Attr.text, msg1);
			      message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(delRequestId).toString());
			      this.addMessage(message);
			}
		}
	}

    /**
     * Converts a request status name into a resource state. valueOf throws
     * IllegalArgumentException for a name the enum lacks. For SUCCESS, the outcome depends on the
     * latest delete request of the requestId field, not of an argument. With no delete request the
     * state is READY; a successful delete gives DESTROYED, one in progress gives DESTROYING, and
     * any other delete status gives READY.
     */
    private State mapRequestStatusToResourceState(String requestStatus){
        State state=null;
        RequestStatus reqStatus = RequestStatus.valueOf(requestStatus);
        switch(reqStatus){
            case SUCCESS:
                	try {
						String[] deleteRequestDetails = getDeleteRequestDetails(requestId);
						String deleteRequestId = null;
						String deleteRequestStatus = null;
						// getDeleteRequestDetails returns a two-slot array of nulls when it finds
						// no rows, so a null id here means no delete request and the state is
						// READY.
						if(deleteRequestDetails != null && deleteRequestDetails.length > 1) {
							deleteRequestId = deleteRequestDetails[0];
							deleteRequestStatus = deleteRequestDetails[1];
						}
						if (deleteRequestId == null) {
							state = State.READY;
						} else {
							RequestStatus deletionStatus = RequestStatus.valueOf(deleteRequestStatus);
							switch (deletionStatus) {
							case SUCCESS:
								state = State.DESTROYED;
								break;
							case IN_PROGRESS:
								state = State.DESTROYING;
								break;
							default:
								state = State.READY;
							}
						}
					} catch (SQLException e) {
						break;
					}
                break;
            // Both running request statuses map to CREATING, and both scheduling statuses map to
            // INITIATED.
            case IN_PROGRESS:
                state=State.CREATING;
                break;
            case SCHEDULED:
                state=State.INITIATED;
                break;
            case INCOMPLETE:
                state=State.UNKNOWN;
                break;
            case SCHEDULING:
                state=State.INITIATED;
                break;
            // Every error status, as well as PARTIAL_SUCCEEDED, maps to EXCEPTION.
            case ERROR_SCHEDULING:
                state=State.EXCEPTION;
                break;
            case CANCELLED:
                state=State.OBSOLETE;
                break;
            case EXECUTION_ERROR:
                state=State.EXCEPTION;
                break;
            case PARTIAL_SUCCEEDED:
                state=State.EXCEPTION;
                break;
            // ENDING and ENDED describe teardown of the instance and map to DESTROYING and
            // DESTROYED.
            case ENDING:
                state=State.DESTROYING;
                break;
            case ERROR_ENDING:
                state=State.EXCEPTION;
                break;
            case ENDED:
                state=State.DESTROYED;
                break;
            case NO_QUOTA_ERROR:
                state=State.EXCEPTION;
                break;
            case NO_RESOURCE_ERROR:
                state=State.EXCEPTION;
                break;
            case EXECUTING:
                state=State.CREATING;
                break;
            default:
                break;
        
        }
        return state;
    
    }

	/**
	 * Used when the instance no longer exists. The name and URI come from the request itself, and
	 * an unknown request id is a 400.
	 */
	private void populateAttributesByRequestId(String requestId) throws RestServletException{
		// get the request details based on requestId
		String[] requestDetailsByRequestId = getRequestDetailsByRequestId(requestId);
		if(requestDetailsByRequestId != null && requestDetailsByRequestId.length > 0){
			String requestName = requestDetailsByRequestId[0];
			setAttribute(NAME, requestName);
			setAttribute(RESOURCE_URI,createURIBasedOnRequest(requestId).toString());
		} else {
			throw new RestServletException(HttpConstant.Code.C400, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_REQUEST_DETAILS_FAILURE", new Object[]{requestId}));
		}
	}

	/**
	 * DESTINATION_ZONE becomes the zone URL space followed by "/" and the provisioning GUID stored
	 * for the create request.
	 */
	private void populateDestinationZone(String requestId) throws RestServletException{
		String[] destinationZoneFromRequestId = getDestinationZoneFromRequestId(requestId);
		if(destinationZoneFromRequestId != null && destinationZoneFromRequestId.length > 0){
			String destinationZone = destinationZoneFromRequestId[0];
			setAttribute(DESTINATION_ZONE, URI.create(provider.getCompleteUrlSpace(DbZone.class)+"/"+destinationZone).normalize().toString());
		}
	}

	/**
	 * Reads the master user and the summary values from the remote database. Summary values sit by
	 * index: 0 up time, 1 version, 3 sessions, 4 last backup, 5 free space, 6 SGA. It then adds
	 * the snap clone profiles and the refreshable snapshots.
	 */
	private void populateSummaryAttributes() throws RestServletException {
		RemoteDbAccessor rdbAccessor = new RemoteDbAccessor(targetName, targetType);
		setAttribute(MASTER_USER, rdbAccessor.getMasterAccountUserName());
		Object[] summaryList = rdbAccessor.getDbSummaryDetails(getConnectDescriptor());
		setAttribute(VERSION, summaryList[1]);
		setAttribute(TOTAL_SESSIONS, summaryList[3]);
		setAttribute(LAST_BKUP, summaryList[4]);
		
		measurableAttributes.add(getMeasurableAttributeObject(UP_TIME, summaryList[0], "Hours"));
		// The SGA is rounded to three decimals by scaling by 1000 and rounding. For example,
		// 812.34567 becomes 812.346. A null value is passed through unchanged.
		Double totalSga = (Double)summaryList[6];
		if (null != totalSga) { 
			//Round to 3 decimals
			measurableAttributes.add(getMeasurableAttributeObject(TOTAL_SGA, Double.valueOf(Math.round(totalSga * 1000)/1000.0D), "MB"));
		} else {
			measurableAttributes.add(getMeasurableAttributeObject(TOTAL_SGA, totalSga, "MB"));
		}
		// Free space is multiplied by 1024 before rounding, so a value of 1.5 is reported as
		// 1536.0 MB.
		Double availSpace = (Double)summaryList[5];
		if (null != availSpace) {
			//Convert to MB and round to 3 decimals
			availSpace = availSpace * 1024D;
			measurableAttributes.add(getMeasurableAttributeObject(AVAIL_SPACE, Double.valueOf(Math.round(availSpace * 1000)/1000.0D), "MB"));
		} else {
			measurableAttributes.add(getMeasurableAttributeObject(AVAIL_SPACE, availSpace, "MB"));
		}
		
		populateSnapcloneProfiles();
    populateRefreshableSnapshots();
	}

	
	/**
	 * Returns the id and status of the delete request with the highest numeric id among those
	 * linked to instances created by the given request. For example, rows (105, SUCCESS) and (112,
	 * IN_PROGRESS) return {"112", "IN_PROGRESS"}. The result is null when the connection is
	 * missing or closed and two nulls when nothing matches. A non-numeric id makes
	 * Integer.parseInt throw. Only the statement and result set are closed here.
	 */
	private String[] getDeleteRequestDetails(String requestId) throws SQLException {

		Connection conn = EMSecurityContext.getConnection();
		PreparedStatement pstmt = null;
		String[] delRequestDetails = null;
		String delRequestId =null,delRequestStatus = null;
		ResultSet rs = null;
    String deleteReqQuery = "  SELECT req.request_id,\n" +
    "    req.request_status\n" +
    "  FROM gp_cfw_svc_instances inst,\n" +
    "    gp_cfw_requests req\n" +
    "  WHERE inst.del_req_id  = req.request_id\n" +
    "  AND inst.create_req_id = ?";
    
   try{
		if(conn !=null && conn.isClosed() == false)
		{
			pstmt = conn.prepareStatement(deleteReqQuery);
			pstmt.setString(1, requestId);
			rs = pstmt.executeQuery();
			delRequestDetails = new String[2];
			// Starting at -1 lets the first non-negative id found replace it.
			int deleteRequestId = -1;
			while (rs!=null && rs.next())
			{
				delRequestId = rs.getString(1);
				delRequestStatus = rs.getString(2);
				if (delRequestId!=null && !delRequestId.isEmpty()){
					int currDeleteRequestId = Integer.parseInt(delRequestId);
					//will make sure the most recent request id is selected
					if (currDeleteRequestId > deleteRequestId){
						deleteRequestId = currDeleteRequestId;
						delRequestDetails[0] = delRequestId;
						delRequestDetails[1] = delRequestStatus;
					}
				}
			}
		}
		}
		finally{
			JDBCUtil.close(pstmt,rs);
		}
        return delRequestDetails;
		
    
    }

	/**
	 * Sets STATUS from the availability code, plus the connect string, the load timestamp, RAC
	 * node details when applicable, and isCdbTarget. Codes map as 0 STOPPED, 1 RUNNING, 2 to 5
	 * UNREACHABLE and 6 UNKNOWN. Any other code leaves STATUS unset. The lifecycle operations
	 * compare STATUS with "RUNNING".
	 */
	private void populateAttributesFromTargetGuid(String targetGuid) throws RestServletException {
		String[] targetStatusByGuid = getStatusByTargetGuid(targetGuid);
		
		if(targetStatusByGuid != null && targetStatusByGuid.length > 0){
			int status = Integer.parseInt(targetStatusByGuid[0]);
			
			//convert the em targetStatus code to EmTargetStatus
			EmTargetStatus targetStatus = null;
		    
			switch(status) {
				case 0: 
					targetStatus = EmTargetStatus.STOPPED;
					break;
				case 1: 
					targetStatus = EmTargetStatus.RUNNING;
					break;
				case 2:
				case 3:
				case 4:
				case 5:
					targetStatus = EmTargetStatus.UNREACHABLE;
					break;
				case 6:
					targetStatus = EmTargetStatus.UNKNOWN;
					break;
			}
			
			if (targetStatus != null) {
				setAttribute(STATUS,targetStatus.toString());
			}
		}
		
		String connectString  = getConnectDescriptor();
		if(connectString != null){
			setAttribute(CONNECT_STRING, connectString);
		}
		
		String[] createdDateByTargetGuid = getCreatedDateByTargetGuid(targetGuid);
		if(createdDateByTargetGuid != null && createdDateByTargetGuid.length > 0){
			String createdDate = createdDateByTargetGuid[0];
			setAttribute(CREATED, createdDate);
		}
		if (isRacDB(targetGuid)){ // if is of RAC database
			setNodesAttribute();
		}
		
		// isCdbTarget is set only when the target property CDB equals YES in any case. A failure
		// to read the properties is logged and does not fail the GET.
		if (targetType != null && targetName != null) {
			try {
				TargetProperty[] tgtProps = EntityManager.instance().getProperties(EMExecutionContext.getExecutionContext().getConnection(), new ManageableEntity(targetType, targetName));
				if (tgtProps != null) {
					for (TargetProperty tgt: tgtProps) {
						if ("CDB".equals(tgt.getName()) && "YES".equalsIgnoreCase(tgt.getValue())) {
							setAttribute("isCdbTarget", tgt.getValue());
							break;
						}
					}
				}
			} catch (Exception ex) {
				s_log.warning("Exception occurred while adding target property. " + ex.getMessage(), ex);
			}
		}
	}

	/**
	 * Builds one entry per RAC instance with its own sessions and a fresh metric list, then
	 * publishes the database-level metric list. The details array is read from row 1 up to the
	 * instance count, in the order fetchRACNodeList returns the instances; row 0 is not read here.
	 * Any failure becomes a 500.
	 */
	private void setNodesAttribute() throws RestServletException {
		 try {
		 List<TargetInstance> tgtInstances = DbPlatformInstance.fetchRACNodeList(targetName, targetType);
		 List<DbaasInstanceConfigParams> instances = new ArrayList<DbaasInstanceConfigParams>();
		 int instId = 1;
		 RemoteDbAccessor rdbAccessor = new RemoteDbAccessor(targetName, targetType);
		 Object[][] additionalSummaryList = rdbAccessor.getDbAdditionalDetails(tgtInstances.size(), getConnectDescriptor());
		 for (TargetInstance inst : tgtInstances ) {
			 String name = inst.getDisplayName();		 
			 DbaasInstanceConfigParams instance = new DbaasInstanceConfigParams(Arrays.asList(NAME, AVERAGE_ACTIVE_SESSIONS, ALLOCATED_SESSIONS, MEASURABLE_ATTRIBUTES));
			 instance.setAttribute(NAME, name);
			 // Each instance gets a new list so that its CPU and memory entries do not mix with
			 // the database-level measurableAttributes.
			 populateAdditionalAttributes(instance, additionalSummaryList[instId], new ArrayList<DbaasInstanceConfigParams>());
			 instances.add(instance);
			 instId++;
			}
		if(instances.size() > 0){
			setAttribute(RAC_INSTANCES, instances);
		}
		setAttribute(MEASURABLE_ATTRIBUTES, measurableAttributes);
		} catch (Exception tEx) {
			 throw new RestServletException(HttpConstant.Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_NODE_ATTR_FAILURE"), tEx);
		}
		
	}

	

	/**
	 * Returns every instance row for the request, or null rather than an empty list; callers test
	 * for null. Each call logs the query text and the row count at severe level.
	 */
	public List<String[]> getTargetGuidByRequestId(String requestId) throws RestServletException{
		List<String[]> list = basicTargetQueryById("TARGET_GUID_BY_REQUEST_ID",requestId);
		s_log.severe("TARGET_GUID_BY_REQUEST_ID==select si.instance_guid from GP_CFW_SVC_INSTANCES si, GP_CFW_REQUESTS req where si.CREATE_REQ_ID=req.request_id and si.CREATE_REQ_ID=?  and   rownum=1 order by req.created_date_utc desc   and the list size is =" + list.size(), new Object[] {});
		if(list.size() >= 1)
			return list;
		return null;

	}

	/**
	 * List of standby database names stored for the primary target, or null when there are none.
	 */
	private List<String[]> getStandbyDatabasesByGuid(String targetGuid) throws RestServletException{
		List<String[]> list = basicTargetQueryById("GET_STANDBY_DATABASES_BY_GUID",targetGuid);
		if(list.size() >= 1)
			return list;
		return null;
	}
	
	/**
	 * Looks up the type by name alone and takes the first column of the first row, or null when no
	 * target has that name.
	 */
	private String getStandbyDatabaseTypeByName(String targetName) throws RestServletException{
		List<String[]> list = basicTargetQueryById("GET_TARGET_TYPE",targetName);
		if(list.size() >= 1)
			return list.get(0)[0];
		return null;
	}

	/**
	 * Returns the {name, type} row for the GUID, or null when it is unknown.
	 */
	private String[] getTargetDetailsByGuid(String targetGuid) throws RestServletException{
		List<String[]> list = basicTargetQueryById("TARGET_NAME_AND_TYPE_BY_GUID",targetGuid);
		if(list.size() >= 1)
			return list.get(0);
		return null;
		}

	/**
	 * Returns a one-element row holding the create-request id, or null.
	 */
	public String[] getRequestIdByTargetGuid(String targetGuid) throws RestServletException{
		List<String[]> list = basicTargetQueryById("REQUEST_ID_BY_TARGET_GUID",targetGuid);
		if(list.size() >= 1)
			return list.get(0);
		return null;
	}

	public String[] getDestinationZoneFromRequestId(String requestId) throws RestServletException{
		List<String[]> list = basicTargetQueryById("DESTINATION_ZONE_BY_REQUEST_ID",requestId);
		if(list.size() >= 1)
			return list.get(0);
		return null;
	}

	public String[] getBasedOnByRequestId(String requestId) throws RestServletException{
		List<String[]> list = basicTargetQueryById("BASED_ON_BY_REQUEST_ID_QUERY",requestId);
		if(list.size() >= 1)
			return list.get(0);
		return null;
	}

	public String[] getRequestDetailsByRequestId(String requestId) throws RestServletException{
		List<String[]> list = basicTargetQueryById("REQUEST_DETAILS_BY_REQUEST_ID",requestId);
		if(list.size() >= 1)
			return list.get(0);
		return null;
	}

	/**
	 * Exactly one availability row is expected. Zero rows give null and more than one is a 500.
	 */
	public String[] getStatusByTargetGuid(String guid) throws RestServletException{
		List<String[]> list = basicTargetQueryById("TARGET_STATUS_BY_GUID",guid);
		if(list.size() == 1)
			return list.get(0);
		else if(list.size() > 1){
			throw new RestServletException(HttpConstant.Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_TARGET_STATUS"));
		}
		return null;
	}

	/**
	 * Finds the DB_BACKUP child request of the given parent. When several rows match, the id of
	 * the last row read is kept, and -1 means none was found or no connection was available. The
	 * connection source follows the same _httpRequest rule as basicTargetQueryById.
	 */
	public long getOriginalBackupScheduleRequestId(String requestId) throws ServiceRequestException{
		long originalBackupRequestId = -1;
		Connection connection = null;
		EMExecutionContext execContext = null;
		try
		{
			if(_httpRequest == null) {
				connection = EMSecurityContext.getConnection();
			} else {
				execContext = EMExecutionContext.getExecutionContext();
				connection = execContext.getConnection();
			}
		}
		catch(SQLException exception)
		{
			throw new ServiceRequestException("Error occured while executing sql query",exception);
		}
		
	    if(connection != null )
	    {
		PreparedStatement ps = null;
	    ResultSet rs = null;
	    try
	    {
		ps = connection.prepareStatement("select REQUEST_ID from GP_CFW_REQUESTS SR, MGMT$CFW_ACTIONS ACT WHERE SR.PARENT_REQUEST_ID = ? AND SR.ACTION_ID=ACT.ACTION_ID AND ACT.ACTION_NAME='DB_BACKUP'");
		ps.setString(1, requestId);
		rs = ps.executeQuery();
		while(rs.next()) {
			originalBackupRequestId = rs.getLong(1); 
		    }
	    }
	    catch(SQLException exception)
	    {
		throw new ServiceRequestException("Error occured while executing sql query",exception);
	    }
		finally {
			JDBCUtil.close(ps, rs);
	    }
	    }
	    return originalBackupRequestId;
	}

	
	/**
	 * Looks up the display connect descriptor as CLOUD_ENGINE_USER. The EMWork callback stores it
	 * in the field, because the anonymous class cannot assign a local. When the name or type is
	 * not yet known, it returns the cached field, which may be null, without a lookup. A failure
	 * of the lookup becomes a 500.
	 */
	public String getConnectDescriptor() throws RestServletException {

	    if( targetName != null && targetType != null) {
		try {	

			EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", 
					new EMWork(){
						@Override
						public void doWork() throws Exception{
							connectDescriptor = SSADatabaseTargetModel.getDisplayConnectDescriptor(targetName, 
									targetType, null);	
						}
					}
			);
		} catch (Exception ex) {
			throw new RestServletException(HttpConstant.Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_CONNECT_DESCRIPTOR_FAILED"), ex); 
		}
		return connectDescriptor;
	    }

	    return connectDescriptor;
	}
	
	/**
	 * Lists the instance targets associated with a RAC database through the rac_instance
	 * association, compared case-insensitively. A single-instance database has no such rows, so
	 * the list is empty. Callers rely on that to fall back to the database target itself.
	 */
	public static List<TargetInstance> fetchRACNodeList (String targetName, String targetType) throws TargetException, SQLException {
		EMSecurityContext.getSecurityContext();		
		Connection conn = EMSecurityContext.getConnection();
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		TargetInstance tgtInst = null;
		List<TargetInstance> tgtInstances = null;
		try {
			pStmt = conn.prepareStatement(" select     assoc_target_name, assoc_target_type"+
							" from    mgmt$target_associations assoc"+
							" where    assoc.source_target_name = ?"+
							"    and assoc.source_target_type = ?"+
							"    and lower(assoc.assoc_def_name)='rac_instance'");
			pStmt.clearParameters();
			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);

			rs = pStmt.executeQuery();

			tgtInstances = new ArrayList<TargetInstance>();
			while (rs.next()) {
				tgtInst = TargetManager.getInstance().getTargetInstance(
						rs.getString("assoc_target_name"),
						rs.getString("assoc_target_type"));
				tgtInstances.add(tgtInst);
			}
		} finally {
			JDBCUtil.close(pStmt, rs);
		}
		return tgtInstances;
	}

	/**
	 * Returns the load-timestamp row only when exactly one row matches; zero rows or several rows
	 * both give null.
	 */
	public String[] getCreatedDateByTargetGuid(String guid) throws RestServletException{
		List<String[]> list = basicTargetQueryById("CREATED_DATE_BY_GUID",guid);
		if(list.size() == 1)
			return list.get(0);
		else if(list.size() > 1){
		}
		return null;
	}
    
    /**
     * Runs the query selected by queryId with id as its only bind parameter.
     * @param queryId
     * @param id
     * @return one String array per result row, holding the row's column values
     * @throws RestServletException
     */
    private List<String[]> basicTargetQueryById(String queryId, String id) throws RestServletException
    {
	ArrayList<String[]> results = new ArrayList<String[]>();

      	Connection connection = null;
      	EMExecutionContext execContext = null;
      	
      	try
      	{
      		if(this._httpRequest == null)
      			connection = EMSecurityContext.getConnection();
      		else
      		{
      			execContext = EMExecutionContext.getExecutionContext();
      			connection = execContext.getConnection();
      		}
      	}
      	catch (java.sql.SQLException s)
      	{
      		String msg = MessageFormat.format(_ssaBundle.getString("EM-03625-02"), new Object[0]);
      		throw new RestServletException(HttpConstant.Code.C500, msg );
      	}

      	// A null connection skips the query and yields an empty list, which callers treat like
      	// "not found".
      	if ( connection != null )
      	{
      		PreparedStatement ps = null;
      		ResultSet rs = null;
      		try {
      			if(queryId.equalsIgnoreCase("BASED_ON_BY_REQUEST_ID_QUERY")){
      				ps = connection.prepareStatement("select TEMPLATE_ID from GP_CFW_REQUESTS SR, GP_CFW_SERVICE_TEMPLATES SST where SST.TEMPLATE_GUID = SR.ACTION_TEMP_GUID and SR.REQUEST_ID = ?");
      			}
      			else if(queryId.equalsIgnoreCase("CREATED_DATE_BY_GUID")){
      				ps = connection.prepareStatement("SELECT LOAD_TIMESTAMP FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_GUID=hextoraw(?)");
      			}
      			else if(queryId.equalsIgnoreCase("DESTINATION_ZONE_BY_REQUEST_ID")){
      				ps = connection.prepareStatement("SELECT RSC_PROV_GUID FROM GP_CFW_SVC_INSTANCES WHERE CREATE_REQ_ID=?");
      			}
      			else if(queryId.equalsIgnoreCase("REQUEST_DETAILS_BY_REQUEST_ID")){
      				ps = connection.prepareStatement("SELECT REQUEST_NAME, 'DESCRITION_NOT_AVAILABLE_VIEW' as description, CREATED_DATE_UTC as CREATED_DATE, REQUEST_STATUS as STATUS FROM GP_CFW_REQUESTS  where REQUEST_ID=?");
      			}
      			else if(queryId.equalsIgnoreCase("REQUEST_ID_BY_TARGET_GUID")){
					ps = connection.prepareStatement("SELECT CREATE_REQ_ID FROM GP_CFW_SVC_INSTANCES WHERE INSTANCE_GUID=hextoraw(?)");
				}
				else if(queryId.equalsIgnoreCase("TARGET_STATUS_BY_GUID")){
					ps = connection.prepareStatement("SELECT a.CURRENT_STATUS FROM MGMT_CURRENT_AVAILABILITY a, MGMT_TARGETS b WHERE a.TARGET_GUID = b.TARGET_GUID AND b.TARGET_GUID = hextoraw(?)");
				}
				else if(queryId.equalsIgnoreCase("TARGET_NAME_AND_TYPE_BY_GUID")){
					ps = connection.prepareStatement("SELECT ENTITY_NAME, ENTITY_TYPE FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_GUID=hextoraw(?)");
				}

				//queryid TARGET_GUID_BY_REQUEST_ID; -- get the target_guid from the requestId for the latest request
				else if(queryId.equalsIgnoreCase("TARGET_GUID_BY_REQUEST_ID")){
					ps = connection.prepareStatement("select si.instance_guid from GP_CFW_SVC_INSTANCES si, GP_CFW_REQUESTS req where si.CREATE_REQ_ID=req.request_id and si.CREATE_REQ_ID=?  and   rownum=1 order by req.created_date_utc desc");
				}

				else if(queryId.equalsIgnoreCase("GET_STANDBY_DATABASES_BY_GUID")){
					ps = connection.prepareStatement("select property_value from ssa_dbaas$request_properties where property_name='standby_database' and target_guid=hextoraw(?)");
				}
				else if(queryId.equalsIgnoreCase("GET_TARGET_TYPE")){
					ps = connection.prepareStatement("select target_type from mgmt$target where target_name=?");
				}
      			
      			ps.setString(1, id);
      			rs = ps.executeQuery();
      			int columns = rs.getMetaData().getColumnCount();
      			
      			while (rs.next()) {
      				String[] resultInfo = new String[columns];
      				for(int i=1; i<=columns; i++)
      					resultInfo[i-1] = rs.getString(i);
      				results.add(resultInfo);
      			}
      			
      		}catch (java.sql.SQLException s)
      		{
      			String msg = MessageFormat.format(_ssaBundle.getString("EM-03630-3"), new Object[] {id}); 
      			throw new RestServletException( HttpConstant.Code.C500, msg, s );
      		}
      		finally
      		{
      			JDBCUtil.close(ps, rs);
      		}		
      	}
    	
    	return results;
    }
    
    /**
     * Builds the request-space URI for an id. For example, id "57" gives the request URL space
     * followed by "/57".
     */
    private URI createURIBasedOnRequest(String requestId) {
    	return URI.create(    			
    			provider.getCompleteUrlSpace(DbaasUriSpace.DB_PLATFORM_INSTANCE_REQUEST) +"/"+requestId).normalize();
    	
    }

	/*
	 * Builds a platform instance from a deployment request: validates the request parameters,
	 * converts the schedule dates, fills the service template's configuration data and
	 * submits the setup request.
	 */
	static DbPlatformInstance generateDbPlatformInstanceFromDeployment(
			DbaasServiceProvider provider, HttpServletRequest request, String templateUri, String zoneUri)
			throws RestServletException {
		// Names of missing required fields are gathered here so that one 400 reports them all.
		ArrayList<String> parameters = new ArrayList<String>();
		String based_on; 
		String zone_uri;
		String requestName = null;
		String requestDescription = null;
		String masterUser = null,  masterPassword = null,databaseProfileVersion=null;
		String startDate = null, endDate = null;
		String standbyRequired="false";

		ArrayList<JsonObject> standbyJsonList = new ArrayList<JsonObject>();

        String databaseSid = null, databaseServiceName = null;
		String dbSizeName = null, pdbName = null, osbInstanceId = null;
		
		// Receives DB_SID and DB_SERVICE_NAME when the template has no DB_SID variable. It is
		// handed to the request context as ARTIFACT_DETAILS.
		Map<String,Object> artifactDetails = new HashMap<String,Object>(2);
		String domainName = null, selDbHost = null;
		String dbCharset = null, nationalCharset = null;
		String standbyDomainName = null;
        String standbyDbHost = null;
		

        JsonObject object = RestHelper.getJsonObjectFromRequest(request);

        ArrayList<JsonObject> targetPropertiesList = new ArrayList<JsonObject>() ;
        Map<String, String> standbyDBSIDMap = new HashMap<String, String>();
        Map<String, String> standbyDomainMap = new HashMap<String, String>();
        Map<String, String> standbyHostnameMap = new HashMap<String, String>();
        Map<String, String> targetPropertiesMap = new HashMap<String, String>();
        Map<String, String> customTargetPropertiesMap = new HashMap<String, String>();

		Connection conn = null;

		// Template and zone URIs passed by the caller take precedence over the body. The zone is
		// read from the ZONE attribute first and from destination_zone second.
		if (templateUri != null) {
			based_on = templateUri;
		} else {
            based_on = (String) object.getAttributeValue(BASED_ON);
        }

		if (zoneUri != null) {
			zone_uri = zoneUri;
		} else {
            zone_uri = (String) object.getAttributeValue(STATIC.ZONE);
            if (zone_uri == null)
                zone_uri = (String) object.getAttributeValue(DESTINATION_ZONE);
        }

		if (based_on == null || based_on.length() == 0)
            parameters.add(BASED_ON);
		
		if (zone_uri == null || zone_uri.length() == 0)
            parameters.add(STATIC.ZONE);
		
        requestName = (String) object.getAttributeValue("name");
        requestDescription = (String) object.getAttributeValue(STATIC.DESCRIPTION);
        startDate = (String) object.getAttributeValue("start_date");
        endDate = (String) object.getAttributeValue("end_date");
		standbyRequired =(String)object.getAttributeValue("standby_required");
        targetPropertiesList = (ArrayList<JsonObject>) object.getAttributeValue("instance_target_properties");
        
    	//INSERT target Properties Begin
        if (!SsaCommonUtil.isNullOrEmpty(targetPropertiesList)) {
        	for (JsonObject targetProperty: targetPropertiesList) {
        		String name = (String)targetProperty.getAttributeValue("name");
        		if (!SsaCommonUtil.isNullOrEmpty(name)) {
        			String value = (String)targetProperty.getAttributeValue("value");
        			targetPropertiesMap.put(name, value);
        		}
        	}
        }
        //INSERT target Properties End 
        
        //Insert custom target Properties Begin
        List<JsonObject> customTargetPropertiesList = (ArrayList<JsonObject>) object.getAttributeValue("custom_target_properties");
        if (!SsaCommonUtil.isNullOrEmpty(customTargetPropertiesList)) {
        	for (JsonObject targetProperty: customTargetPropertiesList) {
        		String name = (String)targetProperty.getAttributeValue("name");
        		if (!SsaCommonUtil.isNullOrEmpty(name)) {
        			String value = (String)targetProperty.getAttributeValue("value");
        			customTargetPropertiesMap.put(name, value);
        		}
        	}
        }
        //Insert custom target Properties End       
       
        try {
            // A params value of the wrong JSON type raises ClassCastException, which becomes a 400
            // naming the class actually received. Username, password and service_name are required
            // inside params.
            JsonObject params = (JsonObject) object.getAttributeValue(STATIC.PARAMS);
            if ( params != null) {
                masterUser = (String) params.getAttributeValue("username");
                if ( masterUser == null || masterUser.length() == 0 ) {
                    parameters.add("username");
                }

                masterPassword = (String) params.getAttributeValue("password");
                if (masterPassword == null || masterPassword.length() == 0) {
                    parameters.add("password");
                }

                dbSizeName = (String)params.getAttributeValue("db_size_name");
                
                databaseSid = (String) params.getAttributeValue("database_sid");     
        		
                domainName = (String)params.getAttributeValue("common_domain_name");
                
        		selDbHost = (String) params.getAttributeValue("database_host_name");
                
                dbCharset = (String)params.getAttributeValue("db_charset");
                nationalCharset = (String)params.getAttributeValue("national_charset");
                
                databaseServiceName = (String) params.getAttributeValue("service_name");

                pdbName = (String)params.getAttributeValue("pdb_name");
                if (databaseServiceName == null || databaseServiceName.length() == 0) {
                     parameters.add("service_name");
                }

                osbInstanceId = (String)params.getAttributeValue("osb_instance_id");
                // For each requested standby with a name, its SID, domain and host are stored
                // under that name for matching against the template's standby list later.
                standbyJsonList = (ArrayList<JsonObject>)params.getAttributeValue("standbydbs");
                if (!SsaCommonUtil.isNullOrEmpty(standbyJsonList)) {
                	String standbyName;
                	for (JsonObject standby : standbyJsonList) {
                		standbyName = (String) standby.getAttributeValue("standbydb_name");
						if (!SsaCommonUtil.isNullOrEmpty(standbyName)) {
							String standbySid = (String) standby.getAttributeValue("standbydb_sid");
                			standbyDomainName = (String)standby.getAttributeValue("standbydb_domain_name");
							standbyDbHost = (String) standby.getAttributeValue("standbydb_host_name");
                			standbyDBSIDMap.put(standbyName, standbySid);
							standbyDomainMap.put(standbyName, standbyDomainName);
							standbyHostnameMap.put(standbyName, standbyDbHost);
                		}
                	}
                }
				
				databaseProfileVersion = (String)params.getAttributeValue("database_profile_version") ;
              
            } else {
                parameters.add(STATIC.PARAMS);
            } 
        } catch (ClassCastException cce) {
            String errMsg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
                    EMExecutionContext.getExecutionContext().getLocale()).getString("EM-03627-27"),
                    STATIC.PARAMS, object.getAttributeValue(STATIC.PARAMS).getClass().getName(), "JsonObject");
            throw new RestServletException(HttpConstant.Code.C400, errMsg);
        }

        if (parameters.size() > 0) {
            String errMsg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
                    EMExecutionContext.getExecutionContext().getLocale()).getString("EM-03627-26"),
                    parameters.toString(), MediaType.DB_PLATFORM_INSTANCE.getMediaType());
            throw new RestServletException(HttpConstant.Code.C400, errMsg);
        }
        
        // A SID given in the request must be 1 to 8 letters, digits or underscores. For example,
        // "orcl_01" passes while "ORCL-1" and "ORCLDB123" fail. Whether a SID is required at all
        // is decided later from the template.
        if(!SsaCommonUtil.isNullOrEmpty(databaseSid) 
        		&& !databaseSid.matches("[a-zA-Z0-9_]{1,8}")) {
    			String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_SID_PATTERN", 
    					new String[] {"[a-zA-Z0-9_]{1,8}"});
    			throw new RestServletException(HttpConstant.Code.C400, 
    					errMsg);
    	}
        
        try {
        	DbaasModelUtil.validateServiceName(databaseServiceName);
        } catch(ValidatorException ve) {
        	throw new RestServletException(HttpConstant.Code.C400,ve);
        }

        Schedule startSchedule, endSchedule;
        
        // An absent start date gives a default Schedule. A given one is parsed with its time zone
        // and marked as available. An end date sets an end-date duration ending at that time. A
        // date in the wrong format becomes a 500.
        try {
        	if(startDate == null)
        		startSchedule = new Schedule();
        	else {
	        	HashMap<String, Object> dateMap = 
	        			DbaasUtils.getDateTimeZone(startDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");
	        	Date startDateTime = (Date) dateMap.get("date");
	        	TimeZoneInfo startTimeZoneInfo = (TimeZoneInfo) dateMap.get("timezoneInfo");				
				startSchedule = new Schedule(new Timestamp(startDateTime.getTime()), startTimeZoneInfo);
				startSchedule.setStartDateAvailable(true);
        	}
			if(endDate == null)
				endSchedule = new Schedule();
			else {
				
				HashMap<String, Object> dateMap = 
	        			DbaasUtils.getDateTimeZone(endDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");
	        	Date endDateTime = (Date) dateMap.get("date");
	        	TimeZoneInfo endTimeZoneInfo = (TimeZoneInfo) dateMap.get("timezoneInfo");				
	        	
	        	endSchedule = new Schedule(new Timestamp(endDateTime.getTime()), endTimeZoneInfo);
				endSchedule.setDurationType("end_date_duration"); 
				endSchedule.setDurationEndTime(new Timestamp(endDateTime.getTime()));
			}        	
		} catch (ParseException pe) {
			throw new RestServletException(HttpConstant.Code.C500, 
					SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_WRONG_DATE_FORMAT", 
					new Object[] {"yyyy-MM-dd'T'HH:mm:ss'Z'"}), pe);
		}
        

		DbZone zone = new DbZone(provider, URI.create(zone_uri), CloudServiceProvider.GetSecurityContext(request));

        // Translates the template URI into the procedure configuration GUID; a URI outside the
        // template space becomes a 400.
        String configGUID = getConfigGUID(provider, based_on);
        EMExecutionContext l_emExecutionContext = EMExecutionContext.getExecutionContext();
        try {
                conn = l_emExecutionContext.getConnection();
        } catch (SQLException e) {
                String msg = MessageFormat.format(
                                ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
                                                EMExecutionContext.getExecutionContext()
                                                                .getLocale()).getString(
                                                "EM-03625-02"),
                                new Object[] {});
                throw new RestServletException(HttpConstant.Code.C500, msg, e);
        }
                
        // Load the procedure configuration of the service template
        ProcedureConfiguration procedureConfiguration = null;
        String serviceTemplateGuid = null;
        RequestContext requestContext = null;
        // The CFW context is bound to this thread for the template lookups and always removed in
        // finally, so it does not leak into later work on the same thread.
        try {
            CfwContext.setContext(conn, EMExecutionContext.getExecutionContext().getLocale(),
                    EMExecutionContext.getExecutionContext().getEMUser());
            serviceTemplateGuid = WorkloadUtils.getServiceTemplateGuid(configGUID);
            ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance().getServiceTemplateManager(CfwContext.getContext());
            ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);
            final RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
            requestContext = requestMgr.getRequestContext(svcTemplate, null);
            ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
            //check if executable is dp
            final Executable exec = svcConfig.getDefinition().getExecutable();
            // procedureConfiguration is assigned only when the template's executable is a
            // deployment procedure; otherwise it stays null.
            if (exec.getExecutableType() == ExecutableType.DP) {
                procedureConfiguration = (ProcedureConfiguration)svcConfig.getConfigDataObject();
            }
             boolean isCdb = isCdbType(svcTemplate);
             // For container-database templates, the master user must carry the common-user
             // prefix, "C##" or "c##". For example, "C##ADMIN" is accepted and "ADMIN" is rejected
             // with a 500. The request's pdb_name is written as PDB_NAME_PREFIX.
             if (isCdb) {
                 if (!(masterUser.startsWith("C##"))
                		 && !(masterUser.startsWith("c##"))) {
                    	throw new RestServletException(HttpConstant.Code.C500, 
                    			SsaDbaasCommonUtil.getStringFromResourceBundle(
                    					"DBAAS_API_EX_USERNAME_PREFIX"));
                 }
                 //set pdb name prefix
                 SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), 
                             "PDB_NAME_PREFIX",pdbName,true);
             }
        } catch (RestServletException e) {
            throw e;
        } catch (Exception e) {
            throw new RestServletException(HttpConstant.Code.C500, 
            		SsaDbaasCommonUtil.getStringFromResourceBundle(
            				"DBAAS_API_EX_CONFIGDATA_ERROR"), e);
        } finally {
            CfwContext.removeContext();
        }
        String emUser = CloudServiceProvider.GetSecurityContext(request).getEMUser();
        // A missing name, an empty name or the text "null" is replaced by the EM user and the
        // current date, and the result must still pass the model's name validation.
        if (requestName == null || requestName.equals("") || requestName.equals("null"))
            requestName = emUser + " - " + new Date();
        
        try {
        	DbaasModelUtil.validateRequestName(requestName);
        } catch(ValidatorException ve) {
        	throw new RestServletException(HttpConstant.Code.C400,ve);
        }
        
        
        if (requestDescription == null || requestDescription.equals("") || requestDescription.equals("null"))
            requestDescription = requestName;
        
    	String selectTargetOption = DbaasDpUtils.getVariableValueAsString(
    			"SELECT_ORACLE_HOME_OPTION", procedureConfiguration.getConfigData());
    	boolean selectDbHomeFromRequest = false;
    	
    	// When the template lets the requester pick the Oracle home, the given host list must lie
    	// in the zone's pool; RAC templates add cluster checks.
    	if ("SELECT_ORACLE_HOME_FROM_REQUEST".equals(selectTargetOption)) {
    		selectDbHomeFromRequest = true;
    		validateCustomPlacement(selDbHost, zone, serviceTemplateGuid, procedureConfiguration.getConfigData());
    	}
    	// A SID is mandatory only when the template's SID_OPTION is exactly "ssauser"; missing it
    	// then is a 400.
    	boolean sidRequired = "ssauser".equals(DbaasDpUtils.getVariableValueAsString(
    			"SID_OPTION", procedureConfiguration.getConfigData()));
    	String domainRequired = DbaasDpUtils.getVariableValueAsString(
    			"LOCK_DOMAIN_NAME", procedureConfiguration.getConfigData());
    	if(sidRequired && SsaCommonUtil.isNullOrEmpty(databaseSid)) {
			String string = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
					EMExecutionContext.getExecutionContext().getLocale()).getString(
					"EM-03627-26");
			String errMsg = java.text.MessageFormat.format(string, 
					new Object[]{"database_sid", MediaType.DB_PLATFORM_INSTANCE.getMediaType()});
			throw new RestServletException(HttpConstant.Code.C400, errMsg);		
    	}
    	
    	/*
    	 * Profile Version Checks
    	 */
    	String profileVersionURN=null; // set only when the user selects the profile version
    	// When the template lets the requester choose the profile version ("ssauser" in any case),
    	// the request must name one. The name is resolved through the template's component URN to
    	// an external id, and an empty or unresolved version is a 400.
    	String profileVersionSelected=DbaasDpUtils.getVariableValueAsString("PROFILE_VERSION", procedureConfiguration.getConfigData());

    	try {
			if ("ssauser".equalsIgnoreCase(profileVersionSelected)) {
				if (SsaCommonUtil.isNullOrEmpty(databaseProfileVersion)) {
					throw new RestServletException(HttpConstant.Code.C400, 
							SsaDbaasCommonUtil.getStringFromResourceBundle(
									"DBAAS_API_EX_INVALID_PROFILE_VERSION"));
				}
				String profileComponentURN = DbaasDpUtils.getVariableValueAsString("PROFILE_COMPONENT_URN",procedureConfiguration.getConfigData());
				GIVersionObject profileVersionObject=retrieveProfileVersionObject(databaseProfileVersion, profileComponentURN);
				if (profileVersionObject !=null) {
					profileVersionURN = profileVersionObject.getmExternalId();
				}
				if (SsaCommonUtil.isNullOrEmpty(profileVersionURN)) {
					throw new RestServletException(HttpConstant.Code.C400, 
							SsaDbaasCommonUtil.getStringFromResourceBundle(
									"DBAAS_API_EX_INVALID_PROFILE_VERSION"));
				}

			}

			// Credentials and character sets are written into the template's procedure variables,
			// overriding the template values.
			SsaServiceTemplateUtils.setStringValueToDPVariable(
					procedureConfiguration.getConfigData(), "USER_NAME", masterUser, true);
			SsaServiceTemplateUtils.setStringValueToDPVariable(
					procedureConfiguration.getConfigData(), "USER_PASSWORD", masterPassword,
					true);
			SsaServiceTemplateUtils.setStringValueToDPVariable(
					procedureConfiguration.getConfigData(), "DB_CHARSET", dbCharset, true);
			SsaServiceTemplateUtils.setStringValueToDPVariable(
					procedureConfiguration.getConfigData(), "NATIONAL_CHARSET", nationalCharset, true);
			
			if (selectDbHomeFromRequest) {
				SsaServiceTemplateUtils.setStringValueToDPVariable(
											procedureConfiguration.getConfigData(), 
											"HOSTS_FOR_PLACEMENT", 
											selDbHost, true);
			}
			
	        ConfigData configData = procedureConfiguration.getConfigData();
	        // Whether the template defines DB_SID decides where SID and service name go: into
	        // procedure variables, together with the OSB instance id, or into the artifact
	        // details.
	        Variable v = configData.getVar("DB_SID");
	        if(v != null) {
				SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), 
																"DB_SID", databaseSid, true);
				SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), 
																"DB_SERVICE_NAME", databaseServiceName, true);
				SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), 
																"OSB_INSTANCE_ID", osbInstanceId, true);
	        } else {
	        	
	        	artifactDetails.put("DB_SID", databaseSid);
	        	artifactDetails.put("DB_SERVICE_NAME", databaseServiceName);
	        }
	        Variable v1 = configData.getVar("COMMON_DOMAIN_NAME");
	        // The common domain name is applied only when the template does not lock it, meaning
	        // LOCK_DOMAIN_NAME is "false" after trimming in any case, and a domain was given.
	        if(v1 != null 
	        		&& !SsaCommonUtil.isNullOrEmpty(domainRequired) 
	        		&& Boolean.FALSE.toString().equalsIgnoreCase(domainRequired.trim())
	        		&& !SsaCommonUtil.isNullOrEmpty(domainName)) {
				SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), 
																"COMMON_DOMAIN_NAME", domainName, true);
	        }
			requestContext.customData().put("ARTIFACT_DETAILS", artifactDetails);

	        // The standby section runs only when the request says "true" in any case and the
	        // template's STANDBY_REQUIRED is true; Boolean.valueOf turns a missing value into
	        // false.
	        boolean standbyEnabled = Boolean.valueOf(DbaasDpUtils.getVariableValueAsString(
	        		"STANDBY_REQUIRED", procedureConfiguration.getConfigData()));
	        boolean standbyLockEnabled = Boolean.valueOf(DbaasDpUtils.getVariableValueAsString(
	        		"STANDBY_REQUIRED_LOCK", procedureConfiguration.getConfigData()));
            if(Boolean.TRUE.toString().equalsIgnoreCase(standbyRequired) && standbyEnabled) {
                    List<StandbyDetailsBean> standbyList = null;
                    List<StandbyDetailsBean> standbyRequestList = new ArrayList<StandbyDetailsBean>();
    				List<String> standbyDetails = DbaasDpUtils.getListValue("STANDBY_DB_DETAILS", 
    																		procedureConfiguration.getConfigData());
    				if(!SsaCommonUtil.isNullOrEmpty(standbyDetails)) {
    					standbyList = StandbyCommonUtil.getStandbyDetailsBeanList(standbyDetails);
						// The template lists standbys but the request named none, which is a 500.
						if (standbyDBSIDMap.isEmpty()) {
							throw new RestServletException(HttpConstant.Code.C500, 
									SsaDbaasCommonUtil.getStringFromResourceBundle(
											"DBAAS_API_EX_STANDBYDB_REMAP_MISSING"));
						}
						Set<String> missingStandbySidSet = new HashSet<String>();
                        // Each template standby that the request names is kept with its domain,
                        // host and SID. An unnamed one is dropped unless the template locks
                        // standbys, which makes it a 400. Missing SIDs are collected and reported
                        // together after the loop.
                        for (StandbyDetailsBean standbyBean : standbyList) {
                                String standbyDBName = standbyBean.getStandbyName();
                                if (standbyDBSIDMap.containsKey(standbyDBName)) {
                                        standbyRequestList.add(standbyBean);
                                        String stddomainName = standbyDomainMap.get(standbyDBName);
										if(!SsaCommonUtil.isNullOrEmpty(domainRequired) 
								        		&& Boolean.FALSE.toString().equalsIgnoreCase(domainRequired.trim())
								        		&& !SsaCommonUtil.isNullOrEmpty(stddomainName)) {
												standbyBean.setStandbyDBDomainName(stddomainName);
								        }
										
										if (selectDbHomeFromRequest) {
											//Custom placement
											String poolName = standbyBean.getStandbyPool();
											String stdbHostname = standbyHostnameMap.get(standbyDBName) ;
											validateDbForCustomPlacement(stdbHostname, poolName, 
																		procedureConfiguration.getConfigData());
											standbyBean.setStandbyHost(stdbHostname);
										}

										if (sidRequired) {
											String standbySid = standbyDBSIDMap.get(standbyDBName);
											if(SsaCommonUtil.isNullOrEmpty(standbySid)) {
												missingStandbySidSet.add(standbyBean.getStandbyName());
											}
											standbyBean.setStandbySID(standbySid);
											if(!SsaCommonUtil.isNullOrEmpty(standbySid) 
													&& !standbySid.matches("[a-zA-Z0-9_]{1,8}")) {
												String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle(
																"DBAAS_API_EX_STANDBYDB_SID_PATTERN",
																new String[] {"[a-zA-Z0-9_]{1,8}"});
												throw new RestServletException(HttpConstant.Code.C400, 
														errMsg);
											}
										}                                        
                                } else{
	                                if(standbyLockEnabled)
	                                {
	                                	throw new RestServletException(HttpConstant.Code.C400, 
	                                			SsaDbaasCommonUtil.getStringFromResourceBundle(
	                                					"DBAAS_API_EX_STANDBYDB_LOCK"));
	                                }
	                            }
                        }
						if (!missingStandbySidSet.isEmpty()) {
							throw new RestServletException(HttpConstant.Code.C500, 
									SsaDbaasCommonUtil.getStringFromResourceBundle(
											"DBAAS_API_EX_STANDBYDB_SID_MISSING", 
											new Object[] {missingStandbySidSet}));
						}
    					// STANDBY_DB_DETAILS is replaced with just the requested standbys before
    					// the protection-mode check runs against the updated configuration.
    					DbaasDpUtils.setListValue("STANDBY_DB_DETAILS", 
    											procedureConfiguration.getConfigData(), 
    											StandbyCommonUtil.getStandbyParamsInStrings(standbyRequestList));
    					SsaDbLifecycleOperationHelper.verifyProtectionModeReq(procedureConfiguration.getConfigData());
    				}                    
            }

			// STANDBY_REQUIRED is written whenever the template defines it, including when the
			// standby section was skipped; an absent request value is written as "false".
			Variable standbyRequiredVariable = configData.getVar("STANDBY_REQUIRED");
			if ( SsaCommonUtil.isNullOrEmpty(standbyRequired)) { standbyRequired="false";}
			
			if (standbyRequiredVariable != null) {
				SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(),
						"STANDBY_REQUIRED", standbyRequired, true);				
			}
			/*
			 * Update Profile Version URN
			 */
			Variable profileVersionVariable = configData.getVar("PROFILE_VERSION_URN");
			// The variable is overwritten even when no version was chosen, in which case the value
			// written is null.
			if (profileVersionVariable != null) {
				SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(),
						"PROFILE_VERSION_URN", profileVersionURN, true);
			}
			

			//INSERT Target Properties Begin
			List<String> targetPropertiesListFromDP = DbaasDpUtils.getListValue("TARGET_PROP_LIST", 
													procedureConfiguration.getConfigData());
			
			if (!SsaCommonUtil.isNullOrEmpty(targetPropertiesListFromDP)) {
				List<String>targetPropertiesNewList = new ArrayList<String>();
				for(String targetPropertyFromDP: targetPropertiesListFromDP) {
					List<String> params = SsaCommonUtil.explodeString(targetPropertyFromDP, ":");
					StringBuffer targetPropertyItemBuffer = new StringBuffer("");
					String targetPropertyNew = targetPropertyFromDP;
					if (params.size() ==4) {
						String name = params.get(0);
						String locked = params.get(2);
						String required = params.get(3);
						if (Boolean.FALSE.toString().equalsIgnoreCase(locked.trim())) {
							if (targetPropertiesMap.containsKey(name)) {
									targetPropertyItemBuffer.append(name).append(":");
									targetPropertyItemBuffer.append(targetPropertiesMap.get(name)).append(":");
									targetPropertyItemBuffer.append(locked).append(":");
									targetPropertyItemBuffer.append(required);
									targetPropertyNew = targetPropertyItemBuffer.toString();
							} else if (Boolean.TRUE.toString().equalsIgnoreCase(required)) {
								throw new RestServletException(HttpConstant.Code.C400,
										SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_MISSING_MANDATORY_ERROR",
												new Object[]{name}));										
							}
						}
						targetPropertiesNewList.add(targetPropertyNew);
					}
				}
				
				// If no entry survived, the template's original list is left in place.
				if (!SsaCommonUtil.isNullOrEmpty(targetPropertiesNewList)) {
					DbaasDpUtils.setListValue("TARGET_PROP_LIST", procedureConfiguration.getConfigData(), 
											targetPropertiesNewList);
				}
			}
			//INSERT Target Properties End
			
			//INSERT Custom Target Properties Begin
			List<String> customTargetPropertiesListFromDP = DbaasDpUtils.getListValue("CUSTOM_TARGET_PROP_LIST", 
									procedureConfiguration.getConfigData());
			if (!SsaCommonUtil.isNullOrEmpty(customTargetPropertiesListFromDP)) {
				List<String>targetPropertiesNewList = new ArrayList<String>();
				for(String customTargetPropertyFromDP: customTargetPropertiesListFromDP) {
					List<String> params = SsaCommonUtil.explodeString(customTargetPropertyFromDP, ":");
					StringBuffer targetPropertyItemBuffer = new StringBuffer("");
					String targetPropertyNew = customTargetPropertyFromDP;
					if (params.size() ==4) {
						String name = params.get(0);
						String locked = params.get(2);
						String required = params.get(3);
						if (Boolean.FALSE.toString().equalsIgnoreCase(locked.trim())) {
							if (customTargetPropertiesMap.containsKey(name)) {
									targetPropertyItemBuffer.append(name).append(":");
									targetPropertyItemBuffer.append(customTargetPropertiesMap.get(name)).append(":");
									targetPropertyItemBuffer.append(locked).append(":");
									targetPropertyItemBuffer.append(required);
									targetPropertyNew = targetPropertyItemBuffer.toString();
							} else if (Boolean.TRUE.toString().equalsIgnoreCase(required)) {
								throw new RestServletException(HttpConstant.Code.C400,
										SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_MISSING_MANDATORY_ERROR",
												new Object[]{name}));										
							}
						}
						targetPropertiesNewList.add(targetPropertyNew);
					}
				}
				
				if (!SsaCommonUtil.isNullOrEmpty(targetPropertiesNewList)) {
					DbaasDpUtils.setListValue("CUSTOM_TARGET_PROP_LIST", procedureConfiguration.getConfigData(), 
											targetPropertiesNewList);
				}
			}			
			//INSERT Custom Target Properties End
			
			Timestamp dpExecutionEndTime = null;
			if(dpExecutionEndTime == null) {
				//Set end date to 1 day (24hrs) from now.
				Calendar c = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale());
				c.setTimeInMillis(System.currentTimeMillis());
				c.add(Calendar.DATE, 1);
				dpExecutionEndTime = new Timestamp(c.getTimeInMillis());

			}
			SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), 
															"END_DATE", 
															dpExecutionEndTime != null ? dpExecutionEndTime.toString() : ""
															, true);
			
			
            // Submits the setup request and returns a SCHEDULED representation addressed by the
            // new request id.
            long requestId = SsaRequestSubmitHelper.submitDbaasSetupServiceRequest(procedureConfiguration, serviceTemplateGuid, requestName, dbSizeName, 
                    zone.getType(), zone.getContextId(), startSchedule, endSchedule, conn, requestContext);
           
            return new DbPlatformInstance(provider, String.valueOf(requestId), requestName, RequestStatus.SCHEDULED.name());
            
            
		} catch (RestServletException e) {
			throw e;
		} catch (Exception e) {
                // When the cause is a RequestException, its own message is surfaced; any other
                // failure gets the generic request-creation message.
                if (e.getCause() instanceof RequestException) {
					RequestException re = (RequestException) e.getCause();
					throw new RestServletException(HttpConstant.Code.C500,
									re.getMessage(), re);
    	         }
    	 		 throw new RestServletException(HttpConstant.Code.C500, 
    	 				 	SsaDbaasCommonUtil.getStringFromResourceBundle(
    	 				 			"DBAAS_API_EX_REQUEST_CREATION_ERROR"), e);
		}
        
	}

    /**
     * Returns the instance count for the dbaas db request
     */
    public static int getInstanceCount(ConfigData configData) throws RestServletException {

        int countNum = 1;
        try {
            String count = DbaasDpUtils.getVariableValueAsString("INSTANCE_COUNT", configData);
            if (null != count && count.trim().length() > 0) {
                countNum = Integer.parseInt(count, 10);
            }
        } catch (Exception e) {
            throw new RestServletException(HttpConstant.Code.C500, SsaDbaasCommonUtil
                    .getStringFromResourceBundle("DBAAS_API_EX_REQUEST_CREATION_ERROR"), e);
        }

        return countNum;
    }

    /**
     * Treats "rac_database" and "dbTypeRAC" in any case as RAC and every other value, including a
     * missing one, as single instance.
     */
    public static boolean isRac(ConfigData configData) throws RestServletException {

        String dbType = DbaasDpUtils.getVariableValueAsString("DATABASE_TYPE", configData);
        if (dbType != null && (dbType.equalsIgnoreCase("rac_database") || dbType.equalsIgnoreCase("dbTypeRAC"))) {
            return true;
        }
        return false;
    }

    /**
     * Checks requester-chosen hosts for a new database. A host list is required, and every host
     * must be a target of the zone's pool in the template. For RAC, there must be at least as many
     * hosts as instances, and the hosts may not be split across clusters. For example, hosts [h1,
     * h2] against a cluster holding h1 and h3 leaves [h2], which is partial overlap and is
     * rejected. A cluster holding both hosts, or neither, passes.
     */
    private static void validateCustomPlacement(String selDbHost, DbZone zone, String serviceTemplateGuid,
            ConfigData configData) throws RestServletException {

        if (SsaCommonUtil.isNullOrEmpty(selDbHost)) {
            throw new RestServletException(HttpConstant.Code.C400, SsaDbaasCommonUtil
                    .getStringFromResourceBundle("DBAAS_API_EX_DB_HOST_MISSING"));
        }
        TargetSelectorTarget pool = ServiceRequestHelper.getPoolTargetOfZoneInTemplate(serviceTemplateGuid,
                zone.getContextId());
        List<TargetSelectorTarget> targetNodes = ServiceRequestHelper.getTargetsOfPool(pool.getTargetName(), pool
                .getTargetType());

        List<String> hostsForPlacement = null;
        if (!SsaCommonUtil.isNullOrEmpty(selDbHost)) {
            hostsForPlacement = ServiceRequestHelper.getUniqueValues(selDbHost);
        }

        try {
            List<String> hostsNotInPool = ServiceRequestHelper.getHostsNotPresentInTargets(hostsForPlacement,
                    targetNodes);

            if (!SsaCommonUtil.isNullOrEmpty(hostsNotInPool)) {
                String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_HOST_INVALID",
                        new String[] { hostsNotInPool.toString(), zone.getName() });
                throw new RestServletException(HttpConstant.Code.C400, errMsg);
            }

            boolean isRac = isRac(configData);

            if (isRac) {
                int numberOfInstances = getInstanceCount(configData);

                if (hostsForPlacement.size() < numberOfInstances) {
                    String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_RAC_HOST_NUM_INVALID",
                            new String[] { Integer.toString(numberOfInstances) });
                    throw new RestServletException(HttpConstant.Code.C400, errMsg);
                }

                Map<String, List<TargetNodeData>> clusterHomeMap = ServiceRequestHelper
                        .getClusterHomesFromPool(pool.getTargetName());
                for (String cluster : clusterHomeMap.keySet()) {
                    List<TargetNodeData> clusterHomes = clusterHomeMap.get(cluster);
                    List<String> clusterHosts = new ArrayList<String>(clusterHomes.size());
                    for (TargetNodeData clusterHome : clusterHomes) {
                        clusterHosts.add(clusterHome.getHostName());
                    }
                    List<String> placementHostsCopy = new ArrayList<String>(hostsForPlacement);
                    placementHostsCopy.removeAll(clusterHosts);
                    if (!placementHostsCopy.isEmpty() && placementHostsCopy.size() < hostsForPlacement.size()) {
                        String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_RAC_HOST_INVALID",
                                new String[] { placementHostsCopy.toString(), cluster });
                        throw new RestServletException(HttpConstant.Code.C400, errMsg);
                    }
                }
            }
        } catch (SQLException e) {
            throw new RestServletException(HttpConstant.Code.C400, e);
        }

    }

    /**
     * Same checks as validateCustomPlacement for a standby host list. The pool is the standby
     * bean's pool, looked up as type oracle_cloud_zone, and a host outside it gets the
     * standby-specific message.
     */
    private static void validateDbForCustomPlacement(String selDbHost, String poolName, ConfigData configData)
            throws RestServletException {

        if (SsaCommonUtil.isNullOrEmpty(selDbHost)) {
            throw new RestServletException(HttpConstant.Code.C400, SsaDbaasCommonUtil
                    .getStringFromResourceBundle("DBAAS_API_EX_DB_HOST_MISSING"));
        }

        List<TargetSelectorTarget> targetNodes = ServiceRequestHelper.getTargetsOfPool(poolName, "oracle_cloud_zone");

        List<String> hostsForPlacement = null;
        if (!SsaCommonUtil.isNullOrEmpty(selDbHost)) {
            hostsForPlacement = ServiceRequestHelper.getUniqueValues(selDbHost);
        }

        try {
            List<String> hostsNotInPool = ServiceRequestHelper.getHostsNotPresentInTargets(hostsForPlacement,
                    targetNodes);

            if (!SsaCommonUtil.isNullOrEmpty(hostsNotInPool)) {
                String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_HOST_INVALID",
                        new String[] { hostsNotInPool.toString(), poolName });
                throw new RestServletException(HttpConstant.Code.C400, errMsg);
            }

            boolean isRac = isRac(configData);

            if (isRac) {
                int numberOfInstances = getInstanceCount(configData);

                if (hostsForPlacement.size() < numberOfInstances) {
                    String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_RAC_HOST_NUM_INVALID",
                            new String[] { Integer.toString(numberOfInstances) });
                    throw new RestServletException(HttpConstant.Code.C400, errMsg);
                }

                Map<String, List<TargetNodeData>> clusterHomeMap = ServiceRequestHelper.getClusterHomesFromPool(poolName);
                for (String cluster : clusterHomeMap.keySet()) {
                    List<TargetNodeData> clusterHomes = clusterHomeMap.get(cluster);
                    List<String> clusterHosts = new ArrayList<String>(clusterHomes.size());
                    for (TargetNodeData clusterHome : clusterHomes) {
                        clusterHosts.add(clusterHome.getHostName());
                    }
                    List<String> placementHostsCopy = new ArrayList<String>(hostsForPlacement);
                    placementHostsCopy.removeAll(clusterHosts);
                    if (!placementHostsCopy.isEmpty() && placementHostsCopy.size() < hostsForPlacement.size()) {
                        String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_RAC_HOST_INVALID",
                                new String[] { placementHostsCopy.toString(), cluster });
                        throw new RestServletException(HttpConstant.Code.C400, errMsg);
                    }
                }
            }
        } catch (SQLException e) {
            throw new RestServletException(HttpConstant.Code.C400, e);
        }

    }

    /**
     * Gets the image id for the profile component while impersonating CLOUD_ENGINE_USER, then
     * returns the version whose name matches case-insensitively, or null. A failed impersonation
     * is only logged, and a SQL error is logged and also gives null.
     */
    private static GIVersionObject retrieveProfileVersionObject(String profileVersionName, String profileComponentURN) {

        String imageId = "";
        GIVersionObject giVersionObject;
        GIVersionObject giProfileVersionObject = null;
        try {

            ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
            EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
            try {
                cloudAdminCtxt = new ImpersonateSSAUserAsCloudAdmin(null, null,
                        ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.GET_IMAGE_ID);
                cloudAdminCtxt.setProfileComponentURN(profileComponentURN);
                ctxt.doWorkAsUser("CLOUD_ENGINE_USER", cloudAdminCtxt);
            } catch (Exception e) {
                s_log.severe("Error occured while retrieving profile component details. " + e.getMessage(), e);
            }
            imageId = cloudAdminCtxt.getImageId();
            GIManager giManager = new GIManager(EMExecutionContext.getExecutionContext().getConnection());
            List<GIVersionObject> versionList = giManager.getVersions(imageId, "");
            for (Iterator iterator = versionList.iterator(); iterator.hasNext();) {
                giVersionObject = (GIVersionObject) iterator.next();
                if (giVersionObject.getmName().equalsIgnoreCase(profileVersionName)) {
                    giProfileVersionObject = giVersionObject;
                    break;
                }

            }
        } catch (SQLException e) {
            s_log.severe("Unable to fetch profile version.", e);
        }
        return giProfileVersionObject;
    }

    /**
     * Maps a configuration GUID to its service template GUID by taking the first row. When there
     * is no row or the query fails, it raises a 500 with the GUID in the message.
     */
    private static String getServiceTemplateGuid(String configGUID) throws RestServletException {
        String templateQuery = "select service_template_guid from ssa_service_templates where service_template_ref = ?";

        try {
            List<Object[]> results = CloudResource.ExecuteQuery(EMSecurityContext.getSecurityContext(), templateQuery,
                    new Object[] { configGUID });
            for (Iterator iterator = results.iterator(); iterator.hasNext();) {
                Object[] result = (Object[]) iterator.next();
                return result[0].toString();
            }
        } catch (RestServletException ex) {
            throw new CloudServiceException(HttpConstant.Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle(
                    "DBAAS_API_EX_ST_GUID_ERROR", new Object[] { configGUID }), ex);
        }
        throw new CloudServiceException(HttpConstant.Code.C500, SsaDbaasCommonUtil.getStringFromResourceBundle(
                "DBAAS_API_EX_ST_GUID_ERROR", new Object[] { configGUID }));
    }

    /**
     * 
     * Returns the config guid from a URI 
     */
    static String getConfigGUID(DbaasServiceProvider provider, String uriS) throws RestServletException {
        try {
            URI uri = URI.create(uriS).normalize();
            DbaasUriSpace space = provider.getUriSpace(uri);
            if (null == space || space != DbaasUriSpace.DB_PLATFORM_TEMPLATE)
                throw new IllegalArgumentException("Not a valid URI in the Service Template URI space");
            URI relativeURI = provider.getRelative(uri, space);

            String serviceTemplateId = relativeURI.toString();
            String configGUID = WorkloadUtils.getExecutableInstGuid(serviceTemplateId);
            return configGUID;
        } catch (IllegalArgumentException exception) {
            String msg = MessageFormat.format(
                    ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg", EMExecutionContext
                            .getExecutionContext().getLocale()).getString("EM-03625-101"), uriS);
            throw new RestServletException(HttpConstant.Code.C400, msg, exception);
        }

    }

    /**
     * Returns a new empty list; this resource publishes no metric descriptions.
     */
    public static List<MetricInfo> getMetricInfos(EMSecurityContext context) throws CloudServiceException {

        List<MetricInfo> ret = new ArrayList<MetricInfo>();
        return ret;
    }

    /**
     * Row layout: 0 average active sessions, 1 DB time, 2 total memory, 3 CPU count, 4 allocated
     * sessions, 5 CPU value. Utilisation is the CPU value times 100 divided by the CPU count,
     * rounded to three decimals. For example, 0.123456 on 2 CPUs gives 6.173. It stays null when
     * the count is missing or zero, or the CPU value is missing.
     */
    private void populateAdditionalAttributes(CloudResource resource, Object[] additionalSummaryList,
            List<DbaasInstanceConfigParams> measurableAttributes) throws RestServletException {

        resource.setAttribute(AVERAGE_ACTIVE_SESSIONS, additionalSummaryList[0]); // Average
                                                                                  // active
                                                                                  // sessions
        resource.setAttribute(ALLOCATED_SESSIONS, additionalSummaryList[4]); // Allocated
                                                                             // sessions

        Object cpuCnt = additionalSummaryList[3]; // CPU_COUNT
        Object cpuUtil = null;

        if (cpuCnt != null) {
            int cpuCount = Integer.parseInt(additionalSummaryList[3].toString()); // CPU_COUNT
            if (cpuCount > 0 && additionalSummaryList[5] != null) { // CPU
                                                                    // Utilization
                double userCPUTimePct = (Double.parseDouble(additionalSummaryList[5].toString()) * 100) / cpuCount;
                userCPUTimePct = ((double) Math.round(userCPUTimePct * 1000)) / 1000;
                cpuUtil = String.valueOf(userCPUTimePct);
            }
        }
        measurableAttributes.add(getMeasurableAttributeObject(CPU_UTILIZATION, cpuUtil, "%"));
        String totalMemoryIndex = null;

        if (null != additionalSummaryList[2]) {
            totalMemoryIndex = additionalSummaryList[2].toString();
        }

        measurableAttributes.add(getMeasurableAttributeObject(TOTAL_MEMORY, totalMemoryIndex, "MB"));

        measurableAttributes.add(getMeasurableAttributeObject(DB_TIME, additionalSummaryList[1], "CentiSeconds Per Second")); // Db
                                                                                                                             // time
                                                                                                                             // per
                                                                                                                             // second
        measurableAttributes.add(getMeasurableAttributeObject(CPU_COUNT, cpuCnt, "Cores"));

        resource.setAttribute(MEASURABLE_ATTRIBUTES, measurableAttributes);

    }

    /**
     * Requests details for a single instance and reads row 1, adding the metrics to this object's
     * own measurableAttributes list.
     */
    private void populateSIDBAdditionalAttributes() throws RestServletException {
        RemoteDbAccessor rdbAccessor = new RemoteDbAccessor(targetName, targetType);
        Object[][] additionalSummaryList = rdbAccessor.getDbAdditionalDetails(1, getConnectDescriptor());
        populateAdditionalAttributes(this, additionalSummaryList[1], measurableAttributes);
    }

    /**
     * For each stored standby name, looks up its type, then reads its OpenMode property from the
     * target instance. A standby whose target cannot be read is logged and skipped. Both
     * attributes are always set, with an empty list and false when there are none. Lifecycle
     * operations later read this list to validate standby requests.
     */
    private void populateStandbyAttributes(String targetGuid) throws RestServletException {

        ArrayList<DbaasInstanceConfigParams> standbyConfig = new ArrayList<DbaasInstanceConfigParams>();

        List<String[]> standbyList = getStandbyDatabasesByGuid(targetGuid);

        if (null != standbyList && standbyList.size() > 0) {
            for (String[] standbyArray : standbyList) {
                String standbyTargetName = standbyArray[0];
                try {
                    String standbyTargetType = getStandbyDatabaseTypeByName(standbyTargetName);
                    TargetInstance standbyTarget = TargetManager.getInstance().getTargetInstance(standbyTargetName,
                            standbyTargetType);
                    DbaasInstanceConfigParams object = new DbaasInstanceConfigParams(Arrays.asList("Target Name",
                            "Target Type", "Open Mode"));
                    object.setAttribute("Target Name", standbyTargetName);
                    object.setAttribute("Target Type", standbyTargetType);
                    object.setAttribute("Open Mode", standbyTarget.getProperty("OpenMode"));
                    standbyConfig.add(object);
                } catch (TargetException e) {
                    s_log.severe("Unable to retrieve standby target instance", e);
                }
            }
        }
        setAttribute(STANDBY_DATABASES, standbyConfig);
        boolean hasStandby = false;
        if (standbyConfig.size() > 0) {
            hasStandby = true;
        }
        setAttribute(STANDBY_CONFIGURED, hasStandby);

    }

    /**
     * Wraps one metric as a NAME/VALUE/UNITS entry; a null value is kept as null.
     */
    private DbaasInstanceConfigParams getMeasurableAttributeObject(String name, Object value, String units) {
        DbaasInstanceConfigParams object = new DbaasInstanceConfigParams(Arrays.asList(NAME, VALUE, UNITS));

        object.setAttribute(NAME, name);
        object.setAttribute(VALUE, value);
        object.setAttribute(UNITS, units);

        return object;
    }

    /**
     * Runs a full populate first, because the operations read STATUS, STANDBY_CONFIGURED,
     * STANDBY_DATABASES, BASED_ON and the target fields. An unknown or empty operation is a 400.
     * SQL errors and ServiceRequestException become 400s, while IllegalArgumentException passes
     * through to processRequest, which also answers 400. On success a message with the new request
     * id and state INITIATED is added.
     */
    private void executeLifeCycleOperation(HttpServletRequest request) throws RestServletException {

        populateDbPlatformInstanceAttributes(false);

        JsonObject requestObject = RestHelper.getJsonObjectFromRequest(request);

        String operation = (String) requestObject.getAttributeValue("operation");
        long requestId = 0;

        if (null == operation || operation.isEmpty()) {
            throw new RestServletException(HttpConstant.Code.C400, "Invalid operation specified.");
        }

        LifecycleOperation operationType;
        try {
            operationType = LifecycleOperation.valueOf(operation);
        } catch (IllegalArgumentException e) {
            // Unknown operation names are a client error
            throw new RestServletException(HttpConstant.Code.C400, "Invalid operation specified.", e);
        }
        try {
            switch (operationType) {
            case SHUTDOWN:
                requestId = shutdownDatabase(requestObject);
                break;

            case STARTUP:
                requestId = startupDatabase(requestObject);
                break;

            case BACKUP:
                requestId = scheduleBackup(requestObject);
                break;

            case RESTORE:
                requestId = restoreDatabase(requestObject);
                break;

            case CREATE_PROFILE:
                requestId = createSnapcloneProfile(requestObject);
                break;

            case DELETE_PROFILE:
                requestId = deleteSnapcloneProfile(requestObject);
                break;

            case UPDATE_DATABASE:
                requestId = updateDatabase(requestObject);
                break;

            case RESTORE_PROFILE:
                requestId = restoreSnapcloneProfile(requestObject);
                break;
            case ADD_STANDBY:
                requestId = addStandbyDatabase(requestObject);
                break;
            case DELETE_STANDBY:
                requestId = deleteStandbyDatabase(requestObject);
                break;
            case SWITCHOVER:
                requestId = switchoverDatabase(requestObject);
                break;
            case REFRESH_DATABASE:
                requestId = refreshDatabase(requestObject);
                break;
            case RELOCATE:
                requestId = relocateDatabase(requestObject);
                break;
            case RELOCATE_STANDBY:
                requestId = relocateStandbyDatabase(requestObject);
                break;
            default:
                throw new ServiceRequestException("Invalid operation specified.");
            }
        } catch (SQLException e) {
            throw new RestServletException(HttpConstant.Code.C400, e.getMessage(), e);
        } catch (ServiceRequestException serviceRequestException) {
            throw new RestServletException(HttpConstant.Code.C400, serviceRequestException.getMessage(),
                    serviceRequestException);
        }
        MessageResource message = new MessageResource();
        String msg1 = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_LC_CREATE", new Object[] { operation,
                Long.valueOf(requestId) });
        message.setAttribute(MessageResource.Attr.text, msg1);

        message.setAttribute(MessageResource.Attr.uri, createURIBasedOnRequest(String.valueOf(requestId)).toString());
        addMessage(message, ResourceState.State.INITIATED);

    }

    
    /**
     * Allowed only while STATUS is RUNNING, compared in any case. For a RAC database, an optional
     * rac_instance_name picks one instance by case-insensitive match, and an unknown name is an
     * error. Otherwise the whole database target is shut down. The operation receives the chosen
     * target and the database as its parent.
     */
    private long shutdownDatabase(JsonObject requestObject) throws ServiceRequestException {
        if("RUNNING".equalsIgnoreCase(getAttributeValue(STATUS).toString())) { 

            String racInstanceName = (String) requestObject.getAttributeValue("rac_instance_name");
            String racTargetName = this.targetName;
            String racTargetType = this.targetType;

            try {
                boolean racInstanceValid = false;
            
                if(this.targetType.equals("rac_database") && null != racInstanceName && !racInstanceName.isEmpty()) {
                    // Check if RAC instance exists for db and overwrite it with new target , name and type
                    List<TargetInstance> tgtInstances = null;
                    tgtInstances = DbPlatformInstance.fetchRACNodeList(this.targetName, this.targetType);
            
                    for(TargetInstance tgtInstance : tgtInstances) {
                        if(racInstanceName.equalsIgnoreCase(tgtInstance.getName())) {
                            racTargetName = tgtInstance.getName();
                            racTargetType = tgtInstance.getType();
                            racInstanceValid = true;
                            break;
                        }
                    }
                } else {
                    racInstanceValid = true;
                } 
            
                if(!racInstanceValid) {
                    throw new ServiceRequestException("Invalid RAC Instance specified");
                }
            
                return (new SsaDbLifecycleOperation()).shutdownDatabase(new DbaasBasicOperation(racTargetName, racTargetType, new Schedule(), this.targetName, this.targetType));
            
            } catch (TargetException targetException) {
                throw new ServiceRequestException("Error occured while accessing target details", targetException);
            } catch (SQLException sqlException) {
                throw new ServiceRequestException("Error occured while executing sql query", sqlException);
            }

        } else {
            throw new ServiceRequestException("Invalid operation specified.Database is already down.");
        }
    }

    /**
     * Same instance selection as shutdownDatabase, but with no status check, so a database that is
     * not running can be started.
     */
    private long startupDatabase(JsonObject requestObject) throws ServiceRequestException {

        String racInstanceName = (String) requestObject.getAttributeValue("rac_instance_name");
        String racTargetName = this.targetName;
        String racTargetType = this.targetType;
        
        try {
            boolean racInstanceValid = false;
            
            if(this.targetType.equals("rac_database") && null != racInstanceName && !racInstanceName.isEmpty()) {
                // Check if RAC instance exists for db and overwrite it with new target , name and type
                List<TargetInstance> tgtInstances = null;
                tgtInstances = DbPlatformInstance.fetchRACNodeList(this.targetName, this.targetType);
            
                for(TargetInstance tgtInstance : tgtInstances) {
                    if(racInstanceName.equalsIgnoreCase(tgtInstance.getName())) {
                        racTargetName = tgtInstance.getName();
                        racTargetType = tgtInstance.getType();
                        racInstanceValid = true;
                        break;
                    }
                }
            } else {
                racInstanceValid = true;
            } 
            
            if(!racInstanceValid) {
                throw new ServiceRequestException("Invalid RAC Instance specified");
            }
            
            return (new SsaDbLifecycleOperation()).startUpDatabase(new DbaasBasicOperation(racTargetName, racTargetType, new Schedule(), this.targetName, this.targetType));
            
        } catch (TargetException targetException) {
            throw new ServiceRequestException("Error occured while accessing target details", targetException);
        } catch (SQLException sqlException) {
            throw new ServiceRequestException("Error occured while executing sql query", sqlException);
        }

    }

    /**
     * Requires a RUNNING database, a backup_schedule in the yyyy-MM-dd'T'HH:mm:ss'Z' pattern and a
     * target that is not snap cloned. RAC backups start from the first instance. When the
     * submission returns -1, the id of the existing DB_BACKUP child of the create request is
     * returned instead. Each failure goes through logError, which logs and throws.
     */
    private long scheduleBackup(JsonObject requestObject) throws ServiceRequestException {
        long backUpRequestId = 0;

        if("RUNNING".equalsIgnoreCase(getAttributeValue(STATUS).toString())) { 
            
            String backupTime = (String) requestObject.getAttributeValue("backup_schedule");
            if (null == backupTime || backupTime.isEmpty()) {
                throw new IllegalArgumentException("The backup schedule cannot be empty");
            }

            if (!isDBThinProvisioned()) {
                String racTargetName = this.targetName;
                String racTargetType = this.targetType;
                List<TargetInstance> tgtInstances = null;
                
                try {

                    HashMap dateMap = DbaasUtils.getDateTimeZone(backupTime, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                    Date backupDate = (Date) dateMap.get("date");
                    TimeZoneInfo timeZoneInfo = (TimeZoneInfo) dateMap.get("timezoneInfo");
                
                    Schedule schedule = new Schedule(3, 1, new Timestamp(backupDate.getTime()), null, timeZoneInfo);
                    schedule.setStartDateAvailable(true);
                    schedule.setStartDate(backupDate);
                    
                    tgtInstances = DbPlatformInstance.fetchRACNodeList(this.targetName, this.targetType);
                    
                    if(!tgtInstances.isEmpty()) {
                        // Start backup from first RAC instance only.
                        TargetInstance tgtInstance = tgtInstances.get(0);
                        racTargetName = tgtInstance.getName();
                        racTargetType = tgtInstance.getType();
                    }
                    
                    backUpRequestId = (new SsaDbLifecycleOperation()).backUp(new DbaasBasicOperation(racTargetName, racTargetType, schedule, this.targetName, this.targetType));
                    
                    if(backUpRequestId == -1) {
                        backUpRequestId = this.getOriginalBackupScheduleRequestId(this.requestId);    
                    }
                
                } catch (ParseException parseException) {
                    this.logError("Error occured while parsing date", parseException);
                } catch (TargetException targetException) {
                    this.logError("Error occured while accessing target details", targetException);
                } catch (SQLException sqlException) {
                    this.logError("Error occured while executing sql query", sqlException);
                }
            } else {
                this.logError("The target " + this.targetName + " is a snap cloned database and hence cannot do a RMAN backup");
            }
        } else {
            this.logError("Invalid operation specified.Database is down.");
        }

        return backUpRequestId;
    }

    /**
     * Checks run in order: no standby configured, database RUNNING, restore_date present, target
     * not snap cloned. RAC restores run from the first instance. The restore time is converted
     * from the server's zone to the agent's zone before submission.
     */
    private long restoreDatabase (JsonObject requestObject) throws ServiceRequestException {
        // STANDBY_CONFIGURED holds a Boolean set by populateStandbyAttributes, so its string form
        // is compared with "false".
        if("false".equalsIgnoreCase(getAttributeValue(STANDBY_CONFIGURED).toString())) {
            if("RUNNING".equalsIgnoreCase(getAttributeValue(STATUS).toString())) { 

                String restoreDate = (String) requestObject.getAttributeValue("restore_date");
                if (null == restoreDate || restoreDate.isEmpty()) {
                    throw new IllegalArgumentException("The Restore Date cannot be empty");
                }

                if (!isDBThinProvisioned()) {
                    String racTargetName = this.targetName;
                    String racTargetType = this.targetType;
                    List<TargetInstance> tgtInstances = null;
                    
                    try {
                    
                        tgtInstances = DbPlatformInstance.fetchRACNodeList(this.targetName, this.targetType);
                    
                        if(!tgtInstances.isEmpty()) {
                            // Start restore from first RAC instance only.
                            TargetInstance tgtInstance = tgtInstances.get(0);
                            racTargetName = tgtInstance.getName();
                            racTargetType = tgtInstance.getType();
                        }
                            
                        HashMap dateMap = DbaasUtils.getDateTimeZone(restoreDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                        Date restoreDateTime = (Date) dateMap.get("date");
                
                        return (new SsaDbLifecycleOperation()).restore(new DbaasRestoreOperation(racTargetName, racTargetType, this.targetName, this.targetType, new Schedule(), getDBRestoreDate(restoreDateTime) ));

                    } catch (ParseException parseException) {
                        throw new ServiceRequestException("Error occured while parsing date", parseException);
                    } catch (TargetException targetException) {
                        throw new ServiceRequestException("Error occured while accessing target details", targetException);
                    } catch (SQLException sqlException) {
                        throw new ServiceRequestException("Error occured while executing sql query", sqlException);
                    }
                } else {
                    throw new ServiceRequestException("The target " + this.targetName + " is a snap cloned database and hence cannot do a RMAN backup");
                }
            } else {
                throw new ServiceRequestException("Invalid operation specified.Database is down.");
            }
        } else {
            throw new ServiceRequestException("Restore operation not allowed on database having standby databases.");
        }
    }

    /**
     * Only for snap-cloned targets. snapshot_name is required and must not match an existing
     * profile name in any case, otherwise a 400. The returned id is the submission GUID parsed as
     * a long.
     */
    private long createSnapcloneProfile(JsonObject requestObject) throws ServiceRequestException {
        if(isDBThinProvisioned()) {
            String snapshotName = (String) requestObject.getAttributeValue("snapshot_name");
            String snapshotDesc = (String) requestObject.getAttributeValue("snapshot_desc");

            if(null == snapshotName || snapshotName.isEmpty()) {
                throw new IllegalArgumentException("The Snapshot Name cannot be empty");
            }

            List<ThinProvBackupRestoreBean> profileList = fetchSnapcloneProfiles();
            boolean snapshotDataInvalid = false;
            if(null != profileList && !profileList.isEmpty()) {
                for(ThinProvBackupRestoreBean bean: profileList) {
                    if(snapshotName.equalsIgnoreCase(bean.getName())) {
                        snapshotDataInvalid = true;
                        break;
                    }
                }
            }

            if (!snapshotDataInvalid) {
                    ThinProvBackupRestoreBean thinProvBackupRestoreBean = null;
                    thinProvBackupRestoreBean = new ThinSsaDbLifecycleOperation().backUpDatabase(new DbaasThinBackupOperation(this.targetName, this.targetType, this.targetName, this.targetType, new Schedule(), snapshotName, snapshotDesc));
                    return Long.valueOf(thinProvBackupRestoreBean.getSubmissionGuid());
            } else {
                throw new IllegalArgumentException("Snapshot name already exists.please specify a different snapshot name.");
            }
        } else {
            throw new ServiceRequestException("The target " + this.targetName + " is not a snap cloned database and hence cannot create profile");
        }
    }

    /**
     * Requires an available update and a RUNNING database. A given update_schedule is parsed with
     * its time zone and marked as the start; without one, a default Schedule is used.
     */
    private long updateDatabase(JsonObject requestObject) throws ServiceRequestException {
        if(isUpdateAvailable()) { 
            if("RUNNING".equalsIgnoreCase(getAttributeValue(STATUS).toString())) { 

                Schedule schedule = null;
                DbaasUpdateDatabaseOperation updateOperation = null;
                
                String updateTime = (String) requestObject.getAttributeValue("update_schedule");
                try {
                    if(null != updateTime && !updateTime.isEmpty()) {
                        // set the schedule for update
                        HashMap dateMap = DbaasUtils.getDateTimeZone(updateTime, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                        Date updateDate = (Date) dateMap.get("date");
                        TimeZoneInfo timeZoneInfo = (TimeZoneInfo) dateMap.get("timezoneInfo");
                        
                        // Set date and timezone info on the schedule
                        schedule = new Schedule(new Timestamp(updateDate.getTime()), timeZoneInfo);
                        schedule.setStartDate(updateDate);
                        schedule.setStartDateAvailable(true);                    
                    } else {
                        // update immediately 
                        schedule = new Schedule();
                    }
                    updateOperation = new DbaasUpdateDatabaseOperation(this.targetName, this.targetType, schedule);

                    return new UpdateSsaDbLifecycleOperation().updateDatabase(updateOperation);
                    
                } catch (ParseException parseException) {
                    throw new ServiceRequestException("Error occured while parsing date", parseException);
                }   
            } else {        
                throw new ServiceRequestException("Invalid operation specified.Database is down.");

            }
        } else {
            throw new ServiceRequestException("There are no updates available for target " + this.targetName);
        }
    }

    /**
     * Only for snap-cloned targets. The snapshot_urn must match an existing profile's URN in any
     * case. That profile's name, path, creation date and submission GUID identify it in the delete
     * request.
     */
    private long deleteSnapcloneProfile(JsonObject requestObject) throws ServiceRequestException {
        if(isDBThinProvisioned()) {
            String snapshotUrn = (String) requestObject.getAttributeValue("snapshot_urn");
            if(null == snapshotUrn || snapshotUrn.isEmpty()) {
                throw new IllegalArgumentException("The Snapshot Urn cannot be empty");
            }
            
            List<ThinProvBackupRestoreBean> profileList = fetchSnapcloneProfiles();
            String snapshotName = "";
            String snapshotInternalPath = "";
            String snapshotSubmissionGuid = "";
            String snapshotCreationDate = "";
            boolean snapshotDataValid = false;
            if(null != profileList && !profileList.isEmpty()) {
                for(ThinProvBackupRestoreBean bean: profileList) {
                    if(snapshotUrn.equalsIgnoreCase(bean.getUrn())) {
                        snapshotDataValid = true;
                        snapshotName = bean.getName();
                        snapshotInternalPath = bean.getInternalPath();
                        snapshotSubmissionGuid = bean.getSubmissionGuid();
                        snapshotCreationDate = bean.getCreationDate();
                        break;
                    }
                }
            }

            if (snapshotDataValid) {
                return new ThinSsaDbLifecycleOperation().delete(new DbaasThinDeleteOperation(this.targetName, this.targetType, 
                                                                                                    this.targetName, this.targetType, new Schedule(), snapshotName, 
                                                                                                    snapshotInternalPath, snapshotCreationDate, snapshotSubmissionGuid));
            } else {
                throw new IllegalArgumentException("The Snapshot Data provided is not valid");
            }
        } else {
            throw new ServiceRequestException("The target " + this.targetName + " is not a snap cloned database and hence cannot delete profile");
        }
    }

    /**
     * Same lookup as deleteSnapcloneProfile, minus the submission GUID, for restoring from a
     * profile.
     */
    private long restoreSnapcloneProfile(JsonObject requestObject) throws ServiceRequestException {
        if(isDBThinProvisioned()) {
            String snapshotUrn = (String) requestObject.getAttributeValue("snapshot_urn");
            if(null == snapshotUrn || snapshotUrn.isEmpty()) {
                throw new IllegalArgumentException("The Snapshot Urn cannot be empty");
            }
            
            List<ThinProvBackupRestoreBean> profileList = fetchSnapcloneProfiles();
            String snapshotName = "";
            String snapshotInternalPath = "";
            String snapshotCreationDate = "";
            boolean snapshotDataValid = false;
            if(null != profileList && !profileList.isEmpty()) {
                for(ThinProvBackupRestoreBean bean: profileList) {
                    if(snapshotUrn.equalsIgnoreCase(bean.getUrn())) {
                        snapshotDataValid = true;
                        snapshotName = bean.getName();
                        snapshotInternalPath = bean.getInternalPath();
                        snapshotCreationDate = bean.getCreationDate();
                        break;
                    }
                }
            }

            if (snapshotDataValid) {
                return new ThinSsaDbLifecycleOperation().restore(new DbaasThinRestoreOperation(this.targetName, this.targetType, 
                                                                                                    this.targetName, this.targetType, new Schedule(), snapshotName, 
                                                                                                    snapshotInternalPath, snapshotCreationDate));
            } else {
                throw new IllegalArgumentException("The Snapshot Data provided is not valid");
            }
        } else {
            throw new ServiceRequestException("The target " + this.targetName + " is not a snap cloned database and hence cannot restore from profile");
        }
    }

   /**
    * Requires a RUNNING database and a non-empty standbydbs list. Requested names already
    * provisioned are rejected. When the template locks standbys, the request must name as many as
    * the template lists. At least one request must match a template standby. When SIDs are
    * required, matched standbys need SIDs of 1 to 8 word characters.
    */
   private long addStandbyDatabase(JsonObject standbyJsonObject) throws ServiceRequestException {
      boolean isDatabaseRunning = false;

      String serviceCurrentStatus = ((getAttributeValue(STATUS)).toString());
      if (("RUNNING").equalsIgnoreCase(serviceCurrentStatus)) {
         isDatabaseRunning = true;
      }

      if (isDatabaseRunning) {
         ArrayList <JsonObject> standbyJsonList = new ArrayList<JsonObject>();
         standbyJsonList = (ArrayList)standbyJsonObject.getAttributeValue("standbydbs");
         List<String> standbyReqList = new ArrayList<String>();
         Map<String, String> standbyDBSIDMap = new HashMap<>();
         boolean sidRequired = false;
         if (!SsaCommonUtil.isNullOrEmpty(standbyJsonList)) {

               //prepare standby map with standby name as key and standby sid as value from json input
               Iterator<JsonObject> reqIter = standbyJsonList.iterator();
               while (reqIter.hasNext()) {
                  JsonObject standby = reqIter.next();
                  String standbyName = (String) standby.getAttributeValue("standbydb_name");
                  if (!SsaCommonUtil.isNullOrEmpty(standbyName)) {
                     String standbySid = (String) standby.getAttributeValue("standbydb_sid");
                     standbyDBSIDMap.put(standbyName, standbySid);
                  }
               }

               try{
                  //reject requested standby names that are already provisioned
                  ArrayList <DbaasInstanceConfigParams> standbyConfigParams = (ArrayList)getAttributeValue(STANDBY_DATABASES);

                  Iterator<DbaasInstanceConfigParams> iter = standbyConfigParams.iterator();
                  while (iter.hasNext()) {
                     DbaasInstanceConfigParams standbyConfigParam = iter.next();
                     String standbyConfigName = SsaDbLifecycleOperationHelper.getStandbyConfigName(standbyConfigParam.getAttributeValue(TARGET_NAME).toString(), standbyConfigParam.getAttributeValue(TARGET_TYPE).toString());
                     if(standbyDBSIDMap.containsKey(standbyConfigName)) {
                        throw new IllegalArgumentException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_PROVISIONED", new Object[] { standbyConfigName }));
                     }
                  }

                  ProcedureConfiguration procedureConfiguration = this.getProcedureConfig();
                  sidRequired = ("ssauser").equals(DbaasDpUtils.getVariableValueAsString("SID_OPTION", procedureConfiguration.getConfigData()));
                  List<String> standbyDetails = DbaasDpUtils.getListValue("STANDBY_DB_DETAILS", procedureConfiguration.getConfigData());
                  List<StandbyDetailsBean> standbyList = StandbyCommonUtil.getStandbyDetailsBeanList(standbyDetails);
                  boolean standbyLockEnabled = Boolean.valueOf(DbaasDpUtils.getVariableValueAsString("STANDBY_REQUIRED_LOCK", procedureConfiguration.getConfigData()));

                  if (standbyLockEnabled && (standbyDBSIDMap.entrySet().size() != standbyList.size())) {
                     throw new IllegalArgumentException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_LOCK"));
                  }

                  //collect the requested standbys and validate their sid when a sid is required
                  List<StandbyDetailsBean> standbyRequestList = new ArrayList<>();
                  Set<String> missingStandbySidSet = new HashSet<>();
                  Iterator<StandbyDetailsBean> requestIter = standbyList.iterator();
                  while (requestIter.hasNext()) {
                     StandbyDetailsBean standbyBean = requestIter.next();
                     String standbyDBName = standbyBean.getStandbyName();
                     if (standbyDBSIDMap.containsKey(standbyDBName)) {
                        standbyRequestList.add(standbyBean);
                        if (sidRequired) {
                           String standbySid = standbyDBSIDMap.get(standbyDBName);
                           if (SsaCommonUtil.isNullOrEmpty(standbySid)) {
                              missingStandbySidSet.add(standbyBean.getStandbyName());
                           }

                           if (!SsaCommonUtil.isNullOrEmpty(standbySid) && !standbySid.matches("[a-zA-Z0-9_]{1,8}")) {
                              final String errMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_SID_PATTERN", new String[] { "[a-zA-Z0-9_]{1,8}" });
                              throw new IllegalArgumentException(errMsg);
                           }
                        }
                     }
                  }

                  if (standbyRequestList.isEmpty()) {
                     throw new IllegalArgumentException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_REMAP_MISSING", new Object[] { missingStandbySidSet }));
                  }

                  if (!missingStandbySidSet.isEmpty()) {
                     throw new IllegalArgumentException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_SID_MISSING", new Object[] { missingStandbySidSet }));
                  }
               } catch (SQLException sqlException) {
                  throw new ServiceRequestException("Error occured while executing sql query", sqlException);
               } catch (ProcedureVariableNotFoundException e) {
                  throw new ServiceRequestException(e.getMessage(), e);
               }

               if (!isDBThinProvisioned()) {
                  //For RAC get target name as one of the node
                  String racTargetName = targetName;
                  String racTargetType = targetType;
                  List<TargetInstance> tgtInstances = null;
                  try {
                     tgtInstances = fetchRACNodeList(targetName, targetType);

                     if(!(tgtInstances.isEmpty())) {
                        TargetInstance tgtInstance = tgtInstances.get(0);
                        racTargetName = tgtInstance.getName();
                        racTargetType = tgtInstance.getType();
                     }

                     // One entry is built per requested name in the map. For example, "stby1" with
                     // SID "SB1" gives "standbyConfigName=stby1;databaseUniqueName=SB1" when SIDs
                     // are required, and "standbyConfigName=stby1" otherwise.
                     Iterator<Map.Entry<String, String>> entries = standbyDBSIDMap.entrySet().iterator();
                     while (entries.hasNext()) {
                        Map.Entry<String, String> entry = entries.next();
                        String standbyName = entry.getKey();
                        String standbySid = entry.getValue();
                        if (sidRequired) {
                           standbyReqList.add("standbyConfigName=" + standbyName + ";databaseUniqueName=" + standbySid);
                        } else {
                           standbyReqList.add("standbyConfigName=" + standbyName);
                        }
                     }

                     SsaDbLifecycleOperation ssaDbLifecycleOperation = new SsaDbLifecycleOperation();
                     return ssaDbLifecycleOperation.addStandbyDatabase(new DbaasStandbyOperation(racTargetName, racTargetType, targetName, targetType, new Schedule(), standbyReqList));
                  } catch (TargetException targetException) {
                     throw new ServiceRequestException("Error occured while accessing target details", targetException);
                  } catch (SQLException sqlException) {
                     throw new ServiceRequestException("Error occured while executing sql query", sqlException);
                  }
               } else {
                  throw new ServiceRequestException("The target " + targetName + " is a snap cloned database and hence cannot do add a standby database");
               }
         } else {
            throw new IllegalArgumentException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_REMAP_MISSING"));
         }
      } else {
         throw new ServiceRequestException("Invalid operation specified.Database is down.");
      }
   }
   
   /**
    * Requires a RUNNING database and a non-empty standbydbs list of name and type pairs. Under a
    * standby lock, all provisioned standbys must be named. Each pair must match a provisioned
    * standby by name and type in any case. Entries are sent as
    * "standbyConfigName=<name>;databaseType=<type>".
    */
   private long deleteStandbyDatabase(JsonObject standbyJsonObject) throws ServiceRequestException {

      boolean isDatabaseRunning = false;

      String serviceCurrentStatus = ((String)(getAttributeValue(STATUS).toString())).toString();
      if (("RUNNING").equalsIgnoreCase(serviceCurrentStatus)) {
         isDatabaseRunning = true;
      }

      if (isDatabaseRunning) {
         ArrayList <JsonObject> standbyJsonList = new ArrayList<JsonObject>();
         standbyJsonList = (ArrayList)standbyJsonObject.getAttributeValue("standbydbs");
         List<String> standbyReqList = new ArrayList<String>();

         Map<String, String> standbyDBMap = new HashMap<>();
         if (!SsaCommonUtil.isNullOrEmpty(standbyJsonList)) {

               Iterator<JsonObject> reqIter = standbyJsonList.iterator();
               while (reqIter.hasNext()) {
                  JsonObject standby = reqIter.next();
                  String standbyName = (String) standby.getAttributeValue("standbydb_name");
                  String standbyType = (String) standby.getAttributeValue("standbydb_type");
                  standbyDBMap.put(standbyName, standbyType);
               }

               ProcedureConfiguration procedureConfiguration = this.getProcedureConfig();
               boolean standbyLockEnabled = Boolean.valueOf(DbaasDpUtils.getVariableValueAsString("STANDBY_REQUIRED_LOCK", procedureConfiguration.getConfigData()));
               ArrayList <DbaasInstanceConfigParams> standbyConfigParams = (ArrayList)getAttributeValue(STANDBY_DATABASES);

               if (standbyLockEnabled && (standbyDBMap.entrySet().size() != standbyConfigParams.size())) {
                  throw new IllegalArgumentException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_LOCK"));
               }

               Iterator<Map.Entry<String, String>> entries = standbyDBMap.entrySet().iterator();
               while (entries.hasNext()) {
                  Map.Entry<String, String> entry = entries.next();
                  boolean standbyValid = false;
                  Iterator<DbaasInstanceConfigParams> iter = standbyConfigParams.iterator();
                  while (iter.hasNext()) {
                     DbaasInstanceConfigParams standbyConfigParam = iter.next();
                     if (!entry.getKey().equalsIgnoreCase(standbyConfigParam.getAttributeValue(TARGET_NAME).toString()) ||
                         !entry.getValue().equalsIgnoreCase(standbyConfigParam.getAttributeValue(TARGET_TYPE).toString())
                     ) {
                        continue;
                     } else {
                           standbyValid = true;
                           break;
                     }
                  }

                  if(!standbyValid) {
                     throw new IllegalArgumentException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_NOT_PROVISIONED", new Object[] { entry.getKey() }));
                  }
               }

               if (!isDBThinProvisioned()) {
                 String racTargetName = targetName;
                 String racTargetType = targetType;
                 List<TargetInstance> tgtInstances = null;
                 try {
                     tgtInstances = fetchRACNodeList(targetName, targetType);

                     if(!(tgtInstances.isEmpty())) {
                        TargetInstance tgtInstance = tgtInstances.get(0);
                        racTargetName = tgtInstance.getName();
                        racTargetType = tgtInstance.getType();
                     }
                     Iterator<Map.Entry<String, String>> entries2 = standbyDBMap.entrySet().iterator();
                     while (entries2.hasNext()) {
                        Map.Entry<String, String> entry = entries2.next();
                        String standbyName = entry.getKey();
                        String standbyType = entry.getValue();
                        standbyReqList.add("standbyConfigName=" + standbyName + ";databaseType=" + standbyType);
                     }

                     SsaDbLifecycleOperation ssaDbLifecycleOperation = new SsaDbLifecycleOperation();
                     return ssaDbLifecycleOperation.deleteStandbyDatabase(new DbaasStandbyOperation(racTargetName, racTargetType, targetName, targetType, new Schedule(), standbyReqList));
                 } catch (TargetException targetException) {
                     throw new ServiceRequestException("Error occured while accessing target details", targetException);
                 } catch (SQLException sqlException) {
                       throw new ServiceRequestException("Error occured while executing sql query", sqlException);
                 }
               } else {
                  throw new ServiceRequestException("The target " + targetName + " is a snap cloned database and hence cannot do delete a standby database");
               }
         } else {
            throw new IllegalArgumentException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_REMAP_MISSING"));
         }
      } else {
         throw new ServiceRequestException("Invalid operation specified.Database is down.");
      }
   }

   /**
    * Reads the DataGuardStatus property of this target. Without a requested standby, a primary
    * picks the first provisioned standby whose open mode can be read, while a target that is
    * itself a physical standby uses itself. A requested standby must report an open mode. A lock
    * demands exactly as many standbys as are provisioned. Only a primary validates the choice
    * against STANDBY_DATABASES.
    */
   private long switchoverDatabase(JsonObject standbyJsonObject) throws ServiceRequestException {

      boolean isDatabaseRunning = false;
      String openMode = null;
      String serviceCurrentStatus = ((String)(getAttributeValue(STATUS).toString())).toString();
      if ((RUNNING).equalsIgnoreCase(serviceCurrentStatus)) {
         isDatabaseRunning = true;
      }
      if (isDatabaseRunning) {

         ProcedureConfiguration procedureConfiguration = this.getProcedureConfig();
         boolean standbyLockEnabled = Boolean.valueOf(DbaasDpUtils.getVariableValueAsString("STANDBY_REQUIRED_LOCK", procedureConfiguration.getConfigData()));
         ArrayList <DbaasInstanceConfigParams> standbyConfigParams = (ArrayList)getAttributeValue(STANDBY_DATABASES);
         String standbyDbName = null;
         String standbyDbType =  null;
         List<String> standbyReqList = new ArrayList<String>();
         TargetInstance tgtInst = null;
         try {
            tgtInst = TargetManager.getInstance().getTargetInstance(targetName, targetType);
         } catch(TargetException e) {
               throw new ServiceRequestException("Error occured while accessing target details", e);
         }
         String dataGuardStatus = tgtInst.getProperty(DG_STATUS);
         standbyDbName = (String)standbyJsonObject.getAttributeValue("standbydb_name");
         standbyDbType = (String)standbyJsonObject.getAttributeValue("standbydb_type");

         if (SsaCommonUtil.isNullOrEmpty(standbyDbName) || SsaCommonUtil.isNullOrEmpty(standbyDbType)) {
            if(!"Physical Standby".equalsIgnoreCase(dataGuardStatus)) {
               //pick the first standby whose open mode can be read
               Iterator<DbaasInstanceConfigParams> iter = standbyConfigParams.iterator();
               while (iter.hasNext()) {
                  DbaasInstanceConfigParams standbyConfigParam = iter.next();
                  String dbName = standbyConfigParam.getAttributeValue(TARGET_NAME).toString();
                  String dbType =  standbyConfigParam.getAttributeValue(TARGET_TYPE).toString();
                  Connection dbConn = SsaDbLifecycleOperationHelper.getDatabaseConnection(dbName, dbType);
                  try{
                      openMode = SsaDbLifecycleOperationHelper.getDatabaseOpenMode(dbConn);
                  } catch (SQLException e) {
                        s_log.severe("Unable to fetch the Database mode", new Object[0]);
                  } finally {
                        JDBCUtil.close(dbConn, null, null);
                  }
                  if (!(SsaCommonUtil.isNullOrEmpty(openMode))) {
                     standbyDbName = standbyConfigParam.getAttributeValue(TARGET_NAME).toString();
                     standbyDbType =  standbyConfigParam.getAttributeValue(TARGET_TYPE).toString();
                     break;
                  }
               }
            }
            else {
               standbyDbName = targetName;
               standbyDbType =  targetType;
            }
         } else {
            //the requested standby must report an open mode
            Connection dbConn = SsaDbLifecycleOperationHelper.getDatabaseConnection(standbyDbName, standbyDbType);
            try {
               openMode = SsaDbLifecycleOperationHelper.getDatabaseOpenMode(dbConn);
            } catch (SQLException e) {
               throw new ServiceRequestException("Error occured while executing sql query", e);
            } finally {
               JDBCUtil.close(dbConn, null, null);
            }
            if (SsaCommonUtil.isNullOrEmpty(openMode)) {
               throw new IllegalArgumentException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_SWITCHOVER_ERROR"));
            }
         }

         Map<String, String> standbyDBMap = new HashMap<>(); 
         if (SsaCommonUtil.isNullOrEmpty(standbyDbName) || SsaCommonUtil.isNullOrEmpty(standbyDbType)) {
            throw new IllegalArgumentException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_SWITCHOVER_ERROR"));
         } else {
            standbyDBMap.put(standbyDbName,standbyDbType);
         }
         if (standbyLockEnabled && (standbyDBMap.entrySet().size() != standbyConfigParams.size())) {
            throw new IllegalArgumentException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_LOCK"));
         }

         if(!"Physical Standby".equalsIgnoreCase(dataGuardStatus)) {
            Iterator<Map.Entry<String, String>> entries = standbyDBMap.entrySet().iterator();
            while (entries.hasNext()) {
               Map.Entry<String, String> entry = entries.next();
               boolean standbyValid = false;
               Iterator<DbaasInstanceConfigParams> iter = standbyConfigParams.iterator();
               while (iter.hasNext()) {
                  DbaasInstanceConfigParams standbyConfigParam = iter.next();
                  if (!entry.getKey().equalsIgnoreCase(standbyConfigParam.getAttributeValue(TARGET_NAME).toString()) || !entry.getValue().equalsIgnoreCase(standbyConfigParam.getAttributeValue(TARGET_TYPE).toString())) {
                     continue;
                  } else {
                     standbyValid = true;
                     break;
                  }
               }

               if(!standbyValid) {
                  throw new IllegalArgumentException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_NOT_PROVISIONED", new Object[] { entry.getKey() }));
               }
            }
         }

         if (!isDBThinProvisioned()) {
            //For RAC get target name as one of the node
            String racTargetName = targetName;
            String racTargetType = targetType;
            List<TargetInstance> tgtInstances = null;
            try {
               tgtInstances = fetchRACNodeList(targetName, targetType);

               if(!(tgtInstances.isEmpty())) {
                  TargetInstance tgtInstance = tgtInstances.get(0);
                  racTargetName = tgtInstance.getName();
                  racTargetType = tgtInstance.getType();
               }

               Iterator<Map.Entry<String, String>> entries2 = standbyDBMap.entrySet().iterator();
               while (entries2.hasNext()) {
                  Map.Entry<String, String> entry = entries2.next();
                  String standbyName = entry.getKey();
                  String standbyType = entry.getValue();
                  standbyReqList.add("standbyConfigName=" + standbyName + ";databaseType=" + standbyType);
               }

               SsaDbLifecycleOperation ssaDbLifecycleOperation = new SsaDbLifecycleOperation();
               return ssaDbLifecycleOperation.switchoverDatabase(new DbaasStandbyOperation(racTargetName, racTargetType, targetName, targetType, new Schedule(), standbyReqList));
            } catch (TargetException targetException) {
               throw new ServiceRequestException("Error occured while accessing target details", targetException);
            } catch (SQLException sqlException) {
               throw new ServiceRequestException("Error occured while executing sql query", sqlException);
            }
         } else {
            throw new ServiceRequestException("The target " + targetName + " is a snap cloned database and hence cannot do delete a standby database");
         }
      } else {
         throw new ServiceRequestException("Invalid operation specified.Database is down.");
      } 
   }

   /**
    * Requires a RUNNING database. Targets cloned from live data or by RMAN duplicate refresh
    * without a profile version, and any version they send is ignored. Every other target must
    * request a resolvable version positioned after the current one. For example, current 2 with
    * requested 3 passes, while 2 or an unresolved version, kept at position 0, fails.
    */
   private long refreshDatabase(JsonObject refreshJsonObject) throws ServiceRequestException, SQLException {
      boolean isDatabaseRunning = false;
      String serviceCurrentStatus = ((String)(getAttributeValue(STATUS).toString())).toString();

      if (("RUNNING").equalsIgnoreCase(serviceCurrentStatus)) {
         isDatabaseRunning = true;
      }

      if (isDatabaseRunning) {
         String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
         String backupType = "";
         try {
            backupType = SsaDbLifecycleOperationHelper.getTMTargetProperty(targetGuid, EnumPropertyTypes.BACKUP_TYPE);
         } catch (SQLException sqlException) {
            throw new ServiceRequestException("Error occured while executing sql query", sqlException);
         }

         boolean liveClonedTarget = false;
         if (TMTargetProperty.BackupTypes.LIVE_DATA.toString().equalsIgnoreCase(backupType)
                 || TMTargetProperty.BackupTypes.RMAN_DUPLICATE.toString().equalsIgnoreCase(backupType)) {
            liveClonedTarget = true;
         }

         String profileVersionURN = null;
         DbPlatformInstance instance = DbPlatformInstance.STATIC;
         String databaseProfileVersion = (String)refreshJsonObject.getAttributeValue("database_profile_version");
         ProcedureConfiguration procedureConfiguration = this.getProcedureConfig();

         if (!SsaCommonUtil.isNullOrEmpty(databaseProfileVersion) && !liveClonedTarget) {
            SsaDbLifecycleOperationHelper.getTMTargetProperty(targetGuid, EnumPropertyTypes.PROFILE_COMPONENT_URN);
            String versionPosition = SsaDbLifecycleOperationHelper.getTMTargetProperty(targetGuid, EnumPropertyTypes.PROFILE_VERSION_POSITION);
            double currentPosition = Double.parseDouble(versionPosition);
            double requestedVersionPosition = 0;

            String profileComponentURN = DbaasDpUtils.getVariableValueAsString(PROFILE_COMPONENT_URN, procedureConfiguration.getConfigData());
            GIVersionObject versionObject = DbPlatformInstance.retrieveProfileVersionObject(databaseProfileVersion, profileComponentURN);


            if(versionObject != null) {
               profileVersionURN = versionObject.getmExternalId();
               requestedVersionPosition = Double.valueOf(versionObject.getmPosition());
            }

            if(requestedVersionPosition <= currentPosition) {
               throw new IllegalArgumentException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_PROFILE_VERSION_OLD_OR_CURRENT"));
            }

            if (SsaCommonUtil.isNullOrEmpty(profileVersionURN)) {
               throw new IllegalArgumentException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_PROFILE_VERSION"));
            }
         } else if (!liveClonedTarget) {
            throw new IllegalArgumentException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_PROFILE_VERSION"));
         }

         //For RAC get target name as one of the node
         String racTargetName = targetName;
         String racTargetType = targetType;
         List<TargetInstance> tgtInstances = null;
         try {
            tgtInstances = fetchRACNodeList(targetName, targetType);

            if(!(tgtInstances.isEmpty())) {
               TargetInstance tgtInstance = tgtInstances.get(0);
               racTargetName = tgtInstance.getName();
               racTargetType = tgtInstance.getType();
            }

            SsaDbLifecycleOperation ssaDbLifecycleOperation = new SsaDbLifecycleOperation();
            return ssaDbLifecycleOperation.refreshDatabase(new DbaasRefreshOperation(racTargetName, racTargetType, targetName, targetType, new Schedule(), profileVersionURN));
         } catch (TargetException targetException) {
            throw new ServiceRequestException("Error occured while accessing target details", targetException);
         } catch (SQLException sqlException) {
            throw new ServiceRequestException("Error occured while executing sql query", sqlException);
         }
      } else {
         throw new ServiceRequestException("Invalid operation specified.Database is down.");
      }
   }

    /**
     * Each snap-clone check in these operations, both permitting and refusing, comes from this
     * helper for the current target.
     */
    private boolean isDBThinProvisioned() throws ServiceRequestException {
        return SsaDbLifecycleOperationHelper.isTargetUserProvisioned(targetName, targetType);
    }

    /**
     * Lists RMAN backups of a RUNNING, non-snap-cloned database. RAC uses the database connection
     * and a single instance uses the instance connection. Each backup becomes a five-field entry,
     * and BACKUP_LIST is set only when the list is non-empty. Every failure is reported as a 400.
     */
    private void populateBackupData() throws RestServletException {
        try {
            if (!isDBThinProvisioned() && "RUNNING".equalsIgnoreCase(getAttributeValue(STATUS).toString())) {
                try {
                    SSADbOperation operation = new SSADbOperationImpl(targetName, targetType);
                    Connection conn = targetType.equals("rac_database") ? operation.getDatabaseConnection()
                            : operation.getDatabaseInstanceConnection();
                    List<SSADbRMANDataBean> backupList = operation.getRmanData(conn);
                    List<DbaasInstanceConfigParams> backupInstances = new ArrayList<DbaasInstanceConfigParams>();
                    int instId = 1;
                    for (SSADbRMANDataBean inst : backupList) {
                        DbaasInstanceConfigParams instance = new DbaasInstanceConfigParams(Arrays.asList("Key", "Tag",
                                "Completed Time", "Contents", "Status"));
                        instance.setAttribute("Key", inst.getKey());
                        instance.setAttribute("Tag", inst.getTag());
                        instance.setAttribute("Completed Time", inst.getLocalCompletionTime());
                        instance.setAttribute("Contents", inst.getContents());
                        instance.setAttribute("Status", inst.getStatus());
                        backupInstances.add(instance);
                        instId++;
                    }
                    if (backupInstances.size() > 0) {
                        setAttribute(BACKUP_LIST, backupInstances);
                    }
                } catch (ProvAppMissingDataException provAppMissingDataException) {
                    throw new ServiceRequestException(provAppMissingDataException);
                } catch (SQLException sqlException) {
                    throw new ServiceRequestException(sqlException);
                } catch (MissingCredentialException missingCredentialException) {
                    throw new ServiceRequestException(missingCredentialException);
                } catch (EMCredentialException emCredentialException) {
                    throw new ServiceRequestException(emCredentialException);
                } catch (Exception exception) {
                    throw new ServiceRequestException(exception);
                }
            }
        } catch (ServiceRequestException serviceRequestException) {
            throw new RestServletException(HttpConstant.Code.C400, "Error populating backup details",
                    serviceRequestException);
        }
    }

    /**
     * Uses the target's profile component URN and version position to list backups eligible for
     * refresh; AVAILABLE_BACKUPS is always set, possibly to an empty list.
     */
    private void populateRefreshableSnapshots() throws RestServletException {
        try {
            String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
            String profileURN = SsaDbLifecycleOperationHelper.getTMTargetProperty(targetGuid,
                    EnumPropertyTypes.PROFILE_COMPONENT_URN);
            String versionPosition = SsaDbLifecycleOperationHelper.getTMTargetProperty(targetGuid,
                    EnumPropertyTypes.PROFILE_VERSION_POSITION);
            List<BackupDataParam> paramList = getProfileBackups(profileURN, versionPosition);
            setAttribute(AVAILABLE_BACKUPS, paramList);
        } catch (ServiceRequestException serviceRequestException) {
            throw new RestServletException(HttpConstant.Code.C400, "Error populating snapshot details",
                    serviceRequestException);
        } catch (SQLException serviceRequestException) {
            throw new RestServletException(HttpConstant.Code.C400, "Error populating snapshot details",
                    serviceRequestException);
        }
    }

    /**
     * Without a profile URN the list stays empty. Each backup becomes its display string paired
     * with its date in ISO 8601 form.
     */
    private List<BackupDataParam> getProfileBackups(String profileURN, String versionPosition) {
        List<BackupDataParam> paramList = new ArrayList<BackupDataParam>();
        if ((profileURN != null) && !profileURN.isEmpty()) {
            List<BackupData> backups = SsaDbLifecycleOperationHelper
                    .fetchProfileBackupsForRefresh(profileURN, versionPosition);
            for (BackupData bean : backups) {
                BackupDataParam param = new BackupDataParam(bean.getBackupDisplayString(),
                        RestHelper.formateISO8601Date(bean.getBackUpDate()));
                paramList.add(param);
            }
        }
        return paramList;
    }

    /**
     * Only snap-cloned databases that are RUNNING list their profiles, and SNAPCLONE_PROFILE_LIST
     * stays unset when there are none.
     */
    private void populateSnapcloneProfiles() throws RestServletException {
        try {
            if (isDBThinProvisioned() && "RUNNING".equalsIgnoreCase(getAttributeValue(STATUS).toString())) {
                List<DbaasInstanceConfigParams> snapcloneProfiles = new ArrayList<DbaasInstanceConfigParams>();

                List<ThinProvBackupRestoreBean> profileList = fetchSnapcloneProfiles();
                if ((null != profileList) && !profileList.isEmpty()) {
                    for (ThinProvBackupRestoreBean bean : profileList) {
                        DbaasInstanceConfigParams instance = new DbaasInstanceConfigParams(Arrays.asList("Name",
                                "Description", "URN", "Submission Guid", "Creation Date", "Status"));
                        instance.setAttribute("Name", bean.getName());
                        instance.setAttribute("Description", bean.getDesc());
                        instance.setAttribute("URN", bean.getUrn());
                        instance.setAttribute("Submission Guid", bean.getSubmissionGuid());
                        instance.setAttribute("Creation Date", bean.getCreationDate());
                        instance.setAttribute("Status", bean.getStatus());
                        snapcloneProfiles.add(instance);
                    }

                }
                if (snapcloneProfiles.size() > 0) {
                    setAttribute(SNAPCLONE_PROFILE_LIST, snapcloneProfiles);
                }
            }
        } catch (ServiceRequestException serviceRequestException) {
            throw new RestServletException(HttpConstant.Code.C400, "Error populating profile details",
                    serviceRequestException);
        }
    }

    /**
     * Runs the profile lookup as SYSMAN, directly when the caller already is SYSMAN and otherwise
     * through doWorkAsUser.
     */
    private List<ThinProvBackupRestoreBean> fetchSnapcloneProfiles() throws ServiceRequestException {
        ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
        EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
        try {
            cloudAdminCtxt = new ImpersonateSSAUserAsCloudAdmin(targetName, targetType,
                    ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.GET_SNAP_PROFILE);
            // The profile lookup has to run as SYSMAN
            if ("SYSMAN".equalsIgnoreCase(ctxt.getEMUser())) {
                cloudAdminCtxt.doWork();
            } else {
                ctxt.doWorkAsUser("SYSMAN", cloudAdminCtxt);
            }
        } catch (Exception e) {
            s_log.severe("Error occured while retrieving profile component details. " + e.getMessage(), e);
            throw new ServiceRequestException("Error occured while retrieving profile component details.", e);
        }
        // Any failure of the lookup is logged and reported to the caller as a
        // ServiceRequestException.
        return cloudAdminCtxt.getProfileList();
    }

    /**
     * Moves the requested restore time from the server's default time zone into the time zone of
     * the target's agent.
     */
    private Date getDBRestoreDate(Date restoreDate) throws ServiceRequestException {
        SSADbOperationImpl operation = null;
        Date convertedDate = null;
        try {
            operation = new SSADbOperationImpl(targetName, targetType);
            convertedDate = NLSUtil.getConvertedTimestamp(restoreDate, TimeZone.getDefault().getID(),
                    TimeZone.getTimeZone(operation.getTargetAgentTimezone()).getID());
        } catch (ProvAppMissingDataException e) {
            throw new ServiceRequestException("Unable to convert date to database timezone");
        }
        return convertedDate;

    }

    /**
     * Parses the BASED_ON attribute back into a configuration GUID, so
     * populateBasedOnFromRequestId must have run first; lookup failures become
     * ServiceRequestException.
     */
    private ProcedureConfiguration getProcedureConfig() throws ServiceRequestException {
        try {
            String configGUID = getConfigGUID(provider, getAttributeValue(BASED_ON).toString());
            ProcedureManagerFactory factory = ProcedureManagerFactory.instance(
                    EMExecutionContext.getExecutionContext().getConnection());
            ProcedureConfigurationManager confMgr = factory.getConfigurationManager();
            return confMgr.getConfiguration(configGUID);
        } catch (PAFException e) {
            throw new ServiceRequestException("Error occured in retrieving/saving ProcedureConfiguration", e);
        } catch (RestServletException e) {
            throw new ServiceRequestException(e.getMessage(), e);
        } catch (SQLException sqlException) {
            throw new ServiceRequestException("Error occured while executing sql query", sqlException);
        }

    }

    /**
     * Always throws after logging, so a call works as an exit from the caller.
     */
    private void logError(String msg) throws ServiceRequestException {
        s_log.severe(msg);
        throw new ServiceRequestException(msg);
    }

    private void logError(String msg, Throwable ex) throws ServiceRequestException {
        s_log.severe(msg, ex);
        throw new ServiceRequestException(msg, ex);
    }

    /**
     * True only when a characteristic named ORACLE.SYSMAN.SSA.ISCDB, in any case, has "true" or
     * "TRUE" among its values; "True" does not count.
     */
    public static boolean isCdbType(ServiceTemplate svcTemplate) {
        boolean isCdb = false;
        List<Characteristic> characteristscs = svcTemplate.getCharacteristics();
        if (characteristscs != null) {
            for (Characteristic ch : characteristscs) {
                if ("ORACLE.SYSMAN.SSA.ISCDB".equalsIgnoreCase(ch.getSummary().getName())) {
                    if (ch.getSimpleValue() != null) {
                        List<String> vals = ch.getSimpleValue().getValue();
                        if ((vals != null) && (vals.contains("true") || vals.contains("TRUE"))) {
                            isCdb = true;
                            break;
                        }
                    }
                }
            }
        }
        return isCdb;
    }

    /**
     * Only oracle_database targets qualify. Without registrationOnly, nothing is submitted and 0
     * is returned. "false" submits a move through db_move_procedure, and any other value submits a
     * replace. A zero return adds an EXCEPTION message. Any exception, including the target-type
     * check, adds its message and is rethrown wrapped.
     */
    private long relocateDatabase(JsonObject jsonObject) throws ServiceRequestException {

        int retVal = 0;
        try {
            MessageResource message = new MessageResource();

            Map<String, Object> objectPropertyMap = new HashMap<String, Object>();

            if (!"oracle_database".equalsIgnoreCase(targetType)) {
                throw new ServiceRequestException("Invalid target type");
            }
            RelocateDatabaseOperation relOp = RelocateUtil.handleRelocation(jsonObject, objectPropertyMap, targetType);

            String registrationOnly = (String) jsonObject.getAttributeValue("registrationOnly");
            if (registrationOnly != null) {
                if (!registrationOnly.equalsIgnoreCase("false")) {
                    objectPropertyMap.put("actionName", "DB_REPLACE_DATABASE");
                    objectPropertyMap.put("ACTION_TYPE", "REPLACE");
                    objectPropertyMap.put("dpName", "replace_service_instance_procedure");
                    RelocateUtil.validateReplaceAction(objectPropertyMap);
                    retVal = new RelocateLifeCycleOperation().relocateOperation(objectPropertyMap, relOp, "DB");
                } else {
                    objectPropertyMap.put("dpName", "db_move_procedure");
                    objectPropertyMap.put("actionName", "DB_RELOCATE_DATABASE");
                    RelocateUtil.validateMoveAction(objectPropertyMap);
                    retVal = new RelocateLifeCycleOperation().relocateOperation(objectPropertyMap, relOp, "DB");
                }
                s_log.warning("RelocateLifeCycleOperation  returned with retCode " + retVal);
                if (retVal == 0) {
                    message.setAttribute(MessageResource.Attr.text, "Error occured while submitting request");
                    addMessage(message, ResourceState.State.EXCEPTION);
                }
                return retVal;
            }
        } catch (Exception rse) {
            rse.printStackTrace();
            MessageResource message = new MessageResource();
            message.setAttribute(MessageResource.Attr.text, rse.getMessage());
            addMessage(message, ResourceState.State.EXCEPTION);
            throw new ServiceRequestException(rse);
        }
        return retVal;
    }

    /**
     * After input validation and relocation parsing, the operation is rebuilt with this target as
     * both target and parent, keeping only the parsed schedule, and then submitted as
     * RELOCATE_STANDBY.
     */
    private long relocateStandbyDatabase(JsonObject jsonObject) throws ServiceRequestException {
        int retVal = 0;

        try {
            new MessageResource();

            if (!"oracle_database".equalsIgnoreCase(targetType)) {
                throw new ServiceRequestException("Invalid target type");
            }

            Map<String, Object> objectPropertyMap = validateStandByInputs(jsonObject);
            RelocateDatabaseOperation relOp = RelocateUtil.handleRelocation(jsonObject, objectPropertyMap, targetType);

            relOp = new RelocateDatabaseOperation(targetName, targetType, relOp.getOperationSchedule(), targetName,
                    targetType);

            objectPropertyMap.put("actionName", "RELOCATE_STANDBY");
            objectPropertyMap.put("dpName", "db_move_procedure");

            retVal = new RelocateLifeCycleOperation().relocateOperation(objectPropertyMap, relOp, "DB");

        } catch (Exception rse) {
            rse.printStackTrace();
            MessageResource message = new MessageResource();
            message.setAttribute(MessageResource.Attr.text, rse.getMessage());
            addMessage(message, ResourceState.State.EXCEPTION);
            throw new ServiceRequestException(rse);
        }
        return retVal;
    }

    /**
     * ACTION_TYPE must be STANDBY_MOVE, and the source name, destination pool and source
     * credential are required. A destination host or a home option must be given, and an option
     * other than RUNTIME needs a host. For example, RUNTIME with no host passes, while another
     * option with no host fails. Every present JSON attribute is then copied into the property
     * map.
     */
    private Map<String, Object> validateStandByInputs(JsonObject jsonObject) throws Exception {
        Map<String, Object> properties = new HashMap<String, Object>();
        String actionType = (String) jsonObject.getAttributeValue("ACTION_TYPE");

        if ((actionType != null) && "STANDBY_MOVE".equalsIgnoreCase(actionType)) {
            String sourceTargetName = (String) jsonObject.getAttributeValue("SRC_TARGET_NAME");
            if ((sourceTargetName == null) || sourceTargetName.isEmpty()) {
                throw new Exception("Invalid source target name");
            }
            String destPoolName = (String) jsonObject.getAttributeValue("DEST_POOL_NAME");
            if ((destPoolName == null) || destPoolName.isEmpty()) {
                throw new Exception("Invalid destination pool name");
            }
            String srcDbCred = (String) jsonObject.getAttributeValue("SRC_DB_CRED");
            if ((srcDbCred == null) || srcDbCred.isEmpty()) {
                throw new Exception("Invalid source database credential");
            }
            String destHostName = (String) jsonObject.getAttributeValue("DEST_HOST_NAME");
            String oracleHomeOption = (String) jsonObject.getAttributeValue("SELECT_ORACLE_HOME_OPTION");
            if ((destHostName == null) && (oracleHomeOption == null)) {
                throw new Exception("Either SELECT_ORACLE_HOME_OPTION  or DEST_HOST_NAME is mandatory");
            }

            if ((oracleHomeOption != null) && !"RUNTIME".equalsIgnoreCase(oracleHomeOption)
                    && (destHostName == null)) {
                throw new Exception("Invalid oracle home option");
            }

        } else {
            throw new Exception("Invalid action type");
        }

        for (String attribute : jsonObject.presentAttributes()) {
            properties.put(attribute, jsonObject.getAttributeValue(attribute));
        }
        s_log.finer(" Added properties " + properties.size());
        return properties;

    }

    /**
     * Returns an underscore followed by twelve digits: a two-digit year, month, day, 24-hour hour,
     * minute and second. The US locale keeps the digits ASCII.
     */
    private String getUniqueSuffix() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
        return "_" + sdf.format(date);
    }

    /**
     * Fetches the template name and workload for the create request, whose id must parse as a
     * long. When no workload is found or any step fails, WORKLOADS is set to "Workload not set"
     * and TEMPLATE_NAME is left unset.
     */
    private void populateWorkload() throws RestServletException {
        try {
            String templateName = DbaasModelUtil.getServiceTemplateNameFromRequestId(requestId,
                    EMSecurityContext.getConnection());
            WorkLoad reqWorkload = WorkLoadFactory.instance().fetchWorkLoadForRequest(
                    EMSecurityContext.getConnection(), Long.parseLong(requestId),
                    EMExecutionContext.getExecutionContext().getLocale());

            s_log.warning(" template " + templateName + "  workload");

            if (reqWorkload != null) {
                setAttribute(WORKLOADS, reqWorkload.getDisplayNameWithAttributes());
                setAttribute(TEMPLATE_NAME, templateName);
            } else {
                setAttribute(WORKLOADS, "Workload not set");
            }
        } catch (Exception exp) {
            s_log.warning(exp.getMessage(), exp);
            setAttribute(WORKLOADS, "Workload not set");
        }

    }
}
