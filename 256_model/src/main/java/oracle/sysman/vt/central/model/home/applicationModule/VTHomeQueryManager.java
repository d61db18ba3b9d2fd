/*
 * Builds SQL text for the virtualization home views: target counts, request and software library
 * summaries, target creation and deletion trends, server load metrics, zone lists and guest MAC
 * address conflicts. Every method is static and only returns a query string; nothing here runs SQL
 * or keeps state. Callers run the text themselves and must bind each '?' by position, in the order
 * noted per method, and some methods add or drop placeholders depending on their arguments.
 * Methods that take a list of zone names put those names into the SQL as quoted literals, passing
 * each through escapeLiteral first.
 */
package oracle.sysman.vt.central.model.home.applicationModule;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.vt.central.model.util.VTCentralUtil;

/**
 * Has no fields and no instance methods, so the class is a holder of query builders and callers
 * never need an instance.
 */
public final class VTHomeQueryManager {

    /**
     * Query to retrieve the OVM Manager URL
     */
    public static String getOVMManagerURL() {
        // Two binds, target name then target type; the property name 'OVMM_Url' is fixed in the
        // text.
        return " SELECT property_value from mgmt$target_properties where target_name = ? and target_type = ? and property_name = 'OVMM_Url'";
    }

    /**
     * Query to get the count for each type of Target from mgmt tables
     */
    public static String getTargetGenInfoQuery() {
        StringBuilder query = new StringBuilder();
        // Yields one row per (member type, availability status) pair with its member count, so a
        // type whose members are partly up and partly down produces several rows.
        query.append(" select f.member_target_type, a.current_status, count(f.member_target_type) ");
        query.append(" from mgmt$target_flat_members f, mgmt_current_availability a ");
        // The (+) marker makes this an outer join, so members with no row in
        // mgmt_current_availability are still counted, under a null current_status.
        query.append(" where f.member_target_guid = a.target_guid(+) ");
        // Two binds, aggregate target name then aggregate target type.
        query.append(" and f.aggregate_target_name = ? and f.aggregate_target_type = ? ");
        query.append(" and f.member_target_type in ('oracle_vm_guest', 'oracle_vm_server', 'oracle_vm_server_pool', 'oracle_vm_zone', 'oracle_vm_manager') ");
        query.append(" group by f.member_target_type, a.current_status order by f.member_target_type ");
        return query.toString();
    }

    /**
     * Query to retrieve the Exalogic Zone name for the specified OVM Manager Name
     */
    public static String getELZoneNameForOVMM() {
        StringBuilder query = new StringBuilder();
        // One bind, the OVM Manager name; the zone and manager types are fixed literals, and the
        // query returns every zone that has that manager among its flat members.
        query.append("select aggregate_target_name FROM mgmt$target_flat_members ");
        query.append("WHERE aggregate_target_type='").append("oracle_exalogic_zone").append("' ");
        query.append("AND member_target_type='").append("oracle_vm_manager").append("' ");
        query.append("AND member_target_name=?");
        return query.toString();
    }

    /**
     * Query to check whether a Exalogic Zone has already been assigned for the specified OVM Manager
     */
    public static String getIsExalogicZoneConfigured() {
        StringBuilder query = new StringBuilder();
        // Two binds, target name then target type; the result is the 'ExalogicZone' INSTANCE
        // property value.
        query.append("select prop.property_value from mgmt_target_properties prop, mgmt_targets t ");
        query.append("where t.target_guid = prop.target_guid and prop.property_type (+) = 'INSTANCE' and prop.property_name (+) = '");
        query.append("ExalogicZone").append("' ");
        query.append("and t.target_name=? and t.target_type=?");
        return query.toString();
    }

    /**
     * Query to check whether deployment credentials has been manually entered for the specified OVM Manager
     */
    public static String getIsOverrideDeploymentCredentials() {
        StringBuilder query = new StringBuilder();
        // Built like getIsExalogicZoneConfigured, but reads the 'ExalogicCredOverride' property;
        // two binds, target name then type.
        query.append("select prop.property_value from mgmt_target_properties prop, mgmt_targets t ");
        query.append("where t.target_guid = prop.target_guid and prop.property_type (+) = 'INSTANCE' and prop.property_name (+) = '");
        query.append("ExalogicCredOverride").append("' ");
        query.append("and t.target_name=? and t.target_type=?");
        return query.toString();
    }


    /**
     * Query to check if a target is exalogic target
     */
    public static String isExalogic(){
        StringBuilder query = new StringBuilder();
        // Built like the two property queries above, but reads the 'is_exalogic' INSTANCE
        // property; two binds, target name then type.
        query.append("select prop.property_value from mgmt_target_properties prop, mgmt_targets t ");
        query.append("where t.target_guid = prop.target_guid and prop.property_type (+) = 'INSTANCE' and prop.property_name (+) = '");
        query.append("is_exalogic").append("' ");
        query.append("and t.target_name=? and t.target_type=?");
        return query.toString();
    }
    
