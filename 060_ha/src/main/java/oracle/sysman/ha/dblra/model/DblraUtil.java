/*
 * Helper routines for the DBLRA model that run SQL on a managed database target or on a repository
 * connection and turn the rows into lists, maps or booleans. The two sqlQueryStub overloads are
 * the shared path: each opens a statement, captures any failure instead of throwing it, hands the
 * result set and the exception to a DblraCallback, and closes the statement and result set once
 * the callback is done. The other methods open their own prepared statements or reuse query text
 * from DblraSQLList. They also call platform services for GUID lookups, connect descriptors,
 * remote file copies and job tracking URLs. The only state the methods share is the static logger.
 */
package oracle.sysman.ha.dblra.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.db.rac.util.RacDatabaseUtil;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.agent.client.TMTargetLocator;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.ui.ProcedureUIManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBTarget;
import oracle.sysman.emo.util.rec.am.AMDatabaseData;

public class DblraUtil 
{

    /**
     * Keys of the map built by getRcvcatConfigInfo. RCVCAT_GUID and RCCREDS_GUID are always
     * present in that map, and BASE_RCVCAT_GUID is present only when a matching row was found.
     */
    public static enum RCVCAT_INFO {
        RCVCAT_GUID,
        RCCREDS_GUID,
        BASE_RCVCAT_GUID    
    }    

    /**
     * Used by the methods below for debug traces of GUIDs and connect strings, and for error
     * entries when a connection or file copy fails.
     */
    private static final Log4jLogger s_log = Log4jLogger.getInstance(DblraUtil.class);

    /**
     * @param targetName
     * @param targetType
     * @param credRef
     * @param sql
     * @param callback
     * @return
     */
    public static Object sqlQueryStub(
                                      String targetName,
                                      String targetType,
                                      EMCredentialReference credRef,
                                      String sql,                                     
                                      DblraCallback callback) throws Exception
    {
        EMConnection conn = null;  
        Statement stmt = null;
        ResultSet set = null;
        Exception exception = null;
        // run the query separately, then pass the result set or the exception
        // to the callback as appropriate
        try
        {
            // A DBTarget bound to the given credential supplies the connection. A null connection
            // is turned into an exception so that it reaches the callback by the same route as SQL
            // errors.
            DBTarget db = new DBTarget(targetName, targetType);
            db.setCredRef(credRef);
            conn  = db.getConnection();
    
            if (conn == null)
            {
                throw new Exception("Unable to get a connection to target " + targetName);
            }
            stmt = conn.createStatement();
            set  = stmt.executeQuery(sql);
        }
        catch (Exception e1)
        {            
           // The exception is stored rather than thrown, so the callback decides how to react.
           // Because executeQuery is the last step in the try block, set is always null whenever
           // an exception was captured.
           exception = e1;
        }

        try
        {
            // The callback's return value or exception goes straight to the caller. The finally
            // block closes the statement and result set in both cases, so a callback must finish
            // reading rows before it returns.
            return callback.execute(set, exception);
        }
        finally
        {
            JDBCUtil.close(stmt, set);
        }
    }

    /**
     * The same method as above but with an existing connection
     * 
     * @param conn
     * @param sql
     * @param callback
     * @return
     */
    public static Object sqlQueryStub(Connection conn, 
                                      String sql,
                                      DblraCallback callback) throws Exception
    {
        Statement stmt = null;
        ResultSet set = null;
        Exception exception = null;
        try
        {
            // This overload keeps the same callback contract, but conn is supplied by the caller
            // and is not closed here; only the statement and result set are.
            stmt = conn.createStatement();
            set  = stmt.executeQuery(sql);            
        }
        catch (Exception e1)
        {           
            exception = e1;
        }

        try
        {
            return callback.execute(set, exception); 
        }
        finally
        {
            JDBCUtil.close(stmt, set);
        }
    }

