/*
 * Reads and writes Fusion Applications service targets in the management repository, using plain
 * JDBC queries, PL/SQL calls and the ASLM service manager. The lookup methods turn target,
 * association and property rows into FusionAppTarget and Fusion*Service objects. The product
 * family and product levels come from a second query, whose IN list gets one bind placeholder for
 * each guid collected by the first. createService and updateService take those objects the other
 * way: they build ASLM services, systems, beacons and tests, save them, and record
 * 'app_composite_contains' associations from each aggregate to its sub-services. All methods are
 * static and work on the caller's connection, and deleteService is the only one here that calls
 * commit or rollback directly.
 */
package oracle.sysman.emfa.services.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.aslm.chronos.data.TransactionData;
import oracle.sysman.emSDK.core.aslm.AggregateService;
import oracle.sysman.emSDK.core.aslm.AslmException;
import oracle.sysman.emSDK.core.aslm.AslmManagerFactory;
import oracle.sysman.emSDK.core.aslm.Service;
import oracle.sysman.emSDK.core.aslm.ServiceAvailLogicEnum;
import oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum;
import oracle.sysman.emSDK.core.aslm.ServiceBeacon;
import oracle.sysman.emSDK.core.aslm.ServiceManager;
import oracle.sysman.emSDK.core.aslm.ServiceSystem;
import oracle.sysman.emSDK.core.aslm.SystemMember;
import oracle.sysman.emSDK.core.aslm.Test;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emfa.services.FusionAppTarget;
import oracle.sysman.emfa.services.FusionInstanceService;
import oracle.sysman.emfa.services.FusionProductFamilyService;
import oracle.sysman.emfa.services.FusionProductService;
import oracle.sysman.emfa.services.FusionService;
import oracle.sysman.emfa.services.FusionServiceBeacon;
import oracle.sysman.emfa.services.FusionServiceTest;
import oracle.sysman.emfa.services.Mode;

/**
 * This class contains methods to query, create, update and delete FA services data in the repository.
 *
 */
public class ServicesSqlUtil
{
  /**
   * Logger used only by deleteService. It records each successful delete at info level and each
   * failure, with its exception, at error level.
   */
  private static final LoggerWrapper s_log = LoggerWrapper.getLogger(ServicesSqlUtil.class.getName());

  /**
   * This method sets the "FusionProductService.criticalTargetsExist" flag to TRUE for all product services that are not new,
   * and for all new product services whose product target is associated with a 'fusion_apps_cluster_app' target in the repository.
   *
   * @param fusionInstSvc
   * @param conn
   * @throws SQLException
   */
  public static void updateProdCriticalTargetStatus(FusionInstanceService fusionInstSvc, Connection conn) throws SQLException
  {
    // Keyed by product target guid so each result row can be mapped back to its product service.
    // If two NEW product services share a guid, only the last one put here can be updated by the
    // query.
    Map<String, FusionProductService> prodServiceMap = new HashMap<String, FusionProductService>();
    // A null instance service leaves nothing to update, and no query is run.
    if (fusionInstSvc == null) {
      return;
    }
    List<String> guidList = new ArrayList<String>();
    StringBuffer guidBuf = new StringBuffer();
    for (FusionProductFamilyService pfSvc : fusionInstSvc.getProductFamilyServices()) {
      for (FusionProductService prodSvc : pfSvc.getProductServices()) {
        // Product services not in NEW mode are flagged at once without a lookup, and only NEW ones
        // go into the query. Each NEW one adds one '?' and one guid in the same order, so three
        // NEW products give the IN list '?,?,?' and bind positions 1 to 3.
        if (prodSvc.getMode() != Mode.NEW) {
          prodSvc.setCriticalTargetsExist(true);
        }
        else {
          if (guidBuf.length() > 0) {
            guidBuf.append(",");
          }
          guidBuf.append("?");
          // getProductTarget must be non-null for every NEW product service, or this line throws.
          guidList.add(prodSvc.getProductTarget().getGuid());
          prodServiceMap.put(prodSvc.getProductTarget().getGuid(), prodSvc);
        }
      }
    }
    // an empty "in ()" list is not valid SQL
    if (guidList.isEmpty()) {
      return;
    }
    PreparedStatement stmt1 = null;
    ResultSet rs1 = null;
    try {
      String sql =
          "select assoc.source_me_guid " +
          "from gc$assoc_instances assoc, mgmt_targets t2 " +
          "where assoc.source_me_guid in (PROD_GUIDS) " +
          "and assoc.dest_me_guid = t2.target_guid " +
          "and t2.target_type = 'fusion_apps_cluster_app'";
      // The placeholder text holds only '?' and ',' characters, so replaceFirst inserts it
      // literally. The guid values are bound as parameters, not spliced into the SQL.
      sql = sql.replaceFirst("PROD_GUIDS", guidBuf.toString());
      stmt1 = conn.prepareStatement(sql);
      stmt1.clearParameters();
      // JDBC parameters are 1-based, hence i+1. guidList order matches the placeholder order built
      // above.
      for (int i = 0; i < guidList.size(); i++) {
        stmt1.setString(i+1, guidList.get(i));
      }
      rs1 = stmt1.executeQuery();
      // One product can match several rows, one for each association to a cluster app target, and
      // setting the flag again changes nothing. NEW product services with no matching row keep
      // whatever flag value they already had, because the method never sets it to false.
      while (rs1.next()) {
        String prodGuid = rs1.getString("source_me_guid");
        FusionProductService prodSvc = prodServiceMap.get(prodGuid);
        if (prodSvc != null) {
          prodSvc.setCriticalTargetsExist(true);
        }
      }
    }
    finally {
      JDBCUtil.close(stmt1, rs1);
    }
  }