    /**
     * Query to get Zone details
     */
    public static String getZoneDetailsQuery() {
        // One bind, the zone name; the (+) on cfg makes an outer join, so a zone with no row in
        // GP_VT_ZONE_CONFIG still returns, with null memory and storage columns.
        StringBuilder builder =
            new StringBuilder().append("select cfg.total_memory_mb mem_avail, cfg.total_diskspace_mb storage_avail, smry.is_ssa_zone ssa_zone, smry.target_description zone_description ")
                               .append("from ")
                               .append("GP_VT_ZONE_CONFIG cfg")
                               .append(", ")
                               .append("GP_VT_ZONE_SUMMARY smry")
                               .append(" ")
                               .append("where smry.target_guid = cfg.target_guid(+) ")
                               .append("and smry.target_name = ? ")
                               .append("and smry.")
                               .append("TARGET_TYPE")
                               .append(" = '")
                               .append("oracle_vm_zone")
                               .append("'");

        return builder.toString();
    }

    /**
     * Query to count the requests with the specified status 
     * 
     * @param parentTargetType
     * @return the request summary query
     */
    public static String getRequestSummaryQuery(String parentTargetType, String reqAppType) {
        // The placeholder count follows parentTargetType: one for a manager (its name), two for a
        // zone (its name, bound twice), and none for any other type, which counts requests across
        // all destinations. reqAppType does not affect the text.
        StringBuilder query = new StringBuilder();
        // Joining t1 keeps only request destinations that still exist in mgmt_targets, whatever
        // the parent type.
        query.append("select g.status, count(*) from VT_REQUEST g, vt_request_dest_targets d, mgmt_targets t1");

        if ("oracle_vm_manager".equals(parentTargetType)) {
            query.append(", mgmt_targets t2 ");
        }
        else if ("oracle_vm_zone".equals(parentTargetType)) {
            // For a zone, this inline view lists the guid of every flat member of the zone; the
            // union all adds the zone's own guid, so requests aimed at the zone itself are counted
            // too.
            query.append(", (select member_target_guid as target_guid from MGMT$TARGET_FLAT_MEMBERS ");
            query.append(" where aggregate_target_name = ?");
            query.append(" and aggregate_target_type ='").append("oracle_vm_zone").append("' ");
            query.append(" union all select target_guid from mgmt_targets");
            query.append(" where target_name = ?");
            query.append(" and target_type ='").append("oracle_vm_zone").append("' ) targets ");
        }

        // The FROM clause above and this WHERE clause are filled by matching branches, so a new
        // parent type needs an addition in both places or the aliases will not line up.
        query.append(" where g.request_id = d.request_id and d.dest_target_guid = t1.target_guid ");

        if ("oracle_vm_manager".equals(parentTargetType)) {
            // Restricts to requests whose OVM Manager is the named manager; t2 is joined only in
            // this branch.
            query.append(" and g.ovm_manager_target_guid = t2.target_guid");
            query.append(" and t2.target_name = ?");
            query.append(" and t2.target_type = '").append("oracle_vm_manager").append("' ");
        }
        else if ("oracle_vm_zone".equals(parentTargetType)) {
            // Keeps only requests whose destination is the zone or one of its members from the
            // inline view.
            query.append(" and d.dest_target_guid = targets.target_guid ");
        }

        // Grouping by status alone gives one count per request status, for example SUCCESS with
        // 12.
        query.append(" group by g.status ");
        return query.toString();
    }

    /**
     * Query to count the requests with the specified status 
     * 
     * @param parentTargetType
     * @return the request summary query
     */
    public static String getRequestSummaryQuery(List<String> parentTargetName, String parentTargetType, String reqAppType) {
        // Takes zone names instead of binds; the text has no placeholders. reqAppType does not
        // affect the text.
        StringBuffer query = new StringBuffer();
        StringBuffer inClauseValue = new StringBuffer();
        for (String zoneName: parentTargetName) {
            // Each name is escaped and wrapped in quotes with a trailing comma, so ["z1", "z'2"]
            // becomes 'z1','z''2', before the last comma is removed.
            inClauseValue.append("'").append(escapeLiteral(zoneName)).append("',");
        }
        // The list must hold at least one name: for an empty list the buffer is empty, the start
        // index is -1, and StringBuffer.delete throws StringIndexOutOfBoundsException.
        inClauseValue.delete(inClauseValue.length() -1, inClauseValue.length());
        query.append("select r.status ,count(*) no_of_reqs from vt_request r, vt_request_dest_targets d,");
        // The targets view joins three sources by union all: the zones themselves, the server
        // pools tied to those zones in vt_vsp_zone_assoc, and the targets tied to those pools in
        // vt_vs_vsp_assoc. The same IN list is repeated in all three.
        query.append("(select t.target_guid target_guid,t.target_name zone_target_name from mgmt_targets t where t.target_type='").append("oracle_vm_zone").append("'  and t.target_name in (").append(inClauseValue).append(")");
        query.append(" union all ");
        query.append(" select vsp.target_guid target_guid,vsp.parent_target_name zone_target_name from vt_vsp_zone_assoc vsp where vsp.parent_target_type='");
        query.append("oracle_vm_zone").append("' and vsp.parent_target_name in (").append(inClauseValue).append(")");
        query.append(" union all ");
        query.append(" select vs.target_guid target_guid,vsp.parent_target_name zone_target_name from vt_vs_vsp_assoc vs, vt_vsp_zone_assoc vsp where vs.parent_target_guid = vsp.target_guid and vsp.parent_target_type='");
        query.append("oracle_vm_zone").append("' and vsp.parent_target_name in ( ").append(inClauseValue).append(")");
        // A request is counted once for each destination row that matches the view, so a request
        // with two destinations in the zones adds two to its status.
        query.append(" )targets where r.request_id = d.request_id and d.dest_target_guid = targets.target_guid  ");
        query.append(" group by r.status");
        
        return query.toString();
    }

