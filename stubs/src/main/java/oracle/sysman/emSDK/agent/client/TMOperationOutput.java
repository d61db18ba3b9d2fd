// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMOperationOutput {
    public TMOperationOutput() {}
    public java.lang.String getError() { return null; }
    public int getExitCode() { return 0; }
    public java.lang.String getOutput() { return null; }
    public oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID getStatusId() { return null; }
    public java.io.InputStream getStream() { return null; }
    public void setConverted(boolean a0) {}
    public void setStreamed(boolean a0) {}
    public void setSynchronous(java.lang.Object a0) {}
}
