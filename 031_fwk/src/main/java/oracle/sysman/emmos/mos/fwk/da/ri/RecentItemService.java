package oracle.sysman.emmos.mos.fwk.da.ri;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.mos.fwk.dao.ri.RecentItemException;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.ri.RecentItem;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;

/**
 * Recent Item Service class
 * this is a utils class for db operations involving recent items. 
 *
 * When adding a new RecentItem to the repository, a check is done for the number and type of
 * recent items for the user.  If this number reaches the limit specified by the site parameter
 * 'em-mos-fwk-da.em-mos_max_recent_items_<typename>' (type name in lower case), then either the
 * operation is aborted or the oldest items of that type are deleted.
 *
 * RecentItem ids are generated from a MD5 hash of the concatenated user_id, type and context.
 */
public class RecentItemService
{
  private final ILogger logger = Maf.getLogger(MosRecentItemDao.class);


  /* These keys are used to lookup the 'maximum' number of Recent Item records
     for a user.  The default will be used if the site parameter does not have a
     valid override value. */
  private static final String EMMOS_FWK_DA = "em-mos-fwk-da.";      
  private static final String EMMOS_RI_MAX = "em-mos_max_recent_items_"; 
  private static final String EMMOS_RI_MAX_DEFAULT = "em-mos_max_recent_items_default";
  
  private static final String RI_CACHE_PREFIX = "ri.";  
  private static final String EM_USER_ID = "EM_USER_ID";

  private static final int UNIQUE_CONSTRAINT_VIOLATED = 1;
  
  /**
   * Lazily created in createInstance; the class holds no per-user state, so one instance serves
   * all threads.
   */
  private static RecentItemService instance = null;

    /**
     * Constructor.
     */
    private RecentItemService()
    {
    }


    /**
     * getInstance
     * 
     * @return the shared service instance
     */
    public static RecentItemService getInstance()
    {
      //return instance
      if ( instance == null )
      {
          //create it
          createInstance();
      }

      return instance;
    }
    

    /**
     * createInstance
     */
    private static synchronized void createInstance()
    {
      // Checked again under the lock so two threads that both saw null in getInstance still create
      // only one instance.
      if ( instance != null )
      {
        return;
      }

      instance = new RecentItemService();
    }

    /**
     * get all recent items for a user
     * 
     * @param userGuid
     * @return List of recent items
     */
    public List<RecentItem> getRecentItemsByUser(String userGuid)
    {
      // A null type selects the query without a type filter, so all types are returned.
      return getRecentItemsByType(userGuid, null);
    }

