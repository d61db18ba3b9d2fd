// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps what the entity manager loads into it (load: a member's value by the name its getter answers it under, e.g. "EntityName", "SwitchConfig", "TargetProperties", "ParentMe", "TCList" for its target components; a Target's name, type and GUID are its entity's; a list not loaded is empty, another member not loaded is null, a target availability not loaded a blank one), isTarget answers whether it is a Target, getPropertyValue the value of the loaded target property of that name (none: null), getTCListByType answers the loaded target components of that class, queryAssociates reads the associated targets from the repository (EMSecurityContext's connection), getPerformanceMetricMap groups the latest metric rows given into one map (metric column name to row) per metric key, as 155's PerformanceMetricGroupEntriesOfTargets groups them, and parseNumber reads a number from its text (null stays null); it does no other work.
package oracle.sysman.emInternalSDK.core.model.target;

public class ManageableEntity {
    private final java.util.Map<java.lang.String, java.lang.Object> loaded = new java.util.HashMap<>();
    public ManageableEntity() {}
    public void load(java.lang.String member, java.lang.Object value) { loaded.put(member, value); }
    @SuppressWarnings("unchecked") protected <T> T loaded(java.lang.String member, T none) { return loaded.containsKey(member) ? (T) loaded.get(member) : none; }
    public java.lang.String getEntityGuid() { return loaded("EntityGuid", null); }
    public java.lang.String getEntityName() { return loaded("EntityName", null); }
    public java.lang.String getEntityType() { return loaded("EntityType", null); }
    public java.lang.String getDisplayName() { return loaded("DisplayName", null); }
    public java.lang.Object getEmdUrl() { return loaded("EmdUrl", null); }
    public java.lang.String getHostName() { return loaded("HostName", null); }
    public <T> java.util.List<T> getTCListByType(java.lang.Class<T> type) { java.util.List<T> l = new java.util.ArrayList<>(); for (java.lang.Object c : this.<java.util.List<?>>loaded("TCList", java.util.Collections.emptyList())) if (type.isInstance(c)) l.add(type.cast(c)); return l; }
    public java.util.List<oracle.sysman.emInternalSDK.core.model.target.TargetProperty> getTargetProperties() { return loaded("TargetProperties", new java.util.ArrayList<>()); }
    public java.lang.String getPropertyValue(java.lang.String propertyName) { for (oracle.sysman.emInternalSDK.core.model.target.TargetProperty p : getTargetProperties()) if (propertyName.equals(p.getPropertyName())) return p.getPropertyValue(); return null; }
    public java.lang.String getTypeMetaVer() { return loaded("TypeMetaVer", null); }
    public java.lang.Object getAvailabilityState() { return loaded("AvailabilityState", null); }
    protected java.util.Collection<java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest>> getPerformanceMetricMap(java.lang.String metricName, java.util.List<oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest> metrics) {
        java.util.Map<java.lang.Long, java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest>> byKey = new java.util.LinkedHashMap<>();
        if (metrics != null) for (oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest m : metrics) byKey.computeIfAbsent(m.getNewMetricKeyId(), k -> new java.util.HashMap<>()).put(m.getMetricColumnName(), m);
        return byKey.values();
    }
    public oracle.sysman.emInternalSDK.core.model.target.TargetAvailability getTargetAvailability() { return loaded("TargetAvailability", new oracle.sysman.emInternalSDK.core.model.target.TargetAvailability()); }
    public java.lang.String getTargetGuid() { return getEntityGuid(); }
    public java.lang.String getTargetName() { return getEntityName(); }
    public java.lang.String getTargetType() { return getEntityType(); }
    public java.lang.Number parseNumber(java.lang.Object value) { return value == null || value instanceof java.lang.Number ? (java.lang.Number) value : new java.math.BigDecimal(value.toString()); }
    /** The entities associated with this one by that association (forward: those it points to; else those pointing to it), read from mgmt$target_associations as 181's HardwareTopologyUIModel reads it, each made as the class given, loaded with its name and type. */
    public java.util.List queryAssociates(java.lang.String assocDefName, java.lang.Class associateClass, boolean a2, java.lang.Object a3) {
        java.util.List<java.lang.Object> associates = new java.util.ArrayList<>();
        java.lang.String sql = a2 ? "SELECT assoc_target_name, assoc_target_type FROM mgmt$target_associations WHERE source_target_name = ? AND source_target_type = ? AND assoc_def_name = ?"
            : "SELECT source_target_name, source_target_type FROM mgmt$target_associations WHERE assoc_target_name = ? AND assoc_target_type = ? AND assoc_def_name = ?";
        try (java.sql.PreparedStatement ps = oracle.sysman.emSDK.sec.authz.EMSecurityContext.getConnection().prepareStatement(sql)) {
            ps.setString(1, getEntityName());
            ps.setString(2, getEntityType());
            ps.setString(3, assocDefName);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    java.lang.reflect.Constructor<?> c = associateClass.getDeclaredConstructor();
                    c.setAccessible(true);
                    ManageableEntity associate = (ManageableEntity) c.newInstance();
                    associate.load("EntityName", rs.getString(1));
                    associate.load("EntityType", rs.getString(2));
                    associates.add(associate);
                }
            }
        } catch (java.lang.Exception e) {
            throw new javax.persistence.PersistenceException(e);
        }
        return associates;
    }
    public oracle.sysman.emInternalSDK.core.model.target.ManageableEntity getParentMe() { return loaded("ParentMe", null); }
    public java.lang.String getParentMeName() { return loaded("ParentMeName", null); }
    public java.lang.String getParentMeType() { return loaded("ParentMeType", null); }
    public boolean isTarget() { return this instanceof oracle.sysman.emInternalSDK.core.model.target.Target; }
}
