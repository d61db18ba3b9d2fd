/*
 * Builds and submits cleanup work for database, schema and pluggable-database service requests,
 * picked by a ';'-separated request ID string, a target name and type, a cloud pool, or a list of
 * Request objects. Each constructor opens a repository connection through EMSecurityContext,
 * stores its options in fields and fills m_request_IDs. Most constructors then call initialize(),
 * which turns each ID into a SsaRequestCleanupInstance naming the cleanup procedure to run and
 * creates the procedure manager. submitCleanup() walks those instances, submits one configured
 * cleanup procedure for each and cancels scheduled requests marked with '$', returning one
 * '#'-joined status string per instance. When removeMetadata is true, the constructors that take
 * it skip initialize(), and initializeForMetaDataCleanup() instead submits a DELETE relocate
 * operation per request, all through the one connection held in conn.
 */
package oracle.sysman.ssa.dbaas.model.common.cleanup;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cloud.util.CloudProcedureManager;
import oracle.sysman.emInternalSDK.cloud.xaas.request.Request;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.cleanup.exception.CleanupNotFeasibleException;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.RelocateDatabaseOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.RelocateLifeCycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.pdb.PdbaasConstants;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

public class SsaRequestCleanupWorkerImpl implements SsaRequestCleanupWorker
{
	private Logger LOGGER = Logger
			.getLogger(SsaRequestCleanupWorkerImpl.class);

	/**
	 * Pool target name, bound as the second parameter of each pool query.
	 */
	private String m_poolName;

	/**
	 * Pool target type after getPoolType has mapped the pool kind, for example "schema" to
	 * "schaas_pool"; null for an unknown kind.
	 */
	private String m_poolType;

	/**
	 * When true, getRequestIDs also collects successful and scheduled CREATE requests, not only
	 * failed ones.
	 */
	private boolean m_deleteAll = false;

	/**
	 * Bound to "A.CREATED_BY like ?"; the default '%' matches every creator, and the pool
	 * constructors replace it only with a non-empty owner.
	 */
	private String m_owner = "%";

	/**
	 * Repository connection opened in every constructor and shared by all queries and by the
	 * procedure framework lookups in this class.
	 */
	private Connection conn;

	private ProcedureManagerFactory procedureManagerFactory;

	/**
	 * Set at the end of initialize(); submitCleanup uses it to find and configure the cleanup
	 * procedure, so it stays null when initialize() is skipped.
	 */
	private ProcedureManager procedureManager;

	/**
	 * Set only by the target-based constructors; a non-empty m_targetName puts submitCleanup and
	 * setRequiredConfigData into target mode.
	 */
	private String m_targetName;

	/**
	 * May also be filled later from a request by setRequiredConfigData or
	 * initializeForMetaDataCleanup.
	 */
	private String m_targetType;
	
	/**
	 * Credential GUIDs resolved from 'name:owner' strings in the target constructors; null when
	 * the string has fewer than two parts or the lookup fails.
	 */
	private String m_hostCredentialGuid;
	
	private String m_rootCredentialGuid;
	
	/**
	 * When true, the constructors that take it skip initialize(), leaving the work to
	 * initializeForMetaDataCleanup().
	 */
	private boolean m_removeMetadata = false;
	
	/**
	 * Unplug flag and component name and description are sent to the cleanup procedure only for
	 * oracle_pdb targets; with the flag on, constructors first check the PDB's service template
	 * through getServiceInstanceDetails.
	 */
	private boolean m_unplugPDB= false;
	
	private String m_unplugCompoenentName= null;
	
	private String m_unplugCompoenentDesc = null;
	private List<String> submissionRequestID= new ArrayList<String>();
	
	private static final String DBAAS_CLEANUP_PROCEDURE_NAME="DbaasCleanupDP";
	
	private static final String SCHEMA_CLEANUP_PROCEDURE_NAME="Schema_as_a_Service_CleanUp";
	
	private static final String PDB_CLEANUP_PROCEDURE_NAME="Pdb_as_a_Service_CleanUp";
	
	/**
	 * Maps a service type string, as returned for a request or by getServiceType, to the cleanup
	 * procedure name to submit; a type with no entry yields null.
	 */
	private static Map<String, String> m_cleanDPMap = new HashMap<String, String>();
	static {
		m_cleanDPMap.put("DB", DBAAS_CLEANUP_PROCEDURE_NAME);
		m_cleanDPMap.put("SCHEMA", SCHEMA_CLEANUP_PROCEDURE_NAME);
		m_cleanDPMap.put(PdbaasConstants.SERVICE_NAME, PDB_CLEANUP_PROCEDURE_NAME);
	}

	/**
	 * One entry per request to clean up, built by initialize() or, for a target with no request
	 * ID, directly by a target constructor; submitCleanup iterates it in order.
	 */
	private List<SsaRequestCleanupInstance> m_cleanupInstances;

	/**
	 * Request IDs to process; an ID ending in '$' stands for a scheduled request that is cancelled
	 * rather than cleaned up.
	 */
	private List<String> m_request_IDs;

	/**
	 * Binds owner pattern, pool name and pool type; returns CREATE requests on the pool's target
	 * that ended in EXECUTION_ERROR and still have a row in the in-progress targets table.
	 */
	private final String GET_FAILED_REQUEST_IDS = "SELECT X.REQUEST_ID  FROM SSA_DBAAS_REQUESTS_INPROG_TGTS X,   (SELECT A.REQUEST_ID   FROM GP_CFW_REQUESTS A,     GP_CFW_TMPL_RSC_PROV_PURPOSE B   WHERE A.ACTION_TEMP_GUID = B.TEMPLATE_GUID   AND A.CREATED_BY like  ?   AND A.ACTION_INTERNAL_NAME ='CREATE'  AND B.RSC_PROV_TGT_GUID               =     (SELECT TARGET_GUID     FROM MGMT$TARGET     WHERE target_name     = ?     AND target_type       = ?     )     AND upper(A.REQUEST_STATUS) = 'EXECUTION_ERROR'   ) Y  WHERE X.REQUEST_ID = Y.REQUEST_ID";

	/**
	 * Same three binds; returns the creating request IDs of service instances whose CREATE request
	 * on the pool succeeded.
	 */
	private final String GET_SUCCESS_REQUEST_IDS = "SELECT X.create_req_id  FROM GP_CFW_SVC_INSTANCES X,   (SELECT A.REQUEST_ID   FROM GP_CFW_REQUESTS A,     GP_CFW_TMPL_RSC_PROV_PURPOSE B   WHERE A.ACTION_TEMP_GUID = B.TEMPLATE_GUID   AND A.CREATED_BY like  ?   AND A.ACTION_INTERNAL_NAME = 'CREATE'   AND B.RSC_PROV_TGT_GUID               =     (SELECT TARGET_GUID     FROM MGMT$TARGET     WHERE target_name     = ?     AND target_type       = ?     )     AND upper(A.REQUEST_STATUS) = 'SUCCESS'   ) Y  WHERE X.create_req_id = Y.REQUEST_ID";

