/*
 * Moves an OLV manager and all of its associated member targets from the agent at `curr_emd_url`
 * to the agent at `emd_url` in one `relocateTargetCreate` call. It validates both URLs and the
 * target type, and it treats a missing target name as having nothing to relocate. It loads the
 * members through the `managedBy` association, appends the manager itself, and resolves both agent
 * URLs to agent target names. Any error vector returned by the relocate call, or any exception,
 * fails the step with {4, 1}.
 */
package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.provision;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.core.target.TargetRelocate;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.vt.olvjob.pojo.jobs.DbUtil;
import oracle.sysman.vt.olvjob.pojo.jobs.commands.AbstractVTOlvCommand;

public class RelocateOlvCmd extends AbstractVTOlvCommand {

	@SuppressWarnings("rawtypes")
	@Override
	protected int[] executeVTOlvCommand(HashMap cmdParams) {

		Vector errMsg = null;
		try {
			String paramEmdUrl = (String) cmdParams.get("emd_url");
			if (paramEmdUrl == null) {
				this.writeOutput("EMD URL cannot be null");
				this.LOGGER.error("EMD URL cannot be null");
				return new int[] { 4, 2 };
			}

			String paramCurrEmdUrl = (String) cmdParams.get("curr_emd_url");
			if (paramCurrEmdUrl == null) {
				this.writeOutput("Current EMD URL cannot be null");
				this.LOGGER.error("Current EMD URL cannot be null");
				return new int[] { 4, 2 };
			}

			// A missing target name ends the step as a success, {5, 0}, not as a parameter error,
			// and it is checked before the target type.
			String paramTargetName = (String) cmdParams.get("targetName");
			if (paramTargetName == null) {
				this.writeOutput("No targets to relocate");
				this.LOGGER.info("No targets to relocate");
				return new int[] { 5, 0 };
			}

			String paramTargetType = (String) cmdParams.get("targetType");
			if (paramTargetType == null) {
				this.writeOutput("Target Type cannot be null");
				this.LOGGER.error("Target Type cannot be null");
				return new int[] { 4, 2 };
			}

			Connection conn = this.getConnection();
			// Members come first in the array and the manager is appended last.
			List<TargetInstance> memberTargets = getMembers(paramTargetName, conn);
			TargetInstance target = new TargetInstance();
			target.setName(paramTargetName);
			target.setType(paramTargetType);

			this.LOGGER.debug("OLV Manager added for relocate:olv mgr name " + paramTargetName + " olvmgrType:" + paramTargetType);
			memberTargets.add(target);

			this.writeOutput("List of entities to be relocated.");
			this.writeOutput("Number of targets=" + memberTargets.size());

			for (TargetInstance t : memberTargets) {
				// The listing uses `getTypeDisplayName` on instances that only had a name and type
				// set.
				this.writeOutput("Targetname: " + t.getName() + " Target Type: " + t.getTypeDisplayName());
			}

			TargetRelocate targetRelocate = new TargetRelocate();

			// If no agent target matches a URL, the agent name is passed to the relocate call as
			// null.
			Target agent = DbUtil.getAgentTarget(conn, paramCurrEmdUrl);
			String srcAgent = (agent != null) ? agent.getName() : null;
			agent = DbUtil.getAgentTarget(conn, paramEmdUrl);
			String destAgent = (agent != null) ? agent.getName() : null;
			// The relocation runs under the fixed user name `SYSMAN` and the server's default
			// locale.
			String emUser = "SYSMAN";
			Locale locale = Locale.getDefault();

			this.writeOutput("Relocating targets from agent " + srcAgent + " to destination agent " + destAgent);

			errMsg = targetRelocate.relocateTargetCreate(getConnection(), memberTargets.toArray(new TargetInstance[memberTargets.size()]), false, emUser, srcAgent, destAgent, locale);
			// A non-null vector from the relocate call is read as a list of errors; its string
			// form is written to the output and the log before returning {4, 1}.
			if (errMsg != null) {
				this.writeError(errMsg.toString());
				this.LOGGER.error(errMsg.toString());
				return new int[] { 4, 1 };
			}

			this.writeOutput("Relocation succeeded.");
		} catch (Exception e) {
			this.writeError("Error relocating targets." + e.getMessage());
			this.LOGGER.error("Error relocating targets." + e.getMessage(), e);
			// `errMsg` is non-null here only if an exception was thrown after the relocate call
			// returned.
			if (errMsg != null) {
				this.writeError(errMsg.toString());
				this.LOGGER.error(errMsg.toString());
			}
			return new int[] { 4, 1 };
		}

		return new int[] { 5, 0 };
	}

	/**
	 * Uses the same association query as the member listing command, but keeps every row as a name
	 * and type pair, whatever the member type.
	 */
	private List<TargetInstance> getMembers(String olvMgrName, Connection conn) throws SQLException {
		
		List<TargetInstance> memberList = new ArrayList<TargetInstance>();
		String OLVM_MEMBERS_SQL = "SELECT s.entity_name, s.entity_type " + "FROM gc_manageable_entities d, gc_agent_assoc_instances i, gc_manageable_entities s " + "WHERE d.entity_type=? " + "AND d.entity_name=? " + "AND i.assoc_type=? " + "AND i.dest_me_guid=d.entity_guid " + "AND i.source_me_guid=s.entity_guid";
		PreparedStatement stmt = null;
		ResultSet rSet = null;

		try {
			stmt = conn.prepareStatement(OLVM_MEMBERS_SQL);
			stmt.setString(1, "oracle_vt_olv_manager");
			stmt.setString(2, olvMgrName);
			stmt.setString(3, "managedBy");
			rSet = stmt.executeQuery();
			while (rSet.next()) {
				String memberName = rSet.getString(1);
				String memberType = rSet.getString(2);
				
				this.LOGGER.debug("Member to add for relocate: member name " + memberName + " MemberType:" + memberType);

				TargetInstance ti = new TargetInstance();
				ti.setName(memberName);
				ti.setType(memberType);
				memberList.add(ti);
			}
		} catch (SQLException e) {
			this.LOGGER.error(e.getMessage());
			this.writeError(e.getMessage());
			throw new SQLException("Error getting olv manager uuid.", e);
		} finally {
			JDBCUtil.close(stmt, rSet);
		}
		this.LOGGER.debug("Members added for olv manager " + olvMgrName + " Members: " + memberList.toString());
		
		return memberList;
	}
}
