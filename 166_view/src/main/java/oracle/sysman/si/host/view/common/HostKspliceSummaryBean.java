/*
 * Loads the Ksplice summary for one host when the bean is constructed, taking the host name from
 * the page-flow scope entry targetName. The constructor calls init, which runs the parameterized
 * query and logs instead of rethrowing any failure, so a failed load leaves the target name and
 * kernel version null. The getter for the kernel version trims what was read before returning it.
 */
package oracle.sysman.si.host.view.common;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class HostKspliceSummaryBean extends EMObject {
  private static final Logger m_logger = Logger.getLogger(HostKspliceSummaryBean.class);

  private String m_hostName;
  private String m_effectiveKernelVersion = null;
  private String m_cmTargetName = null;

  public static final String MGMT_ECM_KSPLICE_TABLE = "MGMT$MGMT_ECM_KSPLICE";

  public HostKspliceSummaryBean() {
    m_hostName = (String) AdfUtil.pageFlowScope().get("targetName");

    init();
  }

  public void init() {
    try {
      populateKspliceOsSummary();
    } catch (Exception e) {
      m_logger.severe("Initialize properties error.", e);
    }
  }

  public void populateKspliceOsSummary() {
    String query = getKspliceOsSummaryQuery();
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      stmt = getConnection().prepareStatement(query);
      stmt.setString(1, m_hostName);
      rs = stmt.executeQuery();
      if (rs != null) {
        // Every matching row overwrites both fields, so the values of the last row read are kept;
        // with no rows they stay as they were.
        while (rs.next()) {
          m_cmTargetName = rs.getString("CM_TARGET_NAME");
          m_effectiveKernelVersion = rs.getString("EFFECTIVE_KERNEL_VERSION");
        }
      }
    } catch (Exception e) {
      m_logger.severe("An Exception occurred in getKspliceOsSummaryQuery() method! ", e);
      return;
    } finally {
      // Runs on success and on the early return from the catch, closing the statement and result
      // set.
      JDBCUtil.close(stmt, rs);
    }
  }

  public String getKspliceOsSummaryQuery() {
    StringBuilder query = new StringBuilder();
    query.append(" SELECT ks.CM_TARGET_NAME, ");
    query.append("   ks.EFFECTIVE_KERNEL_VERSION ");
    query.append(" FROM " + MGMT_ECM_KSPLICE_TABLE + " ks ");
    // Rows whose KSPLICE_VERSION contains Install/Upgrade/Configure are left out.
    query.append(" WHERE KSPLICE_VERSION NOT LIKE '%Install/Upgrade/Configure%' ");
    // The host name is bound as parameter 1.
    query.append(" AND ks.CM_TARGET_NAME = ? ");
    query.append(" ORDER BY ks.CM_TARGET_NAME ");
    return query.toString();
  }

  public void setHostName(String hostName) {
    this.m_hostName = hostName;
  }

  public String getHostName() {
    return m_hostName;
  }

  public void setEffectiveKernelVersion(String effectiveKernelVersion) {
    this.m_effectiveKernelVersion = effectiveKernelVersion;
  }

  public String getEffectiveKernelVersion() {
    String retStr = null;
    if (!LangUtil.isEmpty(m_effectiveKernelVersion)) {
      // Keep only the part before the first space.
      int spaceIndex = m_effectiveKernelVersion.indexOf(" ");
      // For example, "5.4.17 extra" becomes "5.4.17"; a value with no space is returned whole, and
      // a value that LangUtil.isEmpty treats as empty gives null.
      retStr = spaceIndex >= 0 ? m_effectiveKernelVersion.substring(0, spaceIndex) : m_effectiveKernelVersion;
    }
    return retStr;
  }

  public void setCmTargetName(String cmTargetName) {
    this.m_cmTargetName = cmTargetName;
  }

  public String getCmTargetName() {
    return m_cmTargetName;
  }
}
