/*
 * Backs the server general region. regionInit runs the bound initialization operation for the
 * current target. It then reads the target's latest used and free swap values in megabytes from
 * the server load metric group and stores their sum as the total. Each row carries its column
 * name, so rows are matched by name and no ordering is needed. Failures are logged at fine level
 * only, and the general outcome string is returned after normal completion or any caught
 * exception.
 */
package oracle.sysman.vt.olvmodelnmonitor.ui;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;

public class OlvServerGeneralPageModelBean extends EMObject
{
   private static final Logger _logger = Logger
         .getLogger(OlvServerGeneralPageModelBean.class);
   /**
    * Megabyte values. They are null until regionInit queries, and reset to null before each read.
    */
   private Double              swapTotalMB;
   private Double              swapFreeMB;
   private Double              swapUsedMB;

   public String regionInit()
   {
      try
      {
         OperationBinding op = VtOlvModelnmonitorUiUtil
               .findOperation("initializeOlvServerGenRegion");

         Map params = op.getParamsMap();
         params.put("targetType", getTargetType());
         params.put("targetName", getTargetName());

         op.execute();
         
         Connection conn = getConnection();
         StringBuffer sb = new StringBuffer();
         // Selecting metric_column_name together with value lets the loop identify each row
         // without an order by clause.
         sb.append("select metric_column_name, value from gc_metric_values_latest ");
         sb.append("  where metric_group_name = 'OLVServer_Load'");
         sb.append("    and metric_column_name IN('swap_used_mb', 'swap_free_mb') ");
         sb.append("    and entity_name = ? and entity_type = ?");
         String query = sb.toString();
         PreparedStatement stmt = null;
         ResultSet rs = null;

         try
         {
            stmt = conn.prepareStatement(query);
            stmt.setString(1, getTargetName());
            stmt.setString(2, getTargetType());
            rs = stmt.executeQuery();
            // Cleared before reading so values from an earlier call are not mixed with this read.
            swapUsedMB = null;
            swapFreeMB = null;
            swapTotalMB = null;
            // Each row is assigned by its metric column name; other rows are ignored.
            while (rs.next())
            {
               String column = rs.getString(1);
               if ("swap_used_mb".equals(column))
                  swapUsedMB = rs.getDouble(2);
               else if ("swap_free_mb".equals(column))
                  swapFreeMB = rs.getDouble(2);
            }
            // Example: a used row of 512.0 and a free row of 1536.0 give a total of 2048.0.
            swapTotalMB = swapUsedMB + swapFreeMB;
         }
         finally
         {
            // Closes the connection, statement and result set on success and on failure.
            JDBCUtil.close(conn, stmt, rs);
         }
      }
      catch (SQLException e)
      {
         if (_logger.isFineEnabled())
         {
            _logger.fine("SQL Exception in fetching host "
                  + e.getMessage());
         }
      }
      catch(Exception e)
      {
         if (_logger.isFineEnabled())
         {
            _logger.fine("Exception in initializing VO");
         }
      }

      return "olvserver-general-init";
   }

   public void setSwapTotalMB(Double swapTotalMB)
   {
      this.swapTotalMB = swapTotalMB;
   }

   public Double getSwapTotalMB()
   {
      return swapTotalMB;
   }

   public void setSwapFreeMB(Double swapFreeMB)
   {
      this.swapFreeMB = swapFreeMB;
   }

   public Double getSwapFreeMB()
   {
      return swapFreeMB;
   }

   public void setSwapUsedMB(Double swapUsedMB)
   {
      this.swapUsedMB = swapUsedMB;
   }

   public Double getSwapUsedMB()
   {
      return swapUsedMB;
   }
}
