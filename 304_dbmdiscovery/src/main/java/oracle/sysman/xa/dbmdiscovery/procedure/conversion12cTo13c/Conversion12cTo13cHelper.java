/*
 * Drives the prechecks and repository updates for converting a 12c database machine (DBM) target
 * to 13c. The instance methods read the ConversionModel and write step-by-step progress to the
 * ExecutionContext, so they need the two-argument constructor. The static methods open repository
 * connections from EMExecutionContext to check agent plugin versions, fix rack serials, create or
 * modify groups and test whether a group exists. Credential lookup, property list building and
 * localized messages from the MODEL_RSC bundle support these steps.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.conversion12cTo13c;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel;
import oracle.sysman.xa.dbmdiscovery.model.conversion.DbmdiscoveryConversionUtil;
import oracle.sysman.xa.dbmdiscovery.model.conversion.TargetConversionInfo;

/**
 * Helper functions for precheck
 *
 */
public class Conversion12cTo13cHelper {


private static final Logger m_log = Logger.getLogger(Conversion12cTo13cHelper.class);
	/**
	 * Base name of the resource bundle that every message lookup in this class reads, resolved
	 * against the execution context locale.
	 */
	public static final String MODEL_RSC = "oracle.sysman.xa.dbmdiscovery.model.rsc.Conversion12cTo13cMsg";

	/**
	 * Model and output context shared by the instance methods; both stay null when the no-argument
	 * constructor is used, so instance prechecks then fail with a NullPointerException.
	 */
	ConversionModel convMod = null;
	ExecutionContext ctx = null;

	/**
	 * Padding and separator pieces are concatenated to build indented progress lines, e.g. newLine
	 * + indentPadding + hyphen + message gives "\n    -message".
	 */
	public final String stepSeparator = "--------------------------";
	public final String indentPadding = "    ";
	public final String level2Padding = "            ";
	public final String level3Padding = "                ";
	public final String hyphen = "-";
	public final String dot = ".";
	public final String newLine = "\n";

	public Conversion12cTo13cHelper() {
	}

	public Conversion12cTo13cHelper(ExecutionContext execCtx, ConversionModel cm) {
		this.convMod = cm;
		this.ctx = execCtx;
	}

