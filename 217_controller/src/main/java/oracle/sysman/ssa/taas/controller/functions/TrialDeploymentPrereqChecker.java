/*
 * Job step that checks nothing and always returns an empty string.
 */
package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;

public class TrialDeploymentPrereqChecker extends AbstractTaasFunction
{

  @Override
  public Object execute(Object[] parameters) throws ProcedureException
  {
    return "";
  }
}
