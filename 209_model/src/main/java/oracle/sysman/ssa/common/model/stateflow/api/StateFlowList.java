package oracle.sysman.ssa.common.model.stateflow.api;

import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateFlowException;

/**
 * Built by StateFlowFactory; flows are fetched by id, and a single StatePool is exposed for all of
 * them.
 */
public interface StateFlowList
{
	/**
	 * Returns the state flow with the given id.
	 * @param stateFlowId
	 */
	StateFlow getStateFlow(String stateFlowId) throws InvalidStateFlowException;

	/**
	 * Returns the pool of states.
	 */
	StatePool getStatePool();


}
