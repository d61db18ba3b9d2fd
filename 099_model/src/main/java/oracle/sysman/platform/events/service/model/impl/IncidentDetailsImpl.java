/*
 * Detail view of an incident, built once from a repository incident. The parent constructor fills
 * the summary fields, and the extra fields are read here and then only returned by the getters,
 * since there are no setters. The previous severity becomes a label in the given locale, while
 * every other field is taken from the incident unchanged.
 */
package oracle.sysman.platform.events.service.model.impl;

import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.platform.events.repository.model.Incident;
import oracle.sysman.platform.events.service.model.IncidentDetails;

public class IncidentDetailsImpl extends IncidentSummaryImpl implements IncidentDetails
{
  private String previousSeverity;
  private Integer totalEventsCount;
  private Integer symptomEventsCount;
  private Integer causeEventsCount;
  private String groupingId;
  private HashMap<String, String> groupingAttributes;
  private Integer problemDisplayId;
  private String problemId;
  private String executionContextId;
  private String firstEventSequenceId;

  /**
   * No defaults are applied, so a null from the incident stays null here.
   */
  public IncidentDetailsImpl(Incident incident, Locale locale) {
    super(incident, locale);

    // Without a previous severity code the field stays null instead of the label lookup being
    // called on a null value.
    if (incident.getPreviousSeverityCode() != null) {
      this.previousSeverity = incident.getPreviousSeverityCode().getLocalizedLabel(locale);
    }

    this.totalEventsCount = incident.getTotalEventsCount();
    this.symptomEventsCount = incident.getSymptomEventsCount();
    this.causeEventsCount = incident.getCauseEventsCount();

    this.groupingId = incident.getGroupingId();
    // Stores the map the incident returns; this constructor makes no copy of it.
    this.groupingAttributes = incident.getGroupingAttributes();

    this.problemDisplayId = incident.getProblemDisplayId();
    this.problemId = incident.getProblemId();

    this.executionContextId = incident.getExecutionContextId();
    this.firstEventSequenceId = incident.getFirstEventSequenceId();
  }

  @Override
  public String getPreviousSeverity() {
    return previousSeverity;
  }

  @Override
  public Integer getTotalEventsCount() {
    return totalEventsCount;
  }

  @Override
  public Integer getSymptomEventsCount() {
    return symptomEventsCount;
  }

  @Override
  public Integer getCauseEventsCount() {
    return causeEventsCount;
  }

  @Override
  public HashMap<String, String> getGroupingAttributes() {
    return groupingAttributes;
  }

  @Override
  public Integer getProblemDisplayId() {
    return problemDisplayId;
  }

  @Override
  public String getProblemId() {
    return problemId;
  }

  @Override
  public String getExecutionContextId() {
    return executionContextId;
  }

  @Override
  public String getFirstEventSequenceId() {
    return firstEventSequenceId;
  }

  @Override
  public String getGroupingId() {
    return groupingId;
  }
}
