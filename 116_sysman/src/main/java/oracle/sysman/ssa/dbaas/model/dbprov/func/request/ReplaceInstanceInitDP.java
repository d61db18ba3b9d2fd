/*
 * Prepares the procedure variables for a deployment-procedure job that either relocates a database
 * onto a pool or registers an existing database as a cloud service instance. execute first copies
 * an optional newline-separated block of key=value lines from PROPERTY_FILE_DETAILS into procedure
 * variables. It then branches on MAINTENANCE_PURPOSE: "discover" validates the destination and
 * ties it to a service template, and any other value validates source and destination, picks an
 * action type and reads the source service instance. Both paths go on to fill pool, zone, user,
 * credential, host and home variables, check the home against the pool, and for non-standby
 * actions measure memory and storage. The helpers share state through the m_ fields that
 * setCommonDPVariable loads, so they depend on the order in which execute calls them.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstanceInfo;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManager;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Attachment;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;

/**
 * 
 * A concrete compute step implementation for the initialization of
 * replacing or discovering a database instance
 * 
 */
public class ReplaceInstanceInitDP extends DbaasAbstractComputeStep
{
	
	
	/**
	 * Fine and severe diagnostics go to this logger, while messages meant for the job output go
	 * through writeDebugMsgToJobLog.
	 */
	private Logger mLogger = Logger
			.getLogger(ReplaceInstanceInitDP.class);
			
	
	/**
	 * Filled from ssaRequestId only when property data is supplied. Otherwise
	 * setRelocateDPVariable looks it up from the source service instance, and either way it is
	 * written back to ssaRequestId.
	 */
	private  String requestId=null;
	
	/**
	 * Holds one of the four move constants. It comes from ACTION_TYPE or from setActionType, and
	 * STANDBY_MOVE skips the master-account fetch, the service-instance lookup and the sizing
	 * queries.
	 */
	private String  m_action=null;
	
	/**
	 * The source and destination target names and types are loaded by setCommonDPVariable, and the
	 * *TargetType values are later replaced with a normalized database type.
	 */
	private String  m_srcTargetName=null;
	
	private String  m_srcTargetType=null;
		
	private String  m_destTargetName=null;
	
	private String   m_destTargetType=null;
	
	/**
	 * The zone name is resolved from DEST_ZONE_NAME or derived from the pool in execute.
	 */
	private String  m_destZoneName=null;
	
	private String   m_destZoneType=null;
	
	/**
	 * First set from DEST_POOL_NAME in setCommonDPVariable, then re-read in execute after
	 * validation has already required it to be non-empty.
	 */
	private String  m_poolDestName=null;
	
	private String   m_poolDestType=null;
	
	/**
	 * Taken from SEL_HOST or, when that is empty, from the destination target's MachineName
	 * property. getHostCredFromPool may fill it first.
	 */
	private String  m_destHostNames=null;	
	
	/**
	 * Taken from DB_ORACLE_HOME_LOC or the destination's OracleHome property. It must match one of
	 * the pool's home locations exactly, or execute fails.
	 */
	private String  m_oracleHomeLoc=null;
	
	/**
	 * Holds ACTION_TYPE as it stood when setCommonDPVariable ran and is kept apart from m_action.
	 * It is compared with "REPLACE" when execute chooses the SSA user.
	 */
	private String  m_actionType=null; 
	
	/**
	 * Read from ssaUser. execute stores it upper-cased in the execution locale, or falls back to a
	 * target owner.
	 */
	private String  m_ssaUser=null;
	
	/**
	 * A named credential in "name:owner" form. The part after CRED_SEP names the user under whose
	 * identity credential lookups and the sizing connection run.
	 */
	private String  m_destDbCred=null;
	
	private String  m_destHostCred = null;
	
	/**
	 * Read from COMMON_DB_SYS_PASSWORD. When it is empty, execute resolves it from m_destDbCred
	 * through setCommonDBSysPassword.
	 */
	private String  m_sysPwd=null;
	
	/**
	 * Holds the MASTER_USER_CREDS value. Only the discover validation requires it to be present.
	 */
	private  String m_masterUserCred=null;
	  
	/**
	 * Reloaded from USER_NAME in setRelocateDPVariable. When both this and m_masterPassword are
	 * empty, execute fetches the master account, except for a standby move.
	 */
	private String m_masterUserName=null;
	
	private String m_masterPassword=null;

	 
	
	
	
	/**
	 * The raw PROPERTY_FILE_DETAILS text, parsed by loadDPVariables.
	 */
	private String mInputData;
	/**
	 * The MAINTENANCE_PURPOSE value, read only when property data is present. With no property
	 * data it stays null and execute takes the relocate path.
	 */
	private String purpose=null; 
	/**
	 * Read from DB_SERVICE_NAME. When it is empty, execute looks the name up from the source
	 * target's request properties.
	 */
	private  String  m_instanceServiceName=null;
	
	/**
	 * A field rather than a local, because the anonymous EMWork callback in execute assigns it.
	 * execute closes it and sets it back to null after sizing. geVariableValuefromST also passes
	 * it to CfwContext.setContext.
	 */
	private Connection conn = null;
	
	/**
	 * Cached by getServiceInstanceInfo and left null when the lookup fails. It supplies the
	 * service template GUID and, when needed, the SSA user, taken as its target owner.
	 */
	private CfwServiceInstanceInfo   m_serviceInstanceInfo;
	
	/**
	 * Copied from the source service instance and written to SERVICE_TEMPLATE_GUID. It stays null
	 * for a standby move.
	 */
	private String       m_serviceTemplateGuid=null;
	
	/**
	 * A field, so a value set in an earlier step carries into later ones. Each step overwrites it
	 * only when m_destDbCred contains a separator, and falls back to CLOUD_ENGINE_USER when it is
	 * empty.
	 */
	private String       dbCredOwner=null;
	
	/**
	 * Read from SERVICE_TEMPLATE_NAME. Discovery requires it and uses it to find the template
	 * GUID.
	 */
	private String       m_serviceTemplateName=null;
	
	/**
	 * Every run writes this as DEST_ZONE_TYPE, whatever DEST_ZONE_TYPE held before.
	 */
	private static final String SELF_SERVICE_ZONE = "self_service_zone";
	  
	/**
	 * The default pool type, and the type used when the zone name and host credential are read
	 * from the pool.
	 */
	private static final String ORACLE_CLOUD_ZONE = "oracle_cloud_zone";
	
	/**
	 * The owner used for credential lookups when a credential string carries no owner part.
	 */
	private static final String CLOUD_ENGINE_USER="CLOUD_ENGINE_USER";
	
	private static final String SYSMAN="SYSMAN";
	
	//Property for Host preferred credentials
	public static final String HOST_PREFERRED_CRED = "HostCredsNormal";
	
	/**
	 * Returns the single instance's total SGA size in megabytes, read through the "memory" column
	 * alias.
	 */
	private static final String  getMemoryUsagesSQL_SIDB = "select sum(bytes)/(1024*1024) memory from v$sgastat";
	
	/**
	 * Returns the total datafile size in megabytes, read through the "storage" column alias.
	 */
	private static final String  getStorageSpaceSQL_SIDB = "select sum(bytes)/(1024*1024) storage from v$datafile";

	/**
	 * Sums SGA bytes for each instance and keeps the largest. For example, instances of 2048 MB
	 * and 3072 MB report 3072.
	 */
	private static final String  getMemoryUsagesSQL_RAC = "select max(sum(bytes)/(1024*1024)) memory from gv$sgastat group by inst_id";

	/**
	 * Takes the largest per-instance datafile total, in megabytes. The inner sum is per inst_id
	 * and the outer max runs across instances.
	 */
	private static final String  getStorageSpaceSQL_RAC = "select max(sum(bytes)/(1024*1024)) storage from gv$datafile group by inst_id";
	
	/**
	 * Returns one PROPERTY_VALUE row for each TABLESPACE_LIST property of the target matched by
	 * name and type. gettablespaceList binds name then type.
	 */
	private final static String GET_SCHMSVC_TABLESPACE_LIST=  " SELECT\n"+ 
			 " serv.PROPERTY_VALUE    AS PROPERTY_VALUE\n"+
			"  FROM\n"+ 
	        "  DBSERVICE_TARGET_PROPERTIES serv,\n"+
	        "  MGMT$TARGET tgt\n"+
	        "  where target_name =?  and target_type=?\n"+
	        "  and property_name ='TABLESPACE_LIST'  and   serv.TARGET_GUID = tgt.TARGET_GUID" ;
	
	// Action Types
	private static final String  SI_MOVE="SI_MOVE";
	  
	/**
	 * Chosen for a RAC source that has no Data Guard role.
	 */
	private static final String  RAC_MOVE="RAC_MOVE";
	  
	/**
	 * Chosen when the source's DataGuardStatus is "Primary", and it sets STANDBY_AVAILABLE to
	 * true.
	 */
	private static final String  PRIMARY_MOVE="PRIMARY_MOVE";
	  
	/**
	 * Chosen for a physical standby source. It sets STANDBY_AVAILABLE to true and skips the
	 * master-account, service-instance and sizing steps.
	 */
	private static final String  STANDBY_MOVE="STANDBY_MOVE";  
	   
	/**
	 * The normalized type used for every source or destination type that is not a RAC type.
	 */
	private static final String ORACLE_DATABASE = "oracle_database";
	
	/**
	 * Written as a string into STANDBY_AVAILABLE.
	 */
	private static final String TRUE = "true";
	
	private static final String FALSE = "false";	  
	  
	  
	// Properties      
	private static final String DATA_GUARD_STATUS = "DataGuardStatus";
	
	/**
	 * The destination target property used as the host name when SEL_HOST is empty.
	 */
	private static final String MACHINE_NAME = "MachineName";

	/**
	 * A DataGuardStatus value that maps to STANDBY_MOVE in setActionType.
	 */
	private static final String PHYSICAL_STANDBY = "Physical Standby";

	/**
	 * A DataGuardStatus value that maps to PRIMARY_MOVE in setActionType.
	 */
	private static final String PRIMARY = "Primary";
	
	/**
	 * The target property copied into DB_SID.
	 */
	private static final String SID = "SID";
	
	/**
	 * The target property copied into COMMON_DOMAIN_NAME.
	 */
	private static final String DB_DOMAIN = "DBDomain";
	
	/**
	 * The target property used as the destination home when SEL_HOST is empty.
	 */
	private static final String ORACLE_HOME = "OracleHome";
	
	/**
	 * Read only for RAC sources or destinations and written to CLUSTERNAME.
	 */
	private static final String CLUSTER_NAME = "ClusterName";
	
	/**
	 * Splits credential strings into name and owner. For example, "NAMEDCRED:OWNER1" splits into
	 * index 0 "NAMEDCRED" and index 1 "OWNER1".
	 */
	private static final String CRED_SEP = ":";
	    
	
	
	

