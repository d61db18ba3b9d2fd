// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class CpuExtendedConfig {
    private oracle.sysman.emInternalSDK.si.target.server.metrics.NumThreads numThreads = new oracle.sysman.emInternalSDK.si.target.server.metrics.NumThreads();
    public CpuExtendedConfig() {}
    public oracle.sysman.emInternalSDK.si.target.server.metrics.NumThreads getNumThreads() { return numThreads; }
    public void setNumThreads(oracle.sysman.emInternalSDK.si.target.server.metrics.NumThreads numThreads) { this.numThreads = numThreads; }
}
