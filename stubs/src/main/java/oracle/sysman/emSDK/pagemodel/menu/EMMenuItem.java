// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the id it is made with (the host makes it for the item the user invoked) and the values set on it, is visible until hidden, and does no other work.
package oracle.sysman.emSDK.pagemodel.menu;

public class EMMenuItem {
    private java.lang.String id;
    private boolean visible = true;
    private java.lang.Object disabled;
    public EMMenuItem() {}
    public EMMenuItem(java.lang.String id) { this.id = id; }
    public java.lang.String getId() { return id; }
    public java.lang.Object getDisabled() { return disabled; }
    public boolean isVisible() { return visible; }
    public void setDisabled(java.lang.Object disabled) { this.disabled = disabled; }
    public void setLicAbbrParam(java.util.Map<java.lang.String, java.lang.String> licPacks) {}
    public void setVisible(boolean toggleFlag) { this.visible = toggleFlag; }
}
