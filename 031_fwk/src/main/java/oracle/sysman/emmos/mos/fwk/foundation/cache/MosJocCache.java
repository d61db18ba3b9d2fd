/*
 * Stores named caches in the Java Object Cache through one lazily created, process-wide instance.
 * The first call to instance() initialises the object cache and defines two regions. Each cache
 * name maps to a subregion of the data region, while status records and locking go to a
 * MosJocCacheLockManager working on the status region. Each data operation opens its own subregion
 * access and closes it in a finally block, so no handle is kept between calls.
 */
package oracle.sysman.emmos.mos.fwk.foundation.cache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import oracle.ias.cache.Attributes;
import oracle.ias.cache.Cache;
import oracle.ias.cache.CacheAccess;
import oracle.ias.cache.CacheAttributes;
import oracle.ias.cache.CacheException;
import oracle.ias.cache.ObjectNotFoundException;
import oracle.mos.fwk.extfoundation.cache.ExtMosCache;
import oracle.mos.fwk.foundation.cache.CacheStatus;
import oracle.mos.fwk.foundation.cache.CacheUnavailableException;

public class MosJocCache extends ExtMosCache {
	
	private static MosJocCache instance;
	private static final String REGION_NAME_MOS = "mos";
	static final String REGION_NAME_MOS_CACHE_STATUS = "mos-cs";
	
	private boolean initialized = false;
	
	private MosJocCacheLockManager cacheLockManager;
	
	private MosJocCache() {
	}
	
	/**
	 * This and createInstance are static synchronized and share the class lock, so only one thread
	 * at a time can create the instance.
	 */
	public static synchronized MosJocCache instance() {
		if (instance == null) {
			createInstance();
		}
		return instance;
	}
	
	/**
	 * Initialization failure is rethrown unchecked, leaving instance unset so a later call retries.
	 */
	private static synchronized void createInstance() {
		if (instance != null) {
			return;
		}
		instance = new MosJocCache();
		try {
			instance.initialize();
		} catch(CacheException ce) {
			instance = null;
			throw new RuntimeException(ce);
		}
	}

	private synchronized void initialize() throws CacheException {
		// The guard makes a repeat call a no-op, so Cache.init and the region definitions run once
		// per instance.
		if (initialized) {
			return;
		}
		cacheLockManager = new MosJocCacheLockManager();
		CacheAttributes ca = new CacheAttributes();
		Attributes attr = new Attributes();
		attr.setFlags(17L);
		ca.setMaxSize(50 * 1024 * 1024); // max total memory 
		ca.setMaxObjects(Integer.MAX_VALUE); // maximum number of objects				
		ca.setDistribute(true);
		Cache.init(ca);
		CacheAccess.defineRegion(REGION_NAME_MOS);
		CacheAccess.defineRegion(REGION_NAME_MOS_CACHE_STATUS);
		initialized = true;
	}
	
	@Override
	public void clear(String cacheName) throws CacheUnavailableException {
		CacheAccess ca = getCacheAccess(cacheName);
		try {
			// Keys are listed through a separate access first; destruction stops at the first
			// failing key, leaving the later keys in place.
			Set keySet = getKeySet(cacheName);
			Iterator keyIterator = keySet.iterator();
			while (keyIterator.hasNext()) {
				Object key = keyIterator.next();
				try {
					ca.destroy(key);
				}catch(CacheException ce) {
					throw new CacheUnavailableException(ce);
				}
			}
		} finally {
			close(ca);
		}
	}
	
	private void close(CacheAccess ca) {
		if (ca != null) {
			ca.close();
		}				
	}

	@Override
	public Object get(String cacheName, String key) throws CacheUnavailableException {
		CacheAccess ca = getCacheAccess(cacheName);
		try {
			// A missing key yields null, while other cache errors surface unchecked rather than as
			// CacheUnavailableException.
			return ca.get(key);
		}catch(ObjectNotFoundException onfe) {
			// missing entry: null is returned
		} catch (CacheException ce) {
			throw new RuntimeException(ce);
		}finally {
			close(ca);
		}
		return null;
	}

	@Override
	public Map getAll(String cacheName) throws CacheUnavailableException {
		// This reads in two passes: it lists the keys, then fetches each one through get with its
		// own access, so a key removed in between maps to null.
		Set keySet = getKeySet(cacheName);
		return getAll(cacheName, keySet);		
	}
	
	private Set getKeySet(String cacheName) throws CacheUnavailableException {
		CacheAccess ca = getCacheAccess(cacheName);
		Object[] names;		
		try {
			names = ca.listNames();
		} catch (CacheException ce) {
			throw new CacheUnavailableException(ce);
		} finally {
			close(ca);
		}
		Set keySet = new HashSet();
		for(Object name:names) {
			keySet.add(name);
		}
		return keySet;
	}

