// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.apm.ruei.bulkapi.types;

public class EmGuidFusProducts {
    public EmGuidFusProducts() {}
    public java.lang.String getEmGuid() { return null; }
    public java.util.List<oracle.sysman.apm.ruei.bulkapi.types.Fusproduct> getFusproducts() { return new java.util.ArrayList<>(); }
}
