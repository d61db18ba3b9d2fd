/*
 * Describes an incident's suppression state by translating the suppression type on an
 * IncidentSummary into an IssueSuppressionType and copying the suppressed flag and end time.
 * Setters let callers override any field after construction.
 */
package oracle.sysman.platform.events.rest.model;

import oracle.sysman.platform.events.service.model.IncidentSummary;

public class SuppressionStatus {
  private Boolean isSuppressed;
  private IssueSuppressionType suppressUntil;
  private String timeToEndSuppression;
  
  public SuppressionStatus(IncidentSummary incidentSummary)
  {
    this.isSuppressed = incidentSummary.getIsSuppressed();
    IssueSuppressionType sType = null;
    // A null suppression type makes this switch throw NullPointerException; any type without a
    // case maps to NONE. For example, UNTIL_CLEARED becomes INCIDENT_CLOSES.
    switch(incidentSummary.getSuppressionType())
    {
      case UNTIL_MANUALLY_REMOVED:
        sType = IssueSuppressionType.MANUALLY_UNSUPPRESSED;
        break;
      case UNTIL_CLEARED:
        sType = IssueSuppressionType.INCIDENT_CLOSES;
        break;
      case UNTIL_SEVERITY_CHANGE:
        sType = IssueSuppressionType.INCIDENT_SEVERITY_CHANGES;
        break;
      case UNTIL_SPECIFIED_DATE:
        sType = IssueSuppressionType.AFTER_DATE;
        break;
      default:
        sType = IssueSuppressionType.NONE;
        break;
    }
    this.suppressUntil = sType;
    // Copied whatever the mapped type is; nothing here clears it for non-date modes.
    this.timeToEndSuppression = incidentSummary.getSuppressUntil();
  }
  
  public Boolean getIsSuppressed() {
    return isSuppressed;
  }
  public void setIsSuppressed(Boolean isSuppressed) {
    this.isSuppressed = isSuppressed;
  }
  public IssueSuppressionType getSuppressUntil() {
    return suppressUntil;
  }
  public void setSuppressUntil(IssueSuppressionType suppressUntil) {
    this.suppressUntil = suppressUntil;
  }
  public String getTimeToEndSuppression() {
    return timeToEndSuppression;
  }
  public void setTimeToEndSuppression(String timeToEndSuppression) {
    this.timeToEndSuppression = timeToEndSuppression;
  }
}
