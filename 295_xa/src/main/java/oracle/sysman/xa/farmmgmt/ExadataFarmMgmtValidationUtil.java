/*
 * Checks farm and farm-infrastructure requests against the management repository and reports each
 * problem as an ElasticExadataValidationErrorDetail appended to a caller-supplied list, rather
 * than by throwing. The lookup methods run one query each, passing the input names as a single
 * MGMT_MEDIUM_STRING_ARRAY collection, and return name-keyed maps. The validate methods turn those
 * maps into errors. For example, validateDBMLicense resolves each storage server and cell to its
 * database machine guid, flags names that do not resolve, collapses the guids to a distinct set,
 * asks which are licensed for exa_mgmt_pack, and flags each component whose guid is not. Several
 * checks read static state from ExadataFarmMgmtPreProcessor (supportingData and
 * preprocessedInputData), so that state must be populated before they run.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataValidationErrorDetail;

/**
 * Static-only helper. Callers own the repository connection, which is never closed here; only
 * statements and result sets are closed.
 */
public class ExadataFarmMgmtValidationUtil implements ExadataFarmMgmtConstants
{
  /**
   * Shared logger. Most methods log entry and each query row at info level, and query failures at
   * severe.
   */
  private static Logger mLogger = Logger.getLogger ( ExadataFarmMgmtValidationUtil.class);  

   /**
    * Returns mapping of each SiServer to DBMachine.
    * @param conn
    * @param siServers
    * @return
    */
  public static HashMap<String, String> getSiServerDBMachineInfo(Connection conn,  ArrayList<String> siServers)
  {
    mLogger.info("Entering getSiServerDBMachineInfo"); 
    // Keys in the result are the server names found as members of an oracle_dbmachine aggregate.
    // Values are that aggregate's guid, not its name.
    return getComponentDBMachineInfo(conn, siServers, "oracle_si_server_map");
  }
  
  /**
   * Returns mapping of each component(SiServer or Cell) to DBMachine.
   * @param conn
   * @param components
   * @param targetType
   * @return
   */
  public static HashMap<String, String> getComponentDBMachineInfo(Connection conn,  ArrayList<String> components, String targetType)
  {
    mLogger.info("Entering getComponentDBMachineInfo");
    HashMap<String, String> dbmInfo = new HashMap<String, String>();
    // An empty list returns an empty map without preparing a statement. A null list would throw
    // here, before the try block.
    if (components.size() == 0) {
      return dbmInfo;
    }
    mLogger.info("entering getComponentDBMachineInfo");
    // Queries the flattened membership view. The first placeholder is the member target type, and
    // the second takes the whole name list as one collection, so the SQL text is the same for any
    // list size. The column aliased dbm_name actually holds aggregate_target_guid.
    String sql = "  SELECT member_target_name as member_target_name, aggregate_target_guid as dbm_name\n" + 
                 "                       FROM \n" + 
                 "                           mgmt$target_flat_members\n" + 
                 "                       WHERE      \n" + 
                 "                        member_target_type =?\n" + 
                 "                        AND aggregate_target_type = 'oracle_dbmachine'" + 
                 "            and member_target_name  IN (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY)))\n";
     PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      stmt = conn.prepareStatement(sql);
      // ArrayDescriptor resolves the repository collection type by name on this connection, and
      // ARRAY wraps the Java array as that type. Both are Oracle JDBC classes, so conn must be an
      // Oracle connection.
      oracle.sql.ArrayDescriptor aDesc = new oracle.sql.ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
      oracle.sql.ARRAY strArray = new oracle.sql.ARRAY(aDesc, conn, components.toArray());
      stmt.setString(1, targetType);
      stmt.setArray(2, strArray);
      rs = stmt.executeQuery();
      while (rs.next()) {
        // A component that is a member of more than one database machine keeps only the guid from
        // the last row read. The query has no ORDER BY, so which guid wins is not fixed.
        dbmInfo.put(rs.getString(1), rs.getString(2));
        mLogger.info("getComponentDBMachineInfo component name:" + rs.getString(1)+ " dbm guid:" + rs.getString(2)); 

      }
    } catch(Exception e) {
        // Any failure is logged and swallowed, and the map returned holds only the rows read
        // before it. With no rows, validateDBMLicense reports every input name as
        // INVALID_EM_TARGET.
        mLogger.severe("getComponentDBMachineInfo Exception:" + e.getMessage()); 
    } finally {
      // Closes the result set before the statement. Close errors are ignored so they cannot
      // replace the return value.
      try {
      if (rs != null) {
          rs.close();
      }
      if (stmt != null) {
        stmt.close();
      }
      } catch(SQLException e) {
        
      }
    }
    
