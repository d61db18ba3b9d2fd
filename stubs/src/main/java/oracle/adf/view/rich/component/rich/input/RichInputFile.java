// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich.input;

public class RichInputFile extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    public RichInputFile() {}
    public java.lang.Object getValue() { return null; }
    public void resetValue() {}
    public void setValid(boolean a0) {}
    public void setValue(java.lang.Object a0) {}
    public java.lang.String getFamily() { return null; }
}
