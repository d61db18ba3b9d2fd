// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich.input;

public class RichSelectOneChoice extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    public RichSelectOneChoice() {}
    public java.lang.Object getValue() { return null; }
    public boolean isVisible() { return false; }
    public void resetValue() {}
    public void setDisabled(boolean a0) {}
    public void setSubmittedValue(java.lang.Object a0) {}
    public void setValue(java.lang.Object a0) {}
    public java.lang.String getFamily() { return null; }
}
