// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype;

public class ServiceTypeMetaData {
    public ServiceTypeMetaData() {}
    public oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.AttributesExtension getAttributesExtension() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.AttributesExtension(); }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Blackout getBlackout() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Blackout(); }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ChildServices getChildServices() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ChildServices(); }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ServiceTypeMetaData.DiscoveryProperty getDiscoveryProperty() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ServiceTypeMetaData.DiscoveryProperty(); }
    public java.lang.String getDisplayName() { return null; }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics getMetrics() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics(); }
    public java.lang.String getServiceType() { return null; }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ServiceTypeMetaData.SupportedRollups getSupportedRollups() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ServiceTypeMetaData.SupportedRollups(); }
    public java.lang.String getTargetType() { return null; }
    public boolean isIsEnabled() { return false; }
    public static class DiscoveryProperty {
        public DiscoveryProperty() {}
        public java.lang.String getPropertyName() { return null; }
        public java.lang.String getPropertyValue() { return null; }
        public boolean isShouldUse() { return false; }
    }
    public static class SupportedRollups {
        public SupportedRollups() {}
        public java.util.List<java.lang.String> getRollupValue() { return new java.util.ArrayList<>(); }
    }
}
