/*
 * Runs QAMosLoggerTest as a JUnit suite through the Suite runner.
 */
package oracle.sysman.emmos.mos.test.fwk.foundation.logger;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({

QAMosLoggerTest.class,

})
public class QAMosLoggerSuite
{

}
