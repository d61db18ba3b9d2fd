/*
 * Holds SQL text for patch recommendations, patch plans, conflict checks and target-type lookups,
 * as string constants with JDBC ? bind markers and %NAME% tokens. Many templates are incomplete
 * until each token has been replaced, either by the matching fragment constant or by empty text. A
 * fragment that names an alias or a named subquery works only alongside the fragment that defines
 * it. Bind values must then be supplied in the order their ? markers appear in the finished text.
 * The constructor copies a set of these constants into PatchSQL's static fields, so code reading
 * those fields sees these versions only after an EmMosPatchSQL has been constructed.
 */
package oracle.sysman.emmos.mos.patch.sql;

import oracle.mos.patch.model.entities.enums.PatchInclusionReason;
import oracle.mos.patch.model.entities.enums.PlanStatus;
import oracle.mos.patch.sql.PatchSQL;

/**
 * Several constants here share names with the PatchSQL fields that the constructor assigns. Inside
 * this class the simple name refers to the constant declared here, which hides the inherited
 * static, while the PatchSQL-qualified name reaches the parent's field. Constants declared after
 * the constructor are still set before it runs, because static initialization of the class
 * completes before any instance is built.
 */
public class EmMosPatchSQL extends PatchSQL{

   /**
    * Token at the head of the target-scoped templates, to be replaced by one of the WITH headers
    * below. Each header starts with a '-- MOS:Patch' SQL line comment ended by a newline; without
    * that newline, the rest of the statement would be commented out.
    */
   public static final String TARGET_CONTEXT_SQL_REPLACE_STR = "%TARGET_INFO%";
   /**
    * Header for an unscoped query. It opens the WITH list but defines no target_info, so a
    * template using it must also empty every fragment that names target_info or tgt_info. Example:
    * with this header and an empty %TARGET_TYPE_INFO%, CLASSIFICATION_ROLLUP_COUNTS starts 'WITH
    * counts as ( ... )'.
    */
   public static final String NO_TARGET_TAB_SQL =  "-- MOS:Patch\nWITH ";

   /**
    * Defines target_info from the CSP_CURR_GUIDS table and takes no bind value. Having no trailing
    * comma, it suits a template whose next text is the main select rather than another named
    * subquery.
    */
   public static final String GUID_LIST_TAB_NO_COMMA_SQL =
         "-- MOS:Patch\nWITH target_info as(select target_guid from CSP_CURR_GUIDS) ";
   /**
    * Comma form of the CSP_CURR_GUIDS header, for templates such as the rollups, where
    * %TARGET_INFO% is followed by another 'name as (' clause.
    */
   public static final String GUID_LIST_TAB_SQL =
         "-- MOS:Patch\nWITH target_info as(select target_guid from CSP_CURR_GUIDS) , ";

   /**
    * Defines target_info by unnesting the guid array that get_children_target_guids returns for
    * the one bound value. The CARDINALITY hint tells the optimizer to assume 100 rows from the
    * table function, whatever the real count is. The ? here becomes the first bind value of any
    * template that begins with this header.
    */
   public static final String TARGET_GUID_TAB_NO_COMMA_SQL =
         "-- MOS:Patch\nWITH target_info as (  select /*+ CARDINALITY(tab 100) */ tab.column_value target_guid "
               + " from TABLE  ( CAST((select sysman.mos_pa_patch_recom.get_children_target_guids(?) from dual)"
               + "as sysman.mgmt_target_guid_array)  ) tab ) ";
   /**
    * Same subquery plus the comma that lets the WITH list continue. Example: TARGET_GUID_TAB_SQL,
    * then TARGET_TYPE_SQL, then 'counts as ...'.
    */
   public static final String TARGET_GUID_TAB_SQL = TARGET_GUID_TAB_NO_COMMA_SQL + ", ";

   /**
    * Scopes target_info to the home whose guid is bound as hex text, plus every target whose name
    * and type are listed as installed in that home. UNION ALL keeps the parent row even when the
    * same guid also comes from the installed branch. Such a guid then occurs twice, and a join
    * against target_info yields duplicate rows for it.
    */
   public static final String TARGET_GUID_HOME_TAB_SQL =
         "-- MOS:Patch\nWITH parent_target as (select HEXTORAW(?) as target_guid from dual) , "
               + "target_info as ( "
               + "SELECT target_guid AS target_guid "
               + "FROM parent_target pt "
               + "UNION ALL "
               + "SELECT DISTINCT t.target_guid AS target_guid "
               + "FROM mgmt$oh_installed_targets oh, mgmt_targets t, parent_target pt "
               + "WHERE oh.oh_target_guid = pt.target_guid "
               + "AND t.target_name = oh.inst_target_name "
               + "AND t.target_type = oh.inst_target_type "
               + ") , ";

   /**
    * Scopes target_info to the bound aggregate guid plus all of its flattened members. DISTINCT
    * applies only within the member branch, and UNION ALL does not remove a guid that both
    * branches produce.
    */
   public static final String TARGET_GUID_GROUP_TAB_SQL =
         "-- MOS:Patch\nWITH parent_target as (select HEXTORAW(?) as target_guid from dual) , "
               + "target_info as ( "
               + "SELECT target_guid AS target_guid "
               + "FROM parent_target pt "
               + "UNION ALL "
               + "SELECT DISTINCT member_target_guid AS target_guid "
               + "FROM mgmt$target_flat_members, parent_target pt "
               + "WHERE aggregate_target_guid = pt.target_guid "
               + ") , ";

   /**
    * Scopes target_info to targets whose 'hosted_by' association has the bound guid as
    * destination. Unlike the home, group and cluster headers, it does not add the bound guid
    * itself, so recommendations on that target fall outside the scope.
    */
   public static final String TARGET_GUID_HOST_TAB_SQL =
         "-- MOS:Patch\nWITH parent_target as (select HEXTORAW(?) as target_guid from dual) , "
               + "target_info as ( "
               + "SELECT DISTINCT a.source_me_guid AS target_guid "
               + "FROM mgmt_assoc_instances a, parent_target pt "
               + "WHERE pt.target_guid = a.dest_me_guid "
               + "AND a.assoc_type = 'hosted_by' ) , ";

   /**
    * Scopes target_info to three sets: the bound cluster guid; the rac_database and osm_instance
    * targets whose host_name is a member of that composite; and the oracle_database targets
    * reached from those rac_database rows through any association type extending 'contains'.
    * rac_and_asm is defined once and read by both later branches. The branches are joined with
    * UNION ALL, so a guid can repeat across them.
    */
   public static final String TARGET_GUID_CLUSTER_TAB_SQL =
         "-- MOS:Patch\nWITH parent_target as ( "
               + "select HEXTORAW(?) as target_guid from dual) , "
               + "rac_and_asm as ( "
               + "SELECT DISTINCT t.target_guid, "
               + "t.target_type "
               + "FROM mgmt_targets t, parent_target pt "
               + "WHERE host_name IN ( "
               + "SELECT member_target_name "
               + "FROM mgmt_target_memberships "
               + "WHERE composite_target_guid = pt.target_guid ) "
               + "AND t.target_type IN ('rac_database', 'osm_instance') ), "
               + "target_info as ( "
               + "SELECT target_guid AS target_guid "
               + "FROM parent_target pt "
               + "UNION ALL "
               + "SELECT target_guid AS target_guid "
               + "FROM rac_and_asm "
               + "UNION ALL  "
               + "SELECT DISTINCT db.target_guid AS target_guid "
               + "FROM mgmt_targets db, mgmt_assoc_instances a, mgmt_assoc_type_extends e "
               + "WHERE a.source_me_guid IN ( "
               + "SELECT DISTINCT t.target_guid "
               + "FROM rac_and_asm t "
               + "WHERE t.target_type = 'rac_database' ) "
               + "AND db.target_type = 'oracle_database' "
               + "AND a.dest_me_guid = db.target_guid "
               + "AND a.assoc_type = e.assoc_type "
               + "AND e.extended_assoc_type = 'contains' ) , ";

   /**
    * Token for the FROM entry that exposes target_info as tgt_info. Fill it only when the chosen
    * header defines target_info; otherwise replace it with empty text.
    */
   public static final String TABLE_CLAUSE_FOR_TARGET_REPLACE_STR = "%TABLE_CLAUSE_FOR_TARGET_SQL%";
   /**
    * Ends with a comma because, in each template, the token is followed by another FROM entry.
    */
   public static final String TABLE_CLAUSE_FOR_TARGET_SQL         = "target_info tgt_info, ";

   public static final String WHERE_CLAUSE_FOR_TARGET_REPLACE_STR = "%WHERE_CLAUSE_FOR_TARGET_SQL%";
   /**
    * Joins the template's t alias to the scope. It names tgt_info, so it must be filled and
    * emptied together with TABLE_CLAUSE_FOR_TARGET_SQL.
    */
   public static final String WHERE_CLAUSE_FOR_TARGET_SQL         = "and t.target_guid = tgt_info.target_guid ";

   public static final String SUPPRESS_CLAUSE_SQL_REPLACE_STR     = "%SUPPRESSION_CLAUSE_SQL%";
   /**
    * Drops recommendation p when a metric-source row for the same patch and target has a non-zero
    * exempt_code, unless that row has exempt_code 2 with exempt_until at or before sysdate.
    * Traced: code 0 keeps p. Code 2 with exempt_until yesterday makes the inner test true, the NOT
    * makes it false, and p stays. Code 2 expiring tomorrow drops p. Code 2 with a null
    * exempt_until evaluates to unknown, so p stays. The rollup and list templates inline this same
    * predicate, so a change must be copied to each.
    */
   public static final String SUPPRESSION_CLAUSE_SQL              = " and not exists ("
         + "select 1 from mgmt$recom_metric_source s where s.patch_guid = p.patch_uid "
         + "and s.target_guid = p.target_guid and s.exempt_code != 0 and not ("
         + "exempt_code = 2 and exempt_until <= sysdate)) ";

   // Left empty: no WITH clause is added for recommendations.
   public static final String SUPPRESSION_CLAUSE_WITH_RECOM_SQL   = "";
   public static final String CLASSIFICATION_FILTER_SQL_REPLACE_STR = "%CLASSIFICATION_FILTER_SQL%";
   /**
    * Keeps rows whose r.classification is in the bound MGMT_SHORT_STRING_ARRAY. Because membership
    * is tested with EXISTS, a value listed twice in the array does not duplicate rows. The host
    * query must alias the metadata source as r.
    */
   public static final String CLASSIFICATION_FILTER_SQL = "and exists "
         + "(select 1 from ( TABLE(CAST( ? AS MGMT_SHORT_STRING_ARRAY)) ) classification "
         + "where r.classification = classification.column_value) ";

   public static final String CLASSIFICATION_FILTER_FROM_SQL_REPLACE_STR = "%CLASSIFICATION_FILTER_FROM_SQL%";
   /**
    * Join form of the classification filter. This FROM entry and CLASSIFICATION_FILTER_WHERE_SQL
    * must be filled or emptied together, since the WHERE part names the classification alias
    * introduced here. Unlike the EXISTS form, an array value given twice returns each matching row
    * twice.
    */
   public static final String CLASSIFICATION_FILTER_FROM_SQL = "TABLE(CAST( ? AS MGMT_SHORT_STRING_ARRAY)) classification, ";

   public static final String CLASSIFICATION_FILTER_WHERE_SQL_REPLACE_STR = "%CLASSIFICATION_FILTER_WHERE_SQL%";
   /**
    * Without this predicate, the classification table would be cross joined, multiplying every row
    * by the array length.
    */
   public static final String CLASSIFICATION_FILTER_WHERE_SQL = "and r.classification = classification.column_value ";

   public static final String TARGET_TYPE_FILTER_SQL_REPLACE_STR  = "%TARGET_TYPE_FILTER_SQL%";
   /**
    * EXISTS form of the target-type filter over a bound MGMT_IP_TARGET_TYPES array, compared with
    * the host query's t.target_type. An empty array removes every row.
    */
   public static final String TARGET_TYPE_FILTER_SQL              = "and exists "
         + "(select 1 from ( TABLE(CAST( ? AS MGMT_IP_TARGET_TYPES)) ) type "
         + "where t.target_type = type.column_value) ";

   public static final String TARGET_TYPE_FILTER_FROM_SQL_REPLACE_STR  = "%TARGET_TYPE_FILTER_FROM_SQL%";
   /**
    * Join form of the type filter, used by RECOMMENDATION_LIST. It introduces the alias type, so
    * TARGET_TYPE_FILTER_WHERE_SQL must accompany it; otherwise every target is paired with every
    * listed type.
    */
   public static final String TARGET_TYPE_FILTER_FROM_SQL       = "TABLE(CAST( ? AS MGMT_IP_TARGET_TYPES)) type, ";

   public static final String TARGET_TYPE_FILTER_WHERE_SQL_REPLACE_STR = "%TARGET_TYPE_FILTER_WHERE_SQL%";
   public static final String TARGET_TYPE_FILTER_WHERE_SQL      = "and t.target_type = type.column_value ";

   public static final String TARGET_NAME_FILTER_SQL_REPLACE_STR  = "%TARGET_NAME_FILTER_SQL%";
   /**
    * Case-insensitive LIKE on the target name. No % is added here, so binding 'db' matches only a
    * name equal to 'db' in any letter case, while '%db%' also matches 'MyDB01'.
    */
   public static final String TARGET_NAME_FILTER_SQL = "and UPPER(t.target_name) like UPPER(?) ";


   public static final String PATCH_NUMBER_FILTER_SQL_REPLACE_STR = "%PATCH_NUMBER_FILTER_SQL%";
   /**
    * Unlike the name and description filters, this LIKE compares patch_name without UPPER, so it
    * is case-sensitive.
    */
   public static final String PATCH_NUMBER_FILTER_SQL = "and r.patch_name like ? ";

   public static final String DESCRIPTION_FILTER_SQL_REPLACE_STR   = "%DESCRIPTION_FILTER_SQL%";
   /**
    * Case-insensitive LIKE on the patch abstract; the caller supplies any % wildcards in the bound
    * value.
    */
   public static final String DESCRIPTION_FILTER_SQL    = "and UPPER(r.abstract) like UPPER(?) ";

   public static final String PATCH_ID_FILTER_SQL_REPLACE_STR      = "%PATCH_ID_FILTER_SQL%";
   /**
    * Needs a source aliased c with a patch_id column in the host query.
    */
   public static final String PATCH_ID_FILTER_SQL = "and c.patch_id = ? ";


   /**
    * Token placed right after %TARGET_INFO% in CLASSIFICATION_ROLLUP_COUNTS and
    * TARGET_TYPE_ROLLUP_COUNTS. When it is emptied, the next named subquery follows the header
    * directly.
    */
   public static final String TARGET_TYPE_CONTEXT_SQL_REPLACE_STR   = "%TARGET_TYPE_INFO%";
   /**
    * Named subquery target_types, with one row per element of the bound type array, exposed as
    * filter_tt. Its trailing comma lets the next 'name as (' clause follow. It is the only text
    * here that defines target_types, so every fragment that uses the tt alias needs it in the WITH
    * list.
    */
   public static final String TARGET_TYPE_SQL = "target_types as ( select filters.column_value as filter_tt "
         + "from TABLE(CAST( ? AS MGMT_IP_TARGET_TYPES)) filters ), ";

   public static final String TABLE_CLAUSE_FOR_TARGET_TYPE_REPLACE_STR = "%TABLE_CLAUSE_FOR_TARGET_TYPE_SQL%";
   /**
    * Exposes target_types as tt in the type rollup. Pair it with WHERE_CLAUSE_FOR_TARGET_TYPE_SQL;
    * without that predicate, each target is repeated once per listed type and the counts grow by
    * that factor.
    */
   public static final String TABLE_CLAUSE_FOR_TARGET_TYPE_SQL         = "target_types tt, ";

