// Stand-in for a class of the project's own package gcagent.jobs (part 052) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.jobs;

public class JobTaskExitPacket extends oracle.sysman.gcagent.common.streams.Packet {
    private java.lang.Object errorMsg;
    public JobTaskExitPacket() {}
    public JobTaskExitPacket(int a0, java.lang.String errorMsg, int a2) throws java.io.IOException { this.errorMsg = errorMsg; }
    public java.lang.String getErrorMsg() { return (java.lang.String) errorMsg; }
    public int getErrorNLSID() { return 0; }
    public int getExitCode() { return 0; }
    public oracle.sysman.emSDK.agent.Message getMessage() { return new oracle.sysman.emSDK.agent.Message(); }
    public boolean isExitCodeAvailable() { return false; }
    public void setErrorMsg(java.lang.Object errorMsg) { this.errorMsg = errorMsg; }
}
