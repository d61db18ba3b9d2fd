/*
 * Builds search criteria for view objects from filter lists, resolves localized messages, and runs
 * repository queries that gather incident counts, zone members, target GUIDs, privilege checks and
 * add-on checks. Each filter method turns filter entries into SQL-fragment attribute values on one
 * criteria row. Strings are quoted through escapeSqlString and numbers through toSqlNumber, and
 * the criteria are then applied to the view object. Message lookups go through getRscMsg against
 * the bundle named by SSA_CLOUD_MODEL_MSG_FILE and return null on any failure. The add-on check
 * caches one Boolean per plugin id in a shared concurrent map, filled under a lock with a second
 * lookup so a cached answer is reused.
 */
package oracle.sysman.ssa.cloud.model.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.instance.ServiceInstanceIncidentData;
import oracle.sysman.ssa.cloud.model.admin.instance.search.SearchOperator;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersFilter;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersSearchOperator;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersSearchProperty;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersSearchType;
import oracle.sysman.ssa.cloud.model.admin.request.search.SsaXaasRequestFilter;
import oracle.sysman.ssa.cloud.model.admin.request.search.SsaXaasRequestSearchOperator;
import oracle.sysman.ssa.cloud.model.admin.request.search.SsaXaasRequestSearchProperty;
import oracle.sysman.ssa.cloud.model.admin.request.search.SsaXaasRequestSearchType;
import oracle.sysman.ssa.cloud.model.admin.zone.SsaTargetData;
import oracle.sysman.ssa.cloud.model.admin.zone.SsaZoneIncidentData;

/**
 *      Class SsaCloudModelUtil defines the utility methods for SSACloudmodel.
 *      This class provides helper methods to pick right criteria based on search types and 
 *      projects the same on view objects.
 */
public class SsaCloudModelUtil
{
  /**
   * Base name of the resource bundle that the message helpers pass to ResourceBundle.getBundle.
   */
  public static final String SSA_CLOUD_MODEL_MSG_FILE = "oracle.sysman.ssa.cloud.model.SsaCloudModelMsg";

  private static Logger   LOGGER                      = Logger
                                                          .getLogger(SsaCloudModelUtil.class);

  /**
   * Per-plugin-id cache of the deployment check. Entries are written only after a query succeeds,
   * so a failed check is tried again on the next call.
   */
  private static Map<String, Boolean> m_isAddonInstalled = new ConcurrentHashMap<String, Boolean>();

  /**
   * Monitor for cache misses in isAddOnInstalled; it is one shared object, so misses for different
   * plugin ids run one at a time.
   */
  private static Boolean m_lock                          = true;

  private static final String CAT_ADDON_PLUGIN_ID = "oracle.sysman.emct";

  private static final String ADDON_INSTALL_DESTINATION_TYPE = "Repository";

  /**
   * The plugin id is bound as parameter 1 and the destination type is a constant folded into the
   * text, so any matching row means the plugin is deployed with that destination type.
   */
  private static final String ADDON_INSTALL_CHECK_QUERY = "select plugin_id from GC_CURRENT_DEPLOYED_PLUGIN " +
    " where plugin_id = ? and destination_type = '" + ADDON_INSTALL_DESTINATION_TYPE + "'";

