/*
 * Holds SQL queries and PL/SQL blocks as string constants for the analytics framework's tables:
 * analytic types and their properties, sources, extracts, errors, warehouses and their consumers,
 * and cloud setup. Callers prepare a string and bind values to its ? placeholders by position, so
 * the order of placeholders in each string is part of its contract. The PL/SQL blocks return
 * results through trailing ? output binds, either ref cursors or a number, and some of them commit
 * their own work. Several source queries share one join to mgmt_targets that finds each source's
 * monitoring host.
 */
package oracle.sysman.sdkImpl.db.gef.pojo.util;

/**
 * No instance is needed, since every member is a static String.
 */
public class GefCDbSqlList {

	/**
	 * Binds, in order: the primary analytic id, the property name read on the primary analytic,
	 * the property name matched on other analytics, and a target type to exclude. The WITH clause
	 * collects analytics whose matched property value equals the primary's property value; for
	 * example, if the primary has extractor_name = X, then any analytic with other_extractor_name
	 * = X qualifies. Each such analytic is paired with each of its properties, so its analytic
	 * columns repeat once per property. An analytic is kept only if it has a source whose target
	 * type differs from the last bind.
	 */
	public static String GET_DEP_ANALYTIC_TYPE = 
			"-- dependent analytics other_extractor_name property value = primary analytics extractor_name property value\n" + 
					"WITH analytic_using_ext AS (SELECT DISTINCT dep_ana.analytic_id\n" + 
					"                            FROM gef_analytic_type pri_ana\n" + 
					"                                ,gef_analytic_properties pri_prop\n" + 
					"                                ,gef_analytic_properties dep_ana\n" + 
					"                            WHERE pri_ana.analytic_id = ? \n" + 
					"                            AND  pri_prop.analytic_id = pri_ana.analytic_id\n" + 
					"                            AND pri_prop.property_name = ? \n" + 
					"                            AND dep_ana.property_name = ? \n" + 
					"                            AND dep_ana.property_value = pri_prop.property_value)\n" + 
					"-- get dependent analytics and props, the dependent analytics \n" + 
					"-- should have atleast one non virtual source with etl_status = success\n" + 
					"-- and status = GefConstants.ACTIVE \n" + 
					"SELECT ga.*,gp.*\n" + 
					"FROM gef_analytic_type ga\n" + 
					"    ,gef_analytic_properties gp\n" + 
					"    ,analytic_using_ext dep_ana\n" + 
					"WHERE ga.analytic_id = dep_ana.analytic_id\n" + 
					"AND gp.analytic_id = ga.analytic_id\n" + 
					"AND EXISTS (SELECT 1\n" + 
					"            FROM gef_sources gs \n" + 
					"            WHERE gs.analytic_id = ga.analytic_id\n" + 
					"            AND gs.target_type <> ?)";

	/**
	 * Eleven binds, in order: analytic id, analytic status, source status, seven etl_status values
	 * to exclude, and a target type to exclude. mhst resolves the monitoring host in one of two
	 * ways. For a target with an emd_url, it is the oracle_emd target that shares that URL. For a
	 * repository-side target with no emd_url, it is the target itself, so both host columns are
	 * equal. A source with no matching mhst row drops out, because all joins are inner.
	 */
	public static String GET_SOURCE_LIST = 	"SELECT gs.*, mt.host_name, mhst.host_name monitoring_host \n" + 
			"FROM gef_sources gs \n" + 
			"    ,mgmt_targets mt \n" + 
			"    ,mgmt_targets mhst \n" + 
			"    ,gef_analytic_type ga \n" + 
			"WHERE ga.analytic_id = ? \n" + 
			"AND ga.status = ? \n" + 
			"AND gs.analytic_id = ga.analytic_id \n" + 
			"AND gs.status = ? \n" + 
			"AND HEXTORAW(gs.target_guid) = mt.target_guid \n" + 
			"AND (  (mt.emd_url IS NOT NULL AND mhst.emd_url = mt.emd_url AND mhst.target_type = 'oracle_emd')\n" + 
			"     OR\n" + 
			"       (mt.emd_url IS NULL AND mhst.target_guid = mt.target_guid) -- repo side target\n" + 
			"    )"+
			"AND gs.etl_status NOT IN (?,?,?,?,?,?,?) \n" +
			"AND gs.target_type <> ? ";
	
