/*
 * Reads the state of management servers and their agents. One query joins OMS states, current
 * availability and targets of type oracle_emd on host name and target guid, and constructList
 * turns each row into an OMSAgentData. Results are keyed by host name, so one entry is kept per
 * host. init must supply a ProvisionContext before findMultipleOMS runs, because getConnection
 * throws ERR_DAO_CONTEXT_NULL otherwise.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.OMSAgentData;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.admin.AdminImplRsrc;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SoftwareLibraryBaseDAO
{

    private static final Category s_log = Category.getInstance("em.linux_provision_jobs");
	private ProvisionContext _context = null;

  public List findMultipleOMS() throws AdminException
  {
		 debug("SoftwareLibraryBaseDAO:findMultipleOMS:----Entered findMultipleOMS()");

		 List list = new ArrayList();
         // Called outside the try, so context and connection errors reach the caller unwrapped by
         // this method's catches.
         Connection con = getConnection();
    	 PreparedStatement pstmt = null;
		 ResultSet rs = null;

         try
         {
			 debug("SoftwareLibraryBaseDAO:findMultipleOMS:----QUERY is :" + "select t.host_name, t.emd_url, ca.current_status, decode(os.status, 'UP', 'OMSUP', 'DOWN', 'OMSDOWN') " +
				  "as status " +"from mgmt_oms_states os, mgmt_current_availability ca, mgmt_targets t " +
				  "where os.host_name = t.host_name " +"and t.target_type = 'oracle_emd' " +
				  "and t.target_guid = ca.target_guid");
 
		     // decode turns os.status 'UP' into 'OMSUP' and 'DOWN' into 'OMSDOWN', and any other
		     // value into null.
		     pstmt = con.prepareStatement("select t.host_name, t.emd_url, ca.current_status, decode(os.status, 'UP', 'OMSUP', 'DOWN', 'OMSDOWN') " +
				  "as status " +"from mgmt_oms_states os, mgmt_current_availability ca, mgmt_targets t " +
				  "where os.host_name = t.host_name " +"and t.target_type = 'oracle_emd' " +
				  "and t.target_guid = ca.target_guid");


    		rs = pstmt.executeQuery();
				 //get hosts
			list = constructList(rs);
		  }catch(SQLException se)
          {
            s_log.error("Failed, exception Trace is:", se);
			throw new AdminException(AdminImplRsrc.ERR_FETCHING_OMS_DATA, se);
	      }
          catch (Exception e)
	    {
		   s_log.error("Failed, exception Trace is:",e);
		   throw new AdminException(AdminImplRsrc.ERR_GEN_OMS_FETCH, e);
  		}finally
        {
	       if (rs != null)
       		JDBCUtil.close(rs);
	       if (pstmt != null)
       		JDBCUtil.close(pstmt);
    	}

   	   debug("SoftwareLibraryBaseDAO:findMultipleOMS:----Leaving findMultipleOMS()");
       return list;
  }//end of findMultipleOMS()
  
 private List constructList(ResultSet rs) throws AdminException
 {
    // Keyed by host name: when a host appears in several rows, each later row replaces the earlier
    // one, so only the last row read for that host is kept.
    Map omsMap = new HashMap();
	// Built only when debug is enabled, with each row appended as host#url#status#omsStatus
	// followed by a comma.
	String logMsg = "";
	try
	{
	  if (s_log.isDebugEnabled())
      {
        logMsg = "SoftwareLibraryBaseDAO.findMultipleOMS query result ";
       }
       while(rs.next())
       {
	      String omsName = rs.getString("HOST_NAME");
	      String emdUrl = rs.getString("EMD_URL");
	      String status = rs.getString("CURRENT_STATUS");
	      // The fourth column is the decoded OMS status, read by position because it is an
	      // expression.
	      String omsStatus = rs.getString(4);
	      if (s_log.isDebugEnabled())
	      {
	        logMsg += (omsName + "#" + emdUrl + "#" + status + "#" + omsStatus + ", ");
	      }
	      // The OMS counts as up only for OMSUP and the agent only when CURRENT_STATUS is the
	      // string 1; a null in either column makes equals throw, which the catch wraps as
	      // ERR_GEN_OMS_FETCH.
	      OMSAgentData data = new OMSAgentData(omsName, emdUrl, omsStatus.equals("OMSUP"), status.equals("1"));
	      omsMap.put(omsName, data);
	   }
	   if (s_log.isDebugEnabled())
       {
          s_log.debug(logMsg);
       }
    }catch (Exception e)
      {
       s_log.error("Failed to process OMS State data :",e);
	   throw new AdminException(AdminImplRsrc.ERR_GEN_OMS_FETCH,e);
      }
    // A new list of the map's values, in HashMap iteration order rather than row order.
    return new ArrayList(omsMap.values());
  }//end of constructList()    

    public void init(ProvisionContext context)
    {
      _context = context;
    }

    public ProvisionContext getDaoContext()
    {
      return _context;
    }

     public Connection getConnection() throws AdminException
     {
       Connection con = null;

       if(_context == null )
       {
         throw new AdminException(AdminImplRsrc.ERR_DAO_CONTEXT_NULL);
       }
       try
        {
           con = _context.getRepositoryConnection();
           return con;
        }
       catch (Exception e)
        {
          throw new AdminException(AdminImplRsrc.ERR_DAO_CONNECTION,e);
        }
   }
  
  /**
   * Logs at info level, matching the RPM base class.
   */
  protected void debug(String message)
  {
     if (s_log.isInfoEnabled())
       s_log.info(message);
  }




}
