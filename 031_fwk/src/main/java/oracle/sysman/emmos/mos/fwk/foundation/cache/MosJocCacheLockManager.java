package oracle.sysman.emmos.mos.fwk.foundation.cache;

import java.util.HashMap;
import java.util.Map;

import oracle.ias.cache.Attributes;
import oracle.ias.cache.CacheAccess;
import oracle.ias.cache.CacheException;
import oracle.ias.cache.ObjectNotFoundException;
import oracle.ias.cache.TimeoutException;
import oracle.mos.fwk.foundation.cache.CacheStatus;
import oracle.sysman.emSDK.util.logging.Logger;

/*
 * Description: object in charge of lock management.
 * Keeps the cache status of each cache in the JOC cache status region
 * and provides locking on it.
 */
public class MosJocCacheLockManager {
	
	private static final Logger LOGGER = Logger.getLogger(MosJocCacheLockManager.class);
	
	private static final int TRANSFER_LOCK_MAX_WAIT_IN_SECS = 2;
	private static final int TRANSFER_LOCK_WAIT_INCR_IN_MS = 500;
	
	// Each thread keeps a hash map of the cache name locks that this thread obtained.
	private static ThreadLocal<Map<String, CacheAccess>> lockMapThreadLocal = new ThreadLocal<Map<String, CacheAccess>>(){
        @Override
        protected Map<String, CacheAccess> initialValue(){
            return new HashMap<String, CacheAccess>();
        }
    };
    
    // Used for waiting/notification when a cache is on transfer.
    // Keeps track of unique objects on which to synchronized so that we can make sure alive threads
    // synchronize on the same object.
    private static Map<String, String> CACHE_NAMES_FOR_LOCKING = new HashMap<String, String>();

	/*
	 * If no cache status exists yet, it is created through lock() and unlock().
	 * If lock is needed, must use lock() and unlock(). 
	 */
	public synchronized CacheStatus getCacheStatus(String cacheName) throws CacheException {
		CacheAccess ca = getCacheAccess(cacheName);		
		CacheStatus cacheStatus;
		try {
			cacheStatus = (CacheStatus) ca.get(cacheName);
		} catch (ObjectNotFoundException onfe) {
			cacheStatus = null;
		}
		if (cacheStatus == null) {
			// ensure a cache status entry is created in case it doesn't exist yet.
			cacheStatus = lock(cacheName);
			unlock(cacheName);
		}
		close(ca);
		return cacheStatus;
	}
	
	/*
	 * Must already be locked via lock().
	 */
	public void setCacheStatus(CacheStatus cacheStatus) throws CacheException {
		String cacheName = cacheStatus.getCacheName();
		Map<String, CacheAccess> lockMap = lockMapThreadLocal.get();
		CacheAccess ca = lockMap.get(cacheName);
		if (ca == null) {
			throw new RuntimeException("The cache must be locked before setting CacheStatus: "+cacheName);
		}
		ca.replace(cacheName, cacheStatus);
		LOGGER.info(cacheName +": " + "Updated cache status: " + cacheStatus.toString());
		// notify all threads waiting on this cache to finish transfer
		String cacheLockString = getCacheLockString(cacheName);
		synchronized (cacheLockString) {
			cacheLockString.notifyAll();
		}
	}
	
	void ensureNoTransferLock(String cacheName) throws CacheException {
		boolean isTransferring = isCacheStatusTransferring(cacheName);
		if (!isTransferring) {
			return;
		}
		LOGGER.info(cacheName + ": " + "Status is transferring");
		String cacheLockString = getCacheLockString(cacheName);
		// waiting for completion
		long timeWaited = 0;
		// The total wait is capped at 2 seconds in 500 ms waits, after which a RuntimeException is
		// thrown.
		long maxWaitTime = TRANSFER_LOCK_MAX_WAIT_IN_SECS * 1000;
		while (true) {
			isTransferring = isCacheStatusTransferring(cacheName);
			if (!isTransferring) {
				break;
			}
			if (timeWaited >= maxWaitTime) {
				throw new RuntimeException(cacheName + ": waiting too long for transfer lock to clear up. Actual wait time: " + timeWaited +" ms");
			}
			// The wait may end early on notifyAll from setCacheStatus, but each pass still counts
			// a full 500 ms.
			synchronized(cacheLockString) {
				try {
					cacheLockString.wait(TRANSFER_LOCK_WAIT_INCR_IN_MS);
				}catch(InterruptedException ie) {
					throw new RuntimeException(cacheName + ": Interrupted while waiting for transfer lock.", ie);
				}		
				timeWaited += TRANSFER_LOCK_WAIT_INCR_IN_MS;
			}			
		}
	}
	
