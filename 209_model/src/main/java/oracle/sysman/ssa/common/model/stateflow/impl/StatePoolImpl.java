/*
 * Stores State objects by id so that several flows can share one instance per id. getState returns
 * null on a miss, while both removeState methods throw when nothing is removed. getState, addState
 * and removeState by id reject a null or empty id, and addState and removeState by State also
 * reject a null State.
 */
package oracle.sysman.ssa.common.model.stateflow.impl;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StatePool;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateException;

public class StatePoolImpl implements StatePool {

	private Map<String, State> statePoolMap = null;

	/**
	 * Constructor - initializes the state pool map.
	 */
	public StatePoolImpl() {
		this.statePoolMap = new HashMap<String, State>();
	}

	@Override
	public State removeState(String stateId) throws InvalidStateException {
		State state = null;
		checkStateId(stateId);
		state = statePoolMap.remove(stateId);

		checkState(state, stateId);

		if (state == null) {
			throw new InvalidStateException(MessageFormat.format(
					"No state object with id ''{0}'' was found.", stateId));
		}

		return state;
	}

	@Override
	public State removeState(State provisioningState)
			throws InvalidStateException {
		State state = null;
		checkState(provisioningState, null);

		state = statePoolMap.remove(provisioningState.getStateId());

		checkState(state, provisioningState.getStateId());

		return state;
	}

	@Override
	public State getState(String stateId) throws InvalidStateException {
		State state = null;
		checkStateId(stateId);
		state = statePoolMap.get(stateId);

		return state;
	}

	@Override
	public void addState(State state) throws InvalidStateException {
		checkState(state, null);
		checkStateId(state.getStateId());
		// An existing entry with the same id is replaced, not rejected.
		statePoolMap.put(state.getStateId(), state);
	}

	/**
	 * @param stateId
	 * @throws InvalidStateException
	 *             if stateId is null or empty.
	 */
	private void checkStateId(String stateId) throws InvalidStateException {
		if (stateId == null || stateId.isEmpty()) {
			throw new InvalidStateException("State ID is null or empty.");
		}
	}

	/**
	 * Checks if the state object is null or not.
	 * 
	 * @param stateId
	 * @throws InvalidStateException
	 *             if state is null.
	 */
	private void checkState(State state, String stateId)
			throws InvalidStateException {
		if (state == null) {
			// With an id, the message names it; with a null or empty id it reads "State is null.",
			// which is why callers pass null when checking the State argument itself.
			String errMsg = stateId == null || stateId.isEmpty() ? "State is null."
					: MessageFormat.format(
							"No state object with id ''{0}'' was found.",
							stateId);
			throw new InvalidStateException(errMsg);
		}
	}

}
