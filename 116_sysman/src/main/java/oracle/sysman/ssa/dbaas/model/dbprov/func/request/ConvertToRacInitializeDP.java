/*
 * Prepares the inputs for a database provisioning job that runs the CONVERT_TO_RAC procedure. It
 * reads job variables and fills any gaps from the management repository: the cluster node list,
 * Oracle home and base, cluster name, SCAN name and port, and listener port. It then builds a
 * fresh configuration for that procedure with string variables and two host target lists, each
 * carrying credentials and per-host properties, and stores it in CONVERT_RAC_DYNAMIC_CONFIG_DATA.
 * execute fixes the order: read variables, reorder nodes, look up SCAN values, then build the
 * configuration. Later steps depend on fields and job variables written by earlier ones, including
 * the shared tgt field.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.ui.PluginMinVersion;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

public class ConvertToRacInitializeDP extends DbaasAbstractComputeStep {
	/**
	 * Separator for every comma-joined list handled here, such as RAC_NODE_LIST, credential name
	 * lists and Oracle home lists.
	 */
	public static final String SEP_COMMA = ",";
	public static final String CRED_SEP = ":";
	/**
	 * executeQuery puts three header entries (list name, column names, column types) before the
	 * data rows, so index 3 is the first data row.
	 */
	public static final int RESULT_ARRAYLIST_OFFSET = 3;
	/**
	 * Suffix appended to the key string that isRacInstanceOrHost builds from the target,
	 * connection hash and EM user.
	 */
	public static final String RAC_ISRACINSTANCEORHOST_CACHE = "IsRacInstanceOrHost";
	/**
	 * Target property names read from the database target by getPropertyValue when the home or
	 * base job variable is empty.
	 */
	private static final String ORACLE_HOME = "OracleHome";
	private static final String ORACLE_BASE = "AdrBase";
	/**
	 * Filled by setDynamicConfigurationData and read by printData, so printData only works after
	 * the configuration has been fetched.
	 */
	private ConfigData configData=null;	
	/**
	 * DEST_HOST_NAME value. reviseRACNodeList compares it as one whole host name, while
	 * createHostTargetList splits it on commas.
	 */
	private String hostList;
	private String racHostList;
	/**
	 * Nothing in this class sets this to true, so '/' is used as the path separator and the
	 * private-credential and Oracle home branches for non-Windows hosts always run.
	 */
	private boolean isWindows = false;
private String workDir ; 
private ResourceBundle resBundle;
private Map<String, Object> inputParams;
private static final String resBundleName = "oracle.sysman.db.provisioning.model.sidb.dp.rb.DbProvisioningDPErrMsg";
private String commonDBSID;
private String scanPort;
private String dbTargetName;
private String dbType;
private String oracleHomeLoc;
private String oracleHomeName;
private String oracleBaseLoc;
private String commonDBSYSPWD;
private String databaseSID;
private String scanName;
/**
 * Set by getRacHostList to the host whose agent URL matches the database target's agent URL.
 */
private String m_localHost =null; 
	private String clusterName; 
	/**
	 * Only looked up in setScanValues when still empty; setInnerDPVal copies it into
	 * LISTENER_PORT.
	 */
	private String lsnrPort;
	private String hostNormalCrd;
	private String hostNormalPrfdCred;
	private String hostPrivNamedCred;
	private String hostPrivPredCredNameSet;
	private String dataContentMode = null;
	private String isRACONE="N";
    private String racOneServcieName;
    /**
     * Holds the last host target created by createHostTargetList. validateLoc reads its
     * credentials and name, so it must run after that method.
     */
    Target tgt=null;
     
    private String commonDomainName;
    /**
     * Set to "Y" only when setScanValues stores all three values without an exception. Otherwise
     * it stays null and is passed as such into CALL_CONVERT_RAC_DP.
     */
    private String callConvertStepNewFlow;
    private ProvAppVersionProperties m_versionProperties = null;
    private static String CALL_RCONFIG_COVERT_RAC_JOB_STEP = "CALL_RCONFIG_COVERT_RAC_JOB_STEP";
    private boolean m_callRconfigJob = false; 
    private static final Logger s_logger = Logger.getLogger(ConvertToRacInitializeDP.class);
    
    /**
     * Finds the cluster target that contains the given host through an internal_contains
     * association. GROUP BY returns one row for each distinct cluster name.
     */
    private static String FETCH_CLUSTERNAME_FROM_HOST="SELECT "+
            "clutgt.target_name cluster_name "+
           "FROM mgmt$target clutgt,"+
            "gc$assoc_instances assoc,"+
            "mgmt$target dest "+
            "WHERE clutgt.target_type = 'cluster' "+
              "AND assoc.source_me_guid = clutgt.target_guid "+
             " AND dest.target_guid = assoc.dest_me_guid "+
          "AND assoc.assoc_type = 'internal_contains' "+
          "AND dest.target_type = 'host' "+
          "AND dest.target_name = ? "+
                    "GROUP BY clutgt.target_name";
 /**
  * Returns the Port property of listener targets on the given host whose LsnrName is LISTENER. The
  * join on lsnr_type only requires that property to exist, and DISTINCT removes repeated ports.
  */
 private static String FETCH_LISTENER_PORT="SELECT distinct mtp1.property_value port         \n "+
                                              "              FROM mgmt_targets tgt , mgmt_target_properties mtp1,mgmt_target_properties mtp2 , mgmt_target_properties mtp3       \n "+
                                               "               WHERE tgt.target_type = 'oracle_listener' AND tgt.host_name=? \n "+
                                              "             and mtp1.property_name='Port' and mtp1.target_guid=tgt.target_guid           \n "+
                                              "              and mtp2.target_guid = tgt.target_guid  and mtp2.property_name='lsnr_type' and  mtp3.target_guid = tgt.target_guid  and mtp3.property_name='LsnrName'\n "+
                                              "      and  mtp3.property_value='LISTENER'";
    
    
       /**
        * Finds the host target whose agent URL equals that of the named database target; the two
        * binds are the target name and the target type.
        */
       public static final String HOST_TARGET_SQL =
                                                "\n"+
                                                 "SELECT    host.target_name \n"+
                                                 "FROM      mgmt_targets host, \n"+
                                                 "          mgmt_targets db \n"+
                                                 "WHERE     db.target_name   = ? AND \n"+
                                                 "          db.target_type   = ? AND  \n"+
                                                 "          host.target_type = 'host' AND \n"+
                                                 "          db.emd_url       =  host.emd_url \n";
       
       
       /**
        * Lists the members of a composite target sorted by name; getMembers collects only the
        * first column.
        */
       public static final String getComps =
   		"select member_target_name, member_target_type " +
   			"from mgmt$rac_memberships " +
   			"where composite_target_name = ? " +
   			"and composite_target_type = ? " +
   			"order by member_target_name";
       /**
        * Finds the composites of a given parent type that contain a given member;
        * isRacInstanceOrHost keeps only the first row's name.
        */
       public static final String memberShipSql = "select composite_target_name, composite_target_type, composite_target_guid, "+
       "member_target_name, member_target_type, member_target_guid " +
			"from mgmt$rac_memberships " +
			"where member_target_name=? " +
			"and member_target_type=? "+
			"and composite_target_type=?";
       
	/**
	 * The order matters: variables are read and written back first, then the node list is
	 * reordered, then SCAN values are taken from the first node, and only then is the
	 * configuration built from the resulting fields.
	 */
	@Override
	public Object execute() throws ProcedureException   {
		resBundle = ResourceBundle.getBundle(resBundleName, EMExecutionContext
				.getExecutionContext().getLocale());
		readSourceVariablesFromDP();
		boolean isRACOne=false;
		// Case-insensitive, so "y" also selects the RAC One branch; null or any other value uses
		// the node reordering.
		isRACOne = "Y".equalsIgnoreCase(getVariableValueAsString("IS_RAC_ONE") );
		if(isRACOne){
    		// reviseNodeList is empty, so for RAC One the node list keeps the order it already
    		// has.
    		reviseNodeList();
		}else
			reviseRACNodeList();
		// Must follow the reordering, because setScanValues reads the cluster and listener from
		// the first node in RAC_NODE_LIST.
		setScanValues();
		setDynamicConfigurationData();
		return null;
	}

