/*
 * Builds SQL text for the Oracle Linux patching console: a per-group summary of host counts, a
 * host list, one host's non-compliant packages, and one host's package count. Each public method
 * appends fixed clauses to a StringBuilder and adds an optional filter from its argument. Before a
 * filter value is placed between quotes, escapeSql doubles its single quotes. Host rows are
 * limited to targets whose INSTANCE property Version contains Oracle Linux, found by joining the
 * host table to MGMT_TARGETS on name and to MGMT_TARGET_PROPERTIES on GUID. The class keeps no
 * state, and the static strings are the column aliases the queries give their results.
 */
package oracle.sysman.vt.olmconsole.ui.patching.applicationModule;

public class VtLinuxPatchingQueryManager
{
	  /**
	   * Column aliases; the group and host queries label their output columns with these strings.
	   */
	  static String HOST_NAME = "HOST_NAME";
	  static String PATCHING_GROUP = "PATCHING_GROUP";
	  static String NEED_REBOOT_PKGS = "NEED_REBOOT_PKGS";
	  static String OOD_PKGS = "OOD_PKGS";
	  static String ROGUE_PKGS = "ROGUE_PKGS";
	  static String HOSTS = "HOSTS";
	  static String HOSTS_WITH_OOD = "HOSTS_WITH_OOD";
	  static String HOSTS_WITH_ROGUE = "HOSTS_WITH_ROGUE";
	  static String COMPLIANT_HOSTS = "COMPLIANT_HOSTS";
	  static String NONCOMPLIANT_HOSTS = "NONCOMPLIANT_HOSTS";
	  
	  /**
	   * Aliases of the per-package columns that getNonCompliantPkgListQuery returns.
	   */
	  static String PKG_NAME = "PKG_NAME";
	  static String PKG_VERSPEC = "PKG_VERSPEC";
	  static String IS_ROGUE = "IS_ROGUE";
	  static String IS_OUT_OF_DATE = "IS_OUT_OF_DATE";
	  static String NEEDS_REBOOT = "NEEDS_REBOOT";
	  
	  /**
	   * Alias of the single count column that getNumOfPkgsOnHost returns.
	   */
	  static String TOTAL_PACKAGES = "TOTAL_PACKAGES";
	  
	  // Counts the Oracle Linux hosts of a patching group
	  private static final String HOST_COUNT_QUERY = " SELECT COUNT(h.HOST_NAME)  FROM MGMT$HOSTPATCH_HOSTS h,    MGMT_TARGETS t,    MGMT_TARGET_PROPERTIES PROPS  WHERE h.GROUP_NAME=g.GROUP_NAME AND    t.TARGET_NAME=h.HOST_NAME AND    PROPS.TARGET_GUID = t.TARGET_GUID AND  PROPS.PROPERTY_NAME = 'Version' AND  PROPS.PROPERTY_TYPE = 'INSTANCE' AND  PROPS.PROPERTY_VALUE LIKE '%Oracle Linux%' ";
	  
	  // Doubles single quotes so a value stays inside its SQL string literal
	  private static String escapeSql( String value )
	  {
	    // Example: O'Brien becomes O''Brien, so the quote no longer ends the literal the caller
	    // wraps around it. A null value comes back as null.
	    return value == null ? null : value.replace( "'", "''" );
	  }
	  
