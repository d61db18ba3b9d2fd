// Stand-in for a class of the project's own package gcagent.dispatch (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.dispatch;

public class RequestActionStepProxyImpl {
    public RequestActionStepProxyImpl() {}
    protected boolean doCancel(oracle.sysman.gcagent.dispatch.CancellationContext<?> context) throws java.lang.Exception { return false; }
    public oracle.sysman.gcagent.dispatch.OngoingRequestEntry getOngoingRequestEntry() { return new oracle.sysman.gcagent.dispatch.OngoingRequestEntry(); }
    public static void handoff(oracle.sysman.gcagent.dispatch.OngoingRequestEntry m_entry) {}
    public void onComplete() {}
    public void onException(java.lang.Exception x) {}
}
