package oracle.sysman.emmos.mos.fwk.foundation.cache;

import static org.junit.Assert.assertEquals;

import oracle.ias.cache.CacheAccess;
import oracle.mos.fwk.foundation.cache.CacheStatus;

import org.junit.Test;

public class MosJocCacheLockManagerTest {

    /** A status already in the region (put elsewhere) can be locked and updated. */
    @Test
    public void statusPutElsewhereCanBeUpdated() throws Exception {
        String name = "joclm.test.existing";
        CacheStatus existing = new CacheStatus();
        existing.setCacheName(name);
        CacheAccess.getAccess(MosJocCache.REGION_NAME_MOS_CACHE_STATUS).getSubRegion(name, null).put(name, existing);
        MosJocCacheLockManager manager = new MosJocCacheLockManager();
        CacheStatus status = manager.lock(name);
        status.setStatus(CacheStatus.Status.LOADED);
        manager.setCacheStatus(status);
        manager.unlock(name);
        assertEquals(CacheStatus.Status.LOADED, manager.getCacheStatus(name).getStatus());
    }
}
