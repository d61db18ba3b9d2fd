/*
 * Turns a maintenance window's stored input data into job variables and a DB_TARGET_LIST for
 * database cleanup. The execute method reads the window id, loads the window's targets and keeps
 * their guids and input data, then calls loadDPVariables and createHostTargetList in that order.
 * loadDPVariables parses name=value lines into job variables and into the fields that
 * createHostTargetList reads: the name list, the target type and the credential guids.
 * createHostTargetList then looks up each named database's properties, host, guid and, for RAC,
 * its node list, and adds one host entry per database through addtarget.
 */
package oracle.sysman.ssa.dbprovisioning.model.func.cleanup;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.gis.GIMaintenanceWindowManager;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowTarget;

/**
 * CleanupInitialize is class of the step which process the input values<br>
 * Basically this step reads the db provisioning targets information from the maintenance window input data<br>
 * and builds the DB_TARGET_LIST entries for the databases to be deleted
 *
 *
 */

public class CleanupInitialize extends DbaasAbstractComputeStep
{
	/** Handle to logger*/
	protected static final Logger logger = Logger.getLogger(CleanupInitialize.class);


	//	Maintenance window id
	public static final String MAINTENANCE_WINDOW_ID = "MAINTENANCE_WINDOW_ID";
	/**
	 * Keys recognised in the input data; a line's name is compared to these ignoring case.
	 */
	public static final String ORACLE_HOME_TARGET_LIST = "ORACLE_HOME_TARGET_LIST";
	public static final String ORACLE_HOME_TARGET_NAME_LIST = "ORACLE_HOME_TARGET_NAME_LIST";
	public static final String ORACLE_HOME_NORMAL_CRED_NAME = "ORACLE_HOME_NORMAL_CRED_NAME";
	public static final String ORACLE_HOME_ROOT_CRED_NAME = "ORACLE_HOME_ROOT_CRED_NAME";
	public static final String DATABASE_TARGET_LIST = "DATABASE_TARGET_LIST";
	public static final String DATABASE_TARGET_NAME_LIST = "DATABASE_TARGET_NAME_LIST";
	public static final String DATABASE_TARGET_TYPE = "DATABASE_TARGET_TYPE";
	public static final String NORMAL_CREDS_GUID  = "NORMAL_CREDS_GUID";
	public static final String PRIVILEDGE_CREDS_GUID  = "PRIVILEDGE_CREDS_GUID";

	/**
	 * Per-run state set by execute and loadDPVariables and read by createHostTargetList; each
	 * stays null when its key is absent from the input data.
	 */
	private GIMaintenanceWindowManager giMaintenanceWindowManager = null;
	private String mMaintenanceWindowId = null;
	private GIManager mGIManager = null;
	private String mInputData = null;

	/**
	 * Holds the guid of each maintenance window target, in the order the manager returns them.
	 */
	private List<String>   mTargetGuidList;
	private String dbTargetList = null;
	private String dbTargetNameList = null;
	private String dbTargetType = null;
	private String normalCredsGuid = null;
	private String priviledgeCredsGuid = null;

	/**
	 * Separator used both to split the database name list and to join RAC node names.
	 */
	private static final String VAL_SEP = ",";

	/**
	 * This method executes the step and does the required work
	 *
	 */
	public Object execute() throws ProcedureException
	{
		try
		{
			writeDebugMsgToJobLog("CleanupDP Initialize Step");
			mMaintenanceWindowId = getVariableValueAsString(MAINTENANCE_WINDOW_ID);

			writeDebugMsgToJobLog("MAINTENANCE_WINDOW_ID : " + mMaintenanceWindowId);

			giMaintenanceWindowManager = new GIMaintenanceWindowManager(getConn());
			mGIManager = new GIManager(getConn());

			List<GIMaintenanceWindowTarget> maintTargets = null;
			// The second argument is passed as the literal 1.
			maintTargets = giMaintenanceWindowManager.getMaintenanceWindowTargets(mMaintenanceWindowId, 1);
			mTargetGuidList = new ArrayList<String>();

			// Now get the input data for the targets
			for (GIMaintenanceWindowTarget tgt : maintTargets)
			{
				// Each iteration overwrites mInputData, so only the last target's data reaches
				// loadDPVariables; a last target with null data leaves nothing to parse.
				mInputData = tgt.getmInputDataNVP();
				// Removing carriage returns keeps CRLF input from leaving a trailing \r on each
				// value after the split on \n.
				if (!SsaCommonUtil.isNullOrEmpty(mInputData))
					mInputData = mInputData.replace("\r","");

				mTargetGuidList.add(tgt.getmTargetGuid());
			}


			// Must run first, because createHostTargetList depends on dbTargetNameList,
			// dbTargetType and the credential guids that this call fills in.
			loadDPVariables();
			createHostTargetList(dbTargetNameList);
			return null;
		}
		catch (Exception e)
		{
			// Any failure in either step is logged and rethrown as a ProcedureException with the
			// original as its cause.
			writeDebugMsgToJobLog("\n\n Error Setting the Computed Variables in CleanupInitialize" + e.getMessage());
			logger.severe(" Error Setting the Computed Variables in CleanupInitialize.java " + e.getMessage());
			throw new ProcedureException("\n Error Setting the Computed Variables" , e);

		}

	}

