package oracle.sysman.platform.events.service;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.events.model.IssueType;
import oracle.sysman.platform.events.model.PriorityCode;
import oracle.sysman.platform.events.model.SeverityCode;
import oracle.sysman.platform.events.model.Status;
import oracle.sysman.platform.events.rest.model.ResolutionState;

/**
 * Filter set for event and incident queries. Unset filters are null, 0 or an empty list. Getters
 * turn empty lists into null so that callers can treat null as "no filter".
 */
public class IssuesQueryCriteria {

  /** indicate the type of the issue */
  private IssueType               type;

  /**
   * Filter events/incidents whose time created is greater than or equal to
   * time specified.
   */
  private String                  timeCreatedGreaterThanEquals = null;

  /**
   * Filter events/incidents whose time created is lesser than time specified.
   */
  private String                  timeCreatedLesserThan        = null;

  /**
   * Filter events/incidents whose time updated is greater than or equal to time
   * specified.
   */
  private String                  timeUpdatedGreaterThanEquals = null;

  /**
   * Filter events/incidents whose time updated is lesser than time specified.
   */
  private String                  timeUpdatedLesserThan        = null;

  /**
   * Filter events/incidents created/updated in the last specified number of
   * hours.
   */
  private int                     timeCreatedInHours           = 0;
  /**
   * A value of 0 or less means "not set". See getTimeCreatedInHours and getTimeUpdatedInHours.
   */
  private int                     timeUpdatedInHours           = 0;

  /** Filter by <code>target name</code>. */
  private String                  targetNameEquals             = null;
  /** Filter by <code>target type</code>. */
  private List<String>            targetType                   = new ArrayList<String>();
  /** Filter by <code>lifeCycleStatus</code>. */
  private List<String>            lifeCycleStatus              = new ArrayList<String>();
  /** Filter by <code>severity</code>. */
  private List<SeverityCode>      severity                     = new ArrayList<SeverityCode>();
  /** Filter by <code>status</code>. */
  private List<Status>            status                       = new ArrayList<Status>();

  private List<ResolutionState>    resolutionState             = new ArrayList<ResolutionState>();

  /** Filter by <code>priority</code>. */
  private List<PriorityCode>      priority                     = new ArrayList<PriorityCode>();

  /** Filter by <code>category</code>. */
  private List<String>            category                     = new ArrayList<String>();
  /** Filter by <code>owner</code>. */
  private List<String>            owner                        = new ArrayList<String>();
  /** Filter by <code>id</code>. */
  private String                  Id                           = null;
  /** Filter by <code>summary contains</code>. */
  private String                  summaryContains              = null;
  /** Filter by <code>summary starts with</code>. */
  private String                  summaryBeginsWith            = null;
  /** Filter by <code>showEscalated</code>. */
  private Boolean                 showEscalated                = null;
  /** Filter by <code>showAcknowledged</code>. */
  private Boolean                 showAcknowledged             = null;
  /** Filter by <code>showSuppressed</code>. */
  private Boolean                 showSuppressed               = null;
  /** Filter by <code>showDiagnosticIncidents</code>. */
  private Boolean                 showDiagnosticIncidents      = null;
  /** Filter by <code>showCauses</code>. */
  private Boolean                 showCauses                   = null;
  /** Filter by <code>showSymptoms</code>. */
  private Boolean                 showSymptoms                 = null;
  /** Filter by <code>showAssignedToMe</code>. */
  private Boolean                 showAssignedToMe             = null;
  /** Filter by <code>showUnassigned</code>. */
  private Boolean                 showUnassigned               = null;
  /** Filter by <code>showCurrentTarget</code>. */
  private Boolean                 showCurrentTarget            = null;
  /** Filter by <code>showMembers</code>. */
  private Boolean                 showMembers                  = null;
  /*
   * Filter event/incident which is showing associated incident     **/
  private Boolean                  showEventWithIncident        = null;


  /** Filter event/incident which is showing event associated with blackout  **/
  private Boolean                  showEventInBlackout          = null;

