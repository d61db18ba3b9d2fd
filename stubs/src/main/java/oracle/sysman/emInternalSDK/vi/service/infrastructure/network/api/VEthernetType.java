// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class VEthernetType {
    public static final oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernetType EOIB = new oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernetType();
    public static final oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernetType IPOIB = new oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernetType();
    public static final oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernetType VLAN = new oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernetType();
    public VEthernetType() {}
    public static java.lang.String getValue() { return null; }
}
