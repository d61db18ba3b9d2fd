/*
 * Removes the repository targets that belong to nodes being deleted from a cluster, as one compute
 * step of a procedure. execute builds a query from procedure variables (host list, clusterware
 * home, database homes, optional ASM home) and deletes each matching target, except cluster-level
 * types. oracle_home targets are held back until updateClusterHostsAgent has removed the
 * cluster_contains associations for the hosts and, if no members remain, the cluster target
 * itself. The held-back homes are then deleted one by one, and any failures are reported together.
 * All repository work goes through the connection returned by getConn().
 */
package oracle.sysman.pp.dn.dp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class DeleteNodeAgentReconfigNG extends ProvCommonComputeStep
{
  /**
   * Shared by deleteTarget and deleteHostClusterAssoc for every entity deletion in this step.
   */
  EntityManager              lEntityMgr   = EntityManager.instance();
  private static final Logger logger      = Logger.getLogger(DeleteNodeAgentReconfigNG.class);

  /**
   * Returns one row per membership of the given composite target; checkIfHasMember only tests
   * whether a first row exists.
   */
  public static final String getMemberTargets = "SELECT 1 FROM mgmt$rac_memberships " +"WHERE composite_target_name = ? AND " + "composite_target_type = ?" ;

  public Object execute(Object[] args) throws ProcedureException
  {
    logger.info("DeleteNodeAgentReconfigNG.execute : Method Entry", new Object[] {});
    String sqlQuery = constructSQLQuery();
    logger.info("Query for removing the targets : \n " + sqlQuery, new Object[] {});
    ResultSet rs = null;
    PreparedStatement stmt = null;
    // Keyed by target name, so a home returned by more than one joined property row is recorded,
    // and later deleted, only once.
    Hashtable<String, String> oracleHomeMap = new Hashtable<String, String>();

    try
    {
      stmt = getConn().prepareStatement(sqlQuery);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        String tgtName = rs.getString(1);
        String tgtType = rs.getString(2);
        // Cluster-level targets are not removed per node; the cluster target is deleted only by
        // deleteHostClusterAssoc, once no members remain.
        if ("cluster".equalsIgnoreCase(tgtType)
            || "osm_cluster".equalsIgnoreCase(tgtType)
            || "rac_database".equalsIgnoreCase(tgtType)) 
        {
          logger.info("Skip cluster targets: target name: " + tgtName + " target type: " + tgtType, new Object[] {});
        }
        else
        { 
          if( tgtType.equals( "oracle_home")){
            // Oracle Home targets are deleted only after the cluster host associations are updated.
            oracleHomeMap.put( tgtName, tgtType);
            continue;
          }
         deleteTarget(getConn(), tgtName, tgtType);
        }
      }
  
      // Must run after the first loop and before the oracle_home deletions below.
      updateClusterHostsAgent();
      // A failed home deletion does not stop the loop, so every remaining home is still tried
      // before one exception is thrown.
      boolean isClean = true;
      Set<String> hset = oracleHomeMap.keySet();
      if (null != hset) {
        
        for (String tgtName : hset) {
          try {
            deleteTarget(getConn(), tgtName, oracleHomeMap.get(tgtName));
          } catch (Exception eh) {
            isClean = false;
            eh.printStackTrace();
            writeErrMsgToJobLog("SEVERE: Unable to delete target \nName: " + tgtName + " of type " + oracleHomeMap.get(tgtName));
          }
        }
      }
      
      if( !isClean ) { 
        throw new ProcedureException("Removal of one or more Oracle Home targets failed. Remove the indicated targets manually and retry this failed step"); 
      }
    } 
    catch (SQLException e)
    {
      writeErrMsgToJobLog("Exception occur: " + e.getMessage());
      e.printStackTrace();
      throw new ProcedureException(e.toString());
    }
    catch (Exception e)
    {
      writeErrMsgToJobLog("Exception occur: " + e.getMessage());
      e.printStackTrace();
      throw new ProcedureException(e.toString());
    } finally {
      // Runs on success and on every failure path, releasing the statement and result set of the
      // main query.
      JDBCUtil.close(stmt, rs);
    }
    logger.info("DeleteNodeAgentReconfigNG.execute : Method Exit", new Object[] {});
    
   
    return null;
  }
  
  private void updateClusterHostsAgent() throws AssociationException, SQLException, InvalidEntityException, InsufficientPrivilegesException, EntityException
  {
    
    String sClusterName =  getVariableValueAsString("CLUSTER_NAME");
    
    logger.info("DeleteNodeAgentReconfigNG.execute: updateClusterHostsAgent : Cluster name = " + sClusterName, new Object[] {});
    writeDebugMsgToJobLog("Delete cluster host association for cluster: " + sClusterName);
           
    String nodeListForDeletion =  getVariableValueAsString("HOST_LIST_FOR_DELETION");
    logger.info("DeleteNodeAgentReconfigNG.execute: updateClusterHostsAgent : Node list for deletion  = " + nodeListForDeletion, new Object[] {});
    
    writeDebugMsgToJobLog("Node list for deletion: " + nodeListForDeletion);
       
    List<String> hostList = new ArrayList<String>();
    // StringTokenizer skips empty tokens, so "n1,,n2" gives two hosts and an empty string gives
    // none, which skips the association work below.
    StringTokenizer st = new StringTokenizer(nodeListForDeletion, ",");
    while (st.hasMoreTokens())
      hostList.add(st.nextToken());
    
    
    if(null != sClusterName &&  null != hostList && hostList.size() > 0){
       
     // deleteHostClusterAssoc returns true or throws, so when this line completes the status
     // logged is always "Succeed".
     boolean removedCluster = deleteHostClusterAssoc(getConn(), hostList, sClusterName);
     logger.info("DeleteNodeAgentReconfigNG.execute: updateClusterHostsAgent : Result of deleteHostClusterAssoc is " + removedCluster, new Object[] {});
     
     String status = (removedCluster ? "Succeed" : "Failed"); 
     writeDebugMsgToJobLog("Delete cluster host association completed with status: " + status);
     
    }      
    
  }

  /**
   * Example: hosts "n1,n2" and only a clusterware home "/crs" give "... target.host_name IN
   * ('n1','n2') AND prop.property_value IN ('/crs')".
   */
  private String constructSQLQuery()
  {
    String selectClause = "SELECT target.target_name, target.target_type ";
    String fromClause = "FROM mgmt_targets target, mgmt_target_properties prop ";
    String whereClause = "WHERE target.target_guid = prop.target_guid AND prop.property_name in ('OracleHome','INSTALL_LOCATION') AND target.host_name IN (";

    String hostNameWhereClause = constructHostNameWhereClause();
    String homeNameWhereClause = constructHomeNameWhereClause();

    StringBuffer sb = new StringBuffer();
    return sb.append(selectClause).append(fromClause).append(whereClause).append(hostNameWhereClause).append(")")
        .append(" AND prop.property_value IN (").append(homeNameWhereClause).append(")").toString();

  }

  /**
   * Each host is wrapped in single quotes with embedded quotes doubled, so "o'x" becomes 'o''x'.
   */
  private String constructHostNameWhereClause()
  {
    String nodeListForDeletion =  getVariableValueAsString("HOST_LIST_FOR_DELETION");
    StringBuffer sb = new StringBuffer();
    StringTokenizer st = new StringTokenizer(nodeListForDeletion, ",");
    int count = 0;
    while (st.hasMoreTokens())
    {
      // The pre-increment makes the comma precede every token after the first.
      if (++count > 1)
        sb.append(",");
      String nodeName = st.nextToken();
      sb.append("'");
      sb.append(nodeName.replace("'", "''"));
      sb.append("'");
    }
    return sb.toString();
  }

  /**
   * Builds the quoted, comma-separated home list in a fixed order: clusterware home, database
   * homes, then the ASM home. Example: "/crs", ALL_DB_HOMES_LIST "/db1,/db2", ASM_PRESENT "true",
   * ASM_ON_DB_HOME "false" and ASM home "/asm" give '/crs','/db1','/db2','/asm'.
   */
  private String constructHomeNameWhereClause()
  {
    String crsHome =  getVariableValueAsString("CLUSTERWARE_ORACLE_HOME_LOC");
    String racDBHomeStr = getVariableValueAsString("ALL_DB_HOMES_LIST");
    String racDBHome = null;

    if(racDBHomeStr != null && racDBHomeStr.length() > 0)
    {
      StringTokenizer dbHomesST = new StringTokenizer(racDBHomeStr, ",");
      StringBuffer dbHomesSB = new StringBuffer();
      int dbHomeCount = 0;
      while (dbHomesST.hasMoreTokens())
      {
        if (dbHomeCount > 0)
          dbHomesSB.append(",");

        // Each database home is quoted and escaped like the host names, and empty tokens are
        // skipped by the tokenizer.
        dbHomesSB.append("'").append(dbHomesST.nextToken().replace("'", "''")).append("'");
        dbHomeCount++;
      }
      racDBHome = dbHomesSB.toString();
    }

    String isASMPresent = getVariableValueAsString("ASM_PRESENT");
    String isASMOnDBHome = getVariableValueAsString("ASM_ON_DB_HOME");

    StringBuffer sb = new StringBuffer();
    // The clusterware home is quoted only when it is set. A comma is written only after an
    // earlier home.
    if (null != crsHome && crsHome.length() > 0)
    {
      sb.append("'");
      sb.append(crsHome.replace("'", "''"));
      sb.append("'");
    }
    if (null != racDBHome && racDBHome.length() > 0)
    {
      if (sb.length() > 0)
        sb.append(",");
      sb.append(racDBHome);
    }
    // The ASM home is added only for the exact strings "true" and "false"; null or other spellings
    // such as "TRUE" leave it out.
    if ("true".equals(isASMPresent) && "false".equals(isASMOnDBHome))
    {
      // Node has ASM, non-cluster ASM
      String asmHome =  getVariableValueAsString("ASM_ORACLE_HOME_LOC");

      if (null != asmHome && asmHome.length() > 0)
      {
        if (sb.length() > 0)
          sb.append(",");
        sb.append("'");
        sb.append(asmHome.replace("'", "''"));
        sb.append("'");
      }
    }

    return sb.toString();
  }

  private void deleteTarget(Connection conn,
                            String tgtName,
                            String tgtType) throws SQLException, InvalidEntityException,
      InsufficientPrivilegesException, EntityException
  {
    // Targets are identified only by type and name; entity deletion errors propagate to execute.
    ManageableEntity entity = new ManageableEntity(tgtType, tgtName);
    writeDebugMsgToJobLog("Deleting Target : target name = " + tgtName + " target type = "+ tgtType);
    lEntityMgr.deleteEntity(conn, entity, false);
    writeDebugMsgToJobLog("Deleting Target : target name = " + tgtName + " target type = "+ tgtType + " completed");
  }
  
  /**
   * Removes the cluster_contains associations from the named cluster to each listed host in one
   * call. It then checks whether the cluster still has members and deletes the cluster entity when
   * none remain. It returns true whenever it completes; failures surface only as exceptions.
   */
  private boolean deleteHostClusterAssoc(Connection repCon, List<String> hostName, String clusterName) throws AssociationException, SQLException, InvalidEntityException, InsufficientPrivilegesException, EntityException
  {
    List<ManageableEntity> dests = new ArrayList<ManageableEntity>();
    ManageableEntity[] destinations ;
               
    for (String name : hostName) {
      ManageableEntity destEntity = new ManageableEntity("host", name);
      dests.add(destEntity);
    }
    destinations = dests.toArray(new ManageableEntity[0]);

    ManageableEntity srcEntity = new ManageableEntity("cluster", clusterName);

    AssociationManager assocManager = AssociationManager.instance();
    writeDebugMsgToJobLog("Deleting host-cluster association for cluster: " + clusterName);
    assocManager.deleteAssocInstances(repCon, "cluster_contains", srcEntity, destinations);
    writeDebugMsgToJobLog("Deleting host-cluster association for cluster: " + clusterName + " completed");
    
    boolean hasMember = false;
    // Checked after the associations are deleted, so the memberships removed here no longer count.
    hasMember = checkIfHasMember(repCon, clusterName, "cluster");
    if(!hasMember){
      writeDebugMsgToJobLog("No more members remain. Deleting cluster target: " + clusterName);
      lEntityMgr.deleteEntity(repCon, srcEntity, true);
      writeDebugMsgToJobLog("Deleting cluster target: " + clusterName + " completed");
    }
    
    return true;
  }
  
  /**
   * Returns true when at least one membership row exists for the given target name and type.
   */
  private boolean checkIfHasMember(Connection repCon, String tgtName, String tgtType) throws SQLException{
    
    PreparedStatement stmt = null;
    ResultSet result = null;    
    boolean hasMember = false;
        
    try
    {
         stmt = repCon.prepareStatement(getMemberTargets);
         stmt.setString(1, tgtName);
         stmt.setString(2, tgtType);
         writeDebugMsgToJobLog("Check if there are remain members for target=" + tgtName + " target Type=" + tgtType );
         result = stmt.executeQuery();

         if (result.next()) {
           hasMember = true;
         }
         writeDebugMsgToJobLog("Check if there are remain members for target=" + tgtName + " completed with result: " + hasMember );
         
         JDBCUtil.close(stmt, result);     
    }
    catch (SQLException sqle) {
         JDBCUtil.close(stmt, result);   
         throw sqle;
    }finally {
      JDBCUtil.close(stmt, result);
    }
    
    return hasMember;
  }


}