  /**
   * This method calls a procedure to find a unique target name using the proposed name.
   *
   * @param svcTargetName
   * @param conn
   * @return
   * @throws SQLException
   */
  private static String getUniqueTargetName(String svcTargetName, Connection conn) throws SQLException
  {
    String newTargetName = null;
    OracleCallableStatement stmt = null;
    try {
      // Returns whatever fa_service_discovery.get_unique_target_name yields for the proposed name.
      // createService uses the result as the new service's target name, so it may differ from the
      // name passed in.
      stmt = (OracleCallableStatement) conn.prepareCall("begin ?:= fa_service_discovery.get_unique_target_name(?); end;");
      stmt.clearParameters();
      // Position 1 is the function's return value, registered as VARCHAR with a maximum length of
      // 256. Position 2 is the proposed name.
      stmt.registerOutParameter(1, Types.VARCHAR, 0, 256);
      stmt.setString(2, svcTargetName);
      stmt.execute();
      newTargetName = stmt.getString(1);
    } finally {
      JDBCUtil.close(stmt);
    }
    return newTargetName;
  }

  /**
   * This method calls a procedure to get the list of critical targets related to a product target.
   *
   * @param prodTargetName
   * @param prodTargetType
   * @param conn
   * @return
   * @throws SQLException
   */
  public static List<FusionAppTarget> getServiceCriticalTargets(String prodTargetName, String prodTargetType, Connection conn) throws SQLException
  {
    // Starts empty and is returned unchanged when the function returns a null collection, so
    // callers get a list rather than null.
    List<FusionAppTarget> targets = new ArrayList<FusionAppTarget>();
    OracleCallableStatement stmt = null;
    try {
      stmt = (OracleCallableStatement) conn.prepareCall("begin ?:= fa_service_discovery.get_critical_targets(?,?); end;");
      stmt.clearParameters();
      // The function returns a collection of the repository type SYSMAN.SMP_EMD_NVPAIR_ARRAY, and
      // the type name registered here must match that return type.
      stmt.registerOutParameter(1, Types.ARRAY, "SYSMAN.SMP_EMD_NVPAIR_ARRAY");
      stmt.setString(2, prodTargetName);
      stmt.setString(3, prodTargetType);
      stmt.execute();
      ARRAY targetsARRAY = stmt.getARRAY(1);
      if (targetsARRAY != null) {
        // getArray turns the whole collection into a Java array at once, and each element arrives
        // as a STRUCT.
        Object[] targetsArray = (Object[]) targetsARRAY.getArray();
        for (int i = 0; i < targetsArray.length; i++) { // Each element is a name/value pair STRUCT holding a critical target's name and type.
          STRUCT nvpair = (STRUCT) targetsArray[i];
          Object[] nvpairObj = nvpair.getAttributes();
          String targetName = (String) nvpairObj[0];
          String targetType = (String) nvpairObj[1];
          targets.add(new FusionAppTarget(targetName, targetType));
        }
      }
    } finally {
      JDBCUtil.close(stmt);
    }
    return targets;
  }

