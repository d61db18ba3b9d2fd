// Stand-in for a class of the project's own package gcagent.dispatch (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.dispatch;

public class ProcessAbortableRequestAction<T> {
    public ProcessAbortableRequestAction() {}
    protected boolean _call() throws java.io.IOException { return false; }
    public void addStepProxy(oracle.sysman.gcagent.jobs.JobTaskProxy jobTaskProxy) {}
    public java.lang.String auditMessage() { return null; }
    public void checkAborted() throws oracle.sysman.emSDK.agent.client.TMExchangeException {}
    public int getDefaultPeerReadTimeout(oracle.sysman.gcagent.cxl.streams.TMForwardingRequest tmf) { return 0; }
    public oracle.sysman.gcagent.dispatch.DispatchCoordinator.Callback getDispatchCoordinatorCallbacks() { return new oracle.sysman.gcagent.dispatch.DispatchCoordinator.Callback(); }
    public static oracle.sysman.gcagent.util.jobs.InternalCommand getInternalCommand(oracle.sysman.gcagent.cxl.LaunchCommandRequest req, oracle.sysman.emSDK.agent.jobs.InternalCommandType internalCmdType) { return new oracle.sysman.gcagent.util.jobs.InternalCommand(); }
    public oracle.sysman.gcagent.tmmain.diag.AgentMduLog.MDU_TOKEN getMduToken() { return new oracle.sysman.gcagent.tmmain.diag.AgentMduLog.MDU_TOKEN(); }
    public T getRequest() { return null; }
    public void injectUnchecked() {}
    public static boolean isNmocatCommand(java.lang.Object a0) { return false; }
    public void processMduConsequence(oracle.sysman.emSDK.agent.client.TMExchangeException failure) {}
    protected oracle.sysman.gcagent.cxl.TMResponse satisfyRequest() throws oracle.sysman.emSDK.agent.client.TMExchangeException { return new oracle.sysman.gcagent.cxl.TMResponse(); }
}