   public static final String WHERE_CLAUSE_FOR_TARGET_TYPE_REPLACE_STR = "%WHERE_CLAUSE_FOR_TARGET_TYPE_SQL%";
   public static final String WHERE_CLAUSE_FOR_TARGET_TYPE_SQL         = "and tt.filter_tt = t.target_type ";

   public static final String TABLE_CLAUSE_FOR_RECOM_TARGET_SQL_REPLACE_STR = "%TABLE_CLAUSE_FOR_RECOM_TARGET_SQL%";
   /**
    * Adds both mgmt_targets t and target_types tt to CLASSIFICATION_ROLLUP_COUNTS, whose base FROM
    * has no t. It needs TARGET_TYPE_SQL in the WITH list and
    * WHERE_CLAUSE_FOR_RECOM_TARGET_TYPE_SQL to join the two. Without that predicate they are cross
    * joined and every count is multiplied.
    */
   public static final String TABLE_CLAUSE_FOR_RECOM_TARGET_SQL             = "mgmt_targets t, target_types tt, ";

   public static final String WHERE_CLAUSE_FOR_RECOM_TARGET_REPLACE_STR = "%WHERE_CLAUSE_FOR_RECOM_TARGET_SQL%";
   /**
    * Joins the recommendation p to the scope directly, because the classification rollup has no t
    * unless the type fragments are added. It names tgt_info, so TABLE_CLAUSE_FOR_TARGET_SQL must
    * be filled with it.
    */
   public static final String WHERE_CLAUSE_FOR_RECOM_TARGET_SQL         = "and p.target_guid = tgt_info.target_guid ";

   public static final String WHERE_CLAUSE_FOR_RECOM_TARGET_TYPE_REPLACE_STR = "%WHERE_CLAUSE_FOR_RECOM_TARGET_TYPE_SQL%";
   /**
    * Ties t to the recommendation's target and limits that target's type to target_types. Example:
    * binding the array {rac_database} keeps only recommendations on rac_database targets.
    */
   public static final String WHERE_CLAUSE_FOR_RECOM_TARGET_TYPE_SQL         = "and tt.filter_tt = t.target_type and t.target_guid = p.target_guid ";

   public static final String WHERE_CLAUSE_FOR_ISSUE_GUID_REPLACE_STR = "%WHERE_CLAUSE_FOR_ISSUE_GUID_SQL%";
   /**
    * The host query must define alias i. This fragment has no trailing space, so whatever follows
    * the token must begin with whitespace or a delimiter.
    */
   public static final String WHERE_CLAUSE_FOR_ISSUE_GUID_SQL         = "and i.issue_guid = hextoraw(?)";

   public static final String DEPLOYABLE_PLAN_SQL_STR = "%DEPLOYABLE_PLAN_SQL%";
   /**
    * Fills %DEPLOYABLE_PLAN_SQL% inside the plan_exists subquery of RECOMMENDATION_LIST, where p
    * is em_pc_plans. With it, only deployable plans set plan_exists to 'yes'; with empty text, any
    * PATCH plan does.
    */
   public static final String DEPLOYABLE_PLAN_SQL     = "and p.is_deployable = 1 ";


   /**
    * Counts final recommendations per classification, skipping external metadata (is_external = 0)
    * and suppressed recommendations. c1 and c2 both carry the classification and "other" is
    * constant 0, giving the same column shape as the type rollups. count(1) counts joined rows, so
    * a duplicated guid in target_info raises the counts. The text after the two leading tokens
    * starts with 'counts as', so the header must end in a comma or be NO_TARGET_TAB_SQL.
    */
   public static final String CLASSIFICATION_ROLLUP_COUNTS =
         " %TARGET_INFO% " +
               " %TARGET_TYPE_INFO% " +
               "counts as " +
               " ( select r.classification as c1, r.classification as c2, count(1) as cnt, 0 as \"other\" from mgmt$aru_patch_recom_md r, " +
               " %TABLE_CLAUSE_FOR_TARGET_SQL% " +
               " %TABLE_CLAUSE_FOR_RECOM_TARGET_SQL% " +
               " mos$pa_final_recom p " +
               "where r.patch_uid = p.patch_uid " +
               " and r.is_external = 0 " +
               " %WHERE_CLAUSE_FOR_RECOM_TARGET_SQL% " +
               " %WHERE_CLAUSE_FOR_RECOM_TARGET_TYPE_SQL% " +
               " and not exists (select 1 from mgmt$recom_metric_source s where s.patch_guid = p.patch_uid "
               + "and s.target_guid = p.target_guid and s.exempt_code != 0 and not (exempt_code = 2 "
               + "and exempt_until <= sysdate)) "
               +
               "group by r.classification order by r.classification ) " +
               " select * from counts ";

   /**
    * Counts recommendations per target type, ordered by count descending, then splits the list. In
    * tt_counts, rownum is applied before its ORDER BY, so it takes the seven largest rows of
    * counts and only then sorts them by display name. The remaining types appear once summed as
    * 'Other Recommendations' and again individually with "other" = 1. Example: with nine types
    * where the last two have 5 and 3, the result is seven named rows, one row of 8, and two detail
    * rows. With seven or fewer types, sum() gives null and 'other_cnt > 0' drops the summary row.
    */
   public static final String DEF_TARGET_TYPE_ROLLUP_COUNTS =

         " %TARGET_INFO%" +
               " counts as " +
               "( select t.target_type iname, nvl(types.type_display_name, t.target_type) dname, count(p.patch_uid) cnt " +
               "from mos$pa_final_recom p, mgmt$aru_patch_recom_md r, " +
               " %TABLE_CLAUSE_FOR_TARGET_SQL% " +
               "mgmt_targets t, mgmt_target_types types " +
               "where r.patch_uid = p.patch_uid " +
               "and t.target_guid = p.target_guid " +
               " %WHERE_CLAUSE_FOR_TARGET_SQL% " +
               "and types.target_type = t.target_type " +
               " and not exists (select 1 from mgmt$recom_metric_source s where s.patch_guid = p.patch_uid "
               +
               "and s.target_guid = p.target_guid and s.exempt_code != 0 and not (exempt_code = 2 "
               + "and exempt_until <= sysdate)) " +
               "group by t.target_type, types.type_display_name order by cnt desc), " +
               "counts_with_rownum as ( select rownum tmp_rownum, c.* from counts c ), " +

               "tt_counts as ( select iname, dname, cnt from counts where rownum <= 7 order by dname asc ), "
               +

               "other_target_types as ( select iname, dname, cnt from counts_with_rownum " +
               "where tmp_rownum > 7 order by dname asc ), " +

               "others_counts as ( select sum(cnt) other_cnt from other_target_types ) " +

               "select dname, iname, cnt, 0 as \"other\" from tt_counts " +
               "union all " +
               "select 'Other Recommendations', 'other', other_cnt, 0 as \"other\" from others_counts "
               +
               "where other_cnt > 0 " +
               "union all " +
               "select dname, iname, cnt, 1 as \"other\" from other_target_types ";


   /**
    * Counts per target type like the default rollup, but without the top-seven split: it accepts
    * the type-scope tokens, sorts by display name and always sets "other" to 0. Its WHERE holds
    * both %WHERE_CLAUSE_FOR_TARGET_SQL% and %WHERE_CLAUSE_FOR_TARGET_TYPE_SQL%, and each must be
    * filled or emptied together with its FROM counterpart.
    */
   public static final String TARGET_TYPE_ROLLUP_COUNTS =

         " %TARGET_INFO% " +
               " %TARGET_TYPE_INFO% " +
               "tt_counts as " +
               "( select t.target_type iname, nvl(types.type_display_name, t.target_type) dname, count(p.patch_uid) cnt "
               + "from mos$pa_final_recom p, mgmt$aru_patch_recom_md r, " +
               " %TABLE_CLAUSE_FOR_TARGET_SQL% " +
               " %TABLE_CLAUSE_FOR_TARGET_TYPE_SQL% " +
               "mgmt_targets t, mgmt_target_types types " +
               " where r.patch_uid = p.patch_uid " +
               "and t.target_guid = p.target_guid(+) " +
               " %WHERE_CLAUSE_FOR_TARGET_SQL% " +
               " %WHERE_CLAUSE_FOR_TARGET_TYPE_SQL% " +
               "and types.target_type = t.target_type " +
               " and not exists (select 1 from mgmt$recom_metric_source s where s.patch_guid = p.patch_uid "
               +
               "and s.target_guid = p.target_guid and s.exempt_code != 0 and not (exempt_code = 2 "
               + "and exempt_until <= sysdate)) " +
               "group by t.target_type, types.type_display_name order by dname asc) " +
               "select dname, iname, cnt, 0 as \"other\" from tt_counts";



   /**
    * Runs in three stages. target_guids picks scoped targets with final recommendations after the
    * type and name filters, resolving each home path from the OracleHome property, or
    * home_location for oracle_home targets, else 'Not Available'. patch_uids and patch_md narrow
    * the patch metadata by classification, number and description. The last select joins back and
    * drops suppressed rows. With every filter filled, binds follow text order: header guid if any,
    * type array, name, classification array, patch number, description. plan_exists is 'yes' when
    * a PATCH plan holds this patch id for this target, and rownum = 1 keeps that scalar subquery
    * to one row.
    */
   public static final String RECOMMENDATION_LIST =
         "%TARGET_INFO% " +
               "target_guids as ( select distinct t.target_guid, t.target_name, t.target_type, "
               + "nvl(types.type_display_name, t.target_type) as display_target_type, "
               + "nvl((case when t.target_type != 'oracle_home' then ("
               + "select tp.property_value from mgmt_target_properties tp " +
               " where tp.target_guid = t.target_guid " +
               "and tp.property_name = 'OracleHome' " +
               "and tp.property_type = 'INSTANCE') " +

               "else ("
               + "select h.home_location from mgmt$oh_home_info h " +
               "where h.target_guid = t.target_guid) end), 'Not Available') oracle_home, "
               + "t.host_name, t.org_id "
               + "from " +
               "mos$pa_final_recom p, mgmt_targets t, " +
               " %TABLE_CLAUSE_FOR_TARGET_SQL% " +
               " %TARGET_TYPE_FILTER_FROM_SQL% mgmt_target_types types " +
               "where p.target_guid = t.target_guid " +
               " %WHERE_CLAUSE_FOR_TARGET_SQL% " +
               " %TARGET_TYPE_FILTER_WHERE_SQL% " +
               " %TARGET_NAME_FILTER_SQL% " +
               "and types.target_type = t.target_type ), " +
               "patch_uids as ( " +
               "select distinct p.patch_uid from " +
               "mos$pa_final_recom p, target_guids t " +
               "where p.target_guid = t.target_guid ), " +
               "patch_md as ( " +
               "select r.patch_uid, r.patch_id, r.patch_name, " +
               "r.request_id, r.abstract, r.patch_type, r.platform, r.platform_id, r.release, "
               + "r.long_release, r.release_id, r.product, " +
               "r.product_id, r.classification, r.classification_id, r.support_level, "
               + "r.support_level_id, r.language, r.language_id, " +
               "r.release_date_ms, r.entitlements, r.has_prereqs " +
               "from patch_uids p, " +
               " %CLASSIFICATION_FILTER_FROM_SQL% " +
               "mgmt$aru_patch_recom_md r " +
               "where " +
               "r.patch_uid = p.patch_uid " +
               " %CLASSIFICATION_FILTER_WHERE_SQL% " +
               " %PATCH_NUMBER_FILTER_SQL% " +
               " %DESCRIPTION_FILTER_SQL% ) " +

               "select r.patch_uid \"patch_guid\", r.patch_id \"patch_id\", r.patch_name \"patch_name\", "
               + "r.request_id \"request_id\", t.target_guid \"target_id\", " +
               "t.target_name \"target_name\", t.target_type as \"target_type\", "
               + "t.display_target_type \"display_target_type\", r.abstract \"abstract\", "
               + "r.patch_type \"patch_type\", " +
               "r.platform \"platform\", r.platform_id \"platform_id\", r.release \"release\", "
               + "r.long_release as \"long_release\", r.release_id \"release_id\", " +
               "r.product \"product\", " +
               "r.product_id \"product_id\", r.classification \"classification\", "
               + "r.classification_id \"classification_id\", r.support_level \"support_level\", " +
               "r.support_level_id \"support_level_id\", r.language \"language\", "
               + "r.language_id \"language_id\", r.has_prereqs \"has_prereqs\", " +
               "t.oracle_home \"oracle_home\", t.host_name \"host_name\", t.org_id \"org_id\", " +
               "r.release_date_ms \"release_date\", r.release_date_ms \"release_date_ms\", "
               + "p.initially_discovered \"first_violation_date\", "
               + "(cast(p.initially_discovered as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI'))"
               + " * 24 * 60 * 60 * 1000 \"first_violation_date_ms\", "
               + "p.last_evaluated \"last_evaluated_date\", "
               +

               "(cast(p.last_evaluated as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) "
               + "* 24 * 60 * 60 * 1000 \"last_evaluated_date_ms\", " +
               "nvl((select 'yes' from em_pc_plans p, em_pc_plan_patches pp " +
               "where p.plan_type = 'PATCH' " +
               " %DEPLOYABLE_PLAN_SQL% " +
               "and pp.plan_guid = p.plan_guid and pp.patch_id = r.patch_id and "
               + "pp.target_guid = t.target_guid and rownum = 1), 'no') \"plan_exists\", "
               + "r.entitlements \"entitlements\" " +
               "from target_guids t, patch_md r, " +
               "mos$pa_final_recom p " +
               "where p.target_guid = t.target_guid and r.patch_uid = p.patch_uid  " +
               "and not exists (select 1 from mgmt$recom_metric_source s where s.patch_guid = p.patch_uid "
               + "and s.target_guid = p.target_guid and s.exempt_code != 0 and not (exempt_code = 2 "
               + "and exempt_until <= sysdate)) "
               ;

   /**
    * Second branch of a UNION ALL, appended to PLAN_CONFLICT_FREE_LIST through %SOFTWARE_SQL%.
    * UNION ALL matches columns by position, so these 22 columns must stay in that query's order,
    * ending with added_from and step. It reads params p, so the host query must define params with
    * plan_guid. For 'UPGRADE' rows, the platform and release names are mapped through the cert
    * product and cert release tables; each of those scalar subqueries must return at most one row,
    * or the statement fails. validation_status is constant 'CONFLICT_FREE', and language comes
    * from the language_id 0 row.
    */
   public static final String SOFTWARE_SQL    =
         "union all "
               +
               "select t.target_guid as \"target_id\", "
               + "t.target_name as \"target_name\", t.target_type as \"target_type\", "
               + "nvl(types.type_display_name, t.target_type) \"display_target_type\", "
               + "s.oracle_home as \"oracle_home\", s.host_name as \"host_name\", "
               + "s.org_id \"org_id\", s.patch_upi as \"request_id\", s.sw_id as "
               + "\"patch_id\", s.sw_name as \"patch_name\", " +
               "(case s.install_type when 'UPGRADE' then (select product_comp_id from "
               + "mgmt_aru_cert_product where platform_id = s.platform_id) else s.platform_id "
               + "end) as \"platform_id\", "
               + "ap.platform_name as \"platform\", s.release_id as \"release_id\", " +
               "(case s.install_type when 'UPGRADE' then (select ar.release_name from "
               + "mgmt_aru_cert_release cr, mgmt$aru_releases ar where s.release_id = "
               + "cr.release_comp_id and cr.release_id = ar.release_id) else (select "
               + "ar.release_name from mgmt$aru_releases ar where s.release_id = ar.release_id) "
               + "end) as \"release\", " +
               "(case s.install_type when 'UPGRADE' then (select ar.rel_long_name from "
               + "mgmt_aru_cert_release cr, mgmt$aru_releases ar where s.release_id = "
               + "cr.release_comp_id  and cr.release_id = ar.release_id) else (select "
               + "ar.rel_long_name from mgmt$aru_releases ar where s.release_id = ar.release_id) "
               + "end) as \"long_release\", 0 as \"language_id\", al.nls_language as \"language\", "
               + "s.abstract as \"abstract\", "
               + "s.install_type as \"patch_type\", 'CONFLICT_FREE' as \"validation_status\", "
               + "s.sw_type as \"added_from\", s.install_step as \"step\" " +
               "from params p, em_pc_plan_software s, em_pc_plan_targets pt, mgmt_targets t, "
               + "mgmt_target_properties oh, mgmt_target_types types, " +
               "mgmt$aru_platforms ap, mgmt$aru_languages al " +
               "where s.plan_guid = p.plan_guid " +
               "and pt.plan_guid  = p.plan_guid and t.target_guid = pt.target_guid " +
               "and oh.target_guid = t.target_guid and oh.property_name = 'OracleHome' and "
               + "oh.property_type = 'INSTANCE' " +
               "and oh.property_value = s.oracle_home and t.host_name = s.host_name and "
               + "t.org_id = s.org_id and types.target_type = t.target_type " +
               "and s.platform_id = ap.platform_id and 0 = al.language_id";

