/*
 * Prepares the request data and credentials a compute step needs, then hands control to the
 * subclass's executeStep. When the ssaParentRequestId variable is set, it reads variables and pool
 * details from that parent request's stored execution data. Otherwise it loads the current request
 * and resolves host, database and GI credentials from GUID properties on the request's pool
 * target. A GUID value of "pref_creds" switches to preferred credentials found through the
 * reference database's host, its Oracle home or its HAS target. Protected fields carry these
 * results to subclasses. Helpers turn list variables into strings, parse "old:new" remap entries,
 * open remote database connections with the database credential, and raise localized errors.
 */
package oracle.sysman.ssa.dbaas.model.sch.func;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.func.SsaCommonComputeStep;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.SsaDbaasRequestModel;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.sch.SchaasFactory;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.util.SchaasModelUtil;
import oracle.sysman.ssa.dbaas.util.TargetTypeUtil;

/**
 * 
 * Abstract SSA class for all the compute steps of Data provider.
 *
 */

@SuppressWarnings ( { "rawtypes", "unchecked" })
public abstract class SchaasAbstractComputeStep extends SsaCommonComputeStep {

	// Names of the pool target properties that hold credential GUIDs. The normal flow reads them
	// with getProperty and the forced cleanup flow with getProperties().getValue.
	private static final String POOL_HOST_CREDENTIAL_GUID_PROP = "host_credential_guid";
 private static final String POOL_DB_CREDENTIAL_GUID_PROP = "database_credential_guid";
 private static final String POOL_GI_CREDENTIAL_GUID_PROP = "gi_credential_guid";

	/**
	 * Context in which this Data Provider is called.
	 */
	public enum DP_CONTEXT {
		/**
		 * CLEANUP makes setRequestDetails call getCleanUpRequestDetails with the zone and SSA
		 * target variables. Any other value, or null, uses getRequestDetails.
		 */
		CREATE, CLEANUP;
		private static final long serialVersionUID = 1L;
	}

	// Set only by setRequestDetails in the normal flow. It stays null in the forced cleanup flow,
	// so getRequestData returns null there.
	protected SsaDbaasRequestDetailsBean m_requestData = null;
  // Each reference may stay null after initialization, for example when a preferred credential
  // cannot be resolved or the GI GUID property is empty. Subclasses should check before use.
  protected EMCredentialReference m_hostCredRef = null;
  protected EMCredentialReference m_dbCredRef = null;
  protected EMCredentialReference m_giCredRef = null;

	// Stays true under the one-argument constructor. It controls whether the request data and
	// credential progress are written to the job log.
	private boolean m_printBasicInfo = true;
	// Read only by setRequestDetails, so a change through setDpContext must happen before execute
	// to have any effect.
	private DP_CONTEXT m_dpContext = null;
	private Logger m_logger = null;
	
	// Assigned at the start of execute. A non-empty value selects the forced cleanup flow instead
	// of the normal one.
	protected   String ssaParentRequestId = null;
  // Becomes true only on the forced cleanup path. The Boolean constants are auto-unboxed into the
  // primitive field.
  protected  boolean isEmcliFlow = Boolean.FALSE;
  
  protected String parentDPInstanceGuid;
  
  // Filled only in the forced cleanup flow, from the parent request id. Its pool name and type
  // drive the credential lookups there.
  protected SsaDbaasRequestDetailsBean parentRequestDetails = null;
  
  // These fields, through schemaOption, are filled from the parent's execution data only in the
  // forced cleanup flow. In the normal flow they stay null.
  protected  String dbSvcTargetName;
  protected String dbSvcName;
  protected String tableSpaceName;
	protected String refDBName;
	protected String refDBType;
	protected String masterAccountName;
	protected String noOfMaxSchema;
	protected List<String> schemaRemapList;
	protected List<String> tableSpaceRemapList;
	
	protected String userList;
	protected ExecutionData executionData;
	protected String schemaOption;
  

	/**
	 * @param clazz
	 * @param printBasicInfo - Parameter that indicates if basic request Info should be printed or not.
	 */
	public SchaasAbstractComputeStep(Class clazz, boolean printBasicInfo) {
		// The logger is keyed by the class the subclass passes in. The context defaults to CREATE.
		m_logger = Logger.getLogger(clazz);
		m_printBasicInfo = printBasicInfo;
		m_dpContext = DP_CONTEXT.CREATE;
	}

	// Leaves m_printBasicInfo at its default of true.
	public SchaasAbstractComputeStep(Class clazz) {
		m_logger = Logger.getLogger(clazz);
		m_dpContext = DP_CONTEXT.CREATE;
	}

	// The only constructor that can start the step in CLEANUP context.
	public SchaasAbstractComputeStep(Class clazz, DP_CONTEXT context, boolean printBasicInfo) {
		m_logger = Logger.getLogger(clazz);
		m_printBasicInfo = printBasicInfo;
		m_dpContext = context;
	}

