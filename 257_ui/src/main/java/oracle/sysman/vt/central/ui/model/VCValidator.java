/*
 * Checks whether a UI action may run on a set of selected targets, in two styles. The Ex methods
 * throw a VCException carrying localized messages and error items. validateAction instead returns
 * false for a rejected selection, and throws only on missing input, a target without a type, or a
 * validator exception. Both first run a local pre-check: every target must carry the action's
 * target type, and the list size must fit the action's select type. They then ask the factory's
 * OperationValidator about each target in list order, and getOperationValidator pushes the current
 * user, connection and execution locale into the factory before each fetch. validateActionExtraEx
 * skips the pre-check and asks a separate per-target question keyed by type, name and GUID.
 */
package oracle.sysman.vt.central.ui.model;

import java.sql.Connection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.VirtualizationManagerFactory;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.sdkImpl.vt.service.target.api.OperationValidator;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidStateException;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.OperationNotSupportedException;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.PrivilegeException;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.model.region.view.VTTargetType;
import oracle.sysman.vt.central.ui.exception.ErrorItem;
import oracle.sysman.vt.central.ui.exception.VCException;
import oracle.sysman.vt.central.ui.util.VCCommonUtil;

public class VCValidator
{
	/**
	 * Read only when the InvalidStateException branch of validateActionEx looks up the text of a
	 * target status; the locale handed to the virtualization context comes from the execution
	 * context instead.
	 */
	private Locale locale;
	
	/**
	 * Shared by all instances; written to when the validator context cannot be set and in the
	 * generic unsupported-operation branch of validateActionExtraEx.
	 */
	private static final Logger logger = Logger.getLogger(VCValidator.class);
	
	/**
	 * Constructor taking the locale used to resolve target status messages;
	 * falls back to the default locale when null.
	 * @param locale
	 */
	public VCValidator(Locale locale) {
		if (null != locale) {
			this.locale = locale;
		} else {
			this.locale = Locale.getDefault();
		}
	}

	/**
	 * The method is to get the operation validator
	 * @return OperationValidator
	 */
	private OperationValidator getOperationValidator()
	{
		// The context is set on the factory before the validator is fetched, so the validator
		// works with the current user, connection and locale; a failure in any of these lookups is
		// only logged, and the validator is fetched anyway.
		try {
			EMSecurityContext securityContext = EMSecurityContext
					.getSecurityContext();
			String user = securityContext.getEMUser();
			// This local variable holds the request's execution-context locale and hides the field
			// for the rest of the try block.
			Locale locale = EMExecutionContext.getExecutionContext()
					.getLocale();
			Connection con = EMSecurityContext.getConnection();
			VirtualizationManagerFactory.setVirtualizationContext(con, user,
					locale);
		} catch (Exception e) {
			logger.severe("Error get operation validator.", e);
		}
		return VirtualizationManagerFactory.getOperationValidator();
	}
	
	/**
	 * This method returns the type of the first target whose type differs
	 * from the compared type, or null if all the targets have that type.
	 * 
	 * @param comparedType
	 * @param targetList
	 * @return
	 * @throws VCException
	 */
	private String getInvalidTargetType(String comparedType,
			List<VTTarget> targetList) throws VCException {
		// An empty compared type or an empty list is reported as the generic invalid-target error
		// before any element is read.
		if (VCCommonUtil.isEmptyString(comparedType)
				|| VCCommonUtil.isEmptyList(targetList)) {
			String errDesc = VCCommonUtil
					.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
			String msg = VCCommonUtil
					.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG");
			ErrorItem errorItem = new ErrorItem(errDesc);
			String logMsg = "Invalid Target Error.";
			throw new VCException(msg, new ErrorItem[] { errorItem }, logMsg);
		}
		// check for the targets selected should have the same type.
		for (VTTarget target : targetList) {
			// The action's type is compared against each target; a null target type is an error,
			// not a match.
			if (null == target.getTargetType()) {
				String errDesc = VCCommonUtil
						.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
				String msg = VCCommonUtil
						.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG");
				ErrorItem errorItem = new ErrorItem(errDesc);
				String logMsg = "Invalid Target Error.";
				throw new VCException(msg, new ErrorItem[] { errorItem }, logMsg);
			}
			// Example: with compared type "A" and targets typed A, B, C, the loop returns "B" at
			// the second element and never reads the third, so a null type after the first
			// mismatch is not reported.
			if (!comparedType.equals(target.getTargetType())) {
				return target.getTargetType();
			}
		}
		// Reached only when every target's type equals the compared type.
		return null;
	}

