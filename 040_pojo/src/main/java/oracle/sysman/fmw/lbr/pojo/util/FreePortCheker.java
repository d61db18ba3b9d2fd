package oracle.sysman.fmw.lbr.pojo.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Singleton that picks a port for an LBR host from a list of candidates, skipping ports already
 * held in the temporary table or the config details table, and records each pick in the temporary
 * table.
 */
public class FreePortCheker
{
    private static Logger s_log = Logger.getLogger(FreePortCheker.class);

    /**
     * Built eagerly with the class, so getInstance never returns null and needs no locking.
     */
    private static final FreePortCheker instance = new FreePortCheker();

    private static String CHECK_PORT_EXISTANCE_FROM_TMP_TABLE = "select PORT from EMAS_LBR_TMP_PORTS where LBR_ID=? and LBR_HOST=?";
    private static String CHECK_PORT_EXISTANCE_FROM_BOOK_KEEPING_TABLE = "select PORT from EMAS_LBR_CONFIG_DETAILS where LBR_ID=? and LBR_HOST=?";
    private static String INSERT_FREE_PORT = "insert into EMAS_LBR_TMP_PORTS (LBR_ID, LBR_HOST, PORT, PROTOCOL) values (?, ?, ?, ?)";

    private FreePortCheker()
    {

    }

    /**
     * Returns the single shared instance; the constructor is private so no other instance can
     * exist.
     */
    public static FreePortCheker getInstance()
    {
        return instance;
    }

    /* Here we first check in a temporary table whether any port is assigned for given LBR ID 
     * and Host. If found then those ports are eliminated from port list. 
     * If Port is found in LBR_CONFIG_DETAILS table
     * then also these ports are eliminated from port list.
     * The first remaining port of the list is returned and recorded in the temporary table.
     */
    synchronized String identifyFreePortFromPortsList( List<String> ports, int lbrId, String lbrHost,
                                                 String portType, Connection conn )
    {
        // Null or empty candidate list returns null without touching the database.
        if ( ports == null || ports.isEmpty() )
        {
            return null;
        }

        String freePort = getFreePortIfNotUsed(conn, ports, lbrId, lbrHost );
        //Update the temporary table
        //freePort can be null if there is no free port found
        if( freePort != null )
        {
            // Any portType other than HTTP_PORTS or HTTPS_PORTS, including null, is stored with
            // protocol "unknown".
            String protocol = "unknown";

            if( portType != null )
            {
                if( portType.equals("HTTP_PORTS") )
                {
                    protocol = "http";
                }
                else if( portType.equals("HTTPS_PORTS") )
                {
                    protocol = "https";
                }
            }

            // Recording the pick makes the next call for the same LBR and host skip this port;
            // synchronized keeps two callers from reading the tables before either has inserted.
            insertPortInTempTable( freePort, lbrId, lbrHost, protocol, conn );
        }

        return freePort;
    }

    private String getFreePortIfNotUsed( Connection conn, List<String> ports, int lbrId, String lbrHost )
    {
        // A query that fails is logged and rethrown as IllegalStateException, so no candidate is
        // returned.
        List<String> usedPorts = getPortsForLbrIdAndHost(lbrId, lbrHost, conn );
        
        // Shortcut: with nothing in use the first candidate wins, e.g. ["7777","8888"] gives
        // "7777".
        if( usedPorts.isEmpty() && !ports.isEmpty() )
        {
            return ports.get(0);
        }

        for( String port : ports )
        {
            // Comparison is by string, and used ports come from String.valueOf of an int, so a
            // candidate written "07777" would not match a stored 7777.
            if( !usedPorts.contains(port) )
            {
                return port;
            }
        }
        // Every candidate is in use.
        return null;
    }
    
