package oracle.sysman.emmos.mos.test.fwk.da.favorite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.mos.fwk.extda.favorite.ExtMosFavoriteDAO;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.FwkModelConstants;
import oracle.mos.fwk.model.User;
import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite;
import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.FavoritesDAO;
import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.FavoritesDAOFactory;
import oracle.sysman.emmos.mos.fwk.da.favorite.MosFavoriteDAO;
import oracle.sysman.emmos.mos.model.favorite.FavoriteConstants;
import oracle.sysman.emmos.mos.test.util.QAHelper;
import oracle.sysman.emmos.mos.test.util.QAMOSBase;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Class to test the functionality of synchronising EM favorites with MOS favorites.
 * 
 * For this the test uses the FavoritesDAO in the model DA local to EM to manipulate EM repository favorites directly.
 */
public class QAReconcileFavorites extends QAMOSBase
{
  private static MosFavoriteDAO favoriteDAO;
  private static ExtMosFavoriteDAO extFavoriteDAO;
  private static User user;
  private static String[] emCreds;

  // Indices to use to slice test arrays to create a mix of favorites in EM and MOS
  private final static int EMMOS_FAVORITE_START = 0; // start common favorite index in both EM and MOS arrays
  /**
   * EM and MOS slices: EM uses indices 0 to 2 and MOS 1 to 3, so they share 1 and 2 and each has
   * one the other lacks.
   */
  private final static int EMMOS_FAVORITE_END = 2; // end common favorite index in both EM and MOS arrays
  private final static int MOS_FAVORITE_START = 1; // shift by 1
  private final static int MOS_FAVORITE_END = 3; // shift by 1

  /**
   * Index 2 is the one marked deleted in EM; both verify methods expect it absent from the
   * reconciled lists.
   */
  private static int DELETED_FAVORITE = 2; // favorite number for a deleted favorite

  // Test favorites for each repository
  private static Favorite[] testEMFavorites;
  private static oracle.mos.fwk.model.favorite.Favorite[] testMOSFavorites;

  // EM and MOS favorites original copy held at start and the current after the test updates them
  private static List<Favorite> initialEMFavorites;
  /**
   * Snapshots taken before anything is added; cleanUp reinserts exactly these.
   */
  private static List<oracle.mos.fwk.model.favorite.Favorite> initialMOSFavorites;
  /**
   * Left null unless filled in elsewhere; the restore methods fetch the current favorites when it
   * is null.
   */
  private static List<Favorite> reconciledEMFavorites;// to clean up properly once test has finished
  private static List<oracle.mos.fwk.model.favorite.Favorite> reconciledMOSFavorites;

  /**
   * Count of all MOS favorites, including unsupported types, at the start.
   */
  private static int totalMosFavorites;

  private static FavoritesDAO favoritesDAO;

  @BeforeClass
  public static void initFavoriteTests()
  {
    favoriteDAO = new MosFavoriteDAO();
    extFavoriteDAO = new ExtMosFavoriteDAO();
    favoritesDAO = FavoritesDAOFactory.getInstance().getFavoritesDAO();
    user = initUser();
  }

  /**
   * Utility method to make a MOS favorite from the supplied EM favorite
   * 
   * @param mosName
   * @param emFavorite
   * @return a MOS favorite
   */
  private oracle.mos.fwk.model.favorite.Favorite makeMOSFavorite(String mosName, Favorite emFavorite)
  {
    oracle.mos.fwk.model.favorite.Favorite f = new oracle.mos.fwk.model.favorite.Favorite();

    f.setUsername(mosName);
    f.setSource(emFavorite.getType());
    f.setObjectId(emFavorite.getId());
    f.setMosContext(emFavorite.getContext());
    f.setTitle(emFavorite.getName());
    f.setDescription(emFavorite.getName());

    return f;
  }