  /**
   * This method calls a procedure to set the property values for the FA service.
   *
   * @param svcTargetName
   * @param svcTargetType
   * @param svcTargetDisplayName
   * @param depTargetName
   * @param depTargetType
   * @param conn
   * @throws SQLException
   */
  private static void updateServiceProperties(String svcTargetName, String svcTargetType, String svcTargetDisplayName, String depTargetName, String depTargetType,
      Connection conn) throws SQLException
  {
    OracleCallableStatement stmt = null;
    try {
      // Passes the new service's name, type and display name, together with the target it was
      // built from, to fa_service_discovery.update_svc_target_props. Nothing is returned, and any
      // failure surfaces as SQLException. createService calls this as its last step.
      stmt = (OracleCallableStatement) conn.prepareCall("begin fa_service_discovery.update_svc_target_props(?,?,?,?,?); end;");
      stmt.clearParameters();
      stmt.setString(1, svcTargetName);
      stmt.setString(2, svcTargetType);
      stmt.setString(3, svcTargetDisplayName);
      stmt.setString(4, depTargetName);
      stmt.setString(5, depTargetType);
      stmt.execute();
    } finally {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * This method updates the beacon objects with the display name and current availability status of the beacon targets.
   *
   * @param beacons
   * @param conn
   * @throws SQLException
   */
  private static void updateBeaconsStatus(List<FusionServiceBeacon> beacons, Connection conn) throws SQLException
  {
    // A null or empty list leaves nothing to look up, and without a connection no query can run.
    if (beacons == null || beacons.size() == 0 || conn == null) {
      return;
    }
    List<String> guidList = new ArrayList<String>();
    StringBuffer guidBuf = new StringBuffer();
    // Maps each beacon guid to its beacon so result rows can be applied back. The IN list gets one
    // '?' per beacon, so two beacons give '?,?'.
    Map<String, FusionServiceBeacon> beaconMap = new HashMap<String, FusionServiceBeacon>();
    for (FusionServiceBeacon beacon : beacons) {
      beaconMap.put(beacon.getGuid(), beacon);
      if (guidBuf.length() > 0) {
        guidBuf.append(",");
      }
      guidBuf.append("?");
      guidList.add(beacon.getGuid());
    }
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      // The join to mgmt_availability with a null end_collection_timestamp keeps only the open
      // availability record, so each beacon target yields its current status. Beacons without such
      // a record return no row and keep their existing display name and status.
      String sql =
          "select tgt.target_guid, tgt.display_name, avail.current_status " +
          "from mgmt_targets tgt, mgmt_availability avail " +
          "where tgt.target_guid in (BEACON_IDS) " +
          "and tgt.target_guid = avail.target_guid " +
          "and avail.end_collection_timestamp is null";
      sql = sql.replaceFirst("BEACON_IDS", guidBuf.toString());
      stmt = conn.prepareStatement(sql);
      stmt.clearParameters();
      for (int i = 0; i < guidList.size(); i++) {
        stmt.setString(i+1, guidList.get(i));
      }
      rs = stmt.executeQuery();
      while (rs.next()) {
        String guid = rs.getString("target_guid");
        String displayName = rs.getString("display_name");
        // getInt returns 0 when current_status is SQL NULL.
        int status = rs.getInt("current_status");
        FusionServiceBeacon beacon = beaconMap.get(guid);
        if (beacon != null) {
          beacon.setDisplayName(displayName);
          beacon.setStatus(status);
        }
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * This method gets the parent service target guid, name and type for the given service.
   *
   * @param targetName
   * @param targetType
   * @param conn
   * @return
   * @throws SQLException
   */
  public static String[] getParentServiceName(String targetName, String targetType, Connection conn) throws SQLException
  {
    String parentTargetGuid = null;
    String parentTargetName = null;
    String parentTargetType = null;
    // Missing inputs return a three-element array of nulls rather than null, so callers can index
    // it without a null check.
    if (targetName == null || targetType == null || conn == null) {
      return new String[] { parentTargetGuid, parentTargetName, parentTargetType };
    }
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      // The given target must be the destination of an 'app_composite_contains' association. The
      // source of that association is returned as the parent.
      stmt = conn.prepareStatement("select t2.target_name, t2.target_type, t2.target_guid from mgmt_targets t1, mgmt_targets t2, gc_assoc_instances assoc where t1.target_name = ? and t1.target_type = ? and t1.target_guid = assoc.dest_me_guid and t2.target_guid = assoc.source_me_guid and assoc.assoc_type = 'app_composite_contains'");
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      while (rs.next()) { // assuming a single parent; with several parents the last row wins
        parentTargetName = rs.getString("target_name");
        parentTargetType = rs.getString("target_type");
        parentTargetGuid = rs.getString("target_guid");
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    // Element order is guid, name, type, which differs from the query's column order. With no
    // matching row all three stay null.
    return new String[] { parentTargetGuid, parentTargetName, parentTargetType };
  }

  /**
   * This method finds the number of distinct member services.
   *
   * @param targetName
   * @param targetType
   * @param conn
   * @return
   * @throws SQLException
   */
  public static int getMemberServicesCount(String targetName, String targetType, Connection conn) throws SQLException
  {
    int count = 0;
    // Returns 0 for missing inputs without touching the database.
    if (targetName == null || targetType == null || conn == null) {
      return count;
    }
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // Used as a set: each guid is put as its own key, so repeats drop out. Rows g1, g2, g1 give a
    // count of 2.
    Map<String, String> guidsMap = new HashMap<String, String>();
    try {
      // Counts every destination of an 'app_composite_contains' association from the named target,
      // whatever its target type.
      stmt = conn.prepareStatement(" select assoc.dest_me_guid "
+
                                    "   from mgmt_targets t1, gc_assoc_instances assoc "
+
                                    "   where t1.target_name = ? "
+
                                    "   and t1.target_type = ? "
+
                                    "   and t1.target_guid = assoc.source_me_guid "
+
                                    "   and assoc.assoc_type = 'app_composite_contains'");
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      while (rs.next()) {
        String guid = rs.getString(1);
        guidsMap.put(guid, guid);
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    count = guidsMap.size();
    return count;
  }

  /**
   * This method gets the domain target name, target type and service url for a product target.
   *
   * @param productTargetName
   * @param productTargetType
   * @param conn
   * @return
   * @throws SQLException
   */
  public static String[] getDomainTargetForProduct(String productTargetName, String productTargetType, Connection conn) throws SQLException
  {
    String domainName = null;
    String domainType = null;
    String jmxServiceURL = null;
    // Missing inputs return three nulls without running the query.
    if (productTargetName == null || productTargetType == null || conn == null) {
      return new String[] { domainName, domainType, jmxServiceURL };
    }
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      // Only weblogic_domain aggregates of the product that also have a 'serviceURL' property row
      // are returned. A domain lacking that property is dropped by the inner join to
      // mgmt_target_properties.
      stmt =
          conn.prepareStatement(
                                "select mem.aggregate_target_name, mem.aggregate_target_type, prop.property_value "
+
                                "from mgmt$target_flat_members mem, mgmt_target_properties prop "
+
                                "where mem.member_target_name = ? "
+
                                "and mem.member_target_type = ? "
+
                                "and mem.aggregate_target_type = 'weblogic_domain' "
+
                                "and mem.aggregate_target_guid = prop.target_guid " +
                                "and prop.property_name = 'serviceURL'");
      stmt.clearParameters();
      stmt.setString(1, productTargetName);
      stmt.setString(2, productTargetType);
      rs = stmt.executeQuery();
      while (rs.next()) { // assuming a single domain; with several domains the last row wins
        domainName = rs.getString("aggregate_target_name");
        domainType = rs.getString("aggregate_target_type");
        jmxServiceURL = rs.getString("property_value");
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    // Result order is domain name, domain type, then the serviceURL value. Each is null when
    // nothing matched.
    return new String[] { domainName, domainType, jmxServiceURL };
  }

  /**
   * This method returns the fusion apps instance target with the given target name, or null if there is none.
   *
   * @param targetName
   * @param conn
   * @return
   * @throws SQLException
   */
  public static FusionAppTarget getFAInstanceTarget(String targetName, Connection conn) throws SQLException
  {
    FusionAppTarget t = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      // Only targets of type 'fusion_apps_instance' match, and conn is not checked here, so it
      // must be non-null. If no row matches, null is returned. If several match, each iteration
      // replaces t and the last row read wins.
      stmt = conn.prepareStatement("select t1.target_guid, t1.target_name, t1.target_type, t1.display_name from mgmt_targets t1 where target_name = ? and target_type = 'fusion_apps_instance'");
      stmt.clearParameters();
      stmt.setString(1, targetName);
      rs = stmt.executeQuery();
      while (rs.next()) {
        String guid = rs.getString("target_guid");
        String name = rs.getString("target_name");
        String type = rs.getString("target_type");
        String displayName = rs.getString("display_name");
        t = new FusionAppTarget(name, type, guid);
        t.setDisplayName(displayName);
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    return t;
  }

  /**
   * This method returns the fusion product family targets and their product targets (organized in a Map) given an instance target guid.
   * Product family targets without any products are not included in the map.
   *
   * @param faInstGuid
   * @param conn
   * @return
   * @throws SQLException
   */
  public static Map<FusionAppTarget, List<FusionAppTarget>> getFAProductFamiliesAndProducts(String faInstGuid, Connection conn) throws SQLException
  {
    Map<FusionAppTarget, List<FusionAppTarget>> pfProductMap = new HashMap<FusionAppTarget, List<FusionAppTarget>>();
    // Product family targets keyed by guid. The same FusionAppTarget object serves as the
    // pfProductMap key for every product of that family, so all its products collect in one list.
    Map<String, FusionAppTarget> pfMap = new HashMap<String, FusionAppTarget>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      // First query: children of the instance reached through 'app_composite_contains' whose type
      // starts with 'fusion_apps_pf'.
      stmt =
          conn.prepareStatement(
                                "select t1.target_guid, t1.target_name, t1.target_type, t1.display_name " +
                                "from mgmt_targets t1, gc_assoc_instances assoc " +
                                "where assoc.source_me_guid = ? " +
                                "and assoc.assoc_type = 'app_composite_contains' " +
                                "and assoc.dest_me_guid = t1.target_guid " +
                                "and t1.target_type like 'fusion_apps_pf%'");
      stmt.clearParameters();
      stmt.setString(1, faInstGuid);
      rs = stmt.executeQuery();
      while (rs.next()) {
        String guid = rs.getString("target_guid");
        String name = rs.getString("target_name");
        String type = rs.getString("target_type");
        String displayName = rs.getString("display_name");
        FusionAppTarget t = new FusionAppTarget(name, type, guid);
        t.setDisplayName(displayName);
        pfMap.put(guid, t);
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    // With no product families an empty IN list would be invalid SQL, so the empty map is returned
    // instead.
    if (pfMap.size() <= 0) {
      return pfProductMap;
    }
    List<String> guidList = new ArrayList<String>();
    StringBuffer guidBuf = new StringBuffer();
    // Adds one '?' per family guid and records the guids in the same iteration order, so bind
    // position i+1 receives guidList.get(i).
    Iterator<String> it = pfMap.keySet().iterator();
    while (it.hasNext()) {
      if (guidBuf.length() > 0) {
        guidBuf.append(",");
      }
      guidBuf.append("?");
      guidList.add(it.next());
    }
    PreparedStatement stmt1 = null;
    ResultSet rs1 = null;
    Map<String, String> prodGuidMap = new HashMap<String, String>(); // skips duplicate rows for the same (pfGuid + prodTargetGuid) combination
    try {
      // Second query: children of those families whose type starts with 'fusion_apps_product'.
      // source_me_guid tells which family each row belongs to.
      String sql =
          "select assoc.source_me_guid, t1.target_guid, t1.target_name, t1.target_type, t1.display_name " +
          "from mgmt_targets t1, gc_assoc_instances assoc " +
          "where assoc.source_me_guid in (PF_GUIDS) " +
          "and assoc.assoc_type = 'app_composite_contains' " +
          "and assoc.dest_me_guid = t1.target_guid " +
          "and t1.target_type like 'fusion_apps_product%'";
      sql = sql.replaceFirst("PF_GUIDS", guidBuf.toString());
      stmt1 = conn.prepareStatement(sql);
      stmt1.clearParameters();
      for (int i = 0; i < guidList.size(); i++) {
        stmt1.setString(i+1, guidList.get(i));
      }
      rs1 = stmt1.executeQuery();
      while (rs1.next()) {
        String pfGuid = rs1.getString("source_me_guid");
        String guid = rs1.getString("target_guid");
        String name = rs1.getString("target_name");
        String type = rs1.getString("target_type");
        String displayName = rs1.getString("display_name");
        // Rows missing a family guid, product guid, name or type are skipped. A null display name
        // is allowed.
        if (guid == null || pfGuid == null || name == null || type == null) {
          continue;
        }
        // The key joins the two guids with no separator, so family 'F1' and product 'P9' give
        // 'F1P9'. A second row with that key is skipped, so a product is listed once per family,
        // though the same product under two families appears in both lists.
        String key = pfGuid + guid;
        if (prodGuidMap.containsKey(key)) {
          continue;
        }
        else {
          prodGuidMap.put(key, key);
        }
        FusionAppTarget t = new FusionAppTarget(name, type, guid);
        t.setDisplayName(displayName);
        FusionAppTarget pfTarget = pfMap.get(pfGuid);
        if (pfTarget != null) {
          List<FusionAppTarget> prodTargets = pfProductMap.get(pfTarget);
          if (prodTargets == null) {
            prodTargets = new ArrayList<FusionAppTarget>();
            pfProductMap.put(pfTarget, prodTargets);
          }
          prodTargets.add(t);
        }
      }
    }
    finally {
      JDBCUtil.close(stmt1, rs1);
    }
    return pfProductMap;
  }

  /**
   * This method gets the fusion instance service target for the given 'fusion instance target' name.
   *
   * @param faTargetName
   * @param conn
   * @return
   * @throws SQLException
   */
  public static FusionInstanceService getFAInstanceSvcTarget(String faTargetName, Connection conn) throws SQLException
  {
    FusionInstanceService t = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      // Finds the instance service by its 'INSTANCE_NAME' property being equal to the instance
      // target name, not by its own name or through an association.
      stmt =
          conn.prepareStatement(
                                "select t1.target_name, t1.target_type, t1.target_guid, t1.display_name "
+
                                "from mgmt_targets t1, mgmt_target_properties prop "
+
                                "where t1.target_type = 'fusion_apps_instance_service' "
+
                                "and t1.target_guid = prop.target_guid "
+
                                "and prop.property_name = 'INSTANCE_NAME' "
+
                                "and prop.property_value = ?");
      stmt.clearParameters();
      stmt.setString(1, faTargetName);
      rs = stmt.executeQuery();
      // If several services carry that property value, the last row read is returned, and no match
      // gives null. The property is added to the object, so the result carries the value it was
      // found by.
      while (rs.next()) {
        String guid = rs.getString("target_guid");
        String name = rs.getString("target_name");
        String type = rs.getString("target_type");
        String displayName = rs.getString("display_name");
        t = new FusionInstanceService(name, type, guid);
        t.setDisplayName(displayName);
        t.addTargetProperty("INSTANCE_NAME", faTargetName);
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    return t;
  }

  /**
   * This method returns the product family services related to a fusion instance service.
   *
   * @param faInstSvcGuid
   * @param conn
   * @return
   * @throws SQLException
   */
  public static List<FusionProductFamilyService> getFAProductFamilySvcsAndProductSvcs(String faInstSvcGuid, Connection conn) throws SQLException
  {
    // Family services keyed by guid. The second query attaches product services to these objects,
    // and the map's values become the result.
    Map<String, FusionProductFamilyService> pfSvcMap = new HashMap<String, FusionProductFamilyService>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      // A family service appears only if it has a 'PRODUCT_FAMILY_TYPE' property row, since the
      // property table is an inner join. That value is copied onto the object.
      stmt =
          conn.prepareStatement(
                                "select t1.target_guid, t1.target_name, t1.target_type, t1.display_name, prop.property_value "
+
                                "from mgmt_targets t1, gc_assoc_instances assoc, mgmt_target_properties prop "
+
                                "where assoc.source_me_guid = ? "
+
                                "and assoc.assoc_type = 'app_composite_contains' "
+
                                "and assoc.dest_me_guid = t1.target_guid "
+
                                "and t1.target_type = 'fusion_apps_pf_service' "
+
                                "and t1.target_guid = prop.target_guid "
+
                                "and prop.property_name = 'PRODUCT_FAMILY_TYPE'");
      stmt.clearParameters();
      stmt.setString(1, faInstSvcGuid);
      rs = stmt.executeQuery();
      while (rs.next()) {
        String guid = rs.getString("target_guid");
        String name = rs.getString("target_name");
        String type = rs.getString("target_type");
        String displayName = rs.getString("display_name");
        String propValue = rs.getString("property_value");
        FusionProductFamilyService t = new FusionProductFamilyService(name, type, guid);
        t.setDisplayName(displayName);
        t.addTargetProperty("PRODUCT_FAMILY_TYPE", propValue);
        pfSvcMap.put(guid, t);
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    // With no family services no IN list can be built, so an empty list is returned.
    if (pfSvcMap.size() <= 0) {
      return new ArrayList<FusionProductFamilyService>(pfSvcMap.values());
    }
    List<String> guidList = new ArrayList<String>();
    StringBuffer guidBuf = new StringBuffer();
    Iterator<String> it = pfSvcMap.keySet().iterator();
    while (it.hasNext()) {
      if (guidBuf.length() > 0) {
        guidBuf.append(",");
      }
      guidBuf.append("?");
      guidList.add(it.next());
    }
    PreparedStatement stmt1 = null;
    ResultSet rs1 = null;
    Map<String, String> prodGuidMap = new HashMap<String, String>(); // skips duplicate rows for the same (pfGuid + prodTargetGuid) combination
    try {
      // Same two-step pattern as getFAProductFamiliesAndProducts. Here the children must be of
      // type 'fusion_apps_product_service' and have a 'PRODUCT_TYPE' property, which is stored on
      // each product service.
      String sql =
          "select assoc.source_me_guid, t1.target_guid, t1.target_name, t1.target_type, t1.display_name, prop.property_value "
+
                  "from mgmt_targets t1, gc_assoc_instances assoc, mgmt_target_properties prop "
+
                  "where assoc.source_me_guid in (PF_SVC_GUIDS) "
+
                  "and assoc.assoc_type = 'app_composite_contains' "
+
                  "and assoc.dest_me_guid = t1.target_guid "
+
                  "and t1.target_type = 'fusion_apps_product_service' "
+
                  "and t1.target_guid = prop.target_guid "
+
                  "and prop.property_name = 'PRODUCT_TYPE'";
      sql = sql.replaceFirst("PF_SVC_GUIDS", guidBuf.toString());
      stmt1 = conn.prepareStatement(sql);
      stmt1.clearParameters();
      for (int i = 0; i < guidList.size(); i++) {
        stmt1.setString(i+1, guidList.get(i));
      }
      rs1 = stmt1.executeQuery();
      while (rs1.next()) {
        String pfGuid = rs1.getString("source_me_guid");
        String guid = rs1.getString("target_guid");
        String name = rs1.getString("target_name");
        String type = rs1.getString("target_type");
        String displayName = rs1.getString("display_name");
        String propValue = rs1.getString("property_value");
        // Rows with a missing guid, family guid, name or type are dropped. The concatenated key
        // then skips repeated family and product pairs.
        if (guid == null || pfGuid == null || name == null || type == null) {
          continue;
        }
        String key = pfGuid + guid;
        if (prodGuidMap.containsKey(key)) {
          continue;
        }
        else {
          prodGuidMap.put(key, key);
        }
        FusionProductService t = new FusionProductService(name, type, guid);
        t.setDisplayName(displayName);
        t.addTargetProperty("PRODUCT_TYPE", propValue);
        FusionProductFamilyService pfSvcTarget = pfSvcMap.get(pfGuid);
        if (pfSvcTarget != null) {
          pfSvcTarget.addProductService(t);
        }
      }
    }
    finally {
      JDBCUtil.close(stmt1, rs1);
    }
    // The list follows HashMap iteration order, which need not match the query order.
    return new ArrayList<FusionProductFamilyService>(pfSvcMap.values());
  }

  /**
   * This method deletes the given FA service target.
   *
   * @param svcTargetName
   * @param svcTargetType
   * @param deleteMembers
   * @param conn
   * @param output
   * @throws SQLException
   */
  public static void deleteService(String svcTargetName, String svcTargetType, boolean deleteMembers, Connection conn, StringBuffer output) throws SQLException
  {
    OracleCallableStatement stmt = null;
    // Returns silently for missing inputs, without logging or writing to output.
    if (svcTargetName == null || svcTargetType == null || conn == null) {
      return;
    }
    boolean isCommitted = false;
    // With no buffer supplied, the messages go into a local one and are discarded, though they
    // still reach the log.
    if (output == null) {
      output = new StringBuffer();
    }
    try {
      // Auto-commit is switched off so the delete becomes one transaction, which this method then
      // commits or rolls back itself.
      conn.setAutoCommit(false);
      stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_admin.delete_target(?,?,?,?,?); end;");
      stmt.clearParameters();
      stmt.setString(1, svcTargetName);
      stmt.setString(2, svcTargetType);
      // deleteMembers is passed to mgmt_admin.delete_target as 1 or 0. The fourth and fifth
      // arguments are always 0.
      stmt.setInt(3, deleteMembers ? 1 : 0);
      stmt.setInt(4, 0);
      stmt.setInt(5, 0);
      stmt.execute();
      conn.commit();
      // Set right after the commit, so the finally block rolls back only when execute or commit
      // did not complete.
      isCommitted = true;
      String message = "Successfully deleted FA service target: " + svcTargetName + ": " + svcTargetType + ". Delete Members: " + deleteMembers;
      output.append(message);
      output.append("\n");
      s_log.info("Deleted FA Service target: " + svcTargetName + ":" + svcTargetType + ". Delete Members = " + deleteMembers);
    }
    catch (SQLException ex) {
      // The failure is logged, appended to output and rethrown unchanged, so callers get both the
      // message and the exception.
      String message = "Error deleting FA Service target: " + svcTargetName + ":" + svcTargetType + ". Delete Members: " + deleteMembers + ". Exception: " + ex.getMessage();
      s_log.error(message, ex);
      output.append(message);
      output.append("\n");
      throw ex;
    }
    finally {
      // Runs on every path, including exceptions other than SQLException, so an uncommitted delete
      // is always handed to forceTransactionRollback.
      if (!isCommitted) {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(stmt);
    }
  }

  /**
   * This method gets the service from ASLM along with its Beacons and Tests.
   *
   * @param fusionService
   * @param connection
   * @return
   * @throws SQLException
   * @throws AslmException
   */
  public static FusionService getService(FusionService fusionService, Connection connection) throws SQLException, AslmException
  {

    ServiceManager aslmServiceManager = AslmManagerFactory.getFactory().getServiceManager();
    // Instance and product family services are looked up as aggregate services. Any other
    // FusionService, such as a product service, is looked up as a plain one.
    boolean aggSvcFlag = false;
    if (fusionService instanceof FusionInstanceService || fusionService instanceof FusionProductFamilyService) {
      aggSvcFlag = true;
    }
    // The ASLM service is stored on the FusionService. updateService later reads it back through
    // getAslmService to decide what already exists.
    Service aslmService = aslmServiceManager.getService(fusionService.getName(), fusionService.getType(), aggSvcFlag, connection);
    fusionService.setAslmService(aslmService);
    fusionService.setSystem(aslmService.getSystem());
    fusionService.setAvailType(aslmService.getAvailType());
    fusionService.setAvailCriteria(aslmService.getAvailabilityCriteria());
    List<ServiceBeacon> serviceBeacons = aslmService.getBeacons();
    // Each ASLM beacon is copied into a FusionServiceBeacon. Afterwards a single query fills in
    // the display name and current status for the service's whole beacon list.
    if (serviceBeacons != null) {
      for (ServiceBeacon beacon : serviceBeacons) {
        FusionServiceBeacon fsBeacon = new FusionServiceBeacon(beacon.getName(), beacon.getType(), beacon.getGuid());
        fsBeacon.setKey(beacon.isKey());
        fsBeacon.setPlatform(beacon.getPlatform());
        fsBeacon.setEmdUrl(beacon.getAgentURL());
        fsBeacon.setLocal(beacon.isLocal());
        fusionService.addBeacon(fsBeacon);
      }
      updateBeaconsStatus(fusionService.getBeacons(), connection);
    }
    List<Test> serviceTests = aslmService.getTests();
    if (serviceTests != null) {
      for (Test test : serviceTests) {
        // Transaction data is fetched with one call per test. Its representative flag becomes the
        // test's key-test flag, which is then copied onto the FusionServiceTest.
        TransactionData td = aslmServiceManager.getServiceTestTransactionData(aslmService.getName(), aslmService.getType(), test, connection);
        test.setKeyTest(td.getIsRepresentative());
        FusionServiceTest fsTest = new FusionServiceTest(test.getName(), test.getType(), test.getGuid());
        // Tests loaded here start as NOT_MODIFIED, configured and untouched. updateService sends
        // MODIFIED tests through modifyTestTransactionData and all others through
        // addTestToService.
        fsTest.setMode(Mode.NOT_MODIFIED);
        fsTest.setConfigured(true);
        fsTest.setTouched(false);
        fsTest.setTransactionData(td);
        fsTest.setKeyTest(test.iskeyTest());
        fsTest.extractKeyInformation();
        fusionService.addTest(fsTest);
      }
    }
    return fusionService;
  }

  /**
   * This method updates the service data (system, beacons, tests and sub-services) for already existing services.
   *
   * @param fusionService
   * @param connection
   * @throws SQLException
   * @throws AslmException
   * @throws AssociationException
   */
  public static void updateService(FusionService fusionService, Connection connection) throws SQLException, AslmException, AssociationException
  {
    // Relies on getService having stored the ASLM service earlier. The FusionService holds the
    // desired state, and aslmService holds the state already saved.
    Service aslmService = fusionService.getAslmService();
    ServiceManager aslmServiceManager = AslmManagerFactory.getFactory().getServiceManager();
    // A system is added only when the saved service has none, or has one without a name. For a
    // product service, the system's members are replaced by the product target's critical targets,
    // each marked critical. Other service kinds keep the system as set on the FusionService.
    if (aslmService.getSystem() == null || aslmService.getSystem().getName() == null) {
      ServiceSystem system = fusionService.getSystem();
      if (fusionService instanceof FusionProductService) {
        FusionAppTarget depTarget = ((FusionProductService) fusionService).getProductTarget();
        List<FusionAppTarget> criticalTargets = getServiceCriticalTargets(depTarget.getName(), depTarget.getType(), connection);
        List<SystemMember> systemMembers = new ArrayList<SystemMember>();
        for (FusionAppTarget criticalTarget : criticalTargets) {
          SystemMember sm = aslmServiceManager.newSystemMember(criticalTarget.getName(), criticalTarget.getType());
          sm.setCritical(true);
          systemMembers.add(sm);
        }
        system.setMemberTargets(systemMembers);
      }
      aslmServiceManager.addSystemToService(fusionService.getName(), fusionService.getType(), system, connection);
    }
    List<ServiceBeacon> serviceBeacons = new ArrayList<ServiceBeacon>();
    // Beacons are matched by name only, so a beacon already on the saved service is skipped even
    // if its key, platform or agent URL differs here.
    for (FusionServiceBeacon beacon : fusionService.getBeacons()) {
      ServiceBeacon serviceBeacon = aslmServiceManager.newServiceBeacon(beacon.getName());
      serviceBeacon.setKey(beacon.isKey());
      serviceBeacon.setPlatform(beacon.getPlatform());
      serviceBeacon.setAgentURL(beacon.getEmdUrl());
      serviceBeacon.setLocal(beacon.isLocal());
      if (!isBeaconExists(serviceBeacon, aslmService.getBeacons())) {
        serviceBeacons.add(serviceBeacon);
      }
    }
    if (serviceBeacons.size() > 0) {
      aslmServiceManager.addBeaconToService(fusionService.getName(), fusionService.getType(), serviceBeacons, connection);
    }
    List<Test> serviceTests = new ArrayList<Test>();
    for (FusionServiceTest test : fusionService.getTests()) {
      // updateKeyInformation runs before the key flag is read. The flag is written into the
      // transaction data as its representative setting before that data is attached to the new
      // Test.
      test.updateKeyInformation();
      test.getTransactionData().setIsRepresentative(test.isKeyTest());
      Test serviceTest = aslmServiceManager.newTest(test.getName(), test.getType());
      serviceTest.setTransactionData(test.getTransactionData());
      serviceTest.setEnabled(true);
      serviceTest.setKeyTest(test.isKeyTest());
      // Each MODIFIED test is updated with its own call. Every other mode, NOT_MODIFIED included,
      // goes into the list that is passed to addTestToService in a single call.
      if (test.getMode() == Mode.MODIFIED) {
        aslmServiceManager.modifyTestTransactionData(fusionService.getName(), fusionService.getType(), serviceTest, connection);
      }
      else {
        serviceTests.add(serviceTest);
      }
    }
    if (serviceTests.size() > 0) {
      aslmServiceManager.addTestToService(fusionService.getName(), fusionService.getType(), serviceTests, connection);
    }
    List<Service> depServices = new ArrayList<Service>();
    // Build the aslm objects of the sub-services of aggregate services
    if (fusionService instanceof FusionInstanceService) {
      FusionInstanceService pis = ((FusionInstanceService) fusionService);
      for (FusionProductFamilyService pfService : pis.getProductFamilyServices()) {
        Service depService = aslmServiceManager.newService(pfService.getName(), pfService.getType());
        depServices.add(depService);
      }
    }
    else if (fusionService instanceof FusionProductFamilyService) {
      FusionProductFamilyService pfs = ((FusionProductFamilyService) fusionService);
      for (FusionProductService prodService : pfs.getProductServices()) {
        Service depService = aslmServiceManager.newService(prodService.getName(), prodService.getType());
        depServices.add(depService);
      }
    }
    // Only instance and product family services with at least one sub-service reach this block;
    // product services never do.
    if (depServices.size() > 0) {
      AggregateService aslmAggService = aslmServiceManager.newAggregateService(fusionService.getName(), fusionService.getType());
      aslmAggService.setAvailType(fusionService.getAvailType());
      aslmAggService.setAvailabilityCriteria(fusionService.getAvailCriteria());
      // The aggregate carries the FusionService's availability type and criteria, with propagating
      // set to 0 and no time zone. The sub-service list is passed as the first list and an empty
      // list as the second.
      aslmAggService.setPropagating(0);
      aslmAggService.setTimeZone(null);
      aslmServiceManager.modifySubSvcToAggregateService(aslmAggService, depServices, new ArrayList<>(), connection);
      // ManageableEntity takes the type first, then the name. Each sub-service gets one
      // destination entry, and saveAssocInstances records an 'app_composite_contains' association
      // from the aggregate to each of them, the association type the lookup queries above follow.
      ManageableEntity[] destTgts = new ManageableEntity[depServices.size()];
      for (int i = 0; i < depServices.size(); i++) {
        destTgts[i] = new ManageableEntity(depServices.get(i).getType(), depServices.get(i).getName());
      }
      ManageableEntity srcTgt = new ManageableEntity(aslmAggService.getType(), aslmAggService.getName());
      AssociationManager mgr = AssociationManager.instance();
      String assocType = "app_composite_contains";
      mgr.saveAssocInstances(connection, assocType, srcTgt, destTgts, null);
    }
  }

  /**
   * This method creates the given FA service in OMS using the aslm APIs.
   *
   * @param fusionService
   * @param connection
   * @return
   * @throws SQLException
   * @throws AslmException
   * @throws AssociationException
   */
  public static String createService(FusionService fusionService, Connection connection) throws SQLException, AslmException, AssociationException
  {
    // Every ASLM object for the new service uses this unique name. fusionService.getName() is only
    // the proposal, and this method does not change it.
    String serviceName = getUniqueTargetName(fusionService.getName(), connection);
    ServiceManager aslmServiceManager = AslmManagerFactory.getFactory().getServiceManager();
    Service aslmCreateService = null;
    String serviceDisplayName = null;
    FusionAppTarget depTarget = null;
    // Create a system for this service. The system will contain only critical components.
    if (fusionService instanceof FusionProductService) {
      // The product target's critical targets become the system's members, each marked critical,
      // replacing any members the system had. fusionService.getSystem() must be non-null here.
      depTarget = ((FusionProductService) fusionService).getProductTarget();
      serviceDisplayName = fusionService.getDisplayName();
      List<FusionAppTarget> criticalTargets = getServiceCriticalTargets(depTarget.getName(), depTarget.getType(), connection);
      List<SystemMember> systemMembers = new ArrayList<SystemMember>();
      for (FusionAppTarget criticalTarget : criticalTargets) {
        SystemMember sm = aslmServiceManager.newSystemMember(criticalTarget.getName(), criticalTarget.getType());
        sm.setCritical(true);
        systemMembers.add(sm);
      }
      fusionService.getSystem().setMemberTargets(systemMembers);
      aslmCreateService = aslmServiceManager.newService(serviceName, fusionService.getType());
    }
    else if (fusionService instanceof FusionProductFamilyService) {
      FusionProductFamilyService pfs = (FusionProductFamilyService) fusionService;
      depTarget = pfs.getProductFamilyTarget();
      serviceDisplayName = fusionService.getDisplayName();
      List<Service> depServices = new ArrayList<Service>();
      for (FusionProductService prodService : pfs.getProductServices()) {
        // Each product service becomes a plain dependent service, referenced by the name the
        // product service carries.
        Service depService = aslmServiceManager.newService(prodService.getName(), prodService.getType());
        depServices.add(depService);
      }
      aslmCreateService = aslmServiceManager.newAggregateService(serviceName, fusionService.getType());
      ((AggregateService) aslmCreateService).setDependentServices(depServices);
    }
    else {
      // This is Fusion Apps Instance Service
      FusionInstanceService pis = (FusionInstanceService) fusionService;
      // Any service that is neither a product nor a product family service is cast to
      // FusionInstanceService above, so other types throw ClassCastException. Here the display
      // name is the unique name itself, while the other two branches use the FusionService's
      // display name.
      depTarget = pis.getInstanceTarget();
      serviceDisplayName = serviceName;
      List<Service> depServices = new ArrayList<Service>();
      for (FusionProductFamilyService pfService : pis.getProductFamilyServices()) {
        // Each product family service is referenced as an aggregate service.
        depServices.add(aslmServiceManager.newAggregateService(pfService.getName(), pfService.getType()));
      }
      aslmCreateService = aslmServiceManager.newAggregateService(serviceName, fusionService.getType());
      ((AggregateService) aslmCreateService).setDependentServices(depServices);
    }
    // These settings apply to every branch. The plain product service branch below overrides the
    // availability type and criteria before saving.
    aslmCreateService.setAvailType(fusionService.getAvailType());
    aslmCreateService.setAvailabilityCriteria(fusionService.getAvailCriteria());
    aslmCreateService.setSystem(fusionService.getSystem());
    aslmCreateService.setTimeZone(fusionService.getTimezone());
    if (aslmCreateService instanceof AggregateService) {
      // Aggregates are saved with createAggregateService. Then the same 'app_composite_contains'
      // associations as in updateService are written from the new aggregate to each dependent
      // service.
      aslmServiceManager.createAggregateService(connection, (AggregateService) aslmCreateService);
      List<Service> depServices = ((AggregateService) aslmCreateService).getDependentServices();
      ManageableEntity[] destTgts = new ManageableEntity[depServices.size()];
      for (int i = 0; i < depServices.size(); i++) {
        destTgts[i] = new ManageableEntity(depServices.get(i).getType(), depServices.get(i).getName());
      }
      ManageableEntity srcTgt = new ManageableEntity(aslmCreateService.getType(), aslmCreateService.getName());
      AssociationManager mgr = AssociationManager.instance();
      String assocType = "app_composite_contains";
      mgr.saveAssocInstances(connection, assocType, srcTgt, destTgts, null);
    }
    else {
      // Plain services are saved with system-component availability combined with AND, in place of
      // the values copied from fusionService above.
      aslmCreateService.setAvailType(ServiceAvailTypeEnum.SYSTEM_COMPONENT);
      aslmCreateService.setAvailabilityCriteria(ServiceAvailLogicEnum.AND);
      aslmServiceManager.saveService(connection, aslmCreateService);
      List<Test> serviceTests = new ArrayList<Test>();
      for (FusionServiceTest test : fusionService.getTests()) {
        test.updateKeyInformation();
        test.getTransactionData().setIsRepresentative(test.isKeyTest());
        Test serviceTest = aslmServiceManager.newTest(test.getName(), test.getType());
        serviceTest.setTransactionData(test.getTransactionData());
        serviceTest.setEnabled(true);
        serviceTest.setKeyTest(test.isKeyTest());
        serviceTests.add(serviceTest);
      }
      List<ServiceBeacon> serviceBeacons = new ArrayList<ServiceBeacon>();
      for (FusionServiceBeacon beacon : fusionService.getBeacons()) {
        ServiceBeacon serviceBeacon = aslmServiceManager.newServiceBeacon(beacon.getName());
        serviceBeacon.setKey(beacon.isKey());
        serviceBeacon.setPlatform(beacon.getPlatform());
        serviceBeacon.setAgentURL(beacon.getEmdUrl());
        serviceBeacon.setLocal(beacon.isLocal());
        serviceBeacons.add(serviceBeacon);
      }
      // Beacons and tests are added only when both lists are non-empty. If either is empty,
      // neither is added and no availability configuration is saved.
      if (serviceTests.size() > 0 && serviceBeacons.size() > 0) {
        aslmServiceManager.addBeaconToService(aslmCreateService.getName(), aslmCreateService.getType(), serviceBeacons, connection);
        aslmServiceManager.addTestToService(aslmCreateService.getName(), aslmCreateService.getType(), serviceTests, connection);
        // Save the availability configuration with the service's own tests, beacons and system.
        AggregateService aslmAggSvc = aslmServiceManager.newAggregateService(aslmCreateService.getName(), aslmCreateService.getType());
        // These use the FusionService's own availability type and criteria, not the
        // SYSTEM_COMPONENT and AND values saved with the service. The cast below requires the
        // connection object itself to implement OracleConnection.
        aslmAggSvc.setAvailType(fusionService.getAvailType());
        aslmAggSvc.setAvailabilityCriteria(fusionService.getAvailCriteria());
        aslmAggSvc.setTests(serviceTests);
        aslmAggSvc.setBeacons(serviceBeacons);
        aslmAggSvc.setSystem(aslmCreateService.getSystem());
        aslmServiceManager.saveSvcAvailConfig((OracleConnection) connection, aslmAggSvc);
      }
    }
    // Runs last for every branch. depTarget must be non-null; it is the product, product family or
    // instance target the service was built from.
    updateServiceProperties(aslmCreateService.getName(), aslmCreateService.getType(), serviceDisplayName, depTarget.getName(), depTarget.getType(), connection);
    // The caller gets the unique name, which may differ from fusionService.getName().
    return serviceName;
  }

  /**
   * Returns true when any beacon in the list has the same name as the given one; no other beacon
   * fields are compared. A null beacon, null list or empty list gives false, and every name in the
   * list must be non-null because getName() is dereferenced.
   */
  private static boolean isBeaconExists(ServiceBeacon beacon, List<ServiceBeacon> beaconList)
  {
    boolean exists = false;
    if (beacon == null || beaconList == null || beaconList.size() <= 0) {
      return exists;
    }
    for (ServiceBeacon beaconToCheck : beaconList) {
      if (beaconToCheck.getName().equals(beacon.getName())) {
        exists = true;
        break;
      }
    }
    return exists;
  }

}
