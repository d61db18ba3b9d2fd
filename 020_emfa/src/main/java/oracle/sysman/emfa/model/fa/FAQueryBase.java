/*
 * Builds the SQL for a target-search tree of fusion_apps instance targets, the fusion_apps_pf
 * families under them and the product targets under those, and turns each result row into an FARow
 * holding target properties, open-incident counts and open-problem counts. buildTableQuery picks
 * one of three WITH queries from the values of the query manager's type column. All three return
 * the same column aliases, so cursorFindColumns and processRow work on whichever was picked. A
 * separate cursor over INSTANCES_DB_QUERY is read through instanceFindColumns and
 * processInstanceRow, which add database and Oracle home details to instance rows already in the
 * DataTree.
 */
package oracle.sysman.emfa.model.fa;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.RAW;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.Column;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnType;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.QueryAbstract;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.QueryManager;
import oracle.sysman.emfa.util.TargetTypes;

/**
 * Keeps resolved column positions in mutable fields, so each cursor's find-columns call has to run
 * before any row of that cursor is read. A later call for another cursor overwrites the earlier
 * positions. Table-query and instance-query positions sit in separate fields, so one of each can
 * be held together.
 */
public class FAQueryBase extends QueryAbstract
{
    /**
     * One-based JDBC positions of the tree columns, set by baseFindColumns. Until then each stays
     * 0, which is not a valid column position for the getters in processRow.
     */
    private int target_guid_index;
    private int parent_guid_index;
    private int target_type_index;
    private int target_name_index;
    private int display_name_index;
    private int department_index;

    /**
     * Positions of the global target property columns, set by propFindColumns and read as strings
     * in processRow.
     */
    private int lifecycle_status_index;
    private int line_of_business_index;
    private int location_index;
    private int target_version_index ;
    private int user_comment_index;
    private int contact_index;
    private int cost_center_index;
    private int csi_index;

    /**
     * Positions of the rolled-up incident and problem counts, set by incidentsFindColumns.
     */
    private int fatal_count_index;
    private int critical_count_index;
    private int warning_count_index;
    private int escalated_count_index;
    private int swb_problems_count_index;
    
    /**
     * Positions in the INSTANCES_DB_QUERY result, set only by instanceFindColumns and read only by
     * processInstanceRow. They are kept apart from the table-query positions, so resolving one
     * cursor does not disturb the other.
     */
    private int instance_target_guid_index;
    private int dbName_index;
    private int dbType_index;
    private int dbDisplayName_index;
    private int orclHomeValue_index;
    private int dbUrlValue_index;

    /**
     * Defines only the fa_instances rowsource: every target of the five listed fusion_apps types,
     * with no parent column. The text stops after that rowsource's closing parenthesis and
     * TARGET_QUERY_SHARED begins with a comma, so the two strings joined in that order make one
     * WITH clause.
     */
    private final static String WITH_MANY_INSTANCES_AND_DR_SYS = "WITH  "+
			 "fa_instances AS  (SELECT inst.target_guid AS target_guid,    inst.target_type       AS target_type,    inst.target_name       AS target_name,    inst.display_name      AS display_name  "+
			      "FROM mgmt_targets inst  "+
			      "WHERE inst.target_type IN ('fusion_apps_instance', 'fusion_apps_dr_system', 'fusion_apps_instance_service', 'fusion_apps_pf_service', 'fusion_apps_product_service')) ";

    /**
     * Aliases selected by INSTANCES_DB_QUERY, resolved to positions in instanceFindColumns. Each
     * must match an AS name in that query, or findColumn fails.
     */
    private final static String IL_TARGET_GUID = "target_guid";
    private final static String IL_DBNAME = "dbName";
    private final static String IL_DBTYPE = "dbType";
    private final static String IL_DBDISPLAYNAME = "dbDisplayName";
    private final static String IL_ORCLHOMEVALUE = "orclHomeValue";
    private final static String IL_DBURLVALUE = "dbUrlValue";
	/**
	 * Takes one bind value, a MGMT_TARGET_GUID_ARRAY unnested with TABLE(CAST(...)); the
	 * cardinality hint tells the optimizer to expect about 10 guids. Only non-group
	 * fusion_apps_instance targets whose guid is in the array are kept. Every other join is an
	 * outer join, so an instance with no stores_on_db database, no Oracle home entry or no
	 * DbConnectString property still returns a row, with nulls in those columns. An instance with
	 * two associated databases yields two rows with the same target_guid.
	 */
	private final static String INSTANCES_DB_QUERY = "SELECT /*+ cardinality(guids, 10) */ fa.target_guid  AS target_guid, "+
			  "db.target_name AS dbName, db.target_type AS dbType, db.display_name AS dbDisplayName, "+
			  "oh.oh_target_name AS orclHomeValue, dburl.property_value AS dbUrlValue "+
			  "FROM mgmt_targets fa, mgmt_targets db, gc_assoc_instances dbassocs, "+
			  "TABLE(CAST( ? AS MGMT_TARGET_GUID_ARRAY)) guids, mgmt$oh_installed_targets oh, "+
			  "mgmt$target_properties dburl "+
			  "WHERE"+
			  " fa.target_guid = guids.column_value AND"+
			  " fa.target_type = 'fusion_apps_instance' AND"+
			  " fa.is_group = 0 AND"+
			  " dbassocs.assoc_type (+) = 'stores_on_db' AND"+
			  " db.target_guid (+) = dbassocs.dest_me_guid AND db.target_type (+) IN ('rac_database', 'oracle_database', 'oracle_pdb') AND"+
			  " fa.target_guid = dbassocs.source_me_guid (+) AND"+
			  " fa.target_type = oh.inst_target_type (+) AND"+
			  " fa.target_name = oh.inst_target_name (+) AND"+
			  " dburl.property_name (+) = 'DbConnectString' AND"+
			  " fa.target_guid = dburl.target_guid(+)";
	
