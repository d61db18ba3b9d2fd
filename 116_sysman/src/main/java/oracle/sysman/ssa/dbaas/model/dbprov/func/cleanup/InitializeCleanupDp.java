/*
 * Prepares the inputs of a database deletion procedure: it works out the database, host, Oracle
 * home, working directory and credentials involved, and publishes them as procedure variables and
 * as host entries in the DB_TARGET_LIST target list. execute first swaps a standby target for its
 * primary. It then reads the data either from the live target and the repository or, when a parent
 * request with stored execution data exists, from that earlier create or discover run. Each
 * standby gets its own host entry. The collected values live in instance fields, so
 * setVarieablevaluesInDP runs last: it reads those fields and then resolves credentials, backup
 * state and template scripts.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.cleanup;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.SsaDbaasRequestModel;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProvBackupRestoreActionHandler;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;

/**
 * Deletion-setup step whose instance fields carry values from the collect methods to
 * createHostTargetList and setVarieablevaluesInDP, so one execute call fills them and then
 * consumes them in that order.
 */
public class InitializeCleanupDp extends DbaasAbstractComputeStep
{
    private static Logger LOGGER = Logger.getLogger(InitializeCleanupDp.class);

	/**
	 * Names of procedure variables and of host-entry properties; where a value goes to both places
	 * the same key is used, e.g. DB_SID is set as a variable and on each DB_TARGET_LIST entry.
	 */
	private static final String OH_PATH_VAR_NAME = "DB_ORACLE_HOME_LOC";
	private static final String DB_SID_VAR_NAME = "DB_SID";
	private static final String HOST_VAR_NAME = "HOST_NAME";
	private static final String HOST_CREDS_NAME = "HOST_CREDS";
	private static final String ROOT_CREDS_NAME = "ROOT_CREDS";
	private static final String DB_CREDS_NAME = "DB_CREDS_NAME";
	private static final String GI_CREDS_NAME = "GI_CREDS";
	private static final String DATABASE_TYPE = "DATABASE_TYPE";
	private static final String TARGET_GUID = "TARGET_GUID";
	private static final String BACKUP_ENABLED = "BACKUP_ENABLED";
	private static final String PROVISIONING_TYPE = "PROVISIONING_TYPE";
	private static final String WORK_DIR_LOCATION = "DIR_LOCATION";
	private static final String DBNAME = "DBNAME";
	private static final String ORACLE_BASE = "ORACLE_BASE";
    private static final String CRED_SEP = ":";
	private static final String FORCE_CLEANUP = "FORCE_CLEANUP";
	private static final String SMF_TARGET_ID = "SMF_TARGET_ID";
	private static final String RAC_NODE_LIST = "RAC_NODE_LIST";
	private static final String REMOVE_METADATA = "REMOVE_METADATA";
	private static final String ACTION_TYPE = "ACTION_TYPE";
	/**
	 * Maps a create request id to the service instance name and type it produced; used only when
	 * the parent execution data can't be loaded.
	 */
	private final String GET_TARGET_NAME = "select instance_name,instance_type from GP_CFW_SVC_INSTANCES where CREATE_REQ_ID=?";

	private String dbTargetName;
	private String dbTargetType;
	private String zoneTargetName;
	private String requestId;
	/**
	 * Set only when the ssaParentRequestId variable is non-empty; a non-null value also enables
	 * the pool fallback for the host credential.
	 */
	private String ssaParentRequestId 	= null;
	private String dbOracleHome;
	private String hostName;
	private String dbSID;
	private String racSID;
	/**
	 * Pool credential GUIDs, filled only by the create and discover paths; on the live-target path
	 * they stay null, so the fallbacks in setVarieablevaluesInDP then set null values.
	 */
	private String hostNormalCredGuidFromDP;
	private String hostRootCredGuidFromDP;
	private String giRootCredGuidFromDP;
	/**
	 * Credential GUIDs passed in directly as HOST_CREDENTIALS and ROOT_CREDENTIALS; when non-empty
	 * they take precedence over every lookup.
	 */
	private String m_hostCredGuid 		= null;
	private String m_rootCredGuid 		= null;
	private String oracleBase 		= null;
	/**
	 * Stays NO on the live-target path and becomes YES when the data comes from a parent create or
	 * discover run; copied into each host entry and into the FORCE_CLEANUP variable.
	 */
	private String forceCleanup 		= "NO";
	private String smftargetId			= null;
	private String racNodeList 			= null;
	
	
	/**
	 * Shared and overwritten by several methods: the create and discover collectors,
	 * getHostRootCredGuid, getHostGICredGuid and getrOracleHome each replace it. The last three
	 * use a lookup by target GUID that may return null.
	 */
	private SsaDbaasRequestDetailsBean requestDetails	= null;
	/**
	 * provType and dirList are set only by the create and discover paths; on the live-target path
	 * they reach the host entries and variables as null.
	 */
	private String provType 								= null;
	private ArrayList<String> addDirLoc					= null;
	private String dirList									= null;
	/**
	 * Written by getDBCredGuid; dbName holds the name whose associated named database credential
	 * is looked up.
	 */
	private EMCredentialReference emcredRef = null; 
	private EMCredential emCredential = null;
	private String dbName = null;


	/**
	 * Order matters: verifyStandbyDatabase may replace the target name and type before anything
	 * else reads them, and setVarieablevaluesInDP reads the fields the collect methods fill.
	 */
	@Override
	public Object execute() throws ProcedureException
	{
		dbTargetName = getVariableValueAsString("ssaTargetName");
		dbTargetType = getVariableValueAsString("ssaTargetType");
		String standbyDelete = getVariableValueAsString("standbyDelete");
		m_hostCredGuid = getVariableValueAsString("HOST_CREDENTIALS");
		m_rootCredGuid = getVariableValueAsString("ROOT_CREDENTIALS");
		// Unless standbyDelete is true, a target recorded as a standby is replaced by its primary;
		// on the live-target path the primary's standbys are then added as extra host entries.
		if(!"true".equalsIgnoreCase(standbyDelete))
		{
			verifyStandbyDatabase();
		}
		zoneTargetName = getVariableValueAsString("zoneTargetName");
		requestId = getVariableValueAsString("ssaRequestId");
		String parentRequestId = getVariableValueAsString("ssaParentRequestId");
		ExecutionData executionData = null;
		// Check for parent variable to determine if this called from other DP or not
		if (!SsaCommonUtil.isNullOrEmpty(parentRequestId)) {
			// The resolved parent id, not the raw variable value, is used for every later lookup
			// and for the artifact removal.
			ssaParentRequestId = fetchParentRequestId(parentRequestId);
			try {
				executionData = SsaDbProvCommonProcedureUtil.getExecutionDataByRequestId(ssaParentRequestId, getConn());
			}
			catch (Exception ex) {
				writeDebugMsgToJobLog("Unable to get the execuiton data");
				setTargetNameType(ssaParentRequestId);
				requestId = ssaParentRequestId;
			}
		}
		writeDebugMsgToJobLog("\n\n Zone target name :" + zoneTargetName + " \tRequest ID : " + requestId + "\tParent Request ID :" + ssaParentRequestId);
		writeDebugMsgToJobLog("\n\n Database Target: " + dbTargetName + "<" + dbTargetType + ">\n");
		// The REMOVE_METADATA flag is only logged; it changes no value set by this step.
		getVariableValueAsString(REMOVE_METADATA);
		if ("true".equalsIgnoreCase(getVariableValueAsString(REMOVE_METADATA))) {
			writeDebugMsgToJobLog("Make target only as Non Cloudify database");
		}
		// After the fallback above, this registers the parent id rather than the current request's
		// id.
		if (!SsaCommonUtil.isNullOrEmpty(requestId)) {
			registerDPExecutionWithCfw(requestId);
		}

		// Live-target path: no parent, or a parent whose execution data is missing. Otherwise the
		// variables the parent run stored are used instead of the monitored target.
		if (SsaCommonUtil.isNullOrEmpty(ssaParentRequestId) || (!SsaCommonUtil.isNullOrEmpty(ssaParentRequestId) && SsaCommonUtil.isNullOrEmpty(executionData))) {

			// Without both name and type no host entry is built, but the artifact entry is still
			// removed and the variables are still set.
			if (!SsaCommonUtil.isNullOrEmpty(dbTargetName) && !SsaCommonUtil.isNullOrEmpty(dbTargetType)) {
				collectRequiredDataFromDBtarget();
			}
			if (!SsaCommonUtil.isNullOrEmpty(requestId)) {
				removeArtifactTableEntry(requestId);
			}
		}
		else {
			// If the action lookup fails it returns null, which does not equal DISCOVER, so the
			// create path runs.
			String actionName = getActionInternalName();
			if("DISCOVER".equalsIgnoreCase(actionName)){
				collectRequiredDataDiscoverDpRequest();
			}else{
				collectRequiredDataCreatDpRequest();
			}
			// On this path the parent's artifact entry is removed, not the current request's.
			removeArtifactTableEntry(ssaParentRequestId);
		}

		// Runs on every path and expects dbTargetType to be non-null by now; otherwise its failure
		// is rethrown as ProcedureException.
		setVarieablevaluesInDP();
		return null;
	}


