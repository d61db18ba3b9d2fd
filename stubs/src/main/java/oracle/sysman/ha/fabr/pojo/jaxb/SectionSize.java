// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class SectionSize {
    public SectionSize() {}
    public java.lang.String getDataStorageUnit() { return null; }
    public java.lang.Object getValue() { return null; }
    public void setDataStorageUnit(java.lang.String unit) {}
    public void setValue(java.math.BigInteger a0) {}
}
