// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.dtd;

public class TypeHeader {
    public TypeHeader() {}
    public void addColType(oracle.sysman.emSDK.emd.rt.MetricColType a0) {}
    public java.util.List getColTypes() { return new java.util.ArrayList<>(); }
}
