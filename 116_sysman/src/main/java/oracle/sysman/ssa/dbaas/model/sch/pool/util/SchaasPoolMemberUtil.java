/*
 * Reads resource-pool membership from the database and from a pool's placement settings, for
 * schema-service pools. Pool constraints are read into a fixed five-slot array, and three per-pool
 * counts come back as a three-slot array. Database members and their services are turned into
 * member beans, with each bean's parent chosen from the row. Every method is static and holds no
 * state; each query method takes a caller-owned connection and closes only its own statement and
 * result set.
 */
package oracle.sysman.ssa.dbaas.model.sch.pool.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.sch.pool.beans.SchaasPoolMemberBean;

public class SchaasPoolMemberUtil
{
	/**
	 * Three UNION ALL branches each return a label and a count: associations for the pool from
	 * schaas_pool_db_assoc, distinct host GUIDs in that same table, and rows in
	 * schaas_svc_db_host_assoc. Each label is bound as a parameter so the caller can route each
	 * count by name rather than by row position.
	 */
	private static final String GENERAL_INFO_QUERY = "select ? , count(*) from schaas_pool_db_assoc "
    + " where pool_target_name = ? and "
    + " pool_target_type = ? "
    + "  union all "
    + " select ? "
    + " , count(distinct(host_guid)) from schaas_pool_db_assoc "
    + " where pool_target_name = ? "
    + " and "
    + " pool_target_type = ? "
    + "  union all "
    + "select ? , count(*) from schaas_svc_db_host_assoc "
    + " where pool_target_name = ? "
    + " and "
    + "pool_target_type = ? "; 
	
	/**
	 * Sequence 1 rows are pool-level members with null database columns and a null SSA flag.
	 * Sequence 2 rows are services outer-joined to gp_cfw_svc_instances, where decode yields 1
	 * when a matching oracle_dbsvc instance exists and 0 otherwise. Ordering by TARGET_SEQUENCE
	 * puts all sequence 1 rows before the services.
	 */
	private static final String GET_TARGET_MEMBERS_QUERY = "select * from ( " +
	        "select 1 as TARGET_SEQUENCE, " +
	        "TARGET_GUID, TARGET_NAME, TARGET_TYPE, null as DB_TARGET_GUID, null as DB_TARGET_NAME, null as DB_TARGET_TYPE, POOL_TARGET_GUID, " +
	        "POOL_TARGET_NAME, POOL_TARGET_TYPE, HOST_GUID as HOST_TARGET_GUID, " +
	        "HOST_NAME as HOST_TARGET_NAME, HOST_TYPE as HOST_TARGET_TYPE, TARGET_STATUS as STATUS, HOST_STATUS, null as IS_SSA_SVC, OWNER from SCHAAS_POOL_DB_ASSOC " +
	        "where POOL_TARGET_NAME = ? " +
	        " and " +
	        "POOL_TARGET_TYPE = ? " +
	        "union all " +
	        " select 2 as TARGET_SEQUENCE, " +
	            "TARGET_GUID, TARGET_NAME, TARGET_TYPE, DB_TARGET_GUID, DB_TARGET_NAME, DB_TARGET_TYPE, POOL_TARGET_GUID, POOL_TARGET_NAME, POOL_TARGET_TYPE, " +
	            "HOST_TARGET_GUID, HOST_TARGET_NAME, HOST_TARGET_TYPE, TARGET_STATUS as STATUS, HOST_STATUS, decode(req.INSTANCE_GUID, null, 0, 1), da.OWNER from SCHAAS_SVC_DB_HOST_ASSOC da, gp_cfw_svc_instances req " +
	                "where req.INSTANCE_GUID(+) = da.TARGET_GUID " +
	                "and req.INSTANCE_TYPE(+) = 'oracle_dbsvc' " +
	            " and " +
	            "POOL_TARGET_NAME = ? " +
	            "and " +
	            "POOL_TARGET_TYPE = ? " +
	            " ) order by TARGET_SEQUENCE";
	
	
	/**
	 * Maps each placement constraint to a slot by name: 0 maximum services, 1 workload use, 2
	 * maximum memory, 3 maximum CPU, 4 CPU enforcement. The PDB-prefixed name and the plain name
	 * fill the same slot.
	 */
	public static String[] getPoolConstraintValues(ResourceProvider instanceProvider) 
	{
	    // Slots with no matching constraint stay null. If two constraints map to one slot, the
	    // later one in the list wins.
	    String arrConstraint[] = new String[5];
	    List<PlacementConstraint> constraints = instanceProvider.getPlacementConstraints();
        if (!SsaCommonUtil.isNullOrEmpty(constraints)) 
        {
            for (PlacementConstraint constraint : constraints) 
            {
                String strConstraintName = constraint.getValueHolder().getValueDescriptor().getName();
                String strConstraintValue = (String)constraint.getValueHolder().getValue();
                
                if (("MAX_PDB_SERVICES".equals(strConstraintName)) || ("MAX_SERVICES".equals(strConstraintName))) {
                    arrConstraint[0] = strConstraintValue;
                }
                else if (("PDBS_USE_WORKLOAD".equals(strConstraintName)) || ("USE_WORKLOAD".equals(strConstraintName) )) {
                    arrConstraint[1] = strConstraintValue;
                }
                else if (("MAX_MEMORY_USAGE_BY_PDBS".equals(strConstraintName)) || ("MAX_MEMORY_USAGE".equals(strConstraintName) )) {
                    arrConstraint[2] = strConstraintValue;
                }
                else if (("MAX_CPU_USAGE_BY_PDBS".equals(strConstraintName)) || ("MAX_CPU_USAGE".equals(strConstraintName) )) {
                    arrConstraint[3] = strConstraintValue;
                }
                else if (("PDBS_ENFORCE_CPU".equals(strConstraintName)) || ("ENFORCE_CPU".equals(strConstraintName) )) {
                    arrConstraint[4] = strConstraintValue;
                }                
            }
        }
        return arrConstraint;
	}
	
	

