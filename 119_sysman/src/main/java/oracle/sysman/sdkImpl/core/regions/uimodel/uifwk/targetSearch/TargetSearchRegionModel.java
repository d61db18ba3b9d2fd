package oracle.sysman.sdkImpl.core.regions.uimodel.uifwk.targetSearch;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.annotation.PostConstruct;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.uifwk.pojo.util.SDKUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * The controller for the Target Search Table. Can pre-select the category of target types for which
 * targets are to be searched and retrieved using setCategory. Can pre-define search parameters by
 * specifying the target name string and/or the list of target type codes.
 * 
 */
public class TargetSearchRegionModel
{
  private static Logger s_log = Logger.getLogger(TargetSearchRegionModel.class);

  /** Name under which the region model instance will be stored */
  public static final String BEAN_NAME = "pageFlowScope.sdk_TargetSearchRegionModel";

  private final static int DEFAULT_TABLE_THRESHOLD = 2000;

  // for target name search qualifiers
  /** Constant indicating a contains match (case-insensitive) for target name search */
  public static final String CONTAINS = "contains";
  /** Constant indicating a starts with match (case-insensitive) for target name search */
  public static final String STARTS_WITH = "startsWith";
  /** Constant indicating a ends with match (case-insensitive) for target name search */
  public static final String ENDS_WITH = "endsWith";
  /** Constant indicating an exact equals match (case-insensitive) for target name search */
  public static final String EQUALS = "equals";

  /**
   * Wraps the base query so every row carries the total match count in column 1 while only the
   * first ? rows are returned; name and type are then columns 2 and 3.
   */
  private static final String QUERY_POSTFIX =
    " ) SELECT (SELECT COUNT(*) FROM base), target_name, target_type FROM base"
      + " WHERE ROWNUM <= ?";

  /**
   * The equals query has no count wrapper, so name and type are columns 1 and 2 and no row-limit
   * bind is set.
   */
  private static final String QUERY_NAME_EQUALS_AND_TYPES =
    "SELECT target_name, target_type FROM mgmt_targets WHERE NLS_UPPER(target_name) = NLS_UPPER(?)"
      + " AND target_type IN (";

  /**
   * Both LIKE queries are left open at the IN list; the caller appends one placeholder per type
   * and the closing parenthesis.
   */
  private static final String QUERY_NAME_AND_TYPES =
    "WITH base AS (SELECT target_name, target_type FROM mgmt_targets WHERE"
      + " NLS_UPPER(target_name) LIKE NLS_UPPER(?) AND target_type IN (";

  private static final String QUERY_JUST_TYPES =
    "WITH base AS (SELECT target_name, target_type FROM mgmt_targets WHERE"
      + " target_type IN (";

  /**
   * Lists only the types of the given category that have at least one target, each once.
   */
  private final static String TARGET_TYPES_QUERY =
    "SELECT UNIQUE m.target_type FROM mgmt_targets m WHERE"
      + " m.target_type IN (SELECT c.target_type FROM gc$target_type_categories c"
      + " WHERE c.category = ?)";

  /**
   * Sorts by localized label, with category-specific types first and null labels last.
   */
  private final TargetTypeInfoComparator TARGETTYPEINFO_COMPARATOR =
    new TargetTypeInfoComparator();

  private Set<String> m_typesOnTop = new HashSet<String>();

  private String m_category;

  /**
   * Specify the category of targets that are to be shown (All, Servers, Databases etc.)
   * 
   * @param category
   */
  public void setCategory(String category)
  {
    m_category = category;
  }

  /**
   * @return the category
   */
  public String getCategory()
  {
    return m_category;
  }

  private List<TargetInfo> m_targets;

  /**
   * @return the targets
   */
  public List<TargetInfo> getTargets()
  {
    return m_targets;
  }

  private String m_targetName;

  /**
   * @return the target name
   */
  public String getTargetName()
  {
    return m_targetName;
  }

