package oracle.sysman.ssa.dbaas.model.gis;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.beans.SsaDatabaseTargetDataBean;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.model.pdb.pool.beans.PdbaasPoolMemberBean;
import oracle.sysman.ssa.dbaas.model.pdb.pool.util.PdbaasPoolMemberUtil;
import oracle.sysman.ssa.dbaas.model.sch.pool.beans.SchaasPoolMemberBean;
import oracle.sysman.ssa.dbaas.model.sch.pool.util.SchaasPoolMemberUtil;

/**
 * Runs cloud maintenance work for DBaaS pool targets, driven by mProperties. The int-returning
 * steps return 0 on success and a negative code otherwise.
 */
public class CloudOperationExecutor implements EMWork
{

  Properties mProperties = null;

  private List<String> stdDBList = new ArrayList<String>();
  private String prim_target_list = null;
  private String target_type = null;
  private String target_list = null;
  private String pool_name = null;
  private String pool_type = null;
  private String versionId = null;
  private String poolGuid = null;
  private String maintenanceWindowPurpose = null;
  private List<String> targetNameList = null;
  private Map<String,String> targetGuidNameMap = new HashMap<String,String>();

  private Map<String, PdbaasPoolMemberBean> pdbPoolMemberMap = null;


  private static final Logger s_log = Logger.getLogger(CloudOperationExecutor.class);

  private String m_targetType;
  private boolean useNewDps = true;


  private int validateUpdateDb()
  {
    /*
     * Each listed target (or each primary for a standby update) must have been
     * created by a successful request; unless this is a standby update, its
     * service template must also reference the pool.
     */
    targetNameList = SsaCommonUtil.explodeString(target_list, ",");
    List<String> primdbs = SsaCommonUtil.explodeString(prim_target_list, ",");
    // For a standby update the primaries are validated instead of the listed targets. The template
    // check below is then skipped.
    List<String> listToUse = prim_target_list != null && !prim_target_list.isEmpty() ? primdbs : targetNameList;
    boolean standbyDbUpdate = false;

    if(prim_target_list != null && !prim_target_list.isEmpty())
      {
        standbyDbUpdate = true;
      }
    String serviceTemplateGuid = "";
    Integer count = 0;
    ResultSet rs = null;
    PreparedStatement pStmt = null;
    Connection conn = null;
    for (String targetName : listToUse)
      {
        if (listToUse != null && target_type != null)
          {
            try
              {
                conn = EMSecurityContext.getConnection();
                pStmt =
                        conn.prepareStatement("SELECT ACTION_TEMP_GUID from GP_CFW_ALL_SVC_INST_REQUESTS c JOIN GP_CFW_REQUESTS g "
                                + "   ON g.REQUEST_ID=c.REQUEST_ID where INSTANCE_NAME=? and INSTANCE_TYPE=? AND c.ACTION_INTERNAL_NAME='CREATE' AND c.REQ_STATUS='SUCCESS'");
                pStmt.clearParameters();
                pStmt.setString(1, targetName);
                pStmt.setString(2, target_type);
                rs = pStmt.executeQuery();

                // If several successful CREATE requests match, the GUID from the last row read is
                // kept.
                while (rs.next())
                  {
                    serviceTemplateGuid = rs.getString("ACTION_TEMP_GUID");
                  }

                // A null template GUID always fails. An empty one fails unless the target is in
                // stdDBList.
                if (serviceTemplateGuid == null || (serviceTemplateGuid.isEmpty() && !stdDBList.contains(targetName)))
                  {
                    return -51;
                  }

              }
            catch (SQLException e)
              {
                s_log.severe("Error validating the update operation", e);
                return -51;
              }
            finally
              {
                // The connection is deliberately left open here because the REF_POOL query below
                // prepares its statement on the same conn.
                JDBCUtil.close(pStmt, rs);
                pStmt = null;
              }

            // The REF_POOL check is skipped for standby updates and when no template GUID was
            // found.
            if (!SsaCommonUtil.isNullOrEmpty(serviceTemplateGuid) && !standbyDbUpdate)
              {
                try
                  {
                    // The GUID is held as a hex string, so hextoraw converts it for comparison
                    // with TEMPLATE_GUID.
                    pStmt =
                            conn.prepareStatement("SELECT COUNT(*) from GP_CFW_TEMPLATES_PROPERTIES where PROPERTY_NAME='REF_POOL' AND PROPERTY_VALUE=? AND TEMPLATE_GUID=hextoraw(?)");
                    pStmt.clearParameters();
                    pStmt.setString(1, pool_name);
                    pStmt.setString(2, serviceTemplateGuid);
                    rs = pStmt.executeQuery();

                    while (rs.next())
                      {
                        count = rs.getInt(1);
                      }
                    if (count != 0)
                      {
                        //dont return, continue checking
                        continue;
                      }
                    else
                      return -51;

                  }
                catch (SQLException e)
                  {
                    s_log.severe("Error validating the update operation", e);
                    return -51;
                  }
                finally
                  {
                    JDBCUtil.close(pStmt, rs);
                    pStmt = null;
                  }
              }
          }
      }
    // This also returns 0 when the list is empty or target_type is null, since then no check runs.
    return 0;
  }

