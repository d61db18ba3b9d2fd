// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.pdu.metrics;

public class PduModuleConfig {
    private java.lang.String componentId;
    private oracle.sysman.emInternalSDK.si.target.pdu.metrics.NumberOfPhases numberOfPhases = new oracle.sysman.emInternalSDK.si.target.pdu.metrics.NumberOfPhases();
    private oracle.sysman.emInternalSDK.si.target.pdu.metrics.OutOfBalanceAmpLevelThresh outOfBalanceAmpLevelThresh = new oracle.sysman.emInternalSDK.si.target.pdu.metrics.OutOfBalanceAmpLevelThresh();
    public PduModuleConfig() {}
    public java.lang.String getComponentId() { return componentId; }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.NumberOfPhases getNumberOfPhases() { return numberOfPhases; }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.OutOfBalanceAmpLevelThresh getOutOfBalanceAmpLevelThresh() { return outOfBalanceAmpLevelThresh; }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target getTarget() { return new oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target(); }
    public void setComponentId(java.lang.String componentId) { this.componentId = componentId; }
    public void setNumberOfPhases(oracle.sysman.emInternalSDK.si.target.pdu.metrics.NumberOfPhases numberOfPhases) { this.numberOfPhases = numberOfPhases; }
    public void setOutOfBalanceAmpLevelThresh(oracle.sysman.emInternalSDK.si.target.pdu.metrics.OutOfBalanceAmpLevelThresh outOfBalanceAmpLevelThresh) { this.outOfBalanceAmpLevelThresh = outOfBalanceAmpLevelThresh; }
}