	/**
	 * Runs the checks in a fixed order: the DBM exists, it has 12c targets, they are not all down,
	 * and the DBM is available. It then warns about down targets and checks ILOM versions. Each
	 * passed step writes its header followed by a "--" success line; the first failure throws and
	 * stops the later steps.
	 */
	public void exadataPreReqCheckStep1(String dbmTargetName) throws ProcedureException {
		
		
		int allTargetCount;
		List<String> downTgtNamesList = new ArrayList<String>();
		int downTargetCount;
		
		try{
			
			// Counts are taken once up front; the model is not re-read between checks.
			allTargetCount = convMod.getConvTgtInfo().size();
			downTgtNamesList = convMod.getDownTgtNames();
			downTargetCount = downTgtNamesList.size();
			ctx.writeOutput(newLine+indentPadding + hyphen + getUiMsg("DBM_TRGT_VALID_CHECK", dbmTargetName));
			m_log.info(getUiMsg("DBM_TRGT_VALID_CHECK", dbmTargetName));
			if (!this.convMod.isDbmExists()) {
				m_log.info("If dbm doesn't exist: "+getUiMsg("ERROR_NOT_A_DBM", dbmTargetName));
				throw new ProcedureException(getUiMsg("ERROR_NOT_A_DBM", dbmTargetName));
				
			}
			m_log.info("Status: "+getModelMsg("SUCC"));
			ctx.writeOutput(newLine+indentPadding +hyphen+hyphen+ getModelMsg("SUCC"));
			
			
			ctx.writeOutput(newLine+indentPadding + hyphen+ getUiMsg("TRGT_12C_CHECK", dbmTargetName));
			m_log.info(getUiMsg("TRGT_12C_CHECK", dbmTargetName));
			
			// No convertible targets and no down targets means the DBM has no 12c members at all.
			if(allTargetCount==0 && downTargetCount==0) {
				m_log.info("All target count is: 0 and  downTargetCount is: 0 "+getUiMsg("ERROR_NOT_A_12C_TARGET", dbmTargetName));
				throw new ProcedureException(getUiMsg("ERROR_NOT_A_12C_TARGET", dbmTargetName));
				
			}
			
			m_log.info("Status: "+getModelMsg("SUCC"));
			ctx.writeOutput(newLine+indentPadding +hyphen+hyphen+ getModelMsg("SUCC"));
			
			ctx.writeOutput(newLine+indentPadding +hyphen+ getModelMsg("TRGT_MEM_CHECK"));
			m_log.info(getModelMsg("TRGT_MEM_CHECK"));
			// Every member is down, so nothing can be converted; the message lists the names with
			// a trailing comma, e.g. down targets a and b give "-a,b,".
			if (allTargetCount==0 && downTargetCount>=1) {
				String downTargetName="";
				for(String downTargetList : downTgtNamesList) {
					downTargetName = downTargetName + downTargetList + ",";
				}
				
				m_log.info(getModelMsg("ERROR_12C_WITH_DOWN_TARGET") + "-" +  downTargetName);
				throw new ProcedureException(getModelMsg("ERROR_12C_WITH_DOWN_TARGET") + "-" +  downTargetName);
			
			}
			m_log.info("Status: "+getModelMsg("SUCC"));
			ctx.writeOutput(newLine+indentPadding +hyphen+hyphen+ getModelMsg("SUCC"));
			
			ctx.writeOutput(newLine+indentPadding+  hyphen + getModelMsg("DBM_AVAIL_STATUS_CHECK"));
			m_log.info(getModelMsg("DBM_AVAIL_STATUS_CHECK"));
			
			if (!this.convMod.getDbmAvailabilityStatus(dbmTargetName)) {
				m_log.info(getModelMsg("ERROR_DBM_AVAIL_STATUS") +"-"+ dbmTargetName);
				throw new ProcedureException(getUiMsg("ERROR_DBM_AVAIL_STATUS", dbmTargetName));
				
			}
			m_log.info("Status: "+getModelMsg("SUCC"));
			ctx.writeOutput(newLine+indentPadding +hyphen+hyphen+ getModelMsg("SUCC"));
				
			
			// A mix of up and down targets only produces per-target warnings and does not fail the
			// precheck.
			if (allTargetCount>=1 && downTargetCount>=1 ) {
				ctx.writeOutput(newLine+indentPadding +hyphen+ getModelMsg("DOWN_TRGT"));
				m_log.info(getModelMsg("DOWN_TRGT"));
				
				for(String downTargetList : downTgtNamesList) {
					ctx.writeOutput(newLine+level2Padding +hyphen+ getModelMsg("WARNING") + downTargetList +" target is down.");
					m_log.info(getModelMsg("WARNING") + downTargetList +" target is down.");
				}
			}
			// Only the ILOM header is written inside the try block; the ILOM check itself runs
			// after the catch, so its exception is thrown directly rather than logged and
			// re-wrapped.
			ctx.writeOutput(newLine+indentPadding+  hyphen + getModelMsg("ILOM_VER"));
			
			
		} catch (Throwable ex) {
			// Any failure above, including the ProcedureExceptions thrown by the checks, is logged
			// and re-wrapped with the same message.
			m_log.severe("Exception during cred check " , ex.getMessage());
			throw new ProcedureException(ex.getMessage(), ex);
		}

		m_log.info(getModelMsg("ILOM_VER"));
		// Passes only when no ILOM is on an old version and every ILOM version is known; only then
		// are the user inputs pushed into the model.
		if (!this.convMod.isHasOldIlom() && !this.convMod.isNoIlomVer()) {
			m_log.info("Status: "+getModelMsg("SUCC"));
			convMod.updateUserInputs();
			
		}else {
			m_log.info(getModelMsg("ERROR_ILOM_VERS"));
			throw new ProcedureException(getModelMsg("ERROR_ILOM_VERS"));
		}
	}

