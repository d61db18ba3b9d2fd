// Stand-in for a class of the project's own package ssa.cloudapi.servicedata (part 206) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.servicedata;

public class MultipartMetric extends oracle.sysman.ssa.cloudapi.servicedata.Metric {
    public MultipartMetric() {}
    public MultipartMetric(oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo mInfo, java.lang.String targetGuid, boolean m_fadrEnabled, java.util.HashSet<java.lang.String> secondaryGuids, java.util.List<java.lang.Object[]> metricValues, java.util.List<java.lang.Object[]> rollupmetricValues) { super(mInfo, targetGuid, m_fadrEnabled, secondaryGuids, metricValues, rollupmetricValues); }
    public MultipartMetric(oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo mInfo, java.lang.String targetGuid, boolean m_fadrEnabled, java.lang.String targetName, java.util.HashSet<oracle.sysman.ssa.cloudapi.servicedata.TASSystemService.FADRInstHist> m_activeTimeslots, java.util.List<java.lang.Object[]> metricValues, java.util.List<java.lang.Object[]> rollupmetricValues) { super(mInfo, targetGuid, m_fadrEnabled, targetName, m_activeTimeslots, metricValues, rollupmetricValues); }
}
