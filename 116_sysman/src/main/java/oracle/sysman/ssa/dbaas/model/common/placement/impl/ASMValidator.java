/*
 * Decides, for each candidate placement node, whether its ASM status is "Up" or "Down" by checking
 * the node against the targets returned by a stored-procedure call for the configured pool. Both
 * validateTarget forms get a connection, fetch that target set keyed by target name, and pass it
 * to an update method. The update method chooses the status from whether the node is in the set
 * and from the pool type. For a pdbaas pool a listed target is Up; for any other pool a listed
 * target is Down. If the fetch or update throws SQLException, every node given is marked Down
 * instead.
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

public class ASMValidator extends DbaasAbstractPlacementValidator
{

  /**
   * Pool name and type are bound to the stored-procedure call; both stay null when the no-argument
   * constructor is used.
   */
  private String poolName;
  private String poolType;
  /**
   * Compared with poolType ignoring case, so a null poolType never selects the pdb rule.
   */
  private static String PDBAAS_POOL = "pdbaas_pool";
  private static final Logger logger = Logger.getLogger(ASMValidator.class);
  /**
   * Out parameter 1 returns a cursor; parameters 2 and 3 take the pool name and pool type.
   */
  private static final String FETCH_DISCARDABLE_TARGETS_FROM_POOL_FOR_NON_ASM_AVAILABILITY =
        "{? = call ssa_dbaas_request.fetchDscdTgtsForASMCheck(?,?)}";

  public ASMValidator() {
    super();
  }

  public ASMValidator(String poolName, String poolType) {
    this.poolName = poolName;
    this.poolType = poolType;
  }


  @Override
  public void validateTarget(Map<String, TargetNode> tgtNodes) throws ValidateException {
    Connection conn=null;
    Map<String, List<PlacementTargetDiscardedReason>> tgtsMap = null;
    try {
      conn = EMSecurityContext.getConnection();
      // The fetch must finish before any status is set; an SQLException from it skips the update
      // and falls to the catch, which sets all nodes to Down.
      tgtsMap = getDiscardableListOfTargetsfornonASMavailability(conn);
      updateASMStatus(tgtNodes,tgtsMap);
    } catch (SQLException e) {
      logger.severe("Exception occured while fetching the list of dicardbale targets from pool. " + e.getMessage(), e);
      for (TargetNode node : tgtNodes.values())
        node.setASMStatus("Down");
    }
  }

  @Override
  public void validateTarget(List<TargetNode> tgtNodes) throws ValidateException {
    Connection conn = null;
    Map<String, List<PlacementTargetDiscardedReason>> discardTgtsMap = null;
    try {
      conn = EMSecurityContext.getConnection();
      discardTgtsMap = getDiscardableListOfTargetsfornonASMavailability(conn);
      // Example: poolType "PDBAAS_POOL" matches here, so a listed target becomes Up; a null or any
      // other poolType takes the else branch, where a listed target becomes Down.
      if (PDBAAS_POOL.equalsIgnoreCase(this.poolType)) {
        updateASMStatusForPdbPool(tgtNodes, discardTgtsMap);
      } else {
        updateASMStatus(tgtNodes, discardTgtsMap);
      }
    } catch (SQLException e) {
      logger.severe("Exception occured while fetching the list of dicardbale targets from pool. " + e.getMessage(), e);
      for (TargetNode node : tgtNodes)
        node.setASMStatus("Down");
    }
  }


  /**
   * Runs the call and groups its rows by target_name, so a target returned in two rows, say with
   * reasons 1 and 2, maps to one list of two reasons. The update methods read only whether a name
   * is a key, and an empty cursor yields an empty map.
   */
  private Map<String, List<PlacementTargetDiscardedReason>> getDiscardableListOfTargetsfornonASMavailability(Connection conn) throws SQLException {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    Map<String, List<PlacementTargetDiscardedReason>> discardableMap = null;
    try {
      discardableMap = new HashMap<String, List<PlacementTargetDiscardedReason>>();

      cStmt = conn.prepareCall(FETCH_DISCARDABLE_TARGETS_FROM_POOL_FOR_NON_ASM_AVAILABILITY);
      cStmt.clearParameters();
      cStmt.registerOutParameter(1, OracleTypes.CURSOR);
      cStmt.setString(2,poolName);
      cStmt.setString(3,poolType);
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
        // Re-putting is needed when the list was just created; for an existing list it stores the
        // same list again.
        discardableMap.put(tgtName, reasoneList);
      }

    } finally {
      // Runs whether the call succeeds or throws, so the statement and cursor are passed to close
      // on both paths while any exception still propagates to validateTarget.
      JDBCUtil.close(cStmt, rs);
    }
    return discardableMap;
  }

  /**
   * The map form applies the same pool-type rule as the list forms below. Keys are matched against
   * the map keys, not the node's target name.
   */
  private void updateASMStatus(Map<String,TargetNode> tgtNodesMap, Map tgtsMap) {
    Iterator<Entry<String, TargetNode>> iterator = tgtNodesMap.entrySet().iterator();
    while(iterator.hasNext())
    {
      Entry<String, TargetNode> mapEntry = iterator.next();
      logger.fine("Updating  target ASM status for " + mapEntry.getValue());
      // Example: with poolType "pdbaas_pool" a listed key gives true == true, so Up; with poolType
      // "db_pool" a listed key gives true == false, so Down, and an unlisted key gives false ==
      // false, so Up.
      if (tgtsMap.containsKey(mapEntry.getKey()) == PDBAAS_POOL.equalsIgnoreCase(this.poolType))
        mapEntry.getValue().setASMStatus("Up");
      else
        mapEntry.getValue().setASMStatus("Down");
    }

  }

  /**
   * Used for every pool type other than pdbaas; a node is Down only when its target name is a key
   * of the fetched map, so an empty map leaves all nodes Up.
   */
  private void updateASMStatus(List<TargetNode> tgtNodesList, Map discardTgtsMap) {
    Iterator<TargetNode> iterator= tgtNodesList.iterator();
    while(iterator.hasNext())
    {
      TargetNode node = iterator.next();
      logger.fine("Updating  target ASM status for " + node.getTargetName());
      if (discardTgtsMap.containsKey(node.getTargetName()))
        node.setASMStatus("Down");
      else
        node.setASMStatus("Up");
    }
  }

  private void updateASMStatusForPdbPool(List<TargetNode> tgtNodesList, Map discardTgtsMap) {
    // For pdb pools a target listed by the query is marked Up, all others Down
    Iterator<TargetNode> iterator = tgtNodesList.iterator();
    while (iterator.hasNext()) {
      TargetNode node = iterator.next();
      logger.fine("Updating  target ASM status for " + node.getTargetName());
      if (discardTgtsMap.containsKey(node.getTargetName()))
        node.setASMStatus("Up");
      else
        node.setASMStatus("Down");
    }

  }
}
