package oracle.sysman.ssa.common.model.stateflow.api;

import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;

/* ************************************************************* */

/**
 * Interface for validating a state.  Implementors should
 * add methods that are state-specific for validation.
 */

public interface StateValidator
{

  /*-------------------------------------------------------------------*/
  /* METHODS */
  /*-------------------------------------------------------------------*/

  /** Validate the state.  Throws an exception if the validation
   * fails.  The exception can then be used by the calling code
   * to determine the appropriate action.
   */
   
  void validate() throws StateValidationException;

  /** Validate the state on save.  Throws an exception if the
   * validation fails.  The exception can then be used by the
   * calling code to determine the appropriate action.
   */
  void validateSave() throws StateValidationException;
}

/* ************************************************************* */
