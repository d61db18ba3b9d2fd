/*
 * Implements an EM CLI verb that bundles several cloud maintenance sub-verbs, each chosen by a
 * boolean flag. execute builds an option specification from the argument definitions in
 * CloudMaintenanceConstants, finds which sub-verb flag was given, copies the supplied option
 * values into that sub-verb's definitions, and dispatches through executeVerb. Several sub-verbs
 * merge their arguments with an optional properties text and hand the result to
 * CloudOperationHelper. Others work directly with repository queries, PL/SQL procedures,
 * GIManager, GIMaintenanceWindowManager or RelocateLifeCycleOperation. The connection, managers,
 * streams and several request fields are instance state that execute or one sub-verb method sets
 * and later helpers read, so execute must run first.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.emCLI.verb.OptionConstants;
import oracle.sysman.emSDK.emCLI.verb.ParseUtils;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.CellView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.PrettyTablePrinter;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.RowView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinter;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterFactory;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterKey;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TableView;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.emcli.constants.CloudMaintenanceConstants;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.RelocateDatabaseOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.RelocateLifeCycleOperation;
import oracle.sysman.ssa.dbaas.model.gis.CloudOperationHelper;
import oracle.sysman.ssa.dbaas.model.gis.GIMaintenanceWindowManager;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowsDefObj;
import oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;

/**
 * Per-run state lives in instance fields that execute and the sub-verb methods overwrite, so
 * concurrent execute calls on one instance would share the same connection, streams and request
 * values.
 */
public class DbaasCloudMaintenanceVerb extends SsaDbaasVerb implements OptionConstants {

	/** Builds the option specification string from all verb definitions. */
	private static String getOptionsString(
			HashMap<String, List<EMCLIVerbArgumentDefinition>> allGIManagerVerbs)
	{
		Iterator<?> it = allGIManagerVerbs.entrySet().iterator();
		// Spec items are collected as map keys, so an item produced by several verbs with the same
		// name and type appears once; HashMap iteration gives the items no fixed order in the
		// result.
		Map<String, String> uniqueOptionList = new HashMap<String, String>();
		while (it.hasNext()) {
			Map.Entry<?, ?> pairs = (Map.Entry<?, ?>) it.next();
			// Only the text before the first colon of each map key is used as the verb's flag
			// name.
			String[] parts = pairs.getKey().toString().split(":");
			// The verb name itself is declared with '!' so getSelectedVerb can test it with
			// getBooleanArg.
			uniqueOptionList
					.put(parts[0] + "!" + VAL_SEP, parts[0] + "!" + VAL_SEP);
			for (EMCLIVerbArgumentDefinition verbDef : (ArrayList<EMCLIVerbArgumentDefinition>) pairs
					.getValue()) {
				String str = verbDef.getmName();
				// Arguments typed BOOLEAN, in any case, get the '!' suffix, and every other type
				// gets ':s', which isVerbInputOkay reads with getStringArg; for example a STRING
				// argument pool_name becomes 'pool_name:s,'.
				if (verbDef.getmArgumentType().equalsIgnoreCase("BOOLEAN")) {
					str = str + "!" + VAL_SEP;
				} else {
					str = str + ":s" + VAL_SEP;
				}
				uniqueOptionList.put(str, str);
			}
		}
		it = uniqueOptionList.entrySet().iterator();
		String out = "";
		while (it.hasNext()) {
			Map.Entry<?, ?> pairs = (Map.Entry<?, ?>) it.next();
			out += pairs.getKey().toString();
		}
		// Every item ends with VAL_SEP, so dropping the last character removes only the trailing
		// comma: 'listOperations!,owner:s,' becomes 'listOperations!,owner:s'. The map must hold
		// at least one verb, because an empty string has no last character to drop.
		return out.substring(0, out.length() - 1);
	}

	/**
	 * Called by execute on every run, so the definitions are reloaded before the option spec is
	 * built.
	 */
	private void setmAllGIManagerVerbs(
			HashMap<String, List<EMCLIVerbArgumentDefinition>> mAllGIManagerVerbs) {
		this.mAllGIManagerVerbs = mAllGIManagerVerbs;
	}

	/**
	 * Returns the verb entered by the user.
	 */
	private String getSelectedVerb(CommandOptions opt) {
		// Walks the verbs in the map's iteration order and returns the first whose flag is set. If
		// several verb flags are given, the winner follows that order rather than the command
		// line. An exception from getBooleanArg is treated as the flag being absent, and null
		// means no verb flag was set.
		Iterator<?> it = mAllGIManagerVerbs.entrySet().iterator();
		boolean flag = false;
		while (it.hasNext()) {
			Map.Entry<?, ?> pairs = (Map.Entry<?, ?>) it.next();
			String verbName = pairs.getKey().toString().split(":")[0];

			try {
				if ((flag = opt.getBooleanArg(verbName)) == false) {
					continue;
				}
				return verbName;
			} catch (Exception ex) {
			}
		}
		return null;
	}

	/**
	 * Fills in the option values provided by the user for the given verb;
	 * returns null if a mandatory option is missing.
	 */
	private ArrayList<EMCLIVerbArgumentDefinition> isVerbInputOkay(
			CommandOptions opt, String verbName) {
		// Stays null unless a verb with this name, compared ignoring case, is found, so an unknown
		// name also yields null.
		ArrayList<EMCLIVerbArgumentDefinition> retVal = null;
		Iterator<?> it = mAllGIManagerVerbs.entrySet().iterator();
		boolean flag = false;
		while (it.hasNext()) {
			Map.Entry<?, ?> pairs = (Map.Entry<?, ?>) it.next();
			String name = pairs.getKey().toString().split(":")[0];
			if (name.equalsIgnoreCase(verbName) == false) {
				continue;
			}
			// The returned list is the same object stored in mAllGIManagerVerbs, so the setmValue
			// calls below change the shared definitions that getArgValue later reads.
			retVal = (ArrayList<EMCLIVerbArgumentDefinition>) pairs.getValue();
			for (EMCLIVerbArgumentDefinition verbDef : (ArrayList<EMCLIVerbArgumentDefinition>) pairs
					.getValue()) {
				String argName = verbDef.getmName();
				String argValue = null;
				// A lookup that throws is treated like a missing value.
				try {
					argValue = opt.getStringArg(argName);
				} catch (Exception ex) {
				}
				// Null and an empty string both count as not supplied. Only a mandatory argument
				// aborts with null; an optional one keeps whatever value its definition already
				// held.
				if (argValue == null || argValue.equalsIgnoreCase("")) {
					if (verbDef.ismIsMandatory()) {
						return null;
					}
				} else {
					verbDef.setmValue(argValue);

				}
			}
		}
		return retVal;
	}

	@Override
	public int execute(Command command, PrintStream out, PrintStream err) {
		// Locale and streams are stored first so printTable, strToSchedule and the sub-verbs can
		// use them, including on the early-return paths below.
		mLocale = command.getLocale();
		mOutPrintStream = out;
		mErrPrintStream = err;
		String verbName = null;
		try {
			// A non-zero code from the parent verb's checks is returned unchanged, and no
			// connection is opened.
			int retCodes = super.execute(command, out, err);
			if (retCodes != 0) {
				return retCodes;
			}

			// The connection and both managers are created before any sub-verb runs, because the
			// sub-verb methods and getTargetGuid use these fields without opening their own;
			// getOperations alone fetches them again.
			mConnection = EMSecurityContext.getConnection();
			mGIManager = new GIManager(mConnection);
			mGIMaintenanceWindowManager = new GIMaintenanceWindowManager(
					mConnection);
			// Definitions must be loaded before getOptionsString, getSelectedVerb and
			// isVerbInputOkay, which all read mAllGIManagerVerbs.
			setmAllGIManagerVerbs(CloudMaintenanceConstants.getArgDefinitions());

			String optionSpec = getOptionsString(mAllGIManagerVerbs);
			CommandOptions opt = null;
			opt = new CommandOptions(optionSpec);
			try {

				opt = new CommandOptions(optionSpec);
			} catch (Exception ex) {
				return 223;
			}
			// 223 is the code used for every input problem: a bad option spec, unreadable options,
			// no verb flag, or a missing mandatory argument.
			int retCode = opt.readOptions(command.getOptions(),
					command.getLocale());
			if (retCode != 0) {
				return 223;
			}

			verbName = getSelectedVerb(opt);
			if (verbName == null) {
				mOutPrintStream
						.println("Invalid verb name provided. Check the input and try again");
				return 223;
			}

			ArrayList<EMCLIVerbArgumentDefinition> retVal = isVerbInputOkay(
					opt, verbName);
			if (retVal == null) {
				mOutPrintStream
						.println("Invalid verb arguments provided. Check the input and try again");
				return 223;
			}

			// Logged at severe level, so the selected verb and its argument count appear in the
			// log on every run.
			s_log.severe("Verb Name selected: " + verbName
					+ "\nNo of arguments passed: " + retVal.size());

			// A false result from executeVerb maps to 254, and any exception thrown above also
			// maps to 254 through the outer catch; only true gives 0.
			boolean result = executeVerb(verbName, retVal);

			if (result == false) {

				mOutPrintStream
						.println("An error occured in performing the requested operation. Please check the log OMS log file for details ");
				return 254;
			} else {
				return 0;
			}
		} catch (Exception e) {
			s_log.severe("Error occured in cloud verb : ", e);
			return 254;
		}
	}

