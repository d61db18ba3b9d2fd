/*
 * Reads patch recommendations from the Enterprise Manager repository by filling SQL templates
 * whose %NAME% placeholders are replaced by clauses or empty strings, based on the entries of a
 * caller's query map. getPatchRollupCounts counts recommendations per target type or per
 * classification over a JDBC connection. getPatchRecommendationList returns one of three things
 * through a CSI-scoped EntityManager: a page of rows, counts per group, or the rows of one group.
 * Both methods first let breakoutFilters copy power-view choices into the map. They then decide
 * whether the query is limited to chosen targets, and bind '?' parameters in the same order as
 * their placeholders appear in the finished SQL. Recommendations with an active exemption in
 * mgmt$recom_metric_source are left out of every query.
 */
package oracle.sysman.emmos.mos.patch.da;

import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

import oracle.mos.fwk.dao.services.config.IConfigServiceDao;
import oracle.mos.fwk.database.JavaBeanResult;
import oracle.mos.fwk.database.ccr.CCRConnectionCache;
import oracle.mos.fwk.database.query.SQLQueryUtils;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.CSI;
import oracle.mos.fwk.model.FwkModelConstants;
import oracle.mos.fwk.model.User;
import oracle.mos.fwk.model.pv.Filter;
import oracle.mos.fwk.model.pv.PowerView;
import oracle.mos.fwk.model.pv.ValueObject;
import oracle.mos.fwk.model.services.ccr.CCRService;
import oracle.mos.fwk.model.services.common.ServiceLocator;
import oracle.mos.fwk.model.services.config.ConfigService;
import oracle.mos.fwk.model.services.entities.GroupedVO;
import oracle.mos.fwk.util.ObjectUtil;
import oracle.mos.patch.dao.PatchRecommendationDao;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.recommendations.PatchRecommendation;
import oracle.mos.patch.model.entities.recommendations.PatchRecommendationListWithCategory;
import oracle.mos.patch.model.entities.recommendations.PatchRollupCount;
import oracle.mos.patch.model.entities.suppressions.SuppressionRollupCount;
import oracle.mos.patch.model.utils.PatchUtils;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

/**
 * Data Access Object (Bean) to perform operations.<br/>
 */
