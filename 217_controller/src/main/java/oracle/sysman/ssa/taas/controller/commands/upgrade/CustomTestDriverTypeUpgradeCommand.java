/*
 * Migrates custom test driver type properties that point at software library entries by URN so
 * that each one also carries the file's name and content in the database. executeCommand reads
 * every row of the six URN property names, then copySwlibFiles resolves each URN to its
 * component's first file entry. For each row it inserts two new rows, a string row with the file
 * name and a blob row with the bytes, mapping the URN property name to the new names through the
 * two lookup methods. All inserts share one transaction: a failure anywhere rolls back and reports
 * an error, and success commits once at the end.
 */
package oracle.sysman.ssa.taas.controller.commands.upgrade;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.controller.commands.AbstractTaasCommand;
import oracle.sysman.ssa.taas.model.base.PropertyType;
import oracle.sysman.ssa.taas.model.common.SwlibProvisionContextImpl;

/**
 * <br>
 * <p>
 * Upgrade custom based test driver type model to release 12.1.0.7.0.
 * 
 */

public class CustomTestDriverTypeUpgradeCommand extends AbstractTaasCommand
{

  /**
   * Shared logger used to record the exception before the error result is returned.
   */
  protected static final Logger LOGGER = Logger.getLogger(CustomTestDriverTypeUpgradeCommand.class);

  /* (non-Javadoc)
  * @see oracle.sysman.emSDK.job.CommandIfc#executeCommand(java.lang.String, java.util.HashMap, oracle.sysman.emSDK.job.CommandManager)
  */
  @Override
  public int[] executeCommand(final String commandName, final HashMap commandParameters, final CommandManager manager)
  {
    // Declared outside the try so the catch can roll back and the finally can close the same
    // connection.
    Connection conn = null;
    try
    {
      conn = manager.getContextConnection();
      // get all urn properties
      final List<PropertyRecord> urnPropertyRecords = this.getAllCustomTestDriverTypeURNProperteis(conn);
      //copy swlib files into blob columns.
      this.copySwlibFiles(conn, urnPropertyRecords);
    }
    catch (Exception ex)
    {
      // The connection is null only when getContextConnection itself threw, so there is nothing to
      // roll back.
      if (conn != null)
      {
        // Undoes any inserts made after copySwlibFiles turned off auto-commit, so a partly copied
        // set of files is not left behind.
        JDBCUtil.forceTransactionRollback(conn);
      }
      LOGGER.severe("Error while upgrade Taas custom test driver type model to 12.1.0.7.0",ex);
      writeError(manager, "Error while upgrade Taas custom test driver type model to 12.1.0.7.0");
      // Returned after the error text is written to the command manager; the success path below
      // returns {5, 0} instead.
      return(new int[] {4, 3});
    }
    finally
    {
      if (conn != null)
      {
        JDBCUtil.close(conn);
      }
    }

    writeOutput(manager, "Successfully upgrade Taas custom test driver type model to 12.1.0.7.0");
    return(new int[] {5, 0});

  }

