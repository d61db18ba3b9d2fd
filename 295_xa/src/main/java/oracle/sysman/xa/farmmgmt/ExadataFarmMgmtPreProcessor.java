/*
 * Checks the input of a private cloud configuration job step before any change is made. execute
 * stops at once when another ExadataPrivateCloudConfig run is active. Otherwise it fills the
 * static preprocessedInputData and supportingData, either from job variables or, when a topologyId
 * variable is set, from that topology. It then runs a chain of checks: actions, missing
 * components, dbmachine target and license, use by other farms, and farm infras. Each later check
 * runs only if every earlier one passed. Failures are shown as localized job messages and end in a
 * ProcedureException; otherwise an action summary is printed.
 */
package oracle.sysman.xa.farmmgmt;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataValidationErrorDetail;

public class ExadataFarmMgmtPreProcessor implements Function,
		ExadataFarmMgmtConstants {
	private static Logger mLogger = Logger.getLogger(ExadataFarmMgmtPreProcessor.class);
	/**
	 * Loaded once when the class is initialised, so messages use the client locale in effect at
	 * that moment.
	 */
	static ResourceBundle mResourceBundle = ResourceBundle.getBundle("oracle.sysman.xa.farmmgmt.rsc.ExadataFarmMgmtMsg", NLSUtil.getClientLocale());
	/**
	 * Static and shared by all instances. execute replaces it on every run, and validateFarmInfras
	 * reads it, so execute must populate it before validateFarmInfras is called.
	 */
	static ExadataFarmMgmtPreprocessedInputData preprocessedInputData;
	static ExadataFarmMgmtSupportingData supportingData = new ExadataFarmMgmtSupportingData();

	/**
	 * Returns null on success. If the procedure manager is null, nothing is checked and null is
	 * returned. Every Throwable, including the validation failure thrown below, is rewrapped into
	 * a ProcedureException that keeps the message.
	 */
	@Override
	public Object execute(ExecutionContext execContext, Object[] arg) throws ProcedureException {

		EMConnection repConn = null;
		boolean validationError = false;
		mLogger.severe("inside execute");

		try {
			repConn = (EMConnection) execContext.getConnection();
			ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();

			if (procManager != null) {
				// A non-empty result means another run of the same procedure is active; the flag
				// then skips all input loading and goes straight to the failure exception.
				ArrayList<ElasticExadataValidationErrorDetail> errorsDPCheck = ExadataFarmMgmtValidationUtil.isDPAlreadyRunning(repConn,
						"ExadataPrivateCloudConfig", true);
				if (errorsDPCheck.size() > 0) {
					ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "ANOTHER_DP_INSTANCE_RUNNING_ERROR");
					validationError = true;
				}
				if (!validationError) {
					String topologyIdStr = null;
					// A missing or unreadable topologyId variable is swallowed here, leaving the
					// string null so the branch below reads plain job input.
					try {
						topologyIdStr = ExadataFarmMgmtDataProcessingUtil.extractStringVariable(execContext, "topologyId").trim();
					} catch (Exception ex) {
					}
					if (topologyIdStr == null || topologyIdStr.equals("")) {
						preprocessedInputData = new ExadataFarmMgmtPreprocessedInputData();
						supportingData = new ExadataFarmMgmtSupportingData();
						ExadataFarmMgmtDataProcessingUtil.populateInputData(execContext, repConn, mResourceBundle, preprocessedInputData, supportingData);
					} else {
						preprocessedInputData = new ExadataFarmMgmtPreprocessedInputData();
						supportingData = new ExadataFarmMgmtSupportingData();
						// A non-numeric topologyId throws NumberFormatException, which the outer
						// catch turns into a ProcedureException.
						int topologyId = Integer.valueOf(topologyIdStr);
						String name = ExadataFarmMgmtDataProcessingUtil.extractStringVariable(execContext, "name").trim();
						ElasticExadataUpdateUsingTopology.populateInputData(name, topologyId, null, repConn, null,
								preprocessedInputData, supportingData);
					}
					// Runs after either population path, so preview mode and the parameter display
					// see the freshly built data.
					ExadataFarmMgmtDataProcessingUtil.populatePreviewMode(execContext, repConn, mResourceBundle, preprocessedInputData, supportingData);
					ExadataFarmMgmtDataProcessingUtil.displayDPParameters(execContext, repConn, mResourceBundle, preprocessedInputData, supportingData);
					ExadataFarmMgmtInputData rawInput = preprocessedInputData.getDpInputData();

					ArrayList<ElasticExadataValidationErrorDetail> prelimErrors = new ArrayList<ElasticExadataValidationErrorDetail>();
					// validate farm-level action
					ExadataFarmMgmtValidationUtil.validateActions(repConn, prelimErrors, rawInput.getAction(), rawInput.getName(),
							"exa_private_cloud", false);
					// validate dbmachine-level action
					for (int i = 0; i < rawInput.getDbmachineNames().size(); i++) {
						// Dbmachine names and actions are parallel lists read by the same index,
						// so the actions list must be at least as long as the names list.
						String dbmachineName = rawInput.getDbmachineNames().get(i);
						mLogger.info(dbmachineName + " action:" + rawInput.getDbmachineActions().get(i));
						ExadataFarmMgmtValidationUtil.validateActions(repConn, prelimErrors, rawInput.getDbmachineActions().get(i), dbmachineName,
								"oracle_dbmachine", false);
					}
					// Infra-level actions are checked only when the farm action is null or
					// anything other than refresh, compared case-insensitively; a Refresh farm
					// action skips them.
					if (rawInput.getAction() == null || !rawInput.getAction().equalsIgnoreCase("refresh")) {
						// validate infra-level action
						for (int i = 0; i < rawInput.getXaInfraNames().size(); i++) {
							String farmInfraName = rawInput.getXaInfraNames().get(i);
							mLogger.info(farmInfraName + " action:" + rawInput.getXaInfraActions().get(i));
							ExadataFarmMgmtValidationUtil.validateActions(repConn, prelimErrors, rawInput.getXaInfraActions().get(i), farmInfraName,
									"exa_infra_private_cloud", false);
						}
					}
					// Any entry at all marks the input invalid, and each entry is reported with
					// its target name and display type.
					for (int j = 0; j < prelimErrors.size(); j++) {
						validationError = true;
						ElasticExadataValidationErrorDetail errorDetail = prelimErrors.get(j);
						mLogger.info("errorDetail.getTargetName():" + errorDetail.getTargetName());
						mLogger.info("errorDetail targetType:" + ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getTargetType()));
						ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "INVALID_ACTION_VALIDAION_ERROR", errorDetail.getTargetName(),
								ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getTargetType()));
					}

					// validate if missing components
					if (!validationError) {
						// This runs only when no action error was found, which means prelimErrors
						// is still empty here, so the loop below sees only missing-component
						// errors.
						ExadataFarmMgmtValidationUtil.validateMissingDBMComponents(repConn, rawInput.getName(), rawInput.getAction(), rawInput.getDbmachineNames(), prelimErrors, false);
					}
					for (int j = 0; j < prelimErrors.size(); j++) {
						validationError = true;
						ElasticExadataValidationErrorDetail errorDetail = prelimErrors.get(j);
						mLogger.info("errorDetail.getTargetName():" + errorDetail.getTargetName());
						mLogger.info("errorDetail targetType:" + ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getTargetType()));
						ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "MISSING_COMPONENTS_VALIDAION_ERROR",
								errorDetail.getTargetName(), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getTargetType()),
								ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getAssociatedTargetType()));
					}
					// validate target and license
					if (!validationError)
						validationError = validateDBMLicenseForInput(execContext, repConn, rawInput);
					// validate if already included in other farms
					if (!validationError)
						validationError = validateDbmachinesForUseByAnotherFarm(execContext, repConn, rawInput);
					// validate farm infras
					if (!validationError)
						validationError = validateFarmInfras(execContext, repConn, rawInput, prelimErrors);
				}
				// Reached both after the running-instance check and after the validation chain, so
				// either kind of failure ends the same way.
				if (validationError) {
					String validationErrorMessage = ExadataFarmMgmtMsgUtil.buildNLSDisplayMessage(mResourceBundle, "VALIDATION_ERROR_MESSAGE");
					throw new ProcedureException(validationErrorMessage);
				}
				// print summary only if all validations pass
				ExadataFarmMgmtMsgUtil.printActionSummary(execContext, repConn, mResourceBundle);
			}
			return null;
		} catch (Throwable t) {
			throw new ProcedureException(t.getMessage(), t);
		}
	}

	/**
	 * Checks only dbmachines being added or kept. For example, names [a, b, c] with actions [add,
	 * DELETE, null] check [a, c]. Returns true if any error came back.
	 */
	public boolean validateDBMLicenseForInput(ExecutionContext execContext, EMConnection repConn, ExadataFarmMgmtInputData rawInput) {
		boolean validationError = false;
		ArrayList<ElasticExadataValidationErrorDetail> errors = new ArrayList<ElasticExadataValidationErrorDetail>();

		ArrayList<String> dbmachines = rawInput.getDbmachineNames();
		ArrayList<String> dbmachineActions = rawInput.getDbmachineActions();

		ArrayList<String> dbmachinesToAdd = new ArrayList<String>();
		for (int i = 0; i < dbmachines.size(); i++) {
			String dbmachineAction = dbmachineActions.get(i);
			// A null action counts as not delete, so a dbmachine with no action is still
			// validated.
			if (dbmachineAction == null || !dbmachineAction.equalsIgnoreCase("delete"))
				dbmachinesToAdd.add(dbmachines.get(i));
		}
		if (dbmachinesToAdd.size() > 0) {
			ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "VALIDATING_DBMACHINE_TARGET_AND_LICENSE");
			ExadataFarmMgmtValidationUtil.validateDBMLicenseForInput(repConn, dbmachinesToAdd, errors);
		}
		// Every error sets the flag, but only the INVALID_EM_TARGET and INVALID_LICENSE codes
		// print a message; any other code fails silently.
		for (int j = 0; j < errors.size(); j++) {
			validationError = true;
			ElasticExadataValidationErrorDetail errorDetail = errors.get(j);
			if (errorDetail.getCode().equals("INVALID_EM_TARGET")) {
				ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "INVALID_EM_TARGET_VALIDATION_ERROR", errorDetail.getTargetName(),
						ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getTargetType()));
			} else if (errorDetail.getCode().equals("INVALID_LICENSE")) {
				ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "NOT_LICENSED_VALIDATION_ERROR", errorDetail.getTargetName(),
						ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getTargetType()));
			}
		}
		// DONE is printed whenever a check ran, even if it found errors.
		if (dbmachinesToAdd.size() > 0) {
			ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, 2, "DONE");
		}
		return validationError;
	}

	/**
	 * Uses the same delete filter as validateDBMLicenseForInput and returns true if any kept
	 * dbmachine already belongs to a different farm.
	 */
	public boolean validateDbmachinesForUseByAnotherFarm(ExecutionContext execContext, EMConnection repConn, ExadataFarmMgmtInputData rawInput) {
		boolean validationError = false;
		ArrayList<ElasticExadataValidationErrorDetail> errors = new ArrayList<ElasticExadataValidationErrorDetail>();

		ArrayList<String> dbmachines = rawInput.getDbmachineNames();
		ArrayList<String> dbmachineActions = rawInput.getDbmachineActions();

		ArrayList<String> dbmachinesToAdd = new ArrayList<String>();
		for (int i = 0; i < dbmachines.size(); i++) {
			String dbmachineAction = dbmachineActions.get(i);
			if (dbmachineAction == null || !dbmachineAction.equalsIgnoreCase("delete"))
				dbmachinesToAdd.add(dbmachines.get(i));
		}
		if (dbmachinesToAdd.size() > 0) {
			ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "VALIDATING_DBMACHINE_ALREADY_USED_BY_ANOTHER_FARM");
			// The farm's own name is passed so that dbmachines already in this farm are not
			// reported against it.
			ExadataFarmMgmtValidationUtil.validateDbmachinesNotIncludedInOtherFarms(repConn, dbmachinesToAdd, rawInput.getName(), errors);
		}
		for (int j = 0; j < errors.size(); j++) {
			validationError = true;
			ElasticExadataValidationErrorDetail errorDetail = errors.get(j);
			ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "DBMACHINE_ALREADY_USED_BY_ANOTHER_FARM_VALIDATION_ERROR",
					errorDetail.getTargetName(), errorDetail.getAssociatedTargetName(), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getTargetType()));
		}
		if (dbmachinesToAdd.size() > 0) {
			ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, 2, "DONE");
		}
		return validationError;
	}

	/**
	 * Expects prelimErrors to be empty on entry, which execute guarantees by calling this only
	 * when no earlier check failed. Returns true if any infra fails.
	 */
	public boolean validateFarmInfras(ExecutionContext execContext, EMConnection repConn, ExadataFarmMgmtInputData rawInput,
			ArrayList<ElasticExadataValidationErrorDetail> prelimErrors) {
		boolean validationError = false;
		for (int i = 0; i < rawInput.getXaInfraNames().size(); i++) {
			String farmInfraName = rawInput.getXaInfraNames().get(i);
			// Only infras present in the static to-add map get the component and other-farm-infra
			// checks, using that infra's server and cell lists.
			if (preprocessedInputData.getToAddFarmInfraNames().get(farmInfraName) != null) {

				ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "VALIDATING_MISSING_COMPONENTS", farmInfraName,
						ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_infra_private_cloud"));
				ExadataFarmMgmtValidationUtil.validateMissingComponents(repConn, farmInfraName,
						preprocessedInputData.getToAddFarmInfraInputSiServerData().get(farmInfraName),
						preprocessedInputData.getToAddFarmInfraInputCellData().get(farmInfraName), prelimErrors);

				ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "VALIDATING_ALREADY_USED_BY_ANOTHER_FARMINFRA", farmInfraName,
						ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_infra_private_cloud"));
				ExadataFarmMgmtValidationUtil.validateIfAlreadyIncludedInOtherFarmInfras(repConn, farmInfraName,
						preprocessedInputData.getToAddFarmInfraInputSiServerData().get(farmInfraName),
						preprocessedInputData.getToAddFarmInfraInputCellData().get(farmInfraName), prelimErrors);

			}
			// prelimErrors collects entries from every infra so far and is never cleared, so once
			// an earlier infra fails the flag stays true and later infras skip the license block.
			for (int j = 0; j < prelimErrors.size(); j++) {
				validationError = true;
				ElasticExadataValidationErrorDetail errorDetail = prelimErrors.get(j);
				if (errorDetail.getCode().equals("MISSING_COMPONENTS")) {
					mLogger.info("errorDetail.getTargetName():" + errorDetail.getTargetName());
					mLogger.info("errorDetail targetType:" + ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getTargetType()));
					mLogger.info("errorDetail associatedTargetType:" + ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getAssociatedTargetType()));
					ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, 4, "MISSING_COMPONENTS_VALIDAION_ERROR",
							errorDetail.getTargetName(), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getTargetType()),
							ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getAssociatedTargetType()));
				} else if (errorDetail.getCode().equals("ALREADY_PART_OF_ANOTHER_FARM_INFRA")) {
					mLogger.info("errorDetail.getTargetName():" + errorDetail.getTargetName());
					mLogger.info("errorDetail targetType:" + ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getTargetType()));
					mLogger.info("errorDetail associatedTargetType:" + ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getAssociatedTargetType()));
					ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, 4, "ALREADY_USED_BY_ANOTHER_FARMINFRA_VALIDATION_ERROR",
							errorDetail.getTargetName(), errorDetail.getAssociatedTargetName(),
							ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getAssociatedTargetType()));
				}
			}
			// An infra that is not being added still prints the validating message and DONE here,
			// but with an empty error list.
			if (!validationError) {
				ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, 2, "DONE");

				ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "VALIDATING_TARGET_AND_LICENSE", farmInfraName,
						ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_infra_private_cloud"));
				// validate target and license
				ArrayList<ElasticExadataValidationErrorDetail> errors = new ArrayList<ElasticExadataValidationErrorDetail>();
				if (preprocessedInputData.getToAddFarmInfraNames().get(farmInfraName) != null) {
					ExadataFarmMgmtValidationUtil.validateDBMLicense(repConn, preprocessedInputData.getToAddFarmInfraInputSiServerData().get(farmInfraName),
							preprocessedInputData.getToAddFarmInfraInputCellData().get(farmInfraName), errors);
				}
				for (int j = 0; j < errors.size(); j++) {
					validationError = true;
					ElasticExadataValidationErrorDetail errorDetail = errors.get(j);
					if (errorDetail.getCode().equals("INVALID_EM_TARGET")) {
						ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "INVALID_EM_TARGET_VALIDATION_ERROR", errorDetail.getTargetName(),
								ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getTargetType()));
					} else if (errorDetail.getCode().equals("INVALID_LICENSE")) {
						ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "NOT_LICENSED_VALIDATION_ERROR", errorDetail.getTargetName(),
								ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(errorDetail.getTargetType()));
					}
				}
				ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, 2, "DONE");
			}
		}
		return validationError;
	}

}
