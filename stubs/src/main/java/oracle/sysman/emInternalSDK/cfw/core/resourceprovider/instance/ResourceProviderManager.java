// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work but for these: it keeps the providers created or added through it (each registered as a target through EntityManager, an added one as the target it is, until deleted by name and type; a provider others depend on is refused, "Associated resource found", as 125's CfwPaasZoneSiteAccessor reads the refusal) and answers one by name and type or by id (null for none) and those of a type (getResourceProviders, by name, type, description and GUID) and those whose parent is a provider given by its id or its name and type (getDependentRsrcProviders, by name and type); updateResourceProvider hands the operation to the kept provider of its name and type; getResourceProviderEntitySummary answers the providers this run registered through EntityManager (null for any other); its Boolean answers are FALSE, as its boolean hasReqPrivileges answers false (no privilege granted, no default configuration saved, provisioning not enabled), never null.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance;

public class ResourceProviderManager {
    private static final java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider> s_providers = new java.util.concurrent.CopyOnWriteArrayList<>();
    public ResourceProviderManager() {}
    public void addResourceProvider(oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation addOperation) { s_providers.add(new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider(addOperation)); }
    public void createResourceProvider(oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation poolData) { s_providers.add(new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider(poolData)); }
    public void deleteDefRsrcProvConfig(oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider provider) {}
    public void deleteResourceProvider(oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation rsrcProvOp) {
        if (!getDependentRsrcProviders(rsrcProvOp.getTargetName(), rsrcProvOp.getTargetType()).isEmpty()) throw new oracle.sysman.emInternalSDK.cfw.core.CfwException("Associated resource found");
        s_providers.removeIf(p -> p.is(rsrcProvOp.getTargetName(), rsrcProvOp.getTargetType()));
        try { new oracle.sysman.emSDK.core.target.EntityManager().deleteEntity(null, new oracle.sysman.emSDK.core.target.ManageableEntity(rsrcProvOp.getTargetType(), rsrcProvOp.getTargetName()), false); } catch (java.sql.SQLException e) { throw new oracle.sysman.emInternalSDK.cfw.core.CfwException(e.getMessage(), e); }
    }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> getAvailableRsrcProviderMembers(java.lang.String poolType, java.lang.Long paasZoneId, java.lang.String memberTargetType, java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> filterValues, java.lang.String zoneName) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> getDependentRsrcProviders(java.lang.Long zoneId) {
        java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> kept = new java.util.ArrayList<>();
        for (oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider provider : s_providers) if (zoneId != null && zoneId.equals(provider.getParentRsrcProvId())) kept.add(new oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo(provider.getSummary().getTargetName(), provider.getSummary().getTargetType()));
        return kept;
    }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> getDependentRsrcProviders(java.lang.String poolName, java.lang.String poolType) {
        oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider provider = getResourceProviderDetail(poolName, poolType);
        return getDependentRsrcProviders(provider == null ? null : provider.getSummary().getId());
    }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ParentProvider getParentProvider(java.lang.String poolName, java.lang.String a1) { return new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ParentProvider(); }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider getResourceProviderDetail(java.lang.Object providerId) {
        for (oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider provider : s_providers) if (providerId != null && java.lang.String.valueOf(providerId).equals(java.lang.String.valueOf(provider.getSummary().getId()))) return provider;
        return null;
    }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider getResourceProviderDetail(java.lang.String poolName, java.lang.String poolType) {
        for (oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider provider : s_providers) if (provider.is(poolName, poolType)) return provider;
        return null;
    }
    /** The provider of that GUID this run created or registered through the platform API (EntityManager), null for none. */
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo getResourceProviderEntitySummary(java.lang.String zoneGuid) { return summary(oracle.sysman.emSDK.core.target.EntityManager.registeredByGuid(zoneGuid)); }
    /** The provider of that name and type this run created or registered through the platform API (EntityManager), null for none. */
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo getResourceProviderEntitySummary(java.lang.Object name, java.lang.Object type) {
        return summary(oracle.sysman.emSDK.core.target.EntityManager.registered(type == null ? null : type.toString(), name == null ? null : name.toString()));
    }
    private static oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo summary(oracle.sysman.emSDK.core.target.ManageableEntity me) {
        if (me == null) return null;
        oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo info = new oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo();
        info.setTargetName(me.getName());
        info.setTargetType(me.getType());
        info.setTargetGuid(me.getEntityGuid());
        info.setDisplayName(me.getDisplayName());
        return info;
    }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceProviderUsageData getResourceProviderUsage(java.lang.String poolType, java.lang.String poolName) { return new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceProviderUsageData(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> getResourceProviders(java.lang.String rptParent) {
        java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> kept = new java.util.ArrayList<>();
        for (oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider provider : s_providers) if (java.util.Objects.equals(rptParent, provider.getSummary().getTargetType())) {
            oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo info = new oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo(provider.getSummary().getTargetName(), rptParent);
            info.setDescription(provider.getDescription());
            info.setTargetGuid(provider.getSummary().getTargetGuid());
            kept.add(info);
        }
        return kept;
    }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> getResourceProviders(java.lang.String a0, java.lang.Object a1) { return new java.util.ArrayList<>(); }
    public boolean hasReqPrivileges(oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE opType) throws java.sql.SQLException { return false; }
    public java.lang.Boolean hasReqPrivileges(oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE opType, java.lang.String a1, java.lang.String a2) { return java.lang.Boolean.FALSE; }
    public java.lang.Boolean isDefRsrcProvConfigSaved(java.lang.String a0, java.lang.String a1) { return java.lang.Boolean.FALSE; }
    public boolean isResourceProviderDeletable(oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation rsrcProvOp) { return false; }
    public java.lang.Boolean isResourceProvisioningEnabled(java.lang.String a0, java.lang.String a1) { return java.lang.Boolean.FALSE; }
    public void removeResourceProvider(oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation rsrcProvOp) {}
    public void updateResourceProvider(oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation poolData) {
        oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider provider = getResourceProviderDetail(poolData.getTargetName(), poolData.getTargetType());
        if (provider != null) provider.update(poolData);
    }
}
