// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class PerformStreamedOperationRequestBase extends oracle.sysman.gcagent.cxl.PerformStreamedOperationRequest {
    public PerformStreamedOperationRequestBase() {}
    public int getNotificationId() { return 0; }
    public int getTimeout() { return 0; }
    public int getOutputLimit() { return 0; }
    public boolean isCharacterOutput() { return false; }
    public boolean isDeferringSpawn() { return false; }
    public boolean isSynchronous() { return false; }
}
