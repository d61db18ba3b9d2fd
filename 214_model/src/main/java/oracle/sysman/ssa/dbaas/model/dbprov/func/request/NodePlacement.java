/*
 * Chooses the hosts on which a new database is provisioned inside a zone's pool, then turns that
 * choice into job variables, credentials and target lists for the procedure steps that follow. On
 * a fresh request, execute builds a QueryEngine for the zone and request and asks the
 * PlacementEngine for candidate nodes; the first node is used as the selected Oracle home.
 * initializeTargetList then derives the SID, database names, home/base paths and RAC lists,
 * resolves pool or preferred credentials and hands all values to a provisioning-type-specific
 * DbPlacement handler that rewrites the inner procedure's configuration data. On a refresh,
 * placement is skipped and hosts come from that configuration data. Shared fields carry the nodes,
 * SID, host list and credentials between these steps, so their call order in execute matters.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.core.provapp.opc.PaasTargetAPI;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaDbProvisioningFactory;
import oracle.sysman.ssa.dbaas.model.dbprov.api.DbPlacement;
import oracle.sysman.ssa.dbaas.model.dbprov.exception.DbaasPlacementNotFeasibleException;
import oracle.sysman.ssa.dbaas.model.dbprov.exception.SsaDbProvisioningException;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.PlacementEngine;
import oracle.sysman.ssa.dbaas.model.dbprov.util.QueryEngine;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.util.TargetTypeUtil;

/**
 * <p>
 * This class handles the operations for selecting the node on which the DB has to be created. It does so on basis of the requested memory.
 *
 */
