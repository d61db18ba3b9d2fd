// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.mos.patchauto.model.entities;

public class EMPlanWizardButton {
    public EMPlanWizardButton() {}
    public boolean isEnabled() { return false; }
    public boolean isVisible() { return false; }
    public void setEnabled(boolean isPreDeployButtonEnabled) {}
    public void setId(java.lang.String preDeploy_Id) {}
    public void setToolTip(java.lang.String a0) {}
    public void setVisible(boolean isPreDeployButtonVisible) {}
}
