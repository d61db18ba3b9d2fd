package oracle.sysman.emmos.mos.fwk.foundation.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import oracle.mos.fwk.extfoundation.cache.ExtMosCache;
import oracle.mos.fwk.foundation.cache.CacheStatus;
import oracle.mos.fwk.foundation.cache.CacheUnavailableException;

/**
 * Local in-memory cache implementation for mos KM data.
 * Holds a set of predefined caches and creates other caches on demand.
 * Access to each cache is guarded by its own read/write lock.
 */
public class MosKmCache extends ExtMosCache
{

	private static MosKmCache instance;

	private Map <String, Object> kmCacheDocumentMap = new ConcurrentHashMap<String, Object>();
	private ReentrantReadWriteLock lockDocumentMap = new ReentrantReadWriteLock();
	private CacheStatus cacheStatDocument = new CacheStatus();

	private Map <String, Object> kmCacheRefinementTopCategoriesMap = new ConcurrentHashMap();
	private ReentrantReadWriteLock lockRefTopCategoriesMap = new ReentrantReadWriteLock();
	private CacheStatus cacheStatRefTopCat = new CacheStatus();

	private Map <String, Object> kmCacheRoleSourceMap = new ConcurrentHashMap();
	private ReentrantReadWriteLock lockRoleSourceMap = new ReentrantReadWriteLock();
	private CacheStatus cacheStatRoleSource = new CacheStatus();

	private Map <String, Object> kmCacheSourcesRefinementMap = new ConcurrentHashMap();
	private ReentrantReadWriteLock lockSourceRefMap = new ReentrantReadWriteLock();
	private CacheStatus cacheStatSourceRef = new CacheStatus();

	//other maps
	private Map <String, Map<String, Object>> kmOtherMap = new ConcurrentHashMap();
	private Map <String, ReentrantReadWriteLock> lockOtherMap = new ConcurrentHashMap();
	private Map <String, CacheStatus> cacheStatOther = new ConcurrentHashMap();

	/**
	 * Constants for read and write lock
	 */
	private static final int DEFAULT_LOCK_TIME = 5;
	public static final String READ_LOCK = "read";
	public static final String WRITE_LOCK = "write";

	/**
	 * The four predefined caches start EMPTY; custom caches have no status until put, putAll or
	 * getCacheStatus creates one.
	 */
	private MosKmCache()
	{
		cacheStatDocument.setCacheName("mos.km.documents");
		cacheStatDocument.setStatus(CacheStatus.Status.EMPTY);

		cacheStatRefTopCat.setCacheName(
						"mos.km.refinementTopCategories");
		cacheStatRefTopCat.setStatus(CacheStatus.Status.EMPTY);

		cacheStatRoleSource.setCacheName("mos.km.roleTosourceMap");
		cacheStatRoleSource.setStatus(CacheStatus.Status.EMPTY);

		cacheStatSourceRef.setCacheName("mos.km.sourcesRefinement");
		cacheStatSourceRef.setStatus(CacheStatus.Status.EMPTY);

	}

	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized MosKmCache instance()
	{
		if ( instance == null )
		{
			instance = new MosKmCache();
		}

		return instance;
	}

	/**
	 * @param cacheName
	 * @return lock of the cache, or null if the cache does not exist
	 */
	private ReentrantReadWriteLock getLockMap(String cacheName)
	{
		ReentrantReadWriteLock lockMap = null;

		//based on cache name get lock
		switch (cacheName)
		{
			//standard predefined caches
			case "mos.km.documents":
				lockMap = lockDocumentMap;
				break;
			case "mos.km.refinementTopCategories":
				lockMap = lockRefTopCategoriesMap;
				break;	
			case "mos.km.roleTosourceMap":
				lockMap = lockRoleSourceMap;
				break;
		 	case "mos.km.sourcesRefinement":
				lockMap = lockSourceRefMap;
				break;
			default:
				//non standard portlet level cache
				lockMap = lockOtherMap.get(cacheName);
		}
		return lockMap;
	}

	/**
	 * @param cacheName
	 * @return map of the cache, or null if the cache does not exist
	 */
	private Map<String, Object> getCacheMap(String cacheName)
	{
		Map<String, Object> cacheMap = null;

		//based on cache name get cacheMap
		switch (cacheName)
		{
			//standard predefined caches
			case "mos.km.documents":
				cacheMap = kmCacheDocumentMap;
				break;
			case "mos.km.refinementTopCategories":
				cacheMap = kmCacheRefinementTopCategoriesMap;
				break;
			case "mos.km.roleTosourceMap":
				cacheMap = kmCacheRoleSourceMap;
				break;
			case "mos.km.sourcesRefinement":
				cacheMap = kmCacheSourcesRefinementMap;
				break;
			default:
				//non standard portlet level cache
				cacheMap = kmOtherMap.get(cacheName);
		}
		return cacheMap;
	}