    public List<RecentItem> getRecentItemsByType(String userGuid, String type)
    {
       EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
       String username = eCtx.getEMUser();
       Connection conn = null;
       PreparedStatement ps = null;
       ResultSet rs = null;
       List<RecentItem> riList = new ArrayList<RecentItem>();
        
       /* This map holds a list of String RI IDs and their equivalent
        * RecentItem objects for ids which are not Longs.
        */
       Map<String, RecentItem> updateMap = new HashMap<String, RecentItem>();
       
       //retrieve all recent items from a database
       try
       {
          //obtain database connection
          conn = eCtx.getConnection();         

          String userId = getEMUserId(username, conn);
          // Both queries return rows most recently visited first, so riList keeps that order.
          if (type == null)
          {   
             ps = conn.prepareStatement(RecentItemSQL.GET_RIS_BY_ID);
             ps.setString(1, userId);
          }
          else
          {
             ps = conn.prepareStatement(RecentItemSQL.GET_RIS_BY_TYPE);
             ps.setString(1, userId);
             ps.setString(2, type);
          }

          //fetch values from the database
          rs =  ps.executeQuery();            

          //iterate
          while(rs.next())
          {
            RecentItem ri = new RecentItem();
            ri.setUserId(userId);
            ri.setType(rs.getString(1));
            Clob c = rs.getClob(2);
            // The details CLOB is read whole; the length is cast to int, so content beyond
            // Integer.MAX_VALUE characters cannot be read this way.
            ri.setContext(c.getSubString(1L, (int) c.length()));

            String id = rs.getString(3);
            try
            {
              // Ids stored as decimal text of a long are kept as they are; anything else gets a
              // hashed id now and is rewritten in the database after the read loop.
              ri.setRiId(Long.valueOf(id));
            }
            catch (NumberFormatException nfe)
            {
              // There is an old RecentItem in the db.  It needs to be 
              // updated with a new RecentItem id.  This will be done after 
              // all rows have beeen read from the db.
                ri.setRiId(generateRecentItemId(ri.getUserId(), ri.getType(), ri.getContext()));
                logger.info("Found Recent Item with non-Long id value: " + id + " new id: " + ri.getRiId());                
              // Keyed by the old id text, which the UPDATE needs to find the row.
              updateMap.put(id, ri);
            }  
            
            Timestamp t = rs.getTimestamp(4);
            ri.setCreated(t);
            t = rs.getTimestamp(5);
            ri.setLastVisited(t);

            riList.add(ri);
          }
       }
       catch(Exception e) 
       {
          // Errors are logged and swallowed, so a failure returns whatever rows were read so far,
          // possibly an empty list.
          logger.severe("Exception when retrieving recent items: " + e.getMessage());
       }
       finally
       {
          // keep the connection open when legacy ids still have to be updated
          if (updateMap.isEmpty())
            JDBCUtil.close(conn, ps, rs);
          else
            JDBCUtil.close(ps, rs);
       }
       
       // Now update any legacy Recent Items with the new id
       if (!updateMap.isEmpty())
         updateRecentItems(conn, updateMap);
       
       // Items in updateMap already carry their new id here, even if the later database update
       // failed.
       return riList;
    }
    
    /**
     * Update any legacy Recent Items to have a new id
     * @param conn
     * @param updateMap
     */
    private void updateRecentItems(Connection conn, Map<String, RecentItem> updateMap)
    {
      PreparedStatement ps = null;
      try
      {
        ps = conn.prepareStatement(RecentItemSQL.UPDATE_RI_ID);
        
        Iterator iter = updateMap.keySet().iterator();
        while (iter.hasNext())
        {
          String oldId = (String)iter.next();
          RecentItem ri = updateMap.get(oldId);
          ps.setString(1, ri.getRiId().toString());
          ps.setString(2, ri.getUserId());
          ps.setString(3, ri.getType());
          ps.setString(4, oldId);
          ps.execute();
        }
        // One commit covers all id rewrites, so they are saved together or not at all.
        conn.commit();
      }
      catch (Exception e)
      {
        logger.severe("Unable to update recent item with new id: " + e.getMessage());
      }
      finally
      {
        // This also closes the connection that getRecentItemsByType left open for this step.
        JDBCUtil.close(conn, ps);
      }      
    }    

