/*
 * Gathers, derives and checks the inputs for relocating a database service instance to another
 * pool, then publishes them as procedure variables for the later steps of the run. execute drives
 * everything in a fixed order: it reads caller-supplied variables, fills each blank one from
 * repository queries, target properties or the credential store, runs validatePreReqChecks and
 * finally records sizes and a request ID. The helpers share the source name, type, destination
 * pool, placement type and destination DB credential fields, so they are only meaningful after
 * execute has assigned those. Credential lookups run inside doWorkAsUser callbacks, which hand
 * their result back through the emCredRef and emCredential fields that the caller reads
 * afterwards.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Attachment;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.model.testmaster.TestMasterManager;
import oracle.sysman.ssa.dbaas.model.testmaster.types.EnumPropertyTypes;
import oracle.sysman.ssa.dbaas.model.testmaster.types.TMTargetProperty;
import oracle.sysman.ssa.dbaas.util.TargetPropertyCommonUtil;

/**
 * 
 * This class executes following operations
 * a) Set the destination DB Target parameters like host name, DB name/type and pool details
 *    on the procedure step variables
 * b) Find the Source/destination DB credentials
 * c) Find the Source/destination DB host credentials
 * d) Find the operation type
 *  
 *
 */

public class DBMoveInitDP extends DbaasAbstractComputeStep
{
    private Logger mLogger = Logger.getLogger(DBMoveInitDP.class);

    // SQL IDs declarations begin

    private static final String QUERY_TARGET_FROM_EM = "select count(target_name) as target_count from MGMT$TARGET where target_name=? or display_name=?";
    /**
     * Single-instance and RAC variants differ only in the host-association table they read;
     * findServiceInstancePool picks the RAC one when the type is exactly "rac_database".
     */
    private static final String QUERY_POOL_NAME_FOR_SERVICE_INSTANCE = "select zone_target_name as pool_name from DBAAS_DB_OH_HOST_ASSOC where target_name=? and target_type=?";
    private static final String QUERY_POOL_NAME_FOR_RAC_SERVICE_INSTANCE = "select zone_target_name as pool_name from DBAAS_RAC_OH_HOST_ASSOC where target_name=? and target_type=?";
    /**
     * Nested lookup. From the standby's GUID (passed as hex and converted with hextoraw) it takes
     * the primary's db_unique_name, then finds the summary row with that unique name, then returns
     * that target's name and type.
     */
    public static final String DG_FIND_PRIMARY = "select target_name as name, target_type as type from mgmt_targets WHERE target_guid= (SELECT target_guid FROM mgmt$ha_dg_target_summary WHERE db_unique_name= (SELECT prmy_db_unique_name FROM mgmt$ha_dg_target_summary WHERE target_guid= hextoraw(?) ))";

    // SQL IDs declarations end

    private String m_srcTargetName = null;
    /**
     * Copied unchanged into DEST_TARGET_TYPE, and compared with "oracle_database" and
     * "rac_database" to pick the action type, the naming rule and the prerequisite checks.
     */
    private String m_srcTargetType = null;

    // Destination DB related parameters
    private String m_destHostName = null;
    private String m_srcHostName = null;
    /**
     * Credential strings in this class are either "name" or "name:owner". This value also becomes
     * the default for DEST_DB_CRED and PRIMARY_DB_CRED when those are blank.
     */
    private String m_srcDbCred = null;
    private String m_srcHostCred = null;
    private String m_destDbCred = null;
    private String m_destHostCred = null;
    private String m_destTargetName = null;
    private String m_destTargetType = null;
    /**
     * Inherited from the source target's SID property when the caller leaves DEST_DB_SID blank.
     */
    private String m_destDbSid = null;
    private String m_destPoolName = null;
    /**
     * One of SI_MOVE, RAC_MOVE, PRIMARY_MOVE or STANDBY_MOVE when derived by setActionType; a
     * caller-supplied ACTION_TYPE is taken as given.
     */
    private String m_actionType = null;
    private String m_instanceServiceName = null;

    /**
     * Holds the DBPassword attribute of the destination DB credential once setCommonDBSysPassword
     * has resolved it.
     */
    private String m_sysPwd = null;
    private String m_domainName = null;
    
    // Primary DB related parameters
    private String m_primaryDbName = null;
    private String m_primaryDbType = null;
    private String m_primaryDbCred = null;
    private String m_primaryHostCred = null;
    
    /**
     * Caller-supplied destination Oracle home. When blank and placement is not RUNTIME, execute
     * resolves it from the pool and destination host.
     */
    private String m_destinationOHLocation = null; 
    
    private String m_srcPreScriptUrn = null;
    private String m_srcPostScriptUrn = null;

    private String m_destPreScriptUrn = null;
    private String m_destPostScriptUrn = null;
    
    /**
     * Read only when archive logging is off for the source; a blank value means the fast recovery
     * area is used.
     */
    private String m_archiveLogLocation = null;
    private String m_archiveLogEnabledForSource = null;
    private String m_srcOracleHome = null;
    private String m_srcDbSid = null;
    private String m_lsnrPort = null;
    /**
     * The value "RUNTIME" (any case) lets the destination host be blank and skips every step that
     * needs a fixed destination host or Oracle home.
     */
    private String m_placementType = null;
    
    /**
     * Target property names and the DataGuardStatus values that setActionType compares with
     * equals, so case matters.
     */
    private static final String DB_SID = "SID";
    private static final String DATA_GUARD_STATUS = "DataGuardStatus";
    private static final String SI_MOVE = "SI_MOVE";
    private static final String RAC_MOVE = "RAC_MOVE";
    private static final String PRIMARY_MOVE = "PRIMARY_MOVE";
    private static final String STANDBY_MOVE = "STANDBY_MOVE";
    private static final String PHYSICAL_STANDBY = "Physical Standby";
    private static final String PRIMARY = "Primary";
    
    /**
     * Separates name from owner in a credential string, e.g. "HOSTCRED:ADMIN" gives name HOSTCRED
     * and owner ADMIN.
     */
    private static final String CRED_SEP = ":";
    private static final String DB_DOMAIN = "DBDomain";
    private static final String ORACLE_HOME = "OracleHome";
    private static final String ORACLE_BASE ="AdrBase"; 
    private static final String ORACLEBASE="ORACLE_BASE";
    private static final String MACHINE_NAME = "MachineName";
    private static final String ARCHIVE_LOG_MODE = "log_archive_mode";
    private static final String PORT = "Port";

    /**
     * Name of the preferred-credential set used for host and Oracle home targets when no named
     * credential is given.
     */
    public static final String HOST_PREFERRED_CRED = "HostCredsNormal";
    private static final String DBAAS_SSA_STANDBY_DB_DETAILS = "STANDBY_DB_DETAILS";
    /**
     * Connection opened against the source database itself, as opposed to the repository
     * connection. It is closed and reset to null after each use in execute and in the RAC checks.
     */
    private Connection conn = null;
    private String requestId = null;
    /**
     * Cached when the source host credential is derived from the pool, so validatePreReqChecks can
     * skip a second pool query.
     */
    private String m_srcDBPoolName = null;
    
    /**
     * Copies of host credentials that were derived from a pool; they stay null when the caller
     * supplied the credential.
     */
    private String srcHostCred = null;
    private String destHostCred = null;
    /**
     * Destination data file location. It may carry a leading "{ORACLE_BASE}" placeholder that is
     * expanded against the destination Oracle home's ORACLE_BASE property.
     */
    private String m_destDBArea =null;
    /* setting Property for target */
	private  TargetPropertyInputParam m_tgtInputParam = null;
    private String m_serviceTemplateName = null;
    /**
     * Fields rather than locals, so the anonymous EMWork callbacks can hand back the resolved
     * credential. Each doWorkAsUser call overwrites them, so the last resolver to run decides what
     * later code reads.
     */
    private EMCredentialReference emCredRef = null;
    private EMCredential emCredential = null;

	

