package oracle.sysman.emmos.mos.fwk.foundation.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import oracle.mos.fwk.foundation.cache.CacheStatus;

import org.junit.Test;

/** The object-cache adapter keeps entries per cache name and the cache status written under its lock. */
public class MosJocCacheTest {

    @Test
    public void entriesStayInTheirCacheUntilCleared() {
        MosJocCache cache = MosJocCache.instance();
        cache.put("joc.test.1", "k", "v");
        cache.put("joc.test.2", "k2", "v2");
        assertEquals("v", cache.get("joc.test.1", "k"));
        assertNull(cache.get("joc.test.2", "k"));
        cache.clear("joc.test.1");
        assertEquals(Collections.emptyMap(), cache.getAll("joc.test.1"));
        assertEquals(Collections.singletonMap("k2", "v2"), cache.getAll("joc.test.2"));
    }

    /** A cache whose status stays TRANSFERRING is given up on once the transfer wait runs out. */
    @Test(expected = RuntimeException.class)
    public void transferThatNeverEndsIsGivenUp() throws Exception {
        MosJocCache cache = MosJocCache.instance();
        CacheStatus status = cache.lock("joc.test.transfer");
        status.setStatus(CacheStatus.Status.TRANSFERRING);
        cache.setCacheStatus(status);
        cache.unlock("joc.test.transfer");
        cache.ensureNoTransferLock("joc.test.transfer");
    }
}
