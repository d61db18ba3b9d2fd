package oracle.sysman.ssa.dbaas.model.dbprov.template.api;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;

/**
 * 
 * Interface defining the required methods that are needed for the state management of the template
 * content.
 * 
 */
public interface TemplateContentStateFunction
{
  /**
   * Throws StateValidationException when the content is not in a valid state.
   */
  public abstract void validate() throws StateValidationException;

  /**
   * Writes the content state into the given ConfigData; a locked or unknown variable causes an
   * exception.
   */
  public abstract void saveStateData(ConfigData configData) throws LockedVariableException,ProcedureVariableNotFoundException;
}
