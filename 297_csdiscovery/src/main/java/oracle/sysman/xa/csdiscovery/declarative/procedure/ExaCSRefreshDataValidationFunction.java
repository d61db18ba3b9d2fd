/*
 * Validates the input of a target refresh procedure, following the same steps as discovery
 * validation but with refresh-specific validators. execute builds a RefreshProcInputData from the
 * execution data. It registers that data and its cell credential set name in a ValidationService's
 * context, sets the locale and validates. A failed validation writes the errors and fails the
 * step. A pass writes the validation messages and the target name.
 */
package oracle.sysman.xa.csdiscovery.declarative.procedure;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.csdiscovery.declarative.pojo.RefreshProcInputData;
import oracle.sysman.xa.csdiscovery.declarative.validator.CellCredentialValidator;
import oracle.sysman.xa.csdiscovery.declarative.validator.refresh.RefreshProcedureTargetValidator;
import oracle.sysman.xa.csdiscovery.declarative.validator.refresh.RefreshProcedureVariableValidator;
import oracle.sysman.xa.csdiscovery.validation.IValidator;
import oracle.sysman.xa.csdiscovery.validation.ValidationService;

public class ExaCSRefreshDataValidationFunction implements Function {

	/**
	 * Refresh variable and target validators plus the cell credential validator, built once per
	 * instance and reused on every execute call.
	 */
	private List<? extends IValidator> validators = Arrays.asList(new RefreshProcedureVariableValidator(), new RefreshProcedureTargetValidator(),
	        new CellCredentialValidator());

	private static final Logger LOGGER = Logger.getLogger(ExaCSTargetDiscoverFunction.class);
	/**
	 * Bundle locale is fixed when the instance is constructed, from the execution context current
	 * at that time.
	 */
	ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.csdiscovery.model.rsc.XaCsDiscoveryModelMsg",
	        EMExecutionContext.getExecutionContext().getLocale());

	@Override
	public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {
		// Built outside the try, so an exception from the builder is neither logged nor wrapped by
		// this method.
		ExecutionData execData = ctx.getExecutionData();
		RefreshProcInputData inputData = new RefreshProcInputData.Builder(execData).build();
		EMConnection conn = null;
		try {
			conn = (EMConnection) ctx.getConnection();
			ValidationService service = ValidationService.newInstance(validators);
			// Both entries must be registered before validate() runs so they are present in the
			// validation context during validation.
			service.getValidationContext().addCustomData("CSProcedureInputDataObj", inputData);
			service.getValidationContext().addCustomData("CSCellCredSetName", inputData.getCellCredSetName());
			service.setLocale(EMExecutionContext.getExecutionContext().getLocale());
			service.validate();
			if (!service.isPassed()) {
				ctx.writeOutput(service.getValidationErrors());
				throw new ProcedureException(getMessage("MSG_VAL_FAILED"));
			} else {
				showSummary(ctx, inputData, service);
				return null;
			}
		} catch (Throwable t) {
			LOGGER.severe("Exception in validation procedure", t);
			throw new ProcedureException(t.getMessage(), t);
		}
	}

	/**
	 * The refresh summary ends with the target name alone; no region, tenancy or agent lines are
	 * written.
	 */
	private void showSummary(ExecutionContext ctx, RefreshProcInputData inputData, ValidationService service) throws SQLException {
		writeLocalizedOutput(ctx, "MSG_VAL_MESSAGES");
		ctx.writeOutput("-------------------\n");
		ctx.writeOutput(service.getValidationsMessages());
		writeLocalizedOutput(ctx, "MSG_VAL_END_MESSAGES");
		writeLocalizedOutput(ctx, "MSG_VAL_TARGET_NAME", ":", inputData.getTargetName());
	}

	/**
	 * With no extra pieces the result is the bundle text plus "\n". With ":" and "t1" it is
	 * "<text> : t1\n".
	 */
	private String getMessage(String key, String... append) {
		StringBuilder builder = new StringBuilder(msgBundle.getString(key));
		for (String str : append) {
			builder.append(" " + str);
		}
		builder.append("\n");
		return builder.toString();
	}

	private String getMessage(String key) {
		StringBuilder builder = new StringBuilder(msgBundle.getString(key));
		builder.append("\n");
		return builder.toString();
	}

	private void writeLocalizedOutput(ExecutionContext ctx, String msgKey, String... append) throws SQLException {
		ctx.writeOutput(getMessage(msgKey, append));
	}

}
