/*
 * Holds SQL text for searching targets, configurations, target types and mappings in the
 * management repository. It has full queries and also fragments (joins, EXISTS predicates, FROM
 * and WHERE pieces) that a caller splices into larger statements. Fragments link up through fixed
 * aliases, such as c for the outer row, t and ty for target and type tables, and o for the OS row,
 * so each must go where its alias is in scope. Tokens between percent signs must be replaced
 * before execution, and each ? takes a bind value, often a collection cast to a database array
 * type.
 */
package oracle.sysman.emmos.mos.config.da.sql;

import oracle.mos.config.dao.sql.CommonConfigSQL;

public class EMConfigSQL extends CommonConfigSQL
{
  public EMConfigSQL()
  {
  }

  /**
   * The outer join keeps every configuration row and sets favs.favorite to 1 for ids in the bound
   * GUID_ARRAY and NULL otherwise, so ordering on it can put favorites first; an id repeated in
   * the array repeats the joined row.
   */
  public static final String CONFIG_FAVORITES_SORT = 
    "LEFT OUTER JOIN \n( \n" +
      "SELECT f.column_value as id, 1 as favorite \n" +
      "FROM TABLE(CAST( ? AS GUID_ARRAY)) f\n" +
    ")favs ON c.configuration_id = favs.id";
  
  /**
   * Same shape as CONFIG_FAVORITES_SORT, but matched on c.target_guid, so it fits queries whose
   * outer row is a target rather than a configuration.
   */
  public static final String TARGET_FAVORITES_SORT = 
    "LEFT OUTER JOIN \n( \n" +
      "SELECT f.column_value as id, 1 as favorite \n" +
      "FROM TABLE(CAST( ? AS GUID_ARRAY)) f\n" +
    ")favs ON c.target_guid = favs.id";
  
  /**
   * Needs c.target_guid and c.target_type in scope; a NULL from the version function shows as 'Not
   * Available'. It fits the %TARGET_VERSION_SQL% token in ALL_TARGETS_SQL.
   */
  public static final String TARGET_VERSION_SQL =
      "nvl(csp_certification.getTargetVersion(c.target_guid, c.target_type), 'Not Available')";

  // Used to determine if a target type is configured for UA
  public static final String UA_ENABLED_SQL =
      "exists (select 1 from ua_target_types uatt \n" +
      "            where uatt.target_type = c.target_type \n" +
      "            and rownum = 1)\n";

  /**
   * Returns one row if any target exists and no rows otherwise, so the caller tests for a row
   * rather than reading a value; ROWNUM = 1 stops the scan at the first match.
   */
  public static final String HAS_TARGET_SQL = 
    "SELECT 'TARGETS' \n" +
    "FROM mgmt_targets \n" +
    "WHERE  rownum = 1";
  
  /**
   * Yields a row only when some target has a property row with metal_level 1; ROWNUM = 1 ends the
   * search at the first such target.
   */
  public static final String HAS_PLATINUM_TARGETS = 
    "SELECT /*+ FIRST_ROWS(n) */ 'PLATINUM_TARGET_EXISTS'\n" +
    "FROM mgmt_targets t \n" +
    "LEFT JOIN EM_ECM_MOS_PROPERTIES p\n" +
    "   ON p.target_guid = t.target_guid\n" +
    "WHERE  p.metal_level = 1 and rownum = 1";
  
  /**
   * Lists only target types that have at least one target, with quoted lowercase aliases so the
   * result columns come back named id and name.
   */
  public static final String USER_TARGET_TYPES_SQL =
     "SELECT ty.target_type \"id\",\n" +
     "  ty.type_display_name \"name\"\n" +
     "FROM mgmt_target_types ty\n" +
     "WHERE EXISTS\n" +
     "  (SELECT 1\n" +
     "   FROM mgmt_targets t\n" +
     "   WHERE t.target_type = ty.target_type \n" +
     "   and rownum =1 )";
 
