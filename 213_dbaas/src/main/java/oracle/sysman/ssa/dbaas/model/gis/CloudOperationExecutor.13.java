package oracle.sysman.ssa.dbaas.model.gis;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstanceInfo;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManager;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;

/**
 * Runs DBaaS cloud operations driven by the values in mProperties. The int-returning operations
 * report failure as -1 and print a message for the user.
 */
public class CloudOperationExecutor implements EMWork
{
  Properties mProperties = null;
  Connection mConnection = null;
  private GIManager mGIManager = null;
    private PrintStream mOutPrintStream = null;
    private String data = null;
    private String target_list  = null;
    private List<String> targetNameList = null;
    private List<String> targetGuidList = new ArrayList<>();
    private Map<String, String> targetGuidNameMap = new HashMap<>();

    private static final Logger s_log = Logger.getLogger(CloudOperationExecutor.class);
    private String m_targetType;

  /**
   * Builds a discovery request context for an existing target and attaches its resource provider
   * and zone. Any exception ends the build early and returns what exists so far. That is null if
   * the failure happened before the context was obtained, otherwise a partly filled context, so
   * callers must handle both.
   */
  public static RequestContext createRequestContextForDiscover( String serviceTypeName, String actionInternalName,
      String targetName, String targetType, String poolName, String poolType)
  {
    RequestContext reqContext = null;
    CfwServiceInstance serviceInstance = new CfwServiceInstance(targetName, targetType);
    // Starts as true so that the finally block still has a value to pass if setCfwContext itself
    // throws.
    boolean isContextSetAlready = true;
    try
    {
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
      serviceInstance.setTargetGuid(targetGuid);
      serviceInstance.setServiceType(serviceTypeName);
      String rscProvGuid1 = SsaDbLifecycleOperationHelper.getTargetGuid(poolName, poolType);
      serviceInstance.setResourceProviderGuid(rscProvGuid1);
      RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
      RequestManager requestMgr = reqMgrFactory.getRequestManager();
      requestMgr = RequestManagerFactory.getInstance().getRequestManager();
      reqContext = requestMgr.getRequestContextForDiscovery(serviceInstance.getServiceType(), null);
      RequestDetails reqDt = reqContext.getCurrentRequestDetails();
      Map<String, ValueHolder> confMap = reqDt.getServiceConfiguration().getConfigurationMap();
      List<String> svcSpeficProperties = new ArrayList<String>();
      String owner = serviceInstance.getOwner();
      // A new CfwServiceInstance may have no owner, so the current EM user stands in as owner.
      if (owner == null) 
      {
            owner = EMExecutionContext.getExecutionContext().getEMUser();
      }
      // Each service attribute is a "key=value" string, carried as a vector of strings under
      // "service_attributes".
      svcSpeficProperties.add(new String("owner=" + owner));
      svcSpeficProperties.add(new String("zone_name=Pool1"));
      svcSpeficProperties.add(new String("zone_type=oracle_cloud_zone"));
      svcSpeficProperties.add(new String("target_name=" + serviceInstance.getTargetName()));
      svcSpeficProperties.add(new String("target_type=" + serviceInstance.getTargetType()));
      svcSpeficProperties.add(new String("service_type=" + serviceInstance.getServiceType()));
      ValueDescriptor<List<String>> vd = new ValueDescriptor("serviceAttributeList", null, true, false, null, ValueType.VECTOR, ValueType.STRING);
      ValueHolder vh = new ValueHolder(vd, svcSpeficProperties);
      confMap.put("service_attributes", vh);
      List<Characteristic> rscProvOobcharacList = new ArrayList<Characteristic>();
      // The zone characteristic is pointed at the GUID of the zone named "Zone Standby", whatever
      // pool was passed in.
      Characteristic rscProvOobcharac = requestMgr.fetchRscProvInstanceCharacteristics("self_service_zone");
      String rscProvGuid = SsaDbLifecycleOperationHelper.getTargetGuid("Zone Standby", "self_service_zone");
      rscProvOobcharac.getSimpleValue().setSingleValue(rscProvGuid);
      rscProvOobcharacList.add(rscProvOobcharac);
      reqContext.setRscProvInstanceCharacteristics(rscProvOobcharacList);
    } catch(SQLException e)
    {
      return reqContext;
    } catch(RequestException e)
    {
      return reqContext;
    } catch(ServiceRequestException e)
    {
      return reqContext;
    } catch(Exception e)
    {
      return reqContext;
    }
    finally
    {
      // Runs on every exit, including the early returns in the catch blocks.
      SsaCommonUtil.removeCfwContext(isContextSetAlready);
    }
    return reqContext;
  }
  
