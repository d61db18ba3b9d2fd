package oracle.sysman.sdkImpl.cat.regions.ui;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.app.EMExecutionContext;

/**
 * Helper methods for the CBA report region UI: resource messages, time range
 * and aggregation descriptions, and date formatting.
 */
public class SummaryUiHelper {
  /** the resource bundle for cba region ui */
  public static final String CBA_REGION_UI_RESOURCE_BUNDLE =
    "oracle.sysman.sdkImpl.cat.regions.ui.SdkcatRegionsPublicUiMsg";

  /**
   * Get the default aggregation type based on the time range
   * type for CBA report
   * 
   * @param timeRange
   *          the time range selected by user
   * 
   * @return the default aggregation type, "daily", "weekly", etc.
   */
  public static String getDefaultAggregationType(String timeRange) {
    // Unknown, null or unlisted time range IDs fall through every branch and keep this "daily"
    // default, so a new range ID must be added here or it silently gets daily aggregation.
    String aggregation = "daily";

    // The rule is that ranges up to about a month aggregate daily, quarter-length ranges weekly,
    // and year-length ranges monthly.
    if ("last_30_day".equals(timeRange)) { // Last 30 Days
      aggregation = "daily";
    } else if ("last_365_day".equals(timeRange)) { // Last 365 Days
      aggregation = "monthly";
    } else if ("last_3_month".equals(timeRange)) { // Last 3 Months
      aggregation = "weekly";
    } else if ("last_7_day".equals(timeRange)) { // Last 7 Days
      aggregation = "daily";
    } else if ("current_month".equals(timeRange)) { // Current Month
      aggregation = "daily";
    } else if ("current_year".equals(timeRange)) { // Current year
      aggregation = "monthly";
    } else if ("current_quarter".equals(timeRange)) { // Current Quarter
      aggregation = "weekly";
    } else if ("current_week".equals(timeRange)) { // Current week
      aggregation = "daily";
    } else if ("last_month".equals(timeRange)) { // Last Month
      aggregation = "daily";
    } else if ("last_year".equals(timeRange)) { // Last Year
      aggregation = "monthly";
    } else if ("last_week".equals(timeRange)) { // Last Week
      aggregation = "daily";
    } else if ("last_quarter".equals(timeRange)) { // Last Quarter
      aggregation = "weekly";
    }

    return aggregation;
  }

  /**
   * Get the time range string by type of time range
   * 
   * @param timeRange
   *          the time range ID
   * 
   * @return the time range description
   */
  public static String getTimeRangeString(String timeRange) {
    // An unrecognized or null time range yields an empty string rather than null, so callers can
    // concatenate the result without a null check.
    String result = "";

    if ("last_30_day".equals(timeRange)) {
      result = getMsgString("S_LAST_30_DAYS");
    } else if ("last_365_day".equals(timeRange)) {
      result = getMsgString("S_LAST_365_DAYS");
    } else if ("last_3_month".equals(timeRange)) {
      result = getMsgString("S_LAST_3_MONTHS");
    } else if ("last_7_day".equals(timeRange)) {
      result = getMsgString("S_LAST_7_DAYS");
    } else if ("current_month".equals(timeRange)) {
      result = getMsgString("S_CURRENT_MONTH");
    } else if ("current_year".equals(timeRange)) {
      result = getMsgString("S_CURRENT_YEAR");
    } else if ("current_quarter".equals(timeRange)) {
      result = getMsgString("S_CURRENT_QUARTER");
    } else if ("current_week".equals(timeRange)) {
      result = getMsgString("S_CURRENT_WEEK");
    } else if ("last_month".equals(timeRange)) {
      result = getMsgString("S_LAST_MONTH");
    } else if ("last_year".equals(timeRange)) {
      result = getMsgString("S_LAST_YEAR");
    } else if ("last_week".equals(timeRange)) {
      result = getMsgString("S_LAST_WEEK");
    } else if ("last_quarter".equals(timeRange)) {
      result = getMsgString("S_LAST_QUARTER");
    }

    return result;
  }

  /**
   * Get the aggregation string for enum aggregation type
   * 
   * @param enumAggrType
   *          the aggregation type, e.g. daily
   * 
   * @return the description of the aggregation type
   */
  public static String getAggregationString(String enumAggrType) {
    // A null type returns null here instead of throwing on toUpperCase.
    if (enumAggrType == null) {
      return null;
    }

    // the resource key is "S_" followed by the upper-cased aggregation type
    return getMsgString("S_" + enumAggrType.toUpperCase(Locale.US));
  }

