// Stand-in for a class of the project's own package vi.service.common (part 251) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.service.common;

public class ViMetricQueryManager {
    public ViMetricQueryManager() {}
    public static class Metrics {
        public static final oracle.sysman.vi.service.common.ViMetricQueryManager.Metrics ALLOCATED_CPU = new oracle.sysman.vi.service.common.ViMetricQueryManager.Metrics();
        public static final oracle.sysman.vi.service.common.ViMetricQueryManager.Metrics ALLOCATED_MEMORY_MB = new oracle.sysman.vi.service.common.ViMetricQueryManager.Metrics();
        public static final oracle.sysman.vi.service.common.ViMetricQueryManager.Metrics ALLOCATED_STORAGE_MB = new oracle.sysman.vi.service.common.ViMetricQueryManager.Metrics();
        public Metrics() {}
        public static java.lang.String getAllMetricDataQuery() { return null; }
        public static java.lang.String getTopNMetricDataQuery() { return null; }
    }
}
