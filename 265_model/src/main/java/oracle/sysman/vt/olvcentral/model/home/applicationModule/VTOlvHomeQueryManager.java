/*
 * Builds SQL text for the OLV home views as static, stateless string builders; callers run each
 * string themselves and bind its ? placeholders in order. Fixed target types are written into the
 * text, while caller-supplied names and type lists are quoted and escaped through escapeLiteral
 * and toLiteralList before being embedded. Several queries use Oracle's (+) outer-join marker, so
 * rows on the driving table are kept when the joined metric or availability row is absent. No
 * method keeps state, so calls may be made in any order.
 */
package oracle.sysman.vt.olvcentral.model.home.applicationModule;

import java.util.List;

public class VTOlvHomeQueryManager {

  // query to retrieve the target guid of the OLV cloud target
  public static String getOlvCloudTargetGuidQuery() {
    StringBuilder query = new StringBuilder();

    // The cloud type is written as a literal, so the query takes no bind parameters and returns
    // the guid of every row of that type.
    query.append("select target_guid from mgmt_targets where target_type='");
    query.append("oracle_vt_olv_cloud");
    query.append("'");
    return query.toString();
  }  
  
  // query to retrieve the target guid of a target by its name and type
  public static String getTargetGuidByTargetNameAndTypeQuery() {
    StringBuilder query = new StringBuilder();
    
    query.append("select target_guid from mgmt_targets where ");   
    // Binds, in order: target name, then target type.
    query.append(" target_name = ? and target_type = ?");
    return query.toString();
  }  
  
  // query to retrieve list of all the OLV Targets (Manager, Datacenter, Cluster, Server, GVM) in a flat structure
  public static String getAllVTOlvTargetsQuery() {
    StringBuilder query = new StringBuilder();
    
    // The outer select wraps the union so the order by applies to all five arms together rather
    // than to the last one alone.
    query.append(" select * from (");
    // Every arm yields the same 18 columns in the same positions, and the union takes its column
    // names from this first arm, so later arms may leave nulls unaliased. TARGET_SEQUENCE runs
    // from 1 for managers to 5 for guests, so after sorting each level comes before its children.
    // A cluster row (sequence 3), for example, fills the datacenter and manager parent columns and
    // leaves the server and cluster parent columns null.
    query.append(" select 1 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, null as PVS_TARGET_GUID, null as PVS_TARGET_NAME, null as PVS_TARGET_TYPE, null as PCL_TARGET_GUID, null as PCL_TARGET_NAME, null as PCL_TARGET_TYPE, null as PDC_TARGET_GUID, null as PDC_TARGET_NAME, null as PDC_TARGET_TYPE, null as POLVM_TARGET_GUID, null as POLVM_TARGET_NAME, null as POLVM_TARGET_TYPE, STATUS, null as GVM_STATE from VT_OLV_MANAGER_FLAT_ASSOC ");
    query.append(" union all ");
    query.append(" select 2 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, null, null, null, null, null, null, null, null, null, POLVM_TARGET_GUID, POLVM_TARGET_NAME, POLVM_TARGET_TYPE, STATUS, null as GVM_STATE from VT_OLV_DC_FLAT_ASSOC ");
    query.append(" union all ");
    query.append(" select 3 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, null, null, null, null, null, null, PDC_TARGET_GUID, PDC_TARGET_NAME, PDC_TARGET_TYPE, POLVM_TARGET_GUID, POLVM_TARGET_NAME, POLVM_TARGET_TYPE, STATUS, null as GVM_STATE from VT_OLV_CL_FLAT_ASSOC ");
    query.append(" union all ");
    query.append(" select 4 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, null, null, null, PCL_TARGET_GUID, PCL_TARGET_NAME, PCL_TARGET_TYPE, PDC_TARGET_GUID, PDC_TARGET_NAME, PDC_TARGET_TYPE, POLVM_TARGET_GUID, POLVM_TARGET_NAME, POLVM_TARGET_TYPE, STATUS, null as GVM_STATE from VT_OLV_VS_FLAT_ASSOC ");
    query.append(" union all ");
    // Guest rows are the only ones that fill all four parent column groups; GVM_STATE is null in
    // every arm.
    query.append(" select 5 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, PVS_TARGET_GUID, PVS_TARGET_NAME, PVS_TARGET_TYPE , PCL_TARGET_GUID, PCL_TARGET_NAME, PCL_TARGET_TYPE, PDC_TARGET_GUID, PDC_TARGET_NAME, PDC_TARGET_TYPE, POLVM_TARGET_GUID, POLVM_TARGET_NAME, POLVM_TARGET_TYPE, STATUS, NULL from VT_OLV_GVM_FLAT_ASSOC_NO_STATE ");
    query.append(" ) order by TARGET_SEQUENCE");
    
    return query.toString();
  }  
  
  
  // query to retrieve list of OLV NYM entities along with its association to OLV target
  public static String getOlvNYMEntitiesQuery() {
    StringBuilder query = new StringBuilder();
    
    // The comma join with the tracking table keeps only associations whose entity guid also
    // appears there; nothing is bound.
    query.append("select a.ENTITY_GUID, a.ENTITY_NAME, a.ENTITY_TYPE, a.OLV_GUID, a.OLV_NAME, a.OLV_TYPE from VT_NYM_OLV_MANAGER_ASSOC a, VT_NYM_TRACKING b where b.ENTITY_GUID = a.ENTITY_GUID");
    return query.toString();
  }
  
