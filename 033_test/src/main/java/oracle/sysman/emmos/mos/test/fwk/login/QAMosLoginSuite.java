/*
 * Runs QAMosLoginSaltTest as a JUnit suite through the Suite runner.
 */
package oracle.sysman.emmos.mos.test.fwk.login;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({

  QAMosLoginSaltTest.class,

})
public class QAMosLoginSuite
{

}