	private ServiceInstanceManager  serviceInstanceMgr=null;
	
    
    /**
     * STEP_NAME is inherited from DbaasAbstractComputeStep and is set here before the step runs.
     */
    public ReplaceInstanceInitDP()
    {
        // set the step name of this compute step
        
        STEP_NAME = "DBAAS_STEP_INIT_NAME";
        mLogger.fine("Step name : DbInitializationImpl");
    }

    /**
     * This compute step sets relocate database variables
     * 
     * @throws ProcedureException
     */
    @Override
    public Object execute() throws ProcedureException
    {
        // The steps run in a fixed order: load property data, run the purpose-specific setup, fill
        // the shared variables inside one try block, then size the database unless this is a
        // standby move. A failure in any step ends the job with a ProcedureException, and the
        // method always returns null.
        mLogger.fine("ReplaceInstance Initialization..");
        writeDebugMsgToJobLog("\nAbout to initialize Replace as a service.\n");
        
        /*
		 * get all variables from DP FS Properties file
		 */
		mInputData = getVariableValueAsString("PROPERTY_FILE_DETAILS");
		// The property data is applied as variables before anything is read, so its values replace
		// those already present. The reads that follow in this block then see the merged values.
		if(!SsaCommonUtil.isNullOrEmpty(mInputData))
		{
			// loadDPVariables turns each line into a variable, and a locked variable aborts the
			// step here.
			loadDPVariables();
			requestId= getVariableValueAsString("ssaRequestId");
			purpose =getVariableValueAsString("MAINTENANCE_PURPOSE");
			m_ssaUser = getVariableValueAsString("ssaUser");	
			//Reset action to the value loaded from the property file
			m_action=getVariableValueAsString("ACTION_TYPE");
		}
		
	    // purpose is set only inside the block above, so a job without property data never takes
	    // the discover branch.
	    if(!SsaCommonUtil.isNullOrEmpty(purpose) && purpose.equalsIgnoreCase("discover"))
		{
	    	// The field loader must run before validation, because every validator reads only the
	    	// fields and never the variables.
	    	setCommonDPVariable();
	    	// Rejects the first missing item among the destination, pool, credentials, SSA user,
	    	// service name and template name.
	    	validateDiscoverDatabaseArgs();
	    	// Fails unless the named template exists and its internal path points at a structure
	    	// template ending in "dbt". It also records the destination against the template and
	    	// sets SERVICE_TEMPLATE_GUID.
	    	assocSTWithDB();
	    	String tgtGuid =null;
	    	try {
	    		// A non-empty GUID means a service instance already exists for this destination
	    		// target, so the discovery is refused below.
	    		tgtGuid= SsaCommonUtil.checkserviceInstancesExists(EMSecurityContext.getConnection(), m_destTargetName, m_destTargetType);
			} catch (SQLException e) {
				// A repository error during the existence check becomes a ProcedureException that
				// carries only the SQL message.
				throw new ProcedureException("\n\n Error occurred"+e.getMessage());
			}
	    	if(!SsaCommonUtil.isNullOrEmpty(tgtGuid))
	    	{
	    		writeDebugMsgToJobLog("\n\n Database :"+m_destTargetName+"is already discovered as cloud dababase "  );
				mLogger.severe("\n\n Database :"+m_destTargetName+"is already discovered as cloud dababase "  );
				throw new ProcedureException("\n\n Database :"+m_destTargetName+"is already discovered as cloud dababase "  );
	    	}
	    	
	    	// The SYS password is fetched only when COMMON_DB_SYS_PASSWORD is empty. In this
	    	// branch the master-account fetch below sits inside the same check, so a preset SYS
	    	// password also skips it.
	    	if(isNullOrEmpty(m_sysPwd))
	    	{	    		
	    		 EMSecurityContext sc = EMSecurityContext.getSecurityContext();
	    		 
	    		String sCredOwner = null;
	    		//Get Destination credential details
	    		if(!SsaCommonUtil.isNullOrEmpty(m_destDbCred)&&(m_destDbCred.indexOf(CRED_SEP)!=-1)){
	    			// explodeString splits on CRED_SEP and the owner is element 1. For example,
	    			// "NAMEDCRED:OWNER1" yields OWNER1.
	    			List<String> credList = SsaCommonUtil.explodeString(m_destDbCred, CRED_SEP);
	    			dbCredOwner = credList.get(1);	    			
	    			 	    			
	    		}
	    		// A credential without a separator leaves the owner unset, so the lookup runs as
	    		// CLOUD_ENGINE_USER.
	    		if(SsaCommonUtil.isNullOrEmpty(dbCredOwner)){
	    			dbCredOwner=CLOUD_ENGINE_USER;
	    		}
	    		
	    		 try{
	    		 // doWorkAsUser runs the callback under the owner's identity so that the named
	    		 // credential resolves for that owner. Any exception from the callback is wrapped
	    		 // below.
	    		 sc.doWorkAsUser(dbCredOwner, new EMWork()
	    		    {
	    		        public void doWork() throws Exception
	    		        {
	    		        	setCommonDBSysPassword(m_destDbCred);
	    		        }
	    		    });}catch(Exception e)
	    		    {
	    		    	throw new ProcedureException("Error while fetching master account information for the target "+m_srcTargetName, e);
	    		    }
	    		
	    		// The owner for the master credential is worked out the same way, from
	    		// MASTER_USER_CREDS.
	    		String masterCredName=getVariableValueAsString("MASTER_USER_CREDS");
	    		if(!SsaCommonUtil.isNullOrEmpty(masterCredName) && (masterCredName.indexOf(CRED_SEP)!=-1)){
	    			List<String> credList = SsaCommonUtil.explodeString(masterCredName, CRED_SEP);
	    			sCredOwner = credList.get(1);
	    			    			
	    			 	    			
	    		}
	    		if(SsaCommonUtil.isNullOrEmpty(sCredOwner)){
	    			sCredOwner=CLOUD_ENGINE_USER;
	    		}
	    		
	    		     
	    		    try
	    		    {
	    		    // On the discover path setMasetrAccountInfo reads the named credential in
	    		    // MASTER_USER_CREDS and stores USER_NAME and USER_PASSWORD.
	    		    sc.doWorkAsUser(sCredOwner, new EMWork()
	    		    {
	    		        public void doWork() throws Exception
	    		        {
	    		        	setMasetrAccountInfo();
	    		        }
	    		    });
	    	
	    		    }catch(Exception e)
	    		    {
	    		    	throw new ProcedureException("Error while fetching master account information for the target "+m_srcTargetName, e);
	    		    }
	    		    
	    	}	 
	    	// Normalizes the destination type, then copies the destination's SID and domain into
	    	// DB_SID and COMMON_DOMAIN_NAME.
	    	setDiscoverDPVariable();
		}
		else
		{
			// Relocate path: the same field load, then validation that also settles m_action.
			setCommonDPVariable();
			validateRelocataeDatabaseArgs();
			// Looks up the source service instance and request id, normalizes the types, and
			// copies SID and domain from the source. It also reloads the master user fields that
			// the check further down relies on.
			setRelocateDPVariable();
			
			// Here the SYS fetch is the only step gated on the password being empty. The master
			// account has its own check below.
			if(isNullOrEmpty(m_sysPwd))
			{
				
				//Get Destination credential details
	    		if(!SsaCommonUtil.isNullOrEmpty(m_destDbCred)&&(m_destDbCred.indexOf(CRED_SEP)!=-1)){
	    			List<String> credList = SsaCommonUtil.explodeString(m_destDbCred, CRED_SEP);
	    			dbCredOwner = credList.get(1);
	    			 	    			
	    		}
	    		if(SsaCommonUtil.isNullOrEmpty(dbCredOwner)){
	    			dbCredOwner=CLOUD_ENGINE_USER;
	    		}
	    		EMSecurityContext.getSecurityContext();
	    		
	    		try
	    		    {
	    		    EMSecurityContext.getSecurityContext().doWorkAsUser(dbCredOwner, new EMWork()
	    		    {
	    		        public void doWork() throws Exception
	    		        {
	    		        	setCommonDBSysPassword(m_destDbCred);
	    		        }
	    		    });
	    		    }catch(Exception e)
	    		    {
	    		    	throw new ProcedureException("Error while fetching Common account information for the target "+m_srcTargetName, e);
	    		    }
	    	}//COMMON DB SYS PASSWORD fetch ends here.
			
			// The master account is fetched only when both USER_NAME and USER_PASSWORD are empty
			// and the action is not a standby move.
			if(isNullOrEmpty(m_masterUserName)&&  isNullOrEmpty(m_masterPassword))
			{
				if(!STANDBY_MOVE.equals(m_action))
				{
				
				String sCredOwner = null;

				String masterCredName=getVariableValueAsString("MASTER_USER_CREDS");
	    		if(!SsaCommonUtil.isNullOrEmpty(masterCredName) && (masterCredName.indexOf(CRED_SEP)!=-1)){
	    			List<String> credList = SsaCommonUtil.explodeString(masterCredName, CRED_SEP);
	    			sCredOwner = credList.get(1);
	    			    			
	    			 	    			
	    		}
	    		
	    		if(SsaCommonUtil.isNullOrEmpty(sCredOwner)){
	    			sCredOwner=CLOUD_ENGINE_USER;
	    		}
	    		  EMSecurityContext sc = EMSecurityContext.getSecurityContext();
	    	    try
	    	    {
	    	    sc.doWorkAsUser(sCredOwner, new EMWork()
	    	    {
	    	        public void doWork() throws Exception
	    	        {
	    	        	// Outside discovery, setMasetrAccountInfo reads the source target's
	    	        	// preferred DBCredsNormal set.
	    	        	setMasetrAccountInfo();
	    	        }
	    	    });
	    	    }catch(Exception e)
	    	    {
	    	    	throw new ProcedureException("Error while fetching master account information for the target "+m_srcTargetName, e);
	    	    }
			}//MASTER_USER_CREDS fetch ends here.
		}
			
			
		//RELOCATE_DATABASE ends here
			
		}
		
		// Get Pool Name
		
		try
		{	
			
			//Zone Variables
			  m_poolDestName =getVariableValueAsString("DEST_POOL_NAME");
			  // Every call re-reads the pool name and type. A missing type is written as
			  // ORACLE_CLOUD_ZONE and then read back so the field and the variable agree.
			  m_poolDestType =getVariableValueAsString("DEST_POOL_TYPE");
			  
			  if(!isNullOrEmpty(m_poolDestName))
			  {
				  setVariableValue("DEST_POOL_NAME", m_poolDestName);
			  }
			  
			  if(isNullOrEmpty(m_poolDestType))
			  {	 
				  setVariableValue("DEST_POOL_TYPE", ORACLE_CLOUD_ZONE);
				  m_poolDestType=getVariableValueAsString("DEST_POOL_TYPE");
			  }
			  
			
			  writeDebugMsgToJobLog("\n\n Destination DB Pool Name: "+ m_poolDestName);
			  writeDebugMsgToJobLog("\n\n Destination DB Pool Type: "+ getVariableValueAsString("DEST_POOL_TYPE"));
			  
			  
			  // Without an explicit zone name, the zone is derived from the pool through
			  // SsaDbLifecycleOperationHelper.
			  m_destZoneName =getVariableValueAsString("DEST_ZONE_NAME");
			  m_destZoneType =getVariableValueAsString("DEST_ZONE_TYPE");
			  
			  if(isNullOrEmpty(m_destZoneName))
			  {
				  m_destZoneName = SsaDbLifecycleOperationHelper.getZoneName(m_poolDestName, ORACLE_CLOUD_ZONE);
			  }	
			  setVariableValue("DEST_ZONE_NAME", m_destZoneName);
			  setVariableValue("DEST_ZONE_TYPE", SELF_SERVICE_ZONE);
			  

		//=========ssaUser Check======================		  
			  
			  m_ssaUser=getVariableValueAsString("ssaUser");
			  
// Check for null and set SSA user later..	
			  
				  if((isNullOrEmpty(m_ssaUser) && m_serviceInstanceInfo!=null) || "REPLACE".equals(m_actionType))
				  {
					  // The service instance owner is used when the SSA user is empty and the
					  // instance is known, or when ACTION_TYPE was "REPLACE", even if a user was
					  // supplied. Otherwise a supplied user is upper-cased, so "user1" becomes
					  // "USER1".
					  setVariableValue("ssaUser", m_serviceInstanceInfo.getTargetOwner());
				  }
				  else if (!isNullOrEmpty(m_ssaUser))
			      {	  
				      setVariableValue("ssaUser", m_ssaUser.toUpperCase(EMExecutionContext.getExecutionContext().getLocale()));
			      }
				  
				// for a standby move the SSA user falls back to the owner of the source target
					 if (STANDBY_MOVE.equals(m_action))
				      {
				       // For a standby move, an empty SSA user falls back to the source target's
				       // owner in mgmt$target. The variable is written with that result even when
				       // it is null.
				       if(SsaCommonUtil.isNullOrEmpty(m_ssaUser))
						   {
				    	   String dbTargetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(m_srcTargetName, m_srcTargetType);
						   m_ssaUser=getTargetOwner(dbTargetGuid);  
						   }
						  
				    	  setVariableValue("ssaUser", m_ssaUser);
				      }
				  // Every action except a standby move needs a non-empty ssaUser at this point.
				  if(isNullOrEmpty(getVariableValueAsString("ssaUser")) && !STANDBY_MOVE.equals(m_action))
				  { 
					  
					  mLogger.severe("Could not find the SSA user....");
					  throw new ProcedureException("Could not find the SSA user.");
				  }
			  // When DEST_HOST_CRED is empty, a "name:owner" value is derived from the pool's host
			  // credential. It may be null when the pool has none.
			  m_destHostCred = getVariableValueAsString("DEST_HOST_CRED");
			  
			  if(isNullOrEmpty(m_destHostCred))
			  {
				  	// For pools on preferred credentials this call may already fill SEL_HOST and
				  	// DB_ORACLE_HOME_LOC, and the host step below then keeps those values.
				  	String dbHostCred = getHostCredFromPool(m_poolDestName);
					setVariableValue("DEST_HOST_CRED", dbHostCred);
			  }
			
	//=======================================================
			  
			  if(isNullOrEmpty(m_instanceServiceName))  
			  {
				  // Only the relocate path reaches this lookup, because discovery validation
				  // already rejects an empty service name. The name comes from the source target's
				  // SSA request properties, and a missing name is fatal.
				  String servicename= getServiceName(m_srcTargetName,m_srcTargetType);
				  if(!isNullOrEmpty(servicename))
				  {
					  setVariableValue("DB_SERVICE_NAME",servicename);
					  writeDebugMsgToJobLog("\n\n Source and destination DB Service Name: "+ servicename);
				  }
				  else
				  {
					  writeDebugMsgToJobLog("\n\n Could not retreive the Service Name for the Source Instance. ");
					  throw new ProcedureException("\n\nCould not retreive the Service Name for the Source Instance. ");
				  }
			  }// Service Addition end  
			  else
			  {
				  setVariableValue("DB_SERVICE_NAME",m_instanceServiceName);
				  writeDebugMsgToJobLog("\n\n Source and destination DB Service Name: "+ m_instanceServiceName);
			  }
			  
			  
			  //Destination Host details
			  m_destHostNames=getVariableValueAsString("SEL_HOST");
			  // When SEL_HOST is empty, both host and home come from the destination target's
			  // properties. This replaces a DB_ORACLE_HOME_LOC value that was already set.
			  m_oracleHomeLoc=getVariableValueAsString("DB_ORACLE_HOME_LOC");
			  if(isNullOrEmpty(m_destHostNames))
			  {
				  m_destHostNames = getPropertyValue(m_destTargetName, m_destTargetType, MACHINE_NAME);
				  setVariableValue("SEL_HOST",m_destHostNames);
				  writeDebugMsgToJobLog("\n\n Destination Host Name: "+ m_destHostNames);
				  
				  m_oracleHomeLoc = getPropertyValue(m_destTargetName, m_destTargetType, ORACLE_HOME);
				  setVariableValue("DB_ORACLE_HOME_LOC",m_oracleHomeLoc);
				  writeDebugMsgToJobLog("\n\n Destination Oracle Home: "+ m_oracleHomeLoc);				  
				  
			  }
			  
			  // CLUSTERNAME is set when either the source or the destination type is rac_database.
			  if(isRac())
			  {
			  String clusterName = getPropertyValue(m_destTargetName, m_destTargetType, CLUSTER_NAME);	
			  setVariableValue("CLUSTERNAME",clusterName);
			  writeDebugMsgToJobLog("\n\n Cluster Name: "+ clusterName);			  
			  }
			  
	//================Check for destination oracle Home exists in pool or not==========================================
			  List<String> ohLocation = new ArrayList<String>();
			  // The home location must appear, as an exact string, among the distinct home
			  // locations associated with the pool.
			  ohLocation = getMembersFromPool(m_poolDestName,m_poolDestType);
			  if(!ohLocation.contains(m_oracleHomeLoc))
			  {
				  writeDebugMsgToJobLog("\n\n Oracle Home Location : "+ m_oracleHomeLoc+"does not exist in Poolname: "+ m_poolDestName);
				  mLogger.severe("\n\n Oracle Home Location : "+ m_oracleHomeLoc+"does not exist in Poolname :"+ m_poolDestName);
				  throw new ProcedureException("\n\n Oracle Home Location : "+ m_oracleHomeLoc+"does not exist in Poolname : "+ m_poolDestName);
			  }
			  else
			  {
				  writeDebugMsgToJobLog("\n\n Oracle Home Location : "+ m_oracleHomeLoc+"exists in Pool"+ m_poolDestName);
			  }
	//=======================================================================================================
			  
			  if(SsaCommonUtil.isNullOrEmpty(purpose)||!("discover".equalsIgnoreCase(purpose)))
			  {
			  
				 
			  // The version checks below run only outside discovery. Only the first metadata row
			  // is used, with column 1 as the configuration and column 2 as the version.
			  List<List<String>> results = SsaCommonUtil.fetchpoolmetadataDetails(m_poolDestName,m_poolDestType);
			  String poolDBconfig = null;
			  String poolDBVersion=null;
			  if(null!=results&&!results.isEmpty())
			  {  
				  List<String> row= results.get(0);  
				  poolDBconfig = row.get(1);
				  poolDBVersion = row.get(2);
				  
			  }
			  
		//============Compare Destination database version with pool metadata version========================
			  String destDBversion = getPropertyValue(m_destTargetName, m_destTargetType, "DBVersion");
			  // Both version values are target properties named DBVersion and go through
			  // getUpdatedDBversion before they are compared.
			  String srcDBVersion = getPropertyValue(m_srcTargetName, m_srcTargetType, "DBVersion");
					  
			
			  // A missing destination or pool version counts as a mismatch, as does any difference
			  // after normalization.
			  String updatedDestDBver  =SsaCommonUtil.getUpdatedDBversion(destDBversion);
			  String updatedPoolVersion = SsaCommonUtil.getUpdatedDBversion(poolDBVersion);
			  
			if(SsaCommonUtil.isNullOrEmpty(destDBversion)||SsaCommonUtil.isNullOrEmpty(poolDBVersion)||(!updatedDestDBver.equals(updatedPoolVersion)))
			 {
						 writeDebugMsgToJobLog("\n\n Pool DB version and Database version is different  ");
					     mLogger.severe("\n\n Pool DB version and Database version is different" );
					     throw new ProcedureException("\n\n Pool DB version and Database version is different" );
			 }	
			else
			{
					writeDebugMsgToJobLog("\n\n Pool DB version : "+ poolDBVersion);
			}
		//================================================================================================	
			
				
				 String updatedDestDBversion = SsaCommonUtil.getUpdatedDBversion(destDBversion);
				  // A missing source or destination version after normalization also counts as a
				  // mismatch.
				  String updatedSrcDBVersion  =SsaCommonUtil.getUpdatedDBversion(srcDBVersion);
	
				if(SsaCommonUtil.isNullOrEmpty(updatedDestDBversion)||SsaCommonUtil.isNullOrEmpty(updatedSrcDBVersion)||(!updatedDestDBversion.equals(updatedSrcDBVersion)) )
				 {
							 writeDebugMsgToJobLog("\n\n Source and Dest  DB versions are different  ");
						     mLogger.severe("\n\n Source and Dest  DB versions are different" );
						     throw new ProcedureException("\n\n Source and Dest  DB versions are different" );
				 }	
				else
				{
						writeDebugMsgToJobLog("\n\n Source DB version : "+ srcDBVersion);
				}
				
				
			  }
		}
		
		catch(LockedVariableException e)
		{
			// Every failure in the try block above, including the ProcedureExceptions it throws
			// with specific messages, is rethrown here with this generic message. The original
			// text survives only in the logger.
			mLogger.severe("Error while retreiving request information. : "+e.getLocalizedMessage(), e);
			throw new ProcedureException("Error while retreiving request information...");
		}		
		catch(Exception e)
		{
			mLogger.severe("Error while retreiving request information. "+e.getLocalizedMessage(), e);
			throw new ProcedureException("Error while retreiving request information...");
		}

		if(!STANDBY_MOVE.equals(m_action))
		{
			// A value already set in TOTAL_MEMORY or STORAGE_SIZE suppresses the matching
			// measurement. The measured memory is stored in MEM_SIZE.
			String totalMemory=getVariableValueAsString("TOTAL_MEMORY");
			String storageSize=getVariableValueAsString("STORAGE_SIZE");
	    // Memory and storage size are computed over a connection opened as the credential owner.
	    
	  //Destination details  	
	  //==============================Get Connection============================================
	    	
	    	if(!SsaCommonUtil.isNullOrEmpty(m_destDbCred)&&(m_destDbCred.indexOf(CRED_SEP)!=-1))
	    	{
	    		// The credential owner is worked out again, because the fields may have changed
	    		// since the credential steps ran.
	    		List<String> credList = SsaCommonUtil.explodeString(m_destDbCred, CRED_SEP);
				dbCredOwner = credList.get(1);
			}
			
			if(SsaCommonUtil.isNullOrEmpty(dbCredOwner))
			{
				dbCredOwner=CLOUD_ENGINE_USER;
			}

	    	
		// The connection is opened under the destination credential owner, through
		// RemoteDatabaseConnectionImpl, to the destination target.
		EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		
		
		try{
		// getConnectionDetails returns null when the credential or the connection cannot be
		// obtained, and a null connection skips both measurements.
		sc.doWorkAsUser(dbCredOwner, new EMWork()
		    {
		        public void doWork() throws Exception
		        {
		        conn = getConnectionDetails(m_destTargetName, m_destTargetType, m_destDbCred);		
		        }
		    });}catch(Exception e)
		    {
		    	throw new ProcedureException("Exception while getting connection for the target "+m_destTargetName, e);
		    }
		
		
	//===========================================================================================
			if (isNullOrEmpty(totalMemory) && conn != null) {
				// A measurement that fails or returns null is only logged, and the variable stays
				// unset.
				try
				{
					Double totalMem = getMemoryUsed(conn,m_destTargetName,m_destTargetType);
					if (totalMem != null) {
		
					setVariableValue("MEM_SIZE", totalMem.toString());
		
					writeDebugMsgToJobLog("\n\n Total Memory: "+ totalMem);
		
					}
				}
				catch(Exception e)
				{
					mLogger.severe("Exception while getting used memory for the target "+m_destTargetName,e.getMessage());
				}
				
			}
				
			// Storage uses a different query for each target type. See getStorageUsed.
			if (isNullOrEmpty(storageSize) && conn != null) {
				try
				{
					Double stoSize = getStorageUsed(conn,m_destTargetName,m_destTargetType);
	
					if (stoSize != null) {
		
					setVariableValue("STORAGE_SIZE", stoSize.toString());
		
					writeDebugMsgToJobLog("\n\n Storage Size: "+ stoSize);
						}
					}
				catch(Exception e)
			{
					mLogger.severe("Exception while getting used memory for the target "+m_destTargetName,e.getMessage());
			}
		}
		// The connection is closed and the field reset, so the field never keeps a closed
		// connection.
		JDBCUtil.close(conn);
		conn = null;
		
		}
		
        // per the compute step contract; return a null entity
        return null;
    }
    
