/*
 * Backs the cluster general region. regionInit passes the current target name and type to a bound
 * initialization operation. It then reads the target's latest used and free swap values from the
 * metric table and stores their sum as the total. The three swap fields start at zero and the page
 * reads them through the getters. A failure at any step is only logged at fine level, the fields
 * are not reset, and the method still returns its fixed outcome.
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

public class OlvClusterGeneralPageModelBean extends EMObject
{
   private static final Logger _logger = Logger
         .getLogger(OlvClusterGeneralPageModelBean.class);

   /**
    * Values in gigabytes, taken from the metric columns ending in _gb. They stay at zero until
    * regionInit reads a row.
    */
   private Double swapTotalGB = 0.00d;
   private Double swapFreeGB  = 0.00d;
   private Double swapUsedGB  = 0.00d;

   public String regionInit()
   {
      try
      {
         OperationBinding op = VtOlvModelnmonitorUiUtil
               .findOperation("initializeOlvClusterGenRegion");

         Map params = op.getParamsMap();
         params.put("targetType", getTargetType());
         params.put("targetName", getTargetName());

         // The binding runs before the query. If finding or executing it throws, the swap query is
         // skipped and the fields keep their earlier values.
         op.execute();
         
         Connection conn = getConnection();
         StringBuffer sb = new StringBuffer();
         sb.append("select value from gc_metric_values_latest ");
         sb.append("where metric_group_name = 'OLVCluster_Load'");
         sb.append("and metric_column_name IN('swap_used_gb', 'swap_free_gb') ");
         sb.append("and entity_name = ? and entity_type = ?");
         // Descending name order works because "swap_used_gb" sorts after "swap_free_gb" (u comes
         // after f). The positional switch below depends on this.
         sb.append(" order by metric_column_name desc");
         String query = sb.toString();
         PreparedStatement stmt = null;
         ResultSet rs = null;
         // Counts rows read so far and picks which field the current row fills.
         int ind = 0;

         try
         {
            stmt = conn.prepareStatement(query);
            stmt.setString(1, getTargetName());
            stmt.setString(2, getTargetType());
            rs = stmt.executeQuery();
            // Rows are assigned by arrival order, first to used and second to free. The query orders
            // by column name descending, so the used row comes before the free row. Rows after the
            // second are ignored.
            while (rs.next())
            {
               switch(ind)
               {
               case 0:
                  swapUsedGB = rs.getDouble(1);
                  break;
               case 1:
                  swapFreeGB = rs.getDouble(1);
                  break;
               default:
                  break;
               }
               ind ++;
            }
            // Example: a used row of 2.5 and a free row of 1.5 give a total of 4.0.
            swapTotalGB = swapUsedGB + swapFreeGB;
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

      // Returned after normal completion and after any caught exception alike.
      return "olvcluster-general-init";
   }

   public void setSwapTotalGB(Double swapTotalGB)
   {
      this.swapTotalGB = swapTotalGB;
   }

   public Double getSwapTotalGB()
   {
      return swapTotalGB;
   }

   public void setSwapFreeGB(Double swapFreeGB)
   {
      this.swapFreeGB = swapFreeGB;
   }

   public Double getSwapFreeGB()
   {
      return swapFreeGB;
   }

   public void setSwapUsedGB(Double swapUsedGB)
   {
      this.swapUsedGB = swapUsedGB;
   }

   public Double getSwapUsedGB()
   {
      return swapUsedGB;
   }

}
