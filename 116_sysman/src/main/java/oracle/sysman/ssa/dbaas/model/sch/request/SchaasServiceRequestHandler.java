/*
 * Saves a schema service request's client inputs as request artifacts keyed by this.sequenceId:
 * the service name through ssa_dbaas_artifact.addUserReqArtifactScalar, then the tablespace names
 * as one array through addUserReqArtifactList, both on the connection from EMSecurityContext.
 * Values are read from procConfig before either call. A service-name failure is reported or logged
 * and work continues; a later SQL failure is reported and rethrown.
 */
package oracle.sysman.ssa.dbaas.model.sch.request;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Map;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.request.AbstractDbaasServiceRequestHandler;

public class SchaasServiceRequestHandler extends AbstractDbaasServiceRequestHandler
{
  private static Logger s_log = Logger.getLogger(SchaasServiceRequestHandler.class);

  @Override
  public void doWork() throws RequestException, SQLException
  {
    Connection conn = null;
    String serviceName = "";

    CallableStatement cStmt = null;
    try
    {
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();

      //Get the values from client
      serviceName = this.getVariableValueAsString("DBSERVICE_NAME", procConfig);

      String createSchemaOption = this.getVariableValueAsString("CREATE_SCHEMA_OPTION", procConfig);
      Map<String, String> tablespaceMap = null;
      Collection<String> tablespaces = null;

      // With SCHEMAS_FROM_PROFILE the list passes through parseListData and only the resulting
      // map's values become tablespace names; otherwise the raw list entries are used.
      if ("SCHEMAS_FROM_PROFILE".equals(createSchemaOption)) {
        tablespaceMap = parseListData(this.getVariableValueAsList("REMAP_TABLESPACE_LIST", procConfig));
        tablespaces = tablespaceMap.values();
      } else {
        tablespaces = this.getVariableValueAsList("REMAP_TABLESPACE_LIST", procConfig);
      }
      
      //Handle service name
      //Insert the user entered service name value to user request artifacts
      try
      {

        cStmt = conn.prepareCall("{call ssa_dbaas_artifact.addUserReqArtifactScalar(?, ?, ?)}");
        cStmt.clearParameters();
        cStmt.setString(1, "SERVICE_NAME");
        cStmt.setLong(2, this.sequenceId);
        cStmt.setString(3, serviceName);
        cStmt.execute();
        JDBCUtil.close(cStmt);

      }
      catch (SQLException e)
      {
        // Closed here so cStmt can be reused below. Code 20000 is shown to the user for
        // SERVICE_NAME, other codes are only logged, and neither stops the tablespace step.
        JDBCUtil.close(cStmt);
        //Handle the error from the stored procedure
        if (e.getErrorCode() == 20000)
        {
          showErrorMessage("SERVICE_NAME", serviceName);
        }
        else
        {
          s_log.severe("Unable to save service name artifacts", e);
        }
      }

      //Handle Tablespace name
      //Insert the user entered tablespace name list to the user request artifacts
      Array mgmtMediumSqlArray = null;
      // A null or empty list writes no TABLESPACE_NAME artifact.
      if (tablespaces != null && tablespaces.size() != 0)
      {
        String[] tablespaceListAsArray = new String[tablespaces.size()];
        int index = 0;
        for (String tbsName : tablespaces)
        {
          tablespaceListAsArray[index] = tbsName;
          index++;
        }

        // Binds the names, in iteration order, as the database collection type
        // MGMT_MEDIUM_STRING_ARRAY.
        ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
        mgmtMediumSqlArray = new ARRAY(descriptor, conn, tablespaceListAsArray);

        cStmt = conn.prepareCall("{call ssa_dbaas_artifact.addUserReqArtifactList(?, ?, ?)}");
        cStmt.clearParameters();
        cStmt.setString(1, "TABLESPACE_NAME");
        cStmt.setLong(2, this.sequenceId);
        cStmt.setArray(3, mgmtMediumSqlArray);
        cStmt.execute();
      }

    }
    catch (SQLException e)
    {
      // The value comes from the first message line: "ORA-20000: NAME=USERS" splits on ':' to
      // "NAME=USERS", then on '=' so USERS is shown for TABLESPACE_NAME; a pair that does not
      // split into two parts shows nothing.
      if (e.getErrorCode() == 20000)
      {
        String sqlError = e.getMessage();
        String[] msgList = sqlError.split("\n");
        String artifactPair = msgList[0].split(":")[1].trim();
        String[] artifactDetails = artifactPair.split("=");
        if (artifactDetails.length == 2)
        {
          String artifactValue = artifactDetails[1];
          showErrorMessage("TABLESPACE_NAME", artifactValue);
        }
      }
      // Rethrown whatever the error code, so the caller sees the failure.
      throw e;

    } catch (ProvAppIllegalDataFormatException e) {
      // Only logged: doWork returns normally, skipping whatever followed the throw.
      s_log.warning("Exception occured while retrieving the tablespace details", e);
    } finally
    {
      // Closes the connection and the statement cStmt last held.
      JDBCUtil.close(conn, cStmt);
    }
  }
}
