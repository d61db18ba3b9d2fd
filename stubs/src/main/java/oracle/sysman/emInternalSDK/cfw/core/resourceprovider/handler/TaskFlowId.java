// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.handler;

public class TaskFlowId {
    public TaskFlowId() {}
    public boolean isEmpty() { return false; }
}
