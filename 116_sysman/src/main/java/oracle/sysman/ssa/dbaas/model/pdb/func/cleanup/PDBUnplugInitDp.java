/*
 * Prepares, as a step of the PDB cleanup procedure, the configuration that a later unplug
 * procedure runs with. executeStep picks one of two paths. A forced cleanup of a failed request
 * works from the container database reference and PDB names already held by the step. The normal
 * portal path looks up the PDB target named in the request and resolves its container database.
 * Both paths record target details and credentials into procedure variables; setConfigData then
 * builds a new pdb_profile_builder configuration, fills in the container database target,
 * credentials and unplug settings, and stores it in UNPLUG_PDB_CONFIG_DATA. The fields carry
 * values from the lookup methods to setConfigData, so the lookups must run first.
 */
package oracle.sysman.ssa.dbaas.model.pdb.func.cleanup;

import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.pdb.func.PdbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

/**
 * This step prepares the unplug configuration data of the pluggable database for the cleanup procedure.
 */
public class PDBUnplugInitDp extends PdbaasAbstractComputeStep
{

    /**
     * Name of the PDB target; the portal path reads it from ssaTargetName, while the forced path
     * reads it only to check whether that variable is empty.
     */
    private String m_targetName = null;
    private String m_targetType = null;
    /**
     * The PDB target, set only in the portal path.
     */
    private TargetInstance m_targetInstance = null;
    /**
     * The container database target; in the portal path its name and type also feed refDBName and
     * refDBType.
     */
    private TargetInstance m_dbTargetInstance = null;
    private EMCredentialReference m_hostCredRef = null;
    /**
     * Config data of the configuration created in setConfigData; setCreatePDPDPStringValue writes
     * into it, so it is null until that method has created it.
     */
    private ConfigData m_PDBConfigData = null ;
    /**
     * Host named credential, set by either path before setConfigData, which adds it to the target
     * and takes its name for NAME_FOR_NEW_HOST.
     */
    EMCredentialReferenceForCredName hostNamedCred = null ;
    private String dbVersion = null ;
    /**
     * Oracle Home from the container database target; setConfigData looks it up when the property
     * is empty.
     */
    private String dbHome = null ;
    /**
     * Payload location from the service template; the unplug metadata and backup file paths are
     * built under it.
     */
    private String dumpLocation = null;
    /**
     * Temporary work directory from the service template; it is only written to the job log.
     */
    private String tmpLocation = null;
  
    public PDBUnplugInitDp()
    {
        super(PdbaasCleanUp.class, DP_CONTEXT.CLEANUP, true);
    }

    @Override
    public void executeStep() throws ProcedureException
    {
    	// A parent request id marks a cleanup launched for a failed request; without one, the step
    	// runs the normal portal path.
    	if(ssaParentRequestId != null && !ssaParentRequestId.isEmpty()) {
	        printHeader("Forced Clean up initiated for failed request id : " + ssaParentRequestId);
	        isForcedCleanupFlow= Boolean.TRUE;
	        try {
	    		forcedCleanupFlow();
	    		} catch(Exception e) {
	    	    // Any exception from the forced path, including failures to set variables, is
	    	    // reported as a step error with its message.
	    	    throwError("Unable to set the config data. " + e.getMessage());
	    	    }
    	}
    	else {
        	ssaPortalFlow();
        }
    }
    
