/*
 * Looks up one target by name and type in the management repository over a JDBC Connection that
 * the caller supplies. getTargetInstance times the lookup with PerfLog and hands it to
 * getSingleTarget. That method reads the target row, builds a TargetInstance, then runs the
 * property query through getTargetProperties and attaches the result. A null connection, an SQL
 * failure and a missing target each become a TargetException with its own code. Statements and
 * result sets are closed here, but the connection is left to the caller.
 */
package oracle.sysman.pp.common.targetaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.perf.PerfLog;

import org.apache.log4j.Category;

class TargetDBHelper 
{
  private static final Category s_log = Category.getInstance(TargetDBHelper.class);
  /**
   * The columns are read by position, so getSingleTarget depends on this order: 1 is the name, 2
   * the type, 3 the display name and 6 the timezone region.
   */
  private static final String s_getTargetSQL = 
      "select target_name, target_type, display_name, host_name,        emd_url, timezone_region   from mgmt_targets    where target_name = ?      and target_type = ? ";
  /**
   * Joins through target_guid, so each property row for the named target comes back as one
   * name/value pair.
   */
  private static final String s_getTargetPropSQL = 
      "select property_name, property_value     from mgmt_target_properties p, mgmt_targets t    where p.target_guid = t.target_guid      and t.target_name = ?      and t.target_type = ? ";

  /**
   * The caller prepares the statement and later closes it; this method closes only its own result
   * set. If no rows match, it returns an empty TargetProperties rather than null.
   */
  private static TargetProperties getTargetProperties(Connection conn,
                                       PreparedStatement statement, String name,
                                       String type) throws SQLException
  {
    ResultSet rs = null;
    TargetProperties properties = new TargetProperties();
    try
    {
      // Clears any earlier bindings before the two parameters are set.
      statement.clearParameters();
      statement.setString(1, name);
      statement.setString(2, type);
      rs = statement.executeQuery();
      String propName;
      String propValue;

      int count = 0;
      while (rs.next())
      {
        count ++;
        propName = rs.getString(1);
        propValue = rs.getString(2);
        TargetProperty prop = new TargetProperty(propName, propValue);
        properties.setProperty(prop);
      }
      if (s_log.isInfoEnabled())
        s_log.info("Got " + count + " properties for target " + name + "/" +
                   type);
    }
    finally
    {
      JDBCUtil.close(rs);
    }
    return properties;
  }

  /**
   * Never returns null. A missing target is thrown as NO_SUCH_TARGET, and exceptions from
   * getSingleTarget pass through unchanged.
   */
  public static TargetInstance getTargetInstance(String name, String type,
                                                 Connection conn) 
    throws TargetException  
  {
    TargetInstance instance = null;
    if (PerfLog.isEnabled())
      PerfLog.begin("Time taken getMembers() for " + name + "  " + type);
    try
    {
      instance = 
          getSingleTarget(s_getTargetSQL, new String[]{name, type}, conn);
    }
    finally
    {
      // Sits in finally so the timing block is closed even when the lookup throws.
      if (PerfLog.isEnabled()) PerfLog.end();
    }
    if (instance == null)
    {
      throw new TargetException(TargetException.NO_SUCH_TARGET, "no target found", null);
    }
    return instance;   
  }
  
  /**
   * The bindings are set in order into parameters 1..n, so their count must match the placeholders
   * in sql. For example, {name, type} fills the two "?" of s_getTargetSQL.
   */
  private static TargetInstance getSingleTarget(String sql, String[] bindings, 
                                                Connection conn) 
    throws TargetException
  {               
    if (s_log.isInfoEnabled())
    {
      s_log.info("sql is " + sql);
      s_log.info("binding variables are: ");
      for (int i = 0; i < bindings.length; i++)
      {
        String binding = bindings[i];
        s_log.info(binding);
      }
    }
    TargetInstance target = null;
    PreparedStatement targetInfo = null;
    PreparedStatement propertyInfo = null;
    ResultSet rs = null;
    Connection connection = conn;
    try
    {
      if (connection == null)
      {
        // A TargetException is not an SQLException, so the catch below lets this reach the caller
        // with code CONN_EXCEPTION.
        throw new TargetException(TargetException.CONN_EXCEPTION, "Connection exception");
      }
      
      targetInfo = connection.prepareStatement(sql);
      targetInfo.clearParameters();

      for (int i = 0; i < bindings.length; i++)
      {
        targetInfo.setString(i + 1, bindings[i]);
      }

      rs = targetInfo.executeQuery();
      
      // Only the first row is used; any further matching rows are ignored.
      if (rs.next())
      {
        String name = rs.getString(1);
        String type = rs.getString(2);
        String displayName = rs.getString(3);
        String timezone = rs.getString(6);
        target = new TargetInstance(type, name);
        target.setDisplayName(displayName);
        target.setTZRegion(timezone);
      }
      if (target == null)
        return null;
      propertyInfo = connection.prepareStatement(s_getTargetPropSQL);
      // Uses the name and type read back from the row, not the raw bindings.
      target.setProperties(getTargetProperties(connection, propertyInfo,
                                               target.getName(), target.getType()));
    }
    catch(SQLException se)
    {
      if (s_log.isInfoEnabled())
        s_log.info(se, se);
      // Keeps the SQLException as the cause so its details stay reachable.
      throw new TargetException(TargetException.SQL_EXCEPTION, "SQL Exception", se);
    }
    finally
    {
      JDBCUtil.close(targetInfo, rs);
      JDBCUtil.close(propertyInfo);      
    }
    
    return target;
  }
    
}
