package oracle.sysman.sdkImpl.core.regions.model.event.summaryregion;

import java.util.Date;

import javax.annotation.PostConstruct;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.JboException;
import oracle.sysman.core.common.events.model.util.EventMessageUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.am.EventRegionSvcImpl;

/**
 * Class with properties representing data input from EM view to call backing bean methods.
 * This bean is part of the EM Model and provides business logic methods to manipulate the data
 * and retrieve the summary counts from the event service.
 */
public class SummaryOverviewModelBean {
  public final static String DATE_COND_LAST = "LAST";
  public final static String DATE_COND_RANGE = "RANGE";

  public final static String LAST_X_HOURS = "HOURS";
  public final static String LAST_X_DAYS = "DAYS";
  public final static String LAST_X_MONTHS = "MONTHS";

  private final Logger log = Logger.getLogger(this.getClass().getName());

  private final String DATA_CONTROL = "EventRegionSvcDataControl";

  private final String EVT_ERR_LOAD_SUMMARY = "EVT_ERR_LOAD_SUMMARY";
  private final String ERR_LOAD_SUMMARY = "Failed to calculate the summary counts";
  private final String MSG_BUNDLE = "oracle.sysman.sdkImpl.core.regions.view.SdkCoreRegionPublicUiMsg";
  private final String LOG_ERR_LOAD_SUMMARY = "Failed to retrieve the summary counts: counts='%s', targetName='%s', targetType='%s', targetTypeFilter='%s', timePeriod='%s'";

  // Target name
  private String targetName;
  // Target type
  private String targetType;
  // Target type filter for Group targets
  private String targetTypeFilter;

  // time period for retrieving summary counts, will be between 1 and 744hrs (31 days)
  private Integer timePeriod = new Integer(24);
  
  // flag to determine whether to include ADR incidents in the summary counts
  private Boolean showADRIncidents = false;
  
  private String displayAxis = "C";

  // List of selected categories (Availability, Security, Performance) displayed
  // by the summary component. Will be a comma delimited string
  private String selectedCategories = "Availability,Security,Performance";

  // List of selected target types displayed by the summary component.
  // This is a comma delimited string
  private String selectedTargetTypes;

  // is a fresh data required - to avoid retrieving unnecessary data from backend
  private boolean performRefresh = false;
  
  
  private String timePeriodType;
  private String timePeriodUnits;
  private String timePeriodValue;
  private String timePeriodStart;
  private String timePeriodEnd;

  public static final String defaultCategories = "Availability,Security,Performance";

  /**
   * Initialization method, called by PostConstruct.  Properties are set from the view Facet.
   * Default values are set for any properties NOT set from the Facet
   */
  @PostConstruct
  public void initializeData() {
    // Facet values may have set these fields to null, so defaults are put back after construction:
    // 24 hours, axis "C" and all three categories.
    if (timePeriod == null) {
      timePeriod = new Integer(24);
    }
    setTimePeriod(timePeriod);

    if (displayAxis == null || displayAxis.isEmpty()) {
      displayAxis = "C";
    }

    if (selectedCategories == null) {
      selectedCategories = defaultCategories;
    }
    
    // Asks for fresh data once the facet properties are in place, so the first render loads the
    // counts.
    setPerformRefresh(true);
  }

  public SummaryOverviewModelBean() {
    super();
  }