    /**
     * Aliases of the final SELECT shared by all three table queries. cursorFindColumns looks up
     * each one by name, so renaming an alias in a query needs the same change here.
     */
    private final static String TQ_PARENT_GUID = "parent_guid";
    private final static String TQ_TARGET_GUID = "target_guid";
    private final static String TQ_TARGET_TYPE = "target_type";
    private final static String TQ_TARGET_NAME = "target_name";
    private final static String TQ_DISPLAY_NAME = "display_name";
    private final static String TQ_DEPARTMENT = "department";
    private final static String TQ_LIFECYCLE_STATUS = "lifecycle_status";
    private final static String TQ_LINE_OF_BUSINESS = "line_of_business";
    private final static String TQ_LOCATION = "location";
    private final static String TQ_TARGET_VERSION = "target_version";
    private final static String TQ_USER_COMMENT = "user_comment";
    private final static String TQ_CONTACT = "contact";
    private final static String TQ_COST_CENTER = "cost_center";
    private final static String TQ_CSI = "csi";

    /**
     * Count aliases; in the queries these come from outer joins to the rollup rowsources, so a
     * target with nothing to roll up can get NULL here.
     */
    private final static String TQ_FATAL_COUNT = "fatal_count";
    private final static String TQ_CRITICAL_COUNT = "critical_count";
    private final static String TQ_WARNING_COUNT = "warning_count";
    private final static String TQ_ESCALATED_COUNT = "escalated_count";
    private final static String TQ_SWB_PROBLEMS_COUNT = "swb_problems_count";
    
	//shared part of the "table" query that follows the fa_instances rowsource -- families, products, rollups
	// and the final select
	private final static String TARGET_QUERY_SHARED = ",   "+
			  "families AS   "+
			  "(SELECT inst.target_guid AS parent_guid,     pf.target_guid         AS target_guid,     pf.target_type         AS target_type,     pf.target_name         AS target_name,     pf.display_name        AS display_name   "+
			  "FROM mgmt_targets pf,     gc_assoc_instances assocs,     fa_instances inst   "+
			  "WHERE assocs.source_me_guid = inst.target_guid   "+
			  "AND assocs.assoc_type       = 'app_composite_contains'   "+
			  "AND pf.target_guid          = assocs.dest_me_guid   "+
			  "AND pf.target_type LIKE 'fusion_apps_pf_%'   ),   "+
			  "products AS   "+
			  "(SELECT pf.target_guid AS parent_guid,     prod.target_guid     AS target_guid,     prod.target_type     AS target_type,     prod.target_name     AS target_name,     prod.display_name    AS display_name   "+
			  "FROM mgmt_targets prod,     gc_assoc_instances pfassocs,     families pf   "+
			  "WHERE pfassocs.source_me_guid = pf.target_guid   "+
			  "AND pfassocs.assoc_type       ='app_composite_contains'   "+
			  "AND prod.target_guid          = pfassocs.dest_me_guid   "+
			  "AND (prod.target_type LIKE 'fusion_apps_product_%'   OR prod.target_type='oracle_gop_server')   ),   "+
			  "instances_and_families AS   "+
			  "(SELECT NULL AS parent_guid,     target_guid,     target_type,     target_name,     display_name   "+
			  "FROM fa_instances   UNION ALL   SELECT parent_guid,     target_guid,     target_type,     target_name,     display_name   "+
			  "FROM families   ),   "+
			  "fa_shown_targets AS   "+
			  "(SELECT parent_guid,     target_guid,     target_type,     target_name,     display_name   "+
			  "FROM instances_and_families   UNION ALL   SELECT parent_guid,     target_guid,     target_type,     target_name,     display_name   "+
			  "FROM products   ),   "+
			  "instance_descendant_targets AS   "+
			  "( SELECT target_guid FROM fa_instances   UNION ALL   SELECT DISTINCT assoc_target_guid AS target_guid   "+
			  "FROM fa_instances,     mgmt_flat_target_assoc   "+
			  "WHERE is_membership          = 1   "+
			  "AND fa_instances.target_guid = mgmt_flat_target_assoc.source_target_guid   ),   "+
			  "target_properties AS   "+
			  "(SELECT prop.department AS department,     prop.lifecycle_status AS lifecycle_status,     prop.line_of_business AS line_of_business,     "+
			      "prop.location         AS location,     prop.target_version   AS target_version,     prop.user_comment     AS user_comment,     prop.contact          AS contact,     prop.cost_center      AS cost_center,     "+
			      "prop.csi              AS csi,     prop.target_guid      AS join_target_guid   "+
			  "FROM gc$global_target_properties prop   ),   "+
			  "incident_parent_to_child_self AS   "+
			  "(SELECT target_guid AS parent_target_guid,     target_guid       AS child_target_guid   "+
			  "FROM fa_shown_targets   UNION ALL   SELECT mgmt_flat_target_assoc.source_target_guid AS parent_target_guid,     mgmt_flat_target_assoc.assoc_target_guid       AS child_target_guid   "+
			      "FROM fa_shown_targets,     mgmt_flat_target_assoc   "+
			  "WHERE fa_shown_targets.target_guid       = mgmt_flat_target_assoc.source_target_guid   "+
			  "AND mgmt_flat_target_assoc.is_membership = 1   ),   "+
			  "incident_values AS   "+
			  "(SELECT instance_descendant_targets.target_guid AS target_guid,     DECODE(incident.severity,32,1,0)              AS fatal,     DECODE(incident.severity,16,1,0)              AS critical,     "+
			       "DECODE(incident.severity,8,1,0)               AS warning,     incident.is_escalated                         AS escalated   "+
			  "FROM instance_descendant_targets, gc_open_incidents incident, gc_open_incident_target t   "+
			  "WHERE incident.suppressed = 0 AND incident.is_adr_aware = 0   "+
			  "AND instance_descendant_targets.target_guid = t.target_guid AND incident.incident_id = t.incident_id   ),   "+
			  "incident_rollups AS   "+
			  "(SELECT parent_target_guid AS target_guid,     SUM(fatal)               AS fatal_count,     SUM(critical)            AS critical_count,     SUM(warning)             AS warning_count,     "+
			      "SUM(escalated)           AS escalated_count   "+
			  "FROM incident_parent_to_child_self,     incident_values   "+
			  "WHERE incident_parent_to_child_self.child_target_guid = incident_values.target_guid   "+
			  "GROUP BY parent_target_guid   ),   "+
			  "swb_values AS   "+
			  "(SELECT p.target_guid AS target_guid,     p.problem_id        AS problem_id   "+
			  "FROM instance_descendant_targets i,     gc_open_problem_target p   "+
			  "WHERE i.target_guid = p.target_guid   ),   "+
			  "swb_rollups AS   "+
			  "(SELECT instances_and_families.target_guid AS target_guid, NVL(swb_problems_count,0) AS swb_problems_count   "+
			  "FROM instances_and_families,   (SELECT parent_target_guid AS target_guid, COUNT(*) AS swb_problems_count   "+
			  "FROM incident_parent_to_child_self, swb_values   "+
			  "WHERE incident_parent_to_child_self.child_target_guid = swb_values.target_guid   "+
			  "GROUP BY parent_target_guid) swb_count   "+
			  "WHERE instances_and_families.target_guid = swb_count.target_guid(+)) "+
			  "SELECT fa_shown_targets.parent_guid AS parent_guid,   fa_shown_targets.target_guid      AS target_guid,   target_type AS target_type,   target_name AS target_name,   display_name AS display_name,   "+
			      "department AS department,   lifecycle_status AS lifecycle_status,   line_of_business AS line_of_business,   location AS location,   "+
			      "target_version AS target_version,   user_comment AS user_comment,   contact AS contact,   cost_center AS cost_center,   csi AS csi,   "+
			      "fatal_count AS fatal_count,   critical_count AS critical_count,   warning_count AS warning_count,   escalated_count AS escalated_count,   "+
			      "swb_problems_count AS swb_problems_count "+
			  "FROM fa_shown_targets, target_properties, incident_rollups, swb_rollups "+
			  "WHERE fa_shown_targets.target_guid = target_properties.join_target_guid (+) "+
			  "AND fa_shown_targets.target_guid = incident_rollups.target_guid (+) "+
			  "AND fa_shown_targets.target_guid = swb_rollups.target_guid (+)";
    
