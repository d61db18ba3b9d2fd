/*
 * Holds the SQL text that the Siebel enterprise home pages run against the Enterprise Manager
 * repository tables for targets, current availability, target properties and target associations.
 * Each constant is a complete statement with positional `?` binds. The callers must bind these in
 * the order they appear. Most queries find a starting target GUID from a name and type, then walk
 * `gc_assoc_instances` from `source_me_guid` to `dest_me_guid` to reach related targets. Property
 * lookups compare `property_name` case-insensitively through `UPPER`.
 */
package oracle.sysman.siebel.enthome;

public class EntHomeSqls
{
  /**
   * Binds target name then target type. The query walks `app_composite_contains` associations
   * three hops down from that target. It returns the name and current status of the targets at the
   * third hop, ordered by status.
   */
  public static final String getEnterpriseComponents =
    "select t.target_name target ," +
    " s.current_status status " +
    "from mgmt_targets t , mgmt_current_availability s " +
    "where t.target_guid in " +
    " ( " +
    " select dest_me_guid from gc_assoc_instances a " +
    " where source_me_guid in " +
    " ( " +
    " select dest_me_guid from gc_assoc_instances a " +
    " where source_me_guid in " +
    " ( " +
    " select a.dest_me_guid from gc_assoc_instances a " +
    " where a.source_me_guid = " +
    "  (select target_guid from mgmt_targets " +
    " where " +
    " target_name = ? and " +
    "  target_type = ?) " +
    "  and a.assoc_type='app_composite_contains' ) " +
    " and a.assoc_type='app_composite_contains' ) " +
    " and a.assoc_type='app_composite_contains' ) " +
    " and t.target_guid = s.target_guid " +
    " order by s.current_status";
  
  /**
   * Binds target name then target type. It takes one `app_composite_contains` hop, then a
   * `hosted_by` hop, and keeps only `host` targets. The OS column joins the OS and VERSION
   * instance properties with one space, so "Linux" and "5.4" give "Linux 5.4". The joins are inner
   * joins, so a host that lacks either property, or has no availability row, is left out.
   */
  public static final String getHostsInfo = "SELECT t.target_name  target_name ," +
    " c.current_status status , p1.property_value || ' ' ||p2.property_value OS ," +
    " t.target_guid target_guid " +
    " FROM MGMT_TARGETS t , MGMT_CURRENT_AVAILABILITY c , MGMT_TARGET_PROPERTIES p1 ," +
    "MGMT_TARGET_PROPERTIES p2 " +
    " WHERE t.target_guid IN " +
    " ( " +
    " SELECT a.dest_me_guid FROM gc_assoc_instances a " +
    "  WHERE a.source_me_guid IN " +
    " ( " +
    " SELECT a.dest_me_guid FROM gc_assoc_instances a " +
    " WHERE a.source_me_guid = " +
    "  (SELECT target_guid FROM MGMT_TARGETS " +
    " WHERE " +
    " target_name = ? AND " +
    "  target_type = ?) " +
    "  and a.assoc_type='app_composite_contains' ) " +
    " and a.assoc_type='hosted_by' ) " +
    " AND t.target_type = 'host' " +
    " AND t.target_guid = c.target_guid " +
    " AND t.target_guid = p1.target_guid " +
    " AND UPPER(p1.property_name) = UPPER('OS') " +
    " AND UPPER(p1.property_type) = UPPER('INSTANCE') " +
    " AND t.target_guid = p2.target_guid " +
    " AND UPPER(p2.property_name) = UPPER('VERSION') " +
    " AND UPPER(p2.property_type) = UPPER('INSTANCE')";

  /**
   * Binds target name then target type. This query reads associations in the reverse direction: it
   * returns the source targets of `provided_by` associations whose destination is the given
   * target. Target types ending in "asvc" are excluded.
   */
  public static final String getEndUserServies ="select t.target_name target ," +
    " c.current_status status " +
    " from gc_assoc_instances a , mgmt_targets t , mgmt_current_availability c " +
    " where a.dest_me_guid =  " +
    "  (" +
    "  select target_guid from mgmt_targets " +
    " where " +
    " target_name = ? and   " +
    " target_type = ? " +
    " ) " +
    "   and a.source_me_guid = t.target_guid " +
    " and t.target_type not like ('%asvc') " +
    " and a.assoc_type = 'provided_by' " + 
    " and t.target_guid = c.target_guid ";