    /**
     * ports is read as [HTTP port, HTTPS port]; a non-empty array needs at least two entries, and
     * either may be null. A single delete removes both when both are given.
     */
    void cleanupPortsFromTmpTable(Connection conn, int lbrId, String lbrHost, String[] ports )
    {
        // Empty array means nothing to delete.
        if( ports.length <= 0  )
        {
            return;
        }
    
        boolean twoPortsToCleanup = false;
        String sql = null;
        String httpPort = ports[0];
        String httpsPort = ports[1];
    
        if( httpPort == null && httpsPort == null )
        {
            s_log.finer("No ports to cleanup");
            return;
        }
    
        if( httpPort != null && httpsPort != null )
        {
            twoPortsToCleanup = true;
            sql = "delete from EMAS_LBR_TMP_PORTS where LBR_ID=? and LBR_HOST=? and PORT in (?, ?)";
        }
        else
        {
            // Exactly one of the two ports is non-null here, so one placeholder is enough.
            sql = "delete from EMAS_LBR_TMP_PORTS where LBR_ID=? and LBR_HOST=? and PORT=?";
        }

    
        PreparedStatement pStmt = null;
        try
        {
            pStmt = conn.prepareStatement(sql);
            pStmt.setInt(1, lbrId);
            pStmt.setString(2, lbrHost);
    
            if( twoPortsToCleanup )
            {
                pStmt.setString(3, httpPort);
                pStmt.setString(4, httpsPort);
            }
            else if( httpPort != null )
            {
                pStmt.setString(3, httpPort );
            }
            else
            {
                pStmt.setString(3, httpsPort);
            }
    
            pStmt.executeUpdate();
        }
        catch(SQLException pe)
        {
            // Delete failures are logged and not rethrown, so the caller cannot tell the rows were
            // left behind.
            s_log.severe(pe.getMessage(), pe);
        }
        finally
        {
            JDBCUtil.close( pStmt );
        }
    }
    
    /**
     * Union of temporary and config detail ports; duplicates are kept, which only affects the list
     * length, not the contains check.
     */
    private List<String> getPortsForLbrIdAndHost( int lbrId, String lbrHost, Connection conn )
    {
        List<String> ports = new ArrayList<String>();

        //Get all the ports those are already present in temporary table
        List<String> tmpTablePorts = getPortsForLbrIdAndHost( lbrId, lbrHost, conn, CHECK_PORT_EXISTANCE_FROM_TMP_TABLE );
        
        //Get all ports form main table 
        List<String> bkTablePorts = getPortsForLbrIdAndHost( lbrId, lbrHost, conn, CHECK_PORT_EXISTANCE_FROM_BOOK_KEEPING_TABLE );
        
        ports.addAll( tmpTablePorts );
        ports.addAll( bkTablePorts );
        
        return ports;
    }

    /**
     * Runs sql, which must take LBR_ID then LBR_HOST as its two parameters and return the port as
     * an integer first column. On SQLException an IllegalStateException is thrown.
     */
    private List<String> getPortsForLbrIdAndHost( int lbrId, String lbrHost, Connection conn, String sql )
    {
        List<String> ports = new ArrayList<String>();

        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try
        {
            pStmt = conn.prepareStatement(sql);
            pStmt.setInt(1, lbrId);
            pStmt.setString(2, lbrHost);

            rs = pStmt.executeQuery();
            int port = 0;

			while( rs.next() )
			{
				port = rs.getInt(1);
				ports.add(String.valueOf(port));
			}
        }
        catch (SQLException pe)
        {
            s_log.severe(pe.getMessage(), pe);
            throw new IllegalStateException(pe.getMessage(), pe);
        }
        finally
        {
            JDBCUtil.close(pStmt, rs);
        }

        return ports;
    }

    private void insertPortInTempTable( String freePort, int lbrId, String lbrHost, String protocol, Connection conn )
    {

        PreparedStatement pStmt = null;
        try
        {
            pStmt = conn.prepareStatement(INSERT_FREE_PORT);
            pStmt.setInt(1, lbrId);
            pStmt.setString(2, lbrHost);
            // freePort must parse as an int; a non-numeric candidate throws NumberFormatException,
            // which is not caught here.
            pStmt.setInt(3, Integer.parseInt(freePort));
            pStmt.setString(4, protocol);

            pStmt.executeUpdate();
        }
        catch (SQLException pe)
        {
            // A failed insert is logged and rethrown, so the port is not returned to the caller.
            s_log.severe(pe.getMessage(), pe);
            throw new IllegalStateException(pe.getMessage(), pe);
        }
        finally
        {
            JDBCUtil.close(pStmt);
        }
    }
}