	/**
	 * Full tree query with three levels: instances (parent_guid NULL), families linked by
	 * app_composite_contains whose type starts with fusion_apps_pf_, and products linked the same
	 * way from a family whose type starts with fusion_apps_product_ or is oracle_gop_server.
	 * Incident counts roll up each shown target's own incidents plus those of its membership
	 * descendants found in mgmt_flat_target_assoc. Problem counts are built only for instances and
	 * families, with NVL giving 0 when there is none. A product row therefore reaches the final
	 * outer join without a swb_rollups match and returns NULL, which processRow keeps as null
	 * rather than 0.
	 */
	private final static String TARGET_QUERY_MANY_INSTANCES = "WITH  "+
			 "fa_instances AS  (SELECT inst.target_guid AS target_guid,    inst.target_type       AS target_type,    inst.target_name       AS target_name,    inst.display_name      AS display_name  "+
			      "FROM mgmt_targets inst  "+
			      "WHERE inst.target_type IN ('fusion_apps_instance', 'fusion_apps_dr_system', 'fusion_apps_instance_service', 'fusion_apps_pf_service', 'fusion_apps_product_service')) ,   "+
				"families AS   (SELECT inst.target_guid AS parent_guid,     pf.target_guid         AS target_guid,     pf.target_type         AS target_type,     pf.target_name         AS target_name,     pf.display_name        AS display_name   "+
			      "FROM mgmt_targets pf,     gc_assoc_instances assocs,     fa_instances inst   "+
			      "WHERE assocs.source_me_guid = inst.target_guid   "+
			      "AND assocs.assoc_type       = 'app_composite_contains'   "+
			      "AND pf.target_guid          = assocs.dest_me_guid   "+
			      "AND pf.target_type LIKE 'fusion_apps_pf_%'   ),   "+
				"products AS   (SELECT pf.target_guid AS parent_guid,     prod.target_guid     AS target_guid,     prod.target_type     AS target_type,     prod.target_name     AS target_name,     prod.display_name    AS display_name   "+
			      "FROM mgmt_targets prod,     gc_assoc_instances pfassocs,     families pf   "+
			      "WHERE pfassocs.source_me_guid = pf.target_guid   "+
			      "AND pfassocs.assoc_type       ='app_composite_contains'   "+
			      "AND prod.target_guid          = pfassocs.dest_me_guid   "+
			      "AND (prod.target_type LIKE 'fusion_apps_product_%'   OR prod.target_type='oracle_gop_server')   ),   "+
				"instances_and_families AS   (SELECT NULL AS parent_guid,     target_guid,     target_type,     target_name,     display_name   "+
			      "FROM fa_instances   UNION ALL   SELECT parent_guid,     target_guid,     target_type,     target_name,     display_name   "+
			      "FROM families   ),   "+
				"fa_shown_targets AS   (SELECT parent_guid,     target_guid,     target_type,     target_name,     display_name   "+
			      "FROM instances_and_families   UNION ALL   SELECT parent_guid,     target_guid,     target_type,     target_name,     display_name   "+
			      "FROM products   ),   "+
				"instance_descendant_targets AS   ( SELECT target_guid FROM fa_instances   UNION ALL   SELECT DISTINCT assoc_target_guid AS target_guid   "+
			      "FROM fa_instances,     mgmt_flat_target_assoc   "+
			      "WHERE is_membership          = 1   "+
			      "AND fa_instances.target_guid = mgmt_flat_target_assoc.source_target_guid   ),   "+
				"target_properties AS   (SELECT prop.department AS department,     prop.lifecycle_status AS lifecycle_status,     prop.line_of_business AS line_of_business,     "+
				  "prop.location         AS location,     prop.target_version   AS target_version,     prop.user_comment     AS user_comment,     prop.contact          AS contact,     prop.cost_center      AS cost_center,     "+
				  "prop.csi              AS csi,     prop.target_guid      AS join_target_guid   "+
			      "FROM gc$global_target_properties prop   ),   "+
				"incident_parent_to_child_self AS   (SELECT target_guid AS parent_target_guid,     target_guid       AS child_target_guid   "+
			      "FROM fa_shown_targets   UNION ALL   SELECT mgmt_flat_target_assoc.source_target_guid AS parent_target_guid,     mgmt_flat_target_assoc.assoc_target_guid       AS child_target_guid   "+
				  "FROM fa_shown_targets,     mgmt_flat_target_assoc   "+
			      "WHERE fa_shown_targets.target_guid       = mgmt_flat_target_assoc.source_target_guid   "+
			      "AND mgmt_flat_target_assoc.is_membership = 1   ),   "+
				"incident_values AS   (SELECT instance_descendant_targets.target_guid AS target_guid,     DECODE(incident.severity,32,1,0)              AS fatal,     DECODE(incident.severity,16,1,0)              AS critical,     "+
				   "DECODE(incident.severity,8,1,0)               AS warning,     incident.is_escalated                         AS escalated   "+
				  "FROM instance_descendant_targets, gc_open_incidents incident, gc_open_incident_target t   "+
				  "WHERE incident.suppressed = 0 AND incident.is_adr_aware = 0   "+
				  "AND instance_descendant_targets.target_guid = t.target_guid AND incident.incident_id = t.incident_id   ),   "+
				"incident_rollups AS   (SELECT parent_target_guid AS target_guid,     SUM(fatal)               AS fatal_count,     SUM(critical)            AS critical_count,     SUM(warning)             AS warning_count,     "+
					  "SUM(escalated)           AS escalated_count   "+
					  "FROM incident_parent_to_child_self,     incident_values   "+
					  "WHERE incident_parent_to_child_self.child_target_guid = incident_values.target_guid   "+ 
					  "GROUP BY parent_target_guid   ),   "+
				"swb_values AS   "+
				"(SELECT p.target_guid AS target_guid,     p.problem_id        AS problem_id   "+
				  "FROM instance_descendant_targets i,     gc_open_problem_target p   "+ 
				  "WHERE i.target_guid = p.target_guid   ),   "+
				"swb_rollups AS   "+
				"(" +
				"SELECT instances_and_families.target_guid AS target_guid, NVL(swb_problems_count,0) AS swb_problems_count   "+
				  "FROM instances_and_families,   (SELECT parent_target_guid AS target_guid, COUNT(*) AS swb_problems_count   "+ 
				  "FROM incident_parent_to_child_self, swb_values   "+
				  "WHERE incident_parent_to_child_self.child_target_guid = swb_values.target_guid   "+ 
				  "GROUP BY parent_target_guid) swb_count   "+
				  "WHERE instances_and_families.target_guid = swb_count.target_guid(+)) "+
				"SELECT fa_shown_targets.parent_guid AS parent_guid,   fa_shown_targets.target_guid      AS target_guid,   target_type AS target_type,   "+
				  "target_name AS target_name,   display_name AS display_name,   "+
				  "department AS department,   lifecycle_status AS lifecycle_status,   line_of_business AS line_of_business,   location AS location,   "+
				  "target_version AS target_version,   user_comment AS user_comment,   contact AS contact,   cost_center AS cost_center,   csi AS csi,   "+
				  "fatal_count AS fatal_count,   critical_count AS critical_count,   warning_count AS warning_count,   escalated_count AS escalated_count,   "+
				  "swb_problems_count AS swb_problems_count "+
				"FROM fa_shown_targets, target_properties, incident_rollups, swb_rollups "+
				"WHERE fa_shown_targets.target_guid = target_properties.join_target_guid (+) "+
				"AND fa_shown_targets.target_guid = incident_rollups.target_guid (+) "+
				"AND fa_shown_targets.target_guid = swb_rollups.target_guid (+)";
    
