/*
 * Prepares a job step that cleans up a pluggable database (PDB) service and can also unplug it
 * first. It resolves a host credential, then collects PDB and container database details either
 * from the service request (portal flow) or from inherited reference fields (forced flow), and
 * publishes them as execution variables. From those variables it fills config data for a cleanup
 * procedure and, when UNPLUGPDB is "true", for an unplug procedure. It also removes a scheduled
 * backup job, builds the host target list and sets WORK_DIR. Order matters: later steps read
 * HOST_NAME, m_targetName and m_targetType, which only the flow methods set.
 */
package oracle.sysman.ssa.dbaas.model.pdb.func.cleanup;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.pdb.PdbaasConstants;
import oracle.sysman.ssa.dbaas.model.pdb.PdbaasFactory;
import oracle.sysman.ssa.dbaas.model.pdb.func.PdbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

/**
 * The fields hold state shared between the helper methods during one executeStep call: the flow
 * methods fill them and the later steps read them.
 */
public class PdbaasCleanUp extends PdbaasAbstractComputeStep{
    /**
     * Set by either flow; deleteScheduledBackupJobs and setRequestDetails return early when this
     * or m_targetType is empty.
     */
    private String m_targetName                   = null;
    private String m_targetType                   = null;
    /**
     * PDB target; only fetchTargetDetails sets it, so in the forced flow setConfigDataForUnplugPDB
     * loads it lazily from m_targetName and m_targetType.
     */
    private TargetInstance m_targetInstance       = null;
    /**
     * Container database target; setConnectionStringDetails builds the connect descriptor from its
     * name and type.
     */
    private TargetInstance m_dbTargetInstance     = null;
    /**
     * Config data of the "pdb_profile_builder" procedure, filled in setConfigDataForUnplugPDB and
     * stored in UNPLUG_PDB_CONFIG_DATA.
     */
    private ConfigData m_PDBConfigData               = null;
    /**
     * Assigned in the unplug branch of executeStep before setConfigDataForUnplugPDB reads it; the
     * cast there requires a named credential reference, otherwise a ClassCastException is raised
     * and wrapped.
     */
    EMCredentialReferenceForCredName hostNamedCred = null;
    /**
     * Filled from the container's DBVersion property by either flow and passed on as
     * DATABASE_VERSION.
     */
    private String dbVersion                      = null;
    /**
     * Only fetchTargetDetails fills this; setConfigDataForUnplugPDB falls back to a repository
     * lookup when it is still empty.
     */
    private String dbHome                         = null;
    /**
     * Dump directory for the unplug; it starts as the template's payload location and gets a
     * per-request subdirectory appended.
     */
    private String dumpLocation                   = null;
    private String tmpLocation                    = null;
    /**
     * Service template roles; copied to ROLES only when the list is non-empty.
     */
    private List<String> roles                    = null;
    /**
     * Set by fetchPostScriptDetails and reused by the wallet transport secret fallback in
     * setConfigDataForUnplugPDB.
     */
    private String serviceTemplateGuid;
    /**
     * Pool target property holding a credential guid; it is used only when no named host
     * credential is available.
     */
    private static final String POOL_HOST_CREDENTIAL_GUID_PROP     = "host_credential_guid";
    /**
     * Host credential that createHostTargetList binds as "defaultHostCred"; fetchHostCredentials
     * must run first.
     */
    private EMCredentialReference m_hostCredRef                    = null;
    /**
     * Config data of the "PDB_CLEANUP_PROC" procedure; the two-argument setCreatePDPDPStringValue
     * writes into it, so it must be assigned first.
     */
    private ConfigData m_cleanUpPDBConfigData                      = null;
    /**
     * Request details loaded by setRequestDetails; null is tolerated only when a parent request id
     * exists.
     */
    private SsaDbaasRequestDetailsBean m_requestData                 = null;
    /**
     * Execution variable name; when its value is "true" the step only writes a log line.
     */
    private static final String REMOVE_METADATA = "REMOVE_METADATA" ; 
    
    public PdbaasCleanUp()
    {
      super(PdbaasCleanUp.class, DP_CONTEXT.CLEANUP, true);
    }

