/*
 * Builds the navigation result for a Procedure Activity menu entry. It lets the parent command
 * fill the result, then overwrites its URL with the scale-out Procedure Activity URL, carrying the
 * current page's target name and type as query parameters.
 */
package oracle.sysman.emfa.view.scaleOut;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class ProcedureActivityMenuCommand extends EMNavigationMenuCommand {
	@Override
	public EMMenuCommandResult execute(EMContext paramContext) {

		EMMenuCommandResult result = super.execute(paramContext);

		// Pass the current target name and type as query parameters of the Procedure Activity URL.
		String target = paramContext.getPageContext().getName();
		String type = paramContext.getPageContext().getType();
		
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("target", target);
		paramsMap.put("type", type);

		// This replaces any URL the parent set, while the rest of the result object is kept.
		result.setUrl(URLUtil.appendQueryParams(
				ScaleOutViewUtil.getProcedureActivityURL(), paramsMap));

		return result;

	}
}
