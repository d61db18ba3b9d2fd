package oracle.sysman.mos.patchauto.model.entities;

public class EMPlanWizardButton {
    private boolean enabled;
    private boolean visible;
    private String id;
    private String toolTip;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setEnabled(boolean isPreDeployButtonEnabled) {
        this.enabled = isPreDeployButtonEnabled;
    }

    public void setId(String preDeploy_Id) {
        this.id = preDeploy_Id;
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    public void setVisible(boolean isPreDeployButtonVisible) {
        this.visible = isPreDeployButtonVisible;
    }
}
