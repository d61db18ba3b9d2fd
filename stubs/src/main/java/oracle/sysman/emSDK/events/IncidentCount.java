// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its counts are those of the targets asked, added up (the one target's counts when one was asked).
package oracle.sysman.emSDK.events;

public class IncidentCount extends oracle.sysman.emSDK.events.IncidentCountList {
    public IncidentCount() {}
    public int getCriticalCount() { int n = 0; for (oracle.sysman.emSDK.tgt.Target t : rows.keySet()) n += getCriticalCount(t); return n; }
    public int getFatalCount() { int n = 0; for (oracle.sysman.emSDK.tgt.Target t : rows.keySet()) n += getFatalCount(t); return n; }
    public int getWarningCount() { int n = 0; for (oracle.sysman.emSDK.tgt.Target t : rows.keySet()) n += getWarningCount(t); return n; }
}