    /**
     * Fetches the property value for the given target.
     * @param targetName The target name.
     * @param targetType The target type.
     * @param propertyName The property name.
     * @return  The property value.
     * @throws Exception 
     */
    
    private String getPropertyValue(String targetName, String targetType, String propertyName) throws Exception{
    	// Returns null without a lookup when any argument is null. It also returns null when the
    	// target or the property is not found. Any lookup failure is printed and rethrown as an
    	// Exception that names the property and the target.
    	String propertyValue = null;
    	if(null==targetName || null==targetType || null==propertyName){
    		return propertyValue;
    	}
    	
    	TargetInstance target = null;
    	
    	try { 
			target = SsaDbLifecycleOperationHelper.getTargetInstance(targetName, targetType);
			if(target!=null){
				propertyValue = target.getProperty(propertyName);
			}
		} catch (Exception e) {
			e.printStackTrace();
    		throw new Exception("Exception while fetching the " + propertyName + " property for the target " + targetName, e);
		}
		return propertyValue;
    	
    	
    }
    
    /**
     * Sets the variable ACTION_TYPE depending on the values of source target type and data guard status.
     * @throws ProcedureException
     */
    
    private void setActionType()throws ProcedureException{
    	// Data Guard role takes priority over type. For example, "Primary" on a rac_database gives
    	// PRIMARY_MOVE, a null status on rac_database gives RAC_MOVE, and anything else falls back
    	// to SI_MOVE. The result is written to ACTION_TYPE, and any failure becomes one generic
    	// ProcedureException.
    	try{
    		String dataGuardStatus = getPropertyValue(m_srcTargetName,m_srcTargetType,DATA_GUARD_STATUS);
    		m_action=SI_MOVE;
    		if(dataGuardStatus!=null){
    			if(PRIMARY.equals(dataGuardStatus)){
    				m_action = PRIMARY_MOVE;
    			}
    			else if(PHYSICAL_STANDBY.equals(dataGuardStatus)){
    				m_action = STANDBY_MOVE;
    			}
    			else if("rac_database".equals(m_srcTargetType)){
    				m_action = RAC_MOVE;
    			}
    			else if(ORACLE_DATABASE.equals(m_srcTargetType)){
    				m_action = SI_MOVE;
    			}
    		}
    		else if("rac_database".equals(m_srcTargetType)){
    			m_action = RAC_MOVE;
    		}
    		else{
    			m_action = SI_MOVE;
    		}
    		setVariableValue("ACTION_TYPE", m_action);
    	}
    	catch(Exception e)
		{			
    		mLogger.severe("Could not find the operation type." );
    		throw new ProcedureException("Could not find the operation type.");
		}
    }
    
