/*
 * Checks that the search URL built by the KM facade embeds the search text in URL-encoded form.
 * The KM facade is reached through the general HTTP facade, and the test goes through
 * QAHelper.doTest like the other facade tests.
 */
package oracle.sysman.emmos.mos.test.facade;

import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpKMFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.MOSHttpFacadeFactory;
import oracle.sysman.emmos.mos.test.util.QAHelper;
import oracle.sysman.emmos.mos.test.util.QAMOSHttpBase;
import oracle.sysman.test.core.mos.util.http.QAMockHttpServletRequestImpl;

import org.junit.Assert;
import org.junit.Test;

public class QAIMOSHttpKMFacade extends QAMOSHttpBase
{
  public QAIMOSHttpKMFacade()
  {
  }

  @Test
  public void testGetKMSearchUrl() throws Exception
  {
    QAHelper.doTest(this, "doTestGetKMSearchUrl");
  }

  public void doTestGetKMSearchUrl() throws Exception
  {
    HttpServletRequest request = getHttpServletRequest();
    // this trick is needed since this is a servlet API mock class
    ((QAMockHttpServletRequestImpl)request).setServletPath("/console");
    IMOSHttpFacade facade = MOSHttpFacadeFactory.createMOSHttpFacade();
    IMOSHttpKMFacade httpKMFacade = facade.getIMOSHttpKMFacade();
    String searchString = "proxy server";
    String url = httpKMFacade.getSearchKMUrl(request, searchString);

    // Form encoding in UTF-8 turns the space into a plus sign, so "proxy server" must appear in
    // the URL as "proxy+server".
    searchString = URLEncoder.encode(searchString, "UTF-8");
    Assert.assertTrue("KM Search URL contains the specified search string", url.contains(searchString));
  }
}
