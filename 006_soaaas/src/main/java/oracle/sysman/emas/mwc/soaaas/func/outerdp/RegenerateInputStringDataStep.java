/*
 * Rebuilds the inputString scalar data from the domainTargetName variable using the
 * single-argument getDomainInfoString inherited from CommonComputeStep. Any failure is wrapped in
 * a ProcedureException that carries the original message.
 */
package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;

public class RegenerateInputStringDataStep extends CommonComputeStep {
  @Override
  public Object execute(Object[] params) throws ProcedureException {
    try {
      // Extract information from inputs given
      String domainName = getVariableValueAsString("domainTargetName");
      // Put the 'inputString' into the stage      
      setScalarData("inputString", getDomainInfoString(domainName));
    } catch (Exception e) {
      throw new ProcedureException("Error during regenerating input string Data: " + e.getLocalizedMessage(), e);
    }
    return "";
  }  
}
