// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.oms.http;

public class TMClientConnectionCommon {
    public TMClientConnectionCommon() {}
    public void disconnect() {}
    public java.lang.String getAgentId() { return null; }
    public int getReadTimeout() { return 0; }
    public void setReadTimeout(java.lang.Object m_readTimeout) {}
    public void sever() {}
}
