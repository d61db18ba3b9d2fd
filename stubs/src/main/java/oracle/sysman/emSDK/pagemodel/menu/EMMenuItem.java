// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.pagemodel.menu;

public class EMMenuItem {
    private boolean visible;
    public EMMenuItem() {}
    public java.lang.String getId() { return null; }
    public boolean isVisible() { return visible; }
    public void setDisabled(java.lang.Object a0) {}
    public void setLicAbbrParam(java.util.Map<java.lang.String, java.lang.String> licPacks) {}
    public void setVisible(boolean toggleFlag) { this.visible = toggleFlag; }
}