  private int validateStandbyDatabase(String standbyDBGuid)
  {
    try
      {
        String standbyPool = SsaDbaasCommonUtil.getTargetScalarProperty(EMSecurityContext.getConnection(),
          targetGuidNameMap.get(standbyDBGuid), m_targetType, "STANDBY_POOL");
        // Only a target that has a STANDBY_POOL property is validated. Any other target returns 0.
        if(!SsaCommonUtil.isNullOrEmpty(standbyPool))
         {
           String primaryDBInstanceGuid = getPrimaryDBGuidFromStandby(standbyDBGuid);
           SsaDbaasRequestDetailsBean requestBean = null;
           GIManager giManager = new GIManager(EMSecurityContext.getConnection());
           requestBean = SsaDbLifecycleOperationHelper.getRequestDetails(primaryDBInstanceGuid);
           // Without request details for the primary, the subscription checks are skipped and only
           // the primary is validated.
           if(null != requestBean)
             {
               List<GISubscriptionObject> primaryPoolSubscriptions =
                 giManager.getSubscriptionsForContainer(null, requestBean.getPoolGuid());
               // The pool of the primary db must have subscriptions
               if(null == primaryPoolSubscriptions ||
                 (null != primaryPoolSubscriptions && primaryPoolSubscriptions.size() == 0))
                 return -31;
               // Check target subscriptions
               List<GISubscriptionObject> targetSubscriptions =
                 giManager.getTargetSubscriptions(primaryDBInstanceGuid, null);
               if(null == targetSubscriptions || (null !=  targetSubscriptions && targetSubscriptions.size() == 0))
                 return -32;
               // An explicit version on the subscription must equal versionId, ignoring case. A
               // subscription without a version falls back to the current version of each image
               // the primary's pool subscribes to.
               for(GISubscriptionObject imageSubscribed : targetSubscriptions)
                 {
                   if(imageSubscribed.getmVersionId() != null)
                     {
                       if(!imageSubscribed.getmVersionId().equalsIgnoreCase(versionId))
                         {
                           return -34;
                         }
                       else
                       continue;
                     }
                   else
                     {
                       /*
                        * now you know the primary db has subscription to the pool, so we need to check for
                        * 1) diff version
                        * 2) same version as pool
                        */
                       for(GISubscriptionObject gisobj : primaryPoolSubscriptions)
                         {
                           // The first version returned is taken as the image's current version.
                           // No versions at all returns -32.
                           List<GIVersionObject> versions  = giManager.getVersions(gisobj.getmImageId(), GIVersionObject.CURRENT);
                           if(null != versions && versions.size() > 0)
                             {
                               if(!versionId.equalsIgnoreCase((versions.get(0).getmVersionId())))
                                 {
                                   return -33;
                                 }
                               else
                                 continue;
                             }
                           else
                             {
                               return -32;
                             }
                         }
                     }
                 }
             }
            // Now validate the primary db
            validatePrimaryDatabase(primaryDBInstanceGuid);
         }
      }
    catch (SQLException e)
      {
        // SQL and request errors return the same code as a version mismatch.
        s_log.severe("Error during standby db validation", e);
        return -33;
      }
    catch (ServiceRequestException e)
      {
        s_log.severe("Error during standby db validation", e);
        return -33;
      }

    return 0;
  }

