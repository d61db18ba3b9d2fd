/*
 * Decides when each cache needs a reload and submits loads to a growing pool of named worker
 * threads. It keeps one Future per cache name for the latest submitted CacheLoaderCallable, and a
 * cache whose Future is not done counts as loading and is not submitted again. A cache is also
 * skipped while its status holds a next load time later than now. All methods synchronize on the
 * single shared instance, so checking a name and recording its new Future cannot interleave with
 * another caller.
 */
package oracle.sysman.emmos.mos.model.cache;

import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import oracle.mos.fwk.cache.CacheEntry;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.cache.CacheStatus;
import oracle.mos.fwk.foundation.cache.CacheUnavailableException;
import oracle.mos.fwk.foundation.cache.IMosCache;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emSDK.util.logging.Logger;

class CacheLoaderScheduler
{
    private static final Logger LOGGER = Logger.getLogger(CacheLoaderScheduler.class);
    private static final CacheLoaderScheduler instance = new CacheLoaderScheduler();
    private final AtomicInteger threadCount = new AtomicInteger();
    /**
     * Maps a cache name to the Future of its latest load; finished entries stay until
     * cleanLoadersFutureMap removes them or load replaces them.
     */
    private final Map<String, Future> loadersFutureMap = new Hashtable<>();
    /**
     * A cached pool makes threads as needed, so loads of different caches can run at the same
     * time; the counter only numbers the thread names.
     */
    private ExecutorService cacheLoaderExecutorService = Executors.newCachedThreadPool(new ThreadFactory()
    {
        public Thread newThread(Runnable r)
        {
            Thread t = new Thread(r);
            t.setName("Cache Loader - " + CacheLoaderScheduler.this.threadCount.incrementAndGet());
            return t;
        }
    });

    static CacheLoaderScheduler instance()
    {
        return instance;
    }

    /**
     * Finished futures are cleared first so that their exceptions get logged. A
     * CacheUnavailableException for one entry is logged and the loop goes on, while any other
     * exception ends the loop.
     */
    synchronized void loadAll(MOSSession mosSession, CacheEntry[] cacheEntries)
    {
        cleanLoadersFutureMap();
        for (CacheEntry cacheEntry : cacheEntries) {
            try
            {
                loadIfNeed(mosSession, cacheEntry);
            }
            catch (CacheUnavailableException cue)
            {
                LOGGER.severe("Unable to load cache: " + cacheEntry.getCacheName(), cue);
            }
        }
    }

    synchronized void loadIfNeed(MOSSession mosSession, CacheEntry cacheEntry)
            throws CacheUnavailableException
    {
        String cacheName = cacheEntry.getCacheName();
        if (isCacheLoaderCallableRunning(cacheName))
        {
            LOGGER.info(cacheName + ": Loading is in progress.", new Object[0]);

            return;
        }
        IMosCache cache = null;
        cache = Maf.getMosCache();
        CacheStatus cacheStatus = cache.getCacheStatus(cacheEntry.getCacheName());
        Date nextLoadTime = cacheStatus.getNextLoadTime();
        Date now = new Date();
        // Only a time strictly after now skips: with a next load of 10:05, a check at 10:00 skips
        // but a check at 10:05 loads. A null time, which onCacheLoadFailure sets, never skips.
        if ((nextLoadTime != null) && (nextLoadTime.after(now)))
        {
            LOGGER.fine(cacheName + ": Skipping refresh because Next load time is: " + nextLoadTime + ": current time: " + now);

            return;
        }
        LOGGER.info("Going to load cache: " + cacheName, new Object[0]);
        load(mosSession, cacheEntry, nextLoadTime, now);
    }

    synchronized void load(MOSSession mosSession, CacheEntry cacheEntry, Date nextLoadTime, Date now)
    {
        String cacheName = cacheEntry.getCacheName();
        // Checked again because load can be called directly, not only through loadIfNeed.
        if (isCacheLoaderCallableRunning(cacheName)) {
            return;
        }
        CacheLoaderCallable callable = new CacheLoaderCallable(mosSession, cacheEntry);

        Future future = this.cacheLoaderExecutorService.submit(callable);
        LOGGER.info(cacheEntry.getCacheName() + ": Scheduling cache refresh. Next load time is: " + nextLoadTime + ": current time: " + now, new Object[0]);

        // Replaces any finished Future already stored under the same name.
        this.loadersFutureMap.put(cacheName, future);
    }

    private synchronized boolean isCacheLoaderCallableRunning(String cacheName)
    {
        Future future = this.loadersFutureMap.get(cacheName);
        if (future == null) {
            return false;
        }
        return !future.isDone();
    }

    /**
     * get does not block on a done Future and rethrows what call threw, wrapped in
     * ExecutionException, so it is logged before the entry goes. Removal goes through the
     * iterator, since removing from the map itself while iterating would fail.
     */
    private synchronized void cleanLoadersFutureMap()
    {
        Iterator<Map.Entry<String, Future>> iter = this.loadersFutureMap.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, Future> entry = iter.next();
            Future future = entry.getValue();
            if (future.isDone())
            {
                try
                {
                    future.get();
                }
                catch (ExecutionException ee)
                {
                    LOGGER.severe("Exception while loading cache: " + ee.getMessage(), new Object[0]);
                }
                catch (InterruptedException ie)
                {
                    LOGGER.severe("Exception while loading cache: " + ie.getMessage(), new Object[0]);
                }
                iter.remove();
            }
        }
    }
}