	/**
	 * Same three binds; returns CREATE requests on the pool still in SCHEDULED state, with no join
	 * to an instance or in-progress table.
	 */
	private final String GET_SCHEDULED_REQUEST_IDS = "  SELECT A.REQUEST_ID   FROM GP_CFW_REQUESTS A,     GP_CFW_TMPL_RSC_PROV_PURPOSE B   WHERE A.ACTION_TEMP_GUID = B.TEMPLATE_GUID   AND A.CREATED_BY like  ?   AND A.ACTION_INTERNAL_NAME = 'CREATE'   AND B.RSC_PROV_TGT_GUID               =     (SELECT TARGET_GUID     FROM MGMT$TARGET     WHERE target_name     = ?     AND target_type       = ?     )     AND upper(A.REQUEST_STATUS) = 'SCHEDULED' ";

	/**
	 * Reads the name of the service instance a request created; GET_TARGET_TYPE below reads its
	 * type the same way.
	 */
	private final String GET_TARGET_NAME = "select instance_name from GP_CFW_SVC_INSTANCES where CREATE_REQ_ID=?";

	private final String GET_TARGET_TYPE = "select instance_type from GP_CFW_SVC_INSTANCES where CREATE_REQ_ID=?";

	/**
	 * Finds the creating request of the service instance whose GUID is the given target's GUID.
	 */
	private final String GET_REQUEST_ID = "SELECT CREATE_REQ_ID  FROM GP_CFW_SVC_INSTANCES WHERE       INSTANCE_GUID=(select target_guid from mgmt_targets where target_name=? and target_type=?)";
	
	/**
	 * Used only as an existence check; getRequestID throws when it returns no row.
	 */
	private final String GET_TARGET_GUID = " select target_guid from mgmt_targets where target_name=? and target_type=?";
	/**
	 * Reads the target's DBDomain property, which getRequestID uses to strip the domain suffix and
	 * recover the SID.
	 */
	private final String GET_DOMAIN_NAME ="select property_value from mgmt$target_properties  where property_name='DBDomain' and   target_name=  ? and target_type=?";
	
	
	/**
	 * Create an instance of SsaRequestCleanupWorkerImpl which cleans up the requests of a ';'-separated request ID list
	 * @param requestIdListCSV
	 * @param unplugPDB
	 * @param unplugCompName
	 * @param unplugCompDesc
	 * @throws CleanupNotFeasibleException 
	 */
	public SsaRequestCleanupWorkerImpl(String requestIdListCSV, boolean unplugPDB, String unplugCompName, String unplugCompDesc) throws CleanupNotFeasibleException {

		LOGGER.fine("Request Id : " + requestIdListCSV);
		// A null or empty list is rejected before any connection is opened.
		if(null == requestIdListCSV || requestIdListCSV.isEmpty()){
			throw new CleanupNotFeasibleException("Cleanup not feasible due to either request Id is null or empty");
		}
		m_request_IDs = new ArrayList<String>();
		m_unplugPDB = unplugPDB;
		m_unplugCompoenentName = unplugCompName;
		m_unplugCompoenentDesc = unplugCompDesc;
		// String.split drops trailing empty strings, so "101;102;" yields the two IDs 101 and 102;
		// IDs are kept as written, without trimming.
		String[] IDs = requestIdListCSV.split(";");
		for(String s :IDs)
		{
			m_request_IDs.add(s);
		}
		
		try {
			conn = EMSecurityContext
					.getConnection();
		} catch (SQLException ex) {
			LOGGER.severe("Unable to execute SQL query", ex);
			throw new CleanupNotFeasibleException(
					"Unable get SQL Connection. Can not proceed with cleanup ["
							+ ex.getMessage() + "]");
		}
		// Runs after the connection is open because initialize() queries through conn.
		initialize();
	}
	
	
	/**
	 * Create an instance of SsaRequestCleanupWorkerImpl which cleans up the requests of a ';'-separated request ID list
	 * @param requestIdListCSV
	 * @param removeMetadata 
	 * @param unplugPDB
	 * @param unplugCompName
	 * @param unplugCompDesc
	 * @throws CleanupNotFeasibleException 
	 */
	public SsaRequestCleanupWorkerImpl(String requestIdListCSV, boolean removeMetadata, boolean unplugPDB, String unplugCompName, String unplugCompDesc) throws CleanupNotFeasibleException {

		LOGGER.fine("Request Id : " + requestIdListCSV);
		if(null == requestIdListCSV || requestIdListCSV.isEmpty()){
			throw new CleanupNotFeasibleException("Cleanup not feasible due to either request Id is null or empty");
		}
		m_request_IDs = new ArrayList<String>();
		
		m_removeMetadata = removeMetadata;
		m_unplugPDB = unplugPDB;
		m_unplugCompoenentName = unplugCompName;
		m_unplugCompoenentDesc = unplugCompDesc;
		String[] IDs = requestIdListCSV.split(";");
		// The connection is opened before the loop because the per-ID target lookups below need
		// it.
		try {
			conn = EMSecurityContext
					.getConnection();
		} catch (SQLException ex) {
			LOGGER.severe("Unable to execute SQL query", ex);
			throw new CleanupNotFeasibleException(
					"Unable get SQL Connection. Can not proceed with cleanup ["
							+ ex.getMessage() + "]");
		}
		for(String s :IDs)
		{
			m_request_IDs.add(s);
			String targetName = this.getTargetName(s);
			String targetType = getTargetType(s);
			// getTargetType returns null when the request has no service instance, so the template
			// check runs only for requests whose instance is an oracle_pdb.
			if("oracle_pdb".equalsIgnoreCase(targetType) && m_unplugPDB)
			{
				// Throws CleanupNotFeasibleException when the PDB's service template has no
				// payload location, which ends construction.
				getServiceInstanceDetails(targetName, targetType);
			}
		}
		// submitCleanup() relies on the instance list and procedure manager that initialize()
		// sets, so with removeMetadata this object is driven through
		// initializeForMetaDataCleanup() instead.
		if(!m_removeMetadata)
		{
			initialize();
		}
		
	}

