/*
 * Appends one log entry to the current trial's execution data. The three string parameters are the
 * text, a date flag and a newline flag, and they are forwarded to TrialUtils.
 */
package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

public class UpdateTrialLogs extends AbstractTaasFunction
{

  @Override
  protected Object execute(Object[] parameters) throws ProcedureException
  {
    // The context is read outside the try block, so a failure here reaches the caller without a
    // job output message.
    TrialData trialData = TaasDPContext.getContext().getTrialData();
    try
    {
      String logStr = (String) parameters[0];
      // Boolean.parseBoolean gives true only for "true", ignoring case; any other text, including
      // null, gives false.
      String logDate = (String) parameters[1];
      String logNL = (String) parameters[2];      
      TrialUtils.updateTrialExecData(trialData.getTrialID(),logStr,Boolean.parseBoolean(logDate),Boolean.parseBoolean(logNL));
    }
    catch(Exception e)
    {
      writeToJobOutput("Error updating trial logs. Please check error logs for details.", true);
      throw new ProcedureException("Error updating trial logs. Please check error logs for details.", e);
    }
    return "";
  }

}