    /**
     * 
     * @return all OVMManagers
     */
    public static String getALLOVMManagerQuery() {
        StringBuilder query = new StringBuilder();
        // No binds; returns guid, name and type of every target of the manager type.
        query.append("select target_guid, target_name,target_type from mgmt_targets where target_type='").append("oracle_vm_manager").append("' ");
        return query.toString();
    }

    /**
     * Gets the SWLib Summary Query
     * 
     * @param parentTargetType
     */
    public static String getSWLibSummaryQuery(String parentTargetType) {
        StringBuilder query = new StringBuilder();
        // Counts requests per software library source binary, using only requests whose status is
        // SUCCESS or PARTIAL_SUCCEEDED; the literals come from the Request enums' toString values.
        query.append("select count(*) NO_OF_INSTANCES, SOURCE_BINARY_ID SOURCE_BINARY_ID ");
        query.append(" from VT_REQUEST ");
        query.append(" where SOURCE_BINARY_TYPE='").append(Request.SourceBinary.Type.TYPE_SWLIB.toString()).append("' ");
        query.append(" and (STATUS = '").append(Request.RequestStatus.SUCCESS.toString()).append("' ");
        query.append(" or STATUS = '").append(Request.RequestStatus.PARTIAL_SUCCEEDED.toString()).append("') ");

        if ("oracle_vm_manager".equals(parentTargetType)) {
            // For a manager parent, one bind follows, the manager name. The scalar subquery must
            // find at most one manager with that name, or the database rejects the comparison;
            // other parent types add no filter and no binds.
            query.append(" and ovm_manager_target_guid = ");
            query.append(" (select target_guid from mgmt_targets where ");
            query.append(" target_name = ?");
            query.append(" and ");
            query.append(" target_type = '").append("oracle_vm_manager").append("' ").append(")");
        }

        query.append(" group by SOURCE_BINARY_ID ");

        return query.toString();
    }

    /**
     * Query to count the targets created and deleted per day in the Infrastructure cloud since the given dates
     * 
     * @param parentTargetName
     * @param parentTargetType
     */
    public static String getTargetFluxInfoQuery(String parentTargetName, String parentTargetType, String tfTargetType) {
        // Only an oracle_vm_cloud parent produces SQL; any other parent type returns an empty
        // string. parentTargetName does not affect the text.
        StringBuilder query = new StringBuilder();
        boolean ifAllTargets = false;
        // A null or empty tfTargetType selects the fixed list of five VM target types; otherwise
        // tfTargetType is used as the list.
        if (tfTargetType == null || tfTargetType.isEmpty()) {
            ifAllTargets = true;
        }

        if ("oracle_vm_cloud".equals(parentTargetType)) {
            // The first branch counts rows of gc_manageable_entities_hist created after the first
            // bind, grouped by day with trunc(...,'dd'), and labels each row with the literal
            // 'created'.
            query.append(" (select '").append("created").append("', count(*) as no_targets, trunc(created_date,'dd') as create_delete_date from gc_manageable_entities_hist ");
            query.append("where created_date > ? and entity_type in (");
            if (ifAllTargets) {
                query.append(" 'oracle_vm_manager', 'oracle_vm_zone', 'oracle_vm_server_pool', 'oracle_vm_server', 'oracle_vm_guest'");
            }
            else {
                // tfTargetType is placed inside IN ( ) verbatim, with no quoting or escaping, so
                // it must already be SQL text such as 'oracle_vm_server', including its quotes.
                query.append(tfTargetType);
            }
            query.append(") ").append("group by trunc(created_date,'dd')) ").append("union all ");

            // The second branch does the same for deletions after the second bind, skipping rows
            // with no deleted_date; its type-list test is written the other way round but picks
            // the same list as the first branch.
            query.append(" (select '").append("deleted").append("', count(*) as no_targets, trunc(deleted_date,'dd') from gc_manageable_entities_hist ");
            query.append("where deleted_date is not null and deleted_date > ? and entity_type in (");

            if (tfTargetType != null && !tfTargetType.isEmpty()) {
                query.append(tfTargetType);
            }
            else {
                query.append(" 'oracle_vm_manager', 'oracle_vm_zone', 'oracle_vm_server_pool', 'oracle_vm_server', 'oracle_vm_guest'");
            }
            query.append(") ").append("group by trunc(deleted_date,'dd')) ");
        }

        // The result has two binds, both timestamps: the creation cutoff, then the deletion
        // cutoff.
        return query.toString();
    }

