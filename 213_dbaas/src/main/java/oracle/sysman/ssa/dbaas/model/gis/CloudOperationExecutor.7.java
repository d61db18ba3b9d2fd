package oracle.sysman.ssa.dbaas.model.gis;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowTarget;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowsDefObj;
import oracle.sysman.ssa.dbaas.model.gis.types.GIObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.util.DbaasService;

/**
 * Runs a pool-level cloud operation: it either creates a maintenance window or submits a service
 * request, and it looks up the image, version and Oracle home details that these need. Fields are
 * filled before use, and maintDefList starts null, so it must be assigned before createOp runs.
 */
public class CloudOperationExecutor implements EMWork {
	
	Properties mProperties = null;
	Connection mConnection = null;
	private GIManager mGIManager = null;
	private GIMaintenanceWindowManager mGIMaintenanceWindowManager = null;
	private String maintWindowId = null;
	private Schedule startSchedule = null;
	private Schedule endSchedule = null;
	private String maint_name = null;
	private List<GIMaintenanceWindowsDefObj> maintDefList = null;
	private String maint_desc = null;
	private String start_schedule = null;
	private String end_schedule = null;
	private String target_type = null;
	private String pool_name = null;
	private String imageId = null;
	private String externalId = null;
	private String versionId = null;
	private String poolGuid = null;
	private String maintenanceWindowPurpose = null;
	private String imageType = null;
	private List<String> targetNameList = null;
	private List<String> targetGuidList=new ArrayList<String>();
	private Map<String,String> targetGuidNameMap = new HashMap<String, String>();
	private static final Logger s_log = Logger.getLogger(CloudOperationExecutor.class);
	private String m_targetType;
	private DbaasBasicOperation dbaasBasicOperation;
	private long requestId;
	private String serviceType = DbaasService.getServiceType();

	/**
	 * Non-SSA, non-discover requests create a window with the flag set to true. SSA requests
	 * create a window with the flag set to false and then submit a service request. Discover never
	 * creates a window; it only submits a request.
	 */
	private void createOp(final List<GIMaintenanceWindowTarget> maintTargets,final String prefix) throws Exception {

		// Clearing first means the list holds exactly one definition per call, even when the list
		// is reused.
		maintDefList.clear();
		maintDefList.add(new GIMaintenanceWindowsDefObj("", poolGuid, versionId, getFormattedDateCurrentDate(), "1", "1", start_schedule, end_schedule, "none", EMExecutionContext.getExecutionContext().getEMUser(), maint_name, maint_desc,maintenanceWindowPurpose));
		String ssaActionFlag = mProperties.getProperty("create_service_request", "false");
		boolean isSsaOperation = "true".equalsIgnoreCase(ssaActionFlag);
		String actionName = "UPDATE_DATABASE";
		
		if(!isSsaOperation && !maintenanceWindowPurpose.equalsIgnoreCase("discover")) {
			maintWindowId = mGIMaintenanceWindowManager.createMaintenanceWindow(maintDefList, startSchedule, endSchedule, true, maintTargets,prefix);
		} else {
			if(!maintenanceWindowPurpose.equalsIgnoreCase("discover")) {
				maintWindowId = mGIMaintenanceWindowManager.createMaintenanceWindow(maintDefList, startSchedule, endSchedule, false, maintTargets,prefix);
			}
			// PDB purposes with no preset operation build one from the first window target, so
			// maintTargets must then be non-empty. If that target's guid is not in
			// targetGuidNameMap, the name passed is null.
			if(null == dbaasBasicOperation && (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB") || 
			maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB") || maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB") )) {	
				GIMaintenanceWindowTarget winTgt = maintTargets.get(0);
				String tgtName = this.targetGuidNameMap.get(winTgt.getmTargetGuid());
			    String tgtType = this.target_type;
				dbaasBasicOperation = new DbaasBasicOperation(tgtName,tgtType,startSchedule,tgtName,tgtType);
			}
			// The action defaults to UPDATE_DATABASE, becomes RELOCATE for the three PDB purposes
			// and DISCOVER for discover. The purposes exclude each other, so the order of these
			// checks does not matter.
			if(maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB") ||
					maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB")) {
				actionName = "RELOCATE";
			}
			
			if(maintenanceWindowPurpose.equalsIgnoreCase("discover")) {
				actionName = "DISCOVER";
			}
			submitServiceInstanceRequest(serviceType,actionName,dbaasBasicOperation);
		}
		writeMessage("Operation '" + maint_name + "' created successfully. ");