	  // Oracle Linux Patching Group List View
	  public static String getLinuxPatchingGroupsQuery( String patchingGroupName )
	  {
	    // Each count below is a correlated subquery tied to the outer row through g.GROUP_NAME, so
	    // the result has one row per group with five host counts.
	    StringBuilder query = new StringBuilder();
	    // A host counts as compliant when both package counts are 0, and as non-compliant when
	    // either count is above 0. A host that passes neither test, such as one with a NULL count,
	    // is counted in HOSTS but in neither of the last two columns.
	    // VtLinuxPatchingGroups.getComplianceUnknownHosts derives that difference from such
	    // counts.
	    query.append( " SELECT g.GROUP_NAME AS " +PATCHING_GROUP+ ", " );
	    // Hosts
	    query.append( " ( SELECT COUNT(h.HOST_NAME)  FROM MGMT$HOSTPATCH_HOSTS h, "
	                    + "   MGMT_TARGETS t, "
	                    + "   MGMT_TARGET_PROPERTIES PROPS "
	                    + " WHERE h.GROUP_NAME=g.GROUP_NAME AND "
	                    + "   t.TARGET_NAME=h.HOST_NAME AND "
	                    + "   PROPS.TARGET_GUID = t.TARGET_GUID AND "
	                    + " PROPS.PROPERTY_NAME = 'Version' AND "
	                    + " PROPS.PROPERTY_TYPE = 'INSTANCE' AND "
	                    + " PROPS.PROPERTY_VALUE LIKE '%Oracle Linux%' ) AS " +HOSTS+ ", " );

	    // Hosts with OOD
	    query.append( " ( SELECT COUNT(h.HOST_NAME)  FROM MGMT$HOSTPATCH_HOSTS h, "
                + "   MGMT_TARGETS t, "
                + "   MGMT_TARGET_PROPERTIES PROPS "
                + " WHERE h.GROUP_NAME=g.GROUP_NAME AND "
                + "   t.TARGET_NAME=h.HOST_NAME AND "
                + "   PROPS.TARGET_GUID = t.TARGET_GUID AND "
                + " PROPS.PROPERTY_NAME = 'Version' AND "
                + " PROPS.PROPERTY_TYPE = 'INSTANCE' AND "
                + " PROPS.PROPERTY_VALUE LIKE '%Oracle Linux%' "
                + " AND h.OUT_OF_DATE_PACKAGES > 0) AS " +HOSTS_WITH_OOD+ ", " );

	    // Hosts with Rogue
	    query.append( " ( SELECT COUNT(h.HOST_NAME)  FROM MGMT$HOSTPATCH_HOSTS h, "
              + "   MGMT_TARGETS t, "
              + "   MGMT_TARGET_PROPERTIES PROPS "
              + " WHERE h.GROUP_NAME=g.GROUP_NAME AND "
              + "   t.TARGET_NAME=h.HOST_NAME AND "
              + "   PROPS.TARGET_GUID = t.TARGET_GUID AND "
              + " PROPS.PROPERTY_NAME = 'Version' AND "
              + " PROPS.PROPERTY_TYPE = 'INSTANCE' AND "
              + " PROPS.PROPERTY_VALUE LIKE '%Oracle Linux%' "
              + " AND h.ROGUE_PACKAGES > 0) AS " +HOSTS_WITH_ROGUE+ ", " );
	    
	    // Compliant Hosts
	    query.append( " ( SELECT COUNT(h.HOST_NAME)  FROM MGMT$HOSTPATCH_HOSTS h, "
              + "   MGMT_TARGETS t, "
              + "   MGMT_TARGET_PROPERTIES PROPS "
              + " WHERE h.GROUP_NAME=g.GROUP_NAME AND "
              + "   t.TARGET_NAME=h.HOST_NAME AND "
              + "   PROPS.TARGET_GUID = t.TARGET_GUID AND "
              + " PROPS.PROPERTY_NAME = 'Version' AND "
              + " PROPS.PROPERTY_TYPE = 'INSTANCE' AND "
              + " PROPS.PROPERTY_VALUE LIKE '%Oracle Linux%' "
              + " AND h.ROGUE_PACKAGES = 0 AND h.OUT_OF_DATE_PACKAGES = 0) AS "
              +COMPLIANT_HOSTS+ ", " );
	    
	    // Non Compliant Hosts
	    query.append( " ( SELECT COUNT(h.HOST_NAME)  FROM MGMT$HOSTPATCH_HOSTS h, "
              + "   MGMT_TARGETS t, "
              + "   MGMT_TARGET_PROPERTIES PROPS "
              + " WHERE h.GROUP_NAME=g.GROUP_NAME AND "
              + "   t.TARGET_NAME=h.HOST_NAME AND "
              + "   PROPS.TARGET_GUID = t.TARGET_GUID AND "
              + " PROPS.PROPERTY_NAME = 'Version' AND "
              + " PROPS.PROPERTY_TYPE = 'INSTANCE' AND "
              + " PROPS.PROPERTY_VALUE LIKE '%Oracle Linux%' "
              + " AND (h.ROGUE_PACKAGES > 0 OR h.OUT_OF_DATE_PACKAGES > 0)) AS "
              +NONCOMPLIANT_HOSTS+ " " );
	    
	    // Outer table for the correlated subqueries; their h.GROUP_NAME=g.GROUP_NAME condition
	    // relies on this alias g.
	    query.append( " FROM MGMT$HOSTPATCH_GROUPS g " );
	    // A null or empty name lists every group. Otherwise the name is matched as a substring:
	    // lin gives LIKE '%lin%'. A percent sign or underscore in the name is not escaped, so it
	    // acts as a LIKE wildcard.
	    if (patchingGroupName != null && patchingGroupName.length() > 0)
	    {
	      query.append( " WHERE g.GROUP_NAME LIKE '%" + escapeSql( patchingGroupName ) + "%' " );
	    }
	    query.append( " ORDER BY g.GROUP_NAME " );
	    
	    return query.toString();
	  }
	  
