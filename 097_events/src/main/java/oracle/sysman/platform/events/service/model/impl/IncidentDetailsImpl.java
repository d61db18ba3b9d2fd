package oracle.sysman.platform.events.service.model.impl;

import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.platform.events.repository.model.Incident;
import oracle.sysman.platform.events.service.model.IncidentDetails;

/**
 * Incident summary plus detail fields copied from the incident when the object is built.
 */
public class IncidentDetailsImpl extends IncidentSummaryImpl implements IncidentDetails {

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
    private String runbookName;

    public IncidentDetailsImpl(Incident incident, Locale locale) {
        super(incident, locale);

        // Stays null when the incident has no previous severity.
        if(incident.getPreviousSeverityCode() != null) {
            this.previousSeverity = incident.getPreviousSeverityCode().getLocalizedLabel(locale);
        }

        this.totalEventsCount = incident.getTotalEventsCount();
        this.symptomEventsCount = incident.getSymptomEventsCount();
        this.causeEventsCount = incident.getCauseEventsCount();
        this.groupingId = incident.getGroupingId();
        // The map is stored as returned by the incident and exposed as is by
        // getGroupingAttributes.
        this.groupingAttributes = incident.getGroupingAttributes();

        this.problemDisplayId = incident.getProblemDisplayId();
        this.problemId = incident.getProblemId();
        this.executionContextId = incident.getExecutionContextId();
        this.firstEventSequenceId = incident.getFirstEventSequenceId();
        // The runbook name is the incident's internal runbook name, not a display label.
        this.runbookName = incident.getAssociatedRunBookInternalName();
    }

    /**
     * Previous Severity
     * @return
     */
    @Override
    public String getPreviousSeverity() {
        return this.previousSeverity;
    }

    /**
     * Get Total events count
     * @return
     */
    @Override
    public Integer getTotalEventsCount() {
        return this.totalEventsCount;
    }

    /**
     * Get Symptom events count
     * @return
     */
    @Override
    public Integer getSymptomEventsCount() {
        return this.symptomEventsCount;
    }

    /**
     * Get cause events count
     * @return
     */
    @Override
    public Integer getCauseEventsCount() {
        return this.causeEventsCount;
    }

    /**
     * Get Grouping Attributes
     * @return
     */
    public HashMap<String, String> getGroupingAttributes() {
        return this.groupingAttributes;
    }

    /**
     * Get Problem Display Id
     * @return
     */
    public Integer getProblemDisplayId() {
        return this.problemDisplayId;
    }

    /**
     * Get Problem ID
     * @return
     */
    public String getProblemId() {
        return this.problemId;
    }

    /**
     * Get Incident Execution Context ID
     * @return
     */
    public String getExecutionContextId() {
        return this.executionContextId;
    }

    /**
     * Get ID of the first Event associated with this Incident
     * @return
     */
    public String getFirstEventSequenceId() {
        return this.firstEventSequenceId;
    }


    /**
     * Get Grouping ID
     * @return
     */
    public String getGroupingId() {
        return this.groupingId;
    }

    /**
     * Get the name of the Runbook associated with this Incident
     * @return
     */
    public String getRunbookName() {
        return this.runbookName;
    }

}
