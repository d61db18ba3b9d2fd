package oracle.sysman.ssa.dbaas.model.sch.func.cleanup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.sch.SchaasFactory;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.func.SchaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.sch.pool.SchaasPoolModel;

/**
 * Enterprise Manager target cleanup for the Database Service target.
 * 
 * The procedure will clean up the Oracle Database Service target created on enterprise manager. There is a difference
 * in the cleanup flow when using an automated flow from self-service portal UI and when using a forced cleanup through
 * emcli.
 */
public class SchaasCleanUp extends SchaasAbstractComputeStep {
	
	// Cleanup target details
	private String m_targetName = null;
	private String m_targetType = null;
	private TargetInstance m_targetInstance = null;
	private TargetInstance m_dbTargetInstance = null;
	
	private static final Logger s_logger = Logger.getLogger(SchaasCleanUp.class);
	
	public SchaasCleanUp() {
		super(SchaasCleanUp.class, SchaasAbstractComputeStep.DP_CONTEXT.CLEANUP, true);
	}
	
	/**
	 * The primary execute step method override
	 */
	@Override
	public void executeStep() throws ProcedureException {
		// Set the cleanup data
		if (isEmcliFlow) { 
			// For forced cleanup from emcli, the schema request id need to be the parent request id.
			// We will need to use the parent request details to get the cleanup data.
			forcedCleanupFlow();
			// Need to remove the artifacts table entry as well for the same as the execution of Hard delete DP
			// ssaParentRequestId will be populated only via EMCLI flow for forced deletion
			removeArtifactTableEntry(ssaParentRequestId);
		}
		else { // Automated cleanup from portal
			// Add a notification to the notification file for reporting to the CFW.
			registerDPExecutionWithCfw(getRequestData().getRequestId().toString());
			// The portal flow must run fetchTargetDetails before fetchSchemaDetails and
			// setConnectionStringDetails, because both read m_targetInstance.
			ssaPortalFlow();
			// Need to remove the artifacts table entry as well for the same as the execution of Hard delete DP
			// ssaRequestId will be populated only via Portal flow for automated deletion
			removeArtifactTableEntry(getVariableValueAsString("ssaRequestId"));
		}
	}
	
