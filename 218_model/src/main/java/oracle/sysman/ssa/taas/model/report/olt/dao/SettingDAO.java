/*
 * Reads the default OLT load-profile settings as name and value pairs from
 * EM_TAAS_OATS_DEF_GEN_SETS, using a connection supplied by the caller.
 */
package oracle.sysman.ssa.taas.model.report.olt.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.taas.model.report.olt.summary.Setting;

public class SettingDAO extends BaseDAO
{
  /**
   * The OLT profile interface namespace.
   */
  public static final String OLT_LOAD_PROFILE_NAMESPACE = "oracle.load.profile";

  /**
   * The OLT profile default settings query.
   */
  public static final String OLT_LOAD_PROFILE_DEF_SETTING_QUERY
      = " SELECT name, value "
      + " FROM EM_TAAS_OATS_DEF_GEN_SETS "
      + " WHERE application_id = 1 and name like ?";

  /**
   * Returns a raw List holding one Setting per row whose application_id is 1 and whose name begins
   * with the namespace; the list is empty when none match. The statement and result set are closed
   * here, and the connection is left to the caller.
   */
  public List getOLTProfileDefaultSettings(Connection conn) throws SQLException
  {
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {
      pStmt = conn.prepareStatement(OLT_LOAD_PROFILE_DEF_SETTING_QUERY);
      // Appending % makes LIKE match any name that begins with the namespace text.
      pStmt.setString(1, OLT_LOAD_PROFILE_NAMESPACE + "%");
      rs = pStmt.executeQuery();
      List<Setting> settings = new ArrayList<Setting>();
      while (rs.next()) {
        String name = rs.getString(1);
        String value = rs.getString(2);
        Setting setting = new Setting();
        setting.setName(name);
        setting.setValue(value);
        settings.add(setting);
      }
      return settings;
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
  }
}
