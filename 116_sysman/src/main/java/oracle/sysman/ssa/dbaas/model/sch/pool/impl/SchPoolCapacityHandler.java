/*
 * Computes per-database capacity usage for a schema pool from repository queries and exposes it
 * both as a member list and as ResourceProviderUsageData. computePoolCapacity must run first: it
 * records the pool name, resolves its zone, reads the pool constraints into fields, then runs the
 * fetches chosen by the metric given at construction. Every fetch merges into one map keyed by
 * database target name, creating a PoolMemberUsageInfo with zero usage and the current constraint
 * values the first time a database appears. getCapacityData and getMemberUsage only return what
 * the last computePoolCapacity built, and null before it has run.
 */
package oracle.sysman.ssa.dbaas.model.sch.pool.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.EntityResourceUsageData;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceProviderUsageData;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.ResourceUsageInfo;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.pool.api.SsaDbaasPoolCapacityHandler;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.PoolMemberUsageInfo;

/**
 * Class providing methods to return the capacity metrics. Also used by backing beans to convey member capacity info.
 */
public class SchPoolCapacityHandler implements SsaDbaasPoolCapacityHandler
{
	/**
	 * Filled by initialize from the shared member map; null until computePoolCapacity has run.
	 */
	private List<PoolMemberUsageInfo> members = null;

	/**
	 * Wraps the same member map, so its entries are the very objects held in members.
	 */
	private ResourceProviderUsageData poolResourceUsage=null;

	private String poolTargetName = null;

	private String poolTargetType = SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.
		getTargetType();
	private String parentZone = null;

	/**
	 * Chosen at construction; decides which fetch methods initialize runs.
	 */
	private ResourceUsageInfo.METRIC currMetric = null;

	/**
	 * Owned by the caller: the handler closes only its own statements and result sets, never this
	 * connection.
	 */
	private Connection conn = null;

	/**
	 * Set from the TARGET_TYPE constraint row and stamped on each member created afterward; stays
	 * null if the pool has no such row.
	 */
	private String memberTargetType = null;

	/**
	 * Stays 0 when the pool has no MAX_CPU_USAGE row; becomes 100 when the row exists with an
	 * empty value.
	 */
	private double cpuConstraint = 0;

	/**
	 * Stays 0 when the pool has no MAX_MEMORY_USAGE row; becomes 100 when the row exists with an
	 * empty value.
	 */
	private double memConstraint = 0;

	/**
	 * Not changed anywhere in this class, so every member gets 100 as its storage limit.
	 */
	private double stConstraint = 100;

	/**
	 * Stays 0 without a MAX_SERVICES row, and becomes 115 when that row's value is empty.
	 */
	private int instanceConstraint = 0;

	/**
	 * Per database: attribute_value times 100 divided by the database's CPU_COUNT, or by the
	 * host's INSTANCE_COUNT when the outer join finds no CPU_COUNT, rounded to two places; a
	 * missing usage row counts as 0. Example: value 2 over CPU_COUNT 8 gives 25.
	 */
	private final static String SCH_POOL_CPU_PERF_QUERY =
		"    SELECT" +
		"      dbtgt.target_name db_target_name," +
		"      (" +
		"        CASE" +
		"          WHEN cpu.CPU_COUNT IS NULL THEN round(Nvl(rsc.attribute_value,0) * 100 / hw.INSTANCE_COUNT, 2)" +
		"          ELSE round(Nvl(rsc.attribute_value,0) * 100 / cpu.CPU_COUNT, 2)" +
		"        END " +
		"      )   cpu_usage" +
		"    FROM" +
		"      mgmt$target schpool, " +
		"      mgmt$target dbtgt," +
		"      gc_assoc_instances assoc," +
		"      MGMT$HW_CPU_DETAILS hw," +
		"      MGMT$DB_CPU_USAGE cpu," +
		"      SSA_DBAAS$SCHSVC_RSC_USE rsc" +
		"    WHERE" +
		"      schpool.target_type = 'schaas_pool'" +
		"      AND schpool.target_name = ?" +
		"      AND schpool.target_guid = assoc.source_me_guid" +
		"      AND dbtgt.target_guid = assoc.dest_me_guid" +
		"      AND assoc.assoc_type = 'app_composite_contains'" +
		"      AND hw.TARGET_TYPE = 'host'" +
		"      AND dbtgt.host_name = hw.TARGET_NAME" +
		"      AND dbtgt.target_guid = cpu.target_guid(+)" +
		"      AND 'CPU' = rsc.attribute_name(+)" +
		"      AND dbtgt.target_name = rsc.db_target_name(+)";