	/**
	 * Initializes the step data and invokes executeStep to allow sub-classes implement functionality.
	 */
	@Override
	public Object execute() throws ProcedureException {
		// The parent request id is read from this step's own variables. Whether it is empty
		// decides which of the two initialization paths runs.
		ssaParentRequestId = getVariableValueAsString("ssaParentRequestId");
    if(ssaParentRequestId!=null && !ssaParentRequestId.isEmpty()){
    
      printHeader("Forced schema cleanup submitted for the failed request : "+ ssaParentRequestId);
      isEmcliFlow = Boolean.TRUE;
      // In this path m_requestData is never loaded, so subclasses must use the parent-flow fields
      // and parentRequestDetails instead.
      initializeForcedCleanupFlow();
    }
    else{
      initializeDataNormalFlow();
    }   
    
    //Continue to the steps.
		executeStep();
		return null;
	}

	// The subclass hook. It runs after the credential fields and request or parent data have been
	// populated.
	public abstract void executeStep() throws ProcedureException;

	 /**
   * 
   * Fetches the required details from the execution data and the request details of the failed parent request.
   * @throws ProcedureException
   */
  private void initializeForcedCleanupFlow() throws ProcedureException {
     // Retrieve Procedure execution data
            executionData = SsaDbProvCommonProcedureUtil.getExecutionDataByRequestId(ssaParentRequestId,getConn());
    
            // These values come from the parent request's execution data, not from this step's
            // variables. The parent's reference database name and type are therefore reused for
            // the preferred-credential lookups below.
            dbSvcTargetName=getVariableValueAsString("DBSERVICE_TARGET_NAME", executionData);
            dbSvcName=getVariableValueAsString("DBSERVICE_NAME", executionData);     
            tableSpaceName = getVariableValueAsString("TABLESPACE_NAME", executionData);
            refDBName= getVariableValueAsString("REF_DB_NAME", executionData);
            refDBType= getVariableValueAsString("REF_DB_TYPE", executionData);
            masterAccountName = getVariableValueAsString("MASTER_ACCOUNT", executionData);
            noOfMaxSchema = getVariableValueAsString("MAX_NUMBER_OF_SCHEMAS", executionData);
            // Remap lists are taken as stored in the parent's data. No SCHEMAS_FROM_PROFILE
            // parsing is applied here.
            schemaRemapList = getVariableValueAsList("REMAP_SCHEMA_LIST", executionData);
            schemaOption = getVariableValueAsString("CREATE_SCHEMA_OPTION", executionData);
            tableSpaceRemapList = getVariableValueAsList("REMAP_TABLESPACE_LIST", executionData);        
            
            writeDebugMsgToJobLog("\n\tDetails fetched from DP:");     
            writeDebugMsgToJobLog("\n\t\t dbSvcTargetName:"+dbSvcTargetName);
            writeDebugMsgToJobLog("\n\t\t dbSvcName:"+dbSvcName);        
            writeDebugMsgToJobLog("\n\t\t refDBName:"+refDBName);
            writeDebugMsgToJobLog("\n\t\t refDBType:"+refDBType);
            writeDebugMsgToJobLog("\n\t\t masterAccountName:"+masterAccountName);
            
            
            // Credential GUIDs are read as raw pool properties here; a "pref_creds" value is
            // resolved against the parent's reference database, as the normal flow does.
            try {
              // Reading for pool and zone from request
              parentRequestDetails = SsaDbProvCommonProcedureUtil.getRequestDetailsForRequestID(this.getConn(), ssaParentRequestId);
              // parentRequestDetails must be non-null at this point; pool name and type are read
              // from it next.
              writeDebugMsgToJobLog("\n\tZone and Pool Details:");  
              writeDebugMsgToJobLog("\n\t\t Pool Name:"+parentRequestDetails.getPoolName());
              writeDebugMsgToJobLog("\n\t\t Zone Name:"+parentRequestDetails.getZoneName());
              //getting credentials from Pool
              try {
                
                
                // A null or empty property is not rejected here, unlike the normal flow. It is
                // passed straight on to the credential service in the else branch.
                String hostCredsGuid = getCredentialGuidFromPool(parentRequestDetails.getPoolName(), 
                                                                                          parentRequestDetails.getPoolType(),POOL_HOST_CREDENTIAL_GUID_PROP);
                writeDebugMsgToJobLog("\n\t\t Pool normal Cred:"+hostCredsGuid);
                // This comparison is case-sensitive, as in the GI check, while the database check
                // uses equalsIgnoreCase.
                if ("pref_creds".equals(hostCredsGuid)) {
                  // The host is looked up from the parent's reference database. If no host is
                  // found, m_hostCredRef stays null without an error.
                  TargetInstance hostTgtInst = TargetManager.getInstance().getHostForTarget(refDBName, refDBType);
                  if (!SsaCommonUtil.isNullOrEmpty(hostTgtInst)) {
                    String ohTgtName = SsaCommonUtil.getOracleHomeTargetNameOnHost(hostTgtInst.getHost(), refDBName, refDBType);
                    // The preferred host credential comes from the Oracle home target on that
                    // host. Its named credential reference is then taken for that Oracle home.
                    EMCredentialReferenceForCredSet prefHostCred = (EMCredentialReferenceForCredSet) getEMCredRef(null, ohTgtName, "oracle_home", "HostCredsNormal");
                    if (!SsaCommonUtil.isNullOrEmpty(prefHostCred)) {
                      m_hostCredRef = prefHostCred.getAssociatedNamedCredentialReference(ohTgtName);
                    }
                  }
                } else {
                m_hostCredRef = EMSecurityContext.getCredentialService().getCredentialReference(hostCredsGuid);
                }
                
                String databaseCredsGuid = getCredentialGuidFromPool(parentRequestDetails.getPoolName(),parentRequestDetails.getPoolType(), 
                                                                                          POOL_DB_CREDENTIAL_GUID_PROP);
                writeDebugMsgToJobLog("\n\t\t Pool db Cred:"+databaseCredsGuid);
                if ("pref_creds".equalsIgnoreCase(databaseCredsGuid)) {
                  // The "pref_creds" GUID itself is passed along with the reference database and
                  // the SYSDBA credential set. The named reference is then taken for the database
                  // name.
                  EMCredentialReference prefDbCred = SsaCommonUtil.getCredentials(databaseCredsGuid, refDBName, refDBType, "DBCredsSYSDBA");
                  if (!SsaCommonUtil.isNullOrEmpty(prefDbCred)) {
                    m_dbCredRef = ((EMCredentialReferenceForCredSet) prefDbCred).getAssociatedNamedCredentialReference(refDBName);
                  }
                } else {
                m_dbCredRef = EMSecurityContext.getCredentialService().getCredentialReference(databaseCredsGuid);
                }
                
                String giCredsGuid = getCredentialGuidFromPool(parentRequestDetails.getPoolName(),parentRequestDetails.getPoolType(), 
                                                                                            POOL_GI_CREDENTIAL_GUID_PROP);
               writeDebugMsgToJobLog("\n\t\t Pool root Cred:"+giCredsGuid);
               if ("pref_creds".equals(giCredsGuid)) {
                 TargetInstance giHostTgtInst = TargetManager.getInstance().getHostForTarget(refDBName, refDBType);
                 // The HAS target is looked up only when the host was found. Otherwise the name is
                 // null, and the null check below leaves m_giCredRef unset.
                 String hasTargetName = SsaCommonUtil.isNullOrEmpty(giHostTgtInst) ? null : SsaCommonUtil.getHASTarget(EMSecurityContext.getConnection(), giHostTgtInst.getHost());
                 if (!SsaCommonUtil.isNullOrEmpty(hasTargetName)) {
                   EMCredentialReferenceForCredSet prefGiCred = (EMCredentialReferenceForCredSet) new TargetTypeUtil(hasTargetName, TargetTypeUtil.PREF_CRED_TARGET_TYPE.SIHA_CREDENTIAL).getOracleHASCreds();
                   if (!SsaCommonUtil.isNullOrEmpty(prefGiCred)) {
                     m_giCredRef = prefGiCred.getAssociatedNamedCredentialReference(hasTargetName);
                   }
                 }
               } else {
               m_giCredRef = EMSecurityContext.getCredentialService().getCredentialReference(giCredsGuid);
               }
                
              } catch (TargetException e) {
                // Raised by the target lookups. The error text is used as-is, because throwError
                // falls back to the given string when no message resource matches.
                getLogger().severe("Unable to get credention data due to TargetException. "+ e.getMessage(),e);
                throwError("Unable to get credention data due to TargetException. "+ e.getMessage());
              } catch (EMCredentialException e) {
                // The fields start null and are only assigned in this method. So if both host and
                // database references are set, the failure came from the GI lookup, which is
                // tolerated by clearing GI; any other failure aborts.
                if (!SsaCommonUtil.isNullOrEmpty(m_hostCredRef) && !SsaCommonUtil.isNullOrEmpty(m_dbCredRef)) {
                  m_giCredRef = null;
                } else {
                  getLogger().severe("Unable to get credention data due to EMCredentialException. "+ e.getMessage(),e);
                  throwError("Unable to get credention data due to EMCredentialException. "+ e.getMessage());
                }
              }
            }
            catch (SQLException e) {
              // Raised by the parent request details lookup. This catch also covers the credential
              // block, but only for SQLExceptions, which end the flow.
              getLogger().severe("Unable to get request details due to SQL Exception. "+ e.getMessage(),e);
              throwError("Unable to get request details due to SQL Exception. "+ e.getMessage());
            }           
    
  }
  
