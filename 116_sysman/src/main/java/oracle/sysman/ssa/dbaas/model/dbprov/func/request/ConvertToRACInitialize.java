/*
 * Prepares the inputs for a convert-to-RAC job step. execute() reads the outer job's destination
 * variables, checks the required ones and copies them under the names the conversion expects. It
 * then builds a configuration for the latest CONVERT_TO_RAC procedure and stores it in
 * CONVERT_RAC_DYNAMIC_CONFIG_DATA. When no RAC_NODE_LIST is supplied, the node list is derived
 * from repository views: the database's host, that host's cluster, then the cluster's members
 * joined with commas. Values pass between steps through instance fields, so readAndSetDPvariables
 * must run before the node-list revision and the configuration build.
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
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

/**
 * Relies on the inherited DbaasAbstractComputeStep helpers for job variables, job-log output, the
 * repository connection and comma split/join of lists.
 */
public class ConvertToRACInitialize extends DbaasAbstractComputeStep {
	public static final String SEP_COMMA = ",";
	public static final String CRED_SEP = ":";

	/**
	 * Index of the first data row in the list built by executeQuery, which holds the list name,
	 * column names and column types at indexes 0 to 2.
	 */
	public static final int RESULT_ARRAYLIST_OFFSET = 3;

	public static final String RAC_ISRACINSTANCEORHOST_CACHE = "IsRacInstanceOrHost";

	private static final String ORACLE_HOME = "OracleHome";
	
	private static final String ORACLE_BASE = "AdrBase";


	/**
	 * Filled by setDynamicConfigurationData with the CONVERT_TO_RAC configuration before it is
	 * stored in the job variable.
	 */
	private ConfigData configData = null;

	/**
	 * Holds DEST_HOST_NAME, treated as one node name when reviseRACNodeList moves it to the front
	 * of the node list.
	 */
	private String hostList;

	/**
	 * Comma-separated node list, taken from RAC_NODE_LIST or derived through getRacHostList;
	 * reread in setInnerDPVal to pick up the revised order.
	 */
	private String racHostList;
	
	private boolean isWindows = false;
	
	private String workDir;
	
	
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
	 * Set by getRacHostList to the host whose agent URL matches the database target.
	 */
	private String m_localHost = null;

	private String clusterName;

	private String lsnrPort;

	private String dataFileLocation;

	private String fastRecoveryAreaLocation;

	private String hostNormalCrd;

	private String hostNormalPrfdCred;

	private String hostPrivNamedCred;

	private String hostPrivPredCredNameSet;

	private String dataContentMode = null;
	
	/**
	 * Starts as "N" but is replaced by the raw IS_RAC_ONE value, which may be null, before it is
	 * copied into the inner configuration.
	 */
	private String isRACONE = "N";
	
	private String racOneServcieName;

	Target tgt = null;
	
	private String commonDomainName;
    
    private String callConvertStepNewFlow ;
    
    private String moveDbPath; 

	private ProvAppVersionProperties m_versionProperties = null;

	
	private static String CALL_RCONFIG_COVERT_RAC_JOB_STEP = "CALL_RCONFIG_COVERT_RAC_JOB_STEP";
	
	private boolean m_callRconfigJob =false;

	private static final oracle.sysman.emSDK.util.logging.Logger s_logger = Logger.getLogger(ConvertToRacInitializeDP.class);
	
	/**
	 * Returns the names of cluster targets that contain the given host through an
	 * internal_contains association; GROUP BY yields each cluster name once.
	 */
	private static String FETCH_CLUSTERNAME_FROM_HOST =
	          "SELECT clutgt.target_name cluster_name " +
	          "FROM mgmt$target clutgt,gc$assoc_instances assoc,mgmt$target dest " +
	          "WHERE clutgt.target_type = 'cluster' " +
	          "AND assoc.source_me_guid = clutgt.target_guid  " +
	          "AND dest.target_guid = assoc.dest_me_guid " +
	          "AND assoc.assoc_type = 'internal_contains' " +
	          "AND dest.target_type = 'host' " +
	          "AND dest.target_name = ? " +
	          "GROUP BY clutgt.target_name";
	
