// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiii;

public class OiiiInstallCompInvEntry {
    public OiiiInstallCompInvEntry() {}
    public oracle.sysman.oii.oiii.CompInstallID getCompInstallID() { return new oracle.sysman.oii.oiii.CompInstallID(); }
}
