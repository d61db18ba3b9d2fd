/*
 * Holds the SQL and PL/SQL text used to walk the target hierarchy in the repository. The queries
 * go down one 'app_composite_contains' association per step: an instance target found by name,
 * then its product-family children, then their product children. The service queries follow the
 * same chain for the service targets. Plain queries take ? values bound in order on a prepared
 * statement. The begin...end blocks are for callable statements, where a leading ?:= is an out
 * parameter that must be registered before execution. Upper-case words inside in(...) are not bind
 * markers: callers must replace them with a comma-separated value list before preparing.
 */
package oracle.sysman.emfa.services.sql;

public class ServicesSqlConstants {

    /**
     * Binds the instance target name and returns guid, name, type and display name in that column
     * order.
     */
    public static final String GET_FA_INSTANCE_QUERY = "select t1.target_guid, t1.target_name, t1.target_type, t1.display_name "
            + "from mgmt_targets t1 "
            + "where target_name = ? "
            + "and target_type = 'fusion_apps_instance'";

    /**
     * Binds the instance GUID, such as the one from GET_FA_INSTANCE_QUERY; the LIKE pattern
     * accepts every type starting with fusion_apps_pf, and each underscore in it also matches any
     * single character.
     */
    public static final String GET_FA_PFS_QUERY = "select t1.target_guid, t1.target_name, t1.target_type, t1.display_name "
            + "from mgmt_targets t1, gc_assoc_instances assoc "
            + "where assoc.source_me_guid = ? "
            + "and assoc.assoc_type = 'app_composite_contains' "
            + "and assoc.dest_me_guid = t1.target_guid "
            + "and t1.target_type like 'fusion_apps_pf%'";

    // PF_GUIDS indicated in the query needs to be replaced with the product family guids present in input.
    public static final String GET_FA_PRODUCTS_QUERY = "select assoc.source_me_guid, t1.target_guid, t1.target_name, t1.target_type, t1.display_name "
            + "from mgmt_targets t1, gc_assoc_instances assoc "
            + "where assoc.source_me_guid in (PF_GUIDS) "
            + "and assoc.assoc_type = 'app_composite_contains' "
            + "and assoc.dest_me_guid = t1.target_guid "
            + "and t1.target_type like 'fusion_apps_product%'";

    /**
     * Binds member target name, then member type; each containing weblogic_domain is joined to its
     * serviceURL property, so a product in no domain, or a domain without that property, yields no
     * rows.
     */
    public static final String GET_DOMAIN_FOR_PRODUCT_TARGET = "select mem.aggregate_target_name, mem.aggregate_target_type, prop.property_value "
            + "from mgmt$target_flat_members mem, mgmt_target_properties prop "
            + "where mem.member_target_name = ? "
            + "and mem.member_target_type = ? "
            + "and mem.aggregate_target_type = 'weblogic_domain' "
            + "and mem.aggregate_target_guid = prop.target_guid "
            + "and prop.property_name = 'serviceURL'";

    /**
     * The first ? is the function result and must be registered as an out parameter; the second is
     * the input name.
     */
    public static final String GET_UNIQUE_TARGET_NAME = "begin ?:= fa_service_discovery.get_unique_target_name(?); end;";

    public static final String UPDATE_SVC_TARGET_PROPS = "begin fa_service_discovery.update_svc_target_props(?,?,?,?,?); end;";

    public static final String GET_SVC_CRITICAL_TARGETS = "begin ?:= fa_service_discovery.get_critical_targets(?,?); end;";

    public static final String DELETE_FA_SERVICE = "begin mgmt_admin.delete_target(?,?,?,?,?); end;";

    /**
     * Goes one association step upward: binds the child name and type and returns each composite
     * parent, so a target with two parents gives two rows.
     */
    public static final String GET_PARENT_SERVICE = "select t2.target_name, t2.target_type, t2.target_guid "
            + "from mgmt_targets t1, mgmt_targets t2, gc_assoc_instances assoc "
            + "where t1.target_name = ? "
            + "and t1.target_type = ? "
            + "and t1.target_guid = assoc.dest_me_guid "
            + "and t2.target_guid = assoc.source_me_guid "
            + "and assoc.assoc_type = 'app_composite_contains'";