  // Used to return only target types configured for UA
  public static final String UA_ENABLED_USER_TARGET_TYPES_SQL =
  "AND EXISTS (select 1  \n" +
  "            from mgmt_aru_cert_product p, mgmt_aru_cert_release r\n" +
  "            where p.target_type = ty.target_type\n" +
  "              and p.product_comp_id = r.product_comp_id\n" +
  "              and r.ua_enabled = 'Y'\n" +
  "              and rownum = 1)";
  
  /**
   * Same test as the user variant, but correlated to a."id", so the outer query must alias its row
   * source a and expose a quoted lowercase "id" column.
   */
  public static final String UA_ENABLED_ALL_TARGET_TYPES_SQL =
  "AND EXISTS (select 1  \n" +
  "            from mgmt_aru_cert_product p, mgmt_aru_cert_release r\n" +
  "            where p.target_type = a.\"id\"\n" +
  "              and p.product_comp_id = r.product_comp_id\n" +
  "              and r.ua_enabled = 'Y'\n" +
  "              and rownum = 1)";

  // Map target types to patches based on product_ids. The target type may be
  // assigned to a product itself or to one of its ancestors in the product
  // family hierarchy, so the hierarchy is walked to roll the target type up.
  public static final String PATCH_TARGET_TYPES_SQL =
    "with patch_product_ids as  \n" + 
    "  ( %ARU_PRODUCT_IDS% ),  \n"+ 
    "product_tt_mapping as  \n" + 
    "  (select distinct p.product_id, \n" + 
    "          r.target_type  \n" + 
    "    from  mgmt_aru_cert_product p,  \n" + 
    "          mgmt_aru_cert_release r  \n" + 
    "    where p.product_id is not null  \n" + 
    "    and   p.product_id > 0  \n" + 
    "    and   r.target_type is not null  \n" + 
    "    and   r.target_type != 'UnKnown'  \n" + 
    "    and   r.product_comp_id = p.product_comp_id),  \n" + 
    "target_types as  \n" + 
    "  (select  distinct pf.family_id as product_id,  \n" + 
    "           tt_map.target_type as target_type  \n" + 
    "    from   patch_product_ids patch,  \n" + 
    "           mgmt$aru_family_product_map pf,  \n" + 
    "           product_tt_mapping tt_map  \n" + 
    "    where  tt_map.product_id = pf.family_id  \n" + 
    "    and    not exists (select 1  \n" + 
    "                       from  product_tt_mapping tt_map  \n" +
    "                       where tt_map.product_id = pf.product_id)  \n" +
    "    start with pf.product_id = patch.product_id  \n" +
    "    connect by nocycle prior pf.family_id = pf.product_id  \n" +
    "    UNION  \n" +
    "    select patch.product_id as product_id,  \n" + 
    "           tt_map.target_type as target_type  \n" + 
    "    from   patch_product_ids patch,  \n" + 
    "           product_tt_mapping tt_map  \n" + 
    "    where  tt_map.product_id = patch.product_id) \n" + 
    "select tt.target_type as \"id\", types.type_display_name as \"name\"  \n" + 
    "from   target_types tt, mgmt_target_types types  \n" + 
    "where  tt.target_type = types.target_type";
  
  /**
   * Binds host name first and org id second; only targets of type 'host' match.
   */
  public static final String GET_HOST_GUID_SQL = 
   "select target_guid from mgmt_targets where\n" + 
   "target_type='host' and host_name = ?\n" + 
   "and org_id = ?";  

  /**
   * TO_NUMBER turns the single string bind into a product_id row, and a non-numeric value raises a
   * conversion error.
   */
  public static final String ARU_PRODUCT_IDS_SQL_SINGLE =
   "select to_number(?) as product_id \n" + 
   "from   dual";  

  /**
   * Expands an integer array bind into one product_id row per element; an empty array yields no
   * rows, so the patch query returns nothing.
   */
  public static final String ARU_PRODUCT_IDS_SQL_MULTIPLE =
   "select products.column_value as product_id \n" + 
   "from (TABLE(CAST( ? AS SYSMAN.MGMT_INTEGER_ARRAY))) products";  
  
