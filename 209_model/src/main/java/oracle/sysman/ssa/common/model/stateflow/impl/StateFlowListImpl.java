/*
 * Builds every flow of one session from a list of flow metadata and finds flows by id. Both
 * constructors reject a null or empty list. Each then creates one runtime bean, from either a
 * procedure configuration or a procedure execution, and one new state pool, and hands both to
 * every StateFlowImpl it builds. The flows therefore write into the same bean, and a state id that
 * appears in several flows resolves to one shared State object.
 */
package oracle.sysman.ssa.common.model.stateflow.impl;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlow;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowAccessControl;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowList;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowMetadata;
import oracle.sysman.ssa.common.model.stateflow.api.StatePool;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateException;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateFlowException;

public class StateFlowListImpl implements StateFlowList {

	/**
	 * Flows in metadata order; getStateFlow returns the first one that matches.
	 */
	private List<StateFlow> provisioningFlowList = null;

	private StatePool statePool = null;

	/**
	 * Locale of the State
	 */
	private Locale m_locale = Locale.getDefault();

	public StateFlowListImpl(List<StateFlowMetadata> metadataFlowList,
			ProcedureConfiguration configuration, Locale locale,
			StateFlowAccessControl accessControl)
			throws InvalidStateFlowException, InvalidStateException {
		// Set first because buildFlowList passes this.m_locale to each flow it builds.
		this.m_locale = locale;
		checkFlowMetadata(metadataFlowList);
		StateRuntimeBean runtimeBean = new StateRuntimeBeanImpl(configuration,
				accessControl);
		this.statePool = new StatePoolImpl();
		this.provisioningFlowList = buildFlowList(metadataFlowList,
				runtimeBean, this.statePool);
	}

	public StateFlowListImpl(List<StateFlowMetadata> metadataFlowList,
			ProcedureExecution execution, Locale locale,
			StateFlowAccessControl accessControl)
			throws InvalidStateFlowException, InvalidStateException {
		this.m_locale = locale;
		checkFlowMetadata(metadataFlowList);
		StateRuntimeBean runtimeBean = new StateRuntimeBeanImpl(execution,
				accessControl);
		this.statePool = new StatePoolImpl();
		this.provisioningFlowList = buildFlowList(metadataFlowList,
				runtimeBean, this.statePool);
	}

	private void checkFlowMetadata(List<StateFlowMetadata> metadataFlowList)
			throws InvalidStateFlowException {
		if (metadataFlowList == null || metadataFlowList.size() == 0) {
			throw new InvalidStateFlowException("No state flow specified.");
		}
	}

	private List<StateFlow> buildFlowList(
			List<StateFlowMetadata> metadataFlowList,
			StateRuntimeBean runtimeBean, StatePool statePool)
			throws InvalidStateFlowException, InvalidStateException {
		List<StateFlow> provisioningFlowList = null;

		// prepare flow list
		provisioningFlowList = new ArrayList<StateFlow>(
				metadataFlowList.size());
		StateFlow flow;
		for (StateFlowMetadata flowMetadata : metadataFlowList) {
			// A null entry, or any exception while building a flow, aborts the whole constructor;
			// flows already built are dropped with it.
			if (flowMetadata == null) {
				throw new InvalidStateFlowException("State flow object is null.");
			}
			flow = new StateFlowImpl(flowMetadata, runtimeBean, statePool,
					this.m_locale);
			provisioningFlowList.add(flow);
		}

		return provisioningFlowList;
	}

	@Override
	public StateFlow getStateFlow(String flowId)
			throws InvalidStateFlowException {
		StateFlow provisioningFlow = null;
		if (flowId == null || flowId.isEmpty()) {
			throw new InvalidStateFlowException("State flow ID is null or empty.");
		}

		for (StateFlow flow : this.provisioningFlowList) {
			// Ids match ignoring case, so "Main" finds a flow whose id is "MAIN"; if two flows
			// match, the earlier one wins.
			if (flow.getFlowId().equalsIgnoreCase(flowId)) {
				provisioningFlow = flow;
				break;
			}
		}

		if (provisioningFlow == null) {
			throw new InvalidStateFlowException(MessageFormat.format(
					"State flow ''{0}'' is not present in the flow list",
					flowId)); 
		}

		return provisioningFlow;
	}

	@Override
	public StatePool getStatePool() {
		// This is the pool every flow was built with, so it holds the same State objects the flows
		// use.
		return this.statePool;
	}

}
