// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.adf.view.rich.component.rich.input;

public class RichInputDate extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    private boolean disabled;
    private java.lang.String value;
    public RichInputDate() {}
    public java.lang.Object getConverter() { return null; }
    public java.lang.Object getValue() { return value; }
    public boolean isDisabled() { return disabled; }
    public void resetValue() {}
    public void setDisabled(boolean disabled) { this.disabled = disabled; }
    public void setValue(java.lang.String value) { this.value = value; }
    public java.lang.String getFamily() { return null; }
}
