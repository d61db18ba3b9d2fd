// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich.output;

public class RichMessage extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    public RichMessage() {}
    public java.lang.String getFamily() { return null; }
    public void setMessage(java.lang.Object returnMsg) {}
    public void setMessageType(java.lang.String a0) {}
    public void setRendered(boolean a0) {}
}