    /**
     * The mirror of GET_PARENT_SERVICE: binds the parent name and type and returns the GUID of
     * each direct member.
     */
    public static final String GET_MEMBER_SVC_GUIDS = " select assoc.dest_me_guid "
            + "   from mgmt_targets t1, gc_assoc_instances assoc "
            + "   where t1.target_name = ? "
            + "   and t1.target_type = ? "
            + "   and t1.target_guid = assoc.source_me_guid "
            + "   and assoc.assoc_type = 'app_composite_contains'";

    /**
     * Finds the instance service by the value of its INSTANCE_NAME property, not by its own target
     * name.
     */
    public static final String GET_FA_INSTANCE_SVC_QUERY = "select t1.target_name, t1.target_type, t1.target_guid, t1.display_name "
            + "from mgmt_targets t1, mgmt_target_properties prop "
            + "where t1.target_type = 'fusion_apps_instance_service' "
            + "and t1.target_guid = prop.target_guid "
            + "and prop.property_name = 'INSTANCE_NAME' "
            + "and prop.property_value = ?";

    public static final String GET_FA_PF_SVCS_QUERY = "select t1.target_guid, t1.target_name, t1.target_type, t1.display_name, prop.property_value "
            + "from mgmt_targets t1, gc_assoc_instances assoc, mgmt_target_properties prop "
            + "where assoc.source_me_guid = ? "
            + "and assoc.assoc_type = 'app_composite_contains' "
            + "and assoc.dest_me_guid = t1.target_guid "
            + "and t1.target_type = 'fusion_apps_pf_service' "
            + "and t1.target_guid = prop.target_guid "
            + "and prop.property_name = 'PRODUCT_FAMILY_TYPE'";

    /**
     * Replace PF_SVC_GUIDS with the product-family service GUIDs, for example from
     * GET_FA_PF_SVCS_QUERY; the last column is the PRODUCT_TYPE property value.
     */
    public static final String GET_FA_PRODUCT_SVCS_QUERY = "select assoc.source_me_guid, t1.target_guid, t1.target_name, t1.target_type, t1.display_name, prop.property_value "
            + "from mgmt_targets t1, gc_assoc_instances assoc, mgmt_target_properties prop "
            + "where assoc.source_me_guid in (PF_SVC_GUIDS) "
            + "and assoc.assoc_type = 'app_composite_contains' "
            + "and assoc.dest_me_guid = t1.target_guid "
            + "and t1.target_type = 'fusion_apps_product_service' "
            + "and t1.target_guid = prop.target_guid "
            + "and prop.property_name = 'PRODUCT_TYPE'";

    /**
     * Replace PROD_GUIDS first; there is no assoc_type filter, so a source GUID appears once for
     * each matching cluster app and can repeat.
     */
    public static final String GET_CRITICAL_COMP_STATUS_QUERY = "select assoc.source_me_guid "
            + "from gc$assoc_instances assoc, mgmt_targets t2 "
            + "where assoc.source_me_guid in (PROD_GUIDS) "
            + "and assoc.dest_me_guid = t2.target_guid "
            + "and t2.target_type = 'fusion_apps_cluster_app'";

    /**
     * Replace BEACON_IDS with target GUIDs; only availability rows whose end_collection_timestamp
     * is null are kept.
     */
    public static final String GET_BEACON_AVAILABILITY = "select tgt.target_guid, tgt.display_name, avail.current_status "
            + "from mgmt_targets tgt, mgmt_availability avail "
            + "where tgt.target_guid in (BEACON_IDS) "
            + "and tgt.target_guid = avail.target_guid "
            + "and avail.end_collection_timestamp is null";
}
