// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.schematic.uimodel;

public class CheckboxInfo {
    public CheckboxInfo() {}
    public void changeState(java.lang.String currentView, java.lang.String a1) {}
    public oracle.sysman.emInternalSDK.core.schematic.uimodel.MasterView getMasterView() { return new oracle.sysman.emInternalSDK.core.schematic.uimodel.MasterView(); }
    public boolean isChecked() { return false; }
    public void setInitialState(java.lang.String currentView) {}
    public void setIsChecked(java.lang.Object a0) {}
}
