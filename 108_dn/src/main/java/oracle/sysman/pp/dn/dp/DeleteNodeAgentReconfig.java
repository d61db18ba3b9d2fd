/*
 * Procedure step that removes the targets on nodes being deleted from a cluster. execute builds a
 * query from the runtime data's host list and home paths, then deletes each matching target except
 * those of type cluster, osm_cluster or rac_database. It then removes the cluster-to-host
 * associations for those hosts. If the membership view shows no member left, it also deletes the
 * cluster entity. All work goes through the context's repository connection.
 */
package oracle.sysman.pp.dn.dp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.PAFException;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class DeleteNodeAgentReconfig implements Function
{

	/**
	 * Entity manager used both for the matched targets and for the emptied cluster.
	 */
	EntityManager lEntityMgr = EntityManager.instance();
	private static final Logger logger = Logger.getLogger(DeleteNodeAgentReconfig.class);
	/**
	 * Only whether a row exists is checked, which tells whether the composite target still has any
	 * member.
	 */
	public final static String getMemberTargets =
	   "SELECT 1 FROM mgmt$rac_memberships WHERE composite_target_name = ? AND composite_target_type = ?";

	/**
	 * Always returns null; any failure, SQL or otherwise, is rethrown as a ProcedureException
	 * carrying the exception's text.
	 */
	public Object execute(ExecutionContext ctx, Object[] args) throws ProcedureException
	{
		logger.info("DeleteNodeAgentReconfigNG.execute : Method Entry", new Object[0]);

		// Delete targets
		String sqlQuery = constructSQLQuery(ctx.getRuntimeData());
		logger.info("Query for removing the targets : \n " + sqlQuery, new Object[0]);

		ResultSet rs = null;
		PreparedStatement stmt = null;

		try {
			
			// The query has no bind parameters; hosts and homes are already embedded as quoted
			// literals by constructSQLQuery.
			stmt = ctx.getRepositoryConnection().prepareStatement(sqlQuery);
			rs = stmt.executeQuery();
			
			while (rs.next()) {
				String tgtName = rs.getString(1);
				String tgtType = rs.getString(2);
				
				// The type checks ignore case, so "Cluster" or "RAC_DATABASE" is skipped too.
				if (!"cluster".equalsIgnoreCase(tgtType) && !"osm_cluster".equalsIgnoreCase(tgtType)&& !"rac_database".equalsIgnoreCase(tgtType)) {
					deleteTarget(ctx.getRepositoryConnection(), tgtName, tgtType);
				}
				else {
					logger.info("Skip cluster targets: target name: " + tgtName + " target type: " + tgtType, new Object[0]);
				}
			}
			
			// Runs only after every matching target is processed; an exception while deleting a
			// target skips the association update.
			updateClusterHostsAgent(ctx);

		}
		catch (SQLException e) {
			e.printStackTrace();
			throw new ProcedureException(e.toString());
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new ProcedureException(e.toString());
		}
		finally {
			JDBCUtil.close(stmt, rs);
		}

		logger.info("DeleteNodeAgentReconfigNG.execute : Method Exit", new Object[0]);

		return null;
	}

	private void updateClusterHostsAgent(ExecutionContext ctx)
			throws AssociationException, SQLException, InvalidEntityException, InsufficientPrivilegesException, EntityException, PAFException
	{
		String sClusterName = ctx.getRuntimeData().get("CLUSTER_NAME").toString();
		logger.info("DeleteNodeAgentReconfigNG.execute: updateClusterHostsAgent : Cluster name = " + sClusterName,
				new Object[0]);

		String nodeListForDeletion = ctx.getRuntimeData().get("HOST_LIST_FOR_DELETION").toString();
		logger.info(
				"DeleteNodeAgentReconfigNG.execute: updateClusterHostsAgent : Node list for deletion  = "
						+ nodeListForDeletion, new Object[0]);

		List<String> hostList = new ArrayList<String>();
		// Tokens are not trimmed, so "n1, n2" yields " n2" with a leading space; empty pieces
		// between consecutive commas are dropped.
		StringTokenizer st = new StringTokenizer(nodeListForDeletion, ",");
		while (st.hasMoreTokens())
			hostList.add(st.nextToken());

		// An empty host list leaves the associations and the cluster untouched.
		if ((null != sClusterName) && (null != hostList) && (hostList.size() > 0)) {

			boolean removedCluster = deleteHostClusterAssoc(ctx.getRepositoryConnection(), hostList, sClusterName);

			logger.info(
					"DeleteNodeAgentReconfigNG.execute: updateClusterHostsAgent : Result of deleteHostClusterAssoc is "
							+ removedCluster, new Object[0]);

			String s = (removedCluster == true) ? "Succeed" : "Failed";
		}
	}

	private void deleteTarget(Connection conn, String tgtName, String tgtType)
		throws SQLException, InvalidEntityException, InsufficientPrivilegesException, EntityException
	{
		ManageableEntity entity = new ManageableEntity(tgtType, tgtName);
		// Passes false as the third argument, whereas the cluster entity deletion passes true.
		lEntityMgr.deleteEntity(conn, entity, false);
	}

	/**
	 * Removes the cluster_contains association from the cluster to every listed host in one call.
	 * Returns true whenever no exception is thrown.
	 */
	private boolean deleteHostClusterAssoc(Connection repCon, List<String> hostName, String clusterName)
			throws AssociationException, SQLException, InvalidEntityException, InsufficientPrivilegesException,
			EntityException
	{

		List<ManageableEntity> dests = new ArrayList<ManageableEntity>();
		for (String name : hostName) {
			ManageableEntity destEntity = new ManageableEntity("host", name);
			dests.add(destEntity);
		}

		ManageableEntity[] destinations = dests.toArray(new ManageableEntity[0]);

		ManageableEntity srcEntity = new ManageableEntity("cluster", clusterName);

		AssociationManager assocManager = AssociationManager.instance();

		assocManager.deleteAssocInstances(repCon, "cluster_contains", srcEntity, destinations);

		boolean hasMember = false;
		// Checked after the associations are removed, so only members that remain are counted.
		hasMember = checkIfHasMember(repCon, clusterName, "cluster");

		// If no children under cluster, delete the cluster entity
		if (!hasMember) {
			lEntityMgr.deleteEntity(repCon, srcEntity, true);
		}

		return true;
	}

	/**
	 * Returns true when the query yields at least one row for the given composite target name and
	 * type.
	 */
	private boolean checkIfHasMember(Connection repCon, String tgtName, String tgtType) throws SQLException
	{

		PreparedStatement stmt = null;
		ResultSet result = null;
		boolean hasMember = false;
		try {
			stmt = repCon.prepareStatement(getMemberTargets);

			stmt.setString(1, tgtName);
			stmt.setString(2, tgtType);

			result = stmt.executeQuery();
			if (result.next()) {
				hasMember = true;
			}
			JDBCUtil.close(stmt, result);
		}
		catch (SQLException e) {
			JDBCUtil.close(stmt, result);
			throw e;
		}
		finally {
			JDBCUtil.close(stmt, result);
		}
		return hasMember;
	}

	/**
	 * The query to remove the targets looks like:
	 * SELECT target.target_name, target.target_type FROM
	 * mgmt_targets target, mgmt_target_properties prop WHERE
	 * target.target_guid = prop.target_guid AND 
	 * prop.property_name = 'OracleHome' AND 
	 * target.host_name IN ( 'node1.example', 'node2.example' ) AND
	 * prop.property_value IN ( '/u01/app/grid' )"
	 */
	private String constructSQLQuery(RuntimeData rtData)
	{
		String selectClause = "SELECT target.target_name, target.target_type ";
		String fromClause = "FROM mgmt_targets target, mgmt_target_properties prop ";
		String whereClause =
				"WHERE target.target_guid = prop.target_guid AND prop.property_name = 'OracleHome' " +
				"AND target.host_name IN (";

		String hostNameWhereClause = constructHostNameWhereClause(rtData);
		String homeNameWhereClause = constructHomeNameWhereClause(rtData);

		StringBuffer sb = new StringBuffer();

		// Example: hosts "n1,n2" with homes '/crs','/db1' give "... target.host_name IN
		// ('n1','n2') AND prop.property_value IN ('/crs','/db1')".
		return sb.append(selectClause).append(fromClause).append(whereClause).append(hostNameWhereClause)
				.append(")").append(" AND prop.property_value IN (").append(homeNameWhereClause).append(")")
				.toString();
	}

	private String constructHostNameWhereClause(RuntimeData rtData)
	{
		String nodeListForDeletion = rtData.get("HOST_LIST_FOR_DELETION").toString();
		StringBuffer sb = new StringBuffer();
		StringTokenizer st = new StringTokenizer(nodeListForDeletion, ",");
		int count = 0;
		while (st.hasMoreTokens()) {
			// count is pre-incremented, so a comma is written before every name except the first;
			// "a,b" becomes 'a','b'.
			if (++count > 1)
				sb.append(",");
			String nodeName = st.nextToken().toString();
			sb.append("'");
			// quotes are doubled so the value stays a single SQL literal
			sb.append(nodeName.replace("'", "''"));
			sb.append("'");
		}

		return sb.toString();
	}
	
	private String constructHomeNameWhereClause(RuntimeData rtData)
	{
		String crsHome = rtData.get("CLUSTERWARE_ORACLE_HOME_LOC").toString();
		String racDBHomeStr = rtData.get("ALL_DB_HOMES_LIST").toString();

		String racDBHome = null;
		// Each database home becomes its own quoted literal: "/d1,/d2" becomes '/d1','/d2', with
		// inner quotes doubled.
		if (racDBHomeStr != null && racDBHomeStr.length() > 0) {
			StringTokenizer dbHomesST = new StringTokenizer(racDBHomeStr, ",");
			StringBuffer dbHomesSB = new StringBuffer();
			for (int dbHomeCount = 0; dbHomesST.hasMoreTokens(); dbHomeCount++) {
				if (dbHomeCount > 0)
					dbHomesSB.append(",");
				dbHomesSB.append("'").append(((String) dbHomesST.nextElement()).replace("'", "''")).append("'");
			}
			racDBHome = dbHomesSB.toString();
		}

		Object obj = rtData.get("ASM_PRESENT");
		// A missing flag becomes the empty string, which matches neither "true" nor "false" in the
		// check below.
		obj = (obj == null) ? "" : obj;
		String isASMPresent = String.valueOf(obj);
		
		obj = rtData.get("ASM_ON_DB_HOME");
		obj = (obj == null) ? "" : obj;
		String isASMOnDBHome = String.valueOf(obj);

		StringBuffer sb = new StringBuffer();
		// The clusterware home is quoted only when it is set. A comma is written only after an
		// earlier home.
		if (null != crsHome && crsHome.length() > 0) {
			sb.append("'");
			sb.append(crsHome.replace("'", "''"));
			sb.append("'");
		}
		if (null != racDBHome && racDBHome.length() > 0) {
			if (sb.length() > 0)
				sb.append(",");
			sb.append(racDBHome);
		}
		// The ASM home is added only when ASM_PRESENT is exactly "true" and ASM_ON_DB_HOME is
		// exactly "false". For example, clusterware home "/crs", no database homes and ASM home
		// "/asm" give '/crs','/asm'.
		if ("true".equals(isASMPresent) && "false".equals(isASMOnDBHome)) {
			String asmHome = rtData.get("ASM_ORACLE_HOME_LOC").toString();

			if (null != asmHome && asmHome.length() > 0) {
				if (sb.length() > 0)
					sb.append(",");
				sb.append("'");
				sb.append(asmHome.replace("'", "''"));
				sb.append("'");
			}
		}

		return sb.toString();
	}

}
