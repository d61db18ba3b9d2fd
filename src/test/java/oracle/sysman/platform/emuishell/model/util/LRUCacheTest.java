package oracle.sysman.platform.emuishell.model.util;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class LRUCacheTest {
    private final LRUCache cache = LRUCache.getInstance();

    @After
    public void reset() {
        cache.setCacheSize(20);
        cache.clearCache();
    }

    @Test
    public void evictsLeastRecentlyUsedEntry() {
        cache.clearCache();
        cache.setCacheSize(3);
        cache.put("a", 1);
        cache.put("b", 2);
        cache.put("c", 3);
        assertEquals(1, cache.get("a"));   // a is now the most recent
        cache.put("d", 4);                 // evicts b
        assertNull(cache.get("b"));
        assertEquals(3, cache.getCount());
        assertTrue(cache.keySet().contains("a"));
        assertSame(cache, LRUCache.getInstance());
    }
}
