// Stand-in for a class of the project's own package gcagent.comm.oms.http (part 049) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and the agent id (the agent URL) its connection is made with, and gives them back, and does no other work.
package oracle.sysman.gcagent.comm.oms.http;

public class TMClientConnectionCommon {
    private java.lang.Object readTimeout;
    private final java.lang.String agentId;
    /** @param agentId the agent URL the connection is to, which names the agent (the socket may go to an alternate route) */
    public TMClientConnectionCommon(java.lang.String agentId) { this.agentId = agentId; }
    public void disconnect() {}
    public java.lang.String getAgentId() { return agentId; }
    public int getReadTimeout() { return readTimeout == null ? 0 : ((java.lang.Number) readTimeout).intValue(); }
    public void setReadTimeout(java.lang.Object m_readTimeout) { this.readTimeout = m_readTimeout; }
    public void sever() {}
}
