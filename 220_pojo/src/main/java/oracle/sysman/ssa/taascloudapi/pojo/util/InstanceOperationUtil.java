/*
 * Works out which operations a user may perform on an instance, and deletes instances along with
 * their scheduled trials. buildOperations and canDo both check the owner's privilege first and
 * then ask InstanceOperator whether the current status allows the operation; canDo also applies
 * status rules of its own for agent operations. buildOperationUri and buildOperationParameters
 * supply the URI and parameter descriptions used by buildOperations and addAgentOperation.
 * Deletion removes the instance first and then makes a best-effort pass over scheduled trials that
 * reference it by name.
 */
package oracle.sysman.ssa.taascloudapi.pojo.util;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.ssa.taas.model.common.instance.AbstractInstance;
import oracle.sysman.ssa.taas.model.common.instance.EnvInstance;
import oracle.sysman.ssa.taas.model.common.instance.InstanceAccessManager;
import oracle.sysman.ssa.taas.model.common.instance.InstanceOperator;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.common.instance.InstanceType;
import oracle.sysman.ssa.taas.model.common.instance.TDInstance;
import oracle.sysman.ssa.taas.model.controller.TaasTrialController;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.CloudTestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleAccessManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taascloudapi.pojo.collection.OperationCollection;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OperationEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OperationParameter;

public class InstanceOperationUtil {
	/**
	 * operations are not included in the database, they need to be computed each time. there are
	 * two conditions need to be checked:
	 * (1) current user has operation privilege
	 * (2) can perform on current instance status
	 *
	 * @param status
	 * @return
	 */
	public static OperationCollection buildOperations(final String owner, final InstanceStatus status, final String collectionPath) {
		// Holds at most the three start/stop/restart entries. Without privilege the collection is
		// returned empty but still carries the collection URI.
		List<OperationEntity> operations = new ArrayList<OperationEntity>();

		if (InstanceAccessManager.hasOperationPrivilege(owner)) {
			if (InstanceOperator.canDo(status, InstanceOperator.START)) {
				OperationEntity start = new OperationEntity();
				start.setName("start");
				start.setUri(buildOperationUri(collectionPath, "start"));
				operations.add(start);
			}

			if (InstanceOperator.canDo(status, InstanceOperator.STOP)) {
				OperationEntity stop = new OperationEntity();
				stop.setName("stop");
				stop.setUri(buildOperationUri(collectionPath, "stop"));
				operations.add(stop);
			}

			if (InstanceOperator.canDo(status, InstanceOperator.RESTART)) {
				OperationEntity restart = new OperationEntity();
				restart.setName("restart");
				restart.setUri(buildOperationUri(collectionPath, "restart"));
				operations.add(restart);
			}
		}

		OperationCollection col = new OperationCollection();
		col.setUri(collectionPath);
		col.setItems(operations);

		return col;
	}

	/**
	 * Privilege is checked before the operation name, so an owner without it gets false for every
	 * operation. Unrecognized operation names also yield false.
	 */
	public static boolean canDo(final String operation, final String owner, final InstanceStatus status) {
		if (!InstanceAccessManager.hasOperationPrivilege(owner)) {
			return false;
		}

		if ("start".equals(operation)) {
			return InstanceOperator.canDo(status, InstanceOperator.START);
		} else if ("stop".equals(operation)) {
			return InstanceOperator.canDo(status, InstanceOperator.STOP);
		} else if ("restart".equals(operation)) {
			return InstanceOperator.canDo(status, InstanceOperator.RESTART);
		} else if ("delete".equals(operation)) {
			return InstanceOperator.canDo(status, InstanceOperator.DELETE);
		}
		else if ("add_agents".equals(operation) ||
				"remove_agent".equals(operation)) {
			// Agent count changes are refused while testing, while a trial is scheduled, or in any
			// transient status. acquire_agent differs only in allowing the Testing status.
			if (status == InstanceStatus.Testing || status == InstanceStatus.Scheduled || InstanceStatus.isTransientStatus(status)) {
				return false;
			}
			else {
				return true;
			}
		}
		else if ("acquire_agent".equals(operation)) {
			// only allowed if no trial is scheduled and the status is not transient
			if (status == InstanceStatus.Scheduled || InstanceStatus.isTransientStatus(status)) {
				return false;
			}
			else {
				return true;
			}
		}

		return false;
	}

	/**
	 * isInstanceReferenced. use TestConsoleAccessManager to check whether the instance can be deleted.
	 * @param instance
	 * @return
	 * @throws Exception
	 */
	public static boolean isInstanceReferenced(EnvironmentInstance instance) throws Exception {
		TestConsoleAccessManager tcAM = new TestConsoleAccessManager();

		// Inverts the delete check: true means some trial still refers to this instance by name,
		// so it cannot be deleted.
		return !tcAM.canDeleteEnvironmentInstance(instance.getName());
	}