		// Discover leaves maintWindowId as it was, so no status hint is printed unless an earlier
		// call set it.
		if (null != maintWindowId) {
			List<GIMaintenanceWindowTarget> maintTgts= this.mGIMaintenanceWindowManager.getMaintenanceWindowTargets(maintWindowId, 0);
			// SSA operations always point at the cloud request id, even when the window has
			// targets. Otherwise the hint uses the job id of the first target.
			if(null == maintTgts || maintTgts.size()<=0 || isSsaOperation) {
				writeMessage("To get the status of the Cloud request :");
				writeMessage("emcli get_cloud_service_requests -ids=" + requestId);
			} else {
			String instanceGuid =maintTgts.get(0).getmJobId();
			writeMessage("To get the status of the maintenance activity execute the following command");
			writeMessage("emcli get_instance_status -instance=" + instanceGuid + " -details -xml");
			}
		}
	}

	/**
	 * Only the first subscription found is used. With a versionId, externalId comes from the
	 * version whose id matches, ignoring case. Without one, both values come from the CURRENT
	 * versions.
	 */
	private void setImageVersionExternalId() throws SQLException,Exception {
		List<GISubscriptionObject> subscriptionList = null;
		try {
			// For oracle_home, the subscription type is imageType, so imageType must already hold
			// the home's type here.
			if ("oracle_home".equalsIgnoreCase(m_targetType)) {
				subscriptionList = mGIManager.getTargetSubscriptions(poolGuid, imageType);
			} else {
				subscriptionList = mGIManager.getTargetSubscriptions(poolGuid, m_targetType);
			}			
			// A single-instance database pool with no subscriptions falls back to rac_database
			// subscriptions.
			if ("oracle_database".equalsIgnoreCase(m_targetType) && subscriptionList.size() == 0) {
				subscriptionList = mGIManager.getTargetSubscriptions(poolGuid, "rac_database");
			}
			// Listener pools ignore the lookup above and use database subscriptions, then RAC ones
			// if there are none.
			if ("oracle_listener".equalsIgnoreCase(m_targetType)) {
				subscriptionList = mGIManager.getTargetSubscriptions(poolGuid, "oracle_database");
				if (subscriptionList.size() == 0) {
					subscriptionList = mGIManager.getTargetSubscriptions(poolGuid, "rac_database");
				}
			}
		} catch (Exception e) {
			s_log.severe("No image associated with the given pool " + pool_name);
		}
		// The loop breaks after one entry. An empty list leaves imageId and imageType unchanged.
		for (Iterator iterator = subscriptionList.iterator(); iterator.hasNext();) {
			GISubscriptionObject subscriptionObj = (GISubscriptionObject) iterator.next();
			imageId = subscriptionObj.getmImageId();
			GIObject giObject=null;
			giObject=mGIManager.getImage(imageId);
			imageType=giObject.getmTargetType();
			break;
		}
		if (!SsaCommonUtil.isNullOrEmpty(versionId)) {
			List<GIVersionObject> versions = mGIManager.getVersions(imageId, null);
			for (Iterator iterator = versions.iterator(); iterator.hasNext();) {
				GIVersionObject version = (GIVersionObject) iterator.next();
				// If no version matches, externalId keeps its previous value.
				if (version.getmVersionId().equalsIgnoreCase(versionId)) {
					externalId = version.getmExternalId();
					break;
				}
			}
		} else {
			List<GIVersionObject> versions = mGIManager.getVersions(imageId, GIVersionObject.CURRENT);
			// With several CURRENT versions, the last one returned wins for both fields.
			for (GIVersionObject version : versions) {
				externalId = version.getmExternalId();
				versionId = version.getmVersionId();
			}

		}
	}
	/**
	 * A new formatter is made per call because SimpleDateFormat is not thread-safe. The pattern
	 * uses the 24-hour clock and the default time zone, and always yields 19 characters.
	 */
	private String getFormattedDateCurrentDate() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date currentDate = new Date();
		return dateFormat.format(currentDate);
	}

	/**
	 * Purposes not listed here leave imageType unchanged.
	 */
	private void setImageType() {
		if (maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_DB_SOFTWARE")
				|| maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_DB")
				|| maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_DB")) {
			imageType = "oracle_database";
		} else if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_GI")
				|| maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_GI_SOFTWARE")) {
			imageType = "cluster";
		} else if (maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_RAC_SOFTWARE")
				|| maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_RACDB")
				|| maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_RACDB")) {
			imageType = "rac_database";
		}
	}
	
	/**
	 * Joins with commas, e.g. ["A","B"] gives "A,B". The list must be non-empty: on an empty list,
	 * substring(0, -1) throws StringIndexOutOfBoundsException.
	 */
	private String getCSTargetList(List<String> targetGuidList)
	{
		String strTargetList = "";
		for(String targetGuid: targetGuidList)
		{
			strTargetList += targetGuid + ",";
		}
		strTargetList = strTargetList.substring(0,strTargetList.length()-1);
		return strTargetList;	
	}
	
	/**
	 * Joins with colons and returns null as soon as any target has no listener string, so a
	 * partial list is never returned. An empty list throws, as in getCSTargetList.
	 */
	private String getCSListenerString(List<String> targetNameList) {

		String csListenerString = "";
		for (String targetName : targetNameList) {
			String str = getListenerString(targetName);
			if( SsaCommonUtil.isNullOrEmpty(str)) return null;
				
			csListenerString += str + ":";
		}
		csListenerString = csListenerString.substring(0, csListenerString.length() - 1);
		
		return csListenerString;
	}

	/**
	 * A SQL error yields 0, the same as no matching members. Only the written message tells them
	 * apart.
	 */
	private int getMemberCount(String poolGuid,String status) {

		int count = 0;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			stmt = mConnection.prepareStatement("SELECT COUNT(*) FROM SSA_POOL_MEMBER_STATUS WHERE POOL_GUID=? AND STATUS=?");
			stmt.setString(1, poolGuid);
			stmt.setString(2, status);
			rs = stmt.executeQuery();
			while (rs.next()) {
				count = rs.getInt(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		} catch (SQLException se) {
			writeMessage("Error in member details. Check OMS logs for more details.");
			s_log.severe("Error in member details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return count;
	}

	/**
	 * A SQL error yields an empty list, the same as a pool with no members in that status.
	 */
	private List<String> getPoolMembers(String poolGuid,String status) {

		String member = "";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<String> memberList  = new ArrayList<String>();

		try {
			stmt = mConnection.prepareStatement("SELECT MEMBER_GUID FROM SSA_POOL_MEMBER_STATUS WHERE POOL_GUID=? AND STATUS=?");
			stmt.setString(1, poolGuid);
			stmt.setString(2, status);
			rs = stmt.executeQuery();
			while (rs.next()) {
				member = rs.getString(1);
				memberList.add(member);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		} catch (SQLException se) {
			writeMessage("Error in member details. Check OMS logs for more details.");
			s_log.severe("Error in member details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return memberList;
	}

	private String getDestinationHomeBaseLocation()
	{
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			// ORACLE_BASE of the newest successor of the cluster's Oracle home
			stmt = mConnection
					.prepareStatement("SELECT PROPERTY_VALUE FROM MGMT$OH_CLONE_PROPERTIES WHERE  PROPERTY_NAME='ORACLE_BASE' AND TARGET_GUID = (SELECT SUCCESSOR_OH_GUID FROM GP_DB_GI_OH_LINEAGE WHERE CONNECT_BY_ISLEAF = 1 START WITH OH_GUID=(SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_TYPE = 'oracle_home' AND TARGET_NAME = (SELECT ASSOC_TARGET_NAME  FROM MGMT$TARGET_ASSOCIATIONS WHERE SOURCE_TARGET_TYPE='cluster' AND SOURCE_TARGET_NAME=? AND ASSOC_DEF_NAME = 'installed_at')) CONNECT BY PRIOR SUCCESSOR_OH_GUID = OH_GUID)");
			stmt.clearParameters();
			// The first target name is taken as the cluster name. Because the get runs inside the
			// try, an empty list is caught and yields null. CONNECT_BY_ISLEAF = 1 selects the end
			// of the successor chain.
			stmt.setString(1, targetNameList.get(0));
			rs = stmt.executeQuery();
			while (rs.next()) {
				retVal = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in oracle new home base details. Check OMS logs for more details.");
			s_log.severe("getDestinationHomeBaseLocation: Error in oracle new home base details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return retVal;
	}

	/**
	 * The pool guid is passed as a hex string for hextoraw. ROWNUM = 1 picks one active member
	 * with no ordering, so which member is used is not fixed.
	 */
	private String getNewHomeLocation(String guid) {
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			// Install location of the first active pool member
			stmt = mConnection.prepareStatement("SELECT PROPERTY_VALUE from MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='INSTALL_LOCATION' AND TARGET_GUID = (SELECT MEMBER_GUID FROM SSA_POOL_MEMBER_STATUS WHERE STATUS='ACTIVE' AND POOL_GUID=hextoraw(?) AND ROWNUM = 1)");
			stmt.clearParameters();
			stmt.setString(1, guid);
			rs = stmt.executeQuery();
			while (rs.next()) {
				retVal = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in oracle home details. Check OMS logs for more details.");
			s_log.severe("Error in oracle home details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return retVal;
	}
	/**
	 * Reads the top-level component version of one active member. If several rows come back, the
	 * last one read wins.
	 */
	private String getNewHomeVersion(String guid) {
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = mConnection.prepareStatement("SELECT VERSION from MGMT$OH_COMPONENT  WHERE IS_TOP_LEVEL=1 AND TARGET_GUID = (SELECT MEMBER_GUID FROM SSA_POOL_MEMBER_STATUS WHERE STATUS='ACTIVE' AND POOL_GUID=hextoraw(?) AND ROWNUM = 1)");
			stmt.clearParameters();
			stmt.setString(1, guid);
			rs = stmt.executeQuery();
			while (rs.next()) {
				retVal = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in oracle home details. Check OMS logs for more details.");
			s_log.severe("Error in oracle home details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return retVal;
	}

	/**
	 * UNIQUE removes duplicate paths. If the history lists several distinct old homes, the last
	 * row read wins.
	 */
	private String getPrevHomeLocation(String guid) {
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			// from lifecycle table 
			stmt = mConnection.prepareStatement("SELECT UNIQUE(B.PROPERTY_VALUE) FROM GP_DB_GI_TGT_LCM_HISTORY A, MGMT$TARGET_PROPERTIES B WHERE A.OLD_ORACLE_HOME_GUID = B.TARGET_GUID AND B.PROPERTY_NAME='INSTALL_LOCATION' AND  A.TARGET_GUID=?");
			stmt.clearParameters();
			stmt.setString(1, guid);
			rs = stmt.executeQuery();
			while (rs.next()) {
				retVal = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in oracle home details. Check OMS logs for more details.");
			s_log.severe("Error in oracle home details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return retVal;
	}

	/**
	 * An oracle_home target reads its own ARU_ID. Any other type reads the ARU_ID of the home it
	 * is installed_at. Returns null when no row exists or on error.
	 */
	private String getARU_ID(String targetName,String targetType) {
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			if(targetType.equalsIgnoreCase("oracle_home"))
			{
				// ARU_ID of the Oracle home target itself
				stmt = mConnection.prepareStatement("select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where TARGET_GUID = ? and PROPERTY_NAME='ARU_ID'");
				stmt.clearParameters();
				stmt.setString(1, getTargetGuid(targetName,targetType));
				rs = stmt.executeQuery();
				while (rs.next()) {
					retVal = rs.getString(1);
				}
			} else 
			{
				// ARU_ID of the Oracle home the target is installed at
				stmt = mConnection.prepareStatement("select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where  PROPERTY_NAME='ARU_ID' and TARGET_TYPE = 'oracle_home' AND TARGET_NAME = (select ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME=? and SOURCE_TARGET_TYPE=? and ASSOC_DEF_NAME = 'installed_at')");
				stmt.clearParameters();
				stmt.setString(1, targetName);
				stmt.setString(2, targetType);
				rs = stmt.executeQuery();
				while (rs.next()) {
					retVal = rs.getString(1);
				}
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in ARU ID details. Check OMS logs for more details.");
			s_log.severe("Error in ARU ID home details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return retVal;
	}

	/**
	 * The query must have exactly one bind parameter, which is filled with the first target name.
	 */
	private String getGridHomeDetail(String query) {
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			// The query takes the first target name as its only parameter
			stmt = mConnection.prepareStatement(query);
			stmt.clearParameters();
			stmt.setString(1, targetNameList.get(0));
			rs = stmt.executeQuery();
			while (rs.next()) {
				retVal = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in grid oracle home details. Check OMS logs for more details.");
			s_log.severe("Error in grid oracle home details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return retVal;
	}


	/**
	 * The inner select is a scalar subquery. More than one history row for the target raises an
	 * error, which is caught and yields null. Only the first row is read.
	 */
	private String getOldCRSHomeLocation(String crsTargetGuid)
	{
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String query = "SELECT PROPERTY_VALUE  FROM MGMT$OH_CLONE_PROPERTIES  WHERE PROPERTY_NAME = 'ORACLE_HOME'  AND TARGET_GUID     =    (SELECT OLD_ORACLE_HOME_GUID    FROM GP_DB_GI_TGT_LCM_HISTORY    WHERE TARGET_GUID = ?    )";
		try
		{
			// Oracle home recorded as the old home in the lifecycle history
			stmt = mConnection.prepareStatement(query);
			stmt.clearParameters();
			stmt.setString(1, crsTargetGuid);
			rs = stmt.executeQuery();
			if (rs.next())
				retVal = rs.getString(1);
			
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in oracle home details. Check OMS logs for more details.");
			s_log.severe("Error in oracle home details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return retVal;
	}
	
	/**
	 * Reads the OracleHome property. Returns null if the target has none or on error.
	 */
	private String getHomeLocation(String l_targetGuid) {
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			// OracleHome property of the target
			stmt = mConnection.prepareStatement("SELECT UNIQUE(PROPERTY_VALUE) FROM MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='OracleHome' AND TARGET_GUID = ?");
			stmt.clearParameters();
			stmt.setString(1, l_targetGuid);
			rs = stmt.executeQuery();
			while (rs.next()) {
				retVal = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in oracle home details. Check OMS logs for more details.");
			s_log.severe("Error in oracle home details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return retVal;
	}


}