/**
 * Reads each input into fields and writes derived values back to job variables, so later methods
 * that re-read the variables see them.
 */
private void readSourceVariablesFromDP() throws ProcedureException {
		String IS_Windows=null;
		dbTargetName = getVariableValueAsString("DEST_TARGET_NAME");
		dbType="oracle_database";

		hostList = getVariableValueAsString("DEST_HOST_NAME");

		try {
			// host_target_list receives the raw DEST_HOST_NAME value; a locked variable ends the
			// step.
			setVariableValue("host_target_list", hostList);
		} catch (LockedVariableException e) {
			writeDebugMsgToJobLog("\n Unable to set Target Host List.");
			throw new ProcedureException("\n Unable to set Target Host List.");
		}

			workDir = getVariableValueAsString("WORK_DIR_LOC");
			// A new work directory is created only when none is given; createWorkDirectory stores
			// its path in both workDir and WORK_DIR_LOC.
			if (isNullOrEmpty(workDir)) {
				try {
					createWorkDirectory();
				} catch (ProcedureException e) {
							writeDebugMsgToJobLog("\n Unable to created temporary work directory.");
					throw new ProcedureException("\n Unable to created temporary work directory.");
				}
			}
			

		racHostList = getVariableValueAsString("RAC_NODE_LIST");
		// Falls back to the repository: the cluster of the database's host, with its members
		// joined by commas. An empty result after the fallback ends the step.
		if (isNullOrEmpty(racHostList)) {
		racHostList = getRacHostList();
		}
		if (isNullOrEmpty(racHostList)) {
			writeDebugMsgToJobLog("\n Unable to get RAC Host List.");
			throw new ProcedureException("\n Unable to get RAC Host List.");
		}
		try {
			// Written back so that reviseRACNodeList, setScanValues and setInnerDPVal, which all
			// re-read the variable, see the derived list.
			setVariableValue("RAC_NODE_LIST", racHostList);
		} catch (LockedVariableException e) {
			writeDebugMsgToJobLog("Unable to set RAC Host List.");
			throw new ProcedureException("o set RAC Host List");
		}
		
		
		writeDebugMsgToJobLog("\nRAC Host list :" + racHostList + "\n");
		
			
		// Both commonDBSID and databaseSID come from DEST_DB_SID, so COMMON_DB_SID and
		// DATABASE_SID in the configuration always match.
		commonDBSID = getVariableValueAsString("DEST_DB_SID");
		racOneServcieName=getVariableValueAsString("DB_SERVICE_NAME");
		
		oracleHomeLoc = getVariableValueAsString("DEST_ORACLE_HOME");
		// When no home is supplied it is read from the database target's OracleHome property and
		// stored only if non-empty. The outer catch takes any exception, including the
		// ProcedureException thrown for a locked variable, and replaces it with the "Could not
		// find" message.
		if (isNullOrEmpty(oracleHomeLoc)) {
		try {
			oracleHomeLoc = getPropertyValue(dbTargetName, dbType,
					ORACLE_HOME);

			try {
				if (!isNullOrEmpty(oracleHomeLoc))
					setVariableValue("DEST_ORACLE_HOME",
							oracleHomeLoc);
			} catch (LockedVariableException e) {
				writeDebugMsgToJobLog("Unable to set Destination Oracle Home.");
				throw new ProcedureException("Unable to set Destination Oracle Home");
			}
		} catch (Exception e) {
				writeDebugMsgToJobLog("\n\n "+
								"Could not find Destination DB Target Oracle Home location.");
				throw new ProcedureException(
						"\n\n "+
								"Could not find Destination DB Target Oracle Home location. ");
			}
		}

		oracleBaseLoc = getVariableValueAsString("DEST_ORACLE_BASE");
		// Same fallback for the base, using the AdrBase target property. An empty lookup result
		// leaves oracleBaseLoc empty and does not fail the step.
		if (isNullOrEmpty(oracleBaseLoc)) {

		try {
			oracleBaseLoc = getPropertyValue(dbTargetName, dbType,
					ORACLE_BASE);


			try {
				if (!isNullOrEmpty(oracleBaseLoc)) {
					setVariableValue("DEST_ORACLE_BASE",
							oracleBaseLoc);
				}
			} catch (LockedVariableException e) {
					writeDebugMsgToJobLog("Unable to set Destination Oracle Base.");
					throw new ProcedureException("Unable to set Destination Oracle Base.");
				}

		} catch (Exception e) {
							writeDebugMsgToJobLog("\n\n "+
					"Could not find Destination DB Target Oracle Home location.");
			throw new ProcedureException(
					"\n\n "+
							"Could not find Destination DB Target Oracle Home location. ");
		}
		}
		// These values are copied as they are and may be null; setInnerDPVal passes them on
		// unchanged.
		commonDBSYSPWD = getVariableValueAsString("COMMON_DB_SYS_PASSWORD");
		oracleHomeName = getVariableValueAsString("DB_ORACLE_HOME_NAME");
		isRACONE=getVariableValueAsString("IS_RAC_ONE");
		databaseSID = getVariableValueAsString("DEST_DB_SID");
		hostNormalCrd = getVariableValueAsString("DEST_HOST_CRED");
		hostPrivNamedCred = getVariableValueAsString("HOST_PRIV_NAMED_CRED");
		hostPrivPredCredNameSet = getVariableValueAsString("HOST_PRIV_PREF_CRED_SET_NAME");
		commonDomainName = getVariableValueAsString("COMMON_DOMAIN_NAME");
		
		}

/**
 * Resolves the cluster from the first RAC node, reads SCAN name and port from the cluster target,
 * and reads the listener port from the repository, storing all three as job variables.
 */
private void setScanValues() throws ProcedureException{
	// Re-read because reviseRACNodeList may have moved the destination host to the front.
	racHostList = getVariableValueAsString("RAC_NODE_LIST");
	List<String> nodes = explodeString(racHostList, SEP_COMMA);
	// readSourceVariablesFromDP rejects a blank list, and explodeString keeps empty entries, so
	// the list has at least one element here.
	String node = nodes.get(0);
	
					  //Step 1: Get the cluster name
					  //Step 2: Get scanName and SCAN port from  cluster target
					  //Step 3: Get listener port from listener target
					  
	   clusterName = getClusterNameFromHost(node);
         try{
           TargetManager tm = TargetManager.getInstance();
            // A TargetException or locked variable is logged but not rethrown. The step then
            // continues with null SCAN values and CALL_CONVERT_RAC_DP unset.
            TargetInstance clusterInstTgt = tm.getTargetInstance(clusterName, "cluster" );
            scanName = clusterInstTgt.getProperty("scanName");
             scanPort = clusterInstTgt.getProperty("scanPort");
             if (isNullOrEmpty(lsnrPort))
              lsnrPort = getListenerPort(node);
             setVariableValue("SCAN_NAME", scanName);
             setVariableValue("SCAN_PORT", scanPort);
             setVariableValue("DEST_LISTENER_PORT", lsnrPort);
            // Reached only after all three setVariableValue calls succeed.
            callConvertStepNewFlow="Y";
         } catch (TargetException e) {
           
               writeErrMsgToJobLog("\nException encoutered while trying to access the target\n" + e.getMessage());
               logError("\nException encoutered while trying to access the target\n" + e.getMessage(),e);
         } catch (LockedVariableException e) {
             logError("\nException encoutered while trying to access the property variable\n" + e.getMessage(),e);
         }
	 
}
/**
 * Fetches a fresh configuration and fills it in this order: scalar variables, host_target_list,
 * all_target_list. It then checks the shared storage locations and saves the result only when
 * every check passes.
 */
