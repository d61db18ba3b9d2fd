// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.dtd;

public class CompositeTarget {
    public CompositeTarget() {}
    public CompositeTarget(java.lang.String a0, java.lang.String a1, java.lang.Object a2) {}
    public java.lang.Object getAssociation() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getType() { return null; }
}