	/**
	 * Builds the primary host entry from the monitored target's properties, then adds entries for
	 * its standbys; any failure is wrapped in a ProcedureException.
	 */
	private void collectRequiredDataFromDBtarget() throws ProcedureException
	{
		try {
			writeDebugMsgToJobLog("\ncollectRequiredData... ");
			forceCleanup = "NO";
			TargetInstance tgt = TargetManager.getInstance().getTargetInstance(dbTargetName, dbTargetType);
	
			dbOracleHome = tgt.getProperty("OracleHome");
			hostName = tgt.getProperty("MachineName");
			dbSID = tgt.getProperty("DBName");
			racSID = tgt.getProperty("SID");
			// When the DBName property is absent, the target name is used as the database name.
			if (SsaCommonUtil.isNullOrEmpty(dbSID)) {
				dbSID = dbTargetName;
			}
			oracleBase = tgt.getProperty("AdrBase");
	
			writeDebugMsgToJobLog("\n\n Extracted the following data from the target\n");
	
			writeDebugMsgToJobLog("\n\n\t Oracle Home : " + dbOracleHome + "\n\t Host name : " + hostName + "\n\t DB Name : " + dbSID + "\n\t SID : " + racSID + "\n");
	
			// The name of the target's host replaces the MachineName property read above.
			hostName = TargetManager.getInstance().getHostForTarget(dbTargetName, dbTargetType).getName();
	
			writeDebugMsgToJobLog("\n\n\t Host name : " + hostName);// just printing the normal host name
			String hostCredGuid = null;
			String targetGuid = null;

			// A failed GUID or credential lookup is not fatal. With a parent request the pool's
			// host credential is used; otherwise the credential stays null. A GUID failure also
			// leaves targetGuid null for the lookups below.
			try {
				targetGuid = getTargetGuid(getConn(), dbTargetName, dbTargetType);
				if(SsaCommonUtil.isNullOrEmpty(m_hostCredGuid))
				{
					hostCredGuid = getHostCredGuid(dbTargetName, dbTargetType);
				}
				else
				{
					hostCredGuid = m_hostCredGuid;
				}
				
			}
			catch (Exception e) {
				hostCredGuid = null;// by default setting it to null
				if (ssaParentRequestId != null) {
					SsaDbaasRequestModel model = new SsaDbaasRequestModel();
					SsaDbaasRequestDetailsBean requestDetails = model.getRequestDetails(getConn(), ssaParentRequestId);
					hostCredGuid = getCredentialGuidFromPool(requestDetails.getPoolName(), "host_credential_guid");
				}
			}
	
			String rootCredGuid = null;
			
			// getHostRootCredGuid also replaces requestDetails as a side effect.
			if(SsaCommonUtil.isNullOrEmpty(m_rootCredGuid))
			{
			 rootCredGuid = getHostRootCredGuid(targetGuid);
			}
			else
			{
				rootCredGuid = m_rootCredGuid;
			}
			// Only when the target has no OracleHome property is the home looked up among the
			// members of the pool that served the target's request.
			if (SsaCommonUtil.isNullOrEmpty(dbOracleHome)) {
				dbOracleHome = getrOracleHome(targetGuid, hostName);
			}
			String dbType = "";
			// The local dbName keeps the plain name. Example: a rac_database target
			// db1.example.com whose DBName is db1 gives DB_SID db1.example.com and DBNAME db1; a
			// single instance gives db1 for both.
			String dbName = dbSID;
			if (dbTargetType.equalsIgnoreCase("rac_database") || dbTargetType.equalsIgnoreCase("dbTypeRAC")) {
				dbType = "dbTypeRAC";
				dbSID = dbTargetName;
			}
			else {
				dbType = "dbTypeSI";
			}
	
			// provType and dirList are not assigned on this path, so they reach the entry as null.
			createHostTargetList(dbSID, hostName, hostCredGuid, rootCredGuid, dbType, dbOracleHome, provType, dirList, dbName, oracleBase, targetGuid);
	
			// If targetGuid is null, the standby query compares against a null raw value, matches
			// no rows, and no standby entries are added.
			collectStandbyRequiredDataFromDBtarget(targetGuid);
		}
		catch (Exception ex) {
			writeDebugMsgToJobLog("\n\n Unable to process the deletion of the database target due to the exception :" + ex.getMessage() + "\n");
			throw new ProcedureException("Error deleting the Db Target", ex);

		}

	}