    private void forcedCleanupFlow() throws ProcedureException, Exception {
    	try {
			getLogger().info("refDBName=" + refDBName + " refDBType=" + refDBType);
			// Without both parts of the container database reference there is nothing to unplug,
			// so the step ends here without building the config data.
			if (refDBType == null || refDBType.isEmpty()) {
			    // no reference passed, no cleanup needed
			    getLogger().warning("Reference not found, proceeding to artifact cleanup");
			    
			    return;
			} 
			if(refDBName == null || refDBName.isEmpty()) {
			    // no reference passed, no cleanup needed
		        getLogger().warning("Reference not found, proceeding to artifact cleanup");
		        
		        return;
			}
			// Looks up the container database named by the reference; its version, Oracle Home and
			// host feed the variables and config data below.
			m_dbTargetInstance = TargetManager.getInstance().getTargetInstance(refDBName, refDBType);
			
			printHeader("Database Target Details");
            writeDebugMsgToJobLog("Database Target: "  + m_dbTargetInstance.getName());
            writeDebugMsgToJobLog("\nDatabase Target Type: " + m_dbTargetInstance.getTypeDisplayName());
            writeDebugMsgToJobLog("\nDatabase Target Version: " + m_dbTargetInstance.getProperty("DBVersion"));

            // Get the Database Version
            dbVersion = m_dbTargetInstance.getProperty("DBVersion");
            dbHome = m_dbTargetInstance.getProperty("OracleHome");
            
            String hostName = m_dbTargetInstance.getHost();
            writeDebugMsgToJobLog("\nDatabase Host Name: " + hostName);
            
            setVariableValue("HOST_NAME", hostName);
            
            
            //Setting DB_TARGET_NAME AND DB_TARGET_TYPE
            setVariableValue("DB_TARGET_NAME", refDBName);
            setVariableValue("DB_TARGET_TYPE", refDBType);
            
            
            printHeader("Target Details");
            final String targetName = pdbSvcTargetName;
            final String targetType = "oracle_pdb";
            m_targetName = getVariableValueAsString("ssaTargetName");
            // Keeps an ssaTargetName already set on the procedure and fills it from the PDB
            // service target name only when empty; the target type is always overwritten with
            // oracle_pdb.
            if (SsaCommonUtil.isNullOrEmpty(m_targetName))
            {
                setVariableValue("ssaTargetName", targetName);
            }
            setVariableValue("ssaTargetType", targetType);
            writeDebugMsgToJobLog("\nTarget Name :" + getVariableValueAsString("ssaTargetName"));
            writeDebugMsgToJobLog("\nTarget Type :" + getVariableValueAsString("ssaTargetType"));
            
            final String pdbName = this.pdbName;
            final String pdbServiceName = pdbSvcTargetName;     
            writeDebugMsgToJobLog("\nPluggable database service name is: " + pdbName);
            writeDebugMsgToJobLog("\nPluggable database service target name is: " + pdbServiceName);
            
            setVariableValue("PDB_NAME", pdbName);
            setVariableValue("PDB_SERVICE_NAME", pdbServiceName); 
            
            // The host credential must be a named credential, or this cast fails.
            hostNamedCred= (EMCredentialReferenceForCredName) getHostCredRef();
            
            
            // Credentials are passed as name:owner; e.g. credential N owned by O gives "N:O".
            String hostcred=hostNamedCred.getCredName()+":"+hostNamedCred.getCredOwner();
            setVariableValue("HOST_NAMED_CRED", hostcred);
            setDBCredentials();
            // The unplug files go under the payload location of the failed request's template.
            dumpLocation = DbaasModelUtil.getVariableValueFromSTAsString(parentRequestDetails.getServiceTemplateGuid(), "PDBAAS_PAYLOAD_LOCATION");
            // Runs last because it reads hostNamedCred, pdbName, refDBName, dbHome and
            // dumpLocation, all set above.
            setConfigData() ;
        } catch (TargetException e) {
            // A target lookup failure is only logged; the step then ends without the config data
            // and without raising an error.
            getLogger().severe("Unable to fetch the target details. " + e.getMessage(), e);
        } catch (final LockedVariableException e)
        {
            getLogger().severe("Unable to set var value in DP. " + e.getMessage(), e);
            throwError("Unable to set var value in DP. " + e.getMessage());
        }
    }

