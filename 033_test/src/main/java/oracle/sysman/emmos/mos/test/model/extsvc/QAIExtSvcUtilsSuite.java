/*
 * Runs QAIExtSvcUtilsTest as a JUnit suite through the Suite runner.
 */
package oracle.sysman.emmos.mos.test.model.extsvc;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
    QAIExtSvcUtilsTest.class,
})
public class QAIExtSvcUtilsSuite {

}
