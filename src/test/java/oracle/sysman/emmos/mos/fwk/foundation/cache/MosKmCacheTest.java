package oracle.sysman.emmos.mos.fwk.foundation.cache;

import static org.junit.Assert.assertEquals;

import oracle.mos.fwk.foundation.cache.CacheStatus;

import org.junit.Test;

public class MosKmCacheTest {

    /** A custom cache never created has no lock; its status is EMPTY, not a lock failure. */
    @Test
    public void unknownCustomCacheIsEmpty() {
        MosKmCache cache = MosKmCache.instance();
        assertEquals(CacheStatus.Status.EMPTY, cache.getCacheStatus("km.test.never.created").getStatus());
        assertEquals(CacheStatus.Status.EMPTY, cache.getCacheStatus("km.test.never.created").getStatus());
    }
}
