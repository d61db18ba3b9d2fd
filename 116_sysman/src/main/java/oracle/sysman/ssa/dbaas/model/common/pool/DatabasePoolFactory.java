/*
 * Process-wide singleton that builds helpers for each pool type and runs lookups through a
 * caller's JDBC connection. Its factory methods switch on the pool target type (database, schema
 * or pluggable database pool) to build capacity handlers, data handlers, and per-region states and
 * input parameters; a type with no matching case gets null. Its query methods call stored
 * functions that return either a cursor or a number. They close the statement and result set in
 * finally blocks but leave the connection open. Supported platforms are cached in the shared
 * instance after the first successful fetch; supported versions come from a shared cache manager.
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
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServicePoolAM;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.api.VersionHandler;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.util.SsaCacheManager;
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

public class DatabasePoolFactory 
{
	/**
	 * Created lazily by instance(); that one instance also owns the platform cache, so the cache
	 * lives as long as the class.
	 */
	private static DatabasePoolFactory  m_instance = null;
	/**
	 * Maps platform id to platform name and is filled once by getSupportedPlatforms; volatile, so
	 * a map assigned by one thread is seen fully built by other threads.
	 */
	private volatile Map<String, String> platforms;
	
	/**
	 * Each call string uses JDBC escape syntax: placeholder 1 is the function's return value, and
	 * placeholder 2, where present, is its single input.
	 */
	private static final String FETCH_SUPPORTED_PLATFORMS = "{? = call ssa_schaas.getSupportedPlatforms}";
	private static final String FETCH_ZONES = "{? = call ssa_schaas.getZones}";
	private static final String FETCH_CPU_COUNT_FOR_HOST = "{? = call ssa_schaas.getCPUCountForHost(?)}";
	private static final String FETCH_CPU_COUNT_FOR_DB = "{? = call ssa_schaas.getCPUCountForDb(?)}";
	private static final String FETCH_MEMORY_FOR_DB = "{? = call ssa_schaas.getMemoryForDb(?)}";
	/**
	 * One-row query from dual: column 1 is the instance's cpu_count parameter and column 2 is the
	 * OS core count. getCPUForDb() reads them by position, so the column order matters.
	 */
	private static final String DB_CPU_CORES = "select  (select value from v$parameter where name = 'cpu_count') cpu_count, (select value from v$osstat where stat_name = 'NUM_CPU_CORES' ) NUM_CPU_CORES from dual";
	
	private static final Logger m_logger = Logger.getLogger(DatabasePoolFactory.class);
	
	private DatabasePoolFactory()
	{
		
	}
	
	/**
	 * Synchronized so that two threads calling it for the first time cannot each build an
	 * instance.
	 */
	public static synchronized DatabasePoolFactory instance(){
       if( m_instance == null ) {
              m_instance = new DatabasePoolFactory();
       }
       return m_instance;
	}
	
	/**
	 * Looks up the data control named SdkssaServicePoolAMDataControl in the current ADF binding
	 * context, so it only works where such a context exists.
	 */
	public SdkssaServicePoolAM getPoolAppModule(){
		DCDataControl dc = (DCDataControl) 
				BindingContext.getCurrent().findDataControl("SdkssaServicePoolAMDataControl");
		return (SdkssaServicePoolAM)dc.getApplicationModule();
	}
	
	/**
	 * Maps the target type string to a pool type, builds the matching handler on the caller's
	 * connection, and runs computePoolCapacity before returning, so callers get figures already
	 * computed for the given pool and locale. It returns null without running any query when the
	 * type is none of the three pool types. A SQLException from the computation propagates.
	 */
	public SsaDbaasPoolCapacityHandler getPoolCapacityHandler(String poolName, String poolTgtType, Connection conn, ResourceUsageInfo.METRIC metric, Locale locale) throws SQLException{
		SsaDbaasPoolCapacityHandler handler = null;
		
		switch(SsaDbTargetTypes.getPoolTypeFromTargetType(poolTgtType)){
			case DBAAS_POOL_TARGET_TYPE:
				handler = new DbPoolCapacityHandler(metric, conn);
				break;
			case SCHAAS_POOL_TARGET_TYPE:
				handler = new SchPoolCapacityHandler(metric, conn);
				break;
			case PDBAAS_POOL_TARGET_TYPE:
				handler = new PdbPoolCapacityHandler(metric, conn);
				break;
		}
		if(handler != null){
			handler.computePoolCapacity(poolName, locale);
		}
		return handler;
	}
	
