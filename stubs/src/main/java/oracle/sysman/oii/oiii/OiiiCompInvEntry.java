// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiii;

public class OiiiCompInvEntry {
    public OiiiCompInvEntry() {}
    public oracle.sysman.oii.oiii.OiiiCompInstallID getCompInstallID() { return new oracle.sysman.oii.oiii.OiiiCompInstallID(); }
    public java.lang.Object getFullDisplayName() { return null; }
}
