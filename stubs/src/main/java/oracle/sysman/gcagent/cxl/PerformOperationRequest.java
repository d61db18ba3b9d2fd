// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class PerformOperationRequest extends oracle.sysman.gcagent.cxl.PerformSqlOperationRequest {
    public PerformOperationRequest() {}
    public java.lang.String getCommand() { return null; }
    public java.lang.Object getEnvironment() { return null; }
    public java.lang.String getInput() { return null; }
}
