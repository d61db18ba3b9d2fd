/*
 * Runs the shared quota check for the request through MwcResourceManager and returns an empty
 * string when it passes. Only InvalidParameterException is caught; it is logged and rethrown
 * inside a ProcedureException that keeps it as the cause.
 */
package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.common.model.util.MwcResourceManager;
import oracle.sysman.emas.mwc.common.pojo.exception.InvalidParameterException;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;

public class QuotaCheckStep extends CommonComputeStep {
  
  @Override
  public Object execute(Object[] objects) throws ProcedureException {
    MwcResourceManager mwcResourceManager = new MwcResourceManager(getExecutionContext(), getExecData());
    try {
      mwcResourceManager.performQuotaCheck();
    } catch (InvalidParameterException e) {
      writelnDebugMsgToJobLog("Error while performing quota check using common utility");
      throw new ProcedureException("Error during quota check() Either quota might not be available for role", e);
    }
    return "";
  }
}