	/*
	 * Checks that the Exadata and SI plugins on every agent monitoring the
	 * DBM or its members are at least 13.2
	 */
	public static boolean isAgentVersionAbove13_2(String dbmTargetName) throws ProcedureException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String targetType = "oracle_dbmachine";

		try {

			Connection conn = EMExecutionContext.getExecutionContext().getConnection();

			// The first branch finds agents that monitor any flattened member of the DBM; the
			// second finds agents that monitor the DBM target itself. UNION removes duplicate
			// (URL, name) rows, so each agent is checked once.
			String sql = 	"SELECT a.agent_emd_url, a.agent_name " +
						"FROM gc_agents_monitoring_targets a, " +
						"XA_DBM_FLAT_MEMBERS f " +
						"WHERE a.target_guid = f.member_target_guid " +
						" AND f.aggregate_target_name = ? " +
						" AND f.aggregate_target_type = ? " +
						" UNION " +
						"SELECT agent_emd_url, agent_name " +
						"FROM gc_agents_monitoring_targets " +
						"WHERE target_name = ?  " +
						" AND target_type = ?";
			
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, dbmTargetName);
			stmt.setString(2, targetType);
			stmt.setString(3, dbmTargetName);
			stmt.setString(4, targetType);

			// Agents are checked in result order and the first one below 13.2 throws. True is
			// returned only when every agent passes, including when no agent rows come back.
			for (rs = stmt.executeQuery(); rs.next();) {

				String agentTargetName = rs.getString(2);

				String exaPluginVersion = agentExaPluginVersion((EMConnection) conn, dbmTargetName, agentTargetName);
				boolean exaVers;
				
				
				// The Exadata plugin must be at least 13.2.0.0.0 before the SI plugin of the same
				// agent is examined.
				exaVers = (VersionUtil.compareVersions(exaPluginVersion, "13.2.0.0.0", 4) >= 0);

				if (!exaVers) {
					m_log.info(getUiMsg("ERROR_EXA_PLUGIN_VERS", agentTargetName));
					// This ProcedureException is caught by the Throwable handler below, logged and
					// wrapped again with the same message.
					throw new ProcedureException(getUiMsg("ERROR_EXA_PLUGIN_VERS", agentTargetName));
				}

				String siPluginVersion = agentSiPluginVersion((EMConnection) conn, dbmTargetName, agentTargetName);
				boolean siVers;

				siVers = (VersionUtil.compareVersions(siPluginVersion, "13.2.0.0.0", 4) >= 0);

				if (!siVers) {
					m_log.info(getUiMsg("ERROR_SI_PLUGIN_VERS", agentTargetName));
					throw new ProcedureException(getUiMsg("ERROR_SI_PLUGIN_VERS", agentTargetName));
				}
			}

		} catch (SQLException e) {
			m_log.severe("Exception while checking Agent version for " + dbmTargetName + " is atleast 13.2 "
					+ e.getMessage(), e);
			throw new ProcedureException(e.getMessage(), e);
		} catch (Throwable e) {
			m_log.severe("Exception while checking Agent version for " + dbmTargetName + " is atleast 13.2 "
					+ e.getMessage(), e);
			throw new ProcedureException(e.getMessage(), e);
		} finally {

			JDBCUtil.close(stmt, rs);

		}
		return true;
	}

	/**
	 * Reads the version of the oracle.sysman.xa plugin for the named agent; dbmTargetName is used
	 * only in the log text, and a SQLException is logged and turned into a null return.
	 */
	public static String agentExaPluginVersion(EMConnection conn, String dbmTargetName, String agentName) {
		try {

			return DbMachineUtil.getAgentPluginVersion(conn, "oracle.sysman.xa", "Discovery", agentName);
		} catch (SQLException e) {
			m_log.severe("Exception while checking Agent version for " + dbmTargetName + " is atleast 13.2 " + e.getMessage(), e);
			return null;
		}
	}
	
	/**
	 * Same lookup as agentExaPluginVersion but for the oracle.sysman.si plugin.
	 */
	public static String agentSiPluginVersion(EMConnection conn, String dbmTargetName, String agentName) {
		try {

			return DbMachineUtil.getAgentPluginVersion(conn, "oracle.sysman.si", "Discovery", agentName);
		} catch (SQLException e) {
			m_log.severe("Exception while checking Agent version for " + dbmTargetName + " is atleast 13.2 " + e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Returns the distinct old target types of the targets to convert, not their names; duplicate
	 * types collapse in the set.
	 */
	public Set getTargetNameAndTypeForConversion() {
		Set<String> targetTypes = new HashSet<String>();
		for (TargetConversionInfo tci : this.convMod.getConvTgtInfo()) {
			targetTypes.add(tci.getOldType());
		}
		return targetTypes;
	}
	
	/**
	 * The credential string must hold two colon-separated parts, which are passed as the two
	 * arguments of getCredentialId. A null or empty string returns null without touching the
	 * credential service.
	 */
	public static EMCredential getCredential(EMCredentialService cs, String cred) throws Exception {
		EMCredentialReference credRef = null;
		EMCredential emCred = null;
		if (cred != null && !cred.isEmpty()) {
			String[] credArray = cred.split(":");
			
			String credId = cs.getCredentialId(credArray[0], credArray[1]);
			credRef = cs.getCredentialReference(credId);
			emCred = credRef.getCredential();
		}

		return emCred;
	}
	
	/**
	 * True only on an exact, case-sensitive match of the credential type name. Otherwise an
	 * explanatory message is appended to errMsg and false is returned; a null credential appends
	 * the null-or-empty message.
	 */
	public static boolean credTypeCheck(EMCredential emCred, String credType, StringBuilder errMsg) 
											throws ProcedureException{
		m_log.info("Em Cred passed: "+(emCred != null ? emCred.getCredTypeName() : null)+ " Cred Type: "+credType);
		if(emCred != null ) {
			if(emCred.getCredTypeName().equals(credType)){
				return true;
			}
			else{
				errMsg.append(getModelMsg("ERROR_CRED_TYPE", 
										new String[] {emCred.getCredTypeName(), credType}));
				return false;
			}    		
		}
		else {
			errMsg.append(getModelMsg("ERROR_CRED_NULL_EMPTY"));
			return false;
		}
    }
	
	/**
	 * Wraps each string as a scalar inside a new list value and stores it under propName. If the
	 * map is locked, the failure is only logged and the property is left as it was.
	 */
	public static void setMapListProperty (ProcedureManager pcm, MapValue map, String propName, List<String> valueList){
		try{
		ListValue lv = pcm.createListValue();
		ScalarValue scaVal;
		for (String value : valueList){
			scaVal = pcm.createScalarValue(value);
			lv.add(scaVal);
		}
		map.setProperty(propName,lv);
		}
		catch (LockedVariableException ex){
			m_log.severe(ex.getMessage(),ex);
		}
	}

	/**
	 * Walks every logical rack id in the model. The first rack whose serial fails validation
	 * throws, listing the ILOM targets mapped to that rack id. Racks with valid serials are
	 * written to the repository once each.
	 */
	public void rackSerialIdValidation(String dbmTargetName) throws ProcedureException {
		String ilomName = "";
		Set<String> visitedRackIds = new HashSet<String>();

		for (String rackId : convMod.logicIdToRackSerialMap.keySet()) {

			// For the invalid rack, every ILOM whose rack id matches is appended with a comma,
			// e.g. "ilom1,ilom2,"; the substring below drops the final comma.
			if (!DbmdiscoveryConversionUtil.isValidRackSeries(convMod.logicIdToRackSerialMap.get(rackId))) {
				for (String tgt : convMod.getIlomRackIdMap().keySet()) {
					if (convMod.getIlomRackIdMap().get(tgt).equals(rackId)) {
						ilomName = ilomName + tgt + ",";
					}
				}
				// Strips the trailing comma; if no ILOM maps to the rack id, ilomName stays empty.
				m_log.info(getUiMsg("ERROR_RACK_SERIAL_ID", rackId)
						+ ilomName.substring(0, Math.max(ilomName.length() - 1, 0)));
				throw new ProcedureException(getUiMsg("ERROR_RACK_SERIAL_ID", rackId)
						+ ilomName.substring(0, Math.max(ilomName.length() - 1, 0)));
			} else {

				if (!visitedRackIds.contains(rackId)) {
					updateRackSerialId(convMod.logicIdToRackSerialMap.get(rackId), rackId, dbmTargetName);
					visitedRackIds.add(rackId);
				}
			}
		}
	}

	/**
	 * Sets the serial of one rack row belonging to the named DBM, matched through mgmt_targets by
	 * name and type, and commits immediately. An update that matches no rows is not treated as an
	 * error.
	 */
	public void updateRackSerialId(String serialNumber, String rackId, String targetName)
			throws ProcedureException {
		PreparedStatement stmt = null;
		String targetType = "oracle_dbmachine";
		try {

			Connection conn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();

			String sql = "UPDATE em_dbm_racks "
					+ " SET rack_serial = ? "
					+ " WHERE rack_id = ? "
					+ " AND dbm_target_guid IN (SELECT target_guid "
					+ " FROM mgmt_targets "
					+ " WHERE target_name = ? "
					+ " AND target_type = ? ) ";

			stmt = conn.prepareStatement(sql);
			stmt.setString(1, serialNumber);
			stmt.setString(2, rackId);
			stmt.setString(3, targetName);
			stmt.setString(4, targetType);
			stmt.executeUpdate();
			conn.commit();
		} catch (SQLException e) {
			m_log.severe("SQL Exception while updating rack serial number for " + targetName
					+ " with rack serial number " + serialNumber + " for rack id: " + rackId + e.getMessage(), e);
			throw new ProcedureException(e.getMessage(), e);
		} catch (Throwable e) {
			m_log.severe("Exception while updating rack serial number for " + targetName
					+ " with rack serial number " + serialNumber + " for rack id: " + rackId + e.getMessage(), e);
			throw new ProcedureException(e.getMessage(), e);
		} finally {

			JDBCUtil.close(stmt);
		}
	}
	/**
	 * Calls the repository add_group procedure with the members bound as an SMP_EMD_NVPAIR_ARRAY.
	 * The connection is closed afterwards, along with the statement.
	 */
	public static void createGroup(String groupName, String groupType,
			Object[][] addMemberTargets)
			throws ProcedureException {
		Connection conn = null;
		OracleCallableStatement stmt = null;
		boolean isCommitted = false;

		try {

			conn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();

			// Auto-commit is turned off so that a failure before commit can be rolled back in the
			// finally block.
			conn.setAutoCommit(false);

			String query = "begin mgmt_target.add_group( p_group_name => ?, p_group_type => ?, p_member_targets => ? ); end;";
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();
			int iBind = 1;
			stmt.setString(iBind++, groupName);
			stmt.setString(iBind++, groupType);
			JDBCUtil.setArray(conn, stmt, iBind++, "SMP_EMD_NVPAIR_ARRAY", addMemberTargets);

			stmt.execute();
			conn.commit();
			isCommitted = true;
		} catch (SQLException e) {
			m_log.severe(e.getMessage(), e);
			throw new ProcedureException(e.getMessage(), e);
		} finally {
			// isCommitted is set only after commit returns, so any exception, including non-SQL
			// ones that pass through uncaught, triggers the rollback.
			if (!isCommitted) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			JDBCUtil.close(conn, stmt);
		}

	}
	
	/**
	 * Like createGroup, but calls modify_group with separate arrays of members to add and to
	 * remove.
	 */
	public static void modifyGroup(String groupName, String groupType,
			Object[][] addMemberTargets, Object[][] deleteMemberTargets)
			throws ProcedureException {
		Connection conn = null;
		OracleCallableStatement stmt = null;
		boolean isCommitted = false;

		try {

			conn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();

			conn.setAutoCommit(false);

			String query = "begin mgmt_target.modify_group( p_group_name => ?, p_group_type => ?, p_targets_to_add => ?,"
							+ "p_targets_to_remove=> ?); end;";
			
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();
			int iBind = 1;
			stmt.setString(iBind++, groupName);
			stmt.setString(iBind++, groupType);
			// An empty add or remove array is replaced with null before binding; both arrays must
			// be non-null on entry, or .length throws.
			if (addMemberTargets.length == 0) {
				addMemberTargets = null;
			}
			if(deleteMemberTargets.length == 0) {
				deleteMemberTargets = null;
			}
			JDBCUtil.setArray(conn, stmt, iBind++, "SMP_EMD_NVPAIR_ARRAY", addMemberTargets);
			JDBCUtil.setArray(conn, stmt, iBind++, "SMP_EMD_NVPAIR_ARRAY", deleteMemberTargets);

			stmt.execute();
			conn.commit();
			isCommitted = true;
		} catch (SQLException e) {
			m_log.severe(e.getMessage(), e);
			throw new ProcedureException(e.getMessage(), e);
		} finally {
			if (!isCommitted) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			JDBCUtil.close(conn, stmt);
		}

	}
	/**
	 * True when at least one mgmt_targets row has this name and type. Any exception is logged and
	 * yields false, so a lookup error looks the same as a missing group.
	 */
	public static boolean checkRetainGroupExist(String groupName, String groupType) {
		
		final String CHECK_RETAIN_GROUP_EXIST =  
							"select count(*)  " +
							" from mgmt_targets  " +
							"where target_name = ?  " +
							" and target_type = ? ";
		                                                      

		PreparedStatement stmt = null;
		ResultSet rs = null;
		Connection conn = null;
		try {

			
			conn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
			stmt = conn.prepareStatement(CHECK_RETAIN_GROUP_EXIST);
			stmt.setString(1, groupName);
			stmt.setString(2, groupType);
			rs = stmt.executeQuery();

			// A count query always returns one row; the rs.next() test only guards against an
			// empty result.
			if (!rs.next() || rs.getInt(1) <= 0) {
				return false;
			} else {
				return true;
			}
			
		} catch (Exception e) {
			m_log.severe("Error fetching  retain group exist count - Error: " + e.getMessage());
			return false;
		}
		finally {
			JDBCUtil.close(conn, stmt, rs);
		}
		
		
	}

	/*
	 * Return the msg for the given key from the resource
	 * bundle, formatted with a single parameter
	 */
	public static String getUiMsg(String key, Object o) {

		// Wraps the single argument so that the pattern's {0} placeholder receives it.
		Object[] params = { o };

		return getModelMsg(key, params);
	}

	public static Locale getLocale() {
		Locale loc = EMExecutionContext.getExecutionContext().getLocale();
		return loc;
	}

	public final static String getModelMsg(String key) {
		// The bundle is looked up on every call using the current execution context locale; a
		// missing key throws MissingResourceException.
		ResourceBundle bdl = ResourceBundle.getBundle(MODEL_RSC, getLocale());
		return bdl.getString(key);
	}

	public final static String getModelMsg(String key, Object[] params) {
		// Fills numbered placeholders in order, e.g. a pattern "{0} is not {1}" with params
		// {"A","B"} gives "A is not B".
		return MessageFormat.format(getModelMsg(key), params);
	}
}
