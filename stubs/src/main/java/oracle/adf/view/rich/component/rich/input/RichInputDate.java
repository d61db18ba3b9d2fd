// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich.input;

public class RichInputDate extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    public RichInputDate() {}
    public java.lang.Object getConverter() { return null; }
    public java.lang.Object getValue() { return null; }
    public boolean isDisabled() { return false; }
    public void resetValue() {}
    public void setDisabled(boolean a0) {}
    public void setValue(java.lang.String a0) {}
    public java.lang.String getFamily() { return null; }
}
