package oracle.sysman.ssa.dbaas.model.gis;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.gis.types.GIListenerInfo;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowsDefObj;
import oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;

public class CloudOperationExecutor implements EMWork {

  private GIManager mGIManager = null;
  private GIMaintenanceWindowManager mGIMaintenanceWindowManager = null;

   // Credential 
  private String mNormalGuid = "";
  private String mRootGuid = "";

    // Version
  private String versionId = null;

  // Activity Creation fields
  private String poolGuid = null;
  private String maintenanceWindowPurpose = null;

  /**
   * An empty list means all candidate listeners for migration. setTargetListForListener fills it
   * in place.
   */
  private List<String> targetGuidList = new ArrayList<String>();
  private Map<String, String> targetGuidNameMap = new HashMap<String, String>();
 
  private String newHomeLocation = "";

  private static final Logger s_log =
                    Logger.getLogger(CloudOperationExecutor.class);
  private String m_targetType;

  /**
   * This stays null until one of the setTargetList methods runs, and getCSListenerInfoString
   * depends on it.
   */
  private HashMap <String, GIListenerInfo > lsnrTargetGuidMap;

  /**
   * Candidates are keyed by listener target guid. An explicit targetGuidList must contain only
   * candidates, otherwise the method returns -25. An empty list is filled with all candidates. It
   * returns -23 when there are none, and -2 on any exception.
   */
  private int setTargetListForListener(){

    try{

      List<String> inactiveOracleHomeGuid = mGIManager.getMemberOracleHomes(poolGuid, "INACTIVE");

      List<GIListenerInfo> listeners = mGIManager.getCandidateListenersForMigration(inactiveOracleHomeGuid);

      Map<String, GIListenerInfo> candidateMap = new HashMap<String, GIListenerInfo>();
       
      lsnrTargetGuidMap = new HashMap<String, GIListenerInfo>();

     for ( GIListenerInfo lsnr : listeners ){
         String tgtGuid = getTargetGuid(lsnr.getLsnrTargetName(),"oracle_listener");
         candidateMap.put(tgtGuid, lsnr);
      }


     if( targetGuidList.size() > 0 ){
     
       for (String targetGuid : targetGuidList) {
         if( !candidateMap.containsKey(targetGuid) ){
           writeMessage("Listener target"+ targetGuidNameMap.get(targetGuid) + "are not eligible for migration");
           return -25;
         }
         lsnrTargetGuidMap.put(targetGuid, candidateMap.get(targetGuid));
	 
      }
     }

     // This runs after the explicit branch, and it only takes effect when the caller gave no
     // targets.
     if( targetGuidList.size() <= 0 ){
       targetGuidList.addAll(candidateMap.keySet());
       lsnrTargetGuidMap.putAll(candidateMap);
     }

     // The list can still be empty here only when no candidate listeners exist.
     if( targetGuidList.size() <= 0 ){
       writeMessage("No listener target found for migration");
       return -23;
     }
 
     writeMessage("Found '" + targetGuidList.size() +"' oracle listeners  'for migration.");

    }
    catch(Exception e){
      s_log.severe("Error in fetching listener targets to migrate" + e.getMessage());
      writeMessage("Error in fetching listener targets to migrate");
      return -2;	
    }

    return 0;
  }

  /**
   * Credential properties are always set. The new home location is only required for
   * MIGRATE_LISTENER, and an empty value returns -26. maintenanceWindowPurpose must be non-null,
   * or equalsIgnoreCase throws.
   */
  private int initMigrateListener(){


    setProperty( "NORMAL_CREDS_GUID", mNormalGuid );
    setProperty( "PRIVILEDGE_CREDS_GUID", mRootGuid );

    if(maintenanceWindowPurpose.equalsIgnoreCase("MIGRATE_LISTENER")) {
    
      //Get the new oracle home location

      newHomeLocation = getNewHomeLocation(poolGuid);
    
      if( SsaCommonUtil.isNullOrEmpty(newHomeLocation) ){
        return -26;
      }

      setProperty( "NEW_ORACLE_HOME_LOCATION", newHomeLocation );
    }

    String lsnrInfoString = getCSListenerInfoString();

    setProperty( "LSNR_INFO_TARGET_LIST", lsnrInfoString );

    setDefaultVariables();

    return 0;
  }