  private int updatePoolVersionProperty()
  {
    /*
     * 1. validate input
     * a. pool name and type are given
     * b. the pool exists
     * c. pool type is one of the 2 pool types
     * 2. update pool property with the version string
     */
    int retCode = 0;

    pool_name = mProperties.getProperty("pool_name");
    pool_type = mProperties.getProperty("pool_type");
    String version = mProperties.getProperty("version");

    // This must run after pool_name and pool_type are read, since the checks use those fields.
    retCode = performPoolVersionValidationChecks();

    if (retCode == 0)
      {
        retCode = updatePoolVersion(pool_name, pool_type, version);
      }

    return retCode;
  }


  /**
   * The checks run in order and the first failure wins: missing name or type gives -99, an unknown
   * pool gives -98, and a type that is neither SchaaS nor PDBaaS pool gives -97.
   */
  private int performPoolVersionValidationChecks()
  {
    int result = 0;
    if (SsaCommonUtil.isNullOrEmpty(pool_name) || SsaCommonUtil.isNullOrEmpty(pool_type))
      result = -99;
    else
      {
        // This local variable shadows the poolGuid field, so the field is left unchanged.
        String poolGuid = getTargetGuid(pool_name, pool_type);
        if (SsaCommonUtil.isNullOrEmpty(poolGuid))
          result = -98;
        else if (!pool_type.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType())
                && !pool_type.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType()))
          result = -97;
      }
    return result;
  }

  private String getAllDBTargets(String poolName, String poolType, String addmemberList)
  {
    String returnList = null;
    // Members are looked up only when no explicit list is given. A non-empty addmemberList yields
    // null here.
    if (SsaCommonUtil.isNullOrEmpty(addmemberList))
      {
        try
          {
            List<SchaasPoolMemberBean> members =
                    SchaasPoolMemberUtil.getAllTargetMembers(poolName, poolType, EMSecurityContext.getConnection(), false);
            if (!members.isEmpty())
              {
                List<String> tgts = new ArrayList<String>();

                for (SchaasPoolMemberBean member : members)
                  {

                    s_log.info(member.getParentTargetName()+" "+member.getParentTargetType()+" "+member.getTargetName()+" : "
                            + member.getTargetType());
                    // Standalone databases are always taken. RAC databases are taken only when
                    // isSsaSvc is false.
                    if (member.getTargetType().equalsIgnoreCase("oracle_database")
                            || (member.getTargetType().equalsIgnoreCase("rac_database") && ( !member.isSsaSvc())))
                      {
                        tgts.add(member.getTargetName());
                      }
                  }
                if (!tgts.isEmpty())
                  {
                    returnList= SsaCommonUtil.implodeList(tgts, ",");
                  }
              }
          }
        catch (SQLException e)
          {
            s_log.severe("Exception in getting the db target list", e);
          }
      }
    // This returns null when no member qualifies or the lookup failed. A SQL error is only logged.
    return returnList;
  }
  private String getAllCDBTargets(String poolName, String poolType, String addmemberList)
  {
    String returnList = null;
    // Members are looked up only when no explicit list is given. A non-empty addmemberList is
    // returned unchanged.
    if (SsaCommonUtil.isNullOrEmpty(addmemberList))
      {
        try
          {
            List<PdbaasPoolMemberBean> members =
                    PdbaasPoolMemberUtil.getAllTargetMembers(poolName, poolType, EMSecurityContext.getConnection(), false);
            if (!members.isEmpty())
              {
                List<String> tgts = new ArrayList<String>();

                for (PdbaasPoolMemberBean member : members)
                  {

                    s_log.info(member.getParentTargetName()+" "+member.getParentTargetType()+" "+member.getTargetName()+" : "
                            + member.getTargetType());
                    // Standalone databases are always taken. RAC databases are taken only when
                    // isSsaPdb is false.
                    if (member.getTargetType().equalsIgnoreCase("oracle_database")
                            || (member.getTargetType().equalsIgnoreCase("rac_database") && ( !member.isSsaPdb())))
                      {
                        tgts.add(member.getTargetName());
                      }
                  }
                if (!tgts.isEmpty())
                  {
                    returnList= SsaCommonUtil.implodeList(tgts, ",");
                  }
              }
          }
        catch (SQLException e)
          {
            s_log.severe("Exception in getting the db target list", e);
          }
      }
    else
      returnList = addmemberList;
    return returnList;
  }
  private String getAllPDBTargets(String poolName, String poolType, String addmemberList)
  {
    String returnList = addmemberList;

    try
      {
        List<PdbaasPoolMemberBean> members =
                PdbaasPoolMemberUtil.getAllTargetMembers(poolName, poolType, EMSecurityContext.getConnection(), true);
          // For ROLLBACK_PDB the rollback member query replaces the result of the first one.
          // maintenanceWindowPurpose must be set before this call.
          if (maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB")){
            members =PdbaasPoolMemberUtil.getAllTargetMembersForRollback(poolName, poolType, EMSecurityContext.getConnection(), true);
          }
        if (!members.isEmpty())
          {
            List<String> tgts = new ArrayList<String>();

            for (PdbaasPoolMemberBean member : members)
              {

                  s_log.info(member.getParentTargetName()+" "+member.getParentTargetType()+" "+member.getTargetName()+" : "
                          + member.getTargetType());


                  if (member.getTargetType().equalsIgnoreCase("oracle_pdb") && member.isSsaPdb() == true)
                    {
                      tgts.add(member.getTargetName());
                      // The map is filled lazily and keyed by target GUID. It collects every SSA
                      // PDB in the pool even when an explicit addmemberList is passed.
                      if(null == pdbPoolMemberMap)
                        pdbPoolMemberMap = new HashMap<String, PdbaasPoolMemberBean> ();
                      pdbPoolMemberMap.put(member.getTargetGuid(), member);
                    }


              }
            // An explicit addmemberList always wins over the discovered PDB names.
            if (SsaCommonUtil.isNullOrEmpty(addmemberList) && !tgts.isEmpty())
              {
                returnList= SsaCommonUtil.implodeList(tgts, ",");
              }
          }
      }
    catch (SQLException e)
      {
        s_log.severe("Exception in getting the db target list", e);
      }
    return returnList;
  }
  private String getOracleHomeTargets(String poolName, String poolType, String addmemberList)
  {
    String returnList = null;
    Map<String,String> tgtMap = new HashMap<String,String>();
    if (SsaCommonUtil.isNullOrEmpty(addmemberList))
      {
        try
          {
            List<SchaasPoolMemberBean> members =
                    SchaasPoolMemberUtil.getAllTargetMembers(poolName, poolType, EMSecurityContext.getConnection(), false);
            if (!members.isEmpty())
              {
                List<String> tgts = new ArrayList<String>();

                for (SchaasPoolMemberBean member : members)
                  {

                    s_log.info(member.getParentTargetName()+" "+member.getParentTargetType()+" "+member.getTargetName()+" : "
                            + member.getTargetType());
                    if (member.getTargetType().equalsIgnoreCase("oracle_database")
                            || (member.getTargetType().equalsIgnoreCase("rac_database") && ( !member.isSsaSvc())))
                      {
                        tgts.add(member.getTargetName());
                        tgtMap.put(member.getTargetName(), member.getTargetType());
                      }
                  }
                if (!tgts.isEmpty())
                  {
                    addmemberList= SsaCommonUtil.implodeList(tgts, ",");
                  }
              }
          }
        catch (SQLException e)
          {
            s_log.severe("Unable to get the pool members list", e);
          }
      }

    List<String> ohTargets = null;
    if (!SsaCommonUtil.isNullOrEmpty(addmemberList))
      {
        List<String> targets = SsaCommonUtil.explodeString(addmemberList, ",");
        ohTargets = new ArrayList<String>();
        for (String eachTarget : targets)
          {
            String homeTargetName = "";
            try
              {
                // tgtMap is only filled when members are discovered. With an explicit
                // addmemberList every entry takes the single-instance path below.
                if(tgtMap.containsKey(eachTarget) && tgtMap.get(eachTarget).equalsIgnoreCase("rac_database"))
                  {
                    try {
                        SsaDatabaseTargetDataBean ssbean = SsaCommonUtil.fetchRACNodeList(eachTarget, tgtMap.get(eachTarget));
                      if(null != ssbean)
                        {
                            List<SsaDatabaseTargetDataBean> children = ssbean.getChildren();
                          if (null != children && !children.isEmpty())
                            {
                              // A RAC database contributes the Oracle Home of each cluster node
                              // child rather than one home of its own.
                              for(SsaDatabaseTargetDataBean child : children)
                                {
                                  homeTargetName = SsaCommonUtil.getOracleHomeTargetName(EMSecurityContext.getConnection(), child.getTargetName());
                                  // This skips duplicates while keeping first-seen order, since
                                  // several databases can share a home.
                                  if(!ohTargets.contains(homeTargetName))
                                    ohTargets.add(homeTargetName);
                                }
                            }
                        }
                    } catch (TargetException e) {
                        s_log.severe("Exception while trying to get member of the pool", e);
                    }
                  }
                else
                  {
                    homeTargetName = SsaCommonUtil.getOracleHomeTargetName(EMSecurityContext.getConnection(), eachTarget);
                    if(!ohTargets.contains(homeTargetName))
                      ohTargets.add(homeTargetName);
                  }
              }
            catch (SQLException e)
              {
                // A failing target is logged and skipped, so the result may cover only part of the
                // members.
                s_log.severe("Exception while trying to get member of the pool", e);
              }
          }
      }
    if(ohTargets != null && !ohTargets.isEmpty())
      returnList = SsaCommonUtil.implodeList(ohTargets, ",");
    return returnList;
  }
  private String getPDBOracleHomeTargets(String poolName, String poolType, String addmemberList)
  {
    String returnList = null;
    Map<String,String> tgtMap = new HashMap<String,String>();
    if (SsaCommonUtil.isNullOrEmpty(addmemberList))
      {
        try
          {
            List<PdbaasPoolMemberBean> members =
                    PdbaasPoolMemberUtil.getAllTargetMembers(poolName, poolType, EMSecurityContext.getConnection(), false);
            if (!members.isEmpty())
              {
                List<String> tgts = new ArrayList<String>();

                for (PdbaasPoolMemberBean member : members)
                  {

                    s_log.info(member.getParentTargetName()+" "+member.getParentTargetType()+" "+member.getTargetName()+" : "
                            + member.getTargetType());

                    if (member.getTargetType().equalsIgnoreCase("oracle_database")
                            || (member.getTargetType().equalsIgnoreCase("rac_database") && ( !member.isSsaPdb())))
                      {
                        tgts.add(member.getTargetName());
                        tgtMap.put(member.getTargetName(), member.getTargetType());
                      }
                  }
                if (!tgts.isEmpty())
                  {
                    addmemberList= SsaCommonUtil.implodeList(tgts, ",");
                  }
              }
          }
        catch (SQLException e)
          {
            s_log.severe("Unable to get the pool members list", e);
          }
      }

    List<String> ohTargets = null;
    if (!SsaCommonUtil.isNullOrEmpty(addmemberList))
      {
        List<String> targets = SsaCommonUtil.explodeString(addmemberList, ",");
        ohTargets = new ArrayList<String>();
        for (String eachTarget : targets)
          {
            String homeTargetName = "";
            try
              {
                // tgtMap is only filled when members are discovered. With an explicit
                // addmemberList every entry takes the single-instance path below.
                if(tgtMap.containsKey(eachTarget) && tgtMap.get(eachTarget).equalsIgnoreCase("rac_database"))
                  {
                    try {
                      SsaDatabaseTargetDataBean ssbean = SsaCommonUtil.fetchRACNodeList(eachTarget, tgtMap.get(eachTarget));
                      if(null != ssbean)
                        {
                            List<SsaDatabaseTargetDataBean> children = ssbean.getChildren();
                          if (null != children && !children.isEmpty())
                            {
                              for(SsaDatabaseTargetDataBean child : children)
                                {
                                  homeTargetName = SsaCommonUtil.getOracleHomeTargetName(EMSecurityContext.getConnection(), child.getTargetName());
                                  // This skips duplicates while keeping first-seen order, since
                                  // several databases can share a home.
                                  if(!ohTargets.contains(homeTargetName))
                                    ohTargets.add(homeTargetName);
                                }
                            }
                        }
                    } catch (TargetException e) {
                      s_log.severe("Exception while trying to get member of the pool", e);
                    }
                  }
                else
                  {
                    homeTargetName = SsaCommonUtil.getOracleHomeTargetName(EMSecurityContext.getConnection(), eachTarget);
                    if(!ohTargets.contains(homeTargetName))
                      ohTargets.add(homeTargetName);
                  }
              }
            catch (SQLException e)
              {
                s_log.severe("Exception while trying to get member of the pool", e);
              }
          }
      }
    if(ohTargets != null && !ohTargets.isEmpty())
      returnList = SsaCommonUtil.implodeList(ohTargets, ",");
    return returnList;
  }

  private void setUseNewDPs()
  {
    String usenewdp_prop = (String) mProperties.get("use_newDP");
    if (usenewdp_prop != null && usenewdp_prop.equalsIgnoreCase("false"))
      useNewDps = false;
    // The order matters. A use_newDP of false and any purpose other than a DB or RAC DB update or
    // rollback both disable the new DPs. The PDB purposes come last, so they force it back on. For
    // example, use_newDP=false with UPDATE_PDB ends as true, and ROLLBACK_RACDB with no property
    // stays true. maintenanceWindowPurpose must be non-null here.
    if (!(maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_DB") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_DB") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_RACDB") || maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_RACDB")))
      {
        useNewDps = false;
      }
    if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB") || maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB"))
      {
        useNewDps = true;
        setProperty("create_service_request", "true");
      }
    // The resolved value is always written back, so later steps read the final choice rather than
    // the raw input.
    setProperty("use_newDP", String.valueOf(useNewDps));


  }

  private int subscribeTargetAndItsMembers()
  {
    int retCode = 0;
    pool_name = mProperties.getProperty("pool_name");
    pool_type = mProperties.getProperty("pool_type");
    String imageId = mProperties.getProperty("imageId");
    String no_cascade = mProperties.getProperty("no_cascade");
    // Only null values are rejected here. Empty strings pass on to upsertTargetSubscriptions.
    if (pool_name == null || pool_type == null || imageId == null)
      {
        retCode = -99;
      }

    if (retCode == 0)
      {
        try
          {
            // The value is normalized to "true" or "false". For example, "TRUE" becomes "true",
            // and "yes", empty or null become "false".
            no_cascade =
                    (isNullOrEmpty(no_cascade) ? "false" : (no_cascade.equalsIgnoreCase("true") ? "true" : "false"));
            retCode = upsertTargetSubscriptions(pool_name, pool_type, imageId, no_cascade);
          }
        catch (SQLException e)
          {
            s_log.severe(e.getMessage(), e);
            // A SQL failure returns the same code as missing input.
            retCode = -99;
          }
      }

    return retCode;
  }
}
