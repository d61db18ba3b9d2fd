/*
 * Holds one appliance's scalability choices: its name, an enabled flag, a configuration string and
 * an auto scale-up flag. Each field has a plain getter and setter.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

public class ApplianceScalabilityConfig {
    public ApplianceScalabilityConfig() {
        super();
    }

    private String appName;
    private boolean sclabilityEnabled;
    private String scalabilityConfig;
    private boolean enableAutoScaleUp;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setSclabilityEnabled(boolean sclabilityEnabled) {
        this.sclabilityEnabled = sclabilityEnabled;
    }

    public boolean isSclabilityEnabled() {
        return sclabilityEnabled;
    }

    /**
     * Gives the same flag as isSclabilityEnabled, as the text "true" or "false".
     */
    public String getSclabilityEnabled() {
        return this.sclabilityEnabled?"true":"false";
    }

    public void setScalabilityConfig(String scalabilityConfig) {
        this.scalabilityConfig = scalabilityConfig;
    }

    public String getScalabilityConfig() {
        return scalabilityConfig;
    }

    public void setEnableAutoScaleUp(boolean enableAutoScaleUp) {
        this.enableAutoScaleUp = enableAutoScaleUp;
    }

    public boolean isEnableAutoScaleUp() {
        return enableAutoScaleUp;
    }

}
