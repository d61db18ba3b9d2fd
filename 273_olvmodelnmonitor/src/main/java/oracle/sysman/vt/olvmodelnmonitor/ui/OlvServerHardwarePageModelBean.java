/*
 * Backs the server hardware region. regionInit runs the bound hardware initialization operation
 * for the target. It then reads the same megabyte used and free swap metrics as the general region
 * and sums them into a total. Here the query returns only values and the loop assigns them by
 * position, so the result depends on the descending order by column name. The fields start null
 * and are not cleared before reading. Exceptions are logged at fine level, and the hardware
 * outcome string is returned regardless.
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

public class OlvServerHardwarePageModelBean extends EMObject
{
   private static final Logger _logger = Logger
         .getLogger(OlvServerHardwarePageModelBean.class);
   private Double              swapTotalMB;
   private Double              swapFreeMB;
   private Double              swapUsedMB;

   public String regionInit()
   {
      try
      {
         OperationBinding op = VtOlvModelnmonitorUiUtil
               .findOperation("initializeOlvServerHwRegion");

         Map params = op.getParamsMap();
         params.put("targetType", getTargetType());
         params.put("targetName", getTargetName());

         op.execute();
         
         Connection conn = getConnection();
         StringBuffer sb = new StringBuffer();
         sb.append("select value from gc_metric_values_latest ");
         sb.append("  where metric_group_name = 'OLVServer_Load'");
         sb.append("    and metric_column_name IN('swap_used_mb', 'swap_free_mb') ");
         sb.append("    and entity_name = ? and entity_type = ?");
         // Without this clause the database could return the two rows in either order, and the
         // positional switch below would then swap the used and free values.
         sb.append(" order by metric_column_name desc");
         String query = sb.toString();
         PreparedStatement stmt = null;
         ResultSet rs = null;
         // Position of the current row. 0 fills the used value, 1 fills the free value, and any
         // later row is ignored.
         int ind = 0;

         try
         {
            stmt = conn.prepareStatement(query);
            stmt.setString(1, getTargetName());
            stmt.setString(2, getTargetType());
            rs = stmt.executeQuery();
            // Rows are ordered by column name descending, first used and then free. Rows
            // after the second are skipped.
            while (rs.next())
            {
               switch(ind)
               {
               case 0:
                  swapUsedMB = rs.getDouble(1);
                  break;
               case 1:
                  swapFreeMB = rs.getDouble(1);
                  break;
               default:
                  break;
               }
               ind ++;
            }
            // Example: rows 256.0 then 768.0 give used 256.0, free 768.0 and a total of 1024.0.
            swapTotalMB = swapUsedMB + swapFreeMB;
         }
         finally
         {
            // Closes the connection, statement and result set whether or not the query succeeded.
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

      return "olvserver-hardware-init";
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
