package oracle.sysman.ssa.dbaas.model.sch.region;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * SSA schema service home model
 *
 */

public class SchSvcHomeModel extends EMObject implements EMWork
{
  // Member Variables
  private String m_svcTargetName;
  private String m_svcTargetType;
  private String schemaName;
  private String tablespaceName;
  private boolean schemaBased;
  private String moduleBasedPerf;
  private String connectionSrvName;
  /**
   * Each refresh flag starts true so the first isRefresh call on each region reports true; after
   * that the flag stays false because nothing in this class resets it.
   */
  private boolean refreshSchemaRegion = true;
  private boolean refreshExportRegion = true;
  private boolean refreshRsrcUsageRegion = true;
  private String dbName;
  private String dbType;
  private String dbGuid;
  private static Logger s_log = Logger.getLogger(SchSvcHomeModel.class);
  private Hashtable<String, String> svcPropsHash;

  // Constants used through the application
  private static final String SYSMAN = "SYSMAN";

  // This data helps for property queries
  public static final String getDbSvcPropsSQL = "SELECT p.PROPERTY_NAME, NVL(p.PROPERTY_VALUE, '') " +
                                                " FROM MGMT_TARGET_PROPERTIES p, " +
                                                " MGMT_TARGETS tgts " +
                                                " WHERE p.TARGET_GUID = tgts.TARGET_GUID " +
                                                " AND tgts.TARGET_NAME = ? AND tgts.TARGET_TYPE = ? ";
  /**
   * Binds are the service target's name then type; the joined destination target is the database
   * the service relies on, and associations with created_by of 3 are left out.
   */
  private static String getdbtgtSQL = "SELECT tgt.target_guid, tgt.target_name, tgt.target_type  " +
                                      " FROM mgmt_targets tgt, gc_assoc_instances assoc, mgmt_targets srct  " +
                                      " WHERE assoc.source_me_guid = srct.target_guid  " +
                                      " AND srct.target_name = ? and srct.target_type = ? " +
                                      " AND assoc.assoc_type = 'relies_on_key_component'  " +
                                      " AND assoc.dest_me_guid = tgt.target_guid  " +
                                      " AND assoc.created_by <> 3";


  /**
   * Constructor
   */
  public SchSvcHomeModel()
  {
    // Set defaults
    schemaBased = false;
    moduleBasedPerf = "FALSE";
  }

  /**
   * initializeData Initialize all object payload data
   */
  public void initializeData()
  {
    // Each lookup runs a fresh property query whenever the key is absent, so a property the target
    // lacks costs one repository round trip on every call.
    schemaName = getDbSvcProp("SCHEMA_NAME");
    tablespaceName = getDbSvcProp("TABLESPACE_NAME");

    schemaBased = false;
    String schemaBasedStr = getDbSvcProp("SCHEMA_BASED");
    if (schemaBasedStr != null && schemaBasedStr.equalsIgnoreCase("true"))
      schemaBased = true;

    // moduleBasedPerf is driven by the SCHEMA_BASED property as well, so both fields are
    // "TRUE"/true together or both left at their defaults.
    moduleBasedPerf = "FALSE";
    if (schemaBasedStr != null && schemaBasedStr.equalsIgnoreCase("true"))
      moduleBasedPerf = "TRUE";

    connectionSrvName = getDbSvcProp("SERVICE_NAME");

    // Populate the db name and type
    getDbTargetInfo();

    // Flag as initialized
    setInitialized(true);
  }

  /**
   * Runs doWork as SYSMAN; any failure is logged and swallowed, leaving dbGuid, dbName and dbType
   * unchanged.
   */
  private void getDbTargetInfo()
  {
    try
    {
      EMSecurityContext.getSecurityContext().doWorkAsUser(SYSMAN, this);
    }
    catch (Exception e)
    {
      s_log.severe("Exception occured while fetching db information. " + e.getMessage(), e);
    }
  }

  /**
   * Called back by doWorkAsUser under the SYSMAN context, which supplies the connection;
   * getTargetDBInfo closes that connection before returning.
   */
  public void doWork()
  {
    try
    {
      String targetName = this.getTargetName();
      String targetType = this.getTargetType();
      Connection conn = EMSecurityContext.getSecurityContext().getConnection();

      getTargetDBInfo(targetName, targetType, conn);

    }
    catch (SQLException e)
    {
      s_log.severe("Exception occured while fetching db information. " + e.getMessage(), e);
    }

  }



  /**
   * Get a property of the service target
   *
   * @param prop Name of property to fetch
   */
  public String getDbSvcProp(String prop)
  {

    // Fetch and stash in the hash if we don't have it already
    if (svcPropsHash == null || svcPropsHash.containsKey(prop) == false)
      populatePropHash();

    // Return
    return svcPropsHash == null ? null : svcPropsHash.get(prop);
  }


