/*
 * Handles the software library location page with no events of its own, and sets its help topic
 * from the purpose held in its SoftwareLibContext.
 */
package oracle.sysman.emgc.provision.ui.controller.admin;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.OnlineHelp;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.admin.SoftwareLibContext;

public class SoftwareLibController extends AbstractProvisioningPageHandler
{
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    // The base handler's forward is returned unchanged, including a forward to an edit page.
    return super.handleEvent(pageInfo);
  }

  @Override
  protected void setContextSensitiveHelp(PageInfo pageInfo)
  {
    SoftwareLibContext ctx =
      (SoftwareLibContext)ProvisionContext.getProvisionContext(pageInfo).getLevelOnePage();
    // Edit and add get separate location help topics; a purpose other than edit, remove or add
    // sets no topic.
    String purpose = ctx.getPurpose();
    if (purpose.equals("edit")) {
      OnlineHelp.setHelpTopic(pageInfo, "linux_prov_admin_edit_sw_lib_location_page");
    } else if (purpose.equals("remove")) {
      OnlineHelp.setHelpTopic(pageInfo, "nottopicfound");
    } else if (purpose.equals("add")) {
      OnlineHelp.setHelpTopic(pageInfo, "linux_prov_admin_add_sw_lib_location_page");
    }
  }
}
