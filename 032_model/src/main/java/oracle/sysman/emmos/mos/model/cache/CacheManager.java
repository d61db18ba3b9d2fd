/*
 * Builds its cache entry list once, when the class loads, from the service manager, and offers two
 * ways to trigger loads. loadAll hands the whole list to a single dedicated thread and returns at
 * once, so repeated calls queue and run one after another. loadIfNeeded checks one named cache on
 * the calling thread. The overloads without a session take it from the caller's thread-local, so
 * that value must be set by then or null is passed on.
 */
package oracle.sysman.emmos.mos.model.cache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import oracle.mos.fwk.cache.CacheEntry;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.cache.CacheUnavailableException;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;

/***
 * Holds the registered cache entries and hands cache loads for a MOSSession
 * to the CacheLoaderScheduler, which loads each cache on a
 * separate, worker thread when its next load time has been reached.
 */
public class CacheManager
{
    private static CacheManager instance = new CacheManager();
    private static final int THREAD_POOL_SIZE = 1;
    private ExecutorService cacheManagerExecutorService;
    private final AtomicInteger threadCount = new AtomicInteger();
    private CacheEntry[] cacheEntries;

    private CacheManager()
    {
        this.cacheManagerExecutorService = Executors.newFixedThreadPool(1, new ThreadFactory()
        {
            public Thread newThread(Runnable r)
            {
                Thread t = new Thread(r);
                t.setName("Cache Manager - " + CacheManager.this.threadCount.incrementAndGet());
                return t;
            }
        });
        initialize();
    }

    public static CacheManager instance()
    {
        return instance;
    }

    private void initialize()
    {
        // Whatever the service manager returns is kept; if it is null, getCacheEntry finds nothing
        // and loadIfNeeded rejects every name.
        this.cacheEntries = ((CacheEntry[])Maf.getServiceManager().createInstances(CacheEntry.class, new Object[0]));
    }

    public void loadAll()
    {
        // The session is read here on the caller's thread and captured by the task, so the manager
        // thread never looks it up itself.
        MOSSession mosSession = (MOSSession)MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);
        loadAll(mosSession);
    }

    public void loadAll(final MOSSession mosSession)
    {
        Runnable r = new Runnable()
        {
            public void run()
            {
                CacheLoaderScheduler cacheLoaderScheduler = CacheLoaderScheduler.instance();
                cacheLoaderScheduler.loadAll(mosSession, CacheManager.this.cacheEntries);
            }
        };
        // The returned Future is discarded, so an exception thrown inside the task is not reported
        // to this caller.
        this.cacheManagerExecutorService.submit(r);
    }

    public void loadIfNeeded(String cacheName)
            throws CacheUnavailableException
    {
        MOSSession mosSession = (MOSSession)MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);

        loadIfNeeded(mosSession, cacheName);
    }

    public void loadIfNeeded(MOSSession mosSession, String cacheName)
            throws CacheUnavailableException
    {
        CacheEntry cacheEntry = getCacheEntry(cacheName);
        // An unknown name raises an unchecked error instead of quietly skipping the load.
        if (cacheEntry == null) {
            throw new RuntimeException("Invalid cache name: " + cacheName);
        }
        CacheLoaderScheduler cacheLoaderScheduler = CacheLoaderScheduler.instance();
        cacheLoaderScheduler.loadIfNeed(mosSession, cacheEntry);
    }

    /**
     * Linear scan with an exact, case-sensitive name match; the first match wins, and null means
     * either no such entry or no list at all.
     */
    public CacheEntry getCacheEntry(String cacheName)
    {
        if (this.cacheEntries != null) {
            for (CacheEntry cacheEntry : this.cacheEntries) {
                if (cacheEntry.getCacheName().equals(cacheName)) {
                    return cacheEntry;
                }
            }
        }
        return null;
    }

    /**
     * Returns the manager's own array rather than a copy, so changes made to it affect later
     * lookups.
     */
    public CacheEntry[] getCacheEntries()
    {
        return this.cacheEntries;
    }
}
