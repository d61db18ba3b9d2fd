/*
 * Checks the input of a cloud-service discovery procedure before anything is saved. execute builds
 * a ProcInputData from the job's execution data. It registers that data and its cell credential
 * set name in a ValidationService built over three validators, then runs validation. On failure
 * the validation errors go to the procedure output and the step fails with a ProcedureException.
 * On success a localized summary is written: the validation messages, then the target, region,
 * tenancy and monitoring agents. All labels come from one resource bundle, and each written line
 * ends in a newline.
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
import oracle.sysman.xa.csdiscovery.declarative.pojo.ProcInputData;
import oracle.sysman.xa.csdiscovery.declarative.validator.CellCredentialValidator;
import oracle.sysman.xa.csdiscovery.declarative.validator.ProcedureVariableValidator;
import oracle.sysman.xa.csdiscovery.declarative.validator.TargetValidator;
import oracle.sysman.xa.csdiscovery.validation.IValidator;
import oracle.sysman.xa.csdiscovery.validation.ValidationService;

public class ExaCSDataValidationFunction implements Function{

	private static final Logger LOGGER = Logger.getLogger(ExaCSTargetDiscoverFunction.class);
	/**
	 * Validators passed to the ValidationService that execute creates; the list is built once per
	 * function instance and reused on every call.
	 */
	private List<? extends IValidator> validators = Arrays.asList(new ProcedureVariableValidator(), new TargetValidator(), new CellCredentialValidator());

	/**
	 * Resolved with the locale of the execution context current when the instance is constructed,
	 * not on each execute call.
	 */
	ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.csdiscovery.model.rsc.XaCsDiscoveryModelMsg",
            EMExecutionContext.getExecutionContext().getLocale());

	@Override
	public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {
		EMConnection conn = null;
		ProcInputData inputData = null;
		try {
			conn = (EMConnection) ctx.getConnection();
			ExecutionData execData = ctx.getExecutionData();
			inputData = new ProcInputData.ProcInputDataBuilder(execData).build();

			ValidationService service = ValidationService.newInstance(validators);

			// Input data and credential set name are put into the validation context before
			// validate() runs, so they are present during validation.
			service.getValidationContext().addCustomData("CSProcedureInputDataObj", inputData);
			service.getValidationContext().addCustomData("CSCellCredSetName", inputData.getCellCredSetName());
			service.setLocale(EMExecutionContext.getExecutionContext().getLocale());

			service.validate();

			// isPassed is read only after validate(). When it is false the errors are written
			// first, so they appear in output even though the step then fails.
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

	private void showSummary(ExecutionContext ctx, ProcInputData inputData, ValidationService service) throws SQLException {
		writeLocalizedOutput(ctx, "MSG_VAL_MESSAGES");
		ctx.writeOutput("-------------------\n");
		ctx.writeOutput(service.getValidationsMessages());
		writeLocalizedOutput(ctx, "MSG_VAL_END_MESSAGES");
		writeLocalizedOutput(ctx, "MSG_VAL_TARGET_NAME", ":", inputData.getTargetName());
		writeLocalizedOutput(ctx, "MSG_VAL_REGION", ":", inputData.getRegion());
		writeLocalizedOutput(ctx, "MSG_VAL_TENANCY", ":", inputData.getTenancy());
		// Each agent name is appended after the label with a leading space; agents a1 and a2 give
		// "<text> a1 a2\n".
		writeLocalizedOutput(ctx, "MSG_VAL_MONITORING_AGENTS", inputData.getAgents().toArray(new String[0]));
	}

	/**
	 * Appends each extra piece with one leading space, then a newline. Key MSG_VAL_TARGET_NAME
	 * with ":" and "t1" gives "<text> : t1\n". A key absent from the bundle makes getString throw
	 * MissingResourceException.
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