  // Predicates
  /**
   * Favorite filter on target query (PV)
   */
  public static final String PV_TARGET_FAVORITE_SQL =
    "JOIN  TABLE(CAST( ? AS GUID_ARRAY)) favs \n" + 
    "ON favs.column_value = t.target_guid";

  /**
   * Starts with a comma, so it continues an existing FROM list and then opens the WHERE clause. It
   * finds the active host target on c's host and org and joins its 'll_host_config' snapshot to
   * the current data version of MGMT_ECM_OS, giving alias o.
   */
  public static final String PV_PLATFORM_CLAUSE_SQL =
    "        ,mgmt_ecm_gen_snapshot sh,\n" + 
    "        mgmt_ecm_current_data_version dvh,\n" + 
    "        mgmt_ecm_os o , mgmt_targets th\n" + 
    "        where \n" + 
    "        sh.snapshot_type = 'll_host_config' and \n" + 
    "        sh.target_guid = th.target_guid and\n" + 
    "        th.host_name = c.host_name and\n" + 
    "        th.org_id = c.org_id and\n" + 
    "        th.target_type = 'host' and\n" + 
    "        th.is_active = 1 and\n" + 
    "        sh.snapshot_guid = dvh.ecm_snapshot_id and \n" + 
    "        dvh.TABLE_NAME = 'MGMT_ECM_OS' and \n" + 
    "        o.ecm_snapshot_id = sh.snapshot_guid and \n" + 
    "        o.ecm_data_version = dvh.ecm_data_version";

  /**
   * Refers to o.PLATFORM_ID, so it must follow PV_PLATFORM_CLAUSE_SQL, which defines o; it is true
   * when that platform id is in the bound integer array.
   */
  public static final String PV_PLATFORM_EXISTS_SQL = 
    "       EXISTS ( \n" + 
    "          select 1\n" + 
    "          from TABLE(CAST( ? AS MGMT_INTEGER_ARRAY)) platform_ids\n" + 
    "          where   o.PLATFORM_ID = platform_ids.column_value)";

  /**
   * Target type filter on target query (PV)
   */
  public static final String PV_TARGET_TARGET_TYPE_SQL =
    "EXISTS\n" + 
    "( \n" + 
    "  select 1\n" + 
    " from TABLE(CAST( ? AS MGMT_IP_TARGET_TYPES)) types \n" + 
    " where \n" + 
    "  c.target_type = types.column_value\n" + 
    "  and rownum =1\n" + 
    ")";
  
  /**
   * Product filter on config query (PV)
   */
  public static final String PV_CONFIG_PRODUCT_SQL =
    " EXISTS ( \n" + 
    "      with product_ids AS\n" + 
    "      ( \n" +
    "        select column_value orion_id from\n" + 
    "        ( TABLE(CAST( ? AS MGMT_SHORT_STRING_TABLE)) )\n" + 
    "      )\n" + 
    "      SELECT 1\n" + 
    "      FROM csp_orion_config_product p,\n" + 
    "        product_ids orion_ids\n" + 
    "      WHERE c.configuration_id = p.configuration_id\n" + 
    "      AND p.orion_id = orion_ids.orion_id\n" + 
    "      AND rownum <= 1\n" + 
    "      union \n" + 
    "        SELECT 1\n" + 
    "           FROM csp_orion_tt_product_map m ,\n" + 
    "            product_ids orion_ids\n" + 
    "          WHERE m.target_type= (SELECT tp.property_value target_type\n" + 
    "               FROM mgmt_type_properties tp\n" + 
    "              WHERE tp.target_type = c.root_target_type\n" + 
    "            AND tp.property_value NOT IN \n" + 
    "              ('oracle_database','rac_database','oracle_ias', 'oracle_apps_db',\n" + 
    "               'oracle_emd','oracle_emsystem')\n" + 
    "               AND tp.property_name  = 'ROOT_NODE_TARGET_TYPE')\n" + 
    "          AND m.orion_id = orion_ids.orion_id\n" + 
    "          AND NOT EXISTS\n" + 
    "          (SELECT 1\n" + 
    "             FROM csp_orion_config_product p\n" + 
    "            WHERE p.configuration_id = c.configuration_id\n" + 
    "          AND rownum  =1\n" + 
    "          )\n" + 
    "          and rownum <=1 )";
  /**
   * Predicate for platform filter
   */
  public static final String PV_CONFIG_PLATFORM_SQL =
    " EXISTS\n" + 
    "      (SELECT 1\n" + 
    "      FROM csp_configuration_platform p,\n" + 
    "        ( TABLE(CAST( ? AS MGMT_INTEGER_ARRAY)) )\n" + 
    "      bug_ids\n" + 
    "      WHERE c.configuration_id = p.configuration_id\n" + 
    "      AND p.PLATFORM_ID = bug_ids.column_value\n" + 
    "      AND rownum <= 1)";