private void setDynamicConfigurationData() throws ProcedureException {
		try {
			//Get configuration data.
			Variable configDataVar = getExecData().getVar( "CONVERT_RAC_DYNAMIC_CONFIG_DATA" );
			configData = getConfigurationData();

			// Runs before createHostTargetList, which later overwrites DB_TARGET_NAME in the
			// configuration with the name derived from the SID and domain.
			setInnerDPVal(configData);
			TargetList hostTargets = configData
					.getTargetList("host_target_list");
			createHostTargetList(hostTargets, configData);
			TargetList tgtList=configData.getTargetList("all_target_list");
			
			createRACHostTargetList(tgtList);
			String fileLoc = null ;    
			RemoteOperationResult result = null;
			String output = null;
			// Only the first path segment is checked. For "/u01/app/fra" the search starts at
			// index 1 and finds '/' at 4, giving "/u01". For "/fra" it finds nothing (-1), so the
			// whole string is used. A null variable throws here and becomes a ProcedureException
			// in the catch below.
			String redoLogFileLocation = getVariableValueAsString("DEST_FAST_RECOVERY_AREA");
			int indx ;
		    if (!isWindows) {
		    	indx = redoLogFileLocation.indexOf("/", 1);
		    } else {
		    	indx = redoLogFileLocation.indexOf("\\", 1);
		    }
		    if (indx > 0) {
		    	fileLoc = redoLogFileLocation.substring(0, indx);
		    } else {
		    	fileLoc = redoLogFileLocation;
		    }
		    result =  validateLoc(fileLoc, hostTargets);
		    // A result with empty output means the mount was not found and stops the step. A null
		    // result only logs that sharing was not verified.
		    if(result!=null){
		    	output = result.getOutput();
		    	
				if (isNullOrEmpty(output)) {
					writeDebugMsgToJobLog("RedoLog file location  "  +  redoLogFileLocation +   " is not shared amongst the RAC nodes. Hence exiting");
					throw new ProcedureException(
							"RedoLog file location is not shared amongst RAC node.");
				}
		    }else{
				writeDebugMsgToJobLog("RedoLog file location  " +   fileLoc + " is not verified whether it is shared amongst the RAC nodes. ");
			}
		    
		    // The same first-segment check is applied to the data file area.
		    String dataFileLocation = getVariableValueAsString("DEST_DATABASE_AREA");

			  if (!isWindows) {
			    	indx = dataFileLocation.indexOf("/", 1);
			    } else {
			    	indx = dataFileLocation.indexOf("\\", 1);
			    }
			    if (indx > 0) {
			    	fileLoc = dataFileLocation.substring(0, indx);
			    } else {
			    	fileLoc = dataFileLocation;
			    }		    
			    result =  validateLoc(fileLoc, hostTargets);
			    if(result!=null){
			    	
			    	
			    	output = result.getOutput();
			    	
					if (isNullOrEmpty(output)) {
						writeDebugMsgToJobLog("Data file location  " +    dataFileLocation +   " is not shared amongst the RAC nodes. Hence exiting");
						throw new ProcedureException(
								"Data file location is not shared amongst RAC node.");
					}
			    }else{
			    	writeDebugMsgToJobLog("Data file location  " +   dataFileLocation +     " is not verified whether it is shared amongst the RAC nodes. ");
				}
			
			//Set value of the variable.
		    configDataVar.setValue( configData );
		    
		} catch ( Exception e ) {
    		writeDebugMsgToJobLog( "Unable to set the dynamic configuration." + e.getMessage() );
			throw new ProcedureException(e.getMessage());
   		}
	}
//Get configuration data.
	private ConfigData getConfigurationData() throws Exception {
		// Uses the latest version of the procedure named CONVERT_TO_RAC. Each call creates a new
		// configuration, so values are never carried over from an earlier one.
		ProcedureManager procMgr = ProcedureManagerFactory.instance( getConn() ).getManager();
    	
    	Procedure createDBProc = procMgr.getLatestProcedureByName( "CONVERT_TO_RAC" );

    	//Create procedure configuration.
    	ProcedureConfiguration dynamicConfiguration = procMgr.createProcedureConfiguration( createDBProc );
    	
    	//Obtain configuration data.
    	ConfigData data = dynamicConfiguration.getConfigData();
    	
    	return data;
	}
	/**
	 * Copies the fields read earlier into the configuration data. Any failure is logged and
	 * rethrown as a ProcedureException.
	 */
	private void setInnerDPVal(ConfigData configData) throws ProcedureException { 
		// Refreshed from the job variables so that the reordered node list is used rather than the
		// value read at start-up.
		hostList = getVariableValueAsString("DEST_HOST_NAME");
		racHostList = getVariableValueAsString("RAC_NODE_LIST");
		writeDebugMsgToJobLog("\nRAC Host list :" + racHostList + "\n");
	
		try {
			// TARGET_HOST_LIST and RAC_NODE_LIST both get the full RAC node list, not the
			// destination host list.
			setStringValueToDPVariable(configData, "TARGET_HOST_LIST",
					racHostList, false);
			setStringValueToDPVariable(configData, "RAC_NODE_LIST",
					racHostList, false);
			
			setStringValueToDPVariable(configData, "COMMON_DB_SID",
					commonDBSID, false);
			setStringValueToDPVariable(configData, "WORK_DIR_LOC",
					workDir, false);
			setStringValueToDPVariable(configData, "SCAN_PORT",
					scanPort, false);
			setStringValueToDPVariable(configData, "LISTENER_PORT",
					lsnrPort, false);
			setStringValueToDPVariable(configData, "DB_TARGET_NAME",
					dbTargetName, false);
			setStringValueToDPVariable(configData, "DATABASE_TYPE",
					dbType, false);
			setStringValueToDPVariable(configData, "RAC_ONE_SERVICE_NAME",
					racOneServcieName, false);
			setStringValueToDPVariable(configData, "IS_RAC_ONE",
					isRACONE, false);
			setStringValueToDPVariable(configData, "ORACLE_HOME_LOC",
					oracleHomeLoc, false);
			setStringValueToDPVariable(configData, "ORACLE_HOME_NAME",
					oracleHomeName, false);
			setStringValueToDPVariable(configData, "ORACLE_BASE_LOC",
					oracleBaseLoc, false);
			setStringValueToDPVariable(configData,
					"COMMON_DB_SYS_PASSWORD", commonDBSYSPWD, false);
			setStringValueToDPVariable(configData, "DATABASE_SID",
					databaseSID, false);
			setStringValueToDPVariable(configData, "SCAN_NAME",
					scanName, false);
			setStringValueToDPVariable(configData, "CLUSTER_NAME",
			             clusterName, false);
			setStringValueToDPVariable(configData, "HOST_NORMAL_NAMED_CRED",
					hostNormalCrd, false);
			setStringValueToDPVariable(configData,
					"HOST_NORMAL_PREF_CRED_SET_NAME", hostNormalPrfdCred,
					false);
			setStringValueToDPVariable(configData, "HOST_PRIV_NAMED_CRED",
					hostPrivNamedCred, false);
			setStringValueToDPVariable(configData,
					"HOST_PRIV_PREF_CRED_SET_NAME", hostPrivPredCredNameSet,
					false);
			setStringValueToDPVariable(configData, "COMMON_DOMAIN_NAME",
					commonDomainName, false);
			setStringValueToDPVariable(configData, "CALL_CONVERT_RAC_DP",
		               callConvertStepNewFlow, false);
			  
			  String  clname = getVariableValueAsString("CLUSTER_NAME");
			  
			    writeDebugMsgToJobLog("Calling of Optimized Convert to RAC Step is:  "+
			    getVariableValueAsString("CALL_CONVERT_RAC_DP"));
			    
			   
			} catch (Exception e) {
				 writeErrMsgToJobLog("\nException encoutered while trying to set the set variable value  for the Inner DP \n" + e.getMessage());
				 logError("\nException encoutered while trying to set the set variable value  for the Inner DP \n" + e.getMessage(),e);
				
			}
		
			
		
	}
