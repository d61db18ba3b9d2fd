// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.dispatch;

public class DispatchCoordinatorCallbacks {
    public DispatchCoordinatorCallbacks() {}
    public void disconnect() {}
    public oracle.sysman.gcagent.dispatch.Attachment getAttachment(java.lang.Object a0) { return new oracle.sysman.gcagent.dispatch.Attachment(); }
}