	@Override
	public Map getAll(String cacheName, Set keys) throws CacheUnavailableException {
		Map valueMap = new HashMap();
		Iterator keyIterator = keys.iterator();
		while (keyIterator.hasNext()) {
			// Keys are cast to String, and an absent key still appears in the result with a null
			// value instead of being left out.
			String strKey = (String) keyIterator.next();
			Object value = get(cacheName, strKey);
			valueMap.put(strKey, value);
		}
		return valueMap;
	}
	
	/**
	 * Package-private pass-through to the lock manager's wait on a transferring status, with its
	 * CacheException rewrapped.
	 */
	void ensureNoTransferLock(String cacheName) throws CacheUnavailableException {
		try {
			cacheLockManager.ensureNoTransferLock(cacheName);
		} catch (CacheException ce) {
			throw new CacheUnavailableException(ce);
		}
	}

	@Override
	public CacheStatus getCacheStatus(String cacheName) throws CacheUnavailableException {
		try {
			return cacheLockManager.getCacheStatus(cacheName);
		}catch(CacheException ce) {
			throw new CacheUnavailableException(ce);
		}
	}
	
	@Override
	public void setCacheStatus(CacheStatus cacheStatus) throws CacheUnavailableException {
		try {
			cacheLockManager.setCacheStatus(cacheStatus);
		}catch(CacheException ce) {
			throw new CacheUnavailableException(ce);
		}
	}

	@Override
	public void put(String cacheName, String key, Object value) throws CacheUnavailableException {
		// Because -1 fails the positive check in the four-argument put, no time to live is set.
		put(cacheName, key, value, -1L);
	}

	@Override
	public void put(String cacheName, String key, Object value, long timeToExpire) throws CacheUnavailableException {
		CacheAccess ca = getCacheAccess(cacheName);
		try {
			ca.replace(key, value);
			// The value is written first, and a time to live is set only for a positive expiry;
			// milliseconds become whole seconds by integer division, so 90000 gives 90 and 1500
			// gives 1.
			if (timeToExpire > 0){
				// need to set time to live
				Attributes attrs = new Attributes();
				long ttlSecs = timeToExpire / 1000; // value in secounds
				attrs.setTimeToLive(ttlSecs);
				ca.resetAttributes(key, attrs);
				
			}
		}catch(CacheException ce) {
			throw new CacheUnavailableException(ce);
		}finally {
			close(ca);
		}
	}

	@Override
	public void putAll(String cacheName, Map valueMap) throws CacheUnavailableException {
		Set<Entry> entrySet = valueMap.entrySet();
		for(Entry entry:entrySet) {
			// Makes one put per entry with no expiry; a failure part way leaves the earlier
			// entries written.
			put(cacheName, (String)entry.getKey(), entry.getValue());
		}		
	}
	
	@Override
	public CacheStatus lock(String cacheName) throws CacheUnavailableException {
		try {
			// The lock manager decides whether the lock is granted (null when not); its
			// CacheException is rewrapped so callers see only CacheUnavailableException.
			return cacheLockManager.lock(cacheName);
		}catch(CacheException ce) {
			throw new CacheUnavailableException(ce);
		}
	}

	@Override
	public boolean lock(String cacheName, String key, long waitTime) throws CacheUnavailableException {
		// TODO: Implement lock for key if required.
		return false;
	}

	@Override
	public boolean unlock(String cacheName) throws CacheUnavailableException {
		try {
			return cacheLockManager.unlock(cacheName);
		}catch(CacheException ce) {
			throw new CacheUnavailableException(ce);
		}
	}

	@Override
	public boolean unlock(String cacheName, String key) throws CacheUnavailableException {
		// TODO: Implement unlock for key if required.
		return false;
	}
	
	/**
	 * Opens the data region, gets this cache's subregion with no count or size limit and closes
	 * only the root access; the caller owns the returned access and must close it.
	 */
	private CacheAccess getCacheAccess(String cacheName) throws CacheUnavailableException {
		CacheAccess rootCa = null;
		try {
			rootCa = CacheAccess.getAccess(REGION_NAME_MOS);
			Attributes attrs = new Attributes();
			attrs.setMaxCount(Integer.MAX_VALUE);
			attrs.setMaxSize(Long.MAX_VALUE);
			return rootCa.getSubRegion(cacheName, attrs);
		}catch(CacheException ce) {
			throw new CacheUnavailableException(ce);
		} finally {
			close(rootCa);
		}					
	}

}
