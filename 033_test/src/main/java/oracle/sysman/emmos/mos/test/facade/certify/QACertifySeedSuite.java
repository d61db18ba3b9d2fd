/*
 * Runs the QAIMOSCertifySeed test class as a JUnit suite.
 */
package oracle.sysman.emmos.mos.test.facade.certify;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	QAIMOSCertifySeed.class
})
public class QACertifySeedSuite {
}