	private boolean executeVerb(String verbName,
			List<EMCLIVerbArgumentDefinition> args) {

		// Verb names are matched ignoring case. Each branch prints its own success or failure line
		// before the boolean goes back to execute.
		boolean result = false;
		if (verbName.equalsIgnoreCase("performOperation")) {
			result = performOperation(args);
			if (result) {
				mOutPrintStream
						.println("Verb performOperation completed successfully");
			} else {
				mOutPrintStream.println("Verb performOperation unsuccessful");
			}
		} else if (verbName.equalsIgnoreCase("activateSoftware")) {
			result = activateSoftware(args);
			if (result) {
				mOutPrintStream
						.println("Verb activateSoftware completed successfully");
			} else {
				mOutPrintStream.println("Verb activateSoftware unsuccessful");
			}
		} else if (verbName.equalsIgnoreCase("getOperations")) {
			result = getOperations(args);
			if (result) {
				mOutPrintStream.println("Verb getOperations completed succesfully.");
			} else {
				mOutPrintStream.println("Verb getOperations unsuccessful");
			}
		} else if (verbName.equalsIgnoreCase("getOperationStatus")) {
			result = getOperationStatus(args);
			if (result) {
				mOutPrintStream.println("Verb getOperationStatus completed succesfully.");
			} else {
				mOutPrintStream.println("Verb getOperationStatus unsuccessful");
			}
		} else if (verbName.equalsIgnoreCase("listOperations")) {
			result = listOperations(args);
			if (result) {
				mOutPrintStream.println("Verb listOperations completed successfully");
			} else {
				mOutPrintStream.println("Verb listOperations unsuccessful");
			}

		} else if (verbName.equalsIgnoreCase("describeOperation")) {
			result = describeOperation(args);
			if (result) {
				mOutPrintStream.println("Verb describeOperations completed successfully");
			} else {
				mOutPrintStream.println("Verb describeOperations unsuccessful");
			}
		} else if (verbName.equalsIgnoreCase("update_pool_version")) {
			result = updatePoolVersion(args);
			if (result) {
				mOutPrintStream
						.println("Verb update_pool_version completed successfully");
			} else {
				mOutPrintStream.println("Verb update_pool_version unsuccessful");
			}
		} else if (verbName.equalsIgnoreCase("relocateService")) {
			result = relocateService(args);
			if (result) {
				mOutPrintStream
						.println("RelocateService completed successfully");
			} else {
				mOutPrintStream.println("Verb RelocateService unsuccessful");
			}
		}  else if (verbName.equalsIgnoreCase("resizeService")) {
			result = resizeService(args);
			if (result) {
				mOutPrintStream
						.println("ResizeService completed successfully");
			} else {
				mOutPrintStream.println("Verb ResizeService unsuccessful");
			}
		} else if (verbName.equalsIgnoreCase("subscribeTarget")) {
			result = upsertTargetSubscription(args);
			if (result) {
				mOutPrintStream
						.println("Verb subscribeTarget completed successfully");
			} else {
				mOutPrintStream.println("Verb subscribeTarget unsuccessful");
			}
		} else if (verbName.equalsIgnoreCase("register_successor")) {
			result = registerSuccessor(args);
			if (result) {
				mOutPrintStream
						.println("Verb registerSuccessor completed successfully");
			} else {
				mOutPrintStream.println("Verb registerSuccessor unsuccessful");
			}
		} else if (verbName.equalsIgnoreCase("get_successor")) {
			result = getSuccessor(args);
			if (result) {
				mOutPrintStream
						.println("Verb Get Successor completed successfully");
			} else {
				mOutPrintStream
						.println("Verb Get Successor unsuccessful");
			}
		} else {
			mOutPrintStream.println("Invalid verb name selected: " + verbName);
			result = true;
		}
		return result;
	}

	private boolean resizeService(List<EMCLIVerbArgumentDefinition> args) {

		// Blank pdbName or workloadName are not rejected; getArgValue turns an absent argument
		// into an empty string, which is stored as it is.
		String pdbName = getArgValue(args, "pdbName");
		String workloadName = getArgValue(args, "workloadName");

		try {

			data = getArgValue(args, "data");
			Properties props = new Properties();

			// Properties.load reads the text as characters, so non-ASCII text in data survives
			// unchanged.
			props.load(new StringReader(data));

			// These keys are set after data is loaded, so they replace any same-named keys from
			// the data text; purpose is fixed to PDB_RESIZE for this verb.
			props.setProperty("PDB_NAME", pdbName);
			props.setProperty("WORKLOAD_NAME", workloadName);
			props.setProperty("purpose", "PDB_RESIZE");

			CloudOperationHelper opHelper = new CloudOperationHelper(props,
					mConnection, mOutPrintStream);
			// Only a return code of 0 counts as success. Any exception, including one from reading
			// data, prints a generic message without details and fails the verb.
			int retCode = opHelper.performOperation();
			if (retCode != 0) {
				return false;
			} else {
				return true;
			}

		} catch (Exception e) {

			mOutPrintStream.println("Error occurred");
			return false;

		}
	}

	private boolean upsertTargetSubscription(
			List<EMCLIVerbArgumentDefinition> args) {

		String target_name = getArgValue(args, "pool_name");
		String target_type = getArgValue(args, "pool_type");
		String image_id = getArgValue(args, "image_id");
		String nonSsaTgts = getArgValue(args, "non_ssa_targets");
		String no_cascade = getArgValue(args, "no_cascade");

		// An absent or empty non_ssa_targets defaults to the text false; any other text is passed
		// on unchanged, so 'yes' stays 'yes'.
		if (null == nonSsaTgts || nonSsaTgts.isEmpty()) {
			nonSsaTgts = "false";
		}
		Boolean nonSsaTargets = new Boolean(nonSsaTgts);

		try {

			data = getArgValue(args, "data");
			Properties props = new Properties();

			// Keys from data load first, so the fixed keys below override any of the same name.
			props.load(new StringReader(data));

			props.setProperty("imageId", image_id);
			props.setProperty("purpose", "subscribeTarget");
			props.setProperty("pool_name", target_name);
			props.setProperty("pool_type", target_type);
			props.setProperty("non_ssa_targets", nonSsaTgts);

			// Only 'true' in any case yields 'true'; anything else, including empty or 'yes',
			// yields 'false'.
			no_cascade = (!isNullOrEmpty(no_cascade) && no_cascade
					.equalsIgnoreCase("true")) ? "true" : "false";
			props.setProperty("no_cascade", no_cascade);

			CloudOperationHelper opHelper = new CloudOperationHelper(props,
					mConnection, mOutPrintStream);
			int retCode = opHelper.performOperation();
			if (retCode != 0) {
				return false;
			} else {
				return true;
			}

		} catch (Exception e) {

			mOutPrintStream.println("Error occurred");
			return false;

		}
	}

	/**
	 * Separator appended after every option-spec item in getOptionsString.
	 */
	private static final String VAL_SEP = ",";
	/**
	 * Set from the command in execute and used to load the message bundle in printTable and
	 * strToSchedule.
	 */
	Locale mLocale = null;

	/**
	 * Map of all verb names with their corresponding argument definition list
	 */
	HashMap<String, List<EMCLIVerbArgumentDefinition>> mAllGIManagerVerbs = null;
	/**
	 * Created in execute and used by setImageVersionExternalId to read a pool's subscriptions and
	 * versions.
	 */
	private GIManager mGIManager = null;
	/**
	 * Created in execute; activateSoftware uses it to create a maintenance window, and
	 * getOperations uses it to read window definitions.
	 */
	private GIMaintenanceWindowManager mGIMaintenanceWindowManager = null;
	/**
	 * mOutPrintStream carries all user messages and tables, while mErrPrintStream is used only
	 * inside printTable for its parse and print errors.
	 */
	private PrintStream mOutPrintStream = null;
	private PrintStream mErrPrintStream = null;
	/**
	 * Connection from EMSecurityContext shared by every query and procedure call here; statements
	 * are closed after use, but the connection is not closed in this class.
	 */
	Connection mConnection = null;

	// SQLs and DP NAMES
	public final static String REPLACE_INSTANCE_DP_NAME = "replace_service_instance_procedure";
	public final static String MOVE_DB_DP_NAME = "db_move_procedure";
	public final static String REPLACE_PDB_INSTANCE_DP_NAME = "register_pdb_procedure";
	public final static String RELOCATE_CLOUD_PDB_DP_NAME = "relocate_cloud_pdb_procedure";
	/**
	 * Bind order is target name, then target type; getTargetGuid uses it to resolve a pool's GUID.
	 */
	public static final String SQL_GET_TARGET_GUID = "SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_NAME=? and TARGET_TYPE=?";
	/**
	 * Bind order is pool GUID, then member status such as ACTIVE or PASSIVE.
	 */
	public static final String GET_MEMBER_COUNT_BY_STATUS_SQL = "SELECT COUNT(*) FROM SSA_POOL_MEMBER_STATUS WHERE POOL_GUID=? AND STATUS=?";
	/**
	 * Anonymous PL/SQL blocks that take the pool GUID as their single bind value.
	 */
	public static final String PROCEDURE_activate_new_members = "BEGIN EM_SSA_GOLD_IMAGE.activate_new_members( ?); END;";
	public static final String PROCEDURE_deactivate_passive_members = "BEGIN EM_SSA_GOLD_IMAGE.deactivate_passive_members( ?); END;";

