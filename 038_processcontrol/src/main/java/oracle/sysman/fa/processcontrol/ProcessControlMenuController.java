/*
 * Sends the user straight from a menu to the process control start page, with no confirmation
 * dialog. execute first gets the superclass result, then works out an actionId from the menu item
 * id suffix and the target from the page context. It sets refresh to false when the context header
 * names another target, and puts every value into the inter-page message bean as "pcsMap". Finally
 * it overwrites the action outcome.
 */
package oracle.sysman.fa.processcontrol;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.model.ctxHeader.ContextHeaderModel;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.fa.processcontrol.util.ProcessControlConstants;

import org.apache.myfaces.trinidad.context.RequestContext;

public class ProcessControlMenuController extends EMNavigationMenuCommand
{
  @Override
  public EMMenuCommandResult execute(EMContext ec)
  {
    // Only the action outcome of this result is changed, at the end.
    EMMenuCommandResult cmdResult = super.execute(ec);

    String j2eeapp = (String) getValue("j2eeapp");
    String implClass = (String) getValue("ImplClass");
    String returnOutcome = (String) getValue("returnOutcome");
    
    EMMenuItem mi = super.getMenuItem(ec);
    String actionId = null;
    // Uses the same suffix mapping as the confirm-dialog command, but the id comes from the
    // resolved menu item; an id that matches nothing leaves actionId null in the map.
    if (mi.getId().endsWith("pcs_shutdown")|| mi.getId().endsWith("pcs_shutdown_repos"))
      actionId = "shutdown";
    else if(mi.getId().endsWith("pcs_startup") || mi.getId().endsWith("pcs_startup_repos"))
      actionId = "start";
    else if(mi.getId().endsWith("pcs_restart") || mi.getId().endsWith("pcs_restart_repos"))
      actionId = "restart";

    ContextObject co = ec.getPageContext();
    String target = co.getName();
    String type = co.getType();

    ContextHeaderModel ctxModel =  EMObjectUtil.getPageTemplateModel().getContextHeader();
    if (ctxModel != null)
    {
      String targetName_page = ctxModel.getTargetName();
      // A null header target name leaves refresh untouched.
      if (targetName_page != null && !targetName_page.equals(target))
        RequestContext.getCurrentInstance().getPageFlowScope().put("refresh", false);
    }

    // Add to i-p-m params & ensure the i-p-m bean itself is bound before caching the name of the i-p-m bean
    Map<String,String> map = new HashMap<String,String>();
    map.put("target", target);
    map.put("type", type);
    map.put("j2eeapp", j2eeapp);
    map.put("actionId", actionId);
    map.put("implClass", implClass);
    map.put("returnOutcome", returnOutcome);
    InterPageMessageBean ipmBean = (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
    Map params = ipmBean.getParams();
    // pcsMap carries all six values to the next page; the plain target and type params below
    // repeat two of them.
    params.put("pcsMap", map);
    
    //For backward compatibility in other jobs
    params.put("target", target);
    params.put("type", type);
    
    // Replaces whatever outcome the superclass set, so navigation always goes to the start page.
    cmdResult.setActionOutcome("faProcessControlStart");

    return cmdResult;
  }

  /**
   * Show the menu command in the console only
   * 
   * @return ProcessControlConstants.IS_C9_CONSOLE_MODE
   */
  public String getVisibleCached()
  {
    return ProcessControlConstants.IS_C9_CONSOLE_MODE;
  }

  public String getVisibleUncached()
  {
    return ProcessControlConstants.IS_C9_CONSOLE_MODE;
  }  
}
