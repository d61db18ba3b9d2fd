// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jobs;

public class JobResult {
    public JobResult() {}
    public int getExitValue() { return 0; }
    public oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID getMsgID() { return null; }
    public java.lang.String getStrStderr() { return null; }
    public java.lang.String getStrStdout() { return null; }
}
