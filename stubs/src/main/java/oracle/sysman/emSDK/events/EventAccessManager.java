// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getIncidentCounts hands on to the tree (each target's GUID by its name and type through 082's EmmosTargetUtils.getTargetGuid, their incident counts through 020's HGridRowUtil.getIncidentCounts, both on the connection given); the rest does no real work.
package oracle.sysman.emSDK.events;

public class EventAccessManager {
    public EventAccessManager() {}
    /** One target or a list of them; the tree's call counts with its own fixed scope 0 (members included), the one every caller passes. */
    public static oracle.sysman.emSDK.events.IncidentCount getIncidentCounts(java.lang.Object targets, int scope, java.sql.Connection conn) throws java.sql.SQLException {
        oracle.sysman.emSDK.events.IncidentCount counts = new oracle.sysman.emSDK.events.IncidentCount();
        java.util.Map<java.lang.String, oracle.sysman.emfa.model.util.HGridRowInfo> byGuid = new java.util.LinkedHashMap<>();
        for (java.lang.Object o : targets instanceof java.util.Collection ? (java.util.Collection<?>) targets : java.util.Collections.singleton(targets)) {
            oracle.sysman.emSDK.tgt.Target t = (oracle.sysman.emSDK.tgt.Target) o;
            java.lang.String guid = oracle.sysman.mos.patchauto.util.EmmosTargetUtils.getTargetGuid(conn, t.getName(), t.getType());
            counts.rows.put(t, byGuid.computeIfAbsent(guid, g -> { oracle.sysman.emfa.model.util.HGridRowInfo r = new oracle.sysman.emfa.model.util.HGridRowInfo(); r.setGuid(g); return r; }));
        }
        byGuid.remove(null);
        if (!byGuid.isEmpty()) oracle.sysman.emfa.model.util.HGridRowUtil.getIncidentCounts(conn, new java.util.ArrayList<>(byGuid.keySet()), new java.util.ArrayList<>(byGuid.values()));
        return counts;
    }
    public static java.util.List<oracle.sysman.emSDK.events.IncidentSummary> getIncidents(oracle.sysman.emSDK.tgt.Target a0, boolean includeMembers, java.sql.Connection a2) { return new java.util.ArrayList<>(); }
    public static int getProblemCounts(java.lang.String a0, java.lang.String a1, int a2, java.sql.Connection a3) { return 0; }
}