   /**
    * Keeps plans of the four listed types. It starts with 'and' and has no leading space. In
    * GET_PLAN_LIST_FOR_PATCH_RECOMMENDATION the token sits between 'PATCH' and 'and exists' with
    * no spaces, giving 'PATCH'and (...)and exists. That still parses, because the closing quote
    * and parenthesis delimit the words.
    */
   public static final String WHERE_CLAUSE_FOR_OFFLINE_MODE_SQL =
         "and (p.plan_type in ('PATCH','PATCH_TEMPLATE','SYSTEM_PATCH','SYSTEM_PATCH_TEMPLATE'))";

   /**
    * Shaped for %PLAN_HOMES_SQL% in PLAN_ISSUES_LIST_DP. It gives one row per distinct plan, home
    * path, host and org of the targets holding plan patches, with no filter on removed, and its
    * columns are the ones later parts read through plan_homes. It relies on params p from the host
    * query. A target whose home cannot be resolved gets 'Not Available' rather than being dropped.
    */
   public static final String PLAN_HOMES_PATCH_SQL =
         "select distinct p.plan_guid, nvl((case when t.target_type != 'oracle_home' then "
               + "(select tp.property_value from mgmt_target_properties tp "
               + "where tp.target_guid = t.target_guid " +
               " and tp.property_name = 'OracleHome' and tp.property_type = 'INSTANCE') "
               + " else (select h.home_location from mgmt$oh_home_info h "
               + "where h.target_guid = t.target_guid) end), 'Not Available') oracle_home, "
               + "t.host_name, t.org_id from params p, em_pc_plan_patches pp, mgmt_targets t "
               + " where pp.plan_guid = p.plan_guid and t.target_guid = pp.target_guid";

   /**
    * Alternative plan_homes body. It takes homes from the plan's target list and uses only the
    * OracleHome property, so a target lacking that property yields no row.
    */
   public static final String PLAN_HOMES_UPGRADE_SQL =
         "select distinct p.plan_guid, oh.property_value as oracle_home, t.host_name, t.org_id "
               + "from params p, em_pc_plan_targets x, mgmt_targets t, mgmt_target_properties oh "
               + "where x.plan_guid = p.plan_guid and t.target_guid = x.target_guid and "
               + "oh.target_guid = t.target_guid "
               + "and oh.property_name = 'OracleHome' and oh.property_type = 'INSTANCE' ";

   /**
    * Distinct plan types across all plans. %WHERE_CLAUSE_FOR_OFFLINE_MODE_SQL% narrows them to the
    * four patch plan types; emptied, every type is returned.
    */
   public static final String GET_PLAN_TYPES =
         " select distinct p.plan_type from em_pc_plans p " +
               " where p.plan_guid IS NOT NULL " +
               " %WHERE_CLAUSE_FOR_OFFLINE_MODE_SQL% ";

   /**
    * Opens a WITH list with favorites: one row per guid in the bound GUID_ARRAY, with favorite
    * fixed at 1. It has no trailing comma, so only the main select can follow it.
    */
   public static final String FAVORITE_SQL =
         "WITH favorites as " +
               "( select f.column_value as id, 1 as favorite " +
               "from TABLE(CAST( ? AS GUID_ARRAY)) f) ";
   /**
    * Lists plans for display, skipping any plan with a 'targetMaintenanceOperation' deployment
    * option. For deployable plans, the date comes from get_scheduled_date and is formatted with
    * TZD; otherwise p.deployment is shown without it. Only last_updated_date_ms is converted to
    * UTC before the epoch is subtracted; the other ms columns take the DATE value without zone
    * conversion. privilege maps FULL_PATCH_PLAN to FULL and VIEW_PATCH_PLAN to VIEW; DECODE has no
    * default, so any other value yields null. The favorite and filter tokens must all be filled or
    * emptied before execution.
    */
   public static final String GET_PLAN_LIST_FOR_REGION =
         "-- MOS:Patch\n%FAVORITE_INFO% select p.plan_guid as \"id\",  p.name as \"name\", "
               + "p.plan_type as \"type\", (select td.target_type from "
               + "gc_pc_plan_homogeneous_rule h, mgmt\\$target_type_def td where h.target_type = "
               + "td.target_type and h.plan_guid = p.plan_guid) as \"target_type\", "
               + "p.is_deployable as \"is_deployable\", "
               + "decode( is_deployable , 1, to_char( em_intsdk_patch_central.get_scheduled_date"
               + "(HEXTORAW(p.plan_guid)), 'DD-MON-YYYY HH:MI:SS A.M. TZD') , to_char(p.deployment, "
               + "'DD-MON-YYYY HH:MI:SS A.M.')) as \"deployment_date\", ("
               + "cast(decode(is_deployable , 1, "
               + "em_intsdk_patch_central.get_scheduled_date(HEXTORAW(p.plan_guid)) , deployment ) "
               + " as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * "
               + "24 * 60 * 60 * 1000 as  \"deployment_date_ms\", p.plan_status as \"plan_status\", "
               + "p.last_analyzed as \"conflict_check_date\", (cast(p.last_analyzed as DATE) - "
               + "TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 as "
               + "\"conflict_check_date_ms\", p.created as \"created_date\", (cast(p.created as "
               + "DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * "
               + "1000 as \"created_date_ms\", nvl(p.created_by_name, 'NOT_AVAILABLE') as "
               + "\"created_by\", p.last_updated as \"last_updated_date\", "
               + "(cast ( cast(p.last_updated as TIMESTAMP) at time zone 'UTC' as DATE) - "
               + "TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 as "
               + "\"last_updated_date_ms\", p.last_updated_by_name as \"last_updated_by\" , "
               + "(select count(*) from em_pc_deployment_options d "
               + "where d.depl_option_name = 'revertAsSwitchBack' and  to_char(d.value) ='true' "
               + "and d.plan_guid = p.plan_guid ) "
               + " as \"is_revert_as_switchback\", "
               + "em_intsdk_patch_central.get_execution_url(HEXTORAW(p.plan_guid)) as "
               + "\"execution_url\", 0 as \"can_view_execution\", "
               + "DECODE(em_patch_central.get_user_priv(p.plan_guid),"
               + "'FULL_PATCH_PLAN','FULL','VIEW_PATCH_PLAN','VIEW') as \"privilege\" "
               + "from %FROM_CLAUSE_FOR_FAVORITE_SQL% em_pc_plans p "
               + "where p.plan_guid IS NOT NULL "
               + "and not exists (select 1 from em_pc_deployment_options epco "
               + "where p.plan_guid = epco.plan_guid and "
               + "epco.DEPL_OPTION_NAME = 'targetMaintenanceOperation')"
               + " %PLAN_NAME_FILTER_SQL%" +
               " %PLAN_TYPE_FILTER_SQL%"
               + " %PLAN_OWNER_FILTER_SQL%"
               + " %WHERE_CLAUSE_FOR_FAVORITE_SQL%"
               + " %WHERE_CLAUSE_FOR_OFFLINE_MODE_SQL% "
               ;

   /**
    * Lists PATCH plans that hold the bound patch id for the bound target: the first ? is the
    * target guid in hex, the second the patch id. Each *_ms column is (date minus 1970-01-01) in
    * days, multiplied by 86,400,000. For example, 1970-01-02 12:00 is 1.5 days, which gives
    * 129,600,000. is_revert_as_switchback is a count of matching deployment options, so it is 0
    * when none exist.
    */
   public static final String GET_PLAN_LIST_FOR_PATCH_RECOMMENDATION = "-- MOS:Patch\n"

         + "select p.plan_guid as \"id\",  p.name as \"name\", p.deployment as "
         + "\"deployment_date\", ("
         + "cast(p.deployment as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * "
         + "24 * 60 * 60 * 1000 as  \"deployment_date_ms\", p.plan_status as \"plan_status\", "
         + "p.created_by as \"created_by\", "
         + "(select count(*) from em_pc_deployment_options d "
         + "where d.depl_option_name = 'revertAsSwitchBack' and  to_char(d.value) ='true' "
         + "and d.plan_guid = p.plan_guid ) "
         + " as \"is_revert_as_switchback\" "
         + "from em_pc_plans p where p.plan_type = 'PATCH'%WHERE_CLAUSE_FOR_OFFLINE_MODE_SQL%"
         + "and exists (select 1 from em_pc_plan_patches c, "
         + "mgmt_targets t where t.target_guid = hextoraw(?) and t.target_guid = c.target_guid "
         + "and c.plan_guid = p.plan_guid and c.patch_id = ? and rownum = 1)";

   /**
    * Checks whether the plan's recommendation-added, not-removed patches still match the
    * recommendations for its to_release_cid. recom_patches pairs each recommendation with every
    * plan target whose home aru_id equals its platform_id, or with every target when that
    * platform_id is 2000. The first branch returns at most one plan patch with no matching
    * recommendation, and the second at most one recommendation missing from the plan. rownum = 1
    * counts only rows that pass NOT EXISTS, so each branch returns a mismatch. An empty result
    * means the two sets agree. The single bind is the plan guid in hex.
    */
   public static final String GET_REFRESH_RECOMMENDATIONS_NEEDED = "-- MOS:Patch\n"
         + "with plan as ( "
         + "select plan_guid, to_release_cid from em_pc_plans where plan_guid = hextoraw(?) ), "
         + "plan_targets as ( "
         + "select distinct t.target_guid, t.target_type, h.aru_id "
         + "from plan p, em_pc_plan_targets tp, mgmt_targets t, mgmt_target_properties oh, mgmt$oh_home_info h "
         + "where tp.plan_guid = p.plan_guid and t.target_guid = tp.target_guid and oh.target_guid = t.target_guid "
         + "and oh.property_name = 'OracleHome' and oh.property_type = 'INSTANCE' "
         + "and h.host_name = t.host_name and h.home_location = oh.property_value ), "
         + "plan_patches as ( "
         + "select pp.target_guid, pp.patch_id, a1.release_name, pp.platform_id, pp.language_id "
         + "from plan p, em_pc_plan_patches pp, mgmt_targets t, mgmt$aru_releases a1 "
         + "where pp.plan_guid = p.plan_guid and t.target_guid = pp.target_guid "
         + "and pp.added_from = "
         + PatchInclusionReason.ADD_FROM_RECOMMENDATION.getDbId()
         + " and pp.removed = 0 "
         + "and a1.release_id = pp.release_id ), "
         + "recom_patches as ( "
         + "select t.target_guid, r.patch_id, r.release_name, r.platform_id, r.language_id "
         + "from plan p, plan_targets t, mgmt$aru_patch_recom r "
         + "where r.release_cid = p.to_release_cid and (r.platform_id = t.aru_id or "
         + "r.platform_id = 2000) " +
         ") "
         + "select /*+ FIRST_ROWS */ p.target_guid, p.patch_id, p.platform_id, p.release_name, p.language_id "
         + "from plan_patches p where rownum = 1 and "
         + "not exists (select 1 from recom_patches r where r.target_guid = p.target_guid and "
         + "r.patch_id = p.patch_id and (r.platform_id = p.platform_id or r.platform_id = 2000) and "
         + "r.release_name = p.release_name and r.language_id = p.language_id) "
         + "union all select /*+ FIRST_ROWS */ r.target_guid, r.patch_id, r.platform_id, r.release_name, r.language_id "
         + "from recom_patches r where rownum = 1 and "
         + "not exists (select 1 from plan_patches p where r.target_guid = p.target_guid and "
         + "r.patch_id = p.patch_id and (r.platform_id = p.platform_id or r.platform_id = 2000) and "
         + "r.release_name = p.release_name and r.language_id = p.language_id)";

   /**
    * Returns at most one row of plan details. params yields 'NOT_VALIDATED' when any conflict-free
    * row is unvalidated, and nvl shows 'CONFLICT_FREE' otherwise; params also supplies one
    * arbitrary plan target. Release data, plan patches and mgmt$target are outer joined, so a plan
    * lacking them still returns a row with nulls. Patches are read from the plan itself for the
    * SYSTEM_PATCH types and from its member_of plan otherwise. The last five columns have no alias
    * and must be read by position.
    */
   public static final String PLAN_DETAILS     =
         "-- MOS:Patch\n" +
               "with params as ( select p.plan_guid, ( select 'NOT_VALIDATED' from "
               + "em_pc_plan_conflict_free f where f.plan_guid = p.plan_guid and "
               + "f.validation_status = 'NOT_VALIDATED'" +
               "and rownum = 1) as status, ( select tp.target_guid from em_pc_plan_targets tp "
               + "where tp.plan_guid = p.plan_guid and rownum = 1) as target_guid from "
               + "em_pc_plans p where plan_guid = hextoraw(?) ) " +
               "select   p.plan_guid as \"plan_id\", p.plan_type as \"type\", "
               + "p.is_deployable as \"is_deployable\", p.name as \"name\", "
               + "p.description as \"description\", to_char(p.deployment, 'YYYY-MM-DD HH24:MI A.M.') "
               + "as \"deployment_date\", (cast(p.deployment as DATE) - TO_DATE('1970-01-01 "
               + "00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 as \"deployment_date_ms\", "
               + "p.plan_status as \"plan_status\", nvl(t.status, 'CONFLICT_FREE') \"review_status\", "
               + "p.last_analyzed as \"conflict_check_date\", (cast(p.last_analyzed as DATE) - "
               + "TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 as "
               + "\"conflict_check_date_ms\", p.created as \"created_date\", (cast(p.created as "
               + "DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * "
               + "1000 as \"created_date_ms\", nvl(p.created_by_name, 'NOT_AVAILABLE') "
               + "as \"created_by\", p.last_updated "
               +
               "as \"last_updated_date\", (cast(p.last_updated as DATE) - "
               + "TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 "
               + "as \"last_updated_date_ms\", p.last_updated_by_name as \"last_updated_by\", "
               + "nvl(a.release_name, '') as \"to_release\", "
               + "nvl(a.rel_long_name, '') as \"to_long_release\", "
               + "p.to_release_cid as \"to_release_cid\", "
               + "a.release_id as \"to_release_aru_id\", "
               + "t.target_guid, "
               +
               "nvl(p.member_of, '') , "
               +
               "nvl(mt.display_name, '') , "
               +
               "nvl(p.component_type, '') , "
               +
               "nvl(pp.patch_id, '') "
               +
               "from params t, em_pc_plans p, mgmt_aru_cert_release cr, "
               + "mgmt$aru_releases a, em_pc_plan_patches pp, "
               + "mgmt$target mt "
               +
               "where p.plan_guid = t.plan_guid "
               +
               "and p.to_release_cid = cr.release_comp_id(+) "
               +
               "and cr.release_id = a.release_id(+) "
               +
               "and pp.plan_guid(+) = (case when p.plan_type in ('SYSTEM_PATCH','SYSTEM_PATCH_TEMPLATE')"
               + " then p.plan_guid else p.member_of end) and mt.target_guid(+) = pp.target_guid "
               + "and rownum =1 ";