	/**
	 * This method is to check the selected targets count is valid or not.
	 * 
	 * @param selectedTargetNum
	 * @param action
	 * @return
	 * @throws VCException
	 */
	private boolean isSelectedTargetNumValid(int selectedTargetNum,
			VCAction action) throws VCException {
		// A null action is rejected; otherwise the count rule is chosen by the action's select
		// type.
		if (!VCCommonUtil.isObjNotNull(action)) {
			String errDesc = VCCommonUtil
					.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
			String msg = VCCommonUtil
					.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG");
			ErrorItem errorItem = new ErrorItem(errDesc);
			String logMsg = "Invalid Target Error.";
			throw new VCException(msg, new ErrorItem[] { errorItem }, logMsg);
		} else {
			// Counts accepted per select type: 1 any count from zero up, 2 exactly one, 5 zero or
			// one, 4 one or more, 3 zero or fewer; any other select type accepts every count.
			if (1 == action.getSelectType()) {
				return selectedTargetNum >= 0;
			} else if (2 == action.getSelectType()) {
				return selectedTargetNum == 1;
			} else if (5 == action
					.getSelectType()) {
				return selectedTargetNum == 0 || selectedTargetNum == 1;
			} else if (4 == action
					.getSelectType()) {
				return selectedTargetNum > 0;
			} else if (3 == action.getSelectType()) {
				return selectedTargetNum <= 0;
			}
			else
			{
				return true;
			}
		}
	}

	/**
	 * do pre validation, the selected target should have the
	 * same type, and the type of the selected targets should be same with the
	 * target supported type defined for the action, the count of the selected
	 * targets should be valid.
	 * 
	 * @param selectedVCTargets
	 * @param action
	 * @throws VCException
	 */
	private void preDoValidateEx(List<VTTarget> selectedVCTargets,
			VCAction action) throws VCException {
		// The list must be non-empty and the action non-null, or the else branch throws the
		// generic invalid-target error. The type check runs before the count check, so a mixed
		// selection is reported as a type error even when its size is also wrong.
		if (VCCommonUtil.isObjNotNull(action)
				&& !VCCommonUtil.isEmptyList(selectedVCTargets)) {
			String actionTargetType = action.getTargetType();
			// The count is the plain list size, so a target listed twice counts twice.
			int selectedTargetNum = selectedVCTargets.size();

			// check for the targets selected should have the same type.
			String invalidTargetType = getInvalidTargetType(actionTargetType,
					selectedVCTargets);
			// The message names the description of the first mismatching type, not the action's
			// type; for example an action typed A with targets A, B reports B.
			if (null != invalidTargetType) {
				String actionName = VCCommonUtil
						.getMsgFromRscBundle(action.getId());
				String validTargetType = VTTargetType.getTargetType(
						invalidTargetType).getDesc();
				String errDesc = VCCommonUtil
						.getMsgFromRscBundle("TARGETS_NOT_IN_SAME_TYPE");
				String msg = VCCommonUtil
						.getMsgFromRscBundle("TARGETS_NOT_IN_SAME_TYPE_ERROR_MSG",
								new String[] { actionName, validTargetType });
				ErrorItem errorItem = new ErrorItem(errDesc);
				String logMsg = "Invalid Target Type, the action "
						+ action + " can not perform on " + invalidTargetType;
				throw new VCException(msg, new ErrorItem[] { errorItem },
						logMsg);
			}

			// check the selected targets num is valid based on the select type
			// defined in the action.
			if (!isSelectedTargetNumValid(selectedTargetNum, action)) {
				// By this point every target shares the action's type, so the first element's type
				// description stands for the whole selection; it fills both the second and third
				// message parameters.
				String actionName = VCCommonUtil
						.getMsgFromRscBundle(action.getId());
				String validTargetType = VTTargetType.getTargetType(
						selectedVCTargets.get(0).getTargetType()).getDesc();

				String errDesc = VCCommonUtil
						.getMsgFromRscBundle("INVALID_TARGET_SIZE");
				String msg = VCCommonUtil
						.getMsgFromRscBundle("INVALID_TARGET_SIZE_ERROR_MSG",
								new String[] { actionName, validTargetType,
										validTargetType });
				ErrorItem errorItem = new ErrorItem(errDesc);
				throw new VCException(msg, new ErrorItem[] { errorItem },
						"Invalid selected target size.");
			}
		} else {
			String errDesc = VCCommonUtil
					.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
			String hdrMsg = VCCommonUtil
					.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG");
			String logMsg = "Invalid Target Error.";
			ErrorItem errorItem = new ErrorItem(errDesc);
			throw new VCException(hdrMsg, new ErrorItem[] { errorItem }, logMsg);
		}
	}