    /**
     * persist a new recent item to the repository
     * 
     * @param ri
     * @throws oracle.mos.fwk.dao.ri.RecentItemException
     * @return new Recent item with ID populated
     */
    public RecentItem addRecentItem(RecentItem ri, boolean forceDelete)
         throws RecentItemException
    {
        String username = null;
        EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
        username = eCtx.getEMUser();
        Connection conn = null;
        PreparedStatement ps = null;
        /*
         * If the row violates unique constraint; Caught here and updateRecentItem is called.
         */
        try 
        {
            //obtain database connection
            conn = eCtx.getConnection();

            //resolve the EM user id
            ri.setUserId(getEMUserId(username, conn));
            // The id is a hash of user, type and context, so adding the same item twice gives the
            // same id and hits the unique constraint, which turns the add into an update.
            ri.setRiId(generateRecentItemId(ri.getUserId(), ri.getType(), ri.getContext()));
            ri.setCreated(new Timestamp(System.currentTimeMillis()));
            ri.setLastVisited(new Timestamp(System.currentTimeMillis()));
            int max = getMaxLimitForType(ri.getType());
            int numRecords = getNumRecordsForType(conn, ri.getUserId(), ri.getType());
            // The check leaves room for the row about to be inserted: with max 10, an insert is
            // allowed only while 9 or fewer rows exist.
            if (numRecords > (max-1)) 
            {
               if (!forceDelete)
                 throw new RecentItemException("RecentItem count exceeds maximum: " + max);
               
               //Restrict the max limit for EM User
               restrictRIToMaxLimit(conn, ri.getUserId(), ri.getType(), (max-1));               
            }            
            
            ps = conn.prepareStatement(RecentItemSQL.INSERT_RI);            
            ps.setString(1, ri.getUserId());
            ps.setString(2, ri.getRiId().toString());
            ps.setString(3, ri.getType());
            ps.setString(4, ri.getContext());
            ps.execute();
            conn.commit();            
        }
        catch (SQLException e)
        {
           // Error code 1 is the unique constraint violation for an existing id; the item already
           // exists, so it is refreshed instead of inserted.
           if (e.getErrorCode() == UNIQUE_CONSTRAINT_VIOLATED)
           {
              JDBCUtil.close(conn, ps);
              // Set to null so the finally block does not close the same connection again after
              // updateRecentItem returns.
              conn = null;
              return updateRecentItem(ri);
           }
           logger.severe("SQL Exception when inserting recent item into the repository: " + e.getMessage());
           throw new RecentItemException("SQL Exception when inserting recent item into the repository: " + e.getMessage());
        }
        catch (Exception ex)
        {    
            //gracefully handle any database errors
            logger.severe("Exception when inserting recent item into the repository: " + ex.getMessage());
            throw new RecentItemException("Exception when inserting recent item into the repository: " + ex.getMessage());
        }
        finally
        {
            JDBCUtil.close(conn, ps);
        }
        return ri;
    }
    /**
     * removal of a list of recent items from the repository
     * 
     * @param riList
     * @return int count of number of deleted items
     */
    public int deleteRecentItemsList(List<RecentItem> riList)
    {
        int count = 0;
        if (riList == null || riList.isEmpty()) 
          return count;
          
        String username = null;
        EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
        username = eCtx.getEMUser();
        Connection conn = null;
        PreparedStatement ps = null;
        try 
        {
            //obtain database connection
            conn = eCtx.getConnection();        

            //resolve the EM user id
            String userId = getEMUserId(username, conn);

            String deleteQuery = RecentItemSQL.REMOVE_ITEMS;
            //append the numeric ids to the in-list
            StringBuffer idString = new StringBuffer();
            Iterator iter = riList.iterator();
            while(iter.hasNext())
            {
              RecentItem ri = (RecentItem)iter.next();
              // Ids are longs written as decimal text, so only digits and a minus sign go into the
              // SQL text.
              idString.append(ri.getRiId().toString());
              if(iter.hasNext())
                idString.append(",");
            }
            // With ids 5 and -7, the statement ends in "id in ( 5,-7 )".
            deleteQuery = deleteQuery + idString.toString() + " )" ;
            ps = conn.prepareStatement(deleteQuery);

            //execute the query
            ps.setString(1, userId);
            count = ps.executeUpdate();
            conn.commit();            

        }
        catch (Exception e)
        {
            //gracefully handle any database errors
            logger.severe("Unable to delete recent item list: " + e.getMessage());
        }
        finally
        {
            JDBCUtil.close(conn, ps);
        }
        return count;
    }

    
    /**
     * updation of recent item to repository
     * 
     * @param ri
     * @return recent item with last updated timestamp
     */
    public RecentItem updateRecentItem(RecentItem ri)
    {
        String username = null;
        EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
        username = eCtx.getEMUser();
        Connection conn = null;
        PreparedStatement ps = null;
        // The timestamp is set before the database call, so the returned item shows the new visit
        // time even if the update fails.
        ri.setLastVisited(new Timestamp(System.currentTimeMillis()));
        
        try 
        {       
            //obtain database connection
            conn = eCtx.getConnection();                    

            //resolve the EM user id
            ri.setUserId(getEMUserId(username, conn));
            ps = conn.prepareStatement(RecentItemSQL.UPDATE_RI);
            ps.setString(1, ri.getContext());
            ps.setString(2, ri.getUserId());
            // The row is matched on user, id and type; no error is raised when no row matches.
            ps.setString(3, ri.getRiId().toString());
            ps.setString(4, ri.getType());
            ps.execute();
            conn.commit();

        }
        catch (Exception e)
        {  
            //gracefully handle any database errors
            logger.severe("Unable to update recent item: " + e.getMessage());  
        }
        finally
        {
            JDBCUtil.close(conn, ps);            
        }
        return ri;
    }

