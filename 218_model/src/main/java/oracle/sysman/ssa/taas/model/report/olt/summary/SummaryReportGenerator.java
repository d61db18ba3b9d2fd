/*
 * Builds a SummaryReport for one named load-test session, reading every figure through
 * SummaryReportDAO on a single connection. It first resolves the locale, the optional date pattern
 * and a number format from the ReportView. It then loads the session duration and stops with null
 * if the session is unknown. After that it loads the basic counter statistics, the totals and the
 * sorted per-page details, and it turns the details into PageData with localized display names.
 * Profile data from the scenario XML is added only for completed trials. Any SQLException is
 * rethrown as a ReportException with a localized message.
 */
package oracle.sysman.ssa.taas.model.report.olt.summary;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.oats.utilities.CounterSegment;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.report.olt.dao.SettingDAO;
import oracle.sysman.ssa.taas.model.report.olt.dao.SummaryReportDAO;
import oracle.sysman.ssa.taas.model.report.olt.util.OltReportUtil;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;

public class SummaryReportGenerator 
{
  // resource bundle key name(start)
  public static final String RB_TAAS_REPORT_OLT_SUMMARY_SEC_NANE =
    "TAAS_REPORT_OLT_SUMMARY_SEC_NANE";
  public static final String RB_SESSION_NOT_EXIST_ERROR =
    "TAAS_REPORT_OLT_SUMMARY_SESSION_NOT_EXIST_ERROR";
  public static final String RB_DATABASE_ACCESS_ERROR =
    "TAAS_REPORT_OLT_SUMMARY_DATABASE_ACCESS_ERROR";
  public static final String RB_ILLEGAL_PARAMETERS_ERROR =
    "TAAS_REPORT_OLT_SUMMARY_ILLEGAL_PARAMETERS_ERROR";
  // resource bundle key name(end)

  public static final String OLT_DATABASE_DEFAULT_DATE_FORMAT =
    "yyyy/MM/DD HH24:mi:ss:ff";

  /** Summary report DAO object used to acces report
   * information from database.
   */
  private SummaryReportDAO m_summaryReportDAO;

  /** Profile data parser used to parse scenario report xml
   */
  private ProfileDataParser m_profileDataParser;
  
  /** Report document localizer.*/ 
  private ReportLocalizer m_localizer;

  /** Logger */
  private static final Logger s_logger =
    Logger.getLogger(SummaryReportGenerator.class);

  /**
   * Constructor
   * 
   * @param summaryReprotDAO
   * @param profileDataParser
   * @param localizer
   */
  protected SummaryReportGenerator(SummaryReportDAO summaryReprotDAO,
      ProfileDataParser profileDataParser, ReportLocalizer localizer) {
    m_summaryReportDAO = summaryReprotDAO;
    m_profileDataParser = profileDataParser;
    m_localizer = localizer;
  }

  /**
   * The holder class builds the shared instance on first use, and JVM class initialization creates
   * it only once even with concurrent callers.
   */
  public static SummaryReportGenerator getDefaultInstance() {
    return DefaultSummaryReportGeneratorHolder.DEFAULT_INSTANCE;
  }

