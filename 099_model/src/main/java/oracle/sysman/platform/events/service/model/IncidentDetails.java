/*
 * Read-only detail view of an incident. It adds to the summary view the previous severity, event
 * counts, grouping data, problem link and execution context ids.
 */
package oracle.sysman.platform.events.service.model;

import java.util.HashMap;

public interface IncidentDetails extends IncidentSummary
{
  String getPreviousSeverity();
  Integer getTotalEventsCount();
  Integer getSymptomEventsCount();
  Integer getCauseEventsCount();
  String getGroupingId();
  HashMap<String, String> getGroupingAttributes();
  Integer getProblemDisplayId();
  String getProblemId();
  String getExecutionContextId();
  String getFirstEventSequenceId();
}
