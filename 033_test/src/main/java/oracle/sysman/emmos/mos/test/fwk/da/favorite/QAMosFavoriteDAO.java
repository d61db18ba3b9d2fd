/*
 * Tests the MOS favorites DAO against a live MOS session. One check confirms that the Maf factory
 * hands back a MosFavoriteDAO for IFavoriteDAO. The favorites test logs in, records baseline
 * counts, adds three TEST-source favorites, removes one, then removes all by source, re-querying
 * after each change. The folder test checks that folder calls on an empty folder don't throw.
 * Static fields carry the DAO, the user and the baselines between steps, and cleanUp deletes the
 * three test ids from the local EM store through a separate DAO.
 */
package oracle.sysman.emmos.mos.test.fwk.da.favorite;

import java.util.List;

import oracle.mos.fwk.dao.favorite.IFavoriteDAO;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.FwkModelConstants;
import oracle.mos.fwk.model.User;
import oracle.mos.fwk.model.favorite.Favorite;
import oracle.mos.fwk.model.favorite.FavoriteFolder;
import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.FavoritesDAO;
import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.FavoritesDAOFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emmos.mos.fwk.da.favorite.MosFavoriteDAO;
import oracle.sysman.emmos.mos.test.util.QAHelper;
import oracle.sysman.emmos.mos.test.util.QAMOSHttpBase;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Class to test the {@link MosFavoriteDAO} implementation.
 * 
 * This also checks for the existence of an implementation of the {@link IFavoriteDAO} interface.
 */
public class QAMosFavoriteDAO extends QAMOSHttpBase
{
  /**
   * Holds the same value that addFavorite sets as the source, so querying by this source finds
   * exactly the favorites this test adds, plus any TEST favorites that already existed.
   */
  private final static String FAV_TYPE_TEST = "TEST";

  /**
   * Object ids used both when adding favorites and in cleanUp, so any left behind by a failed run
   * are removed.
   */
  private final static String TEST_ID_1 = "11111-1";
  private final static String TEST_ID_2 = "22222-2";
  private final static String TEST_ID_3 = "33333-3";

  private static MosFavoriteDAO favoriteDAO;

  private static User user;

  /**
   * Baselines taken before any adds. For example, with testCount 2 the test expects 5 TEST
   * favorites after the three adds and 4 after one removal.
   */
  private static int favCount;
  private static int testCount;

  @BeforeClass
  public static void initFavoriteTests()
  {
    favoriteDAO = new MosFavoriteDAO();
    // Only a starting value; each doTest method replaces user with the session's current user
    // after logging in.
    user = initUser();
  }

  /**
   * Test to check the factory can create an implementation of the {@link IFavoriteDAO} interface
   * 
   * @throws Exception
   */
  @Test
  public void testFavoriteDAO() throws Exception
  {
    IFavoriteDAO favoriteDAO = (IFavoriteDAO) Maf.createInstance(IFavoriteDAO.class);
    Assert.assertTrue("IFavoriteDAO implementation returned is not correct", favoriteDAO instanceof MosFavoriteDAO);
  }

  @Test
  public void testFavorites() throws Exception
  {
    // Runs the public doTestFavorites method by name through QAHelper rather than directly.
    QAHelper.doTest(this, "doTestFavorites");
  }

  private Favorite addFavorite(String id) throws Exception
  {
    Favorite f = new Favorite();

    f.setObjectId(id);
    f.setSource("TEST");
    // Saved through the same static DAO and user that the queries use, so the added favorites
    // appear in later counts.
    favoriteDAO.addUpdateFavorite(f, user);
    return f;
  }

