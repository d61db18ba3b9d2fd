// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class ComponentPowerSupplyConfig {
    private java.lang.Object componentId;
    private java.lang.Number outputPowerInWatts;
    public ComponentPowerSupplyConfig() {}
    public java.lang.Object getComponentId() { return componentId; }
    public java.lang.Number getOutputPowerInWatts() { return outputPowerInWatts; }
    public void setComponentId(java.lang.Object componentId) { this.componentId = componentId; }
    public void setOutputPowerInWatts(java.lang.Number outputPowerInWatts) { this.outputPowerInWatts = outputPowerInWatts; }
}
