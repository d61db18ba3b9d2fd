// Stand-in for a class of the project's own package gcagent.dispatch.cxl (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.dispatch.cxl;

public class GetFileAction {
    public GetFileAction() {}
    public static oracle.sysman.gcagent.cxl.PerformStreamedOperationResponse readFileLength(oracle.sysman.gcagent.dispatch.cxl.PerformStreamedOperationAction.RunningOperation m_runningOperation, java.lang.String a1) { return new oracle.sysman.gcagent.cxl.PerformStreamedOperationResponse(); }
}
