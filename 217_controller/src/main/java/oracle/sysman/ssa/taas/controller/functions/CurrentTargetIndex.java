/*
 * Tells whether the running procedure's current iteration index equals the index passed as the
 * first parameter, and returns Boolean.TRUE or Boolean.FALSE.
 */
package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;

public class CurrentTargetIndex extends AbstractTaasFunction {
  @Override
  public Object execute (Object[] params) throws ProcedureException
  {
    try {
      int curr_index = TaasDPContext.getContext().getExecutionContext().getCurrentState().getIteration().getIndex();
      // params[0] must be a String holding a decimal integer; a missing element, a non-String or
      // an unparsable value ends in the catch. For example, {"2"} gives TRUE at iteration 2 and
      // FALSE at iteration 3.
      String idxStr = (String)(params[0]);
      int idx = Integer.parseInt(idxStr);
      if(idx == (curr_index))
        return Boolean.TRUE;
      else return Boolean.FALSE;
    } catch (Exception ex) {
      writeToJobOutput("Error while computing the current target index. Please check error logs for details.", true);
      throw new ProcedureException("Error while computing the current target index.", ex);
    }
  }
}
