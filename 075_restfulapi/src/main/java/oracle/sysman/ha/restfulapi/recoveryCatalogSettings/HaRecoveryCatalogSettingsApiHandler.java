/*
 * Reads recovery catalog settings from the repository and submits bulk procedures that update or
 * remove them. The read methods each run one fixed SQL query and turn the rows into string maps,
 * an int or a pair of flags. On SQLException they log and rethrow it, and they close the statement
 * and result set in finally. The submit methods turn the HaTarget list into parallel name, type
 * and credential lists and look up a procedure configuration by name. They resolve a localized
 * display name and pass everything to RestAndEmcliCommonUtils, wrapping the returned execution
 * info in an RcsApiResponse. No state is kept between calls apart from the static queries and the
 * logger.
 */
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.emo.util.rec.RestAndEmcliCommonUtils;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.HaTarget;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.RcSetting;
import oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.RcsApiResponse;

public class HaRecoveryCatalogSettingsApiHandler {
	/**
	 * Returns settings rows for one target GUID, bound as hex text and converted by hextoraw. A
	 * row is kept only if its em_user is the given user, the '*' wildcard, or NULL. For example,
	 * user "alice" matches rows stored for "alice", for '*' and with no user. Every join is LEFT,
	 * so a settings row with no catalog config still comes back with null catalog columns. The
	 * second config join, through vpcbase_guid, supplies the base catalog's user name next to the
	 * catalog user's. A NULL target type is let through, so rows whose target GUID has no
	 * mgmt_targets entry are still returned.
	 */
	private static final String getRCInfoForUser = "SELECT t.target_name as target_name, t.type_display_name as target_display_type, "
	            + "t.target_type as target_type,"
	            + "s.em_user as em_user, s.updated_by as last_updated_by, s.last_updated as last_updated, "
	            + "s.use_rcvcat as use_rcvcat, "
	            + "r.rcvcat_username as vpc_username, pr.rcvcat_username as base_username, "
	            + "pt.target_name as catalog_db_name, pt.target_type as catalog_db_type, pt.target_guid as catalog_db_guid, r.rcvcat_password as catalog_db_pwd "
	            + "FROM mgmt_rcvcat_repos s "
	            + "LEFT JOIN mgmt_targets t ON s.target_guid = t.target_guid "
	            + "LEFT JOIN mgmt_rcvcat_config r ON s.rcvcat_guid = r.rcvcat_guid "
	            + "LEFT JOIN mgmt_rcvcat_config pr ON r.vpcbase_guid = pr.rcvcat_guid "
	            + "LEFT JOIN mgmt_targets pt on r.target_guid = pt.target_guid "
	            + "WHERE ( s.target_guid = hextoraw(?) "
	            + "AND ( s.em_user in (?,'*') OR s.em_user IS NULL ) "
	            + "AND ( t.target_type IS NULL OR t.target_type = 'oracle_database' OR t.target_type = 'oracle_pdb' OR t.target_type = 'rac_database' ) )";

	/**
	 * Reads the parameter from v$parameter of whichever database the connection is open on; the
	 * name is compared in lower case, so its stored case does not matter.
	 */
	private static final String getCFRecordKeepTime = "SELECT value from v$parameter where lower(name) = 'control_file_record_keep_time'";
	/**
	 * Always yields one row from dual with two 0/1 columns. Binds go in the order object GUID,
	 * user, object GUID, user. Each column is 1 only if the user appears in the set returned by
	 * filter_users_by_priv for that object and privilege.
	 */
	private static final String getTargetAndCredAccessInfo = "SELECT CASE WHEN EXISTS (select * from gc_user.filter_users_by_priv(?, 'VIEW_TARGET') where COLUMN_VALUE = ?) THEN 1 ELSE 0 END AS has_target_access, " + 
	        "CASE WHEN EXISTS (select * from gc_user.filter_users_by_priv(?, 'GET_CREDENTIAL') where COLUMN_VALUE = ?) THEN 1 ELSE 0 END AS has_cred_access FROM dual";

