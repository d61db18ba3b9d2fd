package oracle.sysman.emmos.mos.model.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.mos.fwk.cache.CacheEntry;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.cache.CacheStatus;
import oracle.mos.fwk.foundation.cache.IMosCache;
import oracle.sql.OPAQUE;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emmos.mos.fwk.da.cache.KmDocumentsCacheEntry;
import oracle.sysman.emmos.mos.fwk.foundation.cache.MosKmCache;
import oracle.sysman.emmos.mos.patch.da.cache.entry.EmPatchPlatformCacheEntry;

import org.junit.After;
import org.junit.Test;

/** 032's cache scheduler keeps each cache's status in the application cache: a loaded cache waits for its next load time, a failed one is loaded again. */
public class CacheLoaderSchedulerTest
{
    private static Object proxy(Class<?> type, InvocationHandler h)
    {
        return Proxy.newProxyInstance(CacheLoaderSchedulerTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    @After
    public void clear()
    {
        EMExecutionContext.setConnection(null);
        for (String name : Arrays.asList("mos.patch.platforms", "mos.km.documents", "mos.patch.products")) {
            CacheStatus empty = new CacheStatus();
            empty.setCacheName(name);
            empty.setStatus(CacheStatus.Status.EMPTY);
            MosKmCache.instance().setCacheStatus(empty);
            MosKmCache.instance().clear(name);
        }
    }

    /** One check of the scheduler, waiting for the load it starts. */
    @SuppressWarnings("unchecked")
    private static void check(CacheEntry entry) throws Exception
    {
        CacheLoaderScheduler.instance().loadIfNeed(null, entry);
        await(entry.getCacheName());
    }

    /** Waits for the load the scheduler started for the cache named. */
    @SuppressWarnings("unchecked")
    private static void await(String cacheName) throws Exception
    {
        Field loads = CacheLoaderScheduler.class.getDeclaredField("loadersFutureMap");
        loads.setAccessible(true);
        Future<?> load = ((Map<String, Future<?>>) loads.get(CacheLoaderScheduler.instance())).get(cacheName);
        if (load != null) {
            load.get(10, TimeUnit.SECONDS);
        }
    }

    @Test
    public void loadedCacheWaitsForItsNextLoadAndFailedCacheLoadsAgain() throws Exception
    {
        // the repository answers the offline platforms statement, counting the statements run
        int[] queries = { 0 };
        EMExecutionContext.setConnection((OracleConnection) proxy(OracleConnection.class, (p, m, a) -> {
            if (!"prepareStatement".equals(m.getName())) return null;
            queries[0]++;
            boolean[] read = { false };
            OracleResultSet rs = (OracleResultSet) proxy(OracleResultSet.class, (p2, m2, a2) -> "next".equals(m2.getName()) ? !read[0] && (read[0] = true)
                : "getOPAQUE".equals(m2.getName()) ? new OPAQUE("<results><generated_date in_epoch_ms=\"1\">2026-01-01 00:00:00</generated_date>"
                    + "<platform id=\"226\" bugdb_id=\"46\">platform1</platform><platform id=\"23\" bugdb_id=\"453\">platform2</platform></results>") : null);
            return proxy(OraclePreparedStatement.class, (p2, m2, a2) -> "executeQuery".equals(m2.getName()) ? rs : null);
        }));
        IMosCache cache = Maf.getMosCache();
        CacheEntry platforms = new EmPatchPlatformCacheEntry();
        check(platforms);
        CacheStatus status = cache.getCacheStatus("mos.patch.platforms");
        assertEquals(CacheStatus.Status.LOADED, status.getStatus());
        assertEquals(platforms.getNextLoad(status.getLastLoadedTime()), status.getNextLoadTime());
        assertTrue(status.getNextLoadTime().after(new Date()));
        assertEquals(new HashSet<>(Arrays.asList("226", "23")), MosKmCache.instance().getAll("mos.patch.platforms").keySet());
        check(platforms);
        assertEquals(1, queries[0]);

        // the documents come only from the support service, which is not here
        CacheEntry documents = new KmDocumentsCacheEntry();
        check(documents);
        assertEquals(CacheStatus.Status.LOADFAILURE, cache.getCacheStatus("mos.km.documents").getStatus());
        assertEquals(1, cache.getCacheStatus("mos.km.documents").getRetryCount());
        assertNull(cache.getCacheStatus("mos.km.documents").getNextLoadTime());
        check(documents);
        assertEquals(2, cache.getCacheStatus("mos.km.documents").getRetryCount());
    }

    /** The cache manager holds the tree's caches, so a 029 offline cache loads its rows by name; an unknown name is refused. */
    @Test
    public void managerLoadsATreeCacheByName() throws Exception
    {
        boolean[] read = { false };
        OracleResultSet rs = (OracleResultSet) proxy(OracleResultSet.class, (p, m, a) -> "next".equals(m.getName()) ? !read[0] && (read[0] = true)
            : "getOPAQUE".equals(m.getName()) ? new OPAQUE("<results><generated_date in_epoch_ms=\"1\">2026-01-01 00:00:00</generated_date>"
                + "<product id=\"9480\" bugdb_id=\"5\" type=\"P\">product1</product><product id=\"10120\" bugdb_id=\"6\" type=\"P\">product2</product></results>") : null);
        EMExecutionContext.setConnection((OracleConnection) proxy(OracleConnection.class, (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null
            : proxy(OraclePreparedStatement.class, (p2, m2, a2) -> "executeQuery".equals(m2.getName()) ? rs : null)));
        CacheManager.instance().loadIfNeeded(null, "mos.patch.products");
        await("mos.patch.products");
        assertEquals(new HashSet<>(Arrays.asList("9480", "10120")), MosKmCache.instance().getAll("mos.patch.products").keySet());
        try {
            CacheManager.instance().loadIfNeeded(null, "mos.patch.nosuch");
            fail("an unknown cache was loaded");
        } catch (RuntimeException expected) {
        }
    }
}
