// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the attribute values set on it and gives them back (each attribute name is its own); its attributes are the ones it declares, in 206 Metric's order (m_attributes); ExecuteQuery hands the query and its binds on to 206 Metric.ExecuteQuery, which runs it on the execution context's connection; the rest does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class Metric {
    public static final java.lang.Object NAME = "NAME";
    public static final java.lang.Object TYPE = "TYPE";
    public static final java.lang.Object VALUES = "VALUES";
    public java.util.Date beginTime;
    public java.util.Date endTime;
    public oracle.sysman.emInternalSDK.ssa.cloudapi.util.MetricHelper.Rollup rollup;
    public java.lang.String targetGuid;
    private final java.util.Map<java.lang.Object, java.lang.Object> attributes = new java.util.HashMap<>();
    public Metric() {}
    public Metric(oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo a0, java.lang.String entityId) { this.targetGuid = entityId; }
    public static java.util.List<java.lang.Object[]> ExecuteQuery(oracle.sysman.emSDK.sec.authz.EMSecurityContext context, java.lang.String query, java.lang.Object[] params) { return oracle.sysman.ssa.cloudapi.Metric.ExecuteQuery(query, params); }
    public java.lang.Object getAttributeValue(java.lang.Object attribute) { return attributes.get(attribute); }
    public java.lang.String[] getAttributes() { return new java.lang.String[] {(java.lang.String) NAME, (java.lang.String) TYPE, (java.lang.String) VALUES}; }
    public void populateEMMetricData(oracle.sysman.emSDK.sec.authz.EMSecurityContext context) throws oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException {}
    public void setAttribute(java.lang.Object attribute, java.lang.Object name) { attributes.put(attribute, name); }
    public void simplified() {}
}
