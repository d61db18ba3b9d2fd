package oracle.sysman.platform.events.service.model;

import java.util.HashMap;

/**
 * Incident summary extended with event counts, grouping, problem and runbook details.
 */
public interface IncidentDetails extends IncidentSummary {

    /**
     * Previous Severity
     * @return
     */
    String getPreviousSeverity();

    /**
     * Get Total Events count
     * @return
     */
    Integer getTotalEventsCount();

    /**
     * Get Symptom Events count
     * @return
     */
    Integer getSymptomEventsCount();

    /**
     * Get Cause Events count
     * @return
     */
    Integer getCauseEventsCount();

    /**
     * Get Grouping ID
     * @return
     */
    String getGroupingId();

    /**
     * Get Grouping Attributes
     * @return
     */
    HashMap<String, String> getGroupingAttributes();

    /**
     * Get Problem display id
     * @return
     */
    Integer getProblemDisplayId();

    /**
     * Get Problem ID
     * @return
     */
    String getProblemId();

    /**
     * Get Incident Execution Context ID
     * @return
     */
    String getExecutionContextId();

    /**
     * Get ID of the first Event associated with this Incident
     * @return
     */
    String getFirstEventSequenceId();

    /**
     * Get the name of the Runbook associated with this Incident
     * @return
     */
    String getRunbookName();


}
