// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the source option last set and gives it back, under the names the provisioning wizards compare (srcSelSftLibSel, srcInstHomeSel, srcStageLocSel).
package oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean;

public class SrcSelOption {
    private java.lang.String selectedOption;
    public SrcSelOption() {}
    public java.lang.String getSelectedOption() { return selectedOption; }
    public void setInstalledHomeOption() { selectedOption = "srcInstHomeSel"; }
    public void setSoftwareLibOption() { selectedOption = "srcSelSftLibSel"; }
    public void setStageLocOption() { selectedOption = "srcStageLocSel"; }
}
