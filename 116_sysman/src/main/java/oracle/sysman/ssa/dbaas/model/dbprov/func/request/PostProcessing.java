/*
 * Runs as the closing compute step of a database provisioning procedure. It reads the procedure
 * variables into fields, then registers, tags and hands over the new database target and any
 * standby targets. execute drives a fixed order: backup policy, monitoring-user unlock, standby
 * credentials, image subscription, standby and lineage properties, forced collections and release
 * of the placement block; then service-instance registration, target properties, cost center and
 * ownership, domain name and cleanup. Fields set by fetchDpVarDetails and the RAC branch of
 * execute (gdbName, sids, racHostlist, queryEngine, baseTargetType) are shared state that later
 * helpers read, so those two steps come first. Standby handling in the helpers walks the
 * STANDBY_POOL_LIST targets, naming each standby from STANDBY_COMMON_DB_SID plus an optional "."
 * and domain.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.cloud.request.RequestException;
import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.db.DBCreds;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.request.SsaDbaasRequestModel;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.PlacementModel;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.RemoteDbConnection;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.RequestUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.util.DbaasPoolMemberUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.util.QueryEngine;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.exception.MissingCredentialException;
import oracle.sysman.ssa.dbaas.model.home.impl.SSADbOperationImpl;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.model.testmaster.TestMasterManager;
import oracle.sysman.ssa.dbaas.model.testmaster.types.EnumPropertyTypes;
import oracle.sysman.ssa.dbaas.model.testmaster.types.TMTargetProperty;
import oracle.sysman.ssa.dbaas.util.TargetPropertyCommonUtil;

/**
 * Relies on DbaasAbstractComputeStep for procedure variable access (getVariableValueAsString,
 * getTargetList), the repository connection getConn, isRAC and the job-log writers used
 * throughout.
 */
public class PostProcessing extends DbaasAbstractComputeStep {

	private static Logger mLogger = Logger.getLogger(PostProcessing.class);

	/** Date format used for the created time properties. */
	public static final String DATE_FORMAT = "EEE, d MMM yyyy HH:mm:ss Z";

	private static final String DB_CRED_GUID = "dbCredGuid";
	private static final String HOST_CRED_GUID = "hostCredGuid";
	/**
	 * Configuration property of a profile component that names the data component whose backup
	 * details are read when no profile version URN is given.
	 */
	private static final String COMP_PROP_DATA_ENTITY_URN = "DATA_CONTENT_ENTITY_URN";

	private String zoneName = null;
	private String hostName = null;
	private String memReqd = null;
	private String diskReqd = null;
	private String gdbName = null;
	private String requestId = null;
	private String dbInstanceSid = null;
	private String userName = null;
	private String sysPwd = null;
	private String osbInstanceId = null;
	/**
	 * RAC instance map filled in execute from getRacDbInstances; its values are used as
	 * oracle_database target names. Stays null for single-instance requests, and every reader
	 * checks for null or empty before iterating.
	 */
	private Map<String, String> sids = null;
	/**
	 * Hosts from RAC_HOSTLIST split on commas; stays null when that variable is blank, which makes
	 * setCostCenter skip the RAC ownership transfer.
	 */
	private List<String> racHostlist = null;
	/**
	 * Built in execute from zone, request id and repository connection; the RAC SID lookup, backup
	 * policy, standby SID lookups and ownership transfer all go through it.
	 */
	private QueryEngine queryEngine = null;
	private String dbCredGuid = null;
	private String clusterName = null;
	/**
	 * Target type of the primary database: starts as oracle_database and execute switches it to
	 * rac_database for RAC requests before any helper reads it.
	 */
	private String baseTargetType = "oracle_database";
	private String lsnrPort = null;
	/**
	 * Cluster target of a RAC request; stays null when the lookup fails, because that failure is
	 * only logged.
	 */
	private TargetInstance clusterTgt = null;
	private TargetManager tgtMgr = null;
	/**
	 * Overwritten by each RAC standby iteration in several helpers, so after a loop it holds only
	 * the instances of the last RAC standby processed.
	 */
	private Map<String, String> standbySids = null;
	/**
	 * True only when STANDBY_REQUIRED parses as true; every standby branch in this class is gated
	 * on it.
	 */
	private boolean standbyConfigured = false;
	private String standbyRequired = null;
	/**
	 * Set by setCloneDBandProvType; true only for the DNFS_PROVISIONING procedure, and it enables
	 * the user backup location update in updateBackupPolicy.
	 */
	private boolean isCloneDB = false;
	private String provType = null;
	// Primary DB domain name
	private String primaryDBDomainName;

	/* type of the chargeback association */
	private static final String CHARGEBACK_PARENT_ASSOC_TYPE = "chargeback_parent";

	//Database target monitoring username
	public static final String DB_TARGET_MON_USERNAME = "dbsnmp";
	
	private String m_dbCredGuid = null;
	/**
	 * Replaced with a new instance at the start of every execute, so a value given through the
	 * setter before execute does not survive into the run.
	 */
	private TargetPropertyInputParam m_tgtPropertyInputParam = null;
	private List<TargetPropertyBean> m_targetPropList = null;
	/**
	 * Reads the creation date of the database it runs against as DD-MM-YYYY text;
	 * getSourceDBCreatedDate runs it on a remote connection to the source.
	 */
	public static final String GET_CREATED_DATE = "select TO_CHAR(created, 'DD-MM-YYYY') FROM  v$database";
	// Synchronization modes
	private static final String SYNC_MODE = "SYNC";

