/*
 * Holds the side-by-side state for comparing two trials: "from" is read from the R1 selection and
 * "to" from the R2 selection of the compare-trial model. initializeReportData copies the trial
 * ids, session names and titles, then builds reports for the current report type. The session type
 * uses summary reports keyed by session name and think-time flag; the AWR type uses AWR HTML keyed
 * by trial id and title. The facet getters tell the page which facet to show for each side.
 * initializeTrials must run before updateReports, because the update reads the ids and names it
 * sets.
 */
package oracle.sysman.ssa.taas.ui.trialhome.olt;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.report.olt.summary.ReportException;
import oracle.sysman.ssa.taas.model.report.olt.summary.SummaryReport;
import oracle.sysman.ssa.taas.model.report.olt.summary.SummaryReportParameters;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

public class CompareSummaryViewModel extends ReportsViewModel {
  public static final String COUNTER_PARAMS_TRIAL_ID = "trialId";
  /**
   * These facet names also serve as the report-type values that updateReports and the facet
   * getters compare against.
   */
  public static final String FACET_NO_DATA = "noData";
  public static final String FACET_SESSION_RPT = "sessionReport";
  public static final String FACET_AWR_RPT = "awrReport";

  /**
   * Narrowed from the Long ids of the compare-trial model; null means that side has no trial
   * selected.
   */
  private Integer m_compareFromTrialId;
  private Integer m_compareToTrialId;
  private String m_compareFromSessionName;
  private String m_compareToSessionName;
  private String m_compareFromSummaryReportTitle;
  private String m_compareToSummaryReportTitle;
  private SummaryReport m_compareFromSummaryReport;
  private SummaryReport m_compareToSummaryReport;
  private String m_compareFromAwrReport;
  private String m_compareToAwrReport;
  /**
   * Set only after the first full initialization completes, and nothing here sets it back to
   * false.
   */
  private boolean m_reportsInitialized = false;

  private static final Logger s_logger = Logger.getLogger(CompareSummaryViewModel.class);

  public CompareSummaryViewModel() {
  }

  @Override
  public void reset() {
    // A reset repeats the whole initialization, so the trial selection is re-read from the
    // compare-trial model.
    initializeReportData();
  }

  @Override
  public void initializeReportData() {
    // The order is fixed: base data first, then the trial fields, then the reports that depend on
    // them.
    super.initializeReportData();
    initializeTrials();
    updateReports();
    m_reportsInitialized = true;
  }

  public void initializeTrials() {
    CompareTrialViewModel compareTrialViewModel = CompareTrialViewModel.getInstance();

    // Get the trial ids
    m_compareFromTrialId = compareTrialViewModel.getR1TrialId() != null ? compareTrialViewModel.getR1TrialId().intValue() : null;
    m_compareToTrialId = compareTrialViewModel.getR2TrialId() != null ? compareTrialViewModel.getR2TrialId().intValue() : null;

    // Get the session names and report titles

    if (m_compareFromTrialId != null) {
      // A selected id with no Trial object clears that side, so names and reports from an earlier
      // comparison are not shown.
      Trial trial = compareTrialViewModel.getR1Trial();
      if (trial != null) {
        m_compareFromSessionName = trial.getString("SESSION_NAME");
        Test test = compareTrialViewModel.getR1Test(); // For test name
        // Gives titles such as "Login Test / Trial 3"; the same string later becomes the AWR
        // heading and part of the AWR cache key.
        m_compareFromSummaryReportTitle = test.getName() + " / " + trial.getName();
      } else {
        clearCompareFromReport();
      }
    } else {
      clearCompareFromReport();
    }

    if (m_compareToTrialId != null) {
      Trial trialCmp = compareTrialViewModel.getR2Trial();
      if (trialCmp != null) {
        m_compareToSessionName = trialCmp.getString("SESSION_NAME");
        Test testCmp = compareTrialViewModel.getR2Test(); // For test name
        m_compareToSummaryReportTitle = testCmp.getName() + " / " + trialCmp.getName();
      } else {
        clearCompareToReport();
      }
    } else {
      clearCompareToReport();
    }
  }