  public static final String STATUS_DOWN = "0";
  public static final String STATUS_UP = "1";
  public static final String STATUS_BLACKOUT = "5";
  public static final String STATUS_PENDING = "6";
  /**
   * Populates criteria for search based on filter info
   * @param ssaXaasRequestFilterList
   * @param vo
   */
  public static void setViewCriteriaFromFilter(List ssaXaasRequestFilterList,
      ViewObject vo)
  {
    // Every filter writes into one shared criteria row, so all conditions end up together in that
    // row, and a later filter on the same column alias replaces the earlier value. A null list or
    // view object returns without touching the view object's criteria.
    if (ssaXaasRequestFilterList == null || vo == null) return;

    ViewCriteria vc = vo.createViewCriteria();
    SsaXaasRequestSearchProperty searchProperty = null;
    SsaXaasRequestSearchOperator searchOp = null;
    Object value = null;
    String columnAlias = null;
    SsaXaasRequestSearchType searchType = null;
    
   // Created once before the loop and added to the criteria only after every filter has been
   // processed.
   ViewCriteriaRow vcRow = vc.createViewCriteriaRow();

    for (Object obj : ssaXaasRequestFilterList)
    {
      // Entries are cast without a check, so an element that is not a request filter throws
      // ClassCastException.
      SsaXaasRequestFilter ssaXaasRequestFilter = (SsaXaasRequestFilter) obj;
      if (ssaXaasRequestFilter == null) continue;;

      searchProperty = ssaXaasRequestFilter.getSearchProperty();
      searchOp = ssaXaasRequestFilter.getSelectedSearchOperator();
      value = ssaXaasRequestFilter.getValue();
      // A filter with no property or no column alias is skipped, because the alias names the row
      // attribute that carries the condition.
      if (searchProperty == null) continue;

      columnAlias = searchProperty.getColumnAlias();
      searchType = searchProperty.getSearchType();
      if ((columnAlias == null) || (columnAlias.isEmpty()))
      {
        continue;
      }

      // Each attribute value is a SQL fragment that starts with the operator. For example, EQUALS
      // with value O'Brien gives = 'O''Brien'. An operator with no case here leaves the attribute
      // unset.
      switch (searchType)
      {
      case STRING:
        switch (searchOp)
        {
        case EQUALS:
          vcRow.setAttribute(columnAlias, "= '" + escapeSqlString(value) + "'");
          break;
        case NOT_EQUALS:
          vcRow.setAttribute(columnAlias, "<> '" + escapeSqlString(value) + "'");
          break;
        case NOT_IN:
          // IN and NOT IN expect a list of strings, and each item is escaped and quoted; [a, b]
          // becomes NOT IN ('a','b'). A null or empty list sets the attribute to null.
          List<String> valueList = (List) value;
          String strValue = null;
          if ((valueList != null) && (!valueList.isEmpty()))
          {
            strValue = " NOT IN (";
            for (int i = 0; i < valueList.size(); i++)
            {
              if (i == 0)
              {
                strValue += "'" + escapeSqlString(valueList.get(i)) + "'";
              }
              else
              {
                strValue += ",'" + escapeSqlString(valueList.get(i)) + "'";
              }
            }
            strValue += ")";
          }
          vcRow.setAttribute(columnAlias,strValue );
          break;
        case IN:
          valueList = (List) value;
          strValue = null;
          if ((valueList != null) && (!valueList.isEmpty()))
          {
            strValue = " IN (";
            for (int i = 0; i < valueList.size(); i++)
            {
              if (i == 0)
              {
                strValue += "'" + escapeSqlString(valueList.get(i)) + "'";
              }
              else
              {
                strValue += ",'" + escapeSqlString(valueList.get(i)) + "'";
              }
            }
            strValue += ")";
          }
          vcRow.setAttribute(columnAlias,strValue );
          break;
        }
        break;
      case NUMBER:
        switch (searchOp)
        {
        case NUMERIC_EQUALS:
          // toSqlNumber keeps Number values as they are and parses other values as doubles. The
          // integer 5 gives = 5, while the string 5 gives = 5.0, and text that cannot be parsed
          // throws NumberFormatException.
          vcRow.setAttribute(columnAlias, "= " + toSqlNumber(value));
          break;
        case NUMERIC_GT:
          vcRow.setAttribute(columnAlias, "> " + toSqlNumber(value));
          break;
        case NUMERIC_LT:
          vcRow.setAttribute(columnAlias, "< " + toSqlNumber(value));
          break;
        case NUMERIC_GT_EQUAL_TO:
          vcRow.setAttribute(columnAlias, ">= " + toSqlNumber(value));
          break;
        case NUMERIC_LT_EQUAL_TO:
          vcRow.setAttribute(columnAlias, "<= " + toSqlNumber(value));
          break;
        case NUMERIC_BETWEEN:
          // BETWEEN needs exactly two strings, each parsed as a double; [1, 10] gives BETWEEN 1.0
          // AND 10.0. A list of any other size leaves the attribute null.
          List<String> valueList = (List) value;
          String strValue = null;
          if ((valueList != null) && (valueList.size() == 2))
          {
            strValue = " BETWEEN ";
            for (int i = 0; i < valueList.size(); i++)
            {
              if (i == 0)
              {
                strValue += Double.parseDouble(valueList.get(i));
              }
              else
              {
                strValue += " AND " + Double.parseDouble(valueList.get(i));
              }
            }
          }
          vcRow.setAttribute(columnAlias,strValue);
          break;
        }
        break;
      case GUID:
        switch (searchOp)
        {
        // GUID values are quoted and escaped the same way as STRING equality.
        case EQUALS:
          vcRow.setAttribute(columnAlias, "= '" + escapeSqlString(value) + "'");
          break;
        case NOT_EQUALS:
          vcRow.setAttribute(columnAlias, "<> '" + escapeSqlString(value) + "'");
          break;
        }
      }
    }
    // The single row is added only once, after the loop, and the criteria are then applied to the
    // view object; running the query is left to the caller.
    vc.addElement(vcRow);
    vo.applyViewCriteria(vc);
    return;
  }
  
