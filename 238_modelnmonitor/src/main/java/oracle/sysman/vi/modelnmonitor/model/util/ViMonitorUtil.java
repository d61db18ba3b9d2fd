package oracle.sysman.vi.modelnmonitor.model.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class ViMonitorUtil
{
  private static Logger _logger = Logger.getLogger(ViMonitorUtil.class);
  private static final String MSG_FILE = "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg";
  
  public static boolean isEmpty (String s)
  {
    boolean ret = false;
    // Whitespace-only strings count as empty, so "  " returns true.
    if (s == null || s.trim().equals(""))
    {
      ret = true;
    }
    return ret;
  }

  /**
   * Get value from message resource bundle file for specified key
   * 
   * @param key Key for the values found in the properties file
   * @return String Value from the properties file for the key specified
   */
  public static String getMsgFromRscBundle(String key)
  {
    // Messages use the execution context locale, while formatting below uses the client locale;
    // the two may differ.
    ResourceBundle rb = ProxyUtil.getBundle(MSG_FILE, EMExecutionContext.getExecutionContext().getLocale());
    // ResourceBundle.getString throws MissingResourceException for an unknown key; it is not
    // caught here.
    return rb.getString(key);
  }
  
  /**
   * Get a proper format message
   * 
   * @param key Key of the message in the resource bundle
   * @param params Values to fill into the message, may be null
   * @return the message, formatted with the params if any were given
   */
  public static String getLocalizedString(String key, String[] params)
  {
    //Get the basic message first
    String message = null;
    // A null key skips the bundle lookup, so with no params the method returns null instead of
    // throwing.
    if(null != key)
    {
      message = getMsgFromRscBundle(key);
    }

    //Format the basic message if params were given.
    if(null != params && params.length > 0)
    {
      //Use client locale for formatting
      Locale locale = AdfUtil.getClientLocale();
      // Reached with a null message when key is null but params are given; the message must be
      // non-null here for MessageFormat to work.
      MessageFormat msgFormat = new MessageFormat(message, locale);
      return msgFormat.format(params);
    }
    
    return message;
  }
  
  public static Connection getConnection() throws SQLException
  {
    return EMExecutionContext.getExecutionContext().getConnection();
  }
  
  /**
   * To check if the Target is a Physical Server.
   * @param serverTargetName
   * @return true  -  if the Target is a Physical Server
   *         false -  if the Target is NOT a Physical Server or Exception occurred.
   * @throws SQLException 
   */
  public static boolean isPhysicalServer(String serverTargetName) throws SQLException
  {
    boolean isPhysicalServer = false;
    // The target type is concatenated from a constant; only the target name is bound as a
    // parameter.
    String query = "select category_prop_2 from mgmt_targets a" +
    		" where a.target_type='"+ViConstants.ORACLE_SERVER+"'"+ 
    		" and a.target_name = ? ";
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try
    {
      stmt = getConnection().prepareStatement(query);
      stmt.setString(1, serverTargetName);
      rs = stmt.executeQuery();
      // Only the first row is read; no row means false.
      if(rs != null && rs.next())
      {
        String serverType = rs.getString(1);
        if(ViConstants.ORACLE_SERVER_PHYSICAL_SERVER_TYPE.equals(serverType))
        {
          isPhysicalServer = true;
        }
      }
    }
    catch (SQLException sqe)
    {
      //sql exception is passed on to the caller
      throw sqe;
    }
    catch (Exception e)
    {
      // Non-SQL failures are logged and swallowed, so the method returns false rather than
      // throwing.
      _logger.severe("An Exception occurred when check if it is Physical Server by TargetName='"+serverTargetName+"'", e);
    }
    finally
    {
      // Runs on every path, including the rethrow, so the statement and result set are always
      // closed; the connection is left open.
      JDBCUtil.close(stmt, rs);
    }
    
    return isPhysicalServer;
  }

  /**
   * To check if the Target is Monitored By Nimbula
   * @param targetName
   * @param targetType
   * @return true  -  if the Target is Monitored By Nimbula
   *         false -  if the Target is NOT Monitored By Nimbula or Exception occurred.
   * @throws SQLException 
   */
  public static boolean isNimbulaMonitoring(String targetName, String targetType) throws SQLException
  {
    boolean nimbulaMonitoring = false;
    String query = "select category_prop_1 from mgmt_targets a" +
        " where a.target_type= ?"+ 
        " and a.target_name = ? ";
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try
    {
      stmt = getConnection().prepareStatement(query);
      stmt.setString(1, targetType);
      stmt.setString(2, targetName);
      rs = stmt.executeQuery();
      if(rs != null && rs.next())
      {
        String type = rs.getString(1);
        if(ViConstants.MONITOR_MODE_NIMBULA.equals(type))
        {
          nimbulaMonitoring = true;
        }
      }
    }
    catch (SQLException sqe)
    {
      //sql exception is passed on to the caller
      throw sqe;
    }
    catch (Exception e)
    {
      _logger.severe("An Exception occurred when check if it is monitored by Nimbula by TargetName='"+targetName+"' TargetType='"+targetType+"'", e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    
    return nimbulaMonitoring;
  }
  
  /**
   * Get the display name of a Target.
   * @param targetName
   * @param targetType
   * @return the display name, or null if the Target is not found or an Exception occurred
   * @throws SQLException
   */
  public static String getTargetDisplayName(String targetName, String targetType) throws SQLException
  {
    String displayName = null;
    String query = "select display_name from mgmt_targets a" +
        " where a.target_type= ?"+ 
        " and a.target_name = ? ";
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try
    {
      stmt = getConnection().prepareStatement(query);
      stmt.setString(1, targetType);
      stmt.setString(2, targetName);
      rs = stmt.executeQuery();
      // No matching row leaves the display name null, so callers must handle null for unknown
      // targets.
      if(rs != null && rs.next())
      {
        displayName = rs.getString(1);
      }
    }
    catch (SQLException sqe)
    {
      //sql exception is logged and passed on to the caller
      _logger.severe("Failed to get Target display name, TargetName='"+targetName+"' TargetType='"+targetType+"'", sqe);
      throw sqe;
    }
    catch (Exception e)
    {
      _logger.severe("An Exception occurred when get Target Display Name by TargetName='"+targetName+"' TargetType='"+targetType+"'", e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    
    return displayName;
  }
  
  public static Timestamp getTimestamp(Date date)
  {
    if (date == null)
    {
      return null;
    }

    // Keeps millisecond precision; a null date yields null instead of throwing.
    return new Timestamp(date.getTime());
  }
}
