/*
 * Keeps the self-service setup data in database tables and keeps related grants in step. It covers
 * quotas, role-to-zone and role-to-network-profile maps with view-privilege grants, published
 * assemblies and their software library grants, import rules tied to repeating jobs, EM agent
 * settings per software entity and tier, and role-to-network maps read from live network managers.
 * Every query runs on the one connection held in m_conn. A few methods turn autocommit off and
 * commit or roll back themselves; the others leave the transaction to the caller, who can use
 * commitData. Calls into virtualization managers first set VirtualizationContext, and software
 * library calls first create a SwlibProvisionContextImpl.
 */
package oracle.sysman.ssa.console.model.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.VTTargetSelectorTarget;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtImportManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType;
import oracle.sysman.emSDK.core.sec.userrole.EMPrincipalTypeInfo;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil;
import oracle.sysman.ssa.console.model.SSAPublishedAssemblyData;
import oracle.sysman.ssa.console.model.pojo.SSAAssemblyTierNodeConfigBean;
import oracle.sysman.ssa.console.model.pojo.SSAEMAgentConfigBean;
import oracle.sysman.ssa.console.model.pojo.SsaNetworkBean;
import oracle.sysman.ssa.console.model.pojo.SsaQuotaBean;
import oracle.sysman.ssa.console.model.pojo.SsaUserRoleBean;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.service.SsaImportRuleData;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;

/**
 * Data access for the SSA setup: quotas, role mappings, published assemblies and import rules.
 */
public class SsaSetupUtilDao {

	/**
	 * Connection shared by every statement in this class. Methods close only their own statements
	 * and result sets, never this connection, so its owner decides when it is closed and, for most
	 * methods, when work is committed.
	 */
	private Connection m_conn;
	/**
	 * Both sequence queries alias their value as NEXT_SEQ_VAL, the column name getNextSequence
	 * reads, so the alias and that constant must stay the same.
	 */
	private static String QUOTA_SEQUENCE_NEXT_VAL = "select SSA_QUOTA_SEQ.nextval as NEXT_SEQ_VAL from dual";
	private static String IMPORT_RULE_SEQ_NEXT_VAL = "select SSA_ASSEMBLY_IMPORT_RULES_SEQ.nextval as NEXT_SEQ_VAL from dual";
	private static String INSERT_TO_QUOTA_ROLE_MAP = "INSERT INTO SSA_QUOTA_ROLE_MAP (QUOTA_ID, ROLE_NAME) VALUES (?, ?)";
	private static String INSERT_TO_ROLE_ZONE_MAP = 
			"INSERT INTO SSA_ROLE_ZONE_MAP (ROLE_NAME,ZONE_NAME,ZONE_TYPE) VALUES (?, ?, ?)";
	private static String INSERT_TO_ROLE_NWPROFILE_MAP= 
			"INSERT INTO SSA_ROLE_NWPROFILE_MAP (ROLE_NAME,NETWORK_PROFILE_URN,NETWORK_PROFILE_NAME) VALUES (?, ?, ?)";
	/**
	 * Every caller binds role name, privilege name and target GUID to the first three parameters
	 * and the integer 1 to the fourth.
	 */
	private static String GRANT_VIEW_TGT_PRIV_TO_ROLE = "{call GC_USER.grant_priv(?, ?, ?, ?)}";
	private static String REVOKE_VIEW_TGT_PRIV_TO_ROLE = "{call GC_USER.revoke_priv(?, ?, ?, ?)}";
	/**
	 * Function call whose result comes back through out parameter 1; the inputs are target name,
	 * target type and the charge date.
	 */
	private static String GET_PLAN_ID_FOR_TGT = "{? = call GP_EMCT_CBA_CHARGE.get_target_charge_plan_ID(?, ?, ?)}";

	private static String DELETE_FROM_QUOTA  = "DELETE FROM SSA_QUOTA WHERE QUOTA_NAME = ?"; 
	private static String DELETE_FROM_QUOTA_ROLE_MAP = "DELETE FROM SSA_QUOTA_ROLE_MAP WHERE ROLE_NAME = ?";
	private static String DELETE_FROM_ROLE_ZONE_MAP = "DELETE FROM SSA_ROLE_ZONE_MAP WHERE ROLE_NAME = ?";
	private static String DELETE_FROM_ROLE_NWPROFILE_MAP = "DELETE FROM SSA_ROLE_NWPROFILE_MAP WHERE ROLE_NAME = ?";
	/**
	 * Selective delete used when a role is updated: only rows matching role, zone name and zone
	 * type go, so zones not passed in stay mapped.
	 */
	private static String DELETE_FROM_ROLE_ZONE_MAP_SELECTIVELY = 
			"DELETE FROM SSA_ROLE_ZONE_MAP WHERE ROLE_NAME = ? AND ZONE_NAME = ? and ZONE_TYPE = ?";
	private static String DELETE_FROM_ROLE_NWPROFILE_SELECTIVELY = 
			"DELETE FROM SSA_ROLE_NWPROFILE_MAP WHERE ROLE_NAME = ? AND NETWORK_PROFILE_NAME = ?";
	/**
	 * CONFIG_AGENT is 1 when an EM agent config row exists for the assembly URN and 0 otherwise,
	 * because the (+) outer join leaves SW_ENTITY_URN null for assemblies without one. The text
	 * ends inside a WHERE clause with no ORDER BY, since one caller appends an extra " and
	 * ASSEMBLY_URN in (...)" condition to it.
	 */
	private static String GET_PUBLISHED_URNS = 
			"select ASSEMBLY_URN, SHARE_TYPE, PUBLISHED_DATE, DECODE(NVL(b.SW_ENTITY_URN,'0'),'0',0,1) CONFIG_AGENT "+
					" from ssa_shared_assemblies a, SSA_EMD_CONFIG_SW_ENTITY b where SHARE_TYPE = 0 and a.ASSEMBLY_URN = b.SW_ENTITY_URN (+) ";
	/**
	 * PUBLISHED_DATE is filled by the database function at insert time, so only URN and share type
	 * are bound.
	 */
	private static String INSERT_PUBLISHED_URNS = 
			"INSERT INTO SSA_SHARED_ASSEMBLIES(ASSEMBLY_URN,SHARE_TYPE,PUBLISHED_DATE) "+
					"VALUES (?,?,MGMT_GLOBAL.SYSDATE_UTC)";
	private static String DELETE_PUBLISHED_URNS = "DELETE FROM SSA_SHARED_ASSEMBLIES WHERE ASSEMBLY_URN = ?";

	private static String CREATE_IMPORT_RULES = "INSERT INTO SSA_ASSEMBLY_IMPORT_RULES(RULE_ID,RULE_NAME,JOB_ID) VALUES(?,?,?)";
	private static String CREATE_IMPORT_RULES_TGT_MAP = 
			"INSERT INTO SSA_IMPORT_RULE_TARGET_MAP(RULE_ID,ZONE_OR_VSP_GUID) VALUES(?,?)";
	/**
	 * Read by getJobNameAndOwner; editImportRule needs the name and owner to rebuild a Job handle
	 * for an existing job.
	 */
	private static String GET_JOB_NAME  = "SELECT JOB_NAME, JOB_OWNER FROM MGMT$JOBS WHERE job_id = ?";
	private static String GET_PUBLISHED_ROLES = "SELECT ROLE_NAME FROM SSA_MAPPED_ROLES";
	private static String INSERT_TO_SSA_EMD_CONFIG_SW_ENTITY = 
			"INSERT INTO SSA_EMD_CONFIG_SW_ENTITY  (SW_ENTITY_URN,SR_NO,PLATFORM, AGENT_PORT, BASE_DIR,TIER_ID  ,AGENT_USER_NAME,AGENT_USER_PASSWORD_GUID,ADDITIONAL_PARAMS,SSH_TIMEOUT, PDP_SETTINGS) VALUES (?,?, ?, ?, ?,?,?,?,?,?,?)";
	private static String INSERT_TO_SSA_EMD_NODE_CONFIG_SW_ENTITY = 
			"INSERT INTO SSA_EMD_CONFIG_SW_TIER  (SW_ENTITY_URN,TIER_ID, PRODUCT_CONFIGURATION_TIMEOUT, NETWORK_CONFIGURATION_TIMEOUT, ENABLE_AGENT_PUSH, LOG_LOCATION) VALUES (?, ?, ?, ?, ?, ?)";
	private static String UPDATE_SSA_EMD_CONFIG_SW_ENTITY = 
			"UPDATE SSA_EMD_CONFIG_SW_ENTITY  SET PLATFORM = ? , AGENT_PORT = ?, BASE_DIR = ?  ,AGENT_USER_NAME = ?, AGENT_USER_PASSWORD_GUID = HEXTORAW(?), ADDITIONAL_PARAMS = ?, SSH_TIMEOUT = ?, PDP_SETTINGS = ?  WHERE SW_ENTITY_URN = ?";
	private static String UPDATE_SSA_EMD_NODE_CONFIG_SW_ENTITY =
			"UPDATE SSA_EMD_CONFIG_SW_TIER SET PRODUCT_CONFIGURATION_TIMEOUT = ?, NETWORK_CONFIGURATION_TIMEOUT= ?, ENABLE_AGENT_PUSH = ?, LOG_LOCATION = ? WHERE TIER_ID = ? AND SW_ENTITY_URN = ?";
	private static String SELECT_SSA_EMD_CONFIG_SW_ENTITY = 	
			"SELECT PLATFORM, AGENT_PORT, BASE_DIR, NVL(AGENT_USER_NAME,'oracle') AGENT_USER_NAME, AGENT_USER_PASSWORD_GUID, ADDITIONAL_PARAMS, SSH_TIMEOUT, PDP_SETTINGS "+
					"   FROM SSA_EMD_CONFIG_SW_ENTITY WHERE SW_ENTITY_URN = ? ";
	private static String SELECT_SSA_EMD_CONFIG_SW_TIER = 
			"SELECT TIER_ID, PRODUCT_CONFIGURATION_TIMEOUT, NETWORK_CONFIGURATION_TIMEOUT, ENABLE_AGENT_PUSH, LOG_LOCATION FROM SSA_EMD_CONFIG_SW_TIER "
					+" WHERE SW_ENTITY_URN = ? ";
	private static String DELETE_FROM_SSA_EMD_CONFIG_SW_ENTITY  = "DELETE FROM SSA_EMD_CONFIG_SW_ENTITY WHERE SW_ENTITY_URN = ?";
	private static String DELETE_FROM_SSA_EMD_CONFIG_SW_TIER = "DELETE FROM SSA_EMD_CONFIG_SW_TIER WHERE SW_ENTITY_URN = ?";
	
	
	/**
	 * Zones whose INSTANCE property ssa_zone is the string false; zones without that property row
	 * are not returned.
	 */
	private static String GET_NON_SSA_ZONES = 
					"select t.target_guid, t.target_name from mgmt_targets t, mgmt_target_properties tp where t.target_guid = tp.target_guid and t.target_type = 'oracle_vm_zone' and "+
					"tp.property_name = 'ssa_zone' and tp.property_value= 'false' and tp.property_type = 'INSTANCE' ";
	
	/**
	 * Privilege names passed as the second argument of the grant and revoke procedures; the zone
	 * privilege applies to OVM zones and the next one to Exalogic zones.
	 */
	private static String VIEW_ZONE_PRIV = "VIEW_ORACLE_VM_ZONE";
	private static String VIEW_EXALOGIC_ZONE_PRIV = "VIEW_ORACLE_EXA_ZONE";
	private static String VIEW_OVM_MGR_PRIV = "VIEW_ORACLE_VM_MANAGER";
	private static String VIEW_CAT_TGT_PRIV = "VIEW_CAT_TARGET";
	/**
	 * Privilege that fetchAllSsaRoles uses to pick the roles it lists.
	 */
	private static String ORACLE_SSA_PRIV = "SSA_ACCESS";
	private static String DELETE_IMPORT_RULES = "DELETE FROM SSA_ASSEMBLY_IMPORT_RULES WHERE RULE_ID = ?";
	private static String ASSEMBLY_URN_COL = "ASSEMBLY_URN";
	private static String SHARE_TYPE_COL = "SHARE_TYPE";
	private static String PUBLISHED_DATE_COL = "PUBLISHED_DATE";
	private static String CONFIG_AGENT = "CONFIG_AGENT";
	/**
	 * Share type written for every published assembly; readers mark an assembly as shared only
	 * when the stored value is anything other than "0".
	 */
	private static int SHARE_TYPE_VAL = 0;
	/**
	 * Prefix of the per-component savepoint in publishComponentsToGivenRoles; a running counter is
	 * appended, giving ssaPublishedComponent1, ssaPublishedComponent2 and so on.
	 */
	private static String COMPONENT_SAVE_POINT = "ssaPublishedComponent";
	private static String NEXT_SEQ_VAL = "NEXT_SEQ_VAL";
	/**
	 * One row per rule-and-target pair with inner joins, so a rule whose targets no longer exist
	 * in MGMT_TARGETS is not returned. The ORDER BY is lost in fetchSsaImportRuleData, which
	 * collects the rules through a HashMap.
	 */
	private static String GET_IMPORT_RULES =  "SELECT r.RULE_NAME,r.RULE_ID, r.JOB_ID, t.TARGET_GUID, t.TARGET_NAME, t.TARGET_TYPE FROM SSA_IMPORT_RULE_TARGET_MAP m,"  +
			" SSA_ASSEMBLY_IMPORT_RULES r , MGMT_TARGETS t WHERE m.RULE_ID = r.RULE_ID and t.TARGET_GUID = m.ZONE_OR_VSP_GUID "+
			" ORDER BY r.RULE_NAME ";

	/**
	 * Positions in the array returned by submitJobToImportComponentsToZones.
	 */
	public static int JOB_NAME_IDX = 0;
	public static int JOB_ID_IDX = 1;
	/**
	 * Zones administered by a role, read from a table function. The (+) outer join to the
	 * is_exalogic INSTANCE property leaves IS_EXALOGIC null for zones without it.
	 */
	private static String GET_ZONE_DETAILS_FOR_ROLE = "SELECT R.ZONE_GUID TARGET_GUID, R.ZONE_TYPE TARGET_TYPE, R.ZONE_NAME TARGET_NAME, P.PROPERTY_VALUE IS_EXALOGIC FROM TABLE(EM_SSA_IAAS_GENERAL.GET_ADMIN_SSA_ROLE_MAP) R, MGMT_TARGET_PROPERTIES P WHERE R.ROLE_NAME = ? AND P.TARGET_GUID(+) = R.ZONE_GUID AND P.PROPERTY_NAME(+)='is_exalogic' AND P.PROPERTY_TYPE(+)='INSTANCE'";

	private static final String SSA_CONSOLE_MODEL_PROPERTIES_FILE = "oracle.sysman.ssa.console.model.SsaConsoleUiMsg";

	/**
	 * insertRoleNwprofileMap reads this first so that it skips profile names already mapped to the
	 * role.
	 */
	private static final String SSA_ROLE_NWPROFILES_SQL = "select NETWORK_PROFILE_NAME from SSA_ROLE_NWPROFILE_MAP where role_name=?";

	private static Logger logger = Logger.getLogger(SsaSetupUtilDao.class);

	/**
	 * The connection is used as given; nothing is checked or opened here.
	 */
	public SsaSetupUtilDao(Connection con) {
		m_conn = con;
	}

	/**
	 * Replaces the connection used by all later calls on this instance.
	 */
	public void setConnection(Connection conn) {
		this.m_conn = conn;
	}

	public Connection getConnection() {
		return m_conn;
	}

	/**
	 * Returns the next value of the given sequence query; fails if it could not be read.
	 * @param seqQuery
	 * @return next sequence value
	 */
	private long getNextSequence(String seqQuery){
		// A failed read is raised to the caller, so no default id is handed out.
		long nextVal = 0;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try{
			// The sequence query selects from dual, so exactly one row is expected.
			ps = m_conn.prepareStatement(seqQuery);
			rs = ps.executeQuery();
			// Keeps the value of the last row read; if the query returned no row the method would
			// return 0.
			while(rs != null && rs.next()){
				nextVal = rs.getLong(NEXT_SEQ_VAL);
			}
		}
		catch(Exception exp){
			// Any failure, including SQLException, is wrapped in an unchecked exception, so
			// callers that declare only SQLException still pass it on.
			throw new IllegalStateException("Unable to read the next sequence value", exp);
		}
		finally {
			JDBCUtil.close(ps, rs);
		}
		return nextVal;
	}

	/**
	 * This method inserts the quota details to the SSA quota
	 * @param quota
	 * @throws SQLException
	 */
	public boolean insertQuotaDetails(SsaQuotaBean quota) throws SQLException {
		StringBuilder sbInsert = null;
		StringBuilder sbValues = null;
		String roleName = null;
		Statement stmt = null;

		try {
			// A null quota writes nothing, yet the method still returns true.
			if(quota != null) {
				roleName = quota.getRoleName();
				// The sequence value becomes the quota id, which goes into both SSA_QUOTA and the
				// role map.
				String quotaId = getNextSequence(QUOTA_SEQUENCE_NEXT_VAL) + "";
				// The statement is built as text because the column list depends on which optional
				// fields are set. Each notNullAppend call adds the column and its quoted value
				// together, so the two lists stay in the same order.
				sbInsert = new StringBuilder("INSERT INTO SSA_QUOTA (QUOTA_NAME, QUOTA_ID");
				sbValues = new StringBuilder("VALUES (");
				// The role name is quoted with single quotes doubled and the quota id is inserted
				// as a quoted string. With role dev's and id 42 this gives VALUES ('dev''s','42'.
				sbValues.append("'" + String.valueOf(roleName).replace("'", "''") + "'").append(",").append("'").append(quotaId).append("'");
				notNullAppend("NUM_OF_INSTANCES",quota.getNumberOfInstance() ,sbInsert,sbValues);	
				notNullAppend("VCPU",quota.getVCpus(),sbInsert,sbValues );
				notNullAppend("MEMORY",quota.getMemory(),sbInsert,sbValues );
				notNullAppend("LOCAL_STORAGE", quota.getLocalStorage(),sbInsert,sbValues);
				notNullAppend("EXTRA_STORAGE",quota.getExtraStorage(),sbInsert,sbValues);
				notNullAppend("SWLIB_STORAGE",quota.getSwlibStorage(),sbInsert,sbValues );
				// The four flags are written as "1" or "0", which are never blank, so these
				// columns are always present. Example: a quota with only VCPU "4" set gives INSERT
				// INTO SSA_QUOTA (QUOTA_NAME,
				// QUOTA_ID,VCPU,SAVE_TO_SWLIB,COMMUNITY_SHARE,SAVE_TO_SWLIB_ON_EXPIRATION,INSTANCE_EXPIRY_INDEFINITE).
				notNullAppend("SAVE_TO_SWLIB",quota.isSaveToSwlib() ? "1" :"0",sbInsert,sbValues );
				notNullAppend("COMMUNITY_SHARE",quota.isCommunityShare() ? "1" : "0",sbInsert,sbValues);
				notNullAppend("SAVE_TO_SWLIB_ON_EXPIRATION",quota.isSaveToSwlibOnExpiration() ? "1" : "0",sbInsert,sbValues);
				notNullAppend("INSTANCE_EXPIRY_INDEFINITE" , quota.isInstanceExpirtyIndefinite() ? "1" : "0",sbInsert,sbValues);
				notNullAppend("REQUEST_FUTURE_RESERVATION", quota.getRequestFutureReservation(),sbInsert,sbValues);
				notNullAppend("FUTURE_RESERVATION_UOM", quota.getFutureReservationUom(),sbInsert,sbValues);
				notNullAppend("REQUEST_RESTRICTED_DURATION",quota.getRequestRestrictedDuration(),sbInsert,sbValues);
				notNullAppend("RESTRICTED_DURATION_UOM",quota.getRestrictedDurationUom(),sbInsert,sbValues);						
				notNullAppend("ENABLE_AGENT_PUSH",quota.getEnableAgentPushFlag(),sbInsert,sbValues);	
				notNullAppend("DEFAULT_DURATION_LENGTH",quota.getDefaultDurationLength(),sbInsert,sbValues);	
				notNullAppend("DEFAULT_DURATION_UOM",quota.getDefaultDurationUom(),sbInsert,sbValues);	
				

				// The values builder gets its closing parenthesis before it is appended, so the
				// column list and the value list each end with ")".
				String query = sbInsert.append(")").append(sbValues.append(")")).toString();
				stmt = m_conn.createStatement();			
				stmt.executeUpdate(query);
				// The map row reuses the quota id just drawn from the sequence. Nothing is
				// committed here, so an enclosing transaction such as
				// insertRoleQuotaZonesNwprofiles can undo both rows together.
				insertRoleQuotaMap(roleName, quotaId);
			}
		}finally {
			JDBCUtil.close(stmt);
		}
		return true;
	}
	