	/**
	 * Instance-only variant: fa_instances already carries a NULL parent_guid, so the final SELECT
	 * reads it straight from that rowsource, and incident and problem rollups are keyed on
	 * instances alone. Because swb_rollups covers every row of fa_instances, swb_problems_count is
	 * never NULL in this query.
	 */
	private final static String TARGET_QUERY_JUST_INSTANCES = "WITH "+
				"fa_instances AS "+
				"(SELECT NULL AS parent_guid, "+
				"inst.target_guid AS target_guid, "+
				"inst.target_type AS target_type, "+
				"inst.target_name AS target_name, "+
				"inst.display_name AS display_name "+
			  "FROM mgmt_targets inst  "+
			  "WHERE inst.target_type IN ('fusion_apps_instance', 'fusion_apps_dr_system', 'fusion_apps_instance_service', 'fusion_apps_pf_service', 'fusion_apps_product_service')), "+
				"instance_descendant_targets AS (SELECT target_guid FROM fa_instances UNION ALL SELECT DISTINCT assoc_target_guid AS target_guid FROM fa_instances, mgmt_flat_target_assoc "+
			      "WHERE is_membership = 1 AND fa_instances.target_guid = mgmt_flat_target_assoc.source_target_guid), "+
				"target_properties AS (SELECT prop.department AS department,  prop.lifecycle_status AS lifecycle_status, prop.line_of_business AS line_of_business, "+
				"prop.location AS location, prop.target_version AS target_version, prop.user_comment AS user_comment, prop.contact AS contact, prop.cost_center AS cost_center, "+
				"prop.csi AS csi, prop.target_guid AS join_target_guid FROM gc$global_target_properties prop), "+
				"incident_parent_to_child_self AS (SELECT target_guid AS parent_target_guid, target_guid AS child_target_guid "+
			      "FROM fa_instances UNION ALL SELECT mgmt_flat_target_assoc.source_target_guid AS parent_target_guid, mgmt_flat_target_assoc.assoc_target_guid AS child_target_guid FROM fa_instances, "+
				"mgmt_flat_target_assoc "+
			      "WHERE fa_instances.target_guid = mgmt_flat_target_assoc.source_target_guid AND mgmt_flat_target_assoc.is_membership = 1), "+
				"incident_values AS (SELECT instance_descendant_targets.target_guid AS target_guid, DECODE(incident.severity,32,1,0) AS fatal, "+
				"DECODE(incident.severity,16,1,0) AS critical, DECODE(incident.severity,8,1,0) AS warning, incident.is_escalated AS escalated FROM instance_descendant_targets, "+
				"gc_open_incidents incident, gc_open_incident_target t "+
				"WHERE incident.suppressed = 0 AND incident.is_adr_aware = 0 "+
				"AND instance_descendant_targets.target_guid = t.target_guid AND incident.incident_id = t.incident_id), "+
				"incident_rollups AS (SELECT parent_target_guid AS target_guid, SUM(fatal) AS fatal_count, "+
				"SUM(critical) AS critical_count, SUM(warning) AS warning_count, "+
				"SUM(escalated) AS escalated_count "+
				"FROM incident_parent_to_child_self, incident_values "+
				"WHERE incident_parent_to_child_self.child_target_guid = incident_values.target_guid "+
				"GROUP BY parent_target_guid), "+
				"swb_values AS (SELECT p.target_guid AS target_guid, p.problem_id AS problem_id "+
			      "FROM instance_descendant_targets i, gc_open_problem_target p WHERE i.target_guid = p.target_guid ), "+
				"swb_rollups AS (SELECT fa_instances.target_guid AS target_guid, NVL(swb_problems_count,0) AS swb_problems_count "+
			      "FROM fa_instances, (SELECT parent_target_guid AS target_guid, COUNT(*) AS swb_problems_count "+
			      "FROM incident_parent_to_child_self, swb_values "+
			      "WHERE incident_parent_to_child_self.child_target_guid = swb_values.target_guid "+
			      "GROUP BY parent_target_guid) swb_count "+
			      "WHERE fa_instances.target_guid = swb_count.target_guid(+)) "+
				"SELECT fa_instances.parent_guid AS parent_guid, fa_instances.target_guid AS target_guid, target_type AS target_type, "+
				"target_name AS target_name, display_name AS display_name, "+
				"department AS department, lifecycle_status AS lifecycle_status, line_of_business AS line_of_business, location AS location, "+
				"target_version AS target_version, user_comment AS user_comment, contact AS contact, cost_center AS cost_center, "+
				"csi AS csi, fatal_count AS fatal_count, critical_count AS critical_count, warning_count AS warning_count, "+
				"escalated_count AS escalated_count, swb_problems_count AS swb_problems_count "+
				"FROM fa_instances, target_properties, incident_rollups, swb_rollups "+
				"WHERE fa_instances.target_guid = target_properties.join_target_guid (+) AND fa_instances.target_guid = incident_rollups.target_guid (+) "+
				"AND fa_instances.target_guid = swb_rollups.target_guid (+)";
	
