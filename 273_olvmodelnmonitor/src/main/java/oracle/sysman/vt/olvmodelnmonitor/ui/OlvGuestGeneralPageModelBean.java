/*
 * Backs the guest general region. regionInit first runs the bound initialization operation. It
 * then finds the host the guest is deployed on through the entity "deploys" associations and reads
 * the guest's latest state string from the string metric table. The host name, a flag saying
 * whether a host was found, and the state are kept in fields that the page reads through the
 * getters. SQL, entity and other exceptions are each logged only at fine level. After any of them
 * the method still normalizes the flag and returns the general outcome.
 */
package oracle.sysman.vt.olvmodelnmonitor.ui;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;

public class OlvGuestGeneralPageModelBean extends EMObject
{
   private static final Logger _logger = Logger
         .getLogger(OlvGuestGeneralPageModelBean.class);

   /**
    * Name of the destination of a "deploys" association. Null or empty means no host is known.
    */
   private String  host;

   /**
    * After regionInit this is true only while host holds a non-empty name.
    */
   private boolean hostDeployed;

   private String olvState;

   public void setOlvState(String olvState)
   {
      this.olvState = olvState;
   }

   public String getOlvState()
   {
      return this.olvState;
   }

   public void setHost(String host)
   {
      this.host = host;
   }

   public String getHost()
   {
      return this.host;
   }

   public void setHostDeployed(boolean hostDeployed)
   {
      this.hostDeployed = hostDeployed;
   }

   public boolean getHostDeployed()
   {
      return this.hostDeployed;
   }

   public String regionInit()
   {
      try
      {
         OperationBinding op = VtOlvModelnmonitorUiUtil
               .findOperation("initializeOlvGuestGenRegion");

         Map params = op.getParamsMap();
         params.put("targetType", getTargetType());
         params.put("targetName", getTargetName());
         op.execute();

         EntityManager em = EntityManager.instance();

         ManageableEntity me = new ManageableEntity(getTargetType(),
               getTargetName());
         Connection conn = getConnection();
         List<AssocInstance> assocs = null;
         try
         {
            // Fetches the guest's associations of type "deploys". The loop below takes each
            // destination's name as the host.
            assocs = em.getAssociations(conn, me, "deploys");
         }
         finally
         {
            // The connection is closed here only when no association list came back. Otherwise it
            // stays open for the state query below, whose finally block closes it.
            if (assocs == null)
            {
               JDBCUtil.close(conn, null, null);
            }
         }
         // When several associations exist, the last destination read becomes the host.
         for (AssocInstance assoc : assocs)
         {
            this.setHost(assoc.getDestination().getName());
            this.hostDeployed = true;
         }

         String stateMetricGroup = "OLVGuest_State";
         StringBuffer sb = new StringBuffer();
         sb.append("select value from gc_metric_str_values_latest where ");
         sb.append("metric_group_name = '");
         sb.append(stateMetricGroup);
         sb.append("' and metric_column_name = 'state' and ");
         sb.append("entity_name = ? and entity_type = ?");
         String query = sb.toString();

         PreparedStatement stmt = null;
         ResultSet rs = null;
         // Cleared before the query, so a target with no state row ends with null. With several
         // rows, the last one read is kept.
         olvState = null;
         try
         {
            stmt = conn.prepareStatement(query);
            stmt.setString(1, getTargetName());
            stmt.setString(2, getTargetType());
            rs = stmt.executeQuery();
            while (rs.next())
            {
               olvState = rs.getString(1);
            }
         }
         finally
         {
            JDBCUtil.close(conn, stmt, rs);
         }
      }
      catch (SQLException e)
      {
         if (_logger.isFineEnabled())
         {
            _logger.fine("SQL Exception in fetching host " + e.getMessage());
         }
      }
      catch (EntityException e)
      {
         if (_logger.isFineEnabled())
         {
            _logger
                  .fine("Entity Exception in fetching host " + e.getMessage());
         }
      }
      catch (Exception e)
      {
         if (_logger.isFineEnabled())
         {
            _logger.fine("Exception in initializing VO");
         }
      }

      // Runs outside the try, so it applies on every path, including after an exception. A missing
      // or empty host name means the guest is not deployed.
      if (this.getHost() == null || this.getHost().length() == 0)
      {
         this.hostDeployed = false;
      }

      return "olvguest-general-init";
   }
}
