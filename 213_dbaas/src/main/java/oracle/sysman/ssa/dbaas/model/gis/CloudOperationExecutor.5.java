package oracle.sysman.ssa.dbaas.model.gis;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowsDefObj;

public class CloudOperationExecutor implements EMWork{
	Properties mProperties = null;
	Connection mConnection = null;
	private String mNormalGuid = "";
	private String mRootGuid = "";
	private String mGIGuid = "";
	private String mcdbGuid = "";
	private List<GIMaintenanceWindowsDefObj> maintDefList = null;
	private String imageId=null;
	private String externalId=null;
	private String versionId = null;
	private String normalUserCredName = "";
	private String normalUserCredUserName = "";
	private String privUserCredName = "";
	private String privUserCredUserName = "";
	private String giUserCredName = "";
	private String giUserCredUserName = "";
	private String cdbCredName ="";
	private String cdbCredUserName ="";
	private String poolGuid = null;
	private String maintenanceWindowPurpose = null;
	private String prefCredSetname = "";
	private String prefCredSetTargetType = "";
	private String oracleHomeTargetDetails = "";
	private String privCredSetname = "";
	private String giPrivCredSetname = "";
	private String cdbPrivCredSetname = "";
	private List<String>targetGuidList = new ArrayList<String>();
	private List<String>inactiveGIHomeGuids = new ArrayList<String>();
	private Map<String, String> targetGuidNameMap = new HashMap<String, String>();
	private String prevHomeLocation = "";
	private static final Logger s_log = Logger.getLogger(CloudOperationExecutor.class);
	private String m_targetType;
	private String databaseListForCleanup = "";
	private String databaseNameListForCleanup = "";
	private String oracleHomeListForCleanup = "";
	private String oracleHomeNameListForCleanup = "";
	private String databaseTargetType = "";

