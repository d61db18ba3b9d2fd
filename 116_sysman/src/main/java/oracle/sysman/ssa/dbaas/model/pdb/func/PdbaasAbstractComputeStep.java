/*
 * Base class for PDB self-service procedure steps: execute() first fills the request data and
 * credential references, then hands control to the subclass's executeStep(). When the job variable
 * ssaParentRequestId is set, it takes the forced-cleanup path, which reads the failed parent
 * request's execution data and pool. Otherwise it takes the normal path, which loads the current
 * request's details and then the pool's credentials. On both paths the pool target's properties
 * name up to four credential GUIDs (host, database, GI, wallet), and the marker pref_creds means
 * the preferred credentials of a related target are used instead. Subclasses read the results
 * through the protected fields and getters, so they are only filled once one of these paths has
 * run.
 */
package oracle.sysman.ssa.dbaas.model.pdb.func;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.func.SsaCommonComputeStep;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.SsaDbaasRequestModel;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;

/**
 * Base class for PDB compute steps. Loads the request data and the pool
 * credentials before running the actual step.
 * 
 */
public abstract class PdbaasAbstractComputeStep extends SsaCommonComputeStep {
	// constants
	private final static String POOL_HOST_CREDENTIAL_GUID_PROP = "host_credential_guid";
	/**
	 * Together with the host property above, these pool target properties hold credential GUIDs.
	 * The database one is required on both paths, while the GI and wallet ones may be empty and
	 * then leave their references null.
	 */
	private final static String POOL_DB_CREDENTIAL_GUID_PROP = "cdb_credential_guid";
	private final static String POOL_DB_WALLET_CREDENTIAL_GUID_PROP = "cdb_wallet_credential_guid";
	private final static String POOL_GI_CREDENTIAL_GUID_PROP = "gi_credential_guid";

	/**
	 * Selects how setRequestDetails loads request data on the normal path: CLEANUP calls the
	 * cleanup-specific loader with zone and SSA target variables, and CREATE goes through the
	 * regular one. The forced-cleanup path does not read it.
	 */
	public enum DP_CONTEXT {
		CREATE, 
		CLEANUP
	}

/**
 * Returns every service instance name and type created by a given request id; getTargetName
 * flattens the rows into one list.
 */
private final String GET_TARGET_NAME="select instance_name,instance_type from GP_CFW_SVC_INSTANCES where CREATE_REQ_ID=?";
	
	/**
	 * Request details of the current request, set only on the normal path. On the forced-cleanup
	 * path it stays null and parentRequestDetails holds the parent request's details instead.
	 */
	private SsaDbaasRequestDetailsBean m_requestData = null;
	/**
	 * Credential references filled by whichever initialization path runs; each may stay null when
	 * its pool property is empty or a preferred credential set cannot be resolved.
	 */
	private EMCredentialReference m_hostCredRef = null;
	private EMCredentialReference m_dbCredRef = null;
	private EMCredentialReference m_dbWalletCredRef = null;
	private EMCredentialReference m_giCredRef = null;
	
	/**
	 * When false, the request data block and the credential progress messages are not written to
	 * the job log.
	 */
	private boolean m_printBasicInfo = true;
	/**
	 * Set to CREATE by the two-argument constructor.
	 */
	private DP_CONTEXT m_dpContext = null;
	private Logger m_logger = null;

	/**
	 * These names are filled only on the forced-cleanup path, from the parent request's execution
	 * data or, for discovered services, from the service instance table and the CDB lookup.
	 */
	protected String pdbSvcTargetName;
	protected String pdbSvcName;
	protected String refDBName;
	protected String refDBType;
	protected String pdbName;
	
	/**
	 * A non-empty value switches execute() to the forced-cleanup path, and isForcedCleanupFlow
	 * then becomes true for subclasses to test; on the normal path the flag stays false.
	 */
	protected String ssaParentRequestId = null;
	protected boolean isForcedCleanupFlow = Boolean.FALSE;
	protected String parentDPInstanceGuid;
	protected SsaDbaasRequestDetailsBean parentRequestDetails = null;

	/**
	 * Constructor
	 * 
	 * @param printBasicInfo
	 */	
	public PdbaasAbstractComputeStep(Class clazz, boolean printBasicInfo) {
		// The logger is obtained for the concrete step class passed in, not for this base class.
		m_logger = Logger.getLogger(clazz);
		m_printBasicInfo = printBasicInfo;
		m_dpContext = DP_CONTEXT.CREATE;
	}
	
	/**
	 * Constructor
	 * 
	 * @param printBasicInfo
	 */	
	public PdbaasAbstractComputeStep(Class clazz, DP_CONTEXT context, boolean printBasicInfo) {
		// Lets a step choose CLEANUP so that the normal path loads cleanup request details.
		m_logger = Logger.getLogger(clazz);
		m_printBasicInfo = printBasicInfo;
		m_dpContext = context;
	}
	