	/**
	 * Create an instance of SsaRequestCleanupWorkerImpl which cleans up request specified by the Target name
	 * @param targetName
	 * @param targetType
	 * @param hostCreds
	 * @param rootCreds
	 * @param unplugPDB
	 * @param unplugCompName
	 * @param unplugcompDesc
	 * @throws CleanupNotFeasibleException 
	 */
	public SsaRequestCleanupWorkerImpl(String targetName, String targetType, String hostCreds,String rootCreds, boolean unplugPDB, String unplugCompName, String unplugcompDesc) throws CleanupNotFeasibleException {
		
		try {
			conn = EMSecurityContext
					.getConnection();
		} catch (SQLException ex) {
			LOGGER.severe("Unable to execute SQL query", ex);
			throw new CleanupNotFeasibleException(
					"Unable get SQL Connection. Can not proceed with cleanup ["
							+ ex.getMessage() + "]");
		}
		m_targetName = targetName;
		m_targetType = targetType;
		m_unplugPDB = unplugPDB;
		m_unplugCompoenentName = unplugCompName;
		m_unplugCompoenentDesc = unplugcompDesc;
		// Checked before the request lookup so an unsupported PDB template stops construction
		// early.
		if("oracle_pdb".equalsIgnoreCase(m_targetType) && m_unplugPDB)
		{
			getServiceInstanceDetails(m_targetName, m_targetType);
		}
		m_request_IDs = new ArrayList<String>();
		LOGGER.fine("Target name: " + m_targetName + " Target type: "
				+ m_targetType);
		// Throws when the target is not in the repository; otherwise may return null when neither
		// the service instance nor the in-progress table yields a request.
		String requestId = getRequestID();

		// With no request ID, one instance is queued here directly, carrying that null or empty ID
		// and the cleanup procedure chosen from the target type, for example oracle_database maps
		// to "DB" and so to DbaasCleanupDP; initialize() later keeps this list because it is not
		// empty.
		if (SsaCommonUtil.isNullOrEmpty(requestId)) {
			SsaRequestCleanupInstance cleanupInstance = null;
			m_cleanupInstances = new ArrayList<SsaRequestCleanupInstance>();
			String cleanupProcedureName = m_cleanDPMap
					.get(getServiceType(m_targetType));
			cleanupInstance = new SsaRequestCleanupInstance(requestId,
					"Cleanup", "Cleanup", cleanupProcedureName);
			m_cleanupInstances.add(cleanupInstance);
		}
		else {
			// Otherwise the ID goes through initialize() like any other request.
			m_request_IDs.add(requestId);
		}
		
		List<String> credList = new ArrayList<String>();
		// hostCreds is split on ':'; for example "HC_NAME:OWNER1" gives name HC_NAME and owner
		// OWNER1, which getCredentialId receives as (owner, name).
		credList = SsaCommonUtil.explodeString(hostCreds, ":");
		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		// Fewer than two parts leaves m_hostCredentialGuid null; a lookup failure is only logged,
		// so construction continues without the GUID.
		if(!credList.isEmpty() && credList.size() >=2)
		{
			String sCredName = credList.get(0);
			String sCredOwner = credList.get(1);
			try {
				m_hostCredentialGuid = cs.getCredentialId(sCredOwner, sCredName);
			} catch (EMCredentialException ece) {
				LOGGER.info("Error during checking if the cred is available "
						+ ece.getMessage());
			}
		}
		
		List<String> rootcredList = new ArrayList<String>();
		// Root credentials follow the same 'name:owner' form and the same rules as the host
		// credentials above.
		rootcredList = SsaCommonUtil.explodeString(rootCreds, ":");
		if(!rootcredList.isEmpty() && rootcredList.size() >=2)
		{
			String rCredName = rootcredList.get(0);
			String rCredOwner = rootcredList.get(1);
			try {
				m_rootCredentialGuid = cs.getCredentialId(rCredOwner, rCredName);
			} catch (EMCredentialException ece) {
				LOGGER.info("Error during checking if the cred is available "
						+ ece.getMessage());
			}
		}
		
		// Runs last so the instance queued above is kept and the procedure manager is created.
		initialize();
	}

	/**
	 * Create an instance of SsaRequestCleanupWorkerImpl which cleans up request specified by the Target name
	 * @param targetName
	 * @param targetType
	 * @param hostCreds
	 * @param rootCreds
	 * @param removeMetadata 
	 * @param unplugPDB
	 * @param unplugCompName
	 * @param unplugCompDesc
	 * @throws CleanupNotFeasibleException 
	 */
	public SsaRequestCleanupWorkerImpl(String targetName, String targetType, String hostCreds, String rootCreds, boolean removeMetadata, boolean unplugPDB, String unplugCompName, String unplugCompDesc) throws CleanupNotFeasibleException {
		
		try {
			conn = EMSecurityContext
					.getConnection();
		} catch (SQLException ex) {
			LOGGER.severe("Unable to execute SQL query", ex);
			throw new CleanupNotFeasibleException(
					"Unable get SQL Connection. Can not proceed with cleanup ["
							+ ex.getMessage() + "]");
		}
		m_targetName = targetName;
		m_targetType = targetType;
		m_request_IDs = new ArrayList<String>();
		m_removeMetadata = removeMetadata;
		m_unplugPDB = unplugPDB;
		m_unplugCompoenentName = unplugCompName;
		m_unplugCompoenentDesc = unplugCompDesc;
		// Same early PDB template check as the seven-argument target constructor.
		if("oracle_pdb".equalsIgnoreCase(m_targetType) && m_unplugPDB)
		{
			getServiceInstanceDetails(m_targetName, m_targetType);
		}
		LOGGER.fine("Target name: " + m_targetName + " Target type: "
				+ m_targetType);
		// Same lookup and fallback as above; throws when the target does not exist.
		String requestId = getRequestID();

		if (SsaCommonUtil.isNullOrEmpty(requestId)) {
			SsaRequestCleanupInstance cleanupInstance = null;
			m_cleanupInstances = new ArrayList<SsaRequestCleanupInstance>();
			String cleanupProcedureName = m_cleanDPMap
					.get(getServiceType(m_targetType));
			cleanupInstance = new SsaRequestCleanupInstance(requestId,
					"Cleanup", "Cleanup", cleanupProcedureName);
			m_cleanupInstances.add(cleanupInstance);
		}
		else {
			m_request_IDs.add(requestId);
		}
		
		List<String> credList = new ArrayList<String>();
		// Credential parsing matches the seven-argument constructor: at least two ':'-separated
		// parts, name first, owner second.
		credList = SsaCommonUtil.explodeString(hostCreds, ":");
		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		if(!credList.isEmpty() && credList.size() >=2)
		{
			String sCredName = credList.get(0);
			String sCredOwner = credList.get(1);
			try {
				m_hostCredentialGuid = cs.getCredentialId(sCredOwner, sCredName);
			} catch (EMCredentialException ece) {
				LOGGER.info("Error during checking if the cred is available "
						+ ece.getMessage());
			}
		}
		
		List<String> rootcredList = new ArrayList<String>();
		rootcredList = SsaCommonUtil.explodeString(rootCreds, ":");
		if(!rootcredList.isEmpty() && rootcredList.size() >=2)
		{
			String rCredName = rootcredList.get(0);
			String rCredOwner = rootcredList.get(1);
			try {
				m_rootCredentialGuid = cs.getCredentialId(rCredOwner, rCredName);
			} catch (EMCredentialException ece) {
				LOGGER.info("Error during checking if the cred is available "
						+ ece.getMessage());
			}
		}
		// With removeMetadata true the queued instance and procedure manager are not prepared;
		// initializeForMetaDataCleanup() handles this mode.
		if(!m_removeMetadata)
		{
			initialize();
		}
	}
	
	
	/**
	 * Create an instance of SsaRequestCleanupWorkerImpl which cleans up failed request/ primary instances created for a cloud pool
	 * @param poolName
	 * @param poolType
	 * @param owner
	 * @param deleteAll
	 * @throws CleanupNotFeasibleException 
	 */
	public SsaRequestCleanupWorkerImpl(String poolName, String poolType, String owner, boolean deleteAll) throws CleanupNotFeasibleException {
		try {
			conn = EMSecurityContext
					.getConnection();
		} catch(SQLException ex){
			LOGGER.severe("Unable to execute SQL query", ex);
			throw  new CleanupNotFeasibleException("Unable get SQL Connection. Can not proceed with cleanup [" + ex.getMessage() + "]");
		}
		m_poolName = poolName;
		// An unrecognized pool kind gives null, and "target_type = null" matches no row in SQL, so
		// the pool queries then return nothing.
		m_poolType = getPoolType(poolType);
		// Only a non-empty owner replaces the '%' wildcard, so null or "" means requests from all
		// creators.
		if (owner != null && !owner.isEmpty())
			m_owner = owner;
		m_deleteAll = deleteAll;
		LOGGER.fine("Pool name: " + m_poolName + " Pool type: "
				+ m_poolType);
		// The pool queries run here, before initialize() turns each ID into an instance.
		m_request_IDs = getRequestIDs();
		initialize();
	}

