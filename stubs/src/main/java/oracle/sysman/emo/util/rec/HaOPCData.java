// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emo.util.rec;

public class HaOPCData {
    private java.lang.String m_opcHost;
    private java.lang.String m_overrideRestEndPoint;
    public HaOPCData() {}
    public java.lang.Object getIdentityDomain() { return null; }
    public java.lang.String getOpcHost() { return m_opcHost; }
    public java.lang.String getOverrideRestEndPoint() { return m_overrideRestEndPoint; }
    public java.lang.Object getPassword() { return null; }
    public java.lang.Object getServiceName() { return null; }
    public oracle.sysman.emo.util.rec.Username getUsername() { return new oracle.sysman.emo.util.rec.Username(); }
    public void setOpcHost(java.lang.String opcHost) { this.m_opcHost = opcHost; }
    public void setOverrideRestEndPoint(java.lang.String a0) { this.m_overrideRestEndPoint = a0; }
}
