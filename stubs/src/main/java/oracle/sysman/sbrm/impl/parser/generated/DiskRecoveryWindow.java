// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class DiskRecoveryWindow {
    public DiskRecoveryWindow() {}
    public java.lang.Object getValue() { return null; }
    public void setIntervalUnit(java.lang.String value) {}
    public void setValue(java.math.BigInteger a0) {}
}