  /**
   * Listeners are grouped by Oracle home plus host, so listeners sharing a home on one host become
   * a single entry. Entries are joined with "::" in HashMap order, which is not fixed between
   * runs.
   */
  private String getCSListenerInfoString(){
    
    /* populate oracle home versus listeners string */

    Map<String, List<GIListenerInfo>> targetMap = new HashMap<String,List<GIListenerInfo >>();

    for(String lsnrTargetGuid : lsnrTargetGuidMap.keySet()){
      GIListenerInfo lsnrObj = lsnrTargetGuidMap.get(lsnrTargetGuid);
      String key = lsnrObj.getOracleHome() + "_" + lsnrObj.getHostName();
      if( targetMap.containsKey(key) ){
         List<GIListenerInfo> objList = targetMap.get(key);	
	 objList.add(lsnrObj);
      }
      else{
         List<GIListenerInfo> objList = new ArrayList<GIListenerInfo>();	
         objList.add(lsnrObj);
	 targetMap.put(key,objList);
      }

    }
    
    String seperator = "::";

    List<String> finalLsnrInfoStringList = new ArrayList<String>();
    
    for(String homeHostKey : targetMap.keySet() ){
      String csString = getLsnrCSString(targetMap.get(homeHostKey));
      finalLsnrInfoStringList.add(csString);
    }

    return SsaCommonUtil.implodeList(finalLsnrInfoStringList, seperator);

  }

  /**
   * The list must be non-empty, because get(0) throws on an empty list. Host and home come from
   * the first element, which holds because every member of a group shares them. For two listeners
   * LISTENER:1521 and LSNR2:1522 in /u01/home on hostA, the result is
   * "hostA;/u01/home;tgtA,tgtB;LISTENER,LSNR2;1521,1522".
   */
  private String getLsnrCSString(List<GIListenerInfo> objList){
 
    String semiColon = ";";

    // These three lists stay parallel, so the nth target, name and port belong to the same
    // listener.
    List<String> lsnrNameTargetList = new ArrayList<String>();
    List<String> lsnrNameList = new ArrayList<String>();
    List<String> lsnrPortList = new ArrayList<String>();

    for (GIListenerInfo lsnr : objList){
      lsnrNameTargetList.add(lsnr.getLsnrTargetName());
      lsnrNameList.add(lsnr.getLsnrName());
      lsnrPortList.add(lsnr.getPort());
    }    

    GIListenerInfo refObject = objList.get(0);
    return ( refObject.getHostName()+ semiColon +
             refObject.getOracleHome() +  semiColon +
             SsaCommonUtil.implodeList(lsnrNameTargetList,",") + semiColon +
             SsaCommonUtil.implodeList(lsnrNameList,",") + semiColon +
             SsaCommonUtil.implodeList(lsnrPortList,",") );

  }

  /**
   * This leaves a record only when there are no candidates: a window is created and then marked
   * SKIPPED. Any failure is only logged and never reaches the caller.
   */
  private void updateMigrateListenerActivity(){
  
    try{

      List<String> inactiveOracleHomeGuid = mGIManager.getMemberOracleHomes(poolGuid, "INACTIVE");

      List<GIListenerInfo> lsnrs = mGIManager.getCandidateListenersForMigration(inactiveOracleHomeGuid);  

      if( lsnrs != null && lsnrs.size() > 0 ){
        return;
      }

      // No listener to migrate: record a skipped migrate listener window

      List<GIMaintenanceWindowsDefObj> migrateDefList = new ArrayList<GIMaintenanceWindowsDefObj>();

      migrateDefList.add(new GIMaintenanceWindowsDefObj("",
                                                   poolGuid,
                                                   versionId,
                                                   getFormattedDateCurrentDate(),
                                                   "1",
                                                   "1",
                                                   new Schedule().toString(),
                                                   new Schedule().toString(),
                                                   "none", EMExecutionContext.getExecutionContext().getEMUser(),"Migrate Listener","Migrate Listener","MIGRATE_LISTENER"));

      String migrateActId = mGIMaintenanceWindowManager.createMaintenanceWindow( migrateDefList ,strToSchedule(""),strToSchedule(""),false);
      
      mGIMaintenanceWindowManager.updateMaintenanceWindowStatus(migrateActId, "SKIPPED");

    }
    catch(Exception e){
      s_log.severe("Could not updae maintainece window for migrate listener with skipped status",e);
    }
  }

