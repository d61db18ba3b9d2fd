/*
 * A generic loader that fetches the map for its inherited cacheName from MosCacheRetriever and
 * then writes it into the cache. fetchData() stores the map in valueMap, and transferData() clears
 * the cache and copies that field, so fetch must precede transfer.
 */
package oracle.sysman.emmos.mos.fwk.da.cache;

import java.util.Map;

import oracle.mos.fwk.cache.AbstractCacheLoader;
import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.mos.fwk.exception.MosException;
import oracle.mos.fwk.foundation.cache.CacheUnavailableException;

public class MosCacheLoader extends AbstractCacheLoader {
	/**
	 * This is a raw Map that holds the last fetched result; it stays null until fetchData
	 * succeeds.
	 */
	protected Map	valueMap;


	protected void fetchData() throws CacheLoaderException {
		try {
			// Only MosException is caught, so other runtime failures from the call propagate
			// unwrapped.
			valueMap = MosCacheRetriever.getCacheFromMos(cacheName);
		} catch (MosException me) {
			throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable, "Unable to get data from mos: " + cacheName, me);
		} 
	}

	protected void transferData() throws CacheLoaderException {
		try {
			clearData();
			transferData(valueMap);
		} catch (CacheUnavailableException cue) {
			throw new CacheLoaderException(CacheLoaderException.Code.CacheNotAvailable, "Unable to transfer data into cache: " + cacheName, cue);
		}
	}
}