   /**
    * Lists plan patches with their target and resolved home path. The binds are the plan guid in
    * hex, then the removed value to match, so one text can list either state. For weblogic_domain
    * targets, the home comes from the WebLogicHome property. Release is outer joined and may be
    * null, but platform and language are inner joined, so a patch whose platform_id or language_id
    * has no reference row is left out. removed_on_ms is null while removed_on is null.
    */
   public static final String PLAN_PATCH_LIST  =
         "-- MOS:Patch\n" +
               "with params as ( select hextoraw(?) as plan_guid from dual ), " +
               "distinct_targets as ( "
               + "select distinct t.target_guid, t.target_name, t.target_type, t.host_name, "
               + "t.org_id from params p, em_pc_plan_patches pp, mgmt_targets t "
               +
               "where pp.plan_guid = p.plan_guid and t.target_guid = pp.target_guid ), "
               +
               "targets as ( "
               + "select t.target_guid, t.target_name, t.target_type, "
               + "nvl(types.type_display_name, t.target_type) display_target_type, t.host_name, "
               + "nvl((case when t.target_type != 'oracle_home' then "
               + "("
               + "select tp.property_value from mgmt_target_properties tp " +
               " where tp.target_guid = t.target_guid " +
               " and (( t.target_type != 'weblogic_domain' and tp.property_name = 'OracleHome') or "
               + "(t.target_type = 'weblogic_domain' and tp.property_name = 'WebLogicHome')) "
               + "and tp.property_type = 'INSTANCE'"
               + ") " +
               "else ("
               + "select h.home_location from mgmt$oh_home_info h " +
               "where h.target_guid = t.target_guid) end), 'Not Available') oracle_home, t.org_id "
               + "from "
               +
               "distinct_targets t, mgmt_target_types types " +
               "where types.target_type = t.target_type "
               +
               ") "
               +
               "select p.patch_id \"patch_id\", p.patch_upi \"request_id\", "
               + "nvl(p.patch_name, p.patch_id) \"patch_name\", t.target_guid "
               + "\"target_id\", t.target_name \"target_name\", "
               + "t.target_type \"target_type\", t.display_target_type \"display_target_type\", "
               + "p.abstract \"abstract\", p.patch_type \"patch_type\", "
               + "a1.platform_name as \"platform\", p.platform_id \"platform_id\", "
               + "a2.release_name \"release\", a2.rel_long_name as \"long_release\", "
               + "p.release_id \"release_id\", "
               +
               "a4.nls_language as \"language\", p.language_id \"language_id\", "
               + "(case when p.product_id is not null then (select product_name from "
               + "mgmt$aru_products where product_id = p.product_id) else null end) as \"product\", "
               + "p.product_id \"product_id\", "
               +
               "p.classification_id \"classification_id\", "
               + "t.oracle_home \"oracle_home\", t.host_name \"host_name\", "
               + "t.org_id \"org_id\", p.added_from \"added_from\", "
               + "p.removal_reason \"removal_reason\", p.removed_on \"removed_on\", "
               +

               "(cast(p.removed_on as DATE) - TO_DATE('1970-01-01 "
               + "00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 \"removed_on_ms\" "
               + "from params params, "
               +
               "targets t, em_pc_plan_patches p, "
               +
               "mgmt$aru_platforms a1, mgmt$aru_releases a2, mgmt$aru_languages a4 "
               +
               "where p.plan_guid = params.plan_guid and p.removed = ? "
               +
               "and t.target_guid = p.target_guid and p.platform_id = a1.platform_id "
               +
               "and p.release_id = a2.release_id(+) and p.language_id = a4.language_id ";

   /**
    * The bound value is the plan guid in hex. The join to mgmt_targets drops guids no longer
    * present there.
    */
   public static final String PLAN_TARGET_LIST = "-- MOS:Patch\n" +
         "select t.target_guid \"target_id\" " +
         "from em_pc_plan_targets pt, mgmt_targets t " +
         "where pt.plan_guid = hextoraw(?) " +
         "and t.target_guid = pt.target_guid";



   /**
    * Collects what analysis left out of the plan, in two UNION ALL branches: INFO messages with
    * their message patches, and 'WARNING' rows for analysis results with prereq_status 3. Homes
    * found only in analysis results (non_plan_homes) are cross joined with every distinct plan
    * patch, so a home H2 and plan patches A and B give (H2, A) and (H2, B). A patch is listed for
    * a result when a type-3 remedy detail names its id, or when the result has no type-3 remedy
    * detail with a patch id at all. Only the plan guid is bound.
    */
   public static final String PLAN_IGNORED_BY_ANALYSIS_LIST       =
         "-- MOS:Patch\n" +
               "with params as ( select hextoraw(?) as plan_guid from dual ), " +
               "distinct_messages as ("
               + "select distinct m.plan_guid, m.message_id, m.severity, m.text, "
               + "host_name, m.oracle_home, m.org_id from params p, em_pc_plan_messages m "
               +
               "where m.plan_guid = p.plan_guid and m.severity = 'INFO'), plan_homes as ( "
               + "select distinct p.plan_guid, (case when t.target_type != 'oracle_home' then "
               + "(select tp.property_value from mgmt_target_properties tp " +
               " where tp.target_guid = t.target_guid " +
               "and tp.property_name = 'OracleHome' and tp.property_type = 'INSTANCE') "
               + "else (select h.home_location from mgmt$oh_home_info h where h.target_guid = "
               + "t.target_guid) end) oracle_home, t.host_name from "
               +
               "params p, em_pc_plan_patches pp, mgmt_targets t where pp.plan_guid = p.plan_guid "
               + "and pp.removed = 0 and t.target_guid = pp.target_guid "
               +
               "), non_plan_homes as ( select distinct p.plan_guid, ar.oracle_home_path as "
               + "oracle_home, ar.host_name from params p, gc_pc_plan_analysis_rs ar where "
               + "ar.plan_guid = p.plan_guid and not exists (select 1 from plan_homes h where "
               + "h.plan_guid = ar.plan_guid and h.oracle_home = ar.oracle_home_path and "
               + "h.host_name = ar.host_name)), "
               +
               "plan_home_patches as (select distinct t.host_name, (case when "
               + "t.target_type != 'oracle_home' then "
               + "(select tp.property_value from mgmt_target_properties tp " +
               " where tp.target_guid = t.target_guid " +
               "and tp.property_name = 'OracleHome' and tp.property_type = 'INSTANCE') "
               + "else (select h.home_location from mgmt$oh_home_info h where h.target_guid = "
               + "t.target_guid) end) home_location, pp.patch_id, pp.patch_name, pp.patch_type, "
               + "pp.abstract, pp.platform_id, pp.release_id, pp.language_id from params p, "
               + "em_pc_plan_patches pp, mgmt_targets t where pp.plan_guid = "
               + "p.plan_guid and pp.removed = 0 and t.target_guid = pp.target_guid), "
               +
               "distinct_plan_patches as (select distinct patch_id, patch_name, patch_type, "
               + "abstract, platform_id, release_id, language_id from plan_home_patches), "
               +
               "non_plan_home_patches as (select distinct nph.host_name, nph.oracle_home as "
               + "home_location, pp.patch_id, pp.patch_name, pp.patch_type, pp.abstract, "
               + "pp.platform_id, pp.release_id, pp.language_id from non_plan_homes nph, "
               + "distinct_plan_patches pp), all_plan_home_patches as (select host_name, "
               + "home_location, patch_id, patch_name, patch_type, abstract, platform_id, "
               + "release_id, language_id from plan_home_patches union all select host_name, "
               + "home_location, patch_id, patch_name, patch_type, abstract, platform_id, "
               + "release_id, language_id from non_plan_home_patches) "
               +
               "select m.message_id \"message_id\", m.severity \"severity\", m.text \"text\", "
               + "p.patch_id \"patch_id\", nvl(p.patch_name, p.patch_id) \"patch_name\", "
               + "p.abstract \"abstract\", 'Patch' \"patch_type\", "
               + "a1.platform_name as \"platform\", p.platform_id \"platform_id\", "
               + "a2.release_name \"release\", a2.rel_long_name as \"long_release\", "
               + "p.release_id \"release_id\", "
               + "a4.nls_language as \"language\", 0 \"language_id\", "
               + "m.oracle_home \"oracle_home\", m.host_name \"host_name\", m.org_id \"org_id\" "
               + "from params pa,distinct_messages m, em_pc_plan_msg_patches p, "
               + "mgmt$aru_platforms a1, mgmt$aru_releases a2, mgmt$aru_languages a4 "
               +
               "where m.plan_guid = pa.plan_guid and p.plan_guid = m.plan_guid and "
               + "p.message_id = m.message_id and p.host_name = m.host_name and p.oracle_home = "
               + "m.oracle_home and p.org_id = m.org_id and p.platform_id = a1.platform_id and p.release_id = "
               + "a2.release_id and 0 = a4.language_id " +
               "union all select '100-01' \"message_id\", 'WARNING' \"severity\", "
               + "ar.error_msg \"text\", p.patch_id \"patch_id\", nvl(p.patch_name, p.patch_id) "
               + "\"patch_name\", p.abstract \"abstract\", p.patch_type \"patch_type\", "
               + "a1.platform_name as \"platform\", p.platform_id \"platform_id\", a2.release_name "
               + "\"release\", a2.rel_long_name as \"long_release\", p.release_id "
               + "\"release_id\", a4.nls_language as \"language\", p.language_id "
               + "\"language_id\", ar.oracle_home_path \"oracle_home\", ar.host_name \"host_name\", "
               +

               "0 \"org_id\" from params pa, gc_pc_plan_analysis_rs ar, all_plan_home_patches p, "
               + "mgmt$aru_platforms a1, mgmt$aru_releases a2, mgmt$aru_languages a4 " +
               "where ar.plan_guid = pa.plan_guid and ar.prereq_status = 3 and ar.host_name = "
               + "p.host_name and "
               + "ar.oracle_home_path = p.home_location and p.platform_id = a1.platform_id and "
               +

               "p.release_id = a2.release_id and p.language_id = a4.language_id and "
               + "(exists (select 1 from gc_pc_plan_remedy_details rd "
               +
               "where rd.plan_guid = ar.plan_guid and rd.analysis_result_id = ar.analysis_result_id "
               + "and rd.remedy_type = 3 and to_number(rd.patch_id) = p.patch_id) or " +
               "not exists (select 1 from gc_pc_plan_remedy_details rd "
               +
               "where rd.plan_guid = ar.plan_guid and rd.analysis_result_id = ar.analysis_result_id"
               + " and rd.remedy_type = 3 and rd.patch_id IS NOT NULL))";


   /**
    * Lists patches whose added_from is one of four PatchInclusionReason values, read at class
    * initialization: merge, backport, reapply and prereq. The IN list is built from getDbId()
    * values, reading like 'in ( a,b,c,d )', and it changes when those enum ids change. Platform,
    * release and language are inner joined, so rows lacking reference data are dropped.
    */
   public static final String PLAN_ADDED_BY_ANALYSIS_LIST         =
         "-- MOS:Patch\n" +
               "with params as ( select hextoraw(?) as plan_guid from dual ), " +
               "distinct_patches as ( select distinct pp.plan_guid, (case when t.target_type != "
               + "'oracle_home' then (select tp.property_value from mgmt_target_properties tp "
               + " where tp.target_guid = t.target_guid and tp.property_name = 'OracleHome' and "
               + "tp.property_type = 'INSTANCE') else (select h.home_location from "
               + "mgmt$oh_home_info h where h.target_guid = t.target_guid) end) oracle_home, "
               +
               "t.host_name, t.org_id, "
               +
               "pp.patch_upi,pp.patch_id, pp.patch_name, pp.platform_id, "
               +
               "pp.release_id, pp.language_id, pp.patch_type, pp.abstract, pp.added_from "
               +
               "from params p, em_pc_plan_patches pp, mgmt_targets t "
               +
               "where pp.plan_guid = p.plan_guid and pp.added_from in ( "
               +
               PatchInclusionReason.ADD_FROM_MERGE_PATCH.getDbId() + "," +
               PatchInclusionReason.ADD_FROM_BACKPORT_PATCH.getDbId() + "," +
               PatchInclusionReason.ADD_FROM_REAPPLY_PATCH.getDbId() + "," +
               PatchInclusionReason.ADD_FROM_PREREQ_PATCH.getDbId() +

               " ) "
               +
               "and t.target_guid = pp.target_guid) "
               +
               "select pp.patch_upi \"request_id\", pp.patch_id \"patch_id\", "
               + "nvl(pp.patch_name, pp.patch_id) \"patch_name\", pp.abstract \"abstract\", "
               + "pp.patch_type \"patch_type\", a1.platform_name as \"platform\", "
               + "pp.platform_id \"platform_id\", a2.release_name \"release\", a2.rel_long_name as "
               + "\"long_release\", pp.release_id \"release_id\", "
               + "a4.nls_language as \"language\", pp.language_id \"language_id\", "
               + "pp.oracle_home \"oracle_home\", "
               + "pp.host_name \"host_name\", pp.org_id \"org_id\", pp.added_from as \"added_from\" "
               + "from params p, distinct_patches pp, "
               + "mgmt$aru_platforms a1, mgmt$aru_releases a2, mgmt$aru_languages a4 "
               +
               "where pp.plan_guid = p.plan_guid "
               +
               "and pp.platform_id = a1.platform_id and pp.release_id = a2.release_id and "
               + "pp.language_id = a4.language_id ";

