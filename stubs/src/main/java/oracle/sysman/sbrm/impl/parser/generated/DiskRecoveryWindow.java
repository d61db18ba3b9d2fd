// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class DiskRecoveryWindow {
    private java.math.BigInteger m_value;
    public DiskRecoveryWindow() {}
    public java.lang.Object getValue() { return m_value; }
    public void setIntervalUnit(java.lang.String value) {}
    public void setValue(java.math.BigInteger value) { this.m_value = value; }
}