	/**
	 * Adds one host entry for each standby recorded against the primary's GUID, built like the
	 * primary's entry but from each standby's own monitored target.
	 */
	private void collectStandbyRequiredDataFromDBtarget(String targetGuid) throws ProcedureException
	{
		try {
			List<String> standbyList = getStandbyDatabases(targetGuid);
			for (String standbyName : standbyList) {
				// The type is looked up by name alone, taking the first matching row.
				String standbyDatabaseType = getTargetType(standbyName);
				TargetInstance tgt = TargetManager.getInstance().getTargetInstance(standbyName, standbyDatabaseType);

				String standbyDbOracleHome = tgt.getProperty("OracleHome");
				String standbyHostName = tgt.getProperty("MachineName");
				String standbyDbSID = tgt.getProperty("SID");
				String standbyOracleBase = tgt.getProperty("AdrBase");

				standbyHostName = TargetManager.getInstance().getHostForTarget(standbyName, standbyDatabaseType).getName();
				String standbyHostCredGuid = null;
				String standbyTargetGuid = null;
				// The root credential comes from the pool of the primary's request, not the
				// standby's, and this call also replaces requestDetails.
				String standbyRootCredGuid = getHostRootCredGuid(targetGuid);
				// A failure leaves the standby's GUID and host credential null instead of aborting
				// the loop.
				try {
					standbyTargetGuid = getTargetGuid(getConn(), standbyName, standbyDatabaseType);
					standbyHostCredGuid = getHostCredGuid(standbyName, standbyDatabaseType);
				}
				catch (Exception e) {
					standbyHostCredGuid = null;// by default setting it to null
				}
				String standbyDbName = null;
				// RAC standbys use the standby target name as both SID and database name; single
				// instances use the SID property for both.
				if (standbyDatabaseType.equalsIgnoreCase("rac_database") || standbyDatabaseType.equalsIgnoreCase("dbTypeRAC")) {
					standbyDbName = standbyName;
					standbyDatabaseType = "dbTypeRAC";
					standbyDbSID = standbyName;
				}
				else {
					standbyDbName = standbyDbSID;
					standbyDatabaseType = "dbTypeSI";
				}
				createHostTargetList(standbyDbSID, standbyHostName, standbyHostCredGuid, standbyRootCredGuid, standbyDatabaseType, standbyDbOracleHome, provType, dirList, standbyDbName,
						standbyOracleBase, standbyTargetGuid);
			}
		}
		catch (Exception ex) {
			writeDebugMsgToJobLog("\n\n Unable to process the deletion of the database target due to the exception :" + ex.getMessage() + "\n");
			throw new ProcedureException("Error deleting the Db Target", ex);

		}
	}
	/**
	 * Builds the primary host entry from the variables a parent create run stored, with
	 * credentials from the request's pool, and adds standby entries when that run set up a
	 * standby.
	 */
	private void collectRequiredDataCreatDpRequest() throws ProcedureException
	{

		ExecutionData executionData = null;
		try {
			executionData = SsaDbProvCommonProcedureUtil.getExecutionDataByRequestId(ssaParentRequestId, getConn());
			addDirLoc = new ArrayList<String>();
			String delimiter = ":";

			// Set before createHostTargetList, which copies this field into the entry.
			forceCleanup = "YES";
			ConfigData innerData = null;
			Map<String, ConfigData> map = executionData.getInnerConfigData();
			// only the first inner procedure is used
			for (Iterator<Map.Entry<String, ConfigData>> iterator = map.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry<String, ConfigData> entry = iterator.next();
				innerData = entry.getValue();
				break;
			}
			if (!SsaCommonUtil.isNullOrEmpty(innerData)) {
				provType = innerData.getProcedure().getName();
			}
			writeDebugMsgToJobLog("Provisioning Type=" + provType);
			String workDirInner = null;
			if (!SsaCommonUtil.isNullOrEmpty(innerData)) {
				// DBCA_PROV keeps its working directory in UNIQUE_WORK_DIR_LOC and other
				// procedures keep it in WORK_DIR_LOC. With no inner data a null element is still
				// added, and SsaCommonUtil.implodeList builds dirList with ':' as delimiter.
				if (provType.equalsIgnoreCase("DBCA_PROV"))
				{
					workDirInner = getVariableValueAsString("UNIQUE_WORK_DIR_LOC", (ExecutionData) innerData);
				}
				else {
					workDirInner = getVariableValueAsString("WORK_DIR_LOC", (ExecutionData) innerData);
				}

			}
			addDirLoc.add(workDirInner);
			dirList = SsaCommonUtil.implodeList(addDirLoc, delimiter);

			String domainName = getVariableValueAsString(executionData, "COMMON_DOMAIN_NAME");
			writeDebugMsgToJobLog("\n\t domainName:" + domainName);

			dbTargetType = getVariableValueAsString(executionData, DATABASE_TYPE);
			writeDebugMsgToJobLog("\n\t dbTargetType TEST :" + dbTargetType);

			
			// dbSID and racSID both come from COMMON_DB_SID.
			dbSID = getVariableValueAsString(executionData, "COMMON_DB_SID");
			writeDebugMsgToJobLog("\n\t dbSID:" + dbSID);

			racSID = getVariableValueAsString(executionData, "COMMON_DB_SID");
			writeDebugMsgToJobLog("\n\t racSID:" + racSID);

			// Example: COMMON_DB_SID sales with domain corp.example gives target name
			// sales.corp.example; with no domain the target name is just sales.
			if (SsaCommonUtil.isNullOrEmpty(domainName)) {
				dbTargetName = dbSID;
			}
			else {
				dbTargetName = dbSID + "." + domainName;
			}
			writeDebugMsgToJobLog("\n\t dbTargetName:" + dbTargetName);
			
			dbOracleHome = getVariableValueAsString(executionData, OH_PATH_VAR_NAME);
			writeDebugMsgToJobLog("\n\t dbOracleHome:" + dbOracleHome);

			oracleBase = getVariableValueAsString(executionData, "DB_ORACLE_BASE_LOC");
			hostName = getVariableValueAsString(executionData, "SEL_HOST");

			writeDebugMsgToJobLog("\n\t hostName:" + hostName);
			requestDetails = SsaDbProvCommonProcedureUtil.getRequestDetailsForRequestID(getConn(), ssaParentRequestId);
			writeDebugMsgToJobLog("\n\t Zone and Pool Details:");
			writeDebugMsgToJobLog("\n\t Zone and Pool Details:");
			writeDebugMsgToJobLog("\n\t\t Pool Name:" + requestDetails.getPoolName());
			writeDebugMsgToJobLog("\n\t\t Pool Type:" + requestDetails.getPoolType());
			writeDebugMsgToJobLog("\n\t\t Zone Name:" + requestDetails.getZoneName());
			writeDebugMsgToJobLog("\n\t\t Zone Type:" + requestDetails.getZoneType());

			// Each GUID is a property of the pool, looked up as an oracle_cloud_zone target; these
			// values become the fallbacks in setVarieablevaluesInDP.
			hostNormalCredGuidFromDP = getCredentialGuidFromPool(requestDetails.getPoolName(), "host_credential_guid");
			hostRootCredGuidFromDP = getCredentialGuidFromPool(requestDetails.getPoolName(), "root_credential_guid");
			giRootCredGuidFromDP = getCredentialGuidFromPool(requestDetails.getPoolName(), "gi_credential_guid");

			String dbType = "";
			// dbName keeps the plain SID. For RAC, dbSID becomes the full target name, which
			// setVarieablevaluesInDP also writes to DBNAME.
			String dbName = dbSID;
			if (dbTargetType.equalsIgnoreCase("rac_database") || dbTargetType.equalsIgnoreCase("dbTypeRAC")) {
				dbType = "dbTypeRAC";
				dbSID = dbTargetName;
			}
			else {
				dbType = "dbTypeSI";
			}

			String targetGuid = getTargetGuid(getConn(), dbTargetName, dbTargetType);
			ConfigData smfData				= null;
			
			// Read before createHostTargetList, which copies racNodeList from the field.
			racNodeList = getVariableValueAsString(RAC_NODE_LIST, (ExecutionData) innerData);

			// Only a DB_THIN_PROV run whose database has no registered target reads smf_target_id,
			// from the first procedure nested inside the inner one; otherwise smftargetId stays
			// null.
			if ( SsaCommonUtil.isNullOrEmpty(targetGuid) && provType.equalsIgnoreCase("DB_THIN_PROV")){
			
			Map<String, ConfigData>smpMap =innerData.getInnerConfigData();
			for(Iterator<Map.Entry<String, ConfigData>>iterator1=smpMap.entrySet().iterator();iterator1.hasNext();)
			{
				Map.Entry<String, ConfigData> entry=iterator1.next();
				smfData=entry.getValue();
				break;
			}
			smftargetId= getVariableValueAsString("smf_target_id", (ExecutionData) smfData);
			}

			createHostTargetList(dbSID, hostName, hostNormalCredGuidFromDP, hostRootCredGuidFromDP, dbType, dbOracleHome, provType, dirList, dbName, oracleBase, targetGuid);
			String standbyRequired = getVariableValueAsString(executionData, "STANDBY_REQUIRED");
			// STANDBY_REQUIRED must equal true, ignoring case, for standby entries to be added.
			if (Boolean.TRUE.toString().equalsIgnoreCase(standbyRequired)) {
				collectRequiredStandbyDataCreateDpRequest();
			}

		}
		catch (Exception ex) {
			writeDebugMsgToJobLog("\n\n Unable to process the deletion of the database target due to the exception :" + ex.getMessage() + "\n");
			throw new ProcedureException("Error deleting the Db Target", ex);

		}
	}
	
