// Stand-in for a class of the project's own package oip.oipc.oipcp (part 080) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcp;

public class ResultsSummary {
    public ResultsSummary() {}
    public java.lang.Object getChecksToRetry() { return null; }
    public int getFailedCount() { return 0; }
    public int getWarningsCount() { return 0; }
    public void resetForRetry() {}
}