	// CONSTANS FOR TARGETS
	private static final String POOL_HOST_CREDENTIAL_GUID_PROP = "host_credential_guid";
	private static final String POOL_ROOT_CREDENTIAL_GUID_PROP = "root_credential_guid";
	public static final String POOL_TARGET_GI_CRED_GUID_PROP_NAME = "gi_credential_guid";
	/**
	 * Reads the CLUSTER_NODES property of the first target the pool contains. The rownum <= 1
	 * limit keeps the subquery to one row, so the '=' comparison stays valid.
	 */
	public static final String SQL_IS_RAC_POOL = "select PROPERTY_VALUE from MGMT$OH_CLONE_PROPERTIES where PROPERTY_NAME='CLUSTER_NODES' and  TARGET_NAME = (select ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where ASSOC_DEF_NAME='contains' and SOURCE_TARGET_NAME=? and SOURCE_TARGET_TYPE=? and rownum <= 1)";
	/**
	 * isRACPool treats a CLUSTER_NODES value equal to this text, ignoring case, as a non-RAC pool.
	 */
	public static final String SIDB_HOME_CLUSTER_NODES_VALUE = "{}";

	public static final String NORMAL_CREDS_GUID = "NORMAL_CREDS_GUID";
	public static final String GI_NORMAL_CREDS_GUID = "GI_NORMAL_CREDS_GUID";
	public static final String PRIVILEDGE_CREDS_GUID = "PRIVILEDGE_CREDS_GUID";
	public static final String DATABASE_CREDS_GUID = "DATABASE_CREDS_GUID";
	public static final String DATABASE_PREFIX = "DB_PREFIX";

	// REQUEST DATA ARGS
	private String maintWindowId = null;
	private Schedule startSchedule = null;
	private Schedule endSchedule = null;
	private String maint_name = null;
	private List<GIMaintenanceWindowsDefObj> maintDefList = null;
	private String maint_desc = null;
	private String start_schedule = null;
	private String end_schedule = null;
	/**
	 * Holds the raw properties text from the last verb that read the data argument.
	 */
	private String data = null;
	private String target_type = null;
	private String target_list = null;
	private String pool_name = null;
	private String pool_type = null;
	private String imageId = null;
	private String externalId = null;
	private String versionId = null;
	private String poolGuid = null;
	private String maintenanceWindowPurpose = null;
	private String imageType = null;

	/**
	 * Activates the new members of the given pool.
	 */
	public static boolean activateSoftware(String poolGuid, Connection conn,
			PrintStream out) {
		// Runs the activation procedure for one pool and reports on out. Any exception prints and
		// logs a message and returns false, and the statement is closed in every case.
		OracleCallableStatement cstmt = null;
		try {
			cstmt = (OracleCallableStatement) conn
					.prepareCall(PROCEDURE_activate_new_members);

			cstmt.setString(1, poolGuid);
			cstmt.execute();
			out.println("New members activated successfully.");
		} catch (Exception e) {
			out.println("Error in Activating new software. Check OMS logs for more details.");
			s_log.severe("Error in Activating new software. . Check OMS logs for more details."
					+ e.getMessage());
			return false;
		} finally {
			JDBCUtil.close(cstmt);
		}
		return true;
	}

	public static boolean isRACPool(String p_poolName, String p_poolType,
			Connection conn) {
		// Returns false when any row's value equals SIDB_HOME_CLUSTER_NODES_VALUE, or when the
		// query fails; a null value counts as a failure, because equalsIgnoreCase on it throws.
		// With no rows at all, or only other values, it returns true.
		OracleCallableStatement cstmt = null;
		ResultSet rs = null;
		try {
			cstmt = (OracleCallableStatement) conn
					.prepareCall(SQL_IS_RAC_POOL);
			cstmt.setString(1, p_poolName);
			cstmt.setString(2, p_poolType);
			rs = cstmt.executeQuery();
			while (rs.next()) {
				String value = rs.getString(1);
				if (value.equalsIgnoreCase(SIDB_HOME_CLUSTER_NODES_VALUE)) {
					return false;
				}
			}
		} catch (Exception e) {
			return false;
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(cstmt);
		}
		return true;
	}

	private boolean getOperations(List<EMCLIVerbArgumentDefinition> args) {

		// result starts true, and each failure path below sets it false.
		boolean result = true;

		pool_name = getArgValue(args, "pool_name");
		pool_type = getArgValue(args, "pool_type");
		getArgValue(args, "purpose");
		String owner = getArgValue(args, "owner");

		// Without an owner argument the current EM user is used, so by default only that user's
		// windows are listed.
		if (SsaCommonUtil.isNullOrEmpty(owner)) {
			owner = EMExecutionContext.getExecutionContext().getEMUser();
		}

		poolGuid = getTargetGuid(pool_name, pool_type);

		if (SsaCommonUtil.isNullOrEmpty(poolGuid)) {
			mOutPrintStream
					.println("Unable to find pool object with the given pool name or pool type.");
			s_log.severe("Unable to find pool object with the given pool name or pool type.");
			result = false;
		} else {
			try {

				// The connection and managers are fetched again here, replacing the ones set in
				// execute.
				mConnection = EMSecurityContext.getConnection();
				mGIManager = new GIManager(mConnection);
				mGIMaintenanceWindowManager = new GIMaintenanceWindowManager(
						mConnection);
				List<GIMaintenanceWindowsDefObj> maintDefs = mGIMaintenanceWindowManager
						.getMaintenanceWindowDefinitions(poolGuid, null);

				if (null != maintDefs) {
					List<String> colHeaders = new ArrayList<String>();
					List<String> rows = new ArrayList<String>();
					boolean printTable = true;

					colHeaders.add("Maintenance ID");
					colHeaders.add("Name");
					colHeaders.add("Description");
					colHeaders.add("Owner");
					colHeaders.add("Status");
					colHeaders.add("Version ID");
					colHeaders.add("Date Created");
					colHeaders.add("Slot ID");
					colHeaders.add("Slot Size");
					colHeaders.add("Start Schedule");
					colHeaders.add("End Schedule");

					for (GIMaintenanceWindowsDefObj mwdef : maintDefs) {

						if (mwdef.getmOwner().equalsIgnoreCase(owner)) {
							// Each row is one string whose cells are separated by '#####', the
							// separator printTable splits on. The trailing separator adds no extra
							// cell, because String.split drops trailing empty strings, and a null
							// field prints as the text null.
							rows.add(mwdef.getmId() + "#####"
									+ mwdef.getmName() + "#####"
									+ mwdef.getmDescription() + "#####"
									+ mwdef.getmOwner() + "#####"
									+ mwdef.getmStatus() + "#####"
									+ mwdef.getmVersionId() + "#####"
									+ mwdef.getmDateCreated() + "#####"
									+ mwdef.getmSlotNumber() + "#####"
									+ mwdef.getmSlotSize() + "#####"
									+ mwdef.getmStartSchedule() + "#####"
									+ mwdef.getmEndSchedule() + "#####");
						}
					}
					// A pool that has definitions, none of them owned by this owner, is reported
					// as not found and fails the verb.
					if (rows.size() > 0) {
						printTable(colHeaders, rows);
					} else {
						mOutPrintStream
								.println("Unable to find maintenance definitions for the given pool name or pool type or purpose or owner.");
						s_log.severe("Unable to find maintenance definitions for the given pool name or pool type or purpose or owner.");
						result = false;
					}
				} else {
					mOutPrintStream
							.println("Unable to find maintenance definitions for the given pool name or pool type or purpose.");
					s_log.severe("Unable to find maintenance definitions for the given pool name or pool type or purpose.");
					result = false;
				}

			} catch (SQLException e) {
				mOutPrintStream
						.println("Unable to find maintenance definitions for the given pool name or pool type or purpose."
								+ e.getMessage());
				s_log.severe("Unable to find maintenance definitions for the given pool name or pool type or purpose."
						+ e.getMessage());
				result = false;
			}

		}
		return result;
	}

