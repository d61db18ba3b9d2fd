// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps what it is given (association name, associated and source target names and types) and gives it back.
package oracle.sysman.emSDK.emd.dtd;

public class AssocTargetInstance {
    public AssocTargetInstance() {}
    private java.lang.String associationName, assocTgtName, assocTgtType, sourceTgtName, sourceTgtType;
    /** (association name, associated target name, associated target type). */
    public AssocTargetInstance(java.lang.String a0, java.lang.String a1, java.lang.String a2) { this.associationName = a0; this.assocTgtName = a1; this.assocTgtType = a2; }
    /** (association name, associated target name, associated target type, source target name, source target type). */
    public AssocTargetInstance(java.lang.String a0, java.lang.String rackName, java.lang.String a2, java.lang.String a3, java.lang.String a4) { this(a0, rackName, a2); this.sourceTgtName = a3; this.sourceTgtType = a4; }
    public java.lang.String getAssocTgtName() { return assocTgtName; }
    public java.lang.String getAssocTgtType() { return assocTgtType; }
    public java.lang.String getAssociationName() { return associationName; }
    public java.lang.String getSourceTgtName() { return sourceTgtName; }
    public java.lang.String getSourceTgtType() { return sourceTgtType; }
}