public class EmMosPatchRecommendationDaoBean
  implements PatchRecommendationDao
{

  /**
   * Initialize the logger.
   */
  private static final ILogger    LOGGER           =
                                                     Maf.getLogger(EmMosPatchRecommendationDaoBean.class);

  /**
   * Factory from which getCSISpecificEntityManager opens a per-call EntityManager. It is set by a
   * constructor or by setEmf.
   */
  private EntityManagerFactory    emf;

  IConfigServiceDao               m_ConfigServiceDaoBean;
  /**
   * When this is null, the overloads of setFavAndGuidListToEMConnection and
   * setFavAndGuidListToConnection that take no config service are called. Nothing in this class
   * assigns it.
   */
  ConfigService                   configService    = null;

  /**
   * Appended after any requested sort column so that rows with equal sort keys still come back in
   * one fixed order. That keeps the window from firstRow to lastRow stable between calls. The
   * order is target name ignoring case, then patch id, then target id.
   */
  private static final String     PATCH_UNIQUE_ORDER_BY       =
    "lower(\"target_name\") ASC, \"patch_id\" ASC, \"target_id\" ASC";

  /**
   * Maps each millisecond sort key to its date column, for example "release_date_ms" to
   * "release_date". The grouping queries look up this name so that their CASE compares real dates
   * against curr_time minus n days, rather than comparing millisecond numbers.
   */
  private static HashMap          dateGroupMappings;
  static
  {
    dateGroupMappings = new HashMap();
    dateGroupMappings.put("first_violation_date_ms", "first_violation_date");
    dateGroupMappings.put("last_evaluated_date_ms", "last_evaluated_date");
    dateGroupMappings.put("release_date_ms", "release_date");
    dateGroupMappings.put("requested_date_ms", "requested_date");
  }

  /**
   * getOrderBy looks up the lowercased orderby key here. The text columns are wrapped in lower()
   * so they sort without regard to case. Any key not listed is used as a quoted column name
   * instead.
   */
  private static HashMap          colMappingIssues;
  static
  {
    colMappingIssues = new HashMap();
    colMappingIssues.put("patch_name", "lower(\"patch_name\")");
    colMappingIssues.put("target_name", "lower(\"target_name\")");
    colMappingIssues.put("abstract", "lower(\"abstract\")");
    colMappingIssues.put("oracle_home", "lower(\"oracle_home\")");
    colMappingIssues.put("host_name", "lower(\"host_name\")");
  }

  private static HashMap          colMappingSuppByTarget;
  static
  {
    colMappingSuppByTarget = new HashMap();
    colMappingSuppByTarget.put("target_name", "lower(t.agent_target_name)");
    colMappingSuppByTarget.put("display_target_type",
                               "nvl(types.type_display_name, t.target_type)");
    colMappingSuppByTarget.put("oracle_home", "lower(t.oracle_home)");
    colMappingSuppByTarget.put("host_name", "lower(t.host_name)");
    colMappingSuppByTarget.put("issue_count", "nvl(v.issue_count, 0)");
    colMappingSuppByTarget.put("date_suppressed_ms", "s.created");
  }

  private static HashMap          colMappingSuppByFinding;
  static
  {
    colMappingSuppByFinding = new HashMap();
    colMappingSuppByFinding.put("patch_id", "r.patch_id");
    colMappingSuppByFinding.put("patch_name", "lower(patch_name)");
    colMappingSuppByFinding.put("abstract", "lower(r.abstract)");
    colMappingSuppByFinding.put("classification", "r.classification");
    colMappingSuppByFinding.put("issue_count", "nvl(v.issue_count, 0)");
    colMappingSuppByFinding.put("date_suppressed_ms", "s.created");
  }

  private static HashMap          colMappingSuppByInstance;
  static
  {
    colMappingSuppByInstance = new HashMap();
    colMappingSuppByInstance.put("target_name", "lower(t.agent_target_name)");
    colMappingSuppByInstance.put("display_target_type",
                                 "nvl(types.type_display_name, t.target_type)");
    colMappingSuppByInstance.put("oracle_home", "lower(t.oracle_home)");
    colMappingSuppByInstance.put("host_name", "lower(t.host_name)");
    colMappingSuppByInstance.put("patch_id", "r.patch_id");
    colMappingSuppByInstance.put("patch_name", "lower(patch_name)");
    colMappingSuppByInstance.put("abstract", "lower(r.abstract)");
    colMappingSuppByInstance.put("classification", "r.classification");
    colMappingSuppByInstance.put("date_suppressed_ms", "s.created");
  }

  private static HashMap          colMappingSuppDetForTarget;
  static
  {
    colMappingSuppDetForTarget = new HashMap();
    colMappingSuppDetForTarget.put("patch_id", "r.patch_id");
    colMappingSuppDetForTarget.put("patch_name", "lower(patch_name)");
    colMappingSuppDetForTarget.put("abstract", "lower(r.abstract)");
    colMappingSuppDetForTarget.put("classification", "r.classification");
  }

  private static HashMap          colMappingSuppDetForFinding;
  static
  {
    colMappingSuppDetForFinding = new HashMap();
    colMappingSuppDetForFinding.put("target_name", "lower(t.agent_target_name)");
    colMappingSuppDetForFinding.put("display_target_type",
                                    "nvl(types.type_display_name, t.target_type)");
    colMappingSuppDetForFinding.put("oracle_home", "lower(t.oracle_home)");
    colMappingSuppDetForFinding.put("host_name", "lower(t.host_name)");
  }

  /**
   * Takes the entity manager factory from the CCR service's getEMF_FOR_UI. The field has no
   * initializer, so the lookup runs on every construction through this path.
   */
  public EmMosPatchRecommendationDaoBean()
  {
    if (emf == null)
    {
      CCRService ccrService = ServiceLocator.getInstance().getCCRService();
      emf = ccrService.getEMF_FOR_UI();
    }

  }

  /**
   * Uses the given factory as it is; getPatchRecommendationList will open entity managers from it.
   */
  public EmMosPatchRecommendationDaoBean(EntityManagerFactory emf)
  {
    this.emf = emf;
  }

  public List<SuppressionRollupCount> getSuppressionCounts(HashMap queryMap)
    throws PatchBusinessException
  {

    List NO_SUPPRESSIONS = Collections.EMPTY_LIST;
    return NO_SUPPRESSIONS;

  }

  public List getSuppressions(HashMap queryMap, int firstRow, int lastRow)
    throws PatchBusinessException
  {

    return Collections.EMPTY_LIST;

  }

  public List getSuppressionDetails(HashMap queryMap, int firstRow, int lastRow)
    throws PatchBusinessException
  {
    return Collections.EMPTY_LIST;

  }

  public String addSuppression(HashMap queryMap) throws PatchBusinessException
  {

    String returnValue = "FAILURE";

    return returnValue;

  }

  public String removeSuppression(HashMap queryMap)
    throws PatchBusinessException
  {

    String returnValue = "FAILURE";

    return returnValue;
  }

  public String userHasSuppressions(HashMap queryMap)
    throws PatchBusinessException
  {
    return "false";
  }

  /**
   * Returns one PatchRollupCount per result row. The query is built on a PCHelper connection and
   * run through a PreparedStatement. On any exception it logs at SEVERE and throws
   * PatchBusinessException; the statement and result set are closed either way.
   */
  public List<PatchRollupCount> getPatchRollupCounts(HashMap queryMap)
    throws PatchBusinessException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // The current user comes from a thread-local. If it is absent, userGuid stays null and the
    // method still goes on to build the query.
    User user =
              (User) MafThreadLocal.get(FwkModelConstants.CURRENT_USER);
    String userGuid = null;
    if (user != null)
    {
      userGuid = user.getUserId();
    }
    List NO_PATCH_RECOS = Collections.EMPTY_LIST;
    List<PatchRollupCount> rollupCounts = new ArrayList<PatchRollupCount>();
    try
    {
      // This one connection serves three steps: the parent target-type lookup, building the SQL
      // array and running the statement.
      Connection conn = PCHelper.getConnection();
      // Breakout filters
      if (!breakoutFilters(user, queryMap)) return NO_PATCH_RECOS;

      String targetGuid = (String) queryMap.get("guid");
      Object guidList = queryMap.get("guidList");
      boolean bFav = false;
      String favorites = (String) queryMap.get("favorites");
      if (favorites != null)
      {
        if ("true".equalsIgnoreCase(favorites))
        {
          bFav = true;
        }
      }

      // if target context (guid, guidList or favorites) then this is target
      // scope
      // otherwise it is global
      boolean targetContext =
                              targetGuid != null || guidList != null ? true
                                                                     : false;
      // Favorites alone can also put the query in target scope. For example, with no guid and no
      // guidList but favorites set to "TRUE", bFav is true and so targetContext becomes true.
      targetContext = targetContext != true ? bFav : targetContext;
      String userHasSuppressions_s =
                                   userHasSuppressions(user, queryMap, null);
      // Only the exact string "1" counts as having suppressions. When it is true, the user GUID is
      // appended as a bind parameter.
      boolean userHasSuppressions = "1".equals(userHasSuppressions_s);

      Object targetTypeListFilter = null;

      // The type filter is either supplied by the caller or copied in by breakoutFilters as a
      // comma-joined list of target types. Its presence alone decides which template is used and
      // whether a type array is bound.
      targetTypeListFilter = queryMap.get("type");

      String flag = (String) queryMap.get("flag");
      // Any flag value other than "classification" (ignoring case) selects the per-target-type
      // rollup.
      boolean classificationMode = "classification".equalsIgnoreCase(flag);

      String sql = null;
      // Counts recommendations per classification, with both name columns set to the
      // classification and "other" set to 0. Optional target-scope and target-type joins are
      // filled in below, and exempted rows are left out.
      if (classificationMode)
        sql = " %TARGET_INFO% " +
              " %TARGET_TYPE_INFO% counts as " +
              " ( select r.classification as c1, r.classification as c2, count(1) as cnt, 0 as \"other\" from mgmt$aru_patch_recom_md r, " +
              " %TABLE_CLAUSE_FOR_TARGET_SQL% " +
              " %TABLE_CLAUSE_FOR_RECOM_TARGET_SQL% " +
              " mos$pa_final_recom p where r.patch_uid = p.patch_uid " +
              " and r.is_external = 0 " +
              " %WHERE_CLAUSE_FOR_RECOM_TARGET_SQL% " +
              " %WHERE_CLAUSE_FOR_RECOM_TARGET_TYPE_SQL% " +
              " and not exists (select 1" +
              " from mgmt$recom_metric_source s" +
              " where s.patch_guid = p.patch_uid and s.target_guid = p.target_guid" +
              " and s.exempt_code != 0 and not (exempt_code = 2 and exempt_until <= sysdate))" +
              " group by r.classification" +
              " order by r.classification" +
              " ) " +
              " select * from counts ";
      else
      {
        // Ranks target types by count and returns three kinds of row: the top seven, re-sorted by
        // display name, with other=0; one 'Other Recommendations' row holding the sum of the rest;
        // and each remaining type with other=1. For nine types, that gives 7 + 1 + 2 rows. With
        // seven or fewer types, the sum is null, and the other_cnt > 0 condition drops the summary
        // row.
        if (targetTypeListFilter == null)
        {
          sql =
              " %TARGET_INFO%" +
                  " counts as ( select t.target_type iname," +
                  " nvl(types.type_display_name, t.target_type) dname," +
                  " count(p.patch_uid) cnt from" +
                  " mos$pa_final_recom p, mgmt$aru_patch_recom_md r, " +
                  " %TABLE_CLAUSE_FOR_TARGET_SQL%" +
                  " mgmt_targets t, mgmt_target_types types" +
                  " where r.patch_uid = p.patch_uid" +
                  " and t.target_guid = p.target_guid " +
                  " %WHERE_CLAUSE_FOR_TARGET_SQL%" +
                  " and types.target_type = t.target_type " +
                  " and not exists (select 1" +
                  " from mgmt$recom_metric_source s" +
                  " where s.patch_guid = p.patch_uid and s.target_guid = p.target_guid" +
                  " and s.exempt_code != 0 and not (exempt_code = 2 and exempt_until <= sysdate))" +
                  " group by t.target_type, types.type_display_name order by cnt desc)," +
                  " counts_with_rownum as ( select rownum tmp_rownum, c.* from counts c )," +
                  " tt_counts as ( select iname, dname, cnt from counts where rownum <= 7 order by dname asc )," +
                  " other_target_types as ( select iname, dname, cnt from counts_with_rownum where tmp_rownum > 7 order by dname asc )," +
                  " others_counts as ( select sum(cnt) other_cnt from other_target_types )" +
                  " select dname, iname, cnt, 0 as \"other\" from tt_counts" +
                  " union all select 'Other Recommendations', 'other', other_cnt, 0 as \"other\" from others_counts where other_cnt > 0" +
                  " union all select dname, iname, cnt, 1 as \"other\" from other_target_types ";
        }
        else
        {
          // With a type filter, returns one row for each selected target type that has counts,
          // sorted by display name. No top-seven split is made, and "other" is always 0.
          sql =
              " %TARGET_INFO% " +
                  " %TARGET_TYPE_INFO%" +
                  " tt_counts as ( select t.target_type iname," +
                  " nvl(types.type_display_name, t.target_type) dname," +
                  " count(p.patch_uid) cnt from" +
                  " mos$pa_final_recom p, mgmt$aru_patch_recom_md r, " +
                  " %TABLE_CLAUSE_FOR_TARGET_SQL% " +
                  " %TABLE_CLAUSE_FOR_TARGET_TYPE_SQL%" +
                  " mgmt_targets t, mgmt_target_types types " +
                  " where r.patch_uid = p.patch_uid" +
                  " and t.target_guid = p.target_guid(+) " +
                  " %WHERE_CLAUSE_FOR_TARGET_SQL% " +
                  " %WHERE_CLAUSE_FOR_TARGET_TYPE_SQL%" +
                  " and types.target_type = t.target_type " +
                  " and not exists (select 1" +
                  " from mgmt$recom_metric_source s" +
                  " where s.patch_guid = p.patch_uid and s.target_guid = p.target_guid" +
                  " and s.exempt_code != 0 and not (exempt_code = 2 and exempt_until <= sysdate))" +
                  " group by t.target_type, types.type_display_name order by dname asc)" +
                  " select dname, iname, cnt, 0 as \"other\" from tt_counts";
        }
      }

      String exp = null;
      String replacement = null;

      // The clause text contains '$' in table names, which is why it is inserted with
      // specialReplaceAll rather than a regex replace.
      exp = "%SUPPRESSION_CLAUSE_SQL%";
      replacement =
                  !userHasSuppressions ? ""
                                       : (classificationMode ? " and not exists (select 1" +
                                           " from mgmt$recom_metric_source s" +
                                           " where s.patch_guid = p.patch_uid and s.target_guid = p.target_guid" +
                                           " and s.exempt_code != 0 and not (exempt_code = 2 and exempt_until <= sysdate)) "
                                                                                                 : "");

      sql = specialReplaceAll(sql, exp, replacement);

      exp = "%TARGET_INFO%";
      // Every template follows this marker directly with its CTE definitions. Outside target
      // scope, the header is a bare "WITH ". Each target-scope header instead ends with ", " so
      // that the next CTE follows on from target_info.
      replacement = "-- MOS:Patch\nWITH ";
      if (targetContext)
      {
        replacement =
                    "-- MOS:Patch\nWITH target_info as(select target_guid from CSP_CURR_GUIDS) , ";

        if (targetGuid != null)
        {
          // The parent's target type decides which related targets join it in target_info. The
          // HEXTORAW(?) in each header binds targetGuid as a hex string.
          String targetType = PAUtils.getTargetType(conn, targetGuid);

          // Pick the child targets to include based on the parent target type
          if (targetType != null)
            switch (targetType)
            {
              // For an Oracle home, target_info holds the home itself plus every target installed
              // in it, matched on name and type.
              case "oracle_home":
              {
                replacement =
                      "-- MOS:Patch\nWITH parent_target as (select HEXTORAW(?) as target_guid from dual) , " +
                        "target_info as ( " +
                        "SELECT target_guid AS target_guid " +
                        "FROM parent_target pt " +
                        "UNION ALL " +
                        "SELECT DISTINCT t.target_guid AS target_guid " +
                        "FROM mgmt$oh_installed_targets oh, mgmt_targets t, parent_target pt " +
                        "WHERE oh.oh_target_guid = pt.target_guid " +
                        "AND t.target_name = oh.inst_target_name " +
                        "AND t.target_type = oh.inst_target_type " +
                        ") , ";
                break;
              }
              // For a host, target_info holds the targets associated with it by a 'hosted_by'
              // association. The host target itself is not added here.
              case "host":
              {
                replacement =
                      "-- MOS:Patch\nWITH parent_target as (select HEXTORAW(?) as target_guid from dual) , " +
                        "target_info as ( " +
                        "SELECT DISTINCT a.source_me_guid AS target_guid " +
                        "FROM mgmt_assoc_instances a, parent_target pt " +
                        "WHERE pt.target_guid = a.dest_me_guid " +
                        "AND a.assoc_type = 'hosted_by' " +
                        ") , ";
                break;
              }
              // For a cluster, target_info holds the cluster itself, the RAC database and ASM
              // instance targets on its member hosts, and the oracle_database targets reached from
              // those RAC databases through associations that extend 'contains'.
              case "cluster":
              {
                replacement =
                      "-- MOS:Patch\nWITH parent_target as ( select HEXTORAW(?) as target_guid from dual) , " +
                        "rac_and_asm as ( " +
                        "SELECT DISTINCT t.target_guid, t.target_type " +
                        "FROM mgmt_targets t, parent_target pt " +
                        "WHERE host_name IN ( " +
                        "SELECT member_target_name " +
                        "FROM mgmt_target_memberships " +
                        "WHERE composite_target_guid = pt.target_guid " +
                        ") " +
                        "AND t.target_type IN ('rac_database', 'osm_instance') " +
                        "), " +
                        "target_info as ( " +
                        "SELECT target_guid AS target_guid " +
                        "FROM parent_target pt " +
                        "UNION ALL " +
                        "SELECT target_guid AS target_guid " +
                        "FROM rac_and_asm " +
                        "UNION ALL " +
                        " SELECT DISTINCT db.target_guid AS target_guid " +
                        "FROM mgmt_targets db, mgmt_assoc_instances a, mgmt_assoc_type_extends e " +
                        "WHERE a.source_me_guid IN ( " +
                        "SELECT DISTINCT t.target_guid " +
                        "FROM rac_and_asm t " +
                        "WHERE t.target_type = 'rac_database' " +
                        ") " +
                        "AND db.target_type = 'oracle_database' " +
                        "AND a.dest_me_guid = db.target_guid " +
                        "AND a.assoc_type = e.assoc_type " +
                        "AND e.extended_assoc_type = 'contains' " +
                        ") , ";
                break;
              }
              // For any other type, target_info holds the target itself plus its flattened members
              // from mgmt$target_flat_members.
              default:
              {
                replacement =
                      "-- MOS:Patch\nWITH parent_target as (select HEXTORAW(?) as target_guid from dual) , " +
                        "target_info as ( " +
                        "SELECT target_guid AS target_guid " +
                        "FROM parent_target pt " +
                        "UNION ALL " +
                        "SELECT DISTINCT member_target_guid AS target_guid " +
                        "FROM mgmt$target_flat_members, parent_target pt " +
                        "WHERE aggregate_target_guid = pt.target_guid ) , ";
              }
            }
        }
      }
      // quoteReplacement keeps the header from being read as a regex replacement. Only the first
      // marker is replaced, because each template has just one.
      sql = sql.replaceFirst(exp, Matcher.quoteReplacement(replacement));

      exp = "%TABLE_CLAUSE_FOR_TARGET_SQL%";
      // The placeholders below become empty outside target scope. Inside it, they join target_info
      // as tgt_info and restrict rows to its GUIDs.
      replacement = !targetContext ? "" : ("target_info tgt_info, ");

      sql = sql.replaceAll(exp, replacement);
      exp = "%WHERE_CLAUSE_FOR_TARGET_SQL%";
      replacement = !targetContext ? "" : ("and t.target_guid = tgt_info.target_guid ");

      sql = sql.replaceAll(exp, replacement);

      // The classification template has no mgmt_targets alias by default, so it scopes on the
      // recommendation's own target_guid.
      exp = "%WHERE_CLAUSE_FOR_RECOM_TARGET_SQL%";
      replacement = !targetContext ? "" : ("and p.target_guid = tgt_info.target_guid ");

      sql = sql.replaceAll(exp, replacement);

      exp = "%TARGET_TYPE_INFO%";
      // The target_types CTE unpacks the bound MGMT_IP_TARGET_TYPES array. Its '?' comes after any
      // target_info '?' in the text, which matches the order of sqlParams.
      replacement =
                  targetTypeListFilter == null ? "" : "target_types as ( select filters.column_value as filter_tt "
                      + "from TABLE(CAST( ? AS MGMT_IP_TARGET_TYPES)) filters ), ";

      sql = sql.replaceAll(exp, replacement);

      exp = "%TABLE_CLAUSE_FOR_TARGET_TYPE_SQL%";
      replacement = targetTypeListFilter == null ? "" : "target_types tt, ";

      sql = sql.replaceAll(exp, replacement);

      exp = "%WHERE_CLAUSE_FOR_TARGET_TYPE_SQL%";
      replacement = targetTypeListFilter == null ? "" : "and tt.filter_tt = t.target_type ";

      sql = sql.replaceAll(exp, replacement);

      exp = "%TABLE_CLAUSE_FOR_RECOM_TARGET_SQL%";
      // In classification mode, the filter has to bring in mgmt_targets itself so that it can
      // compare target types against the recommendation's target.
      replacement =
                  targetTypeListFilter == null ? ""
                                               : "mgmt_targets t, target_types tt, ";

      sql = sql.replaceAll(exp, replacement);

      exp = "%WHERE_CLAUSE_FOR_RECOM_TARGET_TYPE_SQL%";
      replacement =
                  targetTypeListFilter == null ? "" : "and tt.filter_tt = t.target_type and t.target_guid = p.target_guid ";

      sql = sql.replaceAll(exp, replacement);

      // Parameters are added in the order their '?' markers appear in the text: the parent GUID,
      // then the type array, then the user GUID.
      ArrayList sqlParams = new ArrayList();
      
      if (targetContext)
      {      
        if (targetGuid != null)
          sqlParams.add(targetGuid);
        else
        {
          // With a guid list or favorites, target_info reads CSP_CURR_GUIDS instead of a bind. The
          // map is passed on with includeOHTargets set to true, together with the user and the
          // connection, before the query runs.
          queryMap.put("includeOHTargets", true);
          if (configService == null)
            SQLQueryUtils.setFavAndGuidListToEMConnection(user, conn, queryMap);
          else
            SQLQueryUtils.setFavAndGuidListToEMConnection(user, configService, conn, queryMap);
        }
      }

      Array sqlArray = null;

      if (targetTypeListFilter != null) // Build a Array object
                                        // representing the
                                        // target type filter
      {
        // Turns the type filter into a SYSMAN.MGMT_IP_TARGET_TYPES array on the same connection,
        // to be bound into the CAST in target_types.
        sqlArray =
                  SQLQueryUtils.getEMSQLArray(conn, targetTypeListFilter,
                                              "SYSMAN.MGMT_IP_TARGET_TYPES");
        sqlParams.add(sqlArray);
      }

      // USER SUPPRESSION
      if (userHasSuppressions)
      {
        sqlParams.add(userGuid);
      }

      // JDBC parameters start at 1, so the index is pre-incremented. The first element of
      // sqlParams binds to the first '?'.
      stmt = conn.prepareStatement(sql);
      int i = 0;
      for (Object param : sqlParams)
        stmt.setObject(++i, param);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        // The columns are, in order, display name (or classification), internal name (or
        // classification), count, and the other flag, where 1 marks a type folded into 'Other
        // Recommendations'.
        PatchRollupCount rollupCount =
                                     new PatchRollupCount(rs.getString(1),
                                                          rs.getString(2),
                                                          rs.getInt(3),
                                                          rs.getInt(4));
        rollupCounts.add(rollupCount);
      }
    }
    catch (Exception e)
    {
      // Every failure, including SQL and lookup errors, is logged and rethrown as
      // PatchBusinessException with the original cause kept.
      String message = "***PATCH*** getPatchRollupCounts: ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      throw new PatchBusinessException(message, e);

    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return rollupCounts;
  }

  /**
   * Returns null when there is no current user or the user id is null or empty. It returns an
   * empty list when breakoutFilters declines. Otherwise, getGroups selects group counts, forGroup
   * with groupValue selects that group's rows, and any other case gives a sorted page with a
   * total_rows column. The EntityManager is always closed in the finally block.
   */
  public List getPatchRecommendationList(HashMap queryMap,
                                         int firstRow,
                                         int lastRow)
    throws PatchBusinessException
  {
    User user =
              (User) MafThreadLocal.get(FwkModelConstants.CURRENT_USER);
    // Callers must handle a null result here, which is separate from the empty list returned
    // further down.
    if (user == null)
      return null;
    String userGuid = user.getUserId();
    if (userGuid == null || userGuid.isEmpty())
      return null;
    EntityManager emconn = null;
    List NO_PATCH_RECOS = Collections.EMPTY_LIST;
    List recommendations;
    try
    {
      // Breakout filters
      if (!breakoutFilters(user, queryMap)) return NO_PATCH_RECOS;

      String targetGuid = (String) queryMap.get("guid");
      Object guidList = queryMap.get("guidList");
      // When getGroups is present, forGroup and groupValue are not read, so group counts take
      // priority over filtering to a group.
      String groupBy = (String) queryMap.get("getGroups");

      String forGroup = null;
      String groupValue = null;
      if (groupBy == null)
      {
        forGroup = (String) queryMap.get("forGroup");
        groupValue = (String) queryMap.get("groupValue");
      }
      boolean bFav = false;
      String favorites = (String) queryMap.get("favorites");
      if (favorites != null)
      {
        if ("true".equalsIgnoreCase(favorites))
        {
          bFav = true;
        }
      }

      // Set up csi filters for Emconn
      emconn = getCSISpecificEntityManager(emf, user, queryMap);
      
      // if target context (guid, guidList or favorites) then this is target
      // scope
      // otherwise it is global
      boolean targetContext =
                              targetGuid != null || guidList != null ? true
                                                                     : false;
      // The same target-scope rule as the rollup: a guid, a guid list or favorites set to "true"
      // limits the query to target_info.
      targetContext = targetContext != true ? bFav : targetContext;
      String userHasSuppressions_s =
                                   userHasSuppressions(user, queryMap, emconn);
      // Only the exact string "1" enables the user GUID bind further down.
      boolean userHasSuppressions = "1".equals(userHasSuppressions_s);

      Object classificationListFilter = queryMap.get("classification");
      // Both filters are turned into SQL arrays, and rows must match one of the listed values.
      // When a filter is null, its FROM and WHERE placeholders become empty.
      Object targetTypeListFilter = queryMap.get("type");

      String targetNameFilter = (String) queryMap.get("name");
      String patchNumberFilter =
                               (String) queryMap.get("patch_number");
      String descriptionFilter =
                               (String) queryMap.get("description");

      // First the query collects the in-scope, filtered targets with their display type, host, org
      // and Oracle home. The home comes from the OracleHome instance property, or from
      // mgmt$oh_home_info for Oracle-home targets, and defaults to 'Not Available'. Next it
      // reduces those targets to distinct patch UIDs, and then joins patch metadata with
      // classification, number and description filters. Each result row pairs a patch with a
      // target and leaves out active exemptions. The first-seen and last-evaluated dates are
      // converted to epoch milliseconds, where one day equals 86,400,000. plan_exists is 'yes'
      // when a PATCH plan includes that patch for that target.
      String sql =
          "%TARGET_INFO% target_guids as ( select distinct t.target_guid," +
              " t.target_name, t.target_type, nvl(types.type_display_name, t.target_type) as display_target_type," +
              " nvl((case when t.target_type != 'oracle_home' then (select tp.property_value from" +
              " mgmt_target_properties tp " +
              " where tp.target_guid = t.target_guid and tp.property_name = 'OracleHome'" +
              " and tp.property_type = 'INSTANCE')" +
              " else (select h.home_location from mgmt$oh_home_info h where h.target_guid = t.target_guid) end), 'Not Available') oracle_home," +
              " t.host_name," +
              " t.org_id from mos$pa_final_recom p, mgmt_targets t, " +
              " %TABLE_CLAUSE_FOR_TARGET_SQL% " +
              " %TARGET_TYPE_FILTER_FROM_SQL%" +
              " mgmt_target_types types" +
              " where p.target_guid = t.target_guid " +
              " %WHERE_CLAUSE_FOR_TARGET_SQL% " +
              " %TARGET_TYPE_FILTER_WHERE_SQL% " +
              " %TARGET_NAME_FILTER_SQL% and types.target_type = t.target_type" +
              " )," +
              " patch_uids as ( select distinct p.patch_uid from mos$pa_final_recom p, target_guids t where p.target_guid = t.target_guid )," +
              " patch_md as ( select r.patch_uid, r.patch_id, r.patch_name, r.request_id, r.abstract," +
              " r.patch_type, r.platform, r.platform_id, r.release, r.long_release, r.release_id," +
              " r.product, r.product_id, r.classification, r.classification_id, r.support_level," +
              " r.support_level_id, r.language, r.language_id, r.release_date_ms, r.entitlements, r.has_prereqs from patch_uids p, " +
              " %CLASSIFICATION_FILTER_FROM_SQL% mgmt$aru_patch_recom_md r where r.patch_uid = p.patch_uid " +
              " %CLASSIFICATION_FILTER_WHERE_SQL% " +
              " %PATCH_NUMBER_FILTER_SQL% " +
              " %DESCRIPTION_FILTER_SQL%" +
              " )" +
              " select r.patch_uid \"patch_guid\"," +
              " r.patch_id \"patch_id\", r.patch_name \"patch_name\"," +
              " r.request_id \"request_id\"," +
              " t.target_guid \"target_id\", t.target_name \"target_name\", t.target_type as \"target_type\", t.display_target_type \"display_target_type\"," +
              " r.abstract \"abstract\", r.patch_type \"patch_type\", r.platform \"platform\", r.platform_id \"platform_id\"," +
              " r.release \"release\", r.long_release as \"long_release\", r.release_id \"release_id\", r.product \"product\"," +
              " r.product_id \"product_id\", r.classification \"classification\"," +
              " r.classification_id \"classification_id\", r.support_level \"support_level\"," +
              " r.support_level_id \"support_level_id\", r.language \"language\"," +
              " r.language_id \"language_id\", r.has_prereqs \"has_prereqs\"," +
              " t.oracle_home \"oracle_home\", t.host_name \"host_name\", t.org_id \"org_id\", r.release_date_ms \"release_date\", r.release_date_ms \"release_date_ms\"," +
              " p.initially_discovered \"first_violation_date\"," +
              " (cast(p.initially_discovered as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 \"first_violation_date_ms\"," +
              " p.last_evaluated \"last_evaluated_date\", (cast(p.last_evaluated as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 \"last_evaluated_date_ms\"," +
              " nvl((select 'yes' from em_pc_plans p, em_pc_plan_patches pp" +
              " where p.plan_type = 'PATCH' " +
              " %DEPLOYABLE_PLAN_SQL% and" +
              " pp.plan_guid = p.plan_guid and pp.patch_id = r.patch_id" +
              " and pp.target_guid = t.target_guid and rownum = 1), 'no') \"plan_exists\", r.entitlements \"entitlements\"" +
              " from target_guids t, patch_md r, mos$pa_final_recom p" +
              " where p.target_guid = t.target_guid and r.patch_uid = p.patch_uid " +
              " and not exists (select 1" +
              " from mgmt$recom_metric_source s" +
              " where s.patch_guid = p.patch_uid and s.target_guid = p.target_guid" +
              " and s.exempt_code != 0 and not (exempt_code = 2 and exempt_until <= sysdate)) ";
       
      String exp = null;
      String replacement = null;

      exp = "%TARGET_INFO%";
      replacement = "-- MOS:Patch\nWITH ";
      if (targetContext)
      {
        // For a single GUID, target_info unpacks the GUID array returned by
        // get_children_target_guids, with a cardinality hint of 100 rows. For a guid list or
        // favorites, it reads CSP_CURR_GUIDS instead.
        replacement =
                    targetGuid != null ? "-- MOS:Patch\nWITH target_info as ( " +
                        " select /*+ CARDINALITY(tab 100) */ tab.column_value target_guid " +
                        " from TABLE " +
                        " ( CAST((select sysman.mos_pa_patch_recom.get_children_target_guids(?)" +
                        " from dual)as sysman.mgmt_target_guid_array) " +
                        " ) tab ) , "
                                       : "-- MOS:Patch\nWITH target_info as(select target_guid from CSP_CURR_GUIDS) , ";
      }
      // replaceFirst is enough here because each marker appears exactly once in this template.
      sql = sql.replaceFirst(exp, replacement);

      exp = "%TABLE_CLAUSE_FOR_TARGET_SQL%";
      replacement = !targetContext ? "" : ("target_info tgt_info, ");

      sql = sql.replaceFirst(exp, replacement);

      exp = "%WHERE_CLAUSE_FOR_TARGET_SQL%";
      replacement = !targetContext ? "" : "and t.target_guid = tgt_info.target_guid ";

      sql = sql.replaceFirst(exp, replacement);

      exp = "%SUPPRESSION_CLAUSE_SQL%";
      replacement =
                  !userHasSuppressions ? ""
                                       : " and not exists (select 1" +
                                           " from mgmt$recom_metric_source s" +
                                           " where s.patch_guid = p.patch_uid and s.target_guid = p.target_guid" +
                                           " and s.exempt_code != 0 and not (exempt_code = 2 and exempt_until <= sysdate)) ";

      sql = sql.replaceFirst(exp, replacement);

      if (classificationListFilter == null)
      {
        // Without a classification filter, patch_md reads only the scoped patch UIDs with no
        // further restriction.
        sql = sql.replaceFirst("%CLASSIFICATION_FILTER_FROM_SQL%", "");
        sql = sql.replaceFirst("%CLASSIFICATION_FILTER_WHERE_SQL%", "");
      }
      else
      {
        // Unpacks the bound MGMT_SHORT_STRING_ARRAY so that only patches whose classification
        // equals one of the array values are kept.
        sql =
            sql.replaceFirst("%CLASSIFICATION_FILTER_FROM_SQL%",
                             "TABLE(CAST( ? AS MGMT_SHORT_STRING_ARRAY)) classification, ");
        sql =
            sql.replaceFirst("%CLASSIFICATION_FILTER_WHERE_SQL%",
                             "and r.classification = classification.column_value ");
      }

      if (targetTypeListFilter == null)
      {
        sql = sql.replaceFirst("%TARGET_TYPE_FILTER_FROM_SQL%", "");
        sql = sql.replaceFirst("%TARGET_TYPE_FILTER_WHERE_SQL%", "");
      }
      else
      {
        // Aliases the unpacked MGMT_IP_TARGET_TYPES array as type, so that only targets of a
        // listed type stay in target_guids.
        sql =
            sql.replaceFirst("%TARGET_TYPE_FILTER_FROM_SQL%",
                             "TABLE(CAST( ? AS MGMT_IP_TARGET_TYPES)) type, ");
        sql =
            sql.replaceFirst("%TARGET_TYPE_FILTER_WHERE_SQL%",
                             "and t.target_type = type.column_value ");
      }

      exp = "%TARGET_NAME_FILTER_SQL%";
      // Matches anywhere in the target name, ignoring case, because the bound value is wrapped in
      // '%' below. For example, "db" becomes "%db%".
      replacement =
                  PatchUtils.isNull(targetNameFilter) ? "" : "and UPPER(t.target_name) like UPPER(?) ";

      sql = sql.replaceFirst(exp, replacement);

      exp = "%PATCH_NUMBER_FILTER_SQL%";
      // Matches anywhere in patch_name, but without any UPPER call, unlike the name and
      // description filters.
      replacement =
                  PatchUtils.isNull(patchNumberFilter) ? "" : "and r.patch_name like ? ";

      sql = sql.replaceFirst(exp, replacement);

      exp = "%DESCRIPTION_FILTER_SQL%";
      replacement =
                  PatchUtils.isNull(descriptionFilter) ? ""
                                                       : "and UPPER(r.abstract) like UPPER(?) ";

      sql = sql.replaceFirst(exp, replacement);

      // In offline mode, only plans marked is_deployable = 1 can make plan_exists 'yes'. In online
      // mode, any PATCH plan counts.
      boolean isOnline = isOnlineMode(emconn);
      exp = "%DEPLOYABLE_PLAN_SQL%";
      replacement = isOnline ? "" : "and p.is_deployable = 1 ";

      sql = sql.replaceFirst(exp, replacement);

      // The bind order follows the text: target GUID, type array, name pattern, classification
      // array, patch number pattern, description pattern, then user GUID. This differs from the
      // order the placeholders were filled in, so adding a filter means placing its parameter by
      // its position in the text.
      ArrayList sqlParams = new ArrayList();

      if (targetContext)
      {
        if (targetGuid != null)
          sqlParams.add(targetGuid);
        else
        {
          queryMap.put("includeOHTargets", true);
          if (configService == null)
            SQLQueryUtils.setFavAndGuidListToConnection(user, emconn, queryMap);
          else
            SQLQueryUtils.setFavAndGuidListToConnection(user, configService, emconn, queryMap);
        }
      }

      Array sqlArray = null;

      if (targetTypeListFilter != null)
      {
        sqlArray =
                  SQLQueryUtils.getSQLArray(emconn, targetTypeListFilter,
                                            "SYSMAN.MGMT_IP_TARGET_TYPES");
        sqlParams.add(sqlArray);
      }

      if (!PatchUtils.isNull(targetNameFilter))
        sqlParams.add("%" + targetNameFilter + "%");

      if (classificationListFilter != null)
      {
        sqlArray =
                  SQLQueryUtils.getSQLArray(emconn, classificationListFilter,
                                            "SYSMAN.MGMT_SHORT_STRING_ARRAY");
        sqlParams.add(sqlArray);
      }

      if (!PatchUtils.isNull(patchNumberFilter))
        sqlParams.add("%" + patchNumberFilter + "%");

      if (!PatchUtils.isNull(descriptionFilter))
        sqlParams.add("%" + descriptionFilter + "%");

      if (userHasSuppressions)
      {
        sqlParams.add(userGuid);
      }

      // Group counts use the unsorted query, since getGroupByData adds its own ORDER BY on the
      // grouped value.
      if (groupBy != null)
      {
        recommendations =
                          getGroupByData(emconn, sql, dateGroupMappings, groupBy,
                                         queryMap, sqlParams);
      }
      else
      {
        // Create the orderby clause
        String uniqueOrderBy = PATCH_UNIQUE_ORDER_BY;
        // Every order clause ends with PATCH_UNIQUE_ORDER_BY, so a page always has a fixed order.
        String orderbySql = getOrderBy(queryMap, colMappingIssues, uniqueOrderBy);

        sql += orderbySql;

        // Both values are needed to fetch one group's rows. If only one of them is set, a normal
        // page is returned instead.
        if (forGroup != null && groupValue != null)
        {
          recommendations =
                            applyGroupForValueSQL(emconn, sql, dateGroupMappings,
                                                  forGroup, groupValue, sqlParams,
                                                  firstRow, lastRow);
        }
        else
        {
          // Wrap the query so every row also carries the total row count
          String finalSql =
                            "-- MOS:Patch\nselect * from\n" + "(\n" + "select\n" +
                                "count(*) over (partition by null) \"total_rows\",\n" +
                                "q.*\n" + "from\n" + "( %FINAL_QUERY_SQL% ) q\n" + ")";

          exp = "%FINAL_QUERY_SQL%";
          // specialReplaceAll inserts the SQL literally; its '$' characters in table names would
          // break a regex replacement.
          finalSql = specialReplaceAll(finalSql, exp, sql);

          Query query = SQLQueryUtils.getQueryWithParams(emconn,
                                                         finalSql,
                                                         sqlParams);
          // Row limits are applied after total_rows is computed, so the total still reflects every
          // matching row.
          query = SQLQueryUtils.applyLimits(query, firstRow, lastRow);
          // Maps each result row to a PatchRecommendation by its quoted column aliases.
          JavaBeanResult.setQueryResultClass(query,
                                             PatchRecommendation.class);
          recommendations = query.getResultList();

        }
      }

    }
    catch (Exception e)
    {
      String message = "***PATCH*** getPatchRecommendationList: ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      throw new PatchBusinessException(message, e);

    }
    finally
    {
      // The CSI-specific EntityManager opened above is closed on every path, including the early
      // empty return and exceptions.
      if (emconn != null)
        emconn.close();

    }
    return recommendations;
  }

  /**
   * Replaces every occurrence of exp with replacement, taken as plain text, so '$' and '\' are
   * kept as written. For sql "a %X% b %X%", exp "%X%" and replacement "$1", the result is "a $1 b
   * $1". A null sql returns "".
   */
  private static String specialReplaceAll(String sql,
                                          String exp,
                                          String replacement)
  {
    if (sql == null) return "";

    final int len = exp.length();
    StringBuffer sb = new StringBuffer();
    // get the first occurrence of exp in sql.
    int found = -1, start = 0;

    // Each match copies the text before it, then the replacement, and moves start past the match
    // so that text is not scanned again.
    while ((found = sql.indexOf(exp, start)) != -1)
    {
      sb.append(sql.substring(start, found));

      sb.append(replacement); // replace this occurrence with
                              // replacement.
      // the replacement is taken literally, so $1..$n in the
      // replacement string are not interpreted.
      // reset start to found+len, i.e. length of exp.
      start = found + len;
    }

    // append rest of string, or whole string if exp string
    // never found.
    sb.append(sql.substring(start));

    return sb.toString();
  }

  /**
   * Builds an ORDER BY from the orderby and ascSort map entries, and always ends it with
   * uniqueOrderby. For orderby "target_name" and ascSort "true", it gives ' ORDER BY
   * lower("target_name") ASC, ' followed by the unique order. For orderby "release_date" with no
   * ascSort, it gives '"release_date" DESC' followed by the unique order.
   */
  private String getOrderBy(Map queryMap, Map colMapping, String uniqueOrderby)
  {
    StringBuffer orderbyQuery = new StringBuffer(250);

    String orderby = (String) queryMap.get("orderby");
    String ascSort = (String) queryMap.get("ascSort");

    if (!PatchUtils.isNull(orderby))
    {
      // The key is lowercased in Locale.US so the lookup does not depend on the default locale.
      String colName = (String) colMapping.get(orderby.toLowerCase(Locale.US));

      if (colName == null)
      {
        // Assume orderby is a column name; strip quotes so it stays a
        // single quoted identifier
        colName = "\"" + orderby.replace("\"", "") + "\"";
      }

      orderbyQuery.append(" ORDER BY ");
      orderbyQuery.append(colName);

      // Descending is the default. Only an ascSort of "true", ignoring case, switches to
      // ascending.
      String orderDirection = " DESC";

      if (ascSort != null)
      {
        if (ascSort.equalsIgnoreCase("true"))
        {
          orderDirection = " ASC";
        }
      }

      orderbyQuery.append(orderDirection);
      orderbyQuery.append(", ");

      // Now add the uniqueOrderBy, so we should always have unique select
      // every time
      orderbyQuery.append(uniqueOrderby);

    }
    else
    {
      // only use uniqueOrderBy
      orderbyQuery.append(" ORDER BY ");
      orderbyQuery.append(uniqueOrderby);
    }

    return orderbyQuery.toString();
  }

  /**
   * Wraps the given query and returns one GroupedVO per distinct value of the group column, with a
   * row count for each. Rows are ordered by value, descending unless ascSort is "true". sqlParams
   * is bound unchanged because the wrapper adds no '?' of its own.
   */
  protected static List getGroupByData(EntityManager emconn,
                                       String sql,
                                       HashMap colMapping,
                                       String groupBy,
                                       Map queryMap,
                                       ArrayList sqlParams)
    throws PatchBusinessException
  {
    String ascSort = (String) queryMap.get("ascSort");

    String newQuery =
      "-- MOS:Patch\nselect a.\"%GROUP_BY%\" \"value\", count(*) \"count\" from (%ORIGINAL_QUERY%) a group by a.\"%GROUP_BY%\"";

    Class className = GroupedVO.class;

    // Grouping by patch name also returns a displayName made of patch type, name and abstract.
    // Because of that, those three columns are all part of the GROUP BY.
    if ("patch_name".equalsIgnoreCase(groupBy))
    {
      newQuery =
          "-- MOS:Patch\nselect a.\"patch_name\" \"value\", a.\"patch_type\" || ' ' || a.\"patch_name\" || ': ' ||  a.\"abstract\" \"displayName\", count(*) \"count\" from (%ORIGINAL_QUERY%) a group by a.\"patch_name\", a.\"patch_type\", a.\"abstract\"";

    }
    else if ("first_violation_date_ms".equalsIgnoreCase(groupBy) ||
      "last_evaluated_date_ms".equalsIgnoreCase(groupBy) ||
      "release_date_ms".equalsIgnoreCase(groupBy) ||
      "requested_date_ms".equalsIgnoreCase(groupBy))
    {
      // Date keys switch to their date column through colMapping, because the bucketing CASE
      // compares against curr_time.
      groupBy =
              (String) colMapping.get(groupBy.toLowerCase(Locale.US));

      // Bucket the dates into days for the last week, then weeks for the last year
      newQuery =
                 "-- MOS:Patch\n" +
                     "select a.\"%GROUP_BY%\" \"value\", count(*) \"count\" from " +
                     "( select CASE " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 0 THEN (cast(TRUNC(curr_time - (0)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 1 THEN (cast(TRUNC(curr_time - (1)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 2 THEN (cast(TRUNC(curr_time - (2)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 3 THEN (cast(TRUNC(curr_time - (3)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 4 THEN (cast(TRUNC(curr_time - (4)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 5 THEN (cast(TRUNC(curr_time - (5)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 6 THEN (cast(TRUNC(curr_time - (6)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 7 THEN (cast(TRUNC(curr_time - (7)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 0) THEN (cast(TRUNC(curr_time - (7 * 0)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 1) THEN (cast(TRUNC(curr_time - (7 * 1)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 2) THEN (cast(TRUNC(curr_time - (7 * 2)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 3) THEN (cast(TRUNC(curr_time - (7 * 3)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 4) THEN (cast(TRUNC(curr_time - (7 * 4)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 5) THEN (cast(TRUNC(curr_time - (7 * 5)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 6) THEN (cast(TRUNC(curr_time - (7 * 6)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 7) THEN (cast(TRUNC(curr_time - (7 * 7)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 8) THEN (cast(TRUNC(curr_time - (7 * 8)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 9) THEN (cast(TRUNC(curr_time - (7 * 9)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 10) THEN (cast(TRUNC(curr_time - (7 * 10)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 11) THEN (cast(TRUNC(curr_time - (7 * 11)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 12) THEN (cast(TRUNC(curr_time - (7 * 12)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 13) THEN (cast(TRUNC(curr_time - (7 * 13)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 14) THEN (cast(TRUNC(curr_time - (7 * 14)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 15) THEN (cast(TRUNC(curr_time - (7 * 15)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 16) THEN (cast(TRUNC(curr_time - (7 * 16)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 17) THEN (cast(TRUNC(curr_time - (7 * 17)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 18) THEN (cast(TRUNC(curr_time - (7 * 18)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 19) THEN (cast(TRUNC(curr_time - (7 * 19)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 20) THEN (cast(TRUNC(curr_time - (7 * 20)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 21) THEN (cast(TRUNC(curr_time - (7 * 21)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 22) THEN (cast(TRUNC(curr_time - (7 * 22)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 23) THEN (cast(TRUNC(curr_time - (7 * 23)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 24) THEN (cast(TRUNC(curr_time - (7 * 24)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 25) THEN (cast(TRUNC(curr_time - (7 * 25)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 26) THEN (cast(TRUNC(curr_time - (7 * 26)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 27) THEN (cast(TRUNC(curr_time - (7 * 27)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 28) THEN (cast(TRUNC(curr_time - (7 * 28)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 29) THEN (cast(TRUNC(curr_time - (7 * 29)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 30) THEN (cast(TRUNC(curr_time - (7 * 30)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 31) THEN (cast(TRUNC(curr_time - (7 * 31)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 32) THEN (cast(TRUNC(curr_time - (7 * 32)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 33) THEN (cast(TRUNC(curr_time - (7 * 33)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 34) THEN (cast(TRUNC(curr_time - (7 * 34)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 35) THEN (cast(TRUNC(curr_time - (7 * 35)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 36) THEN (cast(TRUNC(curr_time - (7 * 36)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 37) THEN (cast(TRUNC(curr_time - (7 * 37)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 38) THEN (cast(TRUNC(curr_time - (7 * 38)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 39) THEN (cast(TRUNC(curr_time - (7 * 39)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 40) THEN (cast(TRUNC(curr_time - (7 * 40)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 41) THEN (cast(TRUNC(curr_time - (7 * 41)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 42) THEN (cast(TRUNC(curr_time - (7 * 42)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 43) THEN (cast(TRUNC(curr_time - (7 * 43)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 44) THEN (cast(TRUNC(curr_time - (7 * 44)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 45) THEN (cast(TRUNC(curr_time - (7 * 45)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 46) THEN (cast(TRUNC(curr_time - (7 * 46)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 47) THEN (cast(TRUNC(curr_time - (7 * 47)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 48) THEN (cast(TRUNC(curr_time - (7 * 48)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 49) THEN (cast(TRUNC(curr_time - (7 * 49)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 50) THEN (cast(TRUNC(curr_time - (7 * 50)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 51) THEN (cast(TRUNC(curr_time - (7 * 51)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 52) THEN (cast(TRUNC(curr_time - (7 * 52)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "ELSE ((cast(TRUNC(curr_time - (7*54)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000) END " +
                     "\"%GROUP_BY%\" FROM (select systimestamp at time zone 'GMT' curr_time from dual) time1, (%ORIGINAL_QUERY%) oQuery ) " +
                     "a group by a.\"%GROUP_BY%\"";
    }

    // The original SQL is put in first. The group placeholder is then replaced across the whole
    // text, which has no other %GROUP_BY% markers.
    newQuery = specialReplaceAll(newQuery, "%ORIGINAL_QUERY%", sql);
    // Quotes are removed from the column name so it cannot close the quoted identifier it is
    // placed in.
    newQuery = newQuery.replaceAll("%GROUP_BY%", groupBy.replace("\"", ""));

    // Now add orderby
    String orderBy = "ORDER BY \"value\" ";

    // Descending by default. Only an ascSort of "true", ignoring case, makes the grouped values
    // ascend.
    String orderDirection = "DESC";

    if (ascSort != null)
    {
      if (ascSort.equalsIgnoreCase("true"))
      {
        orderDirection = "ASC";
      }
    }

    orderBy += orderDirection;

    newQuery += orderBy;
    // The inner query's parameters are bound in their original order, since the wrapper adds no
    // markers.
    Query query = SQLQueryUtils.getQueryWithParams(emconn, newQuery,
                                                   sqlParams);
    JavaBeanResult.setQueryResultClass(query, className);
    return query.getResultList();
  }

  /**
   * Returns the rows of the given query whose group column equals groupValue, within the requested
   * row window. For date keys, each row gets a bucket column named after the mapped date column
   * with "_category" appended, and rows are filtered on that bucket. Results are mapped to
   * PatchRecommendationListWithCategory in that case, and to PatchRecommendation otherwise.
   */
  protected static List applyGroupForValueSQL(EntityManager emconn,
                                              String sql, HashMap colMapping,
                                              String forGroup, String groupValue,
                                              ArrayList sqlParams, int firstRow,
                                              int lastRow)
  {
    String newQuery = "-- MOS:Patch\nselect a.* from (%ORIGINAL_QUERY%) a where a.\"%GROUP_BY%\" = ?";

    Class className = PatchRecommendation.class;

    if ("first_violation_date_ms".equalsIgnoreCase(forGroup) ||
      "last_evaluated_date_ms".equalsIgnoreCase(forGroup) ||
      "release_date_ms".equalsIgnoreCase(forGroup) ||
      "requested_date_ms".equalsIgnoreCase(forGroup))
    {
      // Date keys are switched to their date column so the CASE can compare against curr_time. The
      // bucket label that groupValue must match is the same one getGroupByData produces.
      forGroup =
                 (String) colMapping.get(forGroup.toLowerCase(Locale.US));

      // Same date buckets as the group list, filtered on the chosen bucket
      newQuery =

                 "-- MOS:Patch\n" +
                     "select a.* from " +
                     "( select " +
                     "CASE WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 0 THEN (cast(TRUNC(curr_time - (0)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 1 THEN (cast(TRUNC(curr_time - (1)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 2 THEN (cast(TRUNC(curr_time - (2)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 3 THEN (cast(TRUNC(curr_time - (3)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 4 THEN (cast(TRUNC(curr_time - (4)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 5 THEN (cast(TRUNC(curr_time - (5)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 6 THEN (cast(TRUNC(curr_time - (6)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - 7 THEN (cast(TRUNC(curr_time - (7)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 0) THEN (cast(TRUNC(curr_time - (7 * 0)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 1) THEN (cast(TRUNC(curr_time - (7 * 1)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 2) THEN (cast(TRUNC(curr_time - (7 * 2)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 3) THEN (cast(TRUNC(curr_time - (7 * 3)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 4) THEN (cast(TRUNC(curr_time - (7 * 4)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 5) THEN (cast(TRUNC(curr_time - (7 * 5)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 6) THEN (cast(TRUNC(curr_time - (7 * 6)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 7) THEN (cast(TRUNC(curr_time - (7 * 7)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 8) THEN (cast(TRUNC(curr_time - (7 * 8)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 9) THEN (cast(TRUNC(curr_time - (7 * 9)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 10) THEN (cast(TRUNC(curr_time - (7 * 10)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 11) THEN (cast(TRUNC(curr_time - (7 * 11)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 12) THEN (cast(TRUNC(curr_time - (7 * 12)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 13) THEN (cast(TRUNC(curr_time - (7 * 13)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 14) THEN (cast(TRUNC(curr_time - (7 * 14)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 15) THEN (cast(TRUNC(curr_time - (7 * 15)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 16) THEN (cast(TRUNC(curr_time - (7 * 16)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 17) THEN (cast(TRUNC(curr_time - (7 * 17)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 18) THEN (cast(TRUNC(curr_time - (7 * 18)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 19) THEN (cast(TRUNC(curr_time - (7 * 19)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 20) THEN (cast(TRUNC(curr_time - (7 * 20)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 21) THEN (cast(TRUNC(curr_time - (7 * 21)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 22) THEN (cast(TRUNC(curr_time - (7 * 22)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 23) THEN (cast(TRUNC(curr_time - (7 * 23)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 24) THEN (cast(TRUNC(curr_time - (7 * 24)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 25) THEN (cast(TRUNC(curr_time - (7 * 25)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 26) THEN (cast(TRUNC(curr_time - (7 * 26)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 27) THEN (cast(TRUNC(curr_time - (7 * 27)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 28) THEN (cast(TRUNC(curr_time - (7 * 28)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 29) THEN (cast(TRUNC(curr_time - (7 * 29)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 30) THEN (cast(TRUNC(curr_time - (7 * 30)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 31) THEN (cast(TRUNC(curr_time - (7 * 31)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 32) THEN (cast(TRUNC(curr_time - (7 * 32)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 33) THEN (cast(TRUNC(curr_time - (7 * 33)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 34) THEN (cast(TRUNC(curr_time - (7 * 34)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 35) THEN (cast(TRUNC(curr_time - (7 * 35)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 36) THEN (cast(TRUNC(curr_time - (7 * 36)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 37) THEN (cast(TRUNC(curr_time - (7 * 37)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 38) THEN (cast(TRUNC(curr_time - (7 * 38)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 39) THEN (cast(TRUNC(curr_time - (7 * 39)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 40) THEN (cast(TRUNC(curr_time - (7 * 40)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 41) THEN (cast(TRUNC(curr_time - (7 * 41)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 42) THEN (cast(TRUNC(curr_time - (7 * 42)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 43) THEN (cast(TRUNC(curr_time - (7 * 43)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 44) THEN (cast(TRUNC(curr_time - (7 * 44)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 45) THEN (cast(TRUNC(curr_time - (7 * 45)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 46) THEN (cast(TRUNC(curr_time - (7 * 46)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 47) THEN (cast(TRUNC(curr_time - (7 * 47)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 48) THEN (cast(TRUNC(curr_time - (7 * 48)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 49) THEN (cast(TRUNC(curr_time - (7 * 49)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 50) THEN (cast(TRUNC(curr_time - (7 * 50)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 51) THEN (cast(TRUNC(curr_time - (7 * 51)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "WHEN oQuery.\"%GROUP_BY%\"  > curr_time - (7 * 52) THEN (cast(TRUNC(curr_time - (7 * 52)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 " +
                     "ELSE ((cast(TRUNC(curr_time - (7*54)) as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000) END " +
                     "\"%GROUP_BY_CATEGORY%\", oQuery.* " +
                     "from (select systimestamp at time zone 'GMT' curr_time from dual) time1, (%ORIGINAL_QUERY%) oQuery ) " +
                     "a where a.\"%GROUP_BY_CATEGORY%\" = ?";

      // For example, "first_violation_date_ms" maps to "first_violation_date", and the bucket
      // column becomes "first_violation_date_category".
      String groupByCategory = forGroup + "_category";
      newQuery = newQuery.replaceAll("%GROUP_BY_CATEGORY%", groupByCategory);

      className = PatchRecommendationListWithCategory.class;
    }

    newQuery = specialReplaceAll(newQuery, "%ORIGINAL_QUERY%", sql);
    newQuery = newQuery.replaceAll("%GROUP_BY%", forGroup.replace("\"", ""));
    // groupValue binds the last '?', which is the outermost filter. It is appended to the caller's
    // list itself, so that list grows by one element per call.
    sqlParams.add(groupValue);

    Query query = SQLQueryUtils.getQueryWithParams(emconn, newQuery,
                                                   sqlParams);

    // Limits apply to the filtered group, so firstRow and lastRow page within that one group.
    query = SQLQueryUtils.applyLimits(query, firstRow, lastRow);
    JavaBeanResult.setQueryResultClass(query, className);
    return query.getResultList();
  }

  /**
   * Callers treat only "1" as having suppressions. This body returns "0".
   */
  private String userHasSuppressions(User user, HashMap queryMap,
                                     EntityManager em)
    throws Exception
  {
    String returnVal = "0";

    return returnVal;
  }

  /**
   * The power view comes from the query map's "powerview" entry and may be null.
   */
  protected PowerView getActivePowerview(User user, Map queryMap)
  {
    PowerView pv = (PowerView) queryMap.get("powerview");

    return pv;
  }

  /**
   * The connection is taken from the EntityManager and passed to a new MOS facade, which reports
   * whether the system is in online mode.
   */
  protected boolean isOnlineMode(EntityManager emconn)
  {
    Connection conn = SQLQueryUtils.getConnectionFromEM(emconn);
    IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();
    return mosFacade.isOnlineMode(conn);
  }
  
  /**
   * Chooses which CSIs scope the EntityManager. A power view with a "csi" filter takes priority.
   * Without one, the current user's CSIs are used, and with no user the CSI list is null. Every
   * path passes true as the third argument, and the caller is responsible for closing the manager.
   */
  private EntityManager getCSISpecificEntityManager (EntityManagerFactory pEmf, User user, Map queryMap)
  {
    PowerView pv = (PowerView) queryMap.get("powerview");
    List<CSI> csiList = null;
    
    if (pv != null)
    {
      Map filtersMap = pv.getFilters();
      
      if (filtersMap.containsKey("csi"))
        csiList = Arrays.asList(pv.getCSIFilterArray(user));
    }
    
    if (csiList != null)
      return CCRConnectionCache.getEntityManager(pEmf, csiList, true);
    
    if (user == null)
    {
      return CCRConnectionCache.getEntityManager(pEmf, null, true);      
    }
    else
    {
      return CCRConnectionCache.getEntityManager(pEmf, user.getCsis(), true);
    }
  }
  
  /**
   * Copies power-view choices into the query map when the caller gave neither guid nor guidList.
   * The result is returned in bContinue, which this body leaves true.
   */
  private boolean breakoutFilters(User user, HashMap queryMap)
  {
    boolean bContinue = true;

    PowerView pv = getActivePowerview(user, queryMap);

    if (queryMap.get("guid") == null && queryMap.get("guidList") == null)
    {
      if (pv != null)
      {
        Map filtersMap = pv.getFilters();
          
        // favorites is set to "true" only when the power view is a favorite and also has a
        // "favorite" filter entry. That entry later puts the query in target scope.
        if (pv.isFavorite())
        {
          Filter favFilter = (Filter) filtersMap.get("favorite");
          
          if (favFilter != null)
          {
            queryMap.put("favorites", "true");            
          }
        }
        
        // Pass the power view's selected target types on as the type filter
        String targetTypeList = getValueAsString("target_type", pv);
        // A power view with no target types gives "", so no type filter is set and any existing
        // "type" entry is kept.
        if (targetTypeList != null && targetTypeList.length() > 0)
        {
          queryMap.put("type", targetTypeList);
        }
      }
    }
    return bContinue;
  }

  /**
   * Joins the filter values with commas and drops the trailing comma. For example, ["host",
   * "oracle_database"] becomes "host,oracle_database". With no values, it returns "".
   */
  private String getValueAsString(String type, PowerView pv)
  {
    String temp = "";
    List<String> tempList = getValue(type, pv);
    if (tempList != null && tempList.size() > 0)
    {
      for (String str : tempList)
      {
        temp += str + ",";
      }
      if (temp.length() > 0)
      {
        temp = temp.substring(0, temp.length() - 1);
      }
    }

    return temp;

  }

  /**
   * Collects the value of each ValueObject in the power view's filter with the given key. A
   * missing view, missing filters, missing key or empty value list all give an empty list, never
   * null.
   */
  private List<String> getValue(String type, PowerView pv)
  {
    List<String> tempList = new ArrayList<String>();
    if (pv != null && pv.getFilters() != null &&
        pv.getFilters().size() > 0)
    {
      Map<String, Filter> filters = pv.getFilters();
      Filter filter = filters.get(type);
      if (filter != null)
      {
        ArrayList<ValueObject> list = filter.getValues();
        if (ObjectUtil.notEmpty(list))
        {
          for (ValueObject vo : list)
          {
            tempList.add(vo.getValue());
          }
        }
      }
    }
    return tempList;
  }

  /**
   * Replaces the factory used for entity managers that are opened later.
   */
  public void setEmf(EntityManagerFactory emf)
  {
    this.emf = emf;
  }

  public EntityManagerFactory getEmf()
  {
    return emf;
  }

  /**
   * Returns true for null, for "", and for the text "null" in any letter case, so a value passed
   * as the word null counts as empty.
   */
  public static boolean isNull(String value)
  {
    if (value == null ||
      value.length() == 0 ||
      value.equalsIgnoreCase("null"))
      return true;

    return false;

  }

}