  // query to retrieve OLV Target flux information , ie, no. of targets in a type created/deleted for a day 
  public static String getOlvTargetFluxInfoQuery(String parentTargetType, String tfTargetType) {
    StringBuilder query = new StringBuilder();   
    // A null or empty type list selects the five fixed OLV types instead of a caller list.
    boolean ifAllTargets = false;
    
    if (tfTargetType == null || tfTargetType.isEmpty()) {
      ifAllTargets = true;
    }
    
    // Only a cloud parent produces SQL; for any other parent type nothing is appended and an empty
    // string is returned.
    if ("oracle_vt_olv_cloud".equals(parentTargetType)) {
      // The first column is the literal 'created' or 'deleted', which lets the caller tell the two
      // arms apart. Dates are truncated to the day, so counts group per calendar day. The result
      // binds two values in order: the lower bound for created_date, then the one for
      // deleted_date.
      query.append(" (select '").append("created").append("', count(*) as no_targets, trunc(created_date,'dd') as create_delete_date from gc_manageable_entities_hist ");
      query.append("where created_date > ? and entity_type in (");
    
      if (ifAllTargets) {
        query.append(" 'oracle_vt_olv_manager', 'oracle_vt_olv_datacenter', 'oracle_vt_olv_cluster', 'oracle_vt_olv_server', 'oracle_vt_olv_guest'");
      } else {
        // toLiteralList needs a non-null string; it is reached only when tfTargetType is
        // non-empty.
        query.append(toLiteralList(tfTargetType));
      }
      query.append(") ").append("group by trunc(created_date,'dd')) ").append("union all ");
    
      query.append(" (select '").append("deleted").append("', count(*) as no_targets, trunc(deleted_date,'dd') from gc_manageable_entities_hist ");
      query.append("where deleted_date is not null and deleted_date > ? and entity_type in (");
      
      // This is the same test as ifAllTargets, so both arms always use the same type list.
      if (tfTargetType == null || tfTargetType.isEmpty()) {
        query.append(" 'oracle_vt_olv_manager', 'oracle_vt_olv_datacenter', 'oracle_vt_olv_cluster', 'oracle_vt_olv_server', 'oracle_vt_olv_guest'");
      } else {
        query.append(toLiteralList(tfTargetType));
      }
      query.append(") ").append("group by trunc(deleted_date,'dd')) ");
    }
 
    return query.toString();
  }   
  