  /**
   * Populates criteria for search based on filter info
   * @param filterList
   * @param vo
   */
  public static void setViewCriteriaForCloudMembers(List<SsaCloudadminMembersFilter> filterList, 
      ViewObject vo)
  {
    // Builds cloud-member criteria with the same fragment format as the request filters and adds
    // NUMERIC_NULL. A null list or view object returns at once.
    if (filterList == null || vo == null) return;

    ViewCriteria vc = vo.createViewCriteria();

    SsaCloudadminMembersSearchProperty searchProperty = null;
    SsaCloudadminMembersSearchOperator searchOp = null;
    Object value = null;
    String columnAlias = null;
    SsaCloudadminMembersSearchType searchType = null;

    ViewCriteriaRow vcRow = vc.createViewCriteriaRow();

    for (SsaCloudadminMembersFilter filter : filterList)
    {

      // Null filters, filters without a property and filters without a column alias are skipped.
      if (filter == null) continue;;

      searchProperty = filter.getSearchProperty();
      searchOp = filter.getSelectedSearchOperator();
      value = filter.getValue();
      if (searchProperty == null) continue;

      columnAlias = searchProperty.getColumnAlias();
      searchType = searchProperty.getSearchType();
      if ((columnAlias == null) || (columnAlias.isEmpty()))
      {
        continue;
      }

      switch (searchType)
      {
      case STRING:
        switch (searchOp)
        {
        case EQUALS:
          vcRow.setAttribute(columnAlias, "= '" + escapeSqlString(value) + "'");
          break;
        case NOT_EQUALS:
          vcRow.setAttribute(columnAlias, "<> '" + escapeSqlString(value) + "'");
          break;
        }
      case NUMBER:
        switch (searchOp)
        {
        case NUMERIC_EQUALS:
          vcRow.setAttribute(columnAlias, "= " + toSqlNumber(value));
          break;
        case NUMERIC_GT:
          vcRow.setAttribute(columnAlias, "> " + toSqlNumber(value));
          break;
        case NUMERIC_LT:
          vcRow.setAttribute(columnAlias, "< " + toSqlNumber(value));
          break;
        case NUMERIC_GT_EQUAL_TO:
          vcRow.setAttribute(columnAlias, ">= " + toSqlNumber(value));
          break;
        case NUMERIC_LT_EQUAL_TO:
          vcRow.setAttribute(columnAlias, "<= " + toSqlNumber(value));
          break;
        case NUMERIC_BETWEEN:
        {
          // Only a list of exactly two strings produces BETWEEN low AND high with both bounds
          // parsed as doubles; any other size leaves null.
          List<String> valueList = (List) value;
          String strValue = null;
          if ((valueList != null) && (valueList.size() == 2))
          {
            strValue = " BETWEEN ";
            for (int i = 0; i < valueList.size(); i++)
            {
              if (i == 0)
              {
                strValue += Double.parseDouble(valueList.get(i));
              }
              else
              {
                strValue += " AND " + Double.parseDouble(valueList.get(i));
              }
            }
          }
          vcRow.setAttribute(columnAlias, strValue);
          break;
        }
        // NUMERIC_NULL ignores the filter value and writes IS NULL as the condition.
        case NUMERIC_NULL:
          vcRow.setAttribute(columnAlias, " IS NULL");          
        }
      }
    
      // The row is added and the criteria applied inside the loop, once for each filter that
      // reaches this point.
      vc.addElement(vcRow);
      vo.applyViewCriteria(vc);
    }
  
    return;
  }


  
  /**
   * Populates criteria for search based on filter info
   * @param filterList
   * @param vo
   */
  public static void setViewCriteria(List<SearchFilter> filterList, ViewObject vo)
  {
    // Generic variant over SearchFilter that supports STRING, NUMBER and GUID properties, using
    // the same fragments as setViewCriteriaFromFilter but without IN lists.
    if (filterList == null || vo == null) return;

    ViewCriteria vc = vo.createViewCriteria();
    SearchProperty searchProperty = null;
    SearchOperator searchOp = null;
    Object value = null;
    String columnAlias = null;
    SearchType searchType = null;

    // One shared row collects every condition and is applied once after the loop.
    ViewCriteriaRow vcRow = vc.createViewCriteriaRow();

    for (SearchFilter filter : filterList)
    {
      if (filter == null) continue;;

      searchProperty = filter.getSearchProperty();
      searchOp = filter.getSelectedSearchOperator();
      value = filter.getValue();
      if (searchProperty == null) continue;

      columnAlias = searchProperty.getColumnAlias();
      searchType = searchProperty.getSearchType();
      if ((columnAlias == null) || (columnAlias.isEmpty()))
      {
        continue;
      }

      switch (searchType)
      {
      case STRING:
        switch (searchOp)
        {
        case EQUALS:
          vcRow.setAttribute(columnAlias, "= '" + escapeSqlString(value) + "'");
          break;
        case NOT_EQUALS:
          vcRow.setAttribute(columnAlias, "<> '" + escapeSqlString(value) + "'");
          break;
        }
        break;
      case NUMBER:
        switch (searchOp)
        {
        case NUMERIC_EQUALS:
          // For example, a Number value 3 with NUMERIC_EQUALS gives = 3, and the string 3 gives =
          // 3.0.
          vcRow.setAttribute(columnAlias, "= " + toSqlNumber(value));
          break;
        case NUMERIC_GT:
          vcRow.setAttribute(columnAlias, "> " + toSqlNumber(value));
          break;
        case NUMERIC_LT:
          vcRow.setAttribute(columnAlias, "< " + toSqlNumber(value));
          break;
        case NUMERIC_GT_EQUAL_TO:
          vcRow.setAttribute(columnAlias, ">= " + toSqlNumber(value));
          break;
        case NUMERIC_LT_EQUAL_TO:
          vcRow.setAttribute(columnAlias, "<= " + toSqlNumber(value));
          break;
        // Two values are required; [2, 4] gives BETWEEN 2.0 AND 4.0, and any other count leaves
        // the attribute null.
        case NUMERIC_BETWEEN:
          List<String> valueList = (List) value;
          String strValue = null;
          if ((valueList != null) && (valueList.size() == 2))
          {
            strValue = " BETWEEN ";
            for (int i = 0; i < valueList.size(); i++)
            {
              if (i == 0)
              {
                strValue += Double.parseDouble(valueList.get(i));
              }
              else
              {
                strValue += " AND " + Double.parseDouble(valueList.get(i));
              }
            }
          }
          vcRow.setAttribute(columnAlias, strValue);
          break;
        }
        break;
      case GUID:
        switch (searchOp)
        {
        case EQUALS:
          vcRow.setAttribute(columnAlias, "= '" + escapeSqlString(value) + "'");
          break;
        case NOT_EQUALS:
          vcRow.setAttribute(columnAlias, "<> '" + escapeSqlString(value) + "'");
          break;
        }
      }
    }
    vc.addElement(vcRow);
    vo.applyViewCriteria(vc);
    return;
  }