    /**
     * Runs the whole preparation in a fixed order. Host credentials come first. The chosen flow
     * then fills the target fields and variables, the backup job is removed, and request details,
     * host target list and work directory follow, with the optional unplug configuration at the
     * end. Failures raised through ProcedureException stop the step; several later steps only log
     * and continue.
     */
    @Override
    public void executeStep() throws ProcedureException
    {
    
      String cleanupPdbRepo = getVariableValueAsString(REMOVE_METADATA);
      String unplugPDBAction= getVariableValueAsString("UNPLUGPDB");

      if ("true".equalsIgnoreCase(getVariableValueAsString(REMOVE_METADATA))){
        writeDebugMsgToJobLog("Remove target from on-board");
      }
      
      /* Step1: Fetch host credentials from Named Credentials.
       * Step2: Fetch Target information(PDB name, target type, target type), DB credentials.
       * Step3: Fetch script details
       * Step4: Set the config data.
       */
      fetchHostCredentials();
      
      // The forced flow takes its data from inherited reference fields; the portal flow takes it
      // from the service request and registers the execution under the request id.
      // getRequestData() must be non-null for the portal branch.
      if(isForcedCleanupFlow) 
          forcedCleanupFlow();
      else 
      {
          registerDPExecutionWithCfw(this.getRequestData().getRequestId().toString());
          ssaPortalFlow();
      }

      
      /* Step6: Delete scheduled backup jobs.
       * Step7: Fetch request details.
       * Step8: Set target list for host.
       * Step9: Set required variables for Unplug PDB and Remove target.
       */
      
      deleteScheduledBackupJobs();
      
     // getActionInternalName returns null when the lookup fails; since
     // "DISCOVER".equalsIgnoreCase(null) is false, request details are still loaded in that case.
     String actionName = getActionInternalName();
     
     if(!"DISCOVER".equalsIgnoreCase(actionName)){
    	setRequestDetails();
     }
     
      // Needs HOST_NAME, which either flow sets; with no host name it only logs a warning.
      createHostTargetList();
      
      setStageDir();
      
      // The unplug branch runs only for the value "true", compared case-insensitively; any other
      // value or null skips it.
      if("true".equalsIgnoreCase(getVariableValueAsString("UNPLUGPDB")))
      {
        writeDebugMsgToJobLog("\nUnplug pluggable database details\n");
        
        String requestId = null;   
        
        try 
        { 
        	// The field is set here because setConfigDataForUnplugPDB reads it for the
        	// dbhost_creds usage and NAME_FOR_NEW_HOST.
        	hostNamedCred = (EMCredentialReferenceForCredName) getHostCredRef();
			
			// The service template of the PDB target supplies the payload location, temporary work
			// directory and roles.
			String stGuid = SsaCommonUtil.getServieTemplateGuid(EMExecutionContext.getExecutionContext()
					.getConnection(), m_targetName, m_targetType);
			ProcedureConfiguration procConfig = DbaasModelUtil.getProcConfig(stGuid);
			// With no procedure configuration, dumpLocation and tmpLocation stay null and no
			// directory is created, yet setConfigDataForUnplugPDB still runs.
			if (!SsaCommonUtil.isNullOrEmpty(procConfig)) {
				dumpLocation = SsaDbProvCommonProcedureUtil.getVariableValueAsString(
						procConfig.getConfigData(), "PDBAAS_PAYLOAD_LOCATION");
				tmpLocation = SsaDbProvCommonProcedureUtil.getVariableValueAsString(
						procConfig.getConfigData(), "TEMP_WORKDIR_LOCATION");
				roles = SsaDbProvCommonProcedureUtil.getVariableValueAsList(
						procConfig.getConfigData(), "ST_ROLES");
			
				// A parent request id takes priority over this step's own ssaRequestId when naming
				// the dump subdirectory.
				if (!SsaCommonUtil.isNullOrEmpty(ssaParentRequestId)) {
					requestId = ssaParentRequestId;
				} else {
					requestId = getVariableValueAsString("ssaRequestId");
				}				
				
				// No separator sits between the PDB name and the request id: refDBName "cdb1",
				// pdbName "pdb1" and requestId "42" give "cdb1_pdb142", so a payload location
				// "/u01/dump" becomes "/u01/dump/cdb1_pdb142".
				String subDirectoryName = refDBName + "_" + pdbName + requestId;
				dumpLocation = dumpLocation + "/" + subDirectoryName;
	
				String Name = getVariableValueAsString("ssaTargetName");
				writeDebugMsgToJobLog("Name=" + Name);
	
				String hostName = getVariableValueAsString("HOST_NAME");
				Target target = new JobTarget(hostName, "host");
				// The paths are converted with getNativePath according to the host OS reported by
				// isWindows before the directory is created on the host.
				boolean windows = isWindows(hostName);
				subDirectoryName = getNativePath(subDirectoryName, windows);
				dumpLocation = getNativePath(dumpLocation, windows);
				tmpLocation = getNativePath(tmpLocation, windows);
	
				// Creates the dump directory on the host with the named host credential, so the
				// unplug output has a place to go.
				createDir(target, hostNamedCred, dumpLocation);							
			}
			
			setConfigDataForUnplugPDB();	
			
        }catch (SQLException e) {
        	getLogger().severe("Unable to set var config Data for Unplug PDB " +e.getMessage(),e);
        	throw new ProcedureException("Unable to set var config Data for Unplug PDB " +e.getMessage(),e);
        }catch (Exception e) {
        	getLogger().severe("Unable to set config Datab for Unplug PDB. " +e.getMessage(),e);
        	throw new ProcedureException("Unable to set var config Data for Unplug PDB " +e.getMessage(),e);
        }
       
      }//unplug if close

      try 
      {
          // Marks the action as a delete at the end; a locked variable here is only logged and
          // does not fail the step.
          setVariableValue("ACTION_TYPE", "DELETE");
      }
      catch (LockedVariableException e)
      {
          getLogger().severe("Unable to set var value in DP. " +e.getMessage(),e);
      }
    }//execute step close

    /**
     * This method gets the stored procedure and sets the target details to the execution data
     *
     * @throws ProcedureException  throws procedure exception
     */
    private void forcedCleanupFlow() throws ProcedureException{
      // Uses the inherited refDBName, refDBType, pdbName and pdbSvcTargetName. If the reference is
      // incomplete it returns without setting HOST_NAME or the target fields, and the later steps
      // then skip their work through their own empty checks.
      try {
          getLogger().info("refDBName="+refDBName+" refDBType="+refDBType);
          if(refDBType == null || refDBType.isEmpty() || refDBName == null || refDBName.isEmpty()) {
              getLogger().warning("Reference not found, proceeding to artifact cleanup");
              return;
          } else {
              // The container is looked up directly by the reference name and type, not through
              // the PDB association as in the portal flow.
              m_dbTargetInstance  = TargetManager.getInstance().getTargetInstance(refDBName, refDBType);
              printHeader("Database Target Details");
              writeDebugMsgToJobLog( "Database Target: " + m_dbTargetInstance.getName());
              writeDebugMsgToJobLog( "\nDatabase Target Type: " + m_dbTargetInstance.getTypeDisplayName());
              writeDebugMsgToJobLog( "\nDatabase Target Version: " + m_dbTargetInstance.getProperty("DBVersion"));
              String hostName = m_dbTargetInstance.getHost();
              writeDebugMsgToJobLog( "\nDatabase Host Name: " + hostName);
              setVariableValue( "HOST_NAME", hostName);
              setVariableValue( "DB_TARGET_NAME", refDBName);
              setVariableValue( "DB_TARGET_TYPE", refDBType);
              dbVersion=m_dbTargetInstance.getProperty("DBVersion");
              
              printHeader("Target Details");
              // In this flow the PDB target name comes from pdbSvcTargetName, and the type is
              // always "oracle_pdb".
              String targetName = pdbSvcTargetName;
              String targetType = "oracle_pdb";

              // ssaTargetName is written only when m_targetName is still empty; reading the
              // variable back on the following lines makes m_targetName match whatever value the
              // variable holds.
              if(SsaCommonUtil.isNullOrEmpty(m_targetName)){
                setVariableValue( "ssaTargetName", targetName);
              }
              setVariableValue( "ssaTargetType", targetType);
              writeDebugMsgToJobLog( "\nTarget Name :" + getVariableValueAsString("ssaTargetName"));
              writeDebugMsgToJobLog( "\nTarget Type :" + getVariableValueAsString("ssaTargetType"));

              m_targetName = getVariableValueAsString("ssaTargetName");
              m_targetType = targetType;                
              String pdbName = this.pdbName;
              String pdbServiceName = pdbSvcTargetName;
              writeDebugMsgToJobLog( "\nPluggable database service name is: " + pdbName);
              writeDebugMsgToJobLog( "\nPluggable database service target name is: " + pdbServiceName);
              setVariableValue( "PDB_NAME", pdbName);
              setVariableValue( "PDB_SERVICE_NAME", pdbServiceName);
              // Runs after m_dbTargetInstance is set, because the connect descriptor is built from
              // that container target.
              setConnectionStringDetails();
              // This local variable shadows the field of the same name, so the field is left
              // unchanged here. The value is written as "name:owner", for example "HC1:admin".
              EMCredentialReferenceForCredName hostNamedCred = (EMCredentialReferenceForCredName) getHostCredRef();
              String hostcred = hostNamedCred.getCredName() +":"+hostNamedCred.getCredOwner();
              setVariableValue( "HOST_NAMED_CRED", hostcred);
              setDBCredentials();
              fetchPostScriptDetails();
              setConfigData();
          }                
      }
      catch (TargetException e) 
      {
          // A target lookup failure is only logged, while a locked variable is escalated through
          // throwError.
          getLogger().severe("Unable to fetch the target details. " +e.getMessage(),e);
      }
      catch (LockedVariableException e)
      {
          getLogger().severe("Unable to set var value in DP. " +e.getMessage(),e);
          throwError("Unable to set var value in DP. " +e.getMessage());
      }
    }
    
