// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model.targettype;

public class SiebelTargetType {
    public SiebelTargetType() {}
    public java.util.HashMap getAttributes() { return new java.util.HashMap<>(); }
    public java.util.List<oracle.sysman.pa.siebel.model.targettype.SiebelTargetType> getChild() { return new java.util.ArrayList<>(); }
    public void setAttributes(java.util.HashMap srvrAttrib) {}
    public void setChild(java.util.ArrayList a0) {}
    public void setParent(oracle.sysman.pa.siebel.model.targettype.SiebelTargetType compGpTarget) {}
    public void setType(java.lang.String a0) {}
}