	/**
	 * Runs the post processing steps for the provisioned database.
	 *
	 * @throws ProcedureException 
	 */
	@Override
	public Object execute() throws ProcedureException {
		/* Fetch the template inputs and information */
		fetchDpVarDetails();

		// Must run before updateBackupPolicy, which reads isCloneDB and provType set here.
		setCloneDBandProvType();

		writeDebugMsgToJobLog("\n\n--------------------------------\n\n");
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_INIT_DP"));
		writeDebugMsgToJobLog("\n\n--------------------------------\n\n");

		/* Log the fetched DP variables */
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_INIT_VAL", 
				new Object[]{zoneName, hostName, memReqd, diskReqd, gdbName, requestId,
						     dbInstanceSid, userName}));

		mLogger.fine("Default target type : " + baseTargetType);

		// Created only after fetchDpVarDetails has set zoneName and requestId; it needs both
		// values.
		queryEngine = new QueryEngine(zoneName, requestId, getConn());
		tgtMgr = TargetManager.getInstance();
		// Initialize the TargetPropertyInputParam
		m_tgtPropertyInputParam =  new TargetPropertyInputParam ();

		// Any failure inside this try marks the request EXECUTION_ERROR and is rethrown; the steps
		// after the try fail without touching the request status.
		try{
			if(isRAC()){
				mLogger.fine("This is a RAC request");
				clusterName = getVariableValueAsString("CLUSTERNAME");
				mLogger.fine("Cluster name : " + clusterName);
				// A missing cluster target is only logged; clusterTgt stays null and the step goes
				// on.
				try {
					//Get the cluster target instance
					clusterTgt = tgtMgr.getTargetInstance(clusterName,"cluster");
				}catch(TargetException e){
					writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_CLSTR_TGT_ERROR", 
							new Object[]{clusterName}) + e.getMessage());
				}
				// Switched before any helper runs, so GUID lookups, subscription, lineage
				// properties and monitoring credentials all use the RAC type.
				baseTargetType = "rac_database";
				mLogger.fine("Updating the target type to  : " + baseTargetType);
				String hostList = getVariableValueAsString("RAC_HOSTLIST");
				writeDebugMsgToJobLog("\nHost List = " + hostList);
				mLogger.fine("Host list : " + hostList);

				// A blank host list leaves racHostlist null rather than an empty list.
				if(null != hostList && (hostList.trim().length() > 0)){
					racHostlist = explodeString(hostList,",");
				}

				// Instance lookup pattern is the global name and SID joined by an underscore; for
				// gdbName db1 and DB_SID s it is db1_s. Unlike the cluster lookup above, a failure
				// here aborts the step.
				String sidFormat = gdbName + "_" + dbInstanceSid;
				mLogger.fine("SID format : " +  sidFormat);
				try {
					sids = queryEngine.getRacDbInstances(sidFormat);
				}catch(SQLException e){
					writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR") + e.getMessage());
					throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR") + e.getMessage(),e);
				}
			}
			else{
				// Only single-instance requests read the listener port.
				lsnrPort = getVariableValueAsString("DB_TARGET_PORT");
				mLogger.fine("Listener port :" + lsnrPort);
			}
			
			/**
			 * Update the Backup policy
			 */
			updateBackupPolicy();

			/**
			 * Unlock the monitoring user on the provisioned database
			 */
			String targetType = null;
			if(!isRAC()) {
				targetType = "oracle_database";
			}else {
				targetType = "rac_database";
			}
			// getRemoteDBTgtConnection returns null on any credential or connection failure; in
			// that case the monitoring-user unlock is skipped with no error.
			Connection dbConn = getRemoteDBTgtConnection();
			if(!SsaCommonUtil.isNullOrEmpty(dbConn)){
				// The connection is closed in finally whether or not the unlock succeeds.
				try{
				String monitoringUsername  = getVariableValueAsString("DB_TARGET_MONITORING_USERNAME");
				String monitoringPassword = getVariableValueAsString("DB_TARGET_MONITORING_PASSWORD");
				SsaCommonUtil.unlockUser(dbConn, monitoringUsername, monitoringPassword);
				}finally{
					JDBCUtil.close(dbConn);
				}
			}
			
			// Runs only for standby requests; a failure to set standby credentials aborts the
			// block and marks the request failed.
			if (standbyConfigured){
				setPreferredCredentialsForStandby();
			}
			
			
			// Subscribes the primary to the image of the request's pool; a failure to read the
			// request details or the target GUID aborts the block.
			upsertTargetSubscriptionForPrimaryDB();
			
			//Add the standby target to the properties table.
			addStandbyProperties();

			//Add the profile component urn and data urn to the component property dictionary of this target.
			addProfileInformationToLineage();

			try {
				// A missing target GUID is only logged. The OSB_INSTANCE_ID variable is read again
				// just to test it; the value written comes from the field set in
				// fetchDpVarDetails.
				String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(gdbName, baseTargetType);
				if(!SsaCommonUtil.isNullOrEmpty(getVariableValueAsString("OSB_INSTANCE_ID"))){
					addPropertyToPropertiesTable(targetGuid, "OSB_INSTANCE_ID", osbInstanceId);
				}
			} catch (ServiceRequestException e) {
				writeDebugMsgToJobLog("\nUnable to get the target guid of the database. \n" + e.getMessage());
			}
			// Collections are best effort, because scheduleCollections swallows its own errors; a
			// failure to release the placement block in cleanServiceStatus aborts the step.
			scheduleCollections();
			cleanServiceStatus();
		}catch(ProcedureException pe){
			writeDebugMsgToJobLog("\n\n---------------------------\n\n");
			writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_REQ_STATUS_UPDATE"));
			writeDebugMsgToJobLog("\n\n---------------------------\n\n");
			try{
				// A status-update failure is logged and the original error is still rethrown.
				queryEngine.updateRequestStatus(requestId, RequestStatus.EXECUTION_ERROR);
				writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_REQ_EXE_ERROR_UPDATE"));
			}catch(RequestException se){
				writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_REQ_STATUS_UPDATION_FAILURE") + se.getMessage());
			}
			throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_REQ_STATUS_UPDATION_FAILURE") + pe.getMessage(),pe);
		}catch(Exception e){
			mLogger.severe("Error in post processing: ", e);
			writeDebugMsgToJobLog("\n\n" + e.getMessage());
			try{
				queryEngine.updateRequestStatus(requestId, RequestStatus.EXECUTION_ERROR);
				writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_REQ_EXE_ERROR_UPDATE"));
			}catch(RequestException se){
				writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_REQ_STATUS_UPDATION_FAILURE") + se.getMessage());
			}
			throw new ProcedureException(e.getMessage(), e);
		}
		
		// Boolean.valueOf gives false for null or for anything other than true in any case, so
		// registration runs unless REFRESH_DATABASE is explicitly true.
		String refreshDatabase = getVariableValueAsString("REFRESH_DATABASE");
		if(!Boolean.valueOf(refreshDatabase)){
			servcieinstanceTableEntries();
		}

		// Now set the target properties
		setTargetProperty();
		
		// Call the set cost center for resources api
		setCostCenter();

		// Add the DB_DOMAIN_NAME to the properties table.
		if(!SsaCommonUtil.isNullOrEmpty(primaryDBDomainName)){
			// Runs only when COMMON_DOMAIN_NAME was provided; a missing target GUID is logged, not
			// thrown.
			String targetGuid = null;
			try {
				targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(gdbName, baseTargetType);
				addPropertyToPropertiesTable(targetGuid, "COMMON_DOMAIN_NAME", primaryDBDomainName);
			} catch (ServiceRequestException e) {
				writeDebugMsgToJobLog("\nUnable to get the target guid of the database. \n" + e.getMessage());
			}
		}
		
		//removing the artifact table entry for this request
		removeartifactTableEntry(requestId);
		
		// Cleanup is reached only when every earlier step returned normally. removeProfileEntry
		// acts only for USE_PROFILE requests, and deleteStagingLocation never throws.
		removeProfileEntry();
		
		deleteStagingLocation();
		
		// The step produces no result object.
		return null;
	}

	/**
	 * Registers the primary database as a service instance under the request's pool unless this
	 * request already recorded one. It then creates chargeback_parent associations from each
	 * standby database to its pool's zone. Any exception, checked or not, is wrapped in a
	 * ProcedureException, and the framework context is handed to removeCfwContext in finally.
	 */
	private void servcieinstanceTableEntries() throws ProcedureException {
		// Starts true and changes only when setCfwContext runs on the registration path;
		// removeCfwContext receives whatever value it holds on every exit.
		boolean isContextSetAlready = true;

		try {
			writeDebugMsgToJobLog("\n\n---------------------------\n\n");
			writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_REQ_STATUS_UPDATE"));
			writeDebugMsgToJobLog("\n\n---------------------------\n\n");
			Set<CfwServiceInstance> serviceInstances = new HashSet<CfwServiceInstance>(1);
			// parseLong throws for a missing or non-numeric ssaRequestId; the outer catch wraps
			// that as well.
			long ssaRequestId  = Long.parseLong(getVariableValueAsString("ssaRequestId"));

			String entityGuid = null;
			String dbTargetType=null;
			if(isRAC())
				dbTargetType="rac_database";
			else
				dbTargetType="oracle_database";
			
			
			ManageableEntity zone = new ManageableEntity("self_service_zone",
					getVariableValueAsString("ssaTargetName"));
			ManageableEntity dataBase = new ManageableEntity(dbTargetType,gdbName);
			List<ManageableEntity> list = new ArrayList<ManageableEntity>();
			list.add(dataBase);
			try {
				// Looks for an instance of this name and type created by this same request, so
				// running the step again does not register a second instance.
				entityGuid = checkserviceInstancesExists(getConn(),
						dataBase.getName(), dataBase.getType());
			} catch (SQLException ex) {
				throw new ProcedureException("Error fetching connection.",ex);
			}

			if(!SsaCommonUtil.isNullOrEmpty(entityGuid)) {
				writeDebugMsgToJobLog("\n\t Target details already exists\n");
			}else{
				// The framework context is set only when a new service instance has to be
				// registered.
				isContextSetAlready = SsaCommonUtil.setCfwContext();
				CfwServiceInstance serviceInstance = new CfwServiceInstance(dataBase.getName(), dataBase.getType());
				// The zone named by ssaTargetName becomes the resource provider of the new
				// instance.
				serviceInstance.setResourceprovider(zone);
				// set the target guid for this service instance
				TargetInstance m_targetInstance = TargetManager.getInstance().getTargetInstance(dataBase.getName(),dataBase.getType());
				serviceInstance.setTargetGuid(m_targetInstance.getGUID());
				// Resources are the oracle_home targets found at DB_ORACLE_HOME_LOC on the
				// request's hosts.
				serviceInstance.setResources(fetchOracleHomes());
				serviceInstances.add(serviceInstance);
				// Now let's get a Request Manager and register the service.
				RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
				RequestManager reqManager = reqMgrFactory.getRequestManager();

				SsaDbaasRequestModel model = new SsaDbaasRequestModel();
				String requestId = getVariableValueAsString("ssaRequestId");
				SsaDbaasRequestDetailsBean requestDetails = model.getRequestDetails(getConn(), requestId);
				String poolGuid = null;
				// Without request details nothing is registered and no error is raised.
				if(null != requestDetails) {
					poolGuid = requestDetails.getPoolGuid();
					Map<String, Set<CfwServiceInstance>> rscProvGuidToServices = new HashMap<String, Set<CfwServiceInstance>>(1);
					rscProvGuidToServices.put(poolGuid, serviceInstances);
					// Service instances are keyed by the pool GUID from the request details, and
					// the request id is passed as an int.
					reqManager.registerServiceInstance((int)ssaRequestId, rscProvGuidToServices);
					writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_REQ_SUCCESS_UPD"));
				}
			}

			// Association for standby database
			if(standbyConfigured) {
				TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
				for(Target target : tgtList.getValues()) {
					String gdbStandbyName = getStringTargetProperty(target, "STANDBY_COMMON_DB_SID");
					String standbyDatabaseType = getStringTargetProperty(target, "DATABASE_TYPE");
					String standbyDomainName = getStringTargetProperty(target, "DATABASE_DOMAIN_NAME");
					// Standby name example: STANDBY_COMMON_DB_SID sb with domain dom gives sb.dom;
					// with no domain it stays sb.
					if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName)){
						gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
					}

					Map<String,String> poolData;
					try {
						// ZONE from the standby pool's own data decides the zone the standby is
						// charged to, so it can differ from the primary's zone.
						poolData = SsaDbLifecycleOperationHelper.getPoolData(target.getName(),SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType());
					} catch (CfwException e) {
						writeDebugMsgToJobLog("\n\nUnable to get the standby pool details. " + e.getMessage());
						throw new ProcedureException("\n\nUnable to get the standby pool details. ",e);
					}

					String zoneName = poolData.get("ZONE");
					ManageableEntity standbyZone = new ManageableEntity("self_service_zone",
							zoneName);
					
					ManageableEntity standbyDataBase = new ManageableEntity(standbyDatabaseType,gdbStandbyName);

					// The security context call comes before getConnection, which supplies the
					// connection the association is saved on.
					EMSecurityContext.getSecurityContext();
					createChargebackAssociation(EMSecurityContext.getConnection(), standbyDataBase, standbyZone);
					writeDebugMsgToJobLog("\nCreated the chargeback parent association between " + gdbStandbyName + " and " + zoneName + ".\n");

				}
			}
		}catch(Exception pafe){
			pafe.printStackTrace();
			throw new ProcedureException("Exception during PostProcessing()",pafe);
		}
		finally{
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}		

	}

	/**
	 * Saves one chargeback_parent association from the service instance (source) to the zone
	 * (destination) on the given connection. Association and SQL failures are logged and rethrown
	 * with both entities named.
	 */
	protected void createChargebackAssociation(final Connection conn,final ManageableEntity serviceInstance, final ManageableEntity  zone) throws ProcedureException{
		try{
			AssocInstance assoc = new AssocInstance();
			assoc.setAssocType(CHARGEBACK_PARENT_ASSOC_TYPE);
			assoc.setSource(serviceInstance);
			assoc.setDestination(zone);
			AssociationManager.instance().saveAssocInstance(conn,assoc, true);
		}catch(AssociationException ae){
			writeDebugMsgToJobLog("Unable to associate service instance " + serviceInstance.getName() + " (" + serviceInstance.getType() + ") with zone " + zone.getName() + " ("+ zone.getType() + ") " + ae.getMessage());
			throw new ProcedureException("Unable to associate service instance " + serviceInstance.getName() + " (" + serviceInstance.getType() + ") with zone " + zone.getName() + " ("+ zone.getType() + ") " + ae.getMessage(),ae);
		}catch(SQLException sqle){
			writeDebugMsgToJobLog("Unable to associate service instance " + serviceInstance.getName() + " (" + serviceInstance.getType() + ") with zone " + zone.getName() + " ("+ zone.getType() + ") " + sqle.getMessage());
			throw new ProcedureException("Unable to associate service instance " + serviceInstance.getName() + " (" + serviceInstance.getType() + ") with zone " + zone.getName() + " ("+ zone.getType() + ") " + sqle.getMessage(),sqle);
		}
	}
	
	/**
	 * Saves one cloned_from association from the new target (source) to the database it was copied
	 * from (destination) on the given connection; failures are logged and rethrown with both
	 * entities named.
	 */
	private void createClonedFromAssociation(final Connection conn,final ManageableEntity tgtInstance, final ManageableEntity  sourceTgtInstance, final String cloneType) throws ProcedureException{
		try{
			AssocInstance assoc = new AssocInstance();
			assoc.setAssocType("cloned_from");
			assoc.setSource(tgtInstance);
			assoc.setDestination(sourceTgtInstance);
			AssociationManager.instance().saveAssocInstance(conn,assoc, true);
		}catch(AssociationException ae){
			writeDebugMsgToJobLog("\nUnable to associate cloned from instance " + sourceTgtInstance.getName() + " (" + sourceTgtInstance.getType() + ") with target " + tgtInstance.getName() + " ("+ tgtInstance.getType() + ") " + ae.getMessage());
			throw new ProcedureException("Unable to associate cloned from instance " + sourceTgtInstance.getName() + " (" + sourceTgtInstance.getType() + ") with target " + tgtInstance.getName() + " ("+ tgtInstance.getType() + ") " + ae.getMessage(),ae);
		}catch(SQLException sqle){
			writeDebugMsgToJobLog("Unable to associate cloned from instance " + sourceTgtInstance.getName() + " (" + sourceTgtInstance.getType() + ") with target " + tgtInstance.getName() + " ("+ tgtInstance.getType() + ") " + sqle.getMessage());
			throw new ProcedureException("Unable to associate service instance " + sourceTgtInstance.getName() + " (" + sourceTgtInstance.getType() + ") with target " + tgtInstance.getName() + " ("+ tgtInstance.getType() + ") " + sqle.getMessage(),sqle);
		}
	}

	/**
	 * Releases the placement block held for this request.
	 */
	private void cleanServiceStatus() throws ProcedureException {
		// Cleanup the service block
		writeDebugMsgToJobLog("\n\n------------------------------\n\n");
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SRV_BLOCK_RELEASE"));
		writeDebugMsgToJobLog("\n\n------------------------------\n\n");

		// Removes this request's entry from the in-progress placement data, keyed by the numeric
		// request id; an SQL failure is logged and rethrown.
		try{
			PlacementModel model = new PlacementModel(zoneName,null,getConn());
			model.delTgtFromInProgress(getConn(), Long.parseLong(requestId));
		}catch(SQLException ex){
			writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_BLOCK_REL_FAILURE") + ex.getMessage());
			throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_BLOCK_REL_FAILURE") + ex.getMessage(),ex);
		}
	}

	/**
	 * Forces configuration collections on the primary, its RAC instances and every standby when
	 * the collection mode is SYNC. Any exception is written to the job log and swallowed, so
	 * collections never fail the step.
	 */
	private void scheduleCollections() {

		// Get synchronization mode from metadata
		String syncMode = getSyncMode(); 
		writeDebugMsgToJobLog("\nThe synchronization mode specified for collection is: "+ syncMode + "\n");
		// Compared ignoring case: sync and SYNC both run collections, any other value skips all of
		// them.
		if(!syncMode.equalsIgnoreCase(SYNC_MODE)){
			writeDebugMsgToJobLog("Forced collection collection will not be run for sync mode '" 
					+ syncMode + "'.\n Skipping collections... \n");
			return;
		}else{
			writeDebugMsgToJobLog("Forced collection will be run... \n");
		}
		try{
			if(!isRAC()){
				/* Schedule a collection for the database */
				scheduleCollections(gdbName, "oracle_database");
			}else{
				/*
				 * Schedule a collection for the RAC Database
				 */
				scheduleCollections(gdbName, "rac_database");
				// We need to also schedule the collection for all the RAC Instances
				if(null != sids && !sids.isEmpty()) {
					Set<Map.Entry<String, String>> set = sids.entrySet();
					for(Map.Entry<String, String> me: set) {
						scheduleCollections(me.getValue(),"oracle_database");
					}
				}
			}
			
			// Schedule collections for the standby database
			if(standbyConfigured){
				TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
				for(Target target : tgtList.getValues()) {
					String gdbStandbyName = getStringTargetProperty(target, "STANDBY_COMMON_DB_SID");
					String standbyDatabaseType = getStringTargetProperty(target, "DATABASE_TYPE");
					boolean isStandbyRAC = standbyDatabaseType.equalsIgnoreCase("rac_database");
					
					String standbyDomainName = getStringTargetProperty(target, "DATABASE_DOMAIN_NAME");
					if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName)){
						gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
					}
					// RAC standby: the cluster database is collected first, then each instance
					// found with the pattern standbyName_SID, for example sb.dom_sb.
					if(isStandbyRAC) {
						scheduleCollections(gdbStandbyName,"rac_database");
						
						// We need to also schedule the collection for all the RAC Instances
						standbySids = getRACDbSids(gdbStandbyName,getStringTargetProperty(target, "STANDBY_COMMON_DB_SID"),queryEngine);
						if(null != standbySids && !standbySids.isEmpty()) {
							Set<Map.Entry<String, String>> set = standbySids.entrySet();
							for(Map.Entry<String, String> me: set) {
								scheduleCollections(me.getValue(),"oracle_database");
							}
						}
					}else{
						scheduleCollections(gdbStandbyName,"oracle_database");
					}
				}
			}
		}catch(Exception e){
			writeDebugMsgToJobLog("\n\n" + e.getMessage() );
		}
	}

	/**
	 * Saves the sysdba monitoring credentials of the primary database and adds
	 * the standby target details to the properties table.
	 */
	private void addStandbyProperties() {
		// Errors anywhere in this method are only logged, so the standby metadata can end up
		// partly written.
		try{
			if(standbyConfigured) {
				//Add the DB_SID and STANDBY_POOL to the properties table.
				Connection conn = EMSecurityContext.getConnection();
				// For adding the DB SYS credentials below
				EMCredential emCred = DBCreds.createDBCreds("sys",
						sysPwd, "sysdba");
				// The sys credential with the sysdba role replaces the primary's DBCredsMonitoring
				// monitoring credential and is committed at once on the context connection.
				if(emCred != null){
					writeDebugMsgToJobLog("\n Updating monitoring credentials of primary database with sysdba role.");
					EMSecurityContext.getSecurityContext();
					EMCredentialService cs = EMSecurityContext.getCredentialService();
					cs.setMonitoringCredential(conn,gdbName, baseTargetType, "DBCredsMonitoring", emCred);
					conn.commit();
					writeDebugMsgToJobLog("\nSaved creds for primary database target");
				}
				

				// The primary GUID is read once, and every standby adds its own standby_database
				// row under it.
				String primaryGuid = SsaDbLifecycleOperationHelper.getTargetGuid(gdbName, baseTargetType);
				String dbServiceName = getVariableValueAsString("DB_SERVICE_NAME");

				TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
				for(Target target : tgtList.getValues()) {
					String gdbStandbyName = getStringTargetProperty(target, "STANDBY_COMMON_DB_SID");
					String standbyDatabaseType = getStringTargetProperty(target, "DATABASE_TYPE");
					String standbyDomainName = getStringTargetProperty(target, "DATABASE_DOMAIN_NAME");
					if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName)){
						gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
					}
					String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(gdbStandbyName, standbyDatabaseType);
					// Rows for the standby target: service name, pool name, DATABASE_NAME and,
					// only when set, the domain.
					addPropertyToPropertiesTable(targetGuid,"DB_SERVICE_NAME", dbServiceName);
					addPropertyToPropertiesTable(targetGuid, 
							"STANDBY_POOL", target.getName());
					addPropertyToPropertiesTable(targetGuid, "STANDBY_NAME", 
							getStringTargetProperty(target, "DATABASE_NAME"));
					addPropertyToPropertiesTable(primaryGuid, "standby_database", gdbStandbyName);
					if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName)){
						addPropertyToPropertiesTable(targetGuid, "STANDBY_DOMAIN_NAME", standbyDomainName);
					}
					//Identify image subscribed and subscribe the target
					String poolGuid = SsaDbLifecycleOperationHelper.getTargetGuid(target.getName(), target.getType());
					subscribeTarget(poolGuid, gdbStandbyName, standbyDatabaseType);

				}
			}
		} catch (Exception e) {
			writeDebugMsgToJobLog("\n\n" + e.getMessage());
		}
	}
	
	/**
	 * Add the properties related to profile image and version.
	 */
	private void addProfileInformationToLineage() throws ProcedureException {

		// Collects lineage properties in one map and saves them all at once through
		// TestMasterManager. The map is filled by the live-clone branch (ENTITY_TYPE
		// USE_DATABASE), the profile branch, or neither, then by common values that every path
		// reaching the save adds.
		try {
			writeDebugMsgToJobLog("\n\n\tAdding Profile Information to Target Properties");
			writeDebugMsgToJobLog("\n\t--------------------------------------------------");
			Map<EnumPropertyTypes, String> properties = new HashMap<EnumPropertyTypes, String>();
			String profileURN = null;
			String profileVersionURN = null;
			Component component = null;
			Connection conn = EMSecurityContext.getConnection();
			ComponentManager componentManager = null;
			profileURN = getVariableValueAsString("PROFILE_COMPONENT_URN");
			profileVersionURN = getVariableValueAsString("PROFILE_VERSION_URN");
			
			String liveCloneDatabaseGuid = getVariableValueAsString("LIVE_CLONE_DATABASE_GUID");
			String liveCloneType = getVariableValueAsString("LIVE_CLONE_TYPE");
			String entityType = getVariableValueAsString("ENTITY_TYPE");
			String backupCreated = "";
			String backupType = "";
			String sourceType = "";
			String sourceName = "";
			String sourceTargetGuid = "";
			String cloneType = "";
			String cloneTypeForAssoc = "";
			String createdDate = "";
			// Creation time uses DATE_FORMAT in the client locale, the same formatting
			// getBackupCreated applies.
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT,NLSUtil.getClientLocale());
			String createdTime = sdf.format(new Date());
				
			properties.put(EnumPropertyTypes.CREATED_TIME, createdTime);
			
			// Live clone: snapclone maps to LIVE_DATA and SNAP_CLONE, full clone to RMAN_DUPLICATE
			// and FULL_CLONE; other values leave both empty until the sparse check below.
			if("USE_DATABASE".equals(entityType)){
				// Live Clone (snapshot) and Live clone (full clone)
				if("USE_SNAPCLONE".equals(liveCloneType)){
					backupType = TMTargetProperty.BackupTypes.LIVE_DATA.toString();
					cloneType = TMTargetProperty.CloneTypes.SNAP_CLONE.toString();
				}else if("USE_FULLCLONE".equals(liveCloneType)){
					backupType = TMTargetProperty.BackupTypes.RMAN_DUPLICATE.toString();
					cloneType = TMTargetProperty.CloneTypes.FULL_CLONE.toString();
				}
				
				cloneTypeForAssoc = "FROM_LIVE_DATABASE";
				EMCredentialReference reference = null;
				
				// There is no need to add db credentials for sparse clone.
				String srcDbCred = getVariableValueAsString("SRC_DB_CREDS");
				// A sparse clone needs no source DB credential: with USE_SPARSECLONE and empty
				// SRC_DB_CREDS only the clone type is set. Every other case must resolve
				// SRC_DB_CREDS to a reference.
				if("USE_SPARSECLONE".equalsIgnoreCase(liveCloneType) && SsaCommonUtil.isNullOrEmpty(srcDbCred)){
					cloneType = TMTargetProperty.CloneTypes.SPARSE_CLONE.toString();
					writeDebugMsgToJobLog("\n\t  For Sparse Database cloning, the source database Credentials are not required. Hence skipping this step \n");
				}else{
					writeDebugMsgToJobLog("\n\tSource DB Cred : "  + srcDbCred);
					reference = SsaDbaasCommonUtil.getCredentialReference(srcDbCred, null, null, null);
					//Get the guid of the database credential selected.
					properties.put(EnumPropertyTypes.SOURCE_DB_CRED_GUID,reference.getReferenceGuid());
				}

				String srcHostCred = getVariableValueAsString("SRC_HOST_CREDS");
				writeDebugMsgToJobLog("\n\tSource Host Cred : "  + srcHostCred);
				// Source host credentials are resolved in every live-clone case.
				reference = SsaDbaasCommonUtil.getCredentialReference(srcHostCred, null, null, null);
				//Get the guid of the host credential selected.
				properties.put(EnumPropertyTypes.SOURCE_HOST_CRED_GUID,reference.getReferenceGuid());
				// Source name and type come from the entity behind LIVE_CLONE_DATABASE_GUID, read
				// on the execution context connection.
				ManageableEntity me = ManageableEntityUtil.getManageableEntity(EMExecutionContext.getExecutionContext().getConnection(), liveCloneDatabaseGuid);
				sourceName = me.getName();
				sourceType = me.getType();
				sourceTargetGuid = liveCloneDatabaseGuid;
				writeDebugMsgToJobLog("\n\tSource Name and Type : " + sourceName + "," + sourceType);

			}else if(!SsaCommonUtil.isNullOrEmpty(profileURN)){
				// Profile create request
				URN urn = URN.fromString(profileURN);
			
				writeDebugMsgToJobLog("\n\tProfile Based Request");
				writeDebugMsgToJobLog("\n\tProfile Component URN : " + profileURN);

				properties.put(EnumPropertyTypes.PROFILE_COMPONENT_URN, profileURN);
				componentManager = ComponentManagerFactory.getInstance().getComponentManager();

				component = componentManager.getComponent(urn);
				EntityPropertyDictionary epd = component.getEntityPropertyDictionary();

				// For DBCA type of profile, do not add profile properties.
				EntityPropertyType type = epd.getType("DATA_CONTENT_MODE");
				// Profiles without DATA_CONTENT_MODE return here. Like DBCA_TEMPLATE profiles
				// below, they get no lineage properties and no cloned_from association.
				if (type == null) {
					return;
				}
				String value = (String)type.getInitialValue();
				// BACKUP_CREATED is looked up by the profile URN in the image version data,
				// falling back to the current time.
				backupCreated = getBackupCreated(profileURN,conn);
				properties.put(EnumPropertyTypes.BACKUP_CREATED, backupCreated);

				if("THIN_PROVISIONING".equals(value)){
					// Backup Type Snapshot and clone type snapclone
					backupType = TMTargetProperty.BackupTypes.SNAPSHOT.toString();
					cloneType = TMTargetProperty.CloneTypes.SNAP_CLONE.toString();
				}else if("RMAN".equals(value)){
					// Backup Type as RMAN Backup and clone type as full_Clone
					backupType = TMTargetProperty.BackupTypes.RMAN_BACKUP.toString();
					cloneType = TMTargetProperty.CloneTypes.FULL_CLONE.toString();
				}else if("DNFS".equals(value)){
					// Backup Type as RMAN img Backup and clone type can be dnfs clone or full clone.
					backupType = TMTargetProperty.BackupTypes.RMAN_IMAGE_BACKUP.toString();
					// DNFS: CLONE_OR_FULL_DB equal to CLONE_DB gives a DNFS clone; any other or
					// empty value gives a full clone.
					String cloneOrFullDB = getVariableValueAsString("CLONE_OR_FULL_DB");
					if(!SsaCommonUtil.isNullOrEmpty(cloneOrFullDB) && cloneOrFullDB.equals("CLONE_DB")) {
						cloneType = TMTargetProperty.CloneTypes.DNFS_CLONE.toString();
					} else {
						cloneType = TMTargetProperty.CloneTypes.FULL_CLONE.toString();
					}
				}else if("DBCA_TEMPLATE".equals(value)){
					return;
				}

				// Source Name, Source Type, Source Target Guid
				sourceTargetGuid = (String)epd.getType("TARGET_GUID").getInitialValue();
				try{
					ManageableEntity me = ManageableEntityUtil.getManageableEntity(conn, sourceTargetGuid);
					sourceName = me.getName();
					sourceType = me.getType();
				}catch(Exception e){
					writeDebugMsgToJobLog("\n\tException in accessing Source target. Target GUID not valid.Skipping");
				}

				writeDebugMsgToJobLog("\n\tSource Name and Type : " + sourceName + "," + sourceType);

				cloneTypeForAssoc = "FROM_EXISTING_BACKUPS";

				Component dataComponent = null;
				// With a version URN, the image id, version id and position come from the version
				// component. Without one, only backup props are read, from the component named by
				// DATA_CONTENT_ENTITY_URN.
				if (!SsaCommonUtil.isNullOrEmpty(profileVersionURN)) {
					writeDebugMsgToJobLog("\n\tProfile Version urn: " + profileVersionURN);
					URN dataComponentURN = URN.fromString(profileVersionURN);
					properties.put(EnumPropertyTypes.PROFILE_VERSION_URN, profileVersionURN);
					writeDebugMsgToJobLog("\n\tProfile Version URN : " + profileVersionURN);
					dataComponent = componentManager.getComponent(dataComponentURN);
					PropertyGetter props = dataComponent
						.getConfigurationProperties();

					String imageId = props.getAsString("PROFILE_IMAGE_ID");
					writeDebugMsgToJobLog("\n\timage ID : " + imageId);
					properties.put(EnumPropertyTypes.PROFILE_IMAGE_ID, imageId);
					
					properties.putAll(getBackupProps(profileVersionURN, componentManager));

					String versionId = props
						.getAsString("PROFILE_IMAGE_VERSION");
					writeDebugMsgToJobLog("\n\tVersion Id : " + versionId);
					// Version position is looked up only when a version id is present.
					if (versionId != null && !versionId.isEmpty()) {
						properties.put(EnumPropertyTypes.PROFILE_VERSION_ID, versionId);
						GIManager giManager = new GIManager(conn);
						GIVersionObject version = giManager.getVersion(versionId);
						String position = version.getmPosition();
						properties.put(EnumPropertyTypes.PROFILE_VERSION_POSITION, position);
					}
				}else{
					String dataCompURN = component.getConfigurationProperties().getAsString(COMP_PROP_DATA_ENTITY_URN);
					writeDebugMsgToJobLog("\n\tData Content Entity URN: " + dataCompURN);
					properties.putAll(getBackupProps(dataCompURN, componentManager));
				}
				// The profile component's creator is recorded as the backup owner.
				String owner = component.getCreator();
				properties.put(EnumPropertyTypes.BACKUP_OWNER, owner);
				writeDebugMsgToJobLog("\n\tOWNER : " + owner);
			}
			
			properties.put(EnumPropertyTypes.BACKUP_TYPE, backupType);
			writeDebugMsgToJobLog("\n\tEntity Type : " + entityType);
			writeDebugMsgToJobLog("\n\tBackup Type : "  + backupType);
			writeDebugMsgToJobLog("\n\tClone Type : "  + cloneType);
			properties.put(EnumPropertyTypes.SOURCE_NAME, sourceName);
			properties.put(EnumPropertyTypes.SOURCE_TYPE, sourceType);
			writeDebugMsgToJobLog("\n\tSource Name and Type : " + sourceName + "," + sourceType);
			
			// The created date is looked up by source name alone; on the path with no source,
			// sourceName is empty.
			createdDate = SsaDbaasCommonUtil.getDBCreationDate(sourceName);
			properties.put(EnumPropertyTypes.SOURCE_DB_CREATED_DATE, createdDate);
			writeDebugMsgToJobLog("\n\tSource Created Date : "  + createdDate);
			
			String hostCreds = getVariableValueAsString("HOST_CREDS");
			// HOST_CREDS is resolved on every path that reaches here; a failure aborts the lineage
			// step.
			EMCredentialReference reference = SsaDbaasCommonUtil.getCredentialReference(hostCreds, null, null, null);
			properties.put(EnumPropertyTypes.DEST_HOST_CRED_GUID, reference.getReferenceGuid());
			writeDebugMsgToJobLog("\n\tDestination Host Creds : " + hostCreds);
			
			//Usage mode and Cloud Target
			String usageMode = TMTargetProperty.UsageModes.clonedDatabase.toString();
			properties.put(EnumPropertyTypes.USAGE_MODE, usageMode);
			writeDebugMsgToJobLog("\n\tUsage Mode : " + usageMode);
			
			properties.put(EnumPropertyTypes.CLOUD_TARGET, Boolean.TRUE.toString());
			TestMasterManager testMasterManager = new TestMasterManager(conn);
			ManageableEntity tgtInstance = new ManageableEntity(baseTargetType,gdbName);
			// GUID of the new database under baseTargetType; all properties are stored against it.
			String dbGuid = EntityManager.instance().getEntityGuid(conn, tgtInstance);
			writeDebugMsgToJobLog("\n\tDestination GUID : " + dbGuid);

			// Source entity for the association between source_db and destination_db
			ManageableEntity tgtSourceInstance = null;
			// The association needs both source name and type. The source GUID property also needs
			// a non-empty GUID and name.
			if(!sourceName.isEmpty() && !sourceType.isEmpty()){
				tgtSourceInstance = new ManageableEntity(sourceType,sourceName);
			}

			if(sourceTargetGuid != null && !sourceTargetGuid.isEmpty() && !sourceName.isEmpty()){
				properties.put(EnumPropertyTypes.SOURCE_DB_TARGET_GUID, sourceTargetGuid);
			}
			
			properties.put(EnumPropertyTypes.CLONE_TYPE, cloneType);
			
			// Add created execution guid and create instance guid
			ProcedureManager procMgr = ProcedureManagerFactory.instance(getExecutionContext().getConnection()).getManager();
			String execGuid =  getExecutionContext().getExecutionGUID();
			ProcedureExecution procExec = procMgr.getExecution(execGuid);
			if(procExec != null){
				properties.put(EnumPropertyTypes.CREATE_INSTANCE_GUID, procExec.getInstanceGUID());
			}
			properties.put(EnumPropertyTypes.CREATE_EXECUTION_GUID, execGuid);


			// Save all the properties
			testMasterManager.addTargetProperties(dbGuid, properties);
			writeDebugMsgToJobLog("\n\tTarget Properties Saved\n");

			// Create the association.
			if(tgtSourceInstance != null) {
				createClonedFromAssociation(conn, tgtInstance, tgtSourceInstance, cloneTypeForAssoc);
				writeDebugMsgToJobLog("\n\tAssociation between source: " + tgtSourceInstance.getName() 
				+ ", Target: " + tgtInstance.getName() + " Created");
			} else {
				writeDebugMsgToJobLog("\n\t Source database target does not exist.Association will be created.");
			}

		} catch (Exception e) {
			mLogger.severe("Error while inserting Target Properties in Post Processing Step: ",e);
			writeDebugMsgToJobLog("\n\nError while inserting Target Properties: " + e.getMessage());
			throw new ProcedureException("Error while inserting Target Properties in Post Processing Step.", e);
		}
	}

	/**
	 * Reads the display name and ControlFileBackupTag of the component at dataCompURN. A failure
	 * fetching the component propagates; a failure reading its properties only drops the tag, and
	 * a blank tag is left out.
	 */
	private Map<EnumPropertyTypes, String> getBackupProps (String dataCompURN, ComponentManager componentManager) throws ComponentException, PropertyException, UrnException {
		
		Map<EnumPropertyTypes, String> properties = new HashMap<EnumPropertyTypes, String>();
		Component dataComponent = componentManager.getComponent(URN.fromString(dataCompURN));
		properties.put(EnumPropertyTypes.BACKUP_NAME, dataComponent.getDisplayName());
		try{
			PropertyGetter props = dataComponent.getConfigurationProperties();
			Map<String,String> dataMapProps = SsaDbaasCommonUtil.copyDataMapValuesFromConfig (props);
			String backupTag = dataMapProps.get("ControlFileBackupTag");
			if(!SsaCommonUtil.isNullOrEmpty(backupTag)){
				properties.put(EnumPropertyTypes.BACKUP_TAG, backupTag);
			}
		}catch(PropertyException e){
			mLogger.warning("Property Exception while fetching backup properties "+ e.getMessage(),new Object[]{});
		}
		return properties;
	}

	/**
	 * Returns the date_created of the image version whose external_id equals urn, read with a UTC
	 * calendar and formatted with DATE_FORMAT. With no row it returns the current time; with
	 * several rows the last one read wins.
	 */
	private String getBackupCreated(final String urn, final Connection conn) throws SQLException{
		Date createdDate = new Date();
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		String GET_DATE_CREATED = "select date_created from gp_db_gi_versions where external_id = ?";
		try{
			pStmt = conn.prepareStatement(GET_DATE_CREATED);
			pStmt.setString(1, urn);
			rs = pStmt.executeQuery();
			Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), NLSUtil.getClientLocale());
			if(rs != null){
				while(rs.next()){
					createdDate = rs.getDate("date_created",cal);
				}
			}
		}finally {
			JDBCUtil.close(pStmt,rs);
		}
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT,NLSUtil.getClientLocale());
		return sdf.format(createdDate);
	}	

	/**
	 * Inserts one (target GUID, name, value) row positionally into SSA_DBAAS_REQUEST_PROPERTIES on
	 * the context connection. Nothing checks for an existing row, so repeated calls add rows. SQL
	 * errors are logged, not thrown, and the connection and statement are closed either way.
	 */
	protected void addPropertyToPropertiesTable(String targetGuid, String propertyName, String propertyValue) throws ProcedureException {

		Connection conn = null;
		CallableStatement cStmt = null;

		try {
			String insertSql = 	"INSERT INTO SSA_DBAAS_REQUEST_PROPERTIES VALUES(?,?,?)";

			EMSecurityContext.getSecurityContext();

			conn =  EMSecurityContext.getConnection(); 

			cStmt = conn.prepareCall(insertSql);
			cStmt.clearParameters();
			cStmt.setString(1, targetGuid);
			cStmt.setString(2,propertyName);
			cStmt.setString(3,propertyValue);

			cStmt.executeUpdate();
		} catch (SQLException e) {

			writeDebugMsgToJobLog("Unable to add the property to the properties table." + "\n" + e.getMessage());
		} finally {
			JDBCUtil.close(conn,cStmt);
		}
	}

	/**
	 * Works in one transaction. It sets the cost center on the primary, its RAC instances and the
	 * standbys, then transfers ownership of those targets to ssaUser, then commits. Any failure
	 * rolls back and is rethrown.
	 */
	private void setCostCenter() throws ProcedureException {
		writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_COST_CENTER"));
		writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");

		Connection privConn = null;
		try{
			// This connection carries every write of the method: it is committed once at the end,
			// rolled back on failure and closed in finally.
			privConn = EMSecurityContext.getConnection(true);
			ManageableEntity dbInstanceME;

			if(isRAC()){
				dbInstanceME = new ManageableEntity("rac_database",gdbName);
				writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_RAC_COST_CENTER", 
						new Object[]{userName,gdbName}));
				// The cost center value is the SSA user name, the same user that later receives
				// ownership.
				setCostCenterAttribute(userName, dbInstanceME, privConn);

				if(null != sids && !sids.isEmpty()) {
					Set<Map.Entry<String, String>> set = sids.entrySet();
					for(Map.Entry<String, String> me: set) {
						dbInstanceME = new ManageableEntity("oracle_database",me.getValue());
						writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_RAC_IN_COST_CENTER", 
								new Object[]{userName,me.getValue()}));
						setCostCenterAttribute(userName, dbInstanceME, privConn);
					}
				}

			}else{
				dbInstanceME = new ManageableEntity("oracle_database",gdbName);
				writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_SI_COST_CENTER", 
						new Object[]{userName,gdbName}));

				setCostCenterAttribute(userName, dbInstanceME, privConn);

			}
			//Cost center assignment to standby targets.
			if(standbyConfigured){
				TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
				for(Target target : tgtList.getValues()) {
					String gdbStandbyName = getStringTargetProperty(target, "STANDBY_COMMON_DB_SID");
					String standbyDatabaseType = getStringTargetProperty(target, "DATABASE_TYPE");
					boolean isStandbyRAC = standbyDatabaseType.equalsIgnoreCase("rac_database");
					
					String standbyDomainName = getStringTargetProperty(target, "DATABASE_DOMAIN_NAME");
					if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName)){
						gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
					}
					if(isStandbyRAC) {
						ManageableEntity dbStandbyInstanceME = new ManageableEntity("rac_database",gdbStandbyName);
						setCostCenterAttribute(userName, dbStandbyInstanceME, privConn);
						
						// Also set the cost center for all the RAC Instances
						standbySids = getRACDbSids(gdbStandbyName,getStringTargetProperty(target, "STANDBY_COMMON_DB_SID"),queryEngine);
						if(null != standbySids && !standbySids.isEmpty()) {
							Set<Map.Entry<String, String>> set = standbySids.entrySet();
							for(Map.Entry<String, String> me: set) {
								dbStandbyInstanceME = new ManageableEntity("oracle_database",me.getValue());
								setCostCenterAttribute(userName, dbStandbyInstanceME, privConn);
							}
						}
					}else{
						ManageableEntity dbStandbyInstanceME = new ManageableEntity("oracle_database",gdbStandbyName);
						setCostCenterAttribute(userName, dbStandbyInstanceME, privConn);
					}
				}
			}

			writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
			writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_TRFR_OWNRSIP"));
			writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
			writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_ADD_PRIV"));
			try{
				if(isRAC()){
					// Get the db entity guid for the RAC database on the selected host
					if(null != racHostlist && racHostlist.size() > 0){
						String dbEntityGuid = queryEngine.getRacDbInstanceEntityGuid(
								hostName, gdbName,"rac_database");
						RequestUtil.transferTargetOwnShip(privConn,dbEntityGuid,userName);
						writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_RAC_OWN_TRFRD", 
								new Object[]{gdbName,userName}));
						String sidFormat = gdbName + "_" + dbInstanceSid ;
						// Transfer ownership for all the db instance entity
						for(String host:racHostlist){
							dbEntityGuid = queryEngine.getRacDbInstanceEntityGuid(
									host, sidFormat,"oracle_database");
							RequestUtil.transferTargetOwnShip(privConn,dbEntityGuid,userName);
							writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_RAC_INST_TRFRD", 
									new Object[]{sidFormat,userName}));
						}
					}
				}else{
					String dbEntityGuid = queryEngine.getDbInstanceEntityGuid(hostName,gdbName);
					RequestUtil.transferTargetOwnShip(privConn,dbEntityGuid,userName);
					writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SI_OWN_TRFRD", 
							new Object[]{gdbName,userName}));
				}
				if(standbyConfigured){
					TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
					for(Target target : tgtList.getValues()) {
						String gdbStandbyName = getStringTargetProperty(target, "STANDBY_COMMON_DB_SID");
						String standbyDatabaseType = getStringTargetProperty(target, "DATABASE_TYPE");
						boolean isStandbyRAC = standbyDatabaseType.equalsIgnoreCase("rac_database");
						String standbyDomainName = getStringTargetProperty(target, "DATABASE_DOMAIN_NAME");
						// Only the first host resolved from SEL_STANDBY_HOSTS is used for the GUID
						// lookup. If no home resolves, get(0) throws and the whole method rolls
						// back.
						List<String> standbyHosts = getHostsForOracleHome(getStringTargetProperty(target, "SEL_STANDBY_HOSTS"));
						
						if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName)){
							gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
						}
						if(isStandbyRAC) {
							String dbStandbyEntityGuid = queryEngine.getRacDbInstanceEntityGuid(
									standbyHosts.get(0), gdbStandbyName, "rac_database");
							RequestUtil.transferTargetOwnShip(privConn,dbStandbyEntityGuid,userName);
							// transfer the cluster Ownership
							ManageableEntity standbyRacMe = new ManageableEntity("rac_database", gdbStandbyName);
							// Cluster targets linked by cluster_contains are handed to the user
							// too, their GUIDs looked up by name and type.
							List<AssocInstance> assocs = EntityManager.instance().getAssociations(getConn(), standbyRacMe, "cluster_contains");
							for(AssocInstance assoc : assocs) {
								RequestUtil.transferTargetOwnShip(privConn, 
										getTargetGuid(getConn(), assoc.getDestination().getName(), assoc.getDestination().getType()),userName);
							}
						}else{
							String dbStandbyEntityGuid = queryEngine.getDbInstanceEntityGuid(standbyHosts.get(0), gdbStandbyName);
							RequestUtil.transferTargetOwnShip(privConn,dbStandbyEntityGuid,userName);
						}
					}
				}
			}catch(SQLException ex){
				writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_OWN_TRFR_FAILURE",
						new Object[]{userName}) + ex.getMessage());
				throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_OWN_TRFR_FAILURE",
						new Object[]{userName}) + ex.getMessage(),ex);
			}

			writeDebugMsgToJobLog("\n\n-----------------------------------------------\n\n");
			writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_DB_ZONE_ASSOC"));
			writeDebugMsgToJobLog("\n\n-----------------------------------------------\n\n");

			try{
				if(!isRAC()){
					writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_DB_TO_ZONE_ASSOCIATING", 
							new Object[]{gdbName,zoneName}));
				}else {
					writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_RACDB_TO_ZONE_ASSOCIATING", 
							new Object[]{gdbName,zoneName}));
				}
			}catch(Exception ex){
				writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_DB_ZONE_ASSOC_FAILURE") + ex.getMessage());
				throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_DB_ZONE_ASSOC_FAILURE") + ex.getMessage(),ex);
			}

			// The commit happens only after every cost-center and ownership change has succeeded.
			privConn.commit();
		}catch(Exception ex){
			try {
				// If the connection was never obtained, privConn is null here and there is nothing
				// to roll back.
				if(privConn != null)
					privConn.rollback();
			} catch (SQLException e) {
				writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_ROLLBACK_FAILURE") + e.getMessage());
			}
			writeDebugMsgToJobLog("\n\n" + ex.getMessage());

			throw new ProcedureException(ex.getMessage(), ex);

		}finally{
			JDBCUtil.close(privConn);
		}
	}

	/**
	 * Reads target_guid from mgmt$target by exact name and type. Returns null when no row matches
	 * and the last row read when several do.
	 */
	public String getTargetGuid(Connection conn,String targetName, String targetType) throws SQLException {

		String targetGuid = null;

		String GET_REQUEST_DATA = "select target_guid from mgmt$target where target_name=? and target_type=?";

		PreparedStatement pStmt = null;
		ResultSet rs = null;

		try {
			pStmt = conn.prepareStatement(GET_REQUEST_DATA);
			pStmt.clearParameters();
			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);
			rs = pStmt.executeQuery();

			if (rs != null) {
				while (rs.next()) {
					targetGuid = rs.getString(1);
				}
			} 
		} finally {
			JDBCUtil.close(pStmt, rs);
		}

		return targetGuid;
	}

	/**
	 * Updates the backup policy, backup location and provisioning type of the target.
	 */
	private void updateBackupPolicy() throws ProcedureException{
		String dbEntityGuid = null;
		String dbStandbyEntityGuid = null;
		String targetType = null;
		try {
			writeDebugMsgToJobLog("\n\n---------------------------\n\n");
			writeDebugMsgToJobLog("\nUpdating the Backup Policy data for the target\n");
			writeDebugMsgToJobLog("\n\n---------------------------\n\n");
			// The primary GUID lookup depends on hostName: RAC uses the cluster database seen from
			// the selected host, single instance the database on it. That GUID feeds the backup
			// count, the clone backup location and PROV_TYPE.
			if(isRAC()){
			// Get the db entity guid for the RAC database on the selected host
				dbEntityGuid = queryEngine.getRacDbInstanceEntityGuid(hostName, gdbName, "rac_database");
			targetType = "rac_database";
			}else{
				targetType = "oracle_database";
				dbEntityGuid = queryEngine.getDbInstanceEntityGuid(hostName,gdbName);
			}
			// Update the backup policy (Max backups allowed) for this target
			updateBackupPolicyForTarget(gdbName, targetType, dbEntityGuid);
			// Update backup policy for standby target.
			if(standbyConfigured) {
				TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
	            for(Target target : tgtList.getValues()) {
					// Each standby's GUID is looked up through the first host resolved from its
					// SEL_STANDBY_HOSTS homes, under its own DATABASE_TYPE.
					List<String> standbyHosts = getHostsForOracleHome(getStringTargetProperty(target, "SEL_STANDBY_HOSTS"));
	            	String gdbStandbyName = getStringTargetProperty(target, "STANDBY_COMMON_DB_SID");
	            	String standbyDatabaseType = getStringTargetProperty(target, "DATABASE_TYPE");
	     			boolean isStandbyRAC = standbyDatabaseType.equalsIgnoreCase("rac_database");
	     			
	     			String standbyDomainName = getStringTargetProperty(target, "DATABASE_DOMAIN_NAME");
					if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName)){
						gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
					}
					if(isStandbyRAC) {
						dbStandbyEntityGuid = queryEngine.getRacDbInstanceEntityGuid(standbyHosts.get(0),gdbStandbyName,"rac_database");
					}else{
						dbStandbyEntityGuid = queryEngine.getDbInstanceEntityGuid(standbyHosts.get(0),gdbStandbyName);
					}
					updateBackupPolicyForTarget(gdbStandbyName, standbyDatabaseType, dbStandbyEntityGuid);
				}
            }
		} catch (SQLException e) {
			mLogger.severe("Unable to update the backup information",e);
			throw new ProcedureException("Unable to update the backup information: " + e.getMessage(), e);
		}

		// The backup location applies only to DNFS clone provisioning with ALLOW_BACKUPS true; its
		// SQL failure is only logged.
		if(isCloneDB) {
			// Update the backup location for this target.
			String backupAllowed = getVariableValueAsString("ALLOW_BACKUPS");
			if(backupAllowed.equalsIgnoreCase(Boolean.TRUE.toString())){
				try {
					SsaDbaasCommonUtil.setTargetScalarProperty(getConn(), dbEntityGuid, "BACKUP_LOCATION", 
							getVariableValueAsString("USER_INITIATED_BACKUP_LOCATION"));
				} catch (SQLException e) {
					mLogger.severe("Unable to update the user initiated backup location",e);
				}
			}
		}

		// A failure writing PROV_TYPE is only logged, so it never aborts the step.
		try {
			// Set the provisioning type on the target properties
			SsaDbaasCommonUtil.setTargetScalarProperty(getConn(), dbEntityGuid, "PROV_TYPE", 
					provType);
		} catch (SQLException e) {
			mLogger.severe("Unable to update the user initiated backup location",e);
		}
	}

	/**
	 * For each standby, passes sys and the primary's SYS password to SetPrefferedCredentials. A
	 * RAC standby gets a cluster-level call with no host, then one call per instance with the
	 * instance's map key as host. A single-instance standby gets one call with the host of its
	 * SEL_STANDBY_HOSTS oracle home. Any failure is logged and rethrown.
	 */
	private void setPreferredCredentialsForStandby() throws ProcedureException{
		writeDebugMsgToJobLog("\n\n--------------------------------------------------------------\n\n");
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_PREF_CRED_ASS"));
		writeDebugMsgToJobLog("\n\n--------------------------------------------------------------\n\n");
		Map<String, String> credGuidMap = null;
		try{
			TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
			for(Target target : tgtList.getValues()) {
				String gdbStandbyName = getStringTargetProperty(target, "STANDBY_COMMON_DB_SID");
				String standbyDatabaseType = getStringTargetProperty(target, "DATABASE_TYPE");
				boolean isStandbyRAC = standbyDatabaseType.equalsIgnoreCase("rac_database");
				
				String standbyDomainName = getStringTargetProperty(target, "DATABASE_DOMAIN_NAME");
				if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName)){
					gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
				}
				if(isStandbyRAC) {
					ManageableEntity dbStandbyInstanceME = new ManageableEntity("rac_database",gdbStandbyName);
					SetPrefferedCredentials(dbStandbyInstanceME,
							"sys",sysPwd, true, target.getName(), null);
					standbySids = getRACDbSids(gdbStandbyName,getStringTargetProperty(target, "STANDBY_COMMON_DB_SID"),queryEngine);
					if(null != standbySids && !standbySids.isEmpty()) {
						Set<Map.Entry<String, String>> set = standbySids.entrySet();
						for(Map.Entry<String, String> me: set) {
							String hostName = me.getKey();
							dbStandbyInstanceME = new ManageableEntity("oracle_database",me.getValue());
							writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_TGT_PREF_CRED") + me.getValue());
							credGuidMap = SetPrefferedCredentials(dbStandbyInstanceME,
							"sys",sysPwd, false, target.getName(), hostName);
						}
					}
				}else{
					ManageableEntity dbStandbyInstanceME = new ManageableEntity("oracle_database",gdbStandbyName);	   					
					// Here SEL_STANDBY_HOSTS is used as one oracle_home target name, not split on
					// commas as in getHostsForOracleHome.
					String standbbySelHost = getStringTargetProperty(target, "SEL_STANDBY_HOSTS");			
					TargetInstance tgtInstHome = TargetManager.getInstance().getTargetInstance(standbbySelHost, "oracle_home");
					
					SetPrefferedCredentials(dbStandbyInstanceME,
							"sys",sysPwd, true, target.getName(), tgtInstHome.getHost());
				}
			}
		}catch(Exception ecEx){
			String errorMsg= SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SET_TGT_PREF_CRED_ERR");
			mLogger.severe("Exception thrown ",ecEx);
			writeDebugMsgToJobLog(errorMsg + ecEx.getMessage());
			throw new ProcedureException(errorMsg + ecEx.getMessage(),ecEx);
		}
	}
	
	/**
	 * Copies the procedure variables into fields; execute calls it first because every later step
	 * reads these fields.
	 */
	private void fetchDpVarDetails() {
		//Fetch the DP variable details(User inputs) from Execution Data
		zoneName = getVariableValueAsString("zoneTargetName");
		mLogger.fine("Zone name : " + zoneName);
		hostName = getVariableValueAsString("SEL_HOST");
		mLogger.fine("Host name : " + hostName);
		memReqd = getVariableValueAsString("MEM_SIZE");
		mLogger.fine("Memory Required : " + memReqd);
		diskReqd = getVariableValueAsString("STORAGE_SIZE");
		mLogger.fine("Disk Required : " + diskReqd);
		gdbName = getVariableValueAsString("COMMON_GLOBAL_DB_NAME");
		mLogger.fine("Global DB Name : " + gdbName);
		requestId = getVariableValueAsString("ssaRequestId");
		mLogger.fine("Request ID : "+requestId);
		dbInstanceSid = getVariableValueAsString("DB_SID");
		mLogger.fine("DB Instance SID  : "+dbInstanceSid);
		userName = getVariableValueAsString("ssaUser");
		mLogger.fine("SSA user name  : "+userName);
		primaryDBDomainName = getVariableValueAsString("COMMON_DOMAIN_NAME");
		mLogger.fine("Database Domain Name  : "+primaryDBDomainName);
		sysPwd = getVariableValueAsString("COMMON_DB_SYS_PASSWORD");
		standbyRequired = getVariableValueAsString("STANDBY_REQUIRED");
		// Boolean.valueOf is true only for true in any case; a null value leaves the default
		// false.
		if(null != standbyRequired) {
			standbyConfigured = Boolean.valueOf(standbyRequired);
		}
		osbInstanceId = getVariableValueAsString("OSB_INSTANCE_ID");
		mLogger.fine("osbInstanceId : " + osbInstanceId);
	}

	/**
	 * Replaces the entity's property array with a single INSTANCE-scope orcl_gtp_cost_center
	 * property set to userName and saves it on conn, so the caller's transaction decides whether
	 * it persists. Every failure is logged and rethrown with the user named.
	 */
	protected void setCostCenterAttribute(String userName,
			ManageableEntity dbInstanceME,Connection conn) throws ProcedureException {
		try {
			EntityManager entityManager = EntityManager.instance();
			TargetProperty tp = new TargetProperty("orcl_gtp_cost_center",userName,"INSTANCE");
			TargetProperty [] tgtProps = new TargetProperty[1];
			tgtProps[0] = tp;
			dbInstanceME.setProperties(tgtProps);
			ManageableEntity [] meList = {dbInstanceME};
			entityManager.saveProperties(conn, meList);
		}catch (InvalidEntityException ieEx) {
			String errorMsg= SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN",
					new Object[]{userName}); 
			writeDebugMsgToJobLog(errorMsg + ieEx.getMessage());
			throw new ProcedureException(errorMsg + ieEx.getMessage(),ieEx);
		}catch (EntityException ex) {
			writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN",
					new Object[]{userName}) + ex.getMessage());
			throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN",
					new Object[]{userName}) + ex.getMessage(),ex);
		}catch(SQLException ex){
			writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN",
					new Object[]{userName}) + ex.getMessage());
			throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN",
					new Object[]{userName}) + ex.getMessage(),ex);
		}catch (Exception ex) {
			writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN",
					new Object[]{userName}) + ex.getMessage());
			throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN",
					new Object[]{userName}) + ex.getMessage(),ex);
		}
	}

	/**
	 * Sets the actual value of a variable in executionData and returns its value object. Returns
	 * null when the data, the variable or its value is absent. The value must be a ScalarValue, or
	 * the cast throws.
	 */
	public ValueObject setVariableValue(String sVarName,
			String sValue,
			ConfigData executionData
	) throws LockedVariableException
	{
		ValueObject retObj = null;
		if (null != executionData) {
			Variable v = executionData.getVar(sVarName);
			if (null != v) {
				if (null != v.getValue()) {
					((ScalarValue)v.getValue()).setActualValue(sValue);
					retObj = v.getValue();
				}
			}
		}
		return retObj;
	}

	/**
	 * This method fetches the number of backups data
	 * associated with the target from the repository.
	 * If it does not exist, returns null
	 *
	 * @param conn database connection
	 * @param targetName targetName
	 * @param targetType targetType
	 * @return the first non-empty backup count, or null
	 * @throws SQLException
	 */
	private String getTargetBackupData(Connection conn,String targetName, String targetType) throws SQLException {

		// Returns the first non-blank BACKUP_COUNT stored for the target name and type. Blank rows
		// are passed over, and null comes back when no row qualifies.
		mLogger.info("Trying to get the number of backups for the target",new Object[]{});
		String GET_REQUEST_DATA = "select property_value "
				+ " from SSA_DBAAS$REQUEST_PROPERTIES where target_name=?"
				+ " and target_type=? and property_name='BACKUP_COUNT'";

		PreparedStatement pStmt = null;
		ResultSet rs = null;

		try {
			pStmt = conn.prepareStatement(GET_REQUEST_DATA);
			pStmt.clearParameters();
			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);
			mLogger.info("Registering the target name and target type " + targetName + "  & " + targetType,new Object[]{});
			rs = pStmt.executeQuery();

			if (rs != null) {
				while (rs.next()) {
					String backupCount = rs.getString(1);
					mLogger.info("Backup count  :" + backupCount,new Object[]{});
					if(null != backupCount && !backupCount.trim().isEmpty()){
						return backupCount;
					}
				}
			} else {
				return null;
			}
		} finally {
			JDBCUtil.close(pStmt, rs);
		}
		return null;
	}
	/**
	 *
	 * @param targetName target name
	 * @param targetType target type
	 * @param targetGuid target guid
	 * @throws ProcedureException
	 */
	protected void updateBackupPolicyForTarget(String targetName,
			String targetType,String targetGuid ) throws ProcedureException {
		// ALLOW_BACKUPS is compared directly, so every request reaching here must carry that
		// variable.
		String backupAllowed = getVariableValueAsString("ALLOW_BACKUPS");
		writeDebugMsgToJobLog("\n-------------------------------\n");
		writeDebugMsgToJobLog("\nUpdating the Backups allowed for the target\n");
		// A null GUID is rejected before anything is written.
		if(null == targetGuid) {
			throw new ProcedureException("Empty or null target guid");
		}
		if(backupAllowed.equalsIgnoreCase(Boolean.TRUE.toString())) {
			String noOfBackups = getVariableValueAsString("MAX_BACKUPS_ALLOWED");
			writeDebugMsgToJobLog("\n Number of backups allowed are :" + noOfBackups + "\n");
			// MAX_BACKUPS_ALLOWED must parse as an integer, and a non-numeric value throws
			// NumberFormatException out of this method. For example 3 goes on to the update, while
			// 0 does nothing.
			if(null != noOfBackups && !noOfBackups.isEmpty() && 
					(new Integer(noOfBackups)).intValue() > 0 ) {
				String savedData = null;
				try {
					savedData = getTargetBackupData(getConn(), targetName, targetType);
				} catch (SQLException e) {
					mLogger.severe("Exception retrieving the backup information",e);
				}
				// If the stored count equals the requested one, for example both 3, the write is
				// skipped. A repository read failure is logged and treated as if no count were
				// stored.
				if( (null != savedData && !savedData.isEmpty() && 
						savedData.compareToIgnoreCase(noOfBackups) == 0 )){
					writeDebugMsgToJobLog("\n\tBackup information already updated..Skipping the same \n");
					return;
				}
				CallableStatement cstmt = null;
				// now add this target to the backup policy and make the number of backups allowed also
				try {
					// The stored procedure records BACKUP_COUNT for the GUID; its failure is
					// logged and rethrown.
					cstmt =   getConn().prepareCall("{call ssa_dbaas_request.add_db_tgt_prop_scalar_prop (?,?,?)}");
					cstmt.setString(1, targetGuid);
					cstmt.setString(2, "BACKUP_COUNT");
					cstmt.setString(3, noOfBackups);
					cstmt.execute();
				} catch (SQLException e) {
					writeErrMsgToJobLog("\n Exception while updating the backup count of the target \n" + e.getMessage() + "\n");
					throw new ProcedureException(e.getMessage());
				} finally{
					JDBCUtil.close(cstmt);
				}
			}
		}else{
			writeDebugMsgToJobLog("\n Either no backups allowed for this type of provisioning or backups are not enabled....so skipping \n");
		}
	}

	/**
	 * Based on the rac or non rac type, it gets the emd url and makes a call to schedule the database configuration collection
	 * for the target.
	 *
	 * @param gdbName global database name
	 * @param tType target type
	 * @throws Exception
	 */
	protected void scheduleCollections(String gdbName, String tType) throws Exception {
		writeDebugMsgToJobLog("\n------------------------\n");
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_START_COLL"));
		writeDebugMsgToJobLog("\n------------------------\n");
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SCHD_COLL", 
				new Object[]{gdbName,tType}));
		// No agent URL means no collection and no error.
		String emdURL= TargetManager.getInstance().getAgentEmdUrl(gdbName,tType,getConn()); 
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_TGT_EMD_URL") + emdURL);

		if(!SsaCommonUtil.isNullOrEmpty(emdURL)) {
			TMClient tmClient = TMClientFactory.getTMClient(emdURL);
			TargetID tid = TargetID.generateID(tType, gdbName);
			if(null != tmClient){
				List<CollectionID> collection = new ArrayList<CollectionID> ();
				// rac_database targets use the rac_database_config collection, all other types
				// oracle_dbconfig. One collection is run with a single default metric input, and
				// each returned status is logged.
				String collectionName = (tType.equalsIgnoreCase("rac_database")) ? "rac_database_config" :"oracle_dbconfig";
				collection.add(new CollectionID(tid,collectionName));
				List<TMMetricInput> metrics = new ArrayList<TMMetricInput> ();
				metrics.add(new TMMetricInput());
				Collection<TMCollectionStatus> status = tmClient.runCollections(collection, metrics);
				writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_COLL_RUN"));
				if(null != status && !status.isEmpty()) {
					Iterator<TMCollectionStatus> itr = status.iterator ();
					while (itr.hasNext ()) {    
						TMCollectionStatus collectionStat = itr.next ();      
						writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_COLL_STATS",
								new Object[]{
								collectionStat.getId ().getCollectionName (),
								collectionStat.getId ().getTargetName (),  
								collectionStat.getId ().getTargetType (), 
								collectionStat.getException ()  
						}));     
					}
				}
			}
		}
	}
	/**
	 * Looks up the service instance registered for this request.
	 *
 	 * @param conn
	 * @param targetName
	 * @param targetType
	 * @return the instance guid, or null if none exists
	 * @throws SQLException
	 */
    private String checkserviceInstancesExists(Connection conn,String targetName, String targetType) throws SQLException {

		// The match also requires this request's id, so an instance of the same name created by
		// another request is not found.
		String targetGuid = null;
		 long ssaRequestId  = Long.parseLong(getVariableValueAsString("ssaRequestId"));

		String GET_REQUEST_DATA = "SELECT INSTANCE_GUID FROM GP_CFW_SVC_INSTANCES where INSTANCE_NAME = ? and INSTANCE_TYPE = ? and CREATE_REQ_ID = ?";

		PreparedStatement pStmt = null;
		ResultSet rs = null;

		try {
			pStmt = conn.prepareStatement(GET_REQUEST_DATA);
			pStmt.clearParameters();
			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);
			pStmt.setLong(3, ssaRequestId);

			rs = pStmt.executeQuery();

			if (rs != null) {
				while (rs.next()) {
					targetGuid = rs.getString(1);
					targetGuid = rs.getString(1);
				}
			} 
		} finally {
			JDBCUtil.close(pStmt, rs);
		}

		return targetGuid;
	}
	
	/**
	 * Fetch the database sids for the standby database.
	 * 
	 * @param gdbStandbyName
	 * @param dbInstanceSid
	 * @param queryEngine
	 * @throws ProcedureException
	 */
	protected Map<String, String> getRACDbSids(
			String gdbStandbyName,String dbInstanceSid,
			QueryEngine queryEngine)throws ProcedureException {
		// Pattern example: standby name sb.dom and SID sb give sb.dom_sb; the map from
		// getRacDbInstances is returned as is.
		String standbySidFormat = gdbStandbyName + "_" + dbInstanceSid ;
		Map<String, String> standbySids = new HashMap<String, String>();
		try {
			standbySids = queryEngine.getRacDbInstances(standbySidFormat);
			return standbySids;
		}catch(SQLException e){
			writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR") + e.getMessage());
			throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR") + e.getMessage(),e);
		}
	}
	
	/**
	 * Get the host for all the oracle homes used in the deployment
	 * 
	 * @param standbySelectedHomes
	 * @return
	 */
	protected List<String> getHostsForOracleHome(String standbySelectedHomes) {
		// Split on commas without trimming, so spaces after commas stay part of the home names.
		// Homes whose lookup fails are logged and left out, so the list can be shorter than the
		// input or empty.
		String [] selectedHomeList = standbySelectedHomes.split(",");
		List<String> standbyHosts = new ArrayList<String>();
		for(String selectHome:selectedHomeList){
			try{
				TargetInstance tgtInstHome = TargetManager.getInstance().getTargetInstance(selectHome, "oracle_home");
				standbyHosts.add(tgtInstHome.getHost());
			}catch(TargetException e){
				writeDebugMsgToJobLog("Error retrieving standby oracle home details."+ e.getMessage());
			}
		}
		return standbyHosts;
	}
	
	/**
	 * Sets the value of flag isCloneDB and the provisioning type
	 * from the name of the provisioning procedure.
	 */
	private void setCloneDBandProvType() {
		ConfigData innerData = getVariableValueAsConfigData(
				"DYNAMIC_CONFIG_DATA", 
				getExecData());
		// Without DYNAMIC_CONFIG_DATA both fields keep their defaults: provType null and isCloneDB
		// false.
		if(null != innerData){
			String procName = innerData.getProcedure().getName();
			provType = SsaCommonUtil.getProvType(procName);
			// The procedure name is matched ignoring case; every other procedure name leaves
			// isCloneDB false.
			if(procName.equalsIgnoreCase("DNFS_PROVISIONING")){
				isCloneDB = true;
			}else{
				isCloneDB = false;
			}
		}
	}
	/**
	 * Writes msg to the error log, then throws it as a ProcedureException.
	 */
	protected void throwError(String msg) throws ProcedureException{
    	writeErrMsgToJobLog(msg);
    	throw new ProcedureException(msg);
    }
	
	// Add Target properties
	private void setTargetProperty() throws ProcedureException {
		// Applies the DP target properties and custom properties to the primary, its RAC instances
		// and every standby, including RAC standby instances. It then commits privConn; failures
		// roll back and are rethrown.
		writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_TARGET_PROPERTY"));
		writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");

		Connection privConn = null;
		try{
			privConn = EMSecurityContext.getConnection(true);
			ManageableEntity dbInstanceME;

			if(isRAC()){
				dbInstanceME = new ManageableEntity("rac_database",gdbName);
				writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_RAC_TARGET_PROPERTY", 
						new Object[]{gdbName}));
				writeDebugMsgToJobLog("\n\n------------------------------------------------\n");
				setTargetPropertyAttributes(dbInstanceME,privConn,"rac_database");
				setCustomTargetPropertyAttributes(dbInstanceME,privConn,"rac_database");

				if(null != sids && !sids.isEmpty()) {
					Set<Map.Entry<String, String>> set = sids.entrySet();
					for(Map.Entry<String, String> me: set) {
						dbInstanceME = new ManageableEntity("oracle_database",me.getValue());
						writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_RAC_IN_TARGET_PROPERTY", 
								new Object[]{me.getValue()}));
						setTargetPropertyAttributes(dbInstanceME,privConn,"oracle_database");
						setCustomTargetPropertyAttributes(dbInstanceME,privConn,"oracle_database");
					}
				}

			}else{
				dbInstanceME = new ManageableEntity("oracle_database",gdbName);
				writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_SI_TARGET_PROPERTY", 
						new Object[]{gdbName}));
				writeDebugMsgToJobLog("\n\n------------------------------------------------\n");
				setTargetPropertyAttributes(dbInstanceME,privConn,"oracle_database");
				setCustomTargetPropertyAttributes(dbInstanceME,privConn,"oracle_database");
			}
			if(standbyConfigured){
				TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
				for(Target target : tgtList.getValues()) {
					String gdbStandbyName = getStringTargetProperty(target, "STANDBY_COMMON_DB_SID");
					String standbyDatabaseType = getStringTargetProperty(target, "DATABASE_TYPE");
					boolean isStandbyRAC = standbyDatabaseType.equalsIgnoreCase("rac_database");
					
					String standbyDomainName = getStringTargetProperty(target, "DATABASE_DOMAIN_NAME");
					if(!SsaCommonUtil.isNullOrEmpty(standbyDomainName)){
						gdbStandbyName = gdbStandbyName + "." + standbyDomainName;
					}
					if(isStandbyRAC) {
						ManageableEntity dbStandbyInstanceME = new ManageableEntity("rac_database",gdbStandbyName);
						setTargetPropertyAttributes(dbStandbyInstanceME,privConn,"rac_database");
						setCustomTargetPropertyAttributes(dbStandbyInstanceME,privConn,"rac_database");
						// Standby instance names here are built from the standby SID.
						standbySids = getRACDbSids(gdbStandbyName,getStringTargetProperty(target, "STANDBY_COMMON_DB_SID"),queryEngine);
						if(null != standbySids && !standbySids.isEmpty()) {
							Set<Map.Entry<String, String>> set = standbySids.entrySet();
							for(Map.Entry<String, String> me: set) {
								dbStandbyInstanceME = new ManageableEntity("oracle_database",me.getValue());
								setTargetPropertyAttributes(dbStandbyInstanceME,privConn,"oracle_database");
								setCustomTargetPropertyAttributes(dbStandbyInstanceME,privConn,"oracle_database");
							}
						}
					}else{
						ManageableEntity dbStandbyInstanceME = new ManageableEntity("oracle_database",gdbStandbyName);
						setTargetPropertyAttributes(dbStandbyInstanceME,privConn,"oracle_database");
						setCustomTargetPropertyAttributes(dbStandbyInstanceME,privConn,"oracle_database");
					}
				}
			}

			privConn.commit();
		}catch(Exception ex){
			try {
				if(privConn != null)
					privConn.rollback();
			} catch (SQLException e) {
				writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_ROLLBACK_FAILURE") + e.getMessage());
			}
			writeDebugMsgToJobLog("\n\n" + ex.getMessage());
			throw new ProcedureException(ex.getMessage(), ex);

		}finally{
			JDBCUtil.close(privConn);
		}
	}
	
	/**
	 * Sets the target properties listed in DP
	 *
	 *@param dbInstanceME
	 *@param conn
	 *@param targetType
	 *@throws ProcedureException 
	 * 
	 */
	
	@SuppressWarnings("unchecked")
	private void setTargetPropertyAttributes(ManageableEntity dbInstanceME, Connection conn, final String targetType)
			throws ProcedureException {
		List<String> targetPropList = null;
		
		
		// The lists read below come from m_tgtPropertyInputParam after this call for targetType.
		m_tgtPropertyInputParam.getTgtPorpList(targetType);
		List<TargetPropertyBean> m_globalTargetPropList = m_tgtPropertyInputParam.getTargetPropList();
		
		targetPropList = getVariableValueAsList("TARGET_PROP_LIST", null);
		
		
		// Merges the TARGET_PROP_LIST variable entries into the bean list before matching.
		TargetPropertyCommonUtil.convertTargetPropToList(targetPropList,m_globalTargetPropList);
		EntityManager entityManager = EntityManager.instance();
		List targetMembersList = TargetPropertyCommonUtil.getTargetPropMap(targetType);
		HashMap<String,String> targetMember = null;
		Iterator targetIterator = targetMembersList.listIterator();
		
		// The array length is the bean list size. Each bean whose name matches a definition's
		// prop_disp_name, ignoring case, fills the next slot with that prop_type and the bean
		// value. Slots after the last match stay null; for example, beans A and B with a
		// definition only for A give [A, null].
		int size = m_globalTargetPropList.size();
		TargetProperty tp;
		TargetProperty [] tgtProps = new TargetProperty[size];
		int ctr=0;
		List<TargetPropertyBean> m_targetPropList = m_tgtPropertyInputParam.getTargetPropList();

		while (targetIterator.hasNext()) {
			targetMember = (HashMap<String, String>) targetIterator.next();
			tp = null;
			for (TargetPropertyBean bean : m_targetPropList) {
				
				if (bean.getTargetProp().equalsIgnoreCase(targetMember.get("prop_disp_name"))) {
					tp = new TargetProperty(targetMember
							.get("prop_type"),
							bean.getTargetPropValue(), "INSTANCE");

					tgtProps[ctr] = tp;
					++ctr;
				}
			}

		}
		dbInstanceME.setProperties(tgtProps);
		ManageableEntity[] meList = { dbInstanceME };
		try {
			// All failures are logged and rethrown with the DBAAS_PP_MSG_FAILED_TARGET_PROPERTY
			// message.
			entityManager.saveProperties(getConn(), meList);
		} catch (InvalidEntityException ieEx) {
			String errorMsg = SsaDbaasCommonUtil
					.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY");
			writeDebugMsgToJobLog(errorMsg + ieEx.getMessage());
			writeDebugMsgToJobLog("\n\n------------------------------------------------\n");
			throw new ProcedureException(errorMsg + ieEx.getMessage(), ieEx);
		} catch (EntityException ex) {
			writeDebugMsgToJobLog(SsaDbaasCommonUtil
					.getStringFromResourceBundle(
							"DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")
					+ ex.getMessage());
			throw new ProcedureException(SsaDbaasCommonUtil
					.getStringFromResourceBundle(
							"DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")
					+ ex.getMessage(), ex);
		} catch (SQLException ex) {
			writeDebugMsgToJobLog(SsaDbaasCommonUtil
					.getStringFromResourceBundle(
							"DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")
					+ ex.getMessage());
			throw new ProcedureException(SsaDbaasCommonUtil
					.getStringFromResourceBundle(
							"DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")
					+ ex.getMessage(), ex);
		} catch (Exception ex) {
			writeDebugMsgToJobLog(SsaDbaasCommonUtil
					.getStringFromResourceBundle(
							"DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")
					+ ex.getMessage());
			throw new ProcedureException(SsaDbaasCommonUtil
					.getStringFromResourceBundle(
							"DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")
					+ ex.getMessage(), ex);
		}

	}
	
	/**
	 * Same matching and saving as setTargetPropertyAttributes, but with the custom bean list, the
	 * CUSTOM_TARGET_PROP_LIST variable and the custom property definitions for targetType.
	 */
	@SuppressWarnings("unchecked")
	private void setCustomTargetPropertyAttributes (ManageableEntity dbInstanceME, Connection conn, final String targetType)
			throws ProcedureException {
			
			
				
			m_tgtPropertyInputParam.getTgtPorpList(targetType);
			List<TargetPropertyBean> m_targetPropListCustom = m_tgtPropertyInputParam.getTargetPropListCustom();
			List <String> targetPropList = null;
		    targetPropList = getVariableValueAsList("CUSTOM_TARGET_PROP_LIST" , null);
		    TargetPropertyCommonUtil.convertTargetPropToList(targetPropList,
					m_targetPropListCustom);
			EntityManager entityManager = EntityManager.instance();
			List targetMembersList = TargetPropertyCommonUtil
					.getCustomTargetPropMap(targetType);
			HashMap<String, String> targetMember = null;

			Iterator targetIterator = targetMembersList.listIterator();

			int size = m_targetPropListCustom.size();
			TargetProperty tp;
			// Sized to the custom bean list; slots after the last matching bean stay null.
			TargetProperty[] tgtProps = new TargetProperty[size];
			int ctr = 0;
			List<TargetPropertyBean> m_targetPropList = m_tgtPropertyInputParam.getTargetPropListCustom();

			while (targetIterator.hasNext()) {
				targetMember = (HashMap<String, String>) targetIterator.next();
				tp = null;
				for (TargetPropertyBean bean : m_targetPropList) {
					if (bean.getTargetProp().equalsIgnoreCase(targetMember.get("prop_disp_name"))) {
						tp = new TargetProperty(targetMember
								.get("prop_type"),
								bean.getTargetPropValue(), "INSTANCE");

						tgtProps[ctr] = tp;
						++ctr;
					}
				}

			}

			dbInstanceME.setProperties(tgtProps);
			ManageableEntity[] meList = { dbInstanceME };
			try {
				entityManager.saveProperties(getConn(), meList);
			} catch (InvalidEntityException ieEx) {
				String errorMsg = SsaDbaasCommonUtil
						.getStringFromResourceBundle(
								"DBAAS_PP_MSG_FAILED_TARGET_PROPERTY");
				writeDebugMsgToJobLog(errorMsg + ieEx.getMessage());
				throw new ProcedureException(errorMsg + ieEx.getMessage(), ieEx);
			} catch (EntityException ex) {
				writeDebugMsgToJobLog(SsaDbaasCommonUtil
						.getStringFromResourceBundle(
								"DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")
						+ ex.getMessage());
				throw new ProcedureException(
						SsaDbaasCommonUtil
								.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")
								+ ex.getMessage(), ex);
			} catch (SQLException ex) {
				writeDebugMsgToJobLog(SsaDbaasCommonUtil
						.getStringFromResourceBundle(
								"DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")
						+ ex.getMessage());
				throw new ProcedureException(
						SsaDbaasCommonUtil
								.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")
								+ ex.getMessage(), ex);
			} catch (Exception ex) {
				writeDebugMsgToJobLog(SsaDbaasCommonUtil
						.getStringFromResourceBundle(
								"DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")
						+ ex.getMessage());
				throw new ProcedureException(
						SsaDbaasCommonUtil
								.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")
								+ ex.getMessage(), ex);
			}

		}
		
	

	// *******************************************************
	// Functions for setting the fields on the class
	// *******************************************************
	
	
	public void setTargetPropList(List<TargetPropertyBean> targetPropList) {	
		this.m_targetPropList = targetPropList;
	
	}
	public List<TargetPropertyBean> getTargetPropList() {
		return m_targetPropList;
	}
	/**
	 * execute assigns a fresh instance at its start, so this setter has effect only on calls made
	 * after that.
	 */
	public void setTgtPropertyInputParam(TargetPropertyInputParam tgtPropertyInputParam) {	
		this.m_tgtPropertyInputParam = tgtPropertyInputParam;
	
	}
	public TargetPropertyInputParam getTgtPropertyInputParam() {
		return m_tgtPropertyInputParam;
	}
	
	
	/**
	 * Subscribes the primary target to the image its pool is subscribed to.
	 *
	 * @throws ProcedureException 
	 */
	private void upsertTargetSubscriptionForPrimaryDB() throws ProcedureException {
		try{
			// The pool GUID comes from the request details of ssaRequestId, and the primary is
			// subscribed under baseTargetType.
			SsaDbaasRequestModel model = new SsaDbaasRequestModel();
				
			String requestId = getVariableValueAsString("ssaRequestId");
	
			SsaDbaasRequestDetailsBean requestDetails = model.getRequestDetails(getConn(), requestId);
			subscribeTarget(requestDetails.getPoolGuid(),gdbName,baseTargetType);
		} catch (SQLException e) {
			mLogger.severe("Error in getting target guid: "+e.getMessage(),new Object []{});
			writeDebugMsgToJobLog("Error in getting target guid"+e.getMessage());
			throw new ProcedureException("Error in getting target guid"+e.getMessage(),e);
		}
	
	}
	
	
	
	/**
	 * Subscribes the target to the first image the pool is subscribed to.
	 *
	 * @param poolGuid
	 * @param targetName
	 * @param targetType
	 * @throws ProcedureException
	 */
	private void subscribeTarget(String poolGuid, String targetName, String targetType)	throws ProcedureException {
		writeDebugMsgToJobLog("Stand by pool Guid is :" +poolGuid);
		writeDebugMsgToJobLog("Stand by target Name is :" +targetName);
		writeDebugMsgToJobLog("Stand by target type is :" +targetType);
		try {
			// Only the first subscription the pool holds for this target type is used. An empty
			// image id leaves the target unsubscribed without error. Every failure becomes a
			// ProcedureException.
			GIManager mgr = new GIManager(getConn());
				
			String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
			String imageGuid="";
			writeDebugMsgToJobLog("Stand by target Guid is :" +targetGuid);
			List<GISubscriptionObject> subscriptionList = mgr.getTargetSubscriptions(poolGuid, targetType);
			Iterator iterator = subscriptionList.iterator();
			if (iterator.hasNext()) {
				GISubscriptionObject subscriptionObj = (GISubscriptionObject) iterator.next();
				imageGuid = subscriptionObj.getmImageId();
			}
			if(SsaCommonUtil.isNullOrEmpty(imageGuid)) {
				mLogger.fine("This pool is not subscribed to any Image, hence skipping target subscription");
				writeDebugMsgToJobLog("The pool is not subscribed to any Image, hence skipping target subscription");
			} else {
				mLogger.severe("\ntargetGuid="+imageGuid,new Object[]{"\nimageGuid="+targetGuid,"\ngetPoolGuid="+poolGuid});
				mgr.upsertTargetSubscription(targetGuid, imageGuid, poolGuid);
			}
			
		} catch (ServiceRequestException e) {
			mLogger.severe("Error in getting target guid: "+e.getMessage(),new Object []{});
			writeDebugMsgToJobLog("Error in getting target guid"+e.getMessage());
			throw new ProcedureException("Error in getting target guid"+e.getMessage(),e);
		} catch (SQLException e) {
			mLogger.severe("Error in getting target guid: "+e.getMessage(),new Object []{});
			writeDebugMsgToJobLog("Error in getting target guid"+e.getMessage());
			throw new ProcedureException("Error in getting target guid"+e.getMessage(),e);
		} catch (Exception e) {
			mLogger.severe("Error in getting target guid: "+e.getMessage(),new Object []{});
			writeDebugMsgToJobLog("Error in getting target guid"+e.getMessage());
			throw new ProcedureException("Error in getting target guid"+e.getMessage(),e);
		}
	}
	
	/**
	 * 
	 * @param sourceName
	 * @param sourceType
	 * @param dbCredRef
	 * @return
	 */
	private String getSourceDBCreatedDate(String sourceName, String sourceType, EMCredentialReference dbCredRef) {
		// Opens a remote connection to the source with the credential's GUID, runs
		// GET_CREATED_DATE and returns the last value read. Any failure returns null after
		// logging, and statement and connection are closed in finally.
		Connection targetConn = null;
		String createDate = null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		try {
			RemoteDbConnection remoteConn = new RemoteDbConnection(sourceName, sourceType);
			targetConn = remoteConn.getConnection(dbCredRef.getReferenceGuid(), null);
			pStmt = targetConn.prepareStatement(GET_CREATED_DATE);
				
			pStmt.clearParameters();
			rs = pStmt.executeQuery();
			if(rs != null) {
				while(rs.next()) {
					createDate = rs.getString(1);
				}
			}
		} catch (Exception e) {
			writeDebugMsgToJobLog("Error occured while connecting to the target database: " + e.getMessage());
			createDate = null;
			return createDate;
		} finally {
			JDBCUtil.close(pStmt, rs);
			JDBCUtil.close(targetConn);
		}
		return createDate;
	}
	
	/**
	 * This method returns the list of oracle_homes to be associated as resources to the service instance
	 */
	private List<ManageableEntity> fetchOracleHomes(){
		// Hosts come from RAC_HOSTLIST for RAC and SEL_HOST otherwise, split on commas. Each
		// oracle home found at DB_ORACLE_HOME_LOC on those hosts becomes an oracle_home entity.
		// When the host list or home lookup gives null, an empty list is returned.
		List<ManageableEntity> oracleHomes = new ArrayList<ManageableEntity>();
		List<String> hostsTargets = null;
		List<String> oracleHomeTargets = null;
		String hosts = null;
		String installLocation = getVariableValueAsString("DB_ORACLE_HOME_LOC");
		if(isRAC()) {
			hosts = getVariableValueAsString("RAC_HOSTLIST");
		}else{
			hosts = getVariableValueAsString("SEL_HOST");
		}
		hostsTargets = SsaCommonUtil.explodeString(hosts, ",");
		if(null!=hostsTargets) {
			DbaasPoolMemberUtil util = new DbaasPoolMemberUtil();
			
			// Get the oracle home targets associated with the install location on the hosts
			oracleHomeTargets = util.getOracleHomeTargets(installLocation, hostsTargets);
	
			if(null!=oracleHomeTargets) {
				for(String oracleHomeTarget: oracleHomeTargets) {
					ManageableEntity oracleHome = new ManageableEntity("oracle_home",oracleHomeTarget);
					oracleHomes.add(oracleHome);
				}
			}
		}
		return oracleHomes;
	}
	
	private void removeProfileEntry(){

		//Remove the submission GUID from the profile (For provisioning)
		String entityType = getVariableValueAsString("ENTITY_TYPE");
		// Only profile-based requests hold a submission GUID in the profile version; it is this
		// execution's instance GUID and is removed there.
		if("USE_PROFILE".equalsIgnoreCase(entityType)){
			ProcedureManager procMgr = ProcedureManagerFactory.instance(getConn()).getManager();
			String requestSubmissionGUID = procMgr.getExecution(getExecutionContext().getExecutionGUID()).getInstanceGUID(); 
			writeDebugMsgToJobLog("Removing submission GUID from profile entry. Submission GUID = " + requestSubmissionGUID);
			SsaDbLifecycleOperationHelper.addRemoveRequestToProfileVersion(getExecData(), requestSubmissionGUID,"REMOVE");
		}
	
	}
	
	private void deleteStagingLocation(){
		try {
			// Only WORK_DIR is removed, on the first host of the request, with HOST_CREDS. Every
			// failure is logged and swallowed, so cleanup never fails the step.
			String workDir = getVariableValueAsString("WORK_DIR");
			ArrayList<String> locations = new ArrayList<String>();
			if(!SsaCommonUtil.isNullOrEmpty(workDir)){
				locations.add(workDir);
			}
			if(locations.size() >0){
				String hostCred = getVariableValueAsString("HOST_CREDS");
				writeDebugMsgToJobLog("\n\tHost Cred : " + hostCred);
				EMCredentialReference reference = SsaDbaasCommonUtil.getCredentialReference(hostCred, null, null, null);
				String hosts = null;
				if(isRAC()) {
					hosts = getVariableValueAsString("RAC_HOSTLIST");
				}else{
					hosts = getVariableValueAsString("SEL_HOST");
				}
				List<String> hostsTargets = SsaCommonUtil.explodeString(hosts, ",");
				if(hostsTargets != null && hostsTargets.size() > 0){
					deleteRemoteHostDirectory(hostsTargets.get(0), "host", reference,
														locations.toArray(new String[locations.size()]));
				}
				writeDebugMsgToJobLog("\nSuccessfully cleaned up staged directories.\n");
			}
		}catch(Exception e){
			writeErrMsgToJobLog("Error occurred during cleanup of staged directories.");
			mLogger.severe("Error while deleting staged directories.", e);
		}
		
	}
 
	private RemoteOperationResult deleteRemoteHostDirectory(String targetName, String targetType, EMCredentialReference credRef, String[] paths){
		// Returns null without running anything when paths is empty or any argument is null.
		if(paths == null || paths.length <= 0 || targetName == null || targetType == null || credRef == null)
			return null;
		// Builds one Perl rmtree call over all paths, each escaped; paths /a and /b give use
		// File::Path; followed by rmtree(["/a","/b"]);.
		StringBuffer script = new StringBuffer("use File::Path;\n");
		script = script.append("rmtree([\""+ SsaCommonUtil.getEscapedOutputForPerl(paths[0]) + "\"");
		for(int i=1;i<paths.length;i++)
			script = script.append(",\"" + SsaCommonUtil.getEscapedOutputForPerl(paths[i])+ "\"");
		script = script.append("]);");
		
		RemoteOperationResult result = null; 
		try {
			String command = "%perlbin%/perl";
			// The script runs as a remote perl command on the host with the given credential; a
			// failure is logged and null returned.
			result =  SsaCommonUtil.executeRemoteOperations(targetName, credRef, command, null, script.toString(),false);
		} catch (Exception ex) {
			mLogger.severe("Error while deleting the directories "+paths.toString() +"on the host for " + targetName, new Object[]{});
		}

		return result;
	}

	/**
	 * Get synchronization mode applicable for this request
	 * @return
	 */
	private String getSyncMode() {
		//In case of exception, it will treated as a sync request
		String syncMode =SYNC_MODE;
		// Defaults to SYNC. A DBAAS_COLLECTION_MODE value in the version metadata overrides it,
		// while missing metadata or the caught metadata and SQL failures keep SYNC.
		ProvAppVersionProperties versionProps = getVersionMetadata(getConn());

		if(versionProps != null){
			try{
				ProvAppMetadataProperty prop = versionProps.getProperty("DBAAS_COLLECTION_MODE");
				if(prop != null){
					try{
						syncMode = (String)prop.getPropertyValueAsString() ;

					}catch(ProvAppIllegalDataFormatException e) {
						writeErrMsgToJobLog("Collection mode metadata property not present. Will be using sync mode.\n");
						mLogger.warning("Collection mode metadata property not present. Will be using sync mode.\n", e);
					}
				}
			}catch(ProvAppMetadataNotFoundException e){
				writeErrMsgToJobLog("Collection mode metadata property not present. Will be using sync mode.\n");
				mLogger.warning("Collection mode metadata property not present. Will be using sync mode.\n", e);
			} catch (SQLException e) {
				writeErrMsgToJobLog("Collection mode metadata property not present. Will be using sync mode.\n");
				mLogger.warning("Collection mode metadata property not present. Will be using sync mode.\n", e);
			}
		}

		return syncMode;
	}

	private ProvAppVersionProperties getVersionMetadata(Connection conn){
		final String PLUGIN_VERSION = "12.1.0.5.0";
		final String DBAAS_AAP_TYPE = "DBAAS";
		final String PLACEMENT_SUBTYPE = "DBAAS_COLLECTION";

		ProvAppVersionProperties versionProperties =null;
		try{
			// Looks up the DBAAS / DBAAS_COLLECTION application metadata and picks the version
			// matching PLUGIN_VERSION. Returns null when there is no metadata, no versions, or the
			// lookup fails.
			ProvAppMetadataHandlerManager metadataMgr = ProvAppAdapterFactory.instance(conn).getMetadataManager();
			ProvAppMetadataDetails metadata = metadataMgr.getApplicationMetadata(DBAAS_AAP_TYPE, PLACEMENT_SUBTYPE);
			if(metadata != null && metadata.getVersions() != null && metadata.getVersions().size() > 0) {
				versionProperties = metadata.getVersion(PLUGIN_VERSION);
			}

		}catch(SQLException sqlEx){
			mLogger.fine("Unable to fetch the metadata for placement checks :" + sqlEx.getMessage(),sqlEx);
		} catch(ProvAppMetadataNotFoundException pmEx){
			mLogger.fine("Unable to fetch the metadata for placement checks :" + pmEx.getMessage(),pmEx);
		}

		return versionProperties;
	}

	private Connection getConnectionDetails(final String targetName, final String targetType) throws Exception {

		// Returns a connection built with SRC_DB_CREDS, or null when the credential or the
		// connection cannot be obtained; closing it is left to the caller.
		Connection conn = null;
		EMCredentialReference reference = null;
		try {
			String srcDbCred = getVariableValueAsString("SRC_DB_CREDS");
			writeDebugMsgToJobLog("\n\tSource DB Cred : "  + srcDbCred);
			reference = SsaDbaasCommonUtil.getCredentialReference(srcDbCred, null, null, null);
		} catch (EMCredentialException e) {
			mLogger.severe("Exception while getting the credentials for the target " + targetName,new Object[]{e.getMessage()});
		} catch (SQLException e) {
		}
		if(reference != null){
			try {
				RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(targetName, targetType, reference);
				conn = rconn.createConnection();
			} catch (SQLException e) {
				mLogger.severe("Exception while creating connection for the target " + targetName,new Object[]{e.getMessage()});
			} catch (EMCredentialException ee) {
			} catch (TargetException tEx) {
			}
		}
		return conn;
	}
	
	private Connection getRemoteDBTgtConnection() throws ProcedureException{
		Connection conn = null;
		Connection remoteDBConn = null;
		SSADbOperation dbOp;
		String targetType = null;
		// Connects to the new primary through SSADbOperationImpl under the RAC or single-instance
		// type. Every failure yields null, which execute treats as a reason to skip the unlock,
		// and closing is the caller's job.
		if(!isRAC()) {
			targetType = "oracle_database";
		}else {
			targetType = "rac_database";
		}
		try {
			dbOp = new SSADbOperationImpl(gdbName, targetType);
			remoteDBConn = dbOp.getDatabaseConnection();
		} catch (EMCredentialException e) {
			mLogger.severe("Unable to fetch the database credentials for the given target: " + gdbName + " \n",e);
		} catch (SQLException e) {
			mLogger.severe("Unable to fetch the connection to remote database target: " + gdbName + " \n",e);
		} catch (TargetException e) {
			mLogger.severe("Unable to fetch the target properties of : " + gdbName + " \n",e);
		} catch (ServiceRequestException sre) {
		} catch (ProvAppMissingDataException pem) {
		} catch (MissingCredentialException me) {
		} catch (Exception e) {
			
		}
		return remoteDBConn;
	}
}
