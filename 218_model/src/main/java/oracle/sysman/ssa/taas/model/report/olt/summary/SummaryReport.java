/*
 * Holds one load-test session's summary report as plain fields that SummaryReportGenerator fills
 * through the setters and callers read through the getters. Times and durations arrive as text
 * that is already formatted. The six per-second and VU counters are CounterStatistic objects
 * looked up by counter name, and the totals, page rows and profile rows complete the report. No
 * setter validates its input, so every field stays null until it is set.
 */
package oracle.sysman.ssa.taas.model.report.olt.summary;

import java.io.Serializable;
import java.util.List;

public class SummaryReport implements Serializable 
{
  // Session Report(start)
  private String m_sSessionName;
  /**
   * Both session times are set by the generator from the same formatted strings it uses for the
   * report times, and either may be null when the database has no value.
   */
  private String m_sSessionStartTime;
  private String m_sSessionEndTime;
  /**
   * Formatted as hours:minutes:seconds followed by the raw second count and a localized unit, for
   * example "01:02:05 (3725 sec)".
   */
  private String m_sSessionDuration;
  private String m_sReportStartTime;
  private String m_sReportEndTime;
  private String m_sReportDuration;
  /**
   * Each of these six counters is taken from the basic-statistics map under a fixed counter name,
   * such as "Number of VUs" here; a name missing from that map leaves its field null.
   */
  private CounterStatistic m_activeVUs;
  private CounterStatistic m_errorVUs;
  private CounterStatistic m_transPerSecond;
  private CounterStatistic m_pagesPerSecond;
  private CounterStatistic m_hitsPerSecond;
  private CounterStatistic m_kiloBytesPerSecond;
  private Totals m_total;
  /**
   * Rows arrive already sorted by object name and then instance name, and each carries a display
   * name and a nesting depth.
   */
  private List<PageData> m_pageData;
  /**
   * Stays null unless the trial completed and parsing produced at least one profile.
   */
  private List<ProfileData> m_profileData;
  // Session Report(end)

  // -------------------- setters(start) --------------------
  public void setSessionName(String sessionName)
  {
    m_sSessionName = sessionName;
  }

  public void setSessionStartTime(String sessionStartTime)
  {
    m_sSessionStartTime = sessionStartTime;
  }

  public void setSessionEndTime(String sessionEndTime)
  {
    m_sSessionEndTime = sessionEndTime;
  }

  public void setSessionDuration(String sessionDuration)
  {
    m_sSessionDuration = sessionDuration;
  }

  public void setReportStartTime(String reportStartTime)
  {
    m_sReportStartTime = reportStartTime;
  }

  public void setReportEndTime(String reportEndTime)
  {
    m_sReportEndTime = reportEndTime;
  }

  public void setReportDuration(String reportDuration)
  {
    m_sReportDuration = reportDuration;
  }

  public void setActiveVUs(CounterStatistic activeVUs)
  {
    m_activeVUs = activeVUs;
  }
  
  public void setErrorVUs(CounterStatistic errorVUs)
  {
    m_errorVUs = errorVUs;
  }

  public void setTransPerSecond(CounterStatistic transPerSecond)
  {
    m_transPerSecond = transPerSecond;
  }

  public void setPagesPerSecond(CounterStatistic pagesPerSecond)
  {
    m_pagesPerSecond = pagesPerSecond;
  }

  public void setHitsPerSecond(CounterStatistic hitsPerSecond)
  {
    m_hitsPerSecond = hitsPerSecond;
  }

  public void setKiloBytesPerSecond(CounterStatistic kiloBytesPerSecond)
  {
    m_kiloBytesPerSecond = kiloBytesPerSecond;
  }

  public void setTotal(Totals total)
  {
    m_total = total;
  }

  public void setPageData(List<PageData> page)
  {
    // Stores the caller's list itself, so later changes to that list show through getPageData.
    m_pageData = page;
  }

  public void setProfileData(List<ProfileData> profileData)
  {
    m_profileData = profileData;
  }

  // -------------------- setters (end) --------------------

  // -------------------- getters(start) --------------------
  public String getSessionName()
  {
    return m_sSessionName;
  }

  public String getSessionStartTime()
  {
    return m_sSessionStartTime;
  }

  public String getSessionEndTime()
  {
    return m_sSessionEndTime;
  }

  public String getSessionDuration()
  {
    return m_sSessionDuration;
  }

  public String getReportStartTime()
  {
    return m_sReportStartTime;
  }

  public String getReportEndTime()
  {
    return m_sReportEndTime;
  }

  public String getReportDuration()
  {
    return m_sReportDuration;
  }

  public CounterStatistic getActiveVUs()
  {
    return m_activeVUs;
  }
  
  public CounterStatistic getErrorVUs()
  {
    return m_errorVUs;
  }
  
  public CounterStatistic getTransPerSecond()
  {
    return m_transPerSecond;
  }

  public CounterStatistic getPagesPerSecond()
  {
    return m_pagesPerSecond;
  }

  public CounterStatistic getHitsPerSecond()
  {
    return m_hitsPerSecond;
  }

  public CounterStatistic getKiloBytesPerSecond()
  {
    return m_kiloBytesPerSecond;
  }

  public Totals getTotal()
  {
    return m_total;
  }

  public List<PageData> getPageData()
  {
    return m_pageData;
  }

  /**
   * Null unless the generator found profile rows for a completed trial.
   */
  public List<ProfileData> getProfileData()
  {
    return m_profileData;
  }  
  // -------------------- getters (end) --------------------
}