    /**
     * Runs the whole initialisation in order: input checks, source host credential and name,
     * destination name/type/SID/pool/credentials, action type, Oracle home, service-template
     * check, prerequisites, target properties, service name, domain, sys password, standby primary
     * details, script host lists, archive log mode, SID/port/storage type, zone, request ID and
     * sizes. Always returns null. Every failure reaches the caller as a ProcedureException.
     */
    @Override
    public Object execute() throws ProcedureException
    {
        // Assign destination target related attributes to the local variables
       m_srcTargetName = getVariableValueAsString("SRC_TARGET_NAME");
    	m_srcTargetType = getVariableValueAsString("SRC_TARGET_TYPE");
        m_destHostName = getVariableValueAsString("DEST_HOST_NAME");
        m_srcDbCred = getVariableValueAsString("SRC_DB_CRED");
        // Read before validation because the destination host check below, and many later steps,
        // depend on whether placement is RUNTIME.
        m_placementType=getVariableValueAsString("SELECT_ORACLE_HOME_OPTION");
        m_destDBArea=getVariableValueAsString("DEST_DATABASE_AREA"); 
        m_destinationOHLocation = getVariableValueAsString("DEST_ORACLE_HOME"); 
        m_serviceTemplateName = getVariableValueAsString("SERVICE_TEMPLATE_NAME");

       
        // Check the availability of source DB name, type and DB credentials
        if(isNullOrEmpty(m_srcTargetName) && isNullOrEmpty(m_srcTargetType)){
            // Reached only when both name and type are blank. A single blank value passes this
            // check.
            writeDebugMsgToJobLog("\n\n Source DB target name and type are missing.");
            throw new ProcedureException("Source DB target name and type are missing.");
        }else if(isNullOrEmpty(m_destHostName) && !"RUNTIME".equalsIgnoreCase(m_placementType)){
            writeDebugMsgToJobLog("\n\n Destination DB host name missing. ");
            throw new ProcedureException("Destination DB host name missing.");
		} else if (isNullOrEmpty(m_srcDbCred)) {
			 writeDebugMsgToJobLog("\n\n Source DB credential is missing. ");
              throw new ProcedureException("Source DB credential is missing. ");
        } else{
        	 // Reached only when the source, destination host and credential checks above have all
        	 // passed.
        	 mLogger.info("\n\n Source Target Name: "+ m_srcTargetName, new Object[0]);
             mLogger.info("\n\n Source Target Type: "+ m_srcTargetType, new Object[0]);
             if(!isNullOrEmpty(m_destHostName)){
            	 mLogger.info("\n\n Destination Host Name: "+ m_destHostName, new Object[0]);
             }
             
            
             mLogger.info("\n\n Source DB Credential: "+ m_srcDbCred, new Object[0]);
        }

        
        // Set Source DB Host Credential value on the variable
        try
        {
            // srcDbuniqName receives the source target's GUID; a blank value means no such target
            // exists and the run stops.
            String srcDbuniqName=SsaDbLifecycleOperationHelper.getTargetGuid(m_srcTargetName, m_srcTargetType);
			if(SsaCommonUtil.isNullOrEmpty(srcDbuniqName))
			{
				writeDebugMsgToJobLog("Database Target " +m_srcTargetName+ " deos not exist.");
				throw new ProcedureException("Database Target " +m_srcTargetName+ " deos not exist.");
				
			}else{
					
// Scans the source GUID's test-master properties. A CLONE_TYPE property whose value is
// "SNAP_CLONE" (any case) stops the relocation; other clone types and other properties are
// ignored.
TestMasterManager	testMasterManager = new TestMasterManager(EMSecurityContext.getConnection());
		List<TMTargetProperty> props = testMasterManager.getTargetPropertiesByTargetGuid(srcDbuniqName);
		for (TMTargetProperty prop : props)
	        {
			String propId = prop.getPropertyId();
            EnumPropertyTypes propEnum = EnumPropertyTypes.toEnum(propId);
            if (propEnum.equals(EnumPropertyTypes.CLONE_TYPE))
            { 
       	    String propertyValue = prop.getPropertyValue();
       	    TMTargetProperty.toCloneTypes(propertyValue);
       	    if((!SsaCommonUtil.isNullOrEmpty(propertyValue)) && (propertyValue.equalsIgnoreCase("SNAP_CLONE"))){
       		 	writeDebugMsgToJobLog("DB relocate is not supported for snapclone database");
				throw new ProcedureException("DB relocate is not supported for snapclone database");
       	     }
            }
		}
			}
			
            String srcTargetDisplayName = null;
            TargetInstance tgtInst = null;
            // The display name is published separately because it can differ from the internal
            // target name used everywhere else.
            tgtInst = TargetManager.getInstance().getTargetInstance(m_srcTargetName, m_srcTargetType);
            srcTargetDisplayName = tgtInst.getDisplayName();
            setVariableValue("SRC_TARGET_DISPLAY_NAME", srcTargetDisplayName);

        	// A caller-supplied source host credential is used as given; otherwise it is derived
        	// from the pool that hosts the source instance.
        	m_srcHostCred = getVariableValueAsString("SRC_HOST_CRED");
            if(isNullOrEmpty(m_srcHostCred))
            {
                String srcDBPoolName = findServiceInstancePool(m_srcTargetName, m_srcTargetType);

                if(isNullOrEmpty(srcDBPoolName))
                {
                    writeDebugMsgToJobLog("\n\n Unable to find Source DB Host credential. Please provide Source DB Host Credential and try again. ");
                    throw new ProcedureException("Unable to find Source DB Host credential. Please provide Source DB Host Credential and try again.");
                }
                // The "srcdbhostcred" request type makes getHostCredFromPool resolve preferred
                // credentials through the source Oracle home, even under RUNTIME placement.
                m_srcHostCred = getHostCredFromPool(srcDBPoolName, "srcdbhostcred");
                srcHostCred= m_srcHostCred;
                
                    if (!isNullOrEmpty(m_srcHostCred) && m_srcHostCred.contains(CRED_SEP)) {
					}
                
				
                setVariableValue("SRC_HOST_CRED", m_srcHostCred);
                mLogger.info("\n\n Source DB Host Credential: " + m_srcHostCred, new Object[0]);
                // Cached for validatePreReqChecks, which otherwise repeats the same pool query.
                m_srcDBPoolName = srcDBPoolName;
            }

            // Fetch the host credential supplied through UI and validate against null and empty
            m_srcHostCred = getVariableValueAsString("SRC_HOST_CRED");
            // The variable is re-read so that the caller-supplied and pool-derived paths meet the
            // same check; a blank derived credential fails here.
            if(isNullOrEmpty(m_srcHostCred))
            {
                writeDebugMsgToJobLog("\n\n Source DB Host credential is missing. ");
                throw new ProcedureException("Source DB Host credential is missing.");
            }
            
            // Find the Source DB host name
            m_srcHostName = getVariableValueAsString("SRC_HOST_NAME");
            // When SRC_HOST_NAME is blank it is derived: the MachineName property for single
            // instances, the repository host name for other types.
            if(isNullOrEmpty(m_srcHostName)){
            	
            	m_srcHostName = findSourceDBHostName();
                if(isNullOrEmpty(m_srcHostName))
                {
                    writeDebugMsgToJobLog("\n\n Unable to find Source DB Host name.");
                    throw new ProcedureException("Unable to find Source DB Host name.");
                }
                try
                {
                    setVariableValue("SRC_HOST_NAME", m_srcHostName);
                }
                catch (LockedVariableException e)
                {
                    writeDebugMsgToJobLog("\n\n Unable to set Source DB Host name.");
                    throw new ProcedureException("Unable to set Source DB Host name.");
                }
            }
            
            // Get the destination DB name and check for null or empty. If found, generate destination name.
            
            m_destTargetName = getVariableValueAsString("DEST_TARGET_NAME");
            // setDestinationDBName writes only the variable, so the field is re-read below.
            if(isNullOrEmpty(m_destTargetName))
            {
                setDestinationDBName();
            }
            m_destTargetName = getVariableValueAsString("DEST_TARGET_NAME");

            // Again check whether the destination target name is available. If it is not, stop the procedure
            // with error message because, we were unable to set destination target name.
            if(isNullOrEmpty(m_destTargetName))
            {
                writeDebugMsgToJobLog("\n\n Unable to set Destination DB Target Name. ");
                throw new ProcedureException("Unable to set Destination DB Target Name.");
            }else{
            	
					// DEST_DB_UNIQUE_NAME gets the bare name. The domain suffix is added to
					// DEST_TARGET_NAME afterwards, e.g. "sales1" and DBDomain "d" give unique name
					// "sales1" and target name "sales1.d".
					setVariableValue("DEST_DB_UNIQUE_NAME", m_destTargetName);
            }
            
            mLogger.info("\n\n Destination DB Target Name: " + m_destTargetName, new Object[0]);
            String domainName = null;
            
            try
            {
            	// A failed domain lookup is only logged here, leaving the target name without a
            	// suffix.
            	domainName = getPropertyValue(m_srcTargetName, m_srcTargetType, DB_DOMAIN);
            }
            catch(Exception e)
            {
            	mLogger.severe("Error while getting domain name: "+ e.getLocalizedMessage(), e);
            }
            if(!SsaCommonUtil.isNullOrEmpty(domainName)) {
			try
            {
            	m_destTargetName = m_destTargetName+"."+domainName;
            	setVariableValue("DEST_TARGET_NAME",m_destTargetName);
            }
            catch(Exception e)
            {
                mLogger.severe("Error while setting destination target name: "+ e.getLocalizedMessage(), e);
            }
            }
            // The destination type is always forced to the source type, overriding any
            // caller-supplied DEST_TARGET_TYPE.
            setVariableValue("DEST_TARGET_TYPE", m_srcTargetType);
            // Get destination target type information
            m_destTargetType = getVariableValueAsString("DEST_TARGET_TYPE");
            mLogger.info("\n\n Destination DB Target Type: " + m_srcTargetType, new Object[0]);

            // Get destination SID
            m_destDbSid = getVariableValueAsString("DEST_DB_SID");
            if(isNullOrEmpty(m_destDbSid))
            {
               // Inherits the source SID. If the source has no SID property the variable stays
               // blank and the check below stops the run.
               setDestinationDBSID();
            }
            m_destDbSid = getVariableValueAsString("DEST_DB_SID");
            if(isNullOrEmpty(m_destDbSid))
            {
                writeDebugMsgToJobLog("\n\n Unable to set Destination DB SID. Please provide destination DB SID and try again.");
                throw new ProcedureException("Unable to set Destination DB SID. Please provide destination DB SID and try again.");
            }
            mLogger.info("\n\n Destination DB SID: " + m_destDbSid, new Object[0]);

            // Get destination DB Pool Name
            m_destPoolName = getVariableValueAsString("DEST_POOL_NAME");
            if(isNullOrEmpty(m_destPoolName)){
               // If DEST_POOL_NAME is still blank afterwards, the run stops with a request to
               // supply the pool.
               setDestinationPool();
            }
            m_destPoolName = getVariableValueAsString("DEST_POOL_NAME");
            if(isNullOrEmpty(m_destPoolName))
            {
                writeDebugMsgToJobLog("\n\n Unable to set Destination Pool name. Please provide Destination Pool name and try again.");
                throw new ProcedureException("Unable to set Destination Pool Name. Please provide Destination Pool name and try again.");
            }
            mLogger.info("\n\n Destination DB Pool Name: " + m_destPoolName, new Object[0]);

            // Fetch the destination DB host credential from EM Repository
            m_destHostCred = getVariableValueAsString("DEST_HOST_CRED");
            // A caller-supplied destination host credential wins; otherwise it comes from the
            // destination pool's host_credential_guid.
            if(isNullOrEmpty(m_destHostCred))
            {
                if(isNullOrEmpty(m_destPoolName))
                {
                    writeDebugMsgToJobLog("\n\n Unable to find Destination DB Host credential. Please provide Destination DB Host Credential and try again. ");
                    throw new ProcedureException("Unable to find Destination DB Host credential. Please provide Destination DB Host Credential and try again.");
                }
                // With RUNTIME placement and a pool set to use preferred credentials, the literal
                // "pref_creds" comes back and is stored as the credential value.
                m_destHostCred = getHostCredFromPool(m_destPoolName, "destdbhostcred");
                destHostCred= m_destHostCred;
                // A blank result leaves DEST_HOST_CRED unset; the run continues.
                if(!isNullOrEmpty(m_destHostCred))
                {
                    if(m_destHostCred.contains(CRED_SEP)) {
					}
                    	
                    setVariableValue("DEST_HOST_CRED", m_destHostCred);
                    mLogger.info("\n\n Destination DB Host Credential: " + m_destHostCred, new Object[0]);
                }
            }

            // Fetch the destination DB credential from the procedure variable value
            m_destDbCred = getVariableValueAsString("DEST_DB_CRED");
             if(isNullOrEmpty(m_destDbCred))
            {
                // The destination reuses the source DB credential when none is supplied.
                setVariableValue("DEST_DB_CRED", m_srcDbCred);
                m_destDbCred = m_srcDbCred;
            }
            mLogger.info("\n\n Destination DB Credential: " + m_destDbCred, new Object[0]);
           
            // Get the action type and check for null or empty
            m_actionType = getVariableValueAsString("ACTION_TYPE");
            if(isNullOrEmpty(m_actionType))
            {
                // Derived from the DataGuardStatus property and the target type; see setActionType
                // for the mapping.
                setActionType();
            }
            m_actionType = getVariableValueAsString("ACTION_TYPE");
            if(isNullOrEmpty(m_actionType))
            {
                writeDebugMsgToJobLog("\n\n Unable to set action type. ");
                throw new ProcedureException("Unable to set action type.");
            }
            mLogger.info("\n\n Action Type: " + m_actionType, new Object[0]);
            
            // Outside RUNTIME placement, the destination Oracle home is resolved from pool and
            // host when not given. The same path goes into SRC_ORACLE_HOME and DEST_ORACLE_HOME;
            // SRC_ORACLE_HOME may be replaced later when archive logging is off.
            if(!"RUNTIME".equalsIgnoreCase(m_placementType))
            {
            	String destOH= null;
            	String destOHLoc = null;
            	if(SsaCommonUtil.isNullOrEmpty(m_destinationOHLocation))
            	{
            		destOH=  SsaCommonUtil.getOracleHomeTargetNameFromPool(m_destPoolName, null, m_destHostName);
            	
            		destOHLoc=SsaCommonUtil.getOracleHomeLocationFromTargetName(EMSecurityContext.getConnection(), m_destHostName, destOH);
            	}
            	else
            	{
            		destOHLoc=m_destinationOHLocation;
            	}
            	setVariableValue("SRC_ORACLE_HOME", destOHLoc);
            	setVariableValue("DEST_ORACLE_HOME", destOHLoc);
            }
            
            String serviceTemplateGuid = null;
            // Every relocation except a standby move needs the source to belong to a service
            // template. A standby's template is found through its primary further below.
            if(!STANDBY_MOVE.equals(m_actionType)){
            	serviceTemplateGuid=SsaCommonUtil.getServieTemplateGuid(EMSecurityContext.getConnection(), m_srcTargetName, m_srcTargetType);
            	
            	if(SsaCommonUtil.isNullOrEmpty(serviceTemplateGuid)){
            		writeDebugMsgToJobLog("DB "+m_srcTargetName+" is not associated with any Service template.");
            		throw new ProcedureException("DB "+m_srcTargetName+" is not associated with any Service template.");
            	} else {
            		writeDebugMsgToJobLog("DB "+m_srcTargetName+" is associated with Service Template.");
            	}
            }
            
            //validates prerequisites checks
            validatePreReqChecks();
            
            //set target property
            updateTargetProperties();
            if (!isNullOrEmpty(m_srcDbCred) && m_srcDbCred.contains(CRED_SEP)) {
			}
            
            // Find Service name for the source and destination
            m_instanceServiceName = getVariableValueAsString("DB_SERVICE_NAME");
             // A supplied DB_SERVICE_NAME is written back unchanged; otherwise it is read from the
             // source's request properties and is mandatory.
             if(isNullOrEmpty(m_instanceServiceName))
             {
                m_instanceServiceName = getServiceName(m_srcTargetName, m_srcTargetType);
                if(isNullOrEmpty(m_instanceServiceName))
                {
                	 writeDebugMsgToJobLog("\n\n Could not retreive the Service Name for the Source Instance. ");
                     throw new ProcedureException("\n\nCould not retreive the Service Name for the Source Instance. ");
                }else{
                	setVariableValue("DB_SERVICE_NAME", m_instanceServiceName);
                	mLogger.info("\n\n Source and destination DB Service Name: " + m_instanceServiceName, new Object[0]);
                }
             }else{
             	setVariableValue("DB_SERVICE_NAME", m_instanceServiceName);
             	writeDebugMsgToJobLog("\n\n Source and destination DB Service Name: " + m_instanceServiceName);
             }

             
                // Unlike the earlier domain lookup, a failure here propagates to the outer catch
                // and ends the run.
                m_domainName = getPropertyValue(m_srcTargetName, m_srcTargetType, DB_DOMAIN);
                setVariableValue("COMMON_DOMAIN_NAME",m_domainName);
            mLogger.info("\n\n Source and destination DB Domain Name: " + m_domainName, new Object[0]);
            m_sysPwd = getVariableValueAsString("COMMON_DB_SYS_PASSWORD");
            if(isNullOrEmpty(m_sysPwd))
            {
               // Resolves the sys password from the destination DB credential only when
               // COMMON_DB_SYS_PASSWORD is blank.
               setCommonDBSysPassword(m_destDbCred);
            }
            
            // If the action type is Standby move, then set Primary database name, type and 
            // host credential on the procedure variables
            if(STANDBY_MOVE.equals(m_actionType))
            {
                // Standby moves need the primary's name, type, DB credential, host credential and
                // request ID, as well as the data file location from the primary's template.
                m_primaryDbName = getVariableValueAsString("PRIMARY_DB_NAME");
                if(isNullOrEmpty(m_primaryDbName))
                {
                    setPrimaryDBInfo(m_srcTargetName, m_srcTargetType);
                }
                m_primaryDbCred = getVariableValueAsString("PRIMARY_DB_CRED");
                if(isNullOrEmpty(m_primaryDbCred))
                {
                    // Defaults the primary's DB credential to the source (standby) DB credential.
                    setVariableValue("PRIMARY_DB_CRED", m_srcDbCred);
                    writeDebugMsgToJobLog("\n Primary DB Credential: " + m_srcDbCred);
                }
                m_primaryDbName = getVariableValueAsString("PRIMARY_DB_NAME");
                m_primaryDbType = getVariableValueAsString("PRIMARY_DB_TYPE");
                // For standby moves ssaRequestId comes from the primary's service instance; other
                // action types set it from the source near the end of execute.
                requestId = getRequestId(m_primaryDbName,m_primaryDbType);
                
                setVariableValue("ssaRequestId", requestId);
                if(!"RUNTIME".equalsIgnoreCase(m_placementType))
                {
                // The standby pools in the primary's template are checked against the destination
                // pool; a mismatch is only logged and does not stop the run.
                String  stGuid=SsaCommonUtil.getServieTemplateGuid(EMSecurityContext.getConnection(), m_primaryDbName ,m_primaryDbType );
                String standbyPoolname=getStandbyPoolName(stGuid);
                if(!m_destPoolName.equals(standbyPoolname))
                {
                	  writeDebugMsgToJobLog("Prerequisite check failed. Destination Pool should exist in the service template which is used for creating source service instance.");
                }
                // The primary template's DATA_FILE_LOCATION replaces any DEST_DATABASE_AREA the
                // caller gave.
                m_destDBArea=geDataFileLocfromST(stGuid,"DATA_FILE_LOCATION");
                String oracleHome= getVariableValueAsString("DEST_ORACLE_HOME");
                String OHname=SsaCommonUtil.getOracleHomeTargetNameFromHome(EMSecurityContext.getConnection(),m_destHostName,oracleHome);
               
    			  // Expand a leading {ORACLE_BASE} in the data file location
    			  Pattern pattern = Pattern.compile("^\\{(.*)\\}(.*)$");
  				Matcher matcher = null;
  				// Example: "{ORACLE_BASE}/oradata" gives group 1 "ORACLE_BASE" and group 2
  				// "/oradata". With an ORACLE_BASE of "/u01/app" it expands to "/u01/app/oradata".
  				// Placeholders other than ORACLE_BASE are left as they are.
  				if(m_destDBArea.matches("^\\{(.*)\\}(.*)$"))
  				{
  					
  					matcher = pattern.matcher(m_destDBArea);
  					String oracleBase = null;
              
              try
              {
            	  // If the property lookup fails, oracleBase stays null and the unexpanded
            	  // location is kept.
            	  oracleBase = getPropertyValue(OHname,"oracle_home",ORACLEBASE);
              }
              catch(Exception e)
              {
            	writeDebugMsgToJobLog("\nExpanded Data File location :"+m_destDBArea);
              }
               if (matcher.matches() &&
   					matcher.group(1).equalsIgnoreCase(ORACLEBASE))
    			{
            	   // With a blank ORACLE_BASE an error is logged and the braced location is kept.
            	   if(oracleBase != null && !oracleBase.isEmpty())
            		   m_destDBArea =expandFileLocation(m_destDBArea,ORACLEBASE,oracleBase);
            	   else
            	   {
            		   writeErrMsgToJobLog("Can not expand oradata location,since oracle_base is null or empty");
            	   }
    			
            	   writeDebugMsgToJobLog("\nExpanded Data File location :"+m_destDBArea);
    			}
  				}
                }
                if(!"RUNTIME".equalsIgnoreCase(m_placementType))
                {
                	
                 	setVariableValue("DEST_DATABASE_AREA", m_destDBArea);
                }
             
                // Checked after the RUNTIME-dependent steps, so a missing primary still stops
                // every standby move.
                if(isNullOrEmpty(m_primaryDbName) || isNullOrEmpty(m_primaryDbType))
                {
                    writeDebugMsgToJobLog("\n\n Unable to set Primary DB name and type.");
                    throw new ProcedureException("Unable to set Primary DB name and type.");
                }
                m_primaryHostCred = getVariableValueAsString("PRIMARY_HOST_CRED");
                // A caller-supplied primary host credential is used as given; otherwise the
                // credential is derived from the primary's pool.
                if(isNullOrEmpty(m_primaryHostCred))
                {
                // The primary's pool comes from the same host-association tables used for the
                // source.
                String primaryDBPoolName = findServiceInstancePool(m_primaryDbName, m_primaryDbType);
                
                if(isNullOrEmpty(primaryDBPoolName))
                {
                    writeDebugMsgToJobLog("\n\n Unable to find Primary DB Host credential. Please provide Primary DB Host Credential and try again. ");
                    throw new ProcedureException("Unable to find Primary DB Host credential. Please provide Primary DB Host Credential and try again.");
                }
                
                // The "prmdbhostcred" request type matches neither the source nor the destination
                // branch of getHostCredFromPool.
                m_primaryHostCred = getHostCredFromPool(primaryDBPoolName, "prmdbhostcred");
                if(!isNullOrEmpty(m_primaryHostCred) && m_primaryHostCred.contains(CRED_SEP)) {
				}
                     
                setVariableValue("PRIMARY_HOST_CRED",m_primaryHostCred);
                writeDebugMsgToJobLog("\n Primary DB Host Credential: " + m_primaryHostCred);
                }
            }
            
            // Custom pre/post script URNs decide whether host target lists must be built for the
            // script steps.
            m_srcPreScriptUrn = getVariableValueAsString("CUSTOM_SRC_PRE_SCRIPTS_URN");
            m_srcPostScriptUrn = getVariableValueAsString("CUSTOM_SRC_POST_SCRIPTS_URN");
            m_destPreScriptUrn = getVariableValueAsString("CUSTOM_DEST_PRE_SCRIPTS_URN");
            m_destPostScriptUrn = getVariableValueAsString("CUSTOM_DEST_POST_SCRIPTS_URN");
            
            boolean srcTargetCreated = false;
            // srcTargetCreated records that the source host target list was built, so the
            // archive-log branch below does not add the host a second time.
            if(!isNullOrEmpty(m_srcPreScriptUrn) || !isNullOrEmpty(m_srcPostScriptUrn)){
            	srcTargetCreated = true;
               createSourceTarget();
            }
            
            if(!isNullOrEmpty(m_destPreScriptUrn) || !isNullOrEmpty(m_destPostScriptUrn)){
               createDestinationTarget();
            }
            
            // ARCHIVE_LOG_ENABLED is normalised: "yes"/"y" become "Y" and "no"/"n" become "N" (any
            // case). Any other value, or blank, is replaced by probing the source. An "N" outcome
            // also needs the source host target list.
            boolean archiveLogEnabled = false;
            String archiveLogEnabledForSource = getVariableValueAsString("ARCHIVE_LOG_ENABLED");
            if(!isNullOrEmpty(archiveLogEnabledForSource) && (archiveLogEnabledForSource.equalsIgnoreCase("yes") || archiveLogEnabledForSource.equalsIgnoreCase("y"))){
            	writeDebugMsgToJobLog("\n\n Archive log mode is enabled for source target "+m_srcTargetName);
            	setVariableValue("ARCHIVE_LOG_ENABLED", "Y");
            } else if(!isNullOrEmpty(archiveLogEnabledForSource) && (archiveLogEnabledForSource.equalsIgnoreCase("no") || archiveLogEnabledForSource.equalsIgnoreCase("n"))){
            	writeDebugMsgToJobLog("\n\n Archive log mode is not enabled for source target "+m_srcTargetName);
            	setVariableValue("ARCHIVE_LOG_ENABLED", "N");	
            	if(!srcTargetCreated)
            		createSourceTarget();
            } else {
            	// Only single-instance sources are probed; RAC sources always come back false here
            	// and are recorded as "N".
            	archiveLogEnabled = checkArchiveLogEnabled(m_srcTargetName, m_srcTargetType);
            	if(!archiveLogEnabled){
            		setVariableValue("ARCHIVE_LOG_ENABLED", "N");
            		if(!srcTargetCreated)
                		createSourceTarget();
            	}
            	else
            		setVariableValue("ARCHIVE_LOG_ENABLED", "Y");
            }
            
                   
            m_archiveLogEnabledForSource = getVariableValueAsString("ARCHIVE_LOG_ENABLED");
            // When archive logging is off, the source's own Oracle home replaces the destination
            // home written to SRC_ORACLE_HOME earlier, and it is also published as ORACLE_HOME.
            if(!isNullOrEmpty(m_archiveLogEnabledForSource) && m_archiveLogEnabledForSource.equals("N")){
            	m_archiveLogLocation = getVariableValueAsString("ARCHIVE_LOG_LOCATION");
            	if(isNullOrEmpty(m_archiveLogLocation)){
            		writeDebugMsgToJobLog("\n\n Fast Recovery location will be used as archive log location for source service instance.");
            		
            	}
            	m_srcOracleHome = getPropertyValue(m_srcTargetName, m_srcTargetType, ORACLE_HOME);
                if(!isNullOrEmpty(m_srcOracleHome)){
                	setVariableValue("SRC_ORACLE_HOME", m_srcOracleHome);
                	setVariableValue("ORACLE_HOME", m_srcOracleHome);
                }
            }
            
            // SRC_DB_SID and DEST_LISTENER_PORT are written only when the source properties are
            // non-blank.
            m_srcDbSid = getPropertyValue(m_srcTargetName, m_srcTargetType, DB_SID); 
            if(!isNullOrEmpty(m_srcDbSid))
            	setVariableValue("SRC_DB_SID", m_srcDbSid);
            
			m_lsnrPort = getPropertyValue(m_srcTargetName, m_srcTargetType, PORT);
			 if(!isNullOrEmpty(m_lsnrPort))
            	setVariableValue("DEST_LISTENER_PORT", m_lsnrPort);
			 
            // The storage type is judged by the first character of the file location: "/" means
            // file system and "+" means ASM. Any other start leaves DB_STORAGE_TYPE unset.
            String fileLoc=  SsaCommonUtil.getFileLocation(EMSecurityContext.getConnection(), m_srcTargetName, m_srcTargetType);
            if(!isNullOrEmpty(fileLoc))
            {
            	if(fileLoc.startsWith("/"))
            	{
            		setVariableValue("DB_STORAGE_TYPE", "FS");
            	}else if(fileLoc.startsWith("+"))
            	{
            		setVariableValue("DB_STORAGE_TYPE", "ASM");
            	}
            }
            
                        // A blank zone name is looked up from the destination pool. The zone type
                        // is always set to self_service_zone, whatever the caller passed.
                        String m_destZoneName= getVariableValueAsString("DEST_ZONE_NAME");
                        String m_destZoneType= getVariableValueAsString("DEST_ZONE_TYPE");
                        if(isNullOrEmpty(m_destZoneName))
            	{
                        	  m_destZoneName = SsaDbLifecycleOperationHelper.getZoneName(m_destPoolName,"oracle_cloud_zone");
            	}
                        	setVariableValue("DEST_ZONE_NAME", m_destZoneName);
                            setVariableValue("DEST_ZONE_TYPE", "self_service_zone");
                            setVariableValue("MAINTENANCE_PURPOSE","relocateDB");
                            String totalMemory= getVariableValueAsString("TOTAL_MEMORY");
                            String storageSize= getVariableValueAsString("STORAGE_SIZE");
                           
                            try
                            {
                            	// Non-standby moves take ssaRequestId from the source's own
                            	// service instance.
                            	if(!STANDBY_MOVE.equals(m_actionType)){
                            		requestId = getRequestId(m_srcTargetName,m_srcTargetType);
                            		setVariableValue("ssaRequestId", requestId);
                            	}
                            	// Opens a session on the source database with the destination DB
                            	// credential. A failure is only logged and leaves conn null, which
                            	// skips both size measurements.
                            	conn = getConnectionDetails(m_srcTargetName,m_srcTargetType,m_destDbCred); 
                            }
                            catch(Exception e)
                            {
                            	mLogger.severe("Exception while getting connection for the target "+m_srcTargetName, e.getMessage());
                            }
                            
                            
                            // A blank TOTAL_MEMORY triggers a measurement of the memory used by
                            // the source, and the result is stored under MEM_SIZE.
                            if(isNullOrEmpty(totalMemory) && conn!=null){
                            	try
                            	{
                            		Double totalMem=SsaCommonUtil.getMemoryUsed(conn, m_srcTargetName, m_srcTargetType);
                            		if(totalMem!=null){
                            			setVariableValue("MEM_SIZE", totalMem.toString());
                            			writeDebugMsgToJobLog("\n\n Total Memory: "+totalMem);
                            		}
                            	}
                            	catch(Exception e)
                            	{
                            		mLogger.severe("Exception while getting used memory for the target "+m_srcTargetName, e.getMessage());
                            	}
                            }
                            
                            // A blank STORAGE_SIZE is filled from the storage used by the source;
                            // a null measurement leaves it blank.
                            if(isNullOrEmpty(storageSize) && conn!=null){
                            	try
                            	{
                            		Double stoSize=SsaCommonUtil.getStorageUsed(conn, m_srcTargetName, m_srcTargetType);
                            		if(stoSize!=null){
                            			setVariableValue("STORAGE_SIZE", stoSize.toString());
                            			writeDebugMsgToJobLog("\n\n Storage Size: "+stoSize);
                            		}
                            	}
                            	catch(Exception e)
                            	{
                            		mLogger.severe("Exception while getting used memory for the target "+m_destTargetName, e.getMessage());
                            	}
                            }
                             
                             // The source connection is closed before the summary is logged, so
                             // nothing later in the run depends on it.
                             JDBCUtil.close(conn);
                             conn = null;
                             printData();
                            
        }
        catch (LockedVariableException e)
        {
            // Every failure, including the specific ProcedureExceptions above, reaches the caller
            // with the same generic message; the detail survives only in the job log and the
            // logger.
            mLogger.severe("Error while setting required input parameters. " + e.getLocalizedMessage(), e);
            throw new ProcedureException("Error while setting required input parameters.....");
        }
        catch (Exception e)
        {
            mLogger.severe("Error while setting required input parameters. " + e.getLocalizedMessage(), e);
            throw new ProcedureException("Error while setting required input parameters.....");
        }
        return null;
    }