  /**
   * Links a resource to its successor in the lineage table. Returns 0 on success and -1 on
   * failure. Both names are resolved with the same resource type.
   */
  private int registerSuccessor()
  {
    String resourceName = (String)mProperties.get("resource_name");
    String resourceType = (String)mProperties.get("resource_type");
    String successor_resource_name = (String)mProperties.get("successor_resource_name");
    if ((resourceName == null) || (resourceName.isEmpty()))
    {
      writeMessage("Resource name cannot be null or empty");
      return -1;
    }
    if ((resourceType == null) || (resourceType.isEmpty()))
    {
      writeMessage("Resource type cannot be null or empty");
      return -1;
    }
    if ((successor_resource_name == null) || (successor_resource_name.isEmpty()))
    {
      writeMessage("Successor resource name cannot be null or empty");
      return -1;
    }
    String resourceID = null;
    String destResourceId = null;
    int result = 0;
    try
    {
      if (resourceType.equalsIgnoreCase("pdbaas_pool")) {
        resourceID = getPoolGuid(resourceName, resourceType);
        destResourceId = getPoolGuid(successor_resource_name, resourceType);
      } else if (resourceType.equalsIgnoreCase("service_template")) {
        resourceID = getServiceTemplateGuid(resourceName);
        destResourceId = getServiceTemplateGuid(successor_resource_name);
      } else {
        writeMessage("This verb is supported only for PDBAAS pool and service template resource types.");
      }
      if (resourceID == null)
      {
        writeMessage("Unable to get data for rsource " + resourceName);
        return -1;
      }
      if (destResourceId == null)
      {
        writeMessage("Unable to get data for rsource " + successor_resource_name);
        return -1;
      }
      // Argument order matters: the source GUID first, the successor second.
      mGIManager.upsertLineage(resourceID, destResourceId);
    }
    catch (SQLException e)
    {
      s_log.severe("Exception in updating lineage " + e.getMessage(), e);
      writeMessage("Error in register of successor " + e.getMessage());
      result = -1;
    }
    return result;
  }
  
  /**
   * Returns the GUID of the last matching row, or null when no pool matches. Only the statement
   * and result set are closed here. The connection comes from the execution context and is not
   * closed.
   */
  private String getPoolGuid(String poolName, String poolType)
    throws SQLException
  {
    String sql = "select RSC_PROV_TGT_GUID from GP_CFW_RSC_PROV where RSC_PROV_NAME=? and RSC_PROV_TYPE=?";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Connection conn = null;
    String poolGuid = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, poolName);
      stmt.setString(2, poolType);
      rset = stmt.executeQuery();
      while (rset.next()) {
        poolGuid = rset.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return poolGuid;
  }
  
  /**
   * Matches on DISPLAY_NAME, not internal_name as getSTGuid does.
   */
  private String getServiceTemplateGuid(String svctempName)
    throws SQLException
  {
    String sql = "select TEMPLATE_GUID from GP_CFW_SERVICE_TEMPLATES where  DISPLAY_NAME=?";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Connection conn = null;
    String sveTemplateGuid = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, svctempName);
      rset = stmt.executeQuery();
      while (rset.next()) {
        sveTemplateGuid = rset.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return sveTemplateGuid;
  }
  
  /**
   * Returns the successor pool as "name,type", and callers split on the comma. If the source pool
   * is unknown, its GUID is null. The bind then matches no row, so the result is null.
   */
  private String getSuccessorPDBPool(String srcPoolName, String srcPoolType)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Connection conn = null;
    String successorPoolNameAndType = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement("select t.RSC_PROV_NAME,t.RSC_PROV_TYPE     from GP_CFW_RSC_PROV t, GP_DB_GI_OH_LINEAGE o where   t.RSC_PROV_TGT_GUID=o.successor_oh_guid and   o.oh_guid= ?");
      
