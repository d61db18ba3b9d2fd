/*
 * Decides whether an action may run on a set of selected targets. Each public method first checks
 * locally that all targets share the action's target type and that their count fits the action's
 * select type. It then asks the operation validator from OlvManagerFactory about each target in
 * turn, until one fails. validateActionEx turns each kind of failure into a VCOlvException with a
 * localized header, an error item and a log text. validateAction answers false for a refused check
 * and wraps only the exceptions the operation validator throws.
 */
package oracle.sysman.vt.olvcentral.ui.util;

import java.sql.Connection;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.olvservice.common.api.OlvManagerFactory;
import oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException;
import oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction;
import oracle.sysman.sdkImpl.vt.olvservice.target.api.OlvOperationValidator;
import oracle.sysman.sdkImpl.vt.olvservice.target.api.exception.OlvInvalidStateException;
import oracle.sysman.sdkImpl.vt.olvservice.target.api.exception.OlvInvalidTargetException;
import oracle.sysman.sdkImpl.vt.olvservice.target.api.exception.OlvOperationNotSupportedException;
import oracle.sysman.sdkImpl.vt.olvservice.target.api.exception.OlvPrivilegeException;
import oracle.sysman.sdkImpl.vt.olvservice.target.entity.VTOlvTargetStatus;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTargetType;
import oracle.sysman.vt.olvcentral.ui.exception.ErrorItem;
import oracle.sysman.vt.olvcentral.ui.exception.VCOlvException;

/**
 * Validator
 */
public class VCOlvValidator {
    /**
     * Used only to read the status text's bundle when reporting an invalid state; all other
     * messages use the execution context's locale.
     */
    private Locale locale;
    private static final Logger logger =
        Logger.getLogger(VCOlvValidator.class);

    public VCOlvValidator(Locale locale) {
        if (locale != null)
            this.locale = locale;
        else
            this.locale = Locale.getDefault();
    }

    /**
     * Sets the factory's context from the current connection, user and locale before each fetch,
     * so calling this inside a loop sets it again for every target.
     */
    private OlvOperationValidator getOperationValidator() {
        try {
            EMSecurityContext emSecurityContext =
                EMSecurityContext.getSecurityContext();
            String user = emSecurityContext.getEMUser();
            Locale locale =
                EMExecutionContext.getExecutionContext().getLocale();
            Connection conn =
                EMExecutionContext.getExecutionContext().getConnection();
            OlvManagerFactory.setOlvContext(conn, user, locale);
        } catch (Exception e) {
            logger.severe("Error get olv operation validator.", e);
        }
        return OlvManagerFactory.getOlvOperationValidator();
    }

