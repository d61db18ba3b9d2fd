/*
 * Selects the pool-type-specific pieces of database pool handling, and reads pool-related sizing
 * and zone data from the repository and from the connected database. A single shared instance
 * builds capacity handlers, data handlers, region states and region input params by switching on
 * the pool type; unsupported types get null. The only mutable state is the platform map, which is
 * built on first request and reused after that. The SQL helpers call stored functions of the
 * ssa_schaas package or query dynamic views, and close their statements in finally blocks.
 */
package oracle.sysman.ssa.dbaas.model.common.pool;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServicePoolAM;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonSupportedPlatforms;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.api.VersionHandler;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.ResourceUsageInfo;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.impl.DbVersionHandler;
import oracle.sysman.ssa.dbaas.model.common.pool.api.SsaDbaasPoolCapacityHandler;
import oracle.sysman.ssa.dbaas.model.common.pool.api.SsaDbaasPoolDataHandler;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolConstraintsInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolCredentialsInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolGeneralInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolMembersInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.StandbyPoolMembersInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.impl.region.PoolConstraintsInputParamImpl;
import oracle.sysman.ssa.dbaas.model.common.pool.impl.region.PoolCredentialsInputParamImpl;
import oracle.sysman.ssa.dbaas.model.common.pool.impl.region.PoolGeneralInputParamImpl;
import oracle.sysman.ssa.dbaas.model.common.pool.impl.region.PoolMembersInputParamImpl;
import oracle.sysman.ssa.dbaas.model.common.pool.impl.region.StandbyPoolMembersInputParamImpl;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolConstraintsRegionState;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolCredentialsRegionState;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolMembersRegionState;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolStandbyRegionState;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.impl.DbPoolCapacityHandler;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.impl.DbPoolDataHandler;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.state.DbPoolConstraintsState;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.state.DbPoolCredentialsState;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.state.DbPoolMembersState;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.state.DbPoolStandbyState;
import oracle.sysman.ssa.dbaas.model.pdb.pool.impl.PdbPoolCapacityHandler;
import oracle.sysman.ssa.dbaas.model.pdb.pool.impl.PdbPoolDataHandler;
import oracle.sysman.ssa.dbaas.model.pdb.pool.state.PdbPoolConstraintsState;
import oracle.sysman.ssa.dbaas.model.pdb.pool.state.PdbPoolCredentialsState;
import oracle.sysman.ssa.dbaas.model.pdb.pool.state.PdbPoolMembersState;
import oracle.sysman.ssa.dbaas.model.sch.pool.impl.SchPoolCapacityHandler;
import oracle.sysman.ssa.dbaas.model.sch.pool.impl.SchPoolDataHandler;
import oracle.sysman.ssa.dbaas.model.sch.pool.state.SchPoolConstraintsState;
import oracle.sysman.ssa.dbaas.model.sch.pool.state.SchPoolCredentialsState;
import oracle.sysman.ssa.dbaas.model.sch.pool.state.SchPoolMembersState;

public class DatabasePoolFactory {

	/**
	 * Created lazily by instance() and never reset, so every caller in the class loader shares one
	 * factory and its cached platform map.
	 */
	private static DatabasePoolFactory m_instance = null;
	/**
	 * Stays null until the first getSupportedPlatforms call. It is volatile so that a map assigned
	 * by one thread is seen whole by threads that read it later without locking.
	 */
	private volatile Map<String, String> platforms;
	private static final String FETCH_ZONES = "{? = call ssa_schaas.getZones}";
	private static final String DB_CPU_CORES = "select  (select value from v$parameter where name = 'cpu_count') cpu_count, (select value from v$osstat where stat_name = 'NUM_CPU_CORES' ) NUM_CPU_CORES from dual";

	private DatabasePoolFactory() {
	}

	/**
	 * The synchronized method makes the null check and the creation one atomic step, so concurrent
	 * first callers still get the same instance.
	 */
	public static synchronized DatabasePoolFactory instance() {
		if (m_instance == null) {
			m_instance = new DatabasePoolFactory();
		}
		return m_instance;

	}

