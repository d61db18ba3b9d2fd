/*
 * Runs the patch advisor DAO against a repository database and the search backend. Once per class,
 * initPatchServiceDaoTests builds a JPA EntityManagerFactory from system properties, registers it
 * with CCREntityManagerFactory and wraps it in a DAO held in a static field shared by all tests;
 * closeEntityManagerFactory closes it after the last test. The constructor runs for each test
 * instance, logs in, stores a session for the thread and forces online mode, remembering the old
 * mode for tearDown to restore. Each test calls one DAO query with fixed IDs and asserts a
 * non-empty result.
 */
package oracle.sysman.emmos.mos.test.patch.da;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.servlet.http.HttpServletRequest;

import oracle.mos.fwk.database.ccr.CCREntityManagerFactory;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results;
import oracle.mos.patch.model.ccrSearch.jaxb.productList.ProductListType;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.MOSHttpFacadeFactory;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;
import oracle.sysman.emmos.mos.patch.da.EmMosPatchAdvisorDao;
import oracle.sysman.emmos.mos.test.util.QAMOSHttpBase;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test class for EmMosPatchAdvisorDao.java.
 */
public class QAPatchAdvisorDao extends QAMOSHttpBase {
    /**
     * Static, so the DAO built once in initPatchServiceDaoTests is visible to every per-test
     * instance.
     */
    private static EmMosPatchAdvisorDao patchAdvisorDao;
    /**
     * Mode read in the constructor before forcing online; tearDown compares the current mode
     * against it.
     */
    private boolean origOnlineMode = false;

    /**
     * JUnit builds a new instance per test, so this login, session and online switch repeat before
     * every test; any failure stops the test with the original cause.
     */
    public QAPatchAdvisorDao() {
        super();
        try {
            performEMLogin();
            MOSSession mosSession = getMOSSession();
            // The session is stored under CURRENT_MOS_SESSION for this thread before the mode is
            // switched.
            MafThreadLocal.set(MosModelConstants.CURRENT_MOS_SESSION, mosSession);
            HttpServletRequest request = getHttpServletRequest();
            IMOSHttpFacade mosHttpFacade =
                MOSHttpFacadeFactory.createMOSHttpFacade();
            origOnlineMode = mosHttpFacade.isOnlineMode(request);
            if (!origOnlineMode) {
                setOnlineMode(request, true);
            }

            IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();
            String[] creds = getMOSUserCredentials();
            mosSession =
                    mosFacade.createMOSSession(creds[0], (creds[1]).toCharArray());

        } catch (Exception e) {
            throw new IllegalStateException("test setup failed", e);
        }
    }
    @BeforeClass
    public static void initPatchServiceDaoTests() {
        try {
            // Any exception from building the factory or from initUser becomes a failed assertion
            // carrying only the message setup failed.
            setEmMosPatchAdvisorDao();
            if (patchAdvisorDao == null) {
                Assert.assertTrue("dao object is null", false);
            } else {
                Assert.assertTrue("dao object is not null", true);
            }
            initUser();
        } catch (Exception e) {
            Assert.assertTrue("setup failed", false);
        }
    }

    /**
     * Shared by setEmMosPatchAdvisorDao and closeEntityManagerFactory; as a static field it is
     * initialized when the class loads, before either runs.
     */
    private static EntityManagerFactory emf = null;

    /**
     * Sets up the EMF and the EmMosPatchAdvisorDao.
     *
     */
    public static void setEmMosPatchAdvisorDao() {
        ConfigManager cm = ConfigManager.getInstance();
        Map<String, String> properties = new HashMap<String, String>();
        // An unset system property is concatenated as the text null, giving
        // jdbc:oracle:thin:@null.
        String connectDescStr =
            "jdbc:oracle:thin:@" + System.getProperty("EM_REPOS_CONNECTDESCRIPTOR");
        properties.put("javax.persistence.jdbc.url", connectDescStr);
        properties.put("javax.persistence.jdbc.user",
                       System.getProperty("EM_REPOS_USER"));
        properties.put("javax.persistence.jdbc.password",
                       System.getProperty("EM_REPOS_PWD"));
        // The persistence unit emmos_junit_pu must be on the classpath; the map supplies its JDBC
        // url, user and password as standard JPA properties.
        emf = Persistence.createEntityManagerFactory("emmos_junit_pu",
                                                     properties);
        // The same factory goes both to the shared CCREntityManagerFactory holder and to the DAO
        // built on the next line.
        CCREntityManagerFactory.getInstance().setTestEntityManagerFactory(emf);
        patchAdvisorDao = new EmMosPatchAdvisorDao(emf);
    }

