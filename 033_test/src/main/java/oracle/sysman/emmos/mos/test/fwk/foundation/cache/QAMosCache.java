package oracle.sysman.emmos.mos.test.fwk.foundation.cache;

import java.sql.Connection;
import java.util.Map;

import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.cache.IMosCache;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.mos.model.cache.CacheManager;
import oracle.sysman.emmos.mos.test.util.QAMOSHttpBase;
import oracle.sysman.test.core.mos.util.QAHelper;

import org.junit.Assert;
import org.junit.Test;

/**
 * This class provides the test methods for mos fwk cache.
 * 
 * please add all methods relevant to mos fwk cache here.
 */

@SuppressWarnings("restriction")
public class QAMosCache extends QAMOSHttpBase 
{
    // Cache names
    private static final String CNAME_PROD_PARENT = "mos.fwk.product.parent";
    private static final String CNAME_PROD_LINES = "mos.fwk.product.lines";
    private static final String CNAME_PROD_FAMILIES = "mos.fwk.product.families";
    private static final String CNAME_PROD_AREAS = "mos.fwk.product.areas";
    private static final String CNAME_PROD_PRODUCTS = "mos.fwk.product.products";
    private static final String CNAME_PROD_VERSIONS = "mos.fwk.product.versions";
    private static final String CNAME_PATCH_ADVISOR = "mos.patch.advisor.products";

    @Test
    public void testPopulateCache() throws Exception {

        //log in to EMSDK, initialize the security context and
        //make sure a connection is available before the caches are loaded
      
        performEMLogin();
        EMSecurityContext.getSecurityContext();
        Connection conn = EMSecurityContext.getConnection();
        if (conn == null) {
            // Fails the test before any cache work when the security context yields no connection.
            Assert.assertTrue("Failed to get connection: connection is null", false);
        }

        // The cache checks run through QAHelper.doTest after the login and connection check, not
        // directly as a JUnit method.
        QAHelper.doTest(this, "doTestPopulateCache");
    } 

    public void doTestPopulateCache() throws Exception {

        // A MOS session must exist before loadIfNeeded and the cache reads below.
        getMOSSession();
        
        //load one cache
        CacheManager.instance().loadIfNeeded(CNAME_PROD_PRODUCTS);
        
        //sleep to give the caches time to load
        int time = 4;
        System.out.println("Thread sleeping for " + time +" secs.");
        // Cache loading is not awaited; the checks below rely only on this fixed 4-second pause (4
        // * 1000 ms), so a slow load shows up as "Cache is empty" rather than as a failure.
        Thread.sleep(time * 1000);
        System.out.println("Thread finished sleeping for " + time +" secs.");
        
        //check the status of enough good caches 
        checkCache("mos.km.bug.status");
        // Only this cache was explicitly requested for loading; the others are just inspected in
        // whatever state they are in.
        checkCache(CNAME_PROD_PRODUCTS);

        checkCache(CNAME_PROD_PARENT);
        checkCache(CNAME_PROD_LINES);
        checkCache(CNAME_PROD_FAMILIES);
        checkCache(CNAME_PROD_AREAS);
        checkCache(CNAME_PROD_VERSIONS);
        checkCache(CNAME_PATCH_ADVISOR);

        System.out.println("-- End of cache checks --- ");
        System.out.println();
    }

    private void checkCache(String cacheName) throws Exception {
        IMosCache mosCache = Maf.getMosCache();
        Map map = mosCache.getAll(cacheName);
        // An empty cache is only reported, never asserted, so this method fails only if getAll
        // throws or returns null.
        if (map.size() == 0) {
            System.out.println("Cache is empty: " + cacheName);
            return;
        }
      // Only the first entry is read, and its key is cast to String, so a cache with non-String
      // keys would throw ClassCastException here.
      Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
      String key = (String) entry.getKey();
      System.out.println("Cache Size (" + cacheName + ") :" + map.size() + ": "
       + "first key: " + key);
    }
}
