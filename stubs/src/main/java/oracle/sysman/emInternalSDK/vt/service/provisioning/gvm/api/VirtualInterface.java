// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api;

public interface VirtualInterface {
    default java.lang.String getDescription() { return null; }
    default java.lang.String getInterfaceName() { return null; }
    default java.lang.String getIp() { return null; }
    default java.lang.String getMac() { return null; }
    default java.lang.String getNetwork() { return null; }
    default java.lang.String getNetworkType() { return null; }
    default java.lang.String getNetworkUuid() { return null; }
}
