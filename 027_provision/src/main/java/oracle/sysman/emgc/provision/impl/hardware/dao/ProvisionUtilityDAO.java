/*
 * Applies a monitoring template to one host by calling a database stored procedure through an
 * Oracle callable statement. The host name and the fixed target type are packed into a one-row,
 * two-column array, and a single apply option into an integer array; both are turned into database
 * collection objects before the call. A SQLException is logged and rethrown as HardwareException,
 * and the statement is closed on both the success and failure paths.
 */
package oracle.sysman.emgc.provision.impl.hardware.dao;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.util.jdbc.JDBCUtil;

public class ProvisionUtilityDAO
  extends BaseDAO
{
  /**
   * Sent twice: as the procedure's second argument and as the type column of the single
   * destination row.
   */
  private static final String TARGET_TYPE = "host";

  private static final String APPLY_MONITORING_TEMPLATE = "{ call MGMT_TEMPLATE.APPLY_TEMPLATE( ? , ?, ?, ? ) }";

  public ProvisionUtilityDAO(ProvisionContext context)
  {
    _context = context;
  }

  /**
   * Apply a monitoring template to the given host.
   *
   * @param monitoringTemplateName the template to be applied
   * @param hostName               the host to apply the template to
   */
  public void applyMonitoringTemplate(String monitoringTemplateName, String hostName)
    throws HardwareException
  {
      Connection conn = null;
      // One row holding {host name, target type}, converted below with the descriptor named
      // MGMT_TARGET_ARRAY, so its shape has to fit that collection type.
      String[][] destinationTargets = new String[1][2];
      int[] applyOptions = new int[1];
      OracleCallableStatement stmt = null;
      destinationTargets[0][0] = hostName;
      destinationTargets[0][1] = TARGET_TYPE;
      // The only apply option sent; the value is passed to the procedure unchanged.
      applyOptions[0] = 1;

      try
      {
        conn = getConnection();
        stmt = (OracleCallableStatement)conn.prepareCall(APPLY_MONITORING_TEMPLATE);
        // Descriptors are looked up by type name on this connection, and the ARRAY objects are
        // built against the same connection that runs the call.
        ArrayDescriptor destinationTargetsArrayDesc =
                                                ArrayDescriptor.createDescriptor("MGMT_TARGET_ARRAY",
                                                                                 conn);
        ARRAY destinationTargetsArray = new ARRAY(destinationTargetsArrayDesc, conn,
                                                  destinationTargets);
        ArrayDescriptor integerArrayDesc = ArrayDescriptor.createDescriptor("MGMT_INTEGER_ARRAY",
                                                                             conn);
        ARRAY applyOptionsArray = new ARRAY(integerArrayDesc, conn, applyOptions);

        // Parameters are bound in the order of the four placeholders: template name, target type,
        // destination array, option array.
        stmt.clearParameters();
        stmt.setString(1, monitoringTemplateName);
        stmt.setString(2, TARGET_TYPE);
        stmt.setArray(3, destinationTargetsArray);
        stmt.setArray(4, applyOptionsArray);

        stmt.execute();
      }
      catch (SQLException e)
      {
        s_log.error("SQL Exception:ProvisionOperation:addMonitoringTemplate ", e);
        throw new HardwareException(e);
      }
      finally
      {
        if (stmt != null)
        {
          JDBCUtil.close(stmt);
        }
      }
  }

}
