// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class OiixCFOps {
    public OiixCFOps() {}
    public static java.lang.Object getAggregate(oracle.sysman.emCfg.client.CfwSession a0, java.lang.Object a1) { return null; }
    public static void getReferredAggregates(oracle.sysman.emCfg.common.IAggregate aggr) {}
    public static void letCFSaveConfigInfo(oracle.sysman.emCfg.client.CfwSession a0) {}
    public static void passParameter(oracle.sysman.emCfg.common.IParameter param, java.lang.String a1, int a2) {}
}