    /**
     * remove a recent item from the repository
     * 
     * @param ri
     */
    public void removeRecentItem(RecentItem ri)
    {
        String username = null;
        EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
        username = eCtx.getEMUser();
        Connection conn = null;
        PreparedStatement ps = null;
        try 
        {
            //obtain database connection
            conn = eCtx.getConnection();                            

            //resolve the EM user id
            ri.setUserId(getEMUserId(username, conn));
            ps = conn.prepareStatement(RecentItemSQL.REMOVE_ITEM);
            ps.setString(1, ri.getUserId());
            ps.setString(2, ri.getRiId().toString());
            ps.execute();
            conn.commit();
        }
        catch (Exception e)
        {   
            //gracefully handle any database errors
            logger.severe("Unable to delete recent item: " + e.getMessage());            
        }
        finally
        {
            JDBCUtil.close(conn, ps);            
        }
    }

    /**
     * remove the recent item with the given id from the repository
     * 
     * @param riId
     */
    public void removeRecentItem(Long riId)
    {
      RecentItem ri = new RecentItem();
      // Only the id is needed, since the delete matches on user and id alone.
      ri.setRiId(riId);
      this.removeRecentItem(ri);
    }

    private int getMaxLimitForType(String type)
    {
      String value = null;
      String maxKey = null;
      int max = 0;
    
      // The type is lowercased for the key, so a null type fails with a NullPointerException
      // before any lookup.
      maxKey = EMMOS_FWK_DA + EMMOS_RI_MAX + type.toLowerCase();
      //see if we have a site specific value
      value = Maf.getSiteParameterValue(maxKey);

      try
      {
        // A missing or non-numeric site value falls back to the default key; if that is also
        // unusable, NumberFormatException reaches the caller.
        max = Integer.parseInt(value);
      }
      catch (NumberFormatException e)
      {
        logger.info("RecentItemService: getMaxLimitForType: NumberFormatException maxKey: " + maxKey +
                    " message: " + e.getMessage());
        //get default value and parse as an int
        maxKey = EMMOS_FWK_DA + EMMOS_RI_MAX_DEFAULT;
        value = Maf.getSiteParameterValue(maxKey);
        max = Integer.parseInt(value);                    
      }    

      return max;
    }
  
    /**
     * Get the em user id for the given username
     * 
     * @param username
     * @param conn 
     * @return user id
     */
    private String getEMUserId(final String username, final Connection conn) throws RecentItemException
    {
      String userId = null;
      
      // The user id is cached on the session, so the gc_users lookup runs only once per session.
      MOSSession mosSession = (MOSSession)MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);
      
        if (mosSession != null)
      {
        userId = (String)mosSession.getProperty(EM_USER_ID);
        if ((userId != null) && (userId.length() > 0))
          return userId;
      }
      
      PreparedStatement ps = null;
      ResultSet rs = null;      
      String sql = RecentItemSQL.GET_USER_ID;
      
