/*
 * On creation, this bean checks that the target name and type it inherits from EMObject are both
 * present. If either is null, it logs the problem and shows an error dialog built from a resource
 * bundle message.
 */
package oracle.sysman.vi.bmc.modelmonitor.ui.bmcregion.model;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.bmc.modelmonitor.model.util.ViBmcModelMonitorUtil;

/**
 * BMC Region home bean for one region view.
 */
public class BMCRegionHomeModelBean extends EMObject {
  private static final Logger _logger =
      Logger.getLogger(BMCRegionHomeModelBean.class);

  private String errorMsg;

  public BMCRegionHomeModelBean() {
  }

  /**
   * Runs once after the bean is constructed. Returns early when both values are present; any
   * exception from the message lookup or dialog is logged and not rethrown, so the bean is still
   * created.
   */
  @PostConstruct
  public void initializeData() {
      try {
          if (null != getTargetName() && null != getTargetType()) {
              return;
          }
          _logger.severe("Target name or Target Type is null, it can not initialize the model");
          // The same bundle key supplies both the summary and the detail text of the dialog.
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                    ViBmcModelMonitorUtil.getMsgFromRscBundle("ERROR_TARGET_EMPTY_MESSAGE"),
                                    ViBmcModelMonitorUtil.getMsgFromRscBundle("ERROR_TARGET_EMPTY_MESSAGE"),
                                    true, "emT:inlineMsgParentLayout");
      } catch (Exception e) {
          _logger.severe("Initialize Site Homepage data error!", e);
      }
  }

  public void setErrorMsg(String errorMsg) {
      this.errorMsg = errorMsg;
  }

  public String getErrorMsg() {
      return errorMsg;
  }
}