	/**
	 * Create an instance of SsaRequestCleanupWorkerImpl which cleans up failed request/ primary instances created for a cloud pool
	 * @param poolName
	 * @param poolType
	 * @param owner
	 * @param deleteAll
	 * @param removeMetadata 
	 * @throws CleanupNotFeasibleException 
	 */
	public SsaRequestCleanupWorkerImpl(String poolName, String poolType, String owner, boolean deleteAll, boolean removeMetadata) throws CleanupNotFeasibleException {
		try {
			conn = EMSecurityContext
					.getConnection();
		} catch(SQLException ex){
			LOGGER.severe("Unable to execute SQL query", ex);
			throw  new CleanupNotFeasibleException("Unable get SQL Connection. Can not proceed with cleanup [" + ex.getMessage() + "]");
		}
		m_poolName = poolName;
		m_poolType = getPoolType(poolType);
		if (owner != null && !owner.isEmpty())
			m_owner = owner;
		m_deleteAll = deleteAll;
		m_removeMetadata = removeMetadata;
		LOGGER.fine("Pool name: " + m_poolName + " Pool type: "
				+ m_poolType);
		// The IDs are collected even when removeMetadata is true, for use by
		// initializeForMetaDataCleanup().
		m_request_IDs = getRequestIDs();
		if(!m_removeMetadata)
		{
			initialize();
		}
	}

	/**
	 * Create an instance of SsaRequestCleanupWorkerImpl which cleans up failed request
	 * @param failedRequestsID
	 * @throws CleanupNotFeasibleException 
	 */
	public SsaRequestCleanupWorkerImpl(List<Request> failedRequestsID) throws CleanupNotFeasibleException {
		List<String> requestIDs = new ArrayList<String>();
		for(Request instance:failedRequestsID)
		{
			// IDs come from numeric request IDs through Long.toString, so this path never produces
			// '$'-marked scheduled IDs.
			requestIDs.add(Long.toString(instance.getRequestId()));
		}
		m_request_IDs = requestIDs;
		try {
			conn = EMSecurityContext
					.getConnection();
		} catch(SQLException ex){
			LOGGER.severe("Unable to execute SQL query", ex);
			throw  new CleanupNotFeasibleException("Unable get SQL Connection. Can not proceed with cleanup [" + ex.getMessage() + "]");
		}
		initialize();
	}
	
	
	/**
	 * Create an instance of SsaRequestCleanupWorkerImpl which cleans up failed request
	 * @param failedRequestsID
	 * @param removeMetadata 
	 * @param unplugPDB
	 * @param unplugCompName
	 * @param unplugCompDesc
	 * @throws CleanupNotFeasibleException 
	 */
	public SsaRequestCleanupWorkerImpl(List<Request> failedRequestsID, boolean removeMetadata, boolean unplugPDB, String unplugCompName, String unplugCompDesc) throws CleanupNotFeasibleException {
		List<String> requestIDs = new ArrayList<String>();
		for(Request instance:failedRequestsID)
		{
			requestIDs.add(Long.toString(instance.getRequestId()));
		}
		m_request_IDs = requestIDs;
		m_unplugPDB = unplugPDB;
		m_unplugCompoenentName = unplugCompName;
		m_unplugCompoenentDesc = unplugCompDesc;
		try {
			conn = EMSecurityContext
					.getConnection();
		} catch(SQLException ex){
			LOGGER.severe("Unable to execute SQL query", ex);
			throw  new CleanupNotFeasibleException("Unable get SQL Connection. Can not proceed with cleanup [" + ex.getMessage() + "]");
		}
		m_removeMetadata = removeMetadata;
		// m_removeMetadata is set only after the connection is obtained; with true, initialize()
		// is skipped.
		if(!m_removeMetadata)
		{
			initialize();
		}
	}

