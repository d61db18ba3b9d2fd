/*
 * Routes the FA home menu command to the basic or the full FA home page. After base navigation, it
 * replaces the action outcome according to the simple target list check for the FA page choice
 * key.
 */
package oracle.sysman.emfa.view.fa;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;

public class FAHomeMenuCommand extends EMNavigationMenuCommand
{

  @Override
  public EMMenuCommandResult execute(EMContext emContext)
  {
    EMMenuCommandResult cmdResult = super.execute(emContext);
    boolean showSimplePage = WLSUtils.shouldShowSimpleTargetListPage("oracle.sysman.emfa.FApageChoice");
    if (showSimplePage)
    {
      cmdResult.setActionOutcome("goto_fa-fa-faHomeBasic");
    }
    else
    {
      cmdResult.setActionOutcome("goto_fa-fa-faHome");
    }
    return cmdResult;

  }

}
