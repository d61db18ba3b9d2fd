/*
 * Builds the SQL text that VtLinuxKspliceDataStore prepares and runs, and names the column aliases
 * and status strings the data store reads back. The summary, hosts and disabled-hosts queries all
 * restrict to targets whose instance Version property contains Oracle Linux. Search filters are
 * added only for non-empty strings. Those strings are wrapped in LIKE '%...%' after single quotes
 * are doubled. The one caller-supplied column name is checked by requireColumnName.
 */
package oracle.sysman.vt.olmconsole.ui.ksplice.applicationModule;

import oracle.sysman.emSDK.util.jdk.LangUtil;

public class VtLinuxKspliceQueryManager
{
  public static final String STATUS = "STATUS";
  public static final String STATUS_COUNT = "STATUS_COUNT";

  /**
   * Compared against values of the STATUS column in getKspliceSummary: out-of-date by substring,
   * up-to-date by equality.
   */
  public static final String SYSTEM_OOD = "System is out of date";
  public static final String SYSTEM_UPDATED = "System is up to date";
  public static final String SYSTEM_UNKNOWN = "Unknown State";

  public static final String HOST_NAME = "HOST_NAME";
  public static final String KSPLCE_VERSION = "KSPLCE_VERSION";
  public static final String KSPLICE_STATUS = "KSPLICE_STATUS";
  public static final String KERNEL_STATUS = "KERNEL_STATUS";
  public static final String KERNEL_PATCHES_INSTALLED = "KERNEL_PATCHES_INSTALLED";
  public static final String USER_SPACE_STATUS = "USER_SPACE_STATUS";
  public static final String USER_SPACE_PACKAGES_INSTALLED = "USER_SPACE_PACKAGES_INSTALLED";
  public static final String BASE_KERNEL_VERSION = "BASE_KERNEL_VERSION";
  public static final String EFFECTIVE_KERNEL_VERSION = "EFFECTIVE_KERNEL_VERSION";

  /**
   * Values for ksplicePkgCode in getKsplicePkgsQuery; each selects the view the FROM clause reads.
   */
  public static final int AVAILABLE_PACKAGES_CODE = 0;
  public static final int INSTALLED_PACKAGES_CODE = 1;
  public static final String ID = "ID";
  public static final String DESCRIPTION = "DESCRIPTION";
  public static final String PACKAGE_LIST = "PACKAGE_LIST";
  public static final String IS_INSTALLED = "IS_INSTALLED";

  public static final String MGMT_ECM_KSPLICE_TABLE = "MGMT$MGMT_ECM_KSPLICE";

  /**
   * A bare condition with no leading AND; every caller writes the AND before it.
   */
  public static final String PROP_STR_QUERY = " PROPS.PROPERTY_NAME = 'Version' AND  PROPS.PROPERTY_TYPE = 'INSTANCE' AND  PROPS.PROPERTY_VALUE LIKE '%Oracle Linux%' ";
  /**
   * ALL_OBJECTS lists only objects the session can access, so a zero count can also mean the view
   * exists but is not visible.
   */
  public static final String PROP_KSP_PLUGIN_INSTALLED = " SELECT COUNT(*) AS IS_INSTALLED FROM ALL_OBJECTS  WHERE  object_type IN ('TABLE', 'VIEW')  AND    object_name  = 'MGMT$MGMT_ECM_KSPLICE'";

  /**
   * statusStr is spliced into the select list, the COUNT and the GROUP BY. For example,
   * "KSPLICE_STATUS" yields "SELECT ks.KSPLICE_STATUS AS STATUS, COUNT(ks.KSPLICE_STATUS ) AS
   * STATUS_COUNT ... GROUP BY ks.KSPLICE_STATUS".
   */
  public static String getKspliceSummaryQuery(String statusStr)
  {
    requireColumnName(statusStr);
    StringBuilder query = new StringBuilder();
    query.append(" SELECT ks." + statusStr + " AS " + "STATUS" + ", ");
    query.append(" COUNT(ks." + statusStr + " ) AS " + "STATUS_COUNT");
    query.append(" FROM " + "MGMT$MGMT_ECM_KSPLICE" + " ks,");
    query.append("   MGMT_TARGET_PROPERTIES PROPS ");
    // NOT LIKE here and LIKE in getKspliceDisabledHostsQuery split the hosts into active and
    // disabled sets.
    query.append(" WHERE ks.KSPLICE_VERSION NOT LIKE '%Install/Upgrade/Configure%' ");
    query.append("   AND PROPS.TARGET_GUID = ks.CM_TARGET_GUID ");
    query.append("   AND " + PROP_STR_QUERY);
    query.append(" GROUP BY ks." + statusStr);

    return query.toString();
  }