	/**
	 * Force delete
	 * 
	 * Set the variables with forced cleanup details using the parent request details.
	 * 
	 * ssaTargetType is oracle_dbsvc
	 */
	private void forcedCleanupFlow() throws ProcedureException {
		
		try {
			final String targetName = dbSvcTargetName;
			final String targetType = "oracle_dbsvc";
			
			setVariableValue("ssaTargetName", targetName);
			setVariableValue("ssaTargetType", targetType);
			
			printHeader("Target details");
			writeDebugMsgToJobLog("\nTarget Name :" + getVariableValueAsString("ssaTargetName"));
			writeDebugMsgToJobLog("\nTarget Type :" + getVariableValueAsString("ssaTargetType"));
			
			// schema name in this case will be same as the master account name
			printHeader("Schema details");
			writeDebugMsgToJobLog("Schema name is: " + masterAccountName);
			final String cleanupSchemaname = masterAccountName;
			setVariableValue("SCHEMA_NAME", cleanupSchemaname);
			
			// Set the tablespace name to execution data
			// In case of customer owned the tableSpaceName will be present
			// In case of oracle managed schemas the tableSpaceName will be null and tableSpaceRemapList holds the
			// tablespace name mapping list.
			List<String> tablespaceList = new ArrayList<String>();
			// When tableSpaceName is set it is the only tablespace used; the remap list is
			// consulted only when it is null or empty.
			if (SsaCommonUtil.isNullOrEmpty(tableSpaceName)) {
				// Need to fetch the tablespace name for all schemas from the same.
				if (!SsaCommonUtil.isNullOrEmpty(tableSpaceRemapList)) {
					
					// If schema option is empty schema the tablespace names are taken from the list as is.
					if ("EMPTY_SCHEMAS".equals(schemaOption)) {
						tablespaceList = tableSpaceRemapList;
					}
					else { // Otherwise the tablespace names are the keys of the reversed mapping.
						// For non-empty schema options the remap list holds mappings, and the keys
						// of the reversed map are the new tablespace names to drop.
						final Map<String, String> tbsNewToOldMap = parseListDataInReverse(tableSpaceRemapList);
						tablespaceList.addAll(tbsNewToOldMap.keySet());
					}  
				}
				else {
					// Logged only; TABLESPACE_LIST is still set below, as an empty list, and the
					// step carries on.
					writeDebugMsgToJobLog("Unable to fetch the tablespace details.");
				}
			}
			else {
				tablespaceList.add(tableSpaceName);
				writeDebugMsgToJobLog("Schema table space name is: " + tableSpaceName); 
				setVariableValue("PERM_TABLESPACE_NAME", tableSpaceName);
			}
			
			// Set the tablespace list for the step
			setListValuetoDPVariable("TABLESPACE_LIST", tablespaceList, null);
		}
		catch (LockedVariableException e) {
			getLogger().severe("Unable to set the tablespace name to the execution data. " + e.getMessage(), e);
			throwError("Unable to set the tablespace name to the execution data. " + e.getMessage());
		}
		catch (ProvAppIllegalDataFormatException e) {
			getLogger().severe("Tablespace names specified in incorrect format. " + e.getMessage(), e);
			throwError("Tablespace names specified in incorrect format.");
		}
		
		try {
			// In the emcli flow the database target comes from the parent request's reference
			// database, not from a service association, so setDBCredentials later relies on
			// m_dbTargetInstance set here.
			m_dbTargetInstance = TargetManager.getInstance().getTargetInstance(refDBName, refDBType);
			
			printHeader("Database Target Details");
			writeDebugMsgToJobLog("Database Target: " + m_dbTargetInstance.getName());
			writeDebugMsgToJobLog("\nDatabase Target Type: " + m_dbTargetInstance.getTypeDisplayName());
			writeDebugMsgToJobLog("\nDatabase Target Version: " + m_dbTargetInstance.getProperty("DBVersion"));
			
			final RemoteDatabaseConnection rconn = SchaasFactory.instance().getRemoteDatabaseConnection(
					m_dbTargetInstance.getName(), m_dbTargetInstance.getType(), getDbCredRef());
			final String connString = rconn.getConnectionDescriptor();
			writeDebugMsgToJobLog("\nConnect Descriptor: " + connString);
			setVariableValue("DB_CONNECT_STRING", connString);
			
			final String hostName = m_dbTargetInstance.getHost();
			writeDebugMsgToJobLog("\nDatabase Host Name: " + hostName);
			setVariableValue("HOST_NAME", hostName);
			// HOST_NAMED_CRED is first set to the host name and then overwritten with name:owner a
			// few lines below; only the second value survives.
			setVariableValue("HOST_NAMED_CRED", hostName);
			
			// The cast assumes the host credential reference is a named credential; any other
			// reference type fails here with a ClassCastException, which none of the catch blocks
			// below handle.
			final EMCredentialReferenceForCredName hostNamedCred = (EMCredentialReferenceForCredName) getHostCredRef();
			// The value is stored as "credName:credOwner", for example "HOSTCRED:SYSMAN".
			final String hostCred = hostNamedCred.getCredName() + ":" + hostNamedCred.getCredOwner();
			setVariableValue("HOST_NAMED_CRED", hostCred);
			writeDebugMsgToJobLog("\nDatabase Host Named Cred: " + hostCred);
			
			// The user list is derived from the schema option and the remap list, so it can
			// contain more than the single SCHEMA_NAME set above.
			setListValuetoDPVariable("USER_LIST", getSchemaList(schemaOption, schemaRemapList), null); 
			setVariableValue("DB_TARGET_NAME", refDBName);
			setVariableValue("DB_TARGET_TYPE", refDBType);
			setVariableValue("DBSERVICE_TARGETNAME", dbSvcTargetName);
			writeDebugMsgToJobLog("\nDatabase Target Name: " + refDBName);
			writeDebugMsgToJobLog("\nDatabase Target Type: " + refDBType);
			writeDebugMsgToJobLog("\nDatabase Service Name: " + dbSvcTargetName);
			
		}
		catch (PAFException e) {
			getLogger().severe("Exception occured while setting values for create database service procedure. " + e.getMessage(), e);
			throwError("Exception occured while setting values for create database service procedure. " + e.getMessage() + "\n");
		}
		catch (ProvAppIllegalDataFormatException e) {
			getLogger().severe("Exception occured while setting values for create database service procedure. " + e.getMessage(), e);
			throwError("Exception occured while setting values for create database service procedure. " + e.getMessage() + "\n");
		}
		catch (TargetException e) {
			getLogger().severe("Exception occured while setting values for create database service procedure. " + e.getMessage(), e);
			throwError("Exception occured while setting values for create database service procedure. " + e.getMessage() + "\n");
		}
		catch (SQLException e) {
			getLogger().severe("Exception occured while setting values for create database service procedure. " + e.getMessage(), e);
			throwError("Exception occured while setting values for create database service procedure. " + e.getMessage() + "\n");
		} 
		
		// Set the database credentials
		setDBCredentials();
		
		// Set GI cred details
		setGICredentials();
		
		// Set the pre and post script entries 
		fetchPostScriptDetails();
	}
	
