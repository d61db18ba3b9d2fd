/*
 * Holds the trial summary page state in view scope and produces either a session summary report or
 * an AWR report for the current trial. On construction and on reset, it copies the session name
 * and trial id from the OLT trial home model and then calls updateReport. updateReport first
 * checks the trial status through isGenerateReportEnable. It then uses the report type to fetch
 * either the summary report, from the summary report cache using the session name and think-time
 * flag, or the AWR text, from the AWR report cache using the trial id. A null input or a failed
 * fetch clears the matching fields.
 */
package oracle.sysman.ssa.taas.ui.trialhome.olt;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.report.olt.summary.ReportException;
import oracle.sysman.ssa.taas.model.report.olt.summary.SummaryReport;
import oracle.sysman.ssa.taas.model.report.olt.summary.SummaryReportParameters;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;

public class TrialSummaryViewModel extends ReportsViewModel
{

  private Long m_trialId;
  private String m_sessionName;
  private SummaryReport m_trialSummaryReport;
  private String m_awrReport;
  
  private static final Logger s_logger = Logger.getLogger(TrialSummaryViewModel.class);
  public TrialSummaryViewModel()
  {
  }
  
  @Override
  public void reset()
  {
    initializeReportData();
  }

  @Override
  @PostConstruct
  public void initializeReportData() 
  {
    super.initializeReportData();
    OltTrialHomeTFViewModel trialHomeViewModel = OltTrialHomeTFViewModel.getInstance();

    m_sessionName = trialHomeViewModel.getOltSessionName();
    m_trialId = Long.valueOf(OltTrialHomeTFViewModel.getInstance().getTrialId());
    updateReport();
  }

  public SummaryReport getTrialSummaryReport()
  {
    return m_trialSummaryReport;
  }

  public void setTrialSummaryReport(SummaryReport summaryReport)
  {
    m_trialSummaryReport = summaryReport;
  }

  public void setTrialId(Long trialId)
  {
    m_trialId = trialId;
  }
  
  public Long getTrialId()
  {
    return m_trialId;
  }

  public void setSessionName(String sessionName)
  {
    m_sessionName = sessionName;
  }
  public String getSessionName()
  {
    return m_sessionName;
  }

  public void setAwrReport(String awrReport)
  {
    m_awrReport = awrReport;
  }
  public String getAwrReport()
  {
    return m_awrReport;
  }

  public boolean isGenerateReportEnable()
  {
    OltTrialHomeTFViewModel trialHomeModel = OltTrialHomeTFViewModel.getInstance();
    int trialStatus = trialHomeModel.getStatusCode();
    boolean enable = false;
    if ("sessionReport".equals(getReportType()))
    {
      // Relies on status codes being ordered: any code at or above IN_PROGRESS is accepted, except
      // ERROR, so a trial still in progress can already produce a session report.
      if(trialStatus != TrialStatus.ERROR.getTrialStatusIntvalue() && 
         trialStatus >= TrialStatus.IN_PROGRESS.getTrialStatusIntvalue())
      {
        enable = true;
      }
    }
    // for generating an AWR report, the only prerequisite is the trial status must be COMPLETED
    else if ("awrReport".equals(getReportType()))
    {
      if (trialStatus == TrialStatus.COMPLETED.getTrialStatusIntvalue()) 
      {
        enable = true;
      }
    }
    return enable;
  }

  public void updateReport() 
  {
    // When generation is not enabled, the current report fields are left as they are rather than
    // cleared.
    if (isGenerateReportEnable()) 
    {
      if ("sessionReport".equals(getReportType()))
      {
        updateSummaryReport();
      }
      else if ("awrReport".equals(getReportType())) 
      {
        updateAwrReport();
      }
    }
  }

  public void clearSummaryReport() {
    this.m_sessionName = null;
    this.m_trialSummaryReport = null;
  }
  
  public void clearAwrReport() {
    this.m_trialId = null;
    this.m_awrReport = null;
  }

  private void updateSummaryReport() {
      if(m_sessionName != null) 
      {
        SummaryReport summaryReport =
          null;
        try
        {
          // Passing true makes the cache generate the report on a miss. The cache keeps a report
          // only once it has a session end time, so a running session's report is regenerated on
          // every update.
          summaryReport =
              getSummaryReportCache().getSummaryReport(new SummaryReportParameters(m_sessionName, isIncludeThinkTime()),
                                                       getSummaryReportView(),
                                                       true);
          m_trialSummaryReport = summaryReport;
        }
        catch(ReportException e)
        {
          s_logger.warning(e.getMessage(), e);
          // Clearing also nulls the session name, so later updateReport calls skip the summary
          // path until a session name is set again.
          clearSummaryReport();
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                   e.getMessage(),
                                   e.getMessage(),
                                   false);
        }
      }
      else
      {
        clearSummaryReport();
      }
  }
  
  private void updateAwrReport() {
    if(m_trialId != null) 
    {
      String awrReport = getAwrReportCache().getAWRReport(m_trialId, null, true);
      m_awrReport = awrReport;
    }
    else
    {
      clearAwrReport();
    }
  }

  public static TrialSummaryViewModel getTrialSummaryViewModel()
  {
    // Resolves the bean from view scope, so the listeners on one page view share a single
    // instance; the cast fails if that variable holds another type.
    return (TrialSummaryViewModel) AdfUtil.resolveVariable("viewScope.ssa_taas_trialhome_olt_trialSummaryViewModel");
  }
}
