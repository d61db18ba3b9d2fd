/*
 * Reads and writes recovery catalog settings kept in the repository tables MGMT_RCVCAT_REPOS and
 * MGMT_RCVCAT_CONFIG, and registers a target database with a chosen catalog. Catalog rows flow
 * through processCatalogResultSet or getVpcRecoveryCatalogInfo into catalog info objects, with
 * credentials taken either from the credential store or from an older encrypted password column.
 * doRegisterDatabase chains the other methods in a fixed order: resolve the chosen catalog, reject
 * a catalog that is the target itself or one of its pluggable databases, build a CatalogBean, save
 * through CatalogController, store the settings row, then grant privileges to the named users. The
 * class also offers user and role lookup with a small wildcard matcher, plus credential and
 * privilege checks. All members are static; the only shared state is the logger.
 */
package oracle.sysman.ha.recoverycatalog;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletException;

import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.util.crypt.Crypt;
import oracle.sysman.db.util.rec.CatalogBean;
import oracle.sysman.db.util.rec.CatalogController;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialKey;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType;
import oracle.sysman.emSDK.core.sec.userrole.EMPrincipalTypeInfo;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleObjectFactory;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.CredentialPermission;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.LevelWrapper;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.db.pdb.PluggableDB;
import oracle.sysman.emo.db.pdb.exception.PDBException;
import oracle.sysman.emo.db.pdb.util.TargetUtils;
import oracle.sysman.emo.hamanager.HAUtil;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBParamsObject;
import oracle.sysman.emo.util.rec.CatalogInfo;
import oracle.sysman.emo.util.rec.RecUtils;

/**
 * Holds only static helpers and SQL text; no instance is created in the code shown.
 */
public class RecoveryCatalogSettingsUtil
{

  private static Logger m_logger      = Logger.getLogger("oracle.sysman.ha.recoverycatalog.RecoveryCatalogSettingsUtil.class");

  /**
   * Slot numbers of the String array that processCatalogResultSet fills for each catalog row and
   * hands to the VpcCatalogInfo array constructor; getManagedCatalogUsers fills only the GUID and
   * USER slots.
   */
  public static final int GUID_INDEX = 0;
    public static final int USER_INDEX = 1;
    public static final int PASSWORD_INDEX = 2;
    public static final int CONNSTR_INDEX = 3;
    public static final int VERSION_INDEX = 4;
    public static final int TARGET_GUID_INDEX = 5;
    public static final int NAME_INDEX = 6;
    public static final int VPCBASE_GUID_INDEX = 7;
    public static final int TARGET_TYPE_DISPLAY_INDEX = 8;
    public static final int TARGET_TYPE_INDEX = 9;
    public static final int HOST_INDEX = 10;    
    public static final int AVAILABILITY_INDEX = 11;
    public static final int RC_CREDS_GUID_INDEX = 12; 
    /**
     * Array length, one past the last slot, so 13 with the slot numbers above.
     */
    public static final int MAX_INDEX = RC_CREDS_GUID_INDEX + 1;    

///////////////////////////
    // All the sql scripts //
    // go here!!!! //
/////////////////////////

    public static final String CHECK_USER_REC_CAT_SETTINGS = "select TARGET_GUID from MGMT_RCVCAT_REPOS where EM_USER=? and TARGET_GUID=?";

    /**
     * Shared settings are the rows whose EM_USER is the literal '*', while per-user rows carry the
     * EM user name.
     */
    public static final String CHECK_SHARED_REC_CAT_SETTINGS = "select TARGET_GUID from MGMT_RCVCAT_REPOS where EM_USER= '*' and TARGET_GUID= ?";

    /**
     * Returns the keep time as text in one row; getCFRecordKeepTime reads it back with getInt.
     */
    public static final String getCFRecordKeepTime = "SELECT value from v$parameter where name = 'control_file_record_keep_time'";

    /**
     * The text stops at the equals sign, so the new value has to be appended before the statement
     * can run.
     */
    public static final String updateCFRecordKeepTime = "alter system set control_file_record_keep_time = ";


    /**
     * The five placeholders bind USE_RCVCAT (YES or NO), the catalog GUID, EM_USER ('*' for
     * shared), the target GUID and UPDATED_BY; LAST_UPDATED comes from the database clock.
     */
    public static final String INSERT_REC_CAT_SETTINGS = "insert into MGMT_RCVCAT_REPOS (USE_RCVCAT, RCVCAT_GUID, EM_USER, TARGET_GUID, UPDATED_BY, LAST_UPDATED ) values (?, ?, ?, ?, ?, SYSDATE)";

    /**
     * Besides the new choice, this also clears RA_CONFIG_INFO_GUID, so any earlier link to RA
     * configuration is dropped on every update.
     */
    public static final String UPDATE_REC_CAT_SETTINGS = "update MGMT_RCVCAT_REPOS set USE_RCVCAT = ?, RCVCAT_GUID = hextoraw(?), UPDATED_BY=?, LAST_UPDATED=SYSDATE, RA_CONFIG_INFO_GUID = null  WHERE EM_USER = ? and TARGET_GUID =?";

    /**
     * The target GUID is bound as hex text and turned into a raw value; only the row of the given
     * EM_USER is deleted.
     */
    public static final String DELETE_REC_CAT_SETTINGS = "delete from MGMT_RCVCAT_REPOS where TARGET_GUID = hextoraw(?) and EM_USER = ? ";

    /**
     * The (+) outer joins keep catalogs with no managed target, whose target and availability
     * columns then come back null; the type filter lets those null types through along with the
     * three database types.
     */
    public static final String GET_RECOVERY_CATALOG_INFO = "SELECT r.rcvcat_guid, r.rcvcat_username, "
            + "r.rcvcat_password, r.rcvcat_connect_str, NVL(r.rcvcat_version, 'N/A') rcvcat_version, "
            + "r.target_guid, r.vpcbase_guid,"
            + "t.target_name, t.type_display_name, t.target_type, t.host_name, a.current_status, r.em_user "
            + "FROM mgmt_rcvcat_config r, mgmt_targets t, mgmt_current_availability a "
            + "WHERE  r.rcvcat_guid= ? "
            + "AND (r.target_guid = t.target_guid(+)) AND (r.target_guid = a.target_guid(+)) "
            + "AND (t.target_type is null "
            + "OR t.target_type = 'oracle_database' OR t.target_type = 'oracle_pdb' "
            + "OR t.target_type = 'rac_database')";
    
    /**
     * The first placeholder is a property name for the properties join, so a missing property
     * still returns the settings row; the last two select the target and either the given EM user
     * or a null EM_USER.
     */
    public static final String initRcvcatReposAvM_1 = "SELECT t.target_name, t.type_display_name, t.target_type, s.rcvcat_guid, s.target_guid, s.em_user,  s.updated_by, s.last_updated, s.use_rcvcat, p.property_value \n"  +
            "FROM mgmt_rcvcat_repos s \n" +
            "left outer join mgmt_targets t  on s.target_guid = t.target_guid \n" +
            "left outer join mgmt_target_properties p  on (s.target_guid = p.target_guid   AND p.property_name = ?) \n" +
            "WHERE (s.target_guid = ? and (s.em_user = ? OR s.em_user is null) \n" +
            "AND (t.target_type is null OR t.target_type = 'oracle_database' OR t.target_type = 'oracle_pdb' OR t.target_type = 'rac_database'))";
  /**
   * Same columns as GET_RECOVERY_CATALOG_INFO but over every catalog, kept only where vpcbase_guid
   * is null and sorted by target name; column positions match the ones processCatalogResultSet
   * reads.
   */
  public static final String getAllCatalogs               = 
    "SELECT r.rcvcat_guid, r.rcvcat_username, r.rcvcat_password, r.rcvcat_connect_str, NVL(r.rcvcat_version, 'N/A'), "
      + "r.target_guid, r.vpcbase_guid,"
      + "t.target_name, t.type_display_name, t.target_type, t.host_name, a.current_status, r.em_user "
    + "FROM sysman.mgmt_rcvcat_config r, sysman.mgmt_targets t, sysman.mgmt_current_availability a "
  + "WHERE (r.target_guid = t.target_guid(+)) AND (r.target_guid = a.target_guid(+)) "
  + "AND (t.target_type is null "
    + "OR t.target_type = 'oracle_database' OR t.target_type = 'oracle_pdb' "
    + "OR t.target_type = 'rac_database')" 
    + "  and r.vpcbase_guid is null order by target_name asc";
  
  /**
   * Finds catalog owners of a managed catalog by the target name of the database that hosts it.
   */
  public static final String GET_MANAGED_CATALOG_OWNERS       =
	  "SELECT r.rcvcat_guid, r.rcvcat_username  "
	  + "FROM sysman.mgmt_rcvcat_config r, sysman.mgmt_targets t "
	  + "WHERE (r.target_guid = t.target_guid(+)) "
	  + "AND (t.target_type is null "
	  + "OR t.target_type = 'oracle_database' OR t.target_type = 'oracle_pdb' "
	  + "OR t.target_type = 'rac_database') AND t.target_name = ? order by rcvcat_username asc";
  