	/**
	 * Adds a guard to the source list and takes twenty binds: analytic id, analytic status, source
	 * status, seven excluded etl_status values and an excluded target type, then analytic id,
	 * target type and seven etl_status values for the NOT EXISTS. The guard does not depend on the
	 * outer row, so if any source of that type in the analytic has one of the listed statuses, the
	 * query returns no rows at all.
	 */
	public static String GET_SOURCE_LIST_EXTRACT = 	"SELECT gs.*, mt.host_name, mhst.host_name monitoring_host \n" +
			"FROM gef_sources gs \n" + 
			"    ,mgmt_targets mt \n" + 
			"    ,mgmt_targets mhst \n" + 
			"    ,gef_analytic_type ga \n" + 
			"WHERE ga.analytic_id = ? \n" + 
			"AND ga.status = ? \n" + 
			"AND gs.analytic_id = ga.analytic_id \n" + 
			"AND HEXTORAW(gs.target_guid) = mt.target_guid\n" + 
			"AND (  (mt.emd_url IS NOT NULL AND mhst.emd_url = mt.emd_url AND mhst.target_type = 'oracle_emd')\n" + 
			"     OR\n" + 
			"       (mt.emd_url IS NULL AND mhst.target_guid = mt.target_guid) -- repo side target\n" + 
			"    )"+
			"AND gs.status = ?\n" + 
			"AND gs.etl_status NOT IN (?,?,?,?,?,?,?)\n" + 
			"AND gs.target_type <> ?\n" + 
			"AND NOT EXISTS (SELECT 1 \n" + 
			"                FROM gef_sources gv\n" + 
			"                WHERE gv.analytic_id = ? \n" + 
			"                AND gv.target_type = ? \n" + 
			"                AND gv.etl_status IN (?,?,?,?,?,?,?))"; 
	
	/**
	 * Three binds: analytic id, analytic status, and a target type to exclude; unlike the lists
	 * above, it applies no source status or etl_status filter.
	 */
	public static String GET_ALL_SOURCES = 	"SELECT gs.*, mt.host_name, mhst.host_name monitoring_host \n" +
			"FROM gef_sources gs \n" + 
			"    ,mgmt_targets mt \n" + 
			"    ,mgmt_targets mhst \n" + 
			"    ,gef_analytic_type ga \n" + 
			"WHERE ga.analytic_id = ? \n" + 
			"AND ga.status = ? \n" + 
			"AND gs.analytic_id = ga.analytic_id \n" + 
			"AND HEXTORAW(gs.target_guid) = mt.target_guid\n" + 
			"AND (  (mt.emd_url IS NOT NULL AND mhst.emd_url = mt.emd_url AND mhst.target_type = 'oracle_emd')\n" + 
			"     OR\n" + 
			"       (mt.emd_url IS NULL AND mhst.target_guid = mt.target_guid) -- repo side target\n" + 
			"    )"+
			"AND gs.target_type <> ?";

	/**
	 * Maps a type name to its id, giving one row per matching type and none when the name is
	 * unknown.
	 */
	public static String GET_ANALYTICS_ID = "SELECT ga.analytic_id\n" + 
			"FROM gef_analytic_type ga\n" + 
			"WHERE ga.analytic_type_name = ?";



	/*
	 * Returns two cursors: the gef_analytic_type row and the
	 * gef_analytic_properties rows of the given analytic.
	 */
	public static String GET_ANALYTIC_INFO = 
			"  DECLARE\n" + 
			"  l_analytic_type_cur     SYS_REFCURSOR;\n" + 
			"  l_gef_analytic_prop_cur SYS_REFCURSOR;\n" + 
			"BEGIN\n" + 
			"  OPEN l_analytic_type_cur FOR\n" + 
			"  SELECT *\n" + 
			"  FROM gef_analytic_type\n" + 
			"  WHERE analytic_id = ?;\n" + 
			"\n" + 
			"  OPEN l_gef_analytic_prop_cur FOR\n" + 
			"  SELECT *\n" + 
			"  FROM gef_analytic_properties\n" + 
			"  WHERE analytic_id = ?;\n" + 
			"\n" + 
			"  ? := l_analytic_type_cur;\n" + 
			"  ? := l_gef_analytic_prop_cur;\n" + 
			"END;";

