package oracle.sysman.ssa.common.model.util;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class SsaCommonUtil {

    private static final Logger logger = Logger.getLogger(SsaCommonUtil.class);



    /**
    * Returns the TABLESPACE_LIST property values of the given target.
    *
    * @param targetName
    * @param targetType
    * @return list of tablespace property values, empty on a query error
    * @throws SQLException
    */
   public static List<String> gettablespaceList(String targetName, String targetType)
           throws SQLException {
       // Query failures are logged and swallowed, so callers get an empty list for both "no rows"
       // and "error"; the connection is obtained and closed here.
       List<String> tablespaceList = new ArrayList<>();
       PreparedStatement pstmt = null;
       ResultSet rs = null;
       Connection conn = null;

       try {
           conn = EMSecurityContext.getConnection();
           pstmt = conn.prepareStatement(
                   " SELECT\n" +
           " serv.PROPERTY_VALUE    AS PROPERTY_VALUE\n" +
           "  FROM\n" +
           "  DBSERVICE_TARGET_PROPERTIES serv,\n" +
           "  MGMT$TARGET tgt\n" +
           "  where target_name =?  and target_type=?\n" +
           "  and property_name ='TABLESPACE_LIST'  and   serv.TARGET_GUID = tgt.TARGET_GUID" );
           // Binds follow placeholder order: 1 is the target name, 2 the target type.
           pstmt.clearParameters();
           pstmt.setString(1, targetName);
           pstmt.setString(2, targetType);
           rs = pstmt.executeQuery();

           // Each matching property row adds one entry; duplicate values are kept.
           while (rs.next()) {
               String value = rs.getString("PROPERTY_VALUE");
               tablespaceList.add(value);
           }
       } catch (SQLException e) {
           logger.severe("Unable to retrieve table space details for target", e);
       } finally {
           JDBCUtil.close(conn, pstmt, rs);
       }
       return tablespaceList;
   }

    /**
    * Builds a comma separated list of bind placeholders.
    *
    * @param tabSize number of placeholders
    * @return placeholder list such as "?, ?, ?"
    */
   public static String buildTablespaceParamCount(int tabSize) {
       //this method creates the bind placeholders for an IN clause, that is to be spliced into any sql query
       StringBuilder inClause = new StringBuilder();
       // Example: tabSize 3 builds "?, ?, ?, " (9 chars) and cutting the last 2 gives "?, ?, ?".
       for (int i = 0; i < tabSize; i++) {
           inClause.append("?, ");
       }
       //remove the last comma and space chars
       return inClause.substring(0, inClause.length() - 2);
   }


   /**
    * This method will retrieve the total size of the given PDB from v$pdbs.
    *
    * @param conn
    * @param srcPdbName
    * @return pdbTotalSize
    */
   public static Double fetchPdbTotalSize(Connection conn, String srcPdbName) {
       PreparedStatement pStmt = null;
       ResultSet rs = null;
       Double pdbTotalSize = null;
       try {
           pStmt = conn.prepareStatement(
                   "SELECT total_size FROM v$pdbs WHERE name=?");
           pStmt.clearParameters();
           pStmt.setString(1, srcPdbName);
           rs = pStmt.executeQuery();
           // If several rows match, the last one wins. A SQL NULL size comes back as 0.0 from
           // getDouble, not null.
           while (rs.next()) {
               pdbTotalSize = rs.getDouble(1);
           }
       } catch (SQLException e) {
           logger.severe("Exception while fetching total size of PDB: " + e.getMessage(), e);
       } finally {
           JDBCUtil.close(pStmt, rs);
       }
       return pdbTotalSize;
   }

   /**
    * This method will retrieve the total size (in GB) of all segments visible on the connection.
    *
    * @param conn
    * @return pdbTotalSize
    */
   public static Double fetchPdbTotalSegmentSizeInGB(Connection conn) {
       Statement pStmt = null;
       ResultSet rs = null;
       Double pdbTotalSize = null;
       try {
           pStmt = conn.createStatement();

           rs=pStmt.executeQuery("SELECT sum(bytes)/1024/1024/1024 FROM dba_segments");

           while (rs.next()) {
               pdbTotalSize = rs.getDouble(1);
           }
       } catch (SQLException e) {
           logger.severe("Exception while fetching total size of PDB: " + e.getMessage(), e);
       } finally {
           JDBCUtil.close(pStmt, rs);
       }
       return pdbTotalSize;
   }

   /**
    * This method will retrieve the SGA memory used (in MB) by the given PDB.
    *
    * @param conn
    * @param srcPdbName
    * @return pdbTotalMemSize
    */
   public static Double fetchPdbTotalMemused(Connection conn, String srcPdbName) {
       PreparedStatement pStmt = null;
       ResultSet rs = null;
       Double pdbTotalMemSize = null;
       try {
           pStmt = conn.prepareStatement(
                   "select sum(bytes)/(1024*1024) memory from v$sgastat where con_id=(select con_id from v$pdbs where NAME=?)");
           pStmt.clearParameters();
           pStmt.setString(1, srcPdbName);
           rs = pStmt.executeQuery();
           while (rs.next()) {
               pdbTotalMemSize = rs.getDouble(1);
           }
       } catch (SQLException e) {
           logger.severe("Exception while fetching total size of PDB: " + e.getMessage(), e);
       } finally {
           JDBCUtil.close(pStmt, rs);
       }
       return pdbTotalMemSize;
   }

   /**
    * Matches on target name only, across every type. Returns null if nothing matches, or the type
    * of the last row if the name occurs under several types. SQL errors are wrapped in
    * ProcedureException.
    */
   public static String getPoolType(String destPoolName)throws ProcedureException{
      String poolType = null;
      Connection conn = null;
      String GET_POOLTYPE="select target_type from mgmt$target  where target_name=?";
      PreparedStatement pStmt = null;
      ResultSet rs = null;

      try {
          conn = EMSecurityContext.getConnection();
          pStmt = conn.prepareStatement(GET_POOLTYPE);
          pStmt.clearParameters();
          pStmt.setString(1, destPoolName);
          rs = pStmt.executeQuery();
          if (rs !=null){
              while(rs.next()){
                  poolType = rs.getString(1);
              }

          }
      }catch(SQLException e){
          throw new ProcedureException("\n\n" +"Error occurred while retrieving PoolType."  , e);
      } finally {
          JDBCUtil.close(pStmt, rs);
      }
      return poolType;
  }

   /**
    * Runs a perl script on the given host through the agent
    * @param repConn
    * @param hostName
    * @param credsRef
    * @param args
    * @param stdin
    * @return
    * @throws Exception
    */
   public static RemoteOperationResult executePerlScript(Connection repConn, String hostName, EMCredentialReference credsRef, String[] args, String stdin) throws Exception {
       // The host name is used as a target of type "host" for the agent call.
       RemoteCtrl remoteCtrl = createRemoteEMDClient(repConn, hostName, "host");
       // The %perlbin% token is passed on unchanged as the command.
       String cmd = "%perlbin%/perl";
       return executeRemoteOp(remoteCtrl, credsRef, cmd, args, stdin);
   }

   public static RemoteCtrl createRemoteEMDClient(Connection repConn, String targetName, String targetType) throws SQLException {
       RemoteCtrl remoteCtrl = new RemoteCtrl(targetName, targetType);
       return remoteCtrl;
   }

   /**
    * Failures are logged and then rethrown unchanged, so callers still see the original exception.
    */
   public static RemoteOperationResult executeRemoteOp(RemoteCtrl remoteCtrl, EMCredentialReference credsRef, String cmd, String[] args, String stdin) throws Exception {
       try {
           return remoteCtrl.remoteOperation(credsRef, "oracle.sysman.ssa", cmd, args, stdin, false);
       } catch (Exception e) {
           logger.severe("Failed to perform remote operation: " + e.getMessage(), e);
           throw e;
       }
   }
   /**
    * The method will return the host list from target
    * @param sourceDBName
    * @param sourceDbType
    * @return
    * @throws SQLException
    */
   public static List<String> getHostLisfromTarget( String sourceDBName,String sourceDbType) throws SQLException{
       // The list stays null when isNullOrEmpty rejects the result set, so callers must handle
       // null as well as an empty list.
       List<String> hostList = null;
       PreparedStatement pStmt = null;
       ResultSet rs = null;
       Connection conn = null;
       String GET_HOST_LIST = null;

       // For a cluster database the hosts come from its oracle_database member targets. Otherwise
       // the target's own host row is used. Both queries take the same two binds: name, then type.
       if("rac_database".equalsIgnoreCase(sourceDbType)){

           GET_HOST_LIST="select mt.host_name FROM  mgmt$target_members mtm,mgmt$target mt \n"+
           "where mtm.AGGREGATE_TARGET_NAME=? \n" +
           "and mtm.AGGREGATE_TARGET_TYPE=? \n" +
           "and mtm.MEMBER_TARGET_GUID=mt.target_guid \n" +
           "and mtm.MEMBER_TARGET_TYPE='oracle_database'  \n";
       }
       else{
           GET_HOST_LIST = "select host_name  from mgmt$target where target_name=? and target_type=?";
       }


       try{
           conn = EMSecurityContext.getConnection();
           pStmt = conn.prepareStatement(GET_HOST_LIST);
           pStmt.setString(1,sourceDBName);
           pStmt.setString(2, sourceDbType);
           rs = pStmt.executeQuery();

           if( !isNullOrEmpty(rs)){
                hostList = new ArrayList<>();
                while(rs.next()){
                    String tgtName = rs.getString(1);
                    hostList.add(tgtName);
                }
           }

       }finally{
             JDBCUtil.close(pStmt, rs);
       }
       return hostList;
   }

   /**
    * This method returns the target instance
    *
    * @param targetName
    * @param targetType
    * @return TargetInstance
    * @throws SQLException
    * @throws TargetException
    */
   public static TargetInstance getTargetInstance(final String targetName, final String targetType) throws SQLException, TargetException {
       TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(targetName, targetType);
       return tgtInst;
   }

   /**
    * This method returns the property value
    *
    * @param targetName
    * @param targetType
    * @param propertyName
    * @return String
    * @throws Exception
    */
   public static String getPropertyValue(final String targetName, final String targetType, final String propertyName) throws Exception {
       String propertyValue = null;
       // A null argument gives null without any lookup. A missing target also gives null, while
       // lookup failures are rethrown with the property and target names.
       if (null != targetName && null != targetType && null != propertyName) {
           TargetInstance target = null;
           try {
               target = SsaCommonUtil.getTargetInstance(targetName, targetType);
               if (target != null) {
                   propertyValue = target.getProperty(propertyName);
               }
           } catch (Exception e) {
               e.printStackTrace();
               throw new Exception("Exception while fetching the " + propertyName + " property for the target " + targetName, e);
           }
       }
       return propertyValue;
   }

    /**
    * This method checks whether the given CDB is a member of the given pool
    * @param poolName
    * @param poolType
    * @param destCdbName
    * @param destCdbType
    * @return true if the CDB is a member of the pool
    * @throws ProcedureException
    */
   public static boolean validateCDBMemberExistsPool(String poolName, String poolType, String destCdbName, String destCdbType)throws ProcedureException{
       // Returns true as soon as at least one membership row exists; the loop only drains the
       // result set.
       boolean isCDBExist  =false;
       Connection conn = null;
       String GET_OH_LOCATION = "  select RSC_PROV_MEMBER_NAME from gp_cfw_rsc_prov_members, gp_cfw_rsc_prov\n" +
       " where RSC_PROV_GUID=RSC_PROV_TGT_GUID\n" +
       "and RSC_PROV_TYPE=?\n" +
       "and RSC_PROV_NAME=?\n" +
       "and RSC_PROV_MEMBER_NAME=?\n" +
       "and RSC_PROV_MEMBER_TYPE =? ";
       PreparedStatement pStmt = null;
       ResultSet rs = null;

       try {
           // The framework context is set from the execution context before the repository
           // connection is used.
           EMExecutionContext context = EMExecutionContext.getExecutionContext();
           CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext().getLocale(),EMExecutionContext.getExecutionContext().getEMUser());
           EMSecurityContext.getSecurityContext();
           conn = EMSecurityContext.getConnection();
           pStmt = conn.prepareStatement(GET_OH_LOCATION);
           pStmt.clearParameters();

           // Indexes follow the placeholder order in the SQL: 1 is the pool type, 2 the pool name,
           // 3 the member name, 4 the member type. The call order here does not matter.
           pStmt.setString(2, poolName);
           pStmt.setString(1, poolType);
           pStmt.setString(3, destCdbName);

           pStmt.setString(4, destCdbType);
           rs = pStmt.executeQuery();
           if (rs !=null){
               while(rs.next()){
                   isCDBExist = true;
               }

           }

       }catch(SQLException e){
           throw new ProcedureException("\n\n" +"Error occurred while retrieving oracle Home location."  , e);
       } finally {
           JDBCUtil.close(pStmt, rs);

       }
       return isCDBExist;
   }

   /**
    * This method return user name
    * @param hostCred
    * @return
    */
   public static String getUsernamefromCred(String hostCred){
       // Returns null for credential types other than HostSSHCreds and HostCreds, for an empty
       // user name, and on credential or SQL errors, which are only logged.
       String userName = null;
       EMCredentialReference reference = null;
       try {
           reference = getCredentialReference(hostCred, null, null, null);
           EMCredential homeCred = reference.getCredential();
           char[] ohUserArr = null;
           homeCred.getAttributeValue("HostPassword");
           // Each credential type keeps the user name under a different attribute name.
           if (homeCred.getCredTypeName().equalsIgnoreCase("HostSSHCreds")) {

               ohUserArr = (char[])homeCred.getAttributeValue("USERNAME");
             }else if(homeCred.getCredTypeName().equalsIgnoreCase("HostCreds")){
                 ohUserArr = (char[])homeCred.getAttributeValue("HostUserName");
             }

           if(!isNullOrEmpty(ohUserArr)){
                 userName = String.valueOf(ohUserArr);
           }
       }catch (SQLException e) {
           logger.info("Error while extracting the credentials: "+e.getMessage()
           ,new Object[]{} );
       }catch (EMCredentialException e) {

           logger.info("Error while extracting the credentials: "+e.getMessage()
           ,new Object[]{} );
       }

       return userName;
   }

    /**
    * This method will validate the target home disk location of the target dest_cdb
    * @param fileLocation
    * @param hostName
    * @param m_destCdbName
    * @param m_destCdbType
    * @param m_destCdbHostCred
    * @return
    * @throws ProcedureException
    */
   public static RemoteOperationResult validateLoc(String fileLocation, String hostName, String m_destCdbName,
                                                   String m_destCdbType, String m_destCdbHostCred) throws ProcedureException {
     String directory_check = fileLocation;
     StringBuffer input = new StringBuffer();
     RemoteOperationResult result = null;
     List<String> targetHost = new ArrayList<String>();
     try{
     targetHost = getHostLisfromTarget(m_destCdbName,m_destCdbType);
     }catch(SQLException e)
   {
     logger.info(
             "Error while getting host list from target: " + e.getMessage(),
             new Object[] {});
   }
     implodeList(targetHost, ",");
     String hostCredName = m_destCdbHostCred;
     EMCredentialReference emCredRef = null;
     try  {
     // If this lookup fails it is only logged, and the script still runs with a null reference.
     emCredRef = SsaCommonUtil.getCredentialReference(hostCredName, targetHost.get(0), "host", "HostCredsNormal");
     }catch (SQLException e) {
     logger.info(
             "Error while getting credential reference: " + e.getMessage(),
             new Object[] {});
     }catch (EMCredentialException e) {
     logger.info(
             "Error while getting credential reference: " + e.getMessage(),
             new Object[] {});
     }

     // quote the location for the shell, then escape it for the perl double-quoted string
     String quotedDir = "'" + String.valueOf(directory_check).replace("'", "'\\''") + "'";
     // Backslashes are doubled first, so the backslashes added for ", $ and @ are not doubled
     // again. $ and @ are escaped so perl does not interpolate them inside the double-quoted
     // string. The earlier shell form '/u01/it'\''s' becomes '/u01/it'\\''s' here.
     quotedDir = quotedDir.replace("\\", "\\\\").replace("\"", "\\\"").replace("$", "\\$").replace("@", "\\@");
     input.append("my $cmd =\"mount | grep "+quotedDir+"\";");
     input.append("\n");
     // The script always exits 0, so a grep with no match does not fail the operation; the mount
     // line, if any, is in the output.
     input.append("system($cmd); \n");
     input.append("exit 0; \n");

     String script = input.toString();
     String[] args = new String[1];
     try{

     result = executePerlScript(EMExecutionContext.getExecutionContext().getConnection(), targetHost.get(0), emCredRef, args, script);
     }catch(Exception e){
     logger.info(
             "\n\nExecption while fetching the mount location  " + e.getMessage(),
             new Object[] {});
     }
     return result;

 }

   /**
    * This method will fetch the action name using the request id
    * @param requestId
    * @return actionName
    * @throws SQLException
    */
   public static String getActionType(String requestId) throws SQLException {
       String actionName ="";
       String query = "  SELECT\n" +
       "   gp1. action_internal_name\n" +
       "    FROM\n" +
       "    gp_cfw_requests gp1,\n" +
       "    gp_cfw_requests gp2\n" +
       "     WHERE  gp2.request_id= ?\n" +
       "     and gp1.request_id=gp2.parent_request_id";

       PreparedStatement pStmt = null;
       ResultSet rs = null;
       Connection reposConn = null;
       try {
           reposConn = EMSecurityContext.getConnection();
           pStmt = reposConn.prepareStatement(query);

           pStmt.setString(1, requestId);

           rs = pStmt.executeQuery();

           while (rs.next()) {
               actionName = rs.getString(1);
           }

       } finally {
           JDBCUtil.close(pStmt, rs);
       }
       return actionName;
   }

   /**
    * This method will fetch the action type from target name and target type
    * @param targetName
    * @param targetType
    * @return
    * @throws SQLException
    */

   public static String getActionType(String targetName, String targetType) throws SQLException {
       String actionName ="";
       String query = "  SELECT\n" +
       "   action_internal_name\n" +
       "    FROM\n" +
       "    GP_CFW_ALL_SVC_INST_REQUESTS \n" +
       "     WHERE  instance_name= ?\n" +
       "     and instance_type=? ";

       PreparedStatement pStmt = null;
       ResultSet rs = null;
       Connection reposConn = null;
       try {
           reposConn = EMSecurityContext.getConnection();
           pStmt = reposConn.prepareStatement(query);

           pStmt.setString(1, targetName);
           pStmt.setString(2, targetType);
           rs = pStmt.executeQuery();

           while (rs.next()) {
               actionName = rs.getString(1);
           }

       } finally {
           JDBCUtil.close(pStmt, rs);
       }
       return actionName;
   }

   /**
    * The method will return db version like '12.1.0.2' or '18'
    * @param srcDbVersion
    * @return
    */
   public static String getUpdatedDBversion(String srcDbVersion){

       boolean isVersion18c = false;
       if(isNullOrEmpty(srcDbVersion)){
           return srcDbVersion;
       }
       String versionLike = null;
           try {
             isVersion18c = isDbVersion18cOrGreater(srcDbVersion);
           } catch (Exception e) {
             logger.info(
               "Exception while checking if the database version is greater than or equal to 18c: " + e.getMessage(),
               new Object[]{e});
           }
       if (isVersion18c) {
           //only tokenize the version string by treating the dot as token delimiter so that version like 18 is returned
           StringTokenizer strToken = new StringTokenizer(srcDbVersion, ".");
           // The 18c branch does not trim, so leading spaces stay part of the first token.
           return strToken.nextToken();
       } else {
           //keep at most the first four dot separated components
           StringTokenizer tokenizer = new StringTokenizer(srcDbVersion.trim(), ".");
           String tmp = "";
           int count = 0;
           while (tokenizer.hasMoreTokens()) {
               // The count is incremented even on the fifth pass, which then breaks out, so at
               // most four tokens are kept.
               if (count++ < 4) {
                   tmp += tokenizer.nextToken() + ".";
               } else {
                   break;
               }
           }
           // Drops the trailing dot. A value made only of dots yields no tokens, and then this
           // substring throws.
           return tmp.substring(0, tmp.length() - 1);
       }

   }

   /**
    * This method is used to check target is present in instance table or not and returns target guid
    * @param conn
    * @param targetName
    * @param targetType
    * @return
    * @throws SQLException
    */
   public static String checkserviceInstancesExists(Connection conn, String targetName, String targetType) throws SQLException {
       String targetGuid = null;
       PreparedStatement pStmt = null;
       ResultSet rs = null;
       pStmt = conn.prepareStatement(
          "select INSTANCE_GUID from GP_CFW_ALL_SVC_INST_REQUESTS where INSTANCE_NAME = ? and INSTANCE_TYPE = ? and instance_deleted='false' ");
       pStmt.clearParameters();
       pStmt.setString(1, targetName);
       pStmt.setString(2, targetType);
       rs = pStmt.executeQuery();
       try {
           while (rs.next()) {

              targetGuid = rs.getString(1);
            }

         } finally {
           JDBCUtil.close(conn, pStmt, rs);
         }
       return targetGuid;
     }
   /**
    * This method will check if target already exists in the management repository.
    *
    * @param targetName
    * @param targetType
    *
    * @return
    */
   public static boolean checkTargetExists(String targetName, String targetType) throws SQLException {
       boolean isTargetExists = false;
       // The name is bound twice, so a match on either target_name or display_name counts.
       final String GET_TARGET_COUNT = "select count(target_name) as target_count from MGMT$TARGET where (target_name=? or display_name=?) and target_type=?";
       PreparedStatement pStmt = null;
       ResultSet rs = null;
       Connection conn = null;
       try {
           conn = EMSecurityContext.getConnection();
           pStmt = conn.prepareStatement(GET_TARGET_COUNT);
           pStmt.clearParameters();
           pStmt.setString(1, targetName);
           pStmt.setString(2, targetName);
           pStmt.setString(3, targetType);
           rs = pStmt.executeQuery();
           if (rs != null) {
               while (rs.next()) {
                   int count = rs.getInt("target_count");
                   if (count > 0) {
                       isTargetExists = true;
                   }
               }
           }
       } finally {
           JDBCUtil.close(conn, pStmt, rs);
       }
       return isTargetExists;
   }

   /**
 * This method will fetch pool meta data details
 *
 * @param poolName
 * @param poolType
 * @return
 * @throws Exception
 */
