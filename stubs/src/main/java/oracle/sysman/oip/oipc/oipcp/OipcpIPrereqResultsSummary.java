// Stand-in for a class of the project's own package oip.oipc.oipcp (part 045) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcp;

public class OipcpIPrereqResultsSummary {
    public OipcpIPrereqResultsSummary() {}
    public java.util.List getChecksToRetry() { return new java.util.ArrayList<>(); }
    public int getFailedCount() { return 0; }
    public void resetForRetry() {}
}
