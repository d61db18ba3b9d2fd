package oracle.sysman.ssa.common.model.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Database query helpers for Oracle home, listener, credential and storage lookups.
 */
public class SsaCommonUtil
{
  private static final Logger logger = Logger.getLogger(SsaCommonUtil.class);

  /**
   * Returns the names of oracle_home entities whose INSTALL_LOCATION equals the OracleHome
   * property of the given database target, limited to one host.
   */
  public static List<String> getOracleHomeTargetName(String hostName, String sourceDBName, String sourceDbType) throws SQLException
  {
    List<String> ohTargetName = null;
    PreparedStatement pStmt   = null;
    ResultSet rs              = null;
    Connection conn           = null;
    final String GET_TARGET_NAME_FROM_INSTALL_LOCATION1="select gme.entity_name from mgmt_target_properties mtp "
                                                +",gc_manageable_entities gme where \n"
                                                + "mtp.target_guid = gme.entity_guid\n"
                                                + "and gme.host_name=?  AND gme.entity_type='oracle_home' \n"
                                                + "and  mtp.property_name='INSTALL_LOCATION' and property_value =(\n"
                                               + "           select property_value from mgmt_target_properties  where property_name='OracleHome' and \n"
                                              + "           target_guid in (select target_guid from mgmt_targets where target_name=? and target_type=?)) ";

    final String GET_TARGET_NAME_FROM_INSTALL_LOCATION2="select gme.entity_name from mgmt_target_properties mtp "
                                                +",gc_manageable_entities gme where \n"
                                                + "mtp.target_guid = gme.entity_guid\n"
                                                + " AND gme.entity_type='oracle_home' \n" 
                                                + "and gme.host_name=(select host_name from mgmt_targets where target_name=? and target_type=?)"
                                                + "and  mtp.property_name='INSTALL_LOCATION' and property_value =(\n"
                                               + "           select property_value from mgmt_target_properties  where property_name='OracleHome' and \n"
                                              + "           target_guid in (select target_guid from mgmt_targets where target_name=? and target_type=?)) ";
    try
    {
      conn  = EMSecurityContext.getConnection();  

      // With no host given, the host is taken from the database target's own row, so the two
      // queries bind different parameters: four here against three below.
      if (isNullOrEmpty(hostName))
      {
        pStmt = conn.prepareStatement(GET_TARGET_NAME_FROM_INSTALL_LOCATION2);
        pStmt.setString(1,sourceDBName);
        pStmt.setString(2,sourceDbType);
        pStmt.setString(3,sourceDBName);
        pStmt.setString(4,sourceDbType);
      }
      else
      {
        pStmt = conn.prepareStatement(GET_TARGET_NAME_FROM_INSTALL_LOCATION1);
        pStmt.setString(1,hostName);
        pStmt.setString(2,sourceDBName);
        pStmt.setString(3,sourceDbType);
      }
      
      rs    = pStmt.executeQuery();
      // The list is created only when the result set passes isNullOrEmpty; otherwise the caller
      // gets null rather than an empty list.
      if (!isNullOrEmpty(rs))
      {
        ohTargetName = new ArrayList<String>();
        while (rs.next())
        {
          String tgtName = rs.getString(1);
          ohTargetName.add(tgtName);
        }
      }
    }
    finally
    {
      // Only the statement and result set are closed; the connection from EMSecurityContext is
      // left open here.
      JDBCUtil.close(pStmt, rs);
    }
    return ohTargetName;
  }

