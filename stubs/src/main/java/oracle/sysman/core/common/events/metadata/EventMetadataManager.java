// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.events.metadata;

public class EventMetadataManager {
    public EventMetadataManager() {}
    public java.util.List<oracle.sysman.core.common.events.metadata.EventCategory> getCategories() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.core.common.events.metadata.ResolutionState> getIncidentResolutionStates() { return new java.util.ArrayList<>(); }
    public static oracle.sysman.core.common.events.metadata.EventMetadataManager getInstance() { return new oracle.sysman.core.common.events.metadata.EventMetadataManager(); }
    public java.util.List<oracle.sysman.core.common.events.metadata.ResolutionState> getProblemResolutionStates() { return new java.util.ArrayList<>(); }
    public oracle.sysman.core.common.events.metadata.ResolutionState getResolutionState(java.lang.String a0) { return new oracle.sysman.core.common.events.metadata.ResolutionState(); }
}
