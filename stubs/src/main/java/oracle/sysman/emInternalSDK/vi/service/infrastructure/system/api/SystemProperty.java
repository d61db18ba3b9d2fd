// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api;

public class SystemProperty {
    public SystemProperty() {}
    public SystemProperty(java.lang.String json) {}
    public SystemProperty(java.lang.String name, java.lang.String description) {}
    public java.lang.String getName() { return null; }
    public java.lang.Object toJSONObject() { return null; }
}
