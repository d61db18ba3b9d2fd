// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiii;

public class OiiiOracleHomeInfo {
    public OiiiOracleHomeInfo() {}
    public int getIndex() { return 0; }
    public java.lang.String getLocation() { return null; }
    public java.lang.String getName() { return null; }
}