  /**
   * Finds catalog owners of an unmanaged catalog by exact match of the stored connect string
   * against either of two descriptor forms bound by getManagedCatalogUsers.
   */
  public static final String GET_UNMANAGED_CATALOG_OWNERS     =
    "SELECT r.rcvcat_guid, r.rcvcat_username  "
	   + "FROM sysman.mgmt_rcvcat_config r "
	   + "WHERE (r.rcvcat_connect_str in (?,?)) "
	   + "order by rcvcat_username asc";
  
/**
 * Utility method to get recovery catalogs list.
 * This method returns the base catalogs, each followed by its vpc catalogs.
 * @param emRepoConnection
 * @return catalogList
 */
  public static List<oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo> getAllRecoveryCatalogs(EMConnection emRepoConnection)
  {
    // This first list is replaced at once by the query result below.
    List<oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo> recoveryCatalogList = new ArrayList<oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo>();

    // getAllCatalogs returns an empty list on a SQL error, so the result here is then empty as
    // well.
    recoveryCatalogList = RecoveryCatalogSettingsUtil.getAllCatalogs(emRepoConnection);

    // MyLinkedList is used so that a VPC entry can be placed straight after its base entry.
    MyLinkedList catalogInfos = new MyLinkedList();

    List vpcList = new ArrayList();

    Iterator iter = recoveryCatalogList.iterator();
    while (iter.hasNext())
    {
      oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo catalogInfo = (oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo) iter.next();

      // Entries with a null database name are dropped from both lists.
      if (catalogInfo != null && catalogInfo.getDatabaseName() != null)
      {
        boolean isVpc = catalogInfo.isVpc();

        if (isVpc)
        {
          vpcList.add(catalogInfo);
        }
        else
        {
          catalogInfos.add(catalogInfo);
        }
      }
    }

    // VPC entries are placed only after all base entries are in the list, so each one can find its
    // base whatever the query order. A VPC entry whose base GUID matches no base entry is left out
    // of the result.
    Iterator i = vpcList.iterator();
    while (i.hasNext())
    {
      oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo info = (oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo) i.next();
      insertToBase(catalogInfos, info);
    }

    
    // Example: bases B1 and B2 with VPCs v1 then v2 both under B1 give B1, v2, v1, B2, since each
    // insert goes straight after the base and pushes earlier VPCs down.
    return catalogInfos;
  }
  
  
  // This function gets the current list of catalogs from the database.
  public static ArrayList getAllCatalogs(EMConnection repConn)
  {
    ArrayList allCatalogs = new ArrayList();
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      // The query takes no parameters; it reads every catalog row that passes its filters.
      stmt = repConn.prepareStatement(getAllCatalogs);
      rs = stmt.executeQuery();
 	
      int n = 0;            
      // The result set is turned into catalog objects while it is still open; the finally block
      // closes it and the statement afterwards.
      allCatalogs = processCatalogResultSet(repConn, rs);
    }
    catch (SQLException e)
    {
      m_logger.log(LevelWrapper.ERROR, "RecoveryCatalogSettingsUtil.getAllCatalogs() SQLException: ", e);
      // A SQL error is logged and ends in an empty or partial list rather than an exception, so
      // callers cannot tell a failure from having no catalogs.
      return allCatalogs;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return allCatalogs;
  }
  
  // This function generates the VpcCatalogInfo object.
  public static ArrayList processCatalogResultSet(  EMConnection repConn, ResultSet rs) throws SQLException
  {
    ArrayList allCatalogs = new ArrayList();
    String[] catalog;
    int n = 0;

    // A null result set gives an empty list.
    if (rs == null)
    {
      return allCatalogs;
    }

    while (rs.next())
    {
      // A fresh array per row, sized MAX_INDEX; slots the row does not fill stay null.
      catalog = new String[MAX_INDEX];
      catalog[GUID_INDEX] = rs.getString(1); // guid

      catalog[USER_INDEX] = rs.getString(2); // username
      
      String emUser = rs.getString(13);

      // Column 13 is em_user. A non-empty value marks the credential-store style, where column 3
      // holds a credential GUID; null or empty marks the older style, where column 3 holds an
      // encrypted password.
      boolean obsoleteCreds = ((emUser == null) || (emUser.equals("")));

      if (!obsoleteCreds)
      {
        //New credential implementation - get the credguid for rcvcat ccreds
        catalog[RC_CREDS_GUID_INDEX] = rs.getString(3);
        // The password is left empty here because it lives in the credential store under the GUID
        // saved above.
        catalog[PASSWORD_INDEX] = "";
      }
      else
      {
        //old credential implementation - get the rcvcat password and decrypt it
        catalog[RC_CREDS_GUID_INDEX] = "";
        // Older rows carry the encrypted password, decrypted by getCataPassword; a null column
        // becomes an empty string.
        catalog[PASSWORD_INDEX] = getCataPassword(rs.getString(3));
      }
      
      catalog[CONNSTR_INDEX] = rs.getString(4); // conn str

      catalog[VERSION_INDEX] = rs.getString(5); // version

      catalog[TARGET_GUID_INDEX] = rs.getString(6); // target guid

      catalog[VPCBASE_GUID_INDEX] = rs.getString(7); //cdb vpc base guid
      

      // A null target GUID means the catalog database is not a managed target; the empty string
      // lets the length test below choose the branch.
      if (catalog[TARGET_GUID_INDEX] == null) // (not-null if database is managed)
      {
        catalog[TARGET_GUID_INDEX] = "";
      }

      // Managed catalog: name, type and host come from the target columns, and the stored connect
      // string is replaced with a descriptor built from the target name and type. If the target
      // name is null or empty, these slots stay null and the stored connect string is kept.
      if (!(catalog[TARGET_GUID_INDEX].length() == 0))
      {
        String name = rs.getString(8);
        if (name != null && name.length()>0)
        {
          catalog[NAME_INDEX] = name;
          
          catalog[TARGET_TYPE_DISPLAY_INDEX] = rs.getString(9); // type_display
                                                                // name;
          String type = rs.getString(10);
          catalog[TARGET_TYPE_INDEX] = type;
          catalog[HOST_INDEX] = rs.getString(11); // host name;
          
          // DBJobObject builds the descriptor from the repository, so each managed row costs one
          // more lookup.
          String connStr = DBJobObject.getConnectDescriptor(name, type, repConn);                        
          
          catalog[CONNSTR_INDEX] = connStr;
        }
      }
      else
      {
        // Unmanaged catalog: the connect descriptor is split on parentheses and equals signs so
        // the value after HOST, PORT and SID or SERVICE_NAME can be read. Example:
        // (DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=h1)(PORT=1521))(CONNECT_DATA=(SID=orcl)))
        // yields tokens HOST, h1, PORT, 1521, SID, orcl, so the name becomes h1:1521:orcl. A key
        // that is absent leaves its part empty, as in h1::orcl.
        StringTokenizer st = new StringTokenizer(catalog[CONNSTR_INDEX], "()=");

        String myHost = "";
        String myPort = "";
        String mySID = "";

        //parse the connect string
        while (st.hasMoreTokens())
        {
          String token = st.nextToken();
          if (token.equals("HOST"))
          {
            myHost = st.nextToken();
          }
          else if (token.equals("PORT"))
          {
            myPort = st.nextToken();
          }
          else if (token.equals("SID"))
          {
            mySID = st.nextToken();
          }
          else if (token.equals("SERVICE_NAME"))
          {
            mySID = st.nextToken();
          }
        }

        //construct entry for detail page         
        catalog[NAME_INDEX] = myHost + ":" + myPort + ":" + mySID;
        // Unmanaged catalogs are always shown as plain single-instance databases, since the row
        // holds no target type.
        catalog[TARGET_TYPE_DISPLAY_INDEX] = "Database";
        catalog[TARGET_TYPE_INDEX] = "oracle_database";
        catalog[HOST_INDEX] = myHost;
      }

      // Column 12 is the current availability status; it is null when no availability row joins.
      String curr_status = rs.getString(12);
      int current_status = -1;
      if (curr_status != null)
      {
        // A status that is not a whole number makes parseInt throw NumberFormatException, which
        // this method does not catch.
        current_status = Integer.parseInt(curr_status);
      }
      // Example: a null status is stored as "-1", a status of 1 as "1".
      catalog[AVAILABILITY_INDEX] = Integer.toString(current_status);

      // The VpcCatalogInfo here is the rec.vpc type built from the slot array, not the one
      // returned by getVpcRecoveryCatalogInfo.
      oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo cataInfo = new oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo(catalog);
      allCatalogs.add(cataInfo);
    }

    return allCatalogs;
  }
  
