/*
 * Turns an accepted action into its follow-up: handleAction first resolves the action's URL into a
 * VCActionRetVal, then records the targets, the action and action-specific flags in the current
 * InterPageMessageBean params.
 */
package oracle.sysman.vt.central.ui.view;

import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.util.VCCommonUtil;
import oracle.sysman.vt.central.ui.util.VCNavigationUtil;

public class VCProvUIUtil {

  private Locale locale;
  private static final String SELECTED_TARGET = "SELECTED_TARGET";
  private static final String SELECTED_ACTION = "SELECTED_ACTION";
  private static final String EDIT_MODE = "EDIT_MODE";
  private static final String CLEANUP_TYPE = "cleanupType";

  public VCProvUIUtil(Locale locale) {
    this.locale = locale;
  }

  private VCActionRetVal createVCActionRetVal(VCAction action) {
    String url = VCNavigationUtil.getActionURL(action);
    return new VCActionRetVal(url);
  }

  private void setParamsToIPMBean(List<VTTarget> targets, VCAction vcAction) {

    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

    // An empty target list is not stored, so an earlier SELECTED_TARGET value in the params is
    // left as is.
    if (VCCommonUtil.isNotEmptyList(targets)) {
      ipmBean.getParams().put(SELECTED_TARGET, targets);
    }

    ipmBean.getParams().put(SELECTED_ACTION, vcAction);

    // Default cleanup is full; the switch below overwrites it for remove actions, e.g.
    // REMOVETGT_GUEST_VM ends with cleanupType set to partial.
    ipmBean.getParams().put(CLEANUP_TYPE, "full");

    // vcAction must be non-null, as switching on a null enum throws NullPointerException after the
    // puts above.
    switch (vcAction) {
    case EDIT_OVM_MANAGER:
      ipmBean.getParams().put(EDIT_MODE, "true");
      break;
    case SETUP_INFRA_CLOUD:
      ipmBean.getParams().put("sdk_page_id", "sdkInternal-vt-storage-qos");
      break;
    case REMOVETGT_ZONE:
    case REMOVETGT_VIRTUAL_SERVER_POOL:
    case REMOVETGT_VIRTUAL_SERVER:
    case REMOVETGT_GUEST_VM:
      ipmBean.getParams().put(CLEANUP_TYPE, "partial");
      break;
    default:
      break;
    }
  }


  public VCActionRetVal handleAction(List<VTTarget> targets, VCAction action) {
    VCActionRetVal retVal = createVCActionRetVal(action);
    setParamsToIPMBean(targets, action);
    return retVal;
  }
}
