/*
 * Refreshes BIP report data for the trial held in the current TaasDPContext by passing the trial
 * id to BIPReportDataManager. A failure is written to the job error output and rethrown as a
 * ProcedureException.
 */
package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.model.report.common.BIPReportDataManager;

public class UpdateBIPReportData extends AbstractTaasFunction
{

  @Override
  protected Object execute(Object[] parameters) throws ProcedureException
  {
    try
    {
      TrialData trialData = TaasDPContext.getContext().getTrialData();
      
      BIPReportDataManager bipDataManager = new BIPReportDataManager();
      // The trial id is narrowed with intValue() before the call.
      bipDataManager.updateBIPReportData(trialData.getTrialID().intValue());
      
    }
    catch(Exception e)
    {
      writeToJobOutput("Error updating trial data for BIP report.", true);
      throw new ProcedureException("Error updating trial data for BIP report.", e);
    }
    return "";
  }

}