    /**
     * Writes the resolved values to the job log in two blocks, source then destination. The
     * destination type line shows the source type, which execute has already copied into
     * DEST_TARGET_TYPE.
     */
    private void printData()
    {
        writeDebugMsgToJobLog("\n================================================================ \n");
        writeDebugMsgToJobLog("\n Source Target Name: "+ m_srcTargetName);
        writeDebugMsgToJobLog("\n Source Target Type: "+ m_srcTargetType);
        writeDebugMsgToJobLog("\n Source DB Credential: "+ m_srcDbCred);
        writeDebugMsgToJobLog("\n Source DB Host Credential: " + m_srcHostCred);   
        writeDebugMsgToJobLog("\n================================================================\n ");
        writeDebugMsgToJobLog("\n Destination DB Target Name: "+ m_destTargetName);
        writeDebugMsgToJobLog("\n Destination DB Target Type: "+ m_srcTargetType);
        writeDebugMsgToJobLog("\n Destination DB SID: "+ m_destDbSid);
        writeDebugMsgToJobLog("\n Destination DB Pool Name: "+ m_destPoolName);
        writeDebugMsgToJobLog("\n Destination Host Name: "+ m_destHostName);
        writeDebugMsgToJobLog("\n Destination DB Host Credential: " + m_destHostCred);
        writeDebugMsgToJobLog("\n Destination DB Credential: " + m_destDbCred);
        writeDebugMsgToJobLog("\n Source and destination DB Service Name: " + m_instanceServiceName);
        writeDebugMsgToJobLog("\n Source and destination DB Domain Name: " + m_domainName);
        writeDebugMsgToJobLog("\n Action Type: " + m_actionType);
        writeDebugMsgToJobLog("\n================================================================ \n");
    }