	/**
	 * 
	 * @param quota Bean
	 * @throws SQLException 
	 */
	public boolean updateQuotaDetails(SsaQuotaBean quota) throws SQLException {
		// Delete then insert, keyed by role name. The insert draws a fresh sequence value, so the
		// quota id changes on every update. A blank role name fails in the delete before anything
		// is inserted.
		deleteQuotaDetails(quota);
		insertQuotaDetails(quota);
		return true;
	}

	/**
	 * This method deletes the quota details
	 * @param quota
	 * @throws SQLException
	 */
	public boolean deleteQuotaDetails(SsaQuotaBean quota) throws SQLException {
		String roleName = "";

		PreparedStatement ps = null;
		try{
			roleName = quota.getRoleName();
			// A null or blank role name is rejected before any statement is prepared, because the
			// deletes below match on it.
			if(roleName == null || roleName.trim().length() == 0){
				throw (new SQLException("RoleName cannot be null"));
			}
			// SSA_QUOTA rows are matched on QUOTA_NAME, which insertQuotaDetails fills with the
			// role name.
			ps = m_conn.prepareStatement(DELETE_FROM_QUOTA);
			ps.setString(1, roleName);
			ps.executeUpdate();
			// The role map row is removed after the quota row, in the same transaction as the
			// caller's.
			deleteRoleQuotaMap(roleName);

		} finally {
			JDBCUtil.close(ps);
		}
		return true;
	}
	
	
	/**
	* To insert the quota ID and role name into quota_role_map table
	* @param role name
	* @throws SQLException
	*/
	private boolean insertRoleQuotaMap(String roleName,String quotaId ) throws SQLException{
		PreparedStatement ps = null;
		try{
			ps = m_conn.prepareStatement(INSERT_TO_QUOTA_ROLE_MAP);
			// The quota id arrives as the decimal text built from the sequence value and is parsed
			// back to a long for the numeric column.
			ps.setLong(1, Long.parseLong(quotaId));
			ps.setString(2, roleName);
			ps.executeUpdate();
		}finally{
			JDBCUtil.close(ps);
		}
		return true;
	}
	
	/**
	 * This method deletes the role_name, quota ID mapping from the quota role map table
	 * @param roleName to be deleted
	 * @throws SQLException
	 */
	private boolean deleteRoleQuotaMap(String roleName) throws SQLException{
		PreparedStatement ps = null;
		try{
			// Same guard as deleteQuotaDetails, so a blank role never becomes an
			// unfiltered-looking delete.
			if(roleName == null || roleName.trim().length()==0){
				throw (new SQLException("Rolename cannot be null"));
			}
			ps = m_conn.prepareStatement(DELETE_FROM_QUOTA_ROLE_MAP); 
			ps.setString(1, roleName);
			ps.executeUpdate();
		}finally{
			JDBCUtil.close(ps);
		}
		
		return true;
	}
	
	/**
	* Inserts the Zones/Targets list associated with a given roleName in the model table  
	* @param zones
	* @param roleName
	* @throws SQLException
	*/
	public boolean insertRoleZoneMap(List<SSAUserZone> zones, String roleName) throws SQLException {
		PreparedStatement ps = null;
		
		try {
			// A null role or an empty zone list writes nothing and grants nothing, but the method
			// still returns true.
			if(roleName != null && zones != null && !zones.isEmpty()) {
				ps = m_conn.prepareStatement(INSERT_TO_ROLE_ZONE_MAP);
				for(SSAUserZone zoneSsaTarget : zones) {
					ps.setString(1, roleName); 
					ps.setString(2, zoneSsaTarget.getZoneName());
					ps.setString(3, zoneSsaTarget.getZoneTargetType());
					// One batched row per zone, holding the role, zone name and zone target type.
					ps.addBatch();
				}

				// The view privileges are granted only after the map rows were written; if the
				// batch throws, no grant is made.
				ps.executeBatch();
				//Grant Target View Privs
				grantViewTgtPrivOnZones(zones, roleName);
			}
		}finally{
			JDBCUtil.close(ps);
		}
		return true;
		
	}

	/**
	* Grants the view privilege on the given zones and, for OVM zones, on their 
	* OVM Managers to the specified role 
	* @param zones List
	* @param roleName
	* @throws SQLException
	*/
	
	public boolean grantViewTgtPrivOnZones(List<SSAUserZone> zones, String roleName) throws SQLException{
		CallableStatement cal = null;
		List<String> oracleVmZoneTargetGuids = new ArrayList<String>();
		List<String> oracleExalogicZoneGuids = new ArrayList<String>();
		try{
			// Returns false only when no zones are given; otherwise it returns true or throws.
			if(zones == null || zones.isEmpty()){
				return false;
			}
			// Zones are split by type: a type of oracle_vm_zone (any letter case) goes to the VM
			// list, and any other type goes to the Exalogic list only when its isExalogic flag is
			// set. Null entries and other zones get no grant.
			for(SSAUserZone zoneSsaTarget : zones) {
				if(zoneSsaTarget != null) {
					if("oracle_vm_zone".equalsIgnoreCase(zoneSsaTarget.getZoneTargetType())){
						//Its a Vmm Zone
						oracleVmZoneTargetGuids.add(zoneSsaTarget.getZoneTargetGuid());
					}
					else {
						if(zoneSsaTarget.isExalogic()) {
							oracleExalogicZoneGuids.add(zoneSsaTarget.getZoneTargetGuid());
						}
					}
				}
			}
			
			// VM zones get the zone view privilege one batched call per zone, and then their OVM
			// managers get the manager view privilege.
			if(oracleVmZoneTargetGuids != null && !oracleVmZoneTargetGuids.isEmpty()){
				cal = m_conn.prepareCall(GRANT_VIEW_TGT_PRIV_TO_ROLE);
				for(String zoneGuid : oracleVmZoneTargetGuids){
					cal.setString(1, roleName);
					cal.setString(2, VIEW_ZONE_PRIV);
					cal.setString(3, zoneGuid);
					cal.setInt(4, 1);
					cal.addBatch();
				}
				cal.executeBatch();
				
				//Grant View OVM Manager Priv.
				List<String> ovmMgrGuids = fetchOvmMgrGuidFromZoneGuids(oracleVmZoneTargetGuids);
				grantViewTgtPrivOnOvmMgrs(ovmMgrGuids, roleName);
			}
			
			if(oracleExalogicZoneGuids != null && !oracleExalogicZoneGuids.isEmpty()) {
				// The callable from the VM pass is closed before the variable is reused; the
				// finally block closes whichever callable is open last.
				JDBCUtil.close(cal);
				cal = m_conn.prepareCall(GRANT_VIEW_TGT_PRIV_TO_ROLE);
				for(String zoneGuid : oracleExalogicZoneGuids){
					cal.setString(1, roleName);
					cal.setString(2, VIEW_EXALOGIC_ZONE_PRIV);	
					cal.setString(3, zoneGuid);
					cal.setInt(4, 1);
					cal.addBatch();
				}
				cal.executeBatch();
			}
			
		}
		finally{
			JDBCUtil.close(cal);
		}
		return true;
	}

	/**
	* Fetches the PlanId for the specified target
	* @param targetName
	* @param targetType
	* @return String
	*/
	public String fetchPlanIdForTargetAsSysman(String targetName, String targetType) throws Exception{
		String planId = "";
		// The charge plan is read as SYSMAN. The work object opens its own DAO on the connection
		// the security context gives while the work runs, so m_conn is not used here.
		EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		SsaChargePlanWork work = null;
		
		// A blank name or type skips the lookup and returns "".
		if(targetName != null && !targetName.trim().isEmpty()
				&& targetType != null && !targetType.trim().isEmpty()){
			work = new SsaChargePlanWork(targetName, targetType);
			sc.doWorkAsUser("SYSMAN", work);
			planId = work.getPlanId();
		}
		return planId;
	}

	/**
	* Fetches the PlanId for the specified target using this dao's connection
	* @param targetName
	* @param targetType
	* @return String
	*/
	public String fetchPlanIdForGivenTarget(String targetName, String targetType) throws Exception{
		String planId = "";
		CallableStatement call = null;
		int plan;
		try{
			if(targetName != null && !targetName.trim().isEmpty()
					&& targetType != null && !targetType.trim().isEmpty()){
				call = m_conn.prepareCall(GET_PLAN_ID_FOR_TGT);
				// The function result comes back in parameter 1 as a number.
				call.registerOutParameter (1, Types.NUMERIC);
				call.setString(2, targetName);
				call.setString(3, targetType);
				// The plan is looked up for the current moment.
				call.setDate(4, new  Date(System.currentTimeMillis()));
				call.execute();
				// getInt returns 0 for an SQL NULL, so a target with no plan yields "0" rather
				// than "".
				plan = call.getInt(1);
				planId = plan+"";
			}
		}
		finally{
			JDBCUtil.close(call);
		}
		return planId;
	}
	
	/**
	* This Class implements EMWork.
	* Please provide the targetName and targetType as input
	* To fetch the plan Id associated with the target as SYSMAN 
	*/
	
	public class SsaChargePlanWork implements EMWork{
		/**
		 * Stays null until doWork has run; read it with getPlanId only after doWorkAsUser returns.
		 */
		private String planId = null;
		private String targetName;
		private String targetType;
		
		public SsaChargePlanWork(String tName, String tType) {
			this.targetName = tName;
			this.targetType = tType;
		}
		@Override
		public void doWork() throws Exception {
			EMSecurityContext sCtx = EMSecurityContext.getSecurityContext();
			// Builds a separate DAO on the connection that the security context supplies while
			// this work runs, not on the outer DAO's connection.
			Connection conn = sCtx.getConnection();
			SsaSetupUtilDao dao = new SsaSetupUtilDao(conn);
			planId = dao.fetchPlanIdForGivenTarget(targetName, targetType); 
		}
		
		public String getPlanId(){
			return planId;
		}
	}
	
	/**
	* Grant view target privilege on OVM managers to the given specified role
	* @param Ovm Manager GUIDs List
	* @param roleName
	* @throws SQLException
	*/
	private boolean grantViewTgtPrivOnOvmMgrs(List<String> ovmMgrGuids, String roleName) throws SQLException {
		CallableStatement cal = null;
		try{
			// Returns false when there are no managers, which happens when none of the zones is
			// associated with one.
			if(ovmMgrGuids == null || ovmMgrGuids.isEmpty()){
				return false;
			}
			// One batched grant of the manager view privilege per manager GUID.
			cal = m_conn.prepareCall(GRANT_VIEW_TGT_PRIV_TO_ROLE);
			for(String ovmGuid : ovmMgrGuids){
				
				cal.setString(1, roleName); 
				cal.setString(2, VIEW_OVM_MGR_PRIV);
				cal.setString(3, ovmGuid); 
				cal.setInt(4, 1);
				cal.addBatch();
				
			}
			cal.executeBatch();
		}
		
		finally {
			JDBCUtil.close(cal);
		}
		return true;
	}

	/**
	* Fetched the associated OVM Manager GUID for the given specified zones.
	* @param Zones GUIDs List
	* @return Ovm Manager GUID list
	* @throws SQLException
	*/
	private List<String> fetchOvmMgrGuidFromZoneGuids(List<String> zoneGuids) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		StringBuilder query = null;
		List<String> ovmGuids = null;
		String delimit = "";
		
		try {
			// The IN list gets one placeholder per zone GUID, e.g. three GUIDs give in (?,?,?). An
			// empty list would give in (), so callers must pass at least one GUID; the only caller
			// does.
			query = new StringBuilder("select distinct assoc.dest_me_guid as ovm_mgr_guid from GC_ASSOC_INSTANCES assoc, "
										+ "mgmt_targets ovm where ovm.target_guid = assoc.dest_me_guid "
										+ "and ovm.target_type = 'oracle_vm_manager' "
										+ "and assoc.SOURCE_ME_GUID in (");
			for(int i = 0; i < zoneGuids.size(); i++){
				query.append(delimit).append("?");
				delimit = ",";
			}
			query.append(")");
			ps = m_conn.prepareStatement(query.toString());
			int paramIdx = 1;
			for(String zoneGuid : zoneGuids){
				// The GUIDs are bound in list order, matching the placeholders one for one.
				ps.setString(paramIdx++, zoneGuid);
			}
			rs = ps.executeQuery();
			// The list is created only after the query ran, so a manager-less zone set gives an
			// empty list rather than null.
			ovmGuids = new ArrayList<String>();
			while(rs.next()){
				ovmGuids.add(rs.getString("ovm_mgr_guid"));
			}
		}
		finally{
			JDBCUtil.close(ps, rs);
		}
		
