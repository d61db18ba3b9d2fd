package oracle.sysman.ssa.taas.controller.functions.oft;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.functions.UpdateTrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;

/**
 * This Procedure function will update the status of the OFT trial to Error in Progress
 * and then throws a ProcedureException to abort the procedure.
 */

public class UpdateOFTTrialErrorAndAbort extends UpdateTrialStatus
{ 
  /**
   * {@inheritDoc}
   */
  @Override
  protected Object execute(Object[] params) throws ProcedureException
  {
    //Update the status to error progress
    super.execute(new Object[] {String.valueOf(TrialStatus.ERROR_IN_PROGRESS.getTrialStatusIntvalue())});
    //Notify user of error in trial
    writeToJobOutput("Error while running the TaaS OFT trial.", true); //NOCHECK: String Literal - Converting to constant is not required.
    //Throw Exception to abort the procedure.
    throw new ProcedureException("Error while running the TaaS OFT trial."); //NOCHECK: String Literal - Converting to constant is not required.
  }

  
}