      try 
      {
        ps = conn.prepareStatement(sql);
        ps.setString(1, username);
        rs = ps.executeQuery();
        if(rs.next()) 
        {
            userId = rs.getString(1);                    
        }
        else
        {
            logger.severe("Unable to find EM User ID for " + username);            
        }
      }
      catch (SQLException e)
      {
        logger.severe("Unable to find EM User ID for " + username);         
      }
      finally
      {
        // The connection belongs to the caller and stays open; only this lookup's statement and
        // result set are closed.
        JDBCUtil.close(ps, rs);        
      }

      if (userId != null)
      {
          if (mosSession != null)
            mosSession.setProperty(EM_USER_ID, userId);
          return userId;
      }  
      // Reached when no row matches or the query fails; callers treat both as a failed operation.
      throw new RecentItemException("Unable to find EM User ID for " + username);
    }  
    
    /**
     * Generate a unique ID for the provided recent items params
     * 
     * @param userId
     * @param type
     * @param context
     * @return Long
     * @throws oracle.mos.fwk.dao.ri.RecentItemException
     */
    public Long generateRecentItemId(String userId, String type, String context) throws RecentItemException
    {
      try
      {
        MessageDigest md = MessageDigest.getInstance("MD5");
        
        //concatenate 
        String strId = userId + ":" + type + ":" + context;
        
        // Uses the platform default charset, so the same text could hash to a different id on a
        // server with another default encoding.
        byte[] byteMD5 = md.digest(strId.getBytes(Charset.defaultCharset()));
   
        // Only the first 8 of the 16 digest bytes are used, read big-endian as a signed long, so
        // ids can be negative.
        long longVal = ByteBuffer.wrap(byteMD5).asLongBuffer().get();
        
        return new Long(longVal);        
      }
      catch (NoSuchAlgorithmException e)
      {
        logger.severe("Unable to generate ID for RecentItem: " + e.getMessage());
        throw new RecentItemException("Unable to generate ID for RecentItem: " + e.getMessage());
      }
      
    }  
  
    private int getNumRecordsForType(Connection conn, final String userId, String type) 
                throws RecentItemException
  {    
      int count = 0;
      ResultSet rs = null;
      PreparedStatement ps = null;

      try 
      {
        ps = conn.prepareStatement(RecentItemSQL.GET_COUNT_FOR_TYPE);
        ps.setString(1, type);
        ps.setString(2, userId);
        rs = ps.executeQuery();
        //count the number of records
        if(rs.next())
        {
           count = rs.getInt(1);
        } 
      }
      catch (SQLException e)
      {
        logger.severe("Unable to retrive max number of " + type + " recent items for user");
        throw new RecentItemException("Unable to retrive max number of " + type + " recent items for user");        
      }
      finally
      {
        JDBCUtil.close(ps, rs);        
      }
      return count;
    }  
    /**
     * Restrict RI To Max Limit query - Deletes the oldest RIs beyond the allowable max limit
     * @param conn
     * @param userId
     * @param type
     * @param max limit, maximum limit for the RI type.
     */
    private void restrictRIToMaxLimit(Connection conn, final String userId, 
                                           String type, int max) throws RecentItemException
    {
      PreparedStatement ps = null;
      
      try 
      {
        ps = conn.prepareStatement(RecentItemSQL.RESTRICT_MAX_LIMIT_RI);
        ps.setString(1, userId);
        ps.setString(2, type);
        // Bound as text; the database converts it for the comparison with the row number.
        ps.setString(3, ""+max);
        ps.execute();
        // Commits the trim on its own, so the oldest rows stay deleted even if the insert that
        // follows fails.
        conn.commit();
      }
      catch (SQLException e)
      {
        logger.severe("SQLException when executing restrict max limit ri quer: " + e.getMessage());
        throw new RecentItemException("SQLException when executing restrict max limit ri quer: " + e.getMessage());
      }
      finally
      {
        JDBCUtil.close(ps);        
      }
    }  

}
