package oracle.sysman.ssa.dbaas.model.dbprov.pool.util;

import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.beans.DbaasPoolGenInfo;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.beans.DbaasPoolMemberTargetBean;

public class DbaasPoolMemberUtil
{

	// Initialize the Logger
	private final Logger	m_log			= Logger.getLogger(DbaasPoolMemberUtil.class.getName());

	/**
	 * Target type of the self service zone that a pool is a member of. Only an association whose
	 * destination has this type fills the parent zone fields.
	 */
	private final String SS_ZONE_TT = "self_service_zone";
	private static final String PRIMARY_ROLE = "Primary";
	private static final String STANDBY_ROLE = "Physical Standby";
	/**
	 * Query to fetch the target gen info: one row per counted type, holding
	 * the type passed in and its count.
	 * Parameter: 1, 2. cloud zone type (counted over all targets)
	 * Parameter: 3. oracle home type, 4. pool name, 5. pool type
	 * Parameter: 6. host type, 7. pool name, 8. pool type
	 * Parameter: 9. database type, 10. pool name, 11. pool type
	 * Parameter: 12. RAC database type, 13. pool name, 14. pool type
	 */
	private final String TARGET_GEN_INFO_QUERY = "select ? , count(*) from mgmt_targets "
			+ " where target_type = ?" + " union all"
			+ " select ? , count(*) from DBAAS_CLOUD_ZONE_OH_ASSOC where parent_target_name = ? and parent_target_type = ?  "
			+ " union all"
			+ " select ? , count(distinct(host_guid)) from DBAAS_CLOUD_ZONE_OH_ASSOC where parent_target_name = ? and parent_target_type = ? "
			+ " union all"
			+ " select ? , count(*) from DBAAS_DB_OH_HOST_ASSOC "
			+ " where zone_target_name = ? and  zone_target_type = ?"
			+ " union all"
			+ " select ?  , count(*) from DBAAS_RAC_OH_HOST_ASSOC "
			+ " where zone_target_name = ? and  zone_target_type = ?";
	
	
	/**
	 * Query to fetch the target role info Parameter: 1. Self-service pool name
	 * Parameter: 2. Self-service pool type Parameter: 3. Self-service pool
	 * name Parameter: 4. Self-service pool type 
     *
     * Query to fetch the database role information used by both RAC and SIDB databases for a pool
     */
	private static final String DATABASE_ROLE_QUERY =  
			"select role,sum(DbCount) from (" + 
			"select decode(mgmt.property_value, 'None', ' ', mgmt.property_value) role,count(1) DbCount from DBAAS_RAC_OH_HOST_ASSOC assoc," + 
			"mgmt$target_properties mgmt where assoc.zone_target_name = ? and assoc.zone_target_type = ? and mgmt.target_guid = assoc.target_guid " + 
			"and mgmt.property_name='DataGuardStatus' group by mgmt.property_value " + 
			"union all select decode(mgmt.property_value, 'None', ' ', mgmt.property_value) role,count(1)DbCount from DBAAS_DB_OH_HOST_ASSOC assoc," + 
			"mgmt$target_properties mgmt where assoc.zone_target_name = ? and assoc.zone_target_type = ? and mgmt.target_guid = assoc.target_guid " + 
            "and mgmt.property_name='DataGuardStatus' group by mgmt.property_value " +
			")group by role  ";
	

	/**
	 * Below query is used to fetch the oracle Home targets
	 * Parameter: 1. Parent Target Name Parameter: 2. Parent Target Type
	 */
	private final String MEMBERS_LIST_QUERY1 = " select assoc.TARGET_GUID, assoc.TARGET_NAME, assoc.TARGET_TYPE,"
			+ " null as POH_TARGET_GUID, null as POH_TARGET_NAME, null as POH_TARGET_TYPE,"
			+ " PARENT_TARGET_GUID as PZONE_TARGET_GUID, PARENT_TARGET_NAME as PZONE_TARGET_NAME,"
			+ " PARENT_TARGET_TYPE as PZONE_TARGET_TYPE,"
			+ " HOST_GUID as HOST_TARGET_GUID, HOST_NAME as HOST_TARGET_NAME, HOST_TYPE as HOST_TARGET_TYPE,"
			+ " TARGET_STATUS as STATUS, HOST_STATUS,"
			+ " null as IS_SSA_DB, OWNER, tp.PROPERTY_VALUE as LOCATION,"
			+ " NVL(pool_member_status.STATUS, 'ACTIVE') as MEMBER_STATUS"
			+ " from DBAAS_CLOUD_ZONE_OH_ASSOC assoc, MGMT$TARGET_PROPERTIES tp,"
			+ " SSA_POOL_MEMBER_STATUS pool_member_status"
			+ " where tp.TARGET_GUID = assoc.TARGET_GUID"
			+ " and tp.property_name = 'INSTALL_LOCATION' "
			+ " and assoc.TARGET_GUID = pool_member_status.MEMBER_GUID (+)"
			+ " and parent_target_name = ? and parent_target_type = ?";
	