	/**
	 * Five binds: source id, em id, analytic id, module and message; both dates come from the
	 * database clock. The autonomous transaction commits the row apart from the caller's
	 * transaction. WHEN OTHERS ... NULL swallows any insert failure, so the call succeeds even
	 * when no row was written.
	 */
	public static String INSERT_ERROR = "DECLARE\n" + 
			"  PRAGMA AUTONOMOUS_TRANSACTION;\n" + 
			"BEGIN\n" + 
			"  INSERT INTO gef_errors(source_id\n" +
			"                          ,em_id\n" +
			"                          ,analytic_id\n" + 
			"                          ,module\n" + 
			"                          ,occur_date\n" + 
			"                          ,error_msg\n" + 
			"                          ,occur_timestamp)\n" + 
			"\t\t\tVALUES(?\n" + 
			"\t                      ,?\n" + 
			"                         ,?\n" + 
			"                         ,?\n" + 
			"                         ,SYSDATE\n" + 
			"                         ,?\n" + 
			"\t\t\t      ,CURRENT_TIMESTAMP);\n" + 
			"  COMMIT;\n" + 
			"EXCEPTION\n" + 
			"  WHEN OTHERS THEN\n" + 
			"    NULL;\n" + 
			"END;";


	/*
	 * Returns one cursor with the latest gef_extracts row of the given analytic.
	 */
	public static String GET_LAST_EXTRACT_INFO = "DECLARE\n" + 
			"  l_extract_rec_cur SYS_REFCURSOR;\n" + 
			"BEGIN\n" + 
			"  OPEN l_extract_rec_cur FOR\n" + 
			"  SELECT *\n" + 
			"  FROM (SELECT ge.*,RANK() OVER (ORDER BY ge.creation_timestamp DESC) extract_rank\n" + 
			"        FROM gef_extracts ge\n" + 
			"        WHERE ge.analytic_id = ?)\n" + 
			"  WHERE extract_rank = 1;\n" + 
			"\n" + 
			"  ? := l_extract_rec_cur;\n" + 
			"END;";


	/**
	 * Binds the analytic id, then the setup status; returns the cloud setup rows whose credential
	 * name is used by a bridge consumer of that analytic, repeated once per matching consumer row.
	 */
	public static String GET_OCI_BRIDGE = "WITH \n" + 
			"gbc AS \n" + 
			"    (select gef_credential_name from gef_bridge_consumers_e \n" + 
			"    where analytic_id = ?), \n" + 
			"gcs AS \n" + 
			"    (select * from gef_cloud_setup_details where status = ?) \n" + 
			"SELECT gcs.* \n" + 
			"FROM gcs, gbc \n" + 
			"WHERE gcs.gef_credential_name = gbc.gef_credential_name";

	/**
	 * Binds the analytic id twice, first for the warehouse join and then for the consumer
	 * properties. Each scalar subquery yields null when its property is absent. The credential
	 * columns are looked up by analytic only, so they are equal on every row.
	 */
	public static String GET_WH_DETAIL_FOR_ANALYTICID = "with \n" + 
			"wh as\n" + 
			"    (select gwh.warehouse_id, target_name, target_type, target_guid\n" + 
			"    from gef_warehouse gwh, gef_warehouse_consumers gwc\n" + 
			"    where gwh.warehouse_id = gwc.warehouse_id\n" + 
			"    and gwc.analytic_id = ?),\n" + 
			"props as \n" + 
			"    (select property_name, property_value, warehouse_id \n" + 
			"    from gef_warehouse_consumer_props \n" + 
			"    where analytic_id = ?)\n" + 
			"select wh.warehouse_id, wh.target_name, wh.target_type, wh.target_guid,\n" + 
			"    (select property_value from props where property_name = 'DB_CRED_NAME') db_cred_name,\n" + 
			"    (select property_value from props where property_name = 'DB_CRED_GUID') db_cred_guid\n" + 
			"from wh";
	