	/**
	 * Adds one host entry for each standby pool listed by the parent run's data guard setup
	 * procedure, using credentials from that standby pool.
	 */
	private void collectRequiredStandbyDataCreateDpRequest() throws ProcedureException
	{

		try {

			ExecutionData executionData = SsaDbProvCommonProcedureUtil.getExecutionDataByRequestId(ssaParentRequestId, getConn());
			List<String> standbyAddDirLoc = new ArrayList<String>();
			String delimiter = ":";

			ConfigData innerData = null;
			Map<String, ConfigData> map = executionData.getInnerConfigData();
			// Picks the inner procedure whose OOB name is SETUP_DG_DBAAS. If none matches,
			// innerData stays null, the later getTargetList call fails, and the catch rethrows it.
			for (Iterator<Map.Entry<String, ConfigData>> iterator = map.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry<String, ConfigData> entry = iterator.next();
				ConfigData tempInnerData = entry.getValue();
				if ("SETUP_DG_DBAAS".equalsIgnoreCase(tempInnerData.getProcedure().getOOBProcName())) {
					innerData = tempInnerData;
					break;
				}
			}

			String workDirInner = null;
			workDirInner = getVariableValueAsString("WORK_DIR", (ExecutionData) innerData);
			standbyAddDirLoc.add(workDirInner);
			String standbyDirList = SsaCommonUtil.implodeList(standbyAddDirLoc, delimiter);

			// A standby pool yields an entry only when it lists a first RAC node at the standby
			// site, and only that first node is used.
			TargetList poolTargetList = innerData.getTargetList("STANDBY_POOL_LIST");
			if ((null != poolTargetList) && (null != poolTargetList.getValues())) {
				List<Target> poolTargets = poolTargetList.getValues();
				if ((null != poolTargets) && (poolTargets.size() > 0)) {
					for (int i = 0; i < poolTargets.size(); i++) {
						Target poolTarget = poolTargets.get(i);
						String standbyDomainName = getStringTargetProperty(poolTarget, "DATABASE_DOMAIN_NAME");
						String standbyDatabaseType = getStringTargetProperty(poolTarget, DATABASE_TYPE);

						TargetList innerFirstStandbyNodeTgtList = (TargetList) poolTarget.getProperty("first_rac_node_at_standby_site");
						if ((null != innerFirstStandbyNodeTgtList) && (null != innerFirstStandbyNodeTgtList.getValues()) && (innerFirstStandbyNodeTgtList.getValues().size() > 0)) {
							Target standbyTarget = (Target) innerFirstStandbyNodeTgtList.getValues().get(0);

							String standbyDbSID = getStringTargetProperty(standbyTarget, "INSTANCE_NAME");

							// The target name is INSTANCE_NAME, plus a dot and the domain when a
							// domain is set.
							String standbyDbTargetName = standbyDbSID;

							if ((null != standbyDomainName) && (!standbyDomainName.isEmpty())) {
								standbyDbTargetName = standbyDbSID + "." + standbyDomainName;
							}
							String standbyOracleHome = getStringTargetProperty(standbyTarget, "STANDBY_ORACLE_HOME");
							String standbyHostName = standbyTarget.getName();
							String standbySelectedHomes = getStringTargetProperty(poolTarget, "SEL_STANDBY_HOSTS");
							// Example: SEL_STANDBY_HOSTS OraHome1,OraHome2 uses OraHome1, read as
							// an oracle_home target, to get ORACLE_BASE.
							String[] selectedHomeList = standbySelectedHomes.split(",");

							String selectedHome = selectedHomeList[0];
							TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(selectedHome, "oracle_home");
							String standbyOracleBase = tgtInst.getProperty("ORACLE_BASE");
							String standbyPoolName = poolTarget.getName();
							String standbyHostNormalCredGuidFromDP = getCredentialGuidFromPool(standbyPoolName, "host_credential_guid");
							String standbyostRootCredGuidFromDP = getCredentialGuidFromPool(standbyPoolName, "root_credential_guid");
							String standbyDbName = null;
							// RAC standbys use the full target name as both SID and database name;
							// single instances keep INSTANCE_NAME for both.
							if (standbyDatabaseType.equalsIgnoreCase("rac_database") || standbyDatabaseType.equalsIgnoreCase("dbTypeRAC")) {
								standbyDbName = standbyDbTargetName;
								standbyDatabaseType = "dbTypeRAC";
								standbyDbSID = standbyDbTargetName;

							}
							else {
								standbyDbName = standbyDbSID;
								standbyDatabaseType = "dbTypeSI";

							}

							// The standby working directory list and an empty target GUID are
							// passed; provType is the primary's.
							createHostTargetList(standbyDbSID, standbyHostName, standbyHostNormalCredGuidFromDP, standbyostRootCredGuidFromDP, standbyDatabaseType, standbyOracleHome, provType, standbyDirList,
									standbyDbName, standbyOracleBase, "");
						}
					}
				}
			}

		}
		catch (Exception ex) {
			writeDebugMsgToJobLog("\n\n Unable to process the deletion of the database target due to the exception :" + ex.getMessage() + "\n");
			throw new ProcedureException("Error deleting the Db Target", ex);

		}
	}