  public void setCompareFromSummaryReport(SummaryReport compareFromSummaryReport) {
    m_compareFromSummaryReport = compareFromSummaryReport;
  }

  public SummaryReport getCompareFromSummaryReport() {
    return m_compareFromSummaryReport;
  }

  public void setCompareToSummaryReport(SummaryReport compareToSummaryReport) {
    m_compareToSummaryReport = compareToSummaryReport;
  }

  public SummaryReport getCompareToSummaryReport() {
    return m_compareToSummaryReport;
  }

  public boolean isCompareSummaryRendered() {
    // True when at least one side has a summary report, so a one-sided comparison still renders.
    return m_compareFromSummaryReport != null || m_compareToSummaryReport != null;
  }

  public void setCompareFromSummaryReportTitle(String compareFromSummaryReportTitle) {
    m_compareFromSummaryReportTitle = compareFromSummaryReportTitle;
  }

  public String getCompareFromSummaryReportTitle() {
    return m_compareFromSummaryReportTitle;
  }

  public void setCompareToSummaryReportTitle(String compareToSummaryReportTitle) {
    m_compareToSummaryReportTitle = compareToSummaryReportTitle;
  }

  public String getCompareToSummaryReportTitle() {
    return m_compareToSummaryReportTitle;
  }

  public int getPageDataLines() {
    // Need the max of both reports so that there is the "same" number of lines in both lists.
    int compareFromPageDataLines = 0;
    // A side with no report or no page data counts as 0 lines; for example, 12 lines against a
    // missing report returns 12.
    if (m_compareFromSummaryReport != null && m_compareFromSummaryReport.getPageData() != null) {
      compareFromPageDataLines = m_compareFromSummaryReport.getPageData().size();
    }

    int compareToPageDataLines = 0;
    if (m_compareToSummaryReport != null && m_compareToSummaryReport.getPageData() != null) {
      compareToPageDataLines = m_compareToSummaryReport.getPageData().size();
    }

    return ((compareFromPageDataLines > compareToPageDataLines) ? compareFromPageDataLines : compareToPageDataLines);
  }

  public void setCompareFromSessionName(String compareFromSessionName) {
    m_compareFromSessionName = compareFromSessionName;
  }

  public String getCompareFromSessionName() {
    return m_compareFromSessionName;
  }

  public void setCompareToSessionName(String compareToSessionName) {
    m_compareToSessionName = compareToSessionName;
  }

  public String getCompareToSessionName() {
    return m_compareToSessionName;
  }

  public void updateReports() {
    // Any other report type changes nothing and leaves the current reports in place.
    if (FACET_SESSION_RPT.equals(getReportType())) {
      updateSummaryReports();
    } else if (FACET_AWR_RPT.equals(getReportType())) {
      updateAWRReports();
    }
  }

