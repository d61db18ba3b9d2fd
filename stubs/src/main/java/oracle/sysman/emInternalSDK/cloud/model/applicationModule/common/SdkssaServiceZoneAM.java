// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.model.applicationModule.common;

public class SdkssaServiceZoneAM implements oracle.jbo.ApplicationModule {
    public SdkssaServiceZoneAM() {}
    public void createZone(oracle.sysman.emInternalSDK.cloud.xaas.zone.ZoneOperation operation) {}
    public void deleteZones(java.util.Set<java.lang.String> guids) {}
    public java.util.List<oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor<? extends java.io.Serializable>> getMemberFilterDescriptors(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter> getMemberFilters(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0, java.util.List<oracle.sysman.emInternalSDK.cloud.value.ValueHolder> a1) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor<? extends java.io.Serializable>> getPlacementConstraintDescriptors(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cloud.xaas.zone.Zone getZone(java.lang.String zoneType, java.lang.String zoneName) { return new oracle.sysman.emInternalSDK.cloud.xaas.zone.Zone(); }
    public oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy getZoneHandlerProxy(java.lang.String zoneType, java.lang.String zoneName) { return new oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy(); }
    public java.lang.String getZoneTargetType(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy handler) { return null; }
    public void updateZone(oracle.sysman.emInternalSDK.cloud.xaas.zone.ZoneOperation operation) {}
}
