/*
 * Prepares a pool-upgrade job from a maintenance window. It reads the window ID and stores the
 * first window definition's purpose in MAINTENANCE_PURPOSE. It then reads the window's targets and
 * turns the stored name=value input data into job variables. The calls depend on one another in
 * order: the managers must exist before the purpose and target lookups, the window ID must be read
 * before the target lookup, and setInputData must run before loadDPVariables, which parses the
 * text it leaves in mInputData.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.pdbaas;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.gis.GIMaintenanceWindowManager;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowTarget;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowsDefObj;

/**
 * Procedure Step Implementation class: InitPDBaasUpgrade
 * 
 */
public class InitPDBaasUpgrade extends DbaasAbstractComputeStep
{
	/**
	 * Read from MAINTENANCE_WINDOW_ID. setInputData uses it to fetch the window's targets.
	 */
	protected String mMaintenanceWindowId                = null;
	protected String mMaintenanceWindowPurpose;

	/**
	 * Both managers are built in execute on the step's connection, so any helper that uses them
	 * must run after that.
	 */
	protected GIMaintenanceWindowManager giMaintenanceWindowManager = null;
	protected GIManager mGIManager = null;

	protected static final Logger logger = Logger.getLogger(InitPDBaasUpgrade.class);
	
	protected List<GIMaintenanceWindowTarget> mMaintenanceWindowTargets;
	/**
	 * Rebuilt on every setInputData call, with one GUID per window target in the order the manager
	 * returns them.
	 */
	protected ArrayList<String> mTargetGuidList;

	/**
	 * Newline-separated name=value text with carriage returns removed. It stays null when a target
	 * has no input data.
	 */
	private String mInputData = null;
	/**
	 * Filled by loadDPVariables when the input data has pool_name or pool_type keys, matched
	 * case-insensitively, and read by getDestPoolName.
	 */
	private String srcPoolName = null;
	private String srcPoolType = null;

	@Override
	public Object execute() throws ProcedureException
	{
		// Any exception raised while reading the window, its purpose or its input data is logged
		// here and rethrown as a ProcedureException, so the step fails instead of carrying on with
		// whatever variables were set before the failure.
		try
		{
			// Created here because setMaintenanceWindowsPurpose and setInputData call these
			// managers.
			giMaintenanceWindowManager = new GIMaintenanceWindowManager(getConn());
			mGIManager = new GIManager(getConn());
			writeDebugMsgToJobLog("\nStarting pre processing routine...");
			writeDebugMsgToJobLog("\n\t Getting maintenance window ID...");
			mMaintenanceWindowId = getVariableValueAsString("MAINTENANCE_WINDOW_ID");
			writeDebugMsgToJobLog("\n\t \t Maintenance ID = " + mMaintenanceWindowId);
			writeDebugMsgToJobLog("\n\t Getting maintenance window purpose...");
			// Runs before setInputData, because both rely on the window ID and the purpose lookup
			// also publishes MAINTENANCE_PURPOSE.
			setMaintenanceWindowsPurpose();
			writeDebugMsgToJobLog("\n\t \t Maintenance purpose = " + mMaintenanceWindowPurpose);
			writeDebugMsgToJobLog("\n\t Getting input data maintenance window...");
			setInputData();
			writeDebugMsgToJobLog("\n\t Getting input data maintenance window received.");
			writeDebugMsgToJobLog("\n\t Loading DP variables values using input data...");
			// Needs the mInputData that setInputData has just stored. If that is still null, no
			// variables are set.
			loadDPVariables();
			writeDebugMsgToJobLog("\n\t Loading DP variables values using inpu data complete.");
		}
		catch(Exception e)
		{
			logger.severe("Exception in initialization", e);
			if (e instanceof ProcedureException)
				throw (ProcedureException) e;
			throw new ProcedureException("Exception in initialization: " + e.getMessage());
		}


		// The value is boxed to an Integer. Failures leave through the exceptions above, not
		// through this value.
		return 1;
	}


	
	/**
	 * Reads the window ID again on its own, so it does not depend on execute having set the field.
	 * Only the first definition returned for the window supplies the purpose.
	 */
	protected void setMaintenanceWindowsPurpose() throws ProcedureException, SQLException
	{
		mMaintenanceWindowId = getVariableValueAsString("MAINTENANCE_WINDOW_ID");
		// If the window has no definitions, get(0) throws IndexOutOfBoundsException. execute wraps
		// that in a ProcedureException.
		mMaintenanceWindowPurpose = giMaintenanceWindowManager.getMaintenanceWindowDefinitions(mMaintenanceWindowId).get(0).getmPurpose();
		try
		{
			setVariableValue("MAINTENANCE_PURPOSE",mMaintenanceWindowPurpose);
		}
		catch(LockedVariableException e)
		{
			logger.severe("Unable to set Version ID: " + e.getMessage(), new Object[0]);
			throw new ProcedureException("Unable to set the maintenance purpuse: " + e.getMessage());
		}
	}


	
	
