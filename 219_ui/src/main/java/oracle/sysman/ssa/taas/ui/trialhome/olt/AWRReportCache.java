/*
 * Fetches the AWR report HTML stored for a trial, rewrites it for display and keeps the result in
 * a concurrent map keyed by trial id and report title. getAWRReport either only looks up, or
 * builds the report on a miss. A build drops the navigation links and anchor tags and then writes
 * the title into the first h1 heading. A null report is returned but never stored, so the next
 * create call queries again.
 */
package oracle.sysman.ssa.taas.ui.trialhome.olt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

import oracle.sysman.ssa.taas.model.report.am.TaasReportAMImpl;
import oracle.sysman.ssa.taas.ui.util.AppModuleUtil;

/**
 * Utility class for AWR report generation and caching
 */
public class AWRReportCache {
  /**
   * An empty paragraph followed by one text-only anchor; both are removed, link text included.
   */
  private static final String BACK_TO_HEADER_PTTR = "<p\\s*/>\\s*<a[^>/]*>[^<]*</\\s*a>";
  /**
   * A text-only anchor whose attributes include href="#top"; it is removed together with its text.
   */
  private static final String BACK_TO_TOP_PTTR = "<a[^>/]*href=\"#top\"[^>/]*>[^<]*</\\s*a>";
  /**
   * Opening and closing anchor tags are matched separately, so these strip the tags but keep the
   * text between them.
   */
  private static final String ANCHOR_START_PTTR = "<a[^>/]*>";
  private static final String ANCHOR_END_PTTR = "</\\s*a>";
  /**
   * Matches from the closing bracket of the tag before the h1 text up to the closing h1 tag; only
   * the first match is replaced.
   */
  private static final String HEADER_1_PTTR = ">[^<]*</\\s*h1>";
  /**
   * The title is part of the key because it is written into the cached HTML.
   */
  private final Map<AWRReportKey, String> m_cache = new ConcurrentHashMap<>();

  public AWRReportCache() {
  }

  /**
   * With createIfAbsent false this is a plain lookup that returns null on a miss.
   */
  public String getAWRReport(Long trialId, String reportTitle, boolean createIfAbsent) {
    AWRReportKey key = new AWRReportKey(trialId, reportTitle);
    if (createIfAbsent && !m_cache.containsKey(key)) {
      String awrReport = createAWRReport(key.getTrialId(), key.getReportTitle());
      if (awrReport != null) {
        m_cache.put(key, awrReport);
      }
      return awrReport;
    }

    return m_cache.get(key);
  }

  private String createAWRReport(Long trialId, String reportTitle) {
    TaasReportAMImpl taasReportAMImpl = AppModuleUtil.getTaasReportAMImpl();
    String awrReport = taasReportAMImpl.getAWRInfoVO().findAwrReportByTrialId(trialId);
    return convertAWRReport(awrReport, reportTitle);
  }

  /**
   * Strips the anchor links from the AWR report and replaces the first h1 heading
   * with the given report title.
   */
  private String convertAWRReport(String awrReport, String reportTitle) {
    if (awrReport == null) {
      return null;
    }

    // The two link patterns must run before the generic anchor patterns; otherwise the tags would
    // already be gone and their link text would stay behind.
    String report = awrReport.replaceAll(BACK_TO_HEADER_PTTR, "").replaceAll(BACK_TO_TOP_PTTR, "").replaceAll(ANCHOR_START_PTTR, "").replaceAll(ANCHOR_END_PTTR, "");
    if ((reportTitle != null) && (!"".equals(reportTitle.trim()))) {
      // quoteReplacement keeps a '$' or '\' in the title literal, so a title such as "Q$1" is not
      // read as a group reference.
      report = report.replaceFirst(HEADER_1_PTTR, Matcher.quoteReplacement(">" + reportTitle + "</h1>"));
    }
    return report;
  }

  private static class AWRReportKey {
    private Long trialId;
    private String reportTitle;
    public AWRReportKey(Long trialId, String reportTitle) {
      this.trialId = trialId;
      this.reportTitle = reportTitle;
    }
    public Long getTrialId() {
      return trialId;
    }
    public String getReportTitle() {
      return reportTitle;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof AWRReportKey)) {
        return false;
      }
      AWRReportKey other = (AWRReportKey) object;
      if (trialId == null ? other.trialId != null : !trialId.equals(other.trialId)) {
        return false;
      }
      if (reportTitle == null ? other.reportTitle != null : !reportTitle.equals(other.reportTitle)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int PRIME = 37;
      int result = 1;
      // Computes 37 * (37 + hash of trialId) + hash of title, using 0 for null, which matches the
      // null-safe equals.
      result = PRIME * result + ((trialId == null) ? 0 : trialId.hashCode());
      result = PRIME * result + ((reportTitle == null) ? 0 : reportTitle.hashCode());
      return result;
    }
  }
}