	/**
	 * Portal cleanup flow
	 * 
	 * Set the variables with the service instance target details.
	 * 
	 * ssaTargetName is Oracle Database Service Name
	 * ssaTargetType is Oracle Database Service
	 */
	private void ssaPortalFlow() throws ProcedureException {
		// Set the target name;
		fetchTargetDetails();
		
		// Set the schema name
		fetchSchemaDetails();
		
		// Set the db connection string
		setConnectionStringDetails();
		
		// Set the database credentials
		setDBCredentials();
		
		// Set GI cred details
		setGICredentials();
		
		// Set the pre and post script entries 
		fetchPostScriptDetails();
	}
	
	/**
	 * Fetch the database service target details for automated cleanup flow
	 */
	private void fetchTargetDetails() throws ProcedureException {
		
		// Cleanup is executed from portal fetch the details from the parameters
		
		m_targetName = getVariableValueAsString("ssaTargetName");
		m_targetType = getVariableValueAsString("ssaTargetType");
		
		if (SsaCommonUtil.isNullOrEmpty(m_targetName)) {
			throwError("Unable to fetch the Oracle Database Service Name from the Service Request.");
		}
		
		if (SsaCommonUtil.isNullOrEmpty(m_targetType)) {
			throwError("Unable to fetch the Oracle Database Service Target type from the Service Request.");
		}
		
		try {
			// Get the target details from the target manager
			m_targetInstance = TargetManager.getInstance().getTargetInstance(m_targetName, m_targetType);
			
			printHeader("Target Details");
			writeDebugMsgToJobLog("Target Name: " + m_targetName);
			writeDebugMsgToJobLog("\nTarget Type: " + m_targetType);
			
			// The host comes from the database the service relies on, not from the service target
			// itself, and may be null when no association exists.
			final String hostName = getTargetHost(m_targetName, m_targetType);
			writeDebugMsgToJobLog("\nDatabase Host Name: " + hostName);
			setVariableValue("HOST_NAME", hostName);
		}
		catch (TargetException e) {
			getLogger().severe("Unable to fetch the target details. " + e.getMessage(), e);
			throwError("Unable to fetch the target information. " + e.getMessage());
		} 
		catch (LockedVariableException e) {
			getLogger().severe("Unable to fetch the target details. " + e.getMessage(), e);
			throwError("Unable to fetch the target information. " + e.getMessage());
		}
	}
	