    /**
     * Query to count the targets created under the given zones since the given date
     * 
     * @param parentTargetName
     * @param parentTargetType
     */
    public static String getTargetFluxInfoQuery(List<String> parentTargetName, String parentTargetType, String tfTargetType) {
        // Counts only creations, not deletions, under the given zones. It has three binds, the
        // same cutoff timestamp repeated, and the zone names are inlined as literals. tfTargetType
        // does not affect the text.
        StringBuffer query = new StringBuffer();
        boolean ifAllTargets = false;
        StringBuffer inClauseValue = new StringBuffer();
        
        // Same list building as the request summary: ["z1","z2"] becomes 'z1','z2'. The list must
        // not be empty, or the delete below gets a negative start index and throws.
        for (String zoneName: parentTargetName) {
            inClauseValue.append("'").append(escapeLiteral(zoneName)).append("',");
        }
        inClauseValue.delete(inClauseValue.length() -1, inClauseValue.length());
        // Three union all branches, over the pool, server and guest flat association views, each
        // join gc_manageable_entities by guid and filter on the parent zone name.
        query.append(" (select '").append("created").append("', count(*) as no_targets, load_timestamp as create_delete_date from gc_manageable_entities em, ");
        query.append("VT_VSP_FLAT_ASSOC_NOSTATUS").append(" vsp");
        query.append(" where em.ENTITY_GUID = vsp.TARGET_GUID  ");
        query.append(" and vsp.PZONE_TARGET_TYPE = '").append("oracle_vm_zone").append("'");
        query.append(" and vsp.PZONE_TARGET_NAME IN (");
        query.append(inClauseValue);
        query.append(")");
        query.append(" and  em.load_timestamp > ? ");
        // Rows are grouped by the exact load_timestamp, not by day, so each distinct timestamp
        // gives its own row per branch; the same timestamp can appear once in each of the three
        // branches.
        query.append(" group by em.load_timestamp)");
        query.append(" union all ");
        query.append(" (select '").append("created").append("', count(*) as no_targets, load_timestamp as create_delete_date from gc_manageable_entities em, ");
        query.append("VT_VS_FLAT_ASSOC_NOSTATUS").append(" vs");
        query.append(" where em.ENTITY_GUID = vs.TARGET_GUID  ");
        query.append(" and vs.PZONE_TARGET_TYPE = '").append("oracle_vm_zone").append("'");
        query.append(" and vs.PZONE_TARGET_NAME IN (");
        query.append(inClauseValue);
        query.append(")");
        query.append(" and  em.load_timestamp > ? ");
        query.append(" group by em.load_timestamp)");
        query.append(" union all ");
        query.append(" (select '").append("created").append("', count(*) as no_targets, load_timestamp as create_delete_date from gc_manageable_entities em, ");
        query.append("VT_GVM_FLAT_NO_STATE_ASSOC").append(" gvm");
        query.append(" where em.ENTITY_GUID = gvm.TARGET_GUID  ");
        query.append(" and gvm.PZONE_TARGET_TYPE = '").append("oracle_vm_zone").append("'");
        query.append(" and gvm.PZONE_TARGET_NAME IN (");
        query.append(inClauseValue);
        query.append(")");
        query.append(" and  em.load_timestamp > ? ");
        query.append(" group by em.load_timestamp)");
        
        return query.toString();
    }

    /**
     * Query to get the metric value based on current zone 
     * 
     * @param parentTargetType
     */
    public static String getVSPerfQuery(String parentTargetType) {
        StringBuilder query = new StringBuilder();
        // Selects each server's name and its latest value for one metric column of the
        // 'OVMServer_Load' group.
        query.append(" select t.target_name as vs_name, m.value as metric_value from gc_metric_values_latest m, mgmt_targets t");

        // A parent other than oracle_vm_cloud limits the servers to flat members of that parent;
        // for the cloud, every server is returned.
        if (!"oracle_vm_cloud".equals(parentTargetType)) {
            query.append(", MGMT$TARGET_FLAT_MEMBERS f ");
        }

        // The (+) markers make the metric side an outer join, so a server without a latest value
        // for that column still appears, with a null metric_value.
        query.append(" where t.target_guid = m.entity_guid(+) and m.entity_type(+) = 'oracle_vm_server' and t.target_type = 'oracle_vm_server' ");
        // The first bind is the metric column name.
        query.append(" and m.metric_group_name(+) = 'OVMServer_Load' and m.metric_column_name(+) = ? ");

        if (!"oracle_vm_cloud".equals(parentTargetType)) {
            query.append(" and t.target_guid = f.member_target_guid ");
            // The second bind, present only for a non-cloud parent, is the parent name; the parent
            // type is inlined through escapeLiteral.
            query.append(" and f.aggregate_target_name = ? ");
            query.append(" and f.aggregate_target_type = '").append(escapeLiteral(parentTargetType)).append("' ");
        }

        return query.toString();

    }