  /**
   * Returns null when the DAO finds no session whose name exactly matches the requested one. It
   * throws ReportException when the parameters or their session name are null, or when any
   * database call fails.
   */
  public SummaryReport generateSummaryReport(SummaryReportParameters parameters, ReportView view) throws ReportException {
    Connection conn = null;
    Locale reportLocale = null;
    String dateFormat = null;
    NumberFormat numberFormat = null;

    // determine report locale and date format from ReportView.
    // If no ReportView specified, then, determine from execution context
    // Locale.US if there is no locale.
    if (view == null || view.getLocale() == null) {
      // With no view locale, the execution context's locale is used, and Locale.US is used if that
      // is null too.
      reportLocale = EMExecutionContext.getExecutionContext().getLocale();
      if (reportLocale == null) {
        reportLocale = Locale.US;
      }
    } else {
      reportLocale = view.getLocale();
    }
    
    // Without a view or a pattern, dateFormat stays null and fillReportDuration falls back to the
    // locale's medium date-time style.
    if (view != null) {
      if (view.getDateFormat() != null) {
        dateFormat = view.getDateFormat();
      }
    }
    
    numberFormat = NumberFormat.getInstance(reportLocale);
    // Grouping is turned off so that a value such as 1234.5 prints as "1234.5" and not "1,234.5"
    // in the US locale; a negative digit limit in the view keeps the locale's default limit.
    numberFormat.setGroupingUsed(false);
    if (view != null && view.getNumberMaximumFractionDigits() >= 0) {
      numberFormat.setMaximumFractionDigits(view.getNumberMaximumFractionDigits());
    }
    
    // Validation runs after the locale is resolved so the error message can be localized.
    if (parameters == null || parameters.getSessionName() == null) {
      throw new ReportException(m_localizer
          .getString(RB_ILLEGAL_PARAMETERS_ERROR, reportLocale));
    }

    try {
      conn = getConnection();

      // 1. create SummaryReport
      SummaryReport summaryReport = new SummaryReport();

      // 2. get session duration
      SessionDuration sessionDuration =
          m_summaryReportDAO.getSessionDuration(conn,
              parameters.getSessionName());
      // The equals check is case-sensitive, so a row the DAO returns under a differently spelled
      // name is treated as no session.
      if (sessionDuration == null
          || !parameters.getSessionName().equals(
              sessionDuration.getSessionName())) {
        return null;
      } else {
        fillReportDuration(summaryReport, sessionDuration, dateFormat, reportLocale);
      }
      
      // Falls back to the empty string so the later version check cannot throw. An empty
      // version counts as below 12.3, so nice names are not used.
      String oltVersion = "";
      if( sessionDuration.getOltVersion() != null ){
        oltVersion = sessionDuration.getOltVersion();
      }

      // 3. get counter basic statistics information
      Map basicStats =
          m_summaryReportDAO.getCounterStatistic(conn, sessionDuration.getSessionRunId(), 
              false, null, null, numberFormat);
      fillReportBasicStatistics(summaryReport, basicStats);
      
      // 4. get OLT counter total data
      long timeInterval =
          m_summaryReportDAO.getTimeIntervalForCounter(conn, sessionDuration.getSessionRunId(),
              "Number of VUs");
      Totals totals =
        m_summaryReportDAO.getOLTCounterTotals(conn, sessionDuration.getSessionRunId(),
            timeInterval, false, null, null, numberFormat);
      summaryReport.setTotal(totals);

      // 5. get CounterDetailStatistic
      CounterDetailStatistic[] detailStats =
          m_summaryReportDAO.getCounterDetailStatistic(conn, sessionDuration
              .getSessionRunId(), parameters.isThinkTime(), 90, timeInterval,
              false, null, null, numberFormat);
      // Sorting comes before conversion, so the page rows keep this order: null entries as
      // OltReportUtil.compareNull places them, then object name, then instance name.
      Arrays.sort(detailStats, new CounterDetailStatisticComparator());
      summaryReport.setPageData(toPageData(detailStats, oltVersion, reportLocale));

      // 6. Report trial status
      Integer trialStatus = m_summaryReportDAO.getOLTTrialStatus(conn, parameters.getSessionName());

      // 7. get scenario information for completed trials only
      if (trialStatus != null && trialStatus.equals(TrialStatus.COMPLETED.getTrialStatusIntvalue())) {
        List<ProfileData> profileDatas = generateProfileData(conn, parameters.getSessionName(), reportLocale);

        if (profileDatas != null && !profileDatas.isEmpty()) {
          summaryReport.setProfileData(profileDatas);
        }
      }

      return summaryReport;
    } catch (SQLException sqlException) {
      throw new ReportException(m_localizer.getString(RB_DATABASE_ACCESS_ERROR, reportLocale), sqlException);
    }
  }

  /**
   * Returns an empty list when the session has no scenario XML; otherwise it returns whatever the
   * parser builds from that XML, using the same connection.
   */
  public List<ProfileData> generateProfileData(Connection conn, String sessionName, Locale reportLocale) throws ReportException {
    try {
      // get scenario information
      String xmlScenarioReport = m_summaryReportDAO.getOLTScenarioReport(conn, sessionName);
      if (xmlScenarioReport != null) {
        return m_profileDataParser.parseProfileData(conn, xmlScenarioReport, m_localizer, reportLocale);
      } else {
        return Collections.emptyList();
      }
    } catch (SQLException sqlException) {
      throw new ReportException(m_localizer.getString(RB_DATABASE_ACCESS_ERROR, reportLocale), sqlException);
    }
  }

