// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.pool;

public class AbstractPool extends oracle.sysman.emInternalSDK.cloud.xaas.pool.Pool {
    public AbstractPool() {}
    public AbstractPool(oracle.sysman.ssa.xaas.pool.VirtualResourcePoolHandler a0, java.lang.Object context, java.lang.String containerId) {}
}
