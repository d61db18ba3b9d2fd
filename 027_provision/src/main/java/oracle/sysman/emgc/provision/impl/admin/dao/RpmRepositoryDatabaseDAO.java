/*
 * Implements the RPM repository operations as SQL against the MGMT_PROV_RPM_REP table, and turns
 * each result row into an RpmRepositoryDTO through constructDTO. Every public method gets its
 * connection from the inherited getConnection, so init must run first, and each closes its
 * non-null statement and result set in a finally block. Failures are logged and wrapped in
 * AdminException, with separate SQL and general error codes for each operation. Create and update
 * each end with a second query that reads the stored row back, so callers receive values the
 * database itself assigned.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.RpmRepositoryState;
import oracle.sysman.emgc.provision.impl.admin.AdminImplRsrc;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RpmRepositoryDatabaseDAO extends RpmRepositoryBaseDAO
{

    /**
     * A logger of its own on the same category as the base class, used for error traces, while
     * entry and query messages go through the inherited debug.
     */
    private static final Category s_log               = Category.getInstance("em.linux_provision_jobs");

    public RpmRepositoryDatabaseDAO()
    {
    }

    /**
     * Returns every row in whatever order the database yields, since the query has no ORDER BY; an
     * empty table gives an empty array, not null.
     */
    public RpmRepositoryDTO[] findRpmRepositories() throws AdminException
    {
    	
        debug("RpmRepositoryDatabaseDAO:findRpmRepositories:----Entered findRpmRepositories()");
        RpmRepositoryDTO[] rpmRepositoryDTOs = null;
        // getConnection is called before the try, so a missing context or connection failure
        // reaches the caller as its own AdminException rather than as a fetch error.
        Connection con = getConnection();
  		PreparedStatement pstmt = null;
		ResultSet rs = null;
        try
        {     
           debug("RpmRepositoryDatabaseDAO:findRpmRepositories:----QUERY is:" + "SELECT RPM_GUID, RPM_NAME, RPM_DIR,LAST_MODIFIED_TIME from MGMT_PROV_RPM_REP");
           pstmt = con.prepareStatement("SELECT RPM_GUID, RPM_NAME, RPM_DIR,LAST_MODIFIED_TIME from MGMT_PROV_RPM_REP");
   		   rs = pstmt.executeQuery();
          rpmRepositoryDTOs = constructDTO(rs);
          debug("RpmRepositoryDatabaseDAO:findRpmRepositories:----Leaving findRpmRepositories()");          
        
        }catch (SQLException e)
         {
             // SQLException is caught before Exception so SQL failures get ERR_SQL_RPM_FETCH; an
             // AdminException thrown by constructDTO falls to the second catch and is wrapped
             // again as ERR_GEN_RPM_FETCH.
             s_log.error("Failed, exception Trace is:",e);
             throw new AdminException(AdminImplRsrc.ERR_SQL_RPM_FETCH,e);
         }catch (Exception e)
        {
            s_log.error("Failed, exception Trace is:",e);
            throw new AdminException(AdminImplRsrc.ERR_GEN_RPM_FETCH,e);
        }finally
       {
         if (rs != null)
	        JDBCUtil.close(rs);
             
         if (pstmt != null)
           JDBCUtil.close(pstmt);
       }
       return rpmRepositoryDTOs;
    }//end of findRpmRepositories


   /**
    * hextoraw converts the guid before it is compared with RPM_GUID, so the guid must be given as
    * a hex string; if several rows matched, only the first built by constructDTO is returned.
    */
   public RpmRepositoryDTO findRpmRepository(String guid) throws AdminException
   {
   	    debug("RpmRepositoryDatabaseDAO:findRpmRepositories:----Entered findRpmRepositories()");
        RpmRepositoryDTO[] rpmRepositoryDTOs = null;
        
		Connection con = getConnection();
  		PreparedStatement pstmt = null;
		ResultSet rs = null;
        try
        {     
           debug("RpmRepositoryDatabaseDAO:findRpmRepositories:----QUERY is:" + "SELECT RPM_GUID, RPM_NAME, RPM_DIR,LAST_MODIFIED_TIME from MGMT_PROV_RPM_REP where RPM_GUID=hextoraw(?)");
           pstmt = con.prepareStatement("SELECT RPM_GUID, RPM_NAME, RPM_DIR,LAST_MODIFIED_TIME from MGMT_PROV_RPM_REP where RPM_GUID=hextoraw(?)");
   		   pstmt.setString(1,guid);
   		   rs = pstmt.executeQuery();
          rpmRepositoryDTOs = constructDTO(rs);
          debug("RpmRepositoryDatabaseDAO:findRpmRepositories:----Leaving findRpmRepositories()");          
        
        }catch (SQLException e)
         {
             s_log.error("Failed, exception Trace is:",e);
             throw new AdminException(AdminImplRsrc.ERR_SQL_RPM_FETCH,e);
         }catch (Exception e)
        {
            s_log.error("Failed, exception Trace is:",e);
            throw new AdminException(AdminImplRsrc.ERR_GEN_RPM_FETCH,e);
        }finally
       {
         if (rs != null)
	        JDBCUtil.close(rs);
             
         if (pstmt != null)
           JDBCUtil.close(pstmt);
       }
       // constructDTO returns an empty array rather than null when no row matches the guid, so
       // null is returned in that case.
       return rpmRepositoryDTOs.length == 0 ? null : rpmRepositoryDTOs[0];
    }//end of findRpmRepository



   /**
    * The new row's guid comes from SYS_GUID() and its time from SYSTIMESTAMP, both generated
    * inside the database, so the method reloads the row by name and directory to return them.
    */
   public RpmRepositoryDTO createRpmRepository(RpmRepositoryState newConfig) throws AdminException
   {
   	 debug("RpmRepositoryDatabaseDAO:createRpmRepository:----Entered createRpmRepository()");
     PreparedStatement pstmt = null;

     try
     {
       // Here getConnection sits inside the try, so its AdminException is caught by the general
       // catch and rewrapped as ERR_GEN_RPM_CREATE.
       Connection con = getConnection();
       debug("RpmRepositoryDatabaseDAO:createRpmRepository:----QUERY is:" + "INSERT into MGMT_PROV_RPM_REP  (RPM_GUID, RPM_NAME, RPM_DIR, LAST_MODIFIED_TIME) values (SYS_GUID(),?,?,SYSTIMESTAMP)");
       pstmt = con.prepareStatement("INSERT into MGMT_PROV_RPM_REP  (RPM_GUID, RPM_NAME, RPM_DIR, LAST_MODIFIED_TIME) values (SYS_GUID(),?,?,SYSTIMESTAMP)");
       pstmt.setString(1, newConfig.getName());
       pstmt.setString(2, newConfig.getDirectoryPath());
	   pstmt.executeUpdate();   	
  	   debug("RpmRepositoryDatabaseDAO:createRpmRepository:----Leaving createRpmRepository()");          
     }catch (SQLException e)
	  {
          s_log.error("Failed, exception Trace is:",e);
          throw new AdminException(AdminImplRsrc.ERR_SQL_RPM_CREATE,e);
	  }catch (Exception e)
       {
          s_log.error("Failed, exception Trace is:",e);
          throw new AdminException(AdminImplRsrc.ERR_GEN_RPM_CREATE,e);
       }finally
       {
          if (pstmt != null)
             JDBCUtil.close(pstmt);
       }

    // Reached only when the insert succeeded, because every failure above throws.
    return findRpmRepository(newConfig.getName(),newConfig.getDirectoryPath());

   }//end of createRpmRepository
    
   /**
    * Overwrites the name and directory of the row whose guid is the urn's guid; when that guid
    * matches no row nothing changes and the reload returns null.
    */
   public RpmRepositoryDTO updateRpmRepository(RpmRepositoryState newConfig) throws AdminException
   {
    debug("RpmRepositoryDatabaseDAO:updateRpmRepository:----Entered updateRpmRepository()");
    PreparedStatement pstmt = null;
    try
    {
      // As in create and delete, a connection failure here is rewrapped with this operation's
      // general error code.
      Connection con = getConnection();
      debug("RpmRepositoryDatabaseDAO:updateRpmRepository:----QUERY is:" + "UPDATE MGMT_PROV_RPM_REP set RPM_NAME = ?,RPM_DIR = ?, LAST_MODIFIED_TIME = SYSTIMESTAMP where RPM_GUID =hextoraw(?)");
      pstmt = con.prepareStatement("UPDATE MGMT_PROV_RPM_REP set RPM_NAME = ?,RPM_DIR = ?, LAST_MODIFIED_TIME = SYSTIMESTAMP where RPM_GUID =hextoraw(?)");
      pstmt.setString(1, newConfig.getName());    
	  pstmt.setString(2, newConfig.getDirectoryPath());
	  // Only the urn's guid picks the row to change; LAST_MODIFIED_TIME is set to the time of this
	  // update.
	  pstmt.setString(3,newConfig.getUrn().getGuid());
	  pstmt.executeUpdate();   	
    }catch (SQLException e)
    {
        s_log.error("Failed, exception Trace is:",e);
        throw new AdminException(AdminImplRsrc.ERR_SQL_RPM_UPDATE,e);
    }catch (Exception e)
    {
        s_log.error("Failed, exception Trace is:",e);
        throw new AdminException(AdminImplRsrc.ERR_GEN_RPM_UPDATE,e);
    }finally
     {
      if (pstmt != null)
           JDBCUtil.close(pstmt);
     }
    debug("RpmRepositoryDatabaseDAO:updateRpmRepository:----Leaving updateRpmRepository()");          

   // Looks the row up by the guid it was updated under.
   return findRpmRepository(newConfig.getUrn().getGuid());

  }//end of updateRpmRepository

  /**
   * A guid that matches no row deletes nothing and raises no error, since the update count is not
   * checked.
   */
  public void deleteRpmRepository(String guid) throws AdminException
  {
    debug("RpmRepositoryDatabaseDAO:deleteRpmRepository:----Entered deleteRpmRepository()");
    PreparedStatement pstmt = null;
    try
     {
       Connection con = getConnection();
       debug("RpmRepositoryDatabaseDAO:deleteRpmRepository:----QUERY is:" + "DELETE from MGMT_PROV_RPM_REP  where RPM_GUID = hextoraw(?) ");
       pstmt = con.prepareStatement("DELETE from MGMT_PROV_RPM_REP  where RPM_GUID = hextoraw(?) ");
       pstmt.setString(1, guid);
       pstmt.executeUpdate();    	
       debug("RpmRepositoryDatabaseDAO:deleteRpmRepository:----Leaving deleteRpmRepository()");          

     }catch (SQLException e)
        {
          s_log.error("Failed, exception Trace is:",e);
          throw new AdminException(AdminImplRsrc.ERR_SQL_RPM_DELETE,e);
        }catch (Exception e)
        {
          s_log.error("Failed, exception Trace is:",e);
          throw new AdminException(AdminImplRsrc.ERR_GEN_RPM_DELETE,e);
        }finally
        {
          if (pstmt != null)
             JDBCUtil.close(pstmt);
        }
    }//end of deleteRpmRepository()
     
	/**
	 * Returns an empty array, never null, when there are no rows. getTimestamp keeps the time of day
	 * of LAST_MODIFIED_TIME.
	 */
	private RpmRepositoryDTO[] constructDTO(ResultSet rs) throws AdminException
    {
      // Rows are collected first because their number is unknown; toArray with a zero-length
      // RpmRepositoryDTO array then yields a typed array of exactly that size, for example length
      // three for three rows.
      ArrayList arraylist = new ArrayList();
      
      try 
      {
          while(rs.next())
          {
            String guid = rs.getString("RPM_GUID");
            String name = rs.getString("RPM_NAME");
            String dir  = rs.getString("RPM_DIR");
            Date lastModifiedTime = rs.getTimestamp("LAST_MODIFIED_TIME");
            RpmRepositoryDTO rpmRepositoryDTO =  new RpmRepositoryDTO(guid,name,dir,lastModifiedTime);
            arraylist.add(rpmRepositoryDTO);
          }
          return (RpmRepositoryDTO[])arraylist.toArray(new RpmRepositoryDTO[0]);
      }catch(Exception e)
       {
         // Any failure while advancing the cursor or reading a column becomes ERR_GEN_RPM_FETCH,
         // so the callers' SQLException catches never see errors raised in here.
         s_log.error("Failed, exception Trace is:",e);
         throw new AdminException(AdminImplRsrc.ERR_GEN_RPM_FETCH,e);
       }
    }//end of constructDTO

   /**
    * Used only by createRpmRepository, which cannot learn the generated guid from the insert; name
    * and directory must both match exactly.
    */
   private RpmRepositoryDTO findRpmRepository(String name,String dir) throws AdminException
   {
        RpmRepositoryDTO[] rpmRepositoryDTOs = null;
        Connection con = getConnection();
  		PreparedStatement pstmt = null;
		ResultSet rs = null;
        try
        {     
           debug("RpmRepositoryDatabaseDAO:findRpmRepository:----QUERY is:" + "SELECT RPM_GUID, RPM_NAME, RPM_DIR,LAST_MODIFIED_TIME from MGMT_PROV_RPM_REP where RPM_NAME=? and RPM_DIR=?");
           pstmt = con.prepareStatement("SELECT RPM_GUID, RPM_NAME, RPM_DIR,LAST_MODIFIED_TIME from MGMT_PROV_RPM_REP where RPM_NAME=? and RPM_DIR=?");
   		  pstmt.setString(1, name);
           pstmt.setString(2, dir);
   		  rs = pstmt.executeQuery();
          rpmRepositoryDTOs = constructDTO(rs);
        
        }catch (SQLException e)
         {
             s_log.error("Failed, exception Trace is:",e);
             throw new AdminException(AdminImplRsrc.ERR_SQL_RPM_FETCH,e);
         }catch (Exception e)
        {
            s_log.error("Failed, exception Trace is:",e);
            throw new AdminException(AdminImplRsrc.ERR_GEN_RPM_FETCH,e);
        }finally
       {
         if (rs != null)
	        JDBCUtil.close(rs);
             
         if (pstmt != null)
           JDBCUtil.close(pstmt);
       }
       // Unlike the guid lookup, an empty result raises an unwrapped index exception.
       return rpmRepositoryDTOs[0];


   }//end of  findRpmRepository



   //
   //end of RpmRepositoryDatabaseDAO
   //
 }