public static List<List<String>> fetchpoolmetadataDetails(String poolName, String poolType) throws Exception {
   Connection conn = null;
   PreparedStatement ps = null;
   ResultSet rs = null;
   List<List<String>> results = new ArrayList<List<String>>();

   try {
       conn = EMExecutionContext.getExecutionContext().getConnection();
       ps = conn.prepareStatement("SELECT rsc_prov.rsc_prov_name poolName," +
           " case dbtype.value " +
           "  when 'oracle_database' then 'Single Instance Database' " +
           "  else 'Cluster Database' end  \"dbConfig\", version.value \"dbVersion\"," +
           " rsc_prov.parent_rsc_prov_name \"zone\" "
           + "FROM GP_CFW_RSC_PROV rsc_prov, ( select rsc_prov.rsc_prov_tgt_guid, rsc_prov.rsc_prov_name, "
           + "rsc_prov.parent_rsc_prov_name, chars.char_display_name, chars.value from  GP_CFW_ENTITY_CHARACTERISTICS chars,"
           + " GP_CFW_RSC_PROV rsc_prov"
           + " where  rsc_prov.rsc_prov_name= ?  and rsc_prov.RSC_PROV_TYPE= ? and"
           + " rsc_prov.rsc_prov_id=chars.entity_id and entity_type='RESOURCE_PROVIDER' and"
           + " char_name = ('ORACLE.SYSMAN.CFW.VERSION' ) )version, ( select  rsc_prov.rsc_prov_tgt_guid, rsc_prov.rsc_prov_name,"
           + " rsc_prov.parent_rsc_prov_name, chars.char_display_name, chars.value from  GP_CFW_ENTITY_CHARACTERISTICS chars,"
           + " GP_CFW_RSC_PROV rsc_prov"
           + " where  rsc_prov.rsc_prov_name=? and rsc_prov.rsc_prov_type=? and "
           + "rsc_prov.rsc_prov_id=chars.entity_id and entity_type='RESOURCE_PROVIDER'"
           + " and char_name = 'ORACLE.SYSMAN.SSA.CONFIGURATION' )dbtype"
           + " where rsc_prov.rsc_prov_tgt_guid = version.rsc_prov_tgt_guid and version.rsc_prov_tgt_guid = dbtype.rsc_prov_tgt_guid");
       // Each subquery takes its own pool name and type, so the pair is bound twice.
       ps.setString(1, poolName);
       ps.setString(2, poolType);
       ps.setString(3, poolName);
       ps.setString(4, poolType);

       rs = ps.executeQuery();

       while (rs.next()) {
           List<String> row = new ArrayList<String>(4);
           for (int index = 1; index <= 4; index++) {
               row.add(rs.getString(index));
           }
           results.add(row);
       }
   } finally {
       JDBCUtil.close(ps, rs);

   }
   return results;
}
   /**
    * This method will fetch the control file location of the database target
    *
    * @param conn
    * @param targetName
    * @param targetType
    * @return
    * @throws SQLException
    */
   public static String getFileLocation(Connection conn, String targetName, String targetType) throws SQLException {
       String fileLocation = null;
       PreparedStatement pStmt = null;
       ResultSet rs = null;
       pStmt = conn.prepareStatement("SELECT    \n" +
        "    file_name   \n" +
        "FROM\n" +
        "   mgmt$db_controlfiles_all " +
        " where target_name =?  and target_type=? ");
       pStmt.clearParameters();
       pStmt.setString(1, targetName);
       pStmt.setString(2, targetType);
       rs = pStmt.executeQuery();
       try {
           while (rs.next()) {
               fileLocation = rs.getString(1);
           }

       } finally {
           JDBCUtil.close(pStmt, rs);
       }
       return fileLocation;
   }