  /**
	 * It does the Data provider initialization: fetches the request details and the credentials.
	 * 
	 * @throws ProcedureException
	 */
	private void initializeDataNormalFlow() throws ProcedureException {
		// Order matters: every credential fetch reads the pool name and type from m_requestData,
		// which setRequestDetails must load first.
		setRequestDetails();
    // Fetch credential information - Host, Database and GI
    fetchCredentialInfo();
	}

	 private void setRequestDetails() throws ProcedureException {
	 	
    SsaDbaasRequestModel model = new SsaDbaasRequestModel();
		
		// The current request id. For CLEANUP it is combined with the zone and SSA target
		// variables to find the request.
		String requestId = getVariableValueAsString("ssaRequestId");

		try {
			// Written as a null check followed by equals, so a null context falls through to the
			// CREATE lookup instead of failing.
			if (m_dpContext != null && m_dpContext.equals(DP_CONTEXT.CLEANUP)) {
				m_requestData = model.getCleanUpRequestDetails(getConn(), requestId,
						getVariableValueAsString("zoneTargetName"), getVariableValueAsString("zoneTargetType"),
						getVariableValueAsString("ssaTargetName"), getVariableValueAsString("ssaTargetType"));
			} else {
				m_requestData = model.getRequestDetails(getConn(), requestId);
			}

			if (m_printBasicInfo) {
				printRequestInformation();
			}

		} catch (SQLException e) {
			m_logger.severe("Unable to fetch the request details from repository." + e.getMessage(), e);
			// A message key, localized by throwError through SchaasModelUtil.
			throwError("SCHAAS_REQUEST_NO_REQUEST_DATA_AVLBL");
		}

	}

