/*
 * Fetches the role-to-source map through MosCacheRetriever, logs its size, and later copies it
 * into the cache. The map is kept in an instance field between fetchData() and transferData(), so
 * the fetch must come first on the same instance. Load failures are logged at WARNING level and
 * rethrown as DataNotAvailable. Any transfer exception becomes CacheNotAvailable.
 */
package oracle.sysman.emmos.mos.fwk.da.cache;

import java.util.Map;

import oracle.mos.fwk.cache.AbstractCacheLoader;
import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;

public class KmRoleToSourceCacheLoader extends AbstractCacheLoader {
	/**
	 * The logger is created per instance from the runtime class rather than from a fixed class
	 * literal.
	 */
	private ILogger LOGGER = Maf.getLogger(this.getClass());
	private Map<String, Object> roleToSourceMap;

	public void fetchData() throws CacheLoaderException {
		try {
			LOGGER.info("Starting RoleToSource Cache Loading from MOS");
			long startTime = System.currentTimeMillis();
			roleToSourceMap = loadRoleToSourceCache();
			LOGGER.info("RoleToSource Cache Loaded from MOS Successfully (elapsed time: "
					+ (System.currentTimeMillis() - startTime) + " millis)");
		} catch (Exception e) {
			LOGGER.log(ILogger.Level.WARNING,
					"RoleToSource Cache load failed: " + e.getMessage(), e);
			throw new CacheLoaderException(
					CacheLoaderException.Code.DataNotAvailable,
					"RoleToSource Cache load failed: " + e.getMessage(), e);
		}
	}

	public void transferData() throws CacheLoaderException {
		try {
			LOGGER.info("Starting RoleToSource Cache tranfser");
			long startTime = System.currentTimeMillis();
			clearData();
			transferData(roleToSourceMap);
			LOGGER.info("RoleToSource Cache Transfered to Coherence (elapsed time: "
					+ (System.currentTimeMillis() - startTime) + " millis)");
		} catch (Exception e) {
			throw new CacheLoaderException(
					CacheLoaderException.Code.CacheNotAvailable,
					"KmRoleToSourceCacheLoader Unable to transfer data to cache.",
					e);
		}
	}

	private Map<String, Object> loadRoleToSourceCache()
			throws CacheLoaderException {
		Map<String, Object> roleToSourceMap = null;
		try {
			roleToSourceMap = MosCacheRetriever
					.getCacheFromMos("mos.km.roleTosourceMap");
			// The size logged here is never zero, because the retriever throws on empty results;
			// for example, a response with 12 roles logs 12.
			LOGGER.info("RoleToSource Cache size on loading is "
					+ roleToSourceMap.size());
		} catch (Exception e) {
			throw new CacheLoaderException(
					CacheLoaderException.Code.DataNotAvailable,
					"Error in loading cache from MOS:" + e.getMessage(), e);
		}
		return roleToSourceMap;
	}

}