    /**
     * Generates a destination name that is not yet used as any target's name or display name. A
     * counter starting at 1 is appended and incremented until the repository reports the name
     * free. The result goes into DEST_TARGET_NAME and DEST_TARGET_TYPE.
     */
    private void setDestinationDBName() throws ProcedureException
    {
        String destDbName = null;
        boolean isFound = false;
        String domainName = null;
        
        String targetName =m_srcTargetName;
        
    
        try
        {
            domainName = getPropertyValue(m_srcTargetName, m_srcTargetType, DB_DOMAIN);
        }
        catch(Exception e)
        {
            	mLogger.severe("Error while setting getting domain name . " + e.getLocalizedMessage(), e);
        }
        // When the source has a domain, the base name is the DBName property instead of the target
        // name, e.g. target "sales.d" with DBName "sales" yields "sales1".
        if(!SsaCommonUtil.isNullOrEmpty(domainName)){
			try {
				targetName = getPropertyValue(m_srcTargetName, m_srcTargetType,
						"DBName");
			} catch (Exception e) {
				mLogger.severe(
						"Error while setting getting domain name . "
								+ e.getLocalizedMessage(), e);
			}
		}
        int i = 1;
       while(!isFound)
        {
    	  
    	  // Single instances and RAC names shorter than 8 characters simply get the counter
    	  // appended, e.g. "sales" gives "sales1", then "sales2" if taken.
    	  if(m_srcTargetType.equals("oracle_database"))
    	  {
    		  destDbName = targetName + i;
    	  }else if (m_srcTargetType.equals("rac_database")&&m_srcTargetName.length()<8)
    	  {
    		  destDbName = targetName + i;
    	  }else if (m_srcTargetType.equals("rac_database")&&m_srcTargetName.length()>=8)
    	  {
    		  // For RAC sources whose target name has 8 or more characters, the base is cut so
    		  // base plus counter stays at 8 characters. Example with "financedb": i=1 gives
    		  // "finance1", i=10 gives "financ10", i=100 gives "finan100".
    		  String destName=null;
    		  if(i>=100){
    			  destName =String.format("%.5s", targetName);  
    		  }else if(i>=10){
    			  destName =String.format("%.6s", targetName);  
    		  }else{
    			  destName =String.format("%.7s", targetName);
    		  }
    	  
    		  destDbName = destName + i;
    	  }
    	  // For other target types destDbName stays null. The null lookup matches no row, so the
    	  // loop ends and the null check below rejects it.
    	  i++;
    	  // Check the availability of destination DB name in MGMT$TARGET view table. If it is there, increment the suffix and check until we get right one.

    	  isFound = checkDBTargetExist(destDbName);
    	  
      }
       
        try
        {
        	if(destDbName == null)
            {
                writeDebugMsgToJobLog("\n\n Unable to set destination target name.");
                throw new ProcedureException("Unable to set destination target name. Please provide destination DB name which should not already exist in EM target list.");
            }
            // The name is trimmed because the base can come from a property value.
            setVariableValue("DEST_TARGET_NAME", destDbName.trim());
            setVariableValue("DEST_TARGET_TYPE", m_srcTargetType);
        }
        catch (LockedVariableException e)
        {
            mLogger.severe("Error while setting destination DB target name/type. " + e.getLocalizedMessage(), e);
            throw new ProcedureException("Error while setting destination DB target name/type....");
        }
    }

    /**
     * Copies the source's SID property into DEST_DB_SID. A blank SID leaves the variable untouched
     * so the caller's check can report it. A locked variable becomes a ProcedureException; other
     * failures become a plain Exception.
     */
    private void setDestinationDBSID() throws ProcedureException, Exception
    {
        try
        {
            //Inherit the same SID from source target name
            String srcDbSid = getPropertyValue(m_srcTargetName, m_srcTargetType,DB_SID);
            if(!isNullOrEmpty(srcDbSid))
            	setVariableValue("DEST_DB_SID", srcDbSid);
            
        }
        catch (LockedVariableException e)
        {
            mLogger.severe("Error while setting destination DB SID " + e.getLocalizedMessage(), e);
            throw new ProcedureException("Error while setting destination DB SID....");
        }catch (Exception e)
        {
            mLogger.severe("Error while setting destination DB SID " + e.getLocalizedMessage(), e);
            throw new Exception("Error while setting destination DB SID....");
        }
    }

    /**
     * Maps the source's DataGuardStatus to an action. "Primary" gives PRIMARY_MOVE and "Physical
     * Standby" gives STANDBY_MOVE, taking precedence over the target type. Any other status, or
     * none, gives RAC_MOVE for "rac_database" and SI_MOVE for everything else. Any failure,
     * including a locked ACTION_TYPE, becomes "Could not find the operation type."
     */
    private void setActionType() throws ProcedureException
    {
        try
        {
            String dataGuardStatus = getPropertyValue(m_srcTargetName, m_srcTargetType, DATA_GUARD_STATUS);
            mLogger.info("Source DB Data Guard Status: " + dataGuardStatus, new Object[0]);
            String m_action = SI_MOVE;
            if(dataGuardStatus!=null){
				if (PRIMARY.equals(dataGuardStatus)) {
					m_action = PRIMARY_MOVE;
				} else if (PHYSICAL_STANDBY.equals(dataGuardStatus)) {
					m_action = STANDBY_MOVE;
				} else if ("rac_database".equals(m_srcTargetType)) {
					m_action = RAC_MOVE;
				} else if ("oracle_database".equals(m_srcTargetType)) {
					m_action = SI_MOVE;
				}
			} else {
				if ("rac_database".equals(m_srcTargetType)) {
					m_action = RAC_MOVE;
				} else {
					m_action = SI_MOVE;
				}
			}
            setVariableValue("ACTION_TYPE", m_action);
            mLogger.info("Action Type: " + m_action, new Object[0]);
        }
        catch (Exception e)
        {
            mLogger.severe("Could not find the operation type.", new Object[0]);
            throw new ProcedureException("Could not find the operation type.");
        }
    }

    
    
    
    /**
     * Returns true when no target has this name as its target name or display name, which makes
     * true mean the name is free. A SQL error is only logged and also returns true.
     */
    private boolean checkDBTargetExist(String destDbName)
    {
        boolean isTargetNotExists = true;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Connection conn = null;
       
        try
        {
        	conn = EMSecurityContext.getConnection();
            pstmt = conn.prepareStatement(QUERY_TARGET_FROM_EM);
            pstmt.clearParameters();
            pstmt.setString(1, destDbName);
            pstmt.setString(2,destDbName);
            rs = pstmt.executeQuery();
            while(rs.next())
            {
                int count = rs.getInt("target_count");
                if(count > 0)
                {
                    isTargetNotExists = false;
                   
                }
            }
        }
        catch (SQLException e)
        {
            mLogger.severe("Unable to check whether the target is available in EM or not. ", e);
        }
        finally
        {
        	JDBCUtil.close(conn, pstmt, rs);
        }
        return isTargetNotExists;
    }

    
    