  // query to retrieve the no. of targets created under the given datacenters, per load timestamp
  public static String getOlvTargetFluxInfoQuery(List<String> parentTargetName) {
    StringBuffer query = new StringBuffer();   
    StringBuffer inClauseValue = new StringBuffer();
    
    for (String zoneName : parentTargetName) {
      inClauseValue.append("'").append(escapeLiteral(zoneName)).append("',");
    }
    // Drops the trailing comma; for example, names dc1 and dc'2 give 'dc1','dc''2'. The list must
    // hold at least one name: on an empty buffer the delete start would be -1 and throw
    // StringIndexOutOfBoundsException.
    inClauseValue.delete(inClauseValue.length()-1, inClauseValue.length());
    
    // Each of the three arms counts the targets of one flat association view per load_timestamp
    // and binds one lower bound, so the caller supplies three timestamps, one per arm, in order.
    query.append(" (select '").append("created").append("', count(*) as no_targets, load_timestamp as create_delete_date from gc_manageable_entities em, VT_VSP_FLAT_ASSOC_NOSTATUS vsp");
    query.append(" where em.ENTITY_GUID = vsp.TARGET_GUID  ");
    query.append(" and vsp.PZONE_TARGET_TYPE = '").append("oracle_vt_olv_datacenter").append("'");
    query.append(" and vsp.PZONE_TARGET_NAME IN (");
    query.append(inClauseValue);
    query.append(")");
    query.append(" and  em.load_timestamp > ? ");
    query.append(" group by em.load_timestamp)");

    // UNION ALL keeps rows that are equal in timestamp and count across the three arms.
    query.append(" union all ");
    query.append(" (select '").append("created").append("', count(*) as no_targets, load_timestamp as create_delete_date from gc_manageable_entities em, VT_VS_FLAT_ASSOC_NOSTATUS vs");
    query.append(" where em.ENTITY_GUID = vs.TARGET_GUID  ");
    query.append(" and vs.PZONE_TARGET_TYPE = '").append("oracle_vt_olv_datacenter").append("'");
    query.append(" and vs.PZONE_TARGET_NAME IN (");
    query.append(inClauseValue);
    query.append(")");
    query.append(" and  em.load_timestamp > ? ");     
    query.append(" group by em.load_timestamp)");    
    
    query.append(" union all ");
    query.append(" (select '").append("created").append("', count(*) as no_targets, load_timestamp as create_delete_date from gc_manageable_entities em, VT_GVM_FLAT_NO_STATE_ASSOC gvm");
    query.append(" where em.ENTITY_GUID = gvm.TARGET_GUID  ");
    query.append(" and gvm.PZONE_TARGET_TYPE = '").append("oracle_vt_olv_datacenter").append("'");
    query.append(" and gvm.PZONE_TARGET_NAME IN (");
    query.append(inClauseValue);
    query.append(")");
    query.append(" and  em.load_timestamp > ? ");     
    query.append(" group by em.load_timestamp)");    
 
    return query.toString();
  }   
  
  /**
   * Cloud parents skip the flat-members join, so the name list is then unused; it is still read,
   * and an empty list leaves nothing to trim.
   */
  public static String getOlvServerPerfQuery(List<String> parentTargetName, String parentTargetType) {
    StringBuffer query = new StringBuffer();
    StringBuffer inClauseValue = new StringBuffer();
    
    for (String dcName : parentTargetName) {
      inClauseValue.append("'").append(escapeLiteral(dcName)).append("',");
    }
    // The trim is guarded, so an empty list is allowed here, unlike in the list-based flux query.
    if (inClauseValue.length() > 0) {
      inClauseValue.delete(inClauseValue.length()-1, inClauseValue.length());
    }
       
    query.append(" select t.target_name as vs_name, m.value as metric_value from gc_metric_values_latest m, mgmt_targets t");

    if (!"oracle_vt_olv_cloud".equals(parentTargetType)) {
      query.append(", MGMT$TARGET_FLAT_MEMBERS f ");
    }
    
    // The (+) markers make the metric table the optional side, so every server is listed, and
    // metric_value is null where no OLVServer_Load row exists for the bound column name.
    query.append(" where t.target_guid = m.entity_guid(+) and m.entity_type(+) = 'oracle_vt_olv_server' and t.target_type = 'oracle_vt_olv_server' ");
    query.append(" and m.metric_group_name(+) = 'OLVServer_Load' and m.metric_column_name(+) = ? ");
    
    // Non-cloud parents limit servers to flat members of the named aggregates of the given type;
    // the type is escaped and embedded, so the only bind is still the metric column name.
    if (!"oracle_vt_olv_cloud".equals(parentTargetType)) {
      query.append(" and t.target_guid = f.member_target_guid ");
      query.append(" and f.aggregate_target_name IN (").append(inClauseValue).append(")");
      query.append(" and f.aggregate_target_type = '").append(escapeLiteral(parentTargetType)).append("' ");
    }
    
    return query.toString();  
  }
  