    /**
     * Must run inside doWorkAsUser for the credential owner. It resolves the named credential from
     * the full "name:owner" string and stores its DBPassword in m_sysPwd and
     * COMMON_DB_SYS_PASSWORD. A null credential sets nothing and raises no error. Every failure,
     * including its own checks, is rethrown by the outer catch with one generic message.
     */
    private void setCommonDBSysPassword(String credName) throws ProcedureException
    
    {
	    try
		{	
	    	if(isNullOrEmpty(credName))
			{
				mLogger.severe("Destination DB credention is null or Empty. Could not find destination DB sys password.");
				throw new ProcedureException("Destination DB credention is null or Empty. Could not find destination DB sys password.");
			}
	    	
	    	EMCredentialReference emCredRef = null;
	    	
	    	EMCredential emCredential = null;
	    
	    	try
			{	
				emCredRef = getNamedCredentials(credName);
		
				emCredential = emCredRef.getCredential();
		        if(emCredential!=null)
		        {			
		        	char[] sysPassword = emCredential.getAttributeValue("DBPassword");
		        	
		        	m_sysPwd = new String(sysPassword);
		        	
		        	// A whitespace-only password counts as missing and fails the step.
		        	if(isNullOrEmpty(m_sysPwd))
		    		{
		    			mLogger.severe("Could not find destination DB sys password." );
		    			throw new ProcedureException("Could not find destination DB sys password.");		    			
		    		}
		        	setVariableValue("COMMON_DB_SYS_PASSWORD", m_sysPwd);
		        }              
		    }
		    catch(EMCredentialException e)
		    {
		    	mLogger.severe("Exception while getting the credentials for the destination DB " , e.getMessage());
		    	throw new ProcedureException("Could not find destination DB sys password.", e);
		    }
        
		}
		catch(Exception e)
		{			
    		mLogger.severe("Could not find destination DB sys password." );
    		throw new ProcedureException("Could not find destination DB sys password.");
		}
   
  }//Destination SYS password==ends here=============================================
    
    /**
     * Sets the CFW context from the current execution context, then returns the create request id
     * of the service instance with this GUID. Any failure, including a null instance, becomes an
     * Exception with a fixed message.
     */
    private String getRequestIdOfSrcServiceInstance(String serviceInstanceGUID)throws CfwException,Exception
	  {
	    
	    String reqId=null;
	    
	    try
		{
	    	//CFW context setting
	    		EMExecutionContext context=EMExecutionContext.getExecutionContext();
		        CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext().getLocale(),EMExecutionContext.getExecutionContext().getEMUser());
		        //end
			    ServiceInstanceManager serviceInstanceManager = ServiceInstanceManagerFactory.getInstance().getServiceInstanceManager();					
			    CfwServiceInstance serviceInstance = serviceInstanceManager.getServiceInstance(serviceInstanceGUID);	
				
		
				reqId = serviceInstance.getRequestId(); 
				
				return reqId;
		}
	
