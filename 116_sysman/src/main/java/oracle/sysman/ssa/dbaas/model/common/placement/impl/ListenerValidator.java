/*
 * Marks each target node's listener as Up or Down by asking the repository which targets in a pool
 * have an available listener. Each validateTarget form opens a connection, loads a map of target
 * names to host names, and marks nodes found in it Up and the rest Down. The map form always uses
 * the fixed listener call with the stored port, while the list form uses the constructor's query
 * when one was given. An SQLException marks every node Down.
 */
package oracle.sysman.ssa.dbaas.model.common.placement.impl;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.placement.api.DbaasAbstractPlacementValidator;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException;

public class ListenerValidator extends  DbaasAbstractPlacementValidator
{
  private String  poolName;
  private String  poolType;  
  /**
   * Listener port passed as the fourth argument of the fixed listener call; it is null after the
   * two-argument constructor.
   */
  private String lsnrPort;
  private Iterator<Map.Entry<String, TargetNode>> iterator = null;
  private String fetchTargetFromPool  = null;
  private static final Logger logger =
        Logger.getLogger(ListenerValidator.class);
  /**
   * Returns a cursor and takes pool name, pool type and listener port, in that order.
   */
  private static final String FETCH_LISTENER_AVAILABILITY_ON_TARGETS_FROM_POOL = "{? = call ssa_dbaas_request.fetchAvailableLsteners(?,?,?)}";
  
  
  public ListenerValidator()
  {
    
  }
  
  public ListenerValidator(String poolName,String poolType, String lsnrPort,String queryString)
  {
    this.poolName = poolName;
    this.lsnrPort = lsnrPort;
    this.poolType = poolType;
    // With this constructor both lookup paths have their inputs set.
    this.fetchTargetFromPool = queryString;   
  }
  
  /**
   * Creates a validator with only the pool details set.
   *
   * @param poolName name of the pool
   * @param poolType type of the pool
   */
  public ListenerValidator(String poolName,String poolType)
  {
    this.poolName = poolName;
    this.poolType = poolType;   
  }

  @Override
  public void validateTarget(Map<String, TargetNode> tgtNodes) throws ValidateException
  {
      Connection conn = null;
      Map<String, String> tgtMap = null; 
      try
      {
        conn = EMSecurityContext.getConnection();
        // The map form never uses fetchTargetFromPool; it always queries by port, which is null
        // after the two-argument constructor.
        tgtMap = getListOfTargetsfromPool(conn,lsnrPort);
        updateListenerStatus(tgtNodes,tgtMap);
      } catch (SQLException e)
      {
        logger.severe("Exception occured while fetching the list of  targets from pool. "+ e.getMessage(),e);
        for (TargetNode node : tgtNodes.values())
          node.setListenerStatus("Down");
      }
  }

  @Override
  public void validateTarget(List<TargetNode> tgtNodes) throws ValidateException
  {
    Connection conn = null;
    Map<String,String> availableTgtsMap = null; 
    try
    {
      conn = EMSecurityContext.getConnection();
      // The List form uses the query supplied to the constructor and ignores the port. With the
      // two-argument constructor that query is null, so the listener call is used instead.
      availableTgtsMap = (fetchTargetFromPool != null) ? getListOfTargetsfromPool(conn) : getListOfTargetsfromPool(conn, lsnrPort);
      updateListenerStatus(tgtNodes,availableTgtsMap);
    } catch (SQLException e)
    {
      logger.severe("Exception occured while fetching the list of targets from pool. "+ e.getMessage(),e);
      for (TargetNode node : tgtNodes)
        node.setListenerStatus("Down");
    }
  }
  
  /**
   * Rows are keyed by the oracle_home_tgt column; if a target name repeats, the last host read is
   * kept.
   */
  private Map<String, String> getListOfTargetsfromPool(Connection conn,String lsnrPort) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    Map<String, String> selMap = null;
    try
    {
      cStmt = conn.prepareCall(FETCH_LISTENER_AVAILABILITY_ON_TARGETS_FROM_POOL);
      cStmt.clearParameters();
      cStmt.registerOutParameter(1, OracleTypes.CURSOR);
      cStmt.setString(2, poolName);
      cStmt.setString(3, poolType);
      cStmt.setString(4, lsnrPort);
      cStmt.execute();

      rs = (ResultSet)cStmt.getObject(1);
      selMap = new HashMap<String, String>();
      while (rs.next())
      {
        String tgtName = rs.getString("oracle_home_tgt");
        String hostName = rs.getString("host_name");
        selMap.put(tgtName, hostName);
      }
    } finally
    {
      JDBCUtil.close(cStmt, rs);
    }
    return selMap;
  }
  
  /**
   * Runs the constructor's query, which must return a cursor as parameter 1 and take pool name and
   * pool type as parameters 2 and 3; rows are keyed by target_name.
   */
  private Map<String, String> getListOfTargetsfromPool(Connection conn) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    Map<String, String> availableTgt = null;
    try
    {
      cStmt = conn.prepareCall(fetchTargetFromPool);
      cStmt.clearParameters();
      cStmt.registerOutParameter(1, OracleTypes.CURSOR);
      cStmt.setString(2, poolName);
      cStmt.setString(3, poolType);
      cStmt.execute();

      rs = (ResultSet)cStmt.getObject(1);
      availableTgt = new HashMap<String, String>();
      while (rs.next())
      {
        String tgtName = rs.getString("target_name");
        String hostName = rs.getString("host_name");
        availableTgt.put(tgtName, hostName);
      }
    } finally
    {
      JDBCUtil.close(cStmt, rs);
    }
    return availableTgt;
  }
  
  
  private void updateListenerStatus(List<TargetNode> tgtNodesList,Map availableTgtsMap)
  {
    Iterator<TargetNode> iterator = tgtNodesList.iterator();
    while(iterator.hasNext())
    {
      TargetNode node = iterator.next();
      logger.fine("Updating  target Listener status for " + node.getTargetName());
      // Presence in the available map means Up, so any node missing from it, including every node
      // when the result is empty, is Down.
      if(availableTgtsMap.containsKey(node.getTargetName()))
        node.setListenerStatus("Up");
      else
        node.setListenerStatus("Down");
      }
  }

  private void updateListenerStatus(Map<String, TargetNode> tgtNodesMap,Map tgtsMap)
  {
    Iterator<Map.Entry<String, TargetNode>> iterator = tgtNodesMap.entrySet().iterator();
    while(iterator.hasNext())
    {
      Map.Entry<String, TargetNode> mapEntry = iterator.next();
      logger.fine("Updating  target Listener status for " + mapEntry.getValue());
      // Matching uses the map key, so the keys must be target names for a row to be found.
      if(tgtsMap.containsKey(mapEntry.getKey()))
        mapEntry.getValue().setListenerStatus("Up");
      else
        mapEntry.getValue().setListenerStatus("Down");
      }
  }

}