	/**
	 * Returns the distinct Port property of listener targets on the given host whose LsnrName is
	 * LISTENER; the mtp2 join only requires an lsnr_type property to exist, without filtering its
	 * value.
	 */
	private static String FETCH_LISTENER_PORT =
	"SELECT distinct mtp1.property_value port         \n" + 
	"               FROM mgmt_targets tgt , mgmt_target_properties mtp1,mgmt_target_properties mtp2 , mgmt_target_properties mtp3       \n" + 
	"                WHERE tgt.target_type = 'oracle_listener' AND tgt.host_name=? \n" +
	"              and mtp1.property_name='Port' and mtp1.target_guid=tgt.target_guid           \n" + 
	"               and mtp2.target_guid = tgt.target_guid  and mtp2.property_name='lsnr_type' and  mtp3.target_guid = tgt.target_guid  and mtp3.property_name='LsnrName'\n" + 
	"       and  mtp3.property_value='LISTENER'";
	
	/**
	 * Finds the host target that shares the database target's agent URL (emd_url); binds are the
	 * database name and type.
	 */
	public static final String HOST_TARGET_SQL =
		    "\nSELECT    host.target_name \n" +
		    "FROM      mgmt_targets host, \n" +
		    "          mgmt_targets db \n" +
		    "WHERE     db.target_name   = ? AND \n" +
		    "          db.target_type   = ? AND  \n" +
		    "          host.target_type = 'host' AND \n" +
		    "          db.emd_url       =  host.emd_url \n";
	
	
	
	/**
	 * Lists members of a composite target, ordered by member name so callers get a stable order.
	 */
	public static final String getComps = "select member_target_name, member_target_type from " + "mgmt$rac_memberships where composite_target_name = ? " + "and composite_target_type = ? order by member_target_name";

	/**
	 * Looks up the composite parent of a member; the third bind is the parent type from
	 * getParentType.
	 */
	public static final String memberShipSql = "select composite_target_name, composite_target_type, composite_target_guid, " + "member_target_name, member_target_type, member_target_guid from mgmt$rac_memberships "
	        + "where member_target_name=? and member_target_type=? and composite_target_type=?";

	@Override
	public Object execute() throws ProcedureException {
		// Must run first: the revision and configuration steps below read the fields and variables
		// it sets.
		readAndSetDPvariables();
		boolean isRACOne = false;
		// Case-insensitive match on "Y"; a missing IS_RAC_ONE value counts as not RAC One.
		isRACOne = ("Y".equalsIgnoreCase(getVariableValueAsString("IS_RAC_ONE"))) ? true : false;
		if(isRACOne) {
		 // The RAC One path keeps the node list in the order it was read.
		 reviseNodeList();		
		}else {
         reviseRACNodeList();		
		}

		setDynamicConfigurationData();
		return null;
	}

