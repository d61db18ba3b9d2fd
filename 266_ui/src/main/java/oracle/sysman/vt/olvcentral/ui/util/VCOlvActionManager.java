/*
 * Lets the view layer check whether an action may run on the selected targets, and then start that
 * action. Both check methods first reject a null action or an empty target list themselves, then
 * defer to the validator. The exception form reports why the check failed, while the boolean form
 * logs any exception and answers false instead. performAction does no checking of its own and
 * hands off to the provisioning helper, which prepares the navigation outcome and the inter-page
 * parameters.
 */
package oracle.sysman.vt.olvcentral.ui.util;

import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.ui.exception.ErrorItem;
import oracle.sysman.vt.olvcentral.ui.exception.VCOlvException;
import oracle.sysman.vt.olvcentral.ui.view.VCOlvActionRetVal;

/**
 * To perform action in oracle vm central view
 */
public class VCOlvActionManager {
    private VCOlvValidator vcOlvValidator;
    private VCOlvProvUIUtil vcOlvProvUIUtil;
    private Locale locale;
    private static final Logger logger =
        Logger.getLogger(VCOlvActionManager.class);

    /**
     * A null locale falls back to the platform default for this field, but the helpers below
     * receive the argument exactly as passed.
     */
    public VCOlvActionManager(Locale locale) {
        if (locale != null)
            this.locale = locale;
        else
            this.locale = Locale.getDefault();
        vcOlvValidator = new VCOlvValidator(locale);
        vcOlvProvUIUtil = new VCOlvProvUIUtil(locale);
    }

    private VCOlvValidator getVcOlvValidator() {
        return vcOlvValidator;
    }

    private VCOlvProvUIUtil getVcOlvProvUIUtil() {
        return vcOlvProvUIUtil;
    }

    /**
     * Checkin if perform action with selected target
     * @param vcAction
     * @param selectedVCTargets
     * @throws VCOlvException
     */
    public void canPerformActionEx(VCOlvAction vcAction, List<VTOlvTarget> selectedVCTargets) throws VCOlvException {

        // Both message texts come from the resource bundle in the execution context's locale, not
        // from the locale given to this manager.
        if (!VCOlvCommonUtil.isObjNotNull(vcAction) || VCOlvCommonUtil.isEmptyList(selectedVCTargets)) {
            String errDesc = VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
            String msg = VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG");

            ErrorItem errorItem = new ErrorItem(errDesc);
            throw new VCOlvException(msg, new ErrorItem[] { errorItem });
        }

        getVcOlvValidator().validateActionEx(selectedVCTargets, vcAction);
    }

    /**
     * Check in perform action with selected target
     * @param vcAction
     * @param selectedVCTargets
     * @return
     */
    public boolean canPerformAction(VCOlvAction vcAction, List<VTOlvTarget> selectedVCTargets) {
        ErrorItem errorItem;
        String msg;
        String errDesc;
        try {
            if (!VCOlvCommonUtil.isObjNotNull(vcAction) || VCOlvCommonUtil.isEmptyList(selectedVCTargets)) {
                errDesc = VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
                msg = VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG");

                errorItem = new ErrorItem(errDesc);
                throw new VCOlvException(msg, new ErrorItem[] { errorItem });
            }

            // validateAction returns false for a wrong target type or count, or for a target the
            // operation validator refuses; only its exceptions reach the catch below.
            return getVcOlvValidator().validateAction(selectedVCTargets, vcAction);
        } catch (VCOlvException vce) {
            logger.severe("Error in valid action", vce);
            return false;
        }


    }

    /**
     * Perform selected action
     * @param action
     * @param selectedVCTargets
     * @return
     * @throws VCOlvException
     */
    public VCOlvActionRetVal performAction(VCOlvAction action, List<VTOlvTarget> selectedVCTargets) throws VCOlvException {
        VCOlvProvUIUtil provUtil = getVcOlvProvUIUtil();
        // The result carries the action's navigation outcome, and the targets and action are
        // stored for the next page to read.
        return provUtil.handleAction(selectedVCTargets, action);
    }

}
