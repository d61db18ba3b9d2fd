package oracle.sysman.platform.events.service.model;

/**
 * Common parent of issue kinds, telling an alarm apart from an incident.
 */
public interface IssueSummary {

    /**
     * Returns either alarm or incident based.
     * @return
     */
    String getIssueType();

}
