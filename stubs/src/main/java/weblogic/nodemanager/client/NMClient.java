// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package weblogic.nodemanager.client;

public class NMClient {
    public NMClient() {}
    public static weblogic.nodemanager.client.NMClient getInstance(java.lang.String m_type) { return new weblogic.nodemanager.client.NMClient(); }
    public void done() throws java.io.IOException {}
    public java.lang.String getVersion() { return null; }
    public void setDomainName(java.lang.String m_DomainName) {}
    public void setHost(java.lang.String m_listenAddress) {}
    public void setNMPass(java.lang.String m_password) {}
    public void setNMUser(java.lang.String m_user) {}
    public void setPort(int m_listenPort) {}
    public void setVerbose(boolean a0) {}
}
