/*
 * Looks up, for each named service instance of one given type, the internal name of the provider
 * entity associated with it. It passes the resulting name array on as the array parameter
 * nimbula_target_names. It validates both inputs and sets a CfwContext from the execution context
 * for the duration of the lookup loop. Each instance's target GUID is resolved through the job
 * connection before the request manager is asked for its associated provider. Whenever a
 * connection was obtained, it is closed in the outer finally, including on the early validation
 * returns.
 */
package oracle.sysman.vi.iaasjob.pojo.command.volume;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasjob.pojo.JobUtil;
import oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand;
import oracle.sysman.vi.iaasjob.pojo.command.Util;

/**
 * 
 * This job command gets the Resource Provider name for the instances
 * 
 *
 */
public class GetResourceProviderNameCmd extends AbstractIaasCommand {

	/**
	 * The logger is keyed to GetResourceProviderNameCmd, so this command's log lines appear
	 * under its own class name.
	 */
	private static final Logger logger = Logger.getLogger(GetResourceProviderNameCmd.class);

	/** {@inheritDoc} */
	@Override
	protected final int[] executeIaasCommand(final HashMap commandParameters) {

		// The instance names arrive as a String array, while the type is a single string shared by
		// every instance in the batch.
		final String[] instanceNames = (String[]) commandParameters.get("service_instance_names");
		final String instanceType = (String) commandParameters.get("service_instance_type");
		String[] siteNames = null;

		try {
			// The connection is obtained before validation, so the early returns below also pass
			// through the finally that closes it.
			connection = EMSecurityContext.getConnection();

			// A null or zero-length array stops the job before any CFW context is set, so this
			// path has no context to remove.
			if (instanceNames == null || instanceNames.length == 0) {
				writeJobOutput("Instance names should not be empty.");
				getLogger().warning("Target names should not be  empty.");
				return new int[] { 4, 2 };
			}

			if (JobUtil.isEmpty(instanceType)) {
				writeJobOutput("Instance type should not be null or empty.");
				getLogger().warning("Target type should not be null or empty.");
				return new int[] { 4, 2 };
			}

			// The connection, locale and user come from the EMExecutionContext rather than from
			// the connection obtained above. The paired removeContext in the inner finally runs
			// even if a lookup throws.
			CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext
					.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());

			try {

				// siteNames is sized to match instanceNames and filled by position, so
				// siteNames[k] belongs to instanceNames[k]. For example, two instances give a
				// two-element array in the same order.
				siteNames = new String[instanceNames.length];
				int i = 0;
				for (final String instanceName : instanceNames) {
					final RequestManagerFactory requestManagerFactory = RequestManagerFactory.getInstance();
					final RequestManager requestManager = requestManagerFactory.getRequestManager();

					final CfwServiceInstance cfwSI = new CfwServiceInstance(instanceName, instanceType);
					// The target GUID is looked up by name and type through the job connection and
					// set on the service instance before the provider query.
					cfwSI.setTargetGuid(Util.getTargetGuid(connection, instanceName, instanceType));
					final CfwManagedEntityInfo siteEntity = requestManager.getAssociatedProvider(cfwSI);
					siteNames[i++] = siteEntity.getInternalName();
				}

			} finally {
				// complementary call to setContext
				CfwContext.removeContext();
			}

			// The array is added only after every lookup succeeds; any exception in the loop skips
			// this line, so no partial array is published.
			addArrayParams("nimbula_target_names", siteNames);

			writeJobOutput("Done Adding Nimbula Site Name as a Parameter.");
			getLogger().info("Done Adding Nimbula Site Name as a Parameter.");
			return new int[] { 5, 0 };

		} catch (final SQLException e) {
			// SQLExceptions raised anywhere in the try get their own result pair, distinct from
			// the one returned by the generic handler below.
			writeJobOutput(stackTraceToString(e));
			getLogger().severe(stackTraceToString(e));
			return new int[] { 4, 7 };
		} catch (final Exception e) {
			writeJobOutput("Unexepected error while executing  Job command." + e);
			GetResourceProviderNameCmd.logger.severe("Unexepected error while executing  Job command.", e);
			writeJobOutput(stackTraceToString(e));
			GetResourceProviderNameCmd.logger.severe("Unexepected error while executing  Job command.", e);
			return new int[] { 4, 0 };
		} finally {
			// A failure to close is written to job output and logged as a warning, but it does not
			// change the result already being returned.
			if (connection != null) {
				try {
					connection.close();
				} catch (final SQLException sqle) {
					writeJobOutput("Error while trying to close job owner connection");
					getLogger().warning("Error while trying to close job owner connection", sqle);
				}
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	protected Logger getLogger() {
		return logger;
	}

}
