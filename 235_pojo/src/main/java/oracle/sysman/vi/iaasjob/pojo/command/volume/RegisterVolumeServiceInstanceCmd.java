/*
 * Creates one oracle_nimbula_volume entity for a named instance and registers it as a service
 * instance under a numeric request ID. All four parameters (instance name, target name, task and
 * request ID) must be non-empty. The task must equal create, ignoring case; any other task is
 * rejected without touching the repository. The entity's internal name is the target name joined
 * directly to the instance name, while its display name is the instance name alone. The connection
 * opened at the start is used by the CFW context and entity creation, and it is closed in the
 * finally.
 */
package oracle.sysman.vi.iaasjob.pojo.command.volume;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasjob.pojo.JobUtil;
import oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand;

/**
 * <p>
 * RegisterVolumeServiceInstanceCmd class.
 * </p>
 *
 */
public class RegisterVolumeServiceInstanceCmd extends AbstractIaasCommand {

	private static final Logger logger = Logger.getLogger(RegisterVolumeServiceInstanceCmd.class);

	/** {@inheritDoc} */
	@Override
	protected final int[] executeIaasCommand(final HashMap commandParameters) {

		// The target name must not be null or empty, since it prefixes the entity name.
		final String instanceName = (String) commandParameters.get("service_instance_name");
		// task selects the operation, and requestId must hold a decimal integer because it is
		// parsed with Integer.parseInt just before registration.
		final String action = (String) commandParameters.get("task");
		final String requestId = (String) commandParameters.get("requestId");
		final String targetName = (String) commandParameters.get("targetName");

		try {
			connection = EMSecurityContext.getConnection();

			if (JobUtil.isEmpty(instanceName)) {
				writeJobOutput("Instance name should not be null or empty.");
				getLogger().warning("Target name should not be null or empty.");
				return new int[] { 4, 2 };
			}

			if (JobUtil.isEmpty(targetName)) {
				writeJobOutput("Target name should not be null or empty.");
				getLogger().warning("Target name should not be null or empty.");
				return new int[] { 4, 2 };
			}

			if (JobUtil.isEmpty(action)) {
				writeJobOutput("Action should not be null or empty.");
				getLogger().warning("Action should not be null or empty.");
				return new int[] { 4, 2 };
			}
			if (JobUtil.isEmpty(requestId)) {
				writeJobOutput("requestId should not be null or empty.");
				getLogger().warning("requestId should not be null or empty.");
				return new int[] { 4, 2 };
			}

			writeJobOutput("Job Parameters:");
			// The full parameter map is echoed to the job output only after all four checks have
			// passed.
			writeJobOutput(commandParameters.toString());

			if (action.equalsIgnoreCase("create")) {
				writeJobOutput("IaaS Job: " + action + " " + "oracle_nimbula_volume");
				getLogger().info("IaaS Job: " + action + " " + "oracle_nimbula_volume");
				// The CFW context uses this job's connection, the English locale and the job owner
				// from cmdManager, and it is set before the request manager is obtained.
				CfwContext.setContext(connection, Locale.ENGLISH, cmdManager.getJobOwner());

				final RequestManagerFactory rmf = RequestManagerFactory.getInstance();
				final RequestManager reqMgr = rmf.getRequestManager();

				final Set<CfwServiceInstance> insts = new HashSet<CfwServiceInstance>();

				// No separator is inserted: targetName "site" and instanceName "vol1" give the
				// entity name "sitevol1", displayed as "vol1".
				final ManageableEntity me = new ManageableEntity("oracle_nimbula_volume", targetName + instanceName);
				me.setDisplayName(instanceName);

				final EntityManager em = EntityManager.instance();
				// Entity creation comes first, and the service instance built next reuses the
				// created entity's name and type.
				em.createEntities(connection, new ManageableEntity[] { me }, false);

				insts.add(new CfwServiceInstance(me.getName(), me.getType()));

				// If requestId is not an integer, parseInt throws NumberFormatException. The
				// generic Exception handler then returns {4, 0}, and by that point the entity has
				// already been created.
				reqMgr.registerServiceInstance(Integer.parseInt(requestId), insts);

				writeJobOutput("Done creating oracle_nimbula_volume Service Instance");
				return new int[] { 5, 0 };
			} else {
				// Any task other than create, in any letter case, returns the {3, 2} pair before
				// any entity is created.
				writeJobOutput("Invoked the invalid service action: " + action);
				getLogger().severe("Invoked the invalid service action: " + action);
				return new int[] { 3, 2 };
			}

		} catch (final SQLException e) {
			// SQLExceptions raised anywhere in the try are reported with their stack trace and get
			// their own result pair.
			writeJobOutput(stackTraceToString(e));
			getLogger().severe(stackTraceToString(e));
			return new int[] { 4, 7 };
		} catch (final Exception e) {
			writeJobOutput("Unexepected error while executing  Job command." + e);
			RegisterVolumeServiceInstanceCmd.logger.severe("Unexepected error while executing  Job command.", e);
			writeJobOutput(stackTraceToString(e));
			RegisterVolumeServiceInstanceCmd.logger.severe("Unexepected error while executing  Job command.", e);
			return new int[] { 4, 0 };
		} finally {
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
