/*
 * Reads network interface rows for one host from the repository view MGMT$HW_NIC through the
 * connection from BaseDAO. getInetAddrs returns the non-null addresses, and
 * getHardwareInterface_Name_MacAddress returns interface names and MAC addresses as two parallel
 * arrays in a map. Each method runs one prepared query bound to the host name, skips rows whose
 * needed columns are null, closes its result set and statement, and returns null rather than an
 * empty result.
 */
package oracle.sysman.emgc.provision.impl.hardware.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * 
 * -- MGMT$HW_NIC contains the interface name as "Name" and macaddress is
 * "Mac_Address"
 * 
 */

public class ProvisionDeviceDetailsDAO extends BaseDAO
{
  
  /**
   * Both queries bind the host name as their only parameter, and rows are read by column label, so
   * the label constants below must match the names selected here.
   */
  private final static String FIND_INTERFACE_DETAILS_SQL = "SELECT NAME, MAC_ADDRESS FROM MGMT$HW_NIC where HOST_NAME = ? ";
  private final static String FIND_INETADDRS_SQL = "SELECT INET_ADDRESS FROM MGMT$HW_NIC where HOST_NAME = ? ";
  private final static String INTERFACE_NAME = "NAME";
  private final static String MAC_ADDRESS = "MAC_ADDRESS";
  private final static String INET_ADDRESS = "INET_ADDRESS";

  /**
   * The context is kept for getConnection; a null context makes every query fail with
   * HardwareException before any SQL runs.
   */
  public ProvisionDeviceDetailsDAO(ProvisionContext context)
  {
    super();
    this._context = context;
  }

  public String[] getInetAddrs(String hostname) throws HardwareException
  {

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ArrayList<String> inetAddrList = new ArrayList<String>();

    try
    {
      conn = getConnection();
      pstmt = conn.prepareStatement(FIND_INETADDRS_SQL);
      pstmt.setString(1, hostname);
      rs = pstmt.executeQuery();

      while (rs.next())
      {
        String inetAddr = rs.getString(INET_ADDRESS);
        /*
         * Interface details are good only in this case Let's work only with very
         * good values. Value is good only when it is not null
         */
        if (null == inetAddr)
        {
          continue;
        }
        if (s_log.isInfoEnabled())
        {
          s_log.info("ProvisionDeviceDetailsDAO:getInetAddrs : inetAddr  is "
              + inetAddr);
        }

        inetAddrList.add(inetAddr);
      }
    }
    catch (SQLException e)
    {
      s_log.error("SQLException:ProvisionDeviceDetailsDAO:getInetAddrs: "
          + e.getMessage());
      // SQL failures are logged with the method name and rethrown wrapped in HardwareException.
      throw new HardwareException(e);
    }
    finally
    {
      if (rs != null)
        JDBCUtil.close(rs);
      if (pstmt != null)
        JDBCUtil.close(pstmt);
    }
    // With no usable rows the method returns null instead of an empty array, so callers must check
    // for null.
    if (inetAddrList.size() != 0)
    {
      String[] inetAddrs = new String[inetAddrList.size()];
      inetAddrList.toArray(inetAddrs);
      return inetAddrs;
    }
    else
      return null;
  }

  public Map getHardwareInterface_Name_MacAddress(String hostname)
      throws HardwareException
  {

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ArrayList<String> macAddressList = new ArrayList<String>();
    ArrayList<String> interfaceNameList = new ArrayList<String>();

    try
    {
      conn = getConnection();
      pstmt = conn.prepareStatement(FIND_INTERFACE_DETAILS_SQL);
      pstmt.setString(1, hostname);
      rs = pstmt.executeQuery();

      while (rs.next())
      {
        String interfaceName = rs.getString(INTERFACE_NAME);
        String macAddress = rs.getString(MAC_ADDRESS);
        /*
         * Interface details are good only in this case Let's work only with very
         * good values. Value is good only when the interface name or macAddress
         * is not null
         */
        if (null == macAddress)
          continue;
        // A row is kept only if both values are non-null, and both lists grow together, so index i
        // of each array comes from the same row.
        if (null == interfaceName)
          continue;
        if (s_log.isInfoEnabled())
        {
          s_log
              .info("ProvisionDeviceDetailsDAO:getHardwareInterface_Name_MacAddress: interfacename is "
                  + interfaceName);
          s_log
              .info("ProvisionDeviceDetailsDAO:getHardwareInterface_Name_MacAddress: macaddress is "
                  + macAddress);
        }

        macAddressList.add(macAddress);
        interfaceNameList.add(interfaceName);
      }
    }
    catch (SQLException e)
    {
      s_log
          .error("SQLException:ProvisionDeviceDetailsDAO:getHardwareInterface_Name_MacAddress: "
              + e.getMessage());
      throw new HardwareException(e);
    }
    finally
    {
      if (rs != null)
        JDBCUtil.close(rs);
      if (pstmt != null)
        JDBCUtil.close(pstmt);
    }
    // Both lists always have the same size, so this holds exactly when at least one row was kept;
    // otherwise null is returned.
    if ((macAddressList.size() != 0) && (interfaceNameList.size() != 0))
    {

      String[] macAddresses = new String[macAddressList.size()];
      String[] interfaceNames = new String[interfaceNameList.size()];
      macAddressList.toArray(macAddresses);
      interfaceNameList.toArray(interfaceNames);

      // Keys are the column label strings: two kept rows give MAC_ADDRESS -> [mac0, mac1] and NAME
      // -> [name0, name1], with mac0 and name0 from one row.
      HashMap deviceDetails = new HashMap();
      deviceDetails.put(MAC_ADDRESS, macAddresses);
      deviceDetails.put(INTERFACE_NAME, interfaceNames);

      return deviceDetails;
    }
    else
      return null;
  }
}
