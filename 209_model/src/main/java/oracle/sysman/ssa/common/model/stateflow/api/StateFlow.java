package oracle.sysman.ssa.common.model.stateflow.api;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateException;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;

/* ************************************************************* */

/** * Represents a list of states that will be navigated to accomplish a
 task. This class can be used to send the user through states of the
 wizard. The list can be navigated forward or backward as well as
 reset to some point in the flow.
 */

public interface StateFlow
{
  /*-------------------------------------------------------------------*/
  /* METHODS */
  /*-------------------------------------------------------------------*/

  /**
   * Returns the id of the flow.
   */
  String getFlowId();

  /**
   * Returns the current state of the flow.
   */
  State getCurrentState();

   /**
    * Returns the state after the current state.
    */
   State getNextState();
  
  /**
   * Resets the flow.
   */
  void reset();

  /**
   * Returns the state before the current state.
   */
  State getPreviousState();

  /*-------------------------------------------------------------------*/
  /* RUN APIs */
  /*-------------------------------------------------------------------*/
 
  /**
   * Moves to the state with the given id.
   * @param stateId
   * @throws InvalidStateException
   */
  State moveToState(String stateId) throws InvalidStateException;

  /**
   * Moves to the given state.
   * @param state
   * @throws InvalidStateException
   */
  State moveToState(State state) throws InvalidStateException;

  /**
   * Returns the state with the given id.
   * @param stateId
   * @throws InvalidStateException
   */
  State getState(String stateId) throws InvalidStateException;

  /**
   * Returns the runtime bean of the flow.
   */
  StateRuntimeBean getRuntimeBean();

  /**
   * Go to the next state.
   */
  State moveToNextState() throws StateValidationException, InvalidStateException, LockedVariableException, ProcedureVariableNotFoundException;

  /**
   * Go to the previous state.
   */
  State moveToPreviousState() throws InvalidStateException;

  /**
   * Saves the data of the current state.
   * @throws StateValidationException
   */
  void processSave() throws StateValidationException, LockedVariableException, ProcedureVariableNotFoundException;

  /**
   * Sets whether or not the Save of the current Step can result in navigation to the next State.
   * <p>
   * Should be called before method moveToNextState to affect the current state, NOT the next state.
   * </p>
   * @param enablePlusOne
   */
  void setEnablePlusOne(boolean enablePlusOne);

  /**
   * Determines whether or not the stateId passed in is a valid State that is ordered after the current State.
   * @param stateId The id to test.
   * @return True if the State is after the current State, false if not.
   * @throws InvalidStateException If somehow the State id provided doesn't exist.
   */
  boolean isStateAfterCurrentState(String stateId) throws InvalidStateException;

}

/* ************************************************************* */