  /**
   * Rollback takes the caller's list as given, with no eligibility check. Each listener's details
   * are read from the target properties instead.
   */
  private int setTargetListForRollbackListener(){

    if( targetGuidList.size() <= 0 ){
      writeMessage("No listener target found for migration");
      return -23;
    }

    lsnrTargetGuidMap = new HashMap<String, GIListenerInfo>();

    writeMessage("Found '" + targetGuidList.size() +"' oracle listeners  'for rollback.");

    for (String targetGuid : targetGuidList) {
       lsnrTargetGuidMap.put(targetGuid,createLsnrObj(targetGuid));
    }

    return 0;
  }

  /**
   * This returns null if preparing or running the query fails, because the object is created only
   * after executeQuery. If no rows match, it returns an empty object. On an SQLException while
   * reading rows, it returns whatever was filled so far.
   */
  private GIListenerInfo createLsnrObj(String targetGuid){

   PreparedStatement stmt = null;

   ResultSet rs = null;

   EMConnection conn = null;

   GIListenerInfo lsnr = null;
    
   try{

    EMSecurityContext.getSecurityContext();

    conn = (EMConnection) EMSecurityContext.getConnection();

    stmt = conn.prepareStatement(
           "SELECT p1.TARGET_NAME ,  p1.property_name,  p1.PROPERTY_VALUE\n" +
           " FROM MGMT$TARGET_PROPERTIES p1 WHERE p1.target_guid = ?" +
           " AND p1.TARGET_TYPE    ='oracle_listener' AND p1.PROPERTY_NAME IN ( 'LsnrName' ,'Port' ,'OracleHome' ,'Machine')");

    stmt.clearParameters();
    stmt.setString(1,targetGuid);
    rs = stmt.executeQuery();
    lsnr = new GIListenerInfo();

    while (rs.next()) {
           
      String lsnrTargetName = rs.getString(1);
      String propName = rs.getString(2);
      String propValue = rs.getString(3);
  
      // The target name is taken from the first row only. All rows share it, since they are
      // filtered by one target guid.
      if( SsaCommonUtil.isNullOrEmpty(lsnr.getLsnrTargetName()) ){
       lsnr.setLsnrTargetName(lsnrTargetName);
      }

      // Property names are matched case-insensitively, and any other name is ignored.
      if (propName.equalsIgnoreCase("OracleHome"))    { 
        lsnr.setOracleHome(propValue);
      } else if(propName.equalsIgnoreCase("Port")) {
   
        lsnr.setPort(propValue);
      } else if(propName.equalsIgnoreCase("Machine")){   
        lsnr.setHostName(propValue);
      } else if(propName.equalsIgnoreCase("LsnrName")){
        lsnr.setLsnrName(propValue);	
      } 
    }

    }catch(SQLException e){
          s_log.severe("Error in getting listener information",e);
    } finally {
          JDBCUtil.close(stmt, rs);
    }
    return lsnr;
  }

/**
   * Verify the current cluster version.
   * @param poolName the pool whose cluster homes are checked
   * @return 0 when compatible, otherwise an error code
   * @throws SQLException
   */
  private int verifyClusterVersionForRACPool(String poolName) throws SQLException{

    int result = 0;
    // The function returns a cursor, read back from parameter 1 after execute.
    String FETCH_CLUSTER_OH_TGTS_IN_POOL = "{? = call ssa_dbaas.fetchClusterHomeTgtsFromPool(?,?)}";
    CallableStatement cStmt = null;
    ResultSet rs = null;
    int index =1; 
    Map<String, String> clusterAdded = new HashMap<String, String>();

    try{
    	cStmt = EMSecurityContext.getConnection().prepareCall(FETCH_CLUSTER_OH_TGTS_IN_POOL);
    	cStmt.clearParameters();
    	// -10: Oracle cursor type
    	cStmt.registerOutParameter(index++, -10);
    	cStmt.setString(index++, poolName);
    	cStmt.setString(index++, "oracle_cloud_zone");
       
        cStmt.execute();		       

	rs = (ResultSet)cStmt.getObject(1);
	if(rs != null){
        
           while(rs.next()){
			   
              String clusterName = rs.getString("cluster_name");
	      String ohTargetName = rs.getString("ohtgt_name");      
	      rs.getString("host_name");   
	                   
              // Only the first Oracle home target seen for each cluster is kept. Later rows for
              // the same cluster are dropped.
              if (!clusterAdded.containsKey(clusterName)) {
                 clusterAdded.put(clusterName, ohTargetName);
              }
           }	
	}

       if( null != clusterAdded && clusterAdded.size() > 0 ){
              Set<Map.Entry<String, String>> set = clusterAdded.entrySet();
              for (Map.Entry<String, String> me : set) {
                   String clusterName = me.getKey();
                   ManageableEntity mentity = new ManageableEntity("cluster", clusterName);
                   try{

                        TargetProperty[] props = EntityManager.instance().getProperties(EMSecurityContext.getConnection(), mentity);

                        if(null != props){
                             // crsVersion is reset for each cluster, so only the CRSVersion values
                             // reported for this one cluster are compared with each other.
                             OiiiVersion crsVersion = null;
                             for (TargetProperty prop : props) {
                                  if(prop.getName().equalsIgnoreCase("CRSVersion")){				
                                         String crsvers = prop.getValue();
                                         s_log.info("CRS Version of "+clusterName+" : "+ crsvers); 
                                         if( null == crsVersion)
                                             crsVersion = new OiiiVersion(crsvers);
                                         else{
                                             OiiiVersion newVers = new OiiiVersion(crsvers);             
                                             if(!crsVersion.equals(newVers)){ 
						// this means in the same cloud pool db targets are associated with different crs version.
                                                result = -29;
                                                return result;
                                             } 
                                           
                                          }
                                   }
                                   
                              }
			  // The cluster is same if the control has come here
                          if( null != crsVersion) {			
	                          //Get all rac Db in the cloud pool and compare the DB Version of the instance with the CRS.
                                  Set<Map.Entry<String, String>> set2 = targetGuidNameMap.entrySet();
                                  // Each target in targetGuidNameMap is looked up by name with
                                  // m_targetType. A DB version equal to or earlier than the CRS
                                  // version passes, and so does a target with no DBVersion
                                  // property.
                                  for (Map.Entry<String, String> me2 : set2) {
				     
				     ManageableEntity mentity2 = new ManageableEntity(m_targetType, me2.getValue());
				    
				     TargetProperty[] props2 = EntityManager.instance().getProperties(EMSecurityContext.getConnection(), mentity2);
				     OiiiVersion dbVersion = null;
                                     for (TargetProperty tgtprops2 : props2) {
	                       		      if(tgtprops2.getName().equalsIgnoreCase("DBVersion")){
	                               	  	dbVersion = new OiiiVersion(tgtprops2.getValue());
					          break;
	                               	       }
       		           	     }
					// Check if DB version of the rac instance of pool provisioned is more than the CRS version 
	                                if( null != dbVersion && (dbVersion.laterThan(crsVersion)) ) { 
						result = -30;
						return result;
					}
   				     
                                    
                                  }
                          }

                    }

             }catch (InvalidEntityException e) {

	            s_log.severe("Error getting the CRS Version", e);
                    // An entity error sets -29 but does not stop the loop. Later clusters cannot
                    // reset result to 0, though a later -30 can replace it.
                    result = -29;
	              
        	    } catch (EntityException e) {
            
                     s_log.severe("Error getting the CRS Version", e);
	             result = -29;
	       } 
	    
          }
       }
	} finally {
    		JDBCUtil.close(cStmt, rs);
   	}
 	return result;
  }