	private boolean isCacheStatusTransferring(String cacheName) throws CacheException {
		CacheStatus cacheStatus = getCacheStatus(cacheName);
		if (cacheStatus == null) {
			return false;
		}
		CacheStatus.Status status = cacheStatus.getStatus();
		if (CacheStatus.Status.TRANSFERRING.equals(status)) {
			return true;
		}
		return false;
	}

	/*
	 * If null, means couldn't get lock.
	 * If no exceptions and not null, exclusive ownership of cache status,
	 * useful for updating cache status.  If a lock is obtained,
	 * must use unlock().	 
	 */
	public CacheStatus lock(String cacheName) throws CacheException {
		CacheStatus cacheStatus = null;
		Map<String, CacheAccess> lockMap = lockMapThreadLocal.get();
		CacheAccess ca = lockMap.get(cacheName);
		// This is a re-entrant path for a thread that already holds the lock, so ownership is
		// reacquired with no wait.
		if (ca != null) {		
			ca.getOwnership(0);	
			cacheStatus = (CacheStatus) ca.get(cacheName);			
			// Checks ca, which is already known to be non-null, so a null status is returned as
			// is.
			if (ca == null) {
				throw new RuntimeException("CacheStatus cannot be null.");
			}
			return cacheStatus;
		}
		ca = getCacheAccess(cacheName);
		try {
			// Zero wait: a held lock yields null immediately, and callers poll.
			ca.getOwnership(0);
		}catch(TimeoutException ce) {
			close(ca);
			return null;
		}
		lockMap.put(cacheName, ca);
		try {
			cacheStatus = (CacheStatus) ca.get(cacheName);
			 
		}catch(ObjectNotFoundException e) {
			// no cache status yet; it is created below
		}	
		if (cacheStatus == null) {
			// create new entry for cachestatus since doesn't already exist
			cacheStatus = new CacheStatus();
			cacheStatus.setCacheName(cacheName);
			ca.put(cacheName, cacheStatus);
		}		
		// owning the lock successfully.
		return cacheStatus;
	}
	
	public boolean unlock(String cacheName) throws CacheException {
		Map<String, CacheAccess> lockMap = lockMapThreadLocal.get();
		CacheAccess ca = lockMap.get(cacheName);
		if (ca == null) {
			return false;
		}
		// Releases ownership and closes the accessor. The thread-local entry is then removed so a
		// later lock() opens a fresh one.
		ca.releaseOwnership(0);
		close(ca);
		lockMap.remove(cacheName);
		return true;		
	}
	
	private CacheAccess getCacheAccess(String regionName) throws CacheException {
		Attributes attrs = new Attributes();
		// The status subregion is opened with attribute flags 4, unlike the data subregions.
		attrs.setFlags(4L);		
		CacheAccess rootCa = CacheAccess.getAccess(MosJocCache.REGION_NAME_MOS_CACHE_STATUS);
		CacheAccess ca = rootCa.getSubRegion(regionName, attrs);		
		close(rootCa);
		return ca;
	}
		
	private void close(CacheAccess ca) {
		if (ca != null) {
			ca.close();
		}				
	}

	private static String getCacheLockString(String cacheName) {
		synchronized (CACHE_NAMES_FOR_LOCKING) {
			String lockString = CACHE_NAMES_FOR_LOCKING.get(cacheName);
			if (lockString == null) {
				lockString = new String(cacheName);
				CACHE_NAMES_FOR_LOCKING.put(cacheName, lockString);
			}
			return lockString;
		}
	}

}
