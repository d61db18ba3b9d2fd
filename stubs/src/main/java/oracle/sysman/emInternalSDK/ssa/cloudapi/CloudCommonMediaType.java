// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public enum CloudCommonMediaType {
    MultipartFormData, QuotaUsage, Request, ServiceInstance, ServiceTemplate, ServiceType, Zone;
    public java.lang.String getMediaType() { return null; }
    public java.lang.Object getMediaType(java.lang.String a0) { return null; }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType getType(java.lang.String a0) { return null; }
    public static class InstanceType {
        public InstanceType() {}
        public static java.lang.Object getMediaType() { return null; }
    }
    public static class Metric {
        public Metric() {}
        public static java.lang.String getMediaType(java.lang.String a0) { return null; }
    }
    public static class MultipartMetric {
        public MultipartMetric() {}
        public static java.lang.Object getMediaType(java.lang.String a0) { return null; }
    }
    public static class Request {
        public Request() {}
        public static java.lang.String getMediaType() { return null; }
        public static java.lang.Object getMediaType(java.lang.String a0) { return null; }
    }
    public static class ServiceInstance {
        public ServiceInstance() {}
        public static java.lang.Object getMediaType(java.lang.String a0) { return null; }
    }
    public static class ServiceTemplate {
        public ServiceTemplate() {}
        public static java.lang.Object getMediaType(java.lang.String a0) { return null; }
    }
    public static class Zone {
        public Zone() {}
        public static java.lang.Object getMediaType(java.lang.String a0) { return null; }
    }
}
