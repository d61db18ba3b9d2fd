// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.dtd;

public class AssocTargetInstance {
    public AssocTargetInstance() {}
    public AssocTargetInstance(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public AssocTargetInstance(java.lang.String a0, java.lang.String rackName, java.lang.String a2, java.lang.String a3, java.lang.String a4) {}
    public java.lang.String getAssocTgtName() { return null; }
    public java.lang.String getAssocTgtType() { return null; }
    public java.lang.String getAssociationName() { return null; }
    public java.lang.String getSourceTgtName() { return null; }
    public java.lang.String getSourceTgtType() { return null; }
}