	/**
	 * Two-level variant with instances and families but no products. Rollups run over
	 * instances_and_families, so every returned row gets a non-NULL swb_problems_count. Unlike the
	 * other two queries, escalated is DECODE(is_escalated,1,1,0), so only a value of 1 adds to
	 * escalated_count.
	 */
	private final static String TARGET_QUERY_INSTANCES_FAMILIES = "WITH fa_instances AS (SELECT inst.target_guid AS target_guid, inst.target_type AS target_type, inst.target_name AS target_name, inst.display_name AS display_name "+
			      "FROM mgmt_targets inst WHERE inst.target_type IN ('fusion_apps_instance', 'fusion_apps_dr_system', 'fusion_apps_instance_service', 'fusion_apps_pf_service', 'fusion_apps_product_service')), "+
				"families AS (SELECT inst.target_guid AS parent_guid, pf.target_guid AS target_guid, pf.target_type AS target_type, pf.target_name AS target_name, pf.display_name AS display_name "+
			      "FROM mgmt_targets pf, gc_assoc_instances assocs, fa_instances inst WHERE assocs.source_me_guid = inst.target_guid AND assocs.assoc_type = 'app_composite_contains' "+
			      "AND pf.target_guid = assocs.dest_me_guid AND pf.target_type LIKE 'fusion_apps_pf_%'), instances_and_families AS (SELECT NULL AS parent_guid, target_guid,  target_type,  "+
				  "target_name, display_name FROM fa_instances UNION ALL "+
				"SELECT parent_guid, target_guid, target_type, target_name, display_name FROM families), "+
			    "instance_descendant_targets AS (SELECT target_guid FROM fa_instances UNION ALL "+
			      "SELECT DISTINCT assoc_target_guid AS target_guid FROM fa_instances,  mgmt_flat_target_assoc WHERE is_membership  = 1 AND fa_instances.target_guid = mgmt_flat_target_assoc.source_target_guid), "+
			    "target_properties AS (SELECT prop.department AS department,  prop.lifecycle_status AS lifecycle_status, prop.line_of_business AS line_of_business, prop.location AS location, "+
				  "prop.target_version AS target_version, prop.user_comment AS user_comment, prop.contact AS contact, prop.cost_center AS cost_center, prop.csi AS csi, prop.target_guid AS join_target_guid "+
			      "FROM gc$global_target_properties prop), "+
			  "incident_parent_to_child_self AS (SELECT target_guid AS parent_target_guid, target_guid AS child_target_guid FROM instances_and_families UNION ALL "+
			      "SELECT mgmt_flat_target_assoc.source_target_guid AS parent_target_guid, mgmt_flat_target_assoc.assoc_target_guid AS child_target_guid FROM instances_and_families, "+
			      "mgmt_flat_target_assoc WHERE instances_and_families.target_guid  = mgmt_flat_target_assoc.source_target_guid AND mgmt_flat_target_assoc.is_membership = 1), "+
			  "incident_values AS (SELECT instance_descendant_targets.target_guid AS target_guid, DECODE(incident.severity,32,1,0) AS fatal, "+
			      "DECODE(incident.severity,16,1,0) AS critical, DECODE(incident.severity,8,1,0) AS warning, DECODE(incident.is_escalated,1,1,0) AS escalated FROM instance_descendant_targets, "+
			      "gc_open_incidents incident, gc_open_incident_target t WHERE incident.suppressed = 0 AND incident.is_adr_aware = 0 "+
			      "AND instance_descendant_targets.target_guid = t.target_guid AND incident.incident_id = t.incident_id), "+
	    	"incident_rollups AS (SELECT parent_target_guid AS target_guid, SUM(fatal) AS fatal_count, "+
			      "SUM(critical) AS critical_count, SUM(warning) AS warning_count, SUM(escalated) AS escalated_count FROM incident_parent_to_child_self, "+
			      "incident_values WHERE incident_parent_to_child_self.child_target_guid = incident_values.target_guid GROUP BY parent_target_guid), "+
			  "swb_values AS (SELECT p.target_guid AS target_guid, p.problem_id AS problem_id FROM instance_descendant_targets i, gc_open_problem_target p WHERE i.target_guid = p.target_guid), "+
			  "swb_rollups AS (SELECT instances_and_families.target_guid AS target_guid, NVL(swb_problems_count,0) AS swb_problems_count "+
			  "FROM instances_and_families, (SELECT parent_target_guid AS target_guid, COUNT(*) AS swb_problems_count "+
			      "FROM incident_parent_to_child_self, swb_values WHERE incident_parent_to_child_self.child_target_guid = swb_values.target_guid GROUP BY parent_target_guid) swb_count "+
			      "WHERE instances_and_families.target_guid = swb_count.target_guid(+)) "+
			  "SELECT instances_and_families.parent_guid AS parent_guid, instances_and_families.target_guid AS target_guid, target_type AS target_type, target_name AS target_name, display_name AS display_name, "+
			      "department AS department, lifecycle_status AS lifecycle_status, line_of_business AS line_of_business, location AS location, "+
			      "target_version AS target_version, user_comment AS user_comment, contact AS contact, cost_center AS cost_center, "+
			      "csi AS csi, fatal_count AS fatal_count, critical_count AS critical_count, warning_count AS warning_count, "+
			      "escalated_count AS escalated_count, swb_problems_count AS swb_problems_count "+
			  "FROM instances_and_families, target_properties, incident_rollups, swb_rollups "+
			  "WHERE instances_and_families.target_guid = target_properties.join_target_guid (+) AND instances_and_families.target_guid = incident_rollups.target_guid (+) "+
			      "AND instances_and_families.target_guid = swb_rollups.target_guid (+)";
	  
