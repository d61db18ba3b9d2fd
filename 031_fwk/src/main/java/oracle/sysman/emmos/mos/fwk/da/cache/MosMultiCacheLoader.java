/*
 * Loads several named caches, fetching and transferring each one on its own through
 * MosCacheRetriever. fetchData(String) stores each fetched map under its cache name, and
 * transferData(String) later reads that map back, clears only that cache and copies the map in.
 * The no-argument fetchData does nothing, so all fetching happens per name.
 */
package oracle.sysman.emmos.mos.fwk.da.cache;

import java.util.HashMap;
import java.util.Map;

import oracle.mos.fwk.cache.AbstractMultiCacheLoader;
import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.mos.fwk.foundation.cache.CacheUnavailableException;

public class MosMultiCacheLoader extends AbstractMultiCacheLoader {
	/**
	 * This maps each cache name to its last fetched map. A name that has not been fetched yet
	 * returns null from get.
	 */
	protected Map<String, Map>	valueMapOfMap = new HashMap<String, Map>();

	protected void fetchData(String cachename) throws CacheLoaderException {
		try {
			Map valueMap = MosCacheRetriever.getCacheFromMos(cachename);
			valueMapOfMap.put(cachename, valueMap);
		} catch (Throwable me) {
			throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable, "Unable to get data from mos: " + cachename, me);
		}
	}

	protected void transferData(String cachename) throws CacheLoaderException {
		try {
			// The map is read before clearing, and only this one cache is cleared, which leaves
			// the other named caches untouched.
			Map valueMap = this.valueMapOfMap.get(cachename);
			clearData(cachename);
			transferData(cachename, valueMap);
		} catch (CacheUnavailableException cue) {
			throw new CacheLoaderException(CacheLoaderException.Code.CacheNotAvailable, "Unable to transfer data into cache: " + cachename, cue);
		}
	}

	protected void fetchData() throws CacheLoaderException {
		// data is fetched per cache name in fetchData(String)
	}

}