	/**
	 * Needs a current ADF binding context that holds a data control under this exact name; the
	 * data control's application module is cast to the pool application module type.
	 */
	public SdkssaServicePoolAM getPoolAppModule() {
		DCDataControl dc = BindingContext.getCurrent().findDataControl("SdkssaServicePoolAMDataControl");
		return (SdkssaServicePoolAM) dc.getApplicationModule();
	}

	/**
	 * Turns the pool's target type string into a pool type, builds the matching capacity handler
	 * and runs computePoolCapacity before returning it. Callers therefore get a handler that is
	 * already filled in. A type outside the three pool types returns null, and no capacity query
	 * runs. SQLException from the computation reaches the caller.
	 */
	public SsaDbaasPoolCapacityHandler getPoolCapacityHandler(String poolName, String poolTgtType, Connection conn,
			ResourceUsageInfo.METRIC metric, java.util.Locale locale) throws SQLException {
		SsaDbaasPoolCapacityHandler handler = null;
		// A switch on an enum value throws NullPointerException if the mapped pool type is null.
		switch (SsaDbTargetTypes.getPoolTypeFromTargetType(poolTgtType)) {
		case DBAAS_POOL_TARGET_TYPE:
			handler = new DbPoolCapacityHandler(metric, conn);
			break;
		case SCHAAS_POOL_TARGET_TYPE:
			handler = new SchPoolCapacityHandler(metric, conn);
			break;
		case PDBAAS_POOL_TARGET_TYPE:
			handler = new PdbPoolCapacityHandler(metric, conn);
			break;
		default:
			break;
		}
		if (handler != null) {
			handler.computePoolCapacity(poolName, locale);
		}
		return handler;
	}

	/**
	 * Builds a new, stateless-looking handler on each call, with no connection bound, and returns
	 * null for types other than the three pool types.
	 */
	public SsaDbaasPoolDataHandler getPoolDataHandler(SsaDbTargetTypes poolType) {
		SsaDbaasPoolDataHandler handler = null;
		switch (poolType) {
		case DBAAS_POOL_TARGET_TYPE:
			handler = new DbPoolDataHandler();
			break;
		case SCHAAS_POOL_TARGET_TYPE:
			handler = new SchPoolDataHandler();
			break;
		case PDBAAS_POOL_TARGET_TYPE:
			handler = new PdbPoolDataHandler();
			break;
		default:
			break;
		}
		return handler;
	}

	/**
	 * The switch has only a default branch, so any pool type, including an unknown one, gets a
	 * general input param tied to the runtime bean.
	 */
	public PoolGeneralInputParam getPoolGeneralRegionInputParam(SsaDbTargetTypes poolType,
			StateRuntimeBean runtimeBean) {
		PoolGeneralInputParam param = null;
		switch (poolType) {
		default:
			// same implementation is used for every pool type
			param = new PoolGeneralInputParamImpl(poolType, runtimeBean);
			break;
		}
		return param;
	}

	/**
	 * Each state is built with null as its first argument and with the caller's locale; any other
	 * pool type yields null.
	 */
	public AbstractPoolCredentialsRegionState getCredRegionState(SsaDbTargetTypes poolType, java.util.Locale locale) {
		AbstractPoolCredentialsRegionState state = null;
		switch (poolType) {
		case DBAAS_POOL_TARGET_TYPE:
			state = new DbPoolCredentialsState(null, locale);
			break;
		case SCHAAS_POOL_TARGET_TYPE:
			state = new SchPoolCredentialsState(null, locale);
			break;
		case PDBAAS_POOL_TARGET_TYPE:
			state = new PdbPoolCredentialsState(null, locale);
			break;
		default:
			break;
		}
		return state;

	}

