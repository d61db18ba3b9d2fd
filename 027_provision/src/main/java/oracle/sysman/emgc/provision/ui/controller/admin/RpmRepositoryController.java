/*
 * Handles the RPM repository configuration page with the base handler only, but turns a forward to
 * the repository edit page into null so the user stays on this page. The help topic follows the
 * context's purpose.
 */
package oracle.sysman.emgc.provision.ui.controller.admin;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.OnlineHelp;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.admin.RpmRepositoryContext;

public class RpmRepositoryController extends AbstractProvisioningPageHandler
{
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    // This controller has no events of its own; every event goes to the base handler.
    PageForward nextPage = super.handleEvent(pageInfo);

    if (null != nextPage)
    {
      // A null result keeps the user on this page; any other path is forwarded unchanged.
      String nextPagePath = nextPage.getPath();
      // If the next page is the edit page, stay here in the table action.
      // Otherwise, forward the user to the next page.
      if("provision/admin/edit_rpm_repos_configuration".equals(nextPagePath))
      {
        // do nothing
        return null;
      }
      else
      {
        // forward to the next page in provisioning flow
        return nextPage;
      }
    }
    return null;
  }

  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    // Adds nothing to the base page preparation.
    return super.prepareData(pageInfo);
  }

  @Override
  protected void setContextSensitiveHelp(PageInfo pageInfo)
  {
    RpmRepositoryContext ctx =
      (RpmRepositoryContext)ProvisionContext.getProvisionContext(pageInfo).getLevelOnePage();
    // Edit and add each get their own repository help topic; a purpose other than edit, remove or
    // add sets no topic.
    String purpose = ctx.getPurpose();
    if (purpose.equals("edit")) {
      OnlineHelp.setHelpTopic(pageInfo, "linux_pro_cs_admin_edit_rpm_repos_page");
    } else if (purpose.equals("remove")) {
      OnlineHelp.setHelpTopic(pageInfo, "nottopicfound");
    } else if (purpose.equals("add")) {
      OnlineHelp.setHelpTopic(pageInfo, "linux_pro_cs_admin_add_rpm_repconfig_mgmt_page");
    }
  }
}