	@Override
	public Object execute() throws ProcedureException {

		// A null or empty ssaParentRequestId selects the normal path. If initialization throws a
		// ProcedureException, executeStep() is never reached.
		ssaParentRequestId = getVariableValueAsString("ssaParentRequestId");
		if (ssaParentRequestId != null && !ssaParentRequestId.isEmpty()) {
			
			printHeader("Forced Clean up initiated for failed request id : " + ssaParentRequestId);
			isForcedCleanupFlow = Boolean.TRUE;
			initializeDataForcedCleanupFlow();
		}else {
			printHeader("Pluggable Database cleanup request submitted using Self Service Portal");
			initializeDataNormalFlow();
		}
		
		// Call the actual step operation
		executeStep();
		
		// execute() always returns null, whatever executeStep() does.
		return null;
	}
	
	/**
	 * This method needs to be implemented by all subclasses.
	 */	
	public abstract void executeStep()  throws ProcedureException;

	
	/**
	 * Get the Execution data by passing the parent request id,
	 * Set the required details in this step's fields
	 *  Example : PDBSERVICE_TARGET_NAME,PDBSERVICE_NAME,REF_DB_NAME,REF_DB_TYPE and pdb Name
	 * 
	 * **/
	
	private void initializeDataForcedCleanupFlow() throws ProcedureException {

		//Set the data for cleanup before starting the procedure
		ExecutionData executionData = SsaDbProvCommonProcedureUtil.getExecutionDataByRequestId(ssaParentRequestId, getConn());
		
		// Variables are read from the parent request's execution data, not from this job's own
		// variables.
		pdbSvcTargetName = getVariableValueAsString("PDBSERVICE_TARGET_NAME", executionData);
		pdbSvcName = getVariableValueAsString("PDBSERVICE_NAME", executionData);
		refDBName = getVariableValueAsString("REF_DB_NAME", executionData);
		refDBType = getVariableValueAsString("REF_DB_TYPE", executionData);
		// The PDB name is taken from the same PDBSERVICE_TARGET_NAME variable, then upper-cased
		// with Locale.US so the result does not depend on the default locale.
		pdbName = getVariableValueAsString("PDBSERVICE_TARGET_NAME", executionData);
		
		if (!SsaCommonUtil.isNullOrEmpty(pdbName)) {
			pdbName = pdbName.toUpperCase(Locale.US);
		}
		// Rebuilds the service target name from the reference database name and the upper-cased
		// PDB name. For example, refDBName cdb1 and pdbName hr give cdb1_HR, which replaces the
		// value read above.
		pdbSvcTargetName = refDBName + "_" + pdbName;
		
		// With no reference database name in the execution data, only a parent request of action
		// type DISCOVER is recovered, by looking up the service target name and reference database
		// in the repository. For any other action type refDBName stays empty.
		if(SsaCommonUtil.isNullOrEmpty(refDBName)) {
			String parentReqActionType =null;
			try {
				parentReqActionType =SsaCommonUtil.getParentActionType(ssaParentRequestId);
				if("DISCOVER".equalsIgnoreCase(parentReqActionType)) {
					List<String> tgtDetails = getTargetName(ssaParentRequestId);
					// getTargetName returns a flat list of name, type pairs in row order, so index
					// 0 is a name and index 1 its type. An empty list, when no row matches or the
					// query failed, stops the step with an error.
					if (tgtDetails.isEmpty()) {
						throwError("Unable to fetch the service instance for the request id " + ssaParentRequestId);
					}
					// Only the first row's name is used, upper-cased. setRefDBName then fills
					// refDBName and refDBType from the CDB that this instance points to.
					pdbSvcTargetName =tgtDetails.get(0).toUpperCase(Locale.US);
					try {
						setRefDBName(tgtDetails.get(0),tgtDetails.get(1));
					} catch (InvalidEntityException e) {
						logAndThrowError(e,"Unable to fetch the parentReqActionType from repository." + e.getMessage());
					}
				}
				
			} catch (SQLException e) {
				logAndThrowError(e,"Unable to fetch the parentReqActionType from repository." + e.getMessage());
			}
		}
		
		
		// The recovered values are echoed to the job log before any credential lookup, so they
		// appear even if a lookup below fails.
		writeDebugMsgToJobLog("\n\tDetails fetched from DP:") ;
		writeDebugMsgToJobLog("\n\t\t PDB Name:" + pdbName);
		writeDebugMsgToJobLog("\n\t\t PDB Service Target Name:" + pdbSvcTargetName);
		writeDebugMsgToJobLog("\n\t\t PDB Service Name:" + pdbSvcName);
		writeDebugMsgToJobLog("\n\t\t refDBName:" + refDBName);
		writeDebugMsgToJobLog("\n\t\t refDBType:" + refDBType);
				
		
		// Get the more details about the Pool and Zone using the request id
		try {
			// Pool and zone come from the parent request, because this job's own request data is
			// never loaded on this path.
			parentRequestDetails = SsaDbProvCommonProcedureUtil.getRequestDetailsForRequestID(getConn(),ssaParentRequestId);
			writeDebugMsgToJobLog("\n\tZone and Pool Details:");
			writeDebugMsgToJobLog("\n\t\t Pool Name:" + parentRequestDetails.getPoolName());
			writeDebugMsgToJobLog("\n\t\t Zone Name:" + parentRequestDetails.getZoneName());
			
			/**
			 * For Pool, get the host, database, GI and wallet credential guids
			 * and resolve them to credential references
			 */
			try {
				// Unlike the normal path, the GUIDs here are read through the pool's property set.
				// The reference database for preferred credentials is the field refDBName rather
				// than the REF_DB_NAME job variable.
				String hostCredsGuid = getCredentialGuidFromPool(parentRequestDetails.getPoolName(), parentRequestDetails.getPoolType(), POOL_HOST_CREDENTIAL_GUID_PROP);
				// throwError always throws, so an empty host GUID ends initialization here.
				if (SsaCommonUtil.isNullOrEmpty(hostCredsGuid)) {
					getLogger().severe("Unable to get host creds data from Pool", new Object[0]);
					throwError("Unable to get host creds data from Pool");
				}
				writeDebugMsgToJobLog("\n\t\t Pool host Cred:" + hostCredsGuid);
				// The pref_creds marker, matched case-sensitively here, resolves the preferred
				// normal host credentials of the Oracle home that holds the reference database. If
				// the host or the preferred set is not found, m_hostCredRef stays null without an
				// error.
				if ("pref_creds".equals(hostCredsGuid)) {
					TargetInstance hostTgtInst = TargetManager.getInstance().getHostForTarget(refDBName, refDBType);
					if (!SsaCommonUtil.isNullOrEmpty(hostTgtInst)) {
						String ohTgtName = SsaCommonUtil.getOracleHomeTargetNameOnHost(hostTgtInst.getHost(), refDBName, refDBType);
						EMCredentialReferenceForCredSet prefHostCred = (EMCredentialReferenceForCredSet)getEMCredRef(null, ohTgtName, "oracle_home", "HostCredsNormal");
						if (!SsaCommonUtil.isNullOrEmpty(prefHostCred)) {
							m_hostCredRef = prefHostCred.getAssociatedNamedCredentialReference(ohTgtName);
						}
					}
				} else {
					m_hostCredRef = EMSecurityContext.getCredentialService().getCredentialReference(hostCredsGuid);
				}
	
				String databaseCredsGuid = getCredentialGuidFromPool(parentRequestDetails.getPoolName(), parentRequestDetails.getPoolType(), POOL_DB_CREDENTIAL_GUID_PROP);
				if (SsaCommonUtil.isNullOrEmpty(databaseCredsGuid)) {
					getLogger().severe("Unable to get db creds data from Pool", new Object[0]);
					throwError("Unable to get host db data from Pool");
				}
				writeDebugMsgToJobLog("\n\t\t Pool db Cred:" + databaseCredsGuid);
				// The database marker is matched case-insensitively. The SYSDBA preferred set of
				// the reference database is then resolved to its named credential for refDBName.
				if ("pref_creds".equalsIgnoreCase(databaseCredsGuid)) {
					EMCredentialReference prefDbCred = SsaCommonUtil.getCredentials(databaseCredsGuid, refDBName, refDBType, "DBCredsSYSDBA");
					if (!SsaCommonUtil.isNullOrEmpty(prefDbCred)) {
						m_dbCredRef = ((EMCredentialReferenceForCredSet)prefDbCred).getAssociatedNamedCredentialReference(refDBName);
					}
				} else {
					m_dbCredRef = EMSecurityContext.getCredentialService().getCredentialReference(databaseCredsGuid);
				}
	
				String giCredsGuid = getCredentialGuidFromPool(parentRequestDetails.getPoolName(), parentRequestDetails.getPoolType(), POOL_GI_CREDENTIAL_GUID_PROP);
				// GI credentials are optional: an empty GUID skips them, and under pref_creds a
				// host with no cluster leaves m_giCredRef null.
				if (!SsaCommonUtil.isNullOrEmpty(giCredsGuid)) {
					writeDebugMsgToJobLog("\n\t\t Pool GI Cred:" + giCredsGuid);
					if ("pref_creds".equals(giCredsGuid)) {
						TargetInstance giHostTgtInst = TargetManager.getInstance().getHostForTarget(refDBName, refDBType);
						String clusterName = SsaCommonUtil.isNullOrEmpty(giHostTgtInst) ? null : SsaCommonUtil.getClusterNameFromHost(giHostTgtInst.getHost());
						if (!SsaCommonUtil.isNullOrEmpty(clusterName)) {
							EMCredentialReferenceForCredSet prefGiCred = (EMCredentialReferenceForCredSet)getEMCredRef(null, clusterName, "cluster", "HostCredsNormal");
							if (!SsaCommonUtil.isNullOrEmpty(prefGiCred)) {
								m_giCredRef = prefGiCred.getAssociatedNamedCredentialReference(clusterName);
							}
						}
					} else {
						m_giCredRef = EMSecurityContext.getCredentialService().getCredentialReference(giCredsGuid);
					}
				}
				// Wallet credentials are optional too and have no preferred-credential form; a
				// non-empty GUID is resolved directly.
				String dbWalletGuid = getCredentialGuidFromPool(parentRequestDetails.getPoolName(), parentRequestDetails.getPoolType(), POOL_DB_WALLET_CREDENTIAL_GUID_PROP);
				if (!SsaCommonUtil.isNullOrEmpty(dbWalletGuid)) {
					writeDebugMsgToJobLog("\n\t\t Pool db wallet Cred:" + dbWalletGuid);
					m_dbWalletCredRef = EMSecurityContext.getCredentialService().getCredentialReference(dbWalletGuid);
				}
			} catch (TargetException e) {
				getLogger().severe("Unable to get credention data due to TargetException. " + e.getMessage(), e);
				throwError("Unable to get credention data due to TargetException. " + e.getMessage());
			} catch (EMCredentialException e) {
				getLogger().severe("Unable to get credention data due to EMCredentialException. " + e.getMessage(), e);		
				throwError("Unable to get credention data due to EMCredentialException. " + e.getMessage());
			}	
		} catch (SQLException e) {
			getLogger().severe("Unable to get request details due to SQL Exception. " + e.getMessage(), e);
			throwError("Unable to get request details due to SQL Exception. " + e.getMessage());
		}
	}
		
		
	