		catch(Exception e)
		{			
			mLogger.severe("Could not retreive Source DB Request ID...." );
			throw new Exception("Could not retreive Source DB Request ID.");
		}
	    
	  }//getRequestIdOfSrcServiceInstance=====================================================================Ends here
  
    /**
     * Looks up the source service instance by name and type, with no GUID, and caches it in
     * m_serviceInstanceInfo. A failed lookup leaves the field null and is logged only at fine
     * level, so callers must check for null, as setRelocateDPVariable does.
     */
    private void getServiceInstanceInfo() throws Exception{
    	
    	// The CFW context is set before the cache check, so it is set on every call, even when the
    	// cached value is returned.
    	SsaCommonUtil.setCfwContext();    	
		
    	if(m_serviceInstanceInfo!=null){
    		return;
    	}
    	
    	try{
    	//CFW context setting
			
  		EMExecutionContext context=EMExecutionContext.getExecutionContext();
  	        CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext().getLocale(),EMExecutionContext.getExecutionContext().getEMUser());
        //end
		ServiceInstanceManager serviceInstanceInfoMgr = ServiceInstanceManagerFactory.getInstance().getServiceInstanceManager();		
		m_serviceInstanceInfo = serviceInstanceInfoMgr.getServiceInstanceInfo(null, m_srcTargetName, m_srcTargetType);
    	}
    	
    	catch (Exception  e)
    	{
    		// Note that the "e" is a  CfwException exception thrown from
    		// getServiceInstanceInfo (above) if NO such instance exists,
    		// so the aim here is to trap not let it rethrow it.
    		// Also catch any other possible exceptions from CFW
    		if (mLogger.isFineEnabled())
    		{
    			mLogger.fine("Error getting CfwServiceInstanceInfo for middleware service: "+m_srcTargetName, e);
    		} 
    		
    	}
    	      
    }//Get SI info 

       
	/**
	 * Simple utility function: Is string null or empty?
	 * Returns true for both null and empty strings.
	 * 
	 * @param value String to examine
	 * @return boolean is string null or empty
	 */
	public boolean isNullOrEmpty(String value)
	{
		// Whitespace counts as empty, so "  " returns true. This differs from
		// SsaCommonUtil.isNullOrEmpty, whose handling of whitespace is not relied on here.
		if (value == null || value.trim().equals("")) 
			return true;
		else 
			return false;
	} 
   
	
	
	/**
	 * Retrieves  Source Service Name from SSA request property table
	 * @param targetName
	 * @param targetType
	 * @return
	 */
	private String getServiceName(String targetName, String targetType)  throws ServiceRequestException
	{
		// Resolves the target GUID, then reads DB_SERVICE_NAME from SSA_DBAAS_REQUEST_PROPERTIES,
		// with hextoraw turning the hex GUID string into a RAW. When several rows match, the last
		// one read wins. A SQL error is swallowed and null returned, which execute treats as
		// fatal.
		String serviceName = null;
		String targetGuid;
		
		
		
	Connection conn = null;
		
	// A missing name or type fails before any repository access.
	if(isNullOrEmpty(targetName) || isNullOrEmpty(targetType)){
		mLogger.severe("Target Name/ Type should not be null/empty to find the service name." );
		throw new ServiceRequestException("Error while setting SSA REQUEST ID...");
	}
	
	try {
		
		targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);	
	} catch (ServiceRequestException e1) {
		mLogger.severe("Error while setting SSA REQUEST ID: "+e1.getLocalizedMessage(), e1);
		throw new ServiceRequestException("Error while setting SSA REQUEST ID...");
	}
		
	final String GET_SERVICE_NAME ="select property_value from SSA_DBAAS_REQUEST_PROPERTIES where target_guid=hextoraw(?) and property_name=?";
	PreparedStatement pStmt = null;
	ResultSet rs = null;
			
		
		try
		{
			//PROV CONTEXT - CFW
			
			EMExecutionContext context=EMExecutionContext.getExecutionContext();
		        CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext().getLocale(),EMExecutionContext.getExecutionContext().getEMUser());
	        //END
			
			EMSecurityContext.getSecurityContext();
			
			conn = EMSecurityContext.getConnection();
		
			pStmt = conn.prepareStatement(GET_SERVICE_NAME);
			pStmt.clearParameters();
			pStmt.setString(1, targetGuid);
			pStmt.setString(2, "DB_SERVICE_NAME");
			rs = pStmt.executeQuery();
			
			if(rs!=null)
			{
				while(rs.next())
				{
					serviceName = rs.getString(1);
				}
			}				
		}
		catch(SQLException e)
		{		
			// fall through and return whatever was found
		}
		finally
		{
			// Only the statement and the result set are closed here. The connection comes from
			// EMSecurityContext.getConnection().
			JDBCUtil.close(pStmt,rs);
		}
		return serviceName;
		
   }
	

	/**
	 * Treats the target's GUID as a CFW service instance GUID and returns that instance's
	 * create_req_id, keeping the last row when several match. Unlike getServiceName, a SQL error
	 * here is fatal.
	 */
	private String getRequestId(String targetName, String targetType)  throws ServiceRequestException , ProcedureException
	{
		String requestId = null;
		String targetGuid;
		
		
	Connection conn = null;
		
	if(isNullOrEmpty(targetName) || isNullOrEmpty(targetType)){
		mLogger.severe("Target Name/ Type should not be null/empty to find the request ID." );
		throw new ServiceRequestException("Error while getting SSA REQUEST ID...");
	}
	
	try {
		
		targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);	
	} catch (ServiceRequestException e1) {
		mLogger.severe("Error while getting Target GUID: "+e1.getLocalizedMessage(), e1);
		throw new ServiceRequestException("Error while getting Target GUID...");
	}
		
	final String GET_REQUEST_ID ="select create_req_id from gp_cfw_svc_instances where instance_guid=hextoraw(?)";
	PreparedStatement pStmt = null;
	ResultSet rs = null;				
		try
		{
			//PROV CONTEXT - CFW			
			EMExecutionContext context=EMExecutionContext.getExecutionContext();
		        CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext().getLocale(),EMExecutionContext.getExecutionContext().getEMUser());
	        //END			
			EMSecurityContext.getSecurityContext();
			
			conn = EMSecurityContext.getConnection();
		
			pStmt = conn.prepareStatement(GET_REQUEST_ID);
			pStmt.clearParameters();
			pStmt.setString(1, targetGuid);
			rs = pStmt.executeQuery();
			
			if(rs!=null)
			{
				while(rs.next())
				{
					requestId = rs.getString(1);
				}
			}				
		}
		catch(SQLException e)
		{	
			writeDebugMsgToJobLog("\n\n Error occurred while retrieving Request id. "+e.getMessage());
			throw new ProcedureException("\n\nError occurred while retrieving Request id.",e);
		}
		finally
		{
			JDBCUtil.close(pStmt,rs);
		}
		return requestId;
		
   }
   

		
	/**
	 * Must run inside doWorkAsUser for the credential owner. On discovery it reads the named
	 * credential in MASTER_USER_CREDS. Otherwise it reads the source target's preferred
	 * DBCredsNormal set. Both paths store USER_NAME and USER_PASSWORD.
	 */
	private void setMasetrAccountInfo()throws Exception
	{	
		String masterUserName = null;
		String masterPassword = null;
		EMCredentialReference emCredRef = null;
		try
		{	
			EMCredential emCredential = null;
			EMExecutionContext.getExecutionContext().getEMUser();
			// On discovery a null credential still writes USER_NAME and USER_PASSWORD, both as
			// null.
			if(!SsaCommonUtil.isNullOrEmpty(purpose) && purpose.equalsIgnoreCase("discover"))
			{
				String credName = getVariableValueAsString("MASTER_USER_CREDS");
				emCredRef = getNamedCredentials(credName);
				emCredential = emCredRef.getCredential();
		        if(emCredential!=null)
		        {	
		        	masterUserName = new String(emCredRef.getCredential().getAttributeValue("DBUserName"));
		        	masterPassword = new String(emCredRef.getCredential().getAttributeValue("DBPassword"));
		        	emCredential.getAttributeValue("DBPassword");
		        }
			}	
			else
			{
				// Returns without writing anything only when both the source name and the source
				// type are empty.
				if(isNullOrEmpty(m_srcTargetName) && isNullOrEmpty(m_srcTargetType)){
					return;
				}
				
				// The credential set is bound to the source target type with a default activity.
				// The target name must be set before the credential is read.
				EMCredentialReferenceForCredSet emCredRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(m_srcTargetType, 
		       		 "DBCredsNormal", null, EMCredentialObjectFactory.createDefaultActivity());
		        
		        emCredRefForCredSet.setTargetName(m_srcTargetName);	
		       		        
		        emCredRef = emCredRefForCredSet;		         
		        masterUserName = new String(emCredRef.getCredential().getAttributeValue("DBUserName"));
	        	masterPassword = new String(emCredRef.getCredential().getAttributeValue("DBPassword"));
				
			}
	
		      setVariableValue("USER_NAME", masterUserName);
	     
		      setVariableValue("USER_PASSWORD",masterPassword);
			        
			  writeDebugMsgToJobLog("\n\n Master Username: "+ masterUserName);
	    }
	       
	    catch(EMCredentialException e)
	    {
	    	mLogger.severe("Could not retreive Source DB Master Account Credential...."  );
	    	// Credential errors are fatal, while a locked variable in the catch below is only
	    	// logged and the method returns normally.
	    	throw new ProcedureException("\n\nould not retreive Source DB Master Account Credential.",e);
	    }
		catch(LockedVariableException e)
		{			
    		mLogger.severe("Could not retreive Source DB Master Account Credential...." );
     	}
		
	} //setMasetrAccountInfo()=========================Ends here
	
	
	/**
	 * Returns an open connection to the named target, or null when the credential cannot be read,
	 * is null, or the connection fails with an SQLException. Those failures are only logged, and
	 * other exceptions propagate to the caller.
	 */
	private Connection getConnectionDetails(String targetName, String targetType, String namedCred)throws Exception
	{
		Connection conn = null;	
		
		EMCredentialReference emCredRef = null;		
		
		EMCredential emCredential = null;
		
    	try
		{	
			emCredRef = getNamedCredentials(namedCred);

			emCredential = emCredRef.getCredential();
	       
	    }
	    catch(EMCredentialException e)
	    {
	    	mLogger.severe("Exception while getting the credentials for the target " +targetName, e.getMessage());
	    }
    
    	if(emCredential!=null)
        {
            try
            {
                // The connection is built from the credential reference rather than from separate
                // user and password values.
                RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(
                        targetName, targetType, emCredRef);
                conn = rconn.createConnection();
            }
            catch (SQLException e)
            {
                mLogger.severe("Exception while creating connection for the target " +targetName, e.getMessage());
                
            }
        }
		return conn;
    }
	
	 
	/**
	 * Picks the RAC query for rac_database and the single-instance query for every other type.
	 * Returns null when conn is null, when no row comes back, or on any error, which is logged as
	 * a warning. JDBC getDouble yields 0.0 for a SQL NULL sum.
	 */
	public Double getMemoryUsed(Connection conn, String targetName, String targetType) throws Exception{
	    
	    Double memoryUsed = null;
	    Statement stmt = null;
	    ResultSet result = null;
	    try{
	        String memoryUsedSql = null;
	        if(targetType.equals("rac_database")) {
	            memoryUsedSql = getMemoryUsagesSQL_RAC;
	        }
	        else {
	            memoryUsedSql = getMemoryUsagesSQL_SIDB;
	        }
	        if(conn != null){
	        	stmt = conn.createStatement();
	        	result = stmt.executeQuery(memoryUsedSql);
	        	if(result.next()){
	        		memoryUsed = result.getDouble("memory");
	        	}
	        }
	    }
	     catch(Exception sqle) {
	        mLogger.warning("SQLException in ReplaceInstanceInitDP : getMemoryUsed",sqle);
	    }
	    finally{
	    	JDBCUtil.close(stmt,result);
	    }
	    return memoryUsed;
	 }

	 /**
	  * Total datafile megabytes are used for rac_database and oracle_database. Any other type uses
	  * the used space, allocated minus free, in gigabytes, across the target's TABLESPACE_LIST
	  * tablespaces. Any error is logged and gives null.
	  */
	 public Double getStorageUsed(Connection conn, String targetName, String targetType) throws Exception{
	    
	    Double storageUsed = null;
	    PreparedStatement pStmt = null;
	    ResultSet result = null;
	    
	    try{
	        String storageUsedSql = null;
	        List<String> tablespaceList = null;
	        int tabSize = -1;
	        if(targetType.equals("rac_database")) {
	            storageUsedSql = getStorageSpaceSQL_RAC;
	        }
	        else if ( targetType.equals("oracle_database")) {
	            storageUsedSql = getStorageSpaceSQL_SIDB;
	        }
	        else{
	        	
	          tablespaceList =gettablespaceList(targetName, targetType);
	          tabSize = tablespaceList.size();
	          // Only tablespaces that have free-space rows count, because of the join on
	          // tablespace_name. For example, two listed tablespaces build "in(?, ?)".
	          storageUsedSql = " SELECT \n" +
	    		             "sum(df.bytes) / 1024 / 1024/ 1024 - NVL (SUM (dfs.bytes) / 1024 / 1024 / 1024, 0)   storage \n"+
	    		             "FROM (SELECT sum(bytes) bytes, tablespace_name FROM dba_data_files GROUP BY tablespace_name) df,"+ 
	    		             "(SELECT sum(bytes)bytes, tablespace_name FROM  dba_free_space dfs GROUP By  tablespace_name ) dfs "+
	    		             "\nWHERE df.tablespace_name = dfs.tablespace_name\n"+
	    		             "and dfs.tablespace_name in("+buildTablespaceParamCount(tabSize)+ ")";
	        }
	        
	        if(conn != null){
	        	pStmt = conn.prepareStatement(storageUsedSql);
	        	// Parameters are bound only for oracle_dbsvc, so another type that reaches the
	        	// tablespace branch runs with its placeholders unbound.
	        	if(targetType.equals("oracle_dbsvc")){
	        	pStmt.clearParameters();
	        	for(int i=0;i<tabSize;i++)
		        { 
			        String str = tablespaceList.get(i);
			        pStmt.setString(i+1, str);
		        }
	        	}
	        	result = pStmt.executeQuery();
	        	
	        	if(result.next()){
	        	storageUsed = result.getDouble("storage");
	        	}
	        }
	    }
	     catch(Exception sqle) {
	    	   mLogger.warning("SQLException in ReplaceInstanceInitDP : getStorageUsed",sqle);
	    }
	    finally{
	    	JDBCUtil.close(pStmt, result);
	   }
	    
	     return storageUsed;
	   }
	 
	 
	 /**
	  * Reads the target's TABLESPACE_LIST property rows in the order they come back. A SQL error
	  * is logged and whatever was collected, possibly an empty list, is returned. This method
	  * closes the connection along with the statement.
	  */
	 private List<String> gettablespaceList(String targetName, String targetType) throws SQLException
	 {
		 List<String> tablespaceList  =new ArrayList<String>();
		 
		
		 PreparedStatement pstmt = null;
	     ResultSet rs = null;
	   
		 Connection conn =null;
		 
		 try {
			conn = EMSecurityContext.getConnection();
			pstmt = conn.prepareStatement(GET_SCHMSVC_TABLESPACE_LIST);
			pstmt.clearParameters();
			pstmt.setString(1, targetName);
			pstmt.setString(2, targetType);
			rs=pstmt.executeQuery();
			
			while (rs.next()) 
			{  
				String value = rs.getString("PROPERTY_VALUE");
				tablespaceList.add(value);
			}
		} 
		 catch (SQLException e) {
			 mLogger.severe("Unable to retrieve table space details for target", e);			
		}
		 finally{
		 JDBCUtil.close(conn, pstmt, rs);
		 }
	return tablespaceList;
	 }
	 
	 	 
	  /**
	   * Builds a comma-separated list of tabSize placeholders. For example, 3 gives "?, ?, ?, "
	   * trimmed to "?, ?, ?".
	   */
	  private String buildTablespaceParamCount(int tabSize)
	  {
	    StringBuilder inClause = new StringBuilder();
	    for(int i = 0; i < tabSize; i++)
	    	inClause.append("?, ");
	    // With tabSize 0 the builder is empty and substring(0, -2) throws
	    // StringIndexOutOfBoundsException, which getStorageUsed catches, so the result is null.
	    return inClause.substring(0, inClause.length() - 2);
	  }
	 
	  /**
	 * 
	 * This method will get the destination host credential
	 * @param poolName
	 * @return credentials string 
	 */
	private  String getHostCredFromPool(String poolName) throws EMCredentialException, ProcedureException
	{
		
		// Reads the pool's host_credential_guid property and returns a "name:owner" string, or
		// null when the property is empty or resolves to no named credential. The value
		// "pref_creds" means the preferred host credential of the destination home.
		String oracleHome = null;
		String hostCred=null;
		EMCredentialReference credReference =null;
		
		try{

			
			// The pool is always looked up as ORACLE_CLOUD_ZONE, whatever DEST_POOL_TYPE says.
			String hostCredGuid = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(poolName,ORACLE_CLOUD_ZONE, "host_credential_guid");

			//Get preferred host credential for database
			if(null!=hostCredGuid && !hostCredGuid.isEmpty()){
				if(hostCredGuid.equals("pref_creds"))
				{
					try{
						// This path fills SEL_HOST and DB_ORACLE_HOME_LOC when they are empty, the
						// same way execute does later, and any failure there becomes a fixed
						// message.
						m_destHostNames=getVariableValueAsString("SEL_HOST");
						m_oracleHomeLoc=getVariableValueAsString("DB_ORACLE_HOME_LOC");
						List<String> oracleHomeTarget = new ArrayList<String>();
						
						if(isNullOrEmpty(m_destHostNames))
						  {

							try {
								m_destHostNames = getPropertyValue(m_destTargetName, m_destTargetType, MACHINE_NAME);
								setVariableValue("SEL_HOST",m_destHostNames);
								writeDebugMsgToJobLog("\n\n Destination Host Name: "+ m_destHostNames);
								  
								m_oracleHomeLoc = getPropertyValue(m_destTargetName, m_destTargetType, ORACLE_HOME);
								setVariableValue("DB_ORACLE_HOME_LOC",m_oracleHomeLoc);
								writeDebugMsgToJobLog("\n\n Destination Oracle Home: "+ m_oracleHomeLoc);
									  
							} catch (Exception e) {
									throw new ProcedureException("\n\nOracle home target cannot be null. ");
							}
			
						  }
						// The first home target found on the destination host for this database is
						// used, and an empty result is fatal.
						oracleHomeTarget = SsaCommonUtil.getOracleHomeTargetName(m_destHostNames, m_destTargetName, m_destTargetType);
						if(oracleHomeTarget.size()<=0 )
						{
							throw new ProcedureException("\n\nOracle home target cannot be null. ");
						}
						oracleHome = oracleHomeTarget.get(0);
						
						// The preferred HostCredsNormal set of that home is mapped to its
						// associated named credential. Its name and owner are joined with
						// CRED_SEP.
						EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) getEMCredRef(null, oracleHome, "oracle_home", HOST_PREFERRED_CRED);
						credReference = prefCred.getAssociatedNamedCredentialReference(oracleHome);
						EMCredentialInfo credInfo = null;
						credInfo = ((EMCredentialReferenceForCredName)credReference).getCredentialInfo();
						hostCred=credInfo.getCredName()+CRED_SEP+ credInfo.getCredOwner();
					}
					catch (EMCredentialException e) 
					{
						mLogger.severe("ERROR:: Error while setting default preferred credentials for target " + oracleHome);
						writeDebugMsgToJobLog("ERROR:: Error while setting default preferred credentials for target " + oracleHome);
						throw new ProcedureException("ERROR:: Error while setting default preferred credentials for target " + oracleHome);
					}

					catch (SQLException e) 
					{
						mLogger.severe("ERROR:: Error while setting default preferred credentials for target " + oracleHome);
						writeDebugMsgToJobLog("ERROR:: Error while setting default preferred credentials for target " + oracleHome);
						throw new ProcedureException("ERROR:: Error while setting default preferred credentials for target " + oracleHome);
					}
					
					
					
				}else{
					//Get credential for the fetched credential guid
					
					credReference = EMSecurityContext.getCredentialService().getCredentialReference(hostCredGuid);
					
					//Only named credential references are used
					if(null!=credReference){
						// Only a named-credential reference yields a value. Any other reference
						// type leaves hostCred null.
						if((credReference instanceof EMCredentialReferenceForCredName)){
							EMCredentialReferenceForCredName credRef = (EMCredentialReferenceForCredName)credReference;
							String hostCredSetName = credRef.getCredName();
							String origCredOwner = credRef.getCredOwner();
							hostCred = hostCredSetName+CRED_SEP+origCredOwner;					
							mLogger.fine("\n The host credential to be set is : " +hostCred + "\n");
						}
					}
				
				}
			
			}//IF hostCredGuid not empty
		
			
	 }
	catch(ServiceRequestException e)
	{			
		writeDebugMsgToJobLog("\n\n Error while retrieving host credentials. "+e.getMessage());
		throw new ProcedureException("\n\nError while retrieving host credentials.",e);
	}
		return hostCred;
	}	
	
	/**
	 * Returns true if the source or the destination target type is a RAC database.
	 */
	private boolean isRac() {
		// Either side being rac_database counts, so a RAC destination alone also sets CLUSTERNAME.
		boolean racStatus=false;
		if( m_srcTargetType != null && "rac_database".equals(m_srcTargetType)) {
			racStatus=true;
		}
		else if(m_destTargetType != null && "rac_database".equals(m_destTargetType)) {
			racStatus=true;
		}
		return racStatus;
	}

	/**
	 * Turns each line of mInputData into a procedure variable. It does nothing when mInputData is
	 * null, and a locked variable fails the step.
	 */
	protected void loadDPVariables() throws ProcedureException
	{
		if (mInputData == null)
			return;
			
	
		// parse out content as key=val line by line: temp DP variable "name" is lhs and its "value" is rhs	
		String[] lines = mInputData.split("\n"); 
		// Lines are split on "\n" only, so with CRLF input a trailing carriage return stays in
		// each value. Nothing is trimmed.
		for (String line : lines)
		{				
			// The split happens at the first "=" only. For example, "A=b=c" sets A to "b=c",
			// "FLAG" sets FLAG to "", and a blank line sets a variable named "".
			String[] pair = line.split("=", 2); 
			String name = "";
			String value = "";
			if(pair.length==2)
			{
				name = pair[0];
				value = pair[1];			
			}
			else if (pair.length==1)
			{
				name = pair[0];
			}
			else
				continue;
			// set the returned DP variable here
			try
			{
				// Only the variable name goes to the job log, never its value.
				writeDebugMsgToJobLog("\n\n"+name);
				setVariableValue(name, value);
			}
			
			catch (LockedVariableException lveEx)
			{	
				writeDebugMsgToJobLog("\n\n Error Setting the Computed Variables"+ lveEx.getMessage());
				throw new ProcedureException("\n Error Setting the Computed Variables", lveEx); 
			}
		}
		
		
	}//loadDPVariables()==========================================Ends here

	/**
	 * Checks run in a fixed order and the first missing item throws. Credential names, never
	 * passwords, are then echoed to the job log. The SSA user checked here was read from the
	 * property data in execute.
	 */
	private void validateDiscoverDatabaseArgs() throws ProcedureException
	{
		if(isNullOrEmpty(m_destTargetName))
		{
			mLogger.severe("Destination DB target name is missing." );
			throw new ProcedureException("Destination DB target name is missing.");
		}
		
		if(isNullOrEmpty(m_destTargetType))
		{
			mLogger.severe("Destination DB target type is missing." );
			throw new ProcedureException("Destination DB target type is missing.");
		}
		
		if(isNullOrEmpty(m_poolDestName))
		{
			mLogger.severe("Destination DB Pool name is missing." );
			throw new ProcedureException("Destination DB Pool name is missing.");
		}
		
		if(isNullOrEmpty(m_destDbCred))
		{
			mLogger.severe("Destination DB credential is missing." );
			throw new ProcedureException("Destination DB credential is missing.");
		}
		
		if(isNullOrEmpty(m_masterUserCred))
		{
			mLogger.severe("Master User  credential are missing." );
			throw new ProcedureException("Master User credentials are missing.");
		}
		
		if(isNullOrEmpty(m_ssaUser))
		{
			mLogger.severe("Self Service Application User cannot be null." );
			throw new ProcedureException("Ssa User details are missing.");
		}
		
		if(isNullOrEmpty(m_instanceServiceName))
		{
			mLogger.severe("Service Name cannot be null." );
			throw new ProcedureException("Service Name cannot be null.");
		}
		
		if(SsaCommonUtil.isNullOrEmpty(m_serviceTemplateName))
		{
			writeDebugMsgToJobLog(" Service Template name cannot be empty.Please enter the Service template name you want the database to be associated with." );
			throw new ProcedureException(" Service Template name cannot be empty.Please enter the Service template name you want the database to be associated with." );
		}
		
		writeDebugMsgToJobLog("\n Pool Name : "+m_poolDestName+"\n" );
		writeDebugMsgToJobLog("\n Destination Target Name : "+m_destTargetName+"\n" );
		writeDebugMsgToJobLog("\n Destination Target Type : "+m_destTargetType+"\n" );
		writeDebugMsgToJobLog("\n  DB credential : "+m_destDbCred+"\n" );		
		writeDebugMsgToJobLog("\n Master User credential : "+m_masterUserCred+"\n" );		
					
	}//validateDiscoverDatabaseArgs()==============================================Ends here

	/**
	 * Fails only when both the source name and the source type are empty. A destination type may
	 * be omitted, but if present it must equal the source type. m_action is then re-read from
	 * ACTION_TYPE and derived by setActionType when empty.
	 */
	private void validateRelocataeDatabaseArgs() throws ProcedureException
	{
		if(isNullOrEmpty(m_srcTargetName) && isNullOrEmpty(m_srcTargetType))
		{
			mLogger.severe("Source DB target name and type are missing." );
			throw new ProcedureException("Source DB target name and type are missing.");
		}
		
		if(isNullOrEmpty(m_destTargetName))
		{
			mLogger.severe("Destination DB target name is missing." );
			throw new ProcedureException("Destination DB target name is missing.");
		}
		
		// The comparison is on the raw strings, before any normalization.
		if(!isNullOrEmpty(m_destTargetType) && !m_destTargetType.equals(m_srcTargetType))
		{
			mLogger.severe("Both source and destination target DB types should be same." );
			throw new ProcedureException("Both source and destination target DB types should be same.");
		}
		
		if(isNullOrEmpty(m_poolDestName))
		{
			mLogger.severe("Destination DB Pool name is missing." );
			throw new ProcedureException("Destination DB Pool name is missing.");
		}
		
		if(isNullOrEmpty(m_destDbCred))
		{
			mLogger.severe("Destination DB credential is missing." );
			throw new ProcedureException("Destination DB credential is missing.");
		}
		
		
		writeDebugMsgToJobLog("\n Source Target Name : "+m_srcTargetName+"\n" );
		writeDebugMsgToJobLog("\n Source Target Type : "+m_srcTargetType+"\n" );
		
		writeDebugMsgToJobLog("\n Destination Target Name : "+m_destTargetName+"\n" );
		writeDebugMsgToJobLog("\n Destination Target Type : "+m_destTargetType+"\n" );
		
		
		
		
		//Determine the action type when it was not supplied
		m_action=getVariableValueAsString("ACTION_TYPE");
		
		if(isNullOrEmpty(m_action))
		{
			setActionType();
		}
		
		writeDebugMsgToJobLog("\n Action Type : "+m_action+"\n" );
			
	}//validateRelocataeDatabaseArgs() ==========================Ends here
	
	
	/**
	 * Copies the input variables into the fields the validators and later steps read, without
	 * checking any of them. It must run before validation on both paths.
	 */
	private void setCommonDPVariable()
	{
		m_srcTargetName=getVariableValueAsString("SRC_TARGET_NAME");
		mLogger.fine("Source Target Name :"+ m_srcTargetName);
		
		m_srcTargetType=getVariableValueAsString("SRC_TARGET_TYPE");
		mLogger.fine("Source Target Type :"+ m_srcTargetType);
		

		m_destTargetName=getVariableValueAsString("DEST_TARGET_NAME");
		mLogger.fine("Destination Target Name :"+ m_destTargetName);
		
		m_destTargetType=getVariableValueAsString("DEST_TARGET_TYPE");
		mLogger.fine("Destination Target Type :"+ m_destTargetType);

		m_instanceServiceName=getVariableValueAsString("DB_SERVICE_NAME");
		
		 m_destDbCred =getVariableValueAsString("DEST_DB_CRED");
		
		 m_sysPwd=getVariableValueAsString("COMMON_DB_SYS_PASSWORD");
		 
		 m_poolDestName=getVariableValueAsString("DEST_POOL_NAME");	
		 
		 m_masterUserCred=getVariableValueAsString("MASTER_USER_CREDS");
		 
		 m_actionType=getVariableValueAsString("ACTION_TYPE");
		 
		 m_serviceTemplateName=getVariableValueAsString("SERVICE_TEMPLATE_NAME");
		
		 
	}//setCommonDPVariable=======================Ends here
	
	
	/**
	 * STANDBY_AVAILABLE is true for primary and standby moves, and a locked variable there is only
	 * logged. Every move except standby then requires the source service instance and a request
	 * id, and takes the template GUID from that instance.
	 */
	private void setRelocateDPVariable()throws ProcedureException
	{
		try{
			if(PRIMARY_MOVE.equals(m_action) || STANDBY_MOVE.equals(m_action))
			{
				setVariableValue("STANDBY_AVAILABLE", TRUE);
			}
			else
			{
				setVariableValue("STANDBY_AVAILABLE", FALSE);
			}	
		}catch(LockedVariableException e)
		{
			mLogger.severe("Exception while finding the Standby available for the replaced instance." , e.getMessage());
		}
		
		// For a standby move both lookups are skipped, so ssaRequestId and SERVICE_TEMPLATE_GUID
		// may be written as null.
		if(!STANDBY_MOVE.equals(m_action))
		{
		
		try 
		{
			getServiceInstanceInfo();
        } 
		catch (Exception e)
		{
			mLogger.severe("Failed retreiving Source Service Instance details......" );
			throw new ProcedureException("Failed retreiving Source Service Instance details......");
        }
        
        
        
        if(m_serviceInstanceInfo==null)
          {
        	writeDebugMsgToJobLog("\n\n Could not retreive the Source Service Instance details...... ");
        	throw new ProcedureException("\n\n Could not retreive the Source Service Instance details.......");
          }
        
		// A request id supplied in the property data is used as is. Otherwise it is read from the
		// CFW instance whose GUID matches the source target GUID.
		if(isNullOrEmpty(requestId))
		{
		    				
		try
		{
			 
			 requestId= 	getRequestId(m_srcTargetName,m_srcTargetType) ;
		}
		catch(Exception e)
		{
        	writeDebugMsgToJobLog("\n\n Could not retreive the Source Service Instance Request ID. "+e.getMessage());
		  	throw new ProcedureException("\n\nCould not retreive the Source Service Instance Request ID.",e);
		} 
		}
		
		if(isNullOrEmpty(requestId))
		{
			mLogger.severe("Could not retreive Source DB Request ID...." );
			throw new ProcedureException("Could not retreive Source DB Request ID.");
		}
		writeDebugMsgToJobLog("\n\n Source Service Instance Request ID. "+requestId);
  		
		if(m_serviceInstanceInfo!=null)
  		{
			m_serviceTemplateGuid=m_serviceInstanceInfo.getServiceTemplateGuid();
          	mLogger.fine("Service Template GUID: "+m_serviceTemplateGuid);
  		}
		
		}
		// Any type other than rac_database or dbTypeRAC becomes oracle_database. For example,
		// "dbTypeRAC" becomes "rac_database". Both type variables get the source's value. After
		// this block USER_NAME and USER_PASSWORD are read back into the master user fields.
		try{
		
		 setVariableValue("ssaRequestId", requestId);
		 setVariableValue("SERVICE_TEMPLATE_GUID", m_serviceTemplateGuid);
				     
			 if(m_srcTargetType!=null)
			 {
				 
				 if(!m_srcTargetType.equals("rac_database") && !m_srcTargetType.equals("dbTypeRAC"))
				 {
					 m_srcTargetType="oracle_database";
				 }
				 else
				 {
					 m_srcTargetType="rac_database";
				 }
				 
				 setVariableValue("SRC_TARGET_TYPE", m_srcTargetType);
				 setVariableValue("DEST_TARGET_TYPE", m_srcTargetType);
				 
				 // The destination type field is filled only when it was empty. A set value is
				 // left as it was even though DEST_TARGET_TYPE now holds the normalized type.
				 if(isNullOrEmpty(m_destTargetType))
				 {
					 m_destTargetType=getVariableValueAsString("DEST_TARGET_TYPE");
				 }				 
			  }
			 
		  
		  // SID and domain are read from the source under its normalized type and are used for
		  // both sides.
		  String sid = getPropertyValue(m_srcTargetName, m_srcTargetType, SID);
		  setVariableValue("DB_SID",sid);
		  writeDebugMsgToJobLog("\n\n Source and destination DB SID: "+ sid);				  
		  
		  String domainName=getPropertyValue(m_srcTargetName, m_srcTargetType, DB_DOMAIN);
		  setVariableValue("COMMON_DOMAIN_NAME",domainName);
		  writeDebugMsgToJobLog("\n\n Source and destination DB Domain Name: "+ domainName);
		   				
		
		  //Master user name 
		  m_masterUserName = getVariableValueAsString("USER_NAME");
		  
		  //Master user password
		  m_masterPassword = getVariableValueAsString("USER_PASSWORD");
	   }
	  catch(LockedVariableException e)
	  {
		  writeDebugMsgToJobLog("\n\n Error occurred while retrieving DP variable. "+e.getMessage());
		  throw new ProcedureException("\n\nError occurred while retrieving DP variable.",e);
	  }
	  catch(Exception e)
	  {
		  writeDebugMsgToJobLog("\n\n Error occurred while retrieving DP variable. "+e.getMessage());
		  throw new ProcedureException("\n\nError occurred while retrieving DP variable.",e);
	  }
		
	}	//setRelocateDPVariable============================Ends here
	
	/**
	 * Writes ssaRequestId, which may be null when the property data had none. It normalizes the
	 * destination type the same way as the relocate path and copies the destination's SID and
	 * domain.
	 */
	private void setDiscoverDPVariable()throws ProcedureException
	{
		try{
		 setVariableValue("ssaRequestId", requestId);
		 if(m_destTargetType!=null)
		 {
			 
			 if(!m_destTargetType.equals("rac_database") && !m_destTargetType.equals("dbTypeRAC"))
			 {
				 m_destTargetType="oracle_database";
			 }
			 else
			 {
				 m_destTargetType="rac_database";
			 }
			 
			 setVariableValue("DEST_TARGET_TYPE", m_destTargetType);			     
		 }
		 
		 String sid = getPropertyValue(m_destTargetName, m_destTargetType, SID);
		 setVariableValue("DB_SID",sid);
		 writeDebugMsgToJobLog("\n\n Source and destination DB SID: "+ sid);				  
		  
		  String domainName=getPropertyValue(m_destTargetName, m_destTargetType, DB_DOMAIN);
		  setVariableValue("COMMON_DOMAIN_NAME",domainName);
		  writeDebugMsgToJobLog("\n\n Source and destination DB Domain Name: "+ domainName);
	  }
 
		  catch(LockedVariableException e)
		  {
			  writeDebugMsgToJobLog("\n\n Error occurred while retrieving DP variable. "+e.getMessage());
			  throw new ProcedureException("\n\nError occurred while retrieving DP variable.",e);
		  }
		  catch(Exception e)
		  {
			  writeDebugMsgToJobLog("\n\n Error occurred while retrieving DP variable. "+e.getMessage());
			  throw new ProcedureException("\n\nError occurred while retrieving DP variable.",e);
		  }
			
	}	//setDiscoverDPVariable============================Ends here
	
	
	 /**
     * This function returns the Oracle Home locations that are members of a pool
     * @param poolName
     * @param poolType
     * @return
     * @throws ServiceRequestException
     * @throws ProcedureException
     */
    private List<String>  getMembersFromPool(String poolName,String poolType)throws ServiceRequestException,ProcedureException
	{
		// Returns the distinct home locations of the homes associated with the given pool name and
		// type, in repository order. An empty pool name fails as a ServiceRequestException, and a
		// SQL error fails as a ProcedureException.
		List<String> OHLocation = new ArrayList<String>();
		
		
	Connection conn = null;
		
	if(isNullOrEmpty(poolName) || isNullOrEmpty(poolName)){
		mLogger.severe("Pool Name/ Type should not be null/empty to find oracle Home location." );
		throw new ServiceRequestException("Error while setting SSA REQUEST ID...");
	}
			
	// The subquery picks the home targets whose parent is the pool, and the outer query maps them
	// to their locations.
	final String GET_OH_LOCATION ="SELECT distinct HOME_LOCATION "
	+ " FROM MGMT$OH_HOME_INFO where target_name in (select  Target_name from dbaas_cloud_zone_oh_assoc where  parent_target_name=? and parent_target_type=?  )";
	PreparedStatement pStmt = null;
		ResultSet rs = null;				
		try
		{
			//PROV CONTEXT - CFW			
			EMExecutionContext context=EMExecutionContext.getExecutionContext();
		        CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext().getLocale(),EMExecutionContext.getExecutionContext().getEMUser());
	        //END			
			EMSecurityContext.getSecurityContext();
			
			conn = EMSecurityContext.getConnection();
		
			pStmt = conn.prepareStatement(GET_OH_LOCATION);
			pStmt.clearParameters();
			pStmt.setString(1,poolName);
			pStmt.setString(2,poolType);
			rs = pStmt.executeQuery();
			
			if(rs!=null)
			{
				while(rs.next())
				{
					OHLocation.add(rs.getString(1));
				}
			}				
		}
		catch(SQLException e)
		{	
			writeDebugMsgToJobLog("\n\n Error occurred while  retrieving oracle Home location. "+e.getMessage());
			throw new ProcedureException("\n\nError occurred while retrieving oracle Home location.",e);
		}
		finally
		{
			JDBCUtil.close(pStmt,rs);
		}
		return OHLocation;
		
	}//getMembersFromPool========================Ends here
	
	 /**
     * This function returns the Target Owner
     * @param dbTargetGuid
     * @return
     * @throws SQLException
     */
    private String  getTargetOwner(String dbTargetGuid)throws SQLException
	{
		
		// Returns the owner recorded in mgmt$target for a hex target GUID. It returns null when
		// there is no row, no connection, or a SQL error, which is written only to the job log. It
		// closes the connection as well.
		String instanceOwner=null;
	Connection conn = null;
		
	
	final String GET_INSTANCE_OWNER ="select owner from mgmt$target where target_guid=hextoraw(?) ";
	PreparedStatement pStmt = null;
		ResultSet rs = null;				
		try
		{
			EMSecurityContext.getSecurityContext();
			
			conn = EMSecurityContext.getConnection();
			
			 if(conn != null) 
			 	{
 
				 	pStmt = conn.prepareStatement(GET_INSTANCE_OWNER);
				 	pStmt.clearParameters();
				 	pStmt.setString(1,dbTargetGuid);
			 
				 	rs = pStmt.executeQuery();
			 
			 		if(rs!=null)
			 		{
			 			while(rs.next())
			 			{
			 				instanceOwner = rs.getString(1);
			 			}
			 			mLogger.fine("Instance Owner:"+instanceOwner);
			 		}
		
			 	} //if(conn != null) ends here
		}
		catch(SQLException e)
		{		
			writeDebugMsgToJobLog("Unable to get the target owner form the  properties table.\n"+e.getMessage());
		}
		finally
		{
			JDBCUtil.close(conn,pStmt,rs);
		}
		return instanceOwner;
		
	}//getTargetOwner ========================Ends here
    
    /**
     * Looks up the template GUID by name and requires the template's internal component to be a
     * structure template. It then records the destination database against the template and writes
     * SERVICE_TEMPLATE_GUID. SQL, component and locked-variable errors all become one
     * ProcedureException.
     */
    private void assocSTWithDB()throws ProcedureException
    {
    	try
		{
			
    		String templateGuid=SsaCommonUtil.getServiceTemplateGuid1(m_serviceTemplateName);
    		
    		boolean isDbcaTemplateStructureOnly=false;
    		if(SsaCommonUtil.isNullOrEmpty(templateGuid))
    		{
    			writeDebugMsgToJobLog("Service template  " +m_serviceTemplateName+ " does not exists. Please enter valid service template name");
    			throw new ProcedureException("Service template  " +m_serviceTemplateName+ " does not exists. Please enter valid service template name");
    		}
		//Check whether the service template uses a DBCA structure-only template
    			
    			isDbcaTemplateStructureOnly= isTemplateDBCA(templateGuid);
    		
    		// Only a true result from isTemplateDBCA lets the association go ahead.
    		if(SsaCommonUtil.isNullOrEmpty(isDbcaTemplateStructureOnly) || !isDbcaTemplateStructureOnly)
    		{
    			writeDebugMsgToJobLog("The database can be asscoiated with Servcie Template DBCA Structure Template only");
    			throw new ProcedureException("The database can be asscoiated with Servcie Template DBCA Structure Template only");
    		}
    		else
    		{
    			writeDebugMsgToJobLog("Associating database " +m_destTargetName+ " with Service template."+m_serviceTemplateName);
    			SsaCommonUtil.updateServiceTemplateData(templateGuid, m_destTargetName);
    		    setVariableValue("SERVICE_TEMPLATE_GUID", templateGuid);
    		}
    	}
    	catch (SQLException e) 
		{
			mLogger.severe("Unable to associate Service template with the database." , e.getMessage());
			throw new ProcedureException("Unable to associate Service template with the database.", e);
		} 
		catch (ComponentException e) 
		{
			mLogger.severe("Unable to associate Service template with the database." , e.getMessage());
			throw new ProcedureException("Unable to associate Service template with the database.", e);
		} 
		catch(LockedVariableException e)
		{
			mLogger.severe("Unable to associate Service template with the database." , e.getMessage());
			throw new ProcedureException("Unable to associate Service template with the database.", e);
		}
    }
    
    /**
     * Returns true only when the attachment chosen below has a file name ending in "dbt". For
     * example, "custom.dbt" gives true and "custom.dbc" gives false. A missing path, an
     * unresolvable URN or no attachments all give false.
     */
    private boolean isTemplateDBCA(String templateGuid) throws SQLException, ComponentException{
    	
    	boolean isDbcaTemplateStructureOnly=false;
    	
    	// The template's DP configuration variable TEMPLATE_INTERNAL_PATH holds the software
    	// library path of the template component.
    	String templateComp= geVariableValuefromST(templateGuid,"TEMPLATE_INTERNAL_PATH");
    	
    	if(SsaCommonUtil.isNullOrEmpty(templateComp))
    		return isDbcaTemplateStructureOnly;
    			
		URN urn= SsaCommonUtil.getURNForCompPath(templateComp);
		SsaSwlibManager swlibManager= new SsaSwlibManager();
		
		boolean ctxSet = false;
		if (null != urn)
		{
			// The provision context is set only when the path resolves to a URN, before the
			// component manager is used.
			ctxSet = swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection()
			, EMExecutionContext.getExecutionContext().getEMUser());
		}
		else
		{
			return isDbcaTemplateStructureOnly;
		}
		
		Attachment attach = null;
		ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
        Component component = cmgr.getComponent(urn);
        Iterator attachIter = component.getAttachments().iterator();
        // The loop stops at the attachment whose name matches the component's main file entry. If
        // none matches, attach keeps the last attachment seen.
        while (attachIter.hasNext()) 
        {
        	attach = (Attachment) attachIter.next();
                if (attach.getFileName().equals(component.getFileSet().getMainFileEntry().getFileName()))
                {
                        break;
                }
        }
        if(attach != null)
        {
                String dbcFileName = attach.getFileName();
                if(dbcFileName.endsWith("dbt"))
                {
                	isDbcaTemplateStructureOnly=true;
                	return isDbcaTemplateStructureOnly;
                }       
		}
        return isDbcaTemplateStructureOnly;
    }

	/**
	 * Returns the named variable from the template's DP configuration. It returns null when the
	 * template's executable is not a DP, when the variable is missing, or on CFW or SQL errors,
	 * which are only written to the job log.
	 */
	public String geVariableValuefromST(String guid , String val)
	{
		
		 CfwContext.setContext(conn, EMExecutionContext.getExecutionContext().getLocale(),EMExecutionContext.getExecutionContext().getEMUser());
		 String serviceTemplateGuid= guid;
		 RequestContext requestContext=null;		
	  	 ProcedureConfiguration procedureConfiguration  = null;
	  	 String varValue=null;
		 boolean isContextSetAlready=true; 

		 try
			{
			 	// SsaCommonUtil.setCfwContext runs after the direct setContext call above, so the
			 	// context it sets is the one in force for the manager lookups below.
			 	isContextSetAlready=   SsaCommonUtil.setCfwContext();
			 
			 	ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance().getServiceTemplateManager(CfwContext.getContext());
			 	ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);
			 
			 	RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
			 	// A request context is built from the template with no request, only so the
			 	// template's current service configuration can be read.
			 	requestContext = requestMgr.getRequestContext(svcTemplate,null);		
			 
			 	ServiceTemplateConfiguration svcConfig =  requestContext .getCurrentRequestDetails().getServiceConfiguration();
			 
			 	Executable exec = svcConfig.getDefinition().getExecutable();
				 
				 if(exec.getExecutableType() == ExecutableType.DP)
				 {
					 procedureConfiguration = (ProcedureConfiguration) svcConfig.getConfigDataObject();						  					  
					 
					 try 
						{
						 // The variable is read from the procedure configuration's ConfigData, not
						 // from the running job's variables.
						 varValue=	getVariableValueAsString(val,(ConfigData)procedureConfiguration.getConfigData());				
						} 
					catch (ProcedureVariableNotFoundException e)
					{
						writeDebugMsgToJobLog("\n\nExecption while fetching the variable value "+e.getMessage());					
					}
					 
					
				 }	
	 
			}
		
		
		 catch(CfwException e)
		 {
				writeDebugMsgToJobLog("\n\nExecption while fetching variable value "+e.getMessage());
		 } 
		 catch (SQLException e) 
		 {
				writeDebugMsgToJobLog("\n\nExecption while fetching variable value "+e.getMessage());				
		 }
		 return varValue;
	}	
}