	private boolean getOperationStatus(List<EMCLIVerbArgumentDefinition> args) {

		boolean result = true;

		pool_name = getArgValue(args, "pool_name");
		pool_type = getArgValue(args, "pool_type");
		String maintId = getArgValue(args, "maint_id");

		// The pool must resolve to a GUID, but the query below filters only by maintenance window
		// id.
		poolGuid = getTargetGuid(pool_name, pool_type);

		if (SsaCommonUtil.isNullOrEmpty(poolGuid)) {
			mOutPrintStream
					.println("Unable to find pool object with the given pool name or pool type.");
			s_log.severe("Unable to find pool object with the given pool name or pool type.");
			result = false;
		} else if (SsaCommonUtil.isNullOrEmpty(maintId)) {
			mOutPrintStream.println("Maintenance winodw id is not set.");
			s_log.severe("Maintenance winodw id is not set.");
			result = false;
		} else {

			List<String> colHeaders = new ArrayList<String>();
			List<String> rows = new ArrayList<String>();
			boolean printTable = true;

			colHeaders.add("Maintenance ID");
			colHeaders.add("Target Name");
			colHeaders.add("Target Type");
			colHeaders.add("Status");
			colHeaders.add("Slot ID");
			colHeaders.add("Instance GUID");

			/**
			 * Data retrieval into table
			 */
			PreparedStatement stmt = null;
			ResultSet rs = null;
			// Joins the window's target rows to GC_MANAGEABLE_ENTITIES on target GUID to get each
			// target's name and type; the six selected columns fill the six headers in order.
			final String MAINT_TGT_FOR_MAINT_ID = "SELECT MAINT_WINDOW_ID MAINT_ID,   gc_manageable_entities.entity_name ENTITY_NAME,   gc_manageable_entities.entity_type ENTITY_TYPE,   STATUS,   SLOT_NUMBER,   JOB_ID  FROM GP_DB_GI_TGT_MAINT_WINDOW_TGTS,   GC_MANAGEABLE_ENTITIES WHERE MAINT_WINDOW_ID                  = ? AND gc_manageable_entities.entity_guid = GP_DB_GI_TGT_MAINT_WINDOW_TGTS.target_guid";

			try {
				stmt = mConnection.prepareStatement(MAINT_TGT_FOR_MAINT_ID);
				stmt.setString(1, maintId);
				rs = stmt.executeQuery();

				while (rs.next()) {
					rows.add(rs.getString("MAINT_ID") + "#####"
							+ rs.getString("ENTITY_NAME") + "#####"
							+ rs.getString("ENTITY_TYPE") + "#####"
							+ rs.getString("STATUS") + "#####"
							+ rs.getString("SLOT_NUMBER") + "#####"
							+ rs.getString("JOB_ID") + "#####");

				}
				result = true;

			} catch (SQLException se) {
				mOutPrintStream
						.println("Error in retrieving the maintenance details. Check OMS logs for more details.");
				s_log.severe("Error in pool details." + se.getMessage());
				result = false;

			} catch (Exception se) {
				mOutPrintStream
						.println("Error in retrieving the maintenance details. Check OMS logs for more details.");
				s_log.severe("Error in pool details." + se.getMessage());
				result = false;

			} finally {
				JDBCUtil.close(rs);
				JDBCUtil.close(stmt);
			}

			// After a query failure rows stays empty, so this not-found message is printed as well
			// and result stays false. An empty result from a successful query also fails the verb.
			if (rows.size() > 0) {
				printTable(colHeaders, rows);
			} else {
				mOutPrintStream
						.println("Unable to find maintenance targets for the given pool name or pool type or maintenance id.");
				s_log.severe("Unable to find maintenance definitions for the given pool name or pool type or maintenance id.");
				result = false;
			}
		}
		return result;
	}

	private boolean activateSoftware(List<EMCLIVerbArgumentDefinition> args) {

		String force = getArgValue(args, "force");
		pool_name = getArgValue(args, "pool_name");
		pool_type = getArgValue(args, "pool_type");

		// The steps run in a fixed order: resolve the pool GUID, pick the image type, read the
		// current version, record a maintenance window, then activate passive members only if
		// there are any.
		poolGuid = getTargetGuid(pool_name, pool_type);

		if (SsaCommonUtil.isNullOrEmpty(poolGuid)) {
			mOutPrintStream
					.println("Unable to find pool object with the given pool name or pool type.");
			s_log.severe("Unable to find pool object with the given pool name or pool type.");
			return false;
		}

		// The image type chosen here is what setImageVersionExternalId passes to
		// getTargetSubscriptions.
		boolean isRACPool = isRACPool(pool_name, pool_type, mConnection);
		if (isRACPool)
			imageType = "rac_database";
		else
			imageType = "oracle_database";

		try {
			// A failure while reading subscriptions or versions returns false without printing
			// anything.
			setImageVersionExternalId();
		} catch (Exception e) {
			return false;
		}

		if (null == maintDefList) {
			maintDefList = new ArrayList<GIMaintenanceWindowsDefObj>();
		}
		// A default Schedule is used as both the window's start and its end, and its text form is
		// stored twice in the definition.
		Schedule sch = new Schedule();
		String schStr = sch.toString();
		// The definition carries the current time from getFormattedDateCurrentDate, the current EM
		// user, and ACTIVATE_OH as its last argument, one of the names isValidPurpose accepts.
		maintDefList.add(new GIMaintenanceWindowsDefObj("", poolGuid, versionId, getFormattedDateCurrentDate(), "1", "1", schStr, schStr, "none", 
				EMExecutionContext.getExecutionContext().getEMUser(), "Software Activation", "Software Activation",
				"ACTIVATE_OH"));

		try {
			mGIMaintenanceWindowManager.createMaintenanceWindow(maintDefList,
					sch, sch, false);
		} catch (Exception e) {
			mOutPrintStream
					.println("Unable to create maintenance window, check the OMS log for details.");
			s_log.severe("Unable to create maintenance window, check the OMS log for details:"
					+ e.getMessage());
			return false;
		}

		// A count of -1 means getMemberCount hit a query error. Zero passive members ends in
		// success without calling the procedure; with 3 passive members the verb prints
		// 'Activating 3 members' and runs activate_new_members.
		int countOfActive = getMemberCount(poolGuid, "ACTIVE");
		int countOfPassive = getMemberCount(poolGuid, "PASSIVE");
		if (countOfPassive < 0) {
			return false;
		}

		if (countOfPassive <= 0) {
			mOutPrintStream.println("No members found to be activated");
			return true;
		} else {
			mOutPrintStream.println("Activating " + countOfPassive
					+ " members");
		}

		return activateSoftware(poolGuid, mConnection, mOutPrintStream);

	}

	private boolean deactivatePassiveHomes(String poolGuid) {
		// Calls the deactivate procedure for the pool on mConnection. Any exception prints a
		// message, logs it and returns false, and the statement is always closed.
		OracleCallableStatement cstmt = null;
		try {
			cstmt = (OracleCallableStatement) mConnection
					.prepareCall(PROCEDURE_deactivate_passive_members);

			cstmt.setString(1, poolGuid);
			cstmt.execute();
		} catch (Exception e) {
			mOutPrintStream
					.println("Error in deactivate passive members. Check OMS logs for more details.");

			s_log.severe("Error in creating image ''. Check OMS logs for more details."
					+ e.getMessage());
			return false;
		} finally {
			JDBCUtil.close(cstmt);
		}
		return true;

	}

	private Schedule strToSchedule(String str) {
		// There are three outcomes. A non-empty string is parsed with the locale's message bundle.
		// A parse exception logs and returns null. A null or empty string prints an error but
		// still returns a default Schedule.
		Schedule sch = new Schedule();
		if (str != null && !str.isEmpty()) {
			try {
				sch = ScheduleParser.parseSchedule(str, ResourceBundle
						.getBundle(SsaDbaasOMSSideMsg.class.getName(),
								mLocale), mOutPrintStream, s_log);
			} catch (Exception e) {
				s_log.severe("Exception occured while constructing schedule. "
						+ e.getMessage(), e);
				return null;
			}
		} else {
			mOutPrintStream.println("Error in parsing schedule string.");
		}
		return sch;
	}

	private boolean updatePoolVersion(List<EMCLIVerbArgumentDefinition> args) {
		try {
			data = getArgValue(args, "data");
			Properties props = new Properties();

			props.load(new StringReader(data));

			// version, purpose, pool_name and pool_type are set after data is loaded and replace
			// same-named keys from it, even when the argument was empty.
			props.setProperty("version", getArgValue(args, "version"));
			props.setProperty("purpose", "update_pool_version");
			props.setProperty("pool_name", getArgValue(args, "pool_name"));
			props.setProperty("pool_type", getArgValue(args, "pool_type"));
			CloudOperationHelper opHelper = new CloudOperationHelper(props,
					mConnection, mOutPrintStream);
			// A non-zero return code from performOperation, or an exception, makes this verb
			// fail.
			if (opHelper.performOperation() != 0) {
				return false;
			}
		} catch (Exception e) {
			mOutPrintStream.println("Error occurred");
			return false;
		}

		return true;
	}