    /**
     * Returns null without a lookup when any argument is null, and null when the target instance
     * is not found. Lookup failures are rethrown with the property and target names in the
     * message.
     */
    private String getPropertyValue(String targetName, String targetType, String propertyName) throws Exception{
    	String propertyValue = null;
    	if((null!=targetName && null!=targetType) && null!=propertyName){
    		TargetInstance target=null;
    		try{
    			target=SsaDbLifecycleOperationHelper.getTargetInstance(targetName,targetType);
    			if(target != null){
    				propertyValue=target.getProperty(propertyName);
    			}
    		} catch(Exception e){
    			e.printStackTrace();		
    			throw new Exception("Exception while fetching the "+propertyName+" property for the target "+targetName,e);
    		}
    	}
    	return propertyValue;
    }

private void setDestinationPool(){
	
	}
	/**
	 * Whitespace-only strings count as empty, e.g. "  " returns true.
	 */
	public boolean isNullOrEmpty(String value)
	{
		if((null != value) && !(value.trim().equals(""))) { return false; }
		return true;
	}
	/**
	 * Builds and saves a credential reference. Blank credentials give a preferred-credential-set
	 * reference named credentialType for targetType, bound to targetName when given; blank
	 * targetType then returns null. Otherwise a named-credential reference is built: "name:owner"
	 * is split (only the first two parts are used), and a bare name is owned by the current EM
	 * user.
	 */
	protected EMCredentialReference getCredentialReference(String credentials, String targetName, String targetType, String credentialType)
			throws EMCredentialException, SQLException
	{
		EMCredentialReference emCredRef = null;
		String prefCredSetName = null;
		// Added this to check for preferred credentials
		
		if (isNullOrEmpty(credentials))
		{
			prefCredSetName = credentialType; /* Preferred Credentials */
		}
		if (!isNullOrEmpty(prefCredSetName))
		{
			// Preferred credentials
			if (isNullOrEmpty(targetType))
			{
				return emCredRef;
			}
			EMCredentialReferenceForCredSet credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, prefCredSetName, null,
					EMCredentialObjectFactory.createDefaultActivity());
			if (!isNullOrEmpty(targetName))
			{
				credRefForCredSet.setTargetName(targetName);

			}
			emCredRef = credRefForCredSet;
		}
		else if (!isNullOrEmpty(credentials))
		{
			// normal name cred set
			String sCredName = null;
			String sCredOwner = null;
			if (credentials.indexOf(":") != -1)
			{
				String[] credStringArray = credentials.split(":");
				sCredName = credStringArray[0];
				sCredOwner = credStringArray[1];
			}
			else
			{

				sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
				sCredName = credentials;
			}
			emCredRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName, null,
					EMCredentialObjectFactory.createDefaultActivity());
		}
		if (null != emCredRef)
		{
			// Every non-null reference is saved with the credential service before being returned.
			EMSecurityContext.getCredentialService().saveCredentialReference(EMSecurityContext.getConnection(), emCredRef);
		}
		return emCredRef;
	}
    /**
     * Resolves a pool's host credential to the "name:owner" form used by the procedure variables.
     * It reads the pool's host_credential_guid property: blank returns null, "pref_creds" resolves
     * the preferred credentials of an Oracle home target, and any other value is looked up as a
     * credential GUID. A reference that is not a named credential also returns null.
     */
    private String getHostCredFromPool(String poolName,String requestType) throws EMCredentialException, ProcedureException
    {
		String hostCred = null;
		String oracleHome =null;

		EMCredentialReference credReference = null;

		try
		{
			String hostCredGuid = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(poolName,
					"oracle_cloud_zone", "host_credential_guid");
			if (null != hostCredGuid && !hostCredGuid.isEmpty())
			{
				if (hostCredGuid.equals("pref_creds"))
				{
					// Under RUNTIME placement there is no fixed Oracle home for the destination,
					// so the marker "pref_creds" itself is returned for every request type except
					// the source.
					if ("RUNTIME".equalsIgnoreCase(m_placementType) && !"srcdbhostcred".equalsIgnoreCase(requestType)) {
						hostCred = hostCredGuid;
					} else {
						// For the source, the Oracle home target is found from the source host,
						// falling back to the MachineName property, plus the source name and type.
						// The first match is used, and no match stops the run.
						if("srcdbhostcred".equalsIgnoreCase(requestType)){
							String m_srcHostNames=getVariableValueAsString("SRC_HOST_NAME");
							List<String> oracleHomeTarget=new ArrayList<String>();
							if(isNullOrEmpty(m_srcHostNames))
							{
								try {
									m_srcHostNames=getPropertyValue(m_srcTargetName, m_srcTargetType, MACHINE_NAME);
								} catch (Exception e) {
									throw new ProcedureException("\n\nOracle home target cannot be null. ");
								}
							}
							
							
						try {
							oracleHomeTarget = SsaCommonUtil.getOracleHomeTargetName(m_srcHostNames, m_srcTargetName, m_srcTargetType);
						} catch (SQLException e) {
							throw new ProcedureException("\n\nOracle home target cannot be null. " + e.getMessage());
						}
						if(oracleHomeTarget.size() > 0)
						{
						oracleHome = oracleHomeTarget.get(0);
						}else
						{
							 throw new ProcedureException("\n\nOracle home target cannot be null. ");
						}
						}
						// For the destination, the Oracle home target is chosen from the pool for
						// the destination host.
						if("destdbhostcred".equalsIgnoreCase(requestType) && !"RUNTIME".equalsIgnoreCase(m_placementType))
						{
							String destHostName=getVariableValueAsString("DEST_HOST_NAME");
				            List<String> oracleTarget=new ArrayList<String>();
				            try {
								oracleHome = SsaCommonUtil.getOracleHomeTargetNameFromPool(poolName,"oracle_cloud_zone", destHostName);
							} catch (Exception e) {
								throw new ProcedureException("\n\nOracle home target cannot be null. ");
							}
						}
						EMCredentialReferenceForCredSet prefCred = null;
						
						try
						{
							// The preferred credential set of the chosen Oracle home is turned
							// into its associated named credential, then rendered as name plus
							// CRED_SEP plus owner.
							prefCred = (EMCredentialReferenceForCredSet) getEMCredRef(null,oracleHome , "oracle_home",HOST_PREFERRED_CRED);
							credReference = prefCred.getAssociatedNamedCredentialReference(oracleHome);
							EMCredentialInfo credInfo = null;

							credInfo = ((EMCredentialReferenceForCredName) credReference).getCredentialInfo();
							hostCred = credInfo.getCredName().toString()+ CRED_SEP +credInfo.getCredOwner().toString();
						}
						catch (EMCredentialException e)
						{
							mLogger.severe("ERROR:: Error while setting default preferred credentials for target " + oracleHome, new Object[0]);
							writeDebugMsgToJobLog("ERROR:: Error while setting default preferred credentials for target " + oracleHome);
							throw new ProcedureException("ERROR:: Error while setting default preferred credentials for target " + oracleHome);
						}
	
					}
				}
				else
				{

					// A non-preferred pool setting holds a credential GUID; only named-credential
					// references are turned into "name:owner".
					credReference = EMSecurityContext.getCredentialService().getCredentialReference(hostCredGuid);
					if (null != credReference)
					{
						if (credReference instanceof EMCredentialReferenceForCredName)
						{
							EMCredentialReferenceForCredName credRef = (EMCredentialReferenceForCredName) credReference;
							String hostCredSetName = credRef.getCredName();
							String origCredOwner = credRef.getCredOwner();
							hostCred = hostCredSetName + CRED_SEP + origCredOwner;
							mLogger.info("\n The host credential to be set is : " + hostCred + "\n", new Object[0]);
						}
					}

				}
			}
		}
		catch (ServiceRequestException e)
		{
			mLogger.severe("Error while reading the host credential of pool " + poolName, e);
			throw new ProcedureException("Error while reading the host credential of pool " + poolName);
		}
        return hostCred;
    }

    /**
     * Returns the pool (zone target name) that hosts the instance, using the RAC association table
     * for "rac_database". With several rows the last one wins. A SQL error is only logged and
     * returns null.
     */
    private String findServiceInstancePool(String srcTargetName, String srcTargetType)
    {
        String poolName = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            conn = EMSecurityContext.getConnection();
            if(srcTargetType != null && "rac_database".equals(srcTargetType))
            {
                pstmt = conn.prepareStatement(QUERY_POOL_NAME_FOR_RAC_SERVICE_INSTANCE);
            }
            else
            {
                pstmt = conn.prepareStatement(QUERY_POOL_NAME_FOR_SERVICE_INSTANCE);
            }
            pstmt.clearParameters();
            pstmt.setString(1, srcTargetName);
            pstmt.setString(2, srcTargetType);
            rs = pstmt.executeQuery();
            while(rs.next())
            {
                poolName = rs.getString("pool_name");
            }
        }
        catch (SQLException e)
        {
            mLogger.severe("Unable to check whether the target is available in EM or not. ", e);
        }
        finally
        {
        	JDBCUtil.close(conn, pstmt, rs);
        }
        mLogger.info("Pool Name:" + poolName, new Object[0]);
        return poolName;
    }

    /**
     * Finds the primary of a standby via its GUID and DG_FIND_PRIMARY, then writes PRIMARY_DB_NAME
     * and PRIMARY_DB_TYPE. A missing GUID or missing primary stops the run. When the query gives
     * no type, the source type is used instead.
     */
    private void setPrimaryDBInfo(String standbyDbName, String standbyDbType) throws ProcedureException
    {
        String primaryDBName = null;
        String primaryDBType = null;
        String standbyDbGuid = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            conn = EMSecurityContext.getConnection();
            if(standbyDbName != null && standbyDbType != null)
            {
                standbyDbGuid = SsaDbLifecycleOperationHelper.getTargetGuid(standbyDbName, standbyDbType);
            }
            if(standbyDbGuid == null)
            {
                mLogger.severe("Could not find Standby DB GUID. Unable to set Primary DB information. ", new Object[0]);
                throw new ProcedureException("Could not find Standby DB GUID. Unable to set Primary DB information.");
            }
            pstmt = conn.prepareStatement(DG_FIND_PRIMARY);
            pstmt.clearParameters();
            pstmt.setString(1, standbyDbGuid);
            rs = pstmt.executeQuery();
            while(rs.next())
            {
                primaryDBName = rs.getString("name");
                primaryDBType = rs.getString("type");
            }
            if(primaryDBName == null)
            {
                mLogger.severe("Unable to set Primary DB information. ", new Object[0]);
                throw new ProcedureException("Unable to set Primary DB information.");
            }
            setVariableValue("PRIMARY_DB_NAME", primaryDBName);
            writeDebugMsgToJobLog("\n Primary DB Name : " + primaryDBName + "\n");
            if(primaryDBType != null){
            	setVariableValue("PRIMARY_DB_TYPE", primaryDBType);
            	 writeDebugMsgToJobLog("\n Primary DB Type : " + primaryDBType + "\n");
            } else {
            	setVariableValue("PRIMARY_DB_TYPE", m_srcTargetType);
            	writeDebugMsgToJobLog("\n Primary DB Type : " + m_srcTargetType + "\n");
            }
        }
        catch (SQLException e)
        {
            mLogger.severe("Unable to set Primary DB information. ", e);
            throw new ProcedureException("Unable to set Primary DB information.");
        }
        catch (ServiceRequestException e)
        {
            mLogger.severe("Unable to set Primary DB information. ", e);
            throw new ProcedureException("Unable to set Primary DB information.");
        }
        catch (LockedVariableException e)
        {
            mLogger.severe("Unable to set Primary DB information. ", e);
            throw new ProcedureException("Unable to set Primary DB information.");
        }
        finally
        {
        	JDBCUtil.close(conn, pstmt, rs);
        }
    }

    /**
     * Reads the DB_SERVICE_NAME request property recorded for the target's GUID. The last matching
     * row wins, and a SQL error returns whatever was read so far, normally null. Blank name or
     * type, or a failed GUID lookup, throws ServiceRequestException.
     */
    private String getServiceName(String targetName,String targetType) throws ServiceRequestException
    {
		String serviceName = null;
		Connection conn = null;

		if (!isNullOrEmpty(targetName) && !isNullOrEmpty(targetType))
		{
			String targetGuid = null;
			try
			{
				targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
			}
			catch (ServiceRequestException e)
			{
				mLogger.severe("Error while setting SSA REQUEST ID: " + e.getLocalizedMessage(), e);
				throw new ServiceRequestException("Error while setting SSA REQUEST ID...");
			}

			final String GET_SERVICE_NAME = "select property_value from SSA_DBAAS_REQUEST_PROPERTIES where target_guid=hextoraw(?) and property_name=?";

			PreparedStatement pStmt = null;
			ResultSet rs = null;

			try
			{
				EMExecutionContext context = EMExecutionContext.getExecutionContext();

				// The framework context is set from the current execution context before the
				// repository is queried.
				CfwContext.setContext(context.getConnection(),
				EMExecutionContext.getExecutionContext().getLocale(),
				EMExecutionContext.getExecutionContext().getEMUser());

				EMSecurityContext.getSecurityContext();

				conn = oracle.sysman.emSDK.sec.authz.EMSecurityContext.getConnection();

				pStmt = conn.prepareStatement(GET_SERVICE_NAME);
				pStmt.clearParameters();

				pStmt.setString(1, targetGuid);
				pStmt.setString(2,"DB_SERVICE_NAME");
				rs = pStmt.executeQuery();

				if (rs != null)
				{
					while (rs.next())
					{
						serviceName = rs.getString(1);
					}
				}

			}
			catch (SQLException e)
			{
				/* ignore the exception, return NULL */
				return serviceName;
			}
			finally
			{
				JDBCUtil.close(pStmt, rs);
			}
		}
		else
		{
			mLogger.severe("Target Name/ Type should not be null/empty to find the service name.", new Object[0]);
			throw new ServiceRequestException("Error while setting SSA REQUEST ID...");
		}
		return serviceName;
	}

    /**
     * Resolves the sys password into COMMON_DB_SYS_PASSWORD. The parameter supplies the owner and
     * the blank check, but the credential resolved is m_destDbCred; execute passes that same
     * value. Every failure ends as "Could not find destination DB sys password."
     */
    private void setCommonDBSysPassword(final String credName) throws ProcedureException
    {
        try
        {
            if(isNullOrEmpty(credName))
            {
                mLogger.severe("Destination DB credention is null or Empty. Could not find destination DB sys password.", new Object[0]);
                throw new ProcedureException("Destination DB credention is null or Empty. Could not find destination DB sys password.");
            }
            String dbCredOwner= null;
            EMSecurityContext sc = EMSecurityContext.getSecurityContext();
            
            try
            {
            	
            	if(!SsaCommonUtil.isNullOrEmpty(credName) && credName.indexOf(CRED_SEP) != -1)
            	{
            		// For "name:owner" the owner is element 1; a bare name, or a blank owner,
            		// falls back to CLOUD_ENGINE_USER.
            		List<String> credList = SsaCommonUtil.explodeString(credName,CRED_SEP);
            		dbCredOwner = credList.get(1);
            	}
            if(SsaCommonUtil.isNullOrEmpty(dbCredOwner))
            	{
            		dbCredOwner = "CLOUD_ENGINE_USER";
            	}
            	try
                {
                	// Resolution runs as the credential's owner, so the named credential is
                	// visible. The reference GUID gets privileges granted, and the callback leaves
                	// its results in emCredRef and emCredential.
                	sc.doWorkAsUser(dbCredOwner,  new EMWork(){
                		public void doWork() throws Exception
                		{
                			emCredRef = getNamedCredentials(m_destDbCred);
                			emCredential = emCredRef.getCredential();
               			
                			 List<String> credGuid = new ArrayList<String>();
                		    	
                			 	credGuid.add(emCredRef.getReferenceGuid());
                			 	
                			 	SsaCommonUtil.grantPrivilegesToCredentials(EMExecutionContext.getExecutionContext().getConnection(), credGuid);

                		}
                });
                }catch (Exception e) {
					throw new ProcedureException("Error while fetching common db sysuer  account information for the target "+m_srcTargetName,e);
				}
            
            // A second grant uses the credential GUID from the credential info rather than the
            // reference GUID; grant failures are only logged.
            List<String> credGuid = new ArrayList<String>();
            try
            {
            	
            	String cred_guid = ((EMCredentialReferenceForCredName)emCredRef).getCredentialInfo().getCredentialGuid();
        		credGuid.add(cred_guid);
        	
        		((EMCredentialReferenceForCredName)emCredRef).getCredentialInfo();
        		SsaCommonUtil.grantPrivilegesToCredentials(EMExecutionContext.getExecutionContext().getConnection(), credGuid);
            }catch (EMAccessPolicyException e) {
				mLogger.severe("Exception while setting Cloud Engine View  privelege   \n"+ e.getMessage(),e);
			}catch (SQLException e) {
				mLogger.severe("Exception while setting Cloud Engine View  privelege   \n"+ e.getMessage(),e);
			}
            
            emCredential = emCredRef.getCredential();
            if(emCredential != null)
            {
                // The DBPassword attribute becomes the sys password, and a blank value stops the
                // run.
                char[] sysPassword = emCredential.getAttributeValue("DBPassword");
                m_sysPwd = new String(sysPassword);
                if(isNullOrEmpty(m_sysPwd))
                {
                    mLogger.severe("Could not find destination DB sys password.", new Object[0]);
                    throw new ProcedureException("Could not find destination DB sys password.");
                }
                else
                {
                    setVariableValue("COMMON_DB_SYS_PASSWORD", m_sysPwd);
                }
            }
            }catch (EMCredentialException e) {
                mLogger.severe("Exception while getting the credentials for the destination DB ",e.getMessage());
                throw new ProcedureException("Could not find destination DB sys password.");
            }
        }
        catch (Exception e)
        {
            mLogger.severe("Could not find destination DB sys password.", new Object[0]);
            throw new ProcedureException("Could not find destination DB sys password.");
        }
    }

    /**
     * Single instances use the MachineName property. Other types use the host name recorded for
     * the target in the repository.
     */
    private String findSourceDBHostName() throws Exception{
    	String srcDBHostName = null;
    	if("oracle_database".equalsIgnoreCase(m_srcTargetType)){
    		srcDBHostName = getPropertyValue(m_srcTargetName, m_srcTargetType, MACHINE_NAME);
    	} else {
    		srcDBHostName = getHostName(m_srcTargetName, m_srcTargetType);
    	}
        return srcDBHostName;
    }

    /**
     * Adds the source host as a "host" target to the procedure's srcHost target list, carrying the
     * SRC_HOST_CRED credential under key SRC_HOST_CREDS. A preferred-credential set is narrowed to
     * the named credential associated with that host.
     */
    private void createSourceTarget() throws EMCredentialException, SQLException, ProcedureException{
    	  try
    	  {
    		  ExecutionData data = getExecutionContext().getExecutionData();
    		  String targetHost=getVariableValueAsString("SRC_HOST_NAME");
    		  writeDebugMsgToJobLog("\nTarget Host: "+targetHost);
    		  TargetList hostTargets = (TargetList)data.getTargetList("srcHost");
              List<Target> targets = hostTargets.getValues();
              
        	  Target t = hostTargets.createTarget(); 
              t.setName(targetHost);
              t.setType("host");
              
              targets.add(t);

              String hostCredName=getVariableValueAsString("SRC_HOST_CRED");
              writeDebugMsgToJobLog("\nSource Target Host Credential Name: "+hostCredName);
              
              EMCredentialReference hostCredRef = getCredentialReference(hostCredName, targetHost, "host",HOST_PREFERRED_CRED);
              if (hostCredRef instanceof EMCredentialReferenceForCredSet)
              {
                 EMCredentialReferenceForCredSet prefHostCreds = (EMCredentialReferenceForCredSet)hostCredRef;
                 hostCredRef = prefHostCreds.getAssociatedNamedCredentialReference(targetHost);
              }
              t.addCredential("SRC_HOST_CREDS",hostCredRef);
    	  }catch (CredentialException e) {
			mLogger.severe("Error while setting Source Target list "+ e.getLocalizedMessage(), e);
            throw new ProcedureException("Error while setting Source Target list.");
		}
    }
    
    /**
     * Same as createSourceTarget, but for the destHost list, the DEST_HOST_NAME host and key
     * DEST_HOST_CRED. A blank DEST_HOST_CRED falls back to the host's preferred credentials.
     */
    private void createDestinationTarget() throws EMCredentialException, SQLException, ProcedureException{
    	  try
    	  {
    		  ExecutionData data = getExecutionContext().getExecutionData();
    		  String targetHost=getVariableValueAsString("DEST_HOST_NAME");
    		  writeDebugMsgToJobLog("\nTarget Host: "+targetHost);
    		  TargetList hostTargets = (TargetList)data.getTargetList("destHost");
              List<Target> targets = hostTargets.getValues();
              
        	  Target t = hostTargets.createTarget(); 
              t.setName(targetHost);
              t.setType("host");
              
              targets.add(t);
              String hostCredName=getVariableValueAsString("DEST_HOST_CRED");
              writeDebugMsgToJobLog("\nDestination Target Host Credential Name: "+hostCredName);
              
              EMCredentialReference hostCredRef = getCredentialReference(hostCredName, targetHost, "host",HOST_PREFERRED_CRED);
              if (hostCredRef instanceof EMCredentialReferenceForCredSet)
              {
                 EMCredentialReferenceForCredSet prefHostCreds = (EMCredentialReferenceForCredSet)hostCredRef;
                 hostCredRef = prefHostCreds.getAssociatedNamedCredentialReference(targetHost);
              }
              t.addCredential("DEST_HOST_CRED",hostCredRef);
    	  }catch (CredentialException e) {
			mLogger.severe("Error while setting Destination Target list "+ e.getLocalizedMessage(), e);
            throw new ProcedureException("Error while setting Destination Target list.");
		}
    }
    
    /**
     * Only "oracle_database" is probed, via the log_archive_mode property; "ARCHIVELOG" (any case)
     * means enabled. RAC and unknown types return false, the latter with a logged message. A
     * failed property lookup stops the run.
     */
    private boolean checkArchiveLogEnabled(String targetName, String targetType) throws ProcedureException{
    	boolean archiveLogEnabled = false;
    	try
    	{
    		if(!isNullOrEmpty(targetType) && "oracle_database".equalsIgnoreCase(targetType)){
    			String strArchiveLogEnabled = getPropertyValue(targetName, targetType, ARCHIVE_LOG_MODE);
    			if(strArchiveLogEnabled != null && strArchiveLogEnabled.equalsIgnoreCase("ARCHIVELOG"))
    				archiveLogEnabled = true;
    		} else if(!isNullOrEmpty(targetType) && "rac_database".equalsIgnoreCase(targetType)) {
    			
    		} else{
    			String msg = "Target type is invalid for the target "+targetName;
    			mLogger.severe(msg,new Object[0]);
    		}
    	} catch (Exception e) {
			mLogger.severe("Error while checking whether the archive log mode is enabled for the database " + e.getLocalizedMessage(), e);
            throw new ProcedureException("Error while checking whether the archive log mode is enabled for the database .");
		}
    	return archiveLogEnabled;
    } 
    
    /**
     * Opens a session on the named target as m_destDbCred; the namedCred parameter is not
     * consulted. The credential is resolved as its owner, defaulting to CLOUD_ENGINE_USER. A SQL
     * error when connecting returns null, while a credential failure throws. The caller owns and
     * must close the result.
     */
    private Connection getConnectionDetails(final String targetName,final String targetType,String namedCred) throws Exception
	{
		Connection conn = null;
		String dbCredOwner= null;
        EMSecurityContext sc = EMSecurityContext.getSecurityContext();
        if(!SsaCommonUtil.isNullOrEmpty(m_destDbCred) && m_destDbCred.indexOf(CRED_SEP) != -1)
    	{
    		List<String> credList = SsaCommonUtil.explodeString(m_destDbCred,CRED_SEP);
    		dbCredOwner = credList.get(1);
    	}
        if(SsaCommonUtil.isNullOrEmpty(dbCredOwner))
    	{
    		dbCredOwner = "CLOUD_ENGINE_USER";
    	}
     	try
        {
        	sc.doWorkAsUser(dbCredOwner,  new EMWork(){
        		
        		public void doWork() throws Exception
        		{
        			  emCredRef = getNamedCredentials(m_destDbCred);
                      emCredential = emCredRef.getCredential();
                     
        		}
        });
		}
		catch (Exception e) {
			writeDebugMsgToJobLog("\n\n Error while fetching master account information for the target."+ e.getMessage());
			throw new ProcedureException("Error while fetching master account information for the target "+m_srcTargetName,e);
		}
		
		if(emCredential != null)
		{
			RemoteDatabaseConnection rconn;
			try
			{
				rconn = new RemoteDatabaseConnectionImpl(targetName,targetType,emCredRef);
				conn = rconn.createConnection();
			}
			catch (SQLException  e)
			{
				mLogger.severe("Exception while creating connection for the target " + targetName, e.getMessage());
			
			}
		}
	 return conn;            
	} 

    /**
     * Returns create_req_id of the service instance whose GUID matches the target; with several
     * rows the last one wins, and no row gives null. Blank inputs or a failed GUID lookup throw
     * ServiceRequestException, and a SQL error throws ProcedureException.
     */
    private String getRequestId(String targetName,String targetType) throws ServiceRequestException,ProcedureException
    {
    	String requestId = null;
    	Connection conn = null;
    	
    	if(isNullOrEmpty(targetName) || (isNullOrEmpty(targetType)))
    	{
    		mLogger.severe("Target Name/ Type should not be null/empty to find the request ID.",new Object[0]);
    		throw new ServiceRequestException("Error while getting SSA REQUEST ID...");
    	}
    	String targetGuid = null;
    	try
    	{
    		targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
    	}catch (ServiceRequestException e) {
    		mLogger.severe("Error while getting Target GUID: " + e.getLocalizedMessage(), e);
    		throw new ServiceRequestException("Error while getting Target GUID...");
    	}
    	
    	
    	final String GET_REQUEST_ID = "select create_req_id from gp_cfw_svc_instances where instance_guid=hextoraw(?)";
    	
    	PreparedStatement pStmt = null;
    	ResultSet rs = null;
    	
    	try
    	{
    		EMExecutionContext context = EMExecutionContext.getExecutionContext();
    		
			CfwContext.setContext(context.getConnection(),
			EMExecutionContext.getExecutionContext().getLocale(),
			EMExecutionContext.getExecutionContext().getEMUser());
    		
    		EMSecurityContext.getSecurityContext();
    		conn = EMSecurityContext.getConnection();
    		pStmt = conn.prepareStatement(GET_REQUEST_ID);
    		pStmt.clearParameters();
    		pStmt.setString(1,targetGuid);
    		rs = pStmt.executeQuery();
    		
    		if(rs !=null)
    		{
    			while(rs.next())
    			{
    				requestId = rs.getString(1);
    			}
    		}
    	}catch (SQLException e) {
    		writeDebugMsgToJobLog("\n\n Error occurred while retrieving Request id. "+ e.getMessage());
    		throw new ProcedureException("\n\nError occurred while retrieving Request id.",e); 
    		}
    	finally
    	{
    		JDBCUtil.close(pStmt,rs);
    	}
    		return requestId;
    	}
    
    /**
     * Returns true only when both pools have zone names and they differ ignoring case. Example:
     * zones "ZoneA" and "zonea" give false, and a blank zone on either side also gives false,
     * which the caller treats as a failed check.
     */
    private  boolean validateZones(String srcPool,String destPool,String poolType){
    	boolean isDifferentZoneLoc = true;
    	
    	String srcZoneName=SsaDbLifecycleOperationHelper.getZoneName(srcPool,poolType);
    	String destZoneName=SsaDbLifecycleOperationHelper.getZoneName(destPool,poolType);
    	if(!SsaCommonUtil.isNullOrEmpty(srcZoneName) && !SsaCommonUtil.isNullOrEmpty(destZoneName)
    			&& !srcZoneName.equalsIgnoreCase(destZoneName))
		{
			isDifferentZoneLoc = true;
		}
		else{
			isDifferentZoneLoc = false;
		}
    return isDifferentZoneLoc;
}
    
    /**
     * Looks up the destination pool's target type by name only; if several targets share the name,
     * the last row wins. Its error message mentions the request ID although the lookup is the pool
     * type.
     */
    private String getPoolType(String destPoolName) throws ProcedureException
    {
    	String poolType = null;
    	Connection conn = null;
    	
		final String GET_POOLTYPE = "select target_type from mgmt$target  where target_name=?";
		PreparedStatement pStmt = null;
    	ResultSet rs = null;
    	try
    	{
    		conn = EMSecurityContext.getConnection();
    		pStmt = conn.prepareStatement(GET_POOLTYPE);
    		pStmt.clearParameters();
    		pStmt.setString(1,destPoolName);
    		rs = pStmt.executeQuery();
    		
    		if(rs !=null)
    		{
    			while(rs.next())
    			{
    				poolType = rs.getString(1);
    			}
    		}
    	}catch (SQLException e) {
    		writeDebugMsgToJobLog("\n\n Error occurred while retrieving Request id. "+ e.getMessage());
    		throw new ProcedureException("\n\nError occurred while retrieving Request id.",e); 
    		}
    	finally
    	{
    		JDBCUtil.close(pStmt,rs);
    	}
    		return poolType;
    	}
    
    /**
     * Runs the prerequisite checks in order: different zones, pool type, DB version, RAC pool
     * config, cloud-instance check, matching host users, DB credential validity, pool in template,
     * data file location, and RAC shared storage. Most failures stop the run. A pool type other
     * than oracle_cloud_zone stops it at once.
     */
    private void validatePreReqChecks() throws ProcedureException,Exception{
    	
       if(isNullOrEmpty(m_srcDBPoolName))
           m_srcDBPoolName = findServiceInstancePool(m_srcTargetName, m_srcTargetType);
       boolean iSDifferentZone = validateZones(m_srcDBPoolName,m_destPoolName, "oracle_cloud_zone");
    		 if(!iSDifferentZone) {
    			 writeDebugMsgToJobLog("\n Destination pool should be on  different Zone from the Source Instance zone. ");
                 throw new ProcedureException("\n\nDestination pool should be on different Zone from the Source Instance zone. ");
    		 }
    		 String poolType=getPoolType(m_destPoolName);
    		 if(!SsaCommonUtil.isNullOrEmpty(poolType) && "oracle_cloud_zone".equalsIgnoreCase(poolType))
    		 {
    			 // Only the first metadata row is used: column 1 is the pool's DB configuration
    			 // and column 2 its DB version.
    			 List<List<String>> results=SsaCommonUtil.fetchpoolmetadataDetails(m_destPoolName, "oracle_cloud_zone");
    			 String poolDBconfig=null;
    			 String poolDBVersion=null;
    		        if (null != results && !results.isEmpty())
    		        {
    		            // Take the DB configuration and version from the first row
    		             List<String> row = results.get(0);
    		             poolDBconfig= row.get(1);
    		             poolDBVersion=row.get(2);
    		        }  
    		        String srcDBVersion= getPropertyValue(m_srcTargetName, m_srcTargetType, "DBVersion");           
    		        // Both versions are normalised before comparison; a blank result on either
    		        // side fails the check, just as a mismatch does.
    		        String updatedDestDBversion=SsaCommonUtil.getUpdatedDBversion(poolDBVersion);
    		        String updatedSrcDBVersion=SsaCommonUtil.getUpdatedDBversion(srcDBVersion);
    		        if(SsaCommonUtil.isNullOrEmpty(updatedDestDBversion) || SsaCommonUtil.isNullOrEmpty(updatedSrcDBVersion) || !updatedDestDBversion.equals(updatedSrcDBVersion))
    		        {
    		        	writeDebugMsgToJobLog("\n\n Prerequisite check failed. Source  Database version is differnt from the Dedstination pool version");
    		        	mLogger.severe("\n\n Source and Dest  DB versions are different", new Object[0]);
    		        	throw new ProcedureException("\n\n Source and Dest  DB versions are different");
    		        }
    		        writeDebugMsgToJobLog("\n\n Source DB version : " + srcDBVersion);
    		        // RAC sources need a pool configured as "Cluster Database" (any case).
    		        if(m_srcTargetType.equals("rac_database") && !"Cluster Database".equalsIgnoreCase(poolDBconfig))
    		        {
    		        	writeDebugMsgToJobLog("\n\n Prerequisite check failed. the pool database configuration is different from the Database type ");
    		        	mLogger.severe("\n\n Source and Dest  DB versions are different", new Object[0]);
    		        	throw new ProcedureException("\n\n Source and Dest  DB versions are different");
    		        }
    		        String tgtGuid=null;
    		        // Standby moves skip the cloud-instance check, because the standby is reached
    		        // through its primary's service instance.
    		        if(!"STANDBY_MOVE".equalsIgnoreCase(m_actionType)){
    		        try
    		        {
    		        tgtGuid = SsaCommonUtil.checkserviceInstancesExists(EMSecurityContext.getConnection(),m_srcTargetName,m_srcTargetType);
    		        }catch (SQLException e)
    		        {
    		        	throw new ProcedureException("\n\n Error occurred" +e.getMessage());
    		        	}
    		    		  
    		        if(SsaCommonUtil.isNullOrEmpty(tgtGuid)&&!"STANDBY_MOVE".equalsIgnoreCase(m_actionType))
    		        {
    		        	writeDebugMsgToJobLog("\n\n Prerequisite check failed.Database :"+m_srcTargetName  +"is not a cloud dababase ");
    		        	mLogger.severe("\n\n Database :"+m_srcTargetName  +"is not a cloud dababase ", new Object[0]);
    		        	throw new ProcedureException("\n\n Database :"+m_srcTargetName  +"is not a cloud dababase ");
    		        }
    		        }
    		        // Source and destination host credentials must use the same user
    		        String srcHostuserName=null;
    		        String destHostuserName=null;
    		        // The host user check is skipped when the destination credential is blank or
    		        // the "pref_creds" marker, because neither names a concrete credential.
    		        if(!isNullOrEmpty(m_destHostCred) && !m_destHostCred.equalsIgnoreCase("pref_creds"))
    		        {
    		        srcHostuserName=getUsernamefromCred(m_srcHostCred);
    		        destHostuserName=getUsernamefromCred(m_destHostCred);
    		        if(!srcHostuserName.equalsIgnoreCase(destHostuserName))
    		        {
    		        	writeDebugMsgToJobLog("Prerequisite check failed.The destination host credentials does not  match with source database host credentials.");
    					throw new ProcedureException( "Prerequisite check failed.The destination host credentials does not  match with source database host credentials.");
    		        }
    		        }
    		        //validate database credential
    		        
    		        String dbCredOwner= null;
    		        EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    		        if(!SsaCommonUtil.isNullOrEmpty(m_destDbCred) && m_destDbCred.indexOf(CRED_SEP) != -1)
    		    	{
    		    		List<String> credList = SsaCommonUtil.explodeString(m_destDbCred,CRED_SEP);
    		    		dbCredOwner = credList.get(1);
    		    	}
    		        if(SsaCommonUtil.isNullOrEmpty(dbCredOwner))
    		    	{
    		    		dbCredOwner = "CLOUD_ENGINE_USER";
    		    	}
    		     	try
    		        {
    		        	// Same owner rule and callback as in getConnectionDetails. This is the
    		        	// run's first resolution of m_destDbCred into emCredRef, which the grant
    		        	// and the validation below use.
    		        	sc.doWorkAsUser(dbCredOwner,  new EMWork(){
    		        		
    		        		public void doWork() throws Exception
    		        		{
    		        			  emCredRef = getNamedCredentials(m_destDbCred);
    		                      emCredential = emCredRef.getCredential();
    		        		}
    		        });
    		    }
    		    catch (Exception e) {
    			throw new ProcedureException("Error while fetching master account information for the target "+m_srcTargetName,e);
    		    }
    		     	
    			try {
    				 List<String> credGuid = new ArrayList<String>();
    					String credGuida = emCredRef.getReferenceGuid();
    		    		credGuid.add(credGuida);
    		    	
    		    		SsaCommonUtil.grantPrivilegesToCredentials(EMExecutionContext.getExecutionContext().getConnection(), credGuid);
    			} catch (EMAccessPolicyException e) {
    				mLogger.severe("Exception while setting Cloud Engine View  privelege   \n"+ e.getMessage(),e);
    			} 	
    		     	catch (SQLException e) {
    				mLogger.severe("Exception while setting Cloud Engine View  privelege   \n"+ e.getMessage(),e);
    			}
    			
    			 // The credential counts as valid only if a session to the source database can
    			 // actually be opened and closed with it.
    			 boolean valid = validateDatabaseCredential(emCredRef,m_srcTargetName,m_srcTargetType);
    			 if(!valid)
    			 {
    				 writeDebugMsgToJobLog("\nPrerequisite check failed. Credential validation on the source database" +m_srcTargetName +"failed for credential."+m_destDbCred);
    				 throw new ProcedureException("Credential validation on the source database" +m_srcTargetName +"failed for credential."+m_destDbCred);
    			}
    			 
    				String parentReqActionType = null;
    				parentReqActionType = getActionType(m_srcTargetName,m_srcTargetType);
                  
    				if(!"STANDBY_MOVE".equalsIgnoreCase(m_actionType)){      
    				// For non-standby moves the destination pool must be among the pools of the
    				// template used to create the source instance.
    				boolean validPoolName = SsaCommonUtil.checkPoolDiscoveredInST(EMSecurityContext.getConnection(),m_srcTargetName,m_srcTargetType,m_destPoolName,poolType);
    				if(!validPoolName)
    				{
    					writeDebugMsgToJobLog("Prerequisite check failed. Destination Pool should exist in the service template which is used for creating source service instance.");
   					    throw new ProcedureException("Prerequisite check failed. Destination Pool should exist in the service template which is used for creating source service instance.");
    			      }
    				}
				
                    // For non-standby, non-RUNTIME moves with no data file location, it is taken
                    // from the source's template and then expanded in the same way as in the
                    // standby branch of execute.
                    if(SsaCommonUtil.isNullOrEmpty(m_destDBArea) && !STANDBY_MOVE.equals(m_actionType) && !"RUNTIME".equalsIgnoreCase(m_placementType)){
                         String stGuid=SsaCommonUtil.getServieTemplateGuid(EMSecurityContext.getConnection(), m_srcTargetName ,m_srcTargetType );
                         String oracleHome= getVariableValueAsString("DEST_ORACLE_HOME");
                    
                         String OHname=SsaCommonUtil.getOracleHomeTargetNameFromHome(EMSecurityContext.getConnection(),m_destHostName ,oracleHome );    	
                        m_destDBArea=geDataFileLocfromST(stGuid,"DATA_FILE_LOCATION");
    			    
    			    // Expand a leading {ORACLE_BASE} in the data file location
    			    Pattern pattern = Pattern.compile("^\\{(.*)\\}(.*)$");
    				Matcher matcher = null;
    				if(m_destDBArea.matches("^\\{(.*)\\}(.*)$"))
    				{
    					
    					matcher = pattern.matcher(m_destDBArea);
    					String oracleBase = null;
                
                try
                {
              	  oracleBase =getPropertyValue(OHname,"oracle_home",ORACLEBASE);
                }
                catch(Exception e)
                {
              	writeDebugMsgToJobLog("\nExpanded Data File location :"+m_destDBArea);
                }
                 if (matcher.matches() &&
     					matcher.group(1).equalsIgnoreCase(ORACLEBASE))
      			{
              	   if(oracleBase != null && !oracleBase.isEmpty())
              		   m_destDBArea =expandFileLocation(m_destDBArea,ORACLEBASE,oracleBase);
              	   else
              	   {
              		   writeErrMsgToJobLog("Can not expand oradata location,since oracle_base is null or empty");
              	   }
      			
              	   writeDebugMsgToJobLog("\nExpanded Data File location :"+m_destDBArea);
      			}
    				}
    		     	if(!SsaCommonUtil.isNullOrEmpty(m_destDBArea))
    		     	setVariableValue("DEST_DATABASE_AREA", m_destDBArea);
                 
                    }
    		     	
    		     	//perform validations for rac database.
                     if(!"RUNTIME".equalsIgnoreCase(m_placementType)&&"rac_database".equalsIgnoreCase(m_srcTargetType) )
    		        {
    		        	// RAC sources need both the data file and recovery locations mounted on
    		        	// the destination host. Each location is cut to its first path component,
    		        	// e.g. "/u02/oradata/db" to "/u02", or "+DATA/db" to "+DATA". Any failure
    		        	// in this block closes the connection and stops the run with the
    		        	// shared-storage message.
    		        	try
    		        	{
    		            conn = getConnectionDetails(m_srcTargetName,m_srcTargetType,m_destDbCred); 
    		     
    		            String fileLoc= null;
    		            fileLoc = getVariableValueAsString("DEST_DATABASE_AREA");
    		            if(SsaCommonUtil.isNullOrEmpty(fileLoc))
    		            {
    		            	// A blank DEST_DATABASE_AREA falls back to the source database's
    		            	// db_create_file_dest parameter, read over the source connection.
    		            	fileLoc=SsaCommonUtil.getFileDestLoc(conn,"db_create_file_dest");
    		            }
    		            int indx = fileLoc.indexOf("/",1);
    		           
    		             if(indx > 0)
    		               fileLoc = fileLoc.substring(0,indx);
    		            RemoteOperationResult result = validateLoc(fileLoc, "hostName");
    		            String str = result.getOutput();
    		          
    		            // Empty output means no mount line matched, so the location is not shared.
    		            if(SsaCommonUtil.isNullOrEmpty(str))
    		            {
    		            	writeDebugMsgToJobLog("Data file location  "+fileLoc+" is not shared amongst the RAC nodes. Hence exiting");
    		            	throw new ProcedureException("Data file location is not shared amongst RAC node.");
    		            }
    		              fileLoc=null;
    		              fileLoc=getVariableValueAsString("DEST_FAST_RECOVERY_AREA");
    		              if(SsaCommonUtil.isNullOrEmpty(fileLoc))
    		              {
    		            	  // A blank DEST_FAST_RECOVERY_AREA falls back to the source's
    		            	  // db_recovery_file_dest parameter.
    		            	  fileLoc=SsaCommonUtil.getFileDestLoc(conn,"db_recovery_file_dest");
    		              }
    		              indx = fileLoc.indexOf("/",1);
    		              if(indx > 0)
    		                 fileLoc = fileLoc.substring(0,indx);
    		              
    		              result = validateLoc(fileLoc, "hostName");
    		              str = result.getOutput();
    		              if(SsaCommonUtil.isNullOrEmpty(str))
    		              {
    		        	writeDebugMsgToJobLog("FRA location  "+fileLoc+" is not shared amongst the RAC nodes. Hence exiting");
    		        	throw new ProcedureException("Data file location is not shared amongst RAC node.");
    		              }
    		              JDBCUtil.close(conn);
    		              conn = null;
    		          
    		        	}
                    
    						catch(Exception e)
                    {
    							JDBCUtil.close(conn);
    							conn = null;
    							throw new ProcedureException("Data file location is not shared amongst RAC node.");
    		               
                    }
                    }
    		 }
    		 else
    		 {
    			 writeDebugMsgToJobLog("\n Destination pool type is incorrect.");
    			 throw new ProcedureException("\n\n Destination pool type is incorrect.");
    		 }
    }
    	
		/**
		 * Returns the HostUserName attribute of the credential named by hostCred. Credential or
		 * SQL errors are only logged and return null.
		 */
		private String getUsernamefromCred(String hostCred) 
		{
			String userName = null;
			EMCredentialReference reference = null;
			try 
			{
				reference = SsaDbaasCommonUtil.getCredentialReference(hostCred, null, null, null);
				EMCredential homeCred = reference.getCredential();
				homeCred.getAttributeValue("HostPassword");
				char[] ohUserArr =  homeCred.getAttributeValue("HostUserName");
				userName = String.valueOf(ohUserArr);
			}
			catch(SQLException e){
				writeDebugMsgToJobLog("\nError while extracting the credentialls - "+ e.getMessage());
				mLogger.info("Error while extracting the credentialls  - " +e.getMessage(), new Object[0]);
			}
			catch(EMCredentialException e){
				writeDebugMsgToJobLog("\nError while extracting the credentialls - "+ e.getMessage());
				mLogger.info("Error while extracting the credentialls  - " +e.getMessage(), new Object[0]);
			}
			return userName;
		}

