// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class VirtualPlatform {
    public VirtualPlatform() {}
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServer getPhysicalServer() { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServer(); }
}