  /** Filter by <code>eventType</code>. */
  private List<String>            eventType                 = new ArrayList<String>();

  /** Filter by <code>eventNameContains</code> */
  private String                  eventNameContains           = null;

  /** Filter by <code>eventNameBeginsWith</code> */
  private String                  eventNameBeginsWith          = null;

  /** 
   * Flag to indicate whether to enable incident search optimization feature or not.   
   * The flag defaults to <code>false</code>.
   */
  private Boolean enableIncidentSearchOptimization = false;
  


  /**
   * type must have been set, or this throws NullPointerException. IncidentsQueryCriteria overrides
   * it.
   */
  public Integer getIssueType() {
    return type.getInternalValue();
  }

  public IssueType getType() {
    return type;
  }

  public void setType(IssueType type) {
    this.type = type;
  }

  public String getEventNameContains() {
    return eventNameContains;
  }

  public void setEventNameContains(String eventNameContains) {
    this.eventNameContains = eventNameContains;
  }
    
  public String getEventNameBeginsWith() {
    return eventNameBeginsWith;
  }

  public void setEventNameBeginsWith(String eventNameBeginsWith) {
    this.eventNameBeginsWith = eventNameBeginsWith;
  }

  public Boolean isShowEventWithIncident() {
    return showEventWithIncident;
  }

  public void setShowEventWithIncident(Boolean showEventWithIncident) {
    this.showEventWithIncident = showEventWithIncident;
  }
  
  public Boolean isShowEventInBlackout() {
    return showEventInBlackout;
  }

  public void setShowEventInBlackout(Boolean showEventInBlackout) {
    this.showEventInBlackout = showEventInBlackout;
  }

  public List<String> getEventType() {
    // A null list is passed through as null, and an empty list is also reported as null.
    if (this.eventType != null && this.eventType.isEmpty()) {
      return null; // filter not specified in request, return all eventTypes
    }
    return this.eventType;
  }

  public void setEventType(List<String> eventType) {
    this.eventType = eventType;
  }

  public String getTimeCreatedGreaterThanEquals() {
    return timeCreatedGreaterThanEquals;
  }

  public String getTimeCreatedLesserThan() {
    return timeCreatedLesserThan;
  }

  public String getTimeUpdatedGreaterThanEquals() {
    return timeUpdatedGreaterThanEquals;
  }

  public String getTimeUpdatedLesserThan() {
    return timeUpdatedLesserThan;
  }

  public void setTimeCreatedGreaterThanEquals(String value) {
    this.timeCreatedGreaterThanEquals = value;
  }

  public void setTimeCreatedLesserThan(String value) {
    this.timeCreatedLesserThan = value;
  }

  public void setTimeUpdatedGreaterThanEquals(String value) {
    this.timeUpdatedGreaterThanEquals = value;
  }

  public void setTimeUpdatedLesserThan(String value) {
    this.timeUpdatedLesserThan = value;
  }

  public String getTargetNameEquals() {
    return targetNameEquals;
  }

  public void setTargetNameEquals(String target) {
    this.targetNameEquals = target;
  }

  /**
   * Unlike the other list getters, this has no null check. It relies on setTargetType never
   * storing null.
   */
  public List<String> getTargetType() {
    if (this.targetType.isEmpty()) {
      // filter not specified in request, return all target types
      return null;
    }

    return this.targetType;
  }

  /**
   * Null or empty input is ignored, so the field keeps its current value and never becomes null.
   * That keeps getTargetType from throwing.
   */
  public void setTargetType(List<String> targetType) {
    if (targetType == null || targetType.isEmpty()) {
      // filter not specified, keep the current value
      return;
    }
    this.targetType = targetType;
  }

  public List<Status> getStatus() {
    if (this.status != null && this.status.isEmpty()) {
      // filter not specified in request
      return null;
    }
    return this.status;
  }

  /**
   * This setter stores null or empty as given, which is why getStatus checks for null.
   */
  public void setStatus(List<Status> status) {
    this.status = status;
  }
  public List<String> getLifeCycleStatus() {
    // Safe without a null check only because setLifeCycleStatus rejects null.
    if (this.lifeCycleStatus.isEmpty()) {
      // filter not specified in request
      return null;
    }
    return this.lifeCycleStatus;
  }

