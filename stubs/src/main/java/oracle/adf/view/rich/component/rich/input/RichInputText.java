// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.adf.view.rich.component.rich.input;

public class RichInputText extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    private java.lang.Object value;
    public RichInputText() {}
    public int getColumns() { return 0; }
    public java.lang.String getLabel() { return null; }
    public java.lang.Object getLocalValue() { return null; }
    public java.lang.Object getValue() { return value; }
    public boolean isLocalValueSet() { return false; }
    public void resetValue() {}
    public void setDisabled(boolean flag) {}
    public void setShowRequired(boolean a0) {}
    public void setSubmittedValue(java.lang.String tgtAgent) {}
    public void setValid(boolean a0) {}
    public void setValue(java.lang.Object value) { this.value = value; }
    public java.lang.String getFamily() { return null; }
}