	/**
	 * Below query is used to fetch the database targets
	 * Parameter: 1. Parent Target Name Parameter: 2. Parent Target Type
	 */
	private final String MEMBERS_LIST_QUERY2 = " select TARGET_GUID, TARGET_NAME, TARGET_TYPE, "
			+ "POH_TARGET_GUID, POH_TARGET_NAME, POH_TARGET_TYPE, "
			+ "ZONE_TARGET_GUID as PZONE_TARGET_GUID, ZONE_TARGET_NAME as PZONE_TARGET_NAME, ZONE_TARGET_TYPE as PZONE_TARGET_TYPE, "
			+ "HOST_TARGET_GUID, HOST_TARGET_NAME, HOST_TARGET_TYPE, "
			+ "TARGET_STATUS as STATUS, HOST_STATUS, "
			+ "decode(req.INSTANCE_GUID, null, 0, 1) as IS_SSA_DB, da.OWNER, null as LOCATION "
			+ "from DBAAS_DB_OH_HOST_ASSOC da, gp_cfw_svc_instances req "
			+ "where req.INSTANCE_GUID(+) = da.TARGET_GUID "
			+ "and req.INSTANCE_TYPE(+) = 'oracle_database' "+
			  "  and zone_target_name = ? and  zone_target_type = ?";

	
	/**
	 * Below query is used to fetch the RAC database targets
	 * Parameter: 1. Parent Target Name Parameter: 2. Parent Target Type
	 */
	private final String MEMBERS_LIST_QUERY3 = " select TARGET_GUID, TARGET_NAME, TARGET_TYPE, "
			+ "POH_TARGET_GUID, POH_TARGET_NAME, POH_TARGET_TYPE, "
			+ "ZONE_TARGET_GUID as PZONE_TARGET_GUID, ZONE_TARGET_NAME as PZONE_TARGET_NAME, ZONE_TARGET_TYPE as PZONE_TARGET_TYPE, "
			+ "HOST_TARGET_GUID, HOST_TARGET_NAME, HOST_TARGET_TYPE, "
			+ "TARGET_STATUS as STATUS, HOST_STATUS, "
			+ "decode(req.INSTANCE_GUID, null, 0, 1) as IS_SSA_DB, da.OWNER, null as LOCATION "
			+ "from DBAAS_RAC_OH_HOST_ASSOC da, gp_cfw_svc_instances req "
			+ "where req.INSTANCE_GUID(+) = da.TARGET_GUID "
			+ "and req.INSTANCE_TYPE(+) = 'rac_database' "
			+ " and zone_target_name = ? and  zone_target_type = ?";
	

	
	/**
	 * Query to count the request properties that mark the given database as
	 * a standby database. Parameter: 1. STANDBY Database Property
	 * Parameter: 2. Standby Database Name
	 */
	private final String MEMBERS_LIST_QUERY_STANDBY = "select count(*) from ssa_dbaas$request_properties where property_name=? and property_value=?";
	
	
	
