/*
 * Groups the configuration DAO tests so JUnit runs them as one suite.
 */
package oracle.sysman.emmos.mos.test.config.da;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	  QAConfigServiceDaoImpl.class
	  })

public class QAConfigDaSuite 
{
}
