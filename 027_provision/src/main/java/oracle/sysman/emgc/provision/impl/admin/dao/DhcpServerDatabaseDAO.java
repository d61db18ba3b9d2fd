/*
 * Reads and writes rows of the MGMT_PROV_DHCPSERVER table over JDBC and turns each row into a
 * DhcpserverDTO. Each method prepares one statement on a connection from the inherited
 * getConnection, hands query results to constructDTO, and closes the result set and statement in a
 * finally block. A SQLException is logged and rethrown as AdminException under the operation's SQL
 * key, while any other failure uses the operation's general key. Create and update write the row
 * and then read it back, so the caller gets the guid and timestamp set by the database.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.DhcpServerState;
import oracle.sysman.emgc.provision.impl.admin.AdminImplRsrc;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DhcpServerDatabaseDAO extends DhcpServerBaseDAO
{

  /**
   * Static logger shared by every instance; errors are logged here before being wrapped, while
   * entry and exit traces go through the inherited debug method.
   */
  private final static org.apache.log4j.Category s_log = org.apache.log4j.Category
      .getInstance("em.linux_provision_jobs");

  /**
   * Find all dhcpserver details from the repository
   */
  public DhcpserverDTO[] findDhcpServers() throws AdminException
  {
    // Stays null only when an exception is thrown, and then nothing is returned; otherwise
    // constructDTO yields an array that may be empty.
    DhcpserverDTO[] dhcpserverDTOs = null;
    debug("DhcpServerDatabaseDAO:findDhcpServers:----Entered findDhcpServers()");
    // Called before the try block, so an exception from getConnection leaves this method as thrown
    // and is not rewrapped by the catches below.
    Connection con = getConnection();
    PreparedStatement pstmt = null;
    ResultSet rs = null;

    try
    {

      String query = "SELECT DHCP_GUID, DHCP_HOST_NAME"
          + ", DHCP_CONFIG_DIR,LAST_MODIFIED_TIME from "
          + "MGMT_PROV_DHCPSERVER";
      debug("DhcpServerDatabaseDAO:findDhcpServers:----QUERY is :" + query);

      // With no where clause every row is returned, in whatever order the database supplies, since
      // there is no ORDER BY.
      pstmt = con.prepareStatement(query);
      rs = pstmt.executeQuery();
      dhcpserverDTOs = constructDTO(rs);
    }
    catch (SQLException e)
    {
      s_log.error("Failed, exception Trace is:", e);
      // SQLException is caught before Exception so that database errors carry the SQL-specific
      // fetch key rather than the general one.
      throw new AdminException(AdminImplRsrc.ERR_SQL_DHCP_SERVER_FETCH, e);

    }
    catch (Exception e)
    {
      s_log.error("Failed, exception Trace is:", e);
      // Any non-SQL failure, such as a runtime exception, is reported under the general fetch key.
      throw new AdminException(AdminImplRsrc.ERR_GEN_DHCP_SERVER_FETCH, e);
    }
    finally
    {
      // The null checks matter because the exception may occur before the result set or statement
      // was assigned.
      if (rs != null)
      {
        JDBCUtil.close(rs);
      }

      if (pstmt != null)
      {
        JDBCUtil.close(pstmt);
      }
    }
    debug("DhcpServerDatabaseDAO:findDhcpServers:----Leaving findDhcpServers()");
    return dhcpserverDTOs;
  }

  /**
   * Find a given dhcpserver details from the repository which has
   * Guid as the parameter passed *
   */
  public DhcpserverDTO findDhcpServer(String guid) throws AdminException
  {
    DhcpserverDTO[] dhcpserverDTOs = null;
    debug("DhcpServerDatabaseDAO:findDhcpServer:----Entered findDhcpServer()");
    Connection con = getConnection();
    PreparedStatement pstmt = null;
    ResultSet rs = null;

    try
    {

      // The guid arrives as hex text; hextoraw converts it to a raw value so it can be compared
      // with DHCP_GUID.
      String query = "SELECT DHCP_GUID, DHCP_HOST_NAME"
          + ", DHCP_CONFIG_DIR,LAST_MODIFIED_TIME from "
          + "MGMT_PROV_DHCPSERVER where DHCP_GUID=hextoraw(?)";
      debug("DhcpServerDatabaseDAO:findDhcpServers:----QUERY is :" + query);

      pstmt = con.prepareStatement(query);
      pstmt.setString(1, guid);

      rs = pstmt.executeQuery();
      dhcpserverDTOs = constructDTO(rs);
    }
    catch (SQLException e)
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_SQL_DHCP_SERVER_FETCH, e);

    }
    catch (Exception e)
    {
      s_log.error("Failed, exception Trace is:", e);
      // An AdminException thrown by constructDTO also lands here and is wrapped again under the
      // general fetch key.
      throw new AdminException(AdminImplRsrc.ERR_GEN_DHCP_SERVER_FETCH, e);
    }
    finally
    {
      if (rs != null)
      {
        JDBCUtil.close(rs);
      }

      if (pstmt != null)
      {
        JDBCUtil.close(pstmt);
      }
    }
    debug("DhcpServerDatabaseDAO:findDhcpServers:----Leaving findDhcpServers()");
    // No matching row gives an empty array, so null is returned.
    return dhcpserverDTOs.length == 0 ? null : dhcpserverDTOs[0];
  }

  /**
   * Create a new dhcpinst entry in the repository
   */

  public DhcpserverDTO createDhcpServer(DhcpServerState newConfig)
      throws AdminException
  {
    debug("DhcpServerDatabaseDAO:createDhcpServer:----Entered createDhcpServer()");

    PreparedStatement pstmt = null;
    Connection con = null;

    try
    {
      con = getConnection();
      // SYS_GUID() and SYSTIMESTAMP are evaluated by the database, so only the host name and
      // config directory are bound as parameters.
      String query = "INSERT into MGMT_PROV_DHCPSERVER "
          + "(DHCP_GUID, DHCP_HOST_NAME"
          + ", DHCP_CONFIG_DIR, LAST_MODIFIED_TIME"
          + ") values (SYS_GUID(),?,?,SYSTIMESTAMP)";

      debug("DhcpServerDatabaseDAO:createDhcpServer:----QUERY is :" + query);
      pstmt = con.prepareStatement(query);

      pstmt.setString(1, newConfig.getDhcpHostname());
      pstmt.setString(2, newConfig.getDhcpConfigDirectory());

      // The insert does not return the generated guid, which is why the new row is read back by
      // host name and directory below.
      pstmt.executeUpdate();
    }
    catch (SQLException e)
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_SQL_DHCP_SERVER_CREATE, e);

    }
    catch (Exception e)
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_GEN_DHCP_SERVER_CREATE, e);
    }
    finally
    {
      if (pstmt != null)
      {
        JDBCUtil.close(pstmt);
      }
    }
    debug("DhcpServerDatabaseDAO:createDhcpServer:----Leaving  createDhcpServer()");
    // The lookup matches on both host name and config directory; if several rows share that pair,
    // the first row the query returns is used, and without ORDER BY that choice is not fixed.
    return findDhcpServer(newConfig.getDhcpHostname(), newConfig
        .getDhcpConfigDirectory());
  }

  /**
   * Update existing DHCP Servers entry in the repository
   */
  public DhcpserverDTO updateDhcpServer(DhcpServerState newConfig)
      throws AdminException
  {
    debug("DhcpServerDatabaseDAO:updateDhcpServer:----Entered updateDhcpServer()");
    PreparedStatement pstmt = null;
    Connection con = null;
    try
    {
      con = getConnection();
      // LAST_MODIFIED_TIME is reset to SYSTIMESTAMP on every update, even if the host name and
      // directory are unchanged.
      String query = "UPDATE MGMT_PROV_DHCPSERVER "
          + "set DHCP_HOST_NAME = ?," + "DHCP_CONFIG_DIR = ?, LAST_MODIFIED_TIME = SYSTIMESTAMP "
          + "where DHCP_GUID =hextoraw(?)";
      debug("DhcpServerDatabaseDAO:updateDhcpServer:----QUERY is :" + query);

      pstmt = con.prepareStatement(query);
      pstmt.setString(1, newConfig.getDhcpHostname());
      pstmt.setString(2, newConfig.getDhcpConfigDirectory());
      // Zero matched rows is not detected; the lookup below then returns null.
      pstmt.setString(3, newConfig.getUrn().getGuid());

      pstmt.executeUpdate();
    }
    catch (SQLException e)
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_SQL_DHCP_SERVER_UPDATE, e);

    }
    catch (Exception e)
    {
      s_log.error("Failed, exception Trace is:", e);
      // Also reached when getUrn() returns null, since the resulting runtime exception is caught
      // here under the general update key.
      throw new AdminException(AdminImplRsrc.ERR_GEN_DHCP_SERVER_UPDATE, e);
    }
    finally
    {
      if (pstmt != null)
      {
        JDBCUtil.close(pstmt);
      }
    }
    debug("DhcpServerDatabaseDAO:updateDhcpServer:----Leaving updateDhcpServer()");
    // Looks up by the guid of the updated row.
    return (findDhcpServer(newConfig.getUrn().getGuid()));

  }

  /**
   * Delete a dhcpserver entry from the repository for the given guid
   */
  public void deleteDhcpServer(String guid) throws AdminException
  {
    debug("DhcpServerDatabaseDAO:deleteDhcpServer:----Entered deleteDhcpServer()");
    PreparedStatement pstmt = null;
    Connection con = null;
    try
    {
      con = getConnection();
      // The update count is ignored, so a guid that matches no row completes without error and
      // deletes nothing.
      String query = "DELETE from MGMT_PROV_DHCPSERVER  where DHCP_GUID = hextoraw(?) ";
      debug("DhcpServerDatabaseDAO:deleteDhcpServer:----QUERY is :" + query);

      pstmt = con.prepareStatement(query);
      pstmt.setString(1, guid);
      pstmt.executeUpdate();

    }
    catch (SQLException e)
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_SQL_DHCP_SERVER_DELETE, e);

    }
    catch (Exception e)
    {
      s_log.error("Failed, exception Trace is:", e);
      // Failures here are wrapped under the delete keys; nothing is read back after a delete.
      throw new AdminException(AdminImplRsrc.ERR_GEN_DHCP_SERVER_DELETE, e);
    }
    finally
    {
      if (pstmt != null)
      {
        JDBCUtil.close(pstmt);
      }
    }
    debug("DhcpServerDatabaseDAO:deleteDhcpServer:----Leaving deleteDhcpServer()");
  }

  /**
   * Private method to construct a DhcpserverDTO[] from a ResultSet
   */
  private DhcpserverDTO[] constructDTO(ResultSet rs) throws AdminException
  {
    DhcpserverDTO[] dhcpserverDTOs = null;
    // A raw list collects one DTO per row in result-set order; a query with no rows leaves it
    // empty.
    ArrayList dhcpserverDTOList = new ArrayList();
    try
    {
      // Each column is read by name, so the SELECT lists in the find methods must keep these four
      // column names.
      while (rs.next())
      {
        String guid = rs.getString("DHCP_GUID");
        String host = rs.getString("DHCP_HOST_NAME");
        String dir = rs.getString("DHCP_CONFIG_DIR");
        // getTimestamp keeps the time of day from LAST_MODIFIED_TIME.
        Date lastModifiedTime = rs.getTimestamp("LAST_MODIFIED_TIME");
        DhcpserverDTO dhcpserverDTO = new DhcpserverDTO(guid, host, dir,
            lastModifiedTime);
        dhcpserverDTOList.add(dhcpserverDTO);
      }
      // Passing a typed zero-length array makes toArray return DhcpserverDTO[], so the cast
      // succeeds; an empty list gives a zero-length array, not null.
      dhcpserverDTOs = (DhcpserverDTO[]) dhcpserverDTOList
          .toArray(new DhcpserverDTO[0]);
    }
    catch (Exception e)
    {
      // SQLException from rs.next or the getters is caught here as well and reported under the
      // general fetch key, which the calling method then wraps again.
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_GEN_DHCP_SERVER_FETCH, e);
    }

    return dhcpserverDTOs;
  }

  /**
   * Find a given dhcpinstance details from the repository which has
   * DhcpHostname and DhcpDirectory as the parameter passed *
   */
  private DhcpserverDTO findDhcpServer(String hostName, String configDir)
      throws AdminException
  {
    DhcpserverDTO[] dhcpserverDTOs = null;
    Connection con = getConnection();
    PreparedStatement pstmt = null;
    ResultSet rs = null;

    try
    {

      // Both columns must match exactly; no hextoraw is needed because host name and directory are
      // plain strings.
      String query = "SELECT DHCP_GUID, DHCP_HOST_NAME"
          + ", DHCP_CONFIG_DIR,LAST_MODIFIED_TIME from "
          + "MGMT_PROV_DHCPSERVER where DHCP_HOST_NAME=? "
          + "and DHCP_CONFIG_DIR=?";
      debug("DhcpServerDatabaseDAO:findDhcpServer:----QUERY is :" + query);

      pstmt = con.prepareStatement(query);
      pstmt.setString(1, hostName);
      pstmt.setString(2, configDir);
      rs = pstmt.executeQuery();
      dhcpserverDTOs = constructDTO(rs);
    }
    catch (SQLException e)
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_SQL_DHCP_SERVER_FETCH, e);

    }
    catch (Exception e)
    {
      s_log.error("Failed, exception Trace is:", e);
      throw new AdminException(AdminImplRsrc.ERR_GEN_DHCP_SERVER_FETCH, e);
    }
    finally
    {
      if (rs != null)
      {
        JDBCUtil.close(rs);
      }

      if (pstmt != null)
      {
        JDBCUtil.close(pstmt);
      }
    }
    return dhcpserverDTOs[0];
  }

}
