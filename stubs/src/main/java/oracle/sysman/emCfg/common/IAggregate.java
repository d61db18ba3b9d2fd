// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCfg.common;

public class IAggregate {
    public IAggregate() {}
    public void addProgressListener(oracle.sysman.emCfg.client.CfwProgressMonitor eventMonitor) {}
    public oracle.sysman.emCfg.common.IAction getAction(oracle.sysman.emCfg.common.IActionReference a0) { return new oracle.sysman.emCfg.common.IAction(); }
    public oracle.sysman.emCfg.common.IActionReference[] getActionReferences() { return new oracle.sysman.emCfg.common.IActionReference[0]; }
    public oracle.sysman.emCfg.common.IAggregateReference[] getAllReferredAggregateReferences() { return new oracle.sysman.emCfg.common.IAggregateReference[0]; }
    public oracle.sysman.emCfg.common.IParameter getParameter(oracle.sysman.emCfg.common.IParameterReference a0) { return new oracle.sysman.emCfg.common.IParameter(); }
    public oracle.sysman.emCfg.common.IParameterReference[] getParameterReferences() { return new oracle.sysman.emCfg.common.IParameterReference[0]; }
    public oracle.sysman.emCfg.common.IPlugIn getPlugIn(oracle.sysman.emCfg.common.IPlugInReference a0) { return new oracle.sysman.emCfg.common.IPlugIn(); }
    public oracle.sysman.emCfg.common.IPlugInReference[] getPlugInReferences() { return new oracle.sysman.emCfg.common.IPlugInReference[0]; }
    public java.lang.String getSelfID() { return null; }
    public oracle.sysman.emCfg.common.IMicroStepStateReference[] listTools(boolean bRecommendedonly, boolean bSilentOnly, boolean bRetry, boolean bSkipDetached, oracle.sysman.emCfg.types.ActionType oActType) { return new oracle.sysman.emCfg.common.IMicroStepStateReference[0]; }
    public void performAction(boolean bBlocking, boolean bSilentOnly, boolean bRetry, boolean bSkipDetached, oracle.sysman.emCfg.types.ActionType oActType) {}
    public void performAction(boolean bBlocking, boolean bSilentOnly, boolean bRetry, boolean bSkipDetached, oracle.sysman.emCfg.common.IMicroStepStateReference[] toolsList, oracle.sysman.emCfg.types.ActionType oActType) {}
    public void removeProgressListener(oracle.sysman.emCfg.client.CfwProgressMonitor eventMonitor) {}
}