	/**
	 * pre-validation: the selected target should have the same type, and the
	 * type of the selected targets should be same with the target supported
	 * type defined for the action, the count of the selected targets should be
	 * valid.
	 * 
	 * @param selectedVCTargets
	 * @param action
	 * @throws VCException
	 */
	private boolean preDoValidate(List<VTTarget> selectedVCTargets,
			VCAction action) throws VCException {
		// Same checks as preDoValidateEx, but a type or count mismatch returns false instead of
		// throwing; missing input and a target without a type still throw.
		if (VCCommonUtil.isObjNotNull(action)
				&& !VCCommonUtil.isEmptyList(selectedVCTargets)) {
			String actionTargetType = action.getTargetType();
			int selectedTargetNum = selectedVCTargets.size();

			// check for the targets selected should have the same type.
			String invalidTargetType = getInvalidTargetType(actionTargetType,
					selectedVCTargets);
			if (null != invalidTargetType) {
				return false;
			}

			// check the selected targets num is valid based on the select type
			// defined in the action.
			if (!isSelectedTargetNumValid(selectedTargetNum, action)) {
				return false;
			}

			return true;
		} else {
			String errDesc = VCCommonUtil
					.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
			String msg = VCCommonUtil
					.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG");
			ErrorItem errorItem = new ErrorItem(errDesc);
			throw new VCException(msg, new ErrorItem[] { errorItem },
					"Invalid Target Error.");
		}

	}