/**
 * Returns false for a null reference or when the connection attempt fails with a credential,
 * target or SQL error; the errors are logged, not thrown.
 */
private  boolean validateDatabaseCredential(EMCredentialReference credRef,String targetName,String targetType)
{
	if (credRef == null)
	{
		return false;
	}
	RemoteDatabaseConnection remoteConn = new RemoteDatabaseConnectionImpl(targetName, targetType,credRef);
	try
	{
		JDBCUtil.close(remoteConn.createConnection());
		return true;
	}
	catch (EMCredentialException e)
	{
		mLogger.severe("The credential validation on the source database failed ",e.getMessage());
	}
	catch (TargetException e)
	{
		mLogger.severe("TargetException",e.getMessage());
	}
	catch (SQLException e)
	{
		mLogger.severe("SQL Exception",e.getMessage());
	}
	return false;
}

private  void getPrefCreds()
{
}

/**
 * Returns the host of the target with this name and type; the last row wins and no row gives null.
 * A SQL error throws ProcedureException with a request-ID message.
 */
private String getHostName(String targetName,String targetType) throws ProcedureException 
{
	String hostName = null;
	Connection conn = null;
	
	final String GET_HOSTNAME = "select host_name from mgmt$target  where target_name=? and target_type=?";
	PreparedStatement pStmt = null;
	ResultSet rs = null;
	try
	{
		conn = EMSecurityContext.getConnection();
		pStmt = conn.prepareStatement(GET_HOSTNAME);
		pStmt.clearParameters();
		pStmt.setString(1,targetName);
		pStmt.setString(2,targetType);
		rs = pStmt.executeQuery();
		
		if(rs !=null)
		{
			while(rs.next())
			{
				hostName = rs.getString(1);
			}
		}
	}catch (SQLException e) {
		writeDebugMsgToJobLog("\n\n Error occurred while retrieving Request id. "+ e.getMessage());
		throw new ProcedureException("\n\nError occurred while retrieving Request id.",e); 
		}
	finally
	{
		JDBCUtil.close(pStmt,rs);
	}
		return hostName;
	}

    /**
     * Runs a Perl script on the destination host that lists mount lines matching the location, and
     * returns the remote result. The script always exits 0, so callers judge success only from its
     * output. Credential lookup errors are ignored, leaving the host's preferred credentials or a
     * null reference, and execution errors are logged and return null.
     */
    private RemoteOperationResult validateLoc(String fileLocation,String hostName) throws ProcedureException{

        String directory_check  = fileLocation;
 
        StringBuffer input = new StringBuffer(); 
        RemoteOperationResult result = null;
        
        String targetHost=getVariableValueAsString("DEST_HOST_NAME");   
        String hostCredName=getVariableValueAsString("DEST_HOST_CRED");      
        writeDebugMsgToJobLog("\nDestination Target Host Credential Name: "+hostCredName);
        EMCredentialReference emCredRef =null;
         try {
			emCredRef=getCredentialReference(hostCredName, targetHost, "host",HOST_PREFERRED_CRED);
		} catch (SQLException e) {
		} catch (EMCredentialException e) {
		}
     // Script that lists the mounts matching the given location; the location is passed as a Perl literal and shell-quoted
        String quotedDir = String.valueOf(directory_check).replace("\\", "\\\\").replace("'", "\\'");
        input.append("my $dir = '" + quotedDir + "';");
        input.append("\n");
        input.append("my $cmd =\"mount | grep \" . quotemeta($dir);");
        input.append("\n");
        input.append("system($cmd); \n");
        input.append("exit 0; \n"); 
        String script = input.toString();
     String args[] = new String[1];
  
     try {
    	       
			result = SsaCommonUtil.executePerlScript(EMExecutionContext.getExecutionContext().getConnection(), targetHost, emCredRef, args, script);
			
		} catch (Exception e) {
			writeDebugMsgToJobLog("\n\nExecption while fetching the mount location  "); 
			logError("\n\nExecption while fetvhing the mount location  " + e.getMessage(), e);
		}
          
    return result;
}
  
    /**
     * Loads the template by GUID and, for procedure-type executables, reads its STANDBY_DB_DETAILS
     * list. It returns the standby pool equal to the destination pool. When none matches it
     * returns the last pool examined, and when the list is empty, the executable is not a
     * procedure or an error occurs, it returns null. Callers compare the result with
     * m_destPoolName themselves.
     */
    public String getStandbyPoolName(String guid)
	{
		CfwContext.setContext(conn, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
		String serviceTemplateGuid = guid;
		RequestContext requestContext = null;
		String standbyPoolName = null;
		ProcedureConfiguration procedureConfiguration = null;
		boolean isContextSetAlready = true;
		List<String> standbyDetails = null;
		List<StandbyDetailsBean> standbyList = null;
		try 
		{

			isContextSetAlready = SsaCommonUtil.setCfwContext();
		ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance().getServiceTemplateManager(CfwContext.getContext());
		ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);
		RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
		requestContext = requestMgr.getRequestContext(svcTemplate, null);
		ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
		Executable exec = svcConfig.getDefinition().getExecutable();
		if (exec.getExecutableType() == ExecutableType.DP)
		{			
			procedureConfiguration = (ProcedureConfiguration)svcConfig.getConfigDataObject();
			try
			{ 
				standbyDetails = getListValue(DBAAS_SSA_STANDBY_DB_DETAILS,procedureConfiguration.getConfigData());
				standbyList = StandbyCommonUtil.getStandbyDetailsBeanList(standbyDetails);
				boolean exists = false;
				for(StandbyDetailsBean bean :standbyList)
				{
					standbyPoolName = bean.getStandbyPool();
					if(m_destPoolName.equals(standbyPoolName)){
						exists = true;
						writeDebugMsgToJobLog(" Destination Pool exist in the service template which is used for creating source service instance.");
						break;
					}
		}
				
				if(!exists){
					writeDebugMsgToJobLog(" Destination Pool does not exist in the service template which is used for creating source service instance.");
				}
		
				
				return standbyPoolName;
			} catch (ProcedureVariableNotFoundException e)
			{
			
					Object o = null;
			}
		 }

		}catch (CfwException e)
		{
			writeDebugMsgToJobLog("\n\nExecption while fetching the standbyPoolName "+e.getMessage()); 
		} catch (SQLException e)
		{
			writeDebugMsgToJobLog("\n\nExecption while fetching the standbyPoolName "+e.getMessage());
		}
		
		return standbyPoolName;
	}

    
    
    /**
     * Reads the template variable named by val, despite the method name. Any variable can be read,
     * e.g. DATA_FILE_LOCATION or TEMPLATE_INTERNAL_PATH. A missing variable, a non-procedure
     * executable or a framework/SQL error gives null.
     */
    public String geDataFileLocfromST(String guid ,String val)
	{
		CfwContext.setContext(conn, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
		String serviceTemplateGuid = guid;
		RequestContext requestContext = null;
		String standbyPoolName = null;
		ProcedureConfiguration procedureConfiguration = null;
		String fileLoc = null;
		boolean isContextSetAlready = true;
		try 
		{

			isContextSetAlready = SsaCommonUtil.setCfwContext();
		ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance().getServiceTemplateManager(CfwContext.getContext());
		ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);
		RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
		requestContext = requestMgr.getRequestContext(svcTemplate, null);
		ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
		Executable exec = svcConfig.getDefinition().getExecutable();
		if (exec.getExecutableType() == ExecutableType.DP)
		{			
			procedureConfiguration = (ProcedureConfiguration)svcConfig.getConfigDataObject();
			try
			{ 
				fileLoc = getVariableValueAsString(val, (ConfigData) procedureConfiguration.getConfigData());
			
				return fileLoc;
			} catch (ProcedureVariableNotFoundException e)
			{
			
			}
		 }

		}catch (CfwException e)
		{
			writeDebugMsgToJobLog("\n\nExecption while fetching the standbyPoolName "+e.getMessage()); 
		} catch (SQLException e)
		{
			writeDebugMsgToJobLog("\n\nExecption while fetching the standbyPoolName "+e.getMessage());
		}
		
		return fileLoc;
	}
    
	/**
	 * Replaces a leading {candiateString} in the location with targetString.
	 */
	private String expandFileLocation(String origLocation,String candiateString,String targetString)
	{
		// Returns null when the location does not start with a braced placeholder or the
		// placeholder differs from candiateString (ignoring case); callers check the pattern
		// first. Example: "{oracle_base}/data" with "/u01" gives "/u01/data".
		String expandedLocation = null;
		Pattern pattern = Pattern.compile("^\\{(.*)\\}(.*)$");
		Matcher matcher = pattern.matcher(origLocation);
		if (matcher.matches())
		{
			mLogger.fine("Pattern matched");
			if (
					matcher.group(1).equalsIgnoreCase(candiateString))
			{
				String restOfDirs= matcher.group(2);
				expandedLocation = targetString+restOfDirs;
				mLogger.fine("Final ="+expandedLocation);
			}
		}			
		return expandedLocation; 
	}
	
	
	/**
	 * Returns the action_internal_name of the last request row recorded for the instance, or ""
	 * when there is none. SQL errors propagate to the caller.
	 */
	public static String getActionType(String targetName, String targetType) throws SQLException {
		String actionName = "";
		String query = "  SELECT\n" +
                   "   gp1. action_internal_name\n" +
                   "    FROM\n" +
                   "   gp_cfw_all_svc_inst_requests gp1 \n" +
                   "     WHERE  gp1.instance_name= ?   and gp1.instance_type=?   \n";
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		Connection reposConn = null;
		try {
			reposConn = oracle.sysman.emSDK.sec.authz.EMSecurityContext.getConnection();
			pStmt = reposConn.prepareStatement(query);
			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);
			rs = pStmt.executeQuery();
			while (rs.next()) {
				actionName = rs.getString(1);
			}
		} finally {
			JDBCUtil.close(pStmt, rs);
		}
		return actionName;
	}
	
	
	
	