	private void readAndSetDPvariables() throws ProcedureException {
		dbTargetName = getVariableValueAsString("DEST_TARGET_NAME");
		// A blank target name stops the step, because the node-list lookup and the inner
		// configuration both depend on it.
		if (!isNullOrEmpty(dbTargetName)) {
			try {
				setVariableValue("DB_TARGET_NAME", dbTargetName);
			} catch (LockedVariableException e) {
				writeDebugMsgToJobLog("\n Unable to set DB Target Name.");
				throw new ProcedureException("\n Unable to set DB Target Name.");
			}
		} else {
			writeDebugMsgToJobLog("\n Unable to set DB Target Name.");
			throw new ProcedureException("\n Unable to set DB Target Name.");
		}

		// Fixed type used as the database bind when the node list is derived and as DATABASE_TYPE
		// in the inner configuration.
		dbType = "oracle_database";

		hostList = getVariableValueAsString("DEST_HOST_NAME");
		try {
			setVariableValue("TARGET_HOST_LIST", hostList);
		} catch (LockedVariableException e) {
			writeDebugMsgToJobLog("\n Unable to set Target Host List.");
			throw new ProcedureException("\n Unable to set Target Host List.");
		}

		// A supplied RAC_NODE_LIST takes precedence; otherwise the list is derived from the
		// cluster of the database's host, which needs dbTargetName already set.
		racHostList = getVariableValueAsString("RAC_NODE_LIST");
		if(isNullOrEmpty(racHostList)) {
			racHostList = getRacHostList();
		}
		// An empty result also covers a cluster with no members, because getRacHostList then
		// returns an empty string.
		if (isNullOrEmpty(racHostList)) {
			writeDebugMsgToJobLog("\n Unable to get RAC Host List.");
			throw new ProcedureException("\n Unable to get RAC Host List.");
		}
		try {
			setVariableValue("RAC_NODE_LIST", racHostList);
		} catch (LockedVariableException e) {
			writeDebugMsgToJobLog("Unable to set RAC Host List.");
			throw new ProcedureException("o set RAC Host List");
		}
		writeDebugMsgToJobLog("\nRAC Host list :" + racHostList + "\n");

		// Required; its value is only written to the inner configuration and is masked in
		// printData.
		commonDBSYSPWD = getVariableValueAsString("COMMON_DB_SYS_PASSWORD");
		if (isNullOrEmpty(commonDBSYSPWD)) {
			writeDebugMsgToJobLog("\n Unable to get Common DB Sys Password.");
			throw new ProcedureException("\n Unable to get Common DB Sys Password");
		}
		
		isRACONE = getVariableValueAsString("IS_RAC_ONE");
		
		hostNormalCrd = getVariableValueAsString("DEST_HOST_CRED");
		if (!isNullOrEmpty(hostNormalCrd)) {
			try {
				setVariableValue("HOST_NORMAL_NAMED_CRED", hostNormalCrd);
			} catch (LockedVariableException e) {
				writeDebugMsgToJobLog("\n Unable to set Host Normal named credential.");
				throw new ProcedureException("\n Unable to set Host Normal named credential.");
			}
		} else {
			writeDebugMsgToJobLog("\n Unable to set Host Normal named credential.");
			throw new ProcedureException("\n Unable to set Host Normal named credential.");
		}
	   
      
			 // Fixed values, written both as outer job variables here and later into the inner
			 // configuration.
			 callConvertStepNewFlow = "N";
			 moveDbPath = "Y";
	     try {
			    setVariableValue("CALL_CONVERT_RAC_DP", callConvertStepNewFlow);
			    setVariableValue("MOVE_DB_PATH", moveDbPath);
		
		} catch (LockedVariableException e) {
			writeDebugMsgToJobLog("\n Unable to set Convert RAC option.");
			throw new ProcedureException("\n Unable to set Convert RAC option.");

		}

		// These four values are read without checks and may be null; they pass straight through to
		// the inner configuration.
		oracleHomeLoc = getVariableValueAsString("DEST_ORACLE_HOME");

		dataFileLocation = getVariableValueAsString("DEST_DATABASE_AREA");

		fastRecoveryAreaLocation = getVariableValueAsString("DEST_FAST_RECOVERY_AREA");

		lsnrPort = getVariableValueAsString("DEST_LISTENER_PORT");
		
	}

	/**
	 * Order matters: the target variable is fetched first, then the configuration is built, filled
	 * and logged, and only then stored; any failure is rethrown as ProcedureException with the
	 * original message.
	 */
	private void setDynamicConfigurationData() throws ProcedureException {
		try {
			Variable configDataVar = getExecData().getVar("CONVERT_RAC_DYNAMIC_CONFIG_DATA");
			configData = getConfigurationData();
			setInnerDPVal(configData);
			printData();
			configDataVar.setValue(configData);
		} catch (Exception e) {
			writeDebugMsgToJobLog("Unable to set the dynamic configuration." + e.getMessage());
			throw new ProcedureException(e.getMessage());
		}
	}

