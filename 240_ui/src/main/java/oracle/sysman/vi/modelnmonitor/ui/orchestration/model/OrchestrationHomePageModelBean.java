/*
 * Backs the orchestration home page: initializeData checks that the target name and type from
 * EMObject are set, and if either is null it logs the problem, shows an error dialog and returns.
 * The bean also carries a parameter map and an admin-context flag, which starts as true, for the
 * page to read and write.
 */
package oracle.sysman.vi.modelnmonitor.ui.orchestration.model;

import java.util.Map;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.model.util.ViMonitorUtil;

public class OrchestrationHomePageModelBean extends EMObject {

  private static final Logger _logger = Logger.getLogger(OrchestrationHomePageModelBean.class);
  private Map               returnParamMap;
  /**
   * Starts as true, so a caller that never uses the setter sees an admin context. The setter
   * accepts null, and the getter then returns null.
   */
  private Boolean           isAdminContext = true;

  public void initializeData() {

    try {

      // Runs before anything else. A missing name or type is reported both in the log and to the
      // user.
      if ((null == this.getTargetName()) || (null == this.getTargetType())) {
        _logger.severe("Target name or Target Type is null, it can not initialize the model", new Object[0]);
        // The same resource-bundle message is passed for both message arguments of the dialog.
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
            ViMonitorUtil.getMsgFromRscBundle("ERROR_TARGET_EMPTY_MESSAGE"),
            ViMonitorUtil.getMsgFromRscBundle("ERROR_TARGET_EMPTY_MESSAGE"), true, "emT:inlineMsgParentLayout");
        return;
      }
    } catch (Exception e) {
      // Any exception from the check or the dialog is logged and swallowed, so checked and runtime
      // exceptions never reach the caller.
      _logger.severe("Initialize Orchestration Homepage data error!", e);
    }
  }

  public void setReturnParamMap(Map returnParamMap) {
    this.returnParamMap = returnParamMap;
  }

  public Map getReturnParamMap() {
    return returnParamMap;
  }

  public void setIsAdminContext(Boolean isAdminContext) {
    this.isAdminContext = isAdminContext;
  }

  public Boolean getIsAdminContext() {
    return isAdminContext;
  }
}
