/*
 * Reads, inserts and deletes rows of the MGMT_PROV_IP_RESERVED table, each row tying an address
 * string to an owner URN, a range guid, a hostname and a network configuration guid. Every query
 * selects the same five columns and hands its result set to constructDTO, which turns each row
 * into an IPReservedDTO, so a find method's array is empty, never null, when nothing matches.
 * Connections come from the inherited getConnection; each method closes its own statement and
 * result set but leaves the connection open. SQL failures are reported with the SQL error code of
 * the operation, and anything else with its general code.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.impl.admin.AdminImplRsrc;
import oracle.sysman.util.jdbc.JDBCUtil;

public class IPReservedDatabaseDAO extends IPReservedBaseDAO    {
	public IPReservedDatabaseDAO() {
		super();
	}

	/**
	 * Returns every row of the table in whatever order the database yields them, since the query
	 * has no where or order by clause.
	 */
	public IPReservedDTO[] findReservedIPs() throws AdminException {
        IPReservedDTO[] ipResvDTOs = null;
        // getConnection is called before the try, so a failure there leaves the method unchanged
        // instead of being mapped to a fetch error code.
        Connection con = getConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = con.prepareStatement("select IP_ADDR, IP_OWNER_URN, IP_RANGE_GUID, HOSTNAME, NET_CONFIG_GUID " + " from MGMT_PROV_IP_RESERVED "); //$NON-NLS-1$ 
            rs = pstmt.executeQuery();
            // An AdminException raised inside constructDTO is caught by the general handler below
            // and wrapped again under the general fetch code.
            ipResvDTOs = constructDTO(rs);
        } catch (SQLException e) {
            throw new AdminException(AdminImplRsrc.ERR_SQL_IP_RESERVED_FETCH, e);
        } catch (Exception e) {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RESERVED_FETCH, e);
        } finally {
            // The closes run on success and failure alike; the null checks cover a prepare or
            // execute that failed before the object was assigned.
            if (rs != null) {
                JDBCUtil.close(rs);
            }
            if (pstmt != null) {
			JDBCUtil.close(pstmt);
		}
        }
        return ipResvDTOs;
    }
	
	/**
	 * Filters on IP_RANGE_GUID; hextoraw turns the string parameter into the raw value the column
	 * is compared with, so addrRangeGuid must be hex text.
	 */
	public IPReservedDTO[] findAddrRangeReservedIPs(String addrRangeGuid) throws AdminException {
        IPReservedDTO[] ipResvDTOs = null;
        Connection con = getConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = con.prepareStatement("select IP_ADDR, IP_OWNER_URN, IP_RANGE_GUID, HOSTNAME, NET_CONFIG_GUID " + " from MGMT_PROV_IP_RESERVED " + " where IP_RANGE_GUID = hextoraw(?)"); //$NON-NLS-1$ //$NON-NLS-2$
            pstmt.setString(1, addrRangeGuid);
            rs = pstmt.executeQuery();
            ipResvDTOs = constructDTO(rs);
        } catch (SQLException e) {
            throw new AdminException(AdminImplRsrc.ERR_SQL_IP_RESERVED_FETCH, e);
        } catch (Exception e) {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RESERVED_FETCH, e);
        } finally {
            if (rs != null) {
                JDBCUtil.close(rs);
            }
            if (pstmt != null) {
			JDBCUtil.close(pstmt);
		}
        }
        return ipResvDTOs;
    }
	
	/**
	 * Works like findAddrRangeReservedIPs but filters on NET_CONFIG_GUID, again passing the guid
	 * string through hextoraw.
	 */
	public IPReservedDTO[] findNetConfigReservedIPs(String netConfigGuid) throws AdminException {
        IPReservedDTO[] ipResvDTOs = null;
        Connection con = getConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = con.prepareStatement("select IP_ADDR, IP_OWNER_URN, IP_RANGE_GUID, HOSTNAME, NET_CONFIG_GUID " + " from MGMT_PROV_IP_RESERVED " + " where NET_CONFIG_GUID = hextoraw(?)"); //$NON-NLS-1$ //$NON-NLS-2$
            pstmt.setString(1, netConfigGuid);
            rs = pstmt.executeQuery();
            ipResvDTOs = constructDTO(rs);
        } catch (SQLException e) {
            throw new AdminException(AdminImplRsrc.ERR_SQL_IP_RESERVED_FETCH, e);
        } catch (Exception e) {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RESERVED_FETCH, e);
        } finally {
            if (rs != null) {
                JDBCUtil.close(rs);
            }
            if (pstmt != null) {
			JDBCUtil.close(pstmt);
		}
        }
        return ipResvDTOs;
    }
	
	/**
	 * Expects at least one row for the address; with no match an AdminException is thrown.
	 */
	public IPReservedDTO findReservedIP(String ipAddr) throws AdminException {
        IPReservedDTO[] ipResvDTOs = null;
        Connection con = getConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            // IP_ADDR is compared as a plain string, so the address must be written exactly as
            // stored; no normalisation takes place.
            pstmt = con.prepareStatement("select IP_ADDR, IP_OWNER_URN, IP_RANGE_GUID, HOSTNAME, NET_CONFIG_GUID " + " from MGMT_PROV_IP_RESERVED " + " where IP_ADDR = ?"); //$NON-NLS-1$ //$NON-NLS-2$
            pstmt.setString(1, ipAddr);
            rs = pstmt.executeQuery();
            ipResvDTOs = constructDTO(rs);
        } catch (SQLException e) {
            throw new AdminException(AdminImplRsrc.ERR_SQL_IP_RESERVED_FETCH, e);
        } catch (Exception e) {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RESERVED_FETCH, e);
        } finally {
            if (rs != null) {
                JDBCUtil.close(rs);
            }
            if (pstmt != null) {
			JDBCUtil.close(pstmt);
		}
        }
        // The check runs after the finally block, and the error it throws carries no cause, unlike
        // the wrapped failures above.
        if (ipResvDTOs.length == 0) {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RESERVED_FETCH);
        }
        // If several rows share the address, the first row the unordered query returns is used.
        return ipResvDTOs[0];
    }
	
	/**
	 * The insert binds values in the table's column order, not in this method's parameter order:
	 * ownerURN goes second and hostname fourth, and both guids pass through hextoraw.
	 */
	public IPReservedDTO createReservedIP(String ipAddr, String hostname, String ownerURN, String ipRangeGuid, String netConfigGuid) throws AdminException {
        PreparedStatement pstmt = null;
        try {
            // Because getConnection sits inside the try here, its failures are reported under the
            // create error codes.
            Connection con = getConnection();
            pstmt = con.prepareStatement("insert into MGMT_PROV_IP_RESERVED " + " (IP_ADDR, IP_OWNER_URN, IP_RANGE_GUID, HOSTNAME, NET_CONFIG_GUID) " + " values (?, ?, hextoraw(?), ?, hextoraw(?))"); //$NON-NLS-1$ ; //$NON-NLS-2$
            pstmt.setString(1, ipAddr);
            pstmt.setString(2, ownerURN);
            pstmt.setString(3, ipRangeGuid);
            pstmt.setString(4, hostname);
            pstmt.setString(5, netConfigGuid);
            pstmt.executeUpdate();
        } catch (SQLException e) {
            throw new AdminException(AdminImplRsrc.ERR_SQL_IP_RESERVED_CREATE, e);
        } catch (Exception e) {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RESERVED_CREATE, e);
        } finally {
            if (pstmt != null) {
                JDBCUtil.close(pstmt);
            }
        }
        // return a new object read back from the database
        return findReservedIP(ipAddr);
	}
	
	/**
	 * Deletes every row with this exact address string; an address with no row deletes nothing and
	 * raises no error, since the update count is ignored.
	 */
	public void deleteReservedIP(String ipAddr) throws AdminException {
        PreparedStatement pstmt = null;
        try {
            Connection con = getConnection();
            pstmt = con.prepareStatement("delete from MGMT_PROV_IP_RESERVED " + " where IP_ADDR = ? "); //$NON-NLS-1$
            pstmt.setString(1, ipAddr);
            pstmt.executeUpdate();
        } catch (SQLException e) {
            throw new AdminException(AdminImplRsrc.ERR_SQL_IP_RESERVED_DELETE, e);
        } catch (Exception e) {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RESERVED_DELETE, e);
        } finally {
            if (pstmt != null) {
                JDBCUtil.close(pstmt);
            }
        }
	}
	
	/**
	 * Removes all rows whose IP_OWNER_URN equals ownerGuid as a plain string, without hextoraw, so
	 * the value must match the stored URN text exactly; zero matches is not an error.
	 */
	public void deleteReservedIPs(String ownerGuid) throws AdminException {
        PreparedStatement pstmt = null;
        try {
            Connection con = getConnection();
            pstmt = con.prepareStatement("delete from MGMT_PROV_IP_RESERVED " + " where IP_OWNER_URN = ? "); //$NON-NLS-1$
            pstmt.setString(1, ownerGuid);
            pstmt.executeUpdate();
        } catch (SQLException e) {
            throw new AdminException(AdminImplRsrc.ERR_SQL_IP_RESERVED_DELETE, e);
        } catch (Exception e) {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RESERVED_DELETE, e);
        } finally {
            if (pstmt != null) {
                JDBCUtil.close(pstmt);
            }
        }
	}
	
	/**
	 * Walks the result set forward once, reading the five columns by name, so each query must
	 * select all of them; with no rows it returns an empty array, and any read failure is mapped
	 * to the general fetch code.
	 */
	private IPReservedDTO[] constructDTO(ResultSet rs) throws AdminException {
        IPReservedDTO[] ipResvDTOs = null;
        ArrayList ipResvDTOList = new ArrayList();
        try {
            while (rs.next()) {
                String ipAddr = rs.getString("IP_ADDR"); //$NON-NLS-1$
                String ownerUrnStr = rs.getString("IP_OWNER_URN"); //$NON-NLS-1$
                String ipRangeGuid = rs.getString("IP_RANGE_GUID"); //$NON-NLS-1$
                String hostname = rs.getString("HOSTNAME"); //$NON-NLS-1$
                String netConfigGuid = rs.getString("NET_CONFIG_GUID"); //$NON-NLS-1$
                ipResvDTOList.add(new IPReservedDTO(ipAddr, ownerUrnStr, ipRangeGuid, hostname, netConfigGuid));
            }
        } catch (Exception e) {
            throw new AdminException(AdminImplRsrc.ERR_GEN_IP_RESERVED_FETCH, e);
        }
        // toArray with a typed zero-length array builds a real IPReservedDTO array; an untyped
        // toArray would return Object[] and make the cast fail.
        ipResvDTOs = (IPReservedDTO[]) ipResvDTOList.toArray(new IPReservedDTO[0]);
        return ipResvDTOs;
	}

	
}