  private void makeTestFavorites(String emName, String mosName)
  {
    // Four favorites, index i in EM matching index i in MOS by type and id, because each MOS
    // favorite is built from its EM one.
    testEMFavorites = new Favorite[4];
    testMOSFavorites = new oracle.mos.fwk.model.favorite.Favorite[4];

    // In EM and MOS
    testEMFavorites[0] = new Favorite();
    testEMFavorites[0].setUsername(emName);
    testEMFavorites[0].setType("PATCH");
    testEMFavorites[0].setId("Test-PATCH-1");
    testEMFavorites[0].setName("Test Favorite 1");
    testEMFavorites[0].setContext("Test Favorite 1 Context");
    // Flag "E" marks an EM-only source, unlike the "M" on 1 and 2; verifyEMFavorite later checks
    // that "M" has been added.
    testEMFavorites[0].setFlag("E");

    testMOSFavorites[0] = makeMOSFavorite(mosName, testEMFavorites[0]);

    // In EM and MOS as a MOS favorite
    testEMFavorites[1] = new Favorite();
    testEMFavorites[1].setUsername(emName);
    testEMFavorites[1].setType("PATCH");
    testEMFavorites[1].setId("Test-PATCH-2");
    testEMFavorites[1].setName("Test Favorite 2");
    testEMFavorites[1].setContext("Test Favorite 2 Context");
    testEMFavorites[1].setFlag("M");

    testMOSFavorites[1] = makeMOSFavorite(mosName, testEMFavorites[1]);

    // This will be deleted from MOS and therefore the EM favorite needs to be deleted.
    testEMFavorites[2] = new Favorite();
    testEMFavorites[2].setUsername(emName);
    testEMFavorites[2].setType("PATCH");
    testEMFavorites[2].setId("Test-PATCH-3");
    testEMFavorites[2].setName("Test Favorite 3");
    testEMFavorites[2].setContext("Test Favorite 3 Context");
    testEMFavorites[2].setFlag("M");

    testMOSFavorites[2] = makeMOSFavorite(mosName, testEMFavorites[2]);

    // add a 4th which isn't added to EM (also to complement MOS favorites), this should be added to EM
    testEMFavorites[3] = new Favorite();
    testEMFavorites[3].setUsername(emName);
    testEMFavorites[3].setType("PATCH");
    testEMFavorites[3].setId("Test-PATCH-4");
    testEMFavorites[3].setName("Test Favorite 4");
    // No flag set, so flagContainsValue returns false for this one until reconciling gives it one.
    testEMFavorites[3].setContext("Test Favorite 4 Context");

    testMOSFavorites[3] = makeMOSFavorite(mosName, testEMFavorites[3]);
  }

  /**
   * Utility method to extract the supported favorite types from the list obtained in MOS
   * 
   * @param favList
   *          list from MOS
   * @return the supported favorites
   */
  private static List<oracle.mos.fwk.model.favorite.Favorite> getSupportedMOSFavorites(
      List<oracle.mos.fwk.model.favorite.Favorite> favList)
  {
    List<oracle.mos.fwk.model.favorite.Favorite> supportedFavs = new ArrayList<oracle.mos.fwk.model.favorite.Favorite>();

    for (Iterator<oracle.mos.fwk.model.favorite.Favorite> iter = favList.iterator(); iter.hasNext();)
    {
      oracle.mos.fwk.model.favorite.Favorite f = iter.next();

      // Only the types in SUPPORTED_FAVORITE_TYPES are kept, the same set used to query EM, so the
      // two sides compare like for like.
      if (FavoriteConstants.SUPPORTED_FAVORITE_TYPES.contains(f.getSource()))
      {
        supportedFavs.add(f);
      }
    }

    return supportedFavs;
  }

  /**
   * Utility method to find a favorite based on id and type
   * 
   * @param favorites
   *          list to search
   * @param type
   *          of favorite to find
   * @param id
   *          of favorite to find
   * @return the found favorite
   */
  private oracle.mos.fwk.model.favorite.Favorite checkForMOSFavorite(
      List<oracle.mos.fwk.model.favorite.Favorite> favorites, String type, String id)
  {
    oracle.mos.fwk.model.favorite.Favorite f;

    if (favorites == null)
      return null;

    for (Iterator<oracle.mos.fwk.model.favorite.Favorite> iter = favorites.iterator(); iter.hasNext();)
    {
      f = iter.next();

      // Matches on id and source; a favorite with a null id or source here throws
      // NullPointerException.
      if (f.getObjectId().equals(id) && (f.getSource().equals(type)))
      {
        return f;
      }
    }

    return null;
  }