	/**
	 * Fetches the oracle home members of the pool along with their member status.
	 * 
	 * Parameter: 1. RootTargetName Parameter: 2. RootTarget Type
	 */
	private final String MEMBERS_LIST_QUERY_CLOUD_MAINT = 
	  "SELECT assoc.TARGET_GUID,   assoc.TARGET_NAME,   assoc.TARGET_TYPE,   NULL               AS POH_TARGET_GUID,   NULL               AS POH_TARGET_NAME,   NULL               AS POH_TARGET_TYPE,   PARENT_TARGET_GUID AS PZONE_TARGET_GUID,   PARENT_TARGET_NAME AS PZONE_TARGET_NAME,   PARENT_TARGET_TYPE AS PZONE_TARGET_TYPE,   HOST_GUID          AS HOST_TARGET_GUID,   HOST_NAME          AS HOST_TARGET_NAME,   HOST_TYPE          AS HOST_TARGET_TYPE,   TARGET_STATUS      AS STATUS,   HOST_STATUS,   NULL AS IS_SSA_DB,   OWNER,   tp.PROPERTY_VALUE AS LOCATION,   NVL(pm.status,'ACTIVE') as MEMBER_STATUS " + 
	  "   FROM DBAAS_CLOUD_ZONE_OH_ASSOC assoc,   MGMT$TARGET_PROPERTIES tp,   SSA_POOL_MEMBER_STATUS pm WHERE tp.TARGET_GUID   = assoc.TARGET_GUID AND tp.property_name   = 'INSTALL_LOCATION' AND parent_target_name = ? AND parent_target_type = ? AND pm.member_guid(+) = assoc.target_guid";
	

	/**
	 * Fetches the oracle home targets installed at the given location on the given hosts
	 * Parameter: 1. oracle home location
	 * Parameter: 2. list of host in pool
	 */
	
	private final String ORACLE_HOME_TARGETS = " select target_name from mgmt$oh_home_info "
			+ " where home_location = ? and host_name in (select COLUMN_VALUE from table(?))";
	
	 
	
	/**
	 * Name of the database collection type used to bind the host list as one array parameter. This
	 * type must exist in the repository schema, or creating the descriptor fails.
	 */
	private final String SMP_EMD_STRING_ARRAY= "SMP_EMD_STRING_ARRAY";
	
