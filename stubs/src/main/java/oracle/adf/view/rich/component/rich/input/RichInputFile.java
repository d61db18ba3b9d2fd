// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.adf.view.rich.component.rich.input;

public class RichInputFile extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    private java.lang.Object value;
    public RichInputFile() {}
    public java.lang.Object getValue() { return value; }
    public void resetValue() {}
    public void setValid(boolean a0) {}
    public void setValue(java.lang.Object value) { this.value = value; }
    public java.lang.String getFamily() { return null; }
}
