package oracle.sysman.emmos.mos.test.fwk.da.favorite;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Test Suite for the Favorite DAO classes.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses(
{ QAMosFavoriteDAO.class, QAReconcileFavorites.class })
public class QAFavoriteSuite
{
  // This class doesn't do anything, it's just used as the holder for our JUnit 4 annotations and the suite of tests.
}