  public void updateSummaryReports() {
    try {
      // Both sides are cleared first, so a ReportException leaves no report from earlier
      // parameters; if "to" throws, a freshly built "from" report stays.
      setCompareFromSummaryReport(null);
      setCompareToSummaryReport(null);
      if (m_compareFromSessionName != null) {
        SummaryReportParameters compareFromParameters = new SummaryReportParameters(m_compareFromSessionName, isIncludeThinkTime());
        // Passing true builds the report on a cache miss; the think-time flag is part of the key,
        // so toggling it gives a separate entry.
        SummaryReport compareFromSummaryReport = getSummaryReportCache().getSummaryReport(compareFromParameters, getSummaryReportView(), true);
        setCompareFromSummaryReport(compareFromSummaryReport);
      } else {
        setCompareFromSummaryReport(null);
      }

      if (m_compareToSessionName != null) {
        SummaryReportParameters compareToParameters = new SummaryReportParameters(m_compareToSessionName, isIncludeThinkTime());
        SummaryReport compareToSummaryReport = getSummaryReportCache().getSummaryReport(compareToParameters, getSummaryReportView(), true);
        setCompareToSummaryReport(compareToSummaryReport);
      } else {
        setCompareToSummaryReport(null);
      }
    } catch (ReportException e) {
      // The error is logged and shown in a dialog; it is not rethrown, so the page keeps rendering
      // with the cleared side.
      s_logger.warning(e.getMessage(), e);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(), e.getMessage(), false);
    }
  }

  public void updateAWRReports() {
    if (m_compareFromTrialId != null) {
      // The title can be null here when the trial row was missing; the cached report then keeps
      // its own first heading.
      String awrReport = getAwrReportCache().getAWRReport(m_compareFromTrialId.longValue(), m_compareFromSummaryReportTitle, true);
      m_compareFromAwrReport = awrReport;
    } else {
      m_compareFromAwrReport =  null;
    }

    if (m_compareToTrialId != null) {
      String awrReport = getAwrReportCache().getAWRReport(m_compareToTrialId.longValue(), m_compareToSummaryReportTitle, true);
      m_compareToAwrReport = awrReport;
    } else {
      m_compareToAwrReport =  null;
    }
  }

  public void setCompareFromTrialId(Integer compareFromTrialId) {
    m_compareFromTrialId = compareFromTrialId;
  }

  public Integer getCompareFromTrialId() {
    return m_compareFromTrialId;
  }

  public void setCompareToTrialId(Integer compareToTrialId) {
    m_compareToTrialId = compareToTrialId;
  }

  public Integer getCompareToTrialId() {
    return m_compareToTrialId;
  }

  public Map getCompareFromCounterParameters() {
    // A single-entry map for the counter region; the trial id value may be null.
    Map params = new HashMap();
    params.put(COUNTER_PARAMS_TRIAL_ID, m_compareFromTrialId);
    return params;
  }

  public Map getCompareToCounterParameters() {
    Map params = new HashMap();
    params.put(COUNTER_PARAMS_TRIAL_ID, m_compareToTrialId);
    return params;
  }

  public void setCompareFromAwrReport(String compareFromAwrReport) {
    m_compareFromAwrReport = compareFromAwrReport;
  }

  public String getCompareFromAwrReport() {
    return m_compareFromAwrReport;
  }

  public void setCompareToAwrReport(String compareToAwrReport) {
    m_compareToAwrReport = compareToAwrReport;
  }

  public String getCompareToAwrReport() {
    return m_compareToAwrReport;
  }

  public boolean isReportsInitialized() {
    return m_reportsInitialized;
  }

  public String getCompareFromFacetName() {
    // For example, with the AWR type selected and the AWR lookup returning null, this yields
    // noData.
    if (FACET_SESSION_RPT.equals(getReportType()) && m_compareFromSummaryReport != null) {
      return FACET_SESSION_RPT;
    } else if (FACET_AWR_RPT.equals(getReportType()) && m_compareFromAwrReport != null) {
      return FACET_AWR_RPT;
    } else {
      return FACET_NO_DATA;
    }
  }

  public String getCompareToFacetName() {
    if (FACET_SESSION_RPT.equals(getReportType()) && m_compareToSummaryReport != null) {
      return FACET_SESSION_RPT;
    } else if (FACET_AWR_RPT.equals(getReportType()) && m_compareToAwrReport != null) {
      return FACET_AWR_RPT;
    } else {
      return FACET_NO_DATA;
    }
  }

  public Integer getTruncateLength() {
    return 45;
  }

  private void clearCompareFromReport() {
    // Only the per-side names, title and reports are cleared; the trial id itself is kept.
    m_compareFromSessionName = null;
    m_compareFromSummaryReportTitle = null;
    m_compareFromSummaryReport = null;
    m_compareFromAwrReport = null;
  }

  private void clearCompareToReport() {
    m_compareToSessionName = null;
    m_compareToSummaryReportTitle = null;
    m_compareToSummaryReport = null;
    m_compareToAwrReport = null;
  }

}