	/**
	 * Returns counts as [databases, distinct hosts, services], read from GENERAL_INFO_QUERY.
	 */
	public static int[] getGeneralInfo(Connection conn, String parentTargetName, String parentTargetType) throws SQLException
	{
		int arrInstanceProvider[] = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		
		try {
				stmt = conn.prepareStatement(GENERAL_INFO_QUERY);
				// Parameters 1, 4 and 7 are the labels echoed back in column 1; the loop below
				// matches on these same strings.
				stmt.setString(1, "oracle_database");
				stmt.setString(2, parentTargetName);
				stmt.setString(3, parentTargetType);
				
				stmt.setString(4, "host");
	            stmt.setString(5, parentTargetName);
	            stmt.setString(6, parentTargetType);
	            
	            stmt.setString(7, "oracle_dbsvc");
                stmt.setString(8, parentTargetName);
                stmt.setString(9, parentTargetType);
			
                rs = stmt.executeQuery();                
				if( rs != null )
				{
				    // A slot stays 0 when no row carries its label.
				    arrInstanceProvider = new int[3];
					while (rs.next()==true)
					{
						String strTargetType = rs.getString(1);
						int targetCount = rs.getInt(2);
						// Rows with an empty label are skipped, so they cannot land in any slot.
						if ( SsaCommonUtil.isNullOrEmpty(strTargetType) )
						{
							continue;
						}
						if ("oracle_database".equals(strTargetType))
						{
							arrInstanceProvider[0] = targetCount;
						}
						else if ("host".equals(strTargetType))
						{
							arrInstanceProvider[1] = targetCount;
						}
						else if ("oracle_dbsvc".equals(strTargetType))
                        {
                            arrInstanceProvider[2] = targetCount;
                        }
					}
				}
			} 
			finally 
			{
				// Only the statement and result set are closed here; the connection stays open for
				// the caller.
				JDBCUtil.close(stmt, rs);
			} 
		return arrInstanceProvider;
	}	
	