	/**
	 * Turns every ID in m_request_IDs into a SsaRequestCleanupInstance and then creates the
	 * procedure manager that submitCleanup needs. For a normal ID it finds the procedure execution
	 * that ran the request: with none, the instance uses "Cleanup" as procedure name and type;
	 * with one, it copies that procedure's name and type. Every failure, including the feasibility
	 * checks thrown inside the loop, is rewrapped by the catch blocks into a new
	 * CleanupNotFeasibleException carrying the original message in brackets.
	 */
	private void initialize() throws CleanupNotFeasibleException {
		try {
			// Keeps an instance list already filled by a target constructor instead of replacing
			// it.
			if (SsaCommonUtil.isNullOrEmpty(m_cleanupInstances))
			{
				m_cleanupInstances = new ArrayList<SsaRequestCleanupInstance>();
			}
			SsaRequestCleanupInstance cleanupInstance = null;
			ProcedureExecutionManager procExecMgr = null;
			ProcedureExecution procedureExecution = null;
			String procedureName = null;
			String procedureType = null;
			for (String requestID : m_request_IDs) {
				
				// IDs ending in '$' are scheduled requests; they get cancelled instead of cleaned up
				if(!requestID.contains("$")) {
					// Both lookups read through conn; the service type picks the cleanup procedure
					// name from m_cleanDPMap below.
					final String instacneGuid = SsaDbProvCommonProcedureUtil
							.getDPExecutionInstanceGuid(requestID, conn);
					String serviceType = SsaDbProvCommonProcedureUtil
							.getServiceType(requestID, conn);
					LOGGER.fine("DP instacneGuid : " + instacneGuid);
					LOGGER.severe("Instance Guid= " + instacneGuid
							+ "request id =" + requestID);

					String cleanupProcedureName = m_cleanDPMap.get(serviceType);
					// A request with no recorded execution GUID cannot be cleaned; this stops the
					// whole initialization, not just this ID.
					if (instacneGuid == null || instacneGuid.isEmpty()) {
						LOGGER.severe(
								"Unable to reterive the instance GUID for request ID: "
										+ requestID);
						throw new CleanupNotFeasibleException(
								"Execution GUID not found for the request ID: ["
										+ requestID
										+ "] . Can not proceed with cleanup");
					}

					// A factory is obtained for each request from the shared connection to look
					// the execution up by its submission GUID.
					procExecMgr = ProcedureManagerFactory.instance(conn)
							.getExecutionManager();
					procedureExecution = procExecMgr
							.getExecutionBySubmissionID(instacneGuid);
					// An execution GUID with no execution object still gets an instance, using the
					// "Cleanup" placeholders for procedure name and type.
					if (SsaCommonUtil.isNullOrEmpty(procedureExecution)) {
						cleanupInstance = new SsaRequestCleanupInstance(
								requestID, "Cleanup", "Cleanup",
								cleanupProcedureName);
					} else {
						Procedure procedure = procedureExecution.getProcedure();
						procedureName = procedure.getName();
						procedureType = procedure.getProcedureType().getName();
						// The cleanup procedure name is checked only in this branch, where an
						// execution was found.
						if (cleanupProcedureName == null
								|| cleanupProcedureName.isEmpty()) {
							LOGGER.fine(
									"can not determine cleanup DP name for request");
							throw new CleanupNotFeasibleException(
									"Can not determine cleanup DP name for request");
						}
						cleanupInstance = new SsaRequestCleanupInstance(
								requestID, procedureName, procedureType,
								cleanupProcedureName);
					}
				}else{
					// Scheduled IDs keep their '$' suffix and get blank procedure fields;
					// submitCleanup recognises them by the suffix.
					cleanupInstance = new SsaRequestCleanupInstance(
							requestID, "", "",
							"");				
				}
				if (null != cleanupInstance)
					m_cleanupInstances.add(cleanupInstance);
				cleanupInstance = null;
			}
			// Created once after the loop, and only when every ID succeeded, because any throw
			// above skips it.
			procedureManagerFactory = ProcedureManagerFactory
					.instance(conn);
			procedureManager = procedureManagerFactory.getManager();
		} catch (PAFException e) {
			LOGGER.severe("Unable to get Procedure Execution", e);
			throw new CleanupNotFeasibleException("Unable to get SQL Connection. Can not proceed with cleanup ["+e.getMessage()+"]");
		}
		catch (Exception e) {
			LOGGER.severe("Unable to get Procedure Execution", e);
			throw new CleanupNotFeasibleException("Unable to get SQL Connection. Can not proceed with cleanup ["+e.getMessage()+"]");
		}
	}

	/**
	 * Submits one cleanup procedure per instance and returns one entry per instance. The formats
	 * are "reqId#submissionGuid#targetName#Success", "reqId#message#targetName#Failure" for a
	 * failed submission, and "reqId#$CANCELLED$#targetName" for a cancelled scheduled request.
	 */
	@Override
	public List<String> submitCleanup() throws CleanupNotFeasibleException {
		String submissionGuid = null;
		List<String> submissionGuids = new ArrayList<String>();
		List<Integer> requestsToDelete= new ArrayList<Integer>();
		// If setCfwContext itself throws, the finally block passes this initial true to
		// removeCfwContext.
		boolean isContextSetAlready = true;
		try {
			// The returned flag is handed back to removeCfwContext in the finally block.
			isContextSetAlready = SsaCommonUtil.setCfwContext();
			RequestManagerFactory reqManagerFactory = RequestManagerFactory
					.getInstance();
			RequestManager reqManager = reqManagerFactory.getRequestManager();
			
			Procedure cleanupProcedure = null;
			ProcedureConfiguration procedureConfiguration = null;
			ConfigData configData = null;
			String cleanupDPInstanceName = null;
			// Makes each submitted instance name distinct within one call: Clean_0_<type>,
			// Clean_1_<type> and so on; cancelled scheduled requests do not advance it.
			int index = 0;
			for (SsaRequestCleanupInstance cleanupInstance : m_cleanupInstances) {
				// Scheduled requests are cancelled only when no target name is set; in target mode
				// they fall through to normal submission. For "1234$", the prefix 1234 is queued
				// for deletion and "1234#$CANCELLED$#<name>" is returned.
				if(SsaCommonUtil.isNullOrEmpty(m_targetName) && cleanupInstance.getRequestID().contains("$"))
				{
					String req_id = cleanupInstance.getRequestID().substring(0, cleanupInstance.getRequestID().indexOf("$"));
					requestsToDelete.add(Integer.parseInt(req_id));
					submissionGuids.add(req_id+"#$CANCELLED$#"+getTargetName(req_id));
					continue;
				}
				// Takes the newest version of the cleanup procedure named by the instance and
				// builds a fresh configuration for it.
				cleanupProcedure = procedureManager
						.getLatestProcedureByName(cleanupInstance
								.getCleanupProcedureName());
				LOGGER.fine("Created Procedure:" + cleanupProcedure);
				procedureConfiguration = procedureManager
						.createProcedureConfiguration(cleanupProcedure);
				LOGGER.fine("Created ProcedureConfiguration:"
						+ procedureConfiguration);
				configData = procedureConfiguration.getConfigData();
				LOGGER.fine("Setting required data in DP");
				// Must run before submission; it writes the parent request ID and, in target mode,
				// the target and credential variables.
				setRequiredConfigData(configData, cleanupInstance.getRequestID());
				cleanupDPInstanceName = SsaCommonUtil.getDefaultInstanceName("Clean_"+(index++)+"_"
						+ cleanupInstance.getProcedureType());
				procedureConfiguration.setName(cleanupDPInstanceName);
				procedureConfiguration
						.setDescription("Cleanup for "
								+ cleanupInstance.getProcedureType()
								+ " For request ID:"
								+ cleanupInstance.getRequestID());
				LOGGER.fine("Submitted cleanup procedure with Name : "
						+ cleanupDPInstanceName);
				// A failure here is recorded as a Failure entry and the loop continues with the
				// next instance.
				try {
					submissionGuid = CloudProcedureManager
							.instance().submitProcedure(procedureConfiguration,
									cleanupDPInstanceName);
					String targetName = this.getTargetName(cleanupInstance
							.getRequestID());
					// In target mode the request may have no service instance, so an empty name or
					// the lookup's "N/A" is replaced by the target name given to the constructor.
					if((SsaCommonUtil.isNullOrEmpty(targetName) || "N/A".equals(targetName)) && !SsaCommonUtil.isNullOrEmpty(m_targetName))
						targetName = m_targetName;
					submissionGuids.add(cleanupInstance
							.getRequestID()
							+ "#"
							+ submissionGuid + "#"+targetName+"#Success");
				} catch (Exception e) {
					LOGGER.severe("Unable to get Procedure Execution", e);
					submissionGuids.add(cleanupInstance
							.getRequestID()
							+ "#"
							+ "Unable to get Procedure Execution. Can not proceed with cleanup ["
							+ e.getMessage() + "]" + "#"+getTargetName(cleanupInstance.getRequestID()) + "#Failure");
				}
			}
			// Deletion happens once, after all submissions, with every collected scheduled ID in
			// one call.
			if(!requestsToDelete.isEmpty())
			{
				reqManager.deleteRequests(requestsToDelete, false);
			}
		} catch (PAFException e) {
			// Failures outside the per-submission try abort the whole call, so no status list is
			// returned.
			LOGGER.severe("Unable to get Procedure Execution", e);
			throw new CleanupNotFeasibleException(
					"Unable to get Procedure Execution. Can not proceed with cleanup ["
							+ e.getMessage() + "]");
		} catch (RequestException e) {
			LOGGER.severe("Unable to submit cleanup request.", e);
			throw new CleanupNotFeasibleException(
					"Unable to submit cleanup request. Can not proceed with cleanup ["
							+ e.getMessage() + "]");
		} catch (SQLException e) {
			LOGGER.severe("Unable to submit cleanup request.", e);
			throw new CleanupNotFeasibleException(
					"Unable to submit cleanup request. Can not proceed with cleanup ["
							+ e.getMessage() + "]");
		} finally {
			// Always runs, so the context handling above is undone even when a
			// CleanupNotFeasibleException is thrown.
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}
		return submissionGuids;
	}

