/*
 * Runs the DAO test class and then the direct-insert recent-items test class as one JUnit suite.
 */
package oracle.sysman.emmos.mos.test.fwk.da.ri;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(value = Suite.class)
@Suite.SuiteClasses(value =
{ QAMosRecentItemDao.class, QAEmmosRecentItems.class })
public class QARecentItemsSuite
{
}