	/**
	 * get cache object.  
	 * @param cacheName - Name of the Cache
	 * @param key - key to lookup
	 * @return Object - if found, otherwise null (also when the read lock is not acquired)
	 * @throws CacheUnavailableException
	 */
	@Override
	public Object get(String cacheName, String key) throws CacheUnavailableException
	{
		Object result = null; 
		Map<String, Object> cacheMap = getCacheMap(cacheName);

		// An unknown cache name yields null without trying any lock.
		if (cacheMap == null)
			return result;

		boolean locked = false;
		
		locked = lock(cacheName, MosKmCache.READ_LOCK);
		if ( locked )
		{
			try {
				result = cacheMap.get(key);
			} 
			finally {
				unlock(cacheName, MosKmCache.READ_LOCK);
			}
		}
		return result;

	}

	@Override
	public Map getAll(String cacheName, Set keys) throws CacheUnavailableException {
		Map result = null;
		Map<String, Object> cacheMap = getCacheMap(cacheName);

		if (cacheMap == null)
			return result;

		// An empty result map is returned even when the read lock times out; requested keys
		// missing from the cache map to null values.
		result = new HashMap();
		Iterator it = keys.iterator();
		boolean locked = false;

		locked = lock(cacheName, MosKmCache.READ_LOCK);
		if ( locked )
		{
			try {
				while (it.hasNext())
				{
					String element = (String) it.next();
					result.put(element, cacheMap.get(element));
				}
				
			} finally {
				unlock(cacheName, MosKmCache.READ_LOCK);
			}
		}
		return result;

	}

	@Override
	public Map getAll(String cacheName) throws CacheUnavailableException {
		boolean locked = false;
		locked = lock(cacheName, MosKmCache.READ_LOCK);
		if ( locked )
		{
			try {
				// The live internal map is returned, not a copy, so the read lock covers only the
				// lookup; callers read and change it later without any lock. An unknown name
				// returns a new empty HashMap.
				return getCacheMap(cacheName);
			} finally {
				unlock(cacheName, MosKmCache.READ_LOCK);
			}
		}
		return new HashMap();
	}

	@Override
	public CacheStatus getCacheStatus(String cacheName)
			throws CacheUnavailableException
	{
		CacheStatus cacheStatus = null;
		// Stays true when the cache has no lock, so an unknown cache name gets EMPTY, while a lock
		// timeout gets UNABLE_TO_ACQUIRE_LOCK.
		boolean lockAcquired = true;

		//acquire read lock but cannot use getCacheStatus as it would cause recursive  loop galore
		//based on cache name get cacheStatus
		switch (cacheName)
		{
			//standard predefined caches
			case "mos.km.documents":
				if ( lock(cacheName, MosKmCache.READ_LOCK) )
				{
					try {
						cacheStatus = cacheStatDocument;
					} finally {
						unlock(cacheName, MosKmCache.READ_LOCK);
					}
				}
				else lockAcquired = false;
				break;
			case "mos.km.refinementTopCategories":
				if ( lock(cacheName, MosKmCache.READ_LOCK) )
				{
					try {
						cacheStatus = cacheStatRefTopCat;
					} finally {
						unlock(cacheName, MosKmCache.READ_LOCK);
					}
				}
				else lockAcquired = false;
				break;
			case "mos.km.roleTosourceMap":
				if ( lock(cacheName, MosKmCache.READ_LOCK) )
				{
					try {
						cacheStatus = cacheStatRoleSource;
					} finally {
						unlock(cacheName, MosKmCache.READ_LOCK);
					}
				}
				else lockAcquired = false;
				break;
			case "mos.km.sourcesRefinement":
				if ( lock(cacheName, MosKmCache.READ_LOCK) )
				{
					try {
						cacheStatus = cacheStatSourceRef;
					} finally {
						unlock(cacheName, MosKmCache.READ_LOCK);
					}
				}
				else lockAcquired = false;
				break;
			default:
				//non standard portlet level cache
				if ( lock(cacheName, MosKmCache.READ_LOCK) )
				{
					try {
						cacheStatus = cacheStatOther.get(cacheName);
					} finally {
						unlock(cacheName, MosKmCache.READ_LOCK);
					}
				}
				else if ( getLockMap(cacheName) != null ) lockAcquired = false;
				break;
		}
		//if no status - create an empty one
		if ( cacheStatus == null )
		{
			cacheStatus = new CacheStatus();
			cacheStatus.setCacheName(cacheName);
			if ( lockAcquired )
				cacheStatus.setStatus(CacheStatus.Status.EMPTY);
			else cacheStatus.setStatus(CacheStatus.Status.UNABLE_TO_ACQUIRE_LOCK);

			// Only an EMPTY fallback status is stored; UNABLE_TO_ACQUIRE_LOCK is returned without
			// replacing the stored status.
			if ( lockAcquired )
				setCacheStatus(cacheStatus);
		}

		return cacheStatus;
	}