   /**
    * Joins each conflict-free row back to its plan patch and target. The match uses patch,
    * release, language, host, org and a home path resolved three ways: home_location for
    * oracle_home, WebLogicHome for weblogic_domain, OracleHome otherwise, falling back to 'Not
    * Available'. A plan patch with platform_id 2000 also matches. added_from turns a numeric id
    * into the enum's toString() text: for example, ADD_FROM_SEARCH.getDbId() shows
    * ADD_FROM_SEARCH.toString(), and any unlisted id shows ADD_FROM_UNKNOWN's text. Those texts
    * sit between single quotes, so they must not contain one.
    */
   public static final String PLAN_CONFLICT_FREE_LIST              =
         "-- MOS:Patch\n" +
               "with params as ( select hextoraw(?) as plan_guid from dual ), distinct_patches"
               + " as ( select distinct f.plan_guid, f.oracle_home, f.host_name, f.org_id, "
               + "f.patch_upi, f.patch_id, f.patch_name, f.platform_id, f.release_id, "
               + "f.language_id, f.abstract, f.validation_status, f.install_step from params p, "
               + "em_pc_plan_conflict_free f where f.plan_guid = p.plan_guid ) " +
               "select t.target_guid as \"target_id\", "
               + "t.target_name as \"target_name\", t.target_type as \"target_type\", "
               + "nvl(types.type_display_name, t.target_type) "
               + "\"display_target_type\", f.oracle_home as \"oracle_home\", "
               + "f.host_name as \"host_name\", f.org_id \"org_id\", "
               + "f.patch_upi as \"request_id\", f.patch_id as \"patch_id\", "
               + "nvl(f.patch_name, f.patch_id) as \"patch_name\", "
               + "p.platform_id as \"platform_id\", "
               + "a1.platform_name as \"platform\", "
               + "p.release_id as \"release_id\", "
               + "a2.release_name as \"release\", "
               + "a2.rel_long_name as \"long_release\", "
               + "p.language_id as \"language_id\", "
               + "a4.nls_language as \"language\", "
               + "f.abstract as \"abstract\", "
               + "p.patch_type as \"patch_type\", "
               + "f.validation_status as \"validation_status\", "
               + "case p.added_from when " +
               PatchInclusionReason.ADD_FROM_RECOMMENDATION.getDbId() + " "
               + "then '"
               + PatchInclusionReason.ADD_FROM_RECOMMENDATION.toString() + "' "
               + "when " +
               PatchInclusionReason.ADD_FROM_SEARCH.getDbId() + " then '"
               +
               PatchInclusionReason.ADD_FROM_SEARCH.toString() + "' when " +
               PatchInclusionReason.ADD_FROM_SWLIBRARY.getDbId() + " then '" +
               PatchInclusionReason.ADD_FROM_SWLIBRARY.toString() + "' "
               + "when " +
               PatchInclusionReason.ADD_FROM_MERGE_PATCH.getDbId() + " then '"
               +
               PatchInclusionReason.ADD_FROM_MERGE_PATCH.toString() + "' "
               + "when " +
               PatchInclusionReason.ADD_FROM_BACKPORT_PATCH.getDbId() +
               " then '" +
               PatchInclusionReason.ADD_FROM_BACKPORT_PATCH.toString() + "' "
               + "when " +
               PatchInclusionReason.ADD_FROM_REAPPLY_PATCH.getDbId() + " then "
               + "'" +
               PatchInclusionReason.ADD_FROM_REAPPLY_PATCH.toString() + "' when "
               + PatchInclusionReason.ADD_FROM_PREREQ_PATCH.getDbId() +
               " then '" +
               PatchInclusionReason.ADD_FROM_PREREQ_PATCH.toString() + "' else "
               + "'" + PatchInclusionReason.ADD_FROM_UNKNOWN.toString() + "' "
               + "end as \"added_from\", f.install_step as \"step\" " +
               "from distinct_patches f, "
               + "em_pc_plan_patches p, mgmt_targets t, mgmt_target_types types, "
               + "mgmt$aru_platforms a1, mgmt$aru_releases a2,mgmt$aru_languages a4" +
               " where p.plan_guid = f.plan_guid and p.patch_id = f.patch_id and "
               + "(p.platform_id = f.platform_id or p.platform_id = 2000) and "
               +
               "p.release_id = f.release_id and p.language_id = f.language_id "
               +
               "and t.target_guid = p.target_guid and nvl((case when t.target_type = 'oracle_home' "
               + "then (select h.home_location from mgmt$oh_home_info h "
               +
               "where h.target_guid = t.target_guid) when t.target_type = 'weblogic_domain' then "
               + "(select tp.property_value from mgmt$target_properties tp " +
               "where tp.target_guid = t.target_guid and tp.property_name = 'WebLogicHome' "
               + "and tp.property_type = 'INSTANCE') else (select tp.property_value from "
               + "mgmt$target_properties tp " +
               "where tp.target_guid = t.target_guid and tp.property_name = 'OracleHome' and "
               + "tp.property_type = 'INSTANCE') end), 'Not Available') = f.oracle_home and "
               + "t.host_name = f.host_name and "
               +
               "t.org_id = f.org_id and types.target_type = t.target_type "
               +
               "and p.platform_id = a1.platform_id and p.release_id = a2.release_id(+) "
               +
               "and p.language_id = a4.language_id "
               +
               " %SOFTWARE_SQL% ";

   /**
    * The only bind is the plan guid in hex. UNION, unlike UNION ALL, merges plan targets and patch
    * targets without duplicates, and rawtohex returns each guid as hex text.
    */
   public static final String PLAN_ALL_TARGETS                     =
         "-- MOS:Patch\n" +
               "with params as ( select hextoraw(?) as plan_guid from dual), plan_targets as ( "
               + "select pt.target_guid from params p, em_pc_plan_targets pt where "
               + "pt.plan_guid = p.plan_guid union select pp.target_guid from params p, "
               + "em_pc_plan_patches pp where pp.plan_guid = p.plan_guid )"
               +
               "select rawtohex(t.target_guid) from plan_targets pt, mgmt_targets t "
               +
               "where t.target_guid = pt.target_guid ";

   /**
    * Binds in order: plan guid (hex), home path, host name, org id. Returns the hex guid of one
    * plan target whose OracleHome property, host and org all match. rownum = 1 picks an arbitrary
    * one when several match; none gives an empty result.
    */
   public static final String GET_OH_TARGET                        =
         "-- MOS:Patch\n" +
               "with params as ( select hextoraw(?) as plan_guid, ? as oracle_home, "
               + "? as host_name, ? as org_id from dual ) " +
               "select rawtohex(t.target_guid) from params p, "
               + "em_pc_plan_targets pt, mgmt_targets t, mgmt_target_properties oh "
               +

               "where pt.plan_guid = p.plan_guid and t.target_guid = pt.target_guid and "
               + "oh.target_guid = t.target_guid "
               +
               "and oh.property_name = 'OracleHome' and oh.property_type = 'INSTANCE' and "
               + "oh.property_value = p.oracle_home and t.host_name = p.host_name and "
               + "t.org_id = p.org_id and rownum = 1";

   /**
    * One row per distinct home, host and org that holds non-removed plan patches. new_collector is
    * fixed at 1. oui_installed is 0 when the target's type has non_oui_patching = '1', and 1
    * otherwise. The plan guid in hex is the only bind.
    */
   public static final String GET_PLAN_HOMES_FOR_CC = "with params as ( "
         + "select hextoraw(?) as plan_guid from dual ) "
         +
         "select distinct nvl((case when t.target_type != 'oracle_home' then "
         + "(select tp.property_value from mgmt_target_properties tp "
         + "where tp.target_guid = t.target_guid " +
               " and tp.property_name = 'OracleHome' and tp.property_type = 'INSTANCE') "
               + "else (select h.home_location from mgmt$oh_home_info h "
               +
               "where h.target_guid = t.target_guid) end), 'Not Available') oracle_home, t.host_name, "
               + "t.org_id, 1 as new_collector, (case when exists (select 1 from mgmt_type_properties "
               + "tp where tp.target_type = t.target_type and tp.property_name = 'non_oui_patching' "
               + "and tp.property_value = '1' and rownum = 1) then 0 else 1 end) as oui_installed "
               +

               "from params p, em_pc_plan_patches pp, "
               +
               "mgmt_targets t where pp.plan_guid = p.plan_guid and pp.removed = 0 "
               +
               "and t.target_guid = pp.target_guid";

   /**
    * Homes of the plan's targets, resolved through the OracleHome property only, so targets
    * without that property are left out. new_collector is fixed at 1, and the plan guid in hex is
    * the only bind.
    */
   public static final String GET_PLAN_HOMES_FOR_UPGRADE           =
         "with params as ( select hextoraw(?) as plan_guid from dual ) " +
               "select distinct oh.property_value as oracle_home, t.host_name, t.org_id, 1 as new_collector "
               + "from params p, em_pc_plan_targets tp, mgmt_targets t, mgmt_target_properties oh "
               +

               "where tp.plan_guid = p.plan_guid and t.target_guid = tp.target_guid and oh.target_guid = "
               + "t.target_guid " +
               "and oh.property_name = 'OracleHome' and oh.property_type = 'INSTANCE' ";

   /**
    * Builds one conflict_check_request XML value from three parts: the home's platform (aru_id of
    * the first matching home row), the home's installed patches grouped by upi and patch id with
    * their components, and the non-removed candidate plan patches. An 'N/A' upi becomes null, so
    * its upi attribute is omitted. A candidate with non-zero language_id is always included; a
    * language-0 candidate only when its platform is 2000 or the home's. If no home row matches,
    * platform is empty, and since cpatches joins it, the candidate list is empty too. Binds: plan
    * guid (hex), home, host, org.
    */
   public static final String GET_CONFLICT_CHECK_REQUEST           =
         "-- MOS:Patch\n" +
               "with params as ( select hextoraw(?) as plan_guid, ? as oracle_home, ? as host_name, "
               + "? as org_id from dual ), "
               +
               "platform as ( select h.aru_id as platform_id from params p, mgmt$oh_home_info h "
               + "where h.host_name = p.host_name and "
               + "h.home_location = p.oracle_home and rownum = 1), target_patch_list as ( "
               + "select xmlagg(xmlelement(\"target_patch_list\", "
               + "(select xmlagg(xmlelement(\"installed_patch\", "
               + "xmlattributes(decode(pc.patch_upi, 'N/A', NULL, pc.patch_upi) as \"upi\"), "
               + "xmlelement(\"reference_id\", xmlattributes(pc.patch_id as \"number\")), "
               + "xmlelement(\"required_components\", "
               + "xmlagg(xmlelement(\"component\", xmlattributes(pc.component_name as "
               + "\"internal_name\", pc.component_version  as \"version\")))))) from params p, "
               + "mgmt$oh_patched_component pc where pc.host_name = p.host_name and "
               +

               "pc.home_location = p.oracle_home group by patch_upi, patch_id ))) as target_xml "
               + "from "
               +
               "dual ), "
               +
               "cpatches as ( select distinct pp.patch_id, pp.release_id, pp.language_id from "
               + "params p, platform pl, em_pc_plan_patches pp, mgmt_targets t where "
               + "pp.plan_guid = p.plan_guid and pp.removed = 0 and t.target_guid = pp.target_guid "
               + "and t.host_name = p.host_name and "
               +

               "( (case when t.target_type != 'oracle_home' then (select tp.property_value from "
               + "mgmt_target_properties tp " +
               "where tp.target_guid = t.target_guid and tp.property_name = 'OracleHome' and "
               + "tp.property_type = 'INSTANCE') else (select h.home_location from mgmt$oh_home_info "
               + "h where "
               + "h.target_guid = t.target_guid) end) = p.oracle_home ) and "
               +

               "t.org_id = p.org_id and (pp.language_id != 0 or ((pp.platform_id = 2000) or "
               + "(pp.platform_id = "
               + "pl.platform_id))) ), candidate_patch_list as ( "
               + "select xmlagg(xmlelement(\"candidate_patch_list\", "
               +
               "(select xmlagg(xmlelement(\"patch_group\", "
               +
               "xmlattributes("
               + "c.release_id as \"rel_id\", "
               + "c.language_id as \"language_id\"), c.patch_id)) from cpatches c ))) "
               + "as candidate_xml from dual ) "
               + "select xmlagg(xmlelement(\"conflict_check_request\", xmlconcat( (select "
               + "xmlelement(\"platform\", platform_id) from platform), (select target_xml from "
               + "target_patch_list), (select candidate_xml from candidate_patch_list)))) "
               +
               "from dual";

   /**
    * Returns one patch_group XML element per row, not an aggregate, for non-removed plan patches
    * on the home matched through OracleHome. The platform is bound here rather than looked up.
    * Binds: plan guid (hex), platform id, home, host, org. The language and platform rule is the
    * same as in GET_CONFLICT_CHECK_REQUEST.
    */
   public static final String GET_UPGRADE_CONFLICT_CHECK_REQUEST =
         "-- MOS:Patch\n" +
               "with params as ( select hextoraw(?) as plan_guid, ? as platform_id, ? as oracle_home, "
               + "? as host_name, ? as org_id from dual ), " +
               "cpatches as ( select distinct pp.patch_id, pp.release_id, pp.language_id from "
               + "params p, em_pc_plan_patches pp, mgmt_targets t, mgmt_target_properties oh "
               + "where pp.plan_guid = p.plan_guid and pp.removed = 0 and t.target_guid = "
               + "pp.target_guid and t.host_name = p.host_name and "
               +

               "oh.target_guid = t.target_guid and oh.property_name = 'OracleHome' and "
               + "oh.property_type = 'INSTANCE' and "
               + "oh.property_value = p.oracle_home and t.org_id = p.org_id and "
               + "(pp.language_id != 0 or ((pp.platform_id = 2000) or (pp.platform_id = p.platform_id"
               + "))) ) "
               +
               "select xmlelement(\"patch_group\", xmlattributes(c.release_id as \"rel_id\", "
               + "c.language_id as \"language_id\"), c.patch_id) from cpatches c";

   /**
    * Joins two parts with xmlconcat: the home's installed patches, in the same shape as
    * GET_CONFLICT_CHECK_REQUEST, and a candidate_release element carrying the cert release id and
    * the plan's to_release_cid. Binds: plan guid (hex), home, host, org. If several cert release
    * rows match the cid, the scalar subquery returns more than one row and the statement fails.
    */
   public static final String GET_UPGRADE_REQUEST           =
         "-- MOS:Patch\n" +
               "with params as ( select hextoraw(?) as plan_guid, ? as oracle_home, "
               + "? as host_name, ? as org_id from dual ), "
               +
               "target_patch_list as ( select xmlagg(xmlelement(\"target_patch_list\", "
               + "(select xmlagg(xmlelement(\"installed_patch\", "
               + "xmlattributes(decode(pc.patch_upi, 'N/A', NULL, pc.patch_upi) as \"upi\"), "
               + "xmlelement(\"reference_id\", xmlattributes(pc.patch_id as \"number\")), "
               + "xmlelement(\"required_components\", "
               + "xmlagg(xmlelement(\"component\", xmlattributes(pc.component_name as "
               + "\"internal_name\", pc.component_version  as \"version\")))))) from params p, "
               + "mgmt$oh_patched_component pc where pc.host_name = p.host_name and "
               +

               "pc.home_location = p.oracle_home group by patch_upi, patch_id ))) as target_xml from dual ), "
               +
               "candidate_release as ( select xmlelement(\"candidate_release\", xmlelement(\"release\", "
               + "xmlattributes(cr.release_id as \"id\", pl.to_release_cid as \"cid\"))) as "
               + "candidate_release_xml from params p, em_pc_plans pl, mgmt_aru_cert_release cr where "
               + "pl.plan_guid = p.plan_guid and "
               +
               "cr.release_comp_id = pl.to_release_cid) select xmlconcat( (select target_xml from "
               + "target_patch_list), (select candidate_release_xml from candidate_release)) from dual";

   /**
    * Finds non-removed plan patches on the home that the conflict-check language and platform rule
    * leaves out: language_id 0 and a platform that is neither 2000 nor the bound one. Example:
    * with platform P bound, a language-0 patch for P or for 2000 is not returned, while one for
    * any other platform is. Binds: plan guid (hex), home, host, org, platform.
    */
   public static final String GET_INVALID_CANDIDATE_PATCHES =
         "-- MOS:Patch\n" +
               "with params as ( select hextoraw(?) as plan_guid, ? as oracle_home, ? as host_name, "
               + "? as org_id, ? as platform_id from dual ) " +
               "select distinct l.patch_upi, l.patch_id, l.patch_name, l.platform_id, "
               + "l.release_id, l.abstract from params p, mgmt_targets t, em_pc_plan_patches l "
               + "where l.plan_guid = p.plan_guid and l.removed = 0 and t.target_guid = "
               + "l.target_guid and "
               +

               "( (case when t.target_type != 'oracle_home' then "
               + "(select tp.property_value from mgmt_target_properties tp " +
               "where tp.target_guid = t.target_guid and tp.property_name = 'OracleHome' "
               + "and tp.property_type = 'INSTANCE') else (select h.home_location from "
               + "mgmt$oh_home_info h where h.target_guid = t.target_guid) end) = "
               + "p.oracle_home "
               +

               ") and t.host_name = p.host_name and t.org_id = p.org_id and "
               + "l.platform_id != 2000 and "
               + "l.platform_id != p.platform_id and l.language_id = 0";

   /**
    * Copies the home's non-removed plan patches into em_pc_plan_conflict_free. Rows with
    * language_id 0 are marked 'NOT_VALIDATED' and all others 'CONFLICT_FREE'. oracle_home is
    * written from the bound value, not read from the target. The SELECT does not exclude rows
    * already in the table. Binds: plan guid (hex), home, host, org.
    */
   public static final String MOVE_NOT_VALIDATED_PATCHES            =
         "-- MOS:Patch\n" +
               "insert into em_pc_plan_conflict_free ( plan_guid, oracle_home, host_name, org_id, "
               + "patch_id, patch_upi, platform_id, release_id, language_id, abstract, "
               + "validation_status ) "
               +

