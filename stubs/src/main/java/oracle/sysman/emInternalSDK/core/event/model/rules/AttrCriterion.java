// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.event.model.rules;

public class AttrCriterion {
    public AttrCriterion() {}
    public java.lang.String getValue() { return null; }
    public java.lang.Object getValues() { return null; }
    public void setAttrName(java.lang.String a0) {}
    public void setOperator(java.lang.Object a0) {}
    public void setValue(java.lang.String evtComponent) {}
    public void setValues(java.util.ArrayList<java.lang.String> statusSel) {}
}