      stmt.setString(1, getPoolGuid(srcPoolName, srcPoolType));
      rset = stmt.executeQuery();
      while (rset.next()) {
        successorPoolNameAndType = rset.getString(1) + "," + rset.getString(2);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return successorPoolNameAndType;
  }
  
  /**
   * Returns the successor's GUID, not its name. Null when no lineage row exists, and the last row
   * wins if there are several.
   */
  private String getSuccessorServiceTemplate(String srcServiceTemplateGuid)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Connection conn = null;
    String successorTemplate = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement("select successor_oh_guid from GP_DB_GI_OH_LINEAGE  where  oh_guid= ?");
      stmt.setString(1, srcServiceTemplateGuid);
      rset = stmt.executeQuery();
      while (rset.next()) {
        successorTemplate = rset.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return successorTemplate;
  }
  
  /**
   * Validates an upgrade of a PDB and records the successor pool, CDB and template in the
   * properties. Returns 1 on success and -1 on failure. Note this differs from the 0 used by the
   * other operations.
   */
  private int initPDBaasUpgrade()
  {
    String srcPoolName = (String)mProperties.get("pool_name");
    String srcPoolType = (String)mProperties.get("pool_type");
    try
    {
      String destPoolNameAndType = getSuccessorPDBPool(srcPoolName, srcPoolType);
      if ((destPoolNameAndType == null) || (destPoolNameAndType.length() == 0))
      {
        writeMessage("Successor pool is not registered for the pool " + srcPoolName + ". Upgrade cannot be performed");
        
        return -1;
      }
      String[] data = destPoolNameAndType.split(",");
      String destinationCDB = (String)mProperties.get("DESTINATION_CDB");
      // An explicit destination CDB must belong to the successor pool. Without one, a CDB is
      // picked from the successor pool at runtime.
      if ((destinationCDB != null) && (destinationCDB.length() > 0))
      {
        setProperty("DEST_CDB_TARGET_NAME", destinationCDB);
        String targetType = null;
        try
        {
          targetType = SsaCommonUtil.getConfigtype(mConnection, data[0], data[1]);
        }
        catch (SQLException e)
        {
          s_log.severe("Error in getting config type of the pool " + data[0] + ": " + e.getMessage(), e);
          writeMessage("Error in getting config type of the pool " + data[0]);
        }
        // A failed config-type lookup above leaves targetType null, and that ends here with -1.
        if ((targetType == null) || (targetType.length() <= 0))
        {
          writeMessage("Destination CDB type cannot be retrieved.Upgrade cannot be performed");
          
          return -1;
        }
        setProperty("DEST_CDB_TARGET_TYPE", targetType);
        String cdbPoolName = findCDBPool(destinationCDB, targetType);
        // Rejects only when the CDB is found in a different pool. A null result passes, including
        // the case where findCDBPool swallowed a query error.
        if ((cdbPoolName != null) && (!cdbPoolName.equalsIgnoreCase(data[0])))
        {
          writeMessage("The destination CDB provided is not part of successor pool " + data[0] + " . Please procide a CDB from successor pool only");
          
          return -1;
        }
      }
      else
      {
        mProperties.setProperty("DEST_CDB_POOL_NAME", data[0]);
        mProperties.setProperty("DEST_CDB_POOL_TYPE", data[1]);
        mProperties.setProperty("SELECT_TARGET_OPTION", "RUNTIME");
      }
      String useSameStorageLocation = (String)mProperties.get("USE_SAME_STORAGE_LOCATION");
      // Any casing of "y" is stored as "Y".
      if ((useSameStorageLocation != null) && ("Y".equalsIgnoreCase(useSameStorageLocation))) {
        mProperties.setProperty("USE_SAME_STORAGE_LOCATION", "Y");
      }
      String strWorkloads = (String)mProperties.get("WORKLOADS");
      if (!SsaCommonUtil.isNullOrEmpty(strWorkloads)) {
        mProperties.setProperty("WORKLOADS", strWorkloads);
      }
      // target_list is used as the source PDB name.
      CfwServiceInstanceInfo serivceInstanceInfo = getServiceInstanceInfo(target_list, "oracle_pdb");
      if (serivceInstanceInfo == null)
      {
        writeMessage("Unable to retrieve Instance info for pdb " + target_list);
        return -1;
      }
      String servTemplateGuid = serivceInstanceInfo.getServiceTemplateGuid();
      if (servTemplateGuid == null)
      {
        writeMessage("Unable to retrieve service template guid for the instance" + target_list);
        return -1;
      }
      setProperty("SOURCE_SERVICE_TEMPLATE_GUID", servTemplateGuid);
      try
      {
        String destinationServiceTemplateGuid = getSuccessorServiceTemplate(servTemplateGuid);
        if (destinationServiceTemplateGuid == null)
        {
          writeMessage("Successor service template is not registered for the source template. Upgrade cannot be performed.");
          return -1;
        }
        setProperty("DEST_SERVICE_TEMPLATE_GUID", destinationServiceTemplateGuid);
        return 1;
      }
      catch (SQLException e)
      {
        mOutPrintStream.println("Error in getting successor service template information. Upgrade cannot be performed");
        s_log.severe("Error in getting successor service template information." + e.getMessage(), e);
      }
      // Reached only when the successor template query fails.
      return -1;
    }
    catch (SQLException e)
    {
      mOutPrintStream.println("Error in getting successor pool information. Upgrade cannot be performed");
      s_log.severe("Error in getting successor pool information." + e.getMessage(), e);
      return -1;
    }
  }
  
