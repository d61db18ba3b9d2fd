// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; each relation's URI fragment is the path under v1 of the 252 producer serving it (ClusterProducer, PhysicalServerProducer, ServerProducer, SiteProducer, VirtualPlatformProducer).
package oracle.sysman.emInternalSDK.vi.service.common;

public enum EntityRel {
    Clusters("clusters"), PhysicalServers("physicalservers"), Servers("virtualservers"), Sites("sites"), VirtualPlatforms("virtualplatforms");
    private final java.lang.String fragment;
    EntityRel(java.lang.String fragment) { this.fragment = fragment; }
    public java.lang.Object getDefaultUriFragment() { return fragment; }
}