	/**
	 * Like the general input param, every pool type gets the same implementation, bound to the
	 * given type and runtime bean.
	 */
	public PoolCredentialsInputParam getPoolCredentialsRegionInputParam(SsaDbTargetTypes poolType,
			StateRuntimeBean runtimeBean) {
		PoolCredentialsInputParam param = null;
		switch (poolType) {
		default:
			// same implementation is used for every pool type
			param = new PoolCredentialsInputParamImpl(poolType, runtimeBean);
			break;
		}
		return param;
	}

	/**
	 * Picks the members region state for the pool type in the same way as the credentials state;
	 * unknown types return null.
	 */
	public AbstractPoolMembersRegionState getMembersRegionState(SsaDbTargetTypes poolType, java.util.Locale locale) {
		AbstractPoolMembersRegionState state = null;
		switch (poolType) {
		case DBAAS_POOL_TARGET_TYPE:
			state = new DbPoolMembersState(null, locale);
			break;
		case SCHAAS_POOL_TARGET_TYPE:
			state = new SchPoolMembersState(null, locale);
			break;
		case PDBAAS_POOL_TARGET_TYPE:
			state = new PdbPoolMembersState(null, locale);
			break;
		default:
			break;
		}
		return state;

	}

	/**
	 * Every pool type shares the members input param implementation.
	 */
	public PoolMembersInputParam getPoolMembersRegionInputParam(SsaDbTargetTypes poolType,
			StateRuntimeBean runtimeBean) {
		PoolMembersInputParam param = null;
		switch (poolType) {
		default:
			// same implementation is used for every pool type
			param = new PoolMembersInputParamImpl(poolType, runtimeBean);
			break;
		}
		return param;
	}

	/**
	 * Returns the constraints region state for the three pool types and null for anything else.
	 */
	public AbstractPoolConstraintsRegionState getConstraintsRegionState(SsaDbTargetTypes poolType,
			java.util.Locale locale) {
		AbstractPoolConstraintsRegionState state = null;
		switch (poolType) {
		case DBAAS_POOL_TARGET_TYPE:
			state = new DbPoolConstraintsState(null, locale);
			break;
		case SCHAAS_POOL_TARGET_TYPE:
			state = new SchPoolConstraintsState(null, locale);
			break;
		case PDBAAS_POOL_TARGET_TYPE:
			state = new PdbPoolConstraintsState(null, locale);
			break;
		default:
			break;
		}
		return state;
	}

	/**
	 * Every pool type gets the standby input param implementation, even though only database pools
	 * get a standby region state.
	 */
	public StandbyPoolMembersInputParam getPoolStandbyRegionInputParam(SsaDbTargetTypes poolType,
			StateRuntimeBean runtimeBean) {
		StandbyPoolMembersInputParam param = null;
		switch (poolType) {
		default:
			// same implementation is used for every pool type
			param = new StandbyPoolMembersInputParamImpl(poolType, runtimeBean);
			break;
		}
		return param;
	}

	/**
	 * Only database pools have a standby region state; other pool types
	 * return null.
	 * 
	 * @param poolType
	 * @param locale
	 * @return the standby region state, or null
	 */
	public AbstractPoolStandbyRegionState getStandbyRegionState(SsaDbTargetTypes poolType, java.util.Locale locale) {
		AbstractPoolStandbyRegionState state = null;
		switch (poolType) {
		case DBAAS_POOL_TARGET_TYPE:
			state = new DbPoolStandbyState(null, locale);
			break;
		default:
			break;
		}
		return state;
	}

	public PoolConstraintsInputParam getPoolConstraintsRegionInputParam(SsaDbTargetTypes poolType,
			StateRuntimeBean runtimeBean) {
		PoolConstraintsInputParam param = null;
		switch (poolType) {
		default:
			// same implementation is used for every pool type
			param = new PoolConstraintsInputParamImpl(poolType, runtimeBean);
			break;
		}
		return param;
	}