	/**
	 * Sets GI_CREDS only for RAC or SIHA pools that also have a GI credential reference; for any
	 * other pool the variable is left unset and no error is raised.
	 */
	private void setGICredentials() throws ProcedureException {
		
		try {
			final SchaasPoolModel poolModel = new SchaasPoolModel();
			
			// Autoboxed Boolean.FALSE; the value is overwritten on both branches below.
			boolean isRacOrSiha = Boolean.FALSE;
			if (isEmcliFlow) { 
				// In the emcli flow the pool comes from the parent request details, otherwise from
				// the cleanup request itself.
				isRacOrSiha = poolModel.isPoolRACOrSiha(parentRequestDetails.getPoolName(),
						parentRequestDetails.getPoolType());
			}
			else {
				isRacOrSiha = poolModel.isPoolRACOrSiha(getRequestData().getPoolName(), getRequestData().getPoolType());
			}
			if ((getGiCredRef() != null) && isRacOrSiha) {
				// Assumes a named credential; any other reference type fails with a
				// ClassCastException.
				final EMCredentialReferenceForCredName giCredRef = (EMCredentialReferenceForCredName) getGiCredRef();
				
				setVariableValue("GI_CREDS", giCredRef.getCredName() + ":" + giCredRef.getCredOwner());
				printHeader("GI Cred Details");
				writeDebugMsgToJobLog("\nGI Cred Name :" + giCredRef.getCredName());
				writeDebugMsgToJobLog("\nGI Cred Owner :" + giCredRef.getCredOwner());
			}
		}
		catch (LockedVariableException e) {
			s_logger.severe("Unable to set the credentials value. " + e.getMessage(), e);
			throwError("Unable to set the credentials value. " + e.getMessage());
		} 
		catch (SQLException e) {
			s_logger.severe("Unable to set the GI credentials value. " + e.getMessage(), e);
			throwError("Unable to set the GI credentials value. " + e.getMessage());
		}
	}
	
	/**
	 * Fetch the schema name and tablespace name from the target properties
	 */
	private void fetchSchemaDetails() throws ProcedureException {
		
		printHeader("Cleanup Target Details");
		
		// The schema name is read from the Database Service target's properties and is required;
		// the tablespace name below is optional.
		final String schemaName = m_targetInstance.getProperty("SCHEMA_NAME");
		if (SsaCommonUtil.isNullOrEmpty(schemaName)) {
			throwError("Unable to fetch the schema name from the target property.");
		}
		
		writeDebugMsgToJobLog("Schema name is: " + schemaName);
		try {
			setVariableValue("SCHEMA_NAME", schemaName);
		}
		catch (LockedVariableException e) {
			getLogger().severe("Unable to set the schema name to the execution data. " + e.getMessage(), e);
			throwError("Unable to set the schema name to the execution data. " + e.getMessage());
		}
		
		final String tableSpaceName = m_targetInstance.getProperty("TABLESPACE_NAME");
		// A missing tablespace property leaves PERM_TABLESPACE_NAME unset rather than failing.
		if (!SsaCommonUtil.isNullOrEmpty(tableSpaceName)) {
			try {
				setVariableValue("PERM_TABLESPACE_NAME", tableSpaceName);
				writeDebugMsgToJobLog("Tablespace name is: " + tableSpaceName);
			}
			catch (LockedVariableException e) {
				getLogger().severe("Unable to set the tablespace name to the execution data. " + e.getMessage(), e);
				throwError("Unable to set the tablespace name to the execution data. " + e.getMessage());
			}
		}
	}
	