    /**
     * The query manager is needed later by buildTableQuery to reach the type column, so it is
     * stored before any query is built.
     */
    public FAQueryBase(QueryManager queryManager) {
        this.setQueryManager(queryManager);
    }

    /**
     * @return name of page
     */
    public String getPageName() {
        // Constant label, the same for every instance.
        return "Fusion Apps";
    }

    /*
     * Build query to use in TableQuery attempt
     */
    @SuppressWarnings("unused")
    public void buildTableQuery(StringBuilder querySB,List<Column> idColumnsL) {
        // get type data
        Set<ColumnListItem> stClcLi = new HashSet<ColumnListItem>();
        // The type column supplies the target types considered: its current choices, or its full
        // array when there are none. Gathering them into a HashSet drops duplicate items before
        // the scan.
        ColumnType typecol = getQueryManager().getColumnMgr().getType_col();
        stClcLi.addAll(typecol.getChoices());
        // An empty choice set falls back to every value the column offers; if both are empty the
        // loop below never runs and the instance-only query is chosen.
        if (stClcLi.isEmpty()) {
            // no choices
            stClcLi.addAll(typecol.getArray());
        }
        // The scan returns on the first product-level type, and a family type only sets this flag,
        // so the chosen query does not depend on the set's iteration order. Example: values {one
        // PF_TARGET_TYPES entry, oracle_gop_server} give TARGET_QUERY_MANY_INSTANCES whichever
        // comes first; {one PF_TARGET_TYPES entry} alone gives TARGET_QUERY_INSTANCES_FAMILIES.
        boolean hasPF = false;
        for (ColumnListItem zClcLi : stClcLi) {
            String typ = zClcLi.getValue();
            // oracle_gop_server is tested next to the product types because the three-level query
            // places that type at the product level too.
            if (TargetTypes.PRODUCT_TARGET_TYPES.contains(typ) ||
                "oracle_gop_server".equals(typ)) {
            	// The query is appended to the caller's builder, not set in place of its contents,
            	// so the builder has to hold no other SQL beforehand; the early return keeps a
            	// later family value from adding a second query.
            	querySB.append(TARGET_QUERY_MANY_INSTANCES);
                return;
            } else if (TargetTypes.PF_TARGET_TYPES.contains(zClcLi.getValue())) {
                hasPF = true;
            }
        } // for
        // Reached only when no product-level type was seen, so the SQL returned is no larger than
        // the chosen types need.
        if (hasPF) {
        	querySB.append(TARGET_QUERY_INSTANCES_FAMILIES);
        } else {
        	querySB.append(TARGET_QUERY_JUST_INSTANCES);
        }
    }
    
    
    /**
     * Appends the database-detail query, which has one guid-array placeholder; the caller has to
     * bind that array before running it, since bindTableQueryVariables binds nothing.
     */
    public void buildInstanceQuery(StringBuilder querySB) {
        querySB.append(INSTANCES_DB_QUERY);
    }

