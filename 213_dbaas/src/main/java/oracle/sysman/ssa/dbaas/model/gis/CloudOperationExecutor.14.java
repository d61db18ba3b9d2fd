package oracle.sysman.ssa.dbaas.model.gis;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.gis.types.CleanupTarget;

/**
 * Finds pool members that can or cannot be cleaned up and reconciles the two lists. mConnection
 * starts null, so it must be set before getTargetsForCleanup runs.
 */
public class CloudOperationExecutor implements EMWork
{

  /** Database connection. */
  Connection mConnection = null;

  private static final Logger s_log = Logger.getLogger(CloudOperationExecutor.class);

  /**
   * Comma-separated database names already chosen for cleanup. filterTargets checks Oracle home
   * associations against this list.
   */
  private String databaseNameListForCleanup = "";
  /**
   * filterTargets applies its RAC handling only when this equals rac_database, ignoring case. Any
   * other value is treated as single-instance.
   */
  private String databaseTargetType = "";

  /**
   * Function to get the inEligible/ eligible targets for cleanup
   * 
   * @param poolName
   * @param poolType
   * @param targetType
   * @param eligibleTarget
   * @return Map
   * @throws ProcedureException
   */
  private Map<String, CleanupTarget> getTargetsForCleanup(String poolName, String poolType, String targetType,
      boolean eligibleTarget) throws ProcedureException
  {
    LinkedList<CleanupTarget> targetList = new LinkedList<CleanupTarget>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String query = null;

    String targetGuid = null;
    String targetTyp = null;
    String targetName = null;
    String hostName = null;
    String installLocation = null;
    String associatedTarget = "";
    Map<String, CleanupTarget> targetMap = new HashMap<String, CleanupTarget>();

    if ("CDB".equalsIgnoreCase(targetType))
    {
      if (eligibleTarget)
      {
        // Eligible CDBs are inactive database members that contain no PDB besides the root.
        // ASSOCIATED_TARGET_NAME is a fixed label here, not a target.
        query = "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS "
                + "INSTALL_LOCATION, 'No Associated Targets' AS ASSOCIATED_TARGET_NAME FROM" + " SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT, MGMT$TARGET_PROPERTIES MTP"
                + " WHERE SPMS.STATUS = 'INACTIVE'" + " AND SPMS.MEMBER_GUID = TGT.TARGET_GUID" + " AND MTP.TARGET_GUID = TGT.TARGET_GUID" + " AND MTP.PROPERTY_NAME = 'OracleHome'"
                + " AND TGT.TARGET_TYPE  IN ('oracle_database','rac_database')"
                + " AND SPMS.POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET WHERE  "
                + "TARGET_NAME = ? AND TARGET_TYPE = ? )"
                + " AND MEMBER_GUID NOT IN (SELECT TGT.TARGET_GUID FROM MGMT$TARGET TGT,MGMT$TARGET_ASSOCIATIONS ASSOC"
                + " WHERE ASSOC.SOURCE_TARGET_NAME = TGT.TARGET_NAME"
                + " AND  ASSOC.SOURCE_TARGET_TYPE  IN ('oracle_database','rac_database') AND ASSOC.ASSOC_TARGET_TYPE ='oracle_pdb' AND "
                + "ASSOC_TARGET_NAME NOT IN (select TARGET_NAME from mgmt$target_properties where  PROPERTY_NAME = 'IS_ROOT' and TARGET_TYPE = 'oracle_pdb' AND PROPERTY_VALUE = 'YES')"
                + " AND ASSOC_DEF_NAME  ='contains')";
      }
      else
      {
        // Ineligible CDBs produce one row per non-root PDB they contain. The rows are merged per
        // target below.
        query = "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS "
                + "INSTALL_LOCATION, ASSOC.ASSOC_TARGET_NAME AS ASSOCIATED_TARGET_NAME FROM" + " SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT,MGMT$TARGET_ASSOCIATIONS ASSOC, "
                + "MGMT$TARGET_PROPERTIES MTP" + " WHERE SPMS.STATUS = 'INACTIVE'" + " AND SPMS.MEMBER_GUID = TGT.TARGET_GUID"
                + " AND MTP.TARGET_GUID = TGT.TARGET_GUID" + " AND MTP.PROPERTY_NAME = 'OracleHome'"
                + " AND TGT.TARGET_TYPE IN ('oracle_database','rac_database')"
                + " AND ASSOC.SOURCE_TARGET_TYPE  in ('oracle_database','rac_database') AND ASSOC.ASSOC_TARGET_TYPE ='oracle_pdb' AND ASSOC_DEF_NAME  ='contains' AND  "
                + "ASSOC_TARGET_NAME NOT IN (select TARGET_NAME from mgmt$target_properties where  PROPERTY_NAME = 'IS_ROOT' and TARGET_TYPE = 'oracle_pdb' AND PROPERTY_VALUE = 'YES' )"
                + " AND ASSOC.SOURCE_TARGET_NAME = TGT.TARGET_NAME"
                + " AND SPMS.POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET WHERE  TARGET_NAME = ?" + " AND TARGET_TYPE = ?)";
      }
    }
    else
    {
      if (eligibleTarget)
      {
        // Eligible homes are inactive oracle_home members that have no database installed_at
        // association.
        query = "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS INSTALL_LOCATION, "
                + "'No Associated Targets' AS ASSOCIATED_TARGET_NAME" + " FROM SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT, MGMT$TARGET_PROPERTIES MTP" + " WHERE SPMS.STATUS = 'INACTIVE'"
                + " AND MTP.PROPERTY_NAME = 'INSTALL_LOCATION' AND MTP.TARGET_GUID = TGT.TARGET_GUID AND SPMS.MEMBER_GUID = TGT.TARGET_GUID"
                + " AND TGT.TARGET_TYPE = 'oracle_home' AND SPMS.POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET WHERE  TARGET_NAME = ?"
                + " AND TARGET_TYPE = ?) AND MEMBER_GUID NOT IN " + " (SELECT TGT.TARGET_GUID"
                + " FROM MGMT$TARGET TGT, MGMT$TARGET_ASSOCIATIONS ASSOC WHERE ASSOC.ASSOC_TARGET_NAME = TGT.TARGET_NAME AND ASSOC.ASSOC_TARGET_TYPE = TGT.TARGET_TYPE AND "
                + "ASSOC.SOURCE_TARGET_TYPE IN ('oracle_database','rac_database') AND ASSOC_TARGET_TYPE  = 'oracle_home' AND ASSOC_DEF_NAME  ='installed_at')";
      }
      else
      {
        // Ineligible homes produce one row per oracle_database installed in them.
        query = "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS INSTALL_LOCATION, "
                + "ASSOC.SOURCE_TARGET_NAME AS ASSOCIATED_TARGET_NAME" + " FROM SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT,  MGMT$TARGET_PROPERTIES MTP, "
                + "MGMT$TARGET_ASSOCIATIONS ASSOC" + " WHERE SPMS.STATUS = 'INACTIVE' AND SPMS.MEMBER_GUID = TGT.TARGET_GUID AND TGT.TARGET_TYPE = 'oracle_home' AND "
                + "MTP.TARGET_GUID = TGT.TARGET_GUID AND  MTP.PROPERTY_NAME = 'INSTALL_LOCATION' AND SPMS.POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET"
                + " WHERE  TARGET_NAME = ? AND TARGET_TYPE = ?) AND ASSOC.ASSOC_TARGET_NAME = TGT.TARGET_NAME "
                + "AND ASSOC.ASSOC_TARGET_TYPE = TGT.TARGET_TYPE AND ASSOC.SOURCE_TARGET_TYPE IN ('oracle_database')"
                + " AND ASSOC_TARGET_TYPE  = 'oracle_home' AND ASSOC_DEF_NAME  ='installed_at'";
      }
    }

    try
    {
      CleanupTarget target = null;
      stmt = mConnection.prepareStatement(query);
      stmt.clearParameters();

      // Every query binds the pool name and then the pool type, in the subquery that resolves the
      // pool GUID. If no pool matches, no rows come back.
      stmt.setString(1, poolName);
      stmt.setString(2, poolType);
      rs = stmt.executeQuery();

      while (rs.next())
      {
        targetGuid = rs.getString(1);
        targetTyp = rs.getString(2);
        targetName = rs.getString(3);
        hostName = rs.getString(4);
        installLocation = rs.getString(5);
        associatedTarget = rs.getString(6);

        // A target repeats once per associated row and is keyed by name. Later rows only add to
        // the associated list, so GUID, host and location come from the first row.
        if (targetMap.containsKey(targetName))
        {
          target = targetMap.get(targetName);
          // Example: rows naming PDB1 and then PDB2 give "PDB1, PDB2".
          target.setAssociatedTargets(target.getAssociatedTargets() + ", " + associatedTarget);
          targetMap.put(targetName, target);
        }
        else
        {
          target = new CleanupTarget();
          target.setTargetGUID(targetGuid);
          target.setTargetType(targetTyp);
          target.setTargetName(targetName);
          target.setHostName(hostName);
          target.setInstallLocation(installLocation);
          target.setAssociatedTargets(associatedTarget);

          targetMap.put(targetName, target);
        }
      }
    }
    catch (SQLException se)
    {
      writeMessage("Error in getting target details for cleanup.");
      // The SQL error is only logged. The caller receives a ProcedureException naming the target
      // type and pool.
      s_log.severe("Error in getting eligible/ineligible" + targetType + "target/targets for pool " + poolName + se.getMessage(), new Object[] {});

      throw new ProcedureException("Error while fetching  eligible/ineligible" + targetType + "target/targets for pool " + poolName);
    }
    finally
    {
      // Closed in finally so the cursor and statement are released on failure too.
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    // Empty when no inactive member matches.
    return targetMap;
  }

  /***********************************************************************************************
   * ORACLE_HOME targets are cleaned up (deleted from the repository and removed from the pool)
   * together with their associated ORACLE_DATABASE targets, and not otherwise.
   ***********************************************************************************************/
  /**
   * This function filters out the targets to be cleaned up
   * 
   * @param eligibleTargetList
   * @param inEligibleTargetList
   * @param targetType
   * @throws ProcedureException
   */
  private void filterTargets(LinkedList<CleanupTarget> eligibleTargetList, LinkedList<CleanupTarget> inEligibleTargetList, String targetType) throws ProcedureException
  {

    LinkedList<CleanupTarget> filteredInEligibleTargets = new LinkedList<CleanupTarget>();
    LinkedList<CleanupTarget> filteredEligibleTargets = new LinkedList<CleanupTarget>();
    Map<String, HashSet<String>> inEligibleCluster = new HashMap<String, HashSet<String>>();
    List<String> assocTgtForHome = null;
    // Names of databases already selected for cleanup. A home whose associated databases are all
    // in this list can be removed with them.
    List<String> eligibleCDB = SsaCommonUtil.explodeString(databaseNameListForCleanup, ",");
    /*
     * If the targetType is CDB, the ineligible CDB targets are not filtered
     */
    if (!(targetType.equals("CDB")))
    {
      /*
       * Verify if there is any eligible or ineligible target for cleanup
       */
      if ((inEligibleTargetList.size() >= 1) && ((eligibleCDB.size() >= 1) || (eligibleTargetList.size() >= 1)))
      {
        for (CleanupTarget tgt : inEligibleTargetList)
        {
          assocTgtForHome = SsaCommonUtil.explodeString(tgt.getAssociatedTargets(), ",");
          //check if target is RAC so that we can explode the association targets to CDB targets
          if (databaseTargetType.equalsIgnoreCase("rac_database"))
          {
            List<String> assocTgtForHomeTemp = new ArrayList<String>();
            //extracting only CDB target from databasetarget_instance name
            for (String assocTarget : assocTgtForHome)
            {
              // RAC association names are cut at the first underscore to get the database name,
              // e.g. "orcl_orcl1" becomes "orcl". Names without an underscore are kept whole.
              assocTgtForHomeTemp.add((assocTarget.indexOf('_') == -1) ? assocTarget : assocTarget.substring(0, assocTarget.indexOf('_')));
            }
            assocTgtForHome = assocTgtForHomeTemp;
          }

          // What remains are associated databases that stay. If nothing remains, the home goes
          // with its databases.
          assocTgtForHome.removeAll(eligibleCDB);

          /*
           * If all the associated targets of ORACLE HOME are eligible for deletion, we will delete the ORACLE HOME.
           * Remove the ORACLE HOME from the ineligible list and add it to eligible list
           */
          if (0 == assocTgtForHome.size())
          {
            // The home is promoted by adding it to the eligible list. It is left out of the
            // rebuilt ineligible list because only filteredInEligibleTargets is copied back.
            eligibleTargetList.add(tgt);
            s_log.info("DEBUG:The target:" + tgt.getTargetName() + " " + "is eligible for cleanup as associated target/targets is also eligible for cleanup", new Object[] {});
          }
          /*
           * If any of the associated targets are not eligible then we should not delete the ORACLE HOME
           */
          else
          {
            filteredInEligibleTargets.add(tgt);
            if (databaseTargetType.equalsIgnoreCase("rac_database"))
            {
              String hostName;
              String clusterName;
              hostName = tgt.getHostName();
              // Records the install location of each kept home per cluster. Eligible homes at the
              // same location on the same cluster are then held back below.
              clusterName = SsaCommonUtil.getClusterNameFromHost(hostName);
              HashSet<String> locationList;
              if (inEligibleCluster.containsKey(clusterName))
              {
                locationList = inEligibleCluster.get(clusterName);
              }
              else
              {
                locationList = new HashSet<String>();
              }
              locationList.add(tgt.getInstallLocation());
              inEligibleCluster.put(clusterName, locationList);
            }
          }
        }
        // Iterate over a copy, since targets are removed from eligibleTargetList inside the loop
        filteredEligibleTargets = new LinkedList<CleanupTarget>(eligibleTargetList);

        /*
         * Also filter eligible list if targetType is specified as rac_database to take care of another scenario. During cleanup
         * for a rac_database we will check for installed location (OH) of every instance on every node, to see if it indeed is
         * for this rac_database instance. If OH is present for other rac_database instance too on the same node (shared location)
         * and if any of the instance is ineligible then we should consider ineligible for both the instances, as one rac_database
         * target is not eligible then other is also not eligible for cleanup.
         */
        if (databaseTargetType.equalsIgnoreCase("rac_database"))
        {
          for (CleanupTarget tgt : filteredEligibleTargets)
          {
            String hostName = tgt.getHostName();
            String clusterName = SsaCommonUtil.getClusterNameFromHost(hostName);
            // A shared location that is kept anywhere on the cluster makes this home ineligible
            // too. This also applies to homes promoted above.
            if (inEligibleCluster.containsKey(clusterName) && inEligibleCluster.get(clusterName).contains(tgt.getInstallLocation()))
            {
              filteredInEligibleTargets.add(tgt);
              eligibleTargetList.remove(tgt);
              s_log.info("DEBUG:The target:" + tgt.getTargetName() + " " + "is not eligible for cleanup as the same home on some other node is also not eligible for cleanup",
                  new Object[] {});
            }
          }
        }
        // Clearing and refilling in place lets the caller's list reference see the result. Both
        // lists are changed only when the size check above passes.
        inEligibleTargetList.clear();
        inEligibleTargetList.addAll(filteredInEligibleTargets);
      }
    }
  }

}