  /**
   * Lookup is by the target name mapped from standbyGuid, which must be a single-instance physical
   * or logical standby. The primary may be a single-instance or RAC database, excluding instances
   * contained in a cluster. The method returns the first row's guid as hex, or null when no row
   * matches.
   */
  private String getPrimaryDBGuidFromStandby(String standbyGuid) throws SQLException{
    String instGuid = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try{
    	pStmt = EMSecurityContext.getConnection().prepareStatement(
			"SELECT rawtohex(tgt.target_guid), tgt.target_name "+
			"FROM mgmt$ha_dg_target_summary dg, mgmt_targets tgt "+
			"WHERE dg.target_guid=tgt.target_guid "+
			"AND (tgt.target_type='oracle_database' OR tgt.target_type='rac_database') "+
			"AND dg.db_unique_name IN (SELECT prmy_db_unique_name " +
			"FROM mgmt$ha_dg_target_summary dg1, mgmt_targets tgt1 "+
			"WHERE dg1.target_guid=tgt1.target_guid "+
			"AND tgt1.target_type='oracle_database' "+
			"AND tgt1.target_name=? "+
			"AND (dg1.role='PHYSICAL STANDBY' OR dg1.role='LOGICAL STANDBY')) "+
			"AND tgt.target_name NOT IN " +
			"( " +
			"SELECT distinct e2.entity_name " +
			"FROM gc_assoc_instances,gc_manageable_entities e1,gc_manageable_entities e2 "+
			"WHERE source_me_guid = e1.entity_guid "+
			"AND dest_me_guid = e2.entity_guid "+
			"AND e1.entity_type='rac_database' "+
			"AND e2.entity_type='oracle_database' "+
			"AND e2.promote_status = 3 "+
			"AND assoc_type='cluster_contains'"+ 
			")"
    	    );
    	pStmt.setString(1, targetGuidNameMap.get(standbyGuid));
    	rs = pStmt.executeQuery();
    	if(rs.next()){
    		String targetGuid = rs.getString(1);
    		instGuid = targetGuid;
    	}
    } finally{
    	JDBCUtil.close(pStmt, rs);
    }
    return instGuid;
  }
	