	/**
	 * Load the request details and the pool credentials.
	 */	
	private void initializeDataNormalFlow() throws ProcedureException {
		
		//Set the data before starting the procedure		
		setRequestDetails();
		// Credential lookups read the pool name and type from m_requestData, so the request
		// details must be set first.
		fetchCredentialInfo();
	}	
		

	/**
	 * Get the request id from the job variables.
	 * Get the request details bean for the request id.
	 * Print the request details
	 */
	private void setRequestDetails() throws ProcedureException {
		SsaDbaasRequestModel model  =  new SsaDbaasRequestModel();
		
		// The action type of the request's parent is fetched on every run, but only the
		// non-cleanup branch below reads it.
		String requestId = getVariableValueAsString("ssaRequestId");
		String parentReqActionType =null;
		try {
			parentReqActionType =SsaCommonUtil.getParentActionType(requestId);
		} catch (SQLException e) {
			logAndThrowError(e,"Unable to fetch the parentReqActionType from repository." + e.getMessage());
		}
		try {
			
			
			// The CLEANUP context asks the model for cleanup details scoped to the zone and SSA
			// target given in job variables.
			if(m_dpContext != null && m_dpContext.equals(DP_CONTEXT.CLEANUP)) {
				
				// Call the cleanup specific method.
				m_requestData = model.getCleanUpRequestDetails(getConn(), requestId,getVariableValueAsString("zoneTargetName"),getVariableValueAsString("zoneTargetType"),
																			getVariableValueAsString("ssaTargetName"),getVariableValueAsString("ssaTargetType"));
				
				
			}else {
				String purpose = getVariableValueAsString("MAINTENANCE_PURPOSE");
				String PDBAAS_POOL_TYPE = "pdbaas_pool";
				
				// A maintenance purpose of discover, in any case, builds the request bean from job
				// variables instead of reading a stored request. The pool is the destination CDB
				// pool of type pdbaas_pool, its zone is looked up and typed self_service_zone, and
				// both GUIDs are resolved. requestId must parse as a decimal number for new
				// BigDecimal.
				if(!SsaCommonUtil.isNullOrEmpty(purpose) && purpose.equalsIgnoreCase("discover")) {
					String m_ssaUser = getVariableValueAsString("PDBAAS_SSA_USER");
					String m_poolDestName = getVariableValueAsString("DEST_CDB_POOL_NAME");
					String m_poolDestType =PDBAAS_POOL_TYPE;
					String m_destZoneName = SsaDbLifecycleOperationHelper.getZoneName(m_poolDestName,PDBAAS_POOL_TYPE);
					String m_destZoneType =  "self_service_zone";
					String poolGuid = SsaCommonUtil.getTargetGuid(m_poolDestName, m_poolDestType);
		            String zoneGuid = SsaCommonUtil.getTargetGuid(m_destZoneName, m_destZoneType);
				
		            m_requestData =  new SsaDbaasRequestDetailsBean(new BigDecimal(requestId), null,
			                null, null,m_destZoneName, m_destZoneType, zoneGuid, m_poolDestName, m_poolDestType, poolGuid, m_ssaUser);

				}else if("DISCOVER".equalsIgnoreCase(parentReqActionType)){
				
					m_requestData = model.getRequestDetails(getConn(), requestId);
					
				}else {
					m_requestData = model.getRequestDetails(getConn(), requestId);
					
				}
			}
			
			// The request data block is printed only when the constructor enabled basic info.
			if (m_printBasicInfo) {
				printRequestInformation();
			}
		} catch (SQLException e) {
			logAndThrowError(e,"Unable to fetch the request details from repository." + e.getMessage());
		}
	}

		
	/**
	 * Get the credentials info
	 * 1. Host
	 * 2. DB
	 * 3. GI
	 * 4. DB wallet
	 */
	private void fetchCredentialInfo() throws ProcedureException {
		// Order matters: host credentials are fetched first, and every later fetch reads the same
		// pool target from m_requestData. A null m_requestData stops the step with a
		// ProcedureException.
		fetchHostCredentials();
		// The header is written after the host lookup, so a host credential failure appears before
		// it in the log.
		if (m_printBasicInfo) {
			printHeader("Credential Details");
		}
		
		if (m_printBasicInfo) {
			writeDebugMsgToJobLog("Fetched host credentials successfully from zone.\n");
		}
		
		fetchDatabaseCredentials();

		if (m_printBasicInfo) {
			writeDebugMsgToJobLog("Fetched database credentials successfully from pool.\n");
		}

		fetchGICredentials();

		fetchDatabaseWalletCredentials();
		if (m_printBasicInfo) {
			writeDebugMsgToJobLog("Fetched database syskm credentials successfully from pool.\n");
		}
	}