public class NodePlacement
	extends DbaasAbstractComputeStep
{

	/**
	 * Logger Object for the current class
	 */
	private static final Logger logger = Logger.getLogger(NodePlacement.class);
	/**
	 * Credential set name used when preferred credentials are read or assigned for oracle_home and
	 * host targets; it is also the default value written to HOST_CREDS.
	 */
	private static final String CREDS_SET_HOST_CREDS_NORMAL = "HostCredsNormal";
	/**
	 * Per-instance logger for this class, used alongside the static logger; some methods log
	 * through one and some through the other.
	 */
	private Logger              mLogger                     = Logger.getLogger(NodePlacement.class);
	/**
	 * Candidate nodes returned by placement, in placement order; element 0 is treated as the
	 * selected Oracle home target everywhere in this class. It stays null on a refresh because
	 * placement is skipped.
	 */
	private List<TargetNode>    m_targetNodes               = null;
	/**
	 * Built in execute from the zone name, request id and repository connection; the credential
	 * lookups and the selected pool name used after placement come from this instance.
	 */
	private QueryEngine         queryEngine;
	/**
	 * Raw value of the ssaRequestId variable; it is parsed to a long for placement and passed to
	 * the request status update.
	 */
	protected String            requestId;
	/**
	 * SID chosen during placement (user value, artifact table or generated) and later passed to
	 * setDBAndPathDetails; it is not set on a refresh.
	 */
	private String              completeDbSid;
	/**
	 * True only when the provisioning type derived from the inner procedure's name is RMAN;
	 * recomputed on each execute.
	 */
	private boolean             isRMANProv         = false;
	/**
	 * Read from the REFRESH_DATABASE variable in execute; when true, placement, path details,
	 * credential assignment and password checks are skipped and existing host lists are reused.
	 */
	private boolean             isRefreshDatabase  = false;
	/**
	 * Normal host credential resolved by updateCredentials; it is the only credential that must be
	 * non-null, otherwise updateCredentials fails the step.
	 */
	private EMCredentialReference m_normalCred     = null;
	/**
	 * Root credential from the pool or from the selected host's preferred credentials; may stay
	 * null, which fails thin or container-sync provisioning in handleDynamicData.
	 */
	private EMCredentialReference m_rootCred       = null;
	/**
	 * Grid Infrastructure credential; null is allowed except for thin provisioning of a live clone
	 * outside a refresh.
	 */
	private EMCredentialReference m_giCred         = null;
	/**
	 * ASM credential from the pool or from the ASM instance or cluster target's preferred
	 * credentials; may be null.
	 */
	private EMCredentialReference m_asmCred         = null;
	/**
	 * Hosts for the database: the placed nodes' host names, or on refresh the RAC node or target
	 * host list taken from the inner configuration data.
	 */
	private List<String>		hostList;
	public static final String CONFIG_TYPE_POLICY_MANAGED = "policyManaged";
	public static final String CONFIG_TYPE_ADMIN_MANAGED = "adminManaged";


	/**
	 * Selected host, read from SEL_HOST when the listener host target is built.
	 */
	private String hostName;
	/**
	 * Method for executing the step. This method fetches the request for each step from database, places the request and set the variables accordingly
	 *
	 * @throws ProcedureException In case any of the intermediate step fails.
	 */
	@Override
	public Object execute()
		throws ProcedureException
	{
		mLogger.fine("Nodeplacement=>Execute");
		// Zone comes from the zoneTargetName job variable and is used both for the QueryEngine and
		// for placement.
		String zoneName = getSelectedZoneName();
		mLogger.fine("Zone name selected: " + zoneName);
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PL_MSG_START", new Object[]
		{ zoneName }));

		// Get the request Id
		requestId = this.getVariableValueAsString("ssaRequestId");
		mLogger.fine("Request id :" + requestId);
		// Boolean.valueOf yields true only for the text "true" in any case; an unset variable or
		// any other text leaves refresh off.
		this.isRefreshDatabase = Boolean.valueOf(this.getVariableValueAsString("REFRESH_DATABASE"));
		try {
			// Run the query engine to fetch the pool and the hosts associated with it
			queryEngine = new QueryEngine(zoneName, requestId, getConn());
			// Must run after the QueryEngine is set up and before placement, so the RMAN flag
			// reflects the current inner procedure.
			setRMANProvFlag();
			// Do the placement and fetch the list of nodes.
			if(!isRefreshDatabase)
			{
				// Placement fills m_targetNodes and completeDbSid, which initializeTargetList
				// reads; it must therefore run first on a fresh request.
				m_targetNodes = fetchCandidateNodes(zoneName);	
				setTargetTypeForDBCA(); // set to RAC target if provision is RAC
				// Gives HOST_CREDS a default before validateCredentialsSet; on a refresh this is
				// skipped, so HOST_CREDS must already hold a value or validation fails.
				setDefaultCredSet();
			}
			// Initialize the target list.
			initializeTargetList();
			// Checked after initializeTargetList because credential assignment there can rewrite
			// HOST_CREDS to the pool's named credential.
			validateCredentialsSet() ;
			// Relies on SEL_HOST, which setDBAndPathDetails wrote during initializeTargetList on a
			// fresh request.
			createHostTargetList();
			setSIDForAddLsnrStep();
			// The PDB-specific variables are only set when a PDB name prefix was requested.
			String pdbPrefix = getVariableValueAsString("PDB_NAME_PREFIX");
			if(!SsaCommonUtil.isNullOrEmpty(pdbPrefix))
			{
				setValuesForCreatePDBstep();
			}
		} catch(DbaasPlacementNotFeasibleException e1)
		{
			// Only an infeasible placement marks the request as a resource error; every other
			// failure reaches the caller as a ProcedureException without a status change.
			updateStatus();
			throw new ProcedureException(e1.getMessage());
		}
		return(null);
	}

	/**
	 * Sets DB_SID_EX for the add-listener step: empty for a RAC database, the DB_SID value for a
	 * single instance. A locked variable turns into a ProcedureException.
	 */
	private void setSIDForAddLsnrStep() throws ProcedureException {
		String db_sid = getVariableValueAsString("DB_SID");
		if (isRAC())
		{
			try {
				setVariableValue("DB_SID_EX", "");
			} catch (LockedVariableException e) {
				throw new ProcedureException(e.getMessage());
			}
		}
		else
		{
			try {
				setVariableValue("DB_SID_EX", db_sid);
			} catch (LockedVariableException e) {
				throw new ProcedureException(e.getMessage());
			}
		}
	}
	
	/**
	 * Adds one host target for the selected host to HOST_ADD_LSNR_TARGET_LIST, carrying the
	 * listener host name, the listener protocol for the port and a host credential named
	 * defaultHostCred.
	 */
	private void createHostTargetList() throws ProcedureException
	{
		
		hostName = getVariableValueAsString("SEL_HOST");
		TargetList targetList = getTargetList("HOST_ADD_LSNR_TARGET_LIST");
		Target hostTarget ;
		mLogger.fine("Creating Host Target list");
		hostTarget	= createTarget(targetList);
		writeDebugMsgToJobLog("Creating target list for host:"+hostName+"\n");
		hostTarget.setName(hostName);
		hostTarget.setType("host");
		String port = getVariableValueAsString("LISTENER_PORT");
		String listenerHostName = hostName;
		boolean isDestOPC = false;
		
		try {
			// For a PaaS host the listener host name is looked up by host and port; for other
			// hosts it is replaced by the listener machine name only when the database type is
			// oracle_database and a name is found.
			isDestOPC = PaasTargetAPI.isPaasTarget(this.getConn(), hostName, "host");
			if (isDestOPC) {
				listenerHostName = SsaCommonUtil.getListenerHostName(hostName, port);
			} else {
				String databaseType = getVariableValueAsString("DATABASE_TYPE");
				if ("oracle_database".equalsIgnoreCase(databaseType)) {
					String lsnrMachName = SsaCommonUtil.getListenerMachineName(hostName);
					if (!SsaCommonUtil.isNullOrEmpty(lsnrMachName)) {
						listenerHostName = lsnrMachName;
					}
				}
			} 
		} catch (Exception e) {
			// Any lookup failure is logged and the plain host name is used, so listener naming
			// never fails the step.
			mLogger.severe("Error while checking if host (" + hostName + ")"
					+ " is on Oracle Cloud.", e);
			listenerHostName = hostName;
		}
		this.setTargetPropertyForStringVal(hostTarget, "LISTENER_HOST_NAME", listenerHostName);
		
		String protocol;
			try {
				// The protocol depends on both the listener port and the host; a repository error
				// fails the step.
				protocol = SsaDbaasCommonUtil.getProtocol(port,hostName);
			} catch (SQLException e) {
				throw new ProcedureException(e.getMessage());
			}
	    
	    this.setTargetPropertyForStringVal(hostTarget, "LISTENER_PROTOCOL", protocol);
	    writeDebugMsgToJobLog("\n\tProtocol : "+getStringTargetProperty(hostTarget, "LISTENER_PROTOCOL"));
	    EMCredentialReference normalCred = null;
	    try 
	    {
	    	// The pool's credential mode is read from its host_credential_guid property, looked up
	    	// under the selected pool name with the oracle_cloud_zone target type.
	    	TargetInstance tgtInst =
					TargetManager.getInstance().getTargetInstance(queryEngine.getSelectedPoolName(), "oracle_cloud_zone");
	    	String guid =	tgtInst.getProperty("host_credential_guid");
	    	// The marker value pref_creds means the credential comes from preferred credentials on
	    	// an Oracle home rather than from the pool.
	    	if(!SsaCommonUtil.isNullOrEmpty(guid) && guid.equalsIgnoreCase("pref_creds"))
	    	{
	    		 mLogger.fine("Preferred Creds is already set for the host");
	    		if(isRefreshDatabase)
	    		{
		    		  // On a refresh there are no placed nodes, so the Oracle home target is found
		    		  // from the home location and selected host variables.
		    		  String oraclehome= getVariableValueAsString("DB_ORACLE_HOME_LOC");
		    		  String host = getVariableValueAsString("SEL_HOST");
		    		  String ohTgtName = SsaCommonUtil.getOracleHomeTargetNameFromHome(EMSecurityContext.getConnection(), host ,oraclehome  );
		    		  normalCred = SsaCommonUtil.getCredentialReference("", ohTgtName, "oracle_home", CREDS_SET_HOST_CREDS_NORMAL);

	    		}
	    		else
	    		{
	    			// On a fresh request the first placed node's target supplies the credential;
	    			// the value assigned just below is replaced by the named credential associated
	    			// with its HostCredsNormal credential set.
	    			TargetInstance targetInst =
		    				TargetManager.getInstance().getTargetInstance(m_targetNodes.get(0).getTargetName(),
		    						m_targetNodes.get(0).getTargetType());
	    			normalCred = SsaCommonUtil.getCredentialReference("", targetInst.getName(), "oracle_home", CREDS_SET_HOST_CREDS_NORMAL);
	    			EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)getEMCredRef(null,targetInst.getName(), "oracle_home", CREDS_SET_HOST_CREDS_NORMAL  );
	    			normalCred = prefCred.getAssociatedNamedCredentialReference(targetInst.getName());
	
	    		}
	    	}
	    	else
	    	{
		    	// Without preferred credentials the pool's own host credential is used.
		    	normalCred = queryEngine.getCredsFromPool("host_credential_guid");
	    	}
	    }
	    catch (TargetException e)
		{
			throw new ProcedureException("Error while getting the Credentials"+e.getMessage());
		} catch (EMCredentialException e) {
			throw new ProcedureException("Error while getting the Credentials"+e.getMessage());
		} 
	    catch (Exception e) {
			throw new ProcedureException("Error while getting the Credentials"+e.getMessage());
		}  
	    try
		{
	    	// The target is added to the list only after the credential is attached, so a failure
	    	// here leaves the list without this host.
	    	hostTarget.addCredential("defaultHostCred", normalCred);
			writeDebugMsgToJobLog("\t\t Credential usage for host target is set.\n");
		}
		catch(Exception c)
		{
			mLogger.severe("createHostTargetList failed", c);
			throw new ProcedureException(c.getMessage());
		}
		targetList.add(hostTarget);
		
	}
	
	private void setTargetTypeForDBCA() 
	{
		// Only a RAC request provisioned through DBCA switches DATABASE_TYPE to dbTypeRAC; a
		// locked variable is logged and the type is left unchanged.
		if (isRAC()&& isDBCAProv() ) 
		{
			try 
			{
				setVariableValue("DATABASE_TYPE", 
						"dbTypeRAC"); // set to RAC
			} catch (LockedVariableException e) {
				mLogger.severe("Cannot change database_type", e);
			}
		}
		
	}

	private void setDefaultCredSet() throws ProcedureException 
	{
		// When HOST_CREDS is unset it becomes HostCredsNormal with credential set target type
		// OracleHome; an existing value is kept and the target type is not touched.
		String hostCreds =  getVariableValueAsString("HOST_CREDS");
		if(null==hostCreds || hostCreds.isEmpty())
		{
			hostCreds=  CREDS_SET_HOST_CREDS_NORMAL;
			String targetType= "OracleHome";
			try {
				setVariableValue("HOST_CREDS",hostCreds );
				setVariableValue("HOST_CREDSET_TARGET_TYPE",targetType );
			} catch (LockedVariableException e) {
				throw new ProcedureException(e.getMessage());
			}
		}
		writeDebugMsgToJobLog("\n Host credentials used ="+hostCreds);
		
	}
	
	private void validateCredentialsSet() throws ProcedureException
	{
		// Fails the step when HOST_CREDS is null or empty at this point.
		String hostCredVarValue = getVariableValueAsString("HOST_CREDS");
		writeDebugMsgToJobLog("\n The value of the host named cred is "+hostCredVarValue);
		 if(SsaCommonUtil.isNullOrEmpty(hostCredVarValue))
		 {
			 throw new ProcedureException("No Host Credential value set");
		 }
	}

	/*
	 * Method to check if the procedure is RMAN provisioning
	 */
	private void setRMANProvFlag()
	{
		// Reset first so a value from an earlier run does not survive when the inner data is
		// missing or the type is not RMAN.
		this.isRMANProv = false;

		ConfigData innerData = this.getVariableValueAsConfigData("DYNAMIC_CONFIG_DATA", this.getExecData());
		if(null != innerData)
		{
			String procName = innerData.getProcedure().getName();
			if((SsaCommonUtil.getProvType(procName)).equalsIgnoreCase("RMAN"))
			{
				this.isRMANProv = true;
			}
		}
	}

	/**
	 * Method for updating the status of the request to error after no resources are available for provisioning the DB
	 *
	 * @throws ProcedureException Throws procedure in case any of the operations fail.
	 */
	protected void updateStatus()
		throws ProcedureException
	{
		try
		{
			// Marks the request with the no-resource error status; each failure type is logged and
			// rethrown as a ProcedureException.
			SsaDbaasCommonUtil.updateRequestStatus(requestId, RequestStatus.NO_RESOURCE_ERROR);
			mLogger.fine("Request Update successful");
		} catch(NumberFormatException e)
		{
			mLogger.severe("Request Id in incorrect format." + e.getMessage(), e);
			throw new ProcedureException("Request Id in incorrect format." + e.getMessage());
		} catch(RequestException e)
		{
			mLogger.severe("Unable to update the request status due to error: " + e.getMessage(), e);
			throw new ProcedureException("Request Id in incorrect format." + e.getMessage());
		} catch(CfwException e)
		{
			mLogger.severe("Unable to update the request status due to error: " + e.getMessage(), e);
			throw new ProcedureException("Request Id in incorrect format." + e.getMessage());
		} catch(SQLException e)
		{
			mLogger.severe("Unable to update the request status due to error: " + e.getMessage(), e);
			throw new ProcedureException("Request Id in incorrect format." + e.getMessage());
		}
	}

	/**
	 * Method fetches the pool and the hosts associated with it.Then it iterates over the hosts and check if it has required resources available to provision the database.
	 *
	 * @param zoneTarget - ZOne target
	 * @return Returns the candidate nodes chosen by the placement.
	 * @throws ProcedureException Throws procedure in case any of the operations fail.
	 */
	private List<TargetNode> fetchCandidateNodes(String zoneTarget)
		throws ProcedureException,DbaasPlacementNotFeasibleException
	{
		// Runs the primary placement, settles the SID and user database name, then runs standby
		// placement; every checked failure except an infeasible placement is logged and wrapped in
		// a ProcedureException, while DbaasPlacementNotFeasibleException propagates to execute.
		List<TargetNode> tgtNodeList = null;
		// A separate QueryEngine for the same zone and request serves this method; the field
		// instance built in execute is the one used by the credential code.
		QueryEngine queryEngine = new QueryEngine(zoneTarget,requestId, getConn() );


		try
		{
			String memSize = getVariableValueAsString("MEM_SIZE");
			String workloadName = getVariableValueAsString("WORKLOAD_NAME");
			String lsnrPort = getVariableValueAsString("LISTENER_PORT");
			ConfigData configData = this.getVariableValueAsConfigData("DYNAMIC_CONFIG_DATA", this.getExecData());
			String storageType=  SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "DB_STORAGE_TYPE");
			// COMMON_DB_SID is preferred as the SID prefix; DB_SID is used only when it is unset
			// or empty.
			String sidPrefix = getVariableValueAsString("COMMON_DB_SID");
			if(null==sidPrefix || sidPrefix.isEmpty())
			{
				sidPrefix = getVariableValueAsString("DB_SID");
			}
			Map<String,Object> candidateNodeDataMap ;
			PlacementEngine engine =
					PlacementEngine.instance(  	zoneTarget,
							queryEngine.getSelectedPoolName(),
							SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType() );
			//fetch data file location and set it to engine
			ConfigData innerDPData = this.getVariableValueAsConfigData("DYNAMIC_CONFIG_DATA", this.getExecData());
			// The engine needs the data file location from the inner configuration data before
			// placement.
			engine.setdataFileLoc(SsaDbProvCommonProcedureUtil.getVariableValueAsString(innerDPData,"DATA_FILE_LOCATION"));
			String storageSize = getVariableValueAsString("STORAGE_SIZE");
			// STORAGE_SIZE is divided by 1024 and rounded to two decimals with HALF_DOWN: "1500"
			// gives 1.46484375, passed as "1.46"; "2565" gives "2.50". A non-numeric value throws
			// NumberFormatException, reported as an invalid number.
			BigDecimal storageVal = new BigDecimal(Double.valueOf(storageSize)/1024);
			BigDecimal storageSizeVal = storageVal.setScale(2, RoundingMode.HALF_DOWN);
			// MEM_SIZE is parsed as a double and the request id as a long; instance count defaults
			// to 1 and custom hosts are null when none were given.
			candidateNodeDataMap  = engine.placeServiceRequest(this.getConn(), this.getExecutionContext().getOutputWriter(this.getConn())
			, Double.valueOf(memSize).doubleValue(),
			isRAC(),
			getInstanceCount(),
			Long.valueOf(Long.parseLong(requestId)),
			storageSizeVal.toString(),
			sidPrefix ,
			lsnrPort,
			storageType,
			getHostsForCustomPlacement(),
			workloadName
			);

			// The engine's result map carries the node list under CANDIDATE_NODES_KEY and a
			// generated SID under SID_KEY.
			tgtNodeList = (List<TargetNode>) candidateNodeDataMap.get("CANDIDATE_NODES_KEY");
			// SID precedence: an existing DB_SID, then the request's artifact table entry, then
			// the placement-generated SID; DB_SID is only written in the fallback cases.
			completeDbSid = getVariableValueAsString("DB_SID");
			
			if (SsaCommonUtil.isNullOrEmpty(completeDbSid))
			{
				//Get the SID from artifact table
				completeDbSid = getSIDFromAtrifactTable();
				//If SID is not available in the artifact table only then fetch it from the placement
				if(SsaCommonUtil.isNullOrEmpty(completeDbSid))
					completeDbSid = (String) candidateNodeDataMap.get("SID_KEY");
				//Set the DB SID
				this.setVariableValue("DB_SID", completeDbSid);
			}
			
			writeDebugMsgToJobLog("\nDB SID for current request : "+completeDbSid+".\n");
			// USER_INPUT_DATABASE_NAME defaults to the SID when the user gave no name; a given
			// name is written back unchanged.
			String  userInputDbName= getVariableValueAsString("USER_INPUT_DATABASE_NAME");
			if(!SsaCommonUtil.isNullOrEmpty(userInputDbName))
			{
				setVariableValue("USER_INPUT_DATABASE_NAME", userInputDbName);
				writeDebugMsgToJobLog("\nUser Input DB Name for current request USER_INPUT_DATABASE_NAME: "+userInputDbName+"\n");
			}else
			{   
				writeDebugMsgToJobLog("\nUser Input DB Name for current request : NA, hence setting the default dbsid as dbname\n");
				this.setVariableValue("USER_INPUT_DATABASE_NAME", completeDbSid);
				writeDebugMsgToJobLog("\nUpdated USER_INPUT_DATABASE_NAME: "+this.getVariableValueAsString("USER_INPUT_DATABASE_NAME")+"\n");
	
			}
			// Run placement for standby pools
			executeStandbyPlacement(memSize);
		} catch(InvalidEntityException e1)
		{
			logger.severe("Invalid Entity found while fetching node list." + e1.getMessage(), e1);
			throw new ProcedureException("Invalid Entity found while fetching node list." + e1.getMessage());
		} catch(IOException e1)
		{
			logger.severe("Unable to write date to the output log." + e1.getMessage(), e1);
			throw new ProcedureException("Unable to write date to the output log." + e1.getMessage());
		} catch(SQLException e1)
		{
			logger.severe("Exception occured while fetching data from repository." + e1.getMessage(), e1);
			throw new ProcedureException("Exception occured while fetching data from repository." + e1.getMessage());
		} catch(NumberFormatException e)
		{
			// Any NumberFormatException here, including a non-numeric request id, memory or
			// storage size, is reported with this same message.
			logger.severe("SGA provided is not a valid number." + e.getMessage(), e);
			throw new ProcedureException("SGA provided is not a valid number." + e.getMessage());
		}
		catch(EntityException e1)
		{
			logger.severe("Invalid Entity found while fetching node list." + e1.getMessage(), e1);
			throw new ProcedureException("Invalid Entity found while fetching node list." + e1.getMessage());
		} catch(TargetException e1)
		{
			logger.severe("Invalid Entity found while fetching node list." + e1.getMessage(), e1);
			throw new ProcedureException("Invalid Entity found while fetching node list." + e1.getMessage());
		}
		catch(ValidateException e)
		{
			logger.severe("No valid nodes to place the servcie request" + e.getMessage(), e);
			throw new ProcedureException("No valid nodes to place the servcie request" + e.getMessage());

		}
		catch(LockedVariableException e)
		{
			logger.severe("Unable to set the DB_SID variable as the variable is locked. " + e.getMessage(), e);
			throw new ProcedureException("Exception occured while setting variable value. " + e.getMessage());

		}
		return(tgtNodeList);
	}
	
	/**
	 * Creates a list of hosts to be used for custom placement.
	 * The list of hosts is provided as DP value in the request.
	 * The hosts are expected to be in a comma separated format.
	 * 
	 * @return List of hosts; null if the DP "HOSTS_FOR_PLACEMENT" is not provided.
	 */
	private List<String> getHostsForCustomPlacement()
	{
		// Splits HOSTS_FOR_PLACEMENT on commas, trims each part and drops empty and repeated
		// names: " h1, h2,,h1 " gives [h1, h2]. Returns null, not an empty list, when the variable
		// is unset or empty.
		List<String> hosts = null;
		
		String dpValue = getVariableValueAsString("HOSTS_FOR_PLACEMENT");
		if(!SsaCommonUtil.isNullOrEmpty(dpValue))
		{
			String[] hostValues = dpValue.trim().split(",");
			hosts = new ArrayList<String>(hostValues.length);
			for(String host : hostValues)
			{
				host = host.trim();
				if( (!host.isEmpty()) && !hosts.contains(host))
				{
					hosts.add(host);
				}
			}
		}
		
		return hosts;
	}
	/**
	 * Creates a list of hosts to be used for custom placement.
	 * The list of hosts is provided as DP value in the request.
	 * The hosts are expected to be in a comma separated format.
	 * 
	 * @return List of hosts; null if the DP "STANDBYDB_HOSTS_FOR_PLACEMENT" is not provided.
	 */
	private List<String> getStandbyHostsForCustomPlacement()
	{
		// Same parsing as the primary custom host list, applied to STANDBYDB_HOSTS_FOR_PLACEMENT;
		// null when that variable is unset or empty.
		List<String> hosts = null;
		
		String dpValue = getVariableValueAsString("STANDBYDB_HOSTS_FOR_PLACEMENT");
		if(!SsaCommonUtil.isNullOrEmpty(dpValue))
		{
			String[] hostValues = dpValue.trim().split(",");
			hosts = new ArrayList<String>(hostValues.length);
			for(String host : hostValues)
			{
				host = host.trim();
				if( (!host.isEmpty()) && !hosts.contains(host))
				{
					hosts.add(host);
				}
			}
		}
		
		return hosts;
	}
	
	/**
	 * Method builds the host list from the placed nodes (or from the existing configuration on refresh) and populates the required variables
	 *
	 * @throws ProcedureException Throws procedure in case any of the operations fail.
	 */
	private void initializeTargetList()
		throws ProcedureException
	{
		// On a refresh the host list comes from the inner configuration data: RAC_NODE_LIST for
		// RAC, TARGET_HOST_LIST otherwise. If the inner data is absent, hostList keeps its
		// previous value and handleDynamicData later fails the step.
		if(isRefreshDatabase)
		{
			
			ConfigData innerData = getVariableValueAsConfigData("DYNAMIC_CONFIG_DATA", getExecData());
			if(null != innerData){
				 String existingHostListStr = "";
				if(isRAC()){
					existingHostListStr = SsaDbProvCommonProcedureUtil.getVariableValueAsString(innerData, "RAC_NODE_LIST");
					
				}else{
					existingHostListStr = SsaDbProvCommonProcedureUtil.getVariableValueAsString(innerData, "TARGET_HOST_LIST");
				}
				hostList = SsaDbProvCommonProcedureUtil.explodeString(existingHostListStr, ",", true);
			}
			
		}
		else
		{

			// Host names are kept in placement order so index 0 matches the first placed node.
			hostList = new ArrayList<String>(this.m_targetNodes.size());
			for(TargetNode node : m_targetNodes)
			{
				hostList.add(node.getHostName());
			}
			try {
				String memSize = getVariableValueAsString("MEM_SIZE");
				String storageSize = getVariableValueAsString("STORAGE_SIZE");
				mLogger.fine("For given memory size "+memSize+" and storage size "+storageSize+" fine the suitable target");
				// The first placed node is the selected target; an empty node list is not guarded
				// here.
				String hostName = m_targetNodes.get(0).getHostName();
				mLogger.fine("Suitable target found as :"+hostName);
			} catch(NumberFormatException nfEx){
				String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_PLACEMENT_ERROR", new Object[] { nfEx.getMessage() });
				writeDebugMsgToJobLog(errorMsg);
				mLogger.severe("Target list initialization error ", nfEx);
				throw new ProcedureException(errorMsg);
			}
			
		
		}

		try
		{
			// Populate all the required details in the variable associated with the class
			if(!isRefreshDatabase)
			{
				// The first node's target instance supplies the Oracle home and base paths and the
				// selected host.
				TargetInstance tgtInst =
						TargetManager.getInstance().getTargetInstance(m_targetNodes.get(0).getTargetName(), m_targetNodes.get(0).getTargetType());
	
				// Path details must be written first: they set SEL_HOST, which updateCredentials
				// reads for root, GI and ASM preferred credentials.
				setDBAndPathDetails(tgtInst, this.completeDbSid,hostList);
	
				updateCredentials(hostList);
	
				updatePasswords();
			}
			

			// Set the target specific data as required by the procedure configuration
			handleDynamicData(hostList);

		} catch(LockedVariableException lveEx)
		{
			// A locked variable is logged to the job log and the step fails.
			writeDebugMsgToJobLog("\n Error Setting the Computed Variables" + lveEx.getMessage());
			mLogger.severe("Target list initialization error", lveEx);
			throw new ProcedureException("\n Error Setting the Computed Variables", lveEx);
		}
		catch(TargetException e)
		{
			mLogger.severe("Exception occured while fetching target instance." + e.getMessage(), e);
			throw new ProcedureException("Exception occured while fetching target instance." + e.getMessage());
		}

	}

	/*
	 * Method to set the host, SID, database name, Oracle home/base and RAC host/node list variables
	 * @param tgtInst - Target instance of the selected node
	 * @param dbSid - SID of the database
	 * @param hostList - Hosts selected by the placement
	 */
	private void setDBAndPathDetails(TargetInstance tgtInst, String dbSid ,List<String> hostList)
		throws LockedVariableException, ProcedureException
	{
		// The Oracle home path comes from the target's INSTALL_LOCATION property.
		String ohPathLoc = tgtInst.getProperty("INSTALL_LOCATION");
		mLogger.fine("Oracle home path :" + ohPathLoc);
		setVariableValue("SEL_HOST",tgtInst.getHost());
		mLogger.fine("Setting selected host variable as " + getVariableValueAsString("SEL_HOST"));
		setVariableValue("COMMON_DB_SID", dbSid);
		mLogger.fine("Setting SID as " + getVariableValueAsString("COMMON_DB_SID"));

		// Cluster, database and target names are derived only when COMMON_GLOBAL_DB_NAME is still
		// empty; a preset global name leaves CLUSTERNAME and DB_TARGET_NAME untouched.
		String globalDbName = this.getVariableValueAsString("COMMON_GLOBAL_DB_NAME");
		if(null == globalDbName || globalDbName.isEmpty())
		{
			
			if(isRAC()){	
				if (null!=hostList && hostList.size() >0)
				{
					// The cluster is looked up for the first host only.
					String clusterName = getClusterNameFromHost(hostList.get(0));
					writeDebugMsgToJobLog("\nCluster name set to :" + clusterName+ "\n");
					setVariableValue("CLUSTERNAME", clusterName);
				}
			}
			String  userInputDbName= getVariableValueAsString("USER_INPUT_DATABASE_NAME");
			if(!SsaCommonUtil.isNullOrEmpty(userInputDbName))
				setVariableValue("USER_INPUT_DATABASE_NAME", userInputDbName); // Set it as common DB name
			else
				setVariableValue("USER_INPUT_DATABASE_NAME", dbSid); // Set it as common DB name
			// With a domain the global and target names become SID plus domain: SID "sales" and
			// domain "corp" give "sales.corp"; without one both are just the SID.
			String domainName= getVariableValueAsString("COMMON_DOMAIN_NAME");
			if(!SsaCommonUtil.isNullOrEmpty(domainName))
			{
				setVariableValue("COMMON_GLOBAL_DB_NAME", dbSid+"."+domainName); // Set it as common DB name
				setVariableValue("DB_TARGET_NAME", dbSid+"."+domainName);// Set the Target name
				
			}else
			{
				setVariableValue("COMMON_GLOBAL_DB_NAME", dbSid); // Set it as common DB name
				setVariableValue("DB_TARGET_NAME", dbSid);// Set the Target name
			}
			
			mLogger.fine("Setting DB Name as " + getVariableValueAsString("COMMON_GLOBAL_DB_NAME"));
		}

		// The home location is written and read back; an empty result fails the step, whereas an
		// empty Oracle base is not checked.
		setVariableValue("DB_ORACLE_HOME_LOC", ohPathLoc);
		mLogger.fine("Setting oh location as " + getVariableValueAsString("DB_ORACLE_HOME_LOC"));
		String ohLoc = getVariableValueAsString("DB_ORACLE_HOME_LOC");
		if(null == ohLoc || ohLoc.isEmpty())
		{
			throw new ProcedureException("Unable to retrieve Oracle Home from collections");
		}

		setVariableValue("DB_ORACLE_BASE_LOC", tgtInst.getProperty("ORACLE_BASE"));

		mLogger.fine("Setting oh base as " + getVariableValueAsString("DB_ORACLE_BASE_LOC"));
		String bLoc = getVariableValueAsString("DB_ORACLE_BASE_LOC");

		if(isRAC())
		{
			// RAC_HOSTLIST is the comma-joined host list.
			String hosts = implodeList(hostList, ",");
			setVariableValue("RAC_HOSTLIST", hosts);
			mLogger.fine("Setting host list for RAC as " + getVariableValueAsString("RAC_HOSTLIST"));
			String clusterName = this.getVariableValueAsString("CLUSTERNAME");
			
			
			ArrayList<String> nodeNameList= null;
			try 
			{
				// Node names are looked up per host; a failure is only logged, leaving the list
				// null.
				nodeNameList=	SsaCommonUtil.getNodeNameForHost(hostList);
			} catch (Exception e) 
			{
				mLogger.severe("Error getting the nodeNameList", e);
			}
			
			String nodeList = null;
			nodeList = implodeList(nodeNameList, ",");
			// When the joined node names are null or empty, short host names are used:
			// "db1.corp,db2.corp" becomes "db1,db2".
			if(SsaCommonUtil.isNullOrEmpty(nodeList))
			nodeList = implodeList(getHostNameSansDomain(hostList), ",");
			
			setVariableValue("RAC_NODELIST", nodeList);
			mLogger.fine("Setting node list for RAC as " + getVariableValueAsString("RAC_NODELIST"));
		}
	}

	/**
	 * Keeps the input order and skips null entries; a null or empty input gives an empty list.
	 */
	private List<String> getHostNameSansDomain(List<String> hostNameWithDomainList) {
		List<String> hostNameSansDomainList = new ArrayList<String>();
		if(hostNameWithDomainList != null && hostNameWithDomainList.size() > 0) {
			Iterator<String> ite = hostNameWithDomainList.iterator();
			while(ite.hasNext()) {
				String hostWithDomain = ite.next();
				if(hostWithDomain != null) {
					hostNameSansDomainList.add(getHostNameSansDomain(hostWithDomain));
				}
			}
		}
		return hostNameSansDomainList;
	}
	
	/**
	 * Cuts at the first dot: "node1.a.b" gives "node1"; a name without a dot, or null, is returned
	 * unchanged.
	 */
	private String getHostNameSansDomain(String hostNameWithDomain) {
		String hostNameSansDomain = null;
		if(hostNameWithDomain != null && hostNameWithDomain.indexOf(".") != -1) {
			hostNameSansDomain = hostNameWithDomain.substring(0, hostNameWithDomain.indexOf("."));
		} else {
			hostNameSansDomain = hostNameWithDomain;
		}
		return hostNameSansDomain;
	}
	/**
	 * Method sets up credentials for the target on basis of required privileges.
	 *
	 * @param hostList
	 * @throws ProcedureException
	 */
	private void updateCredentials(List<String> hostList)
		throws ProcedureException
	{
		// Resolves normal, root, GI and ASM credentials into the fields later passed to the
		// placement handler; each one comes from the pool unless its guid property is pref_creds.
		writeDebugMsgToJobLog("\n\tFetching the credentials of the pool\n");
		String credGuid = null;
		String rootCredGuid = null;
		String gridCredGuid = null;
		String asmCredGuid = null;
		String configType= null;
		try
		{
			mLogger.fine("Assigning preferred creds to the hosts");
			 // The four credential guids are properties of the target named after the selected
			 // pool with type oracle_cloud_zone.
			 TargetInstance tgtInst =
						TargetManager.getInstance().getTargetInstance(queryEngine.getSelectedPoolName(), "oracle_cloud_zone");
			credGuid =	tgtInst.getProperty("host_credential_guid");
			rootCredGuid= tgtInst.getProperty("root_credential_guid");
			gridCredGuid= tgtInst.getProperty("gi_credential_guid");
			asmCredGuid= tgtInst.getProperty("asm_credential_guid");
			configType = SsaCommonUtil.getConfigtype(EMSecurityContext.getConnection(),
					queryEngine.getSelectedPoolName(), "oracle_cloud_zone");
			// With preferred credentials, the normal credential is the first node's Oracle home
			// credential; otherwise the pool's named credential is first assigned to all hosts,
			// then read from the pool with the zone's normal_credential_guid as fallback.
			if(!SsaCommonUtil.isNullOrEmpty(credGuid) && credGuid.equalsIgnoreCase("pref_creds"))
			{
				mLogger.fine("Preferred Creds  set for the host");
				TargetInstance targetInst =
						TargetManager.getInstance().getTargetInstance(m_targetNodes.get(0).getTargetName(), m_targetNodes.get(0).getTargetType());
				TargetTypeUtil targetTypeUtil 	=  new TargetTypeUtil(targetInst.getName(),
						TargetTypeUtil.PREF_CRED_TARGET_TYPE.HOME_CREDENTIAL);
				m_normalCred = targetTypeUtil.getOracleHomeCreds();
			}
			else
			{

				credGuid = assignPrefCredToHosts(this.getSelectedZoneName(), hostList);
				mLogger.fine("Credential guid to be assigned is :"+credGuid );
				m_normalCred = queryEngine.getCredsFromPool("host_credential_guid");
				if (null==m_normalCred)
				{
					writeDebugMsgToJobLog("\n\t\t**Unable to fetch the Normal Host Credentials from the Pool, check if the Zone has the Credentials set\n");
					m_normalCred = queryEngine.getCredsFromZone("normal_credential_guid");
				}
			}
			
			// An empty or non-pref_creds guid reads the root credential from the pool; pref_creds
			// reads the selected host's root preferred credentials.
			if(SsaCommonUtil.isNullOrEmpty(rootCredGuid)|| (!(rootCredGuid.equalsIgnoreCase("pref_creds"))))
			{
				m_rootCred = queryEngine.getCredsFromPool("root_credential_guid");
			}
			else
			{ 
					mLogger.fine("Preferred Creds is already set for the host");
					TargetTypeUtil targetTypeUtil 	=  new TargetTypeUtil(getVariableValueAsString("SEL_HOST"),
							TargetTypeUtil.PREF_CRED_TARGET_TYPE.ROOT_CREDENTIAL);
					m_rootCred = targetTypeUtil.getRootCreds();
			}
			// Same rule for GI; the preferred path can return null for a non-SIHA host whose
			// config type is oracle_database.
			if( SsaCommonUtil.isNullOrEmpty(gridCredGuid) || (!(gridCredGuid.equalsIgnoreCase("pref_creds"))))
			{
				/** call this api for getting grid creds **/
				m_giCred = queryEngine.getCredsFromPool("gi_credential_guid");
			}
			else
			{
				mLogger.fine("Preferred Creds  set for the Cluster");
				//OracleRestart
				 String m_clusterTargetName= null;
				  String hostname= getVariableValueAsString("SEL_HOST");
				 //SIHA stuff
				 m_giCred = fetchCredForGrid(hostname, configType);
			}
			
			// Same rule for ASM, resolved through the SIHA ASM instance or the ASM cluster target
			// of the selected host.
			if( SsaCommonUtil.isNullOrEmpty(asmCredGuid) || (!(asmCredGuid.equalsIgnoreCase("pref_creds"))))
			{
				/** call this api for getting asm creds **/
				m_asmCred = queryEngine.getCredsFromPool("asm_credential_guid");
			}
			else
			{
				mLogger.fine("Preferred Creds  set for the Cluster");
				String asmTargetName = null;
				String hostname = getVariableValueAsString("SEL_HOST");
				m_asmCred = fetchCredForASM(hostname, configType);
			}
						
			mLogger.fine("Normal credential from pool : " + m_normalCred + " Root Credential from pool : " + m_rootCred + " GI Credential from pool : " + m_giCred +
					" ASM Credential from Pool : "+m_asmCred);
					
		}
		catch(TargetException e)
		{
			mLogger.severe("Getting the creds ", e);
			throw new ProcedureException(e.getMessage());
		} 
		catch(EMCredentialException e)
		{
			mLogger.severe("Getting the creds", e);
			throw new ProcedureException(e.getMessage());
		} catch(InvalidEntityException e)
		{
			mLogger.severe("Error while fetching defualt credentials", new Object[] { e.getMessage() });
			throw new ProcedureException(e.getMessage());
		} catch(SQLException e)
		{
			mLogger.severe("Error while fetching defualt credentials", new Object[] { e.getMessage() });
			throw new ProcedureException(e.getMessage());
		}
		// Only the normal credential is mandatory; root, GI and ASM may be null at this point.
		if(null == m_normalCred)
		{
			throw new ProcedureException("Unable to retrieve normal user credential from the pool");
		}
		

	
	}

	/**
	 * Method validates the passwords and copies the SYS password to the other admin passwords when they are the same
	 *
	 * @throws ProcedureException
	 */
	private void updatePasswords()
		throws ProcedureException
	{
		try
		{
			// When DB_ADMIN_PASSWORD_SAME is "true" in any case, the SYS password must be set and
			// is copied to SYSTEM and monitoring; otherwise SYSTEM and monitoring passwords must
			// each be set.
			String allPasswordsSame = getVariableValueAsString("DB_ADMIN_PASSWORD_SAME");
			mLogger.fine("all passwords are same ? " + allPasswordsSame);
			
			String sysPassword = getVariableValueAsString("COMMON_DB_SYS_PASSWORD");
			String monitoringUsername = getVariableValueAsString("DB_TARGET_MONITORING_USERNAME");	
			// The monitoring user name is written back with its current value.
			this.setVariableValue("DB_TARGET_MONITORING_USERNAME", monitoringUsername);
			if(null != allPasswordsSame && (!allPasswordsSame.isEmpty()) && allPasswordsSame.equalsIgnoreCase(Boolean.TRUE.toString()))
			{
				
				if(null == sysPassword || sysPassword.isEmpty())
				{
					throw new ProcedureException("DB_ADMIN_PASSWORD_SAME is set to true but COMMON_DB_SYS_PASSWORD is empty or null ");
				}
				setVariableValue("COMMON_DB_SYSTEM_PASSWORD", sysPassword);
				setVariableValue("DB_TARGET_MONITORING_PASSWORD", sysPassword);
				
			} else
			{
				String systemPassword = getVariableValueAsString("COMMON_DB_SYSTEM_PASSWORD");
				String monitoringPassword = getVariableValueAsString("DB_TARGET_MONITORING_PASSWORD");	
				if(null == systemPassword || systemPassword.isEmpty())
				{
					throw new ProcedureException("COMMON_DB_SYSTEM_PASSWORD is empty or null ");
				}
				if(null == monitoringPassword || monitoringPassword.isEmpty())
				{
					throw new ProcedureException("DB_TARGET_MONITORING_PASSWORD is empty or null ");
				}
			}
		} catch(LockedVariableException e)
		{
			mLogger.severe("Setting /checking the passwords", e);
			throw new ProcedureException(e.getMessage());
		}
	}

	
	/**
	 * Method returns Home version of the passed location
	 * @param hostName -Name of the target to fetch the instance
	 * @param homeLocation - Location of the home whose version has to be fetched
	 * @return Version of passed home location
	 * 
	 */
	private String getHomeVersion(String hostName, String homeLocation) {
		// Returns null when the host or home is empty or the query fails; the SQL error is only
		// logged.
		String dbHomeVersion = null;
		if (!SsaCommonUtil.isNullOrEmpty(hostName)
				&& !SsaCommonUtil.isNullOrEmpty(homeLocation)) {
			// Go to mgmt$oh_component to get the version.
			try {
				dbHomeVersion = getHomeVersionFromHost(hostName, homeLocation,
						getConn());
			} catch (SQLException e) {
				logger.severe("Exception while trying to get the home version",
						e);
			}
		}
		return dbHomeVersion;
	}

	/**
	 * Method returns Home version of the passed location
	 * @param hostName - Name of the target to fetch the instance
	 * @param homeLocation - Location of the home whose version has to be fetched
	 * @param conn - Connection to the repository
	 * @return Version of passed home location
	 * 
	 */
	private String getHomeVersionFromHost(String hostName, String homeLocation,
			Connection conn) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		String ohVer = null;
		try {
			// Reads the oracle.server component version for the home on that host; only the first
			// row is used.
			String query = "select distinct VERSION from MGMT$OH_COMPONENT where COMPONENT_NAME='oracle.server' and HOST_NAME=? and HOME_LOCATION=?";
			pStmt = conn.prepareStatement(query);
			pStmt.setString(1, hostName);
			pStmt.setString(2, homeLocation);
			rSet = pStmt.executeQuery();
			if (rSet != null) {
				// only one row
				if (rSet.next())
					ohVer = rSet.getString(1);
			}

		} finally {
			// Statement and result set are closed on every path; the connection belongs to the
			// caller.
			JDBCUtil.close(pStmt,rSet);
		}
		return ohVer;
	}
	
	
	/**
	 * Method to set all the parameter values which are used by the procedure.
	 *
	 * @return
	 */
	private Map<String, Object> getParamValues( List<String> tgtHostList, EMCredentialReference cred, EMCredentialReference rootCred,  EMCredentialReference giCred, EMCredentialReference asmCred)
	{
		// Builds the parameter map the placement handler writes into the inner configuration;
		// credentials are added only when non-null, so an absent key means that credential was not
		// resolved.
		Map<String, Object> values = new HashMap<String, Object>();

		values.put("HOST_LIST", tgtHostList);
		mLogger.fine("HOST_LIST : " + tgtHostList);

		/** updating all the credential values **/
		
		if(null != cred)
		{
			values.put("CRED_REF", cred);
			mLogger.fine("CRED_REF : " + cred);
		}
		if(null != rootCred)
		{
			values.put("ROOT_CRED_REF", rootCred);
			mLogger.fine("ROOT_CRED_REF : " + rootCred);
		}
		if(null != giCred)
		{
			values.put("GI_CRED_REF", giCred);
			mLogger.fine("GI_CRED_REF : " + giCred);
		}
		
		if(null != asmCred)
		{
			values.put("ASM_CRED_REF", asmCred);

		}
		
		String pdbPrefix = getVariableValueAsString("PDB_NAME_PREFIX");
		if(!SsaCommonUtil.isNullOrEmpty(pdbPrefix))
		{
			setStringValueToMap(values, "PDB_NAME_PREFIX", "PDB_NAME_PREFIX");
			setStringValueToMap(values, "COMMON_PDB_ADMIN_PASSWORD", "COMMON_PDB_ADMIN_PASSWORD");
			setStringValueToMap(values, "PDBADMIN", "PDBADMIN");
			
		}
		

		setStringValueToMap(values, "GLOBAL_DB_NAME", "COMMON_GLOBAL_DB_NAME");
		setStringValueToMap(values, "USER_INPUT_DATABASE_NAME", "USER_INPUT_DATABASE_NAME");
		
		setStringValueToMap(values, "DB_SID", "COMMON_DB_SID");
		setStringValueToMap(values, "DB_SERVICE_NAME", "DB_SERVICE_NAME");

		setStringValueToMap(values, "MONITORING_USERNAME", "DB_TARGET_MONITORING_USERNAME");
		setStringValueToMap(values, "MONITORING_PASSWORD", "DB_TARGET_MONITORING_PASSWORD");

		setStringValueToMap(values, "SYSTEM_PASSWORD", "COMMON_DB_SYSTEM_PASSWORD");
		setStringValueToMap(values, "SYS_PASSWORD", "COMMON_DB_SYS_PASSWORD");

		setStringValueToMap(values, "DOMAIN_NAME", "COMMON_DOMAIN_NAME");
		setStringValueToMap(values, "OBASE_LOC", "DB_ORACLE_BASE_LOC");
		setStringValueToMap(values, "OH_LOC", "DB_ORACLE_HOME_LOC");
		// DATABASE_VERSION is read from the first host's home, so the host list must be non-empty;
		// the value is null when the lookup fails.
		values.put("DATABASE_VERSION", getHomeVersion(tgtHostList.get(0),getVariableValueAsString("DB_ORACLE_HOME_LOC")));
		setStringValueToMap(values, "LISTENER_PORT", "LISTENER_PORT");
		setStringValueToMap(values, "WORK_DIR", "WORK_DIR");
		setStringValueToMap(values, "NON_ADMIN_LOCKED_USERS", "DB_USER_NAMES");
		setStringValueToMap(values, "NON_ADMIN_LOCKED_PASSWORD", "DB_USER_PASSWORDS");
		setStringValueToMap(values, "PROFILE_VERSION_URN", "PROFILE_VERSION_URN");
		setStringValueToMap(values, "SRC_WALLET_PWD", "SRC_WALLET_PWD");
		setStringValueToMap(values, "DEST_WALLET_PWD", "DEST_WALLET_PWD");
		setStringValueToMap(values, "DB_CHARSET", "DB_CHARSET");
		setStringValueToMap(values, "NATIONAL_CHARSET", "NATIONAL_CHARSET");
		//Addition of Init parameters for Database Creation
		values.put("INIT_PARAMS", getVariableValueAsList("INIT_PARAMS",null));
		mLogger.fine("INIT_PARAMS : " + getVariableValueAsList("INIT_PARAMS",null));
		setStringValueToMap(values, "NONADMIN_SSA_ACC_DB_USER_NAMES", "NONADMIN_SSA_ACC_DB_USER_NAMES");
		// The non-admin user password comes from the USER_PASSWORD variable.
		setStringValueToMap(values, "NONADMIN_SSA_ACC_DB_USER_PASSWORD", "USER_PASSWORD");
		
		// The stage location is passed only when it is set.
		String stgLoc=	getVariableValueAsString("STAGE_LOCATION");
		// STAGE_LOCATION is left out of the map entirely when unset, unlike other string values,
		// which are stored even when null.
		if(!SsaCommonUtil.isNullOrEmpty(stgLoc))
		{
			setStringValueToMap(values, "STAGE_LOCATION", "STAGE_LOCATION");
		}
		
		// RAC host and node lists are sent only for RAC; the config type and cluster name only
		// when provisioning through DBCA.
		if(isRAC() )
		{
			setStringValueToMap(values, "RAC_HOSTLIST", "RAC_HOSTLIST");
			setStringValueToMap(values, "RAC_NODELIST", "RAC_NODELIST");
			if( isDBCAProv())
			{
				setStringValueToMap(values, "RAC_CONFIG_TYPE", "RAC_CONFIG_TYPE");  // Required for DBCA
				setStringValueToMap(values, "CLUSTERNAME"	, "CLUSTERNAME");		// Required for DBCA
			}
		}
		// Set all application specific variable.
		setStringValueToMap(values, "DATA_UPGRADE_REQUIRED", "DATA_UPGRADE_REQUIRED");
		
		
		// Add the variable defining the refresh of database
		setStringValueToMap(values, "REFRESH_DATABASE", "REFRESH_DATABASE");
		setStringValueToMap(values, "IS_RAC_ONE", "IS_RAC_ONE");

		// Add service name in place of racOneServiceName. ServiceName is same as DB_SERVICE_NAME for both RACOne and Non-Racone
		setStringValueToMap(values, "RAC_ONE_SERVICE_NAME", "DB_SERVICE_NAME");
		setStringValueToMap(values, "HOST_CREDSET_TARGET_TYPE", "HOST_CREDSET_TARGET_TYPE");
		
		return(values);
	}
	
	/**
	 * 
	 * @param values Map to which the parameters need to be set
	 * @param varName Variable Name used for value in the map
	 * @param valueVar Variable whose value is to be set to the Map
	 */
	private void setStringValueToMap(Map<String, Object> values,String varName,String valueVar)
	{
		// Copies one job variable into the map under a possibly different key; a null value is
		// stored as null.
		String value = getVariableValueAsString(valueVar);
		values.put(varName, value);
	}

	/**
	 * Method to pass the data as requred by the procedure configuration to be used by the launched procedure
	 *
	 * @param tgtHostList
	 * @throws ProcedureException
	 */
	private void handleDynamicData(List<String> tgtHostList)
		throws ProcedureException
	{
		mLogger.fine("Handlin' the inner configuration data");

		ConfigData innerData = getVariableValueAsConfigData("DYNAMIC_CONFIG_DATA", this.getExecData());
		if(null != innerData)
		{
			mLogger.fine("The inner dynamic configuration data is set");
			String procName = innerData.getProcedure().getName();
			mLogger.fine("Procedure name  : " + procName);
			// The provisioning type is derived from the inner procedure's name and selects the
			// placement handler.
			String provType = (SsaCommonUtil.getProvType(procName));
			 
			// If provType is either Thin_provisioning or container sync, and root creds are not set
			if(( provType.equalsIgnoreCase("THIN_PROVISIONING") 
					|| (provType.equalsIgnoreCase("CONT_SYNC")))
					&& null == m_rootCred && (! isRefreshDatabase))
			{
				throw new ProcedureException("Root credentials is mandatory for Thin Provisioning. Please set the root credentials for the host in the Pool and retry the step.");
			}
			String liveCloneDBGuid = getVariableValueAsString("LIVE_CLONE_DATABASE_GUID", this.getExecData());
			// Thin provisioning of a live clone, marked by a non-empty LIVE_CLONE_DATABASE_GUID,
			// also needs a GI credential outside a refresh.
			if(provType.equalsIgnoreCase("THIN_PROVISIONING") && null == m_giCred 
					&& !SsaCommonUtil.isNullOrEmpty(liveCloneDBGuid)
					&& (!isRefreshDatabase))
			{
				throw new ProcedureException("GI credentials is mandatory for Thin Provisioning for live clone. Please set the root credentials for the host in the Pool and retry the step.");
			}
			try
			{
				setVariableValue("PROVISIONING_TYPE", provType);
				DbPlacement placementHandler = (new SsaDbProvisioningFactory()).getPlacementHandler(provType);
				mLogger.fine("Placement handler : " + placementHandler);
				// The target type passed to the handler follows the RAC flag.
				String targetType = isRAC() ? "rac_database" : "oracle_database";
				mLogger.fine("Target type : " + targetType);
				
				if(null != tgtHostList && (!tgtHostList.isEmpty()))
				{
					// Resolves WORK_DIR from the first host's agent before the parameter map is
					// built, so the map receives the resolved directory.
					setStageDir(tgtHostList.get(0));
				}
				
				// The handler applies the collected parameters to the inner configuration data for
				// this target type.
				placementHandler.updateConfigData(targetType, getParamValues(tgtHostList, m_normalCred, m_rootCred, m_giCred,m_asmCred), innerData);

			} catch(SsaDbProvisioningException e)
			{
				mLogger.severe("Dynamic config data handling exception ", e);
				throw new ProcedureException(e.getMessage());
			} catch(LockedVariableException lveEx)
			{
				writeDebugMsgToJobLog("\n Error Setting the Computed Variables" + lveEx.getMessage());
				mLogger.severe("Dynamic config data handling exception ",  lveEx);
				throw new ProcedureException("\n Error Setting the Computed Variables", lveEx);
			}

		} else
		{
			mLogger.fine("The inner dynamic configuration data is not set");
			// Missing inner configuration data fails the step on both fresh and refresh runs.
			throw new ProcedureException("Inner configuration data is not set");
		}

	}

	/**
	 * Method fetches the host credentials of the pool, then tries to assign preferred credentials to all the hosts if the credentials are not assigned to them.
	 *
	 * @param zoneName - Zone in which the host are a part of.
	 * @param hosts - Hosts to which preferred credentials needs to be assigned.
	 * @return Guid of the assigned credential; null if no hosts are given.
	 * @throws ProcedureException
	 */
	private String assignPrefCredToHosts(String zoneName, List<String> hosts)
		throws ProcedureException
	{
		// Returns null without assigning anything when there are no hosts; the caller still reads
		// the credential from the pool afterwards.
		if((hosts == null) || (hosts.size() == 0))
		{
			writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PL_MSG_NO_HOST_CRED"));
			return(null);
		}

		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PL_MSG_CRED_DETERMINATION"));
		String cred_guid = null;
		EMCredentialInfo credInfo = null;
		try
		{
			// The pool's host credential is tried first, then the zone's credential.
			EMCredentialReference credentialReference =
				queryEngine.getCredsFromPool("host_credential_guid");
			if(credentialReference == null)
			{
				writeDebugMsgToJobLog("\n\t\t**Unable to fetch the Normal Host Credentials from the Pool, check if the Zone has the Credentials set\n");

				credentialReference = SsaCommonUtil.getCredentialReferenceFromZone(zoneName);
			}


			// Only a named credential reference yields a guid and credential info; any other
			// reference type leaves the guid null and the step fails below.
			if(credentialReference instanceof EMCredentialReferenceForCredName)
			{
				credInfo = ((EMCredentialReferenceForCredName) credentialReference).getCredentialInfo();
				logger.fine("Got the credential from the Zone for normal host creds where zone name :" + zoneName);

				cred_guid = ((EMCredentialReferenceForCredName) credentialReference).getCredentialInfo().getCredentialGuid();
				logger.fine("Got the Credential guid from the zone for normal host creds : " + cred_guid);
			}

		} catch(TargetException e)
		{
			String errorMsg =
				SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_TGT_PROP_ERROR", new Object[]
				{ zoneName });
			writeErrMsgToJobLog(errorMsg);
			logger.warning(errorMsg, e);
			throw new ProcedureException(errorMsg, e);
		} catch(EMCredentialException e)
		{
			String errorMsg =
				SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_TGT_PROP_ERROR", new Object[]
				{ zoneName });
			writeErrMsgToJobLog(errorMsg);
			logger.warning(errorMsg, e);
			throw new ProcedureException(errorMsg, e);
		}

		if(cred_guid != null)
		{
			if(credInfo != null)
			{
				// Each host gets the named credential as its HostCredsNormal preferred credential,
				// and HOST_CREDS becomes name:owner. A failure stops the loop, while hosts already
				// handled keep their assignment.
				for(String hostname : hosts)
				{
					try
					{
						EMCredentialService cs = EMSecurityContext.getCredentialService();
						
						cs.setPreferredCredential(getConn(), hostname, "host", CREDS_SET_HOST_CREDS_NORMAL ,credInfo.getCredOwner(),
							credInfo.getCredName());
						// updating normalHost creds pdb variable with normal creds
						setVariableValue("HOST_CREDS", credInfo.getCredName()+":"+credInfo.getCredOwner());


					} catch(EMCredentialException emce)
					{
						String errorMsg =
							SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_PREF_CRED_SET_ERROR", new Object[]
							{ hostname });
						writeErrMsgToJobLog(errorMsg);
						logger.warning(errorMsg + " using named cred " + credInfo.getCredName() + " (" + credInfo.getCredOwner() + ", " + credInfo.getCredentialGuid() + ")",
							emce);
						throw new ProcedureException(errorMsg, emce);
					} catch(LockedVariableException e)
					{
						throw new ProcedureException(e.getMessage());
					}
				}
			} else
			{
				writeErrMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_HOST_CRED_NULL") + " CredInfo");
				throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_HOST_CRED_NULL") + " CredInfo");
			}
		} else
		{
			writeErrMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_HOST_CRED_NULL") + " CredGuid");
			throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_HOST_CRED_NULL") + " CredGuid");
		}

		return(cred_guid);
	}

	/**
	 * Method returns the instance count to be used for the request. If no value is set then method returns 1.
	 *
	 * @return
	 */
	private int getInstanceCount()
	{
		// Returns 1 for an unset or blank value and for any parse failure: "3" gives 3, while " 3"
		// gives 1 because the value is not trimmed before parsing.
		try
		{
			// Fetch the instance count
			String count = getVariableValueAsString("INSTANCE_COUNT");

			if(null != count && count.trim().length() > 0)
			{
				return(Integer.parseInt(count, 10));
			} else
			{
				return(1);
			}
		} catch(Exception e)
		{
			mLogger.severe("Exception occured while parsing instance count. " + e.getMessage(), e);
			return(1);
		}
	}

	/**
	 * Method fetches the virtual Oracle Cloud Zone Target to which the request was executed
	 *
	 * @return - virtual Oracle Cloud Zone Target
	 */
	private String getSelectedZoneName()
	{
		return(getVariableValueAsString("zoneTargetName"));
	}



	/**
	 * Method fetches the name of the cluster associated with a host
	 * 
	 * @param hostName - Name of the host.
	 * @return
	 * @throws ProcedureException
	 */
	private String getClusterNameFromHost(String hostName)
		throws ProcedureException
	{
		String clusterName = null;

		// Finds clusters that contain the host through internal_contains associations; if several
		// match, the last row read wins, and null means none.
		String FETCH_CLUSTERNAME_FROM_HOST = "SELECT clutgt.target_name cluster_name "
											 + "FROM mgmt$target clutgt,gc$assoc_instances assoc,mgmt$target dest "
											 + "WHERE clutgt.target_type = 'cluster' "
											 + "AND assoc.source_me_guid = clutgt.target_guid  " + "AND dest.target_guid = assoc.dest_me_guid "
											 + "AND assoc.assoc_type = 'internal_contains' " + "AND dest.target_type = 'host' " + "AND dest.target_name = ? "
											 + "GROUP BY clutgt.target_name";
		ResultSet rs = null;
		PreparedStatement stmt = null;
		try
		{
			stmt = getConn().prepareStatement(FETCH_CLUSTERNAME_FROM_HOST);
			stmt.clearParameters();
			stmt.setString(1, hostName);
			rs = stmt.executeQuery();
			if(rs != null)
			{
				while(rs.next())
				{
					clusterName = rs.getString(1);
					writeDebugMsgToJobLog("\nCluster value : " + clusterName + "\n");
				}
			}

		} catch(SQLException e)
		{
			throw new ProcedureException(e.getMessage());
		}
		finally
		{
			JDBCUtil.close(stmt,rs);
		}
		return(clusterName);
	}
	
	/**
	 * This method returns the SID generated using the placement which is stored in the artifacts table
	 * @return SID 
	 */
	private String getSIDFromAtrifactTable()
	{
		
		// A non-numeric request id throws NumberFormatException here, which the placement code
		// reports as an invalid number.
		String requestIdAsString = getVariableValueAsString("ssaRequestId");
		long requestId = Long.parseLong(requestIdAsString);
		Connection conn = null;
		String pdbName = "";
		CallableStatement cStmt = null;
		ResultSet resultSet = null;
		try 
		{
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
			// Calls the artifact package function for this request's DATABASE_SID value on its own
			// connection, which is closed afterwards.
			cStmt =
					conn.prepareCall("{? = call ssa_dbaas_artifact.getScalarArtValFromReqId(?, ?)}");
			cStmt.clearParameters();
			// Parameter 1 is the function's return value
			cStmt.registerOutParameter(1, Types.VARCHAR);
			cStmt.setLong(2, requestId);
			cStmt.setString(3, "DATABASE_SID");
			cStmt.execute();
			pdbName = cStmt.getString(1);
		} catch (SQLException e) 
		{
			// A SQL error is only logged; the method then returns the empty string it started
			// with, and placement supplies the SID.
			mLogger.warning("Unable to fetch SID from the artifacts table. "+e.getMessage(), e);
		}
		finally
		{
			JDBCUtil.close(conn,cStmt,resultSet);
		}
		return pdbName;
	}
	
	private void setStageDir(String hostName)
	{
		try {
			Connection conn = this.getConn();


			// The host's agent URL gives a client whose plugin environment holds the agent stage
			// directory.
			String emdURL = TargetManager.getInstance()
					.getAgentEmdUrl(hostName, "host", conn);
			TMClient tmClient = TMClientFactory.getTMClient(emdURL);
			TMEnvironment env = tmClient.getPluginEnvironment(null);
			if (env != null) {
				String workDir = env.get("emStageDir");
				String newDir = workDir;
				String oldDir = getVariableValueAsString("WORK_DIR");
				// When WORK_DIR is empty it becomes the agent stage directory itself; otherwise
				// only its first template label is replaced, e.g. "%emd_emstagedir%/job" with
				// stage "C:\stage" becomes "C:\stage/job".
				if (!SsaCommonUtil.isNullOrEmpty(oldDir)) {
					// Replace the %emd_emstagedir% template label with the
					// agent's stage dir, escaping backslashes for replaceFirst.
					workDir = workDir.replace("\\", "\\\\");
					newDir = oldDir.replaceFirst("%emd_emstagedir%", workDir);
				}
				writeDebugMsgToJobLog("\nSetting Variable WORK_DIR with value :"+newDir);
				setVariableValue("WORK_DIR", newDir);
			}
		} catch (TargetException e) {
			// Every failure here is logged and WORK_DIR is left unchanged; the step continues.
			logger.severe("Unable to fetch target instance. "+e.getMessage(), e);
		} catch (Exception e) {
			logger.severe("Unable to fetch TM client agent properties. "+e.getMessage(), e);
		}
		
	}
	
	protected void executeStandbyPlacement(String memSize)
			throws ProcedureException,SQLException,InvalidEntityException,EntityException,TargetException,IOException,DbaasPlacementNotFeasibleException,ValidateException
	{
		// Standby placement runs only when STANDBY_REQUIRED is "true" in any case, and reuses the
		// primary's listener port, storage type, memory, storage size, workload and request id.
		String standbyRequired= getVariableValueAsString("STANDBY_REQUIRED");
		String lsnrport = getVariableValueAsString("LISTENER_PORT");
		ConfigData configData = this.getVariableValueAsConfigData("DYNAMIC_CONFIG_DATA", this.getExecData());
		String storageType=  SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "DB_STORAGE_TYPE");
		if (Boolean.TRUE.toString().equalsIgnoreCase(standbyRequired))
		{
			writeDebugMsgToJobLog("\n===============================================================\n");
			writeDebugMsgToJobLog("\n\nUser has requested to Create Standby Database");
			writeDebugMsgToJobLog("\n\nExecuting Placement for Standby Pools");
			List<String> standbyDatabases = getVariableValueAsList("STANDBY_DB_DETAILS", null);
			List<HashMap<String,String>> standbyList = new ArrayList<HashMap<String,String>>(); 
        	for(String standbyDatabase: standbyDatabases)
        	{
        		HashMap<String,String> standbyDatabaseMap = new HashMap<String,String>();
        		// Each STANDBY_DB_DETAILS entry is a list of key=value pairs separated by
        		// semicolons, e.g. "pool=P1;databaseType=rac_database;databaseRACInstanceCount=2".
        		String[] standbyItems = standbyDatabase.split(";");
        		for(String standbyDatabaseItem: standbyItems)
        		{
        			String[] standbyDatabaseItemList = standbyDatabaseItem.split("=");
        			String standbyKey = standbyDatabaseItemList[0];
        			String standbyValue = "";
        			// A pair without exactly one equals sign stores an empty value: "delay" and
        			// "a=b=c" both map to "".
        			if(standbyDatabaseItemList.length == 2)
        			{
        				standbyValue = standbyDatabaseItemList[1];
        			}
        			standbyDatabaseMap.put(standbyKey, standbyValue);
        		}
        		
        		standbyList.add(standbyDatabaseMap);
        		
        	}
        	int standbyDatabaseCount = standbyDatabases.size();
        	writeDebugMsgToJobLog("\n\nStandby Database Count :" + standbyDatabaseCount);
        	List<String> standbyMasterList = new ArrayList<String>();
        	List<String> standbyDelayMasterList = new ArrayList<String>();
        	for(HashMap<String,String> standbyDatabaseMap: standbyList)
        	{
        		String standbyPool = standbyDatabaseMap.get("pool");
        		String standbyDatabaseType = standbyDatabaseMap.get("databaseType");
        		// A missing or non-numeric databaseRACInstanceCount throws NumberFormatException
        		// and stops standby placement.
        		int standbyRACInstanceCount = Integer.parseInt(standbyDatabaseMap.get("databaseRACInstanceCount"),10);
        		String standbyDatabaseSIDPrefix = standbyDatabaseMap.get("databaseSIDPrefix");
        		String standbyDatabaseSID = standbyDatabaseMap.get("databaseUniqueName");
        		String standbyDatabaseDelay = standbyDatabaseMap.get("databaseDelay");
        		String standbyIsRACOne = standbyDatabaseMap.get("isRACOne");
				String standbyCustomPlacementHostName =
						standbyDatabaseMap.get("hostName");	
				List<String> hosts = null;
				if(!SsaCommonUtil.isNullOrEmpty(standbyCustomPlacementHostName))
				{
					String[] hostValues = standbyCustomPlacementHostName.trim().split(",");
					hosts = new ArrayList<String>(hostValues.length);
					for(String host : hostValues)
					{
						host = host.trim();
						if( (!host.isEmpty()) && !hosts.contains(host))
						{
							hosts.add(host);
						}
					}
				}	
				
				if (null== standbyDatabaseSIDPrefix||standbyDatabaseSIDPrefix.isEmpty()&& (null!= standbyDatabaseSID) && (!standbyDatabaseSID.isEmpty()))
					standbyDatabaseSIDPrefix= standbyDatabaseSID;  // If SID prefix is not set then set it as SID 
				
        		writeDebugMsgToJobLog("\n\nStandby Database Pool :" + standbyPool);
        		writeDebugMsgToJobLog("\n\nStandby Database Type :" + standbyDatabaseType);
        		writeDebugMsgToJobLog("\n\nStandby Database Instance Count :" + standbyRACInstanceCount);
        		writeDebugMsgToJobLog("\n\nStandby Database SID Prefix:" + standbyDatabaseSIDPrefix);
        		writeDebugMsgToJobLog("\n\nStandby Database SID:" + standbyDatabaseSID);
        		writeDebugMsgToJobLog("\n\nStandby Database Is RAC One:" + standbyIsRACOne);
        		
        		Map<String, String> poolData;
                try {
                        // The standby pool's data gives its zone, which selects the placement
                        // engine for that pool.
                        poolData = SsaDbLifecycleOperationHelper.getPoolData(standbyPool, SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType());
                } catch (CfwException e) {
                        writeDebugMsgToJobLog("\n\nUnable to get the standby pool details. " + e.getMessage());
                        throw new ProcedureException("\n\nUnable to get the standby pool details. ", e);
                }
                String zoneName = poolData.get("ZONE");
                
                String workloadName = getVariableValueAsString("WORKLOAD_NAME");
                String storageSize = getVariableValueAsString("STORAGE_SIZE");
    			BigDecimal storageVal = new BigDecimal(Double.valueOf(storageSize)/1024);
    			BigDecimal storageSizeVal = storageVal.setScale(2, RoundingMode.HALF_DOWN);
        		PlacementEngine standbyEngine =
                                PlacementEngine.instance(       zoneName,
                                                standbyPool,
                                                SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType() );
    			//fetch data file location and set it to engine
    			ConfigData innerDPData = this.getVariableValueAsConfigData("DYNAMIC_CONFIG_DATA", this.getExecData());
    			standbyEngine.setdataFileLoc(SsaDbProvCommonProcedureUtil.getVariableValueAsString(innerDPData,"DATA_FILE_LOCATION"));        			
        		Map<String,Object> standbyCandidateNodeDataMap  = standbyEngine.placeServiceRequest(this.getConn(), this.getExecutionContext().getOutputWriter(this.getConn())
        		, Double.valueOf(memSize).doubleValue(),
        		standbyDatabaseType.equalsIgnoreCase("rac_database"),
        		standbyRACInstanceCount,
        		Long.valueOf(Long.parseLong(requestId)),
        		storageSizeVal.toString(),
        		standbyDatabaseSIDPrefix,
        		lsnrport,
        		storageType,
        		hosts,
        		workloadName
        		);

        		List<TargetNode> standbyTgtNodeList = (List<TargetNode>)standbyCandidateNodeDataMap.get("CANDIDATE_NODES_KEY");
        		// A standby without a unique name uses the SID generated by its placement.
        		if (null== standbyDatabaseSID||standbyDatabaseSID.isEmpty())  // If user has not set the SID anywhere 
        		{                                                             // use the SID generated by the placement
        			standbyDatabaseSID = (String) standbyCandidateNodeDataMap.get("SID_KEY");
        		}
				writeDebugMsgToJobLog("\n\nFinal Standby Database SID:" + standbyDatabaseSID);
				// The SID and delay lists grow together, so entry i of each belongs to the same
				// standby; a missing delay is stored as null.
				standbyMasterList.add(standbyDatabaseSID);
				standbyDelayMasterList.add(standbyDatabaseDelay);
				
        		// Standby nodes are recorded by target name, not host name, joined with commas.
        		List<String> targetList = new ArrayList<String>(standbyTgtNodeList.size());
        		for(TargetNode node : standbyTgtNodeList)
        		{
        			targetList.add(node.getTargetName());
        		}
        		String targetHomes = implodeList(targetList, ",");
        		
        		// Store the standbyDatabaseSID which is generated after placement and needs to be used by multiple steps.
				try {
					// STANDBY_COMMON_DB_SID is overwritten for each standby, so after the loop it
					// holds the last one's SID; each SID is also kept on its pool target.
					this.setVariableValue("STANDBY_COMMON_DB_SID", standbyDatabaseSID);
				} catch (LockedVariableException lvEx) {
					writeDebugMsgToJobLog("\n\nERROR Setting the STANDBY_COMMON_DB_SID "+lvEx.getMessage());
					throw new ProcedureException("\n\nERROR Setting the STANDBY_COMMON_DB_SID",lvEx);
				}
				
        		// Create an entry in Standby Pool Target List.
        		createStandbyPoolTargetList(getTargetList("STANDBY_POOL_LIST"), standbyDatabaseMap,targetHomes,standbyDatabaseSID);
        	}
			try {
				// The collected SIDs and delays are published as comma-joined lists in standby
				// order.
				setVariableValue("STANDBY_DATABASE_MASTER", implodeList(standbyMasterList, ","));
				setVariableValue("STANDBY_DELAY_DATABASE_MASTER", implodeList(standbyDelayMasterList, ","));
			} catch (LockedVariableException lvEx) {
				writeDebugMsgToJobLog("\n\nERROR Setting the STANDBY_DATABASE_MASTER " + lvEx.getMessage());
				throw new ProcedureException("\n\nERROR Setting the STANDBY_DATABASE_MASTER" , lvEx);
			}
		}
	}
	
	private void createStandbyPoolTargetList(
			TargetList poolTgtList, Map<String,String> standbyDatabaseMap, String selectHosts,
			String standbyCompleteDbSid
	)
	throws ProcedureException
	{
		writeDebugMsgToJobLog("\nCreate Standby Pool target list ========= Start");
		// Fails when the standby placement produced no targets; otherwise one pool target is
		// created per standby, carrying its SID, hosts and entries from the detail map.
		if(SsaCommonUtil.isNullOrEmpty(selectHosts))
		{
			throw new ProcedureException("Empty Hostlist");
		}
	
		String standbyPool = standbyDatabaseMap.get("pool");
		Target tgt = poolTgtList.createTarget(standbyPool,
                SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType());
		setTargetPropertyForStringVal(tgt, "SEL_STANDBY_HOSTS", selectHosts);
		// Set the standby database SID. It is generated during placement
		setTargetPropertyForStringVal(tgt, "STANDBY_COMMON_DB_SID", standbyCompleteDbSid);
		// Set the database type
		setTargetPropertyForStringVal(tgt, "DATABASE_TYPE", standbyDatabaseMap.get("databaseType"));
		// Set the database name
		setTargetPropertyForStringVal(tgt, "DATABASE_NAME", standbyDatabaseMap.get("standbyConfigName"));
		//Set the redo mode, real time query options
		setTargetPropertyForStringVal(tgt,"REDO_MODE",standbyDatabaseMap.get("redoMode"));
		setTargetPropertyForStringVal(tgt,"REALTIME_QUERY",standbyDatabaseMap.get("realtimeQuery"));
		
		setTargetPropertyForStringVal(tgt,"DATABASE_RAC_INSTANCE_COUNT",standbyDatabaseMap.get("databaseRACInstanceCount"));
		setTargetPropertyForStringVal(tgt,"DATABASE_DOMAIN_NAME",standbyDatabaseMap.get("domainName"));
		setTargetPropertyForStringVal(tgt, "IS_RAC_ONE", standbyDatabaseMap.get("isRACOne"));
		writeDebugMsgToJobLog("\nCreate Pool target list ========= End");
	
	}
	
	/**
	 * @param isRefreshDatabase the isRefreshDatabase to set
	 */
	public void setIsRefreshDatabase(boolean isRefreshDatabase) {
		// execute reassigns this flag from REFRESH_DATABASE, so a value set here is replaced when
		// the step runs.
		this.isRefreshDatabase = isRefreshDatabase;
	}

	/**
	 * @return the isRefreshDatabase
	 */
	public boolean isIsRefreshDatabase() {
		return isRefreshDatabase;
	}
	
	public EMCredentialReference fetchCredForASM( String hostName, String configType) throws EMCredentialException, SQLException
	{
		// For a SIHA host the ASM instance target's preferred credentials are used; a non-SIHA
		// host with config type oracle_database gets null; any other host uses the ASM cluster
		// target. No ASM target name also gives null.
		EMCredentialReference credRef = null;
		String asmTargetName= null;
		if ( SsaCommonUtil.isSIHATarget( EMSecurityContext.getConnection(),hostName))
		{
			asmTargetName= SsaCommonUtil.getAsmInstTargetName(hostName);

			if (!SsaCommonUtil.isNullOrEmpty(asmTargetName))
			{
				TargetTypeUtil targetTypeUtil 	=  new TargetTypeUtil(asmTargetName, TargetTypeUtil.PREF_CRED_TARGET_TYPE.ASM_INSTANCE_CREDENTIAL);
				credRef =targetTypeUtil.getAsmInstanceCreds();
				EMCredentialReferenceForCredSet set = (EMCredentialReferenceForCredSet)credRef;
			}	
		}
		else if (!(SsaCommonUtil.isSIHATarget( EMSecurityContext.getConnection(),hostName))&&(configType.equalsIgnoreCase("oracle_database"))){
			credRef= null;
		}
		
		else{
			asmTargetName= SsaCommonUtil.getAsmClustTgtName(hostName);
			if (!SsaCommonUtil.isNullOrEmpty(asmTargetName))
			{
				TargetTypeUtil targetTypeUtil 	=  new TargetTypeUtil(asmTargetName, TargetTypeUtil.PREF_CRED_TARGET_TYPE.ASM_CREDENTIAL);
				credRef =targetTypeUtil.getASMCreds();
				EMCredentialReferenceForCredSet set = (EMCredentialReferenceForCredSet)credRef;
			}
		}
		return credRef;
	}
	
	public EMCredentialReference fetchCredForGrid( String hostName, String configType) throws EMCredentialException, SQLException
	{
		// Returns null for a non-SIHA host with config type oracle_database; otherwise uses the
		// preferred credentials of the host's HAS target.
		EMCredentialReference credRef = null;
		String m_clusterTargetName= null;
		if (!(SsaCommonUtil.isSIHATarget( EMSecurityContext.getConnection(),hostName))&&(configType.equalsIgnoreCase("oracle_database"))){
			credRef= null;
		}
		else{
			m_clusterTargetName= SsaCommonUtil.getHASTarget(EMSecurityContext.getConnection(),hostName);
			TargetTypeUtil targetTypeUtil 	=  new TargetTypeUtil(m_clusterTargetName, TargetTypeUtil.PREF_CRED_TARGET_TYPE.SIHA_CREDENTIAL);
			credRef  = targetTypeUtil.getOracleHASCreds();

			EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)credRef;
			prefCred.getAssociatedNamedCredentialReference(m_clusterTargetName);
		}
		return credRef;
	}
	
	private void setValuesForCreatePDBstep()
			throws ProcedureException
		{
		try
		{
			// Runs after initializeTargetList, so hostList and the Oracle home location are set
			// and WORK_DIR has been resolved by setStageDir; the staging location reuses WORK_DIR
			// and the other PDB values are fixed.
			setVariableValue("DATABASE_VERSION", getHomeVersion(hostList.get(0),getVariableValueAsString("DB_ORACLE_HOME_LOC")));
			String workDir = getVariableValueAsString("WORK_DIR");
			setVariableValue("DB_CONSOLIDATE", "Y");
			setVariableValue("USE_OMF", "N");
			setVariableValue("NO_OF_PDBS", "1");
			setVariableValue("SWLIB_TEMPORARY_STAGE_LOCATION", workDir);
		} 
		catch(LockedVariableException e)
		{
			writeDebugMsgToJobLog("\n\nERROR Setting the  DP vairable "+e.getMessage());
			throw new ProcedureException(e.getMessage());

		}
	}
}