  /**
   * Null or empty input is ignored, which keeps lifeCycleStatus non-null.
   */
  public void setLifeCycleStatus(List<String> lifeCycleStatus) {
    if (lifeCycleStatus == null || lifeCycleStatus.isEmpty()) {
      // filter not specified, keep the current value
      return;
    }
    this.lifeCycleStatus = lifeCycleStatus;
  }

  public String getId() {
    return Id;
  }

  public void setId(String Id) {
    this.Id = Id;
  }

  public String getSummaryContains() {
    return summaryContains;
  }

  public void setSummaryContains(String summaryContains) {
    this.summaryContains = summaryContains;
  }

  public String getSummaryBeginsWith() {
    return summaryBeginsWith;
  }

  public void setSummaryBeginsWith(String summaryBeginsWith) {
    this.summaryBeginsWith = summaryBeginsWith;
  }

  public List<PriorityCode> getPriority() {
    if (priority != null && ( priority.isEmpty() )) {
      // filter not specified in request, return all incidents
      return null;
    }
    return priority;
  }

  /**
   * Stores null or an empty list as given. getPriority returns null for both.
   */
  public void setPriority(List<PriorityCode> priorityList) {
    this.priority = priorityList;
  }

  public List<String> getCategory() {
    // Relies on setCategory never storing null.
    if (this.category.isEmpty()) {
      // filter not specified in request, return all incidents
      return null;
    }
    return this.category;
  }

  /**
   * Null or empty input is ignored, which keeps category non-null.
   */
  public void setCategory(List<String> category) {
    if (category == null || category.isEmpty()) {
      // filter not specified, keep the current value
      return;
    }
    this.category = category;
  }

  public Boolean isShowEscalated() {
    return this.showEscalated;
  }

  public void setShowEscalated(Boolean showEscalated) {
    this.showEscalated = showEscalated;
  }

  public Boolean isShowAcknowledged() {
    return this.showAcknowledged;
  }

  /**
   * A null value leaves the current setting in place, so a flag that was set cannot be reset to
   * null through this setter. The same rule applies to the other setters that follow this pattern.
   */
  public void setShowAcknowledged(Boolean value) {
    if (value != null) {
      this.showAcknowledged = value;
    }
  }

  public Boolean isShowSuppressed() {
    return this.showSuppressed;
  }

  public void setShowSuppressed(Boolean value) {
    if (value != null) {
      this.showSuppressed = value;
    }
  }

  public Boolean isShowDiagnosticIncidents() {
    return this.showDiagnosticIncidents;
  }

  public void setShowDiagnosticIncidents(Boolean value) {
    if (value != null) {
      this.showDiagnosticIncidents = value;
    }
  }

  public Boolean isShowCauses() {
    return this.showCauses;
  }

  public void setShowCauses(Boolean value) {
    if (value != null) {
      this.showCauses = value;
    }
  }

  public Boolean isShowSymptoms() {
    return this.showSymptoms;
  }

  public void setShowSymptoms(Boolean value) {
    if (value != null) {
      this.showSymptoms = value;
    }
  }

  public Boolean isShowCurrentTarget() {
    return this.showCurrentTarget;
  }

  public void setShowCurrentTarget(Boolean value) {
    if (value != null) {
      this.showCurrentTarget = value;
    }
  }

  public Boolean isShowMembers() {
    return this.showMembers;
  }

  public void setShowMembers(Boolean value) {
    if (value != null) {
      this.showMembers = value;
    }
  }

  public List<String> getOwner()
  {
    if (owner != null && owner.isEmpty()) {
      return null;
    }
    return owner;

  }
  /**
   * Stores null as given. getOwner returns null for both null and an empty list.
   */
  public void setOwner(List<String> owner)
  {
    this.owner = owner;
 }

  public List<SeverityCode> getSeverity() {
    if (severity != null && severity.isEmpty()) {
      return null;
    }
    return severity;
  }