  /**
   * Get the standby pool guid from the primary db
   * @param primaryGuid
   * @return
   * @throws SQLException
   */
  private Map<String, String> getStandbyPoolGuidFromPrimary(String primaryGuid) throws SQLException{
    Map<String, String> instGuid = new HashMap<String, String>();
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try{
	  pStmt = EMSecurityContext.getConnection().prepareStatement(
	   "SELECT pool.target_guid POOLGUID ,"+
	   " targets.entity_guid STANDBY_ENTITY_GUID,"+
	   "  targets.entity_name STANDBY_ENTITY_NAME"+
	   " FROM mgmt$target pool ,"+
	   "  gc_manageable_entities targets,"+ 
	   "   ssa_dbaas$request_properties req"+
	   " WHERE req.target_name IN"+
	   "   (SELECT req.property_value"+
	   "   FROM ssa_dbaas$request_properties req"+
	   "   WHERE req.target_name       = ?"+
	   "   AND upper(req.property_name)=upper('standby_database')"+
	   "   )"+ 
	   " AND upper(req.property_name)='STANDBY_POOL'"+
	   " AND pool.target_name LIKE '%'||req.property_value||'%' and req.target_name = targets.entity_name "
    	    );
    	pStmt.setString(1, targetGuidNameMap.get(primaryGuid));
    	rs = pStmt.executeQuery();
    	if(rs.next()){
    		String pooGuid = rs.getString(1);
    		String targetGuid = rs.getString(2);
    		instGuid.put(pooGuid,targetGuid);
    	}
    } finally{
    	JDBCUtil.close(pStmt, rs);
    }
    return instGuid;
  }
	
