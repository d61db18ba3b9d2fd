// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi;

public enum CloudMediaType {
    AssemblyInstance, AssemblyTemplate, Cloud, DbPlatformInstance, DbPlatformTemplate, InstanceOption, NetworkInterface, ScalabilityGroup, Server, ServiceTemplate, TASSystemService, VDC, VM, VMTemplate, VNet, Zone;
    public static java.lang.String getMediaType() { return null; }
    public static oracle.sysman.ssa.cloudapi.CloudMediaType getType(java.lang.String content_type_M) { return null; }
    public static class AssemblyInstance {
        public AssemblyInstance() {}
        public static java.lang.String getMediaType() { return null; }
    }
    public static class AssemblyTemplate {
        public AssemblyTemplate() {}
        public static java.lang.String getMediaType() { return null; }
    }
    public static class Cloud {
        public Cloud() {}
        public static java.lang.String getMediaType() { return null; }
    }
    public static class Collection {
        public Collection() {}
        public static java.lang.String getMediaType() { return null; }
    }
    public static class DbPlatformInstance {
        public DbPlatformInstance() {}
        public static java.lang.String getMediaType() { return null; }
    }
    public static class DbPlatformTemplate {
        public DbPlatformTemplate() {}
        public static java.lang.String getMediaType() { return null; }
    }
    public static class InstanceOption {
        public InstanceOption() {}
        public static java.lang.String getMediaType() { return null; }
    }
    public static class NetworkInterface {
        public NetworkInterface() {}
        public static java.lang.String getMediaType() { return null; }
    }
    public static class ScalabilityGroup {
        public ScalabilityGroup() {}
        public static java.lang.String getMediaType() { return null; }
    }
    public static class Server {
        public Server() {}
        public static java.lang.String getMediaType() { return null; }
    }
    public static class ServiceTemplate {
        public ServiceTemplate() {}
        public static java.lang.Object getMediaType() { return null; }
    }
    public static class VNet {
        public VNet() {}
        public static java.lang.String getMediaType() { return null; }
    }
    public static class Zone {
        public Zone() {}
        public static java.lang.String getMediaType() { return null; }
    }
}