/**
 * Adds one host target per DEST_HOST_NAME entry. Each gets a normal credential, a private
 * credential when one is available, Oracle home values, the agent's database plugin version, the
 * SID and the database target name.
 */
private void createHostTargetList(TargetList tgtList,ConfigData configData) throws ProcedureException,
			EMCredentialException, CredentialException{


		//for each host in the list - createTarget in the target list
		if (!isNullOrEmpty(hostList)) {
			List<String> hosts = explodeString(hostList, SEP_COMMA);
			String normalCredName = getVariableValueAsString("DEST_HOST_CRED");
			String normalCredSet = getVariableValueAsString("HOST_NORMAL_PREF_CRED_SET_NAME");
			// If both credential name and credential set is either empty or null throw exception
			verifyCredNames(normalCredName, normalCredSet, hosts.size());
			// Named credentials are matched to hosts by position. For hosts "h1,h2" and names
			// "c1,c2", h1 gets c1 and h2 gets c2; a single name goes to every host.
			List<String> normalCredNameList = explodeString(normalCredName, SEP_COMMA);
			String oracleHome = getVariableValueAsString("DEST_ORACLE_HOME");
			if (isNullOrEmpty(oracleHome)) {
				// Lookup errors are ignored here, so oracleHome can stay null and no home
				// properties are then set.
				try {
					oracleHome = getPropertyValue(dbTargetName, 
							"oracle_database", ORACLE_HOME);

				} catch (Exception e) {
				}
			} 	
			List<String> ohList = new ArrayList<String>();	
			List<String> oBaseList = new ArrayList<String>();	
			List<String> ohNameList = new ArrayList<String>();	
			if(!isNullOrEmpty(oracleHome))
			{
				ohList = explodeString(oracleHome, SEP_COMMA);	
				// With several homes, base and home name lists are read from ORACLE_BASE_LOC and
				// ORACLE_HOME_NAME and indexed by host position, like the homes.
				if(ohList.size() > 1){
					oBaseList = explodeString( getVariableValueAsString("ORACLE_BASE_LOC"), SEP_COMMA);	
					ohNameList = explodeString(getVariableValueAsString("ORACLE_HOME_NAME"), SEP_COMMA);	
				}			
			}				
			// Built from the HOST_PRIV_NAMED_CRED field. No entries means no private credential is
			// attached unless a preferred set is named.
			List<String> privCredNameList = explodeString(hostPrivNamedCred, SEP_COMMA);
			int i=0;
			String sidPrefix = getVariableValueAsString("DEST_DB_SID");
		
			for(String hostname : hosts){
               
    		
				
				// Overwrites the shared tgt field on each pass; after the loop it holds the last
				// host's target.
				tgt = tgtList.createTarget(hostname, "host");
				if(isNullOrEmpty(normalCredSet)){
					if (normalCredNameList.size() == 1) {
						addEMCredRefToTarget(tgt, "defaultHostCred",
								getNamedCredentials(normalCredNameList.get(0)));
					} else {
						addEMCredRefToTarget(tgt, "defaultHostCred",
								getNamedCredentials(normalCredNameList.get(i)));
					}
				} else {
					// A preferred credential set overrides the named credentials and is resolved
					// for each host.
					addEMCredRefToTarget(tgt, "defaultHostCred",getPreferredCredentials(hostname,"host", normalCredSet));
				}
				
				if(!isWindows){
					if(isNullOrEmpty(hostPrivPredCredNameSet))
					{
					  if(privCredNameList.size() == 1){
					addEMCredRefToTarget(tgt, "priv_creds",
					          getNamedCredentials(privCredNameList.get(0)));
				} else if(privCredNameList.size() > 1) {
					addEMCredRefToTarget(tgt, "priv_creds",
								getNamedCredentials(privCredNameList.get(i)));
					 }
					}
					else
					{
						addEMCredRefToTarget(tgt, "priv_creds", getPreferredCredentials(hostname, "host", hostPrivPredCredNameSet));
					}
				}
				  
				// One home is shared by all hosts. With several homes, per-host values are taken
				// by position. An empty home list sets no home values.
				if(ohList.size() == 1){
					setTargetPropertyForStringVal(tgt, "ORACLE_HOME", oracleHome);
					String oraclebase = getVariableValueAsString("DEST_ORACLE_BASE");
					if(isNullOrEmpty(oraclebase)){
						try {
							oraclebase = getPropertyValue(dbTargetName, 
									"oracle_database", ORACLE_BASE);

						} catch (Exception e) {
						}
					}
					setTargetPropertyForStringVal(tgt, "ORACLE_BASE", oraclebase);
					setTargetPropertyForStringVal(tgt, "ORACLE_HOME_NAME", getVariableValueAsString("ORACLE_HOME_NAME"));
				
				}else if(ohList.size() > 1) {
					setTargetPropertyForStringVal(tgt, "ORACLE_HOME", ohList.get(i));
					setTargetPropertyForStringVal(tgt, "ORACLE_BASE", oBaseList.get(i));
					setTargetPropertyForStringVal(tgt, "ORACLE_HOME_NAME", ohNameList.get(i));
				    	    
				}           
				
				String agentDbPluginVersion = "";	
				// Read from the repository for each host; a version below the minimum for the
				// oracle.sysman.db plugin stops the whole step with that host's name in the
				// message.
				agentDbPluginVersion = ProvCommonDAO.getAgentPluginVersion(this.getConn(), hostname, "oracle.sysman.db" );

				String agentDbPluginMinVersion = PluginMinVersion.getVersionByTagName("oracle.sysman.db");

			// Any comparison result below 0 stops the step, so the agent's database plugin must
			// be at least the minimum.
			if (ProvCommonUtil.compareVersion(agentDbPluginVersion, agentDbPluginMinVersion) < 0) 

			{
		           throw new ProcedureException("\n Db plugin version on the agent tagrget "
				                                         + hostname
				                                                             + " is less than minimum version require - "
				                                                                                   + agentDbPluginMinVersion);
		}			
			
			setTargetPropertyForStringVal(tgt, "DB_PLUGIN_VERSION", agentDbPluginVersion);
                   setTargetPropertyForStringVal(tgt, "DATABASE_SID", sidPrefix);
					
					
			// Target name derivation: SID "orcl" with domain "dom" gives "orcl.dom"; an empty
			// domain gives just "orcl".
			String domain = getVariableValueAsString("COMMON_DOMAIN_NAME");
			
			String targetName;
			if (!isNullOrEmpty(domain)) {	
			    
				targetName = sidPrefix + "." + domain;
				writeDebugMsgToJobLog("\n\t\tThe updated target name is " + targetName); 
					
			} else {
				targetName = sidPrefix;        				
			}
                   writeDebugMsgToJobLog("\n\t\tThe updated target name is " + targetName); 
			try {
				// Both job variables and the configuration's DB_TARGET_NAME receive the same name
				// on every pass. A locked variable is logged and the loop continues.
				setVariableValue("DB_TARGET_NAME", targetName);
				setVariableValue("DEST_TARGET_NAME", targetName);
				// Setting target info in dynamic config data variable.
				setStringValueToDPVariable(configData,"DB_TARGET_NAME", targetName, false);
				writeDebugMsgToJobLog("\n\t\tSetting Db target Name in DB Var :" + targetName);
			} catch (LockedVariableException e) {
			writeErrMsgToJobLog(e.getMessage());
			logError("Error occurred while setting thr DP variable"+e.getMessage(),e);
			}
				setTargetPropertyForStringVal(tgt, "DB_TARGET_NAME", targetName);
               
// Advances the position used for per-host credential and Oracle home lists.
i++;		
                   if(!isWindows){
								  		  				               			
               	} 
               
			
			}
			
			// Logs the configuration's target lists after all host targets have been added.
			printData();
		} else {
			throw new ProcedureException("Empty Hostlist");
		}
	}
	
	/**
	 * Adds one host target per RAC node to all_target_list. Unlike the destination list, it does
	 * not fall back to the target property for the Oracle home and sets no base, plugin version or
	 * SID.
	 */
	private void createRACHostTargetList(TargetList tgtList) throws ProcedureException,
	EMCredentialException, CredentialException{
		//for each host in the list - createTarget in the target list
		if (!isNullOrEmpty(racHostList)) {
			// Credential rules match createHostTargetList, but they are checked against the RAC
			// node count, which can be larger than the destination host count.
			List<String> hosts = explodeString(racHostList, SEP_COMMA);
			String normalCredName = getVariableValueAsString("DEST_HOST_CRED");
			String normalCredSet = getVariableValueAsString("HOST_NORMAL_PREF_CRED_SET_NAME");
			// If both credential name and credential set is either empty or null throw exception
			verifyCredNames(normalCredName, normalCredSet, hosts.size());
			List<String> normalCredNameList = explodeString(normalCredName, SEP_COMMA);
			String privCredName = getVariableValueAsString("HOST_PRIV_NAMED_CRED");
			String privCredSet = getVariableValueAsString("HOST_PRIV_PREF_CRED_SET_NAME");
			List<String> privCredNameList = explodeString(privCredName, SEP_COMMA);
			String oracleHome = getVariableValueAsString("DEST_ORACLE_HOME");
			if (isNullOrEmpty(oracleHome)) {
			} 	
			List<String> ohList = new ArrayList<String>();	
			List<String> ohNameList = new ArrayList<String>();
			if(!isNullOrEmpty(oracleHome))
			{
				ohList = explodeString(oracleHome, SEP_COMMA);
				if(ohList.size() > 1) {
					ohNameList = explodeString(getVariableValueAsString("ORACLE_HOME_NAME"), SEP_COMMA);
				}
			}
			int i=0;
			Target tgt  = null;
			for(String hostname : hosts){
				tgt = tgtList.createTarget(hostname, "host");
				if(isNullOrEmpty(normalCredSet)){
					if (normalCredNameList.size() == 1) {
						addEMCredRefToTarget(tgt, "defaultHostCred",
								getNamedCredentials(normalCredNameList.get(0)));
					} else {
						addEMCredRefToTarget(tgt, "defaultHostCred",
								getNamedCredentials(normalCredNameList.get(i)));
					}
				} else {
					addEMCredRefToTarget(tgt, "defaultHostCred",getPreferredCredentials(hostname,"host", normalCredSet));
				}
				if(!isWindows){
					// One home is shared by all nodes. Otherwise the home and home name are taken
					// at the node's position, so both lists need an entry for every node.
					if(ohList.size() == 1){
						setTargetPropertyForStringVal(tgt, "ORACLE_HOME", oracleHome);
						setTargetPropertyForStringVal(tgt, "ORACLE_HOME_NAME", getVariableValueAsString("ORACLE_HOME_NAME"));
					} else {
						setTargetPropertyForStringVal(tgt, "ORACLE_HOME", ohList.get(i));
						setTargetPropertyForStringVal(tgt, "ORACLE_HOME_NAME", ohNameList.get(i));
					}
					// Without a preferred set, a single private name is attached only when the
					// normal name list also has one entry. With several normal names, private
					// names are used by position when more than one is given.
					if(isNullOrEmpty(privCredSet)){
						if (normalCredNameList.size() == 1) {
							if(privCredNameList.size() == 1)
								addEMCredRefToTarget(tgt, "priv_creds", getNamedCredentials(privCredNameList.get(0)));
						} else if(privCredNameList.size() > 1){
							addEMCredRefToTarget(tgt, "priv_creds", getNamedCredentials(privCredNameList.get(i)));
						}
					} else if(!isNullOrEmpty(privCredSet)){
						addEMCredRefToTarget(tgt, "priv_creds", getPreferredCredentials(hostname, "host", privCredSet));
					}
				}
			i++;		
			}
			
		} else {
			throw new ProcedureException("Empty Hostlist");
		}
	}

	/**
	 * Writes each target in host_target_list, tp_all_hosts and all_target_list to the job log.
	 * Named credentials appear as name:owner and credential sets by their set name.
	 */
	private void printData() {
		
		writeDebugMsgToJobLog("\nhost_target_list Target list data \n");

		TargetList tgtList = configData
				.getTargetList("host_target_list");
		if(null != tgtList){
			List<Target> tgts = tgtList.getValues();
			if (null != tgts && tgts.size() > 0) {
				for (Target tgt : tgts) {
					writeDebugMsgToJobLog("\nName : " + tgt.getName() + "\n");
					writeDebugMsgToJobLog("\nType : " + tgt.getType() + "\n");
					// Shows the per-host values set by createHostTargetList. Targets from the
					// other lists log only their name, type and credentials.
					writeDebugMsgToJobLog("\nTarget name : " + getStringTargetProperty(tgt,"DB_TARGET_NAME") + "\n");
					writeDebugMsgToJobLog("\nSID : " + getStringTargetProperty(tgt,"DATABASE_SID") + "\n");
				
					writeDebugMsgToJobLog("\nOracle Base : " + getStringTargetProperty(tgt,"ORACLE_BASE") + "\n");
					writeDebugMsgToJobLog("\nHome : " + getStringTargetProperty(tgt,"ORACLE_HOME") + "\n");
					Map<String, EMCredentialReference> credMap = tgt.getCredentials();
					if (null != credMap) {
						Set set= credMap.entrySet();
						Iterator iter=set.iterator();
						while(iter.hasNext()){ 
							
							Map.Entry entry=(Map.Entry)iter.next();
							EMCredentialReference ref = (EMCredentialReference)entry.getValue();
							EMCredentialReference.CredReferenceType type = ref.getCredReferenceType();
							if(type.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME))
							{
								writeDebugMsgToJobLog( 	"\nCredential usage : " + entry.getKey() 
										+" , Credential name : " + ((EMCredentialReferenceForCredName)ref).getCredName()
										+ ":" + ((EMCredentialReferenceForCredName)ref).getCredOwner()	+ "\n");
							}
							else if(type.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET))
							{
								writeDebugMsgToJobLog( 	"\nCredential usage : " + entry.getKey() 
										+" , Credential name : " + ((EMCredentialReferenceForCredSet)ref).getCredSetName());
							}
					    }
																		
					}
					
				}

			}
		}
		writeDebugMsgToJobLog("\n");
		
		// tp_all_hosts is not filled in this class; it is logged only if the procedure's
		// configuration already contains it.
		TargetList tpTgtList = configData
		.getTargetList("tp_all_hosts");
