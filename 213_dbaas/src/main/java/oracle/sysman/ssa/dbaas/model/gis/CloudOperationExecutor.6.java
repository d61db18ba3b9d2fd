package oracle.sysman.ssa.dbaas.model.gis;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowTarget;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowsDefObj;
import oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject;
import oracle.sysman.ssa.dbaas.util.DbaasService;

/**
 * This call handles activating of software on the pool, and also submission of all maintenance applied to members of the pool.
 */
public class CloudOperationExecutor implements EMWork {

    ///// Command Information Variables /////
    Properties     mProperties               = null;
    Connection     mConnection               = null;
    ///// Job Variables /////
    private GIMaintenanceWindowManager mGIMaintenanceWindowManager = null;
    private PrintStream mOutPrintStream          = null;

    // store some general information that we need to use during different stages of execution
    private String  mNormalGuid                  = "";
    private String  mRootGuid                    = "";

    private String  mGIGuid                      = "";
    private String  mcdbGuid                      = "";
    // Scheduling fields.
    private Schedule startSchedule = null;
    private Schedule endSchedule = null;

    // Information fields for job definition.
    private List<GIMaintenanceWindowsDefObj> maintDefList = null;
    private String                 start_schedule = null;
    private String                 end_schedule = null;
    private String                 pool_name = null;
    private String                 pool_type = null;

    private String                 imageId = null;
    private String                 versionId = null;
    private String normalUserCredName = "";
    private String normalUserCredUserName = "";
    private String privUserCredName = "";
    private String privUserCredUserName = "";
    private String cdbCredName =  "";
    private String cdbCredUserName = "";

    private String poolGuid = null;
    private String maintenanceWindowPurpose = null;
    private String prefCredSetname = "";
    private String prefCredSetTargetType = "";
    private String oracleHomeTargetDetails = "";
    private String privCredSetname  = "";
    private String giPrivCredSetname= "";
    private String cdbPrivCredSetname="";
    // additional target information
    private List<String>  targetGuidList = new ArrayList<String>();
    private String newHomeVersion = "";
    private String prevHomeVersion = "";
    private String prevHomeLocation = "";
    private String newHomeLocation = "";
    private static final Logger    s_log           = Logger.getLogger(CloudOperationExecutor.class);
    private boolean          useNewDps        = true;
    private Map<String, Properties>  tgtGuidProperties;
    private String serviceType = DbaasService.getServiceType();