  /**
   * Predicate for target type filter
   */
  public static final String PV_CONFIG_TARGET_TYPE_SQL =
    "-- Predicate for target type filter\n" + 
     " EXISTS\n" + 
     "      (SELECT 1\n" + 
     "      FROM \n" + 
     "        ( TABLE(CAST( ? AS MGMT_IP_TARGET_TYPES)) )\n" + 
     "      type\n" + 
     "      WHERE\n" + 
     "      EXISTS (select 1 from \n" + 
     "         Gc_System_Member_Assocs Gsma, mgmt_targets t\n" + 
     "         where c.configuration_id = Gsma.System_Guid\n" + 
     "      AND t.target_type = type.column_value\n" + 
     "      AND t.target_guid = Gsma.dest_me_guid\n" + 
     "      AND gsma.source_me_guid=Gsma.System_Guid\n" + 
     "      AND rownum <= 1\n" + 
     "      )\n" + 
     "      OR c.configuration_type = type.column_value\n" + 
     "      )";
  
  /**
   * Predicate for favorites filter for oracle config results
   */
  public static final String PV_CONFIG_FAVORITE_SQL =
    "JOIN TABLE(CAST( ? AS CSP_ORGID_CSI_ARRAY)) csilist\n" + 
    "    ON c.support_id = csilist.support_id\n" + 
    "     AND c.org_id = csilist.org_id";

  /**
   * Target guid list for host query
   */
  public static final String PV_HOST_GUID_LIST_SQL =
    "select t.target_guid from mgmt_targets t\n" + 
    "where t.target_type = 'host'\n" + 
    "  and t.is_active = 1\n" + 
    "  and t.agent_target_name %PV_HOST_LIST_FILTER% ?";
  /**
   * Target guid list for config query
   */
  public static final String PV_CONFIG_GUID_LIST_SQL =
    "-- MOS:Config\n" + 
    "WITH \n" + 
    "configs AS\n" + 
    "( \n" + 
    "SELECT t.host_name,t.oracle_home,t.oracle_config_home,t.org_id, t.target_guid configuration_id, \n" + 
    " t.display_name configuration_name,t.target_type configuration_type\n" + 
    "from mgmt_targets t, mgmt_target_types tp \n" + 
    "where t.target_type = tp.target_type\n" + 
    "and tp.me_class = 'SYSTEM'\n" + 
    "and t.is_active = 1\n" + 
    "),\n" + 
    "xlist AS\n" + 
    "(\n" + 
    "SELECT t.configuration_id,\n" + 
    "      t.configuration_name configuration_name,\n" + 
    "      de.user_comment as description,\n" + 
    "      nvl(upper(decode(lower(de.lifecycle_status),'staging','Stage',de.lifecycle_status)),'NOT_SPECIFIED') classification,\n" + 
    "      r.org_id,\n" + 
    "      r.SUPPORT_ID,\n" + 
    "      r.COUNTRY_CODE,\n" + 
    "      t.host_name,t.configuration_type\n" + 
    " FROM \n" + 
    " configs t\n" + 
    "LEFT JOIN GC$GLOBAL_TARGET_PROPERTIES de\n" + 
    "    ON de.target_guid = t.configuration_id\n" + 
    "LEFT JOIN mgmt_ecm_target_registrations r\n" + 
    "  ON r.org_id = t.org_id\n" + 
    "  AND r.host_name = t.host_name\n" + 
    "  AND r.ll_path = t.oracle_home\n" + 
    "  AND r.oracle_config_home = t.oracle_config_home\n" + 
    "  and r.enabled = '1'\n" + 
    "LEFT JOIN mgmt_ccr_orgid_name n\n" + 
    "   ON t.org_id = n.org_id  and n.is_current = 'Y'\n" + 
    ")\n" + 
    "select c.configuration_id from xlist c\n" + 
    "%PV_FAVORITE_SQL%";
  
