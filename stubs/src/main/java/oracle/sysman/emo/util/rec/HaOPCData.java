// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.rec;

public class HaOPCData {
    public HaOPCData() {}
    public java.lang.Object getIdentityDomain() { return null; }
    public oracle.sysman.emo.util.rec.OpcHost getOpcHost() { return new oracle.sysman.emo.util.rec.OpcHost(); }
    public java.lang.String getOverrideRestEndPoint() { return null; }
    public java.lang.Object getPassword() { return null; }
    public java.lang.Object getServiceName() { return null; }
    public oracle.sysman.emo.util.rec.Username getUsername() { return new oracle.sysman.emo.util.rec.Username(); }
    public void setOpcHost(java.lang.String opcHost) {}
    public void setOverrideRestEndPoint(oracle.sysman.emo.util.rec.OpcHost a0) {}
}