/**
 * Builds the global and custom target-property lists for the source type and instance, and stores
 * them in TARGET_PROP_LIST and CUSTOM_TARGET_PROP_LIST. Failures are only written to the job log.
 */
private void updateTargetProperties()
{


	m_tgtInputParam = new TargetPropertyInputParam();
	m_tgtInputParam.getTgtPorpList(m_srcTargetType); 
	List<TargetPropertyBean> m_targetPropList= null;
	List<TargetPropertyBean> m_targetPropListCustom= null;
	m_targetPropList = m_tgtInputParam.getTargetPropList();
	
	m_targetPropListCustom =m_tgtInputParam.getTargetPropListCustom();
	
	try
	{
		setListValue("TARGET_PROP_LIST",TargetPropertyCommonUtil.getTargetListForInstances(m_targetPropList,m_srcTargetName,"GlobalProp",m_srcTargetType));
		setListValue("CUSTOM_TARGET_PROP_LIST",TargetPropertyCommonUtil.getTargetListForInstances(m_targetPropListCustom,m_srcTargetName,"CustomProp",m_srcTargetType));	
	}
	catch(ProcedureVariableNotFoundException e)
	{
		writeDebugMsgToJobLog("\n\nUnable to set Target Properties "+e.getMessage()); 		
	}
	catch (SQLException e)
	{
		writeDebugMsgToJobLog("\n\nUnable to set Target Properties "+e.getMessage()); 
	} catch (LockedVariableException e)
	{
		writeDebugMsgToJobLog("\n\nUnable to set Target Properties "+e.getMessage()); 
	}
	

}
	/**
	 * Reads the template variable named by val through the shared procedure utility. It returns
	 * null for non-procedure executables or on framework/SQL errors.
	 */
	public String getProvisioningTypefromST(String guid ,String val)
	{
		CfwContext.setContext(conn, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
		String serviceTemplateGuid = guid;
		RequestContext requestContext = null;
		ProcedureConfiguration procedureConfiguration = null;
		String value = null;
		boolean isContextSetAlready = true;
		try 
		{

			isContextSetAlready = SsaCommonUtil.setCfwContext();
		ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance().getServiceTemplateManager(CfwContext.getContext());
		ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);
		RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
		requestContext = requestMgr.getRequestContext(svcTemplate, null);
		ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
		Executable exec = svcConfig.getDefinition().getExecutable();
		if (exec.getExecutableType() == ExecutableType.DP)
		{			
			procedureConfiguration = (ProcedureConfiguration)svcConfig.getConfigDataObject();
			
			value = SsaDbProvCommonProcedureUtil.getVariableValueAsString(procedureConfiguration.getConfigData(),val);
						
			
		 }

		}catch (CfwException e)
		{
			writeDebugMsgToJobLog("\n\nException while fetching the value from the DP variable"+e.getMessage()); 
		} catch (SQLException e)
		{
			writeDebugMsgToJobLog("\n\nException while fetching the value from the DP variable "+e.getMessage());
		}
		
		return value;
	}

	/**
	 * Finds the template component from the template's TEMPLATE_INTERNAL_PATH variable and returns
	 * true when its main attachment's file name ends with "dbt". A blank path or unresolved URN
	 * gives false.
	 */
	private boolean isTemplateDBCA(String templateGuid)throws SQLException, ComponentException
	{
		boolean isDbcaTemplateStructureOnly = false;
		String templateComp = geDataFileLocfromST(templateGuid,"TEMPLATE_INTERNAL_PATH");
		if (SsaCommonUtil.isNullOrEmpty(templateComp))
		{
			return isDbcaTemplateStructureOnly;
		}
		URN urn = SsaCommonUtil.getURNForCompPath(templateComp);
		SsaSwlibManager swlibManager = new SsaSwlibManager();
		boolean ctxSet = false;
		if (null != urn)
		{
			ctxSet = swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());

			Attachment attach = null;
			ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
			Component component = cmgr.getComponent(urn);
			// The loop stops at the attachment named like the component's main file entry; if none
			// matches, attach is left holding the last attachment examined.
			for (Iterator attachIter = component.getAttachments().iterator(); attachIter.hasNext();)
			{
				attach = (Attachment) attachIter.next();

				if (attach.getFileName().equals(component.getFileSet().getMainFileEntry().getFileName()))
				{
					break;
				}
			}

			if (attach != null)
			{
				String dbcFileName = attach.getFileName();
				if (dbcFileName.endsWith("dbt"))
					isDbcaTemplateStructureOnly = true;
			}
		}
		return isDbcaTemplateStructureOnly;

	}

}
