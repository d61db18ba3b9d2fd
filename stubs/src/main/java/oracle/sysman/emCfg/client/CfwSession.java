// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCfg.client;

public class CfwSession {
    public CfwSession() {}
    public oracle.sysman.emCfg.common.IActionState getActionState(oracle.sysman.emCfg.common.IActionStateReference actionStateReference) { return new oracle.sysman.emCfg.common.IActionState(); }
    public oracle.sysman.emCfg.common.IAggregate getAggregate(oracle.sysman.emCfg.common.IAggregateReference a0) { return new oracle.sysman.emCfg.common.IAggregate(); }
    public oracle.sysman.emCfg.common.IAggregateReference getAggregateReference(oracle.sysman.emCfg.common.CfwIdentifier a0) { return new oracle.sysman.emCfg.common.IAggregateReference(); }
    public oracle.sysman.emCfg.common.IAggregateReference[] getAggregateReferences(java.lang.String a0) { return new oracle.sysman.emCfg.common.IAggregateReference[0]; }
    public oracle.sysman.emCfg.common.IMicroStepState getMicroStepState(oracle.sysman.emCfg.common.IMicroStepStateReference currentMicroStepStateReference) { return new oracle.sysman.emCfg.common.IMicroStepState(); }
    public void registerStreams(java.io.PrintStream printStream, java.io.PrintStream err) {}
    public void save() {}
}