  /**
   * Scans the list from the front for the base whose catalog GUID equals the VPC entry's base
   * GUID, copies the base's username and password onto the VPC entry, and inserts it right after
   * that base. Returns true once it is placed and false when no base matches, in which case the
   * list is unchanged.
   */
  private static boolean insertToBase(MyLinkedList catalogInfos, oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo vpcInfo)
  {
    for (int i = 0; i < catalogInfos.size(); i++)
    {
      oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo baseInfo = (oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo) catalogInfos.get(i);

      if (vpcInfo.getVpcBaseGuid().equals(baseInfo.getRcvcatGuid()))
      {
        vpcInfo.setBaseCatalogUsername(baseInfo.getRcvcatUsername());
        vpcInfo.setBaseCatalogPassword(baseInfo.getRcvcatPassword());
        catalogInfos.insertAfter(i, vpcInfo);
        return true;
      }
    }
    return false;
  }

  
  
  
 
  
  /**
   * This method get the catalog control file record keep time setting for the selected recovery catalog on the selected target
   * from SQL query 'SELECT value from v$parameter where name = 'control_file_record_keep_time' ';
   *    
   * @param conn
   * @return integer
   * @throws java.sql.SQLException
   */
  public static int getCFRecordKeepTime(EMConnection conn) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // 0 is returned when the query gives no row.
    int cfRecordTime = 0;
    try
    {
      stmt = conn.prepareStatement(getCFRecordKeepTime);
      rs = stmt.executeQuery();
      // Only the first row is read; the value is converted to an int by the driver.
      if (rs.next())
      {
        cfRecordTime = rs.getInt(1);
      }
    }
    catch (SQLException e)
    {
      m_logger.log(LevelWrapper.ERROR, "RecoveryCatalogSettingsUtil.getCFRecordKeepTime() SQLException: ", e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return cfRecordTime;
  }
  
  

  /**
   * Returns the controlfile_type column of v$database, or null when no row comes back; the other
   * two selected columns are not read. SQL errors are logged and rethrown.
   */
  public static String getControlFileType(EMConnection conn) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String controlFileType = null;
    try
    {
      stmt = conn.prepareStatement("SELECT log_mode, controlfile_type, open_resetlogs FROM v$database");
      rs = stmt.executeQuery();
      if (rs.next())
      {
        controlFileType = rs.getString("controlfile_type");
      }
    }
    catch (SQLException e)
    {
      m_logger.log(LevelWrapper.ERROR, "RecoveryCatalogSettingsUtil.getControlFileType() SQLException: ", e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return controlFileType;
  }  
  
 
    

  
  
  

  
  
  
  /**
   * Returns the recovery catalog settings of the target for the given user,
   * falling back to the shared settings.
   * 
   * @param conn
   * @param targetGUID
   * @param emUser
   * @return
   * @throws SQLException
   */
  public static Map<String, String> getRecoveryCatalogSettingsInfo(Connection conn, String targetGUID, String emUser,
                                                            boolean bUseSuppliedTGUID, String strSuppliedTGUID)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    ResultSet rs1 = null;
    Map<String, String> recInfoMap = new HashMap<String, String>();
    try
    {
      // One statement serves both lookups below; only the EM user parameter is rebound between
      // them.
      stmt = conn.prepareStatement(initRcvcatReposAvM_1);
      // The property name feeds the outer join on target properties; the matching property value
      // is column 10, which this method does not read.
      stmt.setString(1, "RAOverrideConnectStr");
      // When bUseSuppliedTGUID is true the supplied GUID replaces targetGUID for the lookup.
      if(bUseSuppliedTGUID)
        stmt.setString(2, strSuppliedTGUID);
      else
        stmt.setString(2, targetGUID);
      
      stmt.setString(3, emUser);
      rs = stmt.executeQuery();
      // Only the first matching row is used. Since the query also accepts rows with a null
      // EM_USER, such a row can be picked up here before the shared fallback is tried.
      if (rs != null && rs.next())
      {
        recInfoMap.put("recoveryCatalog", rs.getString(4));
        recInfoMap.put("targetGuId", rs.getString(5));
        recInfoMap.put("rcsUser", rs.getString(6)); 
        recInfoMap.put("lastUpdatedBy", rs.getString(7));
        Timestamp ts = rs.getTimestamp(8);
        recInfoMap.put("useRecoveryCatalog", rs.getString(9));
        // The timestamp is read twice; the null check keeps a missing LAST_UPDATED as a null map
        // value instead of failing on toString.
        recInfoMap.put("lastUpdated", (ts != null) ? rs.getTimestamp(8).toString() : null);
      }
      else
      {
          // No row for the user, so the same statement is run again with '*' to fetch the shared
          // settings. The keys and columns match the user branch.
          stmt.setString(3, "*");
          rs1 = stmt.executeQuery();
          if (rs1 != null && rs1.next())
          {
              recInfoMap.put("recoveryCatalog", rs1.getString(4));
              recInfoMap.put("targetGuId", rs1.getString(5));
              recInfoMap.put("rcsUser", rs1.getString(6)); 
              recInfoMap.put("lastUpdatedBy", rs1.getString(7));
              Timestamp ts = rs1.getTimestamp(8);
              recInfoMap.put("useRecoveryCatalog", rs1.getString(9));
              recInfoMap.put("lastUpdated", (ts != null) ? rs1.getTimestamp(8).toString() : null);
          }
      }
    }
    catch (SQLException e)
    {
      m_logger.log(LevelWrapper.ERROR, "RecoveryCatalogSettingsUtil.getRecoveryCatalogSettingsInfo() SQLException: ", e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(rs1);
      JDBCUtil.close(stmt, rs);
    }    
    
    // An empty map means neither per-user nor shared settings exist for the target.
    return recInfoMap;
  }

  
  
  /**
   * Loads one catalog by its GUID and returns null if no row matches. The password is filled from
   * the credential store for rows with an EM user, or decrypted from the stored column for older
   * rows. Managed catalogs, or ones with an empty stored connect string, get a descriptor built
   * from the target name and type when none is stored; others have their descriptor parsed into a
   * host:port:sid name. The credential reference, when one exists, is set on the result. SQL and
   * credential errors are logged and rethrown.
   */
  public static VpcCatalogInfo getVpcRecoveryCatalogInfo(Connection conn, String rcvcatGuid)
    throws SQLException, EMCredentialException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    VpcCatalogInfo vpcCatalogInfo = null;
    try
    {
      stmt = conn.prepareStatement(GET_RECOVERY_CATALOG_INFO);
      stmt.setString(1, rcvcatGuid);
      rs = stmt.executeQuery();
      if (rs != null && rs.next())
      {
        rcvcatGuid = rs.getString("rcvcat_guid");
        String rcvcatUserName = rs.getString("rcvcat_username");
        String rcvcatPassword = rs.getString("rcvcat_password");        
        String rcvcatConnectStr = rs.getString("rcvcat_connect_str");
        String rcvcatVersion = rs.getString("rcvcat_version");
        String targetGuid = rs.getString("target_guid");
        String vpcbaseGuid = rs.getString("vpcbase_guid");
        String databaseName = rs.getString("target_name");
        String targetTypeDisplayName = rs.getString("type_display_name");
        String targetType = rs.getString("target_type");
        String hostName = rs.getString("host_name");
        String availibility = rs.getString("current_status");
        String emUser = rs.getString("em_user");
        String rcCredsGUID = null;        

        // Same credential-style rule as in processCatalogResultSet: a non-empty em_user means
        // column 3 is a credential GUID.
        boolean obsoleteCreds = ((emUser == null) || (emUser.equals("")));

        if (!obsoleteCreds)
        {
          //New credential implementation - get the credguid for rcvcat ccreds
          rcCredsGUID = rs.getString(3);
          rcvcatPassword = "";
        }
        else
        {
          //old credential implementation - get the rcvcat password and decrypt it
          rcCredsGUID = "";          
          rcvcatPassword = RecoveryCatalogSettingsUtil.getCataPassword(rcvcatPassword);
        }        
        
        EMCredentialReference vpcCredRef = null;
        
        // A managed catalog, or one with an empty stored connect string, takes this branch; others
        // go to the descriptor parsing below. rcvcatConnectStr is dereferenced here before its
        // null check, so this test expects the column to be non-null.
        if ((targetGuid != null && targetGuid.length() != 0) || rcvcatConnectStr.length() <= 0)
        {
          // A blank stored connect string is replaced by a descriptor looked up from the target
          // name and type.
          if (rcvcatConnectStr == null || rcvcatConnectStr.trim().length() == 0)
          {
            //get the connect string for catalog. 
            rcvcatConnectStr = DBJobObject.getConnectDescriptor(databaseName, targetType, conn);            
          }
          //Retrieve a credential ref for rcvcat creds.
          EMCredentialService cs = EMSecurityContext.getCredentialService();
          // Only credential-store rows get a reference; older rows keep the decrypted password and
          // a null reference.
          if (!obsoleteCreds)
          {
            vpcCredRef = cs.getCredentialReference(rcCredsGUID);
            // HAUtil attaches the catalog's database name and type to the reference so it resolves
            // against the right target.
            HAUtil.updateCredRef(vpcCredRef, databaseName, targetType);
          }
        }
        else
        {//host:port:sid to have info for customer
          // Same HOST, PORT and SID or SERVICE_NAME parsing as in processCatalogResultSet; for
          // example h1, 1521 and orcl give the name h1:1521:orcl.
          StringTokenizer st = new StringTokenizer(rcvcatConnectStr, "()=");
          String myHost = "";
          String myPort = "";
          String mySID = "";
          //parse the connect string
          while (st.hasMoreTokens())
          {
            String token = st.nextToken();
            if (token.equals("HOST"))
            {
              myHost = st.nextToken();
            }
            else if (token.equals("PORT"))
            {
              myPort = st.nextToken();
            }
            else if (token.equals("SID"))
            {
              mySID = st.nextToken();
          }
            else if (token.equals("SERVICE_NAME"))
            {
              mySID = st.nextToken();
            }
        }
          //construct entry for detail page         
          databaseName = myHost + ":" + myPort + ":" + mySID;
          // Unmanaged catalogs are labelled as single-instance databases, and the parsed host
          // becomes the host name.
          targetTypeDisplayName = "Database";
          targetType = "oracle_database";
          hostName = myHost;
          
          //Retrieve a credential ref for rcvcat creds.
          EMCredentialService cs = EMSecurityContext.getCredentialService();
          if (!obsoleteCreds)
          {
            vpcCredRef = cs.getCredentialReference(rcCredsGUID);
          }
        }
        //Get the password for rc database creds.
        if (!obsoleteCreds)
        {
          // For credential-store rows the password is read now from the reference found above,
          // overwriting the empty value; getDBPassword needs that reference to be non-null.
          rcvcatPassword = getDBPassword(vpcCredRef);
        }
        vpcCatalogInfo = new VpcCatalogInfo(rcvcatGuid, rcvcatUserName, rcvcatPassword, 
                                            rcvcatConnectStr, rcvcatVersion, 
                                            targetGuid, databaseName, vpcbaseGuid, 
                                            targetTypeDisplayName, targetType, 
                                            hostName, availibility, rcCredsGUID);
        // Callers such as populateBean take this reference to reach the catalog's credentials.
        vpcCatalogInfo.setVpcCredRef(vpcCredRef);                                    
      }
    }
    catch (SQLException e)
    {
      m_logger.log(LevelWrapper.ERROR, "RecoveryCatalogSettingsUtil.getVpcRecoveryCatalogInfo() SQLException: ", e);
      throw e;
    }
    catch (EMCredentialException e)
    {
      m_logger.log(LevelWrapper.ERROR, "RecoveryCatalogSettingsUtil.getVpcRecoveryCatalogInfo() EMCredentialException: ", e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return vpcCatalogInfo;
  }
  
  /**
   * Same lookup and name handling as getVpcRecoveryCatalogInfo, but it reads no credential and
   * sets no reference, so credential-store rows come back with an empty password. Returns null if
   * no row matches.
   */
  public static VpcCatalogInfo getVpcRecoveryCatalogTargetInfo(Connection conn, String rcvcatGuid)
    throws SQLException, EMCredentialException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    VpcCatalogInfo vpcCatalogInfo = null;
    try
    {
      stmt = conn.prepareStatement(GET_RECOVERY_CATALOG_INFO);
      stmt.setString(1, rcvcatGuid);
      rs = stmt.executeQuery();
      if (rs != null && rs.next())
      {
        rcvcatGuid = rs.getString("rcvcat_guid");
        String rcvcatUserName = rs.getString("rcvcat_username");
        String rcvcatPassword = rs.getString("rcvcat_password");        
        String rcvcatConnectStr = rs.getString("rcvcat_connect_str");
        String rcvcatVersion = rs.getString("rcvcat_version");
        String targetGuid = rs.getString("target_guid");
        String vpcbaseGuid = rs.getString("vpcbase_guid");
        String databaseName = rs.getString("target_name");
        String targetTypeDisplayName = rs.getString("type_display_name");
        String targetType = rs.getString("target_type");
        String hostName = rs.getString("host_name");
        String availibility = rs.getString("current_status");
        String emUser = rs.getString("em_user");
        String rcCredsGUID = null;
        boolean obsoleteCreds = ((emUser == null) || (emUser.equals("")));

        if (!obsoleteCreds)
        {
          //New credential implementation - get the credguid for rcvcat ccreds
          rcCredsGUID = rs.getString(3);
          rcvcatPassword = "";
        }
        else
        {
          //old credential implementation - get the rcvcat password and decrypt it
          rcCredsGUID = "";          
          rcvcatPassword = RecoveryCatalogSettingsUtil.getCataPassword(rcvcatPassword);
        }
        
        // As above, this test reads the connect string's length before any null check, so the
        // column must be non-null here.
        if ((targetGuid != null && targetGuid.length() != 0) || rcvcatConnectStr.length() <= 0)
        {
          // Unlike getVpcRecoveryCatalogInfo, the descriptor lookup also needs a non-blank
          // database name; otherwise the blank connect string is kept.
          if ((rcvcatConnectStr == null || rcvcatConnectStr.trim().length() == 0)
            && (databaseName != null && databaseName.trim().length() > 0))
          {
            //get the connect string for catalog. 
              rcvcatConnectStr = DBJobObject.getConnectDescriptor(databaseName, targetType, conn);            
          }          
         }
        else
        {//host:port:sid to have info for customer
          StringTokenizer st = new StringTokenizer(rcvcatConnectStr, "()=");
          String myHost = "";
          String myPort = "";
          String mySID = "";
          //parse the connect string
          while (st.hasMoreTokens())
          {
            String token = st.nextToken();
            if (token.equals("HOST"))
            {
              myHost = st.nextToken();
            }
            else if (token.equals("PORT"))
            {
              myPort = st.nextToken();
            }
            else if (token.equals("SID"))
            {
              mySID = st.nextToken();
            }
            else if (token.equals("SERVICE_NAME"))
        {
              mySID = st.nextToken();
        }
      }
          //construct entry for detail page         
          databaseName = myHost + ":" + myPort + ":" + mySID;
          targetTypeDisplayName = "Database";
          targetType = "oracle_database";
          hostName = myHost;
          
        }
                
        // rcCredsGUID is the credential GUID for credential-store rows and an empty string for
        // older rows.
        vpcCatalogInfo = new VpcCatalogInfo(rcvcatGuid, rcvcatUserName, rcvcatPassword, 
                                            rcvcatConnectStr, rcvcatVersion, 
                                            targetGuid, databaseName, vpcbaseGuid, 
                                            targetTypeDisplayName, targetType, 
                                            hostName, availibility, rcCredsGUID);
      }
    }
    catch (SQLException e)
    {
        m_logger.log(LevelWrapper.ERROR, "RecoveryCatalogSettingsUtil.getVpcRecoveryCatalogTargetInfo() SQLException: ", e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return vpcCatalogInfo;
  }  
  
  /**
   * Decrypts an older-style stored catalog password with a fixed key name. A null input gives an
   * empty string without calling Crypt.
   */
  private static String getCataPassword(String encryptedPassword)
  {
      Crypt m_crypt = new Crypt();
      
      if (encryptedPassword != null)
      {
        return m_crypt.decrypt(encryptedPassword, "mgmt_recovery_catalog");
      }
      return "";

  }
  
  
  
  
  

  /**
   * Checks if recovery catalog settings are present for the given user and returns true or false based on
   * the availability in the mgmt_rcvcat_repos table
   * @param targetGuid
   * @param userName
   * @return boolean
   * @throws java.sql.SQLException
   */
  public static boolean isUserRecoveryCatalogSettingsPresent(String targetGuid, String userName)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
      // The statement runs on the connection of the current execution context, so a context must
      // be set up before this call.
      Connection conn = exeContext.getConnection();
      stmt = conn.prepareStatement(CHECK_USER_REC_CAT_SETTINGS);
      stmt.setString(1, userName);
      stmt.setString(2, targetGuid);
      rs = stmt.executeQuery();
      // Any row at all counts as present; the selected column is not read.
      if (!rs.next())
      {
        return false;
      }
      else
      {
        return true;
      }
    }
    catch (SQLException e)
    {
      m_logger.log(LevelWrapper.ERROR, "RecoveryCatalogSettingsUtil.isUserRecoveryCatalogSettingsPresent() SQLException" +
                                    " - Exception while getting host creds", e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  
  
  /**
   * Checks if shared recovery catalog settings present for the target and returns true or false based on the availability in the mgmt_rcvcat_repos table
   * @param targetGuid
   * @return boolean
   * @throws java.sql.SQLException
   */
  public static boolean isSharedRecoveryCatalogSettingsPresent(String targetGuid)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
      Connection conn = exeContext.getConnection();
      // Looks for the row whose EM_USER is '*', the shared settings of the target.
      stmt = conn.prepareStatement(CHECK_SHARED_REC_CAT_SETTINGS);
      stmt.setString(1, targetGuid);
      rs = stmt.executeQuery();
      if (!rs.next())
      {
        return false;
      }
      else
      {
        return true;
      }
    }
    catch (SQLException e)
    {
      m_logger.log(LevelWrapper.ERROR, "RecoveryCatalogSettingsUtil.isSharedRecoveryCatalogSettingsPresent() - " +
                                    "SQLException while getting host creds", e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }
  
  
 
  
  
  /**
   * Save recovery catalog settings. 
   * This API needs to use the update flags provided through RecoveryCatalogSettingsInfo object.
   * 
   * @param repConn
   * @param rcsInfo
   * @throws java.sql.SQLException
   * @return Returns true if the recovery catalog settings were saved successfully.
   */
  public static boolean saveRecoveryCatalogSettings(Connection repConn, RecoveryCatalogSettingsInfo rcsInfo) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    boolean rcsSavedSuccessfully = false;

    try
    {
        EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
        // The connection passed in is replaced by the execution context's connection, so all the
        // statements below run on that connection whatever the caller passed.
        repConn = exeContext.getConnection();

      // First delete if requested.
      if (rcsInfo.isDeleteUserSettings())
      {
        // The RA configuration of the target is removed before the delete, the same step the
        // update branch takes. Deletion uses lastUpdatedBy as the EM user, so only that user's row
        // goes.
        RecUtils.deleteRaConfigInfo(repConn, rcsInfo.getTargetGuid());
        stmt = repConn.prepareStatement(DELETE_REC_CAT_SETTINGS);
        stmt.setString(1, rcsInfo.getTargetGuid());
        stmt.setString(2, rcsInfo.getLastUpdatedBy());
        stmt.executeUpdate();
        JDBCUtil.close(stmt);
        stmt = null;
      }


      // Second insert if requested.
      if (rcsInfo.isInsertSharedSettings() || rcsInfo.isInsertUserSettings())
      {
        // Insert and update are exclusive: when either insert flag is set, the update flags are
        // not looked at. The delete above can run together with either one.
        stmt = repConn.prepareStatement(INSERT_REC_CAT_SETTINGS);
        //check if we need to insert shared settings.
        if (rcsInfo.isInsertSharedSettings())
        {
          // Shared settings take priority: when both insert flags are set, only a shared row with
          // EM_USER '*' is inserted.
          stmt.setString(1, rcsInfo.isUseRcvCatShared() ? "YES" : "NO");
          stmt.setString(2, rcsInfo.getSelectedRecoveryCatalogShared());
          stmt.setString(3, "*");
        }
        else
        {
          //Create local settings.
          stmt.setString(1, rcsInfo.isUseRcvCatLocal() ? "YES" : "NO");
          stmt.setString(2, rcsInfo.getSelectedRecoveryCatalogLocal());
          stmt.setString(3, rcsInfo.getLastUpdatedBy());
        }

        stmt.setString(4, rcsInfo.getTargetGuid());
        stmt.setString(5, rcsInfo.getLastUpdatedBy());
        stmt.execute();
      }
      // Third update if requested.
      else if (rcsInfo.isUpdateSharedSettings() || rcsInfo.isUpdateUserSettings())
      {
        // The RA configuration is deleted before the update, and the update also clears
        // RA_CONFIG_INFO_GUID on the row.
        RecUtils.deleteRaConfigInfo(repConn, rcsInfo.getTargetGuid());
        stmt = repConn.prepareStatement(UPDATE_REC_CAT_SETTINGS);
        // Check if we need to update the shared settings.
        if(rcsInfo.isUpdateSharedSettings())
        {
	        stmt.setString(1, rcsInfo.isUseRcvCatShared() ? "YES" : "NO");
	        stmt.setString(2, rcsInfo.getSelectedRecoveryCatalogShared());
	        stmt.setString(3, rcsInfo.getLastUpdatedBy());
	        // Parameter 3 is UPDATED_BY and parameter 4 picks the row by EM_USER; for shared
	        // settings that is the '*' row.
	        stmt.setString(4, "*");
        }
        else
        {
        	//Update to local values.
        	stmt.setString(1, rcsInfo.isUseRcvCatLocal() ? "YES" : "NO");
	        stmt.setString(2, rcsInfo.getSelectedRecoveryCatalogLocal());
	        stmt.setString(3, rcsInfo.getLastUpdatedBy());
	        // For local settings the same user name both records the change and selects the user's
	        // own row.
	        stmt.setString(4, rcsInfo.getLastUpdatedBy());
        }
        
        stmt.setString(5, rcsInfo.getTargetGuid());
        stmt.executeUpdate();
      }
    }
    catch (SQLException e)
    {
      m_logger.log(LevelWrapper.ERROR, "RecoveryCatalogSettingsUtil.saveRecoveryCatalogSettings() SQLException: ", e);
      try
      {
        // The rollback undoes any earlier delete or insert on this connection before the exception
        // goes up; no commit is issued anywhere in this method.
        repConn.rollback();
      }
      catch (SQLException s)
      {
        m_logger.log(LevelWrapper.ERROR, "RecoveryCatalogSettingsUtil.saveRecoveryCatlogSettings - Roll back SQLException: ", e);
        throw e;
      }
      throw e;
    }
    finally
    {

      rcsSavedSuccessfully = true;
      JDBCUtil.close(stmt, rs);
    }
    // Reaching this return means no SQLException was thrown, so the method returns true; failures
    // surface as the rethrown exception.
    return rcsSavedSuccessfully;
  }


    
  /**
   * Registers the target with the chosen recovery catalog and saves the settings, in a set order:
   * resolve the catalog, reject a catalog that is the target or one of its pluggable databases,
   * build the bean, save through CatalogController, write the settings row, then grant privileges.
   * Both connections are cast to EMConnection, so callers must pass EMConnection instances.
   */
  protected static boolean doRegisterDatabase(Connection   emRepoConn, Connection targetConn,
                                              RecoveryCatalogSettingsInfo rcsInfo, ResourceBundle catalogBundle) throws
    ServletException, IOException, EMCredentialException, SQLException ,PDBException,
    Exception
  {
        
    String rcsGuId = null;
    VpcCatalogInfo vpcCatalogInfo = null;
    
    //get the selected user catalog info object.  
    //It is required to get the credential ref and stuff like catalog connect string version when
    //necessary for registration.
    vpcCatalogInfo = RecoveryCatalogSettingsUtil.getVPCCatalogInfo(emRepoConn, rcsInfo);
    
    // The same-database check applies only to managed catalogs; an unmanaged catalog has an empty
    // target GUID.
    if((vpcCatalogInfo != null) && (! LangUtil.isEmpty(vpcCatalogInfo.getTargetGuid())))
    {
      String catTargGuid = vpcCatalogInfo.getTargetGuid();
      // Compares the target being registered with the catalog's own target, including the
      // pluggable databases of the target.
      boolean isSame    = isRCSameAsTarget(emRepoConn, rcsInfo.getTargetGuid(), catTargGuid, catalogBundle);
      
      if(isSame)
      {
        throw new Exception(catalogBundle.getString("SAME_DB_AS_RC_ERROR"));
      }
    }

    
    // The bean carries the chosen catalog, credential references and keep time into the
    // controller.
    CatalogBean catalogBean = RecoveryCatalogSettingsUtil.populateBean((EMConnection)targetConn, (EMConnection)emRepoConn,
                                                                       vpcCatalogInfo, rcsInfo);
    boolean rcsSavedSuccessfully = false;

    
    CatalogController catalogController = new CatalogController();            
    // The controller runs before the repository row is written, so a failure there leaves the
    // saved settings unchanged.
    catalogController.onSaveSettingsJet(catalogBean, (EMConnection)emRepoConn,
                                       (EMConnection)targetConn);
    // Saves on the execution context's connection, not necessarily emRepoConn; see
    // saveRecoveryCatalogSettings.
    rcsSavedSuccessfully = RecoveryCatalogSettingsUtil.saveRecoveryCatalogSettings(emRepoConn, rcsInfo);    
    
    //Grant the view target and get credential for the same to the grantee if 
    //the grantees are provided
    if (rcsSavedSuccessfully && rcsInfo != null && (!rcsInfo.isOverrideSharedSettings())
        && rcsInfo.isUseRcvCatShared())
    {
      // Grants are made only for shared settings that are not overridden locally.
      String granteeUserNames = rcsInfo.getGranteeUserNames();        
      if(granteeUserNames != null && granteeUserNames.length() > 0)
      {
        String granteeNamesStrArr[] = null;
        if(granteeUserNames.contains(","))
        {
          // Names are split on commas and not trimmed, so "u1, u2" yields "u1" and " u2" with a
          // leading space.
          granteeNamesStrArr = granteeUserNames.split(",");
        } 
        else
        { 
          granteeNamesStrArr = new String[]{granteeUserNames};
        }
        
        // Each grantee receives view access to the catalog's target, when the catalog has one, and
        // access to the catalog credential.
        for(String granteeName: granteeNamesStrArr)
        {
          if((vpcCatalogInfo != null) && (vpcCatalogInfo.getTargetGuid() != null))
          {
              RecoveryCatalogSettingsUtil.grantCredential(emRepoConn, granteeName, "VIEW_TARGET", vpcCatalogInfo.getTargetGuid());
          }
          // The credential grant reads vpcCatalogInfo outside the null check above, so a shared
          // catalog must have been resolved by this point. grantCredential rejects a null
          // credential GUID with IllegalArgumentException, and older-style rows carry an empty
          // one.
          RecoveryCatalogSettingsUtil.grantCredential(emRepoConn, granteeName, "GET_CREDENTIAL", vpcCatalogInfo.getRcCredsGUID());
        }
      }
    }
    return rcsSavedSuccessfully;
  }
  
  
  /**
   * Returns true when the catalog is the target itself or is a pluggable database of the target.
   * Example: target CDB1 and a catalog of type oracle_pdb named PDB2 give true when CDB1 lists a
   * pluggable database named PDB2, compared without regard to case. Any PDB lookup error is
   * rethrown as a PDBException with the bundle's RC_IN_PDB_ERROR message.
   */
  protected static boolean isRCSameAsTarget(Connection repConn, String targetGuid,
                                    String catalogGuid, ResourceBundle catalogBundle)
          throws PDBException
  {     
    // Equal GUIDs, compared without regard to case, mean the catalog lives in the target database.
    if(targetGuid.equalsIgnoreCase(catalogGuid)){
          return true;
      }
      
      //Get details of target and catalog for Recovery catalog as the catalog guid 
      // does not equal the target guid 
      try
      {
          Map<String, List<String>> tgtDetails =
                  RecUtils.getTargetNameTargetTypeFromMgmtTargets(repConn,
                                                                  Arrays.asList(targetGuid,
                                                                                catalogGuid));
          
          
          // Each map value lists the target name at index 0 and the type at index 1. Both GUIDs
          // must appear in the map, otherwise the get returns null and the call fails.
          if (!tgtDetails.get(catalogGuid).get(1).equalsIgnoreCase("oracle_pdb")) {
              return false;
          }
          
            List<String> cdbDetails     = tgtDetails.get(targetGuid);
            // The registered target's name and type are used to list its pluggable databases; a
            // null list means no match.
            List<PluggableDB> pdbs = TargetUtils.getPluggableDBs(cdbDetails.get(0), cdbDetails.get(1));
      

            if(pdbs!=null){
                for(PluggableDB pdb : pdbs){
                    if(pdb.getTargetName().equalsIgnoreCase(tgtDetails.get(catalogGuid).get(0))){
                        return true;
                     }  
                }
            }
      }
      catch(PDBException e)
      {
          m_logger.severe("RecoveryCatalogSettingsUtil.isRCSameAsTarget: Error occurred while trying to check whether the target database is being registered with its own PDB recovery catalog.",
                         e);
          // The message comes from the bundle, so the bundle must hold the RC_IN_PDB_ERROR key.
          throw new PDBException(catalogBundle.getString("RC_IN_PDB_ERROR"));
      }
      return false;
  }


  
 
  
  
  /**
   * Builds a reference to a named credential owned by emUser; the last two factory arguments are
   * passed as null.
   */
  public static EMCredentialReference retrieveNamedCreds(String credName, String emUser) throws
    EMCredentialException
  {

    EMCredentialReference credRef = null;

    credRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(emUser, credName, null, null);

    return credRef;
  }
  
  
  /**
   * Reads the DBPassword attribute of the referenced credential. Returns null when the reference
   * yields no credential; the reference itself must not be null.
   */
  public static String getDBPassword(EMCredentialReference credRef) throws EMCredentialException
    {
        String password = null;
        
        EMCredential emCred = credRef.getCredential();
        if(emCred !=null)
        {
          password =  new String(emCred.getAttributeValue("DBPassword"));        
        }
        return password;
    }
  
  
    /**
     * Wrapper for refercing the DBCredRef of target from the bean. 
     * Returns null in case of failure instead of exception - to fall back on DB credentials for the target.
     * @param targetName
     * @param targetType
     * @return
     */
    public static EMCredentialReference getDBCredRef(String targetName, String targetType)
  {
    EMCredentialReference dbCredRef = null;
    try
    {      
      EMSecurityContext secContext = EMSecurityContext.getSecurityContext();
      // No security context or no target connection makes the method return null, and callers fall
      // back on other database credentials.
      if (secContext == null)
      {
                return null;
      }
      EMTargetConnection targetConn = secContext.getTargetConnection(targetName, targetType);
      if (targetConn == null)
      {
                return null;
      }

      // The target connection is cast to DBMetaConnection; a connection of another type throws
      // ClassCastException, which the catch below turns into a logged error.
      DBMetaConnection metaConn = (DBMetaConnection)targetConn;
      dbCredRef =  metaConn.getCredentialReference();      
      if (dbCredRef instanceof  EMCredentialReferenceForCredSet)
      {
            //set the target name and target type as a foolproof mechanism.
            //0r else the DB creds may mot be found
            EMCredentialReferenceForCredSet refset = (EMCredentialReferenceForCredSet)dbCredRef;
            // Set-type references have the target name and type set explicitly so the database
            // credential can be resolved for this target.
            refset.setTargetName(targetName, targetType);          
      }
    }
    catch (Exception e)
    {
        //log an error message but do not throw any exception.
        m_logger.log(LevelWrapper.ERROR, "RecoveryCatalogSettingsUtil.getDBCredRef() exception : ", e);
    }
    // After a caught exception the value is whatever was assigned before the failure, so it may be
    // null or a reference.
    return dbCredRef;
  }    

  
  
    
  /**
   * Builds a CatalogBean from the chosen settings. initialize runs once the target, type, user
   * name and an empty TNS descriptor are set, and the catalog info is then read from the bean.
   * When vpcCatalogInfo is null the catalog details and credential reference are not set.
   */
  public static CatalogBean populateBean(EMConnection targetConn,
                                         EMConnection emRepoConn,                                      
                                         VpcCatalogInfo vpcCatalogInfo,
                                         RecoveryCatalogSettingsInfo rcsInfo)
  {
      String targetName = rcsInfo.getTargetName();
      String targetType = rcsInfo.getTargetType();
      
      // The catalog is used when the shared choice applies and is not overridden, or the local
      // choice applies and is overridden. Example: shared on, override off gives true; shared on,
      // override on, local off gives false.
      boolean useRC = ((rcsInfo.isUseRcvCatShared() && !rcsInfo.isOverrideSharedSettings())
          || (rcsInfo.isUseRcvCatLocal() && rcsInfo.isOverrideSharedSettings()));      
      boolean useControlfile = ((rcsInfo.isUseCFShared() && !rcsInfo.isOverrideSharedSettings())
      || (rcsInfo.isUseCFLocal() && rcsInfo.isOverrideSharedSettings()));
      
      CatalogBean catalogBean = new CatalogBean();
      catalogBean.setJetPageRequest(true);
      catalogBean.setTargetName(targetName);
      catalogBean.setTargetType(targetType);
      catalogBean.setEMUserName(rcsInfo.getLastUpdatedBy());
      catalogBean.setTNSDescriptor("");
      catalogBean.initialize(targetConn, emRepoConn, targetName, targetType);
      catalogBean.setUseRC(useRC);      
      
      CatalogInfo catalogInfo = catalogBean.getCatalogInfo();
      
      // The catalog's user, password, connect string, GUIDs, name and types go into the bean's
      // catalog info together with useRC.
      if(vpcCatalogInfo != null)
      {
        catalogBean.setRCCredRef(vpcCatalogInfo.getVpcCredRef());
        catalogInfo.initRCInfo(useRC, vpcCatalogInfo.getRcvcatUsername() ,
                               vpcCatalogInfo.getRcvcatPassword(), vpcCatalogInfo.getRcvcatConnectStr(),
                               vpcCatalogInfo.getRcvcatGuid(), vpcCatalogInfo.getTargetGuid(),
                               vpcCatalogInfo.getDatabaseName(), vpcCatalogInfo.getTargetType(),                               
                               vpcCatalogInfo.getTargetTypeDisplayName(),
                               vpcCatalogInfo.getRcCredsGUID(), catalogBean.getCommonMsgBundle());
      }
      
      catalogBean.setOMSPerlPath(rcsInfo.getOmsPerlPath());
      catalogBean.setDBCredRef(rcsInfo.getDbCredRef());
      catalogBean.setHostCredRef(rcsInfo.getHostCredRef());
      
      catalogBean.setEMUserName(rcsInfo.getLastUpdatedBy());

      catalogBean.setIsStandbyInMount(rcsInfo.getIsPhysicalStandbyInMount());
      catalogBean.setPrmyDetails(rcsInfo.getPrmyDetails());
      // set rman records keep time         
      if (useControlfile)
        catalogBean.setRmanRecords(rcsInfo.isUseCFShared() ? rcsInfo.getCfRecordKeepTimeShared() : rcsInfo.getCfRecordKeepTimeLocal());
      
      // The keep time is set only when the control file choice applies, and is picked by
      // isUseCFShared alone: when it is true the shared value is used, otherwise the local one.
      return catalogBean;
  }
  
    /**
     * Just a wrapper for the host test credential object's testCredential method.
     * @param hostCredRef
     * @return
     */
    public static boolean testHostCredentials(EMCredentialReference hostCredRef, String target, String type) throws Exception
  {
    EMTestResult result = null;
    String host = null;
    TestHostCredential hostTestCred = new TestHostCredential();    

    // The credential is tested against the target's host, which is looked up by target name and
    // type.
    TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(target, type);

    host = tgtInst.getHost();
    
    EMCredential hostCred = null;
    // A credential set needs the target name and type to pick the actual credential; a single
    // reference gives it directly.
    if(hostCredRef.getCredReferenceType() ==  EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
    {
      EMCredentialReferenceForCredSet hostCredSet = (EMCredentialReferenceForCredSet) hostCredRef;
      hostCred = hostCredSet.getCredential(target, type);
    }
    else
    {
      hostCred = hostCredRef.getCredential();
    }          
    
    result = hostTestCred.testCredential(host, "host", hostCred);
    // A non-zero exit code means the test failed; the error text is logged at info level and false
    // is returned.
    if (result.getExitCode() != 0)
    {
      String str = result.getError();
      m_logger.info(str);
      return false;
    }
    
    return true;
  }   
  
   

   /**
    * Grants a view target priviledge to grantee for th egiven gudi in the arguments.
    * @param conn
    * @param grantee 
    * @param privname The priviledge name (VIEW_TARGET or GET_CREDENTIAL
    * @param guid The credential key/target guid for which privs are to be granted.
    * @throws oracle.sysman.emSDK.core.sec.credstore.EMCredentialException
    */
    protected static void grantCredential(Connection conn, String grantee, String privname, String guid) throws
    EMCredentialException
    {
      // Any null argument throws IllegalArgumentException, which is unchecked and not the declared
      // EMCredentialException.
      if (conn == null || grantee == null || privname == null || guid == null)
      {
        throw new IllegalArgumentException("Invalid Args. conn: " + conn + " grantee: " + grantee + " privname: " +
                                           privname + " guid:" + guid);
      }
      m_logger.fine("Entry: grantee:" + grantee + "prviname:" + privname + "guid:" + guid);
  
      CallableStatement cstmt = null;
  
      try
      {
        // The PL/SQL block takes the grantee, the privilege name and the GUID; HEXTORAW needs the
        // GUID as a hex string.
        String sql =  "BEGIN GC_USER.GRANT_PRIV" + "(?, ?, HEXTORAW(?)); END;";
        
        m_logger.fine("SQL =" + sql + " grantee=" + grantee + "priv = " + privname + "guid = " + guid);
        cstmt = conn.prepareCall(sql);
        cstmt.setString(1, grantee);
        cstmt.setString(2, privname);
        cstmt.setString(3, guid);
        cstmt.execute();
  
        
        m_logger.fine("Granted priviledge: " + privname + "by user:" + grantee + 
                      " for credential guid:" + guid);          
      }
      catch (SQLException sqle)
      {
        m_logger.log(LevelWrapper.ERROR, sqle.getMessage(), sqle);
        throw new EMCredentialException(EMCredentialException.ErrorCode.SQLError, sqle.getMessage(), sqle);
      }
       finally
      {
        JDBCUtil.close(cstmt);
        m_logger.fine("Exit: grantee:" + grantee + "prviname:" + privname + "guid:" + guid);
      }
    }

    
    /**
     * Returns a list of em users and private roles, except the given user,
     * whose names match the filter.
     * @param conn
     * @param filterName search filter, '*' is used as wildcard.
     * @param userName the user to be excluded.
     * @param targetGuid
     * @param credGuid
     * @return List of EMUser infos
     * @throws Exception
     */
    public static List<EmUserInfo> getEMUserNames(Connection conn, String filterName, String userName, String  targetGuid,
                                                  String credGuid) throws Exception
    {                
        List<EmUserInfo> emUserNameList = new ArrayList<EmUserInfo>();
        List<EMUserRolePrincipal> principals = new ArrayList<EMUserRolePrincipal>();
        List<EMPrincipalTypeInfo> grantees = new ArrayList<EMPrincipalTypeInfo>();
        List<EMUserRolePrincipal> excludedPrincipals = new ArrayList<EMUserRolePrincipal>();   
      try 
        {
          grantees.add(EMPrincipalTypeInfo.PRIVATE_ROLE);
          grantees.add(EMPrincipalTypeInfo.USER);
          // The calling user is excluded from the results by passing a user principal with that
          // name.
          excludedPrincipals.add(EMUserRoleObjectFactory.createUserPrincipal(userName, "", EMPrincipalType.USER));
          EMUserRoleService service = EMSecurityContext.getSecurityContext().getUserRoleService();          
          // Both private roles and users are fetched, then filtered by name below.
          List<EMUserRolePrincipal> allPrincipals = service.getPrincipals(grantees , "", "",excludedPrincipals,
                                                                                            true);
          
          // EMUserRoleService API does not support searching by names, so the search is done on the java layer.
          // The search type can be one of these.
        // 1. CONTAINS   : A contains search (substring match).
        // 2. STARTS_WITH: A beginning with search.
        // 3. ENDS_WITH  : A ending with search.
        // 4. LIKE       : An SQL LIKE search using % as wildcard.
          String searchStr = filterName;
          // A null filter becomes empty, which matches every name as a CONTAINS search.
          if(searchStr == null)
              searchStr = "";
          
          // The '*' wildcard of the caller is mapped to '%' so that getSearchType and
          // isMatchedSearch handle one wildcard character.
          if(searchStr != null)
              searchStr = searchStr.replace('*', '%');
          
          // The search type is worked out once for the whole filter and used for every principal.
          SearchType searchType = getSearchType(searchStr);
          
          if(allPrincipals != null)
          {
            Iterator i = allPrincipals.iterator();
            while (i.hasNext())
            {
              EMUserRolePrincipal principal = (EMUserRolePrincipal)i.next();
              // Matching ignores case; each match is returned as an EmUserInfo with name, an empty
              // second value, principal type name and description.
              if(isMatchedSearch(principal.getPrincipalName(), searchStr, searchType))
              {
                  principals.add(principal);                  
                    EmUserInfo emUserInfo =
                    new EmUserInfo(principal.getPrincipalName(),
                              "", principal.getPrincipalType().name(),
                              principal.getPrincipalDescription());
                    emUserNameList.add(emUserInfo);
                }             
      }
          }
          
          return emUserNameList;
      }
      catch (Exception e)
      {          
            m_logger.log(LevelWrapper.ERROR, e.getMessage(), e);
            throw e;
      }
    }

     
     /**
      * Utility method that returns the vpc catalog info for the selected user for an existing user
      * or the local user roles.
      * @param emRepoConn
      * @param rcsInfo
      * @return
      * @throws java.sql.SQLException
      * @throws EMCredentialException
      */
     public static VpcCatalogInfo getVPCCatalogInfo (Connection  emRepoConn , RecoveryCatalogSettingsInfo rcsInfo) throws SQLException,
        EMCredentialException
    {
        String rcsGuId = null;        
        VpcCatalogInfo vpcCatalogInfo = null;

        // The shared catalog applies only when it is selected and not overridden; the local one
        // only when it is selected and overridden. Any other mix gives null.
        if (rcsInfo.isUseRcvCatShared() && !rcsInfo.isOverrideSharedSettings())
        {
          rcsGuId = rcsInfo.getSelectedRecoveryCatalogShared();          
        }
        else if (rcsInfo.isUseRcvCatLocal() && rcsInfo.isOverrideSharedSettings())
        {
          rcsGuId = rcsInfo.getSelectedRecoveryCatalogLocal();
        }

        // The full lookup, with credential reference and password, runs only when a catalog GUID
        // was chosen.
        if (rcsGuId != null)
        {
          vpcCatalogInfo = RecoveryCatalogSettingsUtil.getVpcRecoveryCatalogInfo(emRepoConn, rcsGuId);
        }

        return vpcCatalogInfo;
    }
    
    

    /**
     * True when the owner of the credential key is "<SYSTEM>", ignoring case. A credential lookup
     * error is logged and gives false. The conn argument is not used in the lookup.
     */
    public static boolean isCredSystemOwned(Connection conn, String credGuid)
    {
        boolean result = false;
        try
        {
            EMCredentialKey emCredKey = EMCredentialUtil.getEMCredentialKey(credGuid);
            if (emCredKey.getOwner().equalsIgnoreCase("<SYSTEM>"))
            {
                result = true;
            }
        }
        catch (EMCredentialException e)
        {
            m_logger.log(LevelWrapper.ERROR, "RecoveryCatalogSettingsUtil.isCredSystemOwned() EMCredentialException: ", e);
        }  
        return result;
    }
    
    /**
     * Asks the authorization service of the current security context whether the user holds the
     * given privilege on the credential GUID.
     */
    public static final boolean checkCredsPrivs(String credGuid, String privilege)
    {
        EMSecurityContext sc = EMSecurityContext.getSecurityContext();
        EMAuthzService authzSvc = sc.getEMAuthzService(); 
        CredentialPermission credPerm = new CredentialPermission(credGuid, privilege);
        // Check for the given credential privilege
        if(authzSvc.checkEMPermission(credPerm))
        {
            return true;
        }
        else 
            return false;
    }
    
    
    /**
     * Returns the list of catalog owner names for the selected target.
     * @param conn handle to repository database connection
     * @param catalogName catalog name selected from the combo box
     * @return Recovery catalog owner's details
     */
    public static List<oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo> getManagedCatalogUsers (EMConnection conn, String catalogName) throws SQLException
    {
      PreparedStatement stmt = null;
      ResultSet rs = null;
      List<oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo> vpcCatalogList = new ArrayList<oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo>();
      String[] catalog = new String[MAX_INDEX];
  String rcConnStr = null;
      try
      {
        // A name with a colon is the host:port:sid form built for unmanaged catalogs; any other
        // name is treated as a managed target name.
        if(catalogName != null && catalogName.indexOf(":") > -1)
        {
          stmt = conn.prepareStatement(GET_UNMANAGED_CATALOG_OWNERS);
          String host = catalogName.substring(0, catalogName.indexOf(":"));
          String port = catalogName.substring(catalogName.indexOf(":")+1, catalogName.lastIndexOf(":"));
          String sid = catalogName.substring(catalogName.lastIndexOf(":")+1, catalogName.length());
          // The name must hold two colons: with one, the port substring starts past its end and
          // throws. Example: h1:1521:orcl gives host h1, port 1521 and SID orcl.
          String catalogConnDesc = DBParamsObject.getTNSDescriptor(host, port, sid, "TCP");
    stmt.setString(1, catalogConnDesc);          
          //Get tns descriptor for rac too.
          catalogConnDesc = DBParamsObject.getTNSDescriptorForRac(host, port, sid);
          // The RAC-form descriptor is bound as the second value, so a catalog stored under either
          // descriptor form is found.
          stmt.setString(2, catalogConnDesc);
    rs = stmt.executeQuery();
        }
        else
        {
          // Managed catalogs are found by the target name of their database.
          stmt = conn.prepareStatement(GET_MANAGED_CATALOG_OWNERS);          
          stmt.setString(1, catalogName);          
          rs = stmt.executeQuery();
        }
        // Only the username and GUID slots are filled for each owner; the other slots stay null.
        while (rs.next())
        {
          catalog[USER_INDEX] = rs.getString("rcvcat_username");          
          catalog[GUID_INDEX] = rs.getString("rcvcat_guid");
          oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo vpcInfo =new oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo(catalog);
          vpcCatalogList.add(vpcInfo);
        } 
      }
      catch (SQLException e)
      {
        m_logger.log(LevelWrapper.ERROR,
                                      "RecoveryCatalogSettingsUtil : getManagedCatalogUsers() - SQLException while getting host creds : ",
                                      e);
        throw e;
      }
      finally
      { 
        JDBCUtil.close(stmt, rs);
      }
      return vpcCatalogList;
    }
    
    
    
    /**
     * Tests a name against a '%' pattern without regard to case, using the type from
     * getSearchType. Both name and pattern must be non-null.
     */
    public static boolean isMatchedSearch(String name, String searchStr, SearchType searchType)
    {
        boolean find = false;        
        // Both strings are uppercased, so the match ignores case.
        name = name.toUpperCase();
        searchStr = searchStr.toUpperCase();
        
        switch (searchType)
        {
        // The pattern ends with its only '%'; for example "AB%" matches any name starting with
        // "AB", and "%" alone matches every name.
        case STARTS_WITH:
            //Remove the trailing % 
            if(name.startsWith(searchStr.substring(0, searchStr.length()-1)))
            {
                find = true;
            }
            break;
        // The pattern starts with its only '%'; for example "%AB" matches names ending in "AB".
        case ENDS_WITH:
            //Remove the leading %.
            if(name.endsWith(searchStr.substring(1)))
            {
                find = true;
            }
            break;
        // No wildcard: a plain substring test; an empty pattern matches every name.
        case CONTAINS:
            if(name.indexOf(searchStr) >= 0)
            {
                find = true;
        }
            break;
        // Parts between '%' signs must appear in order without overlap. The first part must open
        // the name and, when the pattern does not end in '%', the last part must close it.
        case LIKE :
        default :
            //%OB%.  Where searchStr is not either startswith or ednswith.
            String[] searchStrSplit  = searchStr.split("%");
            
            boolean searchVal = true;
            // split drops trailing empty parts, so "%OB%" gives "" and "OB". The empty first part
            // matches any start, and "BOBBY" matches when "OB" is found at index 1.
            if(name.startsWith(searchStrSplit[0]))
            {
                int index = 0;
                for(int j = 0; j < searchStrSplit.length; j++)
                {
                    if(j == searchStrSplit.length - 1 && !searchStr.endsWith("%"))
                    {
                        // The last part must close the name.
                        int lastStart = name.length() - searchStrSplit[j].length();
                        index = (lastStart >= index && name.endsWith(searchStrSplit[j])) ? lastStart : -1;
                    }
                    else
                    {
                        // Searching starts just after the previous part, so "A%B" matches "AXB"
                        // but not "ABXA", whose end is not "B".
                        index = name.indexOf(searchStrSplit[j], index);
                    }
                
                    if(index <0)
                    {
                        searchVal = false;
                        break;
                    }                    
                    
                    // The next search starts just after the part that was found.
                    index += searchStrSplit[j].length();
                }
                if(searchVal)
                    find = true;
            }
            break;
        }    
        
        if(find)
        {
            m_logger.log(LevelWrapper.DEBUG, String.format("Matched. Input Name : %s, SearchToken : %s, SearchType : %s", name, searchStr, searchType));
        }
        else 
        {
            m_logger.log(LevelWrapper.DEBUG, String.format("Unmatched. Input Name : %s, SearchToken : %s, SearchType : %s", name, searchStr, searchType));
        }
        return find;        
    }
    
    
    
    /**
     * Picks the search type from the position and count of '%' in the token. Examples: "ab" gives
     * CONTAINS, "a%b%" gives LIKE, "ab%" gives STARTS_WITH, "%ab" gives ENDS_WITH and "a%b" gives
     * LIKE. The token must be non-null.
     */
    public static SearchType getSearchType(String searchToken)
    {
        SearchType searchType = null;

        //Check for different contains case.
        if(searchToken.indexOf("%")< 0)
        {
            searchType =  SearchType.CONTAINS;
        }              //check for like case.
        else if(searchToken.indexOf("%") != searchToken.lastIndexOf("%"))
        {
            // Two or more '%' always mean LIKE, even when one is at the start or end.
            searchType = SearchType.LIKE;
        }      //check for starts with case.
        else if(searchToken.endsWith("%"))
        {
            searchType = SearchType.STARTS_WITH;
        }    //check for ends with case.
        else if(searchToken.startsWith("%"))
        {
            searchType =  SearchType.ENDS_WITH;
        } else {
            //Single % in the middle, such as a%b.
            searchType = SearchType.LIKE;
        }
        
        m_logger.log(LevelWrapper.DEBUG, "Search Type : " + searchType + " for search Token : " + searchToken);
        return searchType;                
    }
    
    /**
     * Kinds of wildcard search that getSearchType selects and isMatchedSearch applies.
     */
    public static enum SearchType 
    {
        CONTAINS,
        STARTS_WITH,
        ENDS_WITH,
        LIKE
    };  
    
    
  /**
   * This LinkedList extension is used to keep the base catalog and the attached VPC catalogs next to each other
   * in the final list.
   * 
   */
  public static class MyLinkedList extends LinkedList
  {
   
    /**
     * Puts the element just after the given position by copying the list into a new one with the
     * element added, then refilling this list. Example: [A, B, C] with index 0 becomes [A, X, B,
     * C]. An index at or past size makes get throw.
     */
    public void insertAfter(int index, Object element)
    {
      LinkedList newList = new LinkedList();

      for (int i = 0; i <= index; i++)
      {
        newList.add(get(i));
      }

      newList.add(element);

      for (int i = index+1; i < size(); i++)
      {
        newList.add(get(i));
      }

      this.clear();

      this.addAll(newList);
    }
  }

  
}
