/*
 * Groups three facade test classes into one JUnit suite, run by the Suite runner.
 */
package oracle.sysman.emmos.mos.test.facade;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith (Suite.class)
@Suite.SuiteClasses ( { QAIMOSFacade.class, QAIMOSHttpFacade.class, QAIMOSHttpSRFacade.class })
public class QAFacadeSuite
{
  public QAFacadeSuite()
  {

  }
}