	/**
	 * Returns the credPropName property of the target named poolName with type oracle_cloud_zone,
	 * where the pool's credential GUIDs are kept.
	 */
	private String getCredentialGuidFromPool(String poolName, String credPropName) throws TargetException, EMCredentialException
	{
		TargetManager tgtMgr = TargetManager.getInstance();
		TargetInstance tgtInst = tgtMgr.getTargetInstance(poolName, "oracle_cloud_zone");

		return tgtInst.getProperties().getValue(credPropName);
	}
/**
 * Publishes the collected fields as procedure variables, then resolves the host, root and GI
 * credentials, backup state and template scripts. Every failure except one on the locked
 * ACTION_TYPE or in the database credential step ends in a single ProcedureException.
 */
private void setVarieablevaluesInDP() throws ProcedureException
	{
		
	
		try {
			// A locked ACTION_TYPE is only logged; a locked variable anywhere else aborts the
			// step.
			try{
			setVariableValue(ACTION_TYPE,"DELETE");
			}catch(LockedVariableException e){
				writeDebugMsgToJobLog("Unable to set var value in DP. "+e.getMessage());
			}
			setVariableValue(OH_PATH_VAR_NAME, dbOracleHome);
			setVariableValue(WORK_DIR_LOCATION, dirList);
			setVariableValue(DBNAME, dbSID);
			setVariableValue(PROVISIONING_TYPE, provType);
			setVariableValue(FORCE_CLEANUP, forceCleanup);
			setVariableValue(ORACLE_BASE, oracleBase);

			// RAC databases get the full target name as DB_SID; single instances get dbSID.
			if (dbTargetType.equalsIgnoreCase("rac_database") || dbTargetType.equalsIgnoreCase("dbTypeRAC")) {
				setVariableValue(DB_SID_VAR_NAME, dbTargetName);
			}
			else {
				setVariableValue(DB_SID_VAR_NAME, dbSID);
			}
			
			setVariableValue(HOST_VAR_NAME, hostName);

			writeDebugMsgToJobLog("\n\n Extracting the Normal credential for the selected target \n");

			if (dbTargetType.equalsIgnoreCase("rac_database") || dbTargetType.equalsIgnoreCase("dbTypeRAC")) {
				setVariableValue(DATABASE_TYPE, "dbTypeRAC");
			}
			else {
				setVariableValue(DATABASE_TYPE, "dbTypeSI");
			}

			String hostCredGuid = null;
			String targetGuid = null;

			// Same fallback as in collectRequiredDataFromDBtarget, but it reuses the pool of
			// requestDetails when that is already set and reloads the request details otherwise.
			try {
				targetGuid = getTargetGuid(getConn(), dbTargetName, dbTargetType);
				setVariableValue(TARGET_GUID, targetGuid);
				if(SsaCommonUtil.isNullOrEmpty(m_hostCredGuid))
				{
				hostCredGuid = getHostCredGuid(dbTargetName, dbTargetType);
				}
				else
				{
					hostCredGuid = m_hostCredGuid;
				}
			}
			catch (Exception e) {
				hostCredGuid = null;// by default setting it to null
				if (ssaParentRequestId != null) {
					String poolName = null;
					if (!SsaCommonUtil.isNullOrEmpty(requestDetails)) {
						poolName = requestDetails.getPoolName();
					}
					if (SsaCommonUtil.isNullOrEmpty(poolName)) {
						SsaDbaasRequestModel model = new SsaDbaasRequestModel();
						SsaDbaasRequestDetailsBean requestDetails = model.getRequestDetails(getConn(), ssaParentRequestId);
						poolName = requestDetails.getPoolName();
					}
					hostCredGuid = getCredentialGuidFromPool(poolName, "host_credential_guid");
				}
			}

			// A null or empty host credential falls back to the pool GUID from the create or
			// discover path.
			if (hostCredGuid != null && !hostCredGuid.isEmpty()) {
				setVariableValue(HOST_CREDS_NAME, hostCredGuid);
			}
			else {
				setVariableValue(HOST_CREDS_NAME, hostNormalCredGuidFromDP);
			}

			writeDebugMsgToJobLog("\n\n Extracting the Root credential for the selected target \n");

			String rootCredGuid = null;
			if(SsaCommonUtil.isNullOrEmpty(m_rootCredGuid))
			{
			 rootCredGuid = getHostRootCredGuid(targetGuid);
			}
			else
			{
				rootCredGuid = m_rootCredGuid;
			}

			// Only null falls back here; an empty string is set as it is.
			if (null != rootCredGuid) {
				setVariableValue(ROOT_CREDS_NAME, rootCredGuid);
			}
			else {
				setVariableValue(ROOT_CREDS_NAME, hostRootCredGuidFromDP);
			}

			// getHostGICredGuid replaces requestDetails with the request found by target GUID, so
			// the check below sees that result rather than what a collect method stored.
			String giCredGuid = getHostGICredGuid(targetGuid);
			if (null != giCredGuid) {
				setVariableValue(GI_CREDS_NAME, giCredGuid);
			}
			else {
				setVariableValue(GI_CREDS_NAME, giRootCredGuidFromDP);
			}

			handleBackupPolicyCleanup(dbTargetName, dbTargetType);
			if (null != requestDetails) {
				fetchPostScriptDetails(requestDetails.getServiceTemplateGuid());
			}
		}
		catch (Exception ex) {
			writeDebugMsgToJobLog("\n\n Unable to process the deletion of the database target due to the exception :" + ex.getMessage() + "\n");
			throw new ProcedureException("Error deleting the Db Target", ex);

		}

		// failures while fetching the DB credential name are only logged
		try {
			// Runs outside the main try so that a failure cannot undo or stop the variables
			// already set above.
			getDBCredGuid(dbTargetName, dbTargetType);
		}
		catch (ServiceRequestException ex) {
			writeDebugMsgToJobLog("\n\n Unable to get the fetch the database credentials :" + ex.getMessage() + "\n");
		}
		catch (EMCredentialException ex) {
			writeDebugMsgToJobLog("\n\n nable to get the fetch the database credentials :" + ex.getMessage() + "\n");
		}
		catch(Exception ex){
			writeDebugMsgToJobLog("\n\n nable to get the fetch the database credentials :" + ex.getMessage() + "\n");
		}
	}


	/**
	 * Finds the GUID of the named host credential the target uses. The helper returns name and
	 * owner joined by ':', e.g. HOSTCRED:SYSMAN splits into name HOSTCRED and owner SYSMAN. A
	 * credential the service can't find is logged and gives null; other failures throw to the
	 * caller, whose catch applies the pool fallback.
	 */
	private String getHostCredGuid(String dbTargetName, String dbTargetType) throws EMCredentialException, ServiceRequestException
	{
		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		String existingCredGuid = null;
		boolean ignoreWS = true;

		String hostCredName = SsaDbLifecycleOperationHelper.getCredentialNameOwner(dbTargetName, dbTargetType, "DBHostCreds");
		List<String> credList = SsaDbProvCommonProcedureUtil.explodeString(hostCredName, CRED_SEP, ignoreWS);

		String sCredName = credList.get(0); // get the actual cred name
		String sCredOwner = credList.get(1); // get the actual cred owner name

		try {
			existingCredGuid = cs.getCredentialId(sCredOwner, sCredName);
		}
		catch (EMCredentialException ece) {
			LOGGER.info("Error during checking if the cred is available " + ece.getMessage());
		}
		return existingCredGuid;

	}

	/**
	 * Finds the request that created the instance with this GUID, stores it in requestDetails, and
	 * returns the root_credential_guid of that request's pool, or null when no request is found.
	 */
	private String getHostRootCredGuid(String targetGuid) throws SQLException, TargetException
	{
		requestDetails = getRequestDetailsForInstance(getConn(), targetGuid);
		String rootGuid = null;
		writeDebugMsgToJobLog("\n\nGot the Request details for the target\n");
		if (null != requestDetails) {
			String poolName = requestDetails.getPoolName();
			writeDebugMsgToJobLog("\n\nPool name : " + poolName + "\n");
			TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(poolName, "oracle_cloud_zone");
			rootGuid = tgtInst.getProperty("root_credential_guid");
			if (null != rootGuid) {
				writeDebugMsgToJobLog("\n\nPrivileged host credential associated with pool : " + poolName + " was retrieved\n");
			}
		}

		return rootGuid;
	}

	/**
	 * Same lookup as getHostRootCredGuid but returns gi_credential_guid; it too overwrites
	 * requestDetails.
	 */
	private String getHostGICredGuid(String targetGuid) throws SQLException, TargetException
	{
		requestDetails = getRequestDetailsForInstance(getConn(), targetGuid);
		String giGuid = null;
		writeDebugMsgToJobLog("\n\nGot the Request details for the target\n");
		if (null != requestDetails) {
			String poolName = requestDetails.getPoolName();
			writeDebugMsgToJobLog("\n\nPool name : " + poolName + "\n");
			TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(poolName, "oracle_cloud_zone");
			giGuid = tgtInst.getProperty("gi_credential_guid");

			if (null != giGuid) {
				writeDebugMsgToJobLog("\n\nGI host credential associated with pool : " + poolName + " was retrieved\n");
			}
		}
		return giGuid;
	}