  /**
   * Accepts a letter followed by letters, digits, '_', '$' or '#'. "KERNEL_STATUS" passes, while
   * null, "ks.STATUS" or "A B" throw IllegalArgumentException.
   */
  private static void requireColumnName(String columnName)
  {
    if (columnName == null || !columnName.matches("[A-Za-z][A-Za-z0-9_$#]*")) {
      throw new IllegalArgumentException("Invalid column name: " + columnName);
    }
  }

  public static String getKspliceHostsQuery(String hostName) {
    StringBuilder query = new StringBuilder();
    query.append(" SELECT ks." + "CM_TARGET_NAME" + " AS " + "HOST_NAME" + ", ");
    query.append("   ks." + "KSPLICE_VERSION" + " AS " + "KSPLCE_VERSION" + ", ");
    query.append("   ks." + "KSPLICE_STATUS" + " AS " + "KSPLICE_STATUS" + ", ");
    query.append("   ks." + "BASE_KERNEL_VERSION" + " AS " + "BASE_KERNEL_VERSION" + ", ");
    query.append("   ks." + "EFFECTIVE_KERNEL_VERSION" + " AS " + "EFFECTIVE_KERNEL_VERSION" + ", ");
    query.append("   ks." + "KERNEL_STATUS" + " AS " + "KERNEL_STATUS" + ", ");
    query.append("   ks." + "KERNEL_PATCHES_INSTALLED" + " AS " + "KERNEL_PATCHES_INSTALLED" + ", ");
    query.append("   ks." + "USER_SPACE_STATUS" + " AS " + "USER_SPACE_STATUS" + ", ");
    query.append("   ks." + "USER_SPACE_PACKAGES_INSTALLED" + " AS " + "USER_SPACE_PACKAGES_INSTALLED");
    query.append(" FROM " + "MGMT$MGMT_ECM_KSPLICE" + " ks, ");
    query.append("   MGMT_TARGET_PROPERTIES PROPS ");
    query.append(" WHERE KSPLICE_VERSION NOT LIKE '%Install/Upgrade/Configure%' ");
    query.append("   AND PROPS.TARGET_GUID = ks.CM_TARGET_GUID ");
    query.append("   AND " + PROP_STR_QUERY);
    if (!LangUtil.isEmpty(hostName)) {
      // Doubling quotes keeps a name like o'brien inside the literal as 'o''brien'. Percent and
      // underscore in the input still act as LIKE wildcards.
      query.append(" AND ks." + "CM_TARGET_NAME" + " LIKE '%" + hostName.replace("'", "''") + "%' ");
    }
    query.append(" ORDER BY ks." + "CM_TARGET_NAME" + " ");

    return query.toString();
  }