  // ////////////////////////////////////////////////////////////////////////////
  // Page access utility methods
  // ////////////////////////////////////////////////////////////////////////////

  public static final String BAR_VERT_STACK = "BAR_VERT_STACK";
  public static final String LINE_VERT_ABS = "LINE_VERT_ABS";
  public static final String AREA_VERT_STACK = "AREA_VERT_STACK";

  /**
   * Get the resource message accessor utility method based on the resource key.
   * The formatting of the string is added to the java code based on the
   * required use.
   * 
   * @param resourceKey
   *          The key to find the string in the properties files
   * 
   * @return The String value of the appropriate key from the correct global
   *         properties file based on the Locale in the context.
   */
  public static String getMsgString(String resourceKey) {
    // Instantiate the resource bundle based on the locale
    ResourceBundle myResources =
      ResourceBundle.getBundle(CBA_REGION_UI_RESOURCE_BUNDLE,
        EMExecutionContext.getExecutionContext().getLocale());

    // Return the string value.
    return myResources.getString(resourceKey);
  }
  
  /** the page id for cba report page */
  public static final String VIEWID_CAT_CBA_REPORT = "/cat-cba-report";

  /**
   * Get the text for time axis title for report
   * 
   * @param aggregationStr
   *          the aggregation string
   * 
   * @return the corresponding text for time axis title
   */
  public static String getTimeAxisTitle(String aggregationStr) {
    // Anything not matched, including null, "yearly" or an unknown value, is titled as a year.
    if ("daily".equals(aggregationStr)) {
      return getMsgString("S_DAY");
    } else if ("weekly".equals(aggregationStr)) {
      return getMsgString("S_WEEK");
    } else if ("monthly".equals(aggregationStr)) {
      return getMsgString("S_MONTH");
    } else if ("quarterly".equals(aggregationStr)) {
      return getMsgString("S_QUARTER");
    } else {
      return getMsgString("S_YEAR");
    }
  }
  

  /**
   * show the error message.
   * 
   * @param clientId
   *          String
   * @param severity
   *          FacesMessage.Severity
   * @param summary
   *          String
   * @param details
   *          String
   */
  public static void showMessageDialog(String clientId,
    FacesMessage.Severity severity, String summary, String details) {
    FacesMessage message = new FacesMessage(severity, summary, details);
    
    // Must run inside a JSF request; outside one the current FacesContext is null and this throws.
    FacesContext context = FacesContext.getCurrentInstance();
    context.addMessage(clientId, message);
  }
  
  
  /**
   * Splits on a regular expression, so a separator such as "." or "|" must be escaped; "1.5, 2"
   * split on "," gives [1.5, 2.0]. A null input throws, and any non-numeric piece throws
   * NumberFormatException.
   */
  public static Float[] parseFloats(String moduleParam, String separator) {

    // An empty input gives one empty piece, which then fails to parse.
    String[] temp = moduleParam.split(separator);
    Float[] mods = new Float[temp.length];

    for (int i = 0; i < temp.length; i++) {
      mods[i] = Float.parseFloat(temp[i].trim());
    }

    return mods;
  }
  
  /**
   * Returns null when there is no start date, and an open-ended "start - onwards" text when only
   * the end date is missing.
   */
  public static String getDateRange(Date startDate, Date endDate) {
    String value = null;

    // Dates follow the view root's locale, while the "onwards" text follows the execution
    // context's locale, so the two may differ.
    DateFormat df =
      DateFormat.getDateInstance(DateFormat.MEDIUM, FacesContext.getCurrentInstance().
        getViewRoot().getLocale());

    if (startDate != null) {
      value = df.format(startDate.dateValue()) + " - ";
      if (endDate != null) {
        value = value + df.format(endDate.dateValue());
      } else {
        value = value + getMsgString("EP_ONWARDS");
      }
    }

    return value;
  }

  /**
   * Gives month and year, e.g. a date in March 2024 formats as "Mar 2024" under an English locale;
   * a null date gives an empty string.
   */
  public static String getMonth(Date startDate) {
    if (startDate == null) return "";
      
    DateFormat df =
        new SimpleDateFormat("MMM yyyy",  FacesContext.getCurrentInstance().
            getViewRoot().getLocale());

    return df.format(startDate.dateValue());
  }
}
