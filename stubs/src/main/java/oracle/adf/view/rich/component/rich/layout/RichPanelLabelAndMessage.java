// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich.layout;

public class RichPanelLabelAndMessage extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    public RichPanelLabelAndMessage() {}
    public void setShowRequired(boolean a0) {}
    public java.lang.String getFamily() { return null; }
}
