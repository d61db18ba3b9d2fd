/*
 * Declares a store of states keyed by state id, with lookup, adding, and removal by id or by the
 * State itself. Each method may throw InvalidStateException, and implementations decide when.
 */
package oracle.sysman.ssa.common.model.stateflow.api;

import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateException;

/* ************************************************************* */

/** Holds the states of the flows, looked up by state id.
 */
public interface StatePool 
{
	
	State getState(String stateId) throws InvalidStateException;
  
	void addState(State state) throws InvalidStateException;
  
	State removeState(String stateId) throws InvalidStateException;

	State removeState(State state) throws InvalidStateException;
}

/* ************************************************************* */