if(null != tpTgtList){
	List<Target> tgts = tpTgtList.getValues();
	if (null != tgts && tgts.size() > 0) {
		for (Target tgt : tgts) {
			writeDebugMsgToJobLog("\nName : " + tgt.getName() + "\n");
			writeDebugMsgToJobLog("\nType : " + tgt.getType() + "\n");
			Map<String, EMCredentialReference> credMap = tgt.getCredentials();
			if (null != credMap) {
				Set set= credMap.entrySet();
				Iterator iter=set.iterator();
				while(iter.hasNext()){ 
					
					Map.Entry entry=(Map.Entry)iter.next();
					EMCredentialReference ref = (EMCredentialReference)entry.getValue();
					EMCredentialReference.CredReferenceType type = ref.getCredReferenceType();
					if(type.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME))
					{
						writeDebugMsgToJobLog( 	"\nCredential usage : " + entry.getKey() 
								+" , Credential name : " + ((EMCredentialReferenceForCredName)ref).getCredName()
								+ ":" + ((EMCredentialReferenceForCredName)ref).getCredOwner()	+ "\n");
					}
					else if(type.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET))
					{
						writeDebugMsgToJobLog( 	"\nCredential usage : " + entry.getKey() 
								+" , Credential name : " + ((EMCredentialReferenceForCredSet)ref).getCredSetName());
					}
			    }
																
			}
			
		}

	}
}
writeDebugMsgToJobLog("\n");

