/*
 * Hands out one shared factory and builds the list of state flows from the flow metadata, together
 * with a locale and an access control object. One overload takes a procedure configuration and the
 * other takes a procedure execution. Both pass their arguments straight to a new
 * StateFlowListImpl, whose constructor may throw the flow or state exceptions they declare.
 */
package oracle.sysman.ssa.common.model.stateflow;

import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowAccessControl;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowList;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowMetadata;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateException;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateFlowException;
import oracle.sysman.ssa.common.model.stateflow.impl.StateFlowListImpl;

/* ************************************************************* */

/** * Creates State Flow objects
 */

public class StateFlowFactory
{
	/**
	 * Stays null until the first call to instance().
	 */
	private static StateFlowFactory instance	= null;

	public static StateFlowFactory instance()
	{
		// The first call creates and stores the factory, and later calls return the stored one.
		if (instance == null)
			instance = new StateFlowFactory();
		return instance;
	}

	/**
	 * Builds flows from a procedure configuration, with a new list object on each call.
	 */
	public StateFlowList getStateFlows(List<StateFlowMetadata> metadataFlowList, ProcedureConfiguration configuration, Locale locale, StateFlowAccessControl accessControl) throws InvalidStateFlowException, InvalidStateException
	{
		return new StateFlowListImpl(metadataFlowList, configuration, locale, accessControl);
	}

	/**
	 * Builds flows from a procedure execution instead of a configuration; otherwise it matches the
	 * overload above.
	 */
	public StateFlowList getStateFlows(List<StateFlowMetadata> metadataFlowList, ProcedureExecution execution, Locale locale, StateFlowAccessControl accessControl) throws InvalidStateFlowException, InvalidStateException
	{
		return new StateFlowListImpl(metadataFlowList, execution, locale, accessControl);
	}

}