  /**
   * Does nothing if the report or the duration is null, and writes the same start, end and
   * duration values into both the session fields and the report fields.
   */
  private void fillReportDuration(SummaryReport report, SessionDuration duration, String customDateFormat, Locale locale) {
    if (report != null && duration != null) {
      boolean useCustomDateFormat = false;
      SimpleDateFormat dateFormat = null;
      
      try {
        if (customDateFormat != null && 
              !"".equals(customDateFormat.trim())) {
          // An invalid pattern makes the SimpleDateFormat constructor throw; the catch only logs
          // it, so useCustomDateFormat stays false and the default formatting is used.
          dateFormat = new SimpleDateFormat(customDateFormat, locale);
          useCustomDateFormat = true;
        }
      } catch (Exception e) {
        s_logger.warning("Unknown date format: " + customDateFormat, e);
      }
      
      // session start time
      String sessionStart = null;
      // Starts as the raw database value and is replaced by the translated value only in the
      // default-format branch; the running-duration calculation below uses whichever value it ends
      // up holding.
      Date sessionStartLocalTime = duration.getSessionStartTime();
      if (duration.getSessionStartTime() != null) {
        if (useCustomDateFormat) {
          sessionStart = dateFormat.format(duration.getSessionStartTime());
        } else {
          // transform to the server local time
          sessionStartLocalTime = translateEMDate(duration.getSessionStartTime(), locale);
          sessionStart = formatDate(sessionStartLocalTime, locale);
        }
      }

      // session end time
      String sessionEnd = null;
      Date sessionEndLocalTime = duration.getSessionEndTime();
      // The stored duration is used only when an end time exists.
      long sessionDuration = duration.getDuration();
      if (duration.getSessionEndTime() != null) {
        if (useCustomDateFormat) {
          sessionEnd = dateFormat.format(duration.getSessionEndTime());
        } else {
          // transform to the server local time if needed
          sessionEndLocalTime = translateEMDate(duration.getSessionEndTime(), locale);
          sessionEnd = formatDate(sessionEndLocalTime, locale);
        }
      } else {
        // calculate session duration
        Date current = new Date();
        if (sessionStartLocalTime != null && current.after(sessionStartLocalTime)) {
          sessionDuration = (current.getTime() - sessionStartLocalTime.getTime()) / 1000;
        } else {
          sessionDuration = 0;
        }
      } 

      // session duration
      String fixedSessionDuration = fixDuration(sessionDuration, m_localizer.getString(RB_TAAS_REPORT_OLT_SUMMARY_SEC_NANE, locale));

      // 2. fill report (start)
      report.setSessionName(duration.getSessionName());
      report.setSessionStartTime(sessionStart);
      report.setSessionEndTime(sessionEnd);
      report.setSessionDuration(fixedSessionDuration);
      report.setReportStartTime(sessionStart);
      report.setReportEndTime(sessionEnd);
      report.setReportDuration(fixedSessionDuration);
      // 2. fill report (end)
    }
  }

  /**
   * Returns an empty string for null; otherwise it formats in the locale's medium date and time
   * style in the JVM's default time zone.
   */
  private String formatDate(Date date, Locale locale) {
    String formattedDate = "";
    
    if (date != null) {  
      // if we have a date, format it and override the empty string
      Date tDate = date;
      DateFormat sf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
      
      // use the server default timezone
      TimeZone tz = TimeZone.getDefault();
      sf.setTimeZone(tz);

      formattedDate = sf.format(tDate);
    }
    
    return formattedDate;
  }

  /**
   * Wraps the date in EMDate and reads it back through timestampValue with a UTC calendar for the
   * given locale.
   */
  private Date translateEMDate(Date date, Locale locale) {
    EMDate emDate = new EMDate(date);

    return emDate.timestampValue(Calendar.getInstance(TimeZone.getTimeZone("UTC"), locale));
  }

  /**
   * Returns null for a negative count. For 3725 seconds, hours = 1, minutes = 62 - 60 = 2 and
   * seconds = 3725 - 3720 = 5, which gives "01:02:05 (3725 <secText>)". Parts above 9 are not
   * padded, so 360000 seconds prints the hours as 100.
   */
  private String fixDuration(long seconds, String secText) {
    String duration = null;

    if (seconds >= 0) {
      long hourPortion = seconds / 3600;
      long minPortion = ((seconds / 60) - (hourPortion * 60));
      long secPortion = 
        (seconds - ((minPortion * 60) + (hourPortion * 3600)));
      duration = 
        ((hourPortion > 9) ? "" : "0") + hourPortion + ":" + 
        ((minPortion > 9) ? "" : "0") + minPortion + ":" + 
        ((secPortion > 9) ? "" : "0") + secPortion + " (" + seconds + 
        " " + secText + ")";
    }

    return duration;
  }

  private void fillReportBasicStatistics(SummaryReport report, Map statistics) {
    if (report != null && statistics != null) {
      // The map is raw, so each value is cast to CounterStatistic; a missing key yields null, and
      // a value of any other type throws ClassCastException.
      report.setActiveVUs((CounterStatistic) statistics.get("Number of VUs"));
      report.setErrorVUs((CounterStatistic) statistics.get("VUs with Errors"));
      report.setTransPerSecond((CounterStatistic) statistics.get("Trans/sec"));
      report.setPagesPerSecond((CounterStatistic) statistics.get("Pages Rcvd/sec"));
      report.setHitsPerSecond((CounterStatistic) statistics.get("Hits/sec"));
      report.setKiloBytesPerSecond((CounterStatistic) statistics.get("Kb Rcvd/sec"));
    }
  }

