/*
 * Always fails the step: execute throws a ProcedureException whose message is chosen by the first
 * parameter, a failure code. T2P_DP_FAILURE and LBR_CONFIG_FAILURE get specific messages, while no
 * parameter or any other code gets the generic one. The class extends the wlaas CommonComputeStep,
 * not the soaaas one.
 */
package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class UpdateFailedRequestStatusStep extends CommonComputeStep {

  @Override
  public Object execute(Object[] params) throws ProcedureException {
    String failureReason = null;
    if (params.length > 0) {
      failureReason = (String)params[0];
    }
    String failureMessage = null;
    if ("T2P_DP_FAILURE".equals(failureReason)) {
      failureMessage = "Stopping execution due to Error in T2P Procedure";
    } else if ("LBR_CONFIG_FAILURE".equals(failureReason)) {
      failureMessage = "Stopping execution due to failure to configure Load Balancer. "+
      "You can look at the output of Prepare Configure Load Balancer Step for the managed server information and manually configure Load Balancer.";
    } else {
      failureMessage = "Stopping execution due to a failure during request processing";
    }
    throw new ProcedureException(failureMessage);
  }
}