	private boolean performOperation(List<EMCLIVerbArgumentDefinition> args) {
		try {
			data = getArgValue(args, "data");
			Properties props = new Properties();

			props.load(new StringReader(data));

			// Every key set unconditionally below replaces a same-named key from data. When an
			// argument was not given it is stored as an empty string, because getArgValue returns
			// '' for absent arguments.
			props.setProperty("name", getArgValue(args, "name"));
			props.setProperty("description", getArgValue(args, "description"));
			props
					.setProperty("start_schedule", getArgValue(args,
							"start_schedule"));
			props.setProperty("end_schedule", getArgValue(args, "end_schedule"));
			props.setProperty("purpose", getArgValue(args, "purpose"));
			props.setProperty("target_type", getArgValue(args, "target_type"));
			props.setProperty("target_list", getArgValue(args, "target_list"));
			if (SsaCommonUtil.isNullOrEmpty(getArgValue(args, "target_list")))
				props.setProperty("target_list", getArgValue(args, ""));

			// drain_timeout is set only when non-blank, so a value given inside data survives when
			// the argument is absent.
			if (!SsaCommonUtil.isNullOrEmpty(getArgValue(args, "drain_timeout"))) {
				props.setProperty("drain_timeout",
						getArgValue(args, "drain_timeout"));
			}
			props.setProperty("pool_name", getArgValue(args, "pool_name"));
			props.setProperty("pool_type", getArgValue(args, "pool_type"));
			props.setProperty("non_rolling", getArgValue(args, "non_rolling"));
			props.setProperty("use_newDP", getArgValue(args, "use_newDP"));
			props.setProperty("db_prefix", getArgValue(args, "db_prefix"));
			props.setProperty("destinationCDB", getArgValue(args, "destinationCDB"));
			props.setProperty("db_name", getArgValue(args, "db_name"));

			String purpose = props.getProperty("purpose");

			// Extra keys depend on purpose, compared ignoring case: ATTACH_POOL adds destPool and
			// destPoolType, ATTACH_ST adds stName and destST, and CLEANUP adds reportOnly.
			if (!purpose.equalsIgnoreCase("") && purpose != null && "ATTACH_POOL".equalsIgnoreCase(purpose)) {
				props.setProperty("destPool", getArgValue(args, "destPool"));
				props.setProperty("destPoolType", getArgValue(args, "destPoolType"));

			}

			if (!purpose.equalsIgnoreCase("") && purpose != null && "ATTACH_ST".equalsIgnoreCase(purpose)) {
				props.setProperty("stName", getArgValue(args, "stName"));
				props.setProperty("destST", getArgValue(args, "destST"));

			}

			if (!purpose.equalsIgnoreCase("") && purpose != null && "CLEANUP".equalsIgnoreCase(purpose)) {
				props.setProperty("reportOnly", getArgValue(args, "reportOnly"));
			}


			// PREREQS_ONLY comes only from the data text, never from an argument. 'TRUE' becomes
			// 'true', while an absent, empty or any other value becomes 'false'.
			String prereq_only = (props.getProperty("PREREQS_ONLY") != null
					&& !props.getProperty("PREREQS_ONLY").isEmpty() && props
					.getProperty("PREREQS_ONLY").equalsIgnoreCase("true")) ? props
							.getProperty("PREREQS_ONLY").toLowerCase()
							: "false";
							props.setProperty("PREREQS_ONLY", prereq_only);

							CloudOperationHelper opHelper = new CloudOperationHelper(
									props, mConnection, mOutPrintStream);
							// As in updatePoolVersion, a non-zero return code or an exception is
							// reported as failure.
							if (opHelper.performOperation() != 0) {
								return false;
							}
		} catch (Exception e) {
			// Unlike the other helper-based verbs, this one prints and logs the exception message.
			mOutPrintStream.println("Error occurred "+e.getMessage());
			s_log.severe("Error occurred ''. Check OMS logs for more details."
					+ e.getMessage());
			return false;
		}

		return true;
	}
	
	
	private void validateMoveDBArgs(Map<String, Object> properties) throws Exception {

		// Checks only that keys are present, not their values, and throws on the first missing
		// one. DEST_HOST_NAME may be left out only when SELECT_ORACLE_HOME_OPTION is RUNTIME in
		// any case: option 'runtime' with no host passes, while no option and no host fails.
		if (!properties.containsKey("SRC_TARGET_NAME")) {
			throw new Exception("Source Target Name is missing.");
		}
		if (!properties.containsKey("SRC_TARGET_TYPE")) {
			throw new Exception("Source Target type is missing.");
		}
		String ohOption=null;
		if(properties.containsKey("SELECT_ORACLE_HOME_OPTION"))
			ohOption=properties.get("SELECT_ORACLE_HOME_OPTION").toString();
		
		if (!properties.containsKey("DEST_HOST_NAME") && !"RUNTIME".equalsIgnoreCase(ohOption)) {
			throw new Exception("Either Destination Host name or Oracle Home option is mandatory  ");
		}
		if (!properties.containsKey("DEST_POOL_NAME")) {
			throw new Exception("Destination Pool Name is missing.");
		}

		if (!properties.containsKey("SRC_DB_CRED")) {
			throw new Exception("Source DB credential is missing.");
		}

	}

	private boolean relocateService(List<EMCLIVerbArgumentDefinition> args) {
		try {
			data = getArgValue(args, "data");
			int request_id=0;

			String registrationOnly = getArgValue(args, "replaceOnly");
			String discoverOnly = getArgValue(args, "discoverOnly");
			// The data text is parsed by InputFileParser rather than Properties.load. Its map
			// supplies both the key checks below and the values copied into props and
			// objectPropertyMap.
			InputFileParser parser = new InputFileParser(data);
			Map<String, Object> properties = parser.getPropertyMap();
			Iterator iterator = properties.entrySet().iterator();
			Properties props = new Properties();
			Map<String, Object> objectPropertyMap = new HashMap<String, Object>();
			String tgtName = null;
			String tgtType = null;
			RelocateDatabaseOperation relOp = null;

			while (iterator.hasNext()) {
				Map.Entry pairs = (Map.Entry) iterator.next();
				String columnName = (String) pairs.getKey();
				// SSA_USER is renamed to ssaUser only in the copies; the parsed map keeps the
				// original key. Every value is cast to String, so a non-String value throws and
				// fails the verb.
				if ("SSA_USER".equals(columnName)) {
					columnName = "ssaUser";
				}
				String value = (String) pairs.getValue();

				props.setProperty(columnName, value);
				objectPropertyMap.put(columnName, value);
			}

			// A PDB source takes precedence when both PDB and DB names are present, and its type
			// is fixed to oracle_pdb.
			if (properties.containsKey("SRC_PDB_TARGET_NAME")) {

				tgtName = props.getProperty("SRC_PDB_TARGET_NAME");
				tgtType = "oracle_pdb";

			} else if (properties.containsKey("SRC_TARGET_NAME")) {

				tgtName = props.getProperty("SRC_TARGET_NAME");
				tgtType = props.getProperty("SRC_TARGET_TYPE");

			}

			String actionType1 = null;
			if (properties.containsKey("ACTION_TYPE")) {
				actionType1 = properties.get("ACTION_TYPE").toString();
			}

			// For a standby move the operation is built from the primary database's name and type;
			// a lookup failure is printed and the verb fails.
			if (!SsaCommonUtil.isNullOrEmpty(tgtName) && "STANDBY_MOVE".equalsIgnoreCase(actionType1)) {
				try {
					List<String> prmDbDetails = SsaCommonUtil.getPrimaryDBInfo(tgtName,
							tgtType);
					// Entries 0 and 1 of the primary's details fill the same positions that the
					// source name and type fill in the non-standby case.
					relOp = new RelocateDatabaseOperation(prmDbDetails.get(0),
							prmDbDetails.get(1), null, prmDbDetails.get(0),
							prmDbDetails.get(1));
				} catch (SQLException sqex) {
					mOutPrintStream.println("Error whle fetching primary database details ");
					return false;
				}

			} else if (!SsaCommonUtil.isNullOrEmpty(tgtName)) {
				// Without any source name, relOp stays null and is passed on as null.
				relOp = new RelocateDatabaseOperation(tgtName, tgtType, null,
						tgtName, tgtType);
			}

			// The check is on blankness, so giving both is rejected even when one is set to false;
			// the exception is caught below and the verb fails.
			if (!SsaCommonUtil.isNullOrEmpty(registrationOnly) && !SsaCommonUtil.isNullOrEmpty(discoverOnly)) {
				mOutPrintStream.println("registerOnly and discoverOnly attributes cannot be given together.");
				throw new Exception("registerOnly and discoverOnly attributes cannot be given together.");
			}
			String output=null;
			// The mode is picked in this order: discover when discoverOnly is non-blank and not
			// false, then register when replaceOnly is, otherwise move or relocate.
			if (!SsaCommonUtil.isNullOrEmpty(discoverOnly) && !discoverOnly.equalsIgnoreCase("false")) {

				props.setProperty("purpose", "discover");
				props.setProperty("MAINTENANCE_PURPOSE", "discover");
				// DEST_PDB_NAME selects PDB discovery, otherwise DEST_TARGET_NAME selects database
				// discovery. With neither key, no validation runs and the request is still
				// submitted.
				if (properties.containsKey("DEST_PDB_NAME")) {
					props.setProperty("ACTION_TYPE", "REGISTER");
					props.setProperty("DATABASE_TYPE", "PDB");
					validateDiscoverPDBInstanceArgs(properties);
				} else if (properties.containsKey("DEST_TARGET_NAME")) {
					props.setProperty("DATABASE_TYPE", "DB");
					validateDiscoverInstanceArgs(properties);

				} 

				// Progress lines on System.out go to the process console, not to the command's
				// output stream.
				System.out.println("Submitting discover database procedure...");
				CloudOperationHelper opHelper = new CloudOperationHelper(props,
						mConnection, mOutPrintStream);
				int retCode = opHelper.performOperation();
				if (retCode != 0) {
					return false;
				} else {
					return true;
				}

			} else if (!SsaCommonUtil.isNullOrEmpty(registrationOnly) && !registrationOnly.equalsIgnoreCase("false")) {
				// Each path puts actionName, ACTION_TYPE or dpName into objectPropertyMap before
				// calling relocateOperation, passing DB or PDB as the last argument.
				if(properties.containsKey("SRC_TARGET_NAME")){
					validateReplaceInstanceArgs(properties);
					System.out.println("Submitting replace instance procedure...");
					objectPropertyMap.put("actionName", "DB_REPLACE_DATABASE");
					objectPropertyMap.put("ACTION_TYPE", "REPLACE");
					objectPropertyMap.put("dpName", REPLACE_INSTANCE_DP_NAME);
					request_id = new RelocateLifeCycleOperation().relocateOperation(objectPropertyMap, relOp,"DB");
				} else if (properties.containsKey("SRC_PDB_TARGET_NAME")) {
					objectPropertyMap.put("ACTION_TYPE", "REPLACE");
					validateReplacePDBInstanceArgs(properties);
					System.out.println("Submitting Register PDB instance procedure...");
					objectPropertyMap.put("actionName", "PDB_REPLACE_DATABASE");
					objectPropertyMap.put("dpName", REPLACE_PDB_INSTANCE_DP_NAME);

					request_id = new RelocateLifeCycleOperation().relocateOperation(objectPropertyMap, relOp,"PDB");
				} else {
					throw new Exception("Source DB/PDB target name is missing.");
				}
				
				// A non-zero request id prints the emcli command for checking the request; a zero
				// id still counts as success.
				if (request_id!=0) {
					mOutPrintStream.println("Operation 'Relocate' created successfully. ");
					mOutPrintStream.println("To get the status of the Cloud request :");
					mOutPrintStream.println("emcli get_cloud_service_requests -ids=" + request_id);	
					System.out.println("Deployment Procedure submited successfullyRelocate request ID="+request_id);
					return true;
					
				} else {
					System.out.println("Deployment Procedure submited successfully");
					return true;
				}	
			} else {
				// registrationOnly cannot be null here, since getArgValue returns '' for an absent
				// argument; only the explicit value false prints this notice.
				if (registrationOnly.equalsIgnoreCase("false")) {
					mOutPrintStream.println("registerOnly value has been set to 'False'. Hence relocating the database from one pool to another .");
				}
				if (properties.containsKey("SRC_TARGET_NAME")) {
					String actionType = null;
					validateMoveDBArgs(properties);
					if (properties.containsKey("ACTION_TYPE")) {
						actionType = properties.get("ACTION_TYPE").toString();
					}
					// Both branches use MOVE_DB_DP_NAME. Only actionName differs: RELOCATE_STANDBY
					// for STANDBY_MOVE and DB_RELOCATE_DATABASE otherwise.
					if (!"STANDBY_MOVE".equalsIgnoreCase(actionType)) {
						System.out.println("Submitting Move DB procedure...");
						objectPropertyMap.put("actionName", "DB_RELOCATE_DATABASE");
						objectPropertyMap.put("dpName", MOVE_DB_DP_NAME);
						request_id = new RelocateLifeCycleOperation().relocateOperation(objectPropertyMap, relOp,"DB");

					} else {
						System.out.println("Submitting Move DB procedure...");
						objectPropertyMap.put("actionName", "RELOCATE_STANDBY");
						objectPropertyMap.put("dpName", MOVE_DB_DP_NAME);
						request_id = new RelocateLifeCycleOperation().relocateOperation(objectPropertyMap, relOp,"DB");
					} 

				} else if (properties.containsKey("SRC_PDB_TARGET_NAME")) {
					validateRelocatePDBArgs(properties);
					System.out.println("Submitting Relocate Cloud PDB procedure...");
					objectPropertyMap.put("actionName", "PDB_RELOCATE_DATABASE");
					objectPropertyMap.put("dpName",RELOCATE_CLOUD_PDB_DP_NAME);
					request_id = new RelocateLifeCycleOperation().relocateOperation(objectPropertyMap, relOp,"PDB");
				} else {
					throw new Exception("Source DB/PDB target name is missing.");
				}

				System.out.println(output);
				if (request_id!=0) {
					mOutPrintStream.println("Operation 'Relocate' created successfully. ");
					mOutPrintStream.println("To get the status of the Cloud request :");
					mOutPrintStream.println("emcli get_cloud_service_requests -ids=" + request_id);	
					System.out.println("Deployment Procedure submited successfullyRelocate request ID="+request_id);
				} else {
					System.out.println("Deployment Procedure submited successfully");
				}				return true;
			}

		} catch (Exception e) {

			mOutPrintStream.println("Error occurred "+e.getLocalizedMessage());
			s_log.severe("Error occurred"+e.getMessage());
			return false;

		}
	}