  public static String getSsaCloudModelRsc()
  {
    return SSA_CLOUD_MODEL_MSG_FILE;
  }


  /**
   * Resolves the message in the locale of the current execution context. It returns null when the
   * key is blank or the lookup fails.
   */
  public static String getSsaCloudModelMsg(String msgId)
  {
    return getRscMsg(EMExecutionContext.getExecutionContext().getLocale(),
        getSsaCloudModelRsc(), msgId);
  }

  /**
   * Formats with MessageFormat; a null or empty args array yields null rather than the unformatted
   * text.
   */
  public static String getSsaCloudModelMsg(String msgId, Object[] args)
  {
    return getRscMsg(EMExecutionContext.getExecutionContext().getLocale(),
        getSsaCloudModelRsc(), msgId, args);
  }

  public static String getSsaCloudModelMsg(String msgId, Locale locale)
  {
    return getRscMsg(locale, getSsaCloudModelRsc(), msgId);
  }

  private static String getRscMsg(Locale locale, String fullyQualifiedClass,
      String msgId)
  {
    String msgVal = null;
    try
    {
      // A null locale or blank key skips the lookup. A missing bundle, a missing key or any other
      // exception is swallowed and reported as null.
      if ((locale != null) && (!isEmpty(msgId)))
      {
        ResourceBundle rb = ResourceBundle.getBundle(fullyQualifiedClass,
            locale);
        msgVal = rb.getString(msgId);
      }
    }
    catch (Exception e)
    {
      msgVal = null;
    }

    return msgVal;
  }