  /**
   * Prints the successor of a pool or service template. Returns 0 on success and -1 on failure.
   * For a pool, only the name part of "name,type" is reported.
   */
  private int getSuccessor()
  {
    String resourceName = (String)mProperties.get("resource_name");
    String resourceType = (String)mProperties.get("resource_type");
    String successor_resource_name = null;
    if ((resourceName == null) || (resourceName.isEmpty()))
    {
      writeMessage("Resource name cannot be null or empty");
      return -1;
    }
    if ((resourceType == null) || (resourceType.isEmpty()))
    {
      writeMessage("Resource type cannot be null or empty");
      return -1;
    }
    int result = 0;
    try
    {
      if (resourceType.equalsIgnoreCase("pdbaas_pool"))
      {
        String destPoolNameAndType = getSuccessorPDBPool(resourceName, resourceType);
        if (destPoolNameAndType != null)
        {
          String[] data = destPoolNameAndType.split(",");
          successor_resource_name = data[0];
        }
      }
      else if (resourceType.equalsIgnoreCase("service_template"))
      {
        successor_resource_name = getSuccessorServiceTemplate(resourceName);
      }
      else
      {
        writeMessage("This verb is supported only for PDBAAS pool and service template resource types.");
      }
      if (successor_resource_name == null)
      {
        writeMessage("Unable to get successor data for resource " + resourceName);
        return -1;
      }
      writeMessage("Successor resource is :" + successor_resource_name);
    }
    catch (SQLException e)
    {
      s_log.severe("Exception in getting successor resource" + e.getMessage(), e);
      writeMessage("Unable to get successor data for resource  " + e.getMessage());
      result = -1;
    }
    return result;
  }
  