    /**
     * @param repConn
     * @param targetName
     * @return List of vpc user strings associated for this database
     * @throws AssociationException 
     */
    public static List<SelectItem> getVpcUsers(Connection repConn, String targetName) throws SQLException, AssociationException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        List<SelectItem> vpcUsersList = new ArrayList<SelectItem>();
        // Only rows with a non-null vpcbase_guid are selected. Each username becomes a SelectItem
        // whose value is that name, and a target with no such rows gives an empty list.
        final String sql = "select rcvcat_username from mgmt_rcvcat_config where vpcbase_guid is not null and "
                           + "target_guid=HEXTORAW(?)";
        String targetGuid = null;

        // The target GUID is resolved from the repository by database name. It is bound as hex
        // text and converted back to RAW by HEXTORAW in the query.
        AMDatabaseData amdbData = new AMDatabaseData();
        amdbData.getAMDatabaseData(repConn, targetName);
        targetGuid = amdbData.getTargetGUID();
        try
        {
            stmt = repConn.prepareStatement(sql);
            stmt.setString(1, targetGuid);
            rs = stmt.executeQuery();

            while (rs.next())
            {
                vpcUsersList.add(new SelectItem(rs.getString(1)));
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        
        return vpcUsersList;
    }
    
    /**
     * @param repConn
     * @param db
     * @return
     */
    public static List<String> getInstanceList(EMConnection repConn, DBInfo db)
    {
        final List<String> list = new ArrayList<String>();
        
        // For a cluster, the instance names are the values of the map returned by RacDatabaseUtil,
        // added in that Hashtable's enumeration order, which the Hashtable does not define.
        // Otherwise the list holds one entry, the target name itself.
        if (db.isCluster())
        {
            final Hashtable table = RacDatabaseUtil.getInstNamesMap(repConn, db.getTargetName(), "rac_database");
            final Enumeration e   = table.keys();
            
            while (e.hasMoreElements())
            {
                final String sid = (String)e.nextElement();
                list.add((String)table.get(sid));
            }
        }
        else
        {
            list.add(db.getTargetName());
        }
        
        return list;
    }
    
    /**
     * Method that retrieves the  parameters  from rcvcat_config table
     * for a given vpc user and the current target
     * 
     * @param repConn
     * @param dblraDbGuid
     * @param vpcUser
     * @return a map of RCVCAT & RCCREDS guid types
     * @throws SQLException
     */
    public static Map<RCVCAT_INFO, String> getRcvcatConfigInfo(Connection repConn, String dblraDbGuid, 
                                                                  String vpcUser) throws SQLException
    {
        // The map is pre-filled with empty strings, so when no row matches, callers get "" rather
        // than null for these two keys. BASE_RCVCAT_GUID is added only on a match.
        final Map<RCVCAT_INFO, String> result = new HashMap<RCVCAT_INFO, String>() {{
                put(RCVCAT_INFO.RCVCAT_GUID,"");
                put(RCVCAT_INFO.RCCREDS_GUID, "");}};
        OraclePreparedStatement stmt = null;
        ResultSet rs = null;
        // This is a self-join. v is the row for the given user and target, b is the row that v's
        // vpcbase_guid points to, and b must itself have a null vpcbase_guid.
        final  String sql  = 
             "SELECT v.rcvcat_guid\n" +
                   "     , v.rcvcat_password\n" +
                   "     , b.rcvcat_password \n" +
                   "  FROM mgmt_rcvcat_config v\n" +
                   "     , mgmt_rcvcat_config b\n" +
                   " WHERE v.rcvcat_username=?\n" +
                   "   AND v.target_guid=HEXTORAW(?)\n" +
                   "   AND v.vpcbase_guid=b.rcvcat_guid\n" +
                   "   AND b.vpcbase_guid IS NULL";
        
        try
        {
            stmt = (OraclePreparedStatement) repConn.prepareStatement(sql);
            stmt.setString(1, vpcUser);
            stmt.setString(2, dblraDbGuid);         
            rs = stmt.executeQuery();
            
            // Only the first row is read. Column 2 (v.rcvcat_password) is stored under
            // RCCREDS_GUID, and column 3 (b.rcvcat_password) is stored under BASE_RCVCAT_GUID.
            if (rs.next())
            {
                String rcvcatGuid = rs.getString(1);  
                String rccredsGuid = rs.getString(2); 
                String basercvCatGuid =rs.getString(3);            
                s_log.debug("DblraUtil.getRcvcatConfigInfo(): RCVCAT Guid: " + rcvcatGuid);
                s_log.debug("DblraUtil.getRcvcatConfigInfo(): RCCREDS Guid: " + rccredsGuid);
                s_log.debug("DblraUtil.getRcvcatConfigInfo(): BASERCVCAT Guid: " + basercvCatGuid);
                result.put(RCVCAT_INFO.RCVCAT_GUID, rcvcatGuid);
                result.put(RCVCAT_INFO.RCCREDS_GUID, rccredsGuid);
                result.put(RCVCAT_INFO.BASE_RCVCAT_GUID, basercvCatGuid);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        
        return result;
    }
 
    /**
     * Get the connection to the DBLRA database
     * 
     * @param repConn
     * @param targetName
     * @param targetType
     * @param credRef
     * @return
     * @throws Exception
     */
    public static Connection getDblraDbConnection(EMConnection repConn, String targetName, String targetType, 
                                                  EMCredentialReference credRef) throws Exception
    {
        Connection conn = null;
        String connectDesc = null;

        try
        { 
            // The type comparison is exact and case-sensitive. Only "rac_database" takes the RAC
            // descriptor lookup; every other type uses the plain getConnectDescriptor lookup.
            if (targetType.equals("rac_database"))
            { 
               connectDesc = DBJobObject.getRacConnectDescriptor(targetName, repConn, "11.1");
            }
            else
            {
                connectDesc =  DBJobObject.getConnectDescriptor(targetName, targetType, repConn);
            }
    
            s_log.debug("DblraUtil.getDblraDbConnection: connectString:" + connectDesc);
    
           // The credential taken from credRef opens the connection through DBJobObject. Nothing
           // here closes that connection, so it stays with the caller.
           conn = DBJobObject.createConnection(connectDesc, credRef.getCredential());        
          
           return conn;
        }
        catch (Exception e)
        {
            // Any failure is logged with the target name and then rethrown unchanged.
            s_log.error("Unable to fetch the connection for database " + targetName, e);
            throw e;
        }
    }

    /**
     * @param destRef
     * @param destHostName
     * @param destPath
     * @param sourceRef
     * @param sourceHostName
     * @param sourcePath
     * @throws Exception
     */
    public static final void copyFileFromSourceToDestination(
                                                             EMCredentialReference destRef,           
                                                             String destHostName,   
                                                             String destPath, 
                                                             EMCredentialReference sourceRef,
                                                             String sourceHostName,
                                                             String sourcePath) throws Exception
    {
        try
        {
            // The RemoteCtrl for the destination host pulls the file from the source host, which
            // is found through a default host locator. Each side is reached with its own
            // credential reference.
            TMTargetLocator sourceTL = TMTargetLocator.createDefaultLocator("host", sourceHostName);
            RemoteCtrl rctrlDest = new RemoteCtrl (destHostName, "host");
            rctrlDest.fileFromRemoteEMD(destRef,  destPath, sourceTL, sourceRef, sourcePath, 1L);
        }
        catch (Exception e)
        {
            s_log.error("DblraUtil.copyFileFromSourceToDestination: Error while copying file from source path "
                        + sourcePath + " on host " + sourceHostName + " to destination path " + destPath 
                        + " on host " + destHostName, e);
            // The new exception carries only a message and no cause, so the underlying error
            // appears only in the log entry above.
            throw new Exception("Error copying file from source path "
                                       + sourcePath + " on host " + sourceHostName + " to destination path " 
                                       + destPath + " on host " + destHostName);
        }
    }
    
    /**
     * @param repConn
     * @param targetName
     * @param targetType
     * @return targetGuid
     * @throws InvalidEntityException
     * @throws SQLException
     */
    public static String getTargetGuid(Connection repConn, String targetName, String targetType) throws InvalidEntityException, SQLException
    {
        // The type and name are wrapped in a ManageableEntity, and EntityManager looks up its GUID
        // over the given repository connection.
        ManageableEntity me = new ManageableEntity(targetType, targetName);
        return EntityManager.instance().getEntityGuid(repConn, me);
    }
    
    /**
     * @param targetName
     * @param targetType
     * @param dbCredRef
     * @return
     */
    public static Map<String, Object> getDbParams(String targetName, String targetType, EMCredentialReference dbCredRef) throws Exception
    {
       // The callback rethrows any connection or query error first. It then maps column 1 to
       // column 2 for each row, so a repeated name would keep the last value. With
       // FETCH_DATABASE_PARAMETERS, the result is a single entry whose key is "DBID" and whose
       // value is the DBID as text.
       return (Map<String, Object>) (sqlQueryStub(targetName,
                                             targetType,
                                             dbCredRef,
                                             DblraSQLList.FETCH_DATABASE_PARAMETERS,
                                             new DblraCallback() 
                                             { 
                                                public Object execute(ResultSet resultSet, 
                                                                      Exception exception) throws Exception
                                                { 
                                                   if (null != exception) throw exception;
                                                   Map<String, Object> map = new HashMap<String, Object>();
                                                   while (resultSet.next())
                                                   {
                                                       map.put(resultSet.getString(1), resultSet.getString(2));
                                                   }
                                                   return map;
                                                }}));
    }
       

     /**
      * @param targetName
      * @param targetType
      * @param dbCredRef
      * @return
      */
     public static List<String> getDblraDbs(String targetName, String targetType, EMCredentialReference dbCredRef) throws Exception
     {
        // FETCH_DBLRA_DBS runs on the given target and returns the DATABASE attribute values of
        // objects whose role is BACKUP_APPLIANCE or ORS, in row order. Errors are rethrown by the
        // callback, and no matching rows gives an empty list.
        return (List<String>) (sqlQueryStub(targetName,
                                            targetType,
                                            dbCredRef,
                                            DblraSQLList.FETCH_DBLRA_DBS,
                                            new DblraCallback()
                                            {
                                               public Object execute(ResultSet resultSet,
                                                                     Exception exception) throws Exception
                                               {
                                                  if (null != exception) throw exception;
                                                  List<String> list = new ArrayList<String>();
                                                  while (resultSet.next())
                                                  {
                                                      list.add(resultSet.getString(1));
                                                  }
                                                  return list;
                                               }}));
     }
    
     /**
      * @param targetName
      * @param targetType
      * @param dbCredRef
      * @param username
      * @return
      */
     public static  boolean hasSysoper(String targetName, String targetType, 
                                       EMCredentialReference dbCredRef, String username) throws Exception
     {
         PreparedStatement stmt = null;
         EMConnection conn = null;  
         ResultSet rs = null;
         DBTarget target = null;        
         try
         {
             target = new DBTarget(targetName, targetType);
             target.setCredRef(dbCredRef);
             conn = target.getConnection();        
             if (conn == null)
             {
                 throw new Exception("Unable to fetch a connection to target " + targetName);
             }
             // Both sides of the user name comparison are upper-cased, and the SYSOPER column must
             // read TRUE in any letter case for the row to be counted.
             stmt = conn.prepareStatement(DblraSQLList.FETCH_USER_SYSOPER);
             stmt.setString(1, username);
             rs = stmt.executeQuery();
 
             if (!rs.next()) // no row returned: treat as true
             {
                 return true;
             }
             else
             {
                 // When a row is present, the count decides the answer. For example, 0 matching
                 // users returns false, while 1 or more returns true.
                 return (rs.getInt(1) > 0);
             }
         }
         finally
         {
             // Only the statement and result set are closed here; the connection obtained from
             // DBTarget is not closed.
             JDBCUtil.close(stmt, rs); 
         }
     }

    public static String getDPUrl(String exeID) throws SQLException
    {
        // A null or empty execution ID returns null without touching the repository or the faces
        // context.
        if (exeID == null || exeID.length() <= 0)
        {
            return null;
        }
        Connection conn = null;
        // The security context is fetched before the static getConnection call, but the returned
        // object itself is not used.
        EMSecurityContext.getSecurityContext();
        conn = EMSecurityContext.getConnection();
        ProcedureUIManager pUIManager = ProcedureManagerFactory.instance(conn).getUIManager();
        // This needs an active JSF request, because the servlet context passed to
        // getExecutionTrackingURL comes from the current request's session.
        HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext()
                                         .getRequest();

        return pUIManager.getExecutionTrackingURL(exeID, request.getSession().getServletContext());
    }
    
    /**
     * @param repConn
     * @return DBLRA targets that have been discovered (queries repository to get them)
     * @throws Exception
     */
    public static List<String> getDiscoveredDblras(Connection repConn) throws Exception
    {
        // The caller's repository connection is used and left open. The result is the name of
        // every oracle_dblra target in MGMT_TARGETS, in row order, or an empty list if there are
        // none.
        return (List<String>) sqlQueryStub (repConn,
                                            DblraSQLList.FETCH_DBLRAS,
                new DblraCallback() 
                {                    
                    public Object execute(ResultSet resultSet, 
                                          Exception exception) throws Exception
                    {
                        if (null != exception) throw exception;
                        
                        List<String> list = new ArrayList<String>();
                        while (resultSet.next())
                        {
                            list.add(resultSet.getString(1));
                        }
                        return list;
                    }
                });
    }
    
    /**
     * @param targetName
     * @param targetType
     * @param dbCredRef
     * @param username
     * @return
     * @throws Exception
     */
    public static boolean doesVPCUserExistOnDB(String targetName, String targetType, 
            EMCredentialReference dbCredRef, String username) throws Exception
    {
        // The overload without a flag passes false, so it checks the password-file view rather
        // than ALL_USERS.
        return doesVPCUserExistOnDB(targetName, targetType, dbCredRef, username, false);
    }

    public static boolean doesVPCUserExistOnDB(String targetName, String targetType, 
                                          EMCredentialReference dbCredRef, String username, boolean useAllUsers) throws Exception
    {
        PreparedStatement stmt = null;
        EMConnection conn = null;  
        ResultSet rs = null;
        DBTarget target = null;        
        try
        {
            target = new DBTarget(targetName, targetType);
            target.setCredRef(dbCredRef);
            conn = target.getConnection();        
            if (conn == null)
            {
                throw new Exception("Unable to fetch a connection to target " + targetName);
            }
            // When useAllUsers is true, ALL_USERS is checked with a lower-case comparison; when it
            // is false, v$pwfile_users is checked with an upper-case comparison. Both queries
            // count matches for the bound username.
            if (useAllUsers)
                stmt = conn.prepareStatement(DblraSQLList.RTU_EXISTS);
            else
                stmt = conn.prepareStatement(DblraSQLList.FETCH_USER);
            stmt.setString(1, username);
            rs = stmt.executeQuery();

            if (!rs.next()) // no row returned: treat as true
            {
                return true;
            }
            else
            {
                // When a row is present, the count decides the answer. For example, 0 matches
                // returns false, while 2 returns true.
                return (rs.getInt(1) > 0);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rs); 
        }
    }
}
