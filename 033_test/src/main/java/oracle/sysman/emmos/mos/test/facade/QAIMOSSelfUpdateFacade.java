/*
 * Fetches self-update metadata through the self-update sub-facade, using a session from the base
 * class. It prints the result between brackets and fails the test only when the result is null.
 */
package oracle.sysman.emmos.mos.test.facade;

import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSSelfUpdateFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emmos.mos.test.util.QAHelper;
import oracle.sysman.emmos.mos.test.util.QAMOSBase;

import org.junit.Assert;
import org.junit.Test;

public class QAIMOSSelfUpdateFacade extends QAMOSBase
{

  @Test
  public void testSelfUpdateMetadata() throws Exception
  {
    QAHelper.doTest(this, "doTestSelfUpdateMetadata");
  }

  public void doTestSelfUpdateMetadata() throws Exception
  {
    IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();

    IMOSSelfUpdateFacade selfUpdateFacade = mosFacade.getIMOSSelfUpdateFacade();

    // The metadata request runs on the session that the base class provides, not on one created in
    // this test.
    MOSSession mosSession = getMOSSession();

    String selfUpdateMD = selfUpdateFacade.getSelfUpdateMD(mosSession);

    System.out.println("EM Self-update MD from MOS@Oracle:\n[" + selfUpdateMD + "]\n");

    // Any non-null result passes; its content is printed but not checked.
    if (selfUpdateMD != null)
      Assert.assertTrue(true);
    else
      Assert.assertTrue(false);
  }
}