	public static boolean isInstanceReferenced(TestDriverInstance instance) throws Exception {
		TestConsoleAccessManager tcAM = new TestConsoleAccessManager();

		return !tcAM.canDeleteTestDriverInstance(instance.getName());
	}

	/**
	 * Requires a non-null path, since endsWith is called on it. Both "/instances/5" and
	 * "/instances/5/" with "start" give "/instances/5/start".
	 */
	private static String buildOperationUri(final String collectionPath, final String operation) {
		StringBuilder sb = new StringBuilder();
		sb.append(collectionPath);
		if (!collectionPath.endsWith("/")) {
			sb.append("/");
		}

		sb.append(operation);

		return sb.toString();
	}

	public static void deleteTestEnvironmentInstance(EnvironmentInstance instance) throws Exception {
		EnvInstance wrapper = new EnvInstance(instance);

		// The instance is deleted before its trials are cleaned up. If deleteInstance throws, no
		// trials are touched.
		InstanceAccessManager.deleteInstance(wrapper);
		InstanceOperationUtil.deleteScheduledTrial(wrapper);
	}

	public static void deleteTestDriverInstance(TestDriverInstance instance) throws Exception {
		TDInstance wrapper = new TDInstance(instance);

		InstanceAccessManager.deleteInstance(wrapper);

		InstanceOperationUtil.deleteScheduledTrial(wrapper);
	}

	/**
	 * Failures are swallowed throughout, so cleanup never stops the deletion from completing. An
	 * instance of any other type leaves trials null and returns at once.
	 */
	private static void deleteScheduledTrial(final AbstractInstance inst) {
		CloudTestConsoleSearchManager tcMgr = new CloudTestConsoleSearchManager();

		List<Trial> trials = null;

		try {
			if (inst.getInstanceType() == InstanceType.EnvironmentInstance) {
				trials = tcMgr.getTrialByEnvironmentInstanceName(inst.getName());
			}

			if (inst.getInstanceType() == InstanceType.TestDriverInstance) {
				trials = tcMgr.getTrialByTestDriverInstanceName(inst.getName());
			}
		}
		catch (Exception e) {
			// ignore, no trials to clean up
		}

		if (trials == null) {
			return;
		}

		for (Trial trial : trials) {
			// Only trials whose integer status equals SCHEDULED are removed. Running or finished
			// trials stay.
			if (trial.getStatus() != TrialStatus.SCHEDULED.getTrialStatusIntvalue()) {
				continue;
			}

			long trialId = trial.getTrialId();
			try {
				// Removes the trial from the controller first, then deletes its record. A failure
				// on one trial is ignored and the loop moves on to the next.
				TaasTrialController.getInstance().removeTrial((int)trialId);
				TestConsoleManager.getInstanceByTrialId(trialId).deleteTrial(trialId, false);
			}
			catch (Exception ex) {
				// ignore
			}
		}
	}

	/**
	 * Appends to the collection's existing item list, so getItems must not return null. Operations
	 * other than the three agent ones get null parameters.
	 */
	public static void addAgentOperation(final OperationCollection collection, final String entityPath, final String operation) {
		OperationEntity add = new OperationEntity();
		add.setName(operation);
		add.setUri(buildOperationUri(entityPath, operation));
		add.setParameters(buildOperationParameters(operation));

		collection.getItems().add(add);
	}

	/**
	 * add_agents gets an agentCount parameter with default "1". remove_agent and acquire_agent get
	 * an agentContextId parameter with no default.
	 */
	public static List<OperationParameter> buildOperationParameters(final String operation) {
		List<OperationParameter> parameters = new ArrayList<OperationParameter>();

		if ("add_agents".equals(operation)) {
			// create default value
			OperationParameter p = new OperationParameter();
			p.setName("agentCount");
			p.setDefaultValue("1");
			p.setIsRequiredValue(true);
			p.setDescription(MessageUtil.getDefaultBundleMessage("INSTANCE_OPERATION_PARAM_AGENT_COUNT_DES"));
			parameters.add(p);
		}
		else if ("remove_agent".equals(operation) ||
				"acquire_agent".equals(operation)) {
			OperationParameter p = new OperationParameter();
			p.setName("agentContextId");
			p.setIsRequiredValue(true);
			p.setDescription(MessageUtil.getDefaultBundleMessage("INSTANCE_OPERATION_PARAM_AGENT_GUID_DES"));
			parameters.add(p);
		}

		// Callers receive null rather than an empty list when the operation has no parameters.
		if (parameters.isEmpty()) {
			return null;
		}

		return parameters;
	}
}
