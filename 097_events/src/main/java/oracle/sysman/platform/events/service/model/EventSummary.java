package oracle.sysman.platform.events.service.model;

/**
 *  Event Summary
 *
 *
 */

public interface EventSummary {

    /**
     * Event ID
     * @return
     */
    String getId();

    /**
     * Event Name
     * @return
     */
    String getName();

    /**
     * Event Message (NLS)
     * @return
     */
    String getMessage();

    /**
     * Event Type
     * @return
     */
    String getType();

    /**
     * Event Type Label
     * @return
     */
    String getTypeLabel();

    /**
     * Event Target Guid
     * @return
     */
    String getTargetGUID();


    /**
     * Event Target Name
     * @return
     */
    String getTargetName();


    /**
     * Event Target Type
     * @return
     */
    String getTargetType();

    /**
     * Event Target Type Diplay Name(Label)
     * @return
     */
    String getTargetTypeDisplayName();

    /**
     * Event Souce Object Type (Target, Job, Metric Key etc)
     * @return
     */
    String getSourceObjType();

    /**
     * Event Souce Object ID (unique id for the given source object type)
     * @return
     */
    String getSourceObjId();

    /**
     * Event Souce Object Name
     * @return
     */
    String getSourceObjName();

    /**
     * Event Souce Object SubType (Memory Utilizaion, Used CPU etc)
     * @return
     */
    String getSourceObjSubType();

    /**
     * Event Souce Object SubType Diplay Label
     * @return
     */
    String getSourceObjSubTypeDisplayLabel();

    /**
     * Event Souce Object Type Diplay Label (Job Status , Metric etc)
     * @return
     */
    String getSourceObjTypeDisplayLabel();

    /**
     * Event create time string
     * @return
     */
    String getTimeCreated();

    /**
     * Event update time string
     * @return
     */
    String getTimeUpdated();

    /**
     * Get isOpen flag
     * @return
     */
    Boolean isOpen();

    /**
     * Event Severity
     * @return
     */
    String getSeverity();

    /**
     * Get isManuallyClosed flag
     * @return
     */
    Boolean isManuallyClosed();

    /**
     * Get associated Incident ID
     * @return
     */
    String getAssociatedIncidentId();

}