               " with params as ( select hextoraw(?) as plan_guid, ? as oracle_home, "
               + "? as host_name, ? as org_id from dual ) "
               + "select distinct p.plan_guid, p.oracle_home, t.host_name, t.org_id, pp.patch_id, "
               + "pp.patch_upi, pp.platform_id, pp.release_id, pp.language_id, pp.abstract, "
               + " (case when (pp.language_id = 0) then 'NOT_VALIDATED' else 'CONFLICT_FREE' end) "
               +

               " from params p, em_pc_plan_patches pp, "
               + " mgmt_targets t "
               +

               " where pp.plan_guid = p.plan_guid and pp.removed = 0 and t.target_guid = pp.target_guid and "
               + "t.host_name = p.host_name and "
               +

               "nvl((case when t.target_type != 'oracle_home' "
               +

               "then (select tp.property_value from mgmt_target_properties tp "
               +
               "where tp.target_guid = t.target_guid " +
               "and tp.property_name = 'OracleHome' and tp.property_type = 'INSTANCE') " +

               "else (select h.home_location from mgmt$oh_home_info h where h.target_guid = "
               + "t.target_guid) end), 'Not Available') = "
               +

               "p.oracle_home and t.org_id = p.org_id ";

   /**
    * Lists resolution patches of issues linked to plans that still hold at least one non-removed
    * patch; distinct_csets pairs each such plan with each of its issues. request_id falls back to
    * backport_request_id when null. requested_date and its ms value are set only while patch_id is
    * null, and are null otherwise. No bind values.
    */
   public static final String GET_REQUEST_LIST =
         "with distinct_csets as ( select distinct p.plan_guid, p.name, p.plan_type, s.issue_guid "
               + "from em_pc_plans p, em_pc_plan_patches c, em_pc_plan_issues s "
               + "where p.plan_guid = c.plan_guid and c.removed = 0 and p.plan_guid = s.plan_guid ) "
               + "select nvl(mr.request_id, mr.backport_request_id) as \"request_id\", "
               + "mr.patch_id as \"patch_id\", nvl(mr.patch_name, mr.patch_id) as \"patch_name\", "
               + "mr.platform_id as \"platform_id\", mr.release_id as \"release_id\", "
               + "mr.abstract as \"abstract\", mr.patch_type as \"patch_type\", "
               + "mr.request_status as \"status\",  "
               + "(case when mr.patch_id is null then mr.requested_on else null end) as \"requested_date\", "
               + "(case when mr.patch_id is null then (cast(mr.requested_on as DATE) - "
               + "TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 else null end)  "
               + "as \"requested_date_ms\", c.plan_guid as \"plan_guid\", c.name as \"plan_name\", "
               + "c.plan_type as \"plan_type\" from distinct_csets c, em_pc_resolution_patches mr "
               + "where c.issue_guid = mr.issue_guid ";

   /**
    * Returns the bound target's guid twice, as itself and as its own root. An unknown guid gives
    * no row.
    */
   public static final String GET_SYSTEM_ROOT_NODE =
         "-- MOS:Patch\n" +
               "select t.target_guid, t.target_guid as root_target_guid from mgmt_targets t "
               + "where t.target_guid = hextoraw(?)";

   /**
    * Always yields two rows, each an xmlagg of homeGroup elements. The first covers plan homes
    * with issues, non-INFO messages or analysis results at prereq_status 1; the second covers
    * non_plan_homes with such results. An aggregate over no homes is null. %PLAN_HOMES_SQL% must
    * supply plan_homes' columns. %VIEWS_REQUIRED_FOR_CONFLICT_SET% must become at least one named
    * subquery without a trailing comma, because a comma precedes it and 'select' follows. When
    * filled, the other tokens begin with ', ' and add a child to the element they follow; when
    * emptied, that element stays empty. Only the plan guid is bound.
    */
   public static final String PLAN_ISSUES_LIST_DP    =
         "-- MOS:Patch\n" +
               "with params as ( select hextoraw(?) as plan_guid from dual ), "
               + "plan_homes as ( %PLAN_HOMES_SQL% ), "
               +

               // Homes that appear in the analysis results but have no patches to be
               // applied in the plan.
               "non_plan_homes as ( select distinct p.plan_guid, ar.oracle_home_path as oracle_home, "
               + "ar.host_name, 0 as org_id from params p, gc_pc_plan_analysis_rs ar where "
               + "ar.plan_guid = p.plan_guid and "
               + "not exists (select 1 from plan_homes h where "
               + "h.plan_guid = ar.plan_guid and h.oracle_home = ar.oracle_home_path and "
               + "h.host_name = ar.host_name)), "
               +

               // Fetch the patches to be applied in the plan.
               "distinct_plan_patches as (select distinct pp.patch_id, pp.patch_name as patch_name,"
               + " pp.abstract, pp.platform_id, a1.platform_name as platform, pp.release_id, "
               + "a2.release_name as release, a2.rel_long_name as long_release from "
               + "params p, em_pc_plan_patches pp, "
               + "mgmt$aru_platforms a1, mgmt$aru_releases a2 "
               + "where pp.plan_guid = p.plan_guid and a1.platform_id = pp.platform_id and "
               + "a2.release_id = pp.release_id), "
               +
               "plan_home_patches as (select distinct t.host_name, oh.property_value as "
               + "home_location, pp.patch_id as patch_id, "
               + "pp.patch_name, pp.abstract, pp.platform_id, a1.platform_name as platform, "
               + "pp.release_id, a2.release_name as release, a2.rel_long_name as long_release "
               + "from params p, "
               +
               "em_pc_plan_patches pp, mgmt_targets t, mgmt_target_properties oh, mgmt$aru_platforms a1,"
               + " mgmt$aru_releases a2 "
               +
               "where pp.plan_guid = p.plan_guid and t.target_guid = pp.target_guid and "
               + "oh.target_guid = t.target_guid and "
               +

               "oh.property_name = 'OracleHome' and oh.property_type = 'INSTANCE' and "
               + "a1.platform_id = pp.platform_id and a2.release_id = pp.release_id), "
               +

               // Pair every non plan home with the distinct plan patches.
               "non_plan_home_patches as (select distinct nph.host_name, nph.oracle_home as "
               + "home_location, pp.patch_id, pp.patch_name, pp.abstract, pp.platform_id, "
               + "pp.platform, pp.release_id, pp.release, pp.long_release "
               + "from non_plan_homes nph, distinct_plan_patches pp), "
               +

               // Assemble above two so that we have all the candidate/conflicting patches.
               "all_plan_home_patches as (select host_name, home_location, patch_id, patch_name, "
               + "abstract, platform_id, platform, release_id, release, long_release from "
               + "plan_home_patches union all select host_name, home_location, patch_id, patch_name, "
               + "abstract, platform_id, platform, release_id, release, long_release from "
               + "non_plan_home_patches), " +
               "%VIEWS_REQUIRED_FOR_CONFLICT_SET% " +

               // If we have conflict/messages found on one of the plan homes
               // Create a grouping and assemble all output for ui purpose
               "select xmlagg(xmlelement(\"homeGroup\", xmlattributes(h.oracle_home as \"oracle_home\", "
               + "h.host_name as \"host_name\", h.org_id as \"org_id\"), " +

               "(select xmlagg(xmlelement(\"conflictSetList\" %CONFLICT_SETS% )) from dual ), "
               + "(select xmlagg(xmlelement(\"checkApplicabilityList\" %CHECK_APPLICABILITY%)) from "
               + "dual ), " +

               "(select xmlagg(xmlelement(\"backportRequestList\")) from dual)," + "(select "
               + "xmlagg(xmlelement(\"messageList\" %PATCH_ANALYSIS_MESSAGE% %TARGET_ANALYSIS_MESSAGE% )) from "
               + "dual )" +

               ")) from plan_homes h where exists ("
               + "select 1 from em_pc_plan_issues i where i.plan_guid = h.plan_guid and "
               +

               "i.oracle_home = h.oracle_home and i.host_name = h.host_name and i.org_id = h.org_id "
               + "union all select 1 from em_pc_plan_messages m where m.plan_guid = h.plan_guid and "
               + "m.oracle_home = h.oracle_home "
               +

               "and m.host_name = h.host_name and m.org_id = h.org_id "
               +

               "  and m.severity != 'INFO' " +

               "union all select 1 from gc_pc_plan_analysis_rs ar where ar.plan_guid = h.plan_guid and "
               + "ar.oracle_home_path = h.oracle_home "
               +

               "and ar.host_name = h.host_name and ar.prereq_status = 1) " +

               // Same grouping for the non plan homes with failed analysis results
               "union all select xmlagg(xmlelement(\"homeGroup\", xmlattributes(h.oracle_home as \"oracle_home\", "
               + "h.host_name as \"host_name\", h.org_id as \"org_id\"), " +

               "(select xmlagg(xmlelement(\"conflictSetList\" %CONFLICT_SETS_OFFLINE% )) from dual ), "
               + "(select xmlagg(xmlelement(\"checkApplicabilityList\" %CHECK_APPLICABILITY%)) from "
               + "dual ), " +

               "(select xmlagg(xmlelement(\"backportRequestList\"))  from dual)," + "(select "
               + "xmlagg(xmlelement(\"messageList\" %TARGET_ANALYSIS_MESSAGE_OFFLINE% "
               + "%CONFLICT_MESSAGE_ON_NON_PLAN_HOME% )) from "
               + "dual )" +

               ")) from non_plan_homes h where exists ("
               + "select 1 from gc_pc_plan_analysis_rs ar where ar.plan_guid = h.plan_guid and "
               + "ar.oracle_home_path = h.oracle_home "
               + "and ar.host_name = h.host_name and ar.prereq_status = 1) ";

   /**
    * Placed inside a SQL string literal by CONFLICT_MESSAGE_ON_NON_PLAN_HOME. The doubled single
    * quotes are SQL escapes, so the resulting text shows one quote on each side of Show Detailed
    * Results.
    */
   private static final String PATCH_CONFLICT_FOUND =
         "Patch Conflict have been found, For more details follow the ''Show Detailed Results'' link in the message box.";

   public static final String PATCH_ANALYSIS_MESSAGE_SQL_REPLACE_STR = "%PATCH_ANALYSIS_MESSAGE%";
   /**
    * Adds a message element for each non-INFO plan message of home h, holding the message patches
    * with the same plan, home, host, org and message id. patch_name repeats patch_id. h is the
    * homeGroup row of the enclosing query, and the leading ', ' makes this a further argument of
    * the enclosing xmlelement.
    */
   public static final String PATCH_ANALYSIS_MESSAGE =
         ", " +
               "(select xmlagg(xmlelement(\"message\", "
               + "xmlattributes(m.message_id as \"message_id\", m.severity as \"severity\", "
               + "m.text as \"text\"), "
               +

               "(select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", "
               + "xmlforest(mp.patch_id as \"patch_id\", mp.patch_id as \"patch_name\", "
               + "mp.abstract as \"abstract\", mp.platform_id as \"platform_id\", "
               + "a1.platform_name as "
               +

               "\"platform\", mp.release_id as \"release_id\", a2.release_name \"release\", "
               + "a2.rel_long_name as \"long_release\" ))) from "
               + "em_pc_plan_msg_patches mp, mgmt$aru_platforms a1, mgmt$aru_releases a2 "
               + "where mp.plan_guid = m.plan_guid and "
               +

               "mp.oracle_home = m.oracle_home and mp.host_name = m.host_name and "
               + "mp.org_id = m.org_id "
               +

               "and mp.message_id = m.message_id and a1.platform_id = mp.platform_id and "
               + "a2.release_id = mp.release_id ))) "
               +

               "from dual ))) from em_pc_plan_messages m where m.plan_guid = h.plan_guid and "
               + "m.oracle_home = h.oracle_home "
               +

               "and m.host_name = h.host_name and m.org_id = h.org_id "
               +

               "and m.severity != 'INFO') ";

   public static final String TARGET_ANALYSIS_MESSAGE_SQL_REPLACE_STR     = "%TARGET_ANALYSIS_MESSAGE%";
   /**
    * Adds a message for each analysis result of home h with prereq_status 1, except
    * CheckApplicable and CheckConflictAgainstOH. A CheckPatchApplyDependents result is also
    * skipped when the home already has an ERROR message '10-045'. The type-1 remedy is outer
    * joined, so a result without one still appears with no resolution_text, while two such
    * remedies give two messages. The patch list holds home patches whose id occurs anywhere in
    * error_msg, so patch 1234 also matches text naming 12345. It reads all_plan_home_patches from
    * PLAN_ISSUES_LIST_DP.
    */
   public static final String TARGET_ANALYSIS_MESSAGE_ONLINE              =
         ", " +
               "(select xmlagg(xmlelement(\"message\", "
               + "xmlattributes('100-01' as \"message_id\", 'ERROR' as \"severity\", ar.error_msg as "
               + "\"text\", "
               + "r.remedy_msg as \"resolution_text\"), "
               +

               "(select xmlagg(xmlelement(\"patchList\", (select "
               + "xmlagg(xmlelement(\"patch\", "
               + "xmlforest(patch_id as \"patch_id\", patch_name as \"patch_name\", "
               + "abstract as \"abstract\", platform_id as \"platform_id\", "
               + "platform as \"platform\", "
               +

               "release_id as \"release_id\", release as \"release\", "
               + "long_release as \"long_release\"))) from all_plan_home_patches "
               + "where host_name = ar.host_name and home_location = "
               + "ar.oracle_home_path and ar.error_msg like '%' || patch_id || '%'))) from dual ))) "
               + "from gc_pc_plan_analysis_rs ar, gc_pc_plan_remedy r where "
               + "ar.plan_guid = h.plan_guid and "
               +

               "ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name "
               +

               "and ar.prereq_name != 'CheckApplicable' and ar.prereq_name != 'CheckConflictAgainstOH' "
               + "and (ar.prereq_name != 'CheckPatchApplyDependents' or (not exists " +
               "(select 1 from em_pc_plan_messages m where m.plan_guid = h.plan_guid and "
               + "m.oracle_home = h.oracle_home and m.host_name = h.host_name "
               + "and m.org_id = h.org_id "
               +

               "and m.message_id = '10-045' and m.severity = 'ERROR'))) and ar.prereq_status = 1 "
               + "and r.plan_guid(+) = ar.plan_guid and r.analysis_result_id(+) = ar.analysis_result_id "
               + "and r.remedy_type(+) = 1 ) ";

   public static final String TARGET_ANALYSIS_MESSAGE_OFFLINE_SQL_REPLACE_STR    =
         "%TARGET_ANALYSIS_MESSAGE_OFFLINE%";
   /**
    * Same messages and substring patch matching as TARGET_ANALYSIS_MESSAGE_ONLINE, but without the
    * exception for CheckPatchApplyDependents: those results are listed whatever messages the home
    * has. %TARGET_ANALYSIS_MESSAGE_OFFLINE% appears only in the non_plan_homes branch.
    */
   public static final String TARGET_ANALYSIS_MESSAGE_OFFLINE                     =
         ", " +
               "(select xmlagg(xmlelement(\"message\", xmlattributes('100-01' as \"message_id\", "
               + "'ERROR' as \"severity\", ar.error_msg as \"text\", "
               + "r.remedy_msg as \"resolution_text\"), (select xmlagg(xmlelement(\"patchList\", "
               + "(select "
               + "xmlagg(xmlelement(\"patch\", "
               + "xmlforest(patch_id as \"patch_id\", patch_name as \"patch_name\", "
               + "abstract as \"abstract\", platform_id as \"platform_id\", "
               + "platform as \"platform\", "
               +

               "release_id as \"release_id\", release as \"release\", "
               + "long_release as \"long_release\"))) "
               + "from all_plan_home_patches where host_name = ar.host_name and "
               + "home_location = ar.oracle_home_path and "
               + "ar.error_msg like '%' || patch_id || '%'))) from dual ))) from gc_pc_plan_analysis_rs "
               + "ar, gc_pc_plan_remedy r where ar.plan_guid = h.plan_guid and "
               +

