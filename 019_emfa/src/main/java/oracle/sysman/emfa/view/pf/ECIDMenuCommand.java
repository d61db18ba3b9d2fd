/*
 * Turns a navigation menu command into a jump to an SDK page. It keeps the base result but sets
 * the outcome to goto_sdk_page and passes the current page's target, with the database and time
 * fields left empty.
 */
package oracle.sysman.emfa.view.pf;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;

public class ECIDMenuCommand extends EMNavigationMenuCommand {
  @Override
  public EMMenuCommandResult execute(EMContext emContext) {

    EMMenuCommandResult cmdResult = super.execute(emContext);

    // The current page's name and type become the target and type parameters.
    String tgtName = emContext.getPageContext().getName();
    String tgtType = emContext.getPageContext().getType();

    //override the navigationPanel action/navOutcome
    cmdResult.setActionOutcome("goto_sdk_page");
    Map<String, String> paramsMap = new HashMap<String, String>(7);
    paramsMap.put("sdk_page_id", "sdk-e2e/ad4j/wlsPoolActivityMonitor");
    paramsMap.put("emDbName", "");
    paramsMap.put("emDbType", "");
    paramsMap.put("target", tgtName);
    paramsMap.put("type", tgtType);
    paramsMap.put("startTime", "");
    paramsMap.put("endTime", "");
    cmdResult.setParamsMap(paramsMap);

    return cmdResult;
  }
}
