/*
 * Action and value-change listeners for the trial summary page. Each handler fetches the
 * view-scoped TrialSummaryViewModel, records the user's choice on it (think-time flag, report
 * type, trial id or session name), and then calls updateReport. updateReport then uses the report
 * type to decide what to regenerate.
 */
package oracle.sysman.ssa.taas.ui.trialhome.olt;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

public class TrialSummaryView
{
  public static String RB_TAAS_TRIALHOME_OLT_REPORT_AWR_NA_TEXT = "TAAS_TRIALHOME_OLT_REPORT_AWR_NA_TEXT";

  public void thinkTimeChanged(ValueChangeEvent event)
  {
    TrialSummaryViewModel trialSummaryViewModel = getTrialSummaryViewModel();
    // Unboxing assumes the new value is a non-null Boolean; a null value would throw here.
    boolean includeThinkTime = ((Boolean) event.getNewValue()).booleanValue();
    trialSummaryViewModel.setIncludeThinkTime(includeThinkTime);
    trialSummaryViewModel.updateReport();
  }
  
  public void reportTypeChanged(ValueChangeEvent event)
  {
    String reportType = (String)event.getNewValue();
    TrialSummaryViewModel trialSummaryViewModel = getTrialSummaryViewModel();
    trialSummaryViewModel.setReportType(reportType);
    trialSummaryViewModel.updateReport();
  }

  public void generateReport(ActionEvent ae)
  {
    TrialSummaryViewModel trialSummaryViewModel = getTrialSummaryViewModel();
    // Any report type other than these two leaves the model untouched.
    if("sessionReport".equals(trialSummaryViewModel.getReportType()))
    {
      generateTrialSummaryReport(ae);
    }
    else if("awrReport".equals(trialSummaryViewModel.getReportType()))
    {
      generateTrialAWRReport(ae);
    }
  }
 

  public void generateTrialAWRReport(ActionEvent ae) {
    TrialSummaryViewModel trialSummaryViewModel = getTrialSummaryViewModel();
    Long trialId = Long.valueOf(OltTrialHomeTFViewModel.getInstance().getTrialId());
    trialSummaryViewModel.setTrialId(trialId);
    trialSummaryViewModel.updateReport();
  }

  public void generateTrialSummaryReport(ActionEvent ae) {
    TrialSummaryViewModel trialSummaryViewModel = getTrialSummaryViewModel();
    String sessionName = OltTrialHomeTFViewModel.getInstance().getOltSessionName();
    trialSummaryViewModel.setSessionName(sessionName);
    // Resets the view to the default before regenerating, so a newly generated session report
    // always starts from that view.
    trialSummaryViewModel.setSummaryReportView(TrialSummaryViewModel.getDefaultSummaryReportView());
    trialSummaryViewModel.updateReport();
   
  }

  
  public TrialSummaryViewModel getTrialSummaryViewModel()
  {
    return TrialSummaryViewModel.getTrialSummaryViewModel();
  }
}