  /**
   * %PV_FAVORITE_SQL% goes inside the targets subquery where t is the target row, and
   * %TARGET_VERSION_SQL% in the outer select list. The WHERE 1 = 1 clauses let predicates be added
   * with AND, and the text ends after ") c" for further clauses. The inner join with
   * GC$GLOBAL_TARGET_PROPERTIES drops targets lacking a row there. ua_enabled counts with ROWNUM =
   * 1, so it is 0 or 1.
   */
  public static final String ALL_TARGETS_SQL =
    "with targets as\n" + 
    "(SELECT /*+DRIVING_SITE(t)*/ t.target_guid,\n" + 
    "    nvl(t.display_name,t.target_name) AS name,\n" + 
    "    t.target_type,\n" + 
    "    ' ' org_name,\n" + 
    "    1 org_id,\n" + 
    "    1 support_id,\n" + 
    "    'N' AS is_system,\n" + 
    "    nvl(types.type_display_name, t.target_type) AS display_config_type,\n" +
    "    t.host_name AS host_name ,\n" + 
    "    ' ' as host_id,\n" +
    "   (case when t.target_type != 'oracle_home'  \n" + 
    "        then nvl(p.property_value, 'Unknown')   \n" + 
    "         else (select h.home_location from mgmt$oh_home_info h where h.target_guid = t.target_guid  AND rownum =1)  \n" + 
    "   end) AS oracle_home,  \n" + 
    "    t.is_active,\n" + 
    "    t.oracle_config_home\n" + 
    "   FROM mgmt_targets t inner join\n" + 
    "        mgmt_target_types types on t.target_type =  types.target_type\n" +   
    "        left join mgmt_target_properties p on  (t.target_guid = p.target_guid and p.property_name  = 'OracleHome')"+
    "        %PV_FAVORITE_SQL%\n" + 
    "  WHERE 1 = 1 \n" + 
    ")\n" +
    "  ,\n" + 
    "ua_target_types as\n" + 
    "(\n" + 
    "  select r.target_type\n" + 
    "  from mgmt_aru_cert_release r\n" + 
    "  where r.ua_enabled = 'Y' group by r.target_type\n" + 
    ")\n" + 
    " SELECT c.target_guid       AS \"guid\",\n" + 
    "  c.name                    AS \"name\",\n" + 
    "  c.target_type             AS \"type\",\n" + 
    "  c.org_name                AS \"org_name\",\n" + 
    "  c.org_id                  AS \"org_id\",\n" + 
    "  c.support_id              AS \"csi\",\n" + 
    "  c.is_system               AS \"is_system\",\n" + 
    "  c.display_config_type     AS \"display_type\",\n" + 
    "  c.host_name               AS \"host_name\",\n" + 
    "  c.host_id                 AS \"host_id\",\n" + 
    "  c.oracle_home             AS \"oracle_home\",\n" + 
    "  c.saved_timestamp         AS \"lastUpdated\",\n" + 
    "  c.saved_date,\n" + 
    "  c.classification AS \"classification\",  \n" + 
    "  c.metal_level_description,\n" + 
    "  c.metal_level,\n" + 
    "  c.is_active,\n" + 
    "  (select count(*) from ua_target_types uatt where uatt.target_type = c.target_type and rownum = 1) AS \"ua_enabled\" ,\n" + 
    "  %TARGET_VERSION_SQL%  AS \"collected_version\"\n" + 
    "from (\n" + 
    " SELECT /*+DRIVING_SITE(c)*/ c.target_guid  ,\n" + 
    "  c.name               ,\n" + 
    "  c.target_type        ,\n" + 
    "  c.org_name           ,\n" + 
    "  c.org_id             ,\n" + 
    "  c.support_id         ,\n" + 
    "  c.is_system          ,\n" + 
    "  c.display_config_type ,\n" + 
    "  c.host_name           ,\n" + 
    "  c.host_id             ,\n" + 
    "  c.oracle_home         ,\n" + 
    "  NVL(descr.lifecycle_status,'NOT_SPECIFIED') classification,  \n" + 
    "  --nvl(md.description,p.metal_level) \n" + 
    "  ' '\n" + 
    "  metal_level_description,\n" + 
    "  --p.metal_level \n" + 
    "  1\n" + 
    "  metal_level,\n" + 
    "  (CAST(sysdate AS DATE) -to_date('1970-01-01 00:00', 'YYYY-MM-DD HH24:MI')) *24 *60 *60 *1000 \n" + 
    "  AS saved_timestamp,\n" + 
    "  sysdate\n" + 
    "  AS saved_date,\n" + 
    "  c.is_active\n" + 
    "  FROM     targets c \n" +
    "    inner join GC$GLOBAL_TARGET_PROPERTIES descr on c.target_guid=descr.target_guid \n" + 
    "  WHERE 1 = 1\n" + 
    " ) c  \n" ;

