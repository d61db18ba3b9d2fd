/*
 * Marks each target node's host as Up or Down by running a pool query that returns the targets to
 * be discarded. Both validateTarget forms open a connection and collect the discardable targets
 * into a map keyed by target name. A node whose name appears there is marked Down, and every other
 * node Up. If the query fails with an SQLException, every node is marked Down.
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

import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.placement.api.DbaasAbstractPlacementValidator;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.PlacementTargetDiscardedReason;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException;

public class HostValidator extends DbaasAbstractPlacementValidator
{
  private String  poolName;
  private String  poolType;
  private static final Logger logger =
        Logger.getLogger(HostValidator.class);
  /**
   * Callable statement text from the constructor: it must return a cursor as parameter 1 and take
   * pool name and pool type as parameters 2 and 3. The no-argument constructor leaves this and
   * both pool fields null.
   */
  private String fetchDiscardableTgtsFromPool = null;
  
  public HostValidator(String poolName,String poolType,String queryString)
  {
    this.poolName = poolName;
    this.poolType = poolType;
    fetchDiscardableTgtsFromPool  = queryString;
  }
  
  public HostValidator()
  {
    
  }

  @Override
  public void validateTarget(Map<String, TargetNode> tgtNodes) throws ValidateException
  {
    Connection conn = null;
    Map<String, List<PlacementTargetDiscardedReason>> discardTgtsMap  = null;
    try
    {
      conn = EMSecurityContext.getConnection();
      discardTgtsMap = getDiscardableListOfTargetsfromPool(conn);
      updateHostStatus(tgtNodes,discardTgtsMap);
    } catch (SQLException e)
    {
      // A failed lookup marks all hosts Down instead of leaving their earlier statuses.
      logger.severe("Exception occured while fetching the list of dicardbale targets from pool. "+ e.getMessage(),e);
      for (TargetNode node : tgtNodes.values())
        node.setHostStatus("Down");
    }
  }

  @Override
  public void validateTarget(List<TargetNode> tgtNodes) throws ValidateException
  {
    Connection conn = null;
    Map<String, List<PlacementTargetDiscardedReason>> discardTgtsMap  = null;
    try
    {
      conn = EMSecurityContext.getConnection();
      discardTgtsMap = getDiscardableListOfTargetsfromPool(conn);
      updateHostStatus(tgtNodes,discardTgtsMap);
    } catch (SQLException e)
    {
      logger.severe("Exception occured while fetching the list of discardbale targets from pool. "+ e.getMessage(),e);
      for (TargetNode node : tgtNodes)
        node.setHostStatus("Down");
    }
  }

  
  private Map<String, List<PlacementTargetDiscardedReason>> getDiscardableListOfTargetsfromPool(Connection conn) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    Map<String, List<PlacementTargetDiscardedReason>> discardableMap = null;
    try
    {
      cStmt = conn.prepareCall(fetchDiscardableTgtsFromPool);
      cStmt.clearParameters();
     
      cStmt.registerOutParameter(1, OracleTypes.CURSOR);
      cStmt.setString(2, poolName);
      cStmt.setString(3, poolType);
      cStmt.execute();

      // The cursor returned in the first parameter is read as a ResultSet; each row gives a
      // target, a host and a numeric reason.
      rs = (ResultSet)cStmt.getObject(1);
      discardableMap = new HashMap<String, List<PlacementTargetDiscardedReason>>();
      while (rs.next())
      {
        String tgtName = rs.getString("target_name");
        String hostName = rs.getString("host_name");
        int reason = rs.getInt("reason");
        PlacementTargetDiscardedReason discardReaon = new PlacementTargetDiscardedReason(reason,tgtName,hostName);
        // A target can have several rows, so its reasons are grouped into one list per target
        // name; only whether the name is present affects host status.
        List<PlacementTargetDiscardedReason> reasoneList = discardableMap.get(tgtName);
        if(reasoneList==null)
          reasoneList = new ArrayList<PlacementTargetDiscardedReason>();
        reasoneList.add(discardReaon);
        discardableMap.put(tgtName, reasoneList);
      }
    } finally
    {
      // The statement and cursor are closed whether or not reading succeeds.
      JDBCUtil.close(cStmt, rs);
    }
    return discardableMap;
  }
  
  private void updateHostStatus(Map<String, TargetNode> tgtNodesMap,Map discardTgtsMap)
  {
    Iterator<Map.Entry<String, TargetNode>> iterator = tgtNodesMap.entrySet().iterator();
    while(iterator.hasNext())
    {
      Map.Entry<String, TargetNode> mapEntry = iterator.next();
      logger.fine("Updating  target Host status for " + mapEntry.getValue());
      // Matching uses the map key rather than the node's own target name, so the keys must be
      // target names for a lookup to hit.
      if(discardTgtsMap.containsKey(mapEntry.getKey()))
        mapEntry.getValue().setHostStatus("Down");
      else
        mapEntry.getValue().setHostStatus("Up");
     }
  }
  
  
  private void updateHostStatus(List<TargetNode> tgtNodesList,Map discardTgtsMap)
  {
    Iterator<TargetNode> iterator = tgtNodesList.iterator();
    while(iterator.hasNext())
    {
      TargetNode node = iterator.next();
      logger.fine("Updating  target Host status for " + node.getTargetName());
      // Compares the node's target name with the target_name column of the discard query.
      if(discardTgtsMap.containsKey(node.getTargetName()))
        node.setHostStatus("Down");
      else
        node.setHostStatus("Up");
     }
  }

}