	private void validateReplaceInstanceArgs(Map<String, Object> properties) throws Exception {
		// Throws on the first missing key among source name, source type, destination name,
		// destination pool and destination DB credential; only presence is checked.
		if (!properties.containsKey("SRC_TARGET_NAME")) {
			throw new Exception("Source target name is missing.");
		}
		if (!properties.containsKey("SRC_TARGET_TYPE")) {
			throw new Exception("Source target type is missing.");
		}
		if (!properties.containsKey("DEST_TARGET_NAME")) {
			throw new Exception("Destination target name is missing.");
		}

		if (!properties.containsKey("DEST_POOL_NAME")) {
			throw new Exception("Destination Pool name is missing.");
		}
		if (!properties.containsKey("DEST_DB_CRED")) {
			throw new Exception("Destination DB credential is missing.");
		}
	}

	private void validateDiscoverInstanceArgs(Map<String, Object> properties) throws Exception {

		// Each missing key is printed to the output stream and then thrown, so relocateService
		// reports it twice: once here and once in its catch.
		if (!properties.containsKey("DB_SERVICE_NAME")) {
			mOutPrintStream.println("\nDatabase Service  name is missing\n");
			throw new Exception("Database Service  name is missing.");
		}
		if (!properties.containsKey("DEST_TARGET_TYPE")) {
			mOutPrintStream.println("Destination database target type is missing.");
			throw new Exception("Destination target type is missing.");
		}
		if (!properties.containsKey("DEST_TARGET_NAME")) {
			mOutPrintStream.println("Destination database target name is missing.");
			throw new Exception("Destination target name is missing.");
		}

		if (!properties.containsKey("DEST_POOL_NAME")) {
			mOutPrintStream.println("Destination Pool name is missing.");
			throw new Exception("Destination Pool name is missing.");
		}

		if (!properties.containsKey("DEST_POOL_TYPE")) {
			mOutPrintStream.println("Destination Pool type is missing.");
			throw new Exception("Destination Pool type is missing.");
		}
		if (!properties.containsKey("DEST_DB_CRED")) {
			mOutPrintStream.println("Destination DB credential is missing.");
			throw new Exception("Destination DB credential is missing.");
		}
		if (!properties.containsKey("MASTER_USER_CREDS")) {
			mOutPrintStream.println("Master user credentials credential is missing.\n");
			throw new Exception("Master user credentials credential is missing.");
		}

	}
	
	private void validateDiscoverPDBInstanceArgs(Map<String, Object> properties) throws Exception {

		// Same pattern for PDB discovery, which needs the PDB name and service, the CDB pool, the
		// CDB and master credentials, and the PDBAAS SSA user.
		if (!properties.containsKey("DEST_PDB_NAME")) {
			mOutPrintStream.println("\nDestination PDB name is missing\n");
			throw new Exception("Destination PDB name is missing");
		}
		if (!properties.containsKey("PDBSERVICE_NAME")) {
			mOutPrintStream.println("Destination PDB service name is missing.");
			throw new Exception("Destination PDB service name is missing.");
		}
		if (!properties.containsKey("DEST_CDB_POOL_NAME")) {
			mOutPrintStream.println("Destination CDB Pool name is missing.");
			throw new Exception("Destination CDB Pool name is missing.");
		}
		if (!properties.containsKey("DEST_CDB_CRED")) {
			mOutPrintStream.println("Destination DB credential is missing.");
			throw new Exception("Destination DB credential is missing.");
		}
		if (!properties.containsKey("MASTER_USER_CREDS")) {
			mOutPrintStream.println("Master user credentials credential is missing.\n");
			throw new Exception("Master user credentials credential is missing.");
		}
		if (!properties.containsKey("PDBAAS_SSA_USER")) {
			mOutPrintStream.println("PDBAAS SSA User name is missing.\n");
			throw new Exception("PDBAAS SSA User name is missing.");
		}

	}
	
