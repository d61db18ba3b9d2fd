// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class CpuInfoConfig {
    private java.lang.Number clockSpeedInGHz;
    private java.lang.String componentId;
    private java.lang.Number enabledCores;
    private java.lang.Number numCores;
    public CpuInfoConfig() {}
    public java.lang.Number getClockSpeedInGHz() { return clockSpeedInGHz; }
    public java.lang.String getComponentId() { return componentId; }
    public java.lang.Number getEnabledCores() { return enabledCores; }
    public java.lang.Number getNumCores() { return numCores; }
    public void setClockSpeedInGHz(java.lang.Number clockSpeedInGHz) { this.clockSpeedInGHz = clockSpeedInGHz; }
    public void setComponentId(java.lang.String componentId) { this.componentId = componentId; }
    public void setEnabledCores(java.lang.Number enabledCores) { this.enabledCores = enabledCores; }
    public void setNumCores(java.lang.Number numCores) { this.numCores = numCores; }
}