  /**
   * Binds the user id directly and the system GUID as a hex string that HEXTORAW converts before
   * the comparison.
   */
  public static final String GET_EM_TARGET_FOR_CCR_SYSTEM = 
    "SELECT nvl(t.display_name, t.target_name), t.target_type, t.target_guid \n" + 
    " FROM  MGMT_MOS_CCR_SYSTEMS s, \n" + 
    "       MGMT_TARGETS t \n" + 
    "WHERE s.user_id = ?"  + 
    "AND\n" + 
    "      s.ccr_guid = HEXTORAW(?) AND\n" + 
    "      t.target_guid = s.target_guid";
  
  /**
   * Matches bound array entries to targets by name, type and host together; the (+) outer join to
   * the OracleHome property keeps targets that lack it.
   */
  public static final String MATCH_EM_TARGETS_FROM_CCR_TARGETS = 
    "SELECT nvl(em_targets.display_name, em_targets.target_name), em_targets.target_type, em_targets.target_guid \n" + 
    "FROM mgmt_targets em_targets, \n" + 
    "     TABLE(CAST(? AS MGMT_MOS_CCR_TARGETS)) ccr_targets,\n" + 
    "     mgmt_target_properties p\n" + 
    "WHERE em_targets.target_name = ccr_targets.target_name\n" + 
    "  AND em_targets.target_type = ccr_targets.target_type\n" + 
    "  AND em_targets.host_name = ccr_targets.host_name\n" + 
    "  AND p.target_guid (+) = em_targets.target_guid  \n" + 
    "  AND p.property_name (+) = 'OracleHome'\n";
    
  /**
   * Binds user id, target GUID and system GUID in that order, as raw values with no hex
   * conversion.
   */
  public static final String INSERT_EM_TARGET_TO_CCR_SYSTEM_MAPPING = 
    "INSERT into MGMT_MOS_CCR_SYSTEMS (user_id, target_guid, ccr_guid)\n" + 
    "VALUES (?, ?, ?)";
  
  /**
   * The new system GUID binds first; user id and target GUID follow as hex strings.
   */
  public static final String UPDATE_EM_TARGET_TO_CCR_SYSTEM_MAPPING = 
    "UPDATE MGMT_MOS_CCR_SYSTEMS SET ccr_guid = ?\n" +
    "WHERE user_id = hextoraw(?) AND target_guid = hextoraw(?)";
  
  /**
   * Both binds are hex strings; a pair with no row deletes nothing.
   */
  public static final String DELETE_EM_TARGET_TO_CCR_SYSTEM_MAPPING = 
    "DELETE FROM MGMT_MOS_CCR_SYSTEMS \n" + 
    "WHERE user_id =hextoraw(?) AND target_guid = hextoraw(?)";
  