  /**
   * Same query with a single parent name supplied as a bind: for a non-cloud parent the binds are
   * the metric column name, then the aggregate name; for a cloud parent only the metric column
   * name is bound.
   */
  public static String getOlvServerPerfQuery(String parentTargetType) {
    StringBuilder query = new StringBuilder();
     
    query.append(" select t.target_name as vs_name, m.value as metric_value from gc_metric_values_latest m, mgmt_targets t");

    if (!"oracle_vt_olv_cloud".equals(parentTargetType)) {
      query.append(", MGMT$TARGET_FLAT_MEMBERS f ");
    }
    
    query.append(" where t.target_guid = m.entity_guid(+) and m.entity_type(+) = 'oracle_vt_olv_server' and t.target_type = 'oracle_vt_olv_server' ");
    query.append(" and m.metric_group_name(+) = 'OLVServer_Load' and m.metric_column_name(+) = ? ");
    
    if (!"oracle_vt_olv_cloud".equals(parentTargetType)) {
      query.append(" and t.target_guid = f.member_target_guid ");
      query.append(" and f.aggregate_target_name = ? ");     
      query.append(" and f.aggregate_target_type = '").append(escapeLiteral(parentTargetType)).append("' ");
    }
    
    return query.toString();  
  }

  /**
   * Counts the member targets of one aggregate per type and availability status, binding the
   * aggregate name and then its type. The outer join keeps members with no availability row, and
   * they are counted under a null status.
   */
  public static String getOlvTargetGenInfoQuery() {
    StringBuilder query = new StringBuilder();
    
    query.append(" select f.member_target_type, a.current_status, count(f.member_target_type) ");
    query.append(" from mgmt$target_flat_members f, mgmt_current_availability a ");
    query.append(" where f.member_target_guid = a.target_guid(+) ");
    query.append(" and f.aggregate_target_name = ? and f.aggregate_target_type = ? ");
    query.append(" and f.member_target_type in ('oracle_vt_olv_guest', 'oracle_vt_olv_server', 'oracle_vt_olv_cluster', 'oracle_vt_olv_datacenter', 'oracle_vt_olv_manager') ");
    query.append(" group by f.member_target_type, a.current_status order by f.member_target_type ");
    
    return query.toString();
  }
  
  /**
   * Reads the configured total memory and disk space for one datacenter; the target name is the
   * only bind.
   */
  public static String getDatacenterDetailsQuery() {
    StringBuilder query = new StringBuilder();
    
    query.append("select cfg.total_memory_gb mem_avail, cfg.total_diskspace_gb storage_avail ");
    query.append("from GP_VT_OLV_DATACENTER_CONFIG cfg ");
    query.append("where cfg.target_name = ? ");
    
    return query.toString();  
  }

  // doubles single quotes so the value can be embedded in a quoted SQL literal
  private static String escapeLiteral(String value) {
    // Null passes through unchanged; for example, dc'2 becomes dc''2.
    return value == null ? null : value.replace("'", "''");
  }

  // turns a comma separated list of (optionally quoted) values into quoted SQL literals
  private static String toLiteralList(String values) {
    StringBuilder list = new StringBuilder();
    // values must not be null. Each item is trimmed and loses one pair of enclosing quotes, so "a,
    // 'b'" gives 'a', 'b'. A lone quote is shorter than two characters, so it keeps its quote and
    // is escaped to ''''.
    for (String item : values.split(",")) {
      String value = item.trim();
      if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
        value = value.substring(1, value.length() - 1);
      }
      if (list.length() > 0) {
        list.append(", ");
      }
      list.append("'").append(escapeLiteral(value)).append("'");
    }
    return list.toString();
  }

}