	/** Deprecated in favor of lock(cacheName, readOrWriteLockType)
	 *
	 * @param cacheName - name of the cache; only its status is returned, no lock is kept
	 * @throws CacheUnavailableException
	 */
	@Deprecated
	@Override
	public CacheStatus lock(String cacheName) throws CacheUnavailableException
	{
		// No lock is held afterward; this only returns the status, so it must not be paired with
		// an unlock.
		CacheStatus status = getCacheStatus(cacheName);

		return status;
	}

	@Override
	public void clear(String cacheName) throws CacheUnavailableException
	{
		Map<String, Object> map = getCacheMap(cacheName);
		if(map == null)
			return;
		
		boolean locked = false;

		locked = lock(cacheName, MosKmCache.WRITE_LOCK);

		if (locked)
		{
			try
			{
				// Only the entries are removed; the cache status is left unchanged, so a LOADED
				// cache stays LOADED after clearing.
				map.clear();
			} finally {
				unlock(cacheName, MosKmCache.WRITE_LOCK);
			}
			
		}


	}

	@Override
	public void setCacheStatus(CacheStatus cacheStatus)
			throws CacheUnavailableException
	{

		String cacheName = cacheStatus.getCacheName();

		// A status without a cache name cannot be routed to any cache and is ignored.
		if ( cacheName == null )
			return;

		//acquire write lock but cannot use getCacheStatus as it would cause recursive  loop galore
		//based on cache name set cacheStatus
		switch (cacheName)
		{
			//standard predefined caches
			case "mos.km.documents":
				if ( lock(cacheName, MosKmCache.WRITE_LOCK) )
				{
					try {
						cacheStatDocument = cacheStatus;
					} finally {
						unlock(cacheName, MosKmCache.WRITE_LOCK);
					}

				}
				break;
			case "mos.km.refinementTopCategories":
				if ( lock(cacheName, MosKmCache.WRITE_LOCK) )
				{
					try {
						cacheStatRefTopCat = cacheStatus;
					}  finally {
						unlock(cacheName, MosKmCache.WRITE_LOCK);
					}
				}
				break;
			case "mos.km.roleTosourceMap":
				if ( lock(cacheName, MosKmCache.WRITE_LOCK) )
				{
					try {
						cacheStatRoleSource = cacheStatus;
					} finally {
						unlock(cacheName, MosKmCache.WRITE_LOCK);
					}
				}
				break;
			case "mos.km.sourcesRefinement":
				if ( lock(cacheName, MosKmCache.WRITE_LOCK) )
				{
					try {
						cacheStatSourceRef = cacheStatus;
					}  finally {
						unlock(cacheName, MosKmCache.WRITE_LOCK);
					}
				}
				break;
			default:
				//non standard portlet level cache
				if ( lock(cacheName, MosKmCache.WRITE_LOCK) )
				{
					try {
						cacheStatOther.put(cacheName, cacheStatus);
					} finally {
						unlock(cacheName, MosKmCache.WRITE_LOCK);
					}
				}
				else cacheStatOther.put(cacheName, cacheStatus);
				break;
		}

	} //-- setCacheStatus

	/** 
	 * Put key in cacheName. 
	 * A cache that does not exist yet is created and its status set to LOADED.
	 */
	@Override
	public void put(String cacheName, String key, Object value)
			throws CacheUnavailableException
	{
		Map<String, Object> map = getCacheMap(cacheName);

		CacheStatus status = null;
		if(map == null)
		{
			//non standard portlet custom caches supported on demand
			map = new ConcurrentHashMap<String, Object>();
			// The map and its lock are registered before locking, because lock() finds the lock
			// through lockOtherMap and would return false otherwise.
			lockOtherMap.putIfAbsent(cacheName, new ReentrantReadWriteLock());
			Map<String, Object> existing = kmOtherMap.putIfAbsent(cacheName, map);
			status  = new CacheStatus();
			status.setCacheName(cacheName);
			if ( existing != null ) { map = existing; status = null; }
		}		
		
		boolean locked = false;
		locked = lock(cacheName, MosKmCache.WRITE_LOCK);
		
		if ( locked )
		{
			try {
				map.put(key, value);
			} 
			finally {
				unlock(cacheName, MosKmCache.WRITE_LOCK);
			}
			
			// status is set only when this call created the cache, so only the first put marks a
			// new custom cache LOADED; later puts leave its status alone.
			if ( status != null )
			{
				status.setStatus(CacheStatus.Status.LOADED);
				// Called after unlock: setCacheStatus takes the write lock again, and doing it
				// outside keeps the two steps separate.
				setCacheStatus(status);
			}
		}

	} //-- put
	
