/*
 * Runs the QAMosClickstreamDao test class as a JUnit suite.
 */
package oracle.sysman.emmos.mos.test.fwk.da.click;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ QAMosClickstreamDao.class })
public class QAClickstreamSuite
{
}