  private static String getRscMsg(Locale locale, String fullyQualifiedClass,
      String msgId, Object[] args)
  {
    String baseMsg = null;
    String msgVal = null;
    try
    {
      // All three inputs must be present, because the pattern is always passed through
      // MessageFormat with the arguments.
      if ((locale != null) && (!isEmpty(msgId)) && (!isEmpty(args)))
      {
        ResourceBundle rb = ResourceBundle.getBundle(fullyQualifiedClass,
            locale);
        baseMsg = rb.getString(msgId);
        msgVal = MessageFormat.format(baseMsg, args);
      }
    }
    catch (Exception e)
    {
      msgVal = null;
    }
    return msgVal;
  }

  public static boolean isEmpty(String s)
  {
    boolean ret = false;
    // Whitespace-only text counts as empty, so "  " gives true.
    if ((s == null) || ((s != null) && (s.trim().equals(""))))
    {
      ret = true;
    }

    return ret;
  }

  public static boolean isEmpty(Object[] objArray)
  {
    return ((objArray == null) || (objArray.length == 0));
  }

  /**
   * Judged by the object's toString text, so an object whose text is blank counts as empty.
   */
  public static boolean isEmpty(Object obj)
  {
    if (obj == null) return true;
    return isEmpty(obj.toString());
  }

  public static boolean isEmpty(Collection coll)
  {
    if ((coll == null) || ((coll != null) && (coll.isEmpty()))) return true;
    return false;
  }


  /**
   * Get the quoted and delimited String.
   *
   * @param list
   */
  public static String getQuotedCommaSeparatedList(List<String> list)
  {
    // Items are escaped, quoted and joined with a comma and a space, so [a, b'c] gives 'a',
    // 'b''c'. An empty list gives an empty string, and a null list throws NullPointerException.
    StringBuffer strBuffer = new StringBuffer();
    for (String str : list)
    {
      strBuffer.append("'").append(escapeSqlString(str)).append("'").append(", ");
    }
    // Removes the trailing comma and space left by the last item.
    if (strBuffer.length() > 0)
      strBuffer.delete(strBuffer.length() - 2, strBuffer.length());

    return strBuffer.toString();
  }

