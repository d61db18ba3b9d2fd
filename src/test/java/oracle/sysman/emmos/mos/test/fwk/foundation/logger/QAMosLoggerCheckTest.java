package oracle.sysman.emmos.mos.test.fwk.foundation.logger;

import org.junit.Test;

/** The QA logger check passes: the logger the framework hands out carries the name of the class it was asked for. */
public class QAMosLoggerCheckTest {

    @Test
    public void loggerCheckPasses() throws Exception {
        QAMosLoggerTest suite = new QAMosLoggerTest();
        suite.testLoggerImplementationIsCorrect();
        suite.testLogger();
    }
}