	private void validateReplacePDBInstanceArgs(
			Map<String, Object> properties) throws Exception {
		// Registering a PDB needs its source name and type plus the destination PDB name and the
		// destination CDB's name and type.
		if (!properties.containsKey("SRC_PDB_TARGET_NAME")) {
			mOutPrintStream.println("\nSource PDB Target Name is missing\n");
			throw new Exception("Source PDB Target Name is missing.");
		}
		if (!properties.containsKey("SRC_PDB_TARGET_TYPE")) {
			mOutPrintStream.println("Source PDB Target Type is missing\n");
			throw new Exception("Source PDB Target Type is missing.");
		}
		if (!properties.containsKey("DEST_PDB_NAME")) {
			mOutPrintStream.println("Destination PDB Name is missing.");
			throw new Exception("Destination PDB Name is missing.");
		}		
		if (!properties.containsKey("DEST_CDB_TARGET_NAME")) {
			mOutPrintStream.println("Destination CDB Target Name is missing.");
			throw new Exception("Destination CDB Target Name is missing.");
		}
		if (!properties.containsKey("DEST_CDB_TARGET_TYPE")) {
			mOutPrintStream.println("Destination CDB Target type is missing.");
			throw new Exception("Destination CDB Target type is missing.");
		}
	}
		
	
	private  void validateRelocatePDBArgs(
			Map<String, Object> properties) throws Exception {
		if (!properties.containsKey("SRC_PDB_TARGET_NAME")) {
			mOutPrintStream.println("\nSource PDB Target Name is missing\n");
			throw new Exception("Source PDB Target Name is missing.");
		}
		
		// SELECT_TARGET_OPTION stands in for both the destination CDB name and type: when it is
		// present neither is required, and without it both are.
		if (!(properties.containsKey("DEST_CDB_TARGET_NAME")) && !(properties.containsKey("SELECT_TARGET_OPTION"))) {
			mOutPrintStream.println("Destination CDB Target Name is missing\n");
			throw new Exception("SDestination CDB Target Name is missing.");
		}
		
		if (!(properties.containsKey("DEST_CDB_TARGET_TYPE")) && !(properties.containsKey("SELECT_TARGET_OPTION"))) {
			mOutPrintStream.println("Destination CDB Target Type is missing.");
			throw new Exception("Destination CDB Target Type is missing.");
		}
	}



	/**
	 * Helper method get the value of the named arguments passed
	 */
	private String getArgValue(List<EMCLIVerbArgumentDefinition> args,
			String argName) {
		String name;
		// Returns the trimmed value of the first definition whose name matches ignoring case, or
		// '' when no definition has that name. Callers therefore test for blankness rather than
		// null.
		for (EMCLIVerbArgumentDefinition verbDef : args) {
			name = verbDef.getmName();
			if (name.equalsIgnoreCase(argName)) {
				return verbDef.getmValue().trim();
			}
		}
		return "";

	}

	private String getTargetGuid(String targetName, String targetType) {

		String targetGuid = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = mConnection.prepareStatement(SQL_GET_TARGET_GUID);
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			rs = stmt.executeQuery();

			// If several rows match, the last one read wins. No row, or any error, leaves null,
			// and an error also prints and logs a message.
			while (rs.next()) {
				targetGuid = rs.getString(1);
			}

		} catch (SQLException se) {
			mOutPrintStream
					.println("Error in pool details. Check OMS logs for more details.");
			s_log.severe("Error in pool details." + se.getMessage());
			return targetGuid;
		} catch (Exception se) {
			mOutPrintStream
					.println("Error in pool details. Check OMS logs for more details.");
			s_log.severe("Error in pool details." + se.getMessage());
			return targetGuid;
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return targetGuid;

	}

	private int getMemberCount(String poolGuid, String status) {

		int count = 0;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = mConnection.prepareStatement(GET_MEMBER_COUNT_BY_STATUS_SQL);
			stmt.setString(1, poolGuid);
			stmt.setString(2, status);
			rs = stmt.executeQuery();

			// COUNT(*) yields exactly one row; on a SQL error -1 is returned, which
			// activateSoftware reads as a failure.
			while (rs.next()) {
				count = rs.getInt(1);
			}

		} catch (SQLException se) {
			mOutPrintStream
					.println("Error in member details. Check OMS logs for more details.");
			s_log.severe("Error in member details." + se.getMessage());
			return -1;

		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return count;

	}