    /**
     * 
     * @return all NYM entities with their OVM Manager
     */
    public static String getAllNYMEntitiesQuery() {
        StringBuilder query = new StringBuilder();
        // No binds; an inner join, so only entities present in both VT_NYM_OVM_MANAGER_ASSOC and
        // VT_NYM_TRACKING are returned.
        query.append("select a.ENTITY_GUID, a.ENTITY_NAME, a.ENTITY_TYPE, a.OVM_GUID, a.OVM_NAME, a.OVM_TYPE from VT_NYM_OVM_MANAGER_ASSOC a, VT_NYM_TRACKING b where b.ENTITY_GUID = a.ENTITY_GUID");
        return query.toString();
    }

    /**
     * Query to get the details of all vt targets
     */
    public static String getAllVTTargetsQuery() {
        StringBuilder query = new StringBuilder();
        // Stacks five levels of VT targets with union all, each tagged with a TARGET_SEQUENCE from
        // 1 to 5, then sorts on it so rows come out level by level. Row order inside one level is
        // not fixed.
        query.append(" select * from (");
        query.append(" select target.*, exalogic.property_value is_exalogic from ( ");
        // Every branch returns the same 18 columns. The four parent triples start as nulls and
        // fill in level by level, ending with level 5, which fills all four; null placeholders
        // keep the column count equal across the union.
        query.append("select 1 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, ");
        query.append("null as PVS_TARGET_GUID, null as PVS_TARGET_NAME, null as PVS_TARGET_TYPE, ");
        query.append("null as PVSP_TARGET_GUID, null as PVSP_TARGET_NAME, null as PVSP_TARGET_TYPE, ");
        query.append("null as PZONE_TARGET_GUID, null as PZONE_TARGET_NAME, null as PZONE_TARGET_TYPE, ");
        query.append("null as POVM_MANAGER_TARGET_GUID, null as POVM_MANAGER_TARGET_NAME, null as POVM_MANAGER_TARGET_TYPE, ");
        // Column names come from this first branch, so the later branches may leave their columns
        // unaliased.
        query.append("STATUS, null as GVM_STATE from ").append("VT_OVM_MANAGER_FLAT_ASSOC").append(" ");
        query.append(" union all ");
        query.append("select 2 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, ");
        query.append("null, null, null, ");
        query.append("null, null, null, ");
        query.append("null, null, null, ");
        query.append("POVM_MANAGER_TARGET_GUID, POVM_MANAGER_TARGET_NAME, POVM_MANAGER_TARGET_TYPE, ");
        query.append("STATUS, null as GVM_STATE from ").append("VT_ZONE_FLAT_ASSOC").append(" ");
        query.append(" union all ");
        query.append("select 3 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, ");
        query.append("null, null, null, ");
        query.append("null, null, null, ");
        query.append("PZONE_TARGET_GUID, PZONE_TARGET_NAME, PZONE_TARGET_TYPE, ");
        query.append("POVM_MANAGER_TARGET_GUID, POVM_MANAGER_TARGET_NAME, POVM_MANAGER_TARGET_TYPE, ");
        query.append("STATUS, null as GVM_STATE from ").append("VT_VSP_FLAT_ASSOC").append(" ");
        query.append(" union all ");
        query.append("select 4 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, ");
        query.append("null, null, null, ");
        query.append("PVSP_TARGET_GUID, PVSP_TARGET_NAME, PVSP_TARGET_TYPE, ");
        query.append("PZONE_TARGET_GUID, PZONE_TARGET_NAME, PZONE_TARGET_TYPE, ");
        query.append("POVM_MANAGER_TARGET_GUID, POVM_MANAGER_TARGET_NAME, POVM_MANAGER_TARGET_TYPE, ");
        query.append("STATUS, null as GVM_STATE from ").append("VT_VS_FLAT_ASSOC").append(" ");
        query.append(" union all ");
        query.append("select 5 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, ");
        query.append("PVS_TARGET_GUID, PVS_TARGET_NAME, PVS_TARGET_TYPE , ");
        query.append("PVSP_TARGET_GUID, PVSP_TARGET_NAME, PVSP_TARGET_TYPE, ");
        query.append("PZONE_TARGET_GUID, PZONE_TARGET_NAME, PZONE_TARGET_TYPE, ");
        query.append("POVM_MANAGER_TARGET_GUID, POVM_MANAGER_TARGET_NAME, POVM_MANAGER_TARGET_TYPE, ");
        // For this level, GVM_STATE is an unaliased NULL; it takes the GVM_STATE name from the
        // first branch.
        query.append("STATUS, NULL from ").append("VT_GVM_FLAT_ASSOC_NO_OVMSTATE").append(" ");
        query.append(" ) target, mgmt_target_properties exalogic ");
        // Outer join to the 'is_exalogic' INSTANCE property, so targets without that property
        // still appear, with a null is_exalogic.
        query.append("where target.target_guid = exalogic.target_guid (+) and exalogic.property_type(+) ='").append("INSTANCE").append("' and exalogic.property_name(+) = '");
        query.append("is_exalogic").append("' ");
        query.append(" ) order by TARGET_SEQUENCE");

        return query.toString();
    }