	/**
	 * Implementation that uses the Provcommon library to fetch the supported DB versions
	 * @return List
	 */
	public List<String> getSupportedVersions() {
		// Delegates to the overload with a new DbVersionHandler and returns its list unchanged.
		return getSupportedVersions(new DbVersionHandler());
	}

	/**
	 * Implementation that uses the Provcommon library to fetch the supported DB versions
	 * @return List
	 */
	public List<String> getSupportedVersions(VersionHandler handler) {
		// the handler is not used; null is passed as the input parameter
		return ProvCommonSupportedPlatforms.getSupportedInstallerVersion(null);

	}

	/**
	 * Returns the platforms targeted by the Provcommon library, keyed by ARU id,
	 * built once and cached.
	 * @return map of platform ARU id to platform name
	 * @throws SQLException 
	 */
	public Map<String, String> getSupportedPlatforms(Connection conn) throws SQLException {
		// On first use the map is built from the library's targeted platforms. Later calls return
		// the cached map and do not touch the connection.
		if (platforms == null) {
			List<ProvCommonSupportedPlatforms.PLATFORMS> targetedPlatformList = ProvCommonSupportedPlatforms
					.getTargetedPlatforms();
			// The map is filled locally and assigned to the field only once it is complete, so no
			// reader ever sees a half-built map through the volatile field.
			Map<String, String> built = new HashMap<String, String>();
			for (ProvCommonSupportedPlatforms.PLATFORMS platform : targetedPlatformList) {
				// Keys are the ARU ids turned into strings, so an id of 46 is stored under "46".
				// If two platforms share an id, the later one overwrites the earlier name.
				built.put(String.valueOf(platform.getARUID()), platform.getPlatformName());
			}
			platforms = built;

		}
		return this.platforms;
	}

	/**
	 * Calls the getZones stored function, which returns a ref cursor, and makes one ZonesAndPools
	 * from each row's TARGET_NAME and TARGET_GUID. The result is null when the cursor is null and
	 * an empty list when the cursor has no rows.
	 */
	public List<ZonesAndPools> getZones(Connection conn) throws SQLException {
		List<ZonesAndPools> zones = null;
		CallableStatement cStmt = null;
		ResultSet rs = null;
		try {
			cStmt = conn.prepareCall("{? = call ssa_schaas.getZones}");
			cStmt.clearParameters();
			// The function's return value is output parameter 1, registered as a cursor so that
			// getObject(1) yields a ResultSet.
			cStmt.registerOutParameter(1, OracleTypes.CURSOR);
			cStmt.execute();
			rs = (ResultSet) cStmt.getObject(1);
			if (rs != null) {
				zones = new ArrayList<ZonesAndPools>();
				while (rs.next()) {
					ZonesAndPools bean = new ZonesAndPools(rs.getString("TARGET_NAME"), rs.getString("TARGET_GUID"));
					zones.add(bean);
				}
			}
		} finally {
			// Closes the cursor and the statement even when execute or row reading throws.
			JDBCUtil.close(cStmt, rs);
		}
		return zones;
	}

	/**
	 * Returns the memory value from ssa_schaas.getMemoryForDb for the target GUID, or 0 when the
	 * function returns NULL.
	 */
	public int getMemoryForDb(Connection conn, String dbTgtGuid) throws SQLException {
		CallableStatement cStmt = null;
		ResultSet rs = null;
		int mem = 0;
		try {
			cStmt = conn.prepareCall("{? = call ssa_schaas.getMemoryForDb(?)}");
			cStmt.clearParameters();
			cStmt.registerOutParameter(1, Types.NUMERIC);
			cStmt.setString(2, dbTgtGuid);
			cStmt.execute();
			if (cStmt.getObject(1) != null) {
				// intValue drops any fraction, so a returned 2048.7 becomes 2048; values beyond
				// the int range keep only their low 32 bits.
				mem = ((BigDecimal) cStmt.getObject(1)).intValue();
			}
		} finally {
			JDBCUtil.close(cStmt, rs);
		}
		return mem;
	}

