// Stand-in for a class of the project's own package gcagent.cxl (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class AsynchronousOperationHandle extends oracle.sysman.emSDK.agent.client.TMAsynchronousTaskHandle {
    public AsynchronousOperationHandle() {}
    public AsynchronousOperationHandle(java.lang.String a0) {}
}