// Same credential dump for the RAC node targets built by createRACHostTargetList.
TargetList racTgtList = configData
.getTargetList("all_target_list");
if(null != racTgtList){
	List<Target> tgts = racTgtList.getValues();
	if (null != tgts && tgts.size() > 0) {
		for (Target tgt : tgts) {
			writeDebugMsgToJobLog("\nName : " + tgt.getName() + "\n");
			writeDebugMsgToJobLog("\nType : " + tgt.getType() + "\n");
			Map<String, EMCredentialReference> credMap = tgt.getCredentials();
			if (null != credMap) {
				Set set= credMap.entrySet();
				Iterator iter=set.iterator();
				while(iter.hasNext()){ 
					
					Map.Entry entry=(Map.Entry)iter.next();
					EMCredentialReference ref = (EMCredentialReference)entry.getValue();
					EMCredentialReference.CredReferenceType type = ref.getCredReferenceType();
					if(type.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME))
					{
						writeDebugMsgToJobLog( 	"\nCredential usage : " + entry.getKey() 
								+" , Credential name : " + ((EMCredentialReferenceForCredName)ref).getCredName()
								+ ":" + ((EMCredentialReferenceForCredName)ref).getCredOwner()	+ "\n");
					}
					else if(type.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET))
					{
						writeDebugMsgToJobLog( 	"\nCredential usage : " + entry.getKey() 
								+" , Credential name : " + ((EMCredentialReferenceForCredSet)ref).getCredSetName());
					}
			    }
																
			}
			
		}

	}
}
writeDebugMsgToJobLog("\n");
};
	
	
	/**
	 * Checks credential names only when no preferred credential set is given. An empty list fails.
	 * Several names fewer than the hosts fail: three hosts with "a,b" fail, while "a" alone or
	 * "a,b,c,d" pass.
	 */
	private void verifyCredNames(String credName, String prefCredSetName,
			int hostCount) throws ProcedureException {

		List<String> normalCredNameList = new ArrayList<String>();

		if (isNullOrEmpty(prefCredSetName)) {

			if (null != credName) {

				// explodeString keeps empty entries, so a non-null but blank name gives one empty
				// entry and passes the size checks.
				normalCredNameList = explodeString(credName, SEP_COMMA);

			}

			if (null == normalCredNameList
					|| (null != normalCredNameList && normalCredNameList.size() == 0)) {
				writeDebugMsgToJobLog("\n\tCredential name is empty and preferred credential set is also not set\n");
				throw new ProcedureException("Credential name is empty and preferred credential set is also not set");

			}
			if (null != normalCredNameList && normalCredNameList.size() > 1
					&& normalCredNameList.size() < hostCount) {
				writeDebugMsgToJobLog("\n\tCredential list is not equal to the host list\n");
				throw new ProcedureException("Credential list is not equal to the host list");
			}

		}

	}

	/**
	 * If several rows are returned, the last one's name is kept. No rows or an SQL error gives
	 * null, which is logged rather than thrown.
	 */
	private String getClusterNameFromHost(String hostName) throws ProcedureException{
	    
	    String clusterName = null;
	    ResultSet rs=null;
       PreparedStatement stmt=null;
       try{
    	   stmt=getConn().prepareStatement(FETCH_CLUSTERNAME_FROM_HOST);
       stmt.clearParameters();
       stmt.setString(1,hostName);
        rs=stmt.executeQuery();
        if(rs!=null){
            while(rs.next()){
                clusterName=rs.getString(1);
                writeDebugMsgToJobLog("\nCluster value : " + clusterName + "\n");
            }
        }
    } catch (SQLException e) {
       logError("SQL Exception while fetching the Cluster value" + e.getMessage(),e);
    }finally {
        // Closes the statement and result set even when the query fails.
        JDBCUtil.close(stmt,rs);
    }
    return clusterName;
	}
	/**
	 * Like getClusterNameFromHost: the last port returned wins, and an SQL error leaves the result
	 * null.
	 */
	private String getListenerPort(String hostName) throws ProcedureException{
	    
	    String listenerPort = null;
	    ResultSet rs=null;
       PreparedStatement stmt=null;
       try{
    	   stmt=getConn().prepareStatement(FETCH_LISTENER_PORT);
    	   
       stmt.clearParameters();
       stmt.setString(1,hostName);
        rs=stmt.executeQuery();
        if(rs!=null){
            while(rs.next()){
                listenerPort=rs.getString(1);
                writeDebugMsgToJobLog("\nListenerPort : " + listenerPort + "\n");
            }
        }
    } catch (SQLException e) {
       logError("SQL Exception  while fetching the listener port",e);
    }finally {
        JDBCUtil.close(stmt,rs);
    }
    return listenerPort;
	}
	
	
	
/**
 * Does nothing, so RAC One conversions keep the node order as given.
 */
