// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class StorageServiceRecoveryWindow {
    private java.math.BigInteger value;
    public StorageServiceRecoveryWindow() {}
    public java.lang.Object getValue() { return value; }
    public void setValue(java.math.BigInteger value) { this.value = value; }
}
