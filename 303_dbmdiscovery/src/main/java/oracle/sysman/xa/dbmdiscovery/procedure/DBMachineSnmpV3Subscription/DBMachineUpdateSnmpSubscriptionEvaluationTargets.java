/*
 * Prints the summary that DBMachineSnmpSubscriptionTasks stored in the "summaryInfo" execution
 * variable, wrapped in newlines, to the job output. Any error is logged and rethrown as a
 * ProcedureException.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.DBMachineSnmpV3Subscription;

import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class DBMachineUpdateSnmpSubscriptionEvaluationTargets implements Function {
	private static final Logger m_log = Logger.getLogger(DBMachineUpdateSnmpSubscriptionEvaluationTargets.class);
	/* (non-Javadoc)
	 * @see oracle.sysman.emSDK.core.job.procedure.Function#execute(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext, java.lang.Object[])
	 */
	@Override
	public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {
		try (EMConnection repConn = (EMConnection) ctx.getConnection()) {
			m_log.info("1: Current job owner is " + ctx.getJobOwner());
			// The results of these context, locale, credential-service and manager calls are
			// discarded; only the connection and the execution data affect the output.
			EMExecutionContext emExecutionContext = EMExecutionContext.getExecutionContext();
			emExecutionContext.getLocale();
			EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
			EMSecurityContext.getCredentialService();
			// With a null connection nothing is printed and execute returns null.
			if (repConn != null) {
				ProcedureManagerFactory.instance(repConn).getManager();
				ExecutionData execData = ctx.getExecutionData();
				// print the summary report passed by the subscription step
				String report = DBMachineSnmpSubscriptionHelper.getVariableValueAsString("summaryInfo", execData);
				// If the subscription step stored no summary, this prints whatever
				// getVariableValueAsString returns for a missing variable.
				ctx.writeOutput("\n"+report+"\n");
			}
		} catch (Throwable ex) {
			try {
				// A failed newline write is only logged, so the original error is what gets
				// rethrown.
				ctx.writeOutput("\n");
			} catch (SQLException e) {
				m_log.severe(e.getMessage(), e);
			}
			m_log.severe(ex.getMessage(), ex);
			throw new ProcedureException(ex.getMessage(), ex);
		}
		return null;
	}
}
