/*
 * Mutable holder for a suppress-incident request: the suppression mode, an end time kept as a raw
 * string with no parsing or validation here, and a free-text comment.
 */
package oracle.sysman.platform.events.rest.model;

public class SuppressIncident {

  private IssueSuppressionType suppressUntil;
  private String timeToEndSuppression;
  private String comment;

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

  public String getComment() {
    return this.comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }
  
}