  public void setSeverity(List<SeverityCode> sevList)
  {
    this.severity = sevList;

  }
  
  /**
   * Matching is case-insensitive and unrecognized names are skipped silently. For example,
   * ["critical", "foo"] gives codes [16] and so one SeverityCode. Null or empty input keeps the
   * current list. Otherwise the list is replaced rather than appended to.
   */
  public void setSeverityFromName(List<String> sevList)
  {
    if (sevList == null || sevList.isEmpty()) {
      return;
    }
    // The list is reset only after the input is confirmed non-empty, so earlier filters survive an
    // empty request.
    severity = new ArrayList<SeverityCode>();
    List<Integer> sevCodeList = new ArrayList<Integer>();
    for (String name : sevList)
    {
      if ("FATAL".equalsIgnoreCase(name)) {
        sevCodeList.add(32);
      }
      else if ("CRITICAL".equalsIgnoreCase(name)) {
        sevCodeList.add(16);
      }
      else if ("WARNING".equalsIgnoreCase(name)) {
        sevCodeList.add(8);
      }
      else if ("MINOR_WARNING".equalsIgnoreCase(name)) {
        sevCodeList.add(4);
      }
      else if ("INFORMATIONAL".equalsIgnoreCase(name)) {
        sevCodeList.add(2);
      }
      else if ("CLEAR".equalsIgnoreCase(name)) {
        sevCodeList.add(0);
      }
    }
    // Duplicate names produce duplicate entries, because no de-duplication is done.
    for (Integer sevCode : sevCodeList)
    {
      severity.add(SeverityCode.getSeverityCode(sevCode));
    }
   
  }

  public Boolean isShowAssignedToMe() {
    return showAssignedToMe;
  }

  public void setShowAssignedToMe(Boolean showAssignedToMe) {
    this.showAssignedToMe = showAssignedToMe;
  }

  public Boolean isShowUnassigned() {
    return showUnassigned;
  }

  public void setShowUnassigned(Boolean showUnassigned) {
    this.showUnassigned = showUnassigned;
  }

  /**
   * Values of 0 or less report null, meaning the hour window is not applied. For example, 24 is
   * returned as is and -5 gives null.
   */
  public Integer getTimeCreatedInHours() {
    if (timeCreatedInHours <= 0) {
      return null;
    }

    return timeCreatedInHours;
  }

  public void setTimeCreatedInHours(int timeCreatedInHours) {
    this.timeCreatedInHours = timeCreatedInHours;
  }

  /**
   * Same rule as getTimeCreatedInHours: 0 or less reports null.
   */
  public Integer getTimeUpdatedInHours() {
    if (timeUpdatedInHours <= 0) {
      return null;
    }

    return timeUpdatedInHours;
  }

  public void setTimeUpdatedInHours(int timeUpdatedInHours) {
    this.timeUpdatedInHours = timeUpdatedInHours;
  }

  /**
   * Both a null list and an empty list report null.
   */
  public List<ResolutionState> getResolutionState()
  {
    if (resolutionState != null && resolutionState.isEmpty()) {
      return null;
    }
    return resolutionState;
  }

  public void setResolutionState(List<ResolutionState> resolutionState)
  {
    this.resolutionState = resolutionState;
  }

  /**
   * Get the status of incident search optimization i.e enabled
   * or disabled
   * @return <code>true</code> if incident search optimization is enabled
   *            <code>false</code> if incident search optimization 
   *            is disabled. This is also default.
   */
  public Boolean isIncidentSearchOptimizationEnabled() {
    // May return null if null was passed to the setter, despite the false default.
    return enableIncidentSearchOptimization;
  }
  
  public void setEnableIncidentSearchOptimization(Boolean enableIncidentSearchOptimization) {
    this.enableIncidentSearchOptimization = enableIncidentSearchOptimization;
  }
  
  /**
   * The JSON form is built from the getters, so empty lists show as null.
   */
  @Override
  public String toString()
  {
    return StringUtil.convertToJson(this);
  }
}
