// Stand-in for a class of the project's own package gcagent.dispatch.cxl (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.dispatch.cxl;

public class ForwardToPeerAction {
    public ForwardToPeerAction() {}
    public static void adjustPeerTimeouts(oracle.sysman.gcagent.cxl.PrepareResumableCopyFileFromPeerRequest request, oracle.sysman.gcagent.dispatch.cxl.PrepareResumableCopyFileFromPeerAction a1) {}
    public static void flushRequest(oracle.sysman.gcagent.cxl.PrepareResumableCopyFileFromPeerRequest request, oracle.sysman.gcagent.dispatch.DispatchCoordinator.Callback a1) throws oracle.sysman.emSDK.agent.comm.TMCommException {}
    public static oracle.sysman.gcagent.cxl.TMResponse forwardRequest(oracle.sysman.gcagent.cxl.PrepareResumableCopyFileFromPeerRequest request, oracle.sysman.gcagent.dispatch.DispatchCoordinator.Callback a1) throws oracle.sysman.emSDK.agent.comm.TMCommException { return new oracle.sysman.gcagent.cxl.TMResponse(); }
}