    /**
     * Resolves every alias of the table query in one pass. Each helper throws SQLException when an
     * alias is absent, so a query edit that drops any of the nineteen aliases fails here before
     * any row is read.
     */
    @Override
    public void cursorFindColumns(OracleResultSet explicitcursor) throws SQLException {
        // The three lookups touch disjoint fields, so their order does not matter; all three must
        // run before processRow.
        baseFindColumns(explicitcursor);
        propFindColumns(explicitcursor);
        incidentsFindColumns(explicitcursor);
    }

    /**
     * Looks up the identity and tree-linking columns that processRow needs to create each row.
     */
    private void baseFindColumns(OracleResultSet explicitcursor) throws SQLException {
        this.target_guid_index =
                explicitcursor.findColumn(TQ_TARGET_GUID);
        this.parent_guid_index =
                explicitcursor.findColumn(TQ_PARENT_GUID);
        this.target_type_index =
                explicitcursor.findColumn(TQ_TARGET_TYPE);
        this.target_name_index =
                explicitcursor.findColumn(TQ_TARGET_NAME);
        this.display_name_index =
                explicitcursor.findColumn(TQ_DISPLAY_NAME);
    }

    /**
     * Looks up the property columns that come from the outer join to gc$global_target_properties;
     * a target with no property row still has these columns, with NULL values.
     */
    private void propFindColumns(OracleResultSet explicitcursor) throws SQLException {
        this.department_index =
                explicitcursor.findColumn(TQ_DEPARTMENT);
        this.lifecycle_status_index =
                explicitcursor.findColumn(TQ_LIFECYCLE_STATUS);
        this.line_of_business_index =
                explicitcursor.findColumn(TQ_LINE_OF_BUSINESS);
        this.location_index =
                explicitcursor.findColumn(TQ_LOCATION);
        this.target_version_index =
                explicitcursor.findColumn(TQ_TARGET_VERSION);
        this.user_comment_index =
                explicitcursor.findColumn(TQ_USER_COMMENT);
        this.contact_index =
                explicitcursor.findColumn(TQ_CONTACT);
        this.cost_center_index =
                explicitcursor.findColumn(TQ_COST_CENTER);
        this.csi_index =
                explicitcursor.findColumn(TQ_CSI);
    }

    /**
     * Looks up the count columns; their values may be NULL, and processRow handles that on read.
     */
    private void incidentsFindColumns(OracleResultSet explicitcursor) throws SQLException {
        this.fatal_count_index                 = explicitcursor.findColumn(TQ_FATAL_COUNT);
        this.critical_count_index              = explicitcursor.findColumn(TQ_CRITICAL_COUNT);
        this.warning_count_index               = explicitcursor.findColumn(TQ_WARNING_COUNT);
        this.escalated_count_index             = explicitcursor.findColumn(TQ_ESCALATED_COUNT);
        this.swb_problems_count_index          = explicitcursor.findColumn(TQ_SWB_PROBLEMS_COUNT);
    }

