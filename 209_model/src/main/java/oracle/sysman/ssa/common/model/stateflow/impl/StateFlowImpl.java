/*
 * Builds one ordered flow of State objects from metadata and then walks it like a wizard. The
 * constructor turns each StateMetadata into a State, taken from the shared StatePool when one is
 * given or created by reflection otherwise. It stores each State in a map by id and links a
 * StateNode for it into a doubly linked list, and the first node becomes both the start node and
 * the current node. Navigation only moves m_currNode along that list and looks the State up in the
 * map by the node's id. moveToNextState is the only move that validates, saves into the runtime
 * bean, resets and initializes states; the other moves just reposition.
 */
package oracle.sysman.ssa.common.model.stateflow.impl;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlow;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowMetadata;
import oracle.sysman.ssa.common.model.stateflow.api.StateMetadata;
import oracle.sysman.ssa.common.model.stateflow.api.StatePool;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateException;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateFlowException;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;

public class StateFlowImpl implements StateFlow {

	/**
	 * Bean that states save their data into and initialize from; this one instance is passed to
	 * every saveStateData and initialize call.
	 */
	private StateRuntimeBean m_runtimeBean = null;

	/**
	 * Node of the state the flow is on; every getter and move reads it, and it stays null if the
	 * metadata listed no states.
	 */
	private StateNode m_currNode = null;

	/**
	 * States of this flow by state id; nodes hold only ids, so every State lookup goes through
	 * this map, and while building it is also used to reject duplicate ids.
	 */
	private Map<String, State> m_flowStateMap = null;

	/**
	 * Head of the list; moveToState searches from here.
	 */
	private StateNode m_startNode = null;

	private String m_flowId = null;

	/**
	 * When set, moveToState may move to the current state or beyond it.
	 */
	private boolean m_enablePlusOne;

	/**
	 * Locale of the State
	 */
	private Locale m_locale = Locale.getDefault();

	private static final Logger m_logger = Logger
			.getLogger(StateFlowImpl.class);

	public StateFlowImpl(StateFlowMetadata metadata,
			StateRuntimeBean runtimeBean, StatePool statePool, Locale locale)
			throws InvalidStateFlowException, InvalidStateException {
		// Must be set before buildFlow, because createStateObject passes it to each new state's
		// constructor.
		this.m_locale = locale;
		buildFlow(metadata, runtimeBean, statePool);
	}

	private void buildFlow(StateFlowMetadata metadata,
			StateRuntimeBean runtimeBean, StatePool statePool)
			throws InvalidStateException {

		// Order matters: buildFlowMetadata creates the state map that buildStepState fills and
		// checks for duplicates.
		buildFlowMetadata(metadata);
		buildRuntimeBean(runtimeBean);
		buildStepState(metadata, statePool);
	}

	private void buildFlowMetadata(StateFlowMetadata metadata) {
		this.m_flowId = metadata.getFlowId();
		this.m_flowStateMap = new HashMap<String, State>();
	}

	private void buildRuntimeBean(StateRuntimeBean runtimeBean) {
		this.m_runtimeBean = runtimeBean;
	}

	private void buildStepState(StateFlowMetadata metadata, StatePool statePool)
			throws InvalidStateException {

		List<StateMetadata> stateMetadataList = metadata.getStateList();

		State state = null;

		StateNode prevStateNode = null;

		StateNode nextStateNode = null;

		// A null or empty list builds no nodes, so m_startNode and m_currNode stay null.
		if (stateMetadataList != null && stateMetadataList.size() > 0) {
			m_logger.finest("=============================================");
			m_logger.finest(this.m_flowId);
			m_logger.finest("=============================================");
			for (StateMetadata stateMetadata : stateMetadataList) {

				// nextStateNode still holds the node built in the last pass, so it becomes the
				// predecessor of the node built now.
				prevStateNode = nextStateNode;

				if (prevStateNode != null) {
					m_logger.finest("---buildStepState() -  1predecessor is "
							+ prevStateNode.getStateId());
				}
				// Validation runs before the fetch, so a bad or duplicate entry is rejected before
				// the pool is touched.
				checkStateObject(stateMetadata);
				state = fetchStateObject(stateMetadata, statePool);

				m_flowStateMap.put(state.getStateId(), state);

				nextStateNode = new StateNode(state.getStateId());

				// Links both directions; metadata listing A, B, C yields A <-> B <-> C.
				if (prevStateNode != null) {
					m_logger.finest("buildStepState() -  predecessor is "
							+ prevStateNode.getStateId());
					prevStateNode.setNext(nextStateNode);
					nextStateNode.setPrevious(prevStateNode);

					m_logger.finest("buildStepState() -  successor is "
							+ nextStateNode.getStateId());
				}

				// Only the first state in metadata order sets these; later passes leave them
				// unchanged.
				if (this.m_startNode == null) {
					this.m_startNode = nextStateNode;
					this.m_currNode = nextStateNode;
				}
			}
		}
	}