  /**
   * Binds only the enterprise name, because the type is fixed to `siebel_enterprise`. The GUID
   * subquery is compared with `=`, so the enterprise must be associated with at most one distinct
   * `siebel_gateway`. The `INTERNAL_NAME`, `SIEBEL_PORT` and `filesystem:installdir` instance
   * properties become the gateway, gateway_port and gateway_location columns. All three properties
   * must exist, or no row comes back.
   */
  public static final String getGatewayInformation = "SELECT p1.property_value gateway, p3.property_value gateway_location, c.current_status , tgt.timezone_region , p2.property_value gateway_port"
                                              + " from mgmt_targets tgt, mgmt_target_properties p1, mgmt_target_properties p2, mgmt_target_properties p3, mgmt_current_availability c"
                                              + " where tgt.target_guid= ("
                                              + " select distinct dest_me_guid from gc_assoc_instances assoc, mgmt_targets tgt"
                                              + " where assoc.source_me_guid=" 
					      + "  ( "
					      + "  Select target_guid from mgmt_targets where target_name=? AND target_type = 'siebel_enterprise' "
					      + " )  "
                                              + " and tgt.target_type='siebel_gateway' and tgt.target_guid=assoc.dest_me_guid )"
                                              + " AND c.target_guid = tgt.target_guid AND p1.target_guid= tgt.target_guid"
                                              + " AND UPPER(p1.property_name) = UPPER('INTERNAL_NAME') "
                                              + " AND p1.property_type='INSTANCE' "
                                              + " AND p2.target_guid= tgt.target_guid"
                                              + " AND UPPER(p2.property_name) = UPPER('SIEBEL_PORT') "
                                              + " AND p2.property_type='INSTANCE' "
                                              + " AND p3.target_guid= tgt.target_guid"
                                              + " AND UPPER(p3.property_name) = UPPER('filesystem:installdir') "
                                              + " AND p3.property_type='INSTANCE' ";


  /**
   * Binds target name then target type. Returns the `host_name` column of that one target.
   */
  public static final String getSiebelHost = " SELECT host_name FROM MGMT_TARGETS WHERE target_name = ? AND target_type = ? ";

  /**
   * Binds target name then target type. It follows direct associations of any `assoc_type` from
   * the target and removes the listed Siebel target types. It returns name, type and status
   * ordered by status, and the `distinct` collapses several associations to the same target.
   */
  public static final String getDepServices = "select t.target_name target ," +
    " t.target_type type ," +
    " s.current_status status" +
    " from mgmt_targets t , mgmt_current_availability s" +
    " where t.target_guid in " +
    " ( " +
    " select distinct a.dest_me_guid from gc_assoc_instances a " +
    " where a.source_me_guid =  " +
    " (select target_guid from mgmt_targets " +
    " where " +
    " target_name = ? and  " +
    " target_type = ?)  " +
    " ) " +
    " and t.target_guid = s.target_guid " +
    " and t.target_type not in ('siebel_server','siebel_gateway','siebel_dbstore','siebel_enterprise','siebel_component','siebel_component_group','siebel_workflow')  order by s.current_status";

  /**
   * Binds target name then target type. Returns the `siebel_user` and `siebel_password` instance
   * properties of that target as one row. No row comes back unless both properties exist.
   */
  public static final String getSiebelCredFrmGate = "SELECT p1.property_value siebel_user , p2.property_value siebel_password "
                                           + " FROM mgmt_target_properties p1 , mgmt_target_properties p2 , mgmt_targets t "
                                           + " WHERE t.target_name = ? "
                                           + " AND t.target_type = ? "
                                           + " AND t.target_guid = p1.target_guid "
                                           + " AND UPPER(p1.property_name) = UPPER('siebel_user') "
                                           + " AND p1.property_type = 'INSTANCE' "
                                           + " AND t.target_guid = p2.target_guid "
                                           + " AND UPPER(p2.property_name) = UPPER('siebel_password') "
                                           + " AND p2.property_type = 'INSTANCE' ";

  /**
   * Binds only the enterprise name. It finds the single associated `siebel_workflow` target,
   * because the subquery is compared with `=`. The `(+)` outer join on availability still returns
   * the workflow when it has no current-availability row, with a null status.
   */
  public static final String getWorkflowInformation = " SELECT tgt.target_name workflow, c.current_status, tgt.timezone_region "
                                              + " from mgmt_targets tgt, "
                                              + " mgmt_current_availability c "
                                              + " where tgt.target_guid= " 
					      + " ( " 
					      + " select distinct dest_me_guid from gc_assoc_instances assoc, mgmt_targets tgt "
                                              + " where assoc.source_me_guid= "
					      + " ( Select target_guid from mgmt_targets" 
					      + " where  target_name= ? " 
					      + " AND target_type = 'siebel_enterprise') " 
					      + " and tgt.target_type='siebel_workflow' and tgt.target_guid=assoc.dest_me_guid "
                                              + " )  AND c.target_guid(+) = tgt.target_guid ";
  
  /**
   * Its two binds go to `mgmt_target.GET_TARGET_GUID`. It follows two association hops of any type
   * from that GUID. It keeps only `siebel_component_group` targets whose name starts with
   * "Workflow".
   */
  public static final String getWorkflowCompGroup = "select target_name, target_type from mgmt_targets where "
                                            + " target_guid in (select distinct dest_me_guid from gc_assoc_instances where "
                                            + " source_me_guid in (select distinct dest_me_guid from gc_assoc_instances " 
                                            + " where source_me_guid=(mgmt_target.GET_TARGET_GUID(?, ?)))) "
                                            + " and target_type='siebel_component_group' and target_name like 'Workflow%' ";
}