  /**
   * Doubles single quotes so the value can be placed inside a SQL string literal.
   */
  private static String escapeSqlString(Object value)
  {
    // A null value becomes the text null, so EQUALS on a null value compares against the literal
    // 'null'.
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * Renders the value as a SQL numeric literal.
   */
  private static String toSqlNumber(Object value)
  {
    // Null becomes the word null and Number values keep their own text. Other values are trimmed
    // and parsed as double, so " 7 " becomes 7.0.
    if (value == null || value instanceof Number)
    {
      return String.valueOf(value);
    }
    return String.valueOf(Double.parseDouble(value.toString().trim()));
  }

  public static String getTargetGuid(String targetName, String targetType,
      Connection conn) throws Exception
  {

    String retString = null;
    // Builds an entity key from the type and name and asks the entity manager for its GUID over
    // the given connection.
    EntityManager entityManager = EntityManager.instance();

    if (entityManager == null)
    {
      throw new Exception("Error getting Entity Manager.");
    }

    ManageableEntity entity = new ManageableEntity(targetType, targetName);
    if (entity == null)
    {
      throw new Exception("Error getting ManageableEntity.");
    }
    retString = entityManager.getEntityGuid(conn, entity);

    return retString;
  }

  /**
   * Obtains the JDBC connection behind the application module's transaction.
   */
  public static Connection getConnection(ApplicationModuleImpl am)
  {
    try
    {
      // Borrows the connection from a statement made on the module's transaction; closing a
      // statement under JDBC leaves its connection open. Any failure is rethrown as
      // IllegalArgumentException.
      Statement stmt = am.getDBTransaction().createStatement(-1);
      Connection conn = stmt.getConnection();
      stmt.close();
      return conn;
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException(e);
    }
  }

  /**
   * Fetches map of target_guid and ServiceInstanceIncidentData.
   * 
   * @return Map<String, ServiceInstanceIncidentData>  
   */
  public static Map<String, ServiceInstanceIncidentData> fetchServiceInstanceIncidentsCount(
      Connection conn) throws Exception
  {
    // Counts open incidents per service instance. Each DECODE adds 1 for a row of the given
    // severity or escalation flag, so severity 32 rows add to fatal_count and severity 16 rows add
    // to critical_count. Instances with no open incidents return no row and are absent from the
    // map.
    final String sql =
        "SELECT interested.instance_guid as target_guid, "+
        "SUM(DECODE(inc.severity,32,1,0)) as fatal_count, "+
        "SUM(DECODE(inc.severity,16,1,0)) as critical_count, "+
        "SUM(DECODE(inc.severity,8,1,0)) as warning_count, "+
        "SUM(DECODE(inc.IS_ESCALATED,1,1,0)) as escalated_count "+
        "FROM GC_OPEN_INCIDENT_TARGET INCTARGET, "+
        "SSA_XAAS_SERVICE_INSTANCES INTERESTED, "+
        "GC_OPEN_INCIDENTS inc "+
        "WHERE incTarget.target_guid = interested.instance_guid "+
        "AND INCTARGET.INCIDENT_ID = INC.INCIDENT_ID GROUP BY interested.instance_guid";

    Map<String, ServiceInstanceIncidentData> guidToIncidents =
        new HashMap<String, ServiceInstanceIncidentData>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(sql);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        String targetGuid = rs.getString("target_guid");
        int fatalCount = rs.getInt("fatal_count");
        int criticalCount = rs.getInt("critical_count");
        int warningCount = rs.getInt("warning_count");
        int escalatedCount = rs.getInt("escalated_count");

        ServiceInstanceIncidentData incident =
            new ServiceInstanceIncidentData(targetGuid, fatalCount,
                criticalCount, warningCount, escalatedCount);
        guidToIncidents.put(targetGuid, incident);
      }
    }
    catch (Exception e)
    {
      // The failure is logged and rethrown unchanged after the statement and result set are
      // closed.
      LOGGER.severe("Error loading incidents count for service instances: ", e); 
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return guidToIncidents;
  }

