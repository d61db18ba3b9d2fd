// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.pdu.metrics;

public class PduModuleConfig {
    public PduModuleConfig() {}
    public java.lang.String getComponentId() { return null; }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.NumberOfPhases getNumberOfPhases() { return new oracle.sysman.emInternalSDK.si.target.pdu.metrics.NumberOfPhases(); }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.OutOfBalanceAmpLevelThresh getOutOfBalanceAmpLevelThresh() { return new oracle.sysman.emInternalSDK.si.target.pdu.metrics.OutOfBalanceAmpLevelThresh(); }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target getTarget() { return new oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target(); }
}
