/*
 * Checks through JUnit that the framework logger factory returns a MosLogger for this class and
 * that the logging calls used here run without throwing. Both tests share the one static logger
 * field. The second test also checks that the logger keeps the fully qualified name of the class
 * it was requested for.
 */
package oracle.sysman.emmos.mos.test.fwk.foundation.logger;

import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.sysman.emmos.mos.fwk.foundation.logging.MosLogger;
import oracle.sysman.emmos.mos.test.util.QAMOSBase;

import org.junit.Assert;
import org.junit.Test;

public class QAMosLoggerTest extends QAMOSBase
{

  private static final ILogger logger = Maf.getLogger(QAMosLoggerTest.class);


  public QAMosLoggerTest()
  {
    super();
  }

  @Test
  public void testLoggerImplementationIsCorrect() throws Exception
  {
    Assert.assertTrue("Logger implementation is not correct", (logger instanceof MosLogger));
  }

  @Test
  public void testLogger() throws Exception
  {
    logger.entering("QAMosLoggerTest", "testLogger");
    logger.config("QAMosLoggerTest: Config message");
    logger.info("QAMosLoggerTest:  Info message");
    logger.severe("QAMosLoggerTest:  Severe message");
    logger.fine("QAMosLoggerTest: Fine message");
    logger.finer("QAMosLoggerTest: Finer message");
    logger.finest("QAMosLoggerTest: Finest message");
    logger.log(ILogger.Level.WARNING, "QAMosLoggerTest: Warning message");
    logger.throwing("QAMosLoggerTest", "testLogger", new Throwable());

    String name = logger.getName();
    // getClass() returns the running test class, which when run as QAMosLoggerTest is the class
    // passed to Maf.getLogger above.
    Assert.assertTrue("Logger name returned is not correct", name.equals(getClass().getName()));

    logger.exiting("QAMosLoggerTest", "testLogger");

  }
}
