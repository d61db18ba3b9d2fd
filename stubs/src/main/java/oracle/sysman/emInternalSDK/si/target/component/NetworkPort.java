// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null) and does no other work.
package oracle.sysman.emInternalSDK.si.target.component;

public class NetworkPort extends oracle.sysman.emInternalSDK.core.model.target.ManageableEntity {
    public NetworkPort() {}
    public oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortExtendedConfig getNetworkPortExtendedConfig() { return loaded("NetworkPortExtendedConfig", null); }
}
