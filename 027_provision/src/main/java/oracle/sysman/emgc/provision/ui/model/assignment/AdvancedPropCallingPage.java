/*
 * Handles OK and Cancel on the advanced-properties page, returning to the page that opened it. On
 * OK it applies the form values to the page context and copies the edited configuration properties
 * onto the assignment state given at construction. It then checks the agent-install RPM path from
 * the query parameters before navigating back. Cancel only navigates back, and both exits clear
 * the calling page's nested-level page before forwarding.
 */
package oracle.sysman.emgc.provision.ui.model.assignment;

import java.net.MalformedURLException;
import java.util.Map;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

//Model class for previous page.
public  class AdvancedPropCallingPage implements CallingPage
{
  /**
   * Assignment state shared with the caller; onOk overwrites its configuration properties with the
   * edited ones, and this happens before the RPM path is checked.
   */
  private ProvisioningAssignmentState _assignmentState;
  private static final String      NFS_PROTOCOL_CAPS              = "FILE://";
  private static final String      HTTP_PROTOCOL_CAPS             = "HTTP://";
  private static final String      FTP_PROTOCOL_CAPS              = "FTP://";
  private static final String AGT_INS_RPM_PATH = "AgtInsRPMPathName";


  public AdvancedPropCallingPage(ProvisioningAssignmentState assignmentState)
  {
    _assignmentState = assignmentState;
  }

  public PageForward onOk(AbstractPageContext pageContext, PageInfo pageInfo)
      throws LocalizedException
  {
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    AbstractPageContext callingPage = ctx.getCallingPage(pageContext);

    // The cast requires that onOk is reached with an AdvancedPropContext, whose property data
    // holds the edited properties.
    AdvancedPropContext propCtx = (AdvancedPropContext) pageContext;
    String sectionName = propCtx.getPropertyData().getViewType();

    // Form values are applied first so the property data read on the next line reflects this
    // submit.
    pageContext.setFormValues(pageInfo);
    _assignmentState.setConfigurationProperties(((AdvancedPropContext)pageContext).getPropertyData().getAssignmentState().getConfigurationProperties());
    Map queryParams = pageInfo.getQueryParams();
    String agtInsRPMPath = null;
    // The path is trimmed; a missing or blank path is accepted without checking.
    if(null!=queryParams)
    {
      agtInsRPMPath = (String)queryParams.get(AGT_INS_RPM_PATH);
      if(null!=agtInsRPMPath)
      {
        agtInsRPMPath = agtInsRPMPath.trim();
      }
    }
    try
    {
    // A non-blank path without a file, http or ftp prefix, e.g. "/tmp/agent.rpm", ends in the
    // catch below: an error message is set on the page and null is returned instead of a forward.
    if(null!= agtInsRPMPath && !agtInsRPMPath.equals("")
                                     && !agtInsRPMPath.toUpperCase().startsWith(
                                         NFS_PROTOCOL_CAPS)
                                     && !agtInsRPMPath.toUpperCase().startsWith(
                                         HTTP_PROTOCOL_CAPS)
                                     && !agtInsRPMPath.toUpperCase().startsWith(
                                         FTP_PROTOCOL_CAPS))
    {
      throw new MalformedURLException(null);
    }
    }
    catch (MalformedURLException e)
    {
      propCtx.setMessage(new PageMessageData(PageMessageData.ERROR,
                                             AssignModelRsrc.ERR_MALFORMED_URL_EXCEPTION,
                                             null));
      return null;
    }
 
    callingPage.clearLevelNPage();
    return new PageForward(callingPage.getPage(), true);
  }

  /**
   * @see oracle.sysman.emgc.provision.ui.model.CallingPage#onCancel(oracle.sysman.emgc.provision.ui.model.AbstractPageContext, oracle.sysman.emSDK.svlt.PageInfo)
   */
  public final PageForward onCancel(AbstractPageContext page, PageInfo pageInfo)
      throws LocalizedException
  {
    // Cancel leaves the assignment state as it is and only returns to the calling page.
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    AbstractPageContext callingPage = ctx.getCallingPage(page);
    callingPage.clearLevelNPage();
    return new PageForward(callingPage.getPage(), true);
  }
}