private void reviseNodeList() throws ProcedureException {
		
	}
	/**
	 * Moves the destination host to the front of RAC_NODE_LIST. For nodes "n1,n2,n3" and host "n2"
	 * the result is "n2,n1,n3".
	 */
	private void reviseRACNodeList() throws ProcedureException{
		String racNodes=getVariableValueAsString("RAC_NODE_LIST");
		List<String> selectedNodes = explodeString(racNodes,SEP_COMMA);
		if(selectedNodes!=null && !selectedNodes.isEmpty()){
			// A single node, or a destination host that does not exactly match an entry, leaves
			// the list unchanged.
			if(selectedNodes.size()==1){
				return;
			}else {
				if(selectedNodes.contains(hostList)){
					// Only the first matching entry is removed, so the host cannot appear twice in
					// the rebuilt list.
					selectedNodes.remove(hostList);
				}else{
					return;
				}
				List<String> finalList=new ArrayList<String>();
				finalList.add(hostList);
				finalList.addAll(selectedNodes);
				try {
					String revisedNodesList=implodeList(finalList,SEP_COMMA);
					setVariableValue("RAC_NODE_LIST", revisedNodesList);
					writeDebugMsgToJobLog("\n\tRevised order of RAC Nodes: "+getVariableValueAsString("RAC_NODE_LIST"));
				} catch (LockedVariableException e) {
					// A locked variable is only logged, so the original order stays in effect.
					s_logger.warning("Error while retrieving nodes of the cluster: "+e.getMessage(),e);					
				}
			}
		}else{
			return;
		}
	}
	
	@Override
	public List<String> explodeString(String text, String sDele) {
		return explodeString(text, sDele,false);
	}
	
	/**
	 * Splits on the delimiter and trims each piece; a null or empty delimiter means a single
	 * space. "a, b,,c" gives [a, b, "", c], or [a, b, c] when ignoreWS is true. "a," gives [a],
	 * and null text gives an empty list.
	 */
	public List<String> explodeString(String text, String sDele,boolean ignoreWS){
		 
		 String v_sDelim =(sDele !=null && !"".equals(sDele))?sDele:" ";
		 int v_iDelimLen = v_sDelim.length();;
		 List<String> v = new ArrayList<String>();
		 int index=-1;
		 String v_str = (null != text) ? text : "";
		 while(0<v_str.length()){
			 index = v_str.indexOf(v_sDelim, 0);
			 String sOne = (-1==index) ? v_str : v_str.substring(0, index);
			 sOne=sOne.trim();
			 if(isNullOrEmpty(sOne)){
				 if(!ignoreWS)
					 v.add(sOne);
			 }else{
			 v.add(sOne);
			 }
			 // Drops the piece and its delimiter; with no delimiter left the remainder is cleared,
			 // which ends the loop.
			 v_str = (-1==index) ? "" : v_str.substring(index + v_iDelimLen);
		 }
		return v;	
	}
	
	
	@Override
	public String implodeList(List<String> arrList, String sDele) {
		 String v_sRetVal = (null != arrList) ? "" : null;
		 if (arrList != null) {
		 int numElems = arrList.size();
			 if (numElems > 0) {
				StringBuffer sOneString = new StringBuffer();
				 if(sDele==null)
					 sDele="";
				 for (int i=0; i<numElems - 1; i++) {
					 if(null != arrList.get(i))
						 sOneString.append(arrList.get(i));
					 sOneString.append(sDele);
				 } 
				 if(null != arrList.get(numElems - 1))
					 sOneString.append(arrList.get(numElems - 1));
				 v_sRetVal = sOneString.toString();
			 }
		 }
		return v_sRetVal;
	}
	
/**
 * Resolves a host credential for each destination host, then appends Perl lines that run "mount |
 * grep" on the given path.
 */
