/*
 * Declares one JUnit test with an empty body, so it passes whenever the test class can be set up
 * and run.
 */
package oracle.sysman.emmos.mos.test.facade;

import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emmos.mos.test.util.QAMOSBase;

import org.junit.Test;

public class QAIMOSPatchFacade extends QAMOSBase
{
  @Test
  public void aTest() throws MOSException
  {

  }
}
