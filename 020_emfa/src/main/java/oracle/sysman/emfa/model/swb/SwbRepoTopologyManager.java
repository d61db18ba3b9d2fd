/*
 * Answers topology questions for one target by looking it up in the mgmt_targets repository table.
 * It uses a connection taken from the web application's ConnectionService. Only getTarget queries
 * the database: the composite lookup returns null and every relationship lookup returns an empty
 * array, so the target appears with no neighbours.
 */
package oracle.sysman.emfa.model.swb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.swb.ITopologyManager;
import oracle.sysman.emSDK.swb.Target;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;

public class SwbRepoTopologyManager implements ITopologyManager
{
  //  logger
  private static final LoggerWrapper s_logger = 
                    LoggerWrapper.getLogger(SwbRepoTopologyManager.class.getName());
  
  private static final String QUERY_TARGET_COMMON = "SELECT target_name, target_type, target_guid, emd_url " +
                                                    "FROM mgmt_targets";
  
  /**
   * Bound in getTarget with the target name as parameter 1 and the target type as parameter 2.
   */
  private static final String QUERY_TARGET_NAME_TYPE = QUERY_TARGET_COMMON +
                                                       " WHERE target_name = ? AND target_type = ?";
  
  /**
   * Obtained once in the constructor and reused by each getTarget call.
   */
  private Connection m_connection;

  private String m_targetType;
  private String m_targetName;

  public SwbRepoTopologyManager(HttpServletRequest request, String targetType, 
                                String targetName) 
    throws SQLException
  {
    m_targetType = targetType;
    m_targetName = targetName;

    // getSession(true) creates a session when the request has none, so the servlet context can
    // always be reached here.
    ServletContext appContext = request.getSession(true).getServletContext();
    ConnectionService connSvc = (ConnectionService)
        ServiceUtil.getService(appContext, ConnectionService.class.getName());

    m_connection = connSvc.getConnection(request);
  }
  
  public Target getTarget() 
  {
    PreparedStatement stmt = null;
    try
    {
      stmt = m_connection.prepareStatement(QUERY_TARGET_NAME_TYPE);
      stmt.setString(1, m_targetName);
      stmt.setString(2, m_targetType);
      
      // The finally block closes the statement after the helper has read its result set. A
      // SQLException while preparing or binding is logged and yields a null target.
      return getTarget(stmt);
    }
    catch (SQLException ex)
    {
      s_logger.error(ex.getMessage(), ex);
      return null;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  public Target getComposite()
  {
    return null;
  }

  public Target[] getMembers()
  {
    return new Target[0];
  }

  public Target[] getSiblings()
  {
    return new Target[0];
  }

  public Target[] getDependents()
  {
    return new Target[0];
  }

  public Target[] getEssentials()
  {
    return new Target[0];
  }
  
  
  
  private Target getTarget(PreparedStatement stmt)
  {
    ResultSet rs = null;
    Target target = null;
    try
    {
      rs = stmt.executeQuery();
      
      // Only the first matching row is used, and the Target is built from the name and type
      // columns. With no row the method returns null, the same as when the query fails.
      if (rs.next())
      {
        //  just set the pertinent info we need
        target = new Target(rs.getString(1), rs.getString(2));
      }
    }
    catch (SQLException ex)
    {
      s_logger.error(ex.getMessage(), ex);
      return null;
    }
    finally
    {
      JDBCUtil.close(rs);
    }
    
    return target;
  }
}