  /**
   * Returns this same bean, not a copy, so the view can bind to it as one object.
   */
  public SummaryOverviewModelBean getInstance() {
    return this;
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public String getTargetType() {
    return targetType;
  }

  public void setShowADRIncidents(Boolean showADRIncidents) {
    // A null from the view becomes false, so isShowADRIncidents never returns null once this
    // setter has run.
    if (showADRIncidents == null)
      showADRIncidents = Boolean.FALSE;

    this.showADRIncidents = showADRIncidents;
  }

  public Boolean isShowADRIncidents() {
    return this.showADRIncidents;
  }

  /**
   * Null counts as false, giving 0 or 1 for callers that need a number.
   */
  public int getShowADRIncidentsInt() {
    return (this.showADRIncidents != null && this.showADRIncidents) ? 1 : 0;
  }

  public void setPerformRefresh(boolean performRefresh) {
    this.performRefresh = performRefresh;
  }

  public boolean isPerformRefresh() {
    return this.performRefresh;
  }


  public void setTargetTypeFilter(String targetTypeFilter) {
    this.targetTypeFilter = targetTypeFilter;
  }

  public String getTargetTypeFilter() {
    return targetTypeFilter;
  }

  /**
   * Clamps the hours to 1..743 and fills the "last X" fields that match, so timePeriod and
   * timePeriodValue/Units stay consistent. Null, zero or negative becomes 24 hours shown as 1
   * DAYS; 744 or more becomes 744 shown as 1 MONTHS; for example 48 stays 48, shown as 48 HOURS.
   */
  public void setTimePeriod(Integer givenTimePeriod) {
    this.timePeriod = givenTimePeriod;
    int timeInHrs = 0;

    // intValue() on a non-null Integer throws no NumberFormatException, so only the null check
    // decides the 0 here.
    try {
      timeInHrs =
        givenTimePeriod == null ? 0 : this.timePeriod.intValue();
    } catch (NumberFormatException nfe) {
      timeInHrs = 0;
    }

    // Set the timePeriod as 24, if an invalid value is given for timePeriod
    if (timeInHrs < 1) {
      this.timePeriod = new Integer(24);
      this.setTimeLastXFormat(1, LAST_X_DAYS);
    } 
    // Set the timePeriod 744, if its value is more than or equal to 31 * 24.
    else if (timeInHrs >= 744) {
      this.timePeriod = new Integer(744);
      this.setTimeLastXFormat(1, LAST_X_MONTHS);
    } else {
      this.timePeriod = new Integer(timeInHrs); // already compatible with number of hours
      this.setTimeLastXFormat(timeInHrs, LAST_X_HOURS);
    }
    
  }

  public Integer getTimePeriod() {
    return this.timePeriod;
  }


  public void setDisplayAxis(String displayAxis) {
    this.displayAxis = displayAxis;
  }

  public String getDisplayAxis() {
    return displayAxis;
  }

  public void setSelectedCategories(String selectedCategories) {
    this.selectedCategories = selectedCategories;
  }

  public String getSelectedCategories() {
    return selectedCategories;
  }

  /**
   * Set the selected target types to be included in the filter.  
   * The string will be a comma delimited list of target type names.
   * @param selectedTargetTypes
   */
  public void setSelectedTargetTypes(String selectedTargetTypes) {
    this.selectedTargetTypes = selectedTargetTypes;
  }

  public String getSelectedTargetTypes() {
    return this.selectedTargetTypes;
  }

  public String getTimePeriodType() {
    return timePeriodType;
  }

  public String getTimePeriodUnits() {
    return timePeriodUnits;
  }

  public String getTimePeriodValue() {
    return timePeriodValue;
  }

  public String getTimePeriodStart() {
    return timePeriodStart;
  }

  public String getTimePeriodEnd() {
    return timePeriodEnd;
  }


  /**
   * Return an array of summary counts for the given parameters.
   * This method is a call-back used by the Event Summary Overview Region
   * to retrieve the summary data from the event region service
   * @return An array of counts for the given Target, Target types and time period
   */
  public Integer[] getSummaryCounts() {
    DCBindingContainer bc =
      (DCBindingContainer)BindingContext.getCurrent().getCurrentBindingsEntry();
    Integer[] counts = new Integer[0];
    boolean show_error = false;
    
    // With no such data control in the current binding container, no service call is made and the
    // method fails the same way as a bad count array.
    Object odc = bc.findDataControl(DATA_CONTROL);

    if (odc != null) {
      DCDataControl dcDC = (DCDataControl)odc;
      EventRegionSvcImpl am = (EventRegionSvcImpl)dcDC.getApplicationModule();
      
      counts = am.getIncPrbSummaryCounts(this.targetName, this.targetType, this.targetTypeFilter, this.timePeriod);

      // Only an array of exactly 7 counts is returned to the region; null or any other length,
      // including the empty array, ends in the logged error and the thrown exception.
      if (counts != null && counts.length == 7) {
        return counts;
      }
      else {
        show_error = true;
      }
    }
    else {
      show_error = true;
    }

    // throw an error if the counts could not be retrieved
    if (show_error) {
      // The log line records the length of the bad array, or null when the service returned none,
      // together with the inputs that were sent, so a failure can be traced to its parameters.
      this.log.severe(String.format(LOG_ERR_LOAD_SUMMARY,
                                     (counts != null) ? counts.length : null, this.targetName, this.targetType, this.targetTypeFilter, this.timePeriod));

      // The user message is looked up in the bundle by key for the caller's locale, with the
      // English text passed as the fallback.
      throw new JboException(EventMessageUtil.getLocalizedLabel(EMExecutionContext.getExecutionContext().getLocale(), EVT_ERR_LOAD_SUMMARY, MSG_BUNDLE, ERR_LOAD_SUMMARY));
    }

    // Never reached with a result in practice, since every path either returns the 7 counts above
    // or throws.
    return counts;
  }

  /**
   * Set the timePeriod Type with last for the given quantity
   * @param value
   * @param units
   */
  private void setTimeLastXFormat(int value, String units) {
    // Start and end are cleared so a "last X" period never carries leftover range values.
    this.timePeriodType = DATE_COND_LAST;
    this.timePeriodValue = "" +  value;
    this.timePeriodUnits = units;
    this.timePeriodStart = "";
    this.timePeriodEnd = "";    
  }

  /**
   * Set the timePeriod Type to range and the given values
   * @param startDate
   * @param endDate
   */
  private void setTimeRangeFormat(Date startDate, Date endDate) {
    // Value and units are cleared so a range period never carries leftover "last X" values; start
    // and end hold the epoch milliseconds of the dates, and both dates must be non-null.
    this.timePeriodType = DATE_COND_RANGE;
    this.timePeriodValue = "";
    this.timePeriodUnits = "";
    this.timePeriodStart = "" + startDate.getTime();
    this.timePeriodEnd = "" + endDate.getTime();    
  }

}
