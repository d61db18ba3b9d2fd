/*
 * Exercises the recent-item DAO in two flows that share static counters and a request. The online
 * flow records per-user and per-type counts, makes five adds alternating plain and advise-limit
 * calls, and expects a sixth advise-limit add to throw RecentItemException. It then asserts that
 * both counts grew by four, updates one item, and deletes every item of the test type through
 * three delete paths, expecting none to remain. The offline flow puts the MOS helper in offline
 * mode for the request, adds one item, then deletes all items of the type. cleanUp removes any
 * leftovers and sets online mode again using the stored request.
 */
package oracle.sysman.emmos.mos.test.fwk.da.ri;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.mos.fwk.dao.ri.RecentItemException;
import oracle.mos.fwk.model.ri.RecentItem;
import oracle.sysman.emSDK.core.mos.IMOSHelper;
import oracle.sysman.emSDK.core.mos.MOSHelperFactory;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emmos.mos.fwk.da.ri.MosRecentItemDao;
import oracle.sysman.emmos.mos.test.util.QAHelper;
import oracle.sysman.emmos.mos.test.util.QAMOSHttpBase;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * JUnit test of Recent Items Dao
 * 
 */
public class QAMosRecentItemDao extends QAMOSHttpBase
{

  /**
   * Type tag for every item this class adds; counts, deletes and cleanup filter on it.
   */
  private static final String TEST_RI_TYPE = "TEST_RI_TYPE";
  private static final String BAD_TEST_RI_TYPE = "BAD_TEST_RI_TYPE";
  private static final String TEST_RI_CONTEXT_1 = "<context id=context1/>";
  private static final String TEST_RI_CONTEXT_2 = "<context id=context2/>";
  private static final String TEST_RI_CONTEXT_3 = "<context id=context3/>";
  private static final String TEST_RI_CONTEXT_4 = "<context id=context4/>";
  private static final String TEST_RI_CONTEXT_5 = "<context id=context5/>";
  private static final String TEST_RI_CONTEXT_6 = "<context id=context6/>";
  private static final String TEST_RI_CONTEXT_CHANGED = "<context id=changed/>";
  private static final String TEST_RI_OFFLINE_CONTEXT_1 = "<context id=offline_context1/>";

  private static MosRecentItemDao recentItemDao;
  /**
   * Baselines are taken at the start of each test flow, so the later size checks are relative to
   * whatever already existed.
   */
  private static int riCount = 0;
  private static int riTestCount = 0;
  /**
   * Kept static so cleanUp can restore online mode for the same request; it stays null if the
   * offline flow never reached getHttpServletRequest.
   */
  private static HttpServletRequest request;

  @BeforeClass
  public static void initRecentItemTests()
  {
    recentItemDao = new MosRecentItemDao();
  }

  @Test
  public void testRecentItems() throws Exception
  {
    QAHelper.doTest(this, "doTestRecentItems");
  }

  /**
   * Builds an item with the given context and TEST_RI_TYPE, adds it by the chosen DAO method, and
   * asserts the returned item keeps the type and context; any DAO exception propagates to the
   * caller.
   */
  private RecentItem addRecentItem(String context, boolean useAdviseLimit) throws Exception
  {
    // Add a recent item
    RecentItem ri = new RecentItem();
    ri.setContext(context);
    ri.setType(TEST_RI_TYPE);
    RecentItem retRi = null;
    if (useAdviseLimit)
      retRi = recentItemDao.addRecentItemAdviseLimit(ri);
    else
      retRi = recentItemDao.addRecentItem(ri);

    Assert.assertNotNull("Recent Item should not be null after calling addRecentItem", retRi);
    Assert.assertEquals("Recent Item type returned from addRecentItem not correct", retRi.getType(), TEST_RI_TYPE);
    Assert.assertEquals("Recent Item context returned from addRecentItem not correct", retRi.getContext(), context);
    return retRi;
  }