	/**
	 * Inits the variables from the input data given
	 */
	private void loadDPVariables() throws ProcedureException
	{

		if (mInputData == null)
		{
			return;
		}

		String[] lines = mInputData.split("\n");
		for (String line : lines)
		{
			// String.split drops trailing empty parts, so "A=" gives one part (name A, empty
			// value), while "A=b=c" gives three parts and the line is skipped.
			String[] pair = line.split("=");
			String name = "", value = "";
			if (pair.length == 2)
			{
				name = pair[0];
				value = pair[1];
			}
			else if (pair.length == 1)
			{
				name = pair[0];
			}
			else
			{
				continue;
			}

			try {
				writeDebugMsgToJobLog("\n\n" + name + " | " + value);
				logger.info("DP Varibales : \n" + name + " : " + value);
				// Every parsed name becomes a job variable under its own spelling. The branches
				// below set the same value again under the constant's spelling, so
				// "database_target_type=x" sets both database_target_type and
				// DATABASE_TARGET_TYPE.
				setVariableValue(name, value);

				if (name.equalsIgnoreCase(ORACLE_HOME_TARGET_LIST))
				{
					setVariableValue(ORACLE_HOME_TARGET_LIST, value);
				}
				else if (name.equalsIgnoreCase(ORACLE_HOME_TARGET_NAME_LIST))
				{
					setVariableValue(ORACLE_HOME_TARGET_NAME_LIST, value);
				}
				else if (name.equalsIgnoreCase(ORACLE_HOME_NORMAL_CRED_NAME))
				{
					setVariableValue(ORACLE_HOME_NORMAL_CRED_NAME, value);
				}
				else if (name.equalsIgnoreCase(ORACLE_HOME_ROOT_CRED_NAME))
				{
					setVariableValue(ORACLE_HOME_ROOT_CRED_NAME, value);
				}
				else if (name.equalsIgnoreCase(DATABASE_TARGET_LIST))
				{
					dbTargetList = value;
					setVariableValue(DATABASE_TARGET_LIST, value);
				}
				else if (name.equalsIgnoreCase(DATABASE_TARGET_NAME_LIST))
				{
					// The name list goes only into the field; it reaches job variables only
					// through the generic call above.
					dbTargetNameList = value;
				}
				else if (name.equalsIgnoreCase(DATABASE_TARGET_TYPE))
				{
					setVariableValue(DATABASE_TARGET_TYPE, value);
					dbTargetType = value;
				}
				else if (name.equalsIgnoreCase(NORMAL_CREDS_GUID ))
				{
					setVariableValue(NORMAL_CREDS_GUID , value);
					normalCredsGuid = value;
				}
				else if (name.equalsIgnoreCase(PRIVILEDGE_CREDS_GUID    ))
				{
					setVariableValue(PRIVILEDGE_CREDS_GUID    , value);
					priviledgeCredsGuid = value;
				}

			}
			catch (LockedVariableException lveEx)
			{
				writeDebugMsgToJobLog("\n\n Error Setting the Computed Variables" + lveEx.getMessage());
				logger.severe(" Error Setting the Computed Variables " + lveEx.getMessage());
				throw new ProcedureException("\n Error Setting the Computed Variables" , lveEx);
			}


		}

	}