    /**
     * Query to get the target guid for Infrastructure Cloud target
     * @return CloudTargetGuid
     */
    public static String getCloudTargetGuidQuery() {
        StringBuilder query = new StringBuilder();
        // No binds; if more than one target has the cloud type, each guid is a separate row.
        query.append("select target_guid from mgmt_targets where target_type='");
        query.append("oracle_vm_cloud").append("'");
        return query.toString();
    }

    /**
     * 
     * @return VSPs under OVMManagers
     */

    public static String getVSPsUnderOVMManagerQuery() {
        StringBuilder query = new StringBuilder();
        // One bind, the manager name; returns names of server pools among the manager's flat
        // members.
        query.append("select member_target_name as target_name from MGMT$TARGET_FLAT_MEMBERS where aggregate_target_name=?");
        query.append(" and aggregate_target_type = '").append("oracle_vm_manager").append("'");
        query.append(" and member_target_type = '").append("oracle_vm_server_pool").append("'");
        return query.toString();
    }

    /**
     * Query to get the metric value based on current zone
     * 
     * @param parentTargetType
     * @return the server performance query
     */
    public static String getVSPerfQuery(List<String> parentTargetName, String parentTargetType) {
        // Same SQL as the single-name getVSPerfQuery, except that the parent filter uses an IN
        // list of names instead of a bind. Only the metric column is bound.
        StringBuffer query = new StringBuffer();
        StringBuffer inClauseValue = new StringBuffer();

        for (String zoneName: parentTargetName) {
            inClauseValue.append("'").append(escapeLiteral(zoneName)).append("',");
        }
        // This guard keeps delete from running on an empty buffer, so an empty list does not throw
        // here, unlike the other list-taking methods.
        if (inClauseValue.length() > 0) {
            inClauseValue.delete(inClauseValue.length() -1, inClauseValue.length());
        }

        query.append(" select t.target_name as vs_name, m.value as metric_value from gc_metric_values_latest m, mgmt_targets t");

        if (!"oracle_vm_cloud".equals(parentTargetType)) {
            query.append(", MGMT$TARGET_FLAT_MEMBERS f ");
        }

        query.append(" where t.target_guid = m.entity_guid(+) and m.entity_type(+) = 'oracle_vm_server' and t.target_type = 'oracle_vm_server' ");
        query.append(" and m.metric_group_name(+) = 'OVMServer_Load' and m.metric_column_name(+) = ? ");

        if (!"oracle_vm_cloud".equals(parentTargetType)) {
            query.append(" and t.target_guid = f.member_target_guid ");
            // Present only for a non-cloud parent: for ["z1","z'2"] this yields IN ('z1','z''2').
            query.append(" and f.aggregate_target_name IN (").append(inClauseValue).append(")");
            query.append(" and f.aggregate_target_type = '").append(escapeLiteral(parentTargetType)).append("' ");
        }

        return query.toString();
    }

    /**
     * Query to list the zones, restricted to the given OVM Manager when the parent is one
     * 
     * @param parentTargetType
     */
    public static String getAllZonesQuery(String parentTargetType) {
        StringBuffer query = new StringBuffer();
        // For a manager parent, one bind, the manager name, and only zones among its flat members;
        // for any other parent type, all zones and no binds.
        if ("oracle_vm_manager".equals(parentTargetType)) {
            query.append("select member_target_name as target_name from MGMT$TARGET_FLAT_MEMBERS ");
            query.append(" where ");
            query.append(" aggregate_target_name = ?");
            query.append(" and aggregate_target_type= '").append("oracle_vm_manager").append("' ");
            query.append(" and member_target_type = '").append("oracle_vm_zone").append("' ");
        }
        else {
            query.append("select target_name from mgmt_targets ");
            query.append(" where ");
            query.append("target_type = '").append("oracle_vm_zone").append("' ");
        }

        return query.toString();
    }

