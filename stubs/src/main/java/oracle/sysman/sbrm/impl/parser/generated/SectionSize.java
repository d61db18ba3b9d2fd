// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class SectionSize {
    private java.lang.String dataStorageUnit;
    private java.math.BigInteger value;
    public SectionSize() {}
    public java.lang.String getDataStorageUnit() { return dataStorageUnit; }
    public java.lang.Object getValue() { return value; }
    public void setDataStorageUnit(java.lang.String unit) { this.dataStorageUnit = unit; }
    public void setValue(java.math.BigInteger value) { this.value = value; }
}
