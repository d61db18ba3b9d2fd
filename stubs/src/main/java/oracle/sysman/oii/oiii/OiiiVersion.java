// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiii;

public class OiiiVersion {
    public OiiiVersion() {}
    public OiiiVersion(java.lang.String currentWlsVersion) {}
    public java.lang.String getVerString() { return null; }
    public boolean laterThan(oracle.sysman.oii.oiii.OiiiVersion minVersion) { return false; }
}