  /**
   * Utility method to find a favorite based on id and type
   * 
   * @param favorites
   *          list to search
   * @param type
   *          of favorite to find
   * @param id
   *          of favorite to find
   * @return the found favorite
   */
  private Favorite checkForEMFavorite(List<Favorite> favorites, String type, String id)
  {
    Favorite f;

    if (favorites == null)
      return null;

    for (Iterator<Favorite> iter = favorites.iterator(); iter.hasNext();)
    {
      f = iter.next();

      if (f.getId().equals(id) && (f.getType().equals(type)))
      {
        return f;
      }
    }

    return null;
  }

  /**
   * Utility method to check if the flag field of a favorite contains the supplied source value
   * 
   * @param f
   * @param value
   * @return true / false if the value is a substring of the favorite flag field
   */
  private boolean flagContainsValue(Favorite f, String value)
  {
    // A null flag counts as not containing the value, instead of throwing.
    if (f.getFlag() != null)
    {
      return f.getFlag().contains(value);
    }
    else
    {
      return false;
    }
  }

  /**
   * Utility method to verify a MOS test favorite
   * 
   * @param favorites
   *          to search
   * @param favNumber
   *          being verified
   * @return failure message or null
   */
  private String verifyMOSFavorite(List<oracle.mos.fwk.model.favorite.Favorite> favorites, int favNumber)
  {
    oracle.mos.fwk.model.favorite.Favorite f = checkForMOSFavorite(favorites, testMOSFavorites[favNumber].getSource(),
        testMOSFavorites[favNumber].getObjectId());

    // For DELETED_FAVORITE, being found is the failure; for any other index, being missing is.
    if (favNumber == DELETED_FAVORITE)
    { // shouldn't be in MOS
      if (f != null)
      {
        return "Test favorite " + favNumber + " should have been deleted but still exists in MOS";
      }
    }
    else
    {
      if (f == null)
      {
        return "Test favorite " + favNumber + " should exist in MOS but does not";
      }
    }

    return null;
  }

  /**
   * Utility method to verify a EM test favorite
   * 
   * @param favorites
   *          to search
   * @param favNumber
   *          being verified
   * @return failure message or null
   */
  private String verifyEMFavorite(List<Favorite> favorites, int favNumber)
  {
    Favorite f = checkForEMFavorite(favorites, testEMFavorites[favNumber].getType(), testEMFavorites[favNumber].getId());

    if (favNumber == DELETED_FAVORITE)
    { // shouldn't be in EM
      if (f != null)
      {
        return "Test favorite " + favNumber + " should have been deleted but still exists in EM";
      }
    }
    else
    {
      if (f == null)
      {
        return "Test favorite " + favNumber + " should exist in EM but does not";
      }
      else if (!flagContainsValue(f, "M"))
      {
        return "Test favorite " + favNumber + " does not have MOS source flag but it should";
      }
    }

    return null;
  }

  @Test
  public void testReconcileFavorites() throws Exception
  {
    QAHelper.doTest(this, "doTestReconcileFavorites");
  }

