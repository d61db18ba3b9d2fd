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

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
