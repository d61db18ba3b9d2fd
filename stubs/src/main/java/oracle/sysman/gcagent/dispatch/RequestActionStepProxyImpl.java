// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.dispatch;

public class RequestActionStepProxyImpl {
    public RequestActionStepProxyImpl() {}
    protected boolean doCancel(oracle.sysman.gcagent.dispatch.CancellationContext<?> context) throws java.lang.Exception { return false; }
    public oracle.sysman.gcagent.dispatch.OngoingRequestEntry getOngoingRequestEntry() { return new oracle.sysman.gcagent.dispatch.OngoingRequestEntry(); }
    public java.io.OutputStream getOutputStream(oracle.sysman.gcagent.jobs.AsynchronousJobTaskAttachment m_responseAttachment) { return null; }
    public static void handoff(oracle.sysman.gcagent.dispatch.OngoingRequestEntry m_entry) {}
    public void onComplete() {}
    public void onException(java.lang.Exception x) {}
    public oracle.sysman.gcagent.common.streams.PacketWriter<oracle.sysman.gcagent.jobs.JobTaskExitPacket> prepareExitPacketWriter(oracle.sysman.gcagent.jobs.AsynchronousJobTaskAttachment m_responseAttachment) { return null; }
}
