/*
 * Reads Ksplice patching data for Linux hosts from the management repository and turns each result
 * set into UI model objects. Each public method gets SQL text from VtLinuxKspliceQueryManager,
 * prepares it on the current execution context's connection, walks the rows, and closes the
 * statement and result set in a finally block. Exceptions raised inside the try blocks are logged
 * and not rethrown. Callers then receive false, null, or whatever object or list was built before
 * the error. The disabled-hosts path also splits the OS summary text through getOsInfos and maps
 * raw availability codes through AvailState.
 */
package oracle.sysman.vt.olmconsole.ui.ksplice.applicationModule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olmconsole.ui.ksplice.model.VtLinuxKspliceHosts;
import oracle.sysman.vt.olmconsole.ui.ksplice.model.VtLinuxKsplicePkgDetails;
import oracle.sysman.vt.olmconsole.ui.ksplice.model.VtLinuxKspliceSummary;

public class VtLinuxKspliceDataStore
{
  private static Logger m_logger = Logger.getLogger(VtLinuxKspliceDataStore.class);

  /**
   * Map keys produced by getOsInfos; that method and getKspliceDisabledHosts spell the same keys
   * as literals.
   */
  private static final String OS_VERSION = "osVersion";
  private static final String BASE_KERNEL_VERSION = "baseVersion";

  /**
   * The connection belongs to the current EMExecutionContext; methods here close only their
   * statements and result sets, never the connection.
   */
  private static Connection getConnection()
    throws SQLException
  {
    return EMExecutionContext.getExecutionContext().getConnection();
  }

