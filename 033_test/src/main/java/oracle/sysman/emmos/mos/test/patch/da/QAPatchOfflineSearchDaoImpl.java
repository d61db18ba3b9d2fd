/*
 * Checks that patch searches and reference-data caches work while the request is in offline mode.
 * Every test follows the same sequence. setup creates the helper, facade and search service;
 * initMode records the mode and turns online mode off; the test body runs; and cleanupMode in a
 * finally block puts the recorded mode back. Searches are built from SearchData filters, turned
 * into a search string and passed to ARUSearchService.search with a numeric first argument that
 * varies by test. Each test only requires a non-empty result, and any exception becomes a failed
 * assertion naming the test.
 */
package oracle.sysman.emmos.mos.test.patch.da;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.cache.IMosCache;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results;
import oracle.mos.patch.model.services.ARUSearchService;
import oracle.mos.patch.search.PatchFilterType;
import oracle.mos.patch.search.SearchData;
import oracle.mos.patch.search.SearchFilter;
import oracle.mos.patch.search.SearchFilterOperatorType;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.MOSHttpFacadeFactory;
import oracle.sysman.emSDK.core.mos.IMOSHelper;
import oracle.sysman.emSDK.core.mos.MOSHelperFactory;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emmos.mos.model.cache.CacheManager;
import oracle.sysman.emmos.mos.test.util.QAMOSHttpBase;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class QAPatchOfflineSearchDaoImpl extends QAMOSHttpBase
{
    /**
     * Instance fields are left null until setup assigns them at the start of each test.
     */
    IMOSHelper        mosHelper       = null;
    IMOSHttpFacade    mosHttpFacade   = null;
    HttpServletRequest request        = null;
    ARUSearchService  searchService   = null;
    /**
     * Defaults to true, but initMode replaces it with the actual mode before any test changes the
     * mode.
     */
    boolean           origOnlineMode  = true;

    //Test Constants
    private static final String TEST_PATCH_NUMBER = "9352164";
    /**
     * Product, release and platform IDs are combined in the advanced search; TEST_REQUEST_ID is
     * used alone with first argument 6.
     */
    private static final String TEST_PRODUCT = "9480";
    private static final String TEST_RELEASE = "80102040";
    private static final String TEST_PLATFORM = "226";
    private static final String TEST_REQUEST_ID = "10145445";
    /**
     * Patch numbers for the last two searches, used with first arguments 6 and 7 respectively.
     */
    private static final String TEST_PATCH_NUMBER_PDFR = "6319846";
    private static final String TEST_PATCH_NUMBER_PDFRPA = "12879926";
    
    @BeforeClass
    public static void initPatchOfflineSearchTests()
    {
    }

    @AfterClass
    public static void cleanupPatchOfflineSearchTests()
    {
    }

    /**
     * Private and called as the first step of each test instead of being annotated, so its work
     * runs inside each test's try block. The cache manager service is initialized against the
     * servlet context before the request, helper, facade and search service are created.
     */
    private void setup() throws Exception
    {
        try
        {
            ServiceUtil.initService(getServletContext(),
                    "oracle.sysman.emSDK.svc.cache.CacheManager",
                    "oracle.sysman.emSDK.svc.cache.CacheManager");

            request = getHttpServletRequest();
            mosHelper = MOSHelperFactory.newInstance();
            mosHttpFacade = MOSHttpFacadeFactory.createMOSHttpFacade();
            searchService = new ARUSearchService();
        }
        catch (Exception e)
        {
            // A failed assertion throws AssertionError, which is an Error, so the tests' catch
            // (Exception) blocks do not catch it.
            Assert.assertTrue("setup failed", false);
        }
    }
    
    /**
     * Switches through the helper but checks through the facade, so the assertion confirms the
     * change by reading the mode back.
     */
    private void ensureOffline() throws Exception
    {
        if (mosHttpFacade.isOnlineMode(request))
        {
            mosHelper.setOnlineMode(request, false);
        }
        Assert.assertFalse("Online mode should be false",
                           mosHttpFacade.isOnlineMode(request));
    }

    private void ensureOnline() throws Exception
    {
        if (!mosHttpFacade.isOnlineMode(request))
        {
            mosHelper.setOnlineMode(request, true);
        }
        Assert.assertTrue("Online mode should be true",
                           mosHttpFacade.isOnlineMode(request));
    }

    /**
     * Switches only when the request is currently online; if it is already offline, it records
     * false and changes nothing.
     */
    private void initMode() throws Exception
    {
        // Save Orig state
        origOnlineMode = mosHttpFacade.isOnlineMode(request);
        if (origOnlineMode)
        {
            ensureOffline();
        }
    }

    /**
     * Restores in both directions: online again if the test started online, otherwise offline
     * again, which also undoes a test that switched online.
     */
    private void cleanupMode()
    {
        try
        {
            if (origOnlineMode)
            {
                ensureOnline();
            }
            else
            {
                ensureOffline();
            }
        }
        catch (Exception e)
        {
            // An assertion thrown here, inside the tests' finally blocks, replaces any failure the
            // test body threw.
            Assert.assertTrue("cleanupMode failed", false);
        }
    }


    @Test
    public void testOfflineBasicPatchSearch()
    {
        try
        {
            setup();
            initMode();

            // create filter data
            SearchData searchData = new SearchData();
            SearchFilter numberFilter = new SearchFilter(PatchFilterType.PATCH_NUMBER, SearchFilterOperatorType.IS, TEST_PATCH_NUMBER);
            // The filter is copied into a new ArrayList, which unlike the fixed-size list from
            // Arrays.asList can grow.
            searchData.setFilters(new ArrayList<SearchFilter>(Arrays.asList(new SearchFilter[]{numberFilter})));

            // run search service call and get results
            Results results = searchService.search(1, searchData.toARUSearchString());

            // This search overload takes the string from toARUSearchString rather than the
            // SearchData object itself.
            Assert.assertTrue("", results.getPatch().size() > 0);
        } catch (Exception e)
        {
            Assert.assertTrue("testOfflineBasicPatchSearch failed", false);
        } finally
        {
            cleanupMode();
        }

    }

    @Test
    public void testOfflineAdvancedPatchSearch()
    {
        try
        {
            setup();
            initMode();

            // create filter data
            SearchData searchData = new SearchData();
            SearchFilter productFilter = new SearchFilter(PatchFilterType.PRODUCT, SearchFilterOperatorType.IS, TEST_PRODUCT);
            SearchFilter releaseFilter = new SearchFilter(PatchFilterType.RELEASE, SearchFilterOperatorType.IS, TEST_RELEASE);
            SearchFilter platformFilter = new SearchFilter(PatchFilterType.PLATFORM, SearchFilterOperatorType.IS, TEST_PLATFORM);
            // Three filters, each with one IS value, are set together on the same search data.
            searchData.setFilters(new ArrayList<SearchFilter>(Arrays.asList(new SearchFilter[]{productFilter, releaseFilter, platformFilter})));

            // run search service call and get results
            Results results = searchService.search(1, searchData.toARUSearchString());
            // Passes if the search returns at least one patch for the combined product, release
            // and platform values.
            Assert.assertTrue("", results.getPatch().size() > 0);
        } catch (Exception e)
        {
            Assert.assertTrue("testOfflineAdvancedPatchSearch failed", false);
        } finally
        {
            cleanupMode();
        }
    }

    @Test
    public void testOfflinePatchRecommendationSearch1()
    {
        try
        {        	
        	setup();
            initMode();

            // create filter data
            SearchData searchData = new SearchData();
            // The request ID filter replaces the patch number filter; the search is called with
            // first argument 6.
            SearchFilter requestFilter = new SearchFilter(PatchFilterType.REQUEST_ID, SearchFilterOperatorType.IS, TEST_REQUEST_ID);
            searchData.setFilters(new ArrayList<SearchFilter>(Arrays.asList(new SearchFilter[]{requestFilter})));

            // run search service call and get results
            Results results = searchService.search(6, searchData.toARUSearchString());
            Assert.assertTrue("", results.getPatch().size() > 0);
        } catch (Exception e)
        {
            Assert.assertTrue("testOfflinePatchRecommendationSearch1 failed", false);
        } finally
        {
            cleanupMode();
        }
    }

    @Test
    public void testOfflinePatchRecommendationSearch2()
    {
        try
        {
            setup();
            initMode();

            // create filter data
            SearchData searchData = new SearchData();
            // Same first argument 6 as the request ID search, but filtered by patch number
            // instead.
            SearchFilter numberFilter = new SearchFilter(PatchFilterType.PATCH_NUMBER, SearchFilterOperatorType.IS, TEST_PATCH_NUMBER_PDFR);
            searchData.setFilters(new ArrayList<SearchFilter>(Arrays.asList(new SearchFilter[]{numberFilter})));

            // run search service call and get results
            Results results = searchService.search(6, searchData.toARUSearchString());
            Assert.assertTrue("", results.getPatch().size() > 0);
        } catch (Exception e)
        {
            Assert.assertTrue("testOfflinePatchRecommendedSearch2 failed", false);
        } finally
        {
            cleanupMode();
        }
    }

    @Test
    public void testOfflineRecommendedPatchAdvisorSearch()
    {
        try
        {
            setup();
            initMode();

            // create filter data
            SearchData searchData = new SearchData();
            // Patch number filter with first argument 7, the only test that uses that value.
            SearchFilter numberFilter = new SearchFilter(PatchFilterType.PATCH_NUMBER, SearchFilterOperatorType.IS, TEST_PATCH_NUMBER_PDFRPA);
            searchData.setFilters(new ArrayList<SearchFilter>(Arrays.asList(new SearchFilter[]{numberFilter})));

            // run search service call and get results
            Results results = searchService.search(7, searchData.toARUSearchString());
            Assert.assertTrue("", results.getPatch().size() > 0);
        } catch (Exception e)
        {
            Assert.assertTrue("testOfflineRecommendedPatchAdvisorSearch failed", false);
        } finally
        {
            cleanupMode();
        }
    }

    @Test
    public void testOfflineCaches()
    {
        try
        {
            setup();
            initMode();

            // A null session is passed to loadIfNeeded for each of four cache names, and the same
            // four names are checked below.
            CacheManager cacheManager = CacheManager.instance();
            MOSSession mosSession = null;
            cacheManager.loadIfNeeded(mosSession, "mos.patch.languages");
            cacheManager.loadIfNeeded(mosSession, "mos.patch.platforms");
            cacheManager.loadIfNeeded(mosSession, "mos.patch.products");
            cacheManager.loadIfNeeded(mosSession, "mos.patch.productReleases");

            // Wait for the caches to be loaded
            int time = 30;
            // Waits a fixed 30 seconds (30 × 1000 ms) with no polling; a cache still empty after
            // that fails checkCache.
            Thread.sleep(time*1000);

            checkCache("mos.patch.languages");
            checkCache("mos.patch.platforms");
            checkCache("mos.patch.products");
            checkCache("mos.patch.productReleases");
        } catch (Exception e)
        {
            Assert.assertTrue("testOfflineCaches failed", false);
        } finally
        {
            cleanupMode();
        }

    }

    /**
     * Reads every entry of the named cache through Maf.getMosCache and requires at least one; a
     * null map would throw instead of failing the assertion.
     */
    private void checkCache(String cacheName) throws Exception
    {
        IMosCache mosCache = Maf.getMosCache();
        Map map = mosCache.getAll(cacheName);
        Assert.assertTrue("", map.size() > 0);
    }

}