               "ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name " +

               "and ar.prereq_name != 'CheckApplicable' and ar.prereq_name != 'CheckConflictAgainstOH' "
               +
               "and ar.prereq_status = 1 and r.plan_guid(+) = ar.plan_guid "
               + "and r.analysis_result_id(+) = ar.analysis_result_id and "
               + "r.remedy_type(+) = 1 ) ";

   public static final String CONFLICT_MESSAGE_ON_NON_PLAN_HOME_SQL_REPLACE_STR = "%CONFLICT_MESSAGE_ON_NON_PLAN_HOME%";
   /**
    * Adds one fixed ERROR message, with an empty patchList, for each CheckConflictAgainstOH result
    * with prereq_status 1 on home h. The message text is PATCH_CONFLICT_FOUND. The token appears
    * only in the non_plan_homes branch.
    */
   public static final String CONFLICT_MESSAGE_ON_NON_PLAN_HOME                  = ", " +
         "(select xmlagg(xmlelement(\"message\", xmlattributes('100-01' as \"message_id\", "
         + "'ERROR' as \"severity\", "
         + "'" + PATCH_CONFLICT_FOUND + "' as \"text\", "
         + "'' as \"resolution_text\"), (select xmlagg(xmlelement(\"patchList\")) from dual ))) "
         + "from gc_pc_plan_analysis_rs "
         + "ar where ar.plan_guid = h.plan_guid and "
         +

         "ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and "
         + "ar.prereq_name = "
         + "'CheckConflictAgainstOH' "
         +

         "and ar.prereq_status = 1) ";

   public static final String CHECK_APPLICABILITY_SQL_REPLACE_STR = "%CHECK_APPLICABILITY%";
   /**
    * Adds a checkApplicability element for each CheckApplicable result with prereq_status 1 that
    * has a type-2 remedy. The remedy is inner joined, so results without one are not shown.
    * request_status maps is_taken 1 to 'COMPLETED'; 0, null or any other value falls to decode's
    * default 'NOT_REQUESTED'. issue_guid carries the analysis_result_id, and the patch list uses
    * the same substring match on error_msg.
    */
   public static final String CHECK_APPLICABILITY                 = ", "
         +
         "(select xmlagg(xmlelement(\"checkApplicability\", "
         + "xmlattributes(ar.analysis_result_id as \"issue_guid\", decode(r.is_taken, 0,"
         + " 'NOT_REQUESTED', 1, "
         + "'COMPLETED', 'NOT_REQUESTED') as \"request_status\", "
         + "r.taken_on as \"requested_date\", (cast(r.taken_on as "
         + "DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * "
         + "24 * 60 * 60 * 1000 "
         + "as \"requested_date_ms\"), "
         +

         "(select xmlagg(xmlelement(\"patchList\", "
         + "(select xmlagg(xmlelement(\"patch\", xmlforest(patch_id as \"patch_id\", "
         + "patch_name as \"patch_name\", "
         +

         "abstract as \"abstract\", platform_id as \"platform_id\", "
         + "platform as \"platform\", release_id as \"release_id\", "
         + "release as \"release\", "
         + "long_release as \"long_release\"))) from all_plan_home_patches "
         +

         "where host_name = ar.host_name and home_location = ar.oracle_home_path and "
         + "ar.error_msg like '%' || patch_id || '%'))) from dual ))) "
         + "from gc_pc_plan_analysis_rs ar, gc_pc_plan_remedy r where ar.plan_guid = h.plan_guid and "
         + "ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and "
         +

         "ar.prereq_name = 'CheckApplicable' and ar.prereq_status = 1 and "
         + "r.plan_guid = ar.plan_guid and r.analysis_result_id = ar.analysis_result_id and r.remedy_type = 2) ";

   public static final String VIEWS_REQUIRED_FOR_CONFLICT_SET_SQL_REPLACE_STR = "%VIEWS_REQUIRED_FOR_CONFLICT_SET%";
   /**
    * Distinct conflicting patches of every issue in the plan. Because plan_homes is joined only by
    * plan_guid, issues of all homes are included; CONFLICT_SETS_ONLINE narrows them to one home
    * through s.issue_guid. It ends without a comma, as the template requires.
    */
   public static final String VIEWS_REQUIRED_FOR_CONFLICT_SET_ONLINE           =
         "distinct_conflicting_patches as ( "
               + "select distinct cp.issue_guid, cp.patch_id, cp.patch_name, cp.platform_id, "
               + "cp.release_id, cp.abstract from plan_homes h, em_pc_plan_issues s, "
               + "em_pc_issue_patches cp "
               + "where s.plan_guid = h.plan_guid and cp.issue_guid = s.issue_guid ) ";

   /**
    * Defines the views CONFLICT_SETS_OFFLINE reads: all_plan_home_platform, all_plan_home_release
    * and all_plan_home_all_patches. Platform data is outer joined, so a home with no home-info row
    * keeps a null platform. An applied patch is added as 'TARGET' only when it is not already a
    * candidate for the same home. The candidate branch converts patch_id with to_char so both
    * UNION ALL branches share a type and NOT IN compares text with text. Each applied patch
    * repeats once per distinct release of its home.
    */
   public static final String VIEWS_REQUIRED_FOR_CONFLICT_SET_OFFLINE =
         "plan_home_release as (select distinct host_name, home_location, "
               + "release_id, release, long_release from plan_home_patches), "
               +

               "plan_release as (select distinct release_id, release, long_release from plan_home_patches), "
               +

               // Pair every non plan home with the distinct plan releases
               "non_plan_home_release as (select nph.host_name, nph.oracle_home as home_location, "
               + "pr.release_id, pr.release, pr.long_release from non_plan_homes nph, plan_release pr), "
               +

               // Assemble above two so that we have all the candidate/conflicting releases.
               "all_plan_home_release as (select host_name, home_location, release_id, "
               + "release, long_release from plan_home_release union all select host_name, home_location,"
               + " release_id, release, long_release from non_plan_home_release), "
               +

               // Fetch all the home and their platform_id
               "all_plan_home_platform as (select ph.host_name, ph.oracle_home as home_location, "
               + "a1.platform_id, a1.platform_name as platform from (select host_name, oracle_home from "
               + "plan_homes union all select host_name, oracle_home from non_plan_homes) ph, mgmt$oh_home_info h, "
               + "mgmt$aru_platforms a1 where h.host_name(+) = ph.host_name and h.home_location(+) = "
               + "ph.oracle_home and a1.platform_id(+) = h.aru_id ), "
               +

               // Fetch all the home and their installed patches from mgmt$oh_patch
               "all_plan_home_applied_patches as (select distinct ohp.host_name, ohp.home_location, "
               + "ohp.patch_id, ohp.patch_id as patch_name, "
               + "ohp.description as abstract, php.platform_id, php.platform, phr.release_id, "
               + "phr.release, phr.long_release from mgmt$oh_patch ohp, all_plan_home_platform php, "
               + "all_plan_home_release phr where ohp.host_name = php.host_name and "
               + "ohp.home_location = php.home_location "
               + "and ohp.host_name = phr.host_name and ohp.home_location = phr.home_location), "
               +

               // Combine candidate and applied patches so that we have all the candidate/conflicting patches.
               "all_plan_home_all_patches as (select host_name, home_location, to_char(patch_id) as patch_id, "
               + "patch_name, abstract, platform_id, platform, release_id, release, long_release, 'CANDIDATE' as "
               + "added_from from all_plan_home_patches union all select host_name, "
               + "home_location, patch_id, patch_name, abstract, platform_id, platform, "
               + "release_id, release, long_release, 'TARGET' as added_from from all_plan_home_applied_patches "
               + "aap where patch_id not in (select distinct to_char(patch_id) from "
               + "all_plan_home_patches where host_name = aap.host_name and "
               + "home_location = aap.home_location)) ";


   /**
    * Echoes the release id when the bound product and release ids, passed as text and converted by
    * to_number, appear together in the map; no row means they are not mapped. A non-numeric value
    * makes to_number fail.
    */
   public static final String PATCH_RELEASE_MAP              =
         "select RELEASE_ID from mgmt$aru_product_release_map where product_id =to_number(?) " +
               "and  release_id=to_number(?)";
   /**
    * Binds are property name, then property type.
    */
   public static final String SQL_PATCHING_PROPERTIES        =
         "select property_value  from mgmt$patching_properties where property_name =? and  "
               + "property_type =?";
   /**
    * Shaped for %CONFLICT_SETS% in the plan_homes branch. It adds one conflictSet per
    * 'CONFLICT_SET' issue of home h, holding its conflicting patches, resolution patches and
    * resolution messages, and each patch's from is ADD_FROM_UNKNOWN's text. It reads
    * distinct_conflicting_patches, which only VIEWS_REQUIRED_FOR_CONFLICT_SET_ONLINE defines.
    * Conflicting and resolution patches are inner joined to platform and release rows, so those
    * lacking such rows are omitted.
    */
   public static final String CONFLICT_SETS_ONLINE =
         ", " +
               "(select xmlagg(xmlelement(\"conflictSet\", "
               + "xmlattributes(s.issue_guid as \"issue_guid\", c.request_status as "
               + "\"request_status\", "
               +

               "c.requested_on as \"requested_date\", (cast(c.requested_on as DATE) - "
               + "TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * "
               + "1000 as \"requested_date_ms\"), "
               + "(select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", "
               +

               "xmlforest(cp.patch_id as \"patch_id\", nvl(cp.patch_name, cp.patch_id) as "
               + "\"patch_name\", "
               + "cp.abstract as \"abstract\",cp.platform_id as \"platform_id\", "
               + "a1.platform_name as \"platform\", cp.release_id as \"release_id\","
               + "a2.release_name \"release\", a2.rel_long_name as \"long_release\", "
               + "'" + PatchInclusionReason.ADD_FROM_UNKNOWN.toString() + "'"
               + " as \"from\"))) from distinct_conflicting_patches cp, mgmt$aru_platforms a1, "
               + "mgmt$aru_releases a2 where cp.issue_guid = s.issue_guid "
               + "and cp.platform_id = a1.platform_id and cp.release_id = a2.release_id "
               +
               "))) from dual), " +
               "(select xmlagg(xmlelement(\"resolutionPatchList\", (select xmlagg(xmlelement(\"patch\""
               + ", "
               +
               "xmlforest(nvl(mr.request_id, mr.backport_request_id) as \"request_id\", mr.patch_upi as "
               + "\"patch_upi\", "
               +

               "mr.patch_id as \"patch_id\", nvl(mr.patch_name, mr.patch_id) as \"patch_name\", "
               + "mr.abstract as \"abstract\", mr.platform_id as \"platform_id\", "
               + "a1.platform_name "
               + "as \"platform\", mr.release_id as \"release_id\", a2.release_name as \"release\", "
               + "a2.rel_long_name as \"long_release\", mr.requested_on as \"requested_date\", "
               +
               "(cast(mr.requested_on as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 *"
               + " 60 * 60 * 1000 as \"requested_date_ms\", mr.request_status as "
               + "\"request_status\" "
               + "))) from em_pc_resolution_patches mr, mgmt$aru_platforms a1, mgmt$aru_releases a2 "
               + "where mr.issue_guid = s.issue_guid and mr.platform_id = a1.platform_id "
               + " and mr.release_id = a2.release_id "
               + "))) from dual ), "
               +

               "(select xmlagg(xmlelement(\"resolutionMessageList\", (select xmlagg(xmlelement(\"message\""
               + ", "
               +

               "xmlattributes(m.message_id as \"message_id\", m.severity as \"severity\", "
               + "m.text as \"text\"))) from "
               +

               "em_pc_resolution_messages m where m.issue_guid = s.issue_guid "
               + ")))"
               +

               " from dual )))  from em_pc_plan_issues s, em_pc_issues c where s.plan_guid = h.plan_guid "
               + "and s.oracle_home = "
               +

               "h.oracle_home and s.host_name = h.host_name and s.org_id = h.org_id and "
               +
               "c.issue_guid = s.issue_guid and c.issue_type = 'CONFLICT_SET') ";

   public static final String CONFLICT_SETS_OFFLINE_SQL_REPLACE_STR = "%CONFLICT_SETS_OFFLINE%";
   /**
    * Adds one conflictSet per CheckConflictAgainstOH result with prereq_status 1 on home h, using
    * the analysis_result_id as issue_guid and 'NOT_REQUESTED' as status. Its patches are the
    * type-3 remedy details, outer joined to the home's known patches. When none matches, NVL falls
    * back to the remedy's patch_id and the home's platform and release, and from becomes 'TARGET'.
    * Platform and release rows are inner joined, so a home with two releases lists each patch
    * twice. The resolution lists are empty elements.
    */
   public static final String CONFLICT_SETS_OFFLINE=", " +
         "(select xmlagg(xmlelement(\"conflictSet\", "
         + "xmlattributes(ar.analysis_result_id as \"issue_guid\", "
         + "'NOT_REQUESTED' as \"request_status\", "
         +

         "'' as \"requested_date\", "
         +

         "'' as \"requested_date_ms\"), "
         + "(select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", "
         +

         "xmlforest(NVL(p.patch_id, rd.patch_id) as \"patch_id\", NVL(p.patch_name, rd.patch_id) as "
         + "\"patch_name\", "
         + "p.abstract as \"abstract\", NVL(p.platform_id, php.platform_id) as \"platform_id\", "
         +

         "NVL(p.platform, php.platform) as \"platform\", NVL(p.release_id, phr.release_id) as "
         + "\"release_id\", NVL(p.release, phr.release) as \"release\", NVL(p.long_release, "
         + "phr.long_release) as \"long_release\", "
         +

         "NVL(p.added_from, 'TARGET') as \"from\"))) from gc_pc_plan_remedy_details rd, " +
         "all_plan_home_platform php, all_plan_home_release phr, all_plan_home_all_patches p "
         + "where rd.plan_guid = ar.plan_guid "
         +

         "and rd.analysis_result_id = ar.analysis_result_id and rd.remedy_type = 3 "
         +

         "and php.host_name = ar.host_name and php.home_location = ar.oracle_home_path and "
         + "phr.host_name = ar.host_name and "
         +

         "phr.home_location = ar.oracle_home_path and p.host_name(+) = ar.host_name and "
         + "p.home_location(+) = ar.oracle_home_path and rd.patch_id = p.patch_id(+)))) "
         +

         "from dual), "
         + "(select xmlagg(xmlelement(\"resolutionPatchList\")) from dual), "
         + "(select xmlagg(xmlelement(\"resolutionMessageList\")) from dual )"
         +

         ")) "
         + " from gc_pc_plan_analysis_rs ar where ar.plan_guid = h.plan_guid and "
         + "ar.oracle_home_path = h.oracle_home "
         +

         "and ar.host_name = h.host_name and ar.prereq_name = 'CheckConflictAgainstOH' "
         +

         "and ar.prereq_status = 1 ) ";

   /**
    * Anonymous PL/SQL block. The first ? receives the function result and must be registered as an
    * output parameter. The second is passed to get_user_priv, which GET_PLAN_LIST_FOR_REGION calls
    * with a plan guid.
    */
   public static final String GET_USER_PRIV         ="BEGIN ?:=em_patch_central.get_user_priv(?);END;";
   /**
    * Same shape: the first ? is the output result, the second the function's single input.
    */
   public static final String GET_GRANT_PRIV         ="BEGIN ?:=em_patch_central.has_grant_priv(?);END;";

