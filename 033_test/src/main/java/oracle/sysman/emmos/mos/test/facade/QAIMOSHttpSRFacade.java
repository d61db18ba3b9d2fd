/*
 * Checks that the view URL built by the SR facade for a given number is non-null and contains that
 * number. The SR facade is reached through the general HTTP facade, after the mock request gets a
 * servlet path.
 */
package oracle.sysman.emmos.mos.test.facade;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpSRFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.MOSHttpFacadeFactory;
import oracle.sysman.emmos.mos.test.util.QAHelper;
import oracle.sysman.emmos.mos.test.util.QAMOSHttpBase;
import oracle.sysman.test.core.mos.util.http.QAMockHttpServletRequestImpl;

import org.junit.Assert;
import org.junit.Test;

public class QAIMOSHttpSRFacade extends QAMOSHttpBase
{
  public QAIMOSHttpSRFacade()
  {
  }

  @Test
  public void testGetViewSRURL() throws Exception
  {
    QAHelper.doTest(this, "doTestGetViewSRURL");
  }

  public void doTestGetViewSRURL() throws Exception
  {
    HttpServletRequest request = getHttpServletRequest();
    // this trick is needed since this is a servlet API mock class
    ((QAMockHttpServletRequestImpl)request).setServletPath("/console");
    IMOSHttpFacade facade = MOSHttpFacadeFactory.createMOSHttpFacade();
    IMOSHttpSRFacade srFacade = facade.getIMOSHttpSRFacade();
    // The value is all digits, so URL encoding leaves it unchanged and contains can find it as it
    // is.
    String srNumber = "12345678";
    String url = srFacade.getViewSRURL(request, srNumber);
    Assert.assertNotNull("MOS View SR URL cannot be null", url);
    Assert.assertTrue("MOS View SR URL must contain the SR number", url.contains(srNumber));
  }
}
