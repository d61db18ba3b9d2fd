/*
 * Sets the current trial's status to the number given as the first parameter, then applies the
 * side effects of that status. Moving from STOPPING to IN_PROGRESS clears the trial's stop status.
 * Error and completed states release the trial's quota, and error states add failure text to the
 * trial log. The instance status is then updated and the localized status name is logged. Every
 * error ends up as a ProcedureException.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

public class UpdateTrialStatus extends AbstractTaasFunction
{

  @Override
  protected Object execute(Object[] parameters) throws ProcedureException
  {
    TrialData trialData = TaasDPContext.getContext().getTrialData();
    try
    {
      
      // The status is captured from TrialData before the update; the STOPPING check below compares
      // against this earlier value.
      TrialStatus currStatus = trialData.getCurrentTrialStatus();
      String newStatus = (String) parameters[0];
      
      // A non-numeric parameter makes parseInt throw NumberFormatException, which the outer catch
      // wraps.
      Integer statusVal = Integer.parseInt(newStatus);
      TrialUtils.updateTrialStatus(trialData.getTrialID(),statusVal);
      // A trial still marked STOPPING that moves to IN_PROGRESS has its stop status reset to -1.
      if(statusVal == TrialStatus.IN_PROGRESS.getTrialStatusIntvalue() &&  TrialStatus.STOPPING.equals(currStatus))
      {
        TestConsoleManager tcm = TestConsoleManager.getInstanceByTrialId(trialData.getTrialID().longValue());
        Trial trial = tcm.getTrial(trialData.getTrialID().longValue());
        trial.setStopTrialStatus((long)-1);
        tcm.updateTrial(trial);
      }
      else if(statusVal == TrialStatus.ERROR_PREPARING.getTrialStatusIntvalue() ||  statusVal == TrialStatus.ERROR_SUBMITTING.getTrialStatusIntvalue() || 
         statusVal == TrialStatus.ERROR_PREPARING_DATA.getTrialStatusIntvalue() || statusVal == TrialStatus.ERROR_IN_PROGRESS.getTrialStatusIntvalue())
      {
        // For the four error states, the quota is released and ": Failed" is appended with no date
        // and with a newline.
        TrialUtils.releaseQuota(trialData.getTrialID());
        TrialUtils.updateTrialExecData(trialData.getTrialID(),": Failed",false,true);
      }
      else if(statusVal == TrialStatus.ERROR.getTrialStatusIntvalue())
      {
        // For the generic ERROR state, the message is written before the quota is released.
        TrialUtils.updateTrialExecData(trialData.getTrialID(),"\r\n\r\nAn unexpected error occurred during trial execution. Please contact your administrator for details.\r\n",false,true);
        TrialUtils.releaseQuota(trialData.getTrialID());
      }
      else if(statusVal == TrialStatus.COMPLETED.getTrialStatusIntvalue())
      {
        TrialUtils.releaseQuota(trialData.getTrialID());
      }
      try
      {
        // If the instance update fails, the error goes to the normal job output and to the trial
        // log with a date. It is then rethrown and wrapped by the outer catch.
        TrialUtils.updateInstStatus(trialData.getTrialID(),statusVal);
      }
      catch(Exception e)
      {
        writeToJobOutput(e.getMessage(), false);
        String trialStr = getTrialStatusText(statusVal);
        TrialUtils.updateTrialExecData(trialData.getTrialID(),"Updating trial status to "+trialStr+": Failed\n"+e.getMessage(),true,true);
        throw e;
        
      }

      String trialStr = getTrialStatusText(statusVal);
      // The success entry is logged with a date and a newline.
      TrialUtils.updateTrialExecData(trialData.getTrialID(),"Updating trial status to "+trialStr,true,true);

    }
    catch(Exception e)
    {
      writeToJobOutput("Error updating trial status. Please check error logs for details.", true);
      throw new ProcedureException("Error updating trial status. Please check error logs for details.", e);
    }
    return "";
  }

  private static String getTrialStatusText(Integer statusVal) throws SQLException
  {
    // If no TaasContext exists, one is created with the English locale. The lookup key is
    // "TRIAL_STATUS_" followed by the value; for example, 3 gives "TRIAL_STATUS_3".
    if(TaasContext.getContext() == null)
    {
      TaasContext.setContext((EMExecutionContext.getExecutionContext()).getConnection(), Locale.ENGLISH);  
    }
    return TaasContext.getContext().getStringFromResourceBundle("TRIAL_STATUS_"+statusVal);
  }

}