    /**
     * Close the EntityManagerFactory instance at the end of this test class.
     *
     */
    @AfterClass
    public static void closeEntityManagerFactory() {
        // The null check covers a class setup that failed before the factory existed, and isOpen
        // avoids closing it twice.
        if (emf != null && emf.isOpen()) {
            emf.close();
        }
    }

    @After
    public void tearDown() {
        // Any exception while restoring the mode is caught and ignored, so tearDown itself never
        // fails a test.
        try {
            HttpServletRequest request = getHttpServletRequest();
            IMOSHttpFacade mosHttpFacade =
                MOSHttpFacadeFactory.createMOSHttpFacade();
            boolean onlineMode = mosHttpFacade.isOnlineMode(request);

            // Switches back only when the mode differs from the one the constructor recorded.
            if (origOnlineMode != onlineMode) {
                // Restore it
                setOnlineMode(request, origOnlineMode);
            }

        } catch (Exception e) {
        }

    }


    @Test
    public void getComponentProductReleases() throws PatchBusinessException {
        // A null ProductListType would throw a NullPointerException instead of failing the
        // assertion; a null product list fails it cleanly.
        ProductListType results =
            patchAdvisorDao.getComponentProductReleases();
        Assert.assertTrue("Failed to retrieve product releases.",
                          results.getProduct() != null &&
                          results.getProduct().size() > 0);
    }

    @Test
    public void getUsedWithProductReleases() throws PatchBusinessException {
        // The release ID is passed as a string.
        String releaseId = "589";
        ProductListType results =
            patchAdvisorDao.getUsedWithProductReleases(releaseId);
        Assert.assertTrue("Failed to retrieve product releases used with given releaseId.",
                          results.getProduct() != null &&
                          results.getProduct().size() > 0);
    }


    @Test
    public void getRecommendedPatchesSingleProduct() throws PatchBusinessException {
        // Raw map of query keys: releaseFilter and platformFilter hold string IDs, includeParent a
        // Boolean.
        Map queryMap = new HashMap();
        queryMap.put("releaseFilter", "574");
        queryMap.put("platformFilter", "46");
        queryMap.put("includeParent", Boolean.FALSE);
        
        Results results = patchAdvisorDao.getRecommendedPatches(queryMap);
        
        // The results null check comes first, so a null result fails the assertion instead of
        // throwing.
        Assert.assertTrue("Some results were expected in getRecommendedPatchesSingleProduct",results != null && results.getPatch().size() > 0);
        
    }
    
    @Test
    public void getRecommendedPatchesSingleProductWithParent() throws PatchBusinessException {
        Map queryMap = new HashMap();
        queryMap.put("releaseFilter", "567");
        queryMap.put("platformFilter", "46");
        // Same query shape as the single-product case, but with includeParent set to TRUE and a
        // different release.
        queryMap.put("includeParent", Boolean.TRUE);
        
        Results results = patchAdvisorDao.getRecommendedPatches(queryMap);
        
        Assert.assertTrue("Some results were expected in getRecommendedPatchesSingleProductWithParent",results != null && results.getPatch().size() > 0);
        
    }
    
    @Test
    public void getRecommendedPatchesTwoProducts() throws PatchBusinessException {
        Map queryMap = new HashMap();
        queryMap.put("releaseFilter", "1465");
        queryMap.put("releaseFilter", "1413");
        queryMap.put("includeParent", Boolean.FALSE);
        
        // No platformFilter key is set in this case.
        Results results = patchAdvisorDao.getRecommendedPatches(queryMap);
        
        Assert.assertTrue("Some results were expected in getRecommendedPatchesTwoProducts",results != null && results.getPatch().size() > 0);
        
    }
    
    @Test
    public void getRecommendedPatchesTwoProductsWithParent() throws PatchBusinessException {
        Map queryMap = new HashMap();
        queryMap.put("releaseFilter", "1465");
        queryMap.put("releaseFilter", "1413");
        queryMap.put("includeParent", Boolean.FALSE);
        
        // No platformFilter key is set here either.
        Results results = patchAdvisorDao.getRecommendedPatches(queryMap);
        
        Assert.assertTrue("Some results were expected in getRecommendedPatchesTwoProductsWithParent",results != null && results.getPatch().size() > 0);
    }
}
