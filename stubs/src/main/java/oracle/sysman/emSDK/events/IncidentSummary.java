// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.events;

public interface IncidentSummary {
    default java.lang.String getCategory(java.util.Locale locale) { return null; }
    default java.util.Date getCreationDate() { return null; }
    default java.lang.String getEscalationLevel(java.util.Locale locale) { return null; }
    default java.lang.String getIncidentGuid() { return null; }
    default int getIncidentId() { return 0; }
    default java.util.Date getLastUpdatedDate() { return null; }
    default java.lang.String getMessage(java.util.Locale locale) { return null; }
    default java.lang.String getOwner() { return null; }
    default java.lang.String getPriority(java.util.Locale locale) { return null; }
    default java.lang.String getResolutionState(java.util.Locale locale) { return null; }
    default java.lang.String getSeverityIconPath() { return null; }
    default java.lang.String getSeverityLabel(java.util.Locale locale) { return null; }
    default java.lang.String getTargetCompGuid() { return null; }
    default java.lang.String getTargetCompName() { return null; }
    default java.lang.String getTargetCompType() { return null; }
    default java.lang.String getTargetName() { return null; }
    default java.lang.String getTargetType() { return null; }
    default boolean isAcknowledged() { return false; }
    default boolean isEscalated() { return false; }
}