  private List<PageData> toPageData(
      CounterDetailStatistic[] detailStatistics, String oltVersion, Locale locale) 
  {
    // A null array gives an empty list, while null elements become null entries and keep their
    // positions.
    if (detailStatistics == null) {
      return Collections.emptyList();
    }
    List<PageData> pageDatas = new ArrayList<PageData>(detailStatistics.length);

    for (int i = 0; i < detailStatistics.length; i++) {
      pageDatas.add(toPageData(detailStatistics[i], oltVersion, locale));
    }

    return pageDatas;
  } 

  private PageData toPageData(CounterDetailStatistic stat, String oltVersion, Locale locale) 
  {
    if (stat == null) {
      return null;
    }
    PageData pageData = new PageData();

    pageData.setStatistics(stat);

    fillPageDisplayNameAndDepth(pageData, oltVersion, locale);

    return pageData;
  }

  private void fillPageDisplayNameAndDepth(PageData pageData, String oltVersion, Locale locale) 
  {
    // Sets the display name and depth in this order: both names null gives null and 0; a blank
    // instance name gives the object name and 0; an instance name that decodes into segments gives
    // the localized last segment and the segment count; otherwise it gives the object name and 0.
    if (pageData == null || pageData.getStatistics() == null) {
      return;
    }

    String objName = pageData.getStatistics().getObjectName();
    String insName =  pageData.getStatistics().getInstanceName();

    if (objName == null && insName == null) {
      pageData.setPageDisplayName(null);
      pageData.setDepth(0);
      return;
    }
    
    if (insName == null || "".equals(insName.trim())) {
      pageData.setPageDisplayName(objName);
      pageData.setDepth(0);
    } else {
      List<CounterSegment> segments = CounterSegment.decodeCounterStatement(insName);
      if (segments != null && !segments.isEmpty()) {
        // Only the innermost segment is shown; the nesting level is carried by the depth instead.
        int displayedSegmentIndex = (segments.size() - 1);
        pageData.setPageDisplayName(toLocalizedString(segments.get(displayedSegmentIndex), locale));
        pageData.setDepth(segments.size());
      } else {
        pageData.setPageDisplayName(objName);
        pageData.setDepth(0);
      }
    }

    // from OLT 12.3 on, prefer the nice name when available
    String niceName = pageData.getStatistics().getNiceName();
    
    // The major and minor numbers are compared numerically, so "9.0" is below 12.3 and "12.10"
    // above it.
    if (VersionUtil.compareVersions(oltVersion, "12.3", 2) >= 0 && insName != null && niceName != null) {
    	pageData.setPageDisplayName(niceName);
    }
  }

  /**
   * A segment without a section shows only its description. Otherwise the section becomes a
   * lowercase key with underscores, for example "Step Group" becomes "step_group", and the result
   * is "<localized or raw section>: <description>".
   */
  private String toLocalizedString(CounterSegment segment, Locale locale) {
    if (segment == null) {
      return null;
    }
    
    if (segment.getSection() == null) {
      return segment.getDescription();
    }
    
    String segmentRBKey 
      = segment.getSection().replace(' ', '_').toLowerCase(Locale.US);

    // if no localized text is found, use the section as is
    String localizedSegment = segment.getSection();
    if (m_localizer.containsReportPageSegment(segmentRBKey, locale)) {
      localizedSegment = m_localizer.getReportPageSegmentString(segmentRBKey, locale);
    }

    return (localizedSegment + ": " + segment.getDescription());
  }

  /**
   * Protected so that a subclass can supply a different connection, for example in tests.
   */
  protected Connection getConnection() throws SQLException {
    return EMExecutionContext.getExecutionContext().getConnection();
  }

  private static class DefaultSummaryReportGeneratorHolder {
    public static final SummaryReportGenerator DEFAULT_INSTANCE = new SummaryReportGenerator(new SummaryReportDAO(), new ProfileDataParser(new SettingDAO()),
        new ReportLocalizer());
  }

  /**
   * Null elements are ordered by OltReportUtil.compareNull; non-null ones are compared by object
   * name first and then by instance name.
   */
  static class CounterDetailStatisticComparator implements Comparator<CounterDetailStatistic> {
    @Override
    public int compare(CounterDetailStatistic counterDetailStat1, CounterDetailStatistic counterDetailStat2) {
      if (counterDetailStat1 == null || counterDetailStat2 == null) {
        return OltReportUtil.compareNull(counterDetailStat1, counterDetailStat2);
      }

      int compareResult = OltReportUtil.compareObjectName(counterDetailStat1.getObjectName(), counterDetailStat2.getObjectName());
      if (compareResult != 0) {
        return compareResult;
      }

      return OltReportUtil.compareInstanceName(counterDetailStat1.getInstanceName(), counterDetailStat2.getInstanceName());
    }
  }
}
