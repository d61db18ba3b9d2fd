/*
 * Stores network configurations in the MGMT_PROV_NET_CONFIG table and maps its rows to
 * NetworkConfigurationDTO objects. Every query selects the same seven columns and passes the
 * result set to constructDTO, which splits the two address columns back into arrays with
 * getAddrsArray; writes go the other way, joining arrays into one string with
 * getConcatenatedAddrs. The database assigns the guid and every modification timestamp, and create
 * and update both finish by reading the row back through findNetworkConfiguration, so callers get
 * stored values rather than their input. Each method closes its statement and result set but not
 * the connection from the inherited getConnection.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.NetworkConfigurationState;
import oracle.sysman.emgc.provision.impl.admin.AdminImplRsrc;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class NetworkConfigurationDatabaseDAO extends NetworkConfigurationBaseDAO {
	private static final Category s_log = Category.getInstance("em.linux_provision_jobs"); //$NON-NLS-1$

	public NetworkConfigurationDatabaseDAO() {
		super();
	}

	/**
	 * Returns all rows, in no set order since there is no order by, as an array that is empty
	 * rather than null when the table has none.
	 */
	public NetworkConfigurationDTO[] findNetworkConfigurations() throws AdminException {
        NetworkConfigurationDTO[] netConfigDTOs = null;
        // getConnection runs before the try, so an AdminException from it leaves unchanged instead
        // of under a fetch code.
        Connection con = getConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = con.prepareStatement("select NET_CONFIG_GUID, LAST_MODIFIED_TIME, NET_CONFIG_NAME," //$NON-NLS-1$
            		+ "NET_DOMAIN_NAME, NET_SUBNET_MASK, NET_GATEWAY_ADDRS," //$NON-NLS-1$
            		+ "NET_DNS_ADDRS" //$NON-NLS-1$
            		+ " from MGMT_PROV_NET_CONFIG"); //$NON-NLS-1$
            rs = pstmt.executeQuery();
            // An AdminException from constructDTO is caught by the general handler and wrapped
            // again with the general fetch code.
            netConfigDTOs = constructDTO(rs);
        } catch (SQLException e) {
            throw new AdminException(AdminImplRsrc.ERR_SQL_NETWORK_CONFIGURATION_FETCH, e);
        } catch (Exception e) {
            throw new AdminException(AdminImplRsrc.ERR_GEN_NETWORK_CONFIGURATION_FETCH, e);
        } finally {
            // Closed in finally on both paths; each is null only if preparing or executing failed
            // first.
            if (rs != null) {
                JDBCUtil.close(rs);
            }
            if (pstmt != null) {
                JDBCUtil.close(pstmt);
            }
        }
        return netConfigDTOs;
    }
	
	/**
	 * Returns null when no row matches the guid.
	 */
	public NetworkConfigurationDTO findNetworkConfiguration(String guid) throws AdminException {
        NetworkConfigurationDTO[] netConfigDTOs = null;
        Connection con = getConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = con.prepareStatement("select NET_CONFIG_GUID, LAST_MODIFIED_TIME, NET_CONFIG_NAME," //$NON-NLS-1$
            		+ "NET_DOMAIN_NAME, NET_SUBNET_MASK, NET_GATEWAY_ADDRS," //$NON-NLS-1$
            		+ "NET_DNS_ADDRS" //$NON-NLS-1$
            		+ " from MGMT_PROV_NET_CONFIG"  //$NON-NLS-1$
            		+ " where NET_CONFIG_GUID=hextoraw(?)"); //$NON-NLS-1$
            // hextoraw converts the guid string to the raw value compared with NET_CONFIG_GUID, so
            // guid must be hex text.
            pstmt.setString(1, guid);
            rs = pstmt.executeQuery();
            netConfigDTOs = constructDTO(rs);
        } catch (SQLException e) {
            throw new AdminException(AdminImplRsrc.ERR_SQL_NETWORK_CONFIGURATION_FETCH, e);
        } catch (Exception e) {
            throw new AdminException(AdminImplRsrc.ERR_GEN_NETWORK_CONFIGURATION_FETCH, e);
        } finally {
            if (rs != null) {
                JDBCUtil.close(rs);
            }
            if (pstmt != null) {
                JDBCUtil.close(pstmt);
            }
        }
        // Should the guid match several rows, only the first returned is kept.
        return netConfigDTOs.length > 0 ? netConfigDTOs[0] : null;
    }
	
	/**
	 * The database assigns the guid and timestamp; the guid comes back as a generated key and the
	 * new row is read back by it.
	 */
	public NetworkConfigurationDTO createNetworkConfiguration(NetworkConfigurationState newConfig) throws AdminException {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String newGuid = null;
        try {
            Connection con = getConnection();
            // Passing the column name array asks the driver to return NET_CONFIG_GUID as a
            // generated key, since SYS_GUID() fills it inside the database.
            pstmt = con.prepareStatement("insert into MGMT_PROV_NET_CONFIG " + " (NET_CONFIG_GUID, LAST_MODIFIED_TIME, NET_CONFIG_NAME, " //$NON-NLS-1$
            		+ " NET_DOMAIN_NAME, NET_SUBNET_MASK, NET_GATEWAY_ADDRS, " //$NON-NLS-1$  //$NON-NLS-2$
            		+ " NET_DNS_ADDRS)" //$NON-NLS-1$
            		+ " values (SYS_GUID(), SYSTIMESTAMP, ?, ?, ?, ?, ?)", new String[] { "NET_CONFIG_GUID" }); //$NON-NLS-1$ //$NON-NLS-2$
            // Indices 1 to 5 follow the five bind markers after SYS_GUID() and SYSTIMESTAMP: name,
            // domain, mask, then the gateway and DNS lists joined by getConcatenatedAddrs, which
            // gives null for an empty or null array.
            pstmt.setString(1, newConfig.getName());
            pstmt.setString(2, newConfig.getDomainName());
            pstmt.setString(3, newConfig.getSubnetMask());
            pstmt.setString(4, getConcatenatedAddrs(newConfig.getGatewayAddresses()));
            pstmt.setString(5, getConcatenatedAddrs(newConfig.getDnsServerAddresses()));
            pstmt.executeUpdate();
            rs = pstmt.getGeneratedKeys();
            // Assumes the insert yields one key row; with none, getString would throw and the SQL
            // create code would be reported.
            rs.next();
            newGuid = rs.getString(1);
        } catch (SQLException e) {
            throw new AdminException(AdminImplRsrc.ERR_SQL_NETWORK_CONFIGURATION_CREATE, e);
        } catch (Exception e) {
            throw new AdminException(AdminImplRsrc.ERR_GEN_NETWORK_CONFIGURATION_CREATE, e);
        } finally {
            if (rs != null) {
                JDBCUtil.close(rs);
            }
            if (pstmt != null) {
                JDBCUtil.close(pstmt);
            }
        }
        // The guid string taken from the key is passed to findNetworkConfiguration, whose hextoraw
        // lookup treats it as hex.
        return findNetworkConfiguration(newGuid);
    }
	
	/**
	 * Rows are matched and read back by the URN's guid.
	 */
	public NetworkConfigurationDTO updateNetworkConfiguration(NetworkConfigurationState newConfig) throws AdminException {
        PreparedStatement pstmt = null;
        try {
            Connection con = getConnection();
            // Every column but the guid is overwritten, including address lists set to NULL when
            // the new arrays are null or empty, and LAST_MODIFIED_TIME is reset by the database.
            pstmt = con.prepareStatement("update MGMT_PROV_NET_CONFIG set " //$NON-NLS-1$
            		+ " LAST_MODIFIED_TIME = SYSTIMESTAMP, " //$NON-NLS-1$
            		+ " NET_CONFIG_NAME = ?, " //$NON-NLS-1$
            		+ " NET_DOMAIN_NAME = ?, " //$NON-NLS-1$
            		+ " NET_SUBNET_MASK = ?, " //$NON-NLS-1$
            		+ " NET_GATEWAY_ADDRS = ?, " //$NON-NLS-1$
            		+ " NET_DNS_ADDRS = ? " //$NON-NLS-1$
            		+ " where NET_CONFIG_GUID = hextoraw(?)"); //$NON-NLS-1$
            pstmt.setString(1, newConfig.getName());
            pstmt.setString(2, newConfig.getDomainName());
            pstmt.setString(3, newConfig.getSubnetMask());
            pstmt.setString(4, getConcatenatedAddrs(newConfig.getGatewayAddresses()));
            pstmt.setString(5, getConcatenatedAddrs(newConfig.getDnsServerAddresses()));
            // A null URN makes getUrn().getGuid() throw, which the general handler reports under
            // the general update code.
            pstmt.setString(6, newConfig.getUrn().getGuid());
            // If no row has that guid the update changes nothing without error, and the read-back
            // below then returns null.
            pstmt.executeUpdate();
        } catch (SQLException e) {
            throw new AdminException(AdminImplRsrc.ERR_SQL_NETWORK_CONFIGURATION_UPDATE, e);
        } catch (Exception e) {
            throw new AdminException(AdminImplRsrc.ERR_GEN_NETWORK_CONFIGURATION_UPDATE, e);
        } finally {
            if (pstmt != null) {
                JDBCUtil.close(pstmt);
            }
        }
        //return an updated object based on keys
        return findNetworkConfiguration(newConfig.getUrn().getGuid());
	}

	/**
	 * Deletes the row with this hex guid; an unknown guid deletes nothing and raises no error.
	 */
	public void deleteNetworkConfiguration(String guid) throws AdminException {
        PreparedStatement pstmt = null;
        try {
            Connection con = getConnection();
            pstmt = con.prepareStatement("delete from MGMT_PROV_NET_CONFIG " + " where NET_CONFIG_GUID = hextoraw(?) "); //$NON-NLS-1$
            pstmt.setString(1, guid);
            pstmt.executeUpdate();
        } catch (SQLException e) {
            throw new AdminException(AdminImplRsrc.ERR_SQL_NETWORK_CONFIGURATION_DELETE, e);
        } catch (Exception e) {
            throw new AdminException(AdminImplRsrc.ERR_GEN_NETWORK_CONFIGURATION_DELETE, e);
        } finally {
            if (pstmt != null) {
                JDBCUtil.close(pstmt);
            }
        }
}
	
	private String getConcatenatedAddrs(String[] addrsArray) {
	// concatenates the addrsArray by joining them with $$
		String addrs = null;
		if (null != addrsArray && addrsArray.length > 0 ) {
			addrs = addrsArray[0];
			for (int i=1; i < addrsArray.length; i++) {
				addrs = addrs + "$$" + addrsArray[i]; //$NON-NLS-1$
			}
		}
		return addrs;
	}
	
	private String[] getAddrsArray(String addrs) {
		String[] addrArray = null;
		// an empty address list is stored as null
		if (addrs == null) {
			return addrArray;
		}
		ArrayList addrList = new ArrayList();
		StringTokenizer st =new StringTokenizer(addrs,"$$"); //$NON-NLS-1$
        while(st.hasMoreTokens()){
            addrList.add(new String(st.nextToken()));
        }
        debug("NetoworkConfigurationDatabaseDAO: String tokenised is:" + addrList); //$NON-NLS-1$
        // With no tokens the method returns null, matching what getConcatenatedAddrs writes for an
        // empty list, so a read never produces an empty array.
        if (null != addrList && addrList.size() > 0 ) {
			return (String[]) addrList.toArray(new String[0]);
		} else {
			return addrArray;
		}
	}
	
	/**
	 * Reads the seven columns by name, so every query here must select all of them; no rows yields
	 * an empty array, which findNetworkConfiguration turns into null.
	 */
	private NetworkConfigurationDTO[] constructDTO(ResultSet rs) throws AdminException {
        NetworkConfigurationDTO[] netConfigDTOs = null;
        ArrayList netConfigDTOList = new ArrayList();
        try {
            while (rs.next()) {
                String guid = rs.getString("NET_CONFIG_GUID"); //$NON-NLS-1$
                // getTimestamp keeps the time of day held in the timestamp column.
                Date lastModifiedTime = rs.getTimestamp("LAST_MODIFIED_TIME"); //$NON-NLS-1$
                String name = rs.getString("NET_CONFIG_NAME"); //$NON-NLS-1$
                String domainName = rs.getString("NET_DOMAIN_NAME"); //$NON-NLS-1$
                String subnetMask = rs.getString("NET_SUBNET_MASK"); //$NON-NLS-1$
                // A NULL address column becomes a null array through getAddrsArray.
                String[] gatewayAddrs = getAddrsArray(rs.getString("NET_GATEWAY_ADDRS")); //$NON-NLS-1$
                String[] dnsAddrs = getAddrsArray(rs.getString("NET_DNS_ADDRS")); //$NON-NLS-1$
                netConfigDTOList.add(new NetworkConfigurationDTO(guid, lastModifiedTime, name, domainName, subnetMask, gatewayAddrs, dnsAddrs));
            }
        } catch (Exception e) {
            throw new AdminException(AdminImplRsrc.ERR_GEN_NETWORK_CONFIGURATION_FETCH, e);
        }
        // The typed zero-length array lets toArray build a real NetworkConfigurationDTO array,
        // without which the cast would fail.
        netConfigDTOs = (NetworkConfigurationDTO[]) netConfigDTOList.toArray(new NetworkConfigurationDTO[0]);
        return netConfigDTOs;
	}
	
}
