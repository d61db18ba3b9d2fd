/*
 * Decides whether an Oracle Home location is the same installation on several hosts by comparing
 * the OUI home GUIDs in the current oracle_home_config snapshots. The PageInfo, page segment
 * context and request overloads reduce to a servlet request, open a connection, call the boolean
 * Connection overload and close the connection. The two list-returning Connection overloads
 * instead return host names: one keeps the hosts whose GUID matches the first usable row, the
 * other lists every host with the location once a reference host is seen to have a GUID. Two of
 * the query templates go through MessageFormat, so their literal quotes are doubled.
 */
package oracle.sysman.pp.common.rac.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.oii.oiix.OiixFunctionOps;

import org.apache.log4j.Category;

public class ProvCommonIsOHSharedDAO
{    
    private static ProvCommonIsOHSharedDAO instance = null;
    private static final Category LOGGER = Category.getInstance(ProvCommonIsOHSharedDAO.class);
    private ProvCommonIsOHSharedDAO()
    {    	
    }

    public static ProvCommonIsOHSharedDAO getInstance()
    {
            if(instance == null)
            {
                    instance = new ProvCommonIsOHSharedDAO();                   
            }
            return instance;
    }

    /**
     * Is 'target's Oracle Home shared with all its siblings
     * @param pageInfo
     * @param OH
     * @param hostList
     * @return
     */
    public boolean isOHSharedBetweenHosts(PageInfo pageInfo, String OH, List hostList)
    {
        return isOHSharedBetweenHosts(pageInfo.getServletRequest(), OH, hostList);
    }

    public boolean isOHSharedBetweenHosts(PageSegmentContext psc, String OH, List hostList)
    {
        return isOHSharedBetweenHosts(psc.getHttpServletRequest(), OH, hostList);
    }

    /**
     * A SQLException from the Connection overload is printed and swallowed, so a query failure
     * reads as "not shared" (false).
     */
    public boolean isOHSharedBetweenHosts(HttpServletRequest request, String OH, List hostList)
    {
        Connection conn = ProvCommonUtil.getConnection(request);
        boolean isShared = false;
        try
        {
        	isShared = isOHSharedBetweenHosts(conn, OH, hostList);
        }
        catch(SQLException se)
        {
            se.printStackTrace();
        }
        finally
        {
            JDBCUtil.close(conn);
        }

        return isShared;
    }


