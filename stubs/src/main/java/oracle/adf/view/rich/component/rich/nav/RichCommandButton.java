// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.adf.view.rich.component.rich.nav;

public class RichCommandButton extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    private boolean disabled;
    public RichCommandButton() {}
    public boolean isDisabled() { return disabled; }
    public void queueEvent(javax.faces.event.ActionEvent actionEvt) {}
    public void setDisabled(boolean disabled) { this.disabled = disabled; }
    public java.lang.String getFamily() { return null; }
}
