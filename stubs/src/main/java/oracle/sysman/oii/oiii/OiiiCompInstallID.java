// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiii;

public class OiiiCompInstallID {
    public OiiiCompInstallID() {}
    public java.lang.String getName() { return null; }
    public oracle.sysman.oii.oiii.OiiiVersion getReplaceVersion() { return new oracle.sysman.oii.oiii.OiiiVersion(); }
    public oracle.sysman.oii.oiii.OiiiVersion getVersion() { return new oracle.sysman.oii.oiii.OiiiVersion(); }
}
