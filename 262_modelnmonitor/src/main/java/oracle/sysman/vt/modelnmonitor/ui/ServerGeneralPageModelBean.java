/*
 * Runs the server general-region binding and then sets a maintenance-mode flag from this target's
 * latest string metric values. The page reads the flag through isIsUnderMaintenanceMode. This
 * class only ever sets it to true.
 */
package oracle.sysman.vt.modelnmonitor.ui;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 *
 *EM Object which implements the EMSDK's EMObject interface.
 *
 *
 **/


public class ServerGeneralPageModelBean extends EMObject
{
  private static final Logger s_log =
    Logger.getLogger(ServerGeneralPageModelBean.class);


  public ServerGeneralPageModelBean()
  {
     super();
  }

  /**
   * Runs the general-region binding, then reads this target's latest string metric values. If any
   * of those values equals "Under Maintenance", maintenance mode is set.
   */
  public String regionInit()
  {
    try {
      // If finding or running the binding fails, the outer catch skips the metric query entirely.
      OperationBinding op  = VtModelnmonitorUiUtil.findOperation("initializeServerGeneralRegion");
      Map              params = op.getParamsMap();
      params.put("targetType",getTargetType ());
      params.put("targetName", getTargetName());
      op.execute();

      Connection currentConn = getConnection();
      StringBuffer sb = new StringBuffer();
      sb.append("select value from gc_metric_str_values_latest where ");
      sb.append("entity_name = ? and entity_type = ?");
      String query = sb.toString();
      PreparedStatement stmt = null;
      ResultSet rs = null;
      String ovmState = null;
      try 
      {
        stmt = currentConn.prepareStatement(query);
        stmt.setString(1, getTargetName());
        stmt.setString(2, getTargetType());
        rs = stmt.executeQuery();
        // Any matching row whose value is "Under Maintenance" sets the state.
        while(rs.next())
        {
          // When no row matches, ovmState ends up holding the last row's value, so the test after
          // the loop compares it again rather than checking for null. For example, rows Running
          // then Stopped leave Stopped, and nothing is set.
          ovmState = rs.getString(1);
          if("Under Maintenance".equals(ovmState))
            break;
        }
      } catch (Exception e) 
      {
        // A query failure is logged and leaves the flag as it was; the region outcome is still
        // returned.
        s_log.warning("Failed to read maintenance state for " + getTargetName(), e);
      } 
      finally
      {
        JDBCUtil.close(stmt, rs);
      }
      if(ovmState != null && ovmState.equals("Under Maintenance"))
      {
        setIsUnderMaintenanceMode(true);
      }
    } 
    catch (Exception e) {
      s_log.warning("Failed to initialize server general region", e);
    }
    return "vserver-general-init";
  }
  /**
   * Defaults to false. Nothing here sets it back to false, so a true from an earlier call stays.
   */
  boolean isUnderMaintenanceMode;

  public void setIsUnderMaintenanceMode(boolean isUnderMaintenanceMode)
  {
    this.isUnderMaintenanceMode = isUnderMaintenanceMode;
  }

  public boolean isIsUnderMaintenanceMode()
  {
    return isUnderMaintenanceMode;
  }
}
