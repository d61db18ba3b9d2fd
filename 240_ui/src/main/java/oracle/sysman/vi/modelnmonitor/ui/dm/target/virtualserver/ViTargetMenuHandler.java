/*
 * Handles three target menu entries on virtual platform and server pages. For each entry it
 * decides whether the entry is shown and, when it is run, which navigation outcome to return. The
 * page target's name and type are passed as parameters. The edit entry depends on the
 * direct-monitoring lookup in ViDmDbUtil and the VNC console entry on ViMonitorUtil.
 */
package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommand;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.model.util.ViMonitorUtil;
import oracle.sysman.vi.modelnmonitor.ui.dm.ViDmDbUtil;

/**
 * This class provides the means to execute the menu command
 */
public class ViTargetMenuHandler extends EMMenuCommand
{
  private static final Logger _logger = Logger.getLogger(ViTargetMenuHandler.class);
  private static final String EDIT_ACTION_OUTCOME = "goto_vi-edit-vs";
  
  /**
   * Always returns a non-null result. An unknown menu id, or edit on a target that is not directly
   * monitored, returns it with no params and no outcome.
   */
  public EMMenuCommandResult execute(EMContext emContext)
  {
    EMMenuItem menuItem = super.getMenuItem(emContext);
    String menuId = menuItem.getId();

    EMMenuCommandResult result = null;

    result = new EMMenuCommandResult();
    Map<String, String> paramsMap = new HashMap<String, String>();
    String targetName = emContext.getPageContext().getName();
    String targetType = emContext.getPageContext().getType();
    if ("oracle_virtual_platform_edit".equals(menuId))
    {
      // Direct monitoring is checked again when the command runs; when it is false, no outcome is
      // set and no navigation happens.
      boolean directMonitoring = ViDmDbUtil.isDirectMonitoring(targetName,
          targetType);
      if(directMonitoring)
      {
        // setting the target name and target type in the map
        paramsMap.put("targetName", targetName);
        paramsMap.put("targetType", targetType);
        // setting the parms map to navigate to the edit page
        result.setParamsMap(paramsMap);
        // setting the action outcome
        result.setActionOutcome("goto_vi-edit-vs");
      }
    }
    else if ("oracle_si_virtual_server_launch_vnc_console".equals(menuId))
    {
      paramsMap.put("targetName", targetName);
      paramsMap.put("targetType", targetType);
      result.setParamsMap(paramsMap);
      result.setActionOutcome("goto_vi-vs-vnc");
    }
    else if ("oracle_virtual_platform_perf".equals(menuId))
    {
      paramsMap.put("targetName", targetName);
      paramsMap.put("targetType", targetType);
      result.setParamsMap(paramsMap);
      result.setActionOutcome("goto_vi-virt-platform-perf");
    }

    return result;
  }

  @Override
  public EMMenuItem getMenuItem(EMContext emContext)
  {
    EMMenuItem menuItem = super.getMenuItem(emContext);
    String menuId = menuItem.getId();
    // The VNC entry is hidden unless ViMonitorUtil reports Nimbula monitoring for the page target.
    // If that check throws, the error is logged and the item keeps its current visibility.
    if ("oracle_si_virtual_server_launch_vnc_console".equals(menuId))
    {
      try
      {
        if (!(ViMonitorUtil.isNimbulaMonitoring(emContext.getPageContext()
            .getName(), emContext.getPageContext().getType())))
        {
          menuItem.setVisible(false);
        }
      }
      catch (Exception e)
      {
        _logger.severe("error occurred while getting the menu item", e);
      }

    }
    else if("oracle_virtual_platform_edit".equals(menuId))
    {
      // Edit is hidden for targets that are not directly monitored, including when the lookup
      // fails, since isDirectMonitoring then returns false.
      boolean directMonitoring = ViDmDbUtil.isDirectMonitoring(emContext.getPageContext()
          .getName(), emContext.getPageContext().getType());
      if(!directMonitoring)
      {
        menuItem.setVisible(false);
      }
    }
    return menuItem;
  }
}
