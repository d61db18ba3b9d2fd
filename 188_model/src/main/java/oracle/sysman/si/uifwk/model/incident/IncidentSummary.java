/*
 * Carries one incident's identity, severity, summary, target, workflow state, dates and linked
 * composite target as values set once in the constructor and read back through getters. No setters
 * exist, and it implements Serializable so it can be written with Java serialization.
 */
package oracle.sysman.si.uifwk.model.incident;

import java.io.Serializable;
import java.util.Date;

/**
 * A DTO class for passing Incident info from Model to Controller
 *
 */
public class IncidentSummary implements Serializable {
    /**
     * A fixed serialVersionUID stops the JVM from computing one from the class structure.
     */
    private static final long serialVersionUID = 1L;

    private int incidentId;
    private String incidentGuid;
    private String severity;
    private String summary;
    private String targetName;
    private String targetType;
    private String priority;
    private String resolutionState;
    private Date lastUpdatedDate;
    private Date creationDate;
    private String owner;
    /**
     * Plain booleans, so unlike the String fields these can never be null.
     */
    private boolean acknowledged;
    private boolean escalated;
    private String category;
    /**
     * These three describe the target composite linked to the incident; the constructor stores
     * whatever it is given, including null.
     */
    private String targetCompGuid;
    private String targetCompName;
    private String targetCompType;

    /**
     * All 17 values are positional and many are adjacent Strings, so swapped arguments still
     * compile; nothing is validated or defaulted, and nulls are stored as given.
     */
    public IncidentSummary(int incidentId, String incidentGuid, String severity, String summary, String targetName,
                    String targetType, String priority, String resolutionState, Date lastUpdatedDate, Date creationDate,
                    String owner, boolean acknowledged, boolean escalated, String category, String targetCompGuid,
                    String targetCompName, String targetCompType) {
        this.incidentId = incidentId;
        this.incidentGuid = incidentGuid;
        this.severity = severity;
        this.summary = summary;
        this.targetName = targetName;
        this.targetType = targetType;
        this.priority = priority;
        this.resolutionState = resolutionState;
        this.lastUpdatedDate = lastUpdatedDate;
        this.creationDate = creationDate;
        this.owner = owner;
        this.acknowledged = acknowledged;
        this.escalated = escalated;
        this.category = category;
        this.targetCompGuid = targetCompGuid;
        this.targetCompName = targetCompName;
        this.targetCompType = targetCompType;
    }

    /**
     * Severity is kept as a raw String, not an IncidentSeverity, and no conversion happens here.
     */
    public String getSeverity() {
        return severity;
    }

    public String getSummary() {
        return summary;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getPriority() {
        return priority;
    }

    public String getResolutionState() {
        return resolutionState;
    }

    public Date getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public String getOwner() {
        return owner;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isEscalated() {
        return escalated;
    }

    public String getCategory() {
        return category;
    }

    /**
     * The numeric id and the GUID are independent fields; nothing here ties one to the other.
     */
    public int getIncidentId() {
        return incidentId;
    }
    public String getIncidentGuid() {
        return incidentGuid;
    }

    public String getTargetCompGuid() {
        return targetCompGuid;
    }

    public String getTargetCompName() {
        return targetCompName;
    }

    public String getTargetCompType() {
        return targetCompType;
    }
}
