// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.comm;

public class RemoteOperationResult {
    public RemoteOperationResult() {}
    public RemoteOperationResult(java.lang.String a0, int a1) {}
    public int getExitVal() { return 0; }
    public java.lang.String getOutput() { return null; }
}