  /**
   * Counts the tables and views named like the Ksplice repository view; any count above zero gives
   * true. A failed query is logged and gives false, so the result is never null.
   */
  public static Boolean isKsplicePluginInstalled()
  {

    String query = VtLinuxKspliceQueryManager.PROP_KSP_PLUGIN_INSTALLED;

    ResultSet rs = null;
    PreparedStatement stmt = null;

    Boolean retVal = false;

    try
    {
      stmt = getConnection().prepareStatement(query);
      rs = stmt.executeQuery();
      if (rs != null)
      {
        while (rs.next())
        {
          if (rs.getInt(VtLinuxKspliceQueryManager.IS_INSTALLED) > 0) {
            retVal = true;
          }
        }
      }
    }
    catch (Exception e)
    {
      m_logger.severe("An Exception occurred in getKspliceSummary() method! ", e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return retVal;
  }

  /**
   * statusStr is checked by the query builder before the try block, so an invalid column name
   * reaches the caller as IllegalArgumentException instead of being logged. An error after the
   * summary object exists returns it with its counts unset.
   */
  public static VtLinuxKspliceSummary getKspliceSummary(String statusStr)
  {
    VtLinuxKspliceSummary kspliceSummary = null;
    String query = VtLinuxKspliceQueryManager.getKspliceSummaryQuery(statusStr);

    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      stmt = getConnection().prepareStatement(query);
      rs = stmt.executeQuery();
      if (rs != null)
      {
        kspliceSummary = new VtLinuxKspliceSummary();
        int hostsCount = 0; int totalHosts = 0;
        int totalCompliantHosts = 0; int totalNoncompliantHosts = 0;
        String status = null;

        // Example rows ("System is out of date", 3), ("System is up to date", 5), (null, 0) give 3
        // noncompliant, 5 compliant, 9 total and 1 unknown.
        while (rs.next()) {
          hostsCount = rs.getInt(VtLinuxKspliceQueryManager.STATUS_COUNT);
          status = rs.getString(VtLinuxKspliceQueryManager.STATUS);
          if (status != null) {
            // The out-of-date text is matched as a substring, but the up-to-date text must be
            // equal. Any other status adds only to the total and so lands in the unknown count.
            if (status.contains(VtLinuxKspliceQueryManager.SYSTEM_OOD))
              totalNoncompliantHosts += hostsCount;
            else if (status.equals(VtLinuxKspliceQueryManager.SYSTEM_UPDATED)) {
              totalCompliantHosts += hostsCount;
            }
          } else if (hostsCount == 0) {
            hostsCount++;
          }

          totalHosts += hostsCount;
        }

        kspliceSummary.setTotalHosts(totalHosts);
        kspliceSummary.setNumOfCompliantHosts(totalCompliantHosts);
        kspliceSummary.setNumofNonComlinatHosts(totalNoncompliantHosts);
        // Unknown is whatever remains after compliant and noncompliant hosts are taken from the
        // total.
        kspliceSummary.setNumOfComplianceUnknownHosts(totalHosts - (totalCompliantHosts + totalNoncompliantHosts));
      }
    }
    catch (Exception e)
    {
      m_logger.severe("An Exception occurred in getKspliceSummary() method! ", e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return kspliceSummary;
  }

  /**
   * Builds one host model per row in the order the query returns, which is sorted by host name. A
   * non-empty hostName narrows the rows by substring. Rows read before an error are still
   * returned.
   */
  public static List<VtLinuxKspliceHosts> getKspliceHosts(String hostName) {
    List<VtLinuxKspliceHosts> lkHosts = null;
    VtLinuxKspliceHosts host = null;
    String query = VtLinuxKspliceQueryManager.getKspliceHostsQuery(hostName);

    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      stmt = getConnection().prepareStatement(query);
      rs = stmt.executeQuery();
      if (rs != null)
      {
        lkHosts = new ArrayList<>();

        while (rs.next()) {
          host = new VtLinuxKspliceHosts();
          host.setHostName(rs.getString(VtLinuxKspliceQueryManager.HOST_NAME));
          // The alias KSPLCE_VERSION must match the alias written by getKspliceHostsQuery.
          host.setKspliceVersion(rs.getString(VtLinuxKspliceQueryManager.KSPLCE_VERSION));
          host.setKspliceStatus(rs.getString(VtLinuxKspliceQueryManager.KSPLICE_STATUS));
          host.setBaseKernelVersion(rs.getString(VtLinuxKspliceQueryManager.BASE_KERNEL_VERSION));
          host.setEffectiveKernelVersion(rs.getString(VtLinuxKspliceQueryManager.EFFECTIVE_KERNEL_VERSION));
          host.setKenrelStatus(rs.getString(VtLinuxKspliceQueryManager.KERNEL_STATUS));
          host.setUserSpaceStatus(rs.getString(VtLinuxKspliceQueryManager.USER_SPACE_STATUS));
          host.setKernelPatchesInstalled(rs.getString(VtLinuxKspliceQueryManager.KERNEL_PATCHES_INSTALLED));
          host.setUserSpacePkgsInstalled(rs.getString(VtLinuxKspliceQueryManager.USER_SPACE_PACKAGES_INSTALLED));

          lkHosts.add(host);
        }
      }
    }
    catch (Exception e)
    {
      m_logger.severe("An Exception occurred in getKspliceHosts() method! ", e);
    } finally {
      JDBCUtil.close(stmt, rs); } 
    return lkHosts;
  }

  /**
   * Lists hosts whose Ksplice version still holds the install/upgrade/configure text. Columns are
   * read by their raw names because that query selects them without aliases.
   */
  public static List<VtLinuxKspliceHosts> getKspliceDisabledHosts(String hostName)
  {
    List<VtLinuxKspliceHosts> hosts = null;
    VtLinuxKspliceHosts host = null;
    String query = VtLinuxKspliceQueryManager.getKspliceDisabledHostsQuery(hostName);

    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      stmt = getConnection().prepareStatement(query);
      rs = stmt.executeQuery();
      if (rs != null)
      {
        hosts = new ArrayList<>();
        String osSummary = "";
        Integer status = 0; Integer subStatus = 0; Integer brownoutStatus = 0;
        String availabilityStatus = "";

        while (rs.next()) {
          host = new VtLinuxKspliceHosts();
          host.setHostName(rs.getString("CM_TARGET_NAME"));

          osSummary = rs.getString("OS_SUMMARY");
          // A null or empty summary gives an empty map, so both the OS version and the base
          // version are set to null.
          Map<String, String> osInfoMap = getOsInfos(osSummary);
          host.setOsVersion(osInfoMap.get("osVersion"));
          host.setBaseKernelVersion(osInfoMap.get("baseVersion"));

          host.setDistributorVersion(rs.getString("DISTRIBUTOR_VERSION"));

          // JDBC getInt returns 0 for SQL NULL, so a missing availability row value falls into the
          // not-available branch below.
          status = rs.getInt("CURRENT_STATUS");
          subStatus = rs.getInt("CURRENT_SUB_STATUS");
          brownoutStatus = rs.getInt("BROWNOUT_STATUS");

          // A positive code is decoded together with its sub-status and brownout status. The
          // decoded state replaces the raw code, so status holds the normalized code that is
          // stored on the host.
          if (status.intValue() > 0) {
            AvailState l_availStateObj = AvailState.getAvailState(status, subStatus, brownoutStatus);
            availabilityStatus = l_availStateObj.toString();
            status = l_availStateObj.getStatusCode();
          } else {
            availabilityStatus = AvailState.AVAIL_STATE_NA.toString();
            status = AvailState.AVAIL_STATE_NA.getStatusCode();
          }

          host.setCurrentStatus(status);
          host.setAvailabilityStatus(availabilityStatus);

          hosts.add(host);
        }
      }
    }
    catch (Exception e)
    {
      m_logger.severe("An Exception occurred in getKspliceDisabledHosts() method! ", e);
    } finally {
      JDBCUtil.close(stmt, rs); } 
    return hosts;
  }

  /**
   * ksplicePkgCode picks installed (1) or available (0) packages. pkgSearchProperty 0 searches
   * descriptions and 1 searches IDs. The code is logged on failure because it decides which view
   * was queried.
   */
  public static List<VtLinuxKsplicePkgDetails> getKsplicePkgs(String hostName, String pkgSearchStr, int pkgSearchProperty, int ksplicePkgCode)
  {
    List<VtLinuxKsplicePkgDetails> pkgs = null;
    VtLinuxKsplicePkgDetails pkg = null;
    String query = VtLinuxKspliceQueryManager.getKsplicePkgsQuery(hostName, pkgSearchStr, pkgSearchProperty, ksplicePkgCode);
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      stmt = getConnection().prepareStatement(query);
      rs = stmt.executeQuery();
      if (rs != null)
      {
        pkgs = new ArrayList<>();

        while (rs.next()) {
          pkg = new VtLinuxKsplicePkgDetails();
          pkg.setKey(rs.getString(VtLinuxKspliceQueryManager.ID));
          pkg.setDescription(rs.getString(VtLinuxKspliceQueryManager.DESCRIPTION));
          pkgs.add(pkg);
        }
      }
    }
    catch (Exception e)
    {
      m_logger.severe("An Exception occurred in getKsplicePkgs() method! ksplicePkgCode : " + ksplicePkgCode, e);
    } finally {
      JDBCUtil.close(stmt, rs); } 
    return pkgs;
  }

