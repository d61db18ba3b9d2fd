// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class FanUsage {
    private java.lang.String componentId;
    private java.lang.Number realPct;
    public FanUsage() {}
    public java.lang.String getComponentId() { return componentId; }
    public java.lang.Number getRealPct() { return realPct; }
    public void setComponentId(java.lang.String componentId) { this.componentId = componentId; }
    public void setRealPct(java.lang.Number realPct) { this.realPct = realPct; }
}