	/**
	 * Validate whether the action can be performed on the selected targets.
	 * 
	 * @param action
	 * @throws VCException
	 */
	public void validateActionEx(List<VTTarget> selectedTargets,
			VCAction action) throws VCException {
		// Throws before any validator is fetched when the selection fails the type or count
		// checks.
		preDoValidateEx(selectedTargets, action);
		// Holds the target being checked so the catch blocks below can name its type or name; it
		// is set before the validator is fetched, so it is non-null in every catch.
		VTTarget curTarget = null;
		try {
			for (VTTarget target : selectedTargets) {
				curTarget = target;
				// A fresh validator is fetched for each target, setting the factory context again
				// every time; a target passes when the call returns without throwing, and the
				// first exception ends the loop.
				getOperationValidator().canDoActionEx(target, action);
			}
		} catch (PrivilegeException pe) {
			String actionName = VCCommonUtil
					.getMsgFromRscBundle(action.getId());
			String msg = VCCommonUtil.getMsgFromRscBundle(
					"INVALID_PRIVILEGE_ERROR_MSG", new String[] { actionName });
			// The privilege message also serves as the error item text, while the other branches
			// use a separate description key.
			ErrorItem errorItem = new ErrorItem(msg);
			String logMsg = "Current User has no valid privilege on action "
					+ action + ".";
			throw new VCException(msg, new ErrorItem[] { errorItem }, logMsg,
					pe);
		} catch (InvalidTargetException ite) {
			String errDesc = VCCommonUtil
					.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
			String msg = VCCommonUtil
					.getMsgFromRscBundle("INVALID_TARGET_ERROR_MSG");
			String logMsg = "Invalid Target Error.";
			ErrorItem errorItem = new ErrorItem(errDesc);
			throw new VCException(msg, new ErrorItem[] { errorItem }, logMsg,
					ite);
		} catch (InvalidStateException ise) {
			String errDesc = VCCommonUtil
					.getMsgFromRscBundle("INVALID_STATE_EXCEPTION");
			String actionName = VCCommonUtil
					.getMsgFromRscBundle(action.getId());
			String validTargetType = VTTargetType.getTargetType(
					curTarget.getTargetType()).getDesc();
			// The status text comes from the resource bundle the status object names, looked up in
			// the field locale; with no status, a single space fills the third message parameter.
			// A missing bundle or key raises ResourceBundle's unchecked MissingResourceException.
			VTTargetStatus targetStatusObj = ise.getInvalidState();
			String targetStatus = " ";
			if (targetStatusObj != null) {
				ResourceBundle rb = ResourceBundle.getBundle(
						targetStatusObj.getResourceBundleName(), this.locale);
				targetStatus = rb.getString(targetStatusObj
						.getResourceBundleId());
			}
			String[] params = new String[] { actionName, validTargetType,
					targetStatus };
			String msg = VCCommonUtil.getMsgFromRscBundle(
					"INVALID_STATE_ERROR_MSG", params);
			ErrorItem errorItem = new ErrorItem(errDesc);
			String logMsg = "Invalid State Error. the action " + action
					+ " can not perform on " + curTarget.getTargetType()
					+ "target";
			throw new VCException(msg, new ErrorItem[] { errorItem }, logMsg,
					ise);
		} catch (OperationNotSupportedException onse) {
			// The operation code picks the message: "001" gives a message with the action name and
			// target type and no error items, "003" the fixed pre-3.4 message, and any other code
			// the generic internal error.
			if ("001".equals(onse.getOperationCode())) {
				String actionName = VCCommonUtil
						.getMsgFromRscBundle(action.getId());
				String validTargetType = VTTargetType.getTargetType(
						curTarget.getTargetType()).getDesc();
				String[] params = new String[] { actionName, validTargetType };
				String msg = VCCommonUtil.getMsgFromRscBundle(
						"INVALID_OPERATION_ON_EXALOGIC_TARGET_ERROR_MSG",
						params);
				String logMsg = "Invalid operation on exalogic target. the action "
						+ action + " can not perform on " + curTarget.getTargetName();
				throw new VCException(msg, null, logMsg, onse);
			} else if ("003".equals(onse.getOperationCode())) {
				String errDesc = VCCommonUtil
						.getMsgFromRscBundle("OPERATION_NOT_SUPPORTED_EXCEPTION_PRE34");
				String msg = VCCommonUtil
						.getMsgFromRscBundle("OPERATION_NOT_SUPPORTED_EXCEPTION_PRE34");
				String logMsg = "Internal Error. The Operation is not supported on OVM managers with version less than 3.4";
				ErrorItem errorItem = new ErrorItem(errDesc);
				throw new VCException(msg, new ErrorItem[] { errorItem },
						logMsg, onse);
			} else {
				String errDesc = VCCommonUtil
						.getMsgFromRscBundle("OPERATION_NOT_SUPPORTED_EXCEPTION");
				String msg = VCCommonUtil
						.getMsgFromRscBundle("INTERNAL_ERROR");
				String logMsg = "Internal Error. The Operation is not supported.";
				ErrorItem errorItem = new ErrorItem(errDesc);
				throw new VCException(msg, new ErrorItem[] { errorItem },
						logMsg, onse);
			}
		} catch (VirtualizationException ve) {
			// Any other validator exception ends up here and is reported with the internal-error
			// text as both message and item.
			String errDesc = VCCommonUtil
					.getMsgFromRscBundle("INTERNAL_ERROR");
			String msg = VCCommonUtil.getMsgFromRscBundle("INTERNAL_ERROR");
			String logMsg = "Internal Eroor.";
			ErrorItem errorItem = new ErrorItem(errDesc);
			throw new VCException(msg, new ErrorItem[] { errorItem }, logMsg,
					ve);
		}
	}

