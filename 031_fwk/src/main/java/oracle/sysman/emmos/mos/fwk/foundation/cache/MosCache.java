/*
 * Adds load-on-miss behaviour to a shared cache store. Before each read, isCacheLoaded decides
 * whether the named cache counts as present. If it does not, loadFromMos fetches the whole cache
 * through MosCacheRetriever and stores it, and then the read goes to the store. Names with the
 * prefix or in the fixed list always count as present. Names with a registered loader count when
 * they hold entries, and all others count when their status has a description. Loading takes the
 * store's per-cache lock, records a CacheStatus on success or failure and unlocks in a finally
 * block.
 */
package oracle.sysman.emmos.mos.fwk.foundation.cache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.mos.fwk.cache.CacheEntry;
import oracle.mos.fwk.cache.MultiCacheEntry;
import oracle.mos.fwk.extfoundation.cache.ExtMosCache;
import oracle.mos.fwk.foundation.cache.CacheStatus;
import oracle.mos.fwk.foundation.cache.CacheUnavailableException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.mos.fwk.da.cache.MosCacheRetriever;
import oracle.sysman.emmos.mos.model.cache.CacheManager;

public class MosCache extends ExtMosCache {

	private static final Logger LOGGER = Logger.getLogger(MosCache.class);
	
	// List of caches that have a loader registered with the cache manager.
	private static volatile List<String> CACHE_LOADER_AVAILABLE_LIST;
	
	// These caches are never loaded from MOS and are always treated as loaded.
	private static List<String> EM_CACHE_LIST = Arrays.asList("mos.patch.advisor.products");
	
	// Caches with name starting with this prefix will not be loaded from MOS.
	public static final String NO_LOAD_FROM_MOS_PREFIX = "emmos.cache";
	
	/**
	 * Set once in the constructor from MosKmCache.instance(); every read, write, lock and status
	 * call in this class ends up here.
	 */
	private MosKmCache cache;
	
	public MosCache() {
		cache = MosKmCache.instance();
	}
	
	@Override
	public Map getAll(String cacheName) throws CacheUnavailableException  {
		// All three getters follow this path: check, load if needed (which may throw
		// CacheUnavailableException), then read from the store.
		if (!isCacheLoaded(cacheName)) {
			loadFromMos(cacheName);
		}
		return cache.getAll(cacheName);
	}
	
	@Override
	public Object get(String cacheName, String key) throws CacheUnavailableException  {
		if (!isCacheLoaded(cacheName)) {
			loadFromMos(cacheName);
		}
		return cache.get(cacheName, key);
	}

	@Override
	public Map getAll(String cacheName, Set keys) throws CacheUnavailableException {
		if (!isCacheLoaded(cacheName)) {
			loadFromMos(cacheName);
		}
		return cache.getAll(cacheName, keys);
	}

	private boolean isCacheLoaded(String cacheName) throws CacheUnavailableException {
		// A name matched here skips both the loader list and the status lookup, so reads never
		// trigger a fetch for it.
		if (cacheName.startsWith(NO_LOAD_FROM_MOS_PREFIX) || (EM_CACHE_LIST.contains(cacheName))) {
			return true;
		}
		
		// The loader list is built lazily. The builder locks only its own instance, so threads
		// racing here with different instances may each build it, but each publishes it whole.
		if (CACHE_LOADER_AVAILABLE_LIST == null) {
			populateCacheNamesWithLoader();
		}
		// For a cache with a loader, data is the test: a null or empty map means not loaded, so
		// such a cache is fetched again on each read until it holds entries.
		if (CACHE_LOADER_AVAILABLE_LIST.contains(cacheName)) {
			Map cacheData = cache.getAll(cacheName);
			if ((cacheData == null) || (cacheData.isEmpty())) {
				return false;
			}
			return true;
		}else {
			// Without a loader, the status is the test; after a failed load the description is set
			// to null, so the cache again counts as not loaded.
			CacheStatus cacheStatus = getCacheStatus(cacheName);
			if ((cacheStatus == null) || (cacheStatus.getCacheDescription() == null)) {
				return false;
			}
		}						
		return true;
	}

	/**
	 * Synchronized on this instance, and the list is static, so two MosCache instances could still
	 * build it concurrently; each fills a local list and publishes it only when complete.
	 */
	private synchronized void populateCacheNamesWithLoader() {
		if (CACHE_LOADER_AVAILABLE_LIST != null) {
			// in case this is set since enter method
			return;
		}
		List<String> loaderList = new ArrayList<String>();
		CacheManager cacheManager = CacheManager.instance();
		CacheEntry[] cacheEntries = cacheManager.getCacheEntries();
		if (cacheEntries != null) {
			for (CacheEntry cacheEntry:cacheEntries) {
				// A multi entry contributes each of its names; a null name array contributes none.
				if (cacheEntry instanceof MultiCacheEntry) {
					MultiCacheEntry multiCacheEntry = (MultiCacheEntry) cacheEntry;
					String[] cacheNames = multiCacheEntry.getCacheNames();				
					if (cacheNames != null) {
						for (String cacheName : cacheNames) {
							loaderList.add(cacheName);
						}
					}
				}else {
					loaderList.add(cacheEntry.getCacheName());
				}
				
			}
		}
		CACHE_LOADER_AVAILABLE_LIST = loaderList;
	}

