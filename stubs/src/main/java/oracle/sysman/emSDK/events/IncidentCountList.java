// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.events;

public class IncidentCountList {
    public IncidentCountList() {}
    public int getCriticalCount(oracle.sysman.emSDK.tgt.Target target) { return 0; }
    public int getFatalCount(oracle.sysman.emSDK.tgt.Target target) { return 0; }
    public int getWarningCount(oracle.sysman.emSDK.tgt.Target target) { return 0; }
}