    /**
     * This call initializes some general information from the submission information.
     *
     * @return result of operation : 0 is success, otherwise failure
     */
    private int initUpdateRollback() {

        // retCode stays 0 unless setPatchsetVariables returns a failure code.
        int retCode =0;
        boolean isDBVersion18c = false;
        // set credentials
        setProperty("NORMAL_CREDS_GUID", mNormalGuid);
        setProperty("GI_NORMAL_CREDS_GUID", mGIGuid);
        setProperty("PRIVILEDGE_CREDS_GUID", mRootGuid);
        setProperty("DB_CREDS_GUID", mcdbGuid);
        // DB_CREDS_NAME is "name:username" only when both parts are non-empty; otherwise it is an
        // empty string.
        if(!(SsaCommonUtil.isNullOrEmpty(cdbCredName)) && (!SsaCommonUtil.isNullOrEmpty(cdbCredUserName))){
        	setProperty("DB_CREDS_NAME", cdbCredName + ":" + cdbCredUserName);
        } else{
        	setProperty("DB_CREDS_NAME", "");
        }
        // Only the name is checked, so an empty user name yields "name:".
        if(!SsaCommonUtil.isNullOrEmpty(normalUserCredName)){
        	setProperty("NORMAL_CREDS_NAME", normalUserCredName + ":" + normalUserCredUserName);
        }
        if(!SsaCommonUtil.isNullOrEmpty(privUserCredName)){
        	setProperty("PRIV_CREDS_NAME", privUserCredName + ":" + privUserCredUserName);
        }

        setProperty("CREDSET_TARGET_TYPE", prefCredSetTargetType);
        setProperty("ORACLE_HOME_NORMAL_CREDSET_NAME", prefCredSetname);
        setProperty("ORACLE_HOME_ROOT_CREDSET_NAME", privCredSetname);
        setProperty("GRID_HOME_NORMAL_CREDSET_NAME", giPrivCredSetname);
        setProperty("CDB_SYSDBA_CREDSET_NAME", cdbPrivCredSetname);

        setProperty("ORACLE_HOME_TARGET_DETAILS", oracleHomeTargetDetails);

        // if this is an update properties to get new software location
        if(maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_DB") || maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_RACDB") || maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_CDB")) {
            // Any failure in this block returns -51. This includes an empty targetGuidList.
            try {
                newHomeLocation = getNewHomeLocation(poolGuid);
                prevHomeLocation = getHomeLocation(targetGuidList.get(0));
                s_log.info("New Home Location : " + newHomeLocation + "\n");
                s_log.info("Previous Home Location : " + prevHomeLocation + "\n");
                newHomeVersion = getNewHomeVersion(poolGuid);
                newHomeVersion = SsaDbaasCommonUtil.getOracleMajorVersion(newHomeVersion);
                prevHomeVersion = getHomeVersion(targetGuidList);
                prevHomeVersion = SsaDbaasCommonUtil.getOracleMajorVersion(prevHomeVersion);
                s_log.info("New Home Version : " + newHomeVersion + "\n");
                s_log.info("Previous Home Version : " + prevHomeVersion + "\n");
                if (maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_CDB")) {
                    // Only DEPLOY_CDB sets the location here. UPDATE_DB and UPDATE_RACDB get it
                    // further down, together with UPDATE_GI.
                    setProperty("NEW_ORACLE_HOME_LOCATION", newHomeLocation); //needed for the CDB deployment case.
        		}
        		
            } catch (Exception e) {
                writeMessage(" Unable to set property  NEW_ORACLE_HOME_LOCATION " + newHomeLocation + e.getMessage() +  e.getCause());
                return -51;
            }
        }

        // if this is a GI update properties to get new software location
        if(maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_GI")){
            try {
                // Here targetGuidList.get(0) is representing Cluster's target guid.
                newHomeLocation = getGridHomeDetail("SELECT PROPERTY_VALUE from MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='INSTALL_LOCATION' AND TARGET_GUID = (SELECT SUCCESSOR_OH_GUID FROM GP_DB_GI_OH_LINEAGE WHERE CONNECT_BY_ISLEAF = 1 START WITH OH_GUID=(SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_TYPE = 'oracle_home' AND TARGET_NAME = (SELECT ASSOC_TARGET_NAME  FROM MGMT$TARGET_ASSOCIATIONS WHERE SOURCE_TARGET_TYPE='cluster' AND SOURCE_TARGET_NAME=? AND ASSOC_DEF_NAME = 'installed_at')) CONNECT BY PRIOR SUCCESSOR_OH_GUID = OH_GUID)");
                prevHomeLocation = getHomeLocation(targetGuidList.get(0));
                s_log.info("New Home Location : " + newHomeLocation + "\n");
                s_log.info("Previous Home Location : " + prevHomeLocation + "\n");
            } catch (Exception e) {
                // For UPDATE_GI, lookup failures are only logged. The method continues with
                // whatever values were set, which may still be empty strings.
                s_log.severe("New Home Location : " + newHomeLocation + "\n");
                s_log.severe("Previous Home Location : " + prevHomeLocation + "\n");
                s_log.severe("Error while getting New and previous home location for GI" , e);
            }
            /**
             * Goal is to get New home version and Previous Home version for Grid Home.
             *
             */
            try {
                // Same lineage walk as above, reading the VERSION of the top-level component of
                // the leaf successor home.
                newHomeVersion = getGridHomeDetail("SELECT VERSION from MGMT$OH_COMPONENT WHERE  IS_TOP_LEVEL=1 AND TARGET_GUID = (SELECT SUCCESSOR_OH_GUID FROM GP_DB_GI_OH_LINEAGE WHERE CONNECT_BY_ISLEAF = 1 START WITH OH_GUID=(SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_TYPE = 'oracle_home' AND TARGET_NAME = (SELECT ASSOC_TARGET_NAME  FROM MGMT$TARGET_ASSOCIATIONS WHERE SOURCE_TARGET_TYPE='cluster' AND SOURCE_TARGET_NAME=? AND ASSOC_DEF_NAME = 'installed_at')) CONNECT BY PRIOR SUCCESSOR_OH_GUID = OH_GUID)");
                newHomeVersion = SsaDbaasCommonUtil.getOracleMajorVersion(newHomeVersion);
                prevHomeVersion = getHomeVersion(targetGuidList);
                prevHomeVersion = SsaDbaasCommonUtil.getOracleMajorVersion(prevHomeVersion);
                s_log.info("New Home Version : " + newHomeVersion + "\n");
                s_log.info("Previous Home Version : " + prevHomeVersion + "\n");
            } catch (Exception e) {
                s_log.severe("New Home Version : " + newHomeVersion + "\n");
                s_log.severe("Previous Home Version : " + prevHomeVersion + "\n");
                s_log.severe("Error while getting New home or Previous Home  version for GI" , e);
            }
        }