    /**
     * @param comparedType
     * @param targetList
     * @return type not same
     */
    private String getInvalidTargetType(String comparedType,
                                        List<VTOlvTarget> targetList) throws VCOlvException {

        // An empty compared type or an empty list is rejected with the generic invalid-target
        // messages before the loop runs.
        if (VCOlvCommonUtil.isEmptyString(comparedType) ||
            VCOlvCommonUtil.isEmptyList(targetList)) {
            String errDesc =
                VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
            String msg =
                VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG");
            ErrorItem errorItem = new ErrorItem(errDesc);
            String logMsg = "Invalid Target Error.";
            throw new VCOlvException(msg, new ErrorItem[] { errorItem },
                                     logMsg);
        }

        // Returns the first type that differs, not a full list. For compared type T and targets
        // typed T, U, V the result is U; if all are T it is null. A target with no type throws
        // when it is reached, but a differing type earlier in the list is returned first.
        for (VTOlvTarget target : targetList) {
            if (target.getTargetType() == null)
                throw new VCOlvException(VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG"),
                                         new ErrorItem[] { new ErrorItem(VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION")) },
                                         "Invalid Target Error.");
            if (!comparedType.equals(target.getTargetType()))
                return target.getTargetType();
        }
        return null;
    }

    private boolean isSelectedTargetNumValid(int num,
                                             VCOlvAction action) throws VCOlvException {
        // A null action is rejected with the generic invalid-target messages before its select
        // type is read.
        if (!VCOlvCommonUtil.isObjNotNull(action)) {
            String errDesc =
                VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
            String msg =
                VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG");
            ErrorItem errorItem = new ErrorItem(errDesc);
            String logMsg = "Invalid Target Error.";
            throw new VCOlvException(msg, new ErrorItem[] { errorItem },
                                     logMsg);
        }
        // The select type code sets how many targets are allowed: 1 accepts any non-negative
        // count, 2 exactly one, 5 zero or one, 4 at least one, and 3 zero or fewer. Any other code
        // accepts every count, and with code 2 a count of 3 gives false.
        if (1 == action.getSelectType()) {
            return num >= 0;

        } else if (2 == action.getSelectType()) {
            return num == 1;
        } else if (5 ==
                   action.getSelectType()) {
            return num == 0 || num == 1;
        } else if (4 ==
                   action.getSelectType()) {
            return num > 0;
        } else if (3 ==
                   action.getSelectType()) {
            return num <= 0;

        }

        return true;
    }

    /**
     * Throws instead of returning false, so the caller learns which rule failed. Type is checked
     * before count, so three targets of mixed type report the type error even if the count is also
     * wrong.
     */
    private void preDoValidateEx(List<VTOlvTarget> selectedVCTargets,
                                 VCOlvAction action) throws VCOlvException {
        String actionTargetType = action.getTargetType();
        if (VCOlvCommonUtil.isObjNotNull(action) &&
            !VCOlvCommonUtil.isEmptyList(selectedVCTargets)) {
            int size = selectedVCTargets.size();
            String invalidTargetType =
                getInvalidTargetType(actionTargetType, selectedVCTargets);
            /*
            1.Action of target is not right
             */
            if (invalidTargetType != null) {
                // The action's id also serves as the bundle key for its display name, and the
                // offending type is shown by its description.
                String actionName =
                    VCOlvCommonUtil.getMsgFromRscBundle(action.getId());
                String targetType =
                    VTOlvTargetType.getTargetType(invalidTargetType).getDesc();
                String errDesc =
                    VCOlvCommonUtil.getMsgFromRscBundle("TARGETS_NOT_IN_SAME_TYPE");
                String msg =
                    VCOlvCommonUtil.getMsgFromRscBundle("TARGETS_NOT_IN_SAME_TYPE_ERROR_MSG",
                                                        new String[] {
                                                        actionName, targetType });
                ErrorItem errorItem = new ErrorItem(errDesc);
                String logMsg =
                    "Invalid Target Type, the action " + action + " can not perform on " +
                    invalidTargetType;
                // The log text names the action and the raw mismatched type value, while the user
                // message uses display names.
                throw new VCOlvException(msg, new ErrorItem[] { errorItem },
                                         logMsg);
            }
            /*
             2.Number of target is not right
            */
            else if (!isSelectedTargetNumValid(size, action)) {
                String actionName =
                    VCOlvCommonUtil.getMsgFromRscBundle(action.getId());
                // The type is described from the first target; by this point every target has the
                // action's type, so any of them would give the same text.
                String targetType =
                    VTOlvTargetType.getTargetType(selectedVCTargets.get(0).getTargetType()).getDesc();
                String errDesc =
                    VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_SIZE");
                // The type description fills both the second and the third placeholders of the
                // size message.
                String msg =
                    VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_SIZE_ERROR_MSG",
                                                        new String[] {
                                                        actionName,
                                                        targetType,
                                                        targetType });
                ErrorItem errorItem = new ErrorItem(errDesc);
                String logMsg = "Invalid selected target size.";
                throw new VCOlvException(msg, new ErrorItem[] { errorItem },
                                         logMsg);
            }

        } else {
            String errDesc =
                VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
            String hdrMsg =
                VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG");
            String logMsg = "Invalid Target Error.";
            ErrorItem errorItem = new ErrorItem(errDesc);
            throw new VCOlvException(hdrMsg, new ErrorItem[] { errorItem },
                                     logMsg);
        }
    }

    /*
    Part of the validate check when selected target size and type is invalid,
    return false.
     */
    private boolean preDoValidate(List<VTOlvTarget> selectedVCTargets,
                                  VCOlvAction action) throws VCOlvException {
        String actionTargetType = action.getTargetType();
        if (VCOlvCommonUtil.isObjNotNull(action) &&
            !VCOlvCommonUtil.isEmptyList(selectedVCTargets)) {
            int size = selectedVCTargets.size();
            /*
            1.Action of target is not right
             */
            if (null != getInvalidTargetType(actionTargetType,
                                             selectedVCTargets))
                return false;
            /*
             2.Number of target is not right
            */
            else if (!isSelectedTargetNumValid(size, action))
                return false;

            return true;
        } else {
            String errDesc =
                VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
            String msg =
                VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG");
            ErrorItem errorItem = new ErrorItem(errDesc);
            throw new VCOlvException(msg, new ErrorItem[] { errorItem },
                                     "Invalid Target Error.");
        }

    }

    /**
     * Validate action with check the error message
     * @param selectedTargets
     * @param action
     * @throws VCOlvException
     */
    public void validateActionEx(List<VTOlvTarget> selectedTargets,
                                 VCOlvAction action) throws VCOlvException {
        // The local checks run before the loop, so no operation validator is fetched when they
        // fail.
        preDoValidateEx(selectedTargets, action);
        VTOlvTarget curTarget = null;
        try {
            for (VTOlvTarget target : selectedTargets) {
                // Remembers the target being checked so that the invalid-state branch can name its
                // type in the message.
                curTarget = target;
                // Stops at the first target the operation validator rejects; later targets are not
                // checked.
                getOperationValidator().canDoActionEx(target, action);
            }
        }  catch (OlvPrivilegeException e) {
            String actionName = VCOlvCommonUtil.getMsgFromRscBundle(action.getId());
            // The privilege message uses the same text for the header and the error item, with the
            // action's display name as its only parameter.
            String msg =
                VCOlvCommonUtil.getMsgFromRscBundle("INVALID_PRIVILEGE_ERROR_MSG",
                                                        new String[] {actionName});
            ErrorItem errorItem = new ErrorItem(msg);
            String logMsg = "Current User has no valid privilege on action "+ action + ".";  
            throw new VCOlvException(msg, new ErrorItem[]{errorItem}, logMsg, e);                                     
        } 
        catch (OlvInvalidTargetException e) {
            String errDesc =
                VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
            String msg =
                VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG");
            String logMsg = "Invalid Target Error.";
            ErrorItem errorItem = new ErrorItem(errDesc);
            throw new VCOlvException(msg, new ErrorItem[] { errorItem },
                                     logMsg, e);
        } catch (OlvInvalidStateException e) {
            String errDesc =
                VCOlvCommonUtil.getMsgFromRscBundle("INVALID_STATE_EXCEPTION");

            String actionName = VCOlvCommonUtil.getMsgFromRscBundle(action.getId());
            String targetType = VTOlvTargetType.getTargetType(curTarget.getTargetType()).getDesc();
            VTOlvTargetStatus targetStatusObj = e.getInvalidState();
            // A single space is used when the exception carries no status, so the message still
            // gets all three of its parameters.
            String targetStatus = " ";
            if (targetStatusObj != null) {
                // The status text comes from the status's own bundle name and key, read in this
                // validator's locale.
                ResourceBundle rb =
                    ResourceBundle.getBundle(targetStatusObj.getResourceBundleName(),
                                             locale);
                targetStatus =
                        rb.getString(targetStatusObj.getResourceBundleId());
            }
            String[] params =
                new String[] { actionName, targetType, targetStatus };
            String msg =
                VCOlvCommonUtil.getMsgFromRscBundle("INVALID_STATE_ERROR_MSG",
                                                    params);
            ErrorItem errorItem = new ErrorItem(errDesc);
            String logMsg = "Invalid State Error. the action " + action + " can not perform on " + curTarget.getTargetType() + "target";
            throw new VCOlvException(msg, new ErrorItem[] { errorItem },
                                     logMsg, e);
        }   
        catch (OlvOperationNotSupportedException e) {
            // A not-supported operation and other virtualization failures both show the generic
            // internal error header; only the item text differs. The last clause catches any
            // OlvVirtualizationException that the earlier clauses did not handle.
            String    errDesc =  VCOlvCommonUtil.getMsgFromRscBundle("OPERATION_NOT_SUPPORTED_EXCEPTION");
            String    msg =  VCOlvCommonUtil.getMsgFromRscBundle("INTERNAL_ERROR");
            String logMsg = "Internal Error. The Operation is not supported.";            
            ErrorItem errorItem = new ErrorItem(errDesc);
            throw new VCOlvException(msg, new ErrorItem[]{errorItem},logMsg, e);            
        }  catch (OlvVirtualizationException e) {
            String    errDesc =  VCOlvCommonUtil.getMsgFromRscBundle("INTERNAL_ERROR");
            String    msg =  VCOlvCommonUtil.getMsgFromRscBundle("INTERNAL_ERROR");
            String logMsg =  "Internal Eroor.";
            ErrorItem errorItem = new ErrorItem(errDesc);
            throw new VCOlvException(msg, new ErrorItem[]{errorItem}, logMsg, e);
        }
    }

    /**
     * Boolean counterpart of validateActionEx. A type or count mismatch, or any target the
     * operation validator refuses, gives false, and the loop stops at the first refusal. Missing
     * input, a target with no type and exceptions from the operation validator still throw.
     */
    public boolean validateAction(List<VTOlvTarget> selectedTargets,
                               VCOlvAction action) throws VCOlvException {
        String hdrMsg = "";
        // A false from the local checks returns before any operation validator is fetched.
        if (!preDoValidate(selectedTargets, action))
            return false;

        try {
            for (VTOlvTarget target : selectedTargets) {
                if (!getOperationValidator().canDoAction(target, action))
                    return false;
            }
        } catch (OlvInvalidTargetException ite) {
            // Each clause wraps the cause with an error item holding localized text; unlike the Ex
            // variant, no log text is passed.
            String errDesc =
                VCOlvCommonUtil.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
            ErrorItem errorItem = new ErrorItem(errDesc);
            throw new VCOlvException(hdrMsg, new ErrorItem[] { errorItem },
                                     ite);
        } catch (OlvOperationNotSupportedException onse) {
            String errDesc =
                VCOlvCommonUtil.getMsgFromRscBundle("OPERATION_NOT_SUPPORTED_EXCEPTION");
            ErrorItem errorItem = new ErrorItem(errDesc);
            throw new VCOlvException(hdrMsg, new ErrorItem[] { errorItem },
                                     onse);
        } catch (OlvVirtualizationException ve) {
            String errDesc =
                VCOlvCommonUtil.getMsgFromRscBundle("INTERNAL_ERROR");
            ErrorItem errorItem = new ErrorItem(errDesc);
            throw new VCOlvException(hdrMsg, new ErrorItem[] { errorItem },
                                     ve);
        }
        // Reached only when every target has passed.
        return true;
    }


}