  /**
   * Test method to check reconciling MOS favorites with EM repository favorites
   * 
   * @throws Exception
   */
  public void doTestReconcileFavorites() throws Exception
  {
    // log in to EM and get a MOS session
    performEMLogin();
    // emCreds[0] is used as the EM user name for all repository calls here and in cleanUp.
    emCreds = getEMUserCredentials();
    getMOSSession();
    user = (User) MafThreadLocal.get(FwkModelConstants.CURRENT_USER);

    // Built before the EM snapshot but not added until after it, so the snapshot leaves out the
    // test favorites.
    makeTestFavorites(emCreds[0], user.getLoginName());

    // get local MOS supported favorites
    initialEMFavorites = favoritesDAO.findFavorites(emCreds[0], FavoriteConstants.SUPPORTED_FAVORITE_TYPES);

    Assert.assertNotNull("Favorite List returned from repository should not be null", initialEMFavorites);

    // get the MOS favorites
    List<oracle.mos.fwk.model.favorite.Favorite> favList = extFavoriteDAO.getAllFavorites(user);
    Assert.assertNotNull("Favorite List returned from MOS should not be null", favList);
    totalMosFavorites = favList.size();
    initialMOSFavorites = getSupportedMOSFavorites(favList);

    // add three favorite to local EM repository directly using favoritesDAO
    for (int i = 0; i < 3; i++)
    {
      boolean added = favoritesDAO.addFavorite(testEMFavorites[i]);

      Assert.assertTrue("Could not add EM favorite", added);
    }

    // update one of the favorites(3rd) to mark as deleted
    Favorite f = favoritesDAO.findFavorite(emCreds[0], testEMFavorites[DELETED_FAVORITE].getType(),
        testEMFavorites[DELETED_FAVORITE].getId());

    Assert.assertNotNull("Could not find favorite to update", f);

    // Marks the favorite as deleted through an update rather than removing the row, so it is still
    // found by type and id.
    f.setDeleted(true);

    Favorite newFav = favoritesDAO.updateFavorite(f);

    Assert.assertTrue("Updated favorite not same type/id as original",
        newFav.getType().equals(f.getType()) && newFav.getId().equals(f.getId()));
  }

  /**
   * Restore the EM favorites for EM to what they were at the start of test run
   */
  private static void restoreEMFavorites()
  {
    if (initialEMFavorites == null)
    {
      return;
    }

    // delete the current favorites and reinsert
    if (reconciledEMFavorites == null)
    {
      // Removes every supported favorite now in EM, including ones the test added, before the
      // initial ones go back in.
      reconciledEMFavorites = favoritesDAO.findFavorites(emCreds[0], FavoriteConstants.SUPPORTED_FAVORITE_TYPES);
    }

    Iterator<Favorite> iter = reconciledEMFavorites.iterator();

    while (iter.hasNext())
    {
      Favorite f = iter.next();
      boolean deleted = favoritesDAO.removeFavorite(f);

      if (!deleted)
      {
        // Failures are only printed so cleanup carries on with the other favorites.
        System.out.println("QAReconcileFavorites, could not delete EM Favorite: " + f.getId());
      }
    }

    // now reinsert favorites as they were
    for (iter = initialEMFavorites.iterator(); iter.hasNext();)
    {
      Favorite f = iter.next();

      boolean added = favoritesDAO.addFavorite(f);

      if (!added)
      {
        System.out.println("QAReconcileFavorites, could not add EM Favorite: " + f.getId());
      }
    }
  }

  /**
   * Restore the MOS favorites for the MOS user to what they were at the start of test run
   */
  private static void restoreMOSFavorites()
  {
    if (initialMOSFavorites == null)
    {
      return;
    }

    // delete the current favorites and reinsert
    if (reconciledMOSFavorites == null)
    {
      // get MOS supported favorites
      List<oracle.mos.fwk.model.favorite.Favorite> favList = extFavoriteDAO.getAllFavorites(user);
      // Only supported types are removed and restored, so other MOS favorites are left alone.
      reconciledMOSFavorites = getSupportedMOSFavorites(favList);
    }

    Iterator<oracle.mos.fwk.model.favorite.Favorite> iter = reconciledMOSFavorites.iterator();

    // remove reconciled favorites
    while (iter.hasNext())
    {
      oracle.mos.fwk.model.favorite.Favorite f = iter.next();
      // Every favorite is removed first and the originals added back after, so ones present both
      // before and after are deleted and recreated.
      extFavoriteDAO.removeFavorite(f, user);
    }

    // now reinsert original MOS favorites
    for (iter = initialMOSFavorites.iterator(); iter.hasNext();)
    {
      oracle.mos.fwk.model.favorite.Favorite f = iter.next();

      extFavoriteDAO.addUpdateFavorite(f, user);
    }
  }

  @AfterClass
  public static void cleanUp() throws Exception
  {
    // now reinsert favorites as they were, and remove the ones we added
    // needs to be done for both repositories

    // For EM, go direct to favoritesDAO
    restoreEMFavorites();
    // MOS is restored after EM; if restoreEMFavorites throws, this call is skipped.
    restoreMOSFavorites();
  }
}