	@Override
	public void put(String cacheName, String key, Object value, long timeToExpire) throws CacheUnavailableException {
		// timeToExpire is ignored; entries never expire in this cache.
		put(cacheName, key, value);
	}

	@Override
	public void putAll(String cacheName, Map valueMap)
			throws CacheUnavailableException
	{

		Map<String, Object> map = getCacheMap(cacheName);

		CacheStatus status = null;
		if(map == null)
		{
			//non standard portlet custom caches supported on demand
			map = new ConcurrentHashMap<String, Object>();
			// Same on-demand creation as put(String, String, Object): register map and lock first
			// so the following lock call can find them.
			lockOtherMap.putIfAbsent(cacheName, new ReentrantReadWriteLock());
			Map<String, Object> existing = kmOtherMap.putIfAbsent(cacheName, map);
			status  = new CacheStatus();
			status.setCacheName(cacheName);
			if ( existing != null ) { map = existing; status = null; }
		}
		
		boolean locked = false;
		locked = lock(cacheName, MosKmCache.WRITE_LOCK);
		
		if ( locked )
		{
			try {
				map.putAll(valueMap); 
			} 
			finally { 
				unlock(cacheName, MosKmCache.WRITE_LOCK);
			}
			
			// A new custom cache is marked LOADED only if the write lock was acquired and the
			// whole map was copied in.
			if ( status != null )
			{
				status.setStatus(CacheStatus.Status.LOADED);
				setCacheStatus(status);
			}			
		}

	} // -- putAll

	@Override
	public boolean lock(String cacheName, String lockType)
			throws CacheUnavailableException
	{
		return lock(cacheName, lockType, DEFAULT_LOCK_TIME);
		
		
	}
	
	@Override
	public boolean lock(String cacheName, String lockType, long waitTime)
			throws CacheUnavailableException
	{
		ReentrantReadWriteLock lockMap = getLockMap(cacheName);
		boolean locked = false;
		// A cache with no lock yet (an unknown non-standard name) reports false rather than
		// throwing, so callers treat it like a lock timeout.
		if(lockMap == null)
			return false;

		if(MosKmCache.READ_LOCK.equals(lockType))
		{
			try {
				// tryLock() with no timeout barges past fair ordering and succeeds at once if
				// free; only on failure does the timed tryLock wait up to waitTime seconds. An
				// interrupt during the wait is rethrown as CacheUnavailableException.
				if (lockMap.readLock().tryLock() || lockMap.readLock().tryLock(waitTime, TimeUnit.SECONDS))
					locked = true;
			} catch (InterruptedException e) {
				throw new CacheUnavailableException(e);
			}
		} 
		else if (MosKmCache.WRITE_LOCK.equals(lockType))
		{
			try {
				if(lockMap.writeLock().tryLock() || lockMap.writeLock().tryLock(waitTime, TimeUnit.SECONDS))
					locked = true;
			} catch (InterruptedException e) {
				throw new CacheUnavailableException(e);
			}
		} 
		else
		{
			// Any lockType other than READ_LOCK or WRITE_LOCK is rejected here, so callers must
			// pass exactly these two constants.
			throw new CacheUnavailableException("Error locking cache name: " + cacheName + " key: " +lockType);
		}

		return locked;
	}


	/**Deprecated
	 * @param cacheName - is not used. returns true always
	 */
	@Deprecated
	@Override
	public boolean unlock(String cacheName)
	{
		// Nothing is released here; locks taken with a lock type must be released with
		// unlock(cacheName, key).
		return true;
	}

	@Override
	public boolean unlock(String cacheName, String key)
	{
		ReentrantReadWriteLock lockMap = getLockMap(cacheName);
		boolean unlooked = false;
		if(lockMap == null)
			return false;

		if(key.equals(MosKmCache.READ_LOCK))
		{
			// Unlike the write path, no ownership check is made here; a read unlock without a held
			// read lock throws IllegalMonitorStateException.
			lockMap.readLock().unlock();
			unlooked = true;
		}
		else if(key.equals(MosKmCache.WRITE_LOCK))
		{
			// The write lock is released only when this thread holds it, so an unmatched write
			// unlock returns false instead of throwing IllegalMonitorStateException.
			if(lockMap.isWriteLockedByCurrentThread())
			{
				lockMap.writeLock().unlock();
				unlooked =  true;
			}
		} 

		return unlooked;
		
	}
}
