// Stand-in for a class of the project's own package ssa.cloudapi.servicedata (part 206) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.servicedata;

public class MetricsSqlGenerator {
    public MetricsSqlGenerator() {}
    public static void buildChidtargetQuery(java.lang.StringBuilder chldTragetQuery, java.lang.String parentName, java.lang.String parentType, java.lang.String association, java.lang.String destTargetType) {}
    public static java.lang.StringBuilder buildChildMetricsQuery(java.lang.StringBuilder childbuffer, java.lang.String displayName, java.lang.String parentType, java.lang.String destTargetType, java.lang.String parentClause) { return null; }
    public static void buildParentMetricsQuery(oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ServiceTypeMetaData metaData, java.lang.StringBuilder parentCurMetricsQuery, java.lang.StringBuilder parentRollupMetricsQuery, java.lang.StringBuilder parentRawMetricsQuery, java.lang.StringBuilder parentQuery, java.util.Date beginTime, java.util.Date endTime, java.lang.String rp_view, java.lang.String systemID, java.lang.String serviceName, java.lang.String rp_val, java.lang.String rp_union) {}
    public static void buildjoinviewquery(java.lang.StringBuilder parentAggUnRollupMetricsQuery, java.lang.StringBuilder parentAggRollupMetricsQuery, java.lang.StringBuilder parentRollupMetricsQuery) {}
    public static java.lang.StringBuilder getChildCurrentMetrics(java.lang.StringBuilder parentroot_buffer, java.lang.StringBuilder childbuffer, java.lang.String displayName, java.lang.String parentType, java.lang.String destTargetType, oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics a5) { return null; }
    public static java.lang.StringBuilder getChildRaWMetrics(java.lang.StringBuilder parentroot_buffer, java.lang.StringBuilder childbuffer, java.lang.String displayName, java.lang.String parentType, java.lang.String destTargetType, oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics a5) { return null; }
    public static java.lang.StringBuilder getChildRollupMetrics(java.lang.StringBuilder parentroot_buffer, java.lang.StringBuilder childbuffer, java.lang.String displayName, java.lang.String parentType, java.lang.String destTargetType, oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics a5, java.lang.String rp_view, java.lang.String a7) { return null; }
}