	/**
	 * Per database: attribute_value times 102400 divided by the maximum SGA size, rounded to two
	 * places, with a missing usage row counted as 0; value 2 and sgasize 2048 give 100. Databases
	 * without that SGA row are dropped by the inner join.
	 */
	private final static String SCH_POOL_MEM_PERF_QUERY =
		"    SELECT" +
		"      dbtgt.target_name db_target_name," +
		"      round(Nvl(rsc.attribute_value,0) * 102400 / sga.sgasize, 2) mem_usage" +
		"    FROM" +
		"      mgmt$target schpool, " +
		"      mgmt$target dbtgt," +
		"      gc_assoc_instances assoc," +
		"      MGMT$DB_SGA sga," +
		"      SSA_DBAAS$SCHSVC_RSC_USE rsc" +
		"    WHERE" +
		"      schpool.target_type = 'schaas_pool'" +
		"      AND schpool.target_name = ?" +
		"      AND schpool.target_guid = assoc.source_me_guid" +
		"      AND dbtgt.target_guid = assoc.dest_me_guid" +
		"      AND assoc.assoc_type = 'app_composite_contains'" +
		"      AND dbtgt.target_guid = sga.target_guid" +
		"      AND sga.SGANAME = 'Maximum SGA (MB)'" +
		"      AND 'Memory' = rsc.attribute_name(+)" +
		"      AND dbtgt.target_name = rsc.db_target_name(+)";

	/**
	 * The ordering keeps each database's rows together and in a fixed attr_name order, which
	 * fetchStorageUsage relies on to read them in pairs.
	 */
	private final static String SCH_POOL_STORAGE_USED_QUERY =
		"select db_target_name, attr_name, db_size from ssa_dbaas$schpool_db_size where pool_name = ? order by db_target_name, attr_name, db_size";

	private final static String SCH_POOL_DBSVC_COUNT_QUERY =
		"select db_target_name, db_svc_count from ssa_dbaas$schpool_inst_count where pool_name = ?";

	/**
	 * Finds the pool target by name, joins its constraint values through the pool's GUID, and
	 * keeps only the four constraint names that fetchPoolConstraints handles.
	 */
	private final static String SCH_POOL_CONSTRAINTS_QUERY =
		"  SELECT req_const.constraint_name,  " +
		"  const.constraint_value FROM mgmt$target t1,  " +
		"  SSA_ZONE_CONSTRAINT_VALUES const,  " +
		"  ssa_request_constraints req_const WHERE " +
		"  t1.target_name = ? AND t1.target_type = 'schaas_pool' " +
		"  AND t1.target_guid = const.zone_guid " + 
		"  AND req_const.constraint_name in ('TARGET_TYPE','MAX_CPU_USAGE','MAX_MEMORY_USAGE','MAX_SERVICES') " + 
        "  AND const.constraint_id = req_const.constraint_id";

	public SchPoolCapacityHandler(ResourceUsageInfo.METRIC metric, Connection conn)
	{
		this.currMetric = metric;
		this.conn = conn;
	}

	@Override
	public void computePoolCapacity(String poolName, Locale locale)
		throws SQLException
	{
		// Must be set before the queries run, since every one of them binds poolTargetName.
		this.poolTargetName = poolName;
		this.parentZone = SsaCommonUtil.getZoneForPool(poolTargetName,
																									 poolTargetType);
		// Constraints are read before initialize because each PoolMemberUsageInfo copies the
		// constraint fields and memberTargetType when it is created.
		fetchPoolConstraints();
		initialize(locale);
	}