	/**
	 * Calls ssa_dbaas_request.fetch_request_from_instance, which returns a cursor. With several
	 * rows the last one wins; with none the result is null. The statement and cursor are closed on
	 * every path.
	 */
	public SsaDbaasRequestDetailsBean getRequestDetailsForInstance(Connection conn, String serviceInstanceGuid) throws SQLException
	{

		final String GET_REQUEST_DATA = "{? = call ssa_dbaas_request.fetch_request_from_instance(?)}";
		SsaDbaasRequestDetailsBean requestDetails = null;
		CallableStatement cStmt = null;
		ResultSet rs = null;

		try {
			cStmt = conn.prepareCall(GET_REQUEST_DATA);
			cStmt.clearParameters();
			// Parameter 1 is the function's cursor result and parameter 2 its GUID argument.
			cStmt.registerOutParameter(1, OracleTypes.CURSOR);
			cStmt.setString(2, serviceInstanceGuid);

			cStmt.execute();
			rs = (ResultSet) cStmt.getObject(1);
			if (rs != null) {
				while (rs.next()) {
					requestDetails = new SsaDbaasRequestDetailsBean(rs.getBigDecimal("REQUEST_ID"), rs.getString("REQUEST_NAME"), rs.getString("SERVICE_TEMPLATE_NAME"), rs.getString("SERVICE_TEMPLATE_GUID"),
							rs.getString("ZONE_NAME"), rs.getString("ZONE_TYPE"), rs.getString("ZONE_GUID"), rs.getString("POOL_NAME"), rs.getString("POOL_TYPE"), rs.getString("POOL_GUID"), rs.getString("OWNER"));

				}
			}
		}
		finally {
			JDBCUtil.close(cStmt, rs);
		}
		return requestDetails;
	}