  /**
   * Returns column 1 of the last row linking the target to a pdbaas_pool aggregate. Returns null
   * when there is no such row or the query fails, because errors are logged, not thrown. Uses
   * mConnection, not the execution-context connection.
   */
  private String findCDBPool(String targetName, String targetType)
    throws SQLException
  {
    String poolName = null;
    String GET_CDB_POOL = "select * from MGMT$TARGET_MEMBERS where member_target_name = ? and member_target_type = ? and aggregate_target_type = ?";
    
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = mConnection.prepareStatement(GET_CDB_POOL);
      pStmt.clearParameters();
      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);
      pStmt.setString(3, "pdbaas_pool");
      rs = pStmt.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          poolName = rs.getString(1);
        }
      }
    }
    catch (SQLException e)
    {
      s_log.severe("Unable to find whether the given destination CDB is part of the pool or not. ", new Object[] { e.getMessage() });
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return poolName;
  }
  
  /**
   * Sets the CFW context before asking the manager. Returns null on any failure, and callers treat
   * that as "instance not found".
   */
  private CfwServiceInstanceInfo getServiceInstanceInfo(String srcPdbName, String srcPdbType)
  {
    CfwServiceInstanceInfo serviceInstanceInfo = null;
    try
    {
      EMExecutionContext context = EMExecutionContext.getExecutionContext();
      CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
      ServiceInstanceManager serviceInstanceInfoMgr = ServiceInstanceManagerFactory.getInstance().getServiceInstanceManager();
      serviceInstanceInfo = serviceInstanceInfoMgr.getServiceInstanceInfo(null, srcPdbName, srcPdbType);
    }
    catch (SQLException e)
    {
      s_log.severe("Error getting CfwServiceInstanceInfo for middleware service: " + srcPdbName, e);
    }
    catch (Exception e)
    {
      s_log.severe("Error getting CfwServiceInstanceInfo for middleware service: " + srcPdbName, e);
    }
    return serviceInstanceInfo;
  }
  
  /**
   * Looks the template up by internal_name. Returns null when no template matches or an error
   * occurs.
   */
  private String getSTGuid(String templateName)
  {
    String templateGuid = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String SQL_GET_TEMPLATE_GUID = "SELECT template_guid FROM GP_CFW_SERVICE_TEMPLATES WHERE internal_name=?";
    try
    {
      stmt = mConnection.prepareStatement(SQL_GET_TEMPLATE_GUID);
      stmt.setString(1, templateName);
      rs = stmt.executeQuery();
      while (rs.next()) {
        templateGuid = rs.getString(1);
      }
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
    catch (SQLException se)
    {
      writeMessage("Error in target guid. Check OMS logs for more details.");
      s_log.severe("Error in target guid." + se.getMessage(), new Object[0]);
    }
    catch (Exception se)
    {
      writeMessage("Error in target guid. Check OMS logs for more details.");
      s_log.severe("Error in target guid." + se.getMessage(), new Object[0]);
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
    return templateGuid;
  }
  
  /**
   * Returns false only when the selection mixes standby and primary databases; otherwise it
   * returns true. For example, [standby, standby] gives true, [primary, standby] gives false, and
   * [neither, primary] gives true. A SQLException also yields true.
   */
  private boolean checkHomogeniuosOfTargets()
  {
    boolean isUniqueTargets = true;
    boolean isStandbyDatabase = false;
    boolean isPrimaryDatabase = false;
    try
    {
        // With one target or none there is nothing to compare, so the check is skipped.
        if ((targetNameList != null && targetNameList.size() > 1) && (targetGuidList != null && !targetGuidList.isEmpty()))
        {
            // Indexes targetGuidList by position in targetNameList. Both lists must therefore be
            // parallel, with the GUID list at least as long as the name list.
            for (int i=0; i<targetNameList.size(); i++) {
                String selectedDBGuid = targetGuidList.get(i);
                String checkStandbyDatabase = SsaDbaasCommonUtil.getTargetScalarProperty(EMSecurityContext.getConnection(),
                        targetGuidNameMap.get(selectedDBGuid),
                        m_targetType,
                        "STANDBY_POOL");
                // A non-empty STANDBY_POOL marks a standby. Only targets without it are tested for
                // standby_database, which marks a primary.
                if (!SsaCommonUtil.isNullOrEmpty(checkStandbyDatabase)) {
                    isStandbyDatabase = true;
                    if(isPrimaryDatabase) {
                        /*
                            Several standby databases may be selected together;
                            a standby mixed with a primary database makes the selection non-homogeneous
                         */
                        break;
                    }
                } else {
                    String checkPrimaryDatabase = SsaDbaasCommonUtil.getTargetScalarProperty(EMSecurityContext.getConnection(),
                            targetGuidNameMap.get(selectedDBGuid),
                            m_targetType,
                            "standby_database");
                    if (!SsaCommonUtil.isNullOrEmpty(checkPrimaryDatabase)) {
                        isPrimaryDatabase = true;
                        if(isStandbyDatabase) {
                            /*
                                Several standby databases may be selected together;
                                a standby mixed with a primary database makes the selection non-homogeneous
                            */
                            break;
                        }
                    }
                }
            }
            // The loop can stop early, but by then both flags are set, so the result is the same
            // as a full scan.
            if(isPrimaryDatabase && isStandbyDatabase) {
                isUniqueTargets = false;
            }
        }
    }
    catch (SQLException se)
    {
      writeMessage("Error in target guid. Check OMS logs for more details.");
      s_log.severe("Error in target guid." + se.getMessage(), new Object[0]);
    }
    return isUniqueTargets;
  }
}