	/**
	 * Adds an entry to the DB_TARGET_LIST for each database in the given comma separated name list
	 *
	 * @param databaseNameList The comma separated names of the database targets to clean up
	 */
	private void createHostTargetList(String databaseNameList) throws ProcedureException
	{
		writeDebugMsgToJobLog("\nCreate Host target list ========= Start");

		String dbType = null;
		String nodeList = null;

		// With a null or empty name list no DB_TARGET_LIST entry is added and the step still
		// completes.
		if (!SsaCommonUtil.isNullOrEmpty(databaseNameList))
		{
			List<String> dbNameList = SsaCommonUtil.explodeString(databaseNameList, VAL_SEP);

			try {



				for (String dbName : dbNameList)
				{

					// Get the Target instance -
					TargetInstance tgt = TargetManager.getInstance().getTargetInstance(dbName, dbTargetType);
					// Now get the oracle home of the target
					String dbOracleHome = tgt.getProperty("OracleHome");
					writeDebugMsgToJobLog("\n\ninstalled oracle home is : " + dbOracleHome);

					String hostName = TargetManager.getInstance().getHostForTarget(dbName, dbTargetType).getName();
					writeDebugMsgToJobLog("\n\n\t Host name : " + hostName);

					// Now get the SID of the database
					String dbSID = tgt.getProperty("DBName");
					writeDebugMsgToJobLog("\n\nSID is  : " + dbSID);


					// Now get the oracle base of the database
					String oracleBase = tgt.getProperty("AdrBase");
					writeDebugMsgToJobLog("\n\noracle base is : " + oracleBase);

					// Look up the target guid from the repository
					String targetGuid = getTargetGuid(dbName, dbTargetType);

					// RAC stuff
					if (dbTargetType.equalsIgnoreCase("rac_database"))
					{
						dbType = "dbTypeRAC";
						String clusterName = SsaCommonUtil.getClusterNameFromHost(hostName);
						nodeList = SsaCommonUtil.implodeList(SsaCommonUtil.getNodeList(clusterName), VAL_SEP);
					}
					else
					{
						dbType = "dbTypeSI";
					}

					logger.info("Adding to database target list : dbSID=" + dbSID + " hostName=" + hostName + " dbOracleHome=" + dbOracleHome			 + " normalCredsGuid=" + normalCredsGuid		 + " priviledgeCredsGuid=" + priviledgeCredsGuid + " nodeList=" + nodeList	);

					addtarget(dbSID, hostName, normalCredsGuid, priviledgeCredsGuid, dbType, dbOracleHome, dbName, oracleBase, targetGuid, nodeList);


				}
			}
			catch (Exception ex)
			{
				writeDebugMsgToJobLog("\n\n Unable to process the deletion of the database target due to the exception :" + ex.getMessage()
						+ "\n");

				throw new ProcedureException("Error deleting the Db Target", ex);
			}
		}
		else
		{

			writeDebugMsgToJobLog("\n\n NO database for cleanup" );
		}
		writeDebugMsgToJobLog("\nCreate Host target list ========= END");

	}

	/**
	 * Creates a host-typed entry named by hostName in DB_TARGET_LIST. Here dbTargetType receives
	 * "dbTypeRAC" or "dbTypeSI", not the repository target type. hostCredGuid and rootCredGuid
	 * receive the normal and privileged credential guids.
	 */
	private void addtarget(String dbSID, String hostName, String hostCredGuid, String rootCredGuid, String dbTargetType, String dbOracleHome,
						   String dbName, String oracleBase, String targetGuid, String nodeList)
	{

		TargetList tgtList = this.getTargetList("DB_TARGET_LIST");
		Target tgt = tgtList.createTarget(hostName, "host");

		setTargetPropertyForStringVal(tgt, "DB_SID", dbSID);
		setTargetPropertyForStringVal(tgt, "HOST_CREDS", hostCredGuid);
		setTargetPropertyForStringVal(tgt, "ROOT_CREDS", rootCredGuid);
		setTargetPropertyForStringVal(tgt, "DATABASE_TYPE", dbTargetType);
		setTargetPropertyForStringVal(tgt, "DB_ORACLE_HOME_LOC", dbOracleHome);
		setTargetPropertyForStringVal(tgt, "DBNAME", dbName);
		setTargetPropertyForStringVal(tgt, "ORACLE_BASE", oracleBase);
		setTargetPropertyForStringVal(tgt, "TARGET_GUID", targetGuid);
		// Every entry is created with FORCE_CLEANUP set to NO.
		setTargetPropertyForStringVal(tgt, "FORCE_CLEANUP", "NO");
		setTargetPropertyForStringVal(tgt, "RAC_NODE_LIST", nodeList);

		// Every property set above is echoed to the job log.
		Set<String> targetProperties = tgt.getPropertyNames();
		for (String property : targetProperties)
		{
			writeDebugMsgToJobLog("\nProperty = " + property + ", Value = "	+ getStringTargetProperty(tgt, property));
		}
	}

		/**
		 * Queries mgmt$target by name and type. When several rows match, the loop keeps the last
		 * guid; with no match it returns null, and SQL errors propagate.
		 */
		private String getTargetGuid(String targetName, String targetType) throws SQLException
	{
		String targetGuid = null;
		String GET_TARGET_GUID = "select target_guid from mgmt$target where target_name=? and target_type=?";
		PreparedStatement pStmt = null;
		ResultSet rs = null;

		try
		{
			pStmt = getConn().prepareStatement(GET_TARGET_GUID);
			pStmt.clearParameters();
			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);
			rs = pStmt.executeQuery();

			if (rs != null)
			{
				while (rs.next())
				{
					targetGuid = rs.getString(1);

				}
			}
		}
		finally
		{
			// The statement and result set are closed whether or not the query succeeds.
			JDBCUtil.close(pStmt, rs);
		}

		return targetGuid;
	}

}
