package oracle.sysman.vi.nimbulaservice.pojo.discovery.client;

import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;

/**
 * Interface used by DiscoveryClient for populating discovery response parameters
 * to the implementation.
 **/
public interface DiscoveryClientResponse
{
    /**
     * Receives the targets and warnings the agent reported; the warnings may be null, so
     * implementations must handle that.
     */
    public void populate(Vector<TargetInstance> targetInstances, Vector<DiscoveryWarning> warnings);

    /**
     * Returns the object that the populate calls fill in.
     */
    public DiscoveryResponse toDiscoveryResponse();

}