    /**
     * Resolves the INSTANCES_DB_QUERY aliases and has to be called on that query's cursor before
     * processInstanceRow, whose getters would otherwise receive position 0.
     */
    public void instanceFindColumns(OracleResultSet explicitcursor) throws SQLException {
    	this.instance_target_guid_index = explicitcursor.findColumn(IL_TARGET_GUID);
    	dbName_index = explicitcursor.findColumn(IL_DBNAME);
    	dbType_index = explicitcursor.findColumn(IL_DBTYPE);
    	dbDisplayName_index = explicitcursor.findColumn(IL_DBDISPLAYNAME);
    	orclHomeValue_index = explicitcursor.findColumn(IL_ORCLHOMEVALUE);
    	dbUrlValue_index = explicitcursor.findColumn(IL_DBURLVALUE);
    }

    /**
     * Builds one tree row per result row. Guids are read as RAW and handed with the type and names
     * to the DataTree's rowFactory; the result is cast to FARow, so the tree has to produce FARow
     * instances or a ClassCastException follows.
     */
    public DataRow processRow(OracleResultSet explicitcursor, DataTree cursor) throws SQLException {
        RAW parent_guid = explicitcursor.getRAW(this.parent_guid_index);
        RAW target_guid = explicitcursor.getRAW(this.target_guid_index);
        String target_type = explicitcursor.getString(this.target_type_index);
        String target_name = explicitcursor.getString(this.target_name_index);
        String display_name = explicitcursor.getString(this.display_name_index);
        FARow row = (FARow)cursor.rowFactory(target_guid,target_name,target_type,display_name,parent_guid,"true");        
        // Property values may be NULL because of the outer join; getString passes them on as null
        // Java strings.
        String department = explicitcursor.getString(this.department_index);
        String lifecycle_status = explicitcursor.getString(this.lifecycle_status_index);
        String line_of_business = explicitcursor.getString(this.line_of_business_index);
        String location = explicitcursor.getString(this.location_index);
        String target_version   = explicitcursor.getString(this.target_version_index);
        String user_comment = explicitcursor.getString(this.user_comment_index);
        String contact = explicitcursor.getString(this.contact_index);
        String cost_center = explicitcursor.getString(this.cost_center_index);
        String csi = explicitcursor.getString(this.csi_index);
        // The argument order here differs from the order the columns are read, so a change on
        // either side has to match setProps's parameter list.
        row.setProps(target_version, location, contact, line_of_business, user_comment,cost_center, csi, department, lifecycle_status);

        // getInt gives 0 for SQL NULL, so a target with no incident rollup row is stored with all
        // four counts 0 instead of null.
        int fatal_count = explicitcursor.getInt(this.fatal_count_index);
        int critical_count = explicitcursor.getInt(this.critical_count_index);
        int warning_count = explicitcursor.getInt(this.warning_count_index);
        int escalated_count = explicitcursor.getInt(this.escalated_count_index);
        row.setIncidentData(fatal_count, critical_count, warning_count, escalated_count);
        // Unlike the incident counts, a NULL problem count stays null. In
        // TARGET_QUERY_MANY_INSTANCES that happens for product rows, which have no swb_rollups
        // entry, while instances and families with no problems get 0 from NVL.
        Integer swb_problems_count = null;
        int swb_problems_count_int = explicitcursor.getInt(this.swb_problems_count_index);
        // wasNull reports on the most recent getter call, so it must follow the getInt above
        // directly, with no other column read between them.
        if (!explicitcursor.wasNull()) {
            swb_problems_count = swb_problems_count_int;
        }
        row.setSwbProblems(swb_problems_count);  
        return row;
    }
    
    /**
     * Adds database details to a row already built from the table query. The guid is read as a
     * string and used as the key into the DataTree, so the lookup works only if the tree keys rows
     * by that same string form of the guid.
     */
    public DataRow processInstanceRow(OracleResultSet explicitcursor, DataTree cursor) throws SQLException {
    	String target_guid = explicitcursor.getString(this.instance_target_guid_index);
    	FARow row = (FARow)cursor.getDataRow(target_guid);
    	// A guid with no matching row in the tree is skipped; its other columns are not read, and
    	// null is returned to the caller.
    	if (null != row) {
    		String dbName = explicitcursor.getString(this.dbName_index);
    		String dbType = explicitcursor.getString(this.dbType_index);
    		String dbDisplayName = explicitcursor.getString(this.dbDisplayName_index);
    		String orclHome = explicitcursor.getString(this.orclHomeValue_index);
    		String dbUrl = explicitcursor.getString(this.dbUrlValue_index);
    		// Called once per result row, so an instance with several associated databases or
    		// Oracle homes receives one call for each of those rows. Columns from outer joins that
    		// found nothing arrive as null.
    		row.setInstanceLevelInfo(dbName, dbType, dbDisplayName, orclHome, dbUrl);
    	}
    	// Returns the updated tree row, or null when the guid had no row.
    	return row;
    }

    /**
     * None of the three table query strings contains a ? placeholder, so there is nothing to bind
     * for them; the guid array of INSTANCES_DB_QUERY is bound elsewhere.
     */
    public void bindTableQueryVariables(OracleConnection conn,
            OraclePreparedStatement explicitstmt,
            List<Column> idCols) throws SQLException {
    	// nothing to do 
    }
}
