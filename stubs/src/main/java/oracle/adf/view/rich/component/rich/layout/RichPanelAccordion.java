// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich.layout;

public class RichPanelAccordion extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    public RichPanelAccordion() {}
    public java.lang.String getFamily() { return null; }
}