  /**
   * Fetches set of ssa zone incidents.
   * 
   * @param conn
   * @return Map<String,SsaZoneIncidentData>
   * @throws Exception
   */
  public static Map<String, SsaZoneIncidentData> fetchZoneIncidentsCount(
      Connection conn) throws Exception
  {

    // Calls a stored function whose result comes back as a cursor through parameter 1.
    final String sql =
        "BEGIN ? :=EM_SSA_XAAS.GET_SSAZONE_INCIDENTS; end;";

    OracleCallableStatement cs = null;
    ResultSet rs = null;

    String tgtGuid = null;
    int fatalCnt = 0;
    int cricCnt = 0;
    int wrnCnt = 0;
    int escCnt = 0;

    Map<String, SsaZoneIncidentData> zoneGuidToIncidents = null;

    try
    {
      // execute the pl/sql query, get the cursor object and store into resultset
      cs = (OracleCallableStatement) conn.prepareCall(sql);
      // Parameter 1 must be registered as a cursor before execute, so that getCursor can read it
      // as a result set.
      cs.registerOutParameter(1, OracleTypes.CURSOR);
      cs.execute();
      rs = cs.getCursor(1);
      // Column positions are looked up once before the row loop rather than by name on every row.
      int tgIdx = rs.findColumn("target_guid");
      int fatal_countIdx = rs.findColumn("fatal_count");
      int critical_countIdx = rs.findColumn("critical_count");
      int warning_countIdx = rs.findColumn("warning_count");
      int escalated_countIdx = rs.findColumn("escalated_count");

      // The map is created only after the cursor opens, so a caller gets either a map or an
      // exception.
      zoneGuidToIncidents = new HashMap<String, SsaZoneIncidentData>();
      while (rs.next())
      {
        tgtGuid = rs.getString(tgIdx);
        fatalCnt = rs.getInt(fatal_countIdx);
        cricCnt = rs.getInt(critical_countIdx);
        wrnCnt = rs.getInt(warning_countIdx);
        escCnt = rs.getInt(escalated_countIdx);

        zoneGuidToIncidents.put(tgtGuid, new SsaZoneIncidentData(tgtGuid,
            fatalCnt, cricCnt, wrnCnt, escCnt));
      }
    }
    catch (Exception exp)
    {
      LOGGER.severe("Error loading incidents count for ssa zones: ", exp); 
      throw exp;
    }
    finally
    {
      JDBCUtil.close(cs, rs);
    }

    return zoneGuidToIncidents;
  }

  /**
   * Fetches ssa zone members from db.
   * 
   * @param conn
   * @return Map<String, List<SsaTargetData>>
   * @throws Exception
   */
  public static Map<String, List<SsaTargetData>> fetchZoneMembersInfo(
      Connection conn) throws Exception
  {
    // Joins zone targets to their members through application_contains associations and keeps only
    // member types listed in the zone member-type table. Each row is one zone and member pair.
    final String sql =
        " select zone.target_guid as parent_zone_guid, mem.target_guid, mem.target_type "+
        "             from mgmt$target zone, mgmt$target mem,  gc$assoc_instances assoc, ssa_zone_type_member_types mty "+
        "            where zone.target_guid = assoc.source_me_guid "+
        "              and zone.target_type = 'self_service_zone' "+
        "              and mem.target_guid = assoc.dest_me_guid  "+
        "              and mem.target_type = mty.member_type "+
        "              and assoc.assoc_type = 'application_contains'";

    PreparedStatement ps = null;
    ResultSet rs = null;

    String zoneGuid = null;
    String tgtGuid = null;
    String tgtType = null;
    Map<String, List<SsaTargetData>> zoneMembers = null;

    List<SsaTargetData> members = null;
    SsaTargetData member = null;

    try
    {
      ps = conn.prepareStatement(sql);
      rs = ps.executeQuery();
      zoneMembers = new HashMap<String, List<SsaTargetData>>();

      while (rs.next())
      {
        zoneGuid = rs.getString("parent_zone_guid");
        tgtGuid = rs.getString("target_guid");
        tgtType = rs.getString("target_type");


        // Rows are grouped by zone GUID, either appending to the existing list or starting a new
        // one. Repeating the put on each row stores the same list again. Zones without members do
        // not appear.
        members = zoneMembers.get(zoneGuid);
        if (members == null)
          members = new ArrayList<SsaTargetData>();
        member = new SsaTargetData(tgtGuid);
        member.setTargetType(tgtType);
        members.add(member);
        zoneMembers.put(zoneGuid, members);
      }
    }
    catch (Exception exp)
    {
      LOGGER.severe("Error loading members count for ssa zones: ", exp); 
      throw exp;
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }

    return zoneMembers;
  }