	/**
	 * Each line of the input data becomes a job variable. A line without '=' sets that name to an
	 * empty value. An empty line gives an empty name and an empty value, which are still passed to
	 * setVariableValue.
	 */
	protected void loadDPVariables() throws ProcedureException
	{
		if (mInputData == null)
			return;
		String[] lines = mInputData.split("\n");
		for (String line : lines)
		{
			// A line splits on its first '=', so a value may itself contain '='. "a=" sets a to
			// an empty value.
			String[] pair = line.split("=", 2);
			String name = "";
			String value = "";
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
				continue;
			try
			{
				// Logs every pair, values included, before trying to set it.
				writeDebugMsgToJobLog("\n\n" + name + " | " + value);
				setVariableValue(name,value);
				// The pool fields are recorded only after setVariableValue succeeds. A locked
				// pool_name therefore leaves srcPoolName unchanged.
				if (name.equalsIgnoreCase("pool_name"))
					srcPoolName = value;
				else if (name.equalsIgnoreCase("pool_type"))
					srcPoolType = value;
			}
			catch(LockedVariableException e)
			{
				// locked variables are left unchanged
			}
		}
	}


	/**
	 * Get input data
	 */
	protected void setInputData() throws ProcedureException, SQLException
	{
		// Builds a new list each call, so GUIDs from an earlier call are discarded.
		mTargetGuidList = new ArrayList<String>();
		List<GIMaintenanceWindowTarget> maintTargets = null;
		// An empty target list stops the job with a ProcedureException.
		maintTargets = giMaintenanceWindowManager.getMaintenanceWindowTargets(mMaintenanceWindowId,1);
		if (maintTargets.size() < 1)
		{
			writeDebugMsgToJobLog("\n\n No targets are added to the maintenance windows");
			throw new ProcedureException("\n No targets are added to the maintenance windows");
		}
		// mInputData is overwritten on each pass. After the loop it holds the input data of the
		// last target, while every target's GUID is collected.
		for (GIMaintenanceWindowTarget tgt : maintTargets)
		{	
			mInputData = tgt.getmInputDataNVP();
			if (mInputData != null)
				mInputData = mInputData.replace("\r", "");
			mTargetGuidList.add(tgt.getmTargetGuid());
		}
	}


	
	private void getDestPoolName() throws SQLException
	{
		getPoolGuid(srcPoolName,srcPoolType);	
	}
	

	/**
	 * Returns the target GUID of the resource provider whose name and type match, or null when no
	 * row matches.
	 */
	private String getPoolGuid(String poolName, String poolType) throws SQLException
	{
	  String sql = "select RSC_PROV_TGT_GUID from GP_CFW_RSC_PROV where RSC_PROV_NAME=? and RSC_PROV_TYPE=?";
	  PreparedStatement stmt = null;
	  ResultSet rset = null;
	  Connection conn = null;
	  String poolGuid = null;
	  try
	  {
		 conn = EMExecutionContext.getExecutionContext().getConnection();
		 stmt = conn.prepareStatement(sql);
		 stmt.setString(1, poolName);
		 stmt.setString(2, poolType);
		 rset = stmt.executeQuery();
		 // When several rows match, the GUID from the last row read is returned.
		 while (rset.next())
		 {
			 poolGuid = rset.getString(1);
		 }
	  }
	  finally 
	  {
		// Closes the statement and result set even if the query fails. The connection comes from
		// the execution context and is not closed here.
		JDBCUtil.close(stmt, rset);
	  }
	  return poolGuid;	
	}

}