	private ConfigData getConfigurationData() throws Exception {
		// Uses the latest version of the CONVERT_TO_RAC procedure, so the configuration always
		// follows whatever version is current.
		ProcedureManager procMgr = ProcedureManagerFactory.instance(getConn()).getManager();
		Procedure createDBProc = procMgr.getLatestProcedureByName("CONVERT_TO_RAC");
		ProcedureConfiguration dynamicConfiguration = procMgr.createProcedureConfiguration(createDBProc);
		return dynamicConfiguration.getConfigData();
	}

	private void setInnerDPVal(ConfigData configData) throws ProcedureException {
           // Rereads the job variables so that the order written by reviseRACNodeList, not the
           // field's earlier value, reaches the inner configuration.
           hostList = getVariableValueAsString("DEST_HOST_NAME");
		racHostList = getVariableValueAsString("RAC_NODE_LIST");
		writeDebugMsgToJobLog("\nRAC Host list :" + racHostList + "\n");
		try {
			// The inner TARGET_HOST_LIST receives the full node list, while the outer variable
			// holds only DEST_HOST_NAME.
			setStringValueToDPVariable(configData, "TARGET_HOST_LIST", racHostList, false);
			setStringValueToDPVariable(configData, "RAC_NODE_LIST", racHostList, false);
			setStringValueToDPVariable(configData, "DB_TARGET_NAME", dbTargetName, false);
			setStringValueToDPVariable(configData, "DATABASE_TYPE", dbType, false);
			setStringValueToDPVariable(configData, "RAC_ONE_SERVICE_NAME", racOneServcieName, false);
			setStringValueToDPVariable(configData, "IS_RAC_ONE", isRACONE, false);
			setStringValueToDPVariable(configData, "ORACLE_HOME_LOC", oracleHomeLoc, false);
			setStringValueToDPVariable(configData, "COMMON_DB_SYS_PASSWORD", commonDBSYSPWD, false);
			setStringValueToDPVariable(configData, "HOST_NORMAL_NAMED_CRED", hostNormalCrd, false);
            setStringValueToDPVariable(configData, "CALL_CONVERT_RAC_DP", callConvertStepNewFlow, false);
			setStringValueToDPVariable(configData, "MOVE_DB_PATH", moveDbPath, false);
			setStringValueToDPVariable(configData, "DATA_FILE_LOCATION", dataFileLocation, false);
			setStringValueToDPVariable(configData, "RECOVERY_FILE_LOCATION", fastRecoveryAreaLocation, false);
			setStringValueToDPVariable(configData, "LISTENER_PORT", lsnrPort, false);
			writeDebugMsgToJobLog("Calling of Optimized Convert to RAC Step is:  " + getVariableValueAsString("CALL_CONVERT_RAC_DP"));
		} catch (Exception e) {
			writeErrMsgToJobLog("\nException encoutered while trying to set the set variable value  for the Inner DP \n" + e.getMessage());
			logError("\nException encoutered while trying to set the set variable value  for the Inner DP \n" +e.getMessage(), e);
         
		}
	}

	private void printData() {
		writeDebugMsgToJobLog("\n=========================================================== ");
		writeDebugMsgToJobLog("\nTarget Name: " + dbTargetName);
		writeDebugMsgToJobLog("\nTarget Type: " + dbType);
		writeDebugMsgToJobLog("\nRAC Host List: " + racHostList);
		writeDebugMsgToJobLog("\n IS RAC ONE: " + isRACONE);
		writeDebugMsgToJobLog("\nOracle Home Location: " + oracleHomeLoc);
		// The password is masked rather than printed.
		writeDebugMsgToJobLog("\n Coomon DB Sys Password: ********");
		writeDebugMsgToJobLog("\n DB Target Host Normal Credential: " + hostNormalCrd);
		writeDebugMsgToJobLog("\nCall Convert Step New Flow: " + callConvertStepNewFlow);
		writeDebugMsgToJobLog("\nData File Location: " + dataFileLocation);
		writeDebugMsgToJobLog("\nFast Recovery Area Location: " + fastRecoveryAreaLocation);
		writeDebugMsgToJobLog("\nListener Port: " + lsnrPort);
		writeDebugMsgToJobLog("\n=========================================================== ");
	}