	private List<String> getPoolMembers(String poolGuid, String status) {

		final String sql = "SELECT MEMBER_GUID FROM SSA_POOL_MEMBER_STATUS WHERE POOL_GUID=? AND STATUS=?";
		String member = "";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<String> memberList = new ArrayList<String>();
		try {
			stmt = mConnection.prepareStatement(sql);
			stmt.setString(1, poolGuid);
			stmt.setString(2, status);
			rs = stmt.executeQuery();

			// Never returns null: on a SQL error the members read so far are returned after a
			// message is printed and logged.
			while (rs.next()) {
				member = rs.getString(1);
				memberList.add(member);
			}

		} catch (SQLException se) {
			mOutPrintStream
					.println("Error in member details. Check OMS logs for more details.");
			s_log.severe("Error in member details." + se.getMessage());
			return memberList;

		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return memberList;
	}

	private String getFormattedDateCurrentDate() {
		// Formats the current time in the JVM's default time zone on a 24-hour clock, giving a
		// 19-character text in the form yyyy-MM-dd HH:mm:ss.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		return dateFormat.format(now);
	}

	/**
	 * This is used to set imageId, version and external id
	 * 
	 * @throws SQLException
	 */
	private void setImageVersionExternalId() throws SQLException {

		GISubscriptionObject subscriptionObj = null;
		// If there is no subscription, imageId keeps whatever value the field already held, and
		// that value is what getVersions receives.
		List<GISubscriptionObject> subscriptionList = mGIManager
				.getTargetSubscriptions(poolGuid, imageType);

		// only the first subscription is used
		Iterator iterator = subscriptionList.iterator();
		if (iterator.hasNext()) {
			subscriptionObj = (GISubscriptionObject) iterator.next();
			imageId = subscriptionObj.getmImageId();
		}

		List<GIVersionObject> versions = mGIManager.getVersions(imageId,
				"CURRENT");
		// With several CURRENT versions, the last one in the list sets externalId and versionId;
		// with none, both fields keep their previous values.
		for (GIVersionObject version : versions) {

			externalId = version.getmExternalId();
			versionId = version.getmVersionId();
		}
	}

	private boolean isValidPurpose(String purpose) {

		// Compares the upper-cased purpose against nine fixed names, so 'update_db' matches
		// UPDATE_DB; a null purpose throws.
		HashSet<String> purposeSet = new HashSet<String>();
		purposeSet.add("DEPLOY_DB_SOFTWARE");
		purposeSet.add("ACTIVATE_OH");
		purposeSet.add("UPDATE_DB");
		purposeSet.add("ROLLBACK_GI");
		purposeSet.add("DEPLOY_RAC_SOFTWARE");
		purposeSet.add("DEPLOY_GI_SOFTWARE");
		purposeSet.add("UPDATE_GI");
		purposeSet.add("MIGRATE_LISTENER");
		purposeSet.add("DEPLOY_CDB");
		return purposeSet.contains(purpose.toUpperCase());
	}

	protected int printTable(List<String> columnHeader, List<String> rowList) {
		// Returns 0 after printing, or 223 when no printer key can be parsed, when either list is
		// empty, or on any error, which is written to mErrPrintStream.
		boolean m_noheader = false;
		boolean script = false;
		String format = "";
		ParseUtils pu = new ParseUtils(mErrPrintStream, ResourceBundle
				.getBundle(SsaDbaasOMSSideMsg.class.getName(), mLocale));
		TablePrinterKey m_tpKey = pu.parseTablePrinterKey(script, format);

		if (m_tpKey == null) {
			return 223;
		}
		try {

			if (columnHeader.isEmpty() || rowList.isEmpty()) {
				return 223;
			}

			TableView t = new TableView();

			for (int i = 0; i < columnHeader.size(); i++) {
				t.addHeader(columnHeader.get(i));
			}

			for (int j = 0; j < rowList.size(); j++) {
				String rowValue = rowList.get(j);
				// Blank row strings are skipped. Every other row becomes one cell per
				// '#####'-separated field, so rows and headers need the same number of fields to
				// line up.
				if (null != rowValue && !rowValue.trim().equals("")) {
					String[] rows = rowValue.split("#####");
					RowView r = new RowView();

					for (int k = 0; k < rows.length; k++) {
						r.add(new CellView(rows[k]));
					}
					t.addRow(r);
				}

			}

			t.setShowHeaders(!m_noheader);
			TablePrinter tp = TablePrinterFactory.getTablePrinterInstance(m_tpKey);

			// The width is fixed at 240 characters and is applied only when the factory returns a
			// PrettyTablePrinter.
			int screenWidth = 240;
			String screenWidthProperty = "240";

			if (screenWidthProperty != null
					&& !screenWidthProperty.trim().equals("")) {
				try {
					screenWidth = (Integer.parseInt(screenWidthProperty));
				} catch (NumberFormatException e) {
					// ignore, use default
				}
			}
			if (tp instanceof PrettyTablePrinter) {
				((PrettyTablePrinter) tp).setNormalizeToWidth(screenWidth);
			}
			tp.printTableString(t, mOutPrintStream);

			return 0;

		} catch (IOException ioe) {
			mErrPrintStream.println(ioe.getMessage());
			return 223;

		} catch (Throwable t) {
			mErrPrintStream.println(t.getMessage());
			return 223;
		}
	}

	private boolean describeOperation(List<EMCLIVerbArgumentDefinition> inputs) {		
		String guid;
		int length;
		PreparedStatement statement = null;
		LinkedHashMap<String, String> args = new LinkedHashMap<String, String>();

		String screenLength;

		guid=this.getArgValue(inputs,"operation_guid");
		screenLength=this.getArgValue(inputs,"table_length");

		// A blank operation_guid becomes '%', and every other filter is '%' too, the same value
		// listOperations uses for filters left open.
		if (guid==null || guid.isEmpty()) {
			guid="%";	
		}

		args.put("name", "%");
		args.put("purpose", "%");
		args.put("container", "%");
		args.put("start_date", "%");
		args.put("status", "%");
		args.put("owner", "%");
		args.put("version", "%");
		args.put("imagename","%");
		args.put("operationguid", guid);

		Properties props=new Properties();

		CloudOperationHelper opHelper = new CloudOperationHelper(props,mConnection, mOutPrintStream);
		// table_length must be numeric. A non-number throws NumberFormatException, which is not
		// caught here and reaches execute's handler, giving 254. Without it the width is 160.
		if (screenLength!=null && !screenLength.isEmpty()) {
			length=Integer.parseInt(screenLength);
		} else {
			length=160;		 
		}
		LinkedHashMap<String, LinkedList<String>> operationOutput=opHelper.listOperations(args);	

		Set keys=operationOutput.keySet();
		int numberOfKeys=keys.size();

		// An empty result from listOperations fails the verb without printing anything.
		if (numberOfKeys<1) {
			return false;
		}

		mOutPrintStream.println("\nFollowing are the details regarding the operation for the Operation GUID provided.");


		Iterator iterator=keys.iterator();
		LinkedList<String> queue;
		String output;
		// Prints each column name in upper case followed by its values; null, empty or the text
		// 'null' print as '-'.
		while (iterator.hasNext()) {
			String key=iterator.next().toString();
			queue=operationOutput.get(key);					
			mOutPrintStream.print("\n"+key.toString().toUpperCase() +": ");
			for (int qIndex=0; qIndex< queue.size();qIndex++) {
				output=queue.get(qIndex);
				if (output==null || output.isEmpty() || output.equalsIgnoreCase("null")) {
					output="-";
				}

				mOutPrintStream.print(output+" ");		
			}	 
		}

		mOutPrintStream.println("\n\nFollowing are the details of the individual targets affected by the operation.\n");

		// The per-target table comes from a second helper call keyed by the same GUID, which may
		// still be '%'.
		LinkedHashMap<String, LinkedList<String>> table=opHelper.describeOperation(guid);
		oracle.sysman.emSDK.core.provision.common.model.TablePrinter.printTableFromMap(table,length, mOutPrintStream);

		mOutPrintStream.println("\n");

		return true;
	}

	private boolean listOperations(List<EMCLIVerbArgumentDefinition> inputs) {		
		String pool;
		String status;
		String name;
		String startDate;
		String owner;
		String purpose;
		String screenLength;
		String showColumns;
		String imagename;
		String version;
		String operationguid;
		PreparedStatement statement = null;
		LinkedHashMap<String, String> args = new LinkedHashMap<String, String>();

		name=this.getArgValue(inputs,"name");
		purpose=this.getArgValue(inputs,"purpose");
		pool=this.getArgValue(inputs,"container");
		startDate=this.getArgValue(inputs,"start_date");
		status=this.getArgValue(inputs,"status");
		owner=this.getArgValue(inputs,"owner");
		screenLength=this.getArgValue(inputs,"table_length");
		showColumns=this.getArgValue(inputs,"show_columns");
		version=this.getArgValue(inputs,"version");
		operationguid=this.getArgValue(inputs,"operation_guid");
		imagename=this.getArgValue(inputs,"image_name");


		// Each blank filter becomes '%', so the helper always receives all nine keys.
		if (name!=null && !name.isEmpty()) {
			args.put("name", name);
		} else {
			args.put("name", "%");			
		}

		if (purpose!=null && !purpose.isEmpty()) {
			args.put("purpose", purpose);
		} else {
			args.put("purpose", "%");			
		}

		if (pool!=null && !pool.isEmpty()) {
			args.put("container", pool);
		} else {
			args.put("container", "%");			
		}

		if (startDate!=null && !startDate.isEmpty()) {
			args.put("start_date", startDate);
		} else {
			args.put("start_date", "%");			
		}

		if (status!=null && !status.isEmpty()) {
			args.put("status", status);
		} else {
			args.put("status", "%");			
		}

		if (owner!=null && !owner.isEmpty()) {
			args.put("owner", owner);
		} else {
			args.put("owner", "%");			
		}

		if (version!=null && !version.isEmpty()) {
			args.put("version", version);
		} else {
			args.put("version", "%");			
		}

		if (operationguid!=null && !operationguid.isEmpty()) {
			args.put("operationguid", operationguid);
		} else {
			args.put("operationguid", "%");			
		}

		if (imagename!=null && !imagename.isEmpty()) {
			args.put("imagename", imagename);
		} else {
			args.put("imagename", "%");			
		}

		Properties props=new Properties();
		CloudOperationHelper opHelper = new CloudOperationHelper(props,mConnection, mOutPrintStream);
		int length;

		// Same width rule as describeOperation: 160 by default, and a non-numeric value throws.
		if (screenLength!=null && !screenLength.isEmpty()) {
			length=Integer.parseInt(screenLength);
		} else {
			length=160;		 
		}		  	


		LinkedHashMap<String, LinkedList<String>> table=opHelper.listOperations(args);
		boolean ret=false;


		// A put on an existing LinkedHashMap key keeps that key's position, so existing columns
		// keep their order. 'image name', 'start date' and 'operation guid' are new keys appended
		// at the end, holding copies of imagename, start_date and operationguid.
		table.put("name", table.get("name"));
		table.put("description", table.get("description"));
		table.put("image name", table.get("imagename"));
		table.put("version", table.get("version"));
		table.put("purpose", table.get("purpose"));
		table.put("container", table.get("container"));
		table.put("start date", table.get("start_date"));
		table.put("status", table.get("status"));
		table.put("owner", table.get("owner"));
		table.put("operation guid", table.get("operationguid"));


		// The show_columns names are split on commas without trimming, so 'name, status' asks for
		// ' status'. The LinkedHashSet keeps first-seen order and drops duplicates.
		if (showColumns!=null && !showColumns.isEmpty()) {
			String[] columns=showColumns.split(",");
			LinkedHashSet<String> columnSet=new LinkedHashSet<String>();

			for (int colIndex=0;colIndex < columns.length; colIndex++) {
				columnSet.add(columns[colIndex]);
			} 
			ret=oracle.sysman.emSDK.core.provision.common.model.TablePrinter.printTableFromMap(table,columnSet,length, mOutPrintStream);
		} else {
			// Without show_columns the underscore originals are removed, so only the spaced copies
			// are printed.
			table.remove("imagename");
			table.remove("start_date");
			table.remove("operationguid");
			ret=oracle.sysman.emSDK.core.provision.common.model.TablePrinter.printTableFromMap(table,length, mOutPrintStream);
		}
		// Returns the printer's result rather than a fixed true.
		return ret;
	}

	private boolean registerSuccessor(List<EMCLIVerbArgumentDefinition> args) {
		
		String resource_name = getArgValue(args, "resource_name");
		String resource_type = getArgValue(args, "resource_type");
		String successor_resource_name = getArgValue(args, "successor_resource_name");
		
		try {

			data = getArgValue(args, "data");
			Properties props = new Properties();

			// getArgValue never returns null, so this check always passes, and an absent data
			// argument loads an empty text that adds no keys.
			if (data != null) {
				props.load(new StringReader(data));
			}

			// The fixed keys overwrite data. purpose is fixed to registerSuccessor, and the three
			// resource arguments are copied in, empty when not given.
			props.setProperty("resource_name", resource_name);
			props.setProperty("purpose", "registerSuccessor");
			props.setProperty("resource_type", resource_type);
			props.setProperty("successor_resource_name", successor_resource_name);

			CloudOperationHelper opHelper = new CloudOperationHelper(props, mConnection,mOutPrintStream);
			int retCode = opHelper.performOperation();
			if (retCode != 0) {
				return false;
			} else {
				return true;
			}

		} catch (Exception e) {
			mOutPrintStream.println("Error occurred");
			return false;
		}
	}
	
	private boolean getSuccessor(List<EMCLIVerbArgumentDefinition> args) {
		
		String resource_name = getArgValue(args, "resource_name");
		String resource_type = getArgValue(args, "resource_type");
		
		try {

			data = getArgValue(args, "data");
			Properties props = new Properties();

			if (data != null) {
				props.load(new StringReader(data));
			}

			// Same flow as registerSuccessor, with purpose getSuccessor and no successor name;
			// only a helper return code of 0 counts as success.
			props.setProperty("resource_name", resource_name);
			props.setProperty("purpose", "getSuccessor");
			props.setProperty("resource_type", resource_type);

			CloudOperationHelper opHelper = new CloudOperationHelper(props, mConnection,mOutPrintStream);
			int retCode = opHelper.performOperation();
			if (retCode != 0) {
				return false;
			} else {
				return true;
			}

		} catch (Exception e) {
			mOutPrintStream.println("Error occurred");
			return false;
		}
	}
	
	
}
