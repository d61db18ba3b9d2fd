// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich.input;

public class RichInputNumberSpinbox extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    public RichInputNumberSpinbox() {}
    public java.lang.String getId() { return null; }
    public void resetValue() {}
    public void setMaximum(java.lang.Number a0) {}
    public void setValue(java.lang.Number a0) {}
    public java.lang.String getFamily() { return null; }
}
