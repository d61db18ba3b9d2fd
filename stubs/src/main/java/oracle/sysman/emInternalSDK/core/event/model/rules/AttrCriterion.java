// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.event.model.rules;

public class AttrCriterion {
    private java.lang.String value;
    private java.util.ArrayList<java.lang.String> values;
    public AttrCriterion() {}
    public java.lang.String getValue() { return value; }
    public java.lang.Object getValues() { return values; }
    public void setAttrName(java.lang.String a0) {}
    public void setOperator(java.lang.Object a0) {}
    public void setValue(java.lang.String evtComponent) { this.value = evtComponent; }
    public void setValues(java.util.ArrayList<java.lang.String> statusSel) { this.values = statusSel; }
}
