// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class VersionInstance {
    private java.lang.String version;
    public VersionInstance() {}
    public void addLink(java.lang.String a0, java.lang.String a1) {}
    public java.lang.String getVersion() { return version; }
    public void setIsLatest(boolean a0) {}
    public void setLifecycle(java.lang.Object active) {}
    public void setVersion(java.lang.String a0) { this.version = a0; }
    public static class Lifecycle {
        public static final java.lang.Object active = null;
        public Lifecycle() {}
    }
}