	/***
	 * Returns a list of all target members.
	 * If 'showOnlySsaSvc' is true then we fetch only SSA services.
	 */
	public static List<SchaasPoolMemberBean> getAllTargetMembers(String poolTargetName, String poolTargetType,
			Connection conn,
			boolean showOnlySsaSvc) throws SQLException 
	{
	  // Stays null only if the result set is null; an empty result gives an empty list.
	  List<SchaasPoolMemberBean> allMemberTargets = null;
	    ResultSet rs = null;
	    PreparedStatement stmt = null;
	    
	    try {
			stmt = conn.prepareStatement(GET_TARGET_MEMBERS_QUERY);
			stmt.setString(1, poolTargetName);
			stmt.setString(2, poolTargetType);
			stmt.setString(3, poolTargetName);
            stmt.setString(4, poolTargetType);
			
			rs = stmt.executeQuery();
			if (rs != null) 
			{
				allMemberTargets = new ArrayList<SchaasPoolMemberBean>();
				while (rs.next() == true) 
				{
					String targetName = rs.getString("target_name");
					String targetType = rs.getString("target_type");
					String targetGuid = rs.getString("target_guid");
					String dbTargetGuid = rs.getString("db_target_guid");
					
					String poolTargetGuid = rs.getString("pool_target_guid");
					String parentHostName = rs.getString("host_target_name");
					String parentHostType = rs.getString("host_target_type");
					String targetStatus = rs.getString("status");
					String parentHostStatus = rs.getString("host_status");
					// Pool-level rows select a SQL NULL here, and JDBC getBoolean reads NULL as
					// false. So only a service with a matching instance row gets true.
					boolean isSsaSvc = rs.getBoolean("is_ssa_svc");
					String owner = rs.getString("owner");
					
					// If neither a database GUID nor a pool GUID is present, all three parent
					// fields stay null.
					String parentTargetName = null, parentTargetType = null;
					String parentTargetGuid = null;
					
					// if DB target is present then it is the parent
					if (! SsaCommonUtil.isNullOrEmpty(dbTargetGuid))
					{
						parentTargetName = rs.getString("db_target_name");
						parentTargetType = rs.getString("db_target_type");
						parentTargetGuid = rs.getString("db_target_guid");
					}
					else if (! SsaCommonUtil.isNullOrEmpty(poolTargetGuid))
					{
						// The pool is the fallback parent, so database members from sequence 1
						// rows hang directly under the pool.
						parentTargetName = rs.getString("pool_target_name");
						parentTargetType = rs.getString("pool_target_type");
						parentTargetGuid = rs.getString("pool_target_guid");
					}	
					
					// For a service, if we want to show only SSA services then we need to check
					// if target is an SSA service(can be determined by presence in gp_cfw_svc_instances)
					// otherwise we write it into the list.
					
					// Further, if we are showing only SSA services then 
					// services created earlier on top of database instance is also fetchced
					// but it will have isSsaSvc as false
					// and we don't want to show them
					if ("oracle_dbsvc".equals(targetType) && showOnlySsaSvc)
					{
						// Only oracle_dbsvc rows are filtered. Database rows are always kept, even
						// when only SSA services are requested.
						if (!isSsaSvc)
						{
							continue;
						}	
					}
					SchaasPoolMemberBean member = new SchaasPoolMemberBean(targetName, targetType, targetGuid, 
														parentTargetName, parentTargetType, parentTargetGuid, 
														parentHostName, parentHostType, parentHostStatus, targetStatus,
														isSsaSvc, owner);
					allMemberTargets.add(member);
				}
			}
		} 
		finally 
		{
			JDBCUtil.close(stmt, rs);
		} 
	        
	    return allMemberTargets;
	}
}