    /**
     * Returns true only if at least two rows with a non-null host and GUID are read and every
     * later GUID equals the first. For hosts a and b with GUIDs G and G the result is true. With G
     * and H it is false, and with a single usable row it stays false.
     */
    public boolean isOHSharedBetweenHosts(Connection conn, String OH, List hostList) throws SQLException
    {
    	LOGGER.debug("ProvCommonIsOHSharedDAO.isOHSharedBetweenHosts : bool: Method Entry");
    	boolean isShared = false;    	
    	PreparedStatement pSmt = null;
        ResultSet rs = null;
        // The single quotes are doubled because this text is a MessageFormat pattern. Formatting
        // turns each '' into ' and replaces {0} with the bind markers built below.
        String sql = "select mgmt_inv.HOST_NAME FIELD_TGT_HOST, mgmt_inv.OUI_HOME_NAME ORACLE_HOME_NAME, " +
               "mgmt_inv.HOME_LOCATION ORACLE_HOME_LOCATION, mgmt_inv.OUI_HOME_GUID ORACLE_HOME_PROPERTY " +
               "from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap " +
               "where snap.SNAPSHOT_TYPE=''oracle_home_config'' and snap.target_type=''oracle_home'' and snap.is_current=''Y'' and mgmt_inv.TARGET_GUID=snap.TARGET_GUID and " +
               "mgmt_inv.HOME_LOCATION=? and mgmt_inv.HOST_NAME in ({0})";
    	
    	String firstOHGUID = null;
    	String queryHostName = null;
    	String queryOHGUID = null;
   		LOGGER.debug("ProvCommonIsOHSharedDAO.isOHSharedBetweenHosts: bool : OH = \n" + OH + "\n");
   		if(hostList == null){
   			LOGGER.debug("ProvCommonIsOHSharedDAO.isOHSharedBetweenHosts: bool : hostList = " +"null" + "\n");
   		}else if(hostList.isEmpty()){
   			LOGGER.debug("ProvCommonIsOHSharedDAO.isOHSharedBetweenHosts: bool : hostList is empty" +"\n");
   		}
    	 
    	// Null or blank OH and a null or empty host list return false before any statement is
    	// prepared.
    	if((OH == null)||(OH.trim().equals(""))||(hostList == null)||(hostList.isEmpty()))
    	{
    		LOGGER.debug("ProvCommonIsOHSharedDAO.isOHSharedBetweenHosts: bool : Method Exit");
    		return false;
    	}
    	
        // Every element of hostList must be a String, or toArray into a String[] throws
        // ArrayStoreException.
        String[] hostArray = (String[])hostList.toArray(new String[0]);
        // one bind marker per host name
        String[] bindMarks = new String[hostArray.length];
        Arrays.fill(bindMarks, "?");
        // With three hosts the markers make the IN clause hold three placeholders, so host names
        // are bound as parameters and never pasted into the SQL.
        String hostLists = OiixFunctionOps.implodeList(bindMarks, ",");
        MessageFormat form = new MessageFormat(sql);
        sql =  form.format(new Object[] {hostLists});
			
        try
        {
        	pSmt = conn.prepareStatement(sql);
        	pSmt.clearParameters();
        	// Parameter 1 is the untrimmed location. The host names follow from index 2 in list
        	// order, matching the marker order.
        	pSmt.setString(1,OH);
        	for(int i = 0; i < hostArray.length; i++)
        	{
        		pSmt.setString(i + 2, hostArray[i]);
        	}
        	rs = pSmt.executeQuery();        	
        	//get Oracle Homes from resultset
            while(rs.next())
            {
            	queryHostName = rs.getString("FIELD_TGT_HOST");
            	queryOHGUID = rs.getString("ORACLE_HOME_PROPERTY");
            	LOGGER.info("Oracle Home GUID on host : "+queryHostName+ " = "+queryOHGUID);
            	
            	if((queryHostName==null)||(queryOHGUID==null))//if any of "queried" values are null, we can't compare so skip the target
            	{
            		continue;
            	}
            	queryHostName = queryHostName.trim();
            	queryOHGUID = queryOHGUID.trim();
            	
        		// The query has no ORDER BY, so the reference is whichever usable row the database
        		// returns first.
        		if(firstOHGUID==null)
            	{
        			//the first target's GUID is the reference for the others
            		firstOHGUID = queryOHGUID;
            		LOGGER.info("First target, setting first OH GUID = "+queryOHGUID);
            		continue;
            	}
            	
            	if(!queryOHGUID.equals(firstOHGUID))
            	{
            		LOGGER.info("OH GUID on target : "+queryHostName+ "mismatches first target OH GUID: "+firstOHGUID);
            		LOGGER.info("Homes are non-shared, returned shared : false");
            		// The loop stops at the first mismatch, so false wins even if earlier rows
            		// matched.
            		isShared = false;
            		break;
            	}
            	LOGGER.info("OH GUID on target : "+queryHostName+ "matches first target OH GUID");
            	// Set again on each matching row after the reference row, so a lone usable row
            	// never sets it.
            	isShared = true;
            }
        }
        catch(SQLException se)
        {
            LOGGER.debug("SQL Exception has occured : "
                                + se.toString());
                throw se;
        }
        finally
        {
        	JDBCUtil.close(pSmt, rs);
            pSmt = null;
            rs = null;
        }
        LOGGER.debug("ProvCommonIsOHSharedDAO.isOHSharedBetweenHosts : bool: Method Exit");
        return isShared;
    }
    /**
     * Unlike the overload above, OH is not checked for null here, and the filter runs in Java over
     * every current home row. The first usable row with this location sets the reference GUID, and
     * only hosts with that GUID are returned. Rows (a,G), (b,H), (c,G) give [a, c]. With no
     * matching row the list is empty.
     */
    public List isOHSharedBetweenHosts(Connection conn, String OH) throws SQLException
    {
    	LOGGER.debug("ProvCommonIsOHSharedDAO.isOHSharedBetweenHosts : Method Entry");
    	boolean isShared = false;    	
    	PreparedStatement pSmt = null;
        ResultSet rs = null;
        String sql = "select mgmt_inv.HOST_NAME FIELD_TGT_HOST, mgmt_inv.OUI_HOME_NAME ORACLE_HOME_NAME, " +
                "mgmt_inv.HOME_LOCATION ORACLE_HOME_LOCATION, mgmt_inv.OUI_HOME_GUID ORACLE_HOME_PROPERTY " +
                "from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap " +
                "where mgmt_inv.TARGET_GUID=snap.TARGET_GUID and snap.SNAPSHOT_TYPE='oracle_home_config' and " +
                "snap.target_type='oracle_home' and snap.is_current='Y' ";    		
       List sharedHostList = new ArrayList();
    	

    	String firstOHGUID = null;
    	String queryHostName = null;
    	String queryOH = null;
    	String queryOHGUID = null;
   		LOGGER.debug("ProvCommonIsOHSharedDAO.isOHSharedBetweenHosts : Query = \n" + sql + "\n");
    	
        try
        {
        	pSmt = conn.prepareStatement(sql);
        	pSmt.clearParameters();        	
        	rs = pSmt.executeQuery();        	
        	//get Oracle Homes from resultset
            while(rs.next())
            {
          		queryOH = rs.getString("ORACLE_HOME_LOCATION");
				// The stored location is trimmed but OH is compared as given, as in the host
				// lookup DAO.
				if(queryOH!=null && queryOH.trim().equals(OH))
				{
		            	queryHostName = rs.getString("FIELD_TGT_HOST");
    				queryOHGUID = rs.getString("ORACLE_HOME_PROPERTY");
    				if((queryHostName==null)||(queryOHGUID==null))//if any of "queried" values are null, we can't compare so skip the target
    				{
    					continue;
    				}
    				queryHostName = queryHostName.trim();
    				queryOHGUID = queryOHGUID.trim();
    				if(firstOHGUID==null)
    				{
    					//the first target's GUID is the reference for the others
    					firstOHGUID = queryOHGUID;
    					sharedHostList.add(queryHostName);
    					continue;
    				} else
    				{
            				if(queryOHGUID.equals(firstOHGUID))
            				{
            					// take targets whose GUID matches the first one
            					sharedHostList.add(queryHostName);
            				}
            			}
            		}
            }
        }
        catch(SQLException se)
        {
            LOGGER.debug("SQL Exception has occured : "
                                + se.toString());
                throw se;
        }
        finally
        {
        	JDBCUtil.close(pSmt, rs);
            pSmt = null;
            rs = null;
        }
        LOGGER.debug("ProvCommonIsOHSharedDAO.isOHSharedBetweenHosts : Method Exit");

        return sharedHostList;
    }
    /**
     * Returns an empty list when OH or refhost is null or blank, or when refhost has no row or a
     * null GUID for the location.
     */
    public List isOHSharedBetweenHosts(Connection conn, String OH, String refhost) throws SQLException
    {
	/*
    1. First find the Oracle Home GUID on the refhost(passed in)
    2. If one is found, add every host that has this Oracle Home location in its snapshot data to the shared OH host list
	*/
    LOGGER.debug("ProvCommonIsOHSharedDAO.isOHSharedBetweenHosts : Method Entry");    	
    PreparedStatement pSmt = null;
        ResultSet rs = null;
        String sql = "select mgmt_inv.HOST_NAME FIELD_TGT_HOST, mgmt_inv.OUI_HOME_NAME ORACLE_HOME_NAME, " +
               "mgmt_inv.HOME_LOCATION ORACLE_HOME_LOCATION, mgmt_inv.OUI_HOME_GUID ORACLE_HOME_PROPERTY " +
               "from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap " +
               "where snap.SNAPSHOT_TYPE=''oracle_home_config'' and snap.target_type=''oracle_home'' and snap.is_current=''Y'' and mgmt_inv.TARGET_GUID=snap.TARGET_GUID and " +
               "mgmt_inv.HOME_LOCATION=? and mgmt_inv.HOST_NAME in ({0})";
    	
       List sharedHostList = new ArrayList();
    	
    	
    	String queryOHGUID = null;
    	String queryHostName = null;
    	LOGGER.debug("ProvCommonIsOHSharedDAO.isOHSharedBetweenHosts : OH = \n" + OH + "\n");
    	LOGGER.debug("ProvCommonIsOHSharedDAO.isOHSharedBetweenHosts : refhost = \n" + refhost + "\n");
		if((OH == null)||(OH.trim().equals(""))||(refhost == null)||(refhost.trim().equals("")))
    	{    		
    		return sharedHostList;
    	}
			// A single marker makes the IN clause bind refhost alone as parameter 2.
			String hoststr = "?";
        MessageFormat form = new MessageFormat(sql);
        sql =  form.format(new Object[] {hoststr});
    	
		LOGGER.debug("ProvCommonIsOHSharedDAO.isOHSharedBetweenHosts : Query = \n" + sql + "\n");

        try
        {
        	pSmt = conn.prepareStatement(sql); 
        	pSmt.clearParameters();
            	// OH is trimmed for both queries, but refhost is bound exactly as passed.
            	pSmt.setString (1,OH.trim());
            	pSmt.setString (2,refhost);
            	rs = pSmt.executeQuery();
		    // Only the first row is read, so if refhost has several rows for the location, the
		    // first one returned decides.
		    if(rs.next())
            	{
            		queryOHGUID = rs.getString("ORACLE_HOME_PROPERTY");
            	}
				if(queryOHGUID!=null) //without a GUID on the refhost there is nothing to share
            	{
					queryOHGUID = queryOHGUID.trim();					
					
				    // The first statement is closed here before the variables are reused. The
				    // finally block then closes the second pair, or the first pair when no GUID
				    // was found.
				    JDBCUtil.close(pSmt, rs);

                    // This query is not passed through MessageFormat, so its quotes are single. It
                    // filters by location only, so the GUID found above only decides whether the
                    // list gets filled.
                    sql  = "select mgmt_inv.HOST_NAME FIELD_TGT_HOST, mgmt_inv.OUI_HOME_NAME ORACLE_HOME_NAME, " +
                    "mgmt_inv.HOME_LOCATION ORACLE_HOME_LOCATION from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap " +
                    "where mgmt_inv.TARGET_GUID=snap.TARGET_GUID and snap.SNAPSHOT_TYPE='oracle_home_config' and " +
                    "snap.target_type='oracle_home' and snap.is_current='Y' and mgmt_inv.HOME_LOCATION=?";
                 
                    pSmt = conn.prepareStatement(sql);
            		pSmt.clearParameters();
                pSmt.setString (1,OH.trim());
                	rs = pSmt.executeQuery();
                    while(rs.next())
                {
            		queryHostName = rs.getString("FIELD_TGT_HOST");
	            	// Rows with a null host name are skipped. A host with several rows for the
	            	// location appears once per row.
	            	if(queryHostName!=null) 
    	    			sharedHostList.add(queryHostName.trim());
    	    	}
			                      
            	}    		
        }
        catch(SQLException se)
        {
            LOGGER.debug("SQL Exception has occured : "
                                + se.toString());
                 throw se;
        }
        finally
        {
            JDBCUtil.close(pSmt,rs);
            pSmt = null;
            rs = null;
        }
        LOGGER.debug("ProvCommonIsOHSharedDAO.isOHSharedBetweenHosts : Method Exit");

        return sharedHostList;
    }   	
}
