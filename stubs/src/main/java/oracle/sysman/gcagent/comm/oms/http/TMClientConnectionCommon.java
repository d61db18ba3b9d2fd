// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.comm.oms.http;

public class TMClientConnectionCommon {
    private java.lang.Object readTimeout;
    public TMClientConnectionCommon() {}
    public void disconnect() {}
    public java.lang.String getAgentId() { return null; }
    public int getReadTimeout() { return readTimeout == null ? 0 : ((java.lang.Number) readTimeout).intValue(); }
    public void setReadTimeout(java.lang.Object m_readTimeout) { this.readTimeout = m_readTimeout; }
    public void sever() {}
}