	   // Oracle Linux Hosts List View
	  public static String getLinuxPatchingHostsQuery( String hostName, String groupName )
	  {
	    // Per-host counts come straight from MGMT$HOSTPATCH_HOSTS; the two joins only restrict
	    // rows to Oracle Linux targets and add no columns.
	    StringBuilder query = new StringBuilder();
	    query.append( " SELECT h.HOST_NAME AS " + HOST_NAME + ", " );
	    query.append( "   h.GROUP_NAME AS " + PATCHING_GROUP + ", " );
	    query.append( "   h.NEED_REBOOT_PACKAGES AS " + NEED_REBOOT_PKGS + ", " );
	    query.append( "   h.OUT_OF_DATE_PACKAGES AS " + OOD_PKGS + ", " );
	    query.append( "   h.ROGUE_PACKAGES AS " + ROGUE_PKGS );
	    query.append( " FROM MGMT$HOSTPATCH_HOSTS h, " );
	    query.append( "   MGMT_TARGETS t, " );
	    query.append( "   MGMT_TARGET_PROPERTIES PROPS " );
	    query.append( " WHERE t.TARGET_NAME=h.HOST_NAME " );
	    query.append( "   AND PROPS.TARGET_GUID = t.TARGET_GUID " );
	    query.append( "   AND  PROPS.PROPERTY_NAME = 'Version' AND  PROPS.PROPERTY_TYPE = 'INSTANCE' AND  PROPS.PROPERTY_VALUE LIKE '%Oracle Linux%' " );
	    // hostName takes precedence: when both arguments are non-empty, only the host substring
	    // filter is applied and groupName is ignored.
	    if (hostName != null && hostName.length() > 0)
	    {
	      query.append( " AND h.HOST_NAME LIKE '%" + escapeSql( hostName ) + "%' " );
	    }
	    else if (groupName != null && groupName.length() > 0)
	    {
	      // The group is matched exactly here, unlike the substring matches used for host and
	      // group-list filters.
	      query.append( " AND h.GROUP_NAME = '" + escapeSql( groupName ) + "' " );
	    }
	    query.append( " ORDER BY h.HOST_NAME " );

	    return query.toString();
	  }
	  
	  // Get Non-Compliant Packages List View
	  public static String getNonCompliantPkgListQuery( String pkgName)
	  {
	    StringBuilder query = new StringBuilder();
	    query.append( " SELECT hc.pkg_name AS " + PKG_NAME + ", " );
	    query.append( "   hc.version AS " + PKG_VERSPEC + ", " );
	    query.append( "   hc.is_rogue AS " + IS_ROGUE + ", " );
	    query.append( "   hc.is_out_of_date AS " + IS_OUT_OF_DATE + ", " );
	    query.append( "   hc.needs_reboot AS " + NEEDS_REBOOT );
	    query.append( " FROM MGMT$HOSTPATCH_HOST_COMPL hc " );
	    // The host name is a JDBC bind parameter, so the caller must set parameter 1 before
	    // running the statement. The package filter, by contrast, is written into the text.
	    query.append( " WHERE hc.HOST_NAME = ? " );
	    if (pkgName != null && pkgName.length() > 0)
		{
		  query.append( " AND hc.pkg_name LIKE '%" + escapeSql( pkgName ) + "%'" );
		}
	    // Sorting on LOWER makes the order case-insensitive, so apache sorts before Zlib.
	    query.append( " ORDER BY LOWER(hc.pkg_name) " );
	    
	    return query.toString();
	  }
	  
	  /**
	   * Counts rows of type Package in mgmt$os_components for one exactly matched host. Unlike the
	   * other queries, it applies no Oracle Linux filter.
	   */
	  public static String getNumOfPkgsOnHost(String hostName)
	  {
	    StringBuilder query = new StringBuilder();

	    query.append( " SELECT COUNT(name) AS "+ TOTAL_PACKAGES );
	    query.append( " FROM mgmt$os_components ");
	    query.append( " WHERE HOST = '" + escapeSql( hostName ) + "' AND CTYPE='Package' "); 

	    return query.toString();
	  }
	  
}
