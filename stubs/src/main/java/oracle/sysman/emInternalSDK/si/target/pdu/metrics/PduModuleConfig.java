// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null; no target set: a blank one), and does no other work.
package oracle.sysman.emInternalSDK.si.target.pdu.metrics;

public class PduModuleConfig {
    private java.lang.String componentId;
    private java.lang.Integer numberOfPhases;
    private java.lang.Double outOfBalanceAmpLevelThresh;
    private oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target target = new oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target();
    public PduModuleConfig() {}
    public java.lang.String getComponentId() { return componentId; }
    public java.lang.Integer getNumberOfPhases() { return numberOfPhases; }
    public java.lang.Double getOutOfBalanceAmpLevelThresh() { return outOfBalanceAmpLevelThresh; }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target getTarget() { return target; }
    public void setComponentId(java.lang.String componentId) { this.componentId = componentId; }
    public void setNumberOfPhases(java.lang.Integer numberOfPhases) { this.numberOfPhases = numberOfPhases; }
    public void setOutOfBalanceAmpLevelThresh(java.lang.Double outOfBalanceAmpLevelThresh) { this.outOfBalanceAmpLevelThresh = outOfBalanceAmpLevelThresh; }
    public void setTarget(oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target target) { this.target = target; }
}
