// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.pool;

public class AbstractPoolHandler {
    public AbstractPoolHandler() {}
    protected java.util.List<oracle.sysman.emSDK.emd.dtd.TargetProperty> createProperties(oracle.sysman.emInternalSDK.cloud.xaas.Context context, oracle.sysman.emSDK.core.target.ManageableEntity container, oracle.sysman.emInternalSDK.cloud.xaas.pool.PoolOperation operation) throws java.lang.Exception { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cloud.xaas.pool.Pool getContainer(oracle.sysman.emInternalSDK.cloud.xaas.Context context, java.lang.String containerId) throws java.lang.Exception { return new oracle.sysman.emInternalSDK.cloud.xaas.pool.Pool(); }
    public java.lang.String getServiceFamily() { return null; }
}