	private void setDBCredentials() throws ProcedureException {
		
		// A credential reference passed with the request takes priority over the SYSDBA named
		// credential associated with the database.
		EMCredentialReference emcredRef = getDbCredRef();
		if (null == emcredRef) {// Fall back to the SYSDBA named credentials associated with the database
			try {
				// This needs m_dbTargetInstance to be already set by the database-target lookup of
				// the current flow.
				emcredRef = SsaCommonUtil.getAssociatedNamedCreds(m_dbTargetInstance.getName(),
						m_dbTargetInstance.getType(), "DBCredsSYSDBA");
				
				if (SsaCommonUtil.isNullOrEmpty(emcredRef)) {
					throwError("Unable to fetch the database credentials from pool.");
				}
			}
			catch (SQLException e) {
				// SQL and credential errors are logged and then fail the step.
				getLogger().severe(
						"Unable to fetch the preferred credentils for the database " + m_dbTargetInstance.getName(), new Object[] { e.getMessage() });
				throwError("Unable to fetch the database credentials from pool. " + e.getMessage());
			}
			catch (EMCredentialException e) {
				getLogger().severe(
						"Unable to fetch the preferred credentils for the database " + m_dbTargetInstance.getName(), new Object[] { e.getMessage() });
				throwError("Unable to fetch the database credentials from pool. " + e.getMessage());
			}
		}
		// Only named credentials are accepted, and the value is stored as "credName:credOwner".
		if (emcredRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME)) {
			final EMCredentialReferenceForCredName namedCred = (EMCredentialReferenceForCredName) emcredRef;
			final String dbcred = namedCred.getCredName() + ":" + namedCred.getCredOwner();
			
			// Set the database credential
			try {
				setVariableValue("DATABASE_CREDS", dbcred);
			}
			catch (LockedVariableException e) {
				getLogger().severe("Unable to set value for database credentials. " + e.getMessage(), e);
				throwError("Unable to set value for database credentials. " + e.getMessage());
			}
			
			printHeader("Database Credentials");
			writeDebugMsgToJobLog("Database Credential: " + dbcred);
		}
		else {
			throwError("The database credential reference is not a valid named credential.");
		}
	}
	
	/**
	 * Fetch the database connection string from the database target properties
	 */
	private void setConnectionStringDetails() throws ProcedureException {
		
		try {
			// Database target details.
			m_dbTargetInstance = getDatabaseTargetForService(m_targetInstance.getName(),
					m_targetInstance.getType());
			
			printHeader("Database Target Details");
			writeDebugMsgToJobLog("Database Target: " + m_dbTargetInstance.getName());
			writeDebugMsgToJobLog("\nDatabase Target Type: " + m_dbTargetInstance.getTypeDisplayName());
			writeDebugMsgToJobLog("\nDatabase Target Version: " + m_dbTargetInstance.getProperty("DBVersion"));
			
			// The connection uses the request's DB credential reference, which may be null even
			// when setDBCredentials later falls back to SYSDBA creds.
			final RemoteDatabaseConnection rconn = SchaasFactory.instance().getRemoteDatabaseConnection(
					m_dbTargetInstance.getName(), m_dbTargetInstance.getType(), getDbCredRef());
			final String connString = rconn.getConnectionDescriptor();
			writeDebugMsgToJobLog("\nConnect Descriptor: " + connString);
			
			setVariableValue("DB_CONNECT_STRING", connString);
		}
		catch (SQLException e) {
			getLogger().severe("Unable to set the database target details from database service. " + e.getMessage(), e);
			throwError("Unable to set the database target details from database service. " + e.getMessage());
		}
		catch (TargetException e) {
			getLogger().severe("Unable to set the database target details from database service. " + e.getMessage(), e);
			throwError("Unable to set the database target details from database service. " + e.getMessage());
		}
		catch (LockedVariableException e) {
			getLogger().severe("Unable to set the connection string to the execution data. " + e.getMessage(), e);
			throwError("Unable to set the connection string to the execution data. " + e.getMessage());
		}
	}
	
	/**
	 * Fetch the pre and post deletion scripts from the service template properties.
	 */
	private void fetchPostScriptDetails() throws ProcedureException {
		
		printHeader("Pre and post script details");
		
		try {
			try {
				String serviceTemplateGuid = null;
				// The template GUID comes from the parent request in the emcli flow and from the
				// current request otherwise.
				if (isEmcliFlow) {
					serviceTemplateGuid = parentRequestDetails.getServiceTemplateGuid();
				}
				else {
					serviceTemplateGuid = super.getRequestData().getServiceTemplateGuid();
				}
				writeDebugMsgToJobLog("\nService Template Guid : " + serviceTemplateGuid);
				
				// Both script properties are optional; a null or empty URN leaves the matching
				// variable unset.
				String preScriptUrn = getServiceTemplateProperty(getConn(), serviceTemplateGuid,
						"DBDELETE_PRESCRIPT");
				
				if ((null != preScriptUrn) && (!preScriptUrn.isEmpty())) {
					
					setVariableValue("CUSTOM_DEL_PRE_SCRIPTS_URN", preScriptUrn);
					getLogger().info("Pre Deletion script urn : " + preScriptUrn, new Object[] {});
					writeDebugMsgToJobLog("\n Pre script urn : " + getVariableValueAsString("CUSTOM_DEL_PRE_SCRIPTS_URN")
							+ "\n");
				}
				
				String postScriptUrn = getServiceTemplateProperty(getConn(), serviceTemplateGuid,
						"DBDELETE_POSTSCRIPT");
				
				if ((null != postScriptUrn) && (!postScriptUrn.isEmpty())) {
					
					setVariableValue("CUSTOM_DEL_POST_SCRIPTS_URN", postScriptUrn);
					getLogger().info("Post Deletion script urn : " + postScriptUrn, new Object[] {});
					writeDebugMsgToJobLog("\n Post script urn : " + getVariableValueAsString("CUSTOM_DEL_POST_SCRIPTS_URN")
							+ "\n");
				}
			}
			catch (SQLException e) {
				getLogger().severe("Unable to get  the script details. " + e.getMessage(), e);
				throwError("Unable to get  the script details.  " + e.getMessage());
			}
			catch (LockedVariableException e) {
				getLogger().severe("Unable to get  the script details.  " + e.getMessage(), e);
				throwError("Unable to get  the script details.  " + e.getMessage());
			}
		}
		finally {
			
		}
	}
		
	/**
	 * Returns the host of the database to which the database service is associated to.
	 */
	private String getTargetHost(final String targetName, final String targetType) throws ProcedureException {
		
		// Create a manageable entity from the dbservice target name and type
		ManageableEntity me = new ManageableEntity(targetType, targetName);
		final EntityManager em = EntityManager.instance();
		
		writeDebugMsgToJobLog("Fetching associations for the Database Service target.\n");
		
		String assoctype = "relies_on_key_component";
		
		try {
			List<AssocInstance> assocs = em.getAssociations(getConn(), me, assoctype);
			// With no relies_on_key_component association the host is null, and HOST_NAME is set
			// to null without an error.
			if (assocs == null || assocs.size() == 0) {
				return null;
			}
			// Only the first association is used when there are several.
			me = assocs.get(0).getDestination();
			
			writeDebugMsgToJobLog("Found the association.\n");
			
			final String dbTgtName = me.getName();
			writeDebugMsgToJobLog("DB target name: " + dbTgtName + ".\n");
			
			final String dbTgtType = me.getType();
			writeDebugMsgToJobLog("DB target type: " + dbTgtType + ".\n");
			
			// The GUID is only logged; it is not used in the result.
			final String dbTgtGuid = em.getEntityGuid(this.getExecutionContext().getContextConnection(), me);
			writeDebugMsgToJobLog("DB target GUID: " + dbTgtGuid + ".\n");
			
			final TargetInstance dbTgtInstance = TargetManager.getInstance().getTargetInstance(dbTgtName, dbTgtType);
			final String dbTgtHost = dbTgtInstance.getHost();
			writeDebugMsgToJobLog("DB target Host: " + dbTgtHost + ".\n");
			
			return dbTgtHost;
			
		}
		catch (SQLException e) {
			throwError("Error fetching connection. " + e.getMessage() + "\n");
		}
		catch (EntityException e) {
			throwError("Error fetching the Database Service target info. " + e.getMessage() + "\n");
		}
		catch (TargetException e) {
			throwError("Error fetching the Database target info. " + e.getMessage() + "\n");
		}
		
		// This is reached only if throwError returns without throwing.
		return null;
	}
}