	/**
	 * Lists every catalog config row. The Version property test sits in the join condition, not in
	 * WHERE, so catalogs with no target or no Version property still appear, with null target
	 * fields.
	 */
	private static final String getAllRcInfo = "select t.target_type as targetType, t.target_name as targetName, p.property_value as targetVersion, t.target_guid as targetGuid, " +
            "rc.rcvcat_guid as baseCatalogGuid, rc.rcvcat_version as rcVersion, rc.rcvcat_username as rcUsername, rc.vpcbase_guid as baseRcGuid from mgmt_rcvcat_config rc " +
            "LEFT JOIN mgmt_targets t on rc.target_guid = t.target_guid "  +
            "LEFT JOIN mgmt$target_properties p on t.target_guid = p.target_guid "  +
            "and p.property_name = 'Version'";


    /**
     * The two names below are looked up as procedure configurations by
     * RecUtils.getProcedureConfiguration.
     */
    private static final String BULK_UPDATE_RCS_DP = "BulkUpdateRCSettings";
    private static final String BULK_DELETE_RCS_DP = "BulkRemoveUserRCSettings";
    /**
     * The two names below are passed to RecUtils.generateProcedureName to build the submitted
     * procedure's name.
     */
    private static final String BULK_UPDATE_RCS_DP_NAME = "BULK_UPDATE_RCS";
    private static final String BULK_DELETE_RCS_DP_NAME = "BULK_DELETE_USER_RCS";
	private static final LoggerWrapper LOGGER = LoggerWrapper.getInstance(HaRecoveryCatalogSettingsApiHandler.class);

	/**
	 * Method to get all RC Settings Based on the target GUID AND EM user name
	 */
	public static List<Map<String, String>> getRecoveryCatalogSettingsInfo(Connection conn, String targetGUID,
			String emUser)
			throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<Map<String, String>> rcsInfo = new ArrayList<Map<String, String>>();
		Map<String, String> recInfoMap = null;
		
		LOGGER.debug(String.format("Processing getRecoveryCatalogSettingsInfo() for TargetGuid: %s and EM User: %s", targetGUID, emUser));
		try {
			
			stmt = conn.prepareStatement(getRCInfoForUser);
			// Parameter 1 is the target GUID in hex form; parameter 2 is the user matched against
			// em_user alongside '*'.
			stmt.setString(1, targetGUID);
			stmt.setString(2, emUser);
			rs = stmt.executeQuery();
			while (rs != null && rs.next()) {
				recInfoMap = new HashMap<String, String>();
				recInfoMap.put("emUser", rs.getString("em_user"));
				recInfoMap.put("lastUpdatedBy", rs.getString("last_updated_by"));
				Timestamp ts = rs.getTimestamp("last_updated");
				// A null timestamp stays null here instead of becoming the text "null".
				recInfoMap.put("lastUpdated", ts != null ? ts.toString() : null);
				recInfoMap.put("useRc", rs.getString("use_rcvcat"));
				recInfoMap.put("vpcUser", rs.getString("vpc_username"));
				recInfoMap.put("baseUser", rs.getString("base_username"));
				recInfoMap.put("catalogDbName", rs.getString("catalog_db_name"));
				recInfoMap.put("catalogDbType", rs.getString("catalog_db_type"));
				recInfoMap.put("catalogDbGuid", rs.getString("catalog_db_guid"));
				// The catalogCredGuid key holds the column the query aliases as catalog_db_pwd;
				// getTargetAndCredAccess takes this value as its credential GUID argument.
				recInfoMap.put("catalogCredGuid", rs.getString("catalog_db_pwd"));
				
				rcsInfo.add(recInfoMap);
			}

			LOGGER.debug("Returning list of size: " + rcsInfo.size());
		}
		catch (SQLException e) {
			LOGGER.error("HaRecoveryCatalogSettingsApiHandler.getRecoveryCatalogSettingsInfo() SQLException: ",e); 
			// Rethrown after logging so the caller sees the failure; the finally block still
			// closes the statement and result set.
			throw e;
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		return rcsInfo;
	}
	
	/**
	 * Returns the parameter as an int read from the first row. It returns 0 when the query gives
	 * no row, and also when the value is SQL NULL, since JDBC getInt maps NULL to 0.
	 */
	public static int getCFRecordKeepTime(EMConnection conn) throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs  = null;
        int cfRecordTime = 0;

        try
        {
            stmt = conn.prepareStatement(getCFRecordKeepTime);
            rs = stmt.executeQuery();
            if(rs.next())
            {
                cfRecordTime = rs.getInt("value");
            }
        } 
        catch (SQLException e) 
        {
            LOGGER.error("HaRecoveryCatalogSettingsApiHandler.getCFRecordKeepTime() SQLException: ",e);
            throw e;
        }
        finally 
        {
            JDBCUtil.close(stmt,rs);
        }
        
