package oracle.sysman.ssa.dbaas.model.sch.pool;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;

/**
 * Answers SIHA and RAC questions about schema pools through the ssa_schaas database package, on
 * the connection of the current security context.
 */
public class SchaasPoolModel {

  /**
   * Checks whether the host of any of the given database targets runs a SIHA target in the given
   * zone.
   * 
   * @param dbtgts
   * @param zoneName
   * @param zoneType
   * @return true if at least one database target is on a SIHA host of the zone
   * @throws SQLException
   */
  public boolean checkIfPoolTgtIsManagedBySiha(List<DatabaseTargetBean> dbtgts, String zoneName,
      String zoneType) throws SQLException {
    boolean retval = false;

    // The zone lookup runs before the argument check, so it hits the database even when dbtgts is
    // null or empty.
    List<String> m_hasTgtHostList = fetchHasTargetsInZone(zoneName, zoneType);

    // A null or empty list on either side means no match, so the result is false without looping.
    if (dbtgts == null || dbtgts.size() == 0 || m_hasTgtHostList == null
        || m_hasTgtHostList.size() == 0) {
      return retval;
    } else {
      for (DatabaseTargetBean dbtgt : dbtgts) {
        // Matching is by exact host name string, so case or domain differences between the two
        // sources make a host count as not found.
        if (m_hasTgtHostList.contains(dbtgt.getHost())) {
          retval = true;
          break;
        }
      }
      return retval;
    }

  }

  /**
   * Fetches the host names of the SIHA targets in the given zone.
   * 
   * @param zoneName
   * @param zoneType
   * @return
   * @throws SQLException
   */
  private List<String> fetchHasTargetsInZone(String zoneName, String zoneType)
      throws SQLException {
    CallableStatement cstmt = null;
    List<String> m_hasTgtHostList = null;
    ResultSet rs = null;
    // The function returns a cursor as its result; the two inputs are bound in order as zone name
    // and zone type.
    String SIHA_TGT_QUERY = "{ ? = call ssa_schaas.fetchSihaTgtsInZone(?, ?)}";
    try {
      Connection conn = EMSecurityContext.getConnection();
      cstmt = conn.prepareCall(SIHA_TGT_QUERY);
      // -10 is the Oracle JDBC type code for a ref cursor, which is why the result is read back
      // with getObject and cast to ResultSet.
      cstmt.registerOutParameter(1, -10);
      cstmt.setString(2, zoneName);
      cstmt.setString(3, zoneType);
      cstmt.execute();
      rs = (ResultSet) cstmt.getObject(1);
      if (rs != null) {
        // The list stays null when no cursor comes back, and is empty when the cursor has no rows;
        // the caller treats both as no SIHA hosts.
        m_hasTgtHostList = new ArrayList<String>();
        while (rs.next()) {
          m_hasTgtHostList.add(rs.getString("host_name"));
        }
      }

    } finally {
      // The statement and cursor are closed even when execute or reading the rows throws.
      JDBCUtil.close(cstmt, rs);
    }
    return m_hasTgtHostList;
  }

  /**
   * Checks whether the pool or any of its member databases is SIHA or RAC.
   * 
   * @param poolName
   * @param poolType
   * @return
   * @throws SQLException
   */
  public boolean isPoolRACOrSiha(String poolName, String poolType) throws SQLException {
    CallableStatement cstmt = null;
    int count = 0;
    // The function returns a count rather than a cursor, so the out parameter is registered as an
    // integer.
    String SIHA_TGT_QUERY = "{ ? = call ssa_schaas.fetchSihaTgtsInPool(?, ?)}";
    try {
      Connection conn = EMSecurityContext.getConnection();
      cstmt = conn.prepareCall(SIHA_TGT_QUERY);
      // 4 is java.sql.Types.INTEGER.
      cstmt.registerOutParameter(1, 4);
      cstmt.setString(2, poolName);
      cstmt.setString(3, poolType);
      cstmt.execute();
      count = cstmt.getInt(1);
    } finally {
      JDBCUtil.close(cstmt);
    }
    // Any positive count means yes; the Boolean is unboxed to the primitive return type.
    return count > 0 ? Boolean.TRUE : Boolean.FALSE;

  }

}
