// Stand-in for a class of the project's own package pa.siebel.model.targettype (part 094) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.pa.siebel.model.targettype;

public class SiebelTargetType {
    private java.util.HashMap attributes = new java.util.HashMap<>();
    private java.util.ArrayList child = new java.util.ArrayList<>();
    public SiebelTargetType() {}
    public java.util.HashMap getAttributes() { return attributes; }
    public java.util.List<oracle.sysman.pa.siebel.model.targettype.SiebelTargetType> getChild() { return (java.util.List<oracle.sysman.pa.siebel.model.targettype.SiebelTargetType>) child; }
    public void setAttributes(java.util.HashMap srvrAttrib) { this.attributes = srvrAttrib; }
    public void setChild(java.util.ArrayList child) { this.child = child; }
    public void setParent(oracle.sysman.pa.siebel.model.targettype.SiebelTargetType compGpTarget) {}
    public void setType(java.lang.String a0) {}
}