	/**
	 * Binds the analytic id, the property category, and a collection of type
	 * gef_analytic_property_list whose elements carry name, value and type. Because there is only
	 * a WHEN MATCHED branch, existing properties of that category get the new value and
	 * last_update_date, while names not already stored are ignored rather than inserted. The
	 * COMMIT is not autonomous, so it also commits any pending work in the caller's session.
	 */
	public static String UPDATE_MODIFIABLE_PROPS = "DECLARE\n" + 
			"  l_analytic_id    gef_analytic_type.analytic_id%TYPE;\n" + 
			"  l_prop_category  gef_analytic_properties.property_category%TYPE;\n" + 
			"BEGIN\n" + 
			"  -- set analytic_id and property_category\n" + 
			"  l_analytic_id := ?;\n" + 
			"  l_prop_category := ?;\n" + 
			"\n" + 
			"  MERGE INTO gef_analytic_properties dest\n" + 
			"  USING( SELECT * \n" + 
			"         FROM (SELECT l_analytic_id           analytic_id \n" + 
			"                 ,l_prop_category         prop_cat    \n" + 
			"                     ,obj_tbl.property_name   prop_name   \n" + 
			"                     ,obj_tbl.property_value  prop_val    \n" + 
			"                     ,obj_tbl.property_type   prop_type   \n" + 
			"               FROM TABLE(CAST(? AS gef_analytic_property_list)) obj_tbl)) src \n" + 
			"  ON (dest.analytic_id = src.analytic_id AND dest.property_category = src.prop_cat AND dest.property_name = src.prop_name)\n" + 
			"  WHEN MATCHED THEN \n" + 
			"  UPDATE SET dest.property_value = src.prop_val\n" + 
			"            ,dest.last_update_date = SYSDATE;\n" + 
			"\n" + 
			"  COMMIT;\n" + 
			"END;";

	/**
	 * Binds the analytic type name, property category and property name; returns, as em_id, a
	 * DBMS_CRYPTO hash of each matching property value, one row per match.
	 */
	public static String GET_EM_ID = "SELECT DBMS_CRYPTO.hash(src => UTL_RAW.cast_to_raw(gap.property_value),typ => 2) em_id\n" + 
			"FROM gef_analytic_type ga \n" + 
			"    ,gef_analytic_properties gap \n" + 
			"WHERE ga.analytic_type_name = ?  \n" + 
			"AND ga.analytic_id = gap.analytic_id \n" + 
			"AND gap.property_category = ?  \n" + 
			"AND gap.property_name = ? ";

	/**
	 * Seven binds: analytic id, callback status, error message, module, then the status ids for
	 * active, error and success, which are all compared in PL/SQL. On success it removes the
	 * module's errors and moves the type to active. On error it logs the message and sets the
	 * error status. Any other callback status changes nothing. The autonomous transaction commits
	 * these changes separately from the caller's work.
	 */
	public static String POST_UPGD_CALLBACK_RESULT = 
			"DECLARE\n" + 
					"  PRAGMA AUTONOMOUS_TRANSACTION;\n" + 
					"  l_analytic_id     gef_analytic_type.analytic_id%TYPE; \n" + 
					"  l_callback_status gef_statuses.status_id%TYPE; \n" + 
					"  l_err_msg         gef_errors.error_msg%TYPE; \n" + 
					"  l_module          gef_errors.module%TYPE; \n" + 
					"  l_active          gef_statuses.status_id%TYPE; \n" + 
					"  l_error           gef_statuses.status_id%TYPE; \n" + 
					"  l_success         gef_statuses.status_id%TYPE; \n" + 
					"BEGIN\n" + 
					"  -- set variables\n" + 
					"  l_analytic_id     := ? ;\n" +
					"  l_callback_status := ? ;\n" +
					"  l_err_msg         := ? ;\n" +
					"  l_module          := ? ;\n" + 
					"  l_active          := ? ;\n" + 
					"  l_error           := ? ;\n" + 
					"  l_success         := ? ;\n" + 
					"\n" + 
					"  IF l_callback_status = l_success THEN\n" + 
					"    -- callback successful, clear any error with module = POST_UPGRADE_CALLBACK\n" + 
					"    DELETE gef_errors\n" + 
					"    WHERE analytic_id = l_analytic_id\n" + 
					"    AND module = l_module;\n" + 
					"\n" + 
					"    -- set analytics type in ACTIVE status, if not ACTIVE already\n" + 
					"    UPDATE gef_analytic_type\n" + 
					"    SET status = l_active\n" + 
					"       ,last_update_date = SYSDATE\n" + 
					"    WHERE analytic_id = l_analytic_id\n" + 
					"    AND status <> l_active;\n" +
					" \n" + 
					"  ELSIF (l_callback_status = l_error) THEN \n" + 
					"    -- callback NOT successful\n" +
					"    INSERT INTO gef_errors (analytic_id,module,occur_date,error_msg,occur_timestamp)\n" +
					"    VALUES(l_analytic_id,l_module,SYSDATE,l_err_msg,SYSTIMESTAMP);\n" +
					"\n" + 
					"    -- set analytics type in ERROR status\n" + 
					"    UPDATE gef_analytic_type\n" + 
					"    SET status = l_error\n" + 
					"       ,last_update_date = SYSDATE\n" + 
					"    WHERE analytic_id = l_analytic_id;\n" +
					"\n" + 
					"  END IF;\n" + 
					"  -- commit result\n" + 
					"  COMMIT;\n" + 
					"END;";

