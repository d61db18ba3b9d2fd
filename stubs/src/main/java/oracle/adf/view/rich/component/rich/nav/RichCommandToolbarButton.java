// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.adf.view.rich.component.rich.nav;

public class RichCommandToolbarButton extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    private boolean disabled;
    public RichCommandToolbarButton() {}
    public boolean isDisabled() { return disabled; }
    public void setDepressedIcon(java.lang.String a0) {}
    public void setDisabled(boolean disabled) { this.disabled = disabled; }
    public void setHoverIcon(java.lang.String a0) {}
    public void setIcon(java.lang.String a0) {}
    public void setVisible(boolean a0) {}
    public java.lang.String getFamily() { return null; }
}