  /**
   * @param name
   *          the target name search string
   */
  public void setTargetName(String name)
  {
    m_targetName = name;
  }

  private String m_targetNameSearchQualifer; // contains, startsWith, endsWith or equals

  /**
   * @return the target name qualifier
   */
  public String getTargetNameSearchQualifer()
  {
    return m_targetNameSearchQualifer;
  }

  /**
   * Specify the qualifier for how the target name string is to be matched (contains / startsWith /
   * endsWith / equals).
   * 
   * @param targetNameSearchQualifer
   */
  public void setTargetNameSearchQualifer(String targetNameSearchQualifer)
  {
    this.m_targetNameSearchQualifer = targetNameSearchQualifer;
  }

  private List<String> m_targetTypes;

  /**
   * @return the target types
   */
  public List<String> getTargetTypes()
  {
    return m_targetTypes;
  }

  /**
   * Specify the list of target types that are to be used in searching for targets.
   * 
   * @param targetTypes
   */
  public void setTargetTypes(List<String> targetTypes)
  {
    this.m_targetTypes = targetTypes;
  }

  private List<TargetTypeInfo> m_targetTypeInfos;

  /**
   * @return the list of target type info objects for the given category
   */
  public List<TargetTypeInfo> getTargetTypeInfos()
  {
    return m_targetTypeInfos;
  }

  // maximum number of targets fetched into the table
  private int m_tableThreshold = DEFAULT_TABLE_THRESHOLD;

  private String m_pageMsg;

  /**
   * @return a page level message about the search table to show the UI layer
   */
  public String getPageMsg()
  {
    return m_pageMsg;
  }