        // if this is an rollback properties to find the location being rolled back to
        if (maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_DB")||maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_RACDB")) {
            // These lookups sit outside a try, so an exception from them leaves the method instead
            // of producing a return code.
            newHomeVersion = getNewHomeVersion(poolGuid);
            newHomeVersion = SsaDbaasCommonUtil.getOracleMajorVersion(newHomeVersion);
            prevHomeVersion = getHomeVersion(targetGuidList);
            prevHomeVersion = SsaDbaasCommonUtil.getOracleMajorVersion(prevHomeVersion);
            boolean isDowngrade = false;
            try {
                isDBVersion18c = isDbVersion18cOrGreater(prevHomeVersion);
                if(isDBVersion18c)
                {
                    /**
                     * Below code is to find if the version of database is getting downgraded.
                     * If the base version of the destination home is not equal to the base version
                     * of the current home, then it is a downgrade.
                     */
                    StringTokenizer strToken = new StringTokenizer(newHomeVersion,".");
                    Integer destBaseVersion = Integer.parseInt(strToken.nextToken());
                    StringTokenizer strCurrHomeVersionToken = new StringTokenizer(prevHomeVersion,".");
                    Integer currBaseVersion = Integer.parseInt(strCurrHomeVersionToken.nextToken());
                    // For 18c and later only the first dot-separated number of each version is
                    // compared, and any difference counts as a downgrade. For example, "19.0"
                    // against "18.0" compares 19 with 18.
                    if(destBaseVersion != currBaseVersion)
                    {
                        isDowngrade = true;
                    }
                }
            } catch (Exception e) {
                s_log.info("Exception while checking if the database versionis greater than or equal to 18c.", new Object[]{e});
            }
            // Rollback is refused with -52 when pre-18c versions differ at all as strings, or when
            // 18c-or-later versions differ in their leading number. A parse exception above is
            // only logged, so isDowngrade keeps its value from before the throw.
            if ((!newHomeVersion.equalsIgnoreCase(prevHomeVersion) && !isDBVersion18c) || (isDBVersion18c && isDowngrade)) {
                writeMessage("The major version of the new oracle home - " + newHomeVersion + " is different from the major version of the old oracle home= " + prevHomeVersion + ", this rollback is not supported.");
                return -52;
            }

            setProperty("NEW_ORACLE_HOME_LOCATION", prevHomeLocation);
        }

        // if this is an update, check if newHomeVersion and prevHomeVersion are same, if they are not, then prepare for Patchset Upgrade.
        if( maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_DB")
                || maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_RACDB")
                || maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_GI")){

            boolean isUpgrade = false;
            try {
                isDBVersion18c = isDbVersion18cOrGreater(prevHomeVersion);
                if(isDBVersion18c)
                {
                    /**
                     * Below code is to find if the version of database is getting updated.
                     * If the base version of the destination home is greater than the base version
                     * of the current home, then it is an upgrade.
                     */
                    StringTokenizer strToken = new StringTokenizer(newHomeVersion,".");
                    Integer destBaseVersion = Integer.parseInt(strToken.nextToken());
                    StringTokenizer strCurrHomeVersionToken = new StringTokenizer(prevHomeVersion,".");
                    Integer currBaseVersion = Integer.parseInt(strCurrHomeVersionToken.nextToken());
                    // Only a larger leading number marks an upgrade here. A smaller one leaves
                    // isUpgrade false, and the run goes on as a plain update.
                    if(destBaseVersion > currBaseVersion)
                    {
                        isUpgrade = true;
                    }
                }
            } catch (Exception e) {
                s_log.info("Exception while checking if the database versionis greater than or equal to 18c.", new Object[]{e});
            }
            // Before 18c, any string difference between the versions means a patchset upgrade. The
            // purpose is rewritten to its PS_ form before setPatchsetVariables runs, and the new
            // value stays in the field for the rest of the run.
            if ((!newHomeVersion.equalsIgnoreCase(prevHomeVersion) && !isDBVersion18c) || (isDBVersion18c && isUpgrade)) {

                writeMessage("The major version of the new oracle home - " + newHomeVersion + " is different from the major version of the old oracle home= " + prevHomeVersion + ", hence considering this for Patchset Upgrade.");
                if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_DB")) maintenanceWindowPurpose = "PS_UPDATE_DB";
                 else if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_RACDB")) maintenanceWindowPurpose = "PS_UPDATE_RACDB";
                 else if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_GI")) maintenanceWindowPurpose = "PS_UPDATE_GI";
                retCode = setPatchsetVariables();
                // A negative code from setPatchsetVariables ends the method before
                // NEW_ORACLE_HOME_LOCATION and the later properties are set.
                if(retCode < 0) return retCode;
            }
            setProperty("NEW_ORACLE_HOME_LOCATION", newHomeLocation);

        }

        // for ROLLBACK_GI without a new home location, roll back to the old CRS home location
        if(maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_GI") && SsaCommonUtil.isNullOrEmpty(newHomeLocation)){
            String oldhomelocation = getOldCRSHomeLocation(targetGuidList.get(0));
            setProperty("NEW_ORACLE_HOME_LOCATION", oldhomelocation);
        }

        setProperty("PARENT_ID", poolGuid);

        setProperty("IMAGE_ID", imageId);
        setProperty("MAINTENANCE_VERSION_ID", versionId);
        setPlatformSpecificPaths();

        // Check if we need to try to not do rolling
        if (mProperties.containsKey("non_rolling") && !SsaCommonUtil.isNullOrEmpty(mProperties.getProperty("non_rolling"))) {
            setProperty("non_rolling", mProperties.getProperty("non_rolling"));
        } else {

            setProperty("non_rolling", "false");//defaulting non_rolling to false.

        }

        // check if we have drain timeout value
        if (mProperties.containsKey("drain_timeout")) setProperty("DRAIN_TIMEOUT", mProperties.getProperty("drain_timeout"));

        return retCode;

    }

    /**
     * Method to create input data string from submission properties in the following format
     *
     * key1=value1\nkey2=value2\n.....keyN=valueN\n
     *
     * @return String : String in above format.
     */
    private String getSubmissionData() {

        // construct property string based on all submission properties
        StringBuffer buffer = new StringBuffer(100);
		// Line order follows the enumeration of the Properties, which has no defined order.
		Enumeration e  = mProperties.propertyNames();

        while (e.hasMoreElements()) {
            String key = (String) (e.nextElement());
			buffer.append(key + "=" + mProperties.getProperty(key) + "\n");
        }
		return buffer.toString();

    }
    
    //overload that also appends the given properties
    private String getSubmissionData(Properties p) {

        // construct property string based on all submission properties
        StringBuffer buffer = new StringBuffer(100);
		// Keys of p are appended after all submission properties, so a key present in both appears
		// twice. A null p gives the same text as the no-argument form.
		Enumeration e  = mProperties.propertyNames();

        while (e.hasMoreElements()) {
            String key = (String) (e.nextElement());
			buffer.append(key + "=" + mProperties.getProperty(key) + "\n");
        }
        
        if (null != p){
        	Enumeration e1 = p.propertyNames();
        	 while (e1.hasMoreElements()) {
                 String key = (String) (e1.nextElement());
     			buffer.append(key + "=" + p.getProperty(key) + "\n");
                 }
        }
	    return buffer.toString();

    }

    /**
     * This is the main method for activating software on target
     * @return result of operation : 0 is success, otherwise failure
     */
    private int activateSoftware() {

        this.mProperties.getProperty("force");

    	boolean result = false;
    	poolGuid = getTargetGuid( pool_name, pool_type);

    	// Returns -5 when the pool name and type resolve to no guid.
    	if ( SsaCommonUtil.isNullOrEmpty(poolGuid) ) {

    		writeMessage( "Unable to find pool object with the given pool name or pool type." );
    		s_log.severe("Unable to find pool object with the given pool name or pool type.");
        	return -5;
        }

    	// maintDefList is only appended to, so definitions from an earlier call stay in the list
    	// passed to createMaintenanceWindow.
    	if (null == maintDefList) {
    		  maintDefList = new ArrayList<GIMaintenanceWindowsDefObj>();
      	}
    	maintDefList.add( new GIMaintenanceWindowsDefObj("", poolGuid,versionId,
					    	getFormattedDateCurrentDate(),"1","1",start_schedule,end_schedule,
					        "none",EMExecutionContext.getExecutionContext().getEMUser(),"Software Activation", "Software Activation", "ACTIVATE_OH"));

    	try {

				// The window is created before members are counted, so it exists even when there
				// is nothing to activate.
				String activatedMaintId = mGIMaintenanceWindowManager.createMaintenanceWindow( maintDefList, startSchedule, endSchedule, false );
		   		// get actual number of target objects to be deployed with
		   		int countOfActive  = getMemberCount( poolGuid, "ACTIVE");
		    	int countOfPassive = getMemberCount( poolGuid, "PASSIVE");
		    	writeMessage("Number of active member : " + countOfActive + " and number of passive member : " + countOfPassive);

		   		// With no passive members the method returns 0 without marking the window
		   		// COMPLETED or calling updateMigrateListenerActivity.
		   		if ( countOfPassive <=0 ) {

		   			mOutPrintStream.println("No members found to be activated");
		   			return 0;
		   		}
		   		mOutPrintStream.println("Activating "+ countOfPassive + " members");
		    	result = activateSoftware(poolGuid, mConnection, mOutPrintStream);
                // The window status and the pool version are updated only when the PL/SQL
                // activation call succeeded.
                if(result){
					mGIMaintenanceWindowManager.updateMaintenanceWindowStatus(activatedMaintId, "COMPLETED");
					//update the home version of the pool
					updatePoolVersion(pool_name,pool_type,getNewHomeVersion(poolGuid));
                }
    	    	}
   			 catch ( Exception e ) {
    			// Any exception, including one from createMaintenanceWindow, returns -19.
    			mOutPrintStream.println("Unable to update maintenance window, check the OMS log for details.");
    			s_log.severe("Unable to update maintenance window, check the OMS log for details:" + e.getMessage());
    			return -19;
    	    }

    	updateMigrateListenerActivity();

		return 0;
    }

    /**
     * Returns false on any exception. The statement is closed in every case, but the connection is
     * left to the caller.
     */
    private boolean activateSoftware(String poolGuid, Connection conn,  PrintStream out){

		OracleCallableStatement cstmt = null;

		 try {

				cstmt = (OracleCallableStatement) conn.prepareCall("BEGIN EM_SSA_GOLD_IMAGE.activate_new_members( ?); END;");
				cstmt.setString(1,poolGuid);
		        cstmt.execute();
		        writeMessage("New members activated successfully.");

			 } catch (Exception e) {

				writeMessage("Error in Activating new software. Check OMS logs for more details." + e.getMessage());
				s_log.severe( "Error in Activating new software. . Check OMS logs for more details." + e.getMessage());
				return false;

			 } finally {

			  	JDBCUtil.close(cstmt);
			}
		 return true;
    }



    /**
     * Returns defPoolGuid when no subscription matches the target. If several match, the last one
     * wins. This uses the security-context connection, not mConnection.
     */
    private String getPoolGuidForTarget(String targetGuid, String defPoolGuid) throws SQLException{
    	  String returnPool = defPoolGuid;
    	  GIManager gimanager = new GIManager(EMSecurityContext.getConnection());
      	  List<GISubscriptionObject> sub =  gimanager.getTargetSubscriptions(targetGuid,null);
		  if (null != sub) {
			  for (GISubscriptionObject tsub :sub){
			  	  if (tsub.getmTargetGuid().equalsIgnoreCase(targetGuid)) returnPool = tsub.getmParentGuid();
		   }
		 }
    	return returnPool;
    }

    private int submitOperation( String prefix  ){

    	         // serviceType is reset on each call.
    	         serviceType = DbaasService.getServiceType();
    	        
    	  		// An empty target list returns 0 before useNewDps is decided.
    	  		if (targetGuidList.size()<1) return 0;
    			// Here we select logic whether to create operation per target or single operation
    	  		setUseNewDPs();

	    	  	List<GIMaintenanceWindowTarget >  maintTargets = new ArrayList<GIMaintenanceWindowTarget>();

	    	  	try {

	    	  			for ( String  maintTargetGuid :targetGuidList){

	    	  				String submissionData = getSubmissionData();
	    	  				
	    	  				if( maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB") ||
	    	  						maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB") || maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB")){
	    	  					// Once switched to the PDB service type, serviceType stays so for
	    	  					// the remaining targets of this call.
	    	  					serviceType = DbaasService.getPDBServiceType();
	    	  					
	    	  					//include the target's own properties when present
	    					    if ( null != tgtGuidProperties
	    								&& tgtGuidProperties.containsKey(maintTargetGuid)){
	    					    	 submissionData = getSubmissionData(tgtGuidProperties.get(maintTargetGuid));
	    					    }
	    	  				}
	    	
    		    		    // The pool is the target's own subscription parent when one matches;
    		    		    // otherwise it is poolGuid.
    		    		    maintTargets.add( new GIMaintenanceWindowTarget(  "","1", "", getPoolGuidForTarget(maintTargetGuid,poolGuid),maintTargetGuid,submissionData,""));
    		    		    // With useNewDps, one operation is created per target and the list is
    		    		    // cleared. Otherwise all targets go into a single operation after the
    		    		    // loop.
    		    		    if (useNewDps){
    		    		    	createOp( maintTargets,prefix);
		    	  			   // cleanup list
		    	  			   maintTargets.clear();
    		    		    }
	     			    }

	    	  			if (!useNewDps){
			    		    	createOp( maintTargets,prefix);
			    		}
    		    		
				 return 0;
	    		}
		   	catch ( Exception e ) {

		    	// With useNewDps, operations already created for earlier targets remain when a
		    	// later one fails, and the call returns -14.
		    	writeMessage("Unable to create maintenance window, check the OMS log for details:" + e.getMessage());
		    	s_log.severe("Unable to create maintenance window, check the OMS log for details:" + e.getMessage());
		   		return -14;
    		}
   	}
}
