// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; each type is named "application/oracle.com.cloud.common." + its constant (as 206 CloudMediaType names the cloud's common types; MultipartFormData is "multipart/form-data"), getMediaType(format) adds "+" and the format, and getType finds a type by its name as 206 IaasServiceProvider.MediaType.getType reads a header; it does no other work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public enum CloudCommonMediaType {
    MultipartFormData("multipart/form-data"), QuotaUsage, Request, ServiceInstance, ServiceTemplate, ServiceType, Zone;
    private final java.lang.String mediaType;
    CloudCommonMediaType() { mediaType = "application/oracle.com.cloud.common." + name(); }
    CloudCommonMediaType(java.lang.String mediaType) { this.mediaType = mediaType; }
    public java.lang.String getMediaType() { return mediaType; }
    public java.lang.Object getMediaType(java.lang.String format) { return mediaType + "+" + format; }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType getType(java.lang.String mediaType) {
        if (mediaType == null) return null;
        java.lang.String name = mediaType.split("[+;,]")[0].trim();
        for (CloudCommonMediaType type : values()) if (type.mediaType.equalsIgnoreCase(name)) return type;
        return null;
    }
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
