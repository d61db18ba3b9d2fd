// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class LaunchCommandRequest extends oracle.sysman.gcagent.cxl.PerformStreamedOperationRequestBase {
    public LaunchCommandRequest() {}
    public java.lang.Object getArguments() { return null; }
    public java.lang.String getCommand() { return null; }
    public void setArguments(java.lang.Object a0) {}
    public void setCommand(java.lang.Object a0) {}
}