	/**
	 * Fills the cleanup procedure's variables for one request; a LockedVariableException from any
	 * write becomes CleanupNotFeasibleException.
	 */
	private void setRequiredConfigData(ConfigData confData, String requestId) throws CleanupNotFeasibleException {
		try {
			LOGGER.fine("Setting ssaParentRequestId in cleanup DP as :" + requestId);
			setStringValue(confData, "ssaParentRequestId", requestId);
			// Target and credential variables are written only in target mode; the GUIDs may be
			// null when the credential string was incomplete or not found.
			if(!SsaCommonUtil.isNullOrEmpty(m_targetName) && !SsaCommonUtil.isNullOrEmpty(m_targetType))
			{
				setStringValue(confData, "ssaTargetName", m_targetName);
				setStringValue(confData, "ssaTargetType", m_targetType);
				setStringValue(confData, "HOST_CREDENTIALS", m_hostCredentialGuid);
				setStringValue(confData, "ROOT_CREDENTIALS", m_rootCredentialGuid);
				SsaDbProvCommonProcedureUtil.getVariableValueAsString(confData, "HOST_CREDNTIALS");
			}
			// The looked-up type is stored in m_targetType, so it stays non-empty for every later
			// request in the same submission and is not looked up again.
			if(SsaCommonUtil.isNullOrEmpty(m_targetType))
			{
				m_targetType=getTargetType(requestId);
			}
			// Unplug settings are sent only for PDB targets; the flag is written as "true" or
			// "false".
			if("oracle_pdb".equalsIgnoreCase(m_targetType))
			{
				setStringValue(confData, "UNPLUGPDB", Boolean.toString(m_unplugPDB));
				setStringValue(confData, "UNPLUG_PDB_SWLIB_COMPONENET_NAME", m_unplugCompoenentName);
				setStringValue(confData, "UNPLUG_PDB_SWLIB_COMPONENET_DESC", m_unplugCompoenentDesc);
			}
			SsaDbProvCommonProcedureUtil.getVariableValueAsString(confData, "REMOVE_METADATA");

		} catch (LockedVariableException e) {
			LOGGER.severe("Unable to set required variables in Procedure due to variables were locked", e);
			throw new CleanupNotFeasibleException("Unable to set required variables in Procedure due to variables were locked");
		}
	}

