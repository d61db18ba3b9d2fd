/*
 * Fetches the sources refinement map through MosCacheRetriever, logs its size, and later copies it
 * into the cache. fetchData() stores the map in sourcesRefinementMap, which transferData() clears
 * and copies, so the order matters. Load errors are logged at WARNING level and become
 * DataNotAvailable. Any exception during transfer becomes CacheNotAvailable.
 */
package oracle.sysman.emmos.mos.fwk.da.cache;

import java.util.Map;

import oracle.mos.fwk.cache.AbstractCacheLoader;
import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;

public class KmSourcesRefinementCacheLoader extends AbstractCacheLoader {
	/**
	 * The logger is per instance and keyed to the runtime class.
	 */
	private ILogger LOGGER = Maf.getLogger(this.getClass());
	private Map<String, Object> sourcesRefinementMap;

	public void fetchData() throws CacheLoaderException {
		try {
			LOGGER.info("Starting SourcesRefinement Cache Loading from MOS");
			long startTime = System.currentTimeMillis();
			sourcesRefinementMap = loadSourcesRefinementCache();
			LOGGER.info("SourcesRefinement Cache Loaded from MOS Successfully (elapsed time: "
					+ (System.currentTimeMillis() - startTime) + " millis)");
		} catch (Exception e) {
			LOGGER.log(ILogger.Level.WARNING,
					"SourcesRefinement Cache load failed: " + e.getMessage(), e);
			throw new CacheLoaderException(
					CacheLoaderException.Code.DataNotAvailable,
					"SourcesRefinement Cache load failed: " + e.getMessage(), e);
		}
	}

	public void transferData() throws CacheLoaderException {
		try {
			LOGGER.info("Starting RefinementTopCategories Cache tranfser");
			long startTime = System.currentTimeMillis();
			clearData();
			// This passes only the map to the one-argument transferData, after clearData has run.
			transferData(sourcesRefinementMap);
			LOGGER.info("RefinementTopCategories Cache Transfered to Coherence (elapsed time: "
					+ (System.currentTimeMillis() - startTime) + " millis)");
		} catch (Exception e) {
			throw new CacheLoaderException(
					CacheLoaderException.Code.CacheNotAvailable,
					"KmRefinementTopCategoriesCacheLoader Unable to transfer data to cache.",
					e);
		}
	}
	
	private Map<String, Object> loadSourcesRefinementCache() throws CacheLoaderException {
		Map<String, Object> sourcesRefinementMap = null;
		try {
			sourcesRefinementMap = MosCacheRetriever.getCacheFromMos("mos.km.sourcesRefinement");
			// The size is at least 1 here, since the retriever throws rather than returning a null
			// or empty map.
			LOGGER.info("SourcesRefinement Cache of size "+sourcesRefinementMap.size()+" Loaded from MOS");
		} catch (Exception e) {
			throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable, "Error in loading cache from MOS:" + e.getMessage(), e);
		}
		return sourcesRefinementMap;
	}

}