        return cfRecordTime;
    }
	
	/**
	 * Returns one map per catalog config row, or an empty list. The query's baseCatalogGuid alias
	 * (the catalog's own rcvcat_guid) is stored under catalogGuid, and baseRcGuid holds the
	 * vpcbase GUID, which is null for a catalog that has no base.
	 */
	public static List<Map<String,String >> getRecoveryCatalogs(Connection conn) throws SQLException
	{
        PreparedStatement stmt = null;
        ResultSet rs = null;

        List<Map<String,String>> rcInfoList = new ArrayList<Map<String,String>>();

        LOGGER.debug("Started processing for getRecoveryCatalogs");
        try
        {
            stmt = conn.prepareStatement(getAllRcInfo);
            rs = stmt.executeQuery();
            while(rs.next())
            {
                Map<String, String> rcInfo = new HashMap<String,String>();
                rcInfo.put("targetType", rs.getString("targetType"));
                rcInfo.put("targetName", rs.getString("targetName"));
                rcInfo.put("targetVersion", rs.getString("targetVersion"));
                rcInfo.put("targetGuid", rs.getString("targetGuid"));
                rcInfo.put("catalogGuid", rs.getString("baseCatalogGuid"));
                rcInfo.put("rcVersion", rs.getString("rcVersion"));
                rcInfo.put("rcUsername", rs.getString("rcUsername"));
                rcInfo.put("baseRcGuid", rs.getString("baseRcGuid"));
                
                rcInfoList.add(rcInfo);
            }                
            LOGGER.debug("Returning list of size: "+ rcInfoList.size());
				
		} catch(SQLException e)
		{
            LOGGER.error("HaRecoveryCatalogSettingsApiHandler.getRecoveryCatalogs() SQLException: ",e);
            throw e;
		}finally 
		{
            JDBCUtil.close(stmt,rs);
		}
		
		
		return rcInfoList;
	}

	/**
	 * Returns a two-element array: index 0 is VIEW_TARGET on the catalog database, index 1 is
	 * GET_CREDENTIAL on the catalog credential, both for the given user. Both stay false if no row
	 * is read.
	 */
	public static boolean[] getTargetAndCredAccess(Connection conn, String catalogDbGuid, String catalogCredGuid, String username) throws SQLException {
	    PreparedStatement stmt = null;
	    ResultSet rs = null;
	    boolean[] targetAndCred = {false, false};
	    
	    LOGGER.debug("Catalog Db GUID: " + catalogDbGuid + " Catalog db Cred Guid: " + catalogCredGuid + " UserName: " + username);
	    
	    try
	    {
	        stmt = conn.prepareStatement(getTargetAndCredAccessInfo);
	        stmt.setString(1, catalogDbGuid);
	        stmt.setString(2, username);
	        stmt.setString(3, catalogCredGuid);
	        stmt.setString(4, username);
	        rs = stmt.executeQuery();
	        
	        if(rs.next()) 
	        {
	            // Columns are read by position, so they must stay in the order has_target_access,
	            // has_cred_access in the query.
	            targetAndCred[0] = (rs.getInt(1) == 1);
	            
	            targetAndCred[1] = (rs.getInt(2) == 1);
	            
	            LOGGER.debug("VIEW_TARGET: " + targetAndCred[0] + " GET_CREDENTIAL: " + targetAndCred[1]);
	        }
	    }
	    catch(SQLException e)
	    {
	       LOGGER.error("HaRecoveryCatalogSettingsApiHandler.getTargetAndCredAccess() SQLException: ",e);
	       throw e;
	    }
	    finally 
	    {
	        JDBCUtil.close(stmt,rs);
	    }
	    return targetAndCred;
	}
	
	/**
	 * Submits the bulk-remove procedure for the given targets. emUser is not passed to the
	 * procedure; it is only copied into the response. Returns null when no execution info comes
	 * back.
	 */
	public static RcsApiResponse submitBulkRemoveUserRCSettingsDP(Connection repConn, List<HaTarget> targets, String emUser) throws Exception
	{
        try
        {
            LOGGER.debug("Started processing for HaRecoveryCatalogSettingsApiHandler.submitBulkRemoveUserRCSettingsDP");
            // Both lists come from the same stream order, so index i in each describes the same
            // target.
            List<String> targetNames = targets.stream().map(HaTarget::getTargetName).collect(Collectors.toList());
            List<String> targetTypes = targets.stream().map(HaTarget::getTargetTypeName).collect(Collectors.toList());

            ProcedureManagerFactory factory = ProcedureManagerFactory.instance(repConn);
            // repConn is cast to EMConnection, so a connection of any other type fails here with
            // ClassCastException.
            ProcedureConfiguration procConfiguration = RecUtils.getProcedureConfiguration((EMConnection) repConn, factory,
                    HaRecoveryCatalogSettingsApiHandler.BULK_DELETE_RCS_DP, null);
            String procedureName = RecUtils.generateProcedureName(HaRecoveryCatalogSettingsApiHandler.BULK_DELETE_RCS_DP_NAME, null, null);
            // The display name is resolved in the locale of the current execution context.
            String displayName = procConfiguration.getProcedure().getDisplayName()
                    .getString(EMExecutionContext.getExecutionContext().getLocale());
            ProcedureExecutionInfo execInfo = RestAndEmcliCommonUtils.submitBulkRemoveUserRC(procConfiguration,
                    displayName, procedureName, targetNames, targetTypes, factory);
            
            RcsApiResponse response = null;
            // A null execution info is logged as an error but not thrown, so callers must handle a
            // null response.
            if(execInfo != null)
            {
                response = new RcsApiResponse(execInfo.getName(), emUser, execInfo.getGUID(), execInfo.getProcedureGUID(), execInfo.getInstanceGUID());
                LOGGER.debug("HaRecoveryCatalogSettingsApiHandler.submitBulkRemoveUserRCSettingsDP: execInfo.getName:" + execInfo.getName());
            }
            else
            {
                LOGGER.error("HaRecoveryCatalogSettingsApiHandler.submitBulkRemoveUserRCSettingsDP: Got Null response for DP execution info");
            }
            return response;
        }
        catch (Exception e)
        {
            LOGGER.error("HaRecoveryCatalogSettingsApiHandler.submitBulkRemoveUserRCSettingsDP: Exception raised -> ", e);
            throw e;
        }
        
	}
	
	/**
	 * Submits the bulk-update procedure and wraps its execution info in a response, or returns
	 * null. rcSetting is dereferenced without a check, so it must be non-null. dbCred and hostCred
	 * act as request-wide fallbacks for targets that have no credentials of their own.
	 */
	public static RcsApiResponse submitBulkUpdateRCSettingsDP(Connection repConn, List<HaTarget> haTarget, RcSetting rcSetting, String dbCred, String hostCred, String emUser ) throws Exception
	{
        try
        {
            LOGGER.debug("Started processing for HaRecoveryCatalogSettingsApiHandler.submitBulkUpdateRCSettingsDP");
            List<String> targetNames = haTarget.stream().map(HaTarget::getTargetName).collect(Collectors.toList());
            List<String> targetTypes = haTarget.stream().map(HaTarget::getTargetTypeName).collect(Collectors.toList());
            // Picks each target's database credential in this order: the target's own value, then
            // dbCred, then the SYSDBA preferred credential. For example, a target with an empty
            // credential and dbCred "MyCred" gets "MyCred"; if both are empty it gets
            // "Preferred:DBCredsSYSDBA". Emptiness is as LangUtil.isEmpty reports it.
            List<String> dbCreds = haTarget.stream().map(target -> {
                String cred = target.getDatabaseCredential();
                return LangUtil.isEmpty(cred) ? (LangUtil.isEmpty(dbCred) ? "Preferred:DBCredsSYSDBA" : dbCred) : cred;
            }).collect(Collectors.toList());
            
            // Applies the same fallback order for host credentials, ending at
            // "Preferred:DBHostCreds".
            List<String> hostCreds = haTarget.stream().map(target -> {
                String cred = target.getHostCredential();
                return LangUtil.isEmpty(cred) ? (LangUtil.isEmpty(hostCred) ? "Preferred:DBHostCreds" : hostCred) : cred;
            }).collect(Collectors.toList());
            
            ProcedureManagerFactory factory = ProcedureManagerFactory.instance(repConn);
            ProcedureConfiguration procConfiguration = RecUtils.getProcedureConfiguration((EMConnection) repConn, factory,
                    HaRecoveryCatalogSettingsApiHandler.BULK_UPDATE_RCS_DP, null);
            String procedureName = RecUtils.generateProcedureName(HaRecoveryCatalogSettingsApiHandler.BULK_UPDATE_RCS_DP_NAME, null, null);
            String displayName = procConfiguration.getProcedure().getDisplayName()
                    .getString(EMExecutionContext.getExecutionContext().getLocale());
            
            ProcedureExecutionInfo execInfo = null;
            // Catalog details are sent only when the setting uses a recovery catalog and details
            // are present. If isUsingRC is true but the details are null, the call goes to the
            // else branch and the five catalog arguments are sent as null.
            if (rcSetting.isIsUsingRC() && (rcSetting.getCatalogDetails() != null))
            {
                LOGGER.debug("submitBulkUpdateRCSettingsDp parameters: displayName: " + displayName +
                    " procedureName: " + procedureName +
                    " targetNames: " + targetNames +
                    " targetTypes: " + targetTypes +
                    " dbCreds: " + dbCreds +
                    " hostCreds: " + hostCreds +
                    " isShared: " + rcSetting.isIsShared() +
                    " isUsingRc: " + rcSetting.isIsUsingRC() +
                    " RMANDays: " + rcSetting.getKeepRMANRecordsInDays() +
                    " CatalogDbName: " + rcSetting.getCatalogDetails().getCatalogDbName() +
                    " CatalogDbType: " + rcSetting.getCatalogDetails().getCatalogDbType() +
                    " VpcUser: " + rcSetting.getCatalogDetails().getVpcUser() +
                    " baseUser: " + rcSetting.getCatalogDetails().getBaseCatalogUser()+
                    " " + rcSetting.getCatalogDetails().getEmUsersToGrantAccess());
                execInfo = RestAndEmcliCommonUtils.submitBulkUpdateRC(procConfiguration, factory, displayName, procedureName, targetNames, 
                        targetTypes, dbCreds, hostCreds, rcSetting.isIsShared(), 
                        rcSetting.isIsUsingRC(), rcSetting.getKeepRMANRecordsInDays(), rcSetting.getCatalogDetails().getCatalogDbName(), 
                        rcSetting.getCatalogDetails().getCatalogDbType(), rcSetting.getCatalogDetails().getVpcUser(),
                        rcSetting.getCatalogDetails().getBaseCatalogUser(), rcSetting.getCatalogDetails().getEmUsersToGrantAccess());
            }
            else
            {
                LOGGER.debug("submitBulkUpdateRCSettingsDp parameters: displayName: " + displayName +
                        " procedureName: " + procedureName +
                        " targetNames: " + targetNames +
                        " targetTypes: " + targetTypes +
                        " dbCreds: " + dbCreds +
                        " hostCreds: " + hostCreds +
                        " isShared: " + rcSetting.isIsShared() +
                        " isUsingRc: " + rcSetting.isIsUsingRC() +
                        " RMANDays: " + rcSetting.getKeepRMANRecordsInDays());
                
                // isShared, isUsingRC and the RMAN days are still sent here; only the catalog
                // name, type, users and grant list are null.
                execInfo = RestAndEmcliCommonUtils.submitBulkUpdateRC(procConfiguration, factory, displayName, procedureName, 
                        targetNames, targetTypes, dbCreds, hostCreds, rcSetting.isIsShared(), rcSetting.isIsUsingRC(), 
                        rcSetting.getKeepRMANRecordsInDays(), null, null, null, null, null);
            }
            
            RcsApiResponse response = null;
            if(execInfo != null)
            {
                // The response carries the execution name and GUIDs together with the requesting
                // EM user, so the caller can track the submitted run.
                response = new RcsApiResponse(execInfo.getName(), emUser, execInfo.getGUID(), execInfo.getProcedureGUID(), execInfo.getInstanceGUID());
                LOGGER.debug("HaRecoveryCatalogSettingsApiHandler.submitBulkUpdateRCSettingsDp: execInfo.getName:" + execInfo.getName());
            }
            else
            {
                LOGGER.error("HaRecoveryCatalogSettingsApiHandler.submitBulkUpdateRCSettingsDP: Got Null response for DP execution info");
            }
            return response;
        }
        catch (Exception e)
        {
            LOGGER.error("HaRecoveryCatalogSettingsApiHandler.submitBulkUpdateRCSettingsDP: Exception raised -> ", e);
            throw e;
        }
	}
}