private RemoteOperationResult validateLoc(String fileLocation, TargetList tgtList)
throws ProcedureException {

        
    	EMCredentialReference emCredRef =null;
		String directory_check = fileLocation;
		String hostList = getVariableValueAsString("DEST_HOST_NAME");

		StringBuffer input = new StringBuffer();
		List<String> hosts = explodeString(hostList, SEP_COMMA);
		
		RemoteOperationResult result = null;
		
		for(String hostname : hosts){
			String hostcredName=getVariableValueAsString("DEST_HOST_CRED");
			if(isNullOrEmpty(hostcredName)){
				writeDebugMsgToJobLog("\n\tHost Named Credential not provided. Preferred Credentials will be used.");
			}
			// Starts from the private credential on the shared tgt field; it is kept only if the
			// lookup below throws.
			emCredRef = (EMCredentialReference)tgt.getCredentials().get("priv_creds");

			try {
				
				// A null or empty DEST_HOST_CRED is passed on too, and the debug message above
				// notes that preferred credentials apply in that case.
				emCredRef= SsaDbaasCommonUtil.getCredentialReference(hostcredName, hostname, "host", "HostCredsNormal");
				
			} catch (EMCredentialException e1) {
				writeDebugMsgToJobLog("\n\nEEMCredentialException " + e1.getMessage());
				logError(e1.getMessage(), e1);	  
			} catch (SQLException e1) {
				writeDebugMsgToJobLog("\n\nSQLException " + e1.getMessage());
				logError("\n\nSQLException " + e1.getMessage(), e1);
			}
			// A credential-set reference is narrowed to the named credential associated with the
			// tgt field's target name, which is the last host target created.
			if(emCredRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
			{
				EMCredentialReferenceForCredSet credSet =
				(EMCredentialReferenceForCredSet) emCredRef;
				try {
					
					emCredRef =
						credSet.getAssociatedNamedCredentialReference(tgt.getName());
				} catch (EMCredentialException e) {
					writeDebugMsgToJobLog("\n\nEMCredentialException " + e.getMessage());
					logError("\n\nSQLException " + e.getMessage(), e);
				}
				
            }
			
		// One block of lines is appended for each host, so the script repeats the same check for
		// every entry in DEST_HOST_NAME.
		input.append(
				"my $cmd ="
			
			+"\"mount | grep " + directory_check + "\";");

		input.append("\n");
		input.append("system($cmd); \n");
			input.append("exit 0; \n");
			String stdInput = input.toString();

			String[] cmdParams = new String[1];	  
			
				}
		return result;
	}

    /**
     * Treats whitespace-only strings as empty, so "  " is rejected like null.
     */
    public boolean isNullOrEmpty(String value){
            if(value==null || value.trim().equals("")){
              return true;
            } else{
               return false;
            }
        }
    
    
/**
 * Finds the database's host by agent URL, then that host's cluster, and returns the cluster
 * members joined by commas.
 */
private String getRacHostList (  ) throws ProcedureException {
       String[] bindVars  = new String[2];
       bindVars[0]=dbTargetName;
       bindVars[1]="oracle_database";
       String[] row      = null;
       String localHost=null;
       String racNodeList = null;
       Vector clusterHosts = new Vector();
       
       try {            
            ArrayList tempList = executeQuery( ( EMConnection ) getConn(), HOST_TARGET_SQL, bindVars );
            // A size above 3 means at least one data row; the first row's first column is the host
            // name. Without a row, localHost stays null and the cluster lookup returns "".
            if (tempList.size() > RESULT_ARRAYLIST_OFFSET) {
                 row = (String [])tempList.get(RESULT_ARRAYLIST_OFFSET);
                 localHost  = row[0];
                 m_localHost = localHost;
            }
            String cluster = getParent(getConn(),localHost,"host");     
            // An empty cluster name throws, but the catch below replaces it with the general
            // "Could not find RAC Node list." message.
            if (cluster == null ||  cluster.length() == 0) {
               throw new ProcedureException("Could not find dRAC Node list.");
            }

            clusterHosts = getMembers(getConn(),cluster,"cluster");
           
       } catch (Exception e) {
            throw new ProcedureException("Could not find RAC Node list.");
           
        }
       // Joins the members in the query's name order, adding a comma only between entries.
       StringBuffer hostList = new StringBuffer();
	       for (Iterator it = clusterHosts.iterator(); it.hasNext();) {
	            if (hostList.length() > 0) {
	               hostList.append(",");
	            }
	            hostList.append((String) it.next());
	        }
       
       racNodeList = hostList.toString();
       return racNodeList;
       
 }



	/**
	 * Returns the list name "", the column names array and the column type codes array, then one
	 * String array per row. The codes are 1 for numeric, 2 for date or timestamp and 0 otherwise.
	 * A null connection or SQL returns null.
	 */
	public ArrayList executeQuery(final OracleConnection conn,final String sql,
			  final String [] bindingVariables)
			  throws SQLException
	{
			if (conn == null) {
						return null;
			}
		  if (sql == null) {
		        return null;
		  }
		  
		 
		  PreparedStatement stmt = null;
		  ResultSet result = null;
		  ResultSetMetaData metadata = null;
		  ArrayList rows = new ArrayList();
		  try
		  {
		    stmt = conn.prepareStatement(sql);
		    
		      // -----------------------------------------------------
		      // Set the binding variables.
		      // -----------------------------------------------------
		      if (bindingVariables != null) {
		         for (int i=0; i < bindingVariables.length; i++) {
		               stmt.setString(i + 1, bindingVariables[i]);
		          }
		      }

		    result = stmt.executeQuery();
		   
		    // Prepare the array list. We add a list name, column names and column types.
		    // Then the data is added.
		    metadata = result.getMetaData();
		    int columnCount = metadata.getColumnCount();
		    String [] columnNames = new String[columnCount];
		    int [] columnTypes = new int[columnCount];
		    
		    for (int i = 0; i < columnCount; i++)
		    {
		      columnNames[i] = metadata.getColumnName(i+1);
		      
		      int columnType = metadata.getColumnType(i+1);
		     
		      if (columnType == Types.NUMERIC)
		      {
		        columnTypes[i] = 1;
		      }
		      else if ((columnType == Types.DATE) || (columnType == Types.TIMESTAMP))
		      {
		        columnTypes[i] = 2;
		      }
		      else
		      {
		        columnTypes[i] = 0;
		      }
		      
		    }
		    
		    String listName = "";
		    rows.add(listName);
		    rows.add(columnNames);
		    rows.add(columnTypes);
		    
		    String[] row = null;
		    // Every column is read as a string whatever its type code, so callers cast rows to
		    // String[].
		    for (int i = 0; result.next(); i++)
		    {
		      row = new String[columnCount];
		      for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
		        row[columnIndex] = result.getString(columnIndex+1);
		      }
		      rows.add(row);
		    }
		  }
		  catch (SQLException e)
		  {
			  throw e;
		  }
		  finally
		  {
		    JDBCUtil.close(stmt,result);
		  }
		  return rows;
	}
	
	public static String getParent(Connection conn, String target, String type) 
	{
		// For "host" this returns the containing cluster and for "oracle_database" the containing
		// rac_database.
		return isRacInstanceOrHost(conn,target,type);
	}
	/**
	 * Returns the first composite of the mapped parent type that contains the target. Null
	 * arguments, no row or an SQL error all give "".
	 */
	public static String isRacInstanceOrHost(Connection conn,
			String targetName, String targetType) {
		String parent = "";
		PreparedStatement stmt = null;
		Exception ex = null;
	
		ResultSet resultSet = null;
		try {
			if ((conn == null) || (targetName == null) || (targetType == null) || 
				(getParentType(targetType) == null)) {
				return parent;
			}
			EMSecurityContext secContext = EMSecurityContext.getSecurityContext();
			String emUser = "";
			if (secContext != null)
				emUser = secContext.getEMUser();
			// The key is built from the target, connection hash, EM user and cache suffix but is
			// not read again in this method.
			String key = targetName + "_" + targetType + "_" + conn.hashCode() + emUser + RAC_ISRACINSTANCEORHOST_CACHE;
			
			stmt = conn.prepareCall( memberShipSql );
			stmt.clearParameters();
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			stmt.setString(3, getParentType(targetType));
			resultSet = stmt.executeQuery();
			if (resultSet != null) {
				if (resultSet.next())
					parent = resultSet.getString(1);
			}
		} catch (SQLException e) {
			
		} finally {
			JDBCUtil.close(stmt, resultSet);
		}
		return parent;

	}

	

	  /**
	   * Maps oracle_database to rac_database and host to cluster; any other type is returned
	   * unchanged, and null stays null.
	   */
	  public static String getParentType(String type)
	  {
	    if ((type != null) && (type.equals("oracle_database"))) {
	      type = "rac_database";
	    }
	    else if ((type != null) && (type.equals("host"))) {
	      type = "cluster";
	    }
	    return type;
	  }
	  
	  
	  /**
	   * Collects member names in name order. Any exception is swallowed, so the result can be
	   * empty or hold only the rows read before the failure.
	   */
	  public static Vector<String> getMembers(Connection conn, String target, String type)
	  {
	    Vector<String> comps = new Vector<String>();
	    PreparedStatement stmt = null; ResultSet result = null;
	  
	    String emd = null;
	    try {
	      stmt = conn.prepareStatement(getComps);
	      stmt.setString(1, target);
	      stmt.setString(2, type);

	      result = stmt.executeQuery();
	      
	      while ((result != null) && (result.next())) {
	        String comp = result.getString(1);
	       
	        comps.addElement(comp);
	      }
	    } catch (Exception e) {
	    } finally {
	      JDBCUtil.close(stmt,result);
	    }
	    return comps;
	  }
	  
	  
   /**
    * With no base directory the path is "/tmp/dbmove" followed by the current milliseconds;
    * otherwise "/dbmove" plus milliseconds is appended to the given base. The path is stored in
    * WORK_DIR_LOC; this method does not create it on any host.
    */
   private void createWorkDirectory() throws ProcedureException {

		writeDebugMsgToJobLog("\n=============Creating Working Directory======== ==="); 
		workDir = getVariableValueAsString("WORK_DIR_LOC");
		if(isNullOrEmpty(workDir))
		{
		writeDebugMsgToJobLog("\nWork Dir is null or empty...setting to \tmp ");
		workDir = "/tmp/dbmove"+System.currentTimeMillis();
		}else {
			workDir = workDir+"/dbmove"+System.currentTimeMillis();
		}
		try {
			writeDebugMsgToJobLog("\nworking dir is ="+workDir);
			setVariableValue("WORK_DIR_LOC",workDir);
		} catch (LockedVariableException e) {
		
		  writeErrMsgToJobLog("Unable to set work dir value in DP");
			throw new ProcedureException(e.getMessage());
		}
	}
	
   /**
    * Returns null when any argument is null or the target is not found. Lookup failures are
    * rethrown with the property and target names in the message and the cause attached.
    */
   private String getPropertyValue(String targetName, String targetType,String propertyName) throws Exception  {
		String propertyValue = null;
		if (null != targetName && null != targetType	&& null != propertyName) {
				TargetInstance target = null;
			try {
				target = SsaDbLifecycleOperationHelper.getTargetInstance(targetName, targetType);
				
				if (target != null) {
					propertyValue = target.getProperty(propertyName);
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw new Exception("Exception while fetching the "
						+ propertyName + " property for the target "
						+ targetName, e);

			}
		}
	return propertyValue;
	}
    
    
}