	private void setStringValue(ConfigData configData, String varName,
			String value) throws LockedVariableException {
		SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, varName,
				value, false);
	}

	/**
	 * Collects pool request IDs in order: failed CREATE requests, then, with m_deleteAll,
	 * successful ones followed by scheduled ones marked with '$'. Each query binds m_owner,
	 * m_poolName and m_poolType in that order, and any SQL failure aborts with
	 * CleanupNotFeasibleException.
	 */
	private List<String> getRequestIDs() throws CleanupNotFeasibleException {
		List<String> requestIDs = new ArrayList<String>();
		OraclePreparedStatement stmt = null;
		OracleResultSet result = null;
		String requestID = null;
		try {
			stmt = (OraclePreparedStatement) conn.prepareCall(GET_FAILED_REQUEST_IDS);
			stmt.setString(1, m_owner);
			stmt.setString(2, m_poolName);
			stmt.setString(3, m_poolType);
			result = (OracleResultSet) stmt.executeQuery();
			while (result.next()) {
				requestID = result.getString(1);
				requestIDs.add(requestID);
			}

		} catch(SQLException ex){
			LOGGER.severe("Unable to execute SQL query", ex);
			throw  new CleanupNotFeasibleException("Unable to execute SQL query. Can not proceed with cleanup [" + ex.getMessage() + "]");
		} finally {
			// Closed before the next query reuses the stmt and result variables.
			JDBCUtil.close(stmt, result);
		}

		if (m_deleteAll) {
			try {
				stmt = (OraclePreparedStatement) conn
						.prepareCall(GET_SUCCESS_REQUEST_IDS);
				stmt.setString(1, m_owner);
				stmt.setString(2, m_poolName);
				stmt.setString(3, m_poolType);
				result = (OracleResultSet) stmt.executeQuery();
				while (result.next()) {
					requestID = result.getString(1);
					requestIDs.add(requestID);
				}
			} catch(SQLException ex){
				LOGGER.severe("Unable to execute SQL query", ex);
				throw  new CleanupNotFeasibleException("Unable to execute SQL query. Can not proceed with cleanup [" + ex.getMessage() + "]");
			} finally {
				JDBCUtil.close(stmt, result);
			}
			try {
				stmt=(OraclePreparedStatement) conn
						.prepareCall(GET_SCHEDULED_REQUEST_IDS);
				stmt.setString(1, m_owner);
				stmt.setString(2, m_poolName);
				stmt.setString(3, m_poolType);
				result = (OracleResultSet) stmt.executeQuery();
				while (result.next()) {
					requestID = result.getString(1);
					// scheduled requests are marked with a trailing '$'
					requestIDs.add(requestID+"$");
				}
			} catch(SQLException ex){
				LOGGER.severe("Unable to execute SQL query", ex);
				throw  new CleanupNotFeasibleException("Unable to execute SQL query. Can not proceed with cleanup [" + ex.getMessage() + "]");
			} finally {
				JDBCUtil.close(stmt, result);
			}
		}
		return requestIDs;
	}

	/**
	 * Returns the instance name created by the request, or "N/A" when there is no row, the value
	 * is null or the text "null" in any case, or the query fails, which is only printed. With
	 * several rows the last one wins.
	 */
	private String getTargetName(String requestID) {
		String targetName = null;
		OraclePreparedStatement stmt = null;
		OracleResultSet result = null;
		try {
			stmt = (OraclePreparedStatement) conn
					.prepareCall(GET_TARGET_NAME);
			stmt.setString(1, requestID);
			result = (OracleResultSet) stmt.executeQuery();
			while (result.next()) {
				targetName = result.getString(1);
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			JDBCUtil.close(stmt, result);
		}
		if(targetName!=null && !targetName.equalsIgnoreCase("null"))
			return targetName;
		else 
			return "N/A";
	}
	
	
	/**
	 * Returns the instance type for the request, or null when there is no row or the query fails;
	 * with several rows the last one wins.
	 */
	private String getTargetType(String requestID) {
		
		String targeType = null;
		OraclePreparedStatement stmt = null;
		OracleResultSet result = null;
		try {
			stmt = (OraclePreparedStatement) conn
					.prepareCall(GET_TARGET_TYPE);
			stmt.setString(1, requestID);
			result = (OracleResultSet) stmt.executeQuery();
			while (result.next()) {
				targeType = result.getString(1);
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
			return targeType;
		} finally {
			JDBCUtil.close(stmt, result);
		}
		
			return targeType;
	}

	/**
	 * Maps "database", "schema" and "pluggable_database", in any case, to their pool target types;
	 * any other value gives null, and a null argument throws NullPointerException.
	 */
	private String getPoolType(String poolType) {
		if (poolType.equalsIgnoreCase("database"))
			return "oracle_cloud_zone";
		else if (poolType.equalsIgnoreCase("schema"))
			return "schaas_pool";
		else if (poolType.equalsIgnoreCase("pluggable_database"))
			return "pdbaas_pool";
		else
			return null;
	}
	
	/**
	 * Resolves the request that created m_targetName and m_targetType in three steps: check that
	 * the target exists, read the creating request of its service instance, and if that finds
	 * nothing, search the in-progress request table by database SID. Errors in the first two steps
	 * abort with CleanupNotFeasibleException; errors in the fallback are only logged and leave the
	 * result empty.
	 */
	private String getRequestID() throws CleanupNotFeasibleException {
		OraclePreparedStatement stmt = null;
		OracleResultSet result = null;
		String requestID = null;
		
		try {
			stmt=(OraclePreparedStatement) conn.prepareCall(GET_TARGET_GUID);
			stmt.setString(1, m_targetName);
			stmt.setString(2, m_targetType);
			result = (OracleResultSet) stmt.executeQuery();
			// Only the presence of a row matters; the GUID itself is not read.
			if (!result.next()) {
				throw new CleanupNotFeasibleException("Target name  [" + m_targetName + "] with Target Type [" + m_targetType + " ] does not exist in the repository.");
			}
		} catch (SQLException ex) {
			LOGGER.severe("Unable to execute SQL query", ex);
			throw  new CleanupNotFeasibleException("Unable to execute SQL query. Can not proceed with cleanup [" + ex.getMessage() + "]");
		} finally {
			JDBCUtil.close(stmt, result);
		}
		
		try {
			stmt=(OraclePreparedStatement) conn
					.prepareCall(GET_REQUEST_ID);
			stmt.setString(1, m_targetName);
			stmt.setString(2, m_targetType);
			result = (OracleResultSet) stmt.executeQuery();
			while (result.next()) {
				requestID = result.getString(1);
			}
		} catch (SQLException ex) {
			LOGGER.severe("Unable to execute SQL query", ex);
			throw  new CleanupNotFeasibleException("Unable to execute SQL query. Can not proceed with cleanup [" + ex.getMessage() + "]");
		} finally {
			JDBCUtil.close(stmt, result);
		}
		
		// no service instance: look the request up in the in-progress table by DB SID
		if(SsaCommonUtil.isNullOrEmpty(requestID))
		{
			String dbSid = null;
			try
			{
				String domainName =null;
				try
				{
				stmt=(OraclePreparedStatement) conn.prepareCall(GET_DOMAIN_NAME);
				stmt.setString(1, m_targetName);
				stmt.setString(2, m_targetType);
				result = (OracleResultSet) stmt.executeQuery();
				while (result.next()) {
					domainName = result.getString(1);
				}
				}
				catch(SQLException ex)
				{
					// A failed domain lookup is logged and the search continues with the full
					// target name as the SID.
					LOGGER.severe("Unable to execute SQL query", ex);
				} 
				finally 
				{
					JDBCUtil.close(stmt, result);
				}
				// Strips the '.domain' suffix: for "db1.dom" with domain "dom", 7 - 3 = 4 and
				// substring(0, 3) gives "db1". The length check keeps a name no longer than the
				// domain from being cut.
				if(!SsaCommonUtil.isNullOrEmpty(domainName) && m_targetName.length() > domainName.length())
				{
					int domainNameLength = m_targetName.length()-domainName.length();
					dbSid = m_targetName.substring(0, domainNameLength-1);	
					dbSid.trim();
				}
				// Matches in-progress requests whose DB_SID attribute equals the SID and whose
				// target is an Oracle home installed at the location named by this target's
				// OracleHome property.
				final String GET_REQUEST_ID_FROM_INPROGRESS_TABLE = "select  distinct request_id from  SSA_DBAAS$REQ_IN_PROGRESS where attribute_name = 'DB_SID' and\n"+
						"  attr_scalar_value = ? and"+ " target_name in (\n"+
						"  select gme.entity_name from mgmt_target_properties mtp ,gc_manageable_entities gme where  \n"+
						"                         mtp.target_guid = gme.entity_guid   \n"+
		                "                           AND gme.entity_type='oracle_home'   \n"+
		                "                                       and  mtp.property_name='INSTALL_LOCATION' and property_value =(  \n"+
		                "                                     select property_value from mgmt$target_properties  where property_name='OracleHome' and\n"+
		                "                                       target_name=? and target_type=?))";
				stmt  =(OraclePreparedStatement) conn.prepareCall(GET_REQUEST_ID_FROM_INPROGRESS_TABLE);
				// Without a domain, the whole target name is bound as the SID.
				if(SsaCommonUtil.isNullOrEmpty(dbSid))
				{
					stmt.setString(1, m_targetName);
				}
				else
				{
					stmt.setString(1, dbSid);	
				}
				stmt.setString(2, m_targetName);
				stmt.setString(3, m_targetType);
	
				result =  (OracleResultSet) stmt.executeQuery();
				// Several distinct matches leave the last one read as the result.
				while(result.next()){
					 requestID = result.getString(1);
				}
			}catch(SQLException ex){
				LOGGER.severe("Unable to execute SQL query", ex);
			} finally {
				JDBCUtil.close(stmt, result);
			}
		}
		return requestID;
	}
	
	/**
	 * Maps rac_database and oracle_database to "DB", oracle_dbsvc to "SCHEMA" and oracle_pdb to
	 * "PDB"; any other value, or null, gives null, for which m_cleanDPMap holds no procedure.
	 */
	private String getServiceType(String target_name){
		String serviceType = null;
		if("rac_database".equals(target_name) || "oracle_database".equals(target_name)){
			serviceType = "DB";
		}else if ("oracle_dbsvc".equals(target_name)){
			serviceType = "SCHEMA";
		}else if("oracle_pdb".equals(target_name)){
			serviceType = "PDB";
		}
		return serviceType;
	}
	
	
	/**
	 * Submits one DELETE relocate operation per request when m_removeMetadata is true and returns
	 * "reqId#reqId#targetName#Success" per submission, where reqId is the ID the relocate
	 * operation returns. Every ID still needs an execution GUID, else the whole call fails; when
	 * m_removeMetadata is false each ID is checked and then skipped, so the list comes back empty.
	 */
	@Override
	public List<String> initializeForMetaDataCleanup() throws CleanupNotFeasibleException {
		List<String> submissionGuids = new ArrayList<String>();
		try {
			if (SsaCommonUtil.isNullOrEmpty(m_cleanupInstances))
			{
				m_cleanupInstances = new ArrayList<SsaRequestCleanupInstance>();
			}
			for (String requestID : m_request_IDs) 
				{
					final String instacneGuid = SsaDbProvCommonProcedureUtil
							.getDPExecutionInstanceGuid(requestID, conn);
					String serviceType = SsaDbProvCommonProcedureUtil
							.getServiceType(requestID, conn);
					LOGGER.fine("DP instacneGuid : " + instacneGuid);
					LOGGER.severe("Instance Guid= " + instacneGuid
							+ "request id =" + requestID);

					String cleanupProcedureName = m_cleanDPMap.get(serviceType);
					// Same feasibility rule as in initialize(); one missing GUID stops processing
					// of all remaining IDs.
					if (instacneGuid == null || instacneGuid.isEmpty()) {
						LOGGER.severe(
								"Unable to reterive the instance GUID for request ID: "
										+ requestID);
						throw new CleanupNotFeasibleException(
								"Execution GUID not found for the request ID: ["
										+ requestID
										+ "] . Can not proceed with cleanup");
					}
					if(SsaCommonUtil.isNullOrEmpty(m_removeMetadata) || !m_removeMetadata)
					{
						continue;
					}
					
					RelocateDatabaseOperation relOp = null;
					
					String requestId =null;
					// The first branch applies only to an empty entry in m_request_IDs; otherwise
					// the target name and type are reread from the request and overwrite the
					// fields, which later requests in the loop then also see.
					if(SsaCommonUtil.isNullOrEmpty(requestID) && !SsaCommonUtil.isNullOrEmpty(m_targetName) && !SsaCommonUtil.isNullOrEmpty(m_targetType))
					{
						requestId = this.getRequestID();
					}
					else
					{
						requestId = requestID;
						m_targetName=this.getTargetName(requestId);
						m_targetType=this.getTargetType(requestId);
					}
					
					// Carries the same variable names setRequiredConfigData writes, plus the
					// action, the cleanup procedure name and the metadata flag for the relocate
					// operation.
					Map<String,Object> objectPropertyMap = new HashMap<String,Object>();
					objectPropertyMap.put("ssaParentRequestId", requestId);
					objectPropertyMap.put("REMOVE_METADATA", Boolean.toString(m_removeMetadata));
					if(!SsaCommonUtil.isNullOrEmpty(m_targetName) && !SsaCommonUtil.isNullOrEmpty(m_targetType))
					{
						objectPropertyMap.put("ssaTargetName", m_targetName);
						objectPropertyMap.put("ssaTargetType", m_targetType);
						objectPropertyMap.put("HOST_CREDENTIALS", m_hostCredentialGuid);
						objectPropertyMap.put("ROOT_CREDENTIALS", m_rootCredentialGuid);
					}
					objectPropertyMap.put("ACTION_TYPE", "DELETE");
					objectPropertyMap.put("actionName", "DELETE");
					objectPropertyMap.put("dpName", cleanupProcedureName);
					// Source and destination are the same target; the third argument is null.
					relOp = new RelocateDatabaseOperation(m_targetName,m_targetType,null,m_targetName,m_targetType);
					// The service type read for the request is passed along, and the returned
					// integer is reported in both the first and second fields of the result
					// string.
					int reqId = new RelocateLifeCycleOperation().relocateOperation(objectPropertyMap,relOp,serviceType);
					submissionGuids.add(Integer.toString(reqId)
							+ "#"
							+ reqId 
							+ "#"+m_targetName+"#Success");
				
			}
		} catch (PAFException e) {
			LOGGER.severe("Unable to get Procedure Execution", e);
			throw new CleanupNotFeasibleException("."  +
							" Can not proceed with cleanup ["
							+ e.getMessage() + "]");
		}
		catch (Exception e) {
			// Any other failure, including a CleanupNotFeasibleException from the loop, is
			// rewrapped with its message in brackets.
			LOGGER.severe("Unable to get Procedure Execution", e);
			throw new CleanupNotFeasibleException("Can not proceed with cleanup ["
							+ e.getMessage() + "]");
		}
		return submissionGuids;
	}
	
	/**
	 * Checks that the service template behind a PDB instance defines a PDBAAS_PAYLOAD_LOCATION
	 * variable, which unplugging with a kept copy needs. It queries through the execution
	 * context's connection rather than conn. An SQLException is only logged and the check passes;
	 * any other failure, including the missing-location exception thrown inside the try, is logged
	 * and rethrown as a new CleanupNotFeasibleException with the same message.
	 */
	public void getServiceInstanceDetails(String tgtName,String tgtType) throws CleanupNotFeasibleException{
		try {
			String stGuid = SsaCommonUtil.getServieTemplateGuid(EMExecutionContext
					.getExecutionContext().getConnection(),				
					tgtName,tgtType);
			ProcedureConfiguration procConfig = DbaasModelUtil.getProcConfig(stGuid);
			// A null or empty payload location means the template offers no place to keep the
			// unplugged PDB, so cleanup with unplug is refused.
			String payLoadLoc = SsaDbProvCommonProcedureUtil.getVariableValueAsString(procConfig.getConfigData(),"PDBAAS_PAYLOAD_LOCATION");
			if(SsaCommonUtil.isNullOrEmpty(payLoadLoc))
			{
				throw new CleanupNotFeasibleException(" You have choosen to preserve backup of instance. "+
			"However service instance created from the service template does not support the "+
						"taking backup of  of the pluggable database.Hence cleanup is not feasible.");
			}
		} catch (SQLException e) {
			LOGGER.severe("Error getting CfwServiceInstanceInfo : " + tgtName, e);			
		} catch (Exception e) {
			LOGGER.severe("Error getting CfwServiceInstanceInfo : " + tgtName, e);
			throw new CleanupNotFeasibleException(" You have choosen to preserve backup of instance. "+
					"However service instance created from the service template does not support the "+
									"taking backup of  of the pluggable database.Hence cleanup is not feasible.");
		}		
	}	
}