/**
 * Builds a new data handler on each call; a pool type with no case returns null.
 */
public SsaDbaasPoolDataHandler getPoolDataHandler(SsaDbTargetTypes poolType){
		
		SsaDbaasPoolDataHandler handler = null;
		
		switch(poolType){
			case DBAAS_POOL_TARGET_TYPE:
				handler = new DbPoolDataHandler();
				break;
			case SCHAAS_POOL_TARGET_TYPE:
				handler = new SchPoolDataHandler();
				break;
				
			case PDBAAS_POOL_TARGET_TYPE:
				handler = new PdbPoolDataHandler();
				break;
		}
			
		return handler;
	}

public PoolGeneralInputParam getPoolGeneralRegionInputParam(SsaDbTargetTypes poolType, StateRuntimeBean runtimeBean){
	
	PoolGeneralInputParam param = null;
	
	// The switch has only a default branch, so every pool type gets the same implementation, told
	// apart by the poolType passed in; the other input-param getters below work the same way.
	switch(poolType){
		default:
			param = new PoolGeneralInputParamImpl(poolType, runtimeBean);
			break;
	}
	return param;
}
	/**
	 * Each state is built with a null first argument and the given locale; a pool type outside the
	 * three cases returns null.
	 */
	public AbstractPoolCredentialsRegionState getCredRegionState(SsaDbTargetTypes poolType, Locale locale){
		
		AbstractPoolCredentialsRegionState state = null;
		switch(poolType){
			case DBAAS_POOL_TARGET_TYPE:
				state = new DbPoolCredentialsState(null, locale);
				break;
			case SCHAAS_POOL_TARGET_TYPE:
				state = new SchPoolCredentialsState(null, locale);
				break;
			case PDBAAS_POOL_TARGET_TYPE:
				state = new PdbPoolCredentialsState(null, locale);
				break;
		}
		return state; 
			
	}
	
	
	public PoolCredentialsInputParam getPoolCredentialsRegionInputParam(SsaDbTargetTypes poolType, StateRuntimeBean runtimeBean){
		
		PoolCredentialsInputParam param = null;
		
		switch(poolType){
			default:
				param = new PoolCredentialsInputParamImpl(poolType, runtimeBean);
				break;
		}
		return param;
	}
	
	public AbstractPoolMembersRegionState getMembersRegionState(SsaDbTargetTypes poolType, Locale locale){
		
		AbstractPoolMembersRegionState state = null;
		switch(poolType){
			case DBAAS_POOL_TARGET_TYPE:
				state = new DbPoolMembersState(null, locale);
				break;
			case SCHAAS_POOL_TARGET_TYPE:
				state = new SchPoolMembersState(null, locale);
				break;
			case PDBAAS_POOL_TARGET_TYPE:
				state = new PdbPoolMembersState(null, locale);
				break;
		}
		return state; 
			
	}
	
	
	public PoolMembersInputParam getPoolMembersRegionInputParam(SsaDbTargetTypes poolType, StateRuntimeBean runtimeBean){
		
		PoolMembersInputParam param = null;
		
		switch(poolType){
			default:
				param = new PoolMembersInputParamImpl(poolType, runtimeBean);
				break;
		}
		return param;
	}
	
	public AbstractPoolConstraintsRegionState getConstraintsRegionState(SsaDbTargetTypes poolType, Locale locale){
		
		AbstractPoolConstraintsRegionState state = null;
		switch(poolType){
			case DBAAS_POOL_TARGET_TYPE:
				state = new DbPoolConstraintsState(null, locale);
				break;
			case SCHAAS_POOL_TARGET_TYPE:
				state = new SchPoolConstraintsState(null, locale);
				break;
			case PDBAAS_POOL_TARGET_TYPE:
				state = new PdbPoolConstraintsState(null, locale);
				break;
		}
		return state; 
			
	}
	
	
	
	public StandbyPoolMembersInputParam getPoolStandbyRegionInputParam(SsaDbTargetTypes poolType, StateRuntimeBean runtimeBean){
		
		StandbyPoolMembersInputParam param = null;
		
		switch(poolType){
			default:
				param = new StandbyPoolMembersInputParamImpl(poolType, runtimeBean);
				break;
			}
		return param;
	}
	
	
	
	
	/**
	 * Only database pools have a standby region state; schema and pluggable database pool types
	 * get null.
	 */
	public AbstractPoolStandbyRegionState getStandbyRegionState(SsaDbTargetTypes poolType, Locale locale){
		
		AbstractPoolStandbyRegionState state = null;
		switch(poolType){
			case DBAAS_POOL_TARGET_TYPE:
				state = new DbPoolStandbyState(null, locale);
				break;
		}
		return state; 
			
	}
	
	
