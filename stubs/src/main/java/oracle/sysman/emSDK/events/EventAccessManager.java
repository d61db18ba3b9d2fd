// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.events;

public class EventAccessManager {
    public EventAccessManager() {}
    public static oracle.sysman.emSDK.events.IncidentCount getIncidentCounts(java.lang.Object targets, int scope, java.sql.Connection a2) { return new oracle.sysman.emSDK.events.IncidentCount(); }
    public static java.util.List<oracle.sysman.emSDK.events.IncidentSummary> getIncidents(oracle.sysman.emSDK.tgt.Target a0, boolean includeMembers, java.sql.Connection a2) { return new java.util.ArrayList<>(); }
    public static int getProblemCounts(java.lang.String a0, java.lang.String a1, int a2, java.sql.Connection a3) { return 0; }
}