  /**
   * Each row's package list goes into the description only; the key of each model is left unset.
   */
  public static List<VtLinuxKsplicePkgDetails> getKspliceUserSpaceInstalledPkgs(String hostName, String pkgSearchStr)
  {
    List<VtLinuxKsplicePkgDetails> pkgs = null;
    VtLinuxKsplicePkgDetails pkg = null;
    String query = VtLinuxKspliceQueryManager.getKspliceUserSpaceInstalledPkgsQuery(hostName, pkgSearchStr);

    ResultSet rs = null;
    PreparedStatement stmt = null;

    try {
      stmt = getConnection().prepareStatement(query);
      rs = stmt.executeQuery();
      if (rs != null)
      {
        pkgs = new ArrayList<>();

        while (rs.next()) {
          pkg = new VtLinuxKsplicePkgDetails();
          pkg.setDescription(rs.getString(VtLinuxKspliceQueryManager.PACKAGE_LIST));
          pkgs.add(pkg);
        }
      }
    }
    catch (Exception e)
    {
      m_logger.severe("An Exception occurred in getKspliceUserSpaceInstalledPkgs() method!", e);
    } finally {
      JDBCUtil.close(stmt, rs); } 
    return pkgs;
  }

  // Extracts the OS version and the base kernel version ("<version>-<release>") from the OS summary text.
  private static Map<String, String> getOsInfos(String osSummary)
  {
    Map<String, String> retMap = new HashMap<>();
    // Example tokens "Server release 7.9 4.14.35 1902.el7(x86_64)": "7.9" matches the first
    // pattern, giving "Oracle Linux 7.9". "4.14.35" matches only the second pattern, so the loop
    // stops there. The next token is cut at '(' to give base version "4.14.35-1902.el7".
    String os_version_regex = "[0-9]*\\.?[0-9]+";
    String os_base_version_regex = "[0-9]*\\.?[0-9]*\\.?[0-9]+";
    String baseVersion = "";

    if ((osSummary != null) && (!osSummary.isEmpty()))
    {
      String os = "Oracle Linux ";
      int i = 0; int base_version_ind = -1;

      String[] st = osSummary.split(" ");

      // The first pattern is tried first, so one- and two-part numbers always count as OS version
      // tokens. Every such token is appended with no separator, and only a three-part number ends
      // the scan.
      for (i = 0; i < st.length; i++) {
        if (st[i].matches(os_version_regex)) {
          os = os + st[i];
        }
        else if (st[i].matches(os_base_version_regex)) {
          base_version_ind = i;
          break;
        }
      }

      // st[base_version_ind + 1] must contain '(' or this throws, which the caller's catch turns
      // into a partial host list. If no token matched the second pattern, or it is the last word,
      // the base version is left empty.
      if (base_version_ind >= 0 && base_version_ind + 1 < st.length) {
        baseVersion = st[base_version_ind] + "-" + 
          st[(base_version_ind + 1)].substring(0, st[(base_version_ind + 1)].indexOf('('));
      }

      // The OS version always starts with "Oracle Linux ", even when no token matched.
      retMap.put("osVersion", os);
      retMap.put("baseVersion", baseVersion);

      return retMap;
    }
    else {
      return retMap;
    }
  }
}
