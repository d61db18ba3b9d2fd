// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype;

public class ChildServices {
    public ChildServices() {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ChildServices.Service> getService() { return new java.util.ArrayList<>(); }
    public static class Service {
        public Service() {}
        public oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.AttributesExtension getAttributesExtension() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.AttributesExtension(); }
        public oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ChildRelationship getChildRelationship() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ChildRelationship(); }
        public oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ChildServices getChildServices() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ChildServices(); }
        public java.lang.String getDisplayName() { return null; }
        public oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics getMetrics() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics(); }
        public java.lang.String getTargetType() { return null; }
    }
}