	/**
	 * Validate whether the action can be performed on the selected targets.
	 * 
	 * @param action
	 * @return boolean
	 * @throws VCException
	 */
	public boolean validateAction(List<VTTarget> selectedTargets,
			VCAction action) throws VCException {
		String hdrMsg = "";
		// A type or count mismatch returns false before any validator is fetched.
		if (!preDoValidate(selectedTargets, action)) {
			return false;
		}
		try {
			for (VTTarget target : selectedTargets) {
				// The first target the validator refuses ends the loop with false, and later
				// targets are not checked.
				if (!getOperationValidator().canDoAction(target, action)) {
					return false;
				}
			}
		} catch (InvalidTargetException ite) {
			// These exceptions are wrapped without a log message, and there is no separate branch
			// here for privilege or state exceptions.
			String errDesc = VCCommonUtil
					.getMsgFromRscBundle("INVALID_TARGET_EXCEPTION");
			ErrorItem errorItem = new ErrorItem(errDesc);
			throw new VCException(hdrMsg, new ErrorItem[] { errorItem }, ite);
		} catch (OperationNotSupportedException onse) {
			String errDesc = VCCommonUtil
					.getMsgFromRscBundle("OPERATION_NOT_SUPPORTED_EXCEPTION");
			ErrorItem errorItem = new ErrorItem(errDesc);
			throw new VCException(hdrMsg, new ErrorItem[] { errorItem }, onse);
		} catch (VirtualizationException ve) {
			String errDesc = VCCommonUtil
					.getMsgFromRscBundle("INTERNAL_ERROR");
			ErrorItem errorItem = new ErrorItem(errDesc);
			throw new VCException(hdrMsg, new ErrorItem[] { errorItem }, ve);
		}

		return true;
	}

	/**
	 * Validate the extra conditions for performing the action on each
	 * selected target.
	 * 
	 * @param action
	 * @throws VCException
	 */
	public void validateActionExtraEx(List<VTTarget> selectedTargets,
			VCAction action) throws VCException {
		// The action name is resolved before the loop, so the action must be non-null; no
		// pre-check runs here, so an empty list returns without any validator call.
		String actionName = VCCommonUtil.getMsgFromRscBundle(action.getId());
		for (VTTarget target : selectedTargets) {
			try {
				// Each target is checked by type, name and GUID string, so every target needs a
				// non-null GUID; the first failure stops the loop.
				getOperationValidator().canDoActionExtraEx(
						target.getTargetType(), target.getTargetName(),
						target.getTargetGuid().toString(), action);
			} catch (OperationNotSupportedException onse) {
				// Code "002" produces a message naming the action and the target, and code "003"
				// the fixed pre-3.4 message, both without error items; any other code is logged
				// here before the generic internal error is thrown.
				if ("002".equals(onse.getOperationCode())) {
					String[] params = new String[] { actionName,
							target.getTargetName() };
					String msg = VCCommonUtil.getMsgFromRscBundle(
							"INVALID_TARGET_DEPLOYMENT", params);
					String logMsg = "The virtual server does not belong to any virtual server pool";
					throw new VCException(msg, null, logMsg, onse);
				} else if ("003".equals(onse.getOperationCode())) {
					String msg = VCCommonUtil
							.getMsgFromRscBundle("OPERATION_NOT_SUPPORTED_EXCEPTION_PRE34");
					String logMsg = "Internal Error. The Operation is not supported on OVM managers with version less than 3.4";
					throw new VCException(msg, null, logMsg, onse);
				} else {
					String errDesc = VCCommonUtil
							.getMsgFromRscBundle("OPERATION_NOT_SUPPORTED_EXCEPTION");
					String msg = VCCommonUtil
							.getMsgFromRscBundle("INTERNAL_ERROR");
					String logMsg = "Internal Error. The Operation is not supported.";
					logger.severe(logMsg, new Object[0]);
					ErrorItem errorItem = new ErrorItem(errDesc);
					throw new VCException(msg, new ErrorItem[] { errorItem },
							logMsg, onse);
				}
			} catch (VirtualizationException ve) {
				// Any other validator exception for a target becomes the internal-error message
				// and ends the loop at that target.
				String errDesc = VCCommonUtil
						.getMsgFromRscBundle("INTERNAL_ERROR");
				String msg = VCCommonUtil.getMsgFromRscBundle("INTERNAL_ERROR");
				String logMsg = "Internal Eroor.";
				ErrorItem errorItem = new ErrorItem(errDesc);
				throw new VCException(msg, new ErrorItem[] { errorItem }, logMsg,
						ve);
			}
		}
	}
}
