// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work, except: getPerformanceMetricMap groups the latest metric rows given into one map (metric column name to row) per metric key, as 155's PerformanceMetricGroupEntriesOfTargets groups them, and parseNumber reads a number from its text (null stays null).
package oracle.sysman.emInternalSDK.core.model.target;

public class ManageableEntity {
    public ManageableEntity() {}
    public java.lang.String getEntityGuid() { return null; }
    public java.lang.String getEntityName() { return null; }
    public java.lang.String getEntityType() { return null; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.Object getEmdUrl() { return null; }
    public java.lang.String getHostName() { return null; }
    public <T> java.util.List<T> getTCListByType(java.lang.Class<T> a0) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.model.target.TargetProperty> getTargetProperties() { return new java.util.ArrayList<>(); }
    public java.lang.String getTypeMetaVer() { return null; }
    public java.lang.Object getAvailabilityState() { return null; }
    protected java.util.Collection<java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest>> getPerformanceMetricMap(java.lang.String metricName, java.util.List<oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest> metrics) {
        java.util.Map<java.lang.Long, java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest>> byKey = new java.util.LinkedHashMap<>();
        if (metrics != null) for (oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest m : metrics) byKey.computeIfAbsent(m.getNewMetricKeyId(), k -> new java.util.HashMap<>()).put(m.getMetricColumnName(), m);
        return byKey.values();
    }
    public oracle.sysman.emInternalSDK.core.model.target.TargetAvailability getTargetAvailability() { return new oracle.sysman.emInternalSDK.core.model.target.TargetAvailability(); }
    public java.lang.String getTargetGuid() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.Number parseNumber(java.lang.Object a0) { return a0 == null || a0 instanceof java.lang.Number ? (java.lang.Number) a0 : new java.math.BigDecimal(a0.toString()); }
    public java.util.List queryAssociates(java.lang.String a0, java.lang.Class a1, boolean a2, java.lang.Object a3) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.model.target.ManageableEntity getParentMe() { return new oracle.sysman.emInternalSDK.core.model.target.ManageableEntity(); }
    public java.lang.String getParentMeName() { return null; }
    public java.lang.String getParentMeType() { return null; }
    public boolean isTarget() { return false; }
}