	@Override
	public ResourceProviderUsageData getCapacityData(String pool,
		Locale locale)
	{
		// Both parameters are ignored; this returns whatever the last computePoolCapacity built.
		return this.poolResourceUsage;
	}


	@Override
	/**
	 * Get pool member usage info.
	 */
	public List<PoolMemberUsageInfo> getMemberUsage()
	{

		return this.members;
	}

	/**
	 * Fetch the constraints set for the pool.
	 * @throws SQLException
	 */
	private void fetchPoolConstraints()
		throws SQLException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(SCH_POOL_CONSTRAINTS_QUERY);
			ps.setString(1, this.poolTargetName);
			rs = ps.executeQuery();
			if (rs != null) {
				String name = null, val = null;
				while (rs.next()) {
					name = rs.getString(1);
					val = rs.getString(2);
					// A later row with the same name overwrites the earlier value; a non-numeric
					// value makes the parse throw NumberFormatException, which propagates out of
					// computePoolCapacity.
					if (name.equals("MAX_CPU_USAGE")) {
						cpuConstraint=SsaCommonUtil.isNullOrEmpty(val) ? 100 : Double.parseDouble(val); 
					} else if (name.equals("MAX_MEMORY_USAGE")) {
						memConstraint=SsaCommonUtil.isNullOrEmpty(val) ? 100 : Double.parseDouble(val); 
					} else if (name.equals("MAX_SERVICES")) {
						instanceConstraint=SsaCommonUtil.isNullOrEmpty(val) ? 115 : Integer.parseInt(val); 
					} else if (name.equals("TARGET_TYPE")) {
						this.memberTargetType=val;
					}
				}
			}
		}
		finally {
			JDBCUtil.close(ps, rs);
		}

	}

	/**
	 * Do initial setup.
	 * @throws SQLException
	 */
	private void initialize(Locale locale)
		throws SQLException
	{
		Map<String, EntityResourceUsageData> memberMap =
			new HashMap<String, EntityResourceUsageData>();

		// ALL runs all four fetches on the same map, so each member ends up with every usage value
		// its rows supplied and 0 for the rest.
		switch(currMetric) {
		case MEMORY:
			fetchMemUsage(memberMap, locale);
			break;

		case CPU:
			fetchCpuUsage(memberMap, locale);
			break;

		case STORAGE:
			fetchStorageUsage(memberMap, locale);
			break;

		case INSTANCES:
			fetchInstanceCount(memberMap, locale);
			break;

		case ALL:
			fetchMemUsage(memberMap, locale);
			fetchCpuUsage(memberMap, locale);
			fetchStorageUsage(memberMap, locale);
			fetchInstanceCount(memberMap, locale);
			break;
		}

		// Every map value is a PoolMemberUsageInfo, which the cast relies on; the list order
		// follows HashMap iteration and is therefore unspecified.
		this.members =
				 new ArrayList<PoolMemberUsageInfo>(memberMap.keySet().size());
        for (String member : memberMap.keySet()) {
            members.add((PoolMemberUsageInfo) memberMap.get(member));
        }

		this.poolResourceUsage = new ResourceProviderUsageData(poolTargetName, poolTargetType);
		this.poolResourceUsage.setResourceProviderUsageMap(memberMap);
		
	}

	private void fetchCpuUsage(Map<String, EntityResourceUsageData> memberMap, Locale locale)
		throws SQLException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(SCH_POOL_CPU_PERF_QUERY);
			ps.setString(1, poolTargetName);
			rs = ps.executeQuery();
			if (rs != null) {
				String member = null;
				double cpu = 0.0;
				while (rs.next()) {
					member = rs.getString(1);
					// The first sighting of a database creates its entry with zero usage; later
					// rows and later fetches reuse that entry.
					if (memberMap.get(member) == null) {
						EntityResourceUsageData info =
							new PoolMemberUsageInfo(member,
																			memberTargetType,
																			0.0,
																			0.0,
																			0.0,
																			0,
																			memConstraint,
																			cpuConstraint,
																			stConstraint,
																			instanceConstraint, locale);
						memberMap.put(member, info);
					}
					// If the joins return several rows for one database, the last one read sets
					// the value.
					cpu = rs.getDouble(2);
					((PoolMemberUsageInfo) memberMap.get(member)).
						setCpuUsage(cpu);
				}
			}
		}
		finally {
			JDBCUtil.close(ps, rs);
		}
	}

	private void fetchMemUsage(Map<String, EntityResourceUsageData> memberMap, Locale locale)
		throws SQLException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(SCH_POOL_MEM_PERF_QUERY);
			ps.setString(1, poolTargetName);
			rs = ps.executeQuery();
			if (rs != null) {
				String member = null;
				double mem = 0.0;
				while (rs.next()) {
					member = rs.getString(1);
					// A SQL NULL reads as 0.0 through getDouble.
					mem = rs.getDouble(2);
					if (memberMap.get(member) == null) {
						EntityResourceUsageData info =
							new PoolMemberUsageInfo(member,
																			memberTargetType,
																			0.0,
																			0.0,
																			0.0,
																			0,
																			memConstraint,
																			cpuConstraint,
																			stConstraint,
																			instanceConstraint, locale);
						memberMap.put(member, info);
					}
					((PoolMemberUsageInfo) memberMap.get(member)).
						setMemUsage(mem);
				}
			}
		}
		finally {
			JDBCUtil.close(ps, rs);
		}
	}

	private void fetchStorageUsage(Map<String, EntityResourceUsageData> memberMap, Locale locale)
		throws SQLException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(SCH_POOL_STORAGE_USED_QUERY);
			ps.setString(1, poolTargetName);
			rs = ps.executeQuery();
			if (rs != null) {
				String member = null;
				double storage = 0.0, allocated, used;
				while (rs.next()) {
					member = rs.getString(1);
					if (memberMap.get(member) == null) {
						EntityResourceUsageData info =
							new PoolMemberUsageInfo(member,
																			memberTargetType,
																			0.0,
																			0.0,
																			0.0,
																			0,
																			memConstraint,
																			cpuConstraint,
																			stConstraint,
																			instanceConstraint, locale);
						memberMap.put(member, info);
					}
					// Within each pair the first row in attr_name order is taken as allocated and
					// the second as used, so the loop advances the cursor twice per database.
					allocated = rs.getDouble(3);
					rs.next(); // There are two rows for a member for each attr name.
					used = rs.getDouble(3);
					// Percentage with two decimals: used 37 over allocated 120 gives 3083.33,
					// rounded to 3083, then divided to 30.83.
					storage =
							Math.round((used * 10000 / allocated)) / 100.0;
					((PoolMemberUsageInfo) memberMap.get(member)).
						setStorageUsage(storage);
				}
			}
		}
		finally {
			JDBCUtil.close(ps, rs);
		}
	}

	private void fetchInstanceCount(Map<String, EntityResourceUsageData> memberMap, Locale locale)
		throws SQLException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(SCH_POOL_DBSVC_COUNT_QUERY);
			ps.setString(1, poolTargetName);
			rs = ps.executeQuery();
			if (rs != null) {
				String member = null;
				int count;
				while (rs.next()) {
					member = rs.getString(1);
					// A SQL NULL count reads as 0 through getInt.
					count = rs.getInt(2);
					if (memberMap.get(member) == null) {
						EntityResourceUsageData info =
							new PoolMemberUsageInfo(member,
																			memberTargetType,
																			0.0,
																			0.0,
																			0.0,
																			0,
																			memConstraint,
																			cpuConstraint,
																			stConstraint,
																			instanceConstraint, locale);
						memberMap.put(member, info);
					}
					((PoolMemberUsageInfo) memberMap.get(member)).
						setInstanceCount(count);
				}
			}
		}
		finally {
			JDBCUtil.close(ps, rs);
		}
	}

}