	/*
	 * A function to fetch the counts for database(RAC/SIDB)/database
	 * instances(SIDB/RAC)/Oracle Home Targets/Host/Cloud Zone
	 * 
	 * @param parentTargetName
	 * 
	 * @param parentTargetType
	 * 
	 * @return DbaasPoolGenInfo
	 */
	public DbaasPoolGenInfo getTargetGenInfo(String parentTargetName, String parentTargetType)
	{

        /**
		Fetch various count information for a pool:
		Different rows with target type and count will be fetched
		Evaluate the target count information such as no of RACs, SIDBs etc and set it in POJO
         */
		DbaasPoolGenInfo genInfo = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		int paramterIndex = 1;
		try{
			
			// Every bind below must stay in the order of the union branches in
			// TARGET_GEN_INFO_QUERY. Each branch echoes its first bind as the type label of its
			// row. The first two binds count every cloud zone target in the repository, not only
			// those of this pool.
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			stmt = conn.prepareStatement(TARGET_GEN_INFO_QUERY);
			// populate the values in prepared statement.
			stmt.setString(paramterIndex++, "oracle_cloud_zone");
			stmt.setString(paramterIndex++, "oracle_cloud_zone");
			
			stmt.setString(paramterIndex++, "oracle_home");
			stmt.setString(paramterIndex++, parentTargetName);
			stmt.setString(paramterIndex++, parentTargetType);
			
			stmt.setString(paramterIndex++, "host");
			stmt.setString(paramterIndex++, parentTargetName);
			stmt.setString(paramterIndex++, parentTargetType);
			
			stmt.setString(paramterIndex++, "oracle_database");
			stmt.setString(paramterIndex++, parentTargetName);
			stmt.setString(paramterIndex++, parentTargetType);
			
			stmt.setString(paramterIndex++, "rac_database");
			stmt.setString(paramterIndex++, parentTargetName);
			stmt.setString(paramterIndex++, parentTargetType);

			rs = stmt.executeQuery();
			// From here on genInfo is non-null. If a later step throws, the catch returns this
			// partly filled object instead of null.
			if (rs != null){
				String targetType = null;
				int count = 0;
				int updatedCount=0;
				// The status is always set to "Up" here and is not read from the repository.
				String status = "Up";
				genInfo = new DbaasPoolGenInfo();
				genInfo.setTargetStatus(status);
				String poolName = parentTargetName;
				String poolType = parentTargetType;
				String poolDescription = null;
				
				// Look up the pool's resource provider by name and its parent resource provider by id
				ResourceProviderManagerFactory factory = ResourceProviderManagerFactory.getFactoryInstance();
				ResourceProviderManager manager;
				ResourceProvider resourceProvider = null;
				ResourceProvider parentResourceProvider = null;
				// Starts as true so that, if setCfwContext throws before it returns,
				// removeCfwContext treats the context as set by the caller.
				boolean isContextSetAlready = true;
				
				try
				{
					// Returns whether a CFW context was already set, so the finally block removes
					// only a context set by this call.
					isContextSetAlready = SsaCommonUtil.setCfwContext();	
					manager = factory.getResourceProviderManager(CfwContext.getContext());
					
					resourceProvider = manager.getResourceProviderDetail(poolName, poolType);
					Long parentResourceProviderId = resourceProvider.getParentRsrcProvId();
					parentResourceProvider = manager.getResourceProviderDetail(parentResourceProviderId);

					poolDescription = resourceProvider.getSummary().getLocalizedDescription()
							.getLocalizedString();
				}
				catch (CfwException e) {
					// On failure the description stays null and the two providers may stay null.
					// getZoneConstraintValues then returns an array of three nulls.
					m_log.severe("Unable to load the pool details. " + e.getMessage(), e);
				}
				finally{
					SsaCommonUtil.removeCfwContext(isContextSetAlready);
				}
				
				genInfo.setDescription(poolDescription);
				// Associations are resolved on a fresh repository connection from the execution
				// context. This is separate from the statement that is still open.
				Connection repConn = EMExecutionContext.getExecutionContext().getConnection();
				/**
				 * Now get the Self service zone target using the pool inforamtion
				 * using association APIs
				 */

				EntityManager em = EntityManager.instance();
				ManageableEntity me = new ManageableEntity(poolType, poolName);
				// Only the first association of type member_of_composite_app that points to a self
				// service zone is used. If there is none, the parent zone fields stay unset.
				List<AssocInstance> assocs = em.getAssociations(repConn, me, "member_of_composite_app");
				if (assocs != null)
				{
					for (AssocInstance assoc : assocs) {
						if (assoc.getAssocType().equals("member_of_composite_app")) {
							me = assoc.getDestination();
							if (me.getType().equals(SS_ZONE_TT)) {
								genInfo.setParentZoneTargetName(me.getName());
								genInfo.setParentZoneTargetType(SS_ZONE_TT);
								break;
							}
						}
					}
				}

				// Counts are added to the current value rather than assigned, so a type label
				// returned more than once is summed. Rows with a null or empty label, or an
				// unknown label, are ignored.
				while (rs.next()) {
					targetType = rs.getString(1);
					count = rs.getInt(2);
					
					if (targetType != null && !targetType.isEmpty()){
						if ("oracle_cloud_zone".equals(targetType)){
							updatedCount = count + genInfo.getNoOfZones();
							genInfo.setNoOfZones(updatedCount);
						}else if ("oracle_home".equals(targetType)) {
							updatedCount = count + genInfo.getNoOfOracleHomes();
							genInfo.setNoOfOracleHomes(updatedCount);
						} else if ("host".equals(targetType)) {
							updatedCount = count + genInfo.getNoOfHosts();
							genInfo.setNoOfHosts(updatedCount);
						} else if ("oracle_database".equals(targetType)) {
							updatedCount = count + genInfo.getNoOfSIDB();
							genInfo.setNoOfSIDB(updatedCount);
							// Single instance and RAC databases both add to the total database
							// instance count. For example, 3 SIDB plus 2 RAC gives 5.
							genInfo.setNoOfDBInstnaces(count + genInfo.getNoOfDBInstnaces());	
						}else if ("rac_database".equals(targetType)) {
							updatedCount = count + genInfo.getNoOfRAC();
							genInfo.setNoOfRAC(updatedCount);
							genInfo.setNoOfDBInstnaces(count + genInfo.getNoOfDBInstnaces());
						} 
						
					}//if
				}//while
				
				ResultSet databaseRS = null;
				PreparedStatement databaseStmt = null;
				
				try {

					// The role query is closed in its own finally block. The outer finally only
					// closes the general info statement.
					conn = EMExecutionContext.getExecutionContext().getConnection();
					databaseStmt = conn.prepareStatement(DATABASE_ROLE_QUERY);
					// populate the values in prepared statement.					
					databaseStmt.setString(1, parentTargetName);
					databaseStmt.setString(2, parentTargetType);
					databaseStmt.setString(3, parentTargetName);
					databaseStmt.setString(4, parentTargetType);
					
					databaseRS = databaseStmt.executeQuery();
					
					if (databaseRS != null) {

						while (databaseRS.next()) {
							String databaseRole = databaseRS.getString(1); // role info
							count = databaseRS.getInt(2); 					
							// The query maps a 'None' Data Guard status to a single space, so a
							// blank role is counted as primary along with 'Primary'. A null role
							// would throw here and end the method through the outer catch.
							if (PRIMARY_ROLE.equalsIgnoreCase(databaseRole)|| (databaseRole.trim().isEmpty())) {
								genInfo.setNoOfPrimaryDBInstances(count + genInfo.getNoOfPrimaryDBInstances()); // no. of primary DB instances
							} else if (STANDBY_ROLE.equalsIgnoreCase(databaseRole)) {
								// The outer GROUP BY gives one row per role, so the standby count
								// is assigned once, not summed.
								genInfo.setNoOfStandbyDBInstances(count);  // no. of standby DB instances
							}
						}//while
					}//rs
				} finally{
					JDBCUtil.close(databaseStmt, databaseRS);
				}
				
				// Zone constraints are read only when the parent is a cloud zone. Index 0 holds
				// max CPU, 1 holds max memory and 2 holds max database instances.
				if ("oracle_cloud_zone".equals(parentTargetType)) {
			      String[] constraints = getZoneConstraintValues(resourceProvider,parentResourceProvider);
					if (constraints != null) {
						genInfo.setZoneConstraintMaxCpu(constraints[0]);
						genInfo.setZoneConstraintMaxMemory(constraints[1]);
						genInfo.setZoneConstraintMaxDB(constraints[2]);
					}
				} //if	
			} //rs	
		}catch (Exception e) {
			// log the exception and leave the methods
			m_log.severe("Get General Info Error!"
					+ " TargetName='" + parentTargetName + "',TargetType='"
					+ parentTargetType + "'", e);
			return genInfo;
		}finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return genInfo;
	}//getTargetGenInfo
	

