/*
 * Runs the QAMosCCRDaoTest test class as a JUnit suite.
 */
package oracle.sysman.emmos.mos.test.fwk.da.ccr;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
    QAMosCCRDaoTest.class
})
public class QAMosCCRDaoSuite {    
}