	/**
	 * Print the section header in a formatted manner
	 * 
	 * @param message
	 */
	protected void printHeader(String message) {
		// Writes the message between two rule lines, indented by three tabs, so each section
		// stands out in the job log.
		writeDebugMsgToJobLog("\n==================================================================\n");
		writeDebugMsgToJobLog("\t\t\t" + message);
		writeDebugMsgToJobLog("\n==================================================================\n");
	}
	
	
	/**
	 * This method gets the host credentials.
	 */
	private void fetchHostCredentials() throws ProcedureException {
		try {
			String guid=null;
			// A missing request or pool name stops the step here, since the pool target is needed
			// to find the credential GUID.
			if (m_requestData == null || m_requestData.getPoolName()==null) {
				m_logger.severe("Unable to get oracle home list for the target. ",new Object[0]);
				throwError("Unable to fetch the request details for the pool.");
			}
			TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(m_requestData.getPoolName(), m_requestData.getPoolType());
			// The pool's host credential property is either the literal pref_creds or a GUID
			// handed to the credential service.
			guid = tgtInst.getProperty(POOL_HOST_CREDENTIAL_GUID_PROP);
				
			if(!SsaCommonUtil.isNullOrEmpty(guid) && guid.equals("pref_creds")) {
				try {
					// The reference database comes from the REF_DB_NAME and REF_DB_TYPE job
					// variables here. Its host and Oracle home target lead to the preferred normal
					// host credential set.
					String name = getVariableValueAsString("REF_DB_NAME");
					String type = getVariableValueAsString("REF_DB_TYPE");
					TargetInstance tstInst1 = TargetManager.getInstance().getHostForTarget(name, type);
					if(!SsaCommonUtil.isNullOrEmpty(tstInst1)) {
						String host = tstInst1.getHost();
						String ohtgtName=null;

						ohtgtName = SsaCommonUtil.getOracleHomeTargetNameOnHost(host, name,type);

						EMCredentialReferenceForCredSet prefCred=(EMCredentialReferenceForCredSet)getEMCredRef(null,ohtgtName,"oracle_home", "HostCredsNormal");
						if(!SsaCommonUtil.isNullOrEmpty(prefCred)) {
							m_hostCredRef=prefCred.getAssociatedNamedCredentialReference(ohtgtName);
						}
					}
				} catch (SQLException e) {
					// An SQL failure while finding the Oracle home is only logged: m_hostCredRef
					// stays null and initialization goes on.
					m_logger.severe("Unable to get oracle home list for the target. "+ e.getMessage(), e);
				}
			}else {
				// Any value other than pref_creds must be non-empty; otherwise the step fails with
				// a message asking for pool host credentials.
				if (SsaCommonUtil.isNullOrEmpty(guid)) {
					throwError("Host credentials not available for the pool. Set the host credentials for the pool and retry.");
				}	
				// get the Host Credentials object
				m_hostCredRef = EMSecurityContext.getCredentialService().getCredentialReference(guid);
			}
			
		} catch (TargetException e) {
			logAndThrowError(e,"Unable to fetch the zone target from repository. " + e.getMessage());
		} catch (EMCredentialException e) {
			logAndThrowError(e,"Unable to fetch the credentials for the credential guid specified in the zone. " + e.getMessage());
		}
	}
	
	
	/**
	 * Get target guid using target name and type
	 * 
	 * @param targetName
	 * @param targetType
	 * @return the target guid, or null if name or type is null
	 */
	protected String getTargetGuid(String targetName, String targetType) throws SQLException, InvalidEntityException {
		
		// A null name or type returns null without running a query.
		if ((null == targetType) || (null == targetName)) {
			return null;
		}
		
		Connection conn = getConn();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String tgtGuid = null;
		try {
			String sql = "select target_guid from mgmt_targets where " +
					 "target_name = ? and target_type = ?";

			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, targetName);
			pstmt.setString(2, targetType);
			rs = pstmt.executeQuery();
	
			// If several rows match, the last row's GUID is kept; no matching row leaves null.
			while (rs.next()) {
				tgtGuid = rs.getString("target_guid");
			}
		} finally {
			// The statement and result set are closed on every exit, including a failed query.
			JDBCUtil.close(pstmt, rs);
		}
		
