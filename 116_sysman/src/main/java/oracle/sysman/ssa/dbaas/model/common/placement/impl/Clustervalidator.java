/*
 * Sets each candidate placement node's cluster status to "Up" or "Down" using the targets returned
 * by a stored-procedure call for the configured pool name and type. Both validateTarget forms
 * fetch that set of targets, keyed by target name. A node is then marked Down when its key or
 * target name is in the set, and Up otherwise. The pool type is only passed to the call and does
 * not change this rule. An SQLException during the fetch or the update marks every given node
 * Down.
 */
package oracle.sysman.ssa.dbaas.model.common.placement.impl;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.placement.api.DbaasAbstractPlacementValidator;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.PlacementTargetDiscardedReason;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException;

public class Clustervalidator extends DbaasAbstractPlacementValidator {

	/**
	 * Bound to parameters 2 and 3 of the call; both are null when the no-argument constructor is
	 * used.
	 */
	String poolName;
	String poolType;
	/**
	 * Out parameter 1 returns a cursor of rows with target_name, host_name and reason columns.
	 */
	private static final String FETCH_DISCARDABLE_TARGETS_FROM_POOL_FOR_RAC = "{? = call ssa_dbaas_request.fetchDscdTgtsFromPoolForRac(?,?)}";
	private static final Logger logger = Logger.getLogger(Clustervalidator.class);

	public Clustervalidator(){
		super();
	}

	public Clustervalidator(String poolName, String poolType) {
		this.poolName = poolName;
		this.poolType = poolType;
	}

	@Override
    public void validateTarget(Map<String, TargetNode> tgtNodes) throws ValidateException {
        Connection conn = null;
        Map<String, List<PlacementTargetDiscardedReason>> discardTgtsMap = null;
        try {
            conn = EMSecurityContext.getConnection();
            // The whole fetch finishes before any status is set; if it throws, the catch marks all
            // nodes Down rather than leaving them unset.
            discardTgtsMap = getDiscardableListOfTargetsfromPool(conn);
            updateClusterStatus(tgtNodes, discardTgtsMap);
        } catch (SQLException e) {
            logger.severe("Exception occured while updating the in progress table. " + e.getMessage(), e);
            for (TargetNode node : tgtNodes.values())
                node.setClusterStatus("Down");
        } 

    }

	@Override
	public void validateTarget(List<TargetNode> tgtNodes) throws ValidateException {
		Connection conn = null;
		Map<String, List<PlacementTargetDiscardedReason>> discardTgtsMap = null;
		try {
			conn = EMSecurityContext.getConnection();
			discardTgtsMap = getDiscardableListOfTargetsfromPool(conn);
			updateClisterStatus(tgtNodes, discardTgtsMap);
		} catch (SQLException e) {
			logger.severe("Exception occured while fetching the list of dicardbale targets from pool. " + e.getMessage(), e);
			for (TargetNode node : tgtNodes)
				node.setClusterStatus("Down");
		}

	}

	/**
	 * Groups cursor rows by target_name, so two rows for one target give one key with a list of
	 * two reasons. The update methods read only whether a key is present, so an empty cursor gives
	 * an empty map and every node then becomes Up.
	 */
	private Map<String, List<PlacementTargetDiscardedReason>> getDiscardableListOfTargetsfromPool(Connection conn) throws SQLException{
		CallableStatement cStmt = null;
		ResultSet rs = null;
		Map<String, List<PlacementTargetDiscardedReason>> discardableMap = null;

		try {
			discardableMap = new HashMap<String, List<PlacementTargetDiscardedReason>>();

			cStmt = conn.prepareCall(FETCH_DISCARDABLE_TARGETS_FROM_POOL_FOR_RAC);
			cStmt.clearParameters();
			cStmt.registerOutParameter(1, OracleTypes.CURSOR);
			cStmt.setString(2, poolName);
            cStmt.setString(3, poolType);
			cStmt.execute();
			rs = (ResultSet) cStmt.getObject(1);
			while (rs.next()) {
				String tgtName = rs.getString("target_name");
				String hostName = rs.getString("host_name");
				int reason = rs.getInt("reason");
				PlacementTargetDiscardedReason discardReaon = new PlacementTargetDiscardedReason(reason, tgtName, hostName);
				List<PlacementTargetDiscardedReason> reasoneList = discardableMap.get(tgtName);
				if (reasoneList == null)
					reasoneList = new ArrayList<PlacementTargetDiscardedReason>();
				reasoneList.add(discardReaon);
				// Needed to store a newly created list; for an existing list it stores the same
				// one again.
				discardableMap.put(tgtName, reasoneList);
			}

		} finally {
			// Runs on success and on failure, so both statement and cursor reach close before any
			// SQLException propagates to validateTarget.
			JDBCUtil.close(cStmt, rs);
		}
		return discardableMap;
	}

    /**
     * Matches on each entry's map key rather than the node's own target name, so the result
     * depends on the caller keying the map by target name.
     */
    private void updateClusterStatus(Map<String, TargetNode> tgtNodesMap, Map discardTgtsMap) {
        Iterator<Entry<String, TargetNode>> iterator = tgtNodesMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, TargetNode> mapEntry = iterator.next();
			logger.fine("Updating  target Cluster status for " + mapEntry.getValue());
            if (discardTgtsMap.containsKey(mapEntry.getKey()))
                mapEntry.getValue().setClusterStatus("Down");
            else
                mapEntry.getValue().setClusterStatus("Up");
        }
    }

	/**
	 * List form of the same rule, matching on getTargetName; for example, a node named db1 is Down
	 * when the call returned any row for db1, whatever its reason.
	 */
	private void updateClisterStatus(List<TargetNode> tgtNodesList, Map discardTgtsMap) {
		Iterator<TargetNode> iterator = tgtNodesList.iterator();
        while(iterator.hasNext())
        {
            TargetNode node = iterator.next();
            logger.fine("Updating  target Cluster status for " + node.getTargetName());
            if (discardTgtsMap.containsKey(node.getTargetName()))
                node.setClusterStatus("Down");
            else
                node.setClusterStatus("Up");
        }
	}
}