  public void doTestRecentItems() throws Exception
  {
    // First login to create a session
    performEMLogin();

    // get the MOS session
    getMOSSession();

    List<RecentItem> riList = recentItemDao.getRecentItemsByUser("");
    Assert.assertNotNull("Recent Item List returned from getRecentItemsByUser should not be null", riList);
    riCount = riList.size();
    riList = recentItemDao.getRecentItemsByType("", TEST_RI_TYPE);
    Assert.assertNotNull("Recent Item List returned from getRecentItemsByType should not be null", riList);
    riTestCount = riList.size();

    // Add some recent items
    RecentItem ri = addRecentItem(TEST_RI_CONTEXT_1, false);
    ri = addRecentItem(TEST_RI_CONTEXT_2, true);
    ri = addRecentItem(TEST_RI_CONTEXT_3, false);
    ri = addRecentItem(TEST_RI_CONTEXT_4, true);
    ri = addRecentItem(TEST_RI_CONTEXT_5, false);
    // Stays false if the sixth add returns normally, which makes the next assertion fail.
    boolean caughtException = false;
    try
    {
      ri = addRecentItem(TEST_RI_CONTEXT_6, true);
    }
    catch (RecentItemException e)
    {
      // Should catch this exception
      caughtException = true;
    }
    Assert.assertTrue("Exception should have been thrown when trying to add a recent item", caughtException);

    // Check by using getRecentItemsByUser and getRecentItemsByType
    riList = recentItemDao.getRecentItemsByUser("");
    Assert.assertNotNull("Recent Item List returned from getRecentItemsByUser should not be null", riList);
    // Expects exactly four more items than the baseline although five adds returned, for example
    // 10 before gives 14 after; the type count below follows the same rule.
    Assert.assertTrue("Number of Recent Items returned not correct", riList.size() == riCount + 4);
    riList = recentItemDao.getRecentItemsByType("", TEST_RI_TYPE);
    Assert.assertNotNull("Recent Item List returned from getRecentItemsByType should not be null", riList);
    Assert.assertTrue("Number of Test Recent Items returned not correct", riList.size() == riTestCount + 4);

    // Now update a recent item and check that the change took
    ri = riList.get(0);
    ri.setContext(TEST_RI_CONTEXT_CHANGED);
    RecentItem retRi = recentItemDao.updateRecentItem(ri);
    Assert.assertNotNull("Recent Item returned from updateRecentItems should not be null", retRi);
    Assert.assertEquals("Recent Item context returned from updateRecentItem not correct", retRi.getContext(), TEST_RI_CONTEXT_CHANGED);

    // Now delete all but two recent items using the list method and one each with the other two methods
    ri = riList.get(0);
    retRi = riList.get(1);
    riList.remove(ri);
    riList.remove(retRi);
    int deleteSize = riList.size();
    int deleted = recentItemDao.deleteRecentItemsList(riList);
    // The bulk delete must report exactly as many deletions as items were left in the list.
    Assert.assertTrue("Number of deleted recent items is not correct", deleteSize == deleted);
    recentItemDao.removeRecentItem(ri);
    recentItemDao.removeRecentItem(retRi.getRiId());

    // Check that there are now no recent items left
    riList = recentItemDao.getRecentItemsByType("", TEST_RI_TYPE);
    Assert.assertNotNull("Recent Item List returned from getRecentItemsByType should not be null", riList);
    // The bulk delete also covered items of this type that existed before the test, so none may
    // remain.
    Assert.assertTrue("There were Test recent Items returned by getRecentItemsByType but there should have been none", riList.isEmpty());
  }

  @Test
  public void testOfflineRecentItems() throws Exception
  {
    QAHelper.doTest(this, "doTestOfflineRecentItems");
  }
  
  public void doTestOfflineRecentItems() throws Exception
  {
    // Registers the cache manager service with the servlet context before the offline flow starts.
    ServiceUtil.initService(getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager",
      "oracle.sysman.emSDK.svc.cache.CacheManager");
    
    // First login to create a session
    performEMLogin();
    
    // Get the HTTP Servlet Request for this test
    request = getHttpServletRequest();

    // Get the MOSHelper
    IMOSHelper mosHelper = MOSHelperFactory.newInstance();

    // Set the helper to offline mode
    mosHelper.setOnlineMode(request, false);
    
    List<RecentItem> riList = recentItemDao.getRecentItemsByUser("");
    Assert.assertNotNull("Recent Item List returned from getRecentItemsByUser should not be null", riList);
    riCount = riList.size();
    riList = recentItemDao.getRecentItemsByType("", TEST_RI_TYPE);
    Assert.assertNotNull("Recent Item List returned from getRecentItemsByType should not be null", riList);
    riTestCount = riList.size();

    // Add a recent item
    addRecentItem(TEST_RI_OFFLINE_CONTEXT_1, false);
    
    // Check that there is at least one recent item in the offline table
    riList = recentItemDao.getRecentItemsByType("", TEST_RI_TYPE);
    Assert.assertNotNull("Recent Item List returned from getRecentItemsByType should not be null", riList);
    // Only checks for at least one item, not an exact count against the baseline.
    Assert.assertTrue("There should be at least one Test recent Items returned by getRecentItemsByType", riList.size() > 0);
    
    // Now delete the items
    int deleteSize = riList.size();
    // Deletes every item of the type found, including any that existed before the add.
    int deleted = recentItemDao.deleteRecentItemsList(riList);
    Assert.assertTrue("Number of deleted recent items is not correct", deleteSize == deleted);

    // Set back online
    mosHelper.setOnlineMode(request, true);
  }
  

  @AfterClass
  public static void cleanUp() throws Exception
  {
    // Removes any items of the test type left by a failed flow; a null or empty list skips the
    // delete.
    List<RecentItem> riList = recentItemDao.getRecentItemsByType("", TEST_RI_TYPE);
    if (riList != null)
    {
      if (!riList.isEmpty())
        recentItemDao.deleteRecentItemsList(riList);
    }
    
    // Set online back just in case
    IMOSHelper mosHelper = MOSHelperFactory.newInstance();
    mosHelper.setOnlineMode(request, true);
  }

}
