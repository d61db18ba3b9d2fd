/*
 * Fetches the refinement top categories map through MosCacheRetriever and later copies it into the
 * cache. fetchData() must run first, because transferData() clears the cache and copies whatever
 * refinementTopCategoriesMap holds at that point. Load failures are logged at WARNING level and
 * rethrown as DataNotAvailable. Any exception during transfer becomes CacheNotAvailable.
 */
package oracle.sysman.emmos.mos.fwk.da.cache;

import java.util.Map;

import oracle.mos.fwk.cache.AbstractCacheLoader;
import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;

public class KmRefinementTopCategoriesCacheLoader extends AbstractCacheLoader {
	/**
	 * The logger is created per instance from the runtime class, so a subclass logs under its own
	 * class name.
	 */
	private ILogger LOGGER = Maf.getLogger(this.getClass());
	private Map<String, Object> refinementTopCategoriesMap;

	public void fetchData() throws CacheLoaderException {
		try {
			LOGGER.info("Starting RefinementTopCategories Cache Loading from MOS");
			long startTime = System.currentTimeMillis();
			// The retriever rejects null or empty results, so this field holds at least one entry
			// once the call returns.
			refinementTopCategoriesMap = loadRefinementTopCategoriesCache();
			LOGGER.info("RefinementTopCategories Cache Loaded from MOS Successfully (elapsed time: "
					+ (System.currentTimeMillis() - startTime) + " millis)");
		} catch (Exception e) {
			LOGGER.log(ILogger.Level.WARNING,
					"RefinementTopCategories Cache load failed: " + e.getMessage(), e);
			throw new CacheLoaderException(
					CacheLoaderException.Code.DataNotAvailable,
					"RefinementTopCategories Cache load failed: " + e.getMessage(), e);
		}
	}

	public void transferData() throws CacheLoaderException {
		try {
			LOGGER.info("Starting RefinementTopCategories Cache tranfser");
			long startTime = System.currentTimeMillis();
			clearData();
			// This uses the one-argument transferData, which passes only the map and no cache
			// name.
			transferData(refinementTopCategoriesMap);
			LOGGER.info("RefinementTopCategories Cache Transfered to Coherence (elapsed time: "
					+ (System.currentTimeMillis() - startTime) + " millis)");
		} catch (Exception e) {
			throw new CacheLoaderException(
					CacheLoaderException.Code.CacheNotAvailable,
					"KmRefinementTopCategoriesCacheLoader Unable to transfer data to cache.",
					e);
		}
	}
	
	private Map<String, Object> loadRefinementTopCategoriesCache() throws CacheLoaderException {
		Map<String, Object> refinementTopCategoriesMap = null;
		try {
			refinementTopCategoriesMap = MosCacheRetriever.getCacheFromMos("mos.km.refinementTopCategories");
		} catch (Exception e) {
			throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable, "Error in loading cache from MOS:" + e.getMessage(), e);
		}
		return refinementTopCategoriesMap;
	}

}