		return ovmGuids;
	}

	
	/**
	* Removes the target view privileges from specified roles on given set of zones
	* @param roleName
	* @param SSAUserZone List
	* @return true if successful, else false
	* @throws SQLException
	*/
	public boolean revokeViewTgtPrivOnZones(String roleName, List<SSAUserZone> ssaZoneTargets) throws SQLException{
		CallableStatement cal = null;
		List<String> oracleVmZoneTargetGuids = new ArrayList<String>();
		List<String> oracleExalogicZoneGuids = new ArrayList<String>();
		
		try{
			// Returns false only when no zones are given.
			if(ssaZoneTargets == null || ssaZoneTargets.isEmpty()){
				return false;
			}
			
			// Zones are split with the same rule as grantViewTgtPrivOnZones, so the zones granted
			// there are the ones revoked here. Only zone privileges are revoked; manager
			// privileges are not touched.
			for(SSAUserZone zoneSsaTarget : ssaZoneTargets) {
				if(zoneSsaTarget != null) {
					if("oracle_vm_zone".equalsIgnoreCase(zoneSsaTarget.getZoneTargetType())){
						oracleVmZoneTargetGuids.add(zoneSsaTarget.getZoneTargetGuid());
					}
					else {
						if(zoneSsaTarget.isExalogic()) {
							oracleExalogicZoneGuids.add(zoneSsaTarget.getZoneTargetGuid());
						}
					}
				}
			}

						
			if(oracleVmZoneTargetGuids != null && !oracleVmZoneTargetGuids.isEmpty()){
				cal = m_conn.prepareCall(REVOKE_VIEW_TGT_PRIV_TO_ROLE);
				for(String zoneGuid : oracleVmZoneTargetGuids){
					// The role name is trimmed before it is bound.
					cal.setString(1, roleName.trim());
					cal.setString(2, VIEW_ZONE_PRIV);
					cal.setString(3, zoneGuid);
					cal.setInt(4, 1);
					cal.addBatch();
				}
				cal.executeBatch();
			}
			
			if(oracleExalogicZoneGuids != null && !oracleExalogicZoneGuids.isEmpty()) {
				// The VM-pass callable is closed before the variable is reused for the Exalogic
				// pass.
				JDBCUtil.close(cal);
				cal = m_conn.prepareCall(REVOKE_VIEW_TGT_PRIV_TO_ROLE);
				for(String zoneGuid : oracleExalogicZoneGuids){
					cal.setString(1, roleName.trim());
					cal.setString(2, VIEW_EXALOGIC_ZONE_PRIV);
					cal.setString(3, zoneGuid);
					cal.setInt(4, 1);
					cal.addBatch();
				}
				cal.executeBatch();				
			}
			
			return true;
		}
		
		finally {
			JDBCUtil.close(cal);
		}
		
	}


	/**
	* Fetches the zone GUIDs mapped to the given role.
	* @param roleName
	* @return zone GUID list
	* @throws SQLException
	*/
	private List<String> fetchZoneGuidMappedToRoleName(String roleName) throws SQLException {
		List<String> zoneGuids = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try{
			// A null or empty role gives null; otherwise the list holds one GUID per row of the
			// role's zone query.
			if(roleName != null && !roleName.isEmpty()) {
				ps = m_conn.prepareStatement(GET_ZONE_DETAILS_FOR_ROLE);
				ps.setString(1, roleName.trim());
				rs = ps.executeQuery();
				zoneGuids = new ArrayList<String>();
				while(rs.next()){
					zoneGuids.add(rs.getString("TARGET_GUID"));
				}
			}
		}
		
		finally{
			JDBCUtil.close(ps, rs);
		}
		return zoneGuids;
	}


	/**
	* Updates the zones mapping for the given role with the given set of zones
	* @param roleName
	* @param List<SSAUserZone> list of zone targets
	* @param List<SSAUserZone> list of existing zone targets
	* @return true if successful, else false
	* @throws SQLException
	*/
	public boolean updateRoleZoneMap(List<SSAUserZone> newZones, String roleName, List<SSAUserZone> existingAdministerableZones) throws SQLException {
		// Only the zones passed as existing are unmapped, and their privileges revoked, before the
		// new zones are mapped and granted. A zone in both lists is revoked and then granted
		// again.
		deleteRoleZoneMap(roleName, existingAdministerableZones, false);
		insertRoleZoneMap(newZones, roleName);
		return true;
	}
	
	/**
	 * This method deletes role zone mapping from the SSA Role-> Zone mapping table.
	 * @param roleName
	 * @throws SQLException
	 */
	public boolean deleteRoleZoneMap(String roleName, List<SSAUserZone> existingAdministerableZones, boolean fullRoleDelete) throws SQLException {
		PreparedStatement ps = null;
		String sql = DELETE_FROM_ROLE_ZONE_MAP_SELECTIVELY;
		
		// A full delete removes every zone row of the role; otherwise only the rows matching the
		// given zones are removed.
		if(fullRoleDelete){
			sql = DELETE_FROM_ROLE_ZONE_MAP; 
		}
		
		try{
			// A blank role name is rejected before any privilege is revoked.
			if(roleName == null || roleName.trim().length()==0){
				throw (new SQLException("RoleName cannot be null"));
			}
			//Revoke Priv if any from the Zones.
			revokeViewTgtPrivOnZones(roleName, existingAdministerableZones);
			// Privileges were revoked above in both modes, so a full delete still needs the
			// existing zone list if those grants are to be removed.
			ps = m_conn.prepareStatement(sql);
			if(fullRoleDelete) {  
				ps.setString(1, roleName);
				ps.executeUpdate();
			}
			else{
				// In selective mode an empty list prepares the statement but runs nothing, and the
				// call still returns true.
				if(existingAdministerableZones != null && existingAdministerableZones.size() > 0 ){
					for(SSAUserZone zone : existingAdministerableZones) {
						ps.setString(1, roleName);
						ps.setString(2,zone.getZoneName());
						ps.setString(3,zone.getZoneTargetType());
						ps.addBatch();
					}
					ps.executeBatch();
				}
				else{
					logger.fine("Method : deleteRoleZoneMap : No Zones to be removed.");
				}
			}
		} finally {
			JDBCUtil.close(ps);
		}
		return true;
	}


	/**
	* Inserts the network profiles not yet mapped to the given roleName in the model table  
	* @param roleName
	* @param List<NetworkProfiles> objects
	* @throws SQLException
	*/
	
	public boolean insertRoleNwprofileMap(List<NetworkProfile> nwprofiles, String roleName) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			
			if(roleName != null && nwprofiles != null && !nwprofiles.isEmpty()) {
				// Profile names already mapped to the role are read first, so that they are not
				// inserted twice.
				ps = m_conn.prepareStatement(SSA_ROLE_NWPROFILES_SQL);
				ps.setString(1, roleName);
				rs = ps.executeQuery();
				boolean checkAgainstList = false;
				List<String> nwPList = null;
				int count = 0;
				
				// The list is created on the first row only, so it stays null and checkAgainstList
				// stays false when the role has no profiles yet.
				while(rs.next()) {
					if(count == 0){
						checkAgainstList = true;
						nwPList = new ArrayList<String>();
					}
					nwPList.add(rs.getString("NETWORK_PROFILE_NAME"));
					count++;
				}
				
				// The read statement is closed before the same variables are reused for the
				// insert; the finally block then closes only the insert statement.
				JDBCUtil.close(ps, rs);
				ps = null;rs = null;
				boolean executeBatch = false;
				ps = m_conn.prepareStatement(INSERT_TO_ROLE_NWPROFILE_MAP);
				
				for(NetworkProfile nwprofile : nwprofiles) {
					
					// The condition reduces to: skip when the role already had profiles and this
					// name is among them. Example: existing {A}, input [A, B] inserts only B.
					// Repeats within the input list itself are not filtered.
					if(checkAgainstList && (!checkAgainstList || nwPList.contains(nwprofile.getName())) ){
						continue;
					}
					
					ps.setString(1, roleName); 
					// The profile URN is stored as text beside its name; fetchNwtrkProfiles later
					// looks names back up to these URNs.
					ps.setString(2, nwprofile.getUrn().toString());
					ps.setString(3, nwprofile.getName());
					ps.addBatch();
					
					if(!executeBatch){
						executeBatch = true;
					}
					
				}
				
				if(executeBatch){ //Execute Batch only if atleast one data present.
					ps.executeBatch();
				}
			}
		} finally{
			JDBCUtil.close(ps, rs);
		}
		return true;
		
	}

	
	/**
	* Updates the network profiles mapping for the given role with the given set of network profiles
	* @param roleName
	* @param List<NetworkProfile> - list of network profile
	* @param String - list of network profiles previously mapped to the role
	* @return true if successful, else false
	* @throws SQLException
	*/
	public boolean updateRoleNwprofileMap(List<NetworkProfile> nwprofiles, String roleName,
			String nwProfilesMapped) throws SQLException {
		
		//Delete the existing role - network profile maping 
		deleteRoleNwprofileMap(roleName, nwProfilesMapped, false);
		//Inserting the role - network profiles mapping
		insertRoleNwprofileMap(nwprofiles, roleName);
		return true;
	}

	
	/**
	 * This method deletes the role network profile mapping from the roles - network profiles model maping table
	 * @param roleName
	 * @param nwProfilesMapped - comma separated network profile names to remove when the full role is not deleted
	 * @param fullRoleDelete - if full role is to be deleted then set this this flag as true
	 * @throws SQLException
	 */
	public boolean deleteRoleNwprofileMap(String roleName, String nwProfilesMapped, boolean fullRoleDelete) throws SQLException{
		PreparedStatement ps = null;
		String sql = DELETE_FROM_ROLE_NWPROFILE_SELECTIVELY;
		
		if(fullRoleDelete){
			sql = DELETE_FROM_ROLE_NWPROFILE_MAP; 
		}
		
		try{
			if(roleName == null || roleName.trim().length()==0){
				throw (new SQLException("RoleName cannot be null"));
			}
			ps = m_conn.prepareStatement(sql);
			if(fullRoleDelete){
				ps.setString(1, roleName);
				ps.executeUpdate();
			}
			else{
				if(nwProfilesMapped != null && nwProfilesMapped.trim().length() > 0) {
					// The mapped names come as one comma-separated string, the format
					// fetchNetwrkProfilesForGivenRole builds. StringTokenizer skips empty tokens,
					// so "p1,,p2" removes p1 and p2. Names are not trimmed, so "p1, p2" matches "
					// p2".
					StringTokenizer strT = new StringTokenizer(nwProfilesMapped, ",");
					String nProfile;
					while(strT.hasMoreTokens()) {
						nProfile = strT.nextToken();
						if(nProfile != null && !"".equalsIgnoreCase(nProfile)){
							ps.setString(1, roleName);
							ps.setString(2, nProfile);
							ps.addBatch();
						}
					}
					// Executed only when the string held at least one name; otherwise the
					// fine-level log is written and nothing is deleted.
					ps.executeBatch();
				}
				else{
					logger.fine("Method deleteRoleNwprofileMap : No network profiles to be removed");
				}
			}	
		} finally {
			JDBCUtil.close(ps);
		}
		return true;
	}
	

	/**
	 * This method inserts all the data to quota, role-zones-nwprofiles tables in one transactions
	 * If there is an exception the transaction is rolled back
	 * @param quota bean
	 */
	public boolean insertRoleQuotaZonesNwprofiles(SsaQuotaBean bean, List<SSAUserZone> zones, List<NetworkProfile> nwprofiles) {
		boolean auotCommit = false;
		String roleName = "";
		try{
			if(bean != null){
				// The current autocommit setting is saved so the finally block can restore it
				// after the single transaction.
				auotCommit = m_conn.getAutoCommit();
				m_conn.setAutoCommit(false);
				roleName = bean.getRoleName();

				// Order is quota, then zones with their privilege grants, then network profiles;
				// they all share one commit.
				insertQuotaDetails(bean);
				insertRoleZoneMap(zones, roleName);
				insertRoleNwprofileMap(nwprofiles, roleName);
				m_conn.commit();
			}
		}
		catch(Exception exp){
			// Any failure in the three steps rolls back the whole connection transaction and is
			// reported as false instead of an exception.
			exp.printStackTrace();
			JDBCUtil.forceTransactionRollback(m_conn);
			return false;
		}
		
		finally{
			try {
				// Restores the saved autocommit; a failure while restoring is ignored.
				m_conn.setAutoCommit(auotCommit);
			} catch (SQLException e) {}
		}
		return true;
	}
	
	/**
	 * This method deletes role quota zones and network profile info associated
	 * If there is an exception the transaction is rolled back
	 * @param roleName
	 */
	public boolean deleteRoleQuotaZonesNwprofiles(String roleName, List<SSAUserZone> existingAdministerableZones,
			String existingAdministrableNWProfiles) {
		boolean autoCommit = false;
		try{
			if(roleName != null){
				autoCommit = m_conn.getAutoCommit();
				m_conn.setAutoCommit(false);
				
				// A throwaway bean carries only the role name, which is all deleteQuotaDetails
				// reads.
				SsaQuotaBean bean = new SsaQuotaBean();
				bean.setRoleName(roleName);

				deleteQuotaDetails(bean);
				// Full delete mode removes all the role's zone rows, but the existing zone list is
				// still needed to revoke their view privileges first. The profile string is not
				// read in full mode.
				deleteRoleZoneMap(roleName, existingAdministerableZones, true);
				deleteRoleNwprofileMap(roleName, existingAdministrableNWProfiles, true);

				m_conn.commit();
			}
		}
		catch(Exception exp){
			// Any failure rolls back every delete of the role and returns false.
			logger.severe("Error while deleting the role quota, zones and network profiles", exp);
			JDBCUtil.forceTransactionRollback(m_conn);
			return false;
		}
		
		finally{
			try {
				m_conn.setAutoCommit(autoCommit);
			} catch (SQLException e) {}
		}
		return true;
	}
	/**
	 * Generic method to construct the sql query
	 * @param column
	 * @param value
	 * @param sbInsert
	 * @param sbValues
	 */
	private void notNullAppend(String column, String value,StringBuilder sbInsert, StringBuilder sbValues){
		// Null or blank values add nothing, so their columns are left to the table's defaults.
		// Otherwise the column and the quoted value are appended together, with single quotes
		// doubled.
		if(value != null && value.trim().length() != 0){
			sbInsert.append(",").append(column);
			sbValues.append(",").append("'").append(value.replace("'", "''")).append("'");
		}
	}


	/**
	* To fetches all the published assemblies data from the Swlib
	* @return List of SSAPublishedAssemblyData
	*/
	public List<SSAPublishedAssemblyData> fetchSsaPublisedAssemblies() throws Exception {
		
		List<SSAPublishedAssemblyData> publishedComps = null;
		Map<String, ComponentSummary> filteredComps  = null;
		List<URN> urns = null;
	
		VtOvmComponentsManagerFactory vtMgrFactory = VtOvmComponentsManagerFactory.getFactoryInstance();
		VtImportManager importMgr = vtMgrFactory.getVtImportManager();
		try{
			// The virtualization context must be set before the import manager is used; a failure
			// is logged and rethrown.
			VirtualizationContext.setContext(this.getConnection(), "SSA", EMExecutionContext.getExecutionContext().getLocale());
		}
		catch(Exception exp){
			logger.severe("Error while retrieving the published assemblies", exp);
			throw exp;
		}
		List<SSAPublishedAssemblyData> staleCopms = null;
		String urn = "";
		ComponentSummary compSummmary = null;
		// The software library context for the current EM user is created before the search
		// further down.
		SwlibProvisionContextImpl.createNewInstance(this.getConnection(), EMExecutionContext.getExecutionContext().getEMUser());

		urns = new ArrayList<URN>();
		// Passing the list with loadUrns true fills it in place with the URN of every published
		// row, for the library search and the import lookup.
		publishedComps = fetchSsaSharedAssemblies(urns, true);
		if(publishedComps == null || publishedComps.isEmpty()){
			//No published assemblies found. Return the control.
			VirtualizationContext.removeContext();
			return publishedComps;
		}

		// Only published URNs that still exist in the software library come back, keyed by URN
		// string.
		filteredComps = fetchFilteredComponentsFromSwlib(urns);

		// When none of the published URNs is in the library, an empty list is returned instead of
		// the stale rows.
		if(filteredComps == null || filteredComps.isEmpty()){
			//None of the published components found in the Swlib. 
			//Returning from here without further processing.
			publishedComps.clear();
			VirtualizationContext.removeContext();
			return publishedComps;
		}

		staleCopms = new ArrayList<SSAPublishedAssemblyData>();
		List<String> s_urns = new ArrayList<String>();
		for(URN u : urns){
			s_urns.add(u.toString());
		}
		// One lookup covers all published URNs; the result holds those already imported.
		Set<String> importedComponents = importMgr.getImportedSwlibComponentUrns(s_urns);
		for(SSAPublishedAssemblyData compData: publishedComps){
			urn = compData.getComponentUrn();
			compSummmary = filteredComps.get(urn);
			// Import status is set only when the lookup returned a set; otherwise each item keeps
			// its default.
			if(importedComponents != null && urn != null) {
				compData.setImportStatus(importedComponents.contains(urn));
			}
			
			if(compSummmary != null) {
				compData.setComponentSummary(compSummmary);
				// A failure while checking for an Exalogic assembly is logged and the item is
				// kept, without its flag set.
				try {
					VtSwlibAssemblyManager assemblyMgr = VtSwlibComponentsManagerFactory.getFactoryInstance().getVtAssemblyManager();
					boolean exalogicAssembly = assemblyMgr.isExalogicAssembly(compSummmary);
					compData.setExalogicAssembly(exalogicAssembly);
				} catch (Exception e) {
					logger.severe("An error occurred while setting the flag whether Exalogic Assembly or not", e);
				}
			}
			else{
				//Component summary is null. 
				//Component is not found in the Swlib.
				//Accumulate the stale components to remove them from the list.
				staleCopms.add(compData);
			}
		}
		
		// Rows whose URN has no library component were collected during the loop and are removed
		// afterwards, so the list is not changed while it is being iterated.
		if(staleCopms != null && !staleCopms.isEmpty()) { //Remove Stale components from the list.
			publishedComps.removeAll(staleCopms);
		}

		if(publishedComps != null && !publishedComps.isEmpty()){
			Collections.sort(publishedComps, new SSAPublishedAssemblyComparator());
		}
		// The context is removed on each normal return path.
		VirtualizationContext.removeContext();
		
		return publishedComps;
	}
	
	
	/**
	* Fetches all Assemblies/Templates which are published to the specified roles.
	* @param list of roles
	* @return List of SSAPublishedAssemblyData
	*/
	public List<SSAPublishedAssemblyData> fetchSsaPublisedCompsForGivenRoles(List<String> roleNames) throws Exception {
		
		List<SSAPublishedAssemblyData> publishedComps = null;
		ComponentSummary[] compSummArr = null;
		ComponentManager compMgr = null;
		String urnStr = null;
		Map<String, ComponentSummary> urnToComps = null;
		List<String> urns = new ArrayList<String>();
			
		VtOvmComponentsManagerFactory vtMgrFactory = VtOvmComponentsManagerFactory.getFactoryInstance();
		VtImportManager importMgr = vtMgrFactory.getVtImportManager();
		try{
			VirtualizationContext.setContext(this.getConnection(), "SSA", EMExecutionContext.getExecutionContext().getLocale());
		}
		catch(Exception exp){
			logger.severe("Error while retrieving the published assemblies", exp);
			throw exp;
		}
		
		// With no roles the result stays null, and the context is still removed before returning.
		if(roleNames != null && !roleNames.isEmpty()) {
			urnToComps = new HashMap<String, ComponentSummary>();
			SwlibProvisionContextImpl.createNewInstance(this.getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
			compMgr = ComponentManagerFactory.getInstance().getComponentManager();
			// Collects the components granted to each role.
			for(String roleName : roleNames) {
				compSummArr = compMgr.getComponentsForGrantee(roleName);
				if(null != compSummArr && compSummArr.length != 0) {
					for(ComponentSummary compSumm : compSummArr){
						urnStr = compSumm.getUrn().toString();
						// The first summary seen for a URN is kept in the map, but every
						// occurrence goes into urns. Example: roles A and B both granted X give
						// the map {X} and urns [X, X].
						if(urnToComps.get(urnStr) == null) {
							//Add into map. Need for fetching data from SSA.
							urnToComps.put(urnStr, compSumm);
						}
						urns.add(urnStr);
					}
				}
			}

			// Only URNs that also have a published row come back, each paired with its library
			// summary.
			publishedComps = fetchSsaSharedAssemblies(urnToComps);
			Set<String> importedComponents = importMgr.getImportedSwlibComponentUrns(urns);
			if( publishedComps != null && !publishedComps.isEmpty()) {
				for(SSAPublishedAssemblyData compData: publishedComps){
					String urn = compData.getComponentUrn();
					if(importedComponents != null && urn != null) {
						compData.setImportStatus(importedComponents.contains(urn));
					}
				}
			}
		}
		
		if(publishedComps != null && !publishedComps.isEmpty()){
			Collections.sort(publishedComps, new SSAPublishedAssemblyComparator());
		}
		
		VirtualizationContext.removeContext();
		
		return publishedComps;
	}
	
	/**
	 * Returns the published rows for the map's URNs, each carrying the library summary stored
	 * under its URN; returns null when the map is empty.
	 */
	private List<SSAPublishedAssemblyData> fetchSsaSharedAssemblies(Map<String, ComponentSummary> urnToCompMap) throws Exception {
		
		List<SSAPublishedAssemblyData> publishedComps = null;
		StringBuilder sb = null;
		String delim = "";
		PreparedStatement ps = null;
		ResultSet rs = null;
		Set<String> urns = null;
		SSAPublishedAssemblyData publishedComp = null;
		String val = null;
		java.util.Date publishDate = null;
		ComponentSummary compSummary = null;
		int intVal = 0;

		try {
			urns = urnToCompMap.keySet();
			
			if(urns != null && !urns.isEmpty()){
				sb = new StringBuilder(GET_PUBLISHED_URNS);
				// The base query already ends in a WHERE clause, so the URN filter is added with
				// "and".
				sb.append(" and ASSEMBLY_URN in (");
				// The key set is copied to a list so that placeholder count and binding order come
				// from the same sequence; two URNs give in (?,?).
				List<String> urnParams = new ArrayList<String>(urns);
				for(int i = 0; i < urnParams.size(); i++){
					sb.append(delim).append("?");
					delim = ",";
				}
				sb.append(")");
				ps = m_conn.prepareStatement(sb.toString());
				int paramIdx = 1;
				for(String urn : urnParams){
					ps.setString(paramIdx++, urn);
				}
				rs = ps.executeQuery();
				publishedComps = new ArrayList<SSAPublishedAssemblyData>();
				while(rs.next()){
					val = rs.getString(ASSEMBLY_URN_COL);
					// Rows with an empty URN are skipped here.
					if(!SSAServiceHelper.isEmpty(val)){
						publishedComp = new SSAPublishedAssemblyData();
						publishedComp.setComponentUrn(val);
						//Set the component Summary
						compSummary = urnToCompMap.get(val);
						// The summary is taken from the map by the exact URN string that came back
						// from the table.
						publishedComp.setComponentSummary(compSummary);
						val = rs.getString(SHARE_TYPE_COL);
						if(!SSAServiceHelper.isEmpty(val)){
							// Shared is true for any stored value other than "0", the only value
							// this class writes.
							publishedComp.setShareType(!String.valueOf(SHARE_TYPE_VAL).equals(val));
						}
						publishDate = rs.getDate(PUBLISHED_DATE_COL);
						if(publishDate != null){
							publishedComp.setPublishedDate(new java.util.Date(publishDate.getTime()));
						}
						//Have em Agent Config data
						intVal = rs.getInt(CONFIG_AGENT);
						// CONFIG_AGENT is 1 when an EM agent config row exists for the URN; see
						// the outer join in GET_PUBLISHED_URNS.
						if(intVal > 0){
							publishedComp.setEmAgentConfigured(true);
						}
						else{
							publishedComp.setEmAgentConfigured(false);
						}
						publishedComps.add(publishedComp);
					}
				}
			}
		} finally {
			JDBCUtil.close(ps, rs);
		}
		return publishedComps;
	}
	

	/**
	* Fetches list of assemblies/templates data published to the SSA model from the swlib
	* @return List of SSAPublishedAssemblyData
	*/
	public List<SSAPublishedAssemblyData> fetchSsaSharedAssemblies(List<URN> urns, boolean loadUrns) throws Exception {
		
		List<SSAPublishedAssemblyData> publishedComps = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		SSAPublishedAssemblyData publishedComp = null;
		String val = null;
		java.util.Date publishDate = null;
		int intVal = 0;

		try {
			stmt = m_conn.prepareStatement(GET_PUBLISHED_URNS);
			rs = stmt.executeQuery();
			publishedComps = new ArrayList<SSAPublishedAssemblyData>();
			
			// A null list is replaced only locally, so the caller gets no URNs back;
			// publishComponentsToGivenRoles passes null with loadUrns false.
			if(urns == null) {
				urns = new ArrayList<URN>();
			}
			else{
				// The caller's list is cleared so that, when loadUrns is true, it ends up holding
				// exactly the URNs of the rows returned.
				urns.clear();
			}
			while(rs.next()){
				
				publishedComp = new SSAPublishedAssemblyData();
				val = rs.getString(ASSEMBLY_URN_COL);
				
				// Unlike the map-based overload, a row with an empty URN still produces an entry,
				// just without a URN.
				if(!SSAServiceHelper.isEmpty(val)){
					publishedComp.setComponentUrn(val);
					if(loadUrns){
						// URN strings are parsed here; a malformed one throws and stops the whole
						// read.
						urns.add(URN.fromString(val));
					}
				}
				
				val = rs.getString(SHARE_TYPE_COL);
				if(!SSAServiceHelper.isEmpty(val)){
					publishedComp.setShareType(!String.valueOf(SHARE_TYPE_VAL).equals(val));
				}
				
				publishDate = rs.getDate(PUBLISHED_DATE_COL);
				if(publishDate != null){
					publishedComp.setPublishedDate(new java.util.Date(publishDate.getTime()));
				}
				//Have em Agent Config data
				intVal = rs.getInt(CONFIG_AGENT);
				if(intVal > 0){
					publishedComp.setEmAgentConfigured(true);
				}
				else{
					publishedComp.setEmAgentConfigured(false);
				}
				
				publishedComps.add(publishedComp);
			}
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		return publishedComps;
	}



	/**
	* Publish the components to the given specified list of roles
	* @param List of ComponentSummary
	* @param List of roles
	* @return Map where key is ComponentSummary and value is List failed Roles.
	*         where the publishing was failed.
	*/
	public Map<ComponentSummary, List<String>> publishComponentsToGivenRoles(List<ComponentSummary> seldComps, Set<String> seldRoles) 
			throws Exception {
		PreparedStatement ps = null;
		SwlibProvisionContextImpl swlibCtx = null;
		URN urn = null;
		ComponentManager compMgr = null;
		List<SSAPublishedAssemblyData> publishedComps = null;
		Map<ComponentSummary, List<String>> errComponents = null;
		List<String> failedRoles = null;
		boolean failedPublishing = false;

		try {
			swlibCtx = SwlibProvisionContextImpl.createNewInstance(this.getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
			compMgr = ComponentManagerFactory.getInstance().getComponentManager();

			if(seldComps != null && !seldComps.isEmpty()){
				// The rows already published decide whether each selected component needs a new
				// row or only new grants.
				publishedComps = fetchSsaSharedAssemblies(null, false); //Fetch already published components 
				ps = m_conn.prepareStatement(INSERT_PUBLISHED_URNS); //Prepare Statement.
				failedRoles = new ArrayList<String>();
				// The error map is created only when components were given; with none selected the
				// method returns null.
				errComponents = new HashMap<ComponentSummary, List<String>>();
				
				int i = 0;
				Savepoint savepoint = null; 
				
				for(ComponentSummary compSum : seldComps){
					// Matching uses indexOf, so it depends on how SSAPublishedAssemblyData defines
					// equality for a row built from a summary.
					int index = getComponentIndexGivenComponentSummary(publishedComps,compSum);
					failedPublishing = false;
					failedRoles = new ArrayList<String>();
					urn = compSum.getUrn(); //Urn
					if(index == -1) {
						//New Component to be published. 
						//Add it into the SSA Model.
						try{
							i++;
							// A savepoint per new component, set before its insert, lets a
							// component that no role accepted be undone without losing earlier
							// components.
							savepoint = m_conn.setSavepoint(COMPONENT_SAVE_POINT + i);
							ps.setString(1, compSum.getUrn().toString());
							ps.setInt(2, SHARE_TYPE_VAL);
							
							ps.executeUpdate();
							
						} catch (SQLException sql) {
							logger.warning("Publishing the Assembly/Template to roles failed", new Object[]{compSum, seldRoles}, sql);
							//Need not go further and check to publish the components to roles.
							//at this point itself adding this component to the failed list.
							errComponents.put(compSum, new ArrayList<String>(seldRoles));
							continue;
						}
					}

					//Start publishing to each of the role.
					boolean compPubliehsed = false;
					// Grants run for new and already published components alike; each failing role
					// is recorded and the loop goes on.
					for(String role : seldRoles){
						try{
							compMgr.grantPriv(urn, role, "ENTITY_AVAILABLE_TO_CLOUD_USER");
							compPubliehsed = true;
						} catch(ComponentException cexp){
							logger.warning("Publishing the Assemblly/template to the role failed", new Object[]{compSum, role}, cexp);
							failedRoles.add(role);
							failedPublishing = true;
						}
					}
					
					// The inserted row is rolled back to the savepoint only for a new component
					// that no role accepted. Example: roles {R1, R2}, R1 fails and R2 succeeds:
					// the row stays and the result maps the component to [R1]; if both fail the
					// row is rolled back and it maps to [R1, R2].
					if(index == -1 && !compPubliehsed && failedPublishing){
						//Seems, the component coundn't be published to any role.
						//This is currently being a new component, lets reset the insert.
						forceTransactionRollback(m_conn, savepoint);
					}
					
					// Components with no failed role do not appear in the result. Nothing is
					// committed here.
					if(failedPublishing){
						errComponents.put(compSum, failedRoles);
					}
				} 
			}
		} finally {
			JDBCUtil.close(ps);
		}
		return errComponents;
	}

	
	public void revokeToAllPublishedRoles(SSAPublishedAssemblyData publishedComp) throws Exception {
		PreparedStatement ps = null;
		String urnStr = null;
		
		try{
			if(publishedComp != null){
				urnStr = publishedComp.getComponentUrn();
				// Library grants are revoked first; then the published row and both agent config
				// tables are cleared for the URN. Nothing is committed here.
				revokePrivOnSwlibCompForAllRoles(urnStr);

				//Remove from SSA Model
				ps = m_conn.prepareStatement(DELETE_PUBLISHED_URNS);
				ps.setString(1,urnStr);
				ps.executeUpdate();
				
				deleteSSAEMAgentConfigForSWEntity(publishedComp.getComponentUrn());
				deleteSSAEMAgentConfigNodeForSWEntity(publishedComp.getComponentUrn());
			}
		}
		finally{
			JDBCUtil.close(ps);
		}
	}
	
	
	/**
	* Revoked privileges for the specified urn from all published role. 
	* The component should be revoked from the roles so that the other users who does't have the 
	* access are not able to publish again to other roles  
	* @param urnStr - Component Urn
	*/
	public void revokePrivOnSwlibCompForAllRoles(String urnStr) throws Exception {
		URN urn = null;
		ComponentManager compMgr = null;
		EMAccessPolicy[] policyArr = null;
		String grantee = "";
		
		// A null or blank URN does nothing.
		if(urnStr != null && urnStr.trim().length() != 0) {
			
			SwlibProvisionContextImpl.createNewInstance(this.getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
			urn = URN.fromString(urnStr); 
			compMgr = ComponentManagerFactory.getInstance().getComponentManager();
			
			policyArr = compMgr.getAccessPolicies(urn);
			
			if(policyArr != null && policyArr.length != 0){
				for(EMAccessPolicy policy : policyArr){
					grantee = policy.getGrantee();
					int granteeType = policy.getGranteeType();
					// Only grantees whose type matches NORMAL_ROLE lose the privilege; grants of
					// other grantee types stay.
					if(granteeType == EMAccessPolicy.TYPE.NORMAL_ROLE.ordinal()){
				   		compMgr.revokePriv(urn, grantee, "ENTITY_AVAILABLE_TO_CLOUD_USER");
					}
				}
			}
		}
	}
	
	/**
	 * Republish the component to the specified roles
	 * @param role
	 * @param componentSummary
	 */
	public void republishComponentToRoles(ComponentSummary compsum, Set<String> seldRoles) throws Exception {
		URN urn = null;
		ComponentManager compMgr = null;
		EMAccessPolicy[] policyArr = null;
		String grantee = "";
		Set<String> alreadyPublishedRoles = null;
		
		// An empty selection returns at once; no grant is revoked in that case.
		if(seldRoles == null || seldRoles.isEmpty()){
			return;
		}
		
		urn = compsum.getUrn();
		
		if(urn != null){

			alreadyPublishedRoles = new HashSet<String>();
			SwlibProvisionContextImpl.createNewInstance(this.getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
			compMgr = ComponentManagerFactory.getInstance().getComponentManager();
			policyArr = compMgr.getAccessPolicies(urn);
			
			if(policyArr != null && policyArr.length != 0){
				for(EMAccessPolicy policy : policyArr){
					grantee = policy.getGrantee();
					int granteeType = policy.getGranteeType();
					// Existing role grants are reconciled with the selection: roles still selected
					// are kept, roles no longer selected are revoked. Afterwards the caller's set
					// is reduced to roles not yet granted and only those are granted. Example:
					// granted {A, B}, selected {B, C}: A is revoked, the set becomes {C}, and C is
					// granted.
					if(granteeType == EMAccessPolicy.TYPE.NORMAL_ROLE.ordinal()){
						//Check whether the role already published or has to be revoked 
						if(seldRoles.contains(grantee)) {
							alreadyPublishedRoles.add(grantee);
						}
						else{
							//component is currently extra published.
					   		compMgr.revokePriv(urn, grantee, "ENTITY_AVAILABLE_TO_CLOUD_USER");
						}
					}
				}
			}
		
			//Don't add published roles again. Publish only non-published roles.
			seldRoles.removeAll(alreadyPublishedRoles);
			
			//Publish to all the roles into which it is not already published.
			publishComponentToRoles(compMgr, urn, seldRoles);
		}
	}

	
	/**
	 * Publish the component to the specified roles
	 * @param role
	 * @param componentSummary
	 */
	private void publishComponentToRoles(ComponentManager compMgr, URN urn, Set<String> roles) throws Exception {
		if(roles == null || roles.isEmpty()){
			return;
		}
		for(String role : roles){
			// A failed grant propagates at once; grants made before it in the loop stay.
			compMgr.grantPriv(urn, role, "ENTITY_AVAILABLE_TO_CLOUD_USER");
		}
	}
		
	/**
	 * Fetch published roles for the specified assembly 
	 * @param ComponentSummary
	 * @return List<String> - published roles
	 */
	public List<String> fetchPublishedRolesForComp(ComponentSummary compsum) throws Exception {
		List<String> pubRoles = null;
		URN urn = null;
		ComponentManager compMgr = null;
		EMAccessPolicy[] policyArr = null;
		String grantee = "";
		
		// A null summary or a null URN gives null.
		if(compsum == null){
			return null;
		}
		
		urn = compsum.getUrn();
		
		if(urn != null){
			SwlibProvisionContextImpl.createNewInstance(this.getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
			compMgr = ComponentManagerFactory.getInstance().getComponentManager();
			policyArr = compMgr.getAccessPolicies(urn);
			// The result is null when the component has no access policies, and an empty list when
			// it has policies but none of role type.
			if(policyArr != null && policyArr.length != 0){
				pubRoles = new ArrayList<String>();
				for(EMAccessPolicy policy : policyArr){
					grantee = policy.getGrantee();
					int granteeType = policy.getGranteeType();
					if(EMAccessPolicy.TYPE.NORMAL_ROLE.ordinal() == granteeType){
				   		pubRoles.add(grantee);
					}
				}
			}
		}
		
		return pubRoles;
	}
	

	/**
	 * Inserts the import rule and its target mapping into SSA
	 * @param importData - rule data; its rule id is set after the insert
	 * @throws Exception
	 */
	private void insertImportRuleData(SsaImportRuleData importData) throws Exception{
		
		String jobId = null;
		String ruleName = null;
		String ruleId = null;
		List<TargetSelectorTarget> zones = null;
		
		try{
			jobId = importData.getJobId();
			ruleName = importData.getRuleName();
			zones = importData.getSelectedZonesOrVsps();
			// The rule row comes first so its new id can be used for the target map rows.
			ruleId = insertToImportRuleTable(ruleName, jobId);
			insertToImportRuleTargetMapTable(ruleId, zones);
			// The rule id is set on the data only after both inserts succeeded.
			importData.setRuleId(ruleId);
		}
		catch(Exception exp){
			logger.warning("Error while inserting import rule data in SSA", exp);
			// Any failure rolls back all uncommitted work on the connection, not only these
			// inserts, before it is rethrown.
			JDBCUtil.forceTransactionRollback(m_conn);
			throw exp;
		}
	}
	
	/**
	 * Create entry in the import rule table
	 * @param ruleName
	 * @param jobId - the repeating job of the rule
	 * @return id of the new rule
	 * @throws Exception
	 */
	public String insertToImportRuleTable(String ruleName, String jobId) throws Exception {
		String ruleId = null;
		PreparedStatement ps = null;
		
		try{
			// The sequence value is bound as a string.
			ruleId = getNextSequence(IMPORT_RULE_SEQ_NEXT_VAL) + "";
			ps = m_conn.prepareStatement(CREATE_IMPORT_RULES);
			ps.setString(1, ruleId);
			ps.setString(2, ruleName);
			// Links the rule to its repeating job; editImportRule and removeImportRule read the
			// job back through the rule data.
			ps.setString(3, jobId);
			ps.executeUpdate();
		}
		finally{
			JDBCUtil.close(ps);
		}
		return ruleId;
	}
	
	/**
	 * Create entries for rule to Zones/VSPs mapping table
	 * @param ruleId
	 * @param zones / VSPs to the rule
	 * @throws Exception
	 */
	public void insertToImportRuleTargetMapTable(String ruleId, List<TargetSelectorTarget> zones) throws Exception {
		PreparedStatement ps = null;
		try{
			ps = m_conn.prepareStatement(CREATE_IMPORT_RULES_TGT_MAP);
			// One batched row per selected zone or VSP, keyed by its target GUID.
			for(TargetSelectorTarget zone : zones){
				ps.setString(1,ruleId);
				ps.setString(2,zone.getTargetGUID());
				ps.addBatch();
			}
			ps.executeBatch();
		}
		finally {
			JDBCUtil.close(ps);
		}
	}
		
	/**
	 * This method deletes role import rule.
	 * @param impotRule
	 * @throws SQLException
	 */
	public void removeImportRule(SsaImportRuleData importRule, boolean deleteJob) throws Exception {
		PreparedStatement ps = null;
		String jobId = null;
		String ruleId = null;
		JobManager jobMgr = null;
		try{
			if(importRule != null){
				ruleId = importRule.getRuleId();
				// Only the rule row is deleted by rule id.
				ps = m_conn.prepareStatement(DELETE_IMPORT_RULES);
				ps.setString(1, ruleId);
				ps.executeUpdate();
				//Lets Delete the Repeating Job Associated.
				try{
					// With deleteJob false the job is kept, which is how editImportRule rewrites
					// the rule while keeping its job.
					if(deleteJob){
						jobId = importRule.getJobId();	
						jobMgr = JobManager.instance();
						jobMgr.stopJob(this.getConnection(), jobId);
						jobMgr.deleteJob(this.getConnection(), jobId, false);
					}
				}
				catch(Exception exp){
					logger.warning("removeImportRule(): Error while deleting the Job. JobId: "+ jobId, ruleId, exp);
					// If stopping or deleting the job fails, the rule delete is rolled back with
					// the rest of the transaction and the error is rethrown.
					JDBCUtil.forceTransactionRollback(m_conn);
					throw exp;
				}
				
			}
		} finally {
			JDBCUtil.close(ps);
		}
	}	
	
	/**
	 * Edit import rule information for a rule
	 * @param importRule
	 * @throws Exception
	 */
	public String[] editImportRule(SsaImportRuleData importRule) throws Exception {

			String jobId = null, jobName = null, jobOwn = null;
			String ruleName = "", jobDesc = "";
			JobManager jobMgr = null;
			String tname = null, ttype = null;
			List<String> ovmZoneTargetNames = null, exaZoneTargetNames = null;
			List<TargetSelectorTarget> vtZoneTgts = null;
			Job repeatingJob = null;
			String[] jobData = null;
			List<TargetSelectorTarget> zones= null;
			List<String> zoneTargetNames = null;
			try{
				if(importRule != null){
					//Remove the existing import rule and insert it again, keeping the job.
					removeImportRule(importRule, false);
					// The rule is inserted again under a new sequence id, and that id is written
					// back into importRule.
					insertImportRuleData(importRule);
				
					jobId = importRule.getJobId();

					jobData = getJobNameAndOwner(jobId);
					
					// Without a job id the rule rows are still rewritten, but null is returned and
					// the job is not touched.
					if(jobData == null || jobData.length == 0){
						return jobData;
					}

					jobName = jobData[0];
					jobOwn = jobData[1];
					
					// The job is addressed by the name and owner read from MGMT$JOBS for its id.
					repeatingJob = Job.createForExisting(jobName, jobOwn);
					vtZoneTgts = importRule.getSelectedZonesOrVsps();
					if(vtZoneTgts != null && !vtZoneTgts.isEmpty()){
						ovmZoneTargetNames = new ArrayList<String>();
						exaZoneTargetNames = new ArrayList<String>();
						for(TargetSelectorTarget vtZone : vtZoneTgts){
							tname = vtZone.getTargetName();
							ttype = vtZone.getTargetType();
							// Zones are classified here by exact target type; types other than the
							// two named ones are left out of both lists.
							if("oracle_vm_zone".equals(ttype)){
								ovmZoneTargetNames.add(tname);
							}
							else if("oracle_exalogic_zone".equals(ttype)){
								exaZoneTargetNames.add(tname);
							}
						}
						
						// The variables match those set when the job was created: a flag for each
						// kind of zone, plus the zone names when the flag is true.
						if(!SSAServiceHelper.isEmpty(ovmZoneTargetNames)){
							repeatingJob.addVariable(new JobVariable("isOVM", "true"));
							repeatingJob.addVariable(new JobVariable("ovm_zones_list", ovmZoneTargetNames.toArray(new String[0])));
						} else {
							repeatingJob.addVariable(new JobVariable("isOVM", "false"));
						}

						if(!SSAServiceHelper.isEmpty(exaZoneTargetNames)){
							repeatingJob.addVariable(new JobVariable("isExalogic", "true"));
							repeatingJob.addVariable(new JobVariable("exa_zones_list", exaZoneTargetNames.toArray(new String[0])));
						} else {
							repeatingJob.addVariable(new JobVariable("isExalogic", "false"));
						}
						repeatingJob.setSchedule(importRule.getJobSchedule());
						//Edit the Job
						jobMgr = JobManager.instance();
						// The job is edited only when the rule has zones; otherwise only the rule
						// rows change.
						jobMgr.editJob(this.getConnection(), repeatingJob);
					}
				}
			}
			catch(Exception exp){
				logger.warning("removeImportRule(): Error while editing the Job. JobId: "+ jobId, exp);
				// Any failure, including one from the job edit, rolls back the rule rewrite on the
				// connection and is rethrown.
				JDBCUtil.forceTransactionRollback(m_conn);
				throw exp;
			}
		
		return jobData;
	}
	

	/**
	 * @param configBean - SSA Configuration for the assembly/ template 
	 * @throws SQLException
	 */
	public void insertSSAEMAgentConfigForSWEntity(SSAEMAgentConfigBean configBean) throws SQLException{
		PreparedStatement ps = null;
		// A null bean writes nothing.
		if (configBean != null){
			try{
				ps = m_conn.prepareStatement(INSERT_TO_SSA_EMD_CONFIG_SW_ENTITY);
				ps.setString(1, configBean.getSwEntityUrn());
				// The entity-level row always has serial number 0 and a null tier id; tier
				// settings go to SSA_EMD_CONFIG_SW_TIER instead.
				ps.setInt(2, 0);
				ps.setInt(3, configBean.getPlatformId() );
				ps.setInt(4, configBean.getAgentPort());
				ps.setString(5, configBean.getBaseDir());
				ps.setString(6, null);
				ps.setString(7, configBean.getAgentUserName());
				ps.setString(8, configBean.getAgentUserPasswordGuid());
				ps.setString(9, configBean.getAdditionalParams());
				ps.setInt(10, configBean.getSshTimeoutInMinutes());
				ps.setString(11, configBean.getPdpSettings());
				
				ps.executeUpdate();
			
			}
			finally{
				JDBCUtil.close(ps);
			}
		}
	}
	
	/**
	 * Delete the ssa config data of Assembly Tier level, assembly level on un-publish
	 * @param swEntityName String
	 * @throws SQLException
	 */
	public void deleteSSAEMAgentConfigForSWEntity(String swlibURN) throws SQLException {
		PreparedStatement ps = null;
		// A null URN deletes nothing; revokeToAllPublishedRoles calls this and the tier delete on
		// unpublish.
		if (swlibURN != null){
			try{
				ps = m_conn.prepareStatement(DELETE_FROM_SSA_EMD_CONFIG_SW_ENTITY);
				ps.setString(1, swlibURN);
				ps.executeUpdate();
			}
			finally{
				JDBCUtil.close(ps);
			}
		}
	}

	/**
	 * Delete the ssa config data of Assembly Tier level, assembly level on un-publish
	 * @param swEntityName String
	 * @throws SQLException
	 */
	public void deleteSSAEMAgentConfigNodeForSWEntity(String swlibURN) throws SQLException {
		PreparedStatement ps = null;
		if (swlibURN != null){
			try{
				ps = m_conn.prepareStatement(DELETE_FROM_SSA_EMD_CONFIG_SW_TIER);
				ps.setString(1, swlibURN);
				ps.executeUpdate();
			}
			finally{
				JDBCUtil.close(ps);
			}
		}
	}

	
	/**
	 * @param configBean - Node Config data of the assembly 
	 * @throws SQLException
	 */
	public void insertSSAEMAgentNodeConfigForSWEntity(SSAAssemblyTierNodeConfigBean nodeConfigBean) throws SQLException{
		PreparedStatement ps = null;
		if (nodeConfigBean != null){
			try{
				ps = m_conn.prepareStatement(INSERT_TO_SSA_EMD_NODE_CONFIG_SW_ENTITY);
				ps.setString(1,  nodeConfigBean.getSwEntityUrn());
				ps.setString(2, nodeConfigBean.getTierId());
				// A missing timeout is stored as -1, which getAssemblyNodeConfigForSWEntity turns
				// back into null. Example: "30" is stored as 30; null is stored as -1 and read
				// back as null. Non-numeric text throws NumberFormatException.
				if(nodeConfigBean.getDisplayProductTimeOut() != null){
					ps.setInt(3, Integer.parseInt(nodeConfigBean.getDisplayProductTimeOut()));
				}
				else{
					ps.setInt(3, -1);
				}
				if(nodeConfigBean.getDisplayNetworkTimeOut() != null){
					ps.setInt(4, Integer.parseInt(nodeConfigBean.getDisplayNetworkTimeOut()));
				}
				else{
					ps.setInt(4, -1);
				}	
				// The push flag is stored as 1 or 0.
				ps.setInt(5, nodeConfigBean.getEnableAgentPush()?1:0);
				ps.setString(6, nodeConfigBean.getLogLocation());
				ps.executeUpdate();
			}
			finally{
				JDBCUtil.close(ps);
			}
		}
	}
	
	
	/**
	 * Sets up the virtualization context for the given components; returns null.
	 * @param component URNs List
	 * @return urnToOvmMgrAndSrs - always null
	 */
	public Map<String, Map<String, List<String>>> fetchComponentsNImportedSrs(List<String> compUrns) 
			throws Exception {

		VtImportManager importMgr = null;
		VtOvmComponentsManagerFactory vtMgrFactory = null;
		Map<String, Map<String, List<String>>> urnToOvmMgrAndSrs = null;
		
		try{
			if(compUrns != null && !compUrns.isEmpty()){
				// The context is set only when at least one URN is given.
				VirtualizationContext.setContext(this.getConnection(), "SSA", EMExecutionContext.getExecutionContext().getLocale());
				vtMgrFactory = VtOvmComponentsManagerFactory.getFactoryInstance();
				importMgr = vtMgrFactory.getVtImportManager();
			}
		}
		catch(Exception exp){
			logger.severe("Error while retrieving imported SRs for component", exp);
			throw exp;
		}
		
		return urnToOvmMgrAndSrs;
	}
	
	/**
	 * @param configBean - SSA Configuration for the assembly/ template 
	 * @throws SQLException
	 */
	public int updateSSAEMAgentConfigForSWEntity(SSAEMAgentConfigBean configBean) throws SQLException{
		PreparedStatement ps = null;
		int count = 0;
		if (configBean != null){
			try{
				ps = m_conn.prepareStatement(UPDATE_SSA_EMD_CONFIG_SW_ENTITY);
				ps.setInt(1, configBean.getPlatformId() );
				ps.setInt(2, configBean.getAgentPort());
				ps.setString(3, configBean.getBaseDir());
				ps.setString(4, configBean.getAgentUserName());
				ps.setString(5, configBean.getAgentUserPasswordGuid());
				ps.setString(6, configBean.getAdditionalParams());
				ps.setInt(7, configBean.getSshTimeoutInMinutes());
				ps.setString(8, configBean.getPdpSettings());
				ps.setString(9,  configBean.getSwEntityUrn());			
				
				// Returns the number of rows changed: 0 when no row has this URN or when the bean
				// is null.
				count = ps.executeUpdate();
			
			}
			finally{
				JDBCUtil.close(ps);
			}
		}
		return count;
	}
	
	/**
	 * @param configBean - Node Config data of the assembly 
	 * @throws SQLException
	 */
	public void updateSSAEMAgentNodeConfigForSWEntity(SSAAssemblyTierNodeConfigBean childNode) throws SQLException{
		PreparedStatement ps = null;
		if (childNode != null){
			try{
				ps = m_conn.prepareStatement(UPDATE_SSA_EMD_NODE_CONFIG_SW_ENTITY);
				// Same -1-for-missing rule as the insert, so reads can tell an unset timeout
				// apart.
				if(childNode.getDisplayProductTimeOut() != null){
					ps.setInt(1, Integer.parseInt(childNode.getDisplayProductTimeOut()));
				}
				else{
					ps.setInt(1, -1);
				}
				if(childNode.getDisplayNetworkTimeOut() != null){
					ps.setInt(2, Integer.parseInt(childNode.getDisplayNetworkTimeOut()));
				}
				else{
					ps.setInt(2, -1);
				}
				ps.setInt(3, childNode.getEnableAgentPush()?1:0);
				ps.setString(4, childNode.getLogLocation());
				// The row is matched on both tier id and entity URN.
				ps.setString(5, childNode.getTierId());
				ps.setString(6, childNode.getSwEntityUrn());
				ps.executeUpdate();
			}
			finally{
				JDBCUtil.close(ps);
			}
		}
	}
	
	/**
	 * @param  String swEntityUrn
	 * @return SSAEMAgentConfigBean
	 */
	public SSAEMAgentConfigBean getEMAgentConfigForSWEntity(String swEntityUrn) throws SQLException {
		SSAEMAgentConfigBean configBean = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try{
			ps = m_conn.prepareStatement(SELECT_SSA_EMD_CONFIG_SW_ENTITY);
			ps.setString(1, swEntityUrn);
			rs = ps.executeQuery();		
			// Returns null when the URN has no row; only the first row is read.
			if(rs != null && rs.next()){
				configBean = new SSAEMAgentConfigBean();
				configBean.setSwEntityUrn(swEntityUrn);
				configBean.setPlatformId(rs.getInt("PLATFORM"));
				configBean .setAgentPort(rs.getInt("AGENT_PORT"));
				configBean.setBaseDir(rs.getString("BASE_DIR"));
				// A null stored user name arrives as oracle because of the NVL in the query.
				configBean.setAgentUserName(rs.getString("AGENT_USER_NAME"));
				configBean .setAgentUserPasswordGuid(rs.getString("AGENT_USER_PASSWORD_GUID"));
				configBean.setAdditionalParams(rs.getString("ADDITIONAL_PARAMS"));
				configBean.setSshTimeoutInMinutes(rs.getInt("SSH_TIMEOUT"));
				configBean.setPdpSettings(rs.getString("PDP_SETTINGS"));		
			}
		}finally {
			JDBCUtil.close(ps, rs);
		}
		
		return configBean;
	}
	
	/**
	 * fetches the assembly tier level configuration data 
	 * @param String swEntityUrn
	 * @return
	 */
	public List<SSAAssemblyTierNodeConfigBean> getAssemblyNodeConfigForSWEntity(String swEntityUrn) throws SQLException{
		List<SSAAssemblyTierNodeConfigBean> nodeConfigBeanList = null;
		SSAAssemblyTierNodeConfigBean nodeConfigBean = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try{
			ps = m_conn.prepareStatement(SELECT_SSA_EMD_CONFIG_SW_TIER);
			ps.setString(1, swEntityUrn);
			rs = ps.executeQuery();
			if(rs != null) {
				while(rs.next()){
					// The list is created on the first row, so an entity with no tier rows gives
					// null, not an empty list.
					if(nodeConfigBeanList == null){
						nodeConfigBeanList = new ArrayList<SSAAssemblyTierNodeConfigBean>();
					}
					nodeConfigBean = new SSAAssemblyTierNodeConfigBean();
					nodeConfigBean.setTierId(rs.getString("TIER_ID"));
					nodeConfigBean.setSwEntityUrn(swEntityUrn);
					// The -1 marker written for a missing timeout is mapped back to null.
					nodeConfigBean.setDisplayProductTimeOut(rs.getInt("PRODUCT_CONFIGURATION_TIMEOUT") == -1 ? null :String.valueOf(rs.getInt("PRODUCT_CONFIGURATION_TIMEOUT")));
					nodeConfigBean.setDisplayNetworkTimeOut(rs.getInt("NETWORK_CONFIGURATION_TIMEOUT")== -1 ? null : String.valueOf(rs.getInt("NETWORK_CONFIGURATION_TIMEOUT")));
					nodeConfigBean.setEnableAgentPush(rs.getBoolean("ENABLE_AGENT_PUSH"));
					nodeConfigBean.setLogLocation(rs.getString("LOG_LOCATION"));
					nodeConfigBeanList.add(nodeConfigBean);
				}
			}
			} finally {
				JDBCUtil.close(ps, rs);
			}	
		return nodeConfigBeanList;
		}
	
	
	
	/**
	 * Import components into Zones
	 * @param compSummary - components to import
	 * @param zones - target zones
	 * @return job name and job id of the submitted job
	 * @throws Exception
	 */
	public String[] submitJobToImportComponentsToZones(ComponentSummary[] compSummary, 
			List<TargetSelectorTarget> zones) throws Exception {
		String jobId = null, jobName= null, jobDesc = null;
		VtOvmComponentsManagerFactory vtMgrFactory = null;
		VtImportManager importMgr = null;
		List<EMTarget> zoneList = null;
		String zoneTgtNames = "", zoneName = "", zoneType = null;
		EMTarget emTgt = null;
		String delim = "";
		List<String> compUrns = null;
		String[] jobData = null;

		// Without components or zones nothing is submitted and null is returned.
		if(compSummary != null && zones != null && !zones.isEmpty()) {
			// The job name is the fixed prefix followed by a timestamp from getJobName.
			jobName = getJobName("Import Component ");
			// Only the first component's display name is used in the description, so the array
			// must not be empty.
			jobDesc = "Importing Component " + compSummary[0].getDisplayName() + " to zone targets :" ;
			VirtualizationContext.setContext(this.getConnection(), "SSA", EMExecutionContext.getExecutionContext().getLocale());
			
			//Import to Zone 
			vtMgrFactory = VtOvmComponentsManagerFactory.getFactoryInstance();
			importMgr = vtMgrFactory.getVtImportManager();

			zoneList = new ArrayList<EMTarget>();

			for(TargetSelectorTarget zoneTgt : zones){
				zoneName = zoneTgt.getTargetName();
				zoneType = zoneTgt.getTargetType();
				emTgt = new EMTarget(zoneType, zoneName);
				zoneList.add(emTgt);
				// Zone names are joined with commas; zones z1 and z2 give a description ending
				// "zone targets :z1,z2".
				zoneTgtNames = zoneTgtNames + delim + zoneName;
				delim = ",";
			}
			
			jobDesc = jobDesc + zoneTgtNames;
			compUrns = new ArrayList<String>();
			for(ComponentSummary compSum : compSummary){
				compUrns.add(compSum.getUrn().toString());
			}
			//Submit job
			jobId = importMgr.importComponentsToTargetZones(jobName, jobDesc, null, zoneList, compUrns);
			// Returned as name at JOB_NAME_IDX and id at JOB_ID_IDX.
			jobData = new String[2];
			jobData[JOB_NAME_IDX] = jobName;
			jobData[JOB_ID_IDX] = jobId;
		}
		return jobData;
	}
	
	
	/**
	 * Create a repeating import rule Job 
	 * @param SsaImportRuleData  data containing rule info., schedule Etc..
	 * @throws Exception
	 */
	public String[] submitRepeatingImportRuleJob(SsaImportRuleData ruleData) throws Exception {
		String[] jobData = null;
		String jobId = null, jobName = null;
		Job repeatingJob = null;
		String ruleName = "", jobDesc= "";
		Schedule sch = null;
		String tname = null, ttype = null;
		List<String> ovmZoneTargetNames = null, exaZoneTargetNames = null;
		List<TargetSelectorTarget> vtZoneTgts = null;
		boolean exalogicZone = false;

		try{
			if(ruleData != null) {
					ruleName = ruleData.getRuleName();
					
					jobDesc = "Job to import the SSA published components to the specified Zones";
					sch = ruleData.getJobSchedule();
					
					vtZoneTgts = ruleData.getSelectedZonesOrVsps();

					// Without zones no job is created and null is returned.
					if(vtZoneTgts != null && !vtZoneTgts.isEmpty()){
						ovmZoneTargetNames = new ArrayList<String>();
						exaZoneTargetNames = new ArrayList<String>();
						for(TargetSelectorTarget vtZone : vtZoneTgts){
							tname = vtZone.getTargetName();
							ttype = vtZone.getTargetType();
							// Each zone is classified through VtTargetUtil.isExalogic; every zone
							// that is not Exalogic goes to the OVM list.
							exalogicZone = VtTargetUtil.isExalogic(ttype, tname, m_conn);
							if(exalogicZone) {
								exaZoneTargetNames.add(tname);
							}
							else {
								ovmZoneTargetNames.add(tname);
							}
						}
						// A timestamp keeps the job name unique for repeated rules with the same
						// name.
						jobName = getJobName(ruleName);
						repeatingJob = Job.createForNew(jobName, "ImportRuleForZones", jobDesc);
						// The job reads a true or false flag for each zone kind, and the name list
						// only when its flag is true.
						if(!SSAServiceHelper.isEmpty(ovmZoneTargetNames)){
							repeatingJob.addVariable(new JobVariable("isOVM", "true"));
							repeatingJob.addVariable(new JobVariable("ovm_zones_list", ovmZoneTargetNames.toArray(new String[0])));
						} else {
							repeatingJob.addVariable(new JobVariable("isOVM", "false"));
						}

						if(!SSAServiceHelper.isEmpty(exaZoneTargetNames)){
							repeatingJob.addVariable(new JobVariable("isExalogic", "true"));
							repeatingJob.addVariable(new JobVariable("exa_zones_list", exaZoneTargetNames.toArray(new String[0])));
						} else {
							repeatingJob.addVariable(new JobVariable("isExalogic", "false"));
						}
						// The rule's schedule makes this a repeating job.
						repeatingJob.setSchedule(ruleData.getJobSchedule());
						//Submit job
						VtJobManager.submitJob(repeatingJob, true);
				
						// The job id is read from the job object after submission; a blank id is
						// treated as a failed submission.
						jobId = repeatingJob.getJobId();
						if(jobId == null || jobId.trim().isEmpty()) {
							throw new Exception("Error while submitting the job for import rule. jobId was null");
						}
						// The id is stored on the rule before the insert, because
						// insertImportRuleData reads the job id from it.
						ruleData.setJobId(jobId);
						//return the atrributes of job.
						jobData = new String[2];
						jobData[0] = jobName;
						jobData[1] = jobId;
	
						try{
							 // If the rule rows cannot be written, the job just submitted is
							 // deleted so no job runs without a rule.
							 insertImportRuleData(ruleData);
						}
						catch(Exception exp){
							logger.warning("Error while inserting the import rule data.", new Object[]{
								ruleName, jobId, exp});
							// If that job delete itself fails, its SQLException is thrown instead
							// of the original insert error.
							try{
								
								JobManager.instance().deleteJob(this.getConnection(), jobId, true);
							
							}catch(SQLException sqlExp){
								
								logger.warning("Error while deleting the import rule job while "
											+ "rolling back changes. The Job couldnot be deleted. The jobId: " + jobId, jobId, sqlExp);
								throw sqlExp;
							}
							throw exp;
						}
					}
				}
			}
		catch(Exception exp){
			// Every failure is logged here once more and rethrown.
			logger.warning("Error while submitting the import Rule job ",exp);
			throw exp;
		}

		return jobData;
	}

	
	/**
	 * Create a unique job name based on the rule name provided.
	 * @param rulename
	 * @return
	 */
	 private String getJobName(String ruleName) {
		String jobName = "";
		SimpleDateFormat dateFormat = null;
		
		// A blank rule name gives an empty job name.
		if(ruleName != null && !ruleName.trim().isEmpty()){
			dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S");
			// The timestamp is appended directly, using the pattern yyyy-MM-dd_HH-mm-ss-S, where S
			// is the unpadded milliseconds.
			jobName = ruleName + dateFormat.format(new java.util.Date()) ;
		}
		return jobName;
	}

	 /**
	 * Fetch the jobName and Owner of the specified jobId.
	 * @param jobId 
	 * @return String[] - null if no jobId is given, else index-0 : name, index-1 : owner
	 *         (empty strings if the job is not found).
	 */	
	public String[] getJobNameAndOwner(String jobId) throws Exception {
		
		String[] jobData = null;//Sending job data information. [0] : Job Name, [1] : Job Owner
		PreparedStatement ps = null;
		ResultSet rs = null;
		String jobName = "", jobOwn = "";
		
		try {
			// A blank job id gives null; a job id with no row in MGMT$JOBS gives an array of two
			// empty strings.
			if(jobId != null && !jobId.trim().isEmpty()) {
				
				ps = m_conn.prepareStatement(GET_JOB_NAME);
				ps.setString(1, jobId);
				rs = ps.executeQuery();
				// If several rows match, the last one wins.
				while(rs.next()){
					jobName = rs.getString("JOB_NAME");
					jobOwn = rs.getString("JOB_OWNER");
				}
				jobData = new String[2];
				jobData[0] = jobName;
				jobData[1] = jobOwn;
			}
		}
		finally{
			JDBCUtil.close(ps, rs);
		}
		
		return jobData;
	}
	
	
	/**
	 * This method is to fetch the published components data from the swlib and form a map where the key
	 * is UrnString and value is ComponentSummary.
	 * @param urns
	 * @returns Map of String UrnStr and ComponentSummary object
	 * @throws Exception
	 */
	private Map<String, ComponentSummary> fetchFilteredComponentsFromSwlib(List<URN> urns) 
			throws Exception {
		
		Map<String, ComponentSummary> urnToComps = null;
			ComponentSummary[] comps = null;
			SearchManager sm = null;
			Filter urnsFilter = null;
			String urnStr = null;

			if(urns != null && !urns.isEmpty()){
				sm = ComponentManagerFactory.getInstance().getSearchManager();
				// The search returns only the URNs that still exist in the library.
				urnsFilter = sm.createUrnFilter(urns,true); 
				comps = sm.search(urnsFilter, false);
				if(comps != null && comps.length != 0){
					// Keyed by the URN's string form, which is the same form stored in
					// SSA_SHARED_ASSEMBLIES, so lookups by stored URN match.
					urnToComps = new HashMap<String, ComponentSummary>(comps.length);
					for(ComponentSummary comp : comps){
						urnStr = comp.getUrn().toString();
						urnToComps.put(urnStr, comp);
					}
				}
			}

			return urnToComps;
	}
			
	
	/**
	 * Return the list of Import Assembly Rules. 
	 * @return List<SsaImportRuleData>
	 * @throws Exception
	 */
	public List<SsaImportRuleData> fetchSsaImportRuleData() throws Exception {
		List<SsaImportRuleData> importRules = null;
		SsaImportRuleData importRule = null;
		Map<SsaImportRuleData, List<TargetSelectorTarget>> importedData = null;
		List<TargetSelectorTarget> importedToTgts = null;
		TargetSelectorTarget vtTgt = null;
		Schedule sch = null;
		String tgtName ="", tgtType = "", tgtGuid = "", jobId = "", ruleName= "";
		int ruleId = 0;
		PreparedStatement ps = null;
		ResultSet rs = null;
		JobManager jm = null;
			try{
				ps = m_conn.prepareStatement(GET_IMPORT_RULES);
				rs = ps.executeQuery();
				importedData = new HashMap<SsaImportRuleData, List<TargetSelectorTarget>>();
				jm = JobManager.instance();
				while(rs.next()){
					ruleName = rs.getString("RULE_NAME");
					ruleId = rs.getInt("RULE_ID");
					importRule = new SsaImportRuleData(ruleName, ruleId+"");
					// Rows of one rule are merged through the HashMap, so this depends on
					// SsaImportRuleData's equals and hashCode treating two objects built from the
					// same name and id as equal.
					importedToTgts = importedData.get(importRule);
					// On a rule's first row the job id and schedule are read once, and the target
					// list is started with this row's target.
					if(importedToTgts == null || importedToTgts.isEmpty()){
						jobId = rs.getString("JOB_ID");
						if(jobId != null && !jobId.trim().isEmpty()) {
							importRule.setJobId(jobId);
							// One schedule lookup per rule, through the job manager on this
							// connection.
							sch = jm.getJobSchedule(m_conn, jobId);
							importRule.setJobSchedule(sch);
						}
						tgtGuid = rs.getString("TARGET_GUID");
						tgtName = rs.getString("TARGET_NAME");
						tgtType = rs.getString("TARGET_TYPE");
						importedToTgts = new ArrayList<TargetSelectorTarget>();
						vtTgt = new TargetSelectorTarget();
						vtTgt.setTargetGUID(tgtGuid);
						vtTgt.setTargetName(tgtName);
						vtTgt.setTargetType(tgtType);
						importedToTgts.add(vtTgt);
						importRule.setSelectedZonesOrVsps(importedToTgts);
						importedData.put(importRule, importedToTgts);
					}
					else {
						tgtGuid = rs.getString("TARGET_GUID");
						tgtName = rs.getString("TARGET_NAME");
						tgtType = rs.getString("TARGET_TYPE");
						vtTgt = new TargetSelectorTarget();
						vtTgt.setTargetGUID(tgtGuid);
						vtTgt.setTargetName(tgtName);
						vtTgt.setTargetType(tgtType);
						importedToTgts.add(vtTgt);
					}
				}
				if(importedData != null && !importedData.isEmpty()){
					importRules = new ArrayList<SsaImportRuleData>();
					// The rules come out in HashMap order, not in name order, and the result is
					// null when there are no rules.
					importRules.addAll(importedData.keySet());
				}
			} finally {
				JDBCUtil.close(ps, rs);
			}
		return importRules;
	}

	
	
	/**
	 * Returns the index of the component matched in the published components list
	 * @param List of SSAPublishedAssemblyData
	 * @param ComponentSummary 
	 * @return int - index in the list. -1 if not found.
	 */
	private int getComponentIndexGivenComponentSummary(List<SSAPublishedAssemblyData> publishedComps, 
			ComponentSummary comp) {
		
		int index = -1;
		if(publishedComps != null && comp != null){
			// Returns -1 when either the list or the summary is null.
			index = publishedComps.indexOf(new SSAPublishedAssemblyData(comp));
		}
		return index;
	}
	
	/**
	 * Fetch list of network profiles for the given zones.
	 * @param List of SSA Zones
	 * @return List of network profiles
	 * @throws Exception 
	 */
	public List<NetworkProfile> fetchNetworkProfilesForGivenZones(List<String> ssaZones) throws Exception  {
		
		List<NetworkProfile> ntProfiles = null;
		
		if(ssaZones != null && !ssaZones.isEmpty()) {
			ntProfiles = new ArrayList<NetworkProfile>();
			VirtualizationContext.setContext(this.getConnection(),"SSA", EMExecutionContext.getExecutionContext().getLocale());
			// The list created above is replaced by the service's result.
			ntProfiles = VtServiceUtil.getNetworkProfilesForZones(ssaZones);
		}

		return ntProfiles;
	}
	
	/**
	 * Fetch the applicable network QoS types for the given zone.
	 * @param ssaZoneName
	 * @return
	 * @throws Exception 
	 */
	public String[] fetchNetworkQosForGivenZone(String ssaZoneName) 
			throws Exception {
		String[] ovmManagerData = null;
		String[] networkQosArray = null;
		NetworkManager networkManager = null;
		
		if(ssaZoneName != null && !ssaZoneName.trim().isEmpty()){
			
			VirtualizationContext.setContext(this.getConnection(),"SSA", EMExecutionContext.getExecutionContext().getLocale());
			networkManager = NetworkManagerFactory.getInstance().getNetworkManager();
			ovmManagerData = fetchOvmManagerDataFromZoneName(ssaZoneName);
			// The first element is the OVM manager name; the lookup returns null when the zone has
			// no manager, and then no QoS types are returned.
			if(ovmManagerData == null){
				return networkQosArray;
			}
			networkManager.setEmOMSReadContext(ovmManagerData[0]);
			// QoS types are read for the zone as an oracle_vm_zone target, under its manager's
			// read context.
			networkQosArray = networkManager.getApplicableQos(ssaZoneName, "oracle_vm_zone", null);
		}

		return networkQosArray;
	}
	
	
	/**
	 * Fetch the OVM Name and OVM Guid using the zone name.
	 * @param sssa Zone Name
	 * @return Name of OVM Manager 
	 */
	public String[] fetchOvmManagerDataFromZoneName(String zoneName) 
			throws Exception {
		String ovmManagerName = "";
		String ovmManagerGuid = "";
		PreparedStatement ps = null;
		ResultSet rs = null;
		String[] ovmMgrData = null;
		try{
			if(zoneName != null && !zoneName.trim().isEmpty()) {
				ps = this.getConnection().prepareStatement("select PARENT_TARGET_GUID, PARENT_TARGET_NAME from gp_vt_zone_ovm_manager_assoc where TARGET_NAME=? and TARGET_TYPE ='oracle_vm_zone' and PARENT_TARGET_TYPE='oracle_vm_manager'");
				ps.setString(1, zoneName);
				rs = ps.executeQuery();
				// Returns null when the zone has no manager association; with several rows the
				// last one is kept. Element 0 is the manager name and element 1 its GUID.
				while(rs.next()){
					ovmManagerName = rs.getString("PARENT_TARGET_NAME");
					ovmManagerGuid = rs.getString("PARENT_TARGET_GUID");
					ovmMgrData = new String[2];
					ovmMgrData[0] = ovmManagerName;
					ovmMgrData[1] = ovmManagerGuid;
				}
			}
		}
		finally {
			JDBCUtil.close(ps, rs);
		}

		return ovmMgrData;
	}

	/**
	 * Groups the given zone names under the name of their OVM manager; zones without a manager
	 * association are left out, and empty input gives an empty map.
	 */
	private Map<String,List<String>> fetchOVMNameZoneMapForGivenZone(Collection<String> zones) throws Exception {
		PreparedStatement ps = null;
		ResultSet rs = null;
		HashMap<String, List<String>> map = new HashMap<String, List<String>>();
		try {
			if (SSAModelUtil.isNullOrEmpty(zones)) {
				return map;
			}
			// One placeholder per zone: three zones give "?, ?, ?".
			StringBuilder params = new StringBuilder("?");
			for (int i = 1; i < zones.size(); i++) {
				params.append(", ?");
			}
			StringBuilder sql = new StringBuilder()
			.append("select TARGET_NAME, PARENT_TARGET_NAME from gp_vt_zone_ovm_manager_assoc where TARGET_NAME in ( ")
			.append(params.toString())
			.append(" ) and TARGET_TYPE ='oracle_vm_zone' and PARENT_TARGET_TYPE='oracle_vm_manager'");
			ps = this.getConnection().prepareStatement(sql.toString());
			int i = 1;
			for (String zone : zones) {
				ps.setString(i++, zone);
			}
			rs = ps.executeQuery();
			while(rs.next()){
				// The key is PARENT_TARGET_NAME, the manager name, which callers pass to
				// setEmOMSReadContext.
				String ovmManagerGuid = rs.getString("PARENT_TARGET_NAME");
				String zoneName = rs.getString("TARGET_NAME");
				List<String> zs = map.get(ovmManagerGuid);
				if (zs == null) {
					zs = new ArrayList<String>();
					map.put(ovmManagerGuid, zs);
					zs.add(zoneName);
				} else {
					// Each zone name is listed once under its manager even if the query returns it
					// twice.
					if (!zs.contains(zoneName)) {
						zs.add(zoneName);
					}
				}
			}
		}
		finally {
			JDBCUtil.close(ps, rs);
		}
		return map;
	}
	
	/**
	 * Fetch list of NetworkProfiles by zone name.
	 * If passed network Qos value is not null, then the fetched network profiles will be filtered on 
	 * the base of network Qos. 
	 * @param zoneName
	 * @param netQosType
	 * @return List<NetworkProfile>
	 * @throws Exception
	 */
	public List<NetworkProfile> fetchNetworkProfilesForGivenZoneAndQos(String zoneName, String netQosType) 
			throws Exception {
		List<NetworkProfile> ntProfiles = null;
		NetworkManager networkManager = null;
		List<Network> networks = null;
		
		if(zoneName != null && !zoneName.trim().isEmpty()) {
			List<String> ssaZones = new ArrayList<String>();
			ssaZones.add(zoneName);
			
			// With a QoS type, networks of that type are read first and their profiles
			// deduplicated; without one, all profiles of the zone come from the service.
			if(netQosType != null && !netQosType.trim().isEmpty()) { 
				networks = fetchNetworksForGivenZoneAndQos(zoneName, netQosType);
				ntProfiles = fetchApplicableNetworkProfilesFromNetworks(networks);
			}
			else{
				//Fetch all networks
				ntProfiles = fetchNetworkProfilesForGivenZones(ssaZones);
			}
		}
		
		return ntProfiles;
	}

	
	
	/**
	 * fetch the unique, applicable network profile from the list of network objects provided.
	 * @param List<Network> objects
	 * @return List<NetworkProfile> objects
	 */
	private List<NetworkProfile> fetchApplicableNetworkProfilesFromNetworks(List<Network> networks) {
		List<NetworkProfile> applicableNetProfiles = null;
		Set<String> netProfUrnStrs = null;
		String netQos = null;
		List<NetworkProfile> netProfiles = null;
		String netProfileUrnStr = null;
		
		// Null or empty input gives null.
		if(networks != null && !networks.isEmpty()) {
			netProfUrnStrs = new HashSet<String>();
			applicableNetProfiles = new ArrayList<NetworkProfile>();
			for(Network netwrok : networks){
				netProfiles = netwrok.getNetworkProfiles();
				if(netProfiles == null || netProfiles.isEmpty()) {
					continue;
				}
				for(NetworkProfile netProfile : netProfiles){
					netProfileUrnStr = netProfile.getUrn().toString();
					// Profiles are deduplicated by URN string, keeping the first occurrence;
					// networks without profiles add nothing.
					if(netProfUrnStrs.contains(netProfileUrnStr)) {
						continue;
					}
					netProfUrnStrs.add(netProfileUrnStr);
					applicableNetProfiles.add(netProfile);
				}
			}
		}
		
		return applicableNetProfiles;
	}

	/**
	 * Fetch the Networks for the given specified zone.
	 * @param zoneName
	 * @param qosType
	 * @return List<Network> - list of networks
	 * @throws Exception
	 */
	public List<Network> fetchNetworksForGivenZoneAndQos(String ssaZoneName, String qosType) 
			throws Exception {
		List<Network> networksForZone = null;
		NetworkManager networkManager = null;
		
		if(ssaZoneName != null && !ssaZoneName.isEmpty()) {
			VirtualizationContext.setContext(this.getConnection(), "SSA", EMExecutionContext.getExecutionContext().getLocale());
			networkManager = NetworkManagerFactory.getInstance().getNetworkManager();
			// The zone's manager name sets the read context; a zone without a manager gives null.
			String[] ovmManagerData = fetchOvmManagerDataFromZoneName(ssaZoneName);
			if(ovmManagerData == null){
				return networksForZone;
			}
			networkManager.setEmOMSReadContext(ovmManagerData[0]);
			networksForZone = networkManager.getNetworksOfTarget(ssaZoneName, "oracle_vm_zone", qosType);
		}
		
		return networksForZone;
	}
	
	/**
	 * Fetch the Networks assigned to the Zone.
	 * @param zoneName
	 * @return List<Network> networks
	 * @throws Exception
	 */
	public List<Network> fetchNetworksForGivenZone(String zoneName) 
			throws Exception {
		List<Network> networks = null;
		NetworkManager networkManager = null;
		String[] ovmManagerData = null;
		
		if(zoneName != null && !zoneName.trim().isEmpty()) {
			VirtualizationContext.setContext(this.getConnection(),"SSA", EMExecutionContext.getExecutionContext().getLocale());
			networkManager = NetworkManagerFactory.getInstance().getNetworkManager();
			ovmManagerData = fetchOvmManagerDataFromZoneName(zoneName);
			if(ovmManagerData == null){
				return networks;
			}
			networkManager.setEmOMSReadContext(ovmManagerData[0]);
			// Uses the summary variant of the network read, with no QoS filter.
			networks = networkManager.getNetworksSummaryOfTarget(zoneName, "oracle_vm_zone", null);
		}
		return networks;
	}
	
	/**
	 * Fetch the Networks assigned to the target.
	 * @param targetName
	 * @param targetType
	 * @param ovmName
	 * @return List<Network> networks
	 * @throws Exception
	 */
	public List<Network> fetchNetworksForGivenTarget(String targetName, String targetType, String ovmName) 
			throws Exception {
		List<Network> networks = null;
		NetworkManager networkManager = null;
		String[] ovmManagerData = null;

		if(targetName != null && !targetName.trim().isEmpty()) {
			VirtualizationContext.setContext(this.getConnection(),"SSA", EMExecutionContext.getExecutionContext().getLocale());
			networkManager = NetworkManagerFactory.getInstance().getNetworkManager();
			// The manager name is taken from the caller instead of being looked up from the zone.
			networkManager.setEmOMSReadContext(ovmName);
			networks = networkManager.getNetworksOfTarget(targetName, targetType, null);
		}
		return networks;
	}

	/**
	 * Returns every network of the given zones as a bean carrying zone and manager names; an empty
	 * or null list gives an empty list.
	 */
	public List<SsaNetworkBean> fetchNetworksForGivenZones(List<String> zoneNames) throws Exception {
		List<SsaNetworkBean> nets = new ArrayList<SsaNetworkBean>();
		if (zoneNames != null && !zoneNames.isEmpty()) {
			// Zones are grouped by manager so the read context is set once per manager; zones
			// without a manager are dropped silently.
			Map<String, List<String>> ovmzoneMap = fetchOVMNameZoneMapForGivenZone(zoneNames);
			VirtualizationContext.setContext(this.getConnection(),"SSA", EMExecutionContext.getExecutionContext().getLocale());
			NetworkManager networkManager = NetworkManagerFactory.getInstance().getNetworkManager();
			for (Map.Entry<String, List<String>> entry : ovmzoneMap.entrySet()) {
				String ovmName = entry.getKey();
				networkManager.setEmOMSReadContext(ovmName);
				for (String zone : entry.getValue()) {
					List<Network> networks = networkManager.getNetworksOfTarget(zone, "oracle_vm_zone", null);
					// Zones without networks add nothing.
					if (networks == null || networks.isEmpty()) {
						continue;
					}
					for (Network network : networks) {
						SsaNetworkBean net = new SsaNetworkBean(network);
						net.setZoneName(zone);
						net.setOvmName(entry.getKey());
						nets.add(net);
					}
				}
			}
			return nets;
		} else {
			return nets;
		}
	}
	
	/**
	 * Reads the networks a role is allowed to use in the given zones. With local true it returns
	 * only the stored names; otherwise it returns live networks filtered by those names. A null
	 * role gives all networks of the zones.
	 */
	public List<SsaNetworkBean> fetchNetworksForGivenZonesAndRole(List<String> zoneNames, String roleName, boolean local) 
		throws Exception {
			if (roleName == null) {
				return fetchNetworksForGivenZones(zoneNames);
			}
			List<SsaNetworkBean> nets = new ArrayList<SsaNetworkBean>();
			if (zoneNames != null && !zoneNames.isEmpty()) {
				StringBuilder paramsToken = new StringBuilder();
				// Each zone adds ", ?" and substring(1) drops the leading comma, so two zones give
				// " ?, ?".
				for (int i = 0; i < zoneNames.size(); i++) {
					paramsToken.append(", ?");
				}
				StringBuilder sqlBuilder = new StringBuilder()
				.append("SELECT ZONE_NAME, NETWORK_NAME FROM SSA_ROLE_NETWORK_MAP WHERE ")
				.append("ROLE_NAME = ? AND ZONE_NAME in (")
				.append(paramsToken.substring(1))
				.append(" )");
				PreparedStatement ps = null;
				ResultSet rs = null;
				Map<String, List<String>> zoneNetworkMap = new HashMap<String, List<String>>();
				try {
					ps = m_conn.prepareStatement(sqlBuilder.toString());
					// The role is parameter 1, so zone parameters start at index 2.
					ps.setString(1, roleName);
					int index = 2;
					for (String zoneName : zoneNames) {
						ps.setString(index++, zoneName);
					}
					rs = ps.executeQuery();
					while (rs.next()) {
						String zoneName = rs.getString("ZONE_NAME");
						String networkName = rs.getString("NETWORK_NAME");
						// In local mode each bean holds only the stored network name and zone,
						// with no Network object.
						SsaNetworkBean net = new SsaNetworkBean(null);
						net.setLocalNetworkName(networkName);
						net.setZoneName(zoneName);
						nets.add(net);
						// For the live lookup, the stored network names are collected per zone.
						if (!local) {
							List<String> netNames = zoneNetworkMap.get(zoneName);
							if (netNames == null) {
								netNames = new ArrayList<String>();
								zoneNetworkMap.put(zoneName, netNames);
							}
							netNames.add(networkName);
						}
					}
				} catch (SQLException sqlExp) {
					logger.severe("Error while fetch role networks mapping.", sqlExp);
					throw sqlExp;
				}finally{
					JDBCUtil.close(ps, rs);
				}
				if (!local) {
					// The name-only beans are discarded and the list is rebuilt from live networks
					// whose name is stored for the role. Example: stored {z1: [n1]} and live
					// networks n1 and n2 in z1 give one bean for n1.
					nets = new ArrayList<SsaNetworkBean>();
					Map<String, List<String>> ovmzoneMap = fetchOVMNameZoneMapForGivenZone(zoneNetworkMap.keySet());
					VirtualizationContext.setContext(this.getConnection(),"SSA", EMExecutionContext.getExecutionContext().getLocale());
					NetworkManager networkManager = NetworkManagerFactory.getInstance().getNetworkManager();
					for (Map.Entry<String, List<String>> entry : ovmzoneMap.entrySet()) {
						String ovmName = entry.getKey();
						networkManager.setEmOMSReadContext(ovmName);
						for (String zone : entry.getValue()) {
							List<Network> networks = networkManager.getNetworksOfTarget(zone, "oracle_vm_zone", null);
							List<String> netNames = zoneNetworkMap.get(zone);
							for (Network network : networks) {
								if (!netNames.contains(network.getNetworkName())) {
									continue;
								}
								SsaNetworkBean net = new SsaNetworkBean(network);
								net.setZoneName(zone);
								net.setOvmName(entry.getKey());
								nets.add(net);
							}
						}
					}
				}
				return nets;
			} else {
				return nets;
			}
		}
	
	/**
	 * Removes the role's rows from SSA_ROLE_NETWORK_MAP, or every row when the role is null, which
	 * updateAssociatedNetworks uses. Nothing is committed here, so the connection's autocommit
	 * setting decides when the delete takes effect.
	 */
	public void deleteNetworksRole(String roleName) throws Exception {
		PreparedStatement ps = null;
		try {
			if (roleName == null) {
				ps = m_conn.prepareStatement("DELETE FROM SSA_ROLE_NETWORK_MAP");
			}else {
				ps = m_conn.prepareStatement("DELETE FROM SSA_ROLE_NETWORK_MAP WHERE ROLE_NAME=? ");
				ps.setString(1, roleName);
			}
			ps.execute();
		} catch (SQLException sqlExp) {
			logger.severe("Error while delete role networks mapping.", sqlExp);
			throw sqlExp;
		}finally{
			JDBCUtil.close(ps);
		}
	}
	
	/**
	 * Reads the single request-policy flag: true only when the first row holds "1", false when
	 * there is no row.
	 */
	public boolean isNetworkRestriction() throws Exception {
		PreparedStatement ps = null;
		ResultSet rs = null;
		boolean isNetworkRestricted = false;
		try{
			String stmt = "select network_restriction from ssa_request_policy";
			ps = m_conn.prepareStatement(stmt);
			rs = ps.executeQuery();
			if (rs.next()) {
				isNetworkRestricted = "1".equals(rs.getString("NETWORK_RESTRICTION"));
			}
		} catch (SQLException sqlExp) {
			logger.severe("Error while insert role networks mapping.", sqlExp);
			throw sqlExp;
		}finally{
			JDBCUtil.close(ps, rs);
		}
		return isNetworkRestricted;
	}
	
	/**
	 * Writes one row per network for the role and commits it at once. An empty list returns before
	 * the connection is touched.
	 */
	public void insertNetworksRole(String roleName, List<SsaNetworkBean> networks) throws Exception {
		if (networks == null || networks.size() < 1) {
			return;
		}
		PreparedStatement ps = null;
		try {
			String stmt = "INSERT INTO SSA_ROLE_NETWORK_MAP (ROLE_NAME, ZONE_NAME, NETWORK_NAME) VALUES (?, ?, ?)";
			// Autocommit is turned off for the batch and set back to true in finally, whatever it
			// was before. The commit also covers anything still pending on the connection, such as
			// the delete done by updateNetworksRole.
			m_conn.setAutoCommit(false);
			ps = m_conn.prepareStatement(stmt);
			for (SsaNetworkBean network : networks) {
				ps.setString(1, roleName);
				ps.setString(2, network.getZoneName());
				ps.setString(3, network.getName());
				ps.addBatch();
			}
			ps.executeBatch();
			m_conn.commit();
		} catch (SQLException sqlExp) {
			logger.severe("Error while insert role networks mapping.", sqlExp);
			m_conn.rollback();
			throw sqlExp;
		}finally{
			JDBCUtil.close(ps);
			m_conn.setAutoCommit(true);
		}
	}
	
	/**
	 * Replaces all network rows of a role: delete then insert. A null or empty role does nothing,
	 * and an empty network list leaves the role with no rows.
	 */
	public void updateNetworksRole(String roleName, List<SsaNetworkBean> networks) throws Exception {
		if (roleName == null || roleName.isEmpty()) {
			return;
		} 
		try {
			deleteNetworksRole(roleName);
			insertNetworksRole(roleName, networks);
		} catch(SQLException sqlExp){
			logger.severe("Error while update networks.", sqlExp); 
			throw sqlExp;
		}
	}
	
	/**
	 * With restriction off, every role-network row is deleted. With it on, rows are added for each
	 * network in a role's zones that carries one of the role's network profiles.
	 */
	public void updateAssociatedNetworks(boolean isRestriction) throws  Exception {
		if (!isRestriction) {
			deleteNetworksRole(null);
			return;
		}
		Map<String, List<String>> roleZonesMap = new HashMap<String, List<String>>();
		Map<String, List<String>> roleNwpMap = new HashMap<String, List<String>>();
		// The join on role name pairs every zone of a role with every profile of it. Role R with
		// zones z1, z2 and profiles p1, p2 gives four rows, so both per-role lists hold repeats.
		String publishedZonesProfiles = "select rz.role_name, rz.zone_name, rn.network_profile_name from "+ 
				"ssa_role_zone_map rz, ssa_role_nwprofile_map rn where rz.role_name = rn.role_name";
		PreparedStatement ps = null;
		ResultSet rs = null;
		PreparedStatement ps2 =null;
		try {
			ps = m_conn.prepareStatement(publishedZonesProfiles);
			rs = ps.executeQuery();
			while (rs.next()) {
				String roleName = rs.getString("ROLE_NAME");
				String zoneName = rs.getString("ZONE_NAME");
				String nwpName = rs.getString("NETWORK_PROFILE_NAME");
				if (zoneName != null) {
					List<String> zones = roleZonesMap.get(roleName);
					if (zones == null) {
						zones = new ArrayList<String>();
						roleZonesMap.put(roleName, zones);
					}
					zones.add(zoneName);
				}
				if (nwpName != null) {
					List<String> nwp = roleNwpMap.get(roleName);
					if (nwp == null) {
						nwp = new ArrayList<String>();
						roleNwpMap.put(roleName, nwp);
					}
					nwp.add(nwpName);
				}
			}
			// The union of all roles' zones ensures each zone's networks are read only once.
			Set<String> zones = new HashSet<String>();
			for (List<String> zone : roleZonesMap.values()) {
				zones.addAll(zone);
			}
			Map<String, List<String>> ovmzonemap = fetchOVMNameZoneMapForGivenZone(zones);
			VirtualizationContext.setContext(this.getConnection(),"SSA", EMExecutionContext.getExecutionContext().getLocale());
			NetworkManager networkManager = NetworkManagerFactory.getInstance().getNetworkManager();
			Map<String, List<Network>> zoneNetMap = new HashMap<String, List<Network>>();
			for (Map.Entry<String, List<String>> entry : ovmzonemap.entrySet()) {
				String ovmName = entry.getKey();
				networkManager.setEmOMSReadContext(ovmName);
				for (String zone : entry.getValue()) {
					// Live networks of each zone are read under its manager's read context.
					List<Network> networks = networkManager.getNetworksOfTarget(zone, "oracle_vm_zone",null);
					zoneNetMap.put(zone, networks);
				}
			}
			List<String[]> roleZoneNets = new ArrayList<String[]>();
			HashMap<String, String[]> roleZoneNetMap = new HashMap<String, String[]>();
			for (Map.Entry<String, List<String>> rolezone : roleZonesMap.entrySet()) {
				String roleName = rolezone.getKey();
				List<String> nwpList = roleNwpMap.get(roleName);
				List<String> zs = rolezone.getValue();
				for (String z : zs) {
					List<Network> nets = zoneNetMap.get(z);
					if (nets == null) {
						continue;
					}
					for (Network net : nets) {
						List<NetworkProfile> nwps = net.getNetworkProfiles();
						if (nwps == null) {
							continue;
						}
						for (NetworkProfile nwp : nwps) {
							// A network qualifies for a role when any of its profiles has a name
							// mapped to that role.
							if (nwpList.contains(nwp.getName())) {
								String[] roleZoneNet = new String[] {roleName, z, net.getNetworkName()};
								// The concatenated key removes repeats from the cross-joined rows.
								// Role R, zone z1 and network n1 give the key Rz1n1, so a second
								// match of the same triple overwrites the first.
								roleZoneNetMap.put(roleName + z + net.getNetworkName(), roleZoneNet);
							}
						}
					}
				}
			}
			roleZoneNets.addAll(new ArrayList<String[]>(roleZoneNetMap.values()));
			// The inserts are committed together; on an SQLException they are rolled back and the
			// error rethrown.
			m_conn.setAutoCommit(false);
			ps2 = m_conn.prepareStatement("insert into ssa_role_network_map (role_name, zone_name, network_name) values (?, ?, ?)");
			for (String[] roleZoneNet : roleZoneNets) {
				ps2.setString(1, roleZoneNet[0]);
				ps2.setString(2, roleZoneNet[1]);
				ps2.setString(3, roleZoneNet[2]);
				ps2.addBatch();
			}
			ps2.executeBatch();
			m_conn.commit();
		}catch(SQLException e){
			logger.severe("Error wihle update associated networks role mapping.", e);
			m_conn.rollback();
			throw e;
		}finally{
			JDBCUtil.close(ps, rs); 
			JDBCUtil.close(ps2);
			// Autocommit is forced back to true whatever it was before.
			m_conn.setAutoCommit(true);
		}
	}
	
	/**
	 * Returns the role's network profile names joined by commas, e.g. "p1,p2", or "" when the role
	 * is blank or has none; this is the string format deleteRoleNwprofileMap and
	 * fetchNetwrkProfiles take.
	 */
	public String fetchNetwrkProfilesForGivenRole(String role) throws Exception {
		String sql = null;
		String delim = ",";
		PreparedStatement ps = null;
		StringBuilder sB = new StringBuilder("");
		ResultSet rs = null;
		String urnStr = null;
		List<String> netProfileName = null;
		try{
			if(role != null && !role.isEmpty()){
				sql = "SELECT NETWORK_PROFILE_NAME FROM SSA_ROLE_NWPROFILE_MAP WHERE role_name = ?";
				ps = m_conn.prepareStatement(sql);
				ps.setString(1, role);
				rs = ps.executeQuery();

				netProfileName = new ArrayList<String>();
				while(rs.next()){
					urnStr = rs.getString("NETWORK_PROFILE_NAME");
					netProfileName.add(urnStr);
				}
			}
			if(netProfileName != null && !netProfileName.isEmpty())
			{
				int size = netProfileName.size();
				for(int count = 0; count < size ; count++)
				{
					// No comma is added after the last name.
					if(count == size - 1)
						sB.append(netProfileName.get(count));
					else
						sB.append(netProfileName.get(count)+delim);
				}
			}
		}
		catch(SQLException sqlExp){
			logger.severe("Error wihle fetching the Urn String for Network profile", sqlExp);
			throw sqlExp;
		}
		finally{
			JDBCUtil.close(ps, rs);
		}
		return sB.toString();
	}

	/**
	 * Turns a comma-separated list of profile names into NetworkProfile objects by looking up
	 * their stored URNs and reading each one back from the admin manager; a null or empty string
	 * gives null.
	 */
	public List<NetworkProfile> fetchNetwrkProfiles(String netProfileStr) throws Exception {
		List<NetworkProfile> ntProfiles = null;
		StringBuilder sb  = null;
		String[] profiles = null;
		String delim = ",";
		PreparedStatement ps = null;
		ResultSet rs = null;
		String urnStr = null;
		List<String> netProfileUrns  = null;
		try{
			if(netProfileStr != null && !netProfileStr.isEmpty()){
				// Names are placed in the IN list as quoted literals with single quotes doubled;
				// "a,b" gives in ('a','b'). The names are matched across all roles, so a name
				// mapped to two roles yields its URN twice.
				sb = new StringBuilder("SELECT NETWORK_PROFILE_URN FROM SSA_ROLE_NWPROFILE_MAP WHERE NETWORK_PROFILE_NAME in (");
				profiles = netProfileStr.split(delim);
				delim = "";
				for(String profile : profiles){
					sb.append(delim).append("'").append(profile.replace("'", "''")).append("'");
					delim = ",";
				}
				sb.append(")");
				ps = m_conn.prepareStatement(sb.toString());
				rs = ps.executeQuery();

				netProfileUrns = new ArrayList<String>();
				while(rs.next()){
					urnStr = rs.getString("NETWORK_PROFILE_URN");
					netProfileUrns.add(urnStr);
				}
				// Each URN found is read back as a NetworkProfile object.
				ntProfiles = fetchNetProfilesGivenUrns(netProfileUrns);
			}	
		}
		catch(SQLException sqlExp){
			logger.severe("Error wihle fetching the Urn String for Network profile", sqlExp);
			throw sqlExp;
		}
		finally{
			JDBCUtil.close(ps, rs);
		}
		return ntProfiles;
	}
	
	/**
	 * Fetch the NetworkProfile objects from swlib for given network profile URNs 
	 * @param List<String> netProfiles
	 */
	public List<NetworkProfile> fetchNetProfilesGivenUrns(List<String> netProfileUrnStrs) throws Exception {
		List<NetworkProfile> netProfiles = null;
		NetworkProfile netProfile = null;
		URN netProfileUrn = null;
		AdminManager adminMgr = null;
		EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
		Locale locale = null;
		try{
			if(netProfileUrnStrs != null && !netProfileUrnStrs.isEmpty()){
				locale = ctx.getLocale();
				// Both the virtualization and the provisioning context must be set before the
				// admin manager is used.
				VirtualizationContext.setContext(this.getConnection(), "SSA", locale);
				BMPContext.setContext(this.getConnection(), locale, ctx.getEMUser());
				adminMgr = AdminManagerFactory.getInstance().getAdminManager();
				netProfiles = new ArrayList<NetworkProfile>();
				for(String urnStr : netProfileUrnStrs){
					netProfileUrn = URN.fromString(urnStr);
					//Obtain NETWORK PROFILE Object from swlib.
					netProfile = adminMgr.getNetworkProfile(netProfileUrn);
					netProfiles.add(netProfile);
				}
			}
		}	
		catch(Exception exp){
			logger.severe("Error fetching networkprofile", exp);
			throw exp;
		}
		return netProfiles;
	}

	/**
	 * Fetch zones/targets details to which the provided assembly already imported to
	 * @param zone targets/zones list
	 */
	public List<EMTarget> fetchZonesForImportedComponents(SSAPublishedAssemblyData assemComp) 
			throws Exception {
		
		List<EMTarget> zonesList = null;
		String compUrn = null;
		VtOvmComponentsManagerFactory vtMgrFactory = null;
		VtImportManager importMgr = null;
		
		if(assemComp != null){
			compUrn = assemComp.getComponentUrn();
			
			// Falls back to the summary's URN when the published data has no URN string.
			if((compUrn == null) 
					|| compUrn.isEmpty()){
				compUrn = assemComp.getComponentSummary().getUrn().toString();
			}
			
			if(compUrn != null && !compUrn.isEmpty()) {
				
				VirtualizationContext.setContext(this.getConnection(), "SSA", EMExecutionContext.getExecutionContext().getLocale());
				vtMgrFactory = VtOvmComponentsManagerFactory.getFactoryInstance();
				importMgr = vtMgrFactory.getVtImportManager();
			
				// Returns the zones the component has already been imported to, or null when no
				// URN could be found.
				zonesList = importMgr.getTargetZonesForSwlibComponent(compUrn);
			}
		}
		
		return zonesList;
	}

	/**
	 * Fetched all roles/users from SSA
	 */
	public List<SsaUserRoleBean> fetchAllSsaRoles() throws Exception {
		List<SsaUserRoleBean> roles = null;
		EMPrincipalType pricType = null;
		EMPrincipalTypeInfo pricTypeInfo = null;
		String pricName = null;
		String pricDesc = null;
		SsaUserRoleBean role = null;
		
		EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		EMUserRoleService service = sc.getUserRoleService();
		
		List<EMPrincipalTypeInfo> grantees = new ArrayList<EMPrincipalTypeInfo>();
		grantees.add(EMPrincipalTypeInfo.ROLE);
		// Only ROLE principals holding SSA_ACCESS are requested.
		List<EMUserRolePrincipal> allRolePrincs = service.getPrincipals(grantees, ORACLE_SSA_PRIV, null);
		
		if(allRolePrincs != null && !allRolePrincs.isEmpty()){
			roles = new ArrayList<SsaUserRoleBean>();
			for(EMUserRolePrincipal pric : allRolePrincs){
				pricTypeInfo = pric.getPrincipalTypeInfo();
				// The type is checked again on each principal; the result is null when no
				// principal is found.
				if(EMPrincipalTypeInfo.ROLE.equals(pricTypeInfo)){
					pricName = pric.getPrincipalName();
					pricDesc = pric.getPrincipalDescription();
					role = new SsaUserRoleBean(pricName);
					role.setDesc(pricDesc);
					role.setType(pricTypeInfo.toString());
					roles.add(role);
				}
			}
		}
		return roles;
	}

	/**
	 * Fetches the list of Non SSA zone targets
	 * @return From the configured enterprise, list of non ssa zone targets are returned.
	 */
	public List<VTTargetSelectorTarget> fetchNonSsaZones() throws Exception {
		List<VTTargetSelectorTarget> nonSsZones = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String tgtName = "";
		String tgtGuid = "";
		VTTargetSelectorTarget vtTargetBean = null;
		
		try{
			ps = m_conn.prepareStatement(GET_NON_SSA_ZONES);
			rs = ps.executeQuery();
			nonSsZones = new ArrayList<VTTargetSelectorTarget>();
			while(rs.next()){
				tgtGuid = rs.getString("target_guid");
				tgtName = rs.getString("target_name");
				vtTargetBean = new VTTargetSelectorTarget();
				vtTargetBean.setTargetGuid(tgtGuid);
				vtTargetBean.setTargetName(tgtName);
				// The type is fixed to oracle_vm_zone, which is the only type the query selects.
				vtTargetBean.setTargetType("oracle_vm_zone");
				nonSsZones.add(vtTargetBean);
			}
		}
		
		finally {
			JDBCUtil.close(ps, rs);
		}
		
		return nonSsZones;
	}

	/**
	 * Fetches the URNs of the save as template components which are not applicable to the given zone
	 * @param selectedZone
	 * @return
	 * @throws Exception
	 */
	public List<URN> fetchNonApplicableUrnsOfSaveAsTemplates(SSAUserZone selectedZone) throws Exception {
		List<URN> urns = null;
		List<ComponentSummary> comps = null;
		String[] ovmTargetData = null;
		Map<String, Map<String, List<String>>> urnToOvmMgrAndSrs = null;
		List<String> swlibCompUrns = null;
		String ovmTgtName = "", ovmTgtGuid = "";
		
		if(selectedZone != null) {
			
			// Steps: find the templates whose binaries are not in the library, find the zone's OVM
			// manager, map each template to that manager's SRs, then keep templates no SR makes
			// reachable from the zone.
			comps = fetchSaveAsTemplateComponents();
	
			if(comps != null && !comps.isEmpty()){
				//proceed only if there are save as templates cases.
				swlibCompUrns = new ArrayList<String>();
				for(ComponentSummary comp : comps){
					swlibCompUrns.add(comp.getUrn().toString());
				}
				//Fetch VMM Data
				ovmTargetData = fetchOvmDataForZone(selectedZone);
				urnToOvmMgrAndSrs = fetchOvmMgrAndSrsForGivenComponents(swlibCompUrns);
	
				urns = processNonApplicableUrns(selectedZone, urnToOvmMgrAndSrs, ovmTargetData, swlibCompUrns);
			}
		}
		
		return urns;
	}
	
	/**
	 * Fetch the Roles already mapped and published to SSA.
	 * @return List which contains the roles already mapped to SSA.
	 */
	public List<String> fetchRolesMappedInSsa() throws SQLException {
		List<String> rolesMapped = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String roleName = null;
		
		try {
			// Returns an empty list, not null, when no role is mapped.
			ps =  m_conn.prepareStatement(GET_PUBLISHED_ROLES);
			rs = ps.executeQuery();
			rolesMapped = new ArrayList<String>();
			while(rs.next()){
				roleName = rs.getString("ROLE_NAME");
				rolesMapped.add(roleName);
			}
		}
		finally{
			JDBCUtil.close(ps, rs);
		}
		
		return rolesMapped;
	}


	/**
	 * Fetch the list of virtualization template components whose binaries are not in the swlib
	 */
	public List<ComponentSummary> fetchSaveAsTemplateComponents() throws Exception {
		List<ComponentSummary> compList = null;
		ComponentSummary[] comps = null;
		
		try{
			//Create Swlib Context
			SwlibProvisionContextImpl.createNewInstance();
			SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
			//Create Component Type Filter.
			ComponentType vtComponentType = ComponentType.fromInternalName("Virtualization");
			ComponentSubtype templateSubType = vtComponentType.getSubtypeFromInternalName("Template");
			List<ComponentSubtype> subTypeList = Arrays.asList(templateSubType); 
			Filter subTypeFilter = sm.createSubTypeFilter(subTypeList);
			//Create Swlib binaries not uploaded.
			SearchProperty entSrchProp = sm.createEntityPropertySearchProperty("BINARY_IN_SWLIB");
			Filter entPropFilter = sm.createEqualsFilter(entSrchProp, "false");
			ANDFilter andFilter = sm.createANDFilter();
			andFilter.addFilter(subTypeFilter);
			andFilter.addFilter(entPropFilter);
			
			comps = sm.search(andFilter, false);
			
			if(comps != null && comps.length != 0){
				// Arrays.asList gives a fixed-size list backed by the array, so callers cannot add
				// or remove elements; null when nothing matches.
				compList = Arrays.asList(comps);
			}
		}
		catch(Exception exp){
			logger.severe("Error while fetching the components which are save as template case", exp);
			throw exp;
		}
		return compList;
	}

	/**
	* Fetch the OVM Manager Name and OVM Manager GUID of the specified SSA Zone to
	* check the SR UIDs associated with OVM Manager and Zone.
	* @param zone
	* @return name, guid of the ovm data.
	*/
	public String[] fetchOvmDataForZone(SSAUserZone zone) 
			throws Exception {
		String[] ovmMgrData = null;
		String zoneName = null;
		String zoneGuid = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		// The GUID string is converted with hextoraw to match the stored value.
		String sql = "select z.parent_target_name as  OVM_NAME, z.parent_target_guid as OVM_GUID from GP_VT_ZONE_OVM_MANAGER_ASSOC z"
				+ " where z.target_guid = hextoraw(?)";
		
		try{
			if(zone != null) {
				zoneGuid = zone.getZoneTargetGuid();
				if(zoneGuid != null && !zoneGuid.trim().isEmpty()) {
					ps = m_conn.prepareStatement(sql);
					ps.setString(1, zoneGuid);
					rs = ps.executeQuery();
					// The array is created before the rows are read, so a zone without a manager
					// gives [null, null] rather than null; processNonApplicableUrns then finds no
					// manager GUID and adds nothing.
					ovmMgrData = new String[2];
					
					while(rs.next()){
						ovmMgrData[0] = rs.getString("OVM_NAME");
						ovmMgrData[1] = rs.getString("OVM_GUID");
					}
				}
			}
		}
		catch(Exception exp){
			logger.severe("Error while fetching the components which are save as template case", exp);
			throw exp;
		}
		finally {
			JDBCUtil.close(ps, rs);
		}
		return ovmMgrData;
	}
	
	/**
	 * Fetch the OVM Managers and SRs associated with the components
	 * @param compUrns
	 * @return urnToOvmMgrAndSrs
	 */
	public Map<String, Map<String, List<String>>> fetchOvmMgrAndSrsForGivenComponents(
				List<String> compUrns) 
			throws Exception {
		
		Map<String, Map<String, List<String>>> urnToOvmMgrAndSrs = null;
		VtOvmComponentsManagerFactory vtMgrFactory = null;
		VtImportManager importMgr = null;
			
			try{
				VirtualizationContext.setContext(this.getConnection(), "SSA", EMExecutionContext.getExecutionContext().getLocale());
				vtMgrFactory = VtOvmComponentsManagerFactory.getFactoryInstance();
				importMgr = vtMgrFactory.getVtImportManager();
				// The result maps each component URN to a map from manager GUID to SR UUIDs, the
				// shape processNonApplicableUrns reads.
				urnToOvmMgrAndSrs = importMgr.getOvmMgrAndSrsForGivenComponents(compUrns);
			}
			catch(Exception exp){
				logger.severe("Error while fetching the Srs associated with the components.", exp);
				throw exp;
			}

		return urnToOvmMgrAndSrs;
	}
	
	/**
	* Returns the list of OVM zone names associated with the specified SR. 
	* @param srUuid - SR guid
	* @param ovmTgtName - Ovm Manager target name to which the SR is associated with.
	* @return List of Zone names.
	*/
	public List<String> fetchZoneTgtForGivenSrUuid(String srUuid, String ovmTgtName) throws Exception {
		VtOvmComponentsManagerFactory vtMgrFactory = null;
		VtImportManager importMgr = null;
		List<String> zones = null;
		
		try{
			VirtualizationContext.setContext(this.getConnection(), "SSA", EMExecutionContext.getExecutionContext().getLocale());
			vtMgrFactory = VtOvmComponentsManagerFactory.getFactoryInstance();
			importMgr = vtMgrFactory.getVtImportManager();
			// Returns the names of the zones that can reach the SR under the given manager.
			zones = importMgr.getAssociatedZonesNamesForGivenSr(srUuid, ovmTgtName);
		}
		catch(Exception exp){
			logger.severe("Error while fetching the Zones associated with the SR.", exp);
			throw exp;
		}
		return zones;
	}

	/**
	 * Process non Applicable Urns of save as Template cases.
	 * @param selectedZone
	 * @param urnToOvmMgrAndSrs
	 * @param ovmTargetData - name and guid of the OVM Manager of the zone
	 * @param swlibCompUrns
	 * @return List of comps urns.
	 */
	private List<URN> processNonApplicableUrns(SSAUserZone selectedZone, 
			Map<String, Map<String, List<String>>> urnToOvmMgrAndSrs,
			String[] ovmTargetData, List<String> swlibCompUrns) 
					throws Exception {
		List<URN> urns = null;
		Map<String, List<String>> ovmToSrList = null;
		List<String> srList = null;
		String ovmTgtName = "", ovmTgtGuid = "";
		List<String> zoneTgtNames = null;
		String inZoneName = "";
		URN urn = null;
		
		try{
			// Nothing is collected without SR data or manager data; the result is then null.
			if((urnToOvmMgrAndSrs != null && !urnToOvmMgrAndSrs.isEmpty())
					&& (ovmTargetData != null && ovmTargetData.length != 0)) {
				
				ovmTgtName = ovmTargetData[0];//Ovm Tgt Name
				ovmTgtGuid = ovmTargetData[1];//Ovm Tgt Guid
				inZoneName =selectedZone.getZoneName();
				urns = new ArrayList<URN>();
				
				for(String urnStr : swlibCompUrns){
					ovmToSrList = urnToOvmMgrAndSrs.get(urnStr);
					// A component is judged only when it has SR data and the zone's manager GUID
					// is known; otherwise it is not added.
					if(ovmToSrList != null && 
							(!ovmToSrList.isEmpty() && ovmTgtGuid != null && !ovmTgtGuid.trim().isEmpty())) {
						
						srList = ovmToSrList.get(ovmTgtGuid);
						// For each SR of the zone's manager, the component is added when the
						// selected zone is not among that SR's zones. Example: SR s1 reaches [z2]
						// and s2 reaches [z1]; for zone z1 it is added once, through s1. A URN can
						// be added once per such SR.
						if(srList != null && !srList.isEmpty()){
							for(String srUuid : srList){
								zoneTgtNames = fetchZoneTgtForGivenSrUuid(srUuid, ovmTgtName);
								if(zoneTgtNames != null && !zoneTgtNames.contains(inZoneName)){
									//Currently, Non Applicable Urns ..SO ADD into the list
									urn = URN.fromString(urnStr);
									urns.add(urn);
								}
							}
						}
						else{
							//No SR of this OVM Manager holds this URN/component
							urn = URN.fromString(urnStr);
							// When the zone's manager holds no SR for the component, it is treated
							// as not applicable.
							urns.add(urn);
						}
					}
				}
			}
		}
		catch(Exception exp){
			logger.severe("Exception while processing Zone associated with SRs ",exp);
			throw exp;
		}
	
		return urns;
	}

	
	/**
	 * This method commits all the database actions taken in this connection
	 * @throws SQLException
	 */
	public void commitData() throws SQLException {
		// Commits all pending work on the connection, including rows written by methods that do
		// not commit themselves.
		m_conn.commit();
	}
	
	/**
	 * This method rolls back the data saved in the database if an exception
	 * occurred while doing database updates in the request.
	 * @param c The database connection
	 */
	public static final void forceTransactionRollback(Connection c, Savepoint savepoint) {
		if(c != null) {
			try {
				// With a savepoint, only work after it is undone; without one, the whole
				// transaction is undone.
				if(savepoint!= null){
					c.rollback(savepoint);
				}
				else{
					c.rollback();
				}
			}
			catch(SQLException e) {
				// Rollback error is ignored; this is already on an error path.
			}
		}
	}


	/**
	 * Gets the message from ResourceBundle using the key.
	 * @param rbKey
	 * @return String 
	 */
	public static String getStringFromResourceBundle(String rbKey){
		// The bundle is picked by the current execution locale; an unknown key throws
		// MissingResourceException from ResourceBundle.
		ResourceBundle resourceBundle = ResourceBundle.getBundle(SSA_CONSOLE_MODEL_PROPERTIES_FILE, EMExecutionContext.getExecutionContext().getLocale());
		return resourceBundle.getString(rbKey);
	}

	
	/**
	 * Providing the set of zone targets attached with any role, 
	 * @param roleName
	 * @return
	 * @throws SQLException 
	 */
	public List<SSAUserZone> fetchSSAZoneTargetsFromZoneNames(String roleName) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<SSAUserZone> ssaZoneTargetList = null;
		SSAUserZone ssaZoneTarget = null;
		
		try {
			// A null or empty role gives null rather than an empty list.
			if(roleName != null && !roleName.isEmpty()) {
				ps = m_conn.prepareStatement(GET_ZONE_DETAILS_FOR_ROLE);
				ps.setString(1, roleName.trim());
				rs = ps.executeQuery();
				
				ssaZoneTargetList = new ArrayList<SSAUserZone>();
				while(rs != null  && rs.next()) {
					boolean isExalogic = false;
					// IS_EXALOGIC is null for zones without the property, which counts as false;
					// only "true" in any letter case sets the flag.
					if("true".equalsIgnoreCase(rs.getString("IS_EXALOGIC"))) {
						isExalogic = true;
					}
					// Each zone is built from name, type and GUID; the remaining arguments are
					// fixed as "" and false.
					ssaZoneTarget = new SSAUserZone(rs.getString("TARGET_NAME"),
												rs.getString("TARGET_TYPE"), "", rs.getString("TARGET_GUID"), 
												isExalogic, false);
					ssaZoneTargetList.add(ssaZoneTarget);
				}
			}
		}
		finally {
			JDBCUtil.close(ps, rs);
		}
		return ssaZoneTargetList;
	}


	
	/**
	 * Map of tier id to the ssa configuration of that tier
	 * @param SW Entity
	 * @return
	 * @throws SQLException
	 */
	public HashMap<String, SSAAssemblyTierNodeConfigBean> mapConfigurationTierLevel(String swUrn) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		HashMap<String, SSAAssemblyTierNodeConfigBean>  tierConfigMap = null;
		try{
			ps = m_conn.prepareStatement(SELECT_SSA_EMD_CONFIG_SW_TIER);
			ps.setString(1, swUrn);
			rs = ps.executeQuery();
			if(rs != null) {
				while(rs.next()){
					if(tierConfigMap == null){
						tierConfigMap = new HashMap<String, SSAAssemblyTierNodeConfigBean>();
					}
					SSAAssemblyTierNodeConfigBean nodeConfigBean = new SSAAssemblyTierNodeConfigBean();
					// Unlike getAssemblyNodeConfigForSWEntity, the raw integers are kept, so an
					// unset timeout stays -1 here.
					nodeConfigBean.setNetworkConfigurationTimeOut(rs.getInt ("NETWORK_CONFIGURATION_TIMEOUT"));
					nodeConfigBean.setProductConfigurationTimeOut(rs.getInt("PRODUCT_CONFIGURATION_TIMEOUT"));
					nodeConfigBean.setEnableAgentPush(rs.getBoolean("ENABLE_AGENT_PUSH"));
					nodeConfigBean.setTierId(rs.getString("TIER_ID"));
					nodeConfigBean.setLogLocation(rs.getString("LOG_LOCATION"));
					// Keyed by tier id; if two rows share a tier id the later one wins, and the
					// map is null when the entity has no tier rows.
					tierConfigMap.put(rs.getString("TIER_ID"), nodeConfigBean);
				}
			}
		} finally {
			JDBCUtil.close(ps, rs);
		}
		return tierConfigMap;
	}
	
	
}