	/**
	 * Four input binds (analytic id, target type, analytic id, etl_status) and one numeric output.
	 * The output is 0 when the analytic has no source outside the given target type, or no source
	 * whose etl_status differs from the given one; otherwise it is 9. For example, three sources
	 * that all have the bound etl_status give a second count of 0, and so 0. An analytic with no
	 * sources also yields 0.
	 */
	public static String DEL_CRED_VALIDATION = "DECLARE\n" + 
			"  l_non_vir_src_cnt NUMBER;\n" + 
			"  l_non_psd_src_cnt NUMBER;\n" + 
			"  l_del_validation  NUMBER;\n" + 
			"BEGIN\n" + 
			"  SELECT COUNT(1)\n" + 
			"  INTO l_non_vir_src_cnt\n" + 
			"  FROM gef_sources\n" + 
			"  WHERE analytic_id = ?\n" + 
			"  AND target_type <> ?;\n" + 
			"\n" + 
			"  SELECT COUNT(1)\n" + 
			"  INTO l_non_psd_src_cnt\n" + 
			"  FROM gef_sources\n" + 
			"  WHERE analytic_id = ?\n" + 
			"  AND etl_status <> ?;\n" + 
			"\n" + 
			"  IF (l_non_vir_src_cnt = 0 OR l_non_psd_src_cnt = 0) THEN\n" + 
			"    l_del_validation := 0;\n" + 
			"  ELSE\n" + 
			"    l_del_validation := 9;\n" + 
			"  END IF;\n" + 
			"\n" + 
			"  ? := l_del_validation;\n" + 
			"END;";

	/**
	 * Binds the analytic id; counts its consumer warehouses whose target has
	 * availability_status_code 1 in mgmt$availability_current. It returns 0 when none match or
	 * when the analytic has no warehouse.
	 */
	public static final String IS_WAREHOUSE_UP = 
			"WITH consumer_detail AS (SELECT warehouse_id FROM gef_warehouse_consumers WHERE ANALYTIC_ID = ?)\n" +
					" ,warehouse_detail AS (SELECT target_guid, warehouse_id FROM gef_warehouse)\n" + 
					" ,availability_detail AS (SELECT target_guid FROM mgmt$availability_current WHERE availability_status_code = 1)\n" + 
					"SELECT COUNT(1) AS count \n" + 
					"FROM availability_detail av, warehouse_detail wh, consumer_detail co \n" + 
					"WHERE av.target_guid = wh.target_guid \n" + 
					"AND wh.warehouse_id = co.warehouse_id";

	/**
	 * Binds the new status before the analytic id; updates every consumer row of the analytic,
	 * across all of its warehouses.
	 */
	public static String UPDATE_WH_CONSUMER_STATUS = "UPDATE gef_warehouse_consumers\n" +
			"SET status = ?,\n" +
			"    last_update_date = SYSDATE\n" +
			"WHERE analytic_id = ?";

	/**
	 * Binds the analytic id; returns one row per consumer property, with the consumer columns
	 * repeated. A consumer with no properties, or with a status id not in gef_statuses, yields no
	 * rows.
	 */
	public static String GEF_WH_CONSUMER_DETAILS_SINGLE = "SELECT gwc.warehouse_id,gwc.analytic_id,ga.analytic_type_desc,gs.status_display_name, \n" + 
			"       gwc.creation_date,gwc.last_update_date, \n" + 
			"       gcp.property_category,gcp.property_name,gcp.property_value,gcp.property_type \n" + 
			"FROM gef_warehouse_consumers gwc \n" + 
			"    ,gef_analytic_type ga \n" + 
			"    ,gef_statuses gs \n" + 
			"    ,gef_warehouse_consumer_props gcp \n" + 
			"WHERE gwc.analytic_id = ga.analytic_id \n" + 
			"AND gwc.status = gs.status_id \n" + 
			"AND gcp.analytic_id = gwc.analytic_id \n" + 
			"AND gcp.warehouse_id = gwc.warehouse_id\n" + 
			"AND ga.analytic_id = ?";

}