  /**
   * Initialize all data elements Must be called before any other method can be called. Will load
   * category specific target types.
   */
  @PostConstruct
  public void initializeData()
  {
    m_targets = new ArrayList<TargetInfo>();
    m_targetNameSearchQualifer = CONTAINS;
    m_tableThreshold = DEFAULT_TABLE_THRESHOLD;
    // Must run after the category is set and before sorting, since the comparator reads
    // m_typesOnTop.
    setTypesOnTop();

    // Load explicit target types
    m_targetTypes = new ArrayList<String>();
    m_targetTypeInfos = new ArrayList<TargetTypeInfo>();

    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;

    try
    {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = (OraclePreparedStatement) conn.prepareStatement(TARGET_TYPES_QUERY);
      // A SQL error here is only logged at fine level, leaving the type lists empty or partly
      // filled.
      stmt.clearParameters();
      stmt.setString(1, m_category);
      result = (OracleResultSet) stmt.executeQuery();

      while (result.next())
      {
        String targetType = result.getString(1);
        m_targetTypes.add(targetType);

        TargetTypeInfo typeInfo = new TargetTypeInfo(targetType);
        m_targetTypeInfos.add(typeInfo);
      }
    }
    catch (SQLException ex)
    {
      s_log.fine("Error getting target types", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }

    // Sorting happens after the statement is closed, so a failed query still yields a sorted,
    // possibly empty, list.
    Collections.sort(m_targetTypeInfos, TARGETTYPEINFO_COMPARATOR);

    // Get the category specific threshold value
    String categoryThresholdPropertyName = getCategoryThresholdPropertyName();
    // A null property name, for categories other than Middleware and Applications, is passed to
    // the lookup as is.
    String categoryThresholdValue =
      ConfigManager.getInstance().getProperty(categoryThresholdPropertyName);
    if (categoryThresholdValue != null)
    {
      try
      {
        int maxRows = Integer.parseInt(categoryThresholdValue);
        // Zero, negative or non-numeric values keep the default of 2000.
        if (maxRows > 0)
        {
          m_tableThreshold = maxRows;
        }
      }
      catch (NumberFormatException nfe)
      {
        // Use default, nothing to do
      }
    }
  }

  /**
   * Populate the table of searched targets. Target data is fetched using the parameters specified
   * earlier (and a warning message is set if a large number of targets were fetched)
   */
  public void populateTargetsTable()
  {
    // Cleared on every call, so a failed query leaves an empty table and no message instead of
    // stale rows.
    m_targets = new ArrayList<TargetInfo>();
    m_pageMsg = null;

    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    // Stays -1 when the equals query runs or no row comes back, so no warning message is produced.
    int count = -1;

    try
    {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();

      // An empty name counts as no name, so the types-only query is used.
      boolean isTargetNameSpecified = m_targetName != null && !m_targetName.isEmpty();
      boolean getCount = true;
      StringBuilder query;

      if (isTargetNameSpecified)
      {
        if (EQUALS.equals(m_targetNameSearchQualifer))
        {
          query = new StringBuilder(QUERY_NAME_EQUALS_AND_TYPES);
          getCount = false;
        }
        else
        {
          query = new StringBuilder(QUERY_NAME_AND_TYPES);
        }
      }
      else
      {
        query = new StringBuilder(QUERY_JUST_TYPES);
      }

      // Append a bind placeholder for each type inside the parentheses
      for (int i = 0; i < m_targetTypes.size(); i++)
      {
        query.append("?,");
      }
      // Overwrites the trailing comma; with no types it overwrites the last character of the base
      // query instead, giving invalid SQL that ends in the catch block.
      query.setCharAt(query.length() - 1, ')');

      if (getCount)
      {
        query.append(QUERY_POSTFIX);
      }

      stmt = (OraclePreparedStatement) conn.prepareStatement(query.toString());

      stmt.clearParameters();
      stmt.setFetchSize(100);

      // Type parameters follow the name parameter, the row limit comes last
      int paramIndex = isTargetNameSpecified ? 2 : 1;
      for (String targetType : m_targetTypes)
      {
        stmt.setString(paramIndex++, targetType);
      }

      if (getCount)
      {
        // After the type loop paramIndex already points one past the last type, which is the
        // ROWNUM bind.
        stmt.setInt(paramIndex, m_tableThreshold);
      }

      int nameCol = 2;
      int typeCol = 3;

      // The qualifier sets the pattern, e.g. "db" with startsWith binds "db%". A value other than
      // the three LIKE qualifiers falls to the last branch and binds the name without wildcards;
      // since the LIKE query was built, the columns are left at 2 and 3.
      if (isTargetNameSpecified)
      {
        if (CONTAINS.equals(m_targetNameSearchQualifer))
        {
          stmt.setString(1, "%" + m_targetName + "%");
        }
        else if (STARTS_WITH.equals(m_targetNameSearchQualifer))
        {
          stmt.setString(1, m_targetName + "%");
        }
        else if (ENDS_WITH.equals(m_targetNameSearchQualifer))
        {
          stmt.setString(1, "%" + m_targetName);
        }
        else
        // EQUALS
        {
          stmt.setString(1, m_targetName);
          if (!getCount)
          {
            nameCol = 1;
            typeCol = 2;
          }
        }
      }

      result = (OracleResultSet) stmt.executeQuery();

      while (result.next())
      {
        // The count is the same on every row, so only the first row is read for it.
        if (getCount && count == -1)
        {
          count = result.getInt(1);
        }

        String tName = result.getString(nameCol);
        String tType = result.getString(typeCol);

        TargetInfo info = new TargetInfo(tName, tType);

        m_targets.add(info);
      }
    }
    catch (SQLException ex)
    {
      s_log.fine("Error getting targets using search string: " + m_targetName, ex);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }

    // The count is the total number of matches, so exceeding the threshold means the table holds
    // only the first m_tableThreshold of them.
    if (count > m_tableThreshold)
    {
      ResourceBundle bundle =
        ResourceBundle.getBundle(
          "oracle.sysman.sdkImpl.core.regions.ui.uifwk.targetSearch.TargetSearchRegionMsg",
          NLSUtil.getClientLocale());

      // The threshold is passed twice because the message text uses two placeholders for it.
      Object[] warningMsgArgs = { count, m_tableThreshold, m_tableThreshold };

      MessageFormat formatter =
        new MessageFormat(bundle.getString("TABLE_MAX_ROWS_REACHED"), NLSUtil.getClientLocale());
      m_pageMsg = formatter.format(warningMsgArgs);
    }
  }

  private class TargetTypeInfoComparator implements Comparator<TargetTypeInfo>
  {
    @Override
    public int compare(TargetTypeInfo info1, TargetTypeInfo info2)
    {
      // Sorting is based on target type name
      String type1 = info1.getTypeDisplayName();
      String type2 = info2.getTypeDisplayName();

      // Null labels sort after any non-null label, and two nulls are equal.
      if (type1 == null)
        return ((type2 == null) ? 0 : 1);
      else if (type2 == null)
        return -1;

      // Top types come before the others; within each group types are ordered by label.
      if (m_typesOnTop.contains(info1.getTargetType())
        && !m_typesOnTop.contains(info2.getTargetType()))
      {
        return -1;
      }
      else if (m_typesOnTop.contains(info2.getTargetType())
        && !m_typesOnTop.contains(info1.getTargetType()))
      {
        return 1;
      }

      return type1.compareTo(type2);
    }
  }

  /**
   * For other categories the set stays as it was, empty unless a previous call filled it.
   */
  private void setTypesOnTop()
  {
    // Only the Middleware and Applications categories have types sorted on top
    if ("Middleware".equals(m_category))
    {
      m_typesOnTop =
        SDKUtil.newSet("weblogic_j2eeserver", "j2ee_application", "oracle_apache");
    }
    else if ("Applications".equals(m_category))
    {
      m_typesOnTop = SDKUtil.newSet("fusion_apps_instance");
    }
  }

  private String getCategoryThresholdPropertyName()
  {
    String propName = null;

    if ("Middleware".equals(m_category))
    {
      propName = "oracle.sysman.emas.MWTableTargetLimit";
    }
    else if ("Applications".equals(m_category))
    {
      propName = "oracle.sysman.emfa.FATableTargetLimit";
    }
    return propName;
  }

  /**
   * Set a default list of target types to be used for search, for the pre-specified target category
   */
  // to be called after initializeData()
  public void setDefaultTargetTypes()
  {
    // For particular categories, we set broad Target Types that are commonly
    // expected to be used for auto search
    if ("Middleware".equals(m_category))
    {
      // only set the Top Types in the set of Target Types

      List<String> defaultTypes = new ArrayList<String>();

      if (m_targetTypes.contains("weblogic_j2eeserver"))
      {
        defaultTypes.add("weblogic_j2eeserver");
      }
      if (m_targetTypes.contains("j2ee_application"))
      {
        defaultTypes.add("j2ee_application");
      }
      if (m_targetTypes.contains("oracle_apache"))
      {
        defaultTypes.add("oracle_apache");
      }
      if (!defaultTypes.isEmpty())
      {
        m_targetTypes.clear();
        m_targetTypes.addAll(defaultTypes);
      }
    }
    else if ("Applications".equals(m_category))
    {
      if (m_targetTypes.contains("fusion_apps_instance"))
      {
        m_targetTypes.clear();
        m_targetTypes.add("fusion_apps_instance");
      }
    }
  }

  /**
   * Utility method to get number of targets for display
   * 
   * @return the number of targets, formatted for the client locale
   */
  public String getNumTargets()
  {
    // Counts only the fetched rows, at most the threshold, not the total number of matches.
    int numTargets = m_targets.size();
    NumberFormat format = NumberFormat.getInstance(NLSUtil.getClientLocale());
    return format.format(numTargets);
  }
}