  /**
   * Builds one PropertyRecord per matching row in result order; returns an empty list, not null,
   * when no row matches.
   */
  private List<PropertyRecord> getAllCustomTestDriverTypeURNProperteis(final Connection conn)
          throws SQLException
  {
    final StringBuilder sqlSb = new StringBuilder();
    sqlSb.append(" select test_drv_type_id, prop_name, prop_value_str from em_taas_test_drv_type_props ");
    // Only these six URN property names are selected, and they are exactly the names the two
    // mapping methods below accept.
    sqlSb.append(" where prop_name in ( ");
    sqlSb.append("'LAUNCH_DIRECTIVE_URN', ");
    sqlSb.append("'EXEC_DIRECTIVE_URN', ");
    sqlSb.append("'EXEC_MONITOR_DIRECTIVE_URN', ");
    sqlSb.append("'POST_EXEC_DIRECTIVE_URN', ");
    sqlSb.append("'STOP_DIRECTIVE_URN', ");
    sqlSb.append("'CUSTOM_PROPS_FILE_URN') ");

    final String sql = sqlSb.toString();
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      final List<PropertyRecord> urnRecords = new ArrayList<PropertyRecord>();
      pStmt = conn.prepareStatement(sql);
      rs = pStmt.executeQuery();

      while (rs.next())
      {
        final PropertyRecord record = new PropertyRecord();
        record.setId(rs.getLong(1));
        record.setPropName(rs.getString(2));
        record.setPropValueString(rs.getString(3));
        urnRecords.add(record);
      }
      return (urnRecords);
    }
    finally
    {
      // Runs on both the normal return and an SQLException, so the statement and result set are
      // released either way.
      JDBCUtil.close(pStmt, rs);
    }
  }

  /**
   * Example: a record (42, EXEC_DIRECTIVE_URN, some URN) yields row (42, EXEC_DIRECTIVE_NAME,
   * String type, file name) and row (42, EXEC_DIRECTIVE_FILE, BlobDomain type, file bytes); the
   * original URN row is left in place.
   */
  private void copySwlibFiles(final Connection conn, final List<PropertyRecord> urnRecords)
          throws Exception
  {
    // With nothing to copy it returns before touching auto-commit, the provisioning context or
    // commit.
    if (urnRecords == null || urnRecords.isEmpty())
    {
      // urnRecords empty
      return;
    }
    // run all inserts in one transaction
    conn.setAutoCommit(false);
    
    // set provisioning request
    final String emUser = EMExecutionContext.getExecutionContext().getEMUser();
    // The library context is built on the same connection and EM user, then installed on
    // ProvisioningRequest before any URN is resolved in the loop.
    final SwlibProvisionContextImpl sbContext = new SwlibProvisionContextImpl(conn, emUser);
    ProvisioningRequest.setContext(sbContext);
    
    // sql to insert string property
    final String nameSql = " INSERT INTO em_taas_test_drv_type_props (TEST_DRV_TYPE_ID, " +
            "PROP_NAME, PROP_TYPE, PROP_VALUE_STR) VALUES(?, ?, ?, ?) ";
    // sql to insert binary file property
    final String fileSql = " INSERT INTO em_taas_test_drv_type_props (TEST_DRV_TYPE_ID, " +
            "PROP_NAME, PROP_TYPE, PROP_VALUE_BLOB) VALUES(?, ?, ?, ?) ";
    for (PropertyRecord record : urnRecords)
    {
      // Resolved before either insert, so a URN with no file entry throws before a row for that
      // record is written.
      final FileEntry entry = this.getURNFileEntry(record.getPropValueString());
      //insert string property
      PreparedStatement pStmt = null;
      try
      {
        // A fresh statement is prepared per record and closed in the finally, so no statement
        // outlives its insert.
        pStmt = conn.prepareStatement(nameSql);
        int i =1;
        pStmt.setLong(i++, record.getId());
        pStmt.setString(i++, this.getFileNamePropertyName(record.getPropName()));
        pStmt.setInt(i++, PropertyType.String.getValue());
        pStmt.setString(i++, entry.getFileName());
        pStmt.executeUpdate();
      }
      finally 
      {
        JDBCUtil.close(pStmt);
      }

      //upload file into blob column
      InputStream in = null;
      try
      {
        // Reuses the pStmt variable; the name-row statement was already closed in the finally
        // above.
        pStmt = conn.prepareStatement(fileSql);
        int i=1;
        pStmt.setLong(i++, record.getId());
        pStmt.setString(i++, this.getFilePropertyName(record.getPropName()));
        pStmt.setInt(i++, PropertyType.BlobDomain.getValue());
        in = entry.getInputStream();
        // The stream is read by the driver during executeUpdate, so it must stay open until after
        // that call and is closed only in the finally.
        pStmt.setBinaryStream(i++, in);
        pStmt.executeUpdate();
      }
      finally 
      {
        JDBCUtil.close(pStmt);
        // The stream is closed after the statement, whether or not the insert succeeded.
        if (in != null)
        {
          in.close();
        }
      }
    }

    // commit work
    conn.commit();
  }

  /**
   * Uses the library's component manager to look up the component for the URN and returns only its
   * first file entry; later entries are ignored.
   */
  private FileEntry getURNFileEntry(final String urn) throws Exception
  {
    final ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
    final Component component = cmgr.getComponent( URN.fromString(urn));
    final FileSet fileSet = component.getFileSet();
    if (fileSet != null)
    {
      final Iterable<FileEntry> entries = fileSet.getFileEntries();
      // iterator() is called twice: the first call only tests for an element, the second fetches
      // it.
      if (entries != null && entries.iterator().hasNext())
      {
        return (entries.iterator().next());
      }
      // none file entry
    }
    // none file set for swlib.
    throw (new Exception("None file entry found from urn: " + urn));
  }

  /**
   * Maps a URN property name to the name of the new string row that holds the file name, e.g.
   * STOP_DIRECTIVE_URN to STOP_DIRECTIVE_NAME; any other name throws.
   */
  private String getFileNamePropertyName(final String urnPropertyName) throws Exception
  {
    if ("LAUNCH_DIRECTIVE_URN".equals(urnPropertyName))
    {
      return ("LAUNCH_DIRECTIVE_NAME");
    }
    if ("EXEC_DIRECTIVE_URN".equals(urnPropertyName))
    {
      return ("EXEC_DIRECTIVE_NAME");
    }
    if ("EXEC_MONITOR_DIRECTIVE_URN".equals(urnPropertyName))
    {
      return ("EXEC_MONITOR_DIRECTIVE_NAME");
    }
    if ("POST_EXEC_DIRECTIVE_URN".equals(urnPropertyName))
    {
      return ("POST_EXEC_DIRECTIVE_NAME");
    }
    if ("STOP_DIRECTIVE_URN".equals(urnPropertyName))
    {
      return ("STOP_DIRECTIVE_NAME");
    }
    if ("CUSTOM_PROPS_FILE_URN".equals(urnPropertyName))
    {
      return ("CUSTOM_PROPS_FILE_NAME");
    }
    // never happens
    throw (new Exception("Unknown URN property: " + urnPropertyName));
  }

  /**
   * Same six inputs as getFileNamePropertyName, but gives the name of the blob row that holds the
   * file content.
   */
  private String getFilePropertyName(final String urnPropertyName) throws Exception
  {
    if ("LAUNCH_DIRECTIVE_URN".equals(urnPropertyName))
    {
      return ("LAUNCH_DIRECTIVE_FILE");
    }
    if ("EXEC_DIRECTIVE_URN".equals(urnPropertyName))
    {
      return ("EXEC_DIRECTIVE_FILE");
    }
    if ("EXEC_MONITOR_DIRECTIVE_URN".equals(urnPropertyName))
    {
      return ("EXEC_MONITOR_DIRECTIVE_FILE");
    }
    if ("POST_EXEC_DIRECTIVE_URN".equals(urnPropertyName))
    {
      return ("POST_EXEC_DIRECTIVE_FILE");
    }
    if ("STOP_DIRECTIVE_URN".equals(urnPropertyName))
    {
      return ("STOP_DIRECTIVE_FILE");
    }
    if ("CUSTOM_PROPS_FILE_URN".equals(urnPropertyName))
    {
      // CUSTOM_PROPS_FILE_URN maps to CUSTOM_PROPS_FILE_FILE, with the FILE suffix added like the
      // other names.
      return ("CUSTOM_PROPS_FILE_FILE");
    }
    // never happens
    throw (new Exception("Unknown URN property: " + urnPropertyName));
  }

  /**
   * Helper class to hold the property name, id, and URN string value.
   * <br>
   */
  static class PropertyRecord
  {
    /**
     * Used by the query loop, which fills the fields through the setters.
     */
    PropertyRecord()
    {
    }

    PropertyRecord(final long id, final String propName, final String propValueString)
    {
      this.id = id;
      this.propName = propName;
      this.propValueString = propValueString;
    }

    public void setId(final long id)
    {
      this.id = id;
    }

    public long getId()
    {
      return (id);
    }

    public void setPropName(final String propName)
    {
      this.propName = propName;
    }

    public String getPropName()
    {
      return (propName);
    }

    public void setPropValueString(final String propValueString)
    {
      this.propValueString = propValueString;
    }

    public String getPropValueString()
    {
      return (propValueString);
    }


    /**
     * Holds the test_drv_type_id column and becomes the first bind value of both inserts.
     */
    private long id;
    private String propName;
    private String propValueString;
  }

}
