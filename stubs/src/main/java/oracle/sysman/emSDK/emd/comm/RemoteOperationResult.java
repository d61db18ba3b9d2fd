// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.emd.comm;

public class RemoteOperationResult {
    private java.lang.String output;
    public RemoteOperationResult() {}
    public RemoteOperationResult(java.lang.String output, int a1) { this.output = output; }
    public int getExitVal() { return 0; }
    public java.lang.String getOutput() { return output; }
}