    /**
     * Gets the SSA Zones for the parent OVMM Query
     * 
     * @param parentTargetType
     */
    public static String getAllSSAZonesQuery(String parentTargetType) {
        StringBuffer query = new StringBuffer();
        if ("oracle_vm_manager".equals(parentTargetType)) {
            // For a manager parent, one bind, the manager name; zones are taken from
            // VT_ZONE_OVM_MANAGER_ASSOC and kept only when their 'ssa_zone' property is the string
            // 'true'.
            query.append("select t.TARGET_NAME from ").append("VT_ZONE_OVM_MANAGER_ASSOC").append(" t, MGMT_TARGET_PROPERTIES p ");
            query.append(" where ").append("t.PARENT_TARGET_NAME=?").append(" AND t.PARENT_TARGET_TYPE= '").append("oracle_vm_manager").append("' ");
            query.append(" AND p.PROPERTY_NAME ='").append("ssa_zone").append("' ");
            query.append(" AND p.PROPERTY_VALUE ='").append("true").append("' ");
            query.append(" AND t.TARGET_TYPE  = '").append("oracle_vm_zone").append("' ");
            query.append(" AND t.TARGET_GUID  =p.TARGET_GUID ");
        }
        else {
            // For any other parent type, all zones whose 'ssa_zone' property is 'true', with no
            // binds.
            query.append("select target_name from mgmt_targets t, MGMT_TARGET_PROPERTIES p  where p.PROPERTY_NAME ='").append("ssa_zone").append("' ");
            query.append(" AND p.PROPERTY_VALUE ='").append("true").append("' ");
            query.append(" AND t.TARGET_TYPE  = '").append("oracle_vm_zone").append("' ");
            query.append(" AND t.TARGET_GUID  =p.TARGET_GUID ");
        }

        return query.toString();
    }

    /**
     * @return target guid and is exalogic property of the target with specified name and type
     */
    public static String getTargetGuidAndExalogicByTargetNameAndTypeQuery() {
        // Two binds, target name then target type; is_exalogic comes from the same outer-joined
        // INSTANCE property as in getAllVTTargetsQuery.
        return new StringBuilder("select t.target_guid, e.property_value is_exalogic from mgmt_targets t, mgmt_target_properties e ").append("where t.target_guid = e.target_guid (+) and e.property_type(+) = '")
                                                                                                                                      .append("INSTANCE")
                                                                                                                                      .append("' ")
                                                                                                                                      .append("and e.property_name(+) = '")
                                                                                                                                      .append("is_exalogic")
                                                                                                                                      .append("' ")
                                                                                                                                      .append("and t.target_name = ? ")
                                                                                                                                      .append("and t.target_type = ?")
                                                                                                                                      .toString();
    }


    /**
     * @return Sql Query to check if there are mac address conflicts or not. 
     * 'CONFLICT' returned if there are conflicts.
     * 'UNIQUE' returned if there are no conflicts.
     */
    public static String getCheckGvmMacConflictQuery() {
        StringBuffer query = new StringBuffer();
        // COUNT(mac_address) counts every non-null MAC and COUNT(DISTINCT ...) counts each value
        // once, so any repeat makes the difference non-zero. For example, 5 vNICs with 4 distinct
        // MACs gives 1, and DECODE returns 'CONFLICT'.
        query.append("SELECT DECODE((vnic1.count_all-vnic2.count_unq),0,'UNIQUE','CONFLICT') ");
        // Each inline view returns exactly one row, so the comma join returns a single row.
        query.append("FROM (SELECT COUNT(mac_address) count_all FROM mgmt$vt_vm_vnic )vnic1,");
        query.append("(SELECT COUNT(DISTINCT mac_address) count_unq FROM mgmt$vt_vm_vnic )vnic2");
        return query.toString();
    }

