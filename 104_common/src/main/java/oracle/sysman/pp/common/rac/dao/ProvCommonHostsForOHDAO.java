/*
 * Finds the host names on which a given Oracle Home location appears in the current
 * oracle_home_config snapshots. The PageInfo, page segment context and servlet request overloads
 * each reduce to the request. The request overload opens a connection, passes it to the Connection
 * overload and closes it afterwards. The Connection overload runs one query over every current
 * home snapshot and keeps only the rows whose trimmed location equals the given path.
 */
package oracle.sysman.pp.common.rac.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.logging.Logger;

public class ProvCommonHostsForOHDAO
{
	private static Logger m_log = Logger.getLogger(ProvCommonHostsForOHDAO.class);
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static ProvCommonHostsForOHDAO instance = null;

    private ProvCommonHostsForOHDAO()
    {
    }

    public static ProvCommonHostsForOHDAO getInstance()
    {
            if(instance == null)
            {
                    instance = new ProvCommonHostsForOHDAO();
            }

            return instance;
    }

    public List getHostsWithOracleHome(PageInfo pageInfo, String OH)
    {
    	return getHostsWithOracleHome(pageInfo.getServletRequest(), OH);
    }

    public List getHostsWithOracleHome(PageSegmentContext psc, String OH)
    {
    	return getHostsWithOracleHome(psc.getHttpServletRequest(), OH);
    }

    /**
     * This overload owns the connection and closes it in finally. A SQLException is printed and
     * swallowed, so callers get an empty list rather than an error.
     */
    public List getHostsWithOracleHome(HttpServletRequest request, String OH)
    {
        Connection conn = ProvCommonUtil.getConnection(request);
        List hostList = new ArrayList();

        try
        {
        	hostList = getHostsWithOracleHome(conn, OH);
        }
        catch(SQLException se)
        {
            se.printStackTrace();
        }
        finally
        {
                        JDBCUtil.close(conn);
        }

        return hostList;
    }

    /**
     * The caller owns the connection and must close it. The statement and result set are closed
     * here even on failure, and a SQLException is logged and rethrown.
     */
    public List getHostsWithOracleHome(Connection conn, String OH) throws SQLException
    	{
        	m_log.info("ProvCommonIsOHSharedDAO.getHostsWithOracleHome : Method Entry");
    	List hostList = new ArrayList();
    	PreparedStatement pSmt = null;
        ResultSet rs = null;
        String sql = "select mgmt_inv.HOST_NAME FIELD_TGT_HOST, mgmt_inv.OUI_HOME_NAME ORACLE_HOME_NAME, " +
                "mgmt_inv.HOME_LOCATION ORACLE_HOME_LOCATION, mgmt_inv.OUI_HOME_GUID ORACLE_HOME_PROPERTY " +
                "from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap " +
                "where mgmt_inv.TARGET_GUID=snap.TARGET_GUID and snap.SNAPSHOT_TYPE='oracle_home_config' and " +
                "snap.target_type='oracle_home' and snap.is_current='Y' ";    		


        String queryHostName = null;
        String queryOH = null;

    	m_log.info("ProvCommonIsOHSharedDAO.getHostsWithOracleHome : Query = \n" + sql + "\n");

        try
        {
               	pSmt = conn.prepareStatement(sql);
            pSmt.clearParameters(); 
            rs = pSmt.executeQuery();
            //get Oracle Homes from resultset
            while(rs.next())
            {
          		queryOH = rs.getString("ORACLE_HOME_LOCATION");
				// Only the stored location is trimmed, not OH. A stored "/u01/db " matches an OH
				// of "/u01/db", but an OH with a trailing space matches nothing, and a null OH
				// matches no row.
				if(queryOH!=null && queryOH.trim().equals(OH))
				{
            	        queryHostName = rs.getString("FIELD_TGT_HOST");
    				// A host that has several rows for the same location is added once per row.
    				hostList.add(queryHostName.trim());
    			}
            }
        }
        catch(SQLException se)
        {
           	m_log.severe("SQL Exception has occured : "
                                + se.toString());
                throw se;
        }
        finally
        {
            	JDBCUtil.close(pSmt, rs);
            pSmt = null;
            rs = null;
        }
        m_log.info("ProvCommonIsOHSharedDAO.getHostsWithOracleHome : Method Exit");

        return hostList;
    	}
};
