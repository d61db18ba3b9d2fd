// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the counts EventAccessManager.getIncidentCounts found for each target asked (0 for another).
package oracle.sysman.emSDK.events;

public class IncidentCountList {
    public IncidentCountList() {}
    final java.util.Map<oracle.sysman.emSDK.tgt.Target, oracle.sysman.emfa.model.util.HGridRowInfo> rows = new java.util.LinkedHashMap<>();
    public int getCriticalCount(oracle.sysman.emSDK.tgt.Target target) { return rows.containsKey(target) ? rows.get(target).getCriticalIncidents() : 0; }
    public int getFatalCount(oracle.sysman.emSDK.tgt.Target target) { return rows.containsKey(target) ? rows.get(target).getFatalIncidents() : 0; }
    public int getWarningCount(oracle.sysman.emSDK.tgt.Target target) { return rows.containsKey(target) ? rows.get(target).getWarningIncidents() : 0; }
}