    /**
     * 
     * @return query to fetch the details of Guests that have MAC address conflict with other guests
     */
    public static String getGvmMacAddressConflictResultsQuery(GVMMacAddConflictsDataBean dataBean, int maxRowCount) {
        // Lists pairs of guests that share a MAC, each with its managing OVM Manager, filtered by
        // the non-empty fields of dataBean and cut to at most maxRowCount rows.
        StringBuffer query = new StringBuffer();
        
        // maxRowCount is written into the FIRST_ROWS optimizer hint as a number; the row limit
        // itself is the last bind, in the outer WHERE.
        query.append("SELECT /*+ FIRST_ROWS(");
        query.append(String.valueOf(maxRowCount)).append(")*/ * FROM (");
        query.append("SELECT ");
        // A scalar subquery that repeats, on every row, the guid of the cloud target with the
        // fixed name 'Infrastructure Cloud'.
        query.append("(SELECT target_guid FROM mgmt$target WHERE target_name=");
        query.append("'").append("Infrastructure Cloud").append("' ");
        query.append("AND target_type='").append("oracle_vm_cloud").append("') target_guid, ");
        query.append("gvm.target_name gvm_name, ovmm.target_name ovmm_name, ");
        query.append("conflicting_gvm.target_name conflicting_gvm_name, ");
        query.append("conflicting_ovmm.target_name conflicting_ovmm_name, ");
        query.append("gvm_vnic.mac_address mac_address ");
        query.append("FROM mgmt$target gvm, mgmt$vt_vm_vnic gvm_vnic, ");
        query.append("gc$agent_assoc_instances gvm_assoc,  mgmt$target ovmm, ");
        query.append("mgmt$target conflicting_gvm, mgmt$vt_vm_vnic conflicting_gvm_vnic, ");
        query.append("gc$agent_assoc_instances conflicting_gvm_assoc, ");
        query.append("mgmt$target conflicting_ovmm ");
        query.append("WHERE gvm.target_type='").append("oracle_vm_guest").append("' ");
        query.append("AND ovmm.target_type='").append("oracle_vm_manager").append("' ");
        query.append("AND conflicting_gvm.target_type='").append("oracle_vm_guest").append("' ");
        query.append("AND conflicting_ovmm.target_type ='").append("oracle_vm_manager").append("' ");
        // The 'managedBy' associations link each guest, through gc$agent_assoc_instances, to the
        // manager that manages it, on both sides of the pair.
        query.append("AND gvm_assoc.assoc_type ='managedBy' ");
        query.append("AND conflicting_gvm_assoc.assoc_type='managedBy' ");
        query.append("AND gvm_assoc.source_me_guid = gvm.target_guid ");
        query.append("AND gvm_assoc.dest_me_guid =ovmm.target_guid ");
        query.append("AND conflicting_gvm_assoc.source_me_guid=conflicting_gvm.target_guid ");
        query.append("AND conflicting_gvm_assoc.dest_me_guid =conflicting_ovmm.target_guid ");
        query.append("AND gvm_vnic.mac_address =conflicting_gvm_vnic.mac_address ");
        query.append("AND gvm_vnic.target_guid =gvm.target_guid ");
        query.append("AND conflicting_gvm_vnic.target_guid =conflicting_gvm.target_guid ");
        // Requiring the first guest's guid to be lower than the second's lists each pair once and
        // never pairs a guest with itself. Three guests sharing one MAC give three rows.
        query.append("AND gvm_vnic.target_guid <conflicting_gvm_vnic.target_guid ");
        
        // Each filter adds one bind, in the order guest, manager, conflicting guest, conflicting
        // manager, MAC address, skipping empty fields. The match is a case-insensitive LIKE, so %
        // and _ in a bound value act as wildcards.
        if(!VTCentralUtil.isEmpty(dataBean.getGvmName())){
            query.append("AND UPPER(gvm.target_name) LIKE UPPER(?) ");
        }
        if(!VTCentralUtil.isEmpty(dataBean.getOvmmName())){
            query.append("AND UPPER(ovmm.target_name) LIKE UPPER(?) ");
        }
        if(!VTCentralUtil.isEmpty(dataBean.getConflictingGvmName())){
            query.append("AND UPPER(conflicting_gvm.target_name) LIKE UPPER(?) ");
        }
        if(!VTCentralUtil.isEmpty(dataBean.getConflictingOvmmName())){
            query.append("AND UPPER(conflicting_ovmm.target_name) LIKE UPPER(?) ");
        }
        if(!VTCentralUtil.isEmpty(dataBean.getMacAddress())){
            query.append("AND UPPER(gvm_vnic.mac_address) LIKE UPPER(?) ");
        }
        
        query.append("ORDER BY gvm_vnic.mac_address");
        // Because ROWNUM is applied outside the ordered subquery, the limit keeps the first rows
        // by MAC address. Bind it after all filter values.
        query.append(") WHERE ROWNUM <= ?");
        return query.toString();
    }

    /**
     * @return Sql Query to get the number of mac address conflicts.
     */
    public static String getNumberOfMacAddConflictsQuery() {
        StringBuffer query = new StringBuffer();
        // Counts the same guest pairs as getGvmMacAddressConflictResultsQuery, with no filters and
        // no binds, by self-joining the vNIC view on MAC address.
        query.append("SELECT count(1) FROM mgmt$vt_vm_vnic gvm_vnic, ");
        query.append("mgmt$vt_vm_vnic conflicting_gvm_vnic ");
        query.append("WHERE gvm_vnic.mac_address =conflicting_gvm_vnic.mac_address AND ");
        // The guid comparison counts each pair once and skips a vNIC matched with itself, so two
        // vNICs with the same MAC on one guest add nothing.
        query.append("gvm_vnic.target_guid <conflicting_gvm_vnic.target_guid");

        return query.toString();
    }

    /**
     * Doubles single quotes so the value can be placed inside an SQL string literal.
     */
    private static String escapeLiteral(String value) {
        // A null value returns null unchanged; otherwise each single quote is doubled, so a'b
        // becomes a''b and can sit inside '...' without closing the literal.
        return value == null ? null : value.replace("'", "''");
    }

}