  /**
   * populatePropHash Populate the properties hash from a query
   */
  private void populatePropHash()
  {
    // Rebuilds svcPropsHash from scratch on every call, discarding values held before; if no
    // connection is available the method returns before the hash is created, so the previous hash,
    // possibly null, stays in place.
    PreparedStatement stmt = null;
    ResultSet result = null;
    EMConnection reposConn = null;

    try
    {
      // Get connection to EMREP
      reposConn = (EMConnection) getConnection();

      // If no connection, bail
      if (reposConn == null)
        return;

      // Prepare the hash
      svcPropsHash = new Hashtable<String, String>();

      // get the properties of the service target
      stmt = reposConn.prepareCall(getDbSvcPropsSQL);
      stmt.setString(1, getTargetName());
      stmt.setString(2, getTargetType());
      result = stmt.executeQuery();

      // Stuff into the hash
      while (result.next())
      {
        // Property values come through NVL(value, ''), and duplicate property names keep the last
        // row read.
        svcPropsHash.put(result.getString(1), result.getString(2));
      }
    }
    catch (Exception e)
    {
      // Errors are logged only at finer level, so a failed query leaves a partly filled or empty
      // hash with no visible sign.
      s_log.finer("Error in DbSvcHomeModel.populatePropHash " + e.toString(), e);
    }
    finally
    {
      // Close resultset
      JDBCUtil.close(stmt, result);
      JDBCUtil.close(reposConn);
    }
  }


  /**
   * Get Target Information for the db this service belongs to
   *
   * @param target Name of the service target
   * @param type Type of the service target
   * @param reposConn Repository connection, closed on return
   * @return always 0
   */
  public float getTargetDBInfo(String target, String type, Connection reposConn)
  {
    // pct is never changed, so every path returns 0.
    PreparedStatement stmt = null;
    ResultSet result = null;
    float pct = 0;

    try
    {
      // If conn wasnt passed in, bail
      if (reposConn == null)
        return pct;

      // Get the db target the service relies on
      stmt = reposConn.prepareCall(getdbtgtSQL);
      stmt.setString(1, target);
      stmt.setString(2, type);
      result = stmt.executeQuery();

      // Record guid, name and type of the db
      if (result.next())
      {
        dbGuid = result.getString(1);
        dbName = result.getString(2);
        dbType = result.getString(3);
      }

    }
    catch (Exception e)
    {
      s_log.severe("Error in DbSvcHomeModel.getTargetDBInfo " + e.toString(), e);
    }
    finally
    {
      // Close resultset
      JDBCUtil.close(stmt, result);
      // The caller's connection is closed here, so it must not be used after this call.
      JDBCUtil.close(reposConn);
    }

    return pct;
  }

  // Getter Methods for generic information
  public String getSchemaName()
  {
    return this.schemaName;
  }

  public String getTablespaceName()
  {
    return this.tablespaceName;
  }
  public void setDbName(String dbName)
  {
    this.dbName = dbName;
  }

  public String getDbName()
  {
    return this.dbName;
  }

  
  public void setDbType(String dbType)
  {
    this.dbType = dbType;
  }
  
  public String getDbType()
  {
    return this.dbType;
  }
  
  public String getDbGuid()
  {
    return this.dbGuid;
  }
  

  public void setSchemaBased(boolean schemaBased)
  {
    this.schemaBased = schemaBased;
  }
  
  /**
   * Unlike the other getters, this one loads the data lazily on first use.
   */
  public boolean getSchemaBased()
  {
    if (!isInitialized())
      initializeData();
    return this.schemaBased;
  }
  
  public void setModuleBasedPerf(String moduleBasedPerf)
  {
    this.moduleBasedPerf = moduleBasedPerf;
  }
  
  public String getModuleBasedPerf()
  {
    return this.moduleBasedPerf;
  }

  public void setConnectionSrvName(String connectionSrvName)
  {
    this.connectionSrvName = connectionSrvName;
  }
  
  public String getConnectionSrvName()
  {
    return this.connectionSrvName;
  }
  
  
  // fall back to the service target when no target is set
  public String getTargetName()
  {
    // A target set on the parent wins; the service target fields are used only when the parent's
    // value is null.
    if (super.getTargetName() == null)
      return m_svcTargetName;
    else
      return super.getTargetName();
  }

  public String getTargetType()
  {
    if (super.getTargetType() == null)
      return m_svcTargetType;
    else
      return super.getTargetType();
  }

  // set the service target
  public void setSvcTargetName(String svcTargetName)
  {
    this.m_svcTargetName = svcTargetName;
  }

  public void setSvcTargetType(String svcTargetType)
  {
    this.m_svcTargetType = svcTargetType;
  }  
  
  /**
   * Returns true only once, on the first call, then false for every later call.
   */
  public boolean isRefreshSchemaRegion()
  {
    if (refreshSchemaRegion)
    {
      refreshSchemaRegion = false;
      return true;
    }
    return false;
  }
  
  public boolean isRefreshExportRegion()
  {
    if (refreshExportRegion)
    {
      refreshExportRegion = false;
      return true;
    }
    return false;
  }
  
  public boolean isRefreshRsrcUsageRegion()
  {
    if (refreshRsrcUsageRegion)
    {
      refreshRsrcUsageRegion = false;
      return true;
    }
    return false;
  }  

}