  /**
   * Both binds are hex strings; a pair with no mapping yields no rows.
   */
  public static final String GET_EM_TARGET_TO_CCR_SYSTEM_MAPPING = 
    "SELECT ccr_guid FROM MGMT_MOS_CCR_SYSTEMS \n" + 
    "WHERE user_id = hextoraw(?) AND target_guid = hextoraw(?)\n";
  
  /**
   * Binds the user name; no rows come back when no user has that name.
   */
  public static final String GET_USER_ID = "select user_id from gc_users where user_name = ?";

  public String getAllTargetsSql()
  {
    return ALL_TARGETS_SQL;
  }

  public String getHasTargetSql()
  {
    return HAS_TARGET_SQL;
  }
  
  public String getHasPlatinumTargets()
  {
    return HAS_PLATINUM_TARGETS;
  }
  
  public String getPVPlatformClauseSql()
  {
    return PV_PLATFORM_CLAUSE_SQL;
  }

  public String getPVPlatformExistsSql()
  {
    return PV_PLATFORM_EXISTS_SQL;
  }

  public String getPVTargetTargetTypeSql()
  {
    return PV_TARGET_TARGET_TYPE_SQL;
  }

  public String getPVTargetFavoriteSql()
  {
    return PV_TARGET_FAVORITE_SQL;
  }
  
  public String getPVConfigProductSql()
  {
    return PV_CONFIG_PRODUCT_SQL;
  }
  
  public String getPVConfigPlatformSql()
  {
    return PV_CONFIG_PLATFORM_SQL;
  }
  
  public String getPVConfigTargetTypeSql()
  {
    return PV_CONFIG_TARGET_TYPE_SQL;
  }

  public String getPVConfigFavoriteSql()
  {
    return PV_CONFIG_FAVORITE_SQL;
  }

  public String getPVConfigGuidListSql()
  {
    return PV_CONFIG_GUID_LIST_SQL;
  }

  public String getPVHostGuidListSql()
  {
    return PV_HOST_GUID_LIST_SQL;
  }

  public String getTargetVersionSql()
  {
    return TARGET_VERSION_SQL;
  }

  public String getUAEnabledSql()
  {
    return UA_ENABLED_SQL;
  }
  /**
   * The type list here pairs with getUAEnabledUserTargetTypesSql, whose fragment appends to it
   * using the same alias ty.
   */
  @Override
  public String getUserTargetTypesSql()
  {
    return USER_TARGET_TYPES_SQL;
  }

  /**
   * The returned text still holds %ARU_PRODUCT_IDS%, which the caller fills from
   * getAruProductIdsSqlSingle or getAruProductIdsSqlMultiple.
   */
  public String getPatchTargetTypesSql()
  {
    return PATCH_TARGET_TYPES_SQL;
  }
  
  @Override
  public String getUAEnabledUserTargetTypesSql()
  {
    return UA_ENABLED_USER_TARGET_TYPES_SQL;
  }

  @Override
  public String getUAEnabledAllTargetTypesSql()
  {
    return UA_ENABLED_ALL_TARGET_TYPES_SQL;
  }
  
  public String getUnassignedRegistrationsSql()
  {
    return null;
  }

  /**
   * Both favorites-sort fragments take one GUID array bind; this one joins on target GUIDs and
   * getConfigFavoritesSort on configuration ids.
   */
  public String getTargetFavoritesSort()
  {
    return TARGET_FAVORITES_SORT;
  }

  public String getConfigFavoritesSort()
  {
    return CONFIG_FAVORITES_SORT;
  }

  @Override
  public String getAruProductIdsSqlSingle()
  {
    return ARU_PRODUCT_IDS_SQL_SINGLE;
  }

  @Override
  public String getAruProductIdsSqlMultiple()
  {
    return ARU_PRODUCT_IDS_SQL_MULTIPLE;
  }

  /**
   * The caller binds host name, then org id, matching the order of the placeholders.
   */
  public String getHostGuidSql()
  {
    return GET_HOST_GUID_SQL;
  }

  public String getCustomPropertiesDefinitionList()
  {
    return null;
  }

  public String getSetActiveTargetSql()
  {
    return null;
  }
}