	/**
	 * This will verify the primary execution state of the standby db
	 * @param primaryDBGuid
	 * @return 0 when the standby is consistent with the primary, otherwise an error code
	 */
  private int validatePrimaryDatabase(String primaryDBGuid){
    try {
      
      String standbyDatabase = SsaDbaasCommonUtil.getTargetScalarProperty(EMSecurityContext.getConnection(),targetGuidNameMap.get(primaryDBGuid),
          m_targetType, "standby_database");
	  	
	  
	  // Without a standby_database property there is nothing to validate.
	  if( SsaCommonUtil.isNullOrEmpty(standbyDatabase)){
		  return 0;
	  }
	  
      Map<String, String> stdbyPoolGuids = getStandbyPoolGuidFromPrimary(primaryDBGuid); // in primary get standby pool guids
      
      GIManager giManager = new GIManager(EMSecurityContext.getConnection());

      if(null != stdbyPoolGuids && stdbyPoolGuids.size() > 0){
               
	Set<Map.Entry<String, String>> spoolGuidsSet = stdbyPoolGuids.entrySet();

        for (Map.Entry<String, String> spoolGuid : spoolGuidsSet) {
                            
	  List<GISubscriptionObject> poolSubscriptions = giManager.getSubscriptionsForContainer(null,spoolGuid.getKey());
          // This is equivalent to non-null and non-empty.
          if(null != poolSubscriptions && !(null != poolSubscriptions && (poolSubscriptions.isEmpty())) ){
            List<GISubscriptionObject> stdbySubscriptions = 
              giManager.getTargetSubscriptions(spoolGuid.getValue(), null);
            if(null != stdbySubscriptions && !(null != stdbySubscriptions && (stdbySubscriptions.isEmpty()) ) ){
              boolean differentVersionID = false;

              String stdbySubVersionId = null;
              String myImageId = null;
              for (GISubscriptionObject stdbySub : stdbySubscriptions) {
                stdbySubVersionId = stdbySub.getmVersionId();
                myImageId = stdbySub.getmImageId(); 
                if(SsaCommonUtil.isNullOrEmpty(stdbySubVersionId) ) {
                    // Reached only when a standby subscription carries no version id. Every
                    // subscription's image is then checked by its current version, and the first
                    // one that differs from versionId decides the outcome.
                    for (GISubscriptionObject gisobj : stdbySubscriptions) {
                      List<GIVersionObject> versions = giManager.getVersions(gisobj.getmImageId(), 
                                                                             GIVersionObject.
                                                                             CURRENT);

			if( null != versions && versions.size() > 0){
		        		
	                      // versionId must be set before this runs, because a null value throws
	                      // NullPointerException here.
	                      if (!versionId.equalsIgnoreCase(versions.get(0).getmVersionId())) {
        	                differentVersionID = true;
                	        stdbySubVersionId = versions.get(0).getmVersionId();
                        	myImageId = gisobj.getmImageId();
	                        break; // Stop here and Note that we have a different verion Id
        	              }
			    continue;
			}
// no current version for the image, the subscription table is stale
			else return -36 ;
                    }     
                } else{
                    if(!stdbySubVersionId.equalsIgnoreCase(versionId)){
                      differentVersionID = true;
                      break;
                    }
                }
              }

              if (differentVersionID) {
                // subscription versions were different , you need to get matching hashcodes 
                GIVersionObject primversions = giManager.getVersion(versionId);
                GIVersionObject stdbyversions = giManager.getVersion(stdbySubVersionId);
		// If either version lookup returns null, the comparison is skipped and the method reaches
		// 0.
		if( null != primversions && null != stdbyversions){
	              boolean activateHomeAvailable = false;

        	      GIMaintenanceWindowManager giwmgr = new GIMaintenanceWindowManager(EMSecurityContext.getConnection());
	              List<GIMaintenanceWindowsDefObj> maintDefs = giwmgr.getMaintenanceWindowDefinitions(spoolGuid.getKey(), stdbyversions.getmVersionId());            
	    
        	      if( null != maintDefs ){
                	  for( GIMaintenanceWindowsDefObj wd : maintDefs ){
	                    if(wd.getmPurpose().equalsIgnoreCase("ACTIVATE_OH")) {
				    activateHomeAvailable = true;
        		            break;
                	    }
	                  }
        	      }
		
			// The window check runs before the hash check, so a missing ACTIVATE_OH window reports
			// -45 even when the hashes also differ.
			if(!activateHomeAvailable ){
				 return -45; 
			}	

                	// Differing versions pass only when both an ACTIVATE_OH window exists and the
                	// hash codes match.
                	if (!primversions.getmHashCode().equalsIgnoreCase(stdbyversions.getmHashCode())) {
                		 return -37; //fail
                	}
		}
              } // there are no different version ids so everything is good.

            }else {
              //No subscriptions in the pool so fail
              return -35; //fail
            }
          }else{
            // no subscriptions to the pool
        	return -35; //fail
          }
        }
      }else{
         // if this happens, then the model is not consistent, fail the activity and log a message
         s_log.info("Unable to retrieve the standby database guids for the given primary database");
         return -37; //fail
      }
    } catch (SQLException e) {
        s_log.severe("Error validating the primary database", e);
        return -37; //fail
    }
   
    return 0;
 }
}