  /**
   * Same match as getOracleHomeTargetName, but the host is required and only the first row is
   * returned, or null when nothing matches.
   */
  public static String getOracleHomeTargetNameOnHost(String hostName, String sourceDBName, String sourceDbType)throws SQLException
  {
    String ohTargetName       = null;
    PreparedStatement pStmt   = null;
    ResultSet rs              = null;
    Connection conn           = null;
    final String GET_TARGET_NAME_FROM_INSTALL_LOCATION="select gme.entity_name from mgmt_target_properties mtp "
                                                +",gc_manageable_entities gme where \n"
                                                + "mtp.target_guid = gme.entity_guid\n"
                                                + " AND gme.entity_type='oracle_home'  AND gme.host_name=? \n" 
                                                + "and  mtp.property_name='INSTALL_LOCATION' and property_value =(\n"
                                               + "           select property_value from mgmt_target_properties  where property_name='OracleHome' and \n"
                                              + "           target_guid in (select target_guid from mgmt_targets where target_name=? and target_type=?)) ";


    try
    {
       conn  = EMSecurityContext.getConnection();  
       pStmt = conn.prepareStatement(GET_TARGET_NAME_FROM_INSTALL_LOCATION);
      pStmt.setString(1,hostName);
      pStmt.setString(2,sourceDBName);
      pStmt.setString(3,sourceDbType);
      rs    = pStmt.executeQuery();
      if (rs.next())
      {
       ohTargetName = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return ohTargetName;
  }
  /**
   * Returns the host of every oracle_home installed at the database's OracleHome path, on any
   * host, so one path may yield several hosts.
   */
  public static List<String> getOracleHomeHostList(String hostName, String sourceDBName, String sourceDbType)throws SQLException
  {
    List<String> ohHostList            = null;
    PreparedStatement pStmt   = null;
    ResultSet rs              = null;
     Connection conn           = null;
    final String NHOSTSQL="select gme.host_name from mgmt_target_properties mtp "
                             +",gc_manageable_entities gme where \n"
                             + "mtp.target_guid = gme.entity_guid\n"
                             + " AND gme.entity_type='oracle_home' \n" 
                             + "and  mtp.property_name='INSTALL_LOCATION' and property_value =(\n"
                             + "   select property_value from mgmt_target_properties  where property_name='OracleHome' and \n"
                             + "   target_guid in (select target_guid from mgmt_targets where target_name=? and target_type=?)) ";
 
 try
 {
   conn  = EMSecurityContext.getConnection();  
   pStmt = conn.prepareStatement(NHOSTSQL);
   pStmt.setString(1,sourceDBName);
   pStmt.setString(2, sourceDbType);
   rs = pStmt.executeQuery();
   if (!isNullOrEmpty(rs))
   {
     ohHostList = new ArrayList<String>();
     while (rs.next())
     {
       String tgtName = rs.getString(1);
       ohHostList.add(tgtName);
     }
   }
 }
 finally
 {
   JDBCUtil.close(pStmt, rs);
 }
 return ohHostList;
  }
  
  /**
   * The parameter is bound to target_name, so it must be the Oracle home target name, not its
   * filesystem path.
   */
  public static String fetchOracleHomeOwner(String oracleHomeLocation)throws SQLException
  {
    String ohOwner  = null;
    PreparedStatement pStmt   = null;
    ResultSet rs              = null;
    Connection conn           = null;
    final String GET_ORACLE_HOME_OWNER="select OHIO.OH_OWNER from MGMT$OH_HOME_INFO OHIO,"
                                       +" MGMT_TARGETS MTGT where MTGT.TARGET_TYPE = 'oracle_home'"
                                       +" AND OHIO.TARGET_GUID = MTGT.TARGET_GUID AND OHIO.target_name = ?";
    try
    {
      conn  = EMSecurityContext.getConnection();  
      pStmt = conn.prepareStatement(GET_ORACLE_HOME_OWNER);
      pStmt.clearParameters();
      pStmt.setString(1, oracleHomeLocation);

      rs  = pStmt.executeQuery();
      if (rs != null)
      {
        // If several homes share the name, the owner from the last row read is returned.
        while(rs.next())
        {  
          ohOwner = rs.getString(1);
        }
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return ohOwner;
  }
  
  /**
   * Gets the named credential reference associated to the given preferred credential set of the target.
   *
   * @return the associated named credential reference, or null if no preferred credential reference is found
   */
  public static EMCredentialReference getAssociatedNamedCreds(String name, String type, String credType)
    throws EMCredentialException, SQLException
  {
    EMCredentialReference dbCredRef = null;
          
    // A null first argument is passed into getCredentialReference.
    EMCredentialReference credRef = getCredentialReference(null, name, type, credType);
    if(!isNullOrEmpty(credRef))
    {
      // The cast assumes getCredentialReference returns a credential-set reference; any other kind
      // fails with ClassCastException.
      EMCredentialReferenceForCredSet prefCred =  (EMCredentialReferenceForCredSet) credRef;
      // The target name is used as the key to pick the named credential linked to the preferred
      // set.
      dbCredRef = prefCred.getAssociatedNamedCredentialReference(name);            
    }

    return dbCredRef;
  }
  
  /**
   * poolType is never bound or used; only poolName and hostName constrain the query, and when
   * several rows match the last one wins.
   */
  public static String getOracleHomeTargetNameFromPool(String poolName,
                                           String poolType, String hostName) throws SQLException
  {
    String ohTargetName       = null;
    PreparedStatement pStmt   = null;
    ResultSet rs              = null;
    Connection conn           = null;
    final String REF_DATA_FROM_POOL  = "select ohassoc.target_name TGTNAME"
  +"    from  dbaas_cloud_zone_oh_assoc ohassoc , mgmt$target_properties tgtprop"
  +"  where ohassoc.parent_target_name=? and tgtprop.target_name=ohassoc.parent_target_name"
  +" and  tgtprop.property_name='host_credential_guid' "
  +" and ohassoc.host_name=?";

    try
    {

      conn = EMSecurityContext.getConnection();  
      pStmt = conn.prepareStatement(REF_DATA_FROM_POOL);
      pStmt.setString(1,poolName);
      pStmt.setString(2,hostName);

      rs = pStmt.executeQuery();
      
      if(!isNullOrEmpty(rs))
      {
        while( rs != null && rs.next())
        {
          ohTargetName = rs.getString(1);
        }        
      }      
    }
    finally
    {
       JDBCUtil.close(pStmt, rs);
    }    
    return ohTargetName;
    }
 /**
  * The pool name and host are each bound twice, for the target-name subquery and the target-type
  * subquery, and the host a third time for the final host filter, so the five parameters must stay
  * in this order.
  */
 public static String getOracleHomeTargetNameFromSchPool(String poolName, String hostName) throws SQLException
  {
    String ohTargetName       = null;
    PreparedStatement pStmt   = null;
    ResultSet rs              = null;
    Connection conn           = null;
    final String REF_DATA_FROM_POOL ="    \n" +
                   "            select gme.entity_name from mgmt_target_properties mtp ,gc_manageable_entities gme where   \n" +
                   "            mtp.target_guid = gme.entity_guid  \n" +
                   "                        AND gme.entity_type='oracle_home'   \n" +
                   "            and  mtp.property_name='INSTALL_LOCATION' and property_value =(  \n" +
                   "                       select property_value from mgmt_target_properties  where property_name='OracleHome' and   \n" +
                   "                       target_guid in (select target_guid from mgmt_targets where target_name in ( select ohassoc.target_name   \n" +
                   "         from  SCHAAS_POOL_DB_ASSOC ohassoc   \n" +
                   "         where ohassoc.pool_target_name=?  \n" +
                   "         and ohassoc.host_name=?) and target_type = ( select distinct target_type    \n" +
                   "         from  SCHAAS_POOL_DB_ASSOC ohassoc   \n" +
                   "         where ohassoc.pool_target_name=?  \n" +
                   "         and ohassoc.host_name=?)\n" +
                   "         )\n" +
                   "         ) and gme.host_name=? ";

    try
    {

      conn = EMSecurityContext.getConnection();  
      pStmt = conn.prepareStatement(REF_DATA_FROM_POOL);

      pStmt.setString(1,poolName);
      pStmt.setString(2,hostName);
      pStmt.setString(3,poolName);
      pStmt.setString(4,hostName);
      pStmt.setString(5,hostName);

      rs = pStmt.executeQuery();
      
      if(!isNullOrEmpty(rs))
      {
        while( rs != null && rs.next())
        {
          ohTargetName = rs.getString(1);
        }        
      }
      
    }
    finally
    {
       JDBCUtil.close(pStmt, rs);
    }    
    return ohTargetName;
    }
  /**
   * Uses the caller's connection and leaves it open. Returns an empty string, not null, when no
   * home matches the path on that host.
   */
  public static String getOracleHomeTargetNameFromHome(Connection conn, String hostName, String oracleHomePath) throws SQLException
  {
    String ohTargetName               = "";
    PreparedStatement pStmt           = null;
    ResultSet rs                      = null;
    final String GET_TARGET_NAME_FROM_INSTALL_LOCATION = "SELECT gme.entity_name "
                                                         + " FROM mgmt_target_properties mtp, gc_manageable_entities gme"
                                                         + " WHERE mtp.property_name='INSTALL_LOCATION' "
                                                         + " AND mtp.property_value=? "
                                                         + " AND mtp.target_guid = gme.entity_guid "
                                                         + " AND gme.host_name=? "
                                                         + " AND gme.entity_type='oracle_home' ";

    try
    {
      pStmt = conn.prepareStatement(GET_TARGET_NAME_FROM_INSTALL_LOCATION);
      pStmt.setString(1,oracleHomePath);
      pStmt.setString(2,hostName);
      rs    = pStmt.executeQuery();
      if (rs.next())
      {
        ohTargetName = rs.getString(1);
      }
    }
    finally
    {
       JDBCUtil.close(pStmt, rs);
    } 
    return ohTargetName;
  }
  
  
  /**
   * Returns null, after logging, if the reference cannot be created.
   */
  private static EMCredentialReferenceForCredSet getCredentialCredSet(String targetName, String targetType,String prefCredSetName )
  {
      EMCredentialReferenceForCredSet credRefForCredSet = null;
      try
      {
        credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, prefCredSetName, null, EMCredentialObjectFactory.createDefaultActivity());
        credRefForCredSet.setTargetName(targetName);
      }
      catch (EMCredentialException emCredentialException)
      {
        logger.severe(emCredentialException.getMessage());
      }
      return credRefForCredSet;
  }
  

  
  public static String getASMOnHost(String hostName) throws TargetException
  {
      Collection<TargetInstance> tgtInstances = TargetManager.getInstance().getTargetsByType("osm_cluster");
      if(tgtInstances != null && tgtInstances.size() != 0)
      {
        for(TargetInstance inst: tgtInstances)
        {
          // Host names are compared case-insensitively, and the first osm_cluster target on the
          // host is returned.
          if(inst.getHost().equalsIgnoreCase(hostName))
            return inst.getName();
        }      
      }
      
      return null;       
  }
  
  public static String getSIHATarget(Connection conn,String hostName) throws SQLException
  {
    final String HAS_SIHA_QUERY = "select tgt.target_name from mgmt$target tgt,mgmt$target_properties tgtprop where " +
                                  "tgt.target_guid = tgtprop.target_guid and tgt.target_type='has' and tgt.host_name = ? " + 
                                  "and tgtprop.property_name = 'isSiha' and tgtprop.property_value = 'YES'";
    PreparedStatement pStmt   = null;
    String sihaTargetName     = null;
    ResultSet rs              = null;

    try
    {
      pStmt = conn.prepareStatement(HAS_SIHA_QUERY);
      pStmt.clearParameters();
      pStmt.setString(1, hostName);
      rs  = pStmt.executeQuery();

      if (rs != null && rs.next())
      {
        sihaTargetName = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return sihaTargetName;
  }

  /**
   * Runs the same query as getSIHATarget, but only reports whether any row exists.
   */
  public static boolean isSIHATarget(Connection conn,String hostName) throws SQLException
  {
    final String HAS_SIHA_QUERY = "select tgt.target_name from mgmt$target tgt,mgmt$target_properties tgtprop where " +
                                  "tgt.target_guid = tgtprop.target_guid and tgt.target_type='has' and tgt.host_name = ? " + 
                                  "and tgtprop.property_name = 'isSiha' and tgtprop.property_value = 'YES'";
    PreparedStatement pStmt   = null;
    ResultSet rs              = null;
    
    try
    {
      pStmt = conn.prepareStatement(HAS_SIHA_QUERY);
      pStmt.clearParameters();
      pStmt.setString(1, hostName);
      rs  = pStmt.executeQuery();

      if (rs != null && rs.next())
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

  /**
   * The first 'has' target row on the host is returned; no isSiha filter is applied, so
   * single-instance and cluster HAS targets are both candidates.
   */
  public static String getHASTarget(Connection conn,String hostName) throws SQLException
  {
    final String HAS_TARGET_QUERY = "SELECT target_name FROM mgmt_targets "
                          + "WHERE host_name=? "
                          + " AND target_type = 'has' ";
                          
    PreparedStatement ps  = null;
    ResultSet rs          = null;
    String hasTgtName     = null;        
          
    try
    {
      ps = conn.prepareStatement(HAS_TARGET_QUERY);
      ps.clearParameters();
      ps.setString(1, hostName);
      rs  = ps.executeQuery();

      if (rs.next())
      {
        hasTgtName = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
      
    return hasTgtName;
  }

/**
   * Consult Repository and check whether the credtype preferred creds is set.
   *
   * @return false if the preferred creds set do not exist in the Repository, cannot be fetched,
   *         or any of the arguments is null
   */
  public static boolean isPrefCredsSet(String credType, String targetName, String targetType)
  {
    logger.severe("CredsUtil.isPrefCredsSet: credType - "+ credType +", targetName - " + targetName +", targetType - " + targetType);
    boolean isPrefCredsSet = false;
    if(targetName == null || credType == null || targetType == null)
    {
      return isPrefCredsSet;
    }
    HashMap<String, String> map = new HashMap<String, String>();
    EMCredential cred = null;
    EMCredentialReferenceForCredSet ref = null;
    try
    {
      EMCredsExtraInfo extraInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(map);
      EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
      ref = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, credType, extraInfo, activity);
      ref.setTargetName(targetName);
      // A credential returned without an exception is what makes the result true.
      cred = ref.getCredential();
    }
    catch (EMCredentialException e)
    {
      if(e.getErrorCode() == EMCredentialException.ErrorCode.PrefCredNoSet)
      {
        logger.severe("CredsUtil.isPrefCredsSet: Preferred Credentials " + credType + " is not set for targetName="+targetName +" and targetType="+targetType);
      }
      else
      {
        logger.severe("CredsUtil.isPrefCredsSet: Error occured while fetching " + credType + " preferred credentials. " + e.getMessage());
      }
    }
    catch (Throwable t)
    {
      logger.severe("CredsUtil.isPrefCredsSet: Error occured while fetching " + credType + " preferred credentials. " + t.getMessage());
    }
    if(cred != null)
    {
      logger.severe("CredsUtil.isPrefCredsSet: Got a not null EMCredential instance.");
      isPrefCredsSet = true;
    }
    else
    {
      logger.severe("CredsUtil.isPrefCredsSet: Got a null EMCredential instance.");
    }
    return isPrefCredsSet;
  }
  
  /**
   * Resolves the pool's target GUID to its resource provider and reads the configuration
   * characteristic; the first row wins, and no row gives null.
   */
  public static String getConfigtype(Connection conn,String poolName, String poolType) throws SQLException
  {
    String configType                 = null;
    PreparedStatement ps              = null;
    ResultSet rs                      = null;
    try
    {
      final String STORAGE_QUERY = "  \n" +
                                   "                        SELECT  value \n" +
                                   "                        FROM  GP_CFW_ENTITY_CHARACTERISTICS                        WHERE  CHAR_NAME='ORACLE.SYSMAN.SSA.CONFIGURATION'\n" +
                                   "                        AND  entity_id=(select RSC_PROV_ID from GP_CFW_RSC_PROV  where RSC_PROV_TGT_GUID=                        (select target_guid from                          mgmt$target where target_name=? and target_type =?)) \n" +
                                   "                       ";

      ps = conn.prepareStatement(STORAGE_QUERY);
      ps.clearParameters();
      ps.setString(1, poolName);
      ps.setString(2,poolType);
      rs  = ps.executeQuery();

      if (rs.next())
      {
        configType = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return configType;
  }  
    
  public static String getListenerHostName(String hostName, String portNo)throws SQLException {
	   String query = "select PROPERTY_VALUE from mgmt$target_properties where TARGET_GUID IN \n"+
			   		 "(select TARGET_GUID from mgmt$target_properties where target_guid IN\n"+
			   		 "(select TARGET_GUID from mgmt_targets where HOST_NAME = ? and TARGET_TYPE = 'oracle_listener')\n"+
			   		 "and PROPERTY_NAME = 'Port'\n"+
			   		 "and PROPERTY_VALUE = ?)\n"+
			   		 "and PROPERTY_NAME = 'Machine'";
	   String listenerHostName  = "";
	   PreparedStatement pStmt = null;
	   ResultSet rs            = null;
	   Connection reposConn = null;
	   try
	   {
		   reposConn = EMSecurityContext.getConnection();
		   pStmt = reposConn.prepareStatement(query);
		   pStmt.setString(1, hostName);
		   pStmt.setString(2, portNo);
		   rs = pStmt.executeQuery();
		   // When several listeners match, the last row read wins, and row order is not fixed by
		   // the query; with no match the result stays an empty string, not null.
		   while (rs.next()) {
			   listenerHostName = rs.getString(1);
		   }
	   }
	   finally {
		   JDBCUtil.close(pStmt, rs);
	   }
	   return listenerHostName;
  }
  
  public static String getDBRole(Connection conn,String targetName,
		  								String targetType) throws SQLException {
	  String query = "select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where target_guid =( select target_guid from mgmt_targets where target_type=? and target_name=? )" 
	  								+ "and property_name = 'DataGuardStatus'";
	  String dbRole = null;
	  PreparedStatement pStmt = null;
	  ResultSet rs            = null;
	  try {
		  pStmt = conn.prepareStatement(query);
		  pStmt.setString(1, targetType);
		  pStmt.setString(2,targetName); 
		  rs = pStmt.executeQuery();
		  if (rs.next()) {
			  dbRole = rs.getString(1);
		  }
	  }
	  finally {
		  JDBCUtil.close(pStmt, rs);		  
	  }
	  // Three outcomes: no row gives an empty string, a stored "None" (any case) gives a single
	  // space, and any other value is returned as stored.
	  return dbRole==null?"":("None".equalsIgnoreCase(dbRole)?" ":dbRole);
  }
  
  /**
   * targetName is not used; the query runs against whatever database conn is connected to and
   * returns megabytes.
   */
  public static Double getMemoryUsed(Connection conn, String targetName,
		  String targetType) throws Exception {
		Double memoryUsed = null;
		Statement stmt = null;
		ResultSet result = null;
		try {
			String memoryUsedSql = null;

			// For RAC the SGA total is summed per instance and the largest instance's total is
			// kept, not the sum across the whole cluster.
			if (targetType.equals("rac_database"))
				memoryUsedSql = "select max(sum(bytes)/(1024*1024)) memory from gv$sgastat group by inst_id";
			else
				memoryUsedSql = "select sum(bytes)/(1024*1024) memory from v$sgastat";
			// A null connection is not an error here; the method just returns null.
			if (conn != null) {
				stmt = conn.createStatement();
				result = stmt.executeQuery(memoryUsedSql);
				if (result.next()) {
					memoryUsed = result.getDouble("memory");
				}
			}
		} catch (Exception sqle) {
			logger.warning("SQLException in ReplaceInstanceInitDP : getMemoryUsed", sqle);
		} finally {
			JDBCUtil.close(stmt, result);
		}
		return memoryUsed;
	}

	/**
	 * targetName is used only for the tablespace lookup on the service path, and the size is
	 * measured on the database that conn points to.
	 */
	public static Double getStorageUsed(Connection conn, String targetName,
			String targetType) throws Exception {
		Double storageUsed = null;
		PreparedStatement pStmt = null;
		ResultSet result = null;
		try {
			String storageUsedSql = null;
			List<String> tablespaceList = null;
			int tabSize = -1;
			if (targetType.equals("rac_database"))
				storageUsedSql = "select max(sum(bytes)/(1024*1024)) storage from gv$datafile group by inst_id";
			else if (targetType.equals("oracle_database"))
				storageUsedSql = "select sum(bytes)/(1024*1024) storage from v$datafile";
			else {
				// Any type other than rac_database or oracle_database takes this branch, and its
				// tablespaces are bound as parameters only for oracle_dbsvc, so another type would
				// run with unbound placeholders and come back null through the catch below.
				tablespaceList = gettablespaceList(targetName, targetType);
				tabSize = tablespaceList.size();
				// This branch reports used space in gigabytes while the two database branches
				// report megabytes, so callers get different units depending on targetType.
				storageUsedSql = " SELECT \n" +
						"sum(df.bytes) / 1024 / 1024/ 1024 - NVL (SUM (dfs.bytes) / 1024 / 1024 / 1024, 0)   storage \n" +
						"FROM dba_data_files df," +
						"(SELECT sum(bytes)bytes, tablespace_name FROM  dba_free_space dfs GROUP By  tablespace_name ) dfs \n" +
						"WHERE df.tablespace_name = dfs.tablespace_name\n" +
						"and dfs.tablespace_name in(" +
						buildTablespaceParamCount(tabSize)+")";
			}
			if (conn != null) {
				pStmt = conn.prepareStatement(storageUsedSql);
				if (targetType.equals("oracle_dbsvc")) {
					pStmt.clearParameters();
					// Placeholders are 1-based, so tablespace i goes to parameter i+1; with three
					// tablespaces they fill parameters 1, 2 and 3, in list order.
					for (int i=0; i<tabSize; i++) {
						String tablespaceName = tablespaceList.get(i);
						pStmt.setString(i+1, tablespaceName);
					}
				}	
				result = pStmt.executeQuery();
				if (result.next()) {
					storageUsed = result.getDouble("storage");
				}
			}
		} 
		catch (Exception sqle) {
			logger.warning("SQLException in ReplaceInstanceInitDP : getStorageUsed", sqle);
		} 
		finally {
			JDBCUtil.close(pStmt, result);
		}
		return storageUsed;
	}
}