	/**
	 * Returns a three element array that is never null. Index 0 is MAX_CPU_UTILIZATION and index 1
	 * is MAX_MEMORY_ALLOCATION, both from the parent provider. Index 2 is MAX_INSTANCES, from the
	 * provider itself. A constraint that is not found leaves its entry null. If either provider is
	 * null, all three entries stay null.
	 */
	public static String[] getZoneConstraintValues(ResourceProvider resourceProvider,ResourceProvider parentResourceProvider) {
		String[] constraints = new String[3];
		if (resourceProvider != null && parentResourceProvider != null) {
			List<PlacementConstraint> constraintList = resourceProvider.getPlacementConstraints();
			if (!SsaCommonUtil.isNullOrEmpty(constraintList)) {
				for (PlacementConstraint constraint : constraintList) {
					String constraintName = constraint.getValueHolder().getValueDescriptor().getName();
					// The constraint value is cast to String. A value held in another type would
					// throw ClassCastException.
					String constraintValue = (String) constraint.getValueHolder().getValue();
					if ("MAX_INSTANCES".equals(constraintName)) {
						constraints[2] = constraintValue;
					}
				}
			}
			List<PlacementConstraint> parentConstraintList = parentResourceProvider.getPlacementConstraints();
			if (!SsaCommonUtil.isNullOrEmpty(parentConstraintList)) {
				for (PlacementConstraint parentConstraint : parentConstraintList) {
					String constraintName = parentConstraint.getValueHolder()
							.getValueDescriptor().getName();
					String constraintValue = (String) parentConstraint.getValueHolder().getValue();
					if ("MAX_CPU_UTILIZATION".equals(constraintName)) {
						constraints[0] = constraintValue;
					}
					if ("MAX_MEMORY_ALLOCATION".equals(constraintName)) {
						constraints[1] = constraintValue;
					}
				}
			}
			
		} // if
		return constraints;
	}


	
	/**
	 * Caters only members of state 'ACTIVE'
	 * @param rootTargetName
	 * @param rootTargetType
     * @param showOnlySsaDb
	 * @return
	 */
	public List<DbaasPoolMemberTargetBean> getActiveOHMemberTargetsList(String rootTargetName, String rootTargetType, boolean showOnlySsaDb)
	{

		// Stays null if the connection or the query fails before the list is created. Callers then
		// get null rather than an empty list.
		List<DbaasPoolMemberTargetBean> allMemberTargets = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			//  Now fetch the members for the given prent target
			stmt = conn.prepareStatement(MEMBERS_LIST_QUERY_CLOUD_MAINT);
			stmt.setString(1, rootTargetName);
			stmt.setString(2, rootTargetType);
			rs = stmt.executeQuery();
			allMemberTargets = new ArrayList<DbaasPoolMemberTargetBean>();
			while (rs.next())
			{
				// MEMBER_STATUS is never null because the query defaults a missing status row to
				// 'ACTIVE'. The comparison ignores case.
				if(rs.getString("MEMBER_STATUS").equalsIgnoreCase("ACTIVE")) //Get only Active oracle homes
				{
					addMember(rs, allMemberTargets, showOnlySsaDb);
				}
			}
			// Closing twice is expected. The finally block closes the same statement and result
			// set again.
			JDBCUtil.close(stmt, rs);
		}
		catch (Exception e) 
		{
			// log the exception and leave the methods
			m_log.severe("An exception occurred while getting member targets "
					+ "in the Members region for dpadmin-targetMembers", e);
			return allMemberTargets;
		}
		finally 
		{
			JDBCUtil.close(stmt, rs);
		}
		return allMemberTargets;
	}
	
	/**
	 * Caters members of every member state
	 * @param rootTargetName
	 * @param rootTargetType
     * @param showOnlySsaDb
	 * @return
	 */
	public List<DbaasPoolMemberTargetBean> getAllMemberTargetsList(String rootTargetName,
			String rootTargetType, boolean showOnlySsaDb)
	{
		/**
		 Get information about the members of the given target:
		 oracle homes first, then databases, then RACs, each fetched by its own query.
		 */

		List<DbaasPoolMemberTargetBean> allMemberTargets = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			// Oracle homes are fetched first, then single instance databases, then RAC databases.
			// The list keeps this order.
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			//  Now fetch the members for the given prent target
			stmt = conn.prepareStatement(MEMBERS_LIST_QUERY1);
			stmt.setString(1, rootTargetName);
			stmt.setString(2, rootTargetType);
			rs = stmt.executeQuery();
			allMemberTargets = new ArrayList<DbaasPoolMemberTargetBean>();
			while (rs.next())
			{
				addMember(rs, allMemberTargets, showOnlySsaDb);
			}
			// Each statement is closed before the variables are reused, so only the last statement
			// is left for the finally block to close.
			JDBCUtil.close(stmt, rs);

			// Fetch the databases of the pool
			stmt = conn.prepareStatement(MEMBERS_LIST_QUERY2);
			stmt.setString(1, rootTargetName);
			stmt.setString(2, rootTargetType);
			rs = stmt.executeQuery();
			while (rs.next())
			{
				addMember(rs, allMemberTargets, showOnlySsaDb);
			}
			JDBCUtil.close(stmt, rs);

			// Fetch the RACs of the pool
			stmt = conn.prepareStatement(MEMBERS_LIST_QUERY3);
			stmt.setString(1, rootTargetName);
			stmt.setString(2, rootTargetType);
			rs = stmt.executeQuery();
			while (rs.next())
			{
				addMember(rs, allMemberTargets, showOnlySsaDb);
			}
		}
		catch (Exception e)
		{
			// log the exception and leave the methods
			m_log.severe("An exception occurred while getting member targets "
					+ "in the Members region for dpadmin-targetMembers", e);
			// If a later query fails, the members gathered so far are returned.
			return allMemberTargets;
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}

		// return the list of target members
		return allMemberTargets;

	}



	/**
	 * Returns the Data Guard standby databases of the pool that also have a standby_database
	 * request property naming them. The member list is loaded with showOnlySsaDb false, so SSA
	 * filtering does not hide candidates.
	 */
	public List<DbaasPoolMemberTargetBean> getStandByMembers(String rootTargetName,
			String rootTargetType)
	{
		List<DbaasPoolMemberTargetBean> allMemberTargets = null;
		List<DbaasPoolMemberTargetBean> standbyTargets = null;
		PreparedStatement stmt1 = null;
		ResultSet rs1 = null;
		try
		{
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();

			// The role on each bean comes from the DataGuardStatus property that addMember reads.
			// A bean whose role lookup failed has a null role and is skipped.
			allMemberTargets = getAllMemberTargetsList(rootTargetName, rootTargetType, false);
			
			standbyTargets = new ArrayList<DbaasPoolMemberTargetBean> ();
			
			for(DbaasPoolMemberTargetBean target : allMemberTargets){
				
				if((target.getTargetType().equals("oracle_database") || target.getTargetType().equals("rac_database")) 
						&& (target.getRole() != null && target.getRole().contains("Standby"))){
					
					int count = 0;
					String targetName = target.getTargetName();
					
					
					
					try
					{
						// One count query is run per standby candidate. The statement is closed
						// right after each use.
						stmt1 = conn.prepareStatement(MEMBERS_LIST_QUERY_STANDBY);
						stmt1.setString(1, "standby_database");
						stmt1.setString(2, targetName);
							rs1 = stmt1.executeQuery();
							while (rs1.next()) {
								count = rs1.getInt(1);
							}
						} finally {
							JDBCUtil.close(stmt1, rs1);
						}
					
					// The database counts as a standby only if at least one request property has
					// this name as its value.
					if (count > 0) {
						standbyTargets.add(target);
					}
				}
			}

		} catch(Exception e){
			// log the exception and leave the methods
			m_log.severe("An exception occurred while getting member targets "
					+ "in the Members region for dpadmin-targetMembers", e);
			return standbyTargets;
			}finally {
			JDBCUtil.close(stmt1, rs1);
		}
		
		return standbyTargets;
		}

	/**
	 * Reads the whole result set. Only rows with IS_SSA_DB false or null are checked. For each, a
	 * standby_database request property that names the target decides whether a bean is built. The
	 * beans are always flagged as SSA databases, and only an oracle home parent is filled in.
	 */
	private List<DbaasPoolMemberTargetBean> addStandByMember(ResultSet rs) throws SQLException{
		
		PreparedStatement stmt1 = null;
		ResultSet rs1 = null;
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		List<DbaasPoolMemberTargetBean> beans = new ArrayList<DbaasPoolMemberTargetBean> ();
		while (rs.next()) {
			// IS_SSA_DB is read with getBoolean, so a null value reads as false.
			boolean isSsaZone = rs.getBoolean("is_ssa_db");
			if (isSsaZone == false) {
				
				int count = 0;
				String targetName = rs.getString("target_name");
				try{
				stmt1 = conn.prepareStatement(MEMBERS_LIST_QUERY_STANDBY);
				stmt1.setString(1, "standby_database");
				stmt1.setString(2, targetName);
				rs1 = stmt1.executeQuery();
				while (rs1.next()) {
					count = rs1.getInt(1);
				}
				}finally{
					JDBCUtil.close(stmt1, rs1);
				}
				if(count > 0){
					String targetType = rs.getString("target_type");
					String targetGuid = rs.getString("target_guid");
					String ohTargetGuid = rs.getString("poh_target_guid");
					String parentHostName = rs.getString("host_target_name");
					String parentHostType = rs.getString("host_target_type");
					String targetStatus = rs.getString("status");
					String parentHostStatus = rs.getString("host_status");
					String owner = rs.getString("owner");
					String loc = rs.getString("location");

					String parentTargetName = null;
					String parentTargetType = null;
					String parentTargetGuid = null;
					if (ohTargetGuid != null) {
						parentTargetName = rs.getString("poh_target_name");
						parentTargetType = rs.getString("poh_target_type");
						parentTargetGuid = rs.getString("poh_target_guid");
					}

					DbaasPoolMemberTargetBean bean = new DbaasPoolMemberTargetBean(
							targetName, targetType, targetGuid, parentTargetName,
							parentTargetType, parentTargetGuid, parentHostName,
							parentHostType, parentHostStatus, targetStatus, true,
							owner);
					bean.setLocation(loc);
					beans.add(bean);
				}
			}
			}
		
		return beans;
		
	}
	
	/**
	 * Builds one bean from the current row and appends it. The row must carry the columns named
	 * below.
	 */
	private void addMember(ResultSet rs, List<DbaasPoolMemberTargetBean> allMemberTargets,
                              boolean showOnlySsaDb) throws SQLException
	{
		String targetName = rs.getString("target_name");
		String targetType = rs.getString("target_type");
		String targetGuid = rs.getString("target_guid");
		String ohTargetGuid = rs.getString("poh_target_guid");
		String zoneTargetGuid = rs.getString("pzone_target_guid");
		String parentHostName = rs.getString("host_target_name");
		String parentHostType = rs.getString("host_target_type");
		String targetStatus = rs.getString("status");
		String parentHostStatus = rs.getString("host_status");
		// Oracle home rows have a null IS_SSA_DB, which getBoolean reads as false.
		boolean isSsaZone = rs.getBoolean("is_ssa_db");
		String owner = rs.getString("owner");
		String loc = rs.getString("location");
		String parentTargetName = null;
		String parentTargetType = null;
		String parentTargetGuid = null;
		String memberStatus = "";

		// Only the oracle home queries select MEMBER_STATUS. Reading it for database rows would
		// throw because that column is absent. For those rows the status stays an empty string.
		if("oracle_home".equals(targetType))
		{
			memberStatus = rs.getString("member_status");
		}	
		/* Fetch all the details and create a target */
		if (ohTargetGuid != null)
		{
			parentTargetName = rs.getString("poh_target_name");
			parentTargetType = rs.getString("poh_target_type");
			parentTargetGuid = rs.getString("poh_target_guid");
		} else if (zoneTargetGuid != null)
		{
			parentTargetName = rs.getString("pzone_target_name");
			parentTargetType = rs.getString("pzone_target_type");
			parentTargetGuid = rs.getString("pzone_target_guid");
		}

		// Filter targets based on showing only SSA targets for only
		// database and rac database targets
		if (("oracle_database".equals(targetType) || "rac_database".equals(targetType)) && showOnlySsaDb)
		{
			if (isSsaZone == false)
				 return ;
		}



		DbaasPoolMemberTargetBean bean = new DbaasPoolMemberTargetBean(targetName,
				targetType, targetGuid, parentTargetName, parentTargetType, parentTargetGuid,
				parentHostName, parentHostType, parentHostStatus, targetStatus, isSsaZone, owner,memberStatus);
		bean.setLocation(loc);

		try{
			TargetManager tMgr = TargetManager.getInstance();
			TargetInstance tgtInstance = tMgr.getTargetInstance(targetName, targetType);
			String role = tgtInstance.getProperty("DataGuardStatus");
			// A blank or 'None' Data Guard status is shown as primary. This matches how
			// DATABASE_ROLE_QUERY counts it.
			if(role != null && (role.trim().isEmpty() || "None".equalsIgnoreCase(role))){
				role = PRIMARY_ROLE;
			}
			bean.setRole(role);
		}catch(TargetException e){
			// A failed target lookup leaves the role null, but the member is still added.
			m_log.severe("An exception occurred while getting member targets " + "in the Members region for dpadmin-targetMembers", e);
		}
		allMemberTargets.add(bean);
	}

	/**
	 @param installLocation This will be the install location of the oracle home in a patched target
	 @param hostList
	 @return List of all oracle homes with install location provided as argument
	 */
	public List<String> getOracleHomeTargets(String installLocation, List<String> hostList){

		// The result is never null. On any failure it holds the names read so far, which may be
		// none.
		List<String> allOracleHomeTargets = new ArrayList<String>();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			
			
			  /* Create array descriptor */
			   ArrayDescriptor arrayDescriptor =ArrayDescriptor.createDescriptor(SMP_EMD_STRING_ARRAY, conn);

			   /* Create arrays */
			   Array hostListArray =  new ARRAY(arrayDescriptor, conn,  hostList.toArray());
			
			   
			stmt = conn.prepareStatement(ORACLE_HOME_TARGETS);
			stmt.setString(1, installLocation);
			// The array is bound as a table collection, so the IN clause matches any host in the
			// list with a single bind.
			stmt.setArray(2, hostListArray);

			rs = stmt.executeQuery();
			while (rs.next())
			{
				String oracleHome = rs.getString(1);
				allOracleHomeTargets.add(oracleHome);

			}
		}
		catch (Exception e)
		{
			// log the exception and leave the methods
			m_log.severe("An exception occurred while fetching Oracle Homes", new Object[]{e.getMessage()});
			return allOracleHomeTargets;
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		return allOracleHomeTargets;
	}



}