  public static String getKsplicePkgsQuery(String hostName, String pkgSearchStr, int pkgSearchProperty, int ksplicePkgCode)
  {
    StringBuilder query = new StringBuilder();
    query.append(" SELECT " + "ID" + " AS " + "ID" + ", ");
    query.append("   " + "DESCRIPTION" + " AS " + "DESCRIPTION");
    // Only codes 1 and 0 add a FROM clause.
    if (ksplicePkgCode == 1)
      query.append(" FROM " + "MGMT$MGMT_ECM_KSPLICE_INSTALL" + "  ");
    else if (ksplicePkgCode == 0) {
      query.append(" FROM " + "MGMT$MGMT_ECM_KSPLICE_AVAIL" + "  ");
    }
    // Rows whose ID is the text 'NA' are always excluded.
    query.append(" WHERE " + "ID" + " != 'NA' ");
    if (!LangUtil.isEmpty(hostName)) {
      query.append(" AND " + "CM_TARGET_NAME" + " LIKE '%" + hostName.replace("'", "''") + "%' ");
    }

    if (!LangUtil.isEmpty(pkgSearchStr))
    {
      // Property 0 searches descriptions and 1 searches IDs; any other value adds no package
      // filter.
      if (pkgSearchProperty == 0)
        query.append(" AND " + "DESCRIPTION" + " LIKE '%" + pkgSearchStr.replace("'", "''") + "%' ");
      else if (pkgSearchProperty == 1) {
        query.append(" AND " + "ID" + " LIKE '%" + pkgSearchStr.replace("'", "''") + "%' ");
      }

    }

    query.append(" ORDER BY " + "DESCRIPTION" + " ");

    return query.toString();
  }

  public static String getKspliceUserSpaceInstalledPkgsQuery(String hostName, String pkgSearchStr)
  {
    StringBuilder query = new StringBuilder();
    query.append(" SELECT " + "PACKAGE_LIST" + " AS " + "PACKAGE_LIST");
    query.append(" FROM " + "MGMT$MGMT_ECM_KSPLICE_USR_PKGS" + " ");

    // The WHERE clause exists only when a host name is given. The package filter begins with AND,
    // so it is added only together with a host; otherwise pkgSearchStr is ignored and every row is
    // returned.
    if (!LangUtil.isEmpty(hostName)) {
      query.append(" WHERE " + "CM_TARGET_NAME" + " LIKE '%" + hostName.replace("'", "''") + "%' ");
    }

    if ((!LangUtil.isEmpty(hostName)) && (!LangUtil.isEmpty(pkgSearchStr))) {
      query.append(" AND " + "PACKAGE_LIST" + " LIKE '%" + pkgSearchStr.replace("'", "''") + "%' ");
    }

    query.append(" ORDER BY " + "PACKAGE_LIST" + " ");

    return query.toString();
  }

  /**
   * Columns are selected without aliases, so the data store reads them as CM_TARGET_NAME,
   * OS_SUMMARY and so on. Ksplice rows join OS summary and current availability on target GUID,
   * and properties join on the summary's GUID.
   */
  public static String getKspliceDisabledHostsQuery(String hostName) {
    StringBuilder query = new StringBuilder();
    query.append(" SELECT DISTINCT ks." + "CM_TARGET_NAME" + ", f." + "OS_SUMMARY" + ", ");
    query.append("   a." + "CURRENT_STATUS" + ", a." + "CURRENT_SUB_STATUS" + ", ");
    query.append("   a." + "BROWNOUT_STATUS" + ", f." + "DISTRIBUTOR_VERSION" + " ");
    query.append(" FROM " + "MGMT$MGMT_ECM_KSPLICE" + " ks, " + "MGMT_TARGET_PROPERTIES" + " PROPS, ");
    query.append("   MGMT$OS_HW_SUMMARY f, mgmt_current_availability a ");
    query.append(" WHERE ks." + "KSPLICE_VERSION" + " LIKE '%Install/Upgrade/Configure%' ");
    query.append("   AND ks." + "CM_TARGET_GUID" + " = f." + "TARGET_GUID" + " AND f." + 
      "TARGET_GUID" + " = a." + "TARGET_GUID" + " ");
    query.append("  AND " + "PROPS" + ".TARGET_GUID = f.TARGET_GUID ");
    if (!LangUtil.isEmpty(hostName)) {
      query.append(" AND ks." + "CM_TARGET_NAME" + " LIKE '%" + hostName.replace("'", "''") + "%' ");
    }
    // " AND" has no trailing space; the space comes from the leading blank in PROP_STR_QUERY.
    query.append(" AND" + PROP_STR_QUERY);

    query.append(" ORDER BY ks.CM_TARGET_NAME ");

    return query.toString();
  }
}
