/*
 * Builds the software-update navigation menu item for the target shown on the current page and
 * decides whether it is enabled. The page context's name and type are resolved to a target GUID.
 * That GUID's SystemPatchDeploy handler then reports whether the menu should be disabled. A
 * missing handler or any exception disables the item instead.
 */
package oracle.sysman.mos.patchauto.ui;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.SystemPatchDeploy;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.util.logging.Logger;

public class TargetMaintenanceMenuCommand extends EMNavigationMenuCommand {
  private static final Logger LOGGER = Logger.getLogger(TargetMaintenanceMenuCommand.class);
  @Override
  public EMMenuItem getMenuItem(EMContext emContext) {
    // Starts from the menu item built by the base navigation command; only its disabled flag is
    // changed afterwards.
    EMMenuItem mi = super.getMenuItem(emContext);
    ContextObject pageContext = (ContextObject)emContext.getPageContext();
    String target = pageContext.getName();
    String type = pageContext.getType();
    String systemTargetGuid = null;
    Connection conn = null;
    try {
      // One repository connection serves the GUID lookup, the handler lookup and the disable
      // check, and it is closed in finally on every path.
      conn = PCHelper.getConnection();
      systemTargetGuid = PAUtils.getTargetGuid(conn , target, type);
      SystemPatchDeploy spd = PCHelper.getSystemPatchDeploy(conn,systemTargetGuid);
      if (spd == null){
        LOGGER.severe("SystemPatchDeploy class not found for target: " +
                              systemTargetGuid);
        mi.setDisabled(true);
      } else {
        mi.setDisabled(spd.isSoftwareUpdateMenuDisabled(conn , systemTargetGuid));
      }
    } catch (Exception e) {
      String message = "***unable to display menu item for software update ";
      LOGGER.severe(message,e);
      mi.setDisabled(true);
    }finally {
      JDBCUtil.close(conn);
    }
    return mi;
  }
}