	public boolean isNullOrEmpty(String value) {
		// Whitespace-only strings count as empty, so "  " is rejected the same way as null.
		if ((value) == null || value.trim().equals("")) {
			return true;
		}
		return false;
	}


    /**
     * Derives the node list in three lookups: the database's host through HOST_TARGET_SQL, that
     * host's cluster through getParent, then the cluster's members through getMembers.
     */
    private String getRacHostList() throws ProcedureException {
		    String[] bindVars = new String[2];
			    bindVars[0] = dbTargetName;
			    bindVars[1] = "oracle_database";
			
			    String[] row = null;
			    String localHost = null;
			    
			    String racNodeList = null;
			    Vector clusterHosts = new Vector();
			    
			    try {
			      ArrayList tempList = executeQuery((EMConnection)this.getConn(), "\nSELECT    host.target_name \n" +
													"FROM      mgmt_targets host, \n" +
													"          mgmt_targets db \n" +
													"WHERE     db.target_name   = ? AND \n" +
													"          db.target_type   = ? AND  \n" +
													"          host.target_type = 'host' AND \n" +
													"          db.emd_url       =  host.emd_url \n"
			                                       , bindVars );
			
			      // With no data row the list has only its three header entries, localHost stays
			      // null, getParent returns "" and the step fails below.
			      if (tempList.size() > RESULT_ARRAYLIST_OFFSET)
			      {
			         row = (String[])tempList.get(RESULT_ARRAYLIST_OFFSET);
			         localHost= row[0];
					 m_localHost = localHost;
			      }
			
			      // getParent maps the type "host" to "cluster" and returns the cluster name, or
			      // "" when there is no membership row.
			      String cluster = getParent(this.getConn(), localHost, "host");
			      if ((cluster == null) || (cluster.length() == 0))
			      {
			          throw new ProcedureException("Could not find dRAC Node list.");
			      }
			     clusterHosts = getMembers(this.getConn(), cluster, "cluster");
			     
			}catch(Exception e) {
				throw new ProcedureException("Could not find RAC Node list.");
			}
  
   
    	// Joins members with commas; for example, members node1 and node2 give "node1,node2", and
    	// no members give "".
    	StringBuffer hostList = new StringBuffer();
		Iterator it = clusterHosts.iterator();
		while (it.hasNext()) {
			if (hostList.length() > 0) {
				hostList.append(",");
			}
			hostList.append((String)it.next());
		}
		
		racNodeList = hostList.toString();
		
		return racNodeList;
	}
	