	/**
	 * True only when a window for the pool and version has purpose exactly "ACTIVATE_OH"
	 * (case-sensitive) and status "COMPLETED" in any case. An empty versionId gives false without
	 * querying.
	 */
	private boolean isActivateActivityCompleted() throws SQLException {
		boolean result = false;
		if(!SsaCommonUtil.isNullOrEmpty(versionId)){
			GIMaintenanceWindowManager giWindowManager = new GIMaintenanceWindowManager(EMSecurityContext.getConnection()) ;
			List<GIMaintenanceWindowsDefObj> mwids = giWindowManager.getMaintenanceWindowDefinitions(poolGuid, versionId);
			if(null != mwids){
				for(GIMaintenanceWindowsDefObj wobj: mwids) {
					if(wobj.getmPurpose().equals("ACTIVATE_OH") && wobj.getmStatus().equalsIgnoreCase("COMPLETED")){
						result= true;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Returns 0 on success and -1 on any exception; the statement is always closed.
	 */
	private int deactivatePassiveHomes(String poolGuid){
		OracleCallableStatement cstmt= null;
		try {
			cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_SSA_GOLD_IMAGE.deactivate_passive_members( ?); END;");
			cstmt.setString(1, poolGuid);
			cstmt.execute();
			return 0;
		} catch (Exception e){
			writeMessage("Error in deactivate passive members. Check OMS logs for more details.");
			s_log.severe("Error in creating image '". concat("'. Check OMS logs for more details.") + e.getMessage());
		} finally {
			JDBCUtil.close(cstmt);
		}
		return -1;
	}

	/**
	 * A target fails when its previous home location differs from prevHomeLocation, ignoring case.
	 * Failed names are listed from 1, e.g. "\n1: name", "\n2: name".
	 */
	private boolean validateCleanHomes(){
		List<String> failedTgts = new ArrayList<String>();
		for(String tguid : targetGuidList){
			String tmp = getPrevHomeLocation(tguid);
			if(!tmp.equalsIgnoreCase(prevHomeLocation))
				failedTgts.add(targetGuidNameMap.get(tguid));
		}
		if(failedTgts.size()>0){
			writeMessage("Rollback not possible on the following targets because the respective Oracle Home target is not available.");
			int count = 0;
			for(String failedTgt : failedTgts){
				String tmp = "\n"+ ++count + ": " + failedTgt;
				writeMessage(tmp);
			}
			return false;
		}
		return true;
	}

	/**
	 * Does nothing when targetGuidList is empty. maintenanceWindowPurpose must not be null.
	 */
	private void initCleanup(){
		if(targetGuidList.size()>=1){
			if(maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP")){
				setProperty("ORACLE_HOME_TARGET_LIST", oracleHomeListForCleanup);
				setProperty("ORACLE_HOME_TARGET_NAME_LIST", oracleHomeNameListForCleanup);
				setProperty("DATABASE_TARGET_LIST", databaseListForCleanup);
				setProperty("DATABASE_TARGET_NAME_LIST",databaseNameListForCleanup);
				setProperty("DATABASE_TARGET_TYPE",databaseTargetType);
				// Credential values take the form name:user, e.g. "NC" and "oracle" give
				// "NC:oracle".
				setProperty("DB_CREDS_NAME", cdbCredName+":"+cdbCredUserName);
				// GI credentials are added only for rac_database targets.
				if("rac_database".equalsIgnoreCase(databaseTargetType)){
					setProperty("GI_CREDS", giUserCredName+":"+giUserCredUserName);
				}
				setProperty("NORMAL_CREDS_GUID", mNormalGuid);
				setProperty("GI_NORMAL_CREDS_GUID", mGIGuid);
				setProperty("PRIVILEDGE_CREDS_GUID", mRootGuid);
				setProperty("DB_CREDS_GUID", mcdbGuid);
			}
			else{
				setProperty("ORACLE_HOME_TARGET_LIST", getCSTargetList(targetGuidList));
			}
			setProperty("ORACLE_HOME_NORMAL_CRED_NAME", normalUserCredName+":"+normalUserCredUserName);
			setProperty("ORACLE_HOME_ROOT_CRED_NAME", privUserCredName+":"+privUserCredUserName);
			setProperty("CREDSET_TARGET_TYPE",prefCredSetTargetType);
			setProperty("ORACLE_HOME_NORMAL_CREDSET_NAME", prefCredSetname);
			setProperty("ORACLE_HOME_ROOT_CREDSET_NAME", privCredSetname);
			setProperty("GRID_HOME_NORMAL_CREDSET_NAME", giPrivCredSetname);
			setProperty("CDB_SYSDBA_CREDSET_NAME", cdbPrivCredSetname);
			setProperty("ORACLE_HOME_TARGET_DETAILS", oracleHomeTargetDetails);
			setDefaultVariables();
		}
	}

	private void initGridCleanup(){
		if(inactiveGIHomeGuids.size()>=1){
			// Empties maintDefList before the grid cleanup properties are filled in.
			maintDefList.clear();
			// Calls mProperties.setProperty directly so the grid home list and normal credential
			// replace any values set earlier; the later keys keep existing values through
			// setProperty.
			mProperties.setProperty("ORACLE_HOME_TARGET_LIST", getCSTargetList(inactiveGIHomeGuids));
			mProperties.setProperty("ORACLE_HOME_NORMAL_CRED_NAME", giUserCredName+":"+giUserCredUserName);
			setProperty("ORACLE_HOME_ROOT_CRED_NAME", privUserCredName+":"+privUserCredUserName);
			setProperty("CREDSET_TARGET_TYPE",prefCredSetTargetType);
			setProperty("ORACLE_HOME_NORMAL_CREDSET_NAME", prefCredSetname);
			setProperty("ORACLE_HOME_ROOT_CREDSET_NAME", privCredSetname);
			setProperty("GRID_HOME_NORMAL_CREDSET_NAME", giPrivCredSetname);
			setProperty("ORACLE_HOME_TARGET_DETAILS", oracleHomeTargetDetails);
			setDefaultVariables();
		}
	}

	private void initDeploy(){
		setProperty("ORACLE_HOME_TARGET_LIST", getCSTargetList(targetGuidList));
		// GI software deploys record the version as a GI version id; all other purposes record it
		// as a DB version id.
		if(maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_GI_SOFTWARE")){
			setProperty("ORACLE_HOME_NORMAL_CRED_NAME", giUserCredName+":"+giUserCredUserName);
			setProperty("DB_PROV_PROFILE_GIVERSIONID", versionId);
		}
		else{
			setProperty("ORACLE_HOME_NORMAL_CRED_NAME", normalUserCredName+":"+normalUserCredUserName);
			setProperty("DB_PROV_PROFILE_DBVERSIONID", versionId);
		}
		setProperty("IMAGE_ID", imageId);
		setProperty("ORACLE_HOME_ROOT_CRED_NAME", privUserCredName+":"+privUserCredUserName);
		setProperty("CREDSET_TARGET_TYPE",prefCredSetTargetType);
		setProperty("ORACLE_HOME_NORMAL_CREDSET_NAME", prefCredSetname);
		setProperty("ORACLE_HOME_ROOT_CREDSET_NAME", privCredSetname);
		setProperty("GRID_HOME_NORMAL_CREDSET_NAME", giPrivCredSetname);
		setProperty("CDB_SYSDBA_CREDSET_NAME", cdbPrivCredSetname);
		setProperty("ORACLE_HOME_TARGET_DETAILS", oracleHomeTargetDetails);
		setProperty("GOLD_IMAGE_URN",externalId);
		setDefaultVariables();
	}

	private void setDefaultVariables(){
		String aru_id = null;
		List<String> tmplist = null;
		if(targetGuidList.size()>=0){
			tmplist = targetGuidList;
		}
		else{
			tmplist = inactiveGIHomeGuids;
		}
		setPlatformSpecificPaths();
	}

	private void setPlatformSpecificPaths() {
		String aru_id = null;
		try {
			// Uses the first target GUID to look up the ARU id, so targetGuidList must not be
			// empty here or get(0) throws IndexOutOfBoundsException.
			aru_id = getARU_ID(getTargetNamebyGUID(mConnection, targetGuidList.get(0)), m_targetType);
		} catch (SQLException e) {
			writeMessage("Error While fetching ARU id");
			s_log.severe("Error While fetching ARU id " + e.getMessage());
		}
		if(isWindows(aru_id)){
			setProperty("NOT_WINDOWS", "false");
			if(!mProperties.containsKey("DISPATCHER_LOC") || !mProperties.containsValue("DISPATCHER_LOC"))
				setProperty("DISPATCHER_LOC", "c:\\temp");
			if(!mProperties.containsKey("WORK_DIR_LOC") || !mProperties.containsValue("WORK_DIR_LOC"))
				setProperty("WORK_DIR_LOC", "c:\\temp");
			// Set through setProperty, so these paths apply only when the key has no value yet.
			setProperty("DEST_WORKING_DIRECTORY", "c:\\temp");
			setProperty("IS_NOT_WINDOWS", "false");
			setProperty("TMP_DIR_LOC", "c:\\temp");
		}
		else{
			setProperty("NOT_WINDOWS", "true");
			if(!mProperties.containsKey("DISPATCHER_LOC") || !mProperties.containsValue("DISPATCHER_LOC"))
				setProperty("DISPATCHER_LOC", "/tmp");
			if(!mProperties.containsKey("WORK_DIR_LOC") || !mProperties.containsValue("WORK_DIR_LOC"))
				setProperty("WORK_DIR_LOC", "/tmp");
			setProperty("DEST_WORKING_DIRECTORY", "/tmp");
			setProperty("IS_NOT_WINDOWS", "true");
			setProperty("TMP_DIR_LOC", "/tmp");
		}
	}

	/**
	 * Returns the shared major version of all members, null for an empty list, or null with a
	 * message once two members differ. A failed query is logged and the loop goes on.
	 */
	private String getHomeVersion(List<String>memberList){
		int count = 0;
		String version = null;
		String retVal = null;
		for (String targetGuid : memberList) {
			PreparedStatement stmt = null;
			ResultSet rs = null;
			try {
				stmt = mConnection.prepareStatement("SELECT UNIQUE(PROPERTY_VALUE) FROM MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='Version' AND TARGET_GUID = hextoraw(?)");
				stmt.clearParameters();
				stmt.setString(1, targetGuid);
				rs = stmt.executeQuery();
				while (rs.next()) {
					retVal = rs.getString(1);
					retVal = SsaDbaasCommonUtil.getOracleMajorVersion(retVal);
				}
				JDBCUtil.close(rs);
				JDBCUtil.close(stmt);
			} catch (Exception se) {
				writeMessage("Error in oracle home details. Check OMS logs for more details.");
				s_log.severe("Error in oracle home details." + se.getMessage());
			}finally{
				JDBCUtil.close(rs);
				JDBCUtil.close(stmt);
			}
			// Check to see if the oracle version list has 2 or more different entries.
			if(count>0 && version.equalsIgnoreCase(retVal)==false){
				writeMessage("Current RDBMS versions of the database in the target list do not match.");
				return null;
			}
			version = retVal;
			++count;
		}
		return version;
	}

	/**
	 * Writes only when the current value is null or empty by SsaCommonUtil.isNullOrEmpty, so the
	 * first value set for a key wins and values already in mProperties are kept. Properties
	 * rejects null values, so a null value for an unset key throws NullPointerException.
	 */
	private void setProperty(String name, String value){
		if(SsaCommonUtil.isNullOrEmpty(mProperties.getProperty(name))) {
			mProperties.setProperty(name, value);
		}
	}


	/* Method to check if the database major version is 18 or greater
	 * return: true if the major version is 18 or greater, false otherwise
	*/
	public static boolean isDbVersion18cOrGreater(String dbVersion) throws Exception{
		boolean isVersion18OrGreater = false;
		if(isNullOrEmpty(dbVersion)){
			throw new Exception("DB version null or empty!");
		}
		StringTokenizer strToken = new StringTokenizer(dbVersion,".");
		Integer baseVersion = Integer.parseInt(strToken.nextToken());

		if(baseVersion >= 18){
			isVersion18OrGreater = true;
		}
		return isVersion18OrGreater;
	}

	/**
	 * Method to check for null or empty strings.
	 */
	public static final boolean isNullOrEmpty(String str){
		boolean rv = false;
		// Whitespace-only strings count as empty.
		if((null == str)||("".equals(str.trim())))
		{
			rv = true;
		}
		return rv;
	}
}
