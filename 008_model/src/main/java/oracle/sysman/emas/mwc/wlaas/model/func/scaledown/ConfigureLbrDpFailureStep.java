/*
 * Marks a failed load-balancer configuration by setting the isLbrConfigFailure job variable to
 * "true", overriding the "false" that InitializeDataStep writes at the start.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class ConfigureLbrDpFailureStep extends CommonComputeStep
{
  /**
   * Overridden method to implement business logic of the step
   */
  public Object execute(Object[] params) throws ProcedureException
  {
    try
    {
      setScalarData("isLbrConfigFailure", "true");
    }
    catch (LockedVariableException e)
    {
      // If the variable is locked, the write fails and the whole step is failed with a
      // ProcedureException instead of continuing.
      throw new ProcedureException("Error while setting variable when LBR DP fails", e);
    }
    return "";
  }
}