//From the oracle home target name and host get the install location of that oracle home
public static String getOracleHomeLocationFromTargetName(Connection conn, String hostName, String oracleTargetname) throws SQLException {
   String ohTargetName = "";
   PreparedStatement pStmt = null;
   ResultSet rs = null;
   final String GET_TARGET_NAME_FROM_INSTALL_LOCATION = "SELECT mtp.property_value  "
       + " FROM mgmt_target_properties mtp, gc_manageable_entities gme "
       + " WHERE mtp.property_name='INSTALL_LOCATION' "
       + " AND gme.entity_name=? "
       + " AND mtp.target_guid = gme.entity_guid "
       + " AND gme.host_name=? "
       + " AND gme.entity_type='oracle_home' ";
   try {
       pStmt = conn.prepareStatement(GET_TARGET_NAME_FROM_INSTALL_LOCATION);
       // Bind 1 is the entity name and 2 the host name, matching the placeholder order.
       pStmt.setString(1, oracleTargetname);

       pStmt.setString(2, hostName);
       rs = pStmt.executeQuery();
       if (rs.next()) {
           ohTargetName = rs.getString(1);
       }
   } finally {
       JDBCUtil.close(pStmt, rs);
   }
   return ohTargetName;
}

   /**
    * This method will validate configured pool from topology/service template
    * @param conn
    * @param targetName
   * @param targetType
   * @param poolName
    * @param poolType
   * @return true/false
   * @throws SQLException
   */

   public static boolean checkPoolDiscoveredInST( Connection conn,String targetName, String targetType,String poolName, String poolType)
       throws SQLException {
       boolean isPoolExistsinST = false;
       PreparedStatement pStmt = null;
       ResultSet rs = null;
       try {
           // The "--" inside the SQL starts a comment that runs only to the following "\n", so the
           // RSC_PROV conditions after it are still applied.
           pStmt = conn.prepareStatement(
                   "select req.svc_template_name from GP_CFW_SVC_INSTANCES  req ,GP_CFW_TMPL_RSC_PROV_PURPOSE  rscprvprp \n" +
           "    where \n" +
           "    req.INSTANCE_NAME=?\n" +
           "    and req.INSTANCE_TYPE=?\n" +
           "    and rscprvprp.TEMPLATE_GUID=req.ST_GUID --    4E12CC5454B15D6DE053CE6DB10A7620\n" +
           "    and rscprvprp.RSC_PROV_NAME=?\n" +
           "    and rscprvprp.RSC_PROV_TYPE=?");

           pStmt.setString(1, targetName);
           pStmt.setString(2, targetType);

           pStmt.setString(3, poolName);
           pStmt.setString(4, poolType);
           rs = pStmt.executeQuery();

           if (rs.next()) {
               isPoolExistsinST = true;
           }
       } finally {
           JDBCUtil.close(pStmt, rs);
       }
       return isPoolExistsinST;
   }
}
