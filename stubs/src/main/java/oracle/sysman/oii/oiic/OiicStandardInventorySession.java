// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiic;

public class OiicStandardInventorySession {
    public OiicStandardInventorySession() {}
    public OiicStandardInventorySession(java.lang.String a0, java.lang.String a1) {}
    public void endSession() {}
    public oracle.sysman.oii.oiii.OiiiInstallAreaControl getInstallAreaControl() { return new oracle.sysman.oii.oiii.OiiiInstallAreaControl(); }
    public void initSession(int a0) throws java.io.IOException {}
    public void initSession(int a0, boolean a1) {}
}