	/**
	 * Call returning the CPU count of a database.
	 */
	private static final String FETCH_CPU_COUNT_FOR_DB = "{? = call ssa_schaas.getCPUCountForDb(?)}";
	/**
	 * Call returning the memory of a database.
	 */
	private static final String FETCH_MEMORY_FOR_DB = "{? = call ssa_schaas.getMemoryForDb(?)}";

	/**
	 * Returns the cpu_count parameter of the connected database, falling back
	 * to the number of CPU cores when the parameter is empty.
	 * 
	 * @param conn
	 *            the database connection
	 * @return CPU Count as a Double
	 * @throws SQLException
	 */
	public Double getCPUForDb(Connection conn) throws SQLException {
		// Reads the database's cpu_count parameter and the host's NUM_CPU_CORES statistic as two
		// columns of one row selected from dual.
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String cpuCount = null;
		try {
			String Query = "select  (select value from v$parameter where name = 'cpu_count') cpu_count, (select value from v$osstat where stat_name = 'NUM_CPU_CORES' ) NUM_CPU_CORES from dual";
			stmt = conn.prepareStatement(Query);
			rs = stmt.executeQuery();
			// Selecting from dual gives a single row. When cpu_count is null or empty, the core
			// count is used instead: an empty cpu_count with 8 cores yields 8.0.
			while (rs.next()) {
				cpuCount = rs.getString(1);
				if (SsaCommonUtil.isNullOrEmpty(cpuCount)) {
					cpuCount = rs.getString(2);
				}
			}

		} finally {
			JDBCUtil.close(stmt, rs);
		}
		// Parsing happens after the statement is closed; a value that is not numeric raises
		// NumberFormatException.
		return Double.parseDouble(cpuCount);
	}

	/**
	 * Returns the CPU count of the database.
	 * 
	 * @param conn
	 *            the database connection
	 * @param dbTgtGuid
	 *            the guid of the database
	 * @return CPUCount as an integer, 0 if none is returned
	 * @throws SQLException
	 */
	public int getCPUForDb(Connection conn, String dbTgtGuid) throws SQLException {
		CallableStatement cStmt = null;
		ResultSet rs = null;
		int cpu = 0;
		try {
			cStmt = conn.prepareCall("{? = call ssa_schaas.getCPUCountForDb(?)}");
			cStmt.clearParameters();
			cStmt.registerOutParameter(1, Types.NUMERIC);
			cStmt.setString(2, dbTgtGuid);
			cStmt.execute();
			if (cStmt.getObject(1) != null) {
				cpu = ((BigDecimal) cStmt.getObject(1)).intValue();
			}
		} finally {
			JDBCUtil.close(cStmt, rs);
		}
		return cpu;
	}

	/**
	 * Call returning the CPU count of a host.
	 */
	private static final String FETCH_CPU_COUNT_FOR_HOST = "{? = call ssa_schaas.getCPUCountForHost(?)}";

	/**
	 * Returns the CPU count of the host.
	 * 
	 * @param conn
	 *            the database connection
	 * @param hostName
	 *            the host name
	 * @return CPUCount as an integer, 0 if none is returned
	 * @throws SQLException
	 */
	public int getCPUForHost(Connection conn, String hostName) throws SQLException {
		CallableStatement cStmt = null;
		ResultSet rs = null;
		int cpu = 0;
		try {
			cStmt = conn.prepareCall("{? = call ssa_schaas.getCPUCountForHost(?)}");
			cStmt.clearParameters();
			cStmt.registerOutParameter(1, Types.NUMERIC);
			cStmt.setString(2, hostName);
			cStmt.execute();
			if (cStmt.getObject(1) != null) {
				cpu = ((BigDecimal) cStmt.getObject(1)).intValue();
			}
		} finally {
			JDBCUtil.close(cStmt, rs);
		}
		return cpu;
	}

	/**
	 * Class-level logger, created once when the class loads.
	 */
	private static final Logger m_logger = Logger.getLogger(DatabasePoolFactory.class);

}