   /**
    * Overwrites PatchSQL's static fields with this class's constants. Because the fields are
    * static, every reader of them sees the new values afterward, not just this instance, while
    * before the first construction the parent's own values remain in effect. A second construction
    * assigns the same values again. Constants not listed here, such as the rollups and
    * RECOMMENDATION_LIST, are not copied.
    */
   public EmMosPatchSQL() {

      // The two get_children_target_guids headers replace the parent's guid-scope headers for any
      // code reading PatchSQL's fields.
      PatchSQL.TARGET_GUID_TAB_NO_COMMA_SQL=TARGET_GUID_TAB_NO_COMMA_SQL;
      PatchSQL.TARGET_GUID_TAB_SQL = TARGET_GUID_TAB_SQL;
      PatchSQL.PLAN_HOMES_PATCH_SQL = PLAN_HOMES_PATCH_SQL;
      PatchSQL.PLAN_HOMES_UPGRADE_SQL = PLAN_HOMES_UPGRADE_SQL;
      PatchSQL.SOFTWARE_SQL = SOFTWARE_SQL;
      PatchSQL.WHERE_CLAUSE_FOR_OFFLINE_MODE_SQL = WHERE_CLAUSE_FOR_OFFLINE_MODE_SQL;
      PatchSQL.GET_PLAN_LIST_FOR_PATCH_RECOMMENDATION = GET_PLAN_LIST_FOR_PATCH_RECOMMENDATION;
      PatchSQL.GET_PLAN_LIST_FOR_REGION = GET_PLAN_LIST_FOR_REGION;
      PatchSQL.GET_PLAN_TYPES           = GET_PLAN_TYPES;
      PatchSQL.GET_REFRESH_RECOMMENDATIONS_NEEDED = GET_REFRESH_RECOMMENDATIONS_NEEDED;

      PatchSQL.PLAN_DETAILS = PLAN_DETAILS;
      PatchSQL.PLAN_PATCH_LIST = PLAN_PATCH_LIST;
      PatchSQL.PLAN_IGNORED_BY_ANALYSIS_LIST = PLAN_IGNORED_BY_ANALYSIS_LIST;
      PatchSQL.PLAN_ADDED_BY_ANALYSIS_LIST = PLAN_ADDED_BY_ANALYSIS_LIST;
      PatchSQL.PLAN_CONFLICT_FREE_LIST = PLAN_CONFLICT_FREE_LIST;
      PatchSQL.PLAN_ALL_TARGETS = PLAN_ALL_TARGETS;
      PatchSQL.GET_OH_TARGET = GET_OH_TARGET;

      PatchSQL.GET_PLAN_HOMES_FOR_CC = GET_PLAN_HOMES_FOR_CC;

      PatchSQL.GET_PLAN_HOMES_FOR_UPGRADE = GET_PLAN_HOMES_FOR_UPGRADE;
      PatchSQL.GET_CONFLICT_CHECK_REQUEST = GET_CONFLICT_CHECK_REQUEST;
      PatchSQL.GET_UPGRADE_CONFLICT_CHECK_REQUEST = GET_UPGRADE_CONFLICT_CHECK_REQUEST;
      PatchSQL.GET_UPGRADE_REQUEST = GET_UPGRADE_REQUEST;
      PatchSQL.GET_INVALID_CANDIDATE_PATCHES = GET_INVALID_CANDIDATE_PATCHES;
      PatchSQL.MOVE_NOT_VALIDATED_PATCHES = MOVE_NOT_VALIDATED_PATCHES;
      PatchSQL.GET_REQUEST_LIST = GET_REQUEST_LIST;
      // GET_PATCH_TARGET_TYPES and NEW_COLLECTOR are declared below, but as static constants they
      // are set before any instance exists. Of the three target-type queries, only
      // GET_PATCH_TARGET_TYPES is copied.
      PatchSQL.GET_PATCH_TARGET_TYPES=GET_PATCH_TARGET_TYPES;
      PatchSQL.NEW_COLLECTOR = NEW_COLLECTOR;
      PatchSQL.FAVORITE_SQL = FAVORITE_SQL;
   }

   /**
    * Differs from GET_PATCH_TARGET_TYPES in one branch. Rather than adding weblogic_domain only
    * when weblogic_j2eeserver is among the types, it adds weblogic_domain whenever target_types
    * has any row, because tt sits in that branch's FROM with no join condition. A weblogic_domain
    * target must still exist in mgmt_targets. The fusion_apps_instance rule is unchanged.
    */
   public static final String GET_FMW1221_PATCH_TARGET_TYPES = "with " +
         "patch_product_ids as ( %ARU_PRODUCT_IDS% ), " +
         "product_tt_mapping as " +
         "(select distinct p.product_id, r.target_type from  mgmt_aru_cert_product p, " +
         "mgmt_aru_cert_release r " +
         "where p.product_id is not null " +
         "and p.product_id > 0 " +
         "and r.target_type is not null " +
         "and r.target_type != 'UnKnown' " +
         "and r.product_comp_id = p.product_comp_id), " +
         "target_types as " +
         "(select  distinct pf.family_id as product_id, tt_map.target_type as target_type from " +
         "patch_product_ids patch, mgmt$aru_family_product_map pf, product_tt_mapping tt_map " +
         "where tt_map.product_id = pf.family_id " +
         "and not exists " +
         "(select 1 from " +
         " product_tt_mapping tt_map where tt_map.product_id = pf.product_id) " +
         "start with pf.product_id = patch.product_id " +
         "connect by nocycle prior pf.family_id = pf.product_id " +
         "UNION " +
         "select patch.product_id as product_id, tt_map.target_type as target_type from " +
         "patch_product_ids patch, product_tt_mapping tt_map where  tt_map.product_id = patch.product_id) "
         +
         "select tt.target_type as \"id\" , typ.type_display_name as \"name\" from " +
         "target_types tt, mgmt_targets typ where  tt.target_type = typ.target_type " +
         "and tt.target_type != 'weblogic_j2eeserver' and tt.target_type not like 'fusion_apps_%' and tt.target_type not in ('oracle_oms','oracle_emrep') "
         +

         "UNION " +
         "select typ.target_type as \"id\", typ.type_display_name as \"name\" from  " +
         "target_types tt, mgmt_targets typ where typ.target_type = 'weblogic_domain' " +

         "UNION " +
         "select typ.target_type as \"id\", typ.type_display_name as \"name\" from  " +
         "target_types tt, mgmt_targets typ where tt.target_type like 'fusion_apps_%' " +
         "and typ.target_type = 'fusion_apps_instance' ";

   /**
    * Never returns weblogic_domain. Instead, whenever target_types has any row, it adds
    * oracle_soainfra and oracle_soainfra_cluster if targets of those types exist. The OR stands
    * alone in that WHERE, so tt acts only as a test that rows exist.
    */
   public static final String GET_FMW_PATCH_TARGET_TYPES = "with " +
         "patch_product_ids as ( %ARU_PRODUCT_IDS% ), " +
         "product_tt_mapping as " +
         "(select distinct p.product_id, r.target_type from  mgmt_aru_cert_product p, " +
         "mgmt_aru_cert_release r " +
         "where p.product_id is not null " +
         "and p.product_id > 0 " +
         "and r.target_type is not null " +
         "and r.target_type != 'UnKnown' " +
         "and r.product_comp_id = p.product_comp_id), " +
         "target_types as " +
         "(select  distinct pf.family_id as product_id, tt_map.target_type as target_type from " +
         "patch_product_ids patch, mgmt$aru_family_product_map pf, product_tt_mapping tt_map " +
         "where tt_map.product_id = pf.family_id " +
         "and not exists " +
         "(select 1 from " +
         " product_tt_mapping tt_map where tt_map.product_id = pf.product_id) " +
         "start with pf.product_id = patch.product_id " +
         "connect by nocycle prior pf.family_id = pf.product_id " +
         "UNION " +
         "select patch.product_id as product_id, tt_map.target_type as target_type from " +
         "patch_product_ids patch, product_tt_mapping tt_map where  tt_map.product_id = patch.product_id) "
         +
         "select tt.target_type as \"id\" , typ.type_display_name as \"name\" from " +
         "target_types tt, mgmt_targets typ where  tt.target_type = typ.target_type " +
         "and tt.target_type != 'weblogic_j2eeserver' and tt.target_type not like 'fusion_apps_%' and tt.target_type not in ('oracle_oms','oracle_emrep') "
         +

         "UNION " +
         "select typ.target_type as \"id\", typ.type_display_name as \"name\" from  " +
         "target_types tt, mgmt_targets typ where tt.target_type like 'fusion_apps_%' " +
         "and typ.target_type = 'fusion_apps_instance' " +

         "UNION " +
         "select typ.target_type as \"id\", typ.type_display_name as \"name\" from  " +
         "target_types tt, mgmt_targets typ where typ.target_type = 'oracle_soainfra' or typ.target_type = 'oracle_soainfra_cluster' ";

   /**
    * %ARU_PRODUCT_IDS% must become a query with a product_id column. product_tt_mapping maps
    * products to target types, skipping non-positive ids and null or 'UnKnown' types. target_types
    * takes each patch product's direct types, plus the types of families reached by walking up
    * mgmt$aru_family_product_map through products that have no direct mapping; nocycle stops
    * loops. Names come from mgmt_targets, so types without a target are dropped and UNION
    * collapses targets of one type into one row. weblogic_j2eeserver is replaced by
    * weblogic_domain, and fusion_apps_% types by fusion_apps_instance.
    */
   public static final String GET_PATCH_TARGET_TYPES =
         "with " +
               "patch_product_ids as ( %ARU_PRODUCT_IDS% ), " +
               "product_tt_mapping as " +
               "(select distinct p.product_id, r.target_type from  mgmt_aru_cert_product p, " +
               "mgmt_aru_cert_release r " +
               "where p.product_id is not null " +
               "and p.product_id > 0 " +
               "and r.target_type is not null " +
               "and r.target_type != 'UnKnown' " +
               "and r.product_comp_id = p.product_comp_id), " +
               "target_types as " +
               "(select  distinct pf.family_id as product_id, tt_map.target_type as target_type from " +
               "patch_product_ids patch, mgmt$aru_family_product_map pf, product_tt_mapping tt_map " +
               "where tt_map.product_id = pf.family_id " +
               "and not exists " +
               "(select 1 from " +
               " product_tt_mapping tt_map where tt_map.product_id = pf.product_id) " +
               "start with pf.product_id = patch.product_id " +
               "connect by nocycle prior pf.family_id = pf.product_id " +
               "UNION " +
               "select patch.product_id as product_id, tt_map.target_type as target_type from " +
               "patch_product_ids patch, product_tt_mapping tt_map where  tt_map.product_id = patch.product_id) "
               +
               "select tt.target_type as \"id\" , typ.type_display_name as \"name\" from " +
               "target_types tt, mgmt_targets typ where  tt.target_type = typ.target_type " +
               "and tt.target_type != 'weblogic_j2eeserver' and tt.target_type not like 'fusion_apps_%' and tt.target_type not in ('oracle_oms','oracle_emrep') "
               +

               "UNION " +
               "select typ.target_type as \"id\", typ.type_display_name as \"name\" from  " +
               "target_types tt, mgmt_targets typ where tt.target_type = 'weblogic_j2eeserver' "
               +
               "and typ.target_type = 'weblogic_domain' " +

               "UNION " +
               "select typ.target_type as \"id\", typ.type_display_name as \"name\" from  " +
               "target_types tt, mgmt_targets typ where tt.target_type like 'fusion_apps_%' " +
               "and typ.target_type = 'fusion_apps_instance' ";

   /**
    * Returns name, type and display type for the bound hex guid, with new_collector fixed at 1.
    * The display type falls back to the raw type name when it is null.
    */
   public static final String NEW_COLLECTOR =
         "-- MOS:Patch\n" +
               "select t.target_name, t.target_type, nvl(types.type_display_name, t.target_type), 1 "
               + "as new_collector  from mgmt_targets t, mgmt_target_types types "
               + "where t.target_guid = hextoraw(?) and types.target_type = t.target_type";
   /**
    * Returns created_by for the plan with the bound hex guid. No plan name is compared, and an
    * unknown guid gives no row.
    */
   public static final String IS_PLAN_NAME_UNIQUE                          =
         "select p.created_by from em_pc_plans p where p.plan_guid = hextoraw(?) ";

   /**
    * The status literal comes from PlanStatus.IN_PROGRESS.toString() when the class is
    * initialized, so it follows that enum's text.
    */
   public static final String GET_ALL_INPROGRESS_PLANS =
         "SELECT plan_guid FROM em_pc_plans WHERE plan_status = '" + PlanStatus.IN_PROGRESS.toString() + "'";

   /**
    * Returns 1 when an issue with the bound hex guid exists, and no row otherwise.
    */
   public static final String CHECK_IF_ISSUE_EXISTS                        = "SELECT 1 FROM em_pc_issues WHERE issue_guid = HEXTORAW(?)";

   /**
    * Binds are the plan guid in hex, then the analysis result id as text, converted by to_number.
    */
   public static final String GET_PREREQ_NAME = "select prereq_name from gc_pc_plan_analysis_rs " +
         "where plan_guid = HEXTORAW(?) " +
         "  and analysis_result_id = to_number(?)";
   /**
    * Token in the plan_homes branch of PLAN_ISSUES_LIST_DP; CONFLICT_SETS_ONLINE is shaped for it,
    * and the non_plan_homes branch uses %CONFLICT_SETS_OFFLINE% instead.
    */
   public static final String CONFLICT_SETS_SQL_REPLACE_STR                = "%CONFLICT_SETS%";


   /**
    * Not final, unlike most constants here, so it can be reassigned at run time. Lists issues
    * whose request_status differs from 'NOT_REQUESTED'. A null status is left out as well, because
    * null != 'NOT_REQUESTED' is not true.
    */
   public static String REFRESH_RESOLUTION_REQUESTS                        =
         "-- MOS:Patch\n" +
               "select rawtohex(issue_guid), issue_type, platform_id, request_xml, "
               + "request_status from em_pc_issues where request_status != 'NOT_REQUESTED'";

   /**
    * Deletes every issue that no plan issue refers to. It takes no bind values and, like the field
    * above, is not final.
    */
   public static String DELETE_ORPHAN_ISSUES               =
         "-- MOS:Patch\n" +
               "delete from em_pc_issues c where not exists (select 1 from em_pc_plan_issues p "
               + "where p.issue_guid = c.issue_guid)";

   /**
    * Calls delete_analysis_results with named arguments. The first ? receives the result and must
    * be registered as an output parameter; then come plan status and plan guid, in that order.
    */
   public static String DELETE_ANALYSIS_RESULTS             =
         "-- MOS:Patch\n" +
               "begin ? := em_pc_plan.delete_analysis_results( " +
               "p_plan_status => ?, " +
               "p_plan_guid => ?" +
               "); end;";

   /**
    * Bind a MGMT_SHORT_STRING_ARRAY of guids written as hex text; hextoraw converts each one for
    * the join, and an entry that is not valid hex makes the statement fail. The home path follows
    * the same OracleHome or home_location rule as the other queries. oh_target_name comes from a
    * scalar subquery that must match at most one installed-target row, or the statement fails.
    */
   public static final String GET_TARGET_LIST_IN_BULK =
         "with targets as ( " +
               "select tab.column_value as target_guid " +
               "    from (TABLE(CAST( ? AS MGMT_SHORT_STRING_ARRAY))) tab ) " +
               "select distinct t.target_guid, t.target_name, t.target_type, t.host_name, nvl((case when t.target_type != 'oracle_home' then "
               +
               "(select tp.property_value from mgmt$target_properties tp " +
               "where tp.target_guid = t.target_guid " +
               "and tp.property_name = 'OracleHome' " +
               "and tp.property_type = 'INSTANCE') " +
               "else (select h.home_location from mgmt$oh_home_info h where h.target_guid = t.target_guid) "
               + "end), '') oracle_home, "
               +
               "nvl((select oh_target_name from mgmt$oh_installed_targets oh "
               +
               "where oh.inst_target_name = t.target_name and oh.inst_target_type = t.target_type), '') "
               + "oh_target_name "
               +
               "from targets tg, mgmt_targets t "
               +
               "where t.target_guid = hextoraw(tg.target_guid)";

}