public PoolConstraintsInputParam getPoolConstraintsRegionInputParam(SsaDbTargetTypes poolType, StateRuntimeBean runtimeBean){
		
		PoolConstraintsInputParam param = null;
		
		switch(poolType){
			default:
				param = new PoolConstraintsInputParamImpl(poolType, runtimeBean);
				break;
		}
		return param;
	}
	
				
	
	/**
	 * Uses DbVersionHandler as the default handler.
	 */
	public List<String> getSupportedVersions(){
		return getSupportedVersions(new DbVersionHandler());
	}
	
	/**
	 * Asks the current cache for versions under the database plugin and the oracle_database target
	 * type, using the given handler. A SQLException is logged and becomes a null return, so
	 * callers must handle null; other exceptions pass through.
	 */
	public List<String> getSupportedVersions(VersionHandler handler){
		
		List<String> versions = null;
		
		try{
			versions = SsaCacheManager.getCurrentCache().getSupportedVersions("oracle.sysman.db", "oracle_database", handler);
		}catch(SQLException e){
			m_logger.severe("Error while fetching supported DB versions. "+e.getMessage(), e);
		}
		
		return versions;
	}
	
	/**
	 * After the first successful fetch, it returns the cached map without touching conn. If the
	 * function returns no cursor, platforms stays null, null is returned, and the next call
	 * queries again. A row with a repeated PLATFORM_ID overwrites the earlier name.
	 */
	public Map<String, String> getSupportedPlatforms(Connection conn) throws SQLException{
		
		// The check is not synchronized, so concurrent first calls on the shared instance may each
		// query; the map is published only once it is filled.
		if(platforms == null){
			CallableStatement cStmt  = null;
			ResultSet rs = null;
			
			try{
				cStmt = conn.prepareCall(FETCH_SUPPORTED_PLATFORMS);
				cStmt.clearParameters();
				// The function returns a ref cursor, which is read back as a ResultSet from out
				// parameter 1.
				cStmt.registerOutParameter(1, oracle.jdbc.OracleTypes.CURSOR);
				cStmt.execute();
				rs = (ResultSet)cStmt.getObject(1);
				
				if(rs != null) {
					Map<String, String> fetched = new HashMap<String, String>();
					while(rs.next()){
						fetched.put(rs.getString("PLATFORM_ID"), rs.getString("PLATFORM_NAME"));
					}
					platforms = fetched;
				}				
			}finally{
				// Closes only the statement and result set; the connection stays with the caller.
				JDBCUtil.close(cStmt, rs);
			}
		}
		
		return platforms;
	}
	
	/**
	 * Not cached, so every call queries. It returns null if no cursor came back, an empty list if
	 * the cursor had no rows, and otherwise one ZonesAndPools per row, built from TARGET_NAME and
	 * TARGET_GUID.
	 */
	public List<ZonesAndPools> getZones(Connection conn) throws SQLException{
		
		List<ZonesAndPools> zones = null;
		CallableStatement cStmt  = null;
		ResultSet rs = null;
		
		try{
			cStmt = conn.prepareCall(FETCH_ZONES);
			cStmt.clearParameters();
			cStmt.registerOutParameter(1, oracle.jdbc.OracleTypes.CURSOR);
			cStmt.execute();
			rs = (ResultSet)cStmt.getObject(1);
			
			if(rs != null) {
				zones = new ArrayList<ZonesAndPools>();
				while(rs.next()){
					ZonesAndPools bean = new ZonesAndPools(rs.getString("TARGET_NAME"),rs.getString("TARGET_GUID"));
					zones.add(bean);
				}
			}				
		}finally{
			JDBCUtil.close(cStmt, rs);
		}
		return zones;
		
	}
	
	/**
	 * Returns the function's numeric result truncated to an int; for example, 2048.75 becomes
	 * 2048. A SQL NULL result yields 0.
	 */
	public int getMemoryForDb(Connection conn, String dbTgtGuid) throws SQLException{
		
		CallableStatement cStmt  = null;
		ResultSet rs = null;
		int mem = 0;
		
		try{
			cStmt = conn.prepareCall(FETCH_MEMORY_FOR_DB);
			cStmt.clearParameters();
			cStmt.registerOutParameter(1, Types.NUMERIC);
			cStmt.setString(2, dbTgtGuid);
			cStmt.execute();
			// The cast assumes the driver returns a NUMERIC out parameter as a BigDecimal.
			if(cStmt.getObject(1) != null)
				mem = ((BigDecimal)cStmt.getObject(1)).intValue();
				
		}finally{
			JDBCUtil.close(cStmt, rs);
		}
		return mem;
		
	}
	
	/**
	 * Runs DB_CPU_CORES on the given connection itself, so it reports that database's CPUs rather
	 * than a target's. If several rows came back, only the last one would count.
	 */
	public Double getCPUForDb(Connection conn) throws SQLException{
			
			PreparedStatement stmt = null;
			ResultSet rs = null;
			String cpuCount=null;
			try{
				stmt = conn.prepareStatement(DB_CPU_CORES);
				rs = stmt.executeQuery();
				while(rs.next()){
					cpuCount = rs.getString(1);
					// fall back to the OS core count when cpu_count is not set
					if(SsaCommonUtil.isNullOrEmpty(cpuCount)){
						cpuCount = rs.getString(2);
					}
				}
				// For example, a cpu_count of "" and a NUM_CPU_CORES of "8" give 8.0. If no row
				// was read or both columns were empty, cpuCount is null or empty and parseDouble
				// throws instead of returning a value.
				return Double.parseDouble(cpuCount);
			}finally{
				JDBCUtil.close(stmt, rs);
			} 
	}
	
	
	
	
	/**
	 * Follows the same pattern as getMemoryForDb: it returns the CPU count of the target with the
	 * given GUID, truncated to an int, or 0 when the function returns NULL.
	 */
	public int getCPUForDb(Connection conn, String dbTgtGuid) throws SQLException{
			
			CallableStatement cStmt  = null;
			ResultSet rs = null;
			int cpu = 0;
			
			try{
				cStmt = conn.prepareCall(FETCH_CPU_COUNT_FOR_DB);
				cStmt.clearParameters();
				cStmt.registerOutParameter(1, Types.NUMERIC);
				cStmt.setString(2, dbTgtGuid);
				cStmt.execute();
				if(cStmt.getObject(1) != null)
					cpu = ((BigDecimal)cStmt.getObject(1)).intValue();
					
			}finally{
				JDBCUtil.close(cStmt, rs);
			}
			return cpu;
			
	}
	
	/**
	 * Looks up by host name rather than by GUID; otherwise it is identical and returns 0 on a NULL
	 * result.
	 */
	public int getCPUForHost(Connection conn, String hostName) throws SQLException{
		
		CallableStatement cStmt  = null;
		ResultSet rs = null;
		int cpu = 0;
		
		try{
			cStmt = conn.prepareCall(FETCH_CPU_COUNT_FOR_HOST);
			cStmt.clearParameters();
			cStmt.registerOutParameter(1, Types.NUMERIC);
			cStmt.setString(2, hostName);
			cStmt.execute();
			if(cStmt.getObject(1) != null)
				cpu = ((BigDecimal)cStmt.getObject(1)).intValue();
				
		}finally{
			JDBCUtil.close(cStmt, rs);
		}
		return cpu;
		
	}

}
