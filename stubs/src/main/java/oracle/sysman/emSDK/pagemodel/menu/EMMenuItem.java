// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.pagemodel.menu;

public class EMMenuItem {
    public EMMenuItem() {}
    public java.lang.String getId() { return null; }
    public boolean isVisible() { return false; }
    public void setDisabled(java.lang.Object a0) {}
    public void setLicAbbrParam(java.util.Map<java.lang.String, java.lang.String> licPacks) {}
    public void setVisible(boolean toggleFlag) {}
}
