/*
 * Decides which network page a site target should open: Exalogic-managed targets go to one outcome
 * and all others to the other. The result is cached in the exalogic flag.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;

public class NetworkMainPageModelBean {
  private static final Logger LOGGER =
    Logger.getLogger(NetworkMainPageModelBean.class);
  private boolean exalogic;
  public static final String ExalogicNetwork = "exalogicNetwork";
  public static final String OpcNetwork = "opcNetwork";

  public NetworkMainPageModelBean() {
  }
  /**
   * Returns ExalogicNetwork when the target is managed by Exalogic and OpcNetwork otherwise. It
   * returns null after logging and showing an error dialog if the check fails, and in that case
   * exalogic keeps its previous value.
   */
  public String init(String target) {
    try {
      exalogic = SdkViTargetUtil.isManagedByExalogic(EMExecutionContext.getExecutionContext().getConnection(), target);
      if (!exalogic) {
        return OpcNetwork;
      } else {
        return ExalogicNetwork;
      }
    } catch (Exception e) {
      LOGGER.severe(e.getMessage(), e);
      UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                                "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                                "INITIALIZE_DATA_FAILURE", "INITIALIZE_DATA_FAILURE_DETAIL");
      return null;
    }

  }

  public void setExalogic(boolean exalogic) {
    this.exalogic = exalogic;
  }

  public boolean isExalogic() {
    return exalogic;
  }
}
