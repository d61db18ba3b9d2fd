package oracle.sysman.ssa.taas.ui.trialhome.olt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.sysman.ssa.taas.model.report.olt.summary.ReportException;
import oracle.sysman.ssa.taas.model.report.olt.summary.ReportView;
import oracle.sysman.ssa.taas.model.report.olt.summary.SummaryReport;
import oracle.sysman.ssa.taas.model.report.olt.summary.SummaryReportGenerator;
import oracle.sysman.ssa.taas.model.report.olt.summary.SummaryReportParameters;

/**
 * The Summary Report Cache for Load Test reports which can hold reports of report type and use case.
 * Since it is typically an expensive operation to generate a report and since large numbers
 * of the reports are fairly static after generation, it is worthwhile caching these reports.
 */
public class SummaryReportCache
{

  /**
   * Obtained once per cache, so every report this cache builds comes from the same generator.
   */
  private final SummaryReportGenerator m_summaryReportGenerator;
  /**
   * Concurrent map, so lookups and inserts from different threads do not corrupt the map; the
   * check-then-generate in getSummaryReport is still not atomic.
   */
  private final Map<SummaryReportKey, SummaryReport> m_cache;

  public SummaryReportCache()
  {
    m_summaryReportGenerator = SummaryReportGenerator.getDefaultInstance();
    m_cache = new ConcurrentHashMap<SummaryReportKey, SummaryReport>();
  }

  /**
   * Retrieve the {@link SummaryReport} from the cache using the passed {@link SummaryReportParameters} parameters
   * if possible. If null, the report is retrieved from {@link SummaryReportGenerator}
   * Note that the caller is responsible for ensuring that the report is valid;
   * wwhich is determined by whether the session is closed; if not closed, the report
   * will not be cached but will be generated if possible. If it cannot be generated, an
   * exception will be thrown.
   * @param parameters
   * @param summaryReportView
   * @return {@link SummaryReport} or null if not retrieved. Call {@link SummaryReport#getReportUnavailableReason()} to obtain reason for failure
   */
  public SummaryReport getSummaryReport(SummaryReportParameters parameters, ReportView summaryReportView, boolean addIfAbsent) 
    throws ReportException
  {
    final SummaryReportKey summaryReportLookupKey = new SummaryReportKey(parameters, summaryReportView);
    // When addIfAbsent is false nothing is generated, and a key that was never cached yields null.
    if(addIfAbsent && !m_cache.containsKey(summaryReportLookupKey))
    {
      // Two threads missing on the same key may both generate; the later put simply replaces the
      // earlier report.
      final SummaryReport cachedSummaryReport = m_summaryReportGenerator.generateSummaryReport(parameters, summaryReportView);
      //only if we have report that is valid and session end time as it's non-null then we cache the same.
     if(cachedSummaryReport != null && cachedSummaryReport.getSessionEndTime() != null)
     {
       m_cache.put(summaryReportLookupKey, cachedSummaryReport);
     }
     return cachedSummaryReport;
    }
    // Also reached on a hit; a key can only be present if an earlier report had a session end
    // time.
    return m_cache.get(summaryReportLookupKey);
  }

  /**
   * Key to cache
   */
  static private class SummaryReportKey
  {

    private SummaryReportKey(SummaryReportParameters summaryReportParameters, ReportView reportView)
    {
      m_summaryReportParameters = summaryReportParameters;
      m_reportView = reportView;
    }

    /**
     * @return the summaryReportParameters
     */
    public SummaryReportParameters getSummaryReportParameters()
    {
      return m_summaryReportParameters;
    }

    /**
     * @return the reportView
     */
    public ReportView getReportView()
    {
      return m_reportView;
    }

    @Override
    public boolean equals(Object object)
    {
      if(this == object)
      {
        return true;
      }
      if (!(object instanceof SummaryReportKey))
      {
        return false;
      }
      final SummaryReportKey other = (SummaryReportKey) object;

      if (m_summaryReportParameters == null ? other.m_summaryReportParameters != null : 
        !m_summaryReportParameters.equals(other.m_summaryReportParameters))
      {
        return false;
      }
      
      if (m_reportView == null ? other.m_reportView != null : !m_reportView.equals(other.m_reportView))
      {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode()
    {
      final int PRIME = 37;
      int result = 1;
      // Hash is 37 * (37 * 1 + h(params)) + h(view), with 0 for a null part, and stays consistent
      // with equals.
      result = PRIME * result + (m_summaryReportParameters == null ? 0 : m_summaryReportParameters.hashCode());
      result = PRIME * result + (m_reportView == null ? 0 : m_reportView.hashCode());
      return result;
    }

    private final SummaryReportParameters m_summaryReportParameters;
    private final ReportView m_reportView;

  }

}
