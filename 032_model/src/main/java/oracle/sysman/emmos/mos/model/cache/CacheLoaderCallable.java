/*
 * Runs one cache load on a worker thread and records its outcome in the shared cache status. call
 * makes the given session the thread's current session, locks every cache the entry covers,
 * prepares and runs the entry's loader, and then sets the next load time. Any Throwable instead
 * marks the status as a load failure. The finally block clears all thread-locals and unlocks the
 * same set of names, so the pooled thread is left without this session and the caches are released
 * whether the load succeeded or not.
 */
package oracle.sysman.emmos.mos.model.cache;

import java.util.Date;
import java.util.concurrent.Callable;

import oracle.mos.fwk.cache.CacheEntry;
import oracle.mos.fwk.cache.ICacheLoader;
import oracle.mos.fwk.cache.IMultiCacheLoader;
import oracle.mos.fwk.cache.MultiCacheEntry;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.cache.CacheStatus;
import oracle.mos.fwk.foundation.cache.CacheUnavailableException;
import oracle.mos.fwk.foundation.cache.IMosCache;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;

public class CacheLoaderCallable implements Callable
{
    private static final Logger LOGGER = Logger.getLogger(CacheLoaderCallable.class);
    private MOSSession mosSession;
    private CacheEntry cacheEntry;

    public CacheLoaderCallable(MOSSession mosSession, CacheEntry cacheEntry)
    {
        this.mosSession = mosSession;
        this.cacheEntry = cacheEntry;
    }

    public Object call()
            throws Exception
    {
        try
        {
            // The loader runs on this worker thread rather than the submitting thread, so the
            // session given at construction is installed here before anything in the load reads
            // it.
            MafThreadLocal.set(MosModelConstants.CURRENT_MOS_SESSION, this.mosSession);
            // Locking comes first; if a name cannot be locked, the RuntimeException skips the load
            // and goes straight to the failure path.
            lockCaches();
            ICacheLoader cacheLoader = prepareCacheLoader();
            LOGGER.info("Loading cache: " + this.cacheEntry.getCacheName(), new Object[0]);
            cacheLoader.load();
            cacheLoadComplete();
        }
        catch (Throwable t)
        {
            // Any Throwable ends up recorded as a load failure, including an Error, a failed lock
            // or a loader that cannot be cast to IMultiCacheLoader; call then returns null just as
            // on success.
            LOGGER.severe("Cache loader for " + this.cacheEntry.getCacheName() + " threw an exception: ", t);
            onCacheLoadFailure(t);
        }
        finally
        {
            MafThreadLocal.clearAll();
            unlockCaches();
        }
        return null;
    }

    /**
     * Adds one to the retry count and clears the next load time; with a null next load time,
     * CacheLoaderScheduler.loadIfNeed no longer skips this cache, so the next check schedules
     * another load. A CacheUnavailableException thrown here leaves call, and the Future then holds
     * it as an ExecutionException.
     */
    private void onCacheLoadFailure(Throwable t)
            throws CacheUnavailableException
    {
        String cacheName = this.cacheEntry.getCacheName();

        IMosCache appCache = Maf.getMosCache();
        CacheStatus cacheStatus = appCache.getCacheStatus(cacheName);
        cacheStatus.setStatus(CacheStatus.Status.LOADFAILURE);
        cacheStatus.setRetryCount(cacheStatus.getRetryCount() + 1);
        cacheStatus.setLastFailedTime(new Date());
        cacheStatus.setNextLoadTime(null);
        // Only an Exception is stored as the error object; for an Error just its message text is
        // kept.
        if ((t instanceof Exception))
        {
            cacheStatus.setErrorException((Exception)t);
        }
        cacheStatus.setExceptionText(t.getMessage());
        appCache.setCacheStatus(cacheStatus);
    }

    /**
     * Derives the next load time from the status's last loaded time using the entry's own schedule
     * and writes it back; loadIfNeed then skips this cache until that time is reached.
     */
    private void cacheLoadComplete()
            throws CacheUnavailableException
    {
        String cacheName = this.cacheEntry.getCacheName();
        LOGGER.info("Cache load complete for: " + cacheName, new Object[0]);

        IMosCache appCache = Maf.getMosCache();
        CacheStatus cacheStatus = appCache.getCacheStatus(cacheName);

        Date lastLoaded = cacheStatus.getLastLoadedTime();
        Date nextLoadTime = this.cacheEntry.getNextLoad(lastLoaded);
        cacheStatus.setNextLoadTime(nextLoadTime);
        appCache.setCacheStatus(cacheStatus);
    }

    /**
     * For a MultiCacheEntry the names from getCacheNames replace the single primary name. Names
     * are locked in array order, and a null status from lock stops the loop with a
     * RuntimeException, leaving earlier names locked until unlockCaches runs in call's finally.
     */
    private void lockCaches()
            throws CacheUnavailableException
    {
        IMosCache appCache = Maf.getMosCache();
        String primaryCacheName = this.cacheEntry.getCacheName();
        String[] cacheNames = {
                primaryCacheName
        };
        if ((this.cacheEntry instanceof MultiCacheEntry))
        {
            cacheNames = ((MultiCacheEntry)this.cacheEntry).getCacheNames();
        }
        for (String cacheName : cacheNames)
        {
            CacheStatus cacheStatus = appCache.lock(cacheName);
            if (cacheStatus == null) {
                throw new RuntimeException("Unable to lock the cache: " + cacheName);
            }
        }
    }

    /**
     * Builds the same name list as lockCaches, so the set of caches released matches the set that
     * locking went through.
     */
    private void unlockCaches()
            throws CacheUnavailableException
    {
        IMosCache appCache = Maf.getMosCache();
        String primaryCacheName = this.cacheEntry.getCacheName();
        String[] cacheNames = {
                primaryCacheName
        };
        if ((this.cacheEntry instanceof MultiCacheEntry))
        {
            cacheNames = ((MultiCacheEntry)this.cacheEntry).getCacheNames();
        }
        for (String cacheName : cacheNames) {
            appCache.unlock(cacheName);
        }
    }

    /**
     * Sets the primary name on the loader; for a MultiCacheEntry the loader must also be an
     * IMultiCacheLoader and receives the full name list, otherwise the cast throws and call
     * records a failure.
     */
    private ICacheLoader prepareCacheLoader()
    {
        ICacheLoader cacheLoader = this.cacheEntry.getCacheLoader();
        String primaryCacheName = this.cacheEntry.getCacheName();
        cacheLoader.setCacheName(primaryCacheName);
        if ((this.cacheEntry instanceof MultiCacheEntry))
        {
            MultiCacheEntry mce = (MultiCacheEntry)this.cacheEntry;
            String[] cacheNames = mce.getCacheNames();
            IMultiCacheLoader mCacheLoader = (IMultiCacheLoader)cacheLoader;
            mCacheLoader.setCacheNames(cacheNames);
        }
        return cacheLoader;
    }
}
