/*
 * Gates and dispatches VC actions on selected targets: a null action or an empty target list is
 * rejected up front, remaining checks go to a VCValidator, and accepted actions are handed to
 * VCProvUIUtil, which returns what the UI should do next. Both helpers are built once per manager
 * with the given locale.
 */
package oracle.sysman.vt.central.ui.view;

import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.exception.ErrorItem;
import oracle.sysman.vt.central.ui.exception.VCException;
import oracle.sysman.vt.central.ui.model.VCValidator;
import oracle.sysman.vt.central.ui.util.VCCommonUtil;

public class VCActionManager {

  private VCValidator vcValidator;
  private VCProvUIUtil vcProvUIUtil;
  private Locale locale;
  private static final Logger logger = Logger.getLogger(VCActionManager.class);


  public VCActionManager(Locale locale) {

    // A null locale falls back to the JVM default for the stored field.
    if (locale != null) {
      this.locale = locale;
    } else {
      this.locale = Locale.getDefault();
    }

    vcValidator = new VCValidator(locale);
    vcProvUIUtil = new VCProvUIUtil(locale);
  }

  private VCValidator getVcValidator() {
    return vcValidator;
  }

  private VCProvUIUtil getVcProvUIUtil() {
    return vcProvUIUtil;
  }


  public void canPerformActionEx(VCAction vcAction, List<VTTarget> selectedVCTargets) throws VCException {

    // Rejection is signalled by a VCException carrying one ErrorItem, before the validator is
    // consulted.
    if (!VCCommonUtil.isObjNotNull(vcAction) || VCCommonUtil.isEmptyList(selectedVCTargets)) {
      String errDesc = VCCommonUtil.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
      String msg = VCCommonUtil.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG");
      ErrorItem errorItem = new ErrorItem(errDesc);

      throw new VCException(msg, new ErrorItem[] { errorItem });
    }

    getVcValidator().validateActionEx(selectedVCTargets, vcAction);
  }


  public boolean canPerformAction(VCAction vcAction, List<VTTarget> selectedVCTargets) {

    // Same guard as canPerformActionEx, but any VCException, from the guard or from
    // validateAction, is logged and turned into false.
    try {
      if (!VCCommonUtil.isObjNotNull(vcAction) || VCCommonUtil.isEmptyList(selectedVCTargets)) {
        String errDesc = VCCommonUtil.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
        String msg = VCCommonUtil.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG");
        ErrorItem errorItem = new ErrorItem(errDesc);
        throw new VCException(msg, new ErrorItem[] { errorItem });
      }
      return getVcValidator().validateAction(selectedVCTargets, vcAction);
    } catch (VCException vce) {
      logger.severe("Error in valid action", vce);
      return false;
    }
  }

  public VCActionRetVal performAction(VCAction vcAction, List<VTTarget> selectedVCTargets) throws VCException {
    // Unlike the can-perform methods, this does not check for a null action or empty list itself;
    // if validation throws, handleAction is never reached, so no page parameters are written.
    getVcValidator().validateActionExtraEx(selectedVCTargets, vcAction);
    VCProvUIUtil provUtil = getVcProvUIUtil();
    return provUtil.handleAction(selectedVCTargets, vcAction);
  }
}