	private synchronized void loadFromMos(String cacheName) throws CacheUnavailableException {
		CacheStatus cacheStatus = null;
		boolean failureRecorded = false;
		try {
			// Waits up to 30 s for the lock; if it is not granted, a fresh EMPTY status is built
			// and the load goes ahead anyway.
			cacheStatus = obtainLock(cacheName, 30 * 1000);		
			if (cacheStatus == null) {
				cacheStatus = new CacheStatus();
				cacheStatus.setCacheName(cacheName);	
				cacheStatus.setStatus(CacheStatus.Status.EMPTY);
			}
			// Checked again after waiting because an earlier lock holder may have loaded the cache
			// meanwhile; returning here still runs the finally block.
			if(isCacheLoaded(cacheName)) {
				return;
			}
			Map valueMap = MosCacheRetriever.getCacheFromMos(cacheName);
			// Null or empty data is a failure: LOADFAILURE is recorded with the retry count raised
			// by one (2 becomes 3), and the flag stops the catch block from counting it a second
			// time before it wraps and rethrows.
			if ((valueMap == null) || (valueMap.isEmpty())) {
				cacheStatus.setCacheDescription(null);
				cacheStatus.setStatus(CacheStatus.Status.LOADFAILURE);
				cacheStatus.setRetryCount(cacheStatus.getRetryCount() + 1);
				cacheStatus.setLastFailedTime(new Date());
				cache.setCacheStatus(cacheStatus);
				LOGGER.info("Cache loadFromMos failure, got no entries for: " + cacheName);
				failureRecorded = true;
				throw new CacheUnavailableException("No data returned for " + cacheName);
			}
			cache.putAll(cacheName, valueMap);
			cacheStatus.setCacheDescription("Updated cache: " + new Date());
			cacheStatus.setRetryCount(0);
			cacheStatus.setStatus(CacheStatus.Status.LOADED);	
			Date loadCompletedTime = new Date();
			// The first load time is set once and kept across reloads, while the last load time
			// moves on each success.
			if (cacheStatus.getFirstLoadedTime() == null) {
				cacheStatus.setFirstLoadedTime(loadCompletedTime);
			}
			cacheStatus.setLastLoadedTime(loadCompletedTime);
			cacheStatus.setRetryCount(0);
			cache.setCacheStatus(cacheStatus);
			LOGGER.info("Cache loadFromMos sucess for: " + cacheName);
		}catch(Exception e) {
			// Other exceptions, from the retriever or the store, are recorded once here;
			// cacheStatus is null only when obtainLock itself threw.
			if ((cacheStatus != null) && !failureRecorded) {
				cacheStatus.setCacheDescription(null);
				cacheStatus.setStatus(CacheStatus.Status.LOADFAILURE);
				cacheStatus.setRetryCount(cacheStatus.getRetryCount() + 1);
				cacheStatus.setLastFailedTime(new Date());
				cache.setCacheStatus(cacheStatus);
			}
			LOGGER.info("Cache loadFromMos failure, got exception: " + e );
			throw new CacheUnavailableException(e);
		}finally {
			cache.unlock(cacheName);
		}				
	}
	
	/**
	 * Retries cache.lock every 500 ms until it returns a status or the budget runs out, and
	 * returns null on timeout. The last sleep is cut to what is left: with 1200 ms the sleeps are
	 * 500, 500 and 200, so there are three attempts, and with 30000 ms there are 60.
	 */
	private CacheStatus obtainLock(String cacheName, long maxWaitTime) throws CacheUnavailableException {
		long timeIncrements = 500;
		long timeLeft = maxWaitTime;	
		while (timeLeft > 0) {
			CacheStatus cacheStatus = cache.lock(cacheName);
			if (cacheStatus != null) {
				return cacheStatus;
			}
			if (timeLeft < timeIncrements) {
				timeIncrements = timeLeft;
			}
			try {
				Thread.sleep(timeIncrements);
				timeLeft -= timeIncrements;
			} catch (InterruptedException ie) {
				// This unchecked exception is caught by loadFromMos and wrapped in
				// CacheUnavailableException.
				throw new RuntimeException("Unexpected error waiting for lock.", ie);
			}			
		}
		return null;
	}
	
	/**
	 * This and the remaining overrides delegate directly, with no load check.
	 */
	@Override
	public void clear(String cacheName) throws CacheUnavailableException {
		cache.clear(cacheName);
	}

	@Override
	public CacheStatus getCacheStatus(String cacheName) throws CacheUnavailableException {		
		return cache.getCacheStatus(cacheName);
	}

	@Override
	public int hashCode() {
		return cache.hashCode();
	}

	/**
	 * This is a single attempt; loadFromMos repeats it through obtainLock.
	 */
	@Override
	public CacheStatus lock(String cacheName) throws CacheUnavailableException {
		return cache.lock(cacheName);
	}

	@Override
	public boolean lock(String cacheName, String key, long waitTime) throws CacheUnavailableException{
		return cache.lock(cacheName, key, waitTime);
	}

	@Override
	public void put(String cacheName, String key, Object value) throws CacheUnavailableException{
		cache.put(cacheName, key, value);
	}

	@Override
	public void put(String cacheName, String key, Object value, long timeToExpire) throws CacheUnavailableException{
		cache.put(cacheName, key, value, timeToExpire);
	}

	@Override
	public void putAll(String cacheName, Map valueMap) throws CacheUnavailableException{
		cache.putAll(cacheName, valueMap);	
	}

	@Override
	public void setCacheStatus(CacheStatus cacheStatus) throws CacheUnavailableException{
		cache.setCacheStatus(cacheStatus);
	}

	@Override
	public boolean unlock(String cacheName) throws CacheUnavailableException{
		return cache.unlock(cacheName);
	}

	@Override
	public boolean unlock(String cacheName, String key) throws CacheUnavailableException{
		return cache.unlock(cacheName, key);
	}
	
	

}