  /**
   * Gets Display names for the literals.
   * 
   * @param locale
   * @param bool
   * @return String
   */
  public static String getBooleanDisplayName(Locale locale, boolean bool)
  {
    // Returns the localized YES or NO text for the given locale, or null if the lookup fails.
    String disp = "";
    if (bool)
       disp = getSsaCloudModelMsg("YES",locale);
    else
       disp = getSsaCloudModelMsg("NO",locale);
    return disp;
  }
  
  /**
   * Tells if the add on is installed or not.
   * 
   * @param pluginId
   * @return boolean
   */
  private static boolean isAddOnInstalled(String pluginId) 
  {

    // The fast path reads the concurrent map without taking the lock.
    Boolean installed = m_isAddonInstalled.get(pluginId);
    if (installed != null)
    {
      LOGGER.fine("Cache hit for is plugin installed " + pluginId + ": "
          + installed);
      return installed;
    }
    synchronized (m_lock)
    {
      // check again
      installed = m_isAddonInstalled.get(pluginId);
      if (installed != null)
      {
        LOGGER.fine("Cache hit for is plugin installed " + pluginId + ": "
            + installed);
        return installed;
      }
      // cache miss
      Connection conn = null;
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      try
      {
        conn = getConnection();
        pstmt = conn.prepareStatement(ADDON_INSTALL_CHECK_QUERY);
        pstmt.setString(1, pluginId);
        rs = pstmt.executeQuery();
        // Any returned row counts as installed; no row caches false.
        if (rs.next())
        {
          m_isAddonInstalled.put(pluginId, Boolean.TRUE);
          LOGGER.fine("Non Cache hit for is plugin installed " + pluginId
              + ": true");
          return true;
        }
        else
        {
          m_isAddonInstalled.put(pluginId, Boolean.FALSE);
          LOGGER.fine("Non Cache hit for is plugin installed " + pluginId
              + ": false");
          return false;
        }
      }
      catch (Exception ex)
      {
        LOGGER.severe(
            "Exception while performing AddOn install check for plugin : "
                + pluginId + ": " + ex.getMessage(), ex);
        // A failed query reports false without caching it, so the check runs again on the next
        // call.
        return false;
      }
      finally
      {
        JDBCUtil.close(pstmt, rs);
      }
    }
  }
  /**
  * Checks if the current user can see a 'cloud' target.
  */
  public static boolean hasCloudViewPriv() 
  {
    boolean hasPriv = false;
    // The result depends on which targets the security-context connection can see: a visible cloud
    // target with a non-blank GUID grants the privilege.
    final String sql = "select target_guid from mgmt_targets where target_type = 'cloud'";
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    String targetGuid = null;
    try
    {
      conn = getConnection();
      ps = conn.prepareCall(sql);
      rs = ps.executeQuery();

      // Only the GUID from the last row is kept; an empty result leaves it null.
      while (rs.next())
      {
        targetGuid = rs.getString("target_guid");
      }
      if(targetGuid == null || targetGuid.trim().isEmpty()) 
      {
      }
      else 
      {
        hasPriv = true;
      }
    }
    catch (Exception exp)
    {
      // Errors are logged, and the method reports no privilege.
      LOGGER.severe("Exception while checking Mwaas and Dbaas cloud target data  : ", exp); 
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }

    return hasPriv;
  }
  /**
   * The connection comes from the current security context rather than from an application
   * module's transaction.
   */
  public static Connection getConnection() throws SQLException
  {
        EMSecurityContext.getSecurityContext();
        return EMSecurityContext.getConnection();
  }
  public static boolean isCATAddOnInstalled()
  {
    // Checks the fixed plugin id in CAT_ADDON_PLUGIN_ID, and the answer is cached by
    // isAddOnInstalled once a query succeeds.
    return isAddOnInstalled(CAT_ADDON_PLUGIN_ID);
  }
}