  /**
   * Fetch Pool credentials 
   * @throws ProcedureException
   */
  private void fetchCredentialInfo() throws ProcedureException {

    // Fetch host credentials from Pool
    fetchHostCredentials();

    // The header prints after the host fetch has already returned. Its success line is written
    // only if no error was thrown.
    if (m_printBasicInfo) {
      printHeader("Credential Details");
    }

    if (m_printBasicInfo) {
      writeDebugMsgToJobLog("Fetched host credentials successfully from zone.\n");
    }

    // Fetch database credentials from Pool
    fetchDatabaseCredentials();

    if (m_printBasicInfo) {
      writeDebugMsgToJobLog("Fetched database credentials successfully from pool.\n");
    }    

    // Fetch grid infrastructure credentials from Pool
    fetchGICredentials();
  }

  
  // Frames a message between separator lines in the job log.
  protected void printHeader(String message) {
		writeDebugMsgToJobLog("\n==================================================================\n");
		writeDebugMsgToJobLog("\t\t\t" + message);
		writeDebugMsgToJobLog("\n==================================================================\n");
	}

	/**
	 * Fetches the host credentials configured on the pool, resolving preferred credentials if set.
	 */
	private void fetchHostCredentials() throws ProcedureException {

		try {
			// The pool target is looked up by the name and type stored in the request data.
			TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(m_requestData.getPoolName(), m_requestData.getPoolType());
      String guid = tgtInst.getProperty(POOL_HOST_CREDENTIAL_GUID_PROP);
      // Null or empty GUIDs fail on the next branch. Only the exact string "pref_creds" triggers
      // preferred-credential resolution.
      if(!SsaCommonUtil.isNullOrEmpty(guid) && guid.equals("pref_creds")){
        try {
        // In the normal flow the reference database comes from this step's own variables, not from
        // a parent request.
        String name = getVariableValueAsString("REF_DB_NAME");
        String type = getVariableValueAsString("REF_DB_TYPE");
        TargetInstance tstInst1 = TargetManager.getInstance().getHostForTarget(name, type);
        if (!SsaCommonUtil.isNullOrEmpty(tstInst1)) {
          String host = tstInst1.getHost();
        String ohtgtName = null;
        ohtgtName = SsaCommonUtil.getOracleHomeTargetNameOnHost(host, name, type);
        
        EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) getEMCredRef(null, ohtgtName, "oracle_home", "HostCredsNormal");
          if(!SsaCommonUtil.isNullOrEmpty(prefCred)){
              m_hostCredRef = prefCred.getAssociatedNamedCredentialReference(ohtgtName);
          }
        }
      } catch (SQLException e) {
          // Only logged, not rethrown. m_hostCredRef may stay null while execution continues.
          m_logger.severe("Unable to get oracle home list for the target. " + e.getMessage(), e);
      }
      }
      else if (SsaCommonUtil.isNullOrEmpty(guid)){
          // A pool with no host credential GUID is an error, unlike the GI case.
          throwError("SCHAAS_REQUEST_NO_HOST_CRED_AVLBL");
      }
      else{
			EMExecutionContext.getExecutionContext().getEMUser();
			  // A concrete GUID is resolved directly. An unknown GUID surfaces as
			  // EMCredentialException, which is caught below.
			  m_hostCredRef = EMSecurityContext.getCredentialService().getCredentialReference(guid);
		}
		} catch (TargetException e) {
			// Covers failure of the pool lookup and of the host lookup for the reference database.
			m_logger.severe("Unable to fetch the zone target from repository. " + e.getMessage(), e);
			throwError("SCHAAS_REQUEST_NO_HOST_CRED_AVLBL");
		} catch (EMCredentialException e) {
			m_logger.severe("Unable to fetch the credentials for the credential guid specified in the zone. " + e.getMessage(), e);
			throwError("SCHAAS_REQUEST_INVALID_ZONE_CRED");
		}
	}

	/**
	 * Fetches the database credentials configured on the pool, resolving preferred credentials if set.
	 */
	private void fetchDatabaseCredentials() throws ProcedureException {
		try {
			// Getting the database credentials from pool
			TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(m_requestData.getPoolName(), m_requestData.getPoolType());
      String guid = tgtInst.getProperty(POOL_DB_CREDENTIAL_GUID_PROP);
      // Here the preferred-credential marker is matched without regard to case.
      if(!SsaCommonUtil.isNullOrEmpty(guid) && guid.equalsIgnoreCase("pref_creds")){
        try {
          String name = getVariableValueAsString("REF_DB_NAME");
          String type = getVariableValueAsString("REF_DB_TYPE");
          // The marker GUID is passed with the reference database and the SYSDBA credential set.
          // The named reference is then taken for the database name.
          EMCredentialReference credRef = SsaCommonUtil.getCredentials(guid, name, type, "DBCredsSYSDBA");
          if(!SsaCommonUtil.isNullOrEmpty(credRef)){
                EMCredentialReferenceForCredSet prefCred =(EMCredentialReferenceForCredSet) credRef;
                m_dbCredRef = prefCred.getAssociatedNamedCredentialReference(name);
          }
          } catch (EMCredentialException e) {
            // Unlike the host SQLException case, a failure to resolve preferred database
            // credentials aborts the step.
            m_logger.severe("Unable to fetch the defsult preferred  credentials  " + e.getMessage(), e);
            throwError("SCHAAS_REQUEST_INVALID_ZONE_CRED");
        }
      }
      else if (SsaCommonUtil.isNullOrEmpty(guid)){
          // A pool with no database credential GUID is an error.
          throwError("SCHAAS_REQUEST_NO_DB_CRED_AVLBL");
      }
      else {
			m_dbCredRef = EMSecurityContext.getCredentialService().getCredentialReference(guid);
				}
		} catch (TargetException e) {
			m_logger.severe("Unable to fetch the zone target from repository. " + e.getMessage(), e);
			throwError("SCHAAS_REQUEST_NO_DB_CRED_AVLBL");
		} catch (EMCredentialException e) {
			m_logger.severe("Unable to fetch the credentials for the credential guid specified in the zone. " + e.getMessage(), e);
			throwError("SCHAAS_REQUEST_INVALID_ZONE_CRED");
		}
	}

	// Resolves GI credentials. Unlike host and database credentials, an empty GUID is not an
	// error: the method just leaves m_giCredRef null.
	private void fetchGICredentials() throws ProcedureException {
		try {
			// Getting the grid infrastructure credentials from pool
			TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(m_requestData.getPoolName(), m_requestData.getPoolType());
      String guid = tgtInst.getProperty(POOL_GI_CREDENTIAL_GUID_PROP);
      if(!SsaCommonUtil.isNullOrEmpty(guid) && guid.equals("pref_creds")){
      String name = getVariableValueAsString("REF_DB_NAME");
      String type = getVariableValueAsString("REF_DB_TYPE");
      // If the reference database has no host, the whole preferred-GI branch is skipped silently.
      TargetInstance tstInst1 = TargetManager.getInstance().getHostForTarget(name, type);
      String host = null;
      if (!SsaCommonUtil.isNullOrEmpty(tstInst1)) {
          host = tstInst1.getHost();
        
      String targetName = null; 
      try {
        // The HAS target is looked up on the reference database's host, using the connection from
        // EMSecurityContext.
        targetName = SsaCommonUtil.getHASTarget(EMSecurityContext.getConnection(), host);
        // When no HAS target exists, the GI credential check is skipped.
        if(SsaCommonUtil.isNullOrEmpty(targetName)){
          // No HAS target means no GI credential. The step continues with m_giCredRef null.
          writeDebugMsgToJobLog("Has target does not exists. Hence skipping the GI credential check");
        } else {
        TargetTypeUtil targetTypeUtil = new TargetTypeUtil(targetName, TargetTypeUtil.PREF_CRED_TARGET_TYPE.SIHA_CREDENTIAL);
        EMCredentialReference credRef = targetTypeUtil.getOracleHASCreds();
        // The result is cast to a credential-set reference, and the named reference is taken for
        // the HAS target.
        EMCredentialReferenceForCredSet prefCred =(EMCredentialReferenceForCredSet) credRef;
        m_giCredRef = prefCred.getAssociatedNamedCredentialReference(targetName);
        }
      } catch (SQLException e) {
        // Only logged. m_giCredRef stays null and initialization goes on.
        m_logger.severe("Exception occurred wile fetching the host crdentials for the cluster   \n" + targetName + e.getMessage(), e);
      }
    }
  }
      else if (!SsaCommonUtil.isNullOrEmpty(guid)) {				
        // Reached only for a non-empty GUID other than "pref_creds". A null or empty GUID skips GI
        // entirely.
        m_giCredRef = EMSecurityContext.getCredentialService().getCredentialReference(guid);
        
			}
		} catch (TargetException e) {
			m_logger.severe("Unable to fetch the zone target from repository. " + e.getMessage(), e);
      // The raw text is passed to throwError. If it has no matching message resource, it is
      // written to the job log unchanged.
      throwError("Unable to fetch the GI Credentials from schema pool." + e.getMessage());
		} catch (EMCredentialException e) {
			m_logger.severe("Unable to fetch the credentials for the credential guid specified in the zone. " + e.getMessage(), e);
      throwError("Unable to fetch the GI Credentials from schema pool." + e.getMessage());
		}
	}

	/**
	 * @return the m_hostCredRef
	 */
	protected EMCredentialReference getHostCredRef() {
		return m_hostCredRef;
	}

	/**
	 * @return the m_dbCredRef
	 */
	protected EMCredentialReference getDbCredRef() {
		return m_dbCredRef;
	}

	// Writes the request name and service template only when present. Zone and pool are always
	// written, even when null.
	private void printRequestInformation() {
		printHeader("Request Data");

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

	// msgId is treated as a resource key and localized with getLocale. A MissingResourceException
	// falls back to msgId as the message. The method always logs to the job log and then throws.
	protected void throwError(String msgId) throws ProcedureException {
		String msg = null;
		try {
			msg = SchaasModelUtil.getMessage(msgId, getLocale());
		} catch (MissingResourceException mre) {
			msg = msgId;
		}
		writeErrMsgToJobLog(msg);
		throw new ProcedureException(msg);
	}

	protected SsaDbaasRequestDetailsBean getRequestData() {
		return m_requestData;
	}

	public Logger getLogger() {
		return m_logger;
	}
	
	// Fails fast if the variable is missing. Returns null, not an empty list, when the list holds
	// no values: for example, an empty list gives null while [a, b] gives ["a", "b"].
	public List<String> getListValue(String variableName) throws ProvAppIllegalDataFormatException {
	    checkIfVariableIsPresentInDP(variableName);
	    Variable<?> var = getExecData().getVar(variableName);
	    // The cast assumes a list-valued variable; a scalar variable would fail here.
	    ListValue<ScalarValue> listVal = (ListValue<ScalarValue>) var.getValue();
	    List<ScalarValue> scalarValueList = listVal.getValues();
	    List<String> stringValueList = null;
	    if (scalarValueList != null && scalarValueList.size() > 0) {
	      stringValueList = new ArrayList<String>(scalarValueList.size());

	      for (ScalarValue scalarValue : scalarValueList) {
	        stringValueList.add(scalarValue.getActualValue());
	      }

	    }

	    return stringValueList;
	  }
	
	// Throws ProvAppIllegalDataFormatException when the variable does not exist in this step's
	// execution data.
	public void checkIfVariableIsPresentInDP(String variableName) throws ProvAppIllegalDataFormatException {
	    Variable var = getExecData().getVar(variableName);
	    if (var == null) {
	      throw new ProvAppIllegalDataFormatException("Variable: " + variableName + " not found in DP.");
	    }
	  }
	
	protected List<String> getSchemaList(String schemaOption) throws ProvAppIllegalDataFormatException{
		return getRemapList( schemaOption, "REMAP_SCHEMA_LIST");
	}

  protected List<String> getTablespaceList(String schemaOption) throws ProvAppIllegalDataFormatException{
    return getRemapList( schemaOption, "REMAP_TABLESPACE_LIST");
  }

	// Reads the named list variable. With SCHEMAS_FROM_PROFILE, entries such as ["HR:HR_NEW",
	// "SCOTT:SCOTT2"] become the new names [HR_NEW, SCOTT2], in HashMap order rather than input
	// order. A null or empty list is returned as it is, without touching schemaOption.
	private List<String> getRemapList(String schemaOption, String variableName) throws ProvAppIllegalDataFormatException {
		List<String> remapList = null;

		remapList = getListValue(variableName);

		if (!SsaCommonUtil.isNullOrEmpty(remapList)) {
			// schemaOption must be non-null whenever the list has entries.
			if (schemaOption.equals("SCHEMAS_FROM_PROFILE")) {
				Map<String, String> schemaMap = parseListData(remapList);
				remapList = extractValues(schemaMap);
			}
			writeDebugMsgToJobLog("\nList:\n");
			for (String remap : remapList) {
				writeDebugMsgToJobLog(remap + "\n");
			}
		}

		return remapList;

	}
	/**
	 * @param schemaOption 
	 * @param list 
	 * @return List<String>
	 * @throws ProvAppIllegalDataFormatException
	 */
	protected List<String> getSchemaList(String schemaOption , List<String> list) throws ProvAppIllegalDataFormatException {

		// Both overloads share getSchemaOrTblspcList; they differ only in which list the caller
		// supplies.
		return getSchemaOrTblspcList(schemaOption, list);
	}
  
  /**
   * @param schemaOption 
	 * @param list 
	 * @return List<String>
   * @throws ProvAppIllegalDataFormatException
   */
  protected List<String> getTablespaceList(String schemaOption , List<String> list) throws ProvAppIllegalDataFormatException {

    return getSchemaOrTblspcList(schemaOption, list);
  }
  
  /**
	 * @param schemaOption 
	 * @param schtblList 
	 * @return List<String>
	 * @throws ProvAppIllegalDataFormatException
	 */
	protected List<String> getSchemaOrTblspcList(String schemaOption , List<String> schtblList) throws ProvAppIllegalDataFormatException {
		
		List<String> schemaList = null;
		
		// Without SCHEMAS_FROM_PROFILE, the caller's own list object is returned, not a copy.
		schemaList = schtblList;

		// schemaOption must be non-null. For profiles, "old:new" entries are reduced to their new
		// values.
		if (schemaOption.equals("SCHEMAS_FROM_PROFILE")) {
			Map<String, String> schemaMap = parseListData(schemaList);
			schemaList = extractValues(schemaMap);
	} 
		
	writeDebugMsgToJobLog("\nSchema List\n");

		// Unlike getRemapList, this loop requires a non-null list.
		for (String schema : schemaList) {
			writeDebugMsgToJobLog(schema + "\n");
		}

		
		return schemaList;
	}
		
	/**
	 * @param remap
	 * @return Collection taken out remapped values
	 */
	protected List<String> extractValues (Map<String, String> remap){
		// Values follow the map's key iteration order. With a HashMap source that is not the
		// original list order, and entries with duplicate keys have already collapsed to one.
		List <String> list = new ArrayList<String>();
		
		Iterator itr = remap.keySet().iterator();
		while (itr.hasNext()){
			list.add(remap.get(itr.next()));
		}
		
		return list;
	}
	
	/**
	 * @param listContent
	 * @return Map String String containing the mapping
	 * @throws ProvAppIllegalDataFormatException
	 */
	protected Map<String, String> parseListData(List<String> listContent) throws ProvAppIllegalDataFormatException {
		// Maps old value to new value: "HR:HR_NEW" gives HR→HR_NEW. Entries like "HR" or "A:B:C"
		// throw. Because String.split drops trailing empty strings, "HR:" has length 1 and throws
		// too. For a repeated old value, the last entry wins.
		Map<String, String> mapData = new HashMap<String, String>();
		if(listContent == null){
			return mapData;
		}
		for(String data: listContent){
			String arr[] = data.split(":");
			if(arr != null && arr.length == 2){
				mapData.put(arr[0], arr[1]);
			} else {
				throw new ProvAppIllegalDataFormatException("Remap data specified in incorrect format. Format old value: new value");
			}
		}
		
		return mapData;
	}

	/**
	 * @param listContent
	 * @return Map String String containing the mapping
	 * @throws ProvAppIllegalDataFormatException
	 */
	protected Map<String, String> parseListDataInReverse(List<String> listContent) throws ProvAppIllegalDataFormatException {
		// The inverse of parseListData: "HR:HR_NEW" gives HR_NEW→HR, which maps a new name back to
		// the database name. Entries that share a new value collapse to the last one.
		Map<String, String> mapData = new HashMap<String, String>();
		
		if(listContent == null){
			return mapData;
		}
		
		for(String data: listContent){
			String arr[] = data.split(":");
			if(arr != null && arr.length == 2){
				mapData.put(arr[1], arr[0]);	//Second index is new value, first index contains value present in DB
			} else {
				throw new ProvAppIllegalDataFormatException("Remap data specified in incorrect format. Format old value: new value");
			}
		}
		
		return mapData;
	}

	/**
	 * @param targetName
	 * @param targetType
	 * @return connection to the remote database
	 */
	protected Connection getRemoteConnection(String targetName, String targetType) throws SQLException,
	    TargetException, EMCredentialException {
		// The database credential reference is used for the connection. If it was never resolved,
		// null is passed to the factory.
		RemoteDatabaseConnection rconn = SchaasFactory.instance().getRemoteDatabaseConnection(targetName, targetType, getDbCredRef());
		return rconn.createConnection();
	}

	// Must be called before execute, because the context is read only during setRequestDetails.
	public void setDpContext(DP_CONTEXT m_dpContext) {
		this.m_dpContext = m_dpContext;
	}

	/**
	 * @return the m_giCredRef
	 */
	public EMCredentialReference getGiCredRef() {
		return m_giCredRef;
	}
  /**
   * Get credential guid property value of a pool
   * @param poolName
   * @param poolType
   * @param credPropName
   * @return String property value for a given poolName, poolType and property sent.

   * @throws TargetException
   * @throws EMCredentialException

   */

  private String getCredentialGuidFromPool(String poolName, String poolType, String credPropName) throws TargetException, EMCredentialException{
    
    TargetManager tgtMgr = TargetManager.getInstance();
    TargetInstance tgtInst = tgtMgr.getTargetInstance(poolName, poolType);
    // Returns whatever the property holds, including null. Callers compare it against "pref_creds"
    // or pass it to the credential service.
    String credGuid = tgtInst.getProperties().getValue(credPropName);

    return credGuid;
  }

  
  /**
   * set List value to configData
   * @param configData
   * @param varName
   * @param dirs
   * @throws LockedVariableException
   */
  private void setListValue(ConfigData configData, String varName, List<String> dirs) throws LockedVariableException{
    ProcedureConfigurationManager procConfigManager = ProcedureManagerFactory.instance(this.getConn()).getConfigurationManager();
    ListValue<ScalarValue> listValue = procConfigManager.createListValue();
    for(String dir : dirs){
      ScalarValue value = procConfigManager.createScalarValue();
      value.setActualValue(dir);
      listValue.add(value);      
    }
    if(listValue != null){
      configData.getVar(varName).setValue(listValue);
    };
  }

  private List<String> getListValue(ConfigData configData, String variableName) throws ProcedureVariableNotFoundException {
    Variable<?> var = configData.getVar(variableName);
    ListValue<ScalarValue> listVal = (ListValue<ScalarValue>) var.getValue();
    List<ScalarValue> scalarValueList = listVal.getValues();
    List<String> stringValueList = null;
    if (scalarValueList != null && scalarValueList.size() > 0) {
      stringValueList = new ArrayList<String>(scalarValueList.size());

      for (ScalarValue scalarValue : scalarValueList) {
        stringValueList.add(scalarValue.getActualValue());
      }

    }
    return stringValueList;
  }
  
  /**
   * Set the list value to DP variable
   * @param dpVar
   * @param varValue
   * @param executionData This is optional value, if it is null, execution data is fetched by getExecData.
   * @throws ProcedureException
   */
  public void setListValuetoDPVariable(final String dpVar, final List<String> varValue,
                         ExecutionData executionData) throws ProcedureException {
    // Appends to the variable's existing list; it does not replace it. For example, stored [a]
    // with [b, c] becomes [a, b, c]. Nothing happens when the name is empty, the list is null or
    // empty, or the variable or execution data is missing.
    if(!SsaCommonUtil.isNullOrEmpty(dpVar) && null!=varValue  && varValue.size()>0){

      ValueObject retObj = null;
      // A null argument falls back to this step's own execution data.
      ExecutionData exData = executionData == null?getExecData():executionData;
      if (null != exData) {
        Variable v = exData.getVar(dpVar);
        if (null != v) {
          ListValue<ScalarValue> property = (ListValue<ScalarValue>) v.getValue();
          for(String val : varValue){
            try {
              // A LockedVariableException while adding a value is logged to the job log and
              // rethrown as ProcedureException. Values added before it stay in the list.
              ScalarValue scalarVal = this.getProcedureConfigManager().createScalarValue();
              if (null != scalarVal) {
                scalarVal.setActualValue(val);
                property.add(scalarVal);
              }
            } catch (LockedVariableException e) {
              writeErrMsgToJobLog("\n\n" + e.getMessage());
              throw new ProcedureException(e.getMessage());
            }
          }
        }
      }
    }
  } 
  /**
  * Log error and throw ProcedureException
  * @param message
  * @param exeption
  * @throws ProcedureException
  */
 public void logError(String message, Throwable exeption) throws ProcedureException {
   // Logs with the cause at severe level, then always throws ProcedureException wrapping the same
   // cause.
   getLogger().severe(message, exeption);
   throw new ProcedureException(message, exeption);
 }

 /**
  * Log error and throw ProcedureException
  * @param message
  * @throws ProcedureException
  */
 public void logError(String message) throws ProcedureException {
   // Same as the two-argument form, but with no cause attached.
   getLogger().severe(message, new Object[0]);
   throw new ProcedureException(message);
 }

}