	/**
	 * Fetch state either from the pool or create a new state.
	 * 
	 * @param stateMetadata
	 * @param statePool
	 * @return
	 * @throws InvalidStateException
	 */
	private State fetchStateObject(StateMetadata stateMetadata,
			StatePool statePool) throws InvalidStateException {
		State state = null;
		// Without a pool, each flow gets its own new instance and the metadata's skip flag is not
		// applied.
		if (statePool == null) {
			return createStateObject(stateMetadata);
		} else {
			// StatePoolImpl.getState returns null for an unknown id instead of throwing, so a miss
			// falls through to creation.
			state = statePool.getState(stateMetadata.getStateId());
			state = state == null ? createStateObject(stateMetadata) : state;
			// The pooled object is shared by every flow that lists this id, so each fetch
			// overwrites its skip flag with the current flow's metadata value.
			state.skipState(stateMetadata.skipStep());
			// Putting the state back replaces any pooled entry with the same id, so later flows
			// reuse this instance.
			statePool.addState(state);
			return state;
		}
	}

	/**
	 * Create a new state object.
	 * 
	 * @param stateMetadata
	 * @return
	 * @throws InvalidStateException
	 */
	private State createStateObject(StateMetadata stateMetadata)
			throws InvalidStateException {

		State state = null;
		try {
			// The class needs a public constructor taking (String stateId, Locale locale);
			// getConstructor finds no other, and NoSuchMethodException turns into the generic
			// message below.
			Class<?> stateClass = Class.forName(stateMetadata.getClassName());

			Class<?> types[] = { String.class, Locale.class };
			Constructor<?> cons = stateClass.getConstructor(types);
			Object params[] = { stateMetadata.getStateId(), this.m_locale };
			Object obj = cons.newInstance(params);

			// A class that can be built but is not a State is rejected only after it has been
			// constructed.
			if (!(obj instanceof State)) {
				throw new InvalidStateException(
						"State object must extend abstract class 'State'.");
			}
			state = (State) obj;
			return state;
		} catch (ClassNotFoundException e) {
			m_logger.severe(e.getMessage(), e);
			String message = MessageFormat.format(
					"State object ''{0}'' not found in classpath.",
					stateMetadata.getClassName());
			throw new InvalidStateException(message);
		} catch (InstantiationException e) {
			m_logger.severe(e.getMessage(), e);
			throw new InvalidStateException("Unable to create state object.");
		} catch (IllegalAccessException e) {
			m_logger.severe(e.getMessage(), e);
			throw new InvalidStateException("Unable to create state object.");
		} catch (SecurityException e) {
			m_logger.severe(e.getMessage(), e);
			throw new InvalidStateException("Unable to create state object.");
		} catch (NoSuchMethodException e) {
			m_logger.severe(e.getMessage(), e);
			throw new InvalidStateException("Unable to create state object.");
		} catch (IllegalArgumentException e) {
			m_logger.severe(e.getMessage(), e);
			throw new InvalidStateException("Unable to create state object.");
		} catch (InvocationTargetException e) {
			// The state constructor's own exception is the cause, so it is logged separately.
			m_logger.severe(e.getMessage(), e);
			m_logger.severe(e.getCause().getMessage(), e.getCause());
			throw new InvalidStateException("Unable to create state object.");
		}

	}