  public void doTestFavorites() throws Exception
  {
    performEMLogin();
    getMOSSession();
    // Reads the user that getMOSSession left in the thread-local, so DAO calls act for the
    // logged-in MOS user.
    user = (User) MafThreadLocal.get(FwkModelConstants.CURRENT_USER);

    List<Favorite> favList = favoriteDAO.getAllFavorites(user);

    Assert.assertNotNull("Favorite List returned from getAllFavorites should not be null", favList);
    favCount = favList.size();

    favList = favoriteDAO.getFavoritesBySource(user, FAV_TYPE_TEST);

    Assert.assertNotNull("Favorite List returned from getFavoritesBySource should not be null", favList);
    testCount = favList.size();

    // Add some favorites and check how many are returned.
    Favorite f = addFavorite(TEST_ID_1);

    // Waits 30 seconds after each change before the next call; with five waits the test takes at
    // least 150 seconds.
    Thread.sleep(30000);

    f = addFavorite(TEST_ID_2);

    Thread.sleep(30000);

    f = addFavorite(TEST_ID_3);

    Thread.sleep(30000);

    favList = favoriteDAO.getAllFavorites(user);

    Assert.assertNotNull("Favorite List returned from getAllFavorites should not be null", favList);
    Assert.assertTrue("Number of Favorites returned not correct", favList.size() == favCount);

    favList = favoriteDAO.getFavoritesBySource(user, FAV_TYPE_TEST);
    Assert.assertNotNull("Favorite List returned from getFavoritesBySource should not be null", favList);
    // Asserts testCount + 3, allowing for TEST favorites that existed before the test started.
    Assert.assertTrue("Number of Test Favorites returned not correct", favList.size() == testCount + 3);

    // remove one of the favorites and check it has been removed
    f = favList.get(0);
    // Drops the entry only from the local list; the stored favorite is removed by the DAO call
    // below.
    favList.remove(f);

    // Removes whichever TEST favorite the query returned first, which is not necessarily one this
    // test added.
    favoriteDAO.removeFavorite(f, user);

    Thread.sleep(30000);

    favList = favoriteDAO.getFavoritesBySource(user, FAV_TYPE_TEST);
    Assert.assertNotNull("Favorite List returned from getFavoritesBySource should not be null", favList);
    // testCount + 2 are expected, one fewer than the three added.
    Assert.assertTrue("Number of Test Favorites returned not correct", favList.size() == testCount + 2);

    // remove the remaining TEST test favorites and check they have been removed
    favoriteDAO.removeFavoritesBySource(user, FAV_TYPE_TEST);

    Thread.sleep(30000);

    favList = favoriteDAO.getFavoritesBySource(user, FAV_TYPE_TEST);
    Assert.assertNotNull("Favorite List returned from getFavoritesBySource should not be null", favList);
    Assert.assertTrue("Number of Test Favorites returned not correct", favList.isEmpty());
  }

  @Test
  public void testFavoriteFolder() throws Exception
  {
    QAHelper.doTest(this, "doTestFavoriteFolder");
  }

  public void doTestFavoriteFolder() throws Exception
  {
    performEMLogin();
    getMOSSession();
    user = (User) MafThreadLocal.get(FwkModelConstants.CURRENT_USER);

    // shouldn't throw any errors
    List<FavoriteFolder> folders = favoriteDAO.getAllFavoriteFolders(user);

    Assert.assertNotNull("Favorite Folder list returned should not be null", folders);
    // Requires the user to have no folders at all, so it fails if any folder already exists.
    Assert.assertTrue("Favorite Folder list should be empty", folders.isEmpty());

    FavoriteFolder f = new FavoriteFolder();

    try
    {
      favoriteDAO.addUpdateFavoriteFolder(f, user);
    }
    catch (Exception ex)
    {
      // Turns any exception into a test failure whose message includes the exception text.
      Assert.assertTrue("FavoriteFolder.addUpdateFavoriteFolder threw exception: " + ex, false);
    }

    try
    {
      favoriteDAO.removeFavoriteFolder(f, user);
    }
    catch (Exception ex)
    {
      Assert.assertTrue("FavoriteFolder.removeFavoriteFolder threw exception: " + ex, false);
    }

  }

  @AfterClass
  public static void cleanUp() throws Exception
  {
    // Remove any test FAV_TYPE_TEST types - local DB
    String emUser = EMExecutionContext.getExecutionContext().getEMUser();
    // Goes to the local EM favorites store directly rather than through the MOS DAO.
    FavoritesDAO favoritesDAO = FavoritesDAOFactory.getInstance().getFavoritesDAO();

    // Runs whether or not the test got as far as removing these favorites itself.
    favoritesDAO.removeFavorite(emUser, FAV_TYPE_TEST, TEST_ID_1);
    favoritesDAO.removeFavorite(emUser, FAV_TYPE_TEST, TEST_ID_2);
    favoritesDAO.removeFavorite(emUser, FAV_TYPE_TEST, TEST_ID_3);
  }

}