    /**
     * Resolves the database credential from the pool. Only a named credential is accepted, because
     * it is stored in DATABASE_CREDS as name:owner.
     */
    private void setDBCredentials() throws ProcedureException
    {
            EMCredentialReference emcredRef = getDbCredRef();
            // A pool with no database credential is reported as an error.
            if(emcredRef == null) 
            {
                throwError("Unable to fetch the database credentials from pool.");
            }
            if(emcredRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME))
            {
                //emcredRef is a Named Cred
                EMCredentialReferenceForCredName namedCred = (EMCredentialReferenceForCredName)getDbCredRef();

                String dbcred=namedCred.getCredName()+":"+namedCred.getCredOwner();
 
                try {
                       setVariableValue("DATABASE_CREDS", dbcred);
                    } 
                catch (LockedVariableException e) 
                {
                	getLogger().severe("Unable to set value for Container database credentials. " + e.getMessage(), e);
                	throwError("Unable to set value for Container database credentials. " + e.getMessage());
                }
                printHeader("Container Database Credentials");
                writeDebugMsgToJobLog("Container Database Credential: " + dbcred);
            }
            else {
                  throwError("The database credential reference is not a valid named credential.");
                 }
    }

    /**
     * Builds the container database connect descriptor from its target and the pool database
     * credential, and stores it in DB_CONNECT_STRING; m_dbTargetInstance must already be set.
     */
    private void setConnectionStringDetails() throws ProcedureException
    {
        try
        {
            RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(
                    m_dbTargetInstance.getName(), m_dbTargetInstance.getType(),
                    getDbCredRef());
            String connString = rconn.getConnectionDescriptor();
            writeDebugMsgToJobLog("\nConnect Descriptor: " + connString);
            setVariableValue("DB_CONNECT_STRING", connString);
        }
        catch (SQLException e)
        {
            getLogger().severe("Unable to set the container database target details from pluggable database. " + e.getMessage(), e);
            throwError("Unable to set the container database target details from pluggable database. " + e.getMessage());
        }
        catch (TargetException e)
        {
            getLogger().severe("Unable to set the container database target details from pluggable database. " + e.getMessage(), e);
            throwError("Unable to set the container database target details from pluggable database. " + e.getMessage());
        }
        catch (LockedVariableException e)
        {
            getLogger().severe("Unable to set the connection string to the execution data. " + e.getMessage(), e);
            throwError("Unable to set the connection string to the execution data. " + e.getMessage());
        }
    }

    /**
     * Creates a new configuration from the latest out-of-box pdb_profile_builder procedure and
     * fills it for an unplug of pdbName from the container database. It then hands the
     * configuration to the running procedure through UNPLUG_PDB_CONFIG_DATA. All the string values
     * go into this new config data, not into the step's own variables.
     */
    private void setConfigData() throws ProcedureException, Exception 
    {
       try {   
           
            Procedure proc = ProcedureManagerFactory.instance(getConn()).getMetadataManager().getLatestOOBProcByName("pdb_profile_builder");
            ProcedureConfiguration config=ProcedureManagerFactory.instance(getConn()).getConfigurationManager().createProcedureConfiguration(proc);
            m_PDBConfigData=config.getConfigData() ;
            // The container database is added to the unplug target list, carrying both credentials
            // and the host, PDB name and Oracle Home properties.
            TargetList cdbTargetList = m_PDBConfigData.getTargetList("cdbListForPDBUnplug");
            Target t = cdbTargetList.createTarget(refDBName, refDBType);
            addTargetCredential(t, "dbhost_creds", hostNamedCred) ;
            addTargetCredential(t, "target_database_creds", getDbCredRef()) ;
            writeTargetProperty(t, "HOST_TARGET_NAME",getVariableValueAsString("HOST_NAME"));
            writeTargetProperty(t, "PDB_NAME",pdbName);
            // Look up the Oracle Home when the target property is empty
            if (SsaCommonUtil.isNullOrEmpty(dbHome)) {
              dbHome = SsaCommonUtil.getOracleHomeLocation(
                            getConn(), refDBName,
                            refDBType);
            }
            writeTargetProperty(t, "ORACLE_HOME_LOC",dbHome);
            writeTargetProperty(t, "HOST_TARGET_TYPE","host");

            EMCredentialReferenceForCredName hostNamedCred1; 
            hostNamedCred1= hostNamedCred;
            // setting DP to DP basics 
            setCreatePDPDPStringValue("UNPDB_IS_SWLIB", "N");
            setCreatePDPDPStringValue("UNPDB_DUMP_TYPE", "RMAN");
            setCreatePDPDPStringValue("DATABASE_VERSION", dbVersion);
            setCreatePDPDPStringValue("IS_DROP_PDB", "N");
            setCreatePDPDPStringValue("JOB_NEED_CONFIG_OPS", "Y");
            setCreatePDPDPStringValue("IS_DELETE_TARGET", "Y");
            setCreatePDPDPStringValue("JOB_NEED_PREREQ", "N");
            setCreatePDPDPStringValue("NAME_FOR_NEW_HOST", hostNamedCred.getCredName());
            String metaDatafile=pdbName + ".xml";
            // setting DUMP_METADATA_FILE, DUMP_DATAFILE_BACKUP, SWLIB_TEMPORARY_STAGE_LOCATION
            String Location = dumpLocation + "/" + metaDatafile;
            setCreatePDPDPStringValue("DUMP_METADATA_FILE", Location);
            String rmanBackup=pdbName + ".dbf";
            setCreatePDPDPStringValue("DUMP_DATAFILE_BACKUP", dumpLocation + "/" + rmanBackup);
            setCreatePDPDPStringValue("SWLIB_TEMPORARY_STAGE_LOCATION","/tmp");
            setCreatePDPDPStringValue("PDB_NAME", pdbName) ;
            
            getVariableValueAsString("UNPLUGPDB");
            setCreatePDPDPStringValue("UNPLUGPDB", "true") ;
            
            @SuppressWarnings("unchecked")
            Variable<ConfigData> configDataVar = (Variable<ConfigData>) getExecData().getVar("UNPLUG_PDB_CONFIG_DATA");
            configDataVar.setValue(m_PDBConfigData);
        
        }
        catch (PAFException paf)
        {
            
          // Only PAF exceptions are caught here; other exceptions from the target and credential
          // calls propagate to the caller.
          getLogger().severe("Exception occured while fetching cleanup pluggable database procedure. " + paf.getMessage(), paf);
          throwError("Exception occured while fetching cleanup pluggable database procedure. " + paf.getMessage()+"\n");            
        }    
       
    }

    /**
     * Writes into the new configuration's data, so it is valid only after setConfigData has
     * assigned m_PDBConfigData.
     */
    private void setCreatePDPDPStringValue(String varName, String varValue) throws LockedVariableException
    {
        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(m_PDBConfigData,
                varName, varValue, false);
    }

    private void addTargetCredential(Target t, String credUsage, EMCredentialReference credRef) throws Exception {
        t.addCredential(credUsage, credRef);
        }

       /**
        * Sets a property already defined on the target; the property must be a scalar value, as
        * the cast requires.
        */
       public static void writeTargetProperty(Target t, String propertyName, String propertyValue) throws Exception {
          ScalarValue sv = (ScalarValue)t.getProperty(propertyName); 
          sv.setActualValue(propertyValue);
     }
     /**
      * Normal path: resolves the PDB and container database from the request, then the
      * credentials, then the config data. Any exception from these calls becomes one step error
      * with its message.
      */
     private void ssaPortalFlow() throws ProcedureException
    {
        try
        {
            fetchTargetDetails();    
            setDBCredentials();
            // Must be set before setConfigData, which adds this credential to the target.
            hostNamedCred=(EMCredentialReferenceForCredName) getHostCredRef();
            setConfigData() ;            
        }
        catch (final Exception e)
        {
    	    throwError("Unable to set var value in DP. " + e.getMessage());
        }
    }
    
    

    /**
     * Reads the PDB target from ssaTargetName and ssaTargetType and resolves its container
     * database. It fills refDBName, refDBType, pdbName, the version, Oracle Home, host and the
     * service template locations that setConfigData uses.
     */
    private void fetchTargetDetails() throws ProcedureException
    {
        m_targetName = getVariableValueAsString("ssaTargetName");
        m_targetType = getVariableValueAsString("ssaTargetType");

        // Both request variables are required; an empty one is reported as an error.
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
            m_targetInstance = TargetManager.getInstance().getTargetInstance(
                    m_targetName, m_targetType);    
            
            // The container database is derived from the PDB target, and its name and type become
            // the reference used by setConfigData.
            m_dbTargetInstance = SsaCommonUtil.getCdbTgtName(m_targetInstance.getName(), m_targetInstance.getType());                    
            refDBName=m_dbTargetInstance.getName();
            refDBType=m_dbTargetInstance.getType();
           

            // The PDB name comes from the target's Name property, not from the target name.
            pdbName = m_targetInstance.getProperty("Name");
            
            dbVersion = m_dbTargetInstance.getProperty("DBVersion");
            dbHome = m_dbTargetInstance.getProperty("OracleHome");
            String hostName = m_dbTargetInstance.getHost();
            setVariableValue("HOST_NAME", hostName);
            
            // get tmp locations 
            
            String stGuid = SsaCommonUtil.getServieTemplateGuid(EMExecutionContext.getExecutionContext().getConnection(), m_targetName, m_targetType);
            dumpLocation = DbaasModelUtil.getVariableValueFromSTAsString(stGuid, "PDBAAS_PAYLOAD_LOCATION");  
            tmpLocation = DbaasModelUtil.getVariableValueFromSTAsString(stGuid, "TEMP_WORKDIR_LOCATION");  

            printHeader("Database Target Details");
            writeDebugMsgToJobLog("Database Target: "  + m_dbTargetInstance.getName());
            writeDebugMsgToJobLog("\nDatabase Target Type: " + m_dbTargetInstance.getTypeDisplayName());
            writeDebugMsgToJobLog("\nDatabase Target Version: " + m_dbTargetInstance.getProperty("DBVersion"));          
            writeDebugMsgToJobLog("\nDatabase Host Name: " + hostName);
            writeDebugMsgToJobLog("\n PDB Unplugged Location="+dumpLocation);
            writeDebugMsgToJobLog("\n PDB Tempfile Location="+tmpLocation);
            // Oracle Home is also recorded as a variable in this path; setConfigData still
            // replaces its own copy by lookup if the property is empty.
            setVariableValue("DB_ORACLE_HOME_LOC", m_dbTargetInstance.getProperty("OracleHome"));
            
        }
        catch (final TargetException e)
        {
            getLogger().severe("Unable to fetch the target details. " + e.getMessage(), e);
            throwError("Unable to fetch the target information. " + e.getMessage());
        }
        catch (SQLException e)
        {
            getLogger().severe("Unable to fetch the target details. " + e.getMessage(), e);
            throwError("Unable to fetch the target information. " + e.getMessage());
        }
        catch (LockedVariableException e)
        {
            getLogger().severe("Unable to fetch the target details. " + e.getMessage(), e);
            throwError("Unable to fetch the target information. " + e.getMessage());
        }
    }

}
