package oracle.sysman.ssa.common.model.util;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class SsaCommonUtil
{
  private static final Logger logger = Logger.getLogger(SsaCommonUtil.class);
  /*
   * Fetches target properties : DB_CHAR_SET, NAT_CHAR_SET from profile id
   */
  public static Map<String, String> fetchCharSetDetails(Connection conn, String strProfileUrn) throws Exception
  {
    if(isNullOrEmpty(strProfileUrn))
    {
      throw new Exception("Profile URN string null or empty.");
    }
    
    Map<String, String> charSetMap = new HashMap<String, String>();
    SsaSwlibManager swlibManager = new SsaSwlibManager();
    // The provisioning context is set before the component manager is used, and the manager
    // created here is not read again afterwards.
    swlibManager.setProvisionContext(conn, EMExecutionContext.getExecutionContext().getEMUser());
    
    ComponentManager cmptMgr = ComponentManagerFactory.getInstance().getComponentManager();
    URN profileUrn = URN.fromString(strProfileUrn);
    Component comp = cmptMgr.getComponent(profileUrn);
    PropertyGetter propGetter = comp.getConfigurationProperties();
    
    String dbCharSet = (String) propGetter.get("DB_CHAR_SET");
    String natCharSet = (String) propGetter.get("NAT_CHAR_SET");
    
    String targetGuid = null;
    //If character set values are not present in profile, then we fetch the values from ECM repository
    if(isNullOrEmpty(dbCharSet) || isNullOrEmpty(natCharSet))
    {
      EntityPropertyType type = cmptMgr.getComponent(profileUrn).getEntityPropertyDictionary().getType("TARGET_GUID");
      if(type != null)
      {
        // When the profile has no TARGET_GUID property, targetGuid stays null and
        // fetchCharSetDetailsFromRepos throws its "Target GUID null or empty" exception.
        targetGuid = (String) type.getInitialValue();
      }
      charSetMap = fetchCharSetDetailsFromRepos(conn, targetGuid);
    }
    else
    {
      charSetMap.put("DB_CHAR_SET", dbCharSet);
      charSetMap.put("NAT_CHAR_SET", natCharSet);
    }
    return charSetMap;
  }
  
  public static Map<String, String> fetchCharSetDetailsFromRepos(Connection conn, String targetGuid) throws Exception
  {
    if(isNullOrEmpty(targetGuid))
    {
      throw new Exception("Target GUID null or empty.");
    }
    Map<String, String> charSetMap = new HashMap<String, String>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sqlQuery =
      "select dbinfo.CHARACTERSET, dbinfo.NATIONAL_CHARACTERSET from MGMT$DB_DBNINSTANCEINFO dbinfo, " + "mgmt_targets mtgt where upper(dbinfo.GLOBAL_NAME) = upper(mtgt.target_name) and mtgt.target_guid=?";
    try
    {
      stmt = conn.prepareStatement(sqlQuery);
      stmt.clearParameters();
      stmt.setString(1, targetGuid);
      rs = stmt.executeQuery();
      // When the join matches several rows, each row overwrites the previous one, so the map holds
      // the last row's values. When nothing matches, the map is empty rather than null.
      while(rs.next())
      {
        charSetMap.put("DB_CHAR_SET", rs.getString(1));
        charSetMap.put("NAT_CHAR_SET", rs.getString(2));
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return charSetMap;
  }
  
  public static Map<String, String> getDatabasesForListener(List<String> lsnrTargetGuidList)
    throws SQLException, TargetException
  {
    Map<String, String> dbTargets = new HashMap<String, String>();
    PreparedStatement stmt = null;
    ResultSet rset = null;
    EMConnection reposConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
    try
    {
      // A null list throws NullPointerException, and an empty list returns an empty map.
      for(String lsnrId : lsnrTargetGuidList)
      {
        // A new statement is prepared for every listener GUID, but only the last statement and
        // result set are closed in the finally block. Earlier ones are replaced without being
        // closed.
        stmt =
          reposConn.prepareStatement("SELECT SOURCE_ME_GUID  FROM GC$ASSOC_INSTANCES  WHERE DEST_ME_GUID = hextoraw(?)" +
                                     "  AND ASSOC_TYPE = 'exposed_by'");
        stmt.clearParameters();
        stmt.setString(1, lsnrId);
        rset = stmt.executeQuery();
        while(rset.next())
        {
          TargetInstance inst = getTargetInstance(rset.getString(1));
          // The key is the target name, so a database exposed by several listeners appears once.
          // If two targets share a name, the later target's type overwrites the earlier one.
          dbTargets.put(inst.getName(), inst.getType());
        }
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return dbTargets;
  }
  
  public static int getAvailability(String targetName, String targetType) throws SQLException
  {
    // -1 is returned when no availability row matches. When several rows match, the last row's
    // status is returned.
    int availability = -1;
    EMSecurityContext.getSecurityContext();
    Connection conn = EMSecurityContext.getConnection();
    ResultSet rs = null;
    PreparedStatement pstmt = null;
    try
    {
      pstmt =
        conn.prepareStatement(" SELECT    avail.CURRENT_STATUS status" + "    FROM MGMT$TARGET tgt," +
                              "    MGMT_CURRENT_AVAILABILITY avail" + "  WHERE" + "    tgt.target_name = ?" + "    AND tgt.target_type = ?" +
                              "    AND avail.target_guid=tgt.target_guid");
      pstmt.clearParameters();
      pstmt.setString(1, targetName);
      pstmt.setString(2, targetType);
      rs = pstmt.executeQuery();
      if(rs != null)
      {
        while(rs.next())
        {
          availability = rs.getInt(1);
        }
      }
    }
    catch(SQLException e)
    {
      // The original SQLException is neither chained nor logged, so its cause and message are
      // lost.
      throw new SQLException("Exception occured while fetching availability");
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    return availability;
  }
  
  public static List<String> getAssocTargetName(String hostName, String targetType) throws TargetException
  {
    List<String> targetList = new ArrayList<String>();
    Collection<TargetInstance> tgtInstances = TargetManager.getInstance().getTargetsByType(targetType);
    if(tgtInstances == null || tgtInstances.size() == 0)
    {
      return targetList;
    }
    else
    {
      for(TargetInstance inst : tgtInstances)
      {
        // A TargetInstance with a null host throws NullPointerException. Host names are compared
        // without regard to case.
        if(inst.getHost().equalsIgnoreCase(hostName))
        {
          targetList.add(inst.getName());
        }
      }
      return targetList;
    }
  }
  
  public static boolean isExadataMachine(String hostName)
  {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      // prepareCall is used for a plain SELECT. On any SQLException the method logs it and returns
      // false, so "not Exadata" and "lookup failed" look the same to the caller.
      ps =
        conn.prepareCall("SELECT category_prop_3 FROM mgmt_targets WHERE target_name=? AND target_type='host'");
      ps.setString(1, hostName);
      rs = ps.executeQuery();
      while(rs.next())
      {
        if("InfinibandHost".equals(rs.getString(1)))
        {
          return true;
        }
      }
    }
    catch(SQLException e)
    {
      logger.severe("Error in checking if host is exadata machine." + e.toString(), e);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return false;
  }
  
  public static String getOracleHomeType(Connection conn, String oracleHometargetName) throws SQLException
  {
    String type = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    String queryForHome =
      "select property_value from mgmt$oh_clone_properties where property_name='CLUSTER_NODES' and TARGET_NAME=?";
    try
    {
      pStmt = conn.prepareStatement(queryForHome);
      pStmt.clearParameters();
      pStmt.setString(1, oracleHometargetName);
      rs = pStmt.executeQuery();
      while(rs.next())
      {
        String value = rs.getString(1);
        // A trimmed CLUSTER_NODES value of three characters or fewer is taken as a single-instance
        // home, anything longer as a cluster home. The same threshold appears in
        // getClusterMembersfromOracleHome, so changing one without the other makes the two methods
        // disagree. A null property_value throws NullPointerException here.
        if(value.trim().length() <= 3)
        {
          type = "oracle_database";
        } else
        {
          type = "rac_database";
        }
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
      pStmt = null;
    }
    return type;
  }
  
  public static String getClusterMembersfromOracleHome(Connection conn, String oracleHometargetName)
    throws SQLException
  {
    String clusterNodes = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    String queryForHome =
      "select property_value from mgmt$oh_clone_properties where property_name='CLUSTER_NODES' and TARGET_NAME=?";
    try
    {
      pStmt = conn.prepareStatement(queryForHome);
      pStmt.clearParameters();
      pStmt.setString(1, oracleHometargetName);
      rs = pStmt.executeQuery();
      while(rs.next())
      {
        String value = rs.getString(1);
        // Mirrors the three-character threshold in getOracleHomeType: only values longer than
        // three characters count as a cluster member list. Shorter values leave the result null,
        // and a null property_value throws NullPointerException.
        if(value.trim().length() > 3)
        {
          clusterNodes = value;
        }
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
      pStmt = null;
    }
    return clusterNodes;
  }
  
  public static String getDeleteRequestId(String createRequestId)
  {
    PreparedStatement pstmt = null;
    String delRequestId = null;
    ResultSet rs = null;
    String query =
      "select REQUEST_ID from GP_CFW_REQUESTS where PARENT_REQUEST_ID=? and ACTION_INTERNAL_NAME='DELETE'";

    try
    {
      // Returns null when the connection is missing or closed, when no DELETE request exists, or
      // when the query fails. When several DELETE children exist, the last row read wins.
      Connection conn = EMSecurityContext.getConnection();
      if(conn != null && !conn.isClosed())
      {
        pstmt = conn.prepareStatement(query);
        pstmt.setString(1, createRequestId);
        rs = pstmt.executeQuery();
        while(rs != null && rs.next())
        {
          delRequestId = rs.getString("REQUEST_ID");
        }
      }
    }
    catch(SQLException e)
    {
      logger.severe("Unable to fetch delete request id.", e);
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    return delRequestId;
  }
  
  public static boolean isHASTarget(Connection conn, String hostName) throws SQLException
  {
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT target_name FROM mgmt_targets WHERE host_name=?  AND target_type = 'has' ");
      pStmt.clearParameters();
      pStmt.setString(1, hostName);
      rs = pStmt.executeQuery();
      // Only the presence of a row matters, so one 'has' target on the host is enough to return
      // true.
      if(rs != null && rs.next())
      {
        return true;
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return false;
  }
  
  public static boolean isTargetStandByDb(Connection conn, String targetGuid) throws SQLException, TargetException
  {
    boolean isStandBy = false;
    TargetInstance tgtInst = getTargetInstance(targetGuid);
    // Any non-blank DataGuardStatus is treated as standby, whatever its value. The conn argument
    // is not used. A target that is not found makes tgtInst null here.
    String dataguardProperty = tgtInst.getProperty("DataGuardStatus");
    if(dataguardProperty != null && !dataguardProperty.trim().isEmpty())
    {
      isStandBy = true;
    }
    return isStandBy;
  }
  
  public static EMCredentialReference getCredentialReference(String credName, String targetName, String targetType, String credSetName) throws EMCredentialException, SQLException
  {
    EMCredentialReference o = null;
    String prefCredSetName = null;
    // A named credential takes precedence: the credential set name is considered only when
    // credName is null or empty.
    if(isNullOrEmpty(credName))
    {
      // Pref Creds
      prefCredSetName = credSetName;
    }
    if(!isNullOrEmpty(prefCredSetName))
    {
      // A preferred credential set needs a target type. Without one, null is returned and nothing
      // is saved.
      if(isNullOrEmpty(targetType))
      {
        return o;
      }
      EMCredentialReferenceForCredSet credRefForCredSet =
        EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, prefCredSetName, null, EMCredentialObjectFactory.createDefaultActivity());
      if(!isNullOrEmpty(targetName))
      {
        credRefForCredSet.setTargetName(targetName);
      }
      o=credRefForCredSet;
    }
    else if(!isNullOrEmpty(credName))
    {
      String sCredName = null;
      String sCredOwner = null;
      if(credName.indexOf(":") != -1)
      {
        // "name:owner" form. Text after a second colon is ignored, and input with nothing after
        // the colon may leave explodeString with fewer than two entries.
        List<String> credList = explodeString(credName, ":");
        sCredName = credList.get(0);
        sCredOwner = credList.get(1);
      }
      else
      {
        sCredName = credName;
        // Without an owner, the named credential is looked up under the current EM user.
        sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
      }
      o = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName, null, EMCredentialObjectFactory.createDefaultActivity());
    }
    if(null != o)
    {
      // Only a reference that was built is saved. When both credName and credSetName are empty,
      // null is returned and nothing is persisted.
      EMSecurityContext.getCredentialService().saveCredentialReference(EMSecurityContext.getConnection(), o);
    }
    return o;
  }
  
  public static EMCredentialReferenceForCredSet getCredInfo(String credName, String targetName, String targetType,
                                                            String credSetName) throws EMCredentialException,
                                                                                       SQLException
  {
    EMCredentialReferenceForCredSet credRefForCredSet = null;
    String prefCredSetName = null;
    // Unlike getCredentialReference, this method ignores named credentials, never saves the
    // reference, and returns null whenever credName is given.
    if(isNullOrEmpty(credName))
    {
      // Pref Creds
      prefCredSetName = credSetName;
    }
    if(!isNullOrEmpty(prefCredSetName))
    {
      if(isNullOrEmpty(targetType))
      {
        return credRefForCredSet;
      }
      credRefForCredSet =
          EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, prefCredSetName, null,
                                                                          EMCredentialObjectFactory.createDefaultActivity());
      if(!isNullOrEmpty(targetName))
      {
        credRefForCredSet.setTargetName(targetName);
      }
    }
    return credRefForCredSet;
  }
  
  /**
   *<p>
   * Fetches the preferred credential set of the given type for a target.</br>
   * <b>Input</b> : targetName- Name of the target.</br> credType-Preferred Credential Name</br> TargetType- Type of
   * target</br>
   *@return : EMCredential of the target, or null if it is not set or cannot be fetched
   */
  public  EMCredential getPrefCredSet(String credType, String targetName, String targetType)
  {
    logger.fine("CredsUtil.isPrefCredsSet: credType - " + credType + ", " +
                "targetName - " + targetName + ", targetType - " + targetType);

    // A null argument returns null without any lookup. Empty strings still go on to the lookup.
    if(targetName == null || credType == null || targetType == null)
      return null;

    HashMap<String, String> map = new HashMap<String, String>();
    EMCredential cred = null;
    try
    {
      // Create a credential extra info object to provide additional information
      EMCredsExtraInfo extraInfo =
        EMCredentialObjectFactory.createEMCredsExtraInfo(map);

      // Create an activity to provide additional information on why the caller
      // is trying to access the credential
      EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();

      // Obtain the EMCredentialReference for a particular credential identified by:
      // - preferred credential type
      // - the type of the target for which the preferred credential is to be
      //   retrieved
      EMCredentialReferenceForCredSet ref =
        EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType,
                                                                        credType,
                                                                        extraInfo,
                                                                        activity);

      // Override the "current" name of the target for which the credential has
      // been requested.
      ref.setTargetName(targetName);

      // Obtain the EMCredential using the returned EMCredentialReference
      cred = ref.getCredential();
    }
    catch(EMCredentialException e)
    {
      // A preference that is not set is logged separately from other errors. Either way null is
      // returned, so callers cannot tell the two cases apart.
      if(e.getErrorCode() == EMCredentialException.ErrorCode.PrefCredNoSet)
      {
        logger.fine("CredsUtil.isPrefCredsSet: " + "Preferred Credentials " +
                    credType + " is not set for targetName=" + targetName +
                    " and targetType=" + targetType);
      }
      else
      {
        logger.fine("CredsUtil.isPrefCredsSet: " +
                    "Error occured while fetching " + credType +
                    " preferred credentials. " + e.getMessage());
      }
    }
    catch(Throwable t)
    {
      logger.fine("CredsUtil.isPrefCredsSet: " +
                  "Error occured while fetching " + credType +
                  " preferred credentials. " + t.getMessage());
    }

    return cred;
  }
  
  public static EMCredentialReference getCredentials(String refHostCreds, String targetName, String targetType,
                                                     String credType)
  {
    EMCredentialReference credRef = null;
    try
    {
      // A null refHostCreds throws NullPointerException, because that is not caught here. The
      // literal "pref_creds" (any case) selects the credential set named by credType.
      if(refHostCreds.equalsIgnoreCase("pref_creds"))
      {
        credRef = getCredentialReference(null, targetName, targetType, credType);
      }
      else{
        credRef = getCredentialReference(refHostCreds, targetName, targetType, credType);
      }
    }
    catch(SQLException e){
      
    }catch(EMCredentialException e){
      
    }
    return credRef;
  }
  
  public static String getClusterNameFromHost(String hostName) throws ProcedureException
  {

    String clusterName = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    Connection conn = null;
    try
    {
      conn = EMSecurityContext.getConnection();

      // GROUP BY collapses duplicate associations to one row per cluster name.
      stmt = conn.prepareStatement("SELECT clutgt.target_name cluster_name" +
                                   " FROM mgmt$target clutgt," +
                                   "gc$assoc_instances assoc," +
                                   "mgmt$target dest" +
                                   " WHERE clutgt.target_type = 'cluster' " +
                                   " AND assoc.source_me_guid = clutgt.target_guid " +
                                   "  AND dest.target_guid = assoc.dest_me_guid" +
                                   " AND assoc.assoc_type = 'internal_contains' " +
                                   " AND dest.target_type = 'host'" +
                                   " AND dest.target_name = ?" +
                                   " GROUP BY clutgt.target_name");

      stmt.clearParameters();
      stmt.setString(1, hostName);
      rs = stmt.executeQuery();
      if(rs != null)
      {
        while(rs.next())
        {
          // As there can only be one cluster name, no need apply any logic.
          clusterName = rs.getString(1);
        }
      }
    }
    catch(SQLException e)
    {      
      throw new ProcedureException(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return clusterName;
  }
  
  public static String getAsmInstTargetName(String hostTargetName) throws SQLException
  {

    ResultSet rs = null;
    PreparedStatement stmt = null;
    String asmTargetName = null;
    Connection conn = null;
    try
    {
      conn = EMSecurityContext.getConnection();

      stmt = conn.prepareStatement("select distinct entity_name from gc_manageable_entities where entity_type='osm_instance' and host_name=?");
      stmt.clearParameters();
      stmt.setString(1, hostTargetName);
      rs = stmt.executeQuery();

      // Several ASM instances on one host leave the last one returned, with no defined order.
      while(rs.next())
      {
        asmTargetName = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return asmTargetName;
  }
  
  public static String getAsmClustTgtName(String hostTargetName) throws SQLException
  {

    ResultSet rs = null;
    PreparedStatement stmt = null;
    String asmTargetName = null;
    Connection conn = null;

    // Resolves the osm_cluster that internally contains any ASM instance on the host. If several
    // clusters match, the last row returned is kept.
    String GET_OSM_CLUST_NAME1 =
      "  select source_target_name from mgmt$target_associations assoc where source_target_type='osm_cluster' and \n" +
      "        assoc.association_type  ='internal_contains' and assoc.assoc_target_name in (\n" +
      "          select  entity_name from gc_manageable_entities  where entity_type='osm_instance' and host_name=?)\n" +
      "          \n      ";
    
           
    try
    {
      conn = EMSecurityContext.getConnection();
      stmt = conn.prepareStatement(GET_OSM_CLUST_NAME1);
      stmt.clearParameters();
      stmt.setString(1, hostTargetName);
      rs = stmt.executeQuery();
      while(rs.next())
      {
        asmTargetName = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return asmTargetName;
  }
  
  /* Function returns the ORACLE_BASE details from the Database Target
   * INPUT PARAMETER : Database TargetGUID(DBAAS Type or any other Database Type which has 
   * the associated ORACLE_HOME as PARENTS )
   * OUTPUT PARAMETER : MAP CONTAINING Oracle Base information, the key is the Associated ORACLE_HOME
   * and the Value is the Oracle Base Location 
   */
  public static Map<String, String> getOracleBaseLocation(Connection conn, String dbTargetGuid) throws SQLException, TargetException
  {
    Map<String, String> oracleBase = new HashMap<String, String>();
    String homeTarget = null;
    String tgtName = null;
    // A missing target yields an empty map. A target whose home cannot be resolved throws
    // SQLException, so callers see different results for these two cases.
    TargetInstance tgt = SsaCommonUtil.getTargetInstance(dbTargetGuid);
    if(null == tgt)
    {
      return oracleBase;
    }
    tgtName = tgt.getName();
    homeTarget = getOracleHomeTargetName(conn, tgtName);
    if(isNullOrEmpty(homeTarget))
    {
      throw new SQLException("Unable to get the Home Details");
    }
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    String query = null;
    // ORACLE_BASE is aliased to CONTAINER_NAME so that the read loop below matches
    // getOracleHomeLocation. The map never has more than the one homeTarget key.
    query = "SELECT ORACLE_BASE CONTAINER_NAME FROM MGMT$OH_HOME_INFO where target_name= ?";
    try
    {
      pStmt = conn.prepareStatement(query);
      pStmt.clearParameters();
      pStmt.setString(1, homeTarget);
      rs = pStmt.executeQuery();
      String homeLoc = null;
      while(rs.next())
      {
        homeLoc = rs.getString("CONTAINER_NAME");
        if(!isNullOrEmpty(homeLoc))
        {
          oracleBase.put(homeTarget, homeLoc);
        }
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
      pStmt = null;
    }
    return oracleBase;
  }
  
  /* Function returns the ORACLE HOME details for Database Targets
   * 
   * INPUT PARAMETER : Database TargetGUID(DBAAS Type or any other Database Type which has 
   * the associated ORACLE_HOME as PARENTS )
   * OUTPUT PARAMETER : MAP CONTAINING ORACLE_HOME NAME AND LOCATION ,the key is the Associated ORACLE_HOME
   * and the Value is the ORACLE_HOME Location 
   */
  public static Map<String, String> getOracleHomeLocation(Connection conn, String dbTargetGuid) throws SQLException, TargetException
  {
    Map<String, String> oracleBase = new HashMap<String, String>();
    String homeTarget = null;
    String tgtName = null;
    TargetInstance tgt = SsaCommonUtil.getTargetInstance(dbTargetGuid);
    if(null == tgt)
    {
      return oracleBase;
    }
    tgtName = tgt.getName();
    homeTarget = getOracleHomeTargetName(conn, tgtName);
    if(isNullOrEmpty(homeTarget))
    {
      throw new SQLException("Unable to get the Home Details");
    }
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    String query = null;
    // HOME_LOCATION is aliased to CONTAINER_NAME, the column name the loop reads.
    query = "SELECT HOME_LOCATION CONTAINER_NAME FROM MGMT$OH_HOME_INFO where target_name= ?";
    try
    {
      pStmt = conn.prepareStatement(query);
      pStmt.clearParameters();
      pStmt.setString(1, homeTarget);
      rs = pStmt.executeQuery();
      String homeLoc = null;
      while(rs.next())
      {
        homeLoc = rs.getString("CONTAINER_NAME");
        if(!isNullOrEmpty(homeLoc))
        {
          oracleBase.put(homeTarget, homeLoc);
        }
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
      pStmt = null;
    }
    return oracleBase;
  }

  
  /* Returns the Oracle Home target name of the given database, or null when the
   * database name is null or empty.
   */
  public static String getOracleHomeTargetName(Connection conn, String databaseName) throws SQLException
  {
    String targetName = null;
    String GET_ORACLE_HOME_TARGET_NAME = "{ ? = call ssa_dbaas.ssa_fetch_oracle_home_details(?)}";
    // The connection check comes before the name check, so a closed connection throws even when
    // the name is empty.
    if(conn == null || conn.isClosed())
    {
      throw new SQLException("Given connection object is either null or invalid.");
    }
    if(isNullOrEmpty(databaseName))
    {
      return targetName;
    }
    CallableStatement cStmt = null;
    ResultSet rs = null;
    try
    {
      cStmt = conn.prepareCall(GET_ORACLE_HOME_TARGET_NAME);
      // The function returns a ref cursor. It is fetched from out parameter 1 and only its first
      // row is used.
      cStmt.registerOutParameter(1, OracleTypes.CURSOR);
      cStmt.setString(2, databaseName);
      cStmt.execute();
      if(cStmt != null)
      {
        rs = (ResultSet) cStmt.getObject(1);
        if(rs != null && rs.next())
        {
          targetName = rs.getString("oracle_home_target_name");
        }
      }
    }
    catch(SQLException e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(cStmt, rs);
    }
    return targetName;
  }
  
  
  
}
