// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean;

public class SrcSelOption {
    public SrcSelOption() {}
    public java.lang.String getSelectedOption() { return null; }
    public void setInstalledHomeOption() {}
    public void setSoftwareLibOption() {}
    public void setStageLocOption() {}
}
