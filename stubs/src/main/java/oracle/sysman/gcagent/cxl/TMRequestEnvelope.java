// Stand-in for a class of the project's own package gcagent.cxl (part 049) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.cxl;

public class TMRequestEnvelope extends oracle.sysman.gcagent.comm.TMEnvelope {
    private java.lang.String executionName;
    public TMRequestEnvelope() {}
    public void add(oracle.sysman.gcagent.comm.TMMessage request) {}
    public void addAttempt() {}
    public java.lang.Object getExecutionName() { return executionName; }
    public java.lang.Object getProtocolVersion() { return null; }
    public long getTimeout() { return 0; }
    public boolean isNoTimeoutSpecified() { return false; }
    public boolean isRetry() { return false; }
    public void setAbortable(boolean m_abortable) {}
    public void setExecutionId(java.lang.Object currentExecutionId) {}
    public void setExecutionName(java.lang.String executionName) { this.executionName = executionName; }
    public void setId(java.lang.Object a0) {}
}