    /**
     * This method gets the stored procedure and sets the target details to the execution data
     *
     * @throws ProcedureException  throws procedure exception
     */
    private void ssaPortalFlow() throws ProcedureException{

        // Order matters: fetchTargetDetails sets m_targetInstance and m_dbTargetInstance, which
        // fetchPdbDetails and setConnectionStringDetails dereference. setConfigData copies the
        // variables the earlier calls wrote.
        fetchTargetDetails();
        fetchPdbDetails();
        setConnectionStringDetails();
        setDBCredentials();
        fetchPostScriptDetails();
        setConfigData();
    }

    /**
     * This method gets the target details of the created pdb target from the request and sets the values 
     * passed from the request to the execution data
     *
     * @throws ProcedureException  throws procedure exception
     */
    private void fetchTargetDetails() throws ProcedureException{
        
        // Both values come from the service request variables; an empty value is reported through
        // throwError before any target lookup.
        m_targetName              = getVariableValueAsString("ssaTargetName");
        m_targetType              = getVariableValueAsString("ssaTargetType");

        if (SsaCommonUtil.isNullOrEmpty(m_targetName))
        {
            throwError("Unable to fetch the Oracle pluggable database Name from the Service Request.");
        }
        if (SsaCommonUtil.isNullOrEmpty(m_targetType))
        {
            throwError("Unable to fetch the Oracle pluggable database Target type from the Service Request.");
        }
        
        try 
        {
            m_targetInstance = TargetManager.getInstance().getTargetInstance(m_targetName, m_targetType);
            // getCdbTgtName finds the container through the repository association and returns
            // null when no association row exists.
            m_dbTargetInstance=getCdbTgtName(m_targetInstance.getName(),m_targetInstance.getType());
            
            printHeader("Database Target Details");
            writeDebugMsgToJobLog( "Database Target: " + m_dbTargetInstance.getName());
            writeDebugMsgToJobLog( "\nDatabase Target Type: " + m_dbTargetInstance.getTypeDisplayName());
            writeDebugMsgToJobLog( "\nDatabase Target Version: " + m_dbTargetInstance.getProperty("DBVersion"));
            // Overwrites the inherited reference fields, so the unplug configuration later uses
            // the container and PDB found here.
            refDBName=m_dbTargetInstance.getName();
            refDBType=m_dbTargetInstance.getType();
            pdbName=m_targetInstance.getProperty("Name");
            dbVersion=m_dbTargetInstance.getProperty("DBVersion");
            dbHome=m_dbTargetInstance.getProperty("OracleHome");

            printHeader("Target Details");
            writeDebugMsgToJobLog( "Target Name: " + m_targetName);
            writeDebugMsgToJobLog( "\nTarget Type: " + m_targetType);
            
            
            String hostName = m_dbTargetInstance.getHost();
            writeDebugMsgToJobLog( "\nDatabase Host Name: " + hostName);
            setVariableValue( "HOST_NAME", hostName);
            // DB_SID and DB_ORACLE_HOME_LOC are written from the container target's SID and
            // OracleHome properties.
            setVariableValue("DB_SID", m_dbTargetInstance.getProperty("SID"));
            writeDebugMsgToJobLog( "\nDatabase SID: " + m_dbTargetInstance.getProperty("SID"));
            
            writeDebugMsgToJobLog( "\nDatabase Oracle Home Loc: " + m_dbTargetInstance.getProperty("OracleHome"));
            setVariableValue("DB_ORACLE_HOME_LOC", m_dbTargetInstance.getProperty("OracleHome")); 
        } 
        catch (TargetException e) 
        {
            getLogger().severe("Unable to fetch the target details. " +e.getMessage(),e);
            throwError("Unable to fetch the target information. " +e.getMessage());
        }
        catch (SQLException e) 
        {
            getLogger().severe("Unable to fetch the target details. " +e.getMessage(),e);
            throwError("Unable to fetch the target information. " +e.getMessage());
        }
        catch (LockedVariableException e)
        {
            getLogger().severe("Unable to fetch the target details. " +e.getMessage(),e);
            throwError("Unable to fetch the target information. " +e.getMessage());
        }
    }

    /**
     * This method gets the created pdb db target name and gets the service name from the repository
     *
     * @throws ProcedureException  throws procedure exception
     */
    private void fetchPdbDetails() throws ProcedureException
    {
        printHeader("Cleanup Target Details");
        // The PDB name is read from the target's "Name" property, while the service name is read
        // from the repository by target name.
        String pdbName        = m_targetInstance.getProperty("Name");
        String pdbServiceName = null;
        try 
        {
            pdbServiceName= PdbaasFactory.instance().getServiceName(getConn(),m_targetInstance.getName());
        }
        catch (SQLException e) {
            getLogger().severe("Unable to fetch pdb service Name. " +e.getMessage(),e);
            throwError("Unable to fetch pdb service Name. " +e.getMessage());
        }

        // Both values must be non-empty before they are written to PDB_NAME and PDB_SERVICE_NAME.
        if (SsaCommonUtil.isNullOrEmpty(pdbName)  || SsaCommonUtil.isNullOrEmpty(pdbServiceName))
        {
            throwError("Unable to fetch the Pdb details.");
        }
        writeDebugMsgToJobLog( "Pluggable database service name is: " + pdbName);
        writeDebugMsgToJobLog( "Pluggable database service name is: " + pdbServiceName);
        
        try 
        {
            setVariableValue("PDB_NAME", pdbName);
            setVariableValue("PDB_SERVICE_NAME", pdbServiceName);
            
        }
        catch (LockedVariableException e)
        {
            getLogger().severe("Unable to set the pdb details to the execution data. " +e.getMessage(),e);
            throwError("Unable to set the pdb details to the execution data. " +e.getMessage());
        }
    }

