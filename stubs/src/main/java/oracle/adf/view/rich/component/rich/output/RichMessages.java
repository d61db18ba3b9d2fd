// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich.output;

public class RichMessages extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    public RichMessages() {}
    public java.lang.String getFamily() { return null; }
    public void setInlineStyle(java.lang.String a0) {}
}