    return dbmInfo;
  }
  
  
  /**
   * Returns mapping of each cell to DBMachine.
   * @param conn
   * @param cells
   * @return
   */
  public static HashMap<String, String> getCellDBMachineInfo(Connection conn,  ArrayList<String> cells)
  {
    mLogger.info("Entering getCellDBMachineInfo"); 
    // Same lookup as for servers, with member target type oracle_exadata.
    return getComponentDBMachineInfo(conn, cells, "oracle_exadata");
  }
  
  
  /**
   * Returns mapping of each DBMachine to target guid.
   * @param conn
   * @param dbmachines
   * @return
   */
  public static HashMap<String, String> getDBMachineInfo(Connection conn,  ArrayList<String> dbmachines)
  {
    mLogger.info("Entering getDBMachineInfo");
    HashMap<String, String> dbmInfo = new HashMap<String, String>();
    if (dbmachines.size() == 0) {
      return dbmInfo;
    }
    mLogger.info("entering getDBMachineInfo");
    // Matches on target_name only, with no target type filter. A target of any type with a listed
    // name is returned, and when two targets share a name the last row's guid is kept.
    String sql = "SELECT target_name, target_guid FROM MGMT$TARGET \n" + 
                 " WHERE target_name in (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY)))\n";
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      stmt = conn.prepareStatement(sql);
      oracle.sql.ArrayDescriptor aDesc = new oracle.sql.ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
      oracle.sql.ARRAY strArray = new oracle.sql.ARRAY(aDesc, conn, dbmachines.toArray());
      // Only one placeholder here, so the collection binds at index 1.
      stmt.setArray(1, strArray);
      rs = stmt.executeQuery();
      while (rs.next()) {
        dbmInfo.put(rs.getString(1), rs.getString(2));
        mLogger.info("getDBMachineInfo dbm  name:" + rs.getString(1)+ " target_guid:" + rs.getString(2)); 

      }
    } catch(Exception e) {
        mLogger.severe("getDBMachineInfo Exception:" + e.getMessage()); 
    } finally {
      try {
      if (rs != null) {
          rs.close();
      }
      if (stmt != null) {
        stmt.close();
      }
      } catch(SQLException e) {
        
      }
    }
    
    // Maps each name that exists in MGMT$TARGET to its guid. Names with no row are absent, which
    // validateDBMLicenseForInput treats as invalid targets.
    return dbmInfo;
  }
  
  /**
   * Returns mapping of only licensed DBMachines.
   * @param conn
   * @param distinctDBMs
   * @return
   */
  public static HashMap<String, String> getLicensedDBMs(Connection conn, HashMap<String, String> distinctDBMs) 
  {
    // Only the keys of distinctDBMs are used. As built by getDistinctDBMs and
    // validateDBMLicenseForInput, these are database machine guids.
    mLogger.info("Entering getLicensedDBMs distinctDBMs:" + distinctDBMs.toString()); 
    ArrayList<String> dbmsToQuery = new ArrayList<String>();
    HashMap<String, String> licensedDBMs = new HashMap<String, String>();
    
    // Logs the static supportingData held by ExadataFarmMgmtPreProcessor. Nothing in this method
    // depends on it.
    mLogger.info(" getLicensedDBMs xadataFarmMgmtPreProcessor.supportingData:" + ExadataFarmMgmtPreProcessor.supportingData);
    
    for (Map.Entry<String,String> entry : distinctDBMs.entrySet()) {  
      String key = entry.getKey();
      dbmsToQuery.add(key);
      
    } 
    // With nothing to check, it returns an empty map without running a query.
    if (dbmsToQuery.size() == 0) {
      mLogger.info("Exiting getLicensedDBMs lcached icensedDBMs:" + licensedDBMs.toString());
      return licensedDBMs;
    }
    int count = 0;
    // Keeps only the guids that have a gc_licensed_targets row for pack_name exa_mgmt_pack.
    String sql = "select target_guid  from gc_licensed_targets where pack_name='exa_mgmt_pack' and target_guid IN (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY)))"; 
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try {
     
      stmt = conn.prepareStatement(sql);
      oracle.sql.ArrayDescriptor aDesc = new oracle.sql.ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
      oracle.sql.ARRAY strArray = new oracle.sql.ARRAY(aDesc, conn, dbmsToQuery.toArray());
      stmt.setArray(1, strArray);
      rs = stmt.executeQuery();
      while (rs.next()) {
        // The guid is stored as both key and value, so the map acts as a set and callers test
        // membership with get(...) != null.
        licensedDBMs.put(rs.getString(1), rs.getString(1));
        mLogger.info("isLicensed dbm guid:" + rs.getString(1)); 
        count++;
      }
    } catch(Exception e) {
        // On failure the map may be empty or partial, and every guid missing from it is reported
        // as unlicensed by the callers.
        mLogger.severe("isLicensed Exception:" + e.getMessage()); 
    } finally {
      try {
      if (rs != null) {
          rs.close();
      }
      if (stmt != null) {
        stmt.close();
      }
      } catch(SQLException e) {
          
      }
    }
    
    mLogger.info("Exiting getLicensedDBMs licensedDBMs:" + licensedDBMs.toString());
    return licensedDBMs;
  }
 
  /**
   * checkIfTargetAlreadyExists
   * @param targetName
   * @param targetType
   * @param conn
   * @return true if target already exists and false otherwise
   */
  public static boolean checkIfTargetAlreadyExists(String targetName, String targetType, Connection conn) {
    TargetInstance tgt = null;
    try {
      mLogger.info("Entering checkIfTargetAlreadyExists"); 
      // Existence is decided only by whether the lookup throws; the returned instance is not
      // examined. Any exception, including a connection problem, yields false.
      tgt = TargetManager.getInstance().getTargetInstance(targetName,targetType,conn);
      mLogger.info(" checkIfTargetAlreadyExists" + targetName + " already exists"); 
     return true;
    } catch(Exception e) {
      mLogger.info(" checkIfTargetAlreadyExists" + targetName + " doesnot exist Exception:" + e.getMessage()); 
      return false;
    }
  }
  
  
  /**
   * Returns distinct DBMs
   * @param siServerDBMs
   * @param cellDBMs
   * @return
   */
  public static HashMap<String, String> getDistinctDBMs(HashMap<String, String> siServerDBMs,  HashMap<String, String> cellDBMs)
  {
    mLogger.info("Entering getDistinctDBMs"); 
    HashMap<String, String> distinctDBMs = new HashMap<String, String>();
    // Collects database machine values from both maps as key and value, so repeats collapse. For
    // example, s1→G1, s2→G1, c1→G1 and c2→G2 give {G1=G1, G2=G2}.
    for (Map.Entry<String,String> entry : siServerDBMs.entrySet()) {  
        String dbm = entry.getValue();
        distinctDBMs.put(dbm, dbm);
      } 
      
    for (Map.Entry<String,String> entry : cellDBMs.entrySet()) {  
         String dbm = entry.getValue();
         distinctDBMs.put(dbm, dbm);
     } 
     mLogger.info("Exiting getDistinctDBMs" + distinctDBMs.toString());
    return distinctDBMs;
  }
  
  /**
   * validateDBMLicense
   * @param repConn
   * @param siServers
   * @param cells
   * @param errors
   */
  public static void validateDBMLicense(Connection repConn, ArrayList<String> siServers, ArrayList<String> cells, ArrayList<ElasticExadataValidationErrorDetail> errors) {
    
    mLogger.info("Entering validateDBMLicense");
    // Two repository queries, one per component type. Each returns name→guid only for names that
    // belong to some database machine.
    HashMap<String, String> siServerDBMs = getSiServerDBMachineInfo(repConn, siServers);
    HashMap<String, String> cellDBMs = getCellDBMachineInfo(repConn, cells);
    

    // Checks each input name, not the map, so duplicate input names produce duplicate
    // INVALID_EM_TARGET errors.
    for (int i = 0; i < siServers.size(); i++) {
      mLogger.info("validateDBMLicense checking is valid EM target:" + siServers.get(i) + " DBM:" + siServerDBMs.get(siServers.get(i)));
      if (siServerDBMs.get(siServers.get(i))== null) {
        generateInvalidEMTargetError(siServers.get(i), "oracle_si_server_map", errors);
      }
    }
    
    for (int i = 0; i < cells.size(); i++) {
      mLogger.info("validateDBMLicense checking is valid EM target:" + cells.get(i) + " DBM:" + cellDBMs.get(cells.get(i)));
      if (cellDBMs.get(cells.get(i))== null) {
        generateInvalidEMTargetError(cells.get(i), "oracle_exadata", errors);          
      }
    }
    
    // Only resolved components reach the license check, so a name already flagged as an invalid
    // target is not also flagged as unlicensed.
    HashMap<String, String> distinctDBMs = getDistinctDBMs(siServerDBMs, cellDBMs);
    HashMap<String, String> licensedDBMs = getLicensedDBMs(repConn, distinctDBMs);

    // Errors are raised per component, not per machine. If G2 is unlicensed and both c2 and c3 map
    // to it, two INVALID_LICENSE errors are added, naming c2 and c3 as cells.
    for (Map.Entry<String,String> entry : siServerDBMs.entrySet()) {  
      String dbm = entry.getValue();
      if (licensedDBMs.get(dbm) == null) {
        generateInvalidLicenseError(entry.getKey(), "oracle_si_server_map", dbm, errors);
      }
    } 
    
    for (Map.Entry<String,String> entry : cellDBMs.entrySet()) {  
      String dbm = entry.getValue();
      if (licensedDBMs.get(dbm) == null) {
        generateInvalidLicenseError(entry.getKey(), "oracle_exadata", dbm, errors);
      }
    } 
    mLogger.info("Exiting validateDBMLicense");
   }
    
  
  /**
   *validateDBMLicenseForInput
   * @param repConn
   * @param dbmachines
   * @param errors
   */
  
   public static void validateDBMLicenseForInput(Connection repConn, ArrayList<String> dbmachines, ArrayList<ElasticExadataValidationErrorDetail> errors) {
     mLogger.info("Entering validateDBMLicenseForInput");
     // Resolves each machine name to its guid. Names with no MGMT$TARGET row are missing from
     // dbms.
     HashMap<String, String> dbms = getDBMachineInfo(repConn, dbmachines);
   // Each unresolved input name gets an INVALID_EM_TARGET error typed oracle_dbmachine.
   for (int i = 0; i < dbmachines.size(); i++) {
     mLogger.info("validateDBMLicenseForInput checking is valid EM target:" + dbmachines.get(i) + " DBM:" + dbms.get(dbmachines.get(i)));
     if (dbms.get(dbmachines.get(i))== null) {
       generateInvalidEMTargetError(dbmachines.get(i), "oracle_dbmachine", errors);          
     }
   }
    // Builds the guid set inline, in the same shape getDistinctDBMs produces, so getLicensedDBMs
    // receives guids as keys.
    HashMap<String, String> distinctDBMs = new HashMap<String, String>();
    for (Map.Entry<String,String> entry : dbms.entrySet()) {  
        String dbm = entry.getValue();
        distinctDBMs.put(dbm, dbm);
     } 

    HashMap<String, String> licensedDBMs = getLicensedDBMs(repConn, distinctDBMs);      
    // Iterates the resolved map, so the error names the machine by its input name rather than its
    // guid.
    for (Map.Entry<String,String> entry : dbms.entrySet()) {  
      String dbm = entry.getValue();
      if (licensedDBMs.get(dbm) == null) {
        generateInvalidLicenseError(entry.getKey(), "oracle_dbmachine", dbm, errors);
      }
    } 
    mLogger.info("Exiting validateDBMLicenseForInput");
   }
  
  /**
   * validateMissingComponents
   * @param repConn
   * @param farmInfraName
   * @param siServers
   * @param cells
   * @param errors
   */
  public static void validateMissingComponents(Connection repConn, String farmInfraName, ArrayList<String> siServers, ArrayList<String> cells,  ArrayList<ElasticExadataValidationErrorDetail> errors) {
    mLogger.info("Entering validateMissingComponents");
    // Each empty list is reported separately. A request with neither servers nor cells gets two
    // MISSING_COMPONENTS errors against the same infrastructure name.
    if (siServers.size() == 0) {
      generateMissingComponentsError(farmInfraName, "exa_infra_private_cloud", "oracle_si_server_map",  errors);
    }
    if (cells.size() == 0) {
      generateMissingComponentsError(farmInfraName, "exa_infra_private_cloud", "oracle_exadata",  errors);
    }
    mLogger.info("Exiting validateMissingComponents");
  }
     
   /**
   * generateMissingComponentsError
   * @param mainTargetName
   * @param mainTargetType
   * @param missingType
   * @param errors
   */
  public static void generateMissingComponentsError(String mainTargetName, String mainTargetType, String missingType, ArrayList<ElasticExadataValidationErrorDetail> errors) {
     mLogger.info("Entering generateMissingComponentsError");
      // The missing type goes into associatedTargetType. The message uses the display names
      // returned by ExadataFarmMgmtMsgUtil for both types.
      ElasticExadataValidationErrorDetail errorDetail = new ElasticExadataValidationErrorDetail();
      errorDetail.setCode("MISSING_COMPONENTS");
      errorDetail.setTargetName(mainTargetName);
      errorDetail.setTargetType(mainTargetType);
      errorDetail.setAssociatedTargetType(missingType);
      errorDetail.setMessage(mainTargetName + " (" + ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(mainTargetType) + ") should have at least one component of type " +  ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(missingType)); 
      // Appends without checking for an existing identical entry, so repeated calls add repeated
      // errors.
      errors.add(errorDetail);
     mLogger.info("Exiting generateMissingComponentsError");
    }
   

  /**
   * generateInvalidEMTargetError
   * @param targetName
   * @param targetType
   * @param errors
   */
    public static void generateInvalidEMTargetError(String targetName, String targetType, ArrayList<ElasticExadataValidationErrorDetail> errors) {
       mLogger.info("Entering generateInvalidEMTargetError");
        // The target type is shown by display name in the message, but stored as given in
        // targetType.
        ElasticExadataValidationErrorDetail errorDetail = new ElasticExadataValidationErrorDetail();
        errorDetail.setCode("INVALID_EM_TARGET");
        errorDetail.setTargetName(targetName);
        errorDetail.setTargetType(targetType);
        errorDetail.setMessage(targetName + " (" + ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(targetType) + ") is not an valid Enterprise Manager Target"); 
        errors.add(errorDetail);
       mLogger.info("Exiting generateInvalidEMTargetError");
      }
    

    /**
     * generateInvalidLicenseError
     * @param targetName
     * @param targetType
     * @param associatedTargetname
     * @param errors
     */
      public static void generateInvalidLicenseError(String targetName, String targetType, String associatedTargetname, ArrayList<ElasticExadataValidationErrorDetail> errors) {
          // The message names the component, not its database machine, and no associated target is
          // set on the detail.
          ElasticExadataValidationErrorDetail errorDetail = new ElasticExadataValidationErrorDetail();
          errorDetail.setCode("INVALID_LICENSE");
          errorDetail.setTargetName(targetName);
          errorDetail.setTargetType(targetType);
          errorDetail.setMessage("Database machine corresponding to " + targetName + " (" + ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(targetType) + ") is not licensed for exa_mgmt_pack"); 
          errors.add(errorDetail);
      }
  
  /**
     * Checks if another instance of the same DP is currently running
     * @param conn
     * @param dpName
     * @param invokedFromRunningDP
     * @return
     */
    
  public static ArrayList<ElasticExadataValidationErrorDetail> isDPAlreadyRunning(Connection conn, String dpName, boolean invokedFromRunningDP) {
    // A new list is returned on every call. It is empty when no conflicting run is found.
    ArrayList<ElasticExadataValidationErrorDetail> errors = new ArrayList<ElasticExadataValidationErrorDetail>();
    // Counts rows for this step that have no completion time and started within the last day
    // (SYSDATE - 1 is 24 hours earlier). Unfinished rows older than that are not counted.
    String sql = "SELECT count(*) FROM gc_paf_states WHERE step_guid=? AND completed IS NULL AND started > SYSDATE -1";
    PreparedStatement stmt = null;
    ResultSet rs = null;
    int count = 0;
    try {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, dpName);
      rs = stmt.executeQuery();
      if (rs.next()) {
        count = rs.getInt(1);
        mLogger.severe("isDPAlreadyRunning count:" + count);
      }
    } catch(Exception e) {
      // If the query fails, count stays 0, so no error is produced.
      mLogger.severe("isDPAlreadyRunning Exception:" + e.getMessage()); 
    } finally {
      try {
      if (rs != null) {
          rs.close();
      }
      if (stmt != null) {
        stmt.close();
      }
      } catch(SQLException e) {
        
      }
    }
    // A caller running inside the DP sees its own row, so only a count above 1 means another
    // instance. An outside caller conflicts at a count of 1. For example, a running DP with one
    // other instance counts 2 and gets the error.
    if ((invokedFromRunningDP== true && count > 1) || (invokedFromRunningDP== false && count > 0)) {
       ElasticExadataValidationErrorDetail errorDetail = new ElasticExadataValidationErrorDetail();
       errorDetail.setCode("ANOTHER_DP_INSTANCE_RUNNING");
       errorDetail.setMessage("Another instance of the DP is running. Please resync and resubmit later"); 
       errors.add(errorDetail);
    }
    return errors;
  }
  
  /**
   * Validates action based on api
   * @param conn
   * @param errors
   * @param action
   * @param targetName
   * @param targetType
   * @param fromRestApi
   */
  public static void validateActions(Connection conn, ArrayList<ElasticExadataValidationErrorDetail> errors, String action, String targetName, String targetType, boolean fromRestApi) {
     mLogger.info("Entering validateActions");
     // A null action passes without error.
     if (action== null) {
       return;
     }
     
     // REST callers must use CREATE, UPDATE, DELETE or REFRESH. The check ignores case, so
     // "update" is accepted.
     if (fromRestApi && (action.equalsIgnoreCase("CREATE") || action.equalsIgnoreCase("UPDATE")
           || action.equalsIgnoreCase("DELETE") || action.equalsIgnoreCase("REFRESH"))) {
       return;
     }

     // Non-REST callers use addOrUpdate, delete or refresh. Because case is ignored, a non-REST
     // "DELETE" passes, but "CREATE" does not.
     if (!fromRestApi && (action.equalsIgnoreCase("addOrUpdate") || action.equalsIgnoreCase("delete")
            || action.equalsIgnoreCase("refresh"))) {
       return;
       }

     // Any action outside the caller's vocabulary gets a single INVALID_ACTION error.
     setInvalidActionErrorDetails(errors, targetName, targetType, fromRestApi);   
  }
    
  /**
   * setInvalidActionErrorDetails
   * @param errors
   * @param targetName
   * @param targetType
   * @param fromRestApi
   */
  public static void setInvalidActionErrorDetails(ArrayList<ElasticExadataValidationErrorDetail> errors, String targetName, String targetType, boolean fromRestApi) {
     mLogger.info("Entering setInvalidActionErrorDetails");
    ElasticExadataValidationErrorDetail errorDetail = new ElasticExadataValidationErrorDetail();
    String validActionsStr = "";
    // These lists are written into the message and must match the values accepted in
    // validateActions.
    if (fromRestApi== true) {
      validActionsStr = "CREATE,UPDATE,DELETE,REFRESH";
    } else {
      validActionsStr = "addOrUpdate,delete,refresh";
    }
    errorDetail.setCode("INVALID_ACTION");
    errorDetail.setMessage("Invalid action specified for "+ targetName + "(" +  ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(targetType) + ")" + " Valid actions are " + validActionsStr); 
    errorDetail.setTargetName(targetName);
    errorDetail.setTargetType(targetType);
    errors.add(errorDetail);

  }
    
  /**
   * Gets dbmachine farm mapping info for the specified list of dbmachines.
   * @param conn
   * @param dbmachines
   * @param currentFarmName
   * @return
   */
  public static HashMap<String, String> getDbmachineFarmAssocInfo(Connection conn, ArrayList<String> dbmachines, String currentFarmName)
  {
    mLogger.info("Entering getDbmachineFarmAssocInfo");
    HashMap<String, String> mappingInfo = new HashMap<String, String>();
    if (dbmachines.size() == 0) {
      return mappingInfo;
    }
    // Finds, through app_composite_contains associations, the farms of the bound type that contain
    // each listed database machine, excluding the farm named currentFarmName. Under standard SQL a
    // null currentFarmName makes the != comparison unknown, so no rows match.
    String sql = "SELECT \n" + 
                 "                  dest.target_name as member_target_name,src.target_name as farm_name\n" + 
                 "            FROM GC$assoc_instances a,\n" + 
                 "                MGMT$TARGET src,\n" + 
                 "   MGMT$TARGET dest\n" + 
                 "            WHERE \n" + 
                 "              a.assoc_type='app_composite_contains'\n" + 
                 "             AND a.source_me_guid = src.target_guid\n" + 
                 "                   AND a.dest_me_guid = dest.target_guid\n" + 
                 "             AND dest.target_type ='oracle_dbmachine'\n" + 
                 "             AND src.target_type = ?  \n" + 
                 "             AND src.target_name != ?  \n" + 
                 "\t\t\t and dest.target_name in (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY)))";
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      stmt = conn.prepareStatement(sql);
      oracle.sql.ArrayDescriptor aDesc = new oracle.sql.ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
      oracle.sql.ARRAY strArray = new oracle.sql.ARRAY(aDesc, conn, dbmachines.toArray());
      // Binds the farm target type here rather than writing it as a literal in the SQL.
      stmt.setString(1, "exa_private_cloud");
      stmt.setString(2, currentFarmName);
      stmt.setArray(3, strArray);
      rs = stmt.executeQuery();
      while (rs.next()) {
        // Maps each machine to one other farm. If a machine is in several other farms, the last
        // row read wins.
        mappingInfo.put(rs.getString(1), rs.getString(2));
        mLogger.info("getDbmachineFarmAssocInfo dbmachine name:" + rs.getString(1)+ " farm name:" + rs.getString(2)); 

      }
    } catch(Exception e) {
        mLogger.severe("getDbmachineFarmAssocInfo Exception:" + e.getMessage()); 
    } finally {
      try {
      if (rs != null) {
          rs.close();
      }
      if (stmt != null) {
        stmt.close();
      }
      } catch(SQLException e) {
        
      }
    }
    
    return mappingInfo;
  }
    
  
  /**
   * Validates that if dbmachines included in this farm are not included in other farms.
   * @param conn
   * @param dbmachines
   * @param currentFarmName
   * @param errors
   * @return
   */
    public static boolean validateDbmachinesNotIncludedInOtherFarms(Connection conn, ArrayList<String> dbmachines, String currentFarmName, ArrayList<ElasticExadataValidationErrorDetail> errors) {
      
      boolean validationError = false;
      HashMap<String, String> dbmachineFrmAssocInfo = getDbmachineFarmAssocInfo(conn, dbmachines, currentFarmName);
      // Every returned entry is a conflict, so the result is true exactly when at least one error
      // was added.
      for (Map.Entry<String,String> entry : dbmachineFrmAssocInfo.entrySet()) {  
        String value = entry.getValue(); 
        validationError = true;
        ElasticExadataValidationErrorDetail errorDetail = new ElasticExadataValidationErrorDetail();
        errorDetail.setCode("ALREADY_PART_OF_ANOTHER_FARM");
        errorDetail.setTargetName(entry.getKey());
        errorDetail.setTargetType("oracle_dbmachine");
        errorDetail.setAssociatedTargetName(value);
        errorDetail.setAssociatedTargetType("exa_private_cloud");
        // The associated farm name comes from the map value found by getDbmachineFarmAssocInfo.
        errorDetail.setMessage(entry.getKey() + " is already part of " + value + " (" + ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_private_cloud") + ")"); 
        errors.add(errorDetail);        
      } 
      return validationError;
    }
    
    /**
     * 
     * getSiServerFarmInfrasAsocInfo
     * @param conn
     * @param siServers
     * @param currentFarmInfraName
     * @return
     */
    public static HashMap<String, String> getSiServerFarmInfrasAsocInfo(Connection conn, ArrayList<String> siServers, String currentFarmInfraName)
    {
      mLogger.info("Entering getSiServerFarmInfrasAsocInfo");
      HashMap<String, String> mappingInfo = new HashMap<String, String>();
      if (siServers.size() == 0) {
        return mappingInfo;
      }
      // Same association pattern, with servers as the destination and farm infrastructures as the
      // source, excluding currentFarmInfraName.
      String sql = " SELECT \n" + 
                   "               dest.target_name as siserver_name,  src.target_name as farm_infra_name\n" + 
                   "            FROM GC$assoc_instances a,\n" + 
                   "                 MGMT$TARGET src,\n" + 
                   "          MGMT$TARGET dest\n" + 
                   "            WHERE \n" + 
                   "              a.assoc_type='app_composite_contains'\n" + 
                   "             AND a.source_me_guid = src.target_guid\n" + 
                   "                   AND a.dest_me_guid = dest.target_guid\n" + 
                   "             AND dest.target_type =?\n" + 
                   "             AND src.target_type = ?\n" + 
                   "              AND src.target_name != ?  \n" + 
                   "and dest.target_name in (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY)))";
      PreparedStatement stmt = null;
      ResultSet rs = null;
      try {
        stmt = conn.prepareStatement(sql);
        oracle.sql.ArrayDescriptor aDesc = new oracle.sql.ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
        oracle.sql.ARRAY strArray = new oracle.sql.ARRAY(aDesc, conn, siServers.toArray());
        stmt.setString(1, "oracle_si_server_map");
        stmt.setString(2, "exa_infra_private_cloud");
        stmt.setString(3, currentFarmInfraName);
        stmt.setArray(4, strArray);
        rs = stmt.executeQuery();
        while (rs.next()) {
          // The implicit-delete data is keyed by infrastructure name and holds a map of server
          // names. A row whose server is listed under its own infrastructure is skipped, so it is
          // not reported as a conflict.
          HashMap<String,String> implDel = ExadataFarmMgmtPreProcessor.supportingData.getToImplicitDeleteFarmInfraInputSiServerData().get(rs.getString(2));
          // If supportingData or its map is null, the resulting exception is caught below and the
          // map holds only the rows read so far.
          if (implDel == null || implDel.get(rs.getString(1)) == null) {
              mappingInfo.put(rs.getString(1), rs.getString(2));
          }
          mLogger.info("getSiServerFarmInfrasAsocInfo siSeerver name:" + rs.getString(1)+ " farmInfra name:" + rs.getString(2)); 

        }
      } catch(Exception e) {
          mLogger.severe("getSiServerFarmInfrasAsocInfo Exception:" + e.getMessage()); 
      } finally {
        try {
        if (rs != null) {
            rs.close();
        }
        if (stmt != null) {
          stmt.close();
        }
       } catch(SQLException e) {
        
       }
      }
      
      return mappingInfo;
    }

    /**
     * validateSiServersNotIncludedInOtherFarmInfras
     * @param conn
     * @param dbmachines
     * @param currentFarmInfraName
     * @param errors
     * @return
     */
      public static boolean validateSiServersNotIncludedInOtherFarmInfras(Connection conn, ArrayList<String> dbmachines, String currentFarmInfraName ,ArrayList<ElasticExadataValidationErrorDetail> errors) {
        
        
        boolean validationError = false;
        // Read outside any try block, so preprocessedInputData must be set before this runs. Its
        // keys are infrastructure names.
        Map<String,String> toDeleteExaInfras = ExadataFarmMgmtPreProcessor.preprocessedInputData.getToDeleteFarmInfraNames();
        // Despite its name, the dbmachines list holds storage server names, and
        // validateIfAlreadyIncludedInOtherFarmInfras passes the server list here.
        HashMap<String, String> dbmachineFrmAssocInfo = getSiServerFarmInfrasAsocInfo(conn, dbmachines, currentFarmInfraName);
        for (Map.Entry<String,String> entry : dbmachineFrmAssocInfo.entrySet()) {  
          String value = entry.getValue(); 
          // A conflict with an infrastructure that this request is deleting is skipped and
          // produces no error.
          if (toDeleteExaInfras.get(value) != null ) {
            continue;
          }
          validationError = true;
          ElasticExadataValidationErrorDetail errorDetail = new ElasticExadataValidationErrorDetail();
          errorDetail.setCode("ALREADY_PART_OF_ANOTHER_FARM_INFRA");
          errorDetail.setTargetName(entry.getKey());
          errorDetail.setTargetType("oracle_si_server_map");
          errorDetail.setAssociatedTargetName(value);
          errorDetail.setAssociatedTargetType("exa_infra_private_cloud");
          errorDetail.setMessage(entry.getKey() + " is already part of " + value + " (" + ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_infra_private_cloud") + ")"); 
          errors.add(errorDetail);        
        } 
        return validationError;
      }
        
    /** 
     * getCellFarmInfraAssocInfo
     * @param conn
     * @param cells
     * @param currentFarmName
     * @return
     */
    public static HashMap<String, String> getCellFarmInfraAssocInfo(Connection conn, ArrayList<String> cells, String currentFarmName)
    {
      mLogger.info("Entering getCellFarmInfraAssocInfo");
      HashMap<String, String> mappingInfo = new HashMap<String, String>();
      if (cells.size() == 0) {
        return mappingInfo;
      }
      // other_grids selects the oracle_exadata_grid targets contained in infrastructures of the
      // bound type, limited to infrastructures whose name also appears as the destination of some
      // app_composite_contains association of the bound type. The outer query then follows
      // application_contains from those grids to the listed cells, excluding the current
      // infrastructure.
      String sql = "WITH other_grids as  \n" + 
                   " \n" + 
                   "(SELECT \n" + 
                   "                src.target_name as farm_infra_name, dest.target_guid as target_guid,  dest.target_name as target_name, dest.target_type as target_type\n" + 
                   "            FROM GC$assoc_instances a,\n" + 
                   "                MGMT$TARGET src,\n" + 
                   "                MGMT$TARGET dest\n" + 
                   "            WHERE \n" + 
                   "              a.assoc_type='app_composite_contains'\n" + 
                   "             AND a.source_me_guid = src.target_guid\n" + 
                   "                   AND a.dest_me_guid = dest.target_guid\n" + 
                   "             AND dest.target_type ='oracle_exadata_grid'\n" + 
                   "             AND src.target_type = ?\n" + 
                   "and src.target_name IN (\n" + 
                   "SELECT \n" + 
                   "                dest.target_name\n" + 
                   "            FROM GC$assoc_instances a,\n" + 
                   "                \n" + 
                   "                MGMT$TARGET dest\n" + 
                   "            WHERE \n" + 
                   "              a.assoc_type='app_composite_contains'\n" + 
                   "            \n" + 
                   "                   AND a.dest_me_guid = dest.target_guid\n" + 
                   "             AND dest.target_type =?\n" + 
                   "            \n" + 
                   ")\n" + 
                   ")\n" + 
                   "SELECT \n" + 
                   "                  dest.target_name , src.farm_infra_name \n" + 
                   "            FROM GC$assoc_instances a,\n" + 
                   "                other_grids src,\n" + 
                   "                MGMT$TARGET dest\n" + 
                   "            WHERE \n" + 
                   "              a.assoc_type='application_contains'\n" + 
                   "             AND a.source_me_guid = src.target_guid\n" + 
                   "                   AND a.dest_me_guid = dest.target_guid\n" + 
                   "             AND dest.target_type ='oracle_exadata'\n" + 
                   "             AND src.target_type = 'oracle_exadata_grid'\n" + 
                   "           AND  src.farm_infra_name !=?  \n" + 
                   "and dest.target_name in (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY)))";
      PreparedStatement stmt = null;
      ResultSet rs = null;
      try {
        stmt = conn.prepareStatement(sql);
        oracle.sql.ArrayDescriptor aDesc = new oracle.sql.ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
        oracle.sql.ARRAY strArray = new oracle.sql.ARRAY(aDesc, conn, cells.toArray());
        // The first two placeholders both take the infrastructure type: one for the grid's
        // container, and one for the name subquery.
        stmt.setString(1, "exa_infra_private_cloud");
        stmt.setString(2, "exa_infra_private_cloud");
        stmt.setString(3, currentFarmName);
        stmt.setArray(4, strArray);
        rs = stmt.executeQuery();
        while (rs.next()) {
          // Same implicit-delete filter as for servers, using the cell data keyed by
          // infrastructure name.
          HashMap<String,String> implDel = ExadataFarmMgmtPreProcessor.supportingData.getToImplicitDeleteFarmInfraInputCellData().get(rs.getString(2));
          if (implDel == null || implDel.get(rs.getString(1)) == null) {
              mappingInfo.put(rs.getString(1), rs.getString(2));
          }
          mLogger.info("getCellFarmInfraAssocInfo dbmachine name:" + rs.getString(1)+ " farm name:" + rs.getString(2)); 

        }
      } catch(Exception e) {
          mLogger.severe("getCellFarmInfraAssocInfo Exception:" + e.getMessage()); 
      } finally {
        try {
        if (rs != null) {
            rs.close();
        }
        if (stmt != null) {
          stmt.close();
        }
       } catch(SQLException e) {
        
       }
      }
      
      return mappingInfo;
    }

    /**
     * validateCellsNotIncludedInOtherFarmInfras
     * @param conn
     * @param cells
     * @param currentFarmInfraName
     * @param errors
     * @return
     */
      public static boolean validateCellsNotIncludedInOtherFarmInfras(Connection conn, ArrayList<String> cells, String currentFarmInfraName, ArrayList<ElasticExadataValidationErrorDetail> errors) {
        
        
        boolean validationError = false;
        // Same rule as the server check: infrastructures this request deletes are ignored.
        Map<String,String> toDeleteExaInfras = ExadataFarmMgmtPreProcessor.preprocessedInputData.getToDeleteFarmInfraNames();
        HashMap<String, String> dbmachineFrmAssocInfo = getCellFarmInfraAssocInfo(conn, cells, currentFarmInfraName);
        for (Map.Entry<String,String> entry : dbmachineFrmAssocInfo.entrySet()) {  
          String value = entry.getValue(); 
          // A cell whose only other infrastructure is being deleted adds no error and leaves
          // validationError false.
          if (toDeleteExaInfras.get(value) != null ) {
            continue;
          }          
          validationError = true;
          ElasticExadataValidationErrorDetail errorDetail = new ElasticExadataValidationErrorDetail();
          errorDetail.setCode("ALREADY_PART_OF_ANOTHER_FARM_INFRA");
          errorDetail.setTargetName(entry.getKey());
          errorDetail.setTargetType("oracle_exadata");
          errorDetail.setAssociatedTargetName(value);
          errorDetail.setAssociatedTargetType("exa_infra_private_cloud");
          errorDetail.setMessage(entry.getKey() + " is already part of " + value + " (" + ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_infra_private_cloud") + ")"); 
          errors.add(errorDetail);        
        } 
        return validationError;
      }
    
    
    /**
     * validateIfAlreadyIncludedInOtherFarmInfras
     * @param repConn
     * @param farmInfraName
     * @param siServers
     * @param cells
     * @param errors
     */
    public static void validateIfAlreadyIncludedInOtherFarmInfras(Connection repConn, String farmInfraName, ArrayList<String> siServers, ArrayList<String> cells, ArrayList<ElasticExadataValidationErrorDetail> errors) {
      
      mLogger.info("Entering validateIfAlreadyIncludedInOtherFarmInfras");
      // The boolean results are ignored, and callers read the outcome from errors. Both checks
      // always run, so server and cell conflicts are reported together.
      validateSiServersNotIncludedInOtherFarmInfras(repConn, siServers, farmInfraName,  errors);
      validateCellsNotIncludedInOtherFarmInfras(repConn, cells, farmInfraName,  errors);
      mLogger.info("Exiting validateIfAlreadyIncludedInOtherFarmInfras");
    }
    
    
    /**
     * validateMissingDBMComponents
     * @param repConn
     * @param farmName
     * @param farmAction
     * @param dbMachineNames
     * @param errors
     * @param fromRestApi
     */
    public static void validateMissingDBMComponents(Connection repConn, String farmName, String farmAction, ArrayList<String> dbMachineNames,  ArrayList<ElasticExadataValidationErrorDetail> errors, boolean fromRestApi) {
      mLogger.info("Entering validateMissingDBMComponents");
      // For REST only CREATE and UPDATE proceed, and for non-REST only addOrUpdate. A null action
      // proceeds under both.
      if (fromRestApi== true) {
      if (farmAction != null && (!farmAction.equalsIgnoreCase("CREATE") && !farmAction.equalsIgnoreCase("UPDATE")))  {
        return;
      }} else{
      if (farmAction != null && !farmAction.equalsIgnoreCase("addOrUpdate"))  {
        mLogger.info("Exiting validateMissingDBMComponents");
        return;
      }}
      // AssocExists is reached only when the list is empty. An update that adds no machines passes
      // if the farm already contains one in the repository.
      if (dbMachineNames.size() == 0 && !AssocExists(repConn, farmName, "exa_private_cloud", "oracle_dbmachine", "app_composite_contains")) {
        generateMissingComponentsError(farmName, "exa_private_cloud", "oracle_dbmachine",  errors);
        return;
      }
   mLogger.info("Exiting validateMissingDBMComponents"); 
    }
    
    public static boolean AssocExists(Connection conn, String mainTargetName, String mainTargetType, String childTargetType, String assocType) {
      try {
      // The entity is identified by type and name only. getAssocTargets is called with a null
      // second argument and filtered to the child type and association type.
      ManageableEntity farmMe = new ManageableEntity(mainTargetType,mainTargetName );
      HashMap<String,String> currentAssocs = ExadataFarmMgmtTargetModelUtil.getAssocTargets(conn, null, childTargetType, farmMe,assocType) ;
      if (currentAssocs.size() > 0) {
        return true;
      } else {
        return false;
      }
      } catch(Exception e) {
        // Any failure counts as no association, which leads validateMissingDBMComponents to report
        // MISSING_COMPONENTS when the input list is empty.
        mLogger.info("AssocExists exception" + e.getMessage());
        return false;
      }
    }
}
