/*
 * Handles events on the page that imports or exports software library components, keeping its
 * state in an ImportExportContext. Every request first copies its query parameters into the
 * context's form values. The event then either builds a forward to the component selector or
 * changes the context through goto, remove, toggle or return handling. When no forward was built,
 * the base handler decides what comes next. The help topic depends on whether the context holds an
 * import or an export operation.
 */
package oracle.sysman.emgc.provision.ui.controller.admin;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.OnlineHelp;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.admin.ImportExportContext;
import oracle.sysman.provision.common.ui.model.component.ComponentTableBean;
import oracle.sysman.provision.common.ui.model.component.util.SelComponentUtil;

public class ImportExportController extends AbstractProvisioningPageHandler
{
  /**
   * Event names as returned by SelComponentUtil.getEventName.
   */
  private static String ADD_COMP_EVENT_KEY    = "addComponents";
  private static String GOTO_EVENT_KEY        = "goto";
  private static String REMOVE_EVENT_KEY      = "remove";
  private static String EXPORT_TYPE_EVENT_KEY = "exportType";

  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward pageForward = null;
    String eventName = SelComponentUtil.getEventName(pageInfo);
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    ImportExportContext impCtx = (ImportExportContext)ctx.getLevelOnePage();
    Map params = pageInfo.getQueryParams();
    if(params != null)
    {
      // Form values are saved before any event runs, so the event handlers below see what the user
      // last typed.
      impCtx.setFormValues(params);
    }
    if(eventName != null)
    {
      if(ADD_COMP_EVENT_KEY.equals(eventName))
      {
        ComponentTableBean cmpBean = impCtx.getComponentBeanForCompSel(request);
        // When selection is done, the component selector returns to the export page path.
        cmpBean.setReturnURL("provision/admin/export");
        String strRetURL = SelComponentUtil.getSelCompURL(cmpBean, request);
        // When no selector URL is produced, nothing is forwarded here and the base handler runs
        // instead.
        if(strRetURL != null)
        {
          pageForward = new PageForward(strRetURL,true);
        }
      }
      else if(GOTO_EVENT_KEY.equals(eventName))
      {
        // The source and value parameters are passed to the context, which decides what the goto
        // does.
        String source = (String)params.get("source");
        String value  = (String)params.get("value");
        impCtx.handleGoto(source, value);
      }
      else if(REMOVE_EVENT_KEY.equals(eventName))
      {
        // The whole parameter map goes to the context, which finds the components to remove in it.
        impCtx.handleRemoveComps(params);
      }
      else if("returnFromCompSelect".equals(eventName))
      {
        // Runs when the user comes back from the component selector; the context reads the
        // selection from the request.
        impCtx.handleCompSelReturn(request);
      }
      else if(EXPORT_TYPE_EVENT_KEY.equals(eventName))
      {
        // The context switches its export type; this event takes no parameters.
        impCtx.handleToggle();
      }
    }
    // Only a component selector forward skips the base handler; each other event still goes on to
    // it.
    return (pageForward == null) ? super.handleEvent(pageInfo) : pageForward;
  }

  @Override
  protected void setContextSensitiveHelp(PageInfo pageInfo)
  {
    ImportExportContext ctx = (ImportExportContext)ProvisionContext.getProvisionContext(pageInfo).getLevelOnePage();
    // Import operations get the import help topic and all others get the export topic.
    boolean isImportOp      = ctx.getData().isImportOp();
    if(isImportOp)
    {
      OnlineHelp.setHelpTopic(pageInfo,
        "linux_pro_cs_admin_import_swl_entities_page");
    }
    else
    {
      OnlineHelp.setHelpTopic(pageInfo,
        "linux_pro_cs_admin_export_swl_entities_page");
    }
  }
}
