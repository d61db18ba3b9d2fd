// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.events;

public class IncidentCount extends oracle.sysman.emSDK.events.IncidentCountList {
    public IncidentCount() {}
    public int getCriticalCount() { return 0; }
    public int getFatalCount() { return 0; }
    public int getWarningCount() { return 0; }
}