	/**
	 * Returns the GUID from mgmt$target for this name and type, or null when none matches; with
	 * several rows the last one wins.
	 */
	public String getTargetGuid(Connection conn, String targetName, String targetType) throws SQLException
	{
		String targetGuid = null;
		final String GET_REQUEST_DATA = "select target_guid from mgmt$target where target_name=? and target_type=?";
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
		}
		finally {
			JDBCUtil.close(pStmt, rs);
		}
		return targetGuid;
	}

	/**
	 * BACKUP_ENABLED is reset to false first, so it ends true only when the handler counts at
	 * least one backup; e.g. a count of 2 sets true, while 0 or null keeps false.
	 */
	private void handleBackupPolicyCleanup(String targetName, String targetType) throws SQLException, LockedVariableException
	{
		setVariableValue(BACKUP_ENABLED, "false");
		ThinProvBackupRestoreActionHandler handler = new ThinProvBackupRestoreActionHandler(targetName, targetType, ThinProvBackupRestoreActionHandler.OPERATIONS.BACK_ENABLED_FOR_TARGET);
		handler.checkTargetBackup(getConn(), targetName, targetType);
		Integer backupCount = handler.getTargetBackups();
		if (null != backupCount && backupCount.intValue() > 0) {
			setVariableValue(BACKUP_ENABLED, "true");
		}
		writeDebugMsgToJobLog("\nBackup enabled for target ? " + getVariableValueAsString(BACKUP_ENABLED));
	}

	/**
	 * Copies the template's DBDELETE_PRESCRIPT and DBDELETE_POSTSCRIPT values into the custom
	 * deletion script variables, skipping missing or empty ones. SQL and lock errors become a
	 * ProcedureException carrying only the message.
	 */
	private void fetchPostScriptDetails(String serviceTemplateGuid) throws ProcedureException
	{
		try {
			String preScriptUrn = getServiceTemplateProperty(getConn(), serviceTemplateGuid, "DBDELETE_PRESCRIPT");
			if ((null != preScriptUrn) && (!preScriptUrn.isEmpty())) {
				setVariableValue("CUSTOM_DEL_PRE_SCRIPTS_URN", preScriptUrn);
				LOGGER.info("Pre Deletion script urn : " + preScriptUrn);
			}
			String postScriptUrn = getServiceTemplateProperty(getConn(), serviceTemplateGuid, "DBDELETE_POSTSCRIPT");
			if ((null != postScriptUrn) && (!postScriptUrn.isEmpty())) {
				setVariableValue("CUSTOM_DEL_POST_SCRIPTS_URN", postScriptUrn);
				LOGGER.info("Post Deletion script urn : " + postScriptUrn);
			}
		}
		catch (SQLException e) {
			LOGGER.severe("Unable to get  the script details. " + e.getMessage(), e);
			throw new ProcedureException(e.getMessage());
		}
		catch (LockedVariableException e) {
			LOGGER.severe("Unable to get  the script details.  " + e.getMessage(), e);
			throw new ProcedureException(e.getMessage());
		}
	}

	/**
	 * Lists the standby names stored as standby_database request properties of this target;
	 * hextoraw converts the hex GUID string to the raw column type. The list is empty when there
	 * are none.
	 */
	private List<String> getStandbyDatabases(String targetGuid) throws ProcedureException {

		LOGGER.info("Retreiving Standby databases.");

		PreparedStatement pStmt = null;
		ResultSet rs = null;

		Connection conn = getConn();
		List<String> standbyList = new ArrayList<String>();
		try{
			pStmt = conn.prepareStatement("select property_value from ssa_dbaas$request_properties where property_name='standby_database' and target_guid=hextoraw(?)");
		pStmt.setString(1, targetGuid);
		rs = pStmt.executeQuery();
		if (rs != null) {
			while (rs.next()) {
				standbyList.add(rs.getString(1));
			}
		}
		}catch(SQLException sqlException){
			LOGGER.severe(sqlException.getMessage());
			throw new ProcedureException(sqlException.getMessage());
		}
		finally {
				JDBCUtil.close(pStmt, rs);
		}
		return standbyList;
	}

	/**
	 * If a request property names the current target as a standby, that row's target name and
	 * type, the primary's, replace the current ones; only the first such row is used.
	 */
	private void verifyStandbyDatabase() throws ProcedureException {

		LOGGER.info("Checking if current target is a standby database.");

		PreparedStatement pStmt = null;
		ResultSet rs = null;

		Connection conn = getConn();

		try{
			pStmt = conn.prepareStatement("select target_name,target_type from ssa_dbaas$request_properties where property_name='standby_database' and property_value=?");
		pStmt.setString(1, dbTargetName);
		rs = pStmt.executeQuery();
		if (rs.next()) {
			dbTargetName = rs.getString(1);
			dbTargetType = rs.getString(2);
			writeDebugMsgToJobLog("\nCurrent target is a standby database.Updating target name and type to primary database.");
			writeDebugMsgToJobLog("\nNew Target Name : " + dbTargetName);
			writeDebugMsgToJobLog("\nNew Target Type : " + dbTargetType);
			LOGGER.info("Current target is a standby database.Updating target name and type to primary database");
		}
		}catch(SQLException sqlException){
			LOGGER.severe(sqlException.getMessage());
			throw new ProcedureException(sqlException.getMessage());
		}
		finally {
				JDBCUtil.close(pStmt, rs);
		}
		
	}//verifyStandbyDatabase ends

	/**
	 * Returns the type of the first mgmt$target row with this name, or null when none exists; a
	 * name shared by several types yields whichever row comes first.
	 */
	private String getTargetType(String targetName) throws ProcedureException
	{
		String targetType = null;
		final String GET_TARGET_TYPE = "select target_type from mgmt$target where target_name=?";
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		Connection conn = getConn();
		try {
			pStmt = conn.prepareStatement(GET_TARGET_TYPE);
			pStmt.clearParameters();
			pStmt.setString(1, targetName);
			rs = pStmt.executeQuery();
			if (rs != null && rs.next()) {
				targetType = rs.getString(1);
			}
		}
		catch (SQLException sqlException) {
			LOGGER.severe(sqlException.getMessage());
			throw new ProcedureException(sqlException.getMessage());
		}
		finally {
			JDBCUtil.close(pStmt, rs);
		}
		return targetType;
	}

	/**
	 * Appends a host target named hostName to DB_TARGET_LIST, one per database to clean, and logs
	 * its properties. forceCleanup, smftargetId and racNodeList are read from fields rather than
	 * parameters, so they must be set before the call; standby entries get the current values.
	 */
	private void createHostTargetList(String dbSID, String hostName, String hostCredGuid, String rootCredGuid, String dbTargetType, String dbOracleHome, String provType, String dirList, String dbName,
			String oracleBase, String targetGuid)
	{
		TargetList tgtList = getTargetList("DB_TARGET_LIST");
		writeDebugMsgToJobLog("\nCreate Host target list ========= Start");
		Target tgt = tgtList.createTarget(hostName, "host");
		setTargetPropertyForStringVal(tgt, DB_SID_VAR_NAME, dbSID);
		setTargetPropertyForStringVal(tgt, HOST_CREDS_NAME, hostCredGuid);
		setTargetPropertyForStringVal(tgt, ROOT_CREDS_NAME, rootCredGuid);
		setTargetPropertyForStringVal(tgt, DATABASE_TYPE, dbTargetType);
		setTargetPropertyForStringVal(tgt, OH_PATH_VAR_NAME, dbOracleHome);
		setTargetPropertyForStringVal(tgt, PROVISIONING_TYPE, provType);
		setTargetPropertyForStringVal(tgt, WORK_DIR_LOCATION, dirList);
		setTargetPropertyForStringVal(tgt, DBNAME, dbName);
		setTargetPropertyForStringVal(tgt, ORACLE_BASE, oracleBase);
		setTargetPropertyForStringVal(tgt, TARGET_GUID, targetGuid);
		setTargetPropertyForStringVal(tgt, FORCE_CLEANUP, forceCleanup);
		setTargetPropertyForStringVal(tgt, SMF_TARGET_ID, smftargetId);
		setTargetPropertyForStringVal(tgt, RAC_NODE_LIST, racNodeList);
		Set<String> targetProperties = tgt.getPropertyNames();
		for (String property : targetProperties) {
			writeDebugMsgToJobLog("\nProperty = " + property + ", Value = " + getStringTargetProperty(tgt, property));
		}
		writeDebugMsgToJobLog("\nCreate Host target list ========= End");
	}

	/**
	 * Finds the Oracle home on hostName among the members of the pool that served the target's
	 * request: the INSTALL_LOCATION of an app_composite_contains member of the pool located on
	 * that host, first row only. Without request details the pool name and type are null, no row
	 * matches, and the result is null. Also replaces requestDetails.
	 */
	private String getrOracleHome(String targetGuid, String hostName) throws SQLException, TargetException, ProcedureException
	{
		String dbOracleHome = null;
		String poolName = null;
		String poolType = null;

		requestDetails = getRequestDetailsForInstance(getConn(), targetGuid);
		String FETCH_ORACLE_HOME_LOC_FROM_POOl = " SELECT property_value  \n" + "    FROM \n" + "    mgmt$target tgt,  \n" + "    mgmt$target pmtgt,\n" + "    gc$assoc_instances assoc, \n"
				+ "      mgmt$target_properties , \n" + "    mgmt$target ptgt\n" + "    WHERE pmtgt.target_guid = assoc.dest_me_guid \n"
				+ "    AND  pmtgt.target_guid  = mgmt$target_properties.target_guid \n" + "   AND property_name  ='INSTALL_LOCATION'   \n" + "    AND assoc.assoc_type='app_composite_contains'\n"
				+ "    AND assoc.source_me_guid= ptgt.target_guid \n" + "    AND  ptgt.target_name = ? \n" + "    AND ptgt.target_type = ? \n"
				+ "    AND tgt.target_name = pmtgt.host_name  \n" + "    AND tgt.target_type = 'host' \n" + "    AND  pmtgt.host_name  = ?";
		writeDebugMsgToJobLog("\n\nGot the Request details for the target\n");
		if (null != requestDetails) {
			poolName = requestDetails.getPoolName();
			poolType = requestDetails.getPoolType();
			writeDebugMsgToJobLog("\n\nPool name : " + poolName + "\n");

		}
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		Connection conn = getConn();
		try {
			pStmt = conn.prepareStatement(FETCH_ORACLE_HOME_LOC_FROM_POOl);
			pStmt.clearParameters();
			pStmt.setString(1, poolName);
			pStmt.setString(2, poolType);
			pStmt.setString(3, hostName);
			rs = pStmt.executeQuery();
			if (rs != null && rs.next()) {
				dbOracleHome = rs.getString(1);
			}
		}
		catch (SQLException sqlException) {
			LOGGER.severe(sqlException.getMessage());
			throw new ProcedureException(sqlException.getMessage());
		}
		finally {
			JDBCUtil.close(pStmt, rs);
		}
		return dbOracleHome;
	}

	/**
	 * Sets dbTargetName and dbTargetType to the service instance the request created. With several
	 * rows the last wins, with none they keep their values, and SQL errors are only printed.
	 */
	private void setTargetNameType(String requestID) throws ProcedureException
	{
		String targetName = null;

		Connection conn = null;

		OraclePreparedStatement stmt = null;
		OracleResultSet result = null;
		try {
			conn = (Connection) EMSecurityContext.getConnection();
			stmt = (OraclePreparedStatement) conn.prepareCall(GET_TARGET_NAME);
			stmt.setString(1, requestID);
			result = (OracleResultSet) stmt.executeQuery();

			while (result.next()) {
				dbTargetName = result.getString(1);
				dbTargetType = result.getString(2);
			}
		}

		catch (SQLException ex) {
			ex.printStackTrace();
		}
		finally {
			JDBCUtil.close(stmt, result);
		}

	}

	/**
	 * Returns the action of the parent request; a SQL failure is logged and gives null.
	 */
	private String getActionInternalName()
	{

		String actionName = null;

		String requestId = ssaParentRequestId;
		try {
			actionName = getActionType(requestId);
		}
		catch (SQLException e) {
			LOGGER.severe("Unable to fetch action type. " + e.getMessage(), e);
		}

		return actionName;
	}

	/**
	 * Reads action_internal_name for the request from gp_cfw_requests over the security context's
	 * connection. Returns an empty string when no row matches and the last value when several do;
	 * only the statement and result set are closed here.
	 */
	public static String getActionType(String requestId) throws SQLException
	{

		String actionName = "";
		String query = "  SELECT\n" + "   gp1. action_internal_name\n" + "    FROM\n" + "    gp_cfw_requests gp1 \n" + "     WHERE  gp1.request_id= ?\n";

		PreparedStatement pStmt = null;
		ResultSet rs = null;
		Connection reposConn = null;
		try {
			reposConn = (Connection) EMSecurityContext.getConnection();
			pStmt = reposConn.prepareStatement(query);
			pStmt.setString(1, requestId);
			rs = pStmt.executeQuery();
			while (rs.next()) {
				actionName = rs.getString(1);
			}
		}
		finally {
			JDBCUtil.close(pStmt, rs);
		}
		return actionName;
	}
	
	/**
	 * Discover-run counterpart of collectRequiredDataCreatDpRequest: type and SID come from
	 * DEST_TARGET_TYPE and DB_SID, credentials come from the DEST_POOL_NAME pool, and no SMF
	 * lookup is made.
	 */
	private void collectRequiredDataDiscoverDpRequest() throws ProcedureException
	{

		ExecutionData executionData = null;
		try {
			executionData = SsaDbProvCommonProcedureUtil.getExecutionDataByRequestId(ssaParentRequestId, getConn());
			addDirLoc = new ArrayList<String>();
			String delimiter = ":";

			forceCleanup = "YES";
			ConfigData innerData = null;
			Map<String, ConfigData> map = executionData.getInnerConfigData();
			// only the first inner procedure is used
			for (Iterator<Map.Entry<String, ConfigData>> iterator = map.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry<String, ConfigData> entry = iterator.next();
				innerData = entry.getValue();
				break;
			}
			if (!SsaCommonUtil.isNullOrEmpty(innerData)) {
				provType = innerData.getProcedure().getName();
			}
			writeDebugMsgToJobLog("Provisioning Type=" + provType);
			// No working directory is read on this path, so dirList is built from a single null
			// element.
			String workDirInner = null;
			addDirLoc.add(workDirInner);
			dirList = SsaCommonUtil.implodeList(addDirLoc, delimiter);

			String domainName = getVariableValueAsString(executionData, "COMMON_DOMAIN_NAME");
			writeDebugMsgToJobLog("\n\t domainName:" + domainName);

			dbTargetType = getVariableValueAsString(executionData, "DEST_TARGET_TYPE");
			writeDebugMsgToJobLog("\n\t dbTargetType TEST :" + dbTargetType);

			
			dbSID = getVariableValueAsString(executionData, "DB_SID");
			writeDebugMsgToJobLog("\n\t dbSID:" + dbSID);

			racSID = getVariableValueAsString(executionData, "DB_SID");
			writeDebugMsgToJobLog("\n\t racSID:" + racSID);

			if (SsaCommonUtil.isNullOrEmpty(domainName)) {
				dbTargetName = dbSID;
			}
			else {
				dbTargetName = dbSID + "." + domainName;
			}
			writeDebugMsgToJobLog("\n\t dbTargetName:" + dbTargetName);
			
			dbOracleHome = getVariableValueAsString(executionData, OH_PATH_VAR_NAME);
			writeDebugMsgToJobLog("\n\t dbOracleHome:" + dbOracleHome);

			oracleBase = getVariableValueAsString(executionData, "DB_ORACLE_BASE_LOC");
			hostName = getVariableValueAsString(executionData, "SEL_HOST");

			writeDebugMsgToJobLog("\n\t hostName:" + hostName);
			requestDetails = SsaDbProvCommonProcedureUtil.getRequestDetailsForRequestID(getConn(), ssaParentRequestId);
			writeDebugMsgToJobLog("\n\t Zone and Pool Details:");
			writeDebugMsgToJobLog("\n\t Zone and Pool Details:");

			String poolName = getVariableValueAsString(executionData, "DEST_POOL_NAME");
			String poolType = getVariableValueAsString(executionData, "DEST_POOL_TYPE");
		    String zoneName = getVariableValueAsString(executionData, "DEST_ZONE_NAME");
			String zoneType = getVariableValueAsString(executionData, "DEST_ZONE_TYPE");
			String poolGuid = SsaCommonUtil.getTargetGuid(poolName, poolType);
			String zoneGuid = SsaCommonUtil.getTargetGuid(zoneName, zoneType);
			writeDebugMsgToJobLog("\n\t\t Pool Name:" + poolName);
			writeDebugMsgToJobLog("\n\t\t Pool Type:" + poolType);
			writeDebugMsgToJobLog("\n\t\t Zone Name:" + zoneName);
			writeDebugMsgToJobLog("\n\t\t Zone Type:" + zoneType);
			String m_ssaUser = getVariableValueAsString(executionData, "ssaUser");
			
			// Without stored request details, a bean is built from the DEST_ variables.
			// ssaParentRequestId must then be numeric; otherwise BigDecimal throws and the catch
			// rethrows it.
			if(SsaCommonUtil.isNullOrEmpty(requestDetails)){
		    requestDetails = new SsaDbaasRequestDetailsBean(new BigDecimal(ssaParentRequestId), null, null, null, zoneName, zoneType, zoneGuid, poolName, poolType, poolGuid, m_ssaUser);	 
			}
								
			hostNormalCredGuidFromDP = getCredentialGuidFromPool(poolName, "host_credential_guid");
			hostRootCredGuidFromDP = getCredentialGuidFromPool(poolName, "root_credential_guid");
			giRootCredGuidFromDP = getCredentialGuidFromPool(poolName, "gi_credential_guid");

			String dbType = "";
			String dbName = dbSID;
			if (dbTargetType.equalsIgnoreCase("rac_database") || dbTargetType.equalsIgnoreCase("dbTypeRAC")) {
				dbType = "dbTypeRAC";
				dbSID = dbTargetName;
			}
			else {
				dbType = "dbTypeSI";
			}

			// A database not registered as a target gives a null GUID, which is passed to the
			// entry unchanged.
			String targetGuid = getTargetGuid(getConn(), dbTargetName, dbTargetType);
			ConfigData smfData				= null;
			
			racNodeList = getVariableValueAsString(RAC_NODE_LIST, (ExecutionData) innerData);
			

			createHostTargetList(dbSID, hostName, hostNormalCredGuidFromDP, hostRootCredGuidFromDP, dbType, dbOracleHome, provType, dirList, dbName, oracleBase, targetGuid);
			String standbyRequired = getVariableValueAsString(executionData, "STANDBY_REQUIRED");
			if (Boolean.TRUE.toString().equalsIgnoreCase(standbyRequired)) {
				collectRequiredStandbyDataCreateDpRequest();
			}

		}
		catch (Exception ex) {
			writeDebugMsgToJobLog("\n\n Unable to process the deletion of the database target due to the exception :" + ex.getMessage() + "\n");
			throw new ProcedureException("Error deleting the Db Target", ex);

		}
	}
	/**
	 * Sets DB_CREDS_NAME to the named credential associated with the target's dbCreds credential
	 * set, as name:owner, e.g. DBCRED:SYSMAN. The name comes from ssaTargetName, which can differ
	 * from dbTargetName after a standby-to-primary switch; the parameter is used only when that
	 * variable is empty. The casts require a credential-set reference holding a named credential.
	 */
	private void getDBCredGuid(String dbTargetName, String dbTargetType) throws EMCredentialException, ServiceRequestException, Exception
	{
		Map<String, EMCredentialReference> credMap = SsaDbLifecycleOperationHelper.getCredentialsForTarget(dbTargetName, dbTargetType, true);
		emcredRef = credMap.get("dbCreds");
		dbName = getVariableValueAsString("ssaTargetName");
		if(SsaCommonUtil.isNullOrEmpty(dbName)){
			dbName = dbTargetName;
			}
		EMCredentialReferenceForCredSet prefCred =(EMCredentialReferenceForCredSet) emcredRef;	
		EMCredentialReference dbCredRef 			= prefCred.getAssociatedNamedCredentialReference(dbName);
		EMCredentialReferenceForCredName credRef	=(EMCredentialReferenceForCredName) dbCredRef;
    	setVariableValue(DB_CREDS_NAME, credRef.getCredName()+ CRED_SEP +credRef.getCredOwner());
	}

}