	/**
	 * Validate the state.
	 * 
	 * @param stateMetadata
	 * @throws InvalidStateException
	 */
	private void checkStateObject(StateMetadata stateMetadata)
			throws InvalidStateException {
		if (stateMetadata == null) {
			throw new InvalidStateException("State is null.");
		}
		// A null id falls to the else branch. A class name that is null or empty is also rejected,
		// and so is an id already in this flow's map. Duplicates are checked only within this
		// flow, not across the pool.
		if (stateMetadata != null && stateMetadata.getStateId() != null) {

			if (stateMetadata.getClassName() == null
					|| stateMetadata.getClassName().isEmpty()) {
				String msg = MessageFormat
						.format("State's class name is null or empty or state ''{0}''.",
								stateMetadata.getStateId());
				throw new InvalidStateException(msg);
			}
			State state = this.m_flowStateMap.get(stateMetadata.getStateId());
			if (state != null) {
				String msg = MessageFormat.format(
						"State id ''{0}'' already exists in the flow.",
						stateMetadata.getStateId());
				throw new InvalidStateException(msg);
			}
		} else {
			throw new InvalidStateException("State ID is null or empty.");
		}
	}

	@Override
	public String getFlowId() {
		return this.m_flowId;
	}

	@Override
	public State getCurrentState() {
		return this.m_flowStateMap.get(this.m_currNode.getStateId());
	}

	@Override
	public State getNextState() {
		if (this.m_currNode.getNext() == null) {
			return null;// end of the transaction.
		}
		return this.m_flowStateMap.get(this.m_currNode.getNext().getStateId());
	}

	@Override
	public State getPreviousState() {
		if (this.m_currNode.getPrevious() == null) {
			return null;// current state is the first.
		} else {
			return this.m_flowStateMap.get(this.m_currNode.getPrevious()
					.getStateId());
		}

	}

	/**
	 * Moves the flow to the state with the given state id. Throws if the id is
	 * null or empty, or if no such state is found before the current state
	 * (unless moving beyond the current state is enabled).
	 */
	@Override
	public State moveToState(String stateId) throws InvalidStateException {

		// The walk tests every node, the last one included.
		StateNode stateNode = null;
		StateNode node = this.m_startNode;

		if (stateId == null || stateId.isEmpty()) {
			throw new InvalidStateException("Given state id is null or empty");
		}

		while (node != null) {
			// Reaching the current node before a match ends the search when plus-one is off.
			// Example: in flow A, B, C with current C, "B" matches at the second node and becomes
			// current, while "C" throws on reaching C before it is compared.
			if (!this.m_enablePlusOne && node == this.m_currNode) {
				throw new InvalidStateException(
						"You cannot move to current state or beyond that");
			}

			if (node.getStateId().equals(stateId)) {
				stateNode = node;
				break;
			}
			node = node.getNext();
		}

		if (stateNode == null) {
			throw new InvalidStateException("The state id '" + stateId
					+ "' is not part of the provisioning flow");
		}

		// Only the pointer moves; no validation, save, reset or initialize runs, unlike
		// moveToNextState.
		this.m_currNode = stateNode;

		return this.m_flowStateMap.get(this.m_currNode.getStateId());
	}

	@Override
	public State moveToState(State provisioningState)
			throws InvalidStateException {
		if (provisioningState == null) {
			throw new InvalidStateException(
					"Given state object is null or invalid");
		}
		// Only the id is used, so any State whose id is in this flow works, even a different
		// instance.
		return moveToState(provisioningState.getStateId());
	}

	/**
	 * @param stateId
	 * @return
	 * @throws InvalidStateException
	 */
	private State fetchStateFromFlow(String stateId)
			throws InvalidStateException {
		State state = null;
		state = this.m_flowStateMap.get(stateId);
		// Unlike the pool's getState, a miss here throws instead of returning null.
		if (state == null) {
			throw new InvalidStateException(MessageFormat.format(
					"No state object with id ''{0}'' was found.", stateId));
		}
		return state;
	}

	@Override
	public State getState(String stateId) throws InvalidStateException {
		if (stateId == null || stateId.isEmpty()) {
			throw new InvalidStateException("State ID is null or empty.");
		}
		return fetchStateFromFlow(stateId);
	}

	@Override
	public StateRuntimeBean getRuntimeBean() {
		return this.m_runtimeBean;
	}

