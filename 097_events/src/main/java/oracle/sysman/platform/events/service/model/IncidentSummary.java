package oracle.sysman.platform.events.service.model;

import java.util.List;

import oracle.sysman.platform.events.model.PriorityCode;
import oracle.sysman.platform.events.model.SeverityCode;
import oracle.sysman.platform.events.model.SuppressionType;
import oracle.sysman.platform.events.model.TargetInfo;
import oracle.sysman.platform.events.model.TicketInfo;

/**
 * Interface for Incident Summary
 *
 *
 */
public interface IncidentSummary extends IssueSummary {

    /**
     * Incident Severity Code (5, 4, 3, 2, 1 etc)
     * @return
     */
    SeverityCode getSeverityCode();

    /**
     * Incident ID
     * @return
     */
    String getId();

    /**
     * Incident Message (summary)
     * @return
     */
    String getSummary();

    /**
     * Incident Untranslated Message 
     * (*** CAUTION: Use this only if you really want the untranslated summary, This message might 
     * not make sense to end users and also may not be suitable for Customer facing contexts ****)
     * @return
     */
    String getUntranslatedMessage();
    
    /**
     * Incident Target(s) List
     * @return
     */
    List<TargetInfo> getTargetInfoList();

    /**
     * Incident LifeCycle Status
     * @return
     */
    String getLifeCycleStatus();

    /**
     * Incident Contact
     * @return
     */
    String getContact();

    /**
     * Incident Cost Center
     * @return
     */
    String getCostCenter();

    /**
     * Incident Priority Code (Not Set, Urgent etc)
     * @return
     */
    PriorityCode getPriorityCode();

    /**
     * Incident Status (new etc)
     * @return
     */
    String getStatus();

    /**
     * Incident Age
     * @return
     */
    Long getAge();

    /**
     * Incident create time string
     * @return
     */
    String getTimeCreated();

    /**
     * Incident update time string
     * @return
     */
    String getTimeUpdated();

    /**
     * Incident Owner
     * @return
     */
    String getOwner();

    /**
     * Get IsOpen flag
     * @return
     */
    Boolean getIsOpen();

    /**
     * Get IsAcknowledged flag
     * @return
     */
    Boolean getIsAcknowledged();

    /**
     * Get isEscalated flag
     * @return
     */
    Boolean getIsEscalated();

    /**
     * Get isManuallyClosed flag
     * @return
     */
    Boolean getIsManuallyClosed();

    /**
     * Get isDiagnosticIncident flag
     * @return
     */
    Boolean getIsDiagnosticIncident();

    /**
     * List of categories associated with the Incident
     * @return
     */
    List<String> getCategoryList();

    /**
     * BridgeWay Informstion including ticket ID, ticket URL etc
     * @return
     */
    TicketInfo getTicketInfo();

    /**
     * Incident Escalation Level
     * @return
     */
    Integer getEscalatedLevel();

    /**
     * Incident Display ID
     * @return
     */
    int getDisplayId();

    /**
     * Source Object ID of the Target on which Incident is created (An Ogeny Entity ID)
     * @return
     */
    String getSourceObjId();

    /**
     * Source Object Type of the Target on which Incident is created (Target, Job  or Metric or Compliance  Etc )
     * @return
     */
    String getSourceObjType();

    /**
     * Source Object Name of the Target on which Incident is created (An Ogeny Entity Name)
     * @return
     */
    String getSourceObjName();

    /**
     * Source Object subType of the Target on which Incident is created (Memory Utilization, CPU Utilization etc)
     * @return
     */
    String getSourceObjSubType();

    /**
     * Source Object subType Diplay Label of the Target on which Incident is created (Memory Utilization, CPU Utilization etc)
     * @return
     */
    String getSourceObjSubTypeDisplayLabel();

    /**
     * Source Object Type Diplay Label of the Target on which Incident is created (Memory Utilization, CPU Utilization etc)
     * @return
     */
    String getSourceObjTypeDisplayLabel();

    /**
     * Flag telling whether the issue was a suppressed issue
     * @return
     */
    Boolean getIsSuppressed();

    /**
     * Datetime until which the issue will be suppressed, beyond which granularity will switch to EVENT level
     * @return
     */
    String getSuppressUntil();

    /**
     * The level - across targets and sources - that the issue suppression was created on
     * @return
     */
    SuppressionType getSuppressionType();

    /**
     * The rule that the issue got suppressed under
     * @return
     */
    String getCreatedByRuleId();
}
