// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps what it is given (association name, associated and source target names and types) and gives it back.
package oracle.sysman.emSDK.emd.dtd;

public class AssocTargetInstance {
    public AssocTargetInstance() {}
    private java.lang.String associationName, assocTgtName, assocTgtType, sourceTgtName, sourceTgtType;
    /** (association name, associated target name, associated target type). */
    public AssocTargetInstance(java.lang.String associationName, java.lang.String assocTgtName, java.lang.String assocTgtType) { this.associationName = associationName; this.assocTgtName = assocTgtName; this.assocTgtType = assocTgtType; }
    /** (association name, associated target name, associated target type, source target name, source target type). */
    public AssocTargetInstance(java.lang.String associationName, java.lang.String rackName, java.lang.String assocTgtType, java.lang.String sourceTgtName, java.lang.String sourceTgtType) { this(associationName, rackName, assocTgtType); this.sourceTgtName = sourceTgtName; this.sourceTgtType = sourceTgtType; }
    public java.lang.String getAssocTgtName() { return assocTgtName; }
    public java.lang.String getAssocTgtType() { return assocTgtType; }
    public java.lang.String getAssociationName() { return associationName; }
    public java.lang.String getSourceTgtName() { return sourceTgtName; }
    public java.lang.String getSourceTgtType() { return sourceTgtType; }
}