	@Override
	public State moveToNextState() throws StateValidationException,
			InvalidStateException, LockedVariableException,
			ProcedureVariableNotFoundException {
		// current state
		State currentState = this.m_flowStateMap.get(this.m_currNode
				.getStateId());
		// if no next - then it is terminal state.
		if (this.m_currNode.getNext() == null) {
			// A terminal state cannot advance; this check comes first, so nothing is validated or
			// saved.
			throw new InvalidStateException(
					"This is the terminal state of the flow. You cannot invoke next action.");
		}

		// Validate state before moving to the next state.
		if (currentState.getValidator() != null) {
			// Validation runs before the save, so if it throws, no data reaches the runtime bean
			// and the flow does not move.
			currentState.getValidator().validate();
		}
		currentState.saveStateData(this.m_runtimeBean);

		// reset() walks from the current node, before it moves, so this state and the later ones
		// are reset.
		if (currentState.isResetFlow()) {
			reset();
		}

		// The flag is cleared whether or not a reset ran, so one request causes one reset.
		currentState.setResetFlow(false);

		// move to the next node that is not skipped.
		StateNode nextNode = this.m_currNode;
		// Skips states whose isSkip is true. Example: in A, B, C, D with current A and only B
		// skipped, the walk stops on C. If every later state is skipped, it throws after the save
		// and any reset have already run, and the current node stays unchanged.
		do {
			nextNode = nextNode.getNext();
			if (nextNode == null) {
				throw new InvalidStateException(
						"No state after this one can be shown. You cannot invoke next action.");
			}
			// get the next state.
			currentState = this.m_flowStateMap.get(nextNode.getStateId());

		} while (currentState.isSkip());
		this.m_currNode = nextNode;

		// initialize the new current state.
		currentState.initialize(this.m_runtimeBean);

		return currentState;

	}

	/**
	 * Move to the previous state ignoring any validation scenarios.
	 * 
	 * @throws InvalidStateException
	 */
	@Override
	public State moveToPreviousState() throws InvalidStateException {
		if (this.m_currNode.getPrevious() == null) {
			throw new InvalidStateException(
					"This is the entry state of the flow. You cannot invoke previous action.");
		}

		// Steps back exactly one node, even onto a skipped state, and does not call initialize.
		this.m_currNode = this.m_currNode.getPrevious();
		// get the previous state.
		return this.m_flowStateMap.get(this.m_currNode.getStateId());
	}

	/**
	 * Save current state. It does not move to next state. The important
	 * difference between this method and next method is that - it need not
	 * re-call initialize method.
	 * 
	 * @throws StateValidationException
	 */
	@Override
	public void processSave() throws StateValidationException,
			LockedVariableException, ProcedureVariableNotFoundException {
		String stateId = this.m_currNode.getStateId();

		// current state
		State currentState = this.m_flowStateMap.get(stateId);

		// validateSave is used here instead of validate, and the current node does not change.
		if (currentState != null && currentState.getValidator() != null) {
			this.m_flowStateMap.get(stateId).getValidator().validateSave();
		}

		currentState.saveStateData(this.m_runtimeBean);

	}

	@Override
	public void reset() {
		// Resets from the current node forward, the last node included.
		StateNode node = this.m_currNode;
		while (node != null) {
			this.m_flowStateMap.get(node.getStateId()).reset();
			node = node.getNext();
		}
	}

	@Override
	public void setEnablePlusOne(boolean enablePlusOne) {
		this.m_enablePlusOne = enablePlusOne;
	}

	/**
	 * One list cell per state: it holds the id and both neighbours, never the State itself, which
	 * lives in m_flowStateMap.
	 */
	class StateNode {
		private String m_stateId;

		private StateNode m_next;

		private StateNode m_prev;

		public StateNode(String stateId) {
			this.m_stateId = stateId;
		}

		public String getStateId() {
			return this.m_stateId;
		}

		public StateNode getNext() {
			return this.m_next;
		}

		public void setNext(StateNode next) {
			this.m_next = next;
		}

		public StateNode getPrevious() {
			return this.m_prev;
		}

		public void setPrevious(StateNode prev) {
			this.m_prev = prev;
		}

	}

	@Override
	public boolean isStateAfterCurrentState(String stateId)
			throws InvalidStateException {
		boolean after = false;
		StateNode node = this.m_currNode;
		// An unknown id throws instead of returning false.
		State givenState = this.m_flowStateMap.get(stateId);
		if (givenState == null) {
			throw new InvalidStateException("The given stateid " + stateId
					+ " does not exist.");
		}
		// The walk starts at the successor, so the current state itself gives false; any later
		// state gives true, whether or not it is skipped.
		while (node.getNext() != null) {
			if (node.getNext().getStateId()
					.equals(givenState.getStateId())) {
				after = true;
				break;
			}
			node = node.getNext();
		}
		return after;

	}

}