    /**
     * This method gets the database credentials and sets the value to the execution data
     *
     * @throws ProcedureException  throws procedure exception
     */
    private void setDBCredentials() throws ProcedureException
    {
        // Only a named credential reference is accepted; its name and owner are joined as
        // "name:owner" into DATABASE_CREDS, and any other reference type goes to throwError.
        EMCredentialReference emcredRef = getDbCredRef();
        if(emcredRef == null) {
            throwError("Unable to fetch the database credentials from pool.");
        }
        // get db credential details
        // Check if the db credential reference is a Named credential reference.
        if (emcredRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME))
        {
            //The database credential reference is a named credential reference.
            //Now the credential reference can be type casted to EMCredentialReferenceForCredName
            EMCredentialReferenceForCredName namedCred = (EMCredentialReferenceForCredName) getDbCredRef();
            String dbcred = namedCred.getCredName() +":"+namedCred.getCredOwner();
            
            try 
            {
                setVariableValue("DATABASE_CREDS", dbcred);
            } 
            catch (LockedVariableException e)
            {
                    getLogger().severe("Unable to set value for Container database credentials. " +e.getMessage(),e);
                    throwError("Unable to set value for Container database credentials. " +e.getMessage());
            }
            printHeader("Container Database Credentials");
            writeDebugMsgToJobLog( "Container Database Credential: " + dbcred);
           
        }
        else
        {
            throwError("The database credential reference is not a valid named credential.");
        }
    }
    
    /**
     * This method sets the connection descriptor string to the execution data
     *
     * @throws ProcedureException  throws procedure exception
     */
	private void setConnectionStringDetails() throws ProcedureException {
		try {
			// Opens no session; the remote connection object is only used to build the container's
			// connect descriptor with the database credential, which is stored in
			// DB_CONNECT_STRING.
			RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(
					m_dbTargetInstance.getName(), m_dbTargetInstance
							.getType(), getDbCredRef());
			String connString = rconn.getConnectionDescriptor();
			writeDebugMsgToJobLog("\nConnect Descriptor: " + connString);
			setVariableValue("DB_CONNECT_STRING", connString);
		} catch (SQLException e) {
			getLogger().severe(
					"Unable to set the container database target details from pluggable database. "
							+ e.getMessage(), e);
			throwError("Unable to set the container database target details from pluggable database. "
					+ e.getMessage());
		} catch (TargetException e) {
			getLogger().severe(
					"Unable to set the container database target details from pluggable database. "
							+ e.getMessage(), e);
			throwError("Unable to set the container database target details from pluggable database. "
					+ e.getMessage());
		} catch (LockedVariableException e) {
			getLogger().severe(
					"Unable to set the connection string to the execution data. "
							+ e.getMessage(), e);
			throwError("Unable to set the connection string to the execution data. "
					+ e.getMessage());
		}
	}

    /**
     * Returns the source target of an "app_composite_contains" association whose destination is
     * the given target, for a PDB its container database. Only the first row is used; with no rows
     * it returns null.
     */
    public TargetInstance getCdbTgtName(String target,String type) throws SQLException,TargetException
    {
    	TargetInstance cdbTargetInstance = null;
        String getdbtgtSQL = "SELECT srct.target_guid, srct.target_name, srct.target_type " +
                "  FROM mgmt_targets tgt, gc_assoc_instances assoc, mgmt_targets srct " +
                "  WHERE assoc.source_me_guid = srct.target_guid " +
                "  AND tgt.target_name = ? and tgt.target_type = ? " +
                " AND assoc.assoc_type = 'app_composite_contains' " +
                "  AND assoc.dest_me_guid = tgt.target_guid ";
    	PreparedStatement stmt=null;
    	ResultSet result=null;

        try
        {
            stmt =  getConn().prepareStatement(getdbtgtSQL);
            // Parameters bind the target name and type in that order, matching the two
            // placeholders.
            stmt.clearParameters();
            stmt.setString(1, target);
            stmt.setString(2, type);
            result = stmt.executeQuery();

            if(result.next())
            {
                String m_dbName = result.getString("target_name");
                String m_dbType = result.getString("target_type");
                cdbTargetInstance = TargetManager.getInstance().getTargetInstance(m_dbName, m_dbType);
            }

        }
        finally{
            // Closes the statement and result set even when the query or target lookup throws; the
            // connection from getConn() is not closed here.
            JDBCUtil.close(stmt,result);
        }
        return cdbTargetInstance;

    }


    

    /**
     * This method fetches the pre and post script details from the repository and sets the values to execution data
     *
     * @throws ProcedureException  throws procedure exception
     */
    private void fetchPostScriptDetails() throws ProcedureException
    {
    // In the forced flow the guid comes from the inherited parentRequestDetails, otherwise from
    // this step's request data.
    serviceTemplateGuid = null;
        try 
        {
                if(isForcedCleanupFlow)
                    serviceTemplateGuid = parentRequestDetails.getServiceTemplateGuid();
                else
                    serviceTemplateGuid = super.getRequestData().getServiceTemplateGuid();
                writeDebugMsgToJobLog("\nService Template Guid : " + serviceTemplateGuid);
                //Fetch the value for DBDELETE_PRESCRIPT and set it to the execution data.
            
            String preScriptUrn = getServiceTemplateProperty(getConn(), serviceTemplateGuid, "DBDELETE_PRESCRIPT");

            if (null != preScriptUrn && !preScriptUrn.isEmpty()) 
            {
                setVariableValue("CUSTOM_DEL_PRE_SCRIPTS_URN", preScriptUrn);
                getLogger().info( "Pre Deletion script urn : " + preScriptUrn);
                writeDebugMsgToJobLog( "\n" + " Pre script urn : " + getVariableValueAsString("CUSTOM_DEL_PRE_SCRIPTS_URN") + "\n");
            }


            // Fetch the value for DBDELETE_POSTSCRIPT and set it to the execution data.
            String postScriptUrn = getServiceTemplateProperty(getConn(), serviceTemplateGuid,"DBDELETE_POSTSCRIPT");

            if (null != postScriptUrn && !postScriptUrn.isEmpty())
            {
                setVariableValue("CUSTOM_DEL_POST_SCRIPTS_URN", postScriptUrn);
                getLogger().info( "Post Deletion script urn : " + postScriptUrn);
                writeDebugMsgToJobLog( "\n" + " Pre script urn : " + getVariableValueAsString("CUSTOM_DEL_POST_SCRIPTS_URN") + "\n");
            }         
        }
        catch (SQLException e) 
        {
            getLogger().severe("Unable to get  the script details. " +e.getMessage(),e);
            throwError("Unable to get  the script details.  " +e.getMessage());
        }
        catch (LockedVariableException e)
        {
            getLogger().severe("Unable to get  the script details.  " +e.getMessage(),e);
            throwError("Unable to get  the script details.  " +e.getMessage());
        }
    }

   /**
     * This method sets the values passed from the execution data to the config data of the procedure
     *
     * @throws ProcedureException  throws procedure exception
     */
    private void setConfigData() throws ProcedureException
    {        
         try 
        {
            // Loads the latest out-of-box "PDB_CLEANUP_PROC" and creates a fresh configuration.
            // Its config data is assigned to m_cleanUpPDBConfigData before any
            // setCreatePDPDPStringValue call, because that overload writes into the field.
            Procedure proc1 = ProcedureManagerFactory.instance(getConn()).getMetadataManager().getLatestOOBProcByName("PDB_CLEANUP_PROC");
            ProcedureConfiguration config = ProcedureManagerFactory.instance(getConn()).getConfigurationManager().createProcedureConfiguration(proc1);                
             m_cleanUpPDBConfigData = config.getConfigData();
            
            setCreatePDPDPStringValue("DB_TARGET_NAME", getVariableValueAsString("DB_TARGET_NAME"));
            setCreatePDPDPStringValue("DB_TARGET_TYPE", getVariableValueAsString("DB_TARGET_TYPE"));
            setCreatePDPDPStringValue("HOST_NAMED_CRED", getVariableValueAsString("HOST_NAMED_CRED"));
            // TARGET_NAME takes the PDB target name from ssaTargetName.
            setCreatePDPDPStringValue("TARGET_NAME", getVariableValueAsString("ssaTargetName"));

            setCreatePDPDPStringValue("PDB_SERVICE_NAME", getVariableValueAsString("PDB_SERVICE_NAME"));
            setCreatePDPDPStringValue("DATABASE_CREDS", getVariableValueAsString("DATABASE_CREDS"));

            setCreatePDPDPStringValue("DB_CONNECT_STRING", getVariableValueAsString("DB_CONNECT_STRING"));
            // The GI credential is passed by its reference guid, or null when no GI credential
            // reference exists.
            setCreatePDPDPStringValue("GI_CREDS", getGiCredRef()!=null?getGiCredRef().getReferenceGuid():null);  
            // Publishes the filled config data through the CLEANUP_PDB_CONFIG_DATA execution
            // variable.
            Variable<ConfigData> configDataVar = getExecData().getVar("CLEANUP_PDB_CONFIG_DATA");
            configDataVar.setValue(m_cleanUpPDBConfigData);
        }
        catch (PAFException e) 
        {
            getLogger().severe("Exception occured while fetching cleanup pluggable database procedure. " +e.getMessage(),e);
            throwError("Exception occured while fetching cleanup pluggable database procedure. " +e.getMessage()+ "\n");
        }
    }

    /**
     * This method is used to set value to the  config data.
     *
     * @param varName Name of the variable
     * @param varValue value of the variable
     * @throws LockedVariableException  throws LockedVariableException
     */
    private void setCreatePDPDPStringValue(String varName, String varValue) throws LockedVariableException
    {
         // Writes into m_cleanUpPDBConfigData; calling it before setConfigData assigns that field
         // would pass null config data.
         SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(m_cleanUpPDBConfigData, varName, varValue, false);        
    }
    

    /**
     * The parameter shadows the field of the same name, so this overload writes into whatever
     * config data is passed, which here is the unplug procedure's.
     */
    private void setCreatePDPDPStringValue(ConfigData m_PDBConfigData, String varName, String varValue) throws LockedVariableException
    {
        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(m_PDBConfigData, varName, varValue, false);
    }

    /**
     * Finds the DB_BACKUP job of this service for the PDB target, stops it, then deletes it and
     * commits. Every failure path only writes to the job log, so cleanup continues.
     */
    private void deleteScheduledBackupJobs() {

        Job backupJob = null;
        Connection conn=getConn();
        try {
              // In the forced flow with no reference, the target fields stay empty and nothing is
              // deleted.
              if(m_targetType == null || m_targetType.isEmpty() || m_targetName == null || m_targetName.isEmpty())
              {
                 getLogger().warning("Reference not found, proceeding to artifact cleanup");
                 return;
              }
              String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(m_targetName,m_targetType);
              getLogger().fine("\nTarget name : " + m_targetName + " Target Type: " + m_targetType  );
              getLogger().fine("\nTarget Guid : " + targetGuid  );                                    
              // The target guid is null when the target was never created, and then no job lookup
              // happens.
              if(targetGuid != null && !targetGuid.isEmpty())
              {
                  backupJob=SsaDbLifecycleOperationHelper.getBackUpJob(targetGuid,PdbaasConstants.SERVICE_NAME, "DB_BACKUP");
                  if(backupJob != null)
                  {
                      writeDebugMsgToJobLog("\nDeleting the scheduled backup job");
                      writeDebugMsgToJobLog("\nBackup job to delete : " + backupJob.getJobName() + "id: " + backupJob.getJobId());
                      // The job is stopped before it is deleted; the commit then persists both
                      // changes on the connection from getConn().
                      JobManager.instance().stopJob(conn, backupJob.getJobId());
                      JobManager.instance().deleteJob(conn, backupJob.getJobId(),false);  
                      conn.commit();
                  }
                  else
                  
                      writeDebugMsgToJobLog("\nUnable to fetch the backup job. Skipping deleting backup jobs");
                   
              } // Else continue. Target guid would be null if target itself was not created
        }  
        catch (ServiceRequestException e) {
            writeDebugMsgToJobLog("Unable to fetch the backup job.");
        } 
        catch (SQLException e) {
            writeDebugMsgToJobLog("\nSince target does not exist in EM, skipping delete of backup jobs");   
        }        
  
    }


    /** 
     * Create host TargetList
     * This method uses the host name variable which is set in one of the above methods
     *
     * @throws ProcedureException  throws procedure exception
     */
    private void createHostTargetList() throws ProcedureException
    {
        // HOST_NAME is set by either flow; in the forced flow with no reference it is empty and no
        // host target is added.
        String hostName = getVariableValueAsString("HOST_NAME");
        if(null != hostName && !hostName.isEmpty())
        {
            TargetList targetList = getTargetList("HOST_TARGET_LIST");
            getLogger().fine("Creating Host Target list");
            // The new target is named after the host, typed "host", and gets the credential usage
            // "defaultHostCred" bound to m_hostCredRef.
            oracle.sysman.emSDK.core.job.procedure.configuration.Target hostTarget = createTarget(targetList);


            writeDebugMsgToJobLog( "\nCreating target list for host:" + hostName + "\n");
            hostTarget.setName(hostName);
            hostTarget.setType( "host");

            try 
            {
                hostTarget.addCredential("defaultHostCred", m_hostCredRef);
                writeDebugMsgToJobLog( "\t\t Credential usage for host target is set.\n");
            }
            catch (CredentialException c)
            {
                // A credential binding failure becomes a ProcedureException carrying the original
                // message.
                getLogger().severe("createHostTargetList failed", c);
                throw new ProcedureException(c.getMessage());
            }
            targetList.add(hostTarget);        
        } else {
            getLogger().warning("Host name is empty, proceeding to artifact cleanup");            
            return;
        }        
    }

    /**
     * This method fetches the host credential from the pool
     *
     * @throws ProcedureException throws procedure exception, throws TargetException   throws EMCredentialException
     */
    private void fetchHostCredentials() throws ProcedureException
    {
        // Extract zone informations.
        try 
        {
            // Get host credentials from Named Credential        
            m_hostCredRef = getHostCredRef();                                

            if (m_hostCredRef != null) 
            {
                return;
            }            
            TargetInstance tgtInst = null;
            // If a Named Credential has not benn provided, check pool for embedded credentials (likely an older pool)
            tgtInst = TargetManager.getInstance().getTargetInstance(getRequestData().getPoolName(), getRequestData().getPoolType());                                    
            String guid = tgtInst.getProperty(POOL_HOST_CREDENTIAL_GUID_PROP);
            // Without the guid property there is no host credential, reported with the
            // SCHAAS_REQUEST_NO_HOST_CRED_AVLBL key.
            if (SsaCommonUtil.isNullOrEmpty(guid)) {
                throwError("SCHAAS_REQUEST_NO_HOST_CRED_AVLBL");
            }
            m_hostCredRef  = EMSecurityContext.getCredentialService().getCredentialReference(guid);
        }
        catch (TargetException e) {
            getLogger().severe("Unable to fetch the zone target from repository. " +e.getMessage(),e);
            // Lookup failures map to message keys: a missing pool target to NO_HOST_CRED_AVLBL, an
            // unreadable credential guid to INVALID_ZONE_CRED.
            throwError("SCHAAS_REQUEST_NO_HOST_CRED_AVLBL");
        }
        catch (EMCredentialException e) {
            getLogger().severe("Unable to fetch the credentials for the credential guid specified in the zone. " +e.getMessage(),e);
            throwError("SCHAAS_REQUEST_INVALID_ZONE_CRED");
        }
    }
    
    /**
     * This method gets the target guid and the request details from the repository based on target name and target type 
     *
     * @throws ProcedureException  throws procedure exception
     */
    private void setRequestDetails() throws ProcedureException{
        
        // With no target name or type, as in a forced flow without reference, request details are
        // skipped instead of failing.
        if(m_targetType == null || m_targetType.isEmpty() || m_targetName == null || m_targetName.isEmpty())
        {
            getLogger().warning("Reference not found, proceeding to artifact cleanup");
            return;
        }

        String targetGuid = null;
        targetGuid = SsaCommonUtil.getTargetGuid(m_targetName, m_targetType);
        /*
         * We need to check if there is any record of the request in our repository. If not, there's no point going any further with the flow.
         * The flow can begin only if the request is successfully capturedand stored in the repository.
         */
        if (null != targetGuid)
        {
            try 
            {
                m_requestData = SsaDbLifecycleOperationHelper.getRequestDetails(targetGuid);
            }
            catch (ServiceRequestException e) 
            {
                getLogger().severe("Unable to fetch the request details from repository." + e.getMessage(), e);
                throwError("SCHAAS_REQUEST_NO_REQUEST_DATA_AVLBL" + e.getMessage());
            }
        } else if (SsaCommonUtil.isNullOrEmpty(ssaParentRequestId)){
            throw new ProcedureException("Unable to retrieve the target guid");
        }
        // Request details may be missing only when a parent request id exists.
        if (null == m_requestData && SsaCommonUtil.isNullOrEmpty(ssaParentRequestId)){
                throw new ProcedureException("Unable to retrieve request details");
        }            
    }

    private void setStageDir() {
        try 
        {
            // Asks the host's agent for its plugin environment and uses its emStageDir to build
            // WORK_DIR; every failure is only logged, leaving WORK_DIR as it was.
            String hostName = getVariableValueAsString("HOST_NAME");
            if(null == hostName || hostName.isEmpty())
            {
                getLogger().warning("Host name is empty, proceeding to artifact cleanup");
                return;
            }
            String emdURL = TargetManager.getInstance().getAgentEmdUrl(hostName,"host",getConn());
            TMClient tmClient = TMClientFactory.getTMClient( emdURL);

            TMEnvironment env      = tmClient.getPluginEnvironment(null);
            // A null environment leaves WORK_DIR unchanged.
            if (env != null) 
            {
                String workDir   = env.get("emStageDir");                 
                String newDir=workDir;

                String oldDir = getVariableValueAsString("WORK_DIR");
                // An existing WORK_DIR has its "%emd_emstagedir%" placeholder replaced by the
                // stage directory. Backslashes are doubled because replaceFirst treats a backslash
                // in the replacement as an escape: a stage directory of C:\stage passes as
                // C:\\stage and comes out as C:\stage. Example: "%emd_emstagedir%/pdb" with
                // "/u01/stage" gives "/u01/stage/pdb".
                if(!SsaCommonUtil.isNullOrEmpty(oldDir))
                {                
                    workDir=workDir.replace("\\", "\\\\");
                    newDir = oldDir.replaceFirst("%emd_emstagedir%",workDir);
                }
                else
                {
                    // With no WORK_DIR, a nanoTime suffix gives a per-run subdirectory, for
                    // example "/u01/stage/" followed by the current nanoTime value.
                    newDir += "/" + System.nanoTime();
                }
                writeDebugMsgToJobLog("\nSetting Variable WORK_DIR with value :"+newDir);                    
                setVariableValue("WORK_DIR", newDir);
            }            
        }
        catch (TargetException e)
        {                
            getLogger().severe("Unable to fetch target instance. "+e.getMessage(),e);                         
        }        
        catch (Exception e) 
        {
            getLogger().severe("Unable to fetch TM client agent properties. "+e.getMessage(),e);
        }
    }

    /**
     * Looks up the action type of the request in ssaRequestId; a repository error is logged and
     * null is returned.
     */
    private String getActionInternalName() {
        String actionName = null;
        String requestId = getVariableValueAsString("ssaRequestId");
        try {
            actionName = SsaCommonUtil.getActionType(requestId);
        } catch (SQLException e) {
            getLogger().severe("Unable to fetch action type. "+e.getMessage(),e);
        }   
        
    return actionName;
    }
    
    /**
     * Fills the "pdb_profile_builder" procedure's config data for an unplug. The container gets
     * host and database credentials and properties, fixed flags select an RMAN dump without
     * dropping the PDB or deleting the target, and dump, wallet and software library details
     * follow. PAFException goes to throwError; other exceptions propagate to the catch blocks in
     * executeStep.
     */
    private void setConfigDataForUnplugPDB() throws ProcedureException, Exception{
        try 
        {
            Procedure proc1 = ProcedureManagerFactory.instance(getConn()).getMetadataManager().getLatestOOBProcByName("pdb_profile_builder");
            ProcedureConfiguration config = ProcedureManagerFactory.instance(getConn()).getConfigurationManager().createProcedureConfiguration(proc1);                
            m_PDBConfigData = config.getConfigData();
        
            writeDebugMsgToJobLog("\nSetting config data for unplug PDB");
            TargetList cdbTargetList = m_PDBConfigData.getTargetList("cdbListForPDBUnplug");
            // In the forced flow m_targetInstance was never set, so it is loaded here; the wallet
            // check below connects through it.
            if(m_targetInstance == null){
                m_targetInstance = TargetManager.getInstance().getTargetInstance(m_targetName, m_targetType);
            }
            // The target added to cdbListForPDBUnplug is the container named by refDBName and
            // refDBType, which either flow has filled by this point.
            oracle.sysman.emSDK.core.job.procedure.configuration.Target t = cdbTargetList.createTarget(refDBName, refDBType);
            addTargetCredential(t, "dbhost_creds", hostNamedCred);
            addTargetCredential(t, "target_database_creds",getDbCredRef());
            writeTargetProperty(t, "HOST_TARGET_NAME", getVariableValueAsString("HOST_NAME"));
            writeTargetProperty(t, "PDB_NAME", pdbName);

            // dbHome is only filled by the portal flow; otherwise the Oracle home is read from the
            // repository for the container.
            if(SsaCommonUtil.isNullOrEmpty(dbHome)){
                dbHome = SsaCommonUtil.getOracleHomeLocation(getConn(),  refDBName, refDBType);
            }
            writeTargetProperty(t, "ORACLE_HOME_LOC", dbHome);
            writeTargetProperty(t, "HOST_TARGET_TYPE", "host");
            
            EMCredentialReferenceForCredName hostNamedCred1 = hostNamedCred;           

            // Fixed choices for this unplug: not from the software library, RMAN dump type, keep
            // the PDB, run config operations, keep the target, skip prerequisites.
            setCreatePDPDPStringValue(m_PDBConfigData,"UNPDB_IS_SWLIB", "N");
            writeDebugMsgToJobLog("\nUNPDB_IS_SWLIB :- N");

            setCreatePDPDPStringValue(m_PDBConfigData,"UNPDB_DUMP_TYPE", "RMAN");
            writeDebugMsgToJobLog("\nUNPDB_DUMP_TYPE :- RMAN ");

            setCreatePDPDPStringValue(m_PDBConfigData,"DATABASE_VERSION", dbVersion);
            writeDebugMsgToJobLog("\nDATABASE_VERSION :- " + dbVersion);

            setCreatePDPDPStringValue(m_PDBConfigData,"IS_DROP_PDB", "N");
            writeDebugMsgToJobLog("\nIS_DROP_PDB :- N");

            setCreatePDPDPStringValue(m_PDBConfigData,"JOB_NEED_CONFIG_OPS", "Y");
            writeDebugMsgToJobLog("\nJOB_NEED_CONFIG_OPS :- Y");

            setCreatePDPDPStringValue(m_PDBConfigData,"IS_DELETE_TARGET", "N");
            writeDebugMsgToJobLog("\nIS_DELETE_TARGET :-  N");

            setCreatePDPDPStringValue(m_PDBConfigData,"JOB_NEED_PREREQ", "N");
            writeDebugMsgToJobLog("\nJOB_NEED_PREREQ :- N");

            // NAME_FOR_NEW_HOST receives the host credential's name, not a host name.
            setCreatePDPDPStringValue(m_PDBConfigData,"NAME_FOR_NEW_HOST", hostNamedCred.getCredName());
            writeDebugMsgToJobLog("\nNAME_FOR_NEW_HOST :- " + hostNamedCred.getCredName());       

            String componentName = getVariableValueAsString("UNPLUG_PDB_SWLIB_COMPONENET_NAME");
        
            // Without a supplied component name, one is built as the target name, "_" and the
            // current time in "dd-MM-yyyy hh:mm aaa" format with the US locale, that is
            // day-month-year, 12-hour time and an AM/PM marker.
            if(SsaCommonUtil.isNullOrEmpty(componentName)){
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm aaa",Locale.US);
                String Name = getVariableValueAsString("ssaTargetName");
                componentName = Name + "_" +sdf.format(new Date());
            }
            
            // The metadata and backup files sit in dumpLocation joined with "/", whatever the OS:
            // dumpLocation "/u01/dump/cdb1_pdb142" and pdbName "pdb1" give ".../pdb1.xml" and
            // ".../pdb1.dfb".
            String metaDatafile = pdbName + ".xml";
            String Location = dumpLocation+ "/" + metaDatafile;
            
            setCreatePDPDPStringValue(m_PDBConfigData,"DUMP_METADATA_FILE", Location);
            writeDebugMsgToJobLog("\nDUMP_METADATA_FILE :- " + Location);
                    
            String rmanBackup = pdbName+".dfb";
            setCreatePDPDPStringValue(m_PDBConfigData,"DUMP_DATAFILE_BACKUP", dumpLocation+ "/" + rmanBackup);
            writeDebugMsgToJobLog("\nDUMP_DATAFILE_BACKUP :- "+ dumpLocation+ "/" +rmanBackup);

            setCreatePDPDPStringValue(m_PDBConfigData,"SWLIB_TEMPORARY_STAGE_LOCATION", tmpLocation);
            writeDebugMsgToJobLog("\nSWLIB_TEMPORARY_STAGE_LOCATION :- " + tmpLocation);
            
            setCreatePDPDPStringValue(m_PDBConfigData,"PDB_NAME", pdbName);
            writeDebugMsgToJobLog("\nPDB_NAME :- " + pdbName);
            
            String unplugPDBAction= getVariableValueAsString("UNPLUGPDB");
            // The unplug config always receives "true" here, since this method is only called from
            // the unplug branch.
            setCreatePDPDPStringValue(m_PDBConfigData,"UNPLUGPDB", "true");

            setCreatePDPDPStringValue(m_PDBConfigData,"UNPLUG_PDB_SWLIB_COMPONENET_NAME", componentName);
            writeDebugMsgToJobLog("\nUNPLUG_PDB_SWLIB_COMPONENET_NAME :- "+componentName);

            String componentDesc = getVariableValueAsString("UNPLUG_PDB_SWLIB_COMPONENET_DESC");
            setCreatePDPDPStringValue(m_PDBConfigData,"UNPLUG_PDB_SWLIB_COMPONENET_DESC", componentDesc);
            writeDebugMsgToJobLog("\nUNPLUG_PDB_SWLIB_COMPONENET_DESC :- "+componentDesc);            
            
            // If the OS check throws, the error is written to the job log and isWindows stays
            // false, so the wallet path uses "/".
            boolean isWindows = false;
            String hostName=null;
            try
            {
                hostName = getVariableValueAsString("HOST_NAME");
                isWindows = isWindows(hostName);
            }
            catch (Exception sqle) 
            {
                String errormsg = "/nError while determining OS type for host:"+hostName;
                writeDebugMsgToJobLog(errormsg);
            }           
            
            if (!SsaCommonUtil.isNullOrEmpty(roles) && roles.size() > 0)
            {
                SsaDbProvCommonProcedureUtil.setListValue(m_PDBConfigData, "ROLES", roles, false,EMExecutionContext.getExecutionContext().getConnection());
            }
            // The transport secret is first taken from the service template's procedure
            // configuration, and it is only ever logged masked.
            String walletTransportSecret = null;
            String stGuid = SsaCommonUtil.getServieTemplateGuid(EMExecutionContext.getExecutionContext().getConnection(), m_targetName, m_targetType);
            ProcedureConfiguration procConfig = DbaasModelUtil.getProcConfig(stGuid);
            if (!SsaCommonUtil.isNullOrEmpty(procConfig)) {
                walletTransportSecret = SsaDbProvCommonProcedureUtil.getVariableValueAsString(
                        procConfig.getConfigData(), "WALLET_TRANSPORT_SECRET");
                setCreatePDPDPStringValue(m_PDBConfigData, "WALLET_TRANSPORT_SECRET", walletTransportSecret);
                if (!SsaCommonUtil.isNullOrEmpty(walletTransportSecret)) {
                    writeDebugMsgToJobLog( "\nWallet Transport Secret from DP variable: *****");
                }
            }
            // The fallback reads the template property through serviceTemplateGuid from
            // fetchPostScriptDetails. It runs only when the secret is null, not when it is an
            // empty string.
            if (walletTransportSecret == null){
                walletTransportSecret = getServiceTemplateProperty( getConn(), serviceTemplateGuid, "WALLET_TRANSPORT_SECRET");
                setCreatePDPDPStringValue(m_PDBConfigData, "WALLET_TRANSPORT_SECRET", walletTransportSecret);
                if (!SsaCommonUtil.isNullOrEmpty(walletTransportSecret)) {
                    writeDebugMsgToJobLog( "\nWallet Transport Secret: *****");
                }
            }
            // Wallet settings are added only when the PDB has a password or auto-login file wallet
            // and a non-empty wallet password comes from the named credential.
            if(isWalletConfigured())
            {
                String walletPwd=getDbWalletPassword();
                if(! SsaCommonUtil.isNullOrEmpty(walletPwd))
                {
                    // The file name is "ewallet_" + PDB name + "_" + current milliseconds +
                    // ".p12", placed in dumpLocation with a separator chosen by isWindows.
                    String walletName = "ewallet_"+pdbName +"_"+System.currentTimeMillis()+".p12";
                    String walletLocation = dumpLocation ;
                    String walletFile=null;
                                   
                    if(isWindows)
                        walletFile = walletLocation +"\\"+ walletName;
                    else
                        walletFile = walletLocation +"/"+ walletName;                    
                    
                    writeDebugMsgToJobLog( "\nWALLET_LOCATION: "+walletLocation);
                    writeDebugMsgToJobLog( "\nUNPLUG_PDB_WALLET_FILE: "+walletFile);
                    setCreatePDPDPStringValue(m_PDBConfigData, "UNPLUG_WALLET_FILE",walletFile);
                    setCreatePDPDPStringValue(m_PDBConfigData, "WALLET_LOCATION",walletLocation);
                    setCreatePDPDPStringValue(m_PDBConfigData, "WALLET_PASSWORD",walletPwd);
                }
         
            }
            else
                writeDebugMsgToJobLog( "\nWallet not configured for the parent CDB '"+m_targetInstance.getName()+"'. Hence encryption will not be supported.\n");
            
            // Publishes the filled unplug config data through the UNPLUG_PDB_CONFIG_DATA execution
            // variable.
            Variable<ConfigData> configDataVar = getExecData().getVar("UNPLUG_PDB_CONFIG_DATA");
            configDataVar.setValue(m_PDBConfigData);
             
        }
        catch (PAFException e) 
        {
            getLogger().severe("Exception occured while fetching cleanup pluggable database procedure. " +e.getMessage(),e);            
            throwError("Exception occured while fetching cleanup pluggable database procedure. " +e.getMessage()+ "\n");
        }
    }

    /**
     * The credential usage name ties the reference to a slot of the procedure target, such as
     * "dbhost_creds".
     */
    private void addTargetCredential(oracle.sysman.emSDK.core.job.procedure.configuration.Target t, String credUsage, EMCredentialReference credRef) throws Exception
    {
        t.addCredential(credUsage, credRef);
    }
    /**
     * Assumes the named property exists and is a ScalarValue; any other property type raises
     * ClassCastException.
     */
    public static void writeTargetProperty(oracle.sysman.emSDK.core.job.procedure.configuration.Target t, String propertyName, String propertyValue) throws Exception {
        ((ScalarValue)t.getProperty(propertyName)).setActualValue(propertyValue);
    }    
     /**
      * Returns the GENERIC_PASSWORD attribute of a named wallet credential, or null when there is
      * no reference or it is not a named credential.
      */
     private String getDbWalletPassword() throws EMCredentialException
    {
        EMCredentialReference credRef = getDbWalletCredRef();
        String walletPassword=null;
        if (credRef != null && credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME))
        {
            EMCredentialReferenceForCredName namedCred = (EMCredentialReferenceForCredName) credRef;
            walletPassword = new String(namedCred.getCredential().getAttributeValue("GENERIC_PASSWORD"));              
        }
        return walletPassword;
    }
    
    /**
     * Connects to the PDB target with the database credential and reads the single or primary
     * wallet row from v$encryption_wallet; DECODE maps the FILE type to "WALLET". The result is
     * true only for a WALLET type with wallet_type PASSWORD or AUTOLOGIN: FILE/AUTOLOGIN gives
     * true, FILE with another wallet_type or no row gives false.
     */
    private boolean isWalletConfigured() throws SQLException, TargetException, EMCredentialException {
        final String WALLET_INFO_SQL = "SELECT DECODE(wrl_type,'FILE','WALLET',wrl_type) AS type, wallet_type FROM v$encryption_wallet WHERE wallet_order IN ('SINGLE','PRIMARY')";
        EMCredentialReference credRef = getDbCredRef();
        RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(
                m_targetInstance.getName(), m_targetInstance
                        .getType(), credRef);
        Connection conn = null;
        Statement stmt   = null;
        ResultSet  rs     = null;

        try {
            conn = rconn.createConnection();
            stmt = conn.createStatement();
            rs   = stmt.executeQuery(WALLET_INFO_SQL);
            if (!rs.next()) {
                return false;
            }
            String keyStoreType = rs.getString(1);
            String walletType = rs.getString(2);
            if (!"WALLET".equals(keyStoreType) || !( "PASSWORD".equals(walletType) || "AUTOLOGIN".equals(walletType) ) ) {
                return false;
            }
        } finally {
            // Closes the remote connection, statement and result set on every path, including the
            // early false returns.
            JDBCUtil.close(conn, stmt, rs);
        }
        return true;
    }
}
