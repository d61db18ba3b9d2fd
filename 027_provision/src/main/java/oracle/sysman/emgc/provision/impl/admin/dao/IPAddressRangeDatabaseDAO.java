package oracle.sysman.emgc.provision.impl.admin.dao;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.IPAddressRangeState;
import oracle.sysman.emgc.provision.impl.admin.AdminImplRsrc;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Database access class for operations on the IPAddressRange resource.
 * Currently its job is to generate transfer objects from database results 
 * and save datamodel resource state into the database on Create/Update 
 * operations. Since it is a database based implementation, 
 * Provisioning Context must be provided at initialization.
 */
public class IPAddressRangeDatabaseDAO extends IPAddressRangeBaseDAO
{
    /**
     * Method that returns IPAddressRangeDTO array of all available IP Address 
     * Ranges.
     *    
     * @return IPAddressRangeDTO[] transfer object array
     * @throws AdminException in case of errors
     */
    public IPAddressRangeDTO[] findIPAddressRanges() throws AdminException
    {
        // The connection comes from the provision context and is not closed here; only the
        // statement and result set are released in the finally block.
        IPAddressRangeDTO[] ipRangeDTOs = null;
        Connection con = getConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt = con
                    .prepareStatement("select IP_RANGE_GUID, LAST_MODIFIED_TIME, IP_RANGE_FIRST, "
                            + "IP_RANGE_LAST, IP_RANGE_COUNT, IP_RANGE_NAME_PATTERN, "
                            + "IP_RANGE_START_VALUE, IP_RANGE_STATE, NET_CONFIG_GUID "
                            + "from MGMT_PROV_IP_RANGE");
            rs = pstmt.executeQuery();
            ipRangeDTOs = constructDTO(rs);
        }
        catch (SQLException sqle)
        {
            // SQL failures are reported with the SQL-specific fetch error; any other failure,
            // including an AdminException from constructDTO, is wrapped in the general fetch
            // error.
            throw new AdminException(
                    AdminImplRsrc.ERR_SQL_IP_RANGE_FETCH,
                    sqle);
        }
        catch (Exception e)
        {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RANGE_FETCH, e);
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
        // Never null on success; an empty table yields an empty array.
        return ipRangeDTOs;
    }

    /**
     * Method that returns single IPAddressRangeDTO for the given 
     * urn. Throws exception if the object can not be found. 
     *    
     * @see oracle.sysman.emgc.provision.impl.admin.dao.IPAddressRangeBaseDAO#findIPAddressRange(String)
     */
    public IPAddressRangeDTO findIPAddressRange(String guid)
            throws AdminException
    {
        // Callers expect exactly one match for the guid.
        IPAddressRangeDTO[] ipRangeDTOs = null;
        Connection con = getConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt = con
                    .prepareStatement("select IP_RANGE_GUID, LAST_MODIFIED_TIME, IP_RANGE_FIRST, "
                            + "IP_RANGE_LAST, IP_RANGE_COUNT, IP_RANGE_NAME_PATTERN, "
                            + "IP_RANGE_START_VALUE, IP_RANGE_STATE, NET_CONFIG_GUID "
                            + "from MGMT_PROV_IP_RANGE where IP_RANGE_GUID=hextoraw(?)");
            // The guid is given as a hex string and converted with hextoraw, so it must hold an
            // even number of hex digits to match the raw column.
            pstmt.setString(1, guid);
            rs = pstmt.executeQuery();
            ipRangeDTOs = constructDTO(rs);
        }
        catch (SQLException sqle)
        {
            throw new AdminException(
                    AdminImplRsrc.ERR_SQL_IP_RANGE_FETCH,
                    sqle);
        }
        catch (Exception e)
        {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RANGE_FETCH, e);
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
        // If no row matches, the array is empty and an AdminException is thrown.
        if (ipRangeDTOs.length == 0)
        {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RANGE_FETCH);
        }
        return ipRangeDTOs[0];
    }

    /**
     * Method that returns IPAddressRangeDTO array of IP Address 
     * Ranges on the given network configuration.
     *    
     * @return IPAddressRangeDTO[] transfer object array
     * @throws AdminException in case of errors
     */
    public IPAddressRangeDTO[] findIPAddressRanges(String netConfigGuid)
            throws AdminException
    {
        IPAddressRangeDTO[] ipRangeDTOs = null;
        Connection con = getConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt = con
                    .prepareStatement("select IP_RANGE_GUID, LAST_MODIFIED_TIME, IP_RANGE_FIRST, "
                            + "IP_RANGE_LAST, IP_RANGE_COUNT, IP_RANGE_NAME_PATTERN, "
                            + "IP_RANGE_START_VALUE, IP_RANGE_STATE, NET_CONFIG_GUID "
                            + "from MGMT_PROV_IP_RANGE where NET_CONFIG_GUID=hextoraw(?)");
            // Only ranges whose network configuration guid equals the given hex value are
            // returned.
            pstmt.setString(1, netConfigGuid);
            rs = pstmt.executeQuery();
            ipRangeDTOs = constructDTO(rs);
        }
        catch (SQLException sqle)
        {
            throw new AdminException(
                    AdminImplRsrc.ERR_SQL_IP_RANGE_FETCH,
                    sqle);
        }
        catch (Exception e)
        {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RANGE_FETCH, e);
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
        return ipRangeDTOs;
    }

    /**
     * Method that returns IPAddressRangeDTO array of IP Address 
     * Ranges not on the given network configuration.
     *    
     * @return IPAddressRangeDTO[] transfer object array
     * @throws AdminException in case of errors
     */
    public IPAddressRangeDTO[] findOtherIPAddressRanges(String netConfigGuid)
            throws AdminException
    {
        IPAddressRangeDTO[] ipRangeDTOs = null;
        Connection con = getConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt = con
                    .prepareStatement("select IP_RANGE_GUID, LAST_MODIFIED_TIME, IP_RANGE_FIRST, "
                            + "IP_RANGE_LAST, IP_RANGE_COUNT, IP_RANGE_NAME_PATTERN, "
                            + "IP_RANGE_START_VALUE, IP_RANGE_STATE, NET_CONFIG_GUID "
                            + "from MGMT_PROV_IP_RANGE where NET_CONFIG_GUID<>hextoraw(?)");
            // Rows with a null NET_CONFIG_GUID fail the <> test in SQL and are left out as well.
            pstmt.setString(1, netConfigGuid);
            rs = pstmt.executeQuery();
            ipRangeDTOs = constructDTO(rs);
        }
        catch (SQLException sqle)
        {
            throw new AdminException(
                    AdminImplRsrc.ERR_SQL_IP_RANGE_FETCH,
                    sqle);
        }
        catch (Exception e)
        {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RANGE_FETCH, e);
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
        return ipRangeDTOs;
    }

    /**
     * Method that creates a new entry into MGMT_PROV_IP_RANGE table
     * and returns the IPAddressRangeDTO for the newly created config.
     *   
     * @param newConfig IPAddressRange object that has new configuation 
     *        values
     * @param netConfigGuid the network configuration guid to which the new
     *        IP Address Range belongs to
     * @return IPAddressRangeDTO the transfer object for the new IP Address Range.  
     * @throws AdminException in case of errors
     */
    public IPAddressRangeDTO createIPAddressRange(
            IPAddressRangeState newConfig, String netConfigGuid)
            throws AdminException
    {
        // The new row's guid and timestamp are generated by the database (SYS_GUID, SYSTIMESTAMP);
        // the guid is returned as a generated key and the row is read back by it afterwards.
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        IPAddressRangeDTO createdIPRangeDTO = null;
        String newGuid = null;
        try
        {
            Connection con = getConnection();
            pstmt = con
                    .prepareStatement("insert into MGMT_PROV_IP_RANGE "
                            + " (IP_RANGE_GUID, LAST_MODIFIED_TIME, IP_RANGE_FIRST, "
                            + " IP_RANGE_LAST, IP_RANGE_COUNT, IP_RANGE_NAME_PATTERN, "
                            + " IP_RANGE_START_VALUE, IP_RANGE_STATE, NET_CONFIG_GUID) "
                            + " values (SYS_GUID(), SYSTIMESTAMP, ?, ?, ?, ?, ?, ?, ?)",
                            new String[] { "IP_RANGE_GUID" });
            pstmt.setString(1, newConfig.getFirstAddress());
            pstmt.setString(2, newConfig.getLastAddress());
            // The count is computed before the insert; a reversed or unresolvable range raises
            // ERR_GEN_IP_RANGE_ORDER, which the generic catch wraps again as
            // ERR_GEN_IP_RANGE_CREATE.
            pstmt
                    .setLong(3, getTotalAddrsInRange(
                            newConfig.getFirstAddress(),
                            newConfig.getLastAddress()));
            pstmt.setString(4, newConfig.getHostnamePattern());
            pstmt.setLong(5, newConfig.getStartingValue());
            pstmt.setString(6, newConfig.getState());
            pstmt.setString(7, netConfigGuid);
            pstmt.executeUpdate();
            rs = pstmt.getGeneratedKeys();
            rs.next();
            newGuid = rs.getString(1);
        }
        catch (SQLException sqle)
        {
            throw new AdminException(
                    AdminImplRsrc.ERR_SQL_IP_RANGE_CREATE,
                    sqle);
        }
        catch (Exception e)
        {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RANGE_CREATE, e);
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
        // Lookup by the guid of the new row.
        createdIPRangeDTO = findIPAddressRange(newGuid);
        return createdIPRangeDTO;
    }

    /**
     * Method that updates config for the existing IP Address Range 
     * entry from MGMT_PROV_IP_RANGE table and returns the 
     * IPAddressRangeDTO for the updated config.
     *   
     * @param newConfig IPAddressRange object that has values which need 
     * to be updated. 
     * @return updated IPAddressRangeDTO the transfer object.  
     * @throws AdminException in case of errors
     */
    public IPAddressRangeDTO updateIPAddressRange(IPAddressRangeState newConfig)
            throws AdminException
    {
        PreparedStatement pstmt = null;
        IPAddressRangeDTO updatedIPRangeDTO = null;
        try
        {
            Connection con = getConnection();
            // NET_CONFIG_GUID is not part of the update, so a range keeps its network
            // configuration.
            pstmt = con
                    .prepareStatement("update MGMT_PROV_IP_RANGE set "
                            + " LAST_MODIFIED_TIME = SYSTIMESTAMP, "
                            + " IP_RANGE_FIRST = ?, "
                            + " IP_RANGE_LAST = ?, "
                            + " IP_RANGE_COUNT = ?, "
                            + " IP_RANGE_NAME_PATTERN = ?, "
                            + " IP_RANGE_START_VALUE = ?, "
                            + " IP_RANGE_STATE = ? "
                            + " where IP_RANGE_GUID = hextoraw(?)");

            pstmt.setString(1, newConfig.getFirstAddress());
            pstmt.setString(2, newConfig.getLastAddress());
            pstmt
                    .setLong(3, getTotalAddrsInRange(
                            newConfig.getFirstAddress(),
                            newConfig.getLastAddress()));
            pstmt.setString(4, newConfig.getHostnamePattern());
            pstmt.setLong(5, newConfig.getStartingValue());
            pstmt.setString(6, newConfig.getState());
            // The row is located by the guid taken from the state's urn.
            pstmt.setString(7, newConfig.getUrn().getGuid());

            pstmt.executeUpdate();
        }
        catch (SQLException sqle)
        {
            throw new AdminException(
                    AdminImplRsrc.ERR_SQL_IP_RANGE_UPDATE,
                    sqle);
        }
        catch (Exception e)
        {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RANGE_UPDATE, e);
        }
        finally
        {
            if (pstmt != null)
            {
                JDBCUtil.close(pstmt);
            }
        }
        // Read back by the guid of the updated row.
        updatedIPRangeDTO = findIPAddressRange(newConfig.getUrn().getGuid());
        return updatedIPRangeDTO;
    }

    /**
     * Method that updates the state for an existing IP Address Range 
     * entry from MGMT_PROV_IP_RANGE table and returns the 
     * IPAddressRangeDTO for the updated config.
     *   
     * @param guid the IP Address Range guid
     * @param newState new state to be updated
     * @return updated IPAddressRangeDTO the transfer object.  
     * @throws AdminException in case of errors
     */
    public IPAddressRangeDTO updateIPAddressRangeState(
            String guid, String newState) throws AdminException
    {
        PreparedStatement pstmt = null;
        IPAddressRangeDTO updatedIPRangeDTO = null;
        try
        {
            Connection con = getConnection();
            pstmt = con.prepareStatement("update MGMT_PROV_IP_RANGE set "
                    + " LAST_MODIFIED_TIME = SYSTIMESTAMP, "
                    + " IP_RANGE_STATE = ? "
                    + " where IP_RANGE_GUID = hextoraw(?)");
            pstmt.setString(1, newState);
            pstmt.setString(2, guid);
            pstmt.executeUpdate();
        }
        catch (SQLException sqle)
        {
            throw new AdminException(
                    AdminImplRsrc.ERR_SQL_IP_RANGE_UPDATE,
                    sqle);
        }
        catch (Exception e)
        {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RANGE_UPDATE, e);
        }
        finally
        {
            if (pstmt != null)
            {
                JDBCUtil.close(pstmt);
            }
        }
        // Read back by guid, so an unknown guid ends in the AdminException from
        // findIPAddressRange(String).
        updatedIPRangeDTO = findIPAddressRange(guid);
        return updatedIPRangeDTO;
    }

    /**
     * Method that deletes a config for the existing IP Address Range 
     * entry from MGMT_PROV_IP_RANGE table.
     *   
     * @param guid the IP Address Range guid to refer the entry to be deleted
     * @throws AdminException in case of errors
     */
    public void deleteIPAddressRange(String guid) throws AdminException
    {
        PreparedStatement pstmt = null;
        try
        {
            Connection con = getConnection();
            pstmt = con.prepareStatement("delete from MGMT_PROV_IP_RANGE "
                    + " where IP_RANGE_GUID = hextoraw(?) ");

            pstmt.setString(1, guid);
            // Deleting a guid that has no row affects zero rows and raises no error.
            pstmt.executeUpdate();
        }
        catch (SQLException sqle)
        {
            throw new AdminException(
                    AdminImplRsrc.ERR_SQL_IP_RANGE_DELETE,
                    sqle);
        }
        catch (Exception e)
        {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RANGE_DELETE, e);
        }
        finally
        {
            if (pstmt != null)
            {
                JDBCUtil.close(pstmt);
            }
        }
    }

    private long getTotalAddrsInRange(String firstAddr, String lastAddr)
            throws AdminException
    {
        ComparableIPAddr compFirstAddr = null;
        ComparableIPAddr compLastAddr = null;
        try
        {
            compFirstAddr = new ComparableIPAddr(InetAddress
                    .getByName(firstAddr).getAddress());
            compLastAddr = new ComparableIPAddr(InetAddress
                    .getByName(lastAddr).getAddress());
        }
        catch (Exception e)
        {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RANGE_ORDER, e);
        }
        // Both values are unsigned 32-bit numbers in a long, so the difference lies between
        // -(2^32-1) and 2^32-1 and cannot overflow.
        long totalAddrs = compLastAddr._last4bytesVal
                - compFirstAddr._last4bytesVal;
        // A last address below the first is rejected with the same order error used for unparsable
        // input.
        if (totalAddrs < 0)
        {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RANGE_ORDER);
        }
        /*
         * Both ends count: for totalAddrs == 0, last address is same as first address, one address.
         */
        return totalAddrs + 1;
    }

    /**
     * Drains the result set into an array; an empty result gives a zero-length array, never null.
     * The result set is not closed here; the caller closes it.
     */
    private IPAddressRangeDTO[] constructDTO(ResultSet rs)
            throws AdminException
    {
        IPAddressRangeDTO[] ipRangeDTOs = null;
        ArrayList ipRangeDTOList = new ArrayList();
        String guid;
        Date lastModifiedTime;
        String firstAddr;
        String lastAddr;
        int addrCount;
        String namePattern;
        int startValue;
        String state;
        String netConfigGuid;
        try
        {
            while (rs.next())
            {
                guid = rs.getString("IP_RANGE_GUID");
                // getTimestamp keeps both the date and the time of day.
                lastModifiedTime = rs.getTimestamp("LAST_MODIFIED_TIME");
                firstAddr = rs.getString("IP_RANGE_FIRST");
                lastAddr = rs.getString("IP_RANGE_LAST");
                // Counts and start values are read as int although they are written with setLong;
                // values above Integer.MAX_VALUE do not fit in these int fields.
                addrCount = rs.getInt("IP_RANGE_COUNT");
                namePattern = rs.getString("IP_RANGE_NAME_PATTERN");
                startValue = rs.getInt("IP_RANGE_START_VALUE");
                state = rs.getString("IP_RANGE_STATE");
                netConfigGuid = rs.getString("NET_CONFIG_GUID");
                ipRangeDTOList.add(new IPAddressRangeDTO(guid, lastModifiedTime,
                        firstAddr, lastAddr, addrCount, namePattern, startValue,
                        state, netConfigGuid));
            }
        }
        catch (Exception e)
        {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RANGE_FETCH, e);
        }
        ipRangeDTOs = (IPAddressRangeDTO[]) ipRangeDTOList
                .toArray(new IPAddressRangeDTO[0]);
        return ipRangeDTOs;
    }

    /**
     * Splits an address into a 12-byte prefix and the last 4 bytes as an unsigned value. An IPv4
     * address keeps an all-zero prefix. Despite the name it does not implement Comparable.
     */
    private static class ComparableIPAddr
    {
        /*
         * _last4bytesVal is actually an unsigned int, which couldn't be
         * represented native and so placing in a long
         */
        public long _last4bytesVal = 0;
        public byte[] _last4bytesArr = {
                0, 0, 0, 0 };
        public byte[] _first12bytesArr = {
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
        public byte[] _complArr = null;

        /**
         * Only the first 12 bytes of the given array are copied, so it must hold at least 12.
         */
        public ComparableIPAddr(byte[] first12bytesArr, long last4bytesVal)
        {
            _first12bytesArr = new byte[12];
            for (int i = 0; i < 12; i++)
            {
                _first12bytesArr[i] = first12bytesArr[i];
            }
            _last4bytesVal = last4bytesVal;
        }

        public ComparableIPAddr(byte[] ipAddr)
        {
            // This copy is never stored; _complArr stays null.
            byte[] _complAddr = new byte[ipAddr.length];
            for (int i = 0; i < ipAddr.length; i++)
            {
                _complAddr[i] = ipAddr[i];
            }
            byte[] byte8Arr = {
                    0, 0, 0, 0, 0, 0, 0, 0 };
            if (ipAddr.length == 16)
            {
                for (int i = 0; i < 16; i++)
                {
                    if (i < 12)
                    {
                        _first12bytesArr[i] = ipAddr[i];
                    }
                    else
                    {
                        _last4bytesArr[i - 12] = ipAddr[i];
                    }
                }
            }
            else
            {
                for (int i = 0; i < 4; i++)
                {
                    _last4bytesArr[i] = ipAddr[i];
                }
            }
            for (int i = 4; i < 8; i++)
            {
                byte8Arr[i] = _last4bytesArr[i - 4];
            }
            ByteBuffer bb = ByteBuffer.wrap(byte8Arr);
            _last4bytesVal = bb.getLong();
        }

        public boolean equals(Object obj)
        {
            ComparableIPAddr givenIPAddrObj = null;
            try
            {
                // A cast failure or a null argument both give false.
                givenIPAddrObj = (ComparableIPAddr) obj;
            }
            catch (Exception e)
            {
                return false;
            }
            if (null == givenIPAddrObj)
            {
                return false;
            }
            if (this._last4bytesVal == givenIPAddrObj._last4bytesVal)
            {
                for (int i = 0; i < 12; i++)
                {
                    // Bytes compare as signed Java bytes here, which is fine for equality.
                    if (this._first12bytesArr[i] != givenIPAddrObj._first12bytesArr[i])
                    {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        public int compareTo(Object obj)
        {
            ComparableIPAddr givenIPAddrObj = null;
            try
            {
                givenIPAddrObj = (ComparableIPAddr) obj;
            }
            catch (Exception e)
            {
                // A foreign type or null yields -99 rather than an exception.
                return -99;
            }
            if (null == givenIPAddrObj)
            {
                return -99;
            }
            if (this.equals(givenIPAddrObj))
            {
                return 0;
            }
            for (int i = 0; i < 12; i++)
            {
                // Bytes are signed, so a prefix byte of 0x80 or above sorts below 0x7F.
                if (this._first12bytesArr[i] > givenIPAddrObj._first12bytesArr[i])
                {
                    return 1;
                }
                else if (this._first12bytesArr[i] < givenIPAddrObj._first12bytesArr[i])
                {
                    return -1;
                }
            }
            if (this._last4bytesVal > givenIPAddrObj._last4bytesVal)
            {
                return 1;
            }
            // Reached only when not equal, so a lower or equal low value with equal prefixes
            // returns -1.
            return -1;
        }
    }
}