		return tgtGuid;
	}
	
	
	/**
	 * This method gets the database credentials.
	 */
	private void fetchDatabaseCredentials() throws ProcedureException {
		try {
			TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(m_requestData.getPoolName(), m_requestData.getPoolType());
			String guid = tgtInst.getProperty(POOL_DB_CREDENTIAL_GUID_PROP);
			
			// The pref_creds marker, in any case, resolves the SYSDBA preferred credential set of
			// the REF_DB_NAME database to its named credential. A null set leaves m_dbCredRef null
			// without an error.
			if ("pref_creds".equalsIgnoreCase(guid)) {
				try {
					String name = getVariableValueAsString("REF_DB_NAME");
					String type = getVariableValueAsString("REF_DB_TYPE");       
					EMCredentialReference credRef = SsaCommonUtil.getCredentials(guid, name, type, "DBCredsSYSDBA");
					
					if (!SsaCommonUtil.isNullOrEmpty(credRef)) {
						EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) credRef;
						m_dbCredRef = prefCred.getAssociatedNamedCredentialReference(name);
					}
				} catch (EMCredentialException e) {
					// A failure in the preferred lookup is reported with its own message here
					// rather than by the outer catch.
					m_logger.severe("Unable to fetch the defsult preferred  credentials  " + e.getMessage(), e);
					throwError("Unable to fetch the preferred database credentials. " + e.getMessage());
				}
			}else {
				// A real GUID is resolved directly and an empty one stops the step, so database
				// credentials are required unless the preferred set simply comes back null.
				if (!SsaCommonUtil.isNullOrEmpty(guid)) {
					// get the Database Credentials object
					m_dbCredRef = EMSecurityContext.getCredentialService().getCredentialReference(guid);
				} else {
					throwError("Unable to fetch the database credentials.");
				}
			}
		} catch (TargetException e) {
			m_logger.severe("Unable to fetch the zone target from repository. " + e.getMessage(), e);
			logAndThrowError(e,"Unable to fetch the zone target from repository. " + e.getMessage());
		} catch (EMCredentialException e) {
			logAndThrowError(e,"Unable to fetch the credentials for the credential guid specified in the zone. " + e.getMessage());
		}
	}
	
	/**
	 * Optional wallet credentials: an empty property leaves m_dbWalletCredRef null, and only
	 * target or credential service failures stop the step.
	 */
	private void fetchDatabaseWalletCredentials() throws ProcedureException {
		try {
			TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(m_requestData.getPoolName(), m_requestData.getPoolType());
			String guid = tgtInst.getProperty(POOL_DB_WALLET_CREDENTIAL_GUID_PROP);
			if (!SsaCommonUtil.isNullOrEmpty(guid)) {// some time credential may be empty. So taken out error
				// get the Database Credentials object
				m_dbWalletCredRef = EMSecurityContext.getCredentialService().getCredentialReference(guid);
			}
		} catch (TargetException e) {
			m_logger.severe("Unable to fetch the pool target from repository. " + e.getMessage(), e);
			logAndThrowError(e,"Unable to fetch the pool target from repository. " + e.getMessage());
		} catch (EMCredentialException e) {
			logAndThrowError(e,"Unable to fetch the credentials for the credential guid specified in the zone. " + e.getMessage());
		}
	}
	/**
	 * This method gets the gi credentials.
	 */
	private void fetchGICredentials() throws ProcedureException {
		try {
			TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(m_requestData.getPoolName(), m_requestData.getPoolType());
			String guid = tgtInst.getProperty(POOL_GI_CREDENTIAL_GUID_PROP);
			// For preferred credentials, a host without a cluster is accepted only when the
			// reference type is oracle_database, which means a single-instance CDB. Otherwise the
			// cluster's named credential is used. A null preferred set there leaves m_giCredRef
			// unset.
			if(!SsaCommonUtil.isNullOrEmpty(guid) && guid.equals("pref_creds")) {
				String name = getVariableValueAsString("REF_DB_NAME");
				String type = getVariableValueAsString("REF_DB_TYPE");
				TargetInstance tstInst1 = TargetManager.getInstance().getHostForTarget(name, type);
				String host = null;
				if(!SsaCommonUtil.isNullOrEmpty(tstInst1)) {
			    		host=tstInst1.getHost();
			    		String m_clusterTargetName = SsaCommonUtil.getClusterNameFromHost(host);

			    		if (SsaCommonUtil.isNullOrEmpty(m_clusterTargetName) && "oracle_database".equals(type)) {
						writeDebugMsgToJobLog("The PDB is based on a Single Instance CDB. Skipiing the GI credential check");
					} else {
						EMCredentialReferenceForCredSet prefCred=(EMCredentialReferenceForCredSet)getEMCredRef(null,m_clusterTargetName,"cluster", "HostCredsNormal");
						if(!SsaCommonUtil.isNullOrEmpty(prefCred)) {
							m_giCredRef=prefCred.getAssociatedNamedCredentialReference(m_clusterTargetName);
						}
			    		}
				}
			} else if (!SsaCommonUtil.isNullOrEmpty(guid)) {// some time credential may be empty. So taken out error
				// get the GI Credentials object
				m_giCredRef = EMSecurityContext.getCredentialService().getCredentialReference(guid);
			}
		} catch (TargetException e) {
			logAndThrowError(e,"Unable to fetch the zone target from repository. " + e.getMessage());
		} catch (EMCredentialException e) {
			logAndThrowError(e,"Unable to fetch the credentials for the credential guid specified in the zone. " + e.getMessage());
		}
	}
	
	/**
	 * Get the host credentials
	 * 
	 * @return
	 */
	protected EMCredentialReference getHostCredRef() {
		return m_hostCredRef;
	}

	/**
	 * Get the database credentials
	 * 
	 * @return
	 */
	protected EMCredentialReference getDbCredRef() {
		return m_dbCredRef;
	}

	/**
	 * Get the database syskm credentials
	 * 
	 * @return
	 */
	public EMCredentialReference getDbWalletCredRef() {
		// Null when the pool has no wallet credential GUID.
		return m_dbWalletCredRef;
	}
	
	/**
	 * Print request details
	 * 
	 */
	private void printRequestInformation() {
		printHeader("Request Data");
		
		// Request name and service template are optional and printed only when present, while zone
		// and pool are always printed.
		if (!SsaCommonUtil.isNullOrEmpty(m_requestData.getRequestName())) {
			writeDebugMsgToJobLog("Request name: " + m_requestData.getRequestName() + "\n");
		}
		writeDebugMsgToJobLog("Selected Zone: " + m_requestData.getZoneName() + "\n");
		writeDebugMsgToJobLog("Selected Pool: " + m_requestData.getPoolName() + "\n");

		if (!SsaCommonUtil.isNullOrEmpty(m_requestData.getServiceTemplateName())) {
			writeDebugMsgToJobLog("Selected Service Template: " + m_requestData.getServiceTemplateName() + "\n");
		}
		
		writeDebugMsgToJobLog("===================================================================\n");
	}

	/**
	 * Print the debug message and then throw the procedure exception
	 * 
	 * @param msg
	 * @throws ProcedureException
	 */
	protected void throwError(String msg) throws ProcedureException {
		// Writes the message to the job log as an error and then throws, so callers never continue
		// past this call.
		writeErrMsgToJobLog(msg);
		throw new ProcedureException(msg);
	}

	/**
	 * This method print log message and then throw the error.
	 * 
	 * @param msg
	 */
	protected void logAndThrowError(Exception e, String msg) throws ProcedureException {
		// Works like throwError but also logs the cause with its stack trace. The original
		// exception is not attached to the ProcedureException.
		m_logger.severe(msg, e);
		writeErrMsgToJobLog(msg);
		throw new ProcedureException(msg);
	}

	
	/**
	 * Simple getter method
	 * 
	 * @return
	 */
	protected SsaDbaasRequestDetailsBean getRequestData() {
		return m_requestData;
	}

	/**
	 * @return the m_logger
	 */
	public Logger getLogger() {
		return m_logger;
	}

	/**
	 * This method return the value of ListValue variable as List of string.
	 * @param variableName Variable name.
	 * @return List<String>
	 */
	public List<String> getListValue(String variableName) {
		// The variable must hold a list of scalar values, as the unchecked cast assumes. An empty
		// or absent list yields null rather than an empty list, so callers must check for null.
		Variable<?> var = getExecData().getVar(variableName);
		ListValue<ScalarValue> listVal = (ListValue<ScalarValue>) var.getValue();
		List<ScalarValue> scalarValueList = listVal.getValues();
		List<String> stringValueList = null;

		if (scalarValueList != null && scalarValueList.size() > 0) {
			stringValueList = new ArrayList<String>(scalarValueList.size());
			for (ScalarValue scalarValue : scalarValueList) {
				// Each entry is the scalar's actual value, kept in list order.
				stringValueList.add(scalarValue.getActualValue());
			}
		}
		return stringValueList;
	}

	/**
	 * @return the giCredRef
	 */
	public EMCredentialReference getGiCredRef() {
		return m_giCredRef;
	}
	
	/**
	 * Get the desired property value of a pool target
	 * @param poolName
	 * @param poolType
	 * @return
	 * @throws TargetException
	 * @throws EMCredentialException
	 */
	private String getCredentialGuidFromPool(String poolName, String poolType, String credPropName) throws TargetException, EMCredentialException {
		// Looks up the pool target and returns the named property, which holds a credential GUID
		// or the pref_creds marker. Only the forced-cleanup path uses this method.
		TargetManager tgtMgr = TargetManager.getInstance();
		TargetInstance tgtInst = tgtMgr.getTargetInstance(poolName, poolType);
		return tgtInst.getProperties().getValue(credPropName);
	}
	

	/**
	 * Behaves the same as throwError: it writes an error to the job log, then throws
	 * ProcedureException.
	 */
	protected void logError(String message) throws ProcedureException {
		writeErrMsgToJobLog(message);
		throw new ProcedureException(message);
	}
	
	
	/**
	 * Given a PDB-side target, finds the CDB it belongs to through the CDBTargetGuid property. It
	 * sets refDBName to that CDB's DBName property and refDBType to its type, both in the fields
	 * and in the job variables REF_DB_NAME and REF_DB_TYPE.
	 */
	protected void setRefDBName(String targetName ,String targetType) throws SQLException, InvalidEntityException {
		Connection conn = getConn();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String tgtName = null;
		String tgtType = null;
		try {
			// The target name is bound twice: once to pick its own CDBTargetGuid row, and once in
			// the subquery that turns that property value into the CDB target.
			String sql = 
				"select mtp1.target_name tgtGuid  ,mtp1.target_type  target_type  from mgmt$target_properties mtp , mgmt$target mtp1\n" +
						" where mtp.target_name = ?   and  mtp.target_type = ? and mtp1.target_guid=(select property_value from mgmt$target_properties  where target_name =?  and property_name='CDBTargetGuid' )\n" +
						" and mtp.property_name='CDBTargetGuid' ";
		
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, targetName);
			pstmt.setString(2, targetType);
			pstmt.setString(3, targetName);
			rs = pstmt.executeQuery();
			
			// If several rows come back, the last row's name and type are kept.
			while(rs.next()) {
				tgtName = rs.getString("tgtGuid");
				tgtType = rs.getString("target_type");
			}
			TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(tgtName, tgtType);
			refDBName = tgtInst.getProperty("DBName");
			refDBType = tgtType;
			setVariableValue("REF_DB_NAME", refDBName);
			setVariableValue("REF_DB_TYPE", tgtType);
		} catch (TargetException e) {
			return;
		} catch (LockedVariableException e) {
			return;
		}
		finally {
			JDBCUtil.close(pstmt, rs);
		}
		
	}
	/**
	 * Returns the service instances created by a request as a flat list of name, type pairs. For
	 * example, one row gives [name, type] and two rows give four entries.
	 */
	private List<String> getTargetName(String requestID) {
		
		String targetName=null;
		String targetType=null;
		Connection conn= getConn();
		 OraclePreparedStatement stmt = null;
	      OracleResultSet result = null;
	      List<String> tgtDetails = new ArrayList<>();
	      try{
	            stmt = (OraclePreparedStatement)conn.prepareCall(GET_TARGET_NAME);            
	            stmt.setString(1, requestID);
	           
	            result = (OracleResultSet)stmt.executeQuery();

	            while(result.next()){
	            	targetName=result.getString(1);
	                tgtDetails.add(targetName);
	                targetType=result.getString(2);
	                tgtDetails.add(targetType);
	            } 
	      }
	      catch(SQLException ex){
	        // An SQL failure is printed to standard error and not rethrown, so the caller gets the
	        // pairs read so far, possibly none.
	        ex.printStackTrace();
	      }
	      finally{
				JDBCUtil.close(stmt, result);
	      }
		
		return tgtDetails;
	}

}
