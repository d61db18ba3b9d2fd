/*
 * Builds the rows of a schema service's schemas region. regionPreTask runs doWork as
 * CLOUD_ENGINE_USER. doWork reads the service's SCHEMA_LIST property values from the repository
 * and finds the database target behind the service. It then opens a connection to that database
 * and counts tables and other objects for each listed schema, storing the result for
 * getSchemaRows. Failures are only logged. changePassword hands a schema password change to the
 * lifecycle operation, naming the service target as both target pairs.
 */
package oracle.sysman.ssa.dbaas.model.sch.region;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.exception.MissingCredentialException;
import oracle.sysman.ssa.dbaas.model.home.impl.SSADbOperationImpl;
import oracle.sysman.ssa.dbaas.model.sch.request.beans.SchaasChangePwdOperation;
import oracle.sysman.ssa.dbaas.model.sch.request.impl.SchaasSsaDbLifecycleOperation;

public class SchemasRgnModel extends SchServiceAbstractRegionModel implements EMWork
{
  /**
   * Stays null until a doWork run with a non-empty schema list completes, and keeps its previous
   * value when a run fails.
   */
  private List<SchemaRow> m_schemaRows = null;
  private static final Logger s_log = Logger.getLogger(SchemasRgnModel.class);
  private static final String SUCCESS_STATUS = "success";

  /**
   * Binds target name, target type and property name in that order; each matching row carries one
   * schema name.
   */
  private static final String GET_SCHEMA_LIST = " SELECT PROPERTY_VALUE " +
                                                " FROM gp_db_svc_target_properties " +
                                                " WHERE TARGET_NAME = ? AND TARGET_TYPE= ? AND PROPERTY_NAME = ?";

    /**
     * The left outer join keeps a user with no objects, so a row still comes back with both counts
     * 0. A name absent from all_USERS returns no row at all. For example, 3 tables and 2 views
     * give TABLE_COUNT 3 and OBJECT_COUNT 2.
     */
    private static final String GET_TABLE_OBJECT_COUNT =
        "   SELECT users.USERNAME OWNER, " +
        "    Sum(CASE when object_type ='TABLE' THEN 1 ELSE 0 END) AS TABLE_COUNT, " +
        "    Sum(CASE when object_type !='TABLE' THEN 1 ELSE 0  END) AS OBJECT_COUNT " +
        "    FROM " +
        "    all_USERS users  " +
        "     LEFT OUTER JOIN all_OBJECTS objs ON(users.USERNAME = objs.OWNER ) WHERE users.USERNAME = ? " +
        "     GROUP BY users.USERNAME ";
    
    /**
     * Returns "success" even when doWorkAsUser throws; the exception is only logged.
     */
    public String regionPreTask()
   {   
      try
      {
         (oracle.sysman.emSDK.sec.authz.EMSecurityContext.getSecurityContext()).doWorkAsUser("CLOUD_ENGINE_USER", this);   
         
      }
      catch(Exception e)
      {            
          s_log.severe("Exception occured while fetching schema details", e);        
      }
      return SUCCESS_STATUS;
   }

  /**
   * Opens no remote connection when the schema list is empty, so m_schemaRows is left unchanged in
   * that case.
   */
  public void doWork()
  {
    Connection conn = null;

    try
    {
      List<String> schemas = getSchemaList();
      if (schemas != null && schemas.size() > 0)
      {
        // Resolves the database the schema service lives on from the service target's name and
        // type.
        TargetInstance dbInstance = SsaCommonUtil.getDatabaseTargetForSchema(m_targetName, m_targetType);
        conn = getRemoteDatabaseConnection(dbInstance.getName(), dbInstance.getType());
        m_schemaRows = getSchemaRow(conn, schemas);
      }
    }

    catch (SQLException e)
    {
      s_log.severe("Exception occured while fetching schema list", e);
    }
    catch (EMCredentialException e)
    {
      s_log.severe("Exception occured while fetching schema list", e);
    }
    catch (MissingCredentialException e)
    {
      s_log.severe("Exception occured while fetching database connection." + e.getMessage(), e);
    }
    catch (Exception e)
    {
      s_log.severe("Exception occured while fetching database connection." + e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }

  private Connection getRemoteDatabaseConnection(String dbname, String dbType) throws SQLException,
                                                                                      EMCredentialException,
                                                                                      ProvAppMissingDataException,
                                                                                      MissingCredentialException,
                                                                                      Exception
  {

    SSADbOperation operation = new SSADbOperationImpl(dbname, dbType);
    // The match is exact and case-sensitive: only "rac_database" takes the database-level
    // connection, and every other type takes an instance connection.
    return dbType.equals("rac_database") ? operation.getDatabaseConnection() : operation.getDatabaseInstanceConnection();
  }

  /**
   * Reuses one prepared statement for every schema, rebinding the single parameter each time.
   * Schemas without a row in the result are simply absent from the returned list.
   */
  private List<SchemaRow> getSchemaRow(Connection conn, List<String> schemaList) throws SQLException
  {

    List<SchemaRow> schemaRows = null;
    ResultSet rs = null;
    PreparedStatement pstmt = null;

    try
    {
      pstmt = conn.prepareStatement(GET_TABLE_OBJECT_COUNT);

      schemaRows = new ArrayList<SchemaRow>();

      for (String schema : schemaList)
      {

        pstmt.clearParameters();
        pstmt.setString(1, schema);
        rs = pstmt.executeQuery();

        while (rs.next())
        {
          SchemaRow row = new SchemaRow(rs.getString("OWNER"), rs.getInt("TABLE_COUNT"), rs.getInt("OBJECT_COUNT"));
          schemaRows.add(row);
        }

        // Closes each result set before the statement is executed again for the next schema.
        JDBCUtil.close(rs);
      }

    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    return schemaRows;
  }

  /**
   * Returns an empty list, not null, when the query succeeds but finds no SCHEMA_LIST property.
   * Each property value is taken as one schema name.
   */
  private List<String> getSchemaList() throws SQLException
  {
    ResultSet rs = null;
    PreparedStatement pstmt = null;
    List<String> schemas = null;
    try
    {
      Connection conn = EMSecurityContext.getConnection();

      pstmt = conn.prepareStatement(GET_SCHEMA_LIST);

      pstmt.clearParameters();
      pstmt.setString(1, m_targetName);
      pstmt.setString(2, m_targetType);
      pstmt.setString(3, "SCHEMA_LIST");

      rs = pstmt.executeQuery();
      schemas = new ArrayList<String>();

      while (rs.next())
      {
        schemas.add(rs.getString("PROPERTY_VALUE"));
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    return schemas;

  }

  public List<SchemaRow> getSchemaRows()
  {
    return m_schemaRows;
  }

  /**
   * Unlike doWork, this lets any exception propagate to the caller. It uses a fresh Schedule and
   * the service target for both source and destination.
   */
  public void changePassword(String schemaName, String newPassword) throws Exception
  {

    new SchaasSsaDbLifecycleOperation().changeSchemaPwd(new SchaasChangePwdOperation(m_targetName, m_targetType, m_targetName,
                                                                                     m_targetType, new Schedule(), schemaName,
                                                                                     newPassword));
  }

}