	/**
	 * Returns a list whose first three entries are an empty list name, the column names and the
	 * column type codes, followed by one String[] per row.
	 */
	public ArrayList executeQuery(OracleConnection conn, String sql, String[] bindingVariables)
            throws SQLException
    {
        // A null connection or SQL gives null instead of a list, so callers must check before
        // reading its size.
        if (conn == null)
        {
            return null;
        }

        if (sql == null)
        {
            return null;
        }

        PreparedStatement stmt = null;
        ResultSet result = null;
        ResultSetMetaData metadata = null;

        // Initialize the return list; the data rows follow the list name, column names and column types.
        ArrayList rows = new ArrayList();

        try
        {
            stmt = conn.prepareStatement(sql);

            if (bindingVariables != null)
            {
                for (int i = 0; i < bindingVariables.length; i++)
                {
                    // JDBC bind positions are 1-based, so array element i goes to parameter i + 1.
                    stmt.setString(i + 1, bindingVariables[i]);
                }
            }

            result = stmt.executeQuery();

            metadata = result.getMetaData();

            int columnCount = metadata.getColumnCount();

            String[] columnNames = new String[columnCount];
            int[]    columnTypes = new int[columnCount];

            for (int i = 0; i < columnCount; i++)
            {
                columnNames[i] = metadata.getColumnName(i + 1);

                int columnType = metadata.getColumnType(i + 1);

                // Type codes: 1 for NUMERIC, 2 for TIMESTAMP or DATE, 0 for all other types.
                if (columnType == Types.NUMERIC)
                {
                    columnTypes[i] = 1;
                }
                else if ((columnType == Types.TIMESTAMP) || (columnType == Types.DATE))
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
            int                 i   = 0;

            while (result.next())
            {
                row = new String[columnCount];

                for (i = 0; i < columnCount; i++)
                {
                    // Every value is read with getString, so numbers and dates come back as text
                    // and the type codes let callers tell them apart.
                    row[i] = result.getString(i + 1);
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
            // Runs on success and on failure, so the statement and result set are closed before
            // the SQLException reaches the caller.
            JDBCUtil.close(stmt, result);
        }

        return rows;
    }

     /**
      * Delegates to isRacInstanceOrHost; for example, with type "host" it returns the name of the
      * cluster containing that host.
      */
     public static String getParent(Connection conn, String target,  String type)
    {
          return isRacInstanceOrHost(conn, target, type);
    }

     /**
      * Returns the first composite parent name for the member, or "" when inputs are null, no row
      * matches or the query fails.
      */
     public static String isRacInstanceOrHost(Connection conn, String targetName,  String targetType)
    {
        PreparedStatement   stmt      = null;
        Exception           ex        = null;
        String              parent    = "";
        ResultSet           resultSet = null;

        try
        {
            // Verify a valid connection, target name and target type were passed in.
            if (conn == null || targetName == null || targetType == null || getParentType(targetType) == null)
            {
                 return parent;
            }

            String key = "";
            EMSecurityContext secContext = EMSecurityContext.getSecurityContext();
            String emUser = "";
            if (secContext != null)
                 emUser = secContext.getEMUser();

            key = targetName + "_" + targetType + "_" + conn.hashCode() + emUser + RAC_ISRACINSTANCEORHOST_CACHE;

            // Prepare the statement.
            stmt = conn.prepareCall("select composite_target_name, composite_target_type, composite_target_guid, "
             + "member_target_name, member_target_type, member_target_guid from mgmt$rac_memberships "
             + "where member_target_name=? and member_target_type=? and composite_target_type=?");

            // Set binds and execute query.
            stmt.clearParameters();
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            // The parent type is bound here; for example, "oracle_database" becomes "rac_database"
            // and "host" becomes "cluster".
            stmt.setString(3, getParentType(targetType));
            resultSet = stmt.executeQuery();

            // If results are found, get the parent.
            if (resultSet != null && resultSet.next())
            {
                parent = resultSet.getString(1);
            }
        }
        catch (SQLException e)
        {
            // Return whatever parent was found so far.
        }
        finally
        {
            JDBCUtil.close(stmt, resultSet);
        }

        return parent;
    }
    
		 /**
		  * Maps oracle_database to rac_database and host to cluster; other types, including null,
		  * are returned unchanged.
		  */
		 public static String getParentType(String type)
    {
        // Convert the type to the type for the parent target.
        if (type != null && type.equals("oracle_database"))
            type = "rac_database";
        else if (type != null && type.equals("host"))
            type = "cluster";

        return type;
    }
    
		 /**
		  * Collects member_target_name values of the composite in name order; the member type
		  * column is ignored.
		  */
		 public static Vector<String> getMembers(Connection conn, String target,  String type)
    {
         Vector<String> comps = new Vector<String>();
         PreparedStatement stmt = null;
         ResultSet result = null;
         String emd = null;

         try
         {
             stmt = conn.prepareStatement(getComps);
             stmt.setString(1, target);
             stmt.setString(2, type);
             result = stmt.executeQuery();


             // The null check lets a null result set end the loop instead of failing.
             while(result != null && result.next())
             {
                String comp = result.getString(1);
                comps.addElement(comp);
             }
         }
         catch(Exception e)
         {
           // Ignore any exceptions
         }
         finally
         {
             JDBCUtil.close(stmt, result);
         }

         return(comps);
      }
    
     /**
      * Has no body, so for RAC One Node the node list keeps the order it was read in.
      */
     private void reviseNodeList() throws ProcedureException {
		
	}

     /**
      * Moves DEST_HOST_NAME to the front of RAC_NODE_LIST; for example, "n2,n1,n3" with host n1
      * becomes "n1,n2,n3".
      */
     private void reviseRACNodeList() throws ProcedureException {
		String racNodes = getVariableValueAsString("RAC_NODE_LIST");
	   List<String> selectedNodes= explodeString(racNodes, SEP_COMMA);
		// Lists with zero or one node need no reordering, and a list that does not contain the
		// destination host is left as is.
		if(selectedNodes == null || selectedNodes.isEmpty() || selectedNodes.size()==1) {
				return;
		} else if(selectedNodes.contains(hostList)) {
			// remove takes out only the first matching entry, and the host is then placed first in
			// the rebuilt list.
			selectedNodes.remove(hostList);			
		}else {
			 return;
		}
		List<String> finalList = new ArrayList<String>();
	    finalList.add(hostList);
	    finalList.addAll(selectedNodes);
	    try {
		String revisedNodesList = implodeList(finalList, SEP_COMMA);
		setVariableValue("RAC_NODE_LIST", revisedNodesList);
		writeDebugMsgToJobLog("\n\tRevised order of RAC Nodes: "+ getVariableValueAsString("RAC_NODE_LIST"));
		}catch(LockedVariableException e) {
			s_logger.warning("Error while retrieving nodes of the cluster: " +	e.getMessage(), e);			
		}
		
	}
     
     /**
      * For each node in RAC_NODE_LIST, resolves a normal host credential from DEST_HOST_CRED and
      * builds a Perl fragment that checks whether the location appears among the mounted file
      * systems.
      */
     private RemoteOperationResult validateLoc(String fileLocation) throws ProcedureException {
    	 String directory_check=fileLocation;
    	 String hostList = getVariableValueAsString("RAC_NODE_LIST");
    	 StringBuffer input = new StringBuffer();
	 	List<String> hosts = explodeString(hostList, ",");
	 	RemoteOperationResult result = null;
     	for(String hostname : hosts) {
     		String hostcredName =getVariableValueAsString("DEST_HOST_CRED");
     		if(isNullOrEmpty(hostcredName)) {
     			 writeDebugMsgToJobLog("\n\tHost Named Credential not provided. Preferred Credentials will be used.");
     		}
	          EMCredentialReference emCredRef = (EMCredentialReference) tgt.getCredentials().get("priv_creds");
				try {
					// Lookup failures are only logged, so emCredRef keeps the reference read from
					// tgt's priv_creds.
					emCredRef = SsaDbaasCommonUtil.getCredentialReference(hostcredName, hostname, "host",
							"HostCredsNormal");
				} catch (EMCredentialException e) {
					writeDebugMsgToJobLog("\n\nEEMCredentialException " + e.getMessage());
					logError(e.getMessage(), e);
				} catch (SQLException e) {
					writeDebugMsgToJobLog("\n\nSQLException " + e.getMessage());
					logError("\n\nSQLException " + e.getMessage(), e);
				}

				// Resolve credential into user credential if cred set
				if (emCredRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET) {
					EMCredentialReferenceForCredSet credSet = (EMCredentialReferenceForCredSet) emCredRef;
					try {
						emCredRef = credSet.getAssociatedNamedCredentialReference(tgt.getName());
					} catch (EMCredentialException e) {
						writeDebugMsgToJobLog("\n\nEMCredentialException " + e.getMessage());
						logError("\n\nSQLException " + e.getMessage(), e);
					}
				}
     	
     	// The fragment pipes mount output through grep for the location and then exits with status
     	// 0 whether or not grep matched.
     	input.append("my $cmd =\"mount | grep "+directory_check+"\";");
     	input.append("\n");
		input.append("system($cmd); \n");
		input.append("exit 0; \n");
		String script = input.toString();
	    String args[] = new String[1];
		}
		return  result;
     }
}
