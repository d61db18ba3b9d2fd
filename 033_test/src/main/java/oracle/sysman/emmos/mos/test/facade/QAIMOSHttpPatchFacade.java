/*
 * Checks the patch recommendation URLs from the HTTP patch facade. One URL is built for a named
 * group and must contain that group's name. The other is built from the request alone and only has
 * to be non-null. The request gets a servlet path before either URL is built, and the facade is
 * reached through the general HTTP facade.
 */
package oracle.sysman.emmos.mos.test.facade;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.mos.model.data.patch.PatchRecommendationGroupType;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpPatchFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.MOSHttpFacadeFactory;
import oracle.sysman.emmos.mos.test.util.QAHelper;
import oracle.sysman.emmos.mos.test.util.QAMOSHttpBase;
import oracle.sysman.test.core.mos.util.http.QAMockHttpServletRequestImpl;

import org.junit.Assert;
import org.junit.Test;

public class QAIMOSHttpPatchFacade extends QAMOSHttpBase
{
  public QAIMOSHttpPatchFacade()
  {
  }

  @Test
  public void testGetPatchRecommendationsURL() throws Exception
  {
    QAHelper.doTest(this, "doTestGetPatchRecommendationsURL");
  }

  public void doTestGetPatchRecommendationsURL() throws Exception
  {
    HttpServletRequest request = getHttpServletRequest();
    // this trick is needed since this is a servlet API mock class
    ((QAMockHttpServletRequestImpl)request).setServletPath("/console");
    IMOSHttpFacade facade = MOSHttpFacadeFactory.createMOSHttpFacade();
    IMOSHttpPatchFacade httpPatchFacade = facade.getIMOSHttpPatchFacade();
    // The group is chosen by classification and named Security; only the name, not the type, is
    // looked for in the URL.
    PatchRecommendationGroupType groupType = PatchRecommendationGroupType.CLASSIFICATION;
    String groupName = "Security";
    String url = httpPatchFacade.getViewPatchRecommendationsURL(request, groupType, groupName);

    Assert.assertTrue("Patch Recommendation URL does not contain the specified group type", url.contains(groupName));
    // This overload takes no group, so only a non-null result is required.
    url = httpPatchFacade.getViewPatchRecommendationsURL(request);
    Assert.assertNotNull("Patch Recommendation URL cannot be null", url);
  }
}
